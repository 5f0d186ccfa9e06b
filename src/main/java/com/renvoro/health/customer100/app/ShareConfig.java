/*
 * Key constants plus save/get pairs that store session and search settings through
 * SharedPreferencesUtils. Each getter casts the stored object to the expected type and returns a
 * default when the key is absent: an empty string for text, 0.0 for coordinates, 0.5 for distance
 * and SortConstants.RECOMMON for sort. isLogin works out login state from the stored token, and
 * clearData wipes the share_date preferences file.
 */
package com.renvoro.health.customer100.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.renvoro.health.customer100.ui.home.constants.SortConstants;
import com.cn.alrelio.common.commonutils.SharedPreferencesUtils;

public class ShareConfig {
    /**
     * These strings are the stored preference keys themselves, so renaming one leaves values
     * already saved under the old name unreachable.
     */
    public static final String USER_ID = "USER_ID";
    public static final String TOKEN = "TOKEN";
    public static final String USER_LON = "USER_LON";
    public static final String USER_LAT = "USER_LAT";

    public static final String PAYPRICE = "PAYPRICE";
    public static final String PAYTIME = "PAYTIME";
    public static final String DOCTORNAME = "DOCTORNAME";
    public static final String CONTRACTTIME = "CONTRACTTIME";
    public static final String TURNTYPE = "TURNTYPE";
    public static final String GOOD = "GOOD";

    public static final String USER_PHONE = "USER_PHONE";
    public static final String NICK_NAME = "NICK_NAME";
    public static final String NAME = "NAME";
    public static final String USER_SEARCH_CLASSIFY = "USER_SEARCH_CLASSIFY";
    public static final String USER_CLASSIFY = "USER_CLASSIFY";
    public static final String USER_SORT = "USER_SORT";
    public static final String SEARCH_DIS = "SEARCH_DIS";
    public static final String SEARCH_STREET = "SEARCH_STREET";

    /**
     * Logged in means a stored token other than ""; a token that was never saved reads as the ""
     * default, so a fresh install reports false. Any non-empty value counts, with no check against
     * the server.
     */
    public static boolean isLogin(Context context) {
        boolean loginState = true;
        if (getToken(context).equals("")) {
            loginState = false;
            // Reads the token a second time just for this log line.
            Log.i("token", getToken(context));
        }
        return loginState;
    }

    public static void saveToken(Context context, String token) {
        SharedPreferencesUtils.setParam(context, TOKEN, token);
    }

    /**
     * The cast requires the TOKEN entry to hold a String; a value of another type would throw
     * ClassCastException.
     */
    public static String getToken(Context context) {
        return (String) SharedPreferencesUtils.getParam(context,TOKEN,"");
    }

    public static void savePhone(Context context, String phone) {
        SharedPreferencesUtils.setParam(context, USER_PHONE, phone);
    }

    public static String getPhone(Context context) {
        return (String) SharedPreferencesUtils.getParam(context,USER_PHONE,"");
    }

    public static void saveLon(Context context, double phone) {
        SharedPreferencesUtils.setParam(context, USER_LON, phone);
    }

    /**
     * The unboxing cast needs a Double back; with nothing saved it returns 0.0, so together with
     * getLat an unset location reads as 0.0, 0.0.
     */
    public static double getLon(Context context) {
        return (double) SharedPreferencesUtils.getParam(context,USER_LON,0.0d);
    }

    public static void saveLat(Context context, double phone) {
        SharedPreferencesUtils.setParam(context, USER_LAT, phone);
    }

    public static double getLat(Context context) {
        return (double) SharedPreferencesUtils.getParam(context,USER_LAT,0.0d);
    }

    /**
     * Writes the same USER_SEARCH_CLASSIFY entry as saveClassify, so the section-office pair and
     * the classify pair overwrite and read each other's value.
     */
    public static void saveSectionOffice(Context context,String classify){
        SharedPreferencesUtils.setParam(context,USER_SEARCH_CLASSIFY,classify);
    }

    public static String getSectionOffice(Context context){
        return (String) SharedPreferencesUtils.getParam(context,USER_SEARCH_CLASSIFY,"");
    }

    /**
     * Example: saveSectionOffice(ctx, "A") followed by saveClassify(ctx, "B") makes both
     * getSectionOffice and getClassify return "B".
     */
    public static void saveClassify(Context context,String classify){
        SharedPreferencesUtils.setParam(context,USER_SEARCH_CLASSIFY,classify);
    }

    public static String getClassify(Context context){
        return (String) SharedPreferencesUtils.getParam(context,USER_SEARCH_CLASSIFY,"");
    }

