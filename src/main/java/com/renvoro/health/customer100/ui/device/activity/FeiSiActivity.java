/*
 * Shows readings from a Bluetooth health device and uploads them. initView builds the result list,
 * registers a broadcast receiver and binds BluetoothLeService. Once the service is bound, it is
 * given a device name chosen from the "model" intent extra, or later from one of three buttons.
 * Broadcasts from the service become Handler messages, and hex strings from the data action are
 * parsed by their length into rows of mData, which the adapter displays. The footer button sends
 * those rows through the presenter, and sendHealthDataFinish shows the result.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.bean.SendHealthDataOne;
import com.renvoro.health.customer100.bean.SendHealthDataThird;
import com.renvoro.health.customer100.service.FeiSi.BluetoothLeService;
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

public class FeiSiActivity extends BaseActivity<SendHealthDataPresenter> implements SendHealthDataContract.View {

    @Bind(R.id.device_result_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.device_result_time)
    TextView      deviceResultTime;
    @Bind(R.id.xueyaji_layout)
    LinearLayout  xueYaJiLayout;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    /**
     * Result rows shown by mAdapter. The handler clears and refills it for most readings, and the
     * footer upload reads it by position.
     */
    List<DeviceResultBean>   mData;
    /**
     * Device model code from the intent extras. It picks the upload shape in the footer.
     */
    String                   model;
    DeviceResultAdapter      mAdapter;
    /**
     * Holds the adapter's row count at setup, which is 0 because mData has just been created empty
     * at that point.
     */
    int                      currentPosition = 0;
    /**
     * Set when the service binds and nulled when it disconnects. The button and device-name code
     * check it for null before each call.
     */
    private BluetoothLeService mBluetoothLeService;


    /**
     * Converts service broadcasts into Handler messages whose what code marks the action; for
     * example, the data action becomes 119 and the connected action 34. For most actions, obj
     * carries the intent's string extra of the same name. A message is obtained for every
     * broadcast but sent only when the action matches a branch.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Message message = mhandler.obtainMessage();
            Log.i("dcb", "----action---"+action);
            if ("search_device".equals(action)) {
                String devices = intent.getStringExtra("search_device");
                message.what = 68;
                message.obj = devices;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                String status = intent.getStringExtra("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
                message.what = 0;
                message.obj = status;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.ACTION_GATT_CONNECTING".equals(action)) {
                String status = intent.getStringExtra("com.example.bluetooth.le.ACTION_GATT_CONNECTING");
                message.what = 17;
                message.obj = status;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                // The connected case sends a fixed text instead of reading an extra; the handler
                // shows it as a long toast.
                String status = "设备连接成功";
                message.what = 34;
                message.obj = status;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                String status = intent.getStringExtra("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
                message.what = 0;
                message.obj = status;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.EXTRA_DATA".equals(action)) {
                String data = intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA");
                message.what = 119;
                message.obj = data;
                mhandler.sendMessage(message);
            } else if ("write_succeed".equals(action)) {
                String succeed = intent.getStringExtra("write_succeed");
                message.what = 85;
                message.obj = succeed;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.ACTION_NOTIFY".equals(action)) {
                String succeed = intent.getStringExtra("com.example.bluetooth.le.ACTION_NOTIFY");
                message.what = 102;
                message.obj = succeed;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.ACTION_SEARCHING".equals(action)) {
                String searching = intent.getStringExtra("com.example.bluetooth.le.ACTION_SEARCHING");
                message.what = 136;
                message.obj = searching;
                mhandler.sendMessage(message);
            } else if ("com.example.bluetooth.le.ACTION_SEARCHFAIL".equals(action)) {
                String searchfail = intent.getStringExtra("com.example.bluetooth.le.ACTION_SEARCHFAIL");
                message.what = 153;
                message.obj = searchfail;
                mhandler.sendMessage(message);
                Log.i("dcb", "-------搜索失败------");
            }
        }

    };


    /**
     * Created while the activity is constructed, so it runs on the main thread and can touch views
     * directly. Only codes 34 and 119 do visible work; the other cases only read obj.
     */
    private Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 68:
                    String log = (String) msg.obj;
                    String[] devices = log.split(",");
                    break;

                case 17:
                    String connection = (String) msg.obj;
                    break;

                case 0:
                    String disconnection = (String) msg.obj;
                    break;

                case 34:
                    String status_connected = (String) msg.obj;
                    Toast.makeText(FeiSiActivity.this, status_connected, Toast.LENGTH_LONG).show();
                    break;

                case 119:
                    String status_extradata = (String) msg.obj;
                    Log.i("----data----", status_extradata);
                    // Data frames are told apart by string length: 28 characters for the weight
                    // and blood-sugar formats, 26 for temperature, 18 for blood pressure and 12
                    // for one more format. The checks are separate ifs, but a string matches at
                    // most one length.
                    if (status_extradata.length() == 28){
                        // Characters 2 to 3 select the sub-format; any other value leaves the list
                        // unchanged.
                        String s = status_extradata.substring(2, 4);
                        switch (s){
                            case "dd":
                                // Three hex digits from index 5 give tenths: for example, "2BC"
                                // parses to 700 and becomes 70.0. The list is cleared first, so it
                                // holds only this reading's two rows, with weight at index 0.
                                String s3 = status_extradata.substring(5, 8);
                                int k3 = Integer.parseInt(s3, 16);
                                float s4 = k3 / 10f;
                                SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                deviceResultTime.setText(simpleDateFormat3.format(new Date()));
                                mData.clear();

                                DeviceResultBean data2 = new DeviceResultBean();
                                data2.setAttr("重量");
                                data2.setUnit("kg");
                                data2.setValue(String.valueOf(s4));
                                mData.add(data2);

                                DeviceResultBean data3 = new DeviceResultBean();
                                data3.setAttr("体脂");
                                data3.setUnit("%");
                                data3.setValue(String.valueOf(s4));
                                mData.add(data3);
                                mAdapter.notifyDataSetChanged();
                                break;
                            case "ff":
                                // Only frames with "c8" at index 12 are used. Three hex digits
                                // from index 17 are divided by 1.8, so "05A" (90) gives 50.0. This
                                // row is appended without clearing, so it follows whatever rows
                                // are already listed.
                                String s1 = status_extradata.substring(12, 14);
                                if (s1.equals("c8")){
                                    String s9 = status_extradata.substring(17, 20);
                                    int k9 = Integer.parseInt(s9, 16);
                                    double s10 = k9 / 1.8;
                                    DeviceResultBean data8 = new DeviceResultBean();
                                    data8 = new DeviceResultBean();
                                    data8.setAttr("血糖值");
                                    data8.setUnit("%");
                                    data8.setValue(String.valueOf(s10));
                                    mData.add(data8);
                                    mAdapter.notifyDataSetChanged();
                                }

                        }
                    }
                    if (status_extradata.length() == 26){
                        // Characters 12 to 13 carry a status code. Codes 01 to 06 each show a
                        // two-second toast and leave the list as it was.
                        String s2 = status_extradata.substring(12, 14);
                        if (s2.equals("01")){
                            ToastUitl.show("量测结果温度低",2000);
                        }else if (s2.equals("02")){
                            ToastUitl.show("量测结果温度高",2000);
                        }else if (s2.equals("03")){
                            ToastUitl.show("环境温度过低",2000);
                        }else if (s2.equals("04")){
                            ToastUitl.show("环境温度过高",2000);
                        }else if (s2.equals("05")){
                            ToastUitl.show("低电压",2000);
                        }else if (s2.equals("06")){
                            ToastUitl.show("错误",2000);
                        }else {
                            // Any other status is read as a temperature: three hex digits from
                            // index 11, in tenths. For example, "16D" (365) shows as 36.5.
                            String s = status_extradata.substring(11, 14);
                            int k = Integer.parseInt(s, 16);
                            float s1 = k / 10f;
                            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            deviceResultTime.setText(simpleDateFormat3.format(new Date()));
                            mData.clear();
                            DeviceResultBean data = new DeviceResultBean();
                            data.setAttr("温度");
                            data.setUnit("℃");
                            data.setValue(String.valueOf(s1));
                            mData.add(data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    if (status_extradata.length() == 18){

                        // Only frames with "05" at index 4 are used. Each of the three readings is
                        // a single hex byte from 0 to 255; for example, "78" becomes 120.
                        String s3 = status_extradata.substring(4, 6);
                        if (s3.equals("05")){
                            String s = status_extradata.substring(8, 10);//高压
                            String s11 = status_extradata.substring(10, 12);//低压
                            String s12 = status_extradata.substring(12, 14);//脉搏
                            int k = Integer.parseInt(s, 16);
                            int k1 = Integer.parseInt(s11, 16);
                            int k2 = Integer.parseInt(s12, 16);

                            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            deviceResultTime.setText(simpleDateFormat3.format(new Date()));
                            // Clearing before adding keeps high pressure at index 0 and low
                            // pressure at index 1. The footer upload for model 01 reads them from
                            // those positions.
                            mData.clear();

                            DeviceResultBean data = new DeviceResultBean();
                            data.setAttr("血压高压");
                            data.setUnit("mmHg");
                            data.setValue(String.valueOf(k));
                            mData.add(data);

                            DeviceResultBean data2 = new DeviceResultBean();
                            data2.setAttr("血压低压");
                            data2.setUnit("mmHg");
                            data2.setValue(String.valueOf(k1));
                            mData.add(data2);

                            DeviceResultBean data3 = new DeviceResultBean();
                            data3.setAttr("脉搏");
                            data3.setUnit("b/min");
                            data3.setValue(String.valueOf(k2));
                            mData.add(data3);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    if (status_extradata.length() == 12){
                        String s3 = status_extradata.substring(4, 6);
                        if (s3.equals("40")){
                            String s = status_extradata.substring(7, 10);
                            int k = Integer.parseInt(s, 16);
                            double s1 = k * 0.01;
                            String s2 = String.format("%.2f", s1);
                        }

                    }
                    break;

                case 85:
                    String succeed = (String) msg.obj;
                    break;

                case 51:
                    String fail = (String) msg.obj;
                    break;

                case 136:
                    String searching = (String) msg.obj;
                    break;

                case 153:
                    String searchfail = (String) msg.obj;
                    break;

                case 102:
                    String notify = (String) msg.obj;
                    break;
            }
        }
    };

    /**
     * After binding, the service is initialised; a failed initialize finishes the activity.
     * whichDevice runs after the check in either outcome, using the model extra read again from
     * the intent.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (!mBluetoothLeService.initialize()) {
                Log.i("dcb", "------------init fail---------");
                finish();
            }else {
                Log.i("dcb", "---------init success------------");
            }
            String s = getIntent().getExtras().getString("model");
            whichDevice(s);

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the reference makes the null checks in onViewClicked and whichDevice skip
            // their calls while the service is gone.
            mBluetoothLeService = null;
        }
    };

    /**
     * The loading and error callbacks of the view contract do nothing in this activity.
     */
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

    @Override
    public int getLayoutId() {
        return R.layout.act_device_feisi_result;
    }

    @Override
    public void initPresenter() {
        // Passes this activity to the presenter as its view, before any upload is requested.
        mPresenter.setVM(this);
    }
    /**
     * Lists the actions the receiver listens for. DISCONNECTING and SERVICES_DISCOVERED are
     * included but have no branch in onReceive, so they produce no message.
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

    @Override
    public void initView() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Translucent bar mode is turned on only for API levels 19 and 20.
        if (android.os.Build.VERSION.SDK_INT >= 19 && android.os.Build.VERSION.SDK_INT < 21) {
            mTitleBar.setTranslucentBarMode(true);
        }
        // The extras must exist and hold a non-null model, since equals is called on it directly.
        mTitleBar.setTitle(getIntent().getExtras().getString("equipmentName"));
        model = getIntent().getExtras().getString("model");
        // The xueYaJiLayout panel is made visible only for model 01.
        if (getIntent().getExtras().getString("model").equals("01")){
            xueYaJiLayout.setVisibility(View.VISIBLE);
        }


        // The list and adapter are set up before the receiver is registered and the service bound.
        // This is needed because the handler writes into mData and mAdapter as soon as data
        // arrives.
        initListview();
        registerReceiver(receiver, makeGattUpdateIntentFilter());
        Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
        bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
    }

    private void initListview() {
        mData = new ArrayList<DeviceResultBean>();
        // The adapter is built over mData, and the handler calls notifyDataSetChanged after each
        // change to it.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new DeviceResultAdapter(R.layout.rec_device_return, mData);
        recyclerView.setAdapter(mAdapter);

        mAdapter.openLoadAnimation(4);
        currentPosition = mAdapter.getData().size();
        addFooterView();
    }



    private void addFooterView() {
        // The footer view is inflated with the recycler's parent for layout parameters but not
        // attached; the adapter adds it below.
        View view = getLayoutInflater().inflate(R.layout.foolter_device_item_mygood, (ViewGroup) recyclerView.getParent(), false);
        TextView btn = view.findViewById(R.id.device_item_goods_add_newdevice);
        btn.setText(getString(R.string.save_to_person_health_file));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no rows yet, a toast is shown and nothing is sent.
                if (mData.isEmpty()) {
                    ToastUitl.show(getString(R.string.device_no_result), 2000);
                    return;
                }
                // Model 01 uploads rows 0 and 1 as high and low pressure with work type 1. Model
                // 02 uploads row 0 as weight with work type 3. Models 03 to 06 send nothing. Both
                // payloads carry the phone and token from ShareConfig and record type 0.
                switch (model) {
                    case "01":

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
                        break;
                    case "02":
                        SendHealthDataThird three = new SendHealthDataThird();
                        three.setMobile(ShareConfig.getPhone(mContext));
                        three.setToken(ShareConfig.getToken(mContext));
                        SendHealthDataThird.DataBean threeData = new SendHealthDataThird.DataBean();
                        threeData.setWeight(mData.get(0).getValue());
                        threeData.setRecordType("0");
                        threeData.setWorkType("3");
                        three.setData(threeData);
                        mPresenter.sendHealthDataWorkTypeThird(three);
                        break;
                    case "03":

                        break;
                    case "04":

                        break;
                    case "05":

                        break;
                    case "06":

                        break;
                }

            }
        });
        mAdapter.addFooterView(view);
    }

    @OnClick({R.id.bt_conn, R.id.bt_start, R.id.bt_stop})
    public void onViewClicked(View view) {
        // Each button passes a different fixed device name to the service. Taps before the service
        // is bound do nothing.
        switch (view.getId()) {
            case R.id.bt_conn:
                if (mBluetoothLeService != null) {
                    mBluetoothLeService.setName("FSRKB_BT-001");
                }
                break;

            case R.id.bt_start:
                if (mBluetoothLeService != null) {
                    mBluetoothLeService.setName("BEB001C036");
                }
                break;

            case R.id.bt_stop:
                if (mBluetoothLeService != null) {
                    mBluetoothLeService.setName("BEB001C168");
                }
                break;

        }
    }

    /**
     * 按设备型号设置要连接的蓝牙设备名
     */
    private void whichDevice(String s) {
        // Models 03 and 04 get the same name. Model 01 and unknown codes set no name, which leaves
        // the buttons in onViewClicked as the only way to set one. A null model throws, since a
        // String switch calls hashCode.
        switch (s) {
            case "02":
                if (mBluetoothLeService != null) {
                    mBluetoothLeService.setName("000FatScale01");
                }
                break;
            case "03":
                if (mBluetoothLeService != null) {
                    mBluetoothLeService.setName("FSRKB-EWQ01");
                }
                break;
            case "04":
                if (mBluetoothLeService != null) {
                    mBluetoothLeService.setName("FSRKB-EWQ01");
                }
                break;
            /**
             * 血糖仪
             */
            case "05":
                if (mBluetoothLeService != null) {
                    mBluetoothLeService.setName("000Glucometer01");
                }
                break;
            /**
             * 体温枪
             */
            case "06":
                if (mBluetoothLeService != null) {
                    mBluetoothLeService.setName("000thermometer01");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in initView, so broadcasts stop reaching this destroyed
        // activity.
        unregisterReceiver(receiver);
    }

    @Override
    public void sendHealthDataFinish() {
        // View-contract callback that shows an upload-success toast.
        ToastUitl.showLong("上传成功");
    }


}
