/*
 * A single shared instance passes contact reads and saves straight to DemoDBManager, so contacts
 * come from the database of whichever chat account was current when that database was opened.
 */
package com.renvoro.health.customer100.huanxin;

import com.hyphenate.easeui.domain.EaseUser;
import com.renvoro.health.customer100.huanxin.db.DemoDBManager;

import java.util.Map;

/**
 * 聊天帮助类：联系人(医生)存于当前账号的DemoDBManager
 */
public class DemoHelper {
    private static final DemoHelper instance = new DemoHelper();

    public static DemoHelper getInstance() {
        return instance;
    }

    public synchronized Map<String, EaseUser> getContactList() {
        return DemoDBManager.getInstance().getContactList();
    }

    public synchronized void saveContact(EaseUser user) {
        DemoDBManager.getInstance().saveContact(user);
    }
}
