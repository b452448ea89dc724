/*
 * Shows the jobs a supervisor completed between two dates and lets some users pick which
 * supervisor to query. onActivityCreated binds the views, fills in the logged-in employee from
 * GlobalFunctions and wires two date pickers that write dd-MM-yyyy text into the From and To
 * fields. The find image sends the supervisor id and both dates, as yyyy-MM-dd, to a server page
 * through WatchVolleyResponse. The success callback turns the '~'-terminated, '$'-separated reply
 * into table rows and a running total. getSupList reads supervisors from local SQLite on a worker
 * thread into the shared strSupervisor string, then shows a popup list whose choice is written
 * into the supervisor id field.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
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

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Fragment whose widgets are looked up through the host activity, so every field below is only
 * valid after onActivityCreated has run.
 */
public class Job_vwSupJobdone extends Fragment {

    TextView txtSupervisor;
    EditText edtSupId;
    EditText edtFrom;
    EditText edtTo;
    ImageView btnDisplay;
    TextView txtTotalAmount;



    GlobalFunctions GF;
    SQLDBConnect ConnectDB;
    SQLiteDatabase db;
    /**
     * Status of the last supervisor load: empty when the query never started, "Supervisor Found"
     * once it started, or "#" plus the SQLite message on failure; onPostExecute branches on these
     * three forms.
     */
    String OneSupervisor;
    TableLayout TBLJOB;
    ProgressDialog progressDialog;
    /**
     * Accumulates one "NAME$ID~" record per supervisor row in doInBackground; onPostExecute cuts
     * records off its front until it is empty.
     */
    String strSupervisor = "";
    ArrayList<String> listItems = new ArrayList();
    ArrayAdapter<String> adapter;

    ListView lstvw;
    LinearLayout llyout;
    PopupWindow popwindow;

    /**
     * Server reply after trimming; the parse loop shortens it one record at a time until nothing
     * is left.
     */
    String ReturnValue;

    /**
     * Display format for both date fields; the fixed-position slicing in the find handler depends
     * on this exact ten-character layout.
     */
    DateFormat fmtDateAndTime;

    Button btnSupList;
    /**
     * Separate calendars for From and To, so each picker reopens on its own last chosen day, or
     * today before any choice.
     */
    Calendar myCalendar;
    Calendar myToCalendar ;
    String progressMessage;


    /**
     * Writes the picked day into myCalendar first and then formats it, so the field text and the
     * calendar stay in step.
     */
    DatePickerDialog.OnDateSetListener fromDateListener;

