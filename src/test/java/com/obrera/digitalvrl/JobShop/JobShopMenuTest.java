/*
 * Opens each report and form behind the job shop main menu's buttons under Robolectric. It feeds
 * them canned server replies and checks the request fields sent, the tables filled, dialogs,
 * toasts and the printer activities they start. Setup matches the hub test: a local server on a
 * temporary folder, user rights from staff(), local tables, then a fresh activity. open() clicks a
 * menu button and runs the looper so the fragment is ready, and vehicle() waits for the local
 * vehicle lookup before a request is made. Tests that use several screens build a new activity
 * before opening each one.
 */
package com.obrera.digitalvrl.JobShop;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.reply;
import static com.obrera.digitalvrl.JobShop.Workshop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.ThermalPrinter;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;

import standin.StandInServer;

/** The reports and forms that the buttons of the job shop's main menu open. */
@RunWith(RobolectricTestRunner.class)
public class JobShopMenuTest {
    /**
     * A new folder per test, so canned replies written by reply() never carry over to another
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Path data;
    /**
     * Started per test and stopped in tearDown; its request list is read by sent(), await() and
     * requests().
     */
    StandInServer server;
    GlobalFunctions GF;
    /**
     * Replaced inside tests that open more than one screen; open(), type() and screen() use the
     * current one.
     */
    JobShopActivity hub;

    @Before
    public void setUp() throws Exception {
        data = tmp.getRoot().toPath();
        server = com.obrera.digitalvrl.AppTestSupport.startServer(data);
        GF = staff(1);
        tables();
        hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    Fragment screen() {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frameJd);
    }

