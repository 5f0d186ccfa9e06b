/*
 * Connects HomeFragment to the views of its inflated layout. bind looks up each required view by
 * id and casts it into the matching public field of the target. It also attaches click listeners
 * that all forward to the single target.onViewClicked handler. unbind clears the seven view fields
 * so the fragment no longer holds the views.
 */
package com.renvoro.health.customer100.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.view.NoScrollViewPager;
import com.lzy.widget.HeaderViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids cannot bind at all.
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.home_layout_search, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, R.id.home_layout_search, "field 'layoutSearch'");
    // This view is both stored in layoutMydoctor and given a click listener, which is why its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.layout_click_mydoctor, "field 'layoutMydoctor' and method 'onViewClicked'");
    target.layoutMydoctor = finder.castView(view, R.id.layout_click_mydoctor, "field 'layoutMydoctor'");
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unreadLabel'");
    target.unreadLabel = finder.castView(view, R.id.unread_msg_number, "field 'unreadLabel'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The scan, search and message views below are only wired for clicks and are not kept in
    // fields.
    view = finder.findRequiredView(source, R.id.home_iv_scan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_click_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_click_my_message, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.scrollableLayout = null;
    target.banner = null;
    target.tabs = null;
    target.layoutSearch = null;
    target.layoutMydoctor = null;
    target.unreadLabel = null;
    target.viewPager = null;
  }
}
