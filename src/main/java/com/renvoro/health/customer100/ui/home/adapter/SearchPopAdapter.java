/*
 * Serves as the first column of a two-level district picker. Tapping row 0 refills the shared
 * popularDistricts list with fixed distance choices, from the whole city up to 5000 m. Tapping any
 * other row hands its name to getDistricts. Either way the tapped item becomes the only selected
 * one, and the second-column adapter is refreshed before this list is. Selected rows are drawn
 * with SecBackgroundColor and the others with white.
 */
package com.renvoro.health.customer100.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.support.CommonRecycleViewAdapter1;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.iface.ICallback;
import com.renvoro.health.customer100.ui.home.bean.GaoDeCityResult;

import java.util.List;

public class SearchPopAdapter extends CommonRecycleViewAdapter1<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> {
    SearchItemMoreAdapter2 mAdapterSec;
    RecyclerView mRecSecView;
    ICallback icallback;
    List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> districts;
    /**
     * Cleared and refilled in place when row 0 is tapped, so the caller's list object stays the
     * same and any holder of it sees the new entries.
     */
    List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> popularDistricts;
    /**
     * Called with the tapped district's name for every row except row 0.
     */
    ICallback getDistricts;

    public SearchPopAdapter(Context context, int layoutId, List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> datas) {
        super(context, layoutId, datas);
    }

    public SearchPopAdapter(Context context, int layoutId,
                            List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> districtList,
                            List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> popularDistricts,
                            RecyclerView recSecView,
                            SearchItemMoreAdapter2 adapter,
                            ICallback icallback, ICallback getDistricts) {
        super(context, layoutId, districtList);
        mRecSecView = recSecView;
        this.icallback = icallback;
        this.districts = districtList;
        this.popularDistricts = popularDistricts;
        this.getDistricts = getDistricts;
        mAdapterSec = adapter;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void convert(final ViewHolderHelper helper, final GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX districtsBeanX, final int positions) {
        helper.setText(R.id.home_tag_top_more_item_first, districtsBeanX.getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 is treated as the distance entry because of its position, whatever its
                // name is.
                if (0 == positions) {
                    // Distance filters; the tag holds the radius in kilometres
                    popularDistricts.clear();
                    // The list is rebuilt from new beans in a fixed order, five entries in all.
                    // For example, "500米" carries the tag 0.5, which is 500 divided by 1000.
                    GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX bean = new GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX();
                    bean.setName("全城");
                    bean.setTag(0);
                    popularDistricts.add(bean);
                    bean = new GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX();
                    bean.setName("500米");
                    bean.setTag(0.5f);
                    popularDistricts.add(bean);
                    bean = new GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX();
                    bean.setName("1000米");
                    bean.setTag(1);
                    popularDistricts.add(bean);
                    bean = new GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX();
                    bean.setName("2000米");
                    bean.setTag(2);
                    popularDistricts.add(bean);
                    bean = new GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX();
                    bean.setName("5000米");
                    bean.setTag(5);
                    popularDistricts.add(bean);
                } else {
                    getDistricts.onCallback(districtsBeanX.getName());
                }
                // Colours the tapped row at once. The notifyDataSetChanged call below then rebinds
                // every row, and the isSelect branch applies the same colour.
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.SecBackgroundColor));
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setSelect(false);
                }
                mDatas.get(positions).setSelect(true);
                // The second adapter is refreshed first so it shows the refilled list. For rows
                // other than 0, this runs right after getDistricts returns, so any change that
                // callback makes at once is shown.
                mAdapterSec.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });
        // The background is set in both branches on every bind, so a recycled row drops an old
        // highlight.
        if (districtsBeanX.isSelect()) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.SecBackgroundColor));
        } else {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
