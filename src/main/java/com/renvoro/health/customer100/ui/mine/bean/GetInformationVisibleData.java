/*
 * Holds one visibility setting read back from the server: a workType string and a state string,
 * both passed through unchecked.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：信息可见性设置bean
 */
public class GetInformationVisibleData {

    private String workType;
    private String state;

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
