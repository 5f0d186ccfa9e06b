/*
 * Shows the second-level items of one category as a single-choice list. A tap clears the select
 * flag on every bean, sets it on the tapped one, redraws all rows and then reports that item's
 * code through the callback. A selected row shows the tag_top_sort_iv marker. Flags live on the
 * beans, so a selection made earlier reappears when the same beans are bound again.
 */
package com.renvoro.health.customer100.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.support.CommonRecycleViewAdapter1;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.iface.ICallback;
import com.renvoro.health.customer100.ui.home.bean.ClassifyListResult;

import java.util.List;

/**
 * @description:首页适配器更多页面
 */
public class HomeItemMoreAdapter2 extends CommonRecycleViewAdapter1<ClassifyListResult.ClassifyItemBean> {

    /**
     * The callback is set only by the four-argument constructor, which is the form
     * HomeItemMoreAdapter uses; the click handler calls it unchecked.
     */
    ICallback icallback;

    public HomeItemMoreAdapter2(Context context, int layoutId, List<ClassifyListResult.ClassifyItemBean> datas) {
        super(context, layoutId, datas);
    }

    public HomeItemMoreAdapter2(Context context, int layoutId, List<ClassifyListResult.ClassifyItemBean> datas, ICallback icallback) {
        super(context, layoutId, datas);
        this.icallback = icallback;
    }

    @Override
    public void convert(ViewHolderHelper helper, final ClassifyListResult.ClassifyItemBean myText, final int position) {

        helper.setText(R.id.home_tag_top_more_item_first, myText.getItemName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选中 其他不选中
                for(int i=0;i<mDatas.size();i++) {
                    mDatas.get(i).setSelect(false);
                }
                mDatas.get(position).setSelect(true);
                notifyDataSetChanged();
                // A single argument, the item code, is passed; HomeItemMoreAdapter reads it as
                // objects[0].
                icallback.onCallback(myText.getItemCode());
            }
        });

        // Both branches set visibility, so a recycled view never keeps the marker of a row bound
        // earlier.
        if(myText.isSelect()) {
            helper.getView(R.id.tag_top_sort_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tag_top_sort_iv).setVisibility(View.GONE);
        }
    }

    /**
     * Item ids are positions and identify the slot, not the bean.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
