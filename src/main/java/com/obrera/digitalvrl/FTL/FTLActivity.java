/*
 * Host activity for the FTL section: it sets up the toolbar and the navigation drawer with its
 * toggle, then builds a four-row menu table and hands it, with the drawer, to
 * CustomMenu.CreateMenu. Each row holds a label, a fully qualified class name and two flag
 * strings. Three rows name classes in this package, and the last names an activity in another
 * package with its last flag "0". Back closes an open drawer before leaving, and picking a
 * navigation item here only closes the drawer.
 */
package com.obrera.digitalvrl.FTL;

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

public class FTLActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    GlobalFunctions GF;
    /**
     * Created with this activity as its argument when the field is initialised; CreateMenu is
     * called on it only at the end of onCreate.
     */
    CustomMenu MenuCreate = new CustomMenu(this);
    String[][] MenuItemsD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftl);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        GF = ((GlobalFunctions) getApplicationContext());
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toolbar icon to the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Rows are label, class name, then two flags; the row count passed below is
        // MenuItemsD.length, so a new entry needs the first dimension grown as well.
        MenuItemsD = new String[4][4];
        MenuItemsD[0][0]="DRIVER HALTING BHATTA";
        MenuItemsD[0][1]="com.obrera.digitalvrl.FTL.HaltingBhatta";
        MenuItemsD[0][2]="0";
        MenuItemsD[0][3]="1";

        MenuItemsD[1][0]="FTL POUNCH OUTSTANDING";
        MenuItemsD[1][1]="com.obrera.digitalvrl.FTL.FTLOutstanding";
        MenuItemsD[1][2]="0";
        MenuItemsD[1][3]="1";

        MenuItemsD[2][0]="CHANGE LOAD TYPE";
        MenuItemsD[2][1]="com.obrera.digitalvrl.FTL.ChangeLoadType";
        MenuItemsD[2][2]="0";
        MenuItemsD[2][3]="1";

        MenuItemsD[3][0]="ATTACH VEHICLES";
        MenuItemsD[3][1]="com.obrera.digitalvrl.AttachVehicles.ui.AttachVehiclesActivity";
        MenuItemsD[3][2]="0";
        MenuItemsD[3][3]="0";

        MenuCreate.CreateMenu(navigationView,navigationView.getMenu(),"FTL",drawer,
                              MenuItemsD.length,MenuItemsD,R.mipmap.ftl);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press; only when it is closed does the activity handle it.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.f_t_l, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Every item just closes the drawer; returning true lets NavigationView show the item as
        // selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
