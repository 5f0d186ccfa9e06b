/*
 * Both callbacks, setMotorVibrate and enableAutoSleep, hand implementers raw byte arrays.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

public interface MotorVibrateListener {

    //来电振动的时候的回调
    void setMotorVibrate(byte[] callBack);

    void enableAutoSleep(byte[] bytes);

}
