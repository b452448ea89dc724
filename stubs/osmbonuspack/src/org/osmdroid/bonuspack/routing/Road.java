/*
 * Stand-in for osmbonuspack's routing (org.osmdroid.bonuspack.routing), which the Maven registry
 * here does not serve; a routing server can't be had either. Written from the app's caller
 * (MapFromTo): the road asked for is answered as a straight line through its waypoints.
 */
package org.osmdroid.bonuspack.routing;

import android.content.Context;

import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A road: the straight line through its waypoints, with its length. */
public class Road {
    private static final int STATUS_OK = 0, STATUS_NO_ROUTE = 3;

    /** 0 when the road is there; above 2 when there is no road (fewer than two waypoints). */
    public int mStatus;
    /** Length in km. */
    public double mLength;
    /** The points that the road's line goes through. */
    public final ArrayList<GeoPoint> mRouteHigh;

    public Road(List<GeoPoint> waypoints) {
        mRouteHigh = new ArrayList<>(waypoints);
        mStatus = waypoints.size() < 2 ? STATUS_NO_ROUTE : STATUS_OK;
        for (int i = 1; i < waypoints.size(); i++) {
            mLength += waypoints.get(i - 1).distanceToAsDouble(waypoints.get(i)) / 1000.0;
        }
    }

    /**
     * The length of the road (leg -1) or of one leg, e.g. "12.3 km". A straight line has no
     * travel time, so none is given.
     */
    public String getLengthDurationText(Context context, int leg) {
        double km = mLength;
        // Leg n runs from waypoint n to n+1 here, not from the library's leg list.
        if (leg >= 0 && leg + 1 < mRouteHigh.size()) {
            km = mRouteHigh.get(leg).distanceToAsDouble(mRouteHigh.get(leg + 1)) / 1000.0;
        }
        return String.format(Locale.US, "%.1f km", km);
    }
}
