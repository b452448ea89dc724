/*
 * Exercises the screens of the employee-details hub, which openRow opens by drawer row, against
 * canned replies. The screens cover personal details, the attendance sheet, leave and comp-off
 * applications, leave details with cancel and spreadsheet export, salary deductions, the vehicle
 * log, fitness records, a blood-group search, suspension, and a super user working on another
 * employee's id. Each test first calls GF setters or registers replies, then drives the widgets as
 * a user would. It then checks the recorded request's fields and the dialog that follows. In the
 * replies, fields are split by '$' or ',' and each record ends with '~'.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.StandInServer;

/** The employee-details hub's screens, opened from its drawer rows. */
@RunWith(RobolectricTestRunner.class)
public class EmpDetailsTest extends OfficeTest {

    /** Picks a date in the newest date picker, as the user does. */
    private void pickDate(int year, int month, int day) {
        // The newest dialog is taken to be the picker that the preceding click opened. DatePicker
        // months count from 0, so month 2 is the third month, which is why the requests carry
        // '03'.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        // The positive button, not updateDate alone, is what hands the date to the screen.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the screen posts after the pick, such as rebuilding the day table.
        idle();
    }

    @Test
    public void personalDetailsShowWhatTheLoginStored() {
        // These values are set before openRow, because the hub reads them while it opens.
        GF.setEmpDOJ("01-06-2015");
        GF.setEmpUANNo("100100100100");
        GF.setEmpGross("19000");
        EmpActivity hub = openRow(EmpActivity.class, "Personal Details");
        assertEquals("1001", ((TextView) view(hub, R.id.txtEMPID)).getText().toString());
        assertEquals("RAVI KUMAR", ((TextView) view(hub, R.id.txtEmpName)).getText().toString());
        assertEquals("01-06-2015", ((TextView) view(hub, R.id.txtEmpDOJ)).getText().toString());
        assertEquals("100100100100", ((TextView) view(hub, R.id.txtEmpUAN)).getText().toString());
        assertEquals("19000", ((TextView) view(hub, R.id.txtEmpGross)).getText().toString());
    }

    @Test
    public void attendanceSheetShowsTheMonthsMarks() throws Exception {
        app.reply("MobileApp", "EMPATTNDSHEET", "01 FRI,PP~02 SAT,PP~03 SUN,WO~04 MON,AB~");
        EmpActivity hub = openRow(EmpActivity.class, "Attendance Sheet");
        ((Spinner) view(hub, R.id.spnrMonth)).setSelection(2);
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        StandInServer.Request r = sent("EMPATTNDSHEET");
        // Spinner position 2 is sent as MONTH '03': positions count from 0 and the month is sent
        // with two digits.
        assertEquals("03", r.field("MONTH"));
        GridView grid = view(hub, R.id.calendar);
        // Four '~'-ended records give four cells.
        assertEquals(4, grid.getAdapter().getCount());
        // The fourth record, '04 MON,AB', shows only the mark after the comma, in red.
        TextView absent = grid.getAdapter().getView(3, null, grid).findViewById(R.id.GrdText);
        assertEquals("AB", absent.getText().toString());
        assertEquals(Color.RED, absent.getCurrentTextColor());
    }

