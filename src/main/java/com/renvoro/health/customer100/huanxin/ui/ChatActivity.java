/*
 * Runs one conversation screen: the peer account from the extras picks the chat-manager
 * conversation, whose messages are copied into mData and drawn by ChatMessageAdapter. refresh is
 * the single path that reloads the list, marks it read and scrolls to the end. It runs at start,
 * after each send, and on the UI thread whenever the listener sees a message for this
 * conversation. A location comes back from LocationMapActivity through onActivityResult. Taps on
 * messages return through the adapter's callback to openMessage.
 */
package com.renvoro.health.customer100.huanxin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.cn.alrelio.common.base.BaseActivity;
import com.cn.alrelio.common.commonutils.ToastUitl;
import com.cn.alrelio.common.commonutils.Tools;
import com.cn.alrelio.common.commonwidget.SimpleTitleBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.renvoro.health.customer100.R;
import com.renvoro.health.customer100.huanxin.adapter.ChatMessageAdapter;
import com.renvoro.health.customer100.iface.ICallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面：与一个账号（医生、客服）的会话。extras：userId 对方聊天账号，userName 标题显示的名字。
 * 发送文字和位置（LocationMapActivity 选取）；位置消息点击查看地图，签约结果消息点击打开 SignFaileAct。
 */
public class ChatActivity extends BaseActivity {
    /**
     * 签约结果消息：医生审核签约申请后发来的消息带有这些属性，与 SignFaileAct 读取的 extras 同名
     */
    public static final String[] SIGN_RESULT_ATTRS = {"status", "type", "doctorName", "doctorId", "escription", "time", "priceItems"};
    /**
     * Tags the LocationMapActivity request so onActivityResult sends only a location picked for
     * this screen.
     */
    private static final int REQUEST_CODE_MAP = 1;

    @Bind(R.id.title_bar)
    SimpleTitleBar mTitleBar;
    @Bind(R.id.chat_recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.chat_et_message)
    EditText etMessage;

    String toChatUsername;
    EMConversation conversation;
    /**
     * The same list object is handed to the adapter, so refresh must clear and refill it rather
     * than assign a new list.
     */
    List<EMMessage> mData;
    ChatMessageAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_chat;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Bundle b = getIntent().getExtras();
        // getExtras is used unchecked, so the screen must be started with a Bundle holding userId.
        // userName may be empty, in which case the title falls back to the account id.
        toChatUsername = b.getString("userId");
        String userName = b.getString("userName");
        mTitleBar.setTitle(Tools.isEmpty(userName) ? toChatUsername : userName);
        mTitleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The true flag creates the conversation when none exists yet, so a first chat still has
        // one to read and mark.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EMConversation.EMConversationType.Chat, true);

        mData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ChatMessageAdapter(this, R.layout.chat_message_item, mData, new ICallback() {
            @Override
            public void onCallback(Object... objects) {
                openMessage((EMMessage) objects[0]);
            }
        });
        recyclerView.setAdapter(mAdapter);
        refresh();
        // Registered after the first refresh; onDestroy removes it again, since it refers to this
        // activity.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Shows the conversation again from the chat manager and marks it read.
     */
    private void refresh() {
        conversation.markAllMessagesAsRead();
        mData.clear();
        mData.addAll(conversation.getAllMessages());
        mAdapter.notifyDataSetChanged();
        if (mData.size() > 0) {
            recyclerView.scrollToPosition(mData.size() - 1);
        }
    }

    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Conversation ids are compared without regard to case. One refresh reloads the
                // whole list, so the loop stops at the first match in a batch, and runOnUiThread
                // is needed because refresh touches the adapter and views.
                if (conversation.conversationId().equalsIgnoreCase(message.conversationId())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                    return;
                }
            }
        }
    };

    @OnClick({R.id.chat_btn_send, R.id.chat_btn_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chat_btn_send:
                // Trimmed first, so a message of only spaces is not sent and stays in the box.
                String content = etMessage.getText().toString().trim();
                if (Tools.isEmpty(content)) {
                    return;
                }
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
                etMessage.setText("");
                break;
            case R.id.chat_btn_location:
                startActivityForResult(LocationMapActivity.class, REQUEST_CODE_MAP);
                break;
        }
    }

    private void sendMessage(EMMessage message) {
        // Success and progress are ignored; a failure only shows a toast and does not reload the
        // list.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                ToastUitl.showShort("发送失败");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // Reloads at once so the outgoing message appears without waiting for the listener, which
        // only reacts to received messages.
        refresh();
    }

    /**
     * A location opens the map in viewing mode; a sign result opens SignFaileAct with the message's
     * attributes as extras.
     */
    private void openMessage(EMMessage message) {
        // The sign-result check comes first, so a message carrying those attributes opens
        // SignFaileAct even when its body is a location. A message that is neither does nothing.
        if (isSignResult(message)) {
            startActivity(SignFaileAct.class, signResultExtras(message));
        } else if (message.getBody() instanceof EMLocationMessageBody) {
            EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
            Bundle b = new Bundle();
            b.putDouble("latitude", body.getLatitude());
            b.putDouble("longitude", body.getLongitude());
            b.putString("address", body.getAddress());
            startActivity(LocationMapActivity.class, b);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MAP && resultCode == RESULT_OK && data != null) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            String address = data.getStringExtra("address");
            // Coordinates default to 0, but only a non-empty address decides whether the location
            // is sent; without one, nothing is sent and a toast says so.
            if (!Tools.isEmpty(address)) {
                sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, address, toChatUsername));
            } else {
                ToastUitl.showShort("无法获取到您的位置信息");
            }
        }
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    /**
     * A doctor's answer to a signing request carries at least its status and the doctor's id.
     */
    public static boolean isSignResult(EMMessage message) {
        // E.g. a message with both status and doctorId attributes gives true, while one with only
        // status, or a plain text message with neither, gives false.
        return message != null && message.getStringAttribute("status", null) != null
                && message.getStringAttribute("doctorId", null) != null;
    }

    /**
     * The extras SignFaileAct reads, taken from the message's attributes of the same names.
     */
    public static Bundle signResultExtras(EMMessage message) {
        Bundle b = new Bundle();
        for (String key : SIGN_RESULT_ATTRS) {
            // An attribute the message lacks is put as null, so SignFaileAct finds every key, some
            // possibly null.
            b.putString(key, message.getStringAttribute(key, null));
        }
        return b;
    }
}
