/*
 * Drives a body-fat scale session over Bluetooth from one screen. A shake reported by
 * ShakeListener either starts a scan or connection through ElneriaBlueToothProfile or, if the
 * adapter is off, asks the user to enable Bluetooth. The profile reports progress back as Handler
 * messages, which update the title and the result list. A measurement message copies the readings
 * into the static bfdata, lists them, stops the profile and re-arms shake detection 4 s later.
 * Sex, age and height come from the "message" preferences on create and again when SettingActivity
 * returns.
 */
package com.example.equipmentconnect;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.equipmentconnect.Elneria.BT.ElneriaBlueToothProfile;
import com.example.equipmentconnect.Elneria.shake.ShakeListener;
import com.example.equipmentconnect.Utils.BodyFatData;
import com.elneria.jni.PICOOCBT.BodyIndexEntity;

public class ElneriaActivity extends Activity {

	private static final String TAG = "BluetoothChat";
	private static final boolean D = false;
	// Message types
	public static final int MESSAGE_STATE_CHANGE = 1;
	public static final int MESSAGE_READ = 2;
	public static final int MESSAGE_WRITE = 3;
	public static final int MESSAGE_DEVICE_NAME = 4;
	public static final int MESSAGE_CONNECT_FAILD = 5;
	public static final int MESSAGE_CONNECT_LOST = 6;

	// Key names
	public static final String DEVICE_NAME = "device_name";

	// Intent request codes
	private static final int REQUEST_CONNECT_DEVICE_SECURE = 1;
	private static final int REQUEST_CONNECT_DEVICE_INSECURE = 2;
	private static final int REQUEST_ENABLE_BT = 3;

	private BluetoothAdapter mBtAdapter = null;
	
	private TextView mTitle;
	private ListView mConversationView;
	private ArrayAdapter<String> mConversationArrayAdapter;

	private Vibrator mVibrator;

	private ShakeListener mShakeListener = null;

	private boolean mResumed = false;

	/**
	 * Shake detection is stopped in both branches, so further shakes cannot start a second scan or
	 * a second enable request while one is pending. The 401, 406 and 6 messages turn it back on,
	 * and so does onResume.
	 */
	private ShakeListener.OnShakeListener shakeListener = new ShakeListener.OnShakeListener() {
		public void onShake() {
			//如果此时蓝牙已经开启那么久搜索，连接
			if(mBtAdapter.isEnabled()){
				//开启震动模拟
				changeConnectState("请上秤");
				startVibrato();
				//开启连接调用
				mShakeListener.stop();
				blueToothProfile.startScanOrConnect();
			}else{
				mShakeListener.stop();
				//请求开启蓝牙
				Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
				
			}
			
		}
	};
	
	
	
	private ElneriaBlueToothProfile blueToothProfile;
	/**
	 * Static, so the latest measurement outlives this activity instance. Each 772 message replaces
	 * it with a new object rather than updating it.
	 */
	private static  BodyFatData bfdata;

	/**
	 * Built when the activity is created on the main thread, so the Handler uses that thread's
	 * Looper and every case can touch views directly. Codes not listed fall through the switch and
	 * are ignored.
	 */
	private Handler bluetoothHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 772:
				
				
				//测量体重成功
				Log.e("whatlong1","WEIGHTING_SUCCESS~~测量成功");
				// For this code msg.obj must be a BodyIndexEntity; any other type throws
				// ClassCastException.
				BodyIndexEntity body = (BodyIndexEntity) msg.obj;
				bfdata = new BodyFatData();
				bfdata.setBmi(body.getBmi());
				bfdata.setBmr(body.getBmr());
				bfdata.setBody_age(body.getBody_age());
				bfdata.setBody_fat(body.getBody_fat());
				bfdata.setBone_mass(body.getBone_mass());
				bfdata.setMuscle_race(body.getMuscle_race());
				bfdata.setProtein_race(body.getProtein_race());
				bfdata.setWater_race(body.getWater_race());
				bfdata.setWeight(body.getWeight());

