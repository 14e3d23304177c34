/*
 * Helpers for EditText fields: one forwards each finished text change to a caller's callback, and
 * the other tests whether a field holds no text.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 编辑框公共的方法
 **/
public class MethodsEditUtil {

    /**
     * 监听输入框，文字变化后回调
     */
    public static void textChangedListener(final EditText editText, final CallEditTextBack callback) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText calls made from code, and passes the
                // field itself so the callback can read its current text.
                callback.resultEditText(editText);
            }
        });
    }

    /**
     * 验证输入框是否为空
     */
    public static boolean textJudgment(EditText editText){
        if(TextUtils.isEmpty(editText.getText().toString()) || editText.getText().length() < 1){
           return true;
        }
        return false;
    }

    public interface CallEditTextBack {
        void resultEditText(EditText editText);
    }

}
