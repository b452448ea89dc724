/*
 * Drives the travels hub under Robolectric against scripted server replies. Each test registers
 * its replies with reply, logs in, opens TRVActivity and clicks a menu row by its title. It then
 * fills fields or clicks buttons and checks both the request the screen sent and what the screen
 * shows. waitFor polls until a reply has been handled, because results arrive after the click that
 * asked for them. The bus timing test follows one trip from the timing table into VehicleinMAP by
 * building a new activity from the intent the hub started.
 */
package com.obrera.digitalvrl.Travels;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.VTS.VtsBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

/** The travels hub: bus timings and a bus's route on the map, cleaning ratings, branch booking. */
@RunWith(RobolectricTestRunner.class)
public class TravelsTest extends VtsBase {

    /**
     * Logs in with login(3), opens the hub and clicks the row with this exact title, so the
     * activity it returns already shows that row's screen. Tests that seed vehicles or branches do
     * so before calling it.
     */
    TRVActivity hub(String row) {
        login(3);
        TRVActivity a = open(TRVActivity.class);
        clickRow(a, row);
        return a;
    }

    /**
     * Reads the view's text afresh on each call, so the same helper works in plain asserts and
     * inside waitFor predicates that poll until a reply changes the screen.
     */
    static String text(android.app.Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test public void hubRows() {
        login(3);
        // The hub is expected to offer exactly these four titles, in this order. hub() finds its
        // row by these strings, so renaming a title breaks every test that uses it.
        assertEquals(List.of("BUS TRAVELLED TIME", "BUS CLEANING RATING", "BRANCH BOOKING", "ALLOW GPS/DIESEL"), titles(open(TRVActivity.class)));
    }

    @Test public void busTimingsOfABranchAndABusRouteOnTheMap() throws Exception {
        com.obrera.digitalvrl.GlobalFunctions GF = login(3);
        seedBranches("HUBLI:HUBLI", "PUNE:PUNE");
        // Selects the travels server; the BUSTIMETRAVELLED request below is then expected under
        // the /trvlerp/Accounts/ path.
        GF.setServer(GF.ServerIp, GF.Serverhttp, "TRAVELS");
        // Each '~'-ended row is one bus. The 8th and 10th fields of the first row, 88101 and 501,
        // are its from GPS id and vehicle id, and 88190 is the to id that VehicleinMAP later sends
        // as TOID. Both buses go to BANGALORE, so they fall under one destination heading.
        reply("MobileApp-Job", "BUSTIMETRAVELLED",
                "HUBLI,BANGALORE,KA25F1001,21:30,07:00,06:55,.,88101,88190,501,415,425,POINT (75.12 15.36)~"
                + "HUBLI,BANGALORE,KA25F1002,22:00,07:00,07:40,.,88201,88290,502,445,425,POINT (75.10 15.30)~");
        // Three GPS rows, each starting with a GPS id. Together with the single halt below, they
        // are expected to give the map three markers and one polyline.
        reply("MobileApp-Job", "GPSDATAIDWISE", "88190,12.97,77.59~88150,14.46,75.92~88101,15.36,75.12~");
        reply("MobileApp-Job", "GPSDATASTOPPOINT", "1,2024-03-12 01:10,2024-03-12 01:40,14.46,75.92,30~");
        TRVActivity a = hub("BUS TRAVELLED TIME");
        a.findViewById(R.id.dspTrvlDsp).performClick();
        // With no date typed and no branch chosen, the display click only shows this prompt.
        assertEquals("pl Fill all the values !!!", dialog());
        ((EditText) a.findViewById(R.id.edtdate)).setText("12-03-2024");
        ((Spinner) a.findViewById(R.id.spnrBranch)).setSelection(1);
        a.findViewById(R.id.dspTrvlDsp).performClick();
        // The branch comes from spinner position 1 and the date is sent exactly as typed.
        StandInServer.Request r = sent("BUSTIMETRAVELLED");
        assertEquals("HUBLI", r.field("BRANCH"));
        assertEquals("12-03-2024", r.field("TRDATE"));
        assertTrue(r.path.startsWith("/trvlerp/Accounts/"));
        TableLayout t = a.findViewById(R.id.TBLBUSTIME);
        // the caption row, the destination, the allowed time, then the two buses
        waitFor(() -> t.getChildCount() == 5);
        // The destination row holds one cell, so its joined cell texts are "BANGALORE|". Child 4
        // is the second bus, KA25F1002.
        assertEquals("BANGALORE|", texts(t.getChildAt(1)));
        assertTrue(texts(t.getChildAt(4)).startsWith("BANGALORE|KA25F1002|"));
        ((ViewGroup) t.getChildAt(3)).getChildAt(0).performClick();
        // Tapping the first cell of child 3, the first bus, starts VehicleinMAP with that bus's
        // from id 88101 and vehicle id 501, taken from fields 8 and 10 of its reply row.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VehicleinMAP.class.getName(), next.getComponent().getClassName());
        assertEquals("88101", next.getStringExtra("FROMID"));
        assertEquals("501", next.getStringExtra("VEHID"));

        // The started intent is passed to a new VehicleinMAP. It shows the vehicle number and asks
        // for the GPS points up to TOID 88190 and for the halts from FROMID 88101.
        VehicleinMAP m = Robolectric.buildActivity(VehicleinMAP.class, next).setup().get();
        assertEquals("KA25F1001", text(m, R.id.txtVehNo));
        StandInServer.Request g = sent("GPSDATAIDWISE");
        assertEquals("88190", g.field("TOID"));
        assertEquals("88101", sent("GPSDATASTOPPOINT").field("FROMID"));
        MapView map = m.findViewById(R.id.map);
        // Drawing happens after the replies arrive, so the marker count is polled before the
        // single polyline is checked.
        waitFor(() -> map.getOverlays().stream().filter(o -> o instanceof Marker).count() == 3);
        assertEquals(1, map.getOverlays().stream().filter(o -> o instanceof Polyline).count());
    }

    /**
     * Two destinations with one bus each lay out as caption, BANGALORE, its allowed time, its bus,
     * then PUNE at child 4 and its allowed time at child 5. Both reply rows carry the same 415 and
     * 425, so the two allowed-time rows must read alike.
     */
    @Test public void eachDestinationShowsItsAllowedTime() throws Exception {
        login(3);
        seedBranches("HUBLI:HUBLI");
        reply("MobileApp-Job", "BUSTIMETRAVELLED",
                "HUBLI,BANGALORE,KA25F1001,21:30,07:00,06:55,.,88101,88190,501,415,425,POINT (75.12 15.36)~"
                + "HUBLI,PUNE,KA25F1003,21:30,07:00,07:05,.,88301,88390,503,415,425,POINT (75.12 15.36)~");
        TRVActivity a = hub("BUS TRAVELLED TIME");
        ((EditText) a.findViewById(R.id.edtdate)).setText("12-03-2024");
        ((Spinner) a.findViewById(R.id.spnrBranch)).setSelection(1);
        a.findViewById(R.id.dspTrvlDsp).performClick();
        TableLayout t = a.findViewById(R.id.TBLBUSTIME);
        waitFor(() -> t.getChildCount() >= 6);
        assertEquals("PUNE|", texts(t.getChildAt(4)));
        assertEquals(texts(t.getChildAt(2)), texts(t.getChildAt(5)));
    }

    /**
     * Builds the intent VehicleinMAP is opened with: vehicle id 501, the GPS id range 88101 to
     * 88190, and the number it shows.
     */
    static Intent route() {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VehicleinMAP.class)
                .putExtra("VEHID", "501").putExtra("FROMID", "88101").putExtra("TOID", "88190").putExtra("VEHNO", "KA25F1001");
    }