				// Clears the "measuring" line placed by 405, so the list then holds only the
				// completion notice and one multi-line entry with the readings.
				mConversationArrayAdapter.clear();
				mConversationArrayAdapter.add("测量完成");
				mConversationArrayAdapter.add("体重："
						+ body.getWeight() 
						+"\r\n脂肪率： "
						+ body.getBody_fat()
						+"\r\n水分率: "
						+ body.getWater_race()
						+"\r\n肌肉率： "
						+ body.getMuscle_race()
						+"\r\n骨重： "
						+ body.getBone_mass()
						+"\r\n基础代谢率： "
						+ body.getBmr() 
						+"\r\n身体年龄： "
						+ body.getBody_age()
						+"\r\n体格指数： "
						+ body.getBmi() 
						+"\r\n蛋白质率： "
						+ body.getProtein_race()
						+"\r\n内脏脂肪指数： "
						+ body.getInfat());
				Log.i("whatlong3","~~~~~~~~~~~~~1~~~~~~~~~");
				// Stops the profile once a reading arrives. The delayed 401 then re-arms shake
				// detection, so the next measurement needs a new shake.
				blueToothProfile.stop();
				//一定的时间后再进行状态的切换
				bluetoothHandler.sendEmptyMessageDelayed(401, 4 * 1000);
				
				
				break;
			case 401:
				// mResumed keeps a delayed 401 that arrives while paused from restarting the
				// sensor that onPause stopped. The title is reset either way.
				if(mShakeListener!=null && mResumed){
					mShakeListener.start();
				}
				changeConnectState("上秤前请摇一摇");
				break;
				
			case 405:
				//已与latin连接，测量中
				mConversationArrayAdapter.clear();
				mConversationArrayAdapter.add("测量中...");
				changeConnectState("成功与latin连接");
				break;

			case 403:
				//正在连接
				changeConnectState("正在连接...");
				break;
			case 406:
				//连接latin超时
				Log.e("whatlong1","BLUETOOTH_CONNECT_TIMEOUT~~上秤前请摇一摇");
				changeConnectState("上秤前请摇一摇");
				// Re-arms shake detection so the user can retry after the timeout.
				if(mShakeListener!=null){
					mShakeListener.start();
				}
				break;
				
			case 6:
				Log.e("whatlong1","MESSAGE_CONNECT_FAILD~~上秤前请摇一摇");
				//连接latin失败
				changeConnectState("上秤前请摇一摇");
				mShakeListener.start();

				break;
			case 7:
				//继续打开重新请求连接
				bluetoothHandler.sendEmptyMessageDelayed(401, 1000);
				break;
				
