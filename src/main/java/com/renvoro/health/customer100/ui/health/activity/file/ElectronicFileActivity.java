/*
 * Builds a seven-tab screen of electronic health files. A ViewPager holds one
 * ElectronicFileFragment per report category, and a MagicIndicator tab strip shows the matching
 * titles and follows the pager. initPresenter wires the title bar, builds the pager, binds the
 * presenter to this view and then asks it for the file list. The tabs fill their lists from
 * EventElectronicFile events they receive on the RxBus. Coming back from the upload screen with
 * the add-data result sends a fresh request, and presenter failures appear as short toasts.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.activity.HealthDataConstant;
import com.renvoro.health.customer100.ui.health.adapter.file.ElectronicFilePagerAdapter;
import com.renvoro.health.customer100.ui.health.contract.file.ElectronicFileContract;
import com.renvoro.health.customer100.ui.health.presenter.ElectronicFilePresenter;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonutils.Utils;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ElectronicFileActivity extends BaseActivity<ElectronicFilePresenter> implements ElectronicFileContract.View {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.mit_indicator)
    MagicIndicator mMitIndicator;
    @Bind(R.id.vp_view_pager)
    ViewPager mVpViewPager;

    /**
     * Tab titles. Index i must name the fragment at index i of the pager, because the indicator
     * builds one title per entry and a click jumps to that same index.
     */
    private String[] mTitle;

    @Override
    public int getLayoutId() {
        return R.layout.act_electronic_file;
    }

    @Override
    public void initPresenter() {
        // The left title-bar action closes the screen through AppManager. The right one opens
        // UploadReportActivity and expects a result under the add-data request code.
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(UploadReportActivity.class, HealthDataConstant.REQUEST_CODE_ADD_DATA);
            }
        });


        initViewPage();
        mPresenter.setVM(this);
        mPresenter.getElectronicFile();
    }

    public void initViewPage() {
        // These seven titles are in the same order as the seven fragments added below, so adding
        // or removing a category means changing both lists together.
        mTitle = new String[]{getString(R.string.all), getString(R.string.test), getString(R.string.inspection), getString(R.string.physical_examination), getString(R.string.prescription), getString(R.string.case_history), getString(R.string.other)};
        List<Fragment> fragment = new ArrayList<>();
        // Each fragment gets its mode here, before it is shown, because its initPresenter rejects
        // the unset mode 0.
        fragment.add(new ElectronicFileFragment().setMode(ElectronicFileFragment.MODE_ALL));
        fragment.add(new ElectronicFileFragment().setMode(ElectronicFileFragment.MODE_TEST));
        fragment.add(new ElectronicFileFragment().setMode(ElectronicFileFragment.MODE_INSPECTION));
        fragment.add(new ElectronicFileFragment().setMode(ElectronicFileFragment.MODE_PHYSICAL_EXAMINATION));
        fragment.add(new ElectronicFileFragment().setMode(ElectronicFileFragment.MODE_PRESCRIPTION));
        fragment.add(new ElectronicFileFragment().setMode(ElectronicFileFragment.MODE_CASE_HISTORY));
        fragment.add(new ElectronicFileFragment().setMode(ElectronicFileFragment.MODE_OTHER));
        ElectronicFilePagerAdapter adapter = new ElectronicFilePagerAdapter(getSupportFragmentManager(), fragment);
        mVpViewPager.setAdapter(adapter);
        // The limit is the title count, 7, so all six neighbouring pages stay loaded. Every tab
        // therefore keeps its view and its RxBus registration and receives each file-list event,
        // not only the visible tab.
        mVpViewPager.setOffscreenPageLimit(mTitle.length);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // If the titles are not built yet, this reports zero tabs instead of throwing.
                return mTitle == null ? 0 : mTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between the normal and the primary colour as the pager scrolls
                // and has a fixed width of 60dp. Tapping it moves the pager to the same index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitle[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.mainTextFourthColor));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));

                simplePagerTitleView.setWidth(Utils.dp2px(mContext, 60));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVpViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Insets the underline horizontally by 7dp inside its tab.
                indicator.setXOffset(Utils.dp2px(mContext, 7));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        mMitIndicator.setNavigator(commonNavigator);
        // Binding keeps the tab strip's selection and underline in step with pager swipes and page
        // changes.
        ViewPagerHelper.bind(mMitIndicator, mVpViewPager);

    }

    @Override
    public void initView() {

    }

    @Override
    public void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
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
        // Failures reported by the presenter are shown the same way as other messages, as a short
        // toast.
        showMsg(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The check compares resultCode, not requestCode, so the refresh happens only when the
        // returning screen sets the add-data constant as its result.
        if (resultCode == HealthDataConstant.REQUEST_CODE_ADD_DATA) {
            mPresenter.getElectronicFile();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
