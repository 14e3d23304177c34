// Stand-in for com.lxj.xpopup.XPopup: the image viewer, a full-screen dialog showing one image large.
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A full-screen black dialog whose image the loader fills; a tap closes it.
         * srcView, isInfinite, the placeholder colour / stroke / radius and isShowSaveBtn are taken
         * and not rebuilt (one image, no paging, no save button).
         */
        public Dialog asImageViewer(ImageView srcView, Object url, boolean isInfinite, int placeholderColor,
                                    int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                    XPopupImageLoader imageLoader) {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            }
            imageLoader.loadImage(0, url, imageView);
            return dialog;
        }
    }
}