    /**
     * An empty GPS reply must still dismiss the progress dialog. The request's FROMID comes
     * straight from the intent extra.
     */
    @Test public void aTripWithNoGpsRowsClosesTheProgress() throws Exception {
        login(3);
        reply("MobileApp-Job", "GPSDATAIDWISE", "");
        VehicleinMAP m = Robolectric.buildActivity(VehicleinMAP.class, route()).setup().get();
        waitFor(() -> !m.progressDialog.isShowing());
        assertEquals("88101", sent("GPSDATAIDWISE").field("FROMID"));
    }

    /**
     * A halt whose minutes field is 30.5 rather than a whole number must still let the route be
     * drawn. With two GPS rows, that means two markers and one polyline.
     */
    @Test public void aHaltOfPartMinutesLeavesTheRouteDrawn() throws Exception {
        login(3);
        reply("MobileApp-Job", "GPSDATAIDWISE", "88190,12.97,77.59~88101,15.36,75.12~");
        reply("MobileApp-Job", "GPSDATASTOPPOINT", "1,2024-03-12 01:10,2024-03-12 01:40,14.46,75.92,30.5~");
        VehicleinMAP m = Robolectric.buildActivity(VehicleinMAP.class, route()).setup().get();
        waitFor(() -> !m.progressDialog.isShowing());
        MapView map = m.findViewById(R.id.map);
        assertEquals(2, map.getOverlays().stream().filter(o -> o instanceof Marker).count());
        assertEquals(1, map.getOverlays().stream().filter(o -> o instanceof Polyline).count());
    }

