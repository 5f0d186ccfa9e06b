/*
 * Looks up the title bar, tab indicator and view pager of an ElectronicFileActivity by resource id
 * and stores them in the activity's fields. Unbinding clears those fields again.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ElectronicFileActivity$$ViewBinder<T extends com.renvoro.health.customer100.ui.health.activity.file.ElectronicFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If the layout lacks the id, the Finder fails with an error that
    // names the field from the description string.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (SimpleTitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.mit_indicator, "field 'mMitIndicator'");
    target.mMitIndicator = (MagicIndicator) finder.castView(view, R.id.mit_indicator, "field 'mMitIndicator'");
    view = finder.findRequiredView(source, R.id.vp_view_pager, "field 'mVpViewPager'");
    target.mVpViewPager = (ViewPager) finder.castView(view, R.id.vp_view_pager, "field 'mVpViewPager'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mTitleBar = null;
    target.mMitIndicator = null;
    target.mVpViewPager = null;
  }
}
