package com.obrera.digitalvrl.MyMenu;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

/**
 * The user's own menu: the items that the check boxes of the other modules' menus saved as
 * favourites (the MyMenu table, for the logged-in employee), each with the icon of its module.
 * Fragments open in content_frameMenu, other items start their Activity.
 */
public class MyMenu extends AppCompatActivity {

    String[][] MenuItemsD;
    CustomMenu MenuCreate = new CustomMenu(this);
    GlobalFunctions GF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymenu);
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

        //Columns: Title, Class name, Flag, Fragment, Icon
        MenuItemsD = new String[0][5];
        // The empty array set just before stays in place if the query fails, and the menu is then
        // built with no items.
        try {
            SQLDBConnect objdatabase = new SQLDBConnect(this);
            SQLiteDatabase SQLDataObject = objdatabase.getReadableDatabase();
            // Only active rows of the logged-in employee, in the order they were stored.
            Cursor cursor = SQLDataObject.rawQuery("Select MENUNAME, ITEMNAME, FRAGMENT, IMAGETYPE From " + GF.getMyMenu()
                    + " where ACTIVE=1 and EMPID=? order by recID", new String[]{GF.getEmpId()});
            // Sized from the row count so every row gets a slot.
            MenuItemsD = new String[cursor.getCount()][5];
            int i = 0;
            while (cursor.moveToNext()) {
                MenuItemsD[i][0] = cursor.getString(0);
                MenuItemsD[i][1] = cursor.getString(1);
                // Flag is always "0" here. The query's FRAGMENT and IMAGETYPE go to columns 3 and
                // 4, not in query order.
                MenuItemsD[i][2] = "0";
                MenuItemsD[i][3] = cursor.getString(2);
                MenuItemsD[i][4] = cursor.getString(3);
                i++;
            }
            cursor.close();
            SQLDataObject.close();
            objdatabase.close();
        } catch (SQLiteException error) {
            Toast.makeText(MyMenu.this, error.getMessage(), Toast.LENGTH_LONG).show();
        }

        TextView txt1 = findViewById(R.id.txt1);
        TextView txt2 = findViewById(R.id.txt2);
        txt1.setText(GF.getEmpName());
        // The count comes from the array length, so it is 0 when the query failed too.
        if (MenuItemsD.length == 0) {
            txt2.setText("No favourites yet: tick the box beside an item in a module's menu to add it here.");
        } else {
            txt2.setText(MenuItemsD.length + " favourites");
        }

        // The count passed must equal the number of rows in MenuItemsD.
        MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "MYMENU", drawer, MenuItemsD.length, MenuItemsD, R.drawable.digitalvrl);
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
}
