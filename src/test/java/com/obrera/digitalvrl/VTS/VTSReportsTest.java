/*
 * Robolectric tests that drive each report screen of VTSActivity. Most tests set the server's
 * answer for one case with reply, open the screen's drawer row through hub, pick options, press
 * the screen's button, and then check two things: the request fields captured by sent, and the
 * table or list that waitFor sees filled in. Every test below that uses waitFor depends on the
 * report arriving asynchronously, so asserting on the views straight after the click would race
 * the reply. Two tests share replyAfterTheScreenIsRotatedAway to check that a request that fails
 * after a rotation does not crash the screen.
 */
package com.obrera.digitalvrl.VTS;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.AutoCompleteTextView;

import com.obrera.digitalvrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The VTS hub's report screens: each opened from its drawer row, asked, and its rows shown. */
@RunWith(RobolectricTestRunner.class)
public class VTSReportsTest extends VtsBase {

    /**
     * Logs in through login(3), builds a fresh VTSActivity and taps the named drawer row, so each
     * caller starts from a newly opened report screen; a second call in the same test gives a
     * second, separate activity.
     */
    VTSActivity hub(String row) {
        login(3);
        VTSActivity a = open(VTSActivity.class);
        clickRow(a, row);
        return a;
    }

    /**
     * Selects the radio button whose label equals text exactly, comparing by label rather than
     * position. Every child of the group is cast to RadioButton, so a group holding any other kind
     * of view would throw ClassCastException.
     */
    static void check(RadioGroup g, String text) {
        // Stops at the first matching label, so with duplicate labels only the earlier button is
        // checked; if the loop ends without a match, the test fails naming the missing label.
        for (int i = 0; i < g.getChildCount(); i++)
            if (((RadioButton) g.getChildAt(i)).getText().toString().equals(text)) { ((RadioButton) g.getChildAt(i)).setChecked(true); return; }
        fail("no radio " + text);
    }

    /**
     * No button is pressed; the list is expected to fill as soon as the row is opened.
     */
    @Test public void activeVehiclesListLoadsOnOpen() throws Exception {
        // The reply holds a header line and two records separated by '~'; the trailing '~' ends
        // the last record.
        reply("MobileApp-TPT", "ACTIVEVEHICLES", "VEHNO,TYPE,BRANCH~KA25AB1234,HGV,HUBLI~KA25AB5678,BUS,DHARWAD~");
        VTSActivity a = hub("ACTIVE VEHICLES");
        LinearLayout l = a.findViewById(R.id.loutActiveVehicles);
        waitFor(() -> l.getChildCount() > 0);
        assertTrue(texts(l).contains("KA25AB5678"));
    }

    @Test public void activeVehiclesReplyAfterTheScreenIsRotatedAway() throws Exception {
        replyAfterTheScreenIsRotatedAway("ACTIVE VEHICLES");
    }

