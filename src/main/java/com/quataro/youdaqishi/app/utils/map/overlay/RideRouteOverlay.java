/*
 * The constructor converts start and end to map points and keeps the route. The setters change how
 * it will be drawn; addToMap reads them when it runs, so they must be called first. addToMap and
 * zoomToSpan both build the same list through routePoints, so the camera frames exactly the drawn
 * line. Nothing keeps the added polyline or markers, so each addToMap call adds another set that
 * this class cannot remove.
 */
package com.quataro.youdaqishi.app.utils.map.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.quataro.youdaqishi.app.utils.map.convert.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a ride route from the route search on the map: one line from the start through every
 * step's points to the end, optional step markers, and start and end markers for the icons set
 * (none when the icon is null).
 */
public class RideRouteOverlay {

    private final AMap aMap;
    private final RidePath ridePath;
    /**
     * Null when the constructor gets a null point. routePoints then leaves that end out, and no
     * marker is placed for it.
     */
    private final LatLng startPoint;
    private final LatLng endPoint;

    private boolean nodeIconVisible = true;
    private int routeColor = Color.parseColor("#537EDC");
    private float routeWidth = 18f;
    private BitmapDescriptor startIcon;
    private BitmapDescriptor endIcon;

    public RideRouteOverlay(Context context, AMap aMap, RidePath ridePath, LatLonPoint start, LatLonPoint end) {
        this.aMap = aMap;
        this.ridePath = ridePath;
        this.startPoint = CoordinateConverter.toLatLng(start);
        this.endPoint = CoordinateConverter.toLatLng(end);
    }

    /**
     * Whether each step's start gets a marker titled with the step's instruction.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    public void setRouteColor(int routeColor) {
        this.routeColor = routeColor;
    }

    public void setRouteWidth(float routeWidth) {
        this.routeWidth = routeWidth;
    }

    public void setStartMarker(BitmapDescriptor icon) {
        this.startIcon = icon;
    }

    public void setEndMarker(BitmapDescriptor icon) {
        this.endIcon = icon;
    }

    public void addToMap() {
        List<LatLng> points = routePoints();
        // A single polyline in routePoints order, so the start and end join the first and last
        // step points with straight segments.
        aMap.addPolyline(new PolylineOptions().addAll(points).color(routeColor).width(routeWidth));
        if (nodeIconVisible && ridePath != null) {
            // Each step with points gets a default-icon marker at its first point. A step whose
            // polyline is null or empty gets none.
            for (RideStep step : ridePath.getSteps()) {
                if (step.getPolyline() != null && !step.getPolyline().isEmpty()) {
                    aMap.addMarker(new MarkerOptions()
                            .position(CoordinateConverter.toLatLng(step.getPolyline().get(0)))
                            .title(step.getInstruction()));
                }
            }
        }
        // A marker needs both an icon and a point; missing either one skips it.
        if (startIcon != null && startPoint != null) {
            aMap.addMarker(new MarkerOptions().position(startPoint).icon(startIcon));
        }
        if (endIcon != null && endPoint != null) {
            aMap.addMarker(new MarkerOptions().position(endPoint).icon(endIcon));
        }
    }

    /**
     * Moves the camera so the whole route shows, with a 100 px margin.
     */
    public void zoomToSpan() {
        List<LatLng> points = routePoints();
        // With no points there is nothing to bound, so the camera stays where it is.
        if (points.isEmpty()) {
            return;
        }
        // Example: a start, three step points and an end give five points. The bounds are the
        // smallest box holding all five, and newLatLngBounds fits that box inside the view with
        // the margin.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    /**
     * Order is the start, then every step's points in step order, then the end. Steps without a
     * polyline are skipped, so a null ridePath gives just the start and end.
     */
    private List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        if (startPoint != null) {
            points.add(startPoint);
        }
        if (ridePath != null && ridePath.getSteps() != null) {
            for (RideStep step : ridePath.getSteps()) {
                if (step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getPolyline()) {
                    points.add(CoordinateConverter.toLatLng(point));
                }
            }
        }
        if (endPoint != null) {
            points.add(endPoint);
        }
        return points;
    }
}
