/*
 * Drives the attach-vehicles screens under Robolectric the way a user reaches them: a logged-in
 * session, granted location permissions with a GPS fix, the FTL hub's menu row, and then the
 * activity built from the intent that row started. Each test first registers the server's answer
 * for a case name. It then acts on the views, reads the fields of the request the screen sent, and
 * checks what was drawn or listed. The helpers tab, type, text, date and pickVehicle all work on
 * the shared screens field, so they hold only after setUp has built it.
 */
package com.obrera.digitalvrl.AttachVehicles.ui;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.replied;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.FTL.FTLActivity;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.PhotoClick.FieldScreens;
import com.obrera.digitalvrl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The attached vehicles' screens, opened from the FTL hub: a day's run on the map, the ledger, the vehicles. */
@RunWith(RobolectricTestRunner.class)
public class AttachVehiclesTest {
    /**
     * The rule every test goes through for reply, request and requests. JUnit builds a new test
     * instance for each test, so each test starts with its own rule.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();
    AttachVehiclesActivity screens;

    @Before
    public void setUp() {
        // Employee 1001 with 3 as the second argument. Width and height are set before any
        // activity is built, because the screens are created only at the end of setUp.
        GlobalFunctions gf = AppTestSupport.loggedIn("1001", 3);
        gf.setScreenwidth(1080);
        gf.setScreenHeight(1920);
        Context context = RuntimeEnvironment.getApplication();
        // Permissions and a last-known GPS fix are put in place before the activity exists, so a
        // screen that reads the location when it starts finds one. The fix is the same point as
        // the first GPS row of the run test, 15.3647, 75.1240.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(15.3647);
        here.setLongitude(75.1240);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        // Under Robolectric the menu row only records the start intent. The test takes that intent
        // and builds the activity from it, so any extras the hub put in reach the screen. The
        // assertion fails early if the row opened some other activity.
        FTLActivity hub = FieldScreens.start(FTLActivity.class);
        AppTestSupport.openMenuRow(hub, "ATTACH VEHICLES");
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(AttachVehiclesActivity.class.getName(), started.getComponent().getClassName());
        screens = Robolectric.buildActivity(AttachVehiclesActivity.class, started).setup().get();
    }

    /**
     * The navigation change only queues a fragment transaction, and executePendingTransactions
     * runs it at once. Without that, findFragmentById would still return the previous tab's
     * fragment. The caller casts or type-checks whatever sits in atch_frag.
     */
    Object tab(int item) {
        ((BottomNavigationView) screens.findViewById(R.id.nav_view)).setSelectedItemId(item);
        screens.getSupportFragmentManager().executePendingTransactions();
        return screens.getSupportFragmentManager().findFragmentById(R.id.atch_frag);
    }

    void type(int id, String text) {
        ((EditText) screens.findViewById(id)).setText(text);
    }

    String text(int id) {
        return ((TextView) screens.findViewById(id)).getText().toString();
    }

    /**
     * The month is zero-based, as in DatePickerDialog, so (2024, 5, 12) is 12 June and is later
     * sent as 12-06-2024. The main looper is idled so the picker's callback has written the field
     * before the next step reads it.
     */
    void date(int field, int year, int month, int day) {
        screens.findViewById(field).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the last digits, moves to the number field and picks the first vehicle offered. */
    void pickVehicle(String digits) {
        type(R.id.edtvehsearch, digits);
        android.view.View number = screens.findViewById(R.id.edtvehno);
        number.getOnFocusChangeListener().onFocusChange(number, true);   // the field gets the focus
        // Only the digits typed in edtvehsearch go out as VEHNO, not the number field's text. The
        // request is read before replied(), and the caller looks at the suggestion list only after
        // both.
        assertEquals(digits, app.request("CIVILVEHICLEMASTER").field("VEHNO"));
        replied();
    }

    @Test
    public void aVehiclesRunOnADayIsDrawnWithItsHalts() throws Exception {
        // Vehicle records hold number and model joined by $ and end with ~. The suggestion shows
        // them as "number -model".
        app.reply("MobileApp-Job", "CIVILVEHICLEMASTER", "KA25AB1234$TATA LPT 1613~");
        // Four GPS rows. The second and third lie at almost the same point from 07:10 to 07:45,
        // and the first and last give the start and end of the run.
        app.reply("MobileApp-MIS", "CIVILVEHICLEGPSDATA", "2024-06-12 06:00:00,15.3647,75.1240,42~"
                + "2024-06-12 07:10:00,15.4589,75.0078,0~2024-06-12 07:45:00,15.4590,75.0079,35~"
                + "2024-06-12 09:30:00,15.8497,74.4977,40~");
        HomeFragment home = (HomeFragment) tab(R.id.navigation_home);
        assertTrue(screens.findViewById(R.id.btnShow).isEnabled());
        pickVehicle("1234");
        assertEquals("KA25AB1234 -TATA LPT 1613", home.lstvw.getItemAtPosition(0));
        // Clicking the first suggestion copies only the number, without the " -model" part, into
        // edtvehno.
        home.lstvw.performItemClick(null, 0, 0);
        assertEquals("KA25AB1234", text(R.id.edtvehno));

        date(R.id.edtDate, 2024, 5, 12);
        screens.findViewById(R.id.btnShow).performClick();
        StandInServer.Request run = app.request("CIVILVEHICLEGPSDATA");
        replied();
        // The date goes out as dd-MM-yyyy, so the picker's zero-based month 5 becomes 06.
        assertEquals("12-06-2024", run.field("DATE"));
        assertEquals("KA25AB1234", run.field("VEHNO"));
        List<String> titles = new ArrayList<>();
        int lines = 0;
        // Overlays are collected in map order, so the expected list below also pins the order: the
        // stop point is added before the start and end markers. 15.4590 prints as 15.459 because a
        // double drops the trailing zero.
        for (Overlay o : ((MapView) screens.findViewById(R.id.vehiclemap)).getOverlays()) {
            if (o instanceof Marker) titles.add(((Marker) o).getTitle() + " " + ((Marker) o).getPosition().getLatitude());
            if (o instanceof Polyline) lines++;
        }
        assertEquals(1, lines);
        // the 35 minutes standing still make a stop point
        assertEquals(List.of("Stop Point - 1 15.459", "Start Location 15.3647", "End Location 15.8497"), titles);
    }

    @Test
    public void aSecondRouteReplacesTheFirstOnTheMap() throws Exception {
        // With only two rows there is no halt, so each drawing yields one line with a start marker
        // and an end marker.
        app.reply("MobileApp-MIS", "CIVILVEHICLEGPSDATA", "2024-06-12 06:00:00,15.3647,75.1240,42~2024-06-12 09:30:00,15.8497,74.4977,40~");
        tab(R.id.navigation_home);
        type(R.id.edtvehno, "KA25AB1234");
        // The same answer is drawn for the 12th and then the 13th. If the second drawing kept the
        // first one's overlays, the count would be 6, not 3.
        for (int day = 12; day <= 13; day++) {
            date(R.id.edtDate, 2024, 5, day);
            screens.findViewById(R.id.btnShow).performClick();
            app.request("CIVILVEHICLEGPSDATA");
            replied();
        }
        long shown = ((MapView) screens.findViewById(R.id.vehiclemap)).getOverlays().stream()
                .filter(o -> o instanceof Marker || o instanceof Polyline).count();
        assertEquals(3, shown);   // one line, its start and its end
    }

    @Test
    public void backOnTheFirstScreenClosesTheAttachedVehicles() {
        // The back press is handled through the main looper, which is idled before isFinishing is
        // read.
        screens.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screens.isFinishing());
    }

