/*
 * Shows a screen where the user picks a vehicle type and a date, then fetches a list of records
 * from the server and draws it as a table. onActivityCreated looks up the views and wires the
 * listeners, so it must run before any click is handled. The details button sends a MANUALINOUT
 * request with SUBROUTE "." and fills the main table. Tapping a second-column cell sends the same
 * request with that cell's text as SUBROUTE and shows the result in a popup table. Both requests
 * share VehRoute, the date text, ReturnValue, progressMessage and progressDialog.
 */
package com.obrera.digitalvrl.VTS;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment's fields are shared by the listeners and both response callbacks, so a later
 * request overwrites what an earlier one stored in ReturnValue, progressDialog and
 * progressMessage.
 */
public class ManualInOutList  extends Fragment {
    /**
     * Holds the raw server text while it is parsed; the parse loops shorten it record by record
     * until it is empty.
     */
    String ReturnValue="";
    GlobalFunctions GF;
    String LRow="";
    /**
     * Set from the checked radio button's label and sent as ROUTE. It stays empty until a radio
     * button is checked, and the details button uses that to refuse to send a request.
     */
    String VehRoute="";
    int toval=0;
    String[] DDays={""};
    TableLayout TBLMANUALINOUT;Button btnDetails;
    PopupWindow popupWindow;
    EditText edtDATE;TableLayout TBLDET;
    DateFormat  fmtDateAndTime;
    /**
     * Holds the last picked date, so the picker reopens on it; it starts as the current date.
     */
    Calendar myCalendar;
    RadioGroup rgpvehroute;
    DatePickerDialog.OnDateSetListener dateSetListener;
    ProgressDialog progressDialog;
    /**
     * Set just before a request is built, and read by preSendndRequestText when the progress
     * dialog is created.
     */
    String progressMessage;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout without attaching it to the container; the fragment host attaches
        // the returned view.
        View v = inflater.inflate(R.layout.vts_manuallinout, container,
                false);

        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast works only when the app's Application class is GlobalFunctions; server address
        // parts, employee id, IMEI and screen size all come from it.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        // The views are looked up through the activity, not the fragment's own view, so they must
        // be on screen by the time this runs.
        TBLMANUALINOUT =(TableLayout)getActivity().findViewById(R.id.TBLMANUALINOUT);
        btnDetails =(Button)getActivity().findViewById(R.id.btnDetails);
        edtDATE =(EditText)getActivity().findViewById(R.id.edtDATE);
        rgpvehroute=(RadioGroup)getActivity().findViewById(R.id.rgpvehroute);
        rgpvehroute.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                 // The button's label text itself becomes the ROUTE parameter, so changing the
                 // labels in the layout changes what is sent.
                 VehRoute = checkedRadioButton.getText().toString();

            }
        });


        myCalendar = Calendar.getInstance();
        // Formats the picked day as dd-MM-yyyy, and that string is sent as DATE. Locale.US keeps
        // the digits ASCII on any device.
        fmtDateAndTime=new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so a picker value of 2 is March
                // and is printed as "03".
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtDATE.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };
        edtDATE.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                InputMethodManager _manger = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard so the date field acts only as a trigger for the picker
                // dialog.
                _manger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });
        btnDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Without a chosen vehicle type no request is built, and the user gets an alert
                // instead.
                if(VehRoute.length()>0){
                    progressMessage="Loading GPS Missing Vehicles List...";
                    String url = GF.Serverhttp+GF.ServerIp+"/"+ GF.ServerPrefix +"/Accounts/MobileApp-TPT.aspx";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "TPT");
                    params.put("CASE", "MANUALINOUT");
                    params.put("ROUTE", VehRoute);
                    params.put("SUBROUTE", ".");
                    params.put("DATE", edtDATE.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A fresh random number gives every request a different parameter set, even
                    // when route and date repeat.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {             //Function for response call back.
                        @Override
                        public void preSendndRequestText() {         //Function called before send request to server.
                            // A new non-cancelable dialog is made for each request and stored in
                            // the shared field; it is dismissed at the end of the success
                            // callback.
                            progressDialog=new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {     //on Response receive from server.
                            ReturnValue=result.getResponseText();
                            // Anything from "<!DOCTYPE" onward is cut off. The test is FP>0, so a
                            // response that begins with the marker is left whole. For example,
                            // "H1,H2~a,b~<!DOCTYPE..." becomes "H1,H2~a,b~".
                            int FP=ReturnValue.indexOf("<!DOCTYPE");
                            if(FP>0){
                                ReturnValue=ReturnValue.substring(0,FP);
                            }
                            // Removes blank-line pairs so they do not end up inside the first
                            // field.
                            ReturnValue=ReturnValue.replace("\r\n\r\n", "");
                            // Clears the old rows before adding new ones, so pressing the button
                            // again replaces the table instead of adding to it.
                            while(TBLMANUALINOUT.getChildCount()>=1){
                                TableRow row=(TableRow)TBLMANUALINOUT.getChildAt(0);
                                TBLMANUALINOUT.removeView(row);
                            }
                            // A response starting with "#" is shown as a message and is not parsed
                            // as rows.
                            if(ReturnValue.startsWith("#")){
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue,true);
                            }
                            else if(ReturnValue.startsWith("#")){
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue,true);
                            }
                            else{
                                String DDays[]={""};
                                try{
                                    int rowIndex=0;
                                    // Records end with "~" and fields are split on ",". For
                                    // example, "Sr,Route~1,R5~" gives the rows [Sr, Route] and [1,
                                    // R5], and the first row is styled as the header. If text
                                    // remains with no "~", indexOf returns -1, substring throws,
                                    // and the catch shows the exception message as a toast.
                                    while(ReturnValue.length()>0){
                                        int pos=ReturnValue.indexOf("~");
                                        DDays=ReturnValue.substring(0, pos).split(",");
                                        // Passes the field count as SrNo, so each record gets
                                        // exactly as many cells as it has fields.
                                        addDetailRowToTable(DDays,DDays.length,rowIndex);
                                        ReturnValue=ReturnValue.substring(pos+1);
                                        rowIndex++;
                                    }
                                }
                                catch(Exception ex){
                                    Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            // Runs after both the message branch and the parse branch, so the
                            // dialog closes whatever the response contained.
                            if (progressDialog.isShowing()) {  progressDialog.dismiss(); }
                        }

                        @Override

                        public void onExceptionOccured(Exception exception) {    //On exception occurred while request response call; ignored
                        }
                    }).createRequet().sendRequestText();
                }
                else
                {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "info", "pl Select vehicle type ",true);
                }

            }
        });
    }

    /**
     * Builds one TableRow from a split record and adds it to TBLMANUALINOUT. SrNo is the number of
     * cells drawn, so it must not exceed Job.length. rowIndex 0 gets header styling, and every
     * other row gets body styling.
     */
    public void addDetailRowToTable(String Job[],int SrNo,int rowIndex){
        // Turns the pixel dimension back into a dp value, because setTextSize reads its argument
        // as sp. For example, 28px at density 2 gives 14.
        int SmallFontSize=(int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        LayoutInflater inflater0=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each row and each cell is inflated from its own small layout, then the inner TableRow or
        // TextView is taken out of it.
        View viewrow=inflater0.inflate(R.layout.rowview, null);
        TableRow row=(TableRow)viewrow.findViewById(R.id.rowdefault);
        for(int index=0;index<SrNo;index++){
            LayoutInflater inflater1=(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewTxt=inflater1.inflate(R.layout.txtview, null);
            final TextView txt=(TextView)viewTxt.findViewById(R.id.txtdefault);
            txt.setPadding(10, 10,20, 10);
            // The third column is right-aligned, and every other column is left-aligned.
            if(index==2)
            {
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.RIGHT);
            }
            else
            {
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.LEFT);
            }
            // In body rows, columns 0, 2, 4 and so on get a light background, which makes the
            // columns stripe.
            if(index%2==0)
            {
                if(rowIndex!=0)
                {
                    txt.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }
            // Header styling is applied after the settings above and overrides their colour and
            // gravity: dark row, white centred text.
            if(rowIndex==0)
            {
                row.setBackgroundColor(Color.parseColor("#363636"));
                txt.setTextColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(SmallFontSize);
                txt.setGravity(Gravity.CENTER);
            }
            else
            {
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(SmallFontSize);
            }
            txt.setText(Job[index].toString());
            // Only the second column opens the detail popup, using its text as the subroute.
            if(index==1)
            {
                txt.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        String routeNo= Job[1].toString();

                        initiatePopupWindow(routeNo);

                    }

                });
            }
            // Adds the inflated wrapper view, not the TextView alone, so the cell keeps its layout
            // from txtview.
            row.addView(viewTxt);
        }
        row.setPadding(10, 10, 10, 10);
        TBLMANUALINOUT.addView(row);

    }
    RepetativeClass RClass=new RepetativeClass();
    int rowIndex=0;
    /**
     * Opens a popup sized to the screen less a margin, puts a "ROUTE :" header in it, then
     * requests the subroute's list and appends its rows under that header. Any exception while
     * building the popup is swallowed, so nothing is shown in that case.
     */
    private  void initiatePopupWindow(String SubRoute) {
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The last argument makes the popup focusable, so it receives touches and the back key
            // while it is open.
            popupWindow = new PopupWindow(layout, GF.getScreenwidth()-50,GF.getScreenHeight()-200, true);
            popupWindow.showAtLocation(layout, Gravity.CENTER, 10, 10);
            // TBLDET is replaced each time a popup opens, so the callback below writes into the
            // newest popup's table.
            TextView txtMessage=(TextView)layout.findViewById(R.id.txtMessage);TBLDET=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);
            int BigFontSize=(int)(getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
            int SmallFontSize=(int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
            float Padding=getResources().getDisplayMetrics().density;
            TableRow rowheader;TextView txt;
            rowheader=new TableRow(getActivity().getBaseContext());
            rowheader.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
            //Add horizontal padding for table row
            rowheader.setPadding(10,0, 10, 0);
            rowheader.setGravity(Gravity.CENTER_VERTICAL);
            txt=new TextView(getActivity().getBaseContext());
            txt.setPadding(10, 20, 20,20);
            txt.setTextColor(Color.parseColor("#0000FF"));
            txt.setGravity(Gravity.LEFT);
            txt.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
            txt.setTextSize(BigFontSize);
            txt.setText("ROUTE : "+ SubRoute);
            TableRow.LayoutParams params = (TableRow.LayoutParams) txt.getLayoutParams();
            // A span of 10 lets the header cell stretch across up to ten data columns below it.
            params.span = 10;
            txt.setLayoutParams(params);
            rowheader.addView(txt);
            TBLDET.addView(rowheader);
            progressMessage="Loading "+SubRoute+" gps missing vehicle list...";
            final Button btnCancelPopUp=(Button)layout.findViewById(R.id.end_data_send_button);
            String url = GF.Serverhttp+GF.ServerIp+"/"+ GF.ServerPrefix +"/Accounts/MobileApp-TPT.aspx";
            Map<String, String> params1 = new HashMap<>();
            params1.put("App", "TPT");
            params1.put("CASE", "MANUALINOUT");
            // ROUTE still comes from the checked radio button, while SUBROUTE narrows the list to
            // the tapped cell's value.
            params1.put("ROUTE", VehRoute);
            params1.put("SUBROUTE", SubRoute);
            params1.put("DATE", edtDATE.getText().toString());
            params1.put("EMPID", GF.getEmpId().toString());
            params1.put("IMEINO", GF.getIMEINo().toString());
            params1.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params1).setCallBackText(new WatchVolleyResponse.ResponseText() {             //Function for response call back.
                @Override
                public void preSendndRequestText() {         //Function called before send request to server.
                    progressDialog=new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(progressMessage);
                    progressDialog.show();
                }

                @Override
                public void onServerRespondsWithSuccess(MResultText result) {     //on Response receive from server.
                    ReturnValue=result.getResponseText();
                    int EI=ReturnValue.indexOf("<!DOCTYPE");
                    if(EI>0)
                    {   ReturnValue=ReturnValue.substring(0,EI);}
                    ReturnValue=ReturnValue.replace("\r\n\r\n", "");
                    // The same "#" check as in the main list: messages become an alert and are not
                    // added as rows.
                    if(ReturnValue.startsWith("#")||ReturnValue.startsWith("#")){
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info", ReturnValue,true);
                    }
                    else {
                        String DDays[]={""};
                        try{
                            // This local rowIndex hides the field of the same name. It starts at
                            // 0, so the first record is passed as the header row.
                            int rowIndex=0;
                            while(ReturnValue.length()>0)
                            {
                                int pos=ReturnValue.indexOf("~");
                                DDays=ReturnValue.substring(0, pos).split(",");
                                // Row building for the popup is handed to RepetativeClass, with a
                                // case tag and a colour, and the returned view is appended under
                                // the header row.
                                TBLDET.addView(RClass.addDetailRowToTable(DDays, DDays.length,rowIndex,getActivity(),"MANUALVEHINOUT","#F5F6CE"));
                                ReturnValue=ReturnValue.substring(pos+1);
                                rowIndex++;
                            }

                        }
                        catch(Exception ex){
                            Toast.makeText(getActivity(), ""+ex.getMessage(),Toast.LENGTH_LONG).show();
                        }

                    }
                    if (progressDialog.isShowing()) {  progressDialog.dismiss(); }
                }

                @Override

                public void onExceptionOccured(Exception exception) {    //On exception occurred while request response call; ignored
                }
            }).createRequet().sendRequestText();
            // The cancel listener is attached after the request is queued; until the popup closes,
            // the list can still fill in behind it.
            btnCancelPopUp.setOnClickListener(cancel_button_click_listener);
        }

        catch (Exception ex) {
            // Errors while building the popup are ignored
        }
    }//Endof initiatePop up window
    /**
     * Dismisses whatever popup is stored in the field, which is the one opened most recently.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dismiss();
        }
    };
}
