/*
 * Butter Knife binder for DeviceItemFragment. bind finds each @Bind view by id and casts it into
 * the matching field, and unbind sets those three fields back to null.
 */
package com.renvoro.health.customer100.ui.device.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.lzy.widget.HeaderViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

// Generated code from Butter Knife. Do not modify!
public class DeviceItemFragment$$ViewBinder<T extends com.renvoro.health.customer100.ui.device.fragment.DeviceItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the inflated
    // layout, so fragment_device_item must contain all three ids.
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.device_item_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.device_item_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.device_item_tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.device_item_tabs, "field 'tabs'");
  }

  /**
   * After this runs, the fragment's view fields are null until bind runs again, so any later use
   * of them needs a fresh bind.
   */
  @Override public void unbind(T target) {
    target.scrollableLayout = null;
    target.viewPager = null;
    target.tabs = null;
  }
}
