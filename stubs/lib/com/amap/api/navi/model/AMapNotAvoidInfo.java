// Stand-in for the navigation SDK's AMapNotAvoidInfo (not served): a restriction on the route that could not be
// avoided. The stand-in's roads have no restrictions, so none is valid and none has a text.
package com.amap.api.navi.model;

public class AMapNotAvoidInfo {
    public int type;
    public int distToCar;

    public boolean isValid() {
        return type > 0;
    }

    public static String getLimitText(int type) {
        return "";
    }
}
