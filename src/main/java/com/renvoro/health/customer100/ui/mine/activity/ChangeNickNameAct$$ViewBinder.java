/*
 * Binds the nickname screen for ButterKnife. It stores the title bar and the nickname EditText in
 * the activity's fields, and sends debounced taps on the close icon to onViewClicked. unbind nulls
 * both fields.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class ChangeNickNameAct$$ViewBinder<T extends ChangeNickNameAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.change_nickname_tv_nickname, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.change_nickname_tv_nickname, "field 'nickName'");
    // The close icon is looked up only to attach the listener and is kept in no field, yet a
    // layout without it still fails binding.
    view = finder.findRequiredView(source, R.id.change_nickname_iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.nickName = null;
  }
}
