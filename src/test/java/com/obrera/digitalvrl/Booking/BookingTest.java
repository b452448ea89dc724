/*
 * Exercises the booking hub and the screens behind its drawer rows under Robolectric. Most tests
 * build a fresh BookingActivity, open a row by its title, fill in the views, and check the request
 * fields sent along with the tables, dialogs or toasts made from the registered answers. setUp
 * logs in employee 1001 at booking branch HUBLI GOKUL ROAD and prepares the local tables through
 * Commercial.tables; the booking form and the GC allotment read those tables through SQLDBConnect.
 * Because hub() builds a new activity each time, a test that changes the database or the user's
 * rights builds the hub again to see the change. Answers join fields with commas or $, end each
 * record with ~, and often begin with a heading record.
 */
package com.obrera.digitalvrl.Booking;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.AppTestSupport.loggedIn;
import static com.obrera.digitalvrl.AppTestSupport.openMenuRow;
import static com.obrera.digitalvrl.Booking.Commercial.cell;
import static com.obrera.digitalvrl.Booking.Commercial.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.obrera.digitalvrl.Booking.Commercial.shown;
import static com.obrera.digitalvrl.Booking.Commercial.toast;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.CarCarrier.CarCarrierActivity;
import com.obrera.digitalvrl.CashBook.CBActivity;
import com.obrera.digitalvrl.UnderDevelopment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.NotAllowed;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

