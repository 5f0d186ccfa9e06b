// Stand-in for the map vendor's search SDK (not rebuilt): the address found for a point; fields that could not be found are "".
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String cityCode;

    RegeocodeAddress(String formatAddress, String city, String cityCode) {
        this.formatAddress = formatAddress == null ? "" : formatAddress;
        this.city = city == null ? "" : city;
        this.cityCode = cityCode == null ? "" : cityCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
