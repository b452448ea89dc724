/*
 * Drives the billing hub's reports, the GST lookup and customer screens, the e-way bill screen,
 * the car-carrier booking and the sign-in screen under Robolectric. Each test registers canned
 * replies with app.reply, keyed by service and case, before it builds the activity, because
 * several screens fetch data as they open. It then works the views and asserts two things: the
 * fields of the request that app recorded, and what the screen shows once idleUntil sees the reply
 * applied. Each report is opened on a fresh hub from bills(), so one menu row's state never
 * carries into the next.
 */
package com.obrera.digitalvrl.GST;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.AppTestSupport.loggedIn;
import static com.obrera.digitalvrl.AppTestSupport.openMenuRow;
import static com.obrera.digitalvrl.Booking.Commercial.cell;
import static com.obrera.digitalvrl.Booking.Commercial.requestNo;
import static com.obrera.digitalvrl.Booking.Commercial.requestTo;
import static com.obrera.digitalvrl.Booking.Commercial.shown;
import static com.obrera.digitalvrl.Booking.Commercial.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.Billing.BillActivity;
import com.obrera.digitalvrl.Booking.Commercial;
import com.obrera.digitalvrl.CarCarrier.CarCarrierActivity;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.auth.AuthActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The billing hub's reports and the GST screens (whose e-way/GST API is an https address). */
@RunWith(RobolectricTestRunner.class)
public class BillingGstTest {
    @Rule
    public AppTestSupport app = new AppTestSupport();
    GlobalFunctions GF;

