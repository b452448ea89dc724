/*
 * Tests the screens the login starts before the dashboard: pending enquiries, help desk topics and
 * app suggestions. afterLogin registers a user whose staff reply decides the next screen, logs in,
 * checks which activity the login started and builds that one from the same intent. Each test
 * registers the server replies first, then works the screen and finds the request it expects by
 * its CASE field in app.requests or with last(). idleUntil lets background replies reach the views
 * before anything is asserted.
 */
package com.obrera.digitalvrl;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.LoginPageTest.dialog;
import static com.obrera.digitalvrl.LoginPageTest.message;
import static com.obrera.digitalvrl.LoginPageTest.ok;
import static com.obrera.digitalvrl.LoginPageTest.shown;
import static com.obrera.digitalvrl.LoginPageTest.staff;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import standin.StandInServer;

/** The screens that the login opens before the dashboard: enquiries, help desk, suggestions. */
@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {
    /**
     * One enquiry record: fields are split by ',', a '^' inside a field shows as a comma on
     * screen, so "GOKUL ROAD^ HUBLI" appears as "GOKUL ROAD, HUBLI", and '~' ends the record.
     */
    static final String ENQUIRY = "E1001,12-12-2025,9876511111,KARNATAKA,HUBLI,GOKUL ROAD^ HUBLI,15.36^75.12,"
            + "MAHARASHTRA,PUNE,NAGAR ROAD^ PUNE,18.52^73.85,HIGH,STEEL PIPES^ 2 TON,CORPORATE~";
    @Rule
    public AppTestSupport app = new AppTestSupport();

    @Before
    public void setUp() throws Exception {
        // Registered before every test, so a state list request always gets a reply.
        app.reply("MobileApp", "STATELIST", "KARNATAKA,GOA");
    }

    /** Logs in with the staff reply and opens the screen the login chose. */
    <T extends android.app.Activity> T afterLogin(String reply, Class<T> screen) throws Exception {
        // The user line is id, password and the staff reply, joined by '|'; the login below uses
        // the same id and password.
        LoginPageTest.users(app, "1001|p|" + reply);
        Intent next = shadowOf(LoginPageTest.login("1001", "p")).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the started intent so any extras the login put on it reach the new screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    StandInServer.Request last() {
        // The newest recorded request; it throws if nothing has been sent yet.
        return app.requests().get(app.requests().size() - 1);
    }

    @Test
    public void enquiriesAreListedAndAnsweredWithRemarks() throws Exception {
        app.reply("MobileApp-Booking", "CUST_PENDINGENQUIRY", ENQUIRY);
        app.reply("MobileApp-Booking", "UPDATE_PENDINGENQUIRY", "REMARKS UPDATED");
        AttendEnquiries screen = afterLogin(staff(1, 1), AttendEnquiries.class);
        TableLayout table = screen.findViewById(R.id.TBLENQ);
        // With one record the table is full once it holds three children.
        idleUntil(() -> table.getChildCount() == 3);
        // MANAGERID is the logged-in id, 1001.
        assertEquals("1001", last().field("MANAGERID"));
        TableRow row = (TableRow) table.getChildAt(1);
        // The third cell joins the from-state and the to-state with " - ".
        assertEquals("KARNATAKA - MAHARASHTRA", ((TextView) row.getChildAt(2)).getText().toString());
        // Clicking the first cell fills txtID with the enquiry number and opens a dialog with the
        // addresses, which ok() closes.
        row.getChildAt(0).performClick();
        assertEquals("E1001", ((TextView) screen.findViewById(R.id.txtID)).getText().toString());
        assertTrue(message(dialog()).contains("FROM ADDRESS : \nGOKUL ROAD, HUBLI"));
        ok(dialog());

        ((EditText) screen.findViewById(R.id.edtRemarks)).setText("BOOKED LR 55501");
        screen.findViewById(R.id.btnUpdate).performClick();
        // The wait covers both the message and the fifth request, and the update is then picked by
        // CASE because other requests come before it.
        idleUntil(() -> shown("REMARKS UPDATED") && app.requests().size() == 5);
        StandInServer.Request r = app.requests().stream()
                .filter(q -> "UPDATE_PENDINGENQUIRY".equals(q.field("CASE"))).findFirst().get();
        assertEquals("E1001", r.field("ENQNO"));
        assertEquals("BOOKED LR 55501", r.field("REMARKS"));
        // A successful update clears the enquiry number.
        assertEquals("", ((TextView) screen.findViewById(R.id.txtID)).getText().toString());
    }

    @Test
    public void noEnquiriesLeadToSuggestionsOrLeaves() throws Exception {
        // A reply starting with '#' means no records: the screen finishes and starts
        // AnySuggestions.
        app.reply("MobileApp-Booking", "CUST_PENDINGENQUIRY", "#NO RECORDS");
        AttendEnquiries screen = afterLogin(staff(1, 1), AttendEnquiries.class);
        idleUntil(screen::isFinishing);
        assertEquals(AnySuggestions.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // with leaves to authorise, Skip leads there
        app.reply("MobileApp-Booking", "CUST_PENDINGENQUIRY", ENQUIRY);
        // A second login in the same test, this time with an enquiry to show, so the table fills
        // and Skip can be pressed.
        AttendEnquiries withLeaves = afterLogin(staff(1, 1, 29, 3), AttendEnquiries.class);
        TableLayout table = withLeaves.findViewById(R.id.TBLENQ);
        idleUntil(() -> table.getChildCount() == 3);
        withLeaves.findViewById(R.id.btnSkip).performClick();
        assertEquals("com.obrera.digitalvrl.EmployeeDetails.AuthorizeLeave",
                shadowOf(withLeaves).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpDeskTopicShowsTheServersHelp() throws Exception {
        // Records are split by '~' and fields by '$': title, example, description.
        app.reply("MobileApp-Job", "HELP", "LOAD FACTOR$LOAD 9 OF 10 TON: 90%$Share of the capacity that is loaded.~"
                + "HALTING$KA25AB1234 AT HUBLI 6 HRS$Vehicles waiting at a branch.~");
        HelpDesk desk = afterLogin(staff(37, 1), HelpDesk.class);
        // The TPT topic starts HelpDeskDetails with Header "TPT", which that screen sends as MENU.
        desk.findViewById(R.id.LoutTPT).performClick();
        Intent topic = shadowOf(desk).getNextStartedActivity();
        assertEquals("TPT", topic.getStringExtra("Header"));
        HelpDeskDetails details = Robolectric.buildActivity(HelpDeskDetails.class, topic).setup().get();
        LinearLayout help = details.findViewById(R.id.LOUTDetails);
        // Two records fill 14 children, seven each; in the first, child 0 holds the title, child 2
        // the description and child 5 the example, so the screen order is not the reply's order.
        idleUntil(() -> help.getChildCount() == 14);
        assertEquals("TPT", last().field("MENU"));
        assertEquals("LOAD FACTOR", ((TextView) help.getChildAt(0)).getText().toString());
        assertEquals("Share of the capacity that is loaded.", ((TextView) help.getChildAt(2)).getText().toString());
        assertEquals("LOAD 9 OF 10 TON: 90%", ((TextView) help.getChildAt(5)).getText().toString());
    }

    @Test
    public void aHelpReplyWithoutRecordsShowsNothing() throws Exception {
        app.reply("MobileApp-Job", "HELP", "#NO HELP FOR THIS MENU");
        // HelpDeskDetails is built straight from an intent here, without going through the login.
        Intent topic = new Intent(AppTestSupport.loggedIn("1001", 1), HelpDeskDetails.class).putExtra("Header", "TPT");
        HelpDeskDetails details = Robolectric.buildActivity(HelpDeskDetails.class, topic).setup().get();
        long until = System.currentTimeMillis() + 1500;
        // The wait runs at least 1.5 seconds after the request is made, so a layout that filled
        // late would still be seen.
        idleUntil(() -> !app.requests().isEmpty() && System.currentTimeMillis() > until);
        assertEquals(0, ((LinearLayout) details.findViewById(R.id.LOUTDetails)).getChildCount());
    }

    @Test
    public void suggestionGoesToTheDeveloperAndTheListShowsThem() throws Exception {
        app.reply("MobileApp-MIS", "APPSUGGESTIONS", "SUGGESTION SAVED");
        app.reply("MobileApp", "SENDNOTIFY", "SENT");
        // Two suggestion rows of eight fields each.
        app.reply("MobileApp-MIS", "APPSUGGESTDTLS", "1,12-2025,DEV THREE,ADD A DARK THEME,10-12-2025,77,OPEN,1~"
                + "2,12-2025,DEV THREE,SHOW BRANCH PHONE,11-12-2025,78,DONE,0~");
        AnySuggestions any = afterLogin(staff(), AnySuggestions.class);
        any.findViewById(R.id.btnSuggest).performClick();
        // UserSuggestions is built from the intent that the Suggest button started.
        UserSuggestions screen = Robolectric.buildActivity(UserSuggestions.class, shadowOf(any).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.txtDeveloper)).setText("DEV THREE-1569");
        ((EditText) screen.findViewById(R.id.edtMessage)).setText("Add a dark theme");
        screen.findViewById(R.id.btnSaveMessage).performClick();
        idleUntil(() -> message(dialog()).equals("SUGGESTION SAVED"));
        StandInServer.Request saved = app.requests().stream()
                .filter(q -> "APPSUGGESTIONS".equals(q.field("CASE"))).findFirst().get();
        // The developer field "DEV THREE-1569" is sent as DEVELOPER "1569", the part after the
        // dash.
        assertEquals("1569", saved.field("DEVELOPER"));
        assertEquals("Add a dark theme", saved.field("MESSAGE"));
        // A notify request follows the saved suggestion.
        idleUntil(() -> app.requests().stream().anyMatch(q -> "SENDNOTIFY".equals(q.field("CASE"))));

        screen.findViewById(R.id.btnDisplay).performClick();
        TableLayout table = screen.findViewById(R.id.TBLSuggestions);
        idleUntil(() -> table.getChildCount() == 3);
        // The first row's first cell holds "DEV THREE", and the table has three children for the
        // two rows.
        assertEquals("DEV THREE", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0).findViewById(R.id.txtdefault)).getText().toString());
        // Runs what is still posted on the main thread before the Continue button is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        // going on without a suggestion opens the dashboard
        any.findViewById(R.id.btnContinue).performClick();
        // Continue starts the dashboard and finishes AnySuggestions.
        assertEquals(MyPages.class.getName(), shadowOf(any).getNextStartedActivity().getComponent().getClassName());
        assertTrue(any.isFinishing());
    }

    @Test
    public void aSuggestionWithACommaIsListedWhole() throws Exception {
        // The suggestion text itself contains a comma.
        app.reply("MobileApp-MIS", "APPSUGGESTDTLS", "1,12-2025,DEV THREE,ADD A DARK THEME, AND BIGGER FONTS,10-12-2025,77,OPEN,1~");
        AppTestSupport.loggedIn("1001", 1);
        UserSuggestions screen = Robolectric.buildActivity(UserSuggestions.class).setup().get();
        screen.findViewById(R.id.btnDisplay).performClick();
        TableLayout table = screen.findViewById(R.id.TBLSuggestions);
        idleUntil(() -> table.getChildCount() == 2);
        TableRow row = (TableRow) table.getChildAt(1);
        // The comma stays in the text, and the trailing field "1" still shows in column 4.
        assertEquals("ADD A DARK THEME, AND BIGGER FONTS", ((TextView) row.getChildAt(0).findViewById(R.id.txtdefault)).getText().toString());
        assertEquals("1", ((TextView) row.getChildAt(4).findViewById(R.id.txtdefault)).getText().toString());
    }
}
