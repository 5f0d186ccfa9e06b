/*
 * Runs as a bound Android service that finds one Bluetooth LE device by advertised name, connects
 * to it over GATT, turns on notifications for characteristics chosen by device name and discovered
 * service, and reports each step as a broadcast inside this app's package. The flow is: setName
 * stores the name and starts a scan; onLeScan matches the name, stops the scan and posts connect;
 * onConnectionStateChange starts service discovery; onServicesDiscovered picks characteristics for
 * setCharacterValue; and onDescriptorWrite chains the second subscription. Incoming notifications
 * leave as hex text. mConnectionState, mBluetoothGatt and pendingNotify are shared between these
 * callbacks and the public methods. initialize() must succeed before setName or scanLeDevice,
 * because both use mBluetoothAdapter without checking it.
 */
package com.renvoro.health.customer100.service.FeiSi;

import static com.renvoro.health.customer100.service.FeiSi.Constant.*;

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
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

@SuppressLint("NewApi")
public class BluetoothLeService extends Service {
	
	/**
	 * Holds one of the STATE_ codes from Constant. The public methods and the callbacks both write
	 * it, and StopLeScanRunnable reads it to decide whether a timeout counts as a failed search.
	 */
	public int mConnectionState = STATE_DISCONNECTED;
	
	/**
	 * Scan timeout in milliseconds: 90000 ms is 90 s, after which StopLeScanRunnable stops the
	 * scan.
	 */
	private static final int TIME_OUT = 90000;
	
	/**
	 * Assigned in onServicesDiscovered from whichever branch matched the device.
	 */
	private BluetoothGattService bleGattService;
	
	/**
	 * Holds the second characteristic while the first one's descriptor write is in flight.
	 * setCharacterValue sets it just before writing, and onDescriptorWrite takes it and clears it.
	 */
	private BluetoothGattCharacteristic pendingNotify;
	
	int level = 1;
	int usersex = 0;
	int age = 20;
	float high = 1.7f;

