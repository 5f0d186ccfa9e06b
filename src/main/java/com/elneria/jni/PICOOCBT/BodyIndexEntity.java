/*
 * Mutable holder for one set of body-composition results: weight, fat, water, muscle, bone mass,
 * BMR, body age, BMI, protein and visceral fat. Each field has a plain getter and setter with no
 * range checks, so a field that was never set reads as zero. DataInteractionResult carries one of
 * these as its measured result, and toString prints every field under its declared name.
 */
package com.elneria.jni.PICOOCBT;

//  Java 实体类
 
public class BodyIndexEntity {

    private float weight; // 体重
    private float body_fat; // 脂肪
    private float water_race; // 水分百分比
    private float muscle_race; // 肌肉百分比
    private float bone_mass; // 骨量
    /**
     * bmr, body_age and infat are ints, so these values carry no fractional part; the other seven
     * fields are floats.
     */
    private int bmr; // 基础代谢(千卡)
    private int body_age; // 身体年龄
    private float bmi; // BMI
    private float protein_race; // 蛋白质百分比
    private int infat; // 内脏脂肪

    public float getWeight() {
        return weight;
    }
    public void setWeight(float weight) {
        this.weight = weight;
    }
    public float getBody_fat() {
        return body_fat;
    }
    public void setBody_fat(float body_fat) {
        this.body_fat = body_fat;
    }
    
    public float getWater_race() {
        return water_race;
    }
    public void setWater_race(float water_race) {
        this.water_race = water_race;
    }
    public float getMuscle_race() {
        return muscle_race;
    }
    public void setMuscle_race(float muscle_race) {
        this.muscle_race = muscle_race;
    }
    public float getBone_mass() {
        return bone_mass;
    }
    public void setBone_mass(float bone_mass) {
        this.bone_mass = bone_mass;
    }
    public int getBmr() {
        return bmr;
    }
    public void setBmr(int bmr) {
        this.bmr = bmr;
    }
    public int getBody_age() {
        return body_age;
    }
    public void setBody_age(int body_age) {
        this.body_age = body_age;
    }
    public float getBmi() {
        return bmi;
    }
    public void setBmi(float bmi) {
        this.bmi = bmi;
    }
    public float getProtein_race() {
        return protein_race;
    }
    public void setProtein_race(float protein_race) {
        this.protein_race = protein_race;
    }
    public int getInfat() {
        return infat;
    }
    public void setInfat(int infat) {
        this.infat = infat;
    }
    @Override
    public String toString() {
        // Fields print in declaration order using Java's default float text, for example
        // weight=55.9.
        return "BodyIndexEntity [weight=" + weight + ", body_fat=" + body_fat
                + ", water_race=" + water_race + ", muscle_race="
                + muscle_race + ", bone_mass=" + bone_mass + ", bmr=" + bmr
                + ", body_age=" + body_age + ", bmi=" + bmi
                + ", protein_race=" + protein_race + ", infat=" + infat + "]";
    }
}
