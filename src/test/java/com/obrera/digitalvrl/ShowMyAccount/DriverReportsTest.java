/*
 * Robolectric tests for the driver's report screens under DriverLedger. Each test queues a canned
 * reply, opens the screen by its menu label and fills the inputs, then checks the request fields
 * and the table rows built from the reply. Table replies use '~' between rows and either ',' or
 * '$' between cells, and rows() gives each table row's cell texts joined by '|'. Two helpers
 * support them: last() for the newest recorded request and pick() for setting a date through the
 * picker dialog. One test recreates the activity while a request is held open, to check a late
 * failure reply.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.click;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.connectServer;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.driverLoggedIn;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.hub;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.open;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.replied;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.rows;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.text;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** The driver's reports: each asks with the driver and the fields picked, and shows the reply's rows. */
@RunWith(RobolectricTestRunner.class)
public class DriverReportsTest {
    /**
     * Records outgoing requests and serves queued replies, fresh for each test.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        // Driver 2001 is logged in for every test, which is why it appears as DRIVERID or DRVID
        // and in the page summary report URL.
        driverLoggedIn("2001", "MANJUNATH H", "9876500002");
    }

    /**
     * Newest recorded request; throws IndexOutOfBoundsException when none was sent.
     */
    StandInServer.Request last() {
        List<StandInServer.Request> r = app.requests();
        return r.get(r.size() - 1);
    }

    @Test
    public void dieselDataAsksForTheMonthAndListsTheFills() throws Exception {
        app.reply("MobileApp-Job", "DIESELDATA", "DATE,PUMP,LITRES,AMOUNT~05-03-2025,HUBLI IOCL,180,16200~");
        DriverLedger hub = hub();
        open(hub, "Diesel Data");
        ((Spinner) hub.findViewById(R.id.spnrMonth)).setSelection(2);
        // Spinner position 2 goes out as MONTH 03.
        click(hub, R.id.btnDisplay);
        replied();
        assertEquals("DIESELDATA", last().field("CASE"));
        assertEquals("2001", last().field("DRIVERID"));
        assertEquals("03", last().field("MONTH"));
        assertEquals(Arrays.asList("DATE|PUMP|LITRES|AMOUNT", "05-03-2025|HUBLI IOCL|180|16200"), rows(hub, R.id.TBLDSLDATA));
    }

