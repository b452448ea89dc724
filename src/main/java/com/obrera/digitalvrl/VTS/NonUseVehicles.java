/*
 * Lists non-use vehicles for one vehicle type and drills into a single wheel count in a popup. The
 * radio group stores the chosen type in VehType. The details button requires a type, then posts a
 * NONUSEVEHICLES request whose reply rebuilds TBLNONUSE from scratch, with the first row styled as
 * a header. Tapping any cell outside the first column opens a popup that sends a second request,
 * using that row's third field as the wheel count, and appends the reply rows to the popup's
 * table. Both replies share one format: rows end in '~', fields split on ',', and a '#' prefix
 * marks a message.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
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

import java.util.HashMap;
import java.util.Map;

public class NonUseVehicles extends Fragment {

    GlobalFunctions GF;
    TableLayout TBLNONUSE;
    RadioGroup rgpvehtype;
    Button btnDetails;
    ProgressDialog progressDialog;
    /**
     * Raw reply text shared by both request handlers; it is consumed row by row while parsing.
     */
    String ReturnValue = "";
    String LRow = "";
    /**
     * Label of the checked type radio button. It stays empty until the user picks one, and while
     * empty the details request is blocked.
     */
    String  VehType="";  int toval=0;
    String progressMessage;
    String[] DDays={""};
    int i=0;
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Table inside the current popup; it is replaced each time a popup opens and is filled by the
     * wheel-count request.
     */
    TableLayout TBLDET;
    /**
     * Holds only the most recently opened popup, which the cancel listener closes.
     */
    PopupWindow pw;
    /**
     * Shared by every popup's cancel button; it dismisses whatever pw refers to at click time.
     */
    private android.view.View.OnClickListener cancel_button_click_listener = new android.view.View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vts_nonusevehicles, container, false);
    }

    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);


        GF = (GlobalFunctions) getActivity().getApplicationContext();
        TBLNONUSE=(TableLayout)getActivity().findViewById(R.id.TBLNONUSE);
        btnDetails=(Button)getActivity().findViewById(R.id.btnDetails);
        rgpvehtype=(RadioGroup)getActivity().findViewById(R.id.rgpvehtype);


        rgpvehtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rg = (RadioButton) group.findViewById(checkedId);
                // The label text stored here is also sent as VEHTYPE in both requests.
                VehType=rg.getText().toString();

            }
        });



        btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With no type chosen yet, a prompt is shown instead of sending a request.
                if(VehType.length()>0)
                {
                    progressMessage="Loading NONUSE Vehicles List...";
                    String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-TPT.aspx";

                    Map<String, String>params = new HashMap<String, String>();

                    params.put("App", "TPT");
                    params.put("CASE", "NONUSEVEHICLES");
                    params.put("VEHTYPE", VehType);
                    params.put("EMPID",GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A random value makes every request's parameters differ.
                    params.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText()
                            {

                                @Override
                                public void preSendndRequestText() {

                                    progressDialog =new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();


                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText responstext) {

                                    ReturnValue= responstext.getResponseText();

                                    // Trims the reply at an HTML document marker found after index
                                    // 0, e.g. 'x,y~<!DOCTYPE...' becomes 'x,y~'.
                                    int pos = ReturnValue.indexOf("<!DOCTYPE");
                                    if (pos > 0) {
                                        ReturnValue = ReturnValue.substring(0, pos);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    // Removes every row, header included, because the reply
                                    // supplies its own header as its first row.
                                    while (TBLNONUSE.getChildCount() >= 1) {

                                        TableRow rowheader = (TableRow) TBLNONUSE.getChildAt(0);
                                        TBLNONUSE.removeView(rowheader);
                                    }

                                    // A reply starting with '#' skips parsing and is shown whole,
                                    // '#' included, in an info dialog.
                                    if (!ReturnValue.startsWith("#")) {

                                        if (ReturnValue.startsWith("#")) {

                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(),  "Info", ReturnValue, true);

                                        } else {
                                            // rowcnt is the index passed to addDetailRowToTable,
                                            // where 0 selects header styling.
                                            int rowcnt = 0;
                                            String[] LRow = {""};

                                            try {

                                                // Each row must end with '~'; for example
                                                // 'Type,2,4~Car,4,1~' gives a header and one data
                                                // row. A trailing piece with no '~' makes substring
                                                // throw, which stops parsing, keeps the rows already
                                                // added and shows the exception message in a toast.
                                                while (ReturnValue.length() > 0) {

                                                    int indval = ReturnValue.indexOf("~");
                                                    String rowText = ReturnValue.substring(0, indval);

                                                    String[] Job = rowText.split(",");
                                                    // The column count follows each row's own field
                                                    // count, so rows may differ in width.
                                                    addDetailRowToTable(Job, Job.length,rowcnt);


                                                    ReturnValue = ReturnValue.substring(indval + 1);

                                                    rowcnt++;
                                                }


                                            } catch (Exception e) {

                                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } else {

                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                    }

                                    // The progress dialog is dismissed only here, after the reply
                                    // is handled.
                                    if (progressDialog.isShowing()) { progressDialog.dismiss(); }


                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {

                                }
                            }
                ).createRequet().sendRequestText();

                }else{

                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "info", "pl Select vehicle type ", true);

                }




            }});



    }


    /**
     * Builds a styled row from all colcount fields and appends it to TBLNONUSE. Row 0 gets a dark
     * background with white, centred text. Other rows get a white background, left-aligned text in
     * column 0 and right-aligned text elsewhere, with a light green tint on columns 0, 2, 4 and so
     * on.
     */
    public void addDetailRowToTable(String[] Job,int colcount,int row) {


        int txtFntSize = 0;
        // Pixel size divided by density, e.g. 24 px at density 2.0 gives a text size of 12.
        txtFntSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);


        LayoutInflater inflater2 =
                (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View myTableRow = inflater2.inflate(R.layout.rowview, null);
        TableRow rowDefault = (TableRow) myTableRow.findViewById(R.id.rowdefault);


        for (int i = 0; i < colcount; i++) {

            LayoutInflater inflater3 =
                    (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View myTextRow = inflater3.inflate(R.layout.txtview, null);
            TextView TextViewtable = (TextView) myTextRow.findViewById(R.id.txtdefault);


            TextViewtable.setPadding(10, 10, 20, 10);


            if (i == 0)
            {
                TextViewtable.setTextColor(Color.parseColor("#363636"));
                TextViewtable.setGravity(Gravity.LEFT);
            }else{

                TextViewtable.setTextColor(Color.parseColor("#363636"));
                TextViewtable.setGravity(Gravity.RIGHT);

            }


            // Only even-indexed cells of data rows are tinted; header cells are left alone.
            if (i%2==0 && row!=0)
            {
                TextViewtable.setBackgroundColor(Color.parseColor("#e9faea"));
            }

            if (row == 0) {




                rowDefault.setBackgroundColor(Color.parseColor("#363636"));
                TextViewtable.setTextColor(Color.parseColor("#FFFFFF"));
                TextViewtable.setTextSize(txtFntSize);
                TextViewtable.setGravity(Gravity.CENTER);

            }else {

                rowDefault.setBackgroundColor(Color.parseColor("#FFFFFF"));
                TextViewtable.setTextSize(txtFntSize);

            }

            TextViewtable.setText(Job[i].toString());
            // Every cell after column 0 opens the popup with that row's Job[2], including cells in
            // row 0. The row therefore needs at least three fields.
            if (i!=0) {
            TextViewtable.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                            String Wheels = Job[2].toString();
                            initiatePopupWindow(Wheels);



                }

            });
            }
            rowDefault.addView(myTextRow);
        }
        rowDefault.setPadding(10, 10, 10, 10);

        TBLNONUSE.addView(rowDefault);
    }


    /**
     * Opens a popup titled with the wheel count, then requests vehicles of type VehType with that
     * count. Each reply row is appended to the popup table as a row returned by RClass. The popup
     * is shown before the request is sent, so its title appears while the list loads. Exceptions
     * thrown while building the popup or the request are caught without any message.
     */
    private void initiatePopupWindow(final String Wheels) {

        try {
            // We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            // Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // size the PopupWindow from the screen dimensions
            pw = new PopupWindow(layout, (GF.getScreenwidth()) - 50, (GF.getScreenHeight()) - 200, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);


            TextView messageText = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);

            // The message line is hidden because the title goes into the table instead.
            messageText.setVisibility(View.GONE);






            // This button gets its listener only at the end of the try block, after the request is
            // sent, so an exception before that point leaves it with none.
            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);

            int txtFntSize = 0;


            txtFntSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int txtFntSizeSmall = (int) getResources().getDimension(R.dimen.Text_SmallFont);
            float demnsty = getResources().getDisplayMetrics().density;

            TableRow row = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(lp);
            row.setPadding(10, 0, 10, 0);//int left, int top, int right, int bottom
            row.setGravity(Gravity.CENTER_VERTICAL);


            TextView label = new TextView(getActivity().getBaseContext());

            label.setPadding(10, 20, 20, 20);
            label.setTextColor(Color.parseColor("#0000FF"));
            label.setGravity(Gravity.LEFT);
            label.setLayoutParams(new TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ));

            label.setTextSize(txtFntSize);
            // For example, Wheels '4' gives '4 WHEELER NON USE VEHICLES'.
            label.setText(Wheels+" WHEELER NON USE VEHICLES");
            TableRow.LayoutParams p = (TableRow.LayoutParams) label
                    .getLayoutParams();

            // Spanning ten columns keeps the title from being squeezed into the width of the first
            // data column.
            p.span = 10;
            label.setLayoutParams(p);

            row.addView(label);
            TBLDET.addView(row);


            progressMessage="Loading "+Wheels+" wheeler vehicle list...";
            String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-TPT.aspx";

            Map<String, String>params = new HashMap<String, String>();

            params.put("App", "TPT");
            params.put("CASE", "NONUSEVEHBYWHEELS");
            params.put("EMPID",GF.getEmpId().toString());
            // Uses the type last chosen for the main list, as stored in VehType.
            params.put("VEHTYPE",VehType);
            params.put("WHEELS",Wheels);
            params.put("IMEINO", GF.getIMEINo().toString());

            params.put("ABC",String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText()
                    {

                        @Override
                        public void preSendndRequestText() {

                            progressDialog =new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();


                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText responstext) {

                            ReturnValue= responstext.getResponseText();

                            int pos = ReturnValue.indexOf("<!DOCTYPE");
                            if (pos > 0) {
                                ReturnValue = ReturnValue.substring(0, pos);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");




                            // Unlike the main list, nothing is cleared first; rows go after the
                            // title row of this freshly built popup table.
                            if (!ReturnValue.startsWith("#")) {

                                if (ReturnValue.startsWith("#")) {

                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(),  "Info", ReturnValue, true);

                                } else {
                                    int rowcnt = 0;
                                    String[] LRow = {""};

                                    try {

                                        // Parsed with the same '~' and ',' rules as the main list.
                                        // Each row, its index, the tag 'NONUSEVEHICLES' and a fill
                                        // colour go to RClass, and the returned TableRow is
                                        // appended to TBLDET. A piece with no closing '~' throws
                                        // and ends in a toast.
                                        while (ReturnValue.length() > 0) {

                                            int indval = ReturnValue.indexOf("~");
                                            String rowText = ReturnValue.substring(0, indval);

                                            String[] Job = rowText.split(",");
                                            TableRow rowDefT = RClass.addDetailRowToTable(Job,Job.length,rowcnt,getActivity(),"NONUSEVEHICLES","#F5F6CE");
                                            TBLDET.addView(rowDefT);



                                            ReturnValue = ReturnValue.substring(indval + 1);

                                            rowcnt++;
                                        }


                                    } catch (Exception e) {

                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } else {

                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            }

                            if (progressDialog.isShowing()) { progressDialog.dismiss(); }


                        }

                        @Override
                        public void onExceptionOccured(Exception exception) {

                        }
                    }
                ).createRequet().sendRequestText();


            // cancelButton Click Event
            cancelButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {

        }


    }



}
