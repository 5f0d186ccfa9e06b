/*
 * Delivers daily totals keyed by a Calendar, one day's detailed raw bytes, and a no-data
 * acknowledgement after deleting a day.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

import java.util.Calendar;

public interface HistoryDataListener {

    //获取历史数据的总和
    void getTotalActivityData(Calendar calendar, int totalStep, float totalDistance, float totalCalory, String totalSleep);

    //获取详细数据的时候的回调
    void getOneDayHistoryData(byte[] bytes);

    //删除历史数据的时候的回调
    void deleteOneDayDataCallback();


}
