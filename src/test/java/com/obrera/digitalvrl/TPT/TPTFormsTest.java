package com.obrera.digitalvrl.TPT;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.Booking.Commercial.requestTo;
import static com.obrera.digitalvrl.TPT.TptScreens.check;
import static com.obrera.digitalvrl.TPT.TptScreens.hub;
import static com.obrera.digitalvrl.TPT.TptScreens.open;
import static com.obrera.digitalvrl.TPT.TptScreens.pick;
import static com.obrera.digitalvrl.TPT.TptScreens.popupTable;
import static com.obrera.digitalvrl.TPT.TptScreens.rowText;
import static com.obrera.digitalvrl.TPT.TptScreens.searchVehicle;
import static com.obrera.digitalvrl.TPT.TptScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.ShowImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import standin.StandInServer;

/** The TPT hub's entry screens: what they send and what they show of the reply. */
@RunWith(RobolectricTestRunner.class)
public class TPTFormsTest {
    /**
     * Shared by every test. reply registers a canned answer for a service and request name, and
     * request returns the fields the screen sent under that name. So a reply must be scripted
     * before the click that triggers its request.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * Popup windows are tracked on the application's shadow, not the activity's, so this returns
     * the newest popup opened anywhere. A caller wanting the popup of an action must perform that
     * action first and read afterwards.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Presses a button of the newest dialog; the dialog's handler runs on the main looper. */
    private static void press(int which) {
        // Taken before the click so the wait below can tell a replacement dialog from this one.
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(which).performClick();
        // Either condition ends the wait. OK on a date picker opens a time picker, which becomes
        // the new latest dialog, while OK on a time picker just closes it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != d || !d.isShowing());
    }

    @Test
    public void weighmentTotalsTheAxlesOfTheFoundVehicleAndSavesThem() throws Exception {
        app.reply("MobileApp-Job", "VEHWEIGHMENT", "DATA SAVED.");
        TPTActivity hub = hub(3);
        open(hub, "Vehicle Weighment");
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        // "5678" matches a single vehicle, so its number is filled straight in and the model
        // arrives with the later reply.
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "5678", vehicle);
        TextView model = hub.findViewById(R.id.txtModel);
        // The model text is set only once the lookup's reply is handled, so its being non-empty
        // marks the form as ready.
        idleUntil(() -> model.length() > 0);
        assertEquals("KA25AB5678", vehicle.getText().toString());
        assertEquals("2516-ASHOK LEYLAND-HGV", model.getText().toString());

        int[] axles = {R.id.axle1, R.id.axle2, R.id.axle3, R.id.axle4, R.id.axle5};
        String[] kgs = {"5200", "6100.5", "6100.5", "", "x"}; // a blank or non-number counts 0
        for (int i = 0; i < axles.length; i++) ((TextView) hub.findViewById(axles[i])).setText(kgs[i]);
        // Moving focus from axle1 to axle2 is what lets the screen recompute the total. The test
        // expects the total shown before any save.
        hub.findViewById(R.id.axle1).requestFocus();
        hub.findViewById(R.id.axle2).requestFocus();
        // Trace: 5200 + 6100.5 + 6100.5 + 0 + 0 = 17401.0, with one decimal place kept.
        assertEquals("17401.0", ((TextView) hub.findViewById(R.id.txttotWGT)).getText().toString());
        hub.findViewById(R.id.btnSaveWeighment).performClick();

