/*
 * Byte-array callbacks for battery, name, version and address, plus argument-free acknowledgements
 * for name, factory mode and MCU mode.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

public interface DeviceInfoListener {

    //获取电池信息的回调
    void getBattery(byte[] battery);

    //获取名字的回调
    void getName(byte[] bytes);

    //获取版本号
    void getVerSion(byte[] bytes);

    //获取mac地址
    void getAddress(byte[] bytes);

    //当前设置设置名字的时候的回调
    void setNameCallBack();

    void setFactoryModeCallBack();

    void setMcuModeCallBack();

}
