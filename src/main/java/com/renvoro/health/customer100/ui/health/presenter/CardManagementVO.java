/*
 * Holds one row of the card-management list: which health card it is and whether it is currently
 * selected for display. The getters are public, but the setters are protected, so only this
 * package or subclasses can change a row after it is built.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;

public class CardManagementVO {
    private HealthCardType mHealthCardType;
    private boolean mIsSelect;

    public CardManagementVO(HealthCardType healthCardType, boolean isSelect) {
        mHealthCardType = healthCardType;
        mIsSelect = isSelect;
    }

    public HealthCardType getHealthCardType() {
        return mHealthCardType;
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    protected void setHealthCardType(HealthCardType healthCardType) {
        mHealthCardType = healthCardType;
    }

    protected void setSelect(boolean select) {
        mIsSelect = select;
    }
}
