/*
 * The health tab shows the total step count and a list of health cards fetched through
 * HealthPresenter. It opens detail screens from fixed rows and from cards, and switches to the
 * device tab when a detail screen asks to measure. initPresenter installs an empty card adapter
 * before requesting cards, because showCardListData casts and refills that same adapter. The
 * fragment registers with RxBus for step-count events and unregisters in onDestroyView.
 */
package com.renvoro.health.customer100.ui.health;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.MainActivity;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.activity.BloodPressureActivity;
import com.renvoro.health.customer100.ui.health.activity.BloodSugarActivity;
import com.renvoro.health.customer100.ui.health.activity.BodyFatActivity;
import com.renvoro.health.customer100.ui.health.activity.BodyWeightActivity;
import com.renvoro.health.customer100.ui.health.activity.CardManagementActivity;
import com.renvoro.health.customer100.ui.health.activity.HealthDataActivity;
import com.renvoro.health.customer100.ui.health.activity.HeartRateActivity;
import com.renvoro.health.customer100.ui.health.activity.PersonDataActivity;
import com.renvoro.health.customer100.ui.health.activity.SleepActivity;
import com.renvoro.health.customer100.ui.health.activity.StepCountActivity;
import com.renvoro.health.customer100.ui.health.activity.file.ElectronicFileActivity;
import com.renvoro.health.customer100.ui.health.activity.report.HealthReportActivity;
import com.renvoro.health.customer100.ui.health.adapter.HealthCardAdapter;
import com.renvoro.health.customer100.ui.health.adapter.HealthCardVO;
import com.renvoro.health.customer100.ui.health.contract.HealthContract;
import com.renvoro.health.customer100.ui.health.presenter.EventStepCount;
import com.renvoro.health.customer100.ui.health.presenter.EventUpdateHealthFragment;
import com.renvoro.health.customer100.ui.health.presenter.HealthPresenter;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.utils.FullyLinearLayoutManager;
import com.cn.alrelio.common.base.BaseFragment;
import com.kingja.rxbus2.RxBus;
import com.kingja.rxbus2.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HealthFragment extends BaseFragment<HealthPresenter> implements HealthContract.View{
    public static final String TAG = "HealthFragment";

    @Bind(R.id.tv_total_step)
    TextView mTvTotalStep;

    @Bind(R.id.rv_card_list)
    RecyclerView mRvCardList;

    /**
     * Set true in initPresenter and cleared by the next onResume, so that first resume skips a
     * second fetch while every later resume refetches the cards.
     */
    boolean mIsCreate;

    /**
     * Card clicks come back here and are routed by card type in startCardItemActivity.
     */
    HealthCardAdapter.OnToViewDetailsCallback mOnToViewDetailsCallback = new HealthCardAdapter.OnToViewDetailsCallback() {
        @Override
        public void onToViewDetailsClicked(HealthCardVO cardVO) {
            startCardItemActivity(cardVO.getType());
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_health;
    }

    @Override
    public void initPresenter() {
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getContext());
        // Scrolling is turned off on the list's layout manager.
        fullyLinearLayoutManager.setScrollEnabled(false);
        mRvCardList.setLayoutManager(fullyLinearLayoutManager);
        // The adapter starts empty and is filled when the presenter calls showCardListData.
        mRvCardList.setAdapter(new HealthCardAdapter(getContext(),new ArrayList<HealthCardVO>(),mOnToViewDetailsCallback));

        // The presenter gets this view before the first getCardData call.
        mPresenter.setVM(this);
        mIsCreate = true;
        mPresenter.getCardData();
        // Registration makes the @Subscribe methods below receive events.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After initPresenter, the first resume sees true and does not fetch; it sets the flag
        // false, so each later resume fetches again.
        if (!mIsCreate){
            mPresenter.getCardData();
        }
        mIsCreate = false;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.ll_click_person_data, R.id.ll_click_health_data, R.id.ll_click_health_report, R.id.ll_click_electronic_file})
    public void onDataViewClicked(View view){
        switch (view.getId()){
            case R.id.ll_click_person_data:
                startActivity(PersonDataActivity.class);
                break;
            case R.id.ll_click_health_data:
                // Request code 500 is shared with the chart screens; onActivityResult treats
                // their measure results alike.
                startActivityForResult(HealthDataActivity.class,500);
                break;
            case R.id.ll_click_health_report:
                startActivity(HealthReportActivity.class);
                break;
            case R.id.ll_click_electronic_file:
                startActivity(ElectronicFileActivity.class);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_click_bind_new_device,R.id.ll_click_manage_new_card})
    public void onBindAndCardViewClicked(View view){
        switch (view.getId()){
            case R.id.ll_click_bind_new_device:
                // Shows main fragment index 1 and then moves its device fragment's pager to page
                // 1, the same jump that onActivityResult makes.
                MainActivity.getInstance().setCurrentFragment(1);
                MainActivity.getInstance().getDeviceFragment().setViewPagerPos(1);
                break;
            case R.id.ll_click_manage_new_card:
                // Started with REQUEST_CHANGE so that onActivityResult can skip this screen's
                // result.
                startActivityForResult(CardManagementActivity.class,CardManagementActivity.REQUEST_CHANGE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTotalStep(int totalStep) {
        // The count goes through String.valueOf because setText with an int would be read as a
        // string resource id.
        mTvTotalStep.setText(String.valueOf(totalStep));
    }

    @Override
    public void showCardListData(List<HealthCardVO> cardVOList) {
        // The cast relies on the HealthCardAdapter set in initPresenter.
        HealthCardAdapter adapter = (HealthCardAdapter) mRvCardList.getAdapter();
        // Clearing first makes the new list replace the old cards rather than add to them.
        adapter.clear();
        adapter.addAll(cardVOList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Errors reported by the presenter are shown as a short toast.
     */
    @Override
    public void getFaildMsg(String tip) {
        showMsg(tip);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "Measure now" on a chart screen (RESULT_OK, or RESULTCODE through HealthDataActivity)
        // leads to my devices; the card settings' RESULT_OK only means the cards changed.
        if (requestCode != CardManagementActivity.REQUEST_CHANGE
                && (resultCode == Activity.RESULT_OK || resultCode == HealthDataActivity.RESULTCODE)) {
            MainActivity.getInstance().setCurrentFragment(1);
            MainActivity.getInstance().getDeviceFragment().setViewPagerPos(1);
        }
    }

    @Override
    public void onDestroyView() {
        // Both event types are dropped before the view goes away, so no later step event can write
        // to the released text view.
        RxBus.getDefault().unregister(this, EventStepCount.class);
        RxBus.getDefault().unregister(this, EventUpdateHealthFragment.class);
        super.onDestroyView();
    }

    /**
     * Every type except BLOOD_SUGAR uses request code 500; a type not listed here throws
     * IllegalArgumentException.
     */
    private void startCardItemActivity(HealthCardType type) {
        switch (type) {
            case SPORT:
                startActivityForResult(StepCountActivity.class, 500);
                break;
            case HEART_RATE:
                startActivityForResult(HeartRateActivity.class, 500);
                break;
            case BODY_WEIGHT:
                startActivityForResult(BodyWeightActivity.class, 500);
                break;
            case BLOOD_LIPIDS:
                startActivityForResult(BodyFatActivity.class, 500);
                break;
            case SLEEP:
                startActivityForResult(SleepActivity.class, 500);
                break;
            case BLOOD_PRESSURE:
                startActivityForResult(BloodPressureActivity.class, 500);
                break;
            case BLOOD_SUGAR:
                startActivityForResult(BloodSugarActivity.class, HealthDataActivity.REQUESTCODE);
                break;
            default:
                throw new IllegalArgumentException("不支持类型 type ："+type);
        }
    }

    @Subscribe
    public void receiveEvent(EventStepCount eventStepCount){
        mTvTotalStep.setText(String.valueOf(eventStepCount.getStepCount()));
    }

    @Deprecated
    @Subscribe
    public void receiveEventUpdate(EventUpdateHealthFragment eventUpdateHealthFragment){
    }
}
