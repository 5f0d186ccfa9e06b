// Stand-in for the chat service's SDK (not rebuilt): the conversations of each account, kept in memory for the run; sending stores the message, and deliverMessage plays the chat server handing a message to the signed-in account.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    static final EMChatManager instance = new EMChatManager();

    /** account -> (other account -> conversation) */
    private final Map<String, Map<String, EMConversation>> accounts = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private synchronized Map<String, EMConversation> conversations(String account) {
        Map<String, EMConversation> map = accounts.get(account);
        if (map == null) {
            map = new LinkedHashMap<>();
            accounts.put(account, map);
        }
        return map;
    }

    /** Account names are not case-sensitive: the service keeps them in lower case. */
    private static String key(String username) {
        return username == null ? null : username.toLowerCase();
    }

    private Map<String, EMConversation> current() {
        return conversations(key(String.valueOf(EMClient.getInstance().getCurrentUser())));
    }

    /** The conversations are already in memory. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(current()));
    }

    public EMConversation getConversation(String username) {
        return getConversation(username, EMConversation.EMConversationType.Chat, false);
    }

    /** The conversation with username; a new empty one when createIfNotExists, else null when there is none. */
    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> map = current();
        EMConversation conversation = map.get(key(username));
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(key(username));
            map.put(key(username), conversation);
        }
        return conversation;
    }

    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        return current().remove(key(username)) != null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : current().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation conversation : current().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /** Sends from the signed-in account: the message joins its conversation and its status callback hears success. */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (!EMClient.getInstance().isLoggedInBefore() || message.getTo() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(201, "not logged in or no receiver");
            }
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true).insertMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * The chat server's delivery: the message (made with EMMessage.createReceiveMessage, its sender set
     * with setFrom) joins the conversation with its sender in the account it is addressed to, and the
     * listeners hear it when that account is signed in.
     */
    public void deliverMessage(EMMessage message) {
        String account = key(message.getTo() != null ? message.getTo() : String.valueOf(EMClient.getInstance().getCurrentUser()));
        EMConversation conversation;
        synchronized (this) {
            Map<String, EMConversation> map = conversations(account);
            conversation = map.get(key(message.getFrom()));
            if (conversation == null) {
                conversation = new EMConversation(key(message.getFrom()));
                map.put(key(message.getFrom()), conversation);
            }
        }
        conversation.insertMessage(message);
        if (account.equalsIgnoreCase(String.valueOf(EMClient.getInstance().getCurrentUser()))) {
            List<EMMessage> messages = new ArrayList<>();
            messages.add(message);
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(messages);
            }
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
