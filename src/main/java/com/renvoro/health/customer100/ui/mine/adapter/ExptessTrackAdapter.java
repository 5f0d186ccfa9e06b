/*
 * Shows each tracking entry of an express shipment as one row, with the station text and its time
 * passed through as given.
 */
package com.renvoro.health.customer100.ui.mine.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.bean.ExptessTrack;

import java.util.List;

/**
 * Rows follow the order of the traces list passed in; the adapter does no sorting or formatting of
 * its own.
 */
public class ExptessTrackAdapter extends CommonRecycleViewAdapter<ExptessTrack.TracesBean> {

    public ExptessTrackAdapter(Context context, int layoutId, List<ExptessTrack.TracesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, ExptessTrack.TracesBean tracesBean) {
        helper.setText(R.id.adapter_exptess_track_station, tracesBean.getAcceptStation());
        helper.setText(R.id.adapter_exptess_track_time, tracesBean.getAcceptTime());
    }
}
