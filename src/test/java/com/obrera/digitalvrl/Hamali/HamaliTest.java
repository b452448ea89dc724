package com.obrera.digitalvrl.Hamali;

import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.confirm;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.replied;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.rows;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.PhotoClick.FieldScreens;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInServer;

/** The hamali hub: a hamali's details, the split of a day's earning, and the month's day report. */
@RunWith(RobolectricTestRunner.class)
public class HamaliTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();
    GlobalFunctions gf;
    HamaliActivity hub;

    /**
     * One hamali's details row, ending with a tilde; the tests read back its account number, IFSC,
     * leader and ESI fields.
     */
    static final String DETAILS = "BASAVARAJ K,HUBLI,STATE BANK OF INDIA,30412200011111,SBIN0001234,XXXX-XXXX-4821,MALLESH H,9845000001,01-04-2019,3100123456~";
    /**
     * The day's totals row for hamali 5501 on 12-06-2024, a NORMAL day with 3000 to split; the
     * other screens show fields of it as labels.
     */
    static final String TOTALS = "5501,BATCH-A,NORMAL,12-06-2024 00:00:00,HUBLI,12500,8200,4300,3000,0,0,2400,600,0";
    /**
     * Partner list: a header row, then four hamals, all with amount 0, so the screen works out
     * every share itself.
     */
    static final String PARTNERS = "HAMALI,ID,AMOUNT~BASAVARAJ K,5501,0~MALLESH H,5502,0~RAMU S,5503,0~IRAPPA D,5504,0~";

    @Before
    public void setUp() {
        gf = AppTestSupport.loggedIn("1001", 3);
        gf.setScreenwidth(1080);
        gf.setScreenHeight(1920);
    }

    /**
     * Starts the activity only on the first call, so every fragment in a test shares one hub and
     * the state set on it.
     */
    Fragment open(String title) {
        if (hub == null) hub = FieldScreens.start(HamaliActivity.class);
        return FieldScreens.open(hub, title, R.id.content_frameHamali);
    }

    void type(int id, String text) {
        ((EditText) hub.findViewById(id)).setText(text);
    }

    void click(int id) {
        hub.findViewById(id).performClick();
    }

    String text(int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }

    /** Types into a field and moves on, as its leaving the field is what the screen checks. */
    void enter(int id, String text) {
        // Leaving the field runs the screen's check, so the focus listener is called by hand with
        // hasFocus false after the text is set.
        EditText e = hub.findViewById(id);
        e.setText(text);
        e.getOnFocusChangeListener().onFocusChange(e, false);
    }

    /** The hamali chosen on the details screen, as the other screens read it. */
    void hamaliChosen() throws Exception {
        // Picks hamali 5501 on the details screen; gf then holds the hamali's id and branch for
        // the screens opened after it.
        app.reply("MobileApp-TPT", "HAMALI_DETAILS", DETAILS);
        open("HAMALI DETAILS");
        type(R.id.edtHamId, "5501");
        click(R.id.btnShow);
        replied();
    }

    /**
     * Picks a date in the picker, confirms, idles the main looper so the date lands in txtDate,
     * then asks for the totals.
     */
    void dayTotals() {
        click(R.id.txtDate);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 5 is June and the date sent is 12-06-2024.
        d.updateDate(2024, 5, 12);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.btnShow);
        replied();
    }

    /**
     * Partner table rows hold the tick box at column 0, the editable amount at column 3 and a
     * second box at column 4.
     */
    CheckBox pick(TableLayout t, int row) {
        return (CheckBox) ((TableRow) t.getChildAt(row)).getChildAt(0);
    }

    EditText amount(TableLayout t, int row) {
        return (EditText) ((TableRow) t.getChildAt(row)).getChildAt(3);
    }

    @Test
    public void aHamaliLogsInToHisOwnDetails() throws Exception {
        gf.setEmpDesign("HAMALI");
        gf.setEmpId("5501");
        gf.setEmpName("BASAVARAJ K");
        app.reply("MobileApp-TPT", "HAMALI_DETAILS", DETAILS);
        assertTrue(open("HAMALI DETAILS") instanceof HamaliDetails);
        // A hamali's own id and name are filled in for him when the screen opens.
        assertEquals("5501", text(R.id.edtHamId));
        assertEquals("BASAVARAJ K", text(R.id.txtHamalName));
        click(R.id.btnShow);
        StandInServer.Request details = app.request("HAMALI_DETAILS");
        replied();
        assertEquals("5501", details.field("HAMALIID"));
        assertEquals("30412200011111", text(R.id.txtBAcNo));
        assertEquals("SBIN0001234", text(R.id.txtBIFSC));
        assertEquals("MALLESH H", text(R.id.txtLeader));
        assertEquals("3100123456", text(R.id.txtEsi));
        // the hamali shown is the one the other screens work on
        assertEquals("5501", gf.getHamaliId());
        // The branch from the details reply is kept too and sent as BRANCH with the day totals.
        assertEquals("HUBLI", gf.getHamaliBranch());
    }

    @Test
    public void aHamaliCannotTypeAnotherHamalisId() {
        gf.setEmpDesign("HAMALI");
        gf.setEmpId("5501");
        gf.setEmpName("BASAVARAJ K");
        open("HAMALI DETAILS");
        // A logged-in hamali sees the id field disabled, so only his own details can be asked for.
        assertFalse(hub.findViewById(R.id.edtHamId).isEnabled());
    }

    @Test
    public void showWithoutAnIdAsksNothing() {
        open("HAMALI DETAILS");
        click(R.id.btnShow);
        // An empty id sends no request at all.
        assertTrue(app.requests().isEmpty());
    }

    @Test
    public void aDaysEarningIsSplitAmongTheTickedPartnersAndUploaded() throws Exception {
        app.reply("MobileApp-TPT", "HAMALI_TOTAL_NEWEARNING_06042023", TOTALS);
        app.reply("MobileApp-TPT", "HAMALI_DAY_DETAILS_06042023", PARTNERS);
        app.reply("MobileApp-TPT", "HAMALI_DAY_SAVEDETAILS_06042023", "HAMALI EARNING SAVED.");
        hamaliChosen();
        assertTrue(open("DAILY HAMALI EARNING") instanceof HamaliDayEarningDevide);
        dayTotals();
        StandInServer.Request totals = app.request("HAMALI_TOTAL_NEWEARNING_06042023");
        assertEquals("12-06-2024", totals.field("DDATE"));
        assertEquals("HUBLI", totals.field("BRANCH"));
        assertEquals("3000", text(R.id.txtTotalEarning));
        assertEquals("BATCH-A", text(R.id.txtHamBatch));
        // Labels built from the totals row: the two amounts joined by "#", and the weights as
        // "8200 / 4300 # 12500".
        assertEquals("AMT : 2400.0 # 600.0", text(R.id.txtEarning));
        assertEquals("WGT : 8200 / 4300 # 12500", text(R.id.txtTotalWGT));

        // four hamals worked, one on contract: his share is a quarter of the day
        type(R.id.edtTotalHamals, "4");
        // The contract share is total earning over total hamals times contract hamals: 3000 / 4 x
        // 1 = 750.
        enter(R.id.edtContract, "1");
        assertEquals("750.0", text(R.id.edtContractAmt));
        click(R.id.btnHamalList);
        StandInServer.Request list = app.request("HAMALI_DAY_DETAILS_06042023");
        replied();
        assertEquals("12-06-2024", list.field("HDATE"));
        assertEquals("NORMAL", list.field("HTYPE"));
        // The other 3 members split what is left: (3000 - 750) / 3 = 750 each, with the remainder
        // of 2250 shown as the day's total.
        assertEquals("750.0", text(R.id.txtindAmt));
        assertEquals("2250.00", text(R.id.txtTotalEarning));
        assertEquals("3", text(R.id.txtMembers));
        TableLayout table = hub.findViewById(R.id.TBL_HAMALIDATA);
        assertEquals("PICK|HAMALI|ID|PER AMOUNT", FieldScreens.cells((TableRow) table.getChildAt(0)));

        // three may share; a fourth tick is taken back
        for (int r = 1; r <= 4; r++) pick(table, r).setChecked(true);
        assertEquals("750.0", amount(table, 2).getText().toString());
        // At most members, here 3, may be ticked; checking the fourth unticks it and the count
        // stays 3.
        assertFalse(pick(table, 4).isChecked());
        assertEquals("Count - 3", text(R.id.txtclickcount));
        ((CheckBox) ((TableRow) table.getChildAt(2)).getChildAt(4)).setChecked(true);

        // Before the upload, a dialog shows the system's sum of 3 x 750 = 2250 next to the edited
        // sum, and waits for confirm.
        click(R.id.btnUpload);
        assertEquals("pl Confirm To Continue to Upload Entries To Server. \n System Calulated Amt 2250.0 \n Edited Amt 2250.0", latestDialogMessage());
        confirm();
        StandInServer.Request save = app.request("HAMALI_DAY_SAVEDETAILS_06042023");
        replied();
        // PARTNERS lists each ticked hamal as name, amount and the column-4 box as 0 or 1; only
        // MALLESH H's box was checked.
        assertEquals("BASAVARAJ K,750.0,0~MALLESH H,750.0,1~RAMU S,750.0,0~", save.field("PARTNERS"));
        assertEquals("3", save.field("TOTALHAMALS"));
        assertEquals("1", save.field("CONTRACTHAMALS"));
        assertEquals("750.0", save.field("CONTRACTHAMALIAMOUNT"));
        assertEquals("3000.0", save.field("TOTALEARNING"));
        assertEquals("BATCH-A", save.field("BATCH"));
        assertEquals("12-06-2024", save.field("EDATE"));
        assertEquals("HAMALI EARNING SAVED.", latestDialogMessage());
        // After a save the table is emptied and Upload is hidden, so the same split cannot be sent
        // twice.
        assertEquals(0, table.getChildCount());
        assertEquals(View.GONE, hub.findViewById(R.id.btnUpload).getVisibility());
    }

    @Test
    public void onAFixDayEachPartnerGetsTheBasicAmount() throws Exception {
        // On a FIX day the totals' earning becomes the basic amount each partner gets.
        app.reply("MobileApp-TPT", "HAMALI_TOTAL_NEWEARNING_06042023", TOTALS.replace("NORMAL", "FIX").replace(",3000,", ",350,"));
        app.reply("MobileApp-TPT", "HAMALI_DAY_DETAILS_06042023", PARTNERS);
        hamaliChosen();
        open("DAILY HAMALI EARNING");
        dayTotals();
        type(R.id.edtTotalHamals, "3");
        enter(R.id.edtContract, "0");
        enter(R.id.edtContractAmt, "0");
        click(R.id.btnHamalList);
        replied();
        assertEquals("FIX", app.request("HAMALI_DAY_DETAILS_06042023").field("HTYPE"));
        assertEquals("350.0", text(R.id.txtindAmt));
        // With 3 hamals and no contract, each gets 350, and 3 x 350 = 1050 is shown.
        assertEquals("1050.00", text(R.id.txtTotalEarning));
    }

    @Test
    public void theSplitIsNotUploadedUnlessTheTicksAndAmountsAddUp() throws Exception {
        app.reply("MobileApp-TPT", "HAMALI_TOTAL_NEWEARNING_06042023", TOTALS);
        app.reply("MobileApp-TPT", "HAMALI_DAY_DETAILS_06042023", PARTNERS);
        hamaliChosen();
        open("DAILY HAMALI EARNING");
        dayTotals();
        type(R.id.edtTotalHamals, "2");
        enter(R.id.edtContract, "3");
        // Contract hamals above total hamals (3 over 2) is reset to 0 when the field is left.
        assertEquals("0", text(R.id.edtContract));
        enter(R.id.edtContract, "2");
        click(R.id.btnHamalList);
        // Contract equal to total (2 and 2) is let through the field but stops the list from
        // loading.
        assertEquals("Check Total Hamals must be more than Contract Hamals ", latestDialogMessage());

        type(R.id.edtTotalHamals, "3");
        enter(R.id.edtContract, "0");
        enter(R.id.edtContractAmt, "0");
        click(R.id.btnHamalList);
        replied();
        TableLayout table = hub.findViewById(R.id.TBL_HAMALIDATA);
        pick(table, 1).setChecked(true);
        pick(table, 2).setChecked(true);
        click(R.id.btnUpload);
        // Two ticks out of 3 members: the upload is refused with a toast before any confirm.
        assertEquals("pl Tick your Partners", toast());

        pick(table, 3).setChecked(true);
        amount(table, 3).setText("1200");
        click(R.id.btnUpload);
        confirm();
        // With 0 contract each share is 3000 / 3 = 1000; editing one to 1200 makes the amounts add
        // up to 3200, not 3000, so nothing is saved.
        assertEquals("#Amount MisMatch . Cannot Upload 3000.0 <> 3200.0", latestDialogMessage());
        assertTrue(app.requests().stream().noneMatch(r -> "HAMALI_DAY_SAVEDETAILS_06042023".equals(r.field("CASE"))));
    }

    @Test
    public void leavingTheContractFieldsEmptyDoesNotCrash() {
        open("DAILY HAMALI EARNING");
        // Empty contract fields are left empty instead of being reset or failing to parse.
        enter(R.id.edtContractAmt, "");
        enter(R.id.edtContract, "");
        assertEquals("", text(R.id.edtContract));
    }

    @Test
    public void theDaysReportAndTheEarningProofNeedTheHamali() throws Exception {
        app.reply("MobileApp-TPT", "HAMALI_DAY_REPORTS", "DATE,BATCH,EARNING^System.Decimal~01-06-2024,BATCH-A,812.50~02-06-2024,BATCH-A,640.00~");
        app.reply("MobileApp-TPT", "HAMALI_TOTAL_NEWEARNING_06042023", TOTALS);
        app.reply("MobileApp-TPT", "HAMALI_EARNING_NEWPROOF_06042023", "LR NO,ARTICLES,WEIGHT,AMOUNT~HUB2400555,12,640,96.00~");
        open("HAMALI DAY DETAILS");
        // Opening the day report with no hamali chosen shows this dialog instead.
        assertEquals("Select Hamali Id First.", latestDialogMessage());

        hamaliChosen();
        open("HAMALI DAY DETAILS");
        assertEquals("BASAVARAJ K", text(R.id.txthamname));
        click(R.id.btnDetails);
        StandInServer.Request report = app.request("HAMALI_DAY_REPORTS");
        replied();
        assertEquals("5501", report.field("HAMEMPID"));
        TableRowColFreezeLayout days = (TableRowColFreezeLayout) ((LinearLayout) hub.findViewById(R.id.loutDayEarning)).getChildAt(0);
        TableLayout firstColumn = (TableLayout) ((android.view.ViewGroup) days.getChildAt(2)).getChildAt(0);
        // The report loads into a table with a frozen first column; this reads the date cell of
        // row 1 of that column.
        assertEquals("02-06-2024", rows(firstColumn).get(1));

        HamaliDayEarningDevide earning = (HamaliDayEarningDevide) open("DAILY HAMALI EARNING");
        dayTotals();
        click(R.id.btnDetails);
        // The proof is asked for with the same date as the totals picked just before it.
        assertEquals("12-06-2024", app.request("HAMALI_EARNING_NEWPROOF_06042023").field("DDATE"));
        replied();
        List<String> proof = rows(earning.TBLDET);
        assertEquals("HUB2400555|12|640|96.00", proof.get(1));
    }
}
