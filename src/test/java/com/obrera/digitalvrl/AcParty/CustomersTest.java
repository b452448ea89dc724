/*
 * Robolectric tests that drive the customer screens from end to end. Each test queues canned
 * server replies with app.reply, keyed by page and CASE. It then works the screen through drawer
 * rows, menu actions and clicks, and checks both the request fields the screen sent (app.request)
 * and the views it drew. setUp signs in user 1001 with a fixed screen size and passes the
 * resulting application object to Commercial.tables. hub() and partyHub() build a fresh activity
 * for each step, so a screen left open by one step can't affect the next. Replies are handled off
 * the click, so view assertions wait in idleUntil, while request checks follow the click directly.
 */
package com.obrera.digitalvrl.AcParty;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.AppTestSupport.loggedIn;
import static com.obrera.digitalvrl.AppTestSupport.openMenuRow;
import static com.obrera.digitalvrl.Booking.Commercial.cell;
import static com.obrera.digitalvrl.Booking.Commercial.popupList;
import static com.obrera.digitalvrl.Booking.Commercial.shown;
import static com.obrera.digitalvrl.Booking.Commercial.texts;
import static com.obrera.digitalvrl.Booking.Commercial.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.Booking.Commercial;
import com.obrera.digitalvrl.Customer.AcPartyActivity;
import com.obrera.digitalvrl.Customer.Enquiry;
import com.obrera.digitalvrl.Customer.FastTAG_List;
import com.obrera.digitalvrl.Customer.NearBranches;
import com.obrera.digitalvrl.ExecutivesHelper.CustOutstanding;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The customer hubs: AcPartyGenActivity's drawer, and the account party hub it opens. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own rule with its own
     * reply queue and request log.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    GlobalFunctions GF;

    @Before
    public void setUp() {
        // The application object is kept so tests can preset the selected party or read it back.
        GF = loggedIn("1001", 1);
        // A fixed size, so screens that size their tables from these values lay out the same in
        // every run.
        GF.setScreenwidth(720);
        GF.setScreenHeight(1280);
        Commercial.tables(GF);
    }

    /**
     * setup() takes the activity through create, start and resume, so its drawer and first screen
     * exist on return.
     */
    AcPartyGenActivity hub() {
        return Robolectric.buildActivity(AcPartyGenActivity.class).setup().get();
    }

    /**
     * The fragment currently in the hub's content frame.
     */
    Fragment screen(AcPartyGenActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frameacpartygen);
    }

    @Test
    public void aPickedCustomerIsTheOneWhoseGroundStockAndCoolingAreShown() throws Exception {
        // Three customers in the reply, so the radio group is expected to get three buttons.
        app.reply("MobileApp", "PRIME_CUSTOMERS", "TATA MOTORS LTD,ASHOK LEYLAND LTD,MAHINDRA LOGISTICS");
        app.reply("MobileApp-AcParty", "ACPARTY_GROUNDSTOCK", "HUB,GCS,NOA,WGT,OLDEST~HUBLI TPT,12,140,3200,04-03-2024~PUNE TPT,3,20,410,05-03-2024~");
        app.reply("MobileApp-AcParty", "ACPARTY_HUBWISECOOLING", "HUB,GCS,AVG HOURS,MAX HOURS~HUBLI TPT,210,7.5,31~");
        AcPartyGenActivity hub = hub();
        openMenuRow(hub, "GROUND STOCK");
        // Before any customer is picked, the ground stock row only shows this dialog.
        assertEquals("pl Select PartyName First", latestDialogMessage());

        openMenuRow(hub, "SELECT CUSTOMER");
        // The customer list request carries the user id that setUp signed in with.
        assertEquals("1001", app.request("PRIME_CUSTOMERS").field("USERID"));
        RadioGroup customers = hub.findViewById(R.id.RGBCustType);
        idleUntil(() -> customers.getChildCount() == 3);
        ((RadioButton) customers.getChildAt(1)).setChecked(true);
        assertEquals("ASHOK LEYLAND LTD", ((TextView) hub.findViewById(R.id.txtACParty)).getText().toString());

        // A fresh hub must still know the picked customer, so the choice outlives the activity
        // where it was made.
        hub = hub();
        openMenuRow(hub, "GROUND STOCK");
        assertEquals("ASHOK LEYLAND LTD", app.request("ACPARTY_GROUNDSTOCK").field("PARTY"));
        AcPartyGenActivity stock = hub;
        // Waits for the last data row of the ground stock reply, which shows that every row after
        // the header was drawn.
        idleUntil(() -> texts(stock.findViewById(R.id.loutgroundstock)).contains("PUNE TPT"));

        hub = hub();
        openMenuRow(hub, "HUBWISE COOLING");
        hub.findViewById(R.id.btnDetails).performClick();
        StandInServer.Request r = app.request("ACPARTY_HUBWISECOOLING");
        assertEquals("ASHOK LEYLAND LTD", r.field("PARTY"));
        // The from date sent is expected to end in "-01", the first day of a month.
        assertTrue(r.field("FDATE").endsWith("-01"));
        TableLayout table = hub.findViewById(R.id.TBL_HUBCOOLING);
        // One header row and one data row.
        idleUntil(() -> table.getChildCount() == 2);
        // Row 1, column 2 is the average hours of the only hub row.
        assertEquals("7.5", cell(table, 1, 2));
    }

    @Test
    public void exemptConsignmentLooksUpTheGcAndExemptsItForTheParty() throws Exception {
        // Booking fields are "$"-separated; the part after "~" is the booking's movement rows.
        app.reply("MobileApp", "ACPARTYGC", "05-03-2024$HUBLI GOKUL ROAD$HUBLI GOKUL ROAD$BELGAUM$4$A$120$118$BELGAUM$TATA MOTORS LTD$KUMAR AGENCIES$DOOR$850$7$50$0$INV-77$0$45000$900$40$FTL~HUBLI TPT,05-03-2024~");
        app.reply("MobileApp-AcParty", "EXEMPT_ACPARTYGC", "GC 45123010 EXEMPTED");
        AcPartyGenActivity hub = hub();
        openMenuRow(hub, "EXEMPT COSIGNMENT");
        ((EditText) hub.findViewById(R.id.edtgcno)).setText("45123010");
        hub.findViewById(R.id.btnDetails).performClick();
        assertEquals("45123010", app.request("ACPARTYGC").field("GCNO"));
        TextView party = hub.findViewById(R.id.txtAcPartyName);
        idleUntil(() -> party.getText().length() > 0);
        assertEquals("TATA MOTORS LTD", party.getText().toString());
        assertEquals("ACCOUNT", ((TextView) hub.findViewById(R.id.txtMode)).getText().toString());
        assertEquals("IN TRANSIT", ((TextView) hub.findViewById(R.id.txtStatus)).getText().toString());
        RadioGroup where = hub.findViewById(R.id.RGBAcParty);
        ((RadioButton) where.getChildAt(1)).setChecked(true);
        assertEquals(android.view.View.VISIBLE, hub.findViewById(R.id.loutbranch).getVisibility());
        ((TextView) hub.findViewById(R.id.txtBranchName)).setText("PUNE TPT-55");
        hub.findViewById(R.id.btnExempt).performClick();
        StandInServer.Request r = app.request("EXEMPT_ACPARTYGC");
        assertEquals("55", r.field("BRANCHID"));
        assertEquals("TATA MOTORS LTD", r.field("PARTY"));
        idleUntil(() -> shown("GC 45123010 EXEMPTED"));
        // After a successful exemption the GC number field is emptied, ready for the next one.
        assertEquals("", ((EditText) hub.findViewById(R.id.edtgcno)).getText().toString());
    }

    @Test
    public void exemptNeedsAnOptionAndABranchAndALaterGcNotInTransitClearsTheStatus() throws Exception {
        app.reply("MobileApp", "ACPARTYGC", "05-03-2024$HUBLI GOKUL ROAD$HUBLI GOKUL ROAD$BELGAUM$4$A$120$118$BELGAUM$TATA MOTORS LTD$KUMAR AGENCIES$DOOR$850$7$50$0$INV-77$0$45000$900$40$FTL~HUBLI TPT,05-03-2024~");
        AcPartyGenActivity hub = hub();
        openMenuRow(hub, "EXEMPT COSIGNMENT");
        ((EditText) hub.findViewById(R.id.edtgcno)).setText("45123010");
        hub.findViewById(R.id.btnDetails).performClick();
        TextView status = hub.findViewById(R.id.txtStatus);
        idleUntil(() -> status.getText().length() > 0);
        // With no option chosen, the exempt button only toasts and sends nothing.
        hub.findViewById(R.id.btnExempt).performClick();
        assertEquals("Select an option", toast());
        ((RadioButton) ((RadioGroup) hub.findViewById(R.id.RGBAcParty)).getChildAt(1)).setChecked(true);
        hub.findViewById(R.id.btnExempt).performClick();
        // The branch option is chosen but no branch is filled in, so the branch check fails.
        assertEquals("Invalid Branch", toast());

        // A second booking with nothing after the "~" and a different payment field, so the mode
        // shown changes.
        app.reply("MobileApp", "ACPARTYGC", "06-03-2024$HUBLI GOKUL ROAD$HUBLI GOKUL ROAD$BELGAUM$2$P$60$60$BELGAUM$TATA MOTORS LTD$KUMAR AGENCIES$DOOR$400$7$0$0$INV-78$0$9000$400$0$FTL~");
        ((EditText) hub.findViewById(R.id.edtgcno)).setText("45123011");
        hub.findViewById(R.id.btnDetails).performClick();
        idleUntil(() -> ((TextView) hub.findViewById(R.id.txtMode)).getText().toString().equals("PAID"));
        // The earlier GC's status must not stay on screen for a booking that isn't in transit.
        assertEquals("", status.getText().toString());
        // a server error page is shown as no booking
        app.reply("MobileApp", "ACPARTYGC", "<!DOCTYPE html><html><body>Runtime Error</body></html>");
        hub.findViewById(R.id.btnDetails).performClick();
        // Waits until the latest toast has empty text.
        idleUntil(() -> "".equals(toast()));
        // For that reply the booking details panel is hidden.
        assertEquals(android.view.View.GONE, hub.findViewById(R.id.loutbkgdetails).getVisibility());
    }

    @Test
    public void civilVehicleRequestsAreApprovedByTheirCheckedIds() throws Exception {
        // A header row and then two requests, giving a table of three rows.
        app.reply("MobileApp-TPT", "CIVILVEHICLE_PENDINGREQUEST", "VEHNO,OWNER,ROUTE,RATE,ID~KA25D4411,SRI SAI TRANSPORT,HBL-PNE,18500,301~KA22B9001,MANJUNATH ROADLINES,HBL-BGM,6400,302~");
        app.reply("MobileApp-TPT", "CIVILVEHICLE_ALLOW", "2 VEHICLES ALLOWED");
        AcPartyGenActivity hub = hub();
        openMenuRow(hub, "ALLOW CIVIL VEHICLE");
        TableLayout table = hub.findViewById(R.id.tblAllowCivilVeh);
        idleUntil(() -> table.getChildCount() == 3);
        // The header's first cell is replaced by PICK, the column for the row check boxes.
        assertEquals("PICK", cell(table, 0, 0));
        ((CheckBox) ((TableRow) table.getChildAt(2)).getChildAt(0)).setChecked(true);
        hub.findViewById(R.id.btnApprove).performClick();
        assertEquals("302", app.request("CIVILVEHICLE_ALLOW").field("IDNOS"));
    }

    @Test
    public void theAccountPartyHubOpensFromTheMenuAndShowsThePartysDetails() throws Exception {
        app.reply("MobileApp-AcParty", "ACPARTYSEARCH", "TATA MOTORS LTD$C1020$RAVI KUMAR$ACCOUNT~");
        app.reply("MobileApp-AcParty", "BOOKINGVIEW", "4512301,05-03-2024,HUBLI GOKUL ROAD,BELGAUM,KUMAR AGENCIES,4,120,A,900~");
        app.reply("MobileApp", "CUSTOUT", "C1020$B7741$01-02-2024$TATA MOTORS LTD$HUBLI$45200$BILL$15200$30000$BL$4512301~");
        app.reply("MobileApp-AcParty", "DELIVERYSTOCK", "4512301,05-03-2024,HUBLI GOKUL ROAD,BELGAUM,TATA MOTORS LTD,KUMAR AGENCIES,4,120,A,900,06-03-2024,1,IN GODOWN,.~");
        AcPartyGenActivity gen = hub();
        openMenuRow(gen, "ACCOUNT PARTY DETAILS");
        // This drawer row starts AcPartyActivity rather than swapping a fragment; the recorded
        // intent is then used to build it.
        Intent next = shadowOf(gen).getNextStartedActivity();
        assertEquals(AcPartyActivity.class.getName(), next.getComponent().getClassName());
        AcPartyActivity hub = Robolectric.buildActivity(AcPartyActivity.class, next).setup().get();
        Menu menu = ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu();

        // outstanding needs a party first; consignee stock is for staff logins only
        menu.performIdentifierAction(R.id.nav_slideshow, 0);
        assertEquals("pl First select Account Party , then try this option.", latestDialogMessage());
        menu.performIdentifierAction(R.id.nav_coneestock, 0);
        assertEquals("Sorry , you cannot use this option.", latestDialogMessage());

        menu.performIdentifierAction(R.id.nav_manage, 0);
        // Runs the fragment transaction that the menu action queued, so edtParty exists before it
        // is used.
        hub.getSupportFragmentManager().executePendingTransactions();
        ((EditText) hub.findViewById(R.id.edtParty)).setText("TATA");
        hub.findViewById(R.id.btnSearch).performClick();
        assertEquals("TATA", app.request("ACPARTYSEARCH").field("PARTY"));
        idleUntil(() -> popupList() != null && popupList().getCount() == 1);
        // Picking the only popup row stores the party code in the application object and confirms
        // it with a toast.
        popupList().performItemClick(null, 0, 0);
        assertEquals("C1020", GF.getAcpartycode());
        assertEquals("TATA MOTORS LTD Selected", toast());

        menu.performIdentifierAction(R.id.nav_slideshow, 0);
        hub.getSupportFragmentManager().executePendingTransactions();
        // With a party selected, the outstanding item now opens CustOutstanding instead of the
        // dialog.
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.content_frameAcparty) instanceof CustOutstanding);

        // A new hub instance still shows the party chosen earlier, because the choice lives in the
        // application object.
        hub = Robolectric.buildActivity(AcPartyActivity.class).setup().get();
        menu = ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_bookings, 0);
        hub.getSupportFragmentManager().executePendingTransactions();
        assertEquals("TATA MOTORS LTD", ((TextView) hub.findViewById(R.id.partyName)).getText().toString());
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("C1020", app.request("BOOKINGVIEW").field("CODE"));
        TableLayout bookings = hub.findViewById(R.id.TBLBOOKINGS);
        idleUntil(() -> bookings.getChildCount() == 2);
        assertEquals("GCNO", cell(bookings, 0, 0));
        assertEquals("KUMAR AGENCIES", cell(bookings, 1, 4));
        // Once the table fills, a dialog reports the number of data rows.
        assertEquals("Total Entries. 1", latestDialogMessage());

        hub = Robolectric.buildActivity(AcPartyActivity.class).setup().get();
        menu = ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_nondelivery, 0);
        hub.getSupportFragmentManager().executePendingTransactions();
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("C1020", app.request("DELIVERYSTOCK").field("CODE"));
        TableLayout stock = hub.findViewById(R.id.TBLSTOCK);
        idleUntil(() -> stock.getChildCount() == 2);
        // Column 12 of a stock row is its godown status.
        assertEquals("IN GODOWN", cell(stock, 1, 12));
    }

    @Test
    public void aPartyWhoseNameHasADashIsSelectedWithItsOwnCode() throws Exception {
        // The party name contains a dash; selecting it must keep the whole name and take the code
        // from its own field.
        app.reply("MobileApp-AcParty", "ACPARTYSEARCH", "SRI-RAM TRADERS$C2040$RAVI KUMAR$ACCOUNT~");
        AcPartyActivity hub = partyHub(R.id.nav_manage);
        ((EditText) hub.findViewById(R.id.edtParty)).setText("SRI");
        hub.findViewById(R.id.btnSearch).performClick();
        app.request("ACPARTYSEARCH");
        idleUntil(() -> popupList() != null && popupList().getCount() == 1);
        popupList().performItemClick(null, 0, 0);
        // Code and name are joined with "|" so one assertion checks both.
        assertEquals("C2040|SRI-RAM TRADERS", GF.getAcpartycode() + "|" + GF.getAcpartyname());
    }

    @Test
    public void theCustomersOwnScreensOpenFromTheAccountPartyDrawer() {
        AcPartyActivity hub = Robolectric.buildActivity(AcPartyActivity.class).setup().get();
        Menu menu = ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu();
        // Each row pairs a drawer item id with the activity that item must start.
        Object[][] rows = {{R.id.nav_enquiry, Enquiry.class}, {R.id.nav_nearbranches, NearBranches.class}, {R.id.nav_fasttag, FastTAG_List.class}};
        for (Object[] row : rows) {
            menu.performIdentifierAction((Integer) row[0], 0);
            // getNextStartedActivity takes each started intent off the queue, so each pass sees
            // only the intent of its own item.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Builds a fresh AcPartyActivity, picks the drawer item and flushes the fragment transaction,
     * so the screen's views can be found at once.
     */
    AcPartyActivity partyHub(int item) {
        AcPartyActivity hub = Robolectric.buildActivity(AcPartyActivity.class).setup().get();
        ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        hub.getSupportFragmentManager().executePendingTransactions();
        return hub;
    }

    @Test
    public void thePartysDeliveriesInTransitBillsAndReverseLogistics() throws Exception {
        // Presets the selected party directly, so these screens send its code without a search
        // first.
        GF.setAcPartyCode("C1020");
        GF.setAcPartyName("TATA MOTORS LTD");
        app.reply("MobileApp-AcParty", "DELIVERYVIEW", "4512301,05-03-2024,HUBLI GOKUL ROAD,KUMAR AGENCIES,4,120,A,900,88120,07-03-2024,07-03-2024,SELF,2,.~");
        app.reply("MobileApp-AcParty", "INTRANSIT_GCS", "GCNO,BKDATE,VEHNO,FROM,TO,NOA~4512377,06-03-2024,KA25AB1234,HUBLI TPT,PUNE TPT,2~");
        app.reply("MobileApp-AcParty", "ACPARTYBILL", "B7741,01-02-2024,4512201,20-01-2024,4,120,HUBLI,BELGAUM,KUMAR AGENCIES,900,40,0,0,TATA MOTORS LTD,940,88001,http://files.example/pod/4512201.pdf~");
        app.reply("MobileApp-AcParty", "ALRLDATA", "4511980,01-03-2024,BELGAUM,HUBLI,TATA MOTORS LTD,3,UNPICKED~");
        AcPartyActivity hub = partyHub(R.id.nav_delivery);
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("C1020", app.request("DELIVERYVIEW").field("CODE"));
        TableLayout deliveries = hub.findViewById(R.id.TBLDELIVERY);
        idleUntil(() -> deliveries.getChildCount() == 2);
        // Column 8 of the delivery row.
        assertEquals("88120", cell(deliveries, 1, 8));

        hub = partyHub(R.id.nav_intransit);
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("C1020", app.request("INTRANSIT_GCS").field("CODE"));
        TableLayout transit = hub.findViewById(R.id.TBLINTRANSIT);
        idleUntil(() -> transit.getChildCount() == 2);
        assertEquals("KA25AB1234", cell(transit, 1, 2));

        hub = partyHub(R.id.nav_gallery);
        ((EditText) hub.findViewById(R.id.edtBillNo)).setText("B7741");
        hub.findViewById(R.id.btnShow).performClick();
        // The bill request must carry both the typed bill number and the preset party code.
        StandInServer.Request r = app.request("ACPARTYBILL");
        assertEquals("B7741", r.field("BILLNO"));
        assertEquals("C1020", r.field("PARTYCODE"));
        TableLayout bill = hub.findViewById(R.id.TBLBILL);
        idleUntil(() -> bill.getChildCount() == 2);
        assertEquals("BILL NO", cell(bill, 0, 0));
        assertEquals("940", cell(bill, 1, 13));
        assertEquals("TATA MOTORS LTD", ((TextView) hub.findViewById(R.id.txtParty)).getText().toString());

        hub = partyHub(R.id.nav_alrl);
        hub.findViewById(R.id.btnDisplay).performClick();
        // With nothing chosen, the reverse logistics screen is expected to ask for the UNPICKED
        // report.
        assertEquals("UNPICKED", app.request("ALRLDATA").field("REPORTTYPE"));
        TableLayout alrl = hub.findViewById(R.id.TBLALRL);
        idleUntil(() -> alrl.getChildCount() == 2);
        assertEquals("4511980", cell(alrl, 1, 0));
    }

    @Test
    public void recordsEndingInEmptyColumnsStillFillTheirRows() throws Exception {
        GF.setAcPartyCode("C1020");
        GF.setAcPartyName("TATA MOTORS LTD");
        // Each record ends in empty columns just before "~". A split that dropped trailing empty
        // strings would give too few fields, and each table must still gain its data row.
        app.reply("MobileApp-AcParty", "DELIVERYVIEW", "4512301,05-03-2024,HUBLI GOKUL ROAD,KUMAR AGENCIES,4,120,A,900,88120,07-03-2024,07-03-2024,SELF,,~");
        app.reply("MobileApp-AcParty", "DELIVERYSTOCK", "4512301,05-03-2024,HUBLI GOKUL ROAD,BELGAUM,TATA MOTORS LTD,KUMAR AGENCIES,4,120,A,900,06-03-2024,1,,~");
        app.reply("MobileApp-AcParty", "ALRLDATA", "4511980,01-03-2024,BELGAUM,HUBLI,TATA MOTORS LTD,3,~");
        Object[][] screens = {{R.id.nav_delivery, R.id.TBLDELIVERY}, {R.id.nav_nondelivery, R.id.TBLSTOCK}, {R.id.nav_alrl, R.id.TBLALRL}};
        for (Object[] screen : screens) {
            AcPartyActivity hub = partyHub((Integer) screen[0]);
            hub.findViewById(R.id.btnDisplay).performClick();
            TableLayout table = hub.findViewById((Integer) screen[1]);
            // If any screen drops its data row, the count never reaches two and the loop stops
            // there.
            idleUntil(() -> table.getChildCount() == 2);
        }
    }

    @Test
    public void enquirySendsTheCustomersRouteWithTheOtpTyped() throws Exception {
        app.reply("MobileApp-Booking", "CUST_ENQUIRY", "ENQUIRY NO E1031 REGISTERED. OUR EXECUTIVE WILL CALL YOU");
        // The controller is kept so the test works the live activity and its dialogs.
        org.robolectric.android.controller.ActivityController<Enquiry> c = Robolectric.buildActivity(Enquiry.class).setup();
        Enquiry enquiry = c.get();
        // no signed-in phone: the number is typed
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cannot Access Your Mobile. Enter Mobile No", toast());
        ((EditText) enquiry.findViewById(R.id.edtCustMobile)).setText("9845012345");
        ((EditText) enquiry.findViewById(R.id.edtMatDescr)).setText("TWO STEEL ALMIRAHS");
        enquiry.findViewById(R.id.btnGetOTP).performClick();
        // A mobile number and a material aren't enough; the from and to places must be picked too.
        assertEquals("pl Fill all the values properly !!! . Use Map to Select From - To Location. ", toast());
        Intent picked = new Intent()
                .putExtra("FROM_ADDR", "NEAR BUS STAND, HUBLI").putExtra("TO_ADDR", "STATION ROAD, MARGAO")
                .putExtra("FROM_AREA", "HUBLI").putExtra("TO_AREA", "MARGAO").putExtra("FROM_STATE", "KARNATAKA")
                .putExtra("TO_STATE", "GOA").putExtra("FROM_LOC", "15.35,75.13").putExtra("TO_LOC", "15.27,73.95");
        // the map icon at the right end of txtMap picks the route on the map screen
        TextView map = enquiry.findViewById(R.id.txtMap);
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, map.getRight() - 2, 5, 0));
        org.robolectric.shadows.ShadowActivity.IntentForResult mapScreen = shadowOf(enquiry).getNextStartedActivityForResult();
        assertEquals(com.obrera.digitalvrl.MapFromTo.class.getName(), mapScreen.intent.getComponent().getClassName());
        assertEquals("FROMTO", mapScreen.intent.getStringExtra("DATATYPE"));
        // Feeds back the picked addresses, areas, states and coordinates as a RESULT_OK answer
        // from the map screen.
        shadowOf(enquiry).receiveResult(mapScreen.intent, android.app.Activity.RESULT_OK, picked);
        enquiry.findViewById(R.id.btnGetOTP).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Phone verification is not available (stand-in)", toast());
        ((EditText) enquiry.findViewById(R.id.et_otp)).setText("482913");
        enquiry.findViewById(R.id.btnSendEnq).performClick();
        StandInServer.Request r = app.request("CUST_ENQUIRY");
        assertEquals("9845012345", r.field("CUSTMOBILE"));
        assertEquals("GOA", r.field("TSTATE"));
        assertEquals("482913", r.field("OTP"));
        // The priority, never touched by the test, is expected to go out as IMMEDIATELY.
        assertEquals("IMMEDIATELY", r.field("PRIORITY"));
        idleUntil(() -> shown("ENQUIRY NO E1031 REGISTERED. OUR EXECUTIVE WILL CALL YOU"));
        // After success the form is cleared, starting with the mobile number.
        assertEquals("", ((EditText) enquiry.findViewById(R.id.edtCustMobile)).getText().toString());
    }

    @Test
    public void fastTagListsAStatesTollPlazasAndCallsOne() throws Exception {
        app.reply("MobileApp-Job", "FASTTAGLIST", "PLAZA,HIGHWAY,LOCATION,PHONE~HATTARGI,NH48,BELGAUM,9448012345~");
        FastTAG_List list = Robolectric.buildActivity(FastTAG_List.class).setup().get();
        android.widget.Spinner state = list.findViewById(R.id.spnrState);
        // Index 0 is the prompt entry.
        assertEquals("SELECT STATE", state.getSelectedItem());
        // Index 11 is expected to be KARNATAKA, which the request then carries; choosing the state
        // alone sends the request.
        state.setSelection(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("KARNATAKA", app.request("FASTTAGLIST").field("STATE"));
        TableLayout table = list.findViewById(R.id.TBLTollPlaza);
        idleUntil(() -> table.getChildCount() == 2);
        assertEquals("HATTARGI", cell(table, 1, 0));
        ((TableRow) table.getChildAt(1)).getChildAt(3).performClick();
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The reply's number gets a +91 prefix in the tel: URI.
        assertEquals("tel:+919448012345", call.getDataString());
    }

    @Test
    public void nearBranchesAsksForTheBranchesAroundTheDeviceAndMarksThem() throws Exception {
        app.reply("MobileApp-Job", "NEARBRANCHLOCATIONS", "HUBLI GOKUL ROAD,HBLGR,1.2,GOKUL ROAD,HUBLI,KARNATAKA,580030,15.3647,75.1240,0836 2331234~BELGAUM,BGM,92.4,CAMP,BELGAUM,KARNATAKA,590001,15.8497,74.4977,0831 2401234~");
        // Supplies the MOBILENO that the branch request carries.
        GF.setMobileNo("9845012345");
        // Permissions and a last known GPS fix are set before the activity is built, so it can
        // read a location while it starts.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(15.35);
        here.setLongitude(75.13);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        NearBranches near = Robolectric.buildActivity(NearBranches.class).setup().get();
        // The request is expected during setup, carrying the fix's latitude.
        StandInServer.Request r = app.request("NEARBRANCHLOCATIONS");
        assertEquals("15.35", r.field("LAT"));
        assertEquals("9845012345", r.field("MOBILENO"));
        org.osmdroid.views.MapView map = near.findViewById(R.id.map);
        // Markers are titled with branch name and code; the wait ends at the second branch's
        // marker.
        idleUntil(() -> map.getOverlays().stream().anyMatch(o -> o instanceof org.osmdroid.views.overlay.Marker
                && ((org.osmdroid.views.overlay.Marker) o).getTitle().startsWith("BELGAUM - BGM")));
    }

    @Test
    public void trackingAGcShowsItsBookingAndWhereItWent() throws Exception {
        // The first row is the booking; the second, after "~", is one movement row shown in the
        // table.
        app.reply("MobileApp", "TRACKGPGC", "05-03-2024,45123010,HUBLI GOKUL ROAD,BELGAUM,4,P,120,118,N,CONSIGNOR,DOOR,GODOWN,850,SAID TO CONTAIN,ROAD,N,1,1,HBL,B,2,HGV,KA25AB1234~"
                + "HUBLI TPT,BELGAUM,06-03-2024 02:10,KA25AB1234,KA25AB1234,40,120345,45123010,T,0,.,.,06-03-2024 02:10,77,15.85,74.50,0,.,.,.,.,HGV,.~");
        Intent open = new Intent().putExtra("LRNO", "45123010");
        com.obrera.digitalvrl.Customer.TrackRoadlinesGC track = Robolectric.buildActivity(com.obrera.digitalvrl.Customer.TrackRoadlinesGC.class, open).setup().get();
        // The LRNO extra fills the GC number field when the screen opens.
        assertEquals("45123010", ((EditText) track.findViewById(R.id.edttrackgcgp)).getText().toString());
        track.findViewById(R.id.btntrackgp).performClick();
        assertEquals("45123010", app.request("TRACKGPGC").field("GCNO"));
        TableLayout table = track.findViewById(R.id.TBLTRACKGP);
        idleUntil(() -> table.getChildCount() == 2);
        assertEquals("FROM", cell(table, 0, 0));
        assertEquals("HUBLI TPT", cell(table, 1, 0));
        // The booking's payment field is expected to show as PAID.
        assertEquals("PAID", ((TextView) track.findViewById(R.id.txtMode)).getText().toString());
        assertEquals("IN TRANSIT", ((TextView) track.findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void trackingKeepsItsScreenWhenTheDeviceIsTurned() throws Exception {
        Intent open = new Intent().putExtra("LRNO", "45123010");
        org.robolectric.android.controller.ActivityController<com.obrera.digitalvrl.Customer.TrackRoadlinesGC> c =
                Robolectric.buildActivity(com.obrera.digitalvrl.Customer.TrackRoadlinesGC.class, open).setup();
        // recreate() destroys the activity and builds it again, as a turn of the device does; the
        // GC number must still be in the field afterwards.
        c.recreate();
        assertEquals("45123010", ((EditText) c.get().findViewById(R.id.edttrackgcgp)).getText().toString());
    }
}
