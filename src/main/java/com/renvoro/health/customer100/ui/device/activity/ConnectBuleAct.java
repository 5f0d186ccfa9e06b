/*
 * Connects to a Bluetooth activity tracker by address through ActivityTrackerManager and starts
 * real-time metering once connected. On the first reading it opens a result screen chosen by
 * device name and passes steps, distance and time. initPresenter reads the extras, registers a
 * call-state listener, builds the manager and starts connecting; the stop and reconnect taps tear
 * the manager down and rebuild it. The flag field gates the callbacks: while it is false,
 * connection and metering results are ignored. The manager lives in a static field so the phone
 * listener can reach it.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.activity.minterface.ActivityTrackerManagerCallback;
import com.renvoro.health.customer100.ui.device.activity.minterface.SendData;
import com.renvoro.health.customer100.ui.device.activity.youhong.ActivityTrackerManager;
import com.renvoro.health.customer100.ui.health.presenter.EventStepCount;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.kingja.rxbus2.RxBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConnectBuleAct extends BaseActivity {
    @Bind(R.id.connect_blue_connect)
    TextView blueConnect;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    private boolean connected;
    /**
     * Static, so it outlives this activity instance and is replaced on each initManager call;
     * MyPhoneListener reads it through the class.
     */
    public static ActivityTrackerManager activityTrackerManager;
    /**
     * True while a measurement is wanted; cleared by stop and by the first real-time reading so
     * later callbacks leave the UI alone.
     */
    boolean flag = true;
    String deviceAddress;
    String name;
    float km;
    int steps;
    private TelephonyManager tm;
    private MyPhoneListener phoneListener;

    @Override
    public int getLayoutId() {
        return R.layout.act_connect_bule;
    }

    @OnClick({R.id.conncet_blue_stopconnect, R.id.conncet_blue_reconnect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.conncet_blue_stopconnect:

                // Clearing flag first means any connect result or reading that arrives during
                // teardown is ignored.
                flag = false;
                blueConnect.setText("停止测量");
                activityTrackerManager.disconnect();
                activityTrackerManager.destory();
                connected = false;

                break;
            case R.id.conncet_blue_reconnect:

                // A false flag means stop already disconnected and destroyed the manager, so
                // teardown is skipped; otherwise the live manager is torn down before a new one is
                // built.
                if (flag) {
                    activityTrackerManager.disconnect();
                    activityTrackerManager.destory();
                    connected = false;
                }
                blueConnect.setText("正在连接");
                flag = true;
                // initManager must come before connectDevice, which uses the new manager;
                // connected is false on both paths, so connectDevice connects rather than
                // disconnects.
                initManager();
                connectDevice();
                break;
        }
    }

    @Override
    public void initPresenter() {
        name = getIntent().getExtras().getString("name");
        deviceAddress = getIntent().getExtras().getString("address");

        // The listener registered here is removed in onDestroy.
        tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneListener = new MyPhoneListener();
        tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        // Builds the manager before connectDevice below. The title bar is used here too, so views
        // must already be bound when initPresenter runs.
        initManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 21) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle(getIntent().getExtras().getString("equipmentName"));
        connectDevice();
    }

    /**
     * Acts as a toggle: disconnects when the last callback reported a connection, otherwise
     * connects to deviceAddress. Both callers reach it with connected false, so they connect.
     */
    private void connectDevice() {
        if (connected) {
            activityTrackerManager.disconnect();
        } else {
            activityTrackerManager.connectToDeviceAddress(deviceAddress);
        }
    }

    @Override
    public void initView() {

    }

    private void initManager() {
        activityTrackerManager = new ActivityTrackerManager(this,
                new ActivityTrackerManagerCallback() {

                    @Override
                    public void connectedCallback(boolean result) {
                        // connected is updated even when flag is false, so the toggle in
                        // connectDevice matches the latest reported state.
                        connected = result;
                        if (flag) {

                            if (result) {
                                blueConnect.setText("连接成功正在测量");
                                // Real-time mode starts only after a successful connect and only
                                // while flag is set.
                                activityTrackerManager.startRealTimeMeterMode();
                            } else {
                                blueConnect.setText("连接失败");
                            }
                        }

                    }

                    @Override
                    public void getCurrentActivityInformationCallback(int stepValue, float calValue, float km, int activityTime) {
                        ConnectBuleAct.this.km = km;
                        steps = stepValue;

                    }

                    @Override
                    public void realTimeMeterModeCallback(int stepValue, float calValue, float km, int activityTime) {
                        // Checking and clearing flag makes only the first reading act, so it opens
                        // a single result screen and finishes this activity.
                        if (flag) {
                            flag = false;
                            blueConnect.setText("测量成功");
                            ConnectBuleAct.this.km = km;
                            steps = stepValue;
                            // The time extra uses a 24-hour pattern down to the second. km and
                            // steps are sent as strings built by concatenation; for example, a km
                            // of 1.5f becomes "1.5".
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Bundle bundle = new Bundle();
                            bundle.putString("address", deviceAddress);
                            bundle.putString("equipmentName", getIntent().getExtras().getString("equipmentName"));
                            bundle.putString("km", km + "");
                            bundle.putString("steps", stepValue + "");
                            bundle.putString("time", sdf.format(new Date()));

                            // Posts the step count on the default RxBus before switching screens.
                            RxBus.getDefault().post(new EventStepCount(stepValue));
                            // The name must exactly match one of the three values to open a result
                            // screen. Any other name only finishes, and a null name throws here.
                            if (ConnectBuleAct.this.name.equals("J-Style")) {
                                startActivity(YouHongB005Activity.class, bundle);
                            } else if (ConnectBuleAct.this.name.equals("Jstyle heart+")) {
                                startActivity(YouHongB018Activity.class, bundle);
                            } else if (ConnectBuleAct.this.name.equals("Jstyle heart++")) {
                                startActivity(YouHong1638Activity.class, bundle);
                            }
                            finish();
                        }
                    }

                    @Override
                    public void setTargetStepsCallback() {

                    }

                    @Override
                    public void getTargetStepsCallback(int goalType, int goal) {

                    }

                    @Override
                    public void getTimeCallback(Calendar calendar) {

                    }

                    @Override
                    public void getRate(int heartRate) {


                    }

                    @Override
                    public void enableAncsCallback1() {


                    }

                    @Override
                    public void getAncsState1(int ancsState) {

                    }

                    @Override
                    public void GetHistoryHr2(List mListHistoryHeartRate) {

                    }

                    @Override
                    public void GetHistoryHr(List mListHistoryHeartRate, byte noNumber) {

                    }

                    @Override
                    public void GetTotalActivityData(String date, int stepValue, float calValue, float km, String activityTime) {
                        // Totals are stored only when the date string is not "0".
                        if (!date.equals("0")) {

                            ConnectBuleAct.this.km = km;
                            steps = stepValue;

                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tm != null && phoneListener != null) {
            tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        // Any exception from destory is swallowed, so onDestroy completes whatever state the
        // manager is in.
        try {
            activityTrackerManager.destory();

        } catch (Exception e) {
        }

    }

    /**
     * Forwards each call-state change and incoming number to the tracker as a command built by
     * SendData.phoneAlarm, and skips it when no manager exists.
     */
    class MyPhoneListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            super.onCallStateChanged(state, incomingNumber);
            // Reads the static field, so it reaches whichever manager initManager built last.
            if (ConnectBuleAct.activityTrackerManager != null) {
                ConnectBuleAct.activityTrackerManager.sendValue(SendData.phoneAlarm(6, state, incomingNumber, ConnectBuleAct.this));
            }
        }
    }

}