/** The booking hub and its screens, opened through the hub's own drawer rows. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Holds the answers registered and the requests recorded for the running test. JUnit makes a
     * new instance of it for each test.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    GlobalFunctions GF;

    @Before
    public void setUp() {
        // Here the second argument to loggedIn is 1. theMenuFollowsTheUsersRights later changes it
        // to 3 through setSUser and gets a shorter menu, so this session carries the wider rights.
        GF = loggedIn("1001", 1);
        GF.setBKGBranch("HUBLI GOKUL ROAD");
        GF.setScreenwidth(720);
        GF.setScreenHeight(1280);
        // Prepares the local tables before any hub is built. The booking test then inserts a GC
        // range and a commodity into them, and the allotment test checks that they exist.
        Commercial.tables(GF);
    }

    /**
     * Returns a new, fully created activity on every call. Only what the session and the database
     * hold carries over from an earlier hub.
     */
    BookingActivity hub() {
        return Robolectric.buildActivity(BookingActivity.class).setup().get();
    }

    /**
     * Whatever fragment the last opened drawer row placed in the hub's content frame.
     */
    Fragment screen(BookingActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frameBooking);
    }

    @Test
    public void viewBookingsListsTheDaysBookingsAndAnLrsEwayBills() throws Exception {
        // A heading record and one booking. CONSIGNEE is the fourth column, so it is read back as
        // cell 3 of row 1.
        app.reply("MobileApp-Booking", "BOOKINGVIEW",
                "LRNO,BKDATE,CONSIGNOR,CONSIGNEE,TO,NOA,WGT,MODE,FREIGHT,HAMALI,DDC,OTHERS,TOTAL,EWAY,INVNO,INVVAL,ENTBY~"
                        + "4512301,05-03-2024,SHREE TRADERS,KUMAR AGENCIES,BELGAUM,4,120,P,850,40,0,10,900,1,INV-77,45000,1001~");
        app.reply("MobileApp-Booking", "EWAYBILLVIEW", "EWAYBILLNO,DATE,VALIDUPTO,INVNO,INVDATE,VALUE,FROMGST,TOGST~"
                + "331002345678,05-03-2024,07-03-2024,INV-77,04-03-2024,45000,29AAAPL1234C1Z5,29BBBPK5678D1Z2~");
        BookingActivity hub = hub();
        openMenuRow(hub, "VIEW BOOKINGS");
        assertTrue(screen(hub) instanceof Booking_View);
        assertEquals("HUBLI GOKUL ROAD", ((TextView) hub.findViewById(R.id.txtBranch)).getText().toString());
        ((EditText) hub.findViewById(R.id.edtDate)).setText("05-03-2024");
        ((CheckBox) hub.findViewById(R.id.chkMyBookings)).setChecked(true);
        hub.findViewById(R.id.btnShow).performClick();
        StandInServer.Request r = app.request("BOOKINGVIEW");
        // DDATE is the typed date unchanged, BRANCHID is the booking branch's id, and MYENTRIES is
        // the checkbox state as text.
        assertEquals("05-03-2024", r.field("DDATE"));
        assertEquals("12", r.field("BRANCHID"));
        assertEquals("true", r.field("MYENTRIES"));
        TableLayout table = hub.findViewById(R.id.TBLVWBOOKINGS);
        // The table fills only once the answer is handled, so the test waits for the heading plus
        // one row instead of checking at once.
        idleUntil(() -> table.getChildCount() == 2);
        assertEquals("KUMAR AGENCIES", cell(table, 1, 3));

        // the LR number opens its e-way bills under the popup's two caption rows
        ((TableRow) table.getChildAt(1)).getChildAt(0).performClick();
        assertEquals("4512301", app.request("EWAYBILLVIEW").field("LRNO"));
        Booking_View view = (Booking_View) screen(hub);
        // Four rows in all. The LR caption is row 1, and the e-way bill comes last, at row 3,
        // after the answer's heading.
        idleUntil(() -> view.TBLDET.getChildCount() == 4);
        assertEquals("LRNO : 4512301", cell(view.TBLDET, 1, 0));
        assertEquals("331002345678", cell(view.TBLDET, 3, 0));
    }

    @Test
    public void bookingSavesAConsignmentAndItsEwayBillsWithAnAllottedLrNo() throws Exception {
        app.reply("MobileApp-Booking", "ACPARTYCODE", "SHREE TRADERS,29AAAPL1234C1Z5~");
        // Consignee records hold name, mobile, place and branch id joined by $. Picking the name
        // fills edtMobileNo from the second field.
        app.reply("MobileApp-Booking", "CONSIGNEEBYBRANCH", "KUMAR AGENCIES$9845098765$BELGAUM$31~");
        app.reply("MobileApp-Booking", "BKG_CONSIGNMENT", "BOOKED. LR NO 5002");
        BookingActivity hub = hub();
        openMenuRow(hub, "BOOKING");
        // no GC range allotted to the branch yet: the form stays shut
        assertEquals(View.GONE, hub.findViewById(R.id.loutLock).getVisibility());
        SQLiteDatabase db = new SQLDBConnect(GF).getWritableDatabase();
        // Range 5001 to 5100 for branch 12 and employee 1001. 4999 lies below it and is refused at
        // save; 5002 lies inside it and is sent.
        db.execSQL("insert into ALLOTTEDGC(BRANCHID,EMPID,GCALLOTFROM,GCALLOTTO) values(12,'1001',5001,5100)");
        db.execSQL("insert into COMMODITIES(COMODITY,COMID) values('STEEL ALMIRAH',14)");
        db.close();
        // The hub is built again so the booking row opens the form with the new range and
        // commodity already in the tables.
        hub = hub();
        openMenuRow(hub, "BOOKING");
        assertTrue(screen(hub) instanceof ConsignementBooking);
        TextView segment = hub.findViewById(R.id.txtSegment);
        // Each segment radio button rewrites txtSegment. The last one picked, VRL, is what SEGMENT
        // carries at save.
        hub.findViewById(R.id.rbMPC).performClick();
        assertEquals("MPC", segment.getText().toString());
        hub.findViewById(R.id.rbVRL).performClick();
        assertEquals("VRL", segment.getText().toString());
        type(hub, R.id.edtLRNO, "4999");
        hub.findViewById(R.id.btnSaveBooking).performClick();
        assertEquals("LR No. not in the Allotted GC Range 5001 - 5100 !!!", latestDialogMessage());

        type(hub, R.id.edtLRNO, "5002");
        type(hub, R.id.edtAcCode, "C2201");
        hub.findViewById(R.id.btnShowCode).performClick();
        assertEquals("C2201", app.request("ACPARTYCODE").field("ACCCODE"));
        TextView consignor = hub.findViewById(R.id.txtConsignor);
        idleUntil(() -> consignor.getText().length() > 0);
        assertEquals("SHREE TRADERS", consignor.getText().toString());
        ((CheckBox) hub.findViewById(R.id.chckLoadBranch)).setChecked(true);
        // Picking "BELGAUM-31" sends the id after the dash, 31, as BRANCHID. It later goes out as
        // DLYBRANCH.
        pick(hub.findViewById(R.id.txtCNEEBranch), "BELGAUM-31");
        assertEquals("31", app.request("CONSIGNEEBYBRANCH").field("BRANCHID"));
        AutoCompleteTextView consignee = hub.findViewById(R.id.txtConsignee);
        // The consignee suggestions exist only after the answer is handled, so the test waits for
        // the adapter before picking its first item.
        idleUntil(() -> consignee.getAdapter() != null);
        pick(consignee, consignee.getAdapter().getItem(0).toString());
        assertEquals("9845098765", ((TextView) hub.findViewById(R.id.edtMobileNo)).getText().toString());
        // Commodity suggestions read "name#id". The id after #, 14, is what CMDYID carries.
        pick(hub.findViewById(R.id.txtCommodity), "STEEL ALMIRAH#14");
        ((Spinner) hub.findViewById(R.id.spnrMode)).setSelection(2);
        type(hub, R.id.edtNOA, "4");
        type(hub, R.id.edtAWGT, "120");
        type(hub, R.id.edtCHWGT, "150");
        type(hub, R.id.edtEWayBillNo, "331002345678");
        type(hub, R.id.edtInvoiceNo, "INV-77");
        type(hub, R.id.edtInvoiceDT, "04-03-2024");
        type(hub, R.id.edtInvValue, "45000");
        // The added bill goes under the table's heading row, and the no-e-way notice is hidden
        // once a bill is listed.
        hub.findViewById(R.id.btnAddEway).performClick();
        TableLayout eways = hub.findViewById(R.id.TBLEwayBills);
        assertEquals("331002345678", cell(eways, 1, 0));
        assertEquals(View.GONE, hub.findViewById(R.id.loutNoEway).getVisibility());

        hub.findViewById(R.id.btnSaveBooking).performClick();
        StandInServer.Request r = app.request("BKG_CONSIGNMENT");
        assertEquals("5002 31 KUMAR AGENCIES 14 T", r.field("LRNO") + " " + r.field("DLYBRANCH") + " " + r.field("CONSIGNEE") + " " + r.field("CMDYID") + " " + r.field("MODE"));
        // Each e-way bill is sent as number, invoice number, invoice date and value, and ends with
        // ~ like an answer's record.
        assertEquals("331002345678,INV-77,04-03-2024,45000~", r.field("EWAYBILLS"));
        assertEquals("VRL", r.field("SEGMENT"));
        idleUntil(() -> shown("BOOKED. LR NO 5002"));
        // After the booked answer, the bill table is back to its heading row alone and the LR
        // number is emptied for the next booking.
        assertEquals(1, eways.getChildCount());
        assertEquals("", ((TextView) hub.findViewById(R.id.edtLRNO)).getText().toString());
    }

    /**
     * Works for any view by id, because EditText and AutoCompleteTextView are both TextViews.
     */
    static void type(BookingActivity hub, int id, String text) {
        ((TextView) hub.findViewById(id)).setText(text);
    }

    @Test
    public void theMenuFollowsTheUsersRights() {
        BookingActivity hub = hub();
        Menu menu = ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu();
        // With this session's rights the drawer has 15 rows, and CAR CARRIER is last at index 14.
        assertEquals(15, menu.size());
        assertEquals("CAR CARRIER", menu.getItem(14).getTitle().toString());
        openMenuRow(hub, "BKG DAYS LOCK");
        assertTrue(screen(hub) instanceof BookigDaysLock);

        // an ordinary booking user: no booking rows, and the days lock is withheld
        GF.setSUser(3);
        hub = hub();
        menu = ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu();
        // With setSUser(3) four rows go and 11 remain, with VIEW BOOKINGS first. The BKG DAYS LOCK
        // row is still there, but it opens NotAllowed instead of the lock screen.
        assertEquals(11, menu.size());
        assertEquals("VIEW BOOKINGS", menu.getItem(0).getTitle().toString());
        openMenuRow(hub, "BKG DAYS LOCK");
        assertTrue(screen(hub) instanceof NotAllowed);
        assertEquals("Sorry , you cannot use this option.", ((TextView) ((ViewGroup) screen(hub).getView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void aRowWhoseScreenIsNotReadySaysSo() {
        // the cash book's pass sheet, for all but one employee
        CBActivity cash = Robolectric.buildActivity(CBActivity.class).setup().get();
        // For this session the row opens UnderDevelopment, whose first child carries the notice
        // text.
        openMenuRow(cash, "BANK PASS SHEET-UD");
        Fragment shown = cash.getSupportFragmentManager().findFragmentById(R.id.content_frameCB);
        assertTrue(shown instanceof UnderDevelopment);
        assertEquals("UNDER DEVELOPMENT", ((TextView) ((ViewGroup) shown.getView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void allotGcSavesTheBranchsRangeThatTheHubReadsBack() {
        BookingActivity hub = hub();
        openMenuRow(hub, "ALLOT GC");
        ((EditText) hub.findViewById(R.id.edtFromGC)).setText("5100");
        ((EditText) hub.findViewById(R.id.edtToGC)).setText("5001");
        hub.findViewById(R.id.btnSaveGC).performClick();
        assertEquals("pl Enter Valid GC Numbers (From <= To) !!!", latestDialogMessage());
        ((EditText) hub.findViewById(R.id.edtFromGC)).setText("5001");
        ((EditText) hub.findViewById(R.id.edtToGC)).setText("5100");
        hub.findViewById(R.id.btnSaveGC).performClick();
        assertEquals("GC 5001 TO 5100 Allotted.", latestDialogMessage());

        // the hub's tables exist, and the range stays with the branch
        SQLiteDatabase db = new SQLDBConnect(GF).getReadableDatabase();
        // After the valid save there is exactly one row for branch 12, with employee 1001 and the
        // range 5001 to 5100.
        Cursor c = db.rawQuery("select EMPID,GCALLOTFROM,GCALLOTTO from ALLOTTEDGC where BRANCHID=12", null);
        assertTrue(c.moveToFirst());
        assertEquals("1001 5001 5100", c.getString(0) + " " + c.getInt(1) + " " + c.getInt(2));
        assertEquals(1, c.getCount());
        c.close();
        c = db.rawQuery("select * from COMMODITIES", null);
        // COMMODITIES exists but is still empty, because allotting GC writes only to ALLOTTEDGC.
        assertEquals(0, c.getCount());
        c.close();
        db.close();
        // A new hub shows the saved From number in the allotment form, read back from the table.
        hub = hub();
        openMenuRow(hub, "ALLOT GC");
        assertEquals("5001", ((EditText) hub.findViewById(R.id.edtFromGC)).getText().toString());
    }

    @Test
    public void monthwiseTonnageAsksForTheChosenBranch() throws Exception {
        // A heading and one month. TOTAL is the ninth column, so cell 8 of row 1 reads 937900.
        app.reply("MobileApp-Booking", "BKGTONNAGEREPORT", "MONTH,PARCELS,ACTWGT,CHWGT,FREIGHT,HAMALI,DDC,OTHERS,TOTAL,GCS,AVGWGT,AVGFRT,GROWTH~"
                + "03-2024,1210,35620,38200,912400,18200,4200,3100,937900,640,59,1425,4.2~");
        BookingActivity hub = hub();
        openMenuRow(hub, "MONTHWISE BKG TONNAGE");
        hub.findViewById(R.id.btnShow).performClick();
        // Show with no report type picked is refused with a dialog, and nothing is sent.
        assertEquals("pl Fill / Select the values Properly", latestDialogMessage());
        Spinner type = hub.findViewById(R.id.spnrBKGReport);
        // Position 3 is the branch-wise report. The looper is idled because the spinner's
        // selection callback runs after setSelection returns, and only then does the hint change
        // to SELECT BRANCH.
        type.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SELECT BRANCH", ((TextInputLayout) hub.findViewById(R.id.layout_param1)).getHint().toString());
        ((AutoCompleteTextView) hub.findViewById(R.id.txtParam1)).setText("BELGAUM-31");
        hub.findViewById(R.id.btnShow).performClick();
        StandInServer.Request r = app.request("BKGTONNAGEREPORT");
        // The chosen report goes out as REPORTTYPE FROM BRANCH, and the branch text is sent as
        // PARAM1 unchanged.
        assertEquals("FROM BRANCH", r.field("REPORTTYPE"));
        assertEquals("BELGAUM-31", r.field("PARAM1"));
        TableLayout table = hub.findViewById(R.id.TBL_MONTHBKG_REPORT);
        idleUntil(() -> table.getChildCount() == 2);
        assertEquals("937900", cell(table, 1, 8));
    }

    @Test
    public void paidOdaRequestTakesTheConsigneeOfTheDeliveryBranch() throws Exception {
        // Two consignees of branch 31, each as name$second field$place$km, with 96 and 104 in the
        // last field.
        app.reply("MobileApp-Booking", "CONSIGNEEBYBRANCH", "KUMAR AGENCIES$31$BELGAUM$96~RAVI STORES$31$BELGAUM$104~");
        app.reply("MobileApp-Booking", "PAIDODA_REQUEST", "REQUEST SAVED. NO 2231");
        GF.setEmpBranch("HUBLI GOKUL ROAD");
        BookingActivity hub = hub();
        openMenuRow(hub, "PAID ODA APPROVAL REQUEST");
        PaidODA_Approval oda = (PaidODA_Approval) screen(hub);
        pick(hub.findViewById(R.id.txttbranch), "BELGAUM-31");
        assertEquals("31", app.request("CONSIGNEEBYBRANCH").field("BRANCHID"));
        // lstvw is created only when the answer is handled, so it may still be null while the test
        // waits.
        idleUntil(() -> oda.lstvw != null && oda.lstvw.getCount() == 2);
        // the list shows the last consignee first
        oda.lstvw.performItemClick(null, 1, 1);
        // The picked entry shows as its name and second field joined by a dash. Its last field,
        // 96, fills the KM field.
        assertEquals("KUMAR AGENCIES-31", ((TextView) hub.findViewById(R.id.txtconee)).getText().toString());
        assertEquals("96", ((TextView) hub.findViewById(R.id.txtKM)).getText().toString());
        ((EditText) hub.findViewById(R.id.edtActWGT)).setText("450");
        ((EditText) hub.findViewById(R.id.edtChWGT)).setText("500");
        ((EditText) hub.findViewById(R.id.edtReason)).setText("CONSIGNEE OUTSIDE CITY LIMITS");
        hub.findViewById(R.id.btnSaveRequest).performClick();
        StandInServer.Request r = app.request("PAIDODA_REQUEST");
        // DLYBRANCH is the picked branch's id, CONSIGNEE is the name without the "-31" part, and
        // BKGBRANCH is the session's branch id 12.
        assertEquals("31", r.field("DLYBRANCH"));
        assertEquals("KUMAR AGENCIES", r.field("CONSIGNEE"));
        assertEquals("96", r.field("KM"));
        assertEquals("12", r.field("BKGBRANCH"));
        idleUntil(() -> "REQUEST SAVED. NO 2231".equals(latestDialogMessage()));
        // A saved request empties the consignee for the next one.
        assertEquals("", ((TextView) hub.findViewById(R.id.txtconee)).getText().toString());
    }

    @Test
    public void paidOdaRequestForTheFirstBranchSendsItsIdAndTakesATypedConsignee() throws Exception {
        app.reply("MobileApp-Booking", "CONSIGNEEBYBRANCH", "KUMAR AGENCIES$9845098765$BELGAUM$31~");
        app.reply("MobileApp-Booking", "PAIDODA_REQUEST", "REQUEST SAVED. NO 2232");
        GF.setEmpBranch("HUBLI GOKUL ROAD");
        BookingActivity hub = hub();
        openMenuRow(hub, "PAID ODA APPROVAL REQUEST");
        PaidODA_Approval oda = (PaidODA_Approval) screen(hub);
        AutoCompleteTextView to = hub.findViewById(R.id.txttbranch);
        to.setText("BELGAUM-31");
        // A ListView laid out over the field's own adapter gives onItemClick a parent whose item 0
        // is the first suggestion, as a click in the dropdown would.
        android.widget.ListView list = new android.widget.ListView(hub);
        list.setAdapter(to.getAdapter());
        list.layout(0, 0, 480, 800);
        // the first suggestion is picked
        to.getOnItemClickListener().onItemClick(list, null, 0, 0);
        assertEquals("31", app.request("CONSIGNEEBYBRANCH").field("BRANCHID"));
        idleUntil(() -> oda.lstvw != null && oda.lstvw.getCount() == 1);
        oda.lstvw.performItemClick(null, 0, 0);
        // Here the second field is a mobile number, so the shown text is name-mobile.
        assertEquals("KUMAR AGENCIES-9845098765", ((TextView) hub.findViewById(R.id.txtconee)).getText().toString());
        ((EditText) hub.findViewById(R.id.edtActWGT)).setText("450");
        ((EditText) hub.findViewById(R.id.edtChWGT)).setText("500");
        ((EditText) hub.findViewById(R.id.edtReason)).setText("CONSIGNEE OUTSIDE CITY LIMITS");
        hub.findViewById(R.id.btnSaveRequest).performClick();
        assertEquals("31", app.request("PAIDODA_REQUEST").field("DLYBRANCH"));
        idleUntil(() -> "REQUEST SAVED. NO 2232".equals(latestDialogMessage()));
        // a consignee typed by hand, with no "-phone" part
        to.setText("BELGAUM-31");
        ((TextView) hub.findViewById(R.id.txtconee)).setText("RAVI STORES");
        ((EditText) hub.findViewById(R.id.edtActWGT)).setText("300");
        ((EditText) hub.findViewById(R.id.edtChWGT)).setText("300");
        ((EditText) hub.findViewById(R.id.edtReason)).setText("CONSIGNEE OUTSIDE CITY LIMITS");
        hub.findViewById(R.id.btnSaveRequest).performClick();
        // requestNo reads the second PAIDODA_REQUEST recorded. A typed name with no dash is sent
        // whole, and branch 31 still goes out with the branch only typed back in, with no
        // suggestion picked.
        StandInServer.Request r = Commercial.requestNo(app, "PAIDODA_REQUEST", 2);
        assertEquals("RAVI STORES", r.field("CONSIGNEE"));
        assertEquals("31", r.field("DLYBRANCH"));
    }

    @Test
    public void stopDeliveryLocksAnUndeliveredGcAndReleasesALockedOne() throws Exception {
        // The twelfth field is 0 in this answer and 1 in the second GCDETAILS answer below. With
        // 1, the screen switches to its locked layout. "..." is the GC's remark.
        app.reply("MobileApp-Booking", "GCDETAILS", "4512301,05-03-2024,HUBLI GOKUL ROAD,BELGAUM,SHREE TRADERS,KUMAR AGENCIES,4,120,P,900,0,0,...,~");
        app.reply("MobileApp-Booking", "DELIVERY_LOCK", "DELIVERY STOPPED FOR GC 4512301");
        BookingActivity hub = hub();
        openMenuRow(hub, "STOP DELIVERY");
        ((EditText) hub.findViewById(R.id.edtLRNO)).setText("4512301");
        hub.findViewById(R.id.btnShow).performClick();
        app.request("GCDETAILS");
        TextView status = hub.findViewById(R.id.txtStatus);
        idleUntil(() -> status.getText().length() > 0);
        assertEquals("UNDELIVERED CONSIGNMENT", status.getText().toString());
        assertEquals("KUMAR AGENCIES", ((TextView) hub.findViewById(R.id.txtConsignee)).getText().toString());
        // An undelivered, unlocked GC shows only the save button. Its lock goes out with GCTYPE
        // NEW and the typed reason.
        assertEquals(View.GONE, hub.findViewById(R.id.btnUnlockDetails).getVisibility());
        ((EditText) hub.findViewById(R.id.edtReason)).setText("PARTY PAYMENT PENDING");
        hub.findViewById(R.id.btnSaveDetails).performClick();
        StandInServer.Request r = app.request("DELIVERY_LOCK");
        assertEquals("NEW", r.field("GCTYPE"));
        assertEquals("PARTY PAYMENT PENDING", r.field("REASON"));
        idleUntil(() -> "DELIVERY STOPPED FOR GC 4512301".equals(latestDialogMessage()));

        // a locked GC: only the release button, and the reason can't be edited
        app.reply("MobileApp-Booking", "GCDETAILS", "4512301,05-03-2024,HUBLI GOKUL ROAD,BELGAUM,SHREE TRADERS,KUMAR AGENCIES,4,120,P,900,0,1,PARTY PAYMENT PENDING,1001~");
        hub.findViewById(R.id.btnShow).performClick();
        idleUntil(() -> status.getText().length() > 0);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.btnUnlockDetails).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.btnSaveDetails).getVisibility());
        // The toast names the employee from the last field of the locked answer.
        assertEquals("Locked By 1001", toast());
        hub.findViewById(R.id.btnUnlockDetails).performClick();
        // Release sends a second DELIVERY_LOCK, this time with GCTYPE UPD.
        assertEquals("UPD", Commercial.requestNo(app, "DELIVERY_LOCK", 2).field("GCTYPE"));
    }

    @Test
    public void stopDeliveryIsNotSentForAGcTypedAfterTheSearch() throws Exception {
        app.reply("MobileApp-Booking", "GCDETAILS", "4512301,05-03-2024,HUBLI GOKUL ROAD,BELGAUM,SHREE TRADERS,KUMAR AGENCIES,4,120,P,900,0,0,...,~");
        app.reply("MobileApp-Booking", "DELIVERY_LOCK", "DELIVERY STOPPED");
        BookingActivity hub = hub();
        openMenuRow(hub, "STOP DELIVERY");
        EditText gc = hub.findViewById(R.id.edtLRNO);
        gc.setText("4512301");
        hub.findViewById(R.id.btnShow).performClick();
        TextView status = hub.findViewById(R.id.txtStatus);
        idleUntil(() -> status.getText().length() > 0);
        // The GC number is changed after its search, so the save that follows must not send a lock
        // for a GC whose details were never fetched.
        gc.setText("4512399");
        EditText reason = hub.findViewById(R.id.edtReason);
        reason.setText("PARTY PAYMENT PENDING");
        hub.findViewById(R.id.btnSaveDetails).performClick();
        hub.findViewById(R.id.btnShow).performClick();
        // The second search asks for 4512399. Its answer's remark "..." replaces the typed reason,
        // which is why the reason is typed again before the next save.
        assertEquals("4512399", Commercial.requestNo(app, "GCDETAILS", 2).field("GCNO"));
        // the search shows the GC's remark
        idleUntil(() -> "...".equals(reason.getText().toString()));
        // nothing was sent for the GC before its search
        for (StandInServer.Request r : app.requests()) assertTrue(!"DELIVERY_LOCK".equals(r.field("CASE")));
        reason.setText("PARTY PAYMENT PENDING");
        hub.findViewById(R.id.btnSaveDetails).performClick();
        // Once searched, the new GC is the one sent in the only DELIVERY_LOCK.
        assertEquals("4512399", app.request("DELIVERY_LOCK").field("GCNO"));
    }

    @Test
    public void enquiryDetailsListsTheMonthsEnquiriesUnderTheCaption() throws Exception {
        app.reply("MobileApp-Booking", "CUST_ENQUIRY_DETAILS",
                "E1021,02-03-2024,9845012345,KARNATAKA,HUBLI,NEAR BUS STAND,580020,GOA,MARGAO,STATION ROAD,403601,URGENT,TWO STEEL ALMIRAHS,FURNITURE,.,.~"
                        + "E1022,03-03-2024,9845098765,KARNATAKA,DHARWAD,MG ROAD,580001,KARNATAKA,BELGAUM,CAMP,590001,NORMAL,BOOKS,CARTONS,04-03-2024,BOOKED~");
        BookingActivity hub = hub();
        openMenuRow(hub, "ENQUIRY DETAILS");
        hub.findViewById(R.id.btnShowDetails).performClick();
        StandInServer.Request r = app.request("CUST_ENQUIRY_DETAILS");
        // No month is picked, so DMONTH is whatever the month spinner holds when the screen opens.
        assertEquals(((Spinner) hub.findViewById(R.id.spnrMonth)).getSelectedItem(), r.field("DMONTH"));
        TableLayout table = hub.findViewById(R.id.TBLBKGENQDETAILS);
        // each enquiry is a row and a thin separator row
        idleUntil(() -> table.getChildCount() == 5);
        assertEquals("ENQUIRY NO", cell(table, 0, 0));
        // The second column joins the from-state and the to-state with " - ".
        assertEquals("KARNATAKA - GOA", cell(table, 1, 2));
        ((TableRow) table.getChildAt(3)).getChildAt(0).performClick();
        assertTrue(latestDialogMessage().startsWith("ENQUIRY NO. E1022\nENQUIRY DATE . 03-03-2024\nPRIORITY LEVEL :NORMAL"));
        assertTrue(latestDialogMessage().endsWith("ATTENDED ON. 04-03-2024\nRESULT=BOOKED"));
    }

    @Test
    public void cancelledGcsAndServiceAreasOfAPickedBranch() throws Exception {
        app.reply("MobileApp-Booking", "GCCANCELLED_LIST", "GCNO,BKDATE,CONSIGNOR,CONSIGNEE,AMOUNT,CANCELLEDBY,REASON~4512299,01-03-2024,SHREE TRADERS,RAVI STORES,650,1001,WRONG DESTINATION~");
        app.reply("MobileApp", "PINCODE_DELIVERYLIST", "PINCODE,AREA,DOOR,ODA,PAIDODA,KM~590001,CAMP,Y,N,N,0~590006,SHAHAPUR,Y,Y,N,8~");
        BookingActivity hub = hub();
        openMenuRow(hub, "GC CANCELLED LIST");
        pick(hub.findViewById(R.id.txtBranchCode), "BELGAUM-31");
        hub.findViewById(R.id.btnShowdetails).performClick();
        // The cancelled list sends the picked branch's id as BRANCH, while the service-area list
        // below sends it as BRANCHID.
        assertEquals("31", app.request("GCCANCELLED_LIST").field("BRANCH"));
        TableLayout list = hub.findViewById(R.id.TBLCANCELLEDLIST);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("WRONG DESTINATION", cell(list, 1, 6));

        // A new hub opens the second screen, so the two checks share no views.
        hub = hub();
        openMenuRow(hub, "SERVICE AREA LIST");
        assertTrue(screen(hub) instanceof DeliveryStations);
        pick(hub.findViewById(R.id.txtBranch), "BELGAUM-31");
        hub.findViewById(R.id.btnShow).performClick();
        assertEquals("31", app.request("PINCODE_DELIVERYLIST").field("BRANCHID"));
        TableLayout areas = hub.findViewById(R.id.TBL_PINCODELIST);
        idleUntil(() -> areas.getChildCount() == 3);
        assertEquals("SHAHAPUR", cell(areas, 2, 1));
        // the door, ODA and paid ODA flags: Y in red
        assertEquals(0xFFFF0000, ((TextView) ((TableRow) areas.getChildAt(2)).getChildAt(3)).getCurrentTextColor());
    }

    @Test
    public void customersListOfABranchAndItsExcelExport() throws Exception {
        app.reply("MobileApp-Booking", "BKG_DLY_CUSTOMERS", "CODE,CUSTOMER,MOBILE,GSTNO,GCS~C2201,SHREE TRADERS,9845011111,29AAAPL1234C1Z5,42~C2202,RAVI STORES,9845022222,,17~");
        BookingActivity hub = hub();
        openMenuRow(hub, "CUSTOMERS LIST");
        hub.findViewById(R.id.btnCustomer).performClick();
        // Pressing show without a branch and a customer type is refused with a dialog.
        assertEquals("Select Branch and Customer Type !!!", latestDialogMessage());
        pick(hub.findViewById(R.id.txtBranch), "HUBLI GOKUL ROAD-12");
        ((RadioButton) ((RadioGroup) hub.findViewById(R.id.RGBCustomer)).getChildAt(1)).setChecked(true);
        assertEquals("DELIVERY", ((TextView) hub.findViewById(R.id.txtcusttype)).getText().toString());
        hub.findViewById(R.id.btnCustomer).performClick();
        StandInServer.Request r = app.request("BKG_DLY_CUSTOMERS");
        assertEquals("12", r.field("BRANCHID"));
        assertEquals("DELIVERY", r.field("CUSTTYPE"));
        TableLayout table = hub.findViewById(R.id.TBLCUSTOMERS);
        idleUntil(() -> table.getChildCount() == 3);
        assertEquals("RAVI STORES", cell(table, 2, 1));

        // The export is looked for under Downloads/DigitalVRL. The folder is made in advance so
        // listFiles has a folder to read.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL");
        dir.mkdirs();
        hub.findViewById(R.id.btnExportData).performClick();
        // The export first asks for confirmation. The positive button is pressed and the looper
        // idled before the folder is listed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The name starts with customer type and branch text, DELIVERY_HUBLI GOKUL ROAD-12, and
        // ends in .xlsx. Exactly one such file must be there.
        File[] files = dir.listFiles((d, name) -> name.startsWith("DELIVERY_HUBLI GOKUL ROAD-12") && name.endsWith(".xlsx"));
        assertEquals(1, files.length);
        try (XSSFWorkbook wb = new XSSFWorkbook(files[0])) {
            // The second customer sits at row 2, cell 1 of the first sheet, the same place as in
            // the screen's table.
            assertEquals("RAVI STORES", wb.getSheetAt(0).getRow(2).getCell(1).getStringCellValue());
        }
    }

    @Test
    public void bookingDaysLockShowsABranchsDaysAndAddsADay() throws Exception {
        // Both answers hold four fields. The third, 3 and then 4, fills txtTotal, and the last is
        // the date bookings are allowed up to.
        app.reply("MobileApp-Booking", "BKGDAYS_LOCK", "3,0,3,08-03-2024~");
        app.reply("MobileApp-Booking", "BKGDAYS_LOCK_UPDATE", "3,1,4,09-03-2024~");
        BookingActivity hub = hub();
        openMenuRow(hub, "BKG DAYS LOCK");
        hub.findViewById(R.id.btnAdd).performClick();
        // Add with no branch and no reason is refused before any update is sent.
        assertEquals("Select Branch and Enter Reason !!!", latestDialogMessage());
        pick(hub.findViewById(R.id.bkgbranch), "BELGAUM-31");
        assertEquals("31", app.request("BKGDAYS_LOCK").field("BRANCHID"));
        TextView upTo = hub.findViewById(R.id.txtAllowedUpTo);
        idleUntil(() -> upTo.getText().length() > 0);
        assertEquals("08-03-2024", upTo.getText().toString());
        ((EditText) hub.findViewById(R.id.edtReason)).setText("PENDING GCS OF MARCH FAIR");
        hub.findViewById(R.id.btnAdd).performClick();
        StandInServer.Request r = app.request("BKGDAYS_LOCK_UPDATE");
        assertEquals("1DAY", r.field("ADDTYPE"));
        assertEquals("PENDING GCS OF MARCH FAIR", r.field("REASON"));
        // The update's answer replaces the shown date, 08-03-2024 moving to 09-03-2024, and raises
        // the total to 4.
        idleUntil(() -> "09-03-2024".equals(upTo.getText().toString()));
        assertEquals("4", ((TextView) hub.findViewById(R.id.txtTotal)).getText().toString());
    }

    @Test
    public void manualEwayBillIsAllowedUpToAPickedDateAndTime() throws Exception {
        // A heading and one past allowance. Its REASON is cell 3 of row 1.
        app.reply("MobileApp-Booking", "MANUALEWAY_LIST", "ALLOWED BY,ALLOWED ON,UP TO,REASON~RAVI KUMAR,01-03-2024 10:15,01-03-2024 18:00,EWAY PORTAL DOWN~");
        app.reply("MobileApp-Booking", "ALLOW_MANUALEWAY", "MANUAL EWAY BILL ALLOWED UP TO 06-03-2024 20:30");
        GF.setEmpName("RAVI KUMAR");
        BookingActivity hub = hub();
        openMenuRow(hub, "ALLOW MANUAL EWAY BILL");
        TableLayout table = hub.findViewById(R.id.TBLPREVUPDATES);
        idleUntil(() -> table.getChildCount() == 2);
        assertEquals("EWAY PORTAL DOWN", cell(table, 1, 3));
        // The name shown is the one set on the session with setEmpName above.
        assertEquals("RAVI KUMAR", ((TextView) hub.findViewById(R.id.txtempname)).getText().toString());
        hub.findViewById(R.id.btnUPDATE).performClick();
        assertEquals("pl Select Date, Time and Enter Reason !!!", latestDialogMessage());

        hub.findViewById(R.id.btndate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 is March in the zero-based picker, so 6 March goes out as ALLOWDATE 06-03-2024,
        // and 20:30 is sent as ALLOWTIME.
        date.updateDate(2024, 2, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.btntime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(20, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) hub.findViewById(R.id.edtreason)).setText("EWAY PORTAL DOWN AGAIN");
        hub.findViewById(R.id.btnUPDATE).performClick();
        StandInServer.Request r = app.request("ALLOW_MANUALEWAY");
        assertEquals("06-03-2024", r.field("ALLOWDATE"));
        assertEquals("20:30", r.field("ALLOWTIME"));
        idleUntil(() -> shown("MANUAL EWAY BILL ALLOWED UP TO 06-03-2024 20:30"));
        // A saved allowance empties the reason field.
        assertEquals("", ((EditText) hub.findViewById(R.id.edtreason)).getText().toString());
    }

    @Test
    public void carCarrierHubOpensFromTheBookingMenuAndListsTheMonthsBookings() throws Exception {
        app.reply("MobileApp-Booking", "BKG_CARCARRIERVIEW", "HUBLI GOKUL ROAD$3$5$2$0$3~BELGAUM$3$1$0$1$0~");
        app.reply("MobileApp-Booking", "CARCARRIER_DETAIL_VIEW", "LRNO,VEHNO,FROM,TO,CARS,CONSIGNEE~9001,KA25AB1234,HUBLI GOKUL ROAD,PUNE TPT,6,SAI MOTORS~");
        BookingActivity booking = hub();
        openMenuRow(booking, "CAR CARRIER");
        // The CAR CARRIER row starts another activity instead of swapping a fragment, so its
        // intent is taken and built into a CarCarrierActivity.
        Intent next = shadowOf(booking).getNextStartedActivity();
        assertEquals(CarCarrierActivity.class.getName(), next.getComponent().getClassName());
        CarCarrierActivity hub = Robolectric.buildActivity(CarCarrierActivity.class, next).setup().get();
        openMenuRow(hub, "CAR CARRIER BOOKINGS VIEW");
        hub.findViewById(R.id.btnShowDetails).performClick();
        StandInServer.Request r = app.request("BKG_CARCARRIERVIEW");
        // No year is picked, so YEAR is the spinner's default.
        assertEquals(((Spinner) hub.findViewById(R.id.spnrYear)).getSelectedItem(), r.field("YEAR"));
        TableLayout table = hub.findViewById(R.id.TBLBRANCHLIST);
        idleUntil(() -> table.getChildCount() == 3);
        // a header with the days, then a row a branch: its total and the days it booked on
        assertEquals(" 3 ", cell(table, 0, 4));
        assertEquals("5", cell(table, 1, 1));
        assertEquals("", cell(table, 1, 3));
        assertEquals("3", cell(table, 1, 4));
        ((TableRow) table.getChildAt(1)).getChildAt(4).performClick();
        StandInServer.Request detail = app.request("CARCARRIER_DETAIL_VIEW");
        assertEquals("HUBLI GOKUL ROAD", detail.field("BRANCH"));
        // Clicking the branch's cell under day 3 asks for that branch's bookings, with a DDATE
        // that ends in -3.
        assertTrue(detail.field("DDATE").endsWith("-3"));
    }

    @Test
    public void carCarrierBookingSendsTheFormOfBothPages() throws Exception {
        app.reply("MobileApp-Booking", "BKG_CARCARRIER", "BOOKED. LR NO 9002");
        CarCarrierActivity hub = Robolectric.buildActivity(CarCarrierActivity.class).setup().get();
        openMenuRow(hub, "CAR CARRIER BOOKING");
        // Opening the booking row loads the branch list and reports it in a toast.
        assertEquals("Loaded Branch List", toast());
        hub.findViewById(R.id.txtDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 of the zero-based picker is March, so BKDATE goes out as 05-03-2024.
        date.updateDate(2024, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText vehicle = hub.findViewById(R.id.edtVehNo);
        vehicle.setText("1234");
        // Losing focus with four digits fills the full number KA25AB1234 into txtvehno, and VEHNO
        // later carries it.
        vehicle.getOnFocusChangeListener().onFocusChange(vehicle, false);
        assertEquals("KA25AB1234", ((TextView) hub.findViewById(R.id.txtvehno)).getText().toString());
        ((EditText) hub.findViewById(R.id.edtLRNO)).setText("9002");
        ((EditText) hub.findViewById(R.id.edtfrom)).setText("HUBLI GOKUL ROAD-12");
        ((EditText) hub.findViewById(R.id.edtto)).setText("PUNE TPT-55");
        ((EditText) hub.findViewById(R.id.edtcars)).setText("6");
        ((EditText) hub.findViewById(R.id.edtEWayBillNo)).setText("331002345679");
        ((EditText) hub.findViewById(R.id.edtInvoiceNo)).setText("SM-118");
        ((EditText) hub.findViewById(R.id.edtInvoiceDT)).setText("04-03-2024");
        ((EditText) hub.findViewById(R.id.edtconsignee)).setText("SAI MOTORS");
        hub.findViewById(R.id.btnSave).performClick();
        StandInServer.Request r = app.request("BKG_CARCARRIER");
        assertEquals("05-03-2024", r.field("BKDATE"));
        assertEquals("KA25AB1234", r.field("VEHNO"));
        assertEquals("SAI MOTORS", r.field("CONSIGNEE"));
        assertEquals("331002345679", r.field("EWAY"));
        idleUntil(() -> shown("BOOKED. LR NO 9002"));
        // After the booked answer, the LR field is reset to 0 rather than emptied.
        assertEquals("0", ((EditText) hub.findViewById(R.id.edtLRNO)).getText().toString());
    }
}
