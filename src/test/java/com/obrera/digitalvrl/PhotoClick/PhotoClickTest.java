/*
 * Drives the photo hub's upload screens end to end under Robolectric. Each test queues the
 * server's replies by page and case, opens one screen by its drawer title, and fills its views
 * through the small helpers below. It then checks two things: the fields of the request the screen
 * sent, and what the screen shows once the reply is in. Upload tests first pick or take a picture
 * of a known size and then read that size back from the IMAGE field, which shows the chosen
 * picture is the one that was sent. setUp logs in and starts a fresh hub for every test.
 */
package com.obrera.digitalvrl.PhotoClick;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.cameraAllowed;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.cell;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.pickFromGallery;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.replied;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.rows;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.sentPicture;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.takePhoto;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import standin.StandInServer;

/** The photo hub: each screen lists a month's pictures and uploads one from the camera or gallery. */
@RunWith(RobolectricTestRunner.class)
public class PhotoClickTest {
    /**
     * Queues replies, serves files and records requests; the tests read each sent request from it
     * by its case name.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();
    /**
     * The activity started in setUp; every helper looks views up through it, so the fragment a
     * test opens must put its views into this activity's window.
     */
    PhotoClickActivity hub;

    @Before
    public void setUp() {
        // The 3 given here comes back later as the USERRIGHTS field of the vehicle lookup.
        GlobalFunctions gf = AppTestSupport.loggedIn("1001", 3);
        gf.setMastEmpId("1001");
        // Picasso takes its context from its provider, which Android creates at the start
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        hub = FieldScreens.start(PhotoClickActivity.class);
    }

    /**
     * Opens the screen with that drawer title in the hub's photo frame and returns its fragment,
     * so a test can check which class took the frame.
     */
    Fragment open(String title) {
        return FieldScreens.open(hub, title, R.id.content_framePhotoClick);
    }

    /**
     * Finds the item by equals on each adapter position and selects the first match. The match is
     * on the whole item text, so the text must be exact.
     */
    void select(int spinner, String item) {
        Spinner s = hub.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
                // A spinner reports its selection through the main looper, so idling runs the
                // screen's listener now. Only then can the show or hide it causes be asserted on
                // the next line.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // An item the spinner lacks fails the test here, rather than silently leaving the earlier
        // selection in force.
        throw new AssertionError("no item " + item);
    }

    /**
     * Sets text without idling; every field a button reads is typed before that button is clicked.
     */
    void type(int id, String text) {
        ((EditText) hub.findViewById(id)).setText(text);
    }

    void click(int id) {
        hub.findViewById(id).performClick();
    }

