/*
 * Callback pair: getActivityAlarm receives raw bytes, setActivityAlarmCallBack carries none.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

public interface ActivityAlarmListener {

    void getActivityAlarm(byte[] data);

    void setActivityAlarmCallBack();

}
