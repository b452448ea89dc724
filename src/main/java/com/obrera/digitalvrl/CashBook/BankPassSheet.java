/*
 * Lets the user pick a bank, a date and an amount range, then fetches a bank pass sheet from the
 * server and shows it as a table with a frozen header. When the activity is created, the fragment
 * asks the server for the bank list and fills the spinner with the comma-separated reply. The date
 * field opens a picker that writes dd-MM-yyyy, and the radio group stores the chosen range's
 * label. The Show button sends these values with the employee and branch ids. On success it splits
 * the reply at the first "~" into header columns and body text for TableRowColFreezeLayout. Both
 * requests share the progressDialog and progressMessage fields, so the message is set before each
 * request is sent.
 */
package com.obrera.digitalvrl.CashBook;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankPassSheet extends Fragment {

    /**
     * Hold today's date, which is read again on every click of the date field, so the picker
     * always opens on the current day and not on the last chosen date.
     */
    Integer mYear, mMonth, mDay;
    GlobalFunctions GF;

    TextView txtdate;
    Button btnShow;
    RadioGroup rgpRange;
    Spinner spnrBankname;
    LinearLayout loutdetails;
    ProgressDialog progressDialog;
    /**
     * Written by the pass-sheet callback only; the bank-list callback declares a local of the same
     * name that hides this field.
     */
    String ReturnValue = "";
    String sDay,sMonth;
    /**
     * preSendndRequestText reads progressMessage when it builds the dialog, so each request
     * assigns it first. AmountSelected stays empty until a range button is checked, and while it
     * is empty the Show check fails.
     */
    String progressMessage = "",AmountSelected = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cb_bankpass_sheet, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity rather than this fragment's own view, so these
        // ids must resolve in the activity's current layout.
        spnrBankname = (Spinner)getActivity().findViewById(R.id.spnrBankname);
        loutdetails = (LinearLayout)getActivity().findViewById(R.id.loutdetails);
        txtdate = (TextView)getActivity().findViewById(R.id.txtdate);
        btnShow = (Button)getActivity().findViewById(R.id.btnShow);
        rgpRange = (RadioGroup)getActivity().findViewById(R.id.rgpRange);
        GF = (GlobalFunctions)getActivity().getApplicationContext();

        progressMessage = "pl wait.. ";
        // Both requests go to this same endpoint, and the CASE parameter selects which data the
        // server returns.
        String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App","NEWEXECAPP");
        params.put("CASE","PASS_SHEET_BANKSLIST");
        params.put("EMPID",GF.getEmpId().toString());
        // A fresh random number makes the parameters differ from one call to the next.
        params.put("ABC",String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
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
                    public void onServerRespondsWithSuccess(MResultText result) {
                        String ReturnValue = result.getResponseText();
                        progressDialog.dismiss();
                        // Any HTML page appended to the reply is cut off. For example,
                        // "A,B\r\n\r\n<!DOCTYPE..." has pos 7 and keeps "A,B\r\n\r\n". When the
                        // reply starts with "<!DOCTYPE", pos is 0 and nothing is cut.
                        int pos = ReturnValue.indexOf("<!DOCTYPE");
                        if(pos>0){
                            ReturnValue = ReturnValue.substring(0, pos);
                        }

                        // The blank-line marker is dropped before splitting on commas, so
                        // "A,B\r\n\r\n" yields the two items "A" and "B". An empty reply yields
                        // one empty item, which the Show check rejects because its length is zero.
                        String Dataset[] = ReturnValue.replace("\r\n\r\n","").split(",");

                        List<String> Listval = Arrays.asList(Dataset);
                        // R.layout.txtview renders the closed spinner, and the dropdown resource
                        // set next renders the open list.
                        ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(getActivity(), R.layout.txtview,Listval);
                        myAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        spnrBankname.setAdapter(myAdapter);
                        spnrBankname.setGravity(Gravity.LEFT);
                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {
                    }
                }).createRequet().sendRequestText();

        txtdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Calendar.MONTH is zero-based and is passed to the picker as it is, because the
                // picker uses the same convention.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // The day is zero-padded. The month is shifted from zero-based and
                                // padded. Day 5 with month index 2 gives "05-03-" plus the
                                // four-digit year, ten characters in all, which matches the length
                                // test in the Show handler.
                                if (dayOfMonth < 10) {
                                    sDay = "0" + String.valueOf(dayOfMonth);
                                }else {
                                    sDay= String.valueOf(dayOfMonth);
                                }
                                monthOfYear = monthOfYear + 1;
                                if (monthOfYear < 10) {
                                    sMonth = "0" + String.valueOf(monthOfYear);
                                }else {
                                    sMonth = String.valueOf(monthOfYear);
                                }

                                txtdate.setText(sDay + "-"
                                        + sMonth + "-" + year);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        rgpRange.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                RadioButton selectedRadioBtn = (RadioButton)group.findViewById(checkedId);
                // A checkedId of -1 means the group was cleared; AmountSelected then keeps its
                // previous value.
                if(null != selectedRadioBtn && checkedId != -1){
                    AmountSelected = selectedRadioBtn.getText().toString();
                }
            }
        });



        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A request is sent only when the date has ten characters, a bank with non-empty
                // text is selected and a range has been chosen. Otherwise the click does nothing
                // and shows no message.
                if(txtdate.getText().length() == 10 && spnrBankname.getSelectedItem() != null && spnrBankname.getSelectedItem().toString().length() > 0 && AmountSelected.length() > 0){
                    progressMessage = "Loading Bank Pass sheet.. pl wait...";
                    String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App","NEWEXECAPP");
                    params.put("CASE","BANK_PASSSHEET");
                    params.put("EMPID",GF.getEmpId().toString());
                    // The branch id comes from GlobalFunctions; the bank-list request above does
                    // not send it.
                    params.put("BRANCHID",String.valueOf(GF.getUserBranchId()));
                    params.put("DDATE", txtdate.getText().toString());
                    params.put("AMTRANGE", AmountSelected);
                    params.put("BANK", spnrBankname.getSelectedItem().toString());
                    params.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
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
                                public void onServerRespondsWithSuccess(MResultText result) {

                                    progressDialog.dismiss();

                                    ReturnValue = result.getResponseText();
                                    int pos = ReturnValue.indexOf("<!DOCTYPE");
                                    if(pos>0){
                                        ReturnValue = ReturnValue.substring(0, pos);
                                    }

                                    // The same blank-line marker is removed as in the bank-list
                                    // reply before the text is checked.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n","");

                                    String ChargesList[] = new String[1];
                                    ChargesList[0] = "";
                                    String ChargesValues[] = new String[1];
                                    ChargesValues[0] = "";
                                    // A reply beginning with "#" is shown word for word in an info
                                    // alert instead of a table.
                                    if(ReturnValue.startsWith("#")){
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                    }else{
                                        try{
                                            if(ReturnValue.length() > 0){
                                                // Text before the first "~" becomes the header
                                                // columns and the rest becomes the body. For
                                                // example, "Date,Amount~rows" gives the header
                                                // ["Date","Amount"] and the body "rows". With no
                                                // "~", iPos is -1, substring throws, and the catch
                                                // shows the exception message as a toast.
                                                int iPos = ReturnValue.indexOf("~");
                                                String Header[] = ReturnValue.substring(0,iPos).split(",");
                                                ReturnValue = ReturnValue.substring(iPos+1);
                                                // Clearing the container first means a repeated Show
                                                // replaces the previous table instead of stacking
                                                // another below it.
                                                loutdetails.removeAllViews();
                                                loutdetails.addView(new TableRowColFreezeLayout(getActivity(),Header, ReturnValue, 0, "#CEECF5", "BANK_PASSSHEET"));
                                                loutdetails.setVisibility(View.VISIBLE);
                                            }

                                        }catch (Exception e){
                                            Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_LONG).show();
                                        }
                                    }



                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {
                                }
                            }).createRequet().sendRequestText();
                }

            }
        });
    }
}
