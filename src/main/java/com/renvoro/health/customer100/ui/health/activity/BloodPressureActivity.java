/*
 * Shows a user's blood pressure history as two line charts and a detail card, driven by
 * BloodPressurePresenter through the contract's View methods. The unit toggle and the arrow
 * buttons ask the presenter for a period. The presenter answers through showBloodPressureHistory
 * and setTimePos. A tapped chart point asks for that day's reading, which comes back through
 * showTodayBloodPressure. A tip over the tapped point is kept in mCurPopupWindow so the back key
 * and the title bar can close it. An OK result from the list or record screens closes this screen
 * with OK too.
 */
package com.renvoro.health.customer100.ui.health.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.FloatRange;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.contract.BloodPressureContract;
import com.renvoro.health.customer100.ui.health.presenter.DoubleLineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.presenter.pressure.BloodPressurePresenter;
import com.renvoro.health.customer100.ui.health.type.BloodPressureStatus;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.renvoro.health.customer100.view.LineChartView;
import com.renvoro.health.customer100.view.TriStateToggleButton;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * 血压
 * <p>
 * Two stacked charts, systolic (high) above diastolic (low), for a week, a month or a year; the
 * card under them shows the reading of the tapped (or last) day.
 */
public class BloodPressureActivity extends BaseActivity<BloodPressurePresenter> implements BloodPressureContract.View {

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_card_time)
    TextView mTvCardTime;
    @Bind(R.id.lcv_high_blood_pressure)
    LineChartView mLcvHighBloodPressure;
    @Bind(R.id.lcv_low_blood_pressure)
    LineChartView mLcvLowBloodPressure;
    @Bind(R.id.ttb_week_mouth_year)
    TriStateToggleButton mTtbWeekMouthYear;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_blood_pressure)
    TextView mTvBloodPressure;
    @Bind(R.id.tv_blood_pressure_status)
    TextView mTvBloodPressureStatus;
    @Bind(R.id.v_proportion_left)
    View mVProportionLeft;
    @Bind(R.id.v_proportion_right)
    View mVProportionRight;

    /**
     * The unit of the shown period; onResume reloads with it and the arrows page through it.
     */
    private TimeUnit mSelectTimeUnit = TimeUnit.WEEK;
    /**
     * Offset of the shown period: 0 is the current one and negatives step back. Only setTimePos
     * (the period the presenter loaded) and a unit switch change it.
     */
    private int mSelectTimePos = 0;

    /**
     * The one tip on screen, or null before the first tap; each new tap dismisses the previous tip
     * first.
     */
    private PopupWindow mCurPopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.act_blood_pressure;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the list or the record screen is passed up, the same as "measure".
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void initPresenter() {
        // The tip is dismissed before the activity finishes, so its window is not left attached to
        // a closing activity.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurPopupWindow != null && mCurPopupWindow.isShowing()) {
                    mCurPopupWindow.dismiss();
                }
                AppManager.getAppManager().finishActivity();
            }
        });
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the list screen for a result, so an OK from it closes this screen through
                // onActivityResult.
                startActivityForResult(BloodPressureListActivity.class, 300);
            }
        });
        mTtbWeekMouthYear.setUserOnCheckedChangeListener(new TriStateToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int pos) {
                // Positions 1, 2 and 3 are week, month and year; only the month is wider than the
                // screen (the charts scroll sideways together).
                if (pos == 1) {
                    mSelectTimeUnit = TimeUnit.WEEK;
                    setChartsMatchParentWidth(true);
                } else if (pos == 2) {
                    mSelectTimeUnit = TimeUnit.MOUTH;
                    setChartsMatchParentWidth(false);
                } else if (pos == 3) {
                    mSelectTimeUnit = TimeUnit.YEAR;
                    setChartsMatchParentWidth(true);
                }
                // A new unit always starts from its current period, offset 0.
                mSelectTimePos = 0;
                mPresenter.getBloodPressureHistory(mSelectTimeUnit, mSelectTimePos);
            }
        });
        // One listener serves both charts, so a point tapped on either chart asks for a reading
        // and shows its value the same way.
        LineChartView.OnItemClickListener onItemClickListener = new LineChartView.OnItemClickListener() {
            @Override
            public void onItemClick(float x, float y, LineChartView.Data data) {
                // Only a point the chart reports as checked opens a tip. Its tag is what the
                // presenter uses to fetch that reading for the card.
                if (data.isChecked()) {
                    mPresenter.getCurrentBloodPressure(data.getTag());
                    if (mCurPopupWindow != null) {
                        mCurPopupWindow.dismiss();
                    }
                    // The value is cast to int before the unit is appended, so 128.6 shows as
                    // "128mmHg".
                    mCurPopupWindow = showTipPopupWindow((int) data.getValue() + "mmHg", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Centred over x with its bottom edge at y.
                    int offsetWidth = (int) (-(mCurPopupWindow.getContentView().getMeasuredWidth() / 2) + x);
                    // With a tip 200 pixels wide and 80 high tapped at (500, 300), the width
                    // offset above is 400 and this one is 220. Both offsets rely on the sizes
                    // measured in showTipPopupWindow.
                    int offsetHeight = (int) (-mCurPopupWindow.getContentView().getMeasuredHeight() + y);
                    mCurPopupWindow.getContentView().setVisibility(View.VISIBLE);
                    // With NO_GRAVITY the offsets count from the top left of the window that holds
                    // ll_parent.
                    mCurPopupWindow.showAtLocation((View) findViewById(R.id.ll_parent), Gravity.NO_GRAVITY, offsetWidth, offsetHeight);
                }
            }
        };
        mLcvHighBloodPressure.setOnItemClickListener(onItemClickListener);
        mLcvLowBloodPressure.setOnItemClickListener(onItemClickListener);
        // Sets the toggle to the starting unit's position; the width check after it applies the
        // listener's month rule to that unit.
        mTtbWeekMouthYear.setChecked(mSelectTimeUnit.integer());
        if (mSelectTimeUnit.equals(TimeUnit.MOUTH)) {
            setChartsMatchParentWidth(false);
        }
        // Hands this view to the presenter, which reports back through the show methods and
        // setTimePos.
        mPresenter.setVM(this);
    }

    private void setChartsMatchParentWidth(boolean matchParentWidth) {
        mLcvHighBloodPressure.setMatchParentWidth(matchParentWidth);
        mLcvLowBloodPressure.setMatchParentWidth(matchParentWidth);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so records added or deleted in the child screens show.
        mPresenter.getBloodPressureHistory(mSelectTimeUnit, mSelectTimePos);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.ll_click_left_arrow, R.id.ll_click_right_arrow})
    public void onLeftRightDateClicked(View view) {
        // Works on a copy; mSelectTimePos follows only what the presenter loaded.
        int selectTemp = mSelectTimePos;
        switch (view.getId()) {
            case R.id.ll_click_left_arrow:
                --selectTemp;
                // For example, while offset -2 is shown, left asks for -3 and right asks for -1.
                // From offset 0, right gives 1, which is above 0, so no request is made and a
                // toast is shown instead.
                if (selectTemp <= 0) {
                    mPresenter.getBloodPressureHistory(mSelectTimeUnit, selectTemp);
                } else {
                    showMsg("没有更多了");
                }
                break;
            case R.id.ll_click_right_arrow:
                ++selectTemp;
                if (selectTemp <= 0) {
                    mPresenter.getBloodPressureHistory(mSelectTimeUnit, selectTemp);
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
                // Record opens for a result, so saving a record returns an OK that closes this
                // screen through onActivityResult.
                startActivityForResult(BloodPressureRecordActivity.class, HealthDataConstant.REQUEST_CODE_ADD_DATA);
                break;
            case R.id.ll_click_measure:
                // Measure hands OK to whatever started this screen and closes it.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_click_delete:
                Bundle bundle = new Bundle();
                bundle.putString(BloodPressureListActivity.START_MODE_KEY, BloodPressureListActivity.START_MODE_VALUE_EDIT);
                // Delete opens the list in its edit mode with plain startActivity, so nothing
                // comes back through onActivityResult; onResume's reload shows the change.
                startActivity(BloodPressureListActivity.class, bundle);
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
     * The two weights add up to 1, e.g. 0.3 gives the left view 0.3 and the right one 0.7.
     */
    private void setViewProportion(@FloatRange(from = 0.0, to = 1.0) float proportion) {
        // Values outside 0 to 1 are clamped first, e.g. 1.4 gives the left view weight 1 and the
        // right view weight 0.
        proportion = Math.max(0f, Math.min(1f, proportion));
        LinearLayout.LayoutParams paramsLeft = (LinearLayout.LayoutParams) mVProportionLeft.getLayoutParams();
        paramsLeft.weight = proportion;
        // The params are set back on the view so the changed weight triggers a new layout.
        mVProportionLeft.setLayoutParams(paramsLeft);
        LinearLayout.LayoutParams paramsRight = (LinearLayout.LayoutParams) mVProportionRight.getLayoutParams();
        paramsRight.weight = 1 - proportion;
        mVProportionRight.setLayoutParams(paramsRight);
    }

    /**
     * 显示popWindow
     */
    public PopupWindow showTipPopupWindow(String content, final View.OnClickListener onClickListener) {
        // Inflated without a parent because the PopupWindow becomes its container.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_arrow, null);
        final TextView textView = contentView.findViewById(R.id.tv_content);
        textView.setText(content);
        // Two zero specs mean unspecified with no size limit, so the content measures at its own
        // size. The popup is built with that size, and the caller positions the tip with it.
        contentView.measure(0, 0);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);
        // Tapping the tip dismisses it, then runs the listener passed in.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                onClickListener.onClick(v);
            }
        });
        // With a background set and outside touches enabled, a touch outside the tip dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Because the tip is not focusable, key events such as back still reach the activity,
        // where onBackPressed closes the tip.
        popupWindow.setFocusable(false);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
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

    @Override
    public void getFaildMsg(String msg) {
        // Failures reported by the presenter are shown as toasts, the same way as other messages.
        showMsg(msg);
    }

    /**
     * The presenter passes the reading's date and time first, then "high/low".
     */
    @Override
    public void showTodayBloodPressure(String date, String bloodPressure, BloodPressureStatus status, @FloatRange(from = 0.0, to = 1.0) float proportion) {
        mTvDate.setText(date);
        mTvBloodPressure.setText(bloodPressure);
        // The status's alias is the text the card shows for it.
        mTvBloodPressureStatus.setText(status.alias());
        setViewProportion(proportion);
    }

    @Override
    public void showBloodPressureHistory(DoubleLineChartHistoryVO vo) {
        // A null result leaves the charts and the period title as they were.
        if (vo == null) {
            return;
        }
        mTvCardTime.setText(vo.getStartDateAndEndDate());
        // The high chart uses the second line colour and leaves the dates to the low chart.
        mLcvHighBloodPressure.setLineTwo(true);
        mLcvHighBloodPressure.setDrawRulerXText(false);
        mLcvHighBloodPressure.setDrawTableLineDown(false);
        mLcvLowBloodPressure.setLineTwo(false);
        mLcvLowBloodPressure.setDrawRulerXText(true);
        mLcvLowBloodPressure.setDrawTableLineUp(false);
        // Both charts get the same table, curve, point and step settings on every load, before
        // their data is set.
        for (LineChartView chart : new LineChartView[]{mLcvHighBloodPressure, mLcvLowBloodPressure}) {
            chart.setShowTable(true);
            chart.setBezierLine(true);
            chart.setCubePoint(false);
            chart.setStepSpace(50);
        }
        mLcvHighBloodPressure.setData(vo.getOneLineChartDataList());
        mLcvLowBloodPressure.setData(vo.getTwoLineChartDataList());
    }

    @Override
    public void setTimePos(int pos) {
        // The presenter calls this with the offset it loaded, so the arrows page from the last
        // period it reported rather than the last one asked for.
        mSelectTimePos = pos;
    }
}
