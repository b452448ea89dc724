/*
 * Records a vehicle accident report and sends it to the server, then offers to share it with
 * photos. Typing part of a vehicle number and leaving the search box looks the number up. A single
 * match fills the number field directly, and several matches open a popup list. Show Details posts
 * the number with the current coordinates, fills the model, page number and driver fields, and
 * builds the status spinners from the reply. Up to three photos picked by camera or gallery are
 * kept as bitmaps, with their content Uris stored as view tags. Save checks the form,
 * Base64-encodes the photos and posts everything; on one exact success reply it opens a share
 * intent and clears the form. The coordinate text views, which the location callbacks fill, are
 * what both requests send, so a location fix must arrive first.
 */
package com.obrera.digitalvrl.VTS;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As LocationListener it receives location fixes in onLocationChanged, and as OnGrantListener it
 * learns whether location permission was granted.
 */
public class AccidentReport extends Fragment  implements LocationListener, CheckGPSPermission.OnGrantListener {
    private LocationManager locationManager;
    AutoCompleteTextView txtvehno;
    private Location location = null;
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    EditText edtvehfind;
    /**
     * strVehicles is the list part of a lookup result and is used up row by row while it is
     * parsed. ReturnValue holds the latest vehicle details reply.
     */
    String strVehicles = "",ReturnValue ="";
    /**
     * Updated on each location fix, but both requests read the coordinates from txtlat and txtlon
     * instead.
     */
    private double latitude=0,longitude=0;
    TextView txtVehModel,txtlat,txtlon,txt1stdriver,txt2nddriver,txtPageNumber;
    /**
     * The lookup result split on commas: index 0 is read as a single vehicle number and index 1 as
     * the list of matches, so at least two parts are expected.
     */
    String[] Arr;
    Button btnSHowDetails,btnSaveAccReport;
    RepetativeClass RClass = new RepetativeClass();
    PopupWindow popwindow;
    LinearLayout llyout;
    ListView lstvw;
    GPSTracker gps;
    CheckGPSPermission GPSPermission = new CheckGPSPermission();
    Spinner spnrDrv1Status,spnrDrv2Status;
    CheckBox chkIsFiled,chkIsMajor,chckPgClose;
    /**
     * Cursor positions reused by the vehicle list parsing loop: the end of the current row and the
     * "$" inside it.
     */
    int toval = 0,torowval=0;
    EditText edtTotInjured,edtTotDeath,edtAccidentPlace,edtAccidentReason,edtFrom,edtTo,edtRemarks;
    Spinner spnrAccBy;
    ImageView imgITEM1,imgITEM2,imgITEM3;
    private String providerFine,providerCoarse;
    /**
     * Picks the photo slot that the next onActivityResult fills: 1 or 2 for the first two views,
     * any other value for the third. Each image click sets it before LoadImage runs.
     */
    int imgcalled = 1;
    String LRow = "",progressMessage="";
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery pick.
     */
    Integer REQUEST_CAMERA = 1, SELECT_FILE = 0;
    /**
     * Bitmaps decoded from the chosen photos and uploaded on save. The first one must be set, or
     * the save stops with the "fill properly" warning.
     */
    Bitmap SelectedBitMap1,SelectedBitMap2,SelectedBitMap3 = null;
    /**
     * Content Uris attached to the share intent. They are read from the image view tags at save
     * time and set back to null after a successful save.
     */
    Uri imageUri,image2Uri,image3Uri = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates the layout; views are looked up and wired once the activity exists, in
        // onActivityCreated.
        return inflater.inflate(R.layout.vts_accidentreport, container, false);
    }
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the hosting activity, which also searches this fragment's
        // inflated layout once it is attached.
        edtvehfind = getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = getActivity().findViewById(R.id.edtvehno);
        txtVehModel = getActivity().findViewById(R.id.txtVehModel);
        txtlat = getActivity().findViewById(R.id.txtlat);
        txtlon = getActivity().findViewById(R.id.txtlon);
        txt1stdriver = getActivity().findViewById(R.id.txt1Driver);
        txt2nddriver = getActivity().findViewById(R.id.txt2Driver);
        txtPageNumber = getActivity().findViewById(R.id.txtPageNumber);
        btnSHowDetails = getActivity().findViewById(R.id.btnShowDetails);
        btnSaveAccReport = getActivity().findViewById(R.id.btnSaveAccReport);
        spnrDrv1Status = getActivity().findViewById(R.id.spnrDrv1Status);
        spnrDrv2Status = getActivity().findViewById(R.id.spnrDrv2Status);
        chkIsFiled = getActivity().findViewById(R.id.chkIsFiled);
        chkIsMajor = getActivity().findViewById(R.id.chkIsMajor);
        chckPgClose = getActivity().findViewById(R.id.chckPgClose);
        edtTotInjured = getActivity().findViewById(R.id.edtTotInjured);
        edtTotDeath = getActivity().findViewById(R.id.edtTotDeath);
        edtAccidentPlace = getActivity().findViewById(R.id.edtAccidentPlace);
        edtAccidentReason = getActivity().findViewById(R.id.edtAccidentReason);
        edtFrom = getActivity().findViewById(R.id.edtFrom);
        edtTo = getActivity().findViewById(R.id.edtTo);
        edtRemarks = getActivity().findViewById(R.id.edtRemarks);
        spnrAccBy = getActivity().findViewById(R.id.spnrAccBy);
        imgITEM1 = getActivity().findViewById(R.id.imgITEM1);
        imgITEM2 = getActivity().findViewById(R.id.imgITEM2);
        imgITEM3 = getActivity().findViewById(R.id.imgITEM3);
        // The application object supplies the server address parts, the screen size for the popup
        // and the logged-in user's ids and names.
        GF =((GlobalFunctions) getActivity().getApplicationContext());
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Low power, low accuracy and speed support are asked for. getBestProvider with
        // enabledOnly true returns null when no enabled provider matches, and onGrantSuccess skips
        // any null provider.
        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_LOW);
        criteria.setSpeedRequired(true);
        providerFine = (locationManager.getBestProvider(criteria, true));
        criteria.setAccuracy(Criteria.ACCURACY_LOW);
        providerCoarse = (locationManager.getBestProvider(criteria, true));

        // Context and listener must be set before requestPermission, since the outcome is
        // delivered through onGrantSuccess or onGrantFail on this fragment.
        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(getActivity());
        GPSPermission.setOnGrantListener(this);

        // From Android M on, permission is requested at runtime. The result comes back through
        // onGrantSuccess or onGrantFail. Before M it is granted at install, so onGrantSuccess is
        // called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GPSPermission.requestPermission(getActivity());
        } else {
            onGrantSuccess();
        }
        // Separate from the LocationManager updates; if the tracker cannot get a location, it is
        // asked to show its settings prompt.
        gps = new GPSTracker(getActivity());
        if (!gps.canGetLocation()) {
            gps.showSettingsAlert();
        }
        // Each image view stores its slot number first, because the picker result arrives later in
        // onActivityResult and reads imgcalled to know which view to fill.
        imgITEM1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgcalled = 1;
                LoadImage();

            }
        });
        imgITEM2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgcalled = 2;
                LoadImage();
            }
        });
        imgITEM3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgcalled = 3;
                LoadImage();
            }
        });
        // The lookup runs only when the box loses focus and holds at least two characters. For
        // example, "12" triggers a lookup on blur, but "1" does nothing.
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (edtvehfind.getText().length() >= 2) {
                    if (b == false) {
                        // Clears the previous number first, so a failed or multi-match lookup does
                        // not leave a stale vehicle selected.
                        txtvehno.setText("");
                        String vehResult = RClass.getvehno(edtvehfind.getText().toString(), getActivity());
                        Arr = vehResult.split(",");
                        // A list part longer than five characters means several matches, which are
                        // shown in the popup. Otherwise the first part is taken as the single
                        // vehicle number.
                        if (Arr[1].toString().length() > 5) {
                            strVehicles = Arr[1].toString();
                            lstvw = new ListView(getActivity());
                            List<String> vehicleChoices = new ArrayList<String>();
                            vehicleChoices.clear();

                            popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                            llyout = new LinearLayout(getActivity());
                            // Rows are "number$id~", and every row, the last included, must end
                            // with "~" or indexOf returns -1 and substring throws. Each row is
                            // inserted at the front, so "AB12$7~CD34$9~" gives ["CD34 -9", "AB12
                            // -7"]. The loop ends when nothing is left.
                            while (strVehicles.length() > 0) {
                                toval = strVehicles.indexOf("~");
                                String vehRow = strVehicles.substring(0, toval);
                                torowval = vehRow.indexOf("$");
                                vehicleChoices.add(0, vehRow.substring(0, torowval) + " -" + vehRow.substring(torowval + 1));
                                strVehicles = strVehicles.substring(toval + 1);
                            }
                            lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, vehicleChoices));
                            lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                            lstvw.setHeaderDividersEnabled(true);

                            lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String strSelectedItem = lstvw.getItemAtPosition(position).toString();
                                    // The list text is "number -id", so the part before the last
                                    // " -" is the vehicle number, hyphens inside it kept. Trimming
                                    // removes the space that was added in front of the dash.
                                    int sep = strSelectedItem.lastIndexOf(" -");
                                    txtvehno.setText(strSelectedItem.substring(0, sep).trim());
                                    popwindow.dismiss();
                                }
                            });
                            // Converts the header dimension from pixels back to a
                            // density-independent number for setTextSize. For example, 48 px at
                            // density 2 gives 24.
                            int intheight = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                            llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                            llyout.setOrientation(LinearLayout.VERTICAL);
                            TextView tv = new TextView(getActivity());
                            tv.setText("SELECT VEHICLE");
                            tv.setTextSize(intheight);
                            tv.setPadding(20, 20, 10, 20);
                            tv.setTypeface(null, Typeface.BOLD);
                            tv.setBackgroundColor(Color.parseColor("#ffffff"));
                            TextView tvblank = new TextView(getActivity());
                            tvblank.setBackgroundColor(Color.parseColor("#001a09"));
                            tvblank.setTextSize(intheight);
                            tvblank.setPadding(20, 20, 10, 20);
                            // A 2-pixel-high dark band used as a divider between the title and the
                            // list.
                            tvblank.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));

                            llyout.addView(tv);
                            llyout.addView(tvblank);
                            llyout.addView(lstvw);

                            popwindow.setContentView(llyout);
                            // Shown centered in the window of the vehicle number field. The popup
                            // is focusable, so taps on an item reach the list listener, which
                            // fills the number and dismisses it.
                            popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);

                        } else {
                            txtvehno.setText(Arr[0].toString());
                        }
                    }
                }
            }
        });

        btnSHowDetails.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Needs a vehicle number and a latitude. The latitude stays empty until a location
                // fix arrives, since onGrantSuccess clears it when there is no last known
                // location.
                if (txtvehno.getText().length() > 0 && txtlat.getText().length() > 0) {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    progressMessage = " pl wait!!!. loading data .";
                    Map<String, String> parmas = new HashMap<>();
                    parmas.put("App", "JobShop");
                    parmas.put("CASE", "VEHICLE_APIDETAIL_09012023");
                    parmas.put("VEHNO", txtvehno.getText().toString());
                    parmas.put("CIVILVEH", "0");
                    parmas.put("EMPID", GF.getEmpId().toString());
                    parmas.put("ULAT", String.valueOf(txtlat.getText().toString()));
                    parmas.put("ULNG", String.valueOf(txtlon.getText().toString()));
                    parmas.put("UBRANCHID", String.valueOf(GF.getUserBranchId()));
                    // A new random value every call, so no two requests carry identical
                    // parameters.
                    parmas.put("ABC", String.valueOf(Math.random()));


                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(parmas).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            //Do something before send request, start progress dialog
                            progressDialog = new ProgressDialog(getActivity());
                            // The dialog cannot be cancelled by the user and is kept in the shared
                            // field, so only the success handler's dismiss closes it.
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();

                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText mResultText) {

                            ReturnValue = mResultText.getResponseText();
                            String[] veh = "".split(",");
                            Double dlat, dlon;
                            dlat = 0.000000;
                            dlon = 0.000000;
                            // Adapters are removed before parsing, so a failed reply leaves no
                            // status choices from an earlier vehicle.
                            spnrDrv1Status.setAdapter(null);
                            spnrDrv2Status.setAdapter(null);

                            try {
                                String doctype = "<!DOCTYPE";

                                // Keeps only the text before an HTML page appended to the reply.
                                // For example, "$a,b~<!DOCTYPE html>..." becomes "$a,b~". An index
                                // of 0 or -1 leaves the text unchanged. Double line breaks are
                                // then removed.
                                int intdoctype = ReturnValue.indexOf(doctype);
                                if (intdoctype > 0) {
                                    ReturnValue = ReturnValue.substring(0, intdoctype);
                                }
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                // A success reply starts with "$", and its data lies between that
                                // "$" and the first "~". The fields are read by fixed position up
                                // to index 26, so at least 27 comma-separated values are required;
                                // fewer throw and end in the catch toast.
                                if (ReturnValue.startsWith("$")) {
                                    int mxno = ReturnValue.indexOf("~");
                                    ReturnValue = ReturnValue.substring(1, mxno);
                                    String strVehDetails[] = ReturnValue.split(",");
                                    String lastUpdated = strVehDetails[2].toString();
                                    String branch = strVehDetails[3].toString();
                                    String vtype = strVehDetails[4].toString();
                                    String make = strVehDetails[5].toString();
                                    String pageno = strVehDetails[6].toString();
                                    String drv1 = strVehDetails[7].toString();
                                    String drv1mblno = strVehDetails[8].toString();
                                    String drv2 = strVehDetails[9].toString();
                                    String drv2mblno = strVehDetails[10].toString();
                                    String intKM = strVehDetails[11].toString();
                                    String license = strVehDetails[12].toString();
                                    String fcexpiry = strVehDetails[13].toString();
                                    String hubAdd = strVehDetails[22].toString();
                                    String Model = strVehDetails[23].toString();
                                    String catNo = strVehDetails[26].toString();

                                    // Shows the vehicle type and the model joined by a hyphen.
                                    txtVehModel.setText(vtype + "-" + Model);
                                    txtPageNumber.setText(pageno);
                                    txt1stdriver.setText(drv1);
                                    txt2nddriver.setText(drv2);

                                    // Two-driver mode needs both driver texts longer than three
                                    // characters. Driver 2's list starts with ".", which the save
                                    // handler treats as no status because its length is not over
                                    // 2.
                                    if (drv1.length() > 3 && drv2.length() > 3) {
                                        List<String> driver1Statuses = Arrays.asList("BOTH DRIVERS SAFE", "1ST DRIVER SAFE", "1ST DRIVER INJURED", "BOTH DRIVERS INJURED", "1ST DRIVER HOSPITALISED", "BOTH DRIVERS HOSPITALISED", "1ST DRIVER DIED", "BOTH DRIVERS DIED");
                                        ArrayAdapter<String> spnrstatus = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, driver1Statuses);
                                        spnrstatus.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                        spnrDrv1Status.setAdapter(spnrstatus);
                                        List<String> spnrdrv2list = Arrays.asList(".", "2ND DRIVER SAFE", "2ND DRIVER INJURED", "2ND DRIVER HOSPITALISED", "2ND DRIVER DIED");
                                        ArrayAdapter<String> spnrdrv2ad = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, spnrdrv2list);
                                        spnrdrv2ad.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                        spnrDrv2Status.setAdapter(spnrdrv2ad);
                                        // The accident-by choices are the part after the first "-"
                                        // of each driver text, so both must contain a "-". For
                                        // example, "X-17" gives "17".
                                        List<String> spnrAccByList = Arrays.asList(drv1.split("-")[1].toString(), drv2.split("-")[1].toString());
                                        ArrayAdapter<String> spnrAccByAD = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, spnrAccByList);
                                        spnrAccByAD.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                        spnrAccBy.setAdapter(spnrAccByAD);
                                    } else {
                                        // Single-driver mode: the driver 2 spinner keeps the null
                                        // adapter set above, so its selected text is empty and
                                        // only driver 1's status is saved.
                                        List<String> driver1Statuses = Arrays.asList("DRIVER SAFE", "DRIVER INJURED", "DRIVER HOSPITALISED", "DRIVER DIED");
                                        ArrayAdapter<String> spnrstatus = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, driver1Statuses);
                                        spnrstatus.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                        spnrDrv1Status.setAdapter(spnrstatus);
                                        List<String> spnrdrv2list = Arrays.asList(drv1.split("-")[1].toString());
                                        ArrayAdapter<String> spnrdrv2ad = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, spnrdrv2list);
                                        spnrdrv2ad.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                        spnrAccBy.setAdapter(spnrdrv2ad);

                                    }
                                } else {
                                    // Any reply not starting with "$" is shown as-is as a message,
                                    // and the detail fields are cleared so no earlier vehicle's
                                    // data remains.
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                                    String tstMsg = ReturnValue;
                                    builder1.setMessage(tstMsg).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog alertDialog = builder1.create();
                                    alertDialog.show();

                                    txtVehModel.setText("");
                                    txtPageNumber.setText("");
                                    txt1stdriver.setText("");
                                    txt2nddriver.setText("");
                                }

                                // The progress dialog cannot be cancelled, so it is dismissed here
                                // and in the catch.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception ex) {
                                progressDialog.dismiss();
                                Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {
                        }
                    }).createRequet().sendRequestText();
                } else {
                    // Shown when either the vehicle number or the latitude is still empty.
                    Toast.makeText(getActivity(), "Enter Vehicle No ex:1234", Toast.LENGTH_LONG).show();
                }
            }
        });

        btnSaveAccReport.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // All values are read from the views at click time, so the details shown from the
                // last Show Details call are what get saved.
                String vehno = txtvehno.getText().toString();
                String drv1 = txt1stdriver.getText().toString();
                String drv2 = txt2nddriver.getText().toString();
                String strlat = txtlat.getText().toString();
                String strlon = txtlon.getText().toString();
                String pageno = txtPageNumber.getText().toString();
                // An empty or non-numeric box gives -1, so the validation below shows the
                // "fill all values" warning.
                int totinjured = parseCount(edtTotInjured.getText().toString());
                int totdeath = parseCount(edtTotDeath.getText().toString());
                String axplace = edtAccidentPlace.getText().toString();
                String mvfrom = edtFrom.getText().toString();
                String mvto = edtTo.getText().toString();
                // Gives an empty string when the spinner has no adapter or selection, for example
                // before Show Details has run, which then fails the check below.
                String status = selectedText(spnrDrv1Status);
                // Driver 2's status is added only when a second driver is shown and a real status
                // is chosen. For example, this gives "1.BOTH DRIVERS SAFE 2.2ND DRIVER SAFE". The
                // "." entry is only one character, so it is left out.
                if (drv2.length() > 4 && selectedText(spnrDrv2Status).length() > 2) {
                    status = "1." + status + " 2." + spnrDrv2Status.getSelectedItem().toString();
                }
                String axreason = edtAccidentReason.getText().toString();
                String accby = selectedText(spnrAccBy);
                String remarks = edtRemarks.getText().toString();
                // Each checkbox is sent as "1" when checked and "0" otherwise.
                String CaseFiled = "0";
                if (chkIsFiled.isChecked()) {
                    CaseFiled = "1";
                }
                String ISMAJOR = "0";
                if (chkIsMajor.isChecked()) {
                    ISMAJOR = "1";
                }
                String Pageclose = "0";
                if (chckPgClose.isChecked()) {
                    Pageclose = "1";
                }
                // A driver text longer than ten characters is reduced to the part after its first
                // "-". For example, "SOMEDRIVER-1023" becomes "1023". A shorter driver 1 text is
                // sent unchanged, but driver 2 of ten characters or fewer is sent as "0".
                if(drv1.length() > 10){
                    drv1 = drv1.split("-")[1].toString();
                }
                if(drv2.length() > 10){
                    drv2 = drv2.split("-")[1].toString();
                }else {
                    drv2 = "0";
                }
                // Every text field must be non-empty. The counts only need to be zero or more;
                // a count that could not be parsed is -1.
                if (vehno.length() > 0 && drv1.length() > 0 && drv2.length() > 0 && strlat.length() > 0 && strlon.length() > 0 && axreason.length() > 0 && pageno.length() > 0 && totinjured >= 0 && totdeath >= 0 && axplace.length() > 0 && mvfrom.length() > 0 && mvto.length() > 0 && status.length() > 0 && accby.length() > 0 && remarks.length() > 0) {

                    try {
                        String Image1 = ".", Image2 = ".", Image3 = ".";
                        // The first photo is required, and without it the else branch below shows
                        // a warning. The second and third are optional and are sent as "." when
                        // absent.
                        if (SelectedBitMap1 != null && SelectedBitMap1.getByteCount() > 0 && SelectedBitMap1.toString().length() > 0) {
                            Bitmap bitmap1 = SelectedBitMap1;
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            // Each photo is sent as a JPEG at quality 100, then encoded with
                            // Base64 DEFAULT, which inserts line breaks into the encoded text.
                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            byte[] imageinByte = stream.toByteArray();
                            Image1 = Base64.encodeToString(imageinByte, Base64.DEFAULT);
                            if (SelectedBitMap2 != null) {
                                Bitmap bitmap2 = SelectedBitMap2;
                                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                                bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, stream2);
                                byte[] imagebyte2 = stream2.toByteArray();
                                Image2 = Base64.encodeToString(imagebyte2, Base64.DEFAULT);
                            }

                            if (SelectedBitMap3 != null) {
                                Bitmap bitmap3 = SelectedBitMap3;
                                ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
                                bitmap3.compress(Bitmap.CompressFormat.JPEG, 100, stream3);
                                byte[] imagebyte3 = stream3.toByteArray();
                                Image3 = Base64.encodeToString(imagebyte3, Base64.DEFAULT);
                            }
                            String details = "ACCIDENT DETAILS \n";
                            details += "VEH NO. " + txtvehno.getText().toString() + "\nACCIDENT PLACE. " + edtAccidentPlace.getText().toString() + "\nINJURED . " + edtTotInjured.getText().toString() + "   DEATH. " + edtTotDeath.getText().toString() + "\nROUTE. " + edtFrom.getText().toString() + " TO " + edtTo.getText().toString();
                            details +="\nDRIVER. "+ txt1stdriver.getText().toString()+","+ txt2nddriver.getText().toString();
                            String empname = GF.getEmpName().toString();
                            String todriver = GF.getMobileNo().toString();
                             // The content Uris saved as view tags in onActivityResult become the
                             // attachments for the share intent. The first image must have a tag,
                             // or this throws.
                             imageUri = Uri.parse(imgITEM1.getTag().toString());
                            // The second and third Uris are taken from their tags only when their
                            // bitmaps exist; a slot that was never filled has no tag.
                            if(SelectedBitMap2 != null) {
                                image2Uri = Uri.parse(imgITEM2.getTag().toString());
                            }
                            if(SelectedBitMap3 != null) {
                                image3Uri = Uri.parse(imgITEM3.getTag().toString());
                            }

                            String purl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                            progressMessage = "pl wait. uploading details ....";
                            Map<String, String> parmas = new HashMap<>();
                            parmas.put("App", "Booking");
                            parmas.put("CASE", "SAVE_AccidentReport");
                            // The employee id sent here comes from getMastEmpId, not from getEmpId
                            // as in the details request.
                            parmas.put("EMPID", GF.getMastEmpId().toString());
                            parmas.put("VEHNO", vehno);
                            parmas.put("DRV1", drv1);
                            parmas.put("DRV2", drv2);
                            parmas.put("ACCDRV", accby);
                            parmas.put("LAT", strlat);
                            parmas.put("LON", strlon);
                            parmas.put("PAGENO", pageno);
                            parmas.put("TOTINJURED", String.valueOf(totinjured)); //totinjured
                            parmas.put("TOTDEATH", String.valueOf(totdeath)); //totdeath
                            parmas.put("AXREASON", axreason);
                            parmas.put("AXPLACE", axplace);
                            parmas.put("MOVFROM",mvfrom);
                            parmas.put("MOVTO",mvto);
                            parmas.put("DRVSTATUS",status);
                            parmas.put("CASEFILED",CaseFiled);
                            parmas.put("ISMAJOR",ISMAJOR);
                            parmas.put("IMAGE1", Image1);
                            parmas.put("IMAGE2", Image2);
                            parmas.put("IMAGE3", Image3);
                            parmas.put("BRANCHCODE", GF.getBranchCode().toString());
                            parmas.put("PAGECLOSE", Pageclose);
                            parmas.put("ACCREMARKS", remarks);
                            // A random value, as in the details request, so each upload's
                            // parameters differ.
                            parmas.put("ABC", String.valueOf(Math.random()));

                            WatchVolleyResponse.with(getActivity()).toUrl(purl).withParams(parmas).setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    //Do something before send request, start progress dialog
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText mResultText) {

                                    String doctype = "<!DOCTYPE";
                                    String ReturnValue = mResultText.getResponseText();
                                    int intdoctype = ReturnValue.indexOf(doctype);
                                    if (intdoctype > 0) {
                                        ReturnValue = ReturnValue.substring(0, intdoctype);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    AlertDialogManager alert = new AlertDialogManager();
                                    // The server's reply is always shown in an info dialog first,
                                    // whatever it says.
                                    alert.showAlertDialog(getActivity(), "info",
                                            ReturnValue, true);
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    if (ReturnValue.startsWith("#")) {

                                    }else {
                                        // Sharing and clearing happen only when the trimmed reply
                                        // equals this exact text. Any other reply leaves the form
                                        // filled, so it can be corrected and sent again.
                                        if(ReturnValue.toString().trim().equals("Accident Report Registered !!!")) {
                                            Toast.makeText(getActivity(), "Choose Your Whatsapp Group to send Accident Report", Toast.LENGTH_LONG).show();
                                            String details = "ACCIDENT DETAILS \n";
                                            details += "VEH NO. " + txtvehno.getText().toString() + "\nACCIDENT PLACE. " +
                                                    edtAccidentPlace.getText().toString() + "\nINJURED . " + edtTotInjured.getText().toString() + "   DEATH. "
                                                    + edtTotDeath.getText().toString() + "\nROUTE. " + edtFrom.getText().toString() + " TO " + edtTo.getText().toString();
                                            details += "\nDRIVER. " + txt1stdriver.getText().toString() + "," + txt2nddriver.getText().toString();
                                            String empname = GF.getEmpName().toString();
                                            String todriver = GF.getMobileNo().toString();
                                            details += "\nATTENDED BY. " + empname + " - " + todriver;
                                            // The first photo's Uri is always attached, and the
                                            // second and third follow only when they are set.
                                            ArrayList<Uri> imageUris = new ArrayList<Uri>();
                                            imageUris.add(imageUri);
                                            Intent waIntent = new Intent();
                                            waIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                            // The intent is limited to one app package. If that
                                            // app is missing, startActivity throws
                                            // ActivityNotFoundException, which the catch turns
                                            // into a toast.
                                            waIntent.setPackage("com.whatsapp");
                                            waIntent.putExtra(Intent.EXTRA_TEXT, details);
                                            if(image2Uri != null) {
                                                imageUris.add(image2Uri);
                                            }
                                            if(image3Uri != null) {
                                                imageUris.add(image3Uri);
                                            }
                                            waIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);

                                            waIntent.setType("text/plain");
                                            waIntent.setType("image/jpeg");
                                            // Lets the receiving app read the attached content
                                            // Uris.
                                            waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            try {
                                                startActivity(waIntent);
                                            } catch (android.content.ActivityNotFoundException ex) {
                                                Toast.makeText(getActivity(), "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
                                            }
                                            // The form is cleared only after a successful save.
                                            // txtvehno, the spinners and the checkboxes are not
                                            // reset here.
                                            edtAccidentPlace.setText("");
                                            edtFrom.setText("");
                                            edtTo.setText("");
                                            edtTotDeath.setText("");
                                            edtTotInjured.setText("");
                                            edtvehfind.setText("");
                                            txt1stdriver.setText("");
                                            txt2nddriver.setText("");
                                            txtPageNumber.setText("");
                                            txtVehModel.setText("");
                                            edtRemarks.setText("");
                                            edtAccidentReason.setText("");
                                            imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.noimage));
                                            imgITEM2.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.noimage));
                                            imgITEM3.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.noimage));
                                            // Nulls the bitmaps and Uris, so the next report
                                            // cannot reuse this report's photos.
                                            SelectedBitMap1 = SelectedBitMap2 = SelectedBitMap3 = null;
                                            imageUri = image2Uri = image3Uri = null;

                                        }
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                    // A failed upload is reported in an error dialog with the
                                    // exception's message.
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "error",
                                            e.getMessage().toString(), true);
                                }
                            }).createRequet().sendRequestText();

                        } else {
                            // Reached when the first photo's bitmap is missing, even if every text
                            // field is filled.
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info",
                                    "pl Fill all the values properly !!!", true);

                        }
                    } catch (Exception ex) {
                        // Catches failures while building the upload, such as a missing tag on the
                        // first image view. The message is shown as both a toast and a dialog.
                        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info",
                                ex.getMessage().toString(), true);


                    }
                } else {
                    // Shown when any required text is empty, or when either count could not be
                    // read as a number of zero or more.
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Warning",
                            "pl Fill all the values", true);
                }
            }
        });


    }

    @Override
    public void onLocationChanged(Location location) {
        // These text views are what both requests send; the double fields are kept alongside them.
        txtlat.setText(""+location.getLatitude());
        txtlon.setText(""+location.getLongitude());
        latitude = location.getLatitude();
        longitude = location.getLongitude();

    }


    /**
     * Asks for updates with a minimum time and distance of 0, so every fix reaches
     * onLocationChanged. The coarse provider is tried first, and the fine provider's last known
     * location replaces it when both exist. With no last known fix, the coordinates are cleared,
     * which blocks Show Details until an update arrives.
     */
    @Override
    public void onGrantSuccess() {
        if(providerCoarse != null){
           int permissionCheck = ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.ACCESS_FINE_LOCATION);
            locationManager.requestLocationUpdates(providerCoarse, 0, 0, this);
            location = locationManager.getLastKnownLocation(providerCoarse);
        }
        if(providerFine != null){
            locationManager.requestLocationUpdates(providerFine, 0, 0, this);
            location = locationManager.getLastKnownLocation(providerFine);
        }
        if(location != null){
            onLocationChanged(location);
        }else{
            txtlat.setText("");
            txtlon.setText("");
        }
    }

    /**
     * Denied permission only shows a toast, so the coordinates stay empty and both requests stay
     * blocked.
     */
    @Override
    public void onGrantFail() {
        Toast.makeText(getActivity(),"pl Allow Location Permission.",Toast.LENGTH_LONG).show();
    }
    @Override
    public void onDestroyView() {
        // Stops the updates, so no later fix writes to text views that no longer exist.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroyView();
    }

    /**
     * Turns a count box into a number, with -1 for anything unparsable. For example, "3" gives 3,
     * while "" and "abc" give -1. A typed "-2" also parses but fails the check of zero or more.
     */
    private int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Returns the selected item's text, or "" when nothing is selected, including when the spinner
     * has no adapter.
     */
    private String selectedText(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        return item == null ? "" : item.toString();
    }
    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves the slot as it was. The camera returns
     * a bitmap in the "data" extra, which is saved to the media store to get a content Uri. A
     * gallery pick returns the Uri directly.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri selectedImageUri = null;
        if(resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                Bitmap bm = (Bitmap) data.getExtras().get("data");
                if(imgcalled == 1) {
                    imgITEM1.setImageBitmap(bm);
                }else if(imgcalled == 2){
                    imgITEM2.setImageBitmap(bm);
                }else {
                    imgITEM3.setImageBitmap(bm);
                }
                selectedImageUri = getImageUri(getActivity(), bm);
            } else if (requestCode == SELECT_FILE) {
                selectedImageUri = data.getData();
                if(imgcalled == 1) {
                    imgITEM1.buildDrawingCache();
                    imgITEM1.setImageURI(selectedImageUri);
                }else if(imgcalled == 2){
                    imgITEM2.buildDrawingCache();
                    imgITEM2.setImageURI(selectedImageUri);
                }else{
                    imgITEM3.buildDrawingCache();
                    imgITEM3.setImageURI(selectedImageUri);
                }
            }
            // The Uri is turned into a file path through the media DATA column. The bitmap that
            // gets uploaded is decoded from that path, not from the image shown in the view. The
            // content Uri is kept as a tag for sharing later.
            String[] filePath = {MediaStore.Images.Media.DATA};
            // Reads the file path from the media store's DATA column in the first row of the
            // query.
            Cursor c = getActivity().getContentResolver().query(selectedImageUri, filePath, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePath[0]);
            String picturePath = c.getString(columnIndex);
            c.close();
            // The same slot number that chose the view above chooses which bitmap field and tag
            // are set, with any value other than 1 or 2 going to the third.
            if(imgcalled == 1) {
                SelectedBitMap1 = (BitmapFactory.decodeFile(picturePath));
                imgITEM1.setTag(selectedImageUri.toString());
            }else if(imgcalled == 2){
                SelectedBitMap2 = (BitmapFactory.decodeFile(picturePath));
                imgITEM2.setTag(selectedImageUri.toString());
            }else{
                SelectedBitMap3 = (BitmapFactory.decodeFile(picturePath));
                imgITEM3.setTag(selectedImageUri.toString());
            }
        }

    }
    /**
     * Writes the camera bitmap into the media store under the title "Title" and parses the
     * returned Uri string, which is used for reading the file path and for sharing.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }
    /**
     * The picker opens only if camera permission is already granted, and this gates the gallery
     * too. Otherwise an info dialog asks the user to allow it in settings; no permission is
     * requested here.
     */
    private void LoadImage() {
        int permissionCheck = ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.CAMERA);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            final CharSequence[] items = {"Camera", "Gallery",
                    "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Options are matched by their text. The camera uses request code 1 and the
                    // gallery code 0, which onActivityResult tells apart.
                    if (items[item].equals("Camera")) {
                        Intent intent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // Starting from the fragment sends the result back to this fragment's
                        // onActivityResult.
                        startActivityForResult(intent, REQUEST_CAMERA);

                    } else if (items[item].equals("Gallery")) {
                        // Picks from external image storage only, so the Uri can be queried for
                        // its DATA column afterwards.
                        Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent,SELECT_FILE);

                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }

                }
            });
            builder.show();
        } else {

                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(getActivity(), "Info",
                        "Camera Permission is not allowed for this app. please go to app settings and allow permission.", true);
        }
    }
}
