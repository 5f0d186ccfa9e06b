/*
 * Runs a once-per-second countdown on a java.util.Timer thread. The constructor calls executeStart
 * right away and then schedules ticks starting immediately. Each tick passes the current and total
 * seconds to the callback and then decrements.
 */
package com.renvoro.health.customer100.utils;

import android.os.Handler;
import android.support.annotation.NonNull;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时工具类
 */
public class CountDownUtils {
    private Timer timer;
    Handler mHandler;
    private int mCurSec;
    private int mLimitSec;

    public CountDownUtils(int totalTime, @NonNull ExecuteCallback callback, Handler handler) throws InterruptedException {
        mHandler = handler;
        this.mLimitSec = totalTime;
        this.mCurSec = totalTime;
        timer = new Timer();
        callback.executeStart(mLimitSec, mHandler);
        // The first tick runs with no delay, so for a total of 3 the callback sees 3, 2, 1 and so
        // on. No bound is checked, so ticks continue below zero until end() is called. The
        // callback receives this instance so it can call end().
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread. The Handler is only passed through to the
                // callback.
                callback.execute(mCurSec, mLimitSec, CountDownUtils.this, mHandler);
                mCurSec--;
            }
        }, 0, 1000);

    }


    public void end() {
        timer.cancel();
    }

    public interface ExecuteCallback {
        void executeStart(int mLimitSec, Handler mHandler);

        void execute(int mCurSec, int mLimitSec, CountDownUtils countDownUtils, Handler mHandler);
    }
}
