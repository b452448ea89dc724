/*
 * Sets up the employee dashboard screen: a toolbar with a navigation drawer, a header showing
 * employee ids, name and photo, and a drawer menu whose rows depend on the user's role. onCreate
 * reads all its data from the shared GlobalFunctions application object and then builds a
 * String[][] of menu rows. The row count is chosen first, and the optional rows are filled after
 * that. The table is handed to CustomMenu, which fills the NavigationView. Back presses and drawer
 * item taps close the drawer before doing anything else.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;
import com.obrera.digitalvrl.EmpSettings;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MyMenu.CustomMenu;
import com.obrera.digitalvrl.R;

public class EmpActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created during construction with this activity, before onCreate runs.
     */
    CustomMenu MenuCreate = new CustomMenu(this);
    /**
     * Each row holds a label, a fully qualified class name and two flag strings, passed as-is to
     * CustomMenu.CreateMenu.
     */
    String[][] MenuItemsD;
    TextView txtEmpId, txtEmpName;
    ImageView imgImage;
    GlobalFunctions GF;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        txtEmpId=findViewById(R.id.txtEMPID);
        txtEmpName=findViewById(R.id.txtEMPName);
        imgImage=findViewById(R.id.imgImage);
        // The cast only succeeds if the app's Application class is GlobalFunctions; otherwise it
        // throws ClassCastException.
        GF=(GlobalFunctions)getApplicationContext();
        // permitAll lifts StrictMode thread checks, so disk or network work on the main thread
        // here raises no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's hamburger icon, and syncState sets the icon
        // to match the drawer's current open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // When getEmpId() == getMastEmpId() holds, only the master id and name are shown;
        // otherwise both ids are joined with " - ", e.g. "10 - 25", beside the other employee's
        // name.
        if(GF.getEmpId()== GF.getMastEmpId()){
            txtEmpId.setText(GF.getMastEmpId().toString());
            txtEmpName.setText(GF.getMastEmpName().toString());
        }else {
            txtEmpId.setText(GF.getMastEmpId().toString() + " - " + GF.getEmpId().toString());
            txtEmpName.setText(GF.getEmpName().toString());
        }
        // Caps the photo at half the screen size reported by GlobalFunctions.
        imgImage.setMaxWidth(GF.getScreenwidth()/2);
        imgImage.setMaxHeight(GF.getScreenHeight()/2);
        Picasso.get().load(GF.getPhotoPath().toString()).into(imgImage);
        // The row count must match the branches below, or rows stay null or the index overflows.
        // SUser 500 or any leave authority gives 11 rows, SUser 1 alone gives 13, and any other
        // user gives 10. For example, SUser 1 with leave authority 2 gets 11 rows.
        if(GF.getSUser()== 500 || GF.getLeaveAuthPerson()>=1){
            MenuItemsD=new String[11][4];
        }else{
            if(GF.getSUser()==1){
                MenuItemsD=new String[13][4];
            }else{
                MenuItemsD=new String[10][4];
            }

        }

        MenuItemsD[0][0]="Personal Details";
        MenuItemsD[0][1]="com.obrera.digitalvrl.EmployeeDetails.PersonalDetails";
        MenuItemsD[0][2]="0";
        MenuItemsD[0][3]="1";

        MenuItemsD[1][0]="Attendance Sheet";
        MenuItemsD[1][1]="com.obrera.digitalvrl.EmployeeDetails.Emp_AttendanceSheet";
        MenuItemsD[1][2]="0";
        MenuItemsD[1][3]="1";


        MenuItemsD[2][0]="Leave Application";
        MenuItemsD[2][1]="com.obrera.digitalvrl.EmployeeDetails.LeaveApplication";
        MenuItemsD[2][2]="0";
        MenuItemsD[2][3]="1";

        MenuItemsD[3][0]="Leave Details";
        MenuItemsD[3][1]="com.obrera.digitalvrl.EmployeeDetails.LeaveDetails";
        MenuItemsD[3][2]="0";
        // Unlike most rows, this one has "0" in the last column, as does Change Password.
        MenuItemsD[3][3]="0";

        MenuItemsD[4][0]="Salary Deductions";
        MenuItemsD[4][1]="com.obrera.digitalvrl.EmployeeDetails.LossRecoveryDetails";
        MenuItemsD[4][2]="0";
        MenuItemsD[4][3]="1";


        MenuItemsD[5][0]="Salary Details";
        MenuItemsD[5][1]="com.obrera.digitalvrl.EmployeeDetails.SalaryDetails";
        MenuItemsD[5][2]="0";
        MenuItemsD[5][3]="1";

        MenuItemsD[6][0]="Change Password";
        MenuItemsD[6][1]="com.obrera.digitalvrl.ChangePassword";
        MenuItemsD[6][2]="0";
        MenuItemsD[6][3]="0";

        MenuItemsD[7][0]="Vehicle Log Book";
        MenuItemsD[7][1]="com.obrera.digitalvrl.EmployeeDetails.Emp_VehicleLogBook";
        MenuItemsD[7][2]="0";
        MenuItemsD[7][3]="1";

        MenuItemsD[8][0]="Employee Fitness";
        MenuItemsD[8][1]="com.obrera.digitalvrl.EmployeeDetails.Update_FitnessData";
        MenuItemsD[8][2]="0";
        MenuItemsD[8][3]="1";

        MenuItemsD[9][0]="Travelling Expence-UD ";
        MenuItemsD[9][1]="com.obrera.digitalvrl.UnderDevelopment";
        MenuItemsD[9][2]="0";
        MenuItemsD[9][3]="1";

        // The precedence matches the sizing above: SUser 500 gets Allow Login Rights, then leave
        // authority gets Suspend Employee, and only a plain SUser 1 fills rows 10 to 12.
        if(GF.getLeaveAuthPerson()>=1 || GF.getSUser()== 500 || GF.getSUser()==1) {
            if (GF.getSUser() == 500) {
                MenuItemsD[10][0] = "Allow Login Rights";
                MenuItemsD[10][1] = "com.obrera.digitalvrl.CreateUser";
                MenuItemsD[10][2] = "0";
                MenuItemsD[10][3] = "1";
            } else {
                if (GF.getLeaveAuthPerson() >= 1) {
                    MenuItemsD[10][0] = "Suspend Employee";
                    MenuItemsD[10][1] = "com.obrera.digitalvrl.EmployeeDetails.Suspend_Employee";
                    MenuItemsD[10][2] = "0";
                    MenuItemsD[10][3] = "1";
                }else{
                    if(GF.getSUser()==1) {
                        MenuItemsD[10][0] = "Allow Login Rights";
                        MenuItemsD[10][1] = "com.obrera.digitalvrl.CreateUser";
                        MenuItemsD[10][2] = "0";
                        MenuItemsD[10][3] = "1";
                        MenuItemsD[11][0] = "Suspend Employee";
                        MenuItemsD[11][1] = "com.obrera.digitalvrl.EmployeeDetails.Suspend_Employee";
                        MenuItemsD[11][2] = "0";
                        MenuItemsD[11][3] = "1";
                        MenuItemsD[12][0] = "Set Employee Id";
                        MenuItemsD[12][1] = "com.obrera.digitalvrl.EmployeeDetails.SetEmployeeId";
                        MenuItemsD[12][2] = "0";
                        MenuItemsD[12][3] = "1";
                    }
                }
            }
        }

        // Passes the row count from MenuItemsD.length, so it always matches the array that was
        // allocated.
        MenuCreate.CreateMenu(navigationView,navigationView.getMenu(),"EMPDETAILS",drawer,MenuItemsD.length,MenuItemsD,R.drawable.empdetails);

    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // While the drawer is open, Back only closes it; the activity finishes on the next press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.emp, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            EmpSettings empSettings=new EmpSettings();
            // Each tap puts a new EmpSettings fragment in content_frameEMP; commit is
            // asynchronous, so the swap happens on a later frame.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frameEMP,empSettings).commit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // The id is read and discarded, so every item is handled the same way here.
        item.getItemId();
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as selected.
        return true;
    }
}
