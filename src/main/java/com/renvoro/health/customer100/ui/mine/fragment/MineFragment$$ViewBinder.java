/*
 * Binds the views of the mine screen layout to MineFragment's fields and sends its clicks to the
 * fragment's onViewClicked handler. bind looks up each id in source and casts it into the matching
 * field. For the money text and six layout rows it also installs a debouncing listener that
 * forwards the clicked view. unbind later clears the seven view fields. bind must run after the
 * layout is inflated, since every lookup is required.
 */
package com.renvoro.health.customer100.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field or method in that error, so a missing layout id fails at bind time rather than showing
    // up later as a null field.
    view = finder.findRequiredView(source, R.id.mine_head, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.mine_head, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.mine_tv_user_name, "field 'userNickName'");
    target.userNickName = finder.castView(view, R.id.mine_tv_user_name, "field 'userNickName'");
    view = finder.findRequiredView(source, R.id.mine_tv_mobile, "field 'userMobile'");
    target.userMobile = finder.castView(view, R.id.mine_tv_mobile, "field 'userMobile'");
    // The money text is both a bound field and a click target, so one lookup serves the cast and
    // the listener below.
    view = finder.findRequiredView(source, R.id.mine_tv_account_money, "field 'userMoney' and method 'onViewClicked'");
    target.userMoney = finder.castView(view, R.id.mine_tv_account_money, "field 'userMoney'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap opens only one screen; the forwarded view keeps its id, which onViewClicked
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_account_follow, "field 'userFollow'");
    target.userFollow = finder.castView(view, R.id.mine_tv_account_follow, "field 'userFollow'");
    view = finder.findRequiredView(source, R.id.mine_tv_account_contract, "field 'userContract'");
    target.userContract = finder.castView(view, R.id.mine_tv_account_contract, "field 'userContract'");
    view = finder.findRequiredView(source, R.id.mine_username, "field 'mineUsername'");
    target.mineUsername = finder.castView(view, R.id.mine_username, "field 'mineUsername'");
    // Rows bound only for clicks are never stored on the target, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.mine_layout_click_user_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_layout_click_aut, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_layout_click_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_layout_click_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_layout_click_set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_layout_click_about, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the fragment's references to the views of a destroyed layout; the
   * click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.userHead = null;
    target.userNickName = null;
    target.userMobile = null;
    target.userMoney = null;
    target.userFollow = null;
    target.userContract = null;
    target.mineUsername = null;
  }
}
