// Stand-in for AMap's map (not served; a renderer): keeps the markers, lines and camera it is given,
// its type, traffic layer and styles, and tells its listeners of loading, touches and camera moves.
package com.amap.api.maps;

import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_NIGHT = 3;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    private final List<OnMapLoadedListener> loadedListeners = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private final List<OnMapTouchListener> touchListeners = new ArrayList<>();
    private final List<OnMarkerClickListener> markerListeners = new ArrayList<>();
    private final List<OnPolylineClickListener> polylineListeners = new ArrayList<>();
    private CustomRenderer renderer;
    private boolean loaded;
    /** Set while the map view is paused: no frames are drawn. */
    boolean paused;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    public MyTrafficStyle trafficStyle;
    public CustomMapStyleOptions customStyle;
    public boolean naviLabels;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.9, 116.4), 10, 0, 0);
    private OnMapClickListener clickListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        for (MarkerOptions o : options) added.add(addMarker(o));
        if (moveToCenter && !added.isEmpty()) {
            double lat = 0, lng = 0;
            for (Marker m : added) {
                lat += m.getPosition().latitude;
                lng += m.getPosition().longitude;
            }
            camera = new CameraPosition(new LatLng(lat / added.size(), lng / added.size()), camera.zoom, camera.tilt, camera.bearing);
        }
        return added;
    }

    public List<Marker> getMapScreenMarkers() {
        // Every marker is returned, on screen or not, unlike AMap, which gives only those in view.
        return new ArrayList<>(markers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, polylines);
        polylines.add(line);
        return line;
    }

    /** The lines drawn on the map now. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera);
        for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) {
            l.onCameraChange(camera);
            l.onCameraChangeFinish(camera);
        }
        draw();
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once in this stub, unlike AMap's animateCamera, which moves it over
        // time.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** A tap on the map at this point. */
    public void click(LatLng point) {
        if (clickListener != null) clickListener.onMapClick(point);
    }

    public void setCustomRenderer(CustomRenderer renderer) {
        this.renderer = renderer;
    }

    public void setMyTrafficStyle(MyTrafficStyle style) {
        trafficStyle = style;
    }

    public void setNaviLabelEnable(boolean enable, int labelDensity, int labelPriority) {
        naviLabels = enable;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customStyle = options;
    }

    /** The handle the navigation engine draws through: this map's own. */
    public long getNativeMapController() {
        return System.identityHashCode(this);
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void addOnMapLoadedListener(OnMapLoadedListener l) {
        loadedListeners.add(l);
    }

    public void addOnCameraChangeListener(OnCameraChangeListener l) {
        cameraListeners.add(l);
    }

    public void addOnMapTouchListener(OnMapTouchListener l) {
        touchListeners.add(l);
    }

    public void addOnMarkerClickListener(OnMarkerClickListener l) {
        markerListeners.add(l);
    }

    public void addOnPolylineClickListener(OnPolylineClickListener l) {
        polylineListeners.add(l);
    }

    /** The map view is on screen: the first time, the map has loaded. */
    void loaded() {
        if (loaded) return;
        loaded = true;
        for (OnMapLoadedListener l : new ArrayList<>(loadedListeners)) l.onMapLoaded();
        draw();
    }

    /** A touch on the map view. */
    void touch(MotionEvent event) {
        for (OnMapTouchListener l : new ArrayList<>(touchListeners)) l.onTouch(event);
    }

    /** A frame: the custom renderer draws its part once the map has loaded, unless paused. */
    private void draw() {
        if (loaded && !paused && renderer != null) renderer.onDrawFrame(null);
    }
}
