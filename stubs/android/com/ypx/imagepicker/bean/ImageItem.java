// Stand-in for the ypx ImagePicker library: a picked image, as a file path.
package com.ypx.imagepicker.bean;

public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
