package com.renvoro.health.customer100.ui.device.activity;

import android.os.Bundle;

/**
 * Result screen of the "Jstyle heart+" band, opened by ConnectBuleAct: BaseDeviceAct's steps and distance
 * with saving to the health file, as YouHongB005Activity.
 */
public class YouHongB018Activity extends BaseDeviceAct {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
