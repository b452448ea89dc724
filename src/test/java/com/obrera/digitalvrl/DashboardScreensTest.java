package com.obrera.digitalvrl;

import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.AppTestSupport.openMenuRow;
import static com.obrera.digitalvrl.RootScreens.click;
import static com.obrera.digitalvrl.RootScreens.count;
import static com.obrera.digitalvrl.RootScreens.rows;
import static com.obrera.digitalvrl.RootScreens.staff;
import static com.obrera.digitalvrl.RootScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.VTS.VTSActivity;
import com.obrera.digitalvrl.VisitingCards.ViewCardDetails;
import com.obrera.digitalvrl.VisitingCards.ViewImage;
import com.obrera.digitalvrl.VisitingCards.VisitActivity;
import com.obrera.digitalvrl.VisitingCards.VisitMenu;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.StandInServer;

/** The dashboard's own screens: visiting cards, hotels, image upload, and the vehicle KM report on the VTS hub. */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {
    /**
     * Holds the registered replies and the requests the screens send.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        staff(3);
        // Granted up front so the capture buttons start the camera intent that photo() expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The screen that the activity started, built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the queued intent, so a second call looks at the next one.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The camera's answer: a small photo in the "data" extra. */
    static void photo(Activity screen) {
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A capture intent with no output location returns its picture as a small bitmap in
        // "data".
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888));
        // Answers the very intent that was started, so the screen's result handler matches it.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, data);
        // Runs the result handling before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVisitingCardIsCapturedAndSaved() throws Exception {
        app.reply("MobileApp", "VCARD_SAVE", "VISITING CARD SAVED");
        VisitMenu menu = Robolectric.buildActivity(VisitMenu.class).setup().get();
        menu.findViewById(R.id.CptIMG).performClick();
        VisitActivity screen = next(menu, VisitActivity.class);

        // company and person are needed, and the card's photo
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("Enter Company Name", ((TextInputLayout) screen.findViewById(R.id.input_layout_edtcmpnyname)).getError().toString());
        ((EditText) screen.findViewById(R.id.edtcmpnyname)).setText("SHREE TRADERS");
        ((EditText) screen.findViewById(R.id.edtprsnname)).setText("ANAND KULKARNI");
        ((EditText) screen.findViewById(R.id.edtremarks)).setText("WANTS DAILY PARCEL RATES");
        // With the text filled in, the missing photo is caught before anything is sent.
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("Capture the visiting card image.", latestDialogMessage());
        assertEquals(0, count(app, "VCARD_SAVE"));

        screen.findViewById(R.id.imageDsp).performClick();
        photo(screen);
        StandInServer.Request r = click(app, screen.findViewById(R.id.btnSave), "VCARD_SAVE");
        assertEquals("SHREE TRADERS", r.field("CMPNYNAME"));
        assertEquals("ANAND KULKARNI", r.field("PRSNNAME"));
        assertEquals("WANTS DAILY PARCEL RATES", r.field("REMARKS"));
        assertEquals("1001", r.field("EMPID"));
        // The captured image is encoded into the request.
        assertTrue(r.field("IMGDATA").length() > 0);
        assertEquals("VISITING CARD SAVED", latestDialogMessage());
        // A successful save clears the form.
        assertEquals("", ((EditText) screen.findViewById(R.id.edtcmpnyname)).getText().toString());
    }

    @Test
    public void savedCardsAreSearchedAndOpenTheirImage() throws Exception {
        // Six fields per card; the second card's remarks are empty.
        app.reply("MobileApp", "VCARD_LIST", "SHREE TRADERS,ANAND KULKARNI,WANTS DAILY PARCEL RATES,EMPLOYEE 1001,"
                + "02-05-2024,VC1001_0001.jpg~SAI LOGISTICS,RAVI DESAI,,EMPLOYEE 1001,03-05-2024,VC1001_0002.jpg~");
        VisitMenu menu = Robolectric.buildActivity(VisitMenu.class).setup().get();
        menu.findViewById(R.id.vwCRD).performClick();
        ViewCardDetails screen = next(menu, ViewCardDetails.class);
        ((Spinner) screen.findViewById(R.id.spnrsrchby)).setSelection(1);
        ((EditText) screen.findViewById(R.id.edtSearchK)).setText("KULKARNI");
        StandInServer.Request r = click(app, screen.findViewById(R.id.btnDisplay), "VCARD_LIST");
        assertEquals("PERSON", r.field("SEARCHBY"));
        assertEquals("KULKARNI", r.field("SEARCHKEY"));
        List<String> rows = rows(screen.findViewById(R.id.TableSLT));
        // A title row plus four rows per card: 1 + 4 × 2 = 9.
        assertEquals(9, rows.size());
        assertEquals("VISITING CARDS", rows.get(0));
        assertEquals("SHREE TRADERS - ANAND KULKARNI", rows.get(1));
        // Two spaces separate the reporter from the date.
        assertEquals("Reported : EMPLOYEE 1001  02-05-2024", rows.get(3));
        assertEquals("SAI LOGISTICS - RAVI DESAI", rows.get(5));

        ((TableLayout) screen.findViewById(R.id.TableSLT)).getChildAt(5).performClick();
        Intent image = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewImage.class.getName(), image.getComponent().getClassName());
        assertEquals("http://images.example/imageupload/VCARDS/VC1001_0002.jpg", image.getStringExtra("URLD"));

        // A reply starting with "#" is shown as a message instead of rows.
        app.reply("MobileApp", "VCARD_LIST", "#NO VISITING CARDS FOUND");
        click(app, screen.findViewById(R.id.btnDisplay), "VCARD_LIST");
        assertEquals("#NO VISITING CARDS FOUND", latestDialogMessage());
        // The earlier cards are cleared, leaving only the title row.
        assertEquals(1, ((TableLayout) screen.findViewById(R.id.TableSLT)).getChildCount());
    }

    @Test
    public void hotelsOpenTheirWebsitesAndApps() throws Exception {
        HotelLinks screen = Robolectric.buildActivity(HotelLinks.class).setup().get();
        screen.findViewById(R.id.imgoyohot).performClick();
        Intent site = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.oyorooms.com", site.getDataString());
        screen.findViewById(R.id.txtbloomwebsite).performClick();
        assertEquals("https://www.staybloom.com", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.fabapp).performClick();
        // Apps are opened by a store search, not a web link.
        assertEquals("market://search?q=FabHotels", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void anImageIsUploadedAgainstAReferenceAndShownBack() throws Exception {
        app.reply("MobileApp-Tpt", "SAVE_CUSTOMIMAGE", "IMAGE UPLOADED FOR LR NO HBL778812");
        app.reply("MobileApp-Tpt", "CUSTOMIMAGE_DATA", "HBL778812_1.jpg,02-05-2024~");
        UploadCustomImage screen = Robolectric.buildActivity(UploadCustomImage.class).setup().get();
        screen.findViewById(R.id.btnUpload).performClick();
        // The reference number is checked before the image.
        assertEquals("Enter proper LR NO", latestDialogMessage());
        ((EditText) screen.findViewById(R.id.edtRefNo)).setText("HBL778812");
        screen.findViewById(R.id.btnUpload).performClick();
        assertEquals("Browse the image to upload.", latestDialogMessage());

        // browse: take a picture or pick one
        screen.findViewById(R.id.btnbrowse).performClick();
        // Browse asks whether to take a picture or pick one.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioButton take = choice.findViewById(R.id.radImageNPict);
        assertEquals("Take Picture", take.getText().toString());
        take.setChecked(true);
        // Checking the option closes the choice dialog at once.
        assertTrue(!choice.isShowing());
        photo(screen);
        StandInServer.Request r = click(app, screen.findViewById(R.id.btnUpload), "SAVE_CUSTOMIMAGE");
        // "LR NO" is the reference type in use when none is chosen.
        assertEquals("LR NO", r.field("IMGSOURCE"));
        assertEquals("HBL778812", r.field("REFNO"));
        assertEquals("12", r.field("BRANCHID"));
        assertTrue(r.field("IMGDATA").length() > 0);
        assertEquals("IMAGE UPLOADED FOR LR NO HBL778812", latestDialogMessage());

        // The first field of the image reply is appended to the CUSTOMIMAGE path; the details pair
        // the reference type with its number.
        click(app, screen.findViewById(R.id.btnshow), "CUSTOMIMAGE_DATA");
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowImageView.class.getName(), shown.getComponent().getClassName());
        assertEquals("http://images.example/imageupload/CUSTOMIMAGE/HBL778812_1.jpg", shown.getStringExtra("Imageurl"));
        assertEquals("LR NO : HBL778812", shown.getStringExtra("details"));
    }

    @Test
    public void vehicleKmCoveredShowsMultiAxleMonthsAndTheirKmpl() throws Exception {
        app.reply("MobileApp-Job", "VEHKMCOVERED", "MONTH,10 WH TRUCKS,10 WH AVG KM,12 WH TRUCKS,12 WH AVG KM,14 WH TRUCKS,"
                + "14 WH AVG KM~04-2024,22,8450,31,9120,12,10230~05-2024,21,8610,30,9340,12,10410~");
        app.reply("MobileApp-Job", "KMPL", "MONTH,WHEELER,VEHICLENO,KMPL~04-2024,10,KA25AB1234,4.2~"
                + "04-2024,10,KA25AB5678,4.2~04-2024,10,KA25AB9012,3.8~");
        VTSActivity hub = Robolectric.buildActivity(VTSActivity.class).setup().get();
        openMenuRow(hub, "VEHICLE KM COVERED");
        StandInServer.Request r = click(app, hub.findViewById(R.id.btnDisplay), "VEHKMCOVERED");
        // The display button sends the multi-axle average report type when none is chosen.
        assertEquals("MULTI AXLE AVERAGE KM", r.field("REPORTTYPE"));
        // The count excludes the header row: two months.
        assertEquals("Total Entries. 2", latestDialogMessage());
        TableLayout t = hub.findViewById(R.id.TBLVEHRUNKM);
        assertEquals("04-2024|22|8450|31|9120|12|10230", text(t.getChildAt(1)));

        // a month's 10 wheeler figure opens the trucks grouped by their KMPL
        r = click(app, ((TableRow) t.getChildAt(1)).getChildAt(2), "KMPL");
        assertEquals("10", r.field("WHEELER"));
        assertEquals("04-2024", r.field("MONTH"));
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<String> detail = rows(pw.getContentView().findViewById(R.id.TBLDARDETAILS));
        // A title, then trucks grouped under "KMPL : x" in reply order, with the column header
        // repeated above each group.
        assertEquals(List.of("Vehicle : 10 wheeler.  MONTH : 04-2024", "MONTH|WHEELER|VEHICLENO|KMPL", "KMPL : 4.2",
                "MONTH|WHEELER|VEHICLENO|KMPL", "04-2024|10|KA25AB1234|4.2", "04-2024|10|KA25AB5678|4.2", "KMPL : 3.8",
                "MONTH|WHEELER|VEHICLENO|KMPL", "04-2024|10|KA25AB9012|3.8"), detail);
    }
}
