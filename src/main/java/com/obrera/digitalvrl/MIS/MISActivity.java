package com.obrera.digitalvrl.MIS;

import android.os.Bundle;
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

/**
 * MIS screen with a navigation drawer whose items are built from the MenuItemsD table; each row
 * opens one of the MIS fragments in content_frameMIS.
 */
public class MISActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * This is built as a field, so CustomMenu gets the activity before onCreate has set its
     * content view.
     */
    CustomMenu MenuCreate = new CustomMenu(MISActivity.this);
    String MenuItemsD[][];
    GlobalFunctions GF;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mis);
        GF=(GlobalFunctions)this.getApplicationContext();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Menu rows: title, class name in full path, then two flags passed to CustomMenu.
        MenuItemsD = new String[12][4];
        MenuItemsD[0][0] = "APP LOGGED DETAILS";
        // The class is named by string, so renaming or moving the class does not update it; keep
        // the text in step by hand.
        MenuItemsD[0][1] = "com.obrera.digitalvrl.MIS.AppLoggedDetails";
        MenuItemsD[0][2] = "0";
        MenuItemsD[0][3] = "1";

        MenuItemsD[1][0] = "APPROVE RATE REQUESTS";
        MenuItemsD[1][1] = "com.obrera.digitalvrl.MIS.ApproveRateRequests";
        MenuItemsD[1][2] = "0";
        MenuItemsD[1][3] = "1";

        MenuItemsD[2][0] = "DELIVERY CODE LOCK";
        MenuItemsD[2][1] = "com.obrera.digitalvrl.MIS.DeliveryCodeLock";
        MenuItemsD[2][2] = "0";
        MenuItemsD[2][3] = "1";

        MenuItemsD[3][0] = "OD / DOUBLE DRIVER APPROVALS";
        MenuItemsD[3][1] = "com.obrera.digitalvrl.MIS.EDApprovals";
        MenuItemsD[3][2] = "0";
        MenuItemsD[3][3] = "1";

        MenuItemsD[4][0] = "EXEMPT COD/DOD PARTY";
        MenuItemsD[4][1] = "com.obrera.digitalvrl.MIS.ExemptCODDOD";
        MenuItemsD[4][2] = "0";
        MenuItemsD[4][3] = "1";

        MenuItemsD[5][0] = "GPS SWITCH";
        MenuItemsD[5][1] = "com.obrera.digitalvrl.MIS.GPSSwitch";
        MenuItemsD[5][2] = "0";
        MenuItemsD[5][3] = "1";

        MenuItemsD[6][0] = "PROFIT & LOSS";
        MenuItemsD[6][1] = "com.obrera.digitalvrl.MIS.PL";
        MenuItemsD[6][2] = "0";
        MenuItemsD[6][3] = "1";

        MenuItemsD[7][0] = "SERVICE LEVEL";
        MenuItemsD[7][1] = "com.obrera.digitalvrl.MIS.ServiceLevel";
        MenuItemsD[7][2] = "0";
        MenuItemsD[7][3] = "1";

        MenuItemsD[8][0] = "SET SERVER";
        MenuItemsD[8][1] = "com.obrera.digitalvrl.MIS.SetServer";
        MenuItemsD[8][2] = "0";
        MenuItemsD[8][3] = "1";

        MenuItemsD[9][0] = "TRACK PEOPLE";
        MenuItemsD[9][1] = "com.obrera.digitalvrl.MIS.TrackPeople";
        MenuItemsD[9][2] = "0";
        MenuItemsD[9][3] = "1";

        MenuItemsD[10][0] = "VEHICLE HALT DETAILS";
        MenuItemsD[10][1] = "com.obrera.digitalvrl.MIS.VehicleHaltDetails";
        MenuItemsD[10][2] = "0";
        MenuItemsD[10][3] = "1";

        MenuItemsD[11][0] = "VEHICLE LOG BOOK";
        MenuItemsD[11][1] = "com.obrera.digitalvrl.MIS.VehicleLogBook";
        MenuItemsD[11][2] = "0";
        MenuItemsD[11][3] = "1";

        // The whole table is handed over here, together with the section name "MIS" and the app
        // icon.
        MenuCreate.CreateMenu(navigationView,navigationView.getMenu(),"MIS",drawer,MenuItemsD.length,MenuItemsD,R.drawable.digitalvrl);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Item selection here only closes the drawer; CustomMenu's listeners open the screens.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected.
        return true;
    }
}
