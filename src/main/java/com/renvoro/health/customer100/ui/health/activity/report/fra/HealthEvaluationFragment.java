/*
 * Shows a health evaluation for a selected time position: a date, the total score on a circular
 * progress bar, a grid of per-category score circles, a prompt list and the doctor's advice.
 * initPresenter sets up both lists with empty adapters, registers itself with the presenter and
 * requests the record at mSelectTimePos. The presenter answers through the contract callbacks.
 * showHealthEvaluation refills every widget, and setTimePos and showDate let the presenter correct
 * the position and the date. The arrow buttons shift the position by one and request again.
 */
package com.renvoro.health.customer100.ui.health.activity.report.fra;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.adapter.report.HealthEvaluationAdapter;
import com.renvoro.health.customer100.ui.health.adapter.report.HealthEvaluationCircleAdapter;
import com.renvoro.health.customer100.ui.health.adapter.report.HealthEvaluationCircleVO;
import com.renvoro.health.customer100.ui.health.contract.report.HealthEvaluationContract;
import com.renvoro.health.customer100.ui.health.presenter.HealthEvaluationPresenter;
import com.renvoro.health.customer100.ui.health.presenter.HealthEvaluationVO;
import com.renvoro.health.customer100.ui.health.type.HealthScoreStatus;
import com.renvoro.health.customer100.utils.helper.CustomDividerItemDecoration;
import com.renvoro.health.customer100.view.NoScrollRecViewGridLayoutManager;
import com.renvoro.health.customer100.view.NoScrollRecViewLinearLayoutManager;
import com.renvoro.health.customer100.view.TextViewWithoutPadding;
import com.cn.alrelio.common.base.BaseFragment;

import java.util.ArrayList;

import online.bellenex.CircleProgressBar;

/**
 * Explanation：健康评估模块
 */
