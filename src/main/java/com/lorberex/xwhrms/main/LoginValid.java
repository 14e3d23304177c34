package com.lorberex.xwhrms.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.toptechs.libaction.action.Valid;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.mine.LoginActivity;

/**
 * 登录校验：未登录时打开登录页
 */
public class LoginValid implements Valid {

    private Activity activity;

    public LoginValid(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean check() {
        return UserConfigCache.isLogin();
    }

    @Override
    public void doValid() {
        // No BaseActivity has been created yet (e.g. during LauncherActivity's check): start from
        // the application context in a new task.
        Context context = activity != null ? activity : BaseApplication.mContext;
        Intent intent = new Intent(context, LoginActivity.class);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
