/*
 * Reads a text file from the APK's assets into a string.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class utils {

    /**
     * 读取 assets 下的文件内容（如 Common.json）
     */
    public static String getJson(Context context, String fileName) {
        // A missing or unreadable asset ends in the catch and returns an empty string, not null.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4 KB chunks until read() returns -1; decoding only after the loop keeps
            // multi-byte characters that span two chunks intact.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
