/*
 * A client binds, gets this instance through LocalBinder, and calls initBluetoothDevice. The GATT
 * callback then moves through connect, service discovery and enabling notifications, broadcasting
 * each step. writeValue works only after discovery has stored writeCharacteristic; the band's
 * replies come back as ACTION_DATA_AVAILABLE. mBluetoothGatt and writeCharacteristic are changed
 * both from GATT callback threads and from callers, so the public methods copy them into locals
 * before use. When the clients unbind, onUnbind closes the connection.
 */
package com.renvoro.health.customer100.ui.device.activity.youhong;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.util.UUID;

/**
 * GATT link to the band for ActivityTrackerManager. It connects to the band by address, enables
 * notifications on the band's notify characteristic, writes the 16-byte command frames to its
 * write characteristic, and reports every step as a local broadcast (com.jstyle.ble.service.*),
 * the data ones with the frame's bytes in EXTRA_DATA.
 */
public class BleService extends Service {
    private static final String TAG = "BleService";

    public static final String ACTION_GATT_CONNECTED = "com.jstyle.ble.service.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.jstyle.ble.service.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.jstyle.ble.service.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.jstyle.ble.service.ACTION_DATA_AVAILABLE";
    public static final String ACTION_GATT_ENABLENOTIY = "com.jstyle.ble.service.ACTION_GATT_ENABLENOTIY";
    public static final String EXTRA_DATA = "com.jstyle.ble.service.EXTRA_DATA";

    /**
     * The band's service, its write (command) characteristic and its notify (reply)
     * characteristic, with the standard client configuration descriptor.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The binder hands out this same instance, so clients call its methods directly within the
     * app's process.
     */
    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattCharacteristic writeCharacteristic;

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Android calls onUnbind once every client has unbound, so the band's connection does not
        // outlive its last user.
        close();
        return super.onUnbind(intent);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.i(TAG, "status:" + status + " newState:" + newState);
            // The CONNECTED broadcast goes out before discovery, so clients get it before any
            // characteristic is ready.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                broadcastUpdate(ACTION_GATT_CONNECTED);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                writeCharacteristic = null;
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
                gatt.close();
                if (mBluetoothGatt == gatt) {
                    mBluetoothGatt = null;
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            // SERVICES_DISCOVERED is sent even when the band's service turns out to be missing, so
            // clients can't rely on it to mean writes will work.
            broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            if (service == null) {
                Log.i(TAG, "band service not found");
                return;
            }
            // This can be null when the band lacks the characteristic; writeValue then keeps doing
            // nothing.
            writeCharacteristic = service.getCharacteristic(WRITE_CHARACTERISTIC_UUID);
            BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY_CHARACTERISTIC_UUID);
            if (notify == null) {
                return;
            }
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            } else {
                // Without a descriptor, ENABLENOTIY is sent at once so clients do not wait for a
                // descriptor write that never happens.
                broadcastUpdate(ACTION_GATT_ENABLENOTIY);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only a successful write of the client configuration descriptor counts as
            // notifications being on.
            if (status == BluetoothGatt.GATT_SUCCESS && CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) {
                broadcastUpdate(ACTION_GATT_ENABLENOTIY);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Every notification from the band is forwarded, and reads are forwarded the same way
            // below; clients tell frames apart by their bytes.
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic.getValue());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic.getValue());
            }
        }
    };

    private void broadcastUpdate(String action) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
    }

    /**
     * The bytes go in EXTRA_DATA; the single-argument form sends the action with no extra.
     */
    private void broadcastUpdate(String action, byte[] value) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DATA, value);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Connects to the band at address; any earlier connection is closed first. The outcome comes
     * back as ACTION_GATT_CONNECTED and, once notifications are on, ACTION_GATT_ENABLENOTIY.
     */
    public boolean initBluetoothDevice(String address, Context context) {
        // The adapter is looked up on the first call and reused afterwards.
        if (mBluetoothAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                mBluetoothAdapter = bluetoothManager.getAdapter();
            }
        }
        if (mBluetoothAdapter == null || address == null) {
            Log.i(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // Closing first means only one GATT is held at a time. True means the connection attempt
        // started, not that the band is connected.
        close();
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        mBluetoothGatt = device.connectGatt(context, false, mGattCallback);
        return mBluetoothGatt != null;
    }

    /**
     * Writes one command frame to the band; does nothing until the band's service is found.
     */
    public void writeValue(byte[] value) {
        // Locals keep the checks and the write on the same objects, even if a callback clears the
        // fields in between.
        BluetoothGatt gatt = mBluetoothGatt;
        BluetoothGattCharacteristic characteristic = writeCharacteristic;
        if (gatt == null || characteristic == null || value == null) {
            return;
        }
        characteristic.setValue(value);
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * Only asks the band to disconnect. The state callback then closes the GATT and broadcasts
     * ACTION_GATT_DISCONNECTED.
     */
    public void disconnect() {
        BluetoothGatt gatt = mBluetoothGatt;
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * Closes right away without waiting for the band. No disconnect broadcast is sent from here.
     */
    public void close() {
        BluetoothGatt gatt = mBluetoothGatt;
        if (gatt != null) {
            gatt.close();
            mBluetoothGatt = null;
        }
        writeCharacteristic = null;
    }
}
