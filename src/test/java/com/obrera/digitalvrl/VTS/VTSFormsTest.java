/*
 * Exercises the VTS hub's lookup and entry screens under Robolectric, each against server replies
 * scripted with reply before the screen acts. A test logs in, opens VTSActivity on a menu row,
 * fills fields or seeds local vehicles and branches, then asserts on the fields of the request
 * sent and on what the screen or the next started activity shows. Several tests check that state
 * from an earlier lookup is not reused: a vehicle number edited by hand, a vehicle picker closed
 * without a pick, or a second vehicle without an FC date. waitFor polls until asynchronous replies
 * are applied, and app.requests() counts requests when a case is only reached by a second save.
 */
package com.obrera.digitalvrl.VTS;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.obrera.digitalvrl.Masters.BranchUpdates;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

import java.util.List;

import standin.StandInServer;

/** The VTS hub's lookup and entry screens: their menu rows, the fields they send and what they show. */
@RunWith(RobolectricTestRunner.class)
public class VTSFormsTest extends VtsBase {

    /**
     * Logs in with the given value, opens the hub and clicks the titled row; the value decides
     * which rows the menu offers.
     */
    VTSActivity hub(int suser, String row) {
        login(suser);
        VTSActivity a = open(VTSActivity.class);
        clickRow(a, row);
        return a;
    }

    /**
     * Reads a view's current text, so it can be polled inside waitFor.
     */
    static String text(android.app.Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    /**
     * Sets the text directly, with no focus change, so lookups that run on focus loss are not
     * triggered.
     */
    static void type(android.app.Activity a, int id, String s) { ((TextView) a.findViewById(id)).setText(s); }

    @Test public void hubRowsFollowTheUserRights() {
        login(3);
        List<String> full = titles(open(VTSActivity.class));
        // After login(3) the menu has 39 rows, with the route violation and toll plaza rows at
        // positions 36 and 37.
        assertEquals(39, full.size());
        assertTrue(full.contains("LOSS RECOVERY"));
        assertEquals("ROUTE VIOLATIONS", full.get(36));
        assertEquals("ROUTEWISE TOLL PLAZA", full.get(37));
        // Logging in again with 5 rebuilds the menu: 30 rows, without LOSS RECOVERY, ending in
        // VEHICLE TIME CARD.
        login(5);
        List<String> rest = titles(open(VTSActivity.class));
        assertEquals(30, rest.size());
        assertFalse(rest.contains("LOSS RECOVERY"));
        assertEquals("VEHICLE TIME CARD", rest.get(29));
    }

    /**
     * One vehicle reply row: a leading '$', 31 comma-separated fields and a trailing '~'. Field 3
     * is the number and field 7 the page number. Fields 15 and 16 are the coordinates, field 30
     * the CT KMPL value and field 31 the route. Tests derive variants by replacing parts of this
     * string.
     */
    static final String VEHICLE = "$ENG4471,CHS9902,KA25AB1234,LPT 2518,TATA,HGV,P1001,SURESH,9876543210,MAHESH,9876500000,IN HUBLI,"
            + "12-05-2024,30-06-2024,15.3647,75.1240,HUBLI,PUNE,15.36-75.12,18.52-73.85,HUBLI,PUNE,12-03-2024 10:15,"
            + "COMPREHENSIVE,42,1200,4.2,4.5,3.9,4.1,HUBLI-PUNE~";

    /** TRACK VEHICLE with KA25AB1234 shown from the server's vehicle reply. */
    VTSActivity trackedVehicle() {
        // Shared setup for the tests that need a vehicle already on screen. It waits until the
        // reply has filled in the number.
        VTSActivity a = hub(3, "TRACK VEHICLE");
        type(a, R.id.edtvehno, "KA25AB1234");
        a.findViewById(R.id.btnDSP).performClick();
        waitFor(() -> text(a, R.id.txtVehNo).equals("KA25AB1234"));
        return a;
    }

    @Test public void trackVehicleShowsTheVehicleAndItsHistory() throws Exception {
        reply("MobileApp-Job", "VEHICLE_APIDETAIL_09012023", VEHICLE);
        reply("MobileApp-MIS", "VEHICLEGPSDATA", "2024-03-12 06:00:00,15.36,75.12,40~2024-03-12 06:30:00,15.50,75.00,0~2024-03-12 07:00:00,15.85,74.50,45~");
        VTSActivity a = hub(3, "TRACK VEHICLE");
        type(a, R.id.edtvehno, "KA25AB1234");
        a.findViewById(R.id.btnDSP).performClick();
        // A plain vehicle lookup sends CIVILVEH as 0.
        StandInServer.Request r = sent("VEHICLE_APIDETAIL_09012023");
        assertEquals("KA25AB1234", r.field("VEHNO"));
        assertEquals("0", r.field("CIVILVEH"));
        waitFor(() -> text(a, R.id.txtVehNo).equals("KA25AB1234"));
        // The first driver comes from field 8, the date from field 14 and the label from field 30,
        // with a "CT KMPL: " prefix.
        assertEquals("SURESH", text(a, R.id.txtLDriver1));
        assertEquals("30-06-2024", text(a, R.id.txtICDate));
        assertEquals("CT KMPL: 4.1", text(a, R.id.txtctkmpl));

        // Tapping history starts VehicleTrackHistory, passing the vehicle's latitude from field 15
        // as the "lat" extra.
        a.findViewById(R.id.texttrackhistory).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VehicleTrackHistory.class.getName(), next.getComponent().getClassName());
        assertEquals("15.3647", next.getStringExtra("lat"));
        VehicleTrackHistory h = Robolectric.buildActivity(VehicleTrackHistory.class, next).setup().get();
        // The track button sends the vehicle number; the map is polled until a polyline from the
        // three GPS rows appears.
        h.findViewById(R.id.btnTrack).performClick();
        assertEquals("KA25AB1234", sent("VEHICLEGPSDATA").field("VEHNO"));
        MapView map = h.findViewById(R.id.vehiclemap);
        waitFor(() -> { for (Object o : map.getOverlays()) if (o instanceof Polyline) return true; return false; });
    }

