/*
 * Groups one date's blood pressure readings for the titled list and passes the date and items to
 * the base class.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import java.util.List;

/**
 * <pre>
 * 注释: 血圧列表父VO
 * </pre>
 */
public class BloodPressureListVO
        extends ComHealthTitleListVO
<BloodPressureListItemVO>
{
    public BloodPressureListVO(String date
            , List<BloodPressureListItemVO> list)
    {
        super(date, list);
    }
}
