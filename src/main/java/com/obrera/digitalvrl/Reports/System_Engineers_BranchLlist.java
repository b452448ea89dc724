/*
 * Android fragment that shows the branches and TPTs linked to a system engineer picked from a
 * spinner, either as markers on an osmdroid map or as a table with a frozen header.
 * onActivityCreated finds the views, configures the map and calls LoadSystemEngineers to fill the
 * spinner; the list button and the show button then send requests for the selected engineer. Every
 * request posts to the same MobileApp.aspx URL and differs only in its CASE and SYSTEM_ENGINEER
 * parameters. The requests share the progressMessage, progressDialog and ReturnValue fields.
 * Replies are plain text with rows ended by "~" and fields split by ",", and a leading "#" marks a
 * message to show as is.
 */
package com.obrera.digitalvrl.Reports;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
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

public class System_Engineers_BranchLlist extends Fragment {
    GlobalFunctions GF;
    /**
     * Text for the next progress dialog. Each request sets it before sending, and
     * preSendndRequestText reads it when it builds the dialog.
     */
    String progressMessage;
    Button btnbrnchList;
    MapView mMap;
    MapController mMapController;
    /**
     * Rebuilt in every preSendndRequestText and dismissed at the end of the matching success
     * handler, so only the most recent request's dialog is referenced here.
     */
    ProgressDialog progressDialog;
    /**
     * Replaced by the header row of the branch list reply before that row is passed to
     * TableRowColFreezeLayout.
     */
    String[] Headers = {""};
    RepetativeClass RClass = new RepetativeClass();
    LinearLayout loutengbranch;
    Spinner spnrSystemEngineer;
    Button btnShowList;
    TextView txtTotalBranch;
    /**
     * Raw reply text, overwritten by whichever request answers last. LoadMapData consumes it row
     * by row, so it is empty after a successful map load.
     */
    String ReturnValue;

