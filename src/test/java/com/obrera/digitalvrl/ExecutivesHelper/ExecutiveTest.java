/*
 * Robolectric tests for the Executive hub: most open one screen through its drawer row, script the
 * server with reply(app, case, body), then type and click as a user would. Assertions fall on the
 * request's fields and on the text, toasts, alerts, popups or started activities that result.
 * Reply bodies end rows with '~' and split fields with '$' or ','. A body starting with '#' is a
 * server message the screen is expected to show. Replies are handled off the main flow, so the
 * tests wait on a condition or an alert instead of asserting at once. The fields helper builds
 * long comma rows whose slots a test then overwrites.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import static com.obrera.digitalvrl.PhotoClick.FieldScreens.replied;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TableLayout;

import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Reports.PartTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Executive hub's screens, each opened through the hub's drawer row, and its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class ExecutiveTest extends PartTestBase {

    @Test
    public void outstandingBillsOfAPartyFoundByName() throws Exception {
        reply("MobileApp", "PARTYSEARCH", "P1020$SHREE TRADERS~P1021$SHREE AGENCIES~");
        reply("MobileApp", "CUSTOUT", "P1021$BL1201$02-11-2026$SHREE AGENCIES$HUBLI$12500$BILL$2500$10000$BL$LR5531~");
        openRow(ExecutiveActivity.class, "Outstanding Details");
        type(R.id.edtParty, "SH");
        click(R.id.btnFindParty);
        // Two characters are refused with an alert, and the search request is not made.
        waitForAlert("PL TYPE FIRST 3 CHARACTERS OF PARTYNAME");
        type(R.id.edtParty, "SHR");
        click(R.id.btnFindParty);
        waitForPopupText("SELECT PARTY NAME");
        // The typed text is sent wrapped in single quotes.
        assertEquals("'SHR'", request("PARTYSEARCH").field("PARTY"));
        // Picks the first entry of the party popup.
        popupList().performItemClick(null, 0, 0);
        waitForText("BL1201");
        // The reply carries 12500, 2500 and 10000 after the bill type, and the screen must show
        // the last of them.
        waitForText("10000");
    }

    @Test
    public void partySearchSendsAnAmpersandOfTheTypedTextWhole() throws Exception {
        // The '&' in the party name must reach the server as part of the value, not act as a query
        // separator that splits PARTY.
        reply("MobileApp", "PARTYSEARCH", "P1030$M&M TRADERS~");
        openRow(ExecutiveActivity.class, "Outstanding Details");
        type(R.id.edtParty, "M&M");
        click(R.id.btnFindParty);
        waitForPopupText("SELECT PARTY NAME");
        assertEquals("'M&M'", request("PARTYSEARCH").field("PARTY"));
    }

    @Test
    public void outstandingOfThePickedPartyIsAskedByItsCode() throws Exception {
        reply("MobileApp", "PARTYSEARCH", "P1020$SHREE TRADERS~P1021$SHREE AGENCIES~");
        reply("MobileApp", "CUSTOUT", "#NO BILLS OUTSTANDING");
        openRow(ExecutiveActivity.class, "Outstanding Details");
        type(R.id.edtParty, "SHR");
        click(R.id.btnFindParty);
        waitForPopupText("SELECT PARTY NAME");
        // Position 0 of the popup is asked by code P1021, the second party in the reply, so the
        // popup's order is not the reply's order.
        popupList().performItemClick(null, 0, 0);
        // A reply starting with '#' shows as a toast with the '#' removed.
        waitForToast("NO BILLS OUTSTANDING");
        assertEquals("P1021", request("CUSTOUT").field("CustCode"));
    }

    @Test
    public void connectCodeKeepsTheOutstandingReplyWithoutAProgressDialog() throws Exception {
        // Calls the connection helper directly, with no activity and so no progress dialog.
        reply("MobileApp", "CUSTOUT", "P1021$BL1201$02-11-2026$SHREE AGENCIES~");
        ConnectCode connect = new ConnectCode();
        String fetched = connect.ConnectServer(GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=ExecApp&CASE=CUSTOUT&CustCode=P1021", "CUSTOUT", "1001");
        // ConnectServer returns the body it fetched; only the start is checked.
        assertTrue(fetched, fetched.startsWith("P1021$BL1201$02-11-2026$SHREE AGENCIES~"));
        // ReturnValue is set apart from the returned string, so the test waits until it holds the
        // reply and not an HTML page.
        waitFor(() -> connect.ReturnValue != null && !connect.ReturnValue.contains("<!DOCTYPE"));
        assertEquals("P1021$BL1201$02-11-2026$SHREE AGENCIES~", connect.ReturnValue);
    }

    @Test
    public void billDetailsWhenTheServerScreenIsLeftWithBack() throws Exception {
        // Bill details are fetched through a separate ConnectServer activity started for a result.
        openRow(ExecutiveActivity.class, "Bill Details");
        type(R.id.BillNo, "BL1201");
        click(R.id.btnDisplay);
        org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConnectServer.class.getName(), sent.intent.getComponent().getClassName());
        // Back in ConnectServer finishes it with RESULT_CANCELED and no data
        shadowOf(activity).receiveResult(sent.intent, android.app.Activity.RESULT_CANCELED, null);
        idle();
        // A cancelled result with null data must leave the bill number blank rather than crash.
        assertEquals("", text(R.id.tvblno));
    }

    @Test
    public void billDetailsWithoutTheServerShowTheError() throws Exception {
        openRow(ExecutiveActivity.class, "Bill Details");
        type(R.id.BillNo, "BL1201");
        click(R.id.btnDisplay);
        org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // the network fails: the proxy's port is closed
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        // Points the HTTP proxy port at that closed port so ConnectServer's connection fails.
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        ConnectServer connect = org.robolectric.Robolectric.buildActivity(ConnectServer.class, sent.intent).create().get();
        // ConnectServer finishes on its own once the failure is handled.
        waitFor(connect::isFinishing);
        // Hands its result code and intent back to the hub screen as Android would.
        shadowOf(activity).receiveResult(sent.intent, shadowOf(connect).getResultCode(), shadowOf(connect).getResultIntent());
        // The error reaches the user as a toast beginning with '#'.
        waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("#"));
    }

    @Test
    public void ratePerConsignmentBetweenTwoBranches() throws Exception {
        // The reply holds four '~'-separated numbers; the test checks that the first three show as
        // the two rates and the discount, with their units added.
        reply("MobileApp", "CARDRATE", "450~5~380~10");
        openRow(ExecutiveActivity.class, "Rate per Consignment");
        type(R.id.edtFromBranch, "HUBLI");
        type(R.id.edtToBranch, "PUNE");
        type(R.id.edtChWeight, "120");
        // The To Pay radio sets BookMode to TOPAY.
        click(R.id.rbtToPay);
        click(R.id.btnDisplayRate);
        waitForText("380 Rs.");
        assertEquals("450 Rs.", text(R.id.txtOutRate));
        assertEquals("5%.", text(R.id.txtOutDisc));
        // the rate type goes in the URL with its space as a raw '^'
        assertEquals("'GENERAL^PARCEL'", request("CARDRATE").field("RateType"));
        assertEquals("'TOPAY'", request("CARDRATE").field("BookMode"));
    }

    @Test
    public void ratePerConsignmentShowsTheServersMessage() throws Exception {
        // A '#' reply here goes to an alert rather than a toast.
        reply("MobileApp", "CARDRATE", "#NO RATE FOR THIS ROUTE");
        openRow(ExecutiveActivity.class, "Rate per Consignment");
        type(R.id.edtFromBranch, "HUBLI");
        type(R.id.edtToBranch, "PUNE");
        click(R.id.btnDisplayRate);
        waitFor(() -> latestAlert() != null && latestAlert().startsWith("#NO RATE FOR THIS ROUTE"));
    }

    @Test
    public void ratePerKgBetweenTwoCities() throws Exception {
        // Two slab rows for the same route; the screen must show the second row's rate.
        reply("MobileApp-AcParty", "CARDRATE1", "HUBLI,PUNE,PAID,50,12.50,500,3~HUBLI,PUNE,PAID,100,11.00,500,3~");
        openRow(ExecutiveActivity.class, "Rate per Kg");
        // The first click comes before any city is typed.
        click(R.id.btnShowDetails);
        type(R.id.txtcity, "HUBLI");
        type(R.id.txttoCity, "PUNE");
        // The MPC radio picks the segment that is sent.
        click(R.id.RBTNMPC);
        click(R.id.btnShowDetails);
        waitForText("11.00");
        assertEquals("HUBLI", text(R.id.txtFrom));
        assertEquals("MPC", request("CARDRATE1").field("SEGMENT"));
    }

    @Test
    public void rateListOfABranchPickedFromTheSearch() throws Exception {
        // Search replies use region$code$name; the name is what the rate list later asks for.
        reply("MobileApp", "BKGBRANCHLIST", "NORTH$HBL$HUBLI~");
        reply("MobileApp", "HORATECARDLIST-NEW", "AMT FROM$AMT TO$S.RATE$B.RATE$COMM$TYPE$R1$R2$R3$R4$.~0$5000$12$14$100$KG$0$0$0$0$.~");
        openRow(ExecutiveActivity.class, "Rate List");
        type(R.id.edtBranch, "HUB");
        click(R.id.btnFindBranch);
        waitForPopupText("SELECT BRANCH");
        popupList().performItemClick(null, 0, 0);
        click(R.id.btnShowRates);
        TableLayout t = view(R.id.TBLRateList);
        waitFor(() -> t.getChildCount() >= 2);
        assertTrue(findText(t, "KG") != null);
        // BRNCH holds the picked branch's name in quotes.
        assertEquals("'HUBLI'", request("HORATECARDLIST-NEW").field("BRNCH"));
        // The report type IN is sent without being picked on screen.
        assertEquals("'IN'", request("HORATECARDLIST-NEW").field("ReportType"));
    }

    @Test
    public void rateListOfABranchWithAnAmpersandInItsName() throws Exception {
        reply("MobileApp", "BKGBRANCHLIST", "NORTH$ABN$A&B NAGAR~");
        openRow(ExecutiveActivity.class, "Rate List");
        type(R.id.edtBranch, "A&B");
        click(R.id.btnFindBranch);
        waitForPopupText("SELECT BRANCH");
        // The search text keeps its '&' inside the quoted value.
        assertEquals("'A&B'", request("BKGBRANCHLIST").field("BRNCH"));
        popupList().performItemClick(null, 0, 0);
        click(R.id.btnShowRates);
        // Waits for the request itself, since no reply is scripted for it.
        waitFor(() -> received("HORATECARDLIST-NEW"));
        // The full picked name, '&' included, arrives as one BRNCH value.
        assertEquals("'A&B NAGAR'", request("HORATECARDLIST-NEW").field("BRNCH"));
    }

    @Test
    public void rateSlabWiseNeedsAnOriginFromTheList() throws Exception {
        openRow(ExecutiveActivity.class, "Rate Slab wise");
        type(R.id.txtcity, "HUBLI");
        type(R.id.txttoCity, "PUNE");
        click(R.id.btnShowDetails);
        // A city typed by hand, and not picked from the list, is refused with a toast and no rate
        // request.
        waitForToast("Select a branch from the list");
        assertTrue(!received("CARDRATE2"));
    }

    @Test
    public void computerLoadOfABranchAndItsHourlyPopup() throws Exception {
        // The branch list is asked for as soon as the screen opens.
        reply("MobileApp-Job", "TPTBKGBRANCHWITHPARAMETER", "HUBLI,DHARWAD");
        reply("MobileApp", "COMPUTERLOAD", "2026-27$1200$3400~");
        reply("MobileApp", "COMPUTERLOADTIME", "HOUR,BOOKINGS~10,14~11,22~");
        openRow(ExecutiveActivity.class, "Computer Load");
        assertEquals("KARNATAKA", request("TPTBKGBRANCHWITHPARAMETER").field("STATE"));
        click(R.id.btnDisplay);
        // Display with no branch typed sends nothing.
        assertTrue(!received("COMPUTERLOAD"));
        type(R.id.txtBranch, "HUBLI");
        click(R.id.btnDisplay);
        // The reply has 1200 and 3400, and 4600 is their sum, so the screen shows a total the
        // server did not send.
        waitForText("4600");
        assertEquals("HUBLI", request("COMPUTERLOAD").field("BRANCH"));
    }

    @Test
    public void darReportOfTheUsersBranch() throws Exception {
        // Each row is name$count$party.
        reply("MobileApp", "DARSUMMARYREPORT", "MANJU$3$SHREE TRADERS~MANJU$1$SHREE AGENCIES~");
        openRow(ExecutiveActivity.class, "DAR Report");
        click(R.id.btnDisplay);
        waitForText("SHREE AGENCIES");
        // Neither CITY nor USERRIGHTS is typed on this screen, so both come from the user's
        // session.
        assertEquals("HUBLI", request("DARSUMMARYREPORT").field("CITY"));
        assertEquals("3", request("DARSUMMARYREPORT").field("USERRIGHTS"));
    }

    @Test
    public void darDetailCallsATenDigitMobileAsItIs() throws Exception {
        reply("MobileApp", "DARSUMMARYREPORT", "MANJU$3$E101~");
        reply("MobileApp", "DARMONTHDETAILS", "1$SHREE TRADERS$RAMESH$9876543210$.$.$.$VISIT$RATES$ORDER$~");
        openRow(ExecutiveActivity.class, "DAR Report");
        click(R.id.btnDisplay);
        waitForText("MANJU");
        ((android.view.View) findText(view(R.id.TBLDARREPORT), "MANJU").getParent()).performClick();
        android.widget.PopupWindow pw = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The phone cell is found by a tag equal to the number, once the detail reply has filled
        // the popup.
        waitFor(() -> pw.getContentView().findViewWithTag("9876543210") != null);
        pw.getContentView().findViewWithTag("9876543210").performClick();
        // A ten-digit number is dialled unchanged, with no prefix added.
        assertEquals("tel:9876543210", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void haltAtBranchNeedsABranchFromTheList() throws Exception {
        reply("MobileApp-TPT", "HALTATBRANCH", "VEHICLE,ARRIVED,HOURS~KA25AB1234,03-12-2026 10:20,26~");
        openRow(ExecutiveActivity.class, "Halt at Branch");
        click(R.id.btnDisplay);
        // Display with no branch chosen shows this alert.
        waitForAlert("pl Select Branch / Vehicle Type");
        // A branch picked from the list has the form name-id.
        type(R.id.txtBranch, "HUBLI-12");
        click(R.id.btnDisplay);
        waitForText("KA25AB1234");
        // BRANCHID is the part after the hyphen.
        assertEquals("12", request("HALTATBRANCH").field("BRANCHID"));
    }

    @Test
    public void haltAtBranchTypedWithoutItsIdAsksForABranch() throws Exception {
        openRow(ExecutiveActivity.class, "Halt at Branch");
        // Without the -id suffix the typed branch is treated as not chosen.
        type(R.id.txtBranch, "HUBLI");
        click(R.id.btnDisplay);
        waitForAlert("pl Select Branch / Vehicle Type");
        assertTrue(!received("HALTATBRANCH"));
    }

    @Test
    public void haltAtTptMonthSummary() throws Exception {
        // Sets up the branch list the screen reads, with one row for the TPT name typed below.
        branches("HUBLI TPT,40,HUBLI,KARNATAKA,Y");
        reply("MobileApp-TPT", "HALTAT_TPT", "TPT,0-12 HRS,12-24 HRS,24+ HRS~HUBLI TPT,14,6,2~");
        openRow(ExecutiveActivity.class, "Halt at TPT");
        type(R.id.txtTPT, "HUBLI TPT");
        click(R.id.btnDisplay);
        waitForText("12-24 HRS");
        // The month summary is requested with SUMMARY set to 1.
        assertEquals("1", request("HALTAT_TPT").field("SUMMARY"));
    }

    @Test
    public void branchLossRecoveryOfTheMonth() throws Exception {
        reply("MobileApp-TPT", "TPT_BRANCH_LOSSRECOVERY", "BRANCHFROM,LOSS,RECOVERED~HUBLI,12000,8000~");
        openRow(ExecutiveActivity.class, "Branch wise Loss Recovery");
        click(R.id.btnDisplay);
        waitForText("8000");
        // With no from-branch chosen, FBRANCH is sent as a single dot.
        assertEquals(".", request("TPT_BRANCH_LOSSRECOVERY").field("FBRANCH"));
    }

    @Test
    public void rateApprovalRequestIsSentAndPreviousOnesListed() throws Exception {
        reply("MobileApp-AcParty", "LOAD_PREV_RATEAPPROVAL", "02-12-2026,HUBLI,PUNE,12,10,PENDING~");
        reply("MobileApp-AcParty", "REQUEST_RATEAPPROVAL", "REQUEST SENT FOR APPROVAL,0,0");
        openRow(ExecutiveActivity.class, "Request Rate Approval");
        // Previous requests are loaded and listed when the screen opens.
        waitForText("PENDING");
        type(R.id.edtFBranch, "HUBLI");
        type(R.id.edtTBranch, "MUMBAI");
        type(R.id.edtcurrrate, "14");
        type(R.id.edtreqrate, "12.5");
        type(R.id.edtreason, "REGULAR PARTY 20 TON A MONTH");
        click(R.id.btnRequestApproval);
        waitForAlert("REQUEST SENT FOR APPROVAL");
        // The rate goes out as typed, decimals included.
        assertEquals("12.5", request("REQUEST_RATEAPPROVAL").field("REQUESTRATE"));
        assertEquals("MUMBAI", request("REQUEST_RATEAPPROVAL").field("TOBRANCH"));
    }

    @Test
    public void rateApprovalNeedsBothRatesAndShowsARefusal() throws Exception {
        reply("MobileApp-AcParty", "LOAD_PREV_RATEAPPROVAL", "02-12-2026,HUBLI,PUNE,12,10,PENDING~");
        reply("MobileApp-AcParty", "REQUEST_RATEAPPROVAL", "#RATE ALREADY REQUESTED");
        openRow(ExecutiveActivity.class, "Request Rate Approval");
        waitForText("PENDING");
        type(R.id.edtFBranch, "HUBLI");
        type(R.id.edtTBranch, "MUMBAI");
        type(R.id.edtreqrate, "12.5");
        type(R.id.edtreason, "REGULAR PARTY");
        click(R.id.btnRequestApproval);
        // Without a current rate the request is not sent.
        assertTrue(!received("REQUEST_RATEAPPROVAL"));
        type(R.id.edtcurrrate, "14");
        click(R.id.btnRequestApproval);
        // The refusal is shown in an alert, its '#' kept.
        waitForAlert("#RATE ALREADY REQUESTED");
    }

    @Test
    public void loadFactorStateToState() throws Exception {
        branches("HUBLI,12,HUBLI,KARNATAKA,N", "PANAJI,30,PANAJI,GOA,N");
        reply("MobileApp-TPT", "EX_LOADFACTOR", "MONTH,TRIPS,LOAD %~11-2026,42,86~");
        openRow(ExecutiveActivity.class, "Load Factor");
        // The state-to-state radio relabels the from field.
        click(R.id.rbtStateToState);
        assertEquals("FROM STATE .", text(R.id.txtfrm));
        type(R.id.txtFrom, "KARNATAKA");
        type(R.id.txtTo, "GOA");
        click(R.id.btnShowLoadfactor);
        waitForText("86");
        // REPORTTYPE names the radio that was picked.
        assertEquals("STATE TO STATE", request("EX_LOADFACTOR").field("REPORTTYPE"));
    }

    @Test
    public void mustMoveConsignmentDetails() throws Exception {
        reply("MobileApp-TPT", "GC_MUSTMOVE_DETAILS", "HBL26001234,02-12-2026,HUBLI,PUNE,PAID,SHREE TRADERS,PUNE AGENCIES,120,110,6");
        openRow(ExecutiveActivity.class, "Must Move Consignments");
        type(R.id.edttrackgcgp, "HBL2600");
        // A seven-character number is refused before any request; the full one below has eleven.
        click(R.id.btntrackgp);
        waitForAlert("Invalid Consignement Number");
        type(R.id.edttrackgcgp, "HBL26001234");
        click(R.id.btntrackgp);
        waitFor(() -> text(R.id.txtConsignee).equals("PUNE AGENCIES"));
        // The weight is shown as two reply fields joined with '/'.
        assertEquals("120/110", text(R.id.txtWGT));
        assertEquals("6", text(R.id.txtNOA));
    }

    @Test
    public void mustMoveConsignmentWithAShortReplyClosesTheWait() throws Exception {
        // A reply of three fields instead of ten.
        reply("MobileApp-TPT", "GC_MUSTMOVE_DETAILS", "HBL26001234,02-12-2026,HUBLI");
        openRow(ExecutiveActivity.class, "Must Move Consignments");
        type(R.id.edttrackgcgp, "HBL26001234");
        click(R.id.btntrackgp);
        replied();
        // The short reply must still end the wait with a toast instead of leaving the screen
        // hanging.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Builds a row of count fields, first then F1, F2, and so on; for example fields("x", 3, ",")
     * gives "x,F1,F2". count 1 gives first alone.
     */
    static String fields(String first, int count, String sep) {
        StringBuilder b = new StringBuilder(first);
        for (int i = 1; i < count; i++) b.append(sep).append("F").append(i);
        return b.toString();
    }

    @Test
    public void trackGcShowsBookingAndMovements() throws Exception {
        // A 23-field booking row whose slots are overwritten where the screen reads them.
        String[] booking = fields("02-12-2026", 23, ",").split(",");
        booking[2] = "HUBLI";
        booking[3] = "PUNE";
        booking[4] = "6";
        // Slot 5 holds the booking mode code; T is expected to show as a to-pay mode.
        booking[5] = "T";
        booking[9] = "SHREE TRADERS";
        booking[10] = "PUNE AGENCIES";
        String[] move = fields("03-12-2026", 23, ",").split(",");
        move[1] = "DESPATCHED";
        // Slot 8 of the movement row is set to D.
        move[8] = "D";
        // The booking row comes first, then the movement row.
        reply("MobileApp", "TRACKGPGC", String.join(",", booking) + "~" + String.join(",", move) + "~");
        openRow(ExecutiveActivity.class, "Track GC");
        type(R.id.edtTGC, "HBL26001234");
        click(R.id.btntrack);
        waitFor(() -> text(R.id.txtconsignee).equals("PUNE AGENCIES"));
        // Either spelling, TOPAY or TO PAY, passes.
        assertEquals("TO PAY", text(R.id.txtbkmode).replace("TOPAY", "TO PAY"));
        assertEquals("HBL26001234", request("TRACKGPGC").field("GCNO"));
    }

    @Test
    public void trackGcShowsWhenTheGcIsNotFound() throws Exception {
        reply("MobileApp", "TRACKGPGC", "#GC NOT FOUND");
        openRow(ExecutiveActivity.class, "Track GC");
        type(R.id.edtTGC, "HBL26009999");
        click(R.id.btntrack);
        // The server's '#' message is replaced by a fixed toast.
        waitForToast("GC Not Found / Network Error !!!");
    }

    @Test
    public void tptHoldOfAConsignment() throws Exception {
        reply("MobileApp-TPT", "CONSIGNMENT_HOLD_REASONSLIST", "PARTY NOT AVAILABLE,SHORT PAYMENT");
        StringBuilder gc = new StringBuilder();
        // Twenty-one fields; slot 9 is the from-branch shown on screen.
        String[] f = {"HBL26001234", "02-12-2026", "KA25AB1234", "TR1", "02-12-2026", "DS1", "02-12-2026", "IN TRANSIT",
                "03-12-2026", "HUBLI", "12", "CA1", "02-12-2026", "INV1", "01-12-2026", "NONE", ".", ".", ".", "0", "0"};
        for (String x : f) gc.append(x).append("$");
        // The fields are '$'-ended, followed by a trailing 0 and a TRACK row.
        reply("MobileApp", "NEWTRACKGPGC", gc + "0~TRACK~");
        reply("MobileApp-AcParty", "TPT_HOLDDOCUMENTS", "DATA SAVED");
        openRow(ExecutiveActivity.class, "TPT Hold Documents");
        // The reasons spinner has both reasons once the list reply is in.
        waitFor(() -> ((android.widget.Spinner) view(R.id.txtProblem)).getCount() == 2);
        type(R.id.edtgcno, "HBL26001234");
        click(R.id.btnDetails);
        waitFor(() -> text(R.id.txtFrom).equals("HUBLI"));
        type(R.id.edtInstructBy, "MANAGER PUNE");
        select(R.id.txtProblem, "SHORT PAYMENT");
        click(R.id.btnHoldConsignment);
        waitForAlert("DATA SAVED");
        assertEquals("SHORT PAYMENT", request("TPT_HOLDDOCUMENTS").field("PROBLEM"));
        // A saved hold clears the number field.
        assertEquals("", text(R.id.edtgcno));
    }

    @Test
    public void tptHoldOfASecondConsignment() throws Exception {
        reply("MobileApp-TPT", "CONSIGNMENT_HOLD_REASONSLIST", "PARTY NOT AVAILABLE,SHORT PAYMENT");
        StringBuilder gc = new StringBuilder();
        // Only slot 9 matters to the form; the rest are filler.
        for (int i = 0; i < 21; i++) gc.append(i == 9 ? "HUBLI" : "F" + i).append("$");
        reply("MobileApp", "NEWTRACKGPGC", gc + "0~TRACK~");
        reply("MobileApp-AcParty", "TPT_HOLDDOCUMENTS", "DATA SAVED");
        openRow(ExecutiveActivity.class, "TPT Hold Documents");
        waitFor(() -> ((android.widget.Spinner) view(R.id.txtProblem)).getCount() == 2);
        // Two holds in a row check that the form is ready again after the first save.
        for (String no : new String[]{"HBL26001234", "HBL26001235"}) {
            type(R.id.edtgcno, no);
            click(R.id.btnDetails);
            waitFor(() -> text(R.id.txtFrom).equals("HUBLI"));
            type(R.id.edtInstructBy, "MANAGER PUNE");
            click(R.id.btnHoldConsignment);
            // the saved reply clears the form
            waitFor(() -> no.equals(request("TPT_HOLDDOCUMENTS").field("GCNO")) && text(R.id.edtgcno).isEmpty());
        }
        // Slot 10 of this reply is F10, so the BRANCHID of 12 does not come from the reply.
        assertEquals("12", request("TPT_HOLDDOCUMENTS").field("BRANCHID"));
    }

    @Test
    public void tptHoldNeedsTheReasonsList() throws Exception {
        reply("MobileApp-TPT", "CONSIGNMENT_HOLD_REASONSLIST", "#NO REASONS DEFINED");
        StringBuilder gc = new StringBuilder();
        for (int i = 0; i < 21; i++) gc.append(i == 9 ? "HUBLI" : "F" + i).append("$");
        reply("MobileApp", "NEWTRACKGPGC", gc + "0~TRACK~");
        openRow(ExecutiveActivity.class, "TPT Hold Documents");
        // The reasons-list error is shown when the screen opens.
        waitForAlert("#NO REASONS DEFINED");
        type(R.id.edtgcno, "HBL26001234");
        click(R.id.btnDetails);
        waitFor(() -> text(R.id.txtFrom).equals("HUBLI"));
        type(R.id.edtInstructBy, "MANAGER PUNE");
        click(R.id.btnHoldConsignment);
        // With no reason to pick, the hold is refused with this alert.
        waitForAlert("pl Enter all the values !!!");
        assertTrue(!received("TPT_HOLDDOCUMENTS"));
    }

    @Test
    public void emptyVehicleMoveRequest() throws Exception {
        // The reply gives vehicle number, make, time and current place.
        reply("MobileApp-Job", "EMPTY_VEHDETAILS", "KA25AB1234,VOLVO FM,10:30,HUBLI");
        reply("MobileApp-Job", "EMPTY_VEHICLE_LOG_SAVE", "REQUEST SAVED");
        openRow(ExecutiveActivity.class, "Empty Vehicle Movement");
        type(R.id.edtvehno, "KA25AB1234");
        click(R.id.btnDetails);
        waitFor(() -> text(R.id.txtVehMake).equals("VOLVO FM"));
        // The vehicle's current place fills the in-at field.
        assertEquals("HUBLI", text(R.id.edtinat));
        // A destination picked from the list has the form name-id.
        type(R.id.txtBranch, "PUNE-44");
        type(R.id.edtdist, "560");
        type(R.id.edtReason, "LOAD WAITING AT PUNE");
        click(R.id.btnSendRequest);
        waitForAlert("REQUEST SAVED");
        // TOBRANCH is the id after the hyphen.
        assertEquals("44", request("EMPTY_VEHICLE_LOG_SAVE").field("TOBRANCH"));
        // A saved request clears the details shown.
        assertEquals("", text(R.id.txtVehMake));
    }

    @Test
    public void emptyVehicleMoveNeedsABranchFromTheList() throws Exception {
        reply("MobileApp-Job", "EMPTY_VEHDETAILS", "KA25AB1234,VOLVO FM,10:30,HUBLI");
        openRow(ExecutiveActivity.class, "Empty Vehicle Movement");
        type(R.id.edtvehno, "KA25AB1234");
        click(R.id.btnDetails);
        waitFor(() -> text(R.id.txtVehMake).equals("VOLVO FM"));
        type(R.id.txtBranch, "PUNE");
        type(R.id.edtdist, "560");
        type(R.id.edtReason, "LOAD WAITING AT PUNE");
        click(R.id.btnSendRequest);
        // A destination without its -id is refused with a toast.
        waitForToast("Select a branch from the list");
        assertTrue(!received("EMPTY_VEHICLE_LOG_SAVE"));
    }

    @Test
    public void groundStockZonewise() throws Exception {
        reply("MobileApp-TPT", "BRANCH_GROUNDSTOCK", "ZONE,GCS,WEIGHT~NORTH,42,12500~");
        openRow(ExecutiveActivity.class, "Ground Stock");
        type(R.id.txtBranchName, "HBL");
        click(R.id.btnShowDetails);
        waitForText("12500");
        // The zone-wise report type is sent without being picked.
        assertEquals("GROUND STOCK ZONEWISE", request("BRANCH_GROUNDSTOCK").field("REPORTTYPE"));
    }

    @Test
    public void groundStockReplyArrivingAfterTheScreenIsRotated() throws Exception {
        reply("MobileApp-TPT", "BRANCH_GROUNDSTOCK", "ZONE,GCS,WEIGHT~NORTH,42,12500~");
        openRow(ExecutiveActivity.class, "Ground Stock");
        type(R.id.txtBranchName, "HBL");
        // Clicks the view directly, then rotates before the reply comes.
        view(R.id.btnShowDetails).performClick();
        activity.recreate();
        waitFor(() -> received("BRANCH_GROUNDSTOCK"));
        // the reply reaches the fragment of the old screen, which no longer has an activity
        for (int i = 0; i < 10; i++) idle();
    }

    @Test
    public void bothSideFtlListedAndExported() throws Exception {
        // The entry date 01-01-1900 and '.' fields are passed through as reply data.
        reply("MobileApp-Booking", "EXE_BOTHSIDE_FTL", "VEHICLE,FROM,TO,GPS,ENTDATE,REMARKS~KA25AB1234,HUBLI,PUNE,.,01-01-1900,.~");
        openRow(ExecutiveActivity.class, "Both side FTL");
        waitForText("KA25AB1234");
        click(R.id.btnEXportData);
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Confirms the export question.
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "DigitalVRL");
        String[] made = dir.list((d, n) -> n.startsWith("BOTHSIDEFTL") && n.endsWith(".xlsx"));
        // Exactly one BOTHSIDEFTL workbook must exist; a missing folder counts as zero.
        assertEquals(1, made == null ? 0 : made.length);
    }

    @Test
    public void vehicleLogSheetIsSavedAndPendingSheetsListed() throws Exception {
        reply("MobileApp", "VEHGETNO", "KA25MR1001");
        // Entered is the reply text that marks a successful save.
        reply("MobileApp", "VEHLOGSHEETSAVE", "Entered");
        reply("MobileApp", "VEHLOGSHEETPENDING", "KA25MR1001$01-12-2026$05-12-2026$420~KA25MR1001$06-12-2026$09-12-2026$180~");
        openRow(ExecutiveActivity.class, "Vehicle Log Sheet");
        // The vehicle number arrives from VEHGETNO when the screen opens.
        waitFor(() -> text(R.id.txtMRVehNo).equals("KA25MR1001"));
        type(R.id.edtTraveldate, "10-12-2026");
        type(R.id.edtOPKM, "12000");
        type(R.id.edtCLKM, "12140");
        type(R.id.edtFrom, "HUBLI");
        type(R.id.edtTo, "DHARWAD");
        type(R.id.edtvisitpurpose, "PARTY VISIT");
        click(R.id.btnSaveVehLog);
        waitForAlert("Entered");
        // CLKM is read as a number and sent in decimal form, so 12140 goes as 12140.0.
        assertEquals("12140.0", request("VEHLOGSHEETSAVE").field("CLKM"));
        // VehNo is the fetched vehicle, quoted.
        assertEquals("'KA25MR1001'", request("VEHLOGSHEETSAVE").field("VehNo"));
        // A saved sheet clears the closing km.
        assertEquals("", text(R.id.edtCLKM));
        click(R.id.btnViewData);
        click(R.id.rbtPending);
        // The total is 420 plus 180 across the two pending sheets.
        waitFor(() -> text(R.id.txtTotalKM).equals("600"));
        // The pending view replaces the frame's fragment with the statement screen.
        assertTrue(shown(R.id.content_frameEXC) instanceof VehicleLogStatement);
    }

    @Test
    public void vehicleLogPendingSheetsCloseTheWait() throws Exception {
        pendingVehicleLogSheets();
    }

    /**
     * Opens the pending sheets with one 420 km sheet and waits until its total shows.
     */
    private void pendingVehicleLogSheets() throws Exception {
        reply("MobileApp", "VEHGETNO", "KA25MR1001");
        reply("MobileApp", "VEHLOGSHEETPENDING", "KA25MR1001$01-12-2026$05-12-2026$420~");
        openRow(ExecutiveActivity.class, "Vehicle Log Sheet");
        click(R.id.btnViewData);
        click(R.id.rbtPending);
        waitFor(() -> text(R.id.txtTotalKM).equals("420"));
        replied();
    }

    @Test
    public void vehicleLogStatementWithoutARateGeneratesNothing() throws Exception {
        pendingVehicleLogSheets();
        // Moving focus into the rate and out again runs the rate check with the field empty.
        view(R.id.edtRate).requestFocus();
        view(R.id.edtRate).clearFocus();
        click(R.id.btnGenStatement);
        // No rate means no amount and no statement request.
        assertEquals("", text(R.id.txtTotalAMT));
        assertTrue(!received("VEHLOGGENSTMT"));
    }

    @Test
    public void vehicleLogStatementOnADeviceWithADecimalCommaIsGenerated() throws Exception {
        java.util.Locale before = java.util.Locale.getDefault();
        // Germany writes decimals with a comma, so this checks that the amount does not depend on
        // the device locale.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            reply("MobileApp", "VEHLOGGENSTMT", "$Statement Generated");
            pendingVehicleLogSheets();
            view(R.id.edtRate).requestFocus();
            type(R.id.edtRate, "7.5");
            view(R.id.edtRate).clearFocus();
            // 420 km at 7.5 is 3150, shown and sent with two decimals and a dot.
            assertEquals("3150.00", text(R.id.txtTotalAMT));
            click(R.id.btnGenStatement);
            waitForAlert("Statement Generated");
            assertEquals("3150.00", request("VEHLOGGENSTMT").field("TotalAmount"));
        } finally {
            // Puts the default back so later tests run in the locale they expect.
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void vehicleLogSheetWithoutOpeningKmIsNotSaved() throws Exception {
        reply("MobileApp", "VEHGETNO", "KA25MR1001");
        openRow(ExecutiveActivity.class, "Vehicle Log Sheet");
        waitFor(() -> text(R.id.txtMRVehNo).equals("KA25MR1001"));
        type(R.id.edtTraveldate, "10-12-2026");
        // Moves focus through the closing km to the from field, so the checks that run on focus
        // change fire with opening km empty.
        view(R.id.edtCLKM).requestFocus();
        view(R.id.edtFrom).requestFocus();
        type(R.id.edtCLKM, "12140");
        click(R.id.btnSaveVehLog);
        // With no opening km the sheet is not saved.
        assertTrue(!received("VEHLOGSHEETSAVE"));
    }

    @Test
    public void vehicleLogSheetStaysLockedWithoutAVehicle() throws Exception {
        // A reply that is not a vehicle number means none was found.
        reply("MobileApp", "VEHGETNO", "PROCESS FAILED");
        openRow(ExecutiveActivity.class, "Vehicle Log Sheet");
        waitForAlert("Vehicle No Not Found.");
        // Without a vehicle the save button stays disabled.
        assertTrue(!view(R.id.btnSaveVehLog).isEnabled());
    }

    @Test
    public void consigneeCopyRequestForAGc() throws Exception {
        // The GC reply has nine fields: number, date, both parties, both party codes, delivery
        // branch name, its id and the goods.
        reply("MobileApp-Booking", "GCDETAILS", "HBL26001234,02-12-2026,SHREE TRADERS,PUNE AGENCIES,C101,C202,PUNE,44,MACHINE PARTS~");
        reply("MobileApp-Booking", "EXE_REQUEST_CONSIGNEECOPY", "REQUEST SENT TO PUNE");
        openRow(ExecutiveActivity.class, "Send Consignee Copy");
        type(R.id.edtgc, "HBL");
        click(R.id.btndetails);
        // Three characters are refused with a toast.
        waitForToast("Enter Valid GC No");
        type(R.id.edtgc, "HBL26001234");
        click(R.id.btndetails);
        // Consignee is shown as code/name.
        waitFor(() -> text(R.id.txtConsignee).equals("C202/PUNE AGENCIES"));
        // The delivery branch is shown as id/name.
        assertEquals("44/PUNE", text(R.id.txtDeliveryBranch));
        // Choosing self requires a self name before sending.
        click(R.id.chkself);
        click(R.id.btnSend);
        waitForToast("Check GC No / Self Name Missing");
        type(R.id.edtself, "RAMESH");
        click(R.id.btnSend);
        waitForAlert("REQUEST SENT TO PUNE");
        assertEquals("RAMESH", request("EXE_REQUEST_CONSIGNEECOPY").field("SELF"));
        // The reply's branch id is 44, so BRANCHID 12 comes from elsewhere than this GC.
        assertEquals("12", request("EXE_REQUEST_CONSIGNEECOPY").field("BRANCHID"));
        // A sent request clears the GC field.
        assertEquals("", text(R.id.edtgc));
    }

    @Test
    public void consigneeCopyAmountCollectedForAGc() throws Exception {
        reply("MobileApp-Booking", "EXE_CONSIGNEECOPY_VIEW", "RECEIVED ON,BRANCH,RECEIVED BY,AMOUNT~05-12-2026,PUNE,RAMESH,1250~");
        openRow(ExecutiveActivity.class, "View Consignee Copy Amt Collected");
        type(R.id.edttrackgcgp, "HBL26001234");
        click(R.id.btntrackgp);
        waitForText("1250");
        // GCNO is sent unquoted.
        assertEquals("HBL26001234", request("EXE_CONSIGNEECOPY_VIEW").field("GCNO"));
    }

    @Test
    public void consigneeCopyViewShowsTheServersMessage() throws Exception {
        reply("MobileApp-Booking", "EXE_CONSIGNEECOPY_VIEW", "#NO CONSIGNEE COPY RECEIVED");
        openRow(ExecutiveActivity.class, "View Consignee Copy Amt Collected");
        type(R.id.edttrackgcgp, "HBL");
        click(R.id.btntrackgp);
        // The short-number check comes before any request.
        waitForToast("Enter Valid GC No");
        type(R.id.edttrackgcgp, "HBL26001234");
        click(R.id.btntrackgp);
        waitForToast("#NO CONSIGNEE COPY RECEIVED");
    }

    @Test
    public void hamalisPresentAreSaved() throws Exception {
        reply("MobileApp", "DAYHAMALI_PRESENTSAVE", "SAVED");
        openRow(ExecutiveActivity.class, "Hamali Present at Branch");
        // The user's branch fills the branch field when the screen opens.
        assertEquals("HUBLI", text(R.id.txtBranch));
        type(R.id.edtDCMPNHML, "12");
        type(R.id.edtDMKTHML, "4");
        type(R.id.edtNCMPNHML, "6");
        click(R.id.btnSaveDetails);
        // Three of four counts are filled, so saving is refused.
        waitForAlert("Enter the number of hamalis in every field (0 if none).");
        // 0 counts as a value, and entering it makes the form complete.
        type(R.id.edtNMKTHML, "0");
        click(R.id.btnSaveDetails);
        waitForAlert("SAVED");
        assertEquals("12", request("DAYHAMALI_PRESENTSAVE").field("DCMPNHML"));
        assertEquals("HUBLI", request("DAYHAMALI_PRESENTSAVE").field("BRANCHNM"));
        // DDATE is the date shown on screen.
        assertEquals(text(R.id.txtDATE), request("DAYHAMALI_PRESENTSAVE").field("DDATE"));
        assertEquals("", text(R.id.edtDCMPNHML));
    }

    @Test
    public void portalButtonsOpenThePortalInABrowser() throws Exception {
        // Built straight from the activity class, since these buttons are on the hub itself and no
        // drawer row is opened.
        activity = org.robolectric.Robolectric.buildActivity(ExecutiveActivity.class).setup().get();
        click(R.id.btnPostREQ);
        // Each button starts an activity whose data is the portal URL with the user's login name.
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://portal.logistics-app.example/src/Login/LoginSubmit?sou=portaluser&LOGINNAME=1001", post.getData().toString());
        click(R.id.btnAppReq);
        Intent approvals = shadowOf(activity).getNextStartedActivity();
        // The approvals button adds the page to open after login.
        assertTrue(approvals.getData().toString().endsWith("LOGINNAME=1001&SOU=portaluser&GOTOPAGE=MyPendingApproval"));
    }

    @Test
    public void trackGcOpensTheVehicleOnTheMap() throws Exception {
        // Sets the device location before the map opens.
        locate(15.3647, 75.1240);
        String[] booking = fields("02-12-2026", 23, ",").split(",");
        booking[5] = "P";
        // Slot 21 of both rows is set to C.
        booking[21] = "C";
        String[] move = fields("03-12-2026", 23, ",").split(",");
        // Slot 8 set to T with slot 11 holding a vehicle number makes the vehicle show on the
        // screen.
        move[8] = "T";
        move[11] = "KA25AB1234";
        move[21] = "C";
        reply("MobileApp", "TRACKGPGC", String.join(",", booking) + "~" + String.join(",", move) + "~");
        reply("MobileApp-Job", "TRACK_SELECTED_VEHICLES", "L1,16.1700,75.6500,14-12-2026 09:40,52,KA25AB1234,TRUCK,HUBLI,PUNE~");
        openRow(ExecutiveActivity.class, "Track GC");
        type(R.id.edtTGC, "HBL26001234");
        click(R.id.btntrack);
        waitFor(() -> text(R.id.txtvehno).equals("KA25AB1234"));
        click(R.id.imgloc);
        // The location icon starts a tracking activity, which the test follows.
        Intent track = followStartedActivity();
        // The vehicle goes to the tracking screen as the VEHNO extra.
        assertEquals("KA25AB1234", track.getStringExtra("VEHNO"));
        org.osmdroid.views.MapView map = view(R.id.map);
        // Waits for at least two map markers.
        waitFor(() -> markerTitles(map).size() >= 2);
        // The tracking screen asks for the position of that same vehicle.
        assertEquals("KA25AB1234", request("TRACK_SELECTED_VEHICLES").field("VEHNO"));
    }
}
