/*
 * Binds each MyDoctorsResult to a doctor row: the name, the title, a place line built from clinic
 * and section office, an optional type badge and a round head image. Tapping the row opens
 * DoctorInfoAct with the doctor's id. The badge is only set when the adapter was built with
 * fragmentIndex 0, so the same row layout can serve several tabs.
 */
package com.renvoro.health.customer100.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.support.CommonRecycleViewAdapter1;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.activity.DoctorInfoAct;
import com.renvoro.health.customer100.ui.home.bean.MyDoctorsResult;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.Tools;

import java.util.List;

public class MyDoctorAdapter extends CommonRecycleViewAdapter1<MyDoctorsResult> {
    /**
     * Set once by the caller at construction. Only the value 0 turns on the type badge below.
     */
    int fragmentIndex;

    public MyDoctorAdapter(Context context, int layoutId, List<MyDoctorsResult> datas, int fragmentIndex) {
        super(context, layoutId, datas);
        this.fragmentIndex = fragmentIndex;
    }

    @Override
    public void convert(ViewHolderHelper helper, final MyDoctorsResult bean, int position) {
        // An empty field sets that view to an empty text.
        if (!Tools.isEmpty(bean.getDoctorName())) {
            helper.setText(R.id.mycontract_tv_name, bean.getDoctorName());
        } else {
            helper.setText(R.id.mycontract_tv_name, "");
        }
        // Builds the place line from the clinic name plus " | " and the section office. "A Clinic"
        // with "Cardiology" gives "A Clinic | Cardiology". An empty clinic with an office gives "
        // | Cardiology", and both empty give "".
        String str = "";
        if (!Tools.isEmpty(bean.getClinicName())) {
            str = bean.getClinicName();
        }
        if (!Tools.isEmpty(bean.getPositio())) {
            helper.setText(R.id.mycontract_tv_title, bean.getPositio());
        } else {
            helper.setText(R.id.mycontract_tv_title, "");
        }
        if (!Tools.isEmpty(bean.getSectionOffice())) {
            str = str + " | " + bean.getSectionOffice();
        }
        helper.setText(R.id.mycontract_tv_place, str);

        // Type "2" gets the green shape and the perfer_doctor text, and "3" gets the red shape and
        // the home_doctor text. Any other value, or an empty type, leaves the badge view untouched
        // on this bind.
        if (fragmentIndex == 0) {
            if (!Tools.isEmpty(bean.getType())) {
                if (bean.getType().equals("2")) {
                    helper.setBackgroundRes(R.id.my_contract_type, R.drawable.my_doctor_green_shape);
                    helper.setText(R.id.my_contract_type, mContext.getString(R.string.perfer_doctor));
                } else if (bean.getType().equals("3")) {
                    helper.setBackgroundRes(R.id.my_contract_type, R.drawable.my_doctor_red_shape);
                    helper.setText(R.id.my_contract_type, mContext.getString(R.string.home_doctor));
                }
            }
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // The id is turned into a string with "" + so it fits putString under the key
                // doctorId.
                b.putString("doctorId", "" + bean.getDoctorId());
                intent.setClass(mContext, DoctorInfoAct.class);
                intent.putExtras(b);
                mContext.startActivity(intent);
            }
        });
        ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.mycontract_iv_head), bean.getHeadUrl());
    }
}