        // The save sends each axle as a decimal string as well as the total. So 6100.5 stays
        // 6100.5, and the "x" typed in axle5 goes out as 0.0.
        StandInServer.Request sent = app.request("VEHWEIGHMENT");
        assertEquals("KA25AB5678", sent.field("VEHNO"));
        assertEquals("17401.0", sent.field("TOTWGT"));
        assertEquals("6100.5", sent.field("AXL2"));
        assertEquals("0.0", sent.field("AXL5"));
        // The vehicle field is cleared only after the saved reply is shown, so the check below
        // must wait for this dialog first.
        idleUntil(() -> "DATA SAVED.".equals(latestDialogMessage()));
        assertEquals("", vehicle.getText().toString());
    }

    @Test
    public void weighmentSavesTheTotalWithTheLastAxleJustTyped() throws Exception {
        TPTActivity hub = hub(3);
        open(hub, "Vehicle Weighment");
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "5678", hub.findViewById(R.id.axle1));
        idleUntil(() -> ((TextView) hub.findViewById(R.id.txtModel)).length() > 0);
        ((TextView) hub.findViewById(R.id.axle1)).setText("5200");
        // Focus lands on axle5 before its text is set, so no focus change follows the last entry.
        // The save must still total 5200 + 4800 = 10000.0 itself.
        hub.findViewById(R.id.axle5).requestFocus();
        ((TextView) hub.findViewById(R.id.axle5)).setText("4800"); // a soft keyboard sends no key events
        hub.findViewById(R.id.btnSaveWeighment).performClick();
        assertEquals("10000.0", app.request("VEHWEIGHMENT").field("TOTWGT"));
    }

    @Test
    public void weighmentHistoryOfTheVehicleIsShownByMonth() throws Exception {
        // Records end with "~" and fields are split by "$". The seventh field of each record is
        // the total.
        app.reply("MobileApp-Job", "VEHWEIGHMENTVW",
                "03-06-2024$5200$6100$6100$0$0$17400$RAJU~11-06-2024$5000$6000$6200$0$0$17200$RAJU~");
        TPTActivity hub = hub(3);
        open(hub, "Vehicle Weighment");
        hub.findViewById(R.id.btnDetails).performClick();
        // Without a vehicle number the details button stops at this dialog and opens no popup.
        assertEquals("First Select Vehicle No", latestDialogMessage());

        ((TextView) hub.findViewById(R.id.edtvehno)).setText("KA25AB5678");
        hub.findViewById(R.id.btnDetails).performClick();
        // The history popup appears at once; its table fills only after Display is pressed and the
        // reply comes back.
        View popup = latestPopup().getContentView();
        popup.findViewById(R.id.btnDisplay).performClick();
        assertEquals("KA25AB5678", app.request("VEHWEIGHMENTVW").field("VEHNO"));
        TableLayout history = popup.findViewById(R.id.TBLWEIGHMENT);
        // Waits for the table's full child count rather than for any child, since rows are added
        // only once the reply is handled.
        idleUntil(() -> history.getChildCount() == 7);
        // The total is moved from seventh place in the reply to second place on screen, right
        // after the date. The axles and name follow it.
        assertEquals("03-06-2024|17400|5200|6100|6100|0|0|RAJU", rowText(history, 2));
    }

    @Test
    public void weighmentIsNotSavedWithTheVehiclePickerClosedUnpicked() throws Exception {
        TPTActivity hub = hub(3);
        open(hub, "Vehicle Weighment");
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "1234", hub.findViewById(R.id.axle1));
        // The choice popup for "1234" is shown once the lookup finds two matches.
        idleUntil(() -> latestPopup() != null);
        latestPopup().dismiss();
        // Dismissing the picker without choosing leaves the lookup's status text in the number
        // field. The save must refuse that text rather than send it as a vehicle.
        assertEquals("Veh Found.", vehicle.getText().toString());
        ((TextView) hub.findViewById(R.id.axle1)).setText("5200");
        hub.findViewById(R.id.btnSaveWeighment).performClick();
        assertEquals("First Select Vehicle No.", latestDialogMessage());
    }

    @Test
    public void ftlDelayWorksOutTheHaltAndSavesTheDelay() throws Exception {
        app.reply("MobileApp-Job", "SAVEFTLDELAYS", "DATA SAVED.");
        TPTActivity hub = hub(3);
        open(hub, "FTL Delay Entry");
        hub.findViewById(R.id.btnSave).performClick();
        // An empty form is refused with this dialog before any request is made.
        assertEquals("Fill all the values properly!!!.", latestDialogMessage());

        searchVehicle(hub.findViewById(R.id.edtvehsearch), "4321", hub.findViewById(R.id.edtCustomer));
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        idleUntil(() -> vehicle.length() > 0);
        hub.findViewById(R.id.btnSetArrTime).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 5, 12);
        // OK on the date picker opens a time picker, which the next line fills.
        press(DialogInterface.BUTTON_POSITIVE);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(6, 30);
        press(DialogInterface.BUTTON_POSITIVE);
        hub.findViewById(R.id.btnSetDepTime).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 5, 13);
        press(DialogInterface.BUTTON_POSITIVE);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(10, 45);
        press(DialogInterface.BUTTON_POSITIVE);
        // Arrival at 06:30 and departure at 10:45 one day later is 28 h 15 min. The screen shows
        // whole hours, so the 15 minutes are dropped.
        assertEquals("28 Hours.", ((TextView) hub.findViewById(R.id.txtHaltTime)).getText().toString());

        ((TextView) hub.findViewById(R.id.edtCustomer)).setText("SUPREME TRADERS");
        ((TextView) hub.findViewById(R.id.edtLFrom)).setText("HUBLI");
        ((TextView) hub.findViewById(R.id.edtLTo)).setText("PUNE");
        ((TextView) hub.findViewById(R.id.edtReason)).setText("UNLOADING DELAYED AT PARTY");
        hub.findViewById(R.id.btnSave).performClick();
        StandInServer.Request sent = app.request("SAVEFTLDELAYS");
        // VEHNO carries the looked-up vehicle's id, 103, not the registration text shown in the
        // number field.
        assertEquals("103", sent.field("VEHNO"));
        assertEquals("12/06/2024 06:30:00", sent.field("ARRTIME"));
        assertEquals("28", sent.field("HALTTIME"));
        idleUntil(() -> "DATA SAVED.".equals(latestDialogMessage()));
        assertEquals("", vehicle.getText().toString());
    }

    @Test
    public void ftlDelayIsNotSavedForAVehicleNumberEditedAfterTheLookup() throws Exception {
        TPTActivity hub = hub(3);
        open(hub, "FTL Delay Entry");
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "4321", hub.findViewById(R.id.edtCustomer));
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        idleUntil(() -> vehicle.length() > 0);
        // Typing over the number after the lookup breaks its tie to the looked-up id. So even with
        // every other field filled, including a halt time set by hand, the save is refused.
        vehicle.setText("KA25AB5678");
        ((TextView) hub.findViewById(R.id.txtHaltTime)).setText("28 Hours.");
        ((TextView) hub.findViewById(R.id.edtCustomer)).setText("SUPREME TRADERS");
        ((TextView) hub.findViewById(R.id.edtLFrom)).setText("HUBLI");
        ((TextView) hub.findViewById(R.id.edtLTo)).setText("PUNE");
        ((TextView) hub.findViewById(R.id.edtReason)).setText("UNLOADING DELAYED AT PARTY");
        hub.findViewById(R.id.btnSave).performClick();
        assertEquals("Fill all the values properly!!!.", latestDialogMessage());
    }

    @Test
    public void scheduleVehicleUpdatesTheDepartureOfAListedVehicle() throws Exception {
        // The first record is a header, so the table ends up with the header row plus one row per
        // vehicle, three in all.
        app.reply("MobileApp-Job", "SCHEDULE_VEHLIST",
                "VEHICLE,TO BRANCH,SCHED TIME,DEP DATE,DEP TIME,REMARKS,ROUTE,STATUS~"
                        + "KA25AB1234,PUNE,06:00,12-06-2024,06:20,ON TIME,HUBLI-PUNE,0~"
                        + "KA25AB5678,PUNE,07:00,12-06-2024,07:10,ON TIME,HUBLI-PUNE,1~");
        app.reply("MobileApp-Job", "SCHEDULE_VEHUPDATE", "SCHEDULE UPDATED.");
        TPTActivity hub = hub(3);
        open(hub, "Schedule Vehicle Update");
        // The branch label is filled when the screen opens, before any list is loaded.
        assertEquals("HUBLI TPT", ((TextView) hub.findViewById(R.id.txtBranch)).getText().toString());
        ((TextView) hub.findViewById(R.id.txtDDate)).setText("12-06-2024");
        hub.findViewById(R.id.btnLoad).performClick();
        // The load request carries the date typed in txtDDate.
        assertEquals("12-06-2024", app.request("SCHEDULE_VEHLIST").field("DDATE"));
        TableLayout list = hub.findViewById(R.id.TBLSchedule);
        idleUntil(() -> list.getChildCount() == 3);

        ((TableRow) list.getChildAt(1)).getChildAt(0).performClick(); // only a "0" row can be edited
        // Clicking the first cell of an editable row opens this edit dialog, prefilled from the
        // row.
        Dialog edit = ShadowDialog.getLatestDialog();
        Spinner vehicles = edit.findViewById(R.id.spnrVehNo);
        // The vehicle spinner lists vehicles and ends with a NEW VEHICLE entry.
        assertEquals("NEW VEHICLE", vehicles.getItemAtPosition(vehicles.getCount() - 1));
        assertEquals("06:00", ((TextView) edit.findViewById(R.id.txtSchedTime)).getText().toString());
        ((TextView) edit.findViewById(R.id.txtDepTime)).setText("06:45");
        ((TextView) edit.findViewById(R.id.txtRemarks)).setText("LATE LOADING");
        edit.findViewById(R.id.btnSave).performClick();
        // The update sends the row's vehicle and destination branch together with the departure
        // time edited in the dialog.
        StandInServer.Request sent = app.request("SCHEDULE_VEHUPDATE");
        assertEquals("KA25AB1234", sent.field("VEHNO"));
        assertEquals("06:45", sent.field("DTIME"));
        assertEquals("PUNE", sent.field("TOBRANCH"));
        idleUntil(() -> "SCHEDULE UPDATED.".equals(latestDialogMessage()));
    }

    @Test
    public void scheduleVehicleSendsTheDepartureDatePickedInThePopup() throws Exception {
        app.reply("MobileApp-Job", "SCHEDULE_VEHLIST",
                "VEHICLE,TO BRANCH,SCHED TIME,DEP DATE,DEP TIME,REMARKS,ROUTE,STATUS~"
                        + "KA25AB1234,PUNE,06:00,12-06-2024,06:20,ON TIME,HUBLI-PUNE,0~");
        app.reply("MobileApp-Job", "SCHEDULE_VEHUPDATE", "SCHEDULE UPDATED.");
        TPTActivity hub = hub(3);
        open(hub, "Schedule Vehicle Update");
        ((TextView) hub.findViewById(R.id.txtDDate)).setText("12-06-2024");
        hub.findViewById(R.id.btnLoad).performClick();
        TableLayout list = hub.findViewById(R.id.TBLSchedule);
        idleUntil(() -> list.getChildCount() == 2);

        ((TableRow) list.getChildAt(1)).getChildAt(0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.txtDepDate)).setText("13-06-2024");
        edit.findViewById(R.id.btnSave).performClick();
        // The date in the edit dialog is what gets sent, so a changed date overrides the one the
        // list was loaded for.
        assertEquals("13-06-2024", app.request("SCHEDULE_VEHUPDATE").field("DDATE"));
    }

    @Test
    public void forkLiftRunHoursAreSavedOncePerDay() throws Exception {
        // The fork lift calls use another service name than the job calls. The vehicles reply is a
        // plain comma list, one list item per entry.
        app.reply("MobileApp-TPT", "FORKLIFT_VEHICLES", "FL-01,FL-02");
        // A search reply starting with "#" means no hours are logged for the day, so the popup
        // opens with an editable hours field.
        app.reply("MobileApp-TPT", "FORKLIFT_LOGSEARCH", "#NO ENTRY FOR THE DAY");
        app.reply("MobileApp-TPT", "FORKLIFT_LOGUPDATE", "DATA SAVED");
        TPTActivity hub = hub(3);
        // Branch code and name are set after the hub starts but before the screen opens, and the
        // search below is expected to carry the code.
        AppTestSupport.app().setBranchCode("HBLTPT");
        AppTestSupport.app().setEmpBranch("HUBLI TPT");
        open(hub, "Fork Lift Log Book");
        ListView lifts = hub.findViewById(R.id.lstForkLifts);
        idleUntil(() -> lifts.getAdapter() != null);
        // Position 1 is the second entry of the reply, FL-02.
        lifts.performItemClick(null, 1, 1);
        StandInServer.Request search = app.request("FORKLIFT_LOGSEARCH");
        assertEquals("FL-02", search.field("FORKLIFT"));
        assertEquals("HBLTPT", search.field("BRANCHCODE"));
        // Kept so the wait below can check that this same popup closes after the save reply.
        PopupWindow popup = latestPopup();
        TableLayout form = popupTable();
        // In the popup table, row 3 holds the hours field and row 4 the save button.
        EditText hours = (EditText) ((TableRow) form.getChildAt(3)).getChildAt(0);
        hours.setText("6.5");
        ((TableRow) form.getChildAt(4)).getChildAt(0).performClick();
        assertEquals("6.5", app.request("FORKLIFT_LOGUPDATE").field("HOURSSAVE"));
        idleUntil(() -> !popup.isShowing());

        // A day already entered shows its hours and cannot be saved again.
        app.reply("MobileApp-TPT", "FORKLIFT_LOGSEARCH", "7.25,RAJU");
        lifts.performItemClick(null, 0, 0);
        TableLayout entered = popupTable();
        TextView shown = (TextView) ((TableRow) entered.getChildAt(3)).getChildAt(0);
        idleUntil(() -> "7.25".equals(shown.getText().toString()));
        assertEquals(View.GONE, ((TableRow) entered.getChildAt(4)).getChildAt(0).getVisibility());
    }

    @Test
    public void forkLiftHoursThatAreNotANumberAreNotSent() throws Exception {
        app.reply("MobileApp-TPT", "FORKLIFT_VEHICLES", "FL-01,FL-02");
        app.reply("MobileApp-TPT", "FORKLIFT_LOGSEARCH", "#NO ENTRY FOR THE DAY");
        TPTActivity hub = hub(3);
        AppTestSupport.app().setBranchCode("HBLTPT");
        open(hub, "Fork Lift Log Book");
        ListView lifts = hub.findViewById(R.id.lstForkLifts);
        idleUntil(() -> lifts.getAdapter() != null);
        lifts.performItemClick(null, 0, 0);
        TableLayout form = popupTable();
        ((EditText) ((TableRow) form.getChildAt(3)).getChildAt(0)).setText(".");
        ((TableRow) form.getChildAt(4)).getChildAt(0).performClick();
        // A lone "." does not parse as hours and is reported by this toast.
        assertEquals("INVALID HOURS.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void civilVehicleIsRequestedAndTheRequestsOfATptListed() throws Exception {
        app.reply("MobileApp-TPT", "CIVILVEHICLE_REQUEST", "REQUEST SENT.");
        app.reply("MobileApp-TPT", "CIVILVEHICLE_REQUEST_DETAILS",
                "REQ NO,TYPE,TO CITY,CAPACITY,STATUS~1021,LOCAL,PUNE,16,PENDING~");
        TPTActivity hub = hub(3);
        open(hub, "Civil Vehicle Required");
        // The LOCAL choice of the type group is what VEHTYPE carries below.
        check(hub.findViewById(R.id.rgpcvltype), "LOCAL");
        ((TextView) hub.findViewById(R.id.txtFTPT)).setText("HUBLI TPT");
        ((TextView) hub.findViewById(R.id.txtTCity)).setText("PUNE");
        ((TextView) hub.findViewById(R.id.edtCapacity)).setText("16");
        hub.findViewById(R.id.btnSendRequest).performClick();
        StandInServer.Request sent = app.request("CIVILVEHICLE_REQUEST");
        assertEquals("LOCAL", sent.field("VEHTYPE"));
        assertEquals("PUNE", sent.field("TCITY"));
        idleUntil(() -> "REQUEST SENT.".equals(latestDialogMessage()));

        hub.findViewById(R.id.btnShowDetails).performClick();
        // After the request reply the from-branch field is empty again. So showing details first
        // demands it, and the test types it anew.
        assertEquals("pl Select From TPT first !!!", latestDialogMessage());
        ((TextView) hub.findViewById(R.id.txtFTPT)).setText("HUBLI TPT");
        ((TextView) hub.findViewById(R.id.edtdate)).setText("12-06-2024");
        hub.findViewById(R.id.btnShowDetails).performClick();
        // The details request carries the date typed in edtdate under DT.
        assertEquals("12-06-2024", app.request("CIVILVEHICLE_REQUEST_DETAILS").field("DT"));
        ViewGroup details = hub.findViewById(R.id.loutDetails);
        // The reply has a header record and one request, and the details layout gets one child for
        // it.
        idleUntil(() -> details.getChildCount() == 1);
        assertTrue(texts(details).contains("PENDING|"));
    }

    @Test
    public void openContainerLockPicksOneOfSeveralVehiclesAndShowsTheOtp() throws Exception {
        // The reply is a flag and a value. With flag 1 the value is the OTP shown on screen.
        app.reply("MobileApp-TPT", "UNLOCK_CONTAINER", "1,209486");
        TPTActivity hub = hub(3);
        open(hub, "Open Container Lock");
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "1234", vehicle);
        // The choice popup's list is its third child. Searching "1234" matches two vehicles, so
        // nothing is filled until one is picked.
        ListView choices = (ListView) ((ViewGroup) latestPopup().getContentView()).getChildAt(2);
        assertEquals(2, choices.getCount());
        // Position 1 is the second match, so the number field takes that vehicle.
        choices.performItemClick(null, 1, 1);
        assertEquals("KA25AC1234", vehicle.getText().toString());

        ((TextView) hub.findViewById(R.id.edtpwd)).setText("583214");
        hub.findViewById(R.id.btngetotp).performClick();
        StandInServer.Request sent = app.request("UNLOCK_CONTAINER");
        assertEquals("KA25AC1234", sent.field("VEHICLENO"));
        // The password typed in edtpwd goes out as RNDPWD along with the picked vehicle.
        assertEquals("583214", sent.field("RNDPWD"));
        TextView otp = hub.findViewById(R.id.txtOTP);
        idleUntil(() -> otp.length() > 0);
        assertEquals("Lock Device OTP Is : 209486", otp.getText().toString());

        // With flag 0 the value is shown as a dialog message instead of an OTP.
        app.reply("MobileApp-TPT", "UNLOCK_CONTAINER", "0,NO LOCK FITTED ON THIS VEHICLE");
        hub.findViewById(R.id.btngetotp).performClick();
        idleUntil(() -> "NO LOCK FITTED ON THIS VEHICLE".equals(latestDialogMessage()));
    }

    @Test
    public void openContainerLockKeepsTheHyphensOfAPickedVehicleNumber() throws Exception {
        TPTActivity hub = hub(3);
        SQLiteDatabase db = new SQLDBConnect(AppTestSupport.app()).getWritableDatabase();
        // Adds a vehicle whose number has hyphens, with id 105, to the local vehicle table. It
        // then shows up as a search choice.
        db.execSQL("insert into " + AppTestSupport.app().getVehicleTable() + "(VEHID,VEHNO) values(105,'KA-25-AB-1234')");
        db.close();
        open(hub, "Open Container Lock");
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "1234", vehicle);
        ListView choices = (ListView) ((ViewGroup) latestPopup().getContentView()).getChildAt(2);
        // A choice is listed as the number, a space, a hyphen and the id. Picking must split off
        // only that trailing part, so the number's own hyphens survive.
        assertEquals("KA-25-AB-1234 -105", choices.getItemAtPosition(0));
        choices.performItemClick(null, 0, 0);
        assertEquals("KA-25-AB-1234", vehicle.getText().toString());
    }

    @Test
    public void newContainerLockShowsTheFittedLockAndReplacesIt() throws Exception {
        // The details reply is a lock id, a fitted date and a row id. The row id is sent back on
        // update.
        app.reply("MobileApp-TPT", "CONTAINER_LOCKDETAILS", "LK0098123,10-05-2024,77");
        app.reply("MobileApp-TPT", "CONTAINER_LOCKUPDATE", "LOCK UPDATED.");
        app.reply("ConService", "default", "GATE OPENED FOR LK0098123");
        TPTActivity hub = hub(3);
        open(hub, "Add New Container Lock");
        // A single match fills edtvehno directly, so no popup needs picking here.
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "5678", hub.findViewById(R.id.edtLockNo));
        assertEquals("KA25AB5678", ((TextView) hub.findViewById(R.id.edtvehno)).getText().toString());
        hub.findViewById(R.id.btngetdetails).performClick();
        TextView message = hub.findViewById(R.id.txtMessage);
        idleUntil(() -> message.length() > 0);
        // The three reply fields are shown on separate lines, with a blank line between each.
        assertEquals(" LOCK ID. LK0098123\n\n FITTED ON. 10-05-2024\n\n ID. 77", message.getText().toString());

        // opening the lock asks the lock maker's https service, which opens the fitted lock
        hub.findViewById(R.id.btnCheckAPI).performClick();
        idleUntil(() -> "GATE OPENED FOR LK0098123".equals(latestDialogMessage()));
        // The open-lock call goes to the ConService service on its own host. It passes the lock id
        // from the details reply under the VehicleNo field.
        StandInServer.Request open = requestTo(app, "ConService");
        assertEquals("vehicletrack.example", open.host);
        assertEquals("OpenLockV3", open.field("method"));
        assertEquals("LK0098123", open.field("VehicleNo"));
        assertEquals("OPENGATE", open.field("Type"));

        ((TextView) hub.findViewById(R.id.edtLockNo)).setText("LK0099555");
        hub.findViewById(R.id.btnUpdate).performClick();
        StandInServer.Request sent = app.request("CONTAINER_LOCKUPDATE");
        // The update pairs the newly typed lock number with the row id 77 kept from the details
        // reply.
        assertEquals("LK0099555", sent.field("DEVICEID"));
        assertEquals("77", sent.field("ID"));
        // On success the reply replaces the details message, and the lock number field is then
        // emptied.
        idleUntil(() -> "LOCK UPDATED.".equals(message.getText().toString()));
        assertEquals("", ((TextView) hub.findViewById(R.id.edtLockNo)).getText().toString());
    }

    @Test
    public void newContainerLockShowsAReplyWithoutTheLockFieldsAsAnError() throws Exception {
        // A reply without the comma-separated lock fields is shown whole in a dialog, and no
        // message is built.
        app.reply("MobileApp-TPT", "CONTAINER_LOCKDETAILS", "NO LOCK FITTED");
        TPTActivity hub = hub(3);
        open(hub, "Add New Container Lock");
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "5678", hub.findViewById(R.id.edtLockNo));
        hub.findViewById(R.id.btngetdetails).performClick();
        idleUntil(() -> "NO LOCK FITTED".equals(latestDialogMessage()));
    }

    @Test
    public void newContainerLockKeepsTheHyphensOfAPickedVehicleNumber() throws Exception {
        TPTActivity hub = hub(3);
        SQLiteDatabase db = new SQLDBConnect(AppTestSupport.app()).getWritableDatabase();
        db.execSQL("insert into " + AppTestSupport.app().getVehicleTable() + "(VEHID,VEHNO) values(105,'KA-25-AB-1234')");
        db.close();
        open(hub, "Add New Container Lock");
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "1234", hub.findViewById(R.id.edtLockNo));
        ListView choices = (ListView) ((ViewGroup) latestPopup().getContentView()).getChildAt(2);
        assertEquals("KA-25-AB-1234 -105", choices.getItemAtPosition(0));
        choices.performItemClick(null, 0, 0);
        assertEquals("KA-25-AB-1234", vehicle.getText().toString());
    }

    /** The phone's photo store, as the gallery and the camera app leave it: one row a photo file. */
    public static class PhotoStore extends ContentProvider {
        /**
         * Shared by query and openFile, and set by loadedVehiclePhotos before the provider is
         * registered. Every query row points at this one file.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row with the file's path under DATA is returned for any URI, projection or
            // selection. That is how a picked gallery item resolves to a file.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{photo.getAbsolutePath()});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Any insert reports a new row "2" under the given URI, and the camera then writes
            // through openFile.
            return Uri.withAppendedPath(uri, "2");
        }

        /** The camera writes its photo here; the screen reads photos back by their DATA path
         *  (reading through the store is not offered: Robolectric's ImageDecoder can't draw it). */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only write modes are served. Reading a photo back has to go through the DATA path
            // returned by query.
            if (!mode.contains("w")) throw new FileNotFoundException(uri + " is not read here");
            // Opens the same file that query reports, so what the camera writes is what the screen
            // reads.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Reports that no rows were removed and leaves the file alone.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed without touching the file.
            return 1;
        }
    }

    /** Taps a photo slot, chooses Camera or Gallery and lets that app return its result. */
    private static void takePhoto(TPTActivity hub, int slot, String from, Intent result) {
        // Tapping a slot opens a chooser dialog listing Camera first and Gallery second.
        hub.findViewById(slot).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Maps the source name to the chooser position: 0 for Camera, 1 otherwise.
        choices.performItemClick(null, "Camera".equals(from) ? 0 : 1, 0);
        // Each call takes the launch that this tap caused from the activity's queue of
        // started-for-result intents.
        ShadowActivity.IntentForResult asked = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals("Camera".equals(from) ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK,
                asked.intent.getAction());
        // Hands the given result back for that launch as RESULT_OK, as if the chosen app had
        // finished.
        shadowOf(hub).receiveResult(asked.intent, Activity.RESULT_OK, result);
        idleUntil(() -> true);
    }

    /** The gallery holds a photo, the camera is allowed and Loaded Vehicles Photo is open. */
    private TPTActivity loadedVehiclePhotos() throws Exception {
        // A real PNG from the app's drawables is copied so the screen has decodable image bytes to
        // work with.
        PhotoStore.photo = File.createTempFile("photo", ".png");
        Files.copy(new File("src/main/res/drawable/truck.png").toPath(), PhotoStore.photo.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // Registering under MediaStore.AUTHORITY routes the screen's media store calls to
        // PhotoStore.
        Robolectric.setupContentProvider(PhotoStore.class, MediaStore.AUTHORITY);
        // The camera permission is granted up front, matching the method's promise that the camera
        // is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Nothing after the activity field means no photos are stored yet, so only slot 1 is
        // offered.
        app.reply("MobileApp-Tpt", "VEH_ARRIDDETAILS", "88123,12-06-2024 06:10,HUBLI TPT,LOAD");
        app.reply("MobileApp-Tpt", "SAVE_TPTLOADED_VEHIMAGE", "IMAGE SAVED");
        TPTActivity hub = hub(3);
        open(hub, "Loaded Vehicles Photo");
        return hub;
    }

    @Test
    public void loadedVehiclePhotosAreTakenAndUploadedSlotBySlot() throws Exception {
        TPTActivity hub = loadedVehiclePhotos();
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "5678", vehicle);
        hub.findViewById(R.id.btnShowDetails).performClick();
        // The details request sends the id of the "5678" vehicle, 102, rather than its number.
        assertEquals("102", app.request("VEH_ARRIDDETAILS").field("VEHID"));
        TextView arrival = hub.findViewById(R.id.txtArrId);
        idleUntil(() -> arrival.length() > 0);
        assertEquals(View.GONE, hub.findViewById(R.id.imgITEM2).getVisibility());

        // The first photo comes from the gallery.
        takePhoto(hub, R.id.imgITEM1, "Gallery",
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "41")));
        hub.findViewById(R.id.btnSaveImage).performClick();
        StandInServer.Request first = app.request("SAVE_TPTLOADED_VEHIMAGE");
        assertEquals("88123", first.field("ARRID"));
        // The first upload is for slot position 1 and carries the arrival id and activity from the
        // details reply.
        assertEquals("1", first.field("IMAGE_POS"));
        assertEquals("LOAD", first.field("ACTIVITY"));
        // The photo goes out as Base64 text. Only a non-empty decode is checked, not the image
        // itself.
        byte[] jpeg = Base64.decode(first.field("IMAGE"), Base64.DEFAULT);
        assertTrue(jpeg.length > 0);
        idleUntil(() -> arrival.length() == 0); // "IMAGE SAVED" clears the form

        // With one photo stored the second slot opens; its photo comes from the camera.
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "5678", vehicle);
        // This reply reports one stored photo, with "." in the unused photo fields. Slot 1 then
        // locks and slot 2 is offered.
        app.reply("MobileApp-Tpt", "VEH_ARRIDDETAILS", "88123,12-06-2024 06:10,HUBLI TPT,LOAD,1,88123_1.jpg,.,.,0");
        hub.findViewById(R.id.btnShowDetails).performClick();
        idleUntil(() -> hub.findViewById(R.id.imgITEM2).getVisibility() == View.VISIBLE);
        assertFalse(hub.findViewById(R.id.imgITEM1).isEnabled());
        Intent shot = new Intent();
        // The camera result carries its bitmap in the "data" extra rather than as a file.
        shot.putExtra("data", Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888));
        takePhoto(hub, R.id.imgITEM2, "Camera", shot);
        hub.findViewById(R.id.btnSaveImage).performClick();
        // Requires exactly one upload at position 2, so a duplicate save would fail the count.
        idleUntil(() -> app.requests().stream().filter(r -> "2".equals(r.field("IMAGE_POS"))).count() == 1);
    }

    @Test
    public void loadedVehiclePhotoOfTheLastUploadIsNotSentForTheNextVehicle() throws Exception {
        // After one vehicle's upload, the next vehicle with no photo taken must not reuse the last
        // image.
        TPTActivity hub = loadedVehiclePhotos();
        TextView arrival = hub.findViewById(R.id.txtArrId);
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "5678", hub.findViewById(R.id.edtvehno));
        hub.findViewById(R.id.btnShowDetails).performClick();
        idleUntil(() -> arrival.length() > 0);
        takePhoto(hub, R.id.imgITEM1, "Gallery",
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "41")));
        hub.findViewById(R.id.btnSaveImage).performClick();
        idleUntil(() -> arrival.length() == 0);

        app.reply("MobileApp-Tpt", "VEH_ARRIDDETAILS", "88124,12-06-2024 07:40,HUBLI TPT,LOAD");
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "4321", hub.findViewById(R.id.edtvehno));
        hub.findViewById(R.id.btnShowDetails).performClick();
        idleUntil(() -> arrival.length() > 0);
        // Counted just before the click, so exactly one new toast proves the save was refused.
        int toasts = ShadowToast.shownToastCount();
        hub.findViewById(R.id.btnSaveImage).performClick(); // no photo taken for this vehicle
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void loadedVehiclePhotoSlotOneOpensAgainForAVehicleWithoutPhotos() throws Exception {
        // The slot state follows each details reply. One stored photo shows slot 2 and locks slot
        // 1.
        app.reply("MobileApp-Tpt", "VEH_ARRIDDETAILS", "88123,12-06-2024 06:10,HUBLI TPT,LOAD,1,88123_1.jpg,.,.,0");
        TPTActivity hub = hub(3);
        open(hub, "Loaded Vehicles Photo");
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "5678", hub.findViewById(R.id.edtvehno));
        hub.findViewById(R.id.btnShowDetails).performClick();
        idleUntil(() -> hub.findViewById(R.id.imgITEM2).getVisibility() == View.VISIBLE);
        app.reply("MobileApp-Tpt", "VEH_ARRIDDETAILS", "88124,12-06-2024 07:40,HUBLI TPT,LOAD");
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "4321", hub.findViewById(R.id.edtvehno));
        hub.findViewById(R.id.btnShowDetails).performClick();
        // A next vehicle with no photos hides slot 2 again.
        idleUntil(() -> hub.findViewById(R.id.imgITEM2).getVisibility() == View.GONE);
        // Slot 1 is enabled again for that vehicle.
        assertTrue(hub.findViewById(R.id.imgITEM1).isEnabled());
    }

    @Test
    public void loadedVehicleWeightIsSavedAndTheMonthsPhotosListed() throws Exception {
        // Three stored photos make the weight section appear and hide the image save button.
        app.reply("MobileApp-Tpt", "VEH_ARRIDDETAILS",
                "88123,12-06-2024 06:10,HUBLI TPT,LOAD,3,88123_1.jpg,88123_2.jpg,88123_3.jpg,0");
        // The trip sheet reply is hyphen-separated. Its first field is sent back as TSNOS, and its
        // second is shown in txttsawgt.
        app.reply("MobileApp-Tpt", "VEH_TSDETAILS", "HBL1021-8.20-8.00");
        app.reply("MobileApp-Tpt", "SAVE_TPTVEHPHOTO_DETAILS", "DETAILS SAVED.");
        app.reply("MobileApp-Tpt", "TPT_VEHPHOTO_DETAILS", "DATE,VEHICLE NO,ACTIVITY,IMAGE1,IMAGE2,IMAGE3,WEIGHT~"
                + "12-06-2024,KA25AB5678,LOAD,88123_1.jpg,88123_2.jpg,.,8350~");
        TPTActivity hub = hub(3);
        open(hub, "Loaded Vehicles Photo");
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "5678", hub.findViewById(R.id.edtvehno));
        hub.findViewById(R.id.btnShowDetails).performClick();
        idleUntil(() -> hub.findViewById(R.id.loutwgt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hub.findViewById(R.id.btnSaveImage).getVisibility());

        hub.findViewById(R.id.btnTsWeight).performClick();
        assertEquals("88123", app.request("VEH_TSDETAILS").field("ARRID"));
        // The weighbridge prompt appears once the trip sheet reply is handled.
        idleUntil(() -> "Enter WeighBridge Weight in Kgs.".equals(latestDialogMessage()));
        assertEquals("8.20", ((TextView) hub.findViewById(R.id.txttsawgt)).getText().toString());
        ((TextView) hub.findViewById(R.id.edtWghmntWT)).setText("8350");
        hub.findViewById(R.id.btnSaveDetails).performClick();
        StandInServer.Request saved = app.request("SAVE_TPTVEHPHOTO_DETAILS");
        assertEquals("HBL1021", saved.field("TSNOS"));
        assertEquals("8350", saved.field("WGHMNT"));
        // A successful details save clears the arrival id, which marks the reply as handled.
        idleUntil(() -> ((TextView) hub.findViewById(R.id.txtArrId)).length() == 0);

        hub.findViewById(R.id.btnDisplay).performClick();
        TableLayout photos = hub.findViewById(R.id.TBLLOADPHOTO);
        // A header row plus the single record gives two children.
        idleUntil(() -> photos.getChildCount() == 2);
        assertEquals("12-06-2024|KA25AB5678|LOAD|88123_1.jpg|88123_2.jpg|.|8350", rowText(photos, 1));
        ((TableRow) photos.getChildAt(1)).getChildAt(4).performClick();
        Intent image = shadowOf(hub).getNextStartedActivity();
        assertEquals(ShowImageView.class.getName(), image.getComponent().getClassName());
        assertEquals("http://vehphotos.example/imageupload/TPTVEHPHOTO/88123_2.jpg", image.getStringExtra("Imageurl"));
    }

    @Test
    public void loadedVehiclePhotoLooksUpThePickedVehicleWithHyphensByItsId() throws Exception {
        TPTActivity hub = hub(3);
        SQLiteDatabase db = new SQLDBConnect(AppTestSupport.app()).getWritableDatabase();
        db.execSQL("insert into " + AppTestSupport.app().getVehicleTable() + "(VEHID,VEHNO) values(105,'KA-25-AB-1234')");
        db.close();
        open(hub, "Loaded Vehicles Photo");
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "1234", vehicle);
        ListView choices = (ListView) ((ViewGroup) latestPopup().getContentView()).getChildAt(2);
        choices.performItemClick(null, 0, 0);
        assertEquals("KA-25-AB-1234", vehicle.getText().toString());
        hub.findViewById(R.id.btnShowDetails).performClick();
        // The picked hyphenated choice is looked up by its id 105, so the hyphens in its number do
        // not affect the request.
        assertEquals("105", app.request("VEH_ARRIDDETAILS").field("VEHID"));
    }

    @Test
    public void lessPayLoadRemarksAreSavedForAPickedVehicle() throws Exception {
        // The header comes first, then two rows. DONE 1 marks a row already remarked and DONE 0 an
        // open one, while VEHID and REFID are sent back from the chosen row.
        app.reply("MobileApp-TPT", "LessPayLoadVehicles", "SR,VEHICLE NO,TS NO,CAPACITY,LOADED,VEHID,DONE,DATE,REMARKS,REFID~"
                + "1,KA25AB1234,HBL1021,16,9.5,101,0,12-06-2024,.,5501~2,KA01CD4321,HBL1022,9,8.8,103,1,12-06-2024,FULL,5502~");
        app.reply("MobileApp-TPT", "UPDATE_LESSPAYLOAD_REMARKS", "REMARKS UPDATED.");
        TPTActivity hub = hub(3);
        open(hub, "Less Pay Load");
        ((TextView) hub.findViewById(R.id.txtdt)).setText("12-06-2024");
        hub.findViewById(R.id.btnLoadDetails).performClick();
        StandInServer.Request asked = app.request("LessPayLoadVehicles");
        assertEquals("12", asked.field("BRANCHID"));
        assertEquals("12-06-2024", asked.field("DDATE"));
        TableLayout list = hub.findViewById(R.id.tbllesspayload);
        // Header plus two vehicles gives three children.
        idleUntil(() -> list.getChildCount() == 3);

        // A vehicle already remarked only shows its remark; an open one is taken for editing.
        ((TableRow) list.getChildAt(2)).getChildAt(1).performClick();
        // The done row only shows its saved remark and is not taken for editing.
        assertEquals("FULL", ((TextView) hub.findViewById(R.id.edtRmrk)).getText().toString());
        ((TableRow) list.getChildAt(1)).getChildAt(1).performClick();
        // The open row fills the vehicle field and becomes the one the update is sent for.
        assertEquals("KA25AB1234", ((TextView) hub.findViewById(R.id.txtVehNo)).getText().toString());
        ((TextView) hub.findViewById(R.id.edtRmrk)).setText("PARTY CANCELLED 4 LRs");
        hub.findViewById(R.id.btnUpdate).performClick();
        StandInServer.Request sent = app.request("UPDATE_LESSPAYLOAD_REMARKS");
        // The update carries the VEHID and REFID columns of the row picked last.
        assertEquals("101", sent.field("VEHID"));
        assertEquals("5501", sent.field("REFID"));
        idleUntil(() -> "REMARKS UPDATED.".equals(latestDialogMessage()));
    }

    @Test
    public void lockedTripSheetIsAllowedWithAReason() throws Exception {
        // Each locked record ends in the vehicle id. Its third and fourth fields are shown as
        // loaded weight over capacity in the popup.
        app.reply("MobileApp-Job", "TSLOCKEDLIST", "KA25AB1234,HUBLI-PUNE,6.2,16,12-06-2024,06:10,101~");
        app.reply("MobileApp-Job", "ALLOWTSPREPARE", "TS ALLOWED.");
        app.reply("MobileApp-Job", "LISTUNCLOCKEDTS", "KA25AB1234,HUBLI-PUNE,6.2,16,12-06-2024,06:10,101,RAJU,LOW LOAD ON ROUTE~");
        TPTActivity hub = hub(3);
        open(hub, "Allow TS Preparation");
        TableLayout locked = hub.findViewById(R.id.TBLLOCKEDLIST);
        // One record gives two children, so the table keeps a row of its own ahead of the records.
        idleUntil(() -> locked.getChildCount() == 2);
        ((TableRow) locked.getChildAt(1)).getChildAt(0).performClick();
        TableLayout form = popupTable();
        assertEquals("LOADED WGHT - 6.2/16", rowText(form, 1));
        // In the popup, row 2 holds the checkbox, row 3 the reason and row 4 the save button.
        Button save = (Button) ((TableRow) form.getChildAt(4)).getChildAt(0);
        save.performClick();
        // Save is refused until the checkbox is ticked and a reason is typed.
        assertEquals("Check All the values...", latestDialogMessage());
        ((android.widget.CheckBox) ((TableRow) form.getChildAt(2)).getChildAt(0)).setChecked(true);
        ((EditText) ((TableRow) form.getChildAt(3)).getChildAt(0)).setText("LOW LOAD ON ROUTE");
        save.performClick();
        StandInServer.Request sent = app.request("ALLOWTSPREPARE");
        // The allow request sends the record's vehicle id and its loaded weight.
        assertEquals("101", sent.field("VEHID"));
        assertEquals("6.2", sent.field("LWGT"));
        idleUntil(() -> "TS ALLOWED.".equals(latestDialogMessage()));

        ((TextView) hub.findViewById(R.id.edtdate)).setText("12-06-2024");
        hub.findViewById(R.id.btnDisplay).performClick();
        // The allowed list is requested for the date typed in edtdate.
        assertEquals("12-06-2024", app.request("LISTUNCLOCKEDTS").field("DATE"));
        TableLayout allowed = hub.findViewById(R.id.TBLOPENEDLIST);
        idleUntil(() -> allowed.getChildCount() == 2);
        // The allowed record keeps the locked record's fields and adds who allowed it and the
        // reason, so only its start is checked.
        assertTrue(rowText(allowed, 1).startsWith("KA25AB1234|HUBLI-PUNE|"));
    }
}
