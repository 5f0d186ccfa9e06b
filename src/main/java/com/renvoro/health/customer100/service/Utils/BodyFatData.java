/*
 * Mutable holder for one set of body-composition readings: weight, fat, water, muscle, bone,
 * metabolic rate, body age, BMI and protein. Each value sits in a private field with a plain
 * getter and setter, so callers fill it field by field and read it back in any order. Unset fields
 * stay at zero, as Java defaults them.
 */
package com.renvoro.health.customer100.service.Utils;

public class BodyFatData
{
    private float weight;        //体重
    private float body_fat;      //体脂率
    private float water_race;    //水分率
    private float muscle_race;   //肌肉率
    private float bone_mass;     //骨量
    /**
     * Both this and body_age are whole numbers, unlike the float readings, so callers must round
     * or cast before setting them.
     */
    private int bmr;             //基础代谢
    private int body_age;        //身体年龄
    private float bmi;           //BMI
    private float protein_race;  //蛋白率

    public float getWeight()
    {
        return weight;
    }

    public void setWeight(float weight)
    {
        this.weight = weight;
    }

    public float getBody_fat()
    {
        return body_fat;
    }

    public void setBody_fat(float body_fat)
    {
        this.body_fat = body_fat;
    }

    public float getWater_race()
    {
        return water_race;
    }

    public void setWater_race(float water_race)
    {
        this.water_race = water_race;
    }

    public float getMuscle_race()
    {
        return muscle_race;
    }

    public void setMuscle_race(float muscle_race)
    {
        this.muscle_race = muscle_race;
    }

    public float getBone_mass()
    {
        return bone_mass;
    }

    public void setBone_mass(float bone_mass)
    {
        this.bone_mass = bone_mass;
    }

    public int getBmr()
    {
        return bmr;
    }

    public void setBmr(int bmr)
    {
        this.bmr = bmr;
    }

    public int getBody_age()
    {
        return body_age;
    }

    public void setBody_age(int body_age)
    {
        this.body_age = body_age;
    }

    public float getBmi()
    {
        return bmi;
    }

    public void setBmi(float bmi)
    {
        this.bmi = bmi;
    }

    public float getProtein_race()
    {
        return protein_race;
    }

    /**
     * Stores the value unchecked, like every setter here; NaN or negative input passes through.
     */
    public void setProtein_race(float protein_race)
    {
        this.protein_race = protein_race;
    }
}
