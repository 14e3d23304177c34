/*
 * Shows a contract PDF downloaded from a URL. initView reads the contract from the "model" intent
 * extra as JSON, picks the signed or unsigned file URL by status, and starts a RemotePDFViewPager
 * whose download reports back to this activity through DownloadFile.Listener. On success the
 * viewer gets a PDFPagerAdapter and is put into remote_pdf_root, and onDestroy closes that
 * adapter.
 */
package com.lorberex.xwhrms.work;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.work.model.ContractListModel;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PdfShowActivity extends BaseActivity implements DownloadFile.Listener {

    @BindView(R.id.remote_pdf_root)
    RelativeLayout remote_pdf_root;
    @BindView(R.id.remotePDFViewPager)
    RemotePDFViewPager remotePDFViewPager;
    @BindView(R.id.title_bar)
    TextView title_bar;
    private PDFPagerAdapter pdfPagerAdapter;
    private ContractListModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_show;
    }

    @Override
    protected void initView() {
        super.initView();
        String model_value = getIntent().getStringExtra("model");
        // Gson returns null for a missing extra, so the caller must always pass "model" or the
        // next line throws.
        model = new Gson().fromJson(model_value, ContractListModel.class);

        title_bar.setText(model.contract_name);

        String url = "";
        // Status 1 selects sign_contract_url; every other status, including 0, selects
        // contract_url.
        if (model.status == 1) {
            url = model.sign_contract_url;
        } else {
            url = model.contract_url;
        }
        // Replaces the bound viewer with a new one that starts the download; updateLayout later
        // puts this instance on screen.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
    }

    @OnClick({R.id.left_bar})
    public void viewsOnclick(View view) {
        if (view.getId() == R.id.left_bar) finish();
    }


    public void updateLayout() {
        // Clears the root first so only the new viewer is in it.
        remote_pdf_root.removeAllViewsInLayout();
        remote_pdf_root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfPagerAdapter != null) {
            pdfPagerAdapter.close();
        }
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        Log.d("文件=", url);

        // The adapter gets the file name cut from the URL, not destinationPath.
        pdfPagerAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(pdfPagerAdapter);
        updateLayout();
    }

    @Override
    public void onFailure(Exception e) {
        // On a failed download only a toast is shown; no adapter is made, so onDestroy has nothing
        // to close.
        DialogUIUtils.showToastCenter(R.string.system_error_toast_text);
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }
}
