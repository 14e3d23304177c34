/*
 * Base screen that, in onCreate, inflates the layout from getLayoutId, binds views, styles the
 * status and navigation bars, and then calls initData, initView and setListener in that order for
 * subclasses to override. The static toLogin marks the user logged out, runs a SingleCall checked
 * by a LoginValid built on the last created live activity, and then clears the stored token.
 */
package com.lorberex.xwhrms.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.toptechs.libaction.action.SingleCall;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.LoginValid;
import com.lorberex.xwhrms.main.UserConfigCache;

public abstract class BaseActivity extends AppCompatActivity {
    private static Activity mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Static field: it holds the activity whose onCreate ran last until that one is destroyed,
        // and toLogin uses it.
        mActivity = this;
        // Binding has to follow setContentView so the views exist. The init hooks run after it, so
        // subclasses can use bound fields in initData, initView and setListener.
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
        initView();
        setListener();
    }

    //设置沉浸式状态栏颜色
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .barColor(R.color.white_color)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .navigationBarColor(R.color.system_black_color)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only when this activity is the one recorded, so destroying an older
        // screen does not drop the reference to a newer one.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    protected abstract int getLayoutId();

    protected void initData() {

    }

    protected void initView() {

    }

    protected void setListener() {

    }

    public static void toLogin(){
        UserConfigCache.setLogin(false);
        //1.跳转到登录页
        SingleCall.getInstance()
                .addValid(new LoginValid(mActivity))
                .doCall();
        //2.清除本地数据
        UserConfigCache.cleanToken();
    }
    
}
