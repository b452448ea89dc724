package com.obrera.digitalvrl.EmployeeDetails;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.GlobalFunctions;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

/**
 * What the office part's tests add to AppTestSupport: the rest of a staff login's state that
 * these screens read, opening a hub at one of its drawer rows, waiting for the n-th request of a
 * CASE or for a message dialog, and the texts a table shows.
 */
public abstract class OfficeTest {
    /**
     * Gives each test its own AppTestSupport, whose recorded requests requests() filters.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();
    protected GlobalFunctions GF;

    @Before
    public void staffLogin() {
        // what LoginPage keeps for a staff login (stubs/server/data/users.txt, user 1001)
        GF = AppTestSupport.loggedIn("1001", 3);
        // Runs before each test's screen is built, because screens read these values on creation.
        GF.setEmpName("RAVI KUMAR");
        // The master id and name start as the login's own, so only the "Set Employee Id" screen
        // makes them differ.
        GF.setMastEmpId(GF.getEmpId());
        GF.setMastEmpName(GF.getEmpName());
        GF.setEmpCategory("10");
        GF.setEmpDesign("EXECUTIVE");
        GF.setScreenwidth(1080);
        GF.setScreenHeight(1920);
        GF.setPhotoPath("http://images.example/empphotos/1001.png");
        GF.setLeaveAuthMobile("09876500000");
        GF.setLeaveAuthPerson(0);
        GF.setLeaveAuthPersonName("SURESH");
        // The first entry is the prompt, not a state.
        GF.setStateList(new String[]{"SELECT STATE", "KARNATAKA", "GOA"});
        // Picasso takes its context from its provider, which Android creates at the start
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /** Starts a hub as its MyPages icon does and opens the drawer row with this title. */
    protected <T extends Activity> T openRow(Class<T> hub, String title) {
        // setup() runs create, start and resume, so the drawer exists before a row is opened.
        T activity = Robolectric.buildActivity(hub).setup().get();
        AppTestSupport.openMenuRow(activity, title);
        return activity;
    }

    protected void idle() {
        // Runs every task already due on the main looper; it does not wait for replies still in
        // flight.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the stand-in has received this CASE count times and the screen has handled the
     * reply (its progress dialog is gone), and returns that request.
     */
    protected StandInServer.Request sent(String kase, int count) {
        // count is 1-based: 2 waits for the second request of this CASE.
        AppTestSupport.idleUntil(() -> requests(kase).size() >= count);
        // the reply reaches the main looper a moment after the stand-in logged the request
        long seen = System.currentTimeMillis();
        AppTestSupport.idleUntil(() -> System.currentTimeMillis() - seen > 150);
        // Returns only once the reply has been handled, so callers can read the screen right away.
        settled();
        // Requests are kept in arrival order, so index count - 1 is the count-th one.
        return requests(kase).get(count - 1);
    }

    /**
     * Waits until the newest progress dialog is gone: the screens dismiss the one they show for a
     * request when its reply has been handled.
     */
    protected void settled() {
        // Only the newest progress dialog counts, because older ones belong to earlier requests;
        // with none shown there is nothing to wait for.
        AppTestSupport.idleUntil(() -> {
            List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i) instanceof android.app.ProgressDialog) return !shown.get(i).isShowing();
            }
            return true;
        });
    }

    protected StandInServer.Request sent(String kase) {
        return sent(kase, 1);
    }

    protected List<StandInServer.Request> requests(String kase) {
        // Matches on the CASE field only, so every request of a CASE is kept, in arrival order.
        return app.requests().stream().filter(r -> kase.equals(r.field("CASE"))).collect(Collectors.toList());
    }

    /** Waits until a message dialog (not a progress dialog) shows, and returns the newest one's message. */
    protected String dialogMessage() {
        AppTestSupport.idleUntil(() -> messageDialog() != null);
        return ((TextView) messageDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static android.app.Dialog messageDialog() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            // A dialog counts only while showing and only if it has a message TextView, so list or
            // custom-view dialogs are skipped.
            if (d.isShowing() && !(d instanceof android.app.ProgressDialog) && d.findViewById(android.R.id.message) instanceof TextView) return d;
        }
        return null;
    }

    /** The texts of a table's rows, cells joined by '|', one row a line. */
    protected static String rows(TableLayout table) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < table.getChildCount(); i++) {
            View row = table.getChildAt(i);
            // Skips dividers and other non-row children.
            if (!(row instanceof TableRow)) continue;
            TableRow tr = (TableRow) row;
            for (int c = 0; c < tr.getChildCount(); c++) {
                View cell = tr.getChildAt(c);
                // The separator depends on the column index, so a row whose first cell isn't text
                // starts with '|'.
                if (cell instanceof TextView) s.append(c == 0 ? "" : "|").append(((TextView) cell).getText());
            }
            // Every row ends with '\n', the header included.
            s.append('\n');
        }
        return s.toString();
    }

    protected static <V extends View> V view(Activity a, int id) {
        V v = a.findViewById(id);
        // Fails at once if the id is not in the current layout, rather than throwing a
        // NullPointerException later.
        assertNotNull(v);
        return v;
    }

    /** The first view under root whose text is this. */
    protected static TextView withText(View root, String text) {
        // contentEquals compares against any CharSequence, including styled text; the search is
        // depth-first in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses OK (the positive button) on the newest showing dialog that is not a progress dialog. */
    protected void confirm() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            // ProgressDialog extends AlertDialog, so it has to be excluded explicitly.
            if (d.isShowing() && d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog)) {
                ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                // Runs what the button's listener posted, such as the next request or dialog.
                idle();
                return;
            }
        }
        throw new AssertionError("no dialog to confirm");
    }

    protected static void assertContains(String whole, String part) {
        // Puts the whole text in the failure message, so a mismatch shows what the table held.
        assertTrue("expected \"" + part + "\" in:\n" + whole, whole.contains(part));
    }
}
