/*
 * Displays a list of device result rows passed in as a serializable "data" extra, with the
 * equipment name as the title. initView sets up the title bar and shows the xueyaji_layout section
 * only when the "model" extra is "01". It then builds the list in initListview.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.adapter.DeviceResultAdapter;
import com.renvoro.health.customer100.ui.device.bean.DeviceResultBean;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DeviceDataResultActivity extends BaseActivity {

    @Bind(R.id.device_result_recycler)
    RecyclerView recyclerView;
    @Bind(R.id.device_result_time)
    TextView deviceResultTime;
    @Bind(R.id.xueyaji_layout)
    LinearLayout xueYaJiLayout;
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    DeviceResultAdapter mAdapter;
    List<DeviceResultBean> mData;
    String model;
    /**
     * Set to the loaded row count once the list is built.
     */
    int currentPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_device_result;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 21) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setTitle(getIntent().getExtras().getString("equipmentName"));
        // A missing model extra makes equals throw, so the launching intent must always supply it.
        if (getIntent().getExtras().getString("model").equals("01")) {
            xueYaJiLayout.setVisibility(View.VISIBLE);
        }
        initListview();
    }

    private void initListview() {
        mData = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        // The data extra must be a Collection; a null extra throws at addAll and a non-collection
        // fails the cast. Elements are not type-checked here.
        mData.addAll((Collection<? extends DeviceResultBean>) getIntent().getExtras().getSerializable("data"));
        mAdapter = new DeviceResultAdapter(R.layout.rec_device_return, mData);
        recyclerView.setAdapter(mAdapter);
        // For example, a data extra of three rows leaves currentPosition at 3.
        currentPosition = mAdapter.getData().size();
    }

}
