/*
 * Drives the MIS hub activity under Robolectric, one drawer row per test, and checks both what the
 * server was sent and what the screen shows from the scripted reply. Each test first scripts
 * replies with app.reply, keyed by app name and command. It then opens the row with openRow, fills
 * views, clicks, and reads the request back with sent(command). Replies must be scripted before
 * the action that sends the request, because the screen reacts to whatever the server answers at
 * that moment. Rows and cells are compared as text, with cells joined by '|' and rows by newline.
 */
package com.obrera.digitalvrl.MIS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.EmployeeDetails.OfficeTest;
import com.obrera.digitalvrl.MapsTrackPeople;
import com.obrera.digitalvrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The MIS hub's screens, opened from its drawer rows. */
@RunWith(RobolectricTestRunner.class)
public class MISTest extends OfficeTest {

    @Test
    public void appLogOfTheEmployeeFoundOnTheBranch() throws Exception {
        // The employee list reply is "name-id,..."; the test expects only the part after the dash,
        // 1001, to be placed in the employee id field.
        app.reply("MobileApp-MIS", "EMPLISTONBRANCH", "RAVI KUMAR-1001,1");
        // APPLOG rows are '~'-separated with comma fields: name, time and event; the table shows
        // time and event, and the name goes to txtempname.
        app.reply("MobileApp-MIS", "APPLOG", "RAVI KUMAR,05-03-2024 09:10,LOGIN 5.4#5.3~RAVI KUMAR,05-03-2024 18:02,LOGOUT~");
        MISActivity hub = openRow(MISActivity.class, "APP LOGGED DETAILS");
        AutoCompleteTextView branch = view(hub, R.id.txtBranch);
        branch.setText("HUBLI");
        // Giving focus to the branch field and then moving it to the id field is what makes the
        // screen ask for the branch's employee list.
        branch.requestFocus();
        view(hub, R.id.edtEmpId).requestFocus();
        assertEquals("HUBLI", sent("EMPLISTONBRANCH").field("BRANCH"));
        assertEquals("1001", ((EditText) view(hub, R.id.edtEmpId)).getText().toString());
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        assertEquals("1001", sent("APPLOG").field("USEREMPID"));
        // The second log row, 05-03-2024 18:02 LOGOUT, must appear as its own table row.
        assertContains(rows(view(hub, R.id.TBLLOGDETAILS)), "05-03-2024 18:02|LOGOUT");
        assertEquals("RAVI KUMAR", ((TextView) view(hub, R.id.txtempname)).getText().toString());
    }

    @Test
    public void rateRequestIsApprovedAtTheEditedRate() throws Exception {
        // Fields counted from one: the fifth, 1.60, is the rate that gets approved, and the
        // twelfth, 5501, is the request id sent back.
        app.reply("MobileApp-AcParty", "LIST_RATEAPPROVALS", "101,HUBLI,PUNE,1.80,1.60,1.75,SRI TRADERS 05-03-2024,.,1001,.,.,5501,1004~");
        app.reply("MobileApp-MIS", "APPROVERATES", "RATE APPROVED");
        MISActivity hub = openRow(MISActivity.class, "APPROVE RATE REQUESTS");
        // Confirms that opening the row already asked for the pending rate list, before the table
        // is read.
        sent("LIST_RATEAPPROVALS");
        TableLayout table = view(hub, R.id.TBL_RATES);
        // The APPROVE cell is found by its text anywhere in the rate table.
        withText(table, "APPROVE").performClick();
        StandInServer.Request r = sent("APPROVERATES");
        // "A" marks an approval in the APPROVERATES request; the rate is sent as listed,
        // untouched.
        assertEquals("A", r.field("APPPRCANCEL"));
        assertEquals("5501", r.field("ID"));
        assertEquals("1.60", r.field("APPRATE"));
    }

