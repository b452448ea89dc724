package com.obrera.digitalvrl.TPT;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.TPT.TptScreens.hub;
import static com.obrera.digitalvrl.TPT.TptScreens.open;
import static com.obrera.digitalvrl.TPT.TptScreens.pick;
import static com.obrera.digitalvrl.TPT.TptScreens.popupTable;
import static com.obrera.digitalvrl.TPT.TptScreens.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

/** The TPT hub's report screens: what they ask for and the rows they show. */
@RunWith(RobolectricTestRunner.class)
public class TPTReportsTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private static TableLayout table(TPTActivity hub, int id) {
        return hub.findViewById(id);
    }

    @Test
    public void branchStockListsTheStockOfTheBranchWithItsHours() throws Exception {
        app.reply("MobileApp-Job", "TPTSTOCK",
                "TKL/1021$HBL/88812$10-06-2024$HUBLI$PUNE$GRN/552$11-06-2024$A$49$18400~");
        TPTActivity hub = hub(3);
        open(hub, "Branch Stock");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        ((TextView) hub.findViewById(R.id.txtBranch)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnTPTStock).performClick();
        assertEquals("HUBLI TPT", app.request("TPTSTOCK").field("BRANCH"));
        TableLayout stock = table(hub, R.id.TBLTPTSTOCK);
        idleUntil(() -> stock.getChildCount() == 4);
        assertEquals("1|TKL/1021|HBL/88812|49|10-06-2024|HUBLI|PUNE|GRN/552|11-06-2024|18400", rowText(stock, 2));
    }

    @Test
    public void branchLoadFactorNumbersTheTypesOfTheBranch() throws Exception {
        app.reply("MobileApp-Job", "LOADFACTOR", "HGV$120$64$56$82.5~LCV$40$25$15$61.0~");
        TPTActivity hub = hub(3);
        open(hub, "Branch Load Factor");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        ((TextView) hub.findViewById(R.id.txtBranch)).setText("HUBLI");
        hub.findViewById(R.id.btnTPTLF).performClick();
        assertEquals("HUBLI", app.request("LOADFACTOR").field("BRANCH"));
        TableLayout lf = table(hub, R.id.TBLTPTLFACTOR);
        idleUntil(() -> lf.getChildCount() == 5);
        assertEquals("2|LCV|40|25|15|61.0", rowText(lf, 3));
    }

    @Test
    public void statewiseHaltingShowsEachStateAndTptOnce() throws Exception {
        app.reply("MobileApp-Job", "STATEWISEHAULTINGLIST",
                "STATE,TPT,HGV,LCV,BUS,TOTAL~KARNATAKA$HUBLI TPT,4,2,0,6~KARNATAKA$BANGALORE TPT,3,0,1,4~");
        TPTActivity hub = hub(3);
        open(hub, "Statewise Halting List");
        TableLayout list = table(hub, R.id.TBLSTATEVEHLIST);
        idleUntil(() -> list.getChildCount() == 3);
        assertEquals("KARNATAKA|HUBLI TPT|4|2||6", rowText(list, 1));
        assertEquals("|BANGALORE TPT|3||1|4", rowText(list, 2));
    }

    @Test
    public void routeLoadFactorAsksBetweenTwoTpts() throws Exception {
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
        assertEquals("HUBLI TPT", sent.field("FROMTPT"));
        assertEquals("BANGALORE TPT", sent.field("TOTPT"));
        TableLayout lf = table(hub, R.id.TBLROUTLF);
        idleUntil(() -> lf.getChildCount() == 2);
        assertEquals("01-06-2024|KA25AB1234|HGV|16|12.5|78.1", rowText(lf, 1));
    }

    @Test
    public void routewiseLorryHireOpensTheHiresOfAMonth() throws Exception {
        app.reply("MobileApp", "CITYLISTWITHPARAMETER", "SELECT CITY,HUBLI,BANGALORE");
        String months = "$JAN-24$FEB-24$MAR-24$APR-24$MAY-24$JUN-24$JUL-24$AUG-24$SEP-24$OCT-24$NOV-24$DEC-24";
        app.reply("MobileApp-Job", "ROUTEWISELORRYHIRE", "CITY$TRIP" + months + "$1~"
                + "HUBLI$HUBLI-PUNE$12000$0$9500$0$0$0$0$0$0$0$0$0$0~");
        app.reply("MobileApp-Job", "TPTLORRYHIREDETAILS",
                "HUBLI$PUNE$1500$12000$KA25AB1234$8.2$8.0$03-01-2024$HBL1021$MARKET VEHICLE~");
        TPTActivity hub = hub(3);
        open(hub, "Route wise Lorry Hire");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        assertEquals("LOCALLORRYHIRE", app.request("CITYLISTWITHPARAMETER").field("SUBCASE"));
        Spinner city = hub.findViewById(R.id.txtCity);
        idleUntil(() -> city.getAdapter() != null && city.getCount() == 3);
        pick(city, "HUBLI");
        TableLayout hire = table(hub, R.id.TBLLORRYHIRE);
        idleUntil(() -> hire.getChildCount() == 2);
        assertEquals("HUBLI-PUNE|12000|0|9500|0|0|0|0|0|0|0|0|0", rowText(hire, 1));

        ((TableRow) hire.getChildAt(1)).getChildAt(1).performClick();
        StandInServer.Request sent = app.request("TPTLORRYHIREDETAILS");
        assertEquals("HUBLI-PUNE", sent.field("TOCITY"));
        assertEquals("JAN-24", sent.field("FORTHEMONTH"));
        TableLayout hires = popupTable();
        idleUntil(() -> hires.getChildCount() >= 3);
        assertTrue(rowText(hires, hires.getChildCount() - 1).startsWith("HUBLI|PUNE|1500|12000|KA25AB1234"));
    }

    @Test
    public void loadPlannerGroupsArrivalsAndCallsTheDriver() throws Exception {
        app.reply("MobileApp-Job", "LOADPLANNER",
                "1,KA25AB1234,HUBLI,12.5,HUBLI-PUNE,06:30,RAMESH,9876543210,F,400~"
                        + "2,KA01CD4321,BANGALORE,6.0,BLR-HBL,09:10,SURESH,9876500011,T,401~");
        TPTActivity hub = hub(3);
        open(hub, "Load Planner");
        ((TextView) hub.findViewById(R.id.edttpt)).setText("HUBLI TPT");
        ((TextView) hub.findViewById(R.id.edtDate)).setText("12-06-2024");
        hub.findViewById(R.id.btnShow).performClick();
        assertEquals("2024-06-12", app.request("LOADPLANNER").field("DATE"));
        TableLayout plan = table(hub, R.id.TBLLOADPLANNER);
        idleUntil(() -> plan.getChildCount() == 5);
        assertEquals("ARRIVAL ON 12-06-2024", rowText(plan, 1));
        assertEquals("1|KA25AB1234|HUBLI|12.5|HUBLI,PUNE|06:30|RAMESH|9876543210", rowText(plan, 2));
        assertEquals("ARRIVAL ON 13-06-2024", rowText(plan, 3));

        ((TableRow) plan.getChildAt(2)).getChildAt(7).performClick();
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !call.isShowing());
        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+919876543210", dial.getDataString());
    }

    @Test
    public void deliveryTimeTurnsDayCountsIntoShares() throws Exception {
        StringBuilder days = new StringBuilder("BANGALORE,10,5,4,1");
        for (int d = 5; d <= 21; d++) days.append(",0");
        app.reply("MobileApp-Job", "TPTDELIVERYPERFORMANCE", days + ",20~");
        TPTActivity hub = hub(3);
        open(hub, "TPT - Delivery Time");
        ((TextView) hub.findViewById(R.id.txttpt)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("HUBLI TPT", app.request("TPTDELIVERYPERFORMANCE").field("FROMTPT"));
        TableLayout perf = table(hub, R.id.TBLDELPERFORM);
        idleUntil(() -> perf.getChildCount() == 1);
        assertTrue(rowText(perf, 0).startsWith("BANGALORE|50|25|20|5|.|.|"));
        assertTrue(rowText(perf, 0).endsWith("|.|20"));
    }

    @Test
    public void doorCollectionAsksByTheBranchCode() throws Exception {
        app.reply("MobileApp-Job", "BRANCHDOORCOLL", "01-06-2024,14,2.4,5600~02-06-2024,9,1.1,3100~");
        TPTActivity hub = hub(3);
        open(hub, "Branch Door Collection");
        AutoCompleteTextView branch = hub.findViewById(R.id.txtbranch);
        assertEquals(3, branch.getAdapter().getCount()); // the booking branches, "name-id"
        branch.setText("HUBLI-10");
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("10", app.request("BRANCHDOORCOLL").field("BRANCH"));
        TableLayout coll = table(hub, R.id.TBLDOORCOLL);
        idleUntil(() -> coll.getChildCount() == 3);
        assertEquals("02-06-2024|9|1.1|3100", rowText(coll, 2));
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
        assertEquals("BANGALORE TPT", app.request("TPT_ALLSTAFF_LOAD").field("TPT"));
        TableLayout staff = table(hub, R.id.TBLTPTSTAFF);
        idleUntil(() -> staff.getChildCount() == 2);

        ((TableRow) staff.getChildAt(1)).getChildAt(2).performClick();
        StandInServer.Request sent = app.request("TPT_STAFF_LOAD");
        assertEquals("FEB-24", sent.field("MDATE"));
        assertEquals("2045", sent.field("ENTBY"));
        TableLayout days = popupTable();
        idleUntil(() -> days.getChildCount() >= 2);
        assertEquals("03-01-2024|HBL1021|KA25AB1234|HUBLI|PUNE|42|8.2|8.0|RAJU|06:10",
                rowText(days, days.getChildCount() - 1));
    }

    @Test
    public void priorityVehiclesListTheVehiclesToTheDestination() throws Exception {
        app.reply("MobileApp-AcParty", "TPT_PRIORITY_VEHICLES",
                "VEHICLE NO,ARRIVED,LRs,WEIGHT~KA25AB1234,12-06-2024 05:40,31,7.9~");
        TPTActivity hub = hub(3);
        open(hub, "Priority Vehicles");
        ((TextView) hub.findViewById(R.id.txtarvdfrom)).setText("PUNE");
        ((TextView) hub.findViewById(R.id.txtdest)).setText("HUBLI TPT");
        hub.findViewById(R.id.btnshowveh).performClick();
        StandInServer.Request sent = app.request("TPT_PRIORITY_VEHICLES");
        assertEquals("PUNE", sent.field("ARRFROM"));
        assertEquals("HUBLI TPT", sent.field("DESTINATION"));
        TableLayout veh = table(hub, R.id.TBLPRIORITY);
        idleUntil(() -> veh.getChildCount() == 2);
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
        assertEquals("DAYS HALTED", rowText(halt, 0));
        assertEquals("HUBLI TPT|3|1|2|6", rowText(halt, 2));

        app.reply("MobileApp-Job", "TPT_HALTINGLIST",
                "VEHICLE NO,ARRIVED,DAYS~KA25AB1234,10-06-2024,2~");
        ((TableRow) halt.getChildAt(2)).getChildAt(2).performClick();
        StandInServer.Request sent = app.request("TPT_HALTINGLIST");
        assertEquals("HUBLI TPT", sent.field("BRANCH"));
        assertEquals("2 DAYS", sent.field("HEADER"));
        TableLayout detail = popupTable();
        idleUntil(() -> detail.getChildCount() == 3);
        assertEquals("KA25AB1234|10-06-2024|2", rowText(detail, 2));

        View export = shadowOf(hub.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btnExport);
        assertEquals(View.VISIBLE, export.getVisibility());
        export.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "File Created in Downloads Folder ".equals(latestDialogMessage()));
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "DigitalVRL").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("HaltingList") && files[0].getName().endsWith(".xlsx"));
    }
}
