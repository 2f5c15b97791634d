// Stand-in for AMap search's DriveRouteResult (not served).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveRouteResult {
    private final LatLonPoint start;
    private final LatLonPoint target;
    private final List<DrivePath> paths;

    DriveRouteResult(LatLonPoint start, LatLonPoint target, List<DrivePath> paths) {
        this.start = start;
        this.target = target;
        this.paths = paths;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return start;
    }

    public LatLonPoint getTargetPos() {
        return target;
    }

    /** Yuan: a start fare and a rate a kilometre. */
    public float getTaxiCost() {
        // Worked out here from the first path, unlike the SDK, which returns the server's fare.
        return 14 + 2.5f * Math.max(0, paths.get(0).getDistance() / 1000 - 3);
    }
}
