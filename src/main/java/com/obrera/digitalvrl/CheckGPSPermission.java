package com.obrera.digitalvrl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the location permission and tells the listener whether it was granted. The screen
 * forwards its onRequestPermissionsResult here.
 */
public class CheckGPSPermission {
    public static final int REQUEST_LOCATION = 101;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private Context context;
    private OnGrantListener listener;

    public interface OnGrantListener {
        void onGrantSuccess();

        void onGrantFail();
    }

    /**
     * Both the context and the listener must be set before requestPermission.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnGrantListener(OnGrantListener listener) {
        this.listener = listener;
    }

    /**
     * When the permission is held, grants once the caller's current step (e.g. its onCreate) has
     * finished, as Android's own answer would come; else asks the user through the activity.
     */
    public void requestPermission(Activity activity) {
        // Only fine location is checked, so a user holding just coarse location is asked again.
        if (ContextCompat.checkSelfPermission(context, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            // The method reference reads listener now, so a null listener throws here rather than
            // later.
            new Handler(Looper.getMainLooper()).post(listener::onGrantSuccess);
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_LOCATION);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so a screen can forward all of them here.
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        // Only the first result (fine location) decides. An empty result, as from a cancelled
        // request, counts as a failure.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listener.onGrantSuccess();
        } else {
            listener.onGrantFail();
        }
    }
}
