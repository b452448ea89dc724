/*
 * Exercises the delivery hub's screens under Robolectric. setUp logs in and fills the shared
 * GlobalFunctions state. Each test queues replies, builds a fresh DeliveryActivity, opens a drawer
 * row, works the views, and checks the request fields sent and what was rendered. Screens are
 * fragments placed in the hub's content frame; screen() reads the current one back so tests can
 * reach its own tables. Many checks wait with idleUntil because replies are applied after the
 * click returns.
 */
package com.obrera.digitalvrl.Delivery;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.AppTestSupport.loggedIn;
import static com.obrera.digitalvrl.AppTestSupport.openMenuRow;
import static com.obrera.digitalvrl.Booking.Commercial.cell;
import static com.obrera.digitalvrl.Booking.Commercial.pick;
import static com.obrera.digitalvrl.Booking.Commercial.requestTo;
import static com.obrera.digitalvrl.Booking.Commercial.shown;
import static com.obrera.digitalvrl.Booking.Commercial.texts;
import static com.obrera.digitalvrl.Booking.Commercial.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.Booking.Commercial;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.NotAllowed;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ThermalPrinter;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import standin.StandInServer;

/** The delivery hub and its screens, opened through the hub's own drawer rows. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {
    /**
     * JUnit rule that supplies reply and request, used by every test to queue answers and read
     * back sent fields.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    /**
     * Login state read by the screens. setUp assigns it, and some tests change rights on it before
     * building a hub.
     */
    GlobalFunctions GF;

    @Before
    public void setUp() {
        // Logs in as employee 1001, then sets the branch code, category and screen size before any
        // hub is built. The branch code HBLGR reappears inside the CR lookup's sql field.
        GF = loggedIn("1001", 1);
        GF.setBranchCode("HBLGR");
        GF.setEmpCategory("1");
        GF.setScreenwidth(720);
        GF.setScreenHeight(1280);
        Commercial.tables(GF);
    }

    /**
     * Builds and sets up a new hub on every call, so a hub built after a change to GF opens with
     * the changed rights.
     */
    DeliveryActivity hub() {
        return Robolectric.buildActivity(DeliveryActivity.class).setup().get();
    }

    /**
     * Returns whichever fragment the last drawer row placed in the hub's content frame.
     */
    Fragment screen(DeliveryActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frameDelivery);
    }

    @Test
    public void ewayBillExpenseIsSavedForAnOutstandingGcByTheBranchIncharge() throws Exception {
        // E-way bill reply: one comma row whose third field is the amount and fifth the ID sent
        // back on save.
        app.reply("MobileApp-Booking", "EWAYBILL_EXPENSES", "05-03-2024,331002345678,150.00,.,8812,OUTSTANDING");
        app.reply("MobileApp-Booking", "EWAYBILL_EXPENSE_SAVE", "EXPENSE SAVED");
        // the e-way bill row opens only for the branch incharge (or the top rights)
        GF.setSUser(3);
        DeliveryActivity hub = hub();
        openMenuRow(hub, "EWAY BILL EXPENSES");
        // With sUser 3 and no branch-incharge match, the row opens the NotAllowed fragment instead
        // of the screen.
        assertTrue(screen(hub) instanceof NotAllowed);
        // Making the logged-in employee 1001 the branch incharge lets the row open, but only on a
        // newly built hub.
        GF.setBranchIncharge(1001);
        hub = hub();
        openMenuRow(hub, "EWAY BILL EXPENSES");
        // The book field shows 12 without any typing.
        assertEquals("12", ((TextView) hub.findViewById(R.id.txtBook)).getText().toString());
        ((EditText) hub.findViewById(R.id.edtGCGNO)).setText("4512301");
        hub.findViewById(R.id.btnGCDetails).performClick();
        assertEquals("4512301", app.request("EWAYBILL_EXPENSES").field("GCNO"));
        Button save = hub.findViewById(R.id.btnSaveDetails);
        // Save becomes enabled only once the lookup reply has been handled.
        idleUntil(save::isEnabled);
        assertEquals("150.00", ((TextView) hub.findViewById(R.id.txtAMOUNT)).getText().toString());
        ((EditText) hub.findViewById(R.id.edtReason)).setText("PAID AT CHECKPOST");
        save.performClick();
        StandInServer.Request r = app.request("EWAYBILL_EXPENSE_SAVE");
        assertEquals("8812", r.field("ID"));
        assertEquals("150.00", r.field("AMOUNT"));
        // CBOOK repeats the book shown on screen.
        assertEquals("12", r.field("CBOOK"));
        idleUntil(() -> shown("EXPENSE SAVED"));
        // The status field is empty after a successful save.
        assertEquals("", ((TextView) hub.findViewById(R.id.txtSTATUS)).getText().toString());
    }

    @Test
    public void ewayBillExpenseIsSavedForTheGcLookedUpThoughTheNumberIsEditedAfter() throws Exception {
        app.reply("MobileApp-Booking", "EWAYBILL_EXPENSES", "05-03-2024,331002345678,150.00,.,8812,OUTSTANDING");
        app.reply("MobileApp-Booking", "EWAYBILL_EXPENSE_SAVE", "EXPENSE SAVED");
        GF.setSUser(3);
        GF.setBranchIncharge(1001);
        DeliveryActivity hub = hub();
        openMenuRow(hub, "EWAY BILL EXPENSES");
        EditText gcNo = hub.findViewById(R.id.edtGCGNO);
        gcNo.setText("4512301");
        hub.findViewById(R.id.btnGCDetails).performClick();
        Button save = hub.findViewById(R.id.btnSaveDetails);
        idleUntil(save::isEnabled);
        // edited with no new lookup: ID 8812 and its amount are still 4512301's
        gcNo.setText("4512399");
        save.performClick();
        StandInServer.Request r = app.request("EWAYBILL_EXPENSE_SAVE");
        // GCNO is taken from the number that was looked up, not from the box's current text.
        assertEquals("4512301", r.field("GCNO"));
        assertEquals("8812", r.field("ID"));
    }

    @Test
    public void manualCrIsPreparedFromTheGcsChargesAndPrintedOnceItExists() throws Exception {
        // the CR page's reply: fields separated by !!!
        String[] f = new String[29];
        // Unset fields default to 0, so only the indices set below shape the screen.
        java.util.Arrays.fill(f, "0");
        // As the checks show, index 0 is sent back as ID, index 4 is the 900 freight, index 16 is
        // the payment mode and index 26 is the consignee.
        f[0] = "70041"; f[3] = "850"; f[4] = "900"; f[5] = "HANDLE WITH CARE"; f[6] = "GP"; f[7] = "06-03-2024";
        f[9] = "0"; f[10] = "10"; f[11] = "40"; f[12] = "0"; f[13] = "0"; f[14] = "120"; f[15] = "125"; f[16] = "T";
        f[17] = "2"; f[19] = "2"; f[20] = "25"; f[21] = "0"; f[22] = "SHREE TRADERS"; f[26] = "KUMAR AGENCIES"; f[28] = "4";
        // The CR page is queued under its own service name, cr_api_page, with a default reply; the
        // second find below replaces it.
        app.reply("cr_api_page", "default", String.join("!!!", f));
        app.reply("MobileApp-Booking", "PREPARE_DGVRLCR", "CR NO 88120 PREPARED");
        DeliveryActivity hub = hub();
        openMenuRow(hub, "PREPARE DELIVERY CR");
        // The branch id comes from the login and needs no lookup.
        assertEquals("BRANCH ID : 12", ((TextView) hub.findViewById(R.id.txtBranchId)).getText().toString());
        ((EditText) hub.findViewById(R.id.edtgcnumber)).setText("4512301");
        hub.findViewById(R.id.btnFind).performClick();
        StandInServer.Request find = requestTo(app, "cr_api_page");
        assertEquals("lrnofromgstno", find.field("n"));
        // The lookup packs its arguments into one sql field joined by ~~~, including branch id 12,
        // branch code HBLGR and the typed GC number.
        assertEquals("12~~~0~~~HBLGR~~~0~~~ ~~~A~~~4512301~~~0~~~OFFICE", find.field("sql"));
        TextView total = hub.findViewById(R.id.txtTotalCR);
        // Both the enabled button and the non-empty total are awaited, because both are set when
        // the reply is handled.
        idleUntil(() -> hub.findViewById(R.id.btnPrepareCR).isEnabled() && total.getText().length() > 0);
        assertEquals("KUMAR AGENCIES", ((TextView) hub.findViewById(R.id.txtConsignee)).getText().toString());
        // 900 freight + 10 misc + 40 hamali + 2 days x 25 storage
        assertEquals("1000", total.getText().toString());
        hub.findViewById(R.id.btnPrepareCR).performClick();
        // With no CR remark chosen, preparing shows this dialog.
        assertEquals("SELECT CR REMARK / GCNO MISSING", latestDialogMessage());
        ((android.widget.Spinner) hub.findViewById(R.id.spnrCrRmrk)).setSelection(1);
        ((EditText) hub.findViewById(R.id.edtSplDisc)).setText("100");
        hub.findViewById(R.id.btnPrepareCR).performClick();
        StandInServer.Request r = app.request("PREPARE_DGVRLCR");
        // The special discount of 100 takes the 1000 total down to a CRAMT of 900.
        assertEquals("900", r.field("CRAMT"));
        assertEquals("70041", r.field("ID"));
        // The remark text comes from spinner position 1.
        assertEquals("DELIVERED IN GOOD CONDITION", r.field("CRREMARKS"));
        idleUntil(() -> shown("CR NO 88120 PREPARED"));

        // a GC whose CR exists: it can only be printed, through the printer screen
        app.reply("cr_api_page", "default", "N CR NO 88120");
        // A reply that names an existing CR, with no !!! fields, enables only printing. The dialog
        // appends the already-prepared note.
        hub.findViewById(R.id.btnFind).performClick();
        idleUntil(() -> hub.findViewById(R.id.btnPrintCR).isEnabled());
        assertEquals("N CR NO 88120/ ALREADY CR PREPARED.", latestDialogMessage());
        hub.findViewById(R.id.btnPrintCR).performClick();
        // Printing starts ThermalPrinter, passing the process name and the GC number as extras.
        Intent print = shadowOf(hub).getNextStartedActivity();
        assertEquals(ThermalPrinter.class.getName(), print.getComponent().getClassName());
        assertEquals("PRINT DELIVERY CR", print.getStringExtra("PROCESS"));
        assertEquals("4512301", print.getStringExtra("GCNO"));
    }

    @Test
    public void manualCrOfTheNextGcTakesItsOwnModeAndNoEarlierDiscount() throws Exception {
        String[] f = new String[29];
        java.util.Arrays.fill(f, "0");
        f[0] = "70041"; f[3] = "850"; f[4] = "900"; f[16] = "P"; f[26] = "KUMAR AGENCIES";
        app.reply("cr_api_page", "default", String.join("!!!", f));
        app.reply("MobileApp-Booking", "PREPARE_DGVRLCR", "CR NO 88121 PREPARED");
        DeliveryActivity hub = hub();
        openMenuRow(hub, "PREPARE DELIVERY CR");
        ((EditText) hub.findViewById(R.id.edtgcnumber)).setText("4512301");
        hub.findViewById(R.id.btnFind).performClick();
        TextView consignee = hub.findViewById(R.id.txtConsignee);
        idleUntil(() -> "KUMAR AGENCIES".equals(consignee.getText().toString()));
        ((EditText) hub.findViewById(R.id.edtSplDisc)).setText("100");
        ((EditText) hub.findViewById(R.id.edtODA)).setText("30");
        // the next GC is a to-pay one (mode T): its freight counts, the first GC's amounts don't
        f[0] = "70042"; f[16] = "T"; f[26] = "RAVI STORES";
        app.reply("cr_api_page", "default", String.join("!!!", f));
        hub.findViewById(R.id.btnFind).performClick();
        idleUntil(() -> "RAVI STORES".equals(consignee.getText().toString()));
        // 900 is the second GC's freight alone: the discount of 100 and ODA of 30 typed for the
        // first GC were not kept after the new find.
        assertEquals("900", ((TextView) hub.findViewById(R.id.txtTotalCR)).getText().toString());
        // a charge being typed ("." so far) counts as nothing yet
        EditText hamali = hub.findViewById(R.id.edtHamali);
        hamali.setText(".");
        // The total is recomputed on key-up, so the event is dispatched by hand after setting the
        // text. A lone dot counts as zero, leaving 900.
        hamali.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_PERIOD));
        assertEquals("900", ((TextView) hub.findViewById(R.id.txtTotalCR)).getText().toString());
        hamali.setText("0");
        ((android.widget.Spinner) hub.findViewById(R.id.spnrCrRmrk)).setSelection(1);
        hub.findViewById(R.id.btnPrepareCR).performClick();
        StandInServer.Request r = app.request("PREPARE_DGVRLCR");
        // GCTOTAL goes out as a double (900.0), while REFUND and ODA go with two decimals. Both
        // are 0.00 because the first GC's values did not carry over.
        assertEquals("900.0", r.field("GCTOTAL"));
        assertEquals("0.00", r.field("REFUND"));
        assertEquals("0.00", r.field("ODA"));
    }

    @Test
    public void deliveryStockOfABranchForTheCheckedRemark() throws Exception {
        // Stock reply: a comma header, then two GC rows, each ending in a tilde.
        app.reply("MobileApp-Booking", "DELIVERY_STOCK", "GCNO,BKDATE,FROM,CONSIGNEE,NOA,DAYS~4512301,01-03-2024,HUBLI GOKUL ROAD,KUMAR AGENCIES,4,5~4512377,02-03-2024,PUNE TPT,RAVI STORES,2,4~");
        DeliveryActivity hub = hub();
        openMenuRow(hub, "DELIVERY STOCK");
        // Picking a name-code suggestion splits it: the name stays in the branch box and the code
        // goes to its own field.
        pick(hub.findViewById(R.id.txtBranch), "BELGAUM-BGM");
        assertEquals("BELGAUM", ((TextView) hub.findViewById(R.id.txtBranch)).getText().toString());
        assertEquals("BGM", ((TextView) hub.findViewById(R.id.txtBrCode)).getText().toString());
        hub.findViewById(R.id.btnShowStock).performClick();
        // Show also needs a remark radio button checked; without one it shows this dialog.
        assertEquals("Select Branch First !!!", latestDialogMessage());
        ((RadioButton) ((RadioGroup) hub.findViewById(R.id.rgpRMRK)).getChildAt(1)).setChecked(true);
        hub.findViewById(R.id.btnShowStock).performClick();
        StandInServer.Request r = app.request("DELIVERY_STOCK");
        assertEquals("BGM", r.field("BRANCH"));
        // The second radio button's text is sent as REPTYPE.
        assertEquals("CC ATTCHED", r.field("REPTYPE"));
        TextView records = hub.findViewById(R.id.txtRecords);
        idleUntil(() -> records.getText().length() > 0);
        // The records count is the number of data rows, two here.
        assertEquals("2", records.getText().toString());
        assertTrue(texts(hub.findViewById(R.id.loutdelstock)).contains("RAVI STORES"));
    }

    @Test
    public void bookingsToADeliveryBranchOnADate() throws Exception {
        app.reply("MobileApp-Booking", "DELIVERY_BOOKINGDATA", "GCNO,BKBRANCH,CONSIGNOR,CONSIGNEE,NOA,WGT,MODE,FREIGHT,DOOR,CC,REMARK,EWAY,INVNO,DELIVERED,CRNO~"
                + "4512301,HUBLI GOKUL ROAD,SHREE TRADERS,KUMAR AGENCIES,4,120,P,900,Y,N,DOOR,1,INV-77,--,--~"
                + "4512302,HUBLI GOKUL ROAD,SHREE TRADERS,RAVI STORES,1,20,T,150,Y,N,DOOR,0,INV-78,06-03-2024,--~");
        DeliveryActivity hub = hub();
        openMenuRow(hub, "BKGS TO DLY BRANCH");
        pick(hub.findViewById(R.id.txtBranch), "BELGAUM-BGM");
        ((EditText) hub.findViewById(R.id.edtDate)).setText("05-03-2024");
        ((RadioButton) ((RadioGroup) hub.findViewById(R.id.rgpRMRK)).getChildAt(0)).setChecked(true);
        hub.findViewById(R.id.btnShow).performClick();
        StandInServer.Request r = app.request("DELIVERY_BOOKINGDATA");
        assertEquals("BGM", r.field("BRCODE"));
        // The first radio button is sent as REPTYPE DOOR, and the picked code as BRCODE.
        assertEquals("DOOR", r.field("REPTYPE"));
        TextView lrs = hub.findViewById(R.id.txtlrs);
        idleUntil(() -> lrs.getText().length() > 0);
        assertEquals("2", lrs.getText().toString());
        TableLayout table = hub.findViewById(R.id.TBLDLYBOOKINGS);
        // In cell(table, row, column), row 0 is the header, so row 2, column 3 is the second GC's
        // consignee.
        assertEquals("RAVI STORES", cell(table, 2, 3));
    }

    @Test
    public void statewiseDoorStockDrillsDownToTheBranchesAndTheirGcs() throws Exception {
        // State-wise reply: STATE, TOTAL, then one column per month, with a row per state.
        app.reply("MobileApp-Booking", "DDL_STATEWISE_STOCK", "STATE,TOTAL,02-2024,03-2024~KARNATAKA,14,3,11~GOA,2,0,2~");
        app.reply("MobileApp-Booking", "DDL_BRANCHWISE_STOCK", "BRANCH,TOTAL,03-2024~BELGAUM,7,7~HUBLI GOKUL ROAD,4,4~");
        app.reply("MobileApp-Booking", "DDL_BRANCHGCWISE_STOCK", "GCNO,BKDATE,CONSIGNEE,DAYS~4512301,01-03-2024,KUMAR AGENCIES,5~");
        DeliveryActivity hub = hub();
        openMenuRow(hub, "DELIVERY STOCK-STATEWISE");
        ((EditText) hub.findViewById(R.id.edtDays)).setText("3");
        hub.findViewById(R.id.btnShowStock).performClick();
        // Fewer than 4 days is refused with this dialog.
        assertEquals("Days must be minimum 4.", latestDialogMessage());
        ((EditText) hub.findViewById(R.id.edtDays)).setText("5");
        hub.findViewById(R.id.btnShowStock).performClick();
        assertEquals("5", app.request("DDL_STATEWISE_STOCK").field("DAYS"));
        TableLayout table = hub.findViewById(R.id.TBLDELSTOCK);
        idleUntil(() -> table.getChildCount() == 3);
        // Row 1, column 3 is the first state's count under the last month header, 11.
        assertEquals("11", cell(table, 1, 3));
        ((TableRow) table.getChildAt(1)).getChildAt(3).performClick();
        // Tapping a month cell drills into that state and month; the cell's column header goes out
        // as DTMONTH.
        StandInServer.Request r = app.request("DDL_BRANCHWISE_STOCK");
        assertEquals("KARNATAKA", r.field("STATE"));
        assertEquals("03-2024", r.field("DTMONTH"));
        // The drill-down tables are fields of the fragment, reached through screen().
        StatewiseDoorStock stock = (StatewiseDoorStock) screen(hub);
        idleUntil(() -> texts(stock.TBLDET).contains("HUBLI GOKUL ROAD"));
        // The branch row is found by its text, not by its position in TBLDET.
        TableRow belgaum = null;
        for (int i = 0; i < stock.TBLDET.getChildCount(); i++) {
            TableRow row = (TableRow) stock.TBLDET.getChildAt(i);
            if (texts(row).contains("BELGAUM")) belgaum = row;
        }
        // Tapping a branch row requests its GCs, with the state carried over from the earlier tap.
        belgaum.performClick();
        StandInServer.Request gcs = app.request("DDL_BRANCHGCWISE_STOCK");
        assertEquals("BELGAUM", gcs.field("CITY"));
        assertEquals("KARNATAKA", gcs.field("STATE"));
        // The GC list appears in tblPopup, which stays null until it is first built.
        idleUntil(() -> stock.tblPopup != null && texts(stock.tblPopup).contains("KUMAR AGENCIES"));
    }

    @Test
    public void noticeDueShortExcessAndRepeatDeliveryLists() throws Exception {
        app.reply("MobileApp-Booking", "DDL_NOTICE_DUE", "GCNO,BKDATE,CONSIGNEE,MOBILE,DAYS~4512301,01-03-2024,KUMAR AGENCIES,9845012345,21~");
        app.reply("MobileApp-Booking", "SHORTEXCESS", "GCNO,FROM,NOA,SHORT,EXCESS,REMARK~4512377,PUNE TPT,4,1,0,ONE CARTON SHORT~");
        app.reply("MobileApp-Booking", "REPEAT_DELIVERY", "SELECT,GCNO,CONSIGNEE,ATTEMPTS~0,4512301,KUMAR AGENCIES,3~");
        DeliveryActivity hub = hub();
        openMenuRow(hub, "DUE FOR NOTICE");
        // Only the code part of the picked suggestion is sent, as BRCODE.
        pick(hub.findViewById(R.id.txtBranchCode), "BELGAUM-BGM");
        hub.findViewById(R.id.btnShowdetails).performClick();
        assertEquals("BGM", app.request("DDL_NOTICE_DUE").field("BRCODE"));
        TableLayout notice = hub.findViewById(R.id.TBLNOTICE);
        idleUntil(() -> notice.getChildCount() == 2);
        assertEquals("21", cell(notice, 1, 4));

        // A new hub is built for each following screen.
        hub = hub();
        openMenuRow(hub, "SHORT EXCESS");
        // Here the part after the hyphen is a numeric branch id, sent as BRANCHID.
        pick(hub.findViewById(R.id.txtBranchName), "BELGAUM-31");
        hub.findViewById(R.id.btnShowDTLS).performClick();
        assertEquals("31", app.request("SHORTEXCESS").field("BRANCHID"));
        TableLayout shortExcess = hub.findViewById(R.id.TBLShortExcess);
        idleUntil(() -> shortExcess.getChildCount() == 2);
        assertEquals("ONE CARTON SHORT", cell(shortExcess, 1, 5));

        hub = hub();
        openMenuRow(hub, "REPEAT DELIVERY APPROVAL");
        // Opening this screen fires its request with no further input.
        app.request("REPEAT_DELIVERY");
        TableLayout repeat = hub.findViewById(R.id.TBLGCLIST);
        idleUntil(() -> repeat.getChildCount() == 2);
        // the first column of a GC row is its check box
        assertTrue(((TableRow) repeat.getChildAt(1)).getChildAt(0) instanceof CheckBox);
        // The consignee, at index 2 in the reply, ends up in column 3 of the row.
        assertEquals("KUMAR AGENCIES", ((TextView) ((TableRow) repeat.getChildAt(1)).getChildAt(3)).getText().toString());
    }

    @Test
    public void noticeDueForABranchTypedWithoutItsCodeShowsTheReply() throws Exception {
        // A reply that starts with # is shown as a message.
        app.reply("MobileApp-Booking", "DDL_NOTICE_DUE", "#NO GC DUE FOR NOTICE");
        DeliveryActivity hub = hub();
        openMenuRow(hub, "DUE FOR NOTICE");
        ((TextView) hub.findViewById(R.id.txtBranchCode)).setText("BELGAUM");
        // Text typed without a picked code still sends the request on this screen.
        hub.findViewById(R.id.btnShowdetails).performClick();
        app.request("DDL_NOTICE_DUE");
        idleUntil(() -> shown("#NO GC DUE FOR NOTICE"));
    }

    @Test
    public void cancelledCrsOfAMonthAndTheirExcelExport() throws Exception {
        app.reply("MobileApp-Booking", "CRCANCELLED_LIST", "CRNO,CRDATE,GCNO,AMOUNT,CANCELLEDBY,REASON~88101,02-03-2024,4512290,640,1001,WRONG CHARGES~88105,04-03-2024,4512299,910,1001,PARTY DISPUTE~");
        DeliveryActivity hub = hub();
        openMenuRow(hub, "CR CANCELLED LIST");
        pick(hub.findViewById(R.id.txtBranchCode), "BELGAUM-BGM");
        hub.findViewById(R.id.btnShowdetails).performClick();
        assertEquals("BGM", app.request("CRCANCELLED_LIST").field("BRANCH"));
        TableLayout table = hub.findViewById(R.id.TBLCANCELLEDLIST);
        idleUntil(() -> table.getChildCount() == 3);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL");
        // The export folder is created beforehand so it can be listed afterwards.
        dir.mkdirs();
        hub.findViewById(R.id.btnExportEXL).performClick();
        // Confirms the export, then drains the main looper so work posted by the confirmation runs
        // before the folder is listed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The workbook is named after the branch name and ends in .xlsx; exactly one is expected.
        File[] files = dir.listFiles((d, name) -> name.startsWith("BELGAUM") && name.endsWith(".xlsx"));
        assertEquals(1, files.length);
        try (XSSFWorkbook wb = new XSSFWorkbook(files[0])) {
            // Sheet row 2 holds the second CR, since row 0 is the header; cell 5 is its REASON.
            assertEquals("PARTY DISPUTE", wb.getSheetAt(0).getRow(2).getCell(5).getStringCellValue());
        }
    }

    @Test
    public void cancelledCrsOfABranchTypedWithoutItsCodeAskForTheList() throws Exception {
        DeliveryActivity hub = hub();
        openMenuRow(hub, "CR CANCELLED LIST");
        ((TextView) hub.findViewById(R.id.txtBranchCode)).setText("BELGAUM");
        hub.findViewById(R.id.btnShowdetails).performClick();
        // Unlike the notice-due screen, this one needs a picked suggestion and says so in a toast.
        assertEquals("Select a branch from the list", toast().toString());
    }

    @Test
    public void ucpMaterialListsACitysBranchesTheirGcsAndSavesAnAllowedDate() throws Exception {
        app.reply("MobileApp-Booking", "BRANCH_UCPGCLIST", "GCNO,BKDATE,FROM,DAYS,CONSIGNEE,NOA,WGT,CONSIGNOR~4512301,01-03-2024,HUBLI GOKUL ROAD,12,KUMAR AGENCIES,4,120,SHREE TRADERS~");
        app.reply("MobileApp-Booking", "UPDATEUCPDATE", "ALLOWED UP TO 20-03-2024");
        GF.setSUser(500);
        DeliveryActivity hub = hub();
        openMenuRow(hub, "U C P MATERIAL");
        ((TextView) hub.findViewById(R.id.txtCITY)).setText("BELGAUM");
        // Listing a city's branches needs no queued reply. Row 1 shows code BGM in column 1.
        hub.findViewById(R.id.btnShowBranch).performClick();
        TableLayout branches = hub.findViewById(R.id.TBLBRANCH);
        assertEquals(2, branches.getChildCount());
        assertEquals("BGM", cell(branches, 1, 1));
        branches.getChildAt(1).performClick();
        // Tapping the branch row requests its UCP GCs by branch id 31.
        assertEquals("31", app.request("BRANCH_UCPGCLIST").field("BRANCHID"));
        BranchToUCPExtention ucp = (BranchToUCPExtention) screen(hub);
        // One GC fills four rows in TBLDET.
        idleUntil(() -> ucp.TBLDET.getChildCount() == 4);
        // Tapping row 3 builds the editor rows in TBLDET1.
        ucp.TBLDET.getChildAt(3).performClick();
        TextView date = null;
        EditText reason = null;
        Button save = null;
        // The editor's views are found by type and hint, not by id: the Button, the EditText for
        // the reason, and the TextView hinted TOUCH FOR DATE.
        for (int i = 0; i < ucp.TBLDET1.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) ucp.TBLDET1.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                android.view.View v = row.getChildAt(j);
                if (v instanceof Button) save = (Button) v;
                else if (v instanceof EditText) reason = (EditText) v;
                else if (v instanceof TextView && "TOUCH FOR DATE".equals(String.valueOf(((TextView) v).getHint()))) date = (TextView) v;
            }
        }
        save.performClick();
        // Saving with no date or reason is refused with this dialog.
        assertEquals("Check All the values...", latestDialogMessage());
        date.setText("20-03-2024");
        reason.setText("PARTY ON LEAVE");
        save.performClick();
        // The save carries the GC number, consignee, consignor and branch id from the chosen row.
        StandInServer.Request r = app.request("UPDATEUCPDATE");
        assertEquals("4512301", r.field("GCNO"));
        assertEquals("KUMAR AGENCIES", r.field("CONSIGNEE"));
        assertEquals("SHREE TRADERS", r.field("CONSIGNOR"));
        assertEquals("31", r.field("BRANCHID"));
        idleUntil(() -> shown("ALLOWED UP TO 20-03-2024"));
    }

    @Test
    public void doorDeliveryStatementOfTheBranchOnADate() throws Exception {
        app.reply("MobileApp-Booking", "DDSS", "GCNO,CONSIGNEE,NOA,DDC,STATUS~4512301,KUMAR AGENCIES,4,120,DELIVERED~");
        DeliveryActivity hub = hub();
        openMenuRow(hub, "DOOR DELIVERY STATEMENT");
        // The book id box is prefilled with 12.
        assertEquals("12", ((EditText) hub.findViewById(R.id.edtBookId)).getText().toString());
        ((EditText) hub.findViewById(R.id.edtdate)).setText("06-03-2024");
        hub.findViewById(R.id.dspBookData).performClick();
        StandInServer.Request r = app.request("DDSS");
        assertEquals("12", r.field("BRANCHID"));
        // The typed date goes out as TRDATE without quotes, unlike the cash statement's quoted
        // BOOKDATE.
        assertEquals("06-03-2024", r.field("TRDATE"));
        idleUntil(() -> texts(hub.findViewById(R.id.loutddss)).contains("KUMAR AGENCIES"));
    }
}
