/*
 * Adapts date-grouped blood sugar records (BloodSugarListVO) to the shared titled health list
 * adapter. Both constructors only forward to the superclass, and the second also passes the
 * check-mode flag.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.content.Context;

import java.util.List;

/**
 * <pre>
 * 注释: 血糖列表适配器
 * </pre>
 */
public class BloodSugarListAdapter
        extends ComHealthTitleListAdapter<BloodSugarListVO>
{
    public BloodSugarListAdapter(Context context
            , List<BloodSugarListVO> data
            , AdapterInstance adapterInstance)
    {
        super(context, data, adapterInstance);
    }

    public BloodSugarListAdapter(Context context
            , List<BloodSugarListVO> data
            , boolean isCheckMode
            , AdapterInstance adapterInstance)
    {
        super(context, data, isCheckMode, adapterInstance);
    }
}
