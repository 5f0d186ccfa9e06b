/*
 * Each check stores the target and the uptime, and returns true only when the same target, or null
 * twice in a row, repeats within 500 ms.
 */
package com.renvoro.health.customer100.utils;

import android.os.SystemClock;

/**
 * 防抖：同一对象在间隔内的重复点击返回true，应被忽略
 */
public class AntiShake {
    private static final long INTERVAL = 500;
    private Object lastTarget;
    /**
     * Starting at -INTERVAL makes the first call's gap at least 500 ms, so that call is never a
     * repeat.
     */
    private long lastTime = -INTERVAL;

    public boolean check() {
        return check(null);
    }

    public boolean check(Object target) {
        long now = SystemClock.uptimeMillis();
        boolean shake = now - lastTime < INTERVAL && (target == null ? lastTarget == null : target.equals(lastTarget));
        // Updated even on a repeat, so taps every 300 ms stay suppressed.
        lastTarget = target;
        lastTime = now;
        return shake;
    }
}
