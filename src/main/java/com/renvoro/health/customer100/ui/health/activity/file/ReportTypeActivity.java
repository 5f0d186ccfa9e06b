/*
 * Shows six report categories as tappable rows, marks the tapped one with a check image and hands
 * that category's text back to the activity that started this one. A tap reaches onViewClicked,
 * which calls setSelect to leave only that row's image visible, writes the category string from
 * resources into resultIntent under one key, and sets RESULT_OK at once. The title bar's left
 * button cancels with no data, and the right button returns resultIntent; both finish through
 * AppManager. resultIntent is shared by these handlers, so the last tap decides what is returned.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * Description: 新增报告，选取类型
 */

public class ReportTypeActivity extends BaseActivity {

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.iv_select_test)
    ImageView mIvSelectTest;
    @Bind(R.id.iv_select_inspection)
    ImageView mIvSelectInspection;
    @Bind(R.id.iv_select_physical_examination)
    ImageView mIvSelectPhysicalExamination;
    @Bind(R.id.iv_select_prescription)
    ImageView mIvSelectPrescription;
    @Bind(R.id.iv_select_case_history)
    ImageView mIvSelectCaseHistory;
    @Bind(R.id.iv_select_other)
    ImageView mIvSelectOther;

    /**
     * The caller reads the chosen category with this key; the literal is the same as
     * TreatmentDepartmentActivity's key.
     */
    public static final String BUNDLE_RESULT_KEY_RESULT_VALUE_STRING = "BUNDLE_RESULT_KEY_RESULT_VALUE_STRING";

    /**
     * 需要返回的值
     */
    private Intent resultIntent = new Intent();

    /**
     * The layout must contain every id the binder requires, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_report_type;
    }

    /**
     * Reads mTitleBar directly, so the bound views must already be set when this is called.
     */
    @Override
    public void initPresenter() {

        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null data means the caller gets no extras, even after a row was tapped;
                // this replaces the OK result set by onViewClicked.
                setResult(BaseActivity.RESULT_CANCELED, null);
                AppManager.getAppManager().finishActivity();
            }
        });
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no row was tapped, the result is still OK but the intent carries no extra, so
                // the caller must handle a missing key.
                setResult(Activity.RESULT_OK, resultIntent);
                AppManager.getAppManager().finishActivity();
            }
        });

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.ll_click_test, R.id.ll_click_inspection, R.id.ll_click_physical_examination, R.id.ll_click_prescription, R.id.ll_click_case_history, R.id.ll_click_other})
    public void onViewClicked(View view) {
        // An id outside the six cases changes nothing in the switch, but the result is still set
        // to OK below.
        switch (view.getId()) {
            case R.id.ll_click_test:
                setSelect(mIvSelectTest);
                // putExtra with the same key replaces the earlier value: tapping test and then
                // other leaves only other's string.
                resultIntent.putExtra(BUNDLE_RESULT_KEY_RESULT_VALUE_STRING, getResources().getString(R.string.test));//化验
                break;
            case R.id.ll_click_inspection:
                setSelect(mIvSelectInspection);
                resultIntent.putExtra(BUNDLE_RESULT_KEY_RESULT_VALUE_STRING, getResources().getString(R.string.inspection));//检验
                break;
            case R.id.ll_click_physical_examination:
                setSelect(mIvSelectPhysicalExamination);
                resultIntent.putExtra(BUNDLE_RESULT_KEY_RESULT_VALUE_STRING, getResources().getString(R.string.physical_examination));//体检
                break;
            case R.id.ll_click_prescription:
                setSelect(mIvSelectPrescription);
                resultIntent.putExtra(BUNDLE_RESULT_KEY_RESULT_VALUE_STRING, getResources().getString(R.string.prescription));//处方
                break;
            case R.id.ll_click_case_history:
                setSelect(mIvSelectCaseHistory);
                resultIntent.putExtra(BUNDLE_RESULT_KEY_RESULT_VALUE_STRING, getResources().getString(R.string.case_history));//病例
                break;
            case R.id.ll_click_other:
                setSelect(mIvSelectOther);
                resultIntent.putExtra(BUNDLE_RESULT_KEY_RESULT_VALUE_STRING, getResources().getString(R.string.other));//其他
                break;
        }
        // Setting the result on every tap means that leaving through the system back key after a
        // choice still returns OK with that choice, because setResult holds until the activity
        // finishes.
        setResult(Activity.RESULT_OK, resultIntent);
    }

    /**
     * Hides all six indicators and then shows select, so exactly one is visible afterward; select
     * must be one of the six bound images.
     */
    private void setSelect(ImageView select) {
        mIvSelectTest.setVisibility(View.INVISIBLE);
        mIvSelectInspection.setVisibility(View.INVISIBLE);
        mIvSelectPhysicalExamination.setVisibility(View.INVISIBLE);
        mIvSelectPrescription.setVisibility(View.INVISIBLE);
        mIvSelectCaseHistory.setVisibility(View.INVISIBLE);
        mIvSelectOther.setVisibility(View.INVISIBLE);
        select.setVisibility(View.VISIBLE);
    }
}
