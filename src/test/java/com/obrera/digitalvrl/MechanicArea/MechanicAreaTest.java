/*
 * Drives the mechanic hub activity and its three drawer screens against a test server that serves
 * reply files from a per-test temporary folder. setUp fills GlobalFunctions as a mechanic login
 * would, so each screen reads the mechanic's id, name and firm from there. Each test builds a hub,
 * opens a screen with row, writes reply files with reply(data, path, text), and then checks the
 * requests the server recorded and the views that were filled. Reply files must be written before
 * the click that sends the request, and replies arrive off the main thread, so results are awaited
 * with idleUntil, await or click.
 */
package com.obrera.digitalvrl.MechanicArea;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.reply;
import static com.obrera.digitalvrl.JobShop.Workshop.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AppTestSupport;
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
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;

import standin.StandInServer;

/** The mechanic's hub and its three screens: own details, bills and breakdowns. */
@RunWith(RobolectricTestRunner.class)
public class MechanicAreaTest {
    /**
     * Gives each test a fresh folder, removed afterwards, so reply files never leak between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Path data;
    StandInServer server;
    GlobalFunctions GF;

    @Before
    public void setUp() throws Exception {
        data = tmp.getRoot().toPath();
        // The server answers each command with the content of its reply file under data.
        server = AppTestSupport.startServer(data);
        // what LoginPage leaves after the mechanic's (M) login of stubs/server/data/users.txt
        GF = AppTestSupport.app();
        GF.setLoginType("M");
        GF.setIMEINo("1234567890");
        GF.setDSPMechanicId("3001");
        GF.setDSPMechanicName("RAJU");
        GF.setMechFirmName("RAJU AUTO WORKS");
        GF.setMechActualName("RAJU S");
        GF.setMechBankAcNo("123456789012");
        GF.setMechPanCardNo("ABCDE1234F");
        // The breakdown list is later sent with STAFF "0".
        GF.setMastEmpId("0");
        GF.setScreenwidth(480);
        GF.setScreenHeight(800);
    }

    @After
    public void tearDown() {
        // Stops this test's server; one test also stops it early, and the screens must be finished
        // with it before the next setUp.
        server.stop();
    }

    /**
     * Builds a new activity through create, start and resume on each call, so rows can be opened
     * on separate hubs.
     */
    MechAcctivity hub() {
        return Robolectric.buildActivity(MechAcctivity.class).setup().get();
    }

    /**
     * Opens a drawer row by its position and returns the fragment placed in the container.
     */
    Fragment row(MechAcctivity hub, int position) {
        ListView drawer = hub.findViewById(R.id.navigation_drawer);
        // The item view is passed as null; the drawer's click listener uses only the position.
        drawer.performItemClick(null, position, position);
        // Runs the pending fragment transaction so the container holds the new screen before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return hub.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void hubNamesTheMechanicAndListsItsScreens() {
        MechAcctivity hub = hub();
        // The label joins the mechanic's name and firm name with a newline.
        assertEquals("RAJU\nRAJU AUTO WORKS", text(hub, R.id.section_label));
        ListView drawer = hub.findViewById(R.id.navigation_drawer);
        assertEquals(3, drawer.getAdapter().getCount());
        assertTrue(row(hub, 0) instanceof MecDetails);
        assertTrue(row(hub(), 1) instanceof MecBillDetails);
        // Rows 0, 1 and 2 open details, bills and breakdowns, in that order.
        assertTrue(row(hub(), 2) instanceof BreakdownStatus);
    }

