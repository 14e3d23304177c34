/*
 * Validates mobile numbers; matches() needs the whole string to fit, and a null argument throws.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

public class RegexUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles.matches("^1[3-9]\\d{9}$");
    }
}
