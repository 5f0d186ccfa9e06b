/*
 * Serializable wrapper for one image URL string, set only at construction.
 */
package com.renvoro.health.customer100.ui.health.vo;

import java.io.Serializable;

public class ImageUrlInfo implements Serializable {
    private String mUrl;

    public ImageUrlInfo(String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
