package com.obrera.digitalvrl.Travels;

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
import com.obrera.digitalvrl.RepetativeClass;

/**
 * Drawer host for the travels (bus) module, opened from the dashboard for users with the
 * travels flag. Its menu lists the Travels screens, which CustomMenu places in content_frameTRV.
 */
public class TRVActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    GlobalFunctions GF;
    /**
     * The menu builder is created with this activity at field initialisation, before onCreate
     * runs.
     */
    CustomMenu MenuCreate = new CustomMenu(TRVActivity.this);
    String[][] MenuItemsD;
    RepetativeClass RClass = new RepetativeClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trv);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The branch list below is stored on the application object, where the Travels screens
        // read it. "A,B" gives {SELECT BRANCH, A, B}. An empty list gives just {SELECT BRANCH},
        // because split drops trailing empty strings.
        GF = (GlobalFunctions) getApplicationContext();
        // BusTravelledTime's branch spinner: the downloaded branch list, "SELECT BRANCH" first.
        GF.TravellsBranch = ("SELECT BRANCH," + RClass.ALLTPTBKGBRANCHList(this)).split(",");
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // The drawer opens at once so the user starts by picking a screen.
        drawer.openDrawer(GravityCompat.START);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The first size must equal the number of rows filled in below, because MenuItemsD.length
        // is the count handed to CreateMenu. Column 3 is "1" on every row.
        MenuItemsD = new String[4][4];

        MenuItemsD[0][0] = "BUS TRAVELLED TIME";
        MenuItemsD[0][1] = "com.obrera.digitalvrl.Travels.BusTravelledTime";
        MenuItemsD[0][2] = "0";
        MenuItemsD[0][3] = "1";

        MenuItemsD[1][0] = "BUS CLEANING RATING";
        MenuItemsD[1][1] = "com.obrera.digitalvrl.Travels.BusCleaning_Rating";
        MenuItemsD[1][2] = "0";
        MenuItemsD[1][3] = "1";

        MenuItemsD[2][0] = "BRANCH BOOKING";
        MenuItemsD[2][1] = "com.obrera.digitalvrl.Travels.TRV_BranchBooking";
        MenuItemsD[2][2] = "0";
        MenuItemsD[2][3] = "1";

        MenuItemsD[3][0] = "ALLOW GPS/DIESEL";
        MenuItemsD[3][1] = "com.obrera.digitalvrl.Travels.Bypass_GPS";
        MenuItemsD[3][2] = "0";
        MenuItemsD[3][3] = "1";

        // Rows are placed in the "TRAVELS" group with the bus icon.
        MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "TRAVELS", drawer, MenuItemsD.length, MenuItemsD, R.drawable.bus);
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
        // This listener only closes the drawer. The rows' own handling from CustomMenu swaps the
        // screens.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
