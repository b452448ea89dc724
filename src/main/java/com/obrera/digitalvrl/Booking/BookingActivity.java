/*
 * Sets up the booking section's home screen. onCreate does all the work in one fixed order: it
 * wires the toolbar and navigation drawer, creates four local SQLite tables if they are missing,
 * builds a menu table that depends on the user's level or employee id, and hands that table to
 * CustomMenu to fill the drawer. It then reads the GC allotment range for the user's branch and
 * stores it on the application-wide GlobalFunctions object. The database is opened and closed
 * twice in sequence. The remaining handlers close the drawer on back or navigation and consume the
 * settings action.
 */
package com.obrera.digitalvrl.Booking;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MyMenu.CustomMenu;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

public class BookingActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Built when the activity object is constructed, so it receives the activity before onCreate
     * has run; it is only used later through CreateMenu, once the drawer rows are ready.
     */
    CustomMenu MenuCreate = new CustomMenu(this);
    /**
     * Holds one row of four strings per drawer entry; which branch of onCreate runs decides how
     * many rows (15, 14, 12 or 11) it gets.
     */
    String[][] MenuItemsD;
    ProgressDialog progressDialog;
    String progressMessage;
    /**
     * Application-wide object that supplies table names, user level, employee id and branch id,
     * and that receives the GC range read at the end of onCreate.
     */
    GlobalFunctions GF;
    SQLiteDatabase db;
    SQLDBConnect ConnectDB;
    /**
     * Filled from the allotment table for the user's branch, or left at 0 when no row matches,
     * then copied into GF.
     */
    int GCAllotedFrom = 0, GCAllotedTo = 0;
    String ReturnValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, and setContentView must come before any findViewById,
        // because every view looked up below comes from the booking layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation button; syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Registers this activity so onNavigationItemSelected receives taps on drawer items.
        navigationView.setNavigationItemSelectedListener(this);

        // The cast requires the application class to be GlobalFunctions; otherwise it throws
        // ClassCastException before any table is touched.
        GF = (GlobalFunctions) getApplicationContext();
        // Menu building sits inside this try as well, so a SQLiteException while opening the
        // database skips the drawer setup entirely and only a toast is shown.
        try {
            ConnectDB = new SQLDBConnect(this);
            // A writable handle is needed because the statements below create tables.
            db = ConnectDB.getWritableDatabase();
            // The four CREATE statements share one transaction; if any throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the whole group back.
            db.beginTransaction();

            try {
                // "if not exists" lets this run on every launch without error once the tables are
                // present; table names are taken from GF and concatenated into the SQL.
                db.execSQL("create table if not exists " + GF.getComodityTable() + "( recID integer PRIMARY KEY autoincrement,  COMODITY text,  COMID int); ");
                // This table has no key column, so a branch can hold several rows; the lookup at
                // the end of onCreate reads only the first one.
                db.execSQL("create table if not exists " + GF.getAllottedGCTable() + "( BRANCHID int, EMPID text, GCALLOTFROM int, GCALLOTTO int); ");
                db.execSQL("create table if not exists " + GF.getPackingTable() + "( recID integer PRIMARY KEY autoincrement,  PACKINGMODE text,  PACKID int); ");
                db.execSQL("create table if not exists " + GF.getRemarkTable() + "( recID integer PRIMARY KEY autoincrement,  REMARKS text,  REMID int); ");
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                // The error is shown and execution continues; finally still ends the transaction,
                // so the handle is never left with an open transaction.
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            } finally {
                db.endTransaction();
            }
            // Closed only after endTransaction; the db field is reassigned to a fresh handle in
            // the second block below.
            db.close();

            // Each menu row: caption, activity class name and two flag columns
            DrawerLayout drawer1 = findViewById(R.id.drawer_layout);
            // Chooses the menu by user level. Values 1 and 500 get all 15 entries. Value 100 gets
            // 14: BKG DAYS LOCK goes to NotAllowed and ALLOW MANUAL EWAY BILL is absent. The
            // listed employee ids get 12 without BOOKING or ALLOT GC. Everyone else gets 11, where
            // BKG DAYS LOCK also goes to NotAllowed.
            if (GF.getSUser() == 1 || GF.getSUser() == 500)
            {
                // The second dimension of 4 matches the row layout described above: caption, class
                // name and two flag columns.
                MenuItemsD = new String[15][4];
                MenuItemsD[0][0] = "BOOKING";
                MenuItemsD[0][1] = "com.obrera.digitalvrl.Booking.ConsignementBooking";
                MenuItemsD[0][2] = "0";
                MenuItemsD[0][3] = "1";

                MenuItemsD[1][0] = "ALLOT GC";
                MenuItemsD[1][1] = "com.obrera.digitalvrl.Booking.AllotGC";
                MenuItemsD[1][2] = "0";
                MenuItemsD[1][3] = "1";

                MenuItemsD[2][0] = "VIEW BOOKINGS";
                MenuItemsD[2][1] = "com.obrera.digitalvrl.Booking.Booking_View";
                MenuItemsD[2][2] = "0";
                MenuItemsD[2][3] = "1";

                MenuItemsD[3][0] = "BKG DAYS LOCK";
                MenuItemsD[3][1] = "com.obrera.digitalvrl.Booking.BookigDaysLock";
                MenuItemsD[3][2] = "0";
                MenuItemsD[3][3] = "1";

                MenuItemsD[4][0] = "MONTHWISE BKG TONNAGE";
                MenuItemsD[4][1] = "com.obrera.digitalvrl.Booking.Monthwise_Tonnage";
                MenuItemsD[4][2] = "0";
                MenuItemsD[4][3] = "1";

                MenuItemsD[5][0] = "PAID ODA APPROVAL REQUEST";
                MenuItemsD[5][1] = "com.obrera.digitalvrl.Booking.PaidODA_Approval";
                MenuItemsD[5][2] = "0";
                MenuItemsD[5][3] = "1";

                MenuItemsD[6][0] = "CUSTOMERS LIST";
                MenuItemsD[6][1] = "com.obrera.digitalvrl.Booking.BKG_DLY_Customer";
                MenuItemsD[6][2] = "0";
                MenuItemsD[6][3] = "1";

                MenuItemsD[7][0] = "SERVICE AREA LIST";
                MenuItemsD[7][1] = "com.obrera.digitalvrl.Booking.DeliveryStations";
                MenuItemsD[7][2] = "0";
                MenuItemsD[7][3] = "1";

                MenuItemsD[8][0] = "ALLOW MANUAL EWAY BILL";
                MenuItemsD[8][1] = "com.obrera.digitalvrl.Booking.AllowManualEWay";
                MenuItemsD[8][2] = "0";
                MenuItemsD[8][3] = "1";

                MenuItemsD[9][0] = "STOP DELIVERY";
                MenuItemsD[9][1] = "com.obrera.digitalvrl.Booking.StopDelivery";
                MenuItemsD[9][2] = "0";
                MenuItemsD[9][3] = "1";

                MenuItemsD[10][0] = "CUSTOMER TRANSACTIONS";
                MenuItemsD[10][1] = "com.obrera.digitalvrl.Auditor.CustomerTrans";
                MenuItemsD[10][2] = "0";
                MenuItemsD[10][3] = "1";

                MenuItemsD[11][0] = "ENQUIRY DETAILS";
                MenuItemsD[11][1] = "com.obrera.digitalvrl.Booking.BookingEnquiryDetails";
                MenuItemsD[11][2] = "0";
                MenuItemsD[11][3] = "1";

                MenuItemsD[12][0] = "GC CANCELLED LIST";
                MenuItemsD[12][1] = "com.obrera.digitalvrl.Booking.CancelledGCList";
                MenuItemsD[12][2] = "0";
                MenuItemsD[12][3] = "1";

                MenuItemsD[13][0] = "LOADED VEHICLE PHOTO";
                MenuItemsD[13][1] = "com.obrera.digitalvrl.TPT.LoadedVehiclePhoto";
                MenuItemsD[13][2] = "0";
                MenuItemsD[13][3] = "1";

                MenuItemsD[14][0] = "CAR CARRIER";
                MenuItemsD[14][1] = "com.obrera.digitalvrl.CarCarrier.CarCarrierActivity";
                MenuItemsD[14][2] = "0";
                // CAR CARRIER is the only row that holds "0" in the last column; every other row
                // in these tables holds "1" there.
                MenuItemsD[14][3] = "0";
            } else {
                // Reached only when the level is neither 1 nor 500.
                if (GF.getSUser() == 100)
                {
                    MenuItemsD = new String[14][4];
                    MenuItemsD[0][0] = "BOOKING";
                    MenuItemsD[0][1] = "com.obrera.digitalvrl.Booking.ConsignementBooking";
                    MenuItemsD[0][2] = "0";
                    MenuItemsD[0][3] = "1";

                    MenuItemsD[1][0] = "ALLOT GC";
                    MenuItemsD[1][1] = "com.obrera.digitalvrl.Booking.AllotGC";
                    MenuItemsD[1][2] = "0";
                    MenuItemsD[1][3] = "1";

                    MenuItemsD[2][0] = "VIEW BOOKINGS";
                    MenuItemsD[2][1] = "com.obrera.digitalvrl.Booking.Booking_View";
                    MenuItemsD[2][2] = "0";
                    MenuItemsD[2][3] = "1";

                    MenuItemsD[3][0] = "BKG DAYS LOCK";
                    MenuItemsD[3][1] = "com.obrera.digitalvrl.NotAllowed";
                    MenuItemsD[3][2] = "0";
                    MenuItemsD[3][3] = "1";

                    MenuItemsD[4][0] = "MONTHWISE BKG TONNAGE";
                    MenuItemsD[4][1] = "com.obrera.digitalvrl.Booking.Monthwise_Tonnage";
                    MenuItemsD[4][2] = "0";
                    MenuItemsD[4][3] = "1";

                    MenuItemsD[5][0] = "PAID ODA APPROVAL REQUEST";
                    MenuItemsD[5][1] = "com.obrera.digitalvrl.Booking.PaidODA_Approval";
                    MenuItemsD[5][2] = "0";
                    MenuItemsD[5][3] = "1";

                    MenuItemsD[6][0] = "CUSTOMERS LIST";
                    MenuItemsD[6][1] = "com.obrera.digitalvrl.Booking.BKG_DLY_Customer";
                    MenuItemsD[6][2] = "0";
                    MenuItemsD[6][3] = "1";

                    // Same target class as SERVICE AREA LIST in the first table, under a different
                    // caption.
                    MenuItemsD[7][0] = "DELIVERY DESTINATIONS";
                    MenuItemsD[7][1] = "com.obrera.digitalvrl.Booking.DeliveryStations";
                    MenuItemsD[7][2] = "0";
                    MenuItemsD[7][3] = "1";

                    MenuItemsD[8][0] = "STOP DELIVERY";
                    MenuItemsD[8][1] = "com.obrera.digitalvrl.Booking.StopDelivery";
                    MenuItemsD[8][2] = "0";
                    MenuItemsD[8][3] = "1";

                    MenuItemsD[9][0] = "CUSTOMER TRANSACTIONS";
                    MenuItemsD[9][1] = "com.obrera.digitalvrl.Auditor.CustomerTrans";
                    MenuItemsD[9][2] = "0";
                    MenuItemsD[9][3] = "1";

                    MenuItemsD[10][0] = "ENQUIRY DETAILS";
                    MenuItemsD[10][1] = "com.obrera.digitalvrl.Booking.BookingEnquiryDetails";
                    MenuItemsD[10][2] = "0";
                    MenuItemsD[10][3] = "1";

                    MenuItemsD[11][0] = "GC CANCELLED LIST";
                    MenuItemsD[11][1] = "com.obrera.digitalvrl.Booking.CancelledGCList";
                    MenuItemsD[11][2] = "0";
                    MenuItemsD[11][3] = "1";

                    MenuItemsD[12][0] = "LOADED VEHICLE PHOTO";
                    MenuItemsD[12][1] = "com.obrera.digitalvrl.TPT.LoadedVehiclePhoto";
                    MenuItemsD[12][2] = "0";
                    MenuItemsD[12][3] = "1";

                    MenuItemsD[13][0] = "CAR CARRIER";
                    MenuItemsD[13][1] = "com.obrera.digitalvrl.CarCarrier.CarCarrierActivity";
                    MenuItemsD[13][2] = "0";
                    MenuItemsD[13][3] = "0";
                } else {
                    // Compares the employee id's string form to fixed ids with equals, so only an
                    // exact match qualifies; for example "1088" matches but "01088" or "1088 "
                    // does not.
                    if (GF.getEmpId().toString().equals("1088") || GF.getEmpId().toString().equals("16922") || GF.getEmpId().toString().equals("54814") || GF.getEmpId().toString().equals("3747") || GF.getEmpId().toString().equals("1335")) {
                        // Besides BOOKING and ALLOT GC, CAR CARRIER is also absent here, while
                        // ALLOW MANUAL EWAY BILL is kept.
                        MenuItemsD = new String[12][4];
                        MenuItemsD[0][0] = "VIEW BOOKINGS";
                        MenuItemsD[0][1] = "com.obrera.digitalvrl.Booking.Booking_View";
                        MenuItemsD[0][2] = "0";
                        MenuItemsD[0][3] = "1";

                        MenuItemsD[1][0] = "BKG DAYS LOCK";
                        MenuItemsD[1][1] = "com.obrera.digitalvrl.Booking.BookigDaysLock";
                        MenuItemsD[1][2] = "0";
                        MenuItemsD[1][3] = "1";

                        MenuItemsD[2][0] = "MONTHWISE BKG TONNAGE";
                        MenuItemsD[2][1] = "com.obrera.digitalvrl.Booking.Monthwise_Tonnage";
                        MenuItemsD[2][2] = "0";
                        MenuItemsD[2][3] = "1";

                        MenuItemsD[3][0] = "PAID ODA APPROVAL REQUEST";
                        MenuItemsD[3][1] = "com.obrera.digitalvrl.Booking.PaidODA_Approval";
                        MenuItemsD[3][2] = "0";
                        MenuItemsD[3][3] = "1";

                        MenuItemsD[4][0] = "CUSTOMERS LIST";
                        MenuItemsD[4][1] = "com.obrera.digitalvrl.Booking.BKG_DLY_Customer";
                        MenuItemsD[4][2] = "0";
                        MenuItemsD[4][3] = "1";

                        MenuItemsD[5][0] = "DELIVERY DESTINATIONS";
                        MenuItemsD[5][1] = "com.obrera.digitalvrl.Booking.DeliveryStations";
                        MenuItemsD[5][2] = "0";
                        MenuItemsD[5][3] = "1";

                        MenuItemsD[6][0] = "ALLOW MANUAL EWAY BILL";
                        MenuItemsD[6][1] = "com.obrera.digitalvrl.Booking.AllowManualEWay";
                        MenuItemsD[6][2] = "0";
                        MenuItemsD[6][3] = "1";

                        MenuItemsD[7][0] = "STOP DELIVERY";
                        MenuItemsD[7][1] = "com.obrera.digitalvrl.Booking.StopDelivery";
                        MenuItemsD[7][2] = "0";
                        MenuItemsD[7][3] = "1";

                        MenuItemsD[8][0] = "CUSTOMER TRANSACTIONS";
                        MenuItemsD[8][1] = "com.obrera.digitalvrl.Auditor.CustomerTrans";
                        MenuItemsD[8][2] = "0";
                        MenuItemsD[8][3] = "1";

                        MenuItemsD[9][0] = "ENQUIRY DETAILS";
                        MenuItemsD[9][1] = "com.obrera.digitalvrl.Booking.BookingEnquiryDetails";
                        MenuItemsD[9][2] = "0";
                        MenuItemsD[9][3] = "1";

                        MenuItemsD[10][0] = "GC CANCELLED LIST";
                        MenuItemsD[10][1] = "com.obrera.digitalvrl.Booking.CancelledGCList";
                        MenuItemsD[10][2] = "0";
                        MenuItemsD[10][3] = "1";

                        MenuItemsD[11][0] = "LOADED VEHICLE PHOTO";
                        MenuItemsD[11][1] = "com.obrera.digitalvrl.TPT.LoadedVehiclePhoto";
                        MenuItemsD[11][2] = "0";
                        MenuItemsD[11][3] = "1";
                    } else {
                        // Fallback for every other user: BOOKING, ALLOT GC, ALLOW MANUAL EWAY BILL
                        // and CAR CARRIER are all absent.
                        MenuItemsD = new String[11][4];
                        MenuItemsD[0][0] = "VIEW BOOKINGS";
                        MenuItemsD[0][1] = "com.obrera.digitalvrl.Booking.Booking_View";
                        MenuItemsD[0][2] = "0";
                        MenuItemsD[0][3] = "1";

                        MenuItemsD[1][0] = "BKG DAYS LOCK";
                        MenuItemsD[1][1] = "com.obrera.digitalvrl.NotAllowed";
                        MenuItemsD[1][2] = "0";
                        MenuItemsD[1][3] = "1";

                        MenuItemsD[2][0] = "MONTHWISE BKG TONNAGE";
                        MenuItemsD[2][1] = "com.obrera.digitalvrl.Booking.Monthwise_Tonnage";
                        MenuItemsD[2][2] = "0";
                        MenuItemsD[2][3] = "1";

                        MenuItemsD[3][0] = "PAID ODA APPROVAL REQUEST";
                        MenuItemsD[3][1] = "com.obrera.digitalvrl.Booking.PaidODA_Approval";
                        MenuItemsD[3][2] = "0";
                        MenuItemsD[3][3] = "1";

                        MenuItemsD[4][0] = "CUSTOMERS LIST";
                        MenuItemsD[4][1] = "com.obrera.digitalvrl.Booking.BKG_DLY_Customer";
                        MenuItemsD[4][2] = "0";
                        MenuItemsD[4][3] = "1";

                        MenuItemsD[5][0] = "DELIVERY DESTINATIONS";
                        MenuItemsD[5][1] = "com.obrera.digitalvrl.Booking.DeliveryStations";
                        MenuItemsD[5][2] = "0";
                        MenuItemsD[5][3] = "1";

                        MenuItemsD[6][0] = "STOP DELIVERY";
                        MenuItemsD[6][1] = "com.obrera.digitalvrl.Booking.StopDelivery";
                        MenuItemsD[6][2] = "0";
                        MenuItemsD[6][3] = "1";

                        MenuItemsD[7][0] = "CUSTOMER TRANSACTIONS";
                        MenuItemsD[7][1] = "com.obrera.digitalvrl.Auditor.CustomerTrans";
                        MenuItemsD[7][2] = "0";
                        MenuItemsD[7][3] = "1";

                        MenuItemsD[8][0] = "ENQUIRY DETAILS";
                        MenuItemsD[8][1] = "com.obrera.digitalvrl.Booking.BookingEnquiryDetails";
                        MenuItemsD[8][2] = "0";
                        MenuItemsD[8][3] = "1";

                        MenuItemsD[9][0] = "GC CANCELLED LIST";
                        MenuItemsD[9][1] = "com.obrera.digitalvrl.Booking.CancelledGCList";
                        MenuItemsD[9][2] = "0";
                        MenuItemsD[9][3] = "1";

                        MenuItemsD[10][0] = "LOADED VEHICLE PHOTO";
                        MenuItemsD[10][1] = "com.obrera.digitalvrl.TPT.LoadedVehiclePhoto";
                        MenuItemsD[10][2] = "0";
                        MenuItemsD[10][3] = "1";
                    }
                }
            }

            // Passes MenuItemsD.length as the count, so the count always equals the number of rows
            // of whichever table was built; "BOOKING" and the mipmap icon are handed over with the
            // rows.
            MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "BOOKING", drawer1, MenuItemsD.length, MenuItemsD, R.mipmap.booking);
        }
        catch(SQLiteException e)
        {
            // Outer handler for failures while opening the database; none of the menu code after
            // the failure has run by then.
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }

        try {
            // A new helper and a read-only handle, because the first handle was closed above.
            db = new SQLDBConnect(this).getReadableDatabase();
            db.beginTransaction();

            try {
                // The branch id is concatenated into the WHERE clause; if the earlier CREATE
                // failed, the table may not exist and rawQuery throws, which the catch below turns
                // into a toast.
                Cursor cur = db.rawQuery("Select BRANCHID,GCALLOTFROM,GCALLOTTO FROM " + GF.getAllottedGCTable()+ " where BRANCHID=" + GF.getUserBranchId(), null);

                // Only the first matching row is used; for example, if the branch's first row
                // holds 1000 and 1999, GCAllotedFrom becomes 1000 and GCAllotedTo becomes 1999.
                if (cur.getCount() != 0) {
                    cur.moveToFirst();
                    GCAllotedFrom = cur.getInt(cur.getColumnIndex("GCALLOTFROM"));
                    GCAllotedTo = cur.getInt(cur.getColumnIndex("GCALLOTTO"));
                } else {
                    // Explicit reset so that a branch with no allotment always stores 0 to 0,
                    // rather than keeping values from an earlier run.
                    GCAllotedFrom = 0;
                    GCAllotedTo = 0;
                }
                // Written to GF so that the range is held by the application object rather than by
                // this activity instance.
                GF.setGCFrom(GCAllotedFrom);
                GF.setGCTo(GCAllotedTo);
                // The cursor is closed before the transaction is marked successful and ended.
                cur.close();
                // Only a read happened, so marking success and then ending the transaction commits
                // nothing new.
                db.setTransactionSuccessful();

            } catch (SQLiteException e) {
                Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
            } finally {
                db.endTransaction();
            }
            // Runs after the inner finally has ended the transaction, mirroring the order used in
            // the first block.
            db.close();
        }
        catch(SQLiteException e)
        {
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is already closed does the
        // default handling run and leave the activity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.booking, menu);
        // Returning true makes the inflated booking menu visible in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no action, so the superclass never sees it.
            return true;
        }

        // Every other item, including Home/Up, falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // This is the only item given special handling, and it only stores a message string; no
        // progressDialog is shown here.
        if (id == R.id.nav_bkcomodity) {
            progressMessage="pl wait. Downloading Comodity List....";
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed for every item, whichever one was tapped.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