    /**
     * Runs before every test and before any activity is built, so each screen starts from the
     * login, sizes and tables set here.
     */
    @Before
    public void setUp() {
        GF = loggedIn("1001", 1);
        // This name is what the bill-instruction test later expects in the entered-by field.
        GF.setEmpName("RAVI KUMAR");
        GF.setScreenwidth(720);
        GF.setScreenHeight(1280);
        Commercial.tables(GF);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and any fetch made
     * on opening exist when it is returned.
     */
    BillActivity bills() {
        return Robolectric.buildActivity(BillActivity.class).setup().get();
    }

    /**
     * The spinner gets its adapter only after the BILLING_CENTERS reply is applied, so the method
     * waits for it first. It then scans every item and selects the one equal to center. With no
     * match the selection stays unchanged; with duplicates the last match wins.
     */
    void pickCenter(BillActivity hub, String center) {
        Spinner at = hub.findViewById(R.id.spnrBillAt);
        idleUntil(() -> at.getAdapter() != null);
        for (int i = 0; i < at.getAdapter().getCount(); i++) {
            if (center.equals(at.getAdapter().getItem(i))) at.setSelection(i);
        }
    }

    @Test
    public void centreWiseOutstandingAndPaymentDelayOfAPickedBillingCentre() throws Exception {
        app.reply("MobileApp-AcParty", "BILLING_CENTERS", "SELECT BILLINGAT,HUBLI,PUNE,BANGALORE");
        app.reply("MobileApp-AcParty", "BILLAT_OUTSTANDING", "C1020,TATA MOTORS LTD,14,452000,61000~C1044,ASHOK LEYLAND LTD,3,38000,0~");
        app.reply("MobileApp-AcParty", "PAYMENT_DELAY", "PARTY,BILLNO,BILLDATE,AMOUNT,DUE DAYS,DELAY~TATA MOTORS LTD,B7741,01-02-2024,45200,30,12~");
        BillActivity hub = bills();
        openMenuRow(hub, "CENTER WISE OUSTATNDING");
        hub.findViewById(R.id.btnShow).performClick();
        // Show pressed before any centre is picked only raises this prompt; the request assertion
        // further down depends on the pick.
        assertEquals("pl Select Billing Center !!!", latestDialogMessage());
        pickCenter(hub, "PUNE");
        hub.findViewById(R.id.btnShow).performClick();
        assertEquals("PUNE", app.request("BILLAT_OUTSTANDING").field("BILLAT"));
        TableLayout table = hub.findViewById(R.id.TBLBILLAT);
        // Three children are one header row plus the two "~"-separated records of the reply.
        idleUntil(() -> table.getChildCount() == 3);
        // Column 1 holds the party name, so column 0 is the code column of each record.
        assertEquals("PARTY NAME", cell(table, 0, 1));
        assertEquals("ASHOK LEYLAND LTD", cell(table, 2, 1));

        hub = bills();
        openMenuRow(hub, "PAYMENT DELAY REPORT");
        pickCenter(hub, "HUBLI");
        hub.findViewById(R.id.btnShow).performClick();
        assertEquals("HUBLI", app.request("PAYMENT_DELAY").field("BILLAT"));
        TableLayout delay = hub.findViewById(R.id.TBLPMTDELAY);
        // This reply carries its own header record, so there are two children: that header and one
        // data row. Column 5 of row 1 is the sixth field, the delay of 12.
        idleUntil(() -> delay.getChildCount() == 2);
        assertEquals("12", cell(delay, 1, 5));
    }

    @Test
    public void billSubmissionCodDodAndCityWiseReportsAskForTheirPeriodOrCity() throws Exception {
        app.reply("MobileApp-AcParty", "BILLING_CENTERS", "SELECT BILLINGAT,HUBLI,PUNE");
        app.reply("MobileApp-AcParty", "ACPARTYSUBMISSION-BILLAT", "PARTY,BILLS,SUBMITTED,PENDING~TATA MOTORS LTD,14,12,2~");
        app.reply("MobileApp-AcParty", "CODDOD_STATUS", "GCNO,BKDATE,TYPE,AMOUNT,STATUS~4512301,05-03-2024,COD,45000,COLLECTED~");
        app.reply("MobileApp-AcParty", "CITY_OUTSTANDING", "PARTY,BILLS,OUTSTANDING~TATA MOTORS LTD,14,452000~");
        BillActivity hub = bills();
        openMenuRow(hub, "BILL SUBMISSION REPORT");
        pickCenter(hub, "HUBLI");
        hub.findViewById(R.id.btnDisplay).performClick();
        StandInServer.Request r = app.request("ACPARTYSUBMISSION-BILLAT");
        assertEquals("HUBLI", r.field("BILLAT"));
        // MONTH is compared with whatever the spinner selected by default, so the test does not
        // depend on the day it runs.
        assertEquals(((Spinner) hub.findViewById(R.id.spnrMonth)).getSelectedItem(), r.field("MONTH"));
        // This report states its size in a dialog rather than in a checked table. One record after
        // the reply's header gives "Total Entries. 1".
        idleUntil(() -> "Total Entries. 1".equals(latestDialogMessage()));

        hub = bills();
        openMenuRow(hub, "COD / DOD STATUS");
        hub.findViewById(R.id.btnDisplay).performClick();
        // As with the month above, YEAR must match the spinner's default selection.
        assertEquals(((Spinner) hub.findViewById(R.id.spnrYear)).getSelectedItem(), app.request("CODDOD_STATUS").field("YEAR"));
        TableLayout cod = hub.findViewById(R.id.TBL_TBLCODDOD);
        idleUntil(() -> cod.getChildCount() == 2);
        // Column 4 is the STATUS field of the single data row.
        assertEquals("COLLECTED", cell(cod, 1, 4));

        hub = bills();
        openMenuRow(hub, "CITY WISE OUTSTANDING");
        hub.findViewById(R.id.btnShowDetails).performClick();
        // The city is checked before anything else, so no CITY_OUTSTANDING request exists yet at
        // this point.
        assertEquals("pl Select City !!!", latestDialogMessage());
        ((TextView) hub.findViewById(R.id.txtcity)).setText("HUBLI");
        ((Spinner) hub.findViewById(R.id.spnrSegment)).setSelection(1);
        hub.findViewById(R.id.btnShowDetails).performClick();
        r = app.request("CITY_OUTSTANDING");
        assertEquals("HUBLI", r.field("CITY"));
        // Selecting position 1 of the segment spinner is expected to send the segment as GP.
        assertEquals("GP", r.field("SEGMENT"));
        TableLayout city = hub.findViewById(R.id.TBL_CITY_OUTSTANDING);
        idleUntil(() -> city.getChildCount() == 2);
        // Column 2 of the data row is the OUTSTANDING field.
        assertEquals("452000", cell(city, 1, 2));
    }

    @Test
    public void zoneWiseOutstandingListsThePickedZonesBills() throws Exception {
        // The zone is written into the local BRANCHLIST before the hub opens, so the zone spinner
        // can offer SOUTH.
        SQLiteDatabase db = new SQLDBConnect(GF).getWritableDatabase();
        db.execSQL("update BRANCHLIST set ZONE = 'SOUTH' where BRANCHID = 12");
        db.close();
        app.reply("MobileApp-AcParty", "ZONE_OUTSTANDING", "HUBLI,B7741,TATA MOTORS LTD,01-02-2024,45200,05-02-2024,48,45200~");
        BillActivity hub = bills();
        openMenuRow(hub, "ZONE WISE OUTSTANDING");
        ((Spinner) hub.findViewById(R.id.spnrReportOn)).setSelection(1);
        ((Spinner) hub.findViewById(R.id.spnrZone)).setSelection(1);
        // No button is pressed; choosing the zone alone is expected to send the request.
        StandInServer.Request r = app.request("ZONE_OUTSTANDING");
        assertEquals("SOUTH", r.field("ZONE"));
        // Position 1 of the report-on spinner is expected to send SUBMISSION DATE.
        assertEquals("SUBMISSION DATE", r.field("REPORTON"));
        TableLayout table = hub.findViewById(R.id.TBLZONEWISE);
        // The reply has no header record, yet two children are awaited, so the screen adds its own
        // header row, whose column 2 reads PARTY NAME.
        idleUntil(() -> table.getChildCount() == 2);
        assertEquals("PARTY NAME", cell(table, 0, 2));
        assertEquals("TATA MOTORS LTD", cell(table, 1, 2));
    }

    @Test
    public void billInstructionLooksUpTheLrAndSendsTheInstruction() throws Exception {
        app.reply("MobileApp-AcParty", "LRDETAILS", "2024-03-04,TATA MOTORS LTD,BILL WITH PO 4471,B7790");
        app.reply("MobileApp-AcParty", "ADDBILL_INSTRUCTION", "INSTRUCTION SAVED");
        BillActivity hub = bills();
        openMenuRow(hub, "BILL INSTRUCTIONS");
        assertEquals("RAVI KUMAR", ((TextView) hub.findViewById(R.id.entby)).getText().toString());
        EditText lr = hub.findViewById(R.id.edtlrnumber);
        lr.setText("45123010");
        // The lookup runs when the field loses focus, so the listener is called directly with
        // hasFocus false.
        lr.getOnFocusChangeListener().onFocusChange(lr, false);
        assertEquals("45123010", app.request("LRDETAILS").field("LRNO"));
        TextView party = hub.findViewById(R.id.txtpartyname);
        idleUntil(() -> party.getText().length() > 0);
        assertEquals("BILL WITH PO 4471", ((EditText) hub.findViewById(R.id.edtMessage)).getText().toString());
        // The reply's first field, the edit date, is shown after the " # Edited On : " prefix.
        assertEquals(" # Edited On : 2024-03-04", ((TextView) hub.findViewById(R.id.txtReturnMessage)).getText().toString());
        ((EditText) hub.findViewById(R.id.edtMessage)).setText("BILL WITH PO 4471 AND\nGRN 99");
        hub.findViewById(R.id.btnSend).performClick();
        // The typed newline is missing from MESSAGE, so line breaks are removed before sending:
        // "AND\nGRN" arrives as "ANDGRN".
        assertEquals("BILL WITH PO 4471 ANDGRN 99", app.request("ADDBILL_INSTRUCTION").field("MESSAGE"));
        // the LR was billed already: the billing section is to be told
        idleUntil(() -> shown("Already Billed. BillNo : B7790. KINDLY SEND MAIL TO BILLING SECTION (accounts@company.example) \n\n "));
        // The save reply is shown as well as the already-billed notice, which comes from the bill
        // number in the lookup's fourth field.
        assertTrue(shown("INSTRUCTION SAVED"));
    }

    @Test
    public void billInstructionIsNotSentForAnLrTypedAfterTheLookup() throws Exception {
        // A last field of 0 means the LR carries no bill number here, so no already-billed notice
        // is expected.
        app.reply("MobileApp-AcParty", "LRDETAILS", "1900-01-01,TATA MOTORS LTD,BILL WITH PO 4471,0");
        app.reply("MobileApp-AcParty", "ADDBILL_INSTRUCTION", "INSTRUCTION SAVED");
        BillActivity hub = bills();
        openMenuRow(hub, "BILL INSTRUCTIONS");
        EditText lr = hub.findViewById(R.id.edtlrnumber);
        lr.setText("45123010");
        lr.getOnFocusChangeListener().onFocusChange(lr, false);
        TextView party = hub.findViewById(R.id.txtpartyname);
        idleUntil(() -> party.getText().length() > 0);
        // another LR is typed and Send tapped while the field keeps the focus
        lr.setText("45123099");
        // Send is tapped while the LR field still holds a number that has not been looked up.
        hub.findViewById(R.id.btnSend).performClick();
        EditText message = hub.findViewById(R.id.edtMessage);
        // The message is cleared so the wait below can pass only after the second lookup has
        // filled it again.
        message.setText("");
        lr.getOnFocusChangeListener().onFocusChange(lr, false);
        // The second LRDETAILS request carries the newly typed LR.
        assertEquals("45123099", requestNo(app, "LRDETAILS", 2).field("LRNO"));
        idleUntil(() -> message.getText().length() > 0);
        // nothing was sent before the lookup of the new LR
        for (StandInServer.Request r : app.requests()) assertTrue(!"ADDBILL_INSTRUCTION".equals(r.field("CASE")));
        hub.findViewById(R.id.btnSend).performClick();
        assertEquals("45123099", app.request("ADDBILL_INSTRUCTION").field("LRNO"));
    }

    @Test
    public void gstTabsFindAGstinAndSaveItsCustomer() throws Exception {
        app.reply("ewaybill_api_v2", "default", "1~29AAACT2727Q1ZW!!!1!!!TATA MOTORS!!!TATA MOTORS LIMITED!!!PLOT 12!!!KIADB AREA!!!DHARWAD!!!580011");
        app.reply("MobileApp-MIS", "GSTKEY", "GSTK-77A1");
        app.reply("MobileApp-Booking", "GSTCUSTOMER_ADD", "BKG CUSTOMER C2290 CREATED");
        GSTActivity hub = Robolectric.buildActivity(GSTActivity.class).setup().get();
        BottomNavigationView nav = hub.findViewById(R.id.navigation);
        // Choosing this navigation item swaps in the GST fragment. The pending transaction is then
        // run at once so that its views can be found.
        nav.setSelectedItemId(R.id.navigation_gst);
        hub.getSupportFragmentManager().executePendingTransactions();
        EditText gstin = hub.findViewById(R.id.edtGSTNO);
        gstin.setText("29AAACT2727Q1ZW");
        hub.findViewById(R.id.btnShow).performClick();
        StandInServer.Request r = requestTo(app, "ewaybill_api_v2");
        // A GSTIN lookup is sent with AMETHOD get_gstin_details.
        assertEquals("get_gstin_details", r.field("AMETHOD"));
        assertEquals("29AAACT2727Q1ZW", r.field("GSTIN_NUMBER"));
        TextView legal = hub.findViewById(R.id.txtName);
        idleUntil(() -> legal.getText().length() > 0);
        assertEquals("TATA MOTORS LIMITED", legal.getText().toString());
        // The four address fields of the reply are joined with newlines.
        assertEquals("PLOT 12\nKIADB AREA\nDHARWAD\n580011", ((TextView) hub.findViewById(R.id.txtaddr)).getText().toString());

        hub = Robolectric.buildActivity(GSTActivity.class).setup().get();
        nav = hub.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.navigation_gstcust);
        hub.getSupportFragmentManager().executePendingTransactions();
        // The customer tab is expected to have requested the GST key as it opened.
        app.request("GSTKEY");
        ((android.widget.RadioButton) ((android.widget.RadioGroup) hub.findViewById(R.id.RGPCustType)).getChildAt(0)).setChecked(true);
        ((EditText) hub.findViewById(R.id.edtGSTNo)).setText("29AAACT2727Q1ZW");
        ((TextView) hub.findViewById(R.id.txtCity)).setText("DHARWAD");
        ((EditText) hub.findViewById(R.id.edtmobile)).setText("9845033333");
        ((EditText) hub.findViewById(R.id.edtmail)).setText("accounts@tata.example");
        hub.findViewById(R.id.btnSaveDetails).performClick();
        // Save, with a GSTIN typed but no lookup done, stops at this prompt.
        assertEquals("Pl Fill All the values!!!", latestDialogMessage());
        // the lookup waits for the GST key that the screen fetched when it opened
        GSTCustomers customers = (GSTCustomers) hub.getSupportFragmentManager().findFragmentById(R.id.container);
        // Any key longer than four characters is taken as loaded; the reply's key is nine.
        idleUntil(() -> customers.GSTKEY.length() > 4);
        hub.findViewById(R.id.btnFindCust).performClick();
        TextView status = hub.findViewById(R.id.txtStatus);
        idleUntil(() -> "Active".contentEquals(status.getText()));
        // The customer lookup goes to the same ewaybill_api_v2 service, at the host the test
        // expects.
        assertEquals("gst.example", requestTo(app, "ewaybill_api_v2").host);
        assertEquals("TATA MOTORS", ((EditText) hub.findViewById(R.id.edtFirmName)).getText().toString());
        hub.findViewById(R.id.btnSaveDetails).performClick();
        r = app.request("GSTCUSTOMER_ADD");
        // The first radio button of the customer-type group is sent as BOOKING.
        assertEquals("BOOKING", r.field("CUSTTYPE"));
        // CUSTNAME takes the legal name, not the trade name that fills the firm-name field.
        assertEquals("TATA MOTORS LIMITED", r.field("CUSTNAME"));
        assertEquals("580011", r.field("PNCODE"));
        idleUntil(() -> shown("BKG CUSTOMER C2290 CREATED"));
        // A successful save clears the GSTIN field for the next customer.
        assertEquals("", ((EditText) hub.findViewById(R.id.edtGSTNo)).getText().toString());
    }

