/*
 * Connects TradingRecordAct to its layout. bind stores the back image and the record list in the
 * activity's fields and sends debounced taps on the back image to onViewClicked. unbind clears
 * both fields but leaves the listener on the view.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;

public class TradingRecordAct$$ViewBinder<T extends TradingRecordAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.trading_record_back, "field 'trading_record_back' and method 'onViewClicked'");
    target.trading_record_back = finder.castView(view, R.id.trading_record_back, "field 'trading_record_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.trading_record_list, "field 'trading_record_list'");
    target.trading_record_list = finder.castView(view, R.id.trading_record_list, "field 'trading_record_list'");
  }

  @Override public void unbind(T target) {
    target.trading_record_back = null;
    target.trading_record_list = null;
  }
}
