/*
 * Drives the branch-details screen and the employee hub through Robolectric, against replies
 * registered on the app rule per page and case. It checks both the requests the screens send and
 * what they show. branchDetails() and empHub() open each screen in the state the tests need, and
 * last() reads the newest request the rule recorded. click and send wait for the named case before
 * a test asserts, so each step's reply has landed. branchTable seeds the local BRANCHLIST table
 * that the pin-code popup reads. The Gallery provider answers the media query behind the
 * photo-upload test.
 */
package com.obrera.digitalvrl;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.RootScreens.click;
import static com.obrera.digitalvrl.RootScreens.count;
import static com.obrera.digitalvrl.RootScreens.rows;
import static com.obrera.digitalvrl.RootScreens.send;
import static com.obrera.digitalvrl.RootScreens.settle;
import static com.obrera.digitalvrl.RootScreens.staff;
import static com.obrera.digitalvrl.RootScreens.text;
import static com.obrera.digitalvrl.AppTestSupport.openMenuRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrera.digitalvrl.EmployeeDetails.EmpActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** MyPages' branch details (branches, map, pin codes), and the employee hub's login rights and photo. */
@RunWith(RobolectricTestRunner.class)
public class BranchAndStaffTest {
    /**
     * Shared by every test: it keeps the recorded requests that last() and count() read, and the
     * replies set with reply().
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Runs before each test, so each screen starts with user rights 3 and has answers for the
     * state and branch lists that branchDetails() waits on.
     */
    @Before
    public void setUp() throws Exception {
        // The pin-code test later expects USERRIGHTS "3", which matches this value.
        staff(3);
        app.reply("MobileApp", "STATELIST", "KARNATAKA,GOA");
        app.reply("MobileApp", "BRANCHLIST", "HUBLI,DHARWAD");
    }

    /**
     * Needs at least one recorded request; on an empty list get(-1) throws
     * IndexOutOfBoundsException.
     */
    StandInServer.Request last() {
        return app.requests().get(app.requests().size() - 1);
    }

