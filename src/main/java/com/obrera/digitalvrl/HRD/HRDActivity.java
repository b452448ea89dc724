/*
 * An Android drawer activity that fills its navigation menu from a table chosen by the signed-in
 * user's role flags, which it reads from the application-wide GlobalFunctions object. onCreate
 * sets up the toolbar and the drawer toggle, fills MenuItemsD with one of three tables, then
 * passes it to CustomMenu.CreateMenu with the navigation view, its menu, a label string, the
 * drawer, the row count and an icon. A back press closes an open drawer before leaving the
 * activity, and selecting a navigation item also closes the drawer.
 */
package com.obrera.digitalvrl.HRD;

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

public class HRDActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private AppBarConfiguration mAppBarConfiguration;
    /**
     * Each row holds a display label, a fully qualified class name and two flag strings that are
     * passed on to CustomMenu; onCreate builds it again each time it runs.
     */
    String[][] MenuItemsD;
    GlobalFunctions GF;
    /**
     * Built during field initialisation, so the constructor receives this activity before onCreate
     * has set the content view.
     */
    CustomMenu MenuCreate = new CustomMenu(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hrd);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The cast works only if the manifest declares GlobalFunctions as the application class;
        // otherwise it throws ClassCastException.
        GF=(GlobalFunctions)getApplicationContext();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The branches are checked in order and the first match wins, so a user with HRD access
        // gets all seven entries even if the auditor flags are also set; a null employee category
        // throws NullPointerException before the other checks run.
        if(GF.getEmpCategory().equals("1") || GF.getSUser()==1 || GF.getHRDApp()==1)
        {
            MenuItemsD=new String[7][4];
            MenuItemsD[0][0]="SHOW EMPLOYEE DETAILS";
            MenuItemsD[0][1]="com.obrera.digitalvrl.HRD.EmployeeDetails";
            MenuItemsD[0][2]="0";
            MenuItemsD[0][3]="0";
            MenuItemsD[1][0]="BRANCH MANPOWER LIST";
            MenuItemsD[1][1]="com.obrera.digitalvrl.HRD.BranchManPower";
            MenuItemsD[1][2]="0";
            MenuItemsD[1][3]="1";
            MenuItemsD[2][0]="STATE WISE SALARY";
            MenuItemsD[2][1]="com.obrera.digitalvrl.HRD.SalaryExpence";
            MenuItemsD[2][2]="0";
            MenuItemsD[2][3]="1";
            MenuItemsD[3][0]="TPT & WORKSHOP SALARY";
            MenuItemsD[3][1]="com.obrera.digitalvrl.HRD.WorkshopSalary";
            MenuItemsD[3][2]="0";
            MenuItemsD[3][3]="1";
            MenuItemsD[4][0]="BRANCH ATTENDANCE";
            MenuItemsD[4][1]="com.obrera.digitalvrl.Auditor.BranchAttendance";
            MenuItemsD[4][2]="0";
            MenuItemsD[4][3]="1";
            MenuItemsD[5][0]="REQUEST TO HRD";
            MenuItemsD[5][1]="com.obrera.digitalvrl.HRD.RequestToHRD";
            MenuItemsD[5][2]="0";
            MenuItemsD[5][3]="1";
            MenuItemsD[6][0]="SEARCH EMPLOYEE";
            MenuItemsD[6][1]="com.obrera.digitalvrl.HRD.SearchEmployee";
            MenuItemsD[6][2]="0";
            MenuItemsD[6][3]="1";

        }

        else if(GF.getAuditorApp() == 1 || GF.getSUser()==3)
        {
            // Auditors, and users whose SUser value is 3, get three entries: employee details,
            // branch attendance and requests to HRD.
            MenuItemsD=new String[3][4];
            MenuItemsD[0][0]="SHOW EMPLOYEE DETAILS";
            MenuItemsD[0][1]="com.obrera.digitalvrl.HRD.EmployeeDetails";
            MenuItemsD[0][2]="0";
            MenuItemsD[0][3]="0";
            MenuItemsD[1][0]="BRANCH ATTENDANCE";
            MenuItemsD[1][1]="com.obrera.digitalvrl.Auditor.BranchAttendance";
            MenuItemsD[1][2]="0";
            MenuItemsD[1][3]="1";
            MenuItemsD[2][0]="REQUEST TO HRD";
            MenuItemsD[2][1]="com.obrera.digitalvrl.HRD.RequestToHRD";
            MenuItemsD[2][2]="0";
            MenuItemsD[2][3]="1";
        }
        else
        {
            // All other users get only two entries: employee details and requests to HRD.
            MenuItemsD=new String[2][4];
            MenuItemsD[0][0]="SHOW EMPLOYEE DETAILS";
            MenuItemsD[0][1]="com.obrera.digitalvrl.HRD.EmployeeDetails";
            MenuItemsD[0][2]="0";
            MenuItemsD[0][3]="0";
            MenuItemsD[1][0]="REQUEST TO HRD";
            MenuItemsD[1][1]="com.obrera.digitalvrl.HRD.RequestToHRD";
            MenuItemsD[1][2]="0";
            MenuItemsD[1][3]="1";
        }



        // The count passed is MenuItemsD.length, so it is 7, 3 or 2 depending on which branch ran.
        MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "HRD", drawer, MenuItemsD.length, MenuItemsD, R.mipmap.hrd);



    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // If the drawer is open on the start edge, back only closes it; the default back handling
        // runs only when the drawer is already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.hrd, menu);
        return true;
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning false means the tapped item is not shown as selected.
        return false;
    }

}
