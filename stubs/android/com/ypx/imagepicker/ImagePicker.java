// Stand-in for the ypx ImagePicker library: asks the device's gallery or camera for one image.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.helper.ImagePickFragment;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.EnumSet;

public class ImagePicker {
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    //the photo comes back uncropped
    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig,
                                        OnImagePickCompleteListener listener) {
        // presenter and cropConfig are never read; only the camera intent and the listener reach
        // the fragment.
        ImagePickFragment.start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                EnumSet.noneOf(MimeType.class), listener);
    }
}
