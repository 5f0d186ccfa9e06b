/*
 * Callbacks fired with a wheel and the item view that became selected or stopped being selected.
 */
package com.renvoro.health.customer100.view.wheel;

import android.view.View;

public interface OnWheelSelectedListener{
    void onSelected(WheelView wheel, View selectedView);
    void onUnselected(WheelView wheel, View unSelectedView);
}
