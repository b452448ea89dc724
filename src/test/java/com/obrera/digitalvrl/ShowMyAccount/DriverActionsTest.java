/*
 * Robolectric tests that drive the driver screens opened from DriverLedger and check both the
 * requests sent and what each screen shows from canned replies. Each test queues replies with
 * app.reply keyed by page and CASE, opens a screen by its menu label and acts on its views. After
 * each action that sends a request it calls replied(), then reads the recorded request fields and
 * the views, dialogs or toasts. Screens that use location get their permission, provider and
 * position from the static helpers here, before the screen opens or before the action that reads
 * the position. The other helpers return the newest request, a radio button found by its label, a
 * button found inside a popup, and the captcha answer.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import static com.obrera.digitalvrl.AppTestSupport.app;
import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.click;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.confirm;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.driverLoggedIn;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.hub;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.open;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.replied;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.rows;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.text;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.texts;
import static com.obrera.digitalvrl.ShowMyAccount.DriverHub.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.obrera.digitalvrl.CaptchaFiles.Captcha;
import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** What the driver reports from the road: halts, arrival, breakdowns, accidents, pages, preferences. */
@RunWith(RobolectricTestRunner.class)
public class DriverActionsTest {
    /**
     * Per-test support that records every outgoing request in order and serves the replies queued
     * with reply(page, case, body); the zero-count assertions rely on requests() starting empty in
     * each test.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        // Every test starts with driver 2001 logged in, which is why 2001 appears as DRIVERID,
        // DRVID or EMPID in the asserted requests.
        driverLoggedIn("2001", "MANJUNATH H", "9876500002");
    }

    /**
     * Returns the most recent recorded request; with none recorded, get(-1) throws
     * IndexOutOfBoundsException, so call it only after a request was sent.
     */
    StandInServer.Request last() {
        List<StandInServer.Request> r = app.requests();
        return r.get(r.size() - 1);
    }

    /** The phone has a GPS fix here and the app may use it. */
    static void located(double lat, double lon) {
        permitted();
        fix(lat, lon);
    }

