package com.EvveTro.pictureviewer;

import java.util.ArrayList;

/**
 * What ImagePagerActivity shows: the image urls, the one to open at, whether a download button is
 * offered, and the drawable shown while an image loads. Made with PictureConfig.Builder.
 */
public class PictureConfig {

    /**
     * Index of the picture the viewer shows: set when the viewer starts and updated as the user
     * pages.
     */
    public static int position;

    ArrayList<String> mListData;
    int mPosition;
    boolean mNeedDownload;
    int mPlaceHolder;

    private PictureConfig(Builder builder) {
        mListData = builder.mListData;
        mPosition = builder.mPosition;
        mNeedDownload = builder.mNeedDownload;
        mPlaceHolder = builder.mPlaceHolder;
    }

    public ArrayList<String> getListData() {
        return mListData;
    }

    public int getPosition() {
        return mPosition;
    }

    public boolean isNeedDownload() {
        return mNeedDownload;
    }

    public int getPlaceHolder() {
        return mPlaceHolder;
    }

    public static class Builder {
        private ArrayList<String> mListData = new ArrayList<>();
        private int mPosition;
        private boolean mNeedDownload;
        private int mPlaceHolder;

        /**
         * The image urls, in paging order.
         */
        public Builder setListData(ArrayList<String> listData) {
            mListData = listData == null ? new ArrayList<String>() : listData;
            return this;
        }

        /**
         * Index in the url list of the image shown first.
         */
        public Builder setPosition(int position) {
            mPosition = position;
            return this;
        }

        /**
         * Whether the viewer offers a button that saves the shown image.
         */
        public Builder needDownload(boolean needDownload) {
            mNeedDownload = needDownload;
            return this;
        }

        /**
         * Drawable resource shown while an image loads and when it fails; 0 for none.
         */
        public Builder setPlacrHolder(int placeHolder) {
            mPlaceHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
