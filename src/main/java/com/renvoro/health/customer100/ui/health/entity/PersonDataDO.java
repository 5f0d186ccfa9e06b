/*
 * Holds a person's profile answers: three yes/no lifestyle flags (drink, smoke, regular diet) and
 * four typed choices for marital status, cultural level, career and health insurance. The
 * constructor sets all seven at once and each has its own setter, so any field can change later.
 * No check stops a typed choice from being null.
 */
package com.renvoro.health.customer100.ui.health.entity;

import com.renvoro.health.customer100.ui.health.type.CareerType;
import com.renvoro.health.customer100.ui.health.type.CulturalLevel;
import com.renvoro.health.customer100.ui.health.type.HealthInsuranceType;
import com.renvoro.health.customer100.ui.health.type.MaritalStatus;

/**
 * 个人资料数据DO.
 * <p>
 *
 */

public class PersonDataDO {

    private boolean isDrink;
    private boolean isSmoke;
    private boolean isDietRegular;
    private MaritalStatus mMaritalStatus;
    private CulturalLevel mCulturalLevel;
    private CareerType mCareerType;
    private HealthInsuranceType mHealthInsuranceType;

    /**
     * The three booleans are told apart only by position: drink, then smoke, then regular diet.
     */
    public PersonDataDO(boolean isDrink, boolean isSmoke,
                        boolean isDietRegular, MaritalStatus maritalStatus,
                        CulturalLevel culturalLevel, CareerType careerType,
                        HealthInsuranceType healthInsuranceType) {
        this.isDrink = isDrink;
        this.isSmoke = isSmoke;
        this.isDietRegular = isDietRegular;
        // Typed choices are stored as the references passed in, with no default applied.
        mMaritalStatus = maritalStatus;
        mCulturalLevel = culturalLevel;
        mCareerType = careerType;
        mHealthInsuranceType = healthInsuranceType;
    }

    /**
     * Boolean fields named isX get getters isX() and setters setX(), so JavaBeans tools see
     * properties drink, smoke and dietRegular.
     */
    public boolean isDrink() {
        return isDrink;
    }

    public void setDrink(boolean drink) {
        isDrink = drink;
    }

    public boolean isSmoke() {
        return isSmoke;
    }

    public void setSmoke(boolean smoke) {
        isSmoke = smoke;
    }

    public boolean isDietRegular() {
        return isDietRegular;
    }

    public void setDietRegular(boolean dietRegular) {
        isDietRegular = dietRegular;
    }

    public MaritalStatus getMaritalStatus() {
        return mMaritalStatus;
    }

    public void setMaritalStatus(MaritalStatus maritalStatus) {
        mMaritalStatus = maritalStatus;
    }

    public CulturalLevel getCulturalLevel() {
        return mCulturalLevel;
    }

    public void setCulturalLevel(CulturalLevel culturalLevel) {
        mCulturalLevel = culturalLevel;
    }

    public CareerType getCareerType() {
        return mCareerType;
    }

    public void setCareerType(CareerType careerType) {
        mCareerType = careerType;
    }

    public HealthInsuranceType getHealthInsuranceType() {
        return mHealthInsuranceType;
    }

    public void setHealthInsuranceType(HealthInsuranceType healthInsuranceType) {
        mHealthInsuranceType = healthInsuranceType;
    }

}
