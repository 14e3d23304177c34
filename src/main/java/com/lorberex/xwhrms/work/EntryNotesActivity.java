/*
 * Shows the entry notes page from InterfaceUrl.entry_notes_url in a WebView, with a countdown on
 * the start button. initView configures the WebView and starts the load, then sets up the
 * countdown. Each time a page finishes loading, a 15-second countdown starts, and the button's
 * background is highlighted when it ends. Tapping the button asks the server to start entry and,
 * on success, opens EntryOfferActivity and closes this screen. Back steps through the WebView
 * history first; when none is left, the user must confirm and is then logged out.
 */
package com.lorberex.xwhrms.work;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.other.common.network.InterfaceUrl;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.other.toolclass.countdown.CountDownTextView;
import com.lorberex.xwhrms.other.toolclass.utils.MethodsUtil;

import java.util.concurrent.TimeUnit;

import top.androidman.SuperButton;

public class EntryNotesActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.start_sb)
    CountDownTextView start_sb;
    @BindView(R.id.cancel_sb)
    SuperButton cancel_sb;

    /**
     * Bound to the left bar: it returns to the previous web page if there is one; otherwise a
     * confirmation dialog appears, and only its confirm callback logs the user out.
     */
    @OnClick({R.id.left_bar})
    public void viewsOnclick(View v) {
        switch (v.getId()) {
            case R.id.left_bar:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    MethodsUtil.backPromptBox(getSupportFragmentManager(), this, "您尚未完成入职，确定是否退出？", new MethodsUtil.CallNullBack() {
                        @Override
                        public void resultNullData() {
                            BaseApplication.logout(EntryNotesActivity.this);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_notes;
    }



    @Override
    protected void initView() {
        super.initView();
        // setupWebview starts the load before the countdown is configured. This order works
        // because onPageFinished arrives later on the UI thread, after initView has returned.
        setupWebview();
        initCountDownTextView();
    }

    private void setupWebview(){
        title_bar.setText("入职须知");
        WebSettings webSettings = webview.getSettings();
        // Cached copies are used when present, otherwise the network; clearCache(true) below
        // empties the cache, disk files included, just before the load.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true); //支持js
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.clearCache(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every page that finishes, including pages reached by links or by going
                // back, so startCountDown(15L) is called again each time; the unit is seconds, per
                // setIntervalUnit below.
                start_sb.startCountDown(15L);
            }

            // Returning false lets this WebView load links itself instead of handing them to
            // another app; the String overload covers older Android versions that do not call the
            // request overload.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN) {//只处理一次
                    if (keyCode == KeyEvent.KEYCODE_BACK)//表示按返回键 时的操作
                    {
                        // With history, the back key is consumed here; at the first page, false
                        // lets the activity handle back as usual.
                        if (webview.canGoBack()) {
                            webview.goBack();
                            return true;
                        }else {
                            return false;
                        }
                    }
                }
                return false;
            }
        });
        webview.loadUrl(InterfaceUrl.entry_notes_url);
    }

    private void initCountDownTextView() {
        // setCountDownText takes the text shown before and after the remaining time, and
        // setNormalText sets the label used outside the countdown.
        start_sb.setNormalText("开始入职")
                .setCountDownText("请认真阅读入职须知（", "s）")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        // Only the background changes when the countdown ends; the click listener
                        // below is set once and not changed by this callback.
                        start_sb.setBackgroundResource(R.drawable.count_down_highlight_bg);
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startAction(v);
                    }
                });
    }


    /**
     * Public with a View parameter so it can act as a click handler. The next screen opens only
     * from the success callback, and finish() removes this screen so back from the offer does not
     * return to the notes.
     */
    public void startAction(View view) {
        NetworkMethodsUtil.requestStartEntry(new NetworkMethodsUtil.CallBack() {
            @Override
            public void resultNullData() {
                Intent intent = new Intent(EntryNotesActivity.this, EntryOfferActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Asks the user to confirm giving up entry; logout happens only in the confirm callback.
     */
    public void cancelAction(View view) {
        MethodsUtil.backPromptBox(getSupportFragmentManager(), this, "确认放弃入职？", new MethodsUtil.CallNullBack() {
            @Override
            public void resultNullData() {
                BaseApplication.logout(EntryNotesActivity.this);
            }
        });
    }
}
