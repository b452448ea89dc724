/*
 * Exercises the MyPages dashboard end to end under Robolectric. Each test logs in through
 * LoginPage with a staff reply built by LoginPageTest, passes AnySuggestions, and lands on the
 * dashboard, then switches pager pages, taps icons or buttons, and checks the next started
 * activity, the dialog text, the posts the app rule recorded, or rows in the local SQLite tables.
 * The AppTestSupport rule owns the server and its canned replies, and each test queues them with
 * app.reply(folder, case, body) before the action that sends them. The last two tests drive
 * FCMPushReceiverService directly with a RemoteMessage and read the notification Robolectric
 * records.
 */
package com.obrera.digitalvrl;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.LoginPageTest.dialog;
import static com.obrera.digitalvrl.LoginPageTest.gf;
import static com.obrera.digitalvrl.LoginPageTest.message;
import static com.obrera.digitalvrl.LoginPageTest.ok;
import static com.obrera.digitalvrl.LoginPageTest.staff;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.obrera.digitalvrl.fcm.FCMPushReceiverService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import standin.StandInServer;

/** The dashboard's jobs: intro, module icons and their gates, downloads, workshop gate, chart, logout, My Menu and the push message. */
@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {
    /**
     * The rule wraps every test; its reply, requests and login helpers are what the tests below
     * share.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        // Queued for every test ahead of the login, so the chain in dashboard never runs without
        // it.
        app.reply("MobileApp", "STATELIST", "KARNATAKA,GOA");
    }

    /**
     * The staff reply used here: without the VRLExp flag (36), so that the dashboard hides the IT
     * button, whose "@ it" text bitmap needs real text measuring (not Robolectric's legacy graphics).
     */
    static String staffNoIt(Object... changes) {
        // copyOf keeps the caller's values and adds two empty slots, which are then set to 36 and
        // 0; staffNoIt(40, 0) hands staff the array {40, 0, 36, 0}, and staffNoIt() hands it {36,
        // 0}.
        Object[] all = java.util.Arrays.copyOf(changes, changes.length + 2);
        all[changes.length] = 36;
        all[changes.length + 1] = 0;
        return staff(all);
    }

    /** Logs in as the given staff reply and goes on through AnySuggestions to the dashboard. */
    MyPages dashboard(String reply) throws Exception {
        // The users line is id, password and then the staff reply, and the login below uses the
        // same id and password so that this reply is the one returned.
        LoginPageTest.users(app, "1001|p|" + reply);
        LoginPage page = LoginPageTest.login("1001", "p");
        // Each screen is built from the intent the previous one started, so the chain only follows
        // what the app itself launched after the login and after Continue.
        AnySuggestions next = Robolectric.buildActivity(AnySuggestions.class, shadowOf(page).getNextStartedActivity()).setup().get();
        next.findViewById(R.id.btnContinue).performClick();
        MyPages pages = Robolectric.buildActivity(MyPages.class, shadowOf(next).getNextStartedActivity()).setup().get();
        // Only one restart is followed; firstLaunchRestartsOnceAndShowsTheLogin checks that the
        // second dashboard is no longer finishing.
        if (pages.isFinishing()) {
            // the first launch restarts the dashboard once (the intro)
            pages = Robolectric.buildActivity(MyPages.class, shadowOf(pages).getNextStartedActivity()).setup().get();
        }
        // Drains work the dashboard posted while starting, so the test sees its views filled in.
        shadowOf(Looper.getMainLooper()).idle();
        return pages;
    }

    /**
     * Switches without a smooth scroll and then idles, so the chosen page's views are in place
     * before ids on it are looked up.
     */
    static void page(MyPages pages, int index) {
        ((ViewPager) pages.findViewById(R.id.view_pager)).setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the tap started nothing; getNextStartedActivity also consumes the intent,
     * so a second call would not see it again.
     */
    static Intent tap(MyPages pages, int id) {
        pages.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(pages).getNextStartedActivity();
    }

    /** The last form post: the dashboard fetches the staff photo (a GET) on its own thread, which may come later. */
    StandInServer.Request lastPost() {
        // reduce keeps the later element at every step, so the result is the last POST; get throws
        // when no POST was recorded at all.
        return app.requests().stream().filter(r -> "POST".equals(r.method)).reduce((first, second) -> second).get();
    }

    /**
     * The argument is pasted after "from", so callers may pass a table with a where clause, such
     * as "VEHICLELIST where VEHID=102 and VEHTYPE='LCV'", to count only matching rows.
     */
    static long rows(String table) {
        SQLDBConnect helper = new SQLDBConnect(RuntimeEnvironment.getApplication());
        try (SQLiteDatabase db = helper.getReadableDatabase();
             Cursor c = db.rawQuery("select count(*) from " + table, null)) {
            // A count(*) query always yields one row, so the cursor is read without checking
            // moveToFirst's result.
            c.moveToFirst();
            return c.getLong(0);
        } finally {
            helper.close();
        }
    }

    @Test
    public void firstLaunchRestartsOnceAndShowsTheLogin() throws Exception {
        // A fresh application starts with the first-launch flag set, and the restarted dashboard
        // clears it.
        assertTrue(new PrefManager(RuntimeEnvironment.getApplication()).isFirstTimeLaunch());
        MyPages pages = dashboard(staffNoIt());
        assertFalse(pages.isFinishing());
        assertFalse(new PrefManager(pages).isFirstTimeLaunch());
        assertEquals("RAVI KUMAR", ((TextView) pages.findViewById(R.id.txtempname)).getText().toString());
        assertEquals("EXECUTIVE", ((TextView) pages.findViewById(R.id.txtDesignation)).getText().toString());
        // SUser 3 gets the chart page: five pages, the last one turns Next into START
        ViewPager pager = pages.findViewById(R.id.view_pager);
        // The pager count and the START text on its last page depend on the login's SUser value,
        // per the comment above.
        assertEquals(5, pager.getAdapter().getCount());
        page(pages, 4);
        assertEquals("START", ((TextView) pages.findViewById(R.id.btn_next)).getText().toString());
    }

    @Test
    public void everyModuleIconOpensItsScreen() throws Exception {
        MyPages pages = dashboard(staffNoIt());
        String p = "com.obrera.digitalvrl.";
        // Each entry is the pager page, the view to tap, and the class name after the package
        // prefix p; the page is switched before every tap because the icons are spread over pages
        // 0 to 2.
        Object[][] icons = {
                {0, R.id.tpt, "TPT.TPTActivity"}, {0, R.id.vts, "VTS.VTSActivity"}, {0, R.id.imgiot, "IOT.IOTActivity"},
                {0, R.id.imgGST, "GST.GSTActivity"}, {0, R.id.imgtyre, "Tyre.TyreActivity"},
                {0, R.id.imgempDetails, "EmployeeDetails.EmpActivity"}, {0, R.id.imgmyfourite, "MyMenu.MyMenu"},
                {0, R.id.imgExecutives, "ExecutivesHelper.ExecutiveActivity"}, {0, R.id.imgvisitingCards, "VisitingCards.VisitMenu"},
                {0, R.id.imgReports, "Reports.ReportsActivity"}, {0, R.id.fab, "IT.ITActivity"},
                {1, R.id.imgvrlTravels, "Travels.TRVActivity"}, {1, R.id.imgBooking, "Booking.BookingActivity"},
                {1, R.id.imgDelivery, "Delivery.DeliveryActivity"}, {1, R.id.imghrd, "HRD.HRDActivity"},
                {1, R.id.imgphotoclick, "PhotoClick.PhotoClickActivity"}, {1, R.id.imgbilling, "Billing.BillActivity"},
                {1, R.id.imgcahbook, "CashBook.CBActivity"}, {1, R.id.imgMIS, "MIS.MISActivity"},
                {1, R.id.imgshowaccount, "ShowMyAccount.DriverLedger"}, {1, R.id.imgaudit, "Auditor.AuditActivity"},
                {2, R.id.imghamali, "Hamali.HamaliActivity"}, {2, R.id.imgvrlMech, "MechanicArea.MechAcctivity"},
                {2, R.id.txtBranchDetails, "BranchDetails"}, {2, R.id.txtUploadImage, "UploadCustomImage"},
                {2, R.id.ftl, "FTL.FTLActivity"}, {2, R.id.gpsmap, "GPS.GPSActivity"}, {2, R.id.roplant, "ROMaintain.ROActivity"},
                {2, R.id.vehNearBy, "Reports.VehiclesNearME"}, {2, R.id.imghotel, "HotelLinks"},
                {2, R.id.imgholine, "HoLine.ui.HoLineActivity"}, {2, R.id.Attendance, "EmployeeDetails.AttendancePunch"},
                {2, R.id.txtCashBook, "CashBook.CashBookView"}, {2, R.id.imgacparty, "AcParty.AcPartyGenActivity"}};
        for (Object[] icon : icons) {
            page(pages, (Integer) icon[0]);
            Intent started = tap(pages, (Integer) icon[1]);
            // Uses the expected class name as the failure message, so a tap that starts nothing
            // names its icon.
            assertNotNull(String.valueOf(icon[2]), started);
            assertEquals(p + icon[2], started.getComponent().getClassName());
        }
        // apps of their own open the store when they are not installed
        page(pages, 1);
        // The intent's data is the store URI, not a component, so its data string is checked
        // instead.
        assertEquals("market://details?id=com.vrl.plc", tap(pages, R.id.imgCourier).getDataString());
    }

    @Test
    public void aModuleTheLoginDoesNotAllowGoesToTheBasicPage() throws Exception {
        // SUser 3, category 1, and no TPT flag
        MyPages pages = dashboard(staffNoIt(40, 0));
        // Nothing starts on the tap itself; the basic page is only started once the dialog's OK is
        // pressed.
        assertEquals(null, tap(pages, R.id.tpt));
        assertEquals("To get authorization , contact your System Engineer ( Hardware Engineer ).", message(dialog()));
        ok(dialog());
        Intent basic = shadowOf(pages).getNextStartedActivity();
        assertEquals(BasicActivity.class.getName(), basic.getComponent().getClassName());
        BasicActivity screen = Robolectric.buildActivity(BasicActivity.class, basic).setup().get();
        assertEquals("RAVI KUMAR", ((TextView) screen.findViewById(R.id.textLoginName)).getText().toString());
    }

    @Test
    public void workshopOpensAfterTheServerNamesTheWorkshop() throws Exception {
        // Queued before the login so the reply is there when the icon sends MYWORKSHOP.
        app.reply("MobileApp-Job", "MYWORKSHOP", "WS01,HUBLI WORKSHOP");
        MyPages pages = dashboard(staffNoIt());
        pages.findViewById(R.id.imgJobshop).performClick();
        // The activity starts asynchronously after the reply; peek does not consume the intent, so
        // getNextStartedActivity below still returns it.
        idleUntil(() -> shadowOf(pages).peekNextStartedActivity() != null);
        assertEquals("com.obrera.digitalvrl.JobShop.JobShopActivity", shadowOf(pages).getNextStartedActivity().getComponent().getClassName());
        // The stored workshop is the second comma-separated field of "WS01,HUBLI WORKSHOP".
        assertEquals("HUBLI WORKSHOP", gf().getWorkshop());
        StandInServer.Request r = lastPost();
        assertEquals("MYWORKSHOP", r.field("CASE"));
        assertEquals("1001", r.field("EMPID"));
    }


    @Test
    public void aWorkshopRefusalIsShownAndOpensNothing() throws Exception {
        app.reply("MobileApp-Job", "MYWORKSHOP", "#NO WORKSHOP RIGHTS");
        MyPages pages = dashboard(staffNoIt());
        pages.findViewById(R.id.imgJobshop).performClick();
        // A reply starting with "#" is shown as the dialog text unchanged, and no screen is
        // started.
        idleUntil(() -> "#NO WORKSHOP RIGHTS".equals(message(dialog())));
        assertEquals(null, shadowOf(pages).getNextStartedActivity());
    }

    @Test
    public void downloadsFillTheVehicleAndBranchTables() throws Exception {
        // The filtered reply repeats vehicle 102 with type LCV, so after both downloads the table
        // holds 3 rows (2 + 2 with one shared id), and row 102 holds LCV.
        app.reply("MobileApp-Job", "DWNLDVEH", "101$KA25AB1234$TATA$LPT 1613$HGV$ENG101$HUBLI-BANGALORE~"
                + "102$KA25AB5678$ASHOK LEYLAND$2516$HGV$ENG102$HUBLI-PUNE~");
        app.reply("MobileApp-Job", "DWNLFILTDVEH", "102$KA25AB5678$ASHOK LEYLAND$2516$LCV$ENG102$HUBLI-GOA~"
                + "103$KA01CD4321$EICHER$PRO 1110$LCV$ENG103$BANGALORE-MYSORE~");
        app.reply("MobileApp-Job", "DWNLDBRNCH", "HUBLI,HBL,10,1,HUBLI,HUBLI,KA,KA,NORTH KARNATAKA,B,Y,Y,DHARWAD,"
                + "GOKUL ROAD,HUBLI,,,0836-2000000,,hubli@example.com,SURESH,9876500010,Y,T,A,N,15.3647,75.1240,VRL,INDIA,"
                + "KARNATAKA,1,29,29AAAAA0000A1Z5,1001,1002,580030~");
        MyPages pages = dashboard(staffNoIt());
        page(pages, 2);
        pages.findViewById(R.id.btnDownloadVeh).performClick();
        // The download runs asynchronously and its end is known only from the dialog text.
        idleUntil(() -> message(dialog()).equals("Vehicle List Downloaded."));
        assertEquals(2, rows("VEHICLELIST"));
        assertEquals("10", lastPost().field("BRANCHID"));

        pages.findViewById(R.id.btnDownloadFiltVeh).performClick();
        // With the search box empty the button only raises this dialog; the key word is typed and
        // the dialog dismissed before the second click.
        assertEquals("pl Enter Key word 4 characters.", message(dialog()));
        ((EditText) pages.findViewById(R.id.edtSearch)).setText("KA25");
        ok(dialog());
        pages.findViewById(R.id.btnDownloadFiltVeh).performClick();
        idleUntil(() -> message(dialog()).equals("Vehicle List Downloaded."));
        assertEquals("KA25", lastPost().field("STARTSWITH"));
        assertEquals(3, rows("VEHICLELIST"));
        assertEquals(1, rows("VEHICLELIST where VEHID=102 and VEHTYPE='LCV'"));

        pages.findViewById(R.id.btnDownloadBranch).performClick();
        idleUntil(() -> message(dialog()).equals("Branch List Downloaded."));
        // Fields of the branch reply are comma-separated; HBL is the second field and 580030 the
        // last.
        assertEquals(1, rows("BRANCHLIST where BRANCHCODE='HBL' and PINCODE='580030'"));
    }

    /**
     * Turns the checked IllegalAccessException into an AssertionError so the read can sit inside
     * an expression lambda such as the one given to idleUntil.
     */
    static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void chartPageShowsTheZoneTonnage() throws Exception {
        app.reply("MobileApp-Job", "ZONETONNAGE", "NORTH KARNATAKA$1520$120.5~SOUTH KARNATAKA$1210$98.0~");
        MyPages pages = dashboard(staffNoIt());
        page(pages, 3);
        ((RadioButton) ((RadioGroup) pages.findViewById(R.id.rgSegment)).getChildAt(0)).setChecked(true);
        ((RadioButton) ((RadioGroup) pages.findViewById(R.id.rgRPTType)).getChildAt(1)).setChecked(true);
        // With the first segment button and the second report-type button checked, the post
        // carries SEGMENT "GP" and REPORTTYPE "AWGT".
        pages.findViewById(R.id.btnDisplayChart).performClick();
        PieChart chart = pages.findViewById(R.id.chrtGP);
        // The chart's data is read through reflection, and the wait below ends once that field is
        // no longer null.
        Field field = PieChart.class.getDeclaredField("data");
        field.setAccessible(true);
        idleUntil(() -> get(field, chart) != null);
        PieDataSet set = ((PieData) get(field, chart)).getDataSet();
        StandInServer.Request r = lastPost();
        assertEquals("GP", r.field("SEGMENT"));
        assertEquals("AWGT", r.field("REPORTTYPE"));
        // The slice value is the third $-field of a row (120.5, not 1520) and its label is the
        // first.
        assertEquals(120.5f, set.getEntries().get(0).getValue(), 0.001f);
        assertEquals("SOUTH KARNATAKA", set.getEntries().get(1).getLabel());
    }

    @Test
    public void logoutReturnsToTheLoginPageWithoutLoggingInAgain() throws Exception {
        MyPages pages = dashboard(staffNoIt());
        // A saved login is written before logging out, so the count below shows that the reopened
        // LoginPage sends no post even with the saved credentials.
        gf().getSharedPreferences("loginmobileno", Context.MODE_PRIVATE).edit()
                .putBoolean("saveLogin", true).putString("username", "1001").putString("password", "p").commit();
        Intent login = tap(pages, R.id.btn_Logout);
        assertEquals(LoginPage.class.getName(), login.getComponent().getClassName());
        assertTrue(pages.isFinishing());
        // the dashboard's photo may still be on its way, so only the app server's posts count
        long sent = app.requests().stream().filter(r -> "POST".equals(r.method)).count();
        Robolectric.buildActivity(LoginPage.class, login).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, app.requests().stream().filter(r -> "POST".equals(r.method)).count());
    }

    @Test
    public void myMenuShowsTheItemsTickedInAModuleMenu() throws Exception {
        MyPages pages = dashboard(staffNoIt());
        Intent tpt = tap(pages, R.id.tpt);
        // Builds whatever activity the TPT icon started, by the class name in its intent.
        Activity hub = Robolectric.buildActivity(Class.forName(tpt.getComponent().getClassName()).asSubclass(Activity.class), tpt).setup().get();
        NavigationView nav = hub.findViewById(R.id.nav_view);
        // Ticking the checkbox in the first item's action view is what adds that item to My Menu,
        // so the menu below lists exactly one item with its title and an icon.
        MenuItem first = nav.getMenu().getItem(0);
        ((CheckBox) first.getActionView().findViewById(R.id.chkBox)).setChecked(true);

        com.obrera.digitalvrl.MyMenu.MyMenu favourites = Robolectric.buildActivity(com.obrera.digitalvrl.MyMenu.MyMenu.class, tap(pages, R.id.imgmyfourite)).setup().get();
        NavigationView menu = favourites.findViewById(R.id.nav_view);
        assertEquals(1, menu.getMenu().size());
        assertEquals(first.getTitle(), menu.getMenu().getItem(0).getTitle());
        assertNotNull(menu.getMenu().getItem(0).getIcon());
        // a fragment row opens in the menu's own frame
        menu.getMenu().performIdentifierAction(menu.getMenu().getItem(0).getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(favourites.getSupportFragmentManager().findFragmentById(R.id.content_frameMenu));
    }


    @Test
    public void aFavouriteWhoseScreenIsGoneOpensNothing() throws Exception {
        MyPages pages = dashboard(staffNoIt());
        SQLDBConnect helper = new SQLDBConnect(RuntimeEnvironment.getApplication());
        // The row is inserted straight into MYMENU with FRAGMENT '0', EMPID 1001 matching the
        // login and a class name that does not exist, so My Menu lists it but firing it starts
        // nothing.
        helper.getWritableDatabase().execSQL("insert into MYMENU(MENUNAME,ITEMNAME,ACTIVE,FRAGMENT,EMPID,IMAGETYPE)"
                + " values('OLD SCREEN','com.obrera.digitalvrl.GoneScreen',1,'0',1001," + R.drawable.digitalvrl + ")");
        helper.close();
        com.obrera.digitalvrl.MyMenu.MyMenu favourites = Robolectric.buildActivity(com.obrera.digitalvrl.MyMenu.MyMenu.class, tap(pages, R.id.imgmyfourite)).setup().get();
        android.view.Menu menu = ((NavigationView) favourites.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertEquals(null, shadowOf(favourites).getNextStartedActivity());
    }

    @Test
    public void pushMessageRaisesANotificationThatOpensTheDashboard() {
        FCMPushReceiverService service = Robolectric.buildService(FCMPushReceiverService.class).create().get();
        // The new token is kept in GlobalFunctions as the registration id.
        service.onNewToken("token-1");
        assertEquals("token-1", gf().getRegId());

        Bundle b = leavePush();
        // The gcm.n keys give the message a notification part, yet the notification shows the
        // data's "message" text, not the body "Leave approved".
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "Leave");
        b.putString("gcm.n.body", "Leave approved");
        service.onMessageReceived(new RemoteMessage(b));

        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Leave", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Leave approved for 2 days", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification opens MyPages with the extra Form set to "Notification".
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MyPages.class.getName(), open.getComponent().getClassName());
        assertEquals("Notification", open.getStringExtra("Form"));
    }

    /** The data part of a push about an approved leave, as the app's server sends it. */
    private static Bundle leavePush() {
        Bundle b = new Bundle();
        b.putString("title", "Leave");
        b.putString("message", "Leave approved for 2 days");
        b.putString("sentby", "1002");
        b.putString("recby", "1001");
        return b;
    }

    @Test
    public void pushMessageWithDataOnlyRaisesItsNotification() {
        FCMPushReceiverService service = Robolectric.buildService(FCMPushReceiverService.class).create().get();
        // Without any gcm.n keys a notification is still raised, with the data's message as its
        // text.
        service.onMessageReceived(new RemoteMessage(leavePush()));

        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Leave approved for 2 days", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
