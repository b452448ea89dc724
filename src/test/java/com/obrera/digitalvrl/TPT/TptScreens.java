package com.obrera.digitalvrl.TPT;

import static com.obrera.digitalvrl.AppTestSupport.idleUntil;
import static com.obrera.digitalvrl.AppTestSupport.loggedIn;
import static com.obrera.digitalvrl.AppTestSupport.openMenuRow;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

import org.robolectric.Robolectric;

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
            db.execSQL("insert into " + GF.getBranchTable() + "(BRANCH,BRANCHCODE,BRANCHID,CBID,CITY,RATECITY,STATENAME,"
                    + "BOOKING,DELIVERY,TPT,ACTIVE,DONTSHOW,SEGMENT) values(?,?,?,1,?,?,?,?,?,?,'T','F','VRL')",
                    new Object[]{b[0], b[1], b[2], b[3], b[3], b[4], b[5], b[6], b[7]});
        }
        Object[][] vehicles = {
                {101, "KA25AB1234", "TATA", "LPT 1613", "HGV"},
                {102, "KA25AB5678", "ASHOK LEYLAND", "2516", "HGV"},
                {103, "KA01CD4321", "EICHER", "PRO 1110", "LCV"}};
        for (Object[] v : vehicles) {
            db.execSQL("insert into " + GF.getVehicleTable() + "(VEHID,VEHNO,MAKE,WSMODEL,VEHTYPE) values(?,?,?,?,?)", v);
        }
        db.close();
    }

    /** Picks the spinner entry with this text, as a user does, and lets its listener run. */
    static void pick(AdapterView<?> spinner, String entry) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (entry.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                idleUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no entry " + entry + " in the spinner");
    }

    /** The texts of one row of a table, cell by cell. */
    static String rowText(TableLayout table, int row) {
        StringBuilder sb = new StringBuilder();
        ViewGroup r = (TableRow) table.getChildAt(row);
        for (int i = 0; i < r.getChildCount(); i++) {
            View cell = r.getChildAt(i);
            if (sb.length() > 0) sb.append('|');
            sb.append(cell instanceof TextView ? ((TextView) cell).getText().toString() : "");
        }
        return sb.toString();
    }
}
