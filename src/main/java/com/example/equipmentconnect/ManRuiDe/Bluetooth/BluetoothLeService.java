/*
 * Bound Android service that finds a Bluetooth LE device by its advertised name, connects to it
 * over GATT, turns on notifications for characteristics chosen from the services it exposes and
 * its name, and reports each step as a broadcast intent. A client binds, gets the instance through
 * LocalBinder, calls initialize, optionally setUUID, then setName, which starts the scan. The scan
 * callback stops scanning on a name match and posts connect. The GATT callback then starts service
 * discovery, which picks the characteristics and hands them to setCharacterValue. Later
 * notifications are broadcast as hex strings, and sendLight writes raw bytes to
 * characteristicWrite. mConnectionState, mBluetoothGatt, characteristicWrite and
 * pendingNotifyCharacteristic are shared between the public methods and the callbacks.
 */
package com.example.equipmentconnect.ManRuiDe.Bluetooth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

/**
 * Service that owns at most one GATT client at a time and speaks to its clients only through
 * broadcasts and the methods exposed on the bound instance.
 */
@SuppressLint("NewApi")
public class BluetoothLeService extends Service {
    // 可根据状态连接/中断连接
    public int mConnectionState = STATE_DISCONNECTED;
    /**
     * Service-local codes stored in mConnectionState. onConnectionStateChange maps
     * BluetoothProfile states onto them; the scan callback, the scan timeout, connect and
     * disconnect also set them.
     */
    public static final int STATE_CONNECTING = 0x11;
    public static final int STATE_CONNECTED = 0x22;
    public static final int STATE_DISCONNECTING = 0x33;
    public static final int STATE_DISCONNECTED = 0x00;
    public static final int STATE_SEARCHING = 0x88;
    public static final int STATE_SEARCHFAIL = 0x99;

    /** Stops scanning after 90 seconds. */
    private static final int TIME_OUT = 1000 * 90;


    /**
     * Stays null until initialize or checkInitialState succeeds. scanLeDevice, setEnable and
     * isEnable dereference it without a check, so one of those must run first.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Current GATT handle. connect replaces it and close closes it and sets it to null, so null
     * means no connection attempt is held.
     */
    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattService bleGattService;
    /**
     * Target of sendLight. It is assigned only in the named-scale and general branches of
     * onServicesDiscovered, so after other branches it keeps whatever an earlier connection left.
     */
    private BluetoothGattCharacteristic characteristicWrite;
    /**
     * Second notify characteristic waiting for the first descriptor write to finish.
     * setCharacterValue sets it and onDescriptorWrite takes and clears it; volatile so the value
     * stored before writeDescriptor is seen when the callback reads it.
     */
    private volatile BluetoothGattCharacteristic pendingNotifyCharacteristic;

    /**
     * Scan timeout task. It is built in onCreate, so it exists before any scan can be scheduled.
     */
    private StopLeScanRunnable runnable;
    private Handler mHandler = new Handler();

    private BluetoothManager mBluetoothManager;

    private String deviceName;

    /**
     * UUID strings from setUUID, read only by the "MRD-HC006-06DD6"/"MRD-TH008-6ED" branch of
     * onServicesDiscovered; they must be set before such a device is discovered.
     */
    private String serviceUUid;
    private String characetristicwriteUUid;
    private String characetristicUUid;

    /**
     * Profile values stored by setInfo; the defaults apply until it is called.
     */
    int level = 1;
    int usersex = 0;
    int age = 20;
    float high = 1.7f;

    @Override
    public void onCreate() {
        super.onCreate();

        runnable = new StopLeScanRunnable();
    }


