/*
 * Drives the FTL hub activity under Robolectric through three of its screens: the driver halting
 * bhatta for a GC number, the pouch outstanding as a frozen table, and the change of an arrival's
 * load type. Each test first registers the server's replies by project and case with app.reply,
 * then opens a screen by its menu title into the hub's content frame and works its widgets through
 * the small helpers. It reads back what was sent with app.request or app.requests and what was
 * shown with text or rows. replied() and idleUntil let replies reach the screen before anything is
 * asserted, and the login done in setUp is shared by every test.
 */
package com.obrera.digitalvrl.FTL;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.cell;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.confirm;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.replied;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MapsHaltingDetails;
import com.obrera.digitalvrl.MapsMarkerActivity;
import com.obrera.digitalvrl.PhotoClick.FieldScreens;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;

import standin.StandInServer;

/** The FTL hub: halting bhatta, the pouch outstanding and the load type of an arrival. */
@RunWith(RobolectricTestRunner.class)
public class FTLTest {
    /**
     * Holds the replies each test registers and records the requests the screens send; every test
     * reads both through it.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();
    /**
     * Started fresh in setUp for each test; every helper looks views up through it, so a
     * fragment's views are only found once open has attached it here.
     */
    FTLActivity hub;

    @Before
    public void setUp() {
        // The 3 passed here comes back as the RIGHTS field of the GC lookup.
        GlobalFunctions gf = AppTestSupport.loggedIn("1001", 3);
        gf.setScreenwidth(1080);
        gf.setScreenHeight(1920);
        // The screen size is set before the hub starts.
        hub = FieldScreens.start(FTLActivity.class);
    }

    /**
     * Opens the menu entry with this title into content_frameFTL and returns the fragment, so
     * tests can check its type or reach its fields.
     */
    Fragment open(String title) {
        return FieldScreens.open(hub, title, R.id.content_frameFTL);
    }

    void type(int id, String text) {
        ((EditText) hub.findViewById(id)).setText(text);
    }

    void click(int id) {
        hub.findViewById(id).performClick();
    }

    String text(int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }

