package com.obrera.digitalvrl.Booking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.obrera.digitalvrl.AppTestSupport;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.SQLDBConnect;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import org.robolectric.shadows.ShadowToast;

/**
 * What the commercial part's tests share: the local tables that the login creates and its branch
 * download fills, picking a suggestion of an AutoCompleteTextView, and reading a table's cells.
 */
public final class Commercial {
    private Commercial() {
    }

    /** The favourites table and the branch list, as LoginPage creates them, with three branches. */
    public static void tables(GlobalFunctions GF) {
        SQLiteDatabase db = new SQLDBConnect(GF).getWritableDatabase();
        // 'if not exists' lets this run after the login has already made the same tables.
        db.execSQL("create table if not exists " + GF.getMyMenu() + "( recID integer PRIMARY KEY autoincrement, MENUNAME text, ITEMNAME text, ACTIVE int, FRAGMENT int, EMPID int, IMAGETYPE int); ");
        // branch() inserts into BRANCHLIST by name, so its rows land here only while
        // getBranchTable() names that table.
        db.execSQL("create table if not exists " + GF.getBranchTable() + "( ID integer PRIMARY KEY autoincrement, BRANCH text, BRANCHCODE text, BRANCHID int, CBID int, CITY text,"
                + " RATECITY text, STATE text, RATESTATE text, ZONE text, BRORAG text, BOOKING text, DELIVERY text, DISTRICT text, ADDRESS1 text, ADDRESS2 text, ADDRESS3 text,"
                + " ADDRESS4 text, PHONENO text, AGENTNAME text, EMAILID text, INCHARGE text, MOBILENO text, TPT text, ACTIVE text, CITYTYPE text, DONTSHOW text, GLAT text,"
                + " GLONG text, SEGMENT text, COUNTRY text, STATENAME text, TAB int, GSTATEID int, GSTNUMBER text, SYSTEM_INCHARGE int, AREAMANAGER_ID int, PINCODE text);");
        db.execSQL("create table if not exists " + GF.getVehicleTable() + "( recID integer PRIMARY KEY autoincrement, VEHID int, VEHNO text, MAKE text, WSMODEL text, VEHTYPE text, ENGINENO text, ROUTE TEXT); ");
        db.execSQL("insert into " + GF.getVehicleTable() + "(VEHID,VEHNO,MAKE,WSMODEL,VEHTYPE,ROUTE) values(77,'KA25AB1234','VOLVO','FM400','CAR CARRIER','HBL-PNE')");
        // The first two branches book and deliver. PUNE TPT only delivers and is the transport
        // office (BOOKING 'N', TPT 'Y').
        branch(db, "HUBLI GOKUL ROAD", "HBLGR", 12, "HUBLI", "KARNATAKA", "Y", "Y", "N");
        branch(db, "BELGAUM", "BGM", 31, "BELGAUM", "KARNATAKA", "Y", "Y", "N");
        branch(db, "PUNE TPT", "PNETPT", 55, "PUNE", "MAHARASHTRA", "N", "Y", "Y");
        db.close();
    }

    static void branch(SQLiteDatabase db, String name, String code, int id, String city, String state, String bkg, String dly, String tpt) {
        // CBID 1, ACTIVE 'T', DONTSHOW 'F', SEGMENT 'VRL' and pin 580020 are the same for every
        // branch. The city fills both CITY and RATECITY.
        db.execSQL("insert into BRANCHLIST(BRANCH,BRANCHCODE,BRANCHID,CBID,CITY,RATECITY,STATENAME,BOOKING,DELIVERY,TPT,ACTIVE,DONTSHOW,SEGMENT,PINCODE)"
                + " values(?,?,?,1,?,?,?,?,?,?,'T','F','VRL','580020')", new Object[]{name, code, id, city, city, state, bkg, dly, tpt});
    }

    /**
     * Types the suggestion and picks it from the list, as a user does: the item listener gets a
     * laid-out list of the field's suggestions (some listeners colour its first row).
     */
    public static void pick(AutoCompleteTextView field, String suggestion) {
        field.setText(suggestion);
        // Idling lets work posted by setText, such as filtering, finish before the adapter is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView.OnItemClickListener l = field.getOnItemClickListener();
        // A field without an item listener only gets the text.
        if (l == null) return;
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        // A ListView makes its row views only when it is measured and laid out, so without these
        // two calls getChildAt(0) below is null. With an empty adapter it is still null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The listener gets a real laid-out first row, so a listener that colours that row has a
        // view to work on.
        l.onItemClick(list, list.getChildAt(0), 1, 1);
        // Runs what the listener posted before the test checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of cell (row, col) of a table built from TableRows of TextViews. */
    public static String cell(TableLayout table, int row, int col) {
        View v = ((TableRow) table.getChildAt(row)).getChildAt(col);
        return ((TextView) v).getText().toString();
    }

    /** Waits for the n-th request (from 1) with this CASE: the newest may still be an earlier one. */
    public static StandInServer.Request requestNo(AppTestSupport app, String caseName, int n) {
        List<StandInServer.Request> found = new ArrayList<>();
        AppTestSupport.idleUntil(() -> {
            // The matches are rebuilt on every poll because requests keep arriving.
            found.clear();
            for (StandInServer.Request r : app.requests()) {
                if (caseName.equals(r.field("CASE"))) found.add(r);
            }
            return found.size() >= n;
        });
        // n counts from 1. With n of 0 the wait ends at once and get(-1) throws.
        return found.get(n - 1);
    }

    /** Waits for the newest request to this page (one that has no CASE, such as the CR page). */
    public static StandInServer.Request requestTo(AppTestSupport app, String page) {
        // A one-element array lets the lambda hand back the request, since it may capture only
        // effectively final locals.
        StandInServer.Request[] found = new StandInServer.Request[1];
        AppTestSupport.idleUntil(() -> {
            List<StandInServer.Request> all = app.requests();
            // Walking back from the end finds the newest match. The page name is matched ignoring
            // case.
            for (int i = all.size() - 1; i >= 0; i--) {
                if (page.equalsIgnoreCase(all.get(i).page)) {
                    found[0] = all.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Whether a dialog with this message was shown (a later progress dialog may be the newest). */
    public static boolean shown(String message) {
        // Every shown dialog is checked, not just the latest, so a later dialog does not hide the
        // message.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.findViewById(android.R.id.message);
            if (v instanceof TextView && message.equals(((TextView) v).getText().toString())) return true;
        }
        return false;
    }

    /** Every text under the view, in order (freeze tables and popups build nested views). */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Depth-first: a view's own text comes before its children's texts.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The list in the newest popup window (the screens' "SELECT ..." pickers). */
    public static ListView popupList() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null when no popup has been shown.
        return w == null ? null : findList(w.getContentView());
    }

    private static ListView findList(View v) {
        // Returns the first ListView found depth-first.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }
}
