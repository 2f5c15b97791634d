// Stand-in for AMap navigation's AmapPageType (not served): the page the route component opens on.
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE, NAVI
}