    @Test
    public void mechanicDetailsShowTheLoginAndTheServersAccount() throws Exception {
        MechAcctivity hub = hub();
        row(hub, 0);
        assertEquals("RAJU AUTO WORKS", text(hub, R.id.txtfirmname));
        assertEquals("3001", text(hub, R.id.txtMechId));
        assertFalse(hub.findViewById(R.id.txtMechId).isEnabled());
        // The seventh '$' field, 4500, goes to the tools amount; the rest forms label$amount rows
        // separated by '~'.
        reply(data, "MobileApp/MECHDETAILS.txt", "3001$RAJU$RAJU AUTO WORKS$RAJU S$123456789012$ABCDE1234F$4500$OPENING BALANCE$1200~BILLS PAID$35600~");
        hub.findViewById(R.id.btndspMechanic).performClick();
        idleUntil(() -> text(hub, R.id.txttoolsamt).equals("4500"));
        StandInServer.Request sent = sent(server, "MECHDETAILS");
        assertEquals("EmpDetails", sent.field("App"));
        assertEquals("3001", sent.field("MECHID"));
        String shown = cells(hub, R.id.MechDetailsTBL);
        assertTrue(shown, shown.contains("OPENING BALANCE|1200|") && shown.contains("BILLS PAID|35600|"));

        // A reply without '$' fields is shown as a toast, word for word.
        reply(data, "MobileApp/MECHDETAILS.txt", "INVALID MECHANIC CODE");
        hub.findViewById(R.id.btndspMechanic).performClick();
        idleUntil(() -> toast().equals("INVALID MECHANIC CODE"));
    }

    @Test
    public void mechanicDetailsWithoutTheServerShowTheError() throws Exception {
        MechAcctivity hub = hub();
        row(hub, 0);
        // With the server gone, the request fails and the screen shows a '#' error, leaving the id
        // as it was.
        server.stop();
        hub.findViewById(R.id.btndspMechanic).performClick();
        idleUntil(() -> toast().startsWith("#"));
        assertEquals("3001", text(hub, R.id.txtMechId));
    }

    @Test
    public void billShowsItsPeriodThenItsLines() throws Exception {
        MechAcctivity hub = hub();
        row(hub, 1);
        assertEquals("RAJU", text(hub, R.id.txtMechName));
        reply(data, "MobileApp/DISPMECHBILLSUMMARY.txt", "01-04-2024 TO 30-04-2024");
        reply(data, "MobileApp/DISPNEWMECHBILL.txt", "JOB$BRAKE LINER CHANGE$1500$4411~TOTAL$TOTAL$1500$ ~");
        ((EditText) hub.findViewById(R.id.edtMechBillNo)).setText("118");
        // Waits for two requests: the bill summary first, then its lines.
        click(hub, R.id.btnDisplayBill, server, 2);
        assertEquals("118", sent(server, "DISPMECHBILLSUMMARY").field("BILLNO"));
        assertEquals("3001", sent(server, "DISPNEWMECHBILL").field("MECHID"));
        assertEquals("01-04-2024 TO 30-04-2024", text(hub, R.id.txtBillPeriod));
        assertTrue(cells(hub, R.id.MechTableLT).contains("JOB|BRAKE LINER CHANGE|1500|4411|"));
    }

    @Test
    public void billThatIsNotThereIsSaidSoWithoutAskingForItsLines() throws Exception {
        MechAcctivity hub = hub();
        row(hub, 1);
        reply(data, "MobileApp/DISPMECHBILLSUMMARY.txt", "RECORDS NOT FOUND");
        ((EditText) hub.findViewById(R.id.edtMechBillNo)).setText("999");
        // Only one request is expected, because a summary of RECORDS NOT FOUND stops the lines
        // from being asked for.
        click(hub, R.id.btnDisplayBill, server, 1);
        assertEquals("RECORDS NOT FOUND", toast());
        assertEquals(1, server.requests().size());
    }

    @Test
    public void billWaitsForAMechanicToBePicked() {
        // A mechanic id of "0" means none is picked, so the bill screen asks for one instead of
        // sending anything.
        GF.setDSPMechanicId("0");
        MechAcctivity hub = hub();
        row(hub, 1);
        assertEquals("pl Select Mechanic Id First. and Then Check Bill", message());
    }

