package com.obrera.digitalvrl.TPT;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.loggedIn;
import static com.obrera.digitalvrl.AppTestSupport.openMenuRow;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * What the TPT tests share beyond AppTestSupport: the branch and vehicle lists that the login
 * downloads into SQLite (the lists the screens' pickers read), opening the TPT hub as a logged-in
 * staff member, and reading the rows a screen drew.
 */
final class TptScreens {
    private TptScreens() {
    }

    /** Logs in (SUser 3 sees every row), stores the lists the login downloads, opens the hub. */
    static TPTActivity hub(int sUser) {
        GlobalFunctions GF = loggedIn("1001", sUser);
        GF.setBKGBranch("HUBLI TPT");
        GF.setScreenwidth(1080);
        GF.setScreenHeight(1920);
        GF.setStateList(new String[]{"SELECT STATE", "KARNATAKA", "MAHARASHTRA"});
        storeLists(GF);
        Robolectric.setupContentProvider(PicassoProvider.class); // as Android does at the start
        return Robolectric.buildActivity(TPTActivity.class).setup().get();
    }

    /** Opens a row of the hub's drawer and returns the screen it put in content_frameTPT. */
    static Fragment open(TPTActivity hub, String row) {
        openMenuRow(hub, row);
        return hub.getSupportFragmentManager().findFragmentById(R.id.content_frameTPT);
    }

    /** The tables LoginPage creates and MyPages fills from DWNLDBRNCH / DWNLDVEH. */
    private static void storeLists(GlobalFunctions GF) {
        SQLiteDatabase db = new SQLDBConnect(GF).getWritableDatabase();
        // "if not exists" lets this run whether or not the app has already made the tables.
        db.execSQL("create table if not exists " + GF.getMyMenu() + "( recID integer PRIMARY KEY autoincrement, "
                + "MENUNAME text, ITEMNAME text, ACTIVE int, FRAGMENT int, EMPID int, IMAGETYPE int); ");
        db.execSQL("create table if not exists " + GF.getVehicleTable() + "( recID integer PRIMARY KEY autoincrement, "
                + "VEHID int, VEHNO text, MAKE text, WSMODEL text, VEHTYPE text, ENGINENO text, ROUTE TEXT); ");
        db.execSQL("create table if not exists " + GF.getBranchTable() + "( ID integer PRIMARY KEY autoincrement, "
                + "BRANCH text, BRANCHCODE text, BRANCHID int, CBID int, CITY text, RATECITY text, STATE text, "
                + "RATESTATE text, ZONE text, BRORAG text, BOOKING text, DELIVERY text, DISTRICT text, ADDRESS1 text, "
                + "ADDRESS2 text, ADDRESS3 text, ADDRESS4 text, PHONENO text, AGENTNAME text, EMAILID text, "
                + "INCHARGE text, MOBILENO text, TPT text, ACTIVE text, CITYTYPE text, DONTSHOW text, GLAT text, "
                + "GLONG text, SEGMENT text, COUNTRY text, STATENAME text, TAB int, GSTATEID int, GSTNUMBER text, "
                + "SYSTEM_INCHARGE int, AREAMANAGER_ID int, PINCODE text);");
        // The tables may already hold rows, so both are emptied and each test sees only the rows
        // below.
        db.execSQL("delete from " + GF.getBranchTable());
        db.execSQL("delete from " + GF.getVehicleTable());
        // BRANCH, BRANCHCODE, BRANCHID, CITY, STATENAME, BOOKING, DELIVERY, TPT
        Object[][] branches = {
                {"HUBLI", "HBL", 10, "HUBLI", "KARNATAKA", "Y", "Y", "N"},
                {"HUBLI TPT", "HBLTPT", 11, "HUBLI", "KARNATAKA", "N", "N", "Y"},
                {"BANGALORE", "BLR", 20, "BANGALORE", "KARNATAKA", "Y", "Y", "N"},
                {"BANGALORE TPT", "BLRTPT", 21, "BANGALORE", "KARNATAKA", "N", "Y", "Y"},
                {"PUNE", "PNE", 30, "PUNE", "MAHARASHTRA", "Y", "Y", "N"}};
        for (Object[] b : branches) {
            // CITY is written to both CITY and RATECITY. CBID, ACTIVE, DONTSHOW and SEGMENT are
            // the same for every row, and the STATE column stays null; only STATENAME is set.
            db.execSQL("insert into " + GF.getBranchTable() + "(BRANCH,BRANCHCODE,BRANCHID,CBID,CITY,RATECITY,STATENAME,"
                    + "BOOKING,DELIVERY,TPT,ACTIVE,DONTSHOW,SEGMENT) values(?,?,?,1,?,?,?,?,?,?,'T','F','VRL')",
                    new Object[]{b[0], b[1], b[2], b[3], b[3], b[4], b[5], b[6], b[7]});
        }
        Object[][] vehicles = {
                {101, "KA25AB1234", "TATA", "LPT 1613", "HGV"},
                {102, "KA25AB5678", "ASHOK LEYLAND", "2516", "HGV"},
                {103, "KA01CD4321", "EICHER", "PRO 1110", "LCV"},
                {104, "KA25AC1234", "TATA", "LPT 2518", "HGV"}};
        for (Object[] v : vehicles) {
            // Each vehicle row holds exactly the five values the placeholders take.
            db.execSQL("insert into " + GF.getVehicleTable() + "(VEHID,VEHNO,MAKE,WSMODEL,VEHTYPE) values(?,?,?,?,?)", v);
        }
        db.close();
    }

    /** Types in the search box and moves on, which looks the vehicle up in the stored list. */
    static void searchVehicle(View search, String lastDigits, View next) {
        search.requestFocus();
        ((TextView) search).setText(lastDigits);
        // Moving focus to the next view is what makes the screen look the typed digits up.
        next.requestFocus();
    }

    /** Picks the spinner entry with this text, as a user does, and lets its listener run. */
    static void pick(AdapterView<?> spinner, String entry) {
        idleUntil(() -> spinner.getChildCount() > 0); // shown (laid out) before the user picks
        for (int i = 0; i < spinner.getCount(); i++) {
            if (entry.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                // As the drop-down does: the new selection is laid out and reported once.
                // (Robolectric's setSelection(int) also calls the listener itself, a second time.)
                ((android.widget.AbsSpinner) spinner).setSelection(i, false);
                // Lets the work the selection queued run before the caller reads the screen.
                idleUntil(() -> true);
                return;
            }
        }
        // Fails the test when no entry matches, rather than leaving the spinner as it was.
        throw new AssertionError("no entry " + entry + " in the spinner");
    }

    /** The n-th request (from 1) with this CASE, once the stand-in has received it. */
    static StandInServer.Request request(AppTestSupport app, String caseName, int n) {
        List<StandInServer.Request> found = new ArrayList<>();
        // The check may run many times, so the list is rebuilt each time rather than added to.
        idleUntil(() -> {
            found.clear();
            for (StandInServer.Request r : app.requests()) {
                if (caseName.equals(r.field("CASE"))) found.add(r);
            }
            return found.size() >= n;
        });
        // n counts from 1, so the n-th match is at index n - 1.
        return found.get(n - 1);
    }

    /** Ticks the radio button with this text, as a user does. */
    static void check(RadioGroup group, String text) {
        // The group is laid out before a button is clicked, as on a real screen.
        idleUntil(group::isLaidOut);
        for (int i = 0; i < group.getChildCount(); i++) {
            View b = group.getChildAt(i);
            // getText() returns a CharSequence, so contentEquals compares its characters.
            if (b instanceof RadioButton && text.contentEquals(((RadioButton) b).getText())) {
                // Clicking rather than calling group.check() runs the same listeners a tap does.
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no radio button " + text);
    }

    /** The table of the newest popup window (the screens' detail popups). */
    static TableLayout popupTable() {
        idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pw = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Every detail popup keeps its table under the id TBLDARDETAILS.
        return pw.getContentView().findViewById(R.id.TBLDARDETAILS);
    }

    /** Every text shown under a view, in drawing order, joined by '|'. */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Buttons are TextViews too, so their texts are collected; each text ends with '|'.
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The texts of one row of a table, cell by cell. */
    static String rowText(TableLayout table, int row) {
        StringBuilder sb = new StringBuilder();
        // Throws ClassCastException if that child is not a TableRow.
        ViewGroup r = (TableRow) table.getChildAt(row);
        for (int i = 0; i < r.getChildCount(); i++) {
            View cell = r.getChildAt(i);
            // The '|' goes only between cells, so unlike texts() there is none at the end.
            if (i > 0) sb.append('|');
            // A cell that is not a TextView gives "", so later cells keep their positions.
            sb.append(cell instanceof TextView ? ((TextView) cell).getText().toString() : "");
        }
        return sb.toString();
    }
}
