/*
 * Lists vehicles for a branch and a chosen date in a table, and lets the user attach a remark to
 * one of them. The user picks a date through a DatePickerDialog. The load button posts the branch,
 * date and user to the server page and parses its '~'/',' reply into table rows through
 * addDetailRowToTable. Tapping a cell in column 1 copies that row's vehicle and reference ids into
 * the selection fields, and the update button posts those ids with the remark text. Both requests
 * share the progressDialog and progressMessage fields, and the selection fields are cleared after
 * every load and after an update reply that does not start with '#'.
 */
package com.obrera.digitalvrl.TPT;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment whose views live in the tpt_lesspayload layout; all wiring happens in onActivityCreated
 * once that layout is attached.
 */
public class PermitLessPayLoad extends Fragment {

    GlobalFunctions GF;
    Button btnLoadDetails;
    TableLayout tbllesspayload;
    Calendar myCalendar;
    DateFormat fmtDateAndTime, fmtTimeFormat;
    TextView txtbranch, txtVehNo, txtVehId, txtRefId, txtdt;
    EditText edtRmrk;
    Button btnUpdate;
    /**
     * Stays 0 until onActivityCreated copies the user's branch id; while it is 0 the load button
     * only shows the date toast.
     */
    Integer BranchId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tpt_lesspayload, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The application object is cast to GlobalFunctions, which supplies the server address
        // parts, the branch, the employee id and SUser for every request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Views are found through the activity, not the fragment's own view; this works because
        // the layout from onCreateView is attached by the time onActivityCreated runs.
        txtbranch = (TextView) getActivity().findViewById(R.id.txtbranch);
        btnLoadDetails = (Button) getActivity().findViewById(R.id.btnLoadDetails);
        tbllesspayload = (TableLayout) getActivity().findViewById(R.id.tbllesspayload);
        txtVehNo = (TextView) getActivity().findViewById(R.id.txtVehNo);
        txtVehId = (TextView) getActivity().findViewById(R.id.txtVehId);
        txtRefId = (TextView) getActivity().findViewById(R.id.txtRefId);
        edtRmrk = (EditText) getActivity().findViewById(R.id.edtRmrk);
        txtdt = (TextView) getActivity().findViewById(R.id.txtdt);
        btnUpdate = (Button) getActivity().findViewById(R.id.btnUpdate);
        txtbranch.setText(GF.getBKGBranch().toString());
        // The branch shown in txtbranch comes from getBKGBranch, while the id sent to the server
        // comes from getUserBranchId.
        BranchId = GF.getUserBranchId();

        myCalendar = Calendar.getInstance();
        // dd-MM-yyyy always produces exactly 10 characters, which is the length the load button
        // checks on txtdt before sending.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        fmtTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);

