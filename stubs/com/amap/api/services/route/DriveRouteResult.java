// Stand-in for the map vendor's search SDK (not rebuilt): the answer type of a route search this app never asks for (only walking routes are computed).
package com.amap.api.services.route;

public class DriveRouteResult {
}
