/*
 * Profile of the signed-in user as returned by the server: avatar, mobile, nickname and name, two
 * counts, sex, birthday, verification state and wallet balance. Sex and authorized are coded
 * strings rather than enums, so compare them with equals against the documented values. Because
 * the class is Serializable, every field type must stay serializable for a stored copy to be
 * written.
 */
package com.renvoro.health.customer100.ui.mine.bean;

import java.io.Serializable;

/**
 * 描述：用户信息返回bean（会缓存到ACache，故实现Serializable）
 */
public class UserInfoResult implements Serializable {

    /**
     * Keep this value when fields are only added, so that copies stored earlier still load. Change
     * it only to make old copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String headUrl;
    private String mobile;
    private String nickName;
    private String name;
    private int attentionCount;
    private int signCount;
    /**
     * "1" 为男
     */
    private String sex;
    private String birthday;
    /**
     * 认证状态："1" 未认证，"2" 申请中，"3" 通过，"4" 驳回
     */
    private String authorized;
    /**
     * Balance as a double. For display, FormatUtil.formatMoney(12.5) gives "12.50".
     */
    private double balance;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAuthorized() {
        return authorized;
    }

    public void setAuthorized(String authorized) {
        this.authorized = authorized;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
