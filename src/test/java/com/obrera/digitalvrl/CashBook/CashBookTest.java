/*
 * Exercises the cash book hub's screens under Robolectric. Each test queues server replies by
 * method name, opens one of the hub's drawer rows, fills in fields and taps a button. It then
 * checks the request fields the screen sent and what it rendered from the reply. A screen launched
 * from the hub is followed through started(), so the tap that launches it must come before that
 * call. openRow, view, sent, rows, dialogMessage, app and GF are inherited from OfficeTest.
 */
package com.obrera.digitalvrl.CashBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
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
import com.obrera.digitalvrl.EmployeeDetails.Travelling_View_Expences;
import com.obrera.digitalvrl.ImagesOnTRNO;
import com.obrera.digitalvrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import standin.StandInServer;

/** The cash book hub's screens, opened from its drawer rows. */
@RunWith(RobolectricTestRunner.class)
public class CashBookTest extends OfficeTest {

    /**
     * Checks that the previous screen's next started intent targets the expected class, then
     * builds and sets up that activity from the same intent, so any extras the caller put on it
     * reach the new screen. If nothing was started, getNextStartedActivity returns null and the
     * getComponent call fails.
     */
    private <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }


    @Test
    public void cashStatementShowsTheBalanceThenTheDaysEntries() throws Exception {
        // The balance reply is split by dollar signs. The checks below link its first field to the
        // opening-balance row, its fourth (1300) to the closing balance, and its sixth (5000) to
        // the minimum-balance dialog.
        app.reply("MobileApp", "CASHBOOKBAL", "1000$500$200$1300$HUBLI$5000$");
        // One entry ending in a tilde, with fields split by dollar signs. The row check below
        // expects the voucher, then the fifth field (200), then the fourth (0).
        app.reply("MobileApp", "CASHBOOKDATA", "V101$HUBLI$DIESEL FOR KA25AB1234$0$200$05-03-2024 10:05~");
        CashBookView screen = started(openRow(CBActivity.class, "CASH STATEMENT"), CashBookView.class);
        ((EditText) view(screen, R.id.edtdate)).setText("05-03-2024");
        ((Button) view(screen, R.id.dspBookData)).performClick();
        // The date goes out wrapped in single quotes, while the book id goes out bare.
        StandInServer.Request r = sent("CASHBOOKBAL");
        assertEquals("12", r.field("BOOKID"));
        assertEquals("'05-03-2024'", r.field("BOOKDATE"));
        // Amounts are re-rendered as doubles, so the reply's 5000 and 1300 read as 5000.0 and
        // 1300.0.
        assertEquals("Minimum Balance . 5000.0", dialogMessage());
        assertEquals("1300.0", ((TextView) view(screen, R.id.txtCLB)).getText().toString());
        // The day's entries come in a second request, separate from the balance.
        sent("CASHBOOKDATA");
        String shown = rows(view(screen, R.id.TBLCashBook));
        // The opening-balance row carries the first balance field with 0.0 beside it.
        assertContains(shown, "OPB|1000.0|0.0");
        assertContains(shown, "V101|200|0");
        assertContains(shown, "DIESEL FOR KA25AB1234");
    }

    @Test
    public void cashStatementShowsTheServersMessageInsteadOfABalance() throws Exception {
        // A reply that starts with # is a message, not a balance, and becomes the dialog text. The
        // test trims it, so surrounding whitespace does not matter.
        app.reply("MobileApp", "CASHBOOKBAL", "#CASH BOOK NOT OPENED FOR 05-03-2024");
        CashBookView screen = started(openRow(CBActivity.class, "CASH STATEMENT"), CashBookView.class);
        ((EditText) view(screen, R.id.edtdate)).setText("05-03-2024");
        ((Button) view(screen, R.id.dspBookData)).performClick();
        sent("CASHBOOKBAL");
        assertEquals("#CASH BOOK NOT OPENED FOR 05-03-2024", dialogMessage().trim());
    }

    @Test
    public void cashSuspenseOfTheDayWithDenominations() throws Exception {
        // Suspense reply: a comma-separated header, then data rows, each ending in a tilde.
        app.reply("MobileApp", "CBSUSPENCE", "VOUCHER,PARTICULARS,AMOUNT~V101,DIESEL ADVANCE,2000~");
        CashBookView screen = started(openRow(CBActivity.class, "CASH STATEMENT"), CashBookView.class);
        ((EditText) view(screen, R.id.edtdate)).setText("05-03-2024");
        ((CheckBox) view(screen, R.id.chkDenom)).setChecked(true);
        ((Button) view(screen, R.id.dspSuspenceData)).performClick();
        StandInServer.Request r = sent("CBSUSPENCE");
        // Ticking the denominations box sends DENOM as 1.
        assertEquals("1", r.field("DENOM"));
        assertEquals("12", r.field("BOOK"));
        // The suspense rows are looked for in the latest popup window's content, not in a table on
        // the screen.
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(withText(popup, "DIESEL ADVANCE"));
    }

    @Test
    public void approvalsApproveTheTickedRowWithTheAmountTyped() throws Exception {
        // Approvals use the MobileApp-AcParty service. The header names the columns, and TRNO is
        // the tenth field, TR5501 here.
        app.reply("MobileApp-AcParty", "CBAPPROVALS",
                "DATE,BRANCH,AMOUNT,PLACE,REASON,ENTRY BY,VEHNO,KM,REMARKS,TRNO,LRNO~"
                        + "05-03-2024,HUBLI,250,BANK,AUTO TO BANK,1001,.,0,.,TR5501,0~");
        app.reply("MobileApp-AcParty", "APPROVECBFORLLH", "Approved 1 Request(s)");
        // Selecting a type in the spinner is what fires CBAPPROVALS, carrying the chosen type as
        // APPROVAL.
        Approvals screen = started(openRow(CBActivity.class, "APPROVALS"), Approvals.class);
        Spinner type = view(screen, R.id.spnrApproval);
        type.setSelection(((ArrayAdapter<String>) type.getAdapter()).getPosition("CONVEYANCE"));
        assertEquals("CONVEYANCE", sent("CBAPPROVALS").field("APPROVAL"));
        TableLayout table = view(screen, R.id.TBLCBAPPROVAL);
        // One header row plus one data row.
        assertEquals(2, table.getChildCount());
        // In a data row, column 0 is the tick box and column 3 the amount box. The typed 150 is
        // sent in place of the listed 250.
        TableRow row = (TableRow) table.getChildAt(1);
        ((CheckBox) row.getChildAt(0)).setChecked(true);
        ((EditText) row.getChildAt(3)).setText("150");
        ((Button) view(screen, R.id.btnApprove)).performClick();
        StandInServer.Request r = sent("APPROVECBFORLLH");
        // TRNO lists each ticked row as trno,amount followed by a tilde, so one row with 150 typed
        // gives TR5501,150~. APPROVETYPE A marks an approval.
        assertEquals("TR5501,150~", r.field("TRNO"));
        assertEquals("A", r.field("APPROVETYPE"));
        assertEquals("Approved 1 Request(s)", dialogMessage());
        // After the approval reply the approved row is removed, leaving only the header.
        assertEquals(1, table.getChildCount());
    }

    @Test
    public void approvalsLeaveOutATickedRowWhoseAmountIsEmpty() throws Exception {
        app.reply("MobileApp-AcParty", "CBAPPROVALS",
                "DATE,BRANCH,AMOUNT,PLACE,REASON,ENTRY BY,VEHNO,KM,REMARKS,TRNO,LRNO~"
                        + "05-03-2024,HUBLI,250,BANK,AUTO TO BANK,1001,.,0,.,TR5501,0~"
                        + "05-03-2024,HUBLI,90,BUS STAND,AUTO,1001,.,0,.,TR5502,0~");
        app.reply("MobileApp-AcParty", "APPROVECBFORLLH", "Approved 1 Request(s)");
        Approvals screen = started(openRow(CBActivity.class, "APPROVALS"), Approvals.class);
        Spinner type = view(screen, R.id.spnrApproval);
        type.setSelection(((ArrayAdapter<String>) type.getAdapter()).getPosition("CONVEYANCE"));
        sent("CBAPPROVALS");
        TableLayout table = view(screen, R.id.TBLCBAPPROVAL);
        // Both rows are ticked, but the second row's amount is then cleared.
        for (int i = 1; i <= 2; i++) ((CheckBox) ((TableRow) table.getChildAt(i)).getChildAt(0)).setChecked(true);
        ((EditText) ((TableRow) table.getChildAt(1)).getChildAt(3)).setText("150");
        ((EditText) ((TableRow) table.getChildAt(2)).getChildAt(3)).setText("");
        ((Button) view(screen, R.id.btnApprove)).performClick();
        // A ticked row with an empty amount is skipped, so only the first row's pair is sent.
        assertEquals("TR5501,150~", sent("APPROVECBFORLLH").field("TRNO"));
    }

    @Test
    public void eachApprovalTypeGoesToItsOwnCaseWithItsOwnColumns() throws Exception {
        // This header has twelve columns, including REFNO and ID, so each approval type can take
        // its key from a different column of the same row.
        app.reply("MobileApp-AcParty", "CBAPPROVALS",
                "DATE,LRNO,AMOUNT,PARTY,REASON,ENTRY BY,VEHNO,KM,REMARKS,TRNO,REFNO,ID~"
                        + "05-03-2024,HBL1001,350,SRI TRADERS,HILLY AREA,1001,.,0,.,TR6601,RF77,ID9~");
        Approvals screen = started(openRow(CBActivity.class, "APPROVALS"), Approvals.class);
        Spinner type = view(screen, R.id.spnrApproval);
        // Each case gives the spinner entry, the approve method it must call, the field checked,
        // and its value. ODA sends trno,amount, BKG/DLY sends the bare LRNO, and paid ODA sends
        // refno,amount (RF77,350~).
        String[][] cases = {
                {"ODA REQUEST", "APPROVE_ODAREQUEST", "HEADID", "TR6601,350~"},
                {"BKG/DLY APPROVALS", "APPROVE_BKGDLY", "LRNO", "HBL1001"},
                {"PAID ODA BY DLY BRANCH", "APPROVEPAIDODA", "IDVAL", "RF77,350~"}};
        for (int k = 0; k < cases.length; k++) {
            type.setSelection(((ArrayAdapter<String>) type.getAdapter()).getPosition(cases[k][0]));
            // Every selection fires a fresh CBAPPROVALS, so the k-th type's listing is checked as
            // request number k+1.
            sent("CBAPPROVALS", k + 1);
            TableRow row = (TableRow) ((TableLayout) view(screen, R.id.TBLCBAPPROVAL)).getChildAt(1);
            ((CheckBox) row.getChildAt(0)).setChecked(true);
            ((Button) view(screen, R.id.btnApprove)).performClick();
            // The assertion message names the type that failed.
            assertEquals(cases[k][0], cases[k][3], sent(cases[k][1]).field(cases[k][2]));
        }
    }

    @Test
    public void bkgDlyApprovalSendsEachTickedRowOnItsOwn() throws Exception {
        app.reply("MobileApp-AcParty", "CBAPPROVALS",
                "DATE,LRNO,AMOUNT,PARTY,REASON,ENTRY BY,VEHNO,KM,REMARKS,TRNO,REFNO,ID~"
                        + "05-03-2024,HBL1001,350,SRI TRADERS,HILLY AREA,1001,.,0,.,TR6601,RF77,ID9~"
                        + "05-03-2024,HBL1002,420,SRI TRADERS,HILLY AREA,1001,.,0,.,TR6602,RF78,ID10~");
        app.reply("MobileApp-AcParty", "APPROVE_BKGDLY", "Approved 1 Request(s)");
        Approvals screen = started(openRow(CBActivity.class, "APPROVALS"), Approvals.class);
        Spinner type = view(screen, R.id.spnrApproval);
        type.setSelection(((ArrayAdapter<String>) type.getAdapter()).getPosition("BKG/DLY APPROVALS"));
        sent("CBAPPROVALS");
        TableLayout table = view(screen, R.id.TBLCBAPPROVAL);
        for (int i = 1; i <= 2; i++) ((CheckBox) ((TableRow) table.getChildAt(i)).getChildAt(0)).setChecked(true);
        // The amount column shows the listed 350.
        assertEquals("350", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(3)).getText().toString());
        ((Button) view(screen, R.id.btnApprove)).performClick();
        // Two ticked rows give two separate APPROVE_BKGDLY requests, one per row, rather than one
        // joined list.
        StandInServer.Request first = sent("APPROVE_BKGDLY", 1);
        StandInServer.Request second = sent("APPROVE_BKGDLY", 2);
        // ID carries the row's TRNO column followed by a tilde, not its ID column, while LRNO goes
        // bare.
        assertEquals("HBL1001|TR6601~", first.field("LRNO") + "|" + first.field("ID"));
        assertEquals("HBL1002|TR6602~", second.field("LRNO") + "|" + second.field("ID"));
    }

    @Test
    public void welfareApprovalsCallTheDriverAndShowTheBillImages() throws Exception {
        GF.setEmpId("931");
        app.reply("MobileApp-AcParty", "CBAPPROVALS",
                "DATE,BRANCH,AMOUNT,DRIVER MOBILE,REASON,ENTRY BY,VEHNO,KM,REMARKS,TRNO,LRNO~"
                        + "05-03-2024,HUBLI,500,9876500002,MEDICAL,1001,KA25AB1234,0,.,TR7700,0~");
        app.reply("MobileApp-AcParty", "TRNO_IMAGES", "BILL NO,IMAGEPATH~B12,http://images.example/bills/TR7700-1.png~");
        Approvals screen = started(openRow(CBActivity.class, "APPROVALS"), Approvals.class);
        Spinner type = view(screen, R.id.spnrApproval);
        type.setSelection(((ArrayAdapter<String>) type.getAdapter()).getPosition("DRIVER WELFARE"));
        sent("CBAPPROVALS");
        TableRow row = (TableRow) ((TableLayout) view(screen, R.id.TBLCBAPPROVAL)).getChildAt(1);
        // Column 4 holds the mobile number. Tapping it starts ACTION_CALL with +91 put before the
        // ten digits.
        row.getChildAt(4).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+919876500002", call.getData().toString());
        // Column 10 opens the bill images screen for that row's TRNO.
        row.getChildAt(10).performClick();
        ImagesOnTRNO images = started(screen, ImagesOnTRNO.class);
        StandInServer.Request r = sent("TRNO_IMAGES");
        assertEquals("TR7700", r.field("TRNO"));
        // The approval type travels with the image request as APPTYPE.
        assertEquals("DRIVER WELFARE", r.field("APPTYPE"));
        assertContains(rows(view(images, R.id.TBLTRImages)), "B12|http://images.example/bills/TR7700-1.png");
    }

    @Test
    public void accountsDataListsTheHeadsEntriesAndExportsThemToExcel() throws Exception {
        // The heads reply is a plain comma list whose first entry is a prompt, so spinner position
        // 1 is FUEL.
        app.reply("MobileApp-MIS", "ACCOUNTHEADS", "SELECT HEAD,FUEL,STATIONERY");
        // Two comma-separated detail rows. Their second fields, 200 and 50, add up to the 250.0 in
        // the total row.
        app.reply("MobileApp-MIS", "ACCOUNTDETAILS", "0,200,05-03-2024,V101,DIESEL,KA25AB1234,1001,05-03-2024~0,50,06-03-2024,V107,DIESEL,KA25AB9999,1001,06-03-2024~");
        CBActivity hub = openRow(CBActivity.class, "ACCOUNTS DATA");
        ((AutoCompleteTextView) view(hub, R.id.txtBranch)).setText("HUBLI-1002");
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        // The typed branch is cut at its last hyphen. The name goes out as BRANCH, and the
        // trailing id (1002) is used in the export file's name.
        assertEquals("HUBLI", sent("ACCOUNTHEADS").field("BRANCH"));
        Spinner heads = view(hub, R.id.spnrHead);
        // The heads arrive asynchronously, so the test waits for the spinner to get an adapter
        // before selecting.
        AppTestSupport.idleUntil(() -> heads.getAdapter() != null);
        heads.setSelection(1);
        assertEquals("FUEL", sent("ACCOUNTDETAILS").field("HEAD"));
        TableLayout table = view(hub, R.id.TBLCBDETAILS);
        // Four rows: the header, two entries and the total.
        AppTestSupport.idleUntil(() -> table.getChildCount() == 4);
        // The total row sums each amount column: 0+0 gives 0.0 and 200+50 gives 250.0.
        assertContains(rows(table), "0.0|250.0|Total");
        ((Button) view(hub, R.id.btnExportEXL)).performClick();
        // The export asks for confirmation before writing.
        confirm();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL");
        String[] files = dir.list();
        assertNotNull(files);
        // The file name joins the head and the branch id, giving FUEL_1002.
        assertTrue(String.join(",", files), String.join(",", files).contains("FUEL_1002"));
    }

    @Test
    public void accountsDataSendsAHyphenatedBranchNameWholeAndNamesTheFileByItsId() throws Exception {
        app.reply("MobileApp-MIS", "ACCOUNTHEADS", "SELECT HEAD,FUEL");
        app.reply("MobileApp-MIS", "ACCOUNTDETAILS", "0,200,05-03-2024,V101,DIESEL,KA25AB1234,1001,05-03-2024~");
        CBActivity hub = openRow(CBActivity.class, "ACCOUNTS DATA");
        ((AutoCompleteTextView) view(hub, R.id.txtBranch)).setText("HUBLI-GOKUL ROAD-1003");
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        // Only the last hyphen splits, so a branch name that contains a hyphen goes out whole. The
        // file then takes 1003.
        assertEquals("HUBLI-GOKUL ROAD", sent("ACCOUNTHEADS").field("BRANCH"));
        Spinner heads = view(hub, R.id.spnrHead);
        AppTestSupport.idleUntil(() -> heads.getAdapter() != null);
        heads.setSelection(1);
        assertEquals("HUBLI-GOKUL ROAD", sent("ACCOUNTDETAILS").field("BRANCH"));
        TableLayout table = view(hub, R.id.TBLCBDETAILS);
        // Three rows: the header, the one entry and the total.
        AppTestSupport.idleUntil(() -> table.getChildCount() == 3);
        ((Button) view(hub, R.id.btnExportEXL)).performClick();
        confirm();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL");
        assertTrue(String.join(",", dir.list()).contains("FUEL_1003"));
    }

    @Test
    public void accountsDataExportsForABranchTypedWithoutADash() throws Exception {
        app.reply("MobileApp-MIS", "ACCOUNTHEADS", "SELECT HEAD,FUEL");
        app.reply("MobileApp-MIS", "ACCOUNTDETAILS", "0,200,05-03-2024,V101,DIESEL,KA25AB1234,1001,05-03-2024~");
        CBActivity hub = openRow(CBActivity.class, "ACCOUNTS DATA");
        ((AutoCompleteTextView) view(hub, R.id.txtBranch)).setText("HUBLI");
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        sent("ACCOUNTHEADS");
        Spinner heads = view(hub, R.id.spnrHead);
        AppTestSupport.idleUntil(() -> heads.getAdapter() != null);
        heads.setSelection(1);
        sent("ACCOUNTDETAILS");
        TableLayout table = view(hub, R.id.TBLCBDETAILS);
        AppTestSupport.idleUntil(() -> table.getChildCount() == 3);
        ((Button) view(hub, R.id.btnExportEXL)).performClick();
        confirm();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL");
        // With no hyphen typed, the whole text takes the id's place in the file name.
        assertTrue(String.join(",", dir.list()).contains("FUEL_HUBLI"));
    }

    @Test
    public void bankPassSheetAsksForTheChosenBankDateAndRange() throws Exception {
        GF.setEmpId("1569");
        // The bank list has no prompt entry, so spinner position 1 is the second bank.
        app.reply("MobileApp", "PASS_SHEET_BANKSLIST", "STATE BANK,CANARA BANK");
        app.reply("MobileApp", "BANK_PASSSHEET", "CHQ NO,PARTY,AMOUNT~100231,SRI TRADERS,65000~");
        CBActivity hub = openRow(CBActivity.class, "BANK PASS SHEET");
        sent("PASS_SHEET_BANKSLIST");
        ((Spinner) view(hub, R.id.spnrBankname)).setSelection(1);
        ((TextView) view(hub, R.id.txtdate)).setText("05-03-2024");
        ((RadioButton) view(hub, R.id.radAbove)).setChecked(true);
        ((Button) view(hub, R.id.btnShow)).performClick();
        // The Above radio button is sent as the range text ABOVE 50000, and the chosen spinner
        // entry is sent as BANK.
        StandInServer.Request r = sent("BANK_PASSSHEET");
        assertEquals("CANARA BANK", r.field("BANK"));
        assertEquals("ABOVE 50000", r.field("AMTRANGE"));
        assertEquals("05-03-2024", r.field("DDATE"));
        // The details layout becomes visible once the pass sheet reply is handled.
        assertEquals(View.VISIBLE, view(hub, R.id.loutdetails).getVisibility());
    }

    @Test
    public void travellingVoucherIsGeneratedAndItsExpensesApproved() throws Exception {
        // Employee reply: name, approver id, approver name. The spinner shows the approver name
        // with its hyphen removed, then a hyphen and the id.
        app.reply("MobileApp", "TAEMPNAME", "SURESH NAIK,1005,PRAKASH-RAO");
        app.reply("MobileApp", "TRAVELLING_VOUCHER", "DATE,VOUCHER NO,EXPENCES,ADVANCE,FROM,TO,DAYS,STATUS~"
                + "01-03-2024,TA/88,4200,5000,HUBLI,PUNE,3,.~");
        app.reply("MobileApp", "TRAVELLING_VOUCHER_GENERATE", "VOUCHER TA/89 GENERATED");
        app.reply("MobileApp", "TA_VOUCHERLIST", "TA/88,01-03-2024 HUBLI-PUNE,800~");
        app.reply("MobileApp", "TA_VIEWEXPENCES", "DATE,TYPE,AMOUNT~01-03-2024,TICKET,1800~02-03-2024,LODGING,2400~");
        app.reply("MobileApp", "TA_EXPENCE_APPROVAL", "EXPENCES OF TA/88 APPROVED");
        CBActivity hub = openRow(CBActivity.class, "GENERATE TA VOUCHER");
        ((EditText) view(hub, R.id.edtEmpId)).setText("1002");
        ((Button) view(hub, R.id.btnShowDetails)).performClick();
        // Show Details requests the employee's vouchers and fills the name box from the reply's
        // first field.
        sent("TRAVELLING_VOUCHER");
        assertEquals("SURESH NAIK", ((TextView) view(hub, R.id.txtEmpName)).getText().toString());
        Spinner approver = view(hub, R.id.spnrAllowedBy);
        assertEquals("PRAKASHRAO-1005", approver.getAdapter().getItem(1));
        approver.setSelection(1);
        ((TextView) view(hub, R.id.txtRetDate)).setText("10-03-2024");
        ((EditText) view(hub, R.id.edtRemarks)).setText("PUNE BRANCH AUDIT");
        ((Button) view(hub, R.id.btnGenerateVoucher)).performClick();
        StandInServer.Request r = sent("TRAVELLING_VOUCHER_GENERATE");
        // ALLOWEDBY is the id after the spinner entry's hyphen, while EMPID is the id typed on the
        // hub.
        assertEquals("1005", r.field("ALLOWEDBY"));
        assertEquals("1002", r.field("EMPID"));
        assertEquals("VOUCHER TA/89 GENERATED", dialogMessage());

        // the open voucher's expense cell opens the expenses of the employee
        TableLayout vouchers = view(hub, R.id.TBLTADETAILS);
        // The voucher table fills asynchronously, with the header plus one voucher.
        AppTestSupport.idleUntil(() -> vouchers.getChildCount() == 2);
        TableRow voucher = (TableRow) vouchers.getChildAt(1);
        // Column 2 of a voucher row is its expenses cell, which opens the expenses screen.
        voucher.getChildAt(2).performClick();
        Travelling_View_Expences expences = started(hub, Travelling_View_Expences.class);
        // The expenses screen receives the employee id typed on the hub and lists that employee's
        // vouchers.
        assertEquals("1002", sent("TA_VOUCHERLIST").field("TAEMPID"));
        AppTestSupport.idleUntil(() -> ((TextView) expences.findViewById(R.id.txtBalance)).length() > 0);
        // The balance text takes the voucher list's third field, 800.
        assertEquals("Balance : 800", ((TextView) view(expences, R.id.txtBalance)).getText().toString());
        ((Button) view(expences, R.id.btnDetails)).performClick();
        // Details requests the expenses of the voucher number, the first field of the list entry.
        assertEquals("TA/88", sent("TA_VIEWEXPENCES").field("VOUCHERNO"));
        assertContains(rows(view(expences, R.id.TBLVIEWEXP)), "02-03-2024|LODGING|2400");
        ((Button) view(expences, R.id.btnApproved)).performClick();
        confirm();
        // Approving needs a confirmation, then sends STATUS APPROVED with CHKTYPE CLTRAN.
        r = sent("TA_EXPENCE_APPROVAL");
        assertEquals("APPROVED", r.field("STATUS"));
        assertEquals("CLTRAN", r.field("CHKTYPE"));
        assertEquals("EXPENCES OF TA/88 APPROVED", dialogMessage());
    }
}
