/*
 * initView checks for a Bluetooth adapter, asks the user to enable it if needed, then starts a
 * 30-second scan. The scan callback keeps only devices with the meter's name prefix, stops the
 * scan and opens a GATT connection. The GATT callback discovers services and writes the descriptor
 * that turns on indications. Each indication goes to showMeasurement on the main thread, which
 * rebuilds the rows of mData. The footer button uploads rows 0 and 1 through the presenter. Every
 * read or write of mBluetoothGatt, mScanning and the views goes through mHandler's main-thread
 * queue.
 */
package com.renvoro.health.customer100.ui.device.activity.omorn;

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
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.bean.SendHealthDataOne;
import com.renvoro.health.customer100.ui.device.adapter.DeviceResultAdapter;
import com.renvoro.health.customer100.ui.device.bean.DeviceResultBean;
import com.renvoro.health.customer100.ui.device.contract.SendHealthDataContract;
import com.renvoro.health.customer100.ui.device.presenter.SendHealthDataPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Omron blood-pressure meter over Bluetooth LE: scans for the meter ("BLESmart_..."), connects,
 * turns on indications of the standard Blood Pressure Measurement characteristic, shows systolic,
 * diastolic and pulse of each reading, and saves them to the health file (workType 1).
 */
public class OmornActivity extends BaseActivity<SendHealthDataPresenter> implements SendHealthDataContract.View {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.device_result_time)
    TextView deviceResultTime;
    @Bind(R.id.device_result_state)
    TextView deviceResultState;
    @Bind(R.id.device_result_recycler)
    RecyclerView recyclerView;

    /**
     * The name prefix Omron's Bluetooth meters advertise.
     */
    public static final String DEVICE_NAME_PREFIX = "BLESmart_";
    public static final UUID BLOOD_PRESSURE_SERVICE = UUID.fromString("00001810-0000-1000-8000-00805f9b34fb");
    public static final UUID BLOOD_PRESSURE_MEASUREMENT = UUID.fromString("00002a35-0000-1000-8000-00805f9b34fb");
    /**
     * The client configuration descriptor of the measurement characteristic; writing to it makes
     * the meter start sending indications.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * In milliseconds: stopScan ends the scan 30 seconds after it starts, unless a matching device
     * has stopped it earlier.
     */
    private static final long SCAN_PERIOD = 30000;
    /**
     * The request code sent with the enable-Bluetooth prompt and checked in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 3;

    /**
     * mData is the adapter's list. showMeasurement clears and refills it on each reading, and the
     * save button reads its first two rows.
     */
    DeviceResultAdapter mAdapter;
    List<DeviceResultBean> mData;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Non-null from the start of a connection attempt until the disconnect callback clears it.
     * While it is set, further scan hits are ignored.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * True only between startLeScan and stopLeScan. Scan results that arrive after the scan has
     * stopped are dropped.
     */
    private boolean mScanning;
    /**
     * BLE scan and GATT callbacks do not run on the main thread, so UI updates and changes to the
     * fields above are posted through this handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.act_device_omron;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view so that the upload result comes back through
        // sendHealthDataFinish.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initListview();
        // The service can be missing; in that case the adapter stays null and the screen only
        // shows the unavailable message.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (mBluetoothAdapter == null) {
            deviceResultState.setText(R.string.device_bluetooth_unavailable);
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            // the scan starts from onActivityResult once Bluetooth is on
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            return;
        }
        scanLeDevice(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the enable-Bluetooth request is handled. Any result other than OK counts as a
        // refusal, and the screen closes.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            scanLeDevice(true);
        } else if (requestCode == REQUEST_ENABLE_BT) {
            ToastUitl.show(getString(R.string.bt_not_enabled_leaving), 2000);
            finish();
        }
    }

    /**
     * Builds the result list with a footer that holds the save button. The footer is added once,
     * so it stays below whatever rows a reading produces.
     */
    private void initListview() {
        mData = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DeviceResultAdapter(R.layout.rec_device_return, mData);
        recyclerView.setAdapter(mAdapter);
        View add = getLayoutInflater().inflate(R.layout.foolter_device_save_person_file, (ViewGroup) recyclerView.getParent(), false);
        TextView btn = add.findViewById(R.id.device_item_goods_add_newdevice);
        btn.setText(getString(R.string.save_to_person_health_file));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存到健康档案：rows 0 and 1 are systolic and diastolic
                if (mData.size() < 2) {
                    ToastUitl.show(getString(R.string.device_no_result), 2000);
                    return;
                }
                // The saved values are the strings already shown in the rows, so a kPa reading is
                // uploaded in whole mmHg. The phone number and token are read from ShareConfig at
                // the moment of the tap.
                SendHealthDataOne one = new SendHealthDataOne();
                one.setMobile(ShareConfig.getPhone(mContext));
                one.setToken(ShareConfig.getToken(mContext));
                SendHealthDataOne.DataBean oneData = new SendHealthDataOne.DataBean();
                oneData.setHighPressure(mData.get(0).getValue());
                oneData.setLowPressure(mData.get(1).getValue());
                oneData.setRecordType("0");
                oneData.setWorkType("1");
                one.setData(oneData);
                mPresenter.sendHealthDataWorkTypeOne(one);
            }
        });
        mAdapter.addFooterView(add);
    }

    /**
     * Runs SCAN_PERIOD after a scan starts. If no connection has begun by then, the state shows
     * that nothing was found.
     */
    private final Runnable stopScan = new Runnable() {
        @Override
        public void run() {
            scanLeDevice(false);
            if (mBluetoothGatt == null) {
                deviceResultState.setText(R.string.device_scan_none);
            }
        }
    };

    /**
     * Any pending stopScan is removed first. Starting a scan therefore restarts the 30-second
     * timer, and stopping one cancels it. stopLeScan is called only when a scan is actually
     * running.
     */
    @SuppressWarnings("deprecation")
    private void scanLeDevice(boolean enable) {
        mHandler.removeCallbacks(stopScan);
        if (enable) {
            mHandler.postDelayed(stopScan, SCAN_PERIOD);
            mScanning = true;
            deviceResultState.setText(R.string.device_scanning);
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else if (mScanning) {
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    /**
     * Every advertisement from a device with a null name or another name is ignored. Matching hits
     * are posted to the main thread, where only the first one connects; later hits find
     * mBluetoothGatt set or mScanning false.
     */
    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device.getName() == null || !device.getName().startsWith(DEVICE_NAME_PREFIX)) {
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mBluetoothGatt != null || !mScanning) {
                        return;
                    }
                    scanLeDevice(false);
                    deviceResultState.setText(R.string.device_connecting);
                    // autoConnect is false, so the phone tries a direct connection to the meter
                    // once and does not wait in the background for it.
                    mBluetoothGatt = device.connectGatt(OmornActivity.this, false, mGattCallback);
                }
            });
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // After a successful connection, services are discovered next; indications are set up
            // only in onServicesDiscovered.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                showState(R.string.device_connected);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                showState(R.string.device_disconnected);
                gatt.close();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mBluetoothGatt = null;
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // If discovery failed, or the service or characteristic is missing, the method returns
            // without a message, and the state keeps showing "connected".
            BluetoothGattService service = gatt.getService(BLOOD_PRESSURE_SERVICE);
            if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
                return;
            }
            BluetoothGattCharacteristic measurement = service.getCharacteristic(BLOOD_PRESSURE_MEASUREMENT);
            if (measurement == null) {
                return;
            }
            // setCharacteristicNotification only routes updates to this callback. The meter starts
            // sending them only after the descriptor write below.
            gatt.setCharacteristicNotification(measurement, true);
            BluetoothGattDescriptor descriptor = measurement.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
            // The measure prompt is shown even when the descriptor is missing and no write was
            // made.
            showState(R.string.device_measure_now);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (BLOOD_PRESSURE_MEASUREMENT.equals(characteristic.getUuid())) {
                // The bytes are taken on the callback thread and parsed on the main thread, where
                // mData and the adapter are changed.
                final byte[] value = characteristic.getValue();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showMeasurement(value);
                    }
                });
            }
        }
    };

    /**
     * Posts the text change to the main thread, because GATT callbacks call this method from other
     * threads.
     */
    private void showState(final int resId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (deviceResultState != null) {
                    deviceResultState.setText(resId);
                }
            }
        });
    }

    /**
     * A Blood Pressure Measurement value: flags (bit 0 kPa instead of mmHg, bit 1 time stamp
     * present, bit 2 pulse present), systolic, diastolic and mean pressure as SFLOATs, then the
     * optional 7-byte time stamp and the optional pulse SFLOAT.
     */
    void showMeasurement(byte[] value) {
        // Seven bytes is the smallest valid value: one flags byte and three 2-byte SFLOATs.
        // Shorter values leave the screen unchanged.
        if (value == null || value.length < 7) {
            return;
        }
        int flags = value[0] & 0xFF;
        // a kPa reading is shown and saved in whole mmHg (1 kPa = 7.50062 mmHg)
        boolean kPa = (flags & 0x01) != 0;
        // For example, a 16.0 kPa systolic reading becomes round(16.0 × 7.50062) = round(120.01) =
        // 120 mmHg. The mean pressure at bytes 5–6 is never read.
        float systolic = kPa ? Math.round(sfloat(value, 1) * 7.50062f) : sfloat(value, 1);
        float diastolic = kPa ? Math.round(sfloat(value, 3) * 7.50062f) : sfloat(value, 3);
        // Seven is the first byte after the flags and the three pressures. With a time stamp
        // present the pulse moves to offset 14; without one it sits at offset 7.
        int offset = 7;
        if ((flags & 0x02) != 0) {
            offset += 7;
        }
        mData.clear();
        mData.add(row("血压高压", "mmHg", systolic));
        mData.add(row("血压低压", "mmHg", diastolic));
        // The pulse row is added only when the flag is set and both of its bytes are present. For
        // example, flags 0x06 needs at least 16 bytes and reads bytes 14–15.
        if ((flags & 0x04) != 0 && value.length >= offset + 2) {
            mData.add(row("脉搏", "b/min", sfloat(value, offset)));
        }
        // The shown time is the phone's clock at the moment of parsing; the meter's own time stamp
        // is skipped.
        deviceResultTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Whole values are shown without decimals: 120.0 becomes "120", while 72.5 stays "72.5".
     */
    private static DeviceResultBean row(String attr, String unit, float value) {
        DeviceResultBean bean = new DeviceResultBean();
        bean.setAttr(attr);
        bean.setUnit(unit);
        bean.setValue(value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
        return bean;
    }

    /**
     * IEEE 11073 16-bit float, little endian: a 12-bit signed mantissa and a 4-bit signed
     * exponent of ten, e.g. 0x0078 is 120.
     */
    static float sfloat(byte[] value, int offset) {
        // The two bytes are joined low byte first; for example, bytes 0xA0 0xF0 give raw 0xF0A0.
        int raw = (value[offset] & 0xFF) | ((value[offset + 1] & 0xFF) << 8);
        int mantissa = raw & 0x0FFF;
        int exponent = raw >> 12;
        // Sign extension: mantissa 0x800–0xFFF maps to −2048…−1, and exponent 8–15 maps to −8…−1.
        // For raw 0xF0A0 that gives mantissa 160 and exponent −1, so the value is 16.0.
        if (mantissa >= 0x0800) {
            mantissa -= 0x1000;
        }
        if (exponent >= 0x08) {
            exponent -= 0x10;
        }
        return (float) (mantissa * Math.pow(10, exponent));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getFaildMsg(String msg) {

    }

    /**
     * Called by the presenter after the upload started from the save button succeeds.
     */
    @Override
    public void sendHealthDataFinish() {
        ToastUitl.showLong("上传成功");
    }

    @Override
    protected void onDestroy() {
        // Cancels a running scan. The adapter check matters because initView returns before
        // setting it when Bluetooth is unavailable.
        if (mBluetoothAdapter != null) {
            scanLeDevice(false);
        }
        // Drops the pending stopScan and any posted view updates, so none of them run after the
        // screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        super.onDestroy();
    }
}
