/*
 * Holds one file entry's date, hospital name and image URL list, with read-only getters and a
 * toString that prints all three fields.
 */
package com.renvoro.health.customer100.ui.health.adapter.file;

import java.util.List;

public class ElectronicFileItemVO {
    private String mDate;
    private String mHospital;
    private List<String> mUrlImage;

    /**
     * The URL list is stored as given and returned as the same reference, so changes made by the
     * caller show up here.
     */
    public ElectronicFileItemVO(String date, String hospital, List<String> urlImage) {
        mDate = date;
        mHospital = hospital;
        mUrlImage = urlImage;
    }

    public String getDate() {
        return mDate;
    }

    public String getHospital() {
        return mHospital;
    }

    public List<String> getUrlImage() {
        return mUrlImage;
    }

    @Override
    public String toString() {
        return "ElectronicFileItemVO{" +
                "mDate='" + mDate + '\'' +
                ", mHospital='" + mHospital + '\'' +
                ", mUrlImage=" + mUrlImage +
                '}';
    }
}
