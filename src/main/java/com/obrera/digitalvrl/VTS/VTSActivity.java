package com.obrera.digitalvrl.VTS;

import android.os.Bundle;
import android.view.Gravity;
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

public class VTSActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    GlobalFunctions GF;
    String[][] MenuItemsD;
    /**
     * Built at field initialisation, before onCreate runs, so the constructor receives an activity
     * that has no layout yet.
     */
    CustomMenu MenuCreate = new CustomMenu(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vts);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The application object is cast to GlobalFunctions; this works only if the manifest
        // declares it as the application class, otherwise a ClassCastException is thrown here.
        GF = (GlobalFunctions) getApplicationContext();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // The drawer opens as soon as the screen starts, so the menu is the first thing shown.
        drawer.openDrawer(Gravity.START);



        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The same four user codes are tested again before filling rows 27 onward; both checks
        // must stay identical, or the extended branch writes rows 30 to 37 past the end of a
        // 30-row array and throws ArrayIndexOutOfBoundsException.
        if(GF.getSUser() == 1 || GF.getSUser() == 10 || GF.getSUser() == 3 ||GF.getSUser() == 20)
        {
            // 38 rows: 27 common entries (rows 0 to 26) plus 11 extended entries (rows 27 to 37).
            // Adding a row to either part means raising this size too.
            MenuItemsD = new String[38][4];
        }
        else
        {
            // 30 rows: 27 common entries plus 3 in the else branch. Any row left unfilled stays
            // null and is still passed on, because the row count comes from MenuItemsD.length.
            MenuItemsD = new String[30][4];
        }

        // Each row holds four strings: the label, the fully qualified class name of the screen,
        // then two flag values passed through to CustomMenu.
        MenuItemsD[0][0]="TRACK VEHICLE";
        MenuItemsD[0][1]="com.obrera.digitalvrl.VTS.VehicleDetails";
        MenuItemsD[0][2]="0";
        MenuItemsD[0][3]="1";

        MenuItemsD[1][0]="VEHICLE LIST";
        MenuItemsD[1][1]="com.obrera.digitalvrl.VTS.VehicleList";
        MenuItemsD[1][2]="0";
        MenuItemsD[1][3]="1";

        MenuItemsD[2][0]="RFID FUEL ENTRY";
        MenuItemsD[2][1]="com.obrera.digitalvrl.VTS.FuelEntry";
        MenuItemsD[2][2]="0";
        MenuItemsD[2][3]="1";

        MenuItemsD[3][0]="VEHICLE STOCK";
        MenuItemsD[3][1]="com.obrera.digitalvrl.VTS.HaultingList";
        MenuItemsD[3][2]="0";
        MenuItemsD[3][3]="1";

        MenuItemsD[4][0]="GPA HOLDERS LIST";
        MenuItemsD[4][1]="com.obrera.digitalvrl.VTS.GPA_Holders";
        MenuItemsD[4][2]="0";
        MenuItemsD[4][3]="1";

        MenuItemsD[5][0]="ARRIVAL-DEPARTURE REPORT";
        MenuItemsD[5][1]="com.obrera.digitalvrl.VTS.ArrivalDepartureReport";
        MenuItemsD[5][2]="0";
        MenuItemsD[5][3]="1";

        MenuItemsD[6][0]="DIESEL CONSUMPTION";
        MenuItemsD[6][1]="com.obrera.digitalvrl.VTS.Diesel_Consumption_Report";
        MenuItemsD[6][2]="0";
        MenuItemsD[6][3]="1";

        MenuItemsD[7][0]="NP HALTING LIST";
        MenuItemsD[7][1]="com.obrera.digitalvrl.VTS.NP_HaultingList";
        MenuItemsD[7][2]="0";
        MenuItemsD[7][3]="1";

        MenuItemsD[8][0]="ROUTE MASTER";
        MenuItemsD[8][1]="com.obrera.digitalvrl.VTS.RouteMaster";
        MenuItemsD[8][2]="0";
        MenuItemsD[8][3]="1";

        MenuItemsD[9][0]="ROUTE LOAD FACTOR";
        MenuItemsD[9][1]="com.obrera.digitalvrl.TPT.RouteLoadFactor";
        MenuItemsD[9][2]="0";
        MenuItemsD[9][3]="1";

        MenuItemsD[10][0]="ROUTEWISE LORRY HIRE";
        MenuItemsD[10][1]="com.obrera.digitalvrl.TPT.LorryHire_Routewise";
        MenuItemsD[10][2]="0";
        MenuItemsD[10][3]="1";

        MenuItemsD[11][0]="VEHICLE UTILISATION";
        MenuItemsD[11][1]="com.obrera.digitalvrl.VTS.VehicleUtilisation";
        MenuItemsD[11][2]="0";
        MenuItemsD[11][3]="1";

        MenuItemsD[12][0]="TRACK MULTIPLE VEHICLE";
        MenuItemsD[12][1]="com.obrera.digitalvrl.VTS.TrackMultipleVehicles";
        MenuItemsD[12][2]="0";
        MenuItemsD[12][3]="1";

        MenuItemsD[13][0]="BAR DRIVER";
        MenuItemsD[13][1]="com.obrera.digitalvrl.VTS.BarDriver";
        MenuItemsD[13][2]="0";
        MenuItemsD[13][3]="1";

        MenuItemsD[14][0]="VEHICLE TIMING SHEET";
        MenuItemsD[14][1]="com.obrera.digitalvrl.VTS.VehicleInOut";
        MenuItemsD[14][2]="0";
        MenuItemsD[14][3]="1";

        MenuItemsD[15][0]="ROUTEWISE COVERED KM";
        MenuItemsD[15][1]="com.obrera.digitalvrl.VTS.Routewise_KMCovered";
        MenuItemsD[15][2]="0";
        MenuItemsD[15][3]="1";

        MenuItemsD[16][0]="BRANCH VEHICLE UTILISATION";
        MenuItemsD[16][1]="com.obrera.digitalvrl.VTS.BranchVehicleUtilization";
        MenuItemsD[16][2]="0";
        MenuItemsD[16][3]="1";

        MenuItemsD[17][0]="PASSING VEHICLES LIST";
        MenuItemsD[17][1]="com.obrera.digitalvrl.VTS.PassingVehicles";
        MenuItemsD[17][2]="0";
        MenuItemsD[17][3]="1";

        MenuItemsD[18][0]="NON USE VEHICLES";
        MenuItemsD[18][1]="com.obrera.digitalvrl.VTS.NonUseVehicles";
        MenuItemsD[18][2]="0";
        MenuItemsD[18][3]="1";

        MenuItemsD[19][0]="TOLL CHARGES";
        MenuItemsD[19][1]="com.obrera.digitalvrl.VTS.TollChargesPaid";
        MenuItemsD[19][2]="0";
        MenuItemsD[19][3]="1";

        MenuItemsD[20][0]="MANUAL VEHICLE IN-OUT";
        MenuItemsD[20][1]="com.obrera.digitalvrl.VTS.ManualInOutList";
        MenuItemsD[20][2]="0";
        MenuItemsD[20][3]="1";

        MenuItemsD[21][0]="ACTIVE VEHICLES";
        MenuItemsD[21][1]="com.obrera.digitalvrl.VTS.ActiveVehicles";
        MenuItemsD[21][2]="0";
        MenuItemsD[21][3]="1";

        MenuItemsD[22][0]="VEHICLES ON ROAD";
        MenuItemsD[22][1]="com.obrera.digitalvrl.VTS.VehiclesOnRoad";
        MenuItemsD[22][2]="0";
        MenuItemsD[22][3]="1";

        MenuItemsD[23][0]="TPTWISE PAGE SUBMIT REPORT";
        MenuItemsD[23][1]="com.obrera.digitalvrl.VTS.TPTWisePageSubmit";
        MenuItemsD[23][2]="0";
        MenuItemsD[23][3]="1";

        MenuItemsD[24][0]="TPT VEHICLE DETAILS";
        MenuItemsD[24][1]="com.obrera.digitalvrl.VTS.TPTVehicleDetails";
        MenuItemsD[24][2]="0";
        MenuItemsD[24][3]="1";

        MenuItemsD[25][0]="PRIME MOVER ARRIVAL DEPARTURE";
        MenuItemsD[25][1]="com.obrera.digitalvrl.VTS.PrimeMoverTrailors";
        MenuItemsD[25][2]="0";
        MenuItemsD[25][3]="1";

        MenuItemsD[26][0]="ACCIDENT REPORT";
        MenuItemsD[26][1]="com.obrera.digitalvrl.VTS.AccidentReport";
        MenuItemsD[26][2]="0";
        MenuItemsD[26][3]="1";

        // This condition must match the one that sized MenuItemsD above, since the rows written
        // here assume the 38-row array.
        if(GF.getSUser() == 1 || GF.getSUser() == 10 || GF.getSUser() == 3 || GF.getSUser() == 20)
        {
            MenuItemsD[27][0]="LOSS RECOVERY";
            MenuItemsD[27][1]="com.obrera.digitalvrl.VTS.LossRecovery";
            MenuItemsD[27][2]="0";
            MenuItemsD[27][3]="1";

            MenuItemsD[28][0]="DRIVER WELFARE";
            MenuItemsD[28][1]="com.obrera.digitalvrl.VTS.DriverAdvanceApproval";
            MenuItemsD[28][2]="0";
            MenuItemsD[28][3]="1";

            MenuItemsD[29][0]="DRIVER DETAILS";
            MenuItemsD[29][1]="com.obrera.digitalvrl.ShowMyAccount.DriverDetail";
            MenuItemsD[29][2]="0";
            MenuItemsD[29][3]="1";

            MenuItemsD[30][0]="EXTEND FC DATE";
            MenuItemsD[30][1]="com.obrera.digitalvrl.VTS.ExtendFCDate";
            MenuItemsD[30][2]="0";
            MenuItemsD[30][3]="1";

            MenuItemsD[31][0]="DRIVER ALLOCATION";
            MenuItemsD[31][1]="com.obrera.digitalvrl.VTS.DriverAllocation";
            MenuItemsD[31][2]="0";
            MenuItemsD[31][3]="1";

            MenuItemsD[32][0]="EXEMPT VEHICLE";
            MenuItemsD[32][1]="com.obrera.digitalvrl.VTS.ExemptVehicle";
            MenuItemsD[32][2]="0";
            MenuItemsD[32][3]="1";

            MenuItemsD[33][0]="VEHICLE TIME CARD";
            MenuItemsD[33][1]="com.obrera.digitalvrl.VTS.VehicleTimeCard";
            MenuItemsD[33][2]="0";
            MenuItemsD[33][3]="1";

            MenuItemsD[34][0]="BRANCH UPDATES";
            // This is the only row whose fourth field is "0"; every other entry uses "1".
            MenuItemsD[34][1]="com.obrera.digitalvrl.Masters.BranchUpdates";
            MenuItemsD[34][2]="0";
            MenuItemsD[34][3]="0";

            MenuItemsD[35][0]="VEHICLE SEARCH DETAILS";
            MenuItemsD[35][1]="com.obrera.digitalvrl.VTS.VehicleSearchedStatus";
            MenuItemsD[35][2]="0";
            MenuItemsD[35][3]="1";

            MenuItemsD[36][0]="ROUTE VIOLATIONS";
            MenuItemsD[36][1]="com.obrera.digitalvrl.VTS.RouteViolations";
            MenuItemsD[36][2]="0";
            MenuItemsD[36][3]="1";

            MenuItemsD[37][0]="ROUTEWISE TOLL PLAZA";
            MenuItemsD[37][1]="com.obrera.digitalvrl.VTS.TollPlaza";
            MenuItemsD[37][2]="0";
            MenuItemsD[37][3]="1";

        }
        else
        {
            // Restricted users get only three extras, packed into rows 27 to 29 so the 30-row
            // array has no gaps. DRIVER DETAILS, EXTEND FC DATE and VEHICLE TIME CARD shift index
            // compared with the extended list.
            MenuItemsD[27][0]="DRIVER DETAILS";
            MenuItemsD[27][1]="com.obrera.digitalvrl.ShowMyAccount.DriverDetail";
            MenuItemsD[27][2]="0";
            MenuItemsD[27][3]="1";

            MenuItemsD[28][0]="EXTEND FC DATE";
            MenuItemsD[28][1]="com.obrera.digitalvrl.VTS.ExtendFCDate";
            MenuItemsD[28][2]="0";
            MenuItemsD[28][3]="1";

            MenuItemsD[29][0]="VEHICLE TIME CARD";
            MenuItemsD[29][1]="com.obrera.digitalvrl.VTS.VehicleTimeCard";
            MenuItemsD[29][2]="0";
            MenuItemsD[29][3]="1";

        }

        // The row count is taken from the array length, so it always matches whichever size was
        // chosen above.
        MenuCreate.CreateMenu(navigationView,navigationView.getMenu(),"VTS",drawer,MenuItemsD.length,MenuItemsD,R.drawable.vts);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only a second press leaves the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.vt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The selected id is not used; choosing an item here only closes the drawer.
        int id = item.getItemId();



        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
