/*
 * Sets up the executive home screen: a toolbar, a navigation drawer whose entries come from a
 * fixed table of titles and activity class names, and two buttons that open a web portal for the
 * current employee. onCreate does all the wiring in order: layout, toolbar, drawer toggle, item
 * listener, the menu table handed to CustomMenu, then the button listeners. The employee id comes
 * from the application object cast to GlobalFunctions and is read when a button is clicked, not at
 * creation. A back press closes an open drawer before anything else, and a drawer selection also
 * closes it.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MyMenu.CustomMenu;
import com.obrera.digitalvrl.R;

/**
 * Implements the navigation-item listener so the drawer's NavigationView can report selections
 * straight to this activity; it is registered in onCreate.
 */
public class ExecutiveActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Built during object construction, before onCreate runs, so it gets the activity reference
     * while no layout exists yet; CreateMenu is only called after setContentView and the drawer
     * are ready.
     */
    CustomMenu MenuCreate = new CustomMenu(this);
    /**
     * Menu table filled in onCreate: 31 rows of four strings each, indexed as [row][column].
     */
    String[][] MenuItemsD;
    /**
     * Set in onCreate and used by both button listeners to supply the employee id.
     */
    GlobalFunctions GF;
    Button btnPostREQ,btnAppReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_executive);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must become the support action bar before the drawer toggle below is
        // attached to it, so the toggle can show its indicator there.
        setSupportActionBar(toolbar);
        // The cast throws ClassCastException unless the app's application class is GlobalFunctions
        // or a subclass of it.
        GF= (GlobalFunctions)getApplicationContext();
        btnPostREQ=findViewById(R.id.btnPostREQ);
        btnAppReq=findViewById(R.id.btnAppReq);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toolbar's drawer indicator to the drawer's current open or closed
        // state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Each row: title, activity class name, and two flags passed to CustomMenu
        MenuItemsD=new String[31][4];
        // Rows must be filled without gaps from 0 to 30, because MenuItemsD.length, 31, is passed
        // to CreateMenu as the row count; adding an entry means raising the array size as well.
        MenuItemsD[0][0]="Outstanding Details";
        MenuItemsD[0][1]="com.obrera.digitalvrl.ExecutivesHelper.CustOutstanding";
        MenuItemsD[0][2]="0";
        MenuItemsD[0][3]="1";

        MenuItemsD[1][0]="Update A/c Party";
        MenuItemsD[1][1]="com.obrera.digitalvrl.ExecutivesHelper.UpdateCustomer";
        MenuItemsD[1][2]="0";
        MenuItemsD[1][3]="1";

        MenuItemsD[2][0]="Bill Details";
        MenuItemsD[2][1]="com.obrera.digitalvrl.ExecutivesHelper.BillDetails";
        MenuItemsD[2][2]="0";
        MenuItemsD[2][3]="1";

        MenuItemsD[3][0]="Track GC";
        MenuItemsD[3][1]="com.obrera.digitalvrl.ExecutivesHelper.TrackGoodsConsignment";
        MenuItemsD[3][2]="0";
        MenuItemsD[3][3]="1";


        MenuItemsD[4][0]="Rate per Consignment";
        MenuItemsD[4][1]="com.obrera.digitalvrl.ExecutivesHelper.HOCardRate";
        MenuItemsD[4][2]="0";
        MenuItemsD[4][3]="1";

        MenuItemsD[5][0]="Rate per Kg";
        MenuItemsD[5][1]="com.obrera.digitalvrl.ExecutivesHelper.HOCardRate1";
        MenuItemsD[5][2]="0";
        MenuItemsD[5][3]="1";

        MenuItemsD[6][0]="Rate List";
        MenuItemsD[6][1]="com.obrera.digitalvrl.ExecutivesHelper.HOCardRateList";
        MenuItemsD[6][2]="0";
        MenuItemsD[6][3]="1";

        MenuItemsD[7][0]="Rate Slab wise";
        MenuItemsD[7][1]="com.obrera.digitalvrl.ExecutivesHelper.HOCardRate_SLAB";
        MenuItemsD[7][2]="0";
        MenuItemsD[7][3]="1";

        MenuItemsD[8][0]="Computer Load";
        MenuItemsD[8][1]="com.obrera.digitalvrl.ExecutivesHelper.ComputerLoad";
        MenuItemsD[8][2]="0";
        MenuItemsD[8][3]="1";

        MenuItemsD[9][0]="DAR Report";
        MenuItemsD[9][1]="com.obrera.digitalvrl.ExecutivesHelper.DAR_Report";
        MenuItemsD[9][2]="0";
        MenuItemsD[9][3]="1";

        MenuItemsD[10][0]="Tonnage Report";
        // Class names are plain fully qualified strings and need not be in ExecutivesHelper; this
        // row and several others point into the TPT, VTS or Reports packages, so a renamed class
        // is not caught at compile time.
        MenuItemsD[10][1]="com.obrera.digitalvrl.TPT.Tonnage_Selection";
        MenuItemsD[10][2]="0";
        MenuItemsD[10][3]="1";

        MenuItemsD[11][0]="Must Move Consignments";
        MenuItemsD[11][1]="com.obrera.digitalvrl.ExecutivesHelper.GCMustMove";
        MenuItemsD[11][2]="0";
        MenuItemsD[11][3]="1";

        MenuItemsD[12][0]="Request Rate Approval";
        MenuItemsD[12][1]="com.obrera.digitalvrl.ExecutivesHelper.RequestRateApproval";
        MenuItemsD[12][2]="0";
        MenuItemsD[12][3]="1";

        MenuItemsD[13][0]="Area Managers List";
        MenuItemsD[13][1]="com.obrera.digitalvrl.ExecutivesHelper.AreaManagers";
        MenuItemsD[13][2]="0";
        MenuItemsD[13][3]="1";

        MenuItemsD[14][0]="Hamali Present at Branch";
        MenuItemsD[14][1]="com.obrera.digitalvrl.ExecutivesHelper.DailyHamaliPresent";
        MenuItemsD[14][2]="0";
        MenuItemsD[14][3]="1";

        MenuItemsD[15][0]="TPT wise Page Submit";
        MenuItemsD[15][1]="com.obrera.digitalvrl.VTS.TPTWisePageSubmit";
        MenuItemsD[15][2]="0";
        MenuItemsD[15][3]="1";

        MenuItemsD[16][0]="TPT Vehicles";
        MenuItemsD[16][1]="com.obrera.digitalvrl.VTS.TPTVehicleDetails";
        MenuItemsD[16][2]="0";
        MenuItemsD[16][3]="1";

        MenuItemsD[17][0]="Arrival-Departure Report";
        MenuItemsD[17][1]="com.obrera.digitalvrl.VTS.ArrivalDepartureReport";
        MenuItemsD[17][2]="0";
        MenuItemsD[17][3]="1";


        MenuItemsD[18][0]="Load Factor";
        MenuItemsD[18][1]="com.obrera.digitalvrl.ExecutivesHelper.LoadFactor";
        MenuItemsD[18][2]="0";
        MenuItemsD[18][3]="1";

        MenuItemsD[19][0]="Empty Vehicle Movement";
        MenuItemsD[19][1]="com.obrera.digitalvrl.ExecutivesHelper.MoveEmptyVehicle_Request";
        MenuItemsD[19][2]="0";
        MenuItemsD[19][3]="1";

        MenuItemsD[20][0]="Ground Stock";
        MenuItemsD[20][1]="com.obrera.digitalvrl.ExecutivesHelper.BranchGroundStock";
        MenuItemsD[20][2]="0";
        MenuItemsD[20][3]="1";

        MenuItemsD[21][0]="Both side FTL";
        MenuItemsD[21][1]="com.obrera.digitalvrl.ExecutivesHelper.BothSideFTL";
        MenuItemsD[21][2]="0";
        MenuItemsD[21][3]="1";

        MenuItemsD[22][0]="Halt at Branch";
        MenuItemsD[22][1]="com.obrera.digitalvrl.ExecutivesHelper.HaltAtBranch";
        MenuItemsD[22][2]="0";
        MenuItemsD[22][3]="1";

        MenuItemsD[23][0]="Halt at TPT";
        MenuItemsD[23][1]="com.obrera.digitalvrl.ExecutivesHelper.HaltAtTPT";
        MenuItemsD[23][2]="0";
        MenuItemsD[23][3]="1";

        MenuItemsD[24][0]="Vehicle Timing Sheet";
        MenuItemsD[24][1]="com.obrera.digitalvrl.VTS.VehicleInOut";
        MenuItemsD[24][2]="0";
        MenuItemsD[24][3]="1";

        MenuItemsD[25][0]="Branch wise Loss Recovery";
        MenuItemsD[25][1]="com.obrera.digitalvrl.ExecutivesHelper.BranchLossRecovery";
        MenuItemsD[25][2]="0";
        MenuItemsD[25][3]="1";

        MenuItemsD[26][0]="Vehicles Near Me";
        MenuItemsD[26][1]="com.obrera.digitalvrl.Reports.VehiclesNearME";
        MenuItemsD[26][2]="0";
        // This is the only row whose fourth column is "0"; every row has "0" in the third column.
        MenuItemsD[26][3]="0";

        MenuItemsD[27][0]="Send Consignee Copy";
        MenuItemsD[27][1]="com.obrera.digitalvrl.ExecutivesHelper.ReceiveConsigneeCopy";
        MenuItemsD[27][2]="0";
        MenuItemsD[27][3]="1";

        MenuItemsD[28][0]="View Consignee Copy Amt Collected";
        MenuItemsD[28][1]="com.obrera.digitalvrl.ExecutivesHelper.ViewConsigneeCopy";
        MenuItemsD[28][2]="0";
        MenuItemsD[28][3]="1";

        MenuItemsD[29][0]="TPT Hold Documents";
        MenuItemsD[29][1]="com.obrera.digitalvrl.ExecutivesHelper.Tpt_HoldDocuments";
        MenuItemsD[29][2]="0";
        MenuItemsD[29][3]="1";

        MenuItemsD[30][0]="Vehicle Log Sheet";
        MenuItemsD[30][1]="com.obrera.digitalvrl.ExecutivesHelper.VehicleLogSheet";
        MenuItemsD[30][2]="0";
        MenuItemsD[30][3]="1";

        // Runs after the item listener is set and the table is complete; it passes the drawer's
        // menu, the label "EXECUTIVE", the drawer, the row count 31, the table and an icon
        // resource.
        MenuCreate.CreateMenu(navigationView,navigationView.getMenu(),"EXECUTIVE",drawer,MenuItemsD.length,MenuItemsD,R.drawable.exhelper);

        btnPostREQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The employee id is fetched on each click, so it reflects GlobalFunctions at that
                // moment; it is appended to the query as LOGINNAME.
                String url = "https://portal.logistics-app.example/src/Login/LoginSubmit?sou=portaluser&LOGINNAME="+GF.getEmpId().toString();
                    try {
                        // First attempt: an explicit component with the launcher category and the
                        // URL as data, so one named browser activity is started directly.
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        // unflattenFromString splits the string at the slash into a package name
                        // and a class name.
                        intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setData(Uri.parse(url));
                        // startActivity throws ActivityNotFoundException when the named component
                        // is not installed, which sends control to the catch block.
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Chrome is probably not installed
                        // Try with the default browser
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // ACTION_VIEW with an https URI resolves to whichever app the system has
                        // registered for web links.
                        startActivity(i);
                    }
            }
        });

        btnAppReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same login address as btnPostREQ, but it adds GOTOPAGE=MyPendingApproval and
                // places SOU, in upper case, after LOGINNAME.
                String url = "https://portal.logistics-app.example/src/Login/LoginSubmit?LOGINNAME="+GF.getEmpId().toString()+"&SOU=portaluser&GOTOPAGE=MyPendingApproval";
                // Same two-step launch as btnPostREQ: the named browser first, then the system's
                // handler for ACTION_VIEW.
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Chrome is probably not installed
                    // Try with the default browser
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer absorbs the back press; only with the drawer closed does the activity's
        // default back handling run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.executive, menu);
        // Returning true makes the inflated menu visible.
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
            // action_settings is consumed without doing anything; all other items, including the
            // toggle's home button, fall through to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Every selection closes the drawer and returns true, which tells the NavigationView to
        // show the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
