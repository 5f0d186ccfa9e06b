/*
 * Single callback, getClock, hands implementers a raw byte array.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

public interface ClockListener {

    void getClock(byte[] clock);

}
