/*
 * Hosts a bottom navigation bar that swaps three screens in and out of the atch_frag container. On
 * first creation the home screen is installed with no back-stack entry; each later tap builds a
 * fresh fragment instance and passes it to loadFragment, which records the swap on the back stack
 * so Back returns to the previous screen.
 */
package com.obrera.digitalvrl.AttachVehicles.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.ui.AppBarConfiguration;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrera.digitalvrl.R;

public class AttachVehiclesActivity extends AppCompatActivity implements AppBarConfiguration.OnNavigateUpListener {

    /**
     * Holds only the most recently created fragment; after the activity is recreated it stays null
     * until an item is tapped.
     */
    Fragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attach_vehicles);
        BottomNavigationView navView = findViewById(R.id.nav_view);

        // Skipped on recreation because the fragment manager restores the previous fragment
        // itself, and replacing here would discard that restored instance.
        if (savedInstanceState == null) {
            fragment = new HomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.atch_frag, fragment).commit();
        }


        navView.setOnNavigationItemSelectedListener( new BottomNavigationView.OnNavigationItemSelectedListener(){

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.navigation_home:
                        Log.e("MENU1", String.valueOf(menuItem)   );
                        fragment = new HomeFragment();
                        loadFragment(fragment);
                        return true;
                    case R.id.navigation_stmt:
                        Log.e("MENU2", String.valueOf(menuItem) );
                        fragment = new StatementFragment();
                        loadFragment(fragment);
                        return true;
                    case R.id.navigation_vehicles:
                        Log.e("MENU3", String.valueOf(menuItem)  );
                        fragment = new VehiclesFragment();
                        loadFragment(fragment);
                        return true;
                }
                // Reached only for an item id none of the cases match; returning false leaves that
                // item unselected.
                Log.e("HELP", menuItem.toString() );
                return false;
            }});


    }


    private void loadFragment(Fragment fragment) {
        // load fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.atch_frag, fragment);
        // A null name records an unnamed entry, so Back undoes one swap at a time; the first home
        // screen has no entry, so Back from it falls through to the activity.
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
