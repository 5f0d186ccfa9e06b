/*
 * Drives the first column of a two-level category picker, with one top-level ClassifyListResult
 * per row. A tap on row 0 calls the callback with two nulls. A tap on any other row builds a new
 * HomeItemMoreAdapter2 from that category's items and installs it in the second-level RecyclerView
 * inside popularView. It also marks only the tapped row as highlighted. The second-level callback
 * is wrapped, so the outer callback receives the category code together with the chosen item code.
 * Highlight state is stored on the beans and redrawn through notifyDataSetChanged.
 */
package com.renvoro.health.customer100.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.support.CommonRecycleViewAdapter1;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.iface.ICallback;
import com.renvoro.health.customer100.ui.home.bean.ClassifyListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:首页适配器更多页面
 */
public class HomeItemMoreAdapter extends CommonRecycleViewAdapter1<ClassifyListResult> {
    /**
     * popularView and icallback are set only by the five-argument constructor; the click handler
     * reads both fields, so clickable rows need that constructor.
     */
    View popularView;
    ICallback icallback;

    public HomeItemMoreAdapter(Context context, int layoutId, List<ClassifyListResult> datas) {
        super(context, layoutId, datas);
    }

    public HomeItemMoreAdapter(Context context, int layoutId, List<ClassifyListResult> datas, View view, ICallback icallback) {
        super(context, layoutId, datas);
        this.popularView = view;
        this.icallback = icallback;
    }

    @Override
    public void convert(final ViewHolderHelper helper, final ClassifyListResult myText, final int position) {

        helper.setText(R.id.home_tag_top_more_item_first, myText.getItemName());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row 0 builds no second level and leaves every highlight flag unchanged.
                if(position == 0) {
                    icallback.onCallback(null, null);
                } else {
                    LinearLayoutManager managerSec;
                    managerSec = new LinearLayoutManager(mContext);
                    // The second-level list is looked up on each tap and receives a new layout
                    // manager and adapter, replacing whatever the previous category showed.
                    final RecyclerView mRecSecView = popularView.findViewById(R.id.home_tag_top_Sec_recyclerView);
                    mRecSecView.setLayoutManager(managerSec);
                    // Only references are copied into the new list, so selection flags set on item
                    // beans by the second level persist when the same category is opened again.
                    List<ClassifyListResult.ClassifyItemBean> sourData = new ArrayList<>();
                    sourData.addAll(myText.getClassifyItem());
                    HomeItemMoreAdapter2 mAdapterSec = new HomeItemMoreAdapter2(mContext, R.layout.home_tag_top_more_item2, sourData, new ICallback() {
                        @Override
                        public void onCallback(Object... objects) {
                            // The outer callback receives two values: this category's item code
                            // and the String that HomeItemMoreAdapter2 passed, which is its item's
                            // code.
                            icallback.onCallback(myText.getItemCode(), (String)objects[0]);
                        }
                    });
                    mRecSecView.setAdapter(mAdapterSec);

                    //颜色
                    helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.SecBackgroundColor));
                    // The flag is inverted: true means not selected. Tapping row 2 of 4 leaves the
                    // flags true, true, false, true.
                    for(int i=0;i<mDatas.size();i++) {
                        mDatas.get(i).setBackgroundColor(true);
                    }
                    mDatas.get(position).setBackgroundColor(false);
                    notifyDataSetChanged();
                }
            }
        });

        helper.getView(R.id.tag_top_sort_iv).setVisibility(View.VISIBLE);

        // A true flag gives a white background with the left bar hidden; a false flag gives
        // SecBackgroundColor with the bar shown, which marks the selected category.
        if(myText.isBackgroundColor()) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.left_view).setVisibility(View.GONE);
        } else {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.SecBackgroundColor));
            helper.getView(R.id.left_view).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Item ids are just positions, so an id follows the slot, not the category bean in it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
