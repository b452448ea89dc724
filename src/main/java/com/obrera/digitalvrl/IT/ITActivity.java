/*
 * Sets up the IT screen's toolbar and navigation drawer, whose entries come from a fixed four-row
 * table handed to CustomMenu.CreateMenu. Back presses close an open drawer before leaving the
 * activity. Selecting a drawer item here only closes the drawer and reports the item as handled.
 */
package com.obrera.digitalvrl.IT;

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

public class ITActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Four rows of four strings: title, full class name and two flags that CreateMenu reads.
	 */
	String[][] MenuItemsD;
	GlobalFunctions GF;
	/**
	 * Built with this activity while the activity object is being constructed, before onCreate
	 * runs.
	 */
	CustomMenu MenuCreate = new CustomMenu(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_it);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		GF = (GlobalFunctions) getApplicationContext();

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Connects the toolbar's drawer button to the drawer; syncState sets the icon to match the
		// drawer's current state.
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		
		/* Menu rows: title, class name in full path, then two flags passed to CustomMenu */
		MenuItemsD=new String[4][4];
		MenuItemsD[0][0]="SEND QUERY";MenuItemsD[0][1]="com.obrera.digitalvrl.IT.IT_RequestQuery";MenuItemsD[0][2]="0";MenuItemsD[0][3]="1";
		MenuItemsD[1][0]="APPROVE QUERY";MenuItemsD[1][1]="com.obrera.digitalvrl.IT.IT_vwRequestQuery";MenuItemsD[1][2]="0";MenuItemsD[1][3]="1";
		MenuItemsD[2][0]="BRANCH ASSET";MenuItemsD[2][1]="com.obrera.digitalvrl.IT.Branch_Asset";MenuItemsD[2][2]="0";MenuItemsD[2][3]="1";
		MenuItemsD[3][0]="QUERY LIST";MenuItemsD[3][1]="com.obrera.digitalvrl.IT.IT_DevRequests";MenuItemsD[3][2]="0";MenuItemsD[3][3]="1";
		
		// Passes all four rows plus the drawer, so CreateMenu can build the entries with the "IT"
		// label and app icon.
		MenuCreate.CreateMenu(navigationView, navigationView.getMenu(), "IT", drawer, MenuItemsD.length, MenuItemsD, R.drawable.digitalvrl);
	}

	@Override
	public void onBackPressed() {
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// While the drawer is open, Back only closes it.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.job_shop, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is reported handled but does nothing else.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// Closes the drawer and returns true.
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}
}
