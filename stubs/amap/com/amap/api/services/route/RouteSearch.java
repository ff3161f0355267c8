// Stand-in for the map vendor's search SDK (com.amap.api.services): a driving route is the
// straight line between its two points (no access to the vendor's web service here).
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.List;

public class RouteSearch {
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The listener set when the answer arrives gets it, with code 1000 (success).
     */
    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    DrivePath path = new DrivePath(query.fromAndTo.from, query.fromAndTo.to);
                    listener.onDriveRouteSearched(new DriveRouteResult(path), 1000);
                }
            }
        });
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    /**
     * Mode, waypoints and avoided areas and roads do not change a straight line.
     */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }
}
