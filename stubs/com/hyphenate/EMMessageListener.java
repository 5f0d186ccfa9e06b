// Stand-in for the chat service's SDK (not rebuilt): hears the messages that reach the signed-in account.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    /** Called on the thread that delivered the messages. */
    void onMessageReceived(List<EMMessage> messages);
}
