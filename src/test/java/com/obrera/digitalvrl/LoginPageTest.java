package com.obrera.digitalvrl;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.StandInServer;

/** The login page's jobs: each login type and route, the refusals, the saved login, the clock, http/https, forgotten password, and the screens the login enforces. */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
    /** A staff (V) reply in the order LoginPage.java parses it; see stubs/server/data/users.txt. */
    static final String[] STAFF = ("V,3,0,5.4#5.3,1,http://images.example/empphotos/1001.png,1001,10,RAVI KUMAR,HUBLI,"
            + "01-01-1990,HUBLI,KN/HBL/1001,0,M,B.COM,EXECUTIVE,01-06-2015,100100100100,XXXXXXXX1001,12000,3000,2000,"
            + "500,500,1000,19000,0,9876500001,0,1002,1,1,1,1,1,1,0,1,1,1,1,1,1,1002,HUBLI,29AAAAA0000A1Z5,0,1,1,HBL,"
            + "SURESH,9876500000,1,1,1,1").split(",");
    /**
     * Indexes into STAFF. In STAFF, ENFORCE, AUTHPERSON, TOTLEAVE and HELPDESK are all "0",
     * PROFILE is "1" and DESIGN is "EXECUTIVE", so staff() with no changes reaches AnySuggestions.
     * SUSER is "3", which getSUser() returns.
     */
    static final int SUSER = 1, ENFORCE = 2, PROFILE = 4, DESIGN = 16, AUTHPERSON = 27, TOTLEAVE = 29, HELPDESK = 37;

    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        // Registered before every test, so any screen that asks for the state list gets a reply;
        // each test adds only the replies it needs.
        app.reply("MobileApp", "STATELIST", "KARNATAKA,GOA");
    }

    /** The staff reply with some fields changed: index, value, index, value, ... */
    static String staff(Object... changes) {
        // Cloned so one call's changes never leak into STAFF or into the next call.
        String[] f = STAFF.clone();
        for (int i = 0; i < changes.length; i += 2) {
            // Arguments must alternate Integer index and value. An odd count runs past the end of
            // the array, and a non-Integer index throws ClassCastException.
            f[(Integer) changes[i]] = String.valueOf(changes[i + 1]);
        }
        // Joined back with commas and ended with "~", like the other canned replies.
        return String.join(",", f) + "~";
    }

    void users(String... lines) throws Exception {
        users(app, lines);
    }

    /** The stand-in's users: "employee id|password|login reply" lines. */
    static void users(AppTestSupport app, String... lines) throws Exception {
        // Overwrites users.txt on each call, so a test must pass all its users in one call. Each
        // line is "id|password|reply", joined by "\n".
        java.nio.file.Files.write(app.dataDir().resolve("users.txt"), String.join("\n", lines).getBytes("UTF-8"));
    }

    /** Opens the login page, types the id and password and presses Login; returns after the reply. */
    static LoginPage login(String id, String password) {
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        ((EditText) page.findViewById(R.id.edtEmpId)).setText(id);
        ((EditText) page.findViewById(R.id.edtEmpPasswd)).setText(password);
        page.findViewById(R.id.btnLogin).performClick();
        // Waits until the progress dialog has been made and then dismissed, which happens once the
        // reply has been handled.
        idleUntil(() -> page.progressDialog != null && !page.progressDialog.isShowing());
        return page;
    }

    static String next(Activity a) {
        // getNextStartedActivity hands out each started intent once. A second call returns the
        // next one or null, which is how a later navigation is told apart from an earlier one.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static AlertDialog dialog() {
        // Latest alert dialog across the whole test, not just the given activity.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog d) {
        CharSequence m = d == null ? null : shadowOf(d).getMessage();
        // Empty string rather than null, so callers can compare with equals directly.
        return m == null ? "" : m.toString();
    }

    /** Whether a dialog with this message has been shown (a later progress dialog may hide it). */
    static boolean shown(String text) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && text.equals(message((AlertDialog) d))) {
                return true;
            }
        }
        return false;
    }

    static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work posted by the click, such as starting the next screen, before
        // the test looks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static GlobalFunctions gf() {
        return (GlobalFunctions) RuntimeEnvironment.getApplication();
    }

    @Test
    public void staffLoginSendsTheFormAndGoesOnToSuggestions() throws Exception {
        users("1001|staff 1001|" + staff());
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        ((EditText) page.findViewById(R.id.edtEmpId)).setText("1001");
        ((EditText) page.findViewById(R.id.edtEmpPasswd)).setText("staff 1001");
        ((android.widget.CheckBox) page.findViewById(R.id.chcksavepwd)).setChecked(true);
        page.findViewById(R.id.btnLogin).performClick();
        idleUntil(() -> page.progressDialog != null && !page.progressDialog.isShowing());

        StandInServer.Request r = app.requests().get(0);
        assertEquals("MobileApp", r.page);
        assertEquals("LOGIN", r.field("CASE"));
        assertEquals("1001", r.field("EMPID"));
        // A space in the password goes out as "~"; "new pass" is sent the same way on reset.
        assertEquals("staff~1001", r.field("PASSWORD"));
        assertEquals("V", r.field("LOGTYPE"));
        assertEquals("9", r.field("MENU"));
        assertEquals("5.4#5.3", r.field("APPVERSION"));
        assertEquals("1234567890", r.field("IMEINO"));
        assertEquals(AnySuggestions.class.getName(), next(page));
        assertEquals("RAVI KUMAR", gf().getEmpName());
        assertEquals(3, gf().getSUser());
        assertEquals(1, gf().getTPTApp());
        // the checked box keeps the login for the next start
        SharedPreferences prefs = page.getSharedPreferences("loginmobileno", Context.MODE_PRIVATE);
        // The same "loginmobileno" file and keys that savedLoginLogsInAgainAtTheNextStart fills by
        // hand.
        assertTrue(prefs.getBoolean("saveLogin", false));
        assertEquals("1001", prefs.getString("username", ""));
    }

    @Test
    public void staffGoesWhereTheLoginFlagsSay() throws Exception {
        users("1|p|" + staff(DESIGN, "HAMALI"),
                "2|p|" + staff(SUSER, 1, TOTLEAVE, 2),
                "3|p|" + staff(AUTHPERSON, 1, TOTLEAVE, 2),
                "4|p|" + staff(HELPDESK, 1));
        // A designation of HAMALI overrides the default route.
        assertEquals("com.obrera.digitalvrl.Hamali.HamaliActivity", next(login("1", "p")));
        assertEquals("1001", gf().getHamaliId());
        LoginPage page = login("2", "p");
        Intent enquiries = shadowOf(page).getNextStartedActivity();
        assertEquals(AttendEnquiries.class.getName(), enquiries.getComponent().getClassName());
        // The TOTLEAVE field travels on as the TOTLEAVES extra.
        assertEquals("2", enquiries.getStringExtra("TOTLEAVES"));
        assertEquals("com.obrera.digitalvrl.EmployeeDetails.AuthorizeLeave", next(login("3", "p")));
        assertEquals(HelpDesk.class.getName(), next(login("4", "p")));
    }

    @Test
    public void driverLoginOpensTheDriverLedger() throws Exception {
        // The second field is 0 for the first driver and 1 for the second; only the second is held
        // back by the change-password dialog.
        users("2001|d|D,0,5.4#5.3,2001,MANJUNATH,9876500002~", "2002|d|D,1,5.4#5.3,2002,RAMESH,9876500003~");
        assertEquals("com.obrera.digitalvrl.ShowMyAccount.DriverLedger", next(login("2001", "d")));
        assertEquals("MANJUNATH", gf().getDSPDriverName());
        assertEquals("9876500002", gf().getDSPDriverContact());
        // a driver who must change the password is told so first
        LoginPage page = login("2002", "d");
        // Nothing starts until the dialog is acknowledged.
        assertNull(next(page));
        assertEquals("please Change Password immediately...", message(dialog()));
        ok(dialog());
        // Only after OK does the ledger open, as the next unconsumed intent.
        assertEquals("com.obrera.digitalvrl.ShowMyAccount.DriverLedger", next(page));
    }

    @Test
    public void mechanicLoginOpensTheMechanicArea() throws Exception {
        users("3001|m|M,0,5.4#5.3,3001,RAJU,RAJU AUTO WORKS,RAJU S,123456789012,ABCDE1234F~");
        assertEquals("com.obrera.digitalvrl.MechanicArea.MechAcctivity", next(login("3001", "m")));
        assertEquals("RAJU AUTO WORKS", gf().getMechFirmName());
        assertEquals("ABCDE1234F", gf().getMechPanCardNo());
    }

    @Test
    public void expiredOrEnforcedPasswordAndIncompleteProfileLeadToTheirScreens() throws Exception {
        // An expired-password reply and an ENFORCE of 1 both go through the dialog to
        // ChangePassword. A PROFILE of 0 goes straight to registration.
        users("1|p|#PASSWORD EXPIRED", "2|p|" + staff(ENFORCE, 1), "3|p|" + staff(PROFILE, 0));
        for (String id : new String[]{"1", "2"}) {
            LoginPage page = login(id, "p");
            assertNull(next(page));
            assertEquals("please Change Password immediately...", message(dialog()));
            ok(dialog());
            assertEquals(ChangePassword.class.getName(), next(page));
        }
        assertEquals(OneTimeRegistration.class.getName(), next(login("3", "p")));
    }

    @Test
    public void newAppStopsTheLogin() throws Exception {
        users("1001|p|NEW APP");
        LoginPage page = login("1001", "p");
        assertEquals("Update App From Google Play Store.", message(dialog()));
        assertNull(next(page));
        // The NEW APP reply stores no employee id.
        assertEquals("", gf().getEmpId());
    }

    @Test
    public void refusalsShowTheirMessages() throws Exception {
        users("1001|right|" + staff());
        LoginPage page = login("1001", "wrong");
        // This refusal comes as a toast, not a dialog.
        assertEquals("#WRONG PASSWORD / LOGIN NOT CREATED", ShadowToast.getTextOfLatestToast());
        assertNull(next(page));
        // an empty password sends nothing
        int sent = app.requests().size();
        page.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please Enter User ID", message(dialog()));
        // Unchanged count: the click sent no request.
        assertEquals(sent, app.requests().size());
    }

    @Test
    public void savedLoginLogsInAgainAtTheNextStart() throws Exception {
        users("1001|p|" + staff());
        // commit() writes synchronously, so the values are in place before the page is built.
        // "chk" is the same "V" that staff logins send as LOGTYPE.
        gf().getSharedPreferences("loginmobileno", Context.MODE_PRIVATE).edit()
                .putBoolean("saveLogin", true).putString("username", "1001").putString("password", "p")
                .putString("chk", "V").commit();
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        // There is no click; starting the page is enough to send the saved login.
        idleUntil(() -> page.progressDialog != null && !page.progressDialog.isShowing());
        assertEquals("1001", app.requests().get(0).field("EMPID"));
        assertEquals(AnySuggestions.class.getName(), next(page));
    }

    @Test
    public void clockShowsTheServerTimeAndTheImageTogglesHttps() throws Exception {
        app.reply("posSwitch", "default", "14-12-2025 10:30:00");
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        page.findViewById(R.id.DCServerTime).performClick();
        TextView time = page.findViewById(R.id.textServerTime);
        // The server time arrives asynchronously; wait for the text to be filled.
        idleUntil(() -> time.getText().length() > 0);
        assertEquals("14-12-2025 10:30:00", time.getText().toString());
        assertEquals("GETSERVDATE", app.requests().get(0).field("type"));

        page.findViewById(R.id.serverip).performClick();
        assertEquals("Secured", ShadowToast.getTextOfLatestToast());
        assertEquals("https://", gf().Serverhttp);
        page.findViewById(R.id.serverip).performClick();
        assertEquals("Normal", ShadowToast.getTextOfLatestToast());
        assertEquals("http://", gf().Serverhttp);
    }

    @Test
    public void forgottenPasswordIsResetWithAnOtp() throws Exception {
        app.reply("MobileApp", "PASSWORD_RESET_OTP", "OTP SENT TO 98XXXXXX01");
        app.reply("MobileApp", "PASSWORD_RESET", "PASSWORD CHANGED");
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        page.findViewById(R.id.imgForgot).performClick();
        // Without an employee id the reset screen is not opened.
        assertEquals("pl Enter Employee Id.", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.edtEmpId)).setText("1001");
        page.findViewById(R.id.imgForgot).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        // Built from the started intent so it receives the employee id.
        PasswordReset reset = Robolectric.buildActivity(PasswordReset.class, intent).setup().get();
        assertEquals("1001", ((TextView) reset.findViewById(R.id.txtEMPID)).getText().toString());

        ((EditText) reset.findViewById(R.id.edtmobileno)).setText("9876500001");
        reset.findViewById(R.id.btngetotp).performClick();
        idleUntil(() -> "OTP SENT TO 98XXXXXX01".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.edtOTP)).setText("4321");
        ((EditText) reset.findViewById(R.id.edtNewPass)).setText("new pass");
        reset.findViewById(R.id.btnverifyotp).performClick();
        idleUntil(() -> message(dialog()).equals("PASSWORD CHANGED"));
        // Index 1, because request 0 asked for the OTP.
        StandInServer.Request r = app.requests().get(1);
        assertEquals("4321", r.field("OTP"));
        assertEquals("new~pass", r.field("NEWPASSWORD"));
        ok(dialog());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void changePasswordChecksTheFieldsAndSendsThem() throws Exception {
        app.reply("MobileApp", "CHANGEPASSWORD", "PASSWORD CHANGED");
        gf().setEmpId("1001");
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.edtOldPass)).setText("old");
        ((EditText) screen.findViewById(R.id.edtNewPass)).setText("new1");
        ((EditText) screen.findViewById(R.id.edtReNewPass)).setText("new2");
        ((EditText) screen.findViewById(R.id.edtMobileNo)).setText("9876500001");
        screen.findViewById(R.id.btnChangePass).performClick();
        // The mismatch is caught before sending, so the request at index 0 below is the corrected
        // one.
        assertEquals("New Password and Re-Enter Password are not same.", message(dialog()));
        ((EditText) screen.findViewById(R.id.edtReNewPass)).setText("new1");
        screen.findViewById(R.id.btnChangePass).performClick();
        idleUntil(() -> message(dialog()).equals("PASSWORD CHANGED"));
        StandInServer.Request r = app.requests().get(0);
        assertEquals("CHANGEPASSWORD", r.field("CASE"));
        assertEquals("1001", r.field("EMPID"));
        assertEquals("old", r.field("OLDPASSWORD"));
        assertEquals("new1", r.field("NEWPASSWORD"));
        ok(dialog());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void oneTimeRegistrationSendsThePhotoAndMobile() throws Exception {
        // A reply starting with "#" is a refusal; the screen stays open, as the last assertion
        // checks.
        app.reply("MobileApp", "ONETIMEREGISTRATION", "#MOBILE NO ALREADY REGISTERED");
        gf().setEmpId("1001");
        OneTimeRegistration screen = Robolectric.buildActivity(OneTimeRegistration.class).setup().get();
        ((EditText) screen.findViewById(R.id.txtmobile)).setText("9876500001");
        screen.findViewById(R.id.btnregister).performClick();
        // The photo is required before anything is sent.
        assertEquals("pl Select Your Photo.", message(dialog()));

        File photo = app.dataDir().resolve("photo.png").toFile();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // 4 wide by 6 high, so one rotation gives width 6.
            Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.btnbrowse).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands back the picked file as the ACTION_PICK result.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        screen.findViewById(R.id.btnRotate).performClick();
        assertEquals(6, screen.SelectedBitMap.getWidth());
        screen.findViewById(R.id.btnregister).performClick();
        idleUntil(() -> message(dialog()).equals("#MOBILE NO ALREADY REGISTERED"));
        StandInServer.Request r = app.requests().get(0);
        assertEquals("ONETIMEREGISTRATION", r.field("CASE"));
        assertEquals("9876500001", r.field("MOBILENO"));
        assertFalse(r.field("IMAGE").isEmpty());
        assertFalse(screen.isFinishing());
    }
}
