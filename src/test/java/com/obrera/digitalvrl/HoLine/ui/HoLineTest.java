/*
 * Drives HoLineActivity under Robolectric with a logged-in user, answering its server calls from
 * replies registered on the AppTestSupport rule and reading back the requests the screens send.
 * Each test starts on the hub's first screen, the add-to-line form. It moves between screens
 * through the bottom bar or the chat button, fills views by id and clicks. It then checks request
 * fields, dialogs, table rows or started intents. A reply must be registered before the click that
 * sends its request, and replied() lets the screen handle the answer before anything on screen is
 * checked. Chat tests shorten the poller's first wait and set RClass.prcstop when they finish.
 */
package com.obrera.digitalvrl.HoLine.ui;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.cameraAllowed;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.cell;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.confirm;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.pickFromGallery;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.replied;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.rows;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.sentPicture;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.takePhoto;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The HO line hub: its bottom bar's five screens and the chat button. */
@RunWith(RobolectricTestRunner.class)
public class HoLineTest {
    /**
     * Holds the replies each test registers and the requests the screens send, read back through
     * app.request and app.requests.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();
    /**
     * Rebuilt by setUp for every test, so no screen state carries over between tests.
     */
    HoLineActivity hub;

    @Before
    public void setUp() {
        // Session values are set before the activity is built because its screens read them while
        // they are created; the branch set here is what the add form shows in txtBRANCH.
        GlobalFunctions gf = AppTestSupport.loggedIn("1001", 3);
        gf.setMastEmpId("1001");
        gf.setBKGBranch("HUBLI");
        gf.setScreenwidth(1080);
        gf.setScreenHeight(1920);
        hub = Robolectric.buildActivity(HoLineActivity.class).setup().get();
    }

    Fragment shown() {
        // Pending transactions run first so that a fragment swapped in by a tab change or the chat
        // button is really in nav_host_holine; otherwise the lookup could return the screen that
        // was there before.
        hub.getSupportFragmentManager().executePendingTransactions();
        return hub.getSupportFragmentManager().findFragmentById(R.id.nav_host_holine);
    }

    /**
     * Selects a bottom bar item by its menu id and returns the fragment that item puts in the
     * host.
     */
    Fragment tab(int item) {
        ((BottomNavigationView) hub.findViewById(R.id.nav_holineview)).setSelectedItemId(item);
        return shown();
    }

    /**
     * Sets the text directly, with no key events, so anything the screen does only on typing is
     * not triggered.
     */
    void type(int id, String text) {
        ((EditText) hub.findViewById(id)).setText(text);
    }

    void click(int id) {
        hub.findViewById(id).performClick();
    }

    /**
     * Reads any TextView by id as a plain string; an EditText works too, being a TextView.
     */
    String text(int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }

    @Test
    public void aConsignmentIsPutOnTheHoLineWithItsPictures() throws Exception {
        app.reply("MobileApp-Booking", "SAVE_HOLINE", "DONE.");
        // Camera permission is granted before the long clicks, because a long click on a picture
        // slot opens the choice of source.
        cameraAllowed();
        assertTrue(shown() instanceof AddToHOLine);
        assertEquals("HUBLI", text(R.id.txtBRANCH));
        hub.findViewById(R.id.imgITEM1).performLongClick();
        pickFromGallery(hub, 60, 30);
        hub.findViewById(R.id.imgITEM2).performLongClick();
        takePhoto(hub, 30, 60);
        type(R.id.edtGC, "HUB2400555");
        type(R.id.edtTSNO, "TS88812");
        type(R.id.edtContent, "MEDICINES");
        click(R.id.btnSaveHOLine);
        // The request is taken while the reply is still pending; replied() then lets the DONE.
        // dialog and the form reset happen.
        StandInServer.Request save = app.request("SAVE_HOLINE");
        replied();
        assertEquals("HUB2400555", save.field("GCNO"));
        assertEquals("TS88812", save.field("TSNO"));
        assertEquals("MEDICINES", save.field("CONTENT"));
        // fields left blank go as the placeholders the server expects
        assertEquals("0", save.field("NOA"));
        assertEquals(".", save.field("PVTMARK"));
        assertEquals("0", save.field("MRP"));
        assertEquals("12", save.field("BRANCHID"));
        // sentPicture turns the sent field back into width and height, so {60, 30} means the
        // gallery picture went whole as IMAGE1.
        assertArrayEquals(new int[]{60, 30}, sentPicture(save.field("IMAGE1")));
        assertArrayEquals(new int[]{30, 60}, sentPicture(save.field("IMAGE2")));
        // The third slot was never filled, so it goes as "." like the other blank fields.
        assertEquals(".", save.field("IMAGE3"));
        assertEquals("DONE.", latestDialogMessage());
        // An empty GC field after the reply shows the form was cleared for the next consignment.
        assertEquals("", text(R.id.edtGC));
    }

