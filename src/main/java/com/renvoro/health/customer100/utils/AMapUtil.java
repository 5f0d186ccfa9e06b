/*
 * Turns a distance in meters and a duration in seconds into short display strings with Chinese
 * unit suffixes. Each method picks its coarsest unit by threshold and returns early. Larger values
 * lose their finer parts: seconds are dropped once a minute is reached, and meters are rounded
 * down to a step.
 */
package com.renvoro.health.customer100.utils;

import java.text.DecimalFormat;

/**
 * 获取距离时分的单位
 */
public class AMapUtil {
    public static String getFriendlyLength(int lenMeter) {
        String dis;
        // Above 10 km the kilometers are truncated, so 12345 gives 12 km. Exactly 10000 falls
        // through to the next branch and gives 10.0 km.
        if (lenMeter > 10000) // 10 km
        {
            int dis0 = lenMeter / 1000;
            dis = dis0 + "公里";
            return dis;
        }

        if (lenMeter > 1000) {
            float dis0 = (float) lenMeter / 1000;
            // One decimal place is shown, so 2345 gives 2.3 km.
            DecimalFormat fnum = new DecimalFormat("##0.0");
            String dstr = fnum.format(dis0);
            dis = dstr + "公里";
            return dis;
        }

        if (lenMeter > 100) {
            // Meters are rounded down to a multiple of 50, so 237 gives 200 and 1000 gives 1000.
            int dis0 = lenMeter / 50 * 50;
            dis = dis0 + "米";
            return dis;
        }

        int dis0 = lenMeter / 10 * 10;
        // Anything under 10 meters, including 0, is shown as 10 meters.
        if (dis0 == 0) {
            dis0 = 10;
        }

        dis = dis0 + "米";
        return dis;
    }

    public static String getFriendlyTime(int second) {
        String friendlyTime = null;
        // With 3725 seconds the result is 1 hour 2 minutes, and the seconds are dropped. Exactly
        // 3600 goes to the minutes branch and gives 60 minutes.
        if (second > 3600) {
            int hour = second / 3600;
            int miniate = (second % 3600) / 60;
            friendlyTime = hour + "小时" + miniate + "分钟";
            return friendlyTime;
        }
        if (second >= 60) {
            int miniate = second / 60;
            friendlyTime = miniate + "分钟";
            return friendlyTime;
        }
        friendlyTime = second + "秒";
        return friendlyTime;

    }
}
