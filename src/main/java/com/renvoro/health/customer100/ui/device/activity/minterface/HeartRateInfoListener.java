/*
 * Delivers one day's heart-rate bytes, live rate ints, and a stop acknowledgement.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

public interface HeartRateInfoListener {

    void getOneDayHeartRate(byte[] bytes);

    void realTimeHeatrtRate(int rate);

    void stopRealTimeHeatrtRateCallBack();

}
