/*
 * Builds the reports screen: a toolbar with a drawer toggle and a navigation view whose entries
 * come from a fixed table handed to CustomMenu. Each table row holds a caption, a fully qualified
 * class name and two "0"/"1" flags, all read by CustomMenu.CreateMenu. Opening the screen also
 * resets the driver id and name kept in the shared GlobalFunctions object. Item selection in this
 * class only closes the drawer, and Back closes an open drawer before leaving.
 */
package com.obrera.digitalvrl.Reports;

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

public class ReportsActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
	
	GlobalFunctions GF;
	/**
	 * Created when the activity object is constructed, so CustomMenu gets the activity before
	 * onCreate has run.
	 */
	CustomMenu MenuCreate=new CustomMenu(this);
	/**
	 * Rows are menu entries; each row has four string columns.
	 */
	String[][] MenuItemsD;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) { 
    	 
        super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_reports);
	        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
	        setSupportActionBar(toolbar);
	        
	        GF=(GlobalFunctions)this.getApplicationContext();
	        // These values go into the shared application object, so any screen that later reads
	        // the driver id or name sees "0" and "." until something sets them again.
	        GF.setDSPDriverId("0");
	        GF.setDSPDriverName(".");
	        
	        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
	        // The toggle ties the toolbar's navigation button to the drawer; syncState below makes
	        // the icon match whether the drawer is open or closed.
	        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
	                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
	        drawer.addDrawerListener(toggle);
	        toggle.syncState();
	        
	        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
	        navigationView.setNavigationItemSelectedListener(this);
			 
			// The row count must match the filled rows 0 to 32. Adding an entry needs a larger
			// array, since writing row 33 throws ArrayIndexOutOfBoundsException, and an unfilled
			// row would hold null strings.
			MenuItemsD  = new String[33][4];
	        
	        // Column 0 is the caption and column 1 the class name. Column 2 is "1" only for
	        // DELIVERY PERFORMANCE, and column 3 is "0" only for rows 6, 7, 8, 9, 20 and 32.
	        MenuItemsD[0][0]="TRACK VEHICLE"; MenuItemsD[0][1]="com.obrera.digitalvrl.VTS.VehicleDetails";MenuItemsD[0][2]="0"; MenuItemsD[0][3]="1";
	        MenuItemsD[1][0]="RATE CARD"; MenuItemsD[1][1]="com.obrera.digitalvrl.ExecutivesHelper.HOCardRateList";MenuItemsD[1][2]="0"; MenuItemsD[1][3]="1";
	        MenuItemsD[2][0]="APPROVAL STATUS"; MenuItemsD[2][1]="com.obrera.digitalvrl.Reports.ApprovalStatus";MenuItemsD[2][2]="0";MenuItemsD[2][3]="1";
	        MenuItemsD[3][0]="RFID CARD EXPENCE"; MenuItemsD[3][1]="com.obrera.digitalvrl.Reports.MyRFIDExpences";MenuItemsD[3][2]="0"; MenuItemsD[3][3]="1";
	        MenuItemsD[4][0]="GPS LOCATION"; MenuItemsD[4][1]="com.obrera.digitalvrl.Reports.UpdateGPSLocation";MenuItemsD[4][2]="0"; MenuItemsD[4][3]="1";
	        MenuItemsD[5][0]="SMS DETAILS"; MenuItemsD[5][1]="com.obrera.digitalvrl.Reports.SMSReports";MenuItemsD[5][2]="0"; MenuItemsD[5][3]="1";
	        MenuItemsD[6][0]="VEHCLES NEAR ME"; MenuItemsD[6][1]="com.obrera.digitalvrl.Reports.VehiclesNearME";MenuItemsD[6][2]="0"; MenuItemsD[6][3]="0";
	        MenuItemsD[7][0]="VEHICLES AROUND BRANCH"; MenuItemsD[7][1]="com.obrera.digitalvrl.Reports.GPS_VehicleArrivals";MenuItemsD[7][2]="0"; MenuItemsD[7][3]="0";
	        MenuItemsD[8][0]="TRIP SHEET DETAILS"; MenuItemsD[8][1]="com.obrera.digitalvrl.TPT.TPT_TSDetails";MenuItemsD[8][2]="0"; MenuItemsD[8][3]="0";
	        MenuItemsD[9][0]="BRANCH LOCATOR"; MenuItemsD[9][1]="com.obrera.digitalvrl.Reports.Map_PlaceFinder";MenuItemsD[9][2]="0"; MenuItemsD[9][3]="0";
	        MenuItemsD[10][0]="DELIVERY PERFORMANCE"; MenuItemsD[10][1]="com.obrera.digitalvrl.Reports.DeliveryPerformance";MenuItemsD[10][2]="1"; MenuItemsD[10][3]="1";
	        MenuItemsD[11][0]="BRANCH ASSET"; MenuItemsD[11][1]="com.obrera.digitalvrl.IT.Branch_Asset";MenuItemsD[11][2]="0"; MenuItemsD[11][3]="1";
	        MenuItemsD[12][0]="TPT USERS"; MenuItemsD[12][1]="com.obrera.digitalvrl.Reports.TPT_Users";MenuItemsD[12][2]="0"; MenuItemsD[12][3]="1";
	        MenuItemsD[13][0]="FTL REPORT"; MenuItemsD[13][1]="com.obrera.digitalvrl.Reports.FTLDaywise";MenuItemsD[13][2]="0"; MenuItemsD[13][3]="1";
	        MenuItemsD[14][0]="FTL DELAY REPORT"; MenuItemsD[14][1]="com.obrera.digitalvrl.Reports.FTLDelayReport";MenuItemsD[14][2]="0"; MenuItemsD[14][3]="1";
	        MenuItemsD[15][0]="SALARY DETAILS"; MenuItemsD[15][1]="com.obrera.digitalvrl.EmployeeDetails.SalaryDetails";MenuItemsD[15][2]="0"; MenuItemsD[15][3]="1";
	        MenuItemsD[16][0]="SCHEDULE VEHICLES REPORT"; MenuItemsD[16][1]="com.obrera.digitalvrl.Reports.ScheduleVehicleDetails";MenuItemsD[16][2]="0"; MenuItemsD[16][3]="1";
	        MenuItemsD[17][0]="VEHICLE WORKSHOP IN-OUT"; MenuItemsD[17][1]="com.obrera.digitalvrl.JobShop.Job_VehicleInOut";MenuItemsD[17][2]="0"; MenuItemsD[17][3]="1";
	        MenuItemsD[18][0]="UNDERLOAD TS"; MenuItemsD[18][1]="com.obrera.digitalvrl.Reports.UnderLoad_TS";MenuItemsD[18][2]="0"; MenuItemsD[18][3]="1";
	        MenuItemsD[19][0]="TRACK GC"; MenuItemsD[19][1]="com.obrera.digitalvrl.ExecutivesHelper.TrackGoodsConsignment";MenuItemsD[19][2]="0"; MenuItemsD[19][3]="1";
	        MenuItemsD[20][0]="ROUTEWISE PAYMENT CHART"; MenuItemsD[20][1]="com.obrera.digitalvrl.Reports.RoutewisePayment";MenuItemsD[20][2]="0"; MenuItemsD[20][3]="0";
	        MenuItemsD[21][0]="HAMALI PRESENT CHART"; MenuItemsD[21][1]="com.obrera.digitalvrl.Reports.HamaliPresent";MenuItemsD[21][2]="0"; MenuItemsD[21][3]="1";
	        MenuItemsD[22][0]="FORKLIFT VEHICLE USAGE"; MenuItemsD[22][1]="com.obrera.digitalvrl.Reports.Forklift_Vehicles";MenuItemsD[22][2]="0"; MenuItemsD[22][3]="1";
	        MenuItemsD[23][0]="VEHICLE LOG BOOK"; MenuItemsD[23][1]="com.obrera.digitalvrl.MIS.VehicleLogBook";MenuItemsD[23][2]="0"; MenuItemsD[23][3]="1";
	        MenuItemsD[24][0]="DRIVER DETAILS"; MenuItemsD[24][1]="com.obrera.digitalvrl.ShowMyAccount.DriverDetail";MenuItemsD[24][2]="0"; MenuItemsD[24][3]="1";
	        MenuItemsD[25][0]="VEHICLE TOLL CHARGES"; MenuItemsD[25][1]="com.obrera.digitalvrl.ShowMyAccount.TollCharges";MenuItemsD[25][2]="0"; MenuItemsD[25][3]="1";
	        MenuItemsD[26][0]="AREA MANAGERS LIST"; MenuItemsD[26][1]="com.obrera.digitalvrl.ExecutivesHelper.AreaManagers";MenuItemsD[26][2]="0"; MenuItemsD[26][3]="1";
	        MenuItemsD[27][0]="SYSTEM ENGINEERS BRANCH LIST"; MenuItemsD[27][1]="com.obrera.digitalvrl.Reports.System_Engineers_BranchLlist";MenuItemsD[27][2]="0"; MenuItemsD[27][3]="1";
	        MenuItemsD[28][0]="TPT ALLOWED MOBILES NOS"; MenuItemsD[28][1]="com.obrera.digitalvrl.Reports.TPTMobileNos";MenuItemsD[28][2]="0"; MenuItemsD[28][3]="1";
	        MenuItemsD[29][0]="BRANCH DETAILS"; MenuItemsD[29][1]="com.obrera.digitalvrl.Reports.BranchDetails";MenuItemsD[29][2]="0"; MenuItemsD[29][3]="1";
	        // Refers to the PinCodeServiceableArea fragment by its class name string, so renaming
	        // or moving that class must be matched here.
	        MenuItemsD[30][0]="PINCODE SERVICEABLE AREA"; MenuItemsD[30][1]="com.obrera.digitalvrl.Reports.PinCodeServiceableArea";MenuItemsD[30][2]="0"; MenuItemsD[30][3]="1";
	        MenuItemsD[31][0]="VEHICLE ACCIDENT DETAILS"; MenuItemsD[31][1]="com.obrera.digitalvrl.Reports.AccidentReportDetails";MenuItemsD[31][2]="0"; MenuItemsD[31][3]="1";
	        MenuItemsD[32][0]="GST NUMBERS"; MenuItemsD[32][1]="com.obrera.digitalvrl.Reports.VRLGSTNos";MenuItemsD[32][2]="0"; MenuItemsD[32][3]="0";


	        // The count passed is the array length, 33, so CreateMenu sees every row.
	        MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "REPORTS", drawer, MenuItemsD.length, MenuItemsD, R.drawable.reports);
		 
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // While the drawer is open, Back only closes it; otherwise the default Back behaviour
        // runs.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.reports, menu);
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
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId(); 
        
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Returning true marks the item as handled after the drawer is closed.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
