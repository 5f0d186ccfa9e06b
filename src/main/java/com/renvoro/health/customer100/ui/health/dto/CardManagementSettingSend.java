/*
 * Holds mobile, token, workType and state for a card setting request, all fixed at construction
 * and exposed only by getters.
 */
package com.renvoro.health.customer100.ui.health.dto;

public class CardManagementSettingSend {
    private String mobile;
    private String token;
    private int workType;
    private int state;

    public CardManagementSettingSend(String mobile, String token, int workType, int state) {
        this.mobile = mobile;
        this.token = token;
        this.workType = workType;
        this.state = state;
    }

    /**
     * Static helper that turns a checkbox flag into the int state field: true gives 1 and false
     * gives 0. It overloads the instance getState by signature only.
     */
    public static int getState(boolean isChecked) {
        return isChecked ? 1 : 0;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public int getWorkType() {
        return workType;
    }

    public int getState() {
        return state;
    }
}
