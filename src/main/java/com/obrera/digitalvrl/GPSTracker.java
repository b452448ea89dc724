/*
 * Takes a one-time position snapshot in the constructor and exposes it through three getters.
 * Nothing listens for later changes, so a new fix needs a new GPSTracker. The constructor stops
 * early when there is no context, no location service, or neither location permission;
 * canGetLocation then stays false and both coordinates stay 0. showSettingsAlert lets callers send
 * the user to the system location settings.
 */
package com.obrera.digitalvrl;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * The device position when it is made: the last fix of the GPS provider, else of the network
 * provider. canGetLocation is false when neither provider is on or the permission is missing.
 */
public class GPSTracker {
    private final Context context;
    private boolean canGetLocation = false;
    private double latitude = 0;
    private double longitude = 0;

    public GPSTracker(Context context) {
        this.context = context;
        // Fragments build a tracker while their fields initialise, before they have an activity.
        if (context == null) {
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean permitted = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (lm == null || !permitted) {
            return;
        }
        Location location = null;
        // GPS is tried first; the network provider's fix is read only when GPS is off or has no
        // last fix. Either enabled provider sets canGetLocation even with no fix at all, so true
        // can still come with coordinates 0, 0.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (lm.isProviderEnabled(provider)) {
                canGetLocation = true;
                if (location == null) {
                    location = lm.getLastKnownLocation(provider);
                }
            }
        }
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Offers to open the location settings. */
    public void showSettingsAlert() {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("GPS Settings")
                .setIcon(R.drawable.digitalvrl)
                .setMessage("GPS is not enabled. Do you want to go to settings menu?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
