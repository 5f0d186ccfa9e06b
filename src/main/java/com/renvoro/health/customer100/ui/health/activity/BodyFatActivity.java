/*
 * Shows a body-fat history line chart and the reading chosen on it. The user picks a time unit
 * (week, month or year) with a tri-state toggle and steps between periods with arrows. The
 * presenter loads data for a (unit, period offset) pair and reports back through
 * showBodyFatHistory, showBodyFat and setTimePos. Tapping a checked chart point loads that reading
 * and shows a popup with its value over the point. If any screen started from here returns
 * RESULT_OK, this screen passes that result back and closes.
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
import com.renvoro.health.customer100.ui.health.contract.BodyFatContract;
import com.renvoro.health.customer100.ui.health.presenter.LineChartHistoryVO;
import com.renvoro.health.customer100.ui.health.presenter.fat.BodyFatPresenter;
import com.renvoro.health.customer100.ui.health.type.BodyFatStatus;
import com.renvoro.health.customer100.ui.health.type.TimeUnit;
import com.renvoro.health.customer100.view.LineChartView;
import com.renvoro.health.customer100.view.TriStateToggleButton;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * 体脂率界面
 */

public class BodyFatActivity extends BaseActivity<BodyFatPresenter> implements BodyFatContract.View {

    /**
     * Request code used when opening the body-fat list from the title bar.
     */
    public static final int REQUESTCODE = 1111;

    private TimeUnit mSelectTimeUnit = TimeUnit.WEEK;
    /**
     * Period offset, where 0 is the current period and earlier ones are negative. It changes only
     * on a unit change or through setTimePos.
     */
    private int mSelectTimePos = 0;