    /**
     * Selecting index 1 sends the BRANCHLIST request for KARNATAKA, as the first test asserts. So
     * every caller starts with that state chosen and its branches loaded.
     */
    BranchDetails branchDetails() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BranchDetails.class);
        i.putExtra("CALLEDFROM", "APPINSIDE");
        BranchDetails screen = Robolectric.buildActivity(BranchDetails.class, i).setup().get();
        Spinner states = screen.findViewById(R.id.spnrState);
        // The spinner is filled by a reply, so it is polled until it holds three entries. It has
        // only two states from setUp's reply, so selecting earlier could hit a missing index.
        idleUntil(() -> states.getAdapter() != null && states.getAdapter().getCount() == 3);
        send(app, "BRANCHLIST", () -> states.setSelection(1));
        // the spinner may report the choice twice: both branch lists are answered
        settle(300);
        return screen;
    }

    /** The local tables that the login page creates, with rows as the dashboard's download leaves them. */
    static void branchTable(String... rows) {
        // Only create() is run on the login page, which is enough for the helper's tables to exist
        // before rows are inserted.
        Robolectric.buildActivity(LoginPage.class).create();
        SQLDBConnect helper = new SQLDBConnect(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        for (String row : rows) {
            // A limit of -1 keeps trailing empty fields, so a row with blank last columns still
            // gives seven entries. For example, "HUBLI,HBL,10,Y,Y,T,580030" maps HUBLI to BRANCH
            // and 580030 to PINCODE. A row with fewer than seven fields throws
            // ArrayIndexOutOfBoundsException.
            String[] f = row.split(",", -1);
            ContentValues v = new ContentValues();
            v.put("BRANCH", f[0]);
            v.put("BRANCHCODE", f[1]);
            v.put("BRANCHID", f[2]);
            v.put("DELIVERY", f[3]);
            v.put("TPT", f[4]);
            v.put("ACTIVE", f[5]);
            v.put("PINCODE", f[6]);
            db.insert("BRANCHLIST", null, v);
        }
        // The connection is closed before the screen under test opens its own connection to the
        // same database.
        db.close();
    }

    /**
     * Covers the list of a state's offices, a call placed from an office's mobile row, and the
     * empty-state dialog.
     */
    @Test
    public void branchesOfAStateListEachOfficeAndCallItsMobile() throws Exception {
        app.reply("MobileApp", "BRANCHDETAILS-29092022", "HBL,HUBLI,HUBLI,,GOKUL ROAD,NEAR NEW BUS STAND,HUBLI 580030,"
                + "0836-2000000,9876500010,COMPANY OFFICE (BRANCH),HUBLI,SURESH,RAMESH,9876500011,GOKUL ROAD - 580030~");
        BranchDetails screen = branchDetails();
        // The newest request is still the one the spinner selection sent in branchDetails().
        assertEquals("KARNATAKA", last().field("STATE"));
        assertEquals("BRANCHLIST", last().field("CASE"));

        // The display request quotes its filters, sending 'KARNATAKA' and 'ALL', unlike the
        // spinner's unquoted STATE.
        click(app, screen.findViewById(R.id.btnDisplayState), "BRANCHDETAILS-29092022");
        assertEquals("'KARNATAKA'", last().field("STATE"));
        assertEquals("'ALL'", last().field("BRANCHLIKE"));
        List<String> rows = rows(screen.findViewById(R.id.TBLBRANCH));
        assertEquals("HUBLI(HBL) - HUBLI", rows.get(1));
        assertTrue(rows.contains("COMPANY OFFICE (BRANCH)"));
        assertTrue(rows.contains("INCHARGE : SURESH"));
        TableLayout t = screen.findViewById(R.id.TBLBRANCH);
        View mobile = null;
        // Searches for the row whose text starts with the mobile number. If no row matches, mobile
        // stays null and performClick throws, which fails the test.
        for (int i = 0; i < t.getChildCount(); i++) {
            if (text(t.getChildAt(i)).startsWith("MOBILE : 9876500010")) mobile = ((TableRow) t.getChildAt(i)).getChildAt(0);
        }
        mobile.performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The ten-digit mobile from the reply is dialled with +91 in front.
        assertEquals("tel:+919876500010", call.getDataString());

        // a state without offices
        app.reply("MobileApp", "BRANCHDETAILS-29092022", "#NO DATA");
        click(app, screen.findViewById(R.id.btnDisplayState), "BRANCHDETAILS-29092022");
        assertEquals("NO OFFICES IN THIS STATE", latestDialogMessage());
        // The earlier office rows are removed, leaving a single row.
        assertEquals(1, t.getChildCount());
    }

    /**
     * The two location rows differ in their sixth field, N and Y. The summary counts one of each,
     * and each gets a marker.
     */
    @Test
    public void mapMarksEachBranchAndTransportOffice() throws Exception {
        app.reply("MobileApp", "BRANCHLOCATIONS-29092022",
                "1,KARNATAKA,HBL,15.3647,75.1240,N,HUBLI,MON-SAT,GOKUL ROAD,580030,9876500010~"
                        + "2,KARNATAKA,HBLT,15.3500,75.1300,Y,HUBLI TPT,ALL DAYS,TARIHAL,580026,9876500012~");
        BranchDetails screen = branchDetails();
        click(app, screen.findViewById(R.id.btnDisplayMap), "BRANCHLOCATIONS-29092022");
        assertEquals("BRANCHLOCATIONS-29092022", last().field("CASE"));
        // Showing the map hides the branch list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LoutMap).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.LoutBranch).getVisibility());
        assertEquals("Total Branch(s).1  and Total TPT(s). 1", ((TextView) screen.findViewById(R.id.txtResult)).getText().toString());
        List<String> titles = new ArrayList<>();
        for (Overlay o : ((MapView) screen.findViewById(R.id.map)).getOverlays()) {
            if (o instanceof Marker) titles.add(((Marker) o).getTitle());
        }
        // Marker titles join the state and the code with a hyphen, in the order of the reply.
        assertEquals(List.of("KARNATAKA-HBL", "KARNATAKA-HBLT"), titles);

        // An empty reply, not a "#" one, leads to the no-service dialog.
        app.reply("MobileApp", "BRANCHLOCATIONS-29092022", "");
        click(app, screen.findViewById(R.id.btnDisplayMap), "BRANCHLOCATIONS-29092022");
        assertEquals("Sorry!!. We do not have service in this area...", latestDialogMessage());
    }

    @Test
    public void pinCodesOfAStateShowTheirAreasAndMarkDeliveryStatus() throws Exception {
        // This HBL row lets the pin-code popup later resolve HBL to "HUBLI / 580030".
        branchTable("HUBLI,HBL,10,Y,Y,T,580030");
        // The first row of each reply is a header that the table shows as a row. That puts the
        // data row at index 2 below.
        app.reply("MobileApp", "PINCODES_MASTER", "STATE,TALUK,PINCODES,AREAS,RIGHTS~KARNATAKA,HUBLI,12,HUBLI CITY,True~");
        app.reply("MobileApp", "PINCODES_DETAILS", "PINCODE,AREA,DELIVERY~580030,GOKUL ROAD,DLY~");
        app.reply("MobileApp", "PINCODE_DETAILS", "GOKUL ROAD,Y,N,N~TARIHAL,N,Y,N~");
        app.reply("MobileApp-Booking", "DLYPINCODE_DISPLAY", "PINCODE,AREA,TALUK,DLY,ODA,GDWN,ID~580030,GOKUL ROAD,HUBLI,Y,N,N,501~");
        app.reply("MobileApp-Booking", "UPDATE_PINCODE", "ODA STATUS UPDATED");
        BranchDetails screen = branchDetails();
        click(app, screen.findViewById(R.id.btnDisplayPinCode), "PINCODES_MASTER");
        // The master request carries the user rights that staff(3) set in setUp.
        assertEquals("3", last().field("USERRIGHTS"));
        TableLayout pins = screen.findViewById(R.id.TBLPINCODE);
        assertEquals("KARNATAKA|HUBLI|12|HUBLI CITY|True", text(pins.getChildAt(2)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fab).getVisibility());

        // a taluk's pin codes in a popup
        click(app, ((TableRow) pins.getChildAt(2)).getChildAt(1), "PINCODES_DETAILS");
        // Clicking the taluk cell sends that row's taluk, HUBLI.
        assertEquals("HUBLI", last().field("TALUK"));
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<String> detail = rows(pw.getContentView().findViewById(R.id.TBLDARDETAILS));
        assertEquals(List.of("* STATE . KARNATAKA", "* TALUK NAME . HUBLI", "PINCODE|AREA|DELIVERY", "580030|GOKUL ROAD|DLY"), detail);
        // Dismissed so that the next getLatestPopupWindow returns the popup the fab opens.
        pw.dismiss();

        // one pin code's areas
        ((EditText) screen.findViewById(R.id.btnFindPCode)).setText("580030");
        // The image sends the typed pin code, and the reply's area rows become the dialog text.
        click(app, screen.findViewById(R.id.imgpid), "PINCODE_DETAILS");
        assertEquals("580030", last().field("PINCODE"));
        // Each area row shows one word chosen by its flags. GOKUL ROAD,Y,N,N shows DLY and
        // TARIHAL,N,Y,N shows ODA.
        assertEquals("\n\nGOKUL ROAD - DLY\n\nTARIHAL - ODA", latestDialogMessage());

        // the branch's delivery status of a pin code
        screen.findViewById(R.id.fab).performClick();
        pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TableLayout det = pw.getContentView().findViewById(R.id.TBLDARDETAILS);
        EditText branch = (EditText) ((TableRow) det.getChildAt(1)).getChildAt(1);
        branch.setText("HBL");
        // The listener is called directly because losing focus is what triggers the lookup of HBL
        // in the local BRANCHLIST table.
        branch.getOnFocusChangeListener().onFocusChange(branch, false);
        assertEquals("HUBLI / 580030", text(((TableRow) det.getChildAt(2)).getChildAt(1)));
        ((EditText) ((TableRow) det.getChildAt(3)).getChildAt(1)).setText("580030");
        // Row 4's first cell sends the branch code and pin code typed into rows 1 and 3.
        click(app, ((TableRow) det.getChildAt(4)).getChildAt(0), "DLYPINCODE_DISPLAY");
        assertEquals("HBL", last().field("BRANCHCODE"));
        assertEquals("580030", last().field("PINCODE"));
        // The reply's header and data rows are appended below the four input rows, giving seven
        // children in all.
        assertEquals(7, det.getChildCount());
        assertEquals("* BRANCH CODE.|HBL", text(det.getChildAt(1)));
        TableRow row = (TableRow) det.getChildAt(6);
        // Column 4 of the data row holds the ODA flag, which is N in the reply, so the box starts
        // unchecked.
        CheckBox oda = row.getChildAt(4).findViewById(R.id.chkbox);
        assertFalse(oda.isChecked());
        // Checking the box sends the update at once. It carries column O, the row's ID 501 from
        // the reply, Y for checked, and the branch code.
        send(app, "UPDATE_PINCODE", () -> oda.setChecked(true));
        assertEquals("UPDATE_PINCODE", last().field("CASE"));
        assertEquals("O", last().field("UPCOLUMN"));
        assertEquals("501", last().field("UPID"));
        assertEquals("Y", last().field("CHECKED"));
        assertEquals("HBL", last().field("BRCODE"));
        assertEquals("ODA STATUS UPDATED", latestDialogMessage());
    }

    /**
     * Sets the user rights before the hub is created, so they apply from its first layout.
     */
    EmpActivity empHub(int sUser) {
        staff(sUser);
        return Robolectric.buildActivity(EmpActivity.class).setup().get();
    }

    /**
     * The $-separated record ends in ~. The test expects the name MAHESH PATIL, branch 10, the
     * LOGIN RIGHTS ACTIVE toast and the module boxes from it.
     */
    static final String EMPLOYEE = "V$10$MAHESH PATIL$01-04-1988$HUBLI$KN/HBL/2044$M$B.COM$01-06-2016$9876500020$CLERK$"
            + "12000$3000$2000$500$500$1000$19000$0$0$0$1$0$1$1$0$0$2$0$1$0$0$1$1$0$LOGIN RIGHTS ACTIVE$0$0$1$0~";

    @Test
    public void loginRightsShowAnEmployeesModulesAndGrantThem() throws Exception {
        app.reply("MobileApp", "DGVRL_EMPDETAILS24112021", EMPLOYEE);
        app.reply("MobileApp", "CR_APIUSER24112021", "LOGIN RIGHTS UPDATED FOR 2044");
        // With rights 1 the MIS box is enabled, unlike the hub opened with 500 in the next test.
        EmpActivity hub = empHub(1);
        openMenuRow(hub, "Allow Login Rights");
        assertTrue(hub.findViewById(R.id.chkMIS).isEnabled());
        ((EditText) hub.findViewById(R.id.edtCREmpId)).setText("2044");
        click(app, hub.findViewById(R.id.btnDspData), "DGVRL_EMPDETAILS24112021");
        assertEquals("2044", last().field("EMPID"));
        // SUSER carries the viewer's rights given to empHub, not the looked-up employee's.
        assertEquals("1", last().field("SUSER"));
        assertEquals("MAHESH PATIL", ((TextView) hub.findViewById(R.id.txtCREmpName)).getText().toString());
        assertEquals("10", ((EditText) hub.findViewById(R.id.edtBranch)).getText().toString());
        assertEquals("LOGIN RIGHTS ACTIVE", ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBox) hub.findViewById(R.id.exeapp)).isChecked());
        assertFalse(((CheckBox) hub.findViewById(R.id.vts)).isChecked());
        assertTrue(((CheckBox) hub.findViewById(R.id.visitcards)).isChecked());
        assertTrue(((CheckBox) hub.findViewById(R.id.chkcashview)).isChecked());
        assertTrue(((CheckBox) hub.findViewById(R.id.chkBooking)).isChecked());
        assertTrue(((CheckBox) hub.findViewById(R.id.chkholine)).isChecked());
        assertFalse(((CheckBox) hub.findViewById(R.id.chkgps)).isChecked());

        // granting: the expenses app only for its named keepers, cash view as 2
        ((CheckBox) hub.findViewById(R.id.chkgps)).setChecked(true);
        ((CheckBox) hub.findViewById(R.id.chkVRLExp)).setChecked(true);
        // GPSApp is sent as 1 because the box was checked just now. VRLExpApp stays 0 although its
        // box is checked.
        click(app, hub.findViewById(R.id.btnCRUser), "CR_APIUSER24112021");
        StandInServer.Request r = last();
        assertEquals("CR_APIUSER24112021", r.field("CASE"));
        assertEquals("10", r.field("BRANCHID"));
        assertEquals("1", r.field("GPSApp"));
        assertEquals("0", r.field("VTSApp"));
        assertEquals("2", r.field("CashView"));
        assertEquals("0", r.field("VRLExpApp"));
        // SUSER on this request is 1001, the same value the photo test sends as EMPID.
        assertEquals("1001", r.field("SUSER"));
        assertEquals("LOGIN RIGHTS UPDATED FOR 2044", ((TextView) hub.findViewById(R.id.txtMessage)).getText().toString().trim());

        ((EditText) hub.findViewById(R.id.edtBranch)).setText("");
        // With the branch blank, only a toast is shown and no second CR_APIUSER request goes out,
        // so the count stays 1.
        hub.findViewById(R.id.btnCRUser).performClick();
        assertEquals("Enter Branch Id.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(app, "CR_APIUSER24112021"));
    }

    @Test
    public void totalLoginsAndBranchResetFollowTheUsersRights() throws Exception {
        app.reply("MobileApp", "TOTUSR", "#TOTAL LOGINS : 412");
        app.reply("MobileApp", "RESET_BRANCH", "BRANCH RESET FOR 2044");
        // Rights 500 disable the MIS box and allow only the total-logins query.
        EmpActivity hub = empHub(500);
        openMenuRow(hub, "Allow Login Rights");
        // a manager below the top rights sees the total only, not one employee's logins
        assertFalse(hub.findViewById(R.id.chkMIS).isEnabled());
        ((EditText) hub.findViewById(R.id.edtCREmpId)).setText("2044");
        // A filled employee id blocks the totals query with a toast, and no request is sent.
        hub.findViewById(R.id.btnEmployees).performClick();
        assertEquals("Make Employee ID Blank and Check.", ShadowToast.getTextOfLatestToast());
        ((EditText) hub.findViewById(R.id.edtCREmpId)).setText("");
        // The blank id sends EMPPASS 0. The dialog shows the reply without its leading "#", and
        // the id field is set to ***.
        click(app, hub.findViewById(R.id.btnEmployees), "TOTUSR");
        assertEquals("0", last().field("EMPPASS"));
        assertEquals("TOTAL LOGINS : 412", latestDialogMessage().trim());
        assertEquals("***", ((EditText) hub.findViewById(R.id.edtCREmpId)).getText().toString());

        ((EditText) hub.findViewById(R.id.edtCREmpId)).setText("2044");
        ((EditText) hub.findViewById(R.id.edtBranch)).setText("12");
        // The reset sends the branch id typed into edtBranch.
        click(app, hub.findViewById(R.id.btnResetBranch), "RESET_BRANCH");
        assertEquals("RESET_BRANCH", last().field("CASE"));
        assertEquals("12", last().field("BRANCHID"));
        assertEquals("BRANCH RESET FOR 2044", latestDialogMessage().trim());
    }

    /**
     * Checks that a failed reset shows a "#" toast and ends the waiting state, with no reply
     * registered.
     */
    @Test
    public void branchResetWithoutTheServerShowsTheError() throws Exception {
        EmpActivity hub = empHub(500);
        openMenuRow(hub, "Allow Login Rights");
        ((EditText) hub.findViewById(R.id.edtCREmpId)).setText("2044");
        ((EditText) hub.findViewById(R.id.edtBranch)).setText("12");
        // the network fails: the proxy's port is closed
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        // Connections that honour http.proxyPort now go to a port with nothing listening, so the
        // request fails at connect.
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        hub.findViewById(R.id.btnResetBranch).performClick();
        // wait for the error itself: a toast that another screen's late work shows is not it
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("#"));
        // The progress state must be cleared even though no reply arrived.
        assertFalse(RootScreens.waiting());
    }

    /** The phone's gallery: one picked image whose file path the media store gives. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can set it before Robolectric creates the provider instance.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not used by the test: insert returns null and delete and update report zero
         * rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void settingsChangeThePhotoFromTheGallery() throws Exception {
        app.reply("fileUploadwithBase64", "default", "PHOTO CHANGED");
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_0001.png");
        // Reads person.png by a path relative to the working directory, so the test must run from
        // the module root.
        Files.write(picked.toPath(), Files.readAllBytes(new File("src/main/res/drawable/person.png").toPath()));
        Gallery.path = picked.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GlobalFunctions GF = staff(3);
        EmpActivity hub = Robolectric.buildActivity(EmpActivity.class).setup().get();
        // The settings menu adds a fragment. Pending transactions and the main looper are run so
        // that btnBrowseImage exists before it is clicked.
        shadowOf(hub).clickMenuItem(R.id.action_settings);
        hub.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        hub.findViewById(R.id.btnBrowseImage).performClick();
        assertEquals("Upload Images of size less than 2 MB.", latestDialogMessage());
        // Confirming the size notice opens a chooser whose second item is Gallery.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Gallery", shadowOf(choose).getItems()[1].toString());
        shadowOf(choose).clickOnItem(1);
        Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result carries only a content URI. The screen gets the file path by querying it,
        // which Gallery answers with the copied image.
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/41")));
        shadowOf(Looper.getMainLooper()).idle();

        click(app, hub.findViewById(R.id.btnChangeImage), "fileUploadwithBase64");
        StandInServer.Request r = last();
        assertEquals("fileUploadwithBase64", r.page);
        assertEquals("1001", r.field("EMPID"));
        // IMGDATA must be non-empty, which shows the picked file was read and encoded.
        assertTrue(r.field("IMGDATA").length() > 0);
        assertEquals("PHOTO CHANGED", latestDialogMessage());

        // the saved photo is fetched into Downloads by the download manager
        hub.findViewById(R.id.btnLoadData).performClick();
        // The download is queued asynchronously, so the test polls until the download manager
        // records exactly one request.
        idleUntil(() -> shadowOf((DownloadManager) hub.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount() == 1);
        DownloadManager.Request q = shadowOf((DownloadManager) hub.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals("http://images.example/empphotos/1001.png", shadowOf(q).getUri().toString());
        assertNotNull(shadowOf(q).getDestination());
        // The file is saved under a DigitalVRL folder and named EMP- followed by the employee id.
        assertTrue(shadowOf(q).getDestination().toString().endsWith("/DigitalVRL/EMP-1001.png"));
    }
}