    @Test
    public void kmplOnPageListsPagesAndOpensThePageDetail() throws Exception {
        app.reply("MobileApp-Job", "DRIVER_PGKMPL", "PAGE NO,KMS,LITRES,KMPL~45871,1840,460,4.00~");
        DriverLedger hub = hub();
        open(hub, "KMPL on Page");
        click(hub, R.id.btnDisplay);
        replied();
        // Before any row is tapped, the list request sends 0 for both page and employee.
        assertEquals("0", last().field("PAGENO"));
        assertEquals("0", last().field("EMPID"));
        assertEquals(Arrays.asList("PAGE NO|KMS|LITRES|KMPL", "45871|1840|460|4.00"), rows(hub, R.id.TBLPGKMPL));

        ((TableLayout) hub.findViewById(R.id.TBLPGKMPL)).getChildAt(1).performClick();
        // Tapping a page row asks again with that row's page number and shows the answer in a
        // popup.
        replied();
        assertEquals("45871", last().field("PAGENO"));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(popup).contains("* PAGE NUMBER 45871"));
        List<String> detail = rows((TableLayout) popup.findViewById(R.id.TBLDARDETAILS));
        // The popup table ends with the same figures as the tapped row.
        assertEquals("45871|1840|460|4.00", detail.get(detail.size() - 1));
    }

    @Test
    public void myKmplAsksTheTptPage() throws Exception {
        app.reply("MobileApp-TPT", "DRIVER_MYKMPL", "MONTH,KMS,LITRES,KMPL~03-2025,5520,1380,4.00~");
        DriverLedger hub = hub();
        open(hub, "My KMPL");
        click(hub, R.id.btnDisplay);
        replied();
        // This report goes to the TPT page and also names it in the App field.
        assertEquals("MobileApp-TPT", last().page);
        assertEquals("TPT", last().field("App"));
        assertEquals(Arrays.asList("MONTH|KMS|LITRES|KMPL", "03-2025|5520|1380|4.00"), rows(hub, R.id.TBLMYKMPL));
    }

    @Test
    public void tripSummaryShowsTheLocalKmplTable() throws Exception {
        app.reply("MobileApp-Job", "LOCAL_DRVKMPL", "DATE,VEHICLE,KMS,KMPL~05-03-2025,KA25AB1234,320,4.10~");
        DriverLedger hub = hub();
        open(hub, "Trip Summary");
        replied();
        assertEquals("LOCAL_DRVKMPL", last().field("CASE"));
        ViewGroup lout = hub.findViewById(R.id.loutlclkmpl);
        // The layout holding the KMPL table is shown once the reply arrives.
        assertEquals(View.VISIBLE, lout.getVisibility());
        assertTrue(texts(lout).containsAll(Arrays.asList("VEHICLE", "KA25AB1234", "4.10")));
    }

    @Test
    public void pageSummaryListsPagesThreeARowAndLoadsThePageReport() throws Exception {
        app.reply("MobileApp-Job", "DRV_PAGELIST", "45871,45902,46010,46122");
        DriverLedger hub = hub();
        open(hub, "Page Summary");
        replied();
        // Four pages fill rows of three: 45871, 45902 and 46010, then 46122 alone.
        assertEquals(Arrays.asList("45871|45902|46010", "46122"), rows(hub, R.id.tblpgsummary));
        ((TableRow) ((TableLayout) hub.findViewById(R.id.tblpgsummary)).getChildAt(0)).getChildAt(1).performClick();
        WebView web = hub.findViewById(R.id.webview);
        // The second cell of the first row is 45902, so the report loads with that page and the
        // driver id.
        assertEquals("https://reports.example/app/Accounts/Reports/VTSpageSummary.aspx?&DriverId=2001&PageNo=45902",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void arrivalDepartureNeedsBothDatesFromThePicker() throws Exception {
        app.reply("MobileApp-Job", "DRV_ARRDEP", "DATE,BRANCH,ARRIVAL,DEPARTURE~05-03-2025,HUBLI,08:10,11:45~");
        DriverLedger hub = hub();
        open(hub, "Arrival Departure");
        assertEquals("2001", text(hub, R.id.txtdriverid));
        // Without both dates the button sends nothing.
        click(hub, R.id.btnShowDetails);
        assertEquals(0, app.requests().size());

        // DatePicker months count from zero, so month 2 picks March, giving 01-03-2025 and
        // 05-03-2025 below.
        pick(hub, R.id.edtFrom, 2025, 2, 1);
        pick(hub, R.id.edtTo, 2025, 2, 5);
        click(hub, R.id.btnShowDetails);
        replied();
        assertEquals("01-03-2025", last().field("DTFROM"));
        assertEquals("05-03-2025", last().field("DTTO"));
        assertEquals("05-03-2025|HUBLI|08:10|11:45", rows(hub, R.id.TBLARRIVALDEPARTURE).get(1));
    }

    /**
     * Opens the picker by clicking the field, sets the date, presses OK, then runs the main looper
     * so the field is written before the next step.
     */
    static void pick(DriverLedger hub, int field, int year, int month, int day) {
        click(hub, field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timeSheetNeedsAPageNumberOfFiveDigits() throws Exception {
        app.reply("MobileApp-Job", "DRV_TIMESHEET", "DATE,IN,OUT,HOURS~05-03-2025,08:10,20:30,12:20~");
        DriverLedger hub = hub();
        open(hub, "Time Sheet");
        ((EditText) hub.findViewById(R.id.edtPageNo)).setText("4587");
        // A four-digit page number is refused with this message; five digits are accepted.
        click(hub, R.id.btnDSP);
        assertEquals("Driver Id / Pagenumber (Min 4 digits)  Missing !!!", latestDialogMessage());
        ((EditText) hub.findViewById(R.id.edtPageNo)).setText("45871");
        click(hub, R.id.btnDSP);
        replied();
        assertEquals("45871", last().field("PAGENUMBER"));
        assertEquals("05-03-2025|08:10|20:30|12:20", rows(hub, R.id.TBLTIMESHEETDATA).get(1));
    }

    @Test
    public void helpDeskGroupsNumbersUnderTheirCaptionAndCallsOne() throws Exception {
        app.reply("MobileApp-Job", "DRIVERS_HELPDESK",
                "ACCOUNTS,SURESH (HUBLI),9876500010~ACCOUNTS,MAHESH (HO),9876500011~VTS,RAVI (HO),9876500012~");
        DriverLedger hub = hub();
        open(hub, "Drivers Help Desk");
        replied();
        // Each caption row appears once, before the rows of its group, so ACCOUNTS heads two
        // numbers and VTS one.
        assertEquals(Arrays.asList("ACCOUNTS", "SURESH (HUBLI)|9876500010", "MAHESH (HO)|9876500011", "VTS", "RAVI (HO)|9876500012"),
                rows(hub, R.id.TBL_HELPDESK));
        ((TableRow) ((TableLayout) hub.findViewById(R.id.TBL_HELPDESK)).getChildAt(4)).getChildAt(1).performClick();
        // Tapping a number shows the contact's label; confirming places the call.
        assertEquals("RAVI (HO)", latestDialogMessage());
        DriverHub.confirm();
        Intent call = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number gets +91 in front of the ten digits from the reply.
        assertEquals("tel:+919876500012", call.getDataString());
    }

    @Test
    public void vehicleRouteListsLegsWithTotalsAndOpensTheRouteMap() throws Exception {
        // VEHROUTE rows are '$'-separated: out, in, from, kms, fuel, to, VR number, vehicle, then
        // one more time.
        app.reply("MobileApp-Job", "VEHROUTE",
                "05-03-2025 06:10$05-03-2025 14:20$HUBLI$410$102$BELAGAVI$VR1201$KA25AB1234$05-03-2025 14:20~"
                        + "06-03-2025 05:40$06-03-2025 13:00$BELAGAVI$400$100$HUBLI$VR1202$KA25AB1234$06-03-2025 13:00~");
        DriverLedger hub = hub();
        open(hub, "Vehicle Route");
        ((EditText) hub.findViewById(R.id.edtPageNo)).setText("45871");
        click(hub, R.id.btnDSP);
        replied();
        assertEquals("VEHROUTE", last().field("CASE"));
        assertEquals("2001", last().field("DRVID"));
        List<String> rows = rows(hub, R.id.TBLVehRoute);
        // The table reorders the reply's cells: kms and fuel come before from and to.
        assertEquals("OUT|IN|KMS|FUEL|FROM|TO|VR NO", rows.get(0));
        assertTrue(rows.get(3).startsWith("06-03-2025 05:40|06-03-2025 13:00|400|100|BELAGAVI|HUBLI|VR1202"));
        // The footer sums the legs: 410 + 400 = 810.0 and 102 + 100 = 202.0, both labelled KM.
        assertEquals("|TOTAL|810.0 KM|202.0 KM||", rows.get(rows.size() - 1));

        ((TableLayout) hub.findViewById(R.id.TBLVehRoute)).getChildAt(3).performClick();
        // Tapping row 3 opens the route map; the started intent carries the page number, times
        // with '*' in place of the space, and that leg's 400 km.
        Intent map = shadowOf(hub).getNextStartedActivity();
        assertEquals("http://appserver.example/vrl/VTS/GPS_RouteMap.aspx?pagenumber=45871&out=05-03-2025*14:20&in=06-03-2025*13:00&km=400",
                map.getDataString());
    }

    @Test
    public void vehicleRouteReplyAfterTheScreenIsRotatedAway() throws Exception {
        java.net.ServerSocket held = new java.net.ServerSocket(0); // holds the request; closed after the turn, it fails ('#' reply)
        // Points the HTTP proxy port at the held socket so the first request stays unanswered.
        System.setProperty("http.proxyPort", String.valueOf(held.getLocalPort()));
        ActivityController<DriverLedger> c = Robolectric.buildActivity(DriverLedger.class).setup();
        open(c.get(), "Vehicle Route");
        ((EditText) c.get().findViewById(R.id.edtPageNo)).setText("45871");
        // This request is left pending while recreate() replaces the activity.
        click(c.get(), R.id.btnDSP);
        c.recreate();
        held.close();
        // The new activity asks again; with the socket closed the request fails, and its '#' reply
        // is shown as a toast.
        click(c.get(), R.id.btnDSP);
        idleUntil(() -> String.valueOf(DriverHub.toast()).startsWith("NO DATA FOUND / #"));
        long t = System.currentTimeMillis();
        // Another half second of idling lets any callback from the request made before the
        // rotation run inside the test.
        idleUntil(() -> System.currentTimeMillis() - t > 500);
    }

    @Test
    public void tollChargesPicksTheVehicleFromTheServerListAndShowsItsTolls() throws Exception {
        // Vehicle list replies give number and id separated by '$'.
        app.reply("MobileApp-Job", "VEHLIST", "KA25AB1234$57~KA25CD1234$58~");
        app.reply("MobileApp-Job", "TOLLCHARGES", "KA25AB1234$HUBLI TOLL PLAZA$05-03-2025$10:42$285.00~");
        DriverLedger hub = hub();
        open(hub, "Toll Charges");
        EditText search = hub.findViewById(R.id.edtvehsearch);
        search.setText("1234");
        // The search runs when the field loses focus, sending the typed digits as VEHNO.
        search.getOnFocusChangeListener().onFocusChange(search, false);
        replied();
        assertEquals("1234", last().field("VEHNO"));
        // The popup's third child is the list; position 1 picks the first vehicle of the reply.
        ListView list = (ListView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).getChildAt(2);
        list.performItemClick(list, 1, 1);
        assertEquals("KA25AB1234", text(hub, R.id.edtvehno));

        click(hub, R.id.btnDSP);
        replied();
        assertEquals("TOLLCHARGES", last().field("CASE"));
        assertEquals("KA25AB1234", last().field("VEHNO"));
        // The table shows vehicle, place and time; the reply's date goes into the heading message
        // instead.
        assertEquals(Arrays.asList("VEH NO|MESSAGE|TIME", "KA25AB1234|HUBLI TOLL PLAZA|10:42"), rows(hub, R.id.TBLTollCharges));
        assertEquals("TOLL CHARGES FOR VEH NO . 05-03-2025", text(hub, R.id.txtMessage));
    }

    @Test
    public void tollChargesListsEveryTollWhateverItsAmount() throws Exception {
        app.reply("MobileApp-Job", "TOLLCHARGES", "KA25AB1234$HUBLI TOLL PLAZA$05-03-2025$10:42$85~"
                + "KA25AB1234$DHARWAD TOLL$05-03-2025$11:05$120.00~");
        DriverLedger hub = hub();
        open(hub, "Toll Charges");
        ((EditText) hub.findViewById(R.id.edtvehno)).setText("KA25AB1234");
        // Both rows appear whatever their amount, with or without decimals.
        click(hub, R.id.btnDSP);
        replied();
        assertEquals(Arrays.asList("VEH NO|MESSAGE|TIME", "KA25AB1234|HUBLI TOLL PLAZA|10:42", "KA25AB1234|DHARWAD TOLL|11:05"),
                rows(hub, R.id.TBLTollCharges));
    }

    @Test
    public void tollChargesShowsTheServersMessageWhenNoVehicleMatches() throws Exception {
        app.reply("MobileApp-Job", "VEHLIST", "#VEHICLE NOT FOUND");
        DriverLedger hub = hub();
        open(hub, "Toll Charges");
        EditText search = hub.findViewById(R.id.edtvehsearch);
        search.setText("9999");
        search.getOnFocusChangeListener().onFocusChange(search, false);
        replied();
        // A reply starting with '#' is shown as a toast as it is.
        assertEquals("#VEHICLE NOT FOUND", DriverHub.toast());
    }
}
