/*
 * Hosts a NavigationDrawerFragment and reacts to its selections by position. Some positions put a
 * report fragment into R.id.container, some start a separate activity, and one finishes this
 * activity. PlaceholderFragment reports its section number from onAttach to onSectionAttached,
 * which picks the title that restoreActionBar later puts on the action bar. Drawer positions run 0
 * to 16 and section numbers 1 to 17; they are separate numberings.
 */
package com.obrera.digitalvrl.Reports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrera.digitalvrl.EmployeeDetails.SalaryDetails;
import com.obrera.digitalvrl.ExecutivesHelper.HOCardRateList;
import com.obrera.digitalvrl.ExecutivesHelper.NavigationDrawerFragment;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.IT.Branch_Asset;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.TPT.TPT_TSDetails;
import com.obrera.digitalvrl.VTS.VehicleDetails;

public class ReportsActivityOld extends AppCompatActivity
        implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Used to store the last screen title. For use in {@link #restoreActionBar()}.
     */
    private CharSequence mTitle;
    GlobalFunctions GF;
    
    // Show dialog intent action
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports_old);
        GF = (GlobalFunctions)this.getApplicationContext();
        // The drawer fragment is found in the layout set on the line above, so setContentView must
        // come first or the lookup has nothing to find.
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        // The activity title is used until a section attaches and changes it.
        mTitle = getTitle();

        // Set up the drawer.
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));
        
        
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // update the main content by replacing fragments
        Fragment MyFragment=null;
        
        switch (position)
        {
	        case 0:
	        	MyFragment = new VehicleDetails();
	        	break;
	        case 1: 
	        	MyFragment = new HOCardRateList();
	        	break;
	        case 2: 
	        	MyFragment = new FTLDaywise();
	        	break;
	        case 3:
	        	MyFragment = new SalaryDetails();
	        	break;
	        case 4:
	        	MyFragment = new MyRFIDExpences();
	        	break;
	        case 5:
	        	MyFragment = new UpdateGPSLocation();
	        	break;
	        case 6:
	        	MyFragment = new SMSReports();
	        	break;
	        case 7:
	        	// Starting an activity leaves the current fragment in the container untouched.
	        	startActivity(new Intent(ReportsActivityOld.this, VehiclesNearME.class));
	        	break;
	        case 8:
	        	startActivity(new Intent(ReportsActivityOld.this, GPS_VehicleArrivals.class));
	        	break;
	        case 9:
	        	MyFragment = new FTLDelayReport();
	        	break;
	        case 10:
	        	startActivity(new Intent(ReportsActivityOld.this, Map_PlaceFinder.class));
	        	break;
	        case 11:
	        	MyFragment = new DeliveryPerformance();
	        	break;
	        case 12:
	        	MyFragment = new Branch_Asset();
	        	break;
	        case 13:
	        	MyFragment = new TPT_Users();
	        	break;
	        case 14: 
	        	Intent in = new Intent(ReportsActivityOld.this, TPT_TSDetails.class);
	        	in.setAction(SHOW_DIALOG_ACTION);
	        	startActivity(in);
	        	break;
	        case 15:
	        	MyFragment = new ApprovalStatus();
	        	break;
	        case 16:
	        	// Position 16 closes this screen rather than opening a report.
	        	finish();
	        	break;
        }  
        
        // replace swaps out the previous fragment. With no back-stack entry, Back leaves the
        // activity instead of returning to the earlier report.
        if(MyFragment!=null)
        {
        	FragmentManager fragmentManager = getSupportFragmentManager();
        	fragmentManager.beginTransaction()
            		.replace(R.id.container, MyFragment)
            		.commit();
        }
        
    }

    public void onSectionAttached(int number) {
        // Section numbers do not map in order to string names: 1 uses reports_section9, 4 uses
        // reports_section3, and 17 uses CloseApp. Any other number leaves mTitle unchanged.
        switch (number) {
            case 1:
                mTitle = getString(R.string.reports_section9); 
                break; 
            case 2:
                mTitle = getString(R.string.reports_section1);
                break;
                
            case 3:
                mTitle = getString(R.string.reports_section2);
                break;
            case 4:
                mTitle = getString(R.string.reports_section3);
                break;
            case 5:
                mTitle = getString(R.string.reports_section5);
                break;
            case 6:
                mTitle = getString(R.string.reports_section6);
                break;
            case 7:
                mTitle = getString(R.string.reports_section8);
                break;
                
            case 8:
                mTitle = getString(R.string.reports_section10);
                break; 
                
                 
            case 9:
                mTitle = getString(R.string.reports_section11);
                break;
                
            case 10:
                mTitle = getString(R.string.reports_section12);
                break;
            case 11:
                mTitle = getString(R.string.reports_section13);
                break;
            
            case 12:
                mTitle = getString(R.string.reports_section14);
                break;
            case 13:
                mTitle = getString(R.string.reports_section15);
                break;
            case 14:
                mTitle = getString(R.string.reports_section16);
                break;
            
            case 15:
                mTitle = getString(R.string.reports_section17);
                break;
            case 16:
                mTitle = getString(R.string.reports_section18);
                break; 
                
            case 17:
                mTitle = getString(R.string.CloseApp);
                break;
        }
    }

    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // Applies the title last chosen by onSectionAttached, so it should run after a section has
        // attached.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(mTitle);
    }

     public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // Keeping the number in the arguments bundle lets it survive when the framework
            // recreates the fragment.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle(); 
            args.putInt(ARG_SECTION_NUMBER, sectionNumber); 
             fragment.setArguments(args);
            return fragment;
        }
 
        /**
         * Fragments need a public no-argument constructor so the framework can recreate them;
         * newInstance is the way to supply the section number.
         */
        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) { 
            View rootView = inflater.inflate(R.layout.fragment_reports_activity, container, false);
             return rootView;
        }

        @Override
        public void onAttach(Activity activity) {
            // The host must be a ReportsActivityOld, or the cast throws ClassCastException. The
            // fragment must also have been built by newInstance, or getArguments returns null and
            // the call fails.
            super.onAttach(activity);
            ((ReportsActivityOld) activity).onSectionAttached(
                    getArguments().getInt(ARG_SECTION_NUMBER));
        }
    }
 
}
