package com.teldario.ble.service;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * GATT attributes of the scale that ParseData answers.
 */
public class SampleGattAttributes {
    /**
     * The scale's characteristic that replies are written to; null until a connection has found it.
     */
    public static BluetoothGattCharacteristic SEND_CHARACT;
}
