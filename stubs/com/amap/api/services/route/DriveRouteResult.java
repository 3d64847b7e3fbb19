// Stand-in for AMap's DriveRouteResult (see RouteSearch): named by the search listener only; this search
// plans ride routes alone, so it never hands one out.
package com.amap.api.services.route;

/**
 * Empty here; the SDK's result carries the drive paths.
 */
public class DriveRouteResult {
}
