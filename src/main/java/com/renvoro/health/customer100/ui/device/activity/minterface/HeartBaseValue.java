/*
 * Reports a base heart value as a float, and acknowledges setting it.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

public interface HeartBaseValue {

    void getBaseHeartValue(float value);

    void setBaseHeartValueSuccsseful();

}