    /**
     * Calendar months start at 0, so one is added and the result is padded to two digits: index 5
     * gives 06. This is the DMONTH value the list request must carry.
     */
    static String month() {
        return String.format("%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    @Test
    public void lrPicturesAreListedShownFromTheImageHostAndAPodPictureIsUploaded() throws Exception {
        // Rows are split on the tilde and cells on the comma, and the first row is the header. The
        // second data row has "." where a file name would be.
        app.reply("MobileApp-TPT", "PHOTOCLICK_DATA", "SR,LRNO,UPLOADED ON,UPLOADED BY,IMAGEPATH~"
                + "1,HUB2400123,11-06-2024,1001,HUB2400123_POD.jpg~2,HUB2400131,12-06-2024,1001,.~");
        app.reply("MobileApp-TPT", "SAVE_PHOTOCLICK_IMAGE", "IMAGE UPLOADED.");
        // Serves two bytes under the image path so that the image view's download gets an answer.
        app.file("images.example", "imageupload/PHOTOCLICK/imod6_lrpod/HUB2400123_POD.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8});
        cameraAllowed();
        assertTrue(open("IMAGE ON LR NO") instanceof OnLRNO_Click);
        // The POD block stays hidden until POD is chosen in the activity spinner.
        assertEquals(View.GONE, hub.findViewById(R.id.loutPOD).getVisibility());
        select(R.id.spnrActivity, "POD");
        assertEquals(View.VISIBLE, hub.findViewById(R.id.loutPOD).getVisibility());
        // Choosing SHORT as the remark reveals the field for the short-article count.
        select(R.id.spnrRemarks, "SHORT");
        assertEquals(View.VISIBLE, hub.findViewById(R.id.edtShort).getVisibility());

        click(R.id.btnShow);
        // Taken before replied(), so the assertions below read the request exactly as the screen
        // sent it.
        StandInServer.Request list = app.request("PHOTOCLICK_DATA");
        replied();
        assertEquals("POD", list.field("ACTIVITY"));
        assertEquals(month(), list.field("DMONTH"));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), list.field("DYEAR"));
        assertEquals("12", list.field("BRANCHID"));
        TableLayout table = hub.findViewById(R.id.TBLOTHERS_PHOTO);
        // Row 0 is the header; each data row's cells are joined by bars in reply order.
        assertEquals("1|HUB2400123|11-06-2024|1001|HUB2400123_POD.jpg", rows(table).get(1));
        // The "." image path is listed as it came, not dropped.
        assertEquals("2|HUB2400131|12-06-2024|1001|.", rows(table).get(2));

        // a stored picture opens in the image view, which fetches it from the image host
        cell(table, 1, 4).performClick();
        Intent shown = shadowOf(hub).getNextStartedActivity();
        assertEquals(ShowImageView.class.getName(), shown.getComponent().getClassName());
        // The address is the image host, then a folder for this activity, then the stored file
        // name from column 4.
        assertEquals("http://images.example/imageupload/PHOTOCLICK/imod6_lrpod/HUB2400123_POD.jpg", shown.getStringExtra("Imageurl"));
        Robolectric.buildActivity(ShowImageView.class, shown).setup();
        // Passes only once the image view has asked the host for that file.
        idleUntil(() -> app.requests().stream().anyMatch(r -> r.path.endsWith("imod6_lrpod/HUB2400123_POD.jpg")));

        click(R.id.imgITEM1);
        // The gallery stub hands the screen a 64 by 48 picture, and that size is checked in the
        // upload below.
        pickFromGallery(hub, 64, 48);
        type(R.id.edtLRNo, "HUB2400140");
        type(R.id.edtpodaddnote, "2 CARTONS WET");
        click(R.id.btnUploadImage);
        StandInServer.Request up = app.request("SAVE_PHOTOCLICK_IMAGE");
        replied();
        assertEquals("HUB2400140", up.field("LRNO"));
        assertEquals("POD", up.field("ACTIVITY"));
        assertEquals("SHORT", up.field("REMARKS"));
        // The short-article count was never typed, and the request carries "0" for it.
        assertEquals("0", up.field("SHORT_ART"));
        assertEquals("2 CARTONS WET", up.field("ADDNOTE"));
        assertArrayEquals(new int[]{64, 48}, sentPicture(up.field("IMAGE")));
        assertEquals("IMAGE UPLOADED.", latestDialogMessage());
        // The LR field is cleared after a successful save, ready for the next number.
        assertEquals("", ((TextView) hub.findViewById(R.id.edtLRNo)).getText().toString());
    }

    @Test
    public void aVehicleIsLookedUpAndItsCameraPictureUploadedWithThePosition() throws Exception {
        // The lookup reply is split on the comma: the first part fills the vehicle id and the rest
        // fills the make.
        app.reply("MobileApp-TPT", "PHOTOCLICK_VEHDETAILS", "5012,TATA LPT 1613");
        app.reply("MobileApp-TPT", "SAVE_PHOTOCLICK_VEH_IMAGE", "VEHICLE IMAGE SAVED.");
        cameraAllowed();
        open("IMAGE ON VEHICLE NO");
        type(R.id.edtvehno, "KA25D4512");
        click(R.id.btnVehDetails);
        StandInServer.Request look = app.request("PHOTOCLICK_VEHDETAILS");
        replied();
        // The lookup goes out as ATTACH VEHICLE, although the test never picked that activity.
        assertEquals("ATTACH VEHICLE", look.field("ACTIVITY"));
        assertEquals("3", look.field("USERRIGHTS"));
        assertEquals("5012", ((TextView) hub.findViewById(R.id.txtVehId)).getText().toString());
        assertEquals("TATA LPT 1613", ((TextView) hub.findViewById(R.id.txtVehMake)).getText().toString());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.loutAtch).getVisibility());
        // The activity spinner is locked while a vehicle is attached, and it stays locked until
        // the upload finishes.
        assertFalse(hub.findViewById(R.id.spnrActivity).isEnabled());

