/*
 * Connects CommitOrderAct's view fields and click handling to the views of its inflated layout.
 * bind looks up each id in source through the finder, casts the found view to the field's type and
 * stores it on target. For five of the ids it also installs a listener that forwards the click to
 * target.onViewClicked. unbind later clears the fields that bind filled, so the two methods must
 * name the same fields.
 */
package com.renvoro.health.customer100.ui.device.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class CommitOrderAct$$ViewBinder<T extends CommitOrderAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from source, findRequiredView fails with an error
   * that quotes the description string, which names the field or method the view was meant for.
   * The order of the lookups does not affect the result, since each pair only reuses the local
   * view variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commit_order_commit, "field 'commitOrderCommit' and method 'onViewClicked'");
    target.commitOrderCommit = finder.castView(view, R.id.commit_order_commit, "field 'commitOrderCommit'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap is handled as one call. The listener captures target, the same
    // activity whose fields are being set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_order_good_name, "field 'commitOrderGoodName'");
    target.commitOrderGoodName = finder.castView(view, R.id.commit_order_good_name, "field 'commitOrderGoodName'");
    view = finder.findRequiredView(source, R.id.commit_order_good_price, "field 'commitOrderGoodPrice'");
    target.commitOrderGoodPrice = finder.castView(view, R.id.commit_order_good_price, "field 'commitOrderGoodPrice'");
    view = finder.findRequiredView(source, R.id.commit_order_good_sku, "field 'commitOrderGoodSku'");
    target.commitOrderGoodSku = finder.castView(view, R.id.commit_order_good_sku, "field 'commitOrderGoodSku'");
    view = finder.findRequiredView(source, R.id.commit_order_express_price, "field 'commitOrderexpressPrice'");
    target.commitOrderexpressPrice = finder.castView(view, R.id.commit_order_express_price, "field 'commitOrderexpressPrice'");
    view = finder.findRequiredView(source, R.id.commit_order_should_pay, "field 'commitOrderShouldPay'");
    target.commitOrderShouldPay = finder.castView(view, R.id.commit_order_should_pay, "field 'commitOrderShouldPay'");
    view = finder.findRequiredView(source, R.id.commit_order_num, "field 'commitOrderNum'");
    target.commitOrderNum = finder.castView(view, R.id.commit_order_num, "field 'commitOrderNum'");
    view = finder.findRequiredView(source, R.id.commit_order_goods_sum_price, "field 'commitOrderGoodsSumPrice'");
    target.commitOrderGoodsSumPrice = finder.castView(view, R.id.commit_order_goods_sum_price, "field 'commitOrderGoodsSumPrice'");
    view = finder.findRequiredView(source, R.id.commit_order_phone, "field 'commitOrderPhone'");
    target.commitOrderPhone = finder.castView(view, R.id.commit_order_phone, "field 'commitOrderPhone'");
    view = finder.findRequiredView(source, R.id.commit_order_rec_address, "field 'commitOrderRecAddress'");
    target.commitOrderRecAddress = finder.castView(view, R.id.commit_order_rec_address, "field 'commitOrderRecAddress'");
    view = finder.findRequiredView(source, R.id.commit_order_rec_name, "field 'commitOrderRecName'");
    target.commitOrderRecName = finder.castView(view, R.id.commit_order_rec_name, "field 'commitOrderRecName'");
    view = finder.findRequiredView(source, R.id.commit_order_mark, "field 'commitOrderMark'");
    target.commitOrderMark = finder.castView(view, R.id.commit_order_mark, "field 'commitOrderMark'");
    // Both address layouts share this handler, and onViewClicked tells them apart only by view id.
    view = finder.findRequiredView(source, R.id.commit_order_add_address_layout, "field 'commitOrderAddressLayout' and method 'onViewClicked'");
    target.commitOrderAddressLayout = finder.castView(view, R.id.commit_order_add_address_layout, "field 'commitOrderAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_order_rec_address_layout, "field 'commitOrderRecAddressLayout' and method 'onViewClicked'");
    target.commitOrderRecAddressLayout = finder.castView(view, R.id.commit_order_rec_address_layout, "field 'commitOrderRecAddressLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The quantity buttons are looked up only to attach listeners and have no field on target,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.commit_order_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_order_minus, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fifteen fields that bind assigned so the activity no longer holds the views; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.commitOrderCommit = null;
    target.commitOrderGoodName = null;
    target.commitOrderGoodPrice = null;
    target.commitOrderGoodSku = null;
    target.commitOrderexpressPrice = null;
    target.commitOrderShouldPay = null;
    target.commitOrderNum = null;
    target.commitOrderGoodsSumPrice = null;
    target.commitOrderPhone = null;
    target.commitOrderRecAddress = null;
    target.commitOrderRecName = null;
    target.commitOrderMark = null;
    target.commitOrderAddressLayout = null;
    target.commitOrderRecAddressLayout = null;
    target.mTitleBar = null;
  }
}
