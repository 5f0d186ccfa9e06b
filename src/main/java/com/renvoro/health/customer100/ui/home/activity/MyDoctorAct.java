/*
 * Shows a two-page pager under a rounded tab bar and a status-bar spacer. initView builds the
 * pages and tabs, then sizes the spacer to the status bar height and shows it only on API 19 and
 * 20. initPage has to set title before the navigator adapter reads it. ViewPagerHelper.bind then
 * keeps the selected tab and the pager position in step.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.adapter.MyDoctorPagerAdapter;
import com.renvoro.health.customer100.ui.home.fragment.MyContractFragment;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonutils.Utils;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class MyDoctorAct extends BaseActivity{
    @Bind(R.id.tabs)
    public MagicIndicator tabs;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.viewPager)
    public ViewPager viewPager;
    @Bind(R.id.tool_bar)
    View toolBar;

    /**
     * Holds two separate MyContractFragment instances, one per tab, in the same order as title.
     */
    public List<Fragment> mFragment;


    private MyDoctorPagerAdapter adapter;


    private IndicatorViewPager indicatorViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_doctor;
    }

    @Override
    public void initPresenter() {
    }

    private int startPager = 0;

    @Override
    public void initView() {
        initChildFragment();
        initPage();

        ViewGroup.LayoutParams lp = toolBar.getLayoutParams();
        lp.width = 1;
        // Height equals the status bar height, so content below the spacer starts under the status
        // bar.
        lp.height = Tools.getStatusBarHeight(mContext);
        toolBar.setLayoutParams(lp);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Visible only from KitKat up to, but not including, Lollipop (API 19 and 20); gone on
        // every other level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //状态栏高度的占位视图
            toolBar.setVisibility(View.VISIBLE);
        }else{
            toolBar.setVisibility(View.GONE);
        }
    }


    private void initChildFragment() {
    }


    public void initPage() {
        // Titles are index-aligned with mFragment: index 0 is the contract page and index 1 the
        // follow page.
        title = new String[]{getString(R.string.my_contract), getString(R.string.my_follow)};


        mFragment = new ArrayList<>();

        mFragment.add(new MyContractFragment());
        mFragment.add(new MyContractFragment());

        adapter = new MyDoctorPagerAdapter(getSupportFragmentManager(), mFragment, title);
        // A limit of 1 with two pages keeps both fragments alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);

        tabs.setBackgroundResource(R.drawable.round_indicator_bg);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against the navigator asking before initPage has set title.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // Each title view sends the pager to its own index when tapped.
                clipPagerTitleView.setText(title[index]);
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.white));
                // Text is white, and the part the moving indicator covers is drawn in the primary
                // color.
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.colorPrimary));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = UIUtil.dip2px(context, 1);
                float borderWidth = navigatorHeight;
                // The pill is the 30-unit height from Utils.dp2px minus a border on each side. If
                // dp2px gives 90 and the border is 3 px, the line is 84 px high with radius 42,
                // which makes fully round ends, and it is offset 3 px from the bottom.
                float lineHeight = Utils.dp2px(MyDoctorAct.this,30) - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });
        tabs.setNavigator(commonNavigator);
        // Links indicator and pager in both directions, so swiping moves the indicator and
        // selecting a tab moves the pager.
        ViewPagerHelper.bind(tabs, viewPager);
    }


    /**
     * Assigned in initPage and read by the navigator adapter and the pager adapter.
     */
    private String[] title;


}
