// Stand-in for AMap's Marker (not served): a marker kept on the map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private final java.util.List<Marker> map;

    public Marker(MarkerOptions options, java.util.List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }
}
