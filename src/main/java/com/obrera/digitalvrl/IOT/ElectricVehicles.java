/*
 * Shows a server-supplied list of electric vehicles as a table, with a map icon on each data row
 * that opens a tracking screen for that vehicle. When the activity is created, the fragment posts
 * an ELECTRIC_VEHICLES request. The success callback clears the table, splits the reply into
 * records on "~" and columns on ",", and passes each record to addDetailRowToTable; the first
 * record becomes the header row. Tapping a row's map icon calls VehicleDetailShow. That method
 * posts a NEWVEHICLEDETAIL request and reads "$"-separated fields into the shared string fields,
 * then either starts VehicleTrackHistory or shows an alert. Both requests reuse the same
 * progressDialog field and progressMessage text.
 */
package com.obrera.digitalvrl.IOT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.VTS.VehicleTrackHistory;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class ElectricVehicles extends Fragment {

    /**
     * Cast from the application context in onActivityCreated; it supplies the server address parts
     * and the employee id and IMEI sent with each request.
     */
    GlobalFunctions GF;
    /**
     * Replaced with a new dialog each time a request starts, so only the most recent request's
     * dialog is reachable here.
     */
    ProgressDialog progressDialog;
    /**
     * Set once in onActivityCreated and reused unchanged as the message of the vehicle-detail
     * request's dialog.
     */
    String progressMessage;
    /**
     * Written only by the vehicle-detail callback; the list callback declares its own local of the
     * same name instead.
     */
    String ReturnValue = "";
    /**
     * Child 0 is the header row, and children from index 1 onward are data rows built by
     * addDetailRowToTable.
     */
    TableLayout TBLEVEHICLES;
    Button btnKMCovered;
    /**
     * Filled by the vehicle-detail parser and kept between taps, so each value holds the last
     * successfully parsed reply until the next one overwrites it.
     */
    String LAT = "", LAN = "", PDFrom = "", PDTo = "", FromLoc = "", ToLoc="", FromBranch = "", ToBranch = "", gpstime="", vehspeed="";

    /**
     * Only inflates the layout; its views are looked up later through the activity in
     * onActivityCreated, once this view is attached to the activity's hierarchy.
     */
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.iot_electric_vehicles, container, false);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) { super.onActivityCreated(savedInstanceState);

        // The cast only succeeds if the app's Application class is GlobalFunctions; otherwise it
        // throws ClassCastException.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        TBLEVEHICLES = (TableLayout) getActivity().findViewById(R.id.TBLEVEHICLES);

        btnKMCovered = (Button) getActivity().findViewById(R.id.btnKMCovered);

        progressMessage = "pl wait ... Loading Vehicles List...";
        // Both requests in this fragment go to this one endpoint, and the CASE parameter selects
        // what the server returns.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        Map<String, String> MapWithValues = new HashMap<String, String>();
        MapWithValues.clear();
        MapWithValues.put("App", "JobShop");
        MapWithValues.put("CASE", "ELECTRIC_VEHICLES");
        MapWithValues.put("EMPID", GF.getEmpId().toString());
        MapWithValues.put("IMEINO", GF.getIMEINo().toString());
        // Adds a fresh random number, so no two requests carry exactly the same parameter set.
        MapWithValues.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
                .withParams(MapWithValues)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // The dialog cannot be cancelled by the user, so it stays on screen until
                        // the success callback dismisses it.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText results) {
                        String ReturnValue =  results.getResponseText();
                        String[] RValue;
                        int row = 0;
                        int CommaIndexNo;
                        // Cuts off any HTML page appended after the data: "A,B~<!DOCTYPE html>..."
                        // becomes "A,B~". A reply that starts with "<!DOCTYPE" (index 0) is left
                        // uncut.
                        int IndexNo = ReturnValue.indexOf("<!DOCTYPE");
                        if (IndexNo > 0) {
                            ReturnValue = ReturnValue.substring(0, IndexNo);
                        }
                        // Removes every blank-line pair, so the "~" splitting below does not see
                        // stray line breaks.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                        // Empties the table by repeatedly removing the first child, so a reload
                        // does not append rows after old ones; the cast assumes every child is a
                        // TableRow.
                        while (TBLEVEHICLES.getChildCount() >= 1) {
                            TableRow row1 = (TableRow) TBLEVEHICLES.getChildAt(0);
                            TBLEVEHICLES.removeView(row1);
                        }

                        // A reply starting with "#" is a server message. It is shown as a toast,
                        // and the table stays empty.
                        if (ReturnValue.startsWith("#")) {
                            Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                        } else {
                            RValue = new String[1];
                            row = 0;
                            try {
                                // each record ends with "~", its columns are separated by commas
                                while (!(ReturnValue.length() <= 0)) {
                                    // Takes the text up to the next "~" as one record. If the last
                                    // record has no trailing "~", indexOf gives -1 and substring
                                    // throws; the catch shows the message, and rows already added
                                    // stay in the table.
                                    CommaIndexNo = ReturnValue.indexOf("~");
                                    String record = ReturnValue.substring(0, CommaIndexNo);
                                    // String.split drops trailing empty strings, so "1,V1,M1,"
                                    // yields three columns, not four. This changes which column
                                    // becomes the checkbox in a data row.
                                    RValue = record.split(",");

                                    // Passing row 0 for the first record makes it the header; each
                                    // later record gets the data-row layout.
                                    addDetailRowToTable(RValue,RValue.length, row);
                                    ReturnValue = ReturnValue.substring(CommaIndexNo + 1);
                                    row = row + 1;
                                }
                            } catch (Exception ex) {
                                // Concatenating with "" avoids a null toast text when getMessage()
                                // returns null.
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        // Runs after both the "#" branch and the parse loop, including when the
                        // loop throws, because the catch is inside this method.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                })
                .createRequet()
                .sendRequestText();

        btnKMCovered.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String VEHICLES = "";
                View child = null;
                CheckBox Chk;
                // Starts at 1 to skip the header row. Each data row is expected to have a CheckBox
                // as child 5 and the vehicle text as child 4, which holds when records have six
                // columns. A shorter row makes getChildAt(5) return null, and isChecked then
                // throws.
                for (int count = 1; count < TBLEVEHICLES.getChildCount(); count++) {
                    child = TBLEVEHICLES.getChildAt(count);
                    if (child instanceof TableRow) {
                        TableRow tr = (TableRow) child;
                        Chk = (CheckBox) tr.getChildAt(5);
                        if (Chk.isChecked()) {
                            TextView txtView = (TextView) tr.getChildAt(4);
                            // Builds a "~"-terminated list, for example "V1~V3~" when the first
                            // and third data rows are checked.
                            VEHICLES = VEHICLES + txtView.getText().toString() + "~";
                        }
                    }
                }
                Toast.makeText(getActivity(), VEHICLES, Toast.LENGTH_LONG).show();
                VEHICLES.toString().length();
                // The dialog is shown on every click, whether or not any row was checked.
                new AlertDialogManager().showAlertDialog(getActivity(), "Info",
                        "This Option is Under Development.", true);
            }
        });
    }

    /**
     * Builds one TableRow from a record and appends it to TBLEVEHICLES. count is the number of
     * columns in Job, and DataRow 0 selects header styling. Rows appear in call order, so the
     * header record must be passed first.
     */
    public void addDetailRowToTable(final String Job[], int count, int DataRow) {
          float fontsize;
          // getDimension returns pixels. Dividing by density turns that into a density-independent
          // value, which setTextSize(float) then reads as sp. For example, 21 px at density 1.5
          // gives 14.
          fontsize = getResources().getDimension(R.dimen.Text_SmallFont);
          DisplayMetrics metrics = getResources().getDisplayMetrics();
          float pixels = metrics.density;
          int sizeinpixels = (int) (fontsize / pixels);
          Job[0].toString();
          LayoutInflater mInflaterForRow = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          // A new row is inflated on each call without a parent. Only the TableRow with id
          // rowdefault is kept and later added to the table.
          TableRow tr = (TableRow) mInflaterForRow.inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
          // In the header, every column becomes white text on a dark background, including the
          // first and last columns that data rows replace with an icon and a checkbox.
          if (DataRow == 0) {
              // header row
              for (int counter = 0; counter <= count - 1; counter++) {

                  LayoutInflater mInflaterForCell = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                  View view = mInflaterForCell.inflate(R.layout.txtview, null);
                  View txtviewTL = view.findViewById(R.id.txtdefault);
                  ((TextView) txtviewTL).setTextColor(Color.parseColor("#FFFFFF"));
                  ((TextView) txtviewTL).setBackgroundColor(Color.parseColor("#363636"));
                  ((TextView) txtviewTL).setPadding(10, 10, 20, 10);
                  ((TextView) txtviewTL).setTextSize(sizeinpixels);
                  ((TextView) txtviewTL).setGravity(Gravity.LEFT);
                  ((TextView) txtviewTL).setText(Job[counter].toString());
                  tr.addView(view);
              }
          } else {
              // data row: map icon first, checkbox last, text cells in between
              for (int counter = 0; counter <= count - 1; counter++) {
                  // For a record "1,V1,M1,x" (count 4), column 0 becomes the map icon, columns 1
                  // and 2 become text, and column 3 becomes the checkbox, so the text "x" is never
                  // shown.
                  if (counter == 0) {
                          LayoutInflater mInflaterForCell = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                          View view = mInflaterForCell.inflate(R.layout.imageview, null);
                          ImageView image = (ImageView) view.findViewById(R.id.imageview);
                          image.setImageResource(R.drawable.mapos);
                          // The max height and width only take effect if the ImageView is set to
                          // adjust its view bounds in the layout.
                          image.setMaxHeight(10);
                          image.setMaxWidth(10);

                          // The listener captures this row's Job array, so each icon requests
                          // details for the text in its own record's column 1.
                          image.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  String url ="";
                                  url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                                  // "0" is sent as the CIVILVEH parameter for every vehicle opened
                                  // from this table.
                                  VehicleDetailShow(url, Job[1].toString(), "0");
                              }
                          });
                          tr.addView(view);
                      } else if (counter == count - 1) {
                          LayoutInflater mInflaterForCell = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                          View view = mInflaterForCell.inflate(R.layout.checkboxview, null);
                          CheckBox chk = (CheckBox) view.findViewById(R.id.chkbox);
                          chk.setPadding(20, 10, 10, 10);
                          // Adds the CheckBox itself rather than the inflated root, so it is the
                          // direct row child that the button handler casts with getChildAt(5).
                          tr.addView(chk);
                      } else {
                          LayoutInflater mInflaterForCell = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                          View view = mInflaterForCell.inflate(R.layout.txtview, null);
                          View txtviewTL = view.findViewById(R.id.txtdefault);
                          ((TextView) txtviewTL).setTextColor(Color.parseColor("#000000"));
                          ((TextView) txtviewTL).setPadding(10, 10, 20, 10);
                          ((TextView) txtviewTL).setTextSize(sizeinpixels);
                          ((TextView) txtviewTL).setText(Job[counter].toString());
                          ((TextView) txtviewTL).setGravity(Gravity.LEFT);
                          // Set on each text cell, but it applies to the whole row, so repeating
                          // it has no added effect.
                          tr.setGravity(Gravity.CENTER_VERTICAL);
                          tr.addView(view);
                      }
                  }
              }
          TBLEVEHICLES.addView(tr);
    }

    /**
     * Posts a NEWVEHICLEDETAIL request for one vehicle. The reply either opens VehicleTrackHistory
     * with the parsed position, shows an alert, or shows the raw server text.
     */
    private void VehicleDetailShow(String ServerURL, final String VehicleNo, final String CivilVeh) {

        Map<String, String> MapWithValues = new HashMap<String, String>();
        MapWithValues.clear();
        MapWithValues.put("App", "JobShop");
        MapWithValues.put("CASE", "NEWVEHICLEDETAIL");
        MapWithValues.put("VEHNO", VehicleNo);
        MapWithValues.put("CIVILVEH", CivilVeh);
        MapWithValues.put("USERID", GF.getEmpId().toString());
        MapWithValues.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(ServerURL)
                .withParams(MapWithValues)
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
                    public void onServerRespondsWithSuccess(MResultText results) {
                        // Stored in the field rather than a local, so the last detail reply stays
                        // on the fragment after this callback.
                        ReturnValue = results.getResponseText();
                        String VehNo="",Model="",VehType="";
                        Double PerKmrate = 0.0, PDistance = 0.0;
                        AlertDialog.Builder builder;

                        try {
                            int IndexNo = ReturnValue.indexOf("<!DOCTYPE");
                            if(IndexNo  > 0){
                                ReturnValue = ReturnValue.substring(0,IndexNo);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n","");

                            // Only a "$"-prefixed reply is parsed as a vehicle record. Any other
                            // text, including an empty reply, is shown as-is in a dialog.
                            if(ReturnValue.startsWith("$")) {
                                // "$"-separated fields, the record ends with "~"
                                int CommaIndexNo = ReturnValue.indexOf("~");
                                int SubCommaIndexNo = 0;
                                // Drops the leading "$" and everything from the first "~" on. A
                                // reply without "~" gives -1 here, substring throws, and the catch
                                // shows a toast.
                                String rest = ReturnValue.substring(1, CommaIndexNo);
                                SubCommaIndexNo = rest.indexOf("$");
                                // Each block like this consumes one field. The discarded substring
                                // call throws when no further "$" exists, so a record with too few
                                // fields ends in the catch block.
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                SubCommaIndexNo = rest.indexOf("$");
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // VehNo
                                SubCommaIndexNo = rest.indexOf("$");
                                // Counting the fields from 1, VehNo is field 3. Model is field 5,
                                // VehType field 6, LAT field 15, LAN field 16, and gpstime field
                                // 23.
                                VehNo = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                SubCommaIndexNo = rest.indexOf("$");
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // Model
                                SubCommaIndexNo = rest.indexOf("$");
                                Model = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // VehType
                                SubCommaIndexNo = rest.indexOf("$");
                                VehType = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                SubCommaIndexNo = rest.indexOf("$");
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                SubCommaIndexNo = rest.indexOf("$");
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                SubCommaIndexNo = rest.indexOf("$");
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                SubCommaIndexNo = rest.indexOf("$");
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                SubCommaIndexNo = rest.indexOf("$");
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                SubCommaIndexNo = rest.indexOf("$");
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                SubCommaIndexNo = rest.indexOf("$");
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                SubCommaIndexNo = rest.indexOf("$");
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // LAT
                                SubCommaIndexNo = rest.indexOf("$");
                                // Fields 7 through 14 were consumed by the eight blocks above, so
                                // this reads field 15.
                                LAT = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // LAN
                                SubCommaIndexNo = rest.indexOf("$");
                                LAN = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // PDFrom
                                SubCommaIndexNo = rest.indexOf("$");
                                PDFrom = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // PDTo
                                SubCommaIndexNo = rest.indexOf("$");
                                PDTo = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // FromLoc
                                SubCommaIndexNo = rest.indexOf("$");
                                FromLoc = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // ToLoc
                                SubCommaIndexNo = rest.indexOf("$");
                                ToLoc = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // FromBranch
                                SubCommaIndexNo = rest.indexOf("$");
                                FromBranch = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // ToBranch
                                SubCommaIndexNo = rest.indexOf("$");
                                ToBranch = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // gpstime
                                SubCommaIndexNo = rest.indexOf("$");
                                gpstime = rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                SubCommaIndexNo = rest.indexOf("$");
                                // Field 24 is consumed and dropped. Everything after it, including
                                // any further "$"-separated text, becomes vehspeed.
                                rest.substring(0, SubCommaIndexNo);
                                rest = rest.substring(SubCommaIndexNo + 1);

                                // Vehicle Speed is the remainder
                                vehspeed = rest;

                                // Tracking opens only when LAT does not start with "0." and VehNo
                                // is longer than two characters. "0.000000" leads to the alert,
                                // and "12.97" opens the screen. A LAT shorter than two characters
                                // makes substring throw and reach the catch.
                                if (!LAT.substring(0, 2).equals("0.") && VehNo.length() > 2) {
                                    // Only the position, vehicle number, model, GPS time and type
                                    // are passed as extras. The other parsed fields stay in this
                                    // fragment's fields.
                                    Intent intent = new Intent(getActivity(), VehicleTrackHistory.class);
                                    intent.putExtra("lat", LAT);
                                    intent.putExtra("lng", LAN);
                                    intent.putExtra("VehNo", VehNo);
                                    intent.putExtra("Model", Model);
                                    intent.putExtra("GPSTIME", gpstime);
                                    intent.putExtra("VehType", VehType);
                                    startActivity(intent);
                                } else {
                                    new AlertDialogManager().showAlertDialog(getActivity(), "Info",
                                            "GPS Not fitted to this Vehicle.!!!", true);
                                }
                            }
                            else
                            {
                                // The dialog cannot be dismissed by tapping outside it; the OK
                                // button cancels it.
                                builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(ReturnValue).setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                                final AlertDialog alert = builder.create();
                                alert.show();
                            }

                            // The progress dialog is closed here, or in the catch if parsing
                            // throws.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }catch (Exception ex){
                            // Closes the dialog here as well, so a parse failure does not leave
                            // the non-cancellable dialog on screen.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // getMessage() can return null, so it is concatenated rather than called on.
                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                })
                .createRequet()
                .sendRequestText();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the activity to portrait while this fragment is resumed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gives orientation control back to the sensor when the fragment pauses, so other screens
        // in the same activity can rotate.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
