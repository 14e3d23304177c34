// Stand-in for the ypx ImagePicker library: the presenter that shows picked images.
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter extends java.io.Serializable {
    void displayImage(android.view.View view, com.ypx.imagepicker.bean.ImageItem item, int size, boolean fromDetail);
}
