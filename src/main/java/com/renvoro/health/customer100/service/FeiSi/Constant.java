/*
 * Holds the shared constants for the Bluetooth service, which brings them in by static import from
 * this interface. They fall into four groups: broadcast action strings, STATE_ codes stored in
 * mConnectionState, UUID strings for services, characteristics and the descriptor, and device
 * names matched during scanning and discovery. Several names hold the same UUID: fff2 appears
 * under six names, and fff6 and the 2902 descriptor appear under several.
 */
package com.renvoro.health.customer100.service.FeiSi;

public interface Constant {
	
	/**
	 * The broadcast actions double as extra keys: receivers read the payload under the same string
	 * as the action.
	 */
	public final static String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
	
	public final static String ACTION_GATT_CONNECTING = "com.example.bluetooth.le.ACTION_GATT_CONNECTING";
	
	public final static String ACTION_GATT_DISCONNECTING = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTING";
	
	public final static String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
	
	public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
	
	public final static String ACTION_SEARCHING = "com.example.bluetooth.le.ACTION_SEARCHING";
	
	public final static String ACTION_SEARCHFAIL = "com.example.bluetooth.le.ACTION_SEARCHFAIL";
	
	/**
	 * SEARCH_DEVICE is both the action and the key, and its value reads "searched device:
	 * name,address".
	 */
	public final static String SEARCH_DEVICE = "search_device";
	
	public final static String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
	
	/**
	 * Each state code is distinct. STATE_DISCONNECTED, 0, is the initial value of
	 * mConnectionState.
	 */
	public final static int STATE_DISCONNECTED = 0;
	
	public final static int STATE_CONNECTING = 0x11;
	
	public final static int STATE_CONNECTED = 0x22;
	
	public final static int STATE_DISCONNECTING = 0x33;
	
	public final static int STATE_WRITEDATA = 0x55;
	
	public final static int STATE_EXTRADATA = 0x77;
	
	public final static int STATE_SEARCHDEVICE = 0x44;
	
	public final static int STATE_NOTIFY = 0x66;
	
	public final static int STATE_SEARCHING = 0x88;
	
	public final static int STATE_SEARCHFAIL = 0x99;
	
	public final static String ACTION_DATA_EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";
	
	public final static String BLE_TiZhong_Data = "ble.tizhong.value";
	
	public final static String BLE_SHENGGAO_Data = "ble.shenggao.value";
	
	public final static String BLE_change_Data = "ble.change.value";
	
	public final static String ACTION_NOTIFY = "com.example.bluetooth.le.ACTION_NOTIFY";
	
	public final static String CH_01 = "0000fff2-0000-1000-8000-00805f9b34fb";
	
	/**
	 * Service UUIDs are compared with String.equals against UUID.toString(), which gives lowercase
	 * text, so these strings must stay lowercase to match.
	 */
	public final static String SERVICE_UUID_01 = "00001910-0000-1000-8000-00805f9b34fb";
	
	public static final String SERVICE_UUID_02 = "0000fff0-0000-1000-8000-00805f9b34fb";
	
	public static final String UUID_CH_SERVICE_NOTIFY = "0000fff6-0000-1000-8000-00805f9b34fb";
	
	public static final String EWQ_UUID_Notify = "0000fff2-0000-1000-8000-00805f9b34fb";
	
	public final static String HEART_RATE_MEASUREMENT = "0000C004-0000-1000-8000-00805f9b34fb";
	
	/**
	 * Holds the same text as CHARACTERISTIC_UUID_RETURN: setCharacteristicNotification uses this
	 * name and setCharacterValue uses the other.
	 */
	public final static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
	
	/**
	 * DEVICE_NAME_FAT is matched as a substring and the other names by equality. DEVICE_NAME_FAT3,
	 * which contains a space, is tested first.
	 */
	public static final String DEVICE_NAME_FAT = "FatScale";
	
	public static final String DEVICE_NAME_FAT1 = "000FatScale01";
	
	public static final String DEVICE_NAME_FAT2 = "000FatScale02";
	
	public static final String DEVICE_NAME_FAT3 = "Holtek_ BodyFatScal";
	
	// 脂肪体脂秤的蓝牙属性定义
	public final static String UUID_WRITEFAT = "0000fff2-0000-1000-8000-00805f9b34fb";
	
	public final static String WRITE_FAT = "0000fff2-0000-1000-8000-00805f9b34fb";
	
	public static final String UUID_REDFAT = "0000fff1-0000-1000-8000-00805f9b34fb";
	
	/**
	 * This name sends discovery down the SERVICE_UUID_01 path whatever service was found.
	 */
	public static final String DEVICE_NAME_EAR = "FSRKB-EWQ01";
	
	public static final String GLUCOMETER = "Glucometer";
	
	/**
	 * Same strings as SERVICE_UUID_02 and UUID_CH_SERVICE_NOTIFY, so the FAT3 branch reaches the
	 * same service by another name.
	 */
	public static final String SERVICE_UUID_I359 = "0000fff0-0000-1000-8000-00805f9b34fb";
	
	public static final String WRITE_NOTIFY_I359 = "0000fff6-0000-1000-8000-00805f9b34fb";
	
	public static final String CH_UUID_Notify_I359 = "0000fff2-0000-1000-8000-00805f9b34fb";
	
	public static final String CH_UUID_NOTIFY_EAR = "0000fff2-0000-1000-8000-00805f9b34fb";
	
	/**
	 * An action name, not a UUID, broadcast after a successful characteristic write.
	 */
	public static final String WRITE_SUCCEED = "write_succeed";
	
	public static final String WRITE = "0000fff6-0000-1000-8000-00805f9b34fb";
	
	public final static String CHARACTERISTIC_UUID_RETURN = "00002902-0000-1000-8000-00805f9b34fb";
	
	public final static String TURGOSCOPE_NAME = "FSRKB_BT";
	
	public final static String TURGOSCOPE_NAME1 = "FSRKB_BT-001";
	
	public final static String TURGOSCOPE_NAME2 = "FSRKB_BT-002";
	
	public final static String TURGOSCOPE_WRITE_CHARA = "0000fff6-0000-1000-8000-00805f9b34fb";
	
}
