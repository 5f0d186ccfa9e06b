/*
 * Reads the accelerometer, keeps the last accepted reading, and measures how fast the acceleration
 * vector changes between accepted readings. start() registers the listener and clears the
 * baseline, so the first reading after it only sets a reference. Readings closer than the interval
 * to the last accepted one are dropped. stop() unregisters, and the shake listener can be set or
 * replaced at any time.
 */
package com.example.equipmentconnect.Elneria.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects a shake of the phone from the accelerometer: onShake when the acceleration changes
 * faster than SPEED_SHRESHOLD between two readings at least UPTATE_INTERVAL_TIME ms apart.
 */
public class ShakeListener implements SensorEventListener {
    /**
     * Speed of change (scaled units per second) that counts as a shake.
     */
    private static final int SPEED_SHRESHOLD = 3000;
    /**
     * Minimum gap in ms between compared readings. It also keeps timeInterval at 70 or more, so
     * the speed division never divides by zero.
     */
    private static final int UPTATE_INTERVAL_TIME = 70;

    public interface OnShakeListener {
        void onShake();
    }

    private final Context mContext;
    private SensorManager sensorManager;
    private Sensor sensor;
    private OnShakeListener onShakeListener;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;
    /**
     * False until the first reading after start(), which only sets the baseline.
     */
    private boolean hasLast;

    public ShakeListener(Context c) {
        mContext = c;
    }

    /**
     * Starts listening to the accelerometer (again).
     */
    public void start() {
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null) {
            // Reset so a baseline left over from before stop() is not compared with new readings.
            hasLast = false;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // The first reading passes whatever lastUpdateTime holds.
        if (hasLast && timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (!hasLast) {
            hasLast = true;
            lastUpdateTime = currentUpdateTime;
            lastX = x;
            lastY = y;
            lastZ = z;
            return;
        }
        // The time moves only for readings that pass the gate, so the interval is measured between
        // accepted readings.
        lastUpdateTime = currentUpdateTime;
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // Example: a change of 21 after 70 ms gives 21 / 70 * 10000 = 3000, which counts as a
        // shake; a change of 5 after 100 ms gives 500, which does not.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        // Without a listener the baseline is still updated, but nothing is reported.
        if (speed >= SPEED_SHRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
