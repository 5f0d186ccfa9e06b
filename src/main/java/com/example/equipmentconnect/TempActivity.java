/*
 * Shows a temperature reading from a Bluetooth LE device served by BluetoothLeService. On create
 * it registers a receiver for the service's broadcast actions and binds the service. The receiver
 * turns each recognised action into a mhandler message: the what code names the event and obj
 * carries the intent's string extra stored under the action's own name. The handler toasts
 * connection changes, starts a periodic write once connected, and decodes received hex text into
 * the tx_data label. The connect button passes the UUIDs and a fixed device name to the bound
 * service, and onDestroy undoes the registration and binding and cancels the write timer.
 */
package com.example.equipmentconnect;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.equipmentconnect.ManRuiDe.Bluetooth.BluetoothLeService;

import java.util.Timer;
import java.util.TimerTask;

public class TempActivity extends Activity {
    private TextView tx_data;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected. The click handler and
     * the Timer task both check it before calling the service.
     */
    private BluetoothLeService mBluetoothLeService;
    private String serviceUUid = "0000fff0-0000-1000-8000-00805f9b34fb";
    /**
     * The write and notify characteristic strings hold the same value; setUUID receives them after
     * the service UUID in that order.
     */
    private String characetristicwriteUUid = "0000fff1-0000-1000-8000-00805f9b34fb";
    private String characetristicUUid = "0000fff1-0000-1000-8000-00805f9b34fb";
    /**
     * Holds the running periodic-write Timer, or null before the first connected message.
     */
    private Timer tExit;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        // Registered here and unregistered in onDestroy, so broadcasts are still handled while the
        // activity is paused or stopped.
        registerReceiver(receiver, makeGattUpdateIntentFilter());
        Intent intent = new Intent(this, BluetoothLeService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The boolean only says whether
        // the bind was started; mBluetoothLeService is set later, in onServiceConnected.
        boolean bind = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        Log.i("dcb", "--------bindService----" + bind);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looks up tx_data again on each resume. The layout is set once in onCreate, so each
        // lookup returns the same view that case 119 writes to.
        Init();
    }

