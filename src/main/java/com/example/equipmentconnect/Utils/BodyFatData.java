/*
 * Plain mutable holder for one set of body measurements: each private field is read and written
 * only through its matching getter and setter, with no validation, unit conversion or calculation,
 * so values are stored exactly as passed.
 */
package com.example.equipmentconnect.Utils;

public class BodyFatData {
    /**
     * Any field never set keeps Java's default of zero.
     */
    private float weight;
    private float body_fat;
    private float water_race;
    private float muscle_race;
    private float bone_mass;
    /**
     * bmr and body_age are ints while the other readings are floats, so a caller with fractional
     * values must round or truncate them before calling these setters.
     */
    private int bmr;
    private int body_age;
    private float bmi;
    private float protein_race;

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
}
