/*
 * Supplies the health overview with a fixed list of seven cards built in memory. getHealthData
 * makes no network request and calls the view synchronously.
 */
package com.renvoro.health.customer100.ui.health.presenter;

import com.renvoro.health.customer100.ui.health.contract.HealthDataContract;
import com.renvoro.health.customer100.ui.health.type.HealthCardType;

import java.util.ArrayList;
import java.util.List;

public class HealthDataPresenter extends HealthDataContract.Presenter {
    @Override
    public void getHealthData() {
        mView.showHealthData(demoData());
    }

    /**
     * Each entry pairs a card type with an already formatted value string and a date string. The
     * order is sport, heart rate, body weight, blood lipids, sleep, blood pressure, blood sugar.
     */
    private static List<HealthDataVO> demoData() {
        List<HealthDataVO> vos = new ArrayList<>();
        vos.add(new HealthDataVO(HealthCardType.SPORT, "21861步", "2017-09-01"));
        vos.add(new HealthDataVO(HealthCardType.HEART_RATE, "100.14bmp", "2017-09-01"));
        vos.add(new HealthDataVO(HealthCardType.BODY_WEIGHT, "50kg", "2017-09-01"));
        vos.add(new HealthDataVO(HealthCardType.BLOOD_LIPIDS, "20kg", "2017-09-01"));
        vos.add(new HealthDataVO(HealthCardType.SLEEP, "100.14bpm", "2017-09-01"));
        vos.add(new HealthDataVO(HealthCardType.BLOOD_PRESSURE, "50kg", "2017-09-01"));
        vos.add(new HealthDataVO(HealthCardType.BLOOD_SUGAR, "20kg", "2017-09-01"));

        return vos;
    }
}
