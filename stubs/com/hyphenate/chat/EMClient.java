// Stand-in for the chat service's SDK (not rebuilt): signs in and out locally, without a chat server.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /** Signs in any account with a user name and password; the app only asks after its backend accepted the account. */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty() || userName.equals("null") || password == null || password.isEmpty()) {
            callback.onError(204, "user not found");
            return;
        }
        currentUser = userName;
        callback.onSuccess();
    }

    public int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public GroupManager groupManager() {
        return new GroupManager();
    }

    /** The chat manager of this client: the conversations of the signed-in account. */
    public EMChatManager chatManager() {
        return EMChatManager.instance;
    }

    public static class GroupManager {
        public void loadAllGroups() {
        }
    }
}
