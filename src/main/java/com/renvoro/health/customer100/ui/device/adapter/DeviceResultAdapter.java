/*
 * Binds each DeviceResultBean to a row of three texts: attribute name, unit after a fixed "单位"
 * label, and value.
 */
package com.renvoro.health.customer100.ui.device.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.device.bean.DeviceResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeviceResultAdapter extends BaseQuickAdapter<DeviceResultBean, BaseViewHolder> {

    public DeviceResultAdapter(@LayoutRes int layoutResId, @Nullable List<DeviceResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceResultBean myEquipmentResult) {
        helper.setText(R.id.rec_device_return_attr, myEquipmentResult.getAttr());
        // The unit is appended straight after the label, so "kg" shows as "单位kg" and a null unit
        // as "单位null".
        helper.setText(R.id.rec_device_return_unit, "单位" + myEquipmentResult.getUnit());
        helper.setText(R.id.rec_device_return_value, myEquipmentResult.getValue());
    }
}