    @Test
    public void breakdownsAreListedAndOneIsClosedWithRemarks() throws Exception {
        // Replies are written before the hub is built because opening the breakdown screen asks
        // for both lists at once.
        reply(data, "MobileApp-Job/BREAKDOWN_LISTBYMECH.txt", "ID,VEHICLE,PLACE,REPORTED,X~77,KA25AB7777,DHARWAD,02-05-2024 09:10,.~");
        reply(data, "MobileApp-Job/BREAKDOWN_HISTORY.txt", "VEHICLE,PLACE,CLOSED~KA25AB1234,GADAG,28-04-2024~");
        MechAcctivity hub = hub();
        BreakdownStatus screen = (BreakdownStatus) row(hub, 2);
        await(server, 2);
        assertEquals("0", sent(server, "BREAKDOWN_LISTBYMECH").field("STAFF"));
        assertEquals("3001", sent(server, "BREAKDOWN_HISTORY").field("USERID"));
        TableLayout list = hub.findViewById(R.id.TBLBREAKDOWN);
        // Only the first four fields of the row become cells; the fifth is not shown.
        assertEquals("77|KA25AB7777|DHARWAD|02-05-2024 09:10|\n", cells(list.getChildAt(1)));
        assertTrue(cells(hub, R.id.TBLBREAKDOWN_HISTORY).contains("KA25AB1234|GADAG|28-04-2024|"));

        // Clicking a breakdown opens the screen's popup, whose TBLDET holds the remarks field and
        // the close button.
        list.getChildAt(1).performClick();
        EditText remarks = find(screen.TBLDET, EditText.class);
        Button close = find(screen.TBLDET, Button.class);
        remarks.setText("TOWED TO WORKSHOP");
        // a close that the server refuses is shown and leaves the popup open
        reply(data, "MobileApp-Job/BREAKDOWN_CLOSE.txt", "#BREAKDOWN NOT FOUND");
        close.performClick();
        // The count of three includes the two list requests made on opening.
        await(server, 3);
        assertEquals("#BREAKDOWN NOT FOUND", message());
        assertTrue(screen.pw.isShowing());
        reply(data, "MobileApp-Job/BREAKDOWN_CLOSE.txt", "OK");
        close.performClick();
        await(server, 4);
        StandInServer.Request sent = sent(server, "BREAKDOWN_CLOSE");
        assertEquals("77", sent.field("ID"));
        assertEquals("KA25AB7777", sent.field("VEHNO"));
        assertEquals("TOWED TO WORKSHOP", sent.field("REMARKS"));
        assertEquals("BREAKDOWN CLOSED.", message());
    }

    @Test
    public void breakdownRepliesAfterTheScreenIsRotatedAway() throws Exception {
        reply(data, "MobileApp-Job/BREAKDOWN_LISTBYMECH.txt", "ID,VEHICLE,PLACE,REPORTED,X~77,KA25AB7777,DHARWAD,02-05-2024 09:10,.~");
        reply(data, "MobileApp-Job/BREAKDOWN_HISTORY.txt", "VEHICLE,PLACE,CLOSED~KA25AB1234,GADAG,28-04-2024~");
        ActivityController<MechAcctivity> c = Robolectric.buildActivity(MechAcctivity.class).setup();
        BreakdownStatus screen = (BreakdownStatus) row(c.get(), 2);
        await(server, 2);
        ((TableLayout) c.get().findViewById(R.id.TBLBREAKDOWN)).getChildAt(1).performClick();
        find(screen.TBLDET, EditText.class).setText("TOWED TO WORKSHOP");
        java.net.ServerSocket held = new java.net.ServerSocket(0); // holds the requests; closed after the turn, they fail ('#' reply)
        System.setProperty("http.proxyPort", String.valueOf(held.getLocalPort()));
        find(screen.TBLDET, Button.class).performClick();
        // the turn leaves the close pending, and the lists of the screen that it restores and then replaces
        c.recreate();
        // Closing the held socket makes the pending close request fail.
        held.close();
        // Opens the breakdown screen on the recreated activity while the old one's request is
        // still outstanding.
        row(c.get(), 2);
        idleUntil(() -> toast().startsWith("#"));
        // Idles another half second so any late reply is delivered; the test fails only if
        // handling it throws.
        long t = System.currentTimeMillis();
        idleUntil(() -> System.currentTimeMillis() - t > 500);
    }

    /**
     * Searches depth-first, returning v itself if it has the type, otherwise the first match among
     * its children in order, or null if none.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