    /**
     * The month is zero-based, as in DatePickerDialog.updateDate: (2024, 5, 12) is 12 June 2024
     * and later shows as "12-06-2024". Idling the main looper after the positive button runs what
     * the dialog posted, so the field is filled before the caller reads it.
     */
    void date(int field, int year, int month, int day) {
        click(field);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The hour is on the 24-hour clock: (19, 5) shows as "19:05".
     */
    void time(int field, int hour, int minute) {
        click(field);
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHaltingBhattaIsSavedForTheGcsVehicleAndDriver() throws Exception {
        // Reading from the asserts, the third to fifth fields give the route and date, the sixth
        // the vehicle number, the seventh the driver id, and the last two go out later as VEHID
        // and PAGENO.
        app.reply("MobileApp-TPT", "MKTGC_DETAILS", "HUB2400777,MARKET,HUBLI,PUNE,11-06-2024,KA25AB1234,200145,5012,88001");
        app.reply("MobileApp-TPT", "HALTINGBHATTA_SAVE", "HALTING BHATTA SAVED.");
        assertTrue(open("DRIVER HALTING BHATTA") instanceof HaltingBhatta);
        type(R.id.edtGCNo, "HUB2400777");
        click(R.id.btnShow);
        StandInServer.Request gc = app.request("MKTGC_DETAILS");
        // The request is taken before replied() so its fields are read from what the Show button
        // sent.
        replied();
        assertEquals("3", gc.field("RIGHTS"));
        assertEquals("KA25AB1234", text(R.id.txtVehNo));
        // From and to places are joined with a dash and the date follows a colon: HUBLI, PUNE and
        // 11-06-2024 become "HUBLI-PUNE:11-06-2024".
        assertEquals("HUBLI-PUNE:11-06-2024", text(R.id.txtfromto));
        assertEquals("200145", text(R.id.txtdrvid));

        click(R.id.btnSave);
        // With the dates and times still empty the save is refused with this message.
        assertEquals("pl Check all the values !!!", latestDialogMessage());
        // The halt runs from 12 June 19:05 to 13 June 07:30.
        date(R.id.edtfromdt, 2024, 5, 12);
        time(R.id.edtfromtm, 19, 5);
        date(R.id.edttodt, 2024, 5, 13);
        time(R.id.edttotm, 7, 30);
        assertEquals("19:05", text(R.id.edtfromtm));

        // the vehicle's halts are shown on the map
        click(R.id.btnGPS);
        // The map screen gets the vehicle number, the from-date picked as (2024, 5, 12) and the
        // to-time picked as (7, 30).
        Intent map = shadowOf(hub).getNextStartedActivity();
        assertEquals(MapsHaltingDetails.class.getName(), map.getComponent().getClassName());
        assertEquals("KA25AB1234", map.getStringExtra("VEHNO"));
        assertEquals("12-06-2024", map.getStringExtra("FROMDT"));
        assertEquals("07:30", map.getStringExtra("TOTM"));

        ((Spinner) hub.findViewById(R.id.spnrHaltAt)).setSelection(1);
        type(R.id.edtplace, "PUNE MIDC");
        type(R.id.edtReason, "UNLOADING DELAYED BY PARTY");
        type(R.id.edtAmount, "500");
        click(R.id.btnSave);
        StandInServer.Request save = app.request("HALTINGBHATTA_SAVE");
        replied();
        // VEHID and DRVID come from the GC lookup rather than from a field on the screen; TDATE is
        // the to-date and FTIME the from-time.
        assertEquals("5012", save.field("VEHID"));
        assertEquals("200145", save.field("DRVID"));
        assertEquals("UNLOADING POINT", save.field("HALTAT"));
        assertEquals("13-06-2024", save.field("TDATE"));
        assertEquals("19:05", save.field("FTIME"));
        assertEquals("HALTING BHATTA SAVED.", latestDialogMessage());
        // A successful save clears the GC number field.
        assertEquals("", text(R.id.edtGCNo));
        // the number looked up last is offered again
        assertEquals("HUB2400777", hub.getSharedPreferences("gcno", 0).getString("oldgcno", ""));
    }

    @Test
    public void theVehiclesGpsHaltsAndTheMonthsChargesArePopups() throws Exception {
        app.reply("MobileApp-TPT", "MKTGC_DETAILS", "HUB2400777,MARKET,HUBLI,PUNE,11-06-2024,KA25AB1234,200145,5012,88001");
        // Rows are split by '~' and columns by ','; the first row holds the captions.
        app.reply("MobileApp-TPT", "MKTGC_DETAILS_MAP", "FromTime,ToTime,Minutes,lat,lon,Approve~"
                + "12-06-2024 19:40,13-06-2024 06:55,675,18.6298,73.7997,0~");
        // The "^System.Decimal" after AMOUNT marks that column's type.
        app.reply("MobileApp-TPT", "FTL_HALTINGCHARGES_DETAILS", "VEHICLE,GC NO,DAYS,AMOUNT^System.Decimal~KA25AB1234,HUB2400777,1,500~");
        HaltingBhatta halting = (HaltingBhatta) open("DRIVER HALTING BHATTA");
        type(R.id.edtGCNo, "HUB2400777");
        click(R.id.btnShow);
        replied();
        date(R.id.edtfromdt, 2024, 5, 12);
        time(R.id.edtfromtm, 19, 0);
        date(R.id.edttodt, 2024, 5, 13);
        time(R.id.edttotm, 8, 0);
        click(R.id.btnVehGPS);
        StandInServer.Request gps = app.request("MKTGC_DETAILS_MAP");
        replied();
        // PAGENO is the last field of the GC reply, 88001, and FTIME is the from-time picked as
        // (19, 0).
        assertEquals("88001", gps.field("PAGENO"));
        assertEquals("19:00", gps.field("FTIME"));
        // Row 0 of the popup table is the caption, row 1 the column names and row 2 the first data
        // row.
        assertEquals("* VEHICLE GPS DETAILS", rows(halting.TBLDET).get(0));
        assertEquals("FromTime|ToTime|Minutes|lat|lon|Approve", rows(halting.TBLDET).get(1));
        // Column 3 of row 2 is the lat cell; clicking it starts MapsMarkerActivity with that row's
        // lat and lon and the VEHHALTING type.
        cell(halting.TBLDET, 2, 3).performClick();
        Intent marker = shadowOf(hub).getNextStartedActivity();
        assertEquals(MapsMarkerActivity.class.getName(), marker.getComponent().getClassName());
        assertEquals("18.6298", marker.getStringExtra("lat"));
        assertEquals("73.7997", marker.getStringExtra("lng"));
        assertEquals("VEHHALTING", marker.getStringExtra("VehType"));
        // The popup is closed before the next button is pressed.
        halting.pw.dismiss();

        click(R.id.btnShowDetails);
        LinearLayout month = (LinearLayout) ((LinearLayout) halting.lout_pagedetails.getChildAt(0)).getChildAt(0);
        // The child at index 4 of the first row in lout_pagedetails sends the charges request with
        // DYEAR set to the current year.
        month.getChildAt(4).performClick();
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)), app.request("FTL_HALTINGCHARGES_DETAILS").field("DYEAR"));
        replied();
        // The charges arrive as a frozen table at index 2 of the same container.
        LinearLayout charges = (LinearLayout) ((LinearLayout) halting.lout_pagedetails.getChildAt(0)).getChildAt(2);
        assertTrue(charges.getChildAt(0) instanceof TableRowColFreezeLayout);
    }

    /** The frozen table's four parts: the corner caption, the other captions, the first column, the body. */
    static TableLayout part(TableRowColFreezeLayout t, int n) {
        // Child 0 is the corner table itself, children 1 and 2 wrap theirs in one view group, and
        // child 3 wraps its table twice; any n other than 0 to 2 returns the body.
        switch (n) {
            case 0: return (TableLayout) t.getChildAt(0);
            case 1: return (TableLayout) ((ViewGroup) t.getChildAt(1)).getChildAt(0);
            case 2: return (TableLayout) ((ViewGroup) t.getChildAt(2)).getChildAt(0);
            default: return (TableLayout) ((ViewGroup) ((ViewGroup) t.getChildAt(3)).getChildAt(0)).getChildAt(0);
        }
    }

    @Test
    public void theOutstandingIsAFrozenTableWhoseMonthsOpenABranchAndGoToExcel() throws Exception {
        app.reply("MobileApp-Job", "FTL_OUTSTANDING", "BRANCH,POUCHES^System.Int32,JUN_2024^System.Decimal,MAY_2024^System.Decimal~"
                + "HUBLI,4,12500,3100~DHARWAD,1,900,0~");
        assertTrue(open("FTL POUNCH OUTSTANDING") instanceof FTLOutstanding);
        StandInServer.Request all = app.request("FTL_OUTSTANDING");
        replied();
        // The first load goes out with BRANCH "." and DMONTH "2021-01-01".
        assertEquals(".", all.field("BRANCH"));
        assertEquals("2021-01-01", all.field("DMONTH"));
        TableRowColFreezeLayout table = (TableRowColFreezeLayout) ((LinearLayout) hub.findViewById(R.id.loutFTLOS)).getChildAt(0);
        // The first caption, BRANCH, goes to the corner, the rest to the caption strip, branch
        // names down the first column and the figures into the body.
        assertEquals("BRANCH", rows(part(table, 0)).get(0));
        assertEquals("POUCHES|JUN_2024|MAY_2024", rows(part(table, 1)).get(0));
        assertEquals("DHARWAD", rows(part(table, 2)).get(1));
        assertEquals("4|12500|3100", rows(part(table, 3)).get(0));

        // The branch reply uses the same case as the first load, so it is registered before the
        // click and the request is found by its position in app.requests.
        app.reply("MobileApp-Job", "FTL_OUTSTANDING", "GC NO,PARTY,AMOUNT~HUB2400777,SRI SAI TRADERS,7500~HUB2400781,KRISHNA AGRO,5000~");
        // Cell (0, 1) is HUBLI under JUN_2024; the column caption becomes DMONTH "JUN 01 2024",
        // with the month name, day 01 and the year taken from "JUN_2024".
        cell(part(table, 3), 0, 1).performClick();
        idleUntil(() -> app.requests().size() == 2);
        replied();
        StandInServer.Request branch = app.requests().get(1);
        assertEquals("HUBLI", branch.field("BRANCH"));
        assertEquals("JUN 01 2024", branch.field("DMONTH"));

        // the frozen table goes to Excel as one sheet: its captions, then each row
        ((TableRow) part(table, 0).getChildAt(0)).getChildAt(0).performLongClick();
        confirm();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("FTLOS"));
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(files[0]))) {
            // Row 0 of the sheet holds the captions, so row 2 is the second branch, DHARWAD, and
            // figures are written as text, read here with getStringCellValue.
            assertEquals("JUN_2024", book.getSheetAt(0).getRow(0).getCell(2).getStringCellValue());
            assertEquals("DHARWAD", book.getSheetAt(0).getRow(2).getCell(0).getStringCellValue());
            assertEquals("900", book.getSheetAt(0).getRow(2).getCell(2).getStringCellValue());
        }
    }

    @Test
    public void anArrivalsLoadTypeIsChanged() throws Exception {
        // Four load types, so the spinner is ready once its count reaches 4.
        app.reply("MobileApp-Job", "ARRIVALID_LOADTYPES", "FTL,PART LOAD,EMPTY,PARCEL");
        // From, to, vehicle number, current load type and vehicle id, in that order.
        app.reply("MobileApp-Job", "ARRIVALID_DETAILS", "HUBLI,PUNE,KA25AB1234,PART LOAD,5012");
        app.reply("MobileApp-Job", "ARRIVALID_LOADTYPE_UPDATES", "LOAD TYPE CHANGED.");
        assertTrue(open("CHANGE LOAD TYPE") instanceof ChangeLoadType);
        // The load types are asked for as soon as the screen opens.
        app.request("ARRIVALID_LOADTYPES");
        Spinner types = hub.findViewById(R.id.spnrLoadType);
        idleUntil(() -> types.getCount() == 4);
        type(R.id.edtArrivalId, "7700412");
        click(R.id.btnShow);
        assertEquals("7700412", app.request("ARRIVALID_DETAILS").field("ARRID"));
        idleUntil(() -> text(R.id.txtVehNo).length() > 0);
        assertEquals("PUNE", text(R.id.txtTo));
        // The lookup selects the arrival's current load type in the spinner.
        assertEquals("PART LOAD", types.getSelectedItem());

        // Position 0 is FTL, sent as NEWLOADTYPE, while PREVLOADTYPE is the type the lookup
        // brought.
        types.setSelection(0);
        type(R.id.edtReason, "FULL TRUCK BOOKED BY PARTY");
        click(R.id.btnChange);
        StandInServer.Request change = app.request("ARRIVALID_LOADTYPE_UPDATES");
        idleUntil(() -> "LOAD TYPE CHANGED.".equals(latestDialogMessage()));
        assertEquals("PART LOAD", change.field("PREVLOADTYPE"));
        assertEquals("FTL", change.field("NEWLOADTYPE"));
        assertEquals("5012", change.field("VEHID"));
        // A successful change clears the vehicle number.
        assertEquals("", text(R.id.txtVehNo));
    }

    @Test
    public void noChangeIsSentWhileTheLookupHasNoVehicleId() throws Exception {
        // the load types don't come, so the lookup shows the route but keeps no vehicle id
        app.reply("MobileApp-Job", "ARRIVALID_DETAILS", "HUBLI,PUNE,KA25AB1234,PART LOAD,5012");
        open("CHANGE LOAD TYPE");
        app.request("ARRIVALID_LOADTYPES");
        replied();
        type(R.id.edtArrivalId, "7700412");
        click(R.id.btnShow);
        app.request("ARRIVALID_DETAILS");
        replied();
        assertEquals("KA25AB1234", text(R.id.txtVehNo));
        type(R.id.edtReason, "FULL TRUCK BOOKED BY PARTY");
        click(R.id.btnChange);
        // Every recorded request is checked by its CASE field, so any update sent at any point
        // would fail the test.
        assertTrue(app.requests().stream().noneMatch(r -> "ARRIVALID_LOADTYPE_UPDATES".equals(r.field("CASE"))));
    }

    @Test
    public void aScreenOpenedAfterAnotherWorksWithItsOwnControls() throws Exception {
        app.reply("MobileApp-Job", "ARRIVALID_LOADTYPES", "FTL,PART LOAD,EMPTY,PARCEL");
        app.reply("MobileApp-TPT", "MKTGC_DETAILS", "HUB2400777,MARKET,HUBLI,PUNE,11-06-2024,KA25AB1234,200145,5012,88001");
        open("CHANGE LOAD TYPE");
        replied();
        open("DRIVER HALTING BHATTA");
        type(R.id.edtGCNo, "HUB2400777");
        click(R.id.btnShow);
        assertEquals("HUB2400777", app.request("MKTGC_DETAILS").field("GCNO"));
        replied();
        assertEquals("KA25AB1234", text(R.id.txtVehNo));
    }
}
