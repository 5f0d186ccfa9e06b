/*
 * Shows a list of image urls full screen, one per ViewPager page, on a black background.
 * startActivity packs a PictureConfig into Intent extras, and onCreate reads them back and builds
 * the view tree in code. ImageAdapter loads each page's image with Glide. Every page change runs
 * showPosition, which rewrites the "n/total" indicator and the static PictureConfig.position. When
 * saving is enabled, the button passes the current page to download, which copies Glide's cached
 * file into a pictures folder on a worker thread and reports the outcome in a toast.
 */
package com.EvveTro.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Full-screen picture viewer: pages through the urls of a PictureConfig, one image a page, with
 * "n/total" at the bottom. A tap on an image closes it. Start it with
 * {@link #startActivity(Context, PictureConfig)}.
 */
public class ImagePagerActivity extends Activity {

    private static final String EXTRA_LIST_DATA = "com.EvveTro.pictureviewer.LIST_DATA";
    private static final String EXTRA_POSITION = "com.EvveTro.pictureviewer.POSITION";
    private static final String EXTRA_NEED_DOWNLOAD = "com.EvveTro.pictureviewer.NEED_DOWNLOAD";
    private static final String EXTRA_PLACE_HOLDER = "com.EvveTro.pictureviewer.PLACE_HOLDER";

    private ArrayList<String> mUrls;
    private int mPlaceHolder;
    private ViewPager mViewPager;
    private TextView mIndicator;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_LIST_DATA, config.getListData());
        intent.putExtra(EXTRA_POSITION, config.getPosition());
        intent.putExtra(EXTRA_NEED_DOWNLOAD, config.isNeedDownload());
        intent.putExtra(EXTRA_PLACE_HOLDER, config.getPlaceHolder());
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK or the framework rejects the call.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        mUrls = intent.getStringArrayListExtra(EXTRA_LIST_DATA);
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        mPlaceHolder = intent.getIntExtra(EXTRA_PLACE_HOLDER, 0);
        boolean needDownload = intent.getBooleanExtra(EXTRA_NEED_DOWNLOAD, false);
        int start = intent.getIntExtra(EXTRA_POSITION, 0);
        // After a restart such as a rotation, the page the user had reached takes precedence over
        // the one in the intent.
        if (savedInstanceState != null) {
            start = savedInstanceState.getInt(EXTRA_POSITION, start);
        }
        // Clamps start into the list: with 5 urls a start of 7 becomes 4 and -3 becomes 0; with an
        // empty list min gives -1 and max lifts it to 0.
        start = Math.max(0, Math.min(start, mUrls.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        mViewPager = new ViewPager(this);
        // A view without an id does not get its state saved and restored by the framework.
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(new ImageAdapter());
        root.addView(mViewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(24);
        root.addView(mIndicator, indicatorParams);

        if (needDownload) {
            Button download = new Button(this);
            download.setText("保存");
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the page at tap time, so the saved image is the one on screen.
                    download(mViewPager.getCurrentItem());
                }
            });
            FrameLayout.LayoutParams downloadParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END);
            downloadParams.bottomMargin = dp(12);
            downloadParams.rightMargin = dp(12);
            root.addView(download, downloadParams);
        }

        setContentView(root);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // There is no animation here. Selecting page 0 while the pager is already on 0 fires no
        // onPageSelected, so the indicator is set directly below; an empty list leaves it blank.
        mViewPager.setCurrentItem(start, false);
        showPosition(mUrls.isEmpty() ? 0 : start);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this back under the same key, so the viewer reopens on this page.
        outState.putInt(EXTRA_POSITION, mViewPager.getCurrentItem());
    }

    private void showPosition(int position) {
        // This field is static, so the value is shared beyond this viewer and keeps the last page
        // shown after it closes.
        PictureConfig.position = position;
        // Indices are 0-based and the text is 1-based: the third of 5 pages reads "3/5".
        mIndicator.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }

    /**
     * Fetches the image through Glide's cache on a worker thread and copies it into the app's
     * pictures folder.
     */
    private void download(int position) {
        // This check also covers an empty list, where the pager's current item 0 has no url.
        if (position < 0 || position >= mUrls.size()) {
            return;
        }
        final String url = mUrls.get(position);
        // Glide and the toast get the application context, so the request is not bound to this
        // activity's lifecycle.
        final Context appContext = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    // This call blocks until Glide has the image as a file in its disk cache,
                    // which is why it runs on its own thread.
                    File source = Glide.with(appContext).asFile().load(url).submit().get();
                    // getExternalFilesDir returns null when external storage is unavailable; the
                    // fallback is a folder of the same name under internal files.
                    File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir == null) {
                        dir = new File(appContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
                    }
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    copy(source, target);
                    message = "已保存到 " + target.getAbsolutePath();
                } catch (Exception e) {
                    message = "保存失败";
                }
                final String text = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Streams the file 8 KiB at a time; the nested finally blocks close the output and then the
     * input, even when a read or write throws.
     */
    private static void copy(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Converts dp to pixels by truncating: at density 2.0, dp(24) gives 48, and at 1.5, dp(12)
     * gives 18.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Builds one ImageView per page on demand; the ViewPager keeps only the pages near the current
     * one and passes the rest to destroyItem.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity is the whole
            // test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            RequestOptions options = new RequestOptions();
            // With zero, no placeholder or error drawable is set; otherwise one drawable covers
            // both loading and a failed load.
            if (mPlaceHolder != 0) {
                options = options.placeholder(mPlaceHolder).error(mPlaceHolder);
            }
            // Loads are tied to this activity, so Glide cancels pending ones when it is destroyed.
            Glide.with(ImagePagerActivity.this).load(mUrls.get(position)).apply(options).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
