/*
 * Request body that sets the record-viewing permission: mobile and token for the session, and
 * state with workType for the setting. Its state is the same string type as
 * GetRecordPermissionResult.state, and no value is checked here.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：设置档案查看权限发送bean
 */
public class SetRecordPermissionSend {

    private String mobile;
    private String token;
    private String state;
    private String workType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
