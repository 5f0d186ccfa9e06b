/*
 * Binds SignFaileAct's views for ButterKnife. bind looks each one up in source by resource id with
 * findRequiredView, casts it and stores it directly in the target's field. It also attaches a
 * debounced click listener to the pay button that calls the target's onViewClicked. unbind clears
 * the same seven fields. The fields are assigned from this class, so they cannot be private in
 * SignFaileAct. The quoted descriptions are the text for the error ButterKnife raises when a
 * required view is absent.
 */
package com.renvoro.health.customer100.huanxin.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class SignFaileAct$$ViewBinder<T extends SignFaileAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the pay button's view is still needed after
    // casting, for its click listener.
    View view;
    view = finder.findRequiredView(source, R.id.message_iv_faile, "field 'messageIvFaile'");
    target.messageIvFaile = finder.castView(view, R.id.message_iv_faile, "field 'messageIvFaile'");
    view = finder.findRequiredView(source, R.id.message_iv_success, "field 'messageIvSuccess'");
    target.messageIvSuccess = finder.castView(view, R.id.message_iv_success, "field 'messageIvSuccess'");
    view = finder.findRequiredView(source, R.id.signfaile_time, "field 'signfaileTime'");
    target.signfaileTime = finder.castView(view, R.id.signfaile_time, "field 'signfaileTime'");
    view = finder.findRequiredView(source, R.id.signfaile_reason, "field 'signfaileReason'");
    target.signfaileReason = finder.castView(view, R.id.signfaile_reason, "field 'signfaileReason'");
    view = finder.findRequiredView(source, R.id.signfaile_result, "field 'signfaileResult'");
    target.signfaileResult = finder.castView(view, R.id.signfaile_result, "field 'signfaileResult'");
    // This view backs both a field and the click method, so its description names both.
    view = finder.findRequiredView(source, R.id.sign_result_go_pay, "field 'signResultGoPay' and method 'onViewClicked'");
    target.signResultGoPay = finder.castView(view, R.id.sign_result_go_pay, "field 'signResultGoPay'");
    // ButterKnife's debouncing listener filters rapid repeat clicks before it forwards the clicked
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.messageIvFaile = null;
    target.messageIvSuccess = null;
    target.signfaileTime = null;
    target.signfaileReason = null;
    target.signfaileResult = null;
    target.signResultGoPay = null;
    target.mTitleBar = null;
  }
}