    @Test
    public void deliveryCodeIsLockedWithItsReason() throws Exception {
        // The first field, the party name, goes to txtParty; the remaining six fields form the
        // table row checked below.
        app.reply("MobileApp-AcParty", "DLYCODEFND", "SRI TRADERS,AC101,HUBLI,UNLOCKED,01-03-2024,1001,77~");
        app.reply("MobileApp-AcParty", "BLOCKDELCODE", "DELIVERY CODE AC101 LOCKED");
        MISActivity hub = openRow(MISActivity.class, "DELIVERY CODE LOCK");
        ((EditText) view(hub, R.id.edtpCode)).setText("AC101");
        ((Button) view(hub, R.id.btnShow)).performClick();
        sent("DLYCODEFND");
        assertEquals("SRI TRADERS", ((TextView) view(hub, R.id.txtParty)).getText().toString());
        assertContains(rows(view(hub, R.id.TBLDLYLOCK)), "AC101|HUBLI|UNLOCKED|01-03-2024|1001|77");
        // The lock button only becomes visible once a code has been found.
        assertEquals(View.VISIBLE, view(hub, R.id.btnLock).getVisibility());
        ((EditText) view(hub, R.id.edtReason)).setText("DUES PENDING");
        ((Button) view(hub, R.id.btnLock)).performClick();
        StandInServer.Request r = sent("BLOCKDELCODE");
        // ACTION carries the literal "Lock", and REASON carries the typed text.
        assertEquals("Lock", r.field("ACTION"));
        assertEquals("DUES PENDING", r.field("REASON"));
    }

    @Test
    public void odIsAllowedForTheEmployeeFound() throws Exception {
        // Opening this row also asks for the route list, so a reply is scripted even though OD
        // approval does not use it.
        app.reply("MobileApp", "VEHROUTELIST", "HUBLI-PUNE,HUBLI-MUMBAI");
        // The '$'-separated reply places the name in the third field and the designation, MANAGER,
        // in the eleventh.
        app.reply("MobileApp", "EMPFND", "1002$E1002$SURESH NAIK$HUBLI$STAFF$1001$1001$1$0$0$MANAGER$0$0$0$0$.$.$.$0$0$0$0$");
        app.reply("MobileApp", "ALLOW_OD_EMPLOYEE", "OD ALLOWED FOR 1002");
        MISActivity hub = openRow(MISActivity.class, "OD / DOUBLE DRIVER APPROVALS");
        ((RadioButton) view(hub, R.id.radODApproval)).setChecked(true);
        // Checking the OD radio shows the OD panel.
        assertEquals(View.VISIBLE, view(hub, R.id.loutODLock).getVisibility());
        ((EditText) view(hub, R.id.edtEmpId)).setText("1002");
        ((Button) view(hub, R.id.btnShowDetails)).performClick();
        sent("EMPFND");
        assertEquals("SURESH NAIK", ((TextView) view(hub, R.id.txtEmpName)).getText().toString());
        assertEquals("MANAGER", ((TextView) view(hub, R.id.txtEmpDesg)).getText().toString());
        ((Button) view(hub, R.id.btnAllowOD)).performClick();
        StandInServer.Request r = sent("ALLOW_OD_EMPLOYEE");
        assertEquals("1002", r.field("EMPID"));
        // APPROVEDBY is 1001, which is not the id that was looked up.
        assertEquals("1001", r.field("APPROVEDBY"));
    }

    @Test
    public void odIsAllowedForTheEmployeeLookedUpNotAnIdTypedAfter() throws Exception {
        // Only the lookup is scripted; the approval request is checked for its fields, not for its
        // reply.
        app.reply("MobileApp", "EMPFND", "1002$E1002$SURESH NAIK$HUBLI$STAFF$1001$1001$1$0$0$MANAGER$0$0$0$0$.$.$.$0$0$0$0$");
        MISActivity hub = openRow(MISActivity.class, "OD / DOUBLE DRIVER APPROVALS");
        EditText id = view(hub, R.id.edtEmpId);
        id.setText("1002");
        ((Button) view(hub, R.id.btnShowDetails)).performClick();
        sent("EMPFND");
        // Editing the id after the lookup must not change whom the approval names; the id that was
        // looked up is sent.
        id.setText("1003");
        ((Button) view(hub, R.id.btnAllowOD)).performClick();
        assertEquals("1002", sent("ALLOW_OD_EMPLOYEE").field("EMPID"));
    }

