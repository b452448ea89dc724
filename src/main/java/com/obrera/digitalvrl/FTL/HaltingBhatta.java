/*
 * Lets the user look up a GC number on the server, enter a from/to date and time window, and save
 * a halting record with halt point, amount, place and reason. Pressing Show sends an MKTGC_DETAILS
 * request; its comma-separated reply fills the vehicle, route and driver labels and the vehid and
 * pageno fields, and Save and the vehicle GPS popup depend on those values. Every server call goes
 * to the same MobileApp-TPT.aspx URL through WatchVolleyResponse, chosen by a CASE parameter, and
 * all calls share the progressDialog and ProgressMessage fields. Two popups show monthly detail
 * rows and per-vehicle GPS rows, and the GPS rows can open map screens. onActivityCreated must run
 * before any click, because it binds every view and click listener.
 */
package com.obrera.digitalvrl.FTL;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MapsHaltingDetails;
import com.obrera.digitalvrl.MapsMarkerActivity;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.osmdroid.config.Configuration;

/**
 * A single onClick method serves every clickable view in the layout. It tells the views apart by
 * comparing references, so each view must be assigned to its field before its listener is set.
 */
public class HaltingBhatta  extends Fragment implements View.OnClickListener {

    /**
     * These fields are found through getActivity().findViewById, so they resolve in the host
     * activity's view tree, which holds this fragment's inflated layout once it is attached.
     */
    Button btnShow, btnVehGPS, btnSave, btnShowDetails, btnGPS;
    EditText edtGCNo, edtAmount, edtReason,edtPlace;

    /**
     * The edtfromdt/edttodt/edtfromtm/edttotm fields are TextViews that open pickers when clicked;
     * the user never types into them, and the pickers write their values as dd-MM-yyyy and HH:mm
     * text.
     */
    TextView txtvehno, txtfromto, txtdrvid, edtfromdt, edtfromtm, edttodt, edttotm;
    Spinner spnrhalttype;

    /**
     * Backed by the private preferences file "gcno"; the last GC number looked up is stored under
     * the key "oldgcno" and restored on start.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;

    /**
     * Seed values for the date and time pickers; they are overwritten with the current date or
     * time each time a picker opens.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    DateFormat fmtDateAndTime, fmtTimeFormat;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener dateListener;
    GlobalFunctions GF;
    /**
     * Each request's preSend callback creates a new dialog and assigns it here. Because of that, a
     * later request replaces the reference, and a response can only dismiss the most recent
     * dialog.
     */
    ProgressDialog progressDialog;
    /**
     * ProgressMessage must be set before a request is sent, because the preSend callback reads it
     * when it builds the dialog. ReturnValue holds the raw monthly-details response while it is
     * parsed.
     */
    String ProgressMessage, ReturnValue;
    TextView mResultText;
    /**
     * Text sizes are worked out by dividing a dimension in pixels by the screen density. For
     * example, a 36px header font at density 2.0 gives dp = 18, and that number is then passed to
     * setTextSize.
     */
    int dp = 0, smalldp = 0;
    LinearLayout lout_pagedetails;
    TableLayout TBLDET;

