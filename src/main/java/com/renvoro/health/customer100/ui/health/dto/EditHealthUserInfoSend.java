/*
 * Collects the user's edited profile and lifestyle answers, one setter per field, to be sent in a
 * single request together with mobile and token. There are no getters, so from Java code the
 * object is only ever written.
 */
package com.renvoro.health.customer100.ui.health.dto;

/**
 * Request body for editing the user's personal health data.
 */
public class EditHealthUserInfoSend {
    private String mobile;
    private String token;
    private String sex;
    private String birthday;
    /**
     * Stature and weight are primitive doubles. A request built without calling their setters
     * still carries 0.0 for both, whereas every String field left unset stays null.
     */
    private double stature;
    private double weight;
    private String drink;
    private String smoking;
    private String regularDiet;
    private String marriage;
    private String culture;
    private String occupation;
    private String insuranceType;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setStature(double stature) {
        this.stature = stature;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public void setRegularDiet(String regularDiet) {
        this.regularDiet = regularDiet;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }
}
