/*
 * Drives a Bluetooth LE wearable through a bound BleService. Request methods build 16-byte command
 * packets and write them. The device's replies come back as local broadcasts, which BleRecevicer
 * hands to resloveData. resloveData switches on the first byte of each reply, which for most
 * commands equals the request's command byte, and forwards decoded values to the main callback or
 * to the optional listener registered for that feature. Most packets end with a checksum byte
 * holding the low eight bits of the sum of bytes 0–14. The constructor starts binding
 * asynchronously, so bleService stays null until onServiceConnected runs, and destory releases
 * both the binding and the receiver.
 */
package com.renvoro.health.customer100.ui.device.activity.youhong;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.renvoro.health.customer100.ui.device.activity.minterface.ActivityAlarmListener;
import com.renvoro.health.customer100.ui.device.activity.minterface.ActivityTrackerManagerCallback;
import com.renvoro.health.customer100.ui.device.activity.minterface.BasicInfoListener;
import com.renvoro.health.customer100.ui.device.activity.minterface.ClockListener;
import com.renvoro.health.customer100.ui.device.activity.minterface.DeviceInfoListener;
import com.renvoro.health.customer100.ui.device.activity.minterface.EnableAncsListener;
import com.renvoro.health.customer100.ui.device.activity.minterface.HeartBaseValue;
import com.renvoro.health.customer100.ui.device.activity.minterface.HeartRateInfoListener;
import com.renvoro.health.customer100.ui.device.activity.minterface.HeartRateSetListener;
import com.renvoro.health.customer100.ui.device.activity.minterface.HistoryDataListener;
import com.renvoro.health.customer100.ui.device.activity.minterface.MotorVibrateListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

public class ActivityTrackerManager {
    /**
     * Null until the binding completes and again after onServiceDisconnected; request methods
     * other than sendValue and connectToDeviceAddress write through it unchecked, so they must
     * wait for the connection.
     */
    public BleService bleService;
    private Context context;
    /**
     * Address held by connectToDeviceAddress when it is called before binding completes;
     * onServiceConnected uses it to start the connection.
     */
    protected String serialNumber;
    private BluetoothAdapter bluetoothAdapter;
    private ActivityTrackerManagerCallback activityTrackerManagerCallback;
    private LocalBroadcastManager localBroadcastManager;
    private BleRecevicer bleRecevicer;
    /**
     * TotalStep and cal are staged by a code-7 reply whose data[1] is 0, then reported and reset
     * to 0 by the following reply whose data[1] is 1; if the second arrives without the first,
     * zero totals are reported.
     */
    private int TotalStep;
    private float cal;
    private HeartRateSetListener heartRateSetListener;
    private ActivityAlarmListener activityAlarmListener;
    private DeviceInfoListener deviceInfoListener;
    private BasicInfoListener basicInfoListener;
    private ClockListener clockListener;
    private HistoryDataListener historyDataListener;
    private HeartRateInfoListener heartRateInfoListener;
    private HeartBaseValue heartBaseValue;
    private EnableAncsListener ancsListener;
    /**
     * Set by startRealHeartRate and cleared by stopRealHeartRate on the non-zero Tools.DeviceType
     * path; the code-25 branch reads it to decide whether to ask again or report the stop.
     */
    private boolean enableHeart;
    private boolean isStartUpdate;

    /**
     * The receiver is registered before binding starts. bindService with BIND_AUTO_CREATE returns
     * at once, so bleService is only set later in onServiceConnected. Both history lists are
     * created here because resloveData appends to them without null checks.
     */
    public ActivityTrackerManager(Context context, ActivityTrackerManagerCallback activityTrackerManagerCallback) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        this.activityTrackerManagerCallback = activityTrackerManagerCallback;
        this.context = context;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        bleRecevicer = new BleRecevicer();
        localBroadcastManager.registerReceiver(bleRecevicer, bleIntentFilter());
        Intent intent = new Intent(context, BleService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        list = new ArrayList<>();
        list2 = new ArrayList<>();
    }

    public void setHeartRateListener(HeartRateSetListener heartRateSetListener) {
        this.heartRateSetListener = heartRateSetListener;
    }

    public void setActivityAlarmListener(ActivityAlarmListener activityAlarmListener) {
        this.activityAlarmListener = activityAlarmListener;
    }

    public void setDeviceInfoListener(DeviceInfoListener deviceInfoListener) {
        this.deviceInfoListener = deviceInfoListener;
    }

    public void setBasicInfoListener(BasicInfoListener basicInfoListener) {
        this.basicInfoListener = basicInfoListener;
    }

    public void setHeartRateInfoListener(HeartRateInfoListener heartRateInfoListener) {
        this.heartRateInfoListener = heartRateInfoListener;
    }

