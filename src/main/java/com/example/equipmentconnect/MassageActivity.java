/*
 * Runs a control screen for a Bluetooth LE device: onCreate registers a broadcast receiver and
 * binds BluetoothLeService, and each button click builds a 16-byte frame that is handed to the
 * service's sendLight. Status broadcasts from the service reach the receiver, which copies the
 * string extra into a Message with a numeric code and posts it to mhandler, where some codes show
 * a Toast and one is logged. The mBluetoothLeService field is shared between the service
 * connection, which sets and clears it, and onclick, which sends only while it is non-null. Button
 * views are looked up in onResume, so the highlight changes in onclick rely on onResume having run
 * before a click.
 */
package com.example.equipmentconnect;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.equipmentconnect.ManRuiDe.Bluetooth.BluetoothLeService;

public class MassageActivity extends Activity {
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; every branch of onclick
     * checks it for null first, so a click before binding completes sends nothing and shows
     * nothing.
     */
    private BluetoothLeService mBluetoothLeService;//蓝牙服务

    // 自定义UUID
    private   String serviceUUid ="0000fff0-0000-1000-8000-00805f9b34fb";
    /**
     * Together with serviceUUid and characetristicUUid, passed to setUUID in the order service,
     * write characteristic, second characteristic when the R.id.button click is handled; this
     * class never reassigns them.
     */
    private   String characetristicwriteUUid ="0000fff1-0000-1000-8000-00805f9b34fb";
    private   String characetristicUUid ="0000fff2-0000-1000-8000-00805f9b34fb";

    /**
     * The six mode views, filled in by Init; a mode click highlights the pressed view and clears
     * the background of the other five, so at most one looks selected.
     */
    private View btn_mode_00;
    private View btn_mode_01;
    private View btn_mode_02;
    private View btn_mode_03;
    private View btn_mode_04;
    private View btn_mode_05;

    /**
     * The nine strength views, handled like the mode views: one highlighted, the other eight
     * cleared on each strength click, and all nine cleared by stop.
     */
    private View btn_strength_01;
    private View btn_strength_02;
    private View btn_strength_03;
    private View btn_strength_04;
    private View btn_strength_05;
    private View btn_strength_06;
    private View btn_strength_07;
    private View btn_strength_08;
    private View btn_strength_09;


    /**
     * Two use-time views; each click highlights one and clears the other, and stop leaves this
     * pair unchanged.
     */
    private View btn_use_time1;
    private View btn_use_time2;



    /**
     * Built with the no-argument constructor while the activity object is created on the main
     * thread, so it is tied to the main looper and handleMessage runs there, which lets it show
     * Toasts directly.
     */
    private Handler mhandler=new Handler(){

        public void handleMessage(Message msg) {

            // msg.what holds the code the receiver picked for the broadcast action, and msg.obj
            // holds that broadcast's string extra, which is null if the sender attached none.
            switch (msg.what) {

                // Code 0 is posted for the GATT disconnected action; its extra text is shown as it
                // arrived.
                case 0:

                    String status_dis=(String)msg.obj;

                    Toast.makeText(MassageActivity.this,status_dis,Toast.LENGTH_SHORT).show();
                    break;

                // Code 17 is posted for the GATT connecting action.
                case 17:

                    String status_con=(String)msg.obj;

                    Toast.makeText(MassageActivity.this,status_con, Toast.LENGTH_SHORT).show();

                    break;

                // Code 34 is posted for the GATT connected action.
                case 34:

                    String status_connected=(String)msg.obj;

                    Toast.makeText(MassageActivity.this,status_connected, Toast.LENGTH_SHORT).show();

                    break;

                case 68://找到设备

                    String[] data=((String)msg.obj).split(",");

                    break;

                case 51:

                    String mac=(String)msg.obj;

                    break;

                case 119:

                    // Code 119 carries the EXTRA_DATA broadcast's string, which is only written to
                    // the log under the "----data----" tag.
                    String status_extradata=(String)msg.obj;

                    Log.i("----data----",status_extradata);

                    break;

                case 85:

                    String status_write_succeed=(String)msg.obj;

                    break;

                case 102:


                     String notify=(String)msg.obj;

                    break;

                case  136:

                    String status_search=(String)msg.obj;

                    break;

                case  153:

                     String status_fail=(String)msg.obj;

                    break;


            }



        };

    };


