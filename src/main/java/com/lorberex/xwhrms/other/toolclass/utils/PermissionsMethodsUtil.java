/*
 * Static helpers for permissions, phone calls and EditText input. getPermissions collects the
 * location and storage permissions not yet granted and asks for them in one batch through the
 * fragment, with request code 127. callPhone places a call only when call permission is already
 * held. The two EditText helpers report each edit and test for empty text. The helpers share no
 * state besides that request code.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.dou361.dialogui.DialogUIUtils;
import com.lorberex.xwhrms.R;

import java.util.ArrayList;

public class PermissionsMethodsUtil {

    //申请动态权限
    private static int SDK_PERMISSION_REQUEST = 127;

    private String permissionInfo;  //不满足的动态权限名称

    // 申请定位及读写权限
    @TargetApi(Build.VERSION_CODES.M)
    public static void getPermissions(Context context, Fragment fragment) {
        // Runs only on API 23 and up, where runtime permissions exist; below that the method does
        // nothing. Fine and coarse location are each added when not granted, and storage goes
        // through addPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            // 定位精确位置
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            /*
             * 读写权限
             */
            addPermission(context, fragment, permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // An empty list means every permission is already held, so no request is sent.
            if (permissions.size() > 0) {
                fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean addPermission(Context context, Fragment fragment, ArrayList<String> permissionsList, String permission) {
        // Storage is queued only when it is missing and the fragment reports that no rationale is
        // due. When a rationale is due it is left out of this batch, and getPermissions ignores
        // the boolean result either way.
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }

    //拨打电话
    public static void callPhone(Context context, String str) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + str));
        // Without CALL_PHONE the call is not placed and a centered toast is shown instead; the
        // permission is not requested here.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            DialogUIUtils.showToastCenter(R.string.system_call_toast_text);
        } else {
            context.startActivity(intent);
        }
    }

    // 编辑框文本监听
    public static void textChangedListener(EditText editText, final CallEditTextBack callBack) {
        // The callback fires after every change and receives the whole EditText rather than the
        // changed text, so the caller reads the current value itself.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                callBack.resultEditText(editText);
            }
        };
        editText.addTextChangedListener(textWatcher);
    }
    public interface CallEditTextBack {
        void resultEditText(EditText editText);
    }

    //编辑框内容判空操作
    public static boolean textJudgment(EditText editText) {
        boolean isText = false;
        // Returns true for empty text; the length check covers the same case that isEmpty already
        // catches.
        if (TextUtils.isEmpty(editText.getText().toString()) || (editText.getText().length() < 1)) {
            isText = true;
        } else {
            isText = false;
        }
        return isText;
    }
}