    @Test
    public void aNewGstinWhoseLookupFailsLosesTheOldStatus() throws Exception {
        app.reply("ewaybill_api_v2", "default", "1~29AAACT2727Q1ZW!!!1!!!TATA MOTORS!!!TATA MOTORS LIMITED!!!PLOT 12!!!KIADB AREA!!!DHARWAD!!!580011");
        app.reply("MobileApp-MIS", "GSTKEY", "GSTK-77A1");
        GSTActivity hub = Robolectric.buildActivity(GSTActivity.class).setup().get();
        ((BottomNavigationView) hub.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_gstcust);
        hub.getSupportFragmentManager().executePendingTransactions();
        GSTCustomers customers = (GSTCustomers) hub.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil(() -> customers.GSTKEY.length() > 4);
        EditText gstin = hub.findViewById(R.id.edtGSTNo);
        gstin.setText("29AAACT2727Q1ZW");
        hub.findViewById(R.id.btnFindCust).performClick();
        TextView status = hub.findViewById(R.id.txtStatus);
        idleUntil(() -> "Active".contentEquals(status.getText()));
        // The reply is swapped for a failure, marked by its leading "#", before the second lookup.
        app.reply("ewaybill_api_v2", "default", "#GSTIN NOT FOUND");
        gstin.setText("29AAACT2727Q9ZZ");
        hub.findViewById(R.id.btnFindCust).performClick();
        idleUntil(() -> shown("#GSTIN NOT FOUND"));
        // Neither the status nor the pincode from the earlier good lookup may remain after the
        // failed one.
        assertEquals("", status.getText().toString());
        assertEquals("", ((EditText) hub.findViewById(R.id.edtpncode)).getText().toString());
    }

