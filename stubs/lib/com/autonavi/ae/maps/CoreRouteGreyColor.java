// Stand-in for the map engine's CoreRouteGreyColor (not served): a type only, a colour of the route line.
package com.autonavi.ae.maps;

public class CoreRouteGreyColor {
}
