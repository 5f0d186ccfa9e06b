/*
 * Connects PayDepositAct's fields and click handling to its inflated layout. bind looks up each
 * required view id in source, casts it into the matching field of target, and sends clicks on the
 * wallet, WeChat and Alipay rows and the pay button to the single onViewClicked method, which
 * branches on the view id. unbind clears the fields bind filled, so the fields can only be used
 * between the two calls. The wallet row gets a listener but no field, so unbind has nothing to
 * clear for it.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class PayDepositAct$$ViewBinder<T extends PayDepositAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes a quoted description that ButterKnife puts in the exception it throws
     * when the id is missing from the layout or the view cannot be cast to the field's type, so a
     * renamed layout id fails here at bind time.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View title_bar = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (SimpleTitleBar) finder.castView(title_bar, R.id.title_bar, "field 'mTitleBar'");
        View pay_deposit_rb_wallet = (View) finder.findRequiredView(source, R.id.pay_deposit_rb_wallet, "field 'rbWallet'");
        target.rbWallet = (RadioButton) finder.castView(pay_deposit_rb_wallet, R.id.pay_deposit_rb_wallet, "field 'rbWallet'");
        View pay_deposit_rb_wechat = (View) finder.findRequiredView(source, R.id.pay_deposit_rb_wechat, "field 'rbWechat'");
        target.rbWechat = (RadioButton) finder.castView(pay_deposit_rb_wechat, R.id.pay_deposit_rb_wechat, "field 'rbWechat'");
        View pay_deposit_rb_alipay = (View) finder.findRequiredView(source, R.id.pay_deposit_rb_alipay, "field 'rbAlipay'");
        target.rbAlipay = (RadioButton) finder.castView(pay_deposit_rb_alipay, R.id.pay_deposit_rb_alipay, "field 'rbAlipay'");
        View pay_deposit_price = (View) finder.findRequiredView(source, R.id.pay_deposit_price, "field 'payDepositPrice'");
        target.payDepositPrice = (TextView) finder.castView(pay_deposit_price, R.id.pay_deposit_price, "field 'payDepositPrice'");
        View pay_deposit_type = (View) finder.findRequiredView(source, R.id.pay_deposit_type, "field 'payDepositType'");
        target.payDepositType = (TextView) finder.castView(pay_deposit_type, R.id.pay_deposit_type, "field 'payDepositType'");
        // The description names both the field and the method because this view fills layoutWechat
        // and also carries a click listener.
        View pay_deposit_layout_wechat = (View) finder.findRequiredView(source, R.id.pay_deposit_layout_wechat, "field 'layoutWechat' and method 'onViewClicked'");
        target.layoutWechat = (LinearLayout) finder.castView(pay_deposit_layout_wechat, R.id.pay_deposit_layout_wechat, "field 'layoutWechat'");
        ((View) pay_deposit_layout_wechat).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The Alipay row is handled like the WeChat row: a field plus a listener that calls the
        // same onViewClicked.
        View pay_deposit_layout_alipay = (View) finder.findRequiredView(source, R.id.pay_deposit_layout_alipay, "field 'layoutAlipay' and method 'onViewClicked'");
        target.layoutAlipay = (LinearLayout) finder.castView(pay_deposit_layout_alipay, R.id.pay_deposit_layout_alipay, "field 'layoutAlipay'");
        ((View) pay_deposit_layout_alipay).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks on the pay button go to the same handler as the row clicks, and onViewClicked
        // starts the payment when it sees this id.
        View pay_deposit_b_pay = (View) finder.findRequiredView(source, R.id.pay_deposit_b_pay, "field 'pay' and method 'onViewClicked'");
        target.pay = (TextView) finder.castView(pay_deposit_b_pay, R.id.pay_deposit_b_pay, "field 'pay'");
        ((View) pay_deposit_b_pay).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The wallet row is looked up only to attach the click listener, because the activity has
        // no field bound to it.
        View pay_deposit_layout_wallet = (View) finder.findRequiredView(source, R.id.pay_deposit_layout_wallet, "method 'onViewClicked'");
        ((View) pay_deposit_layout_wallet).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets the nine view fields to null. The click listeners stay on the views and still hold
     * target.
     */
    public void unbind(T target) {
        target.mTitleBar = null;
        target.rbWallet = null;
        target.rbWechat = null;
        target.rbAlipay = null;
        target.payDepositPrice = null;
        target.payDepositType = null;
        target.layoutWechat = null;
        target.layoutAlipay = null;
        target.pay = null;
    }
}