    /** Opens the row's report with its request held, turns the device, then lets the request fail: nothing may crash. */
    void replyAfterTheScreenIsRotatedAway(String row) throws Exception {
        // Port 0 lets the OS pick a free port; the bound socket never accepts, so a connection
        // sent to it stays pending.
        java.net.ServerSocket held = new java.net.ServerSocket(0); // holds the request; closed after the turn, it fails ('#' reply)
        // Java's HTTP stack reads http.proxyPort from system properties, which routes the report's
        // HTTP traffic to the held socket instead of a real server.
        System.setProperty("http.proxyPort", String.valueOf(held.getLocalPort()));
        login(3);
        ActivityController<VTSActivity> c = Robolectric.buildActivity(VTSActivity.class).setup();
        clickRow(c.get(), row);
        // recreate destroys and rebuilds the activity as a configuration change would, so the
        // request's callback outlives the screen that started it.
        c.recreate();
        held.close();
        // A reply starting with '#' is shown in a dialog, so waiting for '#' confirms that the
        // failure path actually ran.
        waitFor(() -> String.valueOf(dialog()).startsWith("#"));
        // After the failure, the test keeps the looper running for 500 ms more so that any late
        // callback against the destroyed screen can fire; the test passes as long as nothing
        // throws.
        long t = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - t > 500);
    }

    /**
     * ARRIVAL REPORT is expected to go out as RPTTYPE ARRIVAL, with its trailing word dropped,
     * while MONTHWISE goes out unchanged as RPTON.
     */
    @Test public void arrivalDepartureMonthwise() throws Exception {
        reply("MobileApp-Job", "ARRIVAL-DEPARTURE", "BRANCH,ARRIVED,DEPARTED~HUBLI,12,10~DHARWAD,7,9~");
        VTSActivity a = hub("ARRIVAL-DEPARTURE REPORT");
        check(a.findViewById(R.id.rptType), "ARRIVAL REPORT");
        check(a.findViewById(R.id.rptOn), "MONTHWISE");
        a.findViewById(R.id.btnDisplay).performClick();
        StandInServer.Request r = sent("ARRIVAL-DEPARTURE");
        assertEquals("ARRIVAL", r.field("RPTTYPE"));
        assertEquals("MONTHWISE", r.field("RPTON"));
        TableLayout t = a.findViewById(R.id.TBLVEHARRVL);
        // One header plus two records gives 3 rows: HUBLI,12,10 and DHARWAD,7,9.
        waitFor(() -> t.getChildCount() == 3);
        assertTrue(texts(t).contains("DHARWAD"));
    }

    /**
     * Pressing Display with neither radio group chosen must show the warning dialog; no reply is
     * set because no request is expected.
     */
    @Test public void arrivalDepartureNeedsBothOptions() throws Exception {
        VTSActivity a = hub("ARRIVAL-DEPARTURE REPORT");
        a.findViewById(R.id.btnDisplay).performClick();
        assertEquals("pl select options properly !!!", dialog());
    }

    @Test public void nonUseVehiclesByType() throws Exception {
        // Each record has four comma fields: type, make, wheel count and count.
        reply("MobileApp-TPT", "NONUSEVEHICLES", "TYPE,MAKE,WHEELS,COUNT~HGV,TATA,10,4~HGV,ASHOK,12,2~");
        VTSActivity a = hub("NON USE VEHICLES");
        // The chosen radio label HGV is expected to be sent unchanged as VEHTYPE.
        check(a.findViewById(R.id.rgpvehtype), "HGV");
        a.findViewById(R.id.btnDetails).performClick();
        assertEquals("HGV", sent("NONUSEVEHICLES").field("VEHTYPE"));
        TableLayout t = a.findViewById(R.id.TBLNONUSE);
        waitFor(() -> t.getChildCount() == 3);
        assertTrue(texts(t).contains("ASHOK"));
    }

    /**
     * The header names four columns and each record has four values, giving 3 table rows.
     */
    @Test public void primeMoverSummary() throws Exception {
        reply("MobileApp-TPT", "PRIMEMOVER_ARRDEP", "PLACE,TYPE,ARRIVED,DEPARTED~1,HUBLI,5,4~2,PUNE,3,3~");
        VTSActivity a = hub("PRIME MOVER ARRIVAL DEPARTURE");
        check(a.findViewById(R.id.rgpvehtype), "PRIME MOVER");
        a.findViewById(R.id.btnDisplay).performClick();
        StandInServer.Request r = sent("PRIMEMOVER_ARRDEP");
        assertEquals("PRIME MOVER", r.field("VEHTYPE"));
        TableLayout t = a.findViewById(R.id.TBLPRIMEOVER);
        waitFor(() -> t.getChildCount() == 3);
        assertTrue(texts(t).contains("PUNE"));
    }

    /**
     * The route radio label and the typed date are both expected unchanged in the request; the
     * test only waits for the header plus two records and makes no check on the cells.
     */
    @Test public void manualInOutByRouteAndDate() throws Exception {
        reply("MobileApp-TPT", "MANUALINOUT", "SLNO,ROUTE,IN,OUT~1,101,5,6~2,102,3,1~");
        VTSActivity a = hub("MANUAL VEHICLE IN-OUT");
        check(a.findViewById(R.id.rgpvehroute), "BUS");
        ((EditText) a.findViewById(R.id.edtDATE)).setText("12-03-2024");
        a.findViewById(R.id.btnDetails).performClick();
        StandInServer.Request r = sent("MANUALINOUT");
        assertEquals("BUS", r.field("ROUTE"));
        assertEquals("12-03-2024", r.field("DATE"));
        TableLayout t = a.findViewById(R.id.TBLMANUALINOUT);
        waitFor(() -> t.getChildCount() == 3);
    }

    /**
     * Only the driver option is chosen, yet VEHTYPE is expected to be HGV, so the screen must
     * already send HGV without the user picking a type.
     */
    @Test public void vehiclesOnRoadSummary() throws Exception {
        reply("MobileApp-Job", "ONROAD_VEHICLES", "TYRES,ROUTE,VEHICLES~10,HUBLI-PUNE,14~12,HUBLI-DELHI,3~");
        VTSActivity a = hub("VEHICLES ON ROAD");
        // DOUBLE DRIVER is expected to be sent as just DOUBLE in DRIVERONVEH.
        check(a.findViewById(R.id.RGPDriverSD), "DOUBLE DRIVER");
        a.findViewById(R.id.btnDisplay).performClick();
        StandInServer.Request r = sent("ONROAD_VEHICLES");
        assertEquals("HGV", r.field("VEHTYPE"));
        assertEquals("DOUBLE", r.field("DRIVERONVEH"));
        TableLayout t = a.findViewById(R.id.TBLTOTVEHICLES);
        waitFor(() -> t.getChildCount() == 3);
        assertTrue(texts(t).contains("HUBLI-DELHI"));
    }

    @Test public void tollChargesForACityOfTheBranchList() throws Exception {
        // Seeds two local branches; the city box's adapter is expected to list exactly these two
        // entries before any request is made.
        seedBranches("HUBLI:HUBLI MAIN", "PUNE:PUNE HUB");
        reply("MobileApp-TPT", "TOLLCHARGES", "FROM,TO,TRIPS,AMOUNT~HUBLI,PUNE,12,18400~HUBLI,GOA,4,2200~");
        VTSActivity a = hub("TOLL CHARGES");
        AutoCompleteTextView city = a.findViewById(R.id.edtcityname);
        assertEquals(2, city.getAdapter().getCount());
        // The typed city HUBLI is sent as FROMCITY, and 18400 is the AMOUNT of the HUBLI to PUNE
        // record.
        city.setText("HUBLI");
        a.findViewById(R.id.btnShow).performClick();
        StandInServer.Request r = sent("TOLLCHARGES");
        assertEquals("HUBLI", r.field("FROMCITY"));
        TableLayout t = a.findViewById(R.id.TBLTOLLCHARGES);
        waitFor(() -> t.getChildCount() == 3);
        assertTrue(texts(t).contains("18400"));
    }

    @Test public void branchVehicleUtilisation() throws Exception {
        seedBranches("HUBLI:HUBLI MAIN");
        // The header line has six fields and the one record has six values; one header plus one
        // record gives 2 rows.
        reply("MobileApp-Job", "BRANCH_VEHICLE_UTILIZATION", "BRANCH,3,HGV,BUS,LCV,TOTAL~HUBLI MAIN,3,14,6,2,22~");
        VTSActivity a = hub("BRANCH VEHICLE UTILISATION");
        ((AutoCompleteTextView) a.findViewById(R.id.txtCity)).setText("HUBLI");
        a.findViewById(R.id.btnDisplay).performClick();
        assertEquals("HUBLI", sent("BRANCH_VEHICLE_UTILIZATION").field("CITY"));
        TableLayout t = a.findViewById(R.id.TBLBranchVehicles);
        waitFor(() -> t.getChildCount() == 2);
        assertTrue(texts(t).contains("HUBLI MAIN"));
    }

    /**
     * A reply beginning with '#' is treated as a message, not as table data.
     */
    @Test public void branchVehicleUtilisationMessageClosesTheProgress() throws Exception {
        seedBranches("HUBLI:HUBLI MAIN");
        reply("MobileApp-Job", "BRANCH_VEHICLE_UTILIZATION", "#NO VEHICLES FOR HUBLI");
        VTSActivity a = hub("BRANCH VEHICLE UTILISATION");
        ((AutoCompleteTextView) a.findViewById(R.id.txtCity)).setText("HUBLI");
        a.findViewById(R.id.btnDisplay).performClick();
        // Waiting for the message first guarantees the reply has been handled before the progress
        // dialog is checked.
        waitFor(() -> "#NO VEHICLES FOR HUBLI".equals(dialog()));
        // The report is a fragment inside content_frameVTS, which lets the test reach its
        // progressDialog field directly.
        BranchVehicleUtilization f = (BranchVehicleUtilization) a.getSupportFragmentManager().findFragmentById(R.id.content_frameVTS);
        assertFalse(f.progressDialog.isShowing());
    }

    @Test public void gpaHoldersGroupedByGpa() throws Exception {
        // Records use '$' between fields: GPA, provider, vehicle, holder and phone. The first two
        // share G1 and the third is under G2.
        reply("MobileApp-Job", "GPALIST", "G1$AIRTEL$V101$SURESH$9876543210~G1$AIRTEL$V102$MAHESH$9876500000~G2$JIO$V201$ANIL$98~");
        VTSActivity a = hub("GPA HOLDERS LIST");
        TableLayout t = a.findViewById(R.id.TBLGPA);
        // The test waits on the last record's name rather than a row count, since grouping by GPA
        // adds rows that the reply itself does not contain.
        waitFor(() -> texts(t).contains("ANIL"));
        assertTrue(texts(t).contains("MAHESH"));
    }

    @Test public void gpaHoldersReplyAfterTheScreenIsRotatedAway() throws Exception {
        replyAfterTheScreenIsRotatedAway("GPA HOLDERS LIST");
    }

    /**
     * Two records under a single GPA; the search key equals the first holder's full name.
     */
    @Test public void gpaHoldersFindHighlightsACellThatStartsWithTheKey() throws Exception {
        reply("MobileApp-Job", "GPALIST", "G1$AIRTEL$V101$SURESH$9876543210~G1$AIRTEL$V102$MAHESH$9876500000~");
        VTSActivity a = hub("GPA HOLDERS LIST");
        TableLayout t = a.findViewById(R.id.TBLGPA);
        waitFor(() -> texts(t).contains("MAHESH"));
        ((EditText) a.findViewById(R.id.edtKey)).setText("SURESH");
        a.findViewById(R.id.btnfind).performClick();
        // After grouping, the test expects SURESH's row at child index 4, with the name in cell 3;
        // any change to the rows added before the records moves that index.
        TableRow suresh = (TableRow) t.getChildAt(4);
        assertEquals("SURESH", ((TextView) suresh.getChildAt(3)).getText().toString());
        // The matched cell's background must become exactly the colour parsed here, as a
        // ColorDrawable; any other drawable type would fail the cast.
        assertEquals(Color.parseColor("#b1d8b1"), ((ColorDrawable) suresh.getChildAt(3).getBackground()).getColor());
    }

    @Test public void tptVehicleDetailsByReportType() throws Exception {
        reply("MobileApp-TPT", "TPT_VEHICLEDETAILS", "TPT,VEHICLES~HUBLI,12~PUNE,8~");
        VTSActivity a = hub("TPT VEHICLE DETAILS");
        // UNDER REPAIR VEHICLES is expected to reach the server as REPORTTYPE REPAIR.
        check(a.findViewById(R.id.RGPRptType), "UNDER REPAIR VEHICLES");
        a.findViewById(R.id.btnShowDetails).performClick();
        assertEquals("REPAIR", sent("TPT_VEHICLEDETAILS").field("REPORTTYPE"));
        TableLayout t = a.findViewById(R.id.TBLTPTVehDetails);
        waitFor(() -> t.getChildCount() == 3);
    }

    /**
     * Display is pressed with no option touched, so REPORTON KM COVERED and VEHTYPE HGV are the
     * screen's starting choices.
     */
    @Test public void vehicleUtilisationKmCovered() throws Exception {
        reply("MobileApp-Job", "VEH_KMRUN", "MODEL,VEHICLES,JAN,FEB~LPT 2518,12,8400,9100~LPT 3118,4,3100,2900~");
        VTSActivity a = hub("VEHICLE UTILISATION");
        a.findViewById(R.id.btnDisplay).performClick();
        StandInServer.Request r = sent("VEH_KMRUN");
        assertEquals("KM COVERED", r.field("REPORTON"));
        assertEquals("HGV", r.field("VEHTYPE"));
        TableLayout t = a.findViewById(R.id.TBLMonthDetails);
        waitFor(() -> t.getChildCount() == 3);
        assertTrue(texts(t).contains("LPT 3118"));
    }

    @Test public void routewiseKmOfARouteFromTheVehicleList() throws Exception {
        // The seeded vehicle's fourth colon field is a route, and the route box's first adapter
        // item is expected to be that route.
        seedVehicles("KA25AB1234:501:HGV:HUBLI-PUNE");
        // The header has thirteen columns and the one record has thirteen values; the test waits
        // for its KM value, 2640.
        reply("MobileApp-Job", "ROUTEWISEKM", "VEHNO,ROUTE,TRIPS,KM,DIESEL,KMPL,A,B,C,D,E,F,G~KA25AB1234,HUBLI-PUNE,6,2640,620,4.2,0,0,0,0,0,0,0~");
        VTSActivity a = hub("ROUTEWISE COVERED KM");
        AutoCompleteTextView route = a.findViewById(R.id.txtRoute);
        assertEquals("HUBLI-PUNE", route.getAdapter().getItem(0));
        route.setText("HUBLI-PUNE");
        a.findViewById(R.id.btnDisplay).performClick();
        assertEquals("HUBLI-PUNE", sent("ROUTEWISEKM").field("ROUTE"));
        TableLayout t = a.findViewById(R.id.TBLVEHKM);
        waitFor(() -> texts(t).contains("2640"));
    }

    @Test public void vehicleListByTyresThenMake() throws Exception {
        // Each spinner list is a flat comma list whose first item is a prompt, so index 1 is the
        // first real choice.
        reply("MobileApp-Job", "VEHICLE_TYRESCOUNT", "SELECT TYRES,10-Wheeler,12-Wheeler");
        reply("MobileApp-Job", "VEHICLE_MAKECOUNT", "SELECT MAKE,TATA,ASHOK LEYLAND");
        reply("MobileApp-Job", "VEHICLE_MAKE&TYRES", "VEHNO,MODEL,BRANCH~KA25AB1234,LPT 2518,HUBLI~KA25AB9999,LPT 2518,PUNE~");
        VTSActivity a = hub("VEHICLE LIST");
        android.widget.Spinner tyres = a.findViewById(R.id.spnrWheels);
        waitFor(() -> tyres.getAdapter() != null);
        // without animation, as a tap selects: Robolectric's setSelection(int) also calls the
        // listener itself, which asked for the makes twice and let the second list race the first
        tyres.setSelection(2, false);
        // Index 2 of SELECT TYRES,10-Wheeler,12-Wheeler is 12-Wheeler, and only its number, 12, is
        // expected in TOTALTYRES.
        assertEquals("12", sent("VEHICLE_MAKECOUNT").field("TOTALTYRES"));
        android.widget.Spinner make = a.findViewById(R.id.spnrMake);
        waitFor(() -> make.getAdapter() != null);
        // Index 1 of SELECT MAKE,TATA,ASHOK LEYLAND is TATA, which should trigger the vehicle-list
        // request with MAKE TATA.
        make.setSelection(1);
        assertEquals("TATA", sent("VEHICLE_MAKE&TYRES").field("MAKE"));
        LinearLayout l = a.findViewById(R.id.loutvehiclelist);
        // The list is read as a LinearLayout of vehicles, and the second record's number marks
        // that it has filled in.
        waitFor(() -> texts(l).contains("KA25AB9999"));
    }

    /**
     * The request case name carries a suffix that must match the screen's case exactly; REPORTON
     * is expected to be the default MODEL WISE LIST ON FC DATE, since only the type was picked.
     */
    @Test public void passingVehiclesByTypeAndReport() throws Exception {
        reply("MobileApp-Job", "PASSING_VEHICLES-11082020", "MODEL,JAN,FEB,MAR~LPT 2518,3,1,0~LPT 3118,0,2,5~");
        VTSActivity a = hub("PASSING VEHICLES LIST");
        check(a.findViewById(R.id.RGPVehType), "BUS");
        a.findViewById(R.id.btnShowPassing).performClick();
        StandInServer.Request r = sent("PASSING_VEHICLES-11082020");
        assertEquals("BUS", r.field("VEHTYPE"));
        assertEquals("MODEL WISE LIST ON FC DATE", r.field("REPORTON"));
        TableLayout t = a.findViewById(R.id.TBLFCLIST);
        waitFor(() -> t.getChildCount() == 3);
        assertTrue(texts(t).contains("LPT 3118"));
    }

    /**
     * Unlike hub, this test logs in with login(1) before opening the same row.
     */
    @Test public void passingVehiclesDetailHeaderOpensNoRouteEditor() throws Exception {
        reply("MobileApp-Job", "PASSING_VEHICLES-11082020", "MODEL,JAN,FEB,MAR~LPT 2518,3,1,0~");
        login(1);
        VTSActivity a = open(VTSActivity.class);
        clickRow(a, "PASSING VEHICLES LIST");
        check(a.findViewById(R.id.RGPVehType), "BUS");
        a.findViewById(R.id.btnShowPassing).performClick();
        TableLayout t = a.findViewById(R.id.TBLFCLIST);
        // One header and one model record give 2 rows.
        waitFor(() -> t.getChildCount() == 2);
        // The reply for the same case is replaced before the tap, so the detail request gets the
        // vehicle body instead of the model table.
        reply("MobileApp-Job", "PASSING_VEHICLES-11082020", "VEHNO,FCDATE,ROUTE~KA25AB1234,2024-06-30,HUBLI-PUNE~");
        ((android.view.ViewGroup) t.getChildAt(1)).getChildAt(2).performClick();
        PassingVehicles f = (PassingVehicles) a.getSupportFragmentManager().findFragmentById(R.id.content_frameVTS);
        // TBLDET is created only when the details arrive, so the null check must come before the
        // row count; 3 rows are expected.
        waitFor(() -> f.TBLDET != null && f.TBLDET.getChildCount() == 3);
        ((android.view.ViewGroup) f.TBLDET.getChildAt(1)).getChildAt(2).performClick();
        // Row 1 of TBLDET is the detail header, and tapping its cell 2 must leave pwsub unset.
        assertNull(f.pwsub);
        ((android.view.ViewGroup) f.TBLDET.getChildAt(2)).getChildAt(2).performClick();
        // Row 2 holds the vehicle record, and tapping the same cell there opens the pwsub popup.
        assertTrue(f.pwsub.isShowing());
    }

    @Test public void routeViolationsSummaryAndDetails() throws Exception {
        // The summary has no header line: each record is from id, to id, from name, to name and
        // count.
        reply("MobileApp-Job", "ROUTEVIOLATEDSUMMARY", "11,12,HUBLI,PUNE,3~11,14,HUBLI,GOA,1~");
        reply("MobileApp-Job", "ROUTEVIOLATEDDETAILS", "VEHNO,DATE,ROUTE~KA25AB1234,02-03-2024,HUBLI-BELGAUM-PUNE~");
        VTSActivity a = hub("ROUTE VIOLATIONS");
        TableLayout t = a.findViewById(R.id.TBLROUTEVM);
        // Two records yet 3 rows are awaited, so row 0 is not built from the reply; row 2 is the
        // HUBLI to GOA record.
        waitFor(() -> t.getChildCount() == 3);
        assertTrue(texts(t.getChildAt(2)).contains("GOA"));
        // Tapping the first record sends its two leading ids, 11 and 12, as FROMBRANCH and
        // TOBRANCH.
        t.getChildAt(1).performClick();
        StandInServer.Request r = sent("ROUTEVIOLATEDDETAILS");
        assertEquals("11", r.field("FROMBRANCH"));
        assertEquals("12", r.field("TOBRANCH"));
    }

    @Test public void npHaltingListOnRadioAndItsPicture() throws Exception {
        // Seven comma fields per record with no header line; totveh is expected to show the record
        // count, 2.
        reply("MobileApp-Job", "NPHAULTINGLIST", "KA25AB1234,HUBLI,12-03-2024,3,NO PERMIT,TATA,HGV~KA25AB5678,PUNE,11-03-2024,4,NO PERMIT,TATA,HGV~");
        VTSActivity a = hub("NP HALTING LIST");
        ((RadioButton) a.findViewById(R.id.rbtnDocuments)).setChecked(true);
        assertEquals("DOCUMENTS", sent("NPHAULTINGLIST").field("SUBCASE"));
        TableLayout t = a.findViewById(R.id.TBLNPLIST);
        waitFor(() -> t.getChildCount() == 3);
        assertEquals("2", ((android.widget.TextView) a.findViewById(R.id.totveh)).getText().toString());
        // The email button is expected to write myfilename.jpg at the root of external storage.
        a.findViewById(R.id.btnEmail).performClick();
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "myfilename.jpg").exists());
    }

    @Test public void timeCardOfALocalVehicle() throws Exception {
        // The seeded vehicle has number, id and type, so typing a fragment of the number must be
        // able to resolve the full number and its id.
        seedVehicles("KA25AB1234:501:HGV");
        reply("MobileApp-Job", "VTS_VEHICLETIMECARD", "DATE,FROM,TO,KM~01-03-2024,HUBLI,PUNE,420~02-03-2024,PUNE,HUBLI,418~");
        VTSActivity a = hub("VEHICLE TIME CARD");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        // The search runs when focus leaves the box, filling edtvehno with KA25AB1234, the only
        // seeded number containing 1234.
        focusOut(find);
        assertEquals("KA25AB1234", ((AutoCompleteTextView) a.findViewById(R.id.edtvehno)).getText().toString());
        ((android.widget.TextView) a.findViewById(R.id.txtfrmdt)).setText("01-03-2024");
        ((android.widget.TextView) a.findViewById(R.id.txttodt)).setText("05-03-2024");
        a.findViewById(R.id.btnDetails).performClick();
        StandInServer.Request r = sent("VTS_VEHICLETIMECARD");
        // VEHID is the seeded id 501, not the vehicle number, so the request depends on the lookup
        // above.
        assertEquals("501", r.field("VEHID"));
        TableLayout t = a.findViewById(R.id.TBL_TIMECARD);
        waitFor(() -> t.getChildCount() == 3);
    }

    @Test public void vehicleSearchStatusOpensTheSearchOnTheMap() throws Exception {
        // Eleven columns; the record's VLAT is 15.85 and its TYPE is BUS, and both are expected to
        // reach the map screen as extras.
        reply("MobileApp-Job", "VEHICLE_SEARCH_DETAILS", "VEHNO,DATE,TIME,SEARCHED BY,BRANCH,ULAT,ULNG,VLAT,VLNG,TYPE,KM~KA25AB1234,02-03-2024,10:15,RAVI,HUBLI,15.36,75.12,15.85,74.50,BUS,120~");
        VTSActivity a = hub("VEHICLE SEARCH DETAILS");
        a.findViewById(R.id.btnSHOW).performClick();
        // Only confirms the request was made; its fields are not checked.
        sent("VEHICLE_SEARCH_DETAILS");
        TableLayout t = a.findViewById(R.id.tblvehsearch);
        waitFor(() -> t.getChildCount() == 2);
        ((android.view.ViewGroup) t.getChildAt(1)).getChildAt(0).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(VehicleSearchedOnMap.class.getName(), next.getComponent().getClassName());
        assertEquals("15.85", next.getStringExtra("VLAT"));
        assertEquals("BUS", next.getStringExtra("VEHTYPE"));
        // The map activity is built from the captured intent, so it gets the same extras the
        // report passed on.
        VehicleSearchedOnMap m = org.robolectric.Robolectric.buildActivity(VehicleSearchedOnMap.class, next).setup().get();
        org.osmdroid.views.MapView map = m.findViewById(R.id.map);
        // Overlays are counted by type, and exactly two markers and one polyline must be present
        // after setup.
        int markers = 0, lines = 0;
        for (org.osmdroid.views.overlay.Overlay o : map.getOverlays()) {
            if (o instanceof org.osmdroid.views.overlay.Marker) markers++;
            if (o instanceof org.osmdroid.views.overlay.Polyline) lines++;
        }
        assertEquals(2, markers);
        assertEquals(1, lines);
    }

    @Test public void tptWisePageSubmitAndItsExcelFile() throws Exception {
        reply("MobileApp-TPT", "TPTWISE_PAGESUBMIT", "TPT,JAN,FEB~HUBLI,12,4~PUNE,3,0~");
        VTSActivity a = hub("TPTWISE PAGE SUBMIT REPORT");
        // DEPARTURE ONLY is expected to be sent as REPORTTYPE DEPARTURE.
        check(a.findViewById(R.id.RGPType), "DEPARTURE ONLY");
        a.findViewById(R.id.btnShowDetails).performClick();
        assertEquals("DEPARTURE", sent("TPTWISE_PAGESUBMIT").field("REPORTTYPE"));
        TableLayout t = a.findViewById(R.id.TBLPGSUBMIT);
        waitFor(() -> t.getChildCount() == 3);
        a.findViewById(R.id.btnexportXL).performClick();
        // Export first asks for confirmation in an alert dialog, and the file is written only
        // after the positive button.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the queued export work finish before the folder is listed.
        idle();
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "DigitalVRL");
        // File.list returns null when the folder does not exist, so the assertNotNull below fails
        // cleanly if nothing was saved.
        String[] files = dir.list();
        assertNotNull(files);
        // Only the first listed file is checked, by prefix PAGE_OUTSTANDING and the .xlsx
        // extension.
        assertTrue(files[0].startsWith("PAGE_OUTSTANDING") && files[0].endsWith(".xlsx"));
    }

    @Test public void dieselConsumptionOfAllBunksAndOfOwnBunks() throws Exception {
        // Records are '$'-separated: an id followed by twelve values; 1100 is the eleventh value
        // of the first record.
        reply("MobileApp-Job", "DIESELPUMPCONSUMPTION", "1$100$200$300$400$500$600$700$800$900$1000$1100$1200~2$10$20$30$40$50$60$70$80$90$100$110$120~");
        reply("MobileApp-Job", "VRLDSLSTOCK", "BUNK,2,STOCK,ISSUED~HUBLI BUNK,2,12000,9000~");
        VTSActivity a = hub("DIESEL CONSUMPTION");
        // btnAllBunks switches the screen to the all-bunks view, and idle lets that switch settle
        // before its views are used.
        a.findViewById(R.id.btnAllBunks).performClick();
        idle();
        ((RadioButton) a.findViewById(R.id.radioBUS)).setChecked(true);
        a.findViewById(R.id.btnfind).performClick();
        assertEquals("BUS", sent("DIESELPUMPCONSUMPTION").field("VEHTYPE"));
        TableLayout t = a.findViewById(R.id.TBLDSLPUMP);
        waitFor(() -> texts(t).contains("1100"));

        // A second hub call logs in again and opens a new activity, so the own-bunks part starts
        // fresh; a now points to the new screen.
        a = hub("DIESEL CONSUMPTION");
        a.findViewById(R.id.btnVRLBunks).performClick();
        idle();
        // Show is pressed without any option, and sent only confirms the stock request went out.
        a.findViewById(R.id.btnShow).performClick();
        sent("VRLDSLSTOCK");
        TableLayout d = a.findViewById(R.id.TBLDSL);
        waitFor(() -> texts(d).contains("HUBLI BUNK"));
    }

    @Test public void routeMasterRoutesAndTheRouteOnTheMap() throws Exception {
        seedBranches("HUBLI:HUBLI MAIN", "PUNE:PUNE HUB");
        reply("MobileApp-TPT", "VEHROUTE_MASTER", "ID,ROUTE,KM~77,HUBLI-BELGAUM-PUNE,410~");
        reply("MobileApp-TPT", "GPS_ROUTEDATA", "2024-03-02 06:00:00,15.36,75.12,40~2024-03-02 07:00:00,15.85,74.50,0~2024-03-02 07:30:00,15.86,74.51,35~2024-03-02 10:00:00,18.52,73.85,0~");
        VTSActivity a = hub("ROUTE MASTER");
        ((AutoCompleteTextView) a.findViewById(R.id.edtFrom)).setText("HUBLI MAIN-10");
        ((AutoCompleteTextView) a.findViewById(R.id.edtTo)).setText("PUNE HUB-11");
        a.findViewById(R.id.btnShow).performClick();
        StandInServer.Request r = sent("VEHROUTE_MASTER");
        assertEquals("10", r.field("FROMBRANCH"));
        TableLayout t = a.findViewById(R.id.TBLROUTEMASTER);
        // One header and one route record give 2 rows.
        waitFor(() -> t.getChildCount() == 2);
        ((android.view.ViewGroup) t.getChildAt(1)).getChildAt(1).performClick();
        assertEquals("77", sent("GPS_ROUTEDATA").field("ARRID"));
        RouteMaster f = (RouteMaster) a.getSupportFragmentManager().findFragmentById(R.id.content_frameVTS);
        // The GPS reply holds four timestamped points, and the test passes once any polyline is
        // added to the fragment's map.
        waitFor(() -> { for (Object o : f.mapView.getOverlays()) if (o instanceof org.osmdroid.views.overlay.Polyline) return true; return false; });
    }

    @Test public void vehicleStockOfABranchThroughConnectServer() throws Exception {
        // login(3) returns an object whose state list is set here, and the branch request is
        // expected to use its first entry, KARNATAKA.
        login(3).setStateList(new String[]{"KARNATAKA", "GOA"});
        reply("MobileApp", "BRANCHLIST", "HUBLI,DHARWAD");
        reply("DriverMobileApp", "VEHSTOCK-NEW", "KA25AB1234$TATA$02-03-2024 06:10$HUBLI$12$4$3~KA25AB5678$TATA$02-03-2024 09:40$HUBLI$10$2$2~");
        VTSActivity a = open(VTSActivity.class);
        clickRow(a, "VEHICLE STOCK");
        assertEquals("KARNATAKA", sent("BRANCHLIST").field("STATE"));
        AutoCompleteTextView branch = a.findViewById(R.id.txtBranch);
        // The branch adapter exists only after BRANCHLIST has been answered.
        waitFor(() -> branch.getAdapter() != null);
        branch.setText("HUBLI");
        ((RadioButton) a.findViewById(R.id.radioBUS)).setChecked(true);
        // Display does not fetch the report itself; it starts ConnectServer for a result, with the
        // full query in URLD.
        a.findViewById(R.id.btnDisplay).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult connect = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertEquals(com.obrera.digitalvrl.ShowMyAccount.ConnectServer.class.getName(), connect.intent.getComponent().getClassName());
        // The branch, vehicle type and remarks are sent single-quoted in the query; ALL is the
        // remarks value used when none is chosen.
        assertTrue(connect.intent.getStringExtra("URLD").endsWith("?CASE=VEHSTOCK-NEW&branch='HUBLI'&vehtype='BUS'&remarks='ALL'"));
        com.obrera.digitalvrl.ShowMyAccount.ConnectServer cs = org.robolectric.Robolectric.buildActivity(com.obrera.digitalvrl.ShowMyAccount.ConnectServer.class, connect.intent).setup().get();
        // ConnectServer finishes once its request is done, and only then are its result code and
        // intent ready.
        waitFor(cs::isFinishing);
        // The test hands ConnectServer's result back by hand, as the system would, so the report
        // screen builds its table from it.
        org.robolectric.Shadows.shadowOf(a).receiveResult(connect.intent, org.robolectric.Shadows.shadowOf(cs).getResultCode(), org.robolectric.Shadows.shadowOf(cs).getResultIntent());
        TableLayout t = a.findViewById(R.id.tablelt);
        assertTrue(texts(t).contains("KA25AB5678"));
        // Two records give the halted count 2 in the closing dialog.
        assertEquals("2 Vehicle(s) Halted...", dialog());
    }

    @Test public void vehicleStockSendsABranchNameWithAnAmpersandWhole() throws Exception {
        login(3).setStateList(new String[]{"KARNATAKA"});
        VTSActivity a = open(VTSActivity.class);
        clickRow(a, "VEHICLE STOCK");
        ((AutoCompleteTextView) a.findViewById(R.id.txtBranch)).setText("A&B NAGAR");
        a.findViewById(R.id.btnDisplay).performClick();
        android.content.Intent connect = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        // Only the request matters here; no reply is set and ConnectServer's result is not fed
        // back.
        org.robolectric.Robolectric.buildActivity(com.obrera.digitalvrl.ShowMyAccount.ConnectServer.class, connect).setup();
        // The whole name arrives as one quoted value, with the space turned into an underscore and
        // the ampersand kept, so it is not split into a second query parameter.
        assertEquals("'A&B_NAGAR'", sent("VEHSTOCK-NEW").field("branch"));
    }
}
