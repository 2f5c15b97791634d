// Stand-in for the navigation SDK's NaviType (not served): real (GPS) or emulated navigation.
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;
}
