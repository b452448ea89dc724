/*
 * Activity screen that looks up a state's offices on a server and shows them three ways: address
 * cards in a table, markers on an osmdroid map, or a pincode grid with popups. Every lookup sends
 * a parameter map through WatchVolleyResponse and shows a ProgressDialog in the pre-send callback.
 * The reply text is read as records that each end in "~", with fields split on ","; a reply
 * starting with "#" is shown or treated as a message instead. The state list loads first and feeds
 * the branch suggestions. Shared fields such as ReturnValue, progressDialog, pw, TBLDET and BrCode
 * always belong to the latest request or popup.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrera.digitalvrl.Reports.Map_PlaceFinder;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class BranchDetails extends Activity {
    /**
     * Application object cast in onCreate. It supplies the server address parts, screen size,
     * employee id, user-rights level and device id that every request and layout here uses.
     */
    GlobalFunctions GF;
    Spinner spnrstate;
    TextView txtResult;
    Button btnDispState, btnDisplayMap, btnDisplayPinCode;
    AutoCompleteTextView edtbranchlike;
    EditText btnFindPCode;
    /**
     * TableLT holds the branch cards and TBLPINCODE the pincode grid, both taken from the layout.
     * TBLDET points at the table inside whichever popup was opened last, so the popup row builders
     * append there.
     */
    TableLayout TableLT, TBLDET, TBLPINCODE;
    /**
     * ReturnValue is shared by most response callbacks and is consumed record by record while
     * parsing. ProgressMessage is the text most progress dialogs display, while LoadState and
     * LoadBranchList display progressMessage.
     */
    String ReturnValue, progressMessage;
    /**
     * Holds the spinner text after the URL substitutions made in the branch-list click.
     */
    String StateSelected, ProgressMessage;
    LinearLayout LoutBranch, LoutMap, LoutPincode;
    FloatingActionButton nwFlAction;
    MapView mMap;
    MapController mMapController;
    ProgressDialog progressDialog;
    ImageView imgpid;
    /**
     * Latest popup window. The shared cancel listener dismisses whatever this refers to at the
     * moment it is pressed.
     */
    PopupWindow pw;
    /**
     * Helper used only to turn a typed branch code into the name text shown in the link-pincode
     * popup.
     */
    RepetativeClass BranchClass = new RepetativeClass();
    /**
     * BrCode is captured when SHOW DETAILS is pressed and is later sent by every check-box update.
     * updRights ends up holding the last column of the last data row of the pincode grid.
     */
    String BrCode,updRights = "";
    String[] BranchArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.branchdetails);
        spnrstate = findViewById(R.id.spnrState);
        btnDispState = findViewById(R.id.btnDisplayState);
        btnDisplayMap = findViewById(R.id.btnDisplayMap);
        btnDisplayPinCode = findViewById(R.id.btnDisplayPinCode);
        TableLT = findViewById(R.id.TBLBRANCH);
        TBLPINCODE = findViewById(R.id.TBLPINCODE);
        txtResult = findViewById(R.id.txtResult);
        LoutBranch = findViewById(R.id.LoutBranch);
        LoutMap = findViewById(R.id.LoutMap);
        LoutPincode = findViewById(R.id.LoutPincode);
        nwFlAction = findViewById(R.id.fab);
        edtbranchlike = findViewById(R.id.edtbranchlike);
        btnFindPCode = findViewById(R.id.btnFindPCode);
        imgpid = findViewById(R.id.imgpid);
        nwFlAction.setVisibility(View.GONE);
        // When extras exist, CALLEDFROM must be present, because equals is called on its value.
        // For LOGIN or CUSTOMER callers the pincode button is hidden, so those callers can only
        // list branches or view the map.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("CALLEDFROM").equals("LOGIN") || bundle.getString("CALLEDFROM").equals("CUSTOMER")) {
                btnDisplayPinCode.setVisibility(View.GONE);
            }
        }
        // Any selection, including the SELECT STATE placeholder that LoadState puts first, hides
        // the floating button and reloads the branch suggestions for that item's text.
        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nwFlAction.setVisibility(View.GONE);
                LoadBranchList(spnrstate.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                nwFlAction.setVisibility(View.GONE);
            }
        });
        // The application class must be GlobalFunctions for this cast to succeed. GF is set before
        // LoadState builds its URL. The spinner listener above can only fire after LoadState
        // installs an adapter, and by then GF is already set.
        GF = (GlobalFunctions) getApplicationContext();
        LoadState();
        // Lists the offices of the selected state as stacked cards in TableLT, filtered by the
        // text in the branch field.
        btnDispState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Spaces become "~" and "&" becomes "^" because the state goes straight into the
                // query string rather than through Uri.encode. For example, "NEW STATE & X" is
                // sent as "NEW~STATE~^~X".
                StateSelected = String.valueOf(spnrstate.getSelectedItem());
                StateSelected = StateSelected.replaceAll(" ", "~");
                StateSelected = StateSelected.replaceAll("&", "^");
                // Only one of the three result panes is visible at a time; each action shows its
                // own pane and hides the other two.
                LoutBranch.setVisibility(View.VISIBLE);
                LoutMap.setVisibility(View.GONE);
                LoutPincode.setVisibility(View.GONE);
                ProgressMessage = "pl wait. Loading Branch List ...";
                // Unlike the other lookups, App, CASE, BRANCHLIKE and STATE travel in the URL
                // itself. The branch filter is Uri-encoded, and both values are wrapped in single
                // quotes.
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                        + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=BRANCHDETAILS-29092022&BRANCHLIKE='" + Uri.encode(edtbranchlike.getText().toString()) + "'&STATE='" + StateSelected + "'";
                Map<String, String> params = new HashMap();
                // The random ABC value makes each request's parameters differ from the previous
                // one. Every request in this class adds it the same way.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(BranchDetails.this)
                        .toUrl(url)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {

                            @Override
                            public void preSendndRequestText() {
                                // A new dialog is built in each pre-send callback and stored in
                                // the shared field, so the success callback dismisses the dialog
                                // of the most recent request.
                                progressDialog = new ProgressDialog(BranchDetails.this);
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(ProgressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText result) {

                                ReturnValue = result.getResponseText();
                                String[] JobData = {""};
                                try {

                                    // Any text from "<!DOCTYPE" onward is cut off, so only the
                                    // record data before it is parsed. A reply that begins with
                                    // the marker (index 0) is left as is, and a reply without it
                                    // (-1) is untouched.
                                    int Istart = ReturnValue.indexOf("<!DOCTYPE");// finds the doc
                                    if (Istart > 0) {
                                        ReturnValue = ReturnValue.substring(0, Istart);
                                    }
                                    int istart;
                                    // Keeps child 0 and removes every later row, so a new search
                                    // replaces the previous cards instead of appending to them.
                                    while (TableLT.getChildCount() > 1) {

                                        TableRow row = (TableRow) TableLT.getChildAt(1);
                                        TableLT.removeView(row);
                                    }
                                    // getDimension returns pixels; dividing by density gives back
                                    // the dp value, which setTextSize(int) then treats as sp. For
                                    // a 20dp dimension at density 2.0, 40px / 2.0 = 20, truncated
                                    // by the int cast.
                                    float dp = getResources().getDimension(R.dimen.Text_HeaderFont);
                                    // convert to sp
                                    int jobFont = (int) (dp / getResources().getDisplayMetrics().density);
                                    float dp1 = getResources().getDimension(R.dimen.Text_NormalSize);
                                    // convert to sp
                                    int normalFont = (int) (dp1 / getResources().getDisplayMetrics().density);
                                    // A reply starting with "#" means there are no records and
                                    // brings up the info alert. Any other reply is read as records
                                    // that each end in "~".
                                    if (!ReturnValue.startsWith("#")) {
                                        while (ReturnValue.length() > 0) {
                                            // Each record runs up to the next "~" and must hold at
                                            // least 15 comma-separated fields (indexes 0 to 14). A
                                            // missing "~" or a short record throws, and the catch
                                            // ends parsing with the cards built so far left in the
                                            // table.
                                            istart = ReturnValue.indexOf("~");
                                            JobData = ReturnValue.substring(0, istart).split(",");
                                            TableRow rowId = new TableRow(getBaseContext());
                                            rowId.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            rowId.setLayoutParams(new TableLayout.LayoutParams(TableLT.getLayoutParams().width
                                                    , TableLT.getLayoutParams().height));
                                            TextView TxtJobId = new TextView(getBaseContext());
                                            String BranchCode = JobData[0].toString(), BranchName = JobData[1].toString(),
                                                    City = JobData[2].toString(), Add4 = JobData[3].toString(),
                                                    Add1 = JobData[4].toString(), Add2 = JobData[5].toString(),
                                                    Add3 = JobData[6].toString(), Phone = JobData[7].toString(),
                                                    Mobile = JobData[8].toString(), BranchType = JobData[9].toString(),
                                                    BranchCity = JobData[10].toString(), Incharge = JobData[11].toString(),
                                                    CareTaker = JobData[12].toString(), Caretakerphone = JobData[13].toString(),
                                                    PinArea = JobData[14].toString();
                                            TxtJobId.setPadding(10, 10, 10, 10);
                                            TxtJobId.setWidth(GF.getScreenwidth());
                                            TxtJobId.setTextSize(jobFont);
                                            TxtJobId.setGravity(Gravity.LEFT);
                                            TxtJobId.setBackgroundColor(Color.parseColor("#006666"));
                                            TxtJobId.setTextAppearance(BranchDetails.this, R.style.boldText);
                                            TxtJobId.setTextColor(Color.parseColor("#FFFFFF"));
                                            // Header line of the card. With code " 001", name
                                            // "MAIN" and branch city "TOWN" it reads "MAIN(001) -
                                            // TOWN". Only the code is trimmed, not the name or the
                                            // city.
                                            TxtJobId.setText(BranchName.toString() + "(" + BranchCode.trim().toString() + ") - " + BranchCity);
                                            rowId.addView(TxtJobId);
                                            TableRow rowAddr1 = new TableRow(getBaseContext());
                                            rowAddr1.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            TextView txtAddr1 = new TextView(getBaseContext());
                                            txtAddr1.setTextColor(Color.BLACK);
                                            txtAddr1.setPadding(20, 5, 0, 5);
                                            txtAddr1.setTextSize(jobFont);
                                            txtAddr1.setGravity(Gravity.LEFT);
                                            txtAddr1.setBackgroundColor(Color.WHITE);
                                            txtAddr1.setText(Add1.toString());
                                            rowAddr1.addView(txtAddr1);
                                            TableRow rowAddr2 = new TableRow(getBaseContext());
                                            rowAddr2.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            if (Add2.length() > 0) {
                                                TextView txtAddr2 = new TextView(getBaseContext());
                                                txtAddr2.setTextColor(Color.BLACK);
                                                txtAddr2.setPadding(20, 5, 0, 5);
                                                txtAddr2.setTextSize(jobFont);
                                                txtAddr2.setGravity(Gravity.LEFT);
                                                txtAddr2.setBackgroundColor(Color.WHITE);
                                                txtAddr2.setText(Add2.toString());
                                                rowAddr2.addView(txtAddr2);
                                            }
                                            TableRow rowAddr3 = new TableRow(getBaseContext());
                                            rowAddr3.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            if (Add3.length() > 0) {
                                                TextView txtAddr3 = new TextView(getBaseContext());
                                                txtAddr3.setTextColor(Color.BLACK);
                                                txtAddr3.setPadding(20, 5, 0, 5);
                                                txtAddr3.setTextSize(jobFont);
                                                txtAddr3.setGravity(Gravity.LEFT);
                                                txtAddr3.setBackgroundColor(Color.WHITE);
                                                txtAddr3.setText(Add3.toString());
                                                rowAddr3.addView(txtAddr3);
                                            }
                                            TableRow rowAddr4 = new TableRow(getBaseContext());
                                            rowAddr4.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            if (Add4.length() > 0) {
                                                TextView txtAddr4 = new TextView(getBaseContext());
                                                txtAddr4.setTextColor(Color.BLACK);
                                                txtAddr4.setPadding(20, 5, 0, 5);
                                                txtAddr4.setTextSize(jobFont);
                                                txtAddr4.setGravity(Gravity.LEFT);
                                                txtAddr4.setBackgroundColor(Color.WHITE);
                                                txtAddr4.setText(Add4.toString());
                                                rowAddr4.addView(txtAddr4);
                                            }
                                            TableRow rowBrType = new TableRow(getBaseContext());
                                            rowBrType.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            TextView txtBrType = new TextView(getBaseContext());
                                            txtBrType.setTextColor(Color.BLACK);
                                            txtBrType.setPadding(20, 5, 0, 5);
                                            txtBrType.setTextSize(jobFont);
                                            txtBrType.setGravity(Gravity.LEFT);
                                            txtBrType.setBackgroundColor(Color.WHITE);
                                            // Only the exact type text "COMPANY OFFICE (BRANCH)"
                                            // is shown as is. Any other value is displayed as
                                            // AGENCY OFFICE and repeated below in an AGENT row,
                                            // while the INCHARGE row is filled only for the
                                            // company type.
                                            if (BranchType.toString().equals("COMPANY OFFICE (BRANCH)")) {
                                                txtBrType.setText(BranchType);
                                            } else {
                                                txtBrType.setText("AGENCY OFFICE");
                                            }
                                            rowBrType.addView(txtBrType);
                                            TableRow rowAreaandPinCode = new TableRow(getBaseContext());
                                            rowAreaandPinCode.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            TextView txtAreaAndPinCode = new TextView(getBaseContext());
                                            txtAreaAndPinCode.setTextColor(Color.BLACK);
                                            txtAreaAndPinCode.setPadding(40, 5, 0, 5);
                                            // The pin/area line uses the sum of the header and
                                            // normal sizes, making it the largest text on the
                                            // card.
                                            txtAreaAndPinCode.setTextSize(jobFont + normalFont);
                                            txtAreaAndPinCode.setGravity(Gravity.LEFT);
                                            txtAreaAndPinCode.setBackgroundColor(Color.WHITE);
                                            txtAreaAndPinCode.setText(PinArea.toString());
                                            rowAreaandPinCode.addView(txtAreaAndPinCode);
                                            TableRow rowPhone = new TableRow(getBaseContext());
                                            rowPhone.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            TextView txtPhone = new TextView(getBaseContext());
                                            txtPhone.setTextColor(Color.BLACK);
                                            txtPhone.setPadding(20, 5, 0, 5);
                                            txtPhone.setTextSize(normalFont);
                                            txtPhone.setGravity(Gravity.LEFT);
                                            txtPhone.setBackgroundColor(Color.WHITE);
                                            txtPhone.setText("PHONE : " + Phone.toString());
                                            rowPhone.addView(txtPhone);
                                            TableRow rowAgent = new TableRow(getBaseContext());
                                            rowAgent.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            if (!BranchType.toString().equals("COMPANY OFFICE (BRANCH)")) {
                                                TextView txtAgent = new TextView(getBaseContext());
                                                txtAgent.setTextColor(Color.BLACK);
                                                txtAgent.setPadding(20, 5, 0, 5);
                                                txtAgent.setTextSize(normalFont);
                                                txtAgent.setGravity(Gravity.LEFT);
                                                txtAgent.setBackgroundColor(Color.WHITE);
                                                txtAgent.setText("AGENT : " + BranchType.toString());
                                                rowAgent.addView(txtAgent);
                                            }

                                            TableRow rowInCharge = new TableRow(getBaseContext());
                                            rowInCharge.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            if (BranchType.toString().equals("COMPANY OFFICE (BRANCH)")) {
                                                TextView txtInCharge = new TextView(getBaseContext());
                                                txtInCharge.setTextColor(Color.BLACK);
                                                txtInCharge.setPadding(20, 5, 0, 5);
                                                txtInCharge.setTextSize(normalFont);
                                                txtInCharge.setGravity(Gravity.LEFT);
                                                txtInCharge.setBackgroundColor(Color.WHITE);
                                                txtInCharge.setText("INCHARGE : " + Incharge.toString());
                                                rowInCharge.addView(txtInCharge);
                                            }
                                            TableRow rowcareTaker = new TableRow(getBaseContext());
                                            rowcareTaker.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            TextView txtcareTaker = new TextView(getBaseContext());
                                            txtcareTaker.setTextColor(Color.BLACK);
                                            txtcareTaker.setPadding(20, 10, 0, 10);
                                            txtcareTaker.setTextSize(jobFont);
                                            txtcareTaker.setGravity(Gravity.LEFT);
                                            // The care-taker's name and phone share one view; the
                                            // phone is pushed onto the next line behind a run of
                                            // tabs.
                                            txtcareTaker.setText("CARE TAKER : " + CareTaker.toString() + "\n\t\t\t\t\t\t\t\t\t\t\t" + Caretakerphone);
                                            txtcareTaker.setBackgroundColor(Color.parseColor("#ccffdd"));
                                            rowcareTaker.addView(txtcareTaker);
                                            TableRow rowMobile = new TableRow(getBaseContext());
                                            rowMobile.setBackgroundColor(Color.parseColor("#99CCFF"));
                                            rowMobile.setGravity(Gravity.CENTER_VERTICAL);
                                            TextView txtMobile = new TextView(getBaseContext());
                                            txtMobile.setTextColor(Color.BLACK);
                                            txtMobile.setPadding(20, 5, 0, 30);
                                            txtMobile.setLayoutParams(new TableRow.LayoutParams(
                                                    TableRow.LayoutParams.MATCH_PARENT,
                                                    TableRow.LayoutParams.WRAP_CONTENT));
                                            txtMobile.setTextSize(jobFont);
                                            txtMobile.setGravity(Gravity.LEFT);
                                            txtMobile.setBackgroundColor(Color.parseColor("#ccffdd"));
                                            // The text is followed by one space that an ImageSpan
                                            // replaces with the call icon, so the row reads as a
                                            // call button.
                                            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
                                            String MobileValue = "MOBILE : " + Mobile.toString();
                                            ssBuilder.append(MobileValue).append(" ", new ImageSpan(BranchDetails.this
                                                    , R.mipmap.call), 0);
                                            txtMobile.setText(ssBuilder);
                                            txtMobile.setTextAppearance(BranchDetails.this, R.style.normalText);
                                            // The raw mobile field is stored in the tag and read
                                            // back at tap time, so each card's listener dials its
                                            // own number.
                                            txtMobile.setTag(Mobile);
                                            txtMobile.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    String MobileNos = txtMobile.getTag().toString();
                                                    // A number of exactly 10 characters gets "91" put in
                                                    // front, and then "tel:+" is prefixed. For example,
                                                    // 1234567890 dials tel:+911234567890. Numbers of any
                                                    // other length are used unchanged after the plus.
                                                    // The call itself goes through
                                                    // GlobalFunctions.startCall.
                                                    if (MobileNos.length() == 10) {
                                                        MobileNos = "91" + MobileNos;
                                                    }
                                                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                                                    callIntent.setData(Uri.parse("tel:+" + MobileNos));
                                                    GlobalFunctions.startCall(BranchDetails.this, callIntent);
                                                }
                                            });
                                            rowMobile.addView(txtMobile);

                                            TableRow rowBorder = new TableRow(getBaseContext());

                                            rowBorder.setBackgroundColor(Color.parseColor("#006666"));

                                            TextView txtBorder = new TextView(getBaseContext());

                                            txtBorder.setHeight(2);
                                            rowBorder.addView(txtBorder);

                                            // Card rows are added in a fixed order: the mobile row
                                            // comes before the care-taker row, and a 2px bordered
                                            // row closes each card.
                                            TableLT.addView(rowId);

                                            TableLT.addView(rowAddr1);
                                            TableLT.addView(rowAddr2);
                                            TableLT.addView(rowAddr3);
                                            TableLT.addView(rowAddr4);
                                            TableLT.addView(rowBrType);
                                            TableLT.addView(rowAreaandPinCode);
                                            TableLT.addView(rowPhone);
                                            TableLT.addView(rowAgent);
                                            TableLT.addView(rowInCharge);
                                            TableLT.addView(rowMobile);
                                            TableLT.addView(rowcareTaker);
                                            TableLT.addView(rowBorder);
                                            // Drops the consumed record and its "~", so the loop
                                            // ends once the text after the final separator is
                                            // empty.
                                            ReturnValue = ReturnValue.substring(istart + 1);
                                        }

                                    } else {
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(BranchDetails.this, "Info", "NO OFFICES IN THIS STATE",
                                                true);

                                    }

                                } catch (Exception ee) {

                                }
                                // Runs whether or not parsing succeeded, and then hides the soft
                                // keyboard. getCurrentFocus can be null, and that exception is
                                // ignored.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                try {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }
                        })
                        .createRequet()
                        .sendRequestText();

            }
        });
        // Shows the map pane and drops a marker for every office returned for the selected state
        // and branch filter. It then centres the map and fills in the count line.
        btnDisplayMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoutMap.setVisibility(View.VISIBLE);
                LoutBranch.setVisibility(View.GONE);
                LoutPincode.setVisibility(View.GONE);
                // osmdroid's configuration is loaded from the default shared preferences before
                // the map is set up, as the library expects before any tiles are fetched.
                Context ctx = getApplicationContext();
                Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
                // The same MapView is set up again on every press. Each press adds a new location
                // overlay and new markers, and nothing here removes the earlier ones.
                mMap = (MapView) findViewById(R.id.map);
                mMap.setTileSource(TileSourceFactory.MAPNIK);
                mMap.setBuiltInZoomControls(true);
                mMap.setBuiltInZoomControls(true);
                mMap.setMultiTouchControls(true);
                mMap.clearAnimation();
                mMap.setMinZoomLevel(Double.valueOf(9));
                mMap.setMaxZoomLevel(Double.valueOf(18));
                // Vertical scrolling is confined between these two latitudes, with 12 extra pixels
                // of slack.
                mMap.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);
                MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(ctx), mMap);
                mLocationOverlay.enableMyLocation();
                mMap.getOverlays().add(mLocationOverlay);
                mMapController = (MapController) mMap.getController();

                mMapController.setZoom(6);
                progressMessage = "Branch Locations are...";
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                        + "/Accounts/MobileApp.aspx";

                // An empty stored mobile number is set to "0" in GF before the request is built.
                if (GF.getMobileNo().equals("")) {
                    GF.setMobileNo("0");
                }
                // Here all values go into the parameter map as typed, without the "~"/"^"
                // substitution or the quoting used by the branch-list request.
                Map<String, String> params = new HashMap();
                params.put("App", "EmpDetails");
                params.put("CASE", "BRANCHLOCATIONS-29092022");
                params.put("STATE", spnrstate.getSelectedItem().toString());
                params.put("BRANCHLIKE", edtbranchlike.getText().toString());
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(BranchDetails.this)
                        .toUrl(url)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                progressDialog = new ProgressDialog(BranchDetails.this);
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(ProgressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText result) {
                                ReturnValue = result.getResponseText();
                                String[] JobData = {""};

                                int Istart = ReturnValue.indexOf("<!DOCTYPE");// finds the doc
                                if (Istart > 0) {
                                    ReturnValue = ReturnValue.substring(0, Istart);
                                }
                                // Blank-line pairs are removed so the reply can be split purely on
                                // "~" and ",".
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                // A "#" reply is shown word for word as the info message, and no
                                // markers are drawn.
                                if (ReturnValue.startsWith("#"))
                                    new AlertDialogManager().showAlertDialog(BranchDetails.this,
                                            "Info", ReturnValue, true);
                                else {
                                    try {
                                        int istart, BRCount = 0, TPTCount = 0;
                                        mMap.clearAnimation();
                                        // Replies of three characters or fewer are treated as no
                                        // offices. They get the no-service dialog, and both counts
                                        // are zero.
                                        if (ReturnValue.length() > 3) {
                                            while (ReturnValue.length() > 0) {

                                                istart = ReturnValue.indexOf("~");
                                                // Each record needs at least 11 fields. Fields 3 and
                                                // 4 are the coordinates, and field 5 equal to "Y"
                                                // counts as a TPT while any other value counts as a
                                                // branch. "^" inside fields 5 to 9 and "#" inside
                                                // field 10 are turned back into commas, because a
                                                // literal comma would split the record.
                                                JobData = ReturnValue.substring(0, istart).split(",");
                                                if (JobData[5].equals("Y"))
                                                    TPTCount++;
                                                else
                                                    BRCount++;

                                                // The coordinates come from fields 3 and 4, followed
                                                // by fields 0 to 10 in the order of DrawMarker's
                                                // remaining parameters.
                                                DrawMarker(JobData[3].toString(), JobData[4].toString(),
                                                        JobData[0],
                                                        JobData[1],
                                                        JobData[2],
                                                        JobData[5].replace("^", ","),
                                                        JobData[6].replace("^", ","),
                                                        JobData[7].replace("^", ","),
                                                        JobData[8].replace("^", ","),
                                                        JobData[9].replace("^", ","),
                                                        JobData[10].replace("#", ","));
                                                ReturnValue = ReturnValue.substring(istart + 1);
                                            }
                                            // centre the map on the last location received
                                            GeoPoint oljayam = new GeoPoint(Double.valueOf(JobData[3].toString()),
                                                    Double.valueOf(JobData[4].toString()));
                                            mMapController.setCenter(oljayam);
                                        } else {
                                            BRCount = 0;
                                            TPTCount = 0;
                                            AlertDialog.Builder bulider = new AlertDialog.Builder(BranchDetails.this);
                                            bulider.setMessage("Sorry!!. We do not have service in this area...")
                                                    .setTitle("Info")
                                                    .setCancelable(false)
                                                    .setIcon(R.drawable.digitalvrl)
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {

                                                            dialog.cancel();
                                                        }
                                                    });
                                            AlertDialog alrt = bulider.create();
                                            alrt.show();
                                        }
                                        // With two records whose field 5 is "Y" and "N", both
                                        // counts are 1 and the label reads "Total Branch(s).1  and
                                        // Total TPT(s). 1".
                                        txtResult.setText("Total Branch(s)." + BRCount + " " +
                                                " and Total TPT(s). " + TPTCount);

                                    } catch (Exception e) {

                                        // Parse errors, such as a record without "~" or with too
                                        // few fields, or coordinates that are not numbers, are
                                        // shown as a toast with the exception message.
                                        Toast.makeText(BranchDetails.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();

                                    }
                                }
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                try {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });
        // Shows the pincode grid for the chosen state. Each data row later opens a detail popup,
        // and the rights column decides whether the link-editor button appears.
        btnDisplayPinCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The selected item's text must be non-empty to go ahead. Any exception, for
                    // example when no adapter is set yet, shows TRY LATER.
                    if (spnrstate.getSelectedItem().toString().length() > 0) {

                        LoutMap.setVisibility(View.GONE);
                        LoutBranch.setVisibility(View.GONE);
                        LoutPincode.setVisibility(View.VISIBLE);
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                                + "/Accounts/MobileApp.aspx";
                        progressMessage = "pl wait..... Loading.";
                        // The branch filter is reset to ALL whenever the pincode grid is
                        // requested.
                        edtbranchlike.setText("ALL");
                        Map<String, String> params = new HashMap();
                        params.put("App", "NEWEXECAPP");
                        params.put("CASE", "PINCODES_MASTER");
                        params.put("STATE", spnrstate.getSelectedItem().toString());
                        // USERRIGHTS carries GF.getSUser(), the same level that later also decides
                        // whether the floating button is shown.
                        params.put("USERRIGHTS", String.valueOf(GF.getSUser()));
                        params.put("EMPID", GF.getEmpId().toString());
                        params.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse.with(BranchDetails.this)
                                .toUrl(url)
                                .withParams(params)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        progressDialog = new ProgressDialog(BranchDetails.this);
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(ProgressMessage);
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText result) {

                                        ReturnValue = result.getResponseText();

                                        int Istart = ReturnValue.indexOf("<!DOCTYPE");// finds the doc
                                        if (Istart > 0) {
                                            ReturnValue = ReturnValue.substring(0, Istart);
                                        }
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                        int istart, iend;
                                        // Keeps child 0 of the pincode table and clears the rest
                                        // before new rows are added.
                                        while (TBLPINCODE.getChildCount() > 1) {
                                            TableRow row = (TableRow) TBLPINCODE.getChildAt(1);
                                            TBLPINCODE.removeView(row);
                                        }
                                        if (ReturnValue.startsWith("#")) {
                                            new AlertDialogManager().showAlertDialog(BranchDetails.this,
                                                    "Info", ReturnValue, true);

                                        } else {
                                            // iend counts records: record 0 is drawn as the header
                                            // row, and later ones as clickable data rows.
                                            iend = 0;
                                            try {
                                                while (ReturnValue.length() > 0) {
                                                    istart = ReturnValue.indexOf("~");
                                                    String[] data = ReturnValue.substring(0, istart).split(",");
                                                    // The last field is kept for data rows only, so
                                                    // after the loop updRights holds the value from the
                                                    // last data row.
                                                    if (iend > 0) {
                                                        updRights = data[data.length - 1];
                                                    }
                                                    addDetailRowToTable(data, data.length, iend);
                                                    ReturnValue = ReturnValue.substring(istart + 1);
                                                    iend++;
                                                }
                                                // The floating button appears when that value is
                                                // exactly "True" or the user level is 1, and it then
                                                // opens LinkPincode for the selected state. Once
                                                // shown, it stays until the spinner selection
                                                // changes.
                                                if (updRights.equals("True") || GF.getSUser() == 1) {
                                                    nwFlAction.setVisibility(View.VISIBLE);
                                                    nwFlAction.setImageResource(R.drawable.branch);
                                                    nwFlAction.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    nwFlAction.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            LinkPincode(spnrstate.getSelectedItem().toString());

                                                        }
                                                    });
                                                }
                                            } catch (Exception e) {

                                                Toast.makeText(BranchDetails.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();

                                            }
                                        }
                                        if (progressDialog.isShowing())
                                            progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception e) {

                                    }
                                })
                                .createRequet()
                                .sendRequestText();

                    } else {
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(BranchDetails.this, "Info", "PL SELECT DATE", true);
                    }
                } catch (Exception ee) {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(BranchDetails.this, "Info", "TRY LATER", true);
                }
            }
        });
        // Looks up a single pincode and lists each matching area with its delivery status in one
        // alert.
        imgpid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup runs only when exactly six characters are entered; otherwise the tap
                // does nothing.
                if (btnFindPCode.getText().length() == 6) {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                            + "/Accounts/MobileApp.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> params = new HashMap();
                    params.put("App", "NEWEXECAPP");
                    params.put("CASE", "PINCODE_DETAILS");
                    params.put("PINCODE", btnFindPCode.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(BranchDetails.this)
                            .toUrl(url)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(BranchDetails.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    // A local copy is parsed here, so the shared ReturnValue field
                                    // is left untouched.
                                    String ReturnValue = result.getResponseText();
                                    try {
                                        int Istart = ReturnValue.indexOf("<!DOCTYPE");// finds the doc
                                        if (Istart > 0) {
                                            ReturnValue = ReturnValue.substring(0, Istart);
                                        }
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                        if (ReturnValue.startsWith("#")) {
                                            new AlertDialogManager().showAlertDialog(BranchDetails.this,
                                                    "Info", ReturnValue, true);

                                        } else {
                                            String[] Data1 = {""};
                                            String[] Data = {""};
                                            String Msg = "";
                                            int istart = 0;
                                            while (ReturnValue.length() > 0) {
                                                istart = ReturnValue.indexOf("~");
                                                Data = ReturnValue.substring(0, istart).split(",");
                                                // Each record needs four fields: the area text and
                                                // three flags.
                                                String PinArea = Data[0].toString();
                                                String DlyFlag = Data[1].toString();
                                                String ODAFlag = Data[2].toString();
                                                String GDWNFlag = Data[3].toString();

                                                // The flags are tested in order, and a later "Y"
                                                // overwrites an earlier one, so at most one status
                                                // is shown. For Y,Y,N the result is ODA, for Y,Y,Y
                                                // it is GDWN, and for N,N,N it is empty.
                                                String DeliveryStatus = "";
                                                if (DlyFlag.equals("Y")) {
                                                    DeliveryStatus = "DLY";
                                                }
                                                if (ODAFlag.equals("Y")) {
                                                    DeliveryStatus = "ODA";
                                                }
                                                if (GDWNFlag.equals("Y")) {
                                                    DeliveryStatus = "GDWN";
                                                }
                                                // Each area is appended after two newlines, so the
                                                // dialog text starts with a blank pair of lines.
                                                Msg += "\n\n" + Html.fromHtml("<b>" + PinArea + "</b> - " + DeliveryStatus, Html.FROM_HTML_MODE_LEGACY);
                                                ReturnValue = ReturnValue.substring(istart + 1);
                                            }
                                            new AlertDialogManager().showAlertDialog(BranchDetails.this,
                                                    "PinCode", Msg, true);
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(BranchDetails.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    }
                                    // Dismissed in every case here, including after a parse error.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }
            }
        });
    }

    /**
     * Adds one marker to mMap at the given coordinates, taking its label colours and size from
     * LatLonGridlineOverlay's static settings. A BrType of "Y" gets the tptmap icon and any other
     * value the branch icon. The title and snippet are built the same way in both cases, and the
     * snippet puts the last argument after "MobileNo. ". The coordinate strings must parse as
     * doubles, otherwise Double.valueOf throws to the caller's catch. Always returns null.
     */
    private Void DrawMarker(String Lati, String Longi, String SystemId, String State,
                            String BRCode, String BrType, String BranchName, String DayCol,
                            String BranchArea, String PinCodeArea, String PinCodes) {
        Marker TSMarker = new Marker(mMap);
        TSMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        TSMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        TSMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
        if (BrType.equals("Y")) {

            TSMarker.setTitle(State + "-" + BRCode);
            Drawable tptMarker = getResources().getDrawable(R.mipmap.tptmap);
            TSMarker.setIcon(tptMarker);
            TSMarker.setPosition(new GeoPoint(Double.valueOf(Lati), Double.valueOf(Longi)));
            TSMarker.setSnippet(BranchName + " " +
                    "\n" + DayCol + " \n" + BranchArea + " " +
                    "\n" + PinCodeArea + " \n" + "MobileNo. " + PinCodes);
        } else {
            TSMarker.setTitle(State + "-" + BRCode);
            Drawable myMarker = getResources().getDrawable(R.mipmap.branch);

            TSMarker.setIcon(myMarker);
            TSMarker.setPosition(new GeoPoint(Double.valueOf(Lati), Double.valueOf(Longi)));
            TSMarker.setSnippet(BranchName + " " +
                    "\n" + DayCol + " \n" + BranchArea + " " +
                    "\n" + PinCodeArea + " \n" + "MobileNo. " + PinCodes);
        }

        mMap.getOverlays().add(TSMarker);
        return null;
    }

    /**
     * Opens a centred popup that is 50px narrower and 200px shorter than the screen, and adds
     * state and taluk label rows. It then requests PINCODES_DETAILS for that pair and fills the
     * popup's table through addPopupDetailRowToTable, with the first record as the header. It is
     * reached by tapping a data cell of the pincode grid. Any exception while building is printed,
     * and the popup may stay partly filled.
     */
    private void initiatePopupWindow(String State, String Taluk) {
        try {
            //Inflate the view from a predefined XML layout
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) findViewById(R.id.rltblpopwindow));
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50,
                    GF.getScreenHeight() - 200, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            // TBLDET now points at this popup's table, which the row builder below appends to.
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);
            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            float dp = getResources().getDimension(R.dimen.Text_HeaderFont);

            float scaledjobFont = getResources().getDisplayMetrics().density;
            float dp1 = getResources().getDimension(R.dimen.Text_SmallFont);
            // convert to sp
            int smallFont = (int) (dp1 / getResources().getDisplayMetrics().density);

            TableRow rowstate = new TableRow(getBaseContext());
            rowstate.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            rowstate.setPadding(10, 00, 10, 00);
            rowstate.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtState = new TextView(getBaseContext());
            txtState.setPadding(10, 20, 20, 20);
            txtState.setTextColor(Color.parseColor("#0000FF"));
            txtState.setGravity(Gravity.LEFT);
            txtState.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            txtState.setTextSize(smallFont);
            txtState.setText("* STATE . " + State);
            TableRow.LayoutParams paramstate = (TableRow.LayoutParams) txtState.getLayoutParams();
            // Span 3 lets the label stretch across the first three columns of the result grid
            // below it.
            paramstate.span = 3;
            txtState.setLayoutParams(paramstate);
            rowstate.addView(txtState);
            TBLDET.addView(rowstate);

            TableRow rowTaluk = new TableRow(getBaseContext());
            rowTaluk.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            rowTaluk.setPadding(10, 00, 10, 00);
            rowTaluk.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtTaluk = new TextView(getBaseContext());
            txtTaluk.setPadding(10, 20, 20, 20);
            txtTaluk.setTextColor(Color.parseColor("#0000FF"));
            txtTaluk.setGravity(Gravity.LEFT);
            txtTaluk.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            txtTaluk.setTextSize(smallFont);
            txtTaluk.setText("* TALUK NAME . " + Taluk);
            TableRow.LayoutParams paramstaluk = (TableRow.LayoutParams) txtTaluk.getLayoutParams();
            paramstaluk.span = 3;
            txtTaluk.setLayoutParams(paramstaluk);
            rowTaluk.addView(txtTaluk);
            TBLDET.addView(rowTaluk);

            progressMessage = "Loading PinCode Details...";
            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                    + "/Accounts/MobileApp.aspx";
            Map<String, String> params = new HashMap();
            params.put("App", "NEWEXECAPP");
            params.put("CASE", "PINCODES_DETAILS");
            params.put("STATE", State);
            params.put("TALUK", Taluk);
            params.put("EMPID", GF.getEmpId().toString());
            params.put("IMEINO", GF.getIMEINo().toString());
            params.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(BranchDetails.this)
                    .toUrl(url)
                    .withParams(params)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(BranchDetails.this);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            ReturnValue = result.getResponseText();
                            int Istart = ReturnValue.indexOf("<!DOCTYPE");// finds the doc
                            if (Istart > 0) {
                                ReturnValue = ReturnValue.substring(0, Istart);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            if (ReturnValue.startsWith("#")) {
                                new AlertDialogManager().showAlertDialog(BranchDetails.this,
                                        "Info", ReturnValue, true);

                            } else {
                                int istart, iend;
                                iend = 0;
                                try {
                                    while (ReturnValue.length() > 0) {
                                        istart = ReturnValue.indexOf("~");
                                        String[] data = ReturnValue.substring(0, istart).split(",");
                                        // Record 0 becomes the dark header row; every later record
                                        // becomes a tinted data row without click handling.
                                        addPopupDetailRowToTable(data, data.length, iend);
                                        ReturnValue = ReturnValue.substring(istart + 1);
                                        iend++;
                                    }
                                } catch (Exception e) {

                                    Toast.makeText(BranchDetails.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();

                                }
                            }
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    })
                    .createRequet()
                    .sendRequestText();
            // The cancel listener is attached after the request is queued. It dismisses pw, which
            // refers to this popup unless another one has been opened since.
            cancelButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row of the pincode grid from the inflated rowview and txtview layouts, with one
     * cell per field. ID 0 marks the header: a dark row with white text and no click handling.
     * Other rows use dark text, tint the even-numbered columns, and make every cell open
     * initiatePopupWindow with fields 0 and 1 of that row.
     */
    public void addDetailRowToTable(String[] Job, int NoofCol, int ID) {
        TableRow r = null;
        TextView t = null;
        float dp1 = getResources().getDimension(R.dimen.Text_SmallFont);
        // convert to sp
        int smallFont = (int) (dp1 / getResources().getDisplayMetrics().density);

        // The row is found by id inside a layout inflated without a parent, so it can be added to
        // the table directly.
        r = (TableRow) ((LayoutInflater) BranchDetails.this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.rowview, null).findViewById(R.id.rowdefault);

        for (int i = 0; i < NoofCol; i++) {
            View x = ((LayoutInflater) BranchDetails.this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);
            t = (TextView) x.findViewById(R.id.txtdefault);
            t.setPadding(10, 10, 20, 10);
            if (ID == 0) {
                r.setBackgroundColor(Color.parseColor("#363636"));
                t.setTextColor(Color.parseColor("#FFFFFF"));
                t.setGravity(Gravity.LEFT);
                t.setTextSize(smallFont);
                t.setText(Job[i].toString());

            } else {

                t.setTextColor(Color.parseColor("#363636"));
                t.setGravity(Gravity.LEFT);
                // Zero-based even columns 0, 2, 4 and so on get the light tint, giving alternating
                // column bands across data rows.
                if (i % 2 == 0) {
                    t.setBackgroundColor(Color.parseColor("#e9faea"));
                    t.setGravity(Gravity.LEFT);
                }
                t.setTextSize(smallFont);
                t.setText(Job[i].toString());
                t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Job is captured by the anonymous listener, so each cell reopens the
                        // popup with its own row's fields 0 and 1 as state and taluk.
                        initiatePopupWindow(Job[0].toString(), Job[1].toString());
                    }
                });

            }
            // Only column 3 is widened to the full screen width, in header and data rows alike.
            if(i==3)
            {
                t.setWidth(GF.getScreenwidth());
            }
            r.addView(x);

        }

        TBLPINCODE.addView(r);
    }

    /**
     * Follows the same layout rules as addDetailRowToTable, but has no click handling and no
     * widened column. Rows go into TBLDET of the popup that is currently open.
     */
    public void addPopupDetailRowToTable(String[] Job, int NoofCol, int ID) {
        TableRow r = null;
        TextView t = null;
        float dp1 = getResources().getDimension(R.dimen.Text_SmallFont);
        // convert to sp
        int smallFont = (int) (dp1 / getResources().getDisplayMetrics().density);
        r = (TableRow) ((LayoutInflater) BranchDetails.this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.rowview, null).findViewById(R.id.rowdefault);

        for (int i = 0; i < NoofCol; i++) {
            View x = ((LayoutInflater) BranchDetails.this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);
            t = (TextView) x.findViewById(R.id.txtdefault);
            t.setPadding(10, 10, 20, 10);
            if (ID == 0) {
                r.setBackgroundColor(Color.parseColor("#363636"));
                t.setTextColor(Color.parseColor("#FFFFFF"));
                t.setGravity(Gravity.LEFT);
                t.setTextSize(smallFont);
                t.setText(Job[i].toString());
            } else {
                t.setTextColor(Color.parseColor("#363636"));
                t.setGravity(Gravity.LEFT);
                if (i % 2 == 0) {
                    t.setBackgroundColor(Color.parseColor("#e9faea"));
                    t.setGravity(Gravity.LEFT);
                }
                t.setTextSize(smallFont);
                t.setText(Job[i].toString());
            }
            r.addView(x);
        }

        TBLDET.addView(r);
    }

    /**
     * One listener shared by both popups. It reads pw at click time, so it always closes the most
     * recently opened popup.
     */
    private Button.OnClickListener cancel_button_click_listener =
            new Button.OnClickListener() {
                public void onClick(View v) {
                    pw.dismiss();
                }
            };

    /**
     * Opens the edit popup reached from the floating button. It holds rows for the state, a
     * branch-code field with its looked-up name and a map icon, a pincode field, and a SHOW
     * DETAILS button. SHOW DETAILS fetches the pincode records for that branch and appends them
     * below these five rows as check-box rows, and toggling a box posts the change. The branch
     * name must be filled in first, which happens when the code field loses focus.
     */
    private void LinkPincode(String StateName) {

        try {
            //Inflate the view from a predefined XML layout
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) findViewById(R.id.rltblpopwindow));
            // Same size and placement as the detail popup; pw now refers to this one.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50,
                    GF.getScreenHeight() - 200, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            // TBLDET is pointed at this popup's table, so the SHOW DETAILS results and their
            // check-box rows are added here.
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            TBLDET.setMinimumWidth(GF.getScreenwidth());
            txtMessage.setText("Select Details To Mark Delivery Status.");
            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            float dp = getResources().getDimension(R.dimen.Text_HeaderFont);
            // convert to sp
            int jobFont = (int) (dp / getResources().getDisplayMetrics().density);
            float dp1 = getResources().getDimension(R.dimen.Text_SmallFont);
            // convert to sp
            int smallFont = (int) (dp1 / getResources().getDisplayMetrics().density);

            TableRow rowstate = new TableRow(getBaseContext());
            rowstate.setLayoutParams(new TableLayout.LayoutParams(GF.getScreenwidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            rowstate.setPadding(10, 00, 10, 00);
            rowstate.setGravity(Gravity.CENTER_VERTICAL);
            rowstate.setMinimumWidth(GF.getScreenwidth());
            TextView txtState = new TextView(getBaseContext());
            txtState.setPadding(10, 20, 20, 20);
            txtState.setTextColor(Color.parseColor("#0000FF"));
            txtState.setGravity(Gravity.LEFT);
            txtState.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            txtState.setTextSize(smallFont);
            String StateMSG = "* STATE . ";
            txtState.setText(StateMSG);

            TextView TxtState = new TextView(getBaseContext());
            TxtState.setPadding(10, 20, 20, 20);
            TxtState.setTextColor(Color.parseColor("#0000FF"));
            TxtState.setGravity(Gravity.LEFT);
            TxtState.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            TxtState.setTextSize(smallFont);
            TxtState.setText(StateName);

            rowstate.addView(txtState);
            rowstate.addView(TxtState);
            TBLDET.addView(rowstate);


            TableRow rowbranch = new TableRow(getBaseContext());
            rowbranch.setLayoutParams(new TableLayout.LayoutParams(GF.getScreenwidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            rowbranch.setPadding(10, 00, 10, 00);
            rowbranch.setGravity(Gravity.CENTER_VERTICAL);
            rowbranch.setMinimumWidth(GF.getScreenwidth());
            TextView txtBranch = new TextView(getBaseContext());
            txtBranch.setPadding(10, 20, 20, 20);
            txtBranch.setTextColor(Color.parseColor("#0000FF"));
            txtBranch.setGravity(Gravity.LEFT);
            txtBranch.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            txtBranch.setTextSize(smallFont);
            String BranchMSG = "* BRANCH CODE." + "";
            txtBranch.setText(BranchMSG);

            final EditText edtBranch = new EditText(getBaseContext());
            edtBranch.setPadding(10, 20, 20, 20);
            edtBranch.setTextColor(Color.parseColor("#0000FF"));
            edtBranch.setGravity(Gravity.LEFT);
            // Code input is forced to capitals and limited to 10 characters.
            edtBranch.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            edtBranch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            // The field's width is the popup width minus three times the label's computed width,
            // minus 50, with a fixed height of 100px. The name text below uses the same width so
            // the two line up.
            edtBranch.setLayoutParams(new TableRow.LayoutParams(pw.getWidth() - (GlobalFunctions.calcTextWidth(BranchMSG) * 3) - 50,
                    100));
            edtBranch.setTextSize(jobFont);


            rowbranch.addView(txtBranch);
            rowbranch.addView(edtBranch);
            TBLDET.addView(rowbranch);


            TableRow rowBranchName = new TableRow(getBaseContext());
            rowBranchName.setLayoutParams(new TableLayout.LayoutParams(GF.getScreenwidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            rowBranchName.setPadding(10, 00, 10, 00);
            rowBranchName.setGravity(Gravity.CENTER_VERTICAL);
            rowBranchName.setMinimumWidth(GF.getScreenwidth());
            final TextView txtBranchName = new TextView(getBaseContext());
            txtBranchName.setPadding(10, 20, 20, 20);
            txtBranchName.setTextColor(Color.parseColor("#FF0000"));
            txtBranchName.setGravity(Gravity.LEFT);
            txtBranchName.setLayoutParams(new TableRow.LayoutParams(pw.getWidth() - (GlobalFunctions.calcTextWidth(BranchMSG) * 3) - 50,
                    TableRow.LayoutParams.WRAP_CONTENT));
            txtBranchName.setTextSize(jobFont);
            txtBranchName.setHint("BRANCH NAME");
            txtBranchName.setGravity(Gravity.CENTER);

            // The map icon is created with the application context and placed before the name text
            // in its row.
            ImageView B = new ImageView(getApplication());
            B.setImageResource(R.mipmap.osmap);
            B.setLayoutParams(new TableRow.LayoutParams(
                    150, 150));
            rowBranchName.addView(B);
            rowBranchName.addView(txtBranchName);
            TBLDET.addView(rowBranchName);


            // The lookup happens on focus loss, not on each keystroke. The returned text must
            // contain a comma: the part before the first comma is shown in red and the rest in
            // bold blue, so "MAIN,123456" becomes red MAIN / bold blue 123456.
            edtBranch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String Branch = BranchClass.getBranchandPINFromCode(BranchDetails.this, edtBranch.getText().toString());

                        String ColorBranch = "<font color=#FF0000>" +
                                Branch.substring(0, Branch.indexOf(",")) +
                                " </font>" + " / " +
                                "<font color=#0000FF><b>" +
                                Branch.substring(Branch.indexOf(",") + 1, Branch.length()) +
                                "</b></font>";
                        txtBranchName.setText(Html.fromHtml(ColorBranch));
                    }
                }
            });

            TableRow rowPincode = new TableRow(getBaseContext());
            rowPincode.setLayoutParams(new TableLayout.LayoutParams(GF.getScreenwidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            rowPincode.setPadding(10, 00, 10, 00);
            rowPincode.setGravity(Gravity.CENTER_VERTICAL);
            rowPincode.setMinimumWidth(GF.getScreenwidth());
            TextView txtPincodeLABEL = new TextView(getBaseContext());
            txtPincodeLABEL.setPadding(10, 20, 20, 20);
            txtPincodeLABEL.setTextColor(Color.parseColor("#0000FF"));
            txtPincodeLABEL.setGravity(Gravity.LEFT);
            txtPincodeLABEL.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            txtPincodeLABEL.setTextSize(smallFont);
            String PincodeMSG = "* PINCODE . ";
            txtPincodeLABEL.setText(PincodeMSG);

            final EditText edtPincode = new EditText(getBaseContext());
            edtPincode.setPadding(10, 20, 20, 20);
            edtPincode.setTextColor(Color.parseColor("#0000FF"));
            edtPincode.setGravity(Gravity.LEFT);
            // The pincode field accepts digits only, up to six of them.
            edtPincode.setInputType(InputType.TYPE_CLASS_NUMBER);
            edtPincode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            edtPincode.setLayoutParams(new TableRow.LayoutParams(
                    200, 100));
            edtPincode.setTextSize(jobFont);
            rowPincode.addView(txtPincodeLABEL);
            rowPincode.addView(edtPincode);
            TBLDET.addView(rowPincode);

            // The map icon opens Map_PlaceFinder with whatever code and pincode are typed at that
            // moment, marked with BRTYPE DEL. Neither field is checked first.
            B.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String PincodeMSG = edtPincode.getText().toString();
                    String BranchMSG = edtBranch.getText().toString();
                    Intent FM = new Intent(getApplication(), Map_PlaceFinder.class);
                    FM.putExtra("BRCODE", BranchMSG);
                    FM.putExtra("DPINCODE", PincodeMSG);
                    FM.putExtra("BRTYPE", "DEL");
                    startActivity(FM);
                }
            });
            TableRow rowUpdate = new TableRow(getBaseContext());
            rowUpdate.setLayoutParams(new TableLayout.LayoutParams(GF.getScreenwidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            rowUpdate.setPadding(10, 00, 10, 00);
            rowUpdate.setGravity(Gravity.CENTER_VERTICAL);
            rowUpdate.setMinimumWidth(GF.getScreenwidth());
            final Button BtnUpdate = new Button(getBaseContext());
            BtnUpdate.setPadding(10, 20, 20, 20);
            BtnUpdate.setTextColor(Color.parseColor("#FF0000"));
            BtnUpdate.setGravity(Gravity.LEFT);
            BtnUpdate.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            BtnUpdate.setTextSize(jobFont);
            BtnUpdate.setText("SHOW DETAILS");
            BtnUpdate.setGravity(Gravity.CENTER);

            // Span 2 with the screen width lets the button cover both columns of the two-cell rows
            // above.
            TableRow.LayoutParams paramsUpdate = (TableRow.LayoutParams) BtnUpdate.getLayoutParams();
            paramsUpdate.span = 2;
            paramsUpdate.width = GF.getScreenwidth();
            BtnUpdate.setLayoutParams(paramsUpdate);

            rowUpdate.addView(BtnUpdate);
            TBLDET.addView(rowUpdate);

            BtnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check is on the displayed branch name, which only the focus-loss lookup
                    // fills. A code field that never lost focus gives the Branch Code Not Found
                    // alert.
                    if (txtBranchName.getText().toString().length() > 0) {
                        progressMessage = "pl. wait... Loading data.";
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                                + "/Accounts/MobileApp-Booking.aspx";

                        // Captured here so the check-box listeners created for these results send
                        // the same branch code later.
                        BrCode = edtBranch.getText().toString();

                        Map<String, String> params = new HashMap();
                        params.put("App", "Booking");
                        params.put("CASE", "DLYPINCODE_DISPLAY");
                        params.put("STATE", StateName);
                        params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                        params.put("EMPID", String.valueOf(GF.getEmpId()));
                        // An empty pincode is sent as is.
                        params.put("PINCODE", edtPincode.getText().toString());
                        params.put("BRANCHCODE", BrCode);
                        params.put("USERRIGHTS", String.valueOf(GF.getSUser()));
                        params.put("IMEINO", GF.getIMEINo().toString());
                        params.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse.with(BranchDetails.this)
                                .toUrl(url)
                                .withParams(params)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        progressDialog = new ProgressDialog(BranchDetails.this);
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(ProgressMessage);
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText result) {

                                        ReturnValue = result.getResponseText();
                                        String[] JobData = {""};
                                        int Istart = ReturnValue.indexOf("<!DOCTYPE");// finds the doc
                                        if (Istart > 0) {
                                            ReturnValue = ReturnValue.substring(0, Istart);
                                        }
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                        int istart, iend;
                                        // Removes earlier result rows while keeping the first five
                                        // children, which are the input rows added above, so
                                        // repeated presses replace the list instead of growing it.
                                        while (TBLDET.getChildCount() > 5) {
                                            TableRow row = (TableRow) TBLDET.getChildAt(5);
                                            TBLDET.removeView(row);
                                        }
                                        if (ReturnValue.startsWith("#")) {
                                            new AlertDialogManager().showAlertDialog(BranchDetails.this,
                                                    "Info", ReturnValue, true);

                                        } else {
                                            // Record 0 becomes the header row, and later records
                                            // become editable check-box rows.
                                            iend = 0;
                                            try {
                                                while (ReturnValue.length() > 0) {

                                                    istart = ReturnValue.indexOf("~");

                                                    String[] data = ReturnValue.substring(0, istart).split(",");

                                                    addPincodePopupDetailRowToTable(data, data.length, iend);
                                                    ReturnValue = ReturnValue.substring(istart + 1);
                                                    iend++;
                                                }
                                            } catch (Exception e) {

                                                Toast.makeText(BranchDetails.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();

                                            }
                                        }
                                        if (progressDialog.isShowing())
                                            progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception e) {

                                    }
                                })
                                .createRequet()
                                .sendRequestText();

                    } else {
                        new AlertDialogManager().showAlertDialog(BranchDetails.this,
                                "Info", "Branch Code Not Found !!!", true);

                    }
                }
            });


            cancelButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row of the edit popup's result list. The header row is plain text. In data rows,
     * columns 3 to 5 become check boxes that are ticked when the field is "Y" and tagged D, O and
     * G. Field 6 is the record id sent with each change, and the other columns are tinted text as
     * in the other grids. Data records therefore need at least seven fields.
     */
    public void addPincodePopupDetailRowToTable(String[] Job, int NoofCol, int ID) {
        TableRow r = null;
        TextView t = null;
        float dp1 = getResources().getDimension(R.dimen.Text_SmallFont);
        // convert to sp
        int smallFont = (int) (dp1 / getResources().getDisplayMetrics().density);
        r = (TableRow) ((LayoutInflater) BranchDetails.this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.rowview, null).findViewById(R.id.rowdefault);
        String ColumnName = "";
        for (int i = 0; i < NoofCol; i++) {
            CheckBox chkbox = null;
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View x;

            if (ID == 0) {
                x = inflater.inflate(R.layout.txtview, null);
                t = (TextView) x.findViewById(R.id.txtdefault);
                t.setPadding(10, 10, 20, 10);
                r.setBackgroundColor(Color.parseColor("#363636"));
                t.setTextColor(Color.parseColor("#FFFFFF"));
                t.setGravity(Gravity.LEFT);
                t.setTextSize(smallFont);
                t.setText(Job[i].toString());
                r.addView(x);
            } else {
                // columns 3 to 5 are the delivery / ODA / godown flags shown as check boxes
                if (i >= 3 && i <= 5) {
                    x = inflater.inflate(R.layout.checkboxview, null);
                    chkbox = (CheckBox) x.findViewById(R.id.chkbox);
                    if (Job[i].toString().equals("Y")) {
                        // The initial tick is set before the listener is attached, so building the
                        // row sends no update request.
                        chkbox.setChecked(true);
                    }
                    chkbox.setGravity(Gravity.CENTER);
                    final String CheckID = Job[6].toString();
                    if (i == 3) {
                        ColumnName = "D";
                    } else if (i == 4) {
                        ColumnName = "O";
                    } else if (i == 5) {
                        ColumnName = "G";
                    }
                    // Copied into final locals so each box's listener keeps its own column letter
                    // and record id.
                    final String CheckColumn = ColumnName;
                    chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            // Any toggle sends one UPDATE_PINCODE request at once. For example,
                            // unchecking the G box of record 42 sends UPCOLUMN G, UPID 42 and
                            // CHECKED N, with the branch code from the last SHOW DETAILS press.
                            String Value = "N";
                            if (isChecked) {
                                Value = "Y";
                            } else {
                                Value = "N";
                            }
                            progressMessage = "pl. wait... Loading data.";
                            final String VisValue = Value;
                            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                                    + "/Accounts/MobileApp-Booking.aspx";
                            Map<String, String> params = new HashMap();
                            params.put("App", "Booking");
                            params.put("CASE", "UPDATE_PINCODE");
                            params.put("UPCOLUMN", CheckColumn);
                            params.put("UPID", CheckID);
                            params.put("CHECKED", VisValue);
                            params.put("BRCODE", BrCode);
                            params.put("EMPID", GF.getEmpId().toString());
                            params.put("IMEINO", GF.getIMEINo().toString());
                            params.put("ABC", String.valueOf(Math.random()));
                            WatchVolleyResponse.with(BranchDetails.this)
                                    .toUrl(url)
                                    .withParams(params)
                                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                        @Override
                                        public void preSendndRequestText() {
                                            progressDialog = new ProgressDialog(BranchDetails.this);
                                            progressDialog.setIndeterminate(true);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setIcon(R.drawable.digitalvrl);
                                            progressDialog.setTitle(R.string.app_name);
                                            progressDialog.setMessage(ProgressMessage);
                                            progressDialog.show();
                                        }

                                        @Override
                                        public void onServerRespondsWithSuccess(MResultText result) {
                                            ReturnValue = result.getResponseText();
                                            String[] JobData = {""};
                                            int Istart = ReturnValue.indexOf("<!DOCTYPE");// finds the doc
                                            if (Istart > 0) {
                                                ReturnValue = ReturnValue.substring(0, Istart);
                                            }
                                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                            // The trimmed reply text is shown as is. The box keeps
                                            // its new state whatever the reply says.
                                            new AlertDialogManager().showAlertDialog(BranchDetails.this,
                                                    "Info", ReturnValue, true);
                                            if (progressDialog.isShowing())
                                                progressDialog.dismiss();

                                        }

                                        @Override
                                        public void onExceptionOccured(Exception e) {

                                        }
                                    })
                                    .createRequet()
                                    .sendRequestText();
                        }
                    });

                    r.addView(x);
                } else {
                    x = inflater.inflate(R.layout.txtview, null);
                    t = (TextView) x.findViewById(R.id.txtdefault);
                    t.setPadding(10, 10, 20, 10);
                    t.setTextColor(Color.parseColor("#363636"));
                    t.setGravity(Gravity.LEFT);
                    if (i % 2 == 0) {
                        t.setBackgroundColor(Color.parseColor("#e9faea"));
                        t.setGravity(Gravity.LEFT);
                    }
                    t.setTextSize(smallFont);
                    t.setText(Job[i].toString());
                    r.addView(x);
                }

            }


        }

        TBLDET.addView(r);
    }

    /**
     * Requests the state list and installs it in the spinner, with SELECT STATE as the first
     * entry. The reply is a comma-separated list of names, and a reply starting with "#" leaves
     * the spinner without an adapter. Setting the adapter makes the spinner select its first item,
     * and the listener set in onCreate answers that by calling LoadBranchList.
     */
    private void LoadState() {
        progressMessage = "pl. wait... States.";
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                + "/Accounts/MobileApp.aspx";
        Map<String, String> params = new HashMap();
        params.put("App", "EmpDetails");
        params.put("CASE", "STATELIST");
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(BranchDetails.this)
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(BranchDetails.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {

                        ReturnValue = result.getResponseText();

                        // The dialog is closed before parsing, so a parse failure cannot leave it
                        // on screen.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        int Istart = ReturnValue.indexOf("<!DOCTYPE");// finds the doc
                        if (Istart > 0) {
                            ReturnValue = ReturnValue.substring(0, Istart);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                        if (ReturnValue.startsWith("#")) {
                        } else {
                            // For a reply "A,B" the spinner shows SELECT STATE, A and B. split
                            // drops trailing empty strings, so a reply ending in a comma adds no
                            // blank item.
                            ReturnValue = "SELECT STATE," + ReturnValue;
                            List<String> StateJobData = Arrays.asList(ReturnValue.split(","));
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(BranchDetails.this,
                                    R.layout.spinneritem, StateJobData);
                            dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            spnrstate.setAdapter(dataAdapter);
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                })
                .createRequet()
                .sendRequestText();
    }

    /**
     * Fetches the branch names for the given state and offers them as suggestions in the branch
     * filter field, with ALL first. A "#" reply leaves the previous suggestions in place.
     */
    private void LoadBranchList(String State) {
        progressMessage = "pl. wait... BranchList.";
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                + "/Accounts/MobileApp.aspx";
        Map<String, String> params = new HashMap();
        params.put("App", "EmpDetails");
        params.put("CASE", "BRANCHLIST");
        params.put("STATE", State);
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(BranchDetails.this)
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(BranchDetails.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {

                        ReturnValue = result.getResponseText();

                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        int Istart = ReturnValue.indexOf("<!DOCTYPE");// finds the doc
                        if (Istart > 0) {
                            ReturnValue = ReturnValue.substring(0, Istart);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                        if (ReturnValue.startsWith("#")) {
                        } else {
                            // For a reply "X1,X2" the suggestions are ALL, X1 and X2. ALL is the
                            // same value the pincode action writes into this field.
                            ReturnValue = "ALL," + ReturnValue;
                            List<String> BranchJobData = Arrays.asList(ReturnValue.split(","));
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(BranchDetails.this,
                                    R.layout.txtview, BranchJobData);
                            dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            edtbranchlike.setAdapter(dataAdapter);
                            // Suggestions appear after the first typed character.
                            edtbranchlike.setThreshold(1);
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                })
                .createRequet()
                .sendRequestText();
    }
}
