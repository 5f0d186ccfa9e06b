/*
 * Turns a PersonDataDO plus plain text fields into ready-to-show strings for the personal profile
 * page. newBuilder wraps the DO in a VO, the inner Builder writes the text fields, and Build fills
 * the derived strings: the three booleans become 是 or 否 and the four enums become their alias()
 * text. The boolean and enum getters read straight from the DO, while the string getters return
 * what Build stored. The strings therefore match the DO only as of the last Build call.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.ui.health.dto.PersonDataDTO;
import com.renvoro.health.customer100.ui.health.entity.PersonDataDO;
import com.renvoro.health.customer100.ui.health.type.CareerType;
import com.renvoro.health.customer100.ui.health.type.CulturalLevel;
import com.renvoro.health.customer100.ui.health.type.HealthInsuranceType;
import com.renvoro.health.customer100.ui.health.type.MaritalStatus;

/**
 * Package: com.renvoro.health.customer100.ui.health.presenter
 * Description:个人信息档案页面视图数据(Builder模式)
 *
 */

public class PersonDataVO {

    /**
     * Shared with the Builder, whose setDrink and similar setters write into this same object; the
     * VO does not copy it.
     */
    private PersonDataDO mPersonDataDO;
    private String mName;
    private String mGender;
    private String mBirthday;
    private String mBodyHeight;
    private String mBodyWeight;
    private String mWhether2Drink;
    private String mWhether2Smoke;
    private String mDietRegular;
    private String mMaritalStatus;
    private String mCulturalLevel;
    private String mCareer;
    private String mHealthInsuranceType;
    /**
     * Holds the builder most recently made by getBuilder. It is static, so it is shared across all
     * VOs and replaced on each call.
     */
    private static Builder sBuilder = null;

    public String getName() {
        return mName;
    }

    public String getGender() {
        return mGender;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public String getBodyHeight() {
        return mBodyHeight;
    }

    public String getBodyWeight() {
        return mBodyWeight;
    }

    public String getWhether2Drink() {
        return mWhether2Drink;
    }

    public String getWhether2Smoke() {
        return mWhether2Smoke;
    }

    public String getDietRegular() {
        return mDietRegular;
    }

    public String getMaritalStatus() {
        return mMaritalStatus;
    }

    public String getCulturalLevel() {
        return mCulturalLevel;
    }

    public String getCareer() {
        return mCareer;
    }

    public String getHealthInsuranceType() {
        return mHealthInsuranceType;
    }

    /**
     * Reads the DO directly, so this reflects the current flag even if Build has not run since it
     * changed, unlike getWhether2Drink.
     */
    public boolean isDrink() {
        return mPersonDataDO.isDrink();
    }

    public boolean isSmoke() {
        return mPersonDataDO.isSmoke();
    }

    public boolean isDietRegular() {
        return mPersonDataDO.isDietRegular();
    }

    public MaritalStatus getMaritalStatusEnum() {
        return mPersonDataDO.getMaritalStatus();
    }

    public CulturalLevel getCulturalLevelEnum() {
        return mPersonDataDO.getCulturalLevel();
    }

    public CareerType getCareerEnum() {
        return mPersonDataDO.getCareerType();
    }

    public HealthInsuranceType getHealthInsuranceTypeEnum() {
        return mPersonDataDO.getHealthInsuranceType();
    }

    public PersonDataDTO createPersonDataDTO() {
        return new PersonDataDTO();
    }

    /**
     * Private, so instances come only through newBuilder, which sets the DO reference before any
     * builder runs.
     */
    private PersonDataVO(PersonDataDO personData) {
       mPersonDataDO = personData;
    }

    public static Builder newBuilder(PersonDataDO personData) {
        return new PersonDataVO(personData).getBuilder();
    }

    public Builder getBuilder() {
        // Builder is an inner class bound to its creating VO, so it is recreated for each VO
        sBuilder = new Builder();
        return sBuilder.setVO(this);
    }

    /**
     * Non-static, so each Builder is tied to the PersonDataVO that created it. Inside it,
     * mPersonDataDO resolves to that outer VO's DO, and that VO is the same object as mVO.
     */
    public class Builder {

        private PersonDataVO mVO;

        private Builder() {
        }

        private Builder setVO(PersonDataVO VO) {
            mVO = VO;
            return this;
        }

        public Builder setName(String name) {
            mVO.mName = name;
            return this;
        }

        public Builder setGender(String gender) {
            mVO.mGender = gender;
            return this;
        }

        public Builder setBirthday(String birthday) {
            mVO.mBirthday = birthday;
            return this;
        }

        public Builder setBodyHeight(String bodyHeight) {
            mVO.mBodyHeight = bodyHeight;
            return this;
        }

        public Builder setBodyWeight(String bodyWeight) {
            mVO.mBodyWeight = bodyWeight;
            return this;
        }

        /**
         * Changes the shared DO, not a string field; the matching display string is updated only
         * when Build runs.
         */
        public Builder setDrink(boolean isDrink) {
            mPersonDataDO.setDrink(isDrink);
            return this;
        }

        public Builder setSmoke(boolean isSmoke) {
            mPersonDataDO.setSmoke(isSmoke);
            return this;
        }

        public Builder setDietRegular(boolean isDietRegular) {
            mPersonDataDO.setDietRegular(isDietRegular);
            return this;
        }

        public Builder setMaritalStatus(MaritalStatus maritalStatus) {
            mPersonDataDO.setMaritalStatus(maritalStatus);
            return this;
        }

        public Builder setCulturalLevel(CulturalLevel culturalLeve) {
            mPersonDataDO.setCulturalLevel(culturalLeve);
            return this;
        }

        public Builder setCareer(CareerType careerType) {
            mPersonDataDO.setCareerType(careerType);
            return this;
        }

        public Builder setHealthInsuranceType(HealthInsuranceType healthInsuranceType) {
            mPersonDataDO.setHealthInsuranceType(healthInsuranceType);
            return this;
        }

        /**
         * Derives display strings from the DO: true becomes 是 and false becomes 否, so drink=false
         * yields mWhether2Drink 否. Each of the four enums must be non-null, since alias() is
         * called on it. Returns the same VO object it has been filling, not a copy.
         */
        public PersonDataVO Build() {
            if (mPersonDataDO.isDrink()) {
                mVO.mWhether2Drink = "是";
            } else {
                mVO.mWhether2Drink = "否";
            }
            if (mPersonDataDO.isSmoke()) {
                mVO.mWhether2Smoke = "是";
            } else {
                mVO.mWhether2Smoke = "否";
            }
            if (mPersonDataDO.isDietRegular()) {
                mVO.mDietRegular = "是";
            } else {
                mVO.mDietRegular = "否";
            }
            mVO.mMaritalStatus = mPersonDataDO.getMaritalStatus().alias();
            mVO.mCulturalLevel = mPersonDataDO.getCulturalLevel().alias();
            mVO.mCareer = mPersonDataDO.getCareerType().alias();
            mVO.mHealthInsuranceType = mPersonDataDO.getHealthInsuranceType().alias();
            return mVO;
        }

    }

}
