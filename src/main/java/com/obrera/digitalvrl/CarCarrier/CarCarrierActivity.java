package com.obrera.digitalvrl.CarCarrier;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.MyMenu.CustomMenu;
import com.obrera.digitalvrl.R;

/**
 * Hosts the car carrier side menu (group "CARCARRIER", whose screens CustomMenu puts into
 * content_frameCarCarrier); the Booking hub's "CAR CARRIER" row opens it.
 */
public class CarCarrierActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Built with the activity at field initialisation, which is before onCreate has run.
     */
    CustomMenu MenuCreate = new CustomMenu(this);
    String[][] MenuItemsD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carcarrier);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Each row holds four strings: the menu label, the fully qualified class of the screen,
        // and two values passed unchanged to CreateMenu.
        MenuItemsD = new String[2][4];

        MenuItemsD[0][0] = "CAR CARRIER BOOKING";
        // The class is named by a plain string, so the compiler does not catch a rename or a
        // package move.
        MenuItemsD[0][1] = "com.obrera.digitalvrl.CarCarrier.CarCarrierBooking";
        MenuItemsD[0][2] = "0";
        MenuItemsD[0][3] = "1";

        MenuItemsD[1][0] = "CAR CARRIER BOOKINGS VIEW";
        MenuItemsD[1][1] = "com.obrera.digitalvrl.CarCarrier.CarCarrier_BKGView";
        MenuItemsD[1][2] = "0";
        MenuItemsD[1][3] = "1";

        // The item count comes from the array, so adding a row only needs a larger first
        // dimension.
        MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "CARCARRIER", drawer, MenuItemsD.length, MenuItemsD, R.mipmap.booking);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only leaves the activity when the drawer is shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // This only closes the drawer; nothing here looks at which item was chosen.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
