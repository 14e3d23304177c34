/*
 * Process-wide singleton that keeps a stack of open activities and, separately, a weakly held
 * current activity. Screens are added with addActivity. removeActivity and removeAllActivity hide
 * the soft keyboard, finish the screens and drop them from the stack. hasActivity reports whether
 * a screen of a given class is still alive. The current activity is set and read on its own and is
 * not tied to the stack.
 */
package com.lorberex.xwhrms.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class BaseActivityManager {

    /**
     * The instance is built when getInstance first touches Holder, and class initialization makes
     * that happen once, even across threads.
     */
    private static class Holder {
        private static final BaseActivityManager INSTANCE = new BaseActivityManager();
    }

    public static BaseActivityManager getInstance() {
        return BaseActivityManager.Holder.INSTANCE;
    }
    /**
     * Holds strong references until removed. add does not skip duplicates, and remove drops only
     * the first equal entry.
     */
    private Stack<Activity> mActivities = new Stack<>();

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // The keyboard is hidden while the window still has its focused view, before finish is
        // called.
        hideSoftKeyBoard(activity);
        activity.finish();
        mActivities.remove(activity);
    }

    public void removeAllActivity() {
        for (Activity activity : mActivities) {
            hideSoftKeyBoard(activity);
            activity.finish();
        }
        mActivities.clear();
    }

    /**
     * Only the first entry of the class decides the result, even if a later entry of that class is
     * alive.
     */
    public <T extends Activity> boolean hasActivity(Class<T> cls) {
        for (Activity a : mActivities) {
            // Activities are matched by class name. The result is true only while the match is
            // neither destroyed nor finishing.
            if (cls.getName().equals(a.getClass().getName())) {
                return !a.isDestroyed() && !a.isFinishing();
            }
        }
        return false;
    }

    /**
     * 隐藏键盘
     *
     * @param activity activity
     */
    public void hideSoftKeyBoard(Activity activity) {
        View localView = activity.getCurrentFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localView == null || inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Held weakly, so a closed activity can be collected, after which getCurrentActivity returns
     * null.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;

    /**
     * 获取当前的activity
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }


    /**
     * 设置当前的Activity
     * @param activity activity
     */
    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }



}
