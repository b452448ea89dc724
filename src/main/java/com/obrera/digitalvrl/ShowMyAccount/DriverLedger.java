package com.obrera.digitalvrl.ShowMyAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.databinding.SmaListSingleBinding;

/**
 * The driver's own hub (login type D, or the Driver icon of MyPages): a drawer list of the
 * ShowMyAccount screens. A row whose fragment flag is "1" replaces the fragment in R.id.container,
 * any other row starts its class as an Activity.
 */
public class DriverLedger extends AppCompatActivity {

    String[][] MenuItemsD;
    DrawerLayout drawer;
    ListView ListMenu;
    ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sma_driverledger);

        drawer = findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // This relies on the theme giving the screen an action bar, since no toolbar is set here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toggle.syncState();

        //Columns: Title, Class name, Flag, Fragment flag
        MenuItemsD = new String[][]{
                {"Main Ledger", "com.obrera.digitalvrl.ShowMyAccount.MainLedger", "0", "1"},
                {"Personal Ledger", "com.obrera.digitalvrl.ShowMyAccount.PersonalLedger", "0", "1"},
                {"Short Ledger", "com.obrera.digitalvrl.ShowMyAccount.ShortLedger", "0", "1"},
                {"Welfare Ledger", "com.obrera.digitalvrl.ShowMyAccount.WelfareLedger", "0", "1"},
                {"Welfare Request", "com.obrera.digitalvrl.ShowMyAccount.WelfareRequest", "0", "1"},
                {"All Ledgers", "com.obrera.digitalvrl.ShowMyAccount.DriverAllLedger", "0", "1"},
                {"Loss Recovery", "com.obrera.digitalvrl.ShowMyAccount.DrvLossRecovery", "0", "1"},
                {"Diesel Data", "com.obrera.digitalvrl.ShowMyAccount.DieselData", "0", "1"},
                {"KMPL on Page", "com.obrera.digitalvrl.ShowMyAccount.KMPLOnPage", "0", "1"},
                {"My KMPL", "com.obrera.digitalvrl.ShowMyAccount.MyKMPL", "0", "1"},
                {"Trip Summary", "com.obrera.digitalvrl.ShowMyAccount.Trip_Summary", "0", "1"},
                {"Page Summary", "com.obrera.digitalvrl.ShowMyAccount.PageSummary", "0", "1"},
                {"Arrival Departure", "com.obrera.digitalvrl.ShowMyAccount.DrvArrivalDeparture", "0", "1"},
                {"Time Sheet", "com.obrera.digitalvrl.ShowMyAccount.DriverTimeSheet", "0", "1"},
                {"Drivers Help Desk", "com.obrera.digitalvrl.ShowMyAccount.DriversHelpDesk", "0", "1"},
                {"Report Vehicle Halt", "com.obrera.digitalvrl.ShowMyAccount.ReportVehicleHalt", "0", "1"},
                {"Reached BOT", "com.obrera.digitalvrl.ShowMyAccount.ReachedBOT", "0", "1"},
                {"Arrival Punch", "com.obrera.digitalvrl.ShowMyAccount.ArrivalPunch", "0", "0"},
                {"Breakdown Register", "com.obrera.digitalvrl.ShowMyAccount.BreakDown_Register", "0", "1"},
                {"Vehicle Accident", "com.obrera.digitalvrl.ShowMyAccount.FragmentVehicleAccidentDetail", "0", "1"},
                {"Submit Page", "com.obrera.digitalvrl.ShowMyAccount.SubmitPage", "0", "1"},
                {"Page Status", "com.obrera.digitalvrl.ShowMyAccount.SMAReports", "0", "1"},
                {"My Preference", "com.obrera.digitalvrl.ShowMyAccount.DriverPreference", "0", "1"},
                {"Swap Vehicle", "com.obrera.digitalvrl.ShowMyAccount.SwapVehicle", "0", "1"},
                {"Bus Cleaning Status", "com.obrera.digitalvrl.ShowMyAccount.BusCleaning_Status", "0", "1"},
                {"Driver Details", "com.obrera.digitalvrl.ShowMyAccount.DriverDetail", "0", "1"},
                {"Toll Charges", "com.obrera.digitalvrl.ShowMyAccount.TollCharges", "0", "1"},
                {"Vehicle Route", "com.obrera.digitalvrl.ShowMyAccount.VehicleRouteDetails", "0", "1"},
                {"Vehicle Route Map", "com.obrera.digitalvrl.ShowMyAccount.VehRouteMapActivity", "0", "0"},
                {"Vehicles Near Me", "com.obrera.digitalvrl.ShowMyAccount.VehiclesNearMe", "0", "0"},
                {"Verify Mobile No", "com.obrera.digitalvrl.ShowMyAccount.VerifyMobileNo", "0", "0"},
                {"Update Driver Details", "com.obrera.digitalvrl.ShowMyAccount.UpdateDriverDetails", "0", "1"},
                {"Create Driver Login", "com.obrera.digitalvrl.ShowMyAccount.CreateDriverLogin", "0", "1"},
                {"Change Driver Password", "com.obrera.digitalvrl.ShowMyAccount.ChangeDriverPassword", "0", "1"},
                {"VTS Settings", "com.obrera.digitalvrl.ShowMyAccount.VTSSettings", "0", "1"}
        };

        // Titles are copied in row order, so a list position is also the row index into MenuItemsD
        // when a row is clicked.
        String[] titles = new String[MenuItemsD.length];
        for (int i = 0; i < MenuItemsD.length; i++) {
            titles[i] = MenuItemsD[i][0];
        }
        ListMenu = findViewById(R.id.ListMenu);
        ListMenu.setAdapter(new ArrayAdapter<String>(this, R.layout.sma_list_single, R.id.txt, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row view is bound again instead of being inflated anew.
                SmaListSingleBinding row = convertView == null
                        ? SmaListSingleBinding.inflate(getLayoutInflater(), parent, false)
                        : SmaListSingleBinding.bind(convertView);
                row.txt.setText(getItem(position));
                row.img.setImageResource(R.drawable.person);
                return row.getRoot();
            }
        });
        ListMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer is closed before switching so the new content is visible.
                drawer.closeDrawer(GravityCompat.START);
                String lclMenuItem = MenuItemsD[position][1];
                // A fragment-flag "1" row must name a Fragment subclass with a public no-argument
                // constructor, because Fragment.instantiate builds it by reflection. Rows with "0"
                // (Arrival Punch, Vehicle Route Map, Vehicles Near Me, Verify Mobile No) are
                // started as activities instead.
                if (MenuItemsD[position][3].equals("1")) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // The replaced fragment is not added to the back stack. Back therefore does
                    // not return to the previous screen: it closes the drawer or leaves this
                    // activity.
                    transaction.replace(R.id.container, Fragment.instantiate(DriverLedger.this, lclMenuItem));
                    transaction.commit();
                } else {
                    try {
                        // The class must be an Activity declared in the manifest. A class name
                        // that cannot be found only logs the error, and nothing opens.
                        startActivity(new Intent(DriverLedger.this, Class.forName(lclMenuItem)));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Opens the drawer as soon as the screen appears, as the other hubs do.
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The toggle handles the home button to open and close the drawer. Any other item goes to
        // the default handling.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