    @Test
    public void leaveIsAppliedForDayByDayAndTheAuthorityNotified() throws Exception {
        app.reply("MobileApp", "EMPNEWLDTLS", "12$4$10$2$15$5$0$1$0$2~");
        app.reply("MobileApp", "EMPNEWLAPPLY", "LA7001,1002");
        EmpActivity hub = openRow(EmpActivity.class, "Leave Application");
        sent("EMPNEWLDTLS");
        // The label joins the first field with the first minus the second, so 12 and 4 give
        // '12/8.0'. The leave details test shows the same, with 10 and 2 giving '10/8.0'.
        assertEquals("12/8.0", ((TextView) view(hub, R.id.txtCL)).getText().toString());
        ((RadioButton) view(hub, R.id.optCL)).setChecked(true);
        view(hub, R.id.txtfrmday).performClick();
        pickDate(2024, 2, 4);
        view(hub, R.id.txttodate).performClick();
        pickDate(2024, 2, 5);
        TableLayout days = view(hub, R.id.TBLDATES);
        // A two-day range gives a header row plus one row per day, so there are three children,
        // each day row holding its spinner at column 1.
        assertEquals(3, days.getChildCount());
        ((Spinner) ((TableRow) days.getChildAt(1)).getChildAt(1)).setSelection(2);
        ((Spinner) ((TableRow) days.getChildAt(2)).getChildAt(1)).setSelection(1);
        idle();
        // Positions 2 and 1 in the two rows are both sent as FULL DAY at 1.0 each, which makes the
        // total 2.0.
        assertEquals("2.0", ((TextView) view(hub, R.id.txtTotal)).getText().toString());
        ((EditText) view(hub, R.id.edtReason)).setText("FAMILY FUNCTION");
        ((Button) view(hub, R.id.btnSaveLApp)).performClick();
        confirm();
        StandInServer.Request r = sent("EMPNEWLAPPLY");
        assertEquals("CL", r.field("LType"));
        assertEquals("2.0", r.field("TotalDays"));
        // Each day is written as 'date,kind,days~', with the later day first and slashes in the
        // date instead of the picker's dashes.
        assertEquals("05/03/2024,FULL DAY,1.0~04/03/2024,FULL DAY,1.0~", r.field("DayDetails"));
        // The reply 'LA7001,1002' splits into the application number shown here and the id
        // notified next.
        assertEquals("Leave Application No : LA7001", dialogMessage());
        confirm();
        // Dismissing the result dialog sends SENDNOTIFY to the second part of the reply; the test
        // trims RECBY before comparing it.
        assertEquals("1002", sent("SENDNOTIFY").field("RECBY").trim());
    }

    @Test
    public void leaveBeyondTheBalanceCannotBeSaved() throws Exception {
        // The second field is 1 instead of 4 here, and with three days picked the screen hides the
        // save button.
        app.reply("MobileApp", "EMPNEWLDTLS", "12$1$10$2$15$5$0$1$0$2~");
        EmpActivity hub = openRow(EmpActivity.class, "Leave Application");
        sent("EMPNEWLDTLS");
        ((RadioButton) view(hub, R.id.optCL)).setChecked(true);
        view(hub, R.id.txtfrmday).performClick();
        pickDate(2024, 2, 4);
        view(hub, R.id.txttodate).performClick();
        pickDate(2024, 2, 6);
        idle();
        assertEquals(View.GONE, view(hub, R.id.btnSaveLApp).getVisibility());
    }

    @Test
    public void compOffIsCheckedThenApplied() throws Exception {
        app.reply("MobileApp", "EMPNEWLDTLS", "12$4$10$2$15$5$0$1$0$2~");
        app.reply("MobileApp", "LEAVECOMPOFFSTATUS", "OK");
        app.reply("MobileApp", "LEAVECOMPOFF", "COMP OFF APPLIED");
        EmpActivity hub = openRow(EmpActivity.class, "Leave Application");
        ((RadioButton) view(hub, R.id.optCOF)).setChecked(true);
        // Choosing comp-off starts Leave_CompOff from the hub. Robolectric only records the start,
        // so the test builds that activity from the captured intent.
        Intent next = shadowOf(hub).getNextStartedActivity();
        Leave_CompOff compOff = Robolectric.buildActivity(Leave_CompOff.class, next).setup().get();
        view(compOff, R.id.txtwrkday).performClick();
        pickDate(2024, 2, 3);
        view(compOff, R.id.txtadjday).performClick();
        pickDate(2024, 2, 9);
        assertEquals("FULL", ((TextView) view(compOff, R.id.txtLDAY)).getText().toString());
        ((Button) view(compOff, R.id.btnStatus)).performClick();
        // The worked day is sent as dd-MM-yyyy with zero padding.
        assertEquals("03-03-2024", sent("LEAVECOMPOFFSTATUS").field("WKDATE"));
        // The save button only appears once the status check succeeds.
        assertEquals(View.VISIBLE, view(compOff, R.id.btnSaveLApp).getVisibility());
        ((EditText) view(compOff, R.id.edtreason)).setText("SUNDAY UNLOADING");
        ((Button) view(compOff, R.id.btnSaveLApp)).performClick();
        StandInServer.Request r = sent("LEAVECOMPOFF");
        assertEquals("09-03-2024", r.field("COFDATE"));
        assertEquals("COMP OFF APPLIED", dialogMessage());
        // A successful comp-off closes its screen.
        assertTrue(compOff.isFinishing());
    }

