// Stand-in for top.androidman.SuperButton: a button whose text comes from android:text in the layout.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperButton extends AppCompatTextView {

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
    }

    public void setButtonClickable(boolean clickable) {
        setClickable(clickable);
        setEnabled(clickable);
    }

    /** The background colour of the button. */
    public void setColorNormal(int color) {
        setBackgroundColor(color);
    }
}
