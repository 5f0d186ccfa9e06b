/*
 * getAncsState reports an int flag; enableAncsCallback acknowledges without data.
 */
package com.renvoro.health.customer100.ui.device.activity.minterface;

public interface EnableAncsListener {

    void getAncsState(int enable);

    void enableAncsCallback();

}
