/*
 * Builds the TPT screen: a toolbar and a navigation drawer that opens on start, with entries taken
 * from a table of string rows filled in onCreate and handed to CustomMenu. Each row holds a title,
 * a fully qualified class name, a flag and an access status. One row is added only for certain
 * user codes read from the application object, and that decides where the six trailing rows land.
 * A Back press closes an open drawer before leaving, and this activity's drawer item listener only
 * closes the drawer.
 */
package com.obrera.digitalvrl.TPT;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MyMenu.CustomMenu;
import com.obrera.digitalvrl.R;

public class TPTActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The table handed to CreateMenu, one row per drawer entry with four string columns; its
     * length is also passed as the entry count, so every row must be filled before that call.
     */
    String[][] MenuItemsD;
    /**
     * Created during field initialization with the activity as its argument, before onCreate runs;
     * the only use shown is the CreateMenu call at the end of onCreate.
     */
    CustomMenu MenuCreate = new CustomMenu(this);
    /**
     * Null until onCreate assigns it, so any use must come after that assignment.
     */
    GlobalFunctions GF;
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpt);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The cast only works if the application object is a GlobalFunctions, otherwise it throws
        // ClassCastException; it must run before the getSUser checks below that size and fill the
        // table.
        GF = ((GlobalFunctions)getApplicationContext());
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Run after the toggle is registered so the toolbar icon matches the drawer's current
        // state.
        toggle.syncState();
        // Opening the drawer here shows the menu as soon as the screen appears, so the first Back
        // press only closes it (see onBackPressed).
        drawer.openDrawer(GravityCompat.START);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Sends drawer item clicks to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);

        // The four user codes tested here must match the check that fills row 29; if the sets
        // differ, row 29 is either left null and handed to CreateMenu or taken by the first of
        // the last six rows.
        if (GF.getSUser() != 1 && GF.getSUser() != 20 && GF.getSUser() != 3 && GF.getSUser() != 10) {
            // Rows 0 to 28 and the last six rows are always filled; only the listed user codes get
            // row 29 as well, so every other user sees 35 entries.
            MenuItemsD = new String[35][4];
        } else {
            MenuItemsD = new String[36][4];
        }

        //Columns: Title, Class name, Flag, Access Status
        MenuItemsD[0][0] = "Vehicle Weighment";
        // Column 1 is a class name held as plain text, so the compiler does not check it: moving
        // or renaming a screen class means editing this string by hand. Rows 17 to 19 point to the
        // VTS package and row 26 to DigitalLock, not to TPT.
        MenuItemsD[0][1] = "com.obrera.digitalvrl.TPT.Job_VehicleWeighment";
        MenuItemsD[0][2] = "0";
        MenuItemsD[0][3] = "1";

        MenuItemsD[1][0] = "Branch Stock";
        MenuItemsD[1][1] = "com.obrera.digitalvrl.TPT.StockwithHRS";
        MenuItemsD[1][2] = "0";
        MenuItemsD[1][3] = "1";

        MenuItemsD[2][0] = "Tonnage Report";
        MenuItemsD[2][1] = "com.obrera.digitalvrl.TPT.Tonnage_Selection";
        MenuItemsD[2][2] = "0";
        MenuItemsD[2][3] = "1";

        MenuItemsD[3][0] = "My Reports";
        MenuItemsD[3][1] = "com.obrera.digitalvrl.TPT.TPTMyReports";
        MenuItemsD[3][2] = "0";
        MenuItemsD[3][3] = "1";

        MenuItemsD[4][0] = "Branch Load Factor";
        MenuItemsD[4][1] = "com.obrera.digitalvrl.TPT.BranchLoadFactor";
        MenuItemsD[4][2] = "0";
        MenuItemsD[4][3] = "1";

        MenuItemsD[5][0] = "Statewise Halting List";
        MenuItemsD[5][1] = "com.obrera.digitalvrl.TPT.StatewiseHaulting";
        MenuItemsD[5][2] = "0";
        MenuItemsD[5][3] = "1";

        MenuItemsD[6][0] = "Route Load factor";
        MenuItemsD[6][1] = "com.obrera.digitalvrl.TPT.RouteLoadFactor";
        MenuItemsD[6][2] = "0";
        MenuItemsD[6][3] = "1";

        MenuItemsD[7][0] = "Route wise Lorry Hire";
        MenuItemsD[7][1] = "com.obrera.digitalvrl.TPT.LorryHire_Routewise";
        MenuItemsD[7][2] = "0";
        MenuItemsD[7][3] = "1";

        MenuItemsD[8][0] = "Load Planner";
        MenuItemsD[8][1] = "com.obrera.digitalvrl.TPT.LoadPlanner";
        MenuItemsD[8][2] = "0";
        MenuItemsD[8][3] = "1";

        MenuItemsD[9][0] = "FTL Delay Entry";
        MenuItemsD[9][1] = "com.obrera.digitalvrl.TPT.FTLDelayEntry";
        MenuItemsD[9][2] = "0";
        MenuItemsD[9][3] = "1";

        MenuItemsD[10][0] = "TPT - Delivery Time";
        MenuItemsD[10][1] = "com.obrera.digitalvrl.TPT.TPTtoDeliveryCity_Performance";
        // This row alone has Flag "1"; every other row in the table, the trailing six included,
        // has "0".
        MenuItemsD[10][2] = "1";
        MenuItemsD[10][3] = "1";

        MenuItemsD[11][0] = "Branch Door Collection";
        MenuItemsD[11][1] = "com.obrera.digitalvrl.TPT.DoorCollectionReport";
        MenuItemsD[11][2] = "0";
        MenuItemsD[11][3] = "1";

        MenuItemsD[12][0] = "TPT Staff Load Factor";
        MenuItemsD[12][1] = "com.obrera.digitalvrl.TPT.TPT_StaffLoad";
        MenuItemsD[12][2] = "0";
        MenuItemsD[12][3] = "1";

        MenuItemsD[13][0] = "Schedule Vehicle Update";
        MenuItemsD[13][1] = "com.obrera.digitalvrl.TPT.ScheduleVehicle";
        MenuItemsD[13][2] = "0";
        MenuItemsD[13][3] = "1";

        MenuItemsD[14][0] = "Priority Vehicles";
        MenuItemsD[14][1] = "com.obrera.digitalvrl.TPT.PriorityBased_Vehicles";
        MenuItemsD[14][2] = "0";
        MenuItemsD[14][3] = "1";

        MenuItemsD[15][0] = "TPT Halting Vehicles";
        MenuItemsD[15][1] = "com.obrera.digitalvrl.TPT.TPTVehicleHalting";
        MenuItemsD[15][2] = "0";
        MenuItemsD[15][3] = "1";

        MenuItemsD[16][0] = "TPT Load Factor";
        MenuItemsD[16][1] = "com.obrera.digitalvrl.TPT.TPTLoadFactor";
        MenuItemsD[16][2] = "0";
        MenuItemsD[16][3] = "1";

        MenuItemsD[17][0] = "TPT Wise Page Submit";
        MenuItemsD[17][1] = "com.obrera.digitalvrl.VTS.TPTWisePageSubmit";
        MenuItemsD[17][2] = "0";
        MenuItemsD[17][3] = "1";

        MenuItemsD[18][0] = "TPT Vehicle Details";
        MenuItemsD[18][1] = "com.obrera.digitalvrl.VTS.TPTVehicleDetails";
        MenuItemsD[18][2] = "0";
        MenuItemsD[18][3] = "1";

        MenuItemsD[19][0] = "Arrival-Departure Report";
        MenuItemsD[19][1] = "com.obrera.digitalvrl.VTS.ArrivalDepartureReport";
        MenuItemsD[19][2] = "0";
        MenuItemsD[19][3] = "1";

        MenuItemsD[20][0] = "Fork Lift Log Book";
        MenuItemsD[20][1] = "com.obrera.digitalvrl.TPT.ForkLift_LogBook";
        MenuItemsD[20][2] = "0";
        MenuItemsD[20][3] = "1";

        MenuItemsD[21][0] = "Consignment On Hold";
        MenuItemsD[21][1] = "com.obrera.digitalvrl.TPT.Consignment_HoldDetails";
        MenuItemsD[21][2] = "0";
        MenuItemsD[21][3] = "1";

        MenuItemsD[22][0] = "Route Optimisation";
        MenuItemsD[22][1] = "com.obrera.digitalvrl.TPT.RouteOptimisation";
        MenuItemsD[22][2] = "0";
        MenuItemsD[22][3] = "1";

        MenuItemsD[23][0] = "TPT Vehicle Arrivals";
        MenuItemsD[23][1] = "com.obrera.digitalvrl.TPT.TPTArrivals";
        MenuItemsD[23][2] = "0";
        MenuItemsD[23][3] = "1";

        MenuItemsD[24][0] = "Civil Vehicle Required";
        MenuItemsD[24][1] = "com.obrera.digitalvrl.TPT.CivilVehicle_Requirement";
        MenuItemsD[24][2] = "0";
        MenuItemsD[24][3] = "1";

        MenuItemsD[25][0] = "Open Container Lock";
        MenuItemsD[25][1] = "com.obrera.digitalvrl.TPT.OpenContainerLock";
        MenuItemsD[25][2] = "0";
        MenuItemsD[25][3] = "1";

        MenuItemsD[26][0] = "Open Container Lock(VRL)";
        MenuItemsD[26][1] = "com.obrera.digitalvrl.DigitalLock.DigitalUnlock";
        MenuItemsD[26][2] = "0";
        // This row alone has Access Status "0"; every other row has "1".
        MenuItemsD[26][3] = "0";

        MenuItemsD[27][0] = "Add New Container Lock";
        MenuItemsD[27][1] = "com.obrera.digitalvrl.TPT.AddNewContainerLock";
        MenuItemsD[27][2] = "0";
        MenuItemsD[27][3] = "1";

        MenuItemsD[28][0] = "Loaded Vehicles Photo";
        MenuItemsD[28][1] = "com.obrera.digitalvrl.TPT.LoadedVehiclePhoto";
        MenuItemsD[28][2] = "0";
        MenuItemsD[28][3] = "1";

        // Row 29 is this row only when the array was sized to 36 above (otherwise the first of the
        // last six rows takes it), so this condition must stay the exact complement of that one.
        if (GF.getSUser() == 1 || GF.getSUser() == 20 || GF.getSUser() == 3 || GF.getSUser() == 10) {
            MenuItemsD[29][0] = "Less Pay Load";
            MenuItemsD[29][1] = "com.obrera.digitalvrl.TPT.PermitLessPayLoad";
            MenuItemsD[29][2] = "0";
            MenuItemsD[29][3] = "1";
        }

        // Screens of this package that no other menu or screen opens take the last six rows.
        String[][] MoreRows = {
                {"Allow TS Preparation", "com.obrera.digitalvrl.TPT.Allow_PrepareTS"},
                {"Loading / Unloading Time", "com.obrera.digitalvrl.TPT.Loading_Unloading_TM"},
                {"Unloading Time", "com.obrera.digitalvrl.TPT.Unloading_Time"},
                {"Local Lorry Hire", "com.obrera.digitalvrl.TPT.Local_LorryHire"},
                {"TPT Goods Stock", "com.obrera.digitalvrl.TPT.TPTGoodsStock"},
                {"Short / Excess", "com.obrera.digitalvrl.TPT.ShortExcess"}};
        // Each MoreRows entry gives only a title and a class name; the loop supplies the other two
        // columns.
        for (int r = 0; r < MoreRows.length; r++) {
            // The position is counted back from the end: with 35 rows, row = 35 - 6 + r puts the
            // six at 29 to 34; with 36 rows they go to 30 to 35, right after Less Pay Load. Adding
            // an entry to MoreRows without raising both array sizes by the same count would
            // overwrite row 28 and upward.
            int row = MenuItemsD.length - MoreRows.length + r;
            MenuItemsD[row][0] = MoreRows[r][0];
            MenuItemsD[row][1] = MoreRows[r][1];
            // All trailing rows get Flag "0" and Access Status "1"; a row that needs other values
            // must be written out above instead.
            MenuItemsD[row][2] = "0";
            MenuItemsD[row][3] = "1";
        }

        // MenuItemsD.length keeps the count in step with the table for both sizes, so no fixed
        // number has to change when rows are added.
        MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "TPT", drawer, MenuItemsD.length, MenuItemsD, R.drawable.tpt);


    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up again on each press rather than kept from onCreate.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
         // When the drawer is open, closing it uses up the press, so the activity stays; only a
         // press with the drawer closed reaches the default handling, which finishes the activity.
         if (drawer.isDrawerOpen(GravityCompat.START)) {
             drawer.closeDrawer(GravityCompat.START);
         } else {
             super.onBackPressed();
         }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tpt, menu);
        // Returning true is what makes the inflated menu appear.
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
            // Returning true marks the settings item as handled, so the superclass never sees it;
            // nothing else is done for it here.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer is closed for every item whatever its id, and returning true lets
        // NavigationView show the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


}
