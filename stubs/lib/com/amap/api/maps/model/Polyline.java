// Stand-in for AMap's Polyline (not served): a line drawn on the map.
package com.amap.api.maps.model;

public class Polyline {
}
