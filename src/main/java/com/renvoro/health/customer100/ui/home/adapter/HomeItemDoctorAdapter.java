/*
 * Binds the home page's doctor rows from DoctorListResult beans on CommonRecycleViewAdapter, whose
 * convert receives no position. Each row shows the doctor name, a "clinic | department" line, the
 * address, the distance in metres or kilometres, and a round avatar. A tap opens the doctor
 * profile screen with address, doctor id and two phone fields as extras. One constructor takes an
 * initial list; the other leaves the data to the base class.
 */
package com.renvoro.health.customer100.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.activity.DoctorInfoAct;
import com.renvoro.health.customer100.ui.home.bean.DoctorListResult;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.Tools;

import java.util.List;

public class HomeItemDoctorAdapter extends CommonRecycleViewAdapter<DoctorListResult> {

    /**
     * The list parameter is untyped; its elements are read as DoctorListResult, because convert
     * receives that type.
     */
    public HomeItemDoctorAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    public HomeItemDoctorAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final DoctorListResult resultBean) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("loc", resultBean.getAddress());
                b.putString("doctorId", resultBean.getDoctorId());
                // Both phone fields are copied as they are; Bundle.putString also accepts null
                // values.
                b.putString("mobile", resultBean.getMobile());
                b.putString("edtPhone", resultBean.getEdtPhone());

                intent.setClass(mContext, DoctorInfoAct.class);
                intent.putExtras(b);
                mContext.startActivity(intent);
            }
        });

        helper.setText(R.id.home_tv_item_name, resultBean.getDoctorName());
        // Trace: clinic "A" with department "B" gives "A | B"; clinic only gives "A | ", which is
        // trimmed to "A"; department only gives "B"; neither gives "".
        String temp = "";
        if(!Tools.isEmpty(resultBean.getClinicName())) {
            temp = resultBean.getClinicName()+" | ";
        }

        // The trim branch runs only when no department follows, and it cuts exactly the three
        // characters of " | ".
        if(!Tools.isEmpty(resultBean.getSectionOffice())) {
            temp = temp + resultBean.getSectionOffice();
        } else if (temp.endsWith(" | ")) {
            // 去掉末尾的分隔符
            temp = temp.substring(0, temp.length() - 3);
        }
        helper.setText(R.id.home_iv_home_sectionOffice, temp);
        // Setting the address on every bind replaces any address left on a recycled row.
        helper.setText(R.id.home_iv_home_loc, resultBean.getAddress());

        // Same rule as the clinic list: metres as text, kilometres above 1000 ("1500" shows
        // "1.5公里"), otherwise "米". Parse failures are swallowed and the view's text is cleared.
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
        // Avatars are rounded here, as in the clinic doctor list, and square in the clinic list.
        ImageLoaderUtils.displayRound(mContext, imageView, resultBean.getHeadUrl());
    }
}
