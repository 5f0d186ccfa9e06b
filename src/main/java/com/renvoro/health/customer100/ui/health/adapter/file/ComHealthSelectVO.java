/*
 * Pairs a display name with a checked flag that only setChecked and toggle change, so a list can
 * show and flip the selection in place.
 */
package com.renvoro.health.customer100.ui.health.adapter.file;

import android.widget.Checkable;

/**
 * One selectable name (a hospital, a department); starts unchecked.
 */
public class ComHealthSelectVO implements Checkable {
    private String mName;
    private boolean mIsChecked = false;

    public ComHealthSelectVO(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    @Override
    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void toggle() {
        mIsChecked = !mIsChecked;
    }
}
