/*
 * Shows the chosen report images in a RecyclerView and appends one footer cell that asks the
 * listener to add more. The item count and each view type are computed from the size of the shared
 * list. Positions 0 to size-1 are images, and position size is the footer, which exists only while
 * the list holds fewer than MAX_COUNT items. The adapter never changes the list itself, so whoever
 * adds or removes ImageInfo items has to notify it afterwards.
 */
package com.renvoro.health.customer100.ui.health.adapter.file;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.vo.ImageInfo;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;

import java.util.List;

/**
 * The images picked for a report, followed by one "add" cell (the footer) while fewer than
 * MAX_COUNT are picked; the footer's click goes to the OnFooterViewClickListener.
 */
public class ImgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This cap decides whether the footer exists. With 9 images getItemCount is 9 and no add cell
     * is shown; with 8 it is also 9, the ninth row being the footer.
     */
    public static final int MAX_COUNT = 9;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_FOOTER = 1;

    private List<ImageInfo> mData;
    private Context mContext;
    private OnFooterViewClickListener mOnFooterViewClickListener;

    public interface OnFooterViewClickListener {
        void OnFooterViewClick();
    }

    /**
     * The list is kept by reference.
     */
    public ImgListAdapter(List<ImageInfo> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setOnFooterViewClickListener(OnFooterViewClickListener listener) {
        mOnFooterViewClickListener = listener;
    }

    /**
     * Holds no state of its own and is recomputed from the list on each call, so it follows
     * additions and removals once the adapter is notified.
     */
    private boolean hasFooter() {
        return mData.size() < MAX_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position size can be the footer. When the list is full, getItemCount stops at size,
        // so this position is never requested and every row is an image.
        return position == mData.size() ? TYPE_FOOTER : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footer = LayoutInflater.from(mContext).inflate(R.layout.upload_report_img_footer, parent, false);
            // The listener is read at click time, not at inflation, so setting it after the footer
            // exists still takes effect. A null listener makes the click do nothing.
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFooterViewClickListener != null) {
                        mOnFooterViewClickListener.OnFooterViewClick();
                    }
                }
            });
            return new FooterViewHolder(footer);
        }
        View content = LayoutInflater.from(mContext).inflate(R.layout.upload_report_img_item, parent, false);
        return new ImageViewHolder(content);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has nothing to bind, so only image holders are filled.
        if (holder instanceof ImageViewHolder) {
            ImageInfo info = mData.get(position);
            // A null file passes a null path to the loader instead of throwing here.
            ImageLoaderUtils.display(mContext, ((ImageViewHolder) holder).mIvImage,
                    info.getImageFile() == null ? null : info.getImageFile().getAbsolutePath());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImage;

        ImageViewHolder(View itemView) {
            super(itemView);
            mIvImage = itemView.findViewById(R.id.iv_image);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
