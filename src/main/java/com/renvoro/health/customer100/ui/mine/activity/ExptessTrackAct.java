/*
 * Shows the tracking state of one shipment, using an image address, a company name and a
 * serialized ExptessTrack read from the launching Intent's extras. initView wires the title bar
 * and builds an adapter over the empty mData list on the inner RecyclerView of a pull-to-refresh
 * wrapper whose refreshing is disabled. If a track object arrived, it then fills the header texts,
 * appends the traces to mData and notifies the adapter, so the list is changed in place rather
 * than replaced.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.adapter.ExptessTrackAdapter;
import com.renvoro.health.customer100.ui.mine.bean.ExptessTrack;
import com.renvoro.health.customer100.view.NoScrollRecViewLinearLayoutManager;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;

public class ExptessTrackAct extends BaseActivity {

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.exptess_track_status)
    TextView exptessTrackStatus;
    @Bind(R.id.exptess_track_express_company)
    TextView exptessTrackExpressCompany;
    @Bind(R.id.exptess_track_num)
    TextView exptessTrackExpressNum;
    @Bind(R.id.exptess_track_service_phone)
    TextView exptessTrackServicePhone;
    @Bind(R.id.exptess_recy)
    public PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Inner list of the pull-to-refresh wrapper, taken in initView; this view receives the layout
     * manager and adapter.
     */
    RecyclerView recyclerView;

    /**
     * 数据源
     */
    ArrayList<ExptessTrack.TracesBean> mData;
    /**
     * 适配器
     */
    ExptessTrackAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_exptess_track;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        // Translucent bar mode is switched on only for API levels 19 and 20, that is from KitKat
        // up to but not including Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mTitleBar.setTranslucentBarMode(true);
        }
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list must exist before the adapter below is built, because that same instance is
        // passed to the adapter's constructor.
        mData = new ArrayList<>();
        //设置刷新模式 禁用刷新
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        NoScrollRecViewLinearLayoutManager linearLayoutManager = new NoScrollRecViewLinearLayoutManager(ExptessTrackAct.this);
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new ExptessTrackAdapter(ExptessTrackAct.this, R.layout.adapter_exptess_track_item, mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // All three extras are read from getExtras() directly, so the launching Intent is expected
        // to carry a bundle with the keys img, ExpressCompany and ExptessTrack.
        String img = getIntent().getExtras().getString("img");
        String ExpressCompany = getIntent().getExtras().getString("ExpressCompany");
        ImageView imageView = findViewById(R.id.exptess_track_good_name);
        ImageLoaderUtils.display(this, imageView, img);
        ExptessTrack exptessTrack = (ExptessTrack) getIntent().getExtras().getSerializable("ExptessTrack");

        // Each recognised state code picks a string resource for the status text. Any other code,
        // such as "1", leaves the status view showing whatever text it already had.
        if (null != exptessTrack) {
            if (exptessTrack.getState().equals("0")) {
                exptessTrackStatus.setText(getString(R.string.no_track));
            } else if (exptessTrack.getState().equals("2")) {
                exptessTrackStatus.setText(getString(R.string.on_way));
            } else if (exptessTrack.getState().equals("3")) {
                exptessTrackStatus.setText(getString(R.string.deliver));
            } else if (exptessTrack.getState().equals("4")) {
                exptessTrackStatus.setText(getString(R.string.have_problem));
            }
            exptessTrackExpressCompany.setText(ExpressCompany);
            exptessTrackExpressNum.setText(exptessTrack.getLogisticCode());
            mData.addAll(exptessTrack.getTraces());
            mAdapter.notifyDataSetChanged();
            exptessTrackServicePhone.setText("12345678901");
        }
    }


}
