package com.cn.alrelio.common.commonutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.WindowManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tools {

    /**
     * True for null, "" and strings of only whitespace.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * A Chinese mobile number: exactly 11 digits, the first one 1. No spaces or +86 prefix.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * Keeps the first {@code front} and last {@code end} characters and replaces the rest with
     * '*', e.g. ("13812345678", 3, 2) gives "138******78". Strings too short to hide anything are
     * returned unchanged.
     */
    public static String getHideString(String s, int front, int end) {
        if (s == null || s.length() <= front + end) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, front));
        for (int i = front; i < s.length() - end; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - end)).toString();
    }

    /**
     * Dims (alpha below 1) or restores (1) the activity's window, e.g. behind a PopupWindow.
     */
    public static void backgroundAlpha(Activity activity, double alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = (float) alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Formats a millisecond timestamp string as "yyyy-MM-dd HH:mm:ss". Empty input gives "", and
     * a string that is not a number is returned as it is.
     */
    public static String stampToDate(String stamp) {
        if (isEmpty(stamp)) {
            return "";
        }
        try {
            long time = Long.parseLong(stamp.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
        } catch (NumberFormatException e) {
            return stamp;
        }
    }

    /**
     * Parses a "yyyy-MM-dd" date (trailing text such as a time is ignored) and returns its
     * millisecond timestamp as a string. Empty input throws ParseException too.
     */
    public static String dateToStamp(String date) throws ParseException {
        if (isEmpty(date)) {
            throw new ParseException("empty date", 0);
        }
        Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date.trim());
        return String.valueOf(d.getTime());
    }

    /**
     * Formats a timestamp in seconds with the given SimpleDateFormat pattern.
     */
    public static String formatTime(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dip) {
        return dp2px(context, dip);
    }

    /**
     * The status bar height in pixels, or 0 if the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Reads a file from assets as UTF-8 text. A missing or unreadable file gives "".
     */
    public static String getAssetsString(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The clockwise rotation (0, 90, 180 or 270) recorded in a picture's EXIF orientation; 0 when
     * there is none or the file cannot be read.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the bitmap rotated clockwise by the degrees; for 0 (or a null bitmap) the same
     * bitmap is returned.
     */
    public static Bitmap rotateToDegrees(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG (quality 100) to the path, replacing any file there, and
     * returns that file.
     */
    public static File saveFile(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        return file;
    }
}
