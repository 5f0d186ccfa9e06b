/*
 * Event carrying a step count, with a toString that prints the value for logging.
 */
package com.renvoro.health.customer100.ui.health.presenter;

public class EventStepCount {
    private int mStepCount;

    public EventStepCount(int stepCount) {
        mStepCount = stepCount;
    }

    public int getStepCount() {
        return mStepCount;
    }

    @Override
    public String toString() {
        return "EventStepCount{" + "mStepCount=" + mStepCount + '}';
    }
}
