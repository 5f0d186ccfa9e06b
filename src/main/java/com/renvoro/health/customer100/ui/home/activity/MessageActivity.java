/*
 * Shows the chat conversations of the current account, newest first, and opens the one that is
 * tapped. initView builds the adapter around mData and registers messageListener. refresh rebuilds
 * mData from the chat client's conversation map and redraws; it runs on each onResume and after
 * every incoming message. onDestroy removes the listener again. mData is one list shared with the
 * adapter, so it is cleared and refilled in place, never replaced.
 */
package com.renvoro.health.customer100.ui.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.huanxin.DemoHelper;
import com.renvoro.health.customer100.huanxin.ui.ChatActivity;
import com.renvoro.health.customer100.huanxin.ui.SignFaileAct;
import com.renvoro.health.customer100.iface.ICallback;
import com.renvoro.health.customer100.ui.home.adapter.MessageListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 消息列表：当前聊天账号的会话，最新的在上。点击会话进入 ChatActivity；
 * 会话最后一条是医生的签约结果时，直接打开 SignFaileAct。
 */
public class MessageActivity extends BaseActivity {
    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.message_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.message_no_data)
    TextView noData;

    /**
     * This is the same instance the adapter reads; assigning a new list here would leave the
     * adapter showing the old one.
     */
    List<EMConversation> mData;
    MessageListAdapter mAdapter;
    Map<String, EaseUser> contacts;

    @Override
    public int getLayoutId() {
        return R.layout.act_message;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mData = new ArrayList<>();
        // Only the initial contact map; refresh swaps in a newly fetched map each time.
        contacts = DemoHelper.getInstance().getContactList();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageListAdapter(this, R.layout.message_list_item, mData, contacts, new ICallback() {
            @Override
            public void onCallback(Object... objects) {
                // The adapter passes the tapped conversation as the first argument.
                openConversation((EMConversation) objects[0]);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Registered here and removed only in onDestroy, so incoming messages refresh the list
        // even while another screen is in front.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Lists the conversations that hold messages, newest last message first.
     */
    private void refresh() {
        // Reads the contacts again so that a nickname saved since the last refresh appears.
        mAdapter.setContacts(DemoHelper.getInstance().getContactList());
        mData.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations without a last message are skipped. This also lets the comparator
            // below call getLastMessage without a null check.
            if (conversation.getLastMessage() != null) {
                mData.add(conversation);
            }
        }
        Collections.sort(mData, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are swapped to sort by descending time, so a message at 2000 ms
                // sorts before one at 1000 ms. Long.compare avoids the overflow that subtracting
                // two timestamps could cause.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        mAdapter.notifyDataSetChanged();
        // The empty hint is shown only when no conversation holds a message.
        noData.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void openConversation(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        if (ChatActivity.isSignResult(last)) {
            // Marking the message read before leaving means the row's unread count no longer
            // includes it when the list refreshes on return.
            conversation.markMessageAsRead(last.getMsgId());
            startActivity(SignFaileAct.class, ChatActivity.signResultExtras(last));
            // Returning here keeps the chat screen from opening as well.
            return;
        }
        // Contacts are keyed by the lowercased id, as in MessageListAdapter. The lookup lowercases
        // the id, while the userId extra keeps it unchanged.
        EaseUser user = DemoHelper.getInstance().getContactList().get(conversation.conversationId().toLowerCase());
        Bundle b = new Bundle();
        b.putString("userId", conversation.conversationId());
        // Falls back to the id when there is no contact or the contact has no nickname.
        b.putString("userName", user != null && user.getNickname() != null ? user.getNickname() : conversation.conversationId());
        startActivity(ChatActivity.class, b);
    }

    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // refresh changes adapter data and views, which must happen on the UI thread, so it is
            // posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        // Without this removal the chat client would keep the listener, and through it this
        // activity, after the screen is gone.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }
}
