/*
 * Checks whether two map apps are installed by package name, and builds a route-planning URI for
 * each app plus a web URI, all for walking. Each builder only concatenates its arguments without
 * URL encoding, so any name containing &, | or spaces must be encoded beforehand. Nothing here
 * picks a URI; the caller chooses one using the install checks.
 */
package com.renvoro.health.customer100.utils;

import android.content.pm.PackageManager;

import com.renvoro.health.customer100.app.BaiChuanApplication;

/**
 * 调起本机地图应用导航：高德地图、百度地图，都没有安装时用网页版百度地图
 */
public class OpenLocalMapUtil {
    public static final String GAODE_PACKAGE_NAME = "com.autonavi.minimap";
    public static final String BAIDU_PACKAGE_NAME = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstallPackage(GAODE_PACKAGE_NAME);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(BAIDU_PACKAGE_NAME);
    }

    private static boolean isInstallPackage(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that is
            // mapped to false. Flag 0 asks for no extra package details.
            BaiChuanApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德地图路线规划：起点slat/slon/sname，终点dlat/dlon/dname，t=2 步行
     */
    public static String getGdMapUri(String appName, String slat, String slon, String sname,
                                     String dlat, String dlon, String dname) {
        // Values are inserted verbatim, so slat 39.9 and slon 116.4 yield "&slat=39.9&slon=116.4".
        // The dev and t parameters are fixed.
        return "androidamap://route?sourceApplication=" + appName
                + "&slat=" + slat + "&slon=" + slon + "&sname=" + sname
                + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + dname
                + "&dev=0&t=2";
    }

    /**
     * 百度地图路线规划（intent协议）：起点、终点的经纬度与名称，region城市，src来源
     */
    public static String getBaiduMapUri(String originLat, String originLon, String originName,
                                        String desLat, String desLon, String destination,
                                        String region, String src) {
        // The "#Intent;...;end" tail is the intent URI form, so turn it into an Intent with
        // Intent.parseUri(uri, Intent.URI_INTENT_SCHEME) to get the package set.
        return "intent://map/direction?origin=latlng:" + originLat + "," + originLon + "|name:" + originName
                + "&destination=latlng:" + desLat + "," + desLon + "|name:" + destination
                + "&mode=walking&region=" + region + "&src=" + src
                + "#Intent;scheme=bdapp;package=" + BAIDU_PACKAGE_NAME + ";end";
    }

    /**
     * 网页版百度地图路线规划，本机没有地图应用时用浏览器打开
     */
    public static String getWebBaiduMapUri(String originLat, String originLon, String originName,
                                           String desLat, String desLon, String destination,
                                           String region, String appName) {
        // Plain http with output=html, so a browser renders the route page. The mode is fixed to
        // walking, like the app URIs.
        return "http://api.map.baidu.com/direction?origin=latlng:" + originLat + "," + originLon + "|name:" + originName
                + "&destination=latlng:" + desLat + "," + desLon + "|name:" + destination
                + "&mode=walking&region=" + region + "&output=html&src=" + appName;
    }
}
