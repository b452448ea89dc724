/*
 * Shows a ledger statement for one vehicle between two dates, drawn as rows in the TBLSTMT table.
 * Views are looked up on the host activity once it is created, so the layout holding them must
 * already be attached. Focusing the vehicle field while the search field holds at least three
 * characters sends a vehicle lookup whose answer either fills the field directly or offers a pick
 * list in a popup. The two date fields open pickers that share one Calendar, and the Show button
 * sends the ledger request once the vehicle and both dates are filled. Both requests go to the
 * same server page, reuse the ReturnValue and progressDialog fields, and treat a reply starting
 * with '#' as a message for the user.
 */
package com.obrera.digitalvrl.AttachVehicles.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StatementFragment extends Fragment {
    private EditText edtVehNo, edtFDate, edtTDate;
    private Button btnShow;
    AutoCompleteTextView txtVehNo;
    DateFormat fmtDateAndTime;
    Calendar myCalendar;
    /**
     * Reply text of whichever request answered last; each success handler trims it in place and
     * consumes it record by record, leaving it empty after a full parse.
     */
    String ReturnValue;
    PopupWindow popwindow;
    LinearLayout llyout;
    /**
     * Shared by both requests: each preSend builds a new dialog into this field and the matching
     * success handler dismisses it.
     */
    ProgressDialog progressDialog;
    ListView lstvw;
    String progressMessage;
    String[] DDays;
    GlobalFunctions GF;
    String[] Header;
    /**
     * Pixel width of the record-type column, set once in onActivityCreated from the screen width.
     */
    long HeaderWidth=0;
    double hwidth=0.0;
    TableLayout TBLSTMT;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_statement, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        edtVehNo = getActivity().findViewById(R.id.edtvehsearch);
        edtFDate = getActivity().findViewById(R.id.edtFDate);
        edtTDate = getActivity().findViewById(R.id.edtTDate);
        btnShow = getActivity().findViewById(R.id.btnShow);
        txtVehNo = getActivity().findViewById(R.id.edtvehno);
        TBLSTMT = getActivity().findViewById(R.id.TBLSTMT);
        // The application object must be a GlobalFunctions, which supplies the server address
        // parts, the screen size and the user id sent with each request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        hwidth=GF.getScreenwidth() * 0.62;
        // Example: a 1080 px wide screen gives 1080 * 0.62 = 669.6, rounded to 670 px.
        HeaderWidth = Math.round( hwidth );

        txtVehNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                {
                    // Fires on gaining focus, but the length checked is that of the separate
                    // search field edtVehNo, whose text is also what gets sent; fewer than three
                    // characters sends nothing.
                    if (edtVehNo.getText().length() >= 3) {
                        // The address is rebuilt from GF on each call; both requests target this
                        // same page and differ in the CASE parameter.
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                        AttachVehiclesLoad(url,edtVehNo.getText().toString());
                    }
                }
            }
        });

        myCalendar = Calendar.getInstance();
        // Both pickers write dates in this form, e.g. 5 March 2021 becomes 05-03-2021, and the
        // Show request sends the field text exactly as shown.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Both listeners write into the shared myCalendar before formatting, so whichever picker
        // opens next starts on the date chosen last in either field. monthOfYear is zero-based
        // like Calendar.MONTH, so it is stored unchanged.
        d = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtFDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }

        };
        e = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtTDate.setText(fmtDateAndTime.format(myCalendar.getTime()));

            }

        };
        edtFDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard that tapping the edit text would raise, then opens the picker
                // at myCalendar's current date.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtFDate.getWindowToken(), 0);

                new DatePickerDialog(getActivity(), d, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        edtTDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtTDate.getWindowToken(), 0);

                new DatePickerDialog(getActivity(), e, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three fields must be non-empty; otherwise the tap does nothing and no
                // message is shown.
                if (txtVehNo.getText().length() > 0 && edtFDate.getText().length() > 0 &&edtTDate.getText().length() > 0)
                {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    progressMessage = "wait.. Loading data....";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "CIVIL_LEDGER");
                    params.put("VEHNO", txtVehNo.getText().toString());
                    params.put("FDATE", edtFDate.getText().toString());
                    params.put("TDATE", edtTDate.getText().toString());
                    params.put("USERID", GF.getAtchVehPANNO().toString());
                    // A fresh random value on every call, so two requests with the same vehicle
                    // and dates still carry different parameters.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).withParams(params)
                            .toUrl(url)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {

                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                };

                                public void onServerRespondsWithSuccess(MResultText response) {

                                    ReturnValue = response.getResponseText();
                                    Double f_charge = 0.0;
                                    // Anything from an HTML document marker onward is dropped; a
                                    // reply that begins with the marker, at index 0, is kept
                                    // whole.
                                    int DocPos = ReturnValue.indexOf("<!DOCTYPE");
                                    if (DocPos > 0)
                                    {
                                        ReturnValue = ReturnValue.substring(0, DocPos);
                                    }
                                    // Removes every double line break so it cannot become part of
                                    // a record's text.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    final float scale = getResources().getDisplayMetrics().density;
                                    // Dimensions come back in pixels; dividing by density turns
                                    // them back into dp-sized numbers for setTextSize, e.g. 24 px
                                    // at density 2.0 gives 12.
                                    int HeaderFontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / scale);
                                    int SmallerFontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / scale);
                                    int SmallestFontSize = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / scale);
                                    float ks = getResources().getDisplayMetrics().density;
                                    // Removes every row after the first, so each Show replaces the
                                    // previous statement instead of appending to it; every removed
                                    // child must be a TableRow for the cast.
                                    while (TBLSTMT.getChildCount() > 1)
                                    {
                                        TableRow view = (TableRow) TBLSTMT.getChildAt(1);
                                        TBLSTMT.removeView(view);
                                    }
                                    // A reply starting with '#' is a server message shown as-is in
                                    // a dialog, and the table stays cleared.
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue).setTitle("Info")
                                                .setIcon(R.drawable.digitalvrl)
                                                .setCancelable(false)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        String R_type;
                                        String R_Date;
                                        String R_Amt;
                                        String R_Remark;
                                        int pos;
                                        // records end with '~', their fields are separated by ','
                                        try {
                                            // Each pass takes one '~'-terminated record. Example:
                                            // "CR,01-04-2021,500.00,Fee paid,~" yields type CR,
                                            // date 01-04-2021, amount 500.00 and remark Fee paid.
                                            // A record needs a comma after the remark too, and the
                                            // reply must end with '~'; otherwise indexOf returns
                                            // -1, substring throws, the catch shows the message,
                                            // and rows already added stay in the table.
                                            while (ReturnValue.length() > 0) {
                                                int tildePos = ReturnValue.indexOf("~");
                                                String DDC = ReturnValue.substring(0, tildePos);
                                                pos = DDC.indexOf(",");
                                                R_type = DDC.substring(0, pos);
                                                DDC = DDC.substring(pos + 1);

                                                pos = DDC.indexOf(",");
                                                R_Date = DDC.substring(0, pos);
                                                DDC = DDC.substring(pos + 1);

                                                pos = DDC.indexOf(",");
                                                R_Amt = DDC.substring(0, pos);
                                                DDC = DDC.substring(pos + 1);

                                                pos = DDC.indexOf(",");
                                                R_Remark = DDC.substring(0, pos);

                                                DDC= DDC.substring(pos + 1);

                                                // Line breaks inside the remark become spaces so it
                                                // reads as one run of text.
                                                R_Remark = R_Remark.replaceAll("\\n|\\r"," ");
                                                int Tpadding=10;

                                                TableRow rowFirst = new TableRow(getActivity());
                                                rowFirst.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                rowFirst.setLayoutParams(new TableLayout.LayoutParams(TBLSTMT.getLayoutParams().width, TBLSTMT.getLayoutParams().height));

                                                rowFirst.setPadding(10, 0, 0, 0);

                                                TextView txtHf1 = new TextView(getActivity());
                                                txtHf1.setTextColor(Color.parseColor("#006666"));
                                                // The fixed width keeps the type column at
                                                // HeaderWidth, with amount and date to its right.
                                                txtHf1.setWidth(Integer.valueOf(String.valueOf(HeaderWidth)));
                                                txtHf1.setPadding(Tpadding, 5, 0, 5);
                                                txtHf1.setTextSize(HeaderFontSize);

                                                TextView txtHf2 = new TextView(getActivity());
                                                txtHf2.setTextColor(Color.parseColor("#000000"));
                                                txtHf2.setPadding(Tpadding, 5, 0, 5);
                                                txtHf2.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                                txtHf2.setGravity(Gravity.RIGHT);
                                                txtHf2.setTextSize(HeaderFontSize);

                                                TextView txtHf3 = new TextView(getActivity());
                                                txtHf3.setTextColor(Color.parseColor("#006666"));
                                                txtHf3.setPadding(Tpadding, 5, 0, 5);
                                                txtHf3.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                                txtHf3.setGravity(Gravity.RIGHT);
                                                txtHf3.setTextSize(HeaderFontSize);

                                                // Column order is type, amount, date, which differs
                                                // from the order of the fields in the record.
                                                txtHf1.setText(R_type.toString());
                                                txtHf2.setText(R_Amt.toString());
                                                txtHf3.setText(R_Date.toString());

                                                rowFirst.addView(txtHf1);
                                                rowFirst.addView(txtHf2);
                                                rowFirst.addView(txtHf3);

                                                // Span 3 makes the remark and divider cells cover
                                                // all three columns of rowFirst; this one params
                                                // object is shared by both cells.
                                                TableRow.LayoutParams params = new TableRow.LayoutParams();
                                                params.span = 3; //make 3 column

                                                TableRow rowdescr = new TableRow(getActivity());
                                                rowdescr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                rowdescr.setPadding(10, 0, 0, 0);

                                                TextView txtremark = new TextView(getActivity());
                                                txtremark.setTextColor(Color.parseColor("#FF0000"));
                                                txtremark.setPadding(Tpadding, 5, 0, 5);
                                                txtremark.setLayoutParams(new TableRow.LayoutParams(GF.getScreenwidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
                                                txtremark.setGravity(Gravity.LEFT);
                                                txtremark.setTextSize(SmallerFontSize);

                                                txtremark.setText(R_Remark.toString());

                                                rowdescr.addView(txtremark,params);

                                                // A 2 px high empty cell on a light green row
                                                // separates one record from the next.
                                                TableRow rowdivider = new TableRow(getActivity());
                                                rowdivider.setBackgroundColor(Color.parseColor("#e6ffcc"));

                                                TextView txt = new TextView(getActivity());
                                                txt.setTextColor(Color.parseColor("#ffffff"));
                                                txt.setHeight(2);
                                                rowdivider.addView(txt,params);

                                                // Three table rows per record: values, remark,
                                                // divider.
                                                TBLSTMT.addView(rowFirst);
                                                TBLSTMT.addView(rowdescr);
                                                TBLSTMT.addView(rowdivider);

                                                // Drops the consumed record and its '~'; the loop
                                                // ends when nothing is left.
                                                ReturnValue = ReturnValue.substring(tildePos + 1);
                                            }
                                        } catch (Exception ex) {
                                            // The empty-string prefix turns a null exception
                                            // message into the text "null" rather than passing
                                            // null alone.
                                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // Reached for every success outcome, whether message, parsed
                                    // table or caught parse error; the dialog was built in preSend
                                    // of this same request.
                                    if (progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                };
                                public void onExceptionOccured(Exception e) {
                                };
                            })
                            .createRequet()
                            .sendRequestText();
                }
            }
        });


    }

    /**
     * Date-set listeners for the from and to fields, assigned in onActivityCreated before the
     * click handlers that use them.
     */
    DatePickerDialog.OnDateSetListener d;
    DatePickerDialog.OnDateSetListener e;

    /**
     * Looks up vehicles matching vehno and, from the reply, fills txtVehNo, lists candidates in a
     * popup, or reports that none exist.
     */
    private void AttachVehiclesLoad(String url,String vehno ) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "CIVILVEHICLEMASTER");
        params.put("VEHNO", vehno);
        params.put("USERID", GF.getAtchVehPANNO().toString());
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {

                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        // Uses the shared progressMessage, which only the Show handler assigns.
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();

                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText response) {
                        ReturnValue = response.getResponseText();
                        // Same trimming as the ledger reply: text from the HTML marker is cut when
                        // it is past index 0, and double line breaks are removed.
                        int idx = ReturnValue.indexOf("<!DOCTYPE");
                        if (idx > 0) {
                            ReturnValue = ReturnValue.substring(0, idx);
                        }
                        ReturnValue=ReturnValue.replace("\r\n\r\n", "");
                        // Closes the keyboard wherever focus is before any result is shown.
                        View view = getActivity().getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Four outcomes: '#' clears the field and toasts the message; a reply not
                        // ending in '~' is one vehicle number put straight into the field; a
                        // '~'-ended reply longer than five characters is a list; a shorter one,
                        // such as a lone "~", means no vehicle.
                        if (ReturnValue.startsWith("#")) {
                            txtVehNo.setText("");
                            Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                        } else if (!ReturnValue.endsWith("~")) {
                            txtVehNo.setText(ReturnValue);
                        }
                        else {
                            if (ReturnValue.length() > 5) {
                                lstvw = new ListView(getActivity());
                                List<String> data = new ArrayList<>();
                                int pos;
                                // The popup is created with the current llyout before a new layout
                                // is assigned; setContentView further down is what gives it the
                                // new layout. Its size is the screen less 100 px each way, and
                                // true makes it focusable so the list takes touches.
                                popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100, GF.getScreenHeight()-100, true);
                                llyout = new LinearLayout(getActivity());
                                // Records read "ID$NAME~" and each must contain '$'. Each becomes
                                // "ID -NAME" inserted at the front, so the list shows the server
                                // order reversed; e.g. "A1$Ram~B2$Shyam~" lists "B2 -Shyam" then
                                // "A1 -Ram".
                                while (ReturnValue.length() > 0) {
                                    int tildePos = ReturnValue.indexOf("~");
                                    String DDC=ReturnValue.substring(0, tildePos);
                                    pos = DDC.indexOf("$");
                                    String APID = DDC.substring(0, pos);
                                    String APNM = DDC.substring(pos + 1);
                                    data.add(0,APID+" -"+APNM);
                                    ReturnValue = ReturnValue.substring(tildePos + 1);
                                }

                                lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, data));
                                lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                lstvw.setHeaderDividersEnabled(true);
                                lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        String selectedFromList = (lstvw.getItemAtPosition(position).toString());
                                        // Entries read "ID -NAME", so the part before the first
                                        // " -" is the ID, kept whole when it holds '-'.
                                        int sep = selectedFromList.indexOf(" -");
                                        txtVehNo.setText(selectedFromList.substring(0, sep).trim());
                                        // Closing the popup after the pick ends the lookup, with
                                        // the field now holding only the ID.
                                        popwindow.dismiss();
                                    }
                                });

                                final float scale = getResources().getDisplayMetrics().density;
                                // Same px-to-dp conversion as the ledger table's header font.
                                int HeaderFontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / scale);

                                llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                                llyout.setOrientation(LinearLayout.VERTICAL);

                                TextView edtHead = new TextView(getActivity());
                                edtHead.setText("SELECT VEHICLE");
                                edtHead.setTextSize(HeaderFontSize);
                                edtHead.setPadding(20, 20, 10, 20);
                                edtHead.setTypeface(null, Typeface.BOLD);
                                edtHead.setBackgroundColor(Color.parseColor("#ffffff"));
                                TextView edtdivider = new TextView(getActivity());
                                edtdivider.setBackgroundColor(Color.parseColor("#001a09"));
                                edtdivider.setTextSize(HeaderFontSize);
                                edtdivider.setPadding(20, 20, 10, 20);
                                edtdivider.setLayoutParams(new LinearLayout.LayoutParams((llyout.getWidth()), 2));

                                // Order in the vertical layout: title, divider bar, then the list.
                                llyout.addView(edtHead);
                                llyout.addView(edtdivider);
                                llyout.addView(lstvw);

                                popwindow.setContentView(llyout);
                                // Centred on the window that holds txtVehNo, offset 10 px in each
                                // direction.
                                popwindow.showAtLocation(txtVehNo, Gravity.CENTER, 10, 10);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage("No Vehicle Available on this no").setTitle("Info")
                                        .setCancelable(false)
                                        .setIcon(R.drawable.digitalvrl)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }}

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
    }
}
