/*
 * A general single-field edit page. The caller passes the title and the current text, and the
 * edited text comes back in onActivityResult.
 */
package com.lorberex.xwhrms.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xw.repo.XEditText;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;

/**
 * description：修改信息界面
 * Shows the "title" and "content" extras; 保存 returns the text as "content" with the "type" extra
 * as the result code.
 */
public class ModifyInfoActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TextView title_bar;
    @BindView(R.id.right_bar)
    TextView right_bar;
    @BindView(R.id.content_et)
    XEditText content_et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    protected void initView() {
        // A missing title or content extra leaves that view empty.
        title_bar.setText(getIntent().getStringExtra("title"));
        content_et.setText(getIntent().getStringExtra("content"));
    }

    /**
     * ButterKnife wires both bar buttons to this method. Back finishes without a result, so the
     * caller receives RESULT_CANCELED.
     */
    @OnClick({R.id.left_bar, R.id.right_bar})
    public void viewsOnclick(View view) {
        switch (view.getId()) {
            case R.id.left_bar:
                finish();
                break;
            case R.id.right_bar:
                Intent intent = new Intent();
                intent.putExtra("content", content_et.getTextEx());
                // The caller's type extra becomes the result code, which lets one onActivityResult
                // tell apart several edited fields. With no type extra the code is 0, the same
                // value as RESULT_CANCELED.
                setResult(getIntent().getIntExtra("type", 0), intent);
                finish();
                break;
        }
    }
}
