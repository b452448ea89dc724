package com.obrera.digitalvrl.ShowMyAccount;

import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.click;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.confirm;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.connectServer;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.driverLoggedIn;
import static com.obrera.digitalvrl.AppTestSupport.app;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.hub;
import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.open;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.replied;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.rows;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.staffLoggedIn;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.obrera.digitalvrl.BitmapImageView;
import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.VisitingCards.ViewImage;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** Staff work on a driver (details, documents, logins) and the screens that use the phone itself. */
@RunWith(RobolectricTestRunner.class)
public class DriverAdminTest {
    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own rule
     * object; requests(), reply() and dataDir() below all act on this instance.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Runs before every test, so each test starts with a staff login; a test that needs another
     * login calls staffLoggedIn or driverLoggedIn again on top of it.
     */
    @Before
    public void setUp() throws Exception {
        // Staff id 1001 with level 1 and SIM +919876500001; the OTP test expects Mobile1 to carry
        // this SIM number, and the ESI test expects RIGHTS of 1, matching this login.
        staffLoggedIn("1001", 1, "+919876500001");
    }

    StandInServer.Request last() {
        List<StandInServer.Request> r = app.requests();
        return r.get(r.size() - 1);
    }

    @Test
    public void driverDetailsPicksTheDriverAndShowsTheOtpAsABarcode() throws Exception {
        // Both replies are queued before the screen opens, because the clicks below send their
        // requests at once.
        app.reply("DriverMobileApp", "GETDRVDTL", DriverAccountsTest.DRIVER_DETAILS);
        app.reply("DriverMobileApp", "GETDRVOTP", "482915");
        DriverLedger hub = hub();
        open(hub, "Driver Details");
        ((EditText) hub.findViewById(R.id.edtdrvid)).setText("2001");
        // The click only starts the request; connectServer then runs the ConnectServer step that
        // sends it and hands the reply back to the hub.
        click(hub, R.id.btndsp);
        connectServer(hub);
        assertEquals("GETDRVDTL", last().field("CASE"));
        assertEquals("2001 / D2001", text(hub, R.id.tvdrvid));
        assertEquals("MANJUNATH H", text(hub, R.id.tvName));
        assertEquals("NO", text(hub, R.id.tvBarred));
        assertEquals("08:10", text(hub, R.id.tvVehInTime));
        assertEquals(".", text(hub, R.id.tvVehOutTime));
        // the driver picked here is the one the other screens work on
        assertEquals("2001", app().getDSPDriverId());

        // Asking for the OTP sends the staff SIM number from setUp with its +91 prefix dropped and
        // wrapped in single quotes, so +919876500001 becomes '9876500001', while an unused number
        // goes as two quotes.
        click(hub, R.id.btnotp);
        connectServer(hub);
        StandInServer.Request r = last();
        assertEquals("GETDRVOTP", r.field("CASE"));
        assertEquals("'9876500001'", r.field("Mobile1"));
        assertEquals("''", r.field("Mobile3"));
        // The server's OTP is shown in a dialog as it came.
        assertEquals("482915", latestDialogMessage());
        // The same OTP is also turned into an image, and its bytes are passed to BitmapImageView
        // under the extra "image"; the test checks only that the bytes are not empty.
        Intent barcode = shadowOf(hub).getNextStartedActivity();
        assertEquals(BitmapImageView.class.getName(), barcode.getComponent().getClassName());
        assertTrue(barcode.getByteArrayExtra("image").length > 0);

        // The licence picture opens ShowImageView with the image address ending in DL2001.jpg and
        // the upload note from the driver details.
        click(hub, R.id.imgDL);
        Intent dl = shadowOf(hub).getNextStartedActivity();
        assertEquals(ShowImageView.class.getName(), dl.getComponent().getClassName());
        assertEquals("http://www.imagehost.example/imageupload/courier/vtsimage/DL2001.jpg", dl.getStringExtra("Imageurl"));
        assertEquals("uploaded on 12-01-2024", dl.getStringExtra("details"));
    }

