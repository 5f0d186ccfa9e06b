/*
 * Connects UserInfoAct's views and click handling to a layout. bind looks up each view by id in
 * source through finder, casts it, and stores it in one of the target's fields. It also attaches
 * debounced click listeners that all call target.onViewClicked, which then switches on the view
 * id. unbind clears the six view fields that bind set. The layout rows for avatar, nickname,
 * password, logout, gender and birthday only get a listener and are not kept in a field.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

/**
 * T is bounded to UserInfoAct so the package-visible fields and onViewClicked can be reached
 * directly on target.
 */
public class UserInfoAct$$ViewBinder<T extends com.renvoro.health.customer100.ui.mine.activity.UserInfoAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each findRequiredView call fails with its
    // description string when the id is absent, and castView fails the same way when the type does
    // not match.
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (SimpleTitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.user_info_iv_user_head, "field 'userHead'");
    target.userHead = (ImageView) finder.castView(view, R.id.user_info_iv_user_head, "field 'userHead'");
    // The nickname text is both stored in a field and made clickable, so a click on the text or on
    // its row reaches onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.user_info_tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = (TextView) finder.castView(view, R.id.user_info_tv_nickname, "field 'tvNickname'");
    // The debouncing listener filters rapid repeat clicks before calling doClick. This keeps, for
    // example, a double tap on the avatar row from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_info_tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = (TextView) finder.castView(view, R.id.user_info_tv_mobile, "field 'tvMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_mine_personal_details_gender, "field 'tv_gender'");
    target.tv_gender = (TextView) finder.castView(view, R.id.tv_mine_personal_details_gender, "field 'tv_gender'");
    view = (View) finder.findRequiredView(source, R.id.tv_mine_personal_details_birthday, "field 'tv_birthday'");
    target.tv_birthday = (TextView) finder.castView(view, R.id.tv_mine_personal_details_birthday, "field 'tv_birthday'");
    // Ids bound here with no field only get a listener. Because onViewClicked tells them apart by
    // getId, every id bound here also needs a case there.
    view = (View) finder.findRequiredView(source, R.id.user_info_layout_user_head, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_info_layout_nickname, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_info_layout_change_password, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.user_info_layout_logout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_mine_personal_details_gender, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_mine_personal_details_birthday, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared. Listeners stay on the views, and they are released when the views
   * themselves go away.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.userHead = null;
    target.tvNickname = null;
    target.tvMobile = null;
    target.tv_gender = null;
    target.tv_birthday = null;
  }
}
