/*
 * Holds a date and its heart-rate items by passing both unchanged to ComHealthTitleListVO.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import java.util.List;

public class HeartRateListVO extends ComHealthTitleListVO<HeartRateListItemVO> {

    public HeartRateListVO(String date, List<HeartRateListItemVO> list) {
        super(date, list);
    }

}
