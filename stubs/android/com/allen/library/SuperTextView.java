// Stand-in for com.allen.library.SuperTextView: a row with a left label from the layout and a right text.
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Layout attributes (app namespace): sLeftTextString, sRightTextString (text or @string). */
public class SuperTextView extends LinearLayout {

    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";

    private final TextView leftView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }
        setMinimumHeight(dp(48));

        // Colours and text sizes are fixed in this stub, whereas the library's SuperTextView also
        // reads attributes such as sLeftTextColor, which are ignored here.
        leftView = new TextView(context);
        leftView.setTextColor(Color.parseColor("#333333"));
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftView.setText(readString(attrs, "sLeftTextString"));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightView = new TextView(context);
        rightView.setTextColor(Color.parseColor("#999999"));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        rightView.setSingleLine(true);
        rightView.setText(readString(attrs, "sRightTextString"));
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        rightParams.leftMargin = dp(10);
        addView(rightView, rightParams);
    }

    private String readString(AttributeSet attrs, String name) {
        if (attrs == null) {
            return "";
        }
        int resId = attrs.getAttributeResourceValue(NS_APP, name, 0);
        if (resId != 0) {
            return getContext().getString(resId);
        }
        String value = attrs.getAttributeValue(NS_APP, name);
        return value == null ? "" : value;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setRightString(CharSequence text) {
        rightView.setText(text);
    }

    public String getRightString() {
        return rightView.getText().toString();
    }
}
