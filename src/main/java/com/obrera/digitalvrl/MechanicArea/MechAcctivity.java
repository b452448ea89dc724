package com.obrera.digitalvrl.MechanicArea;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

/**
 * Hub of the mechanic's screens: a drawer list (drawer_mech_acctivity) whose rows swap
 * MecDetails, MecBillDetails and BreakdownStatus into the container. Until a row is picked the
 * container holds PlaceholderFragment (fragment_mech_acctivity), which names the mechanic.
 */
public class MechAcctivity extends AppCompatActivity {
    GlobalFunctions GF;
    DrawerLayout drawer;
    ListView mDrawerListView;
    /**
     * This order is the drawer's row order. selectItem maps the same positions to fragments, so
     * both must change together.
     */
    String[] MenuItemsD = {"MECHANIC DETAILS", "BILL DETAILS", "BREAKDOWN STATUS"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mech_acctivity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        GF = (GlobalFunctions) getApplicationContext();

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        mDrawerListView = findViewById(R.id.navigation_drawer);
        mDrawerListView.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, MenuItemsD));
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        });

        // The placeholder fills the container until a row is picked, and the drawer opens so the
        // list is the first thing seen.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new PlaceholderFragment())
                .commit();
        drawer.openDrawer(GravityCompat.START);
    }

    private void selectItem(int position) {
        Fragment MyFragment = null;
        // Positions 0 to 2 match MenuItemsD, and the list has no other rows.
        switch (position) {
            case 0:
                MyFragment = new MecDetails();
                break;
            case 1:
                MyFragment = new MecBillDetails();
                break;
            case 2:
                MyFragment = new BreakdownStatus();
                break;
        }
        // Marks the row as chosen and titles the bar with its text.
        mDrawerListView.setItemChecked(position, true);
        setTitle(MenuItemsD[position]);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, MyFragment)
                .commit();
        drawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does the Activity go back.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * First pane of the hub: the mechanic's name and firm as set at login.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The empty public constructor lets the fragment manager recreate the fragment after a
         * restart.
         */
        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_mech_acctivity, container, false);
            GlobalFunctions GF = (GlobalFunctions) getActivity().getApplicationContext();
            TextView sectionLabel = rootView.findViewById(R.id.section_label);
            sectionLabel.setText(GF.getDSPMechanicName() + "\n" + GF.getMechFirmName());
            return rootView;
        }
    }
}
