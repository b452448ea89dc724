/*
 * Shows a load-factor report for a pair of places the user picks. A radio group sets the report
 * type, and that type decides whether the From and To autocomplete fields are filled from the
 * comma-separated state list or the city list that RClass returns. The button then posts the type,
 * both places and the employee id to the server page named by GF's server fields. The reply is
 * split into rows and columns and drawn into TBLLOADFACTOR. A reply that starts with "#" is shown
 * in an alert instead. RepType and ReturnValue are shared by the radio listener, the click handler
 * and the response callback.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadFactor extends Fragment {

    TableLayout TBLLOADFACTOR;
    ProgressDialog progressDialog;
    RepetativeClass RClass;
    RadioGroup RGPRptType;
    AutoCompleteTextView txtTo, txtFrom;

    Button btnShowLoadfactor;
    GlobalFunctions GF;
    TextView txtfrom, txtto;
    /**
     * RepType holds the visible text of the checked radio button and stays empty until one is
     * checked. ReturnValue is reused for the raw list strings and for the server reply.
     */
    String RepType = "", ReturnValue = "";

    /**
     * Each array starts as one empty element, the same shape that splitting an empty list string
     * produces.
     */
    String[] strArr = {""};
    String[] strArr1 = {""};
    /**
     * Set just before a request is sent and read by preSendndRequestText when it builds the
     * progress dialog.
     */
    String progressMessage = "";




    /**
     * RClass is created here so that the list lookups and row building have a helper object by the
     * time the listeners fire.
     */
    public LoadFactor() {
        RClass = new RepetativeClass();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is not attached here; its views are looked up in onActivityCreated, once the
        // fragment's view is in the activity's hierarchy.
        return inflater.inflate(R.layout.exe_loadfactor, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are found through the activity rather than this fragment's own view, so their
        // ids must be unique in the whole activity layout.
        RGPRptType = (RadioGroup) getActivity().findViewById(R.id.RGPRptType);
        TBLLOADFACTOR = (TableLayout) getActivity().findViewById(R.id.TBLLOADFACTOR);
        txtFrom = (AutoCompleteTextView) getActivity().findViewById(R.id.txtFrom);
        txtTo = (AutoCompleteTextView) getActivity().findViewById(R.id.txtTo);
        txtfrom = (TextView) getActivity().findViewById(R.id.txtfrm);
        txtto = (TextView) getActivity().findViewById(R.id.txtto);
        btnShowLoadfactor = (Button) getActivity().findViewById(R.id.btnShowLoadfactor);

        // The application object must be a GlobalFunctions, otherwise this cast throws
        // ClassCastException.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        RGPRptType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);

                // When the group is cleared, checkedId is -1 and no button is found, so both
                // guards skip the update.
                if (checkedRadioButton != null) {
                    if (checkedId != -1) {

                        // The label text is used as-is, both for the comparisons below and as the
                        // REPORTTYPE sent to the server, so renaming a button changes both.
                        RepType = checkedRadioButton.getText().toString();

                        if (RepType.equals("STATE TO STATE")) {
                            ReturnValue = RClass.STATEList(getActivity());
                            // Splitting an empty string gives {""}, so an empty first element
                            // means no list has been stored yet; "A,B" would give {"A","B"}.
                            strArr = ReturnValue.split(",");
                            if (strArr[0].equals("")) {
                                Toast.makeText(getActivity(), "Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();
                            } else {
                                List<String> listViewItems = Arrays.asList(strArr);
                                ArrayAdapter<String> adapt = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, listViewItems);
                                txtFrom.setAdapter(adapt);
                                // A threshold of 1 shows suggestions after a single typed
                                // character.
                                txtFrom.setThreshold(1);
                                txtTo.setAdapter(adapt);
                                txtTo.setThreshold(1);

                                txtfrom.setText("FROM STATE .");
                                txtto.setText("TO STATE .");
                            }
                        } else if (RepType.equals("CITY TO STATE")) {
                            // Both lists are loaded, but the emptiness check below looks only at
                            // the state list.
                            ReturnValue = RClass.STATEList(getActivity());
                            strArr = ReturnValue.split(",");
                            ReturnValue = RClass.ALLCITYList(getActivity());
                            strArr1 = ReturnValue.split(",");

                            if (strArr[0].equals("")) {
                                Toast.makeText(getActivity(), "Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();
                            } else {
                                List<String> listViewItems = Arrays.asList(strArr);
                                ArrayAdapter<String> adapt = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, listViewItems);

                                List<String> listViewItems1 = Arrays.asList(strArr1);
                                ArrayAdapter<String> adapt1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, listViewItems1);
                                // In this mode From suggests cities while To keeps suggesting
                                // states, and the field labels change to match.
                                txtFrom.setAdapter(adapt1);
                                txtFrom.setThreshold(1);
                                txtTo.setAdapter(adapt);
                                txtTo.setThreshold(1);

                                txtfrom.setText("FROM CITY .");
                                txtto.setText("TO STATE .");
                            }

                        }
                        // Both fields are cleared on every type change, so a place picked under
                        // the previous type is never sent with the new one.
                        txtFrom.setText("");
                        txtTo.setText("");
                    }
                }
            }
        });


        btnShowLoadfactor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The request is sent only when both places and a report type are present;
                // otherwise a tap does nothing.
                if (txtFrom.getText().length() > 0 && txtTo.getText().length() > 0 && RepType.length() > 0) {
                    final String OrderDetailsURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    progressMessage = "wait.. " + "Loading data....";

                    Map<String, String> params = new HashMap<>();
                    params.put("App", "TPT");
                    params.put("CASE", "EX_LOADFACTOR");
                    params.put("REPORTTYPE",RepType.toString());
                    params.put("FROMDEST", txtFrom.getText().toString());
                    params.put("TODEST", txtTo.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    // A random number is added so that no two requests carry identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));


                    // The builder calls preSendndRequestText before sending, which shows the
                    // progress dialog. onServerRespondsWithSuccess parses the reply and dismisses
                    // that dialog.
                    WatchVolleyResponse.with(getActivity()).toUrl(OrderDetailsURL).withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                                 @Override
                                                 public void onServerRespondsWithSuccess(MResultText mMResult) {
                                                     ReturnValue = mMResult.getResponseText();

                                                     // Everything from "<!DOCTYPE" onward is cut, but
                                                     // only when it appears after position 0. For
                                                     // example, "A,1~<!DOCTYPE html>..." becomes "A,1~".
                                                     int ValidPos = ReturnValue.indexOf("<!DOCTYPE");
                                                     if (ValidPos > 0)
                                                         ReturnValue = ReturnValue.substring(0, ValidPos);
                                                     ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                                     String[] DetailItem = null;
                                                     DetailItem = new String[1];
                                                     DetailItem[0] = "";

                                                     // The old rows are removed one at a time from index
                                                     // 0 until the table is empty. Each child is cast to
                                                     // TableRow, so the table must hold only rows.
                                                     while (TBLLOADFACTOR.getChildCount() >= 1) {
                                                         TableRow row = (TableRow) TBLLOADFACTOR.getChildAt(0);
                                                         TBLLOADFACTOR.removeView(row);
                                                     }

                                                     // A leading "#" marks the reply as a message to
                                                     // show, not as report data.
                                                     if (!ReturnValue.startsWith("#")) {
                                                         try {
                                                             int pos = 0, RowCounter = 0;

                                                             // Rows are separated by "~", columns by ","
                                                             while (ReturnValue.length() > 0) {
                                                                 // Every row, including the last, must end with "~".
                                                                 // For example, "X,1~Y,2~" gives the rows {"X","1"}
                                                                 // and {"Y","2"}, after which the remainder is "" and
                                                                 // the loop stops.
                                                                 pos = ReturnValue.indexOf("~");

                                                                 DetailItem = ReturnValue.substring(0, pos).split(",");
                                                                 // RowCounter passes the zero-based index of each row
                                                                 // to the row builder.
                                                                 TBLLOADFACTOR.addView(RClass.addDetailRowToTable(DetailItem, DetailItem.length, RowCounter, getActivity(), "LOADFACTOR", "#e9faea"));

                                                                 ReturnValue = ReturnValue.substring(pos + 1);
                                                                 RowCounter++;
                                                             }
                                                         } catch (Exception ex) {
                                                             // Any parsing failure is shown as a toast, and rows
                                                             // already added stay in the table.
                                                             Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                                         }

                                                     } else if (ReturnValue.startsWith("#")) {
                                                         AlertDialogManager alert = new AlertDialogManager();
                                                         alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                                     } else {
                                                         AlertDialogManager alert = new AlertDialogManager();
                                                         alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                                     }

                                                     // The dialog is dismissed only after the table or
                                                     // alert has been built, so the user cannot interact
                                                     // while rows are still being added.
                                                     if (progressDialog.isShowing()) {
                                                         progressDialog.dismiss();
                                                     }
                                                     // Closes the keyboard left open from typing into the
                                                     // place fields.
                                                     InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                     imm.hideSoftInputFromWindow(txtTo.getWindowToken(), 0);


                                                 }

                                                 @Override
                                                 public void onExceptionOccured(Exception ex) {

                                                 }

                                                 @Override
                                                 public void preSendndRequestText() {
                                                     // A new non-cancelable dialog is made for each
                                                     // request, so it blocks the screen until the success
                                                     // callback dismisses it.
                                                     progressDialog = new ProgressDialog(getActivity());
                                                     progressDialog.setIndeterminate(true);
                                                     progressDialog.setCancelable(false);
                                                     progressDialog.setIcon(R.drawable.digitalvrl);
                                                     progressDialog.setTitle(R.string.app_name);
                                                     progressDialog.setMessage(progressMessage);
                                                     progressDialog.show();
                                                 }


                                             }
                            ).createRequet().sendRequestText();

                }

            }
        });
    }

}
