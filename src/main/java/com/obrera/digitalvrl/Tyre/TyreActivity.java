package com.obrera.digitalvrl.Tyre;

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
 * Hub of the tyre screens: a drawer whose CustomMenu rows (group "TYRE") swap each screen into
 * content_frameTYRE.
 */
public class TyreActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    String[][] MenuItemsD;
    /**
     * The drawer opens at start so the menu is the first thing shown; onCreate itself puts no
     * screen into content_frameTYRE.
     */
    CustomMenu MenuCreate = new CustomMenu(this);
    GlobalFunctions GF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        GF = ((GlobalFunctions) getApplicationContext());
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        drawer.openDrawer(GravityCompat.START);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //Columns: Title, Class name, Flag, Access Status
        MenuItemsD = new String[][]{
                {"Vehicle Tyres", "com.obrera.digitalvrl.Tyre.VehicleTyresList", "0", "1"},
                {"Tyre Removal", "com.obrera.digitalvrl.Tyre.Tyre_RemovalReport", "0", "1"},
                {"Tyre Removal Status", "com.obrera.digitalvrl.Tyre.Tyre_RemovalStatus", "0", "1"},
                {"Tyre Ledger", "com.obrera.digitalvrl.Tyre.Tyre_Ledger", "0", "1"},
                {"Workshop Tyre Stock", "com.obrera.digitalvrl.Tyre.WorkshopTyreStock", "0", "1"},
                {"Tyres In Transit", "com.obrera.digitalvrl.Tyre.Tyre_InTransit", "0", "1"},
                {"Tyre Life Reports", "com.obrera.digitalvrl.Tyre.TyreLifeReports", "0", "1"}};

        // Each row's class name is a plain string, so renaming or moving a screen class means
        // editing it here too. The row count passed must match the array.
        MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "TYRE", drawer, MenuItemsD.length, MenuItemsD, R.drawable.truck);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a back with the drawer already closed leaves the
        // activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // This only closes the drawer; returning true keeps the tapped item shown as selected.
        // Screen changes are left to the CustomMenu rows.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
