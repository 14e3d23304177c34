/*
 * A generic in-app browser page. It enables JavaScript, keeps navigation inside the WebView, and
 * closes when the back bar is tapped.
 */
package com.lorberex.xwhrms.other.common.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;

/**
 * Shows the page of the "url" extra under the "webviewtitle" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_bar)).setText(getIntent().getStringExtra("webviewtitle"));
        WebView web_view = findViewById(R.id.web_view);
        // JavaScript is enabled so that scripted pages run.
        web_view.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void setListener() {
        // The back bar closes the page instead of going back in the WebView's history.
        findViewById(R.id.left_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
