/*
 * Device activity that only defers to BaseDeviceAct's onCreate.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.os.Bundle;

public class YouHongB005Activity extends BaseDeviceAct {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