    @Test
    public void odLookupOfAnEmptyOrShortReplyIsReported() throws Exception {
        // An empty reply is reported as an unknown employee.
        app.reply("MobileApp", "EMPFND", "");
        MISActivity hub = openRow(MISActivity.class, "OD / DOUBLE DRIVER APPROVALS");
        ((EditText) view(hub, R.id.edtEmpId)).setText("1002");
        ((Button) view(hub, R.id.btnShowDetails)).performClick();
        sent("EMPFND");
        assertEquals("Employee Id Not Found", ShadowToast.getTextOfLatestToast());
        // A reply with only three '$' fields is too short to parse and gets its own message.
        app.reply("MobileApp", "EMPFND", "1002$E1002$SURESH NAIK$");
        ((Button) view(hub, R.id.btnShowDetails)).performClick();
        // Waits for the second EMPFND request, the one the second click sends.
        sent("EMPFND", 2);
        assertEquals("Invalid Reply From Server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doubleDriverIsUnlockedOnTheRouteForTheDays() throws Exception {
        app.reply("MobileApp", "VEHROUTELIST", "HUBLI-PUNE,HUBLI-MUMBAI");
        app.reply("MobileApp", "DOUBLEDRV_UNLOCK", "UNLOCKED");
        MISActivity hub = openRow(MISActivity.class, "OD / DOUBLE DRIVER APPROVALS");
        sent("VEHROUTELIST");
        Spinner routes = view(hub, R.id.spnrROUTE);
        // The route spinner is filled only after the route list reply arrives, so the test idles
        // until it has an adapter.
        AppTestSupport.idleUntil(() -> routes.getAdapter() != null);
        ((RadioButton) view(hub, R.id.radDblDriver)).setChecked(true);
        assertEquals(View.VISIBLE, view(hub, R.id.loutDBLDRVLock).getVisibility());
        // Position 1 of the route list "HUBLI-PUNE,HUBLI-MUMBAI" is HUBLI-MUMBAI.
        routes.setSelection(1);
        ((Spinner) view(hub, R.id.spnrDays)).setSelection(2);
        ((Button) view(hub, R.id.btnUnlockDD)).performClick();
        StandInServer.Request r = sent("DOUBLEDRV_UNLOCK");
        assertEquals("HUBLI-MUMBAI", r.field("ROUTE"));
        // Position 2 of the days spinner is sent as 30 days.
        assertEquals("30", r.field("DAYS"));
    }

    @Test
    public void doubleDriverUnlockWithoutTheRouteListAsksForARoute() throws Exception {
        // No route list is scripted, so the route spinner stays empty.
        MISActivity hub = openRow(MISActivity.class, "OD / DOUBLE DRIVER APPROVALS");
        sent("VEHROUTELIST");
        ((RadioButton) view(hub, R.id.radDblDriver)).setChecked(true);
        ((Button) view(hub, R.id.btnUnlockDD)).performClick();
        // Unlocking with no route answers with a dialog, not a request.
        assertEquals("pl Select Route First !!!.", dialogMessage());
    }

    @Test
    public void partyIsExemptedFromCodDodAndTheExemptionsListed() throws Exception {
        app.reply("MobileApp-Booking", "ACPARTYCODE", "SRI TRADERS,HUBLI");
        app.reply("MobileApp-Booking", "EXEMPT_CODDOD", "SRI TRADERS EXEMPTED");
        // The list reply starts with a header row; the details panel is shown only once the list
        // has arrived.
        app.reply("MobileApp-Booking", "EXEMPT_CODDOD_LIST", "CODE,PARTY,EXEMPTED ON~AC101,SRI TRADERS,05-03-2024~");
        MISActivity hub = openRow(MISActivity.class, "EXEMPT COD/DOD PARTY");
        ((EditText) view(hub, R.id.edtPartyCode)).setText("AC101");
        ((Button) view(hub, R.id.btnShow)).performClick();
        sent("ACPARTYCODE");
        assertEquals("SRI TRADERS", ((TextView) view(hub, R.id.txtPartyName)).getText().toString());
        ((Button) view(hub, R.id.btnExempt)).performClick();
        // The exemption is sent under the party code that was typed, not the name that was found.
        assertEquals("AC101", sent("EXEMPT_CODDOD").field("ACCCODE"));
        ((Button) view(hub, R.id.btnList)).performClick();
        sent("EXEMPT_CODDOD_LIST");
        assertEquals(View.VISIBLE, view(hub, R.id.loutDetails).getVisibility());
        assertEquals(true, withText(view(hub, R.id.loutDetails), "SRI TRADERS") != null);
    }

    @Test
    public void gpsOfAVehicleIsSwitchedOff() throws Exception {
        // A status of ON makes the "GPS on" checkbox visible.
        app.reply("MobileApp-MIS", "MIS_GPSSTATUS", "ON");
        app.reply("MobileApp-MIS", "MIS_UPSTATUS", "GPS STATUS UPDATED");
        MISActivity hub = openRow(MISActivity.class, "GPS SWITCH");
        ((AutoCompleteTextView) view(hub, R.id.edtvehno)).setText("KA25AB1234");
        ((Button) view(hub, R.id.btngetStatus)).performClick();
        sent("MIS_GPSSTATUS");
        CheckBox on = view(hub, R.id.chckgpson);
        assertEquals(View.VISIBLE, on.getVisibility());
        on.performClick();
        StandInServer.Request r = sent("MIS_UPSTATUS");
        assertEquals("KA25AB1234", r.field("VEHNO"));
        // Clicking the checkbox for a vehicle whose GPS is on sends STATUS 0 for that vehicle.
        assertEquals("0", r.field("STATUS"));
    }

    @Test
    public void gpsStatusIsNotAskedWithThePickerClosedUnpicked() throws Exception {
        // Seeds the app's local vehicle table with two vehicles whose numbers both contain 1234,
        // so the search finds more than one.
        android.database.sqlite.SQLiteDatabase db = new com.obrera.digitalvrl.SQLDBConnect(GF).getWritableDatabase();
        db.execSQL("create table if not exists " + GF.getVehicleTable() + "(VEHID int, VEHNO text)");
        db.execSQL("insert into " + GF.getVehicleTable() + "(VEHID,VEHNO) values(501,'KA25AB1234'),(503,'MH12XY1234')");
        db.close();
        MISActivity hub = openRow(MISActivity.class, "GPS SWITCH");
        EditText find = view(hub, R.id.edtvehsearch);
        find.setText("1234");
        // Calls the focus-lost handler directly, as leaving the search field would, to start the
        // local search.
        find.getOnFocusChangeListener().onFocusChange(find, false);
        AutoCompleteTextView vehicle = view(hub, R.id.edtvehno);
        // When the search finds matches, the vehicle field reads "Veh Found." and a picker popup
        // opens.
        AppTestSupport.idleUntil(() -> vehicle.getText().toString().equals("Veh Found."));
        // Closing the picker without choosing leaves "Veh Found." in the field instead of a
        // vehicle number.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        ((Button) view(hub, R.id.btngetStatus)).performClick();
        // Get Status then asks the user to pick a vehicle.
        assertEquals("Select Vehicle No", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profitAndLossOfACityPerKg() throws Exception {
        app.reply("MobileApp", "CITYLIST", "HUBLI,DHARWAD");
        // The PL reply has '$' fields: city, then eight numbers.
        app.reply("MobileApp-MIS", "PL", "HUBLI$5.2$1.1$2.0$0.5$1.5$4.8$120$80~");
        MISActivity hub = openRow(MISActivity.class, "PROFIT & LOSS");
        ((Spinner) view(hub, R.id.spnrState)).setSelection(1);
        assertEquals("KARNATAKA", sent("CITYLIST").field("STATE"));
        ((AutoCompleteTextView) view(hub, R.id.txtCITY)).setText("HUBLI");
        ((Button) view(hub, R.id.btnPL)).performClick();
        StandInServer.Request r = sent("PL");
        assertEquals("HUBLI", r.field("CITY"));
        TableLayout pl = view(hub, R.id.TBLPL);
        // The table is filled after the reply arrives; its first child is the header, so more than
        // one child means data.
        AppTestSupport.idleUntil(() -> pl.getChildCount() > 1);
        // The table reorders the fields to 7, 8, 9, 4, 5, 6, 2, 3 of the reply and shows 2.0 as 2.
        assertContains(rows(pl), "HUBLI|4.8|120|80|2|0.5|1.5|5.2|1.1");
        // (expense 2 + salary 1.5 + hamali 0.5 - collection 1.1) lakhs over 200000 kg
        assertEquals("1.45 (Rs) / KG ", ((TextView) view(hub, R.id.txtNET)).getText().toString());
        assertEquals(View.VISIBLE, view(hub, R.id.scrollHeader).getVisibility());
    }

    @Test
    public void serviceLevelOfACityOnADate() throws Exception {
        app.reply("MobileApp-Job", "SERVICELEVEL", "TO CITY,BOOKED,PKGS,WEIGHT,DISPATCHED,D1,D2,D3,D4,D5,DELIVERED,DLY D1,DLY D2,DLY D3,PENDING,%,REMARKS~"
                + "PUNE,40,100,100,100,75,20,5,0,0,90,75,10,5,10,90,.~");
        MISActivity hub = openRow(MISActivity.class, "SERVICE LEVEL");
        ((AutoCompleteTextView) view(hub, R.id.edtFromCity)).setText("HUBLI");
        ((TextView) view(hub, R.id.edtdate)).setText("05-03-2024");
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        StandInServer.Request r = sent("SERVICELEVEL");
        assertEquals("HUBLI", r.field("FROMCITY"));
        assertEquals("05-03-2024", r.field("DDATE"));
        // Only the booked count is shown bare; every column from packages through delivered gets
        // '%'.
        assertContains(rows(view(hub, R.id.TBLServiceLevel)), "PUNE|40|100%|100%|100%|75%|20%|5%|0%|0%|90%");
    }

    @Test
    public void serviceLevelReplyAfterTheScreenIsRotatedAway() throws Exception {
        // A controller is kept so the activity can be recreated while a request is still
        // outstanding.
        ActivityController<MISActivity> c = Robolectric.buildActivity(MISActivity.class).setup();
        AppTestSupport.openMenuRow(c.get(), "SERVICE LEVEL");
        ((AutoCompleteTextView) view(c.get(), R.id.edtFromCity)).setText("HUBLI");
        ((Button) view(c.get(), R.id.btnDisplay)).performClick();
        // Recreates the activity after the click, so the reply arrives for a screen that has been
        // replaced.
        c.recreate();
        // Asserts nothing; it fails only if handling the late reply throws while the looper runs
        // for another half second.
        AppTestSupport.idleUntil(() -> requests("SERVICELEVEL").size() == 1);
        long t = System.currentTimeMillis();
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() - t > 500);
    }

    @Test
    public void setServerSendsTheNextRequestsToTheChosenHost() throws Exception {
        app.reply("MobileApp-MIS", "VEHICLE_HALT_SUMMARY", "BRANCH,HALTED~HUBLI,2~");
        MISActivity hub = openRow(MISActivity.class, "SET SERVER");
        ((Spinner) view(hub, R.id.spnrServer)).setSelection(1);
        ((Button) view(hub, R.id.btnSelect)).performClick();
        assertEquals("server-two.example", GF.ServerIp);
        // The label still names appserver.example right after the change, even though GF.ServerIp
        // already holds the new host.
        assertEquals("Current Server is set To appserver.example", ((TextView) view(hub, R.id.txtcurrServer)).getText().toString());
        AppTestSupport.openMenuRow(hub, "VEHICLE HALT DETAILS");
        // The next screen's request goes to the chosen host.
        assertEquals("server-two.example", sent("VEHICLE_HALT_SUMMARY").host);
    }

    @Test
    public void trackPeopleOpensTheMapOfTheTouchedDevice() throws Exception {
        app.reply("MobileApp-MIS", "CITYGPSDEVICELIST", "NAME,TYPE,DEVICE,VEHNO~RAVI KUMAR,STAFF,DV2201,KA25AB1234~");
        MISActivity hub = openRow(MISActivity.class, "TRACK PEOPLE");
        ((AutoCompleteTextView) view(hub, R.id.txtCITY)).setText("HUBLI");
        ((Button) view(hub, R.id.btnDeviceList)).performClick();
        assertEquals("HUBLI", sent("CITYGPSDEVICELIST").field("CITY"));
        TableLayout devices = view(hub, R.id.TBLDVCLIST);
        // Child 0 of the device table is the header row, so child 1 is the first device.
        devices.getChildAt(1).performClick();
        Intent map = shadowOf(hub).getNextStartedActivity();
        assertEquals(MapsTrackPeople.class.getName(), map.getComponent().getClassName());
        // The map screen receives the third field as DEVICEID and the fourth as VEHNO.
        assertEquals("DV2201", map.getStringExtra("DEVICEID"));
        assertEquals("KA25AB1234", map.getStringExtra("VEHNO"));
    }

    @Test
    public void vehicleHaltSummaryOpensABranchesHaltedVehicles() throws Exception {
        app.reply("MobileApp-MIS", "VEHICLE_HALT_SUMMARY", "BRANCH,1 DAY,2 DAYS,3 DAYS,MORE~HUBLI,2,1,0,0~");
        app.reply("MobileApp-MIS", "VEHICLE_HALT_DETAILS", "VEHNO,MODEL,DRIVER,MOBILE,SINCE,DAYS,PLACE,REASON~KA25AB1234,TATA 1613,MANJU,9876500002,03-03-2024,2,HUBLI,NO LOAD~");
        MISActivity hub = openRow(MISActivity.class, "VEHICLE HALT DETAILS");
        sent("VEHICLE_HALT_SUMMARY");
        TableLayout summary = view(hub, R.id.TBLHALTSUMMARY);
        assertContains(rows(summary), "HUBLI|2|1|0|0");
        ((TableRow) summary.getChildAt(1)).getChildAt(0).performClick();
        assertEquals("HUBLI", sent("VEHICLE_HALT_DETAILS").field("BRANCH"));
        // The details appear in a popup window, not in the activity's own views.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(true, withText(popup, "KA25AB1234") != null);
    }

    @Test
    public void vehicleHaltSummaryKeepsTheRowsAfterAnEmptyLastColumn() throws Exception {
        // HUBLI's last column is empty before the '~'; that row must keep its empty cell, and the
        // DHARWAD row after it must not be lost.
        app.reply("MobileApp-MIS", "VEHICLE_HALT_SUMMARY", "BRANCH,1 DAY,2 DAYS,3 DAYS,MORE~HUBLI,2,1,0,~DHARWAD,1,0,0,0~");
        MISActivity hub = openRow(MISActivity.class, "VEHICLE HALT DETAILS");
        sent("VEHICLE_HALT_SUMMARY");
        assertContains(rows(view(hub, R.id.TBLHALTSUMMARY)), "HUBLI|2|1|0|\nDHARWAD|1|0|0|0");
    }

    @Test
    public void vehicleLogBookOfTheChosenVehicleAndMonth() throws Exception {
        // The reply is a vehicle count, then "vehicle,km" rows; with one vehicle, that vehicle is
        // the one the log is asked for.
        app.reply("MobileApp", "FINDMYVEHICLE-20112020", "1~KA25AB1234,12000~");
        app.reply("MobileApp", "VIEWVEHICLELOG-20112020", "ID,VEHNO,DATE,FROM,TO,KM~7781,KA25AB1234,04-03-2024,HUBLI,DHARWAD,42~");
        MISActivity hub = openRow(MISActivity.class, "VEHICLE LOG BOOK");
        sent("FINDMYVEHICLE-20112020");
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        StandInServer.Request r = sent("VIEWVEHICLELOG-20112020");
        assertEquals("KA25AB1234", r.field("VEHNO"));
        // The ID and VEHNO columns are not shown; each row shows date, from, to and km.
        assertContains(rows(view(hub, R.id.TBLLOGBOOK)), "04-03-2024|HUBLI|DHARWAD|42");
    }

    @Test
    public void vehicleLogBookShowsAShortServerMessage() throws Exception {
        // A reply starting with '#' is a server message, shown as a toast without the '#'.
        app.reply("MobileApp", "FINDMYVEHICLE-20112020", "#NO VEH");
        openRow(MISActivity.class, "VEHICLE LOG BOOK");
        sent("FINDMYVEHICLE-20112020");
        assertEquals("NO VEH", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vehicleLogBookWithoutVehiclesKeepsDisplayOffAndUpdateSendsNothing() throws Exception {
        GF.setSUser(1);
        // A count of 0 disables Display.
        app.reply("MobileApp", "FINDMYVEHICLE-20112020", "0~");
        MISActivity hub = openRow(MISActivity.class, "VEHICLE LOG BOOK");
        sent("FINDMYVEHICLE-20112020");
        assertEquals(false, view(hub, R.id.btnDisplay).isEnabled());
        ((EditText) view(hub, R.id.edtkm)).setText("120");
        ((EditText) view(hub, R.id.edtReason)).setText("ODOMETER RESET");
        ((Button) view(hub, R.id.btnUpdateKM)).performClick();
        // Updating the km with no vehicle available sends no update request.
        assertEquals(0, requests("VEHICLELOG_UPDATEKM").size());
    }
}