    /**
     * Two GPS rows give four overlays. Tracking a second time must leave four, so the first
     * route's overlays are replaced rather than added to.
     */
    @Test public void trackHistoryAgainDrawsOnlyTheNewRoute() throws Exception {
        reply("MobileApp-MIS", "VEHICLEGPSDATA", "2024-03-12 06:00:00,15.36,75.12,40~2024-03-12 07:00:00,15.85,74.50,45~");
        login(3);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), VehicleTrackHistory.class)
                .putExtra("lat", "15.3647").putExtra("lng", "75.1240").putExtra("VehNo", "KA25AB1234");
        VehicleTrackHistory h = Robolectric.buildActivity(VehicleTrackHistory.class, in).setup().get();
        MapView map = h.findViewById(R.id.vehiclemap);
        h.findViewById(R.id.btnTrack).performClick();
        waitFor(() -> map.getOverlays().size() == 4);
        h.findViewById(R.id.btnTrack).performClick();
        waitFor(() -> !h.progressDialog.isShowing());
        assertEquals(4, map.getOverlays().size());
    }

    @Test public void trackVehicleWithoutARouteShowsTheVehicle() throws Exception {
        // Emptying the last field, the route, must still show the vehicle and leave live tracking
        // enabled.
        reply("MobileApp-Job", "VEHICLE_APIDETAIL_09012023", VEHICLE.replace("HUBLI-PUNE~", "~"));
        VTSActivity a = trackedVehicle();
        assertTrue(a.findViewById(R.id.texttrack).isEnabled());
    }

    @Test public void trackVehicleWithoutCtKmplClosesTheProgress() throws Exception {
        reply("MobileApp-Job", "VEHICLE_APIDETAIL_09012023", VEHICLE);
        VTSActivity a = trackedVehicle();
        VehicleDetails f = (VehicleDetails) a.getSupportFragmentManager().findFragmentById(R.id.content_frameVTS);
        // The second lookup changes the number and empties field 30. Its progress dialog must
        // still close, and live tracking is disabled for that vehicle.
        reply("MobileApp-Job", "VEHICLE_APIDETAIL_09012023", VEHICLE.replace("KA25AB1234", "KA25AB9999").replace(",4.1,", ",,"));
        a.findViewById(R.id.btnDSP).performClick();
        waitFor(() -> !f.progressDialog.isShowing());
        assertFalse(a.findViewById(R.id.texttrack).isEnabled());
    }

    @Test public void trackVehicleLiveFollowsThePolledPosition() throws Exception {
        reply("MobileApp-Job", "VEHICLE_APIDETAIL_09012023", VEHICLE);
        // Position reply: '$'-separated latitude, longitude, a status text and a speed. The title
        // is expected to show the number with speed 0.
        reply("MobileApp-Job", "VEHICLEGPSPOSITION", "$15.4012$75.0877$STOPPED AT DHARWAD$0~");
        VTSActivity a = trackedVehicle();
        a.findViewById(R.id.texttrack).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(com.obrera.digitalvrl.MapsMarkerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HGV", next.getStringExtra("VehType"));
        org.robolectric.android.controller.ActivityController<com.obrera.digitalvrl.MapsMarkerActivity> live =
                Robolectric.buildActivity(com.obrera.digitalvrl.MapsMarkerActivity.class, next).setup();
        // The poll request carries USERID 1001 after login(3).
        assertEquals("1001", sent("VEHICLEGPSPOSITION").field("USERID"));
        waitFor(() -> text(live.get(), R.id.txtVehNo).equals("KA25AB1234      SPEED . 0 KM/HOUR."));
        // Ends the live activity once the polled title has been checked.
        live.destroy();
    }

    @Test public void trackVehicleMessagesAndWithoutPosition() throws Exception {
        reply("MobileApp-Job", "VEHICLE_APIDETAIL_09012023", "#VEHICLE NOT FOUND");
        VTSActivity a = hub(3, "TRACK VEHICLE");
        a.findViewById(R.id.btnDSP).performClick();
        // An empty number only raises this toast.
        assertEquals("Enter Vehicle No ex:1234", toast());
        type(a, R.id.edtvehno, "KA99");
        a.findViewById(R.id.btnDSP).performClick();
        sent("VEHICLE_APIDETAIL_09012023");
        // A reply starting with '#' is shown as a dialog, and live tracking stays disabled.
        waitFor(() -> "#VEHICLE NOT FOUND".equals(dialog()));
        assertFalse(a.findViewById(R.id.texttrack).isEnabled());

        // Zero coordinates in fields 15 and 16 mark a vehicle without GPS. Tapping track then
        // shows this dialog and starts no activity.
        reply("MobileApp-Job", "VEHICLE_APIDETAIL_09012023", VEHICLE.replace("15.3647,75.1240", "0.000000,0.000000"));
        a.findViewById(R.id.btnDSP).performClick();
        waitFor(() -> text(a, R.id.txtVehNo).equals("KA25AB1234"));
        a.findViewById(R.id.texttrack).performClick();
        assertEquals("GPS Not fitted to this Vehicle.!!!", dialog());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test public void localVehicleSearchFillsTheNumber() throws Exception {
        seedVehicles("KA25AB1234:501:HGV", "KA25AB5678:502:BUS", "MH12XY5678:503:HGV");
        VTSActivity a = hub(3, "TRACK VEHICLE");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        // One seeded match for 1234 fills the full number.
        waitFor(() -> text(a, R.id.edtvehno).equals("KA25AB1234"));
        find.setText("0000");
        focusOut(find);
        // No match shows this toast.
        waitFor(() -> "#Check Vehicle No / Download Vehicles Once again...".equals(toast()));
        find.setText("5678");
        focusOut(find);
        // Two matches, KA25AB5678 and MH12XY5678, show "Veh Found." and leave the choice to a
        // popup list.
        waitFor(() -> text(a, R.id.edtvehno).equals("Veh Found."));
    }

    @Test public void securityCheckShowsTheDriversAndAllowsTheVehicle() throws Exception {
        reply("MobileApp-Job", "VEHICLE_APIDETAIL_09012023", VEHICLE);
        // The first '~' row is the vehicle's header and each later row is a driver: id, name,
        // licence validity, licence file name and an image URL.
        reply("MobileApp-Job", "SECURITYCHECK_DRVDETAILS", "LPT 2518,12-03-2024 09:40,.~D1001,SURESH,14-08-2027,DL1001.jpg,http://www.media-host.example/imageupload/driver/D1001.jpg~");
        reply("MobileApp-Job", "SECURITYCHECK_ALLOW", "VEHICLE ALLOWED");
        VTSActivity a = trackedVehicle();
        a.findViewById(R.id.btnSecCheck).performClick();
        idle();
        assertEquals("KA25AB1234", sent("SECURITYCHECK_DRVDETAILS").field("VEHNO"));
        // The driver screen is expected as the second fragment of the hub's manager, after the
        // vehicle screen.
        DriverDetailsOnVehNo f = (DriverDetailsOnVehNo) a.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> f.txtdrvid.getText().toString().equals("D1001"));
        assertEquals("14-08-2027", f.txtdrvdlvalid.getText().toString());
        // With only one driver row, the second driver's layout is hidden.
        assertEquals(android.view.View.GONE, f.loutDrv2.getVisibility());
        f.imgDL.performClick();
        Intent img = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowImageView.class.getName(), img.getComponent().getClassName());
        // The image URL is built from the licence file name in field 4, under a vtsimage path, not
        // from the URL in field 5.
        assertTrue(img.getStringExtra("Imageurl").endsWith("/vtsimage/DL1001.jpg"));
        // Checking allow sends the request at once; there is no separate save button. DRVID1 is
        // the shown driver.
        f.chkAllow.setChecked(true);
        StandInServer.Request r = sent("SECURITYCHECK_ALLOW");
        assertEquals("D1001", r.field("DRVID1"));
        waitFor(() -> f.txtMessage.getText().toString().equals("VEHICLE ALLOWED"));
        // Once allowed, the box is disabled so the vehicle cannot be allowed twice.
        assertFalse(f.chkAllow.isEnabled());
    }

    @Test public void securityCheckShowsADriverWhenTrailingFieldsAreEmpty() throws Exception {
        reply("MobileApp-Job", "VEHICLE_APIDETAIL_09012023", VEHICLE);
        // Rows whose trailing fields are empty must still be parsed into a driver, and allowing
        // must stay possible.
        reply("MobileApp-Job", "SECURITYCHECK_DRVDETAILS", "LPT 2518,12-03-2024 09:40,~D1001,SURESH,14-08-2027,DL1001.jpg,~");
        VTSActivity a = trackedVehicle();
        a.findViewById(R.id.btnSecCheck).performClick();
        idle();
        DriverDetailsOnVehNo f = (DriverDetailsOnVehNo) a.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> f.txtdrvid.getText().toString().equals("D1001"));
        assertTrue(f.chkAllow.isEnabled());
    }

    @Test public void barDriverListLookupAndBar() throws Exception {
        // A header row plus one barred driver gives the table two children.
        reply("MobileApp-Job", "BAR_DRIVER_LIST", "DRVID,NAME,REASON,BY,DATE,STATUS~D2002,RAMESH,DRUNK,1001,01-03-2024,T~");
        reply("MobileApp-Job", "BAR_DRIVER", "D2005,KIRAN,ACTIVE,.,F,.,.,0~");
        reply("MobileApp-Job", "BAR_DRIVER_PROCESS", "DONE");
        VTSActivity a = hub(3, "BAR DRIVER");
        TableLayout t = a.findViewById(R.id.TBLBARLIST);
        waitFor(() -> t.getChildCount() == 2);
        type(a, R.id.edtDrvId, "D2005");
        a.findViewById(R.id.btnShow).performClick();
        // The lookup shows the first two reply fields, id and name, joined by a space, and enables
        // the bar button.
        waitFor(() -> text(a, R.id.txtDrvName).equals("D2005 KIRAN"));
        assertTrue(a.findViewById(R.id.btnBARDRV).isEnabled());
        type(a, R.id.edtReason, "ACCIDENT WHILE DRUNK");
        a.findViewById(R.id.btnBARDRV).performClick();
        StandInServer.Request r = sent("BAR_DRIVER_PROCESS");
        // Barring is sent as PROCESS ADD, with the reason exactly as typed.
        assertEquals("ADD", r.field("PROCESS"));
        assertEquals("ACCIDENT WHILE DRUNK", r.field("REASON"));
        waitFor(() -> "DONE".equals(dialog()));
        // After the answer dialog the driver id field is cleared for the next entry.
        assertEquals("", text(a, R.id.edtDrvId));
    }

    @Test public void driverWelfareLookupAndSave() throws Exception {
        // A comma-separated row of 19 fields: field 2 is the name shown and field 18 the balance,
        // 1500.
        reply("MobileApp-Job", "DRIVERDETAILS", "D2005,KIRAN,a,b,c,d,e,f,g,BARRED,NO,NOT RESIGNED,m,n,o,p,q,1500,200");
        reply("MobileApp-Job", "DRIVERADVANCE_SAVE", "ADVANCE SAVED");
        // Opened after login(1), unlike most tests here.
        VTSActivity a = hub(1, "DRIVER WELFARE");
        type(a, R.id.edtDriverId, "2005");
        a.findViewById(R.id.btnShowDtls).performClick();
        waitFor(() -> text(a, R.id.txtDrvName).equals("KIRAN"));
        assertEquals("1500", text(a, R.id.txtBalance));
        type(a, R.id.edtAmount, "500");
        type(a, R.id.edtRemark, "TRIP TO PUNE");
        a.findViewById(R.id.btnSaveDetails).performClick();
        StandInServer.Request r = sent("DRIVERADVANCE_SAVE");
        assertEquals("500", r.field("ADVAMOUNT"));
        assertEquals("KIRAN", r.field("DRVNAME"));
        // A saved advance clears the driver id field.
        waitFor(() -> text(a, R.id.edtDriverId).isEmpty());
    }

    @Test public void extendFcDateLookupAndSave() throws Exception {
        reply("MobileApp-Job", "GET_FCDETAILS", "KA25AB1234,TATA LPT 2518,31-03-2024");
        reply("MobileApp-Job", "SAVE_EXTEND_FC", "FC DATE EXTENDED");
        // After login(5) the screen shows the logged-in employee's name before any lookup.
        VTSActivity a = hub(5, "EXTEND FC DATE");
        assertEquals("RAVI KUMAR", text(a, R.id.txtEmpName));
        type(a, R.id.edtVehicleNo, "KA25AB1234");
        a.findViewById(R.id.btnShowDetails).performClick();
        // The third reply field is shown as the current FC date.
        waitFor(() -> text(a, R.id.txtfcdt).equals("31-03-2024"));
        type(a, R.id.edtfcdt, "30-04-2024");
        type(a, R.id.edtReason, "RTO OFFICE CLOSED");
        a.findViewById(R.id.btnSaveFC).performClick();
        StandInServer.Request r = sent("SAVE_EXTEND_FC");
        // The extension date is sent exactly as typed.
        assertEquals("30-04-2024", r.field("EXTDATE"));
        waitFor(() -> text(a, R.id.edtVehicleNo).isEmpty());
    }

    @Test public void driverAllocationShowsFindsAndAllocates() throws Exception {
        seedVehicles("KA25AB1234:501:HGV", "KA25AB7777:502:BUS");
        // The vehicle's drivers come as id, name and licence file rows. The driver lookup reply is
        // wrapped in braces, with id and name first.
        reply("MobileApp-Job", "DRIVERS_ONVEHICLE", "1101,SURESH,DL1101.jpg~");
        reply("MobileApp-Job", "DRVINFO", "{1102,MAHESH,a,b,c,d,e,f,g,h,i,j,k,l,m,n,o,p,q,r,DL1102.jpg}");
        reply("MobileApp-Job", "DRIVERS_ALLOCATE", "Record Saved...");
        VTSActivity a = hub(3, "DRIVER ALLOCATION");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        a.findViewById(R.id.btnShowDetails).performClick();
        waitFor(() -> text(a, R.id.txtDrvName1).equals("SURESH"));
        type(a, R.id.edtDrv2, "1102");
        a.findViewById(R.id.btnDrv2).performClick();
        waitFor(() -> text(a, R.id.txtDrvName2).equals("MAHESH"));
        a.findViewById(R.id.btnAllocate).performClick();
        StandInServer.Request r = sent("DRIVERS_ALLOCATE");
        assertEquals("501", r.field("VEHID"));
        assertEquals("1101", r.field("DRIVERID1"));
        assertEquals("1102", r.field("DRIVERID2"));
        // UPDATE_VEH is 1 because the drivers of this vehicle were shown before allocating.
        assertEquals("1", r.field("UPDATE_VEH"));
        waitFor(() -> text(a, R.id.txtDrvName1).isEmpty());
        // Another vehicle picked after the save is allocated anew, not as an update of the one before.
        find.setText("7777");
        focusOut(find);
        type(a, R.id.edtDrv1, "1103");
        // The request count is taken first, so waitFor can detect that a new allocation was sent.
        int before = app.requests().size();
        a.findViewById(R.id.btnAllocate).performClick();
        waitFor(() -> app.requests().size() > before);
        assertEquals("502", sent("DRIVERS_ALLOCATE").field("VEHID"));
        // A vehicle picked after the save, whose drivers were never shown, goes as a new
        // allocation with UPDATE_VEH 0 and its own id 502.
        assertEquals("0", sent("DRIVERS_ALLOCATE").field("UPDATE_VEH"));
        // A vehicle number edited by hand sends no vehicle id, not the id of the vehicle looked up.
        type(a, R.id.edtvehno, "KA25AB1234");
        int picked = app.requests().size();
        a.findViewById(R.id.btnAllocate).performClick();
        waitFor(() -> app.requests().size() > picked);
        // Typing over the number after a pick must send an empty VEHID, not 502 from the search.
        assertEquals("", sent("DRIVERS_ALLOCATE").field("VEHID"));
    }

    /**
     * The first vehicle shows two drivers and the second only one. Allocating the second must send
     * DRIVERID2 empty rather than the first vehicle's second driver.
     */
    @Test public void driverAllocationOfAVehicleWithFewerDriversSendsNoEarlierDriver() throws Exception {
        seedVehicles("KA25AB1234:501:HGV", "KA25AB7777:502:BUS");
        reply("MobileApp-Job", "DRIVERS_ONVEHICLE", "1101,SURESH,DL1101.jpg~1102,MAHESH,DL1102.jpg~");
        reply("MobileApp-Job", "DRIVERS_ALLOCATE", "Record Saved...");
        VTSActivity a = hub(3, "DRIVER ALLOCATION");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        a.findViewById(R.id.btnShowDetails).performClick();
        waitFor(() -> text(a, R.id.txtDrvName2).equals("MAHESH"));
        reply("MobileApp-Job", "DRIVERS_ONVEHICLE", "1103,RAMESH,DL1103.jpg~");
        find.setText("7777");
        focusOut(find);
        a.findViewById(R.id.btnShowDetails).performClick();
        waitFor(() -> text(a, R.id.txtDrvName1).equals("RAMESH"));
        a.findViewById(R.id.btnAllocate).performClick();
        StandInServer.Request r = sent("DRIVERS_ALLOCATE");
        assertEquals("502", r.field("VEHID"));
        assertEquals("", r.field("DRIVERID2"));
    }

    /**
     * Two HGVs match 1234. Dismissing the popup without a pick must leave VEHID empty in the
     * allocation.
     */
    @Test public void driverAllocationWithThePickerClosedUnpickedSendsNoVehicle() throws Exception {
        seedVehicles("KA25AB1234:501:HGV", "MH12XY1234:503:HGV");
        reply("MobileApp-Job", "DRIVERS_ALLOCATE", "Record Saved...");
        VTSActivity a = hub(3, "DRIVER ALLOCATION");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        type(a, R.id.edtDrv1, "1101");
        a.findViewById(R.id.btnAllocate).performClick();
        assertEquals("", sent("DRIVERS_ALLOCATE").field("VEHID"));
    }

    @Test public void fuelEntryWithoutAReaderCannotSave() throws Exception {
        VTSActivity a = hub(3, "RFID FUEL ENTRY");
        // Without a paired reader the save button is hidden and a Bluetooth error dialog is shown.
        assertEquals(android.view.View.GONE, a.findViewById(R.id.btnSave).getVisibility());
        assertTrue(dialog().startsWith("Bluetooth Device Error : "));
    }

    @Test public void fuelEntryReadsTheCardAndSaves() throws Exception {
        // Pairs one Bluetooth device named "RFID READER" and attaches a USB device with permission
        // granted. With both present, the screen opens with saving allowed.
        android.bluetooth.BluetoothAdapter bt = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        android.bluetooth.BluetoothDevice reader = org.robolectric.shadows.ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(reader).setName("RFID READER");
        shadowOf(bt).setBondedDevices(new java.util.HashSet<>(java.util.Collections.singletonList(reader)));
        android.hardware.usb.UsbDevice usb = new android.hardware.usb.UsbDevice.Builder("/dev/bus/usb/001/002", 0x1a86, 0x7523, 0, 0, 0,
                "QinHeng", "CH340", "1.0", new android.hardware.usb.UsbConfiguration[0], "1", false, false, false, false, false).build(new android.hardware.usb.IUsbSerialReader.Default());
        shadowOf((android.hardware.usb.UsbManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.USB_SERVICE)).addOrUpdateUsbDevice(usb, true);
        reply("MobileApp-Job", "FINDVEH_ONPAGE", "KA25AB1234");
        reply("MobileApp-Job", "FUELENTRY", "FUEL ENTRY SAVED");

        VTSActivity a = hub(3, "RFID FUEL ENTRY");
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.btnSave).getVisibility());
        // The port status shows the attached USB device's name.
        assertEquals("Dev Name : /dev/bus/usb/001/002", text(a, R.id.txtPortStatus));
        type(a, R.id.edtPageNo, "P12345");
        // Losing focus on the page number looks up its vehicle; the reply text is shown in the
        // driver name field.
        focusOut(a.findViewById(R.id.edtPageNo));
        assertEquals("P12345", sent("FINDVEH_ONPAGE").field("PAGENO"));
        waitFor(() -> text(a, R.id.txtDriverName).equals("KA25AB1234"));

        a.findViewById(R.id.btnSave).performClick();
        // Saving before a card has been read is refused, because no card page number matches the
        // typed one.
        assertEquals("Page No does not match !!!", dialog());

        FuelEntry f = (FuelEntry) a.getSupportFragmentManager().findFragmentById(R.id.content_frameVTS);
        // Reaches the reader's private socket by reflection, so card data can be fed into its
        // input stream.
        java.lang.reflect.Field socket = f.bluetoothUtil.getClass().getDeclaredField("socket");
        socket.setAccessible(true);
        java.io.OutputStream card = shadowOf((android.bluetooth.BluetoothSocket) socket.get(f.bluetoothUtil)).getInputStreamFeeder();
        // One card line: '~'-separated driver code, page number and a third value, ended by a
        // newline. It fills the card page number and the driver code.
        card.write("D1001~P12345~7731\n".getBytes());
        card.flush();
        waitFor(() -> text(a, R.id.rfidPageNo).equals("P12345"));
        assertEquals("D1001", text(a, R.id.txtDrvName));
        type(a, R.id.edtlitres, "180");
        type(a, R.id.edtKM, "245310");
        a.findViewById(R.id.btnSave).performClick();
        // The save sends the driver code from the card and the litres and KM exactly as typed.
        StandInServer.Request r = sent("FUELENTRY");
        assertEquals("D1001", r.field("DRVCODE"));
        assertEquals("180", r.field("LITRES"));
        assertEquals("245310", r.field("KM"));
        waitFor(() -> "FUEL ENTRY SAVED".equals(dialog()));
        // After the saved dialog the page number field is cleared.
        assertEquals("", text(a, R.id.edtPageNo));
    }

    /** The gallery's media provider: one picture, whose file the screen reads back. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Set by the test before the provider is registered; every query returns it.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI and selection and returns a single row, so any picked image resolves to
         * the one file.
         */
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(android.net.Uri u) { return "image/jpeg"; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test public void accidentReportWithLocationPictureAndWhatsApp() throws Exception {
        seedVehicles("KA25AB1234:501:HGV");
        // Camera permission is granted so the screen's picture options can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(15.3647); here.setLongitude(75.124); here.setTime(System.currentTimeMillis());
        // Both providers report the same fix, so the screen finds the location whichever provider
        // it asks.
        for (String p : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(p, true);
            shadowOf(lm).setLastKnownLocation(p, here);
        }
        java.io.File pic = java.io.File.createTempFile("accident", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(pic)) {
            // Writes a small real JPEG so the picked file can be read back and encoded.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Gallery.path = pic.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Appending "-1101" and "-1102" to the driver names lets the save send DRV1 1101 and DRV2
        // 1102, the parts after the hyphen.
        reply("MobileApp-Job", "VEHICLE_APIDETAIL_09012023", VEHICLE.replace("SURESH", "SURESH-1101").replace("MAHESH", "MAHESH-1102"));
        reply("MobileApp-Booking", "SAVE_AccidentReport", "Accident Report Registered !!!");

        VTSActivity a = hub(3, "ACCIDENT REPORT");
        // The latitude of the last known fix is shown as soon as the screen opens.
        assertEquals("15.3647", text(a, R.id.txtlat));
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        a.findViewById(R.id.btnShowDetails).performClick();
        waitFor(() -> text(a, R.id.txt1Driver).equals("SURESH-1101"));
        // The page number comes from field 7 of the vehicle reply.
        assertEquals("P1001", text(a, R.id.txtPageNumber));

        a.findViewById(R.id.imgITEM1).performClick();
        // Item 1 of the picture chooser is the gallery, which starts an ACTION_PICK for result.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns a gallery URI as the picked image for the first slot.
        shadowOf(a).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/7")));

        type(a, R.id.edtTotInjured, "1");
        type(a, R.id.edtTotDeath, "0");
        type(a, R.id.edtAccidentPlace, "NEAR DHARWAD BYPASS");
        type(a, R.id.edtAccidentReason, "TYRE BURST");
        type(a, R.id.edtFrom, "HUBLI");
        type(a, R.id.edtTo, "PUNE");
        type(a, R.id.edtRemarks, "CARGO SAFE");
        a.findViewById(R.id.btnSaveAccReport).performClick();
        StandInServer.Request r = sent("SAVE_AccidentReport");
        assertEquals("1101", r.field("DRV1"));
        assertEquals("1102", r.field("DRV2"));
        assertEquals("15.3647", r.field("LAT"));
        assertNotEquals(".", r.field("IMAGE1"));
        // IMAGE1 is the picture as Base64 and must decode to bytes; an empty slot such as IMAGE2
        // is sent as ".".
        assertTrue(android.util.Base64.decode(r.field("IMAGE1"), android.util.Base64.DEFAULT).length > 0);
        assertEquals(".", r.field("IMAGE2"));
        waitFor(() -> "Accident Report Registered !!!".equals(dialog()));
        // After the registered dialog, a share intent is started for the WhatsApp package. Its
        // text names the vehicle and it carries the single picture.
        Intent wa = shadowOf(a).getNextStartedActivity();
        assertEquals("com.whatsapp", wa.getPackage());
        assertTrue(wa.getStringExtra(Intent.EXTRA_TEXT).contains("VEH NO. KA25AB1234"));
        assertEquals(1, wa.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    /**
     * Driver names without a "-id" suffix must not crash the lookup, and the progress dialog must
     * close.
     */
    @Test public void accidentReportUnparsedDetailsAndEarlySaveNeitherLockNorCrash() throws Exception {
        android.location.LocationManager lm = (android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(15.3647); here.setLongitude(75.124); here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        reply("MobileApp-Job", "VEHICLE_APIDETAIL_09012023", VEHICLE);
        VTSActivity a = hub(3, "ACCIDENT REPORT");
        AccidentReport f = (AccidentReport) a.getSupportFragmentManager().findFragmentById(R.id.content_frameVTS);
        type(a, R.id.edtvehno, "KA25AB1234");
        a.findViewById(R.id.btnShowDetails).performClick();
        sent("VEHICLE_APIDETAIL_09012023");
        waitFor(() -> !f.progressDialog.isShowing());
        a.findViewById(R.id.btnSaveAccReport).performClick();
        // Saving with the counts empty, and then with only the counts filled, is refused with the
        // same prompt both times.
        assertEquals("pl Fill all the values", dialog());
        type(a, R.id.edtTotInjured, "0");
        type(a, R.id.edtTotDeath, "0");
        a.findViewById(R.id.btnSaveAccReport).performClick();
        assertEquals("pl Fill all the values", dialog());
    }

    @Test public void trackMultipleVehiclesKeepsItsListAndTracksAll() throws Exception {
        seedVehicles("KA25AB1234:501:HGV", "KA25AB7777:502:BUS");
        VTSActivity a = hub(3, "TRACK MULTIPLE VEHICLE");
        EditText find = a.findViewById(R.id.edtvehsearch);
        // Each search has a single match, so the number is filled and can be added to the list.
        for (String v : new String[]{"1234", "7777"}) {
            find.setText(v);
            focusOut(find);
            waitFor(() -> text(a, R.id.edtvehno).startsWith("KA25AB"));
            a.findViewById(R.id.btnAddList).performClick();
        }
        TableLayout t = a.findViewById(R.id.TBLVEHLIST);
        assertEquals(2, t.getChildCount());
        a.findViewById(R.id.btnTrackAll).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(com.obrera.digitalvrl.Reports.TrackVehicles.class.getName(), next.getComponent().getClassName());
        // Track all passes every listed number joined by '#'.
        assertEquals("KA25AB1234#KA25AB7777", next.getStringExtra("VEHNO"));

        // Opening the screen again must still show the two listed vehicles.
        VTSActivity again = hub(3, "TRACK MULTIPLE VEHICLE");
        TableLayout kept = again.findViewById(R.id.TBLVEHLIST);
        assertEquals(2, kept.getChildCount());
        ((CheckBox) ((android.view.ViewGroup) kept.getChildAt(0)).getChildAt(0)).setChecked(true);
        ((android.view.ViewGroup) kept.getChildAt(0)).getChildAt(2).performClick();
        // After checking the first row's box and clicking that row's third cell, KA25AB7777 is
        // tracked and one row is left.
        assertEquals("KA25AB7777", shadowOf(again).getNextStartedActivity().getStringExtra("VEHNO"));
        assertEquals(1, kept.getChildCount());
    }

    @Test public void trackMultipleVehiclesAddsNothingWhenThePickerIsClosedUnpicked() throws Exception {
        seedVehicles("KA25AB1234:501:HGV", "MH12XY1234:503:HGV");
        VTSActivity a = hub(3, "TRACK MULTIPLE VEHICLE");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        // Two matches leave the field at "Veh Found." until a list entry is picked.
        waitFor(() -> text(a, R.id.edtvehno).equals("Veh Found."));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        a.findViewById(R.id.btnAddList).performClick();
        // With the popup dismissed unpicked, adding puts no row in the list.
        assertEquals(0, ((TableLayout) a.findViewById(R.id.TBLVEHLIST)).getChildCount());
    }

    @Test public void exemptVehicleWithLockTypeBranchAndReason() throws Exception {
        seedVehicles("KA25AB1234:501:HGV");
        seedBranches("HUBLI:HUBLI MAIN");
        reply("MobileApp-TPT", "EXEMPT_VEHICLE_TYPE", "GPS LOCK,DIESEL LOCK");
        // The FC date is computed 400 days before today in dd-MM-yyyy, so the day difference sent
        // later is exactly -400 on any run.
        reply("MobileApp-Job", "GET_FCDATE", java.time.LocalDate.now().minusDays(400).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        reply("MobileApp-TPT", "EXEMPT_VEHICLE", "VEHICLE EXEMPTED");
        VTSActivity a = hub(3, "EXEMPT VEHICLE");
        android.widget.Spinner lock = a.findViewById(R.id.spnrLockType);
        // Waits until both lock types from the reply are loaded into the spinner.
        waitFor(() -> lock.getAdapter() != null && lock.getAdapter().getCount() == 2);
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        a.findViewById(R.id.btnShowDetails).performClick();
        assertEquals("KA25AB1234", sent("GET_FCDATE").field("VEHNO"));
        waitFor(() -> text(a, R.id.txtmodel).length() > 0);
        // Showing details raises a toast starting "FC DATE" once the date is known.
        waitFor(() -> String.valueOf(toast()).startsWith("FC DATE"));
        // Position 1 is the second reply type, DIESEL LOCK.
        lock.setSelection(1);
        type(a, R.id.txtBranch, "HUBLI MAIN-10");
        type(a, R.id.edtmessage, "GPS DEVICE UNDER REPAIR");
        a.findViewById(R.id.btnAllow).performClick();
        StandInServer.Request r = sent("EXEMPT_VEHICLE");
        assertEquals("DIESEL LOCK", r.field("LOCKTYPE"));
        assertEquals("501", r.field("VEHID"));
        // The branch id is the part after the last hyphen of "HUBLI MAIN-10".
        assertEquals("10", r.field("BRID"));
        assertEquals("-400", r.field("FC_DAYDIFFER"));
        waitFor(() -> "VEHICLE EXEMPTED".equals(dialog()));
        // A vehicle number edited by hand is not exempted under the id of the vehicle looked up.
        type(a, R.id.edtvehno, "KA25AB7777");
        // Editing the number by hand clears the model shown for the earlier lookup.
        assertEquals("", text(a, R.id.txtmodel));
        int before = app.requests().size();
        a.findViewById(R.id.btnAllow).performClick();
        idle();
        // With the looked-up vehicle discarded, allowing sends no request.
        assertEquals(before, app.requests().size());
    }

    @Test public void exemptVehicleShowDetailsBeforeAVehicleIsPicked() throws Exception {
        VTSActivity a = hub(3, "EXEMPT VEHICLE");
        a.findViewById(R.id.btnShowDetails).performClick();
        // Showing details before any vehicle is picked leaves the model empty.
        assertEquals("", text(a, R.id.txtmodel));
    }

    @Test public void exemptVehicleWithoutFcDateSendsNoDaysOfTheVehicleBefore() throws Exception {
        seedVehicles("KA25AB1234:501:HGV", "KA25AB7777:502:HGV");
        seedBranches("HUBLI:HUBLI MAIN");
        reply("MobileApp-TPT", "EXEMPT_VEHICLE_TYPE", "GPS LOCK,DIESEL LOCK");
        reply("MobileApp-Job", "GET_FCDATE", "31-12-2030");
        VTSActivity a = hub(3, "EXEMPT VEHICLE");
        android.widget.Spinner lock = a.findViewById(R.id.spnrLockType);
        waitFor(() -> lock.getAdapter() != null);
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        a.findViewById(R.id.btnShowDetails).performClick();
        waitFor(() -> String.valueOf(toast()).startsWith("FC DATE"));
        // The second vehicle has no FC date. Its exemption must send FC_DAYDIFFER 0, not the first
        // vehicle's difference.
        reply("MobileApp-Job", "GET_FCDATE", "#FC DATE NOT FOUND");
        find.setText("7777");
        focusOut(find);
        a.findViewById(R.id.btnShowDetails).performClick();
        // Waits for the lookup's dialog to close before filling the rest.
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        type(a, R.id.txtBranch, "HUBLI MAIN-10");
        type(a, R.id.edtmessage, "GPS DEVICE UNDER REPAIR");
        a.findViewById(R.id.btnAllow).performClick();
        StandInServer.Request r = sent("EXEMPT_VEHICLE");
        assertEquals("502", r.field("VEHID"));
        assertEquals("0", r.field("FC_DAYDIFFER"));
    }

    /** Loss Recovery with vehicle KA25AB1234 found and driver 1101 (SURESH) checked. */
    private VTSActivity lossRecoveryOfACheckedDriver() throws Exception {
        // Seeds one vehicle, so the search fills its number directly.
        seedVehicles("KA25AB1234:501:HGV");
        // Driver reply fields: name, mobile and licence validity.
        reply("MobileApp-Job", "DRVDETAIL", "SURESH,9876543210,14-08-2027");
        VTSActivity a = hub(3, "LOSS RECOVERY");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        waitFor(() -> text(a, R.id.edtvehno).equals("KA25AB1234"));
        type(a, R.id.edtdrvid, "1101");
        a.findViewById(R.id.btndsp).performClick();
        waitFor(() -> text(a, R.id.txtdrvname).equals("SURESH"));
        return a;
    }

    @Test public void lossRecoveryAgainstADriver() throws Exception {
        reply("MobileApp-Job", "DRVLOSSRECOVERY", "Entered#LOSS RECOVERY SAVED");
        VTSActivity a = lossRecoveryOfACheckedDriver();
        type(a, R.id.edtamount, "2500");
        type(a, R.id.edtReason, "TOOL KIT LOST");
        type(a, R.id.txtRecovType, "LOSS RECOVERY-TOOLS");
        a.findViewById(R.id.btnSaveLoss).performClick();
        StandInServer.Request r = sent("DRVLOSSRECOVERY");
        // The mobile sent is the second field of the driver reply.
        assertEquals("9876543210", r.field("DRVMOBILE"));
        assertEquals("LOSS RECOVERY-TOOLS", r.field("LOSSTYPE"));
        waitFor(() -> "Entered#LOSS RECOVERY SAVED".equals(dialog()));
        // A saved entry clears the amount.
        assertEquals("", text(a, R.id.edtamount));
    }

    /**
     * A reply without comma-separated parts is shown as a dialog and leaves the driver unselected.
     */
    @Test public void lossRecoveryDriverReplyWithoutItsPartsAsksForTheDriver() throws Exception {
        reply("MobileApp-Job", "DRVDETAIL", "DRIVER NOT FOUND");
        VTSActivity a = hub(3, "LOSS RECOVERY");
        type(a, R.id.edtdrvid, "1101");
        a.findViewById(R.id.btndsp).performClick();
        waitFor(() -> "DRIVER NOT FOUND".equals(dialog()));
        assertEquals("Select Driver First", text(a, R.id.txtdrvname));
    }

    /**
     * Changing the driver id after its check discards the checked driver, so saving is refused.
     */
    @Test public void lossRecoveryOfADriverIdChangedAfterItsCheckIsNotSaved() throws Exception {
        VTSActivity a = lossRecoveryOfACheckedDriver();
        type(a, R.id.edtdrvid, "1102");
        type(a, R.id.edtamount, "2500");
        type(a, R.id.edtReason, "TOOL KIT LOST");
        type(a, R.id.txtRecovType, "LOSS RECOVERY-TOOLS");
        a.findViewById(R.id.btnSaveLoss).performClick();
        assertEquals("cannot Save .  pl Fill all the Values !!!. / Driver Mobile No not Found.", dialog());
    }

    /**
     * Two vehicles now match the search text still in the field. Dismissing the popup unpicked
     * drops the vehicle, so saving is refused.
     */
    @Test public void lossRecoveryWithThePickerClosedUnpickedIsNotSaved() throws Exception {
        VTSActivity a = lossRecoveryOfACheckedDriver();
        seedVehicles("KA25AB1234:501:HGV", "MH12XY1234:503:HGV");
        focusOut(a.findViewById(R.id.edtvehsearch));
        waitFor(() -> text(a, R.id.edtvehno).equals("Veh Found."));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        type(a, R.id.edtamount, "2500");
        type(a, R.id.edtReason, "TOOL KIT LOST");
        type(a, R.id.txtRecovType, "LOSS RECOVERY-TOOLS");
        a.findViewById(R.id.btnSaveLoss).performClick();
        assertEquals("cannot Save .  pl Fill all the Values !!!. / Driver Mobile No not Found.", dialog());
    }

    @Test public void tollPlazaOfARouteFoundAndAdded() throws Exception {
        seedBranches("HUBLI:HUBLI MAIN", "PUNE:PUNE HUB");
        // One route row: route number, the two branch names, then plaza details. It gives the
        // table a header plus one row.
        reply("MobileApp-Job", "SEARCHROUTETOLLPLAZA", "1,HUBLI MAIN,PUNE HUB,1,KOGNOLI,55,NH48,210,420,0,0,0,0~");
        reply("MobileApp-Job", "FINDTOLLPLAZA", "KOGNOLI PLAZA$55~HIREBAGEWADI PLAZA$56~");
        reply("MobileApp-Job", "ADDROUTETOLLPLAZA", "PLAZA ADDED");
        VTSActivity a = hub(3, "ROUTEWISE TOLL PLAZA");
        type(a, R.id.txtrfrom, "HUBLI MAIN-10");
        type(a, R.id.txtrto, "PUNE HUB-11");
        a.findViewById(R.id.btnShowDetails).performClick();
        StandInServer.Request r = sent("SEARCHROUTETOLLPLAZA");
        // The route number sent is 1, the first field of the route row.
        assertEquals("1", r.field("ROUTENO"));
        TableLayout t = a.findViewById(R.id.TBLROUTEDTLS);
        waitFor(() -> t.getChildCount() == 2);
        pickPlaza(a, "PLAZA", 1);
        a.findViewById(R.id.btnSaveDtls).performClick();
        StandInServer.Request add = sent("ADDROUTETOLLPLAZA");
        assertEquals("55", add.field("PLAZAID"));
        // The plaza id comes after the '$' of the picked reply row. TOBRANCH is 11 from "PUNE
        // HUB-11".
        assertEquals("11", add.field("TOBRANCH"));
    }

    /** Searches the plazas for the text and picks the row at position from the popup list. */
    private static void pickPlaza(VTSActivity a, String search, int position) {
        type(a, R.id.edtplazafnd, search);
        focusOut(a.findViewById(R.id.edtplazafnd));
        TollPlaza f = (TollPlaza) a.getSupportFragmentManager().findFragmentById(R.id.content_frameVTS);
        waitFor(() -> f.lstvw != null && f.lstvw.getAdapter() != null);
        // Clicks the item with no row view, passing position as both position and id.
        f.lstvw.performItemClick(null, position, position);
    }

    @Test public void tollPlazaSavedOnEmptyFieldsAsksForThem() throws Exception {
        VTSActivity a = hub(3, "ROUTEWISE TOLL PLAZA");
        a.findViewById(R.id.btnSaveDtls).performClick();
        // Saving with nothing filled only shows this prompt.
        assertEquals("pl Fil all the values...", dialog());
    }

    @Test public void tollPlazaOfBranchesAndAPlazaWithHyphensInTheirNames() throws Exception {
        reply("MobileApp-Job", "FINDTOLLPLAZA", "HUBLI-DHARWAD BYPASS$57~");
        reply("MobileApp-Job", "ADDROUTETOLLPLAZA", "PLAZA ADDED");
        VTSActivity a = hub(3, "ROUTEWISE TOLL PLAZA");
        type(a, R.id.txtrfrom, "HUBLI-GOKUL ROAD-10");
        type(a, R.id.txtrto, "PUNE HUB-11");
        a.findViewById(R.id.btnShowDetails).performClick();
        // The id is taken after the last hyphen: "HUBLI-GOKUL ROAD-10" gives 10, not a part of the
        // name.
        assertEquals("10", sent("SEARCHROUTETOLLPLAZA").field("FROMBRANCH"));
        pickPlaza(a, "BYPASS", 0);
        // A plaza name containing a hyphen is shown whole, because only '$' separates name from
        // id.
        assertEquals("HUBLI-DHARWAD BYPASS", text(a, R.id.txtplaza));
        a.findViewById(R.id.btnSaveDtls).performClick();
        StandInServer.Request add = sent("ADDROUTETOLLPLAZA");
        assertEquals("57", add.field("PLAZAID"));
        assertEquals("10", add.field("FROMBRANCH"));
        waitFor(() -> "PLAZA ADDED".equals(toast()));
    }

    @Test public void tollPlazaNotPickedFromTheListIsNotSaved() throws Exception {
        reply("MobileApp-Job", "FINDTOLLPLAZA", "KOGNOLI PLAZA$55~HIREBAGEWADI PLAZA$56~");
        VTSActivity a = hub(3, "ROUTEWISE TOLL PLAZA");
        type(a, R.id.txtrfrom, "HUBLI MAIN-10");
        type(a, R.id.txtrto, "PUNE HUB-11");
        pickPlaza(a, "PLAZA", 1);
        // A reply without "$id" still fills the plaza text, but no id comes with it, so the plaza
        // does not count as picked.
        reply("MobileApp-Job", "FINDTOLLPLAZA", "HIREBAGEWADI PLAZA");
        type(a, R.id.edtplazafnd, "HIREBAGEWADI");
        focusOut(a.findViewById(R.id.edtplazafnd));
        waitFor(() -> text(a, R.id.txtplaza).equals("HIREBAGEWADI PLAZA"));
        a.findViewById(R.id.btnSaveDtls).performClick();
        assertEquals("pl Fil all the values...", dialog());
    }

    @Test public void vehicleTimingSheetAndARecordOnTheMap() throws Exception {
        seedVehicles("KA25AB1234:501:HGV");
        // A header row plus one in/out row gives two children; field 1 of the row, 9001, is its
        // id.
        reply("MobileApp-Job", "VEHINOUT", "ID,IN,OUT,BRANCH~9001,01-03-2024 06:00,01-03-2024 18:00,HUBLI~");
        reply("MobileApp-Job", "VEHGPSDATA", "2024-03-01 06:00:00,15.36,75.12,40~2024-03-01 09:00:00,15.85,74.50,0~2024-03-01 09:30:00,15.86,74.51,38~2024-03-01 12:00:00,16.70,74.24,0~");
        VTSActivity a = hub(3, "VEHICLE TIMING SHEET");
        EditText find = a.findViewById(R.id.edtvehsearch);
        find.setText("1234");
        focusOut(find);
        waitFor(() -> text(a, R.id.edtvehno).equals("KA25AB1234"));
        a.findViewById(R.id.btnDisplay).performClick();
        assertEquals("KA25AB1234", sent("VEHINOUT").field("VEHNO"));
        TableLayout t = a.findViewById(R.id.TBLVEHLIST);
        waitFor(() -> t.getChildCount() == 2);
        t.getChildAt(1).performClick();
        // Clicking the row sends its id as ARRID, and its GPS rows are drawn on the screen's map.
        assertEquals("9001", sent("VEHGPSDATA").field("ARRID"));
        VehicleInOut f = (VehicleInOut) a.getSupportFragmentManager().findFragmentById(R.id.content_frameVTS);
        waitFor(() -> { for (Object o : f.mapView.getOverlays()) if (o instanceof Polyline) return true; return false; });
    }

    @Test public void branchUpdatesShowsAPickedBranchAndSendsItsScannerFlag() throws Exception {
        seedBranches("HUBLI:HUBLI GOKUL ROAD");
        reply("MobileApp-Job", "BRANCH_DETAILS", "INCHARGE,MAHESH~PHONE,0836-2237511~");
        reply("MobileApp-Job", "UPDATE_BRANCHSCANNER", "Scanner Updated.");
        VTSActivity a = hub(3, "BRANCH UPDATES");
        // This hub row starts BranchUpdates, which is built from the started intent.
        BranchUpdates b = Robolectric.buildActivity(BranchUpdates.class, shadowOf(a).getNextStartedActivity()).setup().get();
        AutoCompleteTextView name = b.findViewById(R.id.txtBranchName);
        name.setText(name.getAdapter().getItem(0).toString());
        // Calls the item listener directly, as if the first suggestion had been tapped. It fills
        // the id 10 and the code HUB.
        name.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("10", text(b, R.id.txtBId));
        assertEquals("HUB", text(b, R.id.txtBCode));
        b.findViewById(R.id.btnShowDetails).performClick();
        assertEquals("10", sent("BRANCH_DETAILS").field("BRANCHID"));
        // Each "key,value" reply row is shown as "key : value", with rows joined by newlines.
        waitFor(() -> "INCHARGE : MAHESH\nPHONE : 0836-2237511".equals(dialog()));
        b.findViewById(R.id.chkScanner).performClick();
        // Clicking the scanner box sends SCANNER Y at once.
        assertEquals("Y", sent("UPDATE_BRANCHSCANNER").field("SCANNER"));
        waitFor(() -> "Scanner Updated.".equals(dialog()));
    }
}
