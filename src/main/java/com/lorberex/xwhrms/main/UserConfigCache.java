/*
 * Static accessors over one private SharedPreferences file holding the login flag, access token,
 * login name and the signed-in user record as JSON. Each read falls back to false or an empty
 * string when its key is absent. Each write goes through apply, so later reads see it at once
 * while the disk write happens in the background. BaseApplication.mContext must be set before any
 * call.
 */
package com.lorberex.xwhrms.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.other.common.model.UserInforModel;

/**
 * 用户账户和配置相关
 */
public class UserConfigCache {
    private static final String PREFERENCE_FILE = "user_config_cache";
    private static final String IS_LOGIN = "is_login";
    private static final int HISTORY_LIMIT = 10;
    private static final String UPLOAD_HISTORY = "upload_history";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String LOGIN_NAME = "login_name";
    private static final String LOGIN_PASSWORD = "login_password";
    private static final String USER_INFO = "user_info";
    private static final String USER_ISAUTH = "user_isauth";


    /**
     * 获取本地封装的配置信息
     */
    private static SharedPreferences getPreference() {
        return BaseApplication.mContext.getSharedPreferences(
                PREFERENCE_FILE, Context.MODE_PRIVATE);
    }


    /**
     * 登录状态 true false
     */

    public static boolean isLogin() {
        return getPreference().getBoolean(IS_LOGIN, false);
    }

    public static void setLogin(boolean login) {
        getPreference().edit().putBoolean(IS_LOGIN, login).apply();
    }

    /**
     * Drops the token and the cached user record in one edit but keeps the login flag and login
     * name.
     */
    public static void cleanToken(){
        getPreference().edit()
                .remove(ACCESS_TOKEN)
                .remove(USER_INFO)
                .apply();
    }
    /**
     * token
     */

    public static String access_token() {
        return getPreference().getString(ACCESS_TOKEN, "");
    }

    public static void setAccess_token(String token) {
        getPreference().edit().putString(ACCESS_TOKEN, token).apply();
    }
    /**
     * 账户
     */

    public static String login_name() {
        return getPreference().getString(LOGIN_NAME, "");
    }

    public static void setLogin_name(String name) {
        getPreference().edit().putString(LOGIN_NAME, name).apply();
    }
    /**
     * 密码：不以明文保存（无处读取），只清除以前保存的明文
     */

    public static String login_password() {
        return getPreference().getString(LOGIN_PASSWORD, "");
    }

    public static void setLogin_password(String password) {
        getPreference().edit().remove(LOGIN_PASSWORD).apply();
    }
    /**
     * UserInforModel
     */

    public static UserInforModel user_info() {
        // With nothing stored, Gson returns null for the empty default, which LauncherActivity
        // treats as needing login; malformed JSON makes Gson throw instead.
        String json = getPreference().getString(USER_INFO, "");
        return new Gson().fromJson(json, UserInforModel.class);
    }

    /**
     * Expects UserInforModel JSON, since user_info parses the string back with Gson.
     */
    public static void setUser_info(String model) {
        getPreference().edit().putString(USER_INFO, model).apply();
    }



}
