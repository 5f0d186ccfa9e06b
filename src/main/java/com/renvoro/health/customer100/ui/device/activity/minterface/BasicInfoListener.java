/*
 * Callbacks delivering personal body values and a sleep mode flag, plus argument-free
 * acknowledgements for time mode, time, language and distance.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

public interface BasicInfoListener {

    //获取用户体测信息
    void getPersonalInformationCallback(boolean sex, int age, int height, int weight, int stepLength);

    //设置用户体测信息的回调
    void setPersonInfoCallback();

    //获取睡眠模式
    void getSleepMode(int enable);

    void setTimeModeCallBack();

    void setTimeCallBack();

    void setLanguageCallBack();

    void setDistanceMode();

}
