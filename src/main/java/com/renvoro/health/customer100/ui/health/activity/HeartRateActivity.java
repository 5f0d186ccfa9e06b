/*
 * Drives a heart rate history chart and a reading card through a presenter, using the
 * HeartRateContract view callbacks. initPresenter wires the title bar, the week/month/year toggle
 * and chart taps, then hands this view to the presenter. onResume, each toggle change and each
 * arrow tap ask the presenter for a unit and period offset, and results come back through
 * setTimePos, showHeartRateHistory and showTodayHeartRate. Tapping a checked chart point asks for
 * that reading's detail and floats a tip with its value over the point. The screen closes with
 * RESULT_OK from its measure row, or when a child screen returns RESULT_OK.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.contract.HeartRateContract;
import com.renvoro.health.customer100.ui.health.presenter.heart.HeartRatePresenter;
import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.renvoro.health.customer100.view.LineChartView;
import com.renvoro.health.customer100.view.TriStateToggleButton;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * 心率
 * <p>
 * The heart rate chart for a week, a month or a year; the card under it shows the tapped (or
 * last) reading.
 */
public class HeartRateActivity extends BaseActivity<HeartRatePresenter> implements HeartRateContract.View {

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_card_time)
    TextView mTvCardTime;
    @Bind(R.id.lcv_heart_rate)
    LineChartView mLcvChart;
    @Bind(R.id.ttb_week_mouth_year)
    TriStateToggleButton mTtbWeekMouthYear;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_heart_rate)
    TextView mTvHeartRate;

    /**
     * The span the chart shows. initPresenter sets the toggle from it, and every history request
     * sends it together with the offset.
     */
    private TimeUnit mSelectTimeUnit = TimeUnit.WEEK;
    /**
     * Offset of the shown period: 0 is the current one and negatives step back. Only setTimePos
     * (the period the presenter loaded) and a unit switch change it.
     */
    private int mSelectTimePos = 0;

    /**
     * The one tip popup the screen holds. A new point tap dismisses the old tip before replacing
     * it, and the title bar's left button and back both close it.
     */
    private PopupWindow mCurPopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.act_heart_rate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from a child screen is passed up, the same as "measure".
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void initPresenter() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open tip is dismissed before the screen finishes, so it does not outlive the
                // screen.
                if (mCurPopupWindow != null && mCurPopupWindow.isShowing()) {
                    mCurPopupWindow.dismiss();
                }
                AppManager.getAppManager().finishActivity();
            }
        });
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list for a result. onActivityResult does not check the request code
                // 300; it reacts to any RESULT_OK.
                startActivityForResult(HeartRateListActivity.class, 300);
            }
        });
        mTtbWeekMouthYear.setUserOnCheckedChangeListener(new TriStateToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int pos) {
                // Positions 1, 2 and 3 are week, month and year; only the month is wider than the
                // screen (the chart scrolls sideways).
                if (pos == 1) {
                    mSelectTimeUnit = TimeUnit.WEEK;
                    mLcvChart.setMatchParentWidth(true);
                } else if (pos == 2) {
                    mSelectTimeUnit = TimeUnit.MOUTH;
                    mLcvChart.setMatchParentWidth(false);
                } else if (pos == 3) {
                    mSelectTimeUnit = TimeUnit.YEAR;
                    mLcvChart.setMatchParentWidth(true);
                }
                // A unit switch always resets the offset to 0. For example, after stepping back
                // three weeks and choosing month, the current month loads, not the month three
                // periods back.
                mSelectTimePos = 0;
                mPresenter.getHeartRateHistory(mSelectTimeUnit, mSelectTimePos);
            }
        });
        mLcvChart.setOnItemClickListener(new LineChartView.OnItemClickListener() {
            @Override
            public void onItemClick(float x, float y, LineChartView.Data data) {
                // Taps on points whose isChecked is false do nothing.
                if (data.isChecked()) {
                    // The point's tag is passed on so the card below can show that reading.
                    mPresenter.getDetailHeartRate(data.getTag());
                    if (mCurPopupWindow != null) {
                        mCurPopupWindow.dismiss();
                    }
                    // The tip text is the value cut to an int plus "bpm", so 72.8 shows "72bpm".
                    // The click listener passed in runs after the tip closes itself.
                    mCurPopupWindow = showTipPopupWindow((int) data.getValue() + "bpm", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Centred over x with its bottom edge at y.
                    int offsetWidth = (int) (-(mCurPopupWindow.getContentView().getMeasuredWidth() / 2) + x);
                    // The popup's measured size is already known because showTipPopupWindow
                    // measures it. Example: a 120 by 60 tip tapped at (300, 400) is placed at
                    // (240, 340).
                    int offsetHeight = (int) (-mCurPopupWindow.getContentView().getMeasuredHeight() + y);
                    mCurPopupWindow.getContentView().setVisibility(View.VISIBLE);
                    // With NO_GRAVITY the offsets count from the top-left of the window. The
                    // ll_parent view only supplies that window.
                    mCurPopupWindow.showAtLocation((View) findViewById(R.id.ll_parent), Gravity.NO_GRAVITY, offsetWidth, offsetHeight);
                }
            }
        });
        // For MOUTH the chart width is set here directly, the same as the toggle listener does for
        // position 2.
        mTtbWeekMouthYear.setChecked(mSelectTimeUnit.integer());
        if (mSelectTimeUnit.equals(TimeUnit.MOUTH)) {
            mLcvChart.setMatchParentWidth(false);
        }
        // The presenter gets this view only after every listener above is in place.
        mPresenter.setVM(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so records added or deleted in the child screens show.
        mPresenter.getHeartRateHistory(mSelectTimeUnit, mSelectTimePos);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.ll_click_left_arrow, R.id.ll_click_right_arrow})
    public void onLeftRightDateClicked(View view) {
        // Works on a copy; mSelectTimePos follows only what the presenter loaded.
        int selectTemp = mSelectTimePos;
        // Left steps one period back and right one forward. A target above 0 means a future period
        // and is refused with the "no more" toast.
        switch (view.getId()) {
            case R.id.ll_click_left_arrow:
                --selectTemp;
                if (selectTemp <= 0) {
                    // From offset 0, left requests -1. mSelectTimePos stays as it is until
                    // setTimePos reports the loaded period, so the next tap starts from the last
                    // confirmed offset.
                    mPresenter.getHeartRateHistory(mSelectTimeUnit, selectTemp);
                } else {
                    showMsg("没有更多了");
                }
                break;
            case R.id.ll_click_right_arrow:
                ++selectTemp;
                // From offset 0, right gives 1 and only shows the toast. From -1 it requests 0,
                // the current period.
                if (selectTemp <= 0) {
                    mPresenter.getHeartRateHistory(mSelectTimeUnit, selectTemp);
                } else {
                    showMsg("没有更多了");
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_click_record, R.id.ll_click_measure, R.id.ll_click_delete})
    public void onOperationClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click_record:
                // If the record screen returns RESULT_OK, onActivityResult closes this screen too.
                startActivityForResult(HeartRateRecordActivity.class, HealthDataConstant.REQUEST_CODE_ADD_DATA);
                break;
            case R.id.ll_click_measure:
                // Measure returns RESULT_OK to the screen that started this one and closes.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_click_delete:
                // Delete opens the list in edit mode with startActivity, not for a result, so it
                // never closes this screen. onResume reloads the chart when the user comes back.
                Bundle bundle = new Bundle();
                bundle.putString(HeartRateListActivity.START_MODE_KEY, HeartRateListActivity.START_MODE_VALUE_EDIT);
                startActivity(HeartRateListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press closes the tip instead of leaving the screen.
        if (mCurPopupWindow != null && mCurPopupWindow.isShowing()) {
            mCurPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 显示popWindow
     */
    public PopupWindow showTipPopupWindow(String content, final View.OnClickListener onClickListener) {
        // The layout is inflated with a null parent, so its root layout params are dropped and the
        // size comes from the measure call below.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_arrow, null);
        final TextView textView = contentView.findViewById(R.id.tv_content);
        textView.setText(content);
        // measure(0, 0) asks for the content's natural size in both directions, with no limit.
        // That size becomes the popup's size and is also what the caller uses to centre the tip.
        contentView.measure(0, 0);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);
        // Tapping the tip closes it first, then runs the caller's listener.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                onClickListener.onClick(v);
            }
        });
        // A background drawable is set so that, together with outside-touchable, a touch outside
        // the tip dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The tip is not focusable, so key events stay with the activity and onBackPressed can
        // close the tip.
        popupWindow.setFocusable(false);
        // The interceptor returns false, so every touch goes on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        return popupWindow;
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Failures reported through the contract are shown as a short toast.
     */
    @Override
    public void getFaildMsg(String msg) {
        showMsg(msg);
    }

    @Override
    public void setTimePos(int pos) {
        mSelectTimePos = pos;
    }

    @Override
    public void showHeartRateHistory(LineChartHistoryVO vo) {
        // A null result leaves the previous range text and chart data in place.
        if (vo == null) {
            return;
        }
        mTvCardTime.setText(vo.getStartDateAndEndDate());
        // The chart style is set again on every load, before the new data.
        mLcvChart.setShowTable(true);
        mLcvChart.setBezierLine(true);
        mLcvChart.setCubePoint(false);
        mLcvChart.setStepSpace(50);
        mLcvChart.setData(vo.getLineChartDataList());
    }

    /**
     * The presenter passes the reading's date and time first, then the rate.
     */
    @Override
    public void showTodayHeartRate(String date, String heartRate) {
        mTvDate.setText(date);
        mTvHeartRate.setText(heartRate);
    }
}
