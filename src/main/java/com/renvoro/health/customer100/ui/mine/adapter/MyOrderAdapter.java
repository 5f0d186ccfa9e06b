/*
 * Lists the user's orders one row per order, showing the first ordered item's picture, title and
 * selling price, plus a status label chosen from the order status. Tapping a row opens
 * OrderDetailAct with that order's number.
 */
package com.renvoro.health.customer100.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.activity.OrderDetailAct;
import com.renvoro.health.customer100.ui.mine.bean.MyOrderResult;

import java.util.List;

public class MyOrderAdapter extends CommonRecycleViewAdapter<MyOrderResult.ContentBean> {

    public MyOrderAdapter(Context context, int layoutId, List<MyOrderResult.ContentBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, MyOrderResult.ContentBean contentBean) {
        // Only the first entry of the item list is shown, so each order must hold at least one
        // item; further items are not displayed.
        helper.setImageUrl(R.id.rec_myorder_img, contentBean.getOrderItemResourceList().get(0).getAvatarUrl());
        helper.setText(R.id.rec_myorder_good_name, contentBean.getOrderItemResourceList().get(0).getTitle());
        helper.setText(R.id.re_myorder_item_price, contentBean.getOrderItemResourceList().get(0).getSellPrice() + "");
        // Maps server status strings to labels. Any other status clears the text, and a null
        // status throws.
        if (contentBean.getOrderStatus().equals("COMPLETE")) {
            helper.setText(R.id.rec_myorder_status, mContext.getString(R.string.my_finish_order));
        } else if (contentBean.getOrderStatus().equals("UNPAID")) {
            helper.setText(R.id.rec_myorder_status, mContext.getString(R.string.my_unpay_order));
        } else if (contentBean.getOrderStatus().equals("PAID_UNDELIVER")) {
            helper.setText(R.id.rec_myorder_status, mContext.getString(R.string.my_pay_undeliver));
        } else if (contentBean.getOrderStatus().equals("CANCEL")) {
            helper.setText(R.id.rec_myorder_status, mContext.getString(R.string.my_cancel_order));
        } else if (contentBean.getOrderStatus().equals("PAID_WAITGOODS")) {
            helper.setText(R.id.rec_myorder_status, mContext.getString(R.string.my_pay_order));
        } else {
            // Clearing the label keeps a recycled row from showing the previous order's status.
            helper.setText(R.id.rec_myorder_status, "");
        }

        // The listener is replaced on every bind, so a recycled row always opens the order it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // The extra is named "orderId" but carries the order number.
                b.putString("orderId", contentBean.getOrderNumber());
                intent.putExtras(b);
                intent.setClass(mContext, OrderDetailAct.class);
                mContext.startActivity(intent);
            }
        });
    }


}
