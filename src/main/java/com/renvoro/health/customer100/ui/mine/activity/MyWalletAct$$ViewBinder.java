/*
 * Connects MyWalletAct to its layout. bind looks up six views by id and stores each in the
 * activity's matching field. Five of them also get a click listener that forwards to the
 * activity's onViewClicked, so that one method sorts all layout clicks by view id. unbind clears
 * the same six fields. bind has to run once the layout is in place, or the required lookups fail.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class MyWalletAct$$ViewBinder<T extends com.renvoro.health.customer100.ui.mine.activity.MyWalletAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error raised when the id is absent from the source, so
    // a missing view fails at bind time instead of later as a null field.
    view = finder.findRequiredView(source, R.id.my_wallet_back, "field 'my_wallet_back' and method 'onViewClicked'");
    target.my_wallet_back = finder.castView(view, R.id.my_wallet_back, "field 'my_wallet_back'");
    // Every forwarding listener is debounced, so a quick burst of taps on these views ends up as
    // one onViewClicked call rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_trading_record, "field 'll_trading_record' and method 'onViewClicked'");
    target.ll_trading_record = finder.castView(view, R.id.ll_trading_record, "field 'll_trading_record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_deposit, "field 'll_deposit' and method 'onViewClicked'");
    target.ll_deposit = finder.castView(view, R.id.ll_deposit, "field 'll_deposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onViewClicked'");
    target.btn_recharge = finder.castView(view, R.id.btn_recharge, "field 'btn_recharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_withdraw_deposit, "field 'btn_withdraw_deposit' and method 'onViewClicked'");
    target.btn_withdraw_deposit = finder.castView(view, R.id.btn_withdraw_deposit, "field 'btn_withdraw_deposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance text gets no listener, matching its absence from the activity's @OnClick id
    // list.
    view = finder.findRequiredView(source, R.id.my_wallet_user_money, "field 'userMoney'");
    target.userMoney = finder.castView(view, R.id.my_wallet_user_money, "field 'userMoney'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views.
    target.my_wallet_back = null;
    target.ll_trading_record = null;
    target.ll_deposit = null;
    target.btn_recharge = null;
    target.btn_withdraw_deposit = null;
    target.userMoney = null;
  }
}
