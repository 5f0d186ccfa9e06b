/*
 * Fills a three-column GridView with square image cells loaded from the URLs in ImageUrlInfo
 * items. A cell view and its holder are built only when no recycled view is offered, and the
 * holder is kept in the view's tag. Each call to getView then stores the current position on the
 * content view and loads that item's image. A tap passes the whole list and the tapped position to
 * the listener.
 */
package com.renvoro.health.customer100.ui.health.adapter.file;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.vo.ImageUrlInfo;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class GirdViewShowAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * The empty list set here is always replaced by the constructor's list.
     */
    private List<ImageUrlInfo> mData = new ArrayList<>();
    private OnImgClickListener mOnImgClickListener;

    public GirdViewShowAdapter(Context context, List<ImageUrlInfo> data, OnImgClickListener onImgClickListener) {
        this.mContext = context;
        this.mData = data;
        this.layoutInflater = LayoutInflater.from(context);
        mOnImgClickListener = onImgClickListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ImageUrlInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Size, holder and click listener are set up only for newly inflated cells, because
        // recycled views already carry them.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.compose_pic_grid_item, null);
            final int colnum = 3;
            // The cell width is the screen width minus 30 px, divided by three, and the height
            // equals it. On a 1080 px screen that gives (1080 - 30) / 3 = 350, so each cell is 350
            // by 350 px.
            int itemWidth = (mContext.getResources().getDisplayMetrics().widthPixels - 30) / colnum;
            int itemHeight = itemWidth;
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(itemWidth, itemHeight);  //根据控件的属性，设置控件的实际大小
            convertView.setLayoutParams(param);
            ViewHolder holder = new ViewHolder(convertView);
            // The selection overlay is hidden and never shown again, so this grid only displays
            // images.
            holder.select_img.setVisibility(View.INVISIBLE);
            holder.mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the full list along with the position, so the listener can page
                    // through every image starting at the tapped one.
                    mOnImgClickListener.onClicked(mData,(int)v.getTag());
                }
            });
            convertView.setTag(holder);
        }
        initializeViews((ImageUrlInfo) getItem(position), (ViewHolder) convertView.getTag(), position);

        return convertView;
    }

    private void initializeViews(ImageUrlInfo imageInfo, ViewHolder holder, int position) {
        // The position is stored again on every call because a recycled cell may have shown a
        // different item before.
        holder.mContent.setTag(position);
        ImageLoaderUtils.display(mContext, holder.itemImg, imageInfo.getUrl());
    }

    protected class ViewHolder {
        private ImageView itemImg;
        private ImageView select_img;    //以及一个被选中后显示的图片
        private View mContent;

        public ViewHolder(View view) {
            itemImg = view.findViewById(R.id.item_img);    //获得相应的图片引用
            select_img = view.findViewById(R.id.select_img);    //获得相应的图片引用
            mContent = view.findViewById(R.id.rl_content);
        }
    }

    public interface OnImgClickListener {
        void onClicked(List<ImageUrlInfo> dataList, int position);
    }
}