    /**
     * Maps service broadcasts to manager actions: data packets go to resloveData, and connection
     * state is reported as false on disconnect but as true only on the notification-enabled
     * action, not on the raw GATT connect.
     */
    public class BleRecevicer extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.jstyle.ble.service.ACTION_DATA_AVAILABLE".equals(action)) {
                // If the extra is missing, value is null and resloveData returns at once.
                byte[] value = intent.getByteArrayExtra("com.jstyle.ble.service.EXTRA_DATA");
                resloveData(value);
            } else if ("com.jstyle.ble.service.ACTION_GATT_CONNECTED".equals(action)) {

            } else if ("com.jstyle.ble.service.ACTION_GATT_DISCONNECTED".equals(action)) {
                activityTrackerManagerCallback.connectedCallback(false);
            } else if ("com.jstyle.ble.service.ACTION_GATT_ENABLENOTIY".equals(action)) {
                activityTrackerManagerCallback.connectedCallback(true);
            }
        }
    }

    /**
     * The services-discovered action is accepted by this filter but matches no branch in
     * onReceive.
     */
    protected IntentFilter bleIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jstyle.ble.service.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.jstyle.ble.service.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.jstyle.ble.service.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.jstyle.ble.service.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.jstyle.ble.service.ACTION_GATT_ENABLENOTIY");
        return intentFilter;
    }

    /**
     * Undoes both steps of the constructor. A second call makes unbindService throw
     * IllegalArgumentException, because the connection is no longer registered.
     */
    public void destory() {
        context.unbindService(serviceConnection);
        localBroadcastManager.unregisterReceiver(bleRecevicer);
    }

    /**
     * serialNumber is read but not cleared here, so when the service connects again after
     * onServiceDisconnected, the same address is connected again.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            bleService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only for the in-process LocalBinder of BleService; any other binder
            // type throws ClassCastException.
            bleService = ((BleService.LocalBinder) service).getService();
            if (serialNumber != null)
                bleService.initBluetoothDevice(serialNumber, context);
        }
    };

    private MotorVibrateListener motorVibrateListener;

    // Dispatches a packet received from the device by its command byte.
    private void resloveData(byte[] data) {

        // A non-null packet must be long enough for its branch, because each branch indexes up to
        // a fixed position (data[18] for code 47) without a length check.
        if (data == null)
            return;
        // data[0] is a signed byte, so command bytes 0x80 and above arrive negative: the history
        // reply 0x96 is matched below as -106.
        int code = data[0];

        // Each branch's code matches the first byte of the request that triggers it: setTime sends
        // 0x01 and is acknowledged here, and getTime sends 0x41 = 65, whose reply is decoded in
        // the next branch.
        if (code == 1) {
            if (basicInfoListener != null)
                basicInfoListener.setTimeCallBack();
        } else if (code == 65) {
            // Calendar.getInstance starts from the current moment, so the milliseconds keep their
            // current value. Each time byte is BCD: 0x24 0x03 0x15 gives year 2024, month index 2
            // (March) and day 15.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, 2000 + ByteToHexString(data[1]));
            calendar.set(Calendar.MONTH, ByteToHexString(data[2]) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, ByteToHexString(data[3]));
            calendar.set(Calendar.HOUR_OF_DAY, ByteToHexString(data[4]));
            calendar.set(Calendar.MINUTE, ByteToHexString(data[5]));
            calendar.set(Calendar.SECOND, ByteToHexString(data[6]));
            activityTrackerManagerCallback.getTimeCallback(calendar);
        } else if (code == 2) {
            if (basicInfoListener != null)
                basicInfoListener.setPersonInfoCallback();
        } else if (code == 66) {
            // Reply to getPersonalInformation (0x42 = 66). A data[1] of 1 means male, and the
            // other fields are read unsigned: an age sent by setPersonalInformation as (byte) 200,
            // which is -56, comes back as 200.
            if (basicInfoListener != null)
                basicInfoListener.getPersonalInformationCallback(data[1] == 1, getLowValue(data[2]), getLowValue(data[3]), getLowValue(data[4]), getLowValue(data[5]));
        } else if (code == 67) {
            // 67 is 0x43, the command getDetailActivityData sends; the raw packet is passed on for
            // the listener to parse.
            if (historyDataListener != null)
                historyDataListener.getOneDayHistoryData(data);
        } else if (code == 7) {
            // Replies to getTotalActivityData come as a pair: data[1] of 0 carries the step and
            // calorie totals, data[1] of 1 carries date, distance and sleep, and only the second
            // produces a callback.
            if (data[1] == 0) {
                // Three bytes form a big-endian 24-bit number: 0x00 0x27 0x10 gives 0 + 39*256 +
                // 16 = 10000 steps.
                TotalStep = getValue(data[6]) + getHighValue(data[7]) + getLowValue(data[8]);
                cal = getValue(data[12]) + getHighValue(data[13]) + getLowValue(data[14]);

            } else if (data[1] == 1) {
                Calendar calendar = Calendar.getInstance();
                // The year byte is two-digit BCD, so 0x24 sets YEAR to 24 and the "20" prefix
                // below turns it into "2024". The month goes into Calendar less 1, as
                // Calendar.MONTH counts from 0, and the 1 is added back for the text.
                calendar.set(Calendar.YEAR, ByteToHexString(data[3]));
                calendar.set(Calendar.MONTH, ByteToHexString(data[4]) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, ByteToHexString(data[5]));
                // Distance and the staged calories are passed on divided by 100, so a raw 24-bit
                // value of 1234 is reported as 12.34.
                float distance = getValue(data[6]) + getHighValue(data[7]) + getLowValue(data[8]);
                // Sleep is 16-bit with data[9] as the high byte and data[10] as the low one: 0x01
                // 0x2C gives 300, which is multiplied by 60 to 18000 before Tools.sec2Time.
                int sleep0 = getLowValue(data[10]);
                int sleep1 = getHighValue(data[9]);
                Log.i("dcb", "resloveData: " + (calendar.get(Calendar.YEAR)));
                Log.i("dcb", "resloveData: " + (calendar.get(Calendar.MONTH)));
                Log.i("dcb", "resloveData: " + (calendar.get(Calendar.DAY_OF_MONTH)));
                String caldate = "20" + calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
                activityTrackerManagerCallback.GetTotalActivityData(caldate, TotalStep, cal / 100, distance / 100, Tools.sec2Time((sleep0 + sleep1) * 60));

                // Resetting here keeps one day's totals from being reported with the next day's
                // date if that day's data[1] = 0 packet never arrives.
                TotalStep = 0;
                cal = 0;
            } else if ((data[3] == 0) && (data[4] == 0) && (data[5] == 0)) {
                activityTrackerManagerCallback.GetTotalActivityData("0", 0, 0, 0, "0");
            } else if (data[1] == -1) {
                if (historyDataListener != null)
                    historyDataListener.getTotalActivityData(Calendar.getInstance(), 0, 0, 0, "0");
            }

        } else if (code == 75) {
            // mode stays 0 on the three-byte layout, which carries no mode byte. This mirrors
            // setTargetSteps, which writes mode plus four value bytes for Tools.DeviceType 0 and
            // three value bytes otherwise.
            int mode = 0, steps = 0;
            if (Tools.DeviceType == 0) {
                mode = getLowValue(data[1]);
                // Four big-endian bytes: 0x00 0x00 0x27 0x10 gives 10000. A top byte of 0x80 or
                // more makes gethValue overflow int, so the sum turns negative.
                steps = gethValue(data[2]) + getValue(data[3]) + getHighValue(data[4]) + getLowValue(data[5]);
            } else {
                steps = getValue(data[1]) + getHighValue(data[2]) + getLowValue(data[3]);
            }
            activityTrackerManagerCallback.getTargetStepsCallback(mode, steps);

        } else if (code == 11) {
            activityTrackerManagerCallback.setTargetStepsCallback();
        } else if (code == 9) {
            // Code 9 answers startRealTimeMeterMode (0x09) and shares its layout with code 72, the
            // reply to getCurrentActivityInformation (0x48). Steps are in bytes 1–3, calories in
            // 7–9 and distance in 10–12, each 24-bit big-endian. A 16-bit sleep value is in bytes
            // 13–14, and bytes 4–6 are not read.
            int steps = getValue(data[1]) + getHighValue(data[2]) + getLowValue(data[3]);
            float calories = getValue(data[7]) + getHighValue(data[8]) + getLowValue(data[9]);
            float distance = getValue(data[10]) + getHighValue(data[11]) + getLowValue(data[12]);
            int sleep0 = getHighValue(data[13]);
            int sleep1 = getLowValue(data[14]);
            // sleep is passed on as the raw 16-bit count, whereas the code-7 branch converts it
            // through Tools.sec2Time.
            int sleep = sleep0 + sleep1;
            activityTrackerManagerCallback.realTimeMeterModeCallback(steps, calories / 100, distance / 100, sleep);
        } else if (code == 72) {
            int steps = getValue(data[1]) + getHighValue(data[2]) + getLowValue(data[3]);
            float calories = getValue(data[7]) + getHighValue(data[8]) + getLowValue(data[9]);
            float distance = getValue(data[10]) + getHighValue(data[11]) + getLowValue(data[12]);
            int sleep0 = getHighValue(data[13]);
            int sleep1 = getLowValue(data[14]);
            int sleep = sleep0 + sleep1;
            activityTrackerManagerCallback.getCurrentActivityInformationCallback(steps, calories / 100, distance / 100, sleep);
        } else if (code == 100) {
            // The null check guards the whole if/else below. Both getHeartRange and setHeartRange
            // send 0x64 = 100. A zero at data[2] selects the set acknowledgement; otherwise bytes
            // 2–6 are read as five unsigned range values.
            if (heartRateSetListener != null)
                if (data[2] == 0) {
                    heartRateSetListener.setHeartRateRangeCallback();
                } else {
                    int[] heartRange = new int[5];
                    heartRange[0] = getLowValue(data[2]);
                    heartRange[1] = getLowValue(data[3]);
                    heartRange[2] = getLowValue(data[4]);
                    heartRange[3] = getLowValue(data[5]);
                    heartRange[4] = getLowValue(data[6]);
                    heartRateSetListener.getHeartRateRange(heartRange);
                }

        } else if (code == 104) {
            // Same scheme for 0x68 = 104, shared by getMaxHeartRate and setMaxHeartRate: zero at
            // data[2] is taken as the set acknowledgement, and any other value as the maximum.
            if (heartRateSetListener != null)
                if (data[2] == 0) {
                    heartRateSetListener.setMaxHeartRateCallback();
                } else {
                    int maxHeartRate = getLowValue(data[2]);
                    heartRateSetListener.getMaxHeartRate(maxHeartRate);
                }
        } else if (code == 108) {
            if (heartRateSetListener != null)
                heartRateSetListener.setStaticHeartRateCallback();
        } else if (code == 109) {
            // Reply to getStaticHeartRate (0x6D = 109). The same unsigned value goes to both the
            // heart-rate listener and the base-value listener, whichever of them are set.
            int Heart = getLowValue(data[1]);
            if (heartRateSetListener != null)
                heartRateSetListener.getStaticHeartRate(Heart);

            if (heartBaseValue != null)
                heartBaseValue.getBaseHeartValue(getLowValue(data[1]));
        } else if (code == 37) {
            if (activityAlarmListener != null)
                activityAlarmListener.setActivityAlarmCallBack();
        } else if (code == 38) {
            // Reply to getActivityAlarm (0x26 = 38); the packet is passed on whole. Code 37 (0x25)
            // acknowledges setActivityAlarm.
            if (activityAlarmListener != null)
                activityAlarmListener.getActivityAlarm(data);
        } else if (code == 18) {
            // Codes 18, 19, 34, 39, 46, 62 and 61 are the command bytes of setFactoryMode,
            // getDeviceBattery, getDeviceAddress, getDeviceVersion, setMcuMode, getDeviceName and
            // setDeviceName. Getters receive the raw packet; setters receive only an
            // acknowledgement.
            if (deviceInfoListener != null)
                deviceInfoListener.setFactoryModeCallBack();
        } else if (code == 19) {
            if (deviceInfoListener != null)
                deviceInfoListener.getBattery(data);
        } else if (code == 34) {
            if (deviceInfoListener != null)
                deviceInfoListener.getAddress(data);
        } else if (code == 39) {
            if (deviceInfoListener != null)
                deviceInfoListener.getVerSion(data);
        } else if (code == 46) {
            if (deviceInfoListener != null)
                deviceInfoListener.setMcuModeCallBack();
        } else if (code == 62) {
            if (deviceInfoListener != null)
                deviceInfoListener.getName(data);
        } else if (code == 61) {
            if (deviceInfoListener != null)
                deviceInfoListener.setNameCallBack();
        } else if (code == 15) {
            if (basicInfoListener != null)
                basicInfoListener.setDistanceMode();
        } else if (code == 79) {

        } else if (code == 55) {
            if (basicInfoListener != null)
                basicInfoListener.setTimeModeCallBack();
        } else if (code == 112) {
            if (basicInfoListener != null)
                basicInfoListener.setLanguageCallBack();
        } else if (code == 36) {
            // Reply to getClock (0x24 = 36), passed on whole.
            if (clockListener != null)
                clockListener.getClock(data);
        } else if (code == 4) {
            if (historyDataListener != null)
                historyDataListener.deleteOneDayDataCallback();
        } else if (code == 105) {
            // Matches startRealHeartRate's 0x69 = 105 on Tools.DeviceType 0, with data[1] as the
            // rate read unsigned; code 106 (0x6A) matches stopRealHeartRate.
            if (heartRateInfoListener != null)
                heartRateInfoListener.realTimeHeatrtRate(getLowValue(data[1]));

        } else if (code == 106) {
            if (heartRateInfoListener != null)
                heartRateInfoListener.stopRealTimeHeatrtRateCallBack();
        } else if (code == 107) {
            // Matches the 0x6B = 107 packet that getOneDayHeartRate sends for Tools.DeviceType 0,
            // passed on whole.
            if (heartRateInfoListener != null)
                heartRateInfoListener.getOneDayHeartRate(data);
        } else if (code == 98) {
            // Matches enableSleep (0x62 = 98). data[1] is passed as a signed byte, not through
            // getLowValue.
            if (basicInfoListener != null)
                basicInfoListener.getSleepMode(data[1]);
        } else if (code == 54) {
            // Both setMotorVibrate and getMotorVibrateInfo send 0x36 = 54, so replies to both land
            // here.
            if (motorVibrateListener != null)
                motorVibrateListener.setMotorVibrate(data);
        } else if (code == 110) {
            // Matches enableAutoSleep, which sends 110 as its command byte.
            if (motorVibrateListener != null)
                motorVibrateListener.enableAutoSleep(data);
        } else if (code == 25) {
            // While enableHeart is set, each code-25 reply writes SendData.b018PlusRealHeart()
            // again. After stopRealHeartRate clears the flag, the next code-25 reply reports the
            // stop instead.
            if (enableHeart) {
                bleService.writeValue(SendData.b018PlusRealHeart());
            } else {
                if (heartRateInfoListener != null)
                    heartRateInfoListener.stopRealTimeHeatrtRateCallBack();
            }

        } else if (code == 44) {
            // Kept in the public rate field as well as passed to getRate.
            rate = getLowValue(data[1]);
            Log.i("dcb", rate + "");
            activityTrackerManagerCallback.getRate(rate);
        } else if (code == 47) {
            // A data[1] of -1 (0xFF) adds no record but still sends the list. Records pile up in
            // list across the replies to one getOneDayHeartRate request, which clears it, and the
            // whole list goes to the callback each time.
            if (data[1] != -1){
                Calendar calendar = Calendar.getInstance();
                // As in the code-7 branch, the year stays two-digit and "20" is prefixed in the
                // text. A minute below 10 gets a leading zero, so hour 9, minute 5 reads "9:05";
                // the hour is not padded.
                calendar.set(Calendar.YEAR, ByteToHexString(data[2]));
                calendar.set(Calendar.MONTH, ByteToHexString(data[3]) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, ByteToHexString(data[4]));
                calendar.set(Calendar.HOUR_OF_DAY, ByteToHexString(data[5]));
                calendar.set(Calendar.MINUTE, ByteToHexString(data[6]));
                String caldate;
                if (calendar.get(Calendar.MINUTE) < 10) {
                    caldate = "20" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + "  " + calendar.get(Calendar.HOUR_OF_DAY) + ":0" + calendar.get(Calendar.MINUTE);
                } else {
                    caldate = "20" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + "  " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
                }
                Log.i("dcb", caldate);
                // hr is a shared field reused for every record. Its twelve values are passed to
                // the HistoryHrInfo constructor as ints, so later packets do not change records
                // already stored.
                hr[0] = getLowValue(data[7]);
                hr[1] = getLowValue(data[8]);
                hr[2] = getLowValue(data[9]);
                hr[3] = getLowValue(data[10]);
                hr[4] = getLowValue(data[11]);
                hr[5] = getLowValue(data[12]);
                hr[6] = getLowValue(data[13]);
                hr[7] = getLowValue(data[14]);
                hr[8] = getLowValue(data[15]);
                hr[9] = getLowValue(data[16]);
                hr[10] = getLowValue(data[17]);
                hr[11] = getLowValue(data[18]);
                list.add(new HistoryHrInfo(caldate, hr[0], hr[1], hr[2], hr[3], hr[4], hr[5], hr[6], hr[7], hr[8], hr[9], hr[10], hr[11]));
            }

            Log.i("DCBB", list.size() + "");
            activityTrackerManagerCallback.GetHistoryHr2(list);
        } else if (code == 89) {
            // Both ANCS results go to activityTrackerManagerCallback: code 89 carries the state in
            // data[1], and code 88 acknowledges enabling.
            activityTrackerManagerCallback.getAncsState1(getLowValue(data[1]));
            Log.i("dcb", "*******");
        } else if (code == 88) {
            activityTrackerManagerCallback.enableAncsCallback1();
            Log.i("dcb", "--------");
        } else if (code == -106) {
            // One history record: data[1] is an index passed along with the list, bytes 2–7 hold a
            // BCD date and time, and data[8] holds the rate, read unsigned.
            byte index = data[1];
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, ByteToHexString(data[2]));
            calendar.set(Calendar.MONTH, ByteToHexString(data[3]) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, ByteToHexString(data[4]));
            calendar.set(Calendar.HOUR_OF_DAY, ByteToHexString(data[5]));
            calendar.set(Calendar.MINUTE, ByteToHexString(data[6]));
            calendar.set(Calendar.SECOND, ByteToHexString(data[7]));
            String caldate;

            Log.i("dcb", "" + calendar.get(Calendar.MINUTE));
            // Minute is tested first and gets a leading zero when below 10; seconds get one only
            // in the second branch, which is reached when the minute has two digits.
            if (calendar.get(Calendar.MINUTE) < 10) {
                caldate = "20" + calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日" + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":0" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
            } else if (calendar.get(Calendar.SECOND) < 10) {
                caldate = "20" + calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日" + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":0" + calendar.get(Calendar.SECOND);
            } else {
                caldate = "20" + calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日" + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
            }


            int hr = getLowValue(data[8]);
            // This class only appends to list2, so each reply passes every record received so far
            // together with this packet's index.
            list2.add(new HistoryHrInfo_B005(caldate, hr));
            activityTrackerManagerCallback.GetHistoryHr(list2, index);
            Log.i("dcb", "GetHistoryHr: -------------");

        }

    }

    /**
     * GetHistoryHr2 is handed this list object itself, so later packets and getOneDayHeartRate
     * change the list it was given.
     */
    public List<HistoryHrInfo> list;
    private List<HistoryHrInfo_B005> list2;

    /**
     * Decodes a packed BCD byte by printing it in hex and parsing that text as decimal: 0x24
     * prints as "24" and returns 24, and 0x05 prints as "5", is padded to "05" and returns 5. The
     * byte must hold two decimal digits below 0x80. A hex digit A–F, or a negative byte whose hex
     * text is eight characters such as "ffffff96", makes parseInt throw NumberFormatException.
     */
    private int ByteToHexString(byte b) {
        Byte byte1 = new Byte(b);
        int anInt = byte1.intValue();
        String strs = Integer.toHexString(anInt);
        if (strs.length() == 1) {
            strs = '0' + strs;
        }
        return Integer.parseInt(strs);
    }

    /**
     * Reads a byte as unsigned 0–255, undoing Java's sign: (byte) 0xC8 is -56 but returns 200.
     */
    public int getLowValue(byte b) {
        return (b & 0xFF);
    }

    /**
     * getHighValue, getValue and gethValue scale a byte by 256, 65536 and 16777216. Adding them to
     * getLowValue assembles big-endian numbers from consecutive packet bytes.
     */
    public int getHighValue(byte b) {
        return (b & 0xFF) * 256;
    }

    public int getValue(byte b) {
        return (b & 0xFF) * 256 * 256;
    }

    /**
     * Bytes of 0x80 and up leave the int range: 0x80 times 16777216 is 2^31, which wraps to
     * Integer.MIN_VALUE.
     */
    public int gethValue(byte b) {
        return (b & 0xFF) * 256 * 256 * 256;
    }

    public int rate;


    /**
     * Before binding completes, the address is only remembered and onServiceConnected starts the
     * connection; afterwards the service is asked at once. Only the latest early address is kept.
     */
    public void connectToDeviceAddress(String address) {
        if (bleService == null) {
            serialNumber = address;
        } else {
            bleService.initBluetoothDevice(address, context);
        }
    }

    /**
     * Needs a bound service, because bleService is null before onServiceConnected and after
     * onServiceDisconnected.
     */
    public void disconnect() {
        bleService.disconnect();
    }

    /**
     * Encodes a decimal number as packed BCD by reading its decimal digits as hex: "24" becomes
     * 0x24 = 36. Callers cast the result to byte, which keeps only the low two digits, so a year
     * of 2024 becomes 0x2024 and then 0x24.
     */
    public static int getBcd(String s) {
        return Integer.parseInt(s, 16);
    }

    /**
     * Packs the calendar as BCD into bytes 1–6, with Calendar's zero-based month raised by 1: 15
     * March 2024 gives 0x24 0x03 0x15. The device acknowledges with code 1.
     */
    public void setTime(Calendar calendar) {

        byte[] rawData = new byte[16];
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        rawData[0] = 0x01;
        rawData[1] = (byte) getBcd("" + year);
        rawData[2] = (byte) getBcd((month + 1) + "");
        rawData[3] = (byte) getBcd(day + "");
        rawData[4] = (byte) getBcd(hour + "");
        rawData[5] = (byte) getBcd(min + "");
        rawData[6] = (byte) getBcd(second + "");
        // The sum of signed bytes, cast to byte, keeps the same low eight bits an unsigned sum
        // would have; totals above 255 wrap modulo 256.
        int allSum = 0;
        for (int i = 0; i < 15; i++) {
            allSum += rawData[i];
        }
        rawData[15] = (byte) (allSum);
        bleService.writeValue(rawData);
    }

    /**
     * With every payload byte zero, the checksum equals the command byte, so byte 15 is set to
     * 0x41 directly; the other parameterless getters below follow the same pattern.
     */
    public void getTime() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x41;
        rawData[15] = 0x41;
        bleService.writeValue(rawData);
    }

    /**
     * Each int is narrowed to one byte, so values must be 0–255: a height of 300 is sent as 44.
     * The unsigned read in the code-66 branch restores values up to 255.
     */
    public void setPersonalInformation(boolean male, int age, int height, int weight, int stepLength) {
        byte[] rawData = new byte[16];
        rawData[0] = 2;
        rawData[1] = (byte) (male ? 1 : 0);
        rawData[2] = (byte) age;
        rawData[3] = (byte) height;
        rawData[4] = (byte) weight;
        rawData[5] = (byte) stepLength;
        int allSum = 0;
        for (int i = 0; i < 15; i++) {
            allSum += rawData[i];
        }
        rawData[15] = (byte) (allSum);
        bleService.writeValue(rawData);
    }

    public void getPersonalInformation() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x42;
        rawData[15] = 0x42;
        bleService.writeValue(rawData);
    }

    /**
     * For Tools.DeviceType 0, sends mode plus a four-byte big-endian value. Otherwise it sends
     * three bytes and no mode, so values above 16,777,215 lose their top byte; 10000 goes out as
     * 0x00 0x27 0x10.
     */
    public void setTargetSteps(int mode, int value) {
        byte[] rawData = new byte[16];
        rawData[0] = 11;
        if (Tools.DeviceType == 0) {
            rawData[1] = (byte) mode;
            rawData[2] = (byte) ((value >> 24) & 0x000000FF);
            rawData[3] = (byte) ((value >> 16) & 0x000000FF);
            rawData[4] = (byte) ((value >> 8) & 0x000000FF);
            rawData[5] = (byte) (value & 0x000000FF);
        } else {
            rawData[1] = (byte) ((value >> 16) & 0x000000FF);
            rawData[2] = (byte) ((value >> 8) & 0x000000FF);
            rawData[3] = (byte) (value & 0x000000FF);
        }


        int allSum = 0;
        for (int i = 0; i < 15; i++) {
            allSum += rawData[i];
        }
        rawData[15] = (byte) (allSum);
        bleService.writeValue(rawData);
    }

    /**
     * The checksum is command plus mode, so mode 1 gives 0x4C; the reply is decoded in the code-75
     * branch.
     */
    public void getTargetSteps(int mode) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x4B;
        rawData[1] = (byte) mode;
        rawData[15] = (byte) (rawData[0] + rawData[1]);
        bleService.writeValue(rawData);
    }

    public void getCurrentActivityInformation() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x48;
        rawData[15] = 0x48;
        bleService.writeValue(rawData);
    }

    /**
     * Starts the two-packet code-7 exchange that resloveData assembles into one
     * GetTotalActivityData call.
     */
    public void getTotalActivityData(int mode) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x07;
        rawData[1] = (byte) mode;
        rawData[15] = (byte) (rawData[0] + rawData[1]);
        bleService.writeValue(rawData);
    }

    /**
     * day is narrowed to a byte; the device's answer, code 67, is handed to the history listener
     * unparsed.
     */
    public void getDetailActivityData(int day) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x43;
        rawData[1] = (byte) day;
        rawData[15] = (byte) (rawData[0] + rawData[1]);
        bleService.writeValue(rawData);
    }

    /**
     * Replies arrive as code 9 and are decoded into realTimeMeterModeCallback.
     */
    public void startRealTimeMeterMode() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x09;
        rawData[15] = 0x09;
        bleService.writeValue(rawData);
    }

    public void stopRealTimeMeterMode() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x0A;
        rawData[15] = 0x0A;
        bleService.writeValue(rawData);
    }

    /**
     * 0x6C = 108 is acknowledged through setStaticHeartRateCallback; the value is read back with
     * getStaticHeartRate's 0x6D.
     */
    public void setStaticHeartRate(int mode) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x6C;
        rawData[1] = (byte) mode;
        rawData[15] = (byte) (rawData[0] + rawData[1]);
        bleService.writeValue(rawData);
    }

    public void getStaticHeartRate() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x6D;
        rawData[15] = 0x6D;
        bleService.writeValue(rawData);
    }

    /**
     * Shares command 0x68 with getMaxHeartRate. The 1 in byte 1 marks this packet as a set, while
     * getMaxHeartRate leaves it 0.
     */
    public void setMaxHeartRate(int heartRate) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x68;
        rawData[1] = 1;
        rawData[2] = (byte) heartRate;
        // Summing just these three bytes gives the full checksum, as all other bytes are zero.
        rawData[15] = (byte) (rawData[0] + rawData[1] + rawData[2]);
        bleService.writeValue(rawData);
    }

    public void getMaxHeartRate() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x68;
        rawData[15] = 0x68;
        bleService.writeValue(rawData);
    }

    public void getHeartRange() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x64;
        rawData[15] = rawData[0];
        bleService.writeValue(rawData);
    }

    /**
     * values may hold at most 13 entries, so they stay in bytes 2–14 ahead of the checksum byte;
     * the code-100 branch reads five back.
     */
    public void setHeartRange(int[] values) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x64;
        rawData[1] = 1;
        for (int i = 0; i < values.length; i++) {
            rawData[i + 2] = (byte) values[i];
        }
        for (int i = 0; i < 15; i++) {
            rawData[15] += rawData[i];
        }
        bleService.writeValue(rawData);
    }

    public void getActivityAlarm() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x26;
        rawData[15] = 0x26;
        bleService.writeValue(rawData);
    }

    /**
     * value needs at least seven entries. The first four are sent as BCD and the next two as plain
     * bytes. value[6] goes out as a 16-bit little-endian pair, low byte first, so 300 (0x012C) is
     * sent as 0x2C then 0x01, the reverse of the big-endian layouts read in resloveData.
     */
    public void setActivityAlarm(int[] value) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x25;
        rawData[1] = (byte) getBcd("" + value[0]);
        rawData[2] = (byte) getBcd("" + value[1]);
        rawData[3] = (byte) getBcd("" + value[2]);
        rawData[4] = (byte) getBcd("" + value[3]);
        rawData[5] = (byte) value[4];
        rawData[6] = (byte) value[5];
        rawData[7] = (byte) (value[6] & 0xFF);
        rawData[8] = (byte) ((value[6] >> 8) & 0xFF);
        for (int i = 0; i < 15; i++) {
            rawData[15] += rawData[i];
        }
        bleService.writeValue(rawData);
    }

    /**
     * These parameterless commands are answered under their own command byte; see the device-info
     * branches in resloveData.
     */
    public void setFactoryMode() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x12;
        rawData[15] = 0x12;
        bleService.writeValue(rawData);
    }

    public void getDeviceBattery() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x13;
        rawData[15] = 0x13;
        bleService.writeValue(rawData);
    }

    public void getDeviceAddress() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x22;
        rawData[15] = 0x22;
        bleService.writeValue(rawData);
    }

    public void getDeviceVersion() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x27;
        rawData[15] = 0x27;
        bleService.writeValue(rawData);
    }

    public void setMcuMode() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x2E;
        rawData[15] = 0x2E;
        bleService.writeValue(rawData);
    }

    public void getDeviceName() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x3E;
        rawData[15] = 0x3E;
        bleService.writeValue(rawData);
    }

    public void setDeviceName(byte[] name) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x3D;
        // name must hold at least 14 bytes; only the first 14 are copied, into bytes 1–14. The
        // command byte 0x3D is the set; getDeviceName sends the next one, 0x3E.
        for (int i = 0; i < 14; i++) {
            rawData[i + 1] = name[i];
        }
        for (int i = 0; i < 15; i++) {
            rawData[15] += rawData[i];
        }
        bleService.writeValue(rawData);
    }

    /**
     * Acknowledged as code 15 through basicInfoListener.setDistanceMode.
     */
    public void setDistanceMode(int mode) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x0F;
        rawData[1] = (byte) mode;
        rawData[15] = (byte) (rawData[0] + rawData[1]);
        bleService.writeValue(rawData);
    }

    public void getDistanceMode() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x4F;
        rawData[15] = rawData[0];
        bleService.writeValue(rawData);
    }

    public void setTimeMode(int mode) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x37;
        rawData[1] = (byte) mode;
        rawData[15] = (byte) (rawData[0] + rawData[1]);
        bleService.writeValue(rawData);
    }

    public void getTimeMode() {
        byte[] rawData = new byte[16];
        rawData[0] = 0x38;
        rawData[15] = rawData[0];
        bleService.writeValue(rawData);
    }

    /**
     * Acknowledged as code 112 through basicInfoListener.setLanguageCallBack.
     */
    public void setLanguage(int lan) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x70;
        rawData[1] = (byte) lan;
        rawData[15] = (byte) (rawData[0] + rawData[1]);
        bleService.writeValue(rawData);
    }

    /**
     * Carries an id byte and an on/off byte; the code-36 reply hands the raw packet to
     * clockListener.
     */
    public void getClock(int id, int onOrOff) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x24;
        rawData[1] = (byte) id;
        rawData[2] = (byte) onOrOff;
        rawData[15] = (byte) (rawData[0] + rawData[1] + rawData[2]);
        bleService.writeValue(rawData);
    }

    /**
     * Acknowledged as code 4 through historyDataListener.deleteOneDayDataCallback.
     */
    public void deleteOneDayData(int day) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x04;
        rawData[1] = (byte) day;
        rawData[15] = (byte) (rawData[0] + rawData[1]);
        bleService.writeValue(rawData);
    }

    /**
     * Tools.DeviceType 0 uses the 0x6B packet built here, answered as code 107; other types use a
     * packet built by SendData.
     */
    public void getOneDayHeartRate(int day) {
        byte[] rawData = new byte[16];
        if (Tools.DeviceType == 0) {
            rawData[0] = 0x6B;
            rawData[1] = (byte) day;
            rawData[15] = (byte) (rawData[0] + rawData[1]);
        } else {
            list.clear();
            rawData = SendData.getHeartPlusHistory(day);
        }
        bleService.writeValue(rawData);
    }

    /**
     * On Tools.DeviceType 0, sends 0x69, answered by code-105 readings. Otherwise it sets
     * enableHeart before writing, so the code-25 branch sees the flag on the first reply.
     */
    public void startRealHeartRate() {
        if (Tools.DeviceType == 0) {
            byte[] rawData = new byte[16];
            rawData[0] = 0x69;
            rawData[15] = rawData[0];
            bleService.writeValue(rawData);
        } else {
            enableHeart = true;
            bleService.writeValue(SendData.enableHeart(true));
        }

    }

    /**
     * enableHeart is cleared first on both paths, so any code-25 reply that arrives after this
     * ends the loop.
     */
    public void stopRealHeartRate() {
        enableHeart = false;
        if (Tools.DeviceType == 0) {
            byte[] rawData = new byte[16];
            rawData[0] = 0x6A;
            rawData[15] = rawData[0];
            bleService.writeValue(rawData);
        } else {
            bleService.writeValue(SendData.enableHeart(false));
        }
    }

    /**
     * The code-98 reply hands data[1] to basicInfoListener.getSleepMode.
     */
    public void enableSleep(int sleep) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x62;
        rawData[1] = (byte) sleep;
        rawData[15] = (byte) (rawData[0] + rawData[1]);
        bleService.writeValue(rawData);
    }

    /**
     * Writes clockInfos unchanged, with no command byte or checksum added, so the caller supplies
     * the full packet.
     */
    public void setClock(byte[] clockInfos) {
        byte[] rawData;
        rawData = clockInfos;
        bleService.writeValue(rawData);
    }

    /**
     * Each char is narrowed to its low eight bits, so characters above 255 change. text may hold
     * at most 13 characters, so it stays in bytes 2–14 ahead of the checksum.
     */
    public void setClockText(int id, String text) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x23;
        rawData[1] = (byte) id;
        for (int i = 0; i < text.length(); i++) {
            rawData[i + 2] = (byte) text.charAt(i);
        }
        for (int i = 0; i < 15; i++) {
            rawData[15] += rawData[i];
        }
        bleService.writeValue(rawData);
    }

    /**
     * Byte 5 set to 1 marks a set; getMotorVibrateInfo sends the same command with 0 there.
     * vibrationTime is capped at 10, so 15 is sent as 10; the strength is not capped.
     */
    public void setMotorVibrate(int vibrationStength, boolean isCallPhoneEnable, boolean isMessageEnable, int vibrationTime) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x36;
        rawData[1] = (byte) vibrationStength;
        rawData[2] = (byte) (vibrationTime > 10 ? 10 : vibrationTime);
        rawData[3] = (byte) (isCallPhoneEnable ? 1 : 0);
        rawData[4] = (byte) (isMessageEnable ? 1 : 0);
        rawData[5] = 1;
        for (int i = 0; i < 15; i++) {
            rawData[15] += rawData[i];
        }
        bleService.writeValue(rawData);
    }

    /**
     * Same 0x36 packet with byte 5 left at 0; the reply arrives as code 54 and goes to
     * motorVibrateListener.setMotorVibrate.
     */
    public void getMotorVibrateInfo(int vibrationStength) {
        byte[] rawData = new byte[16];
        rawData[0] = 0x36;
        rawData[1] = (byte) vibrationStength;
        rawData[5] = 0;
        for (int i = 0; i < 15; i++) {
            rawData[15] += rawData[i];
        }
        bleService.writeValue(rawData);
    }

    /**
     * Scratch buffer for the twelve heart-rate values of one code-47 record; it is public and
     * overwritten by each record.
     */
    public int[] hr = new int[12];

    /**
     * The only writer that checks for a missing service; with none bound, the packet is dropped
     * without notice.
     */
    public void sendValue(byte[] data) {
        if (bleService != null)
            bleService.writeValue(data);
    }

    /**
     * Command byte 110 (0x6E) is answered as code 110 through
     * motorVibrateListener.enableAutoSleep.
     */
    public void enableAutoSleep(int isenable) {
        byte[] rawData = new byte[16];
        rawData[0] = 110;
        rawData[1] = (byte) isenable;
        for (int i = 0; i < 15; i++) {
            rawData[15] += rawData[i];
        }
        bleService.writeValue(rawData);
    }

    public void setMotorVibrateListener(MotorVibrateListener motorVibrateListener) {
        this.motorVibrateListener = motorVibrateListener;
    }

    public void setHistoryDataListener(HistoryDataListener historyDataListener) {
        this.historyDataListener = historyDataListener;
    }

    public void setClockListener(ClockListener clockListener) {
        this.clockListener = clockListener;
    }


    int time;

    private JSONArray activityDetailCollection = new JSONArray();
    private JSONArray sleepQualityDetailCollection = new JSONArray();

    /**
     * The packet comes from SendData. The code-109 branch forwards the static heart rate to the
     * listener set by setBaseHeartValueListener.
     */
    public void setBaseHeartValue(int value) {
        bleService.writeValue(SendData.setBaseHeartValue(value));
    }

    public void getBaseHeartValue() {
        bleService.writeValue(SendData.getBaseHeartValue());
    }

    public void setBaseHeartValueListener(HeartBaseValue heartBaseValue) {
        this.heartBaseValue = heartBaseValue;
    }

    /**
     * Both packets come from SendData. The ANCS branches in resloveData, codes 89 and 88, report
     * to activityTrackerManagerCallback rather than to ancsListener.
     */
    public void getAncsState() {
        bleService.writeValue(SendData.getAncsState());
    }

    public void enableAncs(boolean isEnable) {
        bleService.writeValue(SendData.enableAncsState(isEnable));
    }

    public void setAncsListener(EnableAncsListener ancsListener) {
        this.ancsListener = ancsListener;
    }

}
