// Stand-in for AMap search's BusRouteResult (not served; only drive routes are computed here).
package com.amap.api.services.route;

public class BusRouteResult {
}
