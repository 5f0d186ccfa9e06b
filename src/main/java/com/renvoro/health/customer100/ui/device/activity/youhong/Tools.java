package com.renvoro.health.customer100.ui.device.activity.youhong;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.nio.charset.Charset;

/**
 * Helpers for the band's frames.
 */
public class Tools {

    /**
     * Kind of band the frames are built for. 0 is the default band; the other kinds use the
     * shorter target-step and heart-rate frames.
     */
    public static int DeviceType = 0;

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String sec2Time(int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * The contact name saved for the number, or null when there is none (or contacts can't be
     * read).
     */
    public static String getPeople(String number, Context context) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        Cursor cursor = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            cursor = context.getContentResolver().query(uri,
                    new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The number's digits as ASCII bytes, e.g. "10086" gives 0x31 0x30 0x30 0x38 0x36.
     */
    public static byte[] getNumberValue(String number) {
        if (number == null) {
            return new byte[0];
        }
        return number.getBytes(Charset.forName("US-ASCII"));
    }

    /**
     * The text as UTF-8 bytes, the encoding the band shows names and messages in.
     */
    public static byte[] getNameValue(String name) {
        if (name == null) {
            return new byte[0];
        }
        return name.getBytes(Charset.forName("UTF-8"));
    }
}
