/*
 * Login page. It checks that the account and password are not blank, then sends the login request.
 * On success it marks the user logged in, fetches the user's information, and routes to the page
 * that fits the user's state.
 */
package com.lorberex.xwhrms.mine;

import android.content.Intent;
import android.view.View;

import com.dou361.dialogui.DialogUIUtils;
import com.xw.repo.XEditText;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.base.BaseActivity;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;

import org.zyq.core.lang.Str;

/**
 * description：登录界面
 */
public class LoginActivity extends BaseActivity {

    /**
     * These fields are found in initView and read on each tap.
     */
    private XEditText account_et;
    private XEditText password_et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        account_et = findViewById(R.id.account_et);
        password_et = findViewById(R.id.password_et);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.login_sb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLogin();
            }
        });
        findViewById(R.id.forget_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ModifyPasswordActivity.class);
                // The account typed so far is passed as the phone extra to the password page; it
                // may be empty.
                intent.putExtra("phone", account_et.getTextEx());
                startActivity(intent);
            }
        });
    }

    /**
     * 点击登录
     */
    private void clickLogin() {
        // The blank checks run in order, so an empty account is reported before an empty password,
        // and no request is sent until both are filled.
        if (Str.isBlank(account_et.getTextEx())) {
            DialogUIUtils.showToastCenter("请输入账号");
            return;
        }
        if (Str.isBlank(password_et.getTextEx())) {
            DialogUIUtils.showToastCenter("请输入密码");
            return;
        }
        NetworkMethodsUtil.requestLogin(this, account_et.getTextEx(), password_et.getTextEx(), new NetworkMethodsUtil.CallBack() {
            @Override
            public void resultNullData() {
                // The flag must be set before routing, since selectEnterActivity sends anyone not
                // logged in back to this page.
                UserConfigCache.setLogin(true);
                NetworkMethodsUtil.requestUserInfo(new NetworkMethodsUtil.CallResultBack() {
                    @Override
                    public void resultResultData(boolean success) {
                        // If the user-info request fails, the user stays on this page.
                        if (success) {
                            // This routes by the login flag and the cached user, then finishes
                            // this page.
                            BaseApplication.selectEnterActivity(LoginActivity.this);
                        }
                    }
                });
            }
        });
    }
}
