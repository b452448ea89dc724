/*
 * Hosts the HO line screens: a bottom navigation bar and a floating chat button each swap a new
 * fragment into the nav_host_holine container. On first creation AddToHOLine is placed without a
 * back-stack entry. Every later switch goes through loadFragment, which records the replacement on
 * the back stack so Back returns to the previous screen. The field fragment holds whichever screen
 * was created most recently.
 */
package com.obrera.digitalvrl.HoLine.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.ui.AppBarConfiguration;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrera.digitalvrl.R;

public class HoLineActivity extends AppCompatActivity   implements AppBarConfiguration.OnNavigateUpListener {

    FloatingActionButton fabchat;
    Fragment fragment=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ho_line);

        fabchat= (FloatingActionButton) findViewById(R.id.fabchat);

        BottomNavigationView navView = findViewById(R.id.nav_holineview);

        // Only on a fresh start; after recreation the fragment manager restores the fragment that
        // was showing, so skipping this keeps that screen instead of resetting to AddToHOLine.
        if (savedInstanceState == null) {
            fragment=new AddToHOLine();
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_holine, fragment).commit();
        }

        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Each handled item builds a new fragment instance, so a screen's state is not
                // kept between visits; returning true marks the item as selected. The
                // navigation_chat item opens PendingItems and navigation_pending opens
                // OutStandingItems.
                switch (item.getItemId()) {
                    case R.id.navigation_new: {
                        Log.e("MENU1",String.valueOf(item));
                        fragment=new AddToHOLine();
                        loadFragment(fragment);
                        return true;
                    }
                    case R.id.navigation_srch: {
                        Log.e("MENU2",String.valueOf(item));
                        fragment=new SearchHOLineItem();
                        loadFragment(fragment);
                        return true;
                    }
                    case R.id.navigation_chat: {
                        Log.e("MENU3",String.valueOf(item));
                        fragment=new PendingItems();
                        loadFragment(fragment);
                        return true;
                    }
                    case R.id.navigation_pending: {
                        Log.e("MENU4",String.valueOf(item));
                        fragment=new OutStandingItems();
                        loadFragment(fragment);
                        return true;
                    }
                    case R.id.navigation_cleared: {
                        Log.e("MENU5",String.valueOf(item));
                        fragment=new ClearedConsignements();
                        loadFragment(fragment);
                        return true;
                    }
                }
                // Returning false for an unlisted id leaves the bar's current selection unchanged.
                Log.e("HELP",item.toString());
                return false;
            }
        });

        // The chat button is not a menu item, so opening HOLineChat leaves the bar's highlighted
        // item as it was.
        fabchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment=new HOLineChat();
                loadFragment(fragment);
            }
        });


    }

    /**
     * Replaces whatever is in nav_host_holine and pushes an unnamed back-stack entry, so each Back
     * press undoes one switch.
     */
    private void loadFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_holine, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


}
