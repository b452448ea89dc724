/*
 * Robolectric tests that open the auditor hub at a drawer row, script the server's reply for each
 * request case with app.reply, and then drive the screen by typing and clicking. They check the
 * fields of the request the screen sent and the rows it drew into its table. Replies are plain
 * text with rows ended by '~' and fields split by ','. Screens fill their tables only after the
 * reply is handled, so the tests wait with idleUntil before they read any rows. Two screens also
 * open a popup, and one writes an export file under the public Downloads folder.
 */
package com.obrera.digitalvrl.Auditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.EmployeeDetails.OfficeTest;
import com.obrera.digitalvrl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Calendar;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import standin.StandInServer;

/** The auditor hub's screens, opened from its drawer rows. */
@RunWith(RobolectricTestRunner.class)
public class AuditorTest extends OfficeTest {



    /**
     * Branch list, then a month's attendance for one branch, then the export of that attendance,
     * all in one pass through the same hub.
     */
    @Test
    public void branchAttendanceListsTheBranchesThenAMonthsAttendanceAndExportsIt() throws Exception {
        // The first row of each reply is the header, so this reply holds two branches.
        app.reply("MobileApp", "HRDBRANCHLIST", "BRANCHID,BRANCH~1002,HUBLI~1003,DHARWAD~");
        app.reply("MobileApp-MIS", "BRANCHATTENDACE", "EmpId,NAME,1,2,3~1001,RAVI KUMAR,P,P,WO~1004,MANJU,P,A,P~");
        AuditActivity hub = openRow(AuditActivity.class, "BRANCH ATTENDANCE");
        ((AutoCompleteTextView) view(hub, R.id.txtBranch)).setText("HUBLI");
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        // The typed city is what goes to the server as CITY, not a branch id.
        assertEquals("HUBLI", sent("HRDBRANCHLIST").field("CITY"));
        TableLayout branches = view(hub, R.id.TBLBRNCHATTD);
        // The table fills only after the reply is handled, so the test waits for the final child
        // count rather than reading it straight away.
        AppTestSupport.idleUntil(() -> branches.getChildCount() == 4);
        assertContains(rows(branches), "1002|HUBLI");

        // a branch opens its month's attendance, after the month is picked
        branches.getChildAt(2).performClick();
        // Lets the click's dialog and popup come up before the test looks for them.
        idle();
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm();
        withText(pw.getContentView(), "Display").performClick();
        // BRANCH carries the name of the clicked row, and YEAR holds the year the month dialog
        // started on.
        StandInServer.Request r = sent("BRANCHATTENDACE");
        assertEquals("HUBLI", r.field("BRANCH"));
        // The dialog is confirmed unchanged, so the year sent is the current calendar year.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), r.field("YEAR"));
        // The header's first cell is the target of the long click that starts the export.
        TextView corner = withText(pw.getContentView(), "EmpId");
        assertNotNull(withText(pw.getContentView(), "MANJU"));
        corner.performLongClick();
        confirm();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL");
        // The file name may carry a suffix, so a name merely containing BRANCH_ATT also passes.
        assertTrue(new File(dir, "BRANCH_ATT.xlsx").exists() || String.join(",", dir.list()).contains("BRANCH_ATT"));
    }

