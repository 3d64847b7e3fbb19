// Stand-in for AMap's route search (served, but it plans routes on its maker's cloud, which can't be
// had; the served search jar is left out): plans a ride route from its two points as the great-circle
// line between them, one step with a point about every 100 m, and answers on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    static final double EARTH_RADIUS = 6371000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only ride routes are planned here, so the bus, drive and walk listener methods are never
     * called; the SDK plans those through its own calculate methods.
     */
    public void calculateRideRouteAsyn(RideRouteQuery query) {
        final LatLonPoint from = query.fromAndTo.from;
        final LatLonPoint to = query.fromAndTo.to;
        final RideRouteResult result;
        final int code;
        if (from == null || to == null) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            double angle = angle(from, to);
            List<LatLonPoint> line = greatCircle(from, to, angle);
            // One step only, with the great-circle length in its instruction; the SDK splits a
            // route into road steps with their own instructions, distances and durations.
            RideStep step = new RideStep("向终点骑行" + Math.round(angle * EARTH_RADIUS) + "米", line);
            result = new RideRouteResult(from, to,
                    Collections.singletonList(new RidePath(Collections.singletonList(step))));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        main.post(() -> {
            if (listener != null) {
                listener.onRideRouteSearched(result, code);
            }
        });
    }

    /** The central angle between the two points, in radians (haversine). */
    private static double angle(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Points from a to b along the great circle (spherical interpolation), both ends included. */
    private static List<LatLonPoint> greatCircle(LatLonPoint a, LatLonPoint b, double angle) {
        int segments = Math.max(1, (int) Math.ceil(angle * EARTH_RADIUS / 100));
        double lat1 = Math.toRadians(a.getLatitude()), lng1 = Math.toRadians(a.getLongitude());
        double lat2 = Math.toRadians(b.getLatitude()), lng2 = Math.toRadians(b.getLongitude());
        List<LatLonPoint> points = new ArrayList<>();
        points.add(a);
        for (int i = 1; i < segments; i++) {
            double f = (double) i / segments;
            double wa = Math.sin((1 - f) * angle) / Math.sin(angle);
            double wb = Math.sin(f * angle) / Math.sin(angle);
            double x = wa * Math.cos(lat1) * Math.cos(lng1) + wb * Math.cos(lat2) * Math.cos(lng2);
            double y = wa * Math.cos(lat1) * Math.sin(lng1) + wb * Math.cos(lat2) * Math.sin(lng2);
            double z = wa * Math.sin(lat1) + wb * Math.sin(lat2);
            points.add(new LatLonPoint(Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))),
                    Math.toDegrees(Math.atan2(y, x))));
        }
        points.add(b);
        return points;
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }
}
