/*
 * Sets up the account-party screen: a toolbar, a navigation drawer toggled from it, and a drawer
 * menu that CustomMenu builds from a fixed table of six entries. Each table row holds a label, a
 * fully qualified class name and two flag strings, all handed to CreateMenu with the ACPARTY tag
 * and an icon. Picking a drawer item here only closes the drawer, and Back closes an open drawer
 * before leaving the screen.
 */
package com.obrera.digitalvrl.AcParty;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.MyMenu.CustomMenu;
import com.obrera.digitalvrl.R;

public class AcPartyGenActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created during field initialisation, before onCreate runs; in this class it is used only to
     * build the drawer menu.
     */
    CustomMenu MenuCreate=new CustomMenu(this);
    /**
     * Rows are menu entries; the columns are the label, the target class name, and two flag
     * strings whose use CreateMenu decides.
     */
    String [][] MenuItemsD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acpartygen);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toolbar icon to whether the drawer is open.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //initialize value
        MenuItemsD = new String[6][4];

        MenuItemsD[0][0]="SELECT CUSTOMER";
        MenuItemsD[0][1]="com.obrera.digitalvrl.AcParty.AcPartyGenSelect";
        MenuItemsD[0][2]="0";
        MenuItemsD[0][3]="1";

        MenuItemsD[1][0]="EXEMPT COSIGNMENT";
        MenuItemsD[1][1]="com.obrera.digitalvrl.AcParty.AcPartyExempt";
        MenuItemsD[1][2]="0";
        MenuItemsD[1][3]="1";

        MenuItemsD[2][0]="GROUND STOCK";
        MenuItemsD[2][1]="com.obrera.digitalvrl.AcParty.AcPartyGroundStock";
        MenuItemsD[2][2]="0";
        MenuItemsD[2][3]="1";

        MenuItemsD[3][0]="HUBWISE COOLING";
        MenuItemsD[3][1]="com.obrera.digitalvrl.AcParty.HubwiseCooling";
        MenuItemsD[3][2]="0";
        MenuItemsD[3][3]="1";

        MenuItemsD[4][0]="ALLOW CIVIL VEHICLE";
        MenuItemsD[4][1]="com.obrera.digitalvrl.AcParty.AllowCivilVehicleHire";
        MenuItemsD[4][2]="0";
        MenuItemsD[4][3]="1";

        // Unlike the five entries above, this one names a class in the Customer package and has
        // its last flag set to "0".
        MenuItemsD[5][0]="ACCOUNT PARTY DETAILS";
        MenuItemsD[5][1]="com.obrera.digitalvrl.Customer.AcPartyActivity";
        MenuItemsD[5][2]="0";
        MenuItemsD[5][3]="0";

        // The row count comes from the table itself, so it stays in step when rows are added or
        // removed.
        MenuCreate.CreateMenu(navigationView,navigationView.getMenu(),"ACPARTY",drawer,MenuItemsD.length,MenuItemsD, R.mipmap.billing);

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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_acpartygen_drawer, menu);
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
            // The settings item is consumed with no action taken.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer closes whatever item was picked, and returning true marks the selection as
        // handled.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
