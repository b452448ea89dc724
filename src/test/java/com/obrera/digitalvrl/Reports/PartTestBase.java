package com.obrera.digitalvrl.Reports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Shared set-up of the Reports and Executive tests on top of AppTestSupport: a signed-in staff
 * user, the hub opened and a drawer row pressed, waiting with frames (spinners and popups need
 * them), finding shown texts, and the local branch table.
 */
public abstract class PartTestBase {
    @Rule
    public AppTestSupport support = new AppTestSupport();
    protected GlobalFunctions GF;
    protected Activity activity;

    @Before
    public void signIn() {
        // The staff user 1001 that every test signs in as. EMPID, the name shown on the salary
        // screen and the first state sent as STATE all come from this set-up.
        GF = AppTestSupport.loggedIn("1001", 3);
        GF.setMastEmpId("1001");
        GF.setEmpName("RAVI KUMAR");
        GF.setEmpBranch("HUBLI");
        GF.setScreenwidth(720);
        GF.setScreenHeight(1280);
        // The order matters: screens that send one state pick the first entry, so requests carry
        // KARNATAKA.
        GF.setStateList(new String[]{"KARNATAKA", "GOA"});
    }

    protected void reply(String page, String kase, String text) throws Exception {
        support.reply(page, kase, text);
    }

    protected void file(String hostAndPath, String text) throws Exception {
        // Splits at the first slash: "tptdirectory.example/data/alltpt.json" gives host
        // "tptdirectory.example" and path "data/alltpt.json", and "nominatim.openstreetmap.org/"
        // gives an empty path. A string without a slash makes substring(0, -1) throw.
        int slash = hostAndPath.indexOf('/');
        support.file(hostAndPath.substring(0, slash), hostAndPath.substring(slash + 1), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The newest request the stand-in received with this CASE. */
    protected StandInServer.Request request(String kase) {
        return support.request(kase);
    }

    /**
     * True if any request so far carried this CASE, not only the newest one.
     */
    protected boolean received(String kase) {
        for (StandInServer.Request r : support.requests()) {
            if (kase.equals(r.field("CASE"))) return true;
        }
        return false;
    }
    /** Idles the main looper, frames included, until the condition holds. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass advances the main looper by 20 ms, so posted work and frame callbacks run. It
        // then sleeps for real, so background network threads can finish. The whole wait gives up
        // after 15 s.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            Thread.sleep(15);
        }
        // The latest toast and alert go into the failure message because they usually show why the
        // screen never reached the condition.
        throw new AssertionError("timed out; toast: " + ShadowToast.getTextOfLatestToast() + "; alert: " + latestAlert());
    }

    /**
     * A single 50 ms advance, enough for work a click or selection posts. Use waitFor when a
     * server reply is involved.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens the hub and presses the drawer row with this title. */
    protected Activity openRow(Class<? extends Activity> hub, String title) {
        // setup() drives the hub through create, start, resume and visible before the drawer is
        // touched.
        activity = Robolectric.buildActivity(hub).setup().get();
        AppTestSupport.openMenuRow(activity, title);
        idle();
        return activity;
    }

    /** Starts the activity that the current one asked for (as the app's own intent names it). */
    protected Intent followStartedActivity() {
        // getNextStartedActivity removes the intent from the queue, so a second call sees the next
        // one or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing started");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The started intent is passed in so its extras reach the new screen. The activity
            // field is replaced, so view(), click() and waitForText() now act on the new screen.
            activity = Robolectric.buildActivity(c, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return next;
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Matches on each item's toString() exactly and throws if no entry matches. The idle lets the
     * selection listener run.
     */
    protected void select(int id, String entry) {
        AdapterView<?> s = view(id);
        for (int i = 0; i < s.getCount(); i++) {
            if (entry.equals(s.getItemAtPosition(i).toString())) {
                s.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** Waits until a view of the activity's window (popups aside) shows exactly this text. */
    protected void waitForText(String text) throws InterruptedException {
        // Only the activity's decor view is searched; popup windows have their own views and need
        // waitForPopupText.
        waitFor(() -> findText(activity.getWindow().getDecorView(), text) != null);
    }

    /**
     * Depth-first, exact text match, first hit wins. Leading or trailing spaces must be part of
     * the searched text.
     */
    protected static TextView findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until the latest popup window shows exactly this text. */
    protected void waitForPopupText(String text) throws InterruptedException {
        waitFor(() -> {
            // Only the most recently shown popup is looked at; earlier popups are ignored.
            android.widget.PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pw != null && findText(pw.getContentView(), text) != null;
        });
    }

    /** The first ListView of the latest popup window. */
    protected android.widget.ListView popupList() {
        android.widget.PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Expects a popup to be showing; with none, pw is null.
        return findList(pw.getContentView());
    }

    private static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Null when no dialog has been shown yet, which keeps the timeout message in waitFor from
     * failing itself.
     */
    protected static String latestAlert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : shadowOf(d).getMessage().toString();
    }

    protected void waitForAlert(String message) throws InterruptedException {
        waitFor(() -> message.equals(latestAlert()));
    }

    protected void waitForToast(String message) throws InterruptedException {
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Rows of the local branch table (created as LoginPage creates it, with the used columns). */
    protected void branches(String... rows) {
        // Each row is "BRANCH,BRANCHID,CITY,STATE,TPT", for example "HUBLI
        // TPT,40,HUBLI,KARNATAKA,Y". Fields cannot contain commas, BRANCHID must be an integer,
        // and fewer than five fields throws.
        SQLiteDatabase db = new SQLDBConnect(GF).getWritableDatabase();
        // "if not exists" lets several calls, or a table the app already made, take more rows
        // instead of failing.
        db.execSQL("create table if not exists " + GF.getBranchTable() + "( ID integer PRIMARY KEY autoincrement,"
                + " BRANCH text, BRANCHCODE text, BRANCHID int, CITY text, STATE text, STATENAME text, TPT text,"
                + " ACTIVE text, BOOKING text, DELIVERY text, GLAT text, GLONG text)");
        for (String row : rows) {
            String[] f = row.split(",");
            ContentValues v = new ContentValues();
            v.put("BRANCH", f[0]);
            v.put("BRANCHID", Integer.valueOf(f[1]));
            v.put("CITY", f[2]);
            v.put("STATE", f[3]);
            // STATE fills both STATE and STATENAME. ACTIVE, BOOKING and DELIVERY are always T, Y
            // and Y.
            v.put("STATENAME", f[3]);
            v.put("TPT", f[4]);
            v.put("ACTIVE", "T");
            v.put("BOOKING", "Y");
            v.put("DELIVERY", "Y");
            db.insert(GF.getBranchTable(), null, v);
        }
        db.close();
    }

    /** The device's position, as the location manager reports it, with the permission granted. */
    protected android.location.Location locate(double lat, double lng) {
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // Both fine and coarse permissions are granted, whichever one the screen checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        // Becomes what getLastKnownLocation returns for GPS. Listeners only get a fix through
        // simulateLocation.
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        return here;
    }

    /** The titles of the markers on a map. */
    protected static java.util.List<String> markerTitles(org.osmdroid.views.MapView map) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Only Marker overlays count; other overlays on the map are skipped.
        for (org.osmdroid.views.overlay.Overlay o : map.getOverlays()) {
            if (o instanceof org.osmdroid.views.overlay.Marker) titles.add(((org.osmdroid.views.overlay.Marker) o).getTitle());
        }
        return titles;
    }

    protected Fragment shown(int containerId) {
        // Needs an AppCompatActivity; a plain Activity fails the cast.
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(containerId);
    }
}
