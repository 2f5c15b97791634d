// Stand-in for AMap search's RideRouteResult (not served; only drive routes are computed here).
package com.amap.api.services.route;

public class RideRouteResult {
}
