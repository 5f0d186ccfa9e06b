/*
 * Request body for editing the profile. Besides the session's mobile and token, it carries
 * nickname, birthday and sex in one object, along with a free-form type string. Nothing is checked
 * or defaulted here, so any field the caller leaves unset stays null.
 */
package com.renvoro.health.customer100.ui.mine.bean;

/**
 * 描述：修改个人资料（昵称、生日、性别）发送bean
 */
public class ChangeNickNameSend {

    private String mobile;
    private String token;
    private String nickName;
    private String type;
    /**
     * Kept as a string, so no date format is enforced or parsed by this class.
     */
    private String birthday;
    private String sex;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