    DatePickerDialog.OnDateSetListener toDateListener;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; the widgets are looked up later in onActivityCreated.
        return inflater.inflate(R.layout.job_vw_jobdetails, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lookups go through the activity's view tree, which contains this fragment's view by the
        // time onActivityCreated is called.
        txtSupervisor = (TextView)getActivity().findViewById(R.id.txtSupervisor);
        edtSupId = (EditText)getActivity().findViewById(R.id.edtSupId);
        edtFrom = (EditText)getActivity().findViewById(R.id.edtFrom);
        edtTo = (EditText)getActivity().findViewById(R.id.edtTo);
        btnDisplay = (ImageView)getActivity().findViewById(R.id.imgFind);
        TBLJOB = (TableLayout)getActivity().findViewById(R.id.TBLJOB);
        txtTotalAmount = (TextView)getActivity().findViewById(R.id.txtTotalAmt);
        btnSupList = (Button) getActivity().findViewById(R.id.btnSupList);


        // The application object is cast to GlobalFunctions; it supplies the logged-in employee,
        // the user level, the server settings, the screen size and the supervisor table name.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        txtSupervisor.setText(GF.getEmpName());
        edtSupId.setText(GF.getEmpId().toString());


        // With a user level of 1, any supervisor may be queried: the id field is cleared and made
        // editable, and the list button is enabled. For any other level, both keep whatever state
        // the layout gives them.
        if( GF.getSUser() == 1) {
            edtSupId.setEnabled(true);
            edtSupId.setText("");
            btnSupList.setEnabled(true);
        }

        myCalendar = Calendar.getInstance();
        myToCalendar = Calendar.getInstance();
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy",Locale.US);

        fromDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based, like Calendar.MONTH, so the value is stored
                // unchanged.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtFrom.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };

        toDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myToCalendar.set(Calendar.YEAR, year);
                myToCalendar.set(Calendar.MONTH, monthOfYear);
                myToCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtTo.setText(fmtDateAndTime.format(myToCalendar.getTime()));
            }
        };

        edtFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is used as a button. Hiding the keyboard first keeps it from covering
                // the date dialog.
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The dialog is seeded from myCalendar, so it opens on the last From date chosen.
                new DatePickerDialog(getActivity(), fromDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        edtTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), toDateListener, myToCalendar
                        .get(Calendar.YEAR), myToCalendar.get(Calendar.MONTH),
                        myToCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnSupList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Supervisor rows are read on a worker thread; the popup appears in onPostExecute.
                new getSupList().execute();
            }
        });


        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String SupId;
                String FromDate;
                String ToDate;

                // The search runs only when the id has at least 2 characters and each date has at
                // least 6. Otherwise the tap does nothing and gives no message.
                if (edtSupId.getText().length() > 1  && edtFrom.getText().length() > 5 && edtTo.getText().length() > 5) {
                    SupId = edtSupId.getText().toString();

                    FromDate = edtFrom.getText().toString();
                    ToDate = edtTo.getText().toString();


                    progressMessage = "loading jobdone data";

                    String ReportSQL = "MobileApp-Job.aspx";
                    // The URL is built from the server scheme, address and prefix held in
                    // GlobalFunctions, followed by a fixed Accounts page.
                    String COM_URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/" + ReportSQL;
                    String str_FromDate;
                    String str_ToDate;

                    // Reorders dd-MM-yyyy into yyyy-MM-dd by fixed positions: characters 6–9 give
                    // the year, 3–4 the month and 0–1 the day. For example, "12-34-5678" becomes
                    // "5678-34-12".
                    str_FromDate = FromDate.substring(6, 10).toString() + "-" + FromDate.substring(3, 5).toString() + "-" + FromDate.substring(0, 2).toString();
                    str_ToDate = ToDate.substring(6, 10).toString() + "-" + ToDate.substring(3, 5).toString() + "-" + ToDate.substring(0, 2).toString();


                    final Map<String, String> params = new HashMap<>();

                    // App and CASE select the server operation; SUPID, FROMDT and TODT carry the
                    // query.
                    params.put("App", "JobShop");
                    params.put("CASE", "VIEWJOB");
                    params.put("SUPID", SupId);
                    params.put("FROMDT", str_FromDate);
                    params.put("TODT", str_ToDate);
                    // A random value makes the parameter set of each request differ from the one
                    // before.
                    params.put("ABC", String.valueOf(Math.random()));


                    // Builder chain: set the target and parameters, attach the callbacks, then
                    // build the request with createRequet and send it with sendRequestText.
                    WatchVolleyResponse.with(getActivity()).toUrl(COM_URL)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog cannot be cancelled, so the screen is blocked
                                    // until the success callback dismisses it after parsing.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);

                                    progressDialog.show();

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText responseText) {



                                    String BillNo = "";
                                    String BillDate = "";
                                    String Amount = "";
                                    int Idx =0;
                                    int RecordEnd = 0;
                                    String JobNo="";
                                    String JobDate="";
                                    String JobYear="";
                                    // Sum of every parsed Amount field; it is shown in
                                    // txtTotalAmount after the loop.
                                    Double TotalAmount = 0.00;



                                    ReturnValue = responseText.getResponseText();

                                    // Drops everything from "<!DOCTYPE" onward and keeps only the
                                    // data part. When the marker is absent (index -1) or at
                                    // position 0, the text is left whole.
                                    Idx = ReturnValue.indexOf("<!DOCTYPE");
                                    if(Idx >0){
                                        ReturnValue = ReturnValue.substring(0,Idx);
                                    }

                                    // Removes each double CRLF pair so the blank lines do not end
                                    // up inside the first record.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    // Hides the keyboard if any view still has focus, so the
                                    // result table is not covered.
                                    View view = getActivity().getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                    // Child 0 is kept as the header row and every later row is
                                    // removed, so each search rebuilds the table from scratch.
                                    while (TBLJOB.getChildCount() > 1)
                                    {
                                        TableRow tblRow  = (TableRow)TBLJOB.getChildAt(1);
                                        TBLJOB.removeView(tblRow);
                                    }

                                    float dip = getResources().getDimension(R.dimen.Text_NormalSize);
                                    float px = getResources().getDisplayMetrics().density;
                                    // The dimension in pixels is divided by the density, and
                                    // setTextSize then reads the result as sp. For example, 24 px
                                    // at density 2 gives 12.
                                    int pixels = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

                                    int pixelsJobDate = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);

                                    String LocalSupName = "";


                                    try {
                                        // Records end with '~', fields are separated by '$'; the first field is the supervisor name
                                        while (ReturnValue.length() > 0) {
                                            // Each pass takes one record up to the next '~'.
                                            RecordEnd = ReturnValue.indexOf("~");
                                            String SubString = ReturnValue.substring(0, RecordEnd);

                                            // Fields are read in this order: supervisor name, job
                                            // year, job date, bill date, job no, bill no, amount,
                                            // one ignored field, and the remaining text as the row
                                            // tag. For example, "S$Y$JD$BD$J$B$100$x$7~" gives
                                            // amount "100" and tag "7".
                                            Idx = SubString.indexOf("$");
                                            LocalSupName = SubString.substring(0, Idx);
                                            SubString = SubString.substring(Idx + 1, SubString.length());


                                            Idx = SubString.indexOf("$");
                                            JobYear= SubString.substring(0, Idx);
                                            SubString = SubString.substring(Idx + 1, SubString.length());

                                            Idx = SubString.indexOf("$");
                                            JobDate = SubString.substring(0, Idx);
                                            SubString = SubString.substring(Idx + 1, SubString.length());

                                            Idx = SubString.indexOf("$");
                                            BillDate = SubString.substring(0, Idx);
                                            SubString = SubString.substring(Idx + 1, SubString.length());


                                            Idx = SubString.indexOf("$");
                                            JobNo = SubString.substring(0, Idx);
                                            SubString = SubString.substring(Idx + 1, SubString.length());

                                            Idx = SubString.indexOf("$");
                                            BillNo = SubString.substring(0, Idx);
                                            SubString = SubString.substring(Idx + 1, SubString.length());


                                            Idx = SubString.indexOf("$");
                                            Amount = SubString.substring(0, Idx);
                                            SubString = SubString.substring(Idx + 1, SubString.length());

                                            Idx = SubString.indexOf("$");
                                            // The eighth field is read past and its value is
                                            // discarded; only the text after it, the tag, is kept.
                                            SubString.substring(0, Idx);
                                            String TagRowId = SubString.substring(Idx + 1, SubString.length());



                                            TableRow rowItems = new TableRow(getActivity().getBaseContext());
                                            // Fixed row height of 80 with the table's width.
                                            rowItems.setLayoutParams(new TableLayout.LayoutParams(TBLJOB.getLayoutParams().width, 80));
                                            rowItems.setPadding(10, 0, 10, 0);
                                            rowItems.setGravity(Gravity.CENTER_VERTICAL);
                                            // A tag of "0" gives a plain white row. Any other tag
                                            // tints the row and makes its year cell clickable
                                            // below.
                                            if (TagRowId.equals("0")) {
                                                rowItems.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                            } else {
                                                rowItems.setBackgroundColor(Color.parseColor("#e6ffcc"));
                                            }


                                            TextView textJobNo = new TextView(getActivity().getBaseContext());
                                            textJobNo.setTextColor(Color.parseColor("#006666"));
                                            textJobNo.setPadding(10, 5, 20, 5);
                                            // The second color call overrides the first, so the
                                            // job number is drawn blue.
                                            textJobNo.setTextColor(Color.parseColor("#0000FF"));
                                            textJobNo.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                            textJobNo.setTextSize(pixels);

                                            TextView textbillNo = new TextView(getActivity().getBaseContext());
                                            textbillNo.setTextColor(Color.parseColor("#006666"));
                                            textbillNo.setPadding(10, 10, 20, 10);
                                            textbillNo.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                            textbillNo.setTextSize(pixels);

                                            TextView textItemName = new TextView(getActivity().getBaseContext());
                                            textItemName.setTextColor(Color.parseColor("#000000"));
                                            textItemName.setPadding(10, 10, 20, 10);
                                            textItemName.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                            // Only the job date column uses the smaller font size.
                                            textItemName.setTextSize(pixelsJobDate);

                                            TextView textBillDate = new TextView(getActivity().getBaseContext());
                                            textBillDate.setTextColor(Color.parseColor("#000000"));
                                            textBillDate.setPadding(10, 10, 20, 10);
                                            textBillDate.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                            textBillDate.setTextSize(pixels);

                                            TextView textAmount = new TextView(getActivity().getBaseContext());
                                            textAmount.setTextColor(Color.parseColor("#000000"));
                                            textAmount.setPadding(10, 10, 20, 10);
                                            textAmount.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                            textAmount.setTextSize(pixels);

                                            TextView textPinCode = new TextView(getActivity().getBaseContext());
                                            textPinCode.setTextColor(Color.parseColor("#000000"));
                                            textPinCode.setPadding(10, 10, 20, 10);
                                            textPinCode.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                            textPinCode.setTextSize(pixels);

                                            // Screen column order is job no, job year, job date,
                                            // bill no, amount, bill date. The view variable names
                                            // do not match what each view holds.
                                            textJobNo.setText(JobNo);
                                            textbillNo.setText(JobYear);

                                            textItemName.setText(JobDate);
                                            textBillDate.setText(BillNo);
                                            textAmount.setText(Amount);
                                            // Amounts are right-aligned so the figures line up.
                                            textAmount.setGravity(Gravity.RIGHT);
                                            textPinCode.setText(BillDate);

                                            rowItems.addView(textJobNo);

                                            rowItems.addView(textbillNo);
                                            rowItems.addView(textItemName);
                                            rowItems.addView(textBillDate);
                                            rowItems.addView(textAmount);
                                            rowItems.addView(textPinCode);


                                            // Only rows with a nonzero tag get a listener. The tag
                                            // is stored on the year cell, and a click parses it as
                                            // a Long and shows it as "Bill No : n".
                                            if(!TagRowId.equals("0")) {
                                                textbillNo.setTag(TagRowId);

                                                textbillNo.setOnClickListener(
                                                        new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                Long getTag = Long.parseLong(v.getTag().toString());
                                                                Toast.makeText(getActivity(), "Bill No : " + getTag.toString(), Toast.LENGTH_LONG).show();
                                                            }

                                                        }
                                                );

                                            }

                                            // A thin separator row, 2 px high, follows each item
                                            // row.
                                            TableRow rowStatus = new TableRow(getActivity().getBaseContext());
                                            rowStatus.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                            TextView textViewStatus = new TextView(getActivity().getBaseContext());
                                            textViewStatus.setTextColor(Color.parseColor("#f0f5f5"));
                                            textViewStatus.setHeight(2);
                                            rowStatus.addView(textViewStatus);

                                            TBLJOB.addView(rowItems);
                                            TBLJOB.addView(rowStatus);

                                            // A non-numeric amount throws here and jumps to the
                                            // catch. Rows added before it stay, and the partial
                                            // total is still displayed after the catch.
                                            TotalAmount += Double.valueOf(Amount);


                                            // Drops the consumed record and its '~', so the loop
                                            // ends when the text is used up.
                                            ReturnValue = ReturnValue.substring(RecordEnd + 1, ReturnValue.length());
                                        }

                                    }
                                    catch (Exception e)
                                    {
                                        // Any failure while parsing, such as a record with too few
                                        // separators, ends the loop and shows its message.
                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                    // Runs after the try block whether parsing succeeded or not,
                                    // so the blocking dialog is dismissed either way.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    txtTotalAmount.setText(TotalAmount.toString());
                                    // The label shows the supervisor name from the last record
                                    // parsed. If there were no records, it is set to empty.
                                    txtSupervisor.setText(LocalSupName);
                                    txtSupervisor.setTextColor(Color.parseColor("#0000FF"));

                                }

                                @Override
                                public void onExceptionOccured(Exception errorMessage) {


                                }

                            })
                            .createRequet().sendRequestText();


                }


            }

        });
    }


    /**
     * Loads every supervisor from the local table named by GlobalFunctions. doInBackground fills
     * OneSupervisor and strSupervisor, and onPostExecute reads them on the UI thread.
     */
    private class getSupList extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            // Cleared first, so a failure to open the database leaves it empty and onPostExecute
            // shows the download prompt.
            OneSupervisor = "";
            try {
                SQLDBConnect dbConnect = new SQLDBConnect(getActivity());
                db = dbConnect.getWritableDatabase();
                // The read runs inside a transaction that the finally block always ends; it is
                // marked successful only when the query finishes without an SQLite error.
                db.beginTransaction();

                try {
                    // Set before the query so that reaching it counts as a load attempt; an SQLite
                    // error replaces it with "#" plus the message.
                    OneSupervisor = "Supervisor Found";
                    // Names are read in descending order. Because onPostExecute inserts each entry
                    // at index 0, the popup ends up listing them in ascending order.
                    Cursor localsupervisor = db.rawQuery("Select EMPNAME,EMPID From " + GF.getSupervisorTable() + " Order By EMPNAME DESC", null);
                    if (localsupervisor.getCount() != 0) {
                        localsupervisor.moveToFirst();
                        do {
                            // Each row is appended as "NAME$ID~", the format that the popup parser
                            // expects.
                            strSupervisor = strSupervisor + localsupervisor.getString(localsupervisor.getColumnIndex("EMPNAME")) + "$" + localsupervisor.getString(localsupervisor.getColumnIndex("EMPID")) + "~";
                        }
                        while (localsupervisor.moveToNext());
                    }
                    localsupervisor.close();
                    db.setTransactionSuccessful();

                } catch (SQLiteException ex) {
                    OneSupervisor = "#" + ex.getMessage().toString();
                } finally {
                    db.endTransaction();
                }
                db.close();
            }
            catch (SQLiteException ex) {
                // Catches errors from opening the database. The toast is posted to the UI thread
                // because doInBackground runs on a worker thread.
                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_LONG).show());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hides the keyboard before any popup or dialog appears.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // Three outcomes: "#" means the query failed and its message is shown; a longer status
            // means the query ran and the list is shown if there is data; an empty status leads to
            // the download prompt.
            if (OneSupervisor.startsWith("#")) {
                Toast.makeText(getActivity(), OneSupervisor.toString(), Toast.LENGTH_LONG).show();
            } else if (OneSupervisor.length() > 2) {

                // The list is shown only when more than 5 characters of records were collected;
                // otherwise the tap ends with nothing displayed.
                if (strSupervisor.trim().length() > 5) {

                    lstvw = new ListView(getActivity());
                    List listContent = new ArrayList();
                    // The popup is focusable and 100 px smaller than the screen in each direction;
                    // its content is set at the end with setContentView.
                    popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                    llyout = new LinearLayout(getActivity());
                    String EMPID = "";
                    String EMPNAME = "";
                    int IX = 0;
                    // Consumes strSupervisor one "NAME$ID~" record at a time until it is empty.
                    while (strSupervisor.length() > 0) {
                        IX = strSupervisor.indexOf("~");
                        String HName = strSupervisor.substring(0, IX);
                        int DollarIdx = HName.indexOf("$");
                        EMPNAME = HName.substring(0, DollarIdx);
                        EMPID = HName.substring(DollarIdx + 1, HName.length());
                        // Each entry reads "NAME -ID". Inserting at index 0 reverses the
                        // descending query order.
                        listContent.add(0, EMPNAME + " -" + EMPID);
                        strSupervisor = strSupervisor.substring(IX + 1, strSupervisor.length());
                    }

                    lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, listContent));
                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                    lstvw.setHeaderDividersEnabled(true);


                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long idx) {
                            // Splitting on '-' and trimming index 1 recovers the id, so "NAME -42"
                            // gives "42", which becomes the supervisor id for the next search.
                            String EmpString = lstvw.getItemAtPosition(position).toString();
                            String[] SubString = EmpString.split("-");
                            String EmpId = SubString[1];
                            edtSupId.setText(EmpId.trim());

                            // Closing the popup here ends the selection after a single choice.
                            popwindow.dismiss();
                        }
                    });

                    // Header text size, in px divided by density, passed on as sp, as in the job
                    // table.
                    int pixels = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

                    llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                    llyout.setOrientation(LinearLayout.VERTICAL);

                    TextView pHeader = new TextView(getActivity());
                    pHeader.setText("SELECT SUPERVISOR");
                    pHeader.setTextSize(pixels);
                    pHeader.setPadding(20, 20, 10, 20);
                    pHeader.setTypeface(null, Typeface.BOLD);
                    pHeader.setBackgroundColor(Color.parseColor("#ffffff"));

                    // A 2 px line under the header that separates it from the list.
                    TextView divider = new TextView(getActivity());
                    divider.setBackgroundColor(Color.parseColor("#001a09"));
                    divider.setTextSize(pixels);
                    divider.setPadding(20, 20, 10, 20);
                    divider.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));



                    // Views are stacked vertically: header, divider, then the list.
                    llyout.addView(pHeader);
                    llyout.addView(divider);
                    llyout.addView(lstvw);


                    popwindow.setContentView(llyout);
                    // The popup is centred in the window that holds the id field, offset by 10 px
                    // in each direction.
                    popwindow.showAtLocation(edtSupId, Gravity.CENTER, 10, 10);
                }

            } else {
                // Shown when no query ran; the message asks the user to download supervisors
                // first.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Download Supervisors")
                        .setTitle("Info")
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // OK only closes the dialog and does nothing else.
                                        dialog.cancel();


                                    }
                                }
                        );

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }









}
