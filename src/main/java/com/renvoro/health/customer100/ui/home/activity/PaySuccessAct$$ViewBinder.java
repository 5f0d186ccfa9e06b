/*
 * Connects PaySuccessAct's fields and its confirm button to the inflated layout. bind looks up
 * each required view id in source, casts it into the matching field of target, and attaches a
 * debounced listener that calls onViewClicked. unbind clears the fields again, so they are only
 * valid between the two calls. The confirm button has a listener but no field.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

public class PaySuccessAct$$ViewBinder<T extends PaySuccessAct> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each quoted description names the field in the exception ButterKnife throws when the id
        // is absent or the view has the wrong type, so layout mismatches fail at bind time.
        View pay_success_price = (View) finder.findRequiredView(source, R.id.pay_success_price, "field 'paySuccessPrice'");
        target.paySuccessPrice = (TextView) finder.castView(pay_success_price, R.id.pay_success_price, "field 'paySuccessPrice'");
        View pay_doctor_time = (View) finder.findRequiredView(source, R.id.pay_doctor_time, "field 'payDoctorTime'");
        target.payDoctorTime = (TextView) finder.castView(pay_doctor_time, R.id.pay_doctor_time, "field 'payDoctorTime'");
        View pay_success_contract_time = (View) finder.findRequiredView(source, R.id.pay_success_contract_time, "field 'paySuccessContractTime'");
        target.paySuccessContractTime = (TextView) finder.castView(pay_success_contract_time, R.id.pay_success_contract_time, "field 'paySuccessContractTime'");
        View pay_goods = (View) finder.findRequiredView(source, R.id.pay_goods, "field 'payGoods'");
        target.payGoods = (TextView) finder.castView(pay_goods, R.id.pay_goods, "field 'payGoods'");
        View pay_time = (View) finder.findRequiredView(source, R.id.pay_time, "field 'payTime'");
        target.payTime = (TextView) finder.castView(pay_time, R.id.pay_time, "field 'payTime'");
        // layout and layout2 are the two rows that PaySuccessAct.initView shows or hides depending
        // on the type extra.
        View layout = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (LinearLayout) finder.castView(layout, R.id.layout, "field 'layout'");
        View layout2 = (View) finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
        target.layout2 = (LinearLayout) finder.castView(layout2, R.id.layout2, "field 'layout2'");
        View sign_doctor_succcess = (View) finder.findRequiredView(source, R.id.sign_doctor_succcess, "field 'signDoctorSucccess'");
        target.signDoctorSucccess = (TextView) finder.castView(sign_doctor_succcess, R.id.sign_doctor_succcess, "field 'signDoctorSucccess'");
        View title_bar = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (SimpleTitleBar) finder.castView(title_bar, R.id.title_bar, "field 'mTitleBar'");
        // The confirm button is looked up only to attach the listener, since the activity has no
        // field for it.
        View sign_home_dorcor_pay_success = (View) finder.findRequiredView(source, R.id.sign_home_dorcor_pay_success, "method 'onViewClicked'");
        ((View) sign_home_dorcor_pay_success).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets the nine fields that bind filled to null. The button's listener stays attached and
     * still holds target.
     */
    public void unbind(T target) {
        target.paySuccessPrice = null;
        target.payDoctorTime = null;
        target.paySuccessContractTime = null;
        target.payGoods = null;
        target.payTime = null;
        target.layout = null;
        target.layout2 = null;
        target.signDoctorSucccess = null;
        target.mTitleBar = null;
    }
}
