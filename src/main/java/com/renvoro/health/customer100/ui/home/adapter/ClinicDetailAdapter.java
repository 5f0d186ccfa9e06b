/*
 * Binds each doctor of one clinic into a list row: round avatar, name, a department-and-title
 * line, clinic name and speciality text. A row has two click paths. The message button records the
 * doctor as a local chat contact and then opens the chat screen with the doctor's messaging id and
 * name. A tap anywhere else on the row opens the doctor profile screen, passing only the doctor
 * id. The base adapter supplies mContext and calls convert with each bound bean and its position.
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
import com.renvoro.health.customer100.huanxin.DemoHelper;
import com.renvoro.health.customer100.huanxin.ui.ChatActivity;
import com.renvoro.health.customer100.ui.home.activity.DoctorInfoAct;
import com.renvoro.health.customer100.ui.home.bean.ClinicDetailResult;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * @description:诊所医生信息列表
 */
public class ClinicDetailAdapter extends CommonRecycleViewAdapter1<ClinicDetailResult.DoctorsBean> {

    public ClinicDetailAdapter(Context context, int layoutId, List<ClinicDetailResult.DoctorsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, final ClinicDetailResult.DoctorsBean doctorsBean, int position) {
        ImageView imageView = helper.getView(R.id.rec_clinic_detail_head);
        ImageLoaderUtils.displayRound(mContext, imageView, doctorsBean.getHeadUrl());
        helper.setText(R.id.rec_clinic_detail_name, doctorsBean.getDoctorName());
        // temp joins the two optional fields with one space: "Dentistry" and "Chief" give
        // "Dentistry Chief", a title alone gives " Chief" with a leading space, and neither gives
        // "", which also clears text left on a recycled row.
        String temp = "";
        if(!Tools.isEmpty(doctorsBean.getSectionOffice())) {
            temp = doctorsBean.getSectionOffice();
        }
        if(!Tools.isEmpty(doctorsBean.getPositio())) {
            temp  = temp+" "+doctorsBean.getPositio();
        }
        helper.setText(R.id.rec_clinic_detail_sectionOffice, temp);
        helper.setText(R.id.clinic_detail_iv_clinic_name, doctorsBean.getClinicName());
        helper.setText(R.id.clinic_detail_tv_clinic_major_introduce, doctorsBean.getSpeciality());
        //发消息
        helper.setOnClickListener(R.id.clinic_detail_iv_clinic_send_message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //开始聊天
                if (!Tools.isEmpty(doctorsBean.getEaseUserName()))  {
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putString("userId", doctorsBean.getEaseUserName());
                    b.putString("userName", doctorsBean.getDoctorName());

                    intent.setClass(mContext,ChatActivity.class);

                    //保存联系人
                    EaseUser user = new EaseUser(doctorsBean.getEaseUserName().toLowerCase());
                    user.setAvatar(doctorsBean.getHeadUrl());
                    user.setNickname(doctorsBean.getDoctorName());
                    // 获取内存bean
                    DemoHelper.getInstance().getContactList();
                    // 插入数据以及内存里
                    DemoHelper.getInstance().saveContact(user);
                    // Extras are attached only after the contact is saved, so the chat screen
                    // opens after the local contact already exists.
                    intent.putExtras(b);
                    mContext.startActivity(intent);
                } else {
                    ToastUitl.show("聊天id为空",2000);
                }
            }
        });
        //点击
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile screen receives only "doctorId" from this row; name, avatar and
                // clinic are not passed along.
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("doctorId", doctorsBean.getDoctorId());
                intent.putExtras(b);
                intent.setClass(mContext, DoctorInfoAct.class);
                mContext.startActivity(intent);
            }
        });
    }
}
