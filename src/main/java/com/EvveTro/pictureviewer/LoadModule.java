/*
 * Keeps a single app-wide image loader in a static field, set by setLoadImageImp; LoadImage
 * forwards each request to it.
 */
package com.EvveTro.pictureviewer;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

public class LoadModule {

    public interface LoadImage {
        void loadImage(Context context, ImageView imageView, String urls);
    }

    private static LoadImage sLoadImage;

    public static final String TAG = "LoadModule";

    private LoadModule() {

    }

    /**
     * 设置图片加载的方法。我们可以自由设置图片加载的三方架构。
     *
     * @param loadImageImp
     */
    public static void setLoadImageImp(LoadImage loadImageImp) {
        sLoadImage = loadImageImp;
    }

    public static void LoadImage(Context context, ImageView imageView, String urls) {
        // Until a loader is installed, calls only log and leave the ImageView unchanged; a later
        // set replaces the loader for all callers.
        if (sLoadImage == null) {
            Log.d(TAG, "LoadImage is null!");
            return;
        }
        sLoadImage.loadImage(context, imageView, urls);
    }
}
