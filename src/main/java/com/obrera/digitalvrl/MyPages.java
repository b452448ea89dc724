/*
 * Shows a swipeable home screen of app tiles and sends each tile to another screen, gated by
 * values read from the application object. onCreate picks the page layouts, binds a PagerAdapter
 * that inflates them, and registers a page listener whose onPageScrolled finds the tiles of the
 * page at hand and attaches their click handlers. Several handlers post to one server page and
 * parse '~'-ended records from the reply, either storing vehicles and branches in local SQLite
 * tables or filling a pie chart. ReturnValue, progressDialog, progressMessage and db are shared by
 * all those callbacks, so each request overwrites what the previous one left.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.obrera.digitalvrl.AcParty.AcPartyGenActivity;
import com.obrera.digitalvrl.Auditor.AuditActivity;
import com.obrera.digitalvrl.Billing.BillActivity;
import com.obrera.digitalvrl.Booking.BookingActivity;
import com.obrera.digitalvrl.CashBook.CBActivity;
import com.obrera.digitalvrl.CashBook.CashBookView;
import com.obrera.digitalvrl.Delivery.DeliveryActivity;
import com.obrera.digitalvrl.EmployeeDetails.AttendancePunch;
import com.obrera.digitalvrl.EmployeeDetails.EmpActivity;
import com.obrera.digitalvrl.ExecutivesHelper.ExecutiveActivity;
import com.obrera.digitalvrl.FTL.FTLActivity;
import com.obrera.digitalvrl.GPS.GPSActivity;
import com.obrera.digitalvrl.GST.GSTActivity;
import com.obrera.digitalvrl.HRD.HRDActivity;
import com.obrera.digitalvrl.Hamali.HamaliActivity;
import com.obrera.digitalvrl.HoLine.ui.HoLineActivity;
import com.obrera.digitalvrl.IOT.IOTActivity;
import com.obrera.digitalvrl.IT.ITActivity;
import com.obrera.digitalvrl.JobShop.JobShopActivity;
import com.obrera.digitalvrl.MIS.MISActivity;
import com.obrera.digitalvrl.MechanicArea.MechAcctivity;
import com.obrera.digitalvrl.MyMenu.MyMenu;
import com.obrera.digitalvrl.PhotoClick.PhotoClickActivity;
import com.obrera.digitalvrl.ROMaintain.ROActivity;
import com.obrera.digitalvrl.Reports.ReportsActivity;
import com.obrera.digitalvrl.Reports.VehiclesNearME;
import com.obrera.digitalvrl.ShowMyAccount.DriverLedger;
import com.obrera.digitalvrl.TPT.TPTActivity;
import com.obrera.digitalvrl.Travels.TRVActivity;
import com.obrera.digitalvrl.Tyre.TyreActivity;
import com.obrera.digitalvrl.VTS.VTSActivity;
import com.obrera.digitalvrl.VisitingCards.VisitMenu;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity behind the pager. The adapter does not hand its views back; tiles are found with the
 * activity's findViewById once the adapter has inflated their page, so the tile fields below stay
 * null until their page has been scrolled to.
 */
public class MyPages extends Activity {
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    /**
     * Reply text of the most recent server request. Each success callback assigns it, trims it,
     * and then eats it from the front one record per loop turn until it is empty, so it holds only
     * the unread remainder while a loop runs.
     */
    String ReturnValue;
    /**
     * Assigned in onCreate from getApplicationContext(); every permission test, header text and
     * server URL in this class reads from it, so it must be set before the pager listener can run.
     */
    GlobalFunctions GF;
    TextView vehnear, Attendance, CashBook, EPFBalance, BranchDetails, UploadImage, ImageToPDF;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    /**
     * One dialog field shared by every request: each pre-send callback builds a fresh
     * non-cancelable dialog and stores it here, and the success callback dismisses whatever this
     * field holds at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * Floating button on page 0 that opens ITActivity; its visibility is decided each time page 0
     * is wired.
     */
    FloatingActionButton FB;
    /**
     * Reassigned for every downloaded record: each record opens, uses and closes its own writable
     * connection, so this field is valid only inside that per-record block.
     */
    SQLiteDatabase db;
    /**
     * Set by a click handler just before it sends its request and read by preSendndRequestText, so
     * the text must be assigned before sendRequestText is called.
     */
    String progressMessage;
    private Button btnSkip, btnNext;
    CircleImageView ImageDSP;
    TextView txtMyName,txtEmpId,txtDesignation;
    TextView txtempname;
    Button btn_Logout;
    /**
     * Message of the denial dialog shown by every gated tile when its access test fails.
     */
    String messageDisplay = "To get authorization , contact your System Engineer ( Hardware Engineer ).";
    RelativeLayout basicpage;
    LinearLayout myappsheader;
    LinearLayout lnlmiddle1, lnlmiddle2, lnlmiddle3;
    ImageView imgIOT,imgTPT,imgVTS,imgWorkshop, imgHOLine, imgHamali, imgMyMenu, imgAcParty, imgExecutives, imgPhotoClick,imgVisitingCards, imgReports, imgGPS, imgTyre, imgvrlTravels, imgGST;
    ImageView imgAudit, imgMIS, imgCourier, imgVRLPrime, imgHRD, imgCashBook, imgDelivery, imgShowAccount,imggps, imgroplant, imgVRLMech, imgBilling,imgHotel;
    ImageView imgftl, imgempDetails,imgBooking,imgLeykart,imgSuggest;
    File FileName;
    Button btnDownloadVehicles, btnDownloadBranch,btnDownloadFiltVeh;
    EditText edtSearch;
    /**
     * Report codes chosen by the two radio groups on the chart page. Both start empty, and the
     * chart button does nothing while either is still empty.
     */
    String ReportType = "";
    String ReportSegment = "";
    /**
     * Chart page controls; they are looked up only for the user levels that get the chart page,
     * and stay null for everyone else.
     */
    Spinner spnrMonth,spnrYear;
    RadioGroup RGSEGMENT,RGRPTTYPE;
    Button btnShowChart;
    PieChart chrtGP;


    int IMAGE_CODE = 99;
    /**
     * Layout ids, one per pager page, in page order. The adapter inflates layouts[position],
     * getCount returns its length, and onPageScrolled uses the same index to pick which tiles to
     * wire, so reordering it changes which branch handles which page.
     */
    private int[] layouts;
    /**
     * Created in onCreate and used again by launchHomeScreen; if its construction throws, the
     * catch there only shows a toast and the field stays null.
     */
    private PrefManager prefManager;
    RepetativeClass RClass = new RepetativeClass();

