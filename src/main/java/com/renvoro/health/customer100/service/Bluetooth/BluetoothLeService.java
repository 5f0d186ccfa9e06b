/*
 * Bound Android service that scans for a BLE device by name, connects to its GATT server, enables
 * notifications on chosen characteristics and relays state changes and incoming data as
 * broadcasts. A client first calls initialize (or setEnable) so the adapter field is set, then
 * setName, which starts a scan with a 90-second timeout; a name match in onLeScan stops the scan
 * and posts connect. The GATT callback discovers services, picks characteristics by service UUID
 * and device name, and writes the notification descriptors one after another, handing the second
 * one over through mPendingFat and onDescriptorWrite. mConnectionState is shared by the scan
 * callback, the timeout runnable, the GATT callback and the public methods, and its changes are
 * broadcast as Intents.
 */
package com.renvoro.health.customer100.service.Bluetooth;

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

/**
 * Service for managing connection and data communication with a GATT server
 * hosted on a given Bluetooth LE device.
 */
@SuppressLint("NewApi")
public class BluetoothLeService extends Service {

	private final static String TAG = "dcb";

	private BluetoothManager mBluetoothManager;
	private BluetoothAdapter mBluetoothAdapter;
	/**
	 * Current GATT connection: replaced by connect, and cleared by close or by the callback when
	 * that same connection drops.
	 */
	private BluetoothGatt mBluetoothGatt;

	/**
	 * Every sendBroadCast call passes the same string as action and extra key, so receivers read
	 * the message text under the action string itself.
	 */
	private static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
	private static final String ACTION_GATT_CONNECTING = "com.example.bluetooth.le.ACTION_GATT_CONNECTING";
	private static final String ACTION_GATT_DISCONNECTING = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTING";
	private static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
	private static final String ACTION_SEARCHFAIL = "com.example.bluetooth.le.ACTION_SEARCHFAIL";
	private static final String ACTION_SEARCHING = "com.example.bluetooth.le.ACTION_SEARCHING";
	
	private static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";
	/**
	 * 90 * 1000 = 90 000 ms, the time after which StopLeScanRunnable ends a scan.
	 */
	private static final int TIME_OUT = 90 * 1000;
	// 连接状态: 0 disconnected, 17 connecting, 34 connected, 51 disconnecting, 136 searching, 153 search failed
	public int mConnectionState = 0;

	/**
	 * The no-argument Handler binds to the thread that creates the service; it runs the scan
	 * timeout and the delayed connect.
	 */
	private Handler mHandler = new Handler();
	/**
	 * A single instance, so removeCallbacks(runnable) cancels every pending post of the timeout at
	 * once.
	 */
	private StopLeScanRunnable runnable;

	/**
	 * Target name compared against scan results; it must be non-null before a scan result arrives,
	 * because onLeScan calls equals on it.
	 */
	private String deviceName;
	/**
	 * UUID strings from setUUID, read only for the two named models in onServicesDiscovered.
	 */
	private String serviceUUid;
	private String characetristicwriteUUid;
	private String characetristicUUid;
	
	

	@Override
	public void onCreate() {
		super.onCreate();
		// Created here so the timeout exists before any client can call scanLeDevice.
		runnable = new StopLeScanRunnable();
	}
	private class StopLeScanRunnable implements Runnable {
		@Override
		public void run() {
			// Stops the scan whether or not anything was seen. State 136 means results arrived but
			// none matched, so failure is reported and the state moves to 153; if no advertisement
			// was seen at all, the state is not 136 and no failure is broadcast.
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
			Log.i(TAG, "------timeout--stopScan---------");
			if (mConnectionState == 136) {
				sendBroadCast(ACTION_SEARCHFAIL,ACTION_SEARCHFAIL,"搜索失败,附近暂无该设备");
				mConnectionState = 153;
				Log.i(TAG, "--------searchedFail---------");
			}
		}
	}

