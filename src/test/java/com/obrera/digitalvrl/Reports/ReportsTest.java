package com.obrera.digitalvrl.Reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TableLayout;

import com.obrera.digitalvrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Reports hub's report screens, each opened through the hub's drawer row. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends PartTestBase {

    @Test
    public void tptUsersListsTheReplyRows() throws Exception {
        reply("MobileApp-Job", "TPT_USERS", "NAME,TPT,MOBILE~SURESH,HUBLI TPT,9845012345~");
        openRow(ReportsActivity.class, "TPT USERS");
        TableLayout t = view(R.id.TBLtptusers);
        waitFor(() -> t.getChildCount() == 2);
        waitForText("9845012345");
    }

    @Test
    public void rfidExpencesListsTheMonthAndTotal() throws Exception {
        reply("MobileApp", "RFIDEXPENCE", "TOLL$NH48 HUBLI PLAZA$120.50$KA25AB1234~TOLL$NH48 TUMKUR$80$KA25AB1234~");
        openRow(ReportsActivity.class, "RFID CARD EXPENCE");
        click(R.id.btnDisplay);
        waitForText("NH48 TUMKUR");
        assertEquals("TOTAL EXPENCE FOR THIS MONTH : Rs 200.5 /- ", ((android.widget.TextView) view(R.id.txtTotalExp)).getText().toString());
        assertEquals("1001", request("RFIDEXPENCE").field("EMPID"));
    }

    @Test
    public void smsDetailsAskForThePickedType() throws Exception {
        reply("MobileApp-Job", "SMSTYPE", "SELECT TYPE,BKG REVENUE,HALTED VEH");
        reply("MobileApp-Job", "SMSDETAILS-27102020", "BRANCH,TODAY,MONTH,YEAR~HUBLI,12500,310000,2900000~");
        openRow(ReportsActivity.class, "SMS DETAILS");
        waitFor(() -> ((android.widget.Spinner) view(R.id.spnrSMSTYPE)).getCount() == 3);
        select(R.id.spnrSMSTYPE, "BKG REVENUE");
        waitForText("310000");
        assertEquals("BKG REVENUE", request("SMSDETAILS-27102020").field("SMSHEAD"));
    }

    @Test
    public void ftlDelayReportListsTheMonth() throws Exception {
        reply("MobileApp-Job", "FTLDELAYREPORT", "FTL001,KA25AB1234,HUBLI,PUNE,01-12-2026,03-12-2026,05-12-2026,2,ROADWORK,RAMESH,9845011111~");
        openRow(ReportsActivity.class, "FTL DELAY REPORT");
        click(R.id.btnDisplay);
        waitForText("PUNE");
        assertTrue(received("FTLDELAYREPORT"));
    }

    @Test
    public void ftlReportAsksForTheDateAndShowsTheRows() throws Exception {
        reply("MobileApp", "FTLDATA", "BRANCH,VEHICLES,FREIGHT~HUBLI,4,82000~");
        openRow(ReportsActivity.class, "FTL REPORT");
        click(R.id.btnFTLDetails);
        waitForAlert("PL SELECT DATE");
        type(R.id.edtdate, "14-12-2026");
        click(R.id.btnFTLDetails);
        waitForText("82000");
        assertEquals("14-12-2026", request("FTLDATA").field("BOOKDATE"));
        assertEquals("DAYWISE FTL REPORT", request("FTLDATA").field("REPORTTP"));
    }

    @Test
    public void hamaliPresentChartForAllTpts() throws Exception {
        reply("MobileApp", "HAMALI_PRESENT_REPORT", "BRANCH,4,01,02~HUBLI,4,12,14~");
        openRow(ReportsActivity.class, "HAMALI PRESENT CHART");
        click(R.id.btnSHOW);
        waitForAlert("Select All the values !!!");
        click(R.id.rbtAllTPT);
        click(R.id.btnSHOW);
        waitForText("14");
        assertEquals("TPT", request("HAMALI_PRESENT_REPORT").field("SEGMENT"));
    }

    @Test
    public void scheduleVehiclesShowsTheBranchTable() throws Exception {
        reply("MobileApp-Job", "SCHEDULE_VEH_SUMMARY", "HUBLI,3,8,2,0,6~");
        openRow(ReportsActivity.class, "SCHEDULE VEHICLES REPORT");
        click(R.id.btnShowDetails);
        waitForText("HUBLI");
        waitForText(" 3 ");
    }

    @Test
    public void gstNumbersAreListedByState() throws Exception {
        reply("MobileApp", "VRLGSTNO", "HUBLI HO$29AAACX1234F1Z5$GOKUL ROAD HUBLI$KARNATAKA~PANAJI$30AAACX1234F1Z2$MG ROAD PANAJI$GOA~");
        openRow(ReportsActivity.class, "GST NUMBERS");
        followStartedActivity();
        waitForText("30AAACX1234F1Z2");
        assertTrue(findText(activity.getWindow().getDecorView(), "KARNATAKA") != null);
    }
}
