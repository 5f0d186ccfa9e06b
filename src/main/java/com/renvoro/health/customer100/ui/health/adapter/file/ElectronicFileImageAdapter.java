/*
 * Each RecyclerView item shows one URL from the list, matched by position and loaded through
 * ImageLoaderUtils. The item count always follows the shared list, so after clear or addAll the
 * caller has to notify the adapter itself.
 */
package com.renvoro.health.customer100.ui.health.adapter.file;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvoro.health.customer100.R;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;

import java.util.List;

/**
 * The horizontal row of a file's image thumbnails, one image URL per item.
 */
public class ElectronicFileImageAdapter extends RecyclerView.Adapter<ElectronicFileImageAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mData;

    /**
     * The list is kept by reference; clear and addAll change it and do not notify.
     */
    public ElectronicFileImageAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = LayoutInflater.from(mContext).inflate(R.layout.fra_electronic_file_list_item_image, parent, false);
        return new ViewHolder(content);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The URL is loaded again on every bind, so a reused holder shows its new position's
        // image.
        ImageLoaderUtils.display(mContext, holder.mIvImage, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clear() {
        mData.clear();
    }

    public boolean addAll(List<String> urls) {
        // The result is that of List.addAll: true only if the list changed.
        return mData.addAll(urls);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImage;

        ViewHolder(View itemView) {
            super(itemView);
            // Each item layout must contain iv_image, which is looked up once per holder.
            mIvImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
