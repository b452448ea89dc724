/*
 * Hosts the account party screens: a toolbar with a navigation drawer whose items either swap a
 * report fragment into the content frame or start a separate activity. When the activity is
 * created, the header shows the user name, a STAFF or ACPARTY label and the party code, all taken
 * from the application-wide GlobalFunctions object. Several drawer items are gated on that
 * object's user type, super-user flag, allowed rights or selected party code; when a check fails,
 * an info dialog is shown instead.
 */
package com.obrera.digitalvrl.Customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExecutivesHelper.CustOutstanding;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

public class AcPartyActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    TextView txtUserName, txtUserType, txtPartyCode;
    GlobalFunctions GF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_party_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        txtUserName = (TextView) findViewById(R.id.txtUName);
        txtUserType = (TextView) findViewById(R.id.txtUType);
        txtPartyCode = (TextView) findViewById(R.id.txtPartyCode);
        GF = ((GlobalFunctions) getApplicationContext());

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // User type "1" is treated as staff: the login name is shown, and the party code only when
        // it is longer than one character. Any other type shows the party name and its code
        // directly.
        if (GF.getUserType().equals("1")) {
            if (GF.getAcpartycode().length() > 1)
                txtPartyCode.setText(GF.getAcpartycode());

            txtUserName.setText(GF.getAcLoginName());
            txtUserType.setText("STAFF");
        } else {
            txtUserName.setText(GF.getAcpartyname());
            txtUserType.setText("ACPARTY");
            txtPartyCode.setText(GF.getAcpartycode());
        }


    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Only when the drawer is already closed does it fall
        // through to the default behaviour.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ac_party, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The settings item is consumed without any action.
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

        // Each fragment item begins its own transaction and replaces whatever is in
        // content_frameAcparty, without adding to the back stack. Back therefore leaves the
        // activity rather than returning to the previous report.
        FragmentTransaction ft;
        if (id == R.id.nav_slideshow) {
            // The outstanding report needs a selected party; a code of one character or fewer
            // counts as no party selected.
            if (GF.getAcpartycode().length() > 1) {
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameAcparty, new CustOutstanding());
                ft.commit();
            } else {
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(AcPartyActivity.this, "Info", "pl First select Account Party , then try this option.", true);
            }
        } else if (id == R.id.nav_gallery) {
            ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frameAcparty, new AcPartyBillDetails());
            ft.commit();
        } else if (id == R.id.nav_manage) {
            // Party selection is open to staff (user type "1") or to a super user (getSUser()
            // equal to 1).
            if (GF.getUserType().equals("1") || (GF.getSUser() == 1)) {
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameAcparty, new AcPartySelect());
                ft.commit();
            } else {
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(AcPartyActivity.this, "Info", "Sorry , you cannot use this option./ Logout and Re-Login", true);
            }
        } else if (id == R.id.nav_alrl) {
            // The reverse-logistics report needs allowed rights "2" or the super-user flag.
            if (GF.getEmpAllowedRights().equals("2") || (GF.getSUser() == 1)) {
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameAcparty, new AL_ReverseLogistics());
                ft.commit();
            } else {
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(AcPartyActivity.this, "Info", "Sorry , you cannot use this option.", true);
            }
        } else if (id == R.id.nav_bookings) {
            ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frameAcparty, new AcPartyBookingDetails());
            ft.commit();

        } else if (id == R.id.nav_delivery) {
            ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frameAcparty, new AcPartyDeliveryDetails());
            ft.commit();

        } else if (id == R.id.nav_nondelivery) {
            ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frameAcparty, new AcPartyStock());
            ft.commit();
        } else if (id == R.id.nav_coneestock) {
            // Consignee stock is open only to staff; the super-user flag does not unlock it.
            if (GF.getUserType().equals("1")) {
                ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameAcparty, new ConsigneeStockDetails());
                ft.commit();
            } else {
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(AcPartyActivity.this, "Info", "Sorry , you cannot use this option.", true);
            }
        } else if (id == R.id.nav_intransit) {
            ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frameAcparty, new InTransitDetails());
            ft.commit();
        } else if (id == R.id.nav_enquiry) {
            // These three items open separate activities instead of replacing the fragment.
            startActivity(new Intent(AcPartyActivity.this, Enquiry.class));
        } else if (id == R.id.nav_nearbranches) {
            startActivity(new Intent(AcPartyActivity.this, NearBranches.class));
        } else if (id == R.id.nav_fasttag) {
            startActivity(new Intent(AcPartyActivity.this, FastTAG_List.class));
        }
        // The drawer is closed after every item, including refused ones, and returning true marks
        // the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
