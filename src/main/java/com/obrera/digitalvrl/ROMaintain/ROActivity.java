package com.obrera.digitalvrl.ROMaintain;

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
 * Hub of the RO plant maintenance screens: a drawer whose CustomMenu rows (group "ROPLANT") swap
 * each screen into content_frameRO.
 */
public class ROActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    String[][] MenuItemsD;
    CustomMenu MenuCreate = new CustomMenu(this);
    GlobalFunctions GF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ro);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        GF = ((GlobalFunctions) getApplicationContext());
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // setDrawerListener replaces any listener already set on the drawer, rather than adding
        // one.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // The drawer opens at once so the user starts by picking a screen.
        drawer.openDrawer(GravityCompat.START);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //Columns: Title, Class name, Flag, Access Status
        MenuItemsD = new String[][]{
                {"Daily Maintenance", "com.obrera.digitalvrl.ROMaintain.DailyMaintenance", "0", "1"},
                {"Weekly Maintenance", "com.obrera.digitalvrl.ROMaintain.WeeklyMaintenance", "0", "1"},
                {"Monthly Maintenance", "com.obrera.digitalvrl.ROMaintain.MonthlyMaintenance", "0", "1"},
                {"Maintenance Report", "com.obrera.digitalvrl.ROMaintain.MaintenanceReport", "0", "1"}};

        // The row count comes from MenuItemsD.length, so adding a row to the array above is enough
        // to show it. "ROPLANT" is the group the rows are placed in.
        MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "ROPLANT", drawer, MenuItemsD.length, MenuItemsD, R.drawable.branch);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // closed.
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
