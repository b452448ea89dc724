/*
 * Runs the RO plant activity under Robolectric against a local server that answers from reply
 * files written into a temporary folder. The tests check the fields each maintenance save sends
 * and how the maintenance report opens a cell's details. setUp starts the server on that folder
 * and writes the plant-user reply before building the activity, so the reply already exists when a
 * maintenance row asks for it. Each test opens a menu row, writes the reply for the next request,
 * then passes await or click the running count of requests the server should have received by
 * then.
 */
package com.obrera.digitalvrl.ROMaintain;

import static com.obrera.digitalvrl.AppTestSupport.openMenuRow;
import static com.obrera.digitalvrl.AppTestSupport.reply;
import static com.obrera.digitalvrl.JobShop.Workshop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.util.Calendar;

import standin.StandInServer;

/** The RO plant hub: its menu rows and the daily, weekly and monthly maintenance and its report. */
@RunWith(RobolectricTestRunner.class)
public class ROMaintainTest {
    /**
     * A fresh folder for every test, so reply files written by one test are never seen by another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Root of the temporary folder; reply paths such as "MobileApp-Job/UPDATE_RODETAILS.txt" are
     * taken relative to it.
     */
    Path data;
    StandInServer server;
    /**
     * The activity under test; weeklyAndMonthlyMaintenanceSendTheirChecks replaces it partway
     * through, while the server and its request count carry on.
     */
    ROActivity hub;

