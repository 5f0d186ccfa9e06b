/*
 * Base for health-data records, carrying one flag that marks a record as an empty placeholder. The
 * flag defaults to false.
 */
package com.renvoro.health.customer100.ui.health.entity;

public class BaseEmptyHDDO {
    private boolean mIsEmpty;

    public boolean isEmpty() {
        return mIsEmpty;
    }

    public void setEmpty(boolean empty) {
        mIsEmpty = empty;
    }
}
