/*
 * Hosts the photo screens behind a navigation drawer. onCreate sets up the toolbar, the drawer
 * toggle and the item listener. It then fills an 8-by-4 table of menu entries, each a label, a
 * fully qualified class name and two flag strings, and passes it to CustomMenu.CreateMenu, which
 * builds the drawer menu. Selecting an item here only closes the drawer, and back closes an open
 * drawer before leaving the activity.
 */
package com.obrera.digitalvrl.PhotoClick;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MyMenu.CustomMenu;
import com.obrera.digitalvrl.R;

public class PhotoClickActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private AppBarConfiguration mAppBarConfiguration;
    /**
     * Built at field initialization with this activity, and used once in onCreate to fill the
     * drawer.
     */
    CustomMenu MenuCreate=new CustomMenu(this);
    GlobalFunctions GF;
    String[][] MenuItemsD;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_click);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The application object cast to GlobalFunctions.
        GF = (GlobalFunctions) getApplicationContext();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);



        // Columns 2 and 3 are flag strings read by CustomMenu. Column 2 is "0" in every row, and
        // column 3 is "1" in every row except the chat entry, which has "0".
        MenuItemsD = new String[8][4];
        MenuItemsD[0][0]="IMAGE ON LR NO";
        MenuItemsD[0][1]="com.obrera.digitalvrl.PhotoClick.OnLRNO_Click";
        MenuItemsD[0][2]="0";
        MenuItemsD[0][3]="1";
        MenuItemsD[1][0]="IMAGE ON VEHICLE NO";
        MenuItemsD[1][1]="com.obrera.digitalvrl.PhotoClick.OnVehicleNo";
        MenuItemsD[1][2]="0";
        MenuItemsD[1][3]="1";
        MenuItemsD[2][0]="IMAGE ON TRNO";
        // The entry whose class is the OnTRNo fragment.
        MenuItemsD[2][1]="com.obrera.digitalvrl.PhotoClick.OnTRNo";
        MenuItemsD[2][2]="0";
        MenuItemsD[2][3]="1";
        MenuItemsD[3][0]="BILL ACKNOWLEDGE";
        MenuItemsD[3][1]="com.obrera.digitalvrl.PhotoClick.BillAcknowledge";
        MenuItemsD[3][2]="0";
        MenuItemsD[3][3]="1";

        MenuItemsD[4][0]="CHEQUE UPLOAD";
        MenuItemsD[4][1]="com.obrera.digitalvrl.PhotoClick.UploadImage";
        MenuItemsD[4][2]="0";
        MenuItemsD[4][3]="1";

        MenuItemsD[5][0]="IMAGE ON DRIVER ID";
        MenuItemsD[5][1]="com.obrera.digitalvrl.PhotoClick.OnDriverId";
        MenuItemsD[5][2]="0";
        MenuItemsD[5][3]="1";

        MenuItemsD[6][0]="CARTMAN";
        MenuItemsD[6][1]="com.obrera.digitalvrl.PhotoClick.CartmanImage";
        MenuItemsD[6][2]="0";
        MenuItemsD[6][3]="1";

        MenuItemsD[7][0]="VRL CHAT";
        MenuItemsD[7][1]="com.obrera.digitalvrl.AllVRLChat.VRLChat";
        MenuItemsD[7][2]="0";
        MenuItemsD[7][3]="0";

        // The row count, the group name "PHOTOCLICK", the drawer and an icon go to CustomMenu
        // along with the table.
        MenuCreate.CreateMenu(navigationView,navigationView.getMenu(),"PHOTOCLICK",drawer,MenuItemsD.length,MenuItemsD, R.mipmap.ftl);


    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open drawer and leaves the activity only when the drawer is
        // already closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.photo_click, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the navigation view.
        return true;
    }
}