	/**
	 * 连接GATT服务
	 */
	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		
		/**
		 * 蓝牙连接状态改变 开启服务
		 */
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			
			Log.i("dcb", "=======status:" + status + ",newState===" + newState);
			// Any status other than GATT_SUCCESS goes to the else branch, which treats it as a
			// disconnect whatever newState says.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				// 蓝牙连接成功
				if (newState == BluetoothProfile.STATE_CONNECTED) {
					Log.i("dcb", "------connectedSuccess-----");
					// 连接成功之后，调用发现服务，才能发现成功服务
					boolean discover = mBluetoothGatt.discoverServices();
					Log.i("dcb", "-------discover service--" + discover + "-------");
					sendBroadCast(ACTION_GATT_CONNECTED, ACTION_GATT_CONNECTED, "连接成功");
					mConnectionState = STATE_CONNECTED;
				}
				else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
					Log.i("dcb", "-----disconnected-----");
					sendBroadCast(ACTION_GATT_DISCONNECTED, ACTION_GATT_DISCONNECTED, "连接失败");
					mConnectionState = STATE_DISCONNECTED;
					// The GATT client is released here. mBluetoothGatt is cleared only when it is
					// this same object, so a late callback from an old connection cannot drop a
					// newer client that connect() has created.
					gatt.disconnect();
					gatt.close();
					if (mBluetoothGatt == gatt) {
						mBluetoothGatt = null;
					}
				}
				else if (newState == BluetoothProfile.STATE_CONNECTING) {
					Log.i("dcb", "-------connecting-----");
					sendBroadCast(ACTION_GATT_CONNECTING, ACTION_GATT_CONNECTING, "连接中...");
					mConnectionState = STATE_CONNECTING;
				}
				else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
					Log.i("dcb", "-------disconnecting-----");
					sendBroadCast(ACTION_GATT_DISCONNECTING, ACTION_GATT_DISCONNECTING, "断开中...");
					mConnectionState = STATE_DISCONNECTING;
				}
			} // 蓝牙发生错误 例如不能开启服务 status 不等于0
			else {
				Log.i("dcb", "-----connectedFail-----");
				sendBroadCast(ACTION_GATT_DISCONNECTED, ACTION_GATT_DISCONNECTED, "连接失败");
				mConnectionState = STATE_DISCONNECTED;
				gatt.disconnect();
				gatt.close();
				if (mBluetoothGatt == gatt) {
					mBluetoothGatt = null;
				}
			}
		}
		
		/**
		 * GATT 服务的解析结果 发现新的服务 设置具体symbol
		 */
		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			Log.i("dcb", "------onServicesDiscovered----");
			BluetoothGattCharacteristic characteristicRead;
			// 此类用于管理特征Notification/Indication
			BluetoothGattCharacteristic characteristicNotify;
			// Set to 1 if SERVICE_UUID_01 is present, 2 if SERVICE_UUID_02 is present, and left at
			// 0 if neither is. The loop stops at the first match in discovery order.
			int model = 0;
			List<BluetoothGattService> gattServices = gatt.getServices();
			for (int i = 0; i < gattServices.size(); i++) {
				String serviceUUID = gattServices.get(i).getUuid().toString();
				Log.i("dcb", "----serviceUUID----" + serviceUUID);
				if (serviceUUID.equals(SERVICE_UUID_01)) {
					model = 1;
					Log.i("dcb", "------model 1------");
					break;
				}
				if (serviceUUID.equals(SERVICE_UUID_02)) {
					model = 2;
					Log.i("dcb", "------model 2------");
					break;
				}
			}
			// The ear device name takes this branch even when model is 0 or 2. If the service is
			// missing, the method returns without subscribing, so no connected broadcast follows.
			if ((model == 1) || getDeviceName().equals(DEVICE_NAME_EAR)) {
				Log.i("dcb", "-----ear-/-model 01---");
				bleGattService = gatt.getService(UUID.fromString(SERVICE_UUID_01));
				if (bleGattService == null) {
					return;
				}
				characteristicNotify = bleGattService.getCharacteristic(UUID.fromString(CH_UUID_NOTIFY_EAR));
				setCharacterValue(characteristicNotify, null, status);
			}
			else if (model == 2) {
				// Names are tested in this order: the exact FAT3 name, then FAT1, FAT2 or any name
				// containing "FatScale", then everything else. SERVICE_UUID_I359 is the same
				// string as SERVICE_UUID_02.
				if (getDeviceName().equals(DEVICE_NAME_FAT3)) {
					// FAT脂肪称
					Log.i("dcb", "-----Holtek_BodyFatScal------");
					bleGattService = gatt.getService(UUID.fromString(SERVICE_UUID_I359));
					characteristicWrite = bleGattService
						.getCharacteristic(UUID.fromString(CH_UUID_Notify_I359));
					characteristicRead = bleGattService
						.getCharacteristic(UUID.fromString(UUID_REDFAT));
					characteristicNotify = bleGattService
						.getCharacteristic(UUID.fromString(WRITE_NOTIFY_I359));
					setCharacterValue(characteristicRead, characteristicNotify, status);
				}
				else if (getDeviceName().equals(DEVICE_NAME_FAT1)
					|| getDeviceName().equals(DEVICE_NAME_FAT2)
					|| getDeviceName().contains(DEVICE_NAME_FAT)) {
					// Unlike the other two model-2 branches, this one leaves characteristicWrite
					// unchanged, so sendLight keeps whatever an earlier connection set.
					Log.i("dcb", "-----fatScale------");
					bleGattService = gatt.getService(UUID.fromString(SERVICE_UUID_02));
					characteristicRead = bleGattService
						.getCharacteristic(UUID.fromString(UUID_REDFAT));
					characteristicNotify = bleGattService
						.getCharacteristic(UUID.fromString(UUID_CH_SERVICE_NOTIFY));
					setCharacterValue(characteristicRead, characteristicNotify, status);
				}
				else {
					// The same characteristic serves both for writing and for notifications, so
					// only one subscription is made.
					Log.i("dcb", "-------genenral model------");
					bleGattService = gatt.getService(UUID.fromString(SERVICE_UUID_02));
					characteristicWrite = bleGattService
						.getCharacteristic(UUID.fromString(UUID_CH_SERVICE_NOTIFY));
					characteristicNotify = bleGattService
						.getCharacteristic(UUID.fromString(UUID_CH_SERVICE_NOTIFY));
					setCharacterValue(characteristicNotify, null, status);
				}
			}
		}
		
		/**
		 * 写数据成功后的回调
		 */
		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, int status) {
			// Sent only when the write succeeded.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				// WRITE_SUCCEED is used both as the action and as the extra key.
				sendBroadCast(WRITE_SUCCEED, WRITE_SUCCEED, "数据写入成功");
			}
		}
		
		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
			int status) {
			// pendingNotify is taken and cleared before the call. The chained call passes null as
			// its second argument, so the chain ends after one more step. Passing on this write's
			// status means a failed first write skips the second subscription.
			BluetoothGattCharacteristic next = pendingNotify;
			pendingNotify = null;
			if (next != null) {
				setCharacterValue(next, null, status);
			}
		}
		
		/**
		 * 外设返回数据的回调
		 */
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
			Log.i("dcb", "--------onCharacteristicChanged---------");
			String codeString;
			if (characteristic.getValue() != null) {
				codeString = Utils.bytesToHexString(characteristic.getValue());
				// Non-null hex text is broadcast under ACTION_DATA_EXTRA_DATA, which serves as
				// both the action and the extra key.
				if (codeString != null && !codeString.equals("null")) {
					Log.i("dcb", "codeString===" + codeString);
					sendBroadCast(ACTION_DATA_EXTRA_DATA, ACTION_DATA_EXTRA_DATA,
						codeString);
				}
				
			}
		}
	};
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Created once per service instance, so the same object that scanLeDevice posts can later
		// be removed by onLeScan.
		runnable = new StopLeScanRunnable();
	}
	
	/**
	 * 开始时的设置和写入
	 * 
	 * @param characteristicWrite
	 * @param characteristicNotify
	 * @param status
	 */
	@SuppressWarnings("deprecation")
	private void setCharacterValue(BluetoothGattCharacteristic characteristicWrite,
		BluetoothGattCharacteristic characteristicNotify, int status) {
		// 允许通知
		int charaProp = characteristicWrite.getProperties();
		// -1 marks "no second characteristic". Because -1 has every bit set, the mask test alone
		// would pass, so the later check against -1 is what skips it.
		int charaProp_2 = -1;
		if (characteristicNotify != null) {
			charaProp_2 = characteristicNotify.getProperties();
		}
		if (status == BluetoothGatt.GATT_SUCCESS) {
			// The second characteristic is handled only inside this block, so if the first one
			// lacks NOTIFY, neither is subscribed and no connected broadcast is sent.
			if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
				Log.i("dcb", "--------have a notifition----charaProp-" + charaProp);
				mBluetoothGatt.setCharacteristicNotification(characteristicWrite, true);
				BluetoothGattDescriptor descriptor = characteristicWrite
					.getDescriptor(UUID.fromString(CHARACTERISTIC_UUID_RETURN));
				if (descriptor != null) {
					descriptor
						.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
					// The second characteristic is enabled from onDescriptorWrite once this write
					// completes.
					pendingNotify = characteristicNotify;
					boolean written = mBluetoothGatt.writeDescriptor(descriptor);
					Log.i("dcb", characteristicWrite.getUuid() + "notify: " + written);
					// 发广播写入数据
					if (characteristicNotify == null) {
						// With a single characteristic, the connected broadcast is sent here. With
						// two, it waits for the second one.
						sendBroadCast(ACTION_GATT_CONNECTED, ACTION_GATT_CONNECTED,
							"连接成功");
					}
					else if (written) {
						// With two characteristics, the accepted write ends this call here. Worked
						// example for the fat scale (fff1, fff6): fff1's descriptor is written and
						// the method returns. onDescriptorWrite then calls setCharacterValue(fff6,
						// null). That call writes fff6's descriptor and sends the connected
						// broadcast, and the next onDescriptorWrite finds pendingNotify null and
						// stops.
						return;
					}
					// Reached when there is no second characteristic or the first write was
					// rejected. Clearing pendingNotify keeps onDescriptorWrite from chaining, and
					// the second characteristic is then enabled directly below.
					pendingNotify = null;
				}
				// Also reached when the first characteristic has no descriptor with this UUID.
				if ((charaProp_2 != -1)
					&& (charaProp_2 & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
					Log.i("dcb", "--------have a notifition-------");
					mBluetoothGatt.setCharacteristicNotification(characteristicNotify, true);
					descriptor = characteristicNotify.getDescriptor(UUID.fromString(CHARACTERISTIC_UUID_RETURN));
					if (descriptor != null) {
						descriptor
							.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
						Log.i(
							"dcb",
							characteristicNotify.getUuid()
								+ "notify: "
								+ mBluetoothGatt.writeDescriptor(descriptor));
						Log.i("dcb", "----------weigh success---------------");
						sendBroadCast(ACTION_GATT_CONNECTED, ACTION_GATT_CONNECTED,
							"连接成功");
					}
				}
			}
		}
	}
	
	/**
	 * 设置广播类型
	 */
	@SuppressLint("NewApi")
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		
		@Override
		public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
			Log.i("dcb", "----onLeScan----" + device.getName());
			sendBroadCast(ACTION_SEARCHING, ACTION_SEARCHING, "搜索设备中...");
			// Every advertisement received, from any device, re-sends ACTION_SEARCHING and sets
			// STATE_SEARCHING.
			mConnectionState = STATE_SEARCHING;
			// Requires deviceName to be set by setName, because equals is called on it.
			if (getDeviceName().equals(device.getName())) {
				Log.i("dcb", "----Scanned----" + device.getName());
				// 广播找到的设备，停止搜索
				sendBroadCast(SEARCH_DEVICE, SEARCH_DEVICE,
					"searched device: " + device.getName() + "," + device.getAddress());
				// Stopping the scan and removing the timeout keeps StopLeScanRunnable from later
				// reporting a failed search.
				scanLeDevice(false);
				mHandler.removeCallbacks(runnable);
				// 停止扫描后延时再连接
				try {
					// The sleep blocks the scan callback's thread for 300 ms. connect then runs
					// 100 ms later on mHandler's thread.
					Thread.sleep(300);
				}
				catch (InterruptedException e1) {
					e1.printStackTrace();
				}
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
	 * Handler() binds to the looper of the thread that constructs the service, so the timeout and
	 * the delayed connect run there.
	 */
	private Handler mHandler = new Handler();
	
	/**
	 * 在开启扫描后的一段时间后停止扫描
	 */
	private class StopLeScanRunnable implements Runnable {
		
		@Override
		public void run() {
			// 超时停止搜索
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
			Log.i("dcb", "------timeout--stopScan---------");
			// A failure is reported only if the state is still STATE_SEARCHING. If no
			// advertisement arrived at all, the state keeps its earlier value, for example
			// STATE_DISCONNECTED, and no ACTION_SEARCHFAIL is sent.
			if (mConnectionState == STATE_SEARCHING) {
				sendBroadCast(ACTION_SEARCHFAIL, ACTION_SEARCHFAIL, "搜索失败,附近暂无该设备");
				mConnectionState = STATE_SEARCHFAIL;
				Log.i("dcb", "--------searchedFail---------");
			}
			
		}
		
	}
	
	/**
	 * 设置device name
	 * 
	 * @param name
	 */
	public void setName(String name) {
		// Setting a name starts a scan straight away, so the adapter must already be initialized.
		deviceName = name;
		Log.i("dcb", "----deviceName----" + deviceName);
		scanLeDevice(true);
	}
	
	/**
	 * deviceName 不能为空
	 * 
	 * @return devicename
	 */
	private String getDeviceName() {
		return deviceName;
	}
	
	/**
	 * 封装数据
	 * 
	 * @param action
	 * @param extra
	 * @param value
	 */
	private void sendBroadCast(String action, String extra, String value) {
		// setPackage limits delivery to this app. The action string also serves as the extra key,
		// and the extra carries either a status message or the data.
		Intent intent = new Intent(action);
		intent.setPackage(getPackageName());
		intent.putExtra(extra, value);
		sendBroadcast(intent);
	}
	
	/**
	 * 典型的Binder对象
	 */
	public class LocalBinder extends Binder {
		
		/**
		 * Clients that bind get the service object itself and call its public methods directly.
		 */
		public BluetoothLeService getService() {
			return BluetoothLeService.this;
		}
	}
	
	private final IBinder mBinder = new LocalBinder();
	
	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		// After using a given device, you should make sure that
		// BluetoothGatt.close() is called
		// such that resources are cleaned up properly. In this particular example,
		// close() is
		// invoked when the UI is disconnected from the Service.
		if (mBluetoothAdapter != null) {
			// removeCallbacksAndMessages(null) drops both the pending timeout and any delayed
			// connect, so neither runs after unbind. close() then releases the GATT client.
			scanLeDevice(false);
		}
		mHandler.removeCallbacksAndMessages(null);
		close();
		return super.onUnbind(intent);
	}
	
	/**
	 * 
	 * @param enable
	 *            扫描是否启动
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public void scanLeDevice(boolean enable) {
		Log.i("dcb", "---scanLeDevice-name--" + deviceName);
		// The timeout is posted before the scan starts. Disabling a scan does not remove it:
		// onLeScan removes it itself, and onUnbind clears all callbacks.
		if (enable) {
			// 延时结束搜索，延时改变搜索状态
			mHandler.postDelayed(runnable, TIME_OUT);
			// 系统搜索
			mBluetoothAdapter.startLeScan(mLeScanCallback);
		}
		else {
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}
	}
	
	private BluetoothManager mBluetoothManager;
	
	private BluetoothAdapter mBluetoothAdapter;
	
	private String deviceName;
	
	private StopLeScanRunnable runnable;
	
	/**
	 * 初始化 返回是否成功
	 * 
	 * @return 是否成功
	 */
	public boolean initialize() {
		// For API level 18 and above, get a reference to BluetoothAdapter through
		// BluetoothManager.
		if (mBluetoothManager == null) {
			// The manager is looked up once and cached, but the adapter is fetched again on every
			// call.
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
	 * 强制开启手机蓝牙
	 */
	public void setEnable() {
		// enable() only asks for Bluetooth to be turned on and returns before the radio is on.
		checkInitialState();
		if (!mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.enable();
		}
	}
	
	/**
	 * Requires mBluetoothAdapter, set by initialize() or setEnable().
	 */
	public boolean isEnable() {
		return mBluetoothAdapter.isEnabled();
	}
	
	/**
	 * Fills in only the fields that are still null. Failures are logged, not reported to the
	 * caller.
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
				return;
			}
		}
	}
	
	private BluetoothGatt mBluetoothGatt;
	
	/**
	 * Gatt客户端 连接设备与GATT服务器进行通信 首先使用服务发现方法
	 * <code> connect(BluetoothDevice, boolean, BluetoothGattCallback)</code>
	 * 连接到一个设备返回的{@link BluetoothGatt}实例。应用程序可以通过这些回调接收通知
	 * 
	 * @param address
	 * @return
	 */
	public boolean connect(final String address) {
		// A null adapter or a null address returns false before any broadcast or state change.
		if (mBluetoothAdapter == null || address == null) {
			Log.i("dcb", "BluetoothAdapter not initialized or unspecified address.");
			return false;
		}
		
		final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
		if (device == null) {
			Log.i("dcb", "Device not found.  Unable to connect.");
			return false;
		}
		// We want to directly connect to the device, so we are setting the
		// autoConnect
		// parameter to false.
		Log.i("dcb", "-----start connecting device-----");
		sendBroadCast(ACTION_GATT_CONNECTING, ACTION_GATT_CONNECTING, "连接中...");
		mConnectionState = STATE_CONNECTING;
		// The previous client is closed first, so only one exists at a time. This matters because
		// the callback clears mBluetoothGatt only when it matches the object that is
		// disconnecting.
		close();
		mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
		
		Log.i("dcb", "Trying to create a new connection.");
		// true means the attempt started. Success or failure arrives later in
		// onConnectionStateChange.
		return true;
	}
	
	/**
	 * 断开连接
	 */
	public void disconnect() {
		// Only requests a disconnect. The close and the clearing of mBluetoothGatt happen when
		// onConnectionStateChange reports STATE_DISCONNECTED.
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Log.i("dcb", "BluetoothAdapter not initialized");
			return;
		}
		Log.i("dcb", "-------disconnecting-----");
		sendBroadCast(ACTION_GATT_DISCONNECTING, ACTION_GATT_DISCONNECTING, "断开中...");
		mConnectionState = STATE_DISCONNECTING;
		mBluetoothGatt.disconnect();
	}
	
	public void close() {
		// Once the field is null, further calls do nothing.
		if (mBluetoothGatt != null) {
			mBluetoothGatt.close();
			mBluetoothGatt = null;
		}
	}
	
	/**
	 * Looks up a public no-argument method named refresh on the GATT object by reflection and
	 * returns its boolean result. It returns false when there is no connection or when any
	 * exception is thrown.
	 */
	private boolean refreshDeviceCache() {
		boolean result = false;
		if (mBluetoothGatt != null) {
			BluetoothGatt localBluetoothGatt = mBluetoothGatt;
			try {
				Method refresh = localBluetoothGatt.getClass().getMethod("refresh",
					new Class[0]);
				if (refresh != null) {
					result = ((Boolean) refresh.invoke(localBluetoothGatt, new Object[0]))
						.booleanValue();
				}
			}
			catch (Exception localException) {
				result = false;
				Log.i("dcb", "----An exception occurred while refreshing device----");
			}
		}
		return result;
	}
	
	/**
	 * The caller sets the characteristic's value beforehand. A successful completion is broadcast
	 * later by onCharacteristicWrite as WRITE_SUCCEED.
	 */
	public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {// 写入数据
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Log.i("dcb", "BluetoothAdapter not initialized");
			return;
		}
		mBluetoothGatt.writeCharacteristic(characteristic);
	}
	
	/**
	 * 调用BluetoothGattCallback.onCharacteristicRead()回调方法获取读取的数据
	 * 
	 * @param characteristic
	 */
	public void readCharacteristic(BluetoothGattCharacteristic characteristic) {// 读数据
		// mGattCallback has no onCharacteristicRead, so this service does not broadcast the value
		// that is read.
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Log.i("dcb", "BluetoothAdapter not initialized");
			return;
		}
		mBluetoothGatt.readCharacteristic(characteristic);
	}
	
	/**
	 * 启动/关闭传感器变换
	 * 
	 * @param characteristic
	 * @param enabled
	 */
	public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic,
		boolean enabled) {
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Log.i("dcb", "BluetoothAdapter not initialized");
			return;
		}
		mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
		
		// CLIENT_CHARACTERISTIC_CONFIG is the same string as CHARACTERISTIC_UUID_RETURN. This
		// write leaves pendingNotify untouched.
		BluetoothGattDescriptor descriptor = characteristic
			.getDescriptor(UUID.fromString(CLIENT_CHARACTERISTIC_CONFIG));
		if (descriptor != null) {
			Log.i("dcb", "-----------write descriptor---------");
			descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
			mBluetoothGatt.writeDescriptor(descriptor);
		}
	}
	
	/**
	 * 传递PC个人信息等给bluetoothleservice
	 * 
	 * @param level2
	 * @param sex2
	 * @param age2
	 * @param high2
	 */
	public void setInfo(int level2, int sex2, int age2, float high2) {
		// Replaces the values held in level, usersex, age and high.
		this.level = level2;
		this.usersex = sex2;
		this.age = age2;
		this.high = high2;
		
	}
	
	public void sendLight(byte[] buffer) {
		// Sends nothing if no discovery branch assigned characteristicWrite or if there is no GATT
		// client. The write's acceptance is logged along with the data as hex.
		if (characteristicWrite != null) {
			if (mBluetoothGatt == null) {
				return;
			}
			Log.i("dcb", "-----write data-------");
			characteristicWrite.setValue(buffer);
			boolean send = mBluetoothGatt.writeCharacteristic(characteristicWrite);
			Log.i("dcb", "####" + send + "   " + Utils.bytesToHexString(buffer));
		}
	}
	
	/**
	 * Assigned only by the FAT3 and general branches of onServicesDiscovered, and it keeps its
	 * value across later connections.
	 */
	private BluetoothGattCharacteristic characteristicWrite;
	
	/**
	 * 获得Rssi
	 * 
	 * @return
	 */
	public boolean getRssiVal() {
		// Returns whether the RSSI read request was accepted. The value itself would arrive
		// through onReadRemoteRssi.
		if (mBluetoothGatt == null) {
			return false;
		}
		return mBluetoothGatt.readRemoteRssi();
	}
	
	public List<BluetoothGattService> getSupportedGattServices() {
		// Returns null when there is no GATT client; otherwise returns the services found by the
		// last discovery.
		if (mBluetoothGatt == null)
			return null;
		return mBluetoothGatt.getServices();
	}
}
