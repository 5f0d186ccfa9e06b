/*
 * Holds a keyword search query. It has the same position, int and filter fields as DoctorListSend,
 * in the same order, plus keyword. The two classes share no supertype, so a field added to one
 * does not appear in the other. Values must be copied across one setter at a time.
 */
package com.renvoro.health.customer100.ui.home.bean;

/**
 * 描述：发送诊所关键字搜索bean
 */
public class SearchSend {

    private String mobile;
    private String token;
    /**
     * keyword is stored as given, with no trimming; null stays null.
     */
    private String keyword;
    /**
     * lon precedes lat, and both are doubles, so swapped setter calls compile and store mirrored
     * coordinates.
     */
    private double lon;
    private double lat;
    /**
     * position and count are primitive ints and read as 0 when unset.
     */
    private int position;
    private int count;
    /**
     * The String filters stay null until set, and none is checked against allowed values.
     */
    private String rankType;
    private String classify;
    private String sectionOffice;
    private String queryType;
    private String city;
    private String area;
    private String street;
    /**
     * dis is a String, so a numeric value must be converted to text before setDis.
     */
    private String dis;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getSectionOffice() {
        return sectionOffice;
    }

    public void setSectionOffice(String sectionOffice) {
        this.sectionOffice = sectionOffice;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }
}
