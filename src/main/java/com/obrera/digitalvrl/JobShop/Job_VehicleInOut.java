/*
 * Shows a vehicle's in-out history in a table and helps the user pick the vehicle number first.
 * Leaving the search box with two or more characters starts getVehNo, which looks up matching
 * vehicle numbers in the local SQLite vehicle table. It then fills the vehicle-number box
 * directly, or offers a popup list when several match. The display button posts that number to the
 * server and parses the "$"/"~" delimited reply into table rows. The fields ReturnValue, OneVehNo
 * and strVehicles carry text between the callbacks, the background task and the UI thread.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Job_VehicleInOut extends Fragment {
    /**
     * Application object cast to GlobalFunctions; it supplies the server address parts, the
     * vehicle table name and the screen size used below.
     */
    GlobalFunctions GF;
    EditText edtvehfind;
    AutoCompleteTextView txtvehno;
    TableLayout TBLVEHINOUT;
    Button btnDisplayDC;
    ProgressDialog progressDialog;
    /**
     * Set just before each request and read by preSendndRequestText when it builds the progress
     * dialog.
     */
    String progressMessage;
    /**
     * Raw server reply; the parser cuts rows off its front until it is empty, so it ends as "" or
     * as the unparsed tail.
     */
    String ReturnValue;
    /**
     * OneVehNo is the lookup result handed from doInBackground to onPostExecute: a "#"-prefixed
     * error, a single vehicle number, or "Veh Found." when there are several. strVehicles holds
     * the several matches as "VEHNO$VEHID~" entries.
     */
    String OneVehNo, strVehicles = "";
    SQLDBConnect ConnectDB;
    SQLiteDatabase db;
    ArrayList<String> listItems = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    /**
     * Popup listing several matching vehicles; an item click dismisses it.
     */
    PopupWindow popwindow;
    LinearLayout llyout;
    ListView lstvw;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        View v = inflater.inflate(R.layout.job_vwvehicleinout, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity here, after the fragment's view has been
        // created and added to it.
        edtvehfind = (EditText) this.getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) this.getActivity().findViewById(R.id.edtvehno);
        TBLVEHINOUT = (TableLayout) this.getActivity().findViewById(R.id.TBLVEHINOUT);
        btnDisplayDC = (Button) this.getActivity().findViewById(R.id.btnDisplayDC);
        GF = (GlobalFunctions) this.getActivity().getApplicationContext();

        btnDisplayDC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is only sent when the vehicle-number box holds text; an empty box
                // makes the button do nothing.
                if (txtvehno.getText().length() > 0) {

                    progressMessage = "Loading Vehicle in-out Details...";

                    // The endpoint is built from the server scheme, IP and prefix held in GF.
                    String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix +
                            "/Accounts/MobileApp-Job.aspx";

                    Map<String, String> mapparams = new HashMap<String, String>();
                    mapparams.put("App", "JobShop");
                    // CASE selects the in-out listing on the shared job endpoint; VEHNO is sent
                    // exactly as typed, untrimmed.
                    mapparams.put("CASE", "VIEWVEHINOUT");
                    mapparams.put("VEHNO", txtvehno.getText().toString());
                    // A fresh random number each request, so no two requests carry identical
                    // parameters.
                    mapparams.put("ABC", String.valueOf(Math.random()));

                    // The progress dialog shown by preSendndRequestText is dismissed only at the
                    // end of the success handler.
                    WatchVolleyResponse.with(Job_VehicleInOut.this.getActivity())
                            .toUrl(URL).withParams(mapparams)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void onServerRespondsWithSuccess(MResultText TextResp) {
                                    ReturnValue = TextResp.getResponseText();
                                    String OneRow = "";
                                    Double RqdVal = 0.000;
                                    // Anything from an HTML "<!DOCTYPE" onward is dropped, leaving
                                    // only the data before it. When the marker is at position 0
                                    // the check indx > 0 is false, and the text is kept whole.
                                    int indx = ReturnValue.indexOf("<!DOCTYPE");
                                    if (indx > 0) {
                                        ReturnValue = ReturnValue.substring(0, indx);
                                    }
                                    // Removes every blank-line pair "\r\n\r\n" so it cannot become
                                    // part of a parsed field.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Hides the soft keyboard from whichever view has focus; with
                                    // no focused view there is nothing to hide.
                                    View view = Job_VehicleInOut.this.getActivity().getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) Job_VehicleInOut.this.getActivity()
                                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                                    }

                                    // Removes the child at index 1 until only two remain, so the
                                    // first and last children survive each refresh. For example, 6
                                    // children means 4 removals, always at index 1.
                                    while (TBLVEHINOUT.getChildCount() > 2) {
                                        TableRow row = (TableRow) TBLVEHINOUT.getChildAt(1);
                                        TBLVEHINOUT.removeView(row);
                                    }

                                    Resources resources = Job_VehicleInOut.this.getResources();
                                    float pixelTextSize = resources.getDimension(R.dimen.Text_NormalSize);
                                    float panelWidth = resources.getDisplayMetrics().density;
                                    // Dimensions come back in pixels and setTextSize takes sp, so
                                    // dividing by density converts them. For example, 24 px at
                                    // density 2.0 gives 12.
                                    int txtfontid = (int) (resources.getDimension(R.dimen.Text_SmallFont) / panelWidth);
                                    int txtrfontid = (int) (resources.getDimension(R.dimen.Text_SmallerFont) / panelWidth);


                                    // A reply starting with "#" means no data and shows an alert
                                    // without adding rows. An empty reply skips the loop below and
                                    // leaves the table cleared.
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialogManager alert = new AlertDialogManager();
                                        // Showing Alert Message
                                        alert.showAlertDialog(Job_VehicleInOut.this.getActivity(), "Info", "No Data Found For this Vehicle....", false);
                                    } else {
                                        // Any malformed row, such as a missing "$" or a tail
                                        // without "~", makes indexOf return -1 and substring
                                        // throw. The catch then shows the message as a toast, and
                                        // rows already added stay.
                                        try {
                                            // Each row ends with "~" and has nine "$"-separated
                                            // fields; the first (Tillid) is parsed but not shown.
                                            // For example, "7$D$B$S$IC$IN$U$DS$R~" gives columns
                                            // D, B, S, IC, IN, U, DS and R.
                                            while (ReturnValue.length() > 0) {
                                                int index = ReturnValue.indexOf("~");
                                                OneRow = ReturnValue.substring(0, index);
                                                String Tillid = OneRow.substring(0, OneRow.indexOf("$"));
                                                OneRow = OneRow.substring(OneRow.indexOf("$") + 1);
                                                String BookingDate = OneRow.substring(0, OneRow.indexOf("$"));
                                                OneRow = OneRow.substring(OneRow.indexOf("$") + 1);
                                                String BookingNo = OneRow.substring(0, OneRow.indexOf("$"));
                                                OneRow = OneRow.substring(OneRow.indexOf("$") + 1);
                                                String SessionNo = OneRow.substring(0, OneRow.indexOf("$"));
                                                OneRow = OneRow.substring(OneRow.indexOf("$") + 1);
                                                String ItemCode = OneRow.substring(0, OneRow.indexOf("$"));
                                                OneRow = OneRow.substring(OneRow.indexOf("$") + 1);
                                                String ItemName = OneRow.substring(0, OneRow.indexOf("$"));
                                                OneRow = OneRow.substring(OneRow.indexOf("$") + 1);
                                                String ItemUom = OneRow.substring(0, OneRow.indexOf("$"));
                                                OneRow = OneRow.substring(OneRow.indexOf("$") + 1);
                                                String ItemDesc = OneRow.substring(0, OneRow.indexOf("$"));
                                                // After this cut OneRow holds only the ninth field,
                                                // which becomes the last column.
                                                OneRow = OneRow.substring(OneRow.indexOf("$") + 1);


                                                // Each row is 80 px high with the table's width, on
                                                // a white background, with cells vertically centred.
                                                TableRow row = new TableRow(Job_VehicleInOut.this.getActivity().getBaseContext());

                                                row.setLayoutParams(new TableLayout.LayoutParams(TBLVEHINOUT.getLayoutParams().width, 80));
                                                row.setPadding(10, 0, 10, 0);
                                                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                row.setGravity(Gravity.CENTER_VERTICAL);

                                                TextView txtDate = new TextView(Job_VehicleInOut.this.getActivity().getBaseContext());
                                                txtDate.setTextColor(Color.parseColor("#006666"));
                                                txtDate.setPadding(10, 5, 20, 5);
                                                txtDate.setTextColor(Color.parseColor("#0000FF"));
                                                // Every cell wraps its content, so column widths
                                                // come from the TableLayout measuring all rows.
                                                txtDate.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                                txtDate.setTextSize(txtfontid);


                                                TextView txtBookingNo = new TextView(Job_VehicleInOut.this.getActivity().getBaseContext());
                                                txtBookingNo.setTextColor(Color.parseColor("#006666"));
                                                txtBookingNo.setPadding(10, 10, 20, 10);
                                                txtBookingNo.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                                txtBookingNo.setTextSize(txtfontid);

                                                TextView txtVehnoId = new TextView(Job_VehicleInOut.this.getActivity().getBaseContext());
                                                txtVehnoId.setTextColor(Color.parseColor("#000000"));
                                                txtVehnoId.setPadding(10, 10, 20, 10);
                                                txtVehnoId.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                                // This column alone uses the smaller font size.
                                                txtVehnoId.setTextSize(txtrfontid);

                                                TextView txtChallanDate = new TextView(Job_VehicleInOut.this.getActivity().getBaseContext());
                                                txtChallanDate.setTextColor(Color.parseColor("#000000"));
                                                txtChallanDate.setPadding(10, 10, 20, 10);
                                                txtChallanDate.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                                txtChallanDate.setTextSize(txtfontid);

                                                TextView txtChallanNo = new TextView(Job_VehicleInOut.this.getActivity().getBaseContext());
                                                txtChallanNo.setTextColor(Color.parseColor("#000000"));
                                                txtChallanNo.setPadding(10, 10, 20, 10);
                                                txtChallanNo.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                                txtChallanNo.setTextSize(txtfontid);

                                                TextView txtQtyRequested = new TextView(Job_VehicleInOut.this.getActivity().getBaseContext());
                                                txtQtyRequested.setTextColor(Color.parseColor("#000000"));
                                                txtQtyRequested.setPadding(10, 10, 20, 10);
                                                txtQtyRequested.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                                txtQtyRequested.setTextSize(txtfontid);

                                                TextView txtQty = new TextView(Job_VehicleInOut.this.getActivity().getBaseContext());
                                                txtQty.setTextColor(Color.parseColor("#000000"));
                                                txtQty.setPadding(10, 10, 20, 10);
                                                txtQty.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                                txtQty.setTextSize(txtfontid);

                                                TextView txtRate = new TextView(Job_VehicleInOut.this.getActivity().getBaseContext());
                                                txtRate.setTextColor(Color.parseColor("#000000"));
                                                txtRate.setPadding(10, 10, 20, 10);
                                                txtRate.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                                txtRate.setTextSize(txtfontid);

                                                // The displayed columns take fields two to nine in
                                                // their order in the reply, whatever the TextView
                                                // variable names suggest.
                                                txtDate.setText(BookingDate);
                                                txtBookingNo.setText(BookingNo);
                                                txtVehnoId.setText(SessionNo);
                                                txtChallanDate.setText(ItemCode);
                                                txtChallanNo.setText(ItemName);
                                                txtQtyRequested.setText(ItemUom);
                                                txtQty.setText(ItemDesc);
                                                txtRate.setText(OneRow);


                                                row.addView(txtDate);
                                                row.addView(txtBookingNo);
                                                row.addView(txtVehnoId);
                                                row.addView(txtChallanDate);
                                                row.addView(txtChallanNo);
                                                row.addView(txtQtyRequested);
                                                row.addView(txtQty);
                                                row.addView(txtRate);

                                                // A thin separator row, about 2 px high, is placed
                                                // after every data row.
                                                TableRow rowSeparator = new TableRow(Job_VehicleInOut.this.getActivity().getBaseContext());
                                                rowSeparator.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                                TextView space = new TextView(Job_VehicleInOut.this.getActivity().getBaseContext());
                                                space.setTextColor(Color.parseColor("#f0f5f5"));
                                                space.setHeight(2);
                                                rowSeparator.addView(space);

                                                TBLVEHINOUT.addView(row);// adds new row
                                                TBLVEHINOUT.addView(rowSeparator);// adds new row Separator

                                                // Drops the row just shown and its "~", so the loop
                                                // ends when the reply is used up.
                                                ReturnValue = ReturnValue.substring(index + 1);
                                            }

                                        } catch (Exception ex) {
                                            Toast.makeText(Job_VehicleInOut.this.getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }


                                    }
                                    // Dismisses the dialog created in preSendndRequestText once
                                    // parsing finishes, whether or not rows were added.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }

                                @Override
                                public void preSendndRequestText() {
                                    // The dialog is not cancelable, so it stays on screen until
                                    // the success handler dismisses it.
                                    progressDialog = new ProgressDialog(Job_VehicleInOut.this.getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }
                            }).createRequet().sendRequestText();


                }
            }
        });

        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs only when focus leaves the search box holding at least two
                // characters. The selected vehicle box is cleared first, so stale text cannot be
                // submitted.
                if (edtvehfind.getText().length() >= 2) {
                    if (!hasFocus) {
                        txtvehno.setText("");
                        new Job_VehicleInOut.getVehNo().execute(edtvehfind.getText().toString());
                    }
                }

            }
        });


    }

    /**
     * Does the vehicle lookup off the UI thread. doInBackground fills OneVehNo and strVehicles,
     * and onPostExecute reads them on the UI thread.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // Reset each run, so an old result never reaches onPostExecute.
            OneVehNo = "";
            try {
                ConnectDB = new SQLDBConnect(Job_VehicleInOut.this.getActivity());
                db = ConnectDB.getWritableDatabase();
                // The reads run in a transaction; setTransactionSuccessful is reached only if no
                // SQLiteException occurs, and endTransaction in finally always closes it.
                db.beginTransaction();
                try {
                    // The pattern "%" + text matches vehicle numbers that end with the typed text.
                    // In SQLite, LIKE ignores ASCII case, and "%" or "_" typed by the user act as
                    // wildcards. Count and Max come back in one row, so the count decides the
                    // outcome.
                    Cursor csrVehNo = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From "
                            + GF.getVehicleTable() + " where VehNo Like (?)", new String[]{"%" + params[0]});
                    if (csrVehNo.getCount() != 0) {
                        int Mobcol = csrVehNo.getColumnIndex("TOTVehs");
                        csrVehNo.moveToFirst();
                        int TotVehs = csrVehNo.getInt(Mobcol);

                        if (TotVehs == 0) {
                            // A "#" prefix tells onPostExecute this is an error message to toast.
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";

                        } else if (TotVehs == 1) {
                            // With exactly one match, Max(VehNo) is that vehicle's number.
                            OneVehNo = csrVehNo.getString(csrVehNo.getColumnIndex("VehNo"));
                        } else {
                            // Several matches: a second query lists them all, and each is appended
                            // to strVehicles as VEHNO$VEHID~.
                            OneVehNo = "Veh Found.";
                            Cursor csrVeh = db.rawQuery("Select VEHNO,VEHID From "
                                    + GF.getVehicleTable()
                                    + " where VEHNO Like (?)", new String[]{"%" + params[0]});
                            if (csrVeh.getCount() != 0) {
                                csrVeh.moveToFirst();
                                do {
                                    strVehicles = strVehicles
                                            + csrVeh.getString(csrVeh.getColumnIndex("VEHNO")) + "$"
                                            + csrVeh.getString(csrVeh.getColumnIndex("VEHID"))
                                            + "~";
                                } while (csrVeh.moveToNext());
                            }

                            csrVeh.close();

                        }

                    }
                    csrVehNo.close();
                    db.setTransactionSuccessful();


                } catch (SQLiteException se) {
                    // Database errors become "#"-prefixed text, so onPostExecute shows them as a
                    // toast instead of failing.
                    OneVehNo = "#" + se.getMessage().toString();
                } finally {
                    db.endTransaction();
                }

                // Closed after the transaction ends, whether it committed or not.
                db.close();

            } catch (SQLiteException se) {
                OneVehNo = "#" + se.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The keyboard is hidden before any toast, alert or popup is shown.
            InputMethodManager imm;
            View view = Job_VehicleInOut.this.getActivity().getCurrentFocus();
            if (view != null) {
                imm = (InputMethodManager) Job_VehicleInOut.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Error text from doInBackground clears the vehicle box and is shown in full as a long
            // toast.
            if (OneVehNo.startsWith("#")) {
                txtvehno.setText("");
                Toast.makeText(Job_VehicleInOut.this.getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
            } else if (OneVehNo.length() > 2) {

                txtvehno.setText(OneVehNo.toString().trim());
                // The popup is built only when the collected list text, trimmed, is longer than
                // five characters.
                if (strVehicles.trim().length() > 5) {
                    lstvw = new ListView(Job_VehicleInOut.this.getActivity());
                    List<String> lst = new ArrayList<String>();
                    int From_Screen_width = GF.getScreenwidth();
                    int From_Screen_Height = GF.getScreenHeight();
                    // The popup is 100 px smaller than the screen in each direction and focusable,
                    // so touches outside it go to the popup.
                    popwindow = new PopupWindow(llyout, From_Screen_width - 100, From_Screen_Height - 100, true);

                    llyout = new LinearLayout(Job_VehicleInOut.this.getActivity());
                    // Splits strVehicles entry by entry, using "~" between entries and "$" between
                    // number and id. Each item is inserted at index 0, so the list shows the
                    // reverse of the cursor order. For example, "AB12$5~CD12$9~" lists "CD12 -9"
                    // then "AB12 -5".
                    while (strVehicles.length() > 0) {
                        int indx = strVehicles.indexOf("~");
                        String strOneVeh = strVehicles.substring(0, indx);
                        int indx2 = strOneVeh.indexOf("$");
                        lst.add(0, strOneVeh.substring(0, indx2) + " -" + strOneVeh.substring(indx2 + 1));
                        strVehicles = strVehicles.substring(indx + 1);
                    }

                    // Items are drawn with the job_spinneritem layout through the adapter from the
                    // employee package.
                    ListViewCustomAdapter adapter = new ListViewCustomAdapter(Job_VehicleInOut.this.getActivity(), R.layout.job_spinneritem, lst);
                    lstvw.setAdapter(adapter);
                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                    lstvw.setHeaderDividersEnabled(true);
                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String strline = lstvw.getItemAtPosition(position).toString();
                            // The click handler takes the text before the last " -" as the vehicle
                            // number, so a vehicle number that itself contains "-" is kept whole.
                            int sep = strline.lastIndexOf(" -");
                            txtvehno.setText(strline.substring(0, sep).trim());
                            // Closing the popup returns focus to the fragment with the chosen
                            // number in the vehicle box.
                            popwindow.dismiss();
                        }
                    });


                    Resources resources = Job_VehicleInOut.this.getResources();
                    float pixelTextSize = resources.getDimension(R.dimen.Text_HeaderFont);
                    float panelWidth = resources.getDisplayMetrics().density;
                    // Header font size converted from pixels to sp the same way as the table
                    // fonts.
                    int txtfntsize = (int) (pixelTextSize / panelWidth);

                    llyout.setLayoutParams(new LinearLayout.LayoutParams(
                            GF.getScreenwidth(),
                            GF.getScreenHeight()));
                    // Vertical stack: title, a 2 px dark bar, then the vehicle list.
                    llyout.setOrientation(LinearLayout.VERTICAL);

                    TextView tv = new TextView(Job_VehicleInOut.this.getActivity());
                    tv.setText("SELECT VEHICLE");
                    tv.setTextSize(txtfntsize);
                    tv.setPadding(20, 20, 10, 20);
                    tv.setTypeface(null, Typeface.BOLD);
                    tv.setBackgroundColor(Color.parseColor("#ffffff"));

                    TextView spc = new TextView(Job_VehicleInOut.this.getActivity());
                    spc.setBackgroundColor(Color.parseColor("#001a09"));
                    spc.setTextSize(txtfntsize);
                    spc.setPadding(20, 20, 10, 20);
                    spc.setLayoutParams(new LinearLayout.LayoutParams(
                            llyout.getWidth(), 2));

                    llyout.addView(tv);
                    llyout.addView(spc);
                    llyout.addView(lstvw);

                    // The popup's content is set here, after the title, bar and list have been
                    // added to the layout. It is then centred over the vehicle box.
                    popwindow.setContentView(llyout);
                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);


                }
            } else {
                // Reached when OneVehNo has at most two characters, such as an empty string.
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(Job_VehicleInOut.this.getActivity(), "Info", "No Vehicle Available on this no", false);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Locks the screen to portrait while this fragment is visible.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Restores sensor-driven rotation when the fragment leaves the foreground, undoing the
        // lock from onResume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

    }
}
