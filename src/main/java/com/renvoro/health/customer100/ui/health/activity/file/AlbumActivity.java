/*
 * Lets the user pick report images from everything on the device, keeping earlier picks.
 * initPresenter reads the earlier picks into mSelected, fills mAllImages through findImages and
 * collectImages, and sets AlbumAdapter on the grid. The adapter draws each path from mAllImages
 * and shows its mark from mSelected. toggle changes mSelected and redraws the grid, and
 * returnSelected turns mSelected back into ImageInfo objects for the caller.
 */
package com.renvoro.health.customer100.ui.health.activity.file;

import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.health.adapter.file.ImgListAdapter;
import com.renvoro.health.customer100.ui.health.vo.ImageInfo;
import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.baseapp.AppManager;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 健康档案-上传报告-选择图片
 * <p>
 * Shows the device's images (the media store, and the camera and pictures folders), newest first,
 * with the images of "selectedImglist" already checked. Tapping an image checks or unchecks it (at
 * most ImgListAdapter.MAX_COUNT); the title bar's right button returns the checked images under
 * "selectImgList".
 */
public class AlbumActivity extends BaseActivity {
    /**
     * The caller passes a parcelable ArrayList of ImageInfo under this key.
     */
    public static final String BUNDLE_KEY_SELECTED_LIST = "selectedImglist";
    /**
     * The result is sent under this key as a parcelable ArrayList of ImageInfo, in the order the
     * images were checked.
     */
    public static final String BUNDLE_RESULT_KEY_SELECT_LIST = "selectImgList";

    private SimpleTitleBar mTitleBar;
    private GridView mGvAlbum;
    private TextView mTvEmpty;

    /** Every image found, as absolute paths. */
    private List<String> mAllImages = new ArrayList<>();
    /** The checked paths, in the order they were checked. */
    private LinkedHashSet<String> mSelected = new LinkedHashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_album;
    }

    @Override
    public void initPresenter() {
        // The views are looked up by hand, so these ids must exist in act_album.
        mTitleBar = findViewById(R.id.title_bar);
        mGvAlbum = findViewById(R.id.gv_album);
        mTvEmpty = findViewById(R.id.tv_empty);

        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        mTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelected();
            }
        });

        // Entries without a file are skipped, and a missing extra means nothing starts checked.
        ArrayList<ImageInfo> selected = getIntent().getParcelableArrayListExtra(BUNDLE_KEY_SELECTED_LIST);
        if (selected != null) {
            for (ImageInfo info : selected) {
                if (info.getImageFile() != null) {
                    mSelected.add(info.getImageFile().getAbsolutePath());
                }
            }
        }
        mAllImages = findImages();
        // Images picked before that are no longer listed stay checked, at the head of the list.
        for (String path : mSelected) {
            if (!mAllImages.contains(path)) {
                // Each missing path goes to index 0, so missing picks A then B end up in the order
                // B, A.
                mAllImages.add(0, path);
            }
        }
        // The empty hint shows only when neither the device nor the earlier picks give any image.
        mTvEmpty.setVisibility(mAllImages.isEmpty() ? View.VISIBLE : View.GONE);
        mGvAlbum.setAdapter(new AlbumAdapter());
        updateTitle();
    }

    @Override
    public void initView() {

    }

    private void updateTitle() {
        // For example, with 2 checked the title ends in "(2/" followed by MAX_COUNT and ")".
        mTitleBar.setTitle(getString(R.string.select_image) + "(" + mSelected.size() + "/" + ImgListAdapter.MAX_COUNT + ")");
    }

    private void toggle(String path) {
        // Unchecking is always allowed, even at the limit.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= ImgListAdapter.MAX_COUNT) {
            Toast.makeText(mContext, getString(R.string.select_image_max, ImgListAdapter.MAX_COUNT), Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelected.add(path);
        }
        ((BaseAdapter) mGvAlbum.getAdapter()).notifyDataSetChanged();
        updateTitle();
    }

    private void returnSelected() {
        ArrayList<ImageInfo> result = new ArrayList<>();
        for (String path : mSelected) {
            result.add(new ImageInfo(new File(path)));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(BUNDLE_RESULT_KEY_SELECT_LIST, result);
        // An empty selection still returns RESULT_OK, with an empty list.
        setResult(RESULT_OK, data);
        AppManager.getAppManager().finishActivity();
    }

    /**
     * The images of the media store and of the camera and pictures folders, newest first, each
     * once.
     */
    private List<String> findImages() {
        Set<String> paths = new LinkedHashSet<>();
        Cursor cursor = null;
        try {
            // Only the file path column is read, newest modification first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows without a path or whose file is gone are dropped; absolute paths let
                    // the folder scan below match the same file.
                    if (path != null && new File(path).isFile()) {
                        paths.add(new File(path).getAbsolutePath());
                    }
                }
            }
        } catch (RuntimeException e) {
            // No media store (or no permission to read it): the folders below still count.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<File> files = new ArrayList<>();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        File[] sorted = files.toArray(new File[0]);
        // Long.compare(b, a) sorts newest first, so a file modified at 200 comes before one at
        // 100.
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : sorted) {
            // The set keeps the first position of a path, so a file found in both sources stays
            // where the media store put it and folder files follow after.
            paths.add(file.getAbsolutePath());
        }
        return new ArrayList<>(paths);
    }

    private static void collectImages(File dir, List<File> out) {
        // A missing folder, or one that cannot be listed (listFiles returns null), adds nothing.
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are searched at every depth.
                collectImages(child, out);
            } else {
                // Locale.US keeps the lowercasing independent of the device language, so ".JPG"
                // still matches.
                String name = child.getName().toLowerCase(Locale.US);
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")) {
                    out.add(child);
                }
            }
        }
    }

    /**
     * Square thumbnails in three columns; a checked image shows the select mark.
     */
    private class AlbumAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mAllImages.size();
        }

        @Override
        public String getItem(int position) {
            return mAllImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.compose_pic_grid_item, parent, false);
                // Three columns from the screen width less 30 pixels, so a 1080-pixel screen gives
                // items of 350 by 350.
                int itemWidth = (getResources().getDisplayMetrics().widthPixels - 30) / 3;
                convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
                // The listener is set once per new view and reads the path from the tag, so a
                // reused view always toggles the row it currently shows.
                convertView.findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle((String) v.getTag());
                    }
                });
            }
            String path = getItem(position);
            View content = convertView.findViewById(R.id.rl_content);
            // The tag is updated on every bind, which is what the click listener above depends on.
            content.setTag(path);
            ImageLoaderUtils.display(mContext, (ImageView) convertView.findViewById(R.id.item_img), path);
            // INVISIBLE keeps the mark's space, so the item layout does not shift when an image is
            // checked.
            convertView.findViewById(R.id.select_img).setVisibility(mSelected.contains(path) ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
