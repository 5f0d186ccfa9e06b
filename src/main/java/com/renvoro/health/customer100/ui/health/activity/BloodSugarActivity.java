/*
 * Shows a user's blood sugar history as one line chart and a detail card, driven by
 * BloodSugarPresenter through the contract's View methods. The unit toggle and the arrows ask the
 * presenter for a period, and the answer comes back through showBloodSugarHistory and setTimePos.
 * The meal tabs switch the series through changeStateBloodSugarHistory. A tapped point stores its
 * index in mCurrentDataPos and asks for that reading, which comes back through
 * showTodayBloodSugar. The presenter also reads the series and the index back through isBeforeMeal
 * and getCurrentDataPos. A tip over the tapped point lives in mCurPopupWindow until the back key,
 * the title bar or another tap closes it.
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
import com.renvoro.health.customer100.ui.health.contract.BloodSugarContract;
import com.renvoro.health.customer100.ui.health.presenter.sugar.BloodSugarPresenter;
import com.renvoro.health.customer100.ui.health.type.BloodSugarStatus;
import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.renvoro.health.customer100.view.LineChartView;
import com.renvoro.health.customer100.view.TriStateToggleButton;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * 血糖
 * <p>
 * One chart of the before-meal or the after-meal readings (the two tabs switch the series), for a
 * week, a month or a year; the card under it shows the tapped (or last) reading.
 */
