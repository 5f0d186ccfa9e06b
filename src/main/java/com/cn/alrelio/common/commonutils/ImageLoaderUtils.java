package com.cn.alrelio.common.commonutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Image loading over Glide.
 */
public class ImageLoaderUtils {

    /**
     * Loads the url center-cropped to fill the view.
     */
    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * Loads the url scaled by the view's own scale type, without cropping.
     */
    public static void displayUnCenterCrop(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads the url cropped to a circle.
     */
    public static void displayRound(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Loads a local file cropped to a circle. The file is always read again, so a file rewritten
     * at the same path shows its new content.
     */
    public static void displayRound(Context context, ImageView imageView, File file) {
        Glide.with(context).load(file)
                .apply(RequestOptions.circleCropTransform()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * Loads a drawable resource center-cropped, with corners rounded to radius pixels.
     */
    public static void displayRound(Context context, ImageView imageView, int resId, int radius) {
        Glide.with(context).load(resId)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }
}