    /**
     * Only inflates the layout. The views are looked up through the activity in onActivityCreated,
     * which runs after this view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.rep_systemengineers, container, false);
    }

    // This event is triggered soon after onCreateView().
    // Any view setup should occur here.  E.g., view lookups and attaching view listeners.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        spnrSystemEngineer = (Spinner) getActivity().findViewById(R.id.spnrSystemEngineer);
        btnShowList = (Button) getActivity().findViewById(R.id.btnShowList);
        txtTotalBranch = (TextView) getActivity().findViewById(R.id.txtTotalBranch);
        loutengbranch = (LinearLayout) getActivity().findViewById(R.id.loutengbranch);
        btnbrnchList = (Button) getActivity().findViewById(R.id.btnbrnchList);
        Context ctx = getActivity().getApplicationContext();
        // osmdroid must have a user agent and its stored settings loaded before the MapView
        // requests any tiles, so these two calls come before the map is set up.
        Configuration.getInstance().setUserAgentValue(getActivity().getPackageName());
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        mMap = (MapView) getActivity().findViewById(R.id.map);
        mMap.setTileSource(TileSourceFactory.MAPNIK);
        mMap.setBuiltInZoomControls(true);
        mMap.setBuiltInZoomControls(true);
        mMap.setMultiTouchControls(true);
        mMap.clearAnimation();
        // Zoom is limited to levels 7 to 18. Vertical scrolling is limited to latitudes between
        // 34.573847 and 8.057306, with 12 pixels of extra margin.
        mMap.setMinZoomLevel(7d);
        mMap.setMaxZoomLevel(18d);
        mMap.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);
        MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(ctx), mMap);
        mLocationOverlay.enableMyLocation();
        mMap.getOverlays().add(mLocationOverlay);
        mMapController = (MapController) mMap.getController();
        mMapController.setZoom(7);
        mMap.clearAnimation();
        // Clearing the overlay list here leaves the map with no overlays, including the location
        // overlay added above, until LoadMapData adds markers.
        mMap.getOverlays().clear();
        // Fills the spinner. Both button handlers read the spinner's selected item, so they depend
        // on this reply having arrived.
        LoadSystemEngineers();
        btnbrnchList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The list view and the map take turns: this shows the table area and hides the
                // map, and LoadMapData does the reverse.
                mMap.setVisibility(View.GONE);
                loutengbranch.setVisibility(View.VISIBLE);
                progressMessage = "Loading Branch List...";
                String api = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                Map<String, String> jsonParams = new HashMap<String, String>();
                jsonParams.put("App", "NEWEXECAPP");
                jsonParams.put("CASE", "SYSTEM_ENGINEERSBRANCH_LIST");
                // Sends the part of the spinner text after the first "-", so "Name-1234" sends
                // "1234". Text with no "-" throws ArrayIndexOutOfBoundsException, and an empty
                // spinner makes getSelectedItem return null. Both cases happen outside the
                // response try block.
                jsonParams.put("SYSTEM_ENGINEER", spnrSystemEngineer.getSelectedItem().toString().split("-")[1].toString());
                jsonParams.put("EMPID", GF.getEmpId().toString());
                // A fresh random number on every call, so no two requests carry identical
                // parameters.
                jsonParams.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity())
                        .toUrl(api)
                        .withParams(jsonParams)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // A non-cancelable, indeterminate dialog holds the screen until
                                // the success handler dismisses it.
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
                                ReturnValue = mResultText.getResponseText();
                                // Drops any trailing HTML page that starts at "<!DOCTYPE", then
                                // removes blank-line pairs. For example, "H~a~\r\n\r\n<!DOCTYPE
                                // html>..." becomes "H~a~". A doctype at index 0 is not cut,
                                // because the test is > 0.
                                int CutLength = ReturnValue.indexOf("<!DOCTYPE");
                                if (CutLength > 0)
                                    ReturnValue = ReturnValue.substring(0, CutLength);
                                ReturnValue = ReturnValue.replace("\r\n" + "\r\n", "");
                                // A reply starting with "#" is a server message shown in an info
                                // dialog, and no table is built from it.
                                if (ReturnValue.startsWith("#")) {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(),
                                            "Info", ReturnValue, true);
                                } else {
                                    try {
                                        int BranchCount = 0;
                                        int TptCount = 0;
                                        // A reply of three characters or fewer counts as no data
                                        // and gets the "no service" dialog, with both counts left
                                        // at 0.
                                        if (ReturnValue.length() > 3) {
                                            String EachRow = "";
                                            String[] partsField;
                                            // The text before the first "~" is the header row, and
                                            // the rest is the data rows. A reply with no "~" makes
                                            // substring(0, -1) throw, and the catch below shows
                                            // that as a toast.
                                            int Endofrow = ReturnValue.indexOf("~");
                                            EachRow = ReturnValue.substring(0, Endofrow);
                                            partsField = EachRow.split(",");
                                            Headers = partsField;
                                            String Strings = ReturnValue.substring(Endofrow + 1);
                                            loutengbranch.removeAllViews();
                                            loutengbranch.addView(new TableRowColFreezeLayout(getActivity(), Headers, Strings, 0, "#f2f2f2", "SYSTEM_ENGINEERS"));
                                            loutengbranch.setVisibility(View.VISIBLE);
                                            // This loop counts only the data rows in Strings, so
                                            // the header row is not read here.
                                            while (Strings.length() > 0) {
                                                // Every data row, including the last, must end with
                                                // "~". Otherwise indexOf returns -1, the substring
                                                // throws, and the total label below is never
                                                // updated. For example, "A,..,Y~B,..,N~" gives
                                                // TptCount 1 and BranchCount 1 after two passes.
                                                int EndofAll = Strings.indexOf("~");
                                                EachRow = Strings.substring(0, EndofAll);
                                                partsField = EachRow.split(",");
                                                // The sixth comma-separated field marks the row as a
                                                // TPT ("Y") or a branch (any other value). Each data
                                                // row must have at least six fields.
                                                if (partsField[5].equals("Y"))
                                                    TptCount = TptCount + 1;
                                                else
                                                    BranchCount = BranchCount + 1;
                                                Strings = Strings.substring(EndofAll + 1);
                                            }
                                        } else {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setMessage("Sorry!!. We do not have service in this area...")
                                                    .setTitle("Info")
                                                    .setCancelable(false)
                                                    .setIcon(R.drawable.digitalvrl)
                                                    .setPositiveButton("OK",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int id) {
                                                                    dialog.cancel();
                                                                }
                                                            });

                                            AlertDialog alert = builder.create();
                                            alert.show();
                                        }
                                        // This is inside the try, so it runs only if parsing
                                        // finished. After the "no service" dialog it shows 0 and
                                        // 0.
                                        txtTotalBranch.setText("Total Branch(s)." + BranchCount + "  and Total TPT(s). " + TptCount);
                                    } catch (Exception ex) {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // Dismissal comes after every outcome of the handler, whether that
                                // is an alert, the table or a toast.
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
        // A map load is started only when the selected spinner text is non-empty. LoadMapData then
        // splits that text on "-" in the same way as the list request.
        btnShowList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (spnrSystemEngineer.getSelectedItem().toString().length() > 0) {
                    LoadMapData();
                }
            }
        });
    }

    /**
     * Builds one marker and adds it to the map's overlays. A Tpt value of "Y" selects the TPT
     * icon, and any other value selects the branch icon. The title is Name-Systemenginner, and the
     * snippet puts the four text fields and the contact number on separate lines. Lat and Long go
     * through Double.valueOf, so non-numeric text throws NumberFormatException to the caller's
     * catch. The method always returns null.
     */
    private Void DrawMarker(String Lat, String Long, String Code, String Name, String Systemenginner, String Tpt, String Loandisbursement, String Pendingfollow, String Duestoadd, String Cbtocollect, String Contactnumber) {
        Marker startMarker = new Marker(mMap);
        // Label colours and size are taken from LatLonGridlineOverlay's static settings.
        startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
        if (Tpt.equals("Y")) {
            startMarker.setTitle(Name + "-" + Systemenginner);
            startMarker.setIcon(getResources().getDrawable(R.mipmap.tptmap));
            startMarker.setPosition(new GeoPoint(Double.valueOf(Lat), Double.valueOf(Long)));
            startMarker.setSnippet(Loandisbursement + " \n" + Pendingfollow + " \n" + Duestoadd + " \n" + Cbtocollect + " \n" + "MobileNo. " + Contactnumber);
        } else {
            startMarker.setTitle(Name + "-" + Systemenginner);
            startMarker.setIcon(getResources().getDrawable(R.mipmap.branch));
            startMarker.setPosition(new GeoPoint(Double.valueOf(Lat), Double.valueOf(Long)));
            startMarker.setSnippet(Loandisbursement + " \n" + Pendingfollow + " \n" + Duestoadd + " \n" + Cbtocollect + " \n" + "MobileNo. " + Contactnumber);
        }
        // Markers only accumulate here. LoadMapData clears the overlays before a new load so that
        // earlier markers do not remain.
        mMap.getOverlays().add(startMarker);
        return null;
    }