    /**
     * Display must not swap out the process-wide HTTPS hostname verifier for one that accepts any
     * host.
     */
    @Test
    public void branchAttendanceDisplayLeavesTheHttpsHostCheckOn() throws Exception {
        app.reply("MobileApp", "HRDBRANCHLIST", "BRANCHID,BRANCH~1002,HUBLI~");
        AuditActivity hub = openRow(AuditActivity.class, "BRANCH ATTENDANCE");
        ((AutoCompleteTextView) view(hub, R.id.txtBranch)).setText("HUBLI");
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        sent("HRDBRANCHLIST");
        // a session that has seen no certificate cannot show that it belongs to the host
        SSLSession unverified = SSLContext.getDefault().createSSLEngine().getSession();
        // The default verifier has to reject a host for a session with no peer certificate; a
        // verifier that accepted every host would return true here.
        assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("appserver.example", unverified));
    }

    /**
     * The GST number typed here has 14 characters, one short of the 15 accepted in the next test,
     * so no request is sent and the form's warning shows.
     */
    @Test
    public void customerTransactionsNeedAFullGstNumber() {
        AuditActivity hub = openRow(AuditActivity.class, "CUSTOMER TRANSACTIONS");
        ((AutoCompleteTextView) view(hub, R.id.txtCity)).setText("HUBLI");
        ((EditText) view(hub, R.id.edtGSTNO)).setText("29AAAAA0000A1Z");
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        assertEquals("Complete all the values....! ", dialogMessage());
    }

    @Test
    public void customerTransactionsListTheMonthsConsignmentsOfTheGstNumber() throws Exception {
        app.reply("MobileApp", "CITYLIST", "HUBLI,DHARWAD");
        app.reply("MobileApp-MIS", "CUSTDETAILSGST",
                "LRNO,DATE,FROM,TO,PKGS,WEIGHT,FREIGHT,GST,TOTAL,PAYMODE,CONSIGNOR,CONSIGNEE,INVOICE,T~"
                        + "HBL1001,05-03-2024,HUBLI,PUNE,4,120,1800,90,1890,PAID,SRI TRADERS,RAJ STORES,INV77,F~");
        AuditActivity hub = openRow(AuditActivity.class, "CUSTOMER TRANSACTIONS");
        ((Spinner) view(hub, R.id.spnrState)).setSelection(1);
        // the first entry asks too, as the code does on every pick; the two requests may arrive in either order
        sent("CITYLIST", 2);
        // Either of the two CITYLIST requests may carry the picked state, so the test only checks
        // that one of them does.
        assertTrue(requests("CITYLIST").stream().anyMatch(r -> "KARNATAKA".equals(r.field("STATE"))));
        ((AutoCompleteTextView) view(hub, R.id.txtCity)).setText("HUBLI");
        ((EditText) view(hub, R.id.edtGSTNO)).setText("29AAAAA0000A1Z5");
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        StandInServer.Request r = sent("CUSTDETAILSGST");
        // The GST number is sent exactly as typed.
        assertEquals("29AAAAA0000A1Z5", r.field("GSTNO"));
        assertEquals("HUBLI", r.field("CITY"));
        TableLayout table = view(hub, R.id.TBLCUST);
        // One header row and one consignment row.
        AppTestSupport.idleUntil(() -> table.getChildCount() == 2);
        assertContains(rows(table), "HBL1001|05-03-2024|HUBLI|PUNE");
    }

    @Test
    public void doorDeliveryChargesOfACityAndDate() throws Exception {
        // One header row and one delivery row with eleven fields.
        app.reply("MobileApp-MIS", "DOORDELIVERY", "LRNO,DATE,CONSIGNOR,CONSIGNEE,PKGS,WEIGHT,FREIGHT,DD CHARGE,COLLECTED,VEHNO,REMARKS~"
                + "HBL1001,04-03-2024,SRI TRADERS,RAJ STORES,4,120,1800,150,150,KA25AB1234,.~");
        AuditActivity hub = openRow(AuditActivity.class, "DOOR DELIVERY CHARGE");
        ((AutoCompleteTextView) view(hub, R.id.txtCity)).setText("HUBLI");
        ((EditText) view(hub, R.id.edtdate)).setText("05-03-2024");
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        StandInServer.Request r = sent("DOORDELIVERY");
        assertEquals("05-03-2024", r.field("DATE"));
        // The row keeps the reply's field order, and the test checks its first eight cells.
        assertContains(rows(view(hub, R.id.TBLDOORDELIVERY)), "HBL1001|04-03-2024|SRI TRADERS|RAJ STORES|4|120|1800|150");
    }

    @Test
    public void tsDetailsListTheBranchesTsNumbersAndOneTsDetails() throws Exception {
        app.reply("MobileApp", "BRANCHLIST", "HUBLI,DHARWAD");
        // Four TS numbers arrive in a single comma-separated line with no header.
        app.reply("MobileApp-MIS", "TSLIST", "TS501,TS502,TS503,TS504");
        app.reply("MobileApp-MIS", "TSDETAILS", "LRNO,FROM,TO,PKGS,WEIGHT~HBL1001,HUBLI,PUNE,4,120~");
        AuditActivity hub = openRow(AuditActivity.class, "TS DETAILS");
        ((Spinner) view(hub, R.id.spnrState)).setSelection(1);
        // Picking the state fetches that state's branches.
        assertEquals("KARNATAKA", sent("BRANCHLIST").field("STATE"));
        ((AutoCompleteTextView) view(hub, R.id.txtBranch)).setText("HUBLI");
        ((EditText) view(hub, R.id.edtdate)).setText("05-03-2024");
        ((Button) view(hub, R.id.btnDisplay)).performClick();
        sent("TSLIST");
        TableLayout list = view(hub, R.id.TBLDELTS);
        AppTestSupport.idleUntil(() -> list.getChildCount() == 2);
        // The TS numbers are laid out three to a row, so four numbers make two rows and the fourth
        // sits alone in the second.
        assertEquals("TS501|TS502|TS503\nTS504\n", rows(list));
        ((TableRow) list.getChildAt(1)).getChildAt(0).performClick();
        StandInServer.Request r = sent("TSDETAILS");
        assertEquals("TS504", r.field("TSNO"));
        // The detail request also carries the branch typed earlier.
        assertEquals("HUBLI", r.field("BRANCH"));
    }
}
