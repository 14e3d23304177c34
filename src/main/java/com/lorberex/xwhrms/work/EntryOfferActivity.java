/*
 * Shows the entry offer contract as a downloaded PDF and lets the user sign it, re-sign it, or
 * confirm it to move on to EntryInfoActivity. initView reads the isCheck and isFromStep extras and
 * calls getData, whose callback stores the offer model and starts the PDF download. onSuccess then
 * builds the page adapter and puts the new pager on screen. Signing runs a permission check, a
 * signature dialog, an optional upload and the sign request, then calls getData again so the
 * screen reloads. The button handlers read model, so it must have arrived before they run.
 */
package com.lorberex.xwhrms.work;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.utils.MethodsUtil;
import com.lorberex.xwhrms.work.model.EntryStepOfferModel;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import top.androidman.SuperButton;

public class EntryOfferActivity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.remotePDFViewPager)
    RemotePDFViewPager remotePDFViewPager;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remote_pdf_root;
    @BindView(R.id.sign_sb)
    SuperButton sign_sb;
    @BindView(R.id.resign_sb)
    SuperButton resign_sb;
    @BindView(R.id.sure_sb)
    SuperButton sure_sb;
    @BindView(R.id.sb_layout)
    RelativeLayout sb_layout;
    private PDFPagerAdapter pdfPagerAdapter;
    private EntryStepOfferModel model;
    /**
     * When true, the screen only displays the signed contract and the button row stays hidden.
     */
    private boolean isCheck;
    /**
     * When true, back just closes the screen instead of asking the user to log out.
     */
    private boolean isFromStep;
    /**
     * Page count of the current adapter, used to detect the last page.
     */
    private int totalPages;
    /**
     * Holds either the stored signature URL or the local path returned by the dialog; a local path
     * is uploaded, and the upload's URL is what gets signed.
     */
    private String sign_url;

    @OnClick({R.id.left_bar})
    public void viewsOnclick(View v) {
        switch (v.getId()) {
            case R.id.left_bar:
                if (isFromStep) {
                    finish();
                } else {
                    MethodsUtil.backPromptBox(getSupportFragmentManager(), this, "您尚未完成入职，确定是否退出？", new MethodsUtil.CallNullBack() {
                        @Override
                        public void resultNullData() {
                            BaseApplication.logout(EntryOfferActivity.this);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_offer;
    }

    @Override
    protected void initView() {
        super.initView();
        title_bar.setText("入职offer");
        isCheck = getIntent().getBooleanExtra("isCheck", false);
        isFromStep = getIntent().getBooleanExtra("isFromStep", false);
        getData();
    }

    private void setupPDFViewPager() {
        String url;
        // There are three cases. isCheck shows the signed contract with no buttons. Status 1 shows
        // the signed contract with re-sign and confirm. Any other status shows the unsigned
        // contract, with the button row hidden until onSuccess or the last page reveals it.
        if (isCheck) {
            url = model.sign_contract_url;
            sb_layout.setVisibility(View.GONE);
        } else {
            if (model.status == 1) {
                url = model.sign_contract_url;
                sign_sb.setVisibility(View.GONE);
                resign_sb.setVisibility(View.VISIBLE);
                sure_sb.setVisibility(View.VISIBLE);
                sb_layout.setVisibility(View.VISIBLE);
            } else {
                url = model.contract_url;
                sb_layout.setVisibility(View.GONE);
            }
        }
        // The new pager is not on screen yet. With this activity as listener, the download result
        // arrives in onSuccess or onFailure, and onSuccess swaps the pager in.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
    }

    public void updateLayout() {
        // Removes the pager currently shown (at first, the one from the layout) before adding the
        // current one, so the root holds just one pager.
        remote_pdf_root.removeAllViewsInLayout();
        remote_pdf_root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void getData() {
        NetworkMethodsUtil.requestStepOfferInfo(new NetworkMethodsUtil.CallStepOfferBack() {
            @Override
            public void resultData(EntryStepOfferModel model) {
                // The model must be stored before setupPDFViewPager, which reads its status and
                // URLs.
                EntryOfferActivity.this.model = model;
                setupPDFViewPager();
            }
        });
    }

    public void clicksign(View view) {
        signAction();
    }

    public void clickresign(View view) {
        // For an unsigned offer, the sign button is shown and the re-sign and confirm buttons are
        // hidden before the dialog opens; for status 1 the buttons stay as they are.
        if (model.status != 1) {
            sign_sb.setVisibility(View.VISIBLE);
            resign_sb.setVisibility(View.GONE);
            sure_sb.setVisibility(View.GONE);
        }
        signAction();
    }

    public void clicksure(View view) {
        // Sends the current step number as text together with the group id; the screen moves on
        // only in the success callback.
        NetworkMethodsUtil.requestChangeStep(String.valueOf(model.now_step), model.group_id, new NetworkMethodsUtil.CallBack() {
            @Override
            public void resultNullData() {
                DialogUIUtils.showToastCenter("签订成功");
                Intent intent = new Intent(EntryOfferActivity.this, EntryInfoActivity.class);
                startActivity(intent);
                finish();
                // finish() does not end this method, so the user info refresh still starts; its
                // result is ignored here.
                requestUserInfo();
            }
        });
    }

    private void requestUserInfo() {
        NetworkMethodsUtil.requestUserInfo(new NetworkMethodsUtil.CallResultBack() {
            @Override
            public void resultResultData(boolean isSuccess) {

            }
        });
    }

    /**
     * 检测签名权限
     */
    private void signAction() {
        // Below Android 6, permissions are granted at install time, so the dialog opens straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,};
            for (int i = 0; i < mPermissionList.length; i++) {
                // A missing permission triggers the request with code 101 and returns without
                // opening the dialog; if it is granted, the dialog opens once for the single entry
                // in the list.
                if (checkSelfPermission(mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(mPermissionList, 101);
                    return;
                } else {
                    showSignView();
                }
            }
        } else {
            showSignView();
        }
    }

    private void showSignView() {
        MethodsUtil.signViewShow(getSupportFragmentManager(), this, new MethodsUtil.CallStringBack() {
            @Override
            public void resultData(final String sign_str) {
                // The literal "signature_img" from the dialog means reusing the signature stored
                // in the user config; any other value is treated as a local file path that must be
                // uploaded first.
                if (sign_str.equals("signature_img")) {
                    sign_url = UserConfigCache.user_info().signature_img;
                    NetworkMethodsUtil.requestSignContract(model.id, sign_url, new MethodsUtil.CallNullBack() {
                        @Override
                        public void resultNullData() {
                            getData();
                        }
                    });
                } else {
                    sign_url = sign_str;
                    // Two requests are chained: the upload returns a file URL, and that URL, not
                    // the local path, is sent with the offer id to sign the contract.
                    NetworkMethodsUtil.requestUploadFile(EntryOfferActivity.this, sign_url, new NetworkMethodsUtil.CallStrsBack() {
                        @Override
                        public void resultStrsData(String file_name, String file_url) {
                            NetworkMethodsUtil.requestSignContract(model.id, file_url, new MethodsUtil.CallNullBack() {
                                @Override
                                public void resultNullData() {
                                    // Reloading after signing fetches the model again, so the
                                    // viewer URL and buttons follow the new status.
                                    getData();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        Log.d("文件=", url);
        // The adapter opens the downloaded file by the name taken from the URL. totalPages is kept
        // for the last-page check below. The adapter of an earlier download is closed first.
        if (pdfPagerAdapter != null) {
            pdfPagerAdapter.close();
        }
        pdfPagerAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));

        totalPages = pdfPagerAdapter.getCount();
        remotePDFViewPager.setAdapter(pdfPagerAdapter);
        // A one-page PDF shows its last page at once, with no page change to show the buttons.
        if (model.status != 1 && totalPages == 1) {
            sb_layout.setVisibility(View.VISIBLE);
        }
        // Example: with totalPages 3, selecting page index 2 shows the button row for an unsigned
        // offer; status 1 already has it visible.
        remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (model.status != 1) {
                    if (i == totalPages - 1 && sb_layout.getVisibility() == View.GONE) {
                        sb_layout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The pager is attached to the root only now that it has an adapter.
        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        // A failed download leaves the current view in place and only shows a toast.
        DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    @Override
    protected void onDestroy() {
        // Releases the open PDF adapter before the activity is torn down.
        if (pdfPagerAdapter != null) {
            pdfPagerAdapter.close();
        }
        super.onDestroy();
    }

}