public class BloodSugarActivity extends BaseActivity<BloodSugarPresenter> implements BloodSugarContract.View {

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_card_time)
    TextView mTvCardTime;
    @Bind(R.id.lcv_blood_sugar)
    LineChartView mLcvChart;
    @Bind(R.id.ttb_week_mouth_year)
    TriStateToggleButton mTtbWeekMouthYear;
    @Bind(R.id.tv_before_meal)
    TextView mTvBeforeMeal;
    @Bind(R.id.tv_after_meal)
    TextView mTvAfterMeal;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_blood_sugar)
    TextView mTvBloodSugar;
    @Bind(R.id.tv_blood_sugar_status)
    TextView mTvBloodSugarStatus;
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
     * Which series the chart shows; the presenter reads it through isBeforeMeal().
     */
    private boolean mIsBeforeMeal = true;
    /**
     * Index of the chart point whose reading the card shows, -1 for none.
     */
    private int mCurrentDataPos = -1;

    /**
     * The one tip on screen, or null before the first tap; each new tap dismisses the previous tip
     * first.
     */
    private PopupWindow mCurPopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.act_blood_sugar;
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
                // Opens the list for a result, so an OK from it closes this screen through
                // onActivityResult.
                startActivityForResult(BloodSugarListActivity.class, 300);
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
                // A new unit always starts from its current period, offset 0.
                mSelectTimePos = 0;
                mPresenter.getBloodSugarHistory(mSelectTimeUnit, mSelectTimePos);
            }
        });
        mLcvChart.setOnItemClickListener(new LineChartView.OnItemClickListener() {
            @Override
            public void onItemClick(float x, float y, LineChartView.Data data) {
                if (data.isChecked()) {
                    // The point's index in the chart's data list is kept, so a later series switch
                    // and the presenter's getCurrentDataPos refer to the same point.
                    mCurrentDataPos = mLcvChart.getDataListIndex(data);
                    mPresenter.getCurrentBloodSugar(data.getTag());
                    if (mCurPopupWindow != null) {
                        mCurPopupWindow.dismiss();
                    }
                    // The float is appended as it is, so 5.6 shows as "5.6mmol/L".
                    mCurPopupWindow = showTipPopupWindow(data.getValue() + "mmol/L", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Centred over x with its bottom edge at y.
                    int offsetWidth = (int) (-(mCurPopupWindow.getContentView().getMeasuredWidth() / 2) + x);
                    // With a tip 200 pixels wide and 80 high tapped at (500, 300), the offsets are
                    // 400 and 220. Both rely on the sizes measured in showTipPopupWindow.
                    int offsetHeight = (int) (-mCurPopupWindow.getContentView().getMeasuredHeight() + y);
                    mCurPopupWindow.getContentView().setVisibility(View.VISIBLE);
                    // With NO_GRAVITY the offsets count from the top left of the window that holds
                    // ll_parent.
                    mCurPopupWindow.showAtLocation((View) findViewById(R.id.ll_parent), Gravity.NO_GRAVITY, offsetWidth, offsetHeight);
                }
            }
        });
        // Sets the toggle to the starting unit's position; the width check after it applies the
        // listener's month rule to that unit.
        mTtbWeekMouthYear.setChecked(mSelectTimeUnit.integer());
        if (mSelectTimeUnit.equals(TimeUnit.MOUTH)) {
            mLcvChart.setMatchParentWidth(false);
        }
        // The tab highlight is made to match mIsBeforeMeal before the first load.
        showMealTimeTab();
        // Hands this view to the presenter, which calls back through the show methods, setTimePos
        // and the data position methods.
        mPresenter.setVM(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so records added or deleted in the child screens show.
        mPresenter.getBloodSugarHistory(mSelectTimeUnit, mSelectTimePos);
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
                    mPresenter.getBloodSugarHistory(mSelectTimeUnit, selectTemp);
                } else {
                    showMsg("没有更多了");
                }
                break;
            case R.id.ll_click_right_arrow:
                ++selectTemp;
                if (selectTemp <= 0) {
                    mPresenter.getBloodSugarHistory(mSelectTimeUnit, selectTemp);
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
                startActivityForResult(BloodSugarRecordActivity.class, HealthDataConstant.REQUEST_CODE_ADD_DATA);
                break;
            case R.id.ll_click_measure:
                // Measure hands OK to whatever started this screen and closes it.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_click_delete:
                Bundle bundle = new Bundle();
                bundle.putString(BloodSugarListActivity.START_MODE_KEY, BloodSugarListActivity.START_MODE_VALUE_EDIT);
                // Delete opens the list in its edit mode with plain startActivity, so nothing
                // returns through onActivityResult; onResume's reload shows the change.
                startActivity(BloodSugarListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_before_meal, R.id.tv_after_meal})
    public void onMealTimeClicked(View view) {
        boolean beforeMeal = view.getId() == R.id.tv_before_meal;
        // A tap on the tab already selected does nothing. For example, while the before-meal
        // series is shown, tapping it again neither redraws nor calls the presenter.
        if (beforeMeal != mIsBeforeMeal) {
            mIsBeforeMeal = beforeMeal;
            showMealTimeTab();
            // Redraws the other series of the loaded period from the presenter's cache.
            mPresenter.changeStateBloodSugarHistory(mCurrentDataPos, mIsBeforeMeal);
        }
    }

    private void showMealTimeTab() {
        // Exactly one of the two tabs is selected at any time.
        mTvBeforeMeal.setSelected(mIsBeforeMeal);
        mTvAfterMeal.setSelected(!mIsBeforeMeal);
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
        // Because the tip is not focusable, the back key still reaches the activity, where
        // onBackPressed closes the tip.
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
        // Failures reported by the presenter are shown as toasts.
        showMsg(msg);
    }

    @Override
    public void setTimePos(int pos) {
        mSelectTimePos = pos;
    }

    @Override
    public int getCurrentDataPos() {
        // Returns the index stored by a chart tap or by setCurrentDataPos, or -1 while neither has
        // set one.
        return mCurrentDataPos;
    }

    @Override
    public void setCurrentDataPos(int pos) {
        // Lets the presenter change the index it later reads back through getCurrentDataPos and
        // receives in changeStateBloodSugarHistory.
        mCurrentDataPos = pos;
    }

    @Override
    public boolean isBeforeMeal() {
        return mIsBeforeMeal;
    }

    /**
     * A series switch comes with an empty title: the period's title stays.
     */
    @Override
    public void showBloodSugarHistory(LineChartHistoryVO vo) {
        // A null result leaves the chart, tabs and title as they were.
        if (vo == null) {
            return;
        }
        if (!vo.getStartDateAndEndDate().isEmpty()) {
            mTvCardTime.setText(vo.getStartDateAndEndDate());
        }
        // Redraws the tab highlight from mIsBeforeMeal on every load, so the tabs always match the
        // series drawn.
        showMealTimeTab();
        // Table, curve, point and step settings are applied on every load, before the data is set.
        mLcvChart.setShowTable(true);
        mLcvChart.setBezierLine(true);
        mLcvChart.setCubePoint(false);
        mLcvChart.setStepSpace(50);
        mLcvChart.setData(vo.getLineChartDataList());
    }

    /**
     * The presenter passes the reading's date, time and meal state first, then the value.
     */
    @Override
    public void showTodayBloodSugar(String date, String bloodSugar, BloodSugarStatus status, @FloatRange(from = 0.0, to = 1.0) float proportion) {
        mTvDate.setText(date);
        mTvBloodSugar.setText(bloodSugar);
        // The status's alias is the text the card shows for it.
        mTvBloodSugarStatus.setText(status.alias());
        setViewProportion(proportion);
    }
}
