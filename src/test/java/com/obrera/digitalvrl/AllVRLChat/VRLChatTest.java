/*
 * Robolectric tests of the staff chat screen. Each test logs in, registers PhoneBook as the
 * contacts provider, creates both chat tables, seeds rows, then opens the chat from the photo
 * hub's drawer exactly as a user would. Assertions cover the views' texts, the requests the rule
 * records, and rows read back from SQLite. The chat pollers sleep between passes; tests either
 * shorten the summary poller's wait or interrupt a poller with pollNow. tearDown destroys the
 * activity, and each test that opens one contact's chat also sets that fragment's prcstop flag.
 */
package com.obrera.digitalvrl.AllVRLChat;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.latestDialogMessage;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.cameraAllowed;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.confirm;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.pickFromGallery;
import static com.obrera.digitalvrl.PhotoClick.FieldScreens.sentPicture;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.ExoMainActivity;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.PhotoClick.FieldScreens;
import com.obrera.digitalvrl.PhotoClick.PhotoClickActivity;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.ShowImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The staff chat: contacts from the phone book and the local chat tables, and one contact's chat. */
@RunWith(RobolectricTestRunner.class)
public class VRLChatTest {
    /**
     * Provides canned server replies (app.reply) and the recorded requests (app.requests,
     * app.request) that the tests check.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();
    GlobalFunctions gf;
    ActivityController<VRLChat> controller;

    @Before
    public void setUp() {
        // Logs in as employee "1001", which is why sent messages carry the byline "By. EMPLOYEE
        // 1001-".
        gf = AppTestSupport.loggedIn("1001", 3);
        gf.setScreenwidth(1080);
        // Picasso is registered through its provider so it can start under Robolectric and load
        // the contact pictures requested below.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // Registered under the contacts authority, so the chat's phone book query reaches
        // PhoneBook; the permission grant below lets the screen run that query.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // the chat tables as the login creates them
        sql("create table if not exists " + gf.getVRLChatMaster() + "( ID  integer PRIMARY KEY autoincrement, "
                + " CNTNAME text, MOBILENO text, EMPID text,   NEW int default 0,  LASTDATE TIMESTAMP DEFAULT CURRENT_TIMESTAMP); ");
        // SENT, RECEIVED and LOCAL default to 0, and READON stays null until a message is read;
        // the tests seed rows relying on these defaults.
        sql("create table if not exists " + gf.getVRLChatTrans() + "( ID  integer PRIMARY KEY autoincrement, "
                + " CNTNAME text, MESSAGE text,  IMAGE text , READON TIMESTAMP default null, TRDATE TIMESTAMP DEFAULT CURRENT_TIMESTAMP, "
                + "SENT int default 0, RECEIVED int default 0, LOCAL int default 0); ");
    }

    @After
    public void tearDown() {
        // controller is null when a test fails before opening the chat, so there is nothing to
        // destroy.
        if (controller != null) controller.pause().stop().destroy();   // stops the pollers
    }

    void sql(String statement, Object... args) {
        // A new helper per call, closed after each statement, so the screen's own connections see
        // every seeded row.
        SQLiteDatabase db = new SQLDBConnect(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL(statement, args);
        db.close();
    }

    String one(String query, String... args) {
        // Returns the first column of the first row as text, or null for no rows; the cursor
        // closes through try, the database in finally.
        SQLiteDatabase db = new SQLDBConnect(RuntimeEnvironment.getApplication()).getReadableDatabase();
        try (Cursor c = db.rawQuery(query, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }

    /** Opens the chat from the photo hub's drawer row, as a user does. */
    VRLChat openFromHub(long summaryWait) {
        PhotoClickActivity hub = FieldScreens.start(PhotoClickActivity.class);
        AppTestSupport.openMenuRow(hub, "VRL CHAT");
        // Takes the intent the drawer row started and asserts its target, then builds the activity
        // from that same intent so any extras carry over.
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(VRLChat.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(VRLChat.class, started);
        // Set before setup so the poller started during setup uses it: 200 ms lets new master rows
        // appear quickly, while 15000 keeps the poller asleep unless pollNow wakes it.
        controller.get().RClass.SleepCount = summaryWait;   // the summary poller's wait (15 s in the app)
        return controller.setup().get();
    }

    List<String> texts(LinearLayout list) {
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    static void collect(View v, List<String> out) {
        // Depth-first in child order; EditTexts and buttons are TextViews and are collected, while
        // ImageViews add nothing.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The chat pollers wait 15 seconds between passes; this ends the wait of the one sleeping now. */
    static void pollNow(Class<?> poller) {
        // Every thread whose stack has a frame from a nested class of poller (name + "$") is
        // interrupted once; a frame of the poller class itself does not match.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().startsWith(poller.getName() + "$")) {
                    t.interrupt();
                    break;
                }
            }
        }
    }

