package com.obrera.digitalvrl.Auditor;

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
 * Auditor screen with a navigation drawer whose items are built from the MenuItemsD table; each
 * row opens one of the Auditor fragments in content_frameAudit.
 */
public class AuditActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    CustomMenu MenuCreate = new CustomMenu(AuditActivity.this);
    String MenuItemsD[][];
    GlobalFunctions GF;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        // The cast holds only while the manifest names GlobalFunctions as the application class.
        GF=(GlobalFunctions)this.getApplicationContext();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle puts the drawer icon on the toolbar; syncState matches it to the drawer's
        // current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Menu rows: title, class name in full path, then two flags passed to CustomMenu.
        MenuItemsD = new String[4][4];
        MenuItemsD[0][0] = "BRANCH ATTENDANCE";
        // Full class names, so moving or renaming one of these fragments breaks its menu row
        // unless this string changes too.
        MenuItemsD[0][1] = "com.obrera.digitalvrl.Auditor.BranchAttendance";
        MenuItemsD[0][2] = "0";
        MenuItemsD[0][3] = "1";

        MenuItemsD[1][0] = "CUSTOMER TRANSACTIONS";
        MenuItemsD[1][1] = "com.obrera.digitalvrl.Auditor.CustomerTrans";
        MenuItemsD[1][2] = "0";
        MenuItemsD[1][3] = "1";

        MenuItemsD[2][0] = "DOOR DELIVERY CHARGE";
        MenuItemsD[2][1] = "com.obrera.digitalvrl.Auditor.DoorDeliveryCharge";
        MenuItemsD[2][2] = "0";
        MenuItemsD[2][3] = "1";

        MenuItemsD[3][0] = "TS DETAILS";
        MenuItemsD[3][1] = "com.obrera.digitalvrl.Auditor.TSDetails";
        MenuItemsD[3][2] = "0";
        MenuItemsD[3][3] = "1";

        // The row count is MenuItemsD.length, so a new menu row needs the array enlarged as well
        // as filled.
        MenuCreate.CreateMenu(navigationView,navigationView.getMenu(),"AUDIT",drawer,MenuItemsD.length,MenuItemsD,R.drawable.digitalvrl);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only leaves the screen when it is shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Item selection here only closes the drawer; CustomMenu's listeners open the screens.
        drawer.closeDrawer(GravityCompat.START);
        // true shows the tapped item as selected.
        return true;
    }
}
