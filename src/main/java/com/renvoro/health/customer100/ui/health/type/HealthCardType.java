/*
 * Describes each health data card by a Chinese and an English name, a drawable icon, a string key
 * and an integer code. Every accessor indexes a parallel list by ordinal, so all five lists must
 * keep declaration order and length. alias(int) picks the list by a language code: ZH goes to
 * alias(), and any code other than EN or ZH throws.
 */
package com.renvoro.health.customer100.ui.health.type;

import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.utils.xenum.AliasEnum;
import com.renvoro.health.customer100.utils.xenum.AliasI18NEnum;
import com.renvoro.health.customer100.utils.xenum.IntegerEnum;
import com.renvoro.health.customer100.utils.xenum.KeyEnum;
import com.renvoro.health.customer100.utils.xenum.ResDrawableEnum;

import java.util.Arrays;
import java.util.List;

public enum HealthCardType implements AliasEnum, AliasI18NEnum, ResDrawableEnum, KeyEnum, IntegerEnum {
    SPORT,
    HEART_RATE,
    BODY_WEIGHT,
    BLOOD_LIPIDS,
    SLEEP,
    BLOOD_PRESSURE,
    BLOOD_SUGAR;

    /**
     * These are the only language codes alias(int) accepts; aliasEN passes EN.
     */
    public static int EN = 9;
    public static int ZH = 2052;

    private static List<String> lang = Arrays.asList(
            "运动", "心率", "体重", "体脂", "睡眠", "血压", "血糖"
    );
    private static List<String> lang_en = Arrays.asList(
            "Step count", "Heart rate", "Body weight", "Body fat", "Sleep", "Blood pressure", "Blood sugar"
    );

    private static List<Integer> res = Arrays.asList(
            R.drawable.icon_healthdata_stepconunt,
            R.drawable.icon_healthdata_heartrate,
            R.drawable.icon_healthdata_bodyweight,
            R.drawable.icon_healthdata_bloodlopids,
            R.drawable.icon_healthdata_sleep,
            R.drawable.icon_healthdata_bp,
            R.drawable.icon_healthdata_sugar
    );

    /**
     * keys holds the same numbers as integers, in text form; for example, BLOOD_PRESSURE maps to
     * "1" and 1, and SPORT maps to "7" and 7.
     */
    private static List<String> keys = Arrays.asList(
            "7", "2", "3", "4", "5", "1", "6"
    );

    private static List<Integer> integers = Arrays.asList(
            7, 2, 3, 4, 5, 1, 6
    );

    @Override
    public String alias() {
        return lang.get(ordinal());
    }

    @Override
    public String alias(int language) {
        String result = null;
        if (language == EN){
            result = lang_en.get(ordinal());
        } else if (language == ZH){
            result = alias();
        } else {
            // An unknown code throws instead of returning null, so callers must pass EN or ZH.
            throw new UnsupportedOperationException("Does not exist language : " + language);
        }
        return result;
    }

    @Override
    public int drawable() {
        return res.get(ordinal());
    }

    public String aliasEN(){
        return alias(EN);
    }

    @Override
    public String key() {
        return keys.get(ordinal());
    }

    @Override
    public int integer() {
        return integers.get(ordinal());
    }
}
