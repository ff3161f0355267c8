// Stand-in for the map vendor's search SDK (com.amap.api.services): one straight step between two
// points, its length (haversine, metres) and its time (seconds) at an average 30 km/h in town.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps;
    private final float distance;

    DrivePath(LatLonPoint from, LatLonPoint to) {
        steps = Collections.singletonList(new DriveStep(Arrays.asList(from, to)));
        distance = (float) Places.distance(from, to);
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return Math.round(distance * 3.6 / 30);
    }
}
