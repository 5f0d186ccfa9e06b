// Stand-in for the map vendor's map SDK (not rebuilt): a marker or location icon, as a bitmap or a drawable resource id.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The bitmap, or null for an icon given by resource id. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable resource id, or 0 for an icon given as a bitmap. */
    public int getResourceId() {
        return resourceId;
    }
}
