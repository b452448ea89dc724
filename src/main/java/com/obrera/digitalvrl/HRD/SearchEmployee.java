/*
 * Searches employees by first or last name and lists the matches in a table. onActivityCreated
 * fills the search-by spinner, keeps the checked radio button's text in searchType and wires the
 * Show button. A click with at least three keyword characters posts the search through
 * WatchVolleyResponse, with a progress dialog shown before sending. The success callback trims the
 * reply and clears the table. It then either shows a "#"-prefixed reply in a dialog or adds the
 * "~"- and ","-delimited rows through RepetativeClass.
 */
package com.obrera.digitalvrl.HRD;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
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

public class SearchEmployee extends Fragment {
    EditText edtKeyword;
    Spinner spnrSearchBy;
    TableLayout TBLSearchEmployee;
    Button btnShow;
    /**
     * Sent as SEARCHTYPE; it keeps this default until a radio button in rgp is checked.
     */
    String searchType="ON ROLL";
    GlobalFunctions GF;
    String progressMessage="";
    String ReturnValue="";
    ProgressDialog progressDialog;
    /**
     * Receives the first parsed row of each successful search.
     */
    String[] Header = {""};
    RepetativeClass RClass=new RepetativeClass();
    RadioGroup rgp;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.hrd_searchemployee,viewGroup,false);
    }
    @Override
    public void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        spnrSearchBy=(Spinner)getActivity().findViewById(R.id.spnrSearchBy);
        edtKeyword=(EditText)getActivity().findViewById(R.id.edtKeyword);
        btnShow=(Button)getActivity().findViewById(R.id.btnShow);
        rgp=(RadioGroup)getActivity().findViewById(R.id.rgp);
        TBLSearchEmployee=(TableLayout)getActivity().findViewById(R.id.TBLSearchEmployee);
        // Two fixed options; the selected text goes to the server unchanged as SEARCHBY.
        List<String> ListSearchBy= Arrays.asList(new String[]{"FIRST NAME","LAST NAME"});
        ArrayAdapter<String> ArrAdapterSearchBy=
                new ArrayAdapter<>(getActivity(),R.layout.spinneritem,ListSearchBy);
        ArrAdapterSearchBy.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrSearchBy.setAdapter(ArrAdapterSearchBy);
        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = (RadioButton) radioGroup.findViewById(i);
                // When the group is cleared, i is -1; in that case, or when no button is found,
                // the previous searchType is kept.
                if (null != rb && i != -1) {
                    searchType = rb.getText().toString();
                }
            }
        });
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With fewer than three keyword characters, the click does nothing and shows no
                // message.
                if(edtKeyword.getText().length()>=3&&searchType.length()>2){
                    progressMessage="Searching Employee Details...";
                    // The endpoint is shared with other requests, and the App and CASE fields pick
                    // this search on it.
                    String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
                    Map<String, String> hp = new HashMap<String, String>();
                    hp.put("App","NEWEXECAPP");
                    hp.put("CASE","HRDSEARCH");
                    hp.put("SEARCHBY",spnrSearchBy.getSelectedItem().toString());
                    hp.put("SEARCH_KEY",edtKeyword.getText().toString());
                    hp.put("SEARCHTYPE",searchType);
                    hp.put("EMPID",GF.getEmpId().toString());
                    // ABC carries a fresh random value on each request.
                    hp.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(hp)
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
                                public void onExceptionOccured(Exception exception) {
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText text) {
                                    // The dialog is dismissed first, so it is gone before either
                                    // result path runs.
                                    if(progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                    }
                                    ReturnValue=text.getResponseText();
                                    // Text from "<!DOCTYPE" onward is removed only when it comes
                                    // after some content, and then every blank-line pair is
                                    // stripped.
                                    int PosTemp=ReturnValue.indexOf("<!DOCTYPE");
                                    if(PosTemp>0){
                                        ReturnValue = ReturnValue.substring(0, PosTemp);
                                    }
                                    ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                    TableRow trowclear;
                                    // Removing child 0 until none are left clears the previous
                                    // results before new rows or a message appear.
                                    while(TBLSearchEmployee.getChildCount()>=1){
                                        trowclear=(TableRow)TBLSearchEmployee.getChildAt(0);
                                        TBLSearchEmployee.removeView(trowclear);
                                    }
                                    // A "#"-prefixed reply is shown as it stands, and the table is
                                    // left empty.
                                    if(ReturnValue.startsWith("#")){
                                        AlertDialogManager ADManager=new AlertDialogManager();
                                        ADManager.showAlertDialog(getActivity(),"Info",ReturnValue,true);
                                    }else {
                                        String temp = "", ValueList[] = {""};
                                        int posLoop = 0;
                                        int rowIndex = 0;
                                        try {
                                            // rows are separated by "~", columns by ","; the first row is the header
                                            while (ReturnValue.length() > 0) {
                                                // Every row, the last one included, must end with
                                                // "~"; e.g. "NAME,DEPT~A,B~" gives header [NAME,
                                                // DEPT] at row 0 and [A, B] at row 1, after which
                                                // the text is empty. Text without a trailing "~"
                                                // makes indexOf return -1, so substring throws and
                                                // the catch shows a toast.
                                                posLoop = ReturnValue.indexOf("~");
                                                temp = ReturnValue.substring(0, posLoop);
                                                ValueList = temp.split(",");
                                                if (rowIndex == 0) Header = ValueList;
                                                // rowIndex is passed along so the helper can set row
                                                // 0, the header, apart from the data rows.
                                                View v = RClass.addRowToTablewithImage(ValueList, ValueList.length, rowIndex, getActivity(), "Employee", "#F7F2E0");
                                                TBLSearchEmployee.addView(v);
                                                // Moves past the consumed row and its "~" so that
                                                // the next pass starts at the following row.
                                                ReturnValue = ReturnValue.substring(posLoop + 1);
                                                rowIndex++;
                                            }
                                            // hide the soft keyboard
                                            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                            // view is the Show button that was clicked, and its
                                            // window token is used to close the keyboard once the
                                            // rows are added.
                                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                        } catch (Exception e) {
                                            // Parsing stops at the first failure, and rows already
                                            // added stay in the table.
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }).createRequet().sendRequestText();
                }
            }
        });
    }

}
