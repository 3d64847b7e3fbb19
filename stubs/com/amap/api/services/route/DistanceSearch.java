// Stand-in for AMap's distance search (served, but it asks its maker's cloud, which can't be had; the
// served search jar is left out, see RouteSearch):
// computes the distance from each origin to the destination from the two points (great circle, for
// driving as for straight lines, there being no road data here) and answers on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    public static final int TYPE_DISTANCE = 0;
    public static final int TYPE_DRIVING_DISTANCE = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        final List<DistanceItem> items = new ArrayList<>();
        LatLonPoint to = query.destination;
        for (int i = 0; i < query.origins.size(); i++) {
            LatLonPoint from = query.origins.get(i);
            DistanceItem item = new DistanceItem();
            item.setOriginId(i + 1);
            item.setDestId(1);
            item.setDistance(metres(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude()));
            items.add(item);
        }
        final DistanceResult result = new DistanceResult();
        result.setDistanceQuery(query);
        result.setDistanceResults(items);
        main.post(() -> {
            if (listener != null) {
                // Always success here; the SDK reports failures through rCode.
                listener.onDistanceSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static float metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (RouteSearch.EARTH_RADIUS * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        /**
         * Stored but never read: both types give the straight-line distance, where the SDK's
         * driving type gives the distance by road.
         */
        private int type = TYPE_DRIVING_DISTANCE;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }
}
