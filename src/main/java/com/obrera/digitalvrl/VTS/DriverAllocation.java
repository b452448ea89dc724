/*
 * Lets a user pick a vehicle, load the up to three drivers the server holds for it, look up single
 * drivers by id and post a driver allocation for that vehicle. Views are bound in
 * onActivityCreated, after onCreateView has inflated the layout, and every action is a listener
 * set up there. Losing focus on the search box runs RClass.getvehno and either fills the vehicle
 * number at once or shows a popup list, and both paths set VehId. Show Details, the three driver
 * buttons through FindDriver, and Allocate each post one CASE to the same server page with
 * WatchVolleyResponse and parse the text reply into the three driver slots. These listeners share
 * the fields VehId, UpdateDriver, DrvPosition, ReturnValue, progressDialog and the three image
 * file names.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment holding three driver slots, each made of an id EditText, a name TextView, a licence
 * image and a lookup button, with the fields below shared by all its listeners and request
 * callbacks.
 */
public class DriverAllocation extends Fragment {
    /**
     * Replaced on each search that returns a list of vehicles and dismissed when a list entry is
     * clicked.
     */
    PopupWindow popwindow;
    /**
     * Still null when the first PopupWindow is built; the search path builds a new layout and
     * hands it to the popup through setContentView before showing it.
     */
    LinearLayout llyout;
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    AutoCompleteTextView txtvehno;
    EditText edtvehfind,edtDrv1,edtDrv2,edtDrv3;
    SQLiteDatabase db;
    SQLDBConnect ConnectDB;
    /**
     * strVehicles holds the unparsed vehicle list and is consumed by the search loop; ReturnValue
     * is reused by the search, Show Details and FindDriver replies; VehId is set only by the
     * search paths and cleared by any edit of the vehicle number.
     */
    String strVehicles = "",progressMessage = "",ReturnValue = "",OneVehNo,VehId = "";
    ImageView imgDL1,imgDL2,imgDL3;
    /**
     * Split search reply: index 0 is read as a vehicle number, and index 1 is read either as a
     * list of entries or as a single vehicle id.
     */
    String[] Arr;
    /**
     * Header font dimension in pixels divided by screen density, used as the text size; for
     * example 36 px at density 2.0 gives 18.
     */
    int dp;
    Button btnAllocate,btnShowDetails,btnDrv1,btnDrv2,btnDrv3;
    TextView txtDrvName1,txtDrvName2,txtDrvName3;
    ListView lstvw;
    RepetativeClass RClass = new RepetativeClass();
    /**
     * "." marks a slot with no licence image; the click handlers need a name longer than 3
     * characters, so "." never opens the viewer.
     */
    String ImageFileName1 =".",ImageFileName2 = ".",ImageFileName3 = ".";
    /**
     * UpdateDriver is 1 only after Show Details filled a slot; DrvPosition (1, 2 or 3) tells the
     * FindDriver reply which slot to fill.
     */
    int UpdateDriver = 0,DrvPosition = 0;
    /**
     * Action string set on every image viewer Intent this fragment starts.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflated with attachToRoot false, so the fragment manager attaches the view and the
        // lookups in onActivityCreated can find it through the activity.
        return inflater.inflate(R.layout.vts_driverallocation, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through getActivity() because by this callback the fragment's view is
        // already part of the activity's hierarchy.
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        btnAllocate = (Button) getActivity().findViewById(R.id.btnAllocate);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        btnShowDetails = (Button) getActivity().findViewById(R.id.btnShowDetails);
        // Built with llyout still null; the search path replaces this popup before anything is
        // shown in it.
        popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100,GF.getScreenHeight()-100, true);
        dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

        edtDrv1= (EditText) getActivity().findViewById(R.id.edtDrv1);
        edtDrv2= (EditText) getActivity().findViewById(R.id.edtDrv2);
        edtDrv3= (EditText) getActivity().findViewById(R.id.edtDrv3);
        txtDrvName1= (TextView) getActivity().findViewById(R.id.txtDrvName1);
        txtDrvName2= (TextView) getActivity().findViewById(R.id.txtDrvName2);
        txtDrvName3= (TextView) getActivity().findViewById(R.id.txtDrvName3);
        imgDL1= (ImageView) getActivity().findViewById(R.id.imgDL1);
        imgDL2= (ImageView) getActivity().findViewById(R.id.imgDL2);
        imgDL3= (ImageView) getActivity().findViewById(R.id.imgDL3);
        btnDrv1= (Button)  getActivity().findViewById(R.id.btnDrv1);
        btnDrv2= (Button)  getActivity().findViewById(R.id.btnDrv2);
        btnDrv3= (Button)  getActivity().findViewById(R.id.btnDrv3);

        // Licence images stay hidden until a driver with an image file name is loaded into that
        // slot.
        imgDL1.setVisibility(View.GONE);imgDL2.setVisibility(View.GONE);imgDL3.setVisibility(View.GONE);



        imgDL1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the viewer only for a name longer than 5 characters and a file name longer
                // than 3; a cleared slot has an empty name and "." as its file name, so it fails
                // both tests.
                if (txtDrvName1.getText().length() > 5 && ImageFileName1.length() > 3) {
                    String ImageName = ImageFileName1;
                    // The full image address is the fixed image folder followed by the file name
                    // the server returned for this slot.
                    ImageName = "http://www.media-host.example/imageupload/courier/vtsimage/" + ImageName;
                    // Explicit Intent to ShowImageView, carrying the image address and a
                    // placeholder details text as extras.
                    Intent DiaLog = new Intent(getActivity(), ShowImageView.class);
                    DiaLog.setAction(SHOW_DIALOG_ACTION);
                    DiaLog.putExtra("Imageurl", ImageName);
                    DiaLog.putExtra("details", ". ");
                    startActivity(DiaLog);
                }
            }
        });
        // Same as slot 1, using slot 2's name and image file name.
        imgDL2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtDrvName2.getText().length() > 5 && ImageFileName2.length() > 3) {
                    String ImageName = ImageFileName2;
                    ImageName = "http://www.media-host.example/imageupload/courier/vtsimage/" + ImageName;
                    Intent DiaLog = new Intent(getActivity(), ShowImageView.class);
                    DiaLog.setAction(SHOW_DIALOG_ACTION);
                    DiaLog.putExtra("Imageurl", ImageName);
                    DiaLog.putExtra("details", ". ");
                    startActivity(DiaLog);
                }
            }
        });
        // Same as slot 1, using slot 3's name and image file name.
        imgDL3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtDrvName3.getText().length() > 5 && ImageFileName3.length() > 3) {
                    String ImageName = ImageFileName3;
                    ImageName = "http://www.media-host.example/imageupload/courier/vtsimage/" + ImageName;
                    Intent DiaLog = new Intent(getActivity(), ShowImageView.class);
                    DiaLog.setAction(SHOW_DIALOG_ACTION);
                    DiaLog.putExtra("Imageurl", ImageName);
                    DiaLog.putExtra("details", ". ");
                    startActivity(DiaLog);
                }
            }
        });



        // Watches the vehicle number field so that any change clears the vehicle id and update
        // flag left over from earlier searches or lookups.
        txtvehno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A changed vehicle number, typed by hand or set by a new search, no longer
                // matches the vehicle id looked up or the drivers that Show Details loaded.
                VehId = "";
                UpdateDriver = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Gaining focus while a vehicle number of 3 or more characters is shown clears that
        // number; losing focus with 2 or more search characters runs the vehicle search.
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (txtvehno.getText().length() > 2 && b == true) {
                    // Clearing the text fires the watcher, which also blanks VehId and
                    // UpdateDriver.
                    txtvehno.setText("");
                }
                else {
                    if (edtvehfind.getText().length() >= 2 && b == false ) {
                        // This setText also fires the watcher, so VehId and UpdateDriver are
                        // already reset before the lookup runs.
                        txtvehno.setText("");
                        VehId = "";
                        // getvehno's reply has to contain a comma, since Arr[1] is read right
                        // after the split.
                        ReturnValue = RClass.getvehno(edtvehfind.getText().toString(), getActivity());
                        Arr = ReturnValue.split(",");
                        // A second part longer than 5 characters is taken as a list of matching
                        // vehicles; a shorter one is taken as the id of a single match.
                        if (Arr[1].toString().length() > 5) {
                        strVehicles = Arr[1].toString();
                            lstvw = new ListView(getActivity());
                            List<String> list = new ArrayList<String>();
                            list.clear();
                            // The popup is built with the previous layout and llyout is replaced
                            // on the next line; the new layout becomes the content through
                            // setContentView before the popup is shown.
                            popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                            llyout = new LinearLayout(getActivity());
                            // each entry is "vehicleNo$vehicleId~"
                            while (strVehicles.length() > 0) {
                                // Each pass cuts one entry up to its "~", so the text must end in
                                // "~"; indexOf returns -1 otherwise and substring throws.
                                int x = strVehicles.indexOf("~");
                                String OneRec = strVehicles.substring(0, x);
                                int y = OneRec.indexOf("$");
                                String id = OneRec.substring(y + 1);
                                OneRec = OneRec.substring(0, y);
                                // Inserting at index 0 reverses the order: "AB12$7~CD34$9~" gives
                                // ["CD34 -9", "AB12 -7"].
                                list.add(0, OneRec + " -" + id);
                                strVehicles = strVehicles.substring(x + 1);
                            }


                            // Each row shows "number -id", the form the click handler below splits
                            // apart again.
                            lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, list));
                            lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                            lstvw.setHeaderDividersEnabled(true);
                            lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    String s = lstvw.getItemAtPosition(position).toString();
                                    // Splits the picked entry at the last " -", so a vehicle number
                                    // holding a "-" is kept whole and the id follows.
                                    int sep = s.lastIndexOf(" -");
                                    // setText fires the watcher, which blanks VehId, so VehId has
                                    // to be assigned after it, as the next line does; "AB-12 -7"
                                    // gives number "AB-12" and id "7".
                                    txtvehno.setText(s.substring(0, sep).trim());
                                    VehId = s.substring(sep + 2).trim();
                                    popwindow.dismiss();

                                }
                            });


                            // Local copy with the same value as the field, used for the popup
                            // header text size.
                            int dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                            llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                            llyout.setOrientation(LinearLayout.VERTICAL);
                            TextView tv = new TextView(getActivity());
                            tv.setText("SELECT VEHICLE");
                            tv.setTextSize(dp);
                            tv.setPadding(20, 20, 10, 20);
                            tv.setTypeface(null, Typeface.BOLD);
                            tv.setBackgroundColor(Color.parseColor("#ffffff"));
                            // Two-pixel-tall coloured strip used as a divider between the header
                            // and the list.
                            TextView tvLine = new TextView(getActivity());
                            tvLine.setBackgroundColor(Color.parseColor("#001a09"));
                            tvLine.setTextSize(dp);
                            tvLine.setPadding(20, 20, 10, 20);
                            tvLine.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                            llyout.addView(tv);
                            llyout.addView(tvLine);
                            llyout.addView(lstvw);


                            // Replaces the popup's content with the newly built layout, then shows
                            // the popup centred in the window of the vehicle number field.
                            popwindow.setContentView(llyout);
                            popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                        }
                        else {
                            // Single match: setText fires the watcher and clears VehId, so the id
                            // is set after it.
                            txtvehno.setText(Arr[0].toString());
                            VehId = Arr[1].toString();
                        }


                    }
                }

            }
        });
        // Posts the three driver ids against the vehicle id chosen in the search.
        btnAllocate.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read by preSendndRequestText when the progress dialog is built.
                progressMessage = "Driver Details On Vehicle No...";
                // Server address assembled from the protocol, host and path prefix held in
                // GlobalFunctions.
                String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App","JobShop");
                // The CASE value chooses which operation the server page runs.
                params.put("CASE","DRIVERS_ALLOCATE");
                // VehId comes from the vehicle search, not from the vehicle number text. Any change
                // of the number text clears it, so a number edited by hand sends no vehicle id.
                params.put("VEHID", VehId);
                // Ids are sent as typed; an empty slot sends an empty string.
                params.put("DRIVERID1", edtDrv1.getText().toString());
                params.put("DRIVERID2", edtDrv2.getText().toString());
                params.put("DRIVERID3", edtDrv3.getText().toString());
                // 1 once Show Details has loaded at least one driver for this vehicle, 0
                // otherwise. The other branches, Show Details itself and any change of the vehicle
                // number reset it to 0.
                params.put("UPDATE_VEH", String.valueOf(UpdateDriver));
                params.put("EMPID", GF.getEmpId().toString());
                // A new random number on each call, so no two requests carry identical parameters.
                params.put("ABC", String.valueOf(Math.random()));

                // WatchVolleyResponse calls preSendndRequestText before sending and
                // onServerRespondsWithSuccess with the reply text.
                WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // A new dialog is made for each request and kept in the field so the
                        // success callback can dismiss it.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }
                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {
                        String serverResponse = result.getResponseText();
                        progressDialog.dismiss();
                        String strValue = "";
                        // Keeps only the text before "<!DOCTYPE" when it is found past position 0:
                        // "Record Saved...<!DOCTYPE html>…" becomes "Record Saved...".
                        int x = serverResponse.indexOf("<!DOCTYPE");
                        if (x > 0) {
                            strValue = serverResponse.substring(0,x);
                        }
                        else {
                            strValue = serverResponse;
                        }
                        // Removes each pair of blank line breaks so the text can match the saved
                        // message exactly.
                        strValue = strValue.replace("\r\n\r\n","");
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info", strValue.toString(), Boolean.valueOf(true));
                        // Only this exact reply clears the slots; VehId and UpdateDriver keep
                        // their values, and the image file names stay set but their views are
                        // hidden, so they cannot be clicked.
                        if (strValue.equals("Record Saved...")) {
                            txtDrvName1.setText("");
                            txtDrvName2.setText("");
                            txtDrvName3.setText("");
                            imgDL1.setVisibility(View.GONE);imgDL2.setVisibility(View.GONE);imgDL3.setVisibility(View.GONE);
                            edtDrv1.setText("");
                            edtDrv2.setText("");
                            edtDrv3.setText("");
                        }

                    }


                    // Does nothing when the request fails.
                    @Override
                    public void onExceptionOccured(Exception e) {

                    }}).createRequet().sendRequestText();
            }
        });
        // Loads the drivers the server holds for the vehicle number shown.
        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first, so a failed or empty reply leaves the next allocation flagged as
                // new.
                UpdateDriver = 0;
                // Needs at least 3 characters in the vehicle number field.
                if (txtvehno.getText().length() > 2) {
                    progressMessage = "Driver Details On Vehicle No...";
                    String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App","JobShop");
                    params.put("CASE","DRIVERS_ONVEHICLE");
                    // Sends the number text, not VehId, so this lookup works for a number typed by
                    // hand.
                    params.put("VEHNO",txtvehno.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            // Shares ReturnValue with the search and FindDriver; the loop below
                            // consumes it.
                            ReturnValue = result.getResponseText();
                            String[] str = {""};
                            int x = ReturnValue.indexOf("<!DOCTYPE");
                            if (x > 0) {
                                ReturnValue = ReturnValue.substring(0,x);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            imgDL1.setVisibility(View.GONE);imgDL2.setVisibility(View.GONE);imgDL3.setVisibility(View.GONE);
                            // A reply starting with "#" is shown as a message and empties all
                            // three slots.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue.toString(), Boolean.valueOf(true));
                                edtDrv1.setText("");
                                txtDrvName1.setText("");
                                ImageFileName1 = ".";
                                imgDL1.setVisibility(View.GONE);
                                edtDrv2.setText("");
                                txtDrvName2.setText("");
                                ImageFileName2 = ".";
                                imgDL2.setVisibility(View.GONE);
                                edtDrv3.setText("");
                                txtDrvName3.setText("");
                                ImageFileName3 = ".";
                                imgDL3.setVisibility(View.GONE);
                                UpdateDriver = 0;

                            }
                            else {
                                try {
                                    // A reply longer than 3 characters is read as records
                                    // "id,name,imagefile~": "12,N1,a.jpg~15,N2,.~" fills slot 1
                                    // with 12 and shows its image, then fills slot 2 with 15 and
                                    // keeps its image hidden.
                                    if (ReturnValue.length() > 3) {
                                        // Slots 2 and 3 are emptied first, so a reply with fewer
                                        // records leaves no earlier driver there; slot 1 is always
                                        // overwritten by the first record.
                                        edtDrv2.setText("");
                                        txtDrvName2.setText("");
                                        ImageFileName2 = ".";
                                        edtDrv3.setText("");
                                        txtDrvName3.setText("");
                                        ImageFileName3 = ".";
                                        int i = 0;
                                        while (ReturnValue.length() > 0) {
                                            // Each record needs a closing "~" and at least three
                                            // fields; otherwise an exception is raised here and
                                            // shown by the catch below.
                                            int x2 = ReturnValue.indexOf("~");
                                            String[] strLine = ReturnValue.substring(0, x2).split(",");
                                            if (i == 0) {
                                                edtDrv1.setText(strLine[0].toString());
                                                txtDrvName1.setText(strLine[1].toString());
                                                ImageFileName1 = strLine[2].toString();
                                                // The image shows only for a file name longer than 4
                                                // characters, so "." keeps it hidden.
                                                if (ImageFileName1.length() > 4) {imgDL1.setVisibility(View.VISIBLE);}
                                                UpdateDriver = 1;
                                            } else {
                                                if (i == 1) {
                                                    edtDrv2.setText(strLine[0].toString());
                                                    txtDrvName2.setText(strLine[1].toString());
                                                    ImageFileName2 = strLine[2].toString();
                                                    if (ImageFileName2.length() > 4) {imgDL2.setVisibility(View.VISIBLE);}
                                                    UpdateDriver = 1;
                                                } else {
                                                    edtDrv3.setText(strLine[0].toString());
                                                    txtDrvName3.setText(strLine[1].toString());
                                                    ImageFileName3 = strLine[2].toString();
                                                    if (ImageFileName3.length() > 4) {imgDL3.setVisibility(View.VISIBLE);}
                                                    UpdateDriver = 1;
                                                }
                                            }
                                            ReturnValue = ReturnValue.substring(x2 + 1);
                                            i += 1;
                                        }
                                    }
                                    else {
                                        // A reply of 3 characters or fewer empties all slots and
                                        // is shown after "Sorry!!...".
                                        edtDrv1.setText("");
                                        txtDrvName1.setText("");
                                        ImageFileName1 = ".";
                                        imgDL1.setVisibility(View.GONE);
                                        edtDrv2.setText("");
                                        txtDrvName2.setText("");
                                        ImageFileName2 = ".";
                                        imgDL2.setVisibility(View.GONE);
                                        edtDrv3.setText("");
                                        txtDrvName3.setText("");
                                        ImageFileName3 = ".";
                                        imgDL3.setVisibility(View.GONE);
                                        UpdateDriver = 0;
                                        AlertDialog.Builder Builder = new AlertDialog.Builder(getActivity());
                                        Builder.setMessage("Sorry!!..." + ReturnValue)
                                                .setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog,
                                                                                int id) {
                                                                dialog.cancel();
                                                            }
                                                        });
                                        AlertDialog alertDialog = Builder.create();
                                        alertDialog.show();
                                    }

                                }

                                catch (Exception ex) {
                                    // Slots filled before the failing record keep their values.
                                    Toast.makeText(getActivity(), ex.getMessage() + "", Toast.LENGTH_LONG).show();
                                 }

                            }

                            // Dismissed only after parsing, unlike FindDriver, which dismisses
                            // before it parses.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }



                            // Hides the keyboard from the vehicle number field once the reply has
                            // been handled.
                            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(txtvehno.getWindowToken(), 0);

                        }


                        @Override
                        public void onExceptionOccured(Exception e) {

                        }}).createRequet().sendRequestText();
                }
                else {
                    // Shown when the vehicle number has fewer than 3 characters.
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", "pl Select Vehicle No", Boolean.valueOf(true));
                }

            }
        });

        // Each driver button needs an id of 3 or more characters and records its slot before the
        // lookup; the reply reads DrvPosition only when it arrives.
        btnDrv1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (edtDrv1.getText().length() > 2) {
                DrvPosition = 1;
                FindDriver(edtDrv1.getText().toString());
            }
        }
        });

        btnDrv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtDrv2.getText().length() > 2) {
                    DrvPosition = 2;
                    FindDriver(edtDrv2.getText().toString());
                }
            }
        });

        btnDrv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtDrv3.getText().length() > 2) {
                    DrvPosition = 3;
                    FindDriver(edtDrv3.getText().toString());
                }
            }
        });

    }


    /**
     * Looks up one driver by id and fills the name and licence image of the slot held in
     * DrvPosition.
     */
    private void FindDriver(String DrvId) {
        // DrvId must parse as an integer, since Integer.valueOf throws NumberFormatException
        // otherwise; an id of 0 or less sends nothing.
        if ( Integer.valueOf(DrvId).intValue() > 0 && DrvPosition > 0) {
            progressMessage = "Loading Driver Details...";
            String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
            Map<String, String> params = new HashMap<String, String>();
            params.put("App","JobShop");
            params.put("CASE","DRVINFO");
            params.put("driverid",DrvId);
            params.put("new","1");
            params.put("EMPID", GF.getEmpId().toString());
            params.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                @Override
                public void preSendndRequestText() {
                    progressDialog = new ProgressDialog(getActivity());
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
                    // Dismissed before parsing, so the dialog closes even if parsing fails.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    String[] driverFields = {""};
                    int x = ReturnValue.indexOf("<!DOCTYPE");
                    if (x > 0) {
                        ReturnValue = ReturnValue.substring(0,x);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n","");

                    // An error reply empties the name and image of the chosen slot but keeps the
                    // typed id.
                    if (ReturnValue.startsWith("#")) {
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info", ReturnValue.toString(), Boolean.valueOf(true));
                        if (DrvPosition == 1) {
                            txtDrvName1.setText("");
                            imgDL1.setVisibility(View.GONE);
                            ImageFileName1= ".";
                        }
                        else
                        {
                            if (DrvPosition == 2) {
                                txtDrvName2.setText("");
                                imgDL2.setVisibility(View.GONE);
                                ImageFileName2 = ".";
                            }
                            else {
                                txtDrvName3.setText("");
                                imgDL3.setVisibility(View.GONE);
                                ImageFileName3 = ".";
                            }
                        }
                    }
                    else {
                        // Drops the first and last characters, then splits on commas; index 1 is
                        // the name and index 20 the image file name, so the reply needs at least
                        // 21 fields.
                        ReturnValue = ReturnValue.substring(1,ReturnValue.length()-1);
                        driverFields = ReturnValue.split(",");
                        InputMethodManager inputManager =
                                (InputMethodManager) getActivity().
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (DrvPosition == 1) {
                            txtDrvName1.setText(driverFields[1].toString());
                            // "." means the driver has no licence image, so the view is hidden and
                            // the slot keeps ".".
                            if (!driverFields[20].toString().equals(".")) {
                                imgDL1.setVisibility(View.VISIBLE);
                                ImageFileName1= driverFields[20].toString();
                            }
                            else {
                                imgDL1.setVisibility(View.GONE);
                                ImageFileName1 = ".";
                            }
                            // Hides the keyboard from the id field of the slot that was filled.
                            inputManager.hideSoftInputFromWindow(edtDrv1.getWindowToken(), 0);
                        }
                        else
                        {
                            if (DrvPosition == 2) {
                                txtDrvName2.setText(driverFields[1].toString());
                                if (!driverFields[20].toString().equals(".")) {
                                    imgDL2.setVisibility(View.VISIBLE);
                                    ImageFileName2= driverFields[20].toString();
                                }
                                else {
                                    imgDL2.setVisibility(View.GONE);
                                    ImageFileName2 = ".";
                                }
                                inputManager.hideSoftInputFromWindow(edtDrv2.getWindowToken(), 0);
                            }
                            else {
                                // Any DrvPosition other than 1 or 2 fills slot 3.
                                txtDrvName3.setText(driverFields[1].toString());
                                if (!driverFields[20].toString().equals(".")) {
                                    imgDL3.setVisibility(View.VISIBLE);
                                    ImageFileName3= driverFields[20].toString();
                                }
                                else {
                                    imgDL3.setVisibility(View.GONE);
                                    ImageFileName3 = ".";
                                }
                                inputManager.hideSoftInputFromWindow(edtDrv3.getWindowToken(), 0);
                            }
                        }

                    }

                }


                // Does nothing when the request fails.
                @Override
                public void onExceptionOccured(Exception e) {

                }}).createRequet().sendRequestText();
        }
    }




}
