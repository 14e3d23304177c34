/*
 * Writes a bitmap as a PNG file in the app cache and returns the file's path.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

import android.graphics.Bitmap;

import com.lorberex.xwhrms.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapTools {

    /**
     * 把图片存为 PNG（应用缓存目录），返回文件的绝对路径；写入失败返回 null
     */
    public static String saveImage(Bitmap bitmap) {
        // The millisecond timestamp gives each call a new name, so earlier files stay; two calls
        // in the same millisecond write the same file.
        File file = new File(BaseApplication.mContext.getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
