/*
 * Lists the user's purchased devices, one row each, with a picture, name, description and a time
 * value. A tap on a row reports that row's equipment id through an ICallback. The callback is set
 * only by the three-argument constructor.
 */
package com.renvoro.health.customer100.ui.device.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.iface.ICallback;
import com.renvoro.health.customer100.ui.device.bean.MyEquipmentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：设备已购买商品列表适配器
 */
public class DeviceMyGoodItemAdapter extends BaseQuickAdapter<MyEquipmentResult, BaseViewHolder> {

    /**
     * Receives the equipment id of a tapped row; the two-argument constructor leaves it null.
     */
    ICallback iCallback;

    public DeviceMyGoodItemAdapter(@LayoutRes int layoutResId, @Nullable List<MyEquipmentResult> data) {
        super(layoutResId, data);
    }

    public DeviceMyGoodItemAdapter(@LayoutRes int layoutResId, @Nullable List<MyEquipmentResult> data, ICallback
            iCallback) {
        super(layoutResId, data);
        this.iCallback = iCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyEquipmentResult myEquipmentResult) {
        // The listener is rebound on each convert, so a recycled row reports the equipment it now
        // shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iCallback.onCallback(myEquipmentResult.getEquipmentId());
            }
        });
        // Giving the test button its own listener makes it clickable, so taps on it are handled
        // here and do not reach the row listener above.
        helper.setOnClickListener(R.id.device_btn_my_goods_item_test, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 测试按钮点击暂不处理
            }
        });

        helper.setImageUrl(R.id.device_mygood_iv_good, myEquipmentResult.getPicUrl());
        helper.setText(R.id.device_mygood_tv_good_name, myEquipmentResult.getName());
        helper.setText(R.id.device_goods_item_good_des, myEquipmentResult.getDescription());
        // Joining with empty strings turns the share time into text whatever its type; a null
        // object shows as "null".
        helper.setText(R.id.device_btn_my_goods_buy_time, "" + myEquipmentResult.getShareTime() + "");
    }
}
