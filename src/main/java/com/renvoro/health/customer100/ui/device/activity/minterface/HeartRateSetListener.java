/*
 * Paired get and set callbacks for heart-rate range (an int array), maximum and static heart rate;
 * the set callbacks carry no data.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

public interface HeartRateSetListener {

    void getHeartRateRange(int[] bytes);

    void setHeartRateRangeCallback();

    void getMaxHeartRate(int maxHeart);

    void setMaxHeartRateCallback();

    void getStaticHeartRate(int jingtaiHeart);

    void setStaticHeartRateCallback();

}
