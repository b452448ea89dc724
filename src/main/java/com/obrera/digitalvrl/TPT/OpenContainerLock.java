/*
 * Lets the user pick a vehicle and request a container lock OTP for it. When the vehicle search
 * field loses focus with at least three characters typed, the matches from
 * RepetativeClass.getvehno either fill the vehicle number directly or are offered in a popup list
 * whose choice fills it. The OTP button posts the employee id, the vehicle number and a
 * six-character password, then shows an error dialog, an info dialog or the returned OTP,
 * depending on the reply.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenContainerLock extends Fragment{
    Button btngetotp;
    EditText edtpwd;TextView txtOTP;
    EditText edtvehsearch;
    GlobalFunctions GF;
    LinearLayout llyout;
    PopupWindow popwindow;
    ListView lstvw;
    /**
     * ReturnValue holds the vehicle lookup result and later the OTP reply; strVehicles is consumed
     * entry by entry while the popup list is built.
     */
    String progressMessage = "" , URLMsg = "",  ReturnValue= "",strVehicles="";
    AutoCompleteTextView edtvehno;
    ProgressDialog progressDialog;
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Comma-split vehicle lookup result: index 0 is a vehicle number and index 1 either its id or
     * a list of matches.
     */
    String[] Arr= {""};
    /**
     * Id of the selected vehicle, set from a single match, from the last parsed list entry, or
     * from the popup choice.
     */
    String VehId="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tpt_open_containerlock, container, false);
        return view;
    }

    /**
     * Wires up the vehicle search and the OTP button; views are found through the activity, so the
     * fragment layout must already be attached.
     */
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        edtvehno=(AutoCompleteTextView)getActivity().findViewById(R.id.edtvehno);
        edtpwd=(EditText)getActivity().findViewById(R.id.edtpwd);
        btngetotp=(Button)getActivity().findViewById(R.id.btngetotp);
        txtOTP=(TextView)getActivity().findViewById(R.id.txtOTP);
        edtvehsearch=(EditText)getActivity().findViewById(R.id.edtvehsearch);

        GF = ((GlobalFunctions) getActivity().getApplicationContext());

        edtvehsearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Nothing happens while the field gains focus or holds fewer than three
                // characters; the lookup runs only when focus leaves the field.
                if (edtvehsearch.getText().length() >= 3) {
                    if (hasFocus) {

                    } else {
                        edtvehno.setText("");
                        // Clears the previous vehicle number first, so an unanswered lookup does
                        // not leave an old vehicle selected.
                        ReturnValue = RClass.getvehno(edtvehsearch.getText().toString(),getActivity());
                        Arr = ReturnValue.split(",");

                        // Several matches: let the user pick one from a popup list
                        if (Arr[1].toString().length() > 5) {
                            strVehicles = Arr[1].toString();
                            lstvw= new ListView(getActivity());
                            List<String> array_sort= new ArrayList<String>();
                            array_sort.clear();
                            // Sized 100 px smaller than the screen in each direction and
                            // focusable, so touches and the back key go to the popup while it is
                            // open.
                            popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100,GF.getScreenHeight() - 100, true);
                            // A new layout is built for every lookup, so headers and lists from
                            // earlier popups are not reused.
                            llyout=new LinearLayout(getActivity());

                            // Entries look like "vehicleNo$vehicleId~"
                            while(strVehicles.length()>0)
                            {
                                // Each entry must end with "~" and contain "$"; e.g. "AB12$77~"
                                // gives number "AB12" and id "77", and the string is then cut past
                                // the "~".
                                int pos=strVehicles.indexOf("~");
                                String vals=strVehicles.substring(0,pos);
                                int pos2=vals.indexOf("$");
                                String vehno=vals.substring(0,pos2);
                                String vid=vals.substring(pos2 + 1);
                                VehId=vid;
                                // Inserting at index 0 reverses the order, so the last entry in
                                // the reply is listed first; each line has the form "AB12 -77".
                                array_sort.add(0,vehno + " -" + VehId);
                                strVehicles=strVehicles.substring(pos+1);
                            }

                            ListViewCustomAdapter ilistViewCustomAdapter = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, array_sort);
                            lstvw.setAdapter(ilistViewCustomAdapter);
                            lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                            lstvw.setHeaderDividersEnabled(true);

                            lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> myAdapter, View myView, int position, long mylng) {
                                    String selectedFromList = (lstvw.getItemAtPosition(position).toString());
                                    // Splits the chosen line at the last " -" joiner to get back
                                    // number and id, so a vehicle number that itself holds "-" is
                                    // kept whole.
                                    int sep = selectedFromList.lastIndexOf(" -");
                                    edtvehno.setText(selectedFromList.substring(0, sep).trim());
                                    VehId = selectedFromList.substring(sep + 2).trim();
                                    popwindow.dismiss();
                                }
                            });

                            // Converts the header dimension from pixels back to
                            // density-independent units for setTextSize, as with the list rows.
                            int headerFontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

                            llyout.setLayoutParams(new LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                            llyout.setOrientation(LinearLayout.VERTICAL);

                            final TextView lblheader = new TextView(getActivity());
                            lblheader.setText("SELECT VEHICLE");
                            lblheader.setTextSize(headerFontSize);
                            lblheader.setPadding(20, 20, 10, 20);
                            lblheader.setTypeface(null, Typeface.BOLD);
                            lblheader.setBackgroundColor(Color.parseColor("#ffffff"));

                            final TextView lblline = new TextView(getActivity());
                            lblline.setBackgroundColor(Color.parseColor("#001a09"));
                            lblline.setTextSize(headerFontSize);
                            lblline.setPadding(20, 20, 10, 20);
                            lblline.setLayoutParams(new LayoutParams(llyout.getWidth(), 2));

                            llyout.addView(lblheader);
                            llyout.addView(lblline);
                            llyout.addView(lstvw);

                            // The popup's content is replaced with the freshly built layout of
                            // header, divider line and list before it is shown centred over the
                            // search field.
                            popwindow.setContentView(llyout);
                            popwindow.showAtLocation(edtvehsearch, Gravity.CENTER, 10, 10);
                        }// POPUP END
                        else {
                            // Single match: the number and id come straight from the two
                            // comma-separated parts.
                            edtvehno.setText(Arr[0].toString());
                            VehId = Arr[1].toString();
                        }
                    }
                }
            }
        });

        btngetotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only for a password of exactly six characters and a
                // non-empty vehicle number; otherwise the click does nothing.
                if(edtpwd.getText().length() == 6 && edtvehno.getText().length()>0  ) {
                    URLMsg= GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    progressMessage = "pl wait!!!. ";
                    Map<String,String> params= new HashMap<String,String>();
                    params.put("App","TPT");
                    params.put("CASE","UNLOCK_CONTAINER");
                    // The vehicle is sent by the number shown in edtvehno together with the
                    // logged-in employee id and the entered password.
                    params.put("EMPID",GF.getEmpId().toString());
                    params.put("VEHICLENO",edtvehno.getText().toString());
                    params.put("RNDPWD",edtpwd.getText().toString());
                    params.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(URLMsg)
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
                                public void onServerRespondsWithSuccess(MResultText text) {
                                    ReturnValue = text.getResponseText();

                                    int pos = ReturnValue.indexOf("<!DOCTYPE");
                                    // Drops an HTML tail appended after the payload, but only when
                                    // the doctype appears after some text.
                                    if(pos > 0) ReturnValue = ReturnValue.substring(0, pos);

                                    ReturnValue = ReturnValue.replace("\r\n\r\n","");

                                    // A reply starting with "#" is an error message and is shown
                                    // whole in an Error dialog.
                                    if(ReturnValue.startsWith("#")) {
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Error", ReturnValue, true);
                                    } else {
                                        // Otherwise the reply is "status,value", e.g. "0,message"
                                        // or "1,123456".
                                        String[] asString = ReturnValue.split(",");
                                        String retStatus = asString[0].toString();
                                        String retVal = asString[1].toString();

                                        // Status "0" means no OTP; the value is shown as an Info
                                        // message instead.
                                        if (retStatus.equals("0")) {
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "Info", retVal, true);
                                        } else {
                                            // Any status other than "0" is treated as success and
                                            // the value is shown as the OTP.
                                            txtOTP.setText("Lock Device OTP Is : "+retVal);
                                        }
                                    }

                                    // The dialog is dismissed only on success; the exception
                                    // callback leaves it as it is.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {
                                }
                            })
                            .createRequet().sendRequestText();
                }
            }
        });
    }
}
