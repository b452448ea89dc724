/*
 * Robolectric tests that drive each report screen reached from the TPT hub and check what it sends
 * and what it draws. Each test first passes reply text for a service and case to app.reply, opens
 * a screen by its menu title, fills its inputs and clicks its button. It then checks fields of the
 * recorded request and the pipe-joined cell texts of the rows built from the reply. Records in a
 * reply are split by "~" and fields by "$" or ",", and a reply starting with "#" is shown as a
 * message instead of rows. The screens fill their tables after the click returns, so every table
 * check first waits with idleUntil for an exact child count or row text.
 */
package com.obrera.digitalvrl.TPT;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.TPT.TptScreens.hub;
import static com.obrera.digitalvrl.TPT.TptScreens.open;
import static com.obrera.digitalvrl.TPT.TptScreens.pick;
import static com.obrera.digitalvrl.TPT.TptScreens.popupTable;
import static com.obrera.digitalvrl.TPT.TptScreens.rowText;
import static com.obrera.digitalvrl.TPT.TptScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import android.app.AlertDialog;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The TPT hub's report screens: what they ask for and the rows they show. */
@RunWith(RobolectricTestRunner.class)
public class TPTReportsTest {
    /**
     * JUnit rebuilds this rule for each test, so replies and recorded requests never carry over
     * from one test to the next.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * The generic findViewById is cast to TableLayout on return, so an id that names some other
     * kind of view fails here with ClassCastException rather than in a later assertion.
     */
    private static TableLayout table(TPTActivity hub, int id) {
        return hub.findViewById(id);
    }

    @Test
    public void branchStockListsTheStockOfTheBranchWithItsHours() throws Exception {
        app.reply("MobileApp-Job", "TPTSTOCK",
                "TKL/1021$HBL/88812$10-06-2024$HUBLI$PUNE$GRN/552$11-06-2024$A$49$18400~");
        // hub(3) is the starting point of every test here; the same argument is used throughout,
        // so the screens are always reached from the same hub state.
        TPTActivity hub = hub(3);
        open(hub, "Branch Stock");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        ((TextView) hub.findViewById(R.id.txtBranch)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnTPTStock).performClick();
        assertEquals("HUBLI TPT", app.request("TPTSTOCK").field("BRANCH"));
        TableLayout stock = table(hub, R.id.TBLTPTSTOCK);
        // Four children for a one-record reply: the record sits at index 2, after the layout's
        // caption rows.
        idleUntil(() -> stock.getChildCount() == 4);
        // The cell order differs from the reply: a serial number 1 is put first, the ninth field
        // (49) moves to the fourth cell, and the "A" field is not shown, so ten fields become ten
        // cells with one dropped and one added.
        assertEquals("1|TKL/1021|HBL/88812|49|10-06-2024|HUBLI|PUNE|GRN/552|11-06-2024|18400", rowText(stock, 2));
    }

    @Test
    public void branchStockShowsNoRowOfAnEarlierBrokenList() throws Exception {
        // The second record, "BROKEN", has too few fields, so this first list stops with three
        // children in the table.
        app.reply("MobileApp-Job", "TPTSTOCK", "TKL/0999$HBL/88800$01-06-2024$HUBLI$GOA$GRN/500$02-06-2024$A$90$100~BROKEN~");
        TPTActivity hub = hub(3);
        open(hub, "Branch Stock");
        ((TextView) hub.findViewById(R.id.txtBranch)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnTPTStock).performClick();
        TableLayout stock = table(hub, R.id.TBLTPTSTOCK);
        idleUntil(() -> stock.getChildCount() == 3);

        app.reply("MobileApp-Job", "TPTSTOCK", "TKL/1021$HBL/88812$10-06-2024$HUBLI$PUNE$GRN/552$11-06-2024$A$49$18400~");
        hub.findViewById(R.id.btnTPTStock).performClick();
        // A clean one-record reply gives four children again, the same count as in the first test,
        // so nothing from the broken list was left behind.
        idleUntil(() -> stock.getChildCount() == 4);
        assertEquals("", rowText(stock, 1)); // the empty row of the layout, not the old record
    }

    @Test
    public void branchLoadFactorNumbersTheTypesOfTheBranch() throws Exception {
        // Two load-factor records; the table gets two caption rows, these two rows at indexes 2
        // and 3, and one more child, five in all.
        app.reply("MobileApp-Job", "LOADFACTOR", "HGV$120$64$56$82.5~LCV$40$25$15$61.0~");
        TPTActivity hub = hub(3);
        open(hub, "Branch Load Factor");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        ((TextView) hub.findViewById(R.id.txtBranch)).setText("HUBLI");
        hub.findViewById(R.id.btnTPTLF).performClick();
        assertEquals("HUBLI", app.request("LOADFACTOR").field("BRANCH"));
        TableLayout lf = table(hub, R.id.TBLTPTLFACTOR);
        idleUntil(() -> lf.getChildCount() == 5);
        // Index 3 is the second record, so the screen numbers it 2 and then shows its five fields
        // unchanged.
        assertEquals("2|LCV|40|25|15|61.0", rowText(lf, 3));
    }

