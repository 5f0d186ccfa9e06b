/*
 * Runs a QR scanner screen that reads codes either live from the camera or from one picked image,
 * and routes them by the JSON "type" field. Camera hits arrive in onScanQRCodeSuccess through the
 * delegate set in initView. Picked images come back to onActivityResult and are decoded on a
 * background task. Type "1" sends the equipment id to the presenter, whose scanEquipmentFinish
 * callback hands the result back to the caller and closes this screen. Type "2" opens the doctor
 * page. The camera runs between onStart and onStop, and spotting is started again on resume and
 * after each hit.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.bean.DoctorQRcode;
import com.renvoro.health.customer100.ui.device.bean.ScanDevice;
import com.renvoro.health.customer100.ui.device.bean.ScanEquipmentResult;
import com.renvoro.health.customer100.ui.home.contract.ScanContract;
import com.renvoro.health.customer100.ui.home.presenter.ScanPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanActivity extends BaseActivity<ScanPresenter> implements QRCodeView.Delegate, ScanContract.View {
    @Bind(R.id.scan_view)
    ZXingView mQRCodeView;
    @Bind(R.id.scan_light)
    CheckBox light;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    /**
     * Holds the id from the most recent type "1" code; both decode paths write it before calling
     * the presenter.
     */
    String equipmentId;
    private static final int REQUEST_CODE = 0x04F0;
    /**
     * Request code for the image picker; onActivityResult decodes an image only when this code
     * comes back with non-null data.
     */
    private static final int REQUEST_CONTENT_IMAGE = 0x08BA;
    @Override
    public int getLayoutId() {
        return R.layout.act_scan;
    }

    @Override
    public void initPresenter() {
     mPresenter.setVM(this);
    }

    @Override
    public void initView() {

        // The translucent bar mode applies only on API 19 and 20, that is, from KitKat up to but
        // not including Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanActivity.this.finish();
            }
        });
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker runs in single-selection mode with a camera option, so the returned
                // list holds one path, which onActivityResult reads with path.get(0).
                MultiImageSelector.create(mContext)
                        .showCamera(true)
                        .single()
                        .start(ScanActivity.this, REQUEST_CONTENT_IMAGE);
            }
        });
        mQRCodeView.setDelegate(this);
        // Starts spotting so that decoded codes reach onScanQRCodeSuccess through the delegate set
        // just above.
        mQRCodeView.startSpot();
        light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked turns the camera flashlight on, and unchecked turns it off.
                if (b) {
                    mQRCodeView.openFlashlight();
                } else {
                    mQRCodeView.closeFlashlight();
                }
            }
        });
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration gives feedback for a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Spotting is started again right away so that further codes can be read while this result
        // is handled below.
        mQRCodeView.startSpot();
        //扫描结果为json字符串，type 1:设备 2:医生
        Gson gson = new Gson();
        try {
            JSONObject obj = new JSONObject(result);
            // Only the "type" key acts. The whole result string is then parsed again by Gson into
            // the matching bean, so the same JSON must also carry that bean's fields.
            Iterator<String> iterator = obj.keys();
            // 遍历json的key
            while (iterator.hasNext()) {
                String jsonKey = iterator.next();
                if (jsonKey.equals("type")) {
                    if (obj.getString(jsonKey).equals("1")) {
                        ScanDevice qRcode = gson.fromJson(result, ScanDevice.class);
                        equipmentId = qRcode.getEquipmentId();
                        // The presenter's answer comes back through scanEquipmentFinish, which
                        // ends this screen.
                        mPresenter.scanEquipment(qRcode.getEquipmentId());
                    } else if (obj.getString(jsonKey).equals("2")) {
                        DoctorQRcode qRcode = gson.fromJson(result, DoctorQRcode.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("doctorId", qRcode.getDoctorId());
                        // The doctor id travels to DoctorInfoAct under the "doctorId" key, and the
                        // scanner then finishes so that Back does not return to it.
                        startActivity(DoctorInfoAct.class, bundle);
                        finish();
                    } else if (obj.getString(jsonKey).equals("3")) {

                    }
                }
            }
        } catch (JSONException e) {
            // Text that is not a JSON object lands here: an error toast is shown with a duration
            // argument of 2000, and the screen closes.
            ToastUitl.show("二维码错误", 2000);
            e.printStackTrace();
            finish();
        }
    }


    @Override
    public void onScanQRCodeOpenCameraError() {
        // Camera open failures are only logged; the screen stays open.
        Log.e("Scan", "打开相机出错");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts on every onStart and stops in onStop, so it is held only while the
        // activity is visible.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scan view's resources before the activity is torn down.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker results that carry data are handled here; a cancelled pick with null data,
        // or any other request code, goes straight to super.
        if (requestCode == REQUEST_CONTENT_IMAGE && null != data) {
            final List<String> path = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
            // The file is decoded in doInBackground, off the main thread. onPostExecute then runs
            // on the main thread, where the toasts, the presenter call and navigation happen.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    return QRCodeDecoder.syncDecodeQRCode(path.get(0));
                }

                @Override
                protected void onPostExecute(String result) {
                    // A null or empty decode result means no QR code was found in the chosen
                    // image.
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(ScanActivity.this, "未发现二维码", Toast.LENGTH_SHORT).show();
                    } else {
                        Gson gson = new Gson();
                        try {
                            JSONObject obj = new JSONObject(result);
                            Iterator<String> iterator = obj.keys();
                            // 遍历json的key
                            while (iterator.hasNext()) {
                                String jsonKey = iterator.next();
                                if (jsonKey.equals("type")) {
                                    if (obj.getString(jsonKey).equals("1")) {
                                        ScanDevice qRcode = gson.fromJson(result, ScanDevice.class);
                                        equipmentId = qRcode.getEquipmentId();
                                        mPresenter.scanEquipment(equipmentId);
                                    } else if (obj.getString(jsonKey).equals("2")) {
                                        DoctorQRcode qRcode = gson.fromJson(result, DoctorQRcode.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("doctorId", qRcode.getDoctorId());
                                        startActivity(DoctorInfoAct.class, bundle);
                                        finish();
                                    } else if (obj.getString(jsonKey).equals("3")) {

                                    } else {
                                        // Unlike the camera path, a type value other than "1", "2"
                                        // or "3" shows a data-format toast here.
                                        ToastUitl.show("数据格式错误", 2000);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            ToastUitl.show("二维码错误", 2000);
                            finish();
                            e.printStackTrace();
                        }
                    }
                }
            }.execute();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The loading and error hooks of the view contract do nothing on this screen.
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
    public void scanEquipmentFinish(ScanEquipmentResult result) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ScanEquipmentResult", result);
        // getIntent() returns the intent that launched this screen. The result is added to its
        // extras and sent back with RESULT_OK, so the caller reads it under "ScanEquipmentResult".
        Intent intent = getIntent().putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
