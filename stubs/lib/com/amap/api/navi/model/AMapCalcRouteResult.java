// Stand-in for the navigation SDK's model type AMapCalcRouteResult (not served): a type only, passed to MyNaviListener.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
