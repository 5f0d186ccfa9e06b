/*
 * Base URLs for the backend, shopping mall and map services; each ends in a slash so relative
 * endpoint paths append to it.
 */
package com.renvoro.health.customer100.api;

public class ApiConstants {
    public static final String BaseUrl = "https://203.0.113.10/100care_server/";
    public static final String BaseUrl1 = "https://restapi.amap.com/v3/config/";

    public static final String ShoppingMallUrl = "https://203.0.113.10/hundred-care-api/";

}
