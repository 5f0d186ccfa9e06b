/*
 * Binds the tab indicator, the page ViewPager and the title bar of a MyOrdereAct by id and casts
 * each one; unbind sets all three fields back to null.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MyOrdereAct$$ViewBinder<T extends MyOrdereAct> implements ButterKnife.ViewBinder<T> {

  /**
   * A missing id, or a view of another type, makes binding fail with an error naming the quoted
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.moretab_indicator, "field 'scrollIndicatorView'");
    target.scrollIndicatorView = finder.castView(view, R.id.moretab_indicator, "field 'scrollIndicatorView'");
    view = finder.findRequiredView(source, R.id.moretab_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.moretab_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.scrollIndicatorView = null;
    target.viewPager = null;
    target.titleBar = null;
  }
}
