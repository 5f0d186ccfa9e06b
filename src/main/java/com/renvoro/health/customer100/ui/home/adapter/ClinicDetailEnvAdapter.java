/*
 * Shows a clinic's environment photos, one image per row, by loading each file bean's URL into the
 * row's image view; rows carry no text and no click handling.
 */
package com.renvoro.health.customer100.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.support.CommonRecycleViewAdapter1;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.bean.ClinicDetailResult;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;

import java.util.List;

/**
 * @description:诊所环境adapter
 */
public class ClinicDetailEnvAdapter extends CommonRecycleViewAdapter1<ClinicDetailResult.FilesBean>  {


    public ClinicDetailEnvAdapter(Context context, int layoutId, List<ClinicDetailResult.FilesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, ClinicDetailResult.FilesBean doctorsBean, int position) {
        // The photo is loaded with display, not displayRound, so it keeps its shape; the parameter
        // named doctorsBean holds a file bean.
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.clinic_detail_iv_environment), doctorsBean.getFileUrl());
    }
}
