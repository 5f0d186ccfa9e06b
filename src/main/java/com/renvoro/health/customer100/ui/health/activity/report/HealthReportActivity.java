/*
 * Hosts a two-page report screen: a pager with a health evaluation fragment at index 0 and an
 * inquiry record fragment at index 1, switched by two tab rows, each with an icon, a label and an
 * underline. The views are injected through the matching ViewBinder. initPresenter hooks the title
 * bar's back action and builds the pager. onViewClicked then keeps the tab indicators and the
 * current page in step.
 */
package com.renvoro.health.customer100.ui.health.activity.report;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.activity.report.fra.HealthEvaluationFragment;
import com.renvoro.health.customer100.ui.health.activity.report.fra.InquiryRecordFragment;
import com.renvoro.health.customer100.ui.health.adapter.report.HealthReportPagerAdapter;
import com.renvoro.health.customer100.view.NoAnimationViewPager;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Explanation：健康档案 activity
 */
public class HealthReportActivity extends BaseActivity {

    /**
     * The bound fields are package-private so the binder in the same package can assign them.
     */
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.vp_view_pager)
    NoAnimationViewPager mVpViewPager;
    @Bind(R.id.iv_indicator_health_evaluation)
    ImageView mIvIndicatorHealthEvaluation;
    @Bind(R.id.tv_indicator_health_evaluation)
    TextView mTvIndicatorHealthEvaluation;
    @Bind(R.id.v_indicator_health_evaluation)
    View mVIndicatorHealthEvaluation;
    @Bind(R.id.iv_indicator_inquiry_record)
    ImageView mIvIndicatorInquiryRecord;
    @Bind(R.id.tv_indicator_inquiry_record)
    TextView mTvIndicatorInquiryRecord;
    @Bind(R.id.v_indicator_inquiry_record)
    View mVIndicatorInquiryRecord;


    /**
     * Assigned only in initViewPage.
     */
    private HealthReportPagerAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_health_report;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

        // The left area of the title bar calls AppManager's finishActivity().
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });

        // Runs after the views are bound, because initViewPage uses mVpViewPager and the underline
        // views.
        initViewPage();
    }

    @OnClick({R.id.ll_click_health_evaluation, R.id.ll_click_inquiry_record})
    public void onViewClicked(View view) {
        // Each branch marks one tab with a visible underline, mainTextColor and the selected icon,
        // marks the other with an invisible underline, mainTextFourthColor and the unselected
        // icon, then moves the pager. Page 0 and page 1 match the fragment order in initViewPage.
        switch (view.getId()) {
            case R.id.ll_click_health_evaluation:
                mVIndicatorHealthEvaluation.setVisibility(View.VISIBLE);
                mVIndicatorInquiryRecord.setVisibility(View.INVISIBLE);
                mTvIndicatorHealthEvaluation.setTextColor(mContext.getResources().getColor(R.color.mainTextColor));
                mTvIndicatorInquiryRecord.setTextColor(mContext.getResources().getColor(R.color.mainTextFourthColor));
                mIvIndicatorHealthEvaluation.setImageResource(R.drawable.sign_report_healthtest_selected);
                mIvIndicatorInquiryRecord.setImageResource(R.drawable.sign_report_record_unselected);
                mVpViewPager.setCurrentItem(0);
                break;
            case R.id.ll_click_inquiry_record:
                mVIndicatorHealthEvaluation.setVisibility(View.INVISIBLE);
                mVIndicatorInquiryRecord.setVisibility(View.VISIBLE);
                mTvIndicatorHealthEvaluation.setTextColor(mContext.getResources().getColor(R.color.mainTextFourthColor));
                mTvIndicatorInquiryRecord.setTextColor(mContext.getResources().getColor(R.color.mainTextColor));
                mIvIndicatorHealthEvaluation.setImageResource(R.drawable.sign_report_healthtest_unselected);
                mIvIndicatorInquiryRecord.setImageResource(R.drawable.sign_report_record_selected);
                mVpViewPager.setCurrentItem(1);
                break;
        }
    }

    public void initViewPage() {
        // The list order fixes the page indices used by onViewClicked: health evaluation is 0 and
        // inquiry record is 1.
        List<Fragment> list = new ArrayList<>();
        list.add(new HealthEvaluationFragment());
        list.add(new InquiryRecordFragment());
        mAdapter = new HealthReportPagerAdapter(getSupportFragmentManager(), list);
        mVpViewPager.setAdapter(mAdapter);
        // With a limit of 2 and only two pages, both fragments are kept once created, so switching
        // tabs does not tear down either fragment's view.
        mVpViewPager.setOffscreenPageLimit(2);
        // Only the underlines are set for the starting state; labels and icons keep their layout
        // values until a tab is tapped.
        mVIndicatorHealthEvaluation.setVisibility(View.VISIBLE);
        mVIndicatorInquiryRecord.setVisibility(View.INVISIBLE);
    }

}
