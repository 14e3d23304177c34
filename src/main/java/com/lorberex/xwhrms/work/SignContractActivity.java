/*
 * Downloads and shows the labor contract PDF, lets the user sign it, and moves the onboarding step
 * forward once the contract is signed. getData fetches the contract record into model.
 * setupPDFViewPager then chooses sign_contract_url or contract_url from isCheck and model.status
 * and starts a RemotePDFViewPager download. The download reports back through the
 * DownloadFile.Listener methods, where onSuccess builds the page adapter and reveals the button
 * bar. Signing runs through signAction, which checks storage permission, and then showSignView,
 * which sends the signature and calls getData again so the PDF and buttons are reloaded.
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

public class SignContractActivity extends BaseActivity implements DownloadFile.Listener {

    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remote_pdf_root;
    @BindView(R.id.remotePDFViewPager)
    RemotePDFViewPager remotePDFViewPager;
    /**
     * Replaced on each successful download. onSuccess closes the previous adapter, and onDestroy
     * closes the last one.
     */
    private PDFPagerAdapter pdfPagerAdapter;
    @BindView(R.id.sb_layout)
    RelativeLayout sb_layout;
    @BindView(R.id.sign_sb)
    SuperButton sign_sb;
    @BindView(R.id.resign_sb)
    SuperButton resign_sb;
    @BindView(R.id.sure_sb)
    SuperButton sure_sb;
    /**
     * Page count of the PDF currently shown, set in onSuccess. The page-change listener uses it to
     * recognize the last page, whose index is totalPages-1.
     */
    private int totalPages;
    /**
     * View-only mode, taken from the isCheck extra. In this mode the button bar stays hidden
     * whatever the status.
     */
    private boolean isCheck;
    private boolean isFromStep;
    /**
     * Null until the first contract request returns. clicksure, clickresign and the signing
     * callbacks all read it.
     */
    private EntryStepOfferModel model;
    /**
     * Holds either the saved signature image from the cached user info or the string returned by
     * the signature view. The string from the signature view is uploaded before it is attached.
     */
    private String sign_url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_contract;
    }

    @Override
    protected void initView() {
        super.initView();
        title_bar.setText("签订劳动合同");
        isCheck = getIntent().getBooleanExtra("isCheck", false);
        isFromStep = getIntent().getBooleanExtra("isFromStep", false);
        getData();
    }

    @OnClick({R.id.left_bar})
    public void viewsOnclick(View view){
        switch (view.getId()){
            case R.id.left_bar:
                if (isFromStep)
                    finish();
                else
                    MethodsUtil.backPromptBox(getSupportFragmentManager(), SignContractActivity.this,
                            "您尚未完成入职，确定是否退出？", new MethodsUtil.CallNullBack() {
                                @Override
                                public void resultNullData() {
                                    BaseApplication.logout(SignContractActivity.this);
                                }
                            });
                break;
        }
    }

    /**
     * There are three cases. isCheck shows sign_contract_url with no buttons. Status 1 shows
     * sign_contract_url with the re-sign and confirm buttons. Any other status shows contract_url
     * with the bar hidden until onSuccess or the last page reveals it. The new viewer reports to
     * this activity but is not on screen until updateLayout adds it.
     */
    private void setupPDFViewPager() {
        String path;
        if (isCheck) {
            path = model.sign_contract_url;
            sb_layout.setVisibility(View.GONE);
        } else if (model.status == 1){
            path = model.sign_contract_url;
            sign_sb.setVisibility(View.GONE);
            resign_sb.setVisibility(View.VISIBLE);
            sure_sb.setVisibility(View.VISIBLE);
            sb_layout.setVisibility(View.VISIBLE);
        } else {
            path = model.contract_url;
            sb_layout.setVisibility(View.GONE);
        }
        remotePDFViewPager = new RemotePDFViewPager(SignContractActivity.this, path, SignContractActivity.this);
    }

    /**
     * Swaps the contents of remote_pdf_root for the current viewer, at full width and wrap-content
     * height. onSuccess calls it, so a viewer only appears once its file has downloaded.
     */
    public void updateLayout(){
        remote_pdf_root.removeAllViewsInLayout();
        remote_pdf_root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void getData() {
        NetworkMethodsUtil.requestContractDataInfo(new NetworkMethodsUtil.CallStepOfferBack() {
            @Override
            public void resultData(EntryStepOfferModel bean) {
                model = bean;
                setupPDFViewPager();
            }
        });
    }

    public void clicksign(View view){
        signAction();
    }

    public void clickresign(View view){
        // When status is not 1, the bar is reset to show only the sign button before the signing
        // flow starts again.
        if (model.status != 1) {
            sign_sb.setVisibility(View.VISIBLE);
            resign_sb.setVisibility(View.GONE);
            sure_sb.setVisibility(View.GONE);
        }
        signAction();
    }

    /**
     * Sends model.now_step as a string, together with group_id, to the server. On success it opens
     * RulesListActivity without the isFromStep extra, so that screen's back button asks before
     * leaving.
     */
    public void clicksure(View view){
        NetworkMethodsUtil.requestChangeStep(String.valueOf(model.now_step), model.group_id,
                new NetworkMethodsUtil.CallBack() {
                    @Override
                    public void resultNullData() {
                        DialogUIUtils.showToastCenter("签订成功");
                        Intent intent = new Intent(SignContractActivity.this, RulesListActivity.class);
                        startActivity(intent);
                    }
                });
    }

    private void signAction(){
        // From API 23 on, storage permission is checked at runtime. If it is not granted, the
        // request dialog is shown and the method returns without opening the signature view.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            int REQUEST_CODE = 101;
            int permission;

            // The loop bound of 1 matches the single entry in PERMISSIONS.
            for (int i = 0; i < 1; i++) {
                permission = checkSelfPermission(PERMISSIONS[i]);
                if (permission != PackageManager.PERMISSION_GRANTED){
                    requestPermissions(PERMISSIONS, REQUEST_CODE);
                    return;
                } else {
                    showSignView();
                }
            }
        } else {
            showSignView();
        }
    }

    private void showSignView(){
        MethodsUtil.signViewShow(getSupportFragmentManager(), SignContractActivity.this, new MethodsUtil.CallStringBack() {
            @Override
            public void resultData(String s) {
                // The literal "signature_img" means the saved signature from the cached user info
                // is attached as it is. Any other string is uploaded with requestUploadFile, and
                // the second value of that result is what gets attached. Both branches end in
                // getData, which reloads model and the PDF so the signed state shows.
                if (s.equals("signature_img")){
                    sign_url = UserConfigCache.user_info().signature_img;
                    NetworkMethodsUtil.requestSignContract(model.id, sign_url, new MethodsUtil.CallNullBack() {
                        @Override
                        public void resultNullData() {
                            getData();
                        }
                    });
                } else {
                    sign_url = s;
                    NetworkMethodsUtil.requestUploadFile(SignContractActivity.this, sign_url,
                            new NetworkMethodsUtil.CallStrsBack() {
                                @Override
                                public void resultStrsData(String s1, String s2) {
                                    NetworkMethodsUtil.requestSignContract(model.id, s2, new MethodsUtil.CallNullBack() {
                                        @Override
                                        public void resultNullData() {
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
    public void onFailure(Exception e) {
        // A failed download only shows the generic error toast. updateLayout is not called, so
        // remote_pdf_root keeps whatever it held.
        DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    @Override

    public void onSuccess(String url, String destinationPath) {
        Log.d("文件=",url);
        // The adapter of an earlier download (before a re-sign) is closed first.
        if (pdfPagerAdapter != null) {
            pdfPagerAdapter.close();
        }
        // The adapter is built from the file name taken from the URL, not from destinationPath.
        pdfPagerAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        totalPages = pdfPagerAdapter.getCount();
        // PDF file is downloaded and ready to be displayed in the adapter
        remotePDFViewPager.setAdapter(pdfPagerAdapter);
        // A one-page PDF shows its last page at once, with no page change to show the buttons.
        if (model.status != 1 && totalPages == 1) {
            sb_layout.setVisibility(View.VISIBLE);
        }
        // Each download creates a new viewer, so this listener belongs to that viewer only. With a
        // 3-page contract and status other than 1, selecting position 2 reveals the bar.
        remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (model.status != 1 && position == totalPages-1
                        && sb_layout.getVisibility() == View.GONE){
                    sb_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        updateLayout();
    }

    @Override
    protected void onDestroy() {
        // The adapter is closed before the superclass teardown runs.
        if (pdfPagerAdapter != null) {
            pdfPagerAdapter.close();
        }
        super.onDestroy();
    }
}
