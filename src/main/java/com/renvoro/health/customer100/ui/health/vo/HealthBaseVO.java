/*
 * Abstract base that keeps the source object a view object was built from.
 */
package com.renvoro.health.customer100.ui.health.vo;

public abstract class HealthBaseVO<T> {
    private T mOriData;

    public HealthBaseVO(T oriData) {
        this.mOriData = oriData;
    }

    public T getOriData() {
        return mOriData;
    }
}
