package com.cyverix.driver.util;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.cyverix.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a drive path on the map: the line from start to end through the path's points, a marker at
 * each end and, when asked, one at each of the path's points (no stops between are drawn).
 */
public class DrivingRouteOverlay {
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng start;
    private final LatLng end;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline line;
    /**
     * Read only in addToMap, so set it before calling that.
     */
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints) {
        this.aMap = aMap;
        this.drivePath = path;
        // Converted once; the line, the end markers and the camera bounds all use these.
        this.start = AMapUtil.convertToLatLng(start);
        this.end = AMapUtil.convertToLatLng(end);
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** A coloured line shows the traffic; with no traffic known it is the colour of a clear road. */
    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        points.add(start);
        // The given start and end go around the path's points, so the line reaches both ends.
        for (LatLonPoint p : drivePath.getPolyline()) points.add(AMapUtil.convertToLatLng(p));
        points.add(end);
        line = aMap.addPolyline(new PolylineOptions().addAll(points).width(18)
                .color(colorfulLine ? Color.parseColor("#4CAF50") : Color.parseColor("#537EDC")));
        markers.add(aMap.addMarker(new MarkerOptions().position(start).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_mark_zhuang))));
        markers.add(aMap.addMarker(new MarkerOptions().position(end).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bg_mark_xie))));
        List<LatLonPoint> nodes = drivePath.getPolyline();
        // One marker for every polyline point, so a long path adds many. All of them go into
        // markers so they can be removed.
        for (int i = 0; nodeIconVisible && i < nodes.size(); i++) {
            markers.add(aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(nodes.get(i)))));
        }
    }

    public void removeFromMap() {
        if (line != null) line.remove();
        for (Marker m : markers) m.remove();
        // Cleared so a later call has nothing left to remove twice.
        markers.clear();
    }

    /** Moves the camera so that the whole route shows. */
    public void zoomToSpan() {
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(start).include(end);
        // The bounds take the same points as the line. 50 is the padding in pixels.
        for (LatLonPoint p : drivePath.getPolyline()) bounds.include(AMapUtil.convertToLatLng(p));
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }
}
