/*
 * Stand-in for the old Places API of Google Play services (com.google.android.gms.location.places),
 * which the Maven registry here does not serve (play-services-places). A place-search service is
 * not rebuilt: a plain stand-in with the members that the app's caller (Reports/Map_PlaceFinder)
 * names.
 */
package com.google.android.gms.location.places.ui;

/** The search box that would pick a Place; this stand-in shows nothing and picks none. */
public class PlaceAutocompleteFragment extends android.app.Fragment {
}
