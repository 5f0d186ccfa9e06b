/*
 * One group for the outer list: a date label and its item list. Both are stored as given, so
 * getList returns the very list passed in.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import java.util.List;

/**
 * 通用健康首标题栏vo
 */
public abstract class ComHealthTitleListVO<SUB extends ComHealthTitleListItemVO> {
    private String mDate;
    private List<SUB> mList;

    public ComHealthTitleListVO(String date, List<SUB> list){
        mDate = date;
        mList = list;
    }

    public String getDate() {
        return mDate;
    }

    public List<SUB> getList() {
        return mList;
    }

}
