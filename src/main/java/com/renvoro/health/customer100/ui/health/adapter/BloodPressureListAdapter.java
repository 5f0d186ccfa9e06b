/*
 * Adapts date-grouped blood pressure records (BloodPressureListVO) to the shared titled health
 * list adapter. Both constructors only forward their arguments to the superclass, and the second
 * also passes the check-mode flag.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.content.Context;

import java.util.List;

/**
 * <pre>
 * 注释: 血圧列表适配器
 * </pre>
 */
public class BloodPressureListAdapter
        extends ComHealthTitleListAdapter<BloodPressureListVO>
{
    public BloodPressureListAdapter(Context context
            , List<BloodPressureListVO> data
            , AdapterInstance adapterInstance)
    {
        super(context, data, adapterInstance);
    }

    public BloodPressureListAdapter(Context context
            , List<BloodPressureListVO> data
            , boolean isCheckMode
            , AdapterInstance adapterInstance)
    {
        super(context, data, isCheckMode, adapterInstance);
    }
}
