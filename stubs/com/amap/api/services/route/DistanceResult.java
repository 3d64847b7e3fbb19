// Stand-in for AMap's distance search result (see DistanceSearch): the query and one item per origin.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    /**
     * Set but never readable here; the SDK's result has getDistanceQuery.
     */
    private DistanceSearch.DistanceQuery distanceQuery;
    private List<DistanceItem> distanceResults;

    public void setDistanceQuery(DistanceSearch.DistanceQuery distanceQuery) {
        this.distanceQuery = distanceQuery;
    }

    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }

    public void setDistanceResults(List<DistanceItem> distanceResults) {
        this.distanceResults = distanceResults;
    }
}
