/*
 * Lists the user's orders as five tabs, each backed by its own MyOrderFra page. initView builds
 * the tab titles from string resources, styles the scrolling indicator, and links indicator and
 * ViewPager through an IndicatorViewPager that uses the inner MyAdapter. MyAdapter reads the
 * activity's title array for its count and labels, and uses the activity's inflater for tab views,
 * so both must be set before the adapter is attached. Each page receives its tab position as the
 * int argument "type".
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.fragment.MyOrderFra;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrdereAct extends BaseActivity {

    private LayoutInflater inflate;
    public static final int REQUEST = 1000;

    @Bind(R.id.moretab_indicator)
    ScrollIndicatorView scrollIndicatorView;
    @Bind(R.id.moretab_viewPager)
    ViewPager viewPager;
    @Bind(R.id.title_bar)
    SimpleTitleBar titleBar;

    private IndicatorViewPager indicatorViewPager;
    private  String[] title;
    MyAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_order;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
         // The order of these five strings fixes the tab order, and each index is also the "type"
         // passed to the page at that position.
         title = new String[]{
                getString(R.string.my_all_order),
                getString(R.string.my_unpay_order),
                getString(R.string.my_pay_order),
                getString(R.string.my_finish_order),
                getString(R.string.my_cancel_order)
        };

        // Unselected tab text is grey, with red, green and blue all 146; the selected tab text and
        // the slide bar both use the blue colour resource.
        int normalColor = Color.rgb(146, 146, 146);
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.blue), normalColor));
        scrollIndicatorView.setScrollBar(new ColorBar(this, getResources().getColor(R.color.blue), 5));
        scrollIndicatorView.setFillViewport(true);
        // With five pages, a limit of 6 keeps every other page within range, so no page is torn
        // down when swiping between tabs.
        viewPager.setOffscreenPageLimit(6);
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
        // Must be assigned before the indicator asks for tab views, since getViewForTab inflates
        // through this field.
        inflate = LayoutInflater.from(getApplicationContext());
        adapter = new MyAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(adapter);

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            titleBar.setTranslucentBarMode(true);
        }

    }


    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {


        /**
         * Holds one page per tab, all created in the constructor. Its size must equal
         * title.length, because getCount reports the title count while getFragmentForPage indexes
         * this list.
         */
        public List<Fragment> mFragment = new ArrayList<>();
        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);



            mFragment.add(new MyOrderFra());
            mFragment.add(new MyOrderFra());
            mFragment.add(new MyOrderFra());
            mFragment.add(new MyOrderFra());
            mFragment.add(new MyOrderFra());

        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // With positions 0 to 4 and five titles, the modulo leaves the index unchanged; for
            // example, position 3 gives title[3].
            textView.setText(title[position % title.length]);

            int padding = Tools.dp2px(MyOrdereAct.this,10);
            textView.setPadding(padding,0,padding,0);

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page learns which order list to show from its position: tab 0 gets type 0, and
            // tab 4 gets type 4.
            Bundle bundle = new Bundle();
            bundle.putInt("type",position);
            mFragment.get(position).setArguments(bundle);
            return mFragment.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object makes the ViewPager treat each page as
            // changed whenever the adapter is notified, so pages are rebuilt rather than kept.
            return PagerAdapter.POSITION_NONE;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