    @Test
    public void contactsComeFromThePhoneBookAndTheChatListAndNewChatsAreAdded() throws Exception {
        // NEW = 2 unread messages, shown as the badge "•  2".
        sql("insert into " + gf.getVRLChatMaster() + "(CNTNAME,MOBILENO,EMPID,NEW) values(?,?,?,?)", "SURESH B", "9845012345", "1077", 2);
        VRLChat chat = openFromHub(200);
        AutoCompleteTextView search = chat.findViewById(R.id.edtsearch);
        // Phone book entries are offered as "name,number" in one string.
        assertEquals("RAMESH K,+91 98765 12345", search.getAdapter().getItem(0));
        LinearLayout list = chat.findViewById(R.id.loutvrlchat);
        // The badge text appears both before and after the name and number.
        assertEquals(List.of("•  2", "SURESH B", "9845012345", "•  2"), texts(list));
        // the contact's picture comes from the media host
        idleUntil(() -> app.requests().stream().anyMatch(r -> r.path.endsWith("/breakdown/uploads/EMP-1077.png")));

        // a chat that starts meanwhile (a new master row) is added by the summary poller
        sql("insert into " + gf.getVRLChatMaster() + "(CNTNAME,MOBILENO,EMPID,NEW) values(?,?,?,?)", "PRAKASH M", "9900011122", "0", 1);
        // With a 200 ms wait, the summary poller adds the new master row without any interrupt.
        idleUntil(() -> texts(list).contains("PRAKASH M"));

        // picking a phone book entry opens its chat
        search.setText("RAMESH K,+91 98765 12345");
        // The listener is called directly with null views, after the field has been given the
        // entry's text.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Runs the posted fragment transaction so the chat fragment exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ChatDetails details = (ChatDetails) chat.getSupportFragmentManager().findFragmentById(R.id.content_frameVRLChat);
        // The picked entry is split at the comma into the name and the number fields.
        assertEquals("RAMESH K", ((TextView) chat.findViewById(R.id.edtChatName)).getText().toString());
        assertEquals("+91 98765 12345", ((TextView) chat.findViewById(R.id.txtMobileNo)).getText().toString());
        // tearDown does not set this flag, so the test sets it itself.
        details.RClass.prcstop = true;
    }

    @Test
    public void aNewChatShowsThePictureOfItsEmployee() throws Exception {
        sql("insert into " + gf.getVRLChatMaster() + "(CNTNAME,MOBILENO,EMPID,NEW) values(?,?,?,?)", "SURESH B", "9845012345", "0", 0);
        VRLChat chat = openFromHub(200);
        LinearLayout list = chat.findViewById(R.id.loutvrlchat);
        sql("insert into " + gf.getVRLChatMaster() + "(CNTNAME,MOBILENO,EMPID,NEW) values(?,?,?,?)", "PRAKASH M", "9900011122", "1093", 1);
        idleUntil(() -> texts(list).contains("PRAKASH M"));
        idleUntil(() -> app.requests().stream().anyMatch(r -> r.path.endsWith("/breakdown/uploads/EMP-1093.png")));
        // The new row's auto ID is 2 and its EMPID is 1093; the picture is fetched as
        // EMP-1093.png, never EMP-2.png, so pictures go by employee ID, not row ID.
        assertTrue(app.requests().stream().noneMatch(r -> r.path.endsWith("/breakdown/uploads/EMP-2.png")));
    }

    @Test
    public void backFromAChatTheListStillGetsNewChats() throws Exception {
        sql("insert into " + gf.getVRLChatMaster() + "(CNTNAME,MOBILENO,EMPID,NEW) values(?,?,?,?)", "SURESH B", "9845012345", "1077", 0);
        // A 15 s wait, so after going back the new row can only appear through pollNow.
        VRLChat chat = openFromHub(15000);
        LinearLayout list = chat.findViewById(R.id.loutvrlchat);
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        sql("insert into " + gf.getVRLChatMaster() + "(CNTNAME,MOBILENO,EMPID,NEW) values(?,?,?,?)", "PRAKASH M", "9900011122", "0", 1);
        // Each check interrupts the summary poller again, so the row is picked up after the return
        // from the chat without waiting 15 s.
        idleUntil(() -> {
            pollNow(CheckTotalSummary.class);
            return texts(list).contains("PRAKASH M");
        });
    }