    private void Init() {
        tx_data = findViewById(R.id.tx_data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration and binding in onCreate. Cancelling tExit stops the periodic
        // writes, which would otherwise keep running on the Timer thread after the activity is
        // gone.
        unregisterReceiver(receiver);
        unbindService(mServiceConnection);
        if (tExit != null) {
            tExit.cancel();
        }
    }

    /**
     * Receives the messages built in receiver. Codes 0, 17 and 34 show the status extra as a
     * toast, and 119 updates tx_data. This Handler was created on the main thread, so every case
     * runs there.
     */
    private Handler mhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    String status_dis = (String) msg.obj;
                    Toast.makeText(TempActivity.this, status_dis, Toast.LENGTH_SHORT).show();
                    break;
                case 17:
                    String status_con = (String) msg.obj;
                    Toast.makeText(TempActivity.this, status_con, Toast.LENGTH_SHORT).show();
                    break;
                case 34:
                    String status_connected = (String) msg.obj;
                    Toast.makeText(TempActivity.this, status_connected, Toast.LENGTH_SHORT).show();
                    // Sends a 16-byte frame every 3 s, first after 1 s, on the Timer thread rather
                    // than the main thread. Each 34 message replaces the previous Timer.
                    if (tExit != null) {
                        tExit.cancel();
                    }
                    tExit = new Timer();
                    tExit.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // Only bytes 0, 1 and 15 are set, and the rest stay zero. Byte 15 is
                            // the 8-bit sum of bytes 0 and 1: (byte)0xfc is -4, and -4 + 4 gives
                            // 0.
                            byte[] light = new byte[16];
                            light[0] = (byte) 0xfc;
                            light[1] = 0x04;
                            light[15] = (byte)(light[0]+light[1]);
                            // Checked on every tick, because the service can disconnect while the
                            // Timer keeps firing.
                            if (mBluetoothLeService != null) {
                                mBluetoothLeService.sendLight(light);
                            }
                        }
                    }, 1000, 3000);
                    break;
                case 51:
                    String setNameSuccess =(String) msg.obj;
                    break;
                case 68:
                    String device_findss = (String) msg.obj;
                    if (device_findss == null) {
                        break;
                    }
                    String[] bledevicess = device_findss.split(",");
                    break;

                case 85:
                    String texts =(String) msg.obj;
                    break;

                case 102:
                    String queryWeight =(String) msg.obj;

                    break;

                case 119:
                    String extradata = (String) msg.obj;
                    // Text shorter than 30 characters cannot hold characters 26 to 29, and
                    // substring would throw. Such data is dropped without changing the label.
                    if (extradata == null || extradata.length() < 30) {
                        break;
                    }
                    Log.i("----data----", extradata);
                    int tempHigh;
                    int temDecimal;
                    try {
                        // Two hex digits each: characters 26–27 give the whole degrees, 28–29 the
                        // fraction, rounded to one digit. Example: "24" and "2F" give 36 and 47,
                        // 47 % 10 = 7 rounds 4 up to 5, shown as "36.5℃"; 36 and 96 round up to "37.0℃".
                        tempHigh = Integer.parseInt(extradata.substring(26, 28),16);
                        temDecimal = Integer.parseInt(extradata.substring(28, 30), 16);
                    } catch (NumberFormatException e) {
                        break;
                    }
                    // temDecimal / 10 keeps all but the last decimal digit of the fraction byte,
                    // and num is that last digit, used for rounding.
                    int num =temDecimal%10;
                    int temDecimalAva = temDecimal/10;
                    if(num>=5){
                        ++temDecimalAva;
                    }
                    // tempHigh + temDecimalAva / 10 is int addition done before the string
                    // concatenation, because + groups left to right and both operands are int. The
                    // fraction byte can reach 255: "FF" gives 25, rounds to 26, adds 2 whole
                    // degrees and shows ".6".
                    tx_data.setText(tempHigh+temDecimalAva/10+"."+temDecimalAva%10+"℃");

                    break;

                case 136:
                    String searchdata = (String) msg.obj;
                    break;

                case 153:
                    String searchdata_fail = (String) msg.obj;
                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Runs on the main thread. The message is obtained from mhandler before the action is matched,
     * so actions without a branch stay unsent; the disconnecting and services-discovered actions
     * in the filter are examples.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            android.os.Message message = mhandler.obtainMessage();
            Log.i("dcb", "----action---" + action);
            //扫描到的设备
            if ("search_device".equals(action)) {
                String devices = intent.getStringExtra("search_device");
                message.what = 68;
                message.obj = devices;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {//连接断开
                String status = intent.getStringExtra("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
                message.what = 0;
                message.obj = status;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.ACTION_GATT_CONNECTING".equals(action)) {//正在连接
                String status = intent.getStringExtra("com.example.bluetooth.le.ACTION_GATT_CONNECTING");
                message.what = 17;
                message.obj = status;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {//连接
                String status = intent.getStringExtra("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
                message.what = 34;
                message.obj = status;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {//连接断开
                String status = intent.getStringExtra("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
                message.what = 0;
                message.obj = status;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.EXTRA_DATA".equals(action)) {//接收到的数据
                String extradata = intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA");
                message.what = 119;
                message.obj = extradata;
                mhandler.sendMessage(message);
            }else if("write_succeed".equals(action)){
                String text = intent.getStringExtra("write_succeed");
                message.what = 85;
                message.obj = text;
                mhandler.sendMessage(message);
            }else if("com.example.bluetooth.le.ACTION_NOTIFY".equals(action)){
                String notify = intent.getStringExtra("com.example.bluetooth.le.ACTION_NOTIFY");
                message.what = 102;
                message.obj = notify;
                mhandler.sendMessage(message);
            }else if("com.example.bluetooth.le.ACTION_SEARCHING".equals(action)){
                String searchdata = intent.getStringExtra("com.example.bluetooth.le.ACTION_SEARCHING");
                message.what = 136;
                message.obj = searchdata;
                mhandler.sendMessage(message);
            }else if("com.example.bluetooth.le.ACTION_SEARCHFAIL".equals(action)){
                String searchdata = intent.getStringExtra("com.example.bluetooth.le.ACTION_SEARCHFAIL");
                message.what = 153;
                message.obj = searchdata;
                mhandler.sendMessage(message);
                Log.i("dcb", "-------搜索失败------");
            }

        }
    };
    //连接服务

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the binder being BluetoothLeService's LocalBinder, which a bind
            // to that local service class returns.
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            // If the service fails to initialize, the activity finishes; onDestroy then
            // unregisters the receiver and unbinds.
            if (!mBluetoothLeService.initialize()) {
                Log.i("dcb", "------------init fail---------");
                finish();
            } else {
                Log.i("dcb", "---------init success------------");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process ends unexpectedly, not after unbindService.
            // Clearing the reference makes the null checks skip later service calls.
            mBluetoothLeService = null;
        }
    };
    //广播过滤器
    private IntentFilter makeGattUpdateIntentFilter() {
        // Registers eleven actions. The receiver has branches for nine distinct ones and does
        // nothing for the others.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTING");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTING");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.EXTRA_DATA");
        intentFilter.addAction("search_device");
        intentFilter.addAction("write_succeed");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_NOTIFY");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_SEARCHING");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_SEARCHFAIL");
        return intentFilter;
    }
    /**
     * Only btn_connect is handled. setUUID runs before setName, and both are skipped while the
     * service is unbound, so a click before onServiceConnected has no effect on the service.
     */
    public void onclick(View v){
        switch (v.getId()){
            case R.id.btn_connect:
                if (mBluetoothLeService != null) {
                    mBluetoothLeService.setUUID(serviceUUid, characetristicwriteUUid, characetristicUUid);
                    Log.i("dcb***", "onCreate: ***************");
                }

                String name3 = "MRD-TH008-6ED" ;
                if(TextUtils.isEmpty(name3)){
                    Toast.makeText(this,"Enter a ble name",Toast.LENGTH_SHORT).show();
                }else {
                    if(mBluetoothLeService != null ){
                        mBluetoothLeService.setName(name3);
                    }
                }
                break;
        }
    }
}
