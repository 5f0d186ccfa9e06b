/*
 * Butter Knife binder that finds the pager and the two tab views in the fragment's layout and
 * stores them in the fragment's fields. It routes clicks on both tabs to onTabClicked. unbind
 * clears those fields so the fragment stops holding the views.
 */
package com.renvoro.health.customer100.ui.device.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

// Generated code from Butter Knife. Do not modify!
public class DeviceFragment$$ViewBinder<T extends com.renvoro.health.customer100.ui.device.fragment.DeviceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted field name appears in
    // the message.
    view = finder.findRequiredView(source, R.id.device_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.device_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.device_tab_shop, "field 'tabShop' and method 'onTabClicked'");
    target.tabShop = finder.castView(view, R.id.device_tab_shop, "field 'tabShop'");
    // DebouncingOnClickListener ignores further clicks until the reset it posts to the main thread
    // has run, so a quick double tap calls onTabClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Both tabs share this handler, which receives the clicked view and can tell the tabs
        // apart by id.
        target.onTabClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.device_tab_my_goods, "field 'tabMyGoods' and method 'onTabClicked'");
    target.tabMyGoods = finder.castView(view, R.id.device_tab_my_goods, "field 'tabMyGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabShop = null;
    target.tabMyGoods = null;
  }
}