    @Test
    public void aChatShowsTextPictureAndVideoAndSendsText() throws Exception {
        // The stored number has a country prefix, spaces and a dash; the sent MOBILENO below is
        // "9845012345", so these are stripped.
        sql("insert into " + gf.getVRLChatMaster() + "(CNTNAME,MOBILENO,EMPID,NEW) values(?,?,?,?)", "SURESH B", "+91 98450-12345", "1077", 3);
        String trans = "insert into " + gf.getVRLChatTrans() + "(CNTNAME,MESSAGE,IMAGE,SENT,RECEIVED,LOCAL) values(?,?,?,?,?,?)";
        sql(trans, "SURESH B", "LOAD READY AT HUBLI", null, 0, 1, 0);
        // A "^" message with an IMAGE name is a picture.
        sql(trans, "SURESH B", "^", "IMG_4417.jpg", 0, 1, 0);
        app.reply("MobileApp-Booking", "VRLCHAT_ENTRY", "SENT.,5,12-06-2024 10.30");
        VRLChat chat = openFromHub(15000);
        ViewGroup row = (ViewGroup) ((ViewGroup) ((LinearLayout) chat.findViewById(R.id.loutvrlchat)).getChildAt(0)).getChildAt(1);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatDetails details = (ChatDetails) chat.getSupportFragmentManager().findFragmentById(R.id.content_frameVRLChat);
        LinearLayout messages = chat.findViewById(R.id.loutvrlchatdtls);
        // Each message is followed by its byline, so child 1 is the first message's "By. <name>-"
        // line.
        assertEquals("LOAD READY AT HUBLI", ((TextView) messages.getChildAt(0)).getText().toString());
        assertTrue(((TextView) messages.getChildAt(1)).getText().toString().startsWith("By. SURESH B-"));
        // the contact's messages are read now
        assertEquals("0", one("select count(*) from " + gf.getVRLChatTrans() + " where READON is null"));
        assertEquals("0", one("select NEW from " + gf.getVRLChatMaster()));

        // a received picture comes from the media host and opens in the image view
        ImageView picture = (ImageView) messages.getChildAt(2);
        // Received pictures are fetched by file name under /imageupload/APP/.
        idleUntil(() -> app.requests().stream().anyMatch(r -> r.path.endsWith("/imageupload/APP/IMG_4417.jpg")));
        picture.performClick();
        Intent image = shadowOf(chat).getNextStartedActivity();
        assertEquals(ShowImageView.class.getName(), image.getComponent().getClassName());
        assertEquals("http://media-host.example/imageupload/APP/IMG_4417.jpg", image.getStringExtra("Imageurl"));

        ((EditText) chat.findViewById(R.id.edtSend)).setText("TRUCK KA25D4512 REACHED & UNLOADING");
        chat.findViewById(R.id.imgsend).performClick();
        // Taken as soon as the send is clicked; the wait below then covers the reply clearing the
        // field.
        StandInServer.Request sent = app.request("VRLCHAT_ENTRY");
        idleUntil(() -> ((EditText) chat.findViewById(R.id.edtSend)).getText().length() == 0);
        assertEquals("9845012345", sent.field("MOBILENO"));
        // "&" is sent as "and", while the row kept on the phone keeps "&", as the next assertion
        // shows.
        assertEquals("TRUCK KA25D4512 REACHED and UNLOADING", sent.field("CHATTEXT"));
        assertEquals("1", one("select count(*) from " + gf.getVRLChatTrans() + " where MESSAGE = ? and SENT = 1", "TRUCK KA25D4512 REACHED & UNLOADING"));
        // the chat's poller shows the message kept on the phone
        pollNow(CheckNewVRLChatMessage.class);
        idleUntil(() -> texts(messages).contains("TRUCK KA25D4512 REACHED & UNLOADING"));
        // The byline carries the stored TRDATE of the sent row.
        assertTrue(texts(messages).contains("By. EMPLOYEE 1001-" + one("select TRDATE from " + gf.getVRLChatTrans() + " where SENT = 1 and LOCAL = 0")));
        details.RClass.prcstop = true;
    }

