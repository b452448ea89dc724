/*
 * Computes the great-circle distance in kilometres between two latitude/longitude points by the
 * haversine formula, and rounds doubles to a given number of decimals.
 */
package com.obrera.digitalvrl;

import android.util.Log;

import java.text.DecimalFormat;

public class GetDistanceBetweenLocations {
    double IndDistance=0;

    /**
     * Scales by 10^decimal, rounds to the nearest long and scales back: round(3.14159, 2) gives
     * 314.159, then 314, then 3.14. A negative decimal throws.
     */
    public double round(double value, int decimal) {
        if (decimal < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, decimal);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

    public double GetDistance(Double Lat1,Double Lng1, Double Lat2,Double Lng2)
    {

        double earthRadius = 6371; //kilometers
        double dLat = Math.toRadians(Lat2-Lat1);
        double dLng = Math.toRadians(Lng2-Lng1);
        double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
                Math.cos(Math.toRadians(Lat1)) * Math.cos(Math.toRadians(Lat2)) *
                        Math.sin(dLng/2) * Math.sin(dLng/2);
        // c is the central angle in radians; multiplied by the 6371 km radius it gives the
        // distance, which is returned unrounded.
        double c = 2 * Math.asin(Math.sqrt(a));
        double dist = earthRadius * c;
        DecimalFormat df = new DecimalFormat("####");
        // IntKM and IntMtr are only written to the log; "####" prints them with no decimals.
        int IntKM = Integer.valueOf(df.format(dist/1));
        int IntMtr = Integer.valueOf(df.format(dist%1000));

        Log.i("Radius Value",dist+"   KM  "+IntKM+" Meter   "+IntMtr);

        return dist;
    }
}
