// Stand-in for AMap's CustomMapStyleOptions (not served): a map style of one's own from a file.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    public boolean enable;
    public String styleDataPath;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleDataPath(String path) {
        this.styleDataPath = path;
        return this;
    }
}
