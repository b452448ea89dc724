/*
 * Runs JobShopActivity under Robolectric against a local HTTP server that serves canned replies,
 * which reply() writes into a temporary folder before each action. Every test starts the server,
 * sets the user's rights with staff(), prepares the local tables, then builds a fresh activity;
 * tearDown stops the server. Tests reach a screen through the drawer (nav) or a menu button. They
 * then check the fields the server received (sent), the dialog text or toast, and counts read
 * straight from the app's SQLite through rows(). The count passed to await(server, n) rises by one
 * for each expected request across a test.
 */
package com.obrera.digitalvrl.JobShop;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.reply;
import static com.obrera.digitalvrl.JobShop.Workshop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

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

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import standin.StandInServer;

/** JobShopActivity's own jobs: its first screen, the downloads into SQLite, the check list from entry to upload, and the rights its rows check. */
@RunWith(RobolectricTestRunner.class)
public class JobShopHubTest {
    /**
     * Each test gets a new, empty folder that is deleted afterwards, so canned replies from one
     * test are never served in another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Root of the temporary folder; the server is started on it and reply() writes the response
     * files under its MobileApp-Job paths.
     */
    Path data;
    /**
     * Started in setUp and stopped in tearDown; sent() and await() read the requests it has
     * received.
     */
    StandInServer server;
    GlobalFunctions GF;
    /**
     * Rebuilt in setUp and replaced inside some tests; screen() and rows() always use the current
     * one.
     */
    JobShopActivity hub;

    @Before
    public void setUp() throws Exception {
        // The folder must exist before the server is started on it, and the user and tables are
        // set up before the activity is built, so the activity starts with them in place.
        data = tmp.getRoot().toPath();
        server = com.obrera.digitalvrl.AppTestSupport.startServer(data);
        GF = staff(1);
        tables();
        hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs even after a failed test, so a server is never left running into the next test.
        server.stop();
    }