    @Test
    public void callingTheDriverStillLetsTheOtpBeAsked() throws Exception {
        // Logging in again at level 2 with the driver's own number as the SIM changes how the OTP
        // request is started.
        staffLoggedIn("1001", 2, "+919876500002");  // the phone's SIM is the driver's number
        app.reply("DriverMobileApp", "GETDRVDTL", DriverAccountsTest.DRIVER_DETAILS);
        DriverLedger hub = hub();
        open(hub, "Driver Details");
        ((EditText) hub.findViewById(R.id.edtdrvid)).setText("2001");
        click(hub, R.id.btndsp);
        connectServer(hub);
        // Tapping the contact number starts a dial intent whose data is a tel: address of the
        // number shown.
        click(hub, R.id.tvContactNo);
        assertEquals("tel:+919876500002", shadowOf(hub).getNextStartedActivity().getDataString());
        click(hub, R.id.btnotp);
        // With this login the OTP request is started for a result, with its case carried as the
        // ACT extra; the test checks only that intent.
        assertEquals("GETDRVOTP", shadowOf(hub).getNextStartedActivityForResult().intent.getStringExtra("ACT"));
    }

    @Test
    public void anUnknownDriverIdStaysOnTheServersMessage() throws Exception {
        // A reply starting with # is the server's error text.
        app.reply("DriverMobileApp", "GETDRVDTL", "#DRIVER ID 9999 NOT FOUND");
        DriverLedger hub = hub();
        open(hub, "Driver Details");
        ((EditText) hub.findViewById(R.id.edtdrvid)).setText("9999");
        click(hub, R.id.btndsp);
        // The ConnectServer activity is built by hand from the intent the hub sent, instead of
        // through connectServer, so its own message view can be read.
        Intent sent = shadowOf(hub).getNextStartedActivityForResult().intent;
        ConnectServer connect = Robolectric.buildActivity(ConnectServer.class, sent).create().get();
        // The reply arrives asynchronously, so the test waits until the message view changes; the
        // expected text is the reply with its leading # removed.
        idleUntil(() -> text(connect, R.id.txtMessage).startsWith("DRIVER"));
        assertEquals("DRIVER ID 9999 NOT FOUND", text(connect, R.id.txtMessage));
        // On an error the ConnectServer screen stays open and the picked driver id keeps its value
        // of "0".
        assertTrue(!connect.isFinishing());
        assertEquals("0", app().getDSPDriverId());
    }

    @Test
    public void uploadedLicencesAreListedShownAndMarkedChecked() throws Exception {
        app.reply("MobileApp-TPT", "EXEMPT_DRV_TYPE", "MEDICAL LEAVE,FAMILY EMERGENCY");
        // Rows are split on ~ and fields on commas, and the first row is the header; rows() joins
        // each row's cells with |, and data rows start with a checkbox cell, so only their end is
        // compared.
        app.reply("MobileApp-Job", "DLETLIST", "SEL,FILE,DRIVER,UPLOADED ON,ID,BRANCH~0,dl_2001.jpg,MANJUNATH H,12-01-2024,7781,HUBLI~");
        app.reply("MobileApp-Job", "DRV_VEH_UPDATE", "UPDATED");
        DriverLedger hub = hub();
        open(hub, "Update Driver Details");
        click(hub, R.id.btnDisplay);
        replied();
        // Displaying with the type spinner left at its first entry sends TYPE as DL.
        assertEquals("DL", last().field("TYPE"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.scrllvw).getVisibility());
        List<String> rows = rows(hub, R.id.TBLDRVUPD);
        assertEquals("SEL|FILE|DRIVER|UPLOADED ON|ID|BRANCH", rows.get(0));
        assertTrue(rows.get(1).endsWith("|dl_2001.jpg|MANJUNATH H|12-01-2024|7781|HUBLI"));

        // Child 0 of a data row holds the checkbox, and child 1 is the FILE cell.
        TableRow row = (TableRow) ((TableLayout) hub.findViewById(R.id.TBLDRVUPD)).getChildAt(1);
        // Clicking the file name opens ViewImage with an address built from that name, here
        // dl_2001.jpg.
        row.getChildAt(1).performClick();
        Intent image = shadowOf(hub).getNextStartedActivity();
        assertEquals(ViewImage.class.getName(), image.getComponent().getClassName());
        assertEquals("http://images.example/imageupload/courier/vtsimage/dl_2001.jpg", image.getStringExtra("URLD"));
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);  // as Android does at the start
        ViewImage view = Robolectric.buildActivity(ViewImage.class, image).setup().get();
        idleUntil(() -> last().path.endsWith("/vtsimage/dl_2001.jpg"));  // the image is fetched from its address
        // One press of rotate turns the full image by 90 degrees.
        click(view, R.id.rotate);
        assertEquals(90f, view.findViewById(R.id.fullimage).getRotation(), 0f);
        click(view, R.id.close);
        assertTrue(view.isFinishing());

