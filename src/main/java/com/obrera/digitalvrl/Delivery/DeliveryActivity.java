/*
 * Builds the delivery section's screen: a toolbar wired to a navigation drawer whose entries come
 * from a thirteen-row table of labels and target class names rather than from a static menu
 * resource. onCreate fills that table and passes it to CustomMenu.CreateMenu together with the
 * drawer, the section title and an icon. Only the first row varies: its target depends on the
 * signed-in user's rights, read from the GlobalFunctions application object. The remaining
 * callbacks handle back presses, the toolbar options menu and drawer taps, and each one either
 * closes the drawer or defers to the superclass.
 */
package com.obrera.digitalvrl.Delivery;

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

public class DeliveryActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Application-wide object, the Application context cast to GlobalFunctions, that supplies the
     * employee id, branch-in-charge id and user level checked in onCreate.
     */
    GlobalFunctions GF;

    /**
     * Created during field initialisation, so it receives this activity before onCreate has run;
     * the drawer is filled only when CreateMenu is called below.
     */
    CustomMenu MenuCreate = new CustomMenu(this);
    /**
     * One row per drawer entry with four string columns: the visible label, a fully qualified
     * class name, then "0" and "1", which are the same for every row filled here.
     */
    String[][] MenuItemsD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The cast succeeds only if GlobalFunctions is the application class; with any other
        // application class it throws ClassCastException.
        GF = (GlobalFunctions) getApplicationContext();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Matches the toolbar's drawer icon to the drawer's current open or closed state so it is
        // right from first display.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        //================= Set Custom Menu ==========================

        MenuItemsD = new String[13][4];

        // The E-way bill entry shows the same label to everyone, but its target switches. If the
        // employee id equals the branch-in-charge id, or the user level is 1 or 500, it opens
        // EWayBillExpenses; anyone else is sent to the NotAllowed class.
        if ((GF.getEmpId().toString().equals(GF.getBranchInchargeId())|| GF.getSUser()==1 || GF.getSUser()==500)){        // to check Allow/Not Allow
            MenuItemsD[0][0] = "EWAY BILL EXPENSES";
            MenuItemsD[0][1] = "com.obrera.digitalvrl.Delivery.EWayBillExpenses";
            MenuItemsD[0][2] = "0";
            MenuItemsD[0][3] = "1";
        }else {
            MenuItemsD[0][0] = "EWAY BILL EXPENSES";
            MenuItemsD[0][1] = "com.obrera.digitalvrl.NotAllowed";
            MenuItemsD[0][2] = "0";
            MenuItemsD[0][3] = "1";
        }

        MenuItemsD[1][0] = "DELIVERY STOCK";
        MenuItemsD[1][1] = "com.obrera.digitalvrl.Delivery.DeliveryStock";
        MenuItemsD[1][2] = "0";
        MenuItemsD[1][3] = "1";

        MenuItemsD[2][0] = "PREPARE DELIVERY CR";
        MenuItemsD[2][1] = "com.obrera.digitalvrl.Delivery.ManualCR";
        MenuItemsD[2][2] = "0";
        MenuItemsD[2][3] = "1";

        MenuItemsD[3][0] = "BKGS TO DLY BRANCH";
        MenuItemsD[3][1] = "com.obrera.digitalvrl.Delivery.BookingsToDLYBranch";
        MenuItemsD[3][2] = "0";
        MenuItemsD[3][3] = "1";

        MenuItemsD[4][0] = "DELIVERY STOCK-STATEWISE";
        MenuItemsD[4][1] = "com.obrera.digitalvrl.Delivery.StatewiseDoorStock";
        MenuItemsD[4][2] = "0";
        MenuItemsD[4][3] = "1";

        MenuItemsD[5][0] = "DUE FOR NOTICE";
        MenuItemsD[5][1] = "com.obrera.digitalvrl.Delivery.DueForNotice";
        MenuItemsD[5][2] = "0";
        MenuItemsD[5][3] = "1";

        MenuItemsD[6][0] = "SHORT EXCESS";
        MenuItemsD[6][1] = "com.obrera.digitalvrl.Delivery.ShortExcess";
        MenuItemsD[6][2] = "0";
        MenuItemsD[6][3] = "1";

        MenuItemsD[7][0] = "CR CANCELLED LIST";
        MenuItemsD[7][1] = "com.obrera.digitalvrl.Delivery.CRCancelledList";
        MenuItemsD[7][2] = "0";
        MenuItemsD[7][3] = "1";

        MenuItemsD[8][0] = "U C P MATERIAL";
        MenuItemsD[8][1] = "com.obrera.digitalvrl.Delivery.BranchToUCPExtention";
        MenuItemsD[8][2] = "0";
        MenuItemsD[8][3] = "1";

        MenuItemsD[9][0] = "LOADED VEHICLE PHOTO";
        MenuItemsD[9][1] = "com.obrera.digitalvrl.TPT.LoadedVehiclePhoto";
        MenuItemsD[9][2] = "0";
        MenuItemsD[9][3] = "1";

        MenuItemsD[10][0] = "EXEMPT COD/DOD PARTY";
        MenuItemsD[10][1] = "com.obrera.digitalvrl.MIS.ExemptCODDOD";
        MenuItemsD[10][2] = "0";
        MenuItemsD[10][3] = "1";

        MenuItemsD[11][0] = "REPEAT DELIVERY APPROVAL";
        MenuItemsD[11][1] = "com.obrera.digitalvrl.Delivery.RepeatDeliveryApproval";
        MenuItemsD[11][2] = "0";
        MenuItemsD[11][3] = "1";

        MenuItemsD[12][0] = "DOOR DELIVERY STATEMENT";
        MenuItemsD[12][1] = "com.obrera.digitalvrl.Delivery.ZZZ_DoorDeliverySatement";
        MenuItemsD[12][2] = "0";
        MenuItemsD[12][3] = "1";

        // The row count passed in comes from MenuItemsD.length, so all thirteen rows must be filled
        // or CreateMenu receives null entries.
        MenuCreate.CreateMenu(navigationView,navigationView.getMenu(),"DELIVERY",drawer,MenuItemsD.length,MenuItemsD,R.mipmap.delivery);

        //============= Set Custom Menu ================
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when the drawer is already closed does it fall
        // through to the default back handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       getMenuInflater().inflate(R.menu.delivery, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The settings item is consumed here with no further action; all other items go to the
        // superclass.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();


        // Drawer taps are not dispatched by id here: the item id is read, but the method only
        // closes the drawer and returns true so the tapped item is shown as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
