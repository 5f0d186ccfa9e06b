/*
 * Fills each deposit row with the rental date, the deposit amount, the product name and a rounded
 * product picture loaded from its URL.
 */
package com.renvoro.health.customer100.ui.mine.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.bean.DepositDetailsData;

import java.text.SimpleDateFormat;
import java.util.List;

public class DepositDetailsAdapter extends CommonRecycleViewAdapter<DepositDetailsData> {

    public DepositDetailsAdapter(Context context, int layoutId, List<DepositDetailsData> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, DepositDetailsData depositDetailsData) {

        // The creation date is read as epoch milliseconds and shown as year-month-day in the
        // device time zone; for example, 86400000 becomes 1970-01-02 in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Long time = new Long(depositDetailsData.getCreationDate());
        String d = sdf.format(time);

        helper.setText(R.id.tv_rent_time, d);
        // Appending "" turns the price into its text form for the text view.
        helper.setText(R.id.tv_deposit, depositDetailsData.getPrice() + "");
        helper.setText(R.id.tv_product_name, depositDetailsData.getEquipmentName());
        helper.setImageRoundUrl(R.id.img_product, depositDetailsData.getEquipmentPicture());
    }
}