    @Test
    public void ewayTabOpensTheEwayBillScreenThatShowsTheBillsParties() throws Exception {
        app.reply("ewaybill_api_v2", "default", "1~331002345678!!!1!!!06-03-2024!!!ACT!!!INV-77!!!04-03-2024!!!29AAAPL1234C1Z5!!!SHREE TRADERS!!!580020!!!590001!!!29BBBPK5678D1Z2!!!KUMAR AGENCIES!!!HUBLI!!!BELGAUM!!!45000!!!96!!!07-03-2024 23:59");
        GSTActivity hub = Robolectric.buildActivity(GSTActivity.class).setup().get();
        ((BottomNavigationView) hub.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_eway);
        // This tab does not swap a fragment; it starts FindEWAYDetails. The intent is captured and
        // used to build that activity.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(FindEWAYDetails.class.getName(), next.getComponent().getClassName());
        FindEWAYDetails eway = Robolectric.buildActivity(FindEWAYDetails.class, next).setup().get();
        ((EditText) eway.findViewById(R.id.edtEWAYNO)).setText("331002345678");
        eway.findViewById(R.id.btnEWAY).performClick();
        assertEquals("331002345678", requestTo(app, "ewaybill_api_v2").field("EWAYBILLNO"));
        TextView valid = eway.findViewById(R.id.txtewayvalid);
        idleUntil(() -> valid.getText().length() > 0);
        assertEquals("07-03-2024 23:59", valid.getText().toString());
        assertEquals("SHREE TRADERS", ((TextView) eway.findViewById(R.id.txtConsignor)).getText().toString());
        assertEquals("KUMAR AGENCIES", ((TextView) eway.findViewById(R.id.txtConsignee)).getText().toString());
        // The reply's distance field, 96, is shown with a " KM" suffix in the status view.
        assertEquals("96 KM", ((TextView) eway.findViewById(R.id.txtstatus)).getText().toString());
    }