    /**
     * Turns each listed broadcast into a message for mhandler. It is registered in onCreate and
     * unregistered in onDestroy, so it listens for the whole life of the activity, including while
     * it is paused or stopped.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {

        @Override

        public void onReceive(Context context, Intent intent) {

            // Every action is logged first, so actions from the filter that no branch matches
            // still show up in the log.
            String action = intent.getAction();

            // Takes a Message from the shared pool with mhandler as its target; it is sent only
            // from a matching branch, since a Message may be sent just once.
            Message message=mhandler.obtainMessage();

            Log.i("dcb","----action---"+action);
            // Each branch reads the extra stored under the same key as the action string and posts
            // it with a fixed code, for example search_device becomes 68 and ACTION_SEARCHFAIL
            // becomes 153.
            if ("search_device".equals(action)) {

                String devices=intent.getStringExtra("search_device");
                message.what=68;
                message.obj=devices;
                mhandler.sendMessage(message);

            }else if("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)){
                String status_dis=intent.getStringExtra("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
                message.what=0;
                message.obj=status_dis;
                mhandler.sendMessage(message);
            }else if("com.example.bluetooth.le.ACTION_GATT_CONNECTING".equals(action)){

                String status_con=intent.getStringExtra("com.example.bluetooth.le.ACTION_GATT_CONNECTING");
                message.what=17;
                message.obj=status_con;
                mhandler.sendMessage(message);
            }else if("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)){
                String status_connected=intent.getStringExtra("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
                message.what=34;
                message.obj=status_connected;
                mhandler.sendMessage(message);
            }else if("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)){
                String status_disconnect=intent.getStringExtra("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
                message.what=0;
                message.obj=status_disconnect;
                mhandler.sendMessage(message);
            }else if("com.example.bluetooth.le.EXTRA_DATA".equals(action)){
                String status_extradata=intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA");
                message.what=119;
                message.obj=status_extradata;
                mhandler.sendMessage(message);
            }else if("write_succeed".equals(action)){
                String status_write_succeed=intent.getStringExtra("write_succeed");
                message.what=85;
                message.obj=status_write_succeed;
                mhandler.sendMessage(message);

            }else if("com.example.bluetooth.le.ACTION_NOTIFY".equals(action)){
                String notify=intent.getStringExtra("com.example.bluetooth.le.ACTION_NOTIFY");
                message.what=102;
                message.obj=notify;
                mhandler.sendMessage(message);
            }else if("com.example.bluetooth.le.ACTION_SEARCHING".equals(action)){
                String status_searching=intent.getStringExtra("com.example.bluetooth.le.ACTION_SEARCHING");
                message.what=136;
                message.obj=status_searching;
                mhandler.sendMessage(message);
            }else if("com.example.bluetooth.le.ACTION_SEARCHFAIL".equals(action)){
                String status_fail=intent.getStringExtra("com.example.bluetooth.le.ACTION_SEARCHFAIL");
                message.what=153;
                message.obj=status_fail;
                mhandler.sendMessage(message);
                // The search-fail branch also writes its own log line after posting the message.
                Log.i("dcb","-------搜索失败------");
            }

        }};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The receiver is registered before the bind call, so it is already listening when the
        // service starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massage);
        registerReceiver(receiver,makeGattUpdateIntentFilter());
        //启动蓝牙服务
        Intent gattServiceIntent = new Intent(this,BluetoothLeService.class);

        // BIND_AUTO_CREATE creates the service if it is not running. The returned flag is false
        // when the bind cannot be made and is only logged; on success onServiceConnected is called
        // later, on the main thread.
        boolean bindstatus=bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);

        Log.i("dcb","--------bindService----"+bindstatus);
    }

    //初始化界面
    @Override
    protected void onResume() {
        super.onResume();
        // Init runs on every resume, not only the first, so the view fields are looked up again
        // each time the screen returns to the foreground.
        Init();
    }

    //初始化界面
    private void Init(){


        // findViewById returns null for an id not present in activity_massage, and onclick calls
        // setBackground on these fields without a null check.
        btn_mode_00 = findViewById(R.id.mode_00);
        btn_mode_01 = findViewById(R.id.mode_01);
        btn_mode_02 = findViewById(R.id.mode_02);
        btn_mode_03 = findViewById(R.id.mode_03);
        btn_mode_04 = findViewById(R.id.mode_04);
        btn_mode_05 = findViewById(R.id.mode_05);

        btn_strength_01 = findViewById(R.id.strength_1);
        btn_strength_02 = findViewById(R.id.strength_2);
        btn_strength_03 = findViewById(R.id.strength_3);
        btn_strength_04 = findViewById(R.id.strength_4);
        btn_strength_05 = findViewById(R.id.strength_5);
        btn_strength_06 = findViewById(R.id.strength_6);
        btn_strength_07 = findViewById(R.id.strength_7);
        btn_strength_08 = findViewById(R.id.strength_8);
        btn_strength_09 = findViewById(R.id.strength_9);

        btn_use_time1 = findViewById(R.id.use_time1);
        btn_use_time2 = findViewById(R.id.use_time2);


    }

    //解除注册广播
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver from onCreate; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so register and
        // unregister must stay paired one to one.
        unregisterReceiver(receiver);
        // Unbinding lets the system destroy the service if no other client is bound;
        // onServiceDisconnected is not called for an unbind made by the client.
        unbindService(mServiceConnection);
    }


    /**
     * Lists the actions the receiver hears; DISCONNECTING and SERVICES_DISCOVERED are delivered
     * and logged but matched by no branch in onReceive.
     */
    private IntentFilter makeGattUpdateIntentFilter() {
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



    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {

            // The cast works only when the IBinder is a BluetoothLeService.LocalBinder, which is
            // the case when the service runs in this process; any other binder throws
            // ClassCastException here.
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();

            // When initialize returns false, finish ends the activity, and its onDestroy then
            // unregisters the receiver and unbinds the service.
            if (!mBluetoothLeService.initialize()) {

                Log.i("dcb","------------init fail---------");

                finish();
            }else{

                Log.i("dcb","---------init success------------");

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

            // Clearing the field makes later clicks skip sending until a new connection sets it
            // again.
            mBluetoothLeService = null;
        }
    };



    /**
     * Dispatches on the clicked view's id; every case except R.id.button builds a frame in btn and
     * sends it, then updates highlights only when the service was present.
     */
    public void onclick(View view){

        // A new zero-filled array per click, so any byte a case does not set stays 0; the checksum
        // in byte 15 therefore equals the low 8 bits of the sum of bytes 0 to 14.
        byte[] btn=new byte[16];

        int id=view.getId();

        switch(id){
            case R.id.button:

                // A fixed name, so the empty check below always takes the else branch; this case
                // only configures the service and sends no frame.
                String name="MRD-HC006-06DD6";

                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "Enter a ble name", Toast.LENGTH_SHORT).show();
                } else {
                    if(mBluetoothLeService!=null){
                        // UUIDs are handed to the service before the name, in the same call order
                        // as the fields are declared.
                        mBluetoothLeService.setUUID(serviceUUid, characetristicwriteUUid, characetristicUUid);
                        mBluetoothLeService.setName(name);
                    }
                }

                break;

            case R.id.strength_1:

                // Strength frames use 0xFC in byte 0, 0x02 in byte 1 and the level 1 to 9 in byte
                // 14.
                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x02;
                btn[14]=(byte)0x01;
                // Bytes are promoted to signed int: 0xFC is -4, so -4 + 2 + 1 = -1 and the cast
                // gives 0xFF, the same as the unsigned sum 0xFC + 0x02 + 0x01 = 0xFF.
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    // The highlight is set only after sendLight returns, and only inside the null
                    // check, so without a service the old highlight stays.
                    btn_strength_01.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_strength_02.setBackground(null);
					btn_strength_03.setBackground(null);
					btn_strength_04.setBackground(null);
					btn_strength_05.setBackground(null);
					btn_strength_06.setBackground(null);
					btn_strength_07.setBackground(null);
					btn_strength_08.setBackground(null);
					btn_strength_09.setBackground(null);

                }
                break;

