/*
 * Splits a total number of seconds into clock-face seconds, minutes and hours. For example, 3725
 * gives 5, 2 and 1.
 */
package com.renvoro.health.customer100.utils;

public class SimpleTimeUtils {

    public static int getSecondPosition(int sec_total) {
        //返回秒的位置
        int secondsLeft = sec_total % 60;
        return secondsLeft;
    }

    public static int getMinutePosition(int sec_total) {
        //返回分钟的位置

        long totalMinutes = sec_total / 60;
        int minutes = (int) (totalMinutes % 60);
        return minutes;
    }

    public static int getHourPosition(int sec_total) {
        //返回小时的位置

        long totalHours = sec_total / 60 / 60;
        // Hours wrap at 24, so 90000 seconds gives 1.
        int hours = (int) (totalHours % 24);

        return hours;
    }

}
