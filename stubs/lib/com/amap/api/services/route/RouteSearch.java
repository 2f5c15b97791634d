// Stand-in for AMap search's RouteSearch (not served; no route server here): a drive path is the
// straight way from the start to the target, cut into points, at 40 km/h; answered on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * Only the start and target are kept in this stub: the mode, passed-by points, avoided
         * polygons and avoided road are dropped, whereas AMap search uses them to choose the
         * route.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint a = query.fromAndTo.from, b = query.fromAndTo.to;
        List<LatLonPoint> points = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            points.add(new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * i / 10,
                    a.getLongitude() + (b.getLongitude() - a.getLongitude()) * i / 10));
        }
        float metres = (float) metres(a, b);
        DriveRouteResult result = new DriveRouteResult(a, b,
                Collections.singletonList(new DrivePath(points, metres, (long) (metres / (40 / 3.6)))));
        // The code is always 1000, AMap search's success code, unlike the real search, which can
        // fail with other codes.
        new Handler(Looper.getMainLooper()).post(() -> listener.onDriveRouteSearched(result, 1000));
    }

    static double metres(LatLonPoint a, LatLonPoint b) {
        double r = 6371000, p1 = Math.toRadians(a.getLatitude()), p2 = Math.toRadians(b.getLatitude());
        double dp = p2 - p1, dl = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }
}
