/*
 * Read-only profile of the user as delivered by the server. Every value is a String, including
 * stature and weight.
 */
package com.renvoro.health.customer100.ui.health.entity;

/**
 * The user's personal health data. Yes/no codes are "1" for yes, and sex "1" means male.
 */
public class UserHealthInfoEntity {
    private String name;
    private String sex;
    private String birthday;
    private String stature;
    private String weight;
    private String drink;
    private String smoking;
    private String regularDiet;
    private String marriage;
    private String culture;
    private String occupation;
    private String insuranceType;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Compares against the literal, so a null sex gives false instead of throwing. Any value other
     * than "1", whether "0" or null, counts as not male.
     */
    public boolean isMan() {
        return "1".equals(sex);
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * This is a String here, while EditHealthUserInfoSend takes a double for stature and weight,
     * so a value read here has to be parsed before it can be sent back.
     */
    public String getStature() {
        return stature;
    }

    public String getWeight() {
        return weight;
    }

    public String getDrink() {
        return drink;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getRegularDiet() {
        return regularDiet;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getCulture() {
        return culture;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getInsuranceType() {
        return insuranceType;
    }
}
