package com.obrera.digitalvrl.VTS;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The part's test helpers on top of AppTestSupport: the login state these screens read, the local
 * vehicle and branch tables that the login downloads, and reading what a screen shows.
 */
public abstract class VtsBase {
    @Rule public AppTestSupport app = new AppTestSupport();

    protected void reply(String page, String cas, String text) throws Exception {
        app.reply(page, cas, text);
    }

    /** Waits until the stand-in received this CASE and returns the request. */
    protected StandInServer.Request sent(String cas) {
        return app.request(cas);
    }

    protected static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    protected static void waitFor(BooleanSupplier c) {
        AppTestSupport.idleUntil(c);
    }

    /** A staff login with these rights, on a phone whose location is allowed. */
    protected static GlobalFunctions login(int suser) {
        GlobalFunctions gf = AppTestSupport.loggedIn("1001", suser);
        gf.setEmpName("RAVI KUMAR"); gf.setMastEmpId("1001");
        gf.setScreenwidth(720); gf.setScreenHeight(1280);
        shadowOf(gf).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return gf;
    }

    protected static <T extends Activity> T open(Class<T> hub) {
        // setup() takes the activity through create, start and resume, so its menu and views exist
        // when this returns.
        return Robolectric.buildActivity(hub).setup().get();
    }

    protected static void clickRow(Activity a, String title) {
        AppTestSupport.openMenuRow(a, title);
    }

    protected static List<String> titles(Activity a) {
        Menu m = ((NavigationView) a.findViewById(R.id.nav_view)).getMenu();
        List<String> t = new ArrayList<>();
        // Top-level items only. Rows inside a submenu are not listed.
        for (int i = 0; i < m.size(); i++) t.add(m.getItem(i).getTitle().toString());
        return t;
    }

    /** All texts under a view, in order. */
    protected static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }
    private static void collect(View v, StringBuilder b) {
        // Each TextView adds its text and then '|', depth first. A title "A" above a button "B"
        // gives "A|B|", and an empty text still adds a '|'.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    protected static String dialog() { return AppTestSupport.latestDialogMessage(); }
    protected static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /** Rows of the local vehicle table that MyPages downloads: "VEHNO:VEHID:VEHTYPE". */
    protected static void seedVehicles(String... rows) {
        android.database.sqlite.SQLiteDatabase db = new com.obrera.digitalvrl.SQLDBConnect(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("create table if not exists VEHICLELIST( recID integer PRIMARY KEY autoincrement, VEHID int, VEHNO text, MAKE text, WSMODEL text, VEHTYPE text, ENGINENO text, ROUTE TEXT)");
        // Clears earlier rows, so each call sets the whole table rather than adding to it.
        db.execSQL("delete from VEHICLELIST");
        for (String r : rows) {
            // Fields are VEHNO, VEHID, VEHTYPE and an optional ROUTE that defaults to HUBLI-PUNE.
            // A row with fewer than three fields throws, and "V1:7:BUS" gives VEHNO V1 and VEHID
            // 7.
            String[] f = r.split(":");
            db.execSQL("insert into VEHICLELIST(VEHID,VEHNO,MAKE,VEHTYPE,ROUTE) values(?,?,?,?,?)", new Object[]{f[1], f[0], "TATA", f[2], f.length > 3 ? f[3] : "HUBLI-PUNE"});
        }
        db.close();
    }

    /** Active branches of the local branch table that the login downloads: "CITY:BRANCH". */
    protected static void seedBranches(String... rows) {
        android.database.sqlite.SQLiteDatabase db = new com.obrera.digitalvrl.SQLDBConnect(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("create table if not exists BRANCHLIST( ID integer PRIMARY KEY autoincrement, BRANCH text, BRANCHCODE text, BRANCHID int, CITY text, STATE text, ACTIVE text, BOOKING text, DELIVERY text, SEGMENT text, TPT text)");
        db.execSQL("delete from BRANCHLIST");
        // BRANCHIDs go 10, 11, ... in the order the rows are given.
        int id = 10;
        for (String r : rows) {
            String[] f = r.split(":");
            // BRANCHCODE is the first three letters of the branch, so a branch name shorter than
            // three throws. "HUBLI:GOKUL" gives code GOK and id 10.
            db.execSQL("insert into BRANCHLIST(BRANCH,BRANCHCODE,BRANCHID,CITY,STATE,ACTIVE,BOOKING,SEGMENT) values(?,?,?,?,?,'T','Y','VRL')", new Object[]{f[1], f[1].substring(0, 3), id++, f[0], "KARNATAKA"});
        }
        db.close();
    }

    protected static void focusOut(View v) {
        // Calls the listener directly, without moving focus. A view with no focus listener throws
        // NullPointerException.
        v.getOnFocusChangeListener().onFocusChange(v, false);
    }
}
