// Stand-in for the map vendor's search SDK (not rebuilt): the answer to a forward geocode (not asked for by this app).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
