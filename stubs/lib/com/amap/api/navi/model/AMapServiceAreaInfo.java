// Stand-in for the navigation SDK's model type AMapServiceAreaInfo (not served): a type only, passed to MyNaviListener.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
