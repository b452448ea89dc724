/*
 * Runs the navigation drawer for the executive screens: a list of sixteen labels where a tap swaps
 * the fragment in R.id.container for the matching screen, and the last label finishes the
 * activity. The host activity must implement NavigationDrawerCallbacks, which onAttach checks, and
 * must call setUp with its DrawerLayout before the drawer can open, close or show its toggle.
 * selectItem is the common path: it records the position, checks the list row, closes the drawer
 * and notifies the activity, with each step skipped while its object is still null. The selected
 * position is kept in the saved-instance bundle. Whether the user has ever opened the drawer is
 * kept in default shared preferences, so the drawer opens by itself only until the first time.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.legacy.app.ActionBarDrawerToggle;

import com.obrera.digitalvrl.GST.GSTCustomers;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.TPT.Tonnage_Selection;

public class NavigationDrawerFragment extends Fragment {

    /**
     * Bundle key used to restore the selected row after recreation.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * Shared-preference key that is set to true the first time the drawer is opened.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    GlobalFunctions GF;
    private NavigationDrawerCallbacks mCallbacks;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    private View mFragmentContainerView;

    private int mCurrentSelectedPosition = 0;
    /**
     * True when the fragment was rebuilt from saved state; setUp then does not open the drawer by
     * itself.
     */
    private boolean mFromSavedInstanceState;
    private boolean mUserLearnedDrawer;

    public NavigationDrawerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Read before setUp runs, so setUp knows whether to open the drawer on first use.
        mUserLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean(PREF_USER_LEARNED_DRAWER, false);

        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }

        // At this point the list view and drawer layout are still null, so only the activity
        // callback, set in onAttach, receives the restored or default position.
        selectItem(mCurrentSelectedPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected below are never called
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a ListView, because it is cast to one and returned as the
        // fragment's whole view.
        mDrawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        ColorDrawable sage = new ColorDrawable(this.getResources().getColor(R.color.sage));
        mDrawerListView.setDivider(sage);
        mDrawerListView.setDividerHeight(1);
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
                selectItem(position);

                // Positions follow the order of the label array in the adapter below, not the
                // numbers in the string resource names, so adding or moving a label means updating
                // both places. Each replace removes whatever fragment currently sits in
                // R.id.container.
                if (position == 0) {
                    CustOutstanding OutStanding = new CustOutstanding();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, OutStanding, null);
                    transaction.commit();
                }  else if (position == 1) {
                    UpdateCustomer UpdatePhone = new UpdateCustomer();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, UpdatePhone, null);
                    transaction.commit();
                } else if (position == 2) {
                    BillDetails Billdetails = new BillDetails();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, Billdetails, null);
                    transaction.commit();
                } else if (position == 3) {
                    DamagedGoods DamagedGoods = new DamagedGoods();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, DamagedGoods, null);
                    transaction.commit();
                } else if (position == 4) {
                    TrackGoodsConsignment TrackGC = new TrackGoodsConsignment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, TrackGC, null);
                    transaction.commit();
                }  else if (position == 5) {
                    HOCardRate cardrate = new HOCardRate();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, cardrate, null);
                    transaction.commit();
                } else if (position == 6) {
                    HOCardRate1 RateList = new HOCardRate1();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, RateList, null);
                    transaction.commit();
                }   else if (position == 7) {
                    HOCardRateList RateList = new HOCardRateList();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, RateList, null);
                    transaction.commit();
                }  else if (position == 8) {
                    ComputerLoad loads = new ComputerLoad();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, loads, null);
                    transaction.commit();
                } else if (position == 9) {
                    DAR_Report DARRcvd = new DAR_Report();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, DARRcvd, null);
                    transaction.commit();
                } else if (position == 10) {
                    Tonnage_Selection tonnage_Selection = new Tonnage_Selection();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, tonnage_Selection, null);
                    transaction.commit();
                } else if (position == 11) {
                    GCMustMove GCMustMove = new GCMustMove();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, GCMustMove, null);
                    transaction.commit();
                }  else if (position == 12) {
                    RequestRateApproval RequestRateApproval = new RequestRateApproval();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, RequestRateApproval, null);
                    transaction.commit();
                } else if (position == 13) {
                    AreaManagers AreaManagers = new AreaManagers();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, AreaManagers, null);
                    transaction.commit();
                } else if (position == 14) {
                    GSTCustomers GSTFragment = new GSTCustomers();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, GSTFragment, null);
                    transaction.commit();
                } else if (position == 15) {
                    // The final label closes the hosting activity instead of showing a screen.
                    getActivity().finish();
                }
            }
        });
        // The themed context comes from the support action bar, so the host must be an
        // AppCompatActivity that has one. The label order is the position order: for example,
        // index 4 is Exec_section6 and index 5 is Exec_section13.
        mDrawerListView.setAdapter(new ArrayAdapter<String>(
                getActionBar().getThemedContext(),
                android.R.layout.simple_list_item_1,
                android.R.id.text1
                , new String[]{
                        getString(R.string.Exec_section1), getString(R.string.Exec_section2),
                        getString(R.string.Exec_section3), getString(R.string.Exec_section4),
                        getString(R.string.Exec_section6), getString(R.string.Exec_section13),
                        getString(R.string.Exec_section7), getString(R.string.Exec_section8),
                        getString(R.string.Exec_section9), getString(R.string.Exec_section10),
                        getString(R.string.Exec_section11), getString(R.string.Exec_section14),
                        getString(R.string.Exec_section15), getString(R.string.Exec_section16),
                        getString(R.string.Exec_section17), getString(R.string.title_section9)}
        ));
        // Restores the highlight for the position chosen in onCreate, which may come from saved
        // state.
        mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);
        return mDrawerListView;
    }

    public boolean isDrawerOpen() {
        // Stays false until setUp has supplied the drawer layout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * fragmentId must be the id, in the activity layout, of the view that holds this drawer; that
     * view is the one opened and closed by the drawer.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        ActionBar actionBar = getActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(
                getActivity(),
                mDrawerLayout,
                R.drawable.ic_drawer,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        ) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The drawer can report events after the fragment has left its activity, when
                // getActivity would be null, so those events are ignored.
                if (!isAdded()) {
                    return;
                }

                // Rebuilds the options menu so onCreateOptionsMenu can hide the drawer-only items
                // once the drawer is closed.
                getActivity().supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }

                // Records the first opening, both in the field and in preferences, so later
                // launches do not open the drawer automatically.
                if (!mUserLearnedDrawer) {
                    mUserLearnedDrawer = true;
                    SharedPreferences sp = PreferenceManager
                            .getDefaultSharedPreferences(getActivity());
                    sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).commit();
                }

                getActivity().supportInvalidateOptionsMenu();
            }
        };

        // Opens the drawer automatically only for a user who has never opened it and only on a
        // fresh start, not on a restore.
        if (!mUserLearnedDrawer && !mFromSavedInstanceState) {
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }

        // syncState is posted so it runs after the drawer layout has restored its open or closed
        // state, keeping the toggle icon in step.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        // The toggle must be registered as the listener, otherwise its open and close overrides
        // above never run.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Called from onCreate before any views exist and from item taps; each null check lets it run
     * at either point.
     */
    private void selectItem(int position) {
        mCurrentSelectedPosition = position;
        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position, true);
        }

        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }

        if (mCallbacks != null) {
            mCallbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time with a clear message if the host does not implement the
            // callback interface.
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops selectItem from calling into an activity this fragment has
        // left.
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Lets the toggle adjust its drawer icon to the new configuration.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The global menu is inflated only while the drawer is open.
        if (mDrawerLayout != null && isDrawerOpen()) {
            inflater.inflate(R.menu.global, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Taps on the home or drawer icon are handled by the toggle first, which opens or closes
        // the drawer.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.action_example) {
            Toast.makeText(getActivity(), "Example action.", Toast.LENGTH_SHORT).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showGlobalContextActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.app_name);
    }

    private ActionBar getActionBar() {
        // Assumes the host is an AppCompatActivity; any other activity makes this cast throw.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Implemented by the host activity to learn which drawer position was selected.
     */
    public static interface NavigationDrawerCallbacks {

        void onNavigationDrawerItemSelected(int position);
    }

}
