/*
 * Groups one date's blood sugar readings for the titled list and passes both to the base class.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import java.util.List;

/**
 * <pre>
 * 注释: 血糖列表父VO
 * </pre>
 */
public class BloodSugarListVO
        extends ComHealthTitleListVO
<BloodSugarListItemVO>
{
    public BloodSugarListVO(String date, List<BloodSugarListItemVO> list)
    {
        super(date, list);
    }
}
