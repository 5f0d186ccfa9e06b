/*
 * Fills one conversation row: a display name and round avatar from the contact map, a preview of
 * the last message, its time, and an unread badge. A tap sends the conversation back through
 * icallback. setContacts replaces the contact map, so each bind uses the most recent map given.
 */
package com.renvoro.health.customer100.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.support.CommonRecycleViewAdapter1;
import com.cn.alrelio.common.commonutils.ImageLoaderUtils;
import com.cn.alrelio.common.commonutils.Tools;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.iface.ICallback;

import java.util.List;
import java.util.Map;

/**
 * @description:消息列表：每个会话一行，显示联系人（保存的医生）名字、头像、最后一条消息、时间和未读数
 */
public class MessageListAdapter extends CommonRecycleViewAdapter1<EMConversation> {
    /**
     * Contacts by lowercased chat name; a conversation without a saved contact shows its id.
     */
    Map<String, EaseUser> contacts;
    /**
     * Receives the tapped conversation as its only argument.
     */
    ICallback icallback;

    public MessageListAdapter(Context context, int layoutId, List<EMConversation> datas, Map<String, EaseUser> contacts, ICallback icallback) {
        super(context, layoutId, datas);
        this.contacts = contacts;
        this.icallback = icallback;
    }

    /**
     * Swaps only the reference. Rows show the new map on their next bind, for example after
     * notifyDataSetChanged.
     */
    public void setContacts(Map<String, EaseUser> contacts) {
        this.contacts = contacts;
    }

    @Override
    public void convert(ViewHolderHelper helper, final EMConversation conversation, int position) {
        // The map's keys are lowercased, so the id is lowercased before the lookup. A null user
        // leaves the id as the name and a null avatar.
        EaseUser user = contacts.get(conversation.conversationId().toLowerCase());
        String name = conversation.conversationId();
        String avatar = null;
        if (user != null) {
            // An empty nickname keeps the id, so the row never shows a blank name.
            if (!Tools.isEmpty(user.getNickname())) {
                name = user.getNickname();
            }
            avatar = user.getAvatar();
        }
        helper.setText(R.id.message_tv_name, name);
        ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.message_iv_head), avatar);

        EMMessage last = conversation.getLastMessage();
        // Starting from empty strings means every path sets both text views, so a recycled row
        // never keeps the previous conversation's preview or time.
        String content = "";
        String time = "";
        if (last != null) {
            // Only text and location bodies give a preview; any other body type leaves the content
            // empty.
            if (last.getBody() instanceof EMTextMessageBody) {
                content = ((EMTextMessageBody) last.getBody()).getMessage();
            } else if (last.getBody() instanceof EMLocationMessageBody) {
                // A location shows the localized prefix followed by the address.
                content = mContext.getString(R.string.home_location_message) + ((EMLocationMessageBody) last.getBody()).getAddress();
            }
            // The message time is passed to Tools.stampToDate as a decimal string.
            time = Tools.stampToDate("" + last.getMsgTime());
        }
        helper.setText(R.id.message_tv_content, content);
        helper.setText(R.id.message_tv_time, time);

        int unread = conversation.getUnreadMsgCount();
        // Caps the badge text, so 5 shows "5" and 100 shows "99+". A count of 0 is hidden by the
        // next line.
        helper.setText(R.id.message_tv_unread, unread > 99 ? "99+" : "" + unread);
        helper.getView(R.id.message_tv_unread).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);

        // A listener is set on each bind because holders are reused. The final conversation
        // parameter makes the click report this row's conversation, not the one the view showed
        // earlier.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                icallback.onCallback(conversation);
            }
        });
    }
}
