/*
 * Static helpers that build a fresh DecimalFormat or SimpleDateFormat on each call, so no
 * formatter instance is shared between threads.
 */
package com.renvoro.health.customer100.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 数字、日期与手机号的格式化和解析
 */
public class FormatUtil {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    public static boolean isMobileNO(String mobile) {
        // Accepts exactly eleven digits with 1 as the first one. Spaces, dashes or a country
        // prefix make it fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * 保留一位小数
     */
    public static String formatOnePoint(double value) {
        // Uses the default locale's symbols and half-even rounding, so 0.25 becomes "0.2".
        return new DecimalFormat("0.0").format(value);
    }

    public static String formatOnePoint(String value) {
        // Throws NumberFormatException for non-numeric text and NullPointerException for null.
        return formatOnePoint(Double.parseDouble(value));
    }

    /**
     * 保留两位小数
     */
    public static String formatMoney(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    public static String formatMoney(String value) {
        return formatMoney(Double.parseDouble(value));
    }

    /**
     * 整数，千位分隔
     */
    public static String formatNumberFormat(double value) {
        // Rounds to a whole number and groups thousands, so 1234567.6 gives "1,234,568".
        return new DecimalFormat("#,##0").format(value);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(date);
    }

    public static Date parseDate(String date) throws ParseException {
        // Needs the full time part; date-only text throws ParseException, and parseDateHalf
        // handles that form.
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(date);
    }

    public static Date parseDateHalf(String date) throws ParseException {
        return new SimpleDateFormat(DATE, Locale.CHINA).parse(date);
    }
}
