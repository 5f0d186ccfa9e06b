/*
 * Holds two lists of yearly blood sugar points, A and B. Both are stored by reference as given and
 * stay null until set.
 */
package com.renvoro.health.customer100.ui.health.entity;

import java.util.List;

public class HDBloodSugarContainerYearDO {

    private List<HDBloodSugarYearDO> jsonArrayB;
    private List<HDBloodSugarYearDO> jsonArrayA;

    public List<HDBloodSugarYearDO> getJsonArrayB() {
        return jsonArrayB;
    }

    public void setJsonArrayB(List<HDBloodSugarYearDO> jsonArrayB) {
        this.jsonArrayB = jsonArrayB;
    }

    public List<HDBloodSugarYearDO> getJsonArrayA() {
        return jsonArrayA;
    }

    public void setJsonArrayA(List<HDBloodSugarYearDO> jsonArrayA) {
        this.jsonArrayA = jsonArrayA;
    }
}
