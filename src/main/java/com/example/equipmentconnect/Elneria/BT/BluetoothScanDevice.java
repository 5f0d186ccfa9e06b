/*
 * Watches classic Bluetooth discovery broadcasts for a device named DEVICE_NAME; it never starts
 * discovery itself. The receiver is registered in the constructor and stays registered until
 * unRegist(). Each discovery start resets found, the first matching device of that run goes to
 * findDevice, and a run that ends with found still false goes to scanOver.
 */
package com.example.equipmentconnect.Elneria.BT;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Listens to classic Bluetooth discovery for the scale ("Dual-SPP"): findDevice when it is seen,
 * scanOver when a discovery ends without it.
 */
public class BluetoothScanDevice {
    /**
     * The name the scale advertises.
     */
    public static final String DEVICE_NAME = "Dual-SPP";

    public interface scanDeviceListener {
        void findDevice(BluetoothDevice mdevice);

        void scanOver();
    }

    private final Context mContext;
    private scanDeviceListener listener;
    /**
     * Lets unRegist skip a second unregisterReceiver, which would throw IllegalArgumentException.
     */
    private boolean registered;
    /**
     * Covers one discovery run at a time; reset whenever a discovery starts.
     */
    private boolean found;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                // A new run may report the device again, even if an earlier run already found it.
                found = false;
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only the first match of a run is reported; later broadcasts for the same or
                // another matching device are ignored until the next start.
                if (device != null && DEVICE_NAME.equals(device.getName()) && !found) {
                    // Set even without a listener, so that run reports no scanOver either.
                    found = true;
                    if (listener != null) {
                        listener.findDevice(device);
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if (!found && listener != null) {
                    listener.scanOver();
                }
            }
        }
    };

    public BluetoothScanDevice(Context context) {
        mContext = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registration starts at once, so broadcasts from any discovery, whoever started it, reach
        // the receiver.
        mContext.registerReceiver(mReceiver, filter);
        registered = true;
    }

    public void setonFindDeviceListener(scanDeviceListener listener) {
        this.listener = listener;
    }

    /**
     * A second call does nothing. Nothing registers the receiver again, so a new instance is
     * needed to listen again.
     */
    public void unRegist() {
        if (registered) {
            registered = false;
            mContext.unregisterReceiver(mReceiver);
        }
    }
}
