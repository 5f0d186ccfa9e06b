/*
 * Draws each chat message as one row. A time header appears when at least a minute has passed
 * since the row above, and the text goes in the right bubble for sent messages or the left bubble
 * for received ones. Text bodies show their message, location bodies show a prefix plus the
 * address, and a sign result gets an extra line. Taps on location and sign-result bubbles go back
 * to the activity through the ICallback given at construction, with the message as the only
 * argument.
 */
package com.renvoro.health.customer100.huanxin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.support.CommonRecycleViewAdapter1;
import com.cn.alrelio.common.commonutils.Tools;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.huanxin.ui.ChatActivity;
import com.renvoro.health.customer100.iface.ICallback;

import java.util.List;

/**
 * @description:聊天消息列表：收到的在左，发出的在右；位置消息和签约结果消息可点击，点击回调该消息
 */
public class ChatMessageAdapter extends CommonRecycleViewAdapter1<EMMessage> {
    /**
     * Receives the tapped message as objects[0]; it is called without a null check, so any adapter
     * whose messages can be tapped needs a callback.
     */
    ICallback icallback;

    public ChatMessageAdapter(Context context, int layoutId, List<EMMessage> datas, ICallback icallback) {
        super(context, layoutId, datas);
        this.icallback = icallback;
    }

    @Override
    public void convert(ViewHolderHelper helper, final EMMessage message, int position) {
        // The time shows once per minute: a message within a minute of the one above shows none.
        String time = "";
        // E.g. a message at 10:00:45 after one at 10:00:00 differs by 45000 ms and shows no time,
        // while one at 10:01:00 differs by 60000 and shows it. Position 0 always shows its time.
        if (position == 0 || message.getMsgTime() - mDatas.get(position - 1).getMsgTime() >= 60 * 1000) {
            time = Tools.stampToDate("" + message.getMsgTime());
        }
        helper.setText(R.id.chat_tv_time, time);
        helper.getView(R.id.chat_tv_time).setVisibility(time.length() > 0 ? View.VISIBLE : View.GONE);

        TextView left = helper.getView(R.id.chat_tv_left);
        TextView right = helper.getView(R.id.chat_tv_right);
        TextView shown = message.direct() == EMMessage.Direct.SEND ? right : left;
        left.setVisibility(shown == left ? View.VISIBLE : View.GONE);
        right.setVisibility(shown == right ? View.VISIBLE : View.GONE);

        String text = "";
        if (message.getBody() instanceof EMTextMessageBody) {
            text = ((EMTextMessageBody) message.getBody()).getMessage();
        } else if (message.getBody() instanceof EMLocationMessageBody) {
            text = mContext.getString(R.string.home_location_message) + ((EMLocationMessageBody) message.getBody()).getAddress();
        }
        if (ChatActivity.isSignResult(message)) {
            text = text + "\n" + mContext.getString(R.string.home_view_sign_result);
        }
        shown.setText(text);

        // Only a location or a sign result opens something; other bubbles are not clickable.
        if (message.getType() == EMMessage.Type.LOCATION || ChatActivity.isSignResult(message)) {
            shown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    icallback.onCallback(message);
                }
            });
        } else {
            // Rows are recycled, so a listener left by an earlier clickable message on this bubble
            // must be removed here.
            shown.setOnClickListener(null);
            shown.setClickable(false);
        }
    }
}
