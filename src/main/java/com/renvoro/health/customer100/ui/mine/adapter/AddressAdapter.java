/*
 * Binds each saved address to a row showing name, phone and address, with edit and delete buttons
 * and a checkbox that marks the default address. Edit and delete clicks go to the first callback
 * and default-box clicks go to the second, each carrying the row's address bean, so the hosting
 * screen does the actual work. When the mode string is "1", tapping a row instead returns the
 * chosen address to the calling screen and closes it.
 */
package com.renvoro.health.customer100.ui.mine.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.iface.ICallback;
import com.renvoro.health.customer100.ui.mine.activity.AddressAct;
import com.renvoro.health.customer100.ui.mine.bean.AddressResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.alrelio.common.commonutils.Tools;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressResult, BaseViewHolder> {
    /**
     * Receives edit requests as code 1 with the bean, and delete requests as code 0 with the
     * address id and the row position.
     */
    ICallback iCallback;
    /**
     * Receives default-box clicks as the bean plus "1" when the box ends up checked, or "0" when
     * it does not.
     */
    ICallback iCallback2;
    /**
     * Only "1" enables tap-to-return; null or any other value leaves rows without an item click
     * listener.
     */
    String type;//从地址管理进入和从业务预约进入标记

    public AddressAdapter(int layoutResId, List<AddressResult> datas, ICallback iCallback, ICallback iCallback2, String types) {
        super(layoutResId, datas);
        this.iCallback = iCallback;
        this.iCallback2 = iCallback2;
        this.type = types;
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressResult bean) {


        AppCompatCheckBox cb = helper.getView(R.id.address_if_default);


        helper.setText(R.id.address_rec_name, bean.getAddressee() + " ," + bean.getMobile());
        helper.setText(R.id.address_rec_address, bean.getAddress());

        helper.setOnClickListener(R.id.address_rec_edit, new View.OnClickListener() {//编辑地址点击监听
            @Override
            public void onClick(View view) {
                iCallback.onCallback(1, bean);
            }
        });
        helper.setOnClickListener(R.id.address_rec_delete, new View.OnClickListener() {//删除地址点击监听
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row was bound, so it
                // stays correct after earlier rows are removed.
                iCallback.onCallback(0, bean.getAddressId(), helper.getAdapterPosition());
            }
        });
        //设置checkbox的状态（设置默认地址）
        if (Tools.isEmpty(bean.getType())) {
            cb.setText(mContext.getString(R.string.set_default));
            cb.setChecked(false);
            cb.setTextColor(mContext.getResources().getColor(R.color.mainTextFourthColor));
            cb.setEnabled(true);
        } else {
            // A type of "1" marks the default address; any other non-empty value is shown the same
            // way as an empty one.
            if (bean.getType().equals("1")) {
                helper.setChecked(R.id.address_if_default, true);
                cb.setText(mContext.getString(R.string.alre_default));
                cb.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                cb.setText(mContext.getString(R.string.set_default));
                cb.setTextColor(mContext.getResources().getColor(R.color.mainTextFourthColor));
                helper.setChecked(R.id.address_if_default, false);

            }
            // The text was just set from the type, so this disables the box only for the default
            // address, which therefore cannot be unchecked from here.
            if (cb.getText().toString().trim().equals(mContext.getString(R.string.alre_default))) {
                cb.setEnabled(false);
            } else {
                cb.setEnabled(true);
            }
        }

        //判断是点击item设置地址还是管理地址
        if (type != null) {
            if (type.equals("1")) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands the tapped address back under the key "bean" with result code -1
                        // (RESULT_OK) and finishes the screen; in this mode the adapter's context
                        // must be an AddressAct.
                        Intent intent = new Intent();
                        Bundle b = new Bundle();
                        b.putSerializable("bean", bean);
                        intent.putExtras(b);
                        ((AddressAct) mContext).setResult(-1, intent);
                        ((AddressAct) mContext).finish();
                    }
                });
            }
        }

        // The checkbox toggles before onClick runs, so isChecked reports the new state; the
        // default row's box is disabled, so a first click on an enabled box sends "1".
        helper.setOnClickListener(R.id.address_if_default, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //默认地址的点击监听
                if (cb.isChecked()) {
                    iCallback2.onCallback(bean, "1");
                } else {
                    iCallback2.onCallback(bean, "0");
                }
            }
        });
    }


}
