/*
 * Keeps chat contacts in a separate SQLite database for each chat account, named after the account
 * signed in when it is first opened. The helper is made lazily on the first read or write and
 * stays bound to that account until closeDB drops it. The next call after that opens the database
 * of whoever is current then. Every method is synchronized on the single instance, so saves and
 * reads never overlap.
 */
package com.renvoro.health.customer100.huanxin.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.renvoro.health.customer100.app.BaiChuanApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天联系人数据库，每个聊天账号一个库；切换账号前closeDB
 */
public class DemoDBManager {
    private static final DemoDBManager dbMgr = new DemoDBManager();
    private static final String TABLE_NAME = "uers";
    private SQLiteOpenHelper helper;

    public static synchronized DemoDBManager getInstance() {
        return dbMgr;
    }

    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            // Version 1 with an empty onUpgrade: the table is created only when the file is new.
            helper = new SQLiteOpenHelper(BaiChuanApplication.getAppContext(), EMClient.getInstance().getCurrentUser() + "_demo.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE_NAME + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public synchronized void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nick", user.getNickname());
        values.put("avatar", user.getAvatar());
        // replace keys on the username primary key, so saving the same user again overwrites nick
        // and avatar instead of adding a row.
        db().replace(TABLE_NAME, null, values);
    }

    public synchronized Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        Cursor cursor = db().query(TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Columns are read by position, which matches the CREATE TABLE order because the query
            // asks for all columns.
            EaseUser user = new EaseUser(cursor.getString(0));
            user.setNickname(cursor.getString(1));
            user.setAvatar(cursor.getString(2));
            users.put(user.getUsername(), user);
        }
        cursor.close();
        return users;
    }

    public synchronized void closeDB() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }
}
