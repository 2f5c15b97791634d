// Stand-in for the navigation SDK's model type AimLessModeCongestionInfo (not served): a type only, passed to MyNaviListener.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
