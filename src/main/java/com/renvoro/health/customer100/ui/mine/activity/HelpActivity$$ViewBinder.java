/*
 * Looks up the title bar and three text views of a HelpActivity by id, casts each to its field
 * type and assigns it; unbind nulls the same four fields.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the bound layout must contain title_bar, help, user_agreement and
   * user_agreement1, or binding throws an error naming the quoted field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.help, "field 'help'");
    target.help = finder.castView(view, R.id.help, "field 'help'");
    view = finder.findRequiredView(source, R.id.user_agreement, "field 'user_agreement'");
    target.user_agreement = finder.castView(view, R.id.user_agreement, "field 'user_agreement'");
    view = finder.findRequiredView(source, R.id.user_agreement1, "field 'user_agreement1'");
    target.user_agreement1 = finder.castView(view, R.id.user_agreement1, "field 'user_agreement1'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.help = null;
    target.user_agreement = null;
    target.user_agreement1 = null;
  }
}
