/*
 * Holds one measured item as three Strings, so the value is kept exactly as received and any
 * arithmetic needs parsing first. Serializable works only while every field type is serializable,
 * so adding a non-serializable field breaks passing the bean along.
 */
package com.renvoro.health.customer100.ui.device.bean;

import java.io.Serializable;

/**
 * 描述：设备测量结果的一行（名称、单位、数值），可放进Intent传递
 */
public class DeviceResultBean implements Serializable {
    private String attr;
    private String unit;
    private String value;

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