    @Test
    public void carCarrierBookingTakesTheInvoiceAndConsigneeOfItsEwayBill() throws Exception {
        app.reply("ewaybill_api_v2", "default", "1~331002345679!!!1!!!05-03-2024!!!ACT!!!SM-118!!!04-03-2024!!!29AAAPL1234C1Z5!!!SAI MOTORS HUBLI!!!580020!!!411001!!!27BBBPK5678D1Z2!!!SAI MOTORS PUNE!!!HUBLI!!!PUNE!!!2400000!!!420!!!09-03-2024 23:59");
        CarCarrierActivity hub = Robolectric.buildActivity(CarCarrierActivity.class).setup().get();
        openMenuRow(hub, "CAR CARRIER BOOKING");
        ((EditText) hub.findViewById(R.id.edtEWayBillNo)).setText("3310023456");
        hub.findViewById(R.id.btnEWayBill).performClick();
        // A ten-digit number sends nothing, so the length is checked before any request; the
        // twelve-digit number below is sent.
        assertTrue(app.requests().isEmpty());
        ((EditText) hub.findViewById(R.id.edtEWayBillNo)).setText("331002345679");
        hub.findViewById(R.id.btnEWayBill).performClick();
        StandInServer.Request r = requestTo(app, "ewaybill_api_v2");
        assertEquals("get_eway_bill_details", r.field("AMETHOD"));
        assertEquals("331002345679", r.field("EWAYBILLNO"));
        EditText invoice = hub.findViewById(R.id.edtInvoiceNo);
        idleUntil(() -> invoice.getText().length() > 0);
        assertEquals("SM-118", invoice.getText().toString());
        assertEquals("04-03-2024", ((EditText) hub.findViewById(R.id.edtInvoiceDT)).getText().toString());
        // Invoice number, invoice date and consignee come from the matching positions of the e-way
        // reply.
        assertEquals("SAI MOTORS PUNE", ((EditText) hub.findViewById(R.id.edtconsignee)).getText().toString());
    }

