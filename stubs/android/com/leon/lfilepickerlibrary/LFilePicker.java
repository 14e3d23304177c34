// Stand-in for the LFilePicker library (com.leon.lfilepickerlibrary): opens a list of the files at a path to pick one.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {
    private Activity activity;
    private int requestCode;
    private String title;
    private String startPath;
    private String[] fileFilter;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The style is ignored and the list shows plain names. The library draws file and folder icons
     * in the chosen style.
     */
    public LFilePicker withIconStyle(int iconStyle) {
        return this;
    }

    //the list always picks one file
    public LFilePicker withMutilyMode(boolean mutilyMode) {
        return this;
    }

    /**
     * Ignored, since only one file is ever picked.
     */
    public LFilePicker withMaxNum(int maxNum) {
        return this;
    }

    public LFilePicker withNotFoundBooks(String notFoundBooks) {
        return this;
    }

    public LFilePicker withStartPath(String startPath) {
        this.startPath = startPath;
        return this;
    }

    //true picks files, which is all the list does
    public LFilePicker withChooseMode(boolean chooseMode) {
        return this;
    }

    public LFilePicker withFileFilter(String[] fileFilter) {
        this.fileFilter = fileFilter;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_TITLE, title);
        intent.putExtra(LFilePickerActivity.EXTRA_PATH, startPath);
        intent.putExtra(LFilePickerActivity.EXTRA_FILTER, fileFilter);
        activity.startActivityForResult(intent, requestCode);
    }
}
