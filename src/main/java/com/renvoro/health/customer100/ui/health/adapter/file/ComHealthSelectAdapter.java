/*
 * Shows a list of named options in a RecyclerView where at most one option carries a visible check
 * mark. A tap on a row toggles that option and clears every other one, reports the option to the
 * callback, then redraws the whole list so the marks match. The list is shared with the caller,
 * and its checked flags are the only selection state. The row's position travels from
 * onBindViewHolder to the click listener through the row view's tag.
 */
package com.renvoro.health.customer100.ui.health.adapter.file;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvoro.health.customer100.R;

import java.util.List;

public class ComHealthSelectAdapter extends RecyclerView.Adapter<ComHealthSelectAdapter.ViewHolder> {

    private Context mContext;
    private List<ComHealthSelectVO> mData;
    /**
     * This no-op default is always overwritten by the constructor argument, so clicks reach
     * whichever callback the caller passes.
     */
    private OnItemClickedCallback mCallback = new OnItemClickedCallback() {
        @Override
        public void onItemClicked(ComHealthSelectVO vo) {

        }
    };

    public ComHealthSelectAdapter(Context context, List<ComHealthSelectVO> data, OnItemClickedCallback callback) {
        mContext = context;
        // The caller's list is kept by reference, so clear and addAll here change the same list
        // the caller holds.
        mData = data;
        mCallback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Click listeners are attached once per created holder rather than per bind, and they read
        // the current position from the tag.
        View content = LayoutInflater.from(mContext).inflate(R.layout.com_health_select_list_item, parent, false);
        ViewHolder tmp = new ViewHolder(content);

        // On API 21+ the list refresh is delayed by 200 ms after a click
        if (Build.VERSION.SDK_INT >= 21) {
            tmp.mLlClickItem.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The tag is the adapter position that
                                                        // onBindViewHolder stored most recently for this
                                                        // row, so a recycled row reports its new item.
                                                        int position = (int) v.getTag();
                                                        singleSelect(mData.get(position));
                                                        mCallback.onItemClicked(mData.get(position));
                                                        // On API 21 and above the check marks are redrawn
                                                        // 200 ms after the tap, while on older versions they
                                                        // are redrawn at once. Both branches otherwise do
                                                        // the same steps in the same order.
                                                        v.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                notifyDataSetChanged();
                                                            }
                                                        }, 200);
                                                    }
                                                }
            );
        } else {
            tmp.mLlClickItem.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        int position = (int) v.getTag();
                                                        singleSelect(mData.get(position));
                                                        mCallback.onItemClicked(mData.get(position));
                                                        notifyDataSetChanged();
                                                    }
                                                }
            );
        }
        return tmp;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This tag is read back by the click listener to find which item was tapped.
        holder.mLlClickItem.setTag(position);
        holder.mTvName.setText(mData.get(position).getName());
        if (mData.get(position).isChecked()) {
            holder.mIvSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout, so names stay aligned whether or not
            // they are checked.
            holder.mIvSelect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Neither clear nor addAll notifies the adapter, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void clear() {
        mData.clear();
    }

    public boolean addAll(List<ComHealthSelectVO> vos) {
        return mData.addAll(vos);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.iv_select)
        ImageView mIvSelect;
        @Bind(R.id.ll_click_item)
        LinearLayout mLlClickItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickedCallback {
        void onItemClicked(ComHealthSelectVO vo);
    }

    /**
     * Makes the list single-select with toggling. The old state is read before the loop because
     * the loop resets it. If the tapped item was checked, every item ends up unchecked. If it was
     * unchecked, it becomes the only checked one: with items A, B and C where B is checked, a tap
     * on A leaves only A checked.
     */
    private void singleSelect(ComHealthSelectVO vo) {
        boolean currentChecked = vo.isChecked();
        for (ComHealthSelectVO selectVO : mData) {
            selectVO.setChecked(false);
        }
        vo.setChecked(currentChecked ? false : true);
    }
}
