package com.obrera.digitalvrl.TPT;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.TPT.TptScreens.check;
import static com.obrera.digitalvrl.TPT.TptScreens.hub;
import static com.obrera.digitalvrl.TPT.TptScreens.open;
import static com.obrera.digitalvrl.TPT.TptScreens.pick;
import static com.obrera.digitalvrl.TPT.TptScreens.popupTable;
import static com.obrera.digitalvrl.TPT.TptScreens.rowText;
import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.StandInServer;

/** The nine tonnage reports of the TPT hub's "Tonnage Report" menu. */
@RunWith(RobolectricTestRunner.class)
public class TPTTonnageTest {
    /**
     * A fresh AppTestSupport per test instance: it holds the replies queued by app.reply and the
     * requests read back with app.request.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    // One month of weight slabs, "tons/LRs" each: < 20 ... >= 3000, then the month's total.
    private static final String SLABS = "$1.2/14$2.5/11$3.1/6$4.8/4$2.2/1$0/0$0/0$0/0$13.8/36~";
    // ... shown as the month, its total, then the slabs.
    private static final String ROW = "13.8 / 36|1.2 / 14|2.5 / 11|3.1 / 6|4.8 / 4|2.2 / 1|0 / 0|0 / 0|0 / 0";

    /**
     * Opens hub 3, opens the tonnage menu and clicks one report button, returning the same
     * activity so the report's views can be found through it.
     */
    private TPTActivity report(int button) {
        TPTActivity hub = hub(3);
        open(hub, "Tonnage Report");
        hub.findViewById(button).performClick();
        // The report screen arrives by a fragment transaction; running it here attaches its views
        // at once, so the findViewById calls that follow do not see a pending, empty screen.
        hub.getSupportFragmentManager().executePendingTransactions();
        return hub;
    }

    @Test
    public void branchTonnageListsTheMonthsOfTheBranch() throws Exception {
        // Two months, each a month name followed by the same SLABS, so two data rows are expected.
        app.reply("MobileApp-Job", "TONNAGE", "APR-2024" + SLABS + "MAY-2024" + SLABS);
        TPTActivity hub = report(R.id.btnBranchwise);
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        AutoCompleteTextView branch = hub.findViewById(R.id.txtBranch);
        assertEquals(2, branch.getAdapter().getCount()); // the booking branches of the state
        branch.setText("HUBLI");
        hub.findViewById(R.id.btnTRdisplay).performClick();

        StandInServer.Request sent = app.request("TONNAGE");
        // The test never chooses a report or weight type, so REPORT and WEIGHTTYPE carry the
        // screen's defaults.
        assertEquals("HUBLI", sent.field("BRANCH"));
        assertEquals("BOOKING TONNAGE", sent.field("REPORT"));
        assertEquals("ACTUAL WEIGHT", sent.field("WEIGHTTYPE"));
        TableLayout table = hub.findViewById(R.id.TBLTONNAGE);
        // Five children for two months; the first month is read at index 2.
        idleUntil(() -> table.getChildCount() == 5);
        assertEquals("APR-2024|" + ROW, rowText(table, 2));
    }

    @Test
    public void cityTonnageAsksForTheTypedCity() throws Exception {
        // One month here against two in the branch test: the table settles at four children
        // instead of five, one child per month.
        app.reply("MobileApp-Job", "CITYTONNAGE", "JUN-2024" + SLABS);
        TPTActivity hub = report(R.id.btncity);
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        AutoCompleteTextView city = hub.findViewById(R.id.txtCity);
        assertEquals(2, city.getAdapter().getCount());
        // The chosen weight basis travels as REPORTON, checked below.
        pick((Spinner) hub.findViewById(R.id.spnrReportOn), "CHARGED WEIGHT");
        city.setText("BANGALORE");
        hub.findViewById(R.id.btnLoadReport).performClick();

        StandInServer.Request sent = app.request("CITYTONNAGE");
        assertEquals("BANGALORE", sent.field("CITY"));
        assertEquals("CHARGED WEIGHT", sent.field("REPORTON"));
        TableLayout table = hub.findViewById(R.id.TBLCITYTONNAGE);
        idleUntil(() -> table.getChildCount() == 4);
        assertEquals("JUN-2024|" + ROW, rowText(table, 2));
    }