        // Writes the picked date back into myCalendar, so the next picker opens on the last chosen
        // day; DatePicker's month is 0-based, like Calendar.MONTH.
        dateSetListener = new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth){
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                txtdt.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };

        btnLoadDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or partial date, an empty branch label or a zero BranchId all fall
                // through to the toast at the end of this block.
                if (txtbranch.getText().length()>0 && BranchId>0 && txtdt.getText().length() == 10)  {
                    progressMessage="Loading Less Pay Load Vehicles...";
                    // Both buttons post to this same page; the CASE parameter selects the server
                    // operation.
                    String url =   GF.Serverhttp + GF.ServerIp +"/"+GF.ServerPrefix+ "/Accounts/MobileApp-TPT.aspx";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "TPT");
                    params.put("CASE", "LessPayLoadVehicles");
                    params.put("BRANCHID", String.valueOf(BranchId));
                    params.put("DDATE", txtdt.getText().toString());
                    params.put("USERID", String.valueOf(GF.getEmpId().toString()));
                    params.put("SUser", String.valueOf(GF.getSUser()));
                    // A new random number is added to every request, so no two parameter sets are
                    // identical.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // Reads progressMessage, which is set just before the request
                                    // is built, so each button's dialog shows its own text.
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
                                    ReturnValue=result.getResponseText();

                                    // Anything from a trailing HTML document onward is cut off; a
                                    // doctype at position 0 or no doctype leaves the text
                                    // unchanged.
                                    int POSdocType = ReturnValue.indexOf("<!DOCTYPE");
                                    if(POSdocType>0){
                                        ReturnValue = ReturnValue.substring(0, POSdocType);
                                    }
                                    ReturnValue=ReturnValue.replace("\r\n\r\n", "");

                                    // Removes the rows of any earlier load, always taking child 0
                                    // until the table is empty.
                                    while (tbllesspayload.getChildCount() >=1)
                                    {
                                        TableRow row = (TableRow) tbllesspayload.getChildAt(0);
                                        tbllesspayload.removeView(row);
                                    }

                                    // Clears the previous selection so an old vehicle cannot be
                                    // updated against the new list.
                                    txtVehNo.setText("");
                                    txtVehId.setText("");
                                    txtRefId.setText("");
                                    edtRmrk.setText("");

                                    // A reply starting with '#' is treated as a server error and
                                    // shown as a dialog; no table rows are built.
                                    if(ReturnValue.startsWith("#")){
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Error", ReturnValue, true);
                                    }else {

                                        String Messagedata[] = new String[1];
                                        Messagedata[0] = "";
                                        if (ReturnValue.startsWith("#")) {
                                            Messagedata[0] = "" + ReturnValue;
                                            Toast.makeText(getActivity(), "" + Messagedata[0], Toast.LENGTH_LONG).show();
                                        } else {
                                            // Index 0 is the first segment, which
                                            // addDetailRowToTable draws as the dark header row.
                                            int Index = 0;

                                            try {
                                                // rows are terminated by '~', columns separated by ','
                                                while (ReturnValue.length() > 0) {
                                                    // Every row, including the last, must end with '~'.
                                                    // For "H1,H2~a,b~" the loop adds two rows, but if
                                                    // the final '~' is missing, indexOf returns -1 and
                                                    // substring throws into the catch below.
                                                    int posindex = ReturnValue.indexOf("~");
                                                    String Data = ReturnValue.substring(0, posindex);
                                                    // split drops trailing empty strings, so a segment
                                                    // like "a,b,," gives 2 columns, and colcount follows
                                                    // that length.
                                                    String DataSplit[] = Data.split(",");
                                                    String ColorIndex = "#E6E6E6";
                                                    addDetailRowToTable(DataSplit, DataSplit.length, Index, ColorIndex);
                                                    ReturnValue = ReturnValue.substring(posindex + 1);
                                                    Index = Index + 1;
                                                }
                                            } catch (Exception e) {
                                                // Parsing stops at the first failing row, and rows
                                                // already added stay in the table.
                                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }

                                    // The dialog created in preSendndRequestText is dismissed only
                                    // on this success path.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }
                                @Override
                                public void onExceptionOccured(Exception volleyError) {
                                }
                            })
                            .createRequet()
                            .sendRequestText();

                } else {
                    Toast.makeText(getActivity(),"pl,Choose Date Properly !!!",Toast.LENGTH_LONG).show();
                }

                        }
                });


        // Hides the soft keyboard, then opens the picker on myCalendar's current date.
        txtdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(getContext(), dateSetListener,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                // Returning false leaves the touch event unconsumed, so the view's normal touch
                // handling still runs.
                return false;
            }
        });


        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ddate= txtdt.getText().toString();
                String REFID= txtRefId.getText().toString();
                String VEHID= txtVehId.getText().toString();

                try {
                    // With an empty remark, the && stops before parsing. Otherwise an empty or
                    // non-numeric id makes Integer.valueOf throw into the catch below, and ids of
                    // 0 skip the request with no message.
                    if (edtRmrk.getText().length() > 0 && Integer.valueOf(VEHID) > 0 && Integer.valueOf(REFID) > 0 ) {

                        String url =   GF.Serverhttp + GF.ServerIp +"/"+GF.ServerPrefix+ "/Accounts/MobileApp-TPT.aspx";
                        progressMessage="pl wait..... Updating Data.";

                        Map<String, String> params = new HashMap<>();
                        params.put("App", "TPT");
                        params.put("CASE", "UPDATE_LESSPAYLOAD_REMARKS");
                        // Unlike the load request, this one sends the employee id as EMPID and
                        // sends neither the branch nor the date.
                        params.put("EMPID", GF.getEmpId().toString());
                        params.put("VEHID", VEHID);
                        params.put("REFID", REFID);
                        params.put("REASON", edtRmrk.getText().toString());
                        params.put("ABC", String.valueOf(Math.random()));

                        WatchVolleyResponse.with(getActivity())
                                .withParams(params)
                                .toUrl(url)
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
                                    public void onServerRespondsWithSuccess(MResultText result) {
                                        // This local variable shadows the ReturnValue field, so an
                                        // update reply does not overwrite the text used by the
                                        // load parser.
                                        String ReturnValue=result.getResponseText();

                                        int POSdocType = ReturnValue.indexOf("<!DOCTYPE");
                                        if(POSdocType>0){
                                            ReturnValue = ReturnValue.substring(0, POSdocType);
                                        }
                                        ReturnValue=ReturnValue.replace("\r\n\r\n", "");

                                        AlertDialogManager alert = new AlertDialogManager();
                                        // The trimmed reply is shown whether it reports success or
                                        // an error.
                                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);

                                        // The selection is cleared only when the reply does not
                                        // start with '#', so after an error the user can correct
                                        // the remark and retry.
                                        if(!ReturnValue.startsWith("#")){
                                            txtRefId.setText("");
                                            txtVehId.setText("");
                                            txtVehNo.setText("");
                                            edtRmrk.setText("");
                                        }

                                        if (progressDialog.isShowing())
                                            progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception volleyError) {

                                    }
                                }).createRequet()
                                .sendRequestText();
                    }
                } catch (Exception ex){
                    // Reports the NumberFormatException from parsing an empty or non-numeric
                    // vehicle or reference id.
                    Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();

                }

            }
        });

    }

    /**
     * Created in onActivityCreated and used by the txtdt touch listener each time it opens a
     * picker.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Shared by both requests; each preSendndRequestText replaces it with a new dialog.
     */
    ProgressDialog progressDialog;
    String progressMessage="";
    /**
     * Holds the load reply and is consumed segment by segment as rows are parsed.
     */
    String ReturnValue="";

    /**
     * Builds one TableRow from the Job columns and appends it to tbllesspayload. Row 0 is a
     * header; data rows need at least 7 columns when built, because Job[6] is read, and at least 9
     * for a tap outside the selectable case, because Job[8] is read. A non-numeric Job[6] throws
     * back to the load callback's catch.
     */
    public void addDetailRowToTable(String[] Job, int colcount, int RowIndex, String RowColor) {
        // The pixel dimension is divided by density before setTextSize, which takes sp; for
        // example 24px at density 2.0 becomes 12.
        int TextSizeCoOrdination = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        float TextSizeCoOrdinationSubScript = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
        int pixels = (int) (10 * getResources().getDisplayMetrics().density);


        View rowDetailViewtempObj = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.rowview, null);
        final TableRow rowobj = (TableRow) rowDetailViewtempObj.findViewById(R.id.rowdefault);

        for (int j = 0; j < colcount; j++) {

            View txtViewtempObj1 = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);
            final TextView tcol1obj = (TextView) txtViewtempObj1.findViewById(R.id.txtdefault);
            tcol1obj.setPadding(10, 10, 20, 10);
            tcol1obj.setTextColor(Color.parseColor("#363636"));
            // Columns 0 and 1 are left-aligned and the rest are right-aligned.
            if (j <= 1) {
                tcol1obj.setGravity(Gravity.LEFT);
            } else {
                tcol1obj.setGravity(Gravity.RIGHT);
            }
            // The header row gets a dark background, white text and no click listener.
            if (RowIndex == 0) {
                rowobj.setBackgroundColor(Color.parseColor("#363636"));
                tcol1obj.setTextColor(Color.parseColor("#FFFFFF"));
                tcol1obj.setTextSize(TextSizeCoOrdination);
            } else {

                // Alternate shading: index 2 gets RowColor (#E6E6E6 from the load loop), while
                // indexes 1 and 3 stay white.
                if (RowIndex % 2 == 0 && RowIndex != 0) {
                    rowobj.setBackgroundColor(Color.parseColor(RowColor));
                } else {
                    rowobj.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }

                tcol1obj.setTextSize(TextSizeCoOrdination);
                // A positive Job[6] overrides the shading with green for the whole row, whatever
                // the index.
                if(Integer.valueOf(Job[6])>0){
                    rowobj.setBackgroundColor(Color.parseColor("#C4F395"));
                }

                // j is copied into a final local so each cell's click handler keeps its own column
                // number.
                final int finalJ = j;
                tcol1obj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a tap on column 1 of a row with Job[6] equal to 0 selects the
                        // vehicle; any other tap clears the selection and shows Job[8] in the
                        // remark box instead.
                        if(finalJ==1 && Integer.valueOf(Job[6]) == 0){
                            txtVehNo.setText(Job[1].toString());
                            txtVehId.setText(Job[5].toString());
                            // The reference id is always the row's last column, whatever the row's
                            // width.
                            txtRefId.setText(Job[colcount-1].toString());
                            edtRmrk.setText("");
                        } else {
                            txtVehNo.setText("");
                            txtVehId.setText("");
                            txtRefId.setText("");
                            edtRmrk.setText(Job[8].toString());
                        }


                    }
                });

            }
            // Set after styling for every row, the header included, so header cells show the
            // column names from segment 0.
            tcol1obj.setText(Job[j].toString());
            rowobj.addView(txtViewtempObj1);
        }

        rowobj.setPadding(10, 10, 10, 10);
        // Rows are appended in the order the reply lists them, so the header stays at the top.
        tbllesspayload.addView(rowobj);
    }

}