    @Test
    public void theNextConsignmentNeedsItsOwnPictures() throws Exception {
        app.reply("MobileApp-Booking", "SAVE_HOLINE", "DONE.");
        cameraAllowed();
        hub.findViewById(R.id.imgITEM1).performLongClick();
        pickFromGallery(hub, 60, 30);
        type(R.id.edtGC, "HUB2400555");
        type(R.id.edtTSNO, "TS88812");
        click(R.id.btnSaveHOLine);
        app.request("SAVE_HOLINE");
        replied();
        type(R.id.edtGC, "HUB2400556");
        type(R.id.edtTSNO, "TS88813");
        click(R.id.btnSaveHOLine);
        // The refusal names SelectedBitMap1, the first picture slot, since that check comes before
        // any other.
        assertTrue(latestDialogMessage().contains("SelectedBitMap1"));
    }

    @Test
    public void aPictureFromADocumentProviderIsSent() throws Exception {
        cameraAllowed();
        hub.findViewById(R.id.imgITEM1).performLongClick();
        // Item 1 of the source dialog is picked by hand instead of through pickFromGallery, so the
        // result can carry a document-provider URI rather than a ready picture.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Uri doc = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 40 by 20 JPEG is served for that URI, so a sent size of {40, 20} proves the picture
        // was read through the content resolver.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(hub.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream(jpeg.toByteArray()));
        // The pending picker request is answered with RESULT_OK and the document URI as its data.
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(doc));
        type(R.id.edtGC, "HUB2400555");
        type(R.id.edtTSNO, "TS88812");
        click(R.id.btnSaveHOLine);
        assertArrayEquals(new int[]{40, 20}, sentPicture(app.request("SAVE_HOLINE").field("IMAGE1")));
    }

    @Test
    public void savingNeedsTheFirstPictureAndTheNumbers() throws Exception {
        click(R.id.btnSaveHOLine);
        assertTrue(latestDialogMessage().contains("SelectedBitMap1"));
        cameraAllowed();
        hub.findViewById(R.id.imgITEM1).performLongClick();
        pickFromGallery(hub, 10, 10);
        type(R.id.edtGC, "HUB2400555");
        click(R.id.btnSaveHOLine);
        assertEquals("pl Fill all the values properly !!!", latestDialogMessage());
        // No request was recorded, so both checks stop the save before any call is made.
        assertTrue(app.requests().isEmpty());
    }

    /**
     * Rows are split by "~" and fields by commas, with the header first; item 4417 has an empty
     * CLOSEDON and so is open, while 4388 is closed and has no picture, written ".".
     */
    static final String FOUND = "ID,GCNO,TSNO,BRANCH,CONTENT,CLOSEDON,IMAGE1~"
            + "4417,HUB2400555,TS88812,HUBLI,MEDICINES,,HL_4417_1.jpg~"
            + "4388,HUB2400410,TS88790,DHARWAD,TILES,10-06-2024,.~";

    @Test
    public void aFoundItemIsChattedOnOrClosed() throws Exception {
        app.reply("MobileApp-Booking", "SEARCH_HOLINE", FOUND);
        app.reply("MobileApp-Booking", "CLOSE_HOLINE", "HO LINE 4417 CLOSED.");
        assertTrue(tab(R.id.navigation_srch) instanceof SearchHOLineItem);
        type(R.id.edtSearchKey, "HUB2400555");
        click(R.id.btnShowdetails);
        StandInServer.Request search = app.request("SEARCH_HOLINE");
        replied();
        // A GC number search goes as the column name GCNO with the typed value.
        assertEquals("GCNO", search.field("COLNAME"));
        assertEquals("HUB2400555", search.field("COLVALUE"));
        TableLayout table = hub.findViewById(R.id.TBLHOLINE);
        // rows() joins each row's cells with "|", so the closed item reads back exactly as its
        // reply line.
        List<String> rows = rows(table);
        assertEquals("ID|GCNO|TSNO|BRANCH|CONTENT|CLOSEDON|IMAGE1", rows.get(0));
        // an open item: a chat choice in place of its id, and a tick box to close it at the end
        assertTrue(cell(table, 1, 0) instanceof RadioButton);
        assertEquals("4388|HUB2400410|TS88790|DHARWAD|TILES|10-06-2024|.", rows.get(2));
        // Column 6 of the open row holds IMAGE1; clicking it opens the image screen with the file
        // name added to the image base path.
        cell(table, 1, 6).performClick();
        assertEquals("http://images.example/imageupload/HOLINE/HL_4417_1.jpg",
                shadowOf(hub).getNextStartedActivity().getStringExtra("Imageurl"));

        ((CheckBox) cell(table, 1, 7)).setChecked(true);
        // Ticking the box in column 7 starts ClosePendingHOItems, which is then built from that
        // same intent to check the id and branch it carries.
        Intent close = shadowOf(hub).getNextStartedActivity();
        assertEquals(ClosePendingHOItems.class.getName(), close.getComponent().getClassName());
        ActivityController<ClosePendingHOItems> c = Robolectric.buildActivity(ClosePendingHOItems.class, close).setup();
        ClosePendingHOItems closing = c.get();
        assertEquals("4417", ((TextView) closing.findViewById(R.id.edtHOLINEID)).getText().toString());
        assertEquals("HUBLI", ((TextView) closing.findViewById(R.id.txtBranch)).getText().toString());
        ((EditText) closing.findViewById(R.id.edtCloseReason)).setText("DELIVERED TO PARTY");
        // Close sends CLOSE_HOLINE with the item id and the typed reason as REMARKS, and the test
        // waits until the close screen finishes after the reply.
        closing.findViewById(R.id.btnClose).performClick();
        StandInServer.Request closed = app.request("CLOSE_HOLINE");
        idleUntil(closing::isFinishing);
        assertEquals("4417", closed.field("ID"));
        assertEquals("DELIVERED TO PARTY", closed.field("REMARKS"));

        ((RadioButton) cell(table, 1, 0)).setChecked(true);
        // Checking the open row's radio button fills edtChatId with the item id once the main
        // looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4417", text(R.id.edtChatId));
    }

    /**
     * Fields are split by colons, with the header first; the last field is the message id (40 and
     * 41 here), and CLOSEDBY is 0 while the chat is open.
     */
    static final String CHAT = "CHATTEXT:OWNER:BRANCH:ENTBY:ENTNAME:ENTDATE:CLOSEDBY:LASTID~"
            + "WHERE IS THE CONSIGNMENT:SURESH:HUBLI:1001:SURESH:12-06-2024:0:40~"
            + "SENT TO DHARWAD:SURESH:HUBLI:1077:MAHESH:12-06-2024:0:41~";

    @Test
    public void theChatButtonOpensAnItemsChatAndItsPollerBringsNewMessages() throws Exception {
        app.reply("MobileApp-Booking", "SEARCH_HOLINE_CHATDETAILS", CHAT);
        app.reply("MobileApp-Booking", "HOLINE_CHAT_ENTRY", "SENT.,42");
        click(R.id.fabchat);
        HOLineChat chat = (HOLineChat) shown();
        // Lowered so the poller's next request comes quickly enough for the test to wait for it.
        chat.RClass.SleepCount = 1000;   // the poller's first wait (15 s in the app)
        type(R.id.edtChatId, "4417");
        click(R.id.btnChatActivate);
        app.request("SEARCH_HOLINE_CHATDETAILS");
        replied();
        // The first request after activation asks from MAXID 0, which gets the whole history.
        assertEquals("0", polls().get(0).field("MAXID"));
        LinearLayout messages = hub.findViewById(R.id.loutmiddle);
        assertEquals("WHERE IS THE CONSIGNMENT", ((TextView) messages.getChildAt(0)).getText().toString());
        // Each message adds two views, its text and a "By. name-date" line, so the second
        // message's signature is child 3.
        assertEquals("By. MAHESH-12-06-2024", ((TextView) messages.getChildAt(3)).getText().toString());
        assertEquals("SURESH - HUBLI", text(R.id.edtChatOwner));
        // The chat id field is locked while a chat is active.
        assertFalse(hub.findViewById(R.id.edtChatId).isEnabled());

        // the poller asks for what came after the last message and shows what the server sends
        app.reply("MobileApp-Booking", "SEARCH_HOLINE_CHATDETAILS", "CHATTEXT:OWNER:BRANCH:ENTBY:ENTNAME:ENTDATE:CLOSEDBY:LASTID~"
                + "RECEIVED AT DHARWAD:SURESH:HUBLI:1077:MAHESH:13-06-2024:0:43~");
        // One more message from the poll makes 6 views, three messages at two views each.
        idleUntil(() -> messages.getChildCount() == 6);
        assertEquals("RECEIVED AT DHARWAD", ((TextView) messages.getChildAt(4)).getText().toString());
        List<StandInServer.Request> polls = polls();
        // The poll asks for what follows MAXID 41, the last id already shown, for the same chat
        // id.
        assertEquals("41", polls.get(1).field("MAXID"));
        assertEquals("4417", polls.get(1).field("CHATID"));

        type(R.id.edtSendText, "OK THANKS");
        click(R.id.btnSend);
        StandInServer.Request sent = app.request("HOLINE_CHAT_ENTRY");
        // A sent message adds one view, so the count goes from 6 to 7, and the id after the comma
        // in "SENT.,42" becomes maxid.
        idleUntil(() -> messages.getChildCount() == 7);
        assertEquals("OK THANKS", sent.field("CHATTEXT"));
        assertEquals("4417", sent.field("CHATID"));
        assertEquals(42, chat.maxid);
        chat.RClass.prcstop = true;
    }

    @Test
    public void thePollerBringsEveryNewMessage() throws Exception {
        app.reply("MobileApp-Booking", "SEARCH_HOLINE_CHATDETAILS", CHAT);
        click(R.id.fabchat);
        HOLineChat chat = (HOLineChat) shown();
        chat.RClass.SleepCount = 1000;
        type(R.id.edtChatId, "4417");
        click(R.id.btnChatActivate);
        replied();
        app.reply("MobileApp-Booking", "SEARCH_HOLINE_CHATDETAILS", "CHATTEXT:OWNER:BRANCH:ENTBY:ENTNAME:ENTDATE:CLOSEDBY:LASTID~"
                + "RECEIVED AT DHARWAD:SURESH:HUBLI:1077:MAHESH:13-06-2024:0:43~"
                + "DELIVERED TODAY:SURESH:HUBLI:1077:MAHESH:13-06-2024:0:44~");
        LinearLayout messages = hub.findViewById(R.id.loutmiddle);
        idleUntil(() -> messages.getChildCount() == 8);
        chat.RClass.prcstop = true;
        assertEquals("DELIVERED TODAY", ((TextView) messages.getChildAt(6)).getText().toString());
    }

    @Test
    public void activatingAgainDrawsEachNewMessageOnce() throws Exception {
        app.reply("MobileApp-Booking", "SEARCH_HOLINE_CHATDETAILS", CHAT);
        click(R.id.fabchat);
        HOLineChat chat = (HOLineChat) shown();
        type(R.id.edtChatId, "4417");
        click(R.id.btnChatActivate);
        replied();
        click(R.id.btnChatActivate);
        replied();
        chat.RClass.prcstop = true;
        // The broadcast uses CheckNewChatMessage's own action and extra keys, with its fields in a
        // different order from the server rows.
        LocalBroadcastManager.getInstance(hub).sendBroadcast(new Intent(CheckNewChatMessage.BRINT_KEY)
                .putExtra(CheckNewChatMessage.BRDATA_KEY, "0:RECEIVED AT DHARWAD:SURESH:1077:13-06-2024:43:MAHESH:HUBLI"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, ((LinearLayout) hub.findViewById(R.id.loutmiddle)).getChildCount());
    }

    /**
     * Keeps only the chat-history requests, in the order sent, so index 0 is the activation
     * request and index 1 the first poll.
     */
    List<StandInServer.Request> polls() {
        List<StandInServer.Request> polls = new ArrayList<>();
        for (StandInServer.Request r : app.requests()) if ("SEARCH_HOLINE_CHATDETAILS".equals(r.field("CASE"))) polls.add(r);
        return polls;
    }

    @Test
    public void aClosedChatTakesNoMessages() throws Exception {
        app.reply("MobileApp-Booking", "SEARCH_HOLINE_CHATDETAILS", "CHATTEXT:OWNER:BRANCH:ENTBY:ENTNAME:ENTDATE:CLOSEDBY:LASTID~"
                + "DELIVERED:SURESH:HUBLI:1001:SURESH:12-06-2024:1001:40~");
        click(R.id.fabchat);
        HOLineChat chat = (HOLineChat) shown();
        type(R.id.edtChatId, "4388");
        click(R.id.btnChatActivate);
        replied();
        chat.RClass.prcstop = true;
        assertEquals("CHAT CLOSED", text(R.id.btnSend));
        assertFalse(hub.findViewById(R.id.btnSend).isEnabled());
        assertTrue(hub.findViewById(R.id.edtChatId).isEnabled());
    }

    @Test
    public void pendingItemsPerBranchOpenADaysEntries() throws Exception {
        // The table shows only the branch name and the last two columns, but BRANCHCODE is kept
        // for the day request.
        app.reply("MobileApp-Booking", "BRANCHWISE_HOLINE", "BRANCH,5,BRANCHCODE,3,4~HUBLI,5,HUB,2,0~DHARWAD,5,DWD,0,1~");
        app.reply("MobileApp-Booking", "PENDING_HOLINE", "ID,GCNO,TSNO,CONTENT,IMAGE1,X~4417,HUB2400555,TS88812,MEDICINES,HL_4417_1.jpg~");
        assertTrue(tab(R.id.navigation_chat) instanceof PendingItems);
        PendingItems pending = (PendingItems) shown();
        click(R.id.btnSHOW);
        replied();
        TableLayout table = hub.findViewById(R.id.TBL_PENDING);
        assertEquals("BRANCH|3|4", rows(table).get(0));
        assertEquals("HUBLI|2|0", rows(table).get(1));
        // Clicking the cell under day column 3 asks for that branch's entries by its code, with a
        // date beginning with the zero-padded day, "03-".
        cell(table, 1, 1).performClick();
        StandInServer.Request day = app.request("PENDING_HOLINE");
        replied();
        assertEquals("HUB", day.field("BRANCHCODE"));
        assertTrue(day.field("DDATE").startsWith("03-"));
        // The popup puts the branch title in row 0 and the header in row 2, leaving out the ID and
        // X columns.
        List<String> popup = rows(pending.TBLDET);
        assertEquals("* HUBLI", popup.get(0));
        assertEquals("GCNO|TSNO|CONTENT|IMAGE1", popup.get(2));
        assertEquals("HUB2400555|TS88812|MEDICINES|HL_4417_1.jpg", popup.get(3));
        // Column 3 of the data row holds the picture name; clicking it opens ShowImageView with
        // the full image path.
        cell(pending.TBLDET, 3, 3).performClick();
        Intent image = shadowOf(hub).getNextStartedActivity();
        assertEquals(ShowImageView.class.getName(), image.getComponent().getClassName());
        assertEquals("http://images.example/imageupload/HOLINE/HL_4417_1.jpg", image.getStringExtra("Imageurl"));
    }

    @Test
    public void outstandingBranchWiseOpensTheBranchsItems() throws Exception {
        app.reply("MobileApp-Booking", "HOLINE_OUTSTANDING", "BRANCH,ITEMS,OLDEST~HUBLI,3,05-06-2024~");
        assertTrue(tab(R.id.navigation_pending) instanceof OutStandingItems);
        OutStandingItems outstanding = (OutStandingItems) shown();
        ((RadioButton) hub.findViewById(R.id.rbBranchWise)).setChecked(true);
        click(R.id.btnShowDetails);
        StandInServer.Request summary = app.request("HOLINE_OUTSTANDING");
        replied();
        assertEquals("BRANCH WISE", summary.field("REPTYPE"));
        assertEquals("1", summary.field("REPORT_ORDER"));
        TableLayout table = hub.findViewById(R.id.TBL_OUTSTANDING);
        assertEquals("HUBLI|3|05-06-2024", rows(table).get(1));

        // The second reply is registered before the click because each click sends its own
        // HOLINE_OUTSTANDING request.
        app.reply("MobileApp-Booking", "HOLINE_OUTSTANDING", "GCNO,TSNO,IMAGE1~HUB2400555,TS88812,HL_4417_1.jpg~");
        cell(table, 1, 0).performClick();
        // The test waits until the branch request is recorded before reading index 1 of the
        // request list.
        idleUntil(() -> app.requests().size() == 2);
        replied();
        StandInServer.Request branch = app.requests().get(1);
        assertEquals("2", branch.field("REPORT_ORDER"));
        assertEquals("HUBLI", branch.field("BRANCH"));
        assertEquals("HUB2400555|TS88812|HL_4417_1.jpg", rows(outstanding.TBLDET).get(2));
    }

    @Test
    public void anItemInTheBranchPopupAsksForNoOtherBranch() throws Exception {
        app.reply("MobileApp-Booking", "HOLINE_OUTSTANDING", "BRANCH,ITEMS,OLDEST~HUBLI,3,05-06-2024~");
        OutStandingItems outstanding = (OutStandingItems) tab(R.id.navigation_pending);
        ((RadioButton) hub.findViewById(R.id.rbBranchWise)).setChecked(true);
        click(R.id.btnShowDetails);
        replied();
        app.reply("MobileApp-Booking", "HOLINE_OUTSTANDING", "GCNO,TSNO,IMAGE1~HUB2400555,TS88812,HL_4417_1.jpg~");
        cell(hub.findViewById(R.id.TBL_OUTSTANDING), 1, 0).performClick();
        replied();
        cell(outstanding.TBLDET, 2, 0).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void clearedConsignmentsGoToExcel() throws Exception {
        app.reply("MobileApp-Booking", "HOLINE_CLEAREDGOODS", "BRANCH,CLEARED,VALUE~HUBLI,14,56000~DHARWAD,3,8100~");
        assertTrue(tab(R.id.navigation_cleared) instanceof ClearedConsignements);
        ((RadioButton) hub.findViewById(R.id.rbPartyWise)).setChecked(true);
        click(R.id.btnShowDetails);
        StandInServer.Request cleared = app.request("HOLINE_CLEAREDGOODS");
        replied();
        assertEquals("PARTY WISE", cleared.field("REPTYPE"));
        // DMONTH is the current month, counted from 1 and zero-padded, so March goes as "03".
        assertEquals(String.format("%02d", java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1), cleared.field("DMONTH"));
        TableLayout table = hub.findViewById(R.id.TBL_CLEAREDGOODS);
        assertEquals("DHARWAD|3|8100", rows(table).get(2));

        // Clicking the header cell offers an export, and confirm() accepts it.
        cell(table, 0, 0).performClick();
        confirm();
        // The export writes one workbook to the public Downloads folder under DigitalVRL, named
        // after the report type.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DigitalVRL").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith("HOLINE_PARTY WISE"));
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(files[0]))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("HUBLI", sheet.getRow(1).getCell(0).getStringCellValue());
            // Values are written as text cells, so 56000 is read with getStringCellValue.
            assertEquals("56000", sheet.getRow(1).getCell(2).getStringCellValue());
        }
    }

    @Test
    public void backOnTheFirstScreenLeavesTheHoLine() {
        // Back on the first screen finishes the hub instead of going to an earlier tab.
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }
}
