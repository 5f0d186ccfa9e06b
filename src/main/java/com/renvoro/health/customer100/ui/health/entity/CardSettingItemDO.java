/*
 * Describes one card setting: a text state that decides visibility, and a text workType resolved
 * to a HealthCardType.
 */
package com.renvoro.health.customer100.ui.health.entity;

import android.support.annotation.Nullable;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.utils.xenum.ExEnum;

public class CardSettingItemDO {
    private String state;
    private String workType;

    public CardSettingItemDO(String state, String workType) {
        this.state = state;
        this.workType = workType;
    }

    private String getState() {
        return state;
    }

    private String getWorkType() {
        return workType;
    }

    /**
     * Returns true only when state is exactly "1", so "01" or " 1" are false. state must be
     * non-null, or compareTo throws NullPointerException.
     */
    public boolean isShow() {
        return "1".compareTo(getState()) == 0;
    }

    /**
     * Resolution goes by key and may return null for an unmatched workType, so callers must handle
     * null.
     */
    @Nullable
    public HealthCardType getHealthCardType() {
        return ExEnum.enumByKeyNullalbe(getWorkType(), HealthCardType.class);
    }
}
