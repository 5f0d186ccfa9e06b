/*
 * Binds MyDoctorAct's tab indicator, back image, status-bar spacer and pager to their fields by
 * view id. unbind clears the same four fields. The spacer is stored as a plain View with no cast,
 * because that field is declared as View.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyDoctorAct$$ViewBinder<T extends MyDoctorAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
    // No castView here because toolBar's declared type is View, so any view type in the layout
    // fits.
    target.toolBar = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.iv_back = null;
    target.toolBar = null;
    target.viewPager = null;
  }
}