    @Test
    public void statewiseHaltingShowsEachStateAndTptOnce() throws Exception {
        // The first record is the header; in each data record the state and TPT are joined by "$"
        // and the counts follow after commas.
        app.reply("MobileApp-Job", "STATEWISEHAULTINGLIST",
                "STATE,TPT,HGV,LCV,BUS,TOTAL~KARNATAKA$HUBLI TPT,4,2,0,6~KARNATAKA$BANGALORE TPT,3,0,1,4~");
        TPTActivity hub = hub(3);
        open(hub, "Statewise Halting List");
        TableLayout list = table(hub, R.id.TBLSTATEVEHLIST);
        idleUntil(() -> list.getChildCount() == 3);
        // A zero count is drawn as an empty cell, so "0" for BUS becomes "||" between 2 and 6.
        assertEquals("KARNATAKA|HUBLI TPT|4|2||6", rowText(list, 1));
        // The state cell is left empty when it repeats the row above, so KARNATAKA appears only
        // once for its two TPTs.
        assertEquals("|BANGALORE TPT|3||1|4", rowText(list, 2));
    }

    @Test
    public void routeLoadFactorAsksBetweenTwoTpts() throws Exception {
        // This reply fills the from-TPT suggestions once a state is picked; the test waits for
        // that adapter before it types.
        app.reply("MobileApp-Job", "TPTBKGBRANCH", "HUBLI,HUBLI TPT,BANGALORE");
        app.reply("MobileApp-Job", "TPTROUTELOADFACTOR",
                "HUBLI TPT,BANGALORE TPT,01-06-2024,KA25AB1234,HGV,16,12.5,78.1~");
        TPTActivity hub = hub(3);
        open(hub, "Route Load factor");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        AutoCompleteTextView from = hub.findViewById(R.id.txtFRMTPT);
        idleUntil(() -> from.getAdapter() != null);
        from.setText("HUBLI TPT");
        ((TextView) hub.findViewById(R.id.txtTOTPT)).setText("BANGALORE TPT");
        hub.findViewById(R.id.btnDisplay).performClick();
        StandInServer.Request sent = app.request("TPTROUTELOADFACTOR");
        // Both ends of the route go out as typed, in separate fields.
        assertEquals("HUBLI TPT", sent.field("FROMTPT"));
        assertEquals("BANGALORE TPT", sent.field("TOTPT"));
        TableLayout lf = table(hub, R.id.TBLROUTLF);
        idleUntil(() -> lf.getChildCount() == 2);
        // The reply's two TPT names are not drawn; the row starts at the date and keeps the six
        // fields after it.
        assertEquals("01-06-2024|KA25AB1234|HGV|16|12.5|78.1", rowText(lf, 1));
    }

    @Test
    public void routewiseLorryHireOpensTheHiresOfAMonth() throws Exception {
        // The city spinner gets three entries, "SELECT CITY" among them, which is why the test
        // waits for a count of 3.
        app.reply("MobileApp", "CITYLISTWITHPARAMETER", "SELECT CITY,HUBLI,BANGALORE");
        String months = "$JAN-24$FEB-24$MAR-24$APR-24$MAY-24$JUN-24$JUL-24$AUG-24$SEP-24$OCT-24$NOV-24$DEC-24";
        // The header gives CITY, TRIP, the twelve months and a trailing field; the data record is
        // the HUBLI-PUNE trip with its month amounts.
        app.reply("MobileApp-Job", "ROUTEWISELORRYHIRE", "CITY$TRIP" + months + "$1~"
                + "HUBLI$HUBLI-PUNE$12000$0$9500$0$0$0$0$0$0$0$0$0$0~");
        app.reply("MobileApp-Job", "TPTLORRYHIREDETAILS",
                "HUBLI$PUNE$1500$12000$KA25AB1234$8.2$8.0$03-01-2024$HBL1021$MARKET VEHICLE~");
        TPTActivity hub = hub(3);
        open(hub, "Route wise Lorry Hire");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        // Picking a state alone sends the city-list request, with LOCALLORRYHIRE as its sub case.
        assertEquals("LOCALLORRYHIRE", app.request("CITYLISTWITHPARAMETER").field("SUBCASE"));
        Spinner city = hub.findViewById(R.id.txtCity);
        idleUntil(() -> city.getAdapter() != null && city.getCount() == 3);
        pick(city, "HUBLI");
        TableLayout hire = table(hub, R.id.TBLLORRYHIRE);
        idleUntil(() -> hire.getChildCount() == 2);
        // The drawn row starts at TRIP, so the CITY field is gone, and it holds twelve month cells
        // after the trip.
        assertEquals("HUBLI-PUNE|12000|0|9500|0|0|0|0|0|0|0|0|0", rowText(hire, 1));

        ((TableRow) hire.getChildAt(1)).getChildAt(1).performClick();
        StandInServer.Request sent = app.request("TPTLORRYHIREDETAILS");
        // The trip name, not a city, goes out in the TOCITY field.
        assertEquals("HUBLI-PUNE", sent.field("TOCITY"));
        assertEquals("JAN-24", sent.field("FORTHEMONTH"));
        TableLayout hires = popupTable();
        idleUntil(() -> hires.getChildCount() >= 3);
        // The last row of the popup is checked, not a fixed index, since rows above it may be
        // titles.
        assertTrue(rowText(hires, hires.getChildCount() - 1).startsWith("HUBLI|PUNE|1500|12000|KA25AB1234"));
    }