public class HealthEvaluationFragment extends BaseFragment<HealthEvaluationPresenter> implements HealthEvaluationContract.View {


    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.cpb_progress_total_score)
    CircleProgressBar mCpbProgressTotalScore;
    @Bind(R.id.tv_total_score)
    TextViewWithoutPadding mTvTotalScore;
    @Bind(R.id.rv_health_circle_list)
    RecyclerView mRvHealthCircleList;
    @Bind(R.id.rv_health_prompt_list)
    RecyclerView mRvHealthPromptList;
    @Bind(R.id.tv_doctor_advises)
    TextView mTvDoctorAdvises;


    /**
     * The time position to request starts at 0. The left arrow lowers it by one and the right
     * arrow raises it, with no range applied here. The presenter can overwrite it through
     * setTimePos.
     */
    private int mSelectTimePos = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_health_evaluation;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initPresenter() {

        mRvHealthPromptList.setLayoutManager(new NoScrollRecViewLinearLayoutManager(getContext()));
        mRvHealthPromptList.addItemDecoration(new CustomDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.inset_list_divider_3));
        // Adapters start with empty lists, so showHealthEvaluation can cast getAdapter() and
        // refill it without null checks.
        mRvHealthPromptList.setAdapter(new HealthEvaluationAdapter(getContext(), new ArrayList<>()));


        // Three columns: when all six categories are present, the circles fill two rows.
        mRvHealthCircleList.setLayoutManager(new NoScrollRecViewGridLayoutManager(getContext(), 3));
        mRvHealthCircleList.setAdapter(new HealthEvaluationCircleAdapter(getContext(), new ArrayList<>()));

        // The view is registered before the first request, so the presenter has a view to report
        // back to.
        mPresenter.setVM(this);
        mPresenter.getHealthEvaluationMouthHistory(mSelectTimePos);

    }

    @OnClick({R.id.ll_click_left_arrow, R.id.ll_click_right_arrow})
    public void onLeftRightClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click_left_arrow:
                // The pre-decrement already changes the field, so the assignment adds nothing; the
                // net effect is minus one. For example, 0 becomes -1, and a right click after that
                // gives 0 again.
                mSelectTimePos = --mSelectTimePos;
                mPresenter.getHealthEvaluationMouthHistory(mSelectTimePos);
                break;
            case R.id.ll_click_right_arrow:
                mSelectTimePos = ++mSelectTimePos;
                mPresenter.getHealthEvaluationMouthHistory(mSelectTimePos);
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHealthEvaluation(HealthEvaluationVO vo) {

        mTvDate.setText(vo.getDate());
        mCpbProgressTotalScore.setProgressWithAnimation(vo.getTotalScore());
        mCpbProgressTotalScore.setProgress(vo.getTotalScore());
        // The ring colour comes from the total score's status through color().
        mCpbProgressTotalScore.setColor(vo.getTotalScoreStatus().color());
        mTvTotalScore.setText(String.valueOf(vo.getTotalScore()));
        // A circle is added only for a category whose status is not UN_EXIST, always in the order
        // blood pressure, heart rate, blood sugar, body type, sport, sleep. For example, if heart
        // rate and sleep are UN_EXIST, four circles show: blood pressure, blood sugar, body type
        // and sport.
        ArrayList<HealthEvaluationCircleVO> voC = new ArrayList<>();
        if (!vo.getBloodPressureScoreStatus().equals(HealthScoreStatus.UN_EXIST)) {
            voC.add(new HealthEvaluationCircleVO(vo.getBloodPressureScore(), getResources().getString(R.string.blood_pressure), vo.getBloodPressureScoreStatus()));
        }
        if (!vo.getHeartRateScoreStatus().equals(HealthScoreStatus.UN_EXIST)) {
            voC.add(new HealthEvaluationCircleVO(vo.getHeartRateScore(), getResources().getString(R.string.heart_rate), vo.getHeartRateScoreStatus()));
        }
        if (!vo.getBloodSugarScoreStatus().equals(HealthScoreStatus.UN_EXIST)) {
            voC.add(new HealthEvaluationCircleVO(vo.getBloodSugarScore(), getResources().getString(R.string.blood_sugar), vo.getBloodSugarScoreStatus()));
        }
        if (!vo.getBodyTypeScoreStatus().equals(HealthScoreStatus.UN_EXIST)) {
            voC.add(new HealthEvaluationCircleVO(vo.getBodyTypeScore(), getResources().getString(R.string.body_type), vo.getBodyTypeScoreStatus()));
        }
        if (!vo.getSportScoreStatus().equals(HealthScoreStatus.UN_EXIST)) {
            voC.add(new HealthEvaluationCircleVO(vo.getSportScore(), getResources().getString(R.string.sport), vo.getSportScoreStatus()));
        }
        if (!vo.getSleepScoreStatus().equals(HealthScoreStatus.UN_EXIST)) {
            voC.add(new HealthEvaluationCircleVO(vo.getSleepScore(), getResources().getString(R.string.sleep), vo.getSleepScoreStatus()));
        }
        ((HealthEvaluationCircleAdapter) mRvHealthCircleList.getAdapter()).clear();
        ((HealthEvaluationCircleAdapter) mRvHealthCircleList.getAdapter()).addAll(voC);
        // The adapter is emptied and refilled before the redraw, so the previous record's circles
        // are replaced rather than added to.
        mRvHealthCircleList.getAdapter().notifyDataSetChanged();


        ((HealthEvaluationAdapter) mRvHealthPromptList.getAdapter()).clear();
        ((HealthEvaluationAdapter) mRvHealthPromptList.getAdapter()).addAll(vo.getHealthEvaluationPromptVOList());
        // The prompt list is replaced in the same way, using the list exactly as the presenter's
        // VO supplies it.
        mRvHealthPromptList.getAdapter().notifyDataSetChanged();

        mTvDoctorAdvises.setText(vo.getDoctorAdvises());
    }

    @Override
    public void setTimePos(int pos) {
        // The next arrow click steps from the position the presenter sets here.
        mSelectTimePos = pos;
    }

    @Override
    public void showDate(String date) {
        // Changes only the date label and leaves the scores and lists as they were.
        mTvDate.setText(date);
    }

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
        showMsg(msg);
    }
}
