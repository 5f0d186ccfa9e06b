// Stand-in for the chat service's SDK (not rebuilt): one chat message, sent or received, with its body and string attributes.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type {TXT, LOCATION}

    public enum Direct {SEND, RECEIVE}

    public enum Status {CREATE, INPROGRESS, SUCCESS, FAIL}

    public enum ChatType {Chat}

    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    private final Type type;
    private final Direct direct;
    private final String msgId = String.valueOf(ids.incrementAndGet());
    private final Map<String, String> attributes = new HashMap<>();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private EMMessageBody body;
    private boolean unread;
    private Status status = Status.CREATE;
    private EMCallBack messageStatusCallBack;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    /** A text message from the signed-in account to username. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.setTo(username);
        message.addBody(new EMTextMessageBody(content));
        return message;
    }

    /** A location message from the signed-in account to username. */
    public static EMMessage createLocationSendMessage(double latitude, double longitude, String locationAddress, String username) {
        EMMessage message = createSendMessage(Type.LOCATION);
        message.setTo(username);
        message.addBody(new EMLocationMessageBody(locationAddress, latitude, longitude));
        return message;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    /** A message that reaches the signed-in account; it stays unread until its conversation is read. */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return ChatType.Chat;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The other side of the conversation this message belongs to. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallBack = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallBack;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    /** The attribute's value, or defaultValue when the message has none. */
    public String getStringAttribute(String attribute, String defaultValue) {
        String value = attributes.get(attribute);
        return value == null ? defaultValue : value;
    }

    public Map<String, String> ext() {
        return new HashMap<>(attributes);
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
