package com.lorberex.xwhrms.other.toolclass.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class ArithUtil {
    //默认除法运算精度
    private static final int DEF_DIV_SCALE = 10;

    //这个类不能实例化
    private ArithUtil() {
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal text, so 0.1 enters as exactly 0.1 and
        // add(0.1, 0.2) returns 0.3, not 0.30000000000000004. NaN or infinite input throws
        // NumberFormatException here.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，精确到
     * 小数点以后10位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double div(double v1, double v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A zero divisor throws ArithmeticException. Halves round away from zero, so 1 / 8 at
        // scale 2 gives 0.13.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one with HALF_UP rounds the decimal text of v, so round(2.345, 2) gives
        // 2.35.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 将 String 类型 转换为 Float.
     *
     * @param txt String类型
     * @return Float类型
     */
    public static float convertToFloat(String txt) {
        // Null or empty text yields 0. Any other non-numeric text throws NumberFormatException.
        if (TextUtils.isEmpty(txt)) {
            return 0;
        }
        return Float.parseFloat(txt);
    }

    /**
     * 将 String 类型 转换为 Long.
     *
     * @param txt String类型
     * @return Long类型
     */
    public static long convertToLong(String txt) {
        // Decimal text such as "1.5", or a value outside the long range, throws
        // NumberFormatException.
        if (TextUtils.isEmpty(txt)) {
            return 0;
        }
        return Long.parseLong(txt);
    }

    /**
     * 将 String 类型 转换为 double.
     *
     * @param txt String类型
     * @return double类型
     */
    public static double convertToDouble(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return 0;
        }
        return Double.parseDouble(txt);
    }

    /**
     * 将 String 类型 转换为 int.
     *
     * @param txt String类型
     * @return int类型
     */
    public static int convertToInt(String txt) {
        if (TextUtils.isEmpty(txt)) {
            return 0;
        }
        return Integer.parseInt(txt);
    }

    /**
     * 计算体积重量的公式，长*宽*高/6000
     */
    public static double volumeWeight(String length, String width, String height) {
        // An empty dimension counts as 0, which makes the result 0.0.
        Double k = ArithUtil.convertToDouble(length);
        Double k1 = ArithUtil.convertToDouble(width);
        Double k2 = ArithUtil.convertToDouble(height);

        // Worked example: 10, 10, 10 gives 1000 / 6000 = 0.1666…, kept at ten places and rounded
        // once, to 0.17 at two.
        Double k3 = ArithUtil.div(ArithUtil.mul(ArithUtil.mul(k, k1), k2), 6000, 10);
        Double k4 = ArithUtil.convertToDouble(k3.toString().substring(k3.toString().length() - 1, k3.toString().length()));
        return ArithUtil.round(k3, 2);
    }
}
