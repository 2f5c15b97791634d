// Stand-in for AMap search's WalkRouteResult (not served; only drive routes are computed here).
package com.amap.api.services.route;

public class WalkRouteResult {
}
