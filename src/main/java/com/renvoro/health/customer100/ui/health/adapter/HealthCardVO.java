/*
 * Display state for one health card: type, title image and texts, the current card title and time,
 * one or two chart series, and a first-load flag. Both constructors take the initial title from
 * the first point of the first series, reading that point's tag as a CardTitle, and the initial
 * time from its x name. changeTitle later replaces both when a point is selected. The
 * single-series constructor leaves the second series null; the adapter reads it only for
 * blood-pressure cards.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.renvoro.health.customer100.ui.health.type.HealthCardType;
import com.renvoro.health.customer100.ui.health.vo.CardTitle;
import com.renvoro.health.customer100.utils.google.guava.Preconditions;
import com.renvoro.health.customer100.view.LineChartView;

import java.util.List;

public class HealthCardVO {

    private HealthCardType mType;
    private @DrawableRes int mTitleImage;
    private String mTitleCh;
    private String mTitleEn;

    private String mCardTitle = "";
    private String mCardTime = "";

    /**
     * True until the adapter's first bind, which sets it false through setFirstLoad.
     */
    private boolean isFirstLoad = true ;

    //高压与低压两条线(高压在上面，低压在下面)，用于高压低压两项
    private List<LineChartView.Data> mLineChartDataList;
    private List<LineChartView.Data> mLineChartDataListTwo;

    public HealthCardVO(HealthCardType type, @DrawableRes int titleImage,
                        String titleCh, String titleEn, List<LineChartView.Data> lineChartDataList){
        mType = type;
        mTitleImage = titleImage;
        mTitleCh = titleCh;
        mTitleEn = titleEn;

        // Needs a non-empty list whose first point is tagged with a CardTitle. An empty list fails
        // at get(0), and a null tag fails getTitle's precondition.
        mCardTitle = getTitle((CardTitle)lineChartDataList.get(0).getTag());
        mCardTime = lineChartDataList.get(0).getXName();

        mLineChartDataList = lineChartDataList;
    }

    /**
     * Seeds title and time from lineOne only. lineTwo is stored as given, without checks.
     */
    public HealthCardVO(HealthCardType type, @DrawableRes int titleImage,
                        String titleCh, String titleEn, List<LineChartView.Data> lineOne, List<LineChartView.Data> lineTwo){
        mType = type;
        mTitleImage = titleImage;
        mTitleCh = titleCh;
        mTitleEn = titleEn;

        mCardTitle = getTitle((CardTitle)lineOne.get(0).getTag());
        mCardTime = lineOne.get(0).getXName();

        mLineChartDataList = lineOne;
        mLineChartDataListTwo = lineTwo;
    }


    public HealthCardType getType(){
        return mType;
    }
    public @DrawableRes int getTitleImage() {
        return mTitleImage;
    }
    public String getTitleCh() {
        return mTitleCh;
    }

    public String getTitleEn() {
        return mTitleEn;
    }

    public String getCardTitle(){
        return mCardTitle;
    }

    public String getCardTime(){
        return mCardTime;
    }

    public List<LineChartView.Data> getLineChartDataList() {
        return mLineChartDataList;
    }
    public List<LineChartView.Data> getLineChartDataListTwo() {
        return mLineChartDataListTwo;
    }
    private String getTitle(@NonNull CardTitle cardTitle){
        // Fails on a null tag instead of returning a title.
        CardTitle temp = Preconditions.checkNotNull(cardTitle);
        return temp.getCardTitle();
    }

    public void changeTitle(@NonNull CardTitle title,String date){
        // Title must be non-null. The date is stored as given.
        mCardTitle = Preconditions.checkNotNull(title).getCardTitle();
        mCardTime = date;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }
    @Override
    public String toString() {
        // Lists every field except the first-load flag.
        return "HealthCardVO{" +
                "mType=" + mType +
                ", mTitleImage=" + mTitleImage +
                ", mTitleCh='" + mTitleCh + '\'' +
                ", mTitleEn='" + mTitleEn + '\'' +
                ", mCardTitle='" + mCardTitle + '\'' +
                ", mCardTime='" + mCardTime + '\'' +
                ", mLineChartDataList=" + mLineChartDataList +
                ", mLineChartDataListTwo=" + mLineChartDataListTwo +
                '}';
    }
}
