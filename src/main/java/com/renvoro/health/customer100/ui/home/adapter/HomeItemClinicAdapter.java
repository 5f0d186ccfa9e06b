/*
 * Binds the home page's nearby-clinic rows from ClinicListResult beans on BaseQuickAdapter, which
 * supplies mContext and calls convert once per bound item. Each row shows the clinic name,
 * address, department list, distance and a picture. A tap opens the clinic detail screen and
 * passes the clinic's address, name, id and raw distance string as extras.
 */
package com.renvoro.health.customer100.ui.home.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.activity.ClinicDetailAct;
import com.renvoro.health.customer100.ui.home.bean.ClinicListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.Tools;

import java.util.List;

public class HomeItemClinicAdapter extends BaseQuickAdapter<ClinicListResult, BaseViewHolder> {
    public HomeItemClinicAdapter(int layoutResId, @Nullable List<ClinicListResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClinicListResult resultBean) {
        // The listener captures the bean bound at this moment; when a recycled view is rebound,
        // this call replaces the listener, so taps always use the current row's clinic.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // The keys are "loc", "name", "id" and "distance"; distance is passed as the
                // unformatted server string, not as the metre or kilometre text shown in the row.
                b.putString("loc", resultBean.getAddress());
                b.putString("name", resultBean.getClinicName());
                b.putString("id", resultBean.getClinicId());
                b.putString("distance", resultBean.getDistance());
                intent.putExtras(b);
                intent.setClass(mContext, ClinicDetailAct.class);
                mContext.startActivity(intent, b);
            }
        });

        if(!Tools.isEmpty(resultBean.getOfficeNameStr())) {
            // Department names arrive separated by semicolons and are shown with bars, so
            // "Dental;Eye" becomes "Dental | Eye".
            helper.setText(R.id.home_iv_home_sectionOffice, resultBean.getOfficeNameStr().replace(";", " | "));
        } else {
            // Blanking the text keeps a recycled row from showing the previous clinic's
            // departments.
            helper.setText(R.id.home_iv_home_sectionOffice, "");
        }
        helper.setText(R.id.home_tv_item_name, resultBean.getClinicName());
        helper.setText(R.id.home_iv_home_loc, resultBean.getAddress());
        // Distance is a numeric string in metres. Only values above 1000 switch to kilometres:
        // "2500" shows "2.5公里", while "1000" shows "1000.0米". Null or unparsable text throws, the
        // exception is caught, and the view is set to "".
        try {
            if (Double.valueOf(resultBean.getDistance()) > 1000){
                helper.setText(R.id.home_iv_home_discount, Double.valueOf(resultBean.getDistance()) / 1000 + "公里");
            } else {
                helper.setText(R.id.home_iv_home_discount, Double.valueOf(resultBean.getDistance()) + "米");
            }
        } catch (Exception e){
            helper.setText(R.id.home_iv_home_discount, "");
        }

        ImageView imageView = helper.getView(R.id.home_iv_home_item);
        // The clinic picture is loaded unrounded, unlike the round doctor avatars in the doctor
        // lists.
        ImageLoaderUtils.display(mContext, imageView, resultBean.getHeadUrl());
    }
}
