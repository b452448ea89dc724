/*
 * Robolectric tests that open each drawer screen of JobShopActivity and drive it through its
 * views. A test writes a canned reply with reply() under the temporary data folder before the
 * action that triggers the request. It then reads back what the app sent with sent(server,
 * name).field(...) and what it showed with message(), toast(), text() or cells(). The activity,
 * server and data folder are rebuilt for every test in setUp. The request count passed to await
 * and click keeps rising through a test, because the server counts every request made since it
 * started.
 */
package com.obrera.digitalvrl.JobShop;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.reply;
import static com.obrera.digitalvrl.JobShop.Workshop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;

/** The screens that JobShopActivity's drawer rows open, each one's job against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JobShopDrawerTest {
    /**
     * Gives every test an empty root folder, so reply files written by one test cannot answer
     * requests in another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Root of the temporary folder; reply() writes reply files here under a page folder such as
     * MobileApp-Job, and the server reads them from here.
     */
    Path data;
    /**
     * Started on the data folder in setUp and stopped in tearDown; await and click take a
     * cumulative request number against it.
     */
    StandInServer server;
    /**
     * Kept so a test can reach the same GlobalFunctions setup the screens use, as
     * jobDoneEntryAddsThePickedJobsToItsList does for the job table name.
     */
    GlobalFunctions GF;
    /**
     * A fresh activity per test; some tests build a second one to open another drawer screen from
     * its initial state.
     */
    JobShopActivity hub;

    @Before
    public void setUp() throws Exception {
        // The server and every reply() call share this path, so replies must be written here and
        // not elsewhere.
        data = tmp.getRoot().toPath();
        server = com.obrera.digitalvrl.AppTestSupport.startServer(data);
        // Staff and tables are set up before the activity is built, so the screens can read them
        // from the moment they open.
        GF = staff(1);
        tables();
        // setup() takes the activity through create, start and resume, so the drawer is ready for
        // nav().
        hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stops the server so the next test can start a new one.
        server.stop();
    }

    /**
     * Each drawer row puts its screen in the content_frameJd container, so this returns the screen
     * opened by the last nav() and lets tests reach its fields.
     */
    Fragment screen() {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frameJd);
    }

    /**
     * Sets the text directly; setText notifies any TextWatcher, which is what makes the total in
     * openJobCard and the button hiding in idleTime react without a key press.
     */
    void type(int id, String text) {
        ((TextView) hub.findViewById(id)).setText(text);
    }

    /**
     * Covers the QC screen: the list loads on open, both items must be ticked and remarks filled,
     * and the tyre item is accepted only when the tyre photo check succeeds.
     */
    @Test
    public void qcCheckNeedsEveryItemTickedAndTyrePhotosBeforeItSaves() throws Exception {
        // Three records separated by '~': the PHOTO/CHECK POINT heading and two items; the tyre
        // item is the second one and begins with 1 where the brake item begins with 0.
        reply(data, "MobileApp-Job/VEHICLE_QCMASTER.txt", "PHOTO@CHECK POINT~0@BRAKES AND AIR PRESSURE~1@TYRES AND STEPNEY~");
        nav(hub, R.id.nav_vehqclist);
        // The list is fetched when the screen opens, so this waits for request 1 before anything
        // is checked.
        await(server, 1);
        assertEquals("Upload Tyre Photos in Photo Click and then Update QC Check", message());
        TableLayout tbl = hub.findViewById(R.id.TBLQC);
        // One row per reply record: row 0 is the heading, row 1 the brake item and row 2 the tyre
        // item.
        assertEquals(3, tbl.getChildCount());
        // The search text "1234" is expected to resolve to the full number KA25AB1234 and its
        // model.
        search(hub, R.id.edtvehsearch, "1234");
        assertEquals("KA25AB1234", text(hub, R.id.edtvehno));
        assertEquals("B9R-VOLVO-BUS", text(hub, R.id.txtModel));

        ((CheckBox) ((TableRow) tbl.getChildAt(1)).getChildAt(0)).setChecked(true);
        hub.findViewById(R.id.btnSaveChk).performClick();
        // Only one of the two items is ticked and there are no remarks, so the save is refused and
        // no request goes out.
        assertEquals("pl Check all the Check List / Remarks Not Updated", message());

        // the tyre item asks whether the tyre photos are there
        reply(data, "MobileApp-Job/CHECKTYREPHOTO.txt", "#TYRE PHOTOS NOT UPLOADED");
        CheckBox tyres = (CheckBox) ((TableRow) tbl.getChildAt(2)).getChildAt(0);
        tyres.setChecked(true);
        await(server, 2);
        // A reply beginning with '#' is shown as it stands, and the tick is taken back off.
        assertEquals("#TYRE PHOTOS NOT UPLOADED", message());
        assertFalse(tyres.isChecked());
        // The same request now gets a reply without '#', so the second tick stays on, as checked
        // after request 3.
        reply(data, "MobileApp-Job/CHECKTYREPHOTO.txt", "TYREPHOTOFOUND");
        tyres.setChecked(true);
        await(server, 3);
        assertTrue(tyres.isChecked());

        reply(data, "MobileApp-Job/VEHICLE_UPDATEQC.txt", "QC CHECK UPDATED");
        type(R.id.edtRemarks, "OK FOR TRIP");
        // Request 4 is the save, the first one this test lets go out.
        click(hub, R.id.btnSaveChk, server, 4);
        StandInServer.Request sent = sent(server, "VEHICLE_UPDATEQC");
        assertEquals("KA25AB1234", sent.field("VEHNO"));
        // Each ticked item's name is followed by '~', so two items give BRAKES AND AIR
        // PRESSURE~TYRES AND STEPNEY~.
        assertEquals("BRAKES AND AIR PRESSURE~TYRES AND STEPNEY~", sent.field("STRINGVAL"));
        assertEquals("OK FOR TRIP", sent.field("REMARKS"));
        assertEquals("QC CHECK UPDATED", message());
        // After a successful save the vehicle field is emptied for the next vehicle.
        assertEquals("", text(hub, R.id.edtvehno));
    }

    /**
     * Ticks made for one vehicle must not carry over to another vehicle found with a new search.
     */
    @Test
    public void qcCheckClearsTheTicksForAnotherVehicle() throws Exception {
        reply(data, "MobileApp-Job/VEHICLE_QCMASTER.txt", "PHOTO@CHECK POINT~0@BRAKES AND AIR PRESSURE~");
        nav(hub, R.id.nav_vehqclist);
        await(server, 1);
        search(hub, R.id.edtvehsearch, "1234");
        // Row 1 is the brake item, the only item in this reply after the heading row.
        CheckBox brakes = (CheckBox) ((TableRow) ((TableLayout) hub.findViewById(R.id.TBLQC)).getChildAt(1)).getChildAt(0);
        brakes.setChecked(true);
        search(hub, R.id.edtvehsearch, "CD7777");
        assertFalse(brakes.isChecked());
    }

    /**
     * The work diary save is refused until a vehicle is picked, then sends the vehicle, complaint
     * and action taken.
     */
    @Test
    public void busInspectionSavesTheWorkDiary() throws Exception {
        nav(hub, R.id.nav_BusInspection);
        hub.findViewById(R.id.btnSaveWDiary).performClick();
        // No vehicle is chosen yet, so the save is refused with a toast and no request is sent.
        assertEquals("pl Fill all the values...", toast());
        search(hub, R.id.edtvehsearch, "1234");
        // The search result reaches the field later, so the test idles until the full number
        // shows.
        idleUntil(() -> text(hub, R.id.edtvehno).equals("KA25AB1234"));
        type(R.id.edtdrvcmplnt, "AC NOT COOLING");
        type(R.id.edtactiontkn, "GAS REFILLED");
        reply(data, "MobileApp-Job/WORKDIARY.txt", "WORK DIARY SAVED");
        click(hub, R.id.btnSaveWDiary, server, 1);
        StandInServer.Request sent = sent(server, "WORKDIARY");
        assertEquals("KA25AB1234", sent.field("VEHNO"));
        assertEquals("AC NOT COOLING", sent.field("DRVCMPLNT"));
        // The action-taken text goes in the field named ACTKEN.
        assertEquals("GAS REFILLED", sent.field("ACTKEN"));
        assertEquals("WORK DIARY SAVED", message());
        // A successful save clears the complaint so a second entry starts empty.
        assertEquals("", text(hub, R.id.edtdrvcmplnt));
    }

    /**
     * A search with more than one match needs a pick; closing the picker without picking must
     * still block the save.
     */
    @Test
    public void busInspectionWithThePickerClosedUnpickedAsksForTheValues() throws Exception {
        nav(hub, R.id.nav_BusInspection);
        search(hub, R.id.edtvehsearch, "7777");
        // For "7777" the field shows "Veh Found." instead of a number, and a popup list of matches
        // opens.
        idleUntil(() -> text(hub, R.id.edtvehno).equals("Veh Found."));
        // Dismissing the latest popup leaves no vehicle number in the field, so the filled texts
        // alone must not be enough to save.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        type(R.id.edtdrvcmplnt, "AC NOT COOLING");
        type(R.id.edtactiontkn, "GAS REFILLED");
        hub.findViewById(R.id.btnSaveWDiary).performClick();
        assertEquals("pl Fill all the values...", toast());
    }

    /**
     * AL fault codes: a suggestion needs displayed fault rows, the code is sent, the rows are
     * shown, and the suggestion field clears after saving.
     */
    @Test
    public void alFaultCodeShowsItsRowsAndTakesASuggestion() throws Exception {
        nav(hub, R.id.nav_ALFaultDiagnose);
        hub.findViewById(R.id.btnaddsuggest).performClick();
        // Nothing is displayed yet, so adding a suggestion is refused with a message.
        assertEquals("Display Fault Details and then add Suggestions !!!", message());
        // First record is the heading; fields are split on ',' and records on '~'.
        reply(data, "MobileApp-Job/ALFAULTCODE.txt", "CODE,SPN,FMI,LAMP,FAULT,CAUSE,CHECK,REMEDY~"
                + "P0087,157,1,MIL,RAIL PRESSURE LOW,FILTER CHOKED,FUEL FILTER,REPLACE FILTER~");
        type(R.id.edtfaultcode, "P0087");
        click(hub, R.id.btnfindfault, server, 1);
        assertEquals("P0087", sent(server, "ALFAULTCODE").field("FAULTCODE"));
        String shown = cells(hub, R.id.TBLALFAULT);
        // Needs the fault, cause, check and remedy fields next to each other in this order in the
        // table text; the code, SPN, FMI and lamp columns are not checked.
        assertTrue(shown, shown.contains("RAIL PRESSURE LOW|FILTER CHOKED|FUEL FILTER|REPLACE FILTER|"));
        reply(data, "MobileApp-Job/AL_FAULT_SUGGEST.txt", "UPDATED");
        type(R.id.edtSuggest, "CHECK LIFT PUMP ALSO");
        click(hub, R.id.btnaddsuggest, server, 2);
        assertEquals("CHECK LIFT PUMP ALSO", sent(server, "AL_FAULT_SUGGEST").field("SUGGEST"));
        assertEquals("UPDATED", message());
        assertEquals("", text(hub, R.id.edtSuggest));
    }

    /**
     * A record with empty trailing fields must not stop the records after it from being shown.
     */
    @Test
    public void alFaultRowWithFewerFieldsKeepsTheRowsAfterIt() throws Exception {
        nav(hub, R.id.nav_ALFaultDiagnose);
        // Java's String.split(",") gives the P0087 record 5 fields, not 8, because trailing empty
        // strings are dropped; the P0088 record after it has all 8.
        reply(data, "MobileApp-Job/ALFAULTCODE.txt", "CODE,SPN,FMI,LAMP,FAULT,CAUSE,CHECK,REMEDY~P0087,157,1,MIL,RAIL PRESSURE LOW,,,~"
                + "P0088,157,0,MIL,RAIL PRESSURE HIGH,VALVE STUCK,PRV,REPLACE PRV~");
        type(R.id.edtfaultcode, "P0087");
        click(hub, R.id.btnfindfault, server, 1);
        assertTrue(cells(hub, R.id.TBLALFAULT).contains("RAIL PRESSURE HIGH|VALVE STUCK|PRV|REPLACE PRV|"));
    }

    @Test
    public void volvoFaultCodeShowsTheFaultAndOpensItsPdf() throws Exception {
        nav(hub, R.id.nav_VolvoFaultDiagnose);
        // One record of five comma-separated fields with no '~'.
        reply(data, "MobileApp-Job/VOLVOFAULTCODE.txt", "MID128,FMI 1,FUEL PRESSURE LOW,ENGINE LOSES POWER,CHECK FEED PUMP");
        type(R.id.edtfaultcode, "PID94");
        click(hub, R.id.btnfindfault, server, 1);
        assertEquals("FMI 1", text(hub, R.id.txtFMI));
        assertEquals("FUEL PRESSURE LOW", text(hub, R.id.txtFault));
        // The fourth field and the fifth joined by a blank line and " * " form the symptoms,
        // giving "ENGINE LOSES POWER\n\n * CHECK FEED PUMP".
        assertEquals("ENGINE LOSES POWER\n\n * CHECK FEED PUMP", text(hub, R.id.txtSymptoms));
        reply(data, "MobileApp-Job/VOLVO_FAULT_SUGGEST.txt", "UPDATED");
        type(R.id.edtSuggest, "CLEAN PRE FILTER");
        click(hub, R.id.btnaddsuggest, server, 2);
        // The suggestion goes out with the code typed earlier, PID94.
        assertEquals("PID94", sent(server, "VOLVO_FAULT_SUGGEST").field("FAULTCODE"));
        assertEquals("UPDATED", message());

        hub.findViewById(R.id.btnpdfopen).performClick();
        // The PDF button starts an ACTION_VIEW activity instead of making a request, so the test
        // reads the started intent.
        Intent pdf = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The address ends with the typed code followed by .pdf.
        assertEquals("http://faultdocs.example/imageupload/wsfaultcode/PID94.pdf", pdf.getData().toString());
    }

    @Test
    public void volvoFaultReplyWithoutItsFieldsIsShownAsAMessage() throws Exception {
        nav(hub, R.id.nav_VolvoFaultDiagnose);
        reply(data, "MobileApp-Job/VOLVOFAULTCODE.txt", "FAULT CODE NOT FOUND");
        type(R.id.edtfaultcode, "PID94");
        click(hub, R.id.btnfindfault, server, 1);
        assertEquals("FAULT CODE NOT FOUND", message());
    }

    /**
     * The job card screen lists matches, fills the chosen vehicle, loads the last readings, and
     * works out the present total from a typed reading.
     */
    @Test
    public void openJobCardTakesTheLastReadingsAndWorksOutTheTotal() throws Exception {
        nav(hub, R.id.nav_OpenJobCard);
        // The workshop name comes from the staff record set up in setUp.
        assertEquals("HUBLI WORKSHOP", text(hub, R.id.txtworkshop));
        search(hub, R.id.edtvehsearch, "7777");
        Job_Jobcard_Open open = (Job_Jobcard_Open) screen();
        // "7777" matches two vehicles, so the screen shows a list to pick from instead of filling
        // the vehicle.
        assertEquals(2, open.lstvw.getAdapter().getCount());
        // Picking position 0 fills the number and model of the first match.
        open.lstvw.performItemClick(null, 0, 0);
        assertEquals("KA25AB7777", text(hub, R.id.edtvehno));
        assertEquals("LPT-TATA-HGV", text(hub, R.id.txtModel));
        // The reply holds two '$'-separated values: the last operated reading 182500 and the last
        // total reading 640210.
        reply(data, "MobileApp-Job/VEHPREVDETAILS.txt", "182500$640210~");
        click(hub, R.id.btnDSP, server, 1);
        assertEquals("KA25AB7777", sent(server, "VEHPREVDETAILS").field("VEHNO"));
        assertEquals("182500", text(hub, R.id.txtlastopKM));
        assertEquals("640210", text(hub, R.id.txtlasttotKM));
        type(R.id.edtprsntopKM, "183100");
        // Total = last total + (present − last) = 640210 + (183100 − 182500) = 640810, updated as
        // soon as the text is set.
        assertEquals("640810", text(hub, R.id.txtprsnttotKM));
    }

    @Test
    public void openJobCardShowsAServerMessageForTheLastReadings() throws Exception {
        nav(hub, R.id.nav_OpenJobCard);
        search(hub, R.id.edtvehsearch, "1234");
        reply(data, "MobileApp-Job/VEHPREVDETAILS.txt", "#NO JOB CARD FOUND");
        click(hub, R.id.btnDSP, server, 1);
        // A '#' reply to the last-readings request is shown as a toast.
        assertEquals("#NO JOB CARD FOUND", toast());
    }

    /**
     * This screen makes no request on opening; the test only checks that the form is put in place
     * and shown.
     */
    @Test
    public void otherJobDoneShowsItsForm() {
        nav(hub, R.id.nav_OtherJobdone);
        assertTrue(screen() instanceof Job_OtherJobdone_Entry);
        assertTrue(hub.findViewById(R.id.TBLJOB).isShown());
    }

    /**
     * Radar status: today's date and the checker are filled in, a save needs a vehicle, and the
     * report list is fetched by type.
     */
    @Test
    public void radarStatusIsSavedAndListed() throws Exception {
        nav(hub, R.id.nav_RadarStatus);
        // The date field shows today in dd-MM-yyyy, so the expected text is built the same way at
        // run time.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(hub, R.id.dttoday));
        assertEquals("RAVI KUMAR", text(hub, R.id.txtchkdby));
        hub.findViewById(R.id.btnSave).performClick();
        // The save is refused until a vehicle is picked.
        assertEquals("pl Select Vehicle No...", message());
        search(hub, R.id.edtvehsearch, "1234");
        ((CheckBox) hub.findViewById(R.id.chkFitted)).setChecked(true);
        type(R.id.txtremarks, "SENSOR LOOSE");
        reply(data, "MobileApp-Job/SAVERADARSTATUS.txt", "RADAR STATUS SAVED");
        click(hub, R.id.btnSave, server, 1);
        StandInServer.Request sent = sent(server, "SAVERADARSTATUS");
        assertEquals("KA25AB1234", sent.field("VEHNO"));
        assertEquals("Y", sent.field("FITTED"));
        // The ticked Fitted box is sent as Y and the unticked Working box as N.
        assertEquals("N", sent.field("WORKING"));
        // Workshop 5 is the same code used by the HUBLI WORKSHOP#5 entries elsewhere.
        assertEquals("5", sent.field("WORKSHOP"));
        assertEquals("RADAR STATUS SAVED", message());

        reply(data, "MobileApp-Job/RADARSTATUS.txt", "VEHICLE NO,FITTED,WORKING,CHECKED ON,REMARKS~KA25AB1234,Y,N,02-05-2024,SENSOR LOOSE~");
        ((android.widget.Spinner) hub.findViewById(R.id.spnrRPTtype)).setSelection(3);
        click(hub, R.id.btnDisplay, server, 2);
        assertEquals("NOT WORKING", sent(server, "RADARSTATUS").field("RPTTYPE"));
        // cells joins each cell with a trailing '|' and ends each row with '\n', so the heading
        // and one record give two lines.
        assertEquals("VEHICLE NO|FITTED|WORKING|CHECKED ON|REMARKS|\nKA25AB1234|Y|N|02-05-2024|SENSOR LOOSE|\n", cells(hub, R.id.TBLRADARSTATUS));
        reply(data, "MobileApp-Job/RADARSTATUS.txt", "#NO VEHICLES");
        click(hub, R.id.btnDisplay, server, 3);
        // For a '#' reply the message shows the text without its leading '#'.
        assertEquals("NO VEHICLES", message());
    }

    /**
     * Breakdown reports: pending breakdowns, a monthly summary for the current year, and a tap on
     * a day's count to list that day's details.
     */
    @Test
    public void breakdownReportListsPendingAndTheMonthWithDayDetails() throws Exception {
        nav(hub, R.id.nav_breakdown);
        reply(data, "MobileApp-Job/BREAKDOWN_PENDING.txt", "VEHICLE,PLACE,REPORTED,MECHANIC,CLOSED~KA25AB7777,DHARWAD,02-05-2024 09:10:00,SHIVU,01-01-1900 00:00:00~");
        click(hub, R.id.btnPending, server, 1);
        // The closing time 01-01-1900 00:00:00 is shown as an empty cell, as the '||' at the end
        // of the second line shows.
        assertEquals("VEHICLE|PLACE|REPORTED|MECHANIC|CLOSED|\nKA25AB7777|DHARWAD|02-05-2024 09:10:00|SHIVU||\n", cells(hub, R.id.TBLBreakdown));
        reply(data, "MobileApp-Job/BREAKDOWN_SUMMARY.txt", "DATE,REPORTED,ATTENDED~2024-05-02,3,2~");
        click(hub, R.id.btnDisplay, server, 2);
        StandInServer.Request sum = sent(server, "BREAKDOWN_SUMMARY");
        // The summary is asked for the current year, worked out at run time.
        assertEquals(new SimpleDateFormat("yyyy").format(new Date()), sum.field("YEAR"));
        TableLayout tbl = hub.findViewById(R.id.TBLBreakdown);
        // Row 1 is the first data row under the heading row.
        assertEquals("2024-05-02|3|2|\n", cells(tbl.getChildAt(1)));
        reply(data, "MobileApp-Job/BREAKDOWN_DETAILS.txt", "VEHICLE,PLACE,MECHANIC,CLOSED~KA25AB7777,DHARWAD,SHIVU,02-05-2024 14:00:00~");
        ((TableRow) tbl.getChildAt(1)).getChildAt(1).performClick();
        await(server, 3);
        assertEquals("2024-05-02", sent(server, "BREAKDOWN_DETAILS").field("DATE"));
        String det = cells(((BreakDown_Report) screen()).TBLDET);
        // The details table starts with a line naming the date, then one line per breakdown.
        assertTrue(det, det.contains("* DATE . 2024-05-02|") && det.contains("KA25AB7777|DHARWAD|SHIVU|02-05-2024 14:00:00|"));
    }

    /**
     * Workshop visits: vehicle makes are loaded into a spinner, visits are listed for the chosen
     * make, and a tap on a row fetches that vehicle's job details.
     */
    @Test
    public void workshopVisitsListTheMonthPerVehicleWithDayDetails() throws Exception {
        nav(hub, R.id.nav_WorkshopVisits);
        reply(data, "MobileApp-Job/VEHICLE_MAKE_WS_VISITS.txt", "SELECT MAKE,B9R - VOLVO,LPT - TATA");
        // The comma-separated reply fills the make spinner, with "SELECT MAKE" at position 0.
        click(hub, R.id.btnVehMake, server, 1);
        ((android.widget.Spinner) hub.findViewById(R.id.spnrMake)).setSelection(2);
        reply(data, "MobileApp-Job/WORKSHOP_VISITS.txt", "KA25AB7777$3$2$1$0$1~");
        click(hub, R.id.btnShowDetails, server, 2);
        // Position 2 is "LPT - TATA"; only the part before " - " is sent, giving LPT.
        assertEquals("LPT", sent(server, "WORKSHOP_VISITS").field("MODEL"));
        TableLayout tbl = hub.findViewById(R.id.TBLVEHTRIPS);
        // Six '$' fields become five cells: a zero count is shown as an empty cell and the 3 comes
        // last.
        assertEquals("KA25AB7777|2|1||3|\n", cells(tbl.getChildAt(1)));
        // Details arrive as '$' fields; the test expects the second, fourth and fifth fields next
        // to each other, without the third field 2 between them.
        reply(data, "MobileApp-Job/VEHJOBDETAILS4DAYS.txt", "1$4411$2$SHIVU$BRAKE LINER CHANGE~");
        ((TableRow) tbl.getChildAt(1)).getChildAt(2).performClick();
        await(server, 3);
        assertEquals("KA25AB7777", sent(server, "VEHJOBDETAILS4DAYS").field("VEHNO"));
        String det = cells(((Job_Workshop_Visits) screen()).TBLDET);
        assertTrue(det, det.contains("4411|SHIVU|BRAKE LINER CHANGE|"));
    }

    @Test
    public void idleTimeFindsTheMechanicAndSavesInThenOut() throws Exception {
        // Called before nav so the idle time screen opens with this staff setup instead of setUp's
        // staff(1).
        staff(15);
        nav(hub, R.id.nav_IdleTime);
        assertEquals("HUBLI WORKSHOP", text(hub, R.id.txtworkshop));
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        reply(data, "MobileApp-Job/MECHANICFIND.txt", "3001 - RAJU S");
        // Seven fields: type, IN time and who, empty OUT time, who and hours, then today's date,
        // so this is an open record from today.
        reply(data, "MobileApp-Job/MECHANIC_IDLESTATUS.txt", "TYPE,IN,BY,OUT,BY,HOURS~NO WORK,09:10,RAVI,,,," + today + "~");
        type(R.id.edtmechsearch, "3001");
        // Request 2 because the mechanic search and the idle status lookup each make one.
        click(hub, R.id.btnNext, server, 2);
        assertEquals("5", sent(server, "MECHANIC_IDLESTATUS").field("WSCODE"));
        assertEquals("3001 - RAJU S", text(hub, R.id.txtMechanic));
        assertTrue(cells(hub, R.id.TBLIDLETIME).contains("NO WORK|09:10|RAVI|"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.txtOUT).getVisibility());
        // An open record from today can only be closed, so OUT is shown and IN hidden.
        assertEquals(View.GONE, hub.findViewById(R.id.txtIN).getVisibility());
        RadioGroup types = hub.findViewById(R.id.radGP);
        ((RadioButton) types.getChildAt(1)).setChecked(true);
        reply(data, "MobileApp-Job/SAVEMECHIDLETIME.txt", "Done");
        click(hub, R.id.txtOUT, server, 3);
        StandInServer.Request out = sent(server, "SAVEMECHIDLETIME");
        assertEquals("OUT", out.field("INOUT"));
        assertEquals("WAITING FOR PARTS", out.field("OPTYPE"));
        // The supervisor id 1001 comes from the staff setup, not from anything typed.
        assertEquals("1001", out.field("SUPID"));
        assertEquals("Done", message());
        // After the OUT save the mechanic search is emptied.
        assertEquals("", text(hub, R.id.edtmechsearch));

        // an open record of an earlier day offers neither button
        reply(data, "MobileApp-Job/MECHANIC_IDLESTATUS.txt", "TYPE,IN,BY,OUT,BY,HOURS~NO WORK,09:10,RAVI,,,,01-01-2020~");
        type(R.id.edtmechsearch, "3001");
        // Request 5 because the search and the status lookup each go out again after request 3.
        click(hub, R.id.btnNext, server, 5);
        assertEquals("Contact Varur Workshop", toast());
        assertEquals(View.GONE, hub.findViewById(R.id.txtOUT).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.txtIN).getVisibility());
    }

    @Test
    public void idleTimeHidesTheButtonsWhenTheCodeIsChanged() throws Exception {
        staff(15);
        nav(hub, R.id.nav_IdleTime);
        reply(data, "MobileApp-Job/MECHANICFIND.txt", "3001 - RAJU S");
        // A closed record, with OUT time, who and hours filled, shows only the IN button.
        reply(data, "MobileApp-Job/MECHANIC_IDLESTATUS.txt", "TYPE,IN,BY,OUT,BY,HOURS~NO WORK,09:10,RAVI,10:00,RAVI,1,01-01-2020~");
        type(R.id.edtmechsearch, "3001");
        click(hub, R.id.btnNext, server, 2);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.txtIN).getVisibility());
        type(R.id.edtmechsearch, "3002");
        // Typing another code hides the button, so it cannot act on the earlier mechanic's status.
        assertEquals(View.GONE, hub.findViewById(R.id.txtIN).getVisibility());
    }

    /**
     * Work allotment: mechanics are loaded for the department, a save needs a main mechanic and
     * confirmation, and the allotments are listed from the shown date.
     */
    @Test
    public void workAllotmentLoadsMechanicsSavesAndLists() throws Exception {
        nav(hub, R.id.nav_workallotment);
        search(hub, R.id.edtvehsearch, "1234");
        assertEquals("B9R-VOLVO-BUS", text(hub, R.id.txtVehModel));
        reply(data, "MobileApp-Job/WORKSHOP_MECHANICS.txt", "3001,RAJU S~3002,PRAKASH K~");
        click(hub, R.id.btnLoadMechs, server, 1);
        // Loading without choosing a department sends MECHANICAL.
        assertEquals("MECHANICAL", sent(server, "WORKSHOP_MECHANICS").field("DEPT"));
        android.widget.LinearLayout mechs = hub.findViewById(R.id.loutMechanics);
        // Each "code,name" record becomes a checkbox labelled "code - name".
        assertEquals("3001 - RAJU S|3002 - PRAKASH K|", cells(mechs));
        ((CheckBox) mechs.getChildAt(0)).setChecked(true);
        ((CheckBox) mechs.getChildAt(1)).setChecked(true);
        hub.findViewById(R.id.btnSaveDetails).performClick();
        // Mechanics are ticked but no main mechanic is typed, so the save is refused.
        assertEquals("pl Fill all the values...", message());
        type(R.id.edtMainMech, "3001");
        hub.findViewById(R.id.btnSaveDetails).performClick();
        // The confirm box must be ticked as a separate step before anything is sent.
        assertEquals("pl Confirm the Details...", message());
        ((CheckBox) hub.findViewById(R.id.chkconfirm)).setChecked(true);
        reply(data, "MobileApp-Job/SAVEWORKALLOTMENT.txt", "WORK ALLOTTED");
        click(hub, R.id.btnSaveDetails, server, 2);
        StandInServer.Request saved = sent(server, "SAVEWORKALLOTMENT");
        assertEquals("KA25AB1234", saved.field("VEHNO"));
        // The codes of the ticked mechanics are joined with '$' in list order.
        assertEquals("3001$3002", saved.field("MECHANICS"));
        assertEquals("3001", saved.field("MAINMECH"));
        assertEquals("WORK ALLOTTED", message());
        reply(data, "MobileApp-Job/WORKALLOTMENT_LIST.txt", "VEHICLE,DEPT,MAIN MECHANIC,APPROX~KA25AB1234,MECHANICAL,RAJU S,02-05-2024 18:00~");
        click(hub, R.id.btnData, server, 3);
        // The list starts from the date shown in txtDate, so the expected value is read from the
        // screen.
        assertEquals(text(hub, R.id.txtDate), sent(server, "WORKALLOTMENT_LIST").field("FROMDATE"));
        assertTrue(cells(hub, R.id.TBLWORK_ALLOTMENT).contains("KA25AB1234|MECHANICAL|RAJU S|02-05-2024 18:00|"));
    }

    /**
     * Approvals: pending requests load on open, and approving the ticked one sends its id and
     * removes it from the table.
     */
    @Test
    public void workshopApprovalsApproveTheTickedRequests() throws Exception {
        // Two '$' records whose last field, 901 or 902, is the request id.
        reply(data, "MobileApp-Job/WSAPPROVALS.txt", "KA25AB7777$BRAKE LINER CHANGE$SHIVU$02-05-2024$REAR BRAKE NOISE$2$1500$N$RAVI$901~"
                + "KA25AB1234$WHEEL ALIGNMENT$RAJU$02-05-2024$PULLS LEFT$1$400$N$RAVI$902~");
        nav(hub, R.id.nav_WS_Approvals);
        await(server, 1);
        TableLayout tbl = hub.findViewById(R.id.TBLApprovals);
        // The two records build six rows in the table.
        assertEquals(6, tbl.getChildCount());
        ((CheckBox) ((TableRow) tbl.getChildAt(4)).getChildAt(0)).setChecked(true);
        reply(data, "MobileApp-Job/APPROVEWSHOP.txt", "Approved 1 Request(s)");
        click(hub, R.id.btnApprove, server, 2);
        assertEquals("902", sent(server, "APPROVEWSHOP").field("IDVAL"));
        assertEquals("Approved 1 Request(s)", message());
        // Only the approved request leaves the table; the other one stays.
        assertFalse(cells(tbl).contains("KA25AB1234"));
        assertTrue(cells(tbl).contains("KA25AB7777"));
    }

    /**
     * Attendance and halt history both take a workshop written as name#code and a vehicle type,
     * and list vehicles with zero counts shown blank.
     */
    @Test
    public void vehicleAttendanceAndHaltHistoryListTheWorkshopMonth() throws Exception {
        // Workshop entries are comma-separated, each as name#code.
        reply(data, "MobileApp-Job/WORKSHOP.txt", "HUBLI WORKSHOP#5,DHARWAD WORKSHOP#6");
        nav(hub, R.id.nav_WS_VehAttend);
        await(server, 1);
        assertEquals("Loaded Workshop List", toast());
        hub.findViewById(R.id.btnDisplay).performClick();
        // Neither vehicle type is chosen, so the display is refused.
        assertEquals("Select Search Type ... ", message());
        ((RadioButton) hub.findViewById(R.id.btnHGV)).setChecked(true);
        type(R.id.txtWS, "HUBLI WORKSHOP#5");
        reply(data, "MobileApp-Job/VEHATTENDANCE.txt", "KA25AB7777$2$1$0$1~");
        click(hub, R.id.btnDisplay, server, 2);
        StandInServer.Request att = sent(server, "VEHATTENDANCE");
        // The code after '#' is sent: "HUBLI WORKSHOP#5" gives 5.
        assertEquals("5", att.field("WORKSHOP"));
        assertEquals("HGV", att.field("VEHTYPE"));
        // Five '$' fields give four cells, with the 0 shown as an empty cell.
        assertEquals("KA25AB7777|1||2|\n", cells(((TableLayout) hub.findViewById(R.id.TBLVEHATTEND)).getChildAt(1)));

        // A new activity opens the second screen in its initial state; the server and its request
        // count carry on.
        hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
        nav(hub, R.id.nav_vehhaltinghistory);
        // Opening this screen makes request 3 before any click.
        await(server, 3);
        ((RadioButton) hub.findViewById(R.id.btnBUS)).setChecked(true);
        type(R.id.txtWS, "HUBLI WORKSHOP#5");
        reply(data, "MobileApp-Job/VEHHALTHISTORY.txt", "KA25AB1234,2,4411,0,3~");
        click(hub, R.id.btnDisplay, server, 4);
        assertEquals("BUS", sent(server, "VEHHALTHISTORY").field("VEHTYPE"));
        TableLayout hist = hub.findViewById(R.id.TBLVEHHALTHIST);
        // Five comma fields give four cells, with the job card 4411 shown and the 0 left blank.
        assertEquals("KA25AB1234|4411||3|\n", cells(hist.getChildAt(1)));
        reply(data, "MobileApp-Job/VEHJOBDETAILSJOBCARD.txt", "JOB,MECHANIC~BRAKE LINER CHANGE,SHIVU~");
        ((TableRow) hist.getChildAt(1)).getChildAt(3).performClick();
        await(server, 5);
        assertEquals("4411", sent(server, "VEHJOBDETAILSJOBCARD").field("JOBCARDNO"));
    }

    /**
     * A workshop typed without "#code" is refused by both screens, each with its own toast.
     */
    @Test
    public void vehicleAttendanceAndHaltHistoryRefuseAWorkshopWithoutItsCode() {
        nav(hub, R.id.nav_WS_VehAttend);
        ((RadioButton) hub.findViewById(R.id.btnHGV)).setChecked(true);
        type(R.id.txtWS, "HUBLI WORKSHOP");
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("Select Workshop from the list", toast());

        hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
        nav(hub, R.id.nav_vehhaltinghistory);
        ((RadioButton) hub.findViewById(R.id.btnBUS)).setChecked(true);
        type(R.id.txtWS, "HUBLI WORKSHOP");
        hub.findViewById(R.id.btnDisplay).performClick();
        assertEquals("Select Workshop ...", toast());
    }

    @Test
    public void workDiaryIsListedByVehicleOnMobileApp() throws Exception {
        // Choosing the vehicle radio button shows the vehicle search layout.
        nav(hub, R.id.nav_WS_WorkDiary);
        ((RadioButton) hub.findViewById(R.id.btnVeh)).setChecked(true);
        assertTrue(hub.findViewById(R.id.loutVeh).isShown());
        search(hub, R.id.edtvehsearch, "1234");
        idleUntil(() -> text(hub, R.id.edtvehno).equals("KA25AB1234"));
        reply(data, "MobileApp/VWWORKDIARY.txt", "02-05-2024$KA25AB1234$AC NOT COOLING$B9R$GAS REFILLED$RAVI$HUBLI WORKSHOP~");
        click(hub, R.id.btnDisplayVeh, server, 1);
        StandInServer.Request sent = sent(server, "VWWORKDIARY");
        // This request goes to the MobileApp page, matching the MobileApp folder of its reply,
        // with App set to JobShop.
        assertEquals("MobileApp", sent.page);
        assertEquals("JobShop", sent.field("App"));
        assertEquals("VH", sent.field("REPORTTYPE"));
        assertEquals("KA25AB1234", sent.field("VEHNO"));
        // Rows start with a serial number, and the vehicle number moves from the second field to
        // after the recorder: 1|date|complaint|model|action|by|vehicle|workshop.
        assertTrue(cells(hub, R.id.TBLWORKDIARY).contains("1|02-05-2024|AC NOT COOLING|B9R|GAS REFILLED|RAVI|KA25AB1234|HUBLI WORKSHOP|"));
    }

    @Test
    public void partsPendingSecurityOutAndDontLoadShowTheirLists() throws Exception {
        reply(data, "MobileApp-Job/PARTSPENDING.txt", "VEHICLE,PART,QTY,SINCE,DAYS~KA25AB7777,BRAKE SHOE,2,28-04-2024,4~");
        nav(hub, R.id.nav_pendingforparts);
        await(server, 1);
        // The row starts with serial number 1 in front of the record's fields.
        assertTrue(cells(hub, R.id.TBL_PENDPARTS).contains("1|KA25AB7777|BRAKE SHOE|2|28-04-2024|4|"));

        hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
        nav(hub, R.id.nav_secoutpending);
        reply(data, "MobileApp-Job/PENDINGGATEOUT.txt", "KA25AB7777,4411,HUBLI WORKSHOP,30-04-2024,02-05-2024,SHIVU,2~");
        click(hub, R.id.btnSecOutData, server, 2);
        // Workshop code 5 and employee id 1001 both come from the staff setup in setUp.
        assertEquals("5", sent(server, "PENDINGGATEOUT").field("WSHCODE"));
        assertTrue(cells(hub, R.id.TBLSECGATEPASS).contains("KA25AB7777|4411|HUBLI WORKSHOP|30-04-2024|02-05-2024|SHIVU|2|"));

        hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
        nav(hub, R.id.nav_dontload);
        reply(data, "MobileApp-Job/DONTLOAD_VIEW.txt", "VEHICLE,LOCKED ON,BY,REMARKS~KA25AB7777,01-05-2024,RAVI,BRAKES~");
        click(hub, R.id.btnDisplay, server, 3);
        assertEquals("1001", sent(server, "DONTLOAD_VIEW").field("EMPID"));
        assertTrue(cells(hub, R.id.TBLLOADDATA).contains("KA25AB7777|01-05-2024|RAVI|BRAKES|"));
    }

    @Test
    public void dontLoadLocksAVehicleAndExtendsALock() throws Exception {
        nav(hub, R.id.nav_dontload);
        search(hub, R.id.edtvehsearch, "1234");
        // A '#' reply means no lock exists, so the lock layout is shown.
        reply(data, "MobileApp-Job/DONTLOAD_VERIFY.txt", "#DATA NOT FOUND");
        click(hub, R.id.btnShowDetails, server, 1);
        assertTrue(hub.findViewById(R.id.loutdontload).isShown());
        type(R.id.edtRemarks, "BRAKES NOT ATTENDED");
        reply(data, "MobileApp-Job/DONTLOAD_LOCK.txt", "VEHICLE LOCKED");
        click(hub, R.id.btnDontLoad, server, 2);
        assertEquals("BRAKES NOT ATTENDED", sent(server, "DONTLOAD_LOCK").field("REMARKS"));
        assertEquals("VEHICLE LOCKED", message());

        search(hub, R.id.edtvehsearch, "1234");
        // A found lock record; its last field 77 is the lock id shown in txtID and sent as LOADID
        // when extending.
        reply(data, "MobileApp-Job/DONTLOAD_VERIFY.txt", "KA25AB1234,02-05-2024,RAVI,BRAKES NOT ATTENDED,.,77~");
        click(hub, R.id.btnShowDetails, server, 3);
        assertTrue(hub.findViewById(R.id.loutExtend).isShown());
        assertEquals("77", text(hub, R.id.txtID));
        type(R.id.txtDate, "06-05-2024");
        reply(data, "MobileApp-Job/DONTLOAD_EXTEND.txt", "LOCK EXTENDED");
        click(hub, R.id.btnExtTill, server, 4);
        assertEquals("77", sent(server, "DONTLOAD_EXTEND").field("LOADID"));
        assertEquals("06-05-2024", sent(server, "DONTLOAD_EXTEND").field("EXTDT"));
        assertEquals("LOCK EXTENDED", message());
    }

    @Test
    public void supervisorDashboardNeedsAWorkshopOrMyDashboard() throws Exception {
        reply(data, "MobileApp-Job/WORKSHOP.txt", "HUBLI WORKSHOP#5,DHARWAD WORKSHOP#6");
        nav(hub, R.id.nav_dashboard);
        await(server, 1);
        hub.findViewById(R.id.btnShowDtls).performClick();
        // No workshop is typed, so nothing is sent.
        assertEquals("Select Workshop ...", message());
        type(R.id.txtWorkshop, "DHARWAD WORKSHOP#6");
        reply(data, "MobileApp-MIS/SUPDASHBOARD.txt", "KA25AB7777,HGV,LPT,30-04-2024,2,BRAKES,SHIVU,PARTS,1,0,N,HUBLI~");
        click(hub, R.id.btnShowDtls, server, 2);
        StandInServer.Request dash = sent(server, "SUPDASHBOARD");
        // App is MIS here, matching the MobileApp-MIS folder of the reply.
        assertEquals("MIS", dash.field("App"));
        assertEquals("6", dash.field("WSHCODE"));
        // With My Dashboard unticked, MYDASHBOARD is 0 and the typed workshop code 6 is sent.
        assertEquals("0", dash.field("MYDASHBOARD"));
        assertEquals("1|KA25AB7777|HGV|LPT|30-04-2024|2|BRAKES|SHIVU|PARTS|1|0|N|HUBLI|\n",
                cells(((TableLayout) hub.findViewById(R.id.TBLDASHBOARD)).getChildAt(1)));
        ((CheckBox) hub.findViewById(R.id.chckMyDashboard)).setChecked(true);
        click(hub, R.id.btnShowDtls, server, 3);
        // With the box ticked, workshop 0 is sent even though DHARWAD WORKSHOP#6 is still typed.
        assertEquals("0", sent(server, "SUPDASHBOARD").field("WSHCODE"));
        assertEquals("1", sent(server, "SUPDASHBOARD").field("MYDASHBOARD"));
    }

    @Test
    public void supervisorDashboardRefusesAWorkshopCodeThatIsNotANumber() throws Exception {
        nav(hub, R.id.nav_dashboard);
        await(server, 1);
        // The part after '#' is not a number, so it is refused like a missing workshop.
        type(R.id.txtWorkshop, "DHARWAD WORKSHOP#SIX");
        hub.findViewById(R.id.btnShowDtls).performClick();
        assertEquals("Select Workshop ...", message());
    }

    @Test
    public void jobDoneEntryAddsThePickedJobsToItsList() throws Exception {
        GlobalFunctions G = GF;
        // The job is put in the local job table before the screen opens, so the search "BRAKE" can
        // find it.
        android.database.sqlite.SQLiteDatabase db = new com.obrera.digitalvrl.SQLDBConnect(hub).getWritableDatabase();
        db.execSQL("insert into " + G.getJobTable() + "(JOBDES,JOBCODE) values ('BRAKE LINER CHANGE',12)");
        nav(hub, R.id.nav_jobdone);
        Job_Jobdone_Entry entry = (Job_Jobdone_Entry) screen();
        search(hub, R.id.edtvehsearch, "1234");
        idleUntil(() -> text(hub, R.id.edtvehno).equals("KA25AB1234"));
        type(R.id.edtjobsearch, "BRAKE");
        hub.findViewById(R.id.imgFind).performClick();
        idleUntil(() -> entry.lstvw != null && entry.lstvw.getAdapter() != null);
        entry.lstvw.performItemClick(null, 0, 0);
        // Picking a job asks for confirmation; pressing the positive button adds it.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView jobs = hub.findViewById(R.id.lstjobdetails);
        assertEquals(1, jobs.getAdapter().getCount());
        // A listed job shows its description, then " #" and its code 12.
        assertEquals("BRAKE LINER CHANGE #12", jobs.getAdapter().getItem(0));
    }

    @Test
    public void supervisorJobsDoneAreListedForTheDates() throws Exception {
        nav(hub, R.id.nav_vwsupjobdone);
        assertEquals("RAVI KUMAR", text(hub, R.id.txtSupervisor));
        type(R.id.edtSupId, "1001");
        type(R.id.edtFrom, "01-05-2024");
        type(R.id.edtTo, "02-05-2024");
        reply(data, "MobileApp-Job/VIEWJOB.txt", "RAVI KUMAR$2024$01-05-2024$02-05-2024$4411$B-118$1500.00$KA25AB7777$17~");
        click(hub, R.id.imgFind, server, 1);
        StandInServer.Request sent = sent(server, "VIEWJOB");
        assertEquals("1001", sent.field("SUPID"));
        // Dates typed as dd-MM-yyyy are sent as yyyy-MM-dd: 01-05-2024 becomes 2024-05-01.
        assertEquals("2024-05-01", sent.field("FROMDT"));
        assertEquals("2024-05-02", sent.field("TODT"));
        String shown = cells(hub, R.id.TBLJOB);
        assertTrue(shown, shown.contains("4411|") && shown.contains("B-118|") && shown.contains("1500.00|"));
    }

    @Test
    public void washingStatusReadsTheDriverCardFromTheUsbReader() throws Exception {
        android.hardware.usb.UsbManager usb = (android.hardware.usb.UsbManager) hub.getSystemService(android.content.Context.USB_SERVICE);
        android.hardware.usb.UsbDevice reader = org.robolectric.shadow.api.Shadow.newInstanceOf(android.hardware.usb.UsbDevice.class);
        org.robolectric.util.ReflectionHelpers.setField(reader, "mName", "/dev/bus/usb/001/002");
        org.robolectric.util.ReflectionHelpers.setField(reader, "mVendorId", 0x1A86);
        // Registers the reader with permission already held, so the screen finds it when it opens.
        shadowOf(usb).addOrUpdateUsbDevice(reader, true);
        nav(hub, R.id.nav_washing);
        Job_WashingStatus washing = (Job_WashingStatus) screen();
        // On opening, the screen names the device it found.
        assertEquals("Dev Name : /dev/bus/usb/001/002", text(hub, R.id.txtPortStatus));
        // Sends the permission result to this app only; the screen opens the serial connection
        // once it sees the grant.
        hub.sendBroadcast(new Intent(washing.ACTION_USB_PERMISSION).setPackage(hub.getPackageName())
                .putExtra(android.hardware.usb.UsbManager.EXTRA_PERMISSION_GRANTED, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" Serial Connection Opened!", text(hub, R.id.txtPortStatus));

        hub.findViewById(R.id.btnSendJOB).performClick();
        // No card has been read yet, so sending is refused.
        assertEquals("pl Check RFID Card./ Fill All Details...", message());
        washing.mCallback.onReceivedData("2001 BADREAD".getBytes());
        shadowOf(Looper.getMainLooper()).idle();
        // The spaces are removed and, since the text has no '~', it is shown as a card error.
        assertEquals("2001BADREAD", message());
        washing.mCallback.onReceivedData("2001~P-0425~7731\n".getBytes());
        shadowOf(Looper.getMainLooper()).idle();
        // A read of three '~' fields is accepted, and the first field, 2001, names who certified
        // the washing.
        assertEquals("Washing Certified By - 2001", text(hub, R.id.txtDriverPageNo));
    }

    @Test
    public void washingStatusShowsACardReadWithTooFewFieldsAsACardError() throws Exception {
        nav(hub, R.id.nav_washing);
        Job_WashingStatus washing = (Job_WashingStatus) screen();
        // the reader calls back on its own thread
        Thread reader = new Thread(() -> washing.mCallback.onReceivedData("2001~P-0425".getBytes()));
        reader.start();
        reader.join();
        // join waits for the call, then idling runs whatever it posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // A read of only two '~' fields is shown as it stands, as an error.
        assertEquals("2001~P-0425", message());
    }
}
