/*
 * Hosts the GST screens behind a bottom navigation bar. Two of its items swap a new FindGSTDetails
 * or GSTCustomers fragment into the container, and the e-way item starts FindEWAYDetails as its
 * own activity instead.
 */
package com.obrera.digitalvrl.GST;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrera.digitalvrl.R;

public class GSTActivity extends AppCompatActivity {
    /**
     * Set as the action of the intent that opens FindEWAYDetails.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gst);
        BottomNavigationView navView = findViewById(R.id.navigation);
        // The container holds no fragment until an item is selected, since onCreate adds none.
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

    }
private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {


@Override
public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    FragmentManager fragmentManager;
    Fragment objFragment = null;

    // Returning true marks the tapped item as selected; each tap builds a fresh fragment that
    // replaces whatever the container held.
    switch (item.getItemId()) {
        case R.id.navigation_gst:

            objFragment = new FindGSTDetails();
            fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.container, objFragment).commit();
            return true;
        case R.id.navigation_gstcust:
            objFragment = new GSTCustomers();
            fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.container, objFragment).commit();
            return true;

        case R.id.navigation_eway:
            Intent i = new Intent(GSTActivity.this, FindEWAYDetails.class);
            i.setAction(SHOW_DIALOG_ACTION);
            startActivity(i);
            return true;

    }
    // Unknown item ids return false, which leaves the selection unchanged.
    return false;


}

};
}
