/*
 * Sets up this screen's toolbar and navigation drawer, then builds the drawer's menu by passing a
 * fixed three-row table of entries to CustomMenu, along with the "GPS" heading, the drawer and an
 * icon. The drawer's menu listener only closes the drawer. The back key closes an open drawer
 * before it will leave the screen.
 */
package com.obrera.digitalvrl.GPS;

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

public class GPSActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    GlobalFunctions GF;
    /**
     * Created when the activity object is constructed, before onCreate runs, and used only in
     * onCreate.
     */
    CustomMenu MenuCreate = new CustomMenu(GPSActivity.this);
    String[][] MenuItemsD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The cast succeeds only if the application object is a GlobalFunctions; otherwise it
        // throws ClassCastException.
        GF = (GlobalFunctions) getApplicationContext();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Each row holds four strings: the label, a fully qualified class name, then two flag
        // values that CustomMenu interprets; the row count (3) is passed separately as
        // MenuItemsD.length.
        MenuItemsD = new String[3][4];

        MenuItemsD[0][0] = "GPS STOPPED LIST";
        MenuItemsD[0][1] = "com.obrera.digitalvrl.GPS.GPSStoppedList";
        MenuItemsD[0][2] = "0";
        MenuItemsD[0][3] = "1";

        MenuItemsD[1][0] = "ALLOW GPS/DIESEL";
        MenuItemsD[1][1] = "com.obrera.digitalvrl.Travels.Bypass_GPS";
        MenuItemsD[1][2] = "0";
        MenuItemsD[1][3] = "1";

        MenuItemsD[2][0] = "TRACK VEHICLE";
        MenuItemsD[2][1] = "com.obrera.digitalvrl.VTS.VehicleDetails";
        MenuItemsD[2][2] = "0";
        MenuItemsD[2][3] = "1";

        MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "GPS", drawer, MenuItemsD.length, MenuItemsD, R.mipmap.osmap);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and finishes the activity only when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.gps, menu);
        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Whatever item is chosen, only the drawer closes; returning true marks the item as
        // handled.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
