/*
 * Binds each ClinicListResult to a search row showing the name, the address, the distance in
 * kilometres and an image. One button fires an androidamap navigation intent to the clinic's
 * latitude and longitude if the map app is installed, and shows a toast otherwise. Tapping the row
 * opens ClinicDetailAct with the clinic's address, name, id and distance.
 */
package com.renvoro.health.customer100.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.home.activity.ClinicDetailAct;
import com.renvoro.health.customer100.ui.home.bean.ClinicListResult;
import com.renvoro.health.customer100.utils.OpenLocalMapUtil;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.ToastUitl;

import java.util.List;

public class SearchItemAdapter extends CommonRecycleViewAdapter<ClinicListResult> {

    public SearchItemAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, final ClinicListResult resultBean) {
        helper.setText(R.id.search_tv_name, resultBean.getClinicName());
        helper.setText(R.id.search_address, resultBean.getAddress());
        // The distance string is parsed as a double, so null throws NullPointerException and
        // non-numeric text throws NumberFormatException. For example, "1500" (metres) is shown as
        // "1.5公里".
        helper.setText(R.id.distance, Double.valueOf(resultBean.getDistance()) / 1000 + "公里");
        helper.setOnClickListener(R.id.search_go_three_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation intent is built only when the map app check passes; otherwise
                // only the toast is shown and no activity is started.
                if (OpenLocalMapUtil.isGdMapInstalled()) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // Latitude and longitude are appended as they are, without URI encoding. The
                    // remaining query values are fixed.
                    Uri uri = Uri.parse("androidamap://navi?sourceApplication=appname&poiname=fangheng&lat="
                            + resultBean.getLat() + "&lon=" + resultBean.getLon() + "&dev=1&style=2");
                    intent.setData(uri);
                    mContext.startActivity(intent);
                } else {
                    // The second argument, 2000, is passed as the toast's display time.
                    ToastUitl.show("请安装高德地图", 2000);
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // The fields are passed under the keys loc, name, id and distance. The distance
                // goes as the raw string, not the divided value shown in the row.
                b.putString("loc", resultBean.getAddress());
                b.putString("name", resultBean.getClinicName());
                b.putString("id", resultBean.getClinicId());
                b.putString("distance", resultBean.getDistance());
                intent.putExtras(b);
                intent.setClass(mContext, ClinicDetailAct.class);
                mContext.startActivity(intent, b);
            }
        });
        ImageLoaderUtils.display(mContext, (ImageView) helper.getView(R.id.search_iv_image), resultBean.getHeadUrl());
    }
}
