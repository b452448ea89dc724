/*
 * Hosts the billing section screen: a toolbar, a navigation drawer tied to it by a toggle, and a
 * side menu filled from a fixed table of seven report entries. onCreate builds the drawer and the
 * table, then hands both to CustomMenu, which receives this activity when the field is
 * initialised. Back presses and drawer item selections both close the drawer. The options menu
 * only inflates a resource and swallows the settings item.
 */
package com.obrera.digitalvrl.Billing;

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

public class BillActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Built with this activity as soon as the instance is created, before onCreate runs; it is
     * used only after the views exist.
     */
    CustomMenu MenuCreate=new CustomMenu(this);
    /**
     * Menu table filled in onCreate; each row's class name points into this billing package, and
     * the row count is passed along with the table.
     */
    String[][] MenuItemsD;
    GlobalFunctions GF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        GF = (GlobalFunctions) getApplicationContext();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState aligns the toolbar's drawer icon with the drawer's current open or closed
        // state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //  Side Menu
        // Each entry: title, class name, and two flags passed to the menu builder
        MenuItemsD = new String[7][4];

        MenuItemsD[0][0]="CENTER WISE OUSTATNDING";
        MenuItemsD[0][1]="com.obrera.digitalvrl.Billing.BillingCentrewiseOutstanding";
        MenuItemsD[0][2]="0";
        MenuItemsD[0][3]="1";

        MenuItemsD[1][0]="ZONE WISE OUTSTANDING";
        MenuItemsD[1][1]="com.obrera.digitalvrl.Billing.ZonewiseOutstatnding";
        MenuItemsD[1][2]="0";
        MenuItemsD[1][3]="1";

        MenuItemsD[2][0]="BILL INSTRUCTIONS";
        MenuItemsD[2][1]="com.obrera.digitalvrl.Billing.BillInstruction";
        MenuItemsD[2][2]="0";
        MenuItemsD[2][3]="1";

        MenuItemsD[3][0]="COD / DOD STATUS";
        MenuItemsD[3][1]="com.obrera.digitalvrl.Billing.CODDOD_Status";
        MenuItemsD[3][2]="0";
        MenuItemsD[3][3]="1";

        MenuItemsD[4][0]="CITY WISE OUTSTANDING";
        MenuItemsD[4][1]="com.obrera.digitalvrl.Billing.CitywiseOutstanding";
        MenuItemsD[4][2]="0";
        MenuItemsD[4][3]="1";

        MenuItemsD[5][0]="BILL SUBMISSION REPORT";
        MenuItemsD[5][1]="com.obrera.digitalvrl.Billing.BillSubmission";
        MenuItemsD[5][2]="0";
        MenuItemsD[5][3]="1";

        MenuItemsD[6][0]="PAYMENT DELAY REPORT";
        MenuItemsD[6][1]="com.obrera.digitalvrl.Billing.PaymentDelay";
        MenuItemsD[6][2]="0";
        MenuItemsD[6][3]="1";

        // Receives the navigation view, its menu, the department tag, the drawer, the row count (7
        // here), the table and the icon, so adding a row means enlarging the array above as well.
        MenuCreate.CreateMenu(navigationView,navigationView.getMenu(),"BILLINGDEPT", drawer,MenuItemsD.length,MenuItemsD, R.mipmap.billing);

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer shut does it leave the activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.bill, menu);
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
            // Settings is reported as handled but does nothing; other ids, including Home/Up, go
            // to the default handler.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The chosen item triggers no navigation here; the drawer is only closed and the selection
        // reported as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