        ((CheckBox) row.getChildAt(0).findViewById(R.id.chkbox)).setChecked(true);
        assertEquals("Update Records ???", latestDialogMessage());
        // After confirming, DRV_VEH_UPDATE sends the row's file name as UPTYPE and its ID column
        // as REFID (7781 here), and the row is removed, leaving only the header (child count 1).
        confirm();
        replied();
        StandInServer.Request r = last();
        assertEquals("DRV_VEH_UPDATE", r.field("CASE"));
        assertEquals("dl_2001.jpg", r.field("UPTYPE"));
        assertEquals("7781", r.field("REFID"));
        assertEquals(1, ((TableLayout) hub.findViewById(R.id.TBLDRVUPD)).getChildCount());
    }

    @Test
    public void esiNumberIsCheckedAndUpdated() throws Exception {
        // The reply has four comma fields: name, licence, branch and ESI number; the first goes to
        // txtDrvName and the fourth fills edtESINO for editing.
        app.reply("MobileApp-Job", "DRVDETAIL", "MANJUNATH H,KA2520110012345,HUBLI,3312456789");
        app.reply("MobileApp-Job", "DRV_UPDATE_ESI", "ESI NUMBER UPDATED");
        DriverLedger hub = hub();
        open(hub, "Update Driver Details");
        ((Spinner) hub.findViewById(R.id.spnrType)).setSelection(2);
        click(hub, R.id.btnDisplay);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.loutESI).getVisibility());
        ((EditText) hub.findViewById(R.id.edtDriverId)).setText("2001");
        click(hub, R.id.btnShow);
        replied();
        assertEquals("MANJUNATH H", text(hub, R.id.txtDrvName));
        assertEquals("3312456789", text(hub, R.id.edtESINO));
        ((EditText) hub.findViewById(R.id.edtESINO)).setText("3312456790");
        click(hub, R.id.btnUpdate);
        replied();
        assertEquals("DRV_UPDATE_ESI", last().field("CASE"));
        assertEquals("3312456790", last().field("ESINO"));
        assertEquals("1", last().field("RIGHTS"));
        assertEquals("ESI NUMBER UPDATED", latestDialogMessage());
        // After a successful update the driver id field is cleared, ready for the next driver.
        assertEquals("", text(hub, R.id.edtDriverId));
    }

    @Test
    public void esiDriverReplyWithoutItsPartsAsksForTheDriver() throws Exception {
        // A reply with no commas is shown as a message, and the name view is reset to its prompt.
        app.reply("MobileApp-Job", "DRVDETAIL", "DRIVER NOT FOUND");
        DriverLedger hub = hub();
        open(hub, "Update Driver Details");
        ((Spinner) hub.findViewById(R.id.spnrType)).setSelection(2);
        click(hub, R.id.btnDisplay);
        ((EditText) hub.findViewById(R.id.edtDriverId)).setText("2009");
        click(hub, R.id.btnShow);
        replied();
        assertEquals("DRIVER NOT FOUND", latestDialogMessage());
        assertEquals("Select Driver First", text(hub, R.id.txtDrvName));
    }

    @Test
    public void aDriverIsAllowedWithAnExemption() throws Exception {
        app.reply("MobileApp-TPT", "EXEMPT_DRV_TYPE", "MEDICAL LEAVE,FAMILY EMERGENCY");
        // The ESI field here is a single dot; this test uses only the name lookup before allowing
        // the driver.
        app.reply("MobileApp-Job", "DRVDETAIL", "RAMESH K,KA2520150054321,HUBLI,.");
        app.reply("MobileApp-Job", "DRV_ALLOW", "DRIVER ALLOWED");
        DriverLedger hub = hub();
        open(hub, "Update Driver Details");
        Spinner exempt = hub.findViewById(R.id.spnrExemptType);
        // The exemption types load asynchronously after the screen opens, so the test waits for
        // the spinner's adapter before any selection can take effect.
        idleUntil(() -> exempt.getAdapter() != null);
        ((Spinner) hub.findViewById(R.id.spnrType)).setSelection(3);
        click(hub, R.id.btnDisplay);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.loutAllow).getVisibility());
        ((EditText) hub.findViewById(R.id.edtALDriverId)).setText("2002");
        click(hub, R.id.btnALShow);
        replied();
        // The exemption list follows the reply order, so position 1 is FAMILY EMERGENCY (position
        // 0 is MEDICAL LEAVE), and that text is sent as EXEMPT.
        exempt.setSelection(1);
        click(hub, R.id.btnAllowDrv);
        replied();
        assertEquals("DRV_ALLOW", last().field("CASE"));
        assertEquals("2002", last().field("DRIVERID"));
        assertEquals("FAMILY EMERGENCY", last().field("EXEMPT"));
        assertEquals("DRIVER ALLOWED", latestDialogMessage());
    }

    @Test
    public void driverLoginsAreCheckedCountedAndTheirPasswordShown() throws Exception {
        // These replies start with *; the name is the second field of the first ~ row, and the
        // star is dropped before showing.
        app.reply("DriverMobileApp", "CHKDRV", "*2001,MANJUNATH H~");
        app.reply("DriverMobileApp", "DRVPASSWD", "*md2001#45");
        app.reply("DriverMobileApp", "TotalUsers", "*1245");
        DriverLedger hub = hub();
        open(hub, "Create Driver Login");
        ((EditText) hub.findViewById(R.id.edtDrvId)).setText("2001");
        click(hub, R.id.btnDdsp);
        // The lookup runs in the background, so the test waits for the name view to fill.
        idleUntil(() -> text(hub, R.id.txtdrvName).length() > 0);
        assertEquals("MANJUNATH H", text(hub, R.id.txtdrvName));
        assertEquals("CHKDRV", last().field("CASE"));
        click(hub, R.id.btnpasswd);
        // these two replies are shown without the page's blank lines taken off
        idleUntil(() -> latestDialogMessage() != null && "md2001#45".equals(latestDialogMessage().trim()));
        click(hub, R.id.btnDrivers);
        idleUntil(() -> latestDialogMessage() != null && "1245".equals(latestDialogMessage().trim()));
        // The user count request sends its Type already wrapped in single quotes.
        assertEquals("'DRV'", last().field("Type"));
    }

    @Test
    public void theHrServerCreatesTheLoginAndChangesThePassword() throws Exception {
        // The HR service's reply is given as a file under the data directory, named by page,
        // rather than queued by service and CASE.
        AppTestSupport.reply(app.dataDir(), "HrApi_UpdateDrvMaster/default.txt", "SUCCESS");
        driverLoggedIn("2001", "MANJUNATH H", "9876500002");
        DriverLedger hub = hub();
        open(hub, "Create Driver Login");
        ((EditText) hub.findViewById(R.id.edtDrvId)).setText("2001");
        click(hub, R.id.btnSaveDrvLogin);
        idleUntil(() -> "SUCCESS".equals(latestDialogMessage()));
        StandInServer.Request r = last();
        // Creating the login goes to the HR page on its own host, not through the usual service.
        assertEquals("transport.example/fm/HrApi_UpdateDrvMaster.aspx", r.host + r.path);
        // The fields joined in order are the staff id from setUp, the driver id typed in, the
        // field name being set and its value, which for a new login is the default password.
        assertEquals("1001 2001 APPPASSWORD DEFAULT_PASSWORD", r.field("APP_SOU") + " " + r.field("DRVIDN")
                + " " + r.field("APP_FLDNAME") + " " + r.field("APP_VALUE"));

        open(hub, "Change Driver Password");
        // The password screen is filled in with the driver id from the earlier step.
        assertEquals("2001", text(hub, R.id.txtDrvId));
        click(hub, R.id.btnChangeDrvpass);
        // An empty new password only shows this prompt and sends nothing; the wait below expects
        // exactly two requests in total, which proves it.
        assertEquals("pl Enter New Password", latestDialogMessage());
        ((EditText) hub.findViewById(R.id.edtnpass)).setText("new pass 1");
        click(hub, R.id.btnChangeDrvpass);
        idleUntil(() -> app.requests().size() == 2 && "SUCCESS".equals(latestDialogMessage()));
        assertEquals("2001 new pass 1", last().field("DRVIDN") + " " + last().field("APP_VALUE"));
    }

    @Test
    public void mobileNumberIsVerifiedAgainstTheDriversNumber() throws Exception {
        driverLoggedIn("2001", "MANJUNATH H", "9876500002");
        // The permissions are granted before the screen opens, and the result callback is then
        // called by hand with request code 100.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS,
                Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM reports +919876500002, which the screen shows without +91, so it equals the
        // driver contact 9876500002 and Verify goes on to DriverLedger.
        shadowOf(tm).setLine1Number("+919876500002");
        DriverLedger hub = hub();
        open(hub, "Verify Mobile No");
        Intent started = shadowOf(hub).getNextStartedActivity();
        VerifyMobileNo verify = Robolectric.buildActivity(VerifyMobileNo.class, started).setup().get();
        verify.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("9876500002", text(verify, R.id.edtMobileNo));
        click(verify, R.id.btnVerify);
        assertEquals(DriverLedger.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // Clearing the started activities keeps the earlier successful start from being seen by
        // the null check after the mismatch.
        shadowOf(verify).clearNextStartedActivities();

        // With the driver contact changed to another number, Verify starts nothing and shows the
        // mismatch message.
        app().setDSPDriverContact("9876500099");
        click(verify, R.id.btnVerify);
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertEquals("Failed. Mobile No Mismatch... Try Again .", latestDialogMessage());
    }

    @Test
    public void mobileNumberIsReadOnceTheDriverGrantsTheAskedPermission() throws Exception {
        driverLoggedIn("2001", "MANJUNATH H", "9876500002");
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number("+919876500002");
        DriverLedger hub = hub();
        open(hub, "Verify Mobile No");
        VerifyMobileNo verify = Robolectric.buildActivity(VerifyMobileNo.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // Here nothing is granted beforehand; the test reads the request the screen made and
        // answers it with the same code and permission list.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(verify).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so every asked
        // permission is reported granted.
        int[] granted = new int[asked.requestedPermissions.length];
        verify.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals("9876500002", text(verify, R.id.edtMobileNo));
        click(verify, R.id.btnVerify);
        // nextStarted gives the class name of the activity the verify screen started next.
        assertEquals(DriverLedger.class.getName(), DriverHub.nextStarted(verify));
    }

    @Test
    public void vehiclesNearMeMarksEachVehicleOfTheReply() throws Exception {
        driverLoggedIn("2001", "MANJUNATH H", "9876500002");
        // Location permission and an enabled GPS provider are set up before the screen opens, and
        // a fix is simulated at a known point with the current time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(15.3647083);
        here.setLongitude(75.1239547);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        // Each vehicle is one ~ row; the sixth field is the driver name, which becomes the marker
        // title.
        app.reply("MobileApp-Job", "GETNEARVEHICLES",
                "1,15.3702,75.1401,KA25F1201,HUBLI,RAMESH K,42,BUS,00:20,NE,0,9876500003,3.2,88,120~"
                        + "2,15.3550,75.1100,KA25AB7788,HUBLI,SURESH B,0,TRUCK,02:10,S,0,9876500004,4.1,70,60~");
        DriverLedger hub = hub();
        open(hub, "Vehicles Near Me");
        VehiclesNearMe near = Robolectric.buildActivity(VehiclesNearMe.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ((Spinner) near.findViewById(R.id.spnrKM)).setSelection(2);
        click(near, R.id.btnShowVehicles);
        replied();
        StandInServer.Request r = last();
        assertEquals("GETNEARVEHICLES", r.field("CASE"));
        assertEquals("20", r.field("KM"));
        // LAT is the simulated latitude sent as text with all its digits.
        assertEquals("15.3647083", r.field("LAT"));
        List<String> titles = new ArrayList<>();
        for (Overlay o : ((MapView) near.findViewById(R.id.map)).getOverlays()) {
            if (o instanceof Marker) {
                titles.add(((Marker) o).getTitle());
            }
        }
        // The first marker is the device's own position, followed by one marker per reply row in
        // reply order.
        assertEquals(Arrays.asList("I am Here.", "RAMESH K", "SURESH B"), titles);
    }

    @Test
    public void vehiclesNearMeCentresOnTheDriverOnceTheGrantComesAndRedrawsEachSearch() throws Exception {
        driverLoggedIn("2001", "MANJUNATH H", "9876500002");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(15.3647083);
        here.setLongitude(75.1239547);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        app.reply("MobileApp-Job", "GETNEARVEHICLES", "1,15.3702,75.1401,KA25F1201,HUBLI,RAMESH K,42,BUS,00:20,NE,0,9876500003,3.2,88,120~");
        DriverLedger hub = hub();
        open(hub, "Vehicles Near Me");
        VehiclesNearMe near = Robolectric.buildActivity(VehiclesNearMe.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // Here permission is granted only after the screen is set up, then the result is delivered
        // with the screen's public request code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        near.onRequestPermissionsResult(VehiclesNearMe.MY_PERMISSIONS_REQUEST_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        click(near, R.id.btnShowVehicles);
        replied();
        assertEquals("15.3647083", last().field("LAT"));
        // A second search with the same reply still leaves just one vehicle marker, showing the
        // overlays are redrawn on each search rather than added to.
        click(near, R.id.btnShowVehicles);
        replied();
        List<String> titles = new ArrayList<>();
        for (Overlay o : ((MapView) near.findViewById(R.id.map)).getOverlays()) {
            if (o instanceof Marker) {
                titles.add(((Marker) o).getTitle());
            }
        }
        assertEquals(Arrays.asList("I am Here.", "RAMESH K"), titles);
    }

    @Test
    public void routeMapOpensAndCloses() {
        DriverLedger hub = hub();
        open(hub, "Vehicle Route Map");
        VehRouteMapActivity map = Robolectric.buildActivity(VehRouteMapActivity.class, shadowOf(hub).getNextStartedActivity())
                .setup().get();
        // The map is a fragment found through the platform fragment manager under R.id.map.
        assertNotNull(map.getFragmentManager().findFragmentById(R.id.map));
        // Close finishes the route map activity.
        click(map, R.id.btnClose);
        assertTrue(map.isFinishing());
    }
}
