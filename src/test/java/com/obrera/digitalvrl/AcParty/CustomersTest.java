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
    @Rule
    public AppTestSupport app = new AppTestSupport();
    GlobalFunctions GF;

    @Before
    public void setUp() {
        GF = loggedIn("1001", 1);
        GF.setScreenwidth(720);
        GF.setScreenHeight(1280);
        Commercial.tables(GF);
    }

    AcPartyGenActivity hub() {
        return Robolectric.buildActivity(AcPartyGenActivity.class).setup().get();
    }

    Fragment screen(AcPartyGenActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frameacpartygen);
    }

    @Test
    public void aPickedCustomerIsTheOneWhoseGroundStockAndCoolingAreShown() throws Exception {
        app.reply("MobileApp", "PRIME_CUSTOMERS", "TATA MOTORS LTD,ASHOK LEYLAND LTD,MAHINDRA LOGISTICS");
        app.reply("MobileApp-AcParty", "ACPARTY_GROUNDSTOCK", "HUB,GCS,NOA,WGT,OLDEST~HUBLI TPT,12,140,3200,04-03-2024~PUNE TPT,3,20,410,05-03-2024~");
        app.reply("MobileApp-AcParty", "ACPARTY_HUBWISECOOLING", "HUB,GCS,AVG HOURS,MAX HOURS~HUBLI TPT,210,7.5,31~");
        AcPartyGenActivity hub = hub();
        openMenuRow(hub, "GROUND STOCK");
        assertEquals("pl Select PartyName First", latestDialogMessage());

        openMenuRow(hub, "SELECT CUSTOMER");
        assertEquals("1001", app.request("PRIME_CUSTOMERS").field("USERID"));
        RadioGroup customers = hub.findViewById(R.id.RGBCustType);
        idleUntil(() -> customers.getChildCount() == 3);
        ((RadioButton) customers.getChildAt(1)).setChecked(true);
        assertEquals("ASHOK LEYLAND LTD", ((TextView) hub.findViewById(R.id.txtACParty)).getText().toString());

        hub = hub();
        openMenuRow(hub, "GROUND STOCK");
        assertEquals("ASHOK LEYLAND LTD", app.request("ACPARTY_GROUNDSTOCK").field("PARTY"));
        AcPartyGenActivity stock = hub;
        idleUntil(() -> texts(stock.findViewById(R.id.loutgroundstock)).contains("PUNE TPT"));

        hub = hub();
        openMenuRow(hub, "HUBWISE COOLING");
        hub.findViewById(R.id.btnDetails).performClick();
        StandInServer.Request r = app.request("ACPARTY_HUBWISECOOLING");
        assertEquals("ASHOK LEYLAND LTD", r.field("PARTY"));
        assertTrue(r.field("FDATE").endsWith("-01"));
        TableLayout table = hub.findViewById(R.id.TBL_HUBCOOLING);
        idleUntil(() -> table.getChildCount() == 2);
        assertEquals("7.5", cell(table, 1, 2));
    }

    @Test
    public void exemptConsignmentLooksUpTheGcAndExemptsItForTheParty() throws Exception {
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
        assertEquals("", ((EditText) hub.findViewById(R.id.edtgcno)).getText().toString());
    }

    @Test
    public void civilVehicleRequestsAreApprovedByTheirCheckedIds() throws Exception {
        app.reply("MobileApp-TPT", "CIVILVEHICLE_PENDINGREQUEST", "VEHNO,OWNER,ROUTE,RATE,ID~KA25D4411,SRI SAI TRANSPORT,HBL-PNE,18500,301~KA22B9001,MANJUNATH ROADLINES,HBL-BGM,6400,302~");
        app.reply("MobileApp-TPT", "CIVILVEHICLE_ALLOW", "2 VEHICLES ALLOWED");
        AcPartyGenActivity hub = hub();
        openMenuRow(hub, "ALLOW CIVIL VEHICLE");
        TableLayout table = hub.findViewById(R.id.tblAllowCivilVeh);
        idleUntil(() -> table.getChildCount() == 3);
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
        hub.getSupportFragmentManager().executePendingTransactions();
        ((EditText) hub.findViewById(R.id.edtParty)).setText("TATA");
        hub.findViewById(R.id.btnSearch).performClick();
        assertEquals("TATA", app.request("ACPARTYSEARCH").field("PARTY"));
        idleUntil(() -> popupList() != null && popupList().getCount() == 1);
        popupList().performItemClick(null, 0, 0);
        assertEquals("C1020", GF.getAcpartycode());
        assertEquals("TATA MOTORS LTD Selected", toast());

        menu.performIdentifierAction(R.id.nav_slideshow, 0);
        hub.getSupportFragmentManager().executePendingTransactions();
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.content_frameAcparty) instanceof CustOutstanding);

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
        assertEquals("Total Entries. 1", latestDialogMessage());

        hub = Robolectric.buildActivity(AcPartyActivity.class).setup().get();
        menu = ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_nondelivery, 0);
        hub.getSupportFragmentManager().executePendingTransactions();
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("C1020", app.request("DELIVERYSTOCK").field("CODE"));
        TableLayout stock = hub.findViewById(R.id.TBLSTOCK);
        idleUntil(() -> stock.getChildCount() == 2);
        assertEquals("IN GODOWN", cell(stock, 1, 12));
    }

    @Test
    public void theCustomersOwnScreensOpenFromTheAccountPartyDrawer() {
        AcPartyActivity hub = Robolectric.buildActivity(AcPartyActivity.class).setup().get();
        Menu menu = ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu();
        Object[][] rows = {{R.id.nav_enquiry, Enquiry.class}, {R.id.nav_nearbranches, NearBranches.class}, {R.id.nav_fasttag, FastTAG_List.class}};
        for (Object[] row : rows) {
            menu.performIdentifierAction((Integer) row[0], 0);
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
