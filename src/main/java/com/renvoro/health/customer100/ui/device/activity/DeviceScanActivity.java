/*
 * Runs a Bluetooth LE scan screen. Each resume starts a scan, after first asking to turn Bluetooth
 * on if it is off, and each pause or tap on a device stops it. Found devices arrive on the scan
 * callback, are moved to the UI thread and go to DeviceListAdapter, which keeps one row per
 * address. scanLeDevice is the one place that starts and stops scans, arms the stopScan timer and
 * sets the status line, so the timer, mScanning and the text stay in step.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for nearby Bluetooth LE devices and lists them; a tap opens ConnectBuleAct for that band
 * with its name and address and the "equipmentName" this screen was started with.
 */
public class DeviceScanActivity extends BaseActivity {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.device_scan_state)
    TextView scanState;
    @Bind(R.id.device_scan_list)
    ListView listView;

    /**
     * A scan stops by itself after this many milliseconds.
     */
    private static final long SCAN_PERIOD = 10000;
    private static final int REQUEST_ENABLE_BT = 3;

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * True only between a start and the next stop, so a second stop, from the timer or from a
     * pause, does nothing.
     */
    private boolean mScanning;
    private Handler mHandler = new Handler();
    private DeviceListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_device_scan;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Translucent title mode is used only on API 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(getIntent().getStringExtra("equipmentName"));
        // 重新扫描
        mTitleBar.setRightTextMode(true);
        mTitleBar.setRightText(getString(R.string.device_scan_again));
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rescan clears the list first, so devices no longer seen drop off.
                mAdapter.clear();
                scanLeDevice(true);
            }
        });

        mAdapter = new DeviceListAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BluetoothDevice device = mAdapter.getItem(position);
                // The scan is stopped before ConnectBuleAct starts, rather than left running until
                // onPause.
                scanLeDevice(false);
                Bundle b = new Bundle();
                b.putString("name", device.getName());
                b.putString("address", device.getAddress());
                b.putString("equipmentName", getIntent().getStringExtra("equipmentName"));
                startActivity(ConnectBuleAct.class, b);
            }
        });

        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        // Without an adapter the screen closes; onResume and scanLeDevice check for null because
        // the lifecycle can still reach them.
        if (mBluetoothAdapter == null) {
            ToastUitl.show(getString(R.string.device_bluetooth_unavailable), 2000);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBluetoothAdapter == null) {
            return;
        }
        // When the user agrees, onActivityResult runs and then onResume runs again, which finds
        // Bluetooth on and scans. A refusal closes the screen in onActivityResult.
        if (!mBluetoothAdapter.isEnabled()) {
            // the scan starts when this screen resumes with Bluetooth on
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            return;
        }
        scanLeDevice(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT && resultCode != RESULT_OK) {
            ToastUitl.show(getString(R.string.bt_not_enabled_leaving), 2000);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanLeDevice(false);
    }

    private final Runnable stopScan = new Runnable() {
        @Override
        public void run() {
            scanLeDevice(false);
        }
    };

    @SuppressWarnings("deprecation")
    private void scanLeDevice(boolean enable) {
        if (mBluetoothAdapter == null) {
            return;
        }
        // Any pending stop is dropped first, so starting again restarts the 10000 ms timer, and a
        // stop leaves no timer behind. E.g. a rescan 8 s into a scan still runs a full 10 s more.
        mHandler.removeCallbacks(stopScan);
        if (enable) {
            mHandler.postDelayed(stopScan, SCAN_PERIOD);
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            scanState.setText(R.string.device_scanning);
        } else if (mScanning) {
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            // The status line tells whether anything was found: the none message for an empty
            // list, otherwise a prompt to choose.
            scanState.setText(mAdapter.getCount() == 0 ? R.string.device_scan_none : R.string.device_scan_choose);
        }
    }

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // The callback may come off the UI thread, and the adapter's list and its notify must
            // only be touched there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.addDevice(device);
                }
            });
        }
    };

    /**
     * One row per device found, named devices only, each once.
     */
    static class DeviceListAdapter extends BaseAdapter {
        private final List<BluetoothDevice> mDevices = new ArrayList<>();
        private final LayoutInflater mInflater;

        DeviceListAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        void addDevice(BluetoothDevice device) {
            // Devices that report no name are never listed.
            if (device.getName() == null) {
                return;
            }
            // Duplicates are found by address with a linear search. A scan reports the same device
            // repeatedly, and each repeat is dropped here.
            for (BluetoothDevice d : mDevices) {
                if (d.getAddress().equals(device.getAddress())) {
                    return;
                }
            }
            mDevices.add(device);
            notifyDataSetChanged();
        }

        void clear() {
            mDevices.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mDevices.size();
        }

        @Override
        public BluetoothDevice getItem(int position) {
            return mDevices.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; rows have no stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and only its two texts are reset.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.device_scan_item, parent, false);
            }
            BluetoothDevice device = mDevices.get(position);
            ((TextView) convertView.findViewById(R.id.device_scan_item_name)).setText(device.getName());
            ((TextView) convertView.findViewById(R.id.device_scan_item_address)).setText(device.getAddress());
            return convertView;
        }
    }
}