    /**
     * Requests the engineer list with CASE LOAD_SYSTEMENGINEERS and turns the comma-separated
     * reply into the spinner's items. Entries are expected in a form that contains "-", because
     * the button handlers send the part after it.
     */
    private void LoadSystemEngineers() {
        progressMessage = "Loading system engineers List...";
        String api = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("App", "NEWEXECAPP");
        jsonParams.put("CASE", "LOAD_SYSTEMENGINEERS");
        jsonParams.put("EMPID", GF.getEmpId().toString());
        jsonParams.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity())
                .toUrl(api)
                .withParams(jsonParams)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        ReturnValue = mResultText.getResponseText();
                        String[] Headers = {""};
                        // Same reply cleanup as the other two requests: cut at "<!DOCTYPE" when it
                        // is past index 0, then drop double CRLF pairs.
                        int CutLength = ReturnValue.indexOf("<!DOCTYPE");
                        if (CutLength > 0)
                            ReturnValue = ReturnValue.substring(0, CutLength);
                        ReturnValue = ReturnValue.replace("\r\n" + "\r\n", "");
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(),
                                    "Info", ReturnValue, true);
                        } else {
                            try {
                                if (ReturnValue.length() > 3) {
                                    // Each comma-separated piece becomes one spinner item, so
                                    // "A-1,B-2" gives two entries. An empty piece between commas
                                    // becomes an empty item, and the show button ignores that
                                    // item.
                                    String[] CamerNames = ReturnValue.split(",");
                                    Arrays.asList(CamerNames);
                                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                                            getActivity(), R.layout.spinneritem,
                                            CamerNames);

                                    spinnerArrayAdapter
                                            .setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

                                    // Replacing the adapter resets the selection to the first
                                    // entry.
                                    spnrSystemEngineer.setAdapter(spinnerArrayAdapter);
                                    spnrSystemEngineer.setGravity(Gravity.LEFT);
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage("Sorry!!. We do not have service in this area...")
                                            .setTitle("Info")
                                            .setCancelable(false)
                                            .setIcon(R.drawable.digitalvrl)
                                            .setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    });

                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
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
    }

    /**
     * Shows the map, removes the previous markers, hides the table and requests CASE
     * SYSTEM_ENGINEERSBRANCH for the selected engineer. Each reply row becomes one marker and adds
     * to the TPT or branch count.
     */
    private void LoadMapData() {
        mMap.setVisibility(View.VISIBLE);
        mMap.clearAnimation();
        // Clearing before the request means a failed or empty reply leaves the map without
        // markers.
        mMap.getOverlays().clear();
        loutengbranch.setVisibility(View.GONE);
        progressMessage = "Loading Branch List...";
        String api = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("App", "NEWEXECAPP");
        jsonParams.put("CASE", "SYSTEM_ENGINEERSBRANCH");
        jsonParams.put("SYSTEM_ENGINEER", spnrSystemEngineer.getSelectedItem().toString().split("-")[1].toString());
        jsonParams.put("EMPID", GF.getEmpId().toString());
        jsonParams.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity())
                .toUrl(api)
                .withParams(jsonParams)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        ReturnValue = mResultText.getResponseText();
                        int CutLength = ReturnValue.indexOf("<!DOCTYPE");
                        if (CutLength > 0)
                            ReturnValue = ReturnValue.substring(0, CutLength);
                        ReturnValue = ReturnValue.replace("\r\n" + "\r\n", "");
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(),
                                    "Info", ReturnValue, true);
                        } else {
                            try {
                                int BranchCount = 0;
                                int TptCount = 0;
                                if (ReturnValue.length() > 3) {
                                    String EachRow = "";
                                    String[] partsField = {""};
                                    // Consumes ReturnValue one "~"-ended row at a time until it is
                                    // empty. As in the list loop, a final row without "~" throws,
                                    // and the exception lands in the catch below.
                                    while (ReturnValue.length() > 0) {
                                        int Endofrow = ReturnValue.indexOf("~");
                                        EachRow = ReturnValue.substring(0, Endofrow);
                                        // Each row needs at least 11 comma-separated fields: 0
                                        // code, 1 name, 2 engineer, 3 latitude, 4 longitude, 5 TPT
                                        // flag, 6 to 9 text and 10 contact. A shorter row throws
                                        // ArrayIndexOutOfBoundsException.
                                        partsField = EachRow.split(",");

                                        // Counted the same way as the list view: "Y" in the sixth
                                        // field is a TPT, and any other value is a branch.
                                        if (partsField[5].equals("Y"))
                                            TptCount = TptCount + 1;
                                        else
                                            BranchCount = BranchCount + 1;
                                        // Commas inside a value arrive as "^", because a plain
                                        // comma splits fields, and they are restored before
                                        // display. The contact field uses "#" for this instead.
                                        DrawMarker(partsField[3].toString(), partsField[4].toString(), partsField[0],
                                                partsField[1], partsField[2], partsField[5].replace("^", ","), partsField[6].replace("^", ","), partsField[7].replace("^", ","), partsField[8].replace("^", ","), partsField[9].replace("^", ","), partsField[10].replace("#", ","));
                                        ReturnValue = ReturnValue.substring(Endofrow + 1);
                                    }
                                    // After the loop, partsField still holds the last row, so the
                                    // map centres on the last row's coordinates.
                                    GeoPoint myPoint1 = new GeoPoint(Double.valueOf(partsField[3].toString()), Double.valueOf(partsField[4].toString()));
                                    mMapController.setCenter(myPoint1);
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage("Sorry!!. We do not have service in this area...")
                                            .setTitle("Info")
                                            .setCancelable(false)
                                            .setIcon(R.drawable.digitalvrl)
                                            .setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    });

                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                                // Reached only when the loop and centring did not throw, and it
                                // shows 0 and 0 after the "no service" dialog.
                                txtTotalBranch.setText("Total Branch(s)." + BranchCount + "  and Total TPT(s). " + TptCount);
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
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
    }
}
