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
    /**
     * Runs before each test, so every screen below opens with setHRDApp at 1.
     */
    @Before
    public void hrdRights() {
        GF.setHRDApp(1);
    }

    @Test
    public void employeeDetailsShowsTheSearchedEmployeeAndCallsHim() throws Exception {
        // One EMPSEARCH reply serves both searches below, so the screen shows the same row
        // whichever id is asked for.
        app.reply("MobileApp", "EMPSEARCH", "SURESH NAIK,HUBLI,9876500000,21000,B.A,P,G,MT,RAVI KUMAR,MANAGER,12,45,01-04-2011,01-01-1900");
        HRDActivity hub = openRow(HRDActivity.class, "SHOW EMPLOYEE DETAILS");
        // The drawer row does not show details itself; it starts EmployeeDetails, and the started
        // intent is then used to build that screen.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(EmployeeDetails.class.getName(), next.getComponent().getClassName());
        EmployeeDetails screen = Robolectric.buildActivity(EmployeeDetails.class, next).setup().get();
        // the screen opens on the signed-in employee; another id is looked up with SHOW
        assertEquals("1001", sent("EMPSEARCH").field("SEARCHEMPID"));
        ((EditText) view(screen, R.id.edtEmpId)).setText("1002");
        ((Button) view(screen, R.id.btnShowDetails)).performClick();
        // The second EMPSEARCH request is the one sent by the SHOW click; the first came from
        // opening the screen.
        StandInServer.Request r = sent("EMPSEARCH", 2);
        assertEquals("1002", r.field("SEARCHEMPID"));
        assertEquals("SURESH NAIK", ((TextView) view(screen, R.id.txtEmpName)).getText().toString());
        assertEquals("MANAGER", ((TextView) view(screen, R.id.txtEmpDesg)).getText().toString());
        // The reply's fields P, G and MT are joined with dashes into one label, so "P,G,MT" is
        // shown as "P-G-MT".
        assertEquals("P-G-MT", ((TextView) view(screen, R.id.txtSGMT)).getText().toString());
        ((ImageView) view(screen, R.id.imgcall)).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the reply's number with +91 put in front: 9876500000 becomes
        // tel:+919876500000.
        assertEquals("tel:+919876500000", call.getData().toString());
    }

    @Test
    public void branchManpowerSendsTheBranchIdOfThePickedBranch() throws Exception {
        // The first row names the columns and each later row fills one table row, so TPT and
        // BOOKING each become a row.
        app.reply("MobileApp", "EMPMANPOWER", "SEGMENT,STAFF,DRIVERS~TPT,12,30~BOOKING,8,0~");
        HRDActivity hub = openRow(HRDActivity.class, "BRANCH MANPOWER LIST");
        ((AutoCompleteTextView) view(hub, R.id.txtBranch)).setText("HUBLI-1002");
        ((Button) view(hub, R.id.btnShowDetails)).performClick();
        // Only the part after the dash is sent: "HUBLI-1002" gives BRANCHID 1002.
        assertEquals("1002", sent("EMPMANPOWER").field("BRANCHID"));
        // rows joins each row's cells with "|", which is the form the checks below match.
        String shown = rows(view(hub, R.id.TBLMANPOWER));
        assertContains(shown, "TPT|12|30");
        assertContains(shown, "BOOKING|8|0");
    }

    @Test
    public void branchManpowerWithoutABranchIdSaysSo() {
        HRDActivity hub = openRow(HRDActivity.class, "BRANCH MANPOWER LIST");
        ((AutoCompleteTextView) view(hub, R.id.txtBranch)).setText("HUBLI");
        ((Button) view(hub, R.id.btnShowDetails)).performClick();
        // A branch typed without a dash has no id to send, so a dialog asks for a branch and no
        // request is expected.
        assertEquals("Pick Branch first !!!", dialogMessage());
    }

    @Test
    public void stateWiseSalaryListsTheStatesForTheChosenEmployees() throws Exception {
        app.reply("MobileApp", "ALLSALARY", "STATE,TOTAL~KARNATAKA,120/3600000~GOA,14/410000~");
        HRDActivity hub = openRow(HRDActivity.class, "STATE WISE SALARY");
        ((Button) view(hub, R.id.btnShow)).performClick();
        // Without a choice on the spinner, the report is sent for its default, PERMANENT EMPLOYEE,
        // and that same text is echoed in txtReport.
        assertEquals("PERMANENT EMPLOYEE", sent("ALLSALARY").field("REPORTON"));
        assertContains(rows(view(hub, R.id.TBLSALEXPENCE)), "KARNATAKA");
        assertEquals("PERMANENT EMPLOYEE", ((TextView) view(hub, R.id.txtReport)).getText().toString());
    }

    @Test
    public void workshopSalarySplitsEachCellIntoCountAndAmount() throws Exception {
        // This report is asked for on the MobileApp-Job page, not MobileApp, so its reply is
        // queued there.
        app.reply("MobileApp-Job", "ALLWSSALARY", "CITY,TPT,WORKSHOP~HUBLI,10/250000,4/90000~");
        HRDActivity hub = openRow(HRDActivity.class, "TPT & WORKSHOP SALARY");
        ((android.widget.Spinner) view(hub, R.id.spnrReportOn)).setSelection(1);
        ((Button) view(hub, R.id.btnShowDetails)).performClick();
        // Spinner position 1 sends TEMPORARY EMPLOYEE as REPORTON.
        assertEquals("TEMPORARY EMPLOYEE", sent("ALLWSSALARY").field("REPORTON"));
        // Each "count/amount" cell is shown with spaces around the slash: "10/250000" becomes "10
        // / 250000".
        assertContains(rows(view(hub, R.id.TBLWSSALARY)), "HUBLI|10 / 250000|4 / 90000");
    }

    /** The phone's picture store, as the gallery's pick hands its content Uri to the screen. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Set by the upload test before registering the provider; it is the only value any query
         * returns.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Whatever columns are asked for, the cursor holds a single row carrying path, so the
         * screen's lookup of the picked Uri resolves to the temporary picture.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(android.net.Uri uri) { return "image/png"; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void requestToHrdUploadsThePickedProofWithTheReason() throws Exception {
        // A real 40 by 40 PNG is written to disk so the screen has an image file to read and
        // re-encode.
        java.io.File picture = java.io.File.createTempFile("proof", ".png");
        android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(picture));
        Gallery.path = picture.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        app.reply("GenfileUploadwithBase64", "default", "REQUEST SENT TO HRD");
        HRDActivity hub = openRow(HRDActivity.class, "REQUEST TO HRD");
        ((android.widget.Spinner) view(hub, R.id.spnrRequest)).setSelection(2);
        // the picked file is read from storage, so that permission is asked for before the picker opens
        ((Button) view(hub, R.id.btnBrowse)).performClick();
        // The first Browse click, made before the permission is granted, asks for
        // READ_EXTERNAL_STORAGE instead of opening the picker.
        assertEquals(android.Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(hub).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(hub).getNextStartedActivityForResult().intent.getAction());
        // Once the permission is granted, a second Browse click brings up a confirm dialog, and
        // only after confirming is the ACTION_PICK intent started.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ((Button) view(hub, R.id.btnBrowse)).performClick();
        confirm();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Hands the screen a picked image Uri as if the gallery returned it; Gallery resolves that
        // Uri to the temporary file.
        shadowOf(hub).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/5")));
        ((android.widget.TextView) view(hub, R.id.edtReason)).setText("ADDRESS PROOF FOR RECORDS");
        ((Button) view(hub, R.id.btnSaveRequest)).performClick();
        // The upload finishes off the main thread, so the test idles until the last request
        // recorded is for GenfileUploadwithBase64.
        com.obrera.digitalvrl.AppTestSupport.idleUntil(() -> !app.requests().isEmpty()
                && app.requests().get(app.requests().size() - 1).page.equals("GenfileUploadwithBase64"));
        StandInServer.Request r = app.requests().get(app.requests().size() - 1);
        // Spinner position 2 is sent as REQUESTTYPE ADDRESS CHANGE.
        assertEquals("ADDRESS CHANGE", r.field("REQUESTTYPE"));
        assertEquals("HRD", r.field("SEGMENT"));
        assertEquals("ADDRESS PROOF FOR RECORDS", r.field("REASON"));
        // IMGDATA is Base64; the decoded bytes start with 0xFF, the first byte of a JPEG, so the
        // PNG picked is re-encoded as JPEG before it is sent.
        byte[] jpeg = android.util.Base64.decode(r.field("IMGDATA"), android.util.Base64.DEFAULT);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals("REQUEST SENT TO HRD", dialogMessage());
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
        // SEARCHBY is checked as FIRST NAME though the test never picks a field to search by.
        assertEquals("FIRST NAME", r.field("SEARCHBY"));
        // Two children: the header row from the reply's column names, plus one row for the single
        // employee.
        assertEquals(2, ((TableLayout) view(hub, R.id.TBLSearchEmployee)).getChildCount());
    }
}