        select(R.id.spnrPosition, "BACK");
        click(R.id.imgITEM1);
        takePhoto(hub, 32, 24);
        type(R.id.edtDescription, "RIGHT TAIL LAMP BROKEN");
        click(R.id.btnUploadImage);
        StandInServer.Request up = app.request("SAVE_PHOTOCLICK_VEH_IMAGE");
        replied();
        assertEquals("5012", up.field("VEHID"));
        assertEquals("KA25D4512", up.field("VEHNO"));
        assertEquals("BACK", up.field("POSITION"));
        // No trip number was typed, and the request carries "0".
        assertEquals("0", up.field("TRNO"));
        assertEquals("RIGHT TAIL LAMP BROKEN", up.field("DESCRIPTION"));
        assertArrayEquals(new int[]{32, 24}, sentPicture(up.field("IMAGE")));
        assertEquals("VEHICLE IMAGE SAVED.", latestDialogMessage());
        // A successful save unlocks the activity spinner again.
        assertTrue(hub.findViewById(R.id.spnrActivity).isEnabled());
    }

    @Test
    public void aDriversBankAccountPictureIsSentWithTheAccountTheServerKnows() throws Exception {
        app.reply("MobileApp-TPT", "PHOTOCLICK_DRIVER_DETAILS", "MANJUNATH H,2001,30412200019876,SBIN0001234");
        app.reply("MobileApp-TPT", "SAVE_PHOTOCLICK_IMAGE_DRIVERID", "DRIVER IMAGE SAVED.");
        cameraAllowed();
        open("IMAGE ON DRIVER ID");
        // The bank-account block is hidden until that activity is chosen.
        assertEquals(View.GONE, hub.findViewById(R.id.loutBankAC).getVisibility());
        select(R.id.spnrActivity, "DRIVER BANK ACCOUNT");
        assertEquals(View.VISIBLE, hub.findViewById(R.id.loutBankAC).getVisibility());
        type(R.id.edtDriverId, "200145");
        click(R.id.btnDriverDTLS);
        // Read before replied(); the typed driver id is all the lookup sends.
        assertEquals("200145", app.request("PHOTOCLICK_DRIVER_DETAILS").field("DRIVERID"));
        replied();
        assertEquals("MANJUNATH H", ((TextView) hub.findViewById(R.id.txtDriverName)).getText().toString());
        // The account number comes from the third reply field; the second field is not shown by
        // this screen.
        assertEquals("30412200019876", ((TextView) hub.findViewById(R.id.edtbankacno)).getText().toString());

        click(R.id.imgITEM1);
        pickFromGallery(hub, 40, 40);
        click(R.id.btnUploadImage);
        StandInServer.Request up = app.request("SAVE_PHOTOCLICK_IMAGE_DRIVERID");
        replied();
        assertEquals("DRIVER BANK ACCOUNT", up.field("ACTIVITY"));
        // The name and the IFSC code in the upload come from the lookup reply, since neither was
        // typed.
        assertEquals("MANJUNATH H", up.field("DRVNAME"));
        assertEquals("SBIN0001234", up.field("IFSCCODE"));
        assertEquals("DRIVER IMAGE SAVED.", latestDialogMessage());
        // The driver id is cleared after the save.
        assertEquals("", ((TextView) hub.findViewById(R.id.edtDriverId)).getText().toString());
    }

    @Test
    public void aCartmansPictureGoesWithTheOtpSentToHisMobile() throws Exception {
        // The OTP reply goes to a different page; the text before its comma becomes the toast and
        // the part after it is kept for the upload.
        app.reply("SendcsharpSMS", "default", "OTP SENT TO 9876512345,88213");
        app.reply("MobileApp-TPT", "SAVE_PHOTOCLICK_IMAGE_CARTMAN", "CARTMAN IMAGE SAVED.");
        cameraAllowed();
        open("CARTMAN");
        type(R.id.edtCartman, "RAMESH K");
        type(R.id.edtMobileNo, "9876512345");
        click(R.id.btnSendOTP);
        // The toast is the sign that the OTP reply has been handled.
        idleUntil(() -> "OTP SENT TO 9876512345".equals(toast()));
        // The OTP request has no case name that the tests look up, so it is read as the latest
        // request in the log.
        StandInServer.Request otp = app.requests().get(app.requests().size() - 1);
        assertEquals("SendcsharpSMS", otp.page);
        assertEquals("RAMESH K", otp.field("CARTMAN"));
        assertEquals("9876512345", otp.field("MOBILENO"));

        click(R.id.imgITEM1);
        pickFromGallery(hub, 30, 40);
        type(R.id.edtOTP, "4471");
        click(R.id.btnUploadImage);
        StandInServer.Request up = app.request("SAVE_PHOTOCLICK_IMAGE_CARTMAN");
        replied();
        // The number kept from the OTP reply is sent as OTPID, next to the OTP the user typed.
        assertEquals("88213", up.field("OTPID"));
        assertEquals("4471", up.field("OTP"));
        assertEquals("CARTMAN IMAGE", up.field("ACTIVITY"));
        assertEquals("CARTMAN IMAGE SAVED.", latestDialogMessage());
    }

    @Test
    public void billAcknowledgementsAreListedAndOneIsUploadedWithItsSubmissionDate() throws Exception {
        app.reply("MobileApp-TPT", "PHOTOCLICK_DATA", "SR,PARTY,BILL NO,SUBMITTED,IMAGEPATH~1,P1032,B/24/118,03-06-2024,P1032_B24118.jpg~");
        app.reply("MobileApp-TPT", "SAVE_PHOTOCLICK_BILLACK_IMAGE", "BILL ACKNOWLEDGEMENT SAVED.");
        cameraAllowed();
        open("BILL ACKNOWLEDGE");
        click(R.id.btnShow);
        // Listing on this screen sends its own activity name, not the spinner text used on the LR
        // screen.
        assertEquals("ACPARTY BILL ACKNOWLEDGE", app.request("PHOTOCLICK_DATA").field("ACTIVITY"));
        replied();
        TableLayout table = hub.findViewById(R.id.TBLOTHERS_PHOTO);
        cell(table, 1, 4).performClick();
        // The bill pictures sit in their own folder on the image host, unlike the LR pictures.
        assertEquals("http://images.example/imageupload/PHOTOCLICK/imod8_billack/P1032_B24118.jpg",
                shadowOf(hub).getNextStartedActivity().getStringExtra("Imageurl"));

        click(R.id.edtBillSDT);
        // Clicking the date field opens a picker dialog rather than taking typed text.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so index 5 reaches the request as month 06, in
        // day-month-year order.
        date.updateDate(2024, 5, 14);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        type(R.id.edtPartyCode, "P1032");
        type(R.id.edtBillNo, "B/24/121");
        click(R.id.imgITEM1);
        pickFromGallery(hub, 20, 20);
        click(R.id.btnUploadImage);
        StandInServer.Request up = app.request("SAVE_PHOTOCLICK_BILLACK_IMAGE");
        replied();
        assertEquals("14-06-2024", up.field("SUBMDATE"));
        assertEquals("B/24/121", up.field("BILLNO"));
        assertEquals("P1032", up.field("PARTYCODE"));
        assertEquals("BILL ACKNOWLEDGEMENT SAVED.", latestDialogMessage());
    }


    /**
     * One picked picture serves only one upload; a second party's bill must have its own picture.
     */
    @Test
    public void theNextPartysBillNeedsItsOwnPicture() throws Exception {
        app.reply("MobileApp-TPT", "SAVE_PHOTOCLICK_BILLACK_IMAGE", "BILL ACKNOWLEDGEMENT SAVED.");
        cameraAllowed();
        open("BILL ACKNOWLEDGE");
        type(R.id.edtPartyCode, "P1032");
        click(R.id.imgITEM1);
        pickFromGallery(hub, 20, 20);
        click(R.id.btnUploadImage);
        app.request("SAVE_PHOTOCLICK_BILLACK_IMAGE");
        replied();
        type(R.id.edtPartyCode, "P1040");
        click(R.id.btnUploadImage);
        // The check rejects the second upload with the same message the LR screen uses.
        assertEquals("Enter proper LR No", latestDialogMessage());
        // Only the first upload reached the server.
        assertEquals(1, app.requests().stream().filter(r -> "SAVE_PHOTOCLICK_BILLACK_IMAGE".equals(r.field("CASE"))).count());
    }

    @Test
    public void aChequeAndATripPictureAreUploadedFromTheCamera() throws Exception {
        app.reply("MobileApp-TPT", "SAVE_PHOTOCLICK_IMAGEONLY", "CHEQUE SAVED.");
        app.reply("MobileApp-TPT", "SAVE_PHOTOCLICK_IMAGE_TRNO", "TR IMAGE SAVED.");
        cameraAllowed();
        // The cheque screen needs nothing but a picture.
        open("CHEQUE UPLOAD");
        click(R.id.imgITEM1);
        takePhoto(hub, 50, 20);
        click(R.id.btnUploadImage);
        StandInServer.Request cheque = app.request("SAVE_PHOTOCLICK_IMAGEONLY");
        replied();
        assertEquals("CHEQUE UPLOAD", cheque.field("ACTIVITY"));
        assertArrayEquals(new int[]{50, 20}, sentPicture(cheque.field("IMAGE")));
        assertEquals("CHEQUE SAVED.", latestDialogMessage());

        open("IMAGE ON TRNO");
        type(R.id.edtTRNO, "TR2400981");
        click(R.id.imgITEM1);
        takePhoto(hub, 20, 50);
        click(R.id.btnUploadImage);
        StandInServer.Request trip = app.request("SAVE_PHOTOCLICK_IMAGE_TRNO");
        replied();
        assertEquals("TR2400981", trip.field("TRNO"));
        // The trip upload goes out under this activity, though none was picked.
        assertEquals("COMPUTER MAINTENANCE", trip.field("ACTIVITY"));
        assertEquals("TR IMAGE SAVED.", latestDialogMessage());
    }

    @Test
    public void theNextTripNeedsItsOwnPicture() throws Exception {
        app.reply("MobileApp-TPT", "SAVE_PHOTOCLICK_IMAGE_TRNO", "TR IMAGE SAVED.");
        cameraAllowed();
        open("IMAGE ON TRNO");
        type(R.id.edtTRNO, "TR2400981");
        click(R.id.imgITEM1);
        takePhoto(hub, 20, 50);
        click(R.id.btnUploadImage);
        app.request("SAVE_PHOTOCLICK_IMAGE_TRNO");
        replied();
        // The picture was used by the first upload, so the new trip number alone is refused.
        type(R.id.edtTRNO, "TR2400990");
        click(R.id.btnUploadImage);
        assertEquals("Enter proper TR No", latestDialogMessage());
        // Counts requests by case: only the first trip upload was sent.
        assertEquals(1, app.requests().stream().filter(r -> "SAVE_PHOTOCLICK_IMAGE_TRNO".equals(r.field("CASE"))).count());
    }

    @Test
    public void tripPicturesAreListed() throws Exception {
        app.reply("MobileApp-TPT", "PHOTOCLICK_DATA", "SR,TRNO,UPLOADED ON,IMAGEPATH~1,TR2400981,11-06-2024,TR2400981.jpg~");
        open("IMAGE ON TRNO");
        click(R.id.btnShow);
        app.request("PHOTOCLICK_DATA");
        replied();
        // Trip pictures go into their own table, not the one the other screens share.
        assertEquals("1|TR2400981|11-06-2024|TR2400981.jpg", rows(hub.findViewById(R.id.TBLTRNO_PHOTO)).get(1));
    }

    @Test
    public void anUploadNeedsAPictureAndTheNumberAndTheCameraNeedsPermission() throws Exception {
        // A reply that starts with # carries no rows.
        app.reply("MobileApp-TPT", "PHOTOCLICK_DATA", "#NO IMAGES FOR 06-2024");
        open("IMAGE ON LR NO");
        click(R.id.imgITEM1);
        // Without cameraAllowed the picture button only shows this dialog.
        assertEquals("Camera Permission is not allowed for this app. please go to app settings and allow permission.", latestDialogMessage());
        click(R.id.btnShow);
        replied();
        // The # reply is shown as it came, # included.
        assertEquals("#NO IMAGES FOR 06-2024", latestDialogMessage());

        cameraAllowed();
        type(R.id.edtLRNo, "HUB2400140");
        // A number with no picture is refused before any request is made.
        click(R.id.btnUploadImage);
        assertEquals("Enter proper LR No", latestDialogMessage());
        click(R.id.imgITEM1);
        pickFromGallery(hub, 10, 10);
        // A picture is now present, but a five-character LR number is refused as well.
        type(R.id.edtLRNo, "HUB24");
        click(R.id.btnUploadImage);
        assertEquals("Enter proper LR No", latestDialogMessage());
        // None of the refused uploads reached the server.
        assertTrue(app.requests().stream().noneMatch(r -> "SAVE_PHOTOCLICK_IMAGE".equals(r.field("CASE"))));
    }
}