    /**
     * Builds the screen in a fixed order: window flags, content view, view lookups, the
     * application object, the page list and only then the adapter, because the adapter's getCount
     * reads layouts. The header shows the employee name, id and designation, and the photo is
     * fetched with Picasso.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 21 and up the content is laid out behind the status bar; the STABLE flag keeps
        // the insets steady as system bars change, and changeStatusBarColor later makes the bar
        // transparent so the header colour shows through.
        if (Build.VERSION.SDK_INT >= 21) {
            View decor = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decor.setSystemUiVisibility(uiOptions);

        }
        Log.e("VERSION : ", String.valueOf(Build.VERSION.SDK_INT));
        setContentView(R.layout.mybasicpage);

        // These views belong to mybasicpage, the frame around the pager, so unlike the tiles they
        // exist as soon as setContentView has run.
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        btnSkip = (Button) findViewById(R.id.btn_skip);
        btnNext = (Button) findViewById(R.id.btn_next);
        ImageDSP = (CircleImageView) findViewById(R.id.profile_image);
        txtMyName = (TextView) findViewById(R.id.MyName);
        txtEmpId=(TextView) findViewById(R.id.txtempid);
        txtDesignation=(TextView) findViewById(R.id.txtDesignation);
        txtempname = (TextView) findViewById(R.id.txtempname);
        btn_Logout = (Button) findViewById(R.id.btn_Logout);
        basicpage = (RelativeLayout) findViewById(R.id.basicpage);
        myappsheader = (LinearLayout) findViewById(R.id.myappsheader);

        // The application object is cast to GlobalFunctions; the cast succeeds only when that
        // class, or a subclass, is the app's application class, and throws ClassCastException
        // otherwise.
        GF = (GlobalFunctions) getApplicationContext();
        // Background of the page root and header depends only on ServerPrefix: the value "trvlerp"
        // selects a fixed colour, any other value the bg_screen3 colour resource. The tile pages
        // make the same choice again in onPageScrolled.
        if (GF.ServerPrefix.equals("trvlerp")) {
            basicpage.setBackgroundColor(Color.parseColor("#ffde24"));
            myappsheader.setBackgroundColor(Color.parseColor("#ffde24"));
        } else {
            basicpage.setBackground(getResources().getDrawable(R.color.bg_screen3));
            myappsheader.setBackground(getResources().getDrawable(R.color.bg_screen3));
        }

        // User levels 1, 3 and 500 get five pages, with the chart page myapps4 at index 3;
        // everyone else gets four pages, and index 3 is developedby. For example, a level 2 user
        // has layouts.length 4, so the last index, where NEXT turns into START, is 3.
        if (GF.getSUser() == 1 || GF.getSUser() == 3 || GF.getSUser() == 500) {
            layouts = new int[]{
                    R.layout.myapps, R.layout.myapps1, R.layout.myapps2,R.layout.myapps4,R.layout.developedby};
        } else {
            layouts = new int[]{
                    R.layout.myapps, R.layout.myapps1, R.layout.myapps2,R.layout.developedby};
        }
        // changing the status bar color
        changeStatusBarColor();
        // The adapter is bound only after layouts is filled, and the page listener is a field
        // initialised when the activity object is built, so both exist by this point.
        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        txtempname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GF.getSUser();
            }
        });

        // Logout passes "E" to setDefaultLogin, opens LoginPage and finishes this activity so that
        // Back does not return to the home pages.
        btn_Logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GF.setDefaultLogin("E");
                Intent intent = new Intent(MyPages.this, LoginPage.class);
                startActivity(intent);
                finish();
            }
        });
        // Header texts are read once here from the application object; later changes there are not
        // shown until the activity is created again.
        txtempname.setText(GF.getMastEmpName());
        txtEmpId.setText(GF.getMastEmpId());
        txtDesignation.setText(GF.getEmpDesign());
        // The photo is loaded with Picasso with both the network and memory caches bypassed, so
        // every load fetches it afresh; any exception, for example a null photo path, ends in a
        // toast instead of stopping onCreate.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            try {
                Picasso.get().load(GF.getPhotoPath().toString()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(this.ImageDSP);
            }catch (Exception ex){
                Toast.makeText(MyPages.this,ex.getMessage().toString(),Toast.LENGTH_LONG).show();
            }
        }
        // Tapping the photo repeats the same uncached load, fetching the image again from its
        // path.
        ImageDSP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Picasso.get().load(GF.getPhotoPath().toString()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(ImageDSP);
                }catch (Exception ex){
                    Toast.makeText(MyPages.this,ex.getMessage().toString(),Toast.LENGTH_LONG).show();
                }
            }
        });
        // On first launch, launchHomeScreen clears the flag, starts a new MyPages and finishes
        // this instance, so the new instance sees isFirstTimeLaunch false and stays on screen.
        try{
           prefManager = new PrefManager(this);
           if (prefManager.isFirstTimeLaunch()) {
               launchHomeScreen();
               finish();
           }
        }catch (Exception ex){
            Toast.makeText(MyPages.this,"PrManager",Toast.LENGTH_LONG).show();
        }
        // Skip goes straight to launchHomeScreen, which clears the first-launch flag before
        // restarting this activity.
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchHomeScreen();

            }
        });

        // NEXT moves one page forward until the last, where it restarts through launchHomeScreen.
        // With four layouts and page 2 showing, getItem(+1) is 3, below 4, so page 3 opens; on
        // page 3 it is 4, not below 4, so the home screen relaunches.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checking for last page
                // if last page home screen will be launched
                int current = getItem(+1);
                if (current < layouts.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    launchHomeScreen();
                }
            }
        });
    }

    /**
     * Offset from the current page index; the result is not clamped, so the caller compares it
     * with layouts.length itself.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Clears the first-launch flag first so the new instance does not come back here, then starts
     * MyPages again and finishes this one, leaving only the new instance on the back stack.
     */
    private void launchHomeScreen() {
        prefManager.setFirstTimeLaunch(false);
        startActivity(new Intent(MyPages.this, MyPages.class));
        finish();
    }

    // viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Switches the buttons for the last page: NEXT reads START and Skip hides; any other page
        // shows NEXT and Skip. With five layouts only position 4 counts as last, with four only
        // position 3.
        @Override
        public void onPageSelected(int position) {
            if (position == layouts.length - 1) {
                // last page. make button text to START
                btnNext.setText("START");
                btnSkip.setVisibility(View.GONE);
            } else {
                // still pages are left
                btnNext.setText("NEXT");
                btnSkip.setVisibility(View.VISIBLE);
            }
        }

