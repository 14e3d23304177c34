/*
 * Startup screen that decides where the app opens. onCreate asks the server for update info. When
 * the application reports a login, it then refreshes user info. Either callback stores its result
 * in a field and starts StartUpTask, which turns the success flag and the cached user record into
 * one of four result codes. onPostExecute posts that code to mHandler after a 500 ms delay. The
 * handler opens the matching screen, opens UpdateActivity on top when update info arrived, then
 * finishes the launcher with a fade.
 */
package com.lorberex.xwhrms.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lorberex.xwhrms.base.BaseApplication;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.mine.UpdateActivity;
import com.lorberex.xwhrms.other.common.model.UpdateInfoModel;
import com.lorberex.xwhrms.other.common.model.UserInforModel;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.work.EntryNotesActivity;
import com.lorberex.xwhrms.work.EntryStepActivity;

public class LauncherActivity extends Activity {

    /**
     * Points at the live launcher; set in onCreate and cleared in onDestroy only if no newer
     * instance has replaced it.
     */
    public static LauncherActivity mContext;

    //跳转登录
    public static final int RESULT_LOGIN = 0;
    //需要流程录入
    public static final int RESULT_FALSE_FLOW = 1;
    //流程录入完毕
    public static final int RESULT_TRUE_FLOW = 2;
    //最大可用
    public static final int RESULT_MAIN = 3;

    /**
     * Update info from checkUpdate; when non-null the handler also opens UpdateActivity.
     */
    private UpdateInfoModel localModel;
    private static final long SPLASH_DELAY_MILLIS = 500L;

    private static final long WELCOME_DELAY_MILLIS = 1000L;//1S

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Each of the four codes posted by StartUpTask maps to one destination screen.
            Intent intent = null;
            switch (message.what) {
                case RESULT_LOGIN:
                    intent = new Intent(LauncherActivity.this, LoginActivity.class);
                    break;
                case RESULT_FALSE_FLOW:
                    intent = new Intent(LauncherActivity.this, EntryNotesActivity.class);
                    break;
                case RESULT_TRUE_FLOW:
                    intent = new Intent(LauncherActivity.this, EntryStepActivity.class);
                    break;
                case RESULT_MAIN:
                    intent = new Intent(LauncherActivity.this, MainActivity.class);
                    break;
            }
            // The destination starts first so that UpdateActivity, started next, sits above it.
            startActivity(intent);

            if (null != localModel) {
                intent = new Intent(LauncherActivity.this, UpdateActivity.class);
                intent.putExtra("model", new Gson().toJson(localModel));
                startActivity(intent);
            }

            // Finishing removes the launcher from the back stack, so Back from the next screen
            // does not return here.
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            // Returning false lets the Handler's own handleMessage run as well, which for a plain
            // Handler does nothing.
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Everything else waits for the update check: its callback drives getData, which in turn
        // starts StartUpTask.
        checkUpdate();

    }

    private void checkUpdate() {
        NetworkMethodsUtil.requestAppJudge(new NetworkMethodsUtil.CallUpdateInfoBack() {
            @Override
            public void resultData(UpdateInfoModel model) {
                // Stored before getData so the handler, which runs later, can see it.
                localModel = model;
                getData();
            }
        });
    }

    /**
     * Written by the network callbacks and read in doInBackground; false forces the login screen.
     */
    private boolean isSuccess;

    private void getData() {
        if (BaseApplication.getInstance().getIsLogin()) {
            NetworkMethodsUtil.requestUserInfo(new NetworkMethodsUtil.CallResultBack() {
                @Override
                public void resultResultData(boolean isSuccess) {
                    LauncherActivity.this.isSuccess = isSuccess;
                    new StartUpTask().execute();
                }
            });
        } else {
            // Nothing to refresh when logged out; true lets the task reach its own login check,
            // which then returns RESULT_LOGIN.
            isSuccess = true;
            new StartUpTask().execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mContext == this) {
            mContext = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private final class StartUpTask extends AsyncTask<Void, Void, Integer> {
        @Override
        protected Integer doInBackground(Void... params) {
            // A failed user-info refresh always sends the user to login, whatever record is
            // cached.
            if (!isSuccess) {
                return RESULT_LOGIN;
            }
            if (BaseApplication.getInstance().getIsLogin()) {
                // Reads the user record cached in preferences; null means nothing usable was
                // stored.
                UserInforModel model = UserConfigCache.user_info();
                if (null == model) {
                    return RESULT_LOGIN;
                }
                //判断是否是最大可用
                if (model.status == 1) {
                    // Status is checked before the flow flag, so status 1 opens MainActivity
                    // whatever is_flow holds; otherwise is_flow true gives EntryStepActivity and
                    // false gives EntryNotesActivity.
                    return RESULT_MAIN;
                }
                //是否有流程
                if (model.is_flow) {
                    return RESULT_TRUE_FLOW;
                } else {
                    return RESULT_FALSE_FLOW;
                }
            } else {
                return RESULT_LOGIN;
            }
        }

        @Override
        protected void onPostExecute(Integer integer) {
            // Each code is posted unchanged as the message what after SPLASH_DELAY_MILLIS (500
            // ms); the default branch posts nothing.
            switch (integer) {
                case RESULT_LOGIN:
                    mHandler.sendEmptyMessageDelayed(RESULT_LOGIN, SPLASH_DELAY_MILLIS);
                    break;
                case RESULT_FALSE_FLOW:
                    mHandler.sendEmptyMessageDelayed(RESULT_FALSE_FLOW, SPLASH_DELAY_MILLIS);
                    break;
                case RESULT_TRUE_FLOW:
                    mHandler.sendEmptyMessageDelayed(RESULT_TRUE_FLOW, SPLASH_DELAY_MILLIS);
                    break;
                case RESULT_MAIN:
                    mHandler.sendEmptyMessageDelayed(RESULT_MAIN, SPLASH_DELAY_MILLIS);
                    break;
                default:
                    break;
            }
            super.onPostExecute(integer);
        }
    }
}
