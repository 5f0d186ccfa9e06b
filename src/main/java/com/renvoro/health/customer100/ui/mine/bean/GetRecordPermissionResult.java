/*
 * Holds the record-viewing permission state from the server as an unparsed string.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：档案查看权限返回bean
 */
public class GetRecordPermissionResult {

    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
