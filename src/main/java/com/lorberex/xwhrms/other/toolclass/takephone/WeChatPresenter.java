/*
 * Loads the image picker's thumbnails and previews with Glide, from each item's path into the view
 * it is given.
 */
package com.lorberex.xwhrms.other.toolclass.takephone;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * 图片选择器的图片加载（Glide）
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void displayImage(View view, ImageItem item, int size, boolean fromDetail) {
        RequestBuilder<Drawable> request = Glide.with(view).load(item.path);
        // 列表里按格子大小加载，详情页加载原图
        if (!fromDetail) {
            // override(size) asks for a square of that size, e.g. 200 gives 200 by 200 px.
            request = request.override(size);
        }
        // The cast requires the picker to pass an ImageView.
        request.into((ImageView) view);
    }
}