    /**
     * Enables notifications by setting the local flag and writing ENABLE_NOTIFICATION_VALUE to the
     * 0x2902 descriptor. Nothing happens unless status is GATT_SUCCESS and the first
     * characteristic can notify, and in that case the second is skipped too. Example: for a scale
     * with fff1 and fff6, fff6 is parked in pendingNotifyCharacteristic and the method returns
     * once fff1's write is accepted. onDescriptorWrite then calls this again as (fff6, null),
     * which writes fff6's descriptor and broadcasts the connected event.
     */
    private void setCharacterValue(final BluetoothGattCharacteristic characteristic, final BluetoothGattCharacteristic characteristic_second, int status) {
        int charaProp = characteristic.getProperties();
        // -1 is only tested when characteristic_second is non-null, so it never reaches the notify
        // checks by itself.
        int charaProp_second = -1;
        if (characteristic_second != null) {
            charaProp_second = characteristic_second.getProperties();
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
              Log.i("dcb", "--------have a notifition----charaProp-" + charaProp);
                // The local flag only makes Android deliver notifications; the descriptor write
                // below is what asks the remote device to send them.
                mBluetoothGatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic
                        .getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // The second characteristic waits for this write to complete, because only one
                    // GATT operation may be outstanding at a time.
                    boolean deferSecond = characteristic_second != null
                            && (charaProp_second & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0;
                    if (deferSecond) {
                        pendingNotifyCharacteristic = characteristic_second;
                    }
                    // False means the stack did not queue the write, for example while another
                    // GATT operation is still outstanding.
                    boolean bRTN = mBluetoothGatt.writeDescriptor(descriptor);
                    Log.i("dcb", characteristic.getUuid() + "notify: " + bRTN);
                    if (deferSecond) {
                        if (bRTN) {
                            return;
                        }
                        // The first write was refused, so nothing will call onDescriptorWrite. The
                        // pending slot is cleared and the second characteristic is handled right
                        // away below.
                        pendingNotifyCharacteristic = null;
                    }
                    // With a single characteristic, the connected event is sent here. With two, it
                    // comes from the second block or from the deferred call.
                    if (characteristic_second == null) {
                        sendBroadCast(BluetoothLeService.ACTION_GATT_CONNECTED, BluetoothLeService.ACTION_GATT_CONNECTED,
                                "连接成功");
                    }
                }

                // With a notifying second characteristic, this runs only when the first had no
                // 0x2902 descriptor or its write was refused.
                if (characteristic_second != null && (charaProp_second & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                      Log.i("dcb", "--------have a notifition-------");
                    mBluetoothGatt.setCharacteristicNotification(characteristic_second, true);
                    descriptor = characteristic_second.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        boolean bRTN = mBluetoothGatt.writeDescriptor(descriptor);
                        Log.i("dcb", characteristic_second.getUuid() + "notify: " + bRTN);
                          Log.i("dcb", "----------weigh success---------------");
                        // Broadcast whether or not this second descriptor write was accepted.
                        sendBroadCast(BluetoothLeService.ACTION_GATT_CONNECTED, BluetoothLeService.ACTION_GATT_CONNECTED,
                                "连接成功");
                    }
                }
            }
        }
    }

    /**
     * Starts scanning at once, so initialize must already have succeeded. The name is later
     * compared exactly with each device's advertised name.
     */
    public void setName(String name) {
        deviceName = name;
        Log.i("dcb", "----deviceName----" + deviceName);
        scanLeDevice(true);
    }

    private String getDeviceName() {
        return deviceName;
    }

    public void setUUID(String servieUUID, String characterWriterUUID, String characterNoticeUUID) {
        this.serviceUUid = servieUUID;
        this.characetristicwriteUUid = characterWriterUUID;
        this.characetristicUUid = characterNoticeUUID;
    }

    /**
     * Runs TIME_OUT (90 000 ms) after the latest enabled scan. It reports a search failure only
     * while mConnectionState is still SEARCHING, which needs at least one scan result and no state
     * change since. If nothing was seen at all, the scan just stops without a fail broadcast.
     */
    private class StopLeScanRunnable implements Runnable {
        @Override
        public void run() {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
              Log.i("dcb", "------timeout--stopScan---------");
            if (mConnectionState == STATE_SEARCHING) {
                sendBroadCast(BluetoothLeService.ACTION_SEARCHFAIL, BluetoothLeService.ACTION_SEARCHFAIL,
                        "搜索失败,附近暂无该设备");
                mConnectionState = STATE_SEARCHFAIL;
                  Log.i("dcb", "--------searchedFail---------");
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // When the client unbinds, the GATT handle is released so no connection outlives the
        // binding.
        close();
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * For in-process clients only; getService hands over this service object directly.
     */
    public class LocalBinder extends Binder {
    	public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }



    /**
     * Every caller here passes the same string as action and extra key, so a receiver reads the
     * extra using the action name. Example: a notification arrives as action EXTRA_DATA with the
     * hex text under key EXTRA_DATA.
     */
    private void sendBroadCast(String action, String name, String message) {
        Intent intent = new Intent(action);
        intent.putExtra(name, message);
        sendBroadcast(intent);
    }

    private final IBinder mBinder = new LocalBinder();// 创建一个Binder对象，对外提供通讯接口

    // 连接一个远程的GATT服务
    public final static String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    /**
     * Sent once per scan result, so receivers can get it many times during one scan.
     */
    public final static String ACTION_SEARCHING = "com.example.bluetooth.le.ACTION_SEARCHING";
    public final static String ACTION_SEARCHFAIL = "com.example.bluetooth.le.ACTION_SEARCHFAIL";
    public final static String ACTION_GATT_CONNECTING = "com.example.bluetooth.le.ACTION_GATT_CONNECTING";
    public final static String ACTION_GATT_DISCONNECTING = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTING";


    /**
     * 广播事件。Broadcast event.
     */
    public final static String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

    // android 4.3以上扫描回调函数
    @SuppressWarnings("deprecation")
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        // Each result, matching or not, broadcasts SEARCHING and sets that state. On a name match
        // the scan stops, the timeout is cancelled, the thread sleeps 300 ms, and connect is
        // posted 100 ms later on mHandler.
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
              Log.i("dcb", "----onLeScan----" + device.getName());
            sendBroadCast(ACTION_SEARCHING, ACTION_SEARCHING, "搜索设备中...");
            mConnectionState = STATE_SEARCHING;
            // A device without an advertised name gives null here, which equals treats as no
            // match.
            if (BluetoothLeService.this.getDeviceName().equals(device.getName())) {
                  Log.i("dcb", "----Scanned----" + device.getName());
                sendBroadCast("search_device", "search_device", "searched device: " + device.getName() + ","+device.getAddress());
                scanLeDevice(false);
                // Without this, the timeout would still run later, though the state check there
                // would no longer be SEARCHING once connecting.
                mHandler.removeCallbacks(runnable);

                try {
                    // Blocks the scan callback thread itself for 300 ms before the connect is
                    // scheduled.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Connect runs on mHandler's looper rather than on the scan callback thread, about
                // 400 ms after the match.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connect(device.getAddress());
                    }
                }, 100);
            }
        }
    };

    /**
     * 当连接上蓝牙设备或者失去连接时所会执行的回调函数。 Implements callback methods for GATT events that
     * the app cares about. For example,connection change and services discovered.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        // 蓝牙设备连接状态发生变化时触发
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
              Log.i("dcb", "=======status:" + status + ",newState===" + newState);
            // Any non-success status is handled as a failure, whatever newState says.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) { // 连接成功
                      Log.i("dcb", "------connectedSuccess-----");
                    // Discovery result arrives in onServicesDiscovered. The connected event
                    // broadcast next is sent before notifications are set up, so receivers may see
                    // ACTION_GATT_CONNECTED twice.
                    boolean discover = mBluetoothGatt.discoverServices();// 搜索连接设备所支持的service
                      Log.i("dcb", "-------discover service--" + discover + "-------");
                    sendBroadCast(BluetoothLeService.ACTION_GATT_CONNECTED, BluetoothLeService.ACTION_GATT_CONNECTED,
                            "连接成功");
                    mConnectionState = STATE_CONNECTED;
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) { // 连接失败
                      Log.i("dcb", "-----disconnected-----");
                    sendBroadCast(BluetoothLeService.ACTION_GATT_DISCONNECTED, BluetoothLeService.ACTION_GATT_DISCONNECTED,
                            "连接失败");
                    mConnectionState = STATE_DISCONNECTED;
                    // Disconnect and close release this callback's own gatt object. mBluetoothGatt
                    // is only set to null by close().
                    gatt.disconnect();
                    gatt.close();
                } else if (newState == BluetoothProfile.STATE_CONNECTING) { // 连接中
                      Log.i("dcb", "-------connecting-----");
                    sendBroadCast(ACTION_GATT_CONNECTING, ACTION_GATT_CONNECTING, "连接中...");
                    mConnectionState = STATE_CONNECTING;
                } else if (newState == BluetoothProfile.STATE_DISCONNECTING) { // 断开连接中
                      Log.i("dcb", "-------disconnecting-----");
                    sendBroadCast(ACTION_GATT_DISCONNECTING, ACTION_GATT_DISCONNECTING, "断开中...");
                    mConnectionState = STATE_DISCONNECTING;
                }
            } else {
                  Log.i("dcb", "-----connectedFail-----");
                sendBroadCast(BluetoothLeService.ACTION_GATT_DISCONNECTED, BluetoothLeService.ACTION_GATT_DISCONNECTED,
                        "连接失败");
                mConnectionState = STATE_DISCONNECTED;
                gatt.disconnect();
                gatt.close();
            }
        }

        // 发现新服务
        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
              Log.i("dcb", "------onServicesDiscovered----");
            // 0 means neither known service was found, 1 the 00001101 service, and 2 the 0000fff0
            // service. The loop stops at the first match in list order.
            byte model = 0;
            List<BluetoothGattService> bleGattServices = gatt.getServices();
            for (int j = 0; j < bleGattServices.size(); j++) {
                   String serviceUUID = bleGattServices.get(j).getUuid().toString();
                   Log.i("dcb", "----serviceUUID----" + serviceUUID);
                if (serviceUUID.equals("00001101-0000-1000-8000-00805f9b34fb")) {// 耳机等声音类
                    model = 1;
                      Log.i("dcb", "------model 1------");
                    break;
                } else if (serviceUUID.equals("0000fff0-0000-1000-8000-00805f9b34fb")) {// 手表、体温枪
                    model = 2;
                      Log.i("dcb", "------model 2------");
                    break;
                }
            }
            // The name "FSRKB-EWQ01" selects this branch even when model is 0. When model is 0 and
            // the name differs, no characteristic is set up and setCharacterValue sends no
            // connected event.
            if (model == 1 || BluetoothLeService.this.getDeviceName().equals("FSRKB-EWQ01")) {// 耳机
                  Log.i("dcb", "-----ear-/-model 01---");
                bleGattService = gatt.getService(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
                // If the device lacks this service, notifications are not enabled and no further
                // event is broadcast.
                if (bleGattService != null) {
                    BluetoothGattCharacteristic characteristic = bleGattService
                            .getCharacteristic(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
                    setCharacterValue(characteristic, null, status);
                }

            } else if (model == 2) {// 连接手表/体温枪/体重计
                // These two names use the service and characteristic UUIDs given to setUUID
                // instead of fixed ones.
                if (BluetoothLeService.this.getDeviceName().equals("MRD-HC006-06DD6")
                        || BluetoothLeService.this.getDeviceName().equals("MRD-TH008-6ED")) {// 体重秤1
                      Log.i("dcb", "-----Holtek_BodyFatScal------");
                    bleGattService = gatt.getService(UUID.fromString(serviceUUid));
                    characteristicWrite = bleGattService.getCharacteristic(UUID.fromString(characetristicwriteUUid));
                    BluetoothGattCharacteristic characteristic = bleGattService
                            .getCharacteristic(UUID.fromString(characetristicUUid));
                    setCharacterValue(characteristic, null, status);
                } else if (BluetoothLeService.this.getDeviceName().equals("000FatScale01")
                        || BluetoothLeService.this.getDeviceName().equals("000FatScale01")
                        || BluetoothLeService.this.getDeviceName().contains("FatScale")) {// 体重秤2
                    // 體重计
                      Log.i("dcb", "-----fatScale------");
                    // Two notifying characteristics go in together, so fff6 is enabled only after
                    // fff1's descriptor write completes (see setCharacterValue).
                    bleGattService = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                    BluetoothGattCharacteristic characteristic = bleGattService
                            .getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
                    BluetoothGattCharacteristic characteristic_second = bleGattService
                            .getCharacteristic(UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb"));
                    setCharacterValue(characteristic, characteristic_second, status);
                } else {// 其他model
                      Log.i("dcb", "-------genenral model------");
                    bleGattService = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
                    // In this branch, writes and notifications share the same fff6 characteristic.
                    characteristicWrite = bleGattService
                            .getCharacteristic(UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb"));
                    BluetoothGattCharacteristic characteristic = bleGattService
                            .getCharacteristic(UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb"));
                    setCharacterValue(characteristic, null, status);
                }

            }

        }

        // Fires for every descriptor write, including those from the public
        // setCharacteristicNotification, and ignores status. The pending slot is cleared before
        // the nested call, so the deferred call, which passes null as its second, cannot queue
        // another. Example: fff1 completes, fff6 is enabled, then fff6's own completion finds the
        // slot empty and stops.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BluetoothGattCharacteristic next = pendingNotifyCharacteristic;
            pendingNotifyCharacteristic = null;
            if (next != null) {
                setCharacterValue(next, null, BluetoothGatt.GATT_SUCCESS);
            }
        }

        // 服务写操作后触发
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // This is broadcast only for writes that complete with GATT_SUCCESS.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Receivers learn of a completed write only through this broadcast, keyed
                // "write_succeed".
                sendBroadCast("write_succeed", "write_succeed", "数据写入成功");
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
              // Each notification becomes one EXTRA_DATA broadcast holding the value as hex text.
              Log.i("dcb", "--------onCharacteristicChanged---------");
            if (characteristic.getValue() != null) {
                String codeString = Utils.bytesToHexString(characteristic.getValue());
                // Both a null result and the literal text "null" are dropped without a broadcast.
                if (codeString != null && !codeString.equals("null")) {
                      Log.i("dcb", "codeString===" + codeString);
                    sendBroadCast(EXTRA_DATA, EXTRA_DATA, codeString);
                }
            }
        }
    };

    /**
     * 蓝牙适配器
     */
    public boolean initialize() {
        // Keeps an existing manager but fetches the adapter again on every call. Returns false
        // when either is missing, and scanning or connecting must not start until it returns true.
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                  Log.i("dcb", "Unable to initialize BluetoothManager.");
                return false;
            }
        }
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
              Log.i("dcb", "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        return true;
    }

    /**
     * Uses the deprecated startLeScan/stopLeScan pair with mLeScanCallback. The disable path does
     * not cancel the timeout; onLeScan removes it itself after a match.
     */
    @SuppressLint("NewApi")
    @TargetApi(18)
    public void scanLeDevice(final boolean enable) {
          Log.i("dcb", "---scanLeDevice-name--" + deviceName);
        if (enable) {
            // The timeout is queued before the scan starts. Any earlier pending timeout is removed
            // first, so only the latest enabled call fires its stop after 90 000 ms.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, TIME_OUT);
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        } else {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }

    public void setEnable() {
        // Fills in manager and adapter lazily, so setEnable can be the first call. enable() only
        // requests power-on, and the adapter turns on later.
        checkInitialState();
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
    }

    public boolean isEnable() {
        // Needs mBluetoothAdapter from initialize or checkInitialState.
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * Like initialize, but an adapter already set is kept, and failure is only logged, not
     * returned.
     */
    private void checkInitialState() {
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                  Log.i("dcb", "Unable to initialize BluetoothManager.");
                return;
            }
        }
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (mBluetoothAdapter == null) {
                  Log.i("dcb", "Unable to obtain a BluetoothAdapter.");
            }
        }
    }

    /**
     * Returns true once a connection attempt is started; the outcome arrives later in
     * onConnectionStateChange. autoConnect false asks for a direct connection to this address.
     */
    public boolean connect(final String address) {
        if (mBluetoothAdapter == null || address == null) {
              Log.i("dcb", "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
              Log.i("dcb", "Device not found.  Unable to connect.");
            return false;
        }

              Log.i("dcb", "-----start connecting device-----");
        sendBroadCast(ACTION_GATT_CONNECTING, ACTION_GATT_CONNECTING, "连接中...");
        mConnectionState = STATE_CONNECTING;
        // Any earlier handle is closed before it is replaced, so the service holds one GATT client
        // at a time.
        close();
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
            Log.i("dcb", "Trying to create a new connection.");
        return true;
    }

    /**
     * 断开蓝牙连接。 Disconnects an existing connection or cancel a pending connection.
     * The disconnection result is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public void disconnect() {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
              Log.i("dcb", "BluetoothAdapter not initialized");
            return;
        }
              Log.i("dcb", "-------disconnecting-----");
        sendBroadCast(ACTION_GATT_DISCONNECTING, ACTION_GATT_DISCONNECTING, "断开中...");
        // Only the intermediate state is set here; DISCONNECTED is set when the callback reports
        // the link is down.
        mConnectionState = STATE_DISCONNECTING;
        mBluetoothGatt.disconnect();
    }

    /**
     * Closes this client.
     */
    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            // Setting null makes disconnect, read, write and sendLight return early until the next
            // connect.
            mBluetoothGatt = null;
        }
    }

    /**
     * Refreshes the device cache through the hidden BluetoothGatt.refresh method.
     * Returns false if there is no connection, the method was not found or some error occurred.
     */
    private boolean refreshDeviceCache() {
        if (mBluetoothGatt != null) {
            try {
                final BluetoothGatt gatt = mBluetoothGatt;
                // getMethod throws NoSuchMethodException instead of returning null when refresh is
                // absent; the catch below then turns that into false.
                final Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    final boolean success = (Boolean) refresh.invoke(gatt);
                    return success;
                }
            } catch (Exception e) {
                  Log.i("dcb", "----An exception occurred while refreshing device----");
            }
        }
        return false;
    }
    /**
     * Request a write on a given {@code BluetoothGattCharacteristic}. The write
     * result is reported asynchronously through the
     * {@code BluetoothGattCallback#onCharacteristicWrite(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)}
     * callback.
     *
     * @param characteristic
     *            The characteristic to write to.
     */
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
              Log.i("dcb", "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * Request a read on a given {@code BluetoothGattCharacteristic}. The read
     * result is reported asynchronously through the
     * {@code BluetoothGattCallback#onCharacteristicRead(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)}
     * callback.
     *
     * @param characteristic
     *            The characteristic to read from.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
              Log.i("dcb", "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * Enables or disables notification on a give characteristic.
     *
     * @param characteristic
     *            Characteristic to act on.
     * @param enabled
     *            If true, enable notification. False otherwise.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
              Log.i("dcb", "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic
                .getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        // This write also ends in onDescriptorWrite, which takes any characteristic still waiting
        // in pendingNotifyCharacteristic.
        if (descriptor != null) {
              Log.i("dcb", "-----------write descriptor---------");
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }

    }

    /**
     * Retrieves a list of supported GATT services on the connected device. This
     * should be invoked only after {@code BluetoothGatt#discoverServices()}
     * completes successfully.
     *
     * @return A {@code List} of supported services.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        // Null before the first connect or after close; otherwise the list from the last
        // discovery.
        if (mBluetoothGatt == null)
            return null;

        return mBluetoothGatt.getServices();
    }

    public void setInfo(int level, int sex, int age, float high) {
        this.level = level;
        this.usersex = sex;
        this.age = age;
        this.high = high;
    }

    /**
     * Does nothing if no write characteristic was chosen or there is no connection. setValue
     * changes the shared characteristic object before the write. Completion is reported by the
     * write_succeed broadcast.
     */
    public void sendLight(byte[] sum) {
        if (characteristicWrite == null || mBluetoothGatt == null) {
            return;
        }
          Log.i("dcb", "-----write data-------");

        characteristicWrite.setValue(sum);

        boolean ss = mBluetoothGatt.writeCharacteristic(characteristicWrite);
          Log.i("dcb", "####" + ss + "   " + Utils.bytesToHexString(sum));
    }

    @SuppressLint("NewApi")
    public boolean getRssiVal() {
        if (mBluetoothGatt == null)
            return false;
        // Returns only whether the RSSI read request was queued; the value itself is delivered
        // asynchronously.
        return mBluetoothGatt.readRemoteRssi();
    }

}