    @Before
    public void setUp() throws Exception {
        data = tmp.getRoot().toPath();
        server = AppTestSupport.startServer(data);
        staff(1);
        // Comma-separated plant entries; the daily save sends PLANTNM "HUBLI RO", so the "-1"
        // after the first entry does not reach the request.
        reply(data, "MobileApp-Job/ROPLANT_USERS.txt", "HUBLI RO-1,DHARWAD RO-2");
        // Built only after the reply is in place; setup() takes the activity through create, start
        // and resume.
        hub = Robolectric.buildActivity(ROActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stopping the server after every test, failed ones included, keeps one test's server from
        // carrying into the next.
        server.stop();
    }

    /**
     * Sets the text directly with no key events; it works for any TextView, EditText included.
     */
    void type(int id, String text) {
        ((TextView) hub.findViewById(id)).setText(text);
    }

    @Test
    public void dailyMaintenanceSendsEachReadingItsLabel() throws Exception {
        openMenuRow(hub, "Daily Maintenance");
        // Opening a maintenance row sends the plant-user request, so the form is checked only once
        // that first request has arrived.
        await(server, 1);
        assertTrue(hub.findViewById(R.id.btnSaveDetails).isShown());
        type(R.id.txtstarttm, "7:30");
        type(R.id.txtendtm, "7:35");
        ((CheckBox) hub.findViewById(R.id.chkDosingRO)).setChecked(true);
        type(R.id.edtphredg, "7.2");
        type(R.id.edttdsredg, "45");
        ((RadioButton) ((RadioGroup) hub.findViewById(R.id.rgp)).getChildAt(1)).setChecked(true);
        // Written before the click so the save request finds its reply.
        reply(data, "MobileApp-Job/UPDATE_RODETAILS.txt", "DONE");
        click(hub, R.id.btnSaveDetails, server, 2);
        StandInServer.Request sent = sent(server, "UPDATE_RODETAILS");
        assertEquals("DAILYRO", sent.field("UTYPE"));
        assertEquals("HUBLI RO", sent.field("PLANTNM"));
        // Each reading becomes "label,value" closed by "~": the back-wash item carries both typed
        // times, "7:30,7:35", a ticked box gives "true", and the typed pH and TDS values follow as
        // they were typed.
        assertEquals("Sand Filter 5 Mints Back Wash,7:30,7:35~Dosing RO Antiscalant Level Checked,true~PH reading,7.2~TDS reading,45~Water Leakage,NO~",
                sent.field("MSG"));
        // A successful save clears the pH reading.
        assertEquals("", text(hub, R.id.edtphredg));
        // DDATE comes from the date shown in txtDate.
        assertEquals(sent.field("DDATE"), text(hub, R.id.txtDate));
    }

    @Test
    public void plantsAreForTheirUsersOnly() throws Exception {
        // Replaces the setUp reply before the row opens; a reply that starts with "#" refuses the
        // user.
        reply(data, "MobileApp-Job/ROPLANT_USERS.txt", "#NOT A PLANT USER");
        openMenuRow(hub, "Weekly Maintenance");
        await(server, 1);
        assertEquals("YOU ARE NOT AUTHORISED USER !!!", toast());
        // A refused user gets no save button.
        assertTrue(!hub.findViewById(R.id.btnSaveDetails).isShown());
    }

    @Test
    public void weeklyAndMonthlyMaintenanceSendTheirChecks() throws Exception {
        openMenuRow(hub, "Weekly Maintenance");
        await(server, 1);
        ((CheckBox) hub.findViewById(R.id.chkregerate)).setChecked(true);
        ((CheckBox) hub.findViewById(R.id.chkmicron)).setChecked(true);
        reply(data, "MobileApp-Job/UPDATE_RODETAILS.txt", "DONE");
        click(hub, R.id.btnSaveDetails, server, 2);
        StandInServer.Request sent = sent(server, "UPDATE_RODETAILS");
        assertEquals("WEEKLYRO", sent.field("UTYPE"));
        // An unticked box is still sent, as "false", so every check on the form appears in order.
        assertEquals("Regeneration with Salt,true~Rinse 10 Minutes,false~Micron Filters Washing,true~", sent.field("MSG"));
        String date = sent.field("DDATE");
        // The second save has no new reply file, so it reads the same UPDATE_RODETAILS reply, and
        // its DDATE must match the first save's date.
        click(hub, R.id.btnSaveDetails, server, 3);
        assertEquals(date, sent(server, "UPDATE_RODETAILS").field("DDATE"));

        // A new activity opens Monthly fresh; count 4 is its plant-user request and 5 its save.
        hub = Robolectric.buildActivity(ROActivity.class).setup().get();
        openMenuRow(hub, "Monthly Maintenance");
        await(server, 4);
        ((CheckBox) hub.findViewById(R.id.chkfiltertank)).setChecked(true);
        click(hub, R.id.btnSaveMonthlyRO, server, 5);
        sent = sent(server, "UPDATE_RODETAILS");
        assertEquals("MONTHLYRO", sent.field("UTYPE"));
        assertEquals("Micron Filter Replacement/Changed,false~Raw and Filter water tank washing,true~", sent.field("MSG"));
        // With no year chosen, the date ends in the current year.
        assertTrue(sent.field("DDATE").endsWith("-" + Calendar.getInstance().get(Calendar.YEAR)));
    }

    @Test
    public void monthlyMaintenanceIsFiledUnderTheChosenYear() throws Exception {
        openMenuRow(hub, "Monthly Maintenance");
        await(server, 1);
        ((Spinner) hub.findViewById(R.id.spnrYear)).setSelection(0);
        reply(data, "MobileApp-Job/UPDATE_RODETAILS.txt", "DONE");
        click(hub, R.id.btnSaveMonthlyRO, server, 2);
        assertTrue(sent(server, "UPDATE_RODETAILS").field("DDATE").endsWith("-" + (Calendar.getInstance().get(Calendar.YEAR) - 1)));
    }

    @Test
    public void maintenanceReportOpensTheDetailsOfACell() throws Exception {
        openMenuRow(hub, "Maintenance Report");
        // Written after the row opens and before Display, because the report has no request until
        // the button is pressed.
        reply(data, "MobileApp-Job/RO_MAINTENANCE_REPORT.txt", "PLANT,DAILY,WEEKLY,MONTHLY~HUBLI RO,28,4,1~");
        click(hub, R.id.btnDisplay, server, 1);
        // SUMMARY "1" asks for the plant table; a cell click asks with "2" for that cell's
        // details.
        assertEquals("1", sent(server, "RO_MAINTENANCE_REPORT").field("SUMMARY"));
        TableLayout tbl = hub.findViewById(R.id.TBL_ROREPORT);
        // Child 0 is the header, so child 1 is the first plant row.
        assertEquals("HUBLI RO|28|4|1|\n", cells(tbl.getChildAt(1)));
        reply(data, "MobileApp-Job/RO_MAINTENANCE_REPORT.txt", "DATE,DONE BY~01-05-2024,SURESH~");
        ((TableRow) tbl.getChildAt(1)).getChildAt(2).performClick();
        await(server, 2);
        StandInServer.Request det = sent(server, "RO_MAINTENANCE_REPORT");
        assertEquals("2", det.field("SUMMARY"));
        assertEquals("WEEKLY", det.field("COLVAL"));
        assertEquals("HUBLI RO", det.field("ROWVAL"));
        assertTrue(cells(((MaintenanceReport) hub.getSupportFragmentManager().findFragmentById(R.id.content_frameRO)).TBLDET)
                .contains("01-05-2024|SURESH|"));
    }

    @Test
    public void maintenanceReportShowsOnlyTheLastDisplay() throws Exception {
        openMenuRow(hub, "Maintenance Report");
        reply(data, "MobileApp-Job/RO_MAINTENANCE_REPORT.txt", "PLANT,DAILY,WEEKLY,MONTHLY~HUBLI RO,28,4,1~");
        click(hub, R.id.btnDisplay, server, 1);
        // A second Display must replace the table, not add to it, so the header and the row appear
        // once each.
        click(hub, R.id.btnDisplay, server, 2);
        assertEquals("PLANT|DAILY|WEEKLY|MONTHLY|\nHUBLI RO|28|4|1|\n", cells(hub, R.id.TBL_ROREPORT));
    }

    @Test
    public void aCellPastTheHeaderOpensNoDetails() throws Exception {
        openMenuRow(hub, "Maintenance Report");
        // The data row has three cells while the header has only two, so the third cell has no
        // header to name its column.
        reply(data, "MobileApp-Job/RO_MAINTENANCE_REPORT.txt", "PLANT,REMARKS~HUBLI RO,FILTER,WASHED~");
        click(hub, R.id.btnDisplay, server, 1);
        TableLayout tbl = hub.findViewById(R.id.TBL_ROREPORT);
        ((TableRow) tbl.getChildAt(1)).getChildAt(2).performClick();
        // Only the Display request reached the server; the click past the header sent nothing.
        assertEquals(1, server.requests().size());
    }
}
