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
}