    String LAT, LNG;
    /**
     * Set to 0 when the GPS popup opens, to -1 when the server answers "#NO RECORDS", and
     * otherwise to the number of rows added, including the header row.
     */
    int    checked =0;
    /**
     * Both values are parsed from fields 7 and 8 of the MKTGC_DETAILS reply. Save requires vehid >
     * 0, and the GPS popup request sends pageno. A successful save clears the labels but does not
     * reset either value.
     */
    Integer      vehid = 0, pageno = 0;
    /**
     * Both popups assign their window here, so the shared cancel listener dismisses whichever
     * popup was opened last.
     */
    PopupWindow pw;
    ExportToExcel exlexport = new ExportToExcel();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        // Passing false for attachToRoot lets the fragment manager add the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.ftl_haltingbhatta, container, false);
        return view;
    }

     @Override
     public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        // Runs after onCreateView, so the fragment's layout is already in the activity's hierarchy
        // when the lookups below run.
        super.onActivityCreated(savedInstanceState);

        myCalendar = Calendar.getInstance();
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        fmtTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);

        edtfromdt = (TextView) getActivity().findViewById(R.id.edtfromdt);
        edttodt = (TextView) getActivity().findViewById(R.id.edttodt);
        edtfromtm = (TextView) getActivity().findViewById(R.id.edtfromtm);
        edttotm = (TextView) getActivity().findViewById(R.id.edttotm);
        edtReason = (EditText)  getActivity().findViewById(R.id.edtReason);
        edtGCNo = (EditText)  getActivity().findViewById(R.id.edtGCNo);
        txtvehno = (TextView)  getActivity().findViewById(R.id.txtVehNo);
        txtfromto = (TextView)  getActivity().findViewById(R.id.txtfromto);
        txtdrvid =  (TextView)  getActivity().findViewById(R.id.txtdrvid);
        edtAmount = (EditText)  getActivity().findViewById(R.id.edtAmount);
        spnrhalttype = (Spinner)  getActivity().findViewById(R.id.spnrHaltAt);

        btnShow = (Button)  getActivity().findViewById(R.id.btnShow);
        btnGPS  = (Button)  getActivity().findViewById(R.id.btnGPS);
        btnSave = (Button)  getActivity().findViewById(R.id.btnSave);
        btnShowDetails = (Button)  getActivity().findViewById(R.id.btnShowDetails);
        btnVehGPS = (Button)  getActivity().findViewById(R.id.btnVehGPS);
        edtPlace = (EditText)  getActivity().findViewById(R.id.edtplace);

        // The application object must be a GlobalFunctions instance, or this cast throws
        // ClassCastException. The server address parts and the values from getEmpId/getSUser are
        // read from it for every request.
        GF = (GlobalFunctions)getActivity().getApplicationContext();

        Resources r =  getResources();
        // Converts the header font dimension from pixels back to dp. For example, 30px at density
        // 1.5 gives 20, which is later used as a setTextSize value.
        dp = (int)(r.getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        smalldp = (int)(r.getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        // The two fixed halt-point choices; the selected string is sent unchanged as HALTAT on
        // save.
        List<String> list = Arrays.asList("LOADING POINT","UNLOADING POINT");
        loginPreferences =  getActivity().getSharedPreferences("gcno", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        // Pre-fills the last saved GC number, or an empty string if none has been stored yet.
        edtGCNo.setText(loginPreferences.getString("oldgcno", ""));

        LAT = "15.217328";
        LNG = "75.137437";

        // The closed spinner uses R.layout.txtview, and the open list uses the support library's
        // dropdown item layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.txtview, list);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrhalttype.setAdapter(dataAdapter);

        // Every picker field and button routes its clicks to this fragment's onClick.
        edtfromdt.setOnClickListener(this);
        edttodt.setOnClickListener(this);
        edtfromtm.setOnClickListener(this);
        edttotm.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnGPS.setOnClickListener(this);
        btnShow.setOnClickListener(this);
        btnVehGPS.setOnClickListener(this);
        btnShowDetails.setOnClickListener(this);

        Context ctx =  getActivity().getApplicationContext();
        // Loads osmdroid settings from the app's default shared preferences and sets the user
        // agent that osmdroid sends with its tile requests to this package name.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        Configuration.getInstance().setUserAgentValue( getActivity().getPackageName());
    }

    /**
     * Checks the clicked view against each field in turn; only the first branch that matches runs,
     * and a view that matches none does nothing.
     */
    @Override
    public void onClick(View v) {


        if (v == edtfromdt)
        {
            // The date picker opens on today's date. The chosen date only replaces the field's
            // text when the user confirms.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog( getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months are zero-based, so 1 is added, and day and month are
                    // zero-padded. For example, day 5 with monthOfYear 2 produces "05-03-"
                    // followed by the year.
                    String dayMonth = String.valueOf(dayOfMonth);
                    if (dayOfMonth < 10) {
                        dayMonth = "0" + String.valueOf(dayOfMonth);
                    }
                    monthOfYear = monthOfYear + 1;
                    String month_string = String.valueOf(monthOfYear);
                    if (monthOfYear < 10) {
                        month_string = "0" + String.valueOf(monthOfYear);
                    }
                    edtfromdt.setText(dayMonth + "-" + month_string + "-" + year);
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();

        } else if (v == edtfromtm) {
            // Get Current Time
            InputMethodManager imm = (InputMethodManager)  getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides any open soft keyboard before the time dialog appears.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            final Calendar c = Calendar.getInstance();
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
            // With is24HourView set to false, the dialog shows a 12-hour clock, but the callback
            // still gets hourOfDay from 0 to 23. So 2:07 PM is written as "14:07".
            TimePickerDialog timePickerDialog = new TimePickerDialog( getActivity(),
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            edtfromtm.setText((hourOfDay < 10 ? "0" + String.valueOf(hourOfDay) : String.valueOf(hourOfDay)) + ":" + (minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute)));
                        }
                    }, mHour, mMinute, false);
            timePickerDialog.show();

        } else if (v == edttodt) {

            // Same flow as the from-date branch, but the result is written to edttodt.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog( getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String dayMonth = String.valueOf(dayOfMonth);
                    if (dayOfMonth < 10) {
                        dayMonth = "0" + String.valueOf(dayOfMonth);
                    }
                    monthOfYear = monthOfYear + 1;
                    String month_string = String.valueOf(monthOfYear);
                    if (monthOfYear < 10) {
                        month_string = "0" + String.valueOf(monthOfYear);
                    }
                    edttodt.setText(dayMonth + "-" + month_string + "-" + year);
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.show();

        } else if (v == edttotm) {
            // Get Current Time
            InputMethodManager imm = (InputMethodManager)  getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard, then opens a time picker seeded with the current time for the
            // to-time field.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            final Calendar c = Calendar.getInstance();
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog( getActivity(),
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {

                            // Zero-pads hour and minute into 24-hour HH:mm text. For example, hour
                            // 9 and minute 5 give "09:05".
                            edttotm.setText((hourOfDay < 10 ? "0" + String.valueOf(hourOfDay) : String.valueOf(hourOfDay)) + ":" + (minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute)));
                        }
                    }, mHour, mMinute, false);
            timePickerDialog.show();
        } else if (v == btnShow) {

            // Clears the labels first, so a lookup that fails or returns a "#" message leaves no
            // values from an earlier GC number.
            txtfromto.setText("");
            txtvehno.setText("");
            txtdrvid.setText("");

            // Only GC numbers of four or more characters are looked up. A shorter one does
            // nothing, with no message, and leaves the labels empty.
            if (edtGCNo.length() >= 4) {

                // commit() writes synchronously, so the GC number is stored before the request is
                // sent, even if the lookup later fails.
                loginPrefsEditor.putString("oldgcno",edtGCNo.getText().toString());
                loginPrefsEditor.commit();
                // The same endpoint is built for every request in this class; the CASE parameter
                // selects the server operation.
                String str_server_url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                ProgressMessage = "pl wait..... Loading.";

                Map<String, String> params = new HashMap<>();
                params.put("App", "TPT");
                params.put("CASE", "MKTGC_DETAILS");
                params.put("GCNO", edtGCNo.getText().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("RIGHTS",String.valueOf(GF.getSUser()));
                // A fresh random number is sent as ABC, so no two requests carry identical
                // parameters.
                params.put("ABC", String.valueOf(Math.random()));

                // preSendndRequestText runs before the request goes out and shows the progress
                // dialog. The parsing and the dismissal happen in onServerRespondsWithSuccess.
                WatchVolleyResponse.with(getActivity()).toUrl(str_server_url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();

                    }
                    @Override
                    public void onExceptionOccured(Exception e) {

                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {


                        String strResultText, strvalues;
                        strResultText = result.getResponseText();
                        try {

                            // Cuts away everything from an appended "<!DOCTYPE" onward. The cut
                            // only happens when the marker is past position 0; if it is absent
                            // (-1) or at the very start, the text is kept whole. Then each
                            // "\r\n\r\n" pair is removed.
                            int index3 = strResultText.indexOf("<!DOCTYPE");
                            if (index3 > 0) {
                                strResultText = strResultText.substring(0, index3);
                            }
                            strResultText = strResultText.replace("\r\n\r\n", "");
                            // A reply starting with "#" is a server message; it is shown in an
                            // alert, and the labels stay empty.
                            if (strResultText.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", strResultText, true);
                            } else {
                                String[] mListData = new String[1];
                                mListData[0] = "";
                                strvalues = strResultText;
                                // Reads fields 2 through 8, so the reply needs at least nine
                                // comma-separated fields. For example, "a,b,X,Y,Z,V,D,12,3" gives
                                // route "X-Y:Z", vehicle "V", driver "D", vehid 12 and pageno 3.
                                // Fewer fields, or non-numeric values in fields 7 or 8, throw and
                                // are reported in the toast below.
                                mListData = strvalues.split(",");
                                txtvehno.setText(mListData[5].toString());
                                txtfromto.setText(mListData[2].toString()+"-"+mListData[3].toString()+":"+mListData[4].toString());
                                txtdrvid.setText(mListData[6].toString());
                                vehid = Integer.valueOf(mListData[7].toString());
                                pageno = Integer.valueOf(mListData[8].toString());
                            }
                        } catch (Exception ex) {

                            // Shows the exception message as a toast; the dialog is still
                            // dismissed after this.
                            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                        }
                        // Reached on every path, including the alert and caught-exception paths,
                        // so the non-cancelable dialog does not stay on screen after a response.
                        progressDialog.dismiss();
                    }
                }).createRequet().sendRequestText();


            }

          } else if (v == btnVehGPS) {


            // The GPS popup needs all four date/time fields, a driver label longer than one
            // character and a GC number longer than one character. It does not check vehid, so the
            // request sends whatever pageno is stored.
            if ((edtfromdt.getText().length() > 0) && (edtfromtm.getText().length() > 0) && (edttotm.getText().length() > 0) &&
                    (edttodt.getText().length() > 0) && (txtdrvid.getText().length() > 1)
                    && (edtGCNo.getText().length() > 1 )) {

                // INITIATE POPUP WINDOW

                initiatePopupWindowGPS();
            }else {
                Toast.makeText(getActivity(), "pl enter all the details !!!", Toast.LENGTH_LONG).show();
            }

        } else if (v == btnGPS) {


            // Only the four date/time fields are required here. The vehicle label may still be
            // empty if no lookup has been done.
            if ((edtfromdt.getText().length() > 0) && (edtfromtm.getText().length() > 0) && (edttotm.getText().length() > 0) && (edttodt.getText().length() > 0)) {

                // Passes the vehicle number and the date/time window to MapsHaltingDetails, with
                // the report type fixed to VEHHALTING.
                Intent browserIntent = new Intent(getActivity(), MapsHaltingDetails.class);
                browserIntent.putExtra("VEHNO",      txtvehno.getText().toString());
                browserIntent.putExtra("FROMDT",     edtfromdt.getText().toString());
                browserIntent.putExtra("TODT",       edttodt.getText().toString());
                browserIntent.putExtra("FROMTM",     edtfromtm.getText().toString());
                browserIntent.putExtra("TOTM",       edttotm.getText().toString());
                browserIntent.putExtra("REPTYPE","VEHHALTING");
                startActivity(browserIntent);

            }else {
                Toast.makeText(getActivity(), "pl Fill all the values properly !!!", Toast.LENGTH_LONG).show();
            }


        }
        else if (v == btnSave) {

            // Save needs both dates and times, a GC number longer than four characters, filled
            // vehicle and driver labels, vehid > 0 from a successful lookup, and non-empty place
            // and reason. The amount field is not checked and may be sent empty.
            if ((edttodt.getText().length() > 0 ) && (edtfromdt.getText().length() > 0) &&
                    (edtGCNo.getText().length() > 4) && (txtvehno.getText().length() > 0)
                    && (txtdrvid.getText().length() > 0) && (edtfromdt.getText().length() > 0) && (Integer.valueOf(vehid) > 0)
                    && (edtfromtm.getText().length() > 0) && (edttotm.getText().length() > 0)
                    && (edtPlace.getText().length() > 0 ) && (edtReason.getText().length() > 0) )

            {

                String str_server_url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                ProgressMessage = "pl wait..... Data Saving.";

                Map<String, String> params = new HashMap<>();
                params.put("App", "TPT");
                params.put("CASE", "HALTINGBHATTA_SAVE");

                params.put("FDATE",     edtfromdt.getText().toString());
                params.put("TDATE",     edttodt.getText().toString());
                params.put("FTIME",     edtfromtm.getText().toString());
                params.put("TTIME",     edttotm.getText().toString());
                params.put("VEHNO",     txtvehno.getText().toString());
                params.put("VEHID",     String.valueOf(vehid));
                params.put("DRVID",     txtdrvid.getText().toString());
                params.put("LRNO",      edtGCNo.getText().toString());
                // The spinner's adapter always holds two items, and one is selected by default, so
                // getSelectedItem has a value here.
                params.put("HALTAT",    spnrhalttype.getSelectedItem().toString());
                params.put("AMOUNT",    edtAmount.getText().toString());
                params.put("PLACE",     edtPlace.getText().toString());
                params.put("REASON",    edtReason.getText().toString());

                params.put("EMPID",     GF.getEmpId().toString());
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(str_server_url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();

                    }
                    @Override
                    public void onExceptionOccured(Exception e) {

                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result)
                    {

                        String strResultText = result.getResponseText();
                        // Here the dialog is dismissed before parsing, so it closes even if the
                        // parsing below throws.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        try {
                            int index3 = strResultText.indexOf("<!DOCTYPE");
                            if (index3 > 0) {
                                strResultText = strResultText.substring(0, index3);
                            }
                            strResultText = strResultText.replace("\r\n\r\n", "");
                            // The server reply is always shown. Only a reply that does not start
                            // with "#" clears the GC number, amount, dates and labels; the times,
                            // place, reason and halt choice stay as entered.
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", strResultText,  true);
                            if (!strResultText.startsWith("#")) {
                                edtGCNo.setText("");
                                edtAmount.setText("");
                                edtfromdt.setText("");
                                edttodt.setText("");
                                txtdrvid.setText("");
                                txtfromto.setText("");
                                txtvehno.setText("");
                            }
                        }catch (Exception ex) {

                            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                        }
                    }
                }).createRequet().sendRequestText();



            }else {

                // Shown when any required field fails the check above; nothing is sent.
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(getActivity(), "Info", "pl Check all the values !!!",  true);

            }
        } else if (v == btnShowDetails){

            // Opens the monthly details popup; nothing is requested until its DETAILS button is
            // pressed.
            initiatePopupWindow();
        }

    }





    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String permissions[], @NonNull int[] grantResults)
    {
        // Only passes the result on to the Fragment superclass; no permission result is handled
        // here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /// POPUP WINDOW TO SHOW  MONTHLY DETAILS ///

    private void initiatePopupWindow() {
        // Builds the monthly details popup: a month/year bar with a DETAILS button, a separator,
        // and a container that gets a table when the button's request succeeds.
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_relativelayout,(ViewGroup) getActivity().findViewById(R.id.rlpopwindow));
            // The popup is 50px narrower and 200px shorter than the screen size reported by GF,
            // and it is focusable, so it receives key and touch input while it is open.
            pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            mResultText = (TextView) layout.findViewById(R.id.txtMessage);
            lout_pagedetails = (LinearLayout) layout.findViewById(R.id.lout_pagedetails);
            // This layout's message view is not used by this popup, so it is hidden.
            mResultText.setVisibility(View.GONE);

            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // FILL_PARENT is the older name for MATCH_PARENT, so this container fills its parent
            // in both directions.
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            // A weight of 1 is given to each spinner and to the DETAILS button. With the bar's
            // weightSum of 3, these three views share the space the labels leave.
            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f);


            LinearLayout llayout = new LinearLayout(getActivity());
            llayout.setLayoutParams(params3);
            llayout.setOrientation(LinearLayout.VERTICAL);
            // The new vertical container is attached to the popup's page area before its children
            // are built; views added to it later show up inside it.
            lout_pagedetails.addView(llayout);
            try {

                ProgressMessage = "Loading Data . pl wait !!!";
            /*------------------------------------------ Level 1 -----------------------------------------------------*/
                // LAYOUT FOR MONTH AND YEAR SELECTION

                LinearLayout layoutlevel1 = new LinearLayout(getActivity());
                layoutlevel1.setOrientation(LinearLayout.HORIZONTAL);
                layoutlevel1.setLayoutParams(params11);
                layoutlevel1.setBackgroundColor(Color.parseColor("#0095ff"));
                layoutlevel1.setPadding(10, 0, 10, 0);
                layoutlevel1.setWeightSum(3);

                TextView   mlabelMonth = new TextView(getActivity());
                mlabelMonth.setLayoutParams(params1);
                mlabelMonth.setText("MONTH");
                mlabelMonth.setTextSize(dp);
                mlabelMonth.setTextColor(Color.parseColor("#FFFFFF"));
                mlabelMonth.setPadding(0, 0, 5, 0);

                Spinner spinnerMonth = new Spinner(getActivity());
                spinnerMonth.setLayoutParams(params4);
                spinnerMonth.setPadding(0, 0, 5, 0);

                TextView   mlabelYear = new TextView(getActivity());
                mlabelYear.setLayoutParams(params1);
                mlabelYear.setText("YEAR");
                mlabelYear.setTextColor(Color.parseColor("#FFFFFF"));
                mlabelYear.setTextSize(dp);
                mlabelYear.setPadding(5, 0, 5, 0);

                Spinner spinnerYear = new Spinner(getActivity());
                spinnerYear.setLayoutParams(params4);
                spinnerYear.setPadding(0, 0, 5, 0);

                Button btnSubmit = new Button(getActivity());
                btnSubmit.setLayoutParams(params4);
                btnSubmit.setText("DETAILS");
                btnSubmit.setTextColor(Color.parseColor("#363636"));
                btnSubmit.setTextSize(dp);
                btnSubmit.setPadding(5, 0, 5, 0);

                List<String> list1 = new ArrayList<String>();
                // Only last year and the current year can be chosen.
                list1.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
                list1.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list1);
                dataAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                spinnerYear.setAdapter(dataAdapter1);

                List<String> list2 = Arrays.asList("01", "02", "03","04", "05", "06", "07", "08","09", "10", "11", "12");
                ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list2);
                dataAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                spinnerMonth.setAdapter(dataAdapter2);

                /* FOR AUTO SELECTION OF PRESENT YEAR AND MONTH */
                final Calendar c  = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                spinnerYear.setSelection(dataAdapter1.getPosition(String.valueOf(year)));
                // Calendar.MONTH is zero-based, so 1 is added and values below 9 are zero-padded
                // to match the list. For example, MONTH 8 becomes "09" and MONTH 9 becomes "10".
                // The string is then matched to its position to preselect it.
                spinnerMonth.setSelection(dataAdapter2.getPosition(String.valueOf(month < 9 ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1))));

                layoutlevel1.addView(mlabelMonth);

                layoutlevel1.addView(spinnerMonth);
                layoutlevel1.addView(mlabelYear);

                layoutlevel1.addView(spinnerYear);
                layoutlevel1.addView(btnSubmit);
                llayout.addView(layoutlevel1);
                // A two-pixel grey line separates the selection bar from the table area.
                llayout.addView(txtLine());

            /*-------------------------------------------Level 2 -----------------------------------------------------*/
                // LAYOUT FOR DETAIL TABLE

                LinearLayout louthead4 = new LinearLayout(getActivity());
                // Holds the details table; it is emptied and refilled on each DETAILS press.
                louthead4.setOrientation(LinearLayout.VERTICAL);
                louthead4.setLayoutParams(params3);
                louthead4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                louthead4.setPadding(10, 10, 10, 10);

                /*--------------------- EVENT CLICK ACTION FOR DETAILS BUTTON ----------------------
                -------------------------------------------------------------------------------*/
                btnSubmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view)
                    {
                        // Reads the spinners when the button is clicked, so it uses the month and
                        // year selected at that time, not those at popup creation.
                        String str_server_url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                        Map<String, String> params = new HashMap<String, String>();

                        params.put("App", "TPT");
                        params.put("CASE", "FTL_HALTINGCHARGES_DETAILS");
                        params.put("EMPID", GF.getEmpId().toString());
                        params.put("DMONTH", spinnerMonth.getSelectedItem().toString());
                        params.put("DYEAR", spinnerYear.getSelectedItem().toString());
                        params.put("ABC", String.valueOf(Math.random()));


                        WatchVolleyResponse.with(getActivity()).toUrl(str_server_url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(ProgressMessage);
                                progressDialog.show();

                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText result)
                            {

                                // The reply should be a comma-separated header, then "~", then the
                                // detail text. That detail text is passed unparsed to
                                // TableRowColFreezeLayout.
                                ReturnValue = result.getResponseText();
                                String[] arrayVehData = new String[1];
                                arrayVehData[0] = "";

                                // The same cleanup as the other replies: trailing HTML from
                                // "<!DOCTYPE" is cut only when it starts past position 0, and
                                // "\r\n\r\n" pairs are removed.
                                int index3 = ReturnValue.indexOf("<!DOCTYPE");
                                if (index3 > 0) {
                                    ReturnValue = ReturnValue.substring(0, index3);
                                }
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                try {
                                    // HEADER TEXT FORMATION

                                    index3 = ReturnValue.indexOf("~");
                                    // If the reply has no "~", index3 is -1 and substring throws.
                                    // The catch below then shows the message, and the earlier
                                    // table stays.
                                    final String strheader = ReturnValue.substring(0, index3);
                                    arrayVehData = strheader.split(",");

                                    // DETAIL VALUES FORMATION
                                    ReturnValue = ReturnValue.substring(index3 + 1);
                                    // Removes the previous table, so repeated DETAILS presses
                                    // replace it instead of stacking tables.
                                    louthead4.removeAllViews();
                                    // Builds the table from the header fields and the remaining
                                    // text. Its other arguments are the integer 0, the colour
                                    // "#f0e68c" and the tag "FTL_HALTINGCHARGES".
                                    louthead4.addView(new TableRowColFreezeLayout(getActivity(), arrayVehData, ReturnValue, 0, "#f0e68c", "FTL_HALTINGCHARGES"));
                                    louthead4.setVisibility(View.VISIBLE);

                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                                // Dismissed after the try block, so both the success path and the
                                // failure path close the dialog.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }).createRequet().sendRequestText();
                    }
                });

                // Added once when the popup is built; only its children change afterwards.
                llayout.addView(louthead4);
            } catch (Exception ex)
            {
                Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
            }
            // Set after the inner try, so the close button still works even if building the bar or
            // table area threw.
            cancelButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            // Any failure while inflating or showing the popup is only printed to the stack trace.
            e.printStackTrace();
        }

    } /* close of initiatePopupWindow()*/

    /**
     * Returns a full-width, two-pixel-high grey view, used as a horizontal separator line.
     */
    private TextView txtLine() {

        LinearLayout.LayoutParams params111 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        TextView lblLine = new TextView(getActivity());
        lblLine.setLayoutParams(params111);
        lblLine.setBackgroundColor(Color.parseColor("#dbdbdb"));
        return lblLine;
    }

    /**
     * Dismisses pw, the popup most recently opened by either initiate method.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    /// POPUP WINDOW TO SHOW VEHICLE GPS DETAIL ///

    private void initiatePopupWindowGPS() {
         // Resets the row count before a new GPS request; the response callback sets it to -1 or
         // to the number of rows added.
         checked = 0;
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // Half the screen height and 50px narrower than the screen width.
            pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()/2 , true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            // TBLDET must be set before any response arrives, because addPopupDetailRowToTable
            // appends every row to it.
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);

            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
             /*------------------------------------------ Level 1 -----------------------------------------------------*/
            String str_server_url;

            Resources r =  getResources();
            float px = r.getDimension(R.dimen.Text_HeaderFont);
            float dpi = r.getDisplayMetrics().density;
            // This local dp uses the small font size and hides the header-size field of the same
            // name inside this method.
            int dp = (int)(r.getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

            TableRow powtableRow = new TableRow(getActivity());
            // The title row and its label both use the popup's width.
            powtableRow.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), TableLayout.LayoutParams.WRAP_CONTENT));
            powtableRow.setPadding(10, 0, 10, 0);
            powtableRow.setGravity(Gravity.CENTER_VERTICAL);


            TextView   mlabelgpsdetails = new TextView(getActivity());
            mlabelgpsdetails.setPadding(10, 20, 20, 20);
            mlabelgpsdetails.setTextColor(Color.parseColor("#0000FF"));
            mlabelgpsdetails.setGravity(android.view.Gravity.LEFT);
            mlabelgpsdetails.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), TableRow.LayoutParams.WRAP_CONTENT));
            mlabelgpsdetails.setTextSize(dp);
            mlabelgpsdetails.setText("* VEHICLE GPS DETAILS");
            TableRow.LayoutParams mparamsvehiledetails = (TableRow.LayoutParams) mlabelgpsdetails.getLayoutParams();
            // Makes the title span three table columns.
            mparamsvehiledetails.span = 3;
            mlabelgpsdetails.setLayoutParams(mparamsvehiledetails);

            // ADDING TO TABLE LAYOUT
            powtableRow.addView(mlabelgpsdetails);
            TBLDET.addView(powtableRow);


            str_server_url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
            ProgressMessage = "pl wait..... Loading.";
            Map<String, String> params = new HashMap<>();
            params.put("App", "TPT");
            // MKTGC_DETAILS_MAP sends the GC number, the pageno from the last lookup, the vehicle
            // label and the date/time window.
            params.put("CASE", "MKTGC_DETAILS_MAP");
            params.put("GCNO", edtGCNo.getText().toString());
            params.put("PAGENO",String.valueOf(pageno));

            params.put("VEHNO", txtvehno.getText().toString());
            params.put("FDATE", edtfromdt.getText().toString());
            params.put("TDATE", edttodt.getText().toString());
            params.put("FTIME", edtfromtm.getText().toString());
            params.put("TTIME", edttotm.getText().toString());


            params.put("EMPID", GF.getEmpId().toString());
            params.put("RIGHTS",String.valueOf(GF.getSUser()));
            params.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(str_server_url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                @Override
                public void preSendndRequestText() {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(ProgressMessage);
                    progressDialog.show();

                }
                @Override
                public void onExceptionOccured(Exception e) {

                }

                @Override
                public void onServerRespondsWithSuccess(MResultText result)
                {

                    String strResultText, strvalues;
                    strResultText = result.getResponseText();
                    // Dismissed as soon as the response arrives, before any parsing.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    String[] mListData =new String[1];
                    // first row holds the column names
                    String[] headerData = {""};

                    try {

                        int index3 = strResultText.indexOf("<!DOCTYPE");
                        if (index3 > 0) {
                            strResultText = strResultText.substring(0, index3);
                        }
                        strResultText = strResultText.replace("\r\n\r\n", "");
                        // A "#" reply is shown as an alert and the popup is closed. Only the exact
                        // text "#NO RECORDS" sets checked to -1; other "#" messages leave it at 0.
                        if (strResultText.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", strResultText, true);
                            if (strResultText.toString().equals("#NO RECORDS") ) {
                                checked = -1;
                            }
                            pw.dismiss();
                        }else {

                            // Each record must end with "~", and the first record is the header.
                            // For example, "FromTime,ToTime,lat,lon~10:00,10:30,1.1,2.2~" adds two
                            // rows and sets checked to 2. Trailing text without a final "~" makes
                            // indexOf return -1 and throw; rows already added stay in the table.
                            int rowIndex = 0;
                            String strRemText = strResultText;
                            while (strRemText.length() > 0) {
                                index3 = strRemText.indexOf("~");
                                strvalues = strRemText.substring(0, index3);
                                mListData = strvalues.split(",");
                                if (rowIndex == 0)
                                {
                                    headerData = mListData;
                                }

                                // The header array is passed as column names for every row,
                                // including the header row itself, so data cells can look up their
                                // column by position.
                                addPopupDetailRowToTable(mListData, mListData.length, headerData, rowIndex);
                                strRemText = strRemText.substring(index3 + 1);
                                rowIndex = rowIndex + 1;
                            }
                            // Counts every row added, including the header.
                            checked = rowIndex;
                        }
                    } catch (Exception ex) {

                        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                    progressDialog.dismiss();
                }
            }).createRequet().sendRequestText();
            // Set right after the request is queued, before any response, so the popup can be
            // closed while loading.
            cancelButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    } /* close of initiatePopupWindowGPS()*/

    /////// ADD POPUP ROW DETAILS TO POPUP TABLE /////////

    public void addPopupDetailRowToTable(final String[] Value, int lencol, final String[] ColName, int index) {

        // Builds one table row from Value. Row 0 becomes dark header cells. Later rows get a
        // checkbox in an "Approve" column and text cells elsewhere, using ColName to pick the
        // behaviour of each column.
        TableRow chkrow = null;
        TextView rowBody = null;
        CheckBox chkDocument = null;

        Resources r =  getResources();
        // The small font is converted from pixels to dp in the same way as the smalldp field.
        int smdp = (int)(r.getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        LayoutInflater inflaterb = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        // rowview is inflated without a parent, and only its TableRow is used as the row
        // container.
        View v = inflaterb.inflate(R.layout.rowview, null);
        chkrow = (TableRow) v.findViewById(R.id.rowdefault);
        // The loop length is this row's field count. A data row with more fields than the header
        // makes ColName[j] throw, which ends in the caller's catch.
        for (int j = 0; j < lencol; ++j)
        {
            LayoutInflater inflaterb1 = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            // Header cells have white text on a dark row background.
            if (index == 0) {

                View v3 = inflaterb1.inflate(R.layout.txtview, null);
                rowBody = (TextView) v3.findViewById(R.id.txtdefault);

                rowBody.setPadding(10, 10, 20, 10);
                chkrow.setBackgroundColor(Color.parseColor("#363636"));
                rowBody.setTextColor(Color.parseColor("#FFFFFF"));
                rowBody.setGravity(Gravity.LEFT);
                rowBody.setTextSize(smdp);

                rowBody.setText(Value[j].toString());
                chkrow.addView(v3);
            } else {
                // The "Approve" column is matched ignoring case. It shows a checkbox instead of
                // the cell's text.
                if (ColName[j].toString().equalsIgnoreCase("Approve"))
                {
                    View v3 = inflaterb1.inflate(R.layout.checkboxview, null);
                    chkDocument = (CheckBox) v3.findViewById(R.id.chkbox);


                    chkDocument.setPadding(10, 10, 20, 10);
                    chkDocument.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                        {
                            if(isChecked)
                            {
                                // When the box is checked, the positions of the exact,
                                // case-sensitive headers "FromTime", "ToTime", "lat" and "lon" are
                                // found, and this row's four values are shown in a toast.
                                // Unchecking does nothing.
                                int indexft = Arrays.asList(ColName).indexOf("FromTime");
                                int indextt = Arrays.asList(ColName).indexOf("ToTime");
                                int indexlat = Arrays.asList(ColName).indexOf("lat");
                                int indexlon = Arrays.asList(ColName).indexOf("lon");
                                Toast.makeText(getActivity(),Value[indexft].toString() + "," + Value[indextt].toString()+","+Value[indexlat].toString()+","+Value[indexlon].toString(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    chkrow.addView(v3);

                } else {
                    View v2 = inflaterb1.inflate(R.layout.txtview, null);
                    rowBody = (TextView) v2.findViewById(R.id.txtdefault);
                    rowBody.setPadding(10, 10, 20, 10);
                    rowBody.setTextColor(Color.parseColor("#363636"));
                    rowBody.setGravity(Gravity.LEFT);
                    // Cells in even columns (0, 2, 4, ...) get a light background, giving
                    // alternating column shading.
                    if ((j % 2) == 0) {
                        rowBody.setBackgroundColor(Color.parseColor("#e9faea"));
                        rowBody.setGravity(Gravity.LEFT);
                    }
                    rowBody.setTextSize(smdp);
                    // The "lat" column, matched ignoring case, is shown bold and underlined as a
                    // clickable value.
                    if (ColName[j].toString().equalsIgnoreCase("lat"))
                    {
                        rowBody.setTextColor(Color.parseColor("#FF0000"));
                        rowBody.setText(Html.fromHtml("<font color=#b02e0a><b><u><align=justify>" + Value[j].toString() + "</align></u></b></font>"));
                    } else {

                        rowBody.setText(Value[j].toString());
                    }

                    // A final copy of j is made so the click listener can read the column index.
                    final int finalJ = j;
                    rowBody.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v)
                        {

                            // Only "lat" cells react. The value of the next column is sent as lng,
                            // so the header must put the longitude column right after "lat". For
                            // example, a row "...,1.1,2.2,..." under "...,lat,lon,..." sends lat
                            // 1.1 and lng 2.2.
                            if (ColName[finalJ].toString().equalsIgnoreCase("lat"))
                            {
                                Intent browserIntent = new Intent(getActivity(), MapsMarkerActivity.class);
                                browserIntent.putExtra("lat",Value[finalJ].toString());
                                browserIntent.putExtra("lng",Value[finalJ +1].toString());
                                // The remaining extras get fixed "." or "0" values, with VehType
                                // set to VEHHALTING; only lat, lng and VehNo come from this
                                // screen.
                                browserIntent.putExtra("PDFrom", ".");
                                browserIntent.putExtra("PDTo", ".");
                                browserIntent.putExtra("FromLoc", "0");
                                browserIntent.putExtra("ToLoc", "0");
                                browserIntent.putExtra("VehNo", txtvehno.getText().toString());
                                browserIntent.putExtra("Model", ".");
                                browserIntent.putExtra("VehFrom", ".");
                                browserIntent.putExtra("VehTo", ".");
                                browserIntent.putExtra("GPSTIME", ".");
                                browserIntent.putExtra("PDNO", "0");
                                browserIntent.putExtra("VehType", "VEHHALTING");
                                browserIntent.putExtra("VehSpeed", "0");
                                startActivity(browserIntent);

                            }

                        }
                    });

                    chkrow.addView(v2);
                }
            }
        }
        // Rows are appended in call order, so the table order matches the order of the records in
        // the reply.
        TBLDET.addView(chkrow);
    }

    /// END VIEW POPUP VEHICLE GPS DETAIL ///
 }
