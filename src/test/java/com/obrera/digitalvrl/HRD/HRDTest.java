package com.obrera.digitalvrl.HRD;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.obrera.digitalvrl.EmployeeDetails.OfficeTest;
import com.obrera.digitalvrl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The HRD hub's screens, opened from its drawer rows. */
@RunWith(RobolectricTestRunner.class)
public class HRDTest extends OfficeTest {
    @Before
    public void hrdRights() {
        GF.setHRDApp(1);
    }

    @Test
    public void employeeDetailsShowsTheSearchedEmployeeAndCallsHim() throws Exception {
        app.reply("MobileApp", "EMPSEARCH", "SURESH NAIK,HUBLI,9876500000,21000,B.A,P,G,MT,RAVI KUMAR,MANAGER,12,45,01-04-2011,01-01-1900");
        HRDActivity hub = openRow(HRDActivity.class, "SHOW EMPLOYEE DETAILS");
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(EmployeeDetails.class.getName(), next.getComponent().getClassName());
        EmployeeDetails screen = Robolectric.buildActivity(EmployeeDetails.class, next).setup().get();
        // the screen opens on the signed-in employee; another id is looked up with SHOW
        assertEquals("1001", sent("EMPSEARCH").field("SEARCHEMPID"));
        ((EditText) view(screen, R.id.edtEmpId)).setText("1002");
        ((Button) view(screen, R.id.btnShowDetails)).performClick();
        StandInServer.Request r = sent("EMPSEARCH", 2);
        assertEquals("1002", r.field("SEARCHEMPID"));
        assertEquals("SURESH NAIK", ((TextView) view(screen, R.id.txtEmpName)).getText().toString());
        assertEquals("MANAGER", ((TextView) view(screen, R.id.txtEmpDesg)).getText().toString());
        assertEquals("P-G-MT", ((TextView) view(screen, R.id.txtSGMT)).getText().toString());
        ((ImageView) view(screen, R.id.imgcall)).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+919876500000", call.getData().toString());
    }

    @Test
    public void branchManpowerSendsTheBranchIdOfThePickedBranch() throws Exception {
        app.reply("MobileApp", "EMPMANPOWER", "SEGMENT,STAFF,DRIVERS~TPT,12,30~BOOKING,8,0~");
        HRDActivity hub = openRow(HRDActivity.class, "BRANCH MANPOWER LIST");
        ((AutoCompleteTextView) view(hub, R.id.txtBranch)).setText("HUBLI-1002");
        ((Button) view(hub, R.id.btnShowDetails)).performClick();
        assertEquals("1002", sent("EMPMANPOWER").field("BRANCHID"));
        String shown = rows(view(hub, R.id.TBLMANPOWER));
        assertContains(shown, "TPT|12|30");
        assertContains(shown, "BOOKING|8|0");
    }

    @Test
    public void branchManpowerWithoutABranchIdSaysSo() {
        HRDActivity hub = openRow(HRDActivity.class, "BRANCH MANPOWER LIST");
        ((AutoCompleteTextView) view(hub, R.id.txtBranch)).setText("HUBLI");
        ((Button) view(hub, R.id.btnShowDetails)).performClick();
        assertEquals("Pick Branch first !!!", dialogMessage());
    }

    @Test
    public void stateWiseSalaryListsTheStatesForTheChosenEmployees() throws Exception {
        app.reply("MobileApp", "ALLSALARY", "STATE,TOTAL~KARNATAKA,120/3600000~GOA,14/410000~");
        HRDActivity hub = openRow(HRDActivity.class, "STATE WISE SALARY");
        ((Button) view(hub, R.id.btnShow)).performClick();
        assertEquals("PERMANENT EMPLOYEE", sent("ALLSALARY").field("REPORTON"));
        assertContains(rows(view(hub, R.id.TBLSALEXPENCE)), "KARNATAKA");
        assertEquals("PERMANENT EMPLOYEE", ((TextView) view(hub, R.id.txtReport)).getText().toString());
    }

    @Test
    public void workshopSalarySplitsEachCellIntoCountAndAmount() throws Exception {
        app.reply("MobileApp-Job", "ALLWSSALARY", "CITY,TPT,WORKSHOP~HUBLI,10/250000,4/90000~");
        HRDActivity hub = openRow(HRDActivity.class, "TPT & WORKSHOP SALARY");
        ((android.widget.Spinner) view(hub, R.id.spnrReportOn)).setSelection(1);
        ((Button) view(hub, R.id.btnShowDetails)).performClick();
        assertEquals("TEMPORARY EMPLOYEE", sent("ALLWSSALARY").field("REPORTON"));
        assertContains(rows(view(hub, R.id.TBLWSSALARY)), "HUBLI|10 / 250000|4 / 90000");
    }

    @Test
    public void searchEmployeeSendsTheKeywordAndTheRollChoice() throws Exception {
        app.reply("MobileApp", "HRDSEARCH", "PHOTO,EMPID,NAME,BRANCH~http://www.staffphotos.example/breakdown/uploads/EMP-1002.png,1002,SURESH NAIK,HUBLI~");
        HRDActivity hub = openRow(HRDActivity.class, "SEARCH EMPLOYEE");
        ((android.widget.RadioButton) view(hub, R.id.radResigned)).setChecked(true);
        ((EditText) view(hub, R.id.edtKeyword)).setText("SUR");
        ((Button) view(hub, R.id.btnShow)).performClick();
        StandInServer.Request r = sent("HRDSEARCH");
        assertEquals("SUR", r.field("SEARCH_KEY"));
        assertEquals("RESIGNED", r.field("SEARCHTYPE"));
        assertEquals("FIRST NAME", r.field("SEARCHBY"));
        assertEquals(2, ((TableLayout) view(hub, R.id.TBLSearchEmployee)).getChildCount());
    }
}
