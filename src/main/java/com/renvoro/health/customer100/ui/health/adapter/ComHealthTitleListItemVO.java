package com.renvoro.health.customer100.ui.health.adapter;

import android.widget.Checkable;

import com.renvoro.health.customer100.ui.health.vo.HealthBaseVO;

/**
 * 通用健康单条目vo
 * <p>
 * One row under a date title: the record id is kept as the original data (what getChecked()
 * hands back for deleting), and the row starts unchecked.
 */
public abstract class ComHealthTitleListItemVO extends HealthBaseVO<Integer> implements Checkable {
    private boolean mIsChecked = false;

    public ComHealthTitleListItemVO(int id) {
        super(id);
        mIsChecked = false;
    }

    @Override
    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    /**
     * Flips the checked flag without notifying any view.
     */
    @Override
    public void toggle() {
        mIsChecked = !mIsChecked;
    }
}
