package com.obrera.digitalvrl.ShowMyAccount;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The driver hub as the app opens it (a drawer list, not a NavigationView), and what its screens show. */
final class DriverHub {
    /**
     * Holds only static helpers for the driver-report screens, so it is never instantiated.
     */
    private DriverHub() {
    }

    /** The login state that LoginPage leaves for a driver (login type D). */
    static void driverLoggedIn(String id, String name, String mobile) {
        // Sets the app-wide state before hub() builds the activity; the screens opened afterwards
        // send this driver's id, 2001 in DriverReportsTest, as DRIVERID.
        GlobalFunctions gf = AppTestSupport.app();
        gf.setLoginType("D");
        gf.setMastEmpId("0");
        gf.setDSPDriverId(id);
        gf.setDSPDriverName(name);
        gf.setDSPDriverContact(mobile);
        gf.setIMEINo("356938035643809");
        gf.setScreenwidth(1080);
        gf.setScreenHeight(1920);
    }

    /**
     * setup() takes the activity through create, start and resume, so the drawer list and its
     * adapter exist before open() is called.
     */
    static DriverLedger hub() {
        return Robolectric.buildActivity(DriverLedger.class).setup().get();
    }

    /** Taps the drawer row with this title; returns the fragment it put in the hub (or null). */
    static Fragment open(DriverLedger hub, String title) {
        ListView menu = hub.findViewById(R.id.ListMenu);
        for (int i = 0; i < menu.getCount(); i++) {
            if (title.equals(menu.getItemAtPosition(i))) {
                // The row view comes fresh from the adapter, so the click does not depend on the
                // list having laid out that position; the row index also serves as its id.
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
                // The fragment transaction commits asynchronously, so the main looper must be
                // idled before the container is looked up.
                shadowOf(Looper.getMainLooper()).idle();
                return hub.getSupportFragmentManager().findFragmentById(R.id.container);
            }
        }
        // A title with no matching row fails here. Null comes back only when the container holds
        // no fragment.
        throw new AssertionError("no menu row " + title);
    }

    /** Runs the ConnectServer that a screen started for a result and hands its result back. */
    static void connectServer(Activity hub) {
        // This takes the queued intent off the queue. If the screen started nothing for a result,
        // sent is null and the next call throws.
        ShadowActivity.IntentForResult sent = shadowOf(hub).getNextStartedActivityForResult();
        // Only create() is run; ConnectServer does its work from there and is waited on until it
        // finishes itself.
        ActivityController<ConnectServer> c = Robolectric.buildActivity(ConnectServer.class, sent.intent).create();
        idleUntil(() -> c.get().isFinishing());
        // The original intent is handed back so the result is matched to the request the screen
        // made.
        shadowOf(hub).receiveResult(sent.intent, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Each row of the table as its cells' texts joined by "|". */
    static List<String> rows(Activity a, int id) {
        return rows((TableLayout) a.findViewById(id));
    }

    static List<String> rows(TableLayout t) {
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < t.getChildCount(); r++) {
            // Every child of the table must be a TableRow; any other view throws
            // ClassCastException here.
            TableRow row = (TableRow) t.getChildAt(r);
            StringBuilder sb = new StringBuilder();
            for (int c = 0; c < row.getChildCount(); c++) {
                View v = row.getChildAt(c);
                // A cell that is not a TextView is read through its txtdefault view, and it counts
                // as "" when it has none.
                TextView cell = v instanceof TextView ? (TextView) v : v.findViewById(R.id.txtdefault);
                // The separator is written before every cell but the first, so empty cells keep
                // their place: cells "", "TOTAL", "" give "|TOTAL|".
                sb.append(c == 0 ? "" : "|").append(cell == null ? "" : cell.getText());
            }
            rows.add(sb.toString());
        }
        return rows;
    }

    /** The login state of a staff user (login type V) with the given rights; no driver chosen yet. */
    static void staffLoggedIn(String empId, int sUser, String mobile) {
        GlobalFunctions gf = AppTestSupport.app();
        gf.setLoginType("V");
        gf.setEmpId(empId);
        gf.setSUser(sUser);
        gf.setMobileNo(mobile);
        // No driver is chosen yet: the id is "0" and the name is the screen's not-found text.
        gf.setDSPDriverId("0");
        gf.setDSPDriverName("Driver Not Found");
        gf.setIMEINo("356938035643809");
        gf.setScreenwidth(1080);
        gf.setScreenHeight(1920);
    }

    /** Every text shown inside the view, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Buttons and edit boxes are TextViews too, so their text is collected as well. Children
        // are walked depth-first.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i)));
            }
        }
        return out;
    }

    static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        // Null when no toast has been shown.
        return t == null ? null : t.toString();
    }

    /** Presses the positive button of the dialog shown last. */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The appcompat and framework AlertDialogs are unrelated classes, so each needs its own
        // cast. Any other kind of dialog throws ClassCastException.
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no progress dialog is left showing (the reply has been handled). */
    static void replied() {
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the newest dialog is checked; a progress dialog still showing behind a newer
            // dialog counts as done.
            return d == null || !(d instanceof android.app.ProgressDialog) || !d.isShowing();
        });
    }

    static String nextStarted(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Explicit intents give their class name and implicit ones their action. The intent is
        // taken off the queue, and null means nothing was started.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }
}
