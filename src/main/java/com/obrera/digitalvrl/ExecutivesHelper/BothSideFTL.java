/*
 * Fetches a text report from the booking endpoint as soon as the host activity is created and
 * renders it into a table, treating the first row as a styled header. The response is split into
 * rows on "~" and into cells on ",". Cells under the REMARKS header open a popup where a remark
 * for that row's vehicle and LR number can be edited and posted back. Cells in columns 1 and 3
 * open a map at the coordinates in column 3. Both requests share the progress dialog,
 * progressMessage and ReturnValue fields, and a response starting with "#" is shown as an alert
 * instead of table data.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MapsMarkerActivity;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class BothSideFTL extends Fragment {
    /**
     * Application object cast in onActivityCreated; it supplies the server URL parts, employee id
     * and screen size.
     */
    GlobalFunctions GF;
    /**
     * Recreated by each request's pre-send callback and dismissed in the success callback, so the
     * newest request owns it.
     */
    ProgressDialog progressDialog;
    /**
     * Response text of the latest request, trimmed and then consumed row by row while parsing.
     */
    String ReturnValue;
    String URLMsg;
    /**
     * Cells of the first parsed row. addDetailRowToTable looks up Header[j] to pick per-column
     * formatting, so it must be set before any row is added.
     */
    String[] Header = {""};
    Button btnEXportData;
    TableLayout TBLFTL2WAY;
    TableLayout TBLDET;
    /**
     * The popup currently open; the cancel listener and a successful save both dismiss it through
     * this field.
     */
    PopupWindow pw;
    /**
     * Read by preSendndRequestText, so it must be assigned before sendRequestText is called.
     */
    String progressMessage;
    ExportToExcel exportToExcel = new ExportToExcel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the view only; widgets are looked up through the activity in onActivityCreated.
        View rootView = inflater.inflate(R.layout.exe_bothside_ftl, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        TBLFTL2WAY=(TableLayout)getActivity().findViewById(R.id.TBLFTL2WAY);
        btnEXportData=(Button)getActivity().findViewById(R.id.btnEXportData);
        btnEXportData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export runs only when the table holds more than the header row.
                if(TBLFTL2WAY.getChildCount()>1) {
                    exportToExcel.createFile(getActivity(), TBLFTL2WAY, "BOTHSIDEFTL");
                }
            }
        });
        progressMessage="Searching FTL Vehicles List ...";
        // Endpoint assembled from the protocol, host and path prefix held by the application
        // object.
        URLMsg=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Booking.aspx";
        Map<String, String> params = new HashMap<>();
        params.put("App", "Booking");
        params.put("CASE", "EXE_BOTHSIDE_FTL");
        params.put("EMPID",GF.getEmpId().toString());
        // A fresh random value per request, so repeated requests never carry identical parameters.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(URLMsg)
                .withParams(params)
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
                    public void onServerRespondsWithSuccess(MResultText m) {
                        ReturnValue = m.getResponseText();
                        // Anything from an HTML document marker onward is dropped, but only when
                        // the marker sits after position 0. A response that starts with the marker
                        // is left whole.
                        int countval = ReturnValue.indexOf("<!DOCTYPE");
                        if (countval > 0) {
                            ReturnValue = ReturnValue.substring(0, countval);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // Clears every existing row, the header included, so a reload does not
                        // stack onto old data. Each child is assumed to be a TableRow.
                        while (TBLFTL2WAY.getChildCount() >= 1) {
                            TableRow row = (TableRow) TBLFTL2WAY.getChildAt(0);
                            TBLFTL2WAY.removeView(row);
                        }
                        // A leading "#" marks a server message; it goes to an alert and no rows
                        // are built.
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager ad = new AlertDialogManager();
                            ad.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        }
                        else {
                            String[] Job = {""};
                            int rowCount = 0,colcount=0;
                            try {
                                // Example: "VEHNO,LR~MH01,55~" gives the header row [VEHNO, LR]
                                // and then the data row [MH01, 55]. Each row must end with "~".
                                // The loop stops once the text is used up, and any exception is
                                // reported as a toast.
                                while (ReturnValue.length() > 0) {
                                    int tildeIndex = ReturnValue.indexOf("~");
                                    String firstRow = ReturnValue.substring(0, tildeIndex);
                                    Job = firstRow.split(",");
                                    if (rowCount == 0) {
                                        // The first row becomes the header and stays in the field
                                        // after the loop ends.
                                        Header = Job;
                                    }
                                    // Column count is taken from each row on its own, so rows may
                                    // differ in length from the header.
                                    colcount=Job.length;
                                    addDetailRowToTable(Job, colcount, rowCount, TBLFTL2WAY, "#F7F2E0");
                                    ReturnValue = ReturnValue.substring(tildeIndex + 1);
                                    rowCount = rowCount + 1;
                                }
                            } catch (Exception ee) {
                                Toast.makeText(getActivity(), "" + ee.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        // Reached after either branch, so the dialog closes both for alerts and
                        // for data.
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
     * Builds one TableRow from Job and appends it to aTable. rowCount 0 gets the header style:
     * dark row, white text. Later rows get a white row, alternate shaded cells and click actions
     * chosen by the header name above each column.
     */
    public void addDetailRowToTable(final String[] Job,int colcount,int rowCount,TableLayout aTable,String rowColor){
        int maxcol=0;
        float MaxFont;
        int MaxFont1;
        maxcol = colcount;
        MaxFont = getResources().getDimension(R.dimen.Text_SmallFont);
        float dens = getResources().getDisplayMetrics().density;
        // Converts the pixel dimension back to a density-independent number for setTextSize.
        // Example: a dimension resolving to 28 px at density 2 gives 14.
        MaxFont1 = (int) (MaxFont / dens);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TableRow tableRow = (TableRow)inflater.inflate(R.layout.rowview, null); //Get TableRow defined in XML Layout
        TableRow myRow0 = (TableRow)tableRow.findViewById(R.id.rowdefault);

        for (int j = 0; j < maxcol; j++) {
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View aView = inflater.inflate(R.layout.txtview, null);
            TextView aText1 = (TextView) aView.findViewById(R.id.txtdefault);

            if (j == 0) {
                aText1.setPadding(10, 10, 20, 10);
                aText1.setTextColor(Color.parseColor("#363636"));
                aText1.setGravity(Gravity.LEFT);
            } else {
                // Purely numeric values are right-aligned in data columns; column 0 is always
                // left-aligned.
                boolean isNumeric = TextUtils.isDigitsOnly(Job[j].toString());
                aText1.setPadding(10, 10, 20, 10);
                aText1.setTextColor(Color.parseColor("#363636"));
                if (isNumeric)
                    aText1.setGravity(Gravity.RIGHT);
                else
                    aText1.setGravity(Gravity.LEFT);
            }
            // Even-indexed columns of data rows take rowColor, striping the cells; the header is
            // left unshaded.
            if ((j % 2) == 0) {
                if (rowCount != 0)
                    aText1.setBackgroundColor(Color.parseColor(rowColor));
            }
            if (rowCount == 0) {
                myRow0.setBackgroundColor(Color.parseColor("#363636"));
                aText1.setTextColor(Color.parseColor("#FFFFFF"));
                aText1.setTextSize(MaxFont1);
            } else {
                myRow0.setBackgroundColor(Color.parseColor("#FFFFFF"));
                aText1.setTextSize(MaxFont1);
            }

            // A 01-01-1900 entry date is shown as "." instead of the date.
            if (Header[j].equals("ENTDATE") && Job[j].equals("01-01-1900")) {
                aText1.setText(".");

            } else if (Header[j].equals("REMARKS") && rowCount!=0 ) {
                // An empty or "." remark shows an underlined ENTER REMARKS prompt; an existing
                // remark is shown underlined in red.
                if (Job[j].toString().equals(".") || Job[j].toString().equals("")) {
                    aText1.setText(Html.fromHtml("<u><font color=#0000AA> ENTER " +
                            "REMARKS </font></u>"));
                }else{
                    aText1.setText(Html.fromHtml("<u><font color=#FF0000>" + Job[j].toString()
                            + " </font></u>"));
                }
                final int finalJ = j;
                aText1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {
                        // Passes column 1 as the vehicle, the last column as the LR number and
                        // this cell as the current remark.
                        initiatePopupWindow(Job[1].toString(),Job[colcount-1].toString(),Job[finalJ].toString());
                    }
                });
            }
            else if (Header[j].equals("VEHICLE_AT") && Job[j].toString().equals("EMPTY VEH. ENROUTE")) {
                aText1.setText(Html.fromHtml("<u><font color=#AA0000>" +
                        Job[j].toString() + " </font></u>"));
            }

            else {
                // Any "$" in a value is displayed as a comma.
                aText1.setText(Job[j].toString().replace("$", ","));
            }

            // On data rows whose column 3 is not ".", the vehicle and location cells open the map.
            // Column 3 holds "lat$lng".
            if (((j == 1) || (j==3)) && rowCount != 0 && !Job[3].toString().equals(".")) {
                aText1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(final View v) {
                        String Vehno = Job[1].toString();
                        Log.e("FTL VEH :",Vehno);
                        // Example: "19.07$72.87" becomes "19.07,72.87" and splits into lat 19.07
                        // and lng 72.87.
                        String gps = Job[3].toString().replace("$", ",");    //lat,lng
                        Log.e("FTL LOC :",gps);
                        String aid = gps.split(",")[0].toString();
                        String bid = gps.split(",")[1].toString();
                        Intent newActivity = new Intent(getActivity(),MapsMarkerActivity.class);
                        newActivity.putExtra("lat", aid);
                        newActivity.putExtra("lng", bid);
                        // Apart from lat, lng and VehNo, the map receives fixed placeholder
                        // values.
                        newActivity.putExtra("PDFrom", ".");
                        newActivity.putExtra("PDTo", ".");
                        newActivity.putExtra("FromLoc","0");
                        newActivity.putExtra("ToLoc","0");
                        newActivity.putExtra("VehNo", Vehno);
                        newActivity.putExtra("Model", ".");
                        newActivity.putExtra("VehFrom", ".");
                        newActivity.putExtra("VehTo", ".");
                        newActivity.putExtra("GPSTIME", ".");
                        newActivity.putExtra("PDNO", "0");
                        newActivity.putExtra("VehType", "GCTRACK");
                        newActivity.putExtra("VehSpeed", "0");
                        startActivity(newActivity);
                    }
                });
            }
            myRow0.addView(aView);
        }
        // The inflated rowdefault row itself is added to the table, so each call inflates a fresh
        // one.
        myRow0.setPadding(10, 10, 10, 10);
        aTable.addView(myRow0);
    }

    /**
     * Opens a focusable popup that shows the vehicle and LR number, an editable field prefilled
     * with the current remark, and a save button. Any exception while building it is only printed.
     */
    private void initiatePopupWindow(String VEHNO, String LRNO, String remarks) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));

            // create a PopupWindow slightly narrower than the screen and half its height
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() / 2, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            // The same text size and full popup width are used for all five rows added below.
            TextView Message = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);
            float MaxFont = 0;
            int MaxFont1;
            MaxFont = getResources().getDimension(R.dimen.Text_HeaderFont);
            float dens = getResources().getDisplayMetrics().density;
            MaxFont1 = (int) (MaxFont / dens);
            TableRow row = new TableRow(getActivity());
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(lp);
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.LEFT);
            TextView title = new TextView(getActivity());
            title.setPadding(10, 20, 20, 20);
            title.setTextColor(Color.parseColor("#0000FF"));
            title.setGravity(Gravity.LEFT);
            title.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            title.setTextSize(MaxFont1);
            title.setText("VEH NO :" + VEHNO);
            row.addView(title);
            TBLDET.addView(row);

            TableRow row1 = new TableRow(getActivity());
            TableLayout.LayoutParams lp1 = new TableLayout.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT);
            row1.setLayoutParams(lp1);
            row1.setPadding(10, 0, 10, 0);
            row1.setGravity(Gravity.LEFT);
            TextView title1 = new TextView(getActivity());
            title1.setPadding(10, 20, 20, 20);
            title1.setTextColor(Color.parseColor("#0000FF"));
            title1.setGravity(Gravity.LEFT);
            title1.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            title1.setTextSize(MaxFont1);
            title1.setText("LRNO : " + LRNO);
            row1.addView(title1);
            TBLDET.addView(row1);

            TableRow row2 = new TableRow(getActivity());
            TableLayout.LayoutParams lp2 = new TableLayout.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT);
            row2.setLayoutParams(lp2);
            row2.setPadding(10, 0, 10, 0);
            row2.setGravity(Gravity.CENTER_VERTICAL);
            TextView title2 = new TextView(getActivity());
            title2.setPadding(10, 5, 20, 5);
            title2.setTextColor(Color.parseColor("#FF0000"));
            title2.setGravity(Gravity.LEFT);
            title2.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            title2.setTextSize(MaxFont1);
            title2.setText("ENTER REMARKS : ");
            row2.addView(title2);
            TBLDET.addView(row2);

            TableRow row3 = new TableRow(getActivity());
            TableLayout.LayoutParams lp3 = new TableLayout.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT);
            row3.setLayoutParams(lp3);
            row3.setPadding(10, 0, 10, 0);
            row3.setGravity(Gravity.CENTER_VERTICAL);
            final EditText title3 = new EditText(getActivity());
            title3.setPadding(10, 5, 20, 5);
            title3.setTextColor(Color.parseColor("#000000"));
            title3.setGravity(Gravity.LEFT);
            title3.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            title3.setTextSize(MaxFont1);
            // The remark field shows at least three lines and capitalises sentences.
            title3.setMinLines(3);
            title3.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            title3.setText(remarks);
            row3.addView(title3);
            TBLDET.addView(row3);

            TableRow row4 = new TableRow(getActivity());
            TableLayout.LayoutParams lp4 = new TableLayout.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT);
            row4.setLayoutParams(lp4);
            row4.setPadding(10, 0, 10, 0);
            row4.setGravity(Gravity.CENTER_VERTICAL);
            Button title4 = new Button(getActivity());
            title4.setPadding(10, 5, 20, 5);
            title4.setTextColor(Color.parseColor("#00AA00"));
            title4.setGravity(Gravity.CENTER);
            title4.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),
                    TableRow.LayoutParams.WRAP_CONTENT));
            title4.setTextSize(MaxFont1);
            title4.setText("SAVE REMARKS");
            title4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty remark is not sent; the popup stays open.
                    if(title3.getText().length()>0) {
                        progressMessage="Saving Remarks...";
                        String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Booking.aspx";
                        // Sends the remark with this popup's vehicle and LR number; the popup
                        // itself is closed by the save response.
                        RemarksSave(url,VEHNO,LRNO,title3.getText().toString());
                    }
                }
            });
            row4.addView(title4);
            TBLDET.addView(row4);
            cancel_button.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes whichever popup pw currently refers to.
     */
    private Button.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };
    /**
     * Posts a remark for one vehicle and LR number and shows the server reply in an alert. The
     * popup closes only when the reply does not start with "#", so a "#" message leaves the
     * entered text in place.
     */
    private void RemarksSave(String url, String VehNo, String LRNo, String Remarks) {
        // Overrides the message set by the caller before the pre-send callback reads it.
        progressMessage="pl wait. data saving.... ";
        URLMsg=url;
        Map<String, String> params = new HashMap<>();
        params.put("App", "Booking");
        params.put("CASE", "FTL_REMARKS_SAVE");
        params.put("VEHNO", VehNo);
        params.put("LRNO", LRNo);
        params.put("REMARKS", Remarks);
        params.put("EMPID",GF.getEmpId().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(URLMsg)
                .withParams(params)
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
                    public void onServerRespondsWithSuccess(MResultText m) {
                        ReturnValue = m.getResponseText();
                        // Same trimming as the list response: cut at a document marker found after
                        // position 0, then drop blank-line pairs.
                        int countval1 = ReturnValue.indexOf("<!DOCTYPE");
                        if (countval1 > 0) {
                            ReturnValue = ReturnValue.substring(0, countval1);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        AlertDialogManager ad = new AlertDialogManager();
                        ad.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        if(!ReturnValue.startsWith("#")) {
                            pw.dismiss();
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
     * Locks the activity to portrait while this screen is showing.
     */
    @Override
    public void onResume() {
        super.onResume();
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * Hands orientation back to the sensor when the screen is left, undoing the lock from
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