    /** GPS is on and the app may use it. */
    static void permitted() {
        // Grants both fine and coarse location so a screen checking either one passes, then
        // enables the GPS provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The GPS gets a fix here. */
    static void fix(double lat, double lon) {
        // Hands a GPS reading to the shadow LocationManager; a screen already listening gets it
        // once the main looper runs, as the idle() call in the Reached BOT test shows.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    /**
     * Scans the group's direct children for a label equal to the text. Every child is cast to
     * RadioButton, so a non-radio child throws ClassCastException, and a missing label fails the
     * test with an AssertionError naming it.
     */
    static RadioButton radio(DriverLedger hub, int group, String label) {
        RadioGroup g = hub.findViewById(group);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (((RadioButton) g.getChildAt(i)).getText().toString().equals(label)) {
                return (RadioButton) g.getChildAt(i);
            }
        }
        throw new AssertionError(label);
    }

    @Test
    public void vehicleHaltOffersTheNextStepAndReportsItWithThePosition() throws Exception {
        // The position must be in place before the screen opens, since the latitude is shown right
        // after the status request.
        located(15.3647083, 75.1239547);
        app.reply("MobileApp-Job", "DRV_VEHICLEHALT_STATUS", "ARRIVAL AT LOADING POINT");
        app.reply("MobileApp-Job", "DRV_UPDATE_VEHICLEHALT", "DEPARTURE FROM LOADING POINT UPDATED");
        DriverLedger hub = hub();
        open(hub, "Report Vehicle Halt");
        replied();
        assertEquals("DRV_VEHICLEHALT_STATUS", last().field("CASE"));
        // With the reported status ARRIVAL AT LOADING POINT, the screen hides that step (INVISIBLE
        // keeps its space) and shows DEPARTURE FROM LOADING POINT as the next one.
        assertEquals(View.VISIBLE, radio(hub, R.id.rgpvehiclehalt, "DEPARTURE FROM LOADING POINT").getVisibility());
        assertEquals(View.INVISIBLE, radio(hub, R.id.rgpvehiclehalt, "ARRIVAL AT LOADING POINT").getVisibility());
        assertEquals("15.3647083", text(hub, R.id.txtlattitude));

        radio(hub, R.id.rgpvehiclehalt, "DEPARTURE FROM LOADING POINT").setChecked(true);
        // Checking the radio sends nothing by itself; it raises a confirmation dialog, and only
        // confirm() leads to the DRV_UPDATE_VEHICLEHALT request.
        assertEquals("You Selected DEPARTURE FROM LOADING POINT Option . Continue ? ", latestDialogMessage());
        confirm();
        replied();
        StandInServer.Request r = last();
        assertEquals("DRV_UPDATE_VEHICLEHALT", r.field("CASE"));
        assertEquals("DEPARTURE FROM LOADING POINT", r.field("UPDATE_TYPE"));
        // Latitude and longitude go out with all seven decimals of the simulated position, unlike
        // the punch screen, which sends five.
        assertEquals("15.3647083", r.field("LAT"));
        assertEquals("75.1239547", r.field("LON"));
        assertEquals("DEPARTURE FROM LOADING POINT UPDATED", latestDialogMessage());
    }

    @Test
    public void doorDeliveryNeedsTheLrNumber() throws Exception {
        located(15.3647083, 75.1239547);
        app.reply("MobileApp-Job", "DRV_VEHICLEHALT_STATUS", "DEPARTURE FROM UNLOADING POINT");
        app.reply("MobileApp-Job", "DRV_UPDATE_DOORVEHICLEHALT", "ARRIVAL AT DOOR DELIVERY UPDATED");
        DriverLedger hub = hub();
        open(hub, "Report Vehicle Halt");
        replied();
        radio(hub, R.id.rgpdoor, "ARRIVAL AT DOOR DELIVERY").setChecked(true);
        // The location is present, yet with the LR number empty the screen still answers with this
        // message, so the LR number is part of the check it reports on.
        assertEquals("GPS LOCATION Not Working On Your Mobile / Invalid Driver Details !!!", latestDialogMessage());

        ((RadioGroup) hub.findViewById(R.id.rgpdoor)).clearCheck();
        ((EditText) hub.findViewById(R.id.edtLRNUMBER)).setText("HBL778812");
        // The group was cleared first because setChecked(true) on a radio that is already checked
        // does not fire the group's change listener, so this second attempt would do nothing.
        radio(hub, R.id.rgpdoor, "ARRIVAL AT DOOR DELIVERY").setChecked(true);
        confirm();
        replied();
        assertEquals("DRV_UPDATE_DOORVEHICLEHALT", last().field("CASE"));
        // The LR number typed in goes out as GCNO.
        assertEquals("HBL778812", last().field("GCNO"));
        assertEquals("ARRIVAL AT DOOR DELIVERY UPDATED", latestDialogMessage());
    }

    @Test
    public void haltDetailsShowTheMonthsHalts() throws Exception {
        app.reply("MobileApp-Job", "DRV_VEHICLEHALT_STATUS", "ARRIVAL AT LOADING POINT");
        // Table replies are comma-separated cells with '~' ending each row and the first row as
        // headings; here there is one heading row and one halt.
        app.reply("MobileApp-Job", "DRV_VEHICLEHALT_DETAILS", "DATE,EVENT,PLACE~05-03-2025 09:10,ARRIVAL AT LOADING POINT,HUBLI~");
        DriverLedger hub = hub();
        open(hub, "Report Vehicle Halt");
        replied();
        click(hub, R.id.btnShowDetails);
        // The details button opens a PopupWindow; its content view holds the DETAILS button, and
        // the table it fills lands inside the same popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Button details = findButton(popup, "DETAILS");
        details.performClick();
        replied();
        assertEquals("DRV_VEHICLEHALT_DETAILS", last().field("CASE"));
        assertEquals("2001", last().field("DRIVERID"));
        assertTrue(texts(popup).containsAll(Arrays.asList("EVENT", "ARRIVAL AT LOADING POINT", "HUBLI")));
    }

    /**
     * Depth-first search of a view tree for a Button whose text equals the label; returns the
     * first match in child order, or null when there is none, so a caller using the result gets a
     * NullPointerException for a missing button.
     */
    static Button findButton(View v, String label) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(label)) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), label);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void reachedBotSendsThePositionAndShowsTheTripSheet() throws Exception {
        app.reply("MobileApp-Job", "LOCALDRV_DETAILS", "TS77812,HUBLI DELIVERY OFFICE,KA25AB1234");
        // Only permission and provider are set here, with no position yet, so the first press
        // meets the no-location case.
        permitted();
        DriverLedger hub = hub();
        open(hub, "Reached BOT");
        click(hub, R.id.btnShow);
        // Without a position the screen refuses before any request, so the count stays at zero.
        assertEquals("pl, Select Driver Id First /  Location is OFF in your Mobile !!!", latestDialogMessage());
        assertEquals(0, app.requests().size());

        fix(15.3647083, 75.1239547);
        // Runs the main looper so the simulated reading reaches the screen before the second
        // press.
        shadowOf(Looper.getMainLooper()).idle();
        click(hub, R.id.btnShow);
        replied();
        assertEquals("LOCALDRV_DETAILS", last().field("CASE"));
        assertEquals("15.3647083", last().field("LAT"));
        // The reply's three comma fields fill the trip sheet number, the delivery office and the
        // vehicle number, in that order.
        assertEquals("TS77812", text(hub, R.id.txtTSNO));
        assertEquals("HUBLI DELIVERY OFFICE", text(hub, R.id.txtDelOffice));
        assertEquals("KA25AB1234", text(hub, R.id.txtVehNo));
    }

    @Test
    public void arrivalPunchListsPunchesAndPunchesOut() throws Exception {
        app.reply("MobileApp-Job", "VTS_DRVPUNCH_DETAILS", "DATE,TIME,IN/OUT~05-03-2025,08:10,I~");
        app.reply("MobileApp-Job", "DRV_ARRPUNCH", "PUNCHED OUT AT 18:30");
        DriverLedger hub = hub();
        open(hub, "Arrival Punch");
        // Arrival Punch is its own activity: the hub only starts it, so the test builds it from
        // the captured intent.
        Intent started = shadowOf(hub).getNextStartedActivity();
        ArrivalPunch punch = Robolectric.buildActivity(ArrivalPunch.class, started).setup().get();
        // The punch screen asks for its list by itself on start; waiting for that first request
        // keeps replied() from running before it.
        idleUntil(() -> app.requests().size() == 1);
        replied();
        // Index 1 skips the heading row; cells come joined with '|'.
        assertEquals("05-03-2025|08:10|I", rows(punch, R.id.TBL_DRVPUNCH).get(1));

        located(15.3647083, 75.1239547);
        confirm();  // allows the location
        ((RadioButton) punch.findViewById(R.id.radOUT)).setChecked(true);
        click(punch, R.id.btnPunch);
        replied();
        // get(1) because the list request is index 0.
        StandInServer.Request r = app.requests().get(1);
        assertEquals("DRV_ARRPUNCH", r.field("CASE"));
        assertEquals("O", r.field("INOUT"));
        // This screen sends the latitude with five decimals: 15.3647083 becomes 15.36470.
        assertEquals("15.36470", r.field("LAT"));
        assertEquals("2001", r.field("DRVID"));
        // The test waits until a third request has been recorded before answering it and checking
        // the dialog.
        idleUntil(() -> app.requests().size() == 3);
        replied();
        assertEquals("PUNCHED OUT AT 18:30", latestDialogMessage());
    }

    @Test
    public void breakdownIsRegisteredForThePageVehicleAndListed() throws Exception {
        located(15.3647083, 75.1239547);
        // In the page details reply, the second field, 57, is sent as VEHICLEID and the last field
        // fills the vehicle number.
        app.reply("MobileApp-Job", "DRV_PAGE_DETAILS", "45871,57,HUBLI,BELAGAVI,KA25AB1234");
        // The register reply is a status, a comma, then text; the dialog shows the text after the
        // first comma.
        app.reply("MobileApp-Job", "BREAKDOWN_REGISTER", "1,BREAKDOWN REGISTERED. ID 311");
        DriverLedger hub = hub();
        open(hub, "Breakdown Register");
        replied();
        assertEquals("KA25AB1234", text(hub, R.id.txtVehNo));
        click(hub, R.id.btnPunch);
        replied();
        StandInServer.Request r = last();
        // OPERATION A registers; the Show button below sends D to list, and ticking a row sends U
        // to close.
        assertEquals("A", r.field("OPERATION"));
        assertEquals("57", r.field("VEHICLEID"));
        assertEquals("15.3647083", r.field("DRIVER_PUNCHIN_LAT"));
        assertEquals("BREAKDOWN REGISTERED. ID 311", latestDialogMessage());

        // For the list, the part after the comma is a JSON array with one object per breakdown.
        app.reply("MobileApp-Job", "BREAKDOWN_REGISTER", "1,[{\"BREAKDOWN_ID\":\"311\",\"BREAKDOWN_ON\":\"05-03-2025 10:20\","
                + "\"VEHNO\":\"KA25AB1234\",\"PLACE\":\"DHARWAD\",\"CLEARED_ON\":\"\",\"DRIVER_CLOSED\":\"0\"}]");
        click(hub, R.id.btnShow);
        replied();
        assertEquals("D", last().field("OPERATION"));
        List<String> rows = rows(hub, R.id.TBLBreakdown);
        // Two rows: the heading and the single breakdown from the array.
        assertEquals(2, rows.size());
        assertTrue(rows.get(1).contains("DHARWAD"));
    }

    @Test
    public void tickingAnOpenBreakdownAndPressingOkClosesIt() throws Exception {
        located(15.3647083, 75.1239547);
        app.reply("MobileApp-Job", "DRV_PAGE_DETAILS", "45871,57,HUBLI,BELAGAVI,KA25AB1234");
        app.reply("MobileApp-Job", "BREAKDOWN_REGISTER", "1,[{\"BREAKDOWN_ID\":\"311\",\"BREAKDOWN_ON\":\"05-03-2025 10:20\","
                + "\"VEHNO\":\"KA25AB1234\",\"PLACE\":\"DHARWAD\",\"CLEARED_ON\":\"\",\"DRIVER_CLOSED\":\"0\"}]");
        DriverLedger hub = hub();
        open(hub, "Breakdown Register");
        replied();
        click(hub, R.id.btnShow);
        replied();
        app.reply("MobileApp-Job", "BREAKDOWN_REGISTER", "1,BREAKDOWN 311 CLOSED");
        // Row 1 is the first breakdown; its second child holds the checkbox.
        ViewGroup row = (ViewGroup) ((ViewGroup) hub.findViewById(R.id.TBLBreakdown)).getChildAt(1);
        ((CheckBox) row.getChildAt(1).findViewById(R.id.chkbox)).setChecked(true);
        // Ticking only asks; the U request with the breakdown id goes out after confirm().
        assertEquals("Closing Breakdown Status. Confirm !!!  ", latestDialogMessage());
        confirm();
        replied();
        StandInServer.Request r = last();
        assertEquals("U", r.field("OPERATION"));
        assertEquals("311", r.field("BKDNID"));
        assertEquals("15.3647083", r.field("DRIVER_PUNCHIN_LAT"));
        assertEquals("BREAKDOWN 311 CLOSED", latestDialogMessage());
    }

    @Test
    public void breakdownListShowsARefusalWithoutAComma() throws Exception {
        app.reply("MobileApp-Job", "DRV_PAGE_DETAILS", "45871,57,HUBLI,BELAGAVI,KA25AB1234");
        // With no comma in the reply, the whole text, marker included, is shown as it is.
        app.reply("MobileApp-Job", "BREAKDOWN_REGISTER", "#NO BREAKDOWN FOUND");
        DriverLedger hub = hub();
        open(hub, "Breakdown Register");
        replied();
        click(hub, R.id.btnShow);
        replied();
        assertEquals("#NO BREAKDOWN FOUND", latestDialogMessage());
    }

    @Test
    public void accidentFormLoadsThePageDriversAndSavesTheReport() throws Exception {
        located(15.3647083, 75.1239547);
        // pageDetail replies are wrapped in '$' and '~': page number, driver count, then id-name
        // pairs joined by '-'.
        app.reply("pageDetail", "default", "$45871,2,2001-MANJUNATH H,2002-RAMESH K~");
        app.reply("accidentDetail", "default", "$ACCIDENT DETAILS SAVED~");
        DriverLedger hub = hub();
        open(hub, "Vehicle Accident");
        EditText veh = hub.findViewById(R.id.etVehicleNumber);
        veh.setText("ka25ab1234");
        // The lookup runs when the vehicle field loses focus, so the listener is called directly;
        // the lowercase entry goes out uppercased.
        veh.getOnFocusChangeListener().onFocusChange(veh, false);
        replied();
        assertEquals("KA25AB1234", last().field("vehiclenumber"));
        assertEquals("Page Number: 45871", text(hub, R.id.tvPagenumber));
        Spinner drivers = hub.findViewById(R.id.spDriver);
        // Count 2 matches the two pairs in the reply; selecting position 1 picks the second pair,
        // whose id 2002 is sent below.
        assertEquals(2, drivers.getCount());
        drivers.setSelection(1);
        ((EditText) hub.findViewById(R.id.etAccidentSpot)).setText("nh48 near kittur");
        ((CheckBox) hub.findViewById(R.id.cbIsCaseRegistered)).setChecked(true);
        ((EditText) hub.findViewById(R.id.etNoofInjured)).setText("1");
        ((EditText) hub.findViewById(R.id.etNoofDeaths)).setText("0");
        ((EditText) hub.findViewById(R.id.etCauseofAccident)).setText("TYRE BURST");
        click(hub, R.id.btSave);
        replied();
        StandInServer.Request r = last();
        assertEquals("accidentDetail", r.page);
        assertEquals("2002", r.field("driverid"));
        assertEquals("45871", r.field("pagenumber"));
        // Free text is uppercased before sending, and the checked case box becomes Y.
        assertEquals("NH48 NEAR KITTUR", r.field("placeofaccident"));
        assertEquals("Y", r.field("iscaseregistered"));
        assertEquals("15.3647083", r.field("latitude"));
        assertEquals("ACCIDENT DETAILS SAVED", toast());
        // A successful save clears the form, the vehicle number included.
        assertEquals("", text(hub, R.id.etVehicleNumber));
    }

    @Test
    public void accidentFormShowsACodedRefusal() throws Exception {
        app.reply("pageDetail", "default", "$05-Vehicle not found~");
        DriverLedger hub = hub();
        open(hub, "Vehicle Accident");
        EditText veh = hub.findViewById(R.id.etVehicleNumber);
        veh.setText("KA99ZZ0000");
        veh.getOnFocusChangeListener().onFocusChange(veh, false);
        replied();
        // The refusal is shown as a toast without its '$' and '~', and the page label stays empty.
        assertEquals("05-Vehicle not found", toast());
        assertEquals("", text(hub, R.id.tvPagenumber));
    }

    @Test
    public void accidentFormAsksForTheDriverAndTheCounts() throws Exception {
        app.reply("pageDetail", "default", "$45871,2,2001-MANJUNATH H,2002-RAMESH K~");
        DriverLedger hub = hub();
        open(hub, "Vehicle Accident");
        EditText veh = hub.findViewById(R.id.etVehicleNumber);
        veh.setText("KA25AB1234");
        click(hub, R.id.btSave);  // before the page's drivers are loaded
        // The driver check comes first, so it fires even though the counts are empty too.
        assertEquals("Select a driver.", toast());
        veh.getOnFocusChangeListener().onFocusChange(veh, false);
        replied();
        click(hub, R.id.btSave);
        assertEquals("Enter the number of injured and deaths.", toast());
        // Neither failed save sent anything: the newest request is still the page lookup.
        assertEquals("pageDetail", last().page);
    }

    @Test
    public void submitPageFindsTheOpenPageAndSubmitsItOnceTheCaptchaIsAnswered() throws Exception {
        app.reply("MobileApp", "DRV_FINDOPENPAGE", "45871");
        app.reply("MobileApp", "DRV_PAGESUBMIT", "PAGE 45871 SUBMITTED");
        DriverLedger hub = hub();
        // open returns the started screen, cast here so the captcha can be read from it.
        SubmitPage page = (SubmitPage) open(hub, "Submit Page");
        click(hub, R.id.btnFindPG);
        replied();
        assertEquals("DRV_FINDOPENPAGE", last().field("CASE"));
        assertEquals("45871", text(hub, R.id.txtPageNo));
        // Finding the page also draws a captcha image.
        assertNotNull(((ImageView) hub.findViewById(R.id.imgverifycode)).getDrawable());

        // Knowing the expected answer lets the test enter a wrong one (answer plus one) and then
        // the right one.
        String answer = answer(page);
        ((CheckBox) hub.findViewById(R.id.chkAllow)).setChecked(true);
        ((EditText) hub.findViewById(R.id.txtvverifycode)).setText(String.valueOf(Integer.parseInt(answer) + 1));
        click(hub, R.id.btnSubmit);
        // A wrong answer sets an error on the field and sends nothing; only the find request is
        // recorded.
        assertEquals("Captcha is not match", ((EditText) hub.findViewById(R.id.txtvverifycode)).getError().toString());
        assertEquals(1, app.requests().size());

        ((EditText) hub.findViewById(R.id.txtvverifycode)).setText(answer);
        click(hub, R.id.btnSubmit);
        replied();
        assertEquals("DRV_PAGESUBMIT", last().field("CASE"));
        assertEquals("45871", last().field("PAGENUMBER"));
        // After submitting, the page number field is cleared.
        assertEquals("", text(hub, R.id.txtPageNo));
    }

    @Test
    public void submitPageAsksForTheValuesWhenNoneIsFilledIn() throws Exception {
        DriverLedger hub = hub();
        open(hub, "Submit Page");
        click(hub, R.id.btnSubmit);
        // With nothing filled in, the check fails before any request.
        assertEquals("pl Fill all the Values Properly !!!", latestDialogMessage());
        assertEquals(0, app.requests().size());
    }

    /**
     * Reads Captcha's private field answer by reflection from the screen's mathCaptcha; renaming
     * that field breaks this helper, and the parseInt call above assumes the answer is numeric.
     */
    static String answer(SubmitPage page) throws Exception {
        Field f = Captcha.class.getDeclaredField("answer");
        f.setAccessible(true);
        return (String) f.get(page.mathCaptcha);
    }

    @Test
    public void pageStatusNamesTheStateAndOpensTheAccountCard() throws Exception {
        app.reply("MobileApp", "DRV_CHECKPAGE", "O");
        DriverLedger hub = hub();
        open(hub, "Page Status");
        ((EditText) hub.findViewById(R.id.edtPGNO)).setText("45871");
        click(hub, R.id.btnCheckPage);
        replied();
        assertEquals("DRV_CHECKPAGE", last().field("CASE"));
        assertEquals("D", last().field("LOGGEDBY"));
        // The one-letter reply O is shown as PAGE OPEN., and LOGGEDBY D marks a driver login.
        assertEquals("PAGE OPEN.", text(hub, R.id.txtvalidity));
        click(hub, R.id.btnViewDetails);
        Intent pdf = shadowOf(hub).getNextStartedActivity();
        // The account card opens as a view intent for a PDF whose address ends with the page
        // number.
        assertEquals("http://www.pdfstore.example/imageupload/vehicleaccount/accountcard/45871.pdf", pdf.getDataString());
        assertEquals("application/pdf", pdf.getType());
    }

    @Test
    public void preferenceShowsTheRoutesAndSavesANewOne() throws Exception {
        // This test runs as staff instead of as the driver from setUp, with driver 2001 chosen
        // through the app state.
        DriverHub.staffLoggedIn("1001", 1, "9876500001");
        app().setDSPDriverId("2001");  // the driver picked on Driver Details
        app().setDSPDriverName("MANJUNATH H");
        app.reply("MobileApp-Job", "DRV_PREF_REQUEST_DTLS", "DATE,FROM,TO,A,B,C~01-03-2025,KARNATAKA,GOA,0,0,0~");
        app.reply("MobileApp-Job", "DRV_PREF_REQUEST_SAVE", "REQUEST SAVED");
        DriverLedger hub = hub();
        open(hub, "My Preference");
        // Choosing MY ROUTE sends the ROUTE request and shows the route layout.
        radio(hub, R.id.rgpPrefer, "MY ROUTE").setChecked(true);
        replied();
        assertEquals("ROUTE", last().field("REPTYPE"));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.loutMyRoute).getVisibility());
        assertEquals("01-03-2025|KARNATAKA|GOA|0|0|0", rows(hub, R.id.TBLROUTE).get(1));

        click(hub, R.id.btnSaveDetails);
        // Saving with both state spinners left unset fails with this dialog.
        assertEquals("pl Check all the values !!!", latestDialogMessage());
        ((Spinner) hub.findViewById(R.id.spnrfromstate)).setSelection(11);
        ((Spinner) hub.findViewById(R.id.spnrtostate)).setSelection(14);
        // Positions 11 and 14 in the state lists are sent as KARNATAKA and MAHARASHTRA, per the
        // assertions below.
        click(hub, R.id.btnSaveDetails);
        replied();
        StandInServer.Request r = last();
        assertEquals("DRV_PREF_REQUEST_SAVE", r.field("CASE"));
        assertEquals("KARNATAKA", r.field("FROMSTATE"));
        assertEquals("MAHARASHTRA", r.field("TOSTATE"));
        assertEquals("ROUTE", r.field("SEGMENT"));
        assertEquals("REQUEST SAVED", latestDialogMessage());
    }

    @Test
    public void swapVehicleShowsMyCodeAndReadsTheOtherDriversScan() throws Exception {
        app.reply("MobileApp-Driver", "DRV_VEHICLE_DETAILS", "KA25F1001~");
        app.reply("MobileApp-Driver", "DRV_SWAP_VEHICLE", "VEHICLE SWAPPED");
        DriverLedger hub = hub();
        open(hub, "Swap Vehicle");
        // Opening the screen asks for the driver's vehicle at once, with the logged-in id as
        // EMPID.
        assertEquals("2001", app.request("DRV_VEHICLE_DETAILS").field("EMPID"));
        // The vehicle number arrives asynchronously, so the test idles until the label shows it.
        idleUntil(() -> text(hub, R.id.txtvehno).equals("KA25F1001"));
        click(hub, R.id.btnSwapDriver1);
        android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) ((ImageView) hub.findViewById(R.id.imageViewQRCode))
                .getDrawable()).getBitmap();
        // The QR image is decoded from its pixels with ZXing to read back what the other driver
        // would scan.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String shown = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        // The code holds the driver id and a second value joined by a comma; that value goes out
        // as IMEINO2 below.
        assertEquals("2001,356938035643809", shown);
        // Once the code is shown, the scan button is disabled on this phone.
        assertTrue(!hub.findViewById(R.id.btnSwapDriver2).isEnabled());

        // A second hub under the same login plays the other driver.
        DriverLedger other = hub();
        open(other, "Swap Vehicle");
        click(other, R.id.btnSwapDriver2);
        // The scan starts ScanQRCodeActivity for a result; the test runs it, feeds it the decoded
        // text and hands its result back to the hub.
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(other).getNextStartedActivityForResult();
        assertEquals(com.obrera.digitalvrl.ScanQRCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        com.obrera.digitalvrl.ScanQRCodeActivity scanner =
                Robolectric.buildActivity(com.obrera.digitalvrl.ScanQRCodeActivity.class, scan.intent).create().get();
        scanner.handleResult(new com.google.zxing.Result(shown, null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        shadowOf(other).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The scanned pair is shown as id - value.
        assertEquals("2001 - 356938035643809", text(other, R.id.txtScannedData));
        replied();
        // Swap sends the scanned id and value as EMPID2 and IMEINO2.
        click(other, R.id.btnSwap);
        StandInServer.Request r = app.request("DRV_SWAP_VEHICLE");
        assertEquals("2001", r.field("EMPID2"));
        assertEquals("356938035643809", r.field("IMEINO2"));
        // The reply dialog appears asynchronously, hence the wait.
        idleUntil(() -> "VEHICLE SWAPPED".equals(latestDialogMessage()));
    }
}
