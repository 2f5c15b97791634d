// Stand-in for AMap's CameraUpdateFactory (not served).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(from -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(from -> new CameraPosition(target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(from -> new CameraPosition(from.target, from.zoom + 1, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(from -> new CameraPosition(from.target, from.zoom - 1, from.tilt, from.bearing));
    }

    public static CameraUpdate changeBearing(float bearing) {
        return new CameraUpdate(from -> new CameraPosition(from.target, from.zoom, from.tilt, bearing));
    }

    /** Centred on the box, zoomed so that it fits a 256-pixel tile less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, bounds.northeast.longitude - bounds.southwest.longitude);
        // The zoom fits a 256-pixel tile, not the map view's real size as in AMap, and is held
        // between 3 and 19.
        float zoom = span <= 0 ? 19 : (float) Math.min(19, Math.max(3, Math.log(360 * (256 - 2.0 * Math.min(padding, 100)) / 256 / span) / Math.log(2)));
        return new CameraUpdate(from -> new CameraPosition(center, zoom, from.tilt, from.bearing));
    }
}
