/*
 * Stand-in for osmbonuspack's routing (org.osmdroid.bonuspack.routing), which the Maven registry
 * here does not serve; a routing server can't be had either. Written from the app's caller
 * (MapFromTo): the road asked for is answered as a straight line through its waypoints.
 */
package org.osmdroid.bonuspack.routing;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Polyline;

import java.util.ArrayList;

/** Finds roads through waypoints, and draws a road as a line overlay. */
public abstract class RoadManager {

    public abstract Road[] getRoads(ArrayList<GeoPoint> waypoints);

    public static Polyline buildRoadOverlay(Road road) {
        Polyline line = new Polyline();
        // The library's default line is translucent blue, 5 wide.
        line.getOutlinePaint().setColor(0xCC1565C0);
        line.setPoints(road.mRouteHigh);
        return line;
    }
}
