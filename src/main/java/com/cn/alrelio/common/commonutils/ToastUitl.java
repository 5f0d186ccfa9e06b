package com.cn.alrelio.common.commonutils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.renvoro.health.customer100.app.BaiChuanApplication;

/**
 * Toasts shown with the application context, so callers need no Context. Calls from a background
 * thread are posted to the main thread, where a Toast has to be made.
 */
public class ToastUitl {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    // Any duration other than Toast.LENGTH_LONG (e.g. the 2000 callers pass) shows as a short toast.
    public static void show(final CharSequence msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaiChuanApplication.getAppContext(), msg, duration).show();
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaiChuanApplication.getAppContext(), msg, duration).show();
                }
            });
        }
    }
}
