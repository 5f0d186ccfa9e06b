/*
 * Shows district names as a single-choice list with one checkbox per row. Tapping a row clears the
 * select flag on every item, sets it on the tapped one, redraws the whole list and passes the name
 * to the callback. Each checkbox is drawn from its bean's isSelect flag, so the selection lives in
 * the data rather than in the views.
 */
package com.renvoro.health.customer100.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.support.CommonRecycleViewAdapter1;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.iface.ICallback;
import com.renvoro.health.customer100.ui.home.bean.GaoDeCityResult;

import java.util.List;

public class SearchItemMoreAdapter2 extends CommonRecycleViewAdapter1<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> {

    /**
     * Set only by the four-argument constructor.
     */
    ICallback icallback;

    public SearchItemMoreAdapter2(Context context, int layoutId, List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, final GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX districtsBeanX, final int position) {
        helper.setText(R.id.home_tag_top_more_item_first, districtsBeanX.getName());
        final CheckBox checkBox = helper.getView(R.id.tag_top_sort_iv);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setSelect(false);
                }
                // The position used here is the one captured when the row was bound.
                // notifyDataSetChanged rebinds every row, so those captured positions are
                // refreshed.
                mDatas.get(position).setSelect(true);
                notifyDataSetChanged();
                icallback.onCallback("" + districtsBeanX.getName());
            }
        });
        // The checkbox is set on every bind, so a recycled row does not keep the previous item's
        // check state.
        if (districtsBeanX.isSelect()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public SearchItemMoreAdapter2(Context context, int layoutId, List<GaoDeCityResult.DistrictsBeanXX.DistrictsBeanX> datas, ICallback icallback) {
        super(context, layoutId, datas);
        this.icallback = icallback;
    }

    /**
     * Item ids are simply positions, so an item's id changes if it moves in the list.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