    /**
     * The looper run applies the fragment transaction, so views of the new screen can be found
     * right after.
     */
    void open(int button) {
        hub.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets text directly on any TextView, EditText included, without focus or key events.
     */
    void type(int id, String text) {
        ((TextView) hub.findViewById(id)).setText(text);
    }

    /** Picks a vehicle through the screens' own AsyncTask lookup of the local vehicle table. */
    void vehicle(String search, String vehicle) {
        // This lookup reads the local vehicle table and sends no request, so it never adds to the
        // counts passed to await.
        search(hub, R.id.edtvehsearch, search);
        idleUntil(() -> text(hub, R.id.edtvehno).equals(vehicle));
    }

    @Test
    public void haltingListShowsMyVehiclesOrAWorkshopsWithTotals() throws Exception {
        // Workshop names and codes are joined by #, with entries separated by commas.
        reply(data, "MobileApp-Job/WORKSHOP.txt", "HUBLI WORKSHOP#5,DHARWAD WORKSHOP#6");
        open(R.id.btnVehHalt);
        await(server, 1);
        // The screen opens with "my vehicles" ticked and the workshop field disabled.
        assertTrue(((CheckBox) hub.findViewById(R.id.chckMyVehicle)).isChecked());
        assertTrue(!hub.findViewById(R.id.txtWorkshop).isEnabled());
        reply(data, "MobileApp-Job/VIEWHAULTING.txt", "1$HUBLI WORKSHOP$KA25AB7777$HGV$30-04-2024$2$BRAKES$SHIVU$4411~"
                + "2$HUBLI WORKSHOP$KA25AB1234$BUS$01-05-2024$1$AC$RAJU$4412~");
        // click() presses the button and waits until the server holds two requests, the workshop
        // list plus this one.
        click(hub, R.id.btnDisplayHLT, server, 2);
        StandInServer.Request sent = sent(server, "VIEWHAULTING");
        // MYVEH "1" and VEHTYPE "ALL" are what the untouched screen sends.
        assertEquals("1", sent.field("MYVEH"));
        assertEquals("ALL", sent.field("VEHTYPE"));
        String shown = cells(hub, R.id.TBLHAULT);
        assertTrue(shown, shown.contains("KA25AB7777") && shown.contains("KA25AB1234"));

        // Unticking "my vehicles" enables the workshop field. Only the code after # in "DHARWAD
        // WORKSHOP#6" is sent as WORKSHOP, so the request carries "6".
        hub.findViewById(R.id.chckMyVehicle).performClick();
        assertTrue(hub.findViewById(R.id.txtWorkshop).isEnabled());
        ((android.widget.RadioButton) hub.findViewById(R.id.btnHaultHGV)).setChecked(true);
        type(R.id.txtWorkshop, "DHARWAD WORKSHOP#6");
        click(hub, R.id.btnDisplayHLT, server, 3);
        sent = sent(server, "VIEWHAULTING");
        assertEquals("0", sent.field("MYVEH"));
        assertEquals("HGV", sent.field("VEHTYPE"));
        assertEquals("6", sent.field("WORKSHOP"));
    }

    @Test
    public void haltingListReportsAFailedWorkshopListInsteadOfLoadingIt() {
        // With the server stopped, the workshop list request fails when the screen opens, and the
        // failure shows as a toast starting with #.
        server.stop();
        open(R.id.btnVehHalt);
        idleUntil(() -> !toast().isEmpty());
        assertTrue(toast(), toast().startsWith("#"));
    }

    @Test
    public void workshopHaltingOpensEachWorkshopsVehicles() throws Exception {
        // The first ~-separated row is a header and later rows are comma-separated data, so row 1
        // of the table is workshop code 5.
        reply(data, "MobileApp-Job/ALL_WORKSHOP_HALTING.txt", "CODE,HALTING,WORKSHOP~5,4,HUBLI WORKSHOP~");
        open(R.id.btnHaultingLlist);
        await(server, 1);
        TableLayout tbl = hub.findViewById(R.id.TBLWORKSHOPHALT);
        assertTrue(cells(tbl).contains("HUBLI WORKSHOP"));
        reply(data, "MobileApp-Job/WORKSHOP_HALTING.txt", "VEHICLE,TYPE,IN,DAYS,JOB,MECHANIC,STATUS~KA25AB7777,HGV,30-04-2024,2,BRAKES,SHIVU,PARTS~");
        // Row 0 is the header. Every cell of the first data row is clicked, so the workshop opens
        // whichever cell carries the listener.
        for (int i = 0; i < ((TableRow) tbl.getChildAt(1)).getChildCount(); i++) {
            ((TableRow) tbl.getChildAt(1)).getChildAt(i).performClick();
        }
        await(server, 2);
        assertEquals("5", sent(server, "WORKSHOP_HALTING").field("WORKSHOP"));
        // TBLDET is read straight from the fragment; its row shows the seven reply fields in
        // order.
        assertTrue(cells(((Job_WorkshopHalting) screen()).TBLDET).contains("KA25AB7777|HGV|30-04-2024|2|BRAKES|SHIVU|PARTS|"));
    }

    @Test
    public void scheduleInOutComplaintsAndJobsOfAVehicle() throws Exception {
        open(R.id.btnScheduleJobs);
        vehicle("1234", "KA25AB1234");
        reply(data, "MobileApp-Job/VIEWSCHED.txt", "1$ENGINE OIL$10000 KM$182500$192500$02-05-2024$DUE$1~");
        click(hub, R.id.btnDisplayDC, server, 1);
        assertEquals("KA25AB1234", sent(server, "VIEWSCHED").field("VEHNO"));
        assertTrue(cells(hub, R.id.TBLSCHEDJOB).contains("ENGINE OIL"));

        // A fresh activity for each screen, because a screen swapped in over another with the same
        // ids would find the views of the one it replaces.
        hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
        open(R.id.btnVehicleInOut);
        vehicle("1234", "KA25AB1234");
        reply(data, "MobileApp-Job/VIEWVEHINOUT.txt", "1$30-04-2024 09:00$4411$HUBLI WORKSHOP$IN$02-05-2024 18:00$OUT$2 DAYS$RAVI~");
        click(hub, R.id.btnDisplayDC, server, 2);
        assertTrue(cells(hub, R.id.TBLVEHINOUT).contains("4411"));

        hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
        open(R.id.btnDriverComplaint);
        vehicle("1234", "KA25AB1234");
        reply(data, "MobileApp-Job/VIEWDC.txt", "1$MANJUNATH$2001$AC NOT COOLING$01-05-2024$RAVI$GAS REFILLED$CLOSED~");
        click(hub, R.id.btnDisplayDC, server, 3);
        assertEquals("KA25AB1234", sent(server, "VIEWDC").field("VEHNO"));
        assertTrue(cells(hub, R.id.TBLDRVCMPLNT).contains("AC NOT COOLING"));

        SQLiteDatabase db = new SQLDBConnect(hub).getWritableDatabase();
        // One job is placed in the local job table so that the BRAKE search below lists exactly
        // one item.
        db.execSQL("insert into " + GF.getJobTable() + "(JOBDES,JOBCODE) values ('BRAKE LINER CHANGE',12)");
        hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
        open(R.id.btnVehicleJobs);
        Job_vwVehicleJobs jobs = (Job_vwVehicleJobs) screen();
        vehicle("1234", "KA25AB1234");
        type(R.id.edtjobsearch, "BRAKE");
        hub.findViewById(R.id.imgFind).performClick();
        idleUntil(() -> jobs.lstvw != null && jobs.lstvw.getAdapter() != null);
        reply(data, "MobileApp-Job/VIEWVEHJOBS.txt", "1$4411$30-04-2024$SHIVU$2$1500$HUBLI WORKSHOP$DONE~");
        // Clicking the item sends the vehicle with the job's code, 12, as JOBID.
        jobs.lstvw.performItemClick(null, 0, 0);
        await(server, 4);
        assertEquals("KA25AB1234", sent(server, "VIEWVEHJOBS").field("VEHNO"));
        assertEquals("12", sent(server, "VIEWVEHJOBS").field("JOBID"));
        // The job name shows with a trailing space.
        assertEquals("BRAKE LINER CHANGE ", text(hub, R.id.txtJobName));
        assertTrue(cells(hub, R.id.TBLVEHJOBS).contains("4411"));
    }

    @Test
    public void sparePartsStockOfAPickedPart() throws Exception {
        open(R.id.btnPartStock);
        // Parts come as name$code rows, and the part name typed below is sent as PARTNM.
        reply(data, "MobileApp-Job/PARTSLIST.txt", "BRAKE SHOE REAR$BS101~BRAKE SHOE FRONT$BS102~");
        type(R.id.edtPartName, "BRAKE SHOE");
        click(hub, R.id.btnDisplayParts, server, 1);
        assertEquals("BRAKE SHOE", sent(server, "PARTSLIST").field("PARTNM"));
        ST_vwSparePartsStock stock = (ST_vwSparePartsStock) screen();
        reply(data, "MobileApp-Job/PARTSTOCK.txt", "HUBLI WORKSHOP$12$2$B-118 / B-120~");
        // Position 1 shows BRAKE SHOE REAR although REAR came first in the reply, so the list is
        // not in reply order.
        stock.lstvw.performItemClick(null, 1, 1);
        await(server, 2);
        assertEquals("BRAKE SHOE REAR", text(hub, R.id.txtPartyName));
        assertTrue(cells(hub, R.id.TBLPARTS).contains("HUBLI WORKSHOP"));

        // A second search replaces the list with one part, so position 0 is now BS103 and is sent
        // as PARTCD.
        reply(data, "MobileApp-Job/PARTSLIST.txt", "SHOE$BS103~");
        click(hub, R.id.btnDisplayParts, server, 3);
        reply(data, "MobileApp-Job/PARTSTOCK.txt", "DHARWAD WORKSHOP$4$0$B-131~");
        stock.lstvw.performItemClick(null, 0, 0);
        await(server, 4);
        assertEquals("BS103", sent(server, "PARTSTOCK").field("PARTCD"));
        assertTrue(cells(hub, R.id.TBLPARTS).contains("DHARWAD WORKSHOP"));
    }

    @Test
    public void sparePartsListWithATrailingPieceStillOffersItsParts() throws Exception {
        open(R.id.btnPartStock);
        // The trailing "BRAKE SHOE" has no ~ and no $code, and only the complete row is offered,
        // giving one item.
        reply(data, "MobileApp-Job/PARTSLIST.txt", "BRAKE SHOE REAR$BS101~BRAKE SHOE");
        type(R.id.edtPartName, "BRAKE SHOE");
        click(hub, R.id.btnDisplayParts, server, 1);
        assertEquals(1, ((ST_vwSparePartsStock) screen()).lstvw.getAdapter().getCount());
    }

    @Test
    public void securityGatePassLetsAClosedJobCardOut() throws Exception {
        open(R.id.btnSecurityGatePass);
        // The workshop label is filled when the screen opens, before any request.
        assertEquals("HUBLI WORKSHOP", text(hub, R.id.txtworkshop));
        vehicle("1234", "KA25AB1234");
        // The reply's fields are job card number, position and date; the screen shows the number
        // and date joined as "4411 - date".
        reply(data, "MobileApp-Job/JOBCARDCLOSEDVEHICLE.txt", "4411,BAY 3,02-05-2024~");
        click(hub, R.id.btnDSP, server, 1);
        assertEquals("BAY 3", text(hub, R.id.txtvehposition));
        assertEquals("4411 - 02-05-2024", text(hub, R.id.jobcardno));
        reply(data, "MobileApp-Job/SECURITYGATEPASS.txt", "GATE PASS ISSUED");
        // The gate pass sends the job card number found by the earlier display, together with the
        // vehicle.
        click(hub, R.id.btnSecurityOut, server, 2);
        StandInServer.Request out = sent(server, "SECURITYGATEPASS");
        assertEquals("4411", out.field("JOBCARDNO"));
        assertEquals("KA25AB1234", out.field("VEHNO"));
        assertEquals("GATE PASS ISSUED", message());
        reply(data, "MobileApp-Job/SECURITYOUTLIST.txt", "KA25AB1234,4411,HUBLI WORKSHOP,30-04-2024,02-05-2024,02-05-2024 18:10,BAY 3,RAVI,SURESH~");
        type(R.id.edtdate, "02-05-2024");
        click(hub, R.id.dspSecurityData, server, 3);
        assertTrue(cells(hub, R.id.TBLSECGATEPASS).contains("KA25AB1234"));
    }

    @Test
    public void securityGatePassWithThePickerClosedUnpickedIsNotSent() throws Exception {
        open(R.id.btnSecurityGatePass);
        vehicle("1234", "KA25AB1234");
        reply(data, "MobileApp-Job/JOBCARDCLOSEDVEHICLE.txt", "4411,BAY 3,02-05-2024~");
        click(hub, R.id.btnDSP, server, 1);
        // Searching another vehicle leaves "Veh Found." and an open picker. Closing it unpicked
        // and pressing out must send nothing. The display after it brings the count to 2, so the
        // server was reached, yet no request carries CASE SECURITYGATEPASS.
        vehicle("7777", "Veh Found.");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        hub.findViewById(R.id.btnSecurityOut).performClick();
        type(R.id.edtdate, "02-05-2024");
        click(hub, R.id.dspSecurityData, server, 2);
        for (StandInServer.Request r : server.requests()) assertTrue(!"SECURITYGATEPASS".equals(r.field("CASE")));
    }

    @Test
    public void partsSlipIsLoadedIssuedAndPrinted() throws Exception {
        open(R.id.btnPartSlip);
        // Comma-separated slip fields: the part code BS101, the quantity 2 and the last field 5
        // come back in the issue request as PARTCODE, ISSUEQNTY and WSHPCODE.
        reply(data, "MobileApp-Job/PARTSLIPDATA.txt",
                "1,BRAKE SHOE REAR,NOS,2,2,-,HUBLI WORKSHOP,MAHESH PATIL,2,BS101,OPEN,KA25AB7777,LPT,02-05-2024,0,RACK A,1250.00,5~");
        type(R.id.edtslipno, "S-2405");
        click(hub, R.id.btnslipdtls, server, 1);
        assertEquals("HUBLI WORKSHOP", text(hub, R.id.txtwshp));
        assertEquals("MAHESH PATIL", text(hub, R.id.txtsup));
        assertEquals("OPEN", text(hub, R.id.txtslpstatus));
        // Printing starts ThermalPrinter with the process, slip number and workshop as extras.
        hub.findViewById(R.id.btnPrintDetails).performClick();
        Intent print = shadowOf(hub).getNextStartedActivity();
        assertEquals(ThermalPrinter.class.getName(), print.getComponent().getClassName());
        assertEquals("PRINT SLIP", print.getStringExtra("PROCESS"));
        assertEquals("S-2405", print.getStringExtra("SLPNO"));
        assertEquals("HUBLI WORKSHOP", print.getStringExtra("WSHP"));
        // Row 0 is the header, so row 1 is the slip's part; its column 5 checkbox marks it for
        // issue.
        TableRow row = (TableRow) ((TableLayout) hub.findViewById(R.id.TBLSLIPDTLS)).getChildAt(1);
        ((CheckBox) row.getChildAt(5)).setChecked(true);
        reply(data, "MobileApp-Job/SPAREPARTSISSUE.txt", "ISSUED");
        click(hub, R.id.btnSaveDetails, server, 2);
        StandInServer.Request issue = sent(server, "SPAREPARTSISSUE");
        assertEquals("BS101", issue.field("PARTCODE"));
        assertEquals("2", issue.field("ISSUEQNTY"));
        assertEquals("5", issue.field("WSHPCODE"));
        assertEquals("S-2405", issue.field("SLIPNO"));
        assertEquals("ISSUED", message());

    }

    @Test
    public void partsSlipSkipsATickedRowWithoutAQuantity() throws Exception {
        open(R.id.btnPartSlip);
        reply(data, "MobileApp-Job/PARTSLIPDATA.txt",
                "1,BRAKE SHOE REAR,NOS,2,2,-,HUBLI WORKSHOP,MAHESH PATIL,2,BS101,OPEN,KA25AB7777,LPT,02-05-2024,0,RACK A,1250.00,5~");
        type(R.id.edtslipno, "S-2405");
        click(hub, R.id.btnslipdtls, server, 1);
        TableRow row = (TableRow) ((TableLayout) hub.findViewById(R.id.TBLSLIPDTLS)).getChildAt(1);
        ((CheckBox) row.getChildAt(5)).setChecked(true);
        ((TextView) row.getChildAt(3)).setText("");
        hub.findViewById(R.id.btnSaveDetails).performClick();
        assertEquals(1, server.requests().size());
    }

    @Test
    public void partsSlipButtonsAreForStoresUsersOnly() {
        // Rights 15 are refused, and both the save and print buttons stay hidden.
        staff(15);
        open(R.id.btnPartSlip);
        assertEquals("Not Authorised User", message());
        assertTrue(!hub.findViewById(R.id.btnSaveDetails).isShown());
        assertTrue(!hub.findViewById(R.id.btnPrintDetails).isShown());
    }

    @Test
    public void issuePartsRaisesASlipAndPrintsIt() throws Exception {
        // The part goes into the local spare-parts table so that Find can match BRAKE without a
        // request.
        SQLiteDatabase db = new SQLDBConnect(hub).getWritableDatabase();
        db.execSQL("insert into " + GF.getSparePartsTable() + "(PARTCODE,PARTNAME,ACTIVE) values ('BS101','BRAKE SHOE REAR',1)");
        reply(data, "MobileApp-Job/WORKSHOP.txt", "HUBLI WORKSHOP#5,DHARWAD WORKSHOP#6");
        open(R.id.btnIssueSpareParts);
        await(server, 1);
        search(hub, R.id.edtvehsearch, "1234");
        assertEquals("B9R-VOLVO-BUS", text(hub, R.id.txtModel));
        // Add before a part and quantity are chosen only shows a toast.
        hub.findViewById(R.id.btnAdd).performClick();
        assertEquals("pl Check details once again...", toast());
        type(R.id.edtPART, "BRAKE");
        hub.findViewById(R.id.btnFind).performClick();
        assertEquals("BRAKE SHOE REAR", text(hub, R.id.txtPartname));
        type(R.id.edtQty, "2");
        hub.findViewById(R.id.btnAdd).performClick();
        type(R.id.txtWorkshop, "HUBLI WORKSHOP#5");
        reply(data, "MobileApp-Job/SPAREPARTSISSUESLIP.txt", "SLIP RAISED,S-2405");
        click(hub, R.id.btnRaiseSlip, server, 2);
        StandInServer.Request slip = sent(server, "SPAREPARTSISSUESLIP");
        // Each added part is sent as code$quantity~, here one part with quantity 2.
        assertEquals("BS101$2~", slip.field("SPAREPARTS"));
        assertEquals("5", slip.field("WSHPCODE"));
        // Once the slip is raised, the table holds a single row and the added part is gone.
        assertEquals(1, ((TableLayout) hub.findViewById(R.id.TBLSpareParts)).getChildCount());
        Intent print = shadowOf(hub).getNextStartedActivity();
        assertEquals(ThermalPrinter.class.getName(), print.getComponent().getClassName());
        assertEquals("S-2405", print.getStringExtra("SLPNO"));
        assertEquals("KA25AB1234", print.getStringExtra("VEHNO"));
        assertEquals("HUBLI WORKSHOP", print.getStringExtra("WSHP"));
    }

    /**
     * Leaves the issue screen with vehicle 1234 and one part, quantity 2, added, and no workshop
     * chosen.
     */
    void partAdded() {
        new SQLDBConnect(hub).getWritableDatabase().execSQL("insert into " + GF.getSparePartsTable() + "(PARTCODE,PARTNAME,ACTIVE) values ('BS101','BRAKE SHOE REAR',1)");
        open(R.id.btnIssueSpareParts);
        search(hub, R.id.edtvehsearch, "1234");
        type(R.id.edtPART, "BRAKE");
        hub.findViewById(R.id.btnFind).performClick();
        type(R.id.edtQty, "2");
        hub.findViewById(R.id.btnAdd).performClick();
    }

    @Test
    public void issuePartsClearsTheAddedPartsForAnotherVehicle() {
        partAdded();
        // Searching another vehicle drops the added part, back to a single row.
        search(hub, R.id.edtvehsearch, "CD7777");
        assertEquals(1, ((TableLayout) hub.findViewById(R.id.TBLSpareParts)).getChildCount());
    }

    @Test
    public void issuePartsWantsAWorkshopWithItsCode() {
        partAdded();
        // A workshop name without its #code is refused with a toast.
        type(R.id.txtWorkshop, "HUBLI WORKSHOP");
        hub.findViewById(R.id.btnRaiseSlip).performClick();
        assertEquals("Pl Fill all the values properly", toast());
    }

    @Test
    public void knowledgeBankListsTheAssemblysFaults() throws Exception {
        // Assembly names separated by ~ fill the spinner, so index 2 is BRAKES, sent as ASSEMBLY.
        reply(data, "MobileApp-Job/KB_ASSEMBLIES.txt", "ENGINE~GEAR BOX~BRAKES~");
        open(R.id.btnKnowledgeBank);
        await(server, 1);
        Spinner assemblies = hub.findViewById(R.id.spnrAssemblies);
        assertEquals(3, assemblies.getAdapter().getCount());
        assemblies.setSelection(2);
        reply(data, "MobileApp-Job/KNOWLEDGEBANK.txt", "FAULT,CAUSE,REMEDY~BRAKE NOISE,LINER WORN,CHANGE LINER~");
        click(hub, R.id.btnNShowDTLS, server, 2);
        assertEquals("BRAKES", sent(server, "KNOWLEDGEBANK").field("ASSEMBLY"));
        // Every row of the reply, header included, becomes a table row, each cell followed by |
        // and each row ended by a newline.
        assertEquals("FAULT|CAUSE|REMEDY|\nBRAKE NOISE|LINER WORN|CHANGE LINER|\n", cells(hub, R.id.TBL_KNOWLEDGE_BANK));
    }

    @Test
    public void jobCardDetailsAreListedAndExportedToExcel() throws Exception {
        open(R.id.btnJobCard);
        reply(data, "MobileApp-Job/JOBCARD_DETAILS.txt", "JOBCARD,VEHICLE,DATE,JOBS~4411,KA25AB7777,30-04-2024,2~4412,KA25AB1234,01-05-2024,1~");
        click(hub, R.id.btnDisplay, server, 1);
        // The user id goes out as EMPID.
        assertEquals("1001", sent(server, "JOBCARD_DETAILS").field("EMPID"));
        TableLayout tbl = hub.findViewById(R.id.TBL_JOBCARD);
        assertTrue(cells(tbl).contains("4411|KA25AB7777|30-04-2024|2|"));
        assertTrue(hub.findViewById(R.id.btnEXportData).isShown());
        hub.findViewById(R.id.btnEXportData).performClick();
        // Export asks for confirmation, then writes one workbook into a DigitalVRL folder under
        // Downloads.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("File Created in Downloads Folder ", message());
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("JOBCARD"));
        try (Workbook wb = new XSSFWorkbook(new FileInputStream(files[0]))) {
            // Sheet row 0 is the header and row 1 is job card 4411, so row 2, cell 1 holds the
            // second card's vehicle.
            assertEquals("KA25AB1234", wb.getSheetAt(0).getRow(2).getCell(1).getStringCellValue());
        }
    }

    @Test
    public void jobCardDetailsShownAgainReplaceTheRows() throws Exception {
        open(R.id.btnJobCard);
        reply(data, "MobileApp-Job/JOBCARD_DETAILS.txt", "JOBCARD,VEHICLE~4411,KA25AB7777~4412,KA25AB1234~");
        click(hub, R.id.btnDisplay, server, 1);
        click(hub, R.id.btnDisplay, server, 2);
        TableLayout tbl = hub.findViewById(R.id.TBL_JOBCARD);
        // Showing the same reply twice leaves three rows, header plus two, instead of five,
        // because the second display replaces the rows rather than appending.
        assertEquals(3, tbl.getChildCount());
        // A # reply empties the table and hides the export button.
        reply(data, "MobileApp-Job/JOBCARD_DETAILS.txt", "#NO JOBCARDS");
        click(hub, R.id.btnDisplay, server, 3);
        assertEquals(0, tbl.getChildCount());
        assertTrue(!hub.findViewById(R.id.btnEXportData).isShown());
    }
}