    @Test
    public void stateTonnageListsStatesAndOpensTheMonthsOfOne() throws Exception {
        // The state list comes from the "MobileApp" service, the tonnage from "MobileApp-Job";
        // each reply is keyed by service and request name.
        app.reply("MobileApp", "STATELIST", "KARNATAKA,MAHARASHTRA,GOA");
        app.reply("MobileApp-Job", "STATETONNAGE_SEGMENTWISE", "APR-2024" + SLABS);
        TPTActivity hub = report(R.id.btntptwise);
        TableLayout states = hub.findViewById(R.id.TBTPTTONNAGE);
        // Three states settle the table at five children; the first state, KARNATAKA, is the child
        // at index 2.
        idleUntil(() -> states.getChildCount() == 5);
        // The segment is picked before the state row is clicked, because the click sends the
        // request that carries SEGMENT.
        pick((Spinner) hub.findViewById(R.id.spnrSegment), "GP,GENERAL PARCEL");
        states.getChildAt(2).performClick();

        StandInServer.Request sent = app.request("STATETONNAGE_SEGMENTWISE");
        assertEquals("KARNATAKA", sent.field("STATE"));
        assertEquals("GP,GENERAL PARCEL", sent.field("SEGMENT"));
        TableLayout months = popupTable();
        idleUntil(() -> months.getChildCount() == 6);
        // The popup title joins the state with the segment text before its comma, so "GP,GENERAL
        // PARCEL" becomes "GP".
        assertEquals("KARNATAKA GP", rowText(months, 2));
        assertEquals("MONTH|TOTAL TON|< 20|< 50|< 100|< 300|< 500|< 1000|< 3000|>= 3000", rowText(months, 3));
        assertEquals("APR-2024|" + ROW, rowText(months, 4));
    }

    @Test
    public void segmentTonnageSumsEachPlaceBySegmentAndTotals() throws Exception {
        // Each record is place$segment$v1$v2$v3$v4, closed by "~"; HUBLI has three segments and
        // BANGALORE one.
        app.reply("MobileApp-Job", "SGMTTONNAGE_NEW",
                "HUBLI$GP$10$20$30$40~HUBLI$TRV$1$2$3$4~HUBLI$FTL$5$5$5$5~BANGALORE$MPC$7$8$9$10~");
        TPTActivity hub = report(R.id.btnsgmtwise);
        check(hub.findViewById(R.id.RGPRptType), "CITY");
        AutoCompleteTextView place = hub.findViewById(R.id.txtBranch);
        assertEquals(3, place.getAdapter().getCount()); // every city of the stored branch list
        check(hub.findViewById(R.id.rgpreporton), "LR COUNT");
        pick((Spinner) hub.findViewById(R.id.spnrMonth), "03");
        place.setText("HUBLI");
        hub.findViewById(R.id.btnTONNAGESGMT).performClick();

        StandInServer.Request sent = app.request("SGMTTONNAGE_NEW");
        assertEquals("LR", sent.field("RTYPE"));
        assertEquals("CITY", sent.field("RSTATE"));
        // DATE is built from the current calendar year, the picked month and day 01, so the
        // expected value is computed at run time too.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "-03-01", sent.field("DATE"));
        TableLayout table = hub.findViewById(R.id.TBLSGMTTONNAGE);
        idleUntil(() -> table.getChildCount() == 5);
        // GP, TRV, MPC and the other segments show value 2, 1, 3, 4; then values 1-3 and value 4.
        assertEquals("HUBLI|20|10|30|40|2|1|3|4|0|0|0|0|5|5|5|5|81|49", rowText(table, 2));
        // BANGALORE's MPC record 7,8,9,10 shows as 8|7|9|10, followed by 24 = 7+8+9 and 10.
        assertEquals("BANGALORE|0|0|0|0|0|0|0|0|8|7|9|10|0|0|0|0|24|10", rowText(table, 3));
        // Totals add the place rows column by column, for example 81+24 = 105 and 49+10 = 59.
        assertEquals("TOTAL|20|10|30|40|2|1|3|4|8|7|9|10|5|5|5|5|105|59", rowText(table, 4));
    }

    @Test
    public void segmentTonnageCountsExportOnceInTheTotals() throws Exception {
        // EXP lands in the last group of four and adds to the place totals only once.
        app.reply("MobileApp-Job", "SGMTTONNAGE_NEW", "HUBLI$GP$10$20$30$40~HUBLI$EXP$1$2$3$4~");
        TPTActivity hub = report(R.id.btnsgmtwise);
        check(hub.findViewById(R.id.RGPRptType), "CITY");
        ((AutoCompleteTextView) hub.findViewById(R.id.txtBranch)).setText("HUBLI");
        hub.findViewById(R.id.btnTONNAGESGMT).performClick();

        TableLayout table = hub.findViewById(R.id.TBLSGMTTONNAGE);
        idleUntil(() -> table.getChildCount() == 4);
        // 66 = 10+20+30 from GP plus 1+2+3 from EXP, and 44 = 40+4.
        assertEquals("HUBLI|20|10|30|40|0|0|0|0|0|0|0|0|2|1|3|4|66|44", rowText(table, 2));
    }

