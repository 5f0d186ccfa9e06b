/*
 * Outer list adapter for heart-rate groups. Both constructors pass their arguments straight to the
 * base, which supplies all behaviour.
 */
package com.renvoro.health.customer100.ui.health.adapter;

import android.content.Context;

import java.util.List;

public class HeartRateListAdapter extends ComHealthTitleListAdapter<HeartRateListVO> {

    public HeartRateListAdapter(Context context, List<HeartRateListVO> data, AdapterInstance adapterInstance) {
        super(context, data, adapterInstance);
    }

    /**
     * Check-mode constructor; the base requires isCheckMode to be true.
     */
    public HeartRateListAdapter(Context context, List<HeartRateListVO> data, boolean isCheckMode, AdapterInstance adapterInstance) {
        super(context, data, isCheckMode, adapterInstance);
    }
}
