// Stand-in for an AMap ride route's path (see RouteSearch): its steps.
package com.amap.api.services.route;

import java.util.List;

public class RidePath {
    private final List<RideStep> steps;

    /**
     * No distance or duration here, unlike the SDK's path.
     */
    RidePath(List<RideStep> steps) {
        this.steps = steps;
    }

    public List<RideStep> getSteps() {
        return steps;
    }
}
