/*
 * Shows the latest reading of seven health measurements on one screen and opens a detail screen
 * for each one. initView fills every value with a zero and every date with a "no recent data"
 * placeholder. initPresenter registers this activity with the presenter and requests all health
 * info using the stored token and phone. The presenter answers through returnAllHealthInfo, which
 * replaces placeholders for the entries that arrive, or through getFaildMsg, which shows a toast.
 * When a detail screen reports RESULT_OK, this screen returns RESULTCODE and closes.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.ui.health.contract.AllHealthInfoContract;
import com.renvoro.health.customer100.ui.health.dto.AllHealthInfoSend;
import com.renvoro.health.customer100.ui.health.entity.AllHealthInfoEntity;
import com.renvoro.health.customer100.ui.health.presenter.AllHealthInfoPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.List;

import org.json.JSONObject;

/**
 * 描述：  总的页面 所有的数据都放在这个里面
 */
public class HealthDataActivity extends BaseActivity<AllHealthInfoPresenter> implements AllHealthInfoContract.View {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_step_count)
    TextView mTvStepCount;
    @Bind(R.id.tv_date_step_count)
    TextView mTvDateStepCount;
    @Bind(R.id.tv_heart_rate)
    TextView mTvHeartRate;
    @Bind(R.id.tv_date_heart_rate)
    TextView mTvDateHeartRate;
    @Bind(R.id.tv_body_weight)
    TextView mTvBodyWeight;
    @Bind(R.id.tv_date_body_weight)
    TextView mTvDateBodyWeight;
    @Bind(R.id.tv_blood_lipids)
    TextView mTvBloodLipids;
    @Bind(R.id.tv_date_blood_lipids)
    TextView mTvDateBloodLipids;
    @Bind(R.id.tv_sleep)
    TextView mTvSleep;
    @Bind(R.id.tv_date_sleep)
    TextView mTvDateSleep;
    @Bind(R.id.tv_blood_pressure)
    TextView mTvBloodPressure;
    @Bind(R.id.tv_date_blood_pressure)
    TextView mTvDateBloodPressure;
    @Bind(R.id.tv_blood_sugar)
    TextView mTvBloodSugar;
    @Bind(R.id.tv_date_blood_sugar)
    TextView mTvDateBloodSugar;//页面控件

    /**
     * REQUESTCODE is shared by all seven detail screens started for result. RESULTCODE is what this
     * screen hands back after any of them reports success.
     */
    public static int REQUESTCODE = 10008;
    public static int RESULTCODE = 300;

    /**
     * Last parsed values from the response. They persist across entries and calls, so an entry
     * whose JSON fails to parse displays whatever the field held before.
     */
    int totalSleep;
    int deepSleep;
    String stepNumber;
    String heartRate;
    String weight;
    String bodyFat;
    String highPressure;
    String lowPressure;
    String mealState;
    String bloodGlucose;//接口请求的数据

    /**
     * Hour and minute parts split from totalSleep for display.
     */
    int sleepTiemH;//小时
    int sleepTiemMin;//分钟

    @Override
    public int getLayoutId() {
        return R.layout.act_health_data;
    }

    @Override
    public void initPresenter() {
        // The title bar's left area is handed to AppManager.finishActivity; mTitleBar must already
        // be bound when this method runs.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });

        // setVM comes before the request so the presenter has this view to report back to.
        mPresenter.setVM(this);
        AllHealthInfoSend send = new AllHealthInfoSend();
        send.setToken(ShareConfig.getToken(mContext));
        send.setMobile(ShareConfig.getPhone(mContext));
        send.setQueryType("2");
        mPresenter.getAllHealthInfo(send);
        //初始化 presenter
        // 初始化其他信息  以及获取所欲健康信息接口
    }

    @Override
    public void initView() {
        // Placeholders stay until a response entry replaces them; a measurement missing from the
        // response keeps these texts.
        mTvSleep.setText("0小时" + "0分钟");
        mTvStepCount.setText("0步");
        mTvHeartRate.setText("0次/分");
        mTvBodyWeight.setText("0kg");
        mTvBloodLipids.setText("0%");
        mTvBloodPressure.setText("0mmHg" + "-" + "0mmHg");
        mTvBloodSugar.setText("0mmol/L");
        mTvDateSleep.setText("没有最近数据");
        mTvDateHeartRate.setText("没有最近数据");
        mTvDateStepCount.setText("没有最近数据");
        mTvDateBodyWeight.setText("没有最近数据");
        mTvDateBloodLipids.setText("没有最近数据");
        mTvDateBloodPressure.setText("没有最近数据");
        mTvDateBloodSugar.setText("没有最近数据");
        //初始化控件
    }

    /**
     * The loading and error hooks are left empty, so no progress or error UI appears while the
     * request runs.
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
        // Failure text from the presenter goes straight to a short toast, and the placeholders
        // from initView remain.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void returnAllHealthInfo(List<AllHealthInfoEntity> entity) {
        // This toast appears for any reply, including a null list.
        ToastUitl.show("健康数据获取成功", 2000);
        if (entity != null) {
            // Each entry is tested against every workType code below. A code outside 1 to 7
            // changes nothing, and a later entry with the same code overwrites the text from an
            // earlier one.
            for (int i = 0; i < entity.size(); i++) {
                // Code 1 is blood pressure, and the text puts lowPressure first: low 80 and high
                // 120 show as 80mmHg-120mmHg.
                if (entity.get(i).getWorkType().equals("1")) {
                    String data = entity.get(i).getData();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        highPressure = jsonObject.getString("highPressure");//高压
                        lowPressure = jsonObject.getString("lowPressure");//低压
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mTvBloodPressure.setText(lowPressure + "mmHg" + "-" + highPressure + "mmHg");
                    // getTime is shown as received, with no formatting.
                    mTvDateBloodPressure.setText(entity.get(i).getTime());
                }


                // Code 2 fills heart rate, shown per minute.
                if (entity.get(i).getWorkType().equals("2")) {
                    String data = entity.get(i).getData();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        heartRate = jsonObject.getString("heartRate");//心率
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mTvHeartRate.setText(heartRate + "次/分");
                    mTvDateHeartRate.setText(entity.get(i).getTime());

                }

                if (entity.get(i).getWorkType().equals("3")) {
                    String data = entity.get(i).getData();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        weight = jsonObject.getString("weight");//体重
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mTvBodyWeight.setText(weight + "kg");
                    mTvDateBodyWeight.setText(entity.get(i).getTime());

                }

                // Code 4 carries bodyFat, which is shown as a percentage in the mTvBloodLipids
                // row.
                if (entity.get(i).getWorkType().equals("4")) {
                    String data = entity.get(i).getData();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        bodyFat = jsonObject.getString("bodyFat");//体脂
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mTvBloodLipids.setText(bodyFat + "%");
                    mTvDateBloodLipids.setText(entity.get(i).getTime());

                }

                // Sleep is parsed only when data is present; with null data the sleep value and
                // date both stay unchanged.
                if (entity.get(i).getWorkType().equals("5")) {
                    String data = entity.get(i).getData();
                    if (data != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            totalSleep = jsonObject.getInt("totalSleep");//总睡觉
                            deepSleep = jsonObject.getInt("deepSleep");//深睡觉
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // totalSleep is in minutes. A total of 45 shows as 0小时45分钟, and 135 gives
                        // sleepTiemH 2 and sleepTiemMin 135 - 120 = 15. A total of zero or below
                        // sets no value text but still updates the date.
                        if (totalSleep < 60 && totalSleep > 0) {
                            mTvSleep.setText("0小时" + totalSleep + "分钟");
                        } else if (totalSleep >= 60) {
                            sleepTiemH = totalSleep / 60;
                            sleepTiemMin = totalSleep - sleepTiemH * 60;
                            mTvSleep.setText(sleepTiemH + "小时" + sleepTiemMin + "分钟");
                        }
                        mTvDateSleep.setText(entity.get(i).getTime());
                    }
                }
                if (entity.get(i).getWorkType().equals("6")) {
                    String data = entity.get(i).getData();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        bloodGlucose = jsonObject.getString("bloodGlucose");//血糖
                        mealState = jsonObject.getString("mealState");//血糖类型
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Calling equals on the literal sends a null mealState to the else branch;
                    // only "0" gets the before-meal label, and anything else gets the after-meal
                    // label.
                    if ("0".equals(mealState)) {
                        mTvBloodSugar.setText("餐前：" + bloodGlucose + "mmol/L");
                    } else {
                        mTvBloodSugar.setText("餐后：" + bloodGlucose + "mmol/L");
                    }
                    mTvDateBloodSugar.setText(entity.get(i).getTime());
                }
                if (entity.get(i).getWorkType().equals("7")) {
                    String data = entity.get(i).getData();
                    // As with sleep, a null data skips the step row entirely, date included.
                    if (data != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            stepNumber = jsonObject.getString("stepNumber");//计步
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mTvStepCount.setText(stepNumber + "步");
                        mTvDateStepCount.setText(entity.get(i).getTime());
                    }
                }
            }

        }

        //初始化各种数据，按照状态填写不同内容

    }

    /**
     * All seven open with REQUESTCODE, so their measure action triggers the close-and-return in
     * onActivityResult.
     */
    @OnClick({R.id.ll_click_step_count, R.id.ll_click_heart_rate, R.id.ll_click_body_weight, R.id.ll_click_body_fat, R.id.ll_click_sleep, R.id.ll_click_blood_pressure, R.id.ll_click_blood_sugar})
    public void onViewClicked(View view) {
        // Each row id maps to one detail activity; an id outside these seven does nothing.
        switch (view.getId()) {
            case R.id.ll_click_step_count:
                startActivityForResult(StepCountActivity.class, REQUESTCODE);
                break;
            case R.id.ll_click_heart_rate:
                startActivityForResult(HeartRateActivity.class, REQUESTCODE);
                break;
            case R.id.ll_click_body_weight:
                startActivityForResult(BodyWeightActivity.class, REQUESTCODE);
                break;
            case R.id.ll_click_body_fat:
                startActivityForResult(BodyFatActivity.class, REQUESTCODE);
                break;

            case R.id.ll_click_sleep:
                startActivityForResult(SleepActivity.class, REQUESTCODE);
                break;
            case R.id.ll_click_blood_pressure:
                startActivityForResult(BloodPressureActivity.class, REQUESTCODE);
                break;
            case R.id.ll_click_blood_sugar:
                startActivityForResult(BloodSugarActivity.class, REQUESTCODE);
                break;

        }

        //7个点击事件
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child returning RESULT_OK closes this screen. Other
        // result codes leave it open without requesting the data again.
        if (resultCode == Activity.RESULT_OK) {
            setResult(RESULTCODE);
            finish();
        }
    }


}
