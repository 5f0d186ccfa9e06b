/*
 * Connects an order-detail activity to its layout. bind looks up each view by resource id in
 * source, casts it into the matching field of target, and attaches click handlers to five views,
 * all of which forward to the single target.onViewClicked method. unbind reverses only the field
 * assignments by setting all seventeen view fields to null, and the click listeners set in bind
 * stay on their views. bind must run after the layout holding these ids is in place, and the
 * fields are only valid between bind and unbind.
 */
package com.renvoro.health.customer100.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class OrderDetailAct$$ViewBinder<T extends com.renvoro.health.customer100.ui.mine.activity.OrderDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step follows the same two-call pattern: findRequiredView locates the view in source and
   * fails with the quoted description if it is absent, then castView converts it to the field's
   * declared type. The local view variable is reused for every lookup, so each setOnClickListener
   * call applies to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
    target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
    view = finder.findRequiredView(source, R.id.order_detail_order_status, "field 'orderDetailOrderStatus'");
    target.orderDetailOrderStatus = finder.castView(view, R.id.order_detail_order_status, "field 'orderDetailOrderStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_order_log_address, "field 'orderDetailOrderLogAddress'");
    target.orderDetailOrderLogAddress = finder.castView(view, R.id.order_detail_order_log_address, "field 'orderDetailOrderLogAddress'");
    view = finder.findRequiredView(source, R.id.order_detail_order_log_time, "field 'orderDetailOrderLogTime'");
    target.orderDetailOrderLogTime = finder.castView(view, R.id.order_detail_order_log_time, "field 'orderDetailOrderLogTime'");
    view = finder.findRequiredView(source, R.id.order_detail_order_rec_name, "field 'orderDetailOrderRecName'");
    target.orderDetailOrderRecName = finder.castView(view, R.id.order_detail_order_rec_name, "field 'orderDetailOrderRecName'");
    view = finder.findRequiredView(source, R.id.order_detail_order_rec_address, "field 'orderDetailOrderRecAddress'");
    target.orderDetailOrderRecAddress = finder.castView(view, R.id.order_detail_order_rec_address, "field 'orderDetailOrderRecAddress'");
    view = finder.findRequiredView(source, R.id.order_detail_good_name, "field 'orderDetailOrderGoodName'");
    target.orderDetailOrderGoodName = finder.castView(view, R.id.order_detail_good_name, "field 'orderDetailOrderGoodName'");
    view = finder.findRequiredView(source, R.id.order_detail_good_num, "field 'orderDetailOrderGoodNum'");
    target.orderDetailOrderGoodNum = finder.castView(view, R.id.order_detail_good_num, "field 'orderDetailOrderGoodNum'");
    view = finder.findRequiredView(source, R.id.order_detail_good_price, "field 'orderDetailOrderGoodPrice'");
    target.orderDetailOrderGoodPrice = finder.castView(view, R.id.order_detail_good_price, "field 'orderDetailOrderGoodPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_good_sum_price, "field 'orderDetailOrderGoodSumPrice'");
    target.orderDetailOrderGoodSumPrice = finder.castView(view, R.id.order_detail_good_sum_price, "field 'orderDetailOrderGoodSumPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_good_must_pay, "field 'orderDetailOrderGoodMustPay'");
    target.orderDetailOrderGoodMustPay = finder.castView(view, R.id.order_detail_good_must_pay, "field 'orderDetailOrderGoodMustPay'");
    view = finder.findRequiredView(source, R.id.order_detail_make_time, "field 'orderDetailOrderMakeTime'");
    target.orderDetailOrderMakeTime = finder.castView(view, R.id.order_detail_make_time, "field 'orderDetailOrderMakeTime'");
    // This description names both the field and the handler because this view is stored on target
    // and also gets a click listener below, while the castView message names only the field.
    view = finder.findRequiredView(source, R.id.order_detail_contact_customer_service, "field 'orderDetailOrderContactCustomerService' and method 'onViewClicked'");
    target.orderDetailOrderContactCustomerService = finder.castView(view, R.id.order_detail_contact_customer_service, "field 'orderDetailOrderContactCustomerService'");
    // DebouncingOnClickListener ignores a click that follows another debounced click before the
    // main thread has moved on, so rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All five handlers pass the clicked view through unchanged, and onViewClicked tells the
          // buttons apart by view.getId().
          target.onViewClicked(p0);
        }
      });
    // The confirm-receipt view is bound the same way as the contact view: it is stored in a field
    // and wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.order_detail_sure_rec, "field 'orderDetailOrderSureRec' and method 'onViewClicked'");
    target.orderDetailOrderSureRec = finder.castView(view, R.id.order_detail_sure_rec, "field 'orderDetailOrderSureRec'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The two layout containers are stored only, with no listener, and the activity switches their
    // visibility for unpaid orders.
    view = finder.findRequiredView(source, R.id.order_detail_order_layout_unpay, "field 'orderDetailOrderLayoutUnpay'");
    target.orderDetailOrderLayoutUnpay = finder.castView(view, R.id.order_detail_order_layout_unpay, "field 'orderDetailOrderLayoutUnpay'");
    view = finder.findRequiredView(source, R.id.order_detail_order_pay_layout, "field 'orderDetailOrderLayoutPay'");
    target.orderDetailOrderLayoutPay = finder.castView(view, R.id.order_detail_order_pay_layout, "field 'orderDetailOrderLayoutPay'");
    // The last three views are looked up only to attach listeners. They have no field on target,
    // so their descriptions mention just the method and unbind does not touch them.
    view = finder.findRequiredView(source, R.id.order_detail_track_click, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_order_cancel, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_pay, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears every field that bind assigned, so target no longer holds references to the views. It
   * neither removes listeners nor looks anything up, so it needs no source.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.order_num = null;
    target.orderDetailOrderStatus = null;
    target.orderDetailOrderLogAddress = null;
    target.orderDetailOrderLogTime = null;
    target.orderDetailOrderRecName = null;
    target.orderDetailOrderRecAddress = null;
    target.orderDetailOrderGoodName = null;
    target.orderDetailOrderGoodNum = null;
    target.orderDetailOrderGoodPrice = null;
    target.orderDetailOrderGoodSumPrice = null;
    target.orderDetailOrderGoodMustPay = null;
    target.orderDetailOrderMakeTime = null;
    target.orderDetailOrderContactCustomerService = null;
    target.orderDetailOrderSureRec = null;
    target.orderDetailOrderLayoutUnpay = null;
    target.orderDetailOrderLayoutPay = null;
  }
}
