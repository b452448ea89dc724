package com.obrera.digitalvrl.TPT;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The TPT hub's entry screens: what they send and what they show of the reply. */
@RunWith(RobolectricTestRunner.class)
public class TPTFormsTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Presses a button of the newest dialog; the dialog's handler runs on the main looper. */
    private static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(which).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != d || !d.isShowing());
    }

    @Test
    public void weighmentTotalsTheAxlesOfTheFoundVehicleAndSavesThem() throws Exception {
        app.reply("MobileApp-Job", "VEHWEIGHMENT", "DATA SAVED.");
        TPTActivity hub = hub(3);
        open(hub, "Vehicle Weighment");
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "5678", vehicle);
        TextView model = hub.findViewById(R.id.txtModel);
        idleUntil(() -> model.length() > 0);
        assertEquals("KA25AB5678", vehicle.getText().toString());
        assertEquals("2516-ASHOK LEYLAND-HGV", model.getText().toString());

        int[] axles = {R.id.axle1, R.id.axle2, R.id.axle3, R.id.axle4, R.id.axle5};
        String[] kgs = {"5200", "6100.5", "6100.5", "", "x"}; // a blank or non-number counts 0
        for (int i = 0; i < axles.length; i++) ((TextView) hub.findViewById(axles[i])).setText(kgs[i]);
        hub.findViewById(R.id.axle1).requestFocus();
        hub.findViewById(R.id.axle2).requestFocus();
        assertEquals("17401.0", ((TextView) hub.findViewById(R.id.txttotWGT)).getText().toString());
        hub.findViewById(R.id.btnSaveWeighment).performClick();

        StandInServer.Request sent = app.request("VEHWEIGHMENT");
        assertEquals("KA25AB5678", sent.field("VEHNO"));
        assertEquals("17401.0", sent.field("TOTWGT"));
        assertEquals("6100.5", sent.field("AXL2"));
        assertEquals("0.0", sent.field("AXL5"));
        idleUntil(() -> "DATA SAVED.".equals(latestDialogMessage()));
        assertEquals("", vehicle.getText().toString());
    }

    @Test
    public void weighmentHistoryOfTheVehicleIsShownByMonth() throws Exception {
        app.reply("MobileApp-Job", "VEHWEIGHMENTVW",
                "03-06-2024$5200$6100$6100$0$0$17400$RAJU~11-06-2024$5000$6000$6200$0$0$17200$RAJU~");
        TPTActivity hub = hub(3);
        open(hub, "Vehicle Weighment");
        hub.findViewById(R.id.btnDetails).performClick();
        assertEquals("First Select Vehicle No", latestDialogMessage());

        ((TextView) hub.findViewById(R.id.edtvehno)).setText("KA25AB5678");
        hub.findViewById(R.id.btnDetails).performClick();
        View popup = latestPopup().getContentView();
        popup.findViewById(R.id.btnDisplay).performClick();
        assertEquals("KA25AB5678", app.request("VEHWEIGHMENTVW").field("VEHNO"));
        TableLayout history = popup.findViewById(R.id.TBLWEIGHMENT);
        idleUntil(() -> history.getChildCount() == 7);
        assertEquals("03-06-2024|17400|5200|6100|6100|0|0|RAJU", rowText(history, 2));
    }

    @Test
    public void ftlDelayWorksOutTheHaltAndSavesTheDelay() throws Exception {
        app.reply("MobileApp-Job", "SAVEFTLDELAYS", "DATA SAVED.");
        TPTActivity hub = hub(3);
        open(hub, "FTL Delay Entry");
        hub.findViewById(R.id.btnSave).performClick();
        assertEquals("Fill all the values properly!!!.", latestDialogMessage());

        searchVehicle(hub.findViewById(R.id.edtvehsearch), "4321", hub.findViewById(R.id.edtCustomer));
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        idleUntil(() -> vehicle.length() > 0);
        hub.findViewById(R.id.btnSetArrTime).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 5, 12);
        press(DialogInterface.BUTTON_POSITIVE);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(6, 30);
        press(DialogInterface.BUTTON_POSITIVE);
        hub.findViewById(R.id.btnSetDepTime).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 5, 13);
        press(DialogInterface.BUTTON_POSITIVE);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(10, 45);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("28 Hours.", ((TextView) hub.findViewById(R.id.txtHaltTime)).getText().toString());

        ((TextView) hub.findViewById(R.id.edtCustomer)).setText("SUPREME TRADERS");
        ((TextView) hub.findViewById(R.id.edtLFrom)).setText("HUBLI");
        ((TextView) hub.findViewById(R.id.edtLTo)).setText("PUNE");
        ((TextView) hub.findViewById(R.id.edtReason)).setText("UNLOADING DELAYED AT PARTY");
        hub.findViewById(R.id.btnSave).performClick();
        StandInServer.Request sent = app.request("SAVEFTLDELAYS");
        assertEquals("103", sent.field("VEHNO"));
        assertEquals("12/06/2024 06:30:00", sent.field("ARRTIME"));
        assertEquals("28", sent.field("HALTTIME"));
        idleUntil(() -> "DATA SAVED.".equals(latestDialogMessage()));
        assertEquals("", vehicle.getText().toString());
    }

    @Test
    public void scheduleVehicleUpdatesTheDepartureOfAListedVehicle() throws Exception {
        app.reply("MobileApp-Job", "SCHEDULE_VEHLIST",
                "VEHICLE,TO BRANCH,SCHED TIME,DEP DATE,DEP TIME,REMARKS,ROUTE,STATUS~"
                        + "KA25AB1234,PUNE,06:00,12-06-2024,06:20,ON TIME,HUBLI-PUNE,0~"
                        + "KA25AB5678,PUNE,07:00,12-06-2024,07:10,ON TIME,HUBLI-PUNE,1~");
        app.reply("MobileApp-Job", "SCHEDULE_VEHUPDATE", "SCHEDULE UPDATED.");
        TPTActivity hub = hub(3);
        open(hub, "Schedule Vehicle Update");
        assertEquals("HUBLI TPT", ((TextView) hub.findViewById(R.id.txtBranch)).getText().toString());
        ((TextView) hub.findViewById(R.id.txtDDate)).setText("12-06-2024");
        hub.findViewById(R.id.btnLoad).performClick();
        assertEquals("12-06-2024", app.request("SCHEDULE_VEHLIST").field("DDATE"));
        TableLayout list = hub.findViewById(R.id.TBLSchedule);
        idleUntil(() -> list.getChildCount() == 3);

        ((TableRow) list.getChildAt(1)).getChildAt(0).performClick(); // only a "0" row can be edited
        Dialog edit = ShadowDialog.getLatestDialog();
        Spinner vehicles = edit.findViewById(R.id.spnrVehNo);
        assertEquals("NEW VEHICLE", vehicles.getItemAtPosition(vehicles.getCount() - 1));
        assertEquals("06:00", ((TextView) edit.findViewById(R.id.txtSchedTime)).getText().toString());
        ((TextView) edit.findViewById(R.id.txtDepTime)).setText("06:45");
        ((TextView) edit.findViewById(R.id.txtRemarks)).setText("LATE LOADING");
        edit.findViewById(R.id.btnSave).performClick();
        StandInServer.Request sent = app.request("SCHEDULE_VEHUPDATE");
        assertEquals("KA25AB1234", sent.field("VEHNO"));
        assertEquals("06:45", sent.field("DTIME"));
        assertEquals("PUNE", sent.field("TOBRANCH"));
        idleUntil(() -> "SCHEDULE UPDATED.".equals(latestDialogMessage()));
    }

    @Test
    public void forkLiftRunHoursAreSavedOncePerDay() throws Exception {
        app.reply("MobileApp-TPT", "FORKLIFT_VEHICLES", "FL-01,FL-02");
        app.reply("MobileApp-TPT", "FORKLIFT_LOGSEARCH", "#NO ENTRY FOR THE DAY");
        app.reply("MobileApp-TPT", "FORKLIFT_LOGUPDATE", "DATA SAVED");
        TPTActivity hub = hub(3);
        AppTestSupport.app().setBranchCode("HBLTPT");
        AppTestSupport.app().setEmpBranch("HUBLI TPT");
        open(hub, "Fork Lift Log Book");
        ListView lifts = hub.findViewById(R.id.lstForkLifts);
        idleUntil(() -> lifts.getAdapter() != null);
        lifts.performItemClick(null, 1, 1);
        StandInServer.Request search = app.request("FORKLIFT_LOGSEARCH");
        assertEquals("FL-02", search.field("FORKLIFT"));
        assertEquals("HBLTPT", search.field("BRANCHCODE"));
        PopupWindow popup = latestPopup();
        TableLayout form = popupTable();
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
    public void civilVehicleIsRequestedAndTheRequestsOfATptListed() throws Exception {
        app.reply("MobileApp-TPT", "CIVILVEHICLE_REQUEST", "REQUEST SENT.");
        app.reply("MobileApp-TPT", "CIVILVEHICLE_REQUEST_DETAILS",
                "REQ NO,TYPE,TO CITY,CAPACITY,STATUS~1021,LOCAL,PUNE,16,PENDING~");
        TPTActivity hub = hub(3);
        open(hub, "Civil Vehicle Required");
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
        assertEquals("pl Select From TPT first !!!", latestDialogMessage());
        ((TextView) hub.findViewById(R.id.txtFTPT)).setText("HUBLI TPT");
        ((TextView) hub.findViewById(R.id.edtdate)).setText("12-06-2024");
        hub.findViewById(R.id.btnShowDetails).performClick();
        assertEquals("12-06-2024", app.request("CIVILVEHICLE_REQUEST_DETAILS").field("DT"));
        ViewGroup details = hub.findViewById(R.id.loutDetails);
        idleUntil(() -> details.getChildCount() == 1);
        assertTrue(texts(details).contains("PENDING|"));
    }

    @Test
    public void openContainerLockPicksOneOfSeveralVehiclesAndShowsTheOtp() throws Exception {
        app.reply("MobileApp-TPT", "UNLOCK_CONTAINER", "1,209486");
        TPTActivity hub = hub(3);
        open(hub, "Open Container Lock");
        TextView vehicle = hub.findViewById(R.id.edtvehno);
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "1234", vehicle);
        ListView choices = (ListView) ((ViewGroup) latestPopup().getContentView()).getChildAt(2);
        assertEquals(2, choices.getCount());
        choices.performItemClick(null, 1, 1);
        assertEquals("KA25AC1234", vehicle.getText().toString());

        ((TextView) hub.findViewById(R.id.edtpwd)).setText("583214");
        hub.findViewById(R.id.btngetotp).performClick();
        StandInServer.Request sent = app.request("UNLOCK_CONTAINER");
        assertEquals("KA25AC1234", sent.field("VEHICLENO"));
        assertEquals("583214", sent.field("RNDPWD"));
        TextView otp = hub.findViewById(R.id.txtOTP);
        idleUntil(() -> otp.length() > 0);
        assertEquals("Lock Device OTP Is : 209486", otp.getText().toString());

        app.reply("MobileApp-TPT", "UNLOCK_CONTAINER", "0,NO LOCK FITTED ON THIS VEHICLE");
        hub.findViewById(R.id.btngetotp).performClick();
        idleUntil(() -> "NO LOCK FITTED ON THIS VEHICLE".equals(latestDialogMessage()));
    }

    @Test
    public void newContainerLockShowsTheFittedLockAndReplacesIt() throws Exception {
        app.reply("MobileApp-TPT", "CONTAINER_LOCKDETAILS", "LK0098123,10-05-2024,77");
        app.reply("MobileApp-TPT", "CONTAINER_LOCKUPDATE", "LOCK UPDATED.");
        TPTActivity hub = hub(3);
        open(hub, "Add New Container Lock");
        searchVehicle(hub.findViewById(R.id.edtvehsearch), "5678", hub.findViewById(R.id.edtLockNo));
        assertEquals("KA25AB5678", ((TextView) hub.findViewById(R.id.edtvehno)).getText().toString());
        hub.findViewById(R.id.btngetdetails).performClick();
        TextView message = hub.findViewById(R.id.txtMessage);
        idleUntil(() -> message.length() > 0);
        assertEquals(" LOCK ID. LK0098123\n\n FITTED ON. 10-05-2024\n\n ID. 77", message.getText().toString());

        // Opening the lock goes to the lock maker's https service, which cannot be reached here
        // (the stand-in refuses https): the screen shows the failure as a '#' message.
        hub.findViewById(R.id.btnCheckAPI).performClick();
        idleUntil(() -> String.valueOf(latestDialogMessage()).startsWith("#"));
        for (StandInServer.Request r : app.requests()) assertEquals("appserver.example", r.host);

        ((TextView) hub.findViewById(R.id.edtLockNo)).setText("LK0099555");
        hub.findViewById(R.id.btnUpdate).performClick();
        StandInServer.Request sent = app.request("CONTAINER_LOCKUPDATE");
        assertEquals("LK0099555", sent.field("DEVICEID"));
        assertEquals("77", sent.field("ID"));
        idleUntil(() -> "LOCK UPDATED.".equals(message.getText().toString()));
        assertEquals("", ((TextView) hub.findViewById(R.id.edtLockNo)).getText().toString());
    }
}
