package com.obrera.digitalvrl.JobShop;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

/**
 * What the workshop parts' tests share: the login state that LoginPage leaves in the
 * application, the local tables that LoginPage creates and MyPages fills, and reading a screen.
 */
public final class Workshop {
    private Workshop() {
    }

    /** The staff user of stubs/server/data, in the workshop HUBLI WORKSHOP (code 5). */
    public static GlobalFunctions staff(int suser) {
        // Every user logs in as employee 1001; only the SUSER changes, and the rights checks
        // depend on it.
        GlobalFunctions GF = AppTestSupport.loggedIn("1001", suser);
        GF.setLoginType("V");
        GF.setEmpName("RAVI KUMAR");
        GF.setMastEmpId("1001");
        GF.setUserBranchId(10);
        GF.setWorkshop("HUBLI WORKSHOP");
        GF.setWorkshopCode("5");
        GF.setScreenwidth(480);
        GF.setScreenHeight(800);
        return GF;
    }

    /** The tables LoginPage creates (columns as there), with two vehicles and two supervisors. */
    public static void tables() {
        GlobalFunctions GF = AppTestSupport.app();
        SQLiteDatabase db = new SQLDBConnect(GF).getWritableDatabase();
        // "if not exists" keeps a second call from failing, but the inserts below add the rows
        // again.
        db.execSQL("create table if not exists " + GF.getJobTable() + "( recID integer PRIMARY KEY autoincrement, JOBDES text, JOBCODE int, DONTPAY text, HGVRATE int, LCVRATE int, JOBTIME int)");
        db.execSQL("create table if not exists " + GF.getVehicleTable() + "( recID integer PRIMARY KEY autoincrement, VEHID int, VEHNO text, MAKE text, WSMODEL text, VEHTYPE text, ENGINENO text, ROUTE TEXT)");
        db.execSQL("create table if not exists " + GF.getSupervisorTable() + "( ID integer PRIMARY KEY autoincrement, BRANCHID int, EMPID int, EMPNAME text)");
        db.execSQL("create table if not exists " + GF.getSparePartsTable() + "( ID integer PRIMARY KEY autoincrement, PARTCODE text, PARTNAME text, ACTIVE int)");
        // Two vehicles end in 7777, so a search for "7777" matches both; "1234" matches only
        // KA25AB1234.
        db.execSQL("insert into " + GF.getVehicleTable() + "(VEHID,VEHNO,MAKE,WSMODEL,VEHTYPE) values (501,'KA25AB1234','VOLVO','B9R','BUS'), (502,'KA25AB7777','TATA','LPT','HGV'), (503,'KA25CD7777','TATA','LPT','HGV')");
        db.execSQL("insert into " + GF.getSupervisorTable() + "(BRANCHID,EMPID,EMPNAME) values (10,2101,'MAHESH PATIL'), (10,2102,'GIRISH RAO')");
        db.close();
    }

    /** Picks a row of a NavigationView drawer, then closes the drawer without its animation. */
    public static void nav(Activity a, int itemId) {
        NavigationView nv = a.findViewById(R.id.nav_view);
        // Runs the item's selection handling as if the row had been tapped.
        nv.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).closeDrawer(nv, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and idles until the server has answered this many requests in all. */
    public static void click(Activity a, int id, StandInServer server, int requests) {
        a.findViewById(id).performClick();
        await(server, requests);
    }

    /**
     * Idles until the stand-in has had this many requests in all and the reply has been handled:
     * the screens close their progress dialog on the reply (at most 5 s more).
     */
    public static void await(StandInServer server, int requests) {
        // The count only shows that the request arrived; the loop below waits for its reply to be
        // handled.
        idleUntil(() -> server.requests().size() >= requests);
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() < start + 5000) {
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            boolean waiting = d instanceof ProgressDialog && d.isShowing();
            // Returns only after at least 200 ms, so a progress dialog that has not appeared yet
            // is not taken as done. After 5 s the loop gives up without failing, even if a dialog
            // is still showing.
            if (!waiting && System.currentTimeMillis() > start + 200) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test.
                throw new AssertionError(e);
            }
        }
    }

    /** Types into a search field and moves the focus away from it, as the screens look up on focus loss. */
    public static void search(Activity a, int id, String text) {
        TextView v = a.findViewById(id);
        v.requestFocus();
        v.setText(text);
        // Calls the focus listener directly with hasFocus false; a field without a focus listener
        // makes this throw a NullPointerException.
        v.getOnFocusChangeListener().onFocusChange(v, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** All texts inside a view, cells separated by '|', rows by a line break. */
    public static String cells(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // Buttons, EditTexts and CheckBoxes are TextViews too, so their text is collected as
        // cells.
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), b);
            }
            // The line break comes after the row's cells: a row of "A" and "B" gives "A|B|\n".
            if (v instanceof android.widget.TableRow) {
                b.append('\n');
            }
        }
    }

    public static String cells(Activity a, int id) {
        return cells(a.findViewById(id));
    }

    public static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // With no alert dialog, or one without a message, the result is "".
        CharSequence m = d == null ? null : shadowOf(d).getMessage();
        return m == null ? "" : m.toString();
    }

    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** The last request with this CASE. */
    public static StandInServer.Request sent(StandInServer server, String CASE) {
        List<StandInServer.Request> all = server.requests();
        // Searches from the newest request, so an earlier request with the same CASE is ignored.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (CASE.equals(all.get(i).field("CASE"))) {
                return all.get(i);
            }
        }
        throw new AssertionError("no request " + CASE + " in " + all);
    }
}
