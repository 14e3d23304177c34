/*
 * Reads the app's version name, and checks or requests a runtime permission.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class ProjectInforUtil {

    /**
     * 当前版本名
     */
    public static String getVersionName(Context context) {
        try {
            // Looks up the app's own package; if NameNotFoundException still occurs, the caller
            // gets an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 已有该权限返回 true；没有则申请（结果回到 onRequestPermissionsResult 的 requestCode）并返回 false
     */
    public static boolean checkReadPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous: false comes back at once, before the user answers, so the
        // caller must act in the result callback instead.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
