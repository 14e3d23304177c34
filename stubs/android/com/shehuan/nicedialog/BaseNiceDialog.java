// Stand-in for com.shehuan.nicedialog.BaseNiceDialog: a DialogFragment showing a layout with gravity, margin and height.
package com.shehuan.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseNiceDialog extends DialogFragment {

    /**
     * Unlike NiceDialog, which saves its settings in the instance state, these three fields fall
     * back to their defaults when the fragment is recreated.
     */
    private int gravity = Gravity.CENTER;
    private int margin;   // dp on the left and on the right
    private int height;   // dp, 0 = wrap the content

    /** The layout to inflate. */
    public abstract int getLayoutId();

    /** Fills the inflated layout. */
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = margin == 0 ? WindowManager.LayoutParams.MATCH_PARENT
                : metrics.widthPixels - 2 * Math.round(margin * metrics.density);
        params.height = height == 0 ? WindowManager.LayoutParams.WRAP_CONTENT
                : Math.round(height * metrics.density);
        window.setAttributes(params);
    }

    public BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // Unlike NiceDialog, which adds the fragment with commitAllowingStateLoss,
        // DialogFragment.show here throws if called after the state is saved.
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
