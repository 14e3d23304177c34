/*
 * A TextView that counts down. startCountDown converts the time to milliseconds and runs a
 * CountDownTimer that ticks once per interval unit; each tick shows the prefix, the units left
 * rounded up, and the suffix. When the keep option is on, the end time is saved in
 * SharedPreferences under a key built from the context class and the view id, and
 * onAttachedToWindow resumes from it. Detaching cancels the timer but keeps the saved end time. On
 * finish the key is removed, the normal text comes back and the listener is called.
 */
package com.lorberex.xwhrms.other.toolclass.countdown;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时按钮（获取验证码、阅读须知）：计时中显示 前缀+剩余时间+后缀，结束后恢复普通文字。
 * 设置了关闭保持时，结束时刻存入 SharedPreferences，再次打开同一页面时继续倒计时。
 */
public class CountDownTextView extends TextView {

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    /**
     * Name of the preferences file that holds the end times.
     */
    private static final String SP_NAME = "count_down_text_view";

    private String normalText = "";
    private String prefixText = "";
    private String suffixText = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable = true;
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private OnCountDownFinishListener finishListener;
    /**
     * Non-null only while counting. The click wrapper and setNormalText use it to tell whether a
     * countdown is running.
     */
    private CountDownTimer countDownTimer;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String text) {
        normalText = text;
        // While counting, the new text is only stored and appears when the timer finishes.
        if (countDownTimer == null) {
            setText(text);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        prefixText = prefix;
        suffixText = suffix;
        return this;
    }

    public CountDownTextView setCloseKeepCountDown(boolean keep) {
        closeKeepCountDown = keep;
        return this;
    }

    public CountDownTextView setCountDownClickable(boolean clickable) {
        countDownClickable = clickable;
        return this;
    }

    /**
     * 只显示剩余的单位数（各页面都传 false）
     */
    public CountDownTextView setShowFormatTime(boolean show) {
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit unit) {
        intervalUnit = unit;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        finishListener = listener;
        return this;
    }

    /**
     * 计时中且不可点击时，点击不传给 listener
     */
    @Override
    public void setOnClickListener(final OnClickListener l) {
        // The wrapper checks the current state on each click, so clickability can change after the
        // listener is set.
        super.setOnClickListener(l == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null && !countDownClickable) {
                    return;
                }
                l.onClick(v);
            }
        });
    }

    /**
     * 开始倒计时，time 以 setIntervalUnit 的单位计
     */
    public void startCountDown(long time) {
        // Seconds are the default unit, so startCountDown(60) runs for 60000 ms.
        long millis = intervalUnit.toMillis(time);
        if (closeKeepCountDown) {
            // The absolute end time is saved rather than the duration, so the time spent away
            // still counts.
            getPreferences().edit().putLong(preferenceKey(), System.currentTimeMillis() + millis).apply();
        }
        runCountDown(millis);
    }

    private void runCountDown(long millis) {
        // Any running timer is cancelled first, so two timers never write the text at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The tick interval is one unit, so seconds tick every 1000 ms.
        final long unitMillis = intervalUnit.toMillis(1);
        // The full time is shown at once, without waiting for the first tick.
        showRemaining(millis, unitMillis);
        countDownTimer = new CountDownTimer(millis, unitMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                showRemaining(millisUntilFinished, unitMillis);
            }

            @Override
            public void onFinish() {
                // The field is cleared before the listener runs, so the listener can start a new
                // countdown.
                countDownTimer = null;
                // The key is removed whether or not the keep option is on, so a finished countdown
                // is not resumed.
                getPreferences().edit().remove(preferenceKey()).apply();
                setText(normalText);
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        }.start();
    }

    private void showRemaining(long millis, long unitMillis) {
        // The division rounds up: 59001 ms left in seconds shows (59001+999)/1000 = 60, and 500 ms
        // shows 1, so the display never reads 0 while counting.
        setText(prefixText + (millis + unitMillis - 1) / unitMillis + suffixText);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 关闭后重新打开：还没到结束时刻就接着倒计时
        if (closeKeepCountDown && countDownTimer == null) {
            // A missing key reads as 0, which makes left negative, so nothing runs.
            long left = getPreferences().getLong(preferenceKey(), 0) - System.currentTimeMillis();
            if (left > 0) {
                runCountDown(left);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops ticks on a view that is gone. The saved end time is kept, so
        // reattaching resumes the countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按页面和控件 id 区分，修改密码和修改手机号的倒计时互不影响
     */
    private String preferenceKey() {
        // For an activity class com.x.A and a view id 42, the key is "com.x.A_42". Views need ids
        // so that the key is stable.
        return getContext().getClass().getName() + "_" + getId();
    }
}
