/*
 * Shows a two-row result of steps and mileage taken from intent extras, and on a footer button tap
 * sends it through the presenter as health record data. initView reads the extras, then calls
 * initListview, which builds mData and mAdapter and inflates the footer that sets btn. It then
 * adds the rows and wires btn. The click handler reads rows by position, so steps must stay at
 * index 0 and mileage at index 1. The presenter reports success through sendHealthDataFinish,
 * which shows a toast.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.app.ShareConfig;
import com.renvoro.health.customer100.bean.SendHealthDataSeventh;
import com.renvoro.health.customer100.ui.device.adapter.DeviceResultAdapter;
import com.renvoro.health.customer100.ui.device.bean.DeviceResultBean;
import com.renvoro.health.customer100.ui.device.contract.SendHealthDataContract;
import com.renvoro.health.customer100.ui.device.presenter.SendHealthDataPresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class BaseDeviceAct extends BaseActivity<SendHealthDataPresenter> implements SendHealthDataContract.View {
    @Bind(R.id.device_result_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.device_result_time)
    TextView deviceResultTime;

    DeviceResultAdapter mAdapter;
    List<DeviceResultBean> mData;
    public TextView btn;
    public String testTime;
    public String deviceAddress;
    public boolean connected;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.act_device_feisi_result;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // The translucent title bar mode is applied only on API 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 21) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        deviceAddress = getIntent().getStringExtra("address");
        // getExtras is dereferenced directly, so the launching intent must carry extras; a missing
        // time falls back to an empty string in the header.
        testTime = getIntent().getExtras().getString("time", "");
        deviceResultTime.setText(testTime);
        // Must run before the rows and the click listener below: it creates mData and mAdapter,
        // and through addFooterView it sets btn.
        initListview();

        DeviceResultBean deviceResultBean1 = new DeviceResultBean();
        deviceResultBean1.setAttr("步数");
        deviceResultBean1.setUnit("步");
        // Row 0 is steps; a missing steps extra shows "0".
        deviceResultBean1.setValue(getIntent().getExtras().getString("steps", "0"));
        mData.add(deviceResultBean1);
        DeviceResultBean deviceResultBean2 = new DeviceResultBean();
        deviceResultBean2.setAttr("里程");
        deviceResultBean2.setUnit("km");
        deviceResultBean2.setValue(getIntent().getExtras().getString("km", "0"));
        mData.add(deviceResultBean2);

        // Runs after both adds so the list redraws with the two new rows.
        mAdapter.notifyDataSetChanged();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存到健康档案
                SendHealthDataSeventh sendHealthDataSeventh = new SendHealthDataSeventh();
                sendHealthDataSeventh.setToken(ShareConfig.getToken(mContext));
                sendHealthDataSeventh.setMobile(ShareConfig.getPhone(mContext));
                SendHealthDataSeventh.DataBean data = new SendHealthDataSeventh.DataBean();
                // Index 1 holds mileage and index 0 steps, matching the add order above; the step
                // value fills both step number and walk.
                data.setMileage(mData.get(1).getValue());
                data.setStepNumber(mData.get(0).getValue());
                data.setWalk(mData.get(0).getValue());
                // Ascend, running and record type are fixed to "0" and work type to "7" in this
                // screen's payload.
                data.setAscend("0");
                data.setRunning("0");
                data.setRecordType("0");
                data.setWorkType("7");
                // The time is read again without a default, so a missing extra sends null here
                // while the header shows an empty string.
                data.setTime(getIntent().getExtras().getString("time"));
                sendHealthDataSeventh.setData(data);
                mPresenter.sendHealthDataWorkTypeSeventh(sendHealthDataSeventh);
            }
        });
    }


    /**
     * The loading and error callbacks from the presenter have empty bodies, so progress and
     * failures produce nothing on screen.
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
    public void sendHealthDataFinish() {
        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the list and the adapter before addFooterView, which needs mAdapter to exist.
     */
    private void initListview() {
        mData = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new DeviceResultAdapter(R.layout.rec_device_return, mData);
        recyclerView.setAdapter(mAdapter);
        addFooterView();
    }

    private void addFooterView() {
        // Passing the recycler's parent with false gives the footer layout params without
        // attaching it, because the adapter adds it as a footer.
        View add = getLayoutInflater().inflate(R.layout.foolter_device_save_person_file, (ViewGroup) recyclerView.getParent(), false);
        // Sets btn, which initView dereferences right after initListview returns.
        btn = add.findViewById(R.id.device_item_goods_add_newdevice);
        btn.setText(getString(R.string.save_to_person_health_file));
        mAdapter.addFooterView(add);
    }

}
