/*
 * Shows wallet transaction records, each with its amount, payment method label, last update time
 * and title.
 */
package com.renvoro.health.customer100.ui.mine.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.ui.mine.bean.WalletDetailResult;
import com.cn.alrelio.common.commonutils.Tools;

import java.util.List;

public class TradingRecordAdapter extends CommonRecycleViewAdapter<WalletDetailResult> {

    public TradingRecordAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public TradingRecordAdapter(Context context, int layoutId, List<WalletDetailResult> mData) {
        super(context, layoutId, mData);
    }

    @Override
    public void convert(ViewHolderHelper helper, WalletDetailResult tradingRecordData) {
        helper.setText(R.id.trading_record_amount, tradingRecordData.getAmount() + "");
        // A pay type of "1" shows the Alipay label; every other value, including empty, shows the
        // WeChat Pay label, and a null pay type throws.
        if (tradingRecordData.getPayType().equals("1")) {
            helper.setText(R.id.trading_record_payway, "支付宝支付");
        } else {
            helper.setText(R.id.trading_record_payway, "微信支付");
        }
        // The row's time comes from the last update date, not a creation date, converted to
        // readable text by Tools.stampToDate.
        helper.setText(R.id.pay_times, Tools.stampToDate(tradingRecordData.getLastUpdatedDate()));
        helper.setText(R.id.pay_state, tradingRecordData.getTitle());
    }
}
