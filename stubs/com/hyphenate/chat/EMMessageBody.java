// Stand-in for the chat service's SDK (not rebuilt): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