    /**
     * Returns the fragment now in the activity's content frame, or null if nothing has been placed
     * there.
     */
    Fragment screen() {
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frameJd);
    }

    /**
     * Expects a query whose first row and first column hold a number, such as count(*), and
     * returns that value; a query with no rows makes getLong throw, because moveToFirst has
     * nothing to move to.
     */
    long rows(String sql) {
        SQLiteDatabase db = new SQLDBConnect(hub).getReadableDatabase();
        // The cursor is closed by try-with-resources, but the database handle opened just above is
        // left open.
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void opensOnTheMainMenuWhoseButtonsOpenTheReports() {
        assertTrue(screen() instanceof Job_MainMenu);
        LinearLayout menu = (LinearLayout) screen().getView();
        // Only direct Button children of the menu's root layout are counted, so a button nested in
        // another layout would not add to the twelve.
        int buttons = 0;
        for (int i = 0; i < menu.getChildCount(); i++) {
            buttons += menu.getChildAt(i) instanceof Button ? 1 : 0;
        }
        assertEquals(12, buttons);
        // Each pair is a menu button id and the fragment class its click must put in the content
        // frame.
        Object[][] targets = {{R.id.btnVehHalt, Job_vwHaultingList.class}, {R.id.btnHaultingLlist, Job_WorkshopHalting.class},
                {R.id.btnScheduleJobs, Job_ScheduleJob.class}, {R.id.btnVehicleInOut, Job_VehicleInOut.class},
                {R.id.btnDriverComplaint, Job_vwDriverComplaint.class}, {R.id.btnVehicleJobs, Job_vwVehicleJobs.class},
                {R.id.btnPartStock, ST_vwSparePartsStock.class}, {R.id.btnSecurityGatePass, Job_Security_Gatepass.class},
                {R.id.btnPartSlip, Job_SlipDetails.class}, {R.id.btnIssueSpareParts, Job_IssueParts.class},
                {R.id.btnKnowledgeBank, Job_KnowledgeBank.class}, {R.id.btnJobCard, JobcardDetails.class}};
        for (Object[] b : targets) {
            // a fresh hub each time: a screen swapped in over another one with the same ids looks
            // up the views of the one it replaces (getActivity().findViewById in onActivityCreated)
            hub = Robolectric.buildActivity(JobShopActivity.class).setup().get();
            hub.findViewById((Integer) b[0]).performClick();
            // Running the main looper applies the posted fragment transaction, so screen() returns
            // the new fragment rather than the menu.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(b[1], screen().getClass());
        }
    }

    @Test
    public void downloadsJobsSupervisorsAndSparePartsIntoTheLocalTables() throws Exception {
        // Rows are split by ~ and fields by $, so this reply carries two jobs, codes 12 and 13,
        // which become two JOBLIST rows.
        reply(data, "MobileApp-Job/DWNLDJOB.txt", "BRAKE LINER CHANGE$12$N$150$90$2~WHEEL ALIGNMENT$13$N$100$60$1~");
        nav(hub, R.id.nav_dwnld_joblist);
        await(server, 1);
        assertEquals("10", sent(server, "DWNLDJOB").field("BRANCHID"));
        assertEquals("JOB LIST Downloaded.", message());
        assertEquals(2, rows("select count(*) from JOBLIST"));
        // a second download updates the job of the same code
        reply(data, "MobileApp-Job/DWNLDJOB.txt", "BRAKE LINER CHANGE$12$N$175$95$2~");
        nav(hub, R.id.nav_dwnld_joblist);
        await(server, 2);
        // The second reply raises HGVRATE for code 12 from 150 to 175. The total still being 2
        // shows the row was updated in place, not added again.
        assertEquals(1, rows("select count(*) from JOBLIST where JOBCODE=12 and HGVRATE=175"));
        assertEquals(2, rows("select count(*) from JOBLIST"));

        reply(data, "MobileApp-Job/DWNLDSUPERVISOR.txt", "2103$SANJAY DESAI$10~2101$MAHESH S PATIL$10~");
        nav(hub, R.id.nav_dwnld_supervisors);
        await(server, 3);
        assertEquals("Supervisor List Downloaded.", message());
        // Employee 2101 is already known before any download, because the check list test finds it
        // without one. So two downloaded rows make three in all, with 2101 held once under its
        // downloaded name.
        assertEquals(3, rows("select count(*) from SUPERVISORS"));
        assertEquals(1, rows("select count(*) from SUPERVISORS where EMPID=2101 and EMPNAME='MAHESH S PATIL'"));

        reply(data, "MobileApp-Job/DWNLDSPAREPARTS.txt", "BRAKE SHOE$BS101$1~BEARING 6205$BR6205$1~");
        nav(hub, R.id.nav_dwnld_spareparts);
        // The spare-part download first asks for a starting letter in a dialog whose view is an
        // EditText; the request is sent only after the positive button is pressed.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("B");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(server, 4);
        assertEquals("B", sent(server, "DWNLDSPAREPARTS").field("STARTCHAR"));
        assertEquals("SPARE PART LIST Downloaded.", message());
        assertEquals(2, rows("select count(*) from SPAREPARTS"));
    }

    @Test
    public void sparePartsReplyThatDoesNotParseStillClosesTheProgress() throws Exception {
        // This row has two $-separated fields where the successful reply has three.
        reply(data, "MobileApp-Job/DWNLDSPAREPARTS.txt", "BRAKE SHOE$BS101~");
        nav(hub, R.id.nav_dwnld_spareparts);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("B");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(server, 1);
        // After the letter dialog, the latest dialog shown is the download's progress dialog,
        // which must be closed even though the reply did not parse.
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void checkListIsEnteredViewedAndUploaded() throws Exception {
        // Both job names contain BRAKE, so the job search below lists exactly two items.
        reply(data, "MobileApp-Job/DWNLDJOB.txt", "BRAKE LINER CHANGE$12$N$150$90$2~BRAKE OIL TOP UP$14$N$40$30$1~");
        nav(hub, R.id.nav_dwnld_joblist);
        await(server, 1);

        nav(hub, R.id.nav_checklist);
        Job_Checklist entry = (Job_Checklist) screen();
        // The vehicle and supervisor lookups finish on later looper turns, so idleUntil keeps
        // running the looper until the filled-in text appears.
        search(hub, R.id.edtvehsearch, "1234");
        idleUntil(() -> text(hub, R.id.edtvehno).equals("KA25AB1234"));
        search(hub, R.id.edtsupervisorid, "2101");
        idleUntil(() -> text(hub, R.id.txtsupname).equals("MAHESH PATIL"));
        ((EditText) hub.findViewById(R.id.edtjobsearch)).setText("BRAKE");
        hub.findViewById(R.id.imgFind).performClick();
        // lstvw and its adapter are set only once the job search task has finished, so both are
        // checked before the list is read.
        idleUntil(() -> entry.lstvw != null && entry.lstvw.getAdapter() != null);
        assertEquals(2, entry.lstvw.getAdapter().getCount());
        // Each item click opens a confirmation dialog, and its positive button adds that job. Jobs
        // 12 then 14 are picked in list order, yet the saved JOBCODELIST reads '14,12'.
        for (int pos = 0; pos < 2; pos++) {
            entry.lstvw.performItemClick(null, pos, pos);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        hub.findViewById(R.id.btnSavechklst).performClick();
        idleUntil(() -> toast().equals("Entry Saved"));
        // UPLOADED=0 marks the new row as still pending upload.
        assertEquals(1, rows("select count(*) from CHECKLIST where VEHNO='KA25AB1234' and SUPERVISOR=2101 and JOBCODELIST='14,12' and UPLOADED=0"));
        // the same vehicle again on the same day
        entry.listItems.add("BRAKE OIL TOP UP #14");
        hub.findViewById(R.id.btnSavechklst).performClick();
        idleUntil(() -> toast().startsWith("Duplicate Entry Found"));

        nav(hub, R.id.nav_vwchecklist);
        // cells() renders each cell followed by "|", so a check on "text|" matches a whole cell
        // rather than part of a longer one.
        String shown = cells(hub, R.id.TBLCHECKLIST);
        assertTrue(shown, shown.contains("KA25AB1234|") && shown.contains("MAHESH PATIL|")
                && shown.contains("BRAKE LINER CHANGE|") && shown.contains("BRAKE OIL TOP UP|"));

        reply(data, "MobileApp-Job/UPLOADCHECKLIST.txt", "Data Uploaded");
        nav(hub, R.id.nav_upload_checklist);
        // The upload asks for confirmation before it sends anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(server, 2);
        StandInServer.Request up = sent(server, "UPLOADCHECKLIST");
        assertEquals("KA25AB1234", up.field("VEHNO"));
        assertEquals("2101", up.field("SUPERVISOR"));
        assertEquals("14,12", up.field("JOBCODELIST"));
        // The same user id is sent as EMPID by the job card request in the menu tests.
        assertEquals("1001", up.field("ALLOTTEDBY"));
        assertEquals("Data Uploaded", message());
        // The counter reads "Uploaded ..." plus three spaces, then confirmed rows over pending
        // rows, here 1 of 1.
        assertEquals("Uploaded ...   1/1", text(hub, R.id.txtTotalRec));
        assertEquals(1, rows("select count(*) from CHECKLIST where UPLOADED=1"));
    }

    @Test
    public void checkListUploadRefusedKeepsTheRowsPending() throws Exception {
        SQLiteDatabase db = new SQLDBConnect(hub).getWritableDatabase();
        // UPLOADED is not given, and the later count of UPLOADED=0 shows that the column defaults
        // to 0.
        db.execSQL("insert into CHECKLIST(BRANCHID,VEHNO,SUPERVISOR,JOBCODELIST,DATE,ALLOTTEDBY) values (10,'KA25AB7777','2102','12','2024-05-02 10:00:00',1001)");
        // A reply starting with # is a refusal. It is shown as the message, the counter stays
        // empty and the row stays pending.
        reply(data, "MobileApp-Job/UPLOADCHECKLIST.txt", "#VEHICLE NOT IN WORKSHOP");
        nav(hub, R.id.nav_upload_checklist);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(server, 1);
        assertEquals("#VEHICLE NOT IN WORKSHOP", message());
        assertEquals("", text(hub, R.id.txtTotalRec));
        assertEquals(1, rows("select count(*) from CHECKLIST where UPLOADED=0"));
    }

    @Test
    public void checkListUploadFlagsEachVehicleItsReplyNames() throws Exception {
        SQLiteDatabase db = new SQLDBConnect(hub).getWritableDatabase();
        // Two pending rows for two vehicles lead to one request each, so await waits for two
        // requests.
        db.execSQL("insert into CHECKLIST(BRANCHID,VEHNO,SUPERVISOR,JOBCODELIST,DATE,ALLOTTEDBY) values (10,'KA25AB7777','2102','12','2024-05-02 10:00:00',1001), (10,'KA25AB1234','2101','13','2024-05-02 11:00:00',1001)");
        reply(data, "MobileApp-Job/UPLOADCHECKLIST.txt", "Data Uploaded");
        nav(hub, R.id.nav_upload_checklist);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(server, 2);
        // The second reply may still be queued on the main looper when its request arrives, so the
        // test polls until both rows are flagged.
        idleUntil(() -> rows("select count(*) from CHECKLIST where UPLOADED=1") == 2);
        // The counter may show 1/2 or 2/2 depending on how far the replies have been handled when
        // it is read, so both are accepted.
        assertTrue(text(hub, R.id.txtTotalRec), text(hub, R.id.txtTotalRec).matches("Uploaded \\.\\.\\.   [12]/2"));
        // No progress dialog may be left showing once both uploads are done.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertTrue(!(d instanceof android.app.ProgressDialog) || !d.isShowing());
        }
    }

    @Test
    public void checkListUploadFlagsOnlyTheRowItsReplyConfirms() throws Exception {
        SQLiteDatabase db = new SQLDBConnect(hub).getWritableDatabase();
        // Two pending rows for the same vehicle on different days, each sent as its own request.
        db.execSQL("insert into CHECKLIST(BRANCHID,VEHNO,SUPERVISOR,JOBCODELIST,DATE,ALLOTTEDBY) values (10,'KA25AB7777','2102','12','2024-05-01 10:00:00',1001), (10,'KA25AB7777','2102','13','2024-05-02 10:00:00',1001)");
        reply(data, "MobileApp-Job/UPLOADCHECKLIST.txt", "Data Uploaded");
        nav(hub, R.id.nav_upload_checklist);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // one task at a time, so the first reply is handled before the second
        for (int i = 0; i < 2000 && rows("select count(*) from CHECKLIST where UPLOADED=1") == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(5);
        }
        assertEquals(1, rows("select count(*) from CHECKLIST where UPLOADED=1"));
    }

    @Test
    public void checkListWithThePickerClosedUnpickedIsNotSaved() throws Exception {
        nav(hub, R.id.nav_checklist);
        search(hub, R.id.edtsupervisorid, "2101");
        idleUntil(() -> text(hub, R.id.txtsupname).equals("MAHESH PATIL"));
        search(hub, R.id.edtvehsearch, "7777");
        // "Veh Found." in the vehicle field means the search matched and opened a picker popup;
        // dismissing it unpicked leaves no vehicle chosen.
        idleUntil(() -> text(hub, R.id.edtvehno).equals("Veh Found."));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        ((Job_Checklist) screen()).listItems.add("BRAKE OIL TOP UP #14");
        hub.findViewById(R.id.btnSavechklst).performClick();
        // a save would run on the same serial executor, before this
        CompletableFuture<Void> ran = new CompletableFuture<>();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> ran.complete(null));
        idleUntil(ran::isDone);
        assertEquals(0, rows("select count(*) from CHECKLIST"));
    }

    @Test
    public void rowsWithRightsOpenOnlyForTheirUsers() {
        // With rights 21, idle time and don't-load are refused, each with its own message, and the
        // menu stays on screen; security-out pending opens. With rights 15 it is the other way
        // round.
        staff(21);
        nav(hub, R.id.nav_IdleTime);
        assertEquals("Sorry !!!.  You are not authorised to use this option !!!", message());
        nav(hub, R.id.nav_dontload);
        assertEquals("Not Authorised User", message());
        assertTrue(screen() instanceof Job_MainMenu);
        nav(hub, R.id.nav_secoutpending);
        assertTrue(screen() instanceof Job_SecurityOut_Pending);

        staff(15);
        nav(hub, R.id.nav_secoutpending);
        assertEquals("Not Authorised User", message());
        nav(hub, R.id.nav_IdleTime);
        assertTrue(screen() instanceof Job_MechanicIdleTime);
        nav(hub, R.id.nav_dontload);
        assertTrue(screen() instanceof DontLoadVehicle);
    }
}
