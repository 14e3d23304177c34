/*
 * Shows a rules document as a PDF and lets the user sign or confirm it. getData reads a
 * RulesListModel from the "model" JSON extra, and setupPDFViewPager chooses the URL and button
 * state from its status; the download calls back into onSuccess, which installs the adapter and
 * watches page changes. For status 1 the button bar shows at once; otherwise it appears once the
 * last page is reached. Signing runs signAction, then showSignView, then either a direct
 * requestSignContract or sureAction, and each success path shows a toast and finishes.
 */
package com.lorberex.xwhrms.work;

import android.Manifest;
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
import com.google.gson.Gson;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.utils.MethodsUtil;
import com.lorberex.xwhrms.work.model.RulesListModel;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import top.androidman.SuperButton;

public class RulesDetailActivity extends BaseActivity implements DownloadFile.Listener  {

    @BindView(R.id.remote_pdf_root)
    RelativeLayout remote_pdf_root;
    @BindView(R.id.remotePDFViewPager)
    RemotePDFViewPager remotePDFViewPager;
    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.sb_layout)
    RelativeLayout sb_layout;
    @BindView(R.id.sign_sb)
    SuperButton sign_sb;
    @BindView(R.id.resign_sb)
    SuperButton resign_sb;
    @BindView(R.id.sure_sb)
    SuperButton sure_sb;

    private PDFPagerAdapter pdfPagerAdapter;
    private RulesListModel model;

    /**
     * Page count of the loaded PDF, set in onSuccess and compared in the page listener.
     */
    private int totalPages;
    /**
     * Signature value sent to the server: the stored signature_img, or the path returned by the
     * sign view, which sureAction uploads.
     */
    private String sign_url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rules_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        getData();
    }

    @OnClick({R.id.left_bar})
    public void viewsOnclick(View view){
        if(view.getId()==R.id.left_bar) finish();
    }

    //获取从上个控制器传进来的参数
    private void getData() {
        String model_value = getIntent().getStringExtra("model");
        // Gson yields null when the extra is absent, so a caller must supply "model" or the
        // setText below throws.
        model = new Gson().fromJson(model_value, RulesListModel.class);

        title_bar.setText(model.contract_name);

        setupPDFViewPager();
    }

    //按状态选择PDF地址并加载
    private void setupPDFViewPager() {
        String url = "";
        // Status 1 loads the signed file and shows resign and sure instead of sign; any other
        // status loads the unsigned file and hides the whole button bar until onSuccess or the
        // page listener shows it.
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
        // The new viewer replaces the bound one and starts the download; onSuccess and
        // updateLayout put it on screen.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
    }


    public void updateLayout() {
        remote_pdf_root.removeAllViewsInLayout();
        remote_pdf_root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public void clicksign(View view){
        signAction();
    }

    public void clickresign(View view){
        // When status is not 1, the bar is switched to show only sign before signing starts.
        if (model.status != 1) {
            sign_sb.setVisibility(View.VISIBLE);
            resign_sb.setVisibility(View.GONE);
            sure_sb.setVisibility(View.GONE);
        }
        signAction();
    }

    private void signAction() {
        // Runtime permission checks exist from Android M on; older versions go straight to the
        // sign view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // With the single permission listed, a missing grant requests it with code 101 and
            // returns without showing the sign view, and a held grant opens the view once.
            for (int index = 0; index < PERMISSIONS.length; index++) {
                if (checkSelfPermission(PERMISSIONS[index]) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限则申请权限
                    requestPermissions(PERMISSIONS, 101);

                    return;
                } else {
                    //有权限则去逻辑操作
                    showSignView();
                }
            }
        } else {
            showSignView();
        }
    }

    public void clicksure(View view){
        finish();
    }

    private void showSignView(){
        MethodsUtil.signViewShow(getSupportFragmentManager(), RulesDetailActivity.this, new MethodsUtil.CallStringBack() {
            @Override
            public void resultData(String url) {
                // The sign view returns the literal "signature_img" to mean the signature already
                // stored for the user; any other string is taken as a file path to upload.
                if(url.equals("signature_img")){ //电子签名
                    sign_url = UserConfigCache.user_info().signature_img;
                    //上传电子签名
                    NetworkMethodsUtil.requestSignContract(model.id, sign_url, new MethodsUtil.CallNullBack() {
                        @Override
                        public void resultNullData() {
                            DialogUIUtils.showToastCenter("确认成功");
                            finish();
                        }
                    });

                }else {
                    sign_url = url;
                    sureAction();
                }
            }
        });
    }
    //签名采用 上传方式改签
    private void sureAction(){
        // Uploads the signature file and signs with the website value from the upload reply;
        // finish runs only after the sign request succeeds.
        NetworkMethodsUtil.requestUploadFile(RulesDetailActivity.this, sign_url, new NetworkMethodsUtil.CallStrsBack() {
            @Override
            public void resultStrsData(String address, String website) {
                NetworkMethodsUtil.requestUploadFile(RulesDetailActivity.this, sign_url, new NetworkMethodsUtil.CallStrsBack() {
                    @Override
                    public void resultStrsData(String address, String website) {
                        NetworkMethodsUtil.requestSignContract(model.id, website, new MethodsUtil.CallNullBack() {
                            @Override
                            public void resultNullData() {
                                DialogUIUtils.showToastCenter("确认成功");
                                finish();
                            }
                        });

                    }
                });
            }
        });
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        Log.d("文件=", url);

        pdfPagerAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        // Set before the listener is added so onPageSelected can compare against it; for example,
        // a 5-page file shows the bar when position 4 is selected.
        totalPages = pdfPagerAdapter.getCount();
        remotePDFViewPager.setAdapter(pdfPagerAdapter);
        // A one-page PDF shows its last page at once, with no page change to show the buttons.
        if (model.status != 1 && totalPages == 1) {
            sb_layout.setVisibility(View.VISIBLE);
        }
        remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (model.status != 1) {
                    if (position == totalPages - 1) {
                        // Only ever shows the bar; nothing here hides it again after the user
                        // pages back.
                        if (sb_layout.getVisibility() == View.GONE) {
                            sb_layout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        // A failed download leaves the viewer empty with only a toast.
        DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        // The adapter is closed before super.onDestroy; it exists only if the download succeeded.
        if (pdfPagerAdapter != null) {
            pdfPagerAdapter.close();
        }
        super.onDestroy();
    }
}