    @Test public void cleaningRatingOfABus() throws Exception {
        seedVehicles("KA25F1001:501:BUS");
        // The reply holds a page number and two driver ids. The save request is expected to send
        // the first as PAGENO and the third as DRV2.
        reply("MobileApp-Job", "GETVEHPAGESTATUS", "70015,1101,1102~");
        reply("MobileApp-Job", "BUSCLEANINGRATE", "RATING SAVED");
        TRVActivity a = hub("BUS CLEANING RATING");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1001");
        // Losing focus runs the local search. The single seeded match fills in the full number
        // KA25F1001, which the page-status request then carries.
        focusOut(find);
        assertEquals("KA25F1001", sent("GETVEHPAGESTATUS").field("VEHNO"));
        waitFor(() -> a.findViewById(R.id.btnSaveEntry).getVisibility() == View.VISIBLE);
        ((RatingBar) a.findViewById(R.id.ratingBar1)).setRating(4);
        ((RatingBar) a.findViewById(R.id.ratingBar2)).setRating(3.5f);
        ((RatingBar) a.findViewById(R.id.ratingBar3)).setRating(5);
        a.findViewById(R.id.btnSaveEntry).performClick();
        // With the fourth rating bar still unset, saving sends no BUSCLEANINGRATE request at all.
        assertNull(app.requests().stream().filter(q -> "BUSCLEANINGRATE".equals(q.field("CASE"))).findAny().orElse(null));
        ((RatingBar) a.findViewById(R.id.ratingBar4)).setRating(2);
        ((android.widget.CheckBox) a.findViewById(R.id.chkCCTV)).setChecked(true);
        a.findViewById(R.id.btnSaveEntry).performClick();
        StandInServer.Request r = sent("BUSCLEANINGRATE");
        assertEquals("70015", r.field("PAGENO"));
        // With the first two bars at 4 and 3.5, the request is expected to hold 8.0 and 7.0. A
        // checked box is sent as 1 and an unchecked one as 0.
        assertEquals("8.0", r.field("INTERIOR"));
        assertEquals("7.0", r.field("EXTERIOR"));
        assertEquals("1", r.field("CCTV"));
        assertEquals("0", r.field("BLANKETS"));
        assertEquals("1102", r.field("DRV2"));
        // After the save is answered the form is cleared, so the first rating label becomes empty.
        waitFor(() -> text(a, R.id.txtRating1).isEmpty());
    }

    /**
     * All three seeded vehicles match 1001, but only two have the type BUS, so the picker list
     * must hold two entries.
     */
    @Test public void theBusPickerListsBusesOnly() throws Exception {
        seedVehicles("KA25F1001:501:BUS", "KA25G1001:502:BUS", "KA25AB1001:503:HGV");
        TRVActivity a = hub("BUS CLEANING RATING");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1001");
        focusOut(find);
        BusCleaning_Rating f = (BusCleaning_Rating) a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof BusCleaning_Rating).findFirst().get();
        waitFor(() -> f.lstvw != null);
        assertEquals(2, f.lstvw.getCount());
    }

    /**
     * Two HGVs match 1234, so the field shows "Veh Found." and a popup list appears. Dismissing
     * the list leaves no vehicle picked.
     */
    @Test public void dieselIsNotPermittedWithThePickerClosedUnpicked() throws Exception {
        seedVehicles("KA25AB1234:501:HGV", "MH12XY1234:503:HGV");
        TRVActivity a = hub("ALLOW GPS/DIESEL");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        waitFor(() -> text(a, R.id.edtvehno).equals("Veh Found."));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        ((android.widget.CheckBox) a.findViewById(R.id.chckdslprmt)).setChecked(true);
        // With no vehicle picked, the permit click must start no progress dialog.
        a.findViewById(R.id.btnDslPermit).performClick();
        // no "Permit Diesel for Vehicleno ..." progress: nothing was sent
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /**
     * The two radio buttons switch which of the two booking layouts is visible; checking one hides
     * the other.
     */
    @Test public void branchBookingDaywiseOrMonthwise() {
        TRVActivity a = hub("BRANCH BOOKING");
        ((RadioButton) a.findViewById(R.id.btnDAYWISE)).setChecked(true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.loutDayWise).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.loutMonthwise).getVisibility());
        ((RadioButton) a.findViewById(R.id.btnMONTHWISE)).setChecked(true);
        assertEquals(View.GONE, a.findViewById(R.id.loutDayWise).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.loutMonthwise).getVisibility());
    }
}
