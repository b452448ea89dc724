/*
 * Sets up the Hamali screen: a toolbar, a navigation drawer with its toggle, and a drawer menu
 * built by CustomMenu from a 4-by-4 string table filled in onCreate. Each row of the table holds a
 * caption, a fully qualified class name and two flag strings. The table goes to CreateMenu along
 * with the navigation view, its menu, the drawer, the "HAMALI" title and the hamali drawable.
 */
package com.obrera.digitalvrl.Hamali;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MyMenu.CustomMenu;
import com.obrera.digitalvrl.R;

import java.lang.reflect.Array;

public class HamaliActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Built when the activity object is constructed, before onCreate runs; it is used only at the
     * end of onCreate.
     */
    CustomMenu MenuCreate = new CustomMenu(this);
    String[][] MenuItemsD;
    GlobalFunctions GF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hamali);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The cast works only if the app's Application class is GlobalFunctions; otherwise it
        // throws ClassCastException.
        GF = (GlobalFunctions) getApplicationContext();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer indicator match whether the drawer is currently
        // open or closed.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Same as new String[4][4]; every cell starts null, and all sixteen are filled below
        // before the table is used.
        String[][] MenuItems = (String[][]) Array.newInstance(String.class, 4, 4);
        MenuItemsD = MenuItems;

        MenuItemsD[0][0] = "HAMALI DETAILS";
        MenuItemsD[0][1] = "com.obrera.digitalvrl.Hamali.HamaliDetails";
        MenuItemsD[0][2] = "0";
        MenuItemsD[0][3] = "1";

        MenuItemsD[1][0] = "DAILY HAMALI EARNING";
        MenuItemsD[1][1] = "com.obrera.digitalvrl.Hamali.HamaliDayEarningDevide";
        MenuItemsD[1][2] = "0";
        MenuItemsD[1][3] = "1";

        MenuItemsD[2][0] = "HAMALI DAY DETAILS";
        MenuItemsD[2][1] = "com.obrera.digitalvrl.Hamali.HamaliDayReport";
        MenuItemsD[2][2] = "0";
        MenuItemsD[2][3] = "1";

        // Unlike the three Hamali rows, this row names a class in the Temp package, and its last
        // column is "0" instead of "1".
        MenuItemsD[3][0] = "COVID DETAILS";
        MenuItemsD[3][1] = "com.obrera.digitalvrl.Temp.CovidDetails";
        MenuItemsD[3][2] = "0";
        MenuItemsD[3][3] = "0";

        // MenuItemsD.length is 4, the number of rows, and is passed along with the array itself.
        MenuCreate.CreateMenu(navigationView,navigationView.getMenu(),"HAMALI",drawer,MenuItemsD.length,MenuItemsD, R.drawable.hamali);
    }

    /**
     * Returning false for every item means this listener never has NavigationView mark a tapped
     * item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