    @Test
    public void authSignsInForTheAppThatAskedAndReturnsTheLoginReply() throws Exception {
        // This whole line is expected back unchanged as the "Data" extra of the result.
        String line = "V,3,0,5.4#5.3,1,http://images.example/empphotos/1001.png,1001,10,RAVI KUMAR,HUBLI~";
        java.nio.file.Files.write(app.dataDir().resolve("users.txt"),
                ("1001|staff 1001|" + line + "\n2002|oldapp2002|NEW APP\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // the app's own login, remembered, as LoginPage saves it
        GF.getSharedPreferences("loginmobileno", 0).edit().putBoolean("saveLogin", true).putString("username", "1001")
                .putString("password", "staff 1001").putString("regid", "fcm-token-1001").putString("chk", "V").commit();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        assertTrue(((android.widget.RadioButton) auth.findViewById(R.id.radioStaff)).isChecked());
        assertEquals("1001", ((EditText) auth.findViewById(R.id.authEditTextUserName)).getText().toString());
        ((EditText) auth.findViewById(R.id.authEditTextPass)).setText("");
        auth.findViewById(R.id.buttonAuth).performClick();
        assertEquals("Please Enter Credentials", toast());

        // an old app version is told to update and stays here
        ((EditText) auth.findViewById(R.id.authEditTextUserName)).setText("2002");
        ((EditText) auth.findViewById(R.id.authEditTextPass)).setText("oldapp2002");
        auth.findViewById(R.id.buttonAuth).performClick();
        idleUntil(() -> shown("Update Digital VRL+ App From Google Play Store."));
        assertTrue(!auth.isFinishing());

        ((EditText) auth.findViewById(R.id.authEditTextUserName)).setText("1001");
        ((EditText) auth.findViewById(R.id.authEditTextPass)).setText("staff 1001");
        auth.findViewById(R.id.buttonAuth).performClick();
        // This is the second LOGIN request; the first belonged to the old-app user.
        StandInServer.Request r = requestNo(app, "LOGIN", 2);
        assertEquals("V", r.field("LOGTYPE"));
        // The space in the password is sent as "~".
        assertEquals("staff~1001", r.field("PASSWORD"));
        assertEquals("fcm-token-1001", r.field("GCMID"));
        idleUntil(auth::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals(line, shadowOf(auth).getResultIntent().getStringExtra("Data"));

        auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.buttonCancel).performClick();
        // Cancel finishes the screen with RESULT_CANCELED.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(auth).getResultCode());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void authSendsTheLoginTypeThatIsPicked() throws Exception {
        GF.getSharedPreferences("loginmobileno", 0).edit().putBoolean("saveLogin", true).putString("username", "2001")
                .putString("password", "driver2001").putString("regid", "fcm-token-2001").putString("chk", "V").commit();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.radioDriver).performClick();
        // Picking the driver radio overrides the saved login type and sends LOGTYPE D.
        auth.findViewById(R.id.buttonAuth).performClick();
        assertEquals("D", requestNo(app, "LOGIN", 1).field("LOGTYPE"));
    }
}
