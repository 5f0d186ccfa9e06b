/*
 * Row for the health overview holding a card type, its value text with the unit already included,
 * and a date text, all passed in ready for display and never changed.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;

public class HealthDataVO {
    private HealthCardType mHealthCardType;
    private String mContent;
    private String mDate;

    public HealthDataVO(HealthCardType healthCardType, String content, String date) {
        mHealthCardType = healthCardType;
        mContent = content;
        mDate = date;
    }

    public HealthCardType getHealthCardType() {
        return mHealthCardType;
    }

    public String getContent() {
        return mContent;
    }

    public String getDate() {
        return mDate;
    }
}
