/*
 * Formats decimal strings and does arithmetic on them through BigDecimal and DecimalFormat.
 * Non-numeric input makes the BigDecimal constructor throw NumberFormatException, except in
 * unitFormat, which returns "" instead.
 */
package com.dalmelor.exchanges.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtil {
    /**
     * "#,##0.00"
     * "#,##0.#####"
     * "#,##0.##%"
     */
    public static String keepPrecision(String mes, String str){
        if (TextUtils.isEmpty(mes)){
            return "";
        }
        DecimalFormat df=new DecimalFormat(str);   //设置保留位数
        // Example: "1234.5" with "#,##0.00" gives "1,234.50"; an empty input returns "" before any
        // parsing.
        return  df.format(new BigDecimal(mes));
    }

    /**
     * "#0.##"
     */
    public static String stringNoE10(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        // Prints plain digits with up to two decimals, so 1.0E10 gives "10000000000".
        return decimalFormat.format(value);
    }

    public static String stringFormat(String mes) {
        if (TextUtils.isEmpty(mes)){
            return "";
        }
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");
        return  decimalFormat.format(new BigDecimal(mes));
    }

    /**
     *保留小数位数 pattern 为 "#0.00########"
     */
    public static String divideStr(String dividend, String divisor, String pattern) {
        // Only the case where both are empty returns "0"; a single empty argument still reaches
        // the BigDecimal constructor. A zero divisor throws ArithmeticException.
        if (TextUtils.isEmpty(dividend) && TextUtils.isEmpty(divisor)){
            return "0";
        }
        DecimalFormat df = new DecimalFormat(pattern);
        BigDecimal a1 = new BigDecimal(dividend);
        BigDecimal a2 = new BigDecimal(divisor);
        // The scale comes from Tools.getDecimalsLength(pattern), and ties round toward zero.
        a2 = a1.divide(a2, Tools.getDecimalsLength(pattern), BigDecimal.ROUND_HALF_DOWN);
        return String.valueOf(df.format(a2));
    }

    /**
     *
     * @param str1 源字符串
     * @param str2 操作字符串
     * @param length 保留位数
     */
    public static String multiplyStr(String str1, String str2, int length) {
        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)){
            return "0";
        }
        BigDecimal bg1 = new BigDecimal(str1);
        BigDecimal bg2 = new BigDecimal(str2);
        // Rounds half up to length places: "1.005" times "3" is 3.015, which gives "3.02" for
        // length 2.
        bg1 = bg1.multiply(bg2).setScale(length,BigDecimal.ROUND_HALF_UP);
        return String.valueOf(bg1);
    }

    public static String unitFormat(String num) {
        final BigDecimal BILLION = new BigDecimal("100000000");
        final BigDecimal LAKH = new BigDecimal("10000");
        DecimalFormat df = new DecimalFormat("#0.00");
        try{
            BigDecimal big = new BigDecimal(num);
            // compareTo != -1 means the absolute value is at least the threshold; "123456789"
            // gives "1.23亿" and "-25000" gives "-2.50万".
            if (big.abs().compareTo(BILLION) != -1) {
                return df.format(big.divide(BILLION)) + "亿";
            } else if (big.abs().compareTo(LAKH) != -1) {
                return df.format(big.divide(LAKH)) + "万";
            } else {
                return df.format(big);
            }
        }catch (Exception e ){
            return "";
        }

    }

}
