/*
 * Shows one electronic file: its date and hospital text and a grid of its images, all read from
 * the starting intent's extras under the three keys declared here. Tapping an image opens a
 * full-screen pager over the same images, starting at the tapped one.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.EvveTro.pictureviewer.ImagePagerActivity;
import com.EvveTro.pictureviewer.PictureConfig;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.adapter.file.GirdViewShowAdapter;
import com.renvoro.health.customer100.ui.health.vo.ImageUrlInfo;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class ElectronicFileDetailActivity extends BaseActivity{
    /**
     * ElectronicFileFragment fills these extras when an item is tapped. It passes the image list
     * as a Serializable ArrayList of ImageUrlInfo.
     */
    public static final String BUNDLE_IMG_KEY_URL_VALUE_LIST = "BUNDLE_IMG_KEY_URL_VALUE_LIST";
    public static final String BUNDLE_DATA_KEY_DATE_STRING = "BUNDLE_DATA_KEY_DATE_STRING";
    public static final String BUNDLE_DATA_KEY_HOSPITAL_STRING = "BUNDLE_DATA_KEY_HOSPITAL_STRING";

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_hospital)
    TextView mTvHospital;
    @Bind(R.id.gv_img_show)
    GridView mGvImgShow;

    private ArrayList<ImageUrlInfo> mImgList;


    @Override
    public int getLayoutId() {
        return R.layout.act_electronic_file_detail;
    }

    @Override
    public void initPresenter() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Without extras, the text views keep their layout text and mImgList stays null when it is
        // handed to the grid adapter. If only a key is missing, that text falls back to the fixed
        // placeholder string.
        if(bundle!=null){
            mImgList = (ArrayList<ImageUrlInfo>) bundle.getSerializable(BUNDLE_IMG_KEY_URL_VALUE_LIST);
            mTvDate.setText(bundle.getString(BUNDLE_DATA_KEY_DATE_STRING,"错误"));
            mTvHospital.setText(bundle.getString(BUNDLE_DATA_KEY_HOSPITAL_STRING,"错误"));
        }
        initGridView();
    }

    @Override
    public void initView() {

    }

    private void initGridView(){
        mGvImgShow.setAdapter(new GirdViewShowAdapter(mContext, mImgList, new GirdViewShowAdapter.OnImgClickListener() {
            @Override
            public void onClicked(List<ImageUrlInfo> imageInfoList, int clickPos) {
                // The viewer gets plain URL strings in the list's order, so clickPos still points
                // at the tapped image. Downloading is turned off, and a loading drawable is shown
                // while images load.
                PictureConfig config = new PictureConfig.Builder().setListData(newUrlList(imageInfoList)).
                        setPosition(clickPos).
                        needDownload(false).setPlacrHolder(R.drawable.ic_image_loading).
                        build();
                ImagePagerActivity.startActivity(ElectronicFileDetailActivity.this, config);
            }
        }));
    }
    /**
     * Copies each ImageUrlInfo's URL in order. An empty list gives an empty result.
     */
    private ArrayList<String> newUrlList(List<ImageUrlInfo> imageInfoList){
        ArrayList<String> urlList = new ArrayList<>();
        for(ImageUrlInfo tmp:imageInfoList){
            urlList.add(tmp.getUrl());
        }
        return urlList;
    }
}
