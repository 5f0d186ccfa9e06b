package com.example.equipmentconnect.Elneria.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers the scale the last weighing came from (its address, by name) and whether the next
 * start may reconnect to it directly without a scan (the key).
 */
public class BluetoothUtils {
    private static final String PREFS = "elneria_bluetooth";
    private static final String KEY = "key";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveadress(String name, String address, Context context) {
        prefs(context).edit().putString("address_" + name, address).commit();
    }

    /**
     * The saved address for the device name, or "" when none was saved.
     */
    public static String getadress(Context context, String name) {
        return prefs(context).getString("address_" + name, "");
    }

    public static void savekey(boolean key, Context context) {
        prefs(context).edit().putBoolean(KEY, key).commit();
    }

    public static boolean getkey(Context context) {
        return prefs(context).getBoolean(KEY, false);
    }
}
