// Stand-in for the ypx ImagePicker library: crop settings (kept; cropping itself is the device's part and is not rebuilt).
package com.ypx.imagepicker.bean.selectconfig;

public class CropConfig {
    private int cropRatioX = 1;
    private int cropRatioY = 1;
    private int cropRectMargin;
    private boolean saveInDCIM;
    private boolean circle;
    private int cropStyle;
    private int cropGapBackgroundColor;

    public void setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
    }

    public void setCropRectMargin(int margin) {
        cropRectMargin = margin;
    }

    public void saveInDCIM(boolean saveInDCIM) {
        this.saveInDCIM = saveInDCIM;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setCropStyle(int cropStyle) {
        this.cropStyle = cropStyle;
    }

    public void setCropGapBackgroundColor(int color) {
        cropGapBackgroundColor = color;
    }
}
