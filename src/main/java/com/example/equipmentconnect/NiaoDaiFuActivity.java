/*
 * Binds to BluetoothLeService for the activity's whole life, but listens for its broadcasts only
 * while in the foreground. State broadcasts update the status text, and each data broadcast is
 * parsed by showResult into one row of the result list. The connect button only hands the
 * analyser's name to the service. mList is owned here and shared with MyAdapter, so rows are
 * changed in place and each change is followed by a notify.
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
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.equipmentconnect.ManRuiDe.Bluetooth.BluetoothLeService;
import com.renvoro.health.customer100.service.NiaoDaiFu.DiseaseInfo;
import com.renvoro.health.customer100.service.NiaoDaiFu.MyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * NiaoDaiFu urine analyser through BluetoothLeService, as TempActivity: the connect button scans
 * for the analyser by name; each result frame it notifies is one test item, shown as a
 * DiseaseInfo row (code, item, result, normal value, 正常/异常).
 * <p>
 * Result frame, 3 bytes: 0xAA, the item's index in ITEMS, and its reading: for pH the value
 * times 10 (65 is 6.5), for the specific gravity the thousandths above 1 (15 is 1.015), for the
 * other items the grade (0 -, 1 ±, 2 +1, 3 +2, 4 +3, 5 +4).
 */
public class NiaoDaiFuActivity extends Activity {
    /**
     * The name the analyser advertises.
     */
    public static final String DEVICE_NAME = "NiaoDaiFu";

    /**
     * Test items in frame index order: code and name.
     */
    static final String[][] ITEMS = {
            {"LEU", "白细胞"}, {"NIT", "亚硝酸盐"}, {"UBG", "尿胆原"}, {"PRO", "蛋白质"},
            {"PH", "酸碱度"}, {"BLD", "潜血"}, {"SG", "比重"}, {"KET", "酮体"},
            {"BIL", "胆红素"}, {"GLU", "葡萄糖"}, {"VC", "维生素C"}};
    /**
     * Indexed by the grade reading; GRADES[0] is also the normal value shown for every graded
     * item, so a reading of 6 or more has no label.
     */
    static final String[] GRADES = {"-", "±", "+1", "+2", "+3", "+4"};
    /**
     * ITEMS index of the pH item, whose reading is tenths rather than a grade.
     */
    private static final int PH = 4;
    /**
     * ITEMS index of the specific gravity item, whose reading is thousandths above 1.
     */
    private static final int SG = 6;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; the connect button
     * checks it, so a tap before binding finishes does nothing.
     */
    private BluetoothLeService mBluetoothLeService;
    private TextView stateView;
    /**
     * Rows in arrival order, at most one per item code; the same list is held by mAdapter, so it
     * is changed in place and never replaced.
     */
    private final List<DiseaseInfo> mList = new ArrayList<>();
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_niaodaifu);
        stateView = findViewById(R.id.niaodaifu_state);
        mAdapter = new MyAdapter(this, mList);
        ((ListView) findViewById(R.id.niaodaifu_list)).setAdapter(mAdapter);
        // BIND_AUTO_CREATE creates the service if it is not running; the binding is released in
        // onDestroy.
        Intent intent = new Intent(this, BluetoothLeService.class);
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so broadcasts sent while the screen is in the
        // background are missed, result frames included.
        registerReceiver(receiver, makeGattUpdateIntentFilter());
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bind in onCreate; without it the service connection would outlive the
        // activity.
        unbindService(mServiceConnection);
    }

    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.niaodaifu_connect:
                if (mBluetoothLeService != null) {
                    // Passes the advertised name to the service; progress comes back as the
                    // broadcasts that receiver handles.
                    mBluetoothLeService.setName(DEVICE_NAME);
                }
                break;
        }
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            // If Bluetooth cannot be initialised the screen closes, since no scan or connection
            // could follow.
            if (!mBluetoothLeService.initialize()) {
                Log.i("dcb", "------------init fail---------");
                finish();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBluetoothLeService = null;
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Each broadcast carries its text under an extra keyed by its own action name, so one
            // lookup serves every action.
            String value = intent.getStringExtra(action);
            // The data action is matched first, so its hex text goes to showResult even when null,
            // and is rejected there.
            if (BluetoothLeService.EXTRA_DATA.equals(action)) {
                showResult(value);
            } else if (value != null) {
                // connecting, connected, disconnected, searching, search failed
                stateView.setText(value);
            }
        }
    };

    /**
     * The six actions receiver handles; a service broadcast not listed here is never delivered to
     * it.
     */
    private IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED);
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_CONNECTING);
        intentFilter.addAction(BluetoothLeService.ACTION_SEARCHING);
        intentFilter.addAction(BluetoothLeService.ACTION_SEARCHFAIL);
        intentFilter.addAction(BluetoothLeService.EXTRA_DATA);
        return intentFilter;
    }

    /**
     * One result frame as hex text, e.g. "aa0402" is PRO +1. Other frames are ignored; a new
     * reading of an item replaces its row.
     */
    void showResult(String hex) {
        // Null, fewer than six hex digits, or no 0xAA header means not a result; longer text is
        // accepted and only its first six digits are read.
        if (hex == null || hex.length() < 6 || !hex.startsWith("aa")) {
            return;
        }
        // Two hex digits each, so index and reading are 0 to 255; "aa0641" gives index 6 (SG) and
        // reading 65.
        int index = Integer.parseInt(hex.substring(2, 4), 16);
        int reading = Integer.parseInt(hex.substring(4, 6), 16);
        // Only the eleven known items have rows; a larger index is dropped.
        if (index >= ITEMS.length) {
            return;
        }
        String result;
        String normal;
        boolean ok;
        if (index == PH) {
            // Reading 65 gives "6.5", inside 45 to 80, so it is marked normal.
            result = String.valueOf(reading / 10f);
            normal = "4.5-8.0";
            ok = reading >= 45 && reading <= 80;
        } else if (index == SG) {
            // Reading 15 gives "1.015" and is normal; reading 65 gives "1.065", above 30, so
            // abnormal.
            result = String.format("%.3f", 1 + reading / 1000f);
            normal = "1.003-1.030";
            ok = reading >= 3 && reading <= 30;
        } else {
            // Grades run 0 to 5; a larger reading is dropped rather than shown.
            if (reading >= GRADES.length) {
                return;
            }
            result = GRADES[reading];
            normal = GRADES[0];
            // Only the "-" grade counts as normal; "±" and every "+" grade are abnormal.
            ok = reading == 0;
        }
        DiseaseInfo info = new DiseaseInfo(ITEMS[index][0], ITEMS[index][1], result, normal, ok ? "正常" : "异常");
        // Removes this code's earlier row so each item appears once; the new row then goes to the
        // end, so the order follows the latest readings.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).disease_id.equals(info.disease_id)) {
                mList.remove(i);
                break;
            }
        }
        mList.add(info);
        mAdapter.notifyDataSetChanged();
    }
}
