// Stand-in for the navigation SDK's NetWorkingProtocol (not served): the protocol its requests use.
package com.amap.api.navi.enums;

public enum NetWorkingProtocol {
    HTTP,
    HTTPS
}
