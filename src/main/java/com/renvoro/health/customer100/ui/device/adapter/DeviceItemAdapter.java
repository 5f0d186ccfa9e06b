/*
 * Binds each product to a RecyclerView row, showing its title, summary and picture. Tapping the
 * row opens the product detail screen. The tap passes the product id and title as Intent extras
 * under "ProductId" and "DeviceName", and the detail screen has to read them under those same
 * keys.
 */
package com.renvoro.health.customer100.ui.device.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.activity.ShoppingDeviceDetailAct;
import com.renvoro.health.customer100.ui.device.bean.ProductResult;

import java.util.List;

public class DeviceItemAdapter extends CommonRecycleViewAdapter<ProductResult.ContentBean> {
    /**
     * datas is an untyped List, so its elements must be ProductResult.ContentBean for convert to
     * receive them.
     */
    public DeviceItemAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, final ProductResult.ContentBean contentBean) {
        // The listener is attached again on every bind, so a recycled row opens the product it
        // currently shows; contentBean is final so the anonymous listener can capture it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShoppingDeviceDetailAct.class);
                Bundle b = new Bundle();
                b.putString("ProductId", contentBean.getProductId());
                b.putString("DeviceName", contentBean.getTitle());
                intent.putExtras(b);
                mContext.startActivity(intent);
            }
        });
        helper.setText(R.id.device_goods_item_good_name, contentBean.getTitle());
        helper.setText(R.id.device_goods_item_good_des, contentBean.getSummarized());
        helper.setImageUrl(R.id.home_iv_home_item, contentBean.getAvatarUrl());

    }
}
