/*
 * Sets up process-wide state at application start: a static application context, one shared HTTP
 * helper and the dialog library. It registers lifecycle callbacks that keep BaseActivityManager's
 * stack of live activities and its current activity up to date. The static methods logout and
 * selectEnterActivity use that stack and the login state in UserConfigCache to send the user to
 * the right page, each starting a new activity from the one passed in.
 */
package com.lorberex.xwhrms.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dou361.dialogui.DialogUIUtils;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.other.common.model.UserInforModel;
import com.lorberex.xwhrms.other.common.network.OkGoHttpUtil;
import com.lorberex.xwhrms.work.EntryNotesActivity;
import com.lorberex.xwhrms.work.EntryStepActivity;

public class BaseApplication extends Application {

    /**
     * Application context, set in onCreate. It stays null until the application has been created.
     */
    public static Context mContext;
    /**
     * The HTTP helper shared by the whole app, built once in onCreate.
     */
    public static OkGoHttpUtil okGoHttpUtil;
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is assigned first, so getInstance returns it to anything the later setup
        // steps reach.
        instance = this;
        mContext = getApplicationContext();
        okGoHttpUtil = new OkGoHttpUtil();
        // The dialog library is given the application before any page can show its toasts or
        // dialogs.
        DialogUIUtils.init(this);
        //维护Activity栈和当前Activity
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Every activity joins the manager's stack as it is created, which lets logout
                // close all of them.
                BaseActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The current activity is taken on resume, so it tracks whichever page is in the
                // foreground.
                BaseActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroyed activities leave the stack, so it holds only live pages.
                BaseActivityManager.getInstance().removeActivity(activity);
            }
        });
    }

    //是否登录
    public boolean getIsLogin() {
        return UserConfigCache.isLogin();
    }

    //退出登录：清除登录状态和用户数据，关闭所有页面，进入登录页
    public static void logout(Activity activity) {
        // The flag and token are cleared before pages are closed, so any page that checks login
        // state sees it already logged out.
        UserConfigCache.setLogin(false);
        UserConfigCache.cleanToken();
        // The stacked activities are closed first, then the login page is started from the
        // activity passed in.
        BaseActivityManager.getInstance().removeAllActivity();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    //根据缓存的用户信息进入对应页面，并关闭当前页面（同LauncherActivity）
    public static void selectEnterActivity(Activity activity) {
        UserInforModel model = UserConfigCache.user_info();
        Class<?> cls;
        // With no login flag or no cached user, the login page wins. Otherwise a user with status
        // 1 goes to the main page, and any other status goes to EntryStepActivity if is_flow is
        // set or EntryNotesActivity if not. For example, a logged-in user with status 0 and
        // is_flow true lands on EntryStepActivity.
        if (!UserConfigCache.isLogin() || model == null) {
            cls = LoginActivity.class;
        } else if (model.status == 1) {
            cls = MainActivity.class;
        } else if (model.is_flow) {
            cls = EntryStepActivity.class;
        } else {
            cls = EntryNotesActivity.class;
        }
        activity.startActivity(new Intent(activity, cls));
        // The calling page is finished, so back from the target does not return to it.
        activity.finish();
    }
}
