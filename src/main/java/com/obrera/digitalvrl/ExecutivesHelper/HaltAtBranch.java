/*
 * Lists vehicles halted at a chosen branch for a chosen vehicle type, month and year.
 * onActivityCreated fills the branch autocomplete from a locally held comma-separated list, the
 * year spinner with last year and this year, the month spinner with "01" to "12" preselected to
 * today, and the vehicle-type spinner with a fixed list. The display button posts these choices to
 * the server. The reply, made of "~"-separated records of comma-separated fields, replaces the
 * rows of TBLHALTAT through addDetailRowToTable, which draws record 0 as the header. A reply
 * starting with "#" is shown in an alert instead.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaltAtBranch extends Fragment{

    GlobalFunctions GF;
    AutoCompleteTextView txtBranch;
    Spinner spnrVehType, spnrMonth, spnrYear;
    Button btnDisplay;
    /**
     * Cleared and refilled on each successful reply; a failed request leaves the previous rows in
     * place.
     */
    TableLayout TBLHALTAT;
    /**
     * Created per request in preSendndRequestText; the callbacks dismiss it only while it is
     * showing.
     */
    ProgressDialog progressDialog;
    String progressMessage, URLMsg;
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Replaced by the field array of the first record of each reply, which is the row drawn as the
     * header.
     */
    String[] Header={""};
    /**
     * First holds the branch list string and later each server reply; the success callback
     * overwrites it after the list has already been split into the adapter.
     */
    String ReturnValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are found through the activity in onActivityCreated.
        return inflater.inflate(R.layout.exe_haltat_branch,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        txtBranch = (AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
        spnrVehType = (Spinner) getActivity().findViewById(R.id.spnrVehType);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
        TBLHALTAT = (TableLayout) getActivity().findViewById(R.id.TBLHALTAT);
        GF = ((GlobalFunctions) getActivity().getApplicationContext());

        ReturnValue = RClass.ALLBRANCHLIST(getActivity(),1,0);
        // Each comma-separated token becomes one suggestion; the click handler later reads the
        // branch id after the first "-" of the chosen entry.
        List<String> branchList = Arrays.asList(ReturnValue.split(","));
        ArrayAdapter adapter = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1, android.R.id.text1, branchList);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        txtBranch.setAdapter(adapter);
        // AutoCompleteTextView raises a threshold of 0 to 1, so suggestions start at the first
        // typed character.
        txtBranch.setThreshold(0);

        List<String> YearsList = new ArrayList<>();
        // Only two years are offered: the first entry is last year and the second is the current
        // year.
        YearsList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        YearsList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter YearsAdapter =  new ArrayAdapter(getActivity(), R.layout.spinneritem, YearsList);
        YearsAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(YearsAdapter);

        //Fill the months drop down(Spinner) values for the month.
        List<String> MonthsList = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        ArrayAdapter MonthsAdapter = new ArrayAdapter(getActivity(),R.layout.spinneritem,MonthsList);
        MonthsAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(MonthsAdapter);

        //Set the Current Year and Month.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);//0 for January
        // getPosition finds the index of the current year's string in the list built above.
        spnrYear.setSelection(YearsAdapter.getPosition(String.valueOf(year)));//Set the Current Year in year spinner
        // Calendar months run from 0 to 11, so one is added, and values below 9 (January to
        // September) are zero-padded to match the list: month 2 gives "03" and month 9 gives "10".
        String strMonth = month < 9 ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1);
        spnrMonth.setSelection(MonthsAdapter.getPosition(String.valueOf(strMonth)));//Set the Current Month in month spinner

        List<String> TPTTypesList = Arrays.asList("TRAILOR VEHICLE","10 WHEELER","12 WHEELER","14 WHEELER");
        ArrayAdapter TPTTypesAdapter = new ArrayAdapter(getActivity(),R.layout.spinneritem,TPTTypesList);
        TPTTypesAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrVehType.setAdapter(TPTTypesAdapter);
        // The first type is preselected, so a vehicle type is chosen from the start.
        spnrVehType.setSelection(0);

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The vehicle-type check always passes while a fixed list is bound, so only the
                // branch field gates the request: it must hold a "-" with the id after it.
                if(txtBranch.getText().length() > 0 && txtBranch.getText().toString().split("-").length > 1 && spnrVehType.getSelectedItem().toString().length() > 0)
                {
                    progressMessage = "Loading Vehicles Halt List ...";
                    URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    // Takes the part after the first hyphen as the id; text without one was
                    // turned back above.
                    String BranchId = txtBranch.getText().toString().split("-")[1].toString();
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "TPT");
                    params.put("CASE", "HALTATBRANCH");
                    // Example: "CENTRAL-42" gives BRANCHID "42".
                    params.put("BRANCHID", BranchId);
                    params.put("VEHTYPE", spnrVehType.getSelectedItem().toString());
                    // The month is sent as the two-digit text from the list, e.g. "03", and the
                    // year as the spinner's text.
                    params.put("DMONTH", spnrMonth.getSelectedItem().toString());
                    params.put("DYEAR", spnrYear.getSelectedItem().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    // A fresh random number on every click, so no two requests carry identical
                    // parameters.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(URLMsg)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // A new dialog for each request; it cannot be cancelled, so
                                    // the user waits for a callback to close it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText response) {
                                    // Writes the reply into the field, replacing the branch list
                                    // string held there.
                                    ReturnValue = response.getResponseText();
                                    // Anything from an HTML doctype on is dropped; a reply that
                                    // starts with it (index 0) is kept whole because the test is >
                                    // 0.
                                    int len = ReturnValue.indexOf("<!DOCTYPE");
                                    if (len > 0) {
                                        ReturnValue = ReturnValue.substring(0, len);
                                    }
                                    // Only doubled CRLF sequences are removed; a single CRLF stays
                                    // inside whichever field it falls in.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Every child is cast to TableRow, which matches what
                                    // addDetailRowToTable adds.
                                    while (TBLHALTAT.getChildCount() >= 1) {
                                        TableRow row = (TableRow) TBLHALTAT.getChildAt(0);
                                        TBLHALTAT.removeView(row);
                                    } //Clear All TableRows for new information
                                    // Data replies go to the parsing branch; a reply beginning
                                    // with "#" falls to the else below and is shown as an alert,
                                    // with the table left empty.
                                    if(!ReturnValue.startsWith("#")) {
                                        if (ReturnValue.startsWith("#")) {
                                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                        } else {
                                            String[] EmptyRow = new String[1];
                                            EmptyRow[0] = "";
                                            String TransName;
                                            int CRow = 0;
                                            try {
                                                // Each pass cuts one record up to the next "~" and
                                                // drops it together with its separator. Example:
                                                // "VEH,DAYS~TN01,3~" yields the header "VEH,DAYS"
                                                // (CRow 0) and one data row "TN01,3". A trailing
                                                // piece with no "~" makes substring throw; the catch
                                                // shows the message and keeps the rows already
                                                // drawn.
                                                while (ReturnValue.length() > 0) {
                                                    int ch_indx = ReturnValue.indexOf("~");
                                                    TransName = ReturnValue.substring(0, ch_indx);
                                                    String Trans_filds[] = TransName.split(",");
                                                    if (CRow == 0) {
                                                        Header = Trans_filds;
                                                    }
                                                    // Every record, header included, is drawn with all
                                                    // its fields, and the even columns of data rows get
                                                    // the pale tint passed here.
                                                    addDetailRowToTable(Trans_filds, Trans_filds.length, CRow, TBLHALTAT, "#F7F2E0");
                                                    ReturnValue = ReturnValue.substring(ch_indx + 1);
                                                    CRow = CRow + 1;
                                                }
                                            } catch (Exception ex) {
                                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }else{
                                        // Shows the "#" message from the server as an alert.
                                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                    }
                                    // Dismisses a dialog that is still showing, after either
                                    // branch.
                                    if(progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {
                                    // Also guards against a dialog that was never created; the
                                    // table keeps its old rows and no message is shown.
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            })
                            .createRequet()
                            .sendRequestText();
                    //Hide the Keyboard
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden as soon as the request is sent, without waiting for
                    // the reply.
                    imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);

                }else{
                    // Shown when the branch field is empty or lacks a "-" followed by an id.
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Select Branch / Vehicle Type", true);
                }
            }
        });
    }

    /**
     * Appends one row to the given table, with a cell for every field from index 0 to Columns-1,
     * so the caller chooses both the target table and the tint of even data columns. RowNo 0 gets
     * header styling, with white text on a dark row.
     */
    public void addDetailRowToTable(String[] RowValues, int Columns, int RowNo, TableLayout TBLAYOUT, String RowColor) {
        float density = getResources().getDisplayMetrics().density;
        Float Text_SmallFont = getResources().getDimension(R.dimen.Text_SmallFont);
        // getDimension returns pixels; dividing by density gives back a dp-sized number, which
        // setTextSize reads as sp. Example: 28px on a density-2 screen gives 14.
        int Text_SmallFontSize = (int) (Text_SmallFont / density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup tblrow = (ViewGroup) inflater.inflate(R.layout.rowview, null);
        TableRow tr = tblrow.findViewById(R.id.rowdefault);

        for (int col = 0; col < Columns; col++) {
            View vwg = inflater.inflate(R.layout.txtview, null);
            TextView txt = (TextView) vwg.findViewById(R.id.txtdefault);
            txt.setPadding(10, 10, 20, 10);

            if (col == 0) {
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.LEFT);
            } else {
                // Fields made only of digits are right aligned and everything else is left
                // aligned: "12" goes right, while "12.5" and "-3" go left because '.' and '-' are
                // not digits.
                boolean Toright = TextUtils.isDigitsOnly(RowValues[col].toString());
                txt.setTextColor(Color.parseColor("#363636"));
                if (Toright) {
                    txt.setGravity(Gravity.RIGHT);
                } else {
                    txt.setGravity(Gravity.LEFT);
                }
            }

            // Tints columns 0, 2, 4 and so on of data rows with RowColor, so the first, third and
            // fifth cells are shaded; the header row is excluded.
            if (col % 2 == 0 && RowNo != 0) {
                txt.setBackgroundColor(Color.parseColor(RowColor));
            }

            // The row background is set once per cell, so the last pass decides it: dark for the
            // header and white for data rows.
            if (RowNo == 0) {
                tr.setBackgroundColor(Color.parseColor("#363636"));
                txt.setTextColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(Text_SmallFontSize);
            } else {
                tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(Text_SmallFontSize);
            }
            // RowValues needs at least Columns entries, which holds when the caller passes the
            // array's own length.
            txt.setText(RowValues[col].toString());
            tr.addView(vwg);
        }
        tr.setPadding(10, 10, 10, 10);
        TBLAYOUT.addView(tr);
    }

}
