/*
 * Drives the home screen: a scrolling header with a banner, search bar and doctor entry sits above
 * a four-tab strip and a pager of HomePagerFragment pages. The first two tabs switch pages. The
 * last two open drop-down lists whose picks set the shared filter fields classify, sectionOffice
 * and rankType and ask the fragment at currentPage to reload through getData. Presenter callbacks
 * fill the category list and store the user's doctors as chat contacts. Header buttons check
 * runtime permissions before opening the scan or search screens, and a scan result comes back
 * through onActivityResult as a device dialog.
 */
package com.renvoro.health.customer100.ui.home.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.huanxin.DemoHelper;
import com.renvoro.health.customer100.iface.ICallback;
import com.renvoro.health.customer100.ui.device.bean.ScanEquipmentResult;
import com.renvoro.health.customer100.ui.dialog.DeviceInfoDialog;
import com.renvoro.health.customer100.ui.home.activity.MessageActivity;
import com.renvoro.health.customer100.ui.home.activity.MyDoctorAct;
import com.renvoro.health.customer100.ui.home.activity.ScanActivity;
import com.renvoro.health.customer100.ui.home.activity.SearchAct;
import com.renvoro.health.customer100.ui.home.adapter.HomeItemMoreAdapter;
import com.renvoro.health.customer100.ui.home.adapter.HomeItemMoreSortAdapter;
import com.renvoro.health.customer100.ui.home.bean.ClassifyListResult;
import com.renvoro.health.customer100.ui.home.bean.MyDoctorsResult;
import com.renvoro.health.customer100.ui.home.constants.SortConstants;
import com.renvoro.health.customer100.ui.home.contract.HomeContract;
import com.renvoro.health.customer100.ui.home.presenter.HomePresenter;
import com.renvoro.health.customer100.view.NoScrollViewPager;
import com.cn.alrelio.common.base.BaseFragment;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonutils.Utils;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsManager;
import com.cn.alrelio.common.commonutils.runtimepermissions.PermissionsResultAction;
import com.hyphenate.easeui.domain.EaseUser;
import com.lzy.widget.HeaderViewPager;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.TextWidthColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view contract; the loading and error callbacks below have empty
 * bodies, so those events change nothing on this screen.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @Bind(R.id.scrollableLayout)
    public HeaderViewPager scrollableLayout;
    @Bind(R.id.banner)
    public MZBannerView banner;
    @Bind(R.id.tabs)
    public ScrollIndicatorView tabs;
    @Bind(R.id.home_layout_search)
    public LinearLayout layoutSearch;
    @Bind(R.id.layout_click_mydoctor)
    public RelativeLayout layoutMydoctor;
    @Bind(R.id.unread_msg_number)
    public TextView unreadLabel;

    /**
     * Bundle key under which each page fragment carries its tab index; getFragmentForPage writes
     * it and initViewPager reads it to put restored fragments back in their slots.
     */
    public static String INTENT_INT_INDEX = "INTENT_INT_INDEX";
    @Bind(R.id.viewPager)
    public NoScrollViewPager viewPager;

    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;

    /**
     * Holds drawable resource ids, not web addresses, one per banner page; BannerPaddingViewHolder
     * receives each id as its data.
     */
    List<Integer> urls;
    private PopupWindow popupWindow;
    private PopupWindow popupWindowClassify;
    /**
     * Holds four page fragments indexed like title; the page listener and both popup callbacks
     * index into it with currentPage.
     */
    public List<HomePagerFragment> mFragments;
    private String[] title;
    HomeItemMoreAdapter mAdapter;
    HomeItemMoreSortAdapter mSortAdapter;
    /**
     * Filter state sent with every getData call: classify starts at "2" and rankType at "0".
     * sectionOffice stays null until an item in the category popup is picked. currentPage mirrors
     * the selected pager page.
     */
    String classify = "2";
    String rankType = "0";
    int currentPage = 0;
    String sectionOffice;

    @Override
    protected int getLayoutResource() {
        return R.layout.home_fragment;
    } 

    @Override
    public void initPresenter() {
        // The view is attached before the two requests below, whose results arrive through
        // getDoctorAttentListFinish and getDoctorSignListFinish.
        mPresenter.setVM(this);
        mPresenter.getAttentionDoctorList(0);
        mPresenter.getSignedDoctorList(0);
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

    }

    @Override
    public void getClassifyListFinish(List<ClassifyListResult> result) {
        // Builds a first entry with code "0", an empty item list and the name shown for "all",
        // then appends the server categories after it. Each call appends again to whatever
        // mAdapter already holds.
        ClassifyListResult bean = new ClassifyListResult();
        bean.setItemCode("0");
        bean.setItemName("全部");
        bean.setClassifyItem(new ArrayList<ClassifyListResult.ClassifyItemBean>());
        ArrayList<ClassifyListResult> temp = new ArrayList<>();
        temp.add(bean);
        mAdapter.addAll(temp);
        mAdapter.addAll(result);
    }

    @Override
    public void getDoctorAttentListFinish(List<MyDoctorsResult> result) {
        DemoHelper.getInstance().getContactList();
        // Each doctor with a non-empty chat user name becomes a chat contact, with the head image
        // as avatar and the doctor name as nickname. The name is lowercased first, so a server
        // value "AbC12" is saved as "abc12". Doctors without a chat name are skipped.
        for (int i = 0; i < result.size(); i++) {
            if (!Tools.isEmpty(result.get(i).getEaseUserName())) {
                EaseUser user = new EaseUser(result.get(i).getEaseUserName().toLowerCase());
                user.setAvatar(result.get(i).getHeadUrl());
                user.setNickname(result.get(i).getDoctorName());

                DemoHelper.getInstance().saveContact(user);
            }
        }
    }

    @Override
    public void getDoctorSignListFinish(List<MyDoctorsResult> result) {
        DemoHelper.getInstance().getContactList();
        // Same contact import as getDoctorAttentListFinish, applied to signed doctors. A doctor
        // present in both lists goes through saveContact twice under the same lowercased name.
        for (int i = 0; i < result.size(); i++) {
            if (!Tools.isEmpty(result.get(i).getEaseUserName())) {
                EaseUser user = new EaseUser(result.get(i).getEaseUserName().toLowerCase());
                user.setAvatar(result.get(i).getHeadUrl());
                user.setNickname(result.get(i).getDoctorName());

                DemoHelper.getInstance().saveContact(user);
            }
        }
    }

    @Override
    protected void initView() {
        // The category result is written into mAdapter, which popupWindow() creates.
        mPresenter.getClassifyList();
        //popupWindow
        popupWindow();
        popupWindowClassify();

        // initViewPager must run before the next line, which needs the tab views to color the
        // currentPage tab (0 at start) primary.
        initViewPager();
        ((TextView) tabs.getItemView(currentPage).findViewById(R.id.tap_top_tv)).setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void initViewPager() {
        //title

        title = new String[]{getString(R.string.clinic), getString(R.string.doctor), getString(R.string.classify), getString(R.string.sort)};

        // Grey text for unselected tabs; the transition listener blends between it and the primary
        // color while paging.
        int textColor = Color.rgb(146, 146, 146);

        tabs.setOnTransitionListener(new MyOnTransitionTextListener().setColor(getResources().getColor(R.color.colorPrimary), textColor));

        tabs.setFillViewport(false);

        // Adds an underline bar sized to the tab text width, with height 4, drawn in the primary
        // color; MyTextWidthColorBar supplies the text view it measures.
        tabs.setScrollBar(new MyTextWidthColorBar(getActivity(), tabs, getResources().getColor(R.color.colorPrimary), 4));

        indicatorViewPager = new IndicatorViewPager(tabs, viewPager, false);

        inflate = LayoutInflater.from(getActivity().getApplicationContext());

        mFragments = new ArrayList<HomePagerFragment>();
        mFragments.add(new HomePagerFragment());
        mFragments.add(new HomePagerFragment());
        mFragments.add(new HomePagerFragment());
        mFragments.add(new HomePagerFragment());
        // When this fragment is recreated, the child FragmentManager may already hold page
        // fragments. Each one carrying an INTENT_INT_INDEX argument replaces the fresh instance at
        // that index. For example, a restored fragment with index 2 takes slot 2, so the listeners
        // address the fragment actually shown. getFragments may return null, hence the check.
        List<Fragment> restored = getChildFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof HomePagerFragment && f.getArguments() != null) {
                    mFragments.set(f.getArguments().getInt(INTENT_INT_INDEX), (HomePagerFragment) f);
                }
            }
        }

        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));


        // Ties the header scrolling to the page now on screen and records currentPage. The popup
        // callbacks and dismiss handlers use currentPage to pick the page to reload or highlight.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollableLayout.setCurrentScrollableContainer(mFragments.get(position));
                currentPage = position;
            }
        });


        // With four pages, a limit of 3 on each side of the current page keeps all four fragments
        // alive: from page 0, pages 1 to 3 stay loaded.
        viewPager.setOffscreenPageLimit(3); //界面中首先预加载3个view
        viewPager.setCurrentItem(0);

        urls = new ArrayList<>();
        urls.add(R.drawable.banner01);
        urls.add(R.drawable.banner02);
        urls.add(R.drawable.banner03);
        urls.add(R.drawable.banner04);
        // Each banner page gets its own BannerPaddingViewHolder from this creator.
        banner.setPages(urls, new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override
            public BannerPaddingViewHolder createViewHolder() {
                return new BannerPaddingViewHolder();
            }
        });

        // This initial container matches page 0, selected just above; later changes come from the
        // page listener.
        scrollableLayout.setCurrentScrollableContainer(mFragments.get(0));
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {

            }
        });
    }

    /**
     * Reads layoutSearch's current height, which is 0 before layout has run. If called too early,
     * the pinned header leaves no room for the search bar.
     */
    public void setTopOffset() {


        //设置悬浮的时候留下search部分高度
        scrollableLayout.setTopOffset(layoutSearch.getHeight());
    }

    /**
     * Builds the category drop-down opened from the third tab. Its list starts empty and is filled
     * by getClassifyListFinish.
     */
    public void popupWindow() {
        //得到popuwindow的view
        popupWindow = new PopupWindow(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_tag_top_more, null);
        RecyclerView mRecView = view.findViewById(R.id.home_tag_top_recyclerView);
        List<ClassifyListResult> popularData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        mRecView.setLayoutManager(manager);
        // SpacesItemDecoration(1) puts 1 pixel below every row and 1 above the first.
        mRecView.addItemDecoration(new SpacesItemDecoration(1));
        //设置adapter
        mAdapter = new HomeItemMoreAdapter(getActivity(), R.layout.home_tag_top_more_item, popularData, view, new ICallback() {
            @Override
            public void onCallback(Object... objects) {
                // A pick closes the popup and stores the category code (objects[0]) and the
                // section (objects[1]). It then reloads the page at currentPage with the unchanged
                // rankType. Both values must arrive as Strings, or the casts throw
                // ClassCastException.
                popupWindow.dismiss();
                classify = (String) objects[0];
                sectionOffice = (String) objects[1];
                mFragments.get(currentPage).getData(currentPage, rankType, classify, sectionOffice);
            }
        });
        mRecView.setAdapter(mAdapter);

        popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable, together with the touchable, focusable and outside-touchable
        // settings, lets a tap outside the popup or the back key close it, which runs the dismiss
        // listener below.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // On close, every tab loses its checkbox tick and returns to the secondary text
                // color. The tab of currentPage is then colored primary again, undoing the
                // highlight given to the tab that opened the popup.
                for (int i = 0; i < title.length; i++) {
                    ((CheckBox) tabs.getItemView(i).findViewById(R.id.home_item_tag_top_more)).setChecked(false);
                    ((TextView) tabs.getItemView(i).findViewById(R.id.tap_top_tv)).setTextColor(getResources().getColor(R.color.mainTextFourthColor));
                }
                ((TextView) tabs.getItemView(currentPage).findViewById(R.id.tap_top_tv)).setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
    }

    /**
     * Builds the sort drop-down opened from the fourth tab, with five fixed options keyed by
     * SortConstants.
     */
    public void popupWindowClassify() {
        //得到popuwindow的view
        popupWindowClassify = new PopupWindow(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.home_tag_top_more2, null);
        RecyclerView mRecView = view.findViewById(R.id.home_tag_top_recyclerView);


        List<ClassifyListResult.ClassifyItemBean> popularData = new ArrayList<>();

        // The three-argument constructor marks the recommended order as the initially selected
        // option.
        popularData.add(new ClassifyListResult.ClassifyItemBean(SortConstants.RECOMMON, getString(R.string.recommend_classify), true));
        popularData.add(new ClassifyListResult.ClassifyItemBean(SortConstants.DISTANCE, getString(R.string.distance_classify)));
        popularData.add(new ClassifyListResult.ClassifyItemBean(SortConstants.GOOD_REPUTATION, getString(R.string.favorable_classify)));
        popularData.add(new ClassifyListResult.ClassifyItemBean(SortConstants.LOW_PRICE, getString(R.string.low_price_classify)));
        popularData.add(new ClassifyListResult.ClassifyItemBean(SortConstants.HEIGHT_PRICE, getString(R.string.high_price_classify)));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setAutoMeasureEnabled(true);
        mRecView.setLayoutManager(manager);
        mRecView.addItemDecoration(new SpacesItemDecoration(1));
        //设置adapter
        mSortAdapter = new HomeItemMoreSortAdapter(getActivity(), R.layout.home_tag_top_more_item4, popularData, new ICallback() {
            @Override
            public void onCallback(Object... objects) {
                // A sort pick only changes rankType; classify and sectionOffice keep their last
                // values, so sorting keeps the current category filter.
                popupWindowClassify.dismiss();
                rankType = (String) objects[0];
                mFragments.get(currentPage).getData(currentPage, rankType, classify, sectionOffice);
            }
        });
        mRecView.setAdapter(mSortAdapter);

        popupWindowClassify.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindowClassify.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindowClassify.setTouchable(true);
        popupWindowClassify.setFocusable(true);
        popupWindowClassify.setBackgroundDrawable(new BitmapDrawable());
        popupWindowClassify.setOutsideTouchable(true);
        popupWindowClassify.setContentView(view);

        // Applies the same tab reset as the category popup's dismiss listener.
        popupWindowClassify.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                for (int i = 0; i < title.length; i++) {
                    ((CheckBox) tabs.getItemView(i).findViewById(R.id.home_item_tag_top_more)).setChecked(false);
                    ((TextView) tabs.getItemView(i).findViewById(R.id.tap_top_tv)).setTextColor(getResources().getColor(R.color.mainTextFourthColor));
                }
                ((TextView) tabs.getItemView(currentPage).findViewById(R.id.tap_top_tv)).setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
    }

    /**
     * Adds row spacing, in pixels, to both popup lists.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = space;
            // Only the first child gets a top gap, so rows are separated by one space and the list
            // also starts with one. With space 1, the first row has 1 above and 1 below, and every
            // later row has 1 below only.
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }


    @OnClick({R.id.home_iv_scan, R.id.layout_click_search, R.id.layout_click_mydoctor, R.id.layout_click_my_message})
    public void onViewClicked(View view) {
        // When util.check() returns true, the tap is dropped before any action runs.
        if (util.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_click_search:
                // Search and scan both go through a permission check first; the doctor and message
                // screens open directly.
                getLocationPermissions();
                break;
            case R.id.home_iv_scan:
                getPermissions();
                break;
            case R.id.layout_click_mydoctor:
                startActivity(MyDoctorAct.class);
                break;
            case R.id.layout_click_my_message:
                startActivity(MessageActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Request code that ties the ScanActivity launch to the result handled in onActivityResult.
     */
    public static final int REQUESTCODE = 5411;

    @TargetApi(23)
    private void getPermissions() {
        String[] s = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.VIBRATE,
        };
        // All four permissions must already be granted to go straight to scanning. If any is
        // missing, grantPermissions runs, and scanning starts only from its onGranted callback.
        boolean hasPermission = PermissionsManager.getInstance().hasAllPermissions(getActivity(), s);
        if (!hasPermission) {
            grantPermissions();
        } else {
            //跳转到ScanActivity
            //接收rescode为5411
            startActivityForResult(ScanActivity.class, REQUESTCODE);
        }

    }

    private void grantPermissions() {
        // Requests through the host activity, whereas grantLocPermissions passes this fragment.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(), new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.VIBRATE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        startActivityForResult(ScanActivity.class, REQUESTCODE);
                    }

                    // A denial does nothing, leaving the user on this screen without a message.
                    @Override
                    public void onDenied(String permission) {
                    }

                });


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to PermissionsManager, the same manager the onGranted and onDenied actions
        // above are registered with.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    @TargetApi(23)
    private void getLocationPermissions() {
        String[] s = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // Location and storage permissions guard the search screen the same way the camera set
        // guards scanning.
        boolean hasPermission = PermissionsManager.getInstance().hasAllPermissions(getActivity(), s);
        if (!hasPermission) {
            grantLocPermissions();
        } else {
            startActivity(SearchAct.class);
        }
    }

    private void grantLocPermissions() {

        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(HomeFragment.this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        startActivity(SearchAct.class);
                    }

                    @Override
                    public void onDenied(String permission) {
                    }

                });


    }


    /**
     * Tab and page adapter: the count comes from title, so title and mFragments must both have
     * four entries.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public View getViewForTab(final int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused as is; only its listeners, padding and text are set
            // again.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_home_search_top, container, false);
            }
            final LinearLayout linearLayout = (LinearLayout) convertView;
            linearLayout.setGravity(Gravity.CENTER);
            final TextView tv = linearLayout.findViewById(R.id.tap_top_tv);
            final CheckBox checkBox = linearLayout.findViewById(R.id.home_item_tag_top_more);

            // Sets 12 dp vertical and 30 dp horizontal padding, converted to pixels for this
            // device: at a density of 2 that is 24 and 60 pixels.
            int padding = Utils.dp2px(getActivity(), 12);
            int padding2 = Utils.dp2px(getActivity(), 30);
            linearLayout.setPadding(padding2, padding, padding2, padding);
            // Tabs 0 and 1 are pager pages reached by tapping their text. Tabs 2 and 3 act as
            // drop-down buttons with a checkbox and do not change the page, so a popup pick
            // applies to the fragment at currentPage.
            if (position == 0 || position == 1) {

                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);

                        // Clears every tab's tick and highlight, then highlights the tapped tab.
                        for (int i = 0; i < title.length; i++) {
                            ((CheckBox) tabs.getItemView(i).findViewById(R.id.home_item_tag_top_more)).setChecked(false);
                            ((TextView) tabs.getItemView(i).findViewById(R.id.tap_top_tv)).setTextColor(getResources().getColor(R.color.mainTextFourthColor));
                        }
                        ((TextView) tabs.getItemView(position).findViewById(R.id.tap_top_tv)).setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                });

            } else {
                checkBox.setVisibility(View.VISIBLE);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab 2 opens the category list and tab 3 the sort list, both anchored
                        // just below the tab strip.
                        if (position == 2) {
                            popupWindow.showAsDropDown(tabs);
                        } else if (position == 3) {
                            popupWindowClassify.showAsDropDown(tabs);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Scrolls the header layout to the sum of the tab strip's and the doctor
                        // entry's top offsets.
                        scrollableLayout.scrollTo(0, tabs.getTop() + layoutMydoctor.getTop());

                        // Only popupWindow's height is changed here, to the tab strip's bottom
                        // coordinate.
                        popupWindow.setHeight(tabs.getBottom());

                        // The opening tab turns primary with its box ticked, while the current
                        // page's tab drops to the main text color; the popup's dismiss listener
                        // restores the page highlight.
                        tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                        checkBox.setChecked(true);
                        ((TextView) tabs.getItemView(currentPage).findViewById(R.id.tap_top_tv)).setTextColor(getResources().getColor(R.color.mainTextColor));
                    }

                });
            }
            // position is below title.length here, so the modulo leaves it unchanged; position 2
            // shows the third title.
            tv.setText(title[position % title.length]);

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Stamps each page with its index every time the pager asks for it, which lets
            // initViewPager match restored fragments to slots.
            Bundle bundle = new Bundle();
            bundle.putInt(INTENT_INT_INDEX, position);
            mFragments.get(position).setArguments(bundle);
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes the pager rebuild all pages whenever
            // notifyDataSetChanged is called.
            return PagerAdapter.POSITION_NONE;
        }
    }

    public class MyOnTransitionTextListener extends OnTransitionTextListener {
        @Override
        public TextView getTextView(View tabItemView, int position) {
            // Names the text view inside a tab whose color is blended during page transitions.
            return ((TextView) tabItemView.findViewById(R.id.tap_top_tv));
        }
    }

    public class MyTextWidthColorBar extends TextWidthColorBar {

        public MyTextWidthColorBar(Context context, Indicator indicator, int scrollBarColor, int scrollBarHeight) {
            super(context, indicator, scrollBarColor, scrollBarHeight);
        }

        @Override
        public TextView getTextView(int position) {
            // If looking up the tab's text view throws, this new empty TextView is returned
            // instead, so the exception does not reach the bar.
            TextView textView = new TextView(getActivity());
            try {
                textView = (TextView) tabs.getItemView(position).findViewById(R.id.tap_top_tv);
            } catch (Exception e) {

            }
            return textView;
        }
    }

    /**
     * Banner page holder: createView keeps the ImageView that the following onBind fills, so each
     * holder serves one page view.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<Integer> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            //返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Integer data) {
            //数据绑定
            mImageView.setImageResource(data);
            // data is a drawable resource id; after it is set directly, the image is loaded again
            // with rounded corners of radius 23.
            ImageLoaderUtils.displayRound(context, mImageView, data, 23);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scan launch is handled; other request codes and
        // cancelled scans are ignored.
        if (requestCode == REQUESTCODE && resultCode == getActivity().RESULT_OK) {
            // The result must carry a Serializable extra under "ScanEquipmentResult"; if it is
            // missing, result is null and the following field reads throw.
            ScanEquipmentResult result = (ScanEquipmentResult) data.getExtras().getSerializable("ScanEquipmentResult");
            // The price is turned into text by string concatenation; the other fields are passed
            // as they are.
            DeviceInfoDialog dialog = new DeviceInfoDialog(getActivity(), result.getEquipmentId(), result.getEquipmentName(),
                    result.getModel(), result.getDescr(), result.getFitPeople(), result.getFitBodyPart(), result.getPrice() + "",
                    result.getEquipmentPicture(), result.getStatus(), result.getEquipmentCode());
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            dialog.show();
        }
    }
}