			case 8:
				//关闭蓝牙并停止连接，稍后重新请求连接
				mBtAdapter.disable();
				sendEmptyMessageDelayed(7, 4000);
				blueToothProfile.stop();
				break;
			case 315://更新界面的操作
				// Appends without clearing, so 315 lines pile up under whatever the list already
				// shows. msg.obj must be a String.
				mConversationArrayAdapter.add((String)msg.obj);
				break;
				
			}

		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.picoocmain);
		mTitle = findViewById(R.id.title_right_text);
		

		// 获得震动对象
		mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
		mShakeListener = new ShakeListener(this);
		mShakeListener.setOnShakeListener(shakeListener);
		
		//判断蓝牙是否支持
		if(Build.VERSION.SDK_INT>=18){
			final BluetoothManager bluetoothManager = 
					(BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
			mBtAdapter = bluetoothManager.getAdapter();
		}else{
			mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		}
		// The profile receives this same handler, which is how its progress reaches handleMessage.
		blueToothProfile = new ElneriaBlueToothProfile(this, bluetoothHandler, mBtAdapter);
		// Initialize the array adapter for the conversation thread
		mConversationArrayAdapter = new ArrayAdapter<String>(this, R.layout.message);
		mConversationView = findViewById(R.id.in);
		mConversationView.setAdapter(mConversationArrayAdapter);
		
		sexTextView=findViewById(R.id.sex);
		ageTextView=findViewById(R.id.age);
		heightTextView=findViewById(R.id.height);
		//从缓存获取数据
		SharedPreferences sp=getSharedPreferences("message", MODE_PRIVATE);
		
		// The defaults 1 (male), 23 and 173 apply until SettingActivity has saved values. The same
		// keys and defaults are used there and in onActivityResult.
		int sex=sp.getInt("sex", 1);
		int age=sp.getInt("age", 23);
		float height=sp.getFloat("height", 173);
		initMsg(sex, age, height);
		

		if (mBtAdapter == null) {
			Toast.makeText(this, "蓝牙不可用", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
	}
	private TextView sexTextView;
	private TextView ageTextView;
	private TextView heightTextView;
	/**
	 * Any stored sex other than 1 shows as female. Height uses float formatting, so 173 shows as
	 * "173.0".
	 */
	private void initMsg(int sex,int age,float height){
		String sexS="男";
		if(sex!=1){
			sexS="女";
		}
		sexTextView.setText("性别："+sexS);
		ageTextView.setText("年龄："+age);
		heightTextView.setText("身高："+height);
	}
	public void setting(View v){
		Intent i=new Intent(this,SettingActivity.class);
		// onActivityResult matches request code 87 and reloads the preferences whatever result
		// code SettingActivity returns.
		startActivityForResult(i, 87);
	}
	
	//震动模拟
	public void startVibrato() {
		// The pattern waits 500 ms, vibrates 200 ms, waits 500 ms, then vibrates 200 ms. A repeat
		// index of -1 plays it once.
		mVibrator.vibrate(new long[] { 500, 200, 500, 200 }, -1);
	}

	@Override
	public synchronized void onResume() {

		// The 401 case reads mResumed to decide whether to restart shake detection.
		mResumed = true;
		if (mShakeListener != null) {
			mShakeListener.start();
		}
		super.onResume();
	}

	@Override
	public synchronized void onPause() {
		super.onPause();
		mResumed = false;
		if (mShakeListener != null) {
			mShakeListener.stop();
		}
	}

	@Override
	public void onDestroy() {
		if (mShakeListener != null) {
			mShakeListener.stop();
			mShakeListener.setOnShakeListener(null);
			mShakeListener = null;
		}
		blueToothProfile.destory();
		super.onDestroy();
	}

	private void ensureDiscoverable() {
		// Asks for discoverability only when the adapter is not already connectable and
		// discoverable. The system prompt is requested for 300 seconds.
		if (mBtAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
			Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
			discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
			startActivity(discoverableIntent);
		}
	}

	
	private void changeConnectState(String msg){
		mTitle.setText(msg);
	}
	
	
	/**
	 * RESULT_OK from the enable request starts no scan by itself. Returning resumes the activity,
	 * which restarts shake detection, and the scan begins on the next shake.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		Log.e("bluetoothW", "选择成功~~~ "+resultCode +"   requestCode = "+requestCode);
		switch (requestCode) {
		case REQUEST_ENABLE_BT:
			// When the request to enable Bluetooth returns
			if (resultCode != Activity.RESULT_OK) {
				// User did not enable Bluetooth or an error occurred
				Log.d(TAG, "BT not enabled");
				Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
				finish();
			}
			break;
			
			// 从设置页返回，刷新用户信息
		case 87:
			
			//从缓存获取数据
			SharedPreferences sp=getSharedPreferences("message", MODE_PRIVATE);
			
			int sex=sp.getInt("sex", 1);
			int age=sp.getInt("age", 23);
			float height=sp.getFloat("height", 173);
			initMsg(sex, age, height);
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.option_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case R.id.insecure_connect_scan:
			return true;
		case R.id.discoverable:
			// Ensure this device is discoverable by others
			ensureDiscoverable();
			return true;
		}
		// Returning false leaves unhandled items to the default menu processing.
		return false;
	}

}