        // Called again and again while a page moves, each time with the index of the first visible
        // page, so its branch re-finds the tiles and sets their listeners again.
        // setOnClickListener replaces the earlier listener, so each tile keeps a single handler
        // however often this runs.
        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {
            try {

                // position is the page being scrolled, and its index matches the layouts array. Views
                // are looked up with findViewById on the whole activity. That only works once the
                // page's layout has been inflated by the adapter. Missing views give null, and the
                // outer catch turns the failure into a toast.
                if (position == 0) {
                    // Page root of myapps, the layout at index 0; its colour follows the same
                    // ServerPrefix test as onCreate, with its own pair of colours.
                    RelativeLayout r = (RelativeLayout) findViewById(R.id.myappsl0);
                    if (GF.ServerPrefix.equals("trvlerp")) {
                        r.setBackgroundColor(Color.parseColor("#67c494"));
                    } else {
                        r.setBackgroundColor(Color.parseColor("#F7D358"));
                    }

                     // Skip is hidden whenever this branch runs, in addition to the rule kept by
                     // onPageSelected.
                     btnSkip.setVisibility(View.GONE);

                    // These ids live in myapps, the index 0 layout; they resolve only while that
                    // page is attached to the pager.
                    imgempDetails = (ImageView) findViewById(R.id.imgempDetails);
                    imgTPT=(ImageView) findViewById(R.id.tpt);
                    imgVTS=(ImageView) findViewById(R.id.vts);
                    imgWorkshop=(ImageView) findViewById(R.id.imgJobshop);
                    imgMyMenu = (ImageView) findViewById(R.id.imgmyfourite);
                    imgExecutives = (ImageView) findViewById(R.id.imgExecutives);
                    imgVisitingCards = (ImageView) findViewById(R.id.imgvisitingCards);
                    imgReports = (ImageView) findViewById(R.id.imgReports);
                    imgTyre = (ImageView) findViewById(R.id.imgtyre);
                    imgGST= (ImageView) findViewById(R.id.imgGST);
                    imgIOT=(ImageView) findViewById(R.id.imgiot);
                    // IOT, GST and Tyre tiles open their screens with no permission or network
                    // test.
                    imgIOT.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        Intent intent = new Intent (MyPages.this,IOTActivity.class);
                        startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });

                    imgGST.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyPages.this, GSTActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });

                    imgTyre.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyPages.this, TyreActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                        }
                    });

                    // Employee details and MyMenu first ask the application object for
                    // connectivity and show an info alert instead of opening the screen when none
                    // is reported.
                    imgempDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.isNetworkAvailable()) {
                                Intent intent = new Intent(MyPages.this, EmpActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }else{
                                new AlertDialogManager().showAlertDialog(MyPages.this,"Info","Internet Connection not available",true);
                            }
                        }
                    });

                    imgMyMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.isNetworkAvailable()) {
                                Intent intent = new Intent(MyPages.this, MyMenu.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }else{
                                new AlertDialogManager().showAlertDialog(MyPages.this,"Info","Internet Connection not available",true);
                            }

                        }
                    });
                    // Access test shared by most tiles: the denial dialog appears only when all
                    // three parts fail, that is the user level is not 1, the tile's app flag is
                    // not 1 and the employee category is not 6. For example, level 2 with TPTApp 0
                    // and category 6 is let through. The category is parsed with Integer.valueOf,
                    // so a non-numeric category throws NumberFormatException inside the click.
                    imgTPT.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getTPTApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                // The denial dialog cannot be closed by Back or by tapping outside
                                // it; its only button closes it and opens BasicActivity.
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, TPTActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    });
                    // Same three-part test as the TPT tile, with VTSApp as the tile flag.
                    imgVTS.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getVTSApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, VTSActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    });
                    // The floating IT button shows only on API levels above 21, and then only for
                    // level 1, categories 6 or 4, or VRLExpApp 1; its icon is the text "@ it"
                    // drawn by textAsBitmap at size 60 in white. The click handler is set either
                    // way, but a GONE button receives no clicks.
                    FB = (FloatingActionButton) findViewById(R.id.fab);
                    if (Build.VERSION.SDK_INT > 21) {
                        if (GF.getSUser() == 1 || Integer.valueOf(GF.getEmpCategory()) == 6 || Integer.valueOf(GF.getEmpCategory()) == 4 || GF.getVRLExpApp() == 1) {
                            FB.setVisibility(View.VISIBLE);
                            FB.setImageBitmap(textAsBitmap("@ it", 60, Color.WHITE));
                        } else {
                            FB.setVisibility(View.GONE);
                        }
                    }else{
                        FB.setVisibility(View.GONE);
                    }
                    FB.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyPages.this, ITActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.zoom_in);
                        }
                    });
                    // Workshop uses the common test with JobShopApp; when access is allowed it
                    // does not open JobShopActivity at once but first asks the server for this
                    // employee's workshop.
                    imgWorkshop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser()!=1 && GF.getJobShopApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay).setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl).setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                    progressMessage = "wait.. Checking Workshop rights !!!";
                                    // Every request in this class goes to the same server page
                                    // built from Serverhttp, ServerIp and ServerPrefix; CASE picks
                                    // the operation, here MYWORKSHOP with the employee id and the
                                    // IMEINo value. ABC carries a new Math.random value so no two
                                    // requests send identical parameters.
                                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                                    Map<String, String> mapParams = new HashMap<String, String>();
                                    mapParams.put("App", "JobShop");
                                    mapParams.put("CASE", "MYWORKSHOP");
                                    mapParams.put("EMPID", GF.getEmpId().toString());
                                    mapParams.put("IMEINO", GF.getIMEINo().toString());
                                    mapParams.put("ABC", String.valueOf(Math.random()));
                                    WatchVolleyResponse.with(MyPages.this).toUrl(url).withParams(mapParams).setCallBackText(new WatchVolleyResponse.ResponseText() {
                                        @Override
                                        public void preSendndRequestText() {
                                            // The progress dialog is built in the pre-send
                                            // callback and kept in the shared field, where the
                                            // success callback finds it to dismiss it.
                                            progressDialog = new ProgressDialog(MyPages.this);
                                            progressDialog.setIndeterminate(true);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setIcon(R.drawable.digitalvrl);
                                            progressDialog.setTitle(R.string.app_name);
                                            progressDialog.setMessage(progressMessage);
                                            progressDialog.show();
                                        }
                                        @Override
                                        public void onServerRespondsWithSuccess(MResultText MResultText) {
                                            // The dialog is dismissed before parsing, so the early
                                            // return below for a bad reply still leaves the screen
                                            // usable.
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            ReturnValue = MResultText.getResponseText();
                                            // Any HTML page after the payload is cut off at the
                                            // first '<!DOCTYPE', but only when it is not at the
                                            // very start: an index of 0 or -1 leaves the text
                                            // whole. Every blank-line pair \r\n\r\n is then
                                            // removed.
                                            int documentIndex = ReturnValue.indexOf("<!DOCTYPE");
                                            if (documentIndex > 0){
                                                ReturnValue = ReturnValue.substring(0,documentIndex);
                                            }
                                            ReturnValue =ReturnValue.replace("\r\n\r\n","");
                                             // The reply is expected as "code,name". workshops[0]
                                             // becomes the workshop code and workshops[1] the
                                             // name. A reply without a comma is shown as an error
                                             // instead.
                                             String workshops[] = ReturnValue.split(",");
                                             if (workshops.length < 2) {
                                                 new AlertDialogManager().showAlertDialog(MyPages.this, "Error", ReturnValue, true);
                                                 return;
                                             }

                                             // Workshop name and code are stored on the
                                             // application object before JobShopActivity is
                                             // started, so they are in place when that screen is
                                             // created; anything after the second comma is
                                             // ignored.
                                             GF.setWorkshop(workshops[1].toString());
                                             GF.setWorkshopCode(workshops[0].toString());
                                            Intent intent = new Intent(MyPages.this, JobShopActivity.class);
                                            startActivity(intent);

                                        }

                                        @Override
                                        public void onExceptionOccured(Exception exception) {

                                        }
                                    }).createRequet().sendRequestText();
                            }
                        }
                    });
                    // Executives use the common test with ExecApp. Before ExecutiveActivity opens,
                    // the AC party code is reset to an empty string, so a party chosen earlier is
                    // not carried into that screen.
                    imgExecutives.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getExecApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                GF.setAcPartyCode("");
                                Intent intent = new Intent(MyPages.this, ExecutiveActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                            }
                        }
                    });
                    // Visiting cards use the common test with VCardApp and open VisitMenu.
                    imgVisitingCards.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getVCardApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, VisitMenu.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                            }
                        }
                    });

                    // Reports open with no test.
                    imgReports.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyPages.this, ReportsActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });

                } else if (position == 1) {
                    // Page 1, the myapps1 layout, gets the same background choice as page 0 and
                    // wires the second set of tiles; an id missing from that layout returns null,
                    // and the first setOnClickListener on it throws into the outer catch.
                    RelativeLayout r = (RelativeLayout) findViewById(R.id.myappsl1);
                    if (GF.ServerPrefix.equals("trvlerp")) {
                        r.setBackgroundColor(Color.parseColor("#67c494"));
                    } else {
                        r.setBackgroundColor(Color.parseColor("#F7D358"));
                    }
                    imgMIS = (ImageView) findViewById(R.id.imgMIS);
                    imgvrlTravels = (ImageView) findViewById(R.id.imgvrlTravels);
                    imgAudit = (ImageView) findViewById(R.id.imgaudit);
                    imgBilling = (ImageView) findViewById(R.id.imgbilling);
                    imgHRD = (ImageView) findViewById(R.id.imghrd);
                    imgPhotoClick = (ImageView) findViewById(R.id.imgphotoclick);
                    imgCourier = (ImageView) findViewById(R.id.imgCourier);
                    imgVRLPrime = (ImageView) findViewById(R.id.imgvrlprime);
                    imgCashBook = (ImageView) findViewById(R.id.imgcahbook);
                    imgBooking = (ImageView) findViewById(R.id.imgBooking);
                    imgDelivery = (ImageView) findViewById(R.id.imgDelivery);
                    imgShowAccount = (ImageView) findViewById(R.id.imgshowaccount);

                    // Travels use the common test with TravelsApp.
                    imgvrlTravels.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getTravelsApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, TRVActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    });
                    // Booking uses the common test with BookingApp.
                    imgBooking.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getBookingApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, BookingActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }

                        }
                    });
                    // Delivery uses the common test with DeliveryApp and, unlike most tiles, opens
                    // with the default transition.
                    imgDelivery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getDeliveryApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, DeliveryActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    // HRD differs from the common test: levels 1 and 3 pass, HRDApp 1 passes, and
                    // so does any category of 9 or below; only a category above 9 with neither
                    // level nor flag is refused. For example, level 2, HRDApp 0 and category 7
                    // opens HRDActivity, while category 12 sees the dialog.
                    imgHRD.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getSUser() != 3 && GF.getHRDApp() != 1 && Integer.valueOf(GF.getEmpCategory()) >9) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, HRDActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    });
                    // Opens a separate installed app by its package name, adding the employee id
                    // as the extra "empid". When getLaunchIntentForPackage returns null the app is
                    // not installed, so the store listing is opened with a market: URI, and when
                    // no activity handles market: the same listing opens as a web page.
                    imgVRLPrime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("vrl.com.vrlprime");
                            if (launchIntent == null) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=vrl.com.vrlprime")));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=vrl.com.vrlprime")));
                                }
                            } else {
                                try {
                                    launchIntent.putExtra("empid", GF.getEmpId().toString());
                                    launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    startActivity(launchIntent);
                                } catch (Exception ex) {
                                    Toast.makeText(MyPages.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });

                    // Photo click is refused to anyone who is not level 1 and has a branch id of 0
                    // or less; level 1 passes even without a branch.
                    imgPhotoClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getUserBranchId() <= 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, PhotoClickActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    });

                    // Courier follows the same launch-or-store pattern for another package,
                    // without the employee extra, and uses a rotate animation when the app is
                    // launched.
                    imgCourier.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.vrl.plc");
                            if (launchIntent == null) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.vrl.plc")));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vrl.plc")));
                                }
                            } else {
                                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                startActivity(launchIntent);
                                overridePendingTransition(R.anim.fade_in, R.anim.rotate);
                            }
                        }
                    });

                    // Billing opens with no test.
                    imgBilling.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                Intent intent = new Intent(MyPages.this, BillActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });

                    // Two-step test. Levels 1, 2, 3, 20 and 500, and the employee whose id equals
                    // getManagerId, pass at once; anyone else passes only as branch in-charge or
                    // with category 6. For example, level 4, category 5 who is the in-charge opens
                    // CBActivity, while the same user not in charge sees the dialog. Ids are
                    // compared as strings, so a leading zero or space in the employee id prevents
                    // a match.
                    imgCashBook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getSUser() != 2 && GF.getSUser() != 3
                                    && GF.getSUser() != 500 && GF.getSUser() != 20
                                    && !GF.getEmpId().toString().equals(String.valueOf(GF.getManagerId())))
                            {
                                if (!GF.getEmpId().toString().equals(String.valueOf(GF.getBranchInchargeId()))
                                        && Integer.valueOf(GF.getEmpCategory()) != 6 ){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                    builder.setMessage(messageDisplay)
                                            .setTitle(GF.getApplicationName())
                                            .setIcon(R.drawable.digitalvrl)
                                            .setCancelable(false)
                                            .setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                            Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                            startActivity(intent);
                                                        }
                                                    });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }else {
                                    Intent intent = new Intent(MyPages.this, CBActivity.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                }
                            } else {
                                Intent intent = new Intent(MyPages.this, CBActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    });
                    // MIS lets through levels 1, 3 and 500, MISApp 1 or category 6.
                    imgMIS.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getMISApp() != 1 && GF.getSUser()!=3 && GF.getSUser()!= 500 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, MISActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    });
                    // Account ledger uses the common test with DriverApp and opens DriverLedger.
                    imgShowAccount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getDriverApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, DriverLedger.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    });

                    // Audit uses the common test with AuditorApp.
                    imgAudit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getAuditorApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, AuditActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    });

                } else if (position == 2) {
                    // Page 2, the myapps2 layout, holds text links, three download buttons, a
                    // search field and further tiles.
                    RelativeLayout r = (RelativeLayout) findViewById(R.id.myappsl2);
                    if (GF.ServerPrefix.equals("trvlerp")) {
                        r.setBackgroundColor(Color.parseColor("#67c494"));
                    } else {
                        r.setBackgroundColor(Color.parseColor("#F7D358"));
                    }

                    vehnear = (TextView) findViewById(R.id.vehNearBy);
                    Attendance = (TextView) findViewById(R.id.Attendance);
                    CashBook = (TextView) findViewById(R.id.txtCashBook);
                    EPFBalance = (TextView) findViewById(R.id.txtEPFDetails);
                    BranchDetails=(TextView) findViewById(R.id.txtBranchDetails);
                    btnDownloadVehicles = (Button) findViewById(R.id.btnDownloadVeh);
                    btnDownloadBranch = (Button) findViewById(R.id.btnDownloadBranch);
                    btnDownloadFiltVeh=(Button) findViewById(R.id.btnDownloadFiltVeh);
                    imgLeykart=(ImageView) findViewById(R.id.imgalleykart);
                    imgHOLine = (ImageView) findViewById(R.id.imgholine);
                    imgftl = (ImageView) findViewById(R.id.ftl);
                    imggps = (ImageView) findViewById(R.id.gpsmap);
                    imgVRLMech = (ImageView) findViewById(R.id.imgvrlMech);
                    imgHamali = (ImageView) findViewById(R.id.imghamali);
                    UploadImage = (TextView) findViewById(R.id.txtUploadImage);
                    ImageToPDF = (TextView) findViewById(R.id.txtImageToPDF);
                    imgHotel = (ImageView) findViewById(R.id.imghotel);
                    imgroplant = (ImageView) findViewById(R.id.roplant);
                    edtSearch = (EditText) findViewById(R.id.edtSearch);

                    // Hamali and Mech tiles open with no test.
                    imgHamali.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyPages.this, HamaliActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.zoom_in);
                        }
                    });
                    imgVRLMech.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyPages.this, MechAcctivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });
                    // BranchDetails here names the activity class, not the TextView field of the
                    // same name: a class literal needs a type name, so the compiler resolves it as
                    // the type. The extra CALLEDFROM is passed with the value APPINSIDE.
                    BranchDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyPages.this, BranchDetails.class);
                            intent.putExtra("CALLEDFROM","APPINSIDE");
                            startActivity(intent);
                        }
                    });
                    // Upload image opens UploadCustomImage with a slide-in transition and no test.
                    UploadImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyPages.this, UploadCustomImage.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                        }
                    });

                    // FTL, RO plant, vehicles-near and hotel links open with no test.
                    imgftl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(MyPages.this, FTLActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                        }
                    });

                    // GPS map is refused only when the level is not 1, AuditorApp is not 1, the
                    // category is not 6 and getGPSApp, passed through Integer.valueOf, is not 1.
                    imggps.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getAuditorApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6 && Integer.valueOf(GF.getGPSApp()) != 1) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, GPSActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    });
                    imgroplant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(MyPages.this, ROActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                        }
                    });
                    vehnear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(MyPages.this, VehiclesNearME.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                        }
                    });

                    imgHotel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(MyPages.this, HotelLinks.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });

                    // HO line uses the common test with HOLineApp.
                    imgHOLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getHOLineApp() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(MyPages.this, HoLineActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        }
                    });

                    // Attendance uses the common test with OnlAttend and opens AttendancePunch.
                    Attendance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() != 1 && GF.getOnlAttend() != 1 && Integer.valueOf(GF.getEmpCategory()) != 6) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {

                                Intent intent = new Intent(MyPages.this, AttendancePunch.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                            }
                        }
                    });
                    // This link opens CashBookView only for levels 1, 2, 3, 20 and 500; unlike the
                    // cash book tile, no manager, in-charge or category exception applies.
                    CashBook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (GF.getSUser() == 1 || GF.getSUser()==2 || GF.getSUser()==3 || GF.getSUser()==20 || GF.getSUser()== 500) {
                                Intent intent = new Intent(MyPages.this, CashBookView.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_right);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                                builder.setMessage(messageDisplay)
                                        .setTitle(GF.getApplicationName())
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        Intent intent = new Intent(MyPages.this, BasicActivity.class);
                                                        startActivity(intent);
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }
                    });

                    // Shows a note first; only pressing OK places a call to a fixed number through
                    // GlobalFunctions.startCall with an ACTION_CALL intent, which needs the
                    // CALL_PHONE permission.
                    EPFBalance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(MyPages.this);
                            builder.setMessage("ONLY EPF REGISTERED MOBILE NO'S WILL GET EPF BALANCE.")
                                    .setTitle(GF.getApplicationName())
                                    .setIcon(R.drawable.digitalvrl)
                                    .setCancelable(false)
                                    .setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                                                    callIntent.setData(Uri.parse("tel:+919966044425"));
                                                    GlobalFunctions.startCall(MyPages.this, callIntent);
                                                }
                                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    });

                    // Another launch-or-store tile for a separate package, with a zoom-out
                    // animation when the app is launched.
                    imgLeykart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.al.leykart");
                            if (launchIntent == null) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.al.leykart")));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.al.leykart")));
                                }
                            } else {
                                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                startActivity(launchIntent);
                                overridePendingTransition(R.anim.fade_in, R.anim.zoom_out);
                            }
                        }
                    });

                    ImageToPDF.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                new AlertDialogManager().showAlertDialog(MyPages.this, "Info", "This Option under development", true);
                        }
                    });
                    // The AC party tile is looked up here and opens AcPartyGenActivity with no
                    // test.
                    imgAcParty = (ImageView) findViewById(R.id.imgacparty);
                    imgAcParty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(MyPages.this, AcPartyGenActivity.class);
                            startActivity(intent);
                        }
                    });

                   // Downloads every vehicle for the user's branch (CASE DWNLDVEH with BRANCHID)
                   // and writes each one into the local vehicle table in turn, inserting new ids
                   // and updating known ones.
                   btnDownloadVehicles.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            progressMessage = "Downloading Vehicles. Do Not Close. pl wait.";
                            try {
                                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                                Map<String, String> mapParams = new HashMap<String, String>();
                                mapParams.put("App", "JobShop");
                                mapParams.put("CASE", "DWNLDVEH");
                                mapParams.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                                mapParams.put("ABC", String.valueOf(Math.random()));
                                WatchVolleyResponse.with(MyPages.this).toUrl(url).withParams(mapParams).setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        progressDialog = new ProgressDialog(MyPages.this);
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(progressMessage);
                                        progressDialog.show();
                                    }
                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText MResultText) {
                                        // Parsing sits inside try so that any malformed record
                                        // ends in an error alert rather than an uncaught exception
                                        // in the callback.
                                        ReturnValue = MResultText.getResponseText();
                                        try {
                                            int documentIndex = ReturnValue.indexOf("<!DOCTYPE");
                                            if (documentIndex > 0) {
                                                ReturnValue = ReturnValue.substring(0, documentIndex);
                                            }
                                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                            // The reply is a run of records each ended by '~',
                                            // with seven '$'-separated fields: id, number, make,
                                            // model, type, engine number and route. For example,
                                            // "7$KA01$M1$W1$T1$E1$R1~" gives mvehid "7" and mroute
                                            // "R1". The route is whatever follows the sixth '$'.
                                            // If text remains without a '~', indexOf gives -1,
                                            // substring throws and the outer catch shows the
                                            // error; records already stored stay stored.
                                            while (ReturnValue.length() > 0) {
                                                int nthfound = ReturnValue.indexOf("~");
                                                String strvehile = ReturnValue.substring(0, nthfound );
                                                int mth_found = strvehile.indexOf("$");
                                                String mvehid = strvehile.substring(0, mth_found  );
                                                strvehile = strvehile.substring(mth_found +1);
                                                mth_found = strvehile.indexOf("$");
                                                String mvehno = strvehile.substring(0, mth_found  );
                                                strvehile = strvehile.substring(mth_found +1);
                                                mth_found = strvehile.indexOf("$");
                                                String mmake = strvehile.substring(0, mth_found  );
                                                strvehile = strvehile.substring(mth_found +1);
                                                mth_found = strvehile.indexOf("$");
                                                String mwsmodel = strvehile.substring(0, mth_found  );
                                                strvehile = strvehile.substring(mth_found +1);
                                                mth_found = strvehile.indexOf("$");
                                                String mvtype = strvehile.substring(0, mth_found  );
                                                strvehile = strvehile.substring(mth_found +1);
                                                mth_found = strvehile.indexOf("$");
                                                String mengineno = strvehile.substring(0, mth_found  );
                                                strvehile = strvehile.substring(mth_found +1);
                                                String mroute = strvehile;

                                                try{
                                                    // A new helper and writable connection are opened
                                                    // for every record and closed after it, and each
                                                    // record runs in its own transaction, so a failure
                                                    // on one record undoes only that record.
                                                    SQLDBConnect sqldbConnect=new SQLDBConnect(MyPages.this);
                                                    db=sqldbConnect.getWritableDatabase();
                                                    db.beginTransaction();
                                                    try{
                                                        // The row count for this VehId picks the path: 0
                                                        // inserts all seven fields; any other count updates
                                                        // by VEHID. The update writes number, model, type,
                                                        // engine and route but leaves MAKE as stored.
                                                        Cursor dataCursor = db.rawQuery("Select Count(VehId) as TOTVehs From " + GF.getVehicleTable() + " where VehId=?", new String[]{mvehid});
                                                        int totrolicol = dataCursor.getColumnIndex("TOTVehs");
                                                        // COUNT always yields one row, so moveToFirst lands
                                                        // on it and getInt reads the count.
                                                        dataCursor.moveToFirst();
                                                        int totVehs=dataCursor.getInt(totrolicol);
                                                        if (totVehs==0){
                                                            db.execSQL("Insert into " + GF.getVehicleTable() + "(" +
                                                                    " VEHID, " +
                                                                    " VEHNO, " +
                                                                    " MAKE, " +
                                                                    " WSMODEL, " +
                                                                    " VEHTYPE, " +
                                                                    " ENGINENO, " +
                                                                    " ROUTE) values(?,?,?,?,?,?,?); ",
                                                                    new Object[]{mvehid, mvehno, mmake, mwsmodel, mvtype, mengineno, mroute});

                                                        }else{
                                                            db.execSQL("Update " + GF.getVehicleTable() + " set VEHNO=?, WSMODEL = ?, VEHTYPE = ?, ENGINENO = ?, ROUTE = ?" + " where  VEHID= ?",
                                                                    new Object[]{mvehno, mwsmodel, mvtype, mengineno, mroute, mvehid});
                                                        }
                                                        dataCursor.close();
                                                        // setTransactionSuccessful is reached only when the
                                                        // statements did not throw; endTransaction in
                                                        // finally then commits, and otherwise rolls the
                                                        // record back.
                                                        db.setTransactionSuccessful();

                                                        if (mvehno.equals("AP29U0433")){

                                                        }
                                                        Log.e("VEHNO",mvehno);
                                                    } catch (SQLiteException ex) {
                                                        // SQLite errors for one record show a toast and the
                                                        // loop moves on to the next record.
                                                        Toast.makeText(MyPages.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                                                    }finally {
                                                        db.endTransaction();
                                                    }
                                                    db.close();
                                                }catch (SQLiteException ex){
                                                    ex.printStackTrace();
                                                    Toast.makeText(MyPages.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                                                }

                                                // Drops the handled record and its '~'; the loop
                                                // ends when the remainder is empty, so a reply
                                                // ending in '~' finishes cleanly.
                                                ReturnValue=ReturnValue.substring(nthfound +1);
                                                Log.e("Alex",ReturnValue);
                                            }
                                            // The success alert appears only when the loop ran to
                                            // the end without an exception escaping it.
                                            new AlertDialogManager().showAlertDialog(MyPages.this, "Info", "Vehicle List Downloaded.", true);


                                        }catch(Exception ex){

                                            ex.printStackTrace();
                                            new AlertDialogManager().showAlertDialog(MyPages.this, "Error", ex.getMessage().toString(), true);

                                        }
                                        // Reached after both success and failure of the parse, so
                                        // the dialog is closed either way.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }

                                    }

                                    @Override
                                    public void onExceptionOccured(Exception exception) {
                                            exception.printStackTrace();
                                    }
                                }).createRequet().sendRequestText();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                new AlertDialogManager().showAlertDialog(MyPages.this, "Error", ex.getMessage().toString(), true);
                            }
                        }
                    });

                   // Downloads the branch list for this user id (CASE DWNLDBRNCH) and inserts each
                   // branch into the local branch table.
                   btnDownloadBranch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            progressMessage = "Downloading Branch List. pl wait.. Do Not Close.";
                            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                            Map<String, String> mapParams = new HashMap<String, String>();
                            mapParams.put("App", "JobShop");
                            mapParams.put("CASE", "DWNLDBRNCH");
                            mapParams.put("USERID", String.valueOf(GF.getEmpId()));
                            mapParams.put("ABC", String.valueOf(Math.random()));
                            WatchVolleyResponse.with(MyPages.this).toUrl(url).withParams(mapParams).setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(MyPages.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }
                                @Override
                                public void onServerRespondsWithSuccess(MResultText MResultText) {
                                    // The reply is trimmed here, outside the try, the same way as
                                    // the other handlers: HTML after a non-initial '<!DOCTYPE' is
                                    // cut and blank-line pairs are removed.
                                    ReturnValue = MResultText.getResponseText();
                                    int documentIndex = ReturnValue.indexOf("<!DOCTYPE");
                                    if (documentIndex > 0) {
                                        ReturnValue = ReturnValue.substring(0, documentIndex);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    try{
                                        while (ReturnValue.length() > 0) {

                                            int nthfound = ReturnValue.indexOf("~");
                                            String strbranch = ReturnValue.substring(0, nthfound);
                                            // Each record is a comma-separated line of at least 37
                                            // fields mapped in order onto the insert's columns,
                                            // with field 2 as BRANCHID. Fewer than 37 fields throw
                                            // ArrayIndexOutOfBoundsException, which is not an
                                            // SQLiteException, so it reaches the outer catch and
                                            // ends the loop with an error alert. A value
                                            // containing a comma shifts every later column.
                                            String mbranchs[] = strbranch.split(",");
                                            // Saving Branch Details
                                            try{
                                                SQLDBConnect sqldbConnect = new SQLDBConnect(MyPages.this);
                                                db = sqldbConnect.getWritableDatabase();
                                                db.beginTransaction();
                                                try{
                                                    Cursor dataCursor = db.rawQuery("Select Count(BRANCHID) as TOTBranch From " + GF.getBranchTable() + " where BRANCHID=?", new String[]{mbranchs[2].toString()});
                                                    int totrolicol = dataCursor.getColumnIndex("TOTBranch");
                                                    dataCursor.moveToFirst();
                                                    int totVehs = dataCursor.getInt(totrolicol);
                                                    // When exactly one row has this BRANCHID, that row
                                                    // is deleted together with every row whose SEGMENT
                                                    // is 'COR', and the branch is then inserted fresh.
                                                    // With a count of 0 the insert simply adds it; with
                                                    // 2 or more the delete is skipped and the insert
                                                    // adds one more row.
                                                    if (totVehs == 1) {
                                                        db.execSQL("Delete From " + GF.getBranchTable() + " where BRANCHID=? or SEGMENT = 'COR'", new Object[]{mbranchs[2].toString()});
                                                    }
                                                    // Column order here must match the field order of
                                                    // the reply; the 37 placeholders are filled from
                                                    // mbranchs[0] to mbranchs[36] in sequence.
                                                    db.execSQL("Insert into " + GF.getBranchTable() +
                                                            "(BRANCH,BRANCHCODE,BRANCHID,CBID,CITY,RATECITY,STATE,RATESTATE,ZONE," +
                                                            "BRORAG,BOOKING,DELIVERY,DISTRICT,ADDRESS1,ADDRESS2,ADDRESS3, ADDRESS4," +
                                                            "PHONENO,AGENTNAME, EMAILID,INCHARGE,MOBILENO,TPT,ACTIVE,CITYTYPE,DONTSHOW," +
                                                            "GLAT,GLONG,SEGMENT,COUNTRY,STATENAME,TAB,GSTATEID,GSTNUMBER,SYSTEM_INCHARGE,AREAMANAGER_ID,PINCODE) values(" +
                                                            "?,?,?,?,?,?,?,?,?," +
                                                            "?,?,?,?,?,?,?," +
                                                            "?,?,?,?,?,?,?," +
                                                            "?,?,?,?,?,?,?," +
                                                            "?,?,?,?,?,?,?" +
                                                            ");",
                                                            new Object[]{
                                                                    mbranchs[0], mbranchs[1], mbranchs[2], mbranchs[3], mbranchs[4], mbranchs[5], mbranchs[6], mbranchs[7], mbranchs[8],
                                                                    mbranchs[9], mbranchs[10], mbranchs[11], mbranchs[12], mbranchs[13], mbranchs[14], mbranchs[15],
                                                                    mbranchs[16], mbranchs[17], mbranchs[18], mbranchs[19], mbranchs[20], mbranchs[21], mbranchs[22],
                                                                    mbranchs[23], mbranchs[24], mbranchs[25], mbranchs[26], mbranchs[27], mbranchs[28], mbranchs[29],
                                                                    mbranchs[30], mbranchs[31], mbranchs[32], mbranchs[33], mbranchs[34], mbranchs[35], mbranchs[36]});
                                                    dataCursor.close();
                                                    db.setTransactionSuccessful();
                                                } catch (SQLiteException ex) {
                                                    Toast.makeText(MyPages.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                                                }finally {
                                                    db.endTransaction();
                                                }
                                                db.close();

                                            }catch (SQLiteException ex){

                                                Toast.makeText(MyPages.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }

                                            // Drops the handled branch record and its '~' before
                                            // the next turn.
                                            ReturnValue = ReturnValue.substring(nthfound + 1);
                                        }
                                        new AlertDialogManager().showAlertDialog(MyPages.this, "Info", "Branch List Downloaded.", true);

                                    }catch (Exception ex){
                                        new AlertDialogManager().showAlertDialog(MyPages.this, "Error", ex.getMessage().toString(), true);
                                    }
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {
                                    // A failed request is shown in an alert here, unlike the
                                    // vehicle downloads, whose failure handler only prints the
                                    // trace.
                                    new AlertDialogManager().showAlertDialog(MyPages.this, "Error", exception.getMessage().toString(), true);
                                }
                            }).createRequet().sendRequestText();
                        }
                    });
                    // Same download and storage as the full vehicle list, but the server filters
                    // by the text in edtSearch, sent as STARTSWITH, along with the branch. The key
                    // must be exactly four characters: "AB12" is sent, while "AB1" or "AB123" only
                    // brings up the prompt.
                    btnDownloadFiltVeh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (edtSearch.getText().length()==4) {
                                progressMessage = "Downloading Vehicles. Do Not Close. pl wait.";
                                try {
                                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                                    Map<String, String> mapParams = new HashMap<String, String>();
                                    mapParams.put("App", "JobShop");
                                    mapParams.put("CASE", "DWNLFILTDVEH");
                                    mapParams.put("STARTSWITH", edtSearch.getText().toString());
                                    mapParams.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                                    mapParams.put("ABC", String.valueOf(Math.random()));
                                    WatchVolleyResponse.with(MyPages.this).toUrl(url).withParams(mapParams).setCallBackText(new WatchVolleyResponse.ResponseText() {
                                        @Override
                                        public void preSendndRequestText() {
                                            progressDialog = new ProgressDialog(MyPages.this);
                                            progressDialog.setIndeterminate(true);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setIcon(R.drawable.digitalvrl);
                                            progressDialog.setTitle(R.string.app_name);
                                            progressDialog.setMessage(progressMessage);
                                            progressDialog.show();
                                        }

                                        @Override
                                        public void onServerRespondsWithSuccess(MResultText MResultText) {
                                            ReturnValue = MResultText.getResponseText();
                                            try {
                                                int documentIndex = ReturnValue.indexOf("<!DOCTYPE");
                                                if (documentIndex > 0) {
                                                    ReturnValue = ReturnValue.substring(0, documentIndex);
                                                }
                                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                                // Parsing and storage repeat the full-list handler
                                                // record for record, so a change to the record
                                                // format must be made in both places.
                                                while (ReturnValue.length() > 0) {
                                                    int nthfound = ReturnValue.indexOf("~");
                                                    String strvehile = ReturnValue.substring(0, nthfound);
                                                    int mth_found = strvehile.indexOf("$");
                                                    String mvehid = strvehile.substring(0, mth_found);
                                                    strvehile = strvehile.substring(mth_found + 1);
                                                    mth_found = strvehile.indexOf("$");
                                                    String mvehno = strvehile.substring(0, mth_found);
                                                    strvehile = strvehile.substring(mth_found + 1);
                                                    mth_found = strvehile.indexOf("$");
                                                    String mmake = strvehile.substring(0, mth_found);
                                                    strvehile = strvehile.substring(mth_found + 1);
                                                    mth_found = strvehile.indexOf("$");
                                                    String mwsmodel = strvehile.substring(0, mth_found);
                                                    strvehile = strvehile.substring(mth_found + 1);
                                                    mth_found = strvehile.indexOf("$");
                                                    String mvtype = strvehile.substring(0, mth_found);
                                                    strvehile = strvehile.substring(mth_found + 1);
                                                    mth_found = strvehile.indexOf("$");
                                                    String mengineno = strvehile.substring(0, mth_found);
                                                    strvehile = strvehile.substring(mth_found + 1);
                                                    String mroute = strvehile;

                                                    try {
                                                        SQLDBConnect sqldbConnect = new SQLDBConnect(MyPages.this);
                                                        db = sqldbConnect.getWritableDatabase();
                                                        db.beginTransaction();
                                                        try {
                                                            Cursor dataCursor = db.rawQuery("Select Count(VehId) as TOTVehs From " + GF.getVehicleTable() + " where VehId=?", new String[]{mvehid});
                                                            int totrolicol = dataCursor.getColumnIndex("TOTVehs");
                                                            dataCursor.moveToFirst();
                                                            int totVehs = dataCursor.getInt(totrolicol);
                                                            if (totVehs == 0) {
                                                                db.execSQL("Insert into " + GF.getVehicleTable() + "(" +
                                                                        " VEHID, " +
                                                                        " VEHNO, " +
                                                                        " MAKE, " +
                                                                        " WSMODEL, " +
                                                                        " VEHTYPE, " +
                                                                        " ENGINENO, " +
                                                                        " ROUTE) values(?,?,?,?,?,?,?); ",
                                                                        new Object[]{mvehid, mvehno, mmake, mwsmodel, mvtype, mengineno, mroute});

                                                            } else {
                                                                db.execSQL("Update " + GF.getVehicleTable() + " set VEHNO=?, WSMODEL = ?, VEHTYPE = ?, ENGINENO = ?, ROUTE = ?" + " where  VEHID= ?",
                                                                        new Object[]{mvehno, mwsmodel, mvtype, mengineno, mroute, mvehid});
                                                            }
                                                            dataCursor.close();
                                                            db.setTransactionSuccessful();

                                                        } catch (SQLiteException ex) {
                                                            Toast.makeText(MyPages.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                                                        } finally {
                                                            db.endTransaction();
                                                        }
                                                        db.close();
                                                    } catch (SQLiteException ex) {
                                                        ex.printStackTrace();
                                                        Toast.makeText(MyPages.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                                                    }

                                                    ReturnValue = ReturnValue.substring(nthfound + 1);
                                                    Log.e("Alex", ReturnValue);
                                                }
                                                new AlertDialogManager().showAlertDialog(MyPages.this, "Info", "Vehicle List Downloaded.", true);


                                            } catch (Exception ex) {

                                                ex.printStackTrace();
                                                new AlertDialogManager().showAlertDialog(MyPages.this, "Error", ex.getMessage().toString(), true);

                                            }
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }

                                        }

                                        @Override
                                        public void onExceptionOccured(Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    }).createRequet().sendRequestText();

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    new AlertDialogManager().showAlertDialog(MyPages.this, "Error", ex.getMessage().toString(), true);
                                }
                            }else{
                                new AlertDialogManager().showAlertDialog(MyPages.this,"Info","pl Enter Key word 4 characters.",true);
                            }
                        }
                    });
                }else if (position == 3 && layouts[position] == R.layout.myapps4) {
                    // Page 3 is handled here only when it is the chart layout, which happens only
                    // with the five-page list; for four-page users index 3 is developedby and
                    // falls to the final else. The background is set on the view with id
                    // lnlmiddle3.
                    RelativeLayout r = (RelativeLayout) findViewById(R.id.lnlmiddle3);
                    if (GF.ServerPrefix.equals("trvlerp")) {
                        r.setBackgroundColor(Color.parseColor("#67c494"));
                    } else {
                        r.setBackgroundColor(Color.parseColor("#F7D358"));
                    }
                    // Chart controls are wired only for levels 1, 3 and 500, the same levels that
                    // receive this page in onCreate.
                    if ((GF.getSUser() == 1 ||  GF.getSUser() == 3 ||  GF.getSUser() == 500 )){
                        chrtGP = (PieChart) findViewById(R.id.chrtGP);
                        spnrMonth = (Spinner) findViewById(R.id.spnrMonth);
                        spnrYear = (Spinner) findViewById(R.id.spnrYear);
                        RGSEGMENT = (RadioGroup) findViewById(R.id.rgSegment);
                        RGRPTTYPE = (RadioGroup) findViewById(R.id.rgRPTType);
                        btnShowChart = (Button) findViewById(R.id.btnDisplayChart);
                        chrtGP.setDrawHoleEnabled(false);
                        // The year spinner offers only the previous and the current calendar year;
                        // the month spinner lists "01" to "12" as two-digit strings that go to the
                        // server unchanged.
                        List Years = new ArrayList<String>();
                        Years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
                        Years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

                        ArrayAdapter<String> adaptYear = new ArrayAdapter<String>(MyPages.this, R.layout.spinneritem, Years);
                        adaptYear.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        spnrYear.setAdapter(adaptYear);

                        List Months = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");

                        ArrayAdapter<String> adaptMonth = new ArrayAdapter<String>(MyPages.this, R.layout.spinneritem, Months);
                        adaptMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        spnrMonth.setAdapter(adaptMonth);

                        Calendar cal = Calendar.getInstance(); // creates calendar

                        int nYear = cal.get(Calendar.YEAR);
                        int nMonth = cal.get(Calendar.MONTH);

                        spnrYear.setSelection(adaptYear.getPosition(String.valueOf(nYear)));
                        String sMonth = "";
                        // Calendar.MONTH counts from 0, so 1 is added and a leading zero kept:
                        // nMonth 8 gives "09", nMonth 9 gives "10" and nMonth 11 gives "12". The
                        // result has to match a spinner item exactly for getPosition to find it.
                        if (nMonth < 9){
                            sMonth = "0" + String.valueOf(nMonth+1);
                        }else{
                            sMonth = String.valueOf(nMonth + 1);
                        }
                        spnrMonth.setSelection(adaptMonth.getPosition(String.valueOf(sMonth)));

                        // The segment code follows the checked button's text: "GENERAL PARCEL"
                        // gives GP and "EXPRESS CARGO" gives EXP. Any other text leaves the
                        // earlier code, and a cleared group (id -1) changes nothing.
                        RGSEGMENT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int rd) {
                                RadioButton ext = (RadioButton) radioGroup.findViewById(rd);
                                if (null != ext && rd != -1) {
                                    if (ext.getText().toString().equals("GENERAL PARCEL")) {
                                        ReportSegment = "GP";
                                    } else if (ext.getText().toString().equals("EXPRESS CARGO")) {
                                        ReportSegment = "EXP";
                                    }
                                }
                            }
                        });

                        // Report type codes: "CHARGED WGT" gives CHWGT, "ACTUAL WGT" AWGT and
                        // "FREIGHT" FREIGHT; the code is sent as REPORTTYPE and also labels the
                        // chart's data set.
                        RGRPTTYPE.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup radioGroup, int rd) {
                                RadioButton ext = (RadioButton) radioGroup.findViewById(rd);
                                if (null != ext && rd != -1) {
                                    if (ext.getText().toString().equals("CHARGED WGT")) {
                                        ReportType = "CHWGT";
                                    } else if (ext.getText().toString().equals("ACTUAL WGT")) {
                                        ReportType = "AWGT";
                                    }else if (ext.getText().toString().equals("FREIGHT")) {
                                        ReportType = "FREIGHT";
                                    }
                                }
                            }
                        });

                        btnShowChart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Nothing happens until both a segment and a report type are
                                // picked. The description reads EXPRESS CARGO for any segment
                                // other than GP.
                                if (ReportSegment.length() > 0 && ReportType.length() > 0){
                                    Description desc = new Description();
                                    if (ReportSegment.toString().equals("GP")){
                                        desc.setText("GENERAL PARCEL");
                                    }else{
                                        desc.setText("EXPRESS CARGO");
                                    }
                                    chrtGP.setDescription(desc);

                                    progressMessage = "Generating Zone Report.";
                                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                                    Map<String, String> mapParams = new HashMap<String, String>();
                                    mapParams.put("App", "JobShop");
                                    // CASE ZONETONNAGE sends the segment, the report type and the
                                    // chosen month and year; both spinners hold a selection
                                    // because they were preset above.
                                    mapParams.put("CASE", "ZONETONNAGE");
                                    mapParams.put("SEGMENT",ReportSegment);
                                    mapParams.put("REPORTTYPE",ReportType);
                                    mapParams.put("MONTH",spnrMonth.getSelectedItem().toString());
                                    mapParams.put("YEAR",spnrYear.getSelectedItem().toString());
                                    mapParams.put("ABC", String.valueOf(Math.random()));
                                    WatchVolleyResponse.with(MyPages.this).toUrl(url).withParams(mapParams).setCallBackText(new WatchVolleyResponse.ResponseText() {
                                        @Override
                                        public void preSendndRequestText() {
                                            progressDialog = new ProgressDialog(MyPages.this);
                                            progressDialog.setIndeterminate(true);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setIcon(R.drawable.digitalvrl);
                                            progressDialog.setTitle(R.string.app_name);
                                            progressDialog.setMessage(progressMessage);
                                            progressDialog.show();
                                        }

                                        @Override
                                        public void onServerRespondsWithSuccess(MResultText MResultText) {
                                            ReturnValue = MResultText.getResponseText();
                                            int documentIndex = ReturnValue.indexOf("<!DOCTYPE");
                                            if (documentIndex > 0) {
                                                ReturnValue = ReturnValue.substring(0, documentIndex);
                                            }
                                            ReturnValue = ReturnValue.replace("\r\n\r\n","");
                                            try {
                                                int nthfound = 0;
                                                String strChartValue = "";
                                                String sStrValue = "";
                                                String sStrChartValue = "";
                                                float mStrChartValue = 0;
                                                // Ten fixed slots: an eleventh record overruns the
                                                // arrays, the catch below shows the exception in a
                                                // toast, and the chart keeps its previous data since
                                                // setData is never reached.
                                                float[] mfValues = new float[10];
                                                String[] mfLables = new String[10];
                                                String mNLables = "";
                                                int mLoc = 0;

                                                // Each record is label$x$value followed by '~': the
                                                // text before the first '$' becomes the slice label,
                                                // and the text after the second '$' is parsed with
                                                // Float.valueOf. For example, "SOUTH$a$12.5~" gives
                                                // the label SOUTH and the value 12.5. Records fill
                                                // slots in the order they arrive.
                                                while (ReturnValue.length() > 0) {
                                                    nthfound = ReturnValue.indexOf("~");
                                                    strChartValue = ReturnValue.substring(0, nthfound);
                                                    mNLables = strChartValue.substring(0, strChartValue.indexOf("$"));
                                                    sStrChartValue = strChartValue.substring(strChartValue.indexOf("$")+1);
                                                    sStrValue = sStrChartValue.substring(0, sStrChartValue.indexOf("$"));
                                                    mStrChartValue = Float.valueOf(sStrChartValue.substring(sStrChartValue.indexOf("$") + 1));

                                                    mfValues[mLoc] = mStrChartValue;
                                                    mfLables[mLoc] = mNLables.toString();

                                                    mLoc = mLoc + 1;

                                                    ReturnValue =ReturnValue.substring(nthfound +1);
                                                }

                                                ArrayList<PieEntry> entries = new ArrayList<>();

                                                // All ten slots become pie entries even when fewer
                                                // records arrived; unused slots keep the value 0 and
                                                // a null label.
                                                for (int i = 0; i < 10; i++) {
                                                    entries.add(new PieEntry(mfValues[i], mfLables[i]));
                                                }

                                                // The data set is labelled with the report type
                                                // code; colours come from COLORFUL_COLORS and are
                                                // reused in turn when there are more slices than
                                                // colours.
                                                PieDataSet set = new PieDataSet(entries,ReportType);
                                                set.setSliceSpace(2f);
                                                set.setValueTextSize(10f);
                                                // add a lot of colors
                                                set.setColors(ColorTemplate.COLORFUL_COLORS);
                                                PieData data = new PieData(set);
                                                // setData replaces the chart's data and invalidate
                                                // redraws it at once.
                                                chrtGP.setData(data);
                                                chrtGP.invalidate();

                                            }catch (Exception ex){
                                                Toast.makeText(MyPages.this,""+ex.getMessage(),Toast.LENGTH_LONG).show();
                                            }
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                        @Override
                                        public void onExceptionOccured(Exception exception) {
                                        }
                                    }).createRequet().sendRequestText();
                                }
                            }
                        });



                    }


                } else {
                    // Remaining positions, the developedby page and index 3 for four-page users,
                    // only look up imgGPS for one fixed employee id; no listener is attached
                    // there.
                    if (GF.getEmpId().equals("1569")) {
                        imgGPS = (ImageView) findViewById(R.id.imgGPS);

                    }
                }

            } catch (Exception ex) {
                // Any exception from the branches above, such as a null view or a failed cast,
                // ends this callback with a toast; since the callback fires again on the next
                // scroll, the wiring is tried again then.
                Toast.makeText(MyPages.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
            }


        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };


    /**
     * Adapter with one inflated view per entry of layouts. ViewPager keeps the current page and
     * its neighbours attached by default, so only those pages' ids can be found by the
     * activity-wide lookups in onPageScrolled.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated with attachToRoot false and added by hand, and the view itself
            // is returned as the page key, which isViewFromObject then matches by identity.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // Page count equals layouts.length, which is why layouts must be filled before the
            // adapter is bound.
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page the pager no longer keeps; if it is needed again, instantiateItem
            // inflates a fresh copy and onPageScrolled wires its tiles anew.
            View view = (View) object;
            container.removeView(view);
        }

    }

    /**
     * On Lollipop and later the window draws the system bar background itself and sets the status
     * bar transparent, so with the fullscreen layout flags from onCreate the header colour shows
     * beneath it; earlier versions keep the default bar.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Passes permission results to the superclass only; no request code is handled in this
     * activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }




    /**
     * Draws text onto a bitmap sized to fit it: width is the measured text width and height runs
     * from ascent to descent. For example, an ascent of -45 and a descent of 12 give a baseline of
     * 45 and a height of 57, and the text is drawn at x 0 on that baseline.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        // The cast truncates, so a measured width of 59.8 becomes 59 and the last fraction of a
        // pixel falls outside the bitmap.
        int width = (int) (paint.measureText(text) + 0f);
        int height = (int) (baseline + paint.descent() + 0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }
    /**
     * Builds a path under Android/data/<package>/Files on external storage, creating the folder
     * when needed, and returns null only when the folder is missing and mkdirs fails. The name is
     * MI_ plus day, month, four-digit year, an underscore, 24-hour hours and minutes, then .jpg;
     * two calls in the same minute return the same path, and the file itself is not created here.
     */
    private File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                + getApplicationContext().getPackageName()
                + "/Files");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            return null;
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "MI_" + timeStamp + ".jpg");
    }

    /**
     * Opens the given file in a PDF viewer through a content URI from FileProvider, with the
     * package name as authority, which must match a provider declared in the manifest. A file
     * outside that provider's configured paths makes getUriForFile throw IllegalArgumentException,
     * caught by the outer handler, and a device without a PDF viewer throws
     * ActivityNotFoundException, which is ignored.
     */
    private void ConvertPDF(File oSelectedFile) {
        try {
            Uri photoURI = FileProvider.getUriForFile(MyPages.this, getApplicationContext().getPackageName(), oSelectedFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(photoURI, "application/pdf");

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception ex1) {
                Toast.makeText(MyPages.this, oSelectedFile.toString() + " " + ex1.getMessage().toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
