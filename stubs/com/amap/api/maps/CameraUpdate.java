// Stand-in for the map vendor's map SDK (not rebuilt): a camera move for AMap.moveCamera (the new camera position).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
