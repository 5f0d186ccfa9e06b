package com.renvoro.health.customer100.service.FeiSi;

/**
 * Byte helpers for the service's frames.
 */
public class Utils {

    /**
     * The bytes as lowercase hex, two digits each, e.g. {0x02, (byte) 0xDD} gives "02dd"; null or
     * empty input gives null.
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null || src.length <= 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : src) {
            String hv = Integer.toHexString(b & 0xFF);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
}
