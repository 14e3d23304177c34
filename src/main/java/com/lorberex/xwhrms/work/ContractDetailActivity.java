/*
 * Shows one contract, passed in as JSON, by rendering its PDF through a bundled asset page in a
 * WebView, and lets the user sign or download it depending on its status. initView parses the
 * model and configures the WebView, which then loads the contract URL. Status 1 loads the signed
 * copy and turns the button into a download action. Signing opens a signature view, then either
 * submits the stored signature image or uploads a new one first. Downloading checks storage
 * permissions on API 23 and up before fetching the file.
 */
package com.lorberex.xwhrms.work;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.utils.MethodsUtil;
import com.lorberex.xwhrms.work.model.ContractListModel;

import top.androidman.SuperButton;

public class ContractDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.sign_sb)
    SuperButton sign_sb;

    /**
     * Set from the "model" intent extra in initView; every later method reads it without a null
     * check, so initView must run first.
     */
    private ContractListModel model;

    @OnClick({R.id.left_bar})
    public void viewsOnclick(View view) {
        if (view.getId() == R.id.left_bar) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        String data = getIntent().getStringExtra("model");
        model = new Gson().fromJson(data, ContractListModel.class);

        title_bar.setText(model.contract_name);

        setupWebView();
    }

    private void setupWebView() {
        final WebSettings settings = web_view.getSettings();
        // Serves cached pages even when they are stale and uses the network only on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 缓存
        settings.setDomStorageEnabled(true);

        web_view.getSettings().setJavaScriptEnabled(true);            // JS 开关
        web_view.getSettings().setSupportZoom(true);                  // 支持缩放
        web_view.getSettings().setBuiltInZoomControls(true);// 设置是否出现缩放工具
        // Together with overview mode below, the wide viewport makes the page scale to fit the
        // screen width.
        web_view.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        web_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列布局
        web_view.getSettings().setLoadWithOverviewMode(true);
        web_view.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // Returning false from both overloads keeps every navigation inside this WebView instead
        // of handing it to another app.
        web_view.setWebViewClient(new WebViewClient() {  //链接在webView内部打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        // webView的key监听
        web_view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 按下返回键时,若网页可后退则在webView中后退
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (web_view.canGoBack()) { //是否可以后退
                        web_view.goBack();   //后退
                        return true;
                    }
                }
                // Returning false when the page has no history lets the activity handle Back
                // normally, which closes the screen.
                return false;
            }
        });
        loadUrl();
    }

    private void loadUrl() {
        // Status 1 loads the signed copy and relabels the button as a download; any other status
        // loads the unsigned contract. The PDF URL is appended as-is after "?" for the asset page
        // to read.
        if (model.status == 1) {
            String contract_url = model.sign_contract_url;
            web_view.loadUrl("file:///android_asset/pdf.html?" + contract_url);
            sign_sb.setText("下载合同");
        } else {
            web_view.loadUrl("file:///android_asset/pdf.html?" + model.contract_url);
        }
    }

    /**
     * Status 1 downloads instead of signing. Otherwise, on API 23 and up, signing needs storage
     * write permission. If it is missing, it is requested with code 101 and the method returns
     * without signing. The loop has a single entry and breaks on its first pass either way.
     */
    public void clickSign(View view) {
        //下载
        if (model.status == 1) {
            DialogUIUtils.showToastCenter("开始下载");
            downloadAction();
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (int i = 0; i < permissions.length; i++) {
                if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    int requestCode = 101;
                    requestPermissions(permissions, requestCode);
                    break;
                } else {//执行方法内容
                    signAction();
                    break;
                }
            }
        } else {
            signAction();
        }


    }

    /**
     * 下载合同
     */
    private void downloadAction() {
        if (Build.VERSION.SDK_INT >= 23) {
            showContacts();
        } else {
            downloadFileOkgo();
        }
    }

    private void signAction() {
        // The returned string picks the path. The literal "signature_img" submits the signature
        // already stored in the user cache. Any other value is uploaded first, and the second
        // value of the upload result is submitted as the signature. Both paths show a toast and
        // close the screen on success.
        MethodsUtil.signViewShow(getSupportFragmentManager(), this, new MethodsUtil.CallStringBack() {
            @Override
            public void resultData(String str) {
                if (str.equals("signature_img")) {
                    NetworkMethodsUtil.requestSignContract(model.id, UserConfigCache.user_info().signature_img, new MethodsUtil.CallNullBack() {
                        @Override
                        public void resultNullData() {
                            DialogUIUtils.showToastCenter("签订成功");
                            finish();
                        }
                    });
                } else {
                    NetworkMethodsUtil.requestUploadFile(ContractDetailActivity.this, str, new NetworkMethodsUtil.CallStrsBack() {
                        @Override
                        public void resultStrsData(String urlStr, String override) {
                            NetworkMethodsUtil.requestSignContract(model.id, override, new MethodsUtil.CallNullBack() {
                                @Override
                                public void resultNullData() {
                                    DialogUIUtils.showToastCenter("签订成功");
                                    finish();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * 检查读写权限,已授权则下载合同
     */
    private void showContacts() {
        // Both storage read and write must be granted. If either is missing, both are requested
        // with code 100 and nothing is downloaded on this call.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            return;
        } else {
            //下载文件
            downloadFileOkgo();
        }
    }

    private void downloadFileOkgo() {
        String url = model.sign_contract_url;
        // The file is fetched from the signed contract URL and named after the contract plus
        // ".pdf".
        String name = model.contract_name + ".pdf";
        NetworkMethodsUtil.downloadContractFile(ContractDetailActivity.this, url, name);
    }

    @Override
    protected void onDestroy() {
        // Stops loading and destroys the WebView before the base teardown runs; the null check
        // covers a view that is not bound.
        if (web_view != null) {
            web_view.stopLoading();
            web_view.destroy();
        }
        super.onDestroy();
    }
}