    @Test
    public void compOffAdjustmentDayPickedBeforeTheWorkedDay() throws Exception {
        app.reply("MobileApp", "EMPNEWLDTLS", "12$4$10$2$15$5$0$1$0$2~");
        EmpActivity hub = openRow(EmpActivity.class, "Leave Application");
        ((RadioButton) view(hub, R.id.optCOF)).setChecked(true);
        Leave_CompOff compOff = Robolectric.buildActivity(Leave_CompOff.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        view(compOff, R.id.txtadjday).performClick();
        pickDate(2024, 2, 9);
        assertEquals("09-03-2024", ((TextView) view(compOff, R.id.txtadjday)).getText().toString());
        // With only the adjustment day picked and no status check, the save button stays hidden.
        assertEquals(View.GONE, view(compOff, R.id.btnSaveLApp).getVisibility());
    }

    @Test
    public void leaveDetailsListTheYearCancelALeaveAndExportToExcel() throws Exception {
        app.reply("MobileApp", "EMPLDTLS", "12$4$10$2$15$5~");
        app.reply("MobileApp", "EMPLVLINEITMSNEW", "MAR-2024$04-03-2024$2$FAMILY FUNCTION$SURESH$0$01-01-1900$01-01-1900$77~");
        app.reply("MobileApp", "LEAVE_CANCEL", "LEAVE CANCELLED");
        EmpActivity hub = openRow(EmpActivity.class, "Leave Details");
        LeaveDetails screen = Robolectric.buildActivity(LeaveDetails.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // The balances load after setup(), so the test waits for the SL label to fill.
        AppTestSupport.idleUntil(() -> ((TextView) screen.findViewById(R.id.txtSL)).length() > 0);
        assertEquals("10/8.0", ((TextView) view(screen, R.id.txtSL)).getText().toString());
        ((Button) view(screen, R.id.btnDisplayDtls)).performClick();
        sent("EMPLVLINEITMSNEW");
        TableLayout table = view(screen, R.id.TableLT);
        TableRow leave = (TableRow) table.getChildAt(1);
        // The row shows the record's first six fields, then '.' for each of its next two fields,
        // then a CANCEL cell. The ninth field, 77, is not displayed.
        assertContains(rows(table), "MAR-2024|04-03-2024|2|FAMILY FUNCTION|SURESH|0|.|.|CANCEL");
        leave.getChildAt(0).performClick();
        // Clicking the first cell offers the export, and confirming writes the file that is
        // checked below.
        confirm();
        // The exported file lands in the app's folder under the public Downloads directory, with
        // LEAVE_DETAILS in its name.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL");
        assertTrue(String.join(",", dir.list()).contains("LEAVE_DETAILS"));
        leave.getChildAt(8).performClick();
        // The CANCEL cell at column 8 sends the record's hidden ninth field, 77, as CANCELID.
        assertEquals("77", sent("LEAVE_CANCEL").field("CANCELID"));
        // After the cancel the list is fetched again, which is why EMPLVLINEITMSNEW has now been
        // sent twice.
        sent("EMPLVLINEITMSNEW", 2);
    }

    @Test
    public void salaryDeductionsOfTheMonth() throws Exception {
        app.reply("MobileApp", "LOSSRECOVERY", "VRL/LR/118$01-02-2024$5000$2000$40$3000~");
        EmpActivity hub = openRow(EmpActivity.class, "Salary Deductions");
        ((Button) view(hub, R.id.btnLoss)).performClick();
        sent("LOSSRECOVERY");
        // The table reorders the fields: the fifth field (40) comes first, then the second,
        // fourth, third and sixth.
        assertContains(rows(view(hub, R.id.tablelt)), "40|01-02-2024|2000|5000|3000");
    }

    @Test
    public void personalUseOfTheCompanyVehicleIsChargedPerKm() throws Exception {
        // The reply starts with a vehicle count, followed by a 'number,reading,rate' record for
        // each vehicle. The only vehicle's reading, 12000, fills the start meter.
        app.reply("MobileApp", "FINDMYVEHICLE-20112020", "1~KA25AB1234,12000,5~");
        app.reply("MobileApp", "SAVEVEHICLELOG", "LOG SAVED");
        EmpActivity hub = openRow(EmpActivity.class, "Vehicle Log Book");
        sent("FINDMYVEHICLE-20112020");
        assertEquals("12000", ((EditText) view(hub, R.id.txtFMeter)).getText().toString());
        ((RadioButton) view(hub, R.id.radPersonal)).setChecked(true);
        ((EditText) view(hub, R.id.txtFrom)).setText("HUBLI");
        ((EditText) view(hub, R.id.txtto)).setText("DHARWAD");
        EditText toKm = view(hub, R.id.txtTMeter);
        toKm.setText("12120");
        toKm.requestFocus();
        // Moving focus off the end reading is what fills the amount here: 12120 minus 12000 gives
        // 120 km, and at rate 5 that is 600.0.
        view(hub, R.id.txtremarks).requestFocus();
        assertEquals("600.0", ((TextView) view(hub, R.id.txtAmount)).getText().toString());
        ((EditText) view(hub, R.id.txtremarks)).setText("FAMILY TRIP");
        ((Button) view(hub, R.id.btnSave)).performClick();
        StandInServer.Request r = sent("SAVEVEHICLELOG");
        assertEquals("120.0", r.field("RUNKM"));
        assertEquals("600.0", r.field("AMOUNT"));
        assertEquals("PERSONAL", r.field("VEHUSE"));
        // USEDEMPID is the logged-in employee's id, 1001.
        assertEquals("1001", r.field("USEDEMPID"));
    }

    @Test
    public void theChosenVehiclesRateChargesTheReadingsSaved() throws Exception {
        // There are two vehicles, and the amounts below use the first record's reading, 12000, and
        // rate, 5.
        app.reply("MobileApp", "FINDMYVEHICLE-20112020", "2~KA25AB1234,12000,5~KA25CD5678,8000,8~");
        app.reply("MobileApp", "SAVEVEHICLELOG", "LOG SAVED");
        EmpActivity hub = openRow(EmpActivity.class, "Vehicle Log Book");
        sent("FINDMYVEHICLE-20112020");
        ((RadioButton) view(hub, R.id.radPersonal)).setChecked(true);
        ((EditText) view(hub, R.id.txtFrom)).setText("HUBLI");
        ((EditText) view(hub, R.id.txtto)).setText("DHARWAD");
        EditText toKm = view(hub, R.id.txtTMeter);
        toKm.setText("12100");
        toKm.requestFocus();
        view(hub, R.id.txtremarks).requestFocus();
        // The trip is 12100 minus 12000, or 100 km, and at rate 5 that gives 500.0.
        assertEquals("500.0", ((TextView) view(hub, R.id.txtAmount)).getText().toString());
        // the end reading corrected and saved straight away
        toKm.setText("12120");
        ((EditText) view(hub, R.id.txtremarks)).setText("FAMILY TRIP");
        ((Button) view(hub, R.id.btnSave)).performClick();
        // No focus change follows the edit, yet the request carries 120.0 km and 600.0. Saving
        // therefore recomputes from the current reading with the rate of 5.
        StandInServer.Request r = sent("SAVEVEHICLELOG");
        assertEquals("120.0", r.field("RUNKM"));
        assertEquals("600.0", r.field("AMOUNT"));
    }

    @Test
    public void fitnessCheckIsSavedForTheEmployeeFound() throws Exception {
        app.reply("MobileApp", "EMPSEARCH", "SURESH NAIK,HUBLI,9876500000,21000,B.A,P,G,MT,RAVI KUMAR,MANAGER,12,45,01-04-2011,01-01-1900");
        app.reply("MobileApp", "EMPFITNESS_SAVE", "FITNESS DETAILS SAVED");
        EmpActivity hub = openRow(EmpActivity.class, "Employee Fitness");
        ((EditText) view(hub, R.id.edtEmpId)).setText("1002");
        ((Button) view(hub, R.id.btndspemp)).performClick();
        sent("EMPSEARCH");
        // The name comes from the first comma-separated field of the EMPSEARCH reply.
        assertEquals("SURESH NAIK", ((TextView) view(hub, R.id.txtEmpName)).getText().toString());
        ((EditText) view(hub, R.id.edthgt)).setText("172");
        ((EditText) view(hub, R.id.edtwgt)).setText("70");
        ((EditText) view(hub, R.id.edtReading)).setText("120/80");
        ((Spinner) view(hub, R.id.spnrBLDGRP)).setSelection(7);
        ((Spinner) view(hub, R.id.spnrStatus)).setSelection(1);
        ((Button) view(hub, R.id.btnSave)).performClick();
        StandInServer.Request r = sent("EMPFITNESS_SAVE");
        assertEquals("1002", r.field("FITEMPID"));
        // Blood-group position 7 is sent as 'O+' and status position 1 as 'FIT'.
        assertEquals("O+", r.field("BLDGRP"));
        assertEquals("FIT", r.field("STATUS"));
        assertEquals("120/80", r.field("READING"));
        assertEquals("FITNESS DETAILS SAVED", dialogMessage());
    }

    @Test
    public void fitnessIsNotSavedForAnIdThatWasNotSearched() throws Exception {
        app.reply("MobileApp", "EMPSEARCH", "SURESH NAIK,HUBLI,9876500000,21000,B.A,P,G,MT,RAVI KUMAR,MANAGER,12,45,01-04-2011,01-01-1900");
        EmpActivity hub = openRow(EmpActivity.class, "Employee Fitness");
        ((EditText) view(hub, R.id.edtEmpId)).setText("1002");
        ((Button) view(hub, R.id.btndspemp)).performClick();
        sent("EMPSEARCH");
        ((EditText) view(hub, R.id.edtEmpId)).setText("1003");
        ((EditText) view(hub, R.id.edthgt)).setText("172");
        ((EditText) view(hub, R.id.edtwgt)).setText("70");
        ((EditText) view(hub, R.id.edtReading)).setText("120/80");
        ((Spinner) view(hub, R.id.spnrBLDGRP)).setSelection(7);
        ((Spinner) view(hub, R.id.spnrStatus)).setSelection(1);
        ((Button) view(hub, R.id.btnSave)).performClick();
        // The id was changed to 1003 after searching for 1002, so the save is refused with the
        // same message as for empty readings.
        assertEquals("Fill all the details properly....", dialogMessage());
        // A refused save sends no request at all.
        assertEquals(0, requests("EMPFITNESS_SAVE").size());
    }

    @Test
    public void fitnessWithoutReadingsSaysSo() {
        EmpActivity hub = openRow(EmpActivity.class, "Employee Fitness");
        ((Button) view(hub, R.id.btnSave)).performClick();
        assertEquals("Fill all the details properly....", dialogMessage());
    }

    @Test
    public void employeesOfABloodGroupInACityAreListedAndExported() throws Exception {
        // The reply's first record is a header row, and the table shows the record after it.
        app.reply("MobileApp", "EMPBLOODGROUP", "EMPID,NAME,BRANCH,MOBILE~1004,MANJU,HUBLI,9876500004~");
        EmpActivity hub = openRow(EmpActivity.class, "Employee Fitness");
        ((Button) view(hub, R.id.btnBLDGRP)).performClick();
        // The blood-group search opens in a dialog, so its widgets are found through that dialog,
        // not through the hub.
        View popup = ShadowDialog.getLatestDialog().findViewById(R.id.empbldpopwindow);
        ((Spinner) popup.findViewById(R.id.spnrReqBLDGRP)).setSelection(3);
        ((AutoCompleteTextView) popup.findViewById(R.id.txtcity)).setText("HUBLI");
        popup.findViewById(R.id.btnShow).performClick();
        StandInServer.Request r = sent("EMPBLOODGROUP");
        // Position 3 of the group spinner is sent as 'B+'.
        assertEquals("B+", r.field("BLDGRP"));
        assertContains(rows(popup.findViewById(R.id.TBLBLDGRP)), "1004|MANJU|HUBLI|9876500004");
        popup.findViewById(R.id.btnExportEXL).performClick();
        confirm();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL");
        // The export's file name carries the chosen group, as in 'BloodGroup_B+'.
        assertTrue(String.join(",", dir.list()).contains("BloodGroup_B+"));
    }

    /** A leave authority's Suspend Employee screen after employee 1002 is looked up. */
    EmpActivity suspendScreenWithEmployeeFound() throws Exception {
        // Set before the row is opened, like the other GF values in this class.
        GF.setLeaveAuthPerson(1);
        app.reply("MobileApp", "EMPSEARCH", "SURESH NAIK,HUBLI,9876500000,21000,B.A,P,G,MT,RAVI KUMAR,MANAGER,12,45,01-04-2011,01-01-1900");
        app.reply("MobileApp", "SUSPENDEMP", "1002 SUSPENDED");
        EmpActivity hub = openRow(EmpActivity.class, "Suspend Employee");
        ((EditText) view(hub, R.id.edtBlockEmpId)).setText("1002");
        ((Button) view(hub, R.id.btnSHOW)).performClick();
        sent("EMPSEARCH");
        return hub;
    }

    @Test
    public void leaveAuthoritySuspendsAnEmployee() throws Exception {
        EmpActivity hub = suspendScreenWithEmployeeFound();
        // The designation comes from the tenth field of the EMPSEARCH reply.
        assertEquals("MANAGER", ((TextView) view(hub, R.id.txtBlockEmpDesig)).getText().toString());
        ((EditText) view(hub, R.id.edtReason)).setText("ABSENT 30 DAYS");
        ((Button) view(hub, R.id.btnBlock)).performClick();
        confirm();
        StandInServer.Request r = sent("SUSPENDEMP");
        assertEquals("1002", r.field("SUSPENDEMPID"));
        assertEquals("ABSENT 30 DAYS", r.field("REASON"));
        assertEquals("1002 SUSPENDED", dialogMessage());
    }

    @Test
    public void theEmployeeFoundIsSuspendedThoughTheIdIsEditedAfter() throws Exception {
        EmpActivity hub = suspendScreenWithEmployeeFound();
        ((EditText) view(hub, R.id.edtBlockEmpId)).setText("1003");
        ((EditText) view(hub, R.id.edtReason)).setText("ABSENT 30 DAYS");
        ((Button) view(hub, R.id.btnBlock)).performClick();
        // The confirmation names the employee found, 1002, not the edited 1003.
        assertEquals("Suspending 1002 - SURESH NAIK. Continue !!!", dialogMessage());
        confirm();
        // The request follows the employee found rather than the text in the id field.
        assertEquals("1002", sent("SUSPENDEMP").field("SUSPENDEMPID"));
    }

    @Test
    public void superUserWorksOnAnotherEmployeesDetails() throws Exception {
        GF.setSUser(1);
        app.reply("MobileApp", "EMPSEARCH", "SURESH NAIK,HUBLI,9876500000,21000,B.A,P,G,MT,RAVI KUMAR,MANAGER,12,45,01-04-2011,01-01-1900");
        EmpActivity hub = openRow(EmpActivity.class, "Set Employee Id");
        ((EditText) view(hub, R.id.edtEmpId)).setText("1002");
        ((Button) view(hub, R.id.dspEmp)).performClick();
        sent("EMPSEARCH");
        // The search moves the working id to 1002, while the master id keeps the logged-in 1001.
        assertEquals("1002", GF.getEmpId());
        assertEquals("1001", GF.getMastEmpId());
        // the hub's header, opened again, names both
        EmpActivity again = Robolectric.buildActivity(EmpActivity.class).setup().get();
        // A hub opened afterwards joins both ids with ' - ' and names the employee found.
        assertEquals("1001 - 1002", ((TextView) view(again, R.id.txtEMPID)).getText().toString());
        assertEquals("SURESH NAIK", ((TextView) view(again, R.id.txtEMPName)).getText().toString());
    }
}
