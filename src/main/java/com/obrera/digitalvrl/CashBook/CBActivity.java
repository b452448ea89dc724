/*
 * Hosts the cash book section: a toolbar, a navigation drawer and a drawer menu that CustomMenu
 * builds from a five-row table. Each row holds a label, a fully qualified class name and two flag
 * strings. Only the bank pass sheet row depends on the user: one specific employee id gets
 * BankPassSheet, and everyone else gets the UnderDevelopment class with a "-UD" label. Back first
 * closes an open drawer, and selecting a drawer item in this class only closes the drawer.
 */
package com.obrera.digitalvrl.CashBook;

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

public class CBActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Built at field initialisation with this activity as its context, before onCreate runs.
     */
    CustomMenu MenuCreate = new CustomMenu(CBActivity.this);
    /**
     * Each row is {label, class name, flag, flag}, all as strings, passed unchanged to CreateMenu.
     */
    String MenuItemsD[][];
    GlobalFunctions GF;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cb);
        GF=(GlobalFunctions)this.getApplicationContext();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState runs after the listener is added, so the toolbar toggle icon matches the
        // drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // This is for Menu Creation..................................................................
        MenuItemsD = new String[5][4];
        MenuItemsD[0][0] = "CASH STATEMENT";
        MenuItemsD[0][1] = "com.obrera.digitalvrl.CashBook.CashBookView";
        MenuItemsD[0][2] = "0";
        MenuItemsD[0][3] = "0";

        // Approvals menu
        MenuItemsD[1][0] = "APPROVALS";
        MenuItemsD[1][1] = "com.obrera.digitalvrl.CashBook.Approvals";
        MenuItemsD[1][2] = "0";
        MenuItemsD[1][3] = "0";

        MenuItemsD[2][0] = "ACCOUNTS DATA";
        MenuItemsD[2][1] = "com.obrera.digitalvrl.CashBook.AccountsData";
        MenuItemsD[2][2] = "0";
        MenuItemsD[2][3] = "1";



        // The employee id is compared as an exact string, so only that one id sees the real bank
        // pass sheet entry.
        if(GF.getEmpId().toString().equals("1569")){
            MenuItemsD[3][0] = "BANK PASS SHEET";
            MenuItemsD[3][1] = "com.obrera.digitalvrl.CashBook.BankPassSheet";
            MenuItemsD[3][2] = "0";
            MenuItemsD[3][3] = "1";
        }else {
            MenuItemsD[3][0] = "BANK PASS SHEET-UD";
            MenuItemsD[3][1] = "com.obrera.digitalvrl.UnderDevelopment";
            MenuItemsD[3][2] = "0";
            MenuItemsD[3][3] = "1";
        }


        MenuItemsD[4][0] = "GENERATE TA VOUCHER";
        MenuItemsD[4][1] = "com.obrera.digitalvrl.CashBook.GenerateTravellingVoucher";
        MenuItemsD[4][2] = "0";
        MenuItemsD[4][3] = "1";

        // MenuItemsD.length passes the row count of 5 along with the section name, the drawer and
        // the section icon.
        MenuCreate. CreateMenu(navigationView,navigationView.getMenu(),"CASHBOOK",drawer,MenuItemsD.length,MenuItemsD,R.mipmap.cbook);

        // End Menu item code..................
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // When the drawer is open, Back only closes it; otherwise the normal back handling runs.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cb, menu);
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
            // The settings item is consumed here without any further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Closing the drawer and returning true marks the tapped item as handled.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