    @Test
    public void tonnageLoadedListsDaysAndTheVehiclesOfADay() throws Exception {
        app.reply("MobileApp-Job", "TPTBKGBRANCH", "HUBLI TPT,BANGALORE TPT");
        app.reply("MobileApp-Job", "BRANCH_TONNAGE_LOADED", "01-06-2024,4,38.5,64,60.2~02-06-2024,3,30.1,48,62.7~");
        app.reply("MobileApp-Job", "VEHICLE_TONNAGE_LOADED",
                "VEHICLE NO,TS NO,FROM,TO,LOADED WGT,CAPACITY,LOAD %~KA25AB1234,HBL1021,HUBLI,PUNE,9.5,16,59.4~");
        TPTActivity hub = report(R.id.btnTonnageLoaded);
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        // Picking the state alone sends the branch-list request for that state.
        assertEquals("KARNATAKA", app.request("TPTBKGBRANCH").field("STATE"));
        AutoCompleteTextView branch = hub.findViewById(R.id.txtBranch);
        // The branch list arrives asynchronously, so the test waits for the adapter before typing
        // a branch.
        idleUntil(() -> branch.getAdapter() != null);
        branch.setText("HUBLI TPT");
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("HUBLI TPT", app.request("BRANCH_TONNAGE_LOADED").field("BRANCH"));
        TableLayout days = hub.findViewById(R.id.TBL_LOADEDTONNAGE);
        idleUntil(() -> days.getChildCount() == 3);
        // Two days give three children; the later day sits at index 2 and the earlier at index 1.
        assertEquals("02-06-2024|3|30.1|48|62.7", rowText(days, 2));

        // Clicking the first day's row sends that day as VEHDATE and opens the vehicles popup.
        days.getChildAt(1).performClick();
        assertEquals("01-06-2024", app.request("VEHICLE_TONNAGE_LOADED").field("VEHDATE"));
        TableLayout vehicles = popupTable();
        idleUntil(() -> vehicles.getChildCount() == 4);
        // The popup title joins branch and date with " . "; the reply's header line comes before
        // the vehicle row at index 3.
        assertEquals("HUBLI TPT . 01-06-2024", rowText(vehicles, 1));
        assertEquals("KA25AB1234|HBL1021|HUBLI|PUNE|9.5|16|59.4", rowText(vehicles, 3));
    }

    @Test
    public void twelveMonthsAsksForAPlaceOfTheChosenLevel() throws Exception {
        // A header line plus two months gives three children, with AUG-2023 at index 2.
        app.reply("MobileApp-Job", "TONNAGE12MONTHS",
                "MONTH,BOOKING,DELIVERY~JUL-2023,120.5,98.2~AUG-2023,131.0,101.4~");
        TPTActivity hub = report(R.id.btn12month);
        check(hub.findViewById(R.id.RGB), "BRANCH");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        hub.findViewById(R.id.btnLoadReport).performClick();
        // At branch level an empty city blocks the load with a toast.
        assertEquals("CITY / BRANCH not Selected....", ShadowToast.getTextOfLatestToast());

        ((TextView) hub.findViewById(R.id.txtCity)).setText("HUBLI");
        hub.findViewById(R.id.btnLoadReport).performClick();
        StandInServer.Request sent = app.request("TONNAGE12MONTHS");
        assertEquals("BRANCH", sent.field("REPTYPE"));
        assertEquals("HUBLI", sent.field("PLACE"));
        TableLayout table = hub.findViewById(R.id.TBLDETAILS);
        idleUntil(() -> table.getChildCount() == 3);
        assertEquals("AUG-2023|131.0|101.4", rowText(table, 2));

        // A state-level report takes the state itself as the place.
        check(hub.findViewById(R.id.RGB), "STATE");
        pick((Spinner) hub.findViewById(R.id.spnrState), "KARNATAKA");
        hub.findViewById(R.id.btnLoadReport).performClick();
        // At state level no city is typed; PLACE comes from the state spinner, read from the
        // request made by this second load.
        assertEquals("KARNATAKA", TptScreens.request(app, "TONNAGE12MONTHS", 2).field("PLACE"));
    }

