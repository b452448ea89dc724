/*
 * Stand-in for osmbonuspack's routing (org.osmdroid.bonuspack.routing), which the Maven registry
 * here does not serve; a routing server can't be had either. Written from the app's caller
 * (MapFromTo): the road asked for is answered as a straight line through its waypoints.
 */
package org.osmdroid.bonuspack.routing;

import android.content.Context;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;

/** Asks no routing server: the one road through the waypoints is their straight line. */
public class OSRMRoadManager extends RoadManager {

    /**
     * Both arguments are ignored here.
     */
    public OSRMRoadManager(Context context, String userAgent) {
    }

    @Override
    public Road[] getRoads(ArrayList<GeoPoint> waypoints) {
        return new Road[]{new Road(waypoints)};
    }
}
