// Stand-in for the ypx ImagePicker library: the gallery pick settings; the grid and the crop are the device's part.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.Intent;

import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.helper.ImagePickFragment;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class MultiPickerBuilder {
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private final Set<MimeType> filterMimeTypes = EnumSet.noneOf(MimeType.class);

    //the presenter draws the picker's own grid, which the device's gallery replaces
    public MultiPickerBuilder(IPickerPresenter presenter) {
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        filterMimeTypes.addAll(Arrays.asList(types));
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean saveInDCIM) {
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        return this;
    }

    //opens the gallery; an image of a type not asked for or filtered out gives no callback
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        Set<MimeType> refused = EnumSet.complementOf(EnumSet.copyOf(mimeTypes));
        refused.addAll(filterMimeTypes);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ImagePickFragment.start(activity, intent, refused, listener);
    }
}