            case R.id.strength_2:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x02;
                btn[14]=(byte)0x02;
                // Level 2: 0xFC + 0x02 + 0x02 = 0x100, and the cast keeps only the low byte, 0x00.
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_strength_02.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_strength_01.setBackground(null);
					btn_strength_03.setBackground(null);
					btn_strength_04.setBackground(null);
					btn_strength_05.setBackground(null);
					btn_strength_06.setBackground(null);
					btn_strength_07.setBackground(null);
					btn_strength_08.setBackground(null);
					btn_strength_09.setBackground(null);

                }
                break;

            case R.id.strength_3:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x02;
                btn[14]=(byte)0x03;
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_strength_03.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_strength_02.setBackground(null);
					btn_strength_01.setBackground(null);
					btn_strength_04.setBackground(null);
					btn_strength_05.setBackground(null);
					btn_strength_06.setBackground(null);
					btn_strength_07.setBackground(null);
					btn_strength_08.setBackground(null);
					btn_strength_09.setBackground(null);

                }
                break;

            case R.id.strength_4:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x02;
                btn[14]=(byte)0x04;
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_strength_04.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_strength_02.setBackground(null);
					btn_strength_03.setBackground(null);
					btn_strength_01.setBackground(null);
					btn_strength_05.setBackground(null);
					btn_strength_06.setBackground(null);
					btn_strength_07.setBackground(null);
					btn_strength_08.setBackground(null);
					btn_strength_09.setBackground(null);

                }
                break;


            case R.id.strength_5:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x02;
                btn[14]=(byte)0x05;
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_strength_05.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_strength_02.setBackground(null);
					btn_strength_03.setBackground(null);
					btn_strength_04.setBackground(null);
					btn_strength_01.setBackground(null);
					btn_strength_06.setBackground(null);
					btn_strength_07.setBackground(null);
					btn_strength_08.setBackground(null);
					btn_strength_09.setBackground(null);

                }
                break;

            case R.id.strength_6:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x02;
                btn[14]=(byte)0x06;
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_strength_06.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_strength_02.setBackground(null);
					btn_strength_03.setBackground(null);
					btn_strength_04.setBackground(null);
					btn_strength_05.setBackground(null);
					btn_strength_01.setBackground(null);
					btn_strength_07.setBackground(null);
					btn_strength_08.setBackground(null);
					btn_strength_09.setBackground(null);

                }
                break;

            case R.id.strength_7:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x02;
                btn[14]=(byte)0x07;
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_strength_07.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_strength_02.setBackground(null);
					btn_strength_03.setBackground(null);
					btn_strength_04.setBackground(null);
					btn_strength_05.setBackground(null);
					btn_strength_06.setBackground(null);
					btn_strength_01.setBackground(null);
					btn_strength_08.setBackground(null);
					btn_strength_09.setBackground(null);

                }
                break;

            case R.id.strength_8:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x02;
                btn[14]=(byte)0x08;
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_strength_08.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_strength_02.setBackground(null);
					btn_strength_03.setBackground(null);
					btn_strength_04.setBackground(null);
					btn_strength_05.setBackground(null);
					btn_strength_06.setBackground(null);
					btn_strength_07.setBackground(null);
					btn_strength_01.setBackground(null);
					btn_strength_09.setBackground(null);

                }
                break;

            case R.id.strength_9:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x02;
                btn[14]=(byte)0x09;
                // Level 9: 0xFC + 0x02 + 0x09 = 0x107, so byte 15 is 0x07.
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_strength_09.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_strength_02.setBackground(null);
					btn_strength_03.setBackground(null);
					btn_strength_04.setBackground(null);
					btn_strength_05.setBackground(null);
					btn_strength_06.setBackground(null);
					btn_strength_07.setBackground(null);
					btn_strength_08.setBackground(null);
					btn_strength_01.setBackground(null);

                }
                break;

            case R.id.mode_00:

                btn[0]=(byte)0xFC;
                // Mode frames use 0x01 in byte 1 and the mode number 0 to 5 in byte 14.
                btn[1]=(byte)0x01;
                btn[14]=(byte)0x00;
                // Mode 0: 0xFC + 0x01 + 0x00 = 0xFD, which fits in one byte, so no wrap occurs.
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_mode_00.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_mode_01.setBackground(null);
					btn_mode_02.setBackground(null);
					btn_mode_03.setBackground(null);
					btn_mode_04.setBackground(null);
					btn_mode_05.setBackground(null);

                }
                break;


            case R.id.mode_01:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x01;
                btn[14]=(byte)0x01;
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_mode_01.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_mode_00.setBackground(null);
					btn_mode_02.setBackground(null);
					btn_mode_03.setBackground(null);
					btn_mode_04.setBackground(null);
					btn_mode_05.setBackground(null);

                }
                break;

            case R.id.mode_02:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x01;
                btn[14]=(byte)0x02;
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_mode_02.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_mode_01.setBackground(null);
					btn_mode_00.setBackground(null);
					btn_mode_03.setBackground(null);
					btn_mode_04.setBackground(null);
					btn_mode_05.setBackground(null);

                }
                break;

            case R.id.mode_03:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x01;
                btn[14]=(byte)0x03;
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_mode_03.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_mode_01.setBackground(null);
					btn_mode_02.setBackground(null);
					btn_mode_00.setBackground(null);
					btn_mode_04.setBackground(null);
					btn_mode_05.setBackground(null);

                }
                break;

            case R.id.mode_04:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x01;
                btn[14]=(byte)0x04;
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_mode_04.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_mode_01.setBackground(null);
					btn_mode_02.setBackground(null);
					btn_mode_03.setBackground(null);
					btn_mode_00.setBackground(null);
					btn_mode_05.setBackground(null);

                }
                break;

            case R.id.mode_05:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x01;
                btn[14]=(byte)0x05;
                // Mode 5: 0xFC + 0x01 + 0x05 = 0x102, so byte 15 is 0x02.
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_mode_05.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_mode_01.setBackground(null);
					btn_mode_02.setBackground(null);
					btn_mode_03.setBackground(null);
					btn_mode_04.setBackground(null);
					btn_mode_00.setBackground(null);

                }
                break;


            case R.id.use_time1:

                btn[0]=(byte)0xFC;
                // Use-time frames use 0x03 in byte 1 and carry their value in bytes 12 and 13,
                // with byte 14 set to 0.
                btn[1]=(byte)0x03;
                btn[12]=(byte)0x00;
                btn[13]=(byte)0x01;
                btn[14]=(byte)0x00;
                // Bytes 12 and 13 are added in as well: 0xFC + 0x03 + 0x00 + 0x01 + 0x00 = 0x100,
                // so byte 15 is 0x00.
                btn[15]=(byte)(btn[0]+btn[1]+btn[12]+btn[13]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_use_time1.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_use_time2.setBackground(null);

                }
                break;

            case R.id.use_time2:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x03;
                btn[12]=(byte)0x00;
                btn[13]=(byte)0x02;
                btn[14]=(byte)0x00;
                // Same layout with 0x02 in byte 13: 0xFC + 0x03 + 0x02 = 0x101, so byte 15 is
                // 0x01.
                btn[15]=(byte)(btn[0]+btn[1]+btn[12]+btn[13]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    btn_use_time2.setBackgroundColor(Color.rgb(202, 225, 255));
					btn_use_time1.setBackground(null);

                }
                break;

            case R.id.start:

                btn[0]=(byte)0xFC;
                // Start and stop both use 0x04 in byte 1 and differ only in byte 14, 0x00 for
                // start and 0x01 for stop.
                btn[1]=(byte)0x04;
                btn[14]=(byte)0x00;
                // 0xFC + 0x04 + 0x00 = 0x100, so byte 15 is 0x00; start changes no highlight.
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);

                }
                break;

            case R.id.stop:

                btn[0]=(byte)0xFC;
                btn[1]=(byte)0x04;
                btn[14]=(byte)0x01;
                // 0xFC + 0x04 + 0x01 = 0x101, so byte 15 is 0x01.
                btn[15]=(byte)(btn[0]+btn[1]+btn[14]);

                if(mBluetoothLeService!=null) {

                    mBluetoothLeService.sendLight(btn);
                    // After stop is sent, every strength and mode highlight is cleared, while the
                    // use-time pair keeps its current background.
                    btn_strength_01.setBackground(null);
                    btn_strength_02.setBackground(null);
                    btn_strength_03.setBackground(null);
                    btn_strength_04.setBackground(null);
                    btn_strength_05.setBackground(null);
                    btn_strength_06.setBackground(null);
                    btn_strength_07.setBackground(null);
                    btn_strength_08.setBackground(null);
                    btn_strength_09.setBackground(null);

                    btn_mode_00.setBackground(null);
                    btn_mode_01.setBackground(null);
                    btn_mode_02.setBackground(null);
                    btn_mode_03.setBackground(null);
                    btn_mode_04.setBackground(null);
                    btn_mode_05.setBackground(null);

                }
                break;




        }
    }



}
