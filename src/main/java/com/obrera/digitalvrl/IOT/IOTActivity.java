package com.obrera.digitalvrl.IOT;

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
 * Drawer host for the IOT module, opened from the dashboard icon and from the login logo. Its
 * menu lists the IOT screens, which CustomMenu places in content_frameIOT.
 */
public class IOTActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    GlobalFunctions GF;
    CustomMenu MenuCreate = new CustomMenu(IOTActivity.this);
    String[][] MenuItemsD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iot);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        GF = (GlobalFunctions) getApplicationContext();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // The drawer starts open so the IOT menu is the first thing shown.
        drawer.openDrawer(GravityCompat.START);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // One row per menu entry: caption, fully qualified class name, then the two strings shown.
        // Adding an entry means enlarging the first dimension.
        MenuItemsD = new String[3][4];

        MenuItemsD[0][0] = "IOT DATA";
        MenuItemsD[0][1] = "com.obrera.digitalvrl.IOT.IOTData";
        MenuItemsD[0][2] = "0";
        MenuItemsD[0][3] = "1";

        MenuItemsD[1][0] = "SIXTH CENSOR DATA";
        MenuItemsD[1][1] = "com.obrera.digitalvrl.IOT.SixthCensor";
        MenuItemsD[1][2] = "0";
        MenuItemsD[1][3] = "1";

        MenuItemsD[2][0] = "ELECTRIC VEHICLES";
        MenuItemsD[2][1] = "com.obrera.digitalvrl.IOT.ElectricVehicles";
        MenuItemsD[2][2] = "0";
        MenuItemsD[2][3] = "1";

        // The count passed is MenuItemsD.length, so it always matches the rows filled above.
        MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "IOT", drawer, MenuItemsD.length, MenuItemsD, R.drawable.truck);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Only with the drawer closed does it leave the
        // activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only closes the drawer. Returning true keeps the tapped item marked as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
