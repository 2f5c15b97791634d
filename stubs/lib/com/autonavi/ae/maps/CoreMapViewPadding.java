// Stand-in for the map engine's CoreMapViewPadding (not served): the padding of the map view and where the car sits.
package com.autonavi.ae.maps;

public class CoreMapViewPadding {
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public float widthProjectRatio;
    public float heightProjectRatio;
}