    @Test
    public void bookingStatementComparesTheMonthWithTheOneBefore() throws Exception {
        app.reply("MobileApp-Job", "BKTONNAGE_STMT",
                "BRANCH,THIS MONTH,LAST MONTH,DIFF~HUBLI,420.5,390.0,30.5~");
        TPTActivity hub = report(R.id.btncitybooking);
        // Last year's May is used, so the expected dates are built from the running year minus
        // one.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        pick((Spinner) hub.findViewById(R.id.spnrMonth), "05");
        pick((Spinner) hub.findViewById(R.id.spnrYear), year);
        ((TextView) hub.findViewById(R.id.txtcity)).setText("HUBLI");
        hub.findViewById(R.id.btnDisplay).performClick();

        StandInServer.Request sent = app.request("BKTONNAGE_STMT");
        // FS and FE span the chosen month, 05-01 to 05-31. LS and LE span the month before, 04-01
        // to 04-30.
        assertEquals(year + "-05-01", sent.field("FSMONTH"));
        assertEquals(year + "-05-31", sent.field("FEMONTH"));
        assertEquals(year + "-04-01", sent.field("LSMONTH"));
        assertEquals(year + "-04-30", sent.field("LEMONTH"));
        TableLayout table = hub.findViewById(R.id.TBLBKSTMT);
        // A header line plus one branch gives two children; the branch row is at index 1.
        idleUntil(() -> table.getChildCount() == 2);
        assertEquals("HUBLI|420.5|390.0|30.5", rowText(table, 1));
    }

    @Test
    public void gstTonnageShowsTheBranchReportInAPopup() throws Exception {
        // This report is served by "MobileApp-AcParty", not by "MobileApp-Job".
        app.reply("MobileApp-AcParty", "TONNAGE_GSTWISE",
                "GST NO,PARTY,WEIGHT~29AAACV1234F1Z5,SUPREME TRADERS,12.4~");
        TPTActivity hub = report(R.id.btnGSTTonnage);
        check(hub.findViewById(R.id.RGPSegment), "DELIVERY");
        check(hub.findViewById(R.id.RGPSubRptType), "COMODITY"); // not offered for delivery
        // After the delivery segment is chosen, checking COMODITY leaves the sub-type group with
        // no checked button, shown as -1.
        assertEquals(-1, ((android.widget.RadioGroup) hub.findViewById(R.id.RGPSubRptType)).getCheckedRadioButtonId());
        check(hub.findViewById(R.id.RGPSegment), "BOOKING");
        check(hub.findViewById(R.id.RGPRptType), "WEIGHT");
        check(hub.findViewById(R.id.RGPSubRptType), "GST NO");
        ((TextView) hub.findViewById(R.id.txtPlace)).setText("HUBLI-10");
        hub.findViewById(R.id.btnShowDtls).performClick();

        StandInServer.Request sent = app.request("TONNAGE_GSTWISE");
        // The place typed as "HUBLI-10" is sent as "HUBLI", keeping only the text before the
        // hyphen.
        assertEquals("HUBLI", sent.field("PLACE"));
        assertEquals("BOOKING", sent.field("SEGMENT"));
        assertEquals("GST NO", sent.field("SUBREPTYPE"));
        TableLayout table = popupTable();
        idleUntil(() -> table.getChildCount() == 2);
        assertEquals("29AAACV1234F1Z5|SUPREME TRADERS|12.4", rowText(table, 1));
    }

    @Test
    public void totalTonnageListsTheChosenTotal() throws Exception {
        // Served by "MobileApp-TPT"; a header line plus two periods gives three children, with
        // THIS MONTH at index 2.
        app.reply("MobileApp-TPT", "TOTAL_TONNAGE", "PERIOD,LRs~TODAY,1520~THIS MONTH,40211~");
        TPTActivity hub = report(R.id.btnTonnageLR);
        pick((Spinner) hub.findViewById(R.id.spnrReptOn), "TOTAL LR");
        hub.findViewById(R.id.btnShowDetails).performClick();
        assertEquals("TOTAL LR", app.request("TOTAL_TONNAGE").field("REPTYPE"));
        TableLayout table = hub.findViewById(R.id.TBLDETAILS);
        idleUntil(() -> table.getChildCount() == 3);
        assertEquals("THIS MONTH|40211", rowText(table, 2));
    }
}