    /**
     * Only popup in use; each chart tap replaces it, and back or the title's left button closes
     * it.
     */
    private PopupWindow mCurPopupWindow;

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_card_time)
    TextView mTvCardTime;
    @Bind(R.id.lcv_body_fat)
    LineChartView mLcvBodyFat;
    @Bind(R.id.ttb_week_mouth_year)
    TriStateToggleButton mTtbWeekMouthYear;


    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_body_fat)
    TextView mTvBodyFat;
    @Bind(R.id.tv_body_weight_status)
    TextView mTvBodyWeightStatus;
    @Bind(R.id.v_proportion_left)
    View mVProportionLeft;
    @Bind(R.id.v_proportion_right)
    View mVProportionRight;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies to every request code used here (list, add data, and delete list with code 300),
        // not only REQUESTCODE.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_body_fat;
    }

    @Override
    public void initPresenter() {

        // The left button closes any open popup before finishing, so the window is not left
        // showing.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCurPopupWindow && mCurPopupWindow.isShowing()) {
                    mCurPopupWindow.dismiss();
                }
                AppManager.getAppManager().finishActivity();
            }
        });
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(BodyFatListActivity.class, REQUESTCODE);
            }
        });

        mTtbWeekMouthYear.setUserOnCheckedChangeListener(new TriStateToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int pos) {
                // Toggle positions 1, 2 and 3 map to WEEK, MOUTH and YEAR. Only month turns off
                // match-parent width for the chart. Any other position keeps the unit but still
                // resets the offset and reloads.
                if (pos == 1) {
                    mSelectTimeUnit = TimeUnit.WEEK;
                    mLcvBodyFat.setMatchParentWidth(true);
                } else if (pos == 2) {
                    mSelectTimeUnit = TimeUnit.MOUTH;
                    mLcvBodyFat.setMatchParentWidth(false);
                } else if (pos == 3) {
                    mSelectTimeUnit = TimeUnit.YEAR;
                    mLcvBodyFat.setMatchParentWidth(true);
                }
                // A new unit always starts at the current period.
                mSelectTimePos = 0;

                mPresenter.getBodyFatHistory(mSelectTimeUnit, mSelectTimePos);
            }
        });

        mLcvBodyFat.setOnItemClickListener(new LineChartView.OnItemClickListener() {
            @Override
            public void onItemClick(float x, float y, LineChartView.Data data) {
                // Only checked points react to a tap; other points are ignored.
                if (data.isChecked()) {

                    mPresenter.getCurrentBodyFat(data.getTag());
                    if (null != mCurPopupWindow) {
                        mCurPopupWindow.dismiss();
                    }

                    // The label truncates the value, so 23.7 becomes "23%". The listener is empty,
                    // so a tap on the popup only closes it.
                    mCurPopupWindow = showTipPopupWindow((int) data.getValue() + "%", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                    // The measured size comes from showTipPopupWindow. The popup is centred on x
                    // and its bottom edge sits at y. For example, width 120 and x 300 give offsetX
                    // 240.
                    int offsetX = (int) (-(mCurPopupWindow.getContentView().getMeasuredWidth() / 2) + x);
                    int offsetY = (int) (-mCurPopupWindow.getContentView().getMeasuredHeight() + y);

                    mCurPopupWindow.getContentView().setVisibility(View.VISIBLE);

                    mCurPopupWindow.showAtLocation((View) findViewById(R.id.ll_parent), Gravity.NO_GRAVITY, offsetX, offsetY);
                }
            }
        });

        // Syncs the toggle to the default unit. The month width rule from the listener is repeated
        // here for a month default.
        mTtbWeekMouthYear.setChecked(mSelectTimeUnit.integer());
        if (mSelectTimeUnit.equals(TimeUnit.MOUTH)) {
            mLcvBodyFat.setMatchParentWidth(false);
        }

        // The view is registered with the presenter only after all listeners are set.
        mPresenter.setVM(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so data added or deleted in a screen opened from here shows up
        // on return.
        mPresenter.getBodyFatHistory(mSelectTimeUnit, mSelectTimePos);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.ll_click_left_arrow, R.id.ll_click_right_arrow})
    public void onLeftRightSelectClicked(View view) {
        // Works on a copy; mSelectTimePos moves only once the presenter calls setTimePos.
        int selectTemp = mSelectTimePos;

        switch (view.getId()) {
            case R.id.ll_click_left_arrow:
                // Stepping left from 0 asks for -1.
                if (--selectTemp <= 0) {
                    mPresenter.getBodyFatHistory(mSelectTimeUnit, selectTemp);
                } else {
                    showMsg("没有更多了");
                }
                break;
            case R.id.ll_click_right_arrow:
                // Stepping right from 0 gives 1, which is past the current period, so a toast is
                // shown instead of a request. From -1 it loads period 0.
                if (++selectTemp <= 0) {
                    mPresenter.getBodyFatHistory(mSelectTimeUnit, selectTemp);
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
                // 手动添加
                startActivityForResult(BodyFatRecordActivity.class, HealthDataConstant.REQUEST_CODE_ADD_DATA);
                break;
            case R.id.ll_click_measure:
                // 返回上一页进行测量
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_click_delete:
                // 以编辑模式打开列表，用于删除数据
                Bundle bundle = new Bundle();
                bundle.putString("START_MODE_KEY", "START_MODE_VALUE_EDIT");
                // Opens the list in edit mode for deleting; a RESULT_OK result also closes this
                // screen.
                startActivityForResult(BodyFatListActivity.class, bundle, 300);
                break;
            default:
                break;
        }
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
    public void onBackPressed() {
        // The first back press only closes the popup; the next one leaves the screen.
        if (null != mCurPopupWindow && mCurPopupWindow.isShowing()) {
            mCurPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 设置测量比例
     *
     * @param proportion 比例
     */
    private void setViewProportion(@FloatRange(from = 0d, to = 1d) float proportion) {
        // The two bars split a LinearLayout row by weight. A proportion of 0.3 gives weights 0.3
        // and 0.7. Both views must have LinearLayout params, or the cast fails.
        LinearLayout.LayoutParams paramLeft = (LinearLayout.LayoutParams) mVProportionLeft.getLayoutParams();
        paramLeft.weight = proportion;
        mVProportionLeft.setLayoutParams(paramLeft);

        LinearLayout.LayoutParams paramRight = (LinearLayout.LayoutParams) mVProportionRight.getLayoutParams();
        paramRight.weight = 1f - proportion;
        mVProportionRight.setLayoutParams(paramRight);
    }

    /**
     * PopupWindow 操作提示
     */
    public PopupWindow showTipPopupWindow(String content, final View.OnClickListener onClickListener) {
        // The content is measured unconstrained so the popup can be sized to it and callers can
        // read its measured width and height before showing it.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_arrow, null);
        TextView labelTv = contentView.findViewById(R.id.tv_content);
        labelTv.setText(content);

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Created without focus, so the activity keeps key events and onBackPressed can close the
        // popup.
        final PopupWindow popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(), contentView.getMeasuredHeight(), false);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then forwards the click to the caller's listener.
                popupWindow.dismiss();
                onClickListener.onClick(v);
            }
        });

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass and does nothing else.
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // 需要为PopupWindow指定一个背景，用于拦截用户点击事件
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置能够使用户点击PopupWindow 外部取消
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // 不获取焦点
        popupWindow.setFocusable(false);

        // Returning false leaves every touch to normal popup handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        return popupWindow;
    }

    @Override
    public void getFaildMsg(String msg) {
        showMsg(msg);
    }

    @Override
    public void showMsg(String msg) {
        // Short toast shown through the base activity's context.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBodyFat(String date, String bodyFat, BodyFatStatus bodyFatStatus, @FloatRange(from = 0d, to = 1d) float proportion) {
        mTvDate.setText(date);
        mTvBodyFat.setText(bodyFat);
        // The status text comes from the enum's alias.
        mTvBodyWeightStatus.setText(bodyFatStatus.alias());
        // Resizes the bars to match the reading.
        setViewProportion(proportion);
    }

    @Override
    public void showBodyFatHistory(LineChartHistoryVO vo) {
        // The card shows the period's start and end dates.
        mTvCardTime.setText(vo.getStartDateAndEndDate());

        // line chart
        mLcvBodyFat.setShowTable(true);
        mLcvBodyFat.setBezierLine(true);
        mLcvBodyFat.setCubePoint(false);
        // Chart style is set before setData, so the new points are drawn with it.
        mLcvBodyFat.setStepSpace(50);
        mLcvBodyFat.setData(vo.getLineChartDataList());
    }

    @Override
    public void setTimePos(int pos) {
        // The presenter reports the offset it actually loaded, and the arrows step from that
        // value.
        mSelectTimePos = pos;
    }
}
