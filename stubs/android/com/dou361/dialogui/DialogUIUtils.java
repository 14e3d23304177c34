// Stand-in for com.dou361.dialogui.DialogUIUtils: centred toasts and a loading dialog.
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class DialogUIUtils {

    private static Context appContext;

    /** Called once by the Application (BaseApplication.onCreate): toasts need a context. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showToastCenter(CharSequence msg) {
        Toast toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastCenter(int resId) {
        showToastCenter(appContext.getString(resId));
    }

    /**
     * A loading dialog with a spinner and msg.
     * isVertical: spinner above the message (else beside it); cancelable: the back key closes it;
     * outsideTouchable: a tap outside closes it; isWhiteBg: white box with dark text (else dark box with white text).
     */
    public static LoadingBuilder showLoading(Context context, String msg, boolean isVertical,
                                             boolean cancelable, boolean outsideTouchable, boolean isWhiteBg) {
        return new LoadingBuilder(context, msg, isVertical, cancelable, outsideTouchable, isWhiteBg);
    }

    public static class LoadingBuilder {
        private final Dialog dialog;

        LoadingBuilder(Context context, String msg, boolean isVertical, boolean cancelable,
                       boolean outsideTouchable, boolean isWhiteBg) {
            float density = context.getResources().getDisplayMetrics().density;
            int pad = Math.round(20 * density);

            LinearLayout box = new LinearLayout(context);
            box.setOrientation(isVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(isWhiteBg ? Color.WHITE : Color.parseColor("#CC000000"));
            bg.setCornerRadius(8 * density);
            box.setBackground(bg);

            box.addView(new ProgressBar(context));
            TextView msgView = new TextView(context);
            msgView.setText(msg);
            msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            msgView.setTextColor(isWhiteBg ? Color.parseColor("#333333") : Color.WHITE);
            LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (isVertical) {
                msgParams.topMargin = pad / 2;
            } else {
                msgParams.leftMargin = pad / 2;
            }
            box.addView(msgView, msgParams);

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(outsideTouchable);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        /** Shows the dialog and returns it (the caller dismisses it). */
        public Dialog show() {
            dialog.show();
            return dialog;
        }
    }
}
