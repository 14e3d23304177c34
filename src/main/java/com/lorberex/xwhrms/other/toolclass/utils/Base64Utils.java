/*
 * Converts strings to and from Base64 text, using UTF-8 bytes and the NO_WRAP flag so the encoded
 * text has no line breaks.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Android中BASE64编码和解码
 */
public class Base64Utils {

    /**
     * base64编码
     */
    public static String getBase64(String txt) {
        // A null input skips the work and returns the empty string; an encoding failure is printed
        // and also leaves the result empty.
        String value = "";
        if (txt != null) {
            try {
                value = new String(Base64.encode(txt.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * base64解码
     */
    public static String getFromBase64(String txt) {
        String value = "";
        if (txt != null) {
            try {
                value = new String(Base64.decode(txt, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

}