    @Test
    public void aVehicleThatIsNotAttachedIsCleared() throws Exception {
        // A master answer that starts with # is treated as "not attached". The number typed before
        // the search must then be emptied.
        app.reply("MobileApp-Job", "CIVILVEHICLEMASTER", "#VEHICLE NOT ATTACHED");
        tab(R.id.navigation_home);
        type(R.id.edtvehno, "KA25AB9");
        pickVehicle("9999");
        assertEquals("", text(R.id.edtvehno));
    }

    @Test
    public void theLedgerOfAVehicleBetweenTwoDates() throws Exception {
        // The vehicle search answers with a bare number and no $ model part; pickVehicle still
        // fills edtvehno with it.
        app.reply("MobileApp-Job", "CIVILVEHICLEMASTER", "KA25AB1234");
        // Each ledger record holds particulars, date, amount, a remark and a running figure.
        app.reply("MobileApp-Job", "CIVIL_LEDGER", "HIRE HUBLI-PUNE,10-06-2024,42000.00,TR2400981 FTL,42000.00~"
                + "ADVANCE PAID,10-06-2024,-15000.00,CASH AT HUBLI,27000.00~");
        assertTrue(tab(R.id.navigation_stmt) instanceof StatementFragment);
        pickVehicle("1234");
        assertEquals("KA25AB1234", text(R.id.edtvehno));
        date(R.id.edtFDate, 2024, 5, 1);
        date(R.id.edtTDate, 2024, 5, 30);
        screens.findViewById(R.id.btnShow).performClick();
        StandInServer.Request ledger = app.request("CIVIL_LEDGER");
        replied();
        // Both bounds go out as dd-MM-yyyy. The zero-based months give 01-06-2024 and 30-06-2024.
        assertEquals("01-06-2024", ledger.field("FDATE"));
        assertEquals("30-06-2024", ledger.field("TDATE"));
        List<String> rows = rows(screens.findViewById(R.id.TBLSTMT));
        // Row 0 is the heading. The first entry's figures are in row 1 and its remark alone in row
        // 2, so the second entry starts at row 4.
        assertEquals("PARTICULARS|AMOUNT|DATE", rows.get(0));
        assertEquals("HIRE HUBLI-PUNE|42000.00|10-06-2024", rows.get(1));
        assertEquals("TR2400981 FTL", rows.get(2));
        assertEquals("ADVANCE PAID|-15000.00|10-06-2024", rows.get(4));
    }

    @Test
    public void theVehiclesUnderAPanNumber() throws Exception {
        // The first record of the answer is a heading, so the table's row 1 is the first vehicle.
        app.reply("MobileApp-Job", "CIVIL_VEHLIST_ONPANNO", "VEHICLE NO,MAKE,ATTACHED ON~KA25AB1234,TATA LPT 1613,02-01-2023~");
        assertTrue(tab(R.id.navigation_vehicles) instanceof VehiclesFragment);
        type(R.id.edtPAN, "ABCPK1234");
        screens.findViewById(R.id.btnSHOW).performClick();
        // A nine-character PAN is refused with a dialog before any request goes out. The message
        // keeps its trailing space. A ten-character PAN is sent as PANNO.
        assertEquals("LENGTH OF PAN NO DOES NOT MATCH ", latestDialogMessage());
        type(R.id.edtPAN, "ABCPK1234F");
        screens.findViewById(R.id.btnSHOW).performClick();
        assertEquals("ABCPK1234F", app.request("CIVIL_VEHLIST_ONPANNO").field("PANNO"));
        replied();
        TableLayout table = screens.findViewById(R.id.TBLVEHLIST);
        assertEquals("KA25AB1234|TATA LPT 1613|02-01-2023", rows(table).get(1));
    }
}