    /**
     * Uses the USER_CLASSIFY key, which saveBalance and getBalance share, so a balance save
     * replaces this value.
     */
    public static void saveSearchClassify(Context context,String classify){
        SharedPreferencesUtils.setParam(context,USER_CLASSIFY,classify);
    }

    public static String getSearchClassify(Context context){
        return (String) SharedPreferencesUtils.getParam(context,USER_CLASSIFY,"");
    }

    /**
     * Balance is kept as a String under USER_CLASSIFY; see saveSearchClassify.
     */
    public static void saveBalance(Context context,String classify){
        SharedPreferencesUtils.setParam(context,USER_CLASSIFY,classify);
    }

    public static String getBalance(Context context){
        return (String) SharedPreferencesUtils.getParam(context,USER_CLASSIFY,"");
    }

    public static void saveSort(Context context,String sort){
        SharedPreferencesUtils.setParam(context,USER_SORT,sort);
    }

    /**
     * Defaults to SortConstants.RECOMMON when no sort was saved.
     */
    public static String getSort(Context context){
        return (String) SharedPreferencesUtils.getParam(context,USER_SORT, SortConstants.RECOMMON);
    }

    /**
     * getDis casts the entry to float, so SEARCH_DIS should only be written through this method.
     */
    public static void saveDis(Context context,float dis){
        SharedPreferencesUtils.setParam(context,SEARCH_DIS,dis);
    }

    /**
     * Returns 0.5 until saveDis is called.
     */
    public static float getDis(Context context){
        return (float) SharedPreferencesUtils.getParam(context,SEARCH_DIS,0.5f);
    }

    public static void saveStreet(Context context,String sort){
        SharedPreferencesUtils.setParam(context,SEARCH_STREET,sort);
    }

    public static String getStreet(Context context){
        return (String) SharedPreferencesUtils.getParam(context,SEARCH_STREET,"");
    }

    /**
     * The payment, doctor, contract, turn-type and good entries below are plain strings, each
     * defaulting to "" when unsaved.
     */
    public static void savePayPrice(Context context,String phone){
        SharedPreferencesUtils.setParam(context,PAYPRICE,phone);
    }

    public static String getPayPrice(Context context){
        return (String) SharedPreferencesUtils.getParam(context,PAYPRICE,"");
    }

    public static void savePayTime(Context context,String phone){
        SharedPreferencesUtils.setParam(context,PAYTIME,phone);
    }

    public static String getPayTime(Context context){
        return (String) SharedPreferencesUtils.getParam(context,PAYTIME,"");
    }

    public static void saveDoctorName(Context context,String phone){
        SharedPreferencesUtils.setParam(context,DOCTORNAME,phone);
    }

    public static String getDoctorName(Context context){
        return (String) SharedPreferencesUtils.getParam(context,DOCTORNAME,"");
    }

    public static void saveContractTime(Context context,String phone){
        SharedPreferencesUtils.setParam(context,CONTRACTTIME,phone);
    }

    public static String getContractTime(Context context){
        return (String) SharedPreferencesUtils.getParam(context,CONTRACTTIME,"");
    }

    public static void saveTurnType(Context context,String phone){
        SharedPreferencesUtils.setParam(context,TURNTYPE,phone);
    }

    public static String getTurnType(Context context){
        return (String) SharedPreferencesUtils.getParam(context,TURNTYPE,"");
    }

    public static void saveGood(Context context,String phone){
        SharedPreferencesUtils.setParam(context,GOOD,phone);
    }

    public static String getGood(Context context){
        return (String) SharedPreferencesUtils.getParam(context,GOOD,"");
    }

    /**
     * User id, nick name and name each have their own key and default to "" when unsaved.
     */
    public static void saveUserId(Context context,String userId){
        SharedPreferencesUtils.setParam(context,USER_ID,userId);
    }

    public static String getUserId(Context context){
        return (String) SharedPreferencesUtils.getParam(context,USER_ID,"");
    }

    public static void saveNickName(Context context,String userId){
        SharedPreferencesUtils.setParam(context,NICK_NAME,userId);
    }

    public static String getNickName(Context context){
        return (String) SharedPreferencesUtils.getParam(context,NICK_NAME,"");
    }

    public static void saveName(Context context,String userId){
        SharedPreferencesUtils.setParam(context,NAME,userId);
    }

    public static String getName(Context context){
        return (String) SharedPreferencesUtils.getParam(context,NAME,"");
    }

    /**
     * Clears the preferences file named share_date in private mode (0) and commits synchronously;
     * the getters above see the change only if SharedPreferencesUtils stores its values in that
     * same file.
     */
    public static void clearData(Context context) {
        SharedPreferences userSettings = context.getSharedPreferences("share_date", 0);
        SharedPreferences.Editor editor = userSettings.edit();
        editor.clear();
        editor.commit();
    }
}
