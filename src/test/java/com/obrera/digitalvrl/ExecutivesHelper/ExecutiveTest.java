package com.obrera.digitalvrl.ExecutivesHelper;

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
        waitForAlert("PL TYPE FIRST 3 CHARACTERS OF PARTYNAME");
        type(R.id.edtParty, "SHR");
        click(R.id.btnFindParty);
        waitForPopupText("SELECT PARTY NAME");
        assertEquals("'SHR'", request("PARTYSEARCH").field("PARTY"));
        popupList().performItemClick(null, 0, 0);
        waitForText("BL1201");
        waitForText("10000");
    }

    @Test
    public void ratePerKgBetweenTwoCities() throws Exception {
        reply("MobileApp-AcParty", "CARDRATE1", "HUBLI,PUNE,PAID,50,12.50,500,3~HUBLI,PUNE,PAID,100,11.00,500,3~");
        openRow(ExecutiveActivity.class, "Rate per Kg");
        click(R.id.btnShowDetails);
        type(R.id.txtcity, "HUBLI");
        type(R.id.txttoCity, "PUNE");
        click(R.id.RBTNMPC);
        click(R.id.btnShowDetails);
        waitForText("11.00");
        assertEquals("HUBLI", text(R.id.txtFrom));
        assertEquals("MPC", request("CARDRATE1").field("SEGMENT"));
    }

    @Test
    public void rateListOfABranchPickedFromTheSearch() throws Exception {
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
        assertEquals("'HUBLI'", request("HORATECARDLIST-NEW").field("BRNCH"));
        assertEquals("'IN'", request("HORATECARDLIST-NEW").field("ReportType"));
    }

    @Test
    public void computerLoadOfABranchAndItsHourlyPopup() throws Exception {
        reply("MobileApp-Job", "TPTBKGBRANCHWITHPARAMETER", "HUBLI,DHARWAD");
        reply("MobileApp", "COMPUTERLOAD", "2026-27$1200$3400~");
        reply("MobileApp", "COMPUTERLOADTIME", "HOUR,BOOKINGS~10,14~11,22~");
        openRow(ExecutiveActivity.class, "Computer Load");
        assertEquals("KARNATAKA", request("TPTBKGBRANCHWITHPARAMETER").field("STATE"));
        click(R.id.btnDisplay);
        assertTrue(!received("COMPUTERLOAD"));
        type(R.id.txtBranch, "HUBLI");
        click(R.id.btnDisplay);
        waitForText("4600");
        assertEquals("HUBLI", request("COMPUTERLOAD").field("BRANCH"));
    }

    @Test
    public void darReportOfTheUsersBranch() throws Exception {
        reply("MobileApp", "DARSUMMARYREPORT", "MANJU$3$SHREE TRADERS~MANJU$1$SHREE AGENCIES~");
        openRow(ExecutiveActivity.class, "DAR Report");
        click(R.id.btnDisplay);
        waitForText("SHREE AGENCIES");
        assertEquals("HUBLI", request("DARSUMMARYREPORT").field("CITY"));
        assertEquals("3", request("DARSUMMARYREPORT").field("USERRIGHTS"));
    }

    @Test
    public void haltAtBranchNeedsABranchFromTheList() throws Exception {
        reply("MobileApp-TPT", "HALTATBRANCH", "VEHICLE,ARRIVED,HOURS~KA25AB1234,03-12-2026 10:20,26~");
        openRow(ExecutiveActivity.class, "Halt at Branch");
        click(R.id.btnDisplay);
        waitForAlert("pl Select Branch / Vehicle Type");
        type(R.id.txtBranch, "HUBLI-12");
        click(R.id.btnDisplay);
        waitForText("KA25AB1234");
        assertEquals("12", request("HALTATBRANCH").field("BRANCHID"));
    }

    @Test
    public void haltAtTptMonthSummary() throws Exception {
        branches("HUBLI TPT,40,HUBLI,KARNATAKA,Y");
        reply("MobileApp-TPT", "HALTAT_TPT", "TPT,0-12 HRS,12-24 HRS,24+ HRS~HUBLI TPT,14,6,2~");
        openRow(ExecutiveActivity.class, "Halt at TPT");
        type(R.id.txtTPT, "HUBLI TPT");
        click(R.id.btnDisplay);
        waitForText("12-24 HRS");
        assertEquals("1", request("HALTAT_TPT").field("SUMMARY"));
    }

    @Test
    public void branchLossRecoveryOfTheMonth() throws Exception {
        reply("MobileApp-TPT", "TPT_BRANCH_LOSSRECOVERY", "BRANCHFROM,LOSS,RECOVERED~HUBLI,12000,8000~");
        openRow(ExecutiveActivity.class, "Branch wise Loss Recovery");
        click(R.id.btnDisplay);
        waitForText("8000");
        assertEquals(".", request("TPT_BRANCH_LOSSRECOVERY").field("FBRANCH"));
    }

    @Test
    public void rateApprovalRequestIsSentAndPreviousOnesListed() throws Exception {
        reply("MobileApp-AcParty", "LOAD_PREV_RATEAPPROVAL", "02-12-2026,HUBLI,PUNE,12,10,PENDING~");
        reply("MobileApp-AcParty", "REQUEST_RATEAPPROVAL", "REQUEST SENT FOR APPROVAL,0,0");
        openRow(ExecutiveActivity.class, "Request Rate Approval");
        waitForText("PENDING");
        type(R.id.edtFBranch, "HUBLI");
        type(R.id.edtTBranch, "MUMBAI");
        type(R.id.edtcurrrate, "14");
        type(R.id.edtreqrate, "12.5");
        type(R.id.edtreason, "REGULAR PARTY 20 TON A MONTH");
        click(R.id.btnRequestApproval);
        waitForAlert("REQUEST SENT FOR APPROVAL");
        assertEquals("12.5", request("REQUEST_RATEAPPROVAL").field("REQUESTRATE"));
        assertEquals("MUMBAI", request("REQUEST_RATEAPPROVAL").field("TOBRANCH"));
    }

    @Test
    public void loadFactorStateToState() throws Exception {
        branches("HUBLI,12,HUBLI,KARNATAKA,N", "PANAJI,30,PANAJI,GOA,N");
        reply("MobileApp-TPT", "EX_LOADFACTOR", "MONTH,TRIPS,LOAD %~11-2026,42,86~");
        openRow(ExecutiveActivity.class, "Load Factor");
        click(R.id.rbtStateToState);
        assertEquals("FROM STATE .", text(R.id.txtfrm));
        type(R.id.txtFrom, "KARNATAKA");
        type(R.id.txtTo, "GOA");
        click(R.id.btnShowLoadfactor);
        waitForText("86");
        assertEquals("STATE TO STATE", request("EX_LOADFACTOR").field("REPORTTYPE"));
    }

    @Test
    public void mustMoveConsignmentDetails() throws Exception {
        reply("MobileApp-TPT", "GC_MUSTMOVE_DETAILS", "HBL26001234,02-12-2026,HUBLI,PUNE,PAID,SHREE TRADERS,PUNE AGENCIES,120,110,6");
        openRow(ExecutiveActivity.class, "Must Move Consignments");
        type(R.id.edttrackgcgp, "HBL2600");
        click(R.id.btntrackgp);
        waitForAlert("Invalid Consignement Number");
        type(R.id.edttrackgcgp, "HBL26001234");
        click(R.id.btntrackgp);
        waitFor(() -> text(R.id.txtConsignee).equals("PUNE AGENCIES"));
        assertEquals("120/110", text(R.id.txtWGT));
        assertEquals("6", text(R.id.txtNOA));
    }
}