    @Test
    public void aPictureAndAVideoAreSentAndPlayedAndTheChatCanBeCleared() throws Exception {
        sql("insert into " + gf.getVRLChatMaster() + "(CNTNAME,MOBILENO,EMPID,NEW) values(?,?,?,?)", "SURESH B", "9845012345", "1077", 0);
        sql("insert into " + gf.getVRLChatTrans() + "(CNTNAME,MESSAGE,SENT,RECEIVED) values(?,?,?,?)", "SURESH B", "GOOD MORNING", 0, 1);
        app.reply("MobileApp-Booking", "VRLCHAT_ENTRY_ALL", "SENT.,6,12-06-2024 10.41");
        // Lets the camera choice in the attach dialog go through without a permission prompt.
        cameraAllowed();
        VRLChat chat = openFromHub(15000);
        ((ViewGroup) ((ViewGroup) ((LinearLayout) chat.findViewById(R.id.loutvrlchat)).getChildAt(0)).getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatDetails details = (ChatDetails) chat.getSupportFragmentManager().findFragmentById(R.id.content_frameVRLChat);
        chat.findViewById(R.id.attachimg).performClick();
        // The attach dialog offers 4 choices, and item 2 is the video picker used below.
        assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        pickFromGallery(chat, 48, 36);
        StandInServer.Request sent = app.request("VRLCHAT_ENTRY_ALL");
        // "^" marks a picture message, and the picture itself travels in IMAGEVW, decoded here
        // back to its 48 × 36 size.
        assertEquals("^", sent.field("CHATTEXT"));
        assertArrayEquals(new int[]{48, 36}, sentPicture(sent.field("IMAGEVW")));
        // The attach button is disabled while a send is pending and enabled again after the reply.
        idleUntil(() -> chat.findViewById(R.id.attachimg).isEnabled());

        chat.findViewById(R.id.attachimg).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals("video/*", pick.intent.getType());
        Uri clip = Uri.parse("content://media/external/video/media/31");
        // The picker result carries a media Uri whose last segment is 31.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(clip));
        idleUntil(() -> app.requests().stream().filter(r -> "VRLCHAT_ENTRY_ALL".equals(r.field("CASE"))).count() == 2);
        // A video sends "." instead of picture data and is kept on the phone under a path ending
        // in "31.mp4".
        assertEquals(".", app.request("VRLCHAT_ENTRY_ALL").field("IMAGEVW"));
        String path = one("select IMAGE from " + gf.getVRLChatTrans() + " where IMAGE like '%.mp4'");
        assertTrue(path.endsWith("31.mp4"));

        // the chat's poller shows both, kept on the phone; the video opens the player
        LinearLayout messages = chat.findViewById(R.id.loutvrlchatdtls);
        pollNow(CheckNewVRLChatMessage.class);
        // 6 children: the text, the picture and the video, each followed by its byline, so child 4
        // is the video.
        idleUntil(() -> messages.getChildCount() == 6);
        messages.getChildAt(4).performClick();
        Intent video = shadowOf(chat).getNextStartedActivity();
        assertEquals(ExoMainActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(path, video.getStringExtra("newurl"));
        // local = 1 tells the player the path is a file kept on the phone.
        assertEquals(1, video.getIntExtra("local", 0));
        ExoMainActivity player = Robolectric.buildActivity(ExoMainActivity.class, video).setup().get();
        // The player's title is the path followed by " - vrl chat".
        assertEquals(path + " - vrl chat", ((TextView) player.findViewById(R.id.txtText)).getText().toString());

        chat.findViewById(R.id.fab).performClick();
        assertEquals("Clear All Data", latestDialogMessage());
        // Confirming empties the shown messages and both chat tables.
        confirm();
        assertEquals(0, ((LinearLayout) chat.findViewById(R.id.loutvrlchatdtls)).getChildCount());
        assertEquals("0", one("select count(*) from " + gf.getVRLChatTrans()));
        assertEquals("0", one("select count(*) from " + gf.getVRLChatMaster()));
        details.RClass.prcstop = true;
    }

    /** The phone book: one contact with a mobile number. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the Uri, projection, selection and order, and always returns this same
            // single row.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{"RAMESH K", "+91 98765 12345"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is used by the screen; the other operations return null or 0 and change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