    @Test
    public void loadPlannerGroupsArrivalsAndCallsTheDriver() throws Exception {
        // The ninth field is F for the first vehicle and T for the second, and the two land under
        // different arrival dates.
        app.reply("MobileApp-Job", "LOADPLANNER",
                "1,KA25AB1234,HUBLI,12.5,HUBLI-PUNE,06:30,RAMESH,9876543210,F,400~"
                        + "2,KA01CD4321,BANGALORE,6.0,BLR-HBL,09:10,SURESH,9876500011,T,401~");
        TPTActivity hub = hub(3);
        open(hub, "Load Planner");
        ((TextView) hub.findViewById(R.id.edttpt)).setText("HUBLI TPT");
        ((TextView) hub.findViewById(R.id.edtDate)).setText("12-06-2024");
        hub.findViewById(R.id.btnShow).performClick();
        // The typed date 12-06-2024 goes out reordered as 2024-06-12.
        assertEquals("2024-06-12", app.request("LOADPLANNER").field("DATE"));
        TableLayout plan = table(hub, R.id.TBLLOADPLANNER);
        // Five children: a first row, a date heading, the first vehicle, a second date heading and
        // the second vehicle.
        idleUntil(() -> plan.getChildCount() == 5);
        assertEquals("ARRIVAL ON 12-06-2024", rowText(plan, 1));
        // The route HUBLI-PUNE is drawn with a comma as HUBLI,PUNE, and the tenth reply field
        // (400) is not shown.
        assertEquals("1|KA25AB1234|HUBLI|12.5|HUBLI,PUNE|06:30|RAMESH|9876543210", rowText(plan, 2));
        // The T record is grouped one day after the asked date: 12-06-2024 becomes 13-06-2024.
        assertEquals("ARRIVAL ON 13-06-2024", rowText(plan, 3));

        ((TableRow) plan.getChildAt(2)).getChildAt(7).performClick();
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !call.isShowing());
        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The ten-digit number is dialed with +91 in front: 9876543210 becomes tel:+919876543210.
        assertEquals("tel:+919876543210", dial.getDataString());
    }

    @Test
    public void deliveryTimeTurnsDayCountsIntoShares() throws Exception {
        // The builder makes the TPT name and 21 day counts: 10, 5, 4, 1 for the first four days
        // and 17 zeros for days 5 to 21.
        StringBuilder days = new StringBuilder("BANGALORE,10,5,4,1");
        for (int d = 5; d <= 21; d++) days.append(",0");
        // 20 closes the record as the total of the day counts.
        app.reply("MobileApp-Job", "TPTDELIVERYPERFORMANCE", days + ",20~");
        TPTActivity hub = hub(3);
        open(hub, "TPT - Delivery Time");
        ((TextView) hub.findViewById(R.id.txttpt)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("HUBLI TPT", app.request("TPTDELIVERYPERFORMANCE").field("FROMTPT"));
        TableLayout perf = table(hub, R.id.TBLDELPERFORM);
        // One child only: this table has no caption row, so the record is at index 0.
        idleUntil(() -> perf.getChildCount() == 1);
        // Each count is drawn as a share of the total: 10/20 gives 50, 5/20 gives 25, 4/20 gives
        // 20 and 1/20 gives 5, while zero days show ".".
        assertTrue(rowText(perf, 0).startsWith("BANGALORE|50|25|20|5|.|.|"));
        // The last day, with 0, shows "." and the total 20 stays a plain number.
        assertTrue(rowText(perf, 0).endsWith("|.|20"));
    }

    @Test
    public void deliveryTimeShownAgainReplacesTheEarlierRows() throws Exception {
        StringBuilder days = new StringBuilder();
        for (int d = 1; d <= 21; d++) days.append(",0");
        app.reply("MobileApp-Job", "TPTDELIVERYPERFORMANCE", "BANGALORE" + days + ",20~");
        TPTActivity hub = hub(3);
        open(hub, "TPT - Delivery Time");
        ((TextView) hub.findViewById(R.id.txttpt)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnDisplay).performClick();
        TableLayout perf = table(hub, R.id.TBLDELPERFORM);
        idleUntil(() -> perf.getChildCount() == 1);

        app.reply("MobileApp-Job", "TPTDELIVERYPERFORMANCE", "PUNE" + days + ",20~");
        hub.findViewById(R.id.btnDisplay).performClick();
        // Waiting on the row text, not the count, because the count is 1 both before and after the
        // second display.
        idleUntil(() -> rowText(perf, perf.getChildCount() - 1).startsWith("PUNE|"));
        // Still one child, so the PUNE row replaced the BANGALORE row instead of being added below
        // it.
        assertEquals(1, perf.getChildCount());
    }

    @Test
    public void doorCollectionAsksByTheBranchCode() throws Exception {
        app.reply("MobileApp-Job", "BRANCHDOORCOLL", "01-06-2024,14,2.4,5600~02-06-2024,9,1.1,3100~");
        TPTActivity hub = hub(3);
        open(hub, "Branch Door Collection");
        AutoCompleteTextView branch = hub.findViewById(R.id.txtbranch);
        // The branch suggestions are ready as soon as the screen opens, before any input.
        assertEquals(3, branch.getAdapter().getCount()); // the booking branches, "name-id"
        branch.setText("HUBLI-10");
        hub.findViewById(R.id.btnDisplay).performClick();
        // From the chosen "HUBLI-10" only the code after the dash is sent.
        assertEquals("10", app.request("BRANCHDOORCOLL").field("BRANCH"));
        TableLayout coll = table(hub, R.id.TBLDOORCOLL);
        // Two date records and one more row at index 0 make three children.
        idleUntil(() -> coll.getChildCount() == 3);
        assertEquals("02-06-2024|9|1.1|3100", rowText(coll, 2));
    }

    @Test
    public void doorCollectionTellsOfABranchTypedWithoutItsCode() throws Exception {
        TPTActivity hub = hub(3);
        open(hub, "Branch Door Collection");
        ((TextView) hub.findViewById(R.id.txtbranch)).setText("HUBLI");
        hub.findViewById(R.id.btnDisplay).performClick();
        // Without a "-code" part, the click ends in a toast; no table check is needed.
        assertEquals("Select a branch from the list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffLoadOpensTheDaysOfAMonthOfAStaffMember() throws Exception {
        app.reply("MobileApp-Job", "TPT_ALLSTAFF_LOAD",
                "STAFF,JAN-24,FEB-24,MAR-24,APR-24,MAY-24,JUN-24,JUL-24,AUG-24,SEP-24,OCT-24,NOV-24,EMPID~"
                        + "RAJU,120.5,98.0,,,,,,,,,,2045~");
        app.reply("MobileApp-Job", "TPT_STAFF_LOAD",
                "DATE,TS NO,VEHICLE,FROM,TO,LRs,ACT WGT,CH WGT,LOADED BY,TIME~"
                        + "03-01-2024,HBL1021,KA25AB1234,HUBLI,PUNE,42,8.2,8.0,RAJU,06:10~");
        TPTActivity hub = hub(3);
        open(hub, "TPT Staff Load Factor");
        hub.findViewById(R.id.btnDisplay).performClick();
        // No TPT is typed, yet the request carries BANGALORE TPT, so the screen supplies its own
        // value before the click.
        assertEquals("BANGALORE TPT", app.request("TPT_ALLSTAFF_LOAD").field("TPT"));
        TableLayout staff = table(hub, R.id.TBLTPTSTAFF);
        idleUntil(() -> staff.getChildCount() == 2);

        ((TableRow) staff.getChildAt(1)).getChildAt(2).performClick();
        StandInServer.Request sent = app.request("TPT_STAFF_LOAD");
        assertEquals("FEB-24", sent.field("MDATE"));
        // The EMPID value 2045 of the clicked row goes out as ENTBY, not the staff name.
        assertEquals("2045", sent.field("ENTBY"));
        TableLayout days = popupTable();
        // the popup shows its month title at once; the day rows follow the reply
        idleUntil(() -> rowText(days, days.getChildCount() - 1).startsWith("03-01-2024"));
        assertEquals("03-01-2024|HBL1021|KA25AB1234|HUBLI|PUNE|42|8.2|8.0|RAJU|06:10",
                rowText(days, days.getChildCount() - 1));
    }

    @Test
    public void priorityVehiclesListTheVehiclesToTheDestination() throws Exception {
        // This report goes to the MobileApp-AcParty service, not MobileApp-Job.
        app.reply("MobileApp-AcParty", "TPT_PRIORITY_VEHICLES",
                "VEHICLE NO,ARRIVED,LRs,WEIGHT~KA25AB1234,12-06-2024 05:40,31,7.9~");
        TPTActivity hub = hub(3);
        open(hub, "Priority Vehicles");
        ((TextView) hub.findViewById(R.id.txtarvdfrom)).setText("PUNE");
        ((TextView) hub.findViewById(R.id.txtdest)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnshowveh).performClick();
        StandInServer.Request sent = app.request("TPT_PRIORITY_VEHICLES");
        // The typed origin and destination go out as ARRFROM and DESTINATION.
        assertEquals("PUNE", sent.field("ARRFROM"));
        assertEquals("HUBLI TPT", sent.field("DESTINATION"));
        TableLayout veh = table(hub, R.id.TBLPRIORITY);
        idleUntil(() -> veh.getChildCount() == 2);
        // The header row takes index 0 and the vehicle record index 1, with its four fields as
        // sent.
        assertEquals("KA25AB1234|12-06-2024 05:40|31|7.9", rowText(veh, 1));
    }

    @Test
    public void haltingVehiclesOpenABranchAndExportItToExcel() throws Exception {
        app.reply("MobileApp-Job", "TPT_HALTINGLIST",
                "TPT,1 DAY,2 DAYS,3+ DAYS,TOTAL~HUBLI TPT,3,1,2,6~");
        TPTActivity hub = hub(3);
        open(hub, "TPT Halting Vehicles");
        TableLayout halt = table(hub, R.id.TBLVEHHALTING);
        idleUntil(() -> halt.getChildCount() == 3);
        // Index 0 is a title row with one text, "DAYS HALTED", above the reply's header at index
        // 1.
        assertEquals("DAYS HALTED", rowText(halt, 0));
        assertEquals("HUBLI TPT|3|1|2|6", rowText(halt, 2));

        // The same case is answered again with vehicle rows, so the second request, made by the
        // click below, gets this reply.
        app.reply("MobileApp-Job", "TPT_HALTINGLIST",
                "VEHICLE NO,ARRIVED,DAYS~KA25AB1234,10-06-2024,2~");
        ((TableRow) halt.getChildAt(2)).getChildAt(2).performClick();
        // The index 2 reads the second TPT_HALTINGLIST request, the detail one, not the first list
        // request.
        StandInServer.Request sent = TptScreens.request(app, "TPT_HALTINGLIST", 2);
        assertEquals("HUBLI TPT", sent.field("BRANCH"));
        // The header text of the clicked column goes out as HEADER, so the server is asked by "2
        // DAYS", not by a number.
        assertEquals("2 DAYS", sent.field("HEADER"));
        TableLayout detail = popupTable();
        idleUntil(() -> detail.getChildCount() == 3);
        assertEquals("KA25AB1234|10-06-2024|2", rowText(detail, 2));

        // The export button is inside the popup window, not the activity, so it is found through
        // the latest popup's content view.
        View export = shadowOf(hub.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btnExport);
        assertEquals(View.VISIBLE, export.getVisibility());
        export.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The message includes a trailing space, so the wait compares the whole text exactly.
        idleUntil(() -> "File Created in Downloads Folder ".equals(latestDialogMessage()));
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "DigitalVRL").listFiles();
        // Exactly one file is in DigitalVRL under Downloads, named HaltingList and ending in
        // .xlsx.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("HaltingList") && files[0].getName().endsWith(".xlsx"));
    }

    @Test
    public void tptLoadFactorOpensTheDayOfABranch() throws Exception {
        app.reply("MobileApp-AcParty", "TPTLOADFACTOR", "TPT,01,02,TOTAL~HUBLI TPT,78,81,80~");
        TPTActivity hub = hub(3);
        open(hub, "TPT Load Factor");
        hub.findViewById(R.id.btnDisplay).performClick();
        // With no branch given, the request asks for ALL.
        assertEquals("ALL", app.request("TPTLOADFACTOR").field("BRANCH"));
        TableLayout lf = table(hub, R.id.TBLLOADFACTOR);
        idleUntil(() -> lf.getChildCount() == 2);
        assertEquals("HUBLI TPT|78|81|80", rowText(lf, 1));

        app.reply("MobileApp-AcParty", "TPTLOADFACTOR", "HUBLI TPT,02-06-2024,4,38.5,0,0,3,30.1,0,0,68.6,70.2~");
        ((TableRow) lf.getChildAt(1)).getChildAt(2).performClick();
        // The index 2 reads the second TPTLOADFACTOR request, the one made by this click.
        StandInServer.Request sent = TptScreens.request(app, "TPTLOADFACTOR", 2);
        assertEquals("HUBLI TPT", sent.field("BRANCH"));
        assertEquals("02", sent.field("DAY"));
        // The day detail is a dialog, not a table; its texts are read from the whole decor view
        // and waited on until the branch line appears.
        idleUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("BRANCH HUBLI TPT|"));
        String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Each label is joined to its value: 4 vehicles, and 68.6 from the eleventh field as the
        // total charge weight.
        assertTrue(shown, shown.contains("NO OF VEHICLES . |4|") && shown.contains("TOTAL CHARGE WEIGHT . 68.6|"));
    }

    @Test
    public void consignmentsOnHoldAreListedByReason() throws Exception {
        // The reasons come as one comma-separated list that fills the reason spinner.
        app.reply("MobileApp-TPT", "CONSIGNMENT_HOLD_REASONSLIST", "SHORTAGE,DAMAGE,PAYMENT PENDING");
        app.reply("MobileApp-TPT", "CONSIGNMENT_HOLD", "LR NO,DATE,FROM,TO,PKGS~HBL/88812,10-06-2024,HUBLI,PUNE,12~");
        TPTActivity hub = hub(3);
        open(hub, "Consignment On Hold");
        Spinner reason = hub.findViewById(R.id.spnrReason);
        idleUntil(() -> reason.getAdapter() != null);
        pick(reason, "DAMAGE");
        hub.findViewById(R.id.btnShowdetails).performClick();
        // The picked reason goes out as REASON, as shown in the spinner.
        assertEquals("DAMAGE", app.request("CONSIGNMENT_HOLD").field("REASON"));
        TableLayout held = table(hub, R.id.TBLHOLDCONSG);
        idleUntil(() -> held.getChildCount() == 2);
        assertEquals("HBL/88812|10-06-2024|HUBLI|PUNE|12", rowText(held, 1));
    }

    @Test
    public void consignmentsOnHoldAskNothingWhenTheReasonsDidNotLoad() throws Exception {
        // A reply starting with "#" stands for a server message instead of reasons.
        app.reply("MobileApp-TPT", "CONSIGNMENT_HOLD_REASONSLIST", "#SESSION EXPIRED. LOGIN AGAIN");
        TPTActivity hub = hub(3);
        open(hub, "Consignment On Hold");
        idleUntil(() -> "#SESSION EXPIRED. LOGIN AGAIN".equals(latestDialogMessage()));
        hub.findViewById(R.id.btnShowdetails).performClick();
        // Checked over all recorded requests, so not one CONSIGNMENT_HOLD request was made once
        // the reasons failed to load.
        assertTrue(app.requests().stream().noneMatch(r -> "CONSIGNMENT_HOLD".equals(r.field("CASE"))));
    }

    @Test
    public void routeOptimisationOpensTheVehiclesOfADay() throws Exception {
        app.reply("MobileApp-TPT", "ROUTE_OPTIMISATION", "VEH TYPE,DAY_1,DAY_2~HGV,4,3~LCV,2,0~");
        TPTActivity hub = hub(3);
        open(hub, "Route Optimisation");
        ((TextView) hub.findViewById(R.id.txtFRMTPT)).setText("HUBLI");
        ((TextView) hub.findViewById(R.id.txtTOTPT)).setText("BANGALORE TPT");
        hub.findViewById(R.id.btnDisplay).performClick();
        // With no vehicle type chosen, "." is sent as VEHTYPE.
        assertEquals(".", app.request("ROUTE_OPTIMISATION").field("VEHTYPE"));
        TableLayout route = table(hub, R.id.TBLROUTE_OPTIMISE);
        idleUntil(() -> route.getChildCount() == 3);

        app.reply("MobileApp-TPT", "ROUTE_OPTIMISATION", "VEHICLE NO,DEP TIME,ARR TIME~KA25AB1234,06:10,18:40~");
        ((TableRow) route.getChildAt(1)).getChildAt(2).performClick();
        StandInServer.Request sent = TptScreens.request(app, "ROUTE_OPTIMISATION", 2);
        assertEquals("HGV", sent.field("VEHTYPE"));
        // From the DAY_2 header only the 2 is sent as COLHEADER.
        assertEquals("2", sent.field("COLHEADER"));
        TableLayout vehicles = popupTable();
        idleUntil(() -> vehicles.getChildCount() == 2);
        assertEquals("KA25AB1234|06:10|18:40", rowText(vehicles, 1));
    }

    @Test
    public void arrivalsAreListedAndPlacedOnTheMap() throws Exception {
        app.reply("MobileApp-TPT", "TPTARRIVALS",
                "VEHICLE NO,LAT,LONG,KM,LOAD FROM,TYPE,ETA,DRIVER,MOBILE,DRIVER 2,MOBILE 2~12,8,8,6,10,6,8,10,10,10,10~"
                        + "KA25AB1234,15.21,75.10,42,PUNE,TRUCK,14:30,RAMESH,9876543210,.,.~"
                        + "KA51BUS0042,15.30,75.05,18,BANGALORE,BUS,13:50,MANJU,9876500042,.,.~");
        TPTActivity hub = hub(3);
        open(hub, "TPT Vehicle Arrivals");
        ((TextView) hub.findViewById(R.id.txtTPT)).setText("HUBLI TPT");
        ((TextView) hub.findViewById(R.id.edtKM)).setText("50");
        hub.findViewById(R.id.btnFind).performClick();
        StandInServer.Request sent = app.request("TPTARRIVALS");
        assertEquals("HUBLI TPT", sent.field("TPT"));
        assertEquals("50", sent.field("KMRANGE"));
        ViewGroup details = hub.findViewById(R.id.loutdetails);
        // All vehicles are drawn in one child of the details layout.
        idleUntil(() -> details.getChildCount() == 1);
        assertTrue(texts(details).contains("KA51BUS0042|"));

        hub.findViewById(R.id.btnFindMap).performClick();
        MapView map = hub.findViewById(R.id.mapView);
        // The map button draws one marker per vehicle, titled by its number.
        idleUntil(() -> markerTitles(map).contains("KA51BUS0042"));
        assertTrue(markerTitles(map).contains("KA25AB1234"));
        // Showing the map hides the details list.
        assertEquals(View.GONE, details.getVisibility());
    }

    @Test
    public void arrivalsWithoutAKmRangeAskForNothing() throws Exception {
        TPTActivity hub = hub(3);
        open(hub, "TPT Vehicle Arrivals");
        ((TextView) hub.findViewById(R.id.txtTPT)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnFind).performClick();
        // Without a KM range, the details layout gets no child.
        assertEquals(0, ((ViewGroup) hub.findViewById(R.id.loutdetails)).getChildCount());
    }

    /**
     * Gathers the titles of Marker overlays only; other overlays on the map, if any, are skipped.
     */
    private static List<String> markerTitles(MapView map) {
        List<String> titles = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) titles.add(((Marker) o).getTitle());
        }
        return titles;
    }

    @Test
    public void goodsStockOfAllTptsOpensOneDayOfABranch() throws Exception {
        app.reply("MobileApp-TPT", "ALLTPTSTOCK", "TPT,01-06,02-06,TOTAL~HUBLI TPT,120,98,218~");
        app.reply("MobileApp-TPT", "TPTSTOCK_ONEDAY", "LR NO,FROM,TO,PKGS,WEIGHT~HBL/88812,HUBLI,PUNE,12,340~");
        TPTActivity hub = hub(3);
        open(hub, "TPT Goods Stock");
        TableLayout stock = table(hub, R.id.TBLALLTPTSTOCK);
        // One TPT record and the reply's header make two children.
        idleUntil(() -> stock.getChildCount() == 2);
        ((TableRow) stock.getChildAt(1)).getChildAt(2).performClick();
        StandInServer.Request sent = app.request("TPTSTOCK_ONEDAY");
        assertEquals("HUBLI TPT", sent.field("BRANCH"));
        // The clicked header text "02-06" goes out unchanged as DAY.
        assertEquals("02-06", sent.field("DAY"));
        TableLayout day = popupTable();
        // The popup adds one row above the reply's header, so the record is at index 2.
        idleUntil(() -> day.getChildCount() == 3);
        assertEquals("HBL/88812|HUBLI|PUNE|12|340", rowText(day, 2));
    }

    @Test
    public void loadingUnloadingTimesOpenTheTimesOfAVehicle() throws Exception {
        app.reply("MobileApp-Job", "TPTBKGBRANCH", "HUBLI TPT,BANGALORE TPT");
        // One vehicle record; from the seventh field on it carries the PD number and six times,
        // then a final flag.
        app.reply("MobileApp-Job", "TPTLOADUNLOADTIME", "KA25AB1234,HGV,PUNE,8.2,6.0,2:40,"
                + "PD/5521,05:10,05:30,06:40,07:05,08:20,08:45,T~");
        TPTActivity hub = hub(3);
        open(hub, "Loading / Unloading Time");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        AutoCompleteTextView branch = hub.findViewById(R.id.txtBranch);
        idleUntil(() -> branch.getAdapter() != null);
        branch.setText("HUBLI TPT");
        ((TextView) hub.findViewById(R.id.edtdate)).setText("12-06-2024");
        hub.findViewById(R.id.btnDisplay).performClick();
        // This date goes out as typed, dd-MM-yyyy, unlike the load planner.
        assertEquals("12-06-2024", app.request("TPTLOADUNLOADTIME").field("DDATE"));
        TableLayout times = table(hub, R.id.TBLLOADUNLOADTIME);
        idleUntil(() -> times.getChildCount() == 2);
        // Here the whole row is clicked, not a cell, and the popup is read at once without a wait.
        times.getChildAt(1).performClick();
        TableLayout vehicle = popupTable();
        // Row 2 of the popup is a fixed heading for the PD times, not a reply header.
        assertEquals("PD NO|IN TIME|UNL START|UNL END|LOAD START|LOAD END|OUT TIME", rowText(vehicle, 2));
        // The PD number and six times follow; the final T of the reply is not drawn.
        assertEquals("PD/5521|05:10|05:30|06:40|07:05|08:20|08:45", rowText(vehicle, 3));
    }

    @Test
    public void unloadingTimesAreListedForTheBranchAndDate() throws Exception {
        app.reply("MobileApp-Job", "TPTBKGBRANCH", "HUBLI TPT,BANGALORE TPT");
        app.reply("MobileApp-Job", "TPTUNLOADTIME", "KA25AB1234,PUNE,05:10,05:30,06:40,1:10,42,8.2~");
        TPTActivity hub = hub(3);
        open(hub, "Unloading Time");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        AutoCompleteTextView branch = hub.findViewById(R.id.txtBranch);
        idleUntil(() -> branch.getAdapter() != null);
        branch.setText("HUBLI TPT");
        ((TextView) hub.findViewById(R.id.edtdate)).setText("12-06-2024");
        hub.findViewById(R.id.btnDisplay).performClick();
        // The branch goes out as typed after picking the state.
        assertEquals("HUBLI TPT", app.request("TPTUNLOADTIME").field("BRANCH"));
        TableLayout times = table(hub, R.id.TBLUNLOADINGTIME);
        idleUntil(() -> times.getChildCount() == 2);
        // The header row takes index 0 and the record index 1, with all eight fields.
        assertEquals("KA25AB1234|PUNE|05:10|05:30|06:40|1:10|42|8.2", rowText(times, 1));
    }

    @Test
    public void localLorryHireListsTheHiresOfTheCity() throws Exception {
        // The city list has no "SELECT" entry here and fills the suggestions of a text field, not
        // a spinner.
        app.reply("MobileApp", "CITYLISTWITHPARAMETER", "HUBLI,BANGALORE");
        app.reply("MobileApp-Job", "TPTLOCALLORRYHIRE", "03-06-2024,KA25AB5678,HUBLI,GOKUL ROAD,1200,MARKET~");
        TPTActivity hub = hub(3);
        open(hub, "Local Lorry Hire");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        AutoCompleteTextView city = hub.findViewById(R.id.txtBranch);
        idleUntil(() -> city.getAdapter() != null);
        city.setText("HUBLI");
        hub.findViewById(R.id.btnDisplay).performClick();
        // The typed city goes out as CITY.
        assertEquals("HUBLI", app.request("TPTLOCALLORRYHIRE").field("CITY"));
        TableLayout hires = table(hub, R.id.TBLLOCALLORRY);
        idleUntil(() -> hires.getChildCount() == 2);
        assertEquals("03-06-2024|KA25AB5678|HUBLI|GOKUL ROAD|1200|MARKET", rowText(hires, 1));
    }

    @Test
    public void localLorryHireKeepsAHireWithoutARemark() throws Exception {
        // The first record ends with an empty remark before "~", the second with MARKET.
        app.reply("MobileApp-Job", "TPTLOCALLORRYHIRE", "03-06-2024,KA25AB5678,HUBLI,GOKUL ROAD,1200,~"
                + "04-06-2024,KA25AB1234,HUBLI,KESHWAPUR,900,MARKET~");
        TPTActivity hub = hub(3);
        open(hub, "Local Lorry Hire");
        ((TextView) hub.findViewById(R.id.txtBranch)).setText("HUBLI");
        hub.findViewById(R.id.btnDisplay).performClick();
        TableLayout hires = table(hub, R.id.TBLLOCALLORRY);
        idleUntil(() -> hires.getChildCount() == 3);
        // The empty remark is kept as an empty last cell, so the row still has six cells.
        assertEquals("03-06-2024|KA25AB5678|HUBLI|GOKUL ROAD|1200|", rowText(hires, 1));
    }

    @Test
    public void shortExcessListsTheTripsAndCountsThem() throws Exception {
        app.reply("MobileApp-Job", "SHORTEXCESS",
                "1$HBL1021$HUBLI-PUNE$12$350$0$4200$150$0$0$20$0~2$HBL1022$HUBLI-BLR$0$0$100$3900$0$-80$0$0$0~");
        TPTActivity hub = hub(3);
        open(hub, "Short / Excess");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        ((TextView) hub.findViewById(R.id.txtBranch)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("HUBLI TPT", app.request("SHORTEXCESS").field("BRANCH"));
        TableLayout se = table(hub, R.id.TBLSHRTAXESS);
        idleUntil(() -> se.getChildCount() == 5);
        // The serial, trip, route and counts are drawn, but the seventh field (4200) is not shown,
        // so eleven cells come from twelve fields.
        assertEquals("1|HBL1021|HUBLI-PUNE|12|350|0|150|0|0|20|0", rowText(se, 2));
        // The count label shows the number of trips, 2 here, after "Total GC :".
        assertEquals("Total GC :2", ((TextView) hub.findViewById(R.id.txtSeCount)).getText().toString());
    }

    @Test
    public void shortExcessShowsNoTripOfAnEarlierBrokenList() throws Exception {
        // The "BROKEN" record lacks fields and stops the list at three children.
        app.reply("MobileApp-Job", "SHORTEXCESS", "9$HBL0999$HUBLI-GOA$0$0$0$100$0$0$0$0$0~BROKEN~");
        TPTActivity hub = hub(3);
        open(hub, "Short / Excess");
        ((TextView) hub.findViewById(R.id.txtBranch)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnDisplay).performClick();
        TableLayout se = table(hub, R.id.TBLSHRTAXESS);
        idleUntil(() -> se.getChildCount() == 3);

        app.reply("MobileApp-Job", "SHORTEXCESS", "1$HBL1021$HUBLI-PUNE$12$350$0$4200$150$0$0$20$0~");
        hub.findViewById(R.id.btnDisplay).performClick();
        idleUntil(() -> se.getChildCount() == 4);
        // A clean one-trip reply gives four children, and index 1 is the layout's own row, so the
        // earlier trip did not stay.
        assertEquals("", rowText(se, 1)); // the empty row of the layout, not the old trip
    }

    @Test
    public void tripSheetDetailsShowTheRowsOfTheSheet() throws Exception {
        app.reply("MobileApp-AcParty", "TSDETAILS", "LR NO,FROM,TO,PKGS,WGT,FREIGHT,PAID,TOPAY,TBB,DATE,BY,FLAG1,FLAG2~"
                + "HBL/88812,HUBLI,PUNE,12,340,2100,0,2100,0,10-06-2024,RAJU,0,1~");
        // The hub is built before the trip-sheet screen, as in every other test, though only the
        // trip-sheet screen is used.
        hub(3);
        // The trip-sheet number is passed as the TSNO extra and later goes out in the request.
        Intent sheet = new Intent(RuntimeEnvironment.getApplication(), TPT_TSDetails.class).putExtra("TSNO", "HBL/1021/24");
        TPT_TSDetails ts = Robolectric.buildActivity(TPT_TSDetails.class, sheet).setup().get();
        ts.findViewById(R.id.btnShowDTLS).performClick();
        assertEquals("HBL/1021/24", app.request("TSDETAILS").field("TSNO"));
        TableLayout rows = ts.findViewById(R.id.TBLTSDetails);
        idleUntil(() -> rows.getChildCount() == 2);
        // All thirteen fields are drawn below the header row.
        assertEquals("HBL/88812|HUBLI|PUNE|12|340|2100|0|2100|0|10-06-2024|RAJU|0|1", rowText(rows, 1));
    }

    @Test
    public void tripSheetDetailsShowARowWhoseLastColumnIsEmpty() throws Exception {
        app.reply("MobileApp-AcParty", "TSDETAILS", "LR NO,FROM,TO,PKGS,WGT,FREIGHT,PAID,TOPAY,TBB,DATE,BY,FLAG1,FLAG2~"
                + "HBL/88812,HUBLI,PUNE,12,340,2100,0,2100,0,10-06-2024,RAJU,0,~");
        hub(3);
        Intent sheet = new Intent(RuntimeEnvironment.getApplication(), TPT_TSDetails.class).putExtra("TSNO", "HBL/1021/24");
        TPT_TSDetails ts = Robolectric.buildActivity(TPT_TSDetails.class, sheet).setup().get();
        ts.findViewById(R.id.btnShowDTLS).performClick();
        TableLayout rows = ts.findViewById(R.id.TBLTSDetails);
        idleUntil(() -> rows.getChildCount() == 2);
        // A record ending with "," keeps its empty last field as an empty thirteenth cell.
        assertEquals("HBL/88812|HUBLI|PUNE|12|340|2100|0|2100|0|10-06-2024|RAJU|0|", rowText(rows, 1));
    }

    @Test
    public void aMessageFromTheServerIsShownInsteadOfRows() throws Exception {
        app.reply("MobileApp-Job", "TPTSTOCK", "#NO STOCK FOR THE BRANCH");
        app.reply("MobileApp-Job", "TPT_HALTINGLIST", "#SESSION EXPIRED. LOGIN AGAIN");
        TPTActivity hub = hub(3);
        open(hub, "Branch Stock");
        ((TextView) hub.findViewById(R.id.txtBranch)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnTPTStock).performClick();
        // A "#" reply is shown as a dialog message as is, leading "#" included.
        idleUntil(() -> "#NO STOCK FOR THE BRANCH".equals(latestDialogMessage()));
        // Two children means only the caption rows; no record was drawn.
        assertEquals(2, table(hub, R.id.TBLTPTSTOCK).getChildCount()); // only the caption rows

        open(hub, "TPT Halting Vehicles");
        // This screen shows the same kind of "#" message as a toast instead of a dialog.
        idleUntil(() -> "#SESSION EXPIRED. LOGIN AGAIN".equals(ShadowToast.getTextOfLatestToast()));
        // One child means only the title row, which is there before any reply.
        assertEquals(1, table(hub, R.id.TBLVEHHALTING).getChildCount()); // only the "DAYS HALTED" title
    }
}