	/**
	 * Receives events for the connection opened in connect; each state branch both broadcasts and
	 * updates mConnectionState.
	 */
	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status,
				int newState) {
			String intentAction = null;
			Log.i(TAG, "=======status:" + status + ",newState===" + newState);
			// Any non-success status is treated as a failed connection, whatever newState says.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				if (newState == BluetoothProfile.STATE_CONNECTED) {
					Log.i(TAG, "------connectedSuccess-----");
					// Attempts to discover services after successful connection.
					boolean discover = mBluetoothGatt.discoverServices();
					Log.i(TAG, "-------discover service--" + discover + "-------");
					intentAction = ACTION_GATT_CONNECTED;
					sendBroadCast(intentAction,intentAction,"连接成功");
					mConnectionState = 34;
				} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
					Log.i(TAG, "-----disconnected-----");
					intentAction = ACTION_GATT_DISCONNECTED;
					sendBroadCast(intentAction,intentAction,"连接失败");
					// STATE_DISCONNECTED is 0, the same code this class uses for disconnected.
					mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
					gatt.disconnect();
					gatt.close();
					// Clears the field only when it still refers to this connection, so a newer
					// connection opened by connect is not dropped.
					if (mBluetoothGatt == gatt) {
						mBluetoothGatt = null;
					}
				} else if (newState == BluetoothProfile.STATE_CONNECTING) {
					Log.i(TAG, "-------connecting-----");
					intentAction = ACTION_GATT_CONNECTING;
					sendBroadCast(intentAction,intentAction,"连接中...");
					mConnectionState = 17;
				} else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
					Log.i(TAG, "-------disconnecting-----");
					intentAction = ACTION_GATT_DISCONNECTING;
					sendBroadCast(intentAction,intentAction,"断开中...");
					mConnectionState = 51;
				}
			} else {
				Log.i(TAG, "-----connectedFail-----");
				intentAction = ACTION_GATT_DISCONNECTED;
				sendBroadCast(intentAction,intentAction,"连接失败");
				mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
				gatt.disconnect();
				gatt.close();
				if (mBluetoothGatt == gatt) {
					mBluetoothGatt = null;
				}
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			Log.i(TAG, "------onServicesDiscovered----");
			String serviceUUID;
			// 0 means neither known service was found, 1 the 00001101 service, 2 the fff0 service;
			// the first match in list order wins.
			byte model = 0;
			List<BluetoothGattService> gattServices = gatt.getServices();
			for (int i = 0; i < gattServices.size(); i++) {
				serviceUUID = gattServices.get(i).getUuid().toString();

				Log.i(TAG, "----serviceUUID----" + serviceUUID);
				if(serviceUUID.equals("00001101-0000-1000-8000-00805f9b34fb")) {
					model = 1;
					Log.i(TAG, "------model 1------");
					break;
				}else if(serviceUUID.equals("0000fff0-0000-1000-8000-00805f9b34fb")){
					model = 2;
					Log.i(TAG, "------model 2------");
					break;
				}
			} 
			// This device name takes the model 1 path even when discovery found no 00001101
			// service, and the null check then returns without enabling anything. With model 0 and
			// any other name, nothing is enabled.
			if(model==1 || getDeviceName().equals("FSRKB-EWQ01")) {
				Log.i(TAG, "-----ear-/-model 01---");
				bleGattService = gatt.getService(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
				if (bleGattService == null) {
					return;
				}
				BluetoothGattCharacteristic gattCharact = 
						bleGattService.getCharacteristic(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
				setCharacterValue(gattCharact, null,status);
			}else if(model==2) {
				// These two names use the UUIDs given to setUUID, so setUUID must be called with
				// well-formed strings before their services are discovered; the write
				// characteristic is kept for sendLight.
				if(getDeviceName().equals("MRD-HC006-06DD6")||getDeviceName().equals("MRD-TH008-6ED")) {
					Log.i(TAG, "-----Holtek_BodyFatScal------");
					bleGattService = gatt.getService(UUID.fromString(serviceUUid));
					characteristicWrite  = bleGattService.getCharacteristic(UUID.fromString(characetristicwriteUUid));
					BluetoothGattCharacteristic gattCharact = 
							bleGattService.getCharacteristic(UUID.fromString(characetristicUUid));
					setCharacterValue(gattCharact, null,status);
				}else if(getDeviceName().equals("000FatScale01")||getDeviceName().equals("000FatScale01")||getDeviceName().contains("FatScale")){
					Log.i(TAG, "-----fatScale------");
					bleGattService = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
					BluetoothGattCharacteristic weigh = bleGattService.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"));
					BluetoothGattCharacteristic fat = bleGattService.getCharacteristic(UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb"));
					setCharacterValue(weigh,fat,status);
				}else {
					// Any other device on the fff0 service uses fff6 both for notifications and as
					// the write target for sendLight.
					Log.i(TAG, "-------genenral model------");
					bleGattService = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
					BluetoothGattCharacteristic weigh = bleGattService.getCharacteristic(UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb"));
					characteristicWrite = bleGattService.getCharacteristic(UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb"));
					setCharacterValue(weigh,null,status);
			}
		}
	}
		// Enables notifications on weigh and then, if fat is given, on fat. BluetoothGatt runs one
		// operation at a time, so fat is parked in mPendingFat and enabled from onDescriptorWrite
		// once the weigh descriptor write completes.
		private void setCharacterValue(BluetoothGattCharacteristic weigh,
				BluetoothGattCharacteristic fat,int status) {
			String intentAction = null;
			int charaProp = weigh.getProperties();
			// -1 marks an absent fat characteristic and is read only when fat is non-null.
			int charaProp_second = -1;
			if(fat != null) {
				charaProp_second = fat.getProperties();
			}	
			// status comes from discovery or from the previous descriptor write; when it failed,
			// nothing is enabled.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				if (((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0)) {
					Log.i(TAG, "--------have a notifition----charaProp-" + charaProp);
					mBluetoothGatt.setCharacteristicNotification(weigh, true);
					BluetoothGattDescriptor descriptor = weigh.getDescriptor(UUID
							.fromString("00002902-0000-1000-8000-00805f9b34fb"));
					if (descriptor != null) {
						descriptor
								.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
						// The fat descriptor is written from onDescriptorWrite once this one completes.
						mPendingFat = fat;
						boolean descriptorWrite = mBluetoothGatt
								.writeDescriptor(descriptor);
						Log.i(TAG, weigh.getUuid() + "notify: " + descriptorWrite);
						// Without fat, the connection is reported complete as soon as the single
						// descriptor write is issued.
						if(fat == null) {
							intentAction = ACTION_GATT_CONNECTED;
							sendBroadCast(intentAction,intentAction,
									"连接成功");
						} else if (descriptorWrite) {
							return;
						}
						mPendingFat = null;
					}
					// Reached with fat only when the weigh descriptor was missing or its write was
					// not accepted; if weigh lacks the notify property, fat is never enabled here.
					if (fat != null && ((charaProp_second & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0)) {
						Log.i(TAG, "--------have a notifition-------");
						mBluetoothGatt.setCharacteristicNotification(fat, true);
						descriptor = fat.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
						if (descriptor != null) {
							descriptor
							.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
						boolean descriptorWrite = mBluetoothGatt
								.writeDescriptor(descriptor);
						Log.i(TAG, fat.getUuid() + "notify: " + descriptorWrite);
						Log.i(TAG, "----------weigh success---------------");
						intentAction = ACTION_GATT_CONNECTED;
						sendBroadCast(intentAction,intentAction,
								"连接成功");
					}
				}
			}
		}
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt,
				BluetoothGattDescriptor descriptor, int status) {
			// Fires for every descriptor write, including the one from
			// setCharacteristicNotification. Taking and clearing mPendingFat first makes the fat
			// setup run only once, and the chain stops because fat is passed as weigh with a null
			// second argument.
			BluetoothGattCharacteristic fat = mPendingFat;
			mPendingFat = null;
			if (fat != null) {
				setCharacterValue(fat, null, status);
			}
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic, int status) {
			// Broadcasts success only when the write completed successfully.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				sendBroadCast("write_succeed","write_succeed","数据写入成功");
			}
		}
		
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt,
				BluetoothGattCharacteristic characteristic) {
			Log.i(TAG, "--------onCharacteristicChanged---------");
			// Notification bytes are forwarded as a hex string under EXTRA_DATA; a null result or
			// the literal text null is dropped.
			if (characteristic.getValue() != null) {
				String codeString = Utils.bytesToHexString(characteristic
						.getValue());
				if (codeString == null || codeString.equals("null")) {
					return;
				}
				Log.i(TAG, "codeString===" + codeString);
				sendBroadCast(EXTRA_DATA,EXTRA_DATA, codeString);
			}
		}
	};

	/**
	 * Setting the name starts a scan at once, so the adapter must already be set by initialize or
	 * setEnable.
	 */
	public void setName(String name) {
		this.deviceName = name;
		Log.i(TAG, "----deviceName----" + deviceName);
		this.scanLeDevice(true);
	}
	private String getDeviceName() {
		return deviceName;
		
	}
	/**
	 * Needed before discovery only for the two models that read these fields; UUID.fromString
	 * throws on null or malformed strings.
	 */
	public void setUUID(String serviceuuid,String characetristicwriteuuid,String characetristicuuid) {
		this.serviceUUid = serviceuuid;
		this.characetristicwriteUUid = characetristicwriteuuid;
		this.characetristicUUid = characetristicuuid;
	}
	/**
	 * Write target for sendLight. It is set only in two branches of onServicesDiscovered;
	 * otherwise sendLight does nothing.
	 */
	private BluetoothGattCharacteristic characteristicWrite;
	/**
	 * Second characteristic waiting for its notification descriptor write, handed from
	 * setCharacterValue to onDescriptorWrite.
	 */
	private BluetoothGattCharacteristic mPendingFat;
	private BluetoothGattService bleGattService;
	/**
	 * 发送广播
	 */
	private void sendBroadCast(String action, String key, String value) {
			 final Intent intent = new Intent(action);
			        intent.putExtra(key, value);
			        sendBroadcast(intent);
		}

	/**
	 * Clients in the same process bind and get this instance directly through getService.
	 */
	private final IBinder mBinder = new LocalBinder();

	public class LocalBinder extends Binder {
		public BluetoothLeService getService() {
			return BluetoothLeService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// After using a given device, you should make sure that
		// BluetoothGatt.close() is called
		// such that resources are cleaned up properly. Here close() is
		// invoked when the UI is disconnected from the Service.
		mHandler.removeCallbacksAndMessages(null);
		// scanLeDevice uses the adapter without a null check.
		if (mBluetoothAdapter != null) {
			scanLeDevice(false);
		}
		close();
		return super.onUnbind(intent);
	}

	/*****************************************************************************/
	/******************************* 扫描 ***************************************/
	/*****************************************************************************/
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public void scanLeDevice(boolean enable) {
		Log.i(TAG, "---scanLeDevice-name--" + deviceName);
		if (enable) {
			// The timeout is posted before scanning starts; each enabling call posts another copy
			// of the same runnable.
			mHandler.postDelayed(runnable, TIME_OUT);
			mBluetoothAdapter.startLeScan(mLeScanCallback);
		} else {
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(final BluetoothDevice device, int rssi,
				byte[] scanRecord) {
			Log.i(TAG, "----onLeScan----" + device.getName());
			sendBroadCast(ACTION_SEARCHING,ACTION_SEARCHING,"搜索设备中...");
			// Any result, matching or not, sets the searching state, which is what lets the
			// timeout report failure.
			mConnectionState = 136;
			// Names must match exactly; a device with a null name simply fails the match.
			if (getDeviceName().equals(device.getName())) {
				Log.i(TAG, "----Scanned----" + device.getName());
				sendBroadCast("search_device","search_device",
						"searched device: " + device.getName() + ","
								+ device.getAddress());
				scanLeDevice(false); // 扫描到设备
				// Cancelling the timeout keeps it from reporting a failure after a match.
				mHandler.removeCallbacks(runnable);
				try {
					// Blocks the callback thread for 300 ms; connect then runs after another 100
					// ms on the handler, about 400 ms after the match.
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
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
	 * Must succeed before setName, scanLeDevice, isEnable or connect. It returns false when the
	 * system service or adapter is unavailable and, unlike checkInitialState, re-reads the adapter
	 * on every call.
	 */
	public boolean initialize() {
		// For API level 18 and above, get a reference to BluetoothAdapter through
		// BluetoothManager.
		if (mBluetoothManager == null) {
			mBluetoothManager = (BluetoothManager) this
					.getSystemService(Context.BLUETOOTH_SERVICE);
			if (mBluetoothManager == null) {
				Log.i(TAG, "Unable to initialize BluetoothManager.");
				return false;
			}
		}

		mBluetoothAdapter = mBluetoothManager.getAdapter();
		if (mBluetoothAdapter == null) {
			Log.i(TAG, "Unable to obtain a BluetoothAdapter.");
			return false;
		}

		return true;
	}

	/**
	 * enable() only requests power-on; the adapter turns on asynchronously, so isEnable may still
	 * be false right after this returns.
	 */
	public void setEnable() {
		checkInitialState();
		if (!mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.enable();
		}
	}

	/**
	 * Returns whether the adapter is turned on.
	 */
	public boolean isEnable() {
		// Requires the adapter to have been set by initialize or setEnable.
		return mBluetoothAdapter.isEnabled();
	}
	/**
	 * Lazily sets the manager and adapter but keeps an existing adapter; failure is reported only
	 * in the log.
	 */
	private void checkInitialState() {
		if (mBluetoothManager == null) {
			mBluetoothManager = (BluetoothManager) this
					.getSystemService(Context.BLUETOOTH_SERVICE);
			if (mBluetoothManager == null) {
				Log.i(TAG, "Unable to initialize BluetoothManager.");
				return;
			}
		}
		if (mBluetoothAdapter == null) {
			mBluetoothAdapter = mBluetoothManager.getAdapter();
			if (mBluetoothAdapter == null) {
				Log.i(TAG, "Unable to obtain a BluetoothAdapter.");
				return;
			}
		}		
	}
	

	/**
	 * Connects to the GATT server hosted on the Bluetooth LE device.
	 * 
	 * @param address
	 *            The device address of the destination device.
	 * @return Return true if the connection is initiated successfully. The
	 *         connection result is reported asynchronously through the
	 *         {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
	 *         callback.
	 */ 
	public boolean connect(final String address) {
		// Null checks come first; getRemoteDevice rejects malformed addresses by throwing.
		if (mBluetoothAdapter == null || address == null) {
			Log.i(TAG, "BluetoothAdapter not initialized or unspecified address.");
			return false;
		}

		final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
		if (device == null) {
			Log.i(TAG, "Device not found.  Unable to connect.");
			return false;
		}
		// We want to directly connect to the device, so we are setting the
		// autoConnect
		// parameter to false.
		Log.i(TAG, "-----start connecting device-----");
		sendBroadCast(ACTION_GATT_CONNECTING,ACTION_GATT_CONNECTING,"连接中...");
		mConnectionState = 17;
		// Releases any previous connection, so only one BluetoothGatt is held and the callback's
		// identity check sees only the new one.
		close();
		mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
		Log.i(TAG, "Trying to create a new connection.");
		return true;
	}

	/**
	 * Disconnects an existing connection or cancel a pending connection. The
	 * disconnection result is reported asynchronously through the
	 * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
	 * callback.
	 */
	public void disconnect() {
		// Only requests disconnection; the callback then closes the connection and clears the
		// field.
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Log.i(TAG, "BluetoothAdapter not initialized");
			return;
		}
		Log.i(TAG, "-------disconnecting-----");
		sendBroadCast(ACTION_GATT_DISCONNECTING,ACTION_GATT_DISCONNECTING,"断开中...");
		mConnectionState = 51;
		mBluetoothGatt.disconnect();
	}
	/**
	 * After using a given BLE device, the app must call this method to ensure
	 * resources are released properly.
	 */
	
	public void close() {
		// Safe to call repeatedly: the field is nulled, so a second call does nothing.
		if (mBluetoothGatt != null) {
			mBluetoothGatt.close();
			mBluetoothGatt = null;
		}
	}

	/**
	 * 清除设备的缓存信息
	 */
	@SuppressWarnings("unused")
	private boolean refreshDeviceCache() {
		// Calls the BluetoothGatt method named refresh through reflection to clear cached
		// services. getMethod throws rather than returning null, so a missing method ends in the
		// catch and yields false.
		if (mBluetoothGatt != null) {
			try {
				BluetoothGatt gattObject = mBluetoothGatt;
				Method refresh = gattObject.getClass().getMethod("refresh");
				if (refresh != null) {
					boolean success = (Boolean) refresh.invoke(gattObject);
					return success;
				}
			} catch (Exception e) {
				Log.i(TAG, "----An exception occurred while refreshing device----");
			}
		}
		return false;
	}
	/**
	 * Request a write
	 * 
	 */
	public void writeCharacteristic(
			BluetoothGattCharacteristic characteristic) {
		// The caller sets the value first; completion arrives in onCharacteristicWrite, which
		// broadcasts only on success.
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Log.i(TAG, "BluetoothAdapter not initialized");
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
			Log.i(TAG, "BluetoothAdapter not initialized");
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
	public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic,
			boolean enabled) {
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Log.i(TAG, "BluetoothAdapter not initialized");
			return;
		}
		mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);
	
			// 0x2902 is the standard client configuration descriptor. Writing it asks the remote
			// side to send notifications, which setCharacteristicNotification alone only routes
			// locally.
			BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UUID
					.fromString("00002902-0000-1000-8000-00805f9b34fb"));
			if (clientConfig != null) {
				Log.i(TAG, "-----------write descriptor---------");
				clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				mBluetoothGatt.writeDescriptor(clientConfig);
			}
	}

	/**
	 * Null without a connection; the list is filled once discovery has completed.
	 */
	public List<BluetoothGattService> getSupportedGattServices() {
		if (mBluetoothGatt == null)
			return null;

		return mBluetoothGatt.getServices();
	}
	int level = 1;
	int usersex = 0;
	int age = 20;
	float high = 1.7f;
	/**
	 * Stores the four user values; no method shown reads them.
	 */
	public void setInfo(int level,int usersex,int age,float high) {
		this.level = level;
		this.usersex = usersex;
		this.age = age;
		this.high = high;
	}
	/**
	 * Writes raw bytes to the characteristic chosen during discovery and does nothing before that;
	 * completion is broadcast from onCharacteristicWrite.
	 */
	public void sendLight(byte[] sum) {
		if(characteristicWrite != null && mBluetoothGatt != null) {
			Log.i(TAG, "-----write data-------");
			characteristicWrite.setValue(sum);
			boolean status = mBluetoothGatt.writeCharacteristic(characteristicWrite);
			Log.i(TAG, "####" + status+"   " + Utils.bytesToHexString(sum));
		}
	}

	/**
	 * Returns only whether the RSSI read was started; the value itself arrives asynchronously
	 * through onReadRemoteRssi.
	 */
	public boolean getRssiVal() {
		if (mBluetoothGatt == null)
			return false;
		return mBluetoothGatt.readRemoteRssi();
	}
}
