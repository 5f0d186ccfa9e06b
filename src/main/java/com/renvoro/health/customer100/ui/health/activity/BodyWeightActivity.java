/*
 * Shows body weight as a card with one selected reading and a proportion bar, plus a line chart of
 * history for a week, month or year period. The activity requests data from BodyWeightPresenter:
 * history in onResume, on a period toggle and on arrow taps, and a single reading when a checked
 * chart point is tapped. Results come back through the contract methods at the end of the class.
 * mSelectTimeUnit and mSelectTimePos hold the current period and offset, and the history requests
 * are built from them. Any RESULT_OK from a started screen, or the measure button, closes this
 * screen with RESULT_OK.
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
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.contract.BodyWeightContract;
import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.presenter.weight.BodyWeightPresenter;
import com.renvoro.health.customer100.ui.health.type.BodyWeightStatus;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.renvoro.health.customer100.view.LineChartView;
import com.renvoro.health.customer100.view.TriStateToggleButton;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * 体重
 */
public class BodyWeightActivity extends BaseActivity<BodyWeightPresenter> implements BodyWeightContract.View {

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_card_time)
    TextView mTvCardTime;
    @Bind(R.id.lcv_body_weight)
    LineChartView mLcvBodyWeight;
    @Bind(R.id.ttb_week_mouth_year)
    TriStateToggleButton mTtbWeekMouthYear;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_body_weight)
    TextView mTvBodyWeight;
    @Bind(R.id.tv_body_weight_status)
    TextView mTvBodyWeightStatus;
    @Bind(R.id.v_proportion_left)
    View mVProportionLeft;
    @Bind(R.id.v_proportion_right)
    View mVProportionRight;

    /**
     * The period the chart shows; it changes only in the toggle listener.
     */
    private TimeUnit mSelectTimeUnit = TimeUnit.WEEK;
    /**
     * Offset of the shown period; only 0 and negative values are requested through the arrows. It
     * is reset to 0 on a toggle change and is otherwise updated only by setTimePos.
     */
    private int mSelectTimePos = 0;

    /**
     * Holds the single tip popup so it can be replaced on the next tap or dismissed on back or
     * exit.
     */
    private PopupWindow mCurPopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.act_body_weight;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either started screen is passed on unchanged to this screen's caller,
        // whatever the request code.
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
                // The popup is dismissed before the activity finishes so it is not left attached
                // to a closing window.
                if (mCurPopupWindow != null && mCurPopupWindow.isShowing()) {
                    mCurPopupWindow.dismiss();
                }
                AppManager.getAppManager()
                        .finishActivity();
            }
        });
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(BodyWeightListActivity.class, 300);
            }
        });
        // Toggle positions 1, 2 and 3 select WEEK, MOUTH and YEAR. Only MOUTH turns off
        // match-parent width on the chart. Any other position keeps the previous unit but still
        // resets the offset and reloads.
        mTtbWeekMouthYear.setUserOnCheckedChangeListener(new TriStateToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int pos) {
                if (pos == 1) {
                    mSelectTimeUnit = TimeUnit.WEEK;
                    mLcvBodyWeight.setMatchParentWidth(true);
                } else if (pos == 2) {
                    mSelectTimeUnit = TimeUnit.MOUTH;
                    mLcvBodyWeight.setMatchParentWidth(false);
                } else if (pos == 3) {
                    mSelectTimeUnit = TimeUnit.YEAR;
                    mLcvBodyWeight.setMatchParentWidth(true);
                }
                // Switching period always starts again from offset 0.
                mSelectTimePos = 0;
                mPresenter.getBodyWeightHistory(mSelectTimeUnit, mSelectTimePos);
            }
        });
        mLcvBodyWeight.setOnItemClickListener(new LineChartView.OnItemClickListener() {
            @Override
            public void onItemClick(float x, float y, LineChartView.Data data) {
                // Only checked data points load a reading and show a popup; taps on other points
                // do nothing.
                if (data.isChecked()) {
                    mPresenter.getCurrentBodyWeight(data.getTag());
                    if (mCurPopupWindow != null) {
                        mCurPopupWindow.dismiss();
                    }
                    // The value is truncated, not rounded, for the label, e.g. 65.8 shows as
                    // "65kg". The click listener is a no-op, so tapping the popup only dismisses
                    // it.
                    mCurPopupWindow = showTipPopupWindow((int) data.getValue() + "kg", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    // Centers the popup horizontally on the tap and places its bottom edge at the
                    // tap. For example, a popup 120 by 60 tapped at (300, 400) gives offsets (240,
                    // 340). The width is halved with integer division before x is added.
                    int offsetWidth = (int) (-(mCurPopupWindow.getContentView().getMeasuredWidth() / 2) + x);
                    int offsetHeight = (int) (-mCurPopupWindow.getContentView().getMeasuredHeight() + y);

                    mCurPopupWindow.getContentView().setVisibility(View.VISIBLE);
                    mCurPopupWindow.showAtLocation((View) findViewById(R.id.ll_parent), Gravity.NO_GRAVITY, offsetWidth, offsetHeight);
                }
            }
        });
        // Syncs the toggle with the initial unit. The MOUTH width setting is repeated here in case
        // that is the starting unit.
        mTtbWeekMouthYear.setChecked(mSelectTimeUnit.integer());
        if (mSelectTimeUnit.equals(TimeUnit.MOUTH)) {
            mLcvBodyWeight.setMatchParentWidth(false);
        }
        mPresenter.setVM(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume with the stored unit and offset, which also covers returning from
        // the record and list screens.
        mPresenter.getBodyWeightHistory(mSelectTimeUnit, mSelectTimePos);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.ll_click_left_arrow, R.id.ll_click_right_arrow})
    public void onLeftRightDateClicked(View view) {
        // Works on a copy so mSelectTimePos is not changed here; it changes only if setTimePos is
        // called with the loaded position.
        int selectTemp = mSelectTimePos;
        switch (view.getId()) {
            case R.id.ll_click_left_arrow:
                --selectTemp;
                // A candidate offset above 0 is refused with a message instead of a request. For
                // example, from 0 the right arrow gives 1 and shows the message, while the left
                // arrow gives -1 and loads.
                if (selectTemp <= 0) {
                    mPresenter.getBodyWeightHistory(mSelectTimeUnit, selectTemp);
                } else {
                    showMsg("没有更多了");
                }
                break;
            case R.id.ll_click_right_arrow:
                ++selectTemp;
                if (selectTemp <= 0) {
                    mPresenter.getBodyWeightHistory(mSelectTimeUnit, selectTemp);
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
                // Its RESULT_OK is handled in onActivityResult, which closes this screen.
                startActivityForResult(BodyWeightRecordActivity.class, HealthDataConstant.REQUEST_CODE_ADD_DATA);
                break;
            case R.id.ll_click_measure:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_click_delete:
                Bundle bundle = new Bundle();
                // Opens the list screen in its edit mode through this key and value pair.
                bundle.putString("START_MODE_KEY", "START_MODE_VALUE_EDIT");
                startActivity(BodyWeightListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The popup is not focusable, so back reaches the activity; the first press only dismisses
        // the popup.
        if (mCurPopupWindow != null && mCurPopupWindow.isShowing()) {
            mCurPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Splits the row between the two views by layout weight. For example, 0.3 gives weights 0.3
     * and 0.7, so the left view takes 30% of the weighted space.
     */
    private void setViewProportion(@FloatRange(from = 0.0, to = 1.0) float proportion) {
        LinearLayout.LayoutParams paramsLeft = (LinearLayout.LayoutParams) mVProportionLeft.getLayoutParams();
        paramsLeft.weight = proportion;
        mVProportionLeft.setLayoutParams(paramsLeft);
        LinearLayout.LayoutParams paramsRight = (LinearLayout.LayoutParams) mVProportionRight.getLayoutParams();
        paramsRight.weight = 1 - proportion;
        mVProportionRight.setLayoutParams(paramsRight);
    }

    /**
     * 显示popWindow
     */
    public PopupWindow showTipPopupWindow(String content, final View.OnClickListener onClickListener) {
        // The view is inflated without a parent and measured with unspecified specs (0, 0), so the
        // popup is sized to its content, and the same measured size is used for the tap offsets.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_arrow, null);
        final TextView textView = contentView.findViewById(R.id.tv_content);
        textView.setText(content);
        contentView.measure(0, 0);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                onClickListener.onClick(v);
            }
        });
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The popup is outside-touchable with a background and not focusable. It closes on its own
        // click, and another chart tap replaces it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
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
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void getFaildMsg(String msg) {
        showMsg(msg);
    }

    @Override
    public void showTodayBodyWeight(String date, String bodyWeight, BodyWeightStatus bodyWeightStatus, @FloatRange(from = 0.0, to = 1.0) float proportion) {
        mTvDate.setText(date);
        mTvBodyWeight.setText(bodyWeight);
        // The status is shown by its alias text; proportion must lie between 0 and 1 for both
        // weights to stay non-negative.
        mTvBodyWeightStatus.setText(bodyWeightStatus.alias());
        setViewProportion(proportion);
    }

    @Override
    public void showBodyWeightHistory(LineChartHistoryVO vo) {
        // The chart display options are set before setData so the new data is drawn with them.
        mTvCardTime.setText(vo.getStartDateAndEndDate());
        mLcvBodyWeight.setShowTable(true);
        mLcvBodyWeight.setBezierLine(true);
        mLcvBodyWeight.setCubePoint(false);
        mLcvBodyWeight.setStepSpace(50);
        mLcvBodyWeight.setData(vo.getLineChartDataList());
    }

    @Override
    public void setTimePos(int pos) {
        // This is the only way the arrow offset advances, so the next arrow tap starts from the
        // position stored here.
        mSelectTimePos = pos;
    }
}
