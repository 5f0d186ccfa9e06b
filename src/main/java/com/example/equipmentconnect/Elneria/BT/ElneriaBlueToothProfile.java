/*
 * Connects to a Bluetooth measuring device and relays its readings to the caller's Handler.
 * startScanOrConnect either reconnects to a bonded device saved from an earlier successful
 * measurement, or starts discovery with a 20-second timeout whose result is fed into
 * BluetoothConnect. Bytes read from the device arrive on mblueDataHandler and pass through
 * PICOOCBT.dataInteraction together with stored profile values. Replies are written back to the
 * device, and a finished measurement is posted to the caller as message 772. A delayed message
 * then records the device address, sets the reuse flag and disconnects, so the next call can skip
 * scanning.
 */
package com.example.equipmentconnect.Elneria.BT;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.example.equipmentconnect.Elneria.Utils.BluetoothUtils;
import com.elneria.jni.PICOOCBT.DataInteractionResult;
import com.elneria.jni.PICOOCBT.PICOOCBT;

import java.util.Arrays;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class ElneriaBlueToothProfile {
    private Context mContext;
    private BluetoothAdapter mBtAdapter;
    private BluetoothConnect mConnectThread;
    /**
     * Reports each found device or the end of the scan through findDeviceListener.
     */
    private BluetoothScanDevice ScanDevice;

    private Handler mHandler;
    /**
     * Created by each scan; cancelled when a device is found or in destory, so the timeout does
     * not report failure afterwards.
     */
    private Timer timer;


    public ElneriaBlueToothProfile(Context mContext, Handler handler, BluetoothAdapter mBtAdapter) {
        this.mContext = mContext;
        this.mHandler = handler;
        this.mBtAdapter = mBtAdapter;
        mConnectThread = new BluetoothConnect(mContext, mblueDataHandler);
        ScanDevice = new BluetoothScanDevice(mContext);
        ScanDevice.setonFindDeviceListener(findDeviceListener);
    }



    /**
     * Must run on a thread with a Looper, because new Handler() binds to the calling thread's
     * Looper and the connect is posted 100 ms later on it.
     */
    public void startScanOrConnect() {
        deviceTW = getHistyDevice();
        Log.i(("whatlong3"), "device====" + deviceTW);
        if (deviceTW != null) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mConnectThread.connect(deviceTW);
                }
            }, 100);
        } else {
            scan();
        }
    }

    private void scan() {
        if (mContext == null) {
            mHandler.sendEmptyMessage(401);
        }
        // Cancels any discovery already running so that startDiscovery begins a fresh scan.
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        // 开始扫搜
        mBtAdapter.startDiscovery();
        timer = new Timer();
        // 20秒后仍未找到设备则取消
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // The TimerTask runs on the Timer's own background thread, so it hands off to
                // Allhandler instead of stopping the connection there.
                Allhandler.sendEmptyMessage(1);
            }
        }, 20000);
        Log.i(("whatlong3"), "开始去扫描了。。。。。。");
    }

    public void stop() {
        if (mConnectThread != null) {
            mConnectThread.stop();
        }
    }

    /**
     * Only unregisters the scan receiver; the timeout timer keeps running.
     */
    public void stopScan() {
        if (ScanDevice != null) {
            ScanDevice.unRegist();
        }
    }

    /**
     * Cancels the scan timeout, unregisters the scan receiver and stops the connection.
     */
    public void destory() {
        if (timer != null) {
            timer.cancel();
        }
        // Drops a timeout that has already been queued by the timer but not yet handled, so no 406
        // is reported after destory.
        Allhandler.removeMessages(1);
        if (ScanDevice != null) {
            ScanDevice.unRegist();
        }
        if (mConnectThread != null) {
            mConnectThread.stop();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler Allhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mHandler.sendEmptyMessage(406);
            stop();
            super.handleMessage(msg);
        }
    };

    //查找已配对且本地缓存过的设备
    private BluetoothDevice getHistyDevice() {
        BluetoothDevice mdevice = null;
        Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();
        Log.i(("whatlong3"), "本地缓存的设备==" + BluetoothUtils.getadress(mContext, "Dual-SPP") + "  标记==" + BluetoothUtils.getkey(mContext));
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                Log.i(("whatlong3"), "已经配对的设备====" + device.getName() + "address" + device.getAddress());
                if ("Dual-SPP".equals(device.getName()) && device.getAddress().equals(BluetoothUtils.getadress(mContext, "Dual-SPP")) && BluetoothUtils.getkey(mContext)) {
                    mdevice = mBtAdapter.getRemoteDevice(device.getAddress());
                    break;
                }
            }
        }
        return mdevice;
    }

    /**
     * Set either from history or from a scan result, and read again at 1643 to save the address.
     */
    private BluetoothDevice deviceTW;
    private boolean isWeightingSuccess = false;//是否称重成功了
    /*扫描蓝牙设备的回调*/
    private BluetoothScanDevice.scanDeviceListener findDeviceListener = new BluetoothScanDevice.scanDeviceListener() {

        @Override
        public void findDevice(BluetoothDevice mdevice) {
            // Stops discovery before connecting, because an active discovery slows down Bluetooth
            // connections.
            if (mBtAdapter.isDiscovering()) {
                mBtAdapter.cancelDiscovery();
            }
            Log.i("bluetooth", "扫描到一台latin，开始去连接~~~" + mdevice.getAddress());
            deviceTW = mdevice;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mConnectThread.connect(deviceTW);
                }
            }, 100);
            mHandler.sendEmptyMessage(403);//扫描到目标设备，去连接
            if (timer != null) {
                timer.cancel();
            }
        }

        @Override
        public void scanOver() {
            mHandler.sendEmptyMessage(401);
        }
    };

    /*
     * 发送数据给设备
     */
    private void sendMessage(byte[] send) {
        //判断是否连接
        if (mConnectThread.getState() != 3) {
            Toast.makeText(mContext, "你还没有连接设备", Toast.LENGTH_SHORT).show();
            return;
        }
        //判断是否有要发送的内容
        if (send.length > 0) {
            //发送要传输的内容
            mConnectThread.write(send);
        }
    }

    /**
     * Receives events from BluetoothConnect. Codes 4, 6 and 7 are passed on to the caller's
     * handler, and 2 carries the bytes read from the device.
     */
    private final Handler mblueDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    byte[] readBuf = (byte[]) msg.obj;
                    SharedPreferences sp = mContext.getSharedPreferences("message", Context.MODE_PRIVATE);
                    // Defaults of sex 1, age 23 and height 173.0 apply when no profile is stored.
                    // The height is truncated by the int cast, so 173.9 becomes 173.
                    int sex = sp.getInt("sex", 1);
                    int age = sp.getInt("age", 23);
                    float height = sp.getFloat("height", 173.0f);
                    Log.i("elneria", "接收到的数据，长度为：" + readBuf.length + "   内容为：" + Arrays.toString(readBuf));
                    DataInteractionResult dataResult = PICOOCBT.dataInteraction(age, sex, (int) height, readBuf);
                    Log.i("elneria", "要发送的数据：" + Arrays.toString(dataResult.getDataReturnToHardware()));
                    //如果该数据进行了运算，是否要将计算好的数据返回给硬件
                    if (dataResult.isNeedToReturnToHardware()) {
                        ElneriaBlueToothProfile.this.sendMessage(dataResult.getDataReturnToHardware());
                    }
                    //如果完成了一次测量
                    if (dataResult.isMeasureComplete()) {
                        //稍后保存设备并断开连接
                        sendEmptyMessageDelayed(1643, 300);
                        Message message = new Message();
                        message.obj = dataResult.getBodyIndex();
                        message.what = 772;
                        mHandler.sendMessage(message);
                    }
                    break;
                case 4:
                    mHandler.sendEmptyMessage(405);
                    break;
                case 6:
                    mHandler.sendEmptyMessage(6);
                    // Clearing the key makes getHistyDevice reject the saved device, so the next
                    // startScanOrConnect scans again.
                    BluetoothUtils.savekey(false, mContext);
                    isWeightingSuccess = false;
                    break;
                case 7:
                    // Forwards 7 only while isWeightingSuccess is false, then resets the flag.
                    if (!isWeightingSuccess) {
                        mHandler.sendEmptyMessage(7);
                    }
                    isWeightingSuccess = false;
                    break;
                case 1643:
                    BluetoothUtils.savekey(true, mContext);
                    if (deviceTW != null) {
                        // The address is saved under the device's name, but getHistyDevice looks
                        // it up under "Dual-SPP". A saved device is therefore reused only if it
                        // carries that name.
                        BluetoothUtils.saveadress(deviceTW.getName(), deviceTW.getAddress(), mContext.getApplicationContext());
                        Log.i(("whatlong3"), "保存设备的地址=" + deviceTW.getAddress());
                    } else {
                        Log.i(("whatlong3"), "保存设备的地址=" + deviceTW);
                    }
                    if (mConnectThread != null) {//保存设备后断开连接
                        mConnectThread.stop();
                    }
                    break;
            }
        }
    };
}
