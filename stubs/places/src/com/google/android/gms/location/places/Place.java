/*
 * Stand-in for the old Places API of Google Play services (com.google.android.gms.location.places),
 * which the Maven registry here does not serve (play-services-places). A place-search service is
 * not rebuilt: a plain stand-in with the members that the app's caller (Reports/Map_PlaceFinder)
 * names.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/** A place that a search picked. */
public interface Place {
    CharSequence getName();

    CharSequence getAddress();

    CharSequence getPhoneNumber();

    CharSequence getAttributions();

    LatLng getLatLng();
}
