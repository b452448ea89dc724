/*
 * Implements a screen for blocking a vehicle from being loaded, extending that block, lifting it,
 * and listing blocks for a chosen month and year. onActivityCreated looks up the views, fills the
 * month and year spinners, and attaches one listener per button. Each listener posts a form with a
 * distinct CASE value to the same MobileApp-Job.aspx endpoint through WatchVolleyResponse. Each
 * response handler shows a shared progress dialog before sending and dismisses it after parsing.
 * The vehicle number field is filled either by typing or by picking from a popup built from a
 * search. The verify response sets txtID to a lock id, or to "0" when there is no lock, and the
 * extend and unlock buttons read that value back.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DontLoadVehicle extends Fragment {

    EditText edtvehsearch,edtRemarks;
    AutoCompleteTextView edtvehno;
    TextView txtModal,txtDate,txtID;
    Button btnDisplay,btnExtTill,btnAllLoad,btnDontLoad,btnShowDetails;
    TableLayout TBLLOADDATA;
    GlobalFunctions GF;
    /**
     * ReturnValue is shared by the vehicle search and the month listing; the verify, extend, lock
     * and unlock handlers declare their own local ReturnValue instead. VehId holds the id part of
     * the vehicle most recently found or picked.
     */
    String ReturnValue,ProgressMessage,VehId;
    String[] Arr;
    /**
     * Holds the first record of the month listing, which is used as the header row. It is reset on
     * each listing, when record index 0 is parsed.
     */
    String[] Header={""};
    LinearLayout llyout,loutExtend,loutdontload;
    PopupWindow popwindow;
    ProgressDialog progressDialog;
    ListView lstvw;
    RepetativeClass RClass = new RepetativeClass();
    String strVehicles;
    Spinner spnrMonth,spnrYear;
    Calendar myCalendar;
    DateFormat fmtDateAndTime;
    DatePickerDialog.OnDateSetListener dateListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns the inflated layout only. All view lookups happen later in onActivityCreated,
        // through the activity, once this view is attached.
        View V=inflater.inflate(R.layout.job_dontloadlist, container, false);
        return V;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Every findViewById below searches the activity's window. The ids must therefore belong
        // to the job_dontloadlist layout that is inflated in onCreateView.
        super.onActivityCreated(savedInstanceState);
        edtvehsearch=(EditText)getActivity().findViewById(R.id.edtvehsearch);
        edtvehno=(AutoCompleteTextView)getActivity().findViewById(R.id.edtvehno);
        edtRemarks=(EditText)getActivity().findViewById(R.id.edtRemarks);
        txtDate=(TextView)getActivity().findViewById(R.id.txtDate);
        txtModal=(TextView)getActivity().findViewById(R.id.txtModal);
        btnExtTill=(Button)getActivity().findViewById(R.id.btnExtTill);
        btnAllLoad=(Button)getActivity().findViewById(R.id.btnAllLoad);
        btnDontLoad=(Button)getActivity().findViewById(R.id.btnDontLoad);
        btnShowDetails=(Button)getActivity().findViewById(R.id.btnShowDetails);
        btnDisplay=(Button)getActivity().findViewById(R.id.btnDisplay);
        TBLLOADDATA=(TableLayout)getActivity().findViewById(R.id.TBLLOADDATA);
        txtID=(TextView)getActivity().findViewById(R.id.txtID);
        spnrMonth=(Spinner)getActivity().findViewById(R.id.spnrMonth);
        spnrYear=(Spinner)getActivity().findViewById(R.id.spnrYear);
        // The application object is cast to GlobalFunctions. It supplies the server address parts,
        // the employee ids and the rights flag for every request.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        loutExtend=(LinearLayout)getActivity().findViewById(R.id.loutExtend);
        loutdontload=(LinearLayout)getActivity().findViewById(R.id.loutdontload);

        // myCalendar holds the last picked date, so reopening the picker starts on that date
        // instead of today.
        myCalendar = Calendar.getInstance();
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        // Copies the picked year, month and day into myCalendar and shows it as dd-MM-yyyy. For
        // example, 5 March 2024 shows as 05-03-2024, and this text is sent as EXTDT.
        dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                txtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };

        txtDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hides the soft keyboard before the date dialog opens, so the keyboard does not
                // stay over the picker.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), dateListener,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The year spinner offers only the previous year and the current year, in that order.
        List<String> lstYear = new ArrayList<String>();
        lstYear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        lstYear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, lstYear);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter);

        // Month values are zero-padded two-digit strings, so the chosen item can be sent as DMONTH
        // without formatting.
        List<String> lstmonth = Arrays.asList(new String[]{"01","02","03","04","05","06","07","08","09","10","11","12"});

        ArrayAdapter<String> dataAdapterMonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, lstmonth);
        dataAdapterMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapterMonth);

        Calendar calend = Calendar.getInstance();
        int year = calend.get(Calendar.YEAR);
        int month = calend.get(Calendar.MONTH);

        // Preselects the current year, which is always present because it was added to lstYear.
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));
        String dd = "";
        // Calendar.MONTH is zero-based, so month 8 (September) becomes "09" and month 9 becomes
        // "10". The padded text then matches an entry in lstmonth exactly.
        if(month < 9)
        {
            dd = "0" + String.valueOf(month + 1);
        } else {
            dd = String.valueOf(month+1);
        }
        spnrMonth.setSelection(dataAdapterMonth.getPosition(String.valueOf(dd)));

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the date, model and remarks and hides both action panels before any
                // lookup. Panels from a previous vehicle therefore never remain visible.
                ClearTexts();
                // Needs at least three characters in the vehicle number; shorter input does
                // nothing after the clear.
                if(edtvehno.getText().length()>2){

                    // The model comes from RepetativeClass before the request is sent. The extend,
                    // lock and unlock buttons all require this text to be non-empty.
                    String ModelType=RClass.getVehicleModel(edtvehno.getText().toString(),getActivity());
                    txtModal.setText(ModelType);

                    String URI = GF.Serverhttp+ GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App","JobShop");
                    params.put("CASE","DONTLOAD_VERIFY");
                    params.put("VEHNO",edtvehno.getText().toString());
                    params.put("EMPID",GF.getEmpId().toString());
                    params.put("RIGHTS",String.valueOf(GF.getSUser()));
                    // ABC is a fresh random number on every request, so no two requests carry the
                    // same parameter set.
                    params.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URI).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // A new non-cancelable dialog is built for each request and stored in
                            // the shared progressDialog field, which the success handler
                            // dismisses.
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {

                            String ret=result.getResponseText();
                            // Cuts off any HTML page appended after the reply text. For "#DATA NOT
                            // FOUND<!DOCTYPE html>..." k is 15, leaving "#DATA NOT FOUND". When
                            // the marker is absent (k is -1) or is at index 0 (k is 0), the whole
                            // text is kept.
                            int k=ret.indexOf("<!DOCTYPE");
                            String ReturnValue="";
                            if(k>0){
                                ReturnValue=ret.substring(0,k);
                            }else{
                                ReturnValue=ret;
                            }
                            ReturnValue=ReturnValue.replace("\r\n\r\n","");

                            String[] Header={""};
                            // No existing lock: the lock panel is shown, remarks become editable
                            // for a new entry, and txtID is set to "0". The extend and unlock
                            // buttons reject a txtID of "0" or less.
                            if(ReturnValue.startsWith("#DATA NOT FOUND"))
                            {
                                loutdontload.setVisibility(View.VISIBLE);
                                loutExtend.setVisibility(View.GONE);
                                edtRemarks.setEnabled(true);
                                txtID.setText("0");
                            }else{
                                loutdontload.setVisibility(View.GONE);
                                loutExtend.setVisibility(View.VISIBLE);
                                try{
                                    // Only the first record, up to the first "~", is read. Its
                                    // comma fields are used by position: 1 is the lock date, 2 is
                                    // who locked it, 3 is the remarks, 4 is the extend-till date
                                    // and 5 is the lock id. Field 0 is not read. A reply with no
                                    // "~" or fewer than six fields throws, which the catch below
                                    // turns into a toast.
                                    String firstRecord = ReturnValue.substring(0,ReturnValue.indexOf("~"));
                                    String[] data=firstRecord.split(",");
                                    String Date=data[1].toString();
                                    String lockedby=data[2].toString();
                                    String RemarksTxt=data[3].toString();
                                    edtRemarks.setText("Locked On. " +Date + ".\nLocked By. " +lockedby +".\nRemarks. " + RemarksTxt);
                                    // Remarks are turned into a read-only summary of the existing
                                    // lock, so the remarks field cannot be edited while the extend
                                    // panel is shown.
                                    edtRemarks.setEnabled(false);
                                    String ExtendTil=data[4].toString();
                                    // A "." in the extend-till field leaves the date text as it
                                    // was, which ClearTexts set to empty just before. Any other
                                    // value is shown as the current extend date.
                                    if(!ExtendTil.toString().equals(".")){
                                        txtDate.setText(ExtendTil.toString());
                                    }

                                    String DontLoadId=data[5].toString();
                                    // This id is what the extend and unlock requests send as
                                    // LOADID.
                                    txtID.setText(DontLoadId.toString());
                                }catch (Exception ex){
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edtvehno.getWindowToken(), 0);
                            // The dialog is dismissed only after the panels are updated, so the
                            // screen stays blocked while the reply is applied.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        @Override
                        public void onExceptionOccured(Exception exception) {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        edtvehsearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            // The lookup runs only when the field loses focus and holds at least three characters.
            // Gaining focus, or shorter text, does nothing.
            public void onFocusChange(View v, boolean hasFocus) {
                // when the EditText loses focus
                if (edtvehsearch.getText().length() >= 3)
                {
                    if (!hasFocus) {
                        // Empties the vehicle number first, so a failed or cancelled pick leaves
                        // no stale number behind.
                        edtvehno.setText("");
                        ReturnValue = RClass.getvehno(edtvehsearch.getText().toString(), getActivity());
                        // The reply from getvehno is split on commas and at least two fields are
                        // expected. When field 1 is longer than five characters it is read as a
                        // list of candidates; otherwise field 0 is the single vehicle number and
                        // field 1 its id.
                        Arr = ReturnValue.split(",");
                        if (Arr[1].toString().length() > 5) {
                            strVehicles = Arr[1].toString();
                            lstvw = new ListView(getActivity());
                            List<String> lstVehicles = new ArrayList<String>();
                            lstVehicles.clear();
                            popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                            llyout = new LinearLayout(getActivity());
                            int j;
                            String Vehno = "";
                            String vehIds = "";
                            // Each candidate has the form number$id and ends with "~". For
                            // "AB12$7~CD34$9~" the list becomes "CD34 -9", "AB12 -7". Each entry
                            // is inserted at index 0, so the list shows in reverse of the reply
                            // order. An entry without "~" or "$" stops the loop with an exception.
                            while (strVehicles.length() > 0) {
                                j = strVehicles.indexOf("~");
                                String vehicleEntry = strVehicles.substring(0, j);
                                int k = vehicleEntry.indexOf("$");
                                Vehno = vehicleEntry.substring(0, k);
                                vehIds = vehicleEntry.substring(k + 1);
                                // VehId ends up holding the id of the last entry parsed. The click
                                // handler below overwrites it with the picked entry's id.
                                VehId = vehIds;
                                lstVehicles.add(0, Vehno + " -" + VehId);
                                strVehicles = strVehicles.substring(j + 1);
                            }

                            lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, lstVehicles));
                            lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                            lstvw.setHeaderDividersEnabled(true);

                            lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Splits the item at its last " -", so numbers that contain a
                                    // hyphen stay whole. For "AB12 -7" sep is 4, giving the number
                                    // "AB12" and the id "7".
                                    String Selectedstr = lstvw.getItemAtPosition(position).toString();
                                    int sep = Selectedstr.lastIndexOf(" -");

                                    edtvehno.setText(Selectedstr.substring(0, sep).trim());
                                    VehId = Selectedstr.substring(sep + 2).trim();
                                    // Dismisses the popup after a pick. Because it was created
                                    // focusable, touches outside it do not reach the screen while
                                    // it is open.
                                    popwindow.dismiss();
                                }
                            });

                            // getDimension returns pixels; dividing by density gives a dp count
                            // that setTextSize reads as sp. For example, 36px at density 2.0 gives
                            // 18.
                            float fontPixels = getResources().getDimension(R.dimen.Text_HeaderFont);
                            final float scale = getResources().getDisplayMetrics().density;
                            int dpHeight = (int) (fontPixels / scale);

                            llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                            llyout.setOrientation(LinearLayout.VERTICAL);

                            TextView header = new TextView(getActivity());
                            header.setText("SELECT VEHICLE");
                            header.setTextSize(dpHeight);
                            header.setPadding(20, 20, 10, 20);
                            Typeface headerfont = null;
                            header.setTypeface(headerfont, Typeface.BOLD);

                            header.setBackgroundColor(Color.parseColor("#ffffff"));

                            TextView viewLine = new TextView(getActivity());
                            viewLine.setBackgroundColor(Color.parseColor("#001a09"));
                            viewLine.setTextSize(dpHeight);
                            viewLine.setPadding(20, 20, 10, 20);
                            // llyout has not been laid out yet, so getWidth() here is normally 0.
                            // The 2-pixel high view serves as a thin dark divider under the
                            // header.
                            viewLine.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));

                            llyout.addView(header);
                            llyout.addView(viewLine);
                            llyout.addView(lstvw);

                            // The content is set here, after the header, divider and list have
                            // been added. The popup then appears centred on the screen, with the
                            // search field used only for its window.
                            popwindow.setContentView(llyout);
                            popwindow.showAtLocation(edtvehsearch, Gravity.CENTER, 10, 10);
                        } else {
                            edtvehno.setText(Arr[0].toString());
                            // A single match fills the number field directly, with no popup shown.
                            VehId = Arr[1].toString();
                        }
                    }
                }
            }
        });

        btnExtTill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An extend needs a picked date, a vehicle number, a model and a positive lock id,
                // so it only proceeds after a verify that found a lock. Integer.valueOf throws if
                // txtID holds text that is not a number.
                if(txtDate.getText().length()>0 && edtvehno.getText().length()>0 && txtModal.getText().length()>0 && Integer.valueOf(txtID.getText().toString())>0){
                    String URI = GF.Serverhttp+ GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App","JobShop");
                    params.put("CASE","DONTLOAD_EXTEND");
                    params.put("VEHNO",edtvehno.getText().toString());
                    params.put("EMPID",GF.getEmpId().toString());
                    params.put("RIGHTS",String.valueOf(GF.getSUser()));
                    // EXTDT is sent in the same dd-MM-yyyy form the date picker produces, or as
                    // the server's own extend text if none was picked.
                    params.put("EXTDT",txtDate.getText().toString());
                    params.put("LOADID",txtID.getText().toString());
                    params.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URI).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {

                            String ret=result.getResponseText();
                            int k=ret.indexOf("<!DOCTYPE");
                            String ReturnValue="";
                            if(k>0){
                                ReturnValue=ret.substring(0,k);
                            }else{
                                ReturnValue=ret;
                            }
                            ReturnValue=ReturnValue.replace("\r\n\r\n","");
                            // The server reply is always shown. A reply starting with "#" is
                            // treated as a refusal and leaves the fields in place for another try;
                            // any other reply clears them.
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);

                            if(!ReturnValue.startsWith("#")){
                                ClearTexts();
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        @Override
                        public void onExceptionOccured(Exception exception) {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        btnDontLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Locking does not check txtID, but it needs remarks. Remarks are only editable
                // after a verify reported no existing lock.
                if(edtvehno.getText().length()>0 && txtModal.getText().length()>0 && edtRemarks.getText().length()>0){
                    String URI = GF.Serverhttp+ GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App","JobShop");
                    params.put("CASE","DONTLOAD_LOCK");
                    params.put("VEHNO",edtvehno.getText().toString());
                    params.put("EMPID",GF.getEmpId().toString());
                    // The remarks typed by the user are sent unchanged as the lock reason.
                    params.put("REMARKS",edtRemarks.getText().toString());
                    params.put("RIGHTS",String.valueOf(GF.getSUser()));
                    params.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URI).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {

                            String ret=result.getResponseText();
                            int k=ret.indexOf("<!DOCTYPE");
                            String ReturnValue="";
                            if(k>0){
                                ReturnValue=ret.substring(0,k);
                            }else{
                                ReturnValue=ret;
                            }
                            ReturnValue=ReturnValue.replace("\r\n\r\n","");
                            // Same reply handling as the extend: always shown, with fields cleared
                            // only when the reply does not start with "#".
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);

                            if(!ReturnValue.startsWith("#")){
                                ClearTexts();
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        @Override
                        public void onExceptionOccured(Exception exception) {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        btnAllLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlocking needs a positive lock id from the verify. It also checks that remarks
                // are non-empty, which the read-only lock summary satisfies.
                if(edtvehno.getText().length()>0 && txtModal.getText().length()>0 && edtRemarks.getText().length()>0 && Integer.valueOf(txtID.getText().toString())>0){
                    String URI = GF.Serverhttp+ GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App","JobShop");
                    params.put("CASE","DONTLOAD_UNLOCK");
                    params.put("VEHNO",edtvehno.getText().toString());
                    params.put("EMPID",GF.getEmpId().toString());
                    // LOADID identifies which lock record to lift, rather than the vehicle number
                    // alone.
                    params.put("LOADID",txtID.getText().toString());
                    params.put("RIGHTS",String.valueOf(GF.getSUser()));
                    params.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URI).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {

                            String ret=result.getResponseText();
                            int k=ret.indexOf("<!DOCTYPE");
                            String ReturnValue="";
                            if(k>0){
                                ReturnValue=ret.substring(0,k);
                            }else{
                                ReturnValue=ret;
                            }
                            ReturnValue=ReturnValue.replace("\r\n\r\n","");
                            // Same reply handling as the extend and lock: the fields are cleared
                            // only on a reply that does not start with "#".
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);

                            if(!ReturnValue.startsWith("#")){
                                ClearTexts();
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        @Override
                        public void onExceptionOccured(Exception exception) {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String URI = GF.Serverhttp+ GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                // The listing is not tied to a vehicle. It sends the month and year spinner values
                // and the master employee id rather than getEmpId.
                ProgressMessage = "pl wait. searching details ....";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "JobShop");
                params.put("CASE", "DONTLOAD_VIEW");
                params.put("DMONTH", spnrMonth.getSelectedItem().toString());
                params.put("DYEAR", spnrYear.getSelectedItem().toString());
                params.put("EMPID", GF.getMastEmpId().toString());
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(URI).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {

                        ReturnValue = result.getResponseText();
                        // Unlike the other handlers, this one writes the shared ReturnValue field
                        // and trims it in place; a marker at index 0 keeps the whole text.
                        int k = ReturnValue.indexOf("<!DOCTYPE");
                        if (k > 0) {
                            ReturnValue = ReturnValue.substring(0, k);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                        // Removes every row from the table before drawing, so repeated searches do
                        // not stack results.
                        while (TBLLOADDATA.getChildCount() >= 1) {
                            TableRow tr = (TableRow) TBLLOADDATA.getChildAt(0);
                            TBLLOADDATA.removeView(tr);
                        }

                        String cellDataLocal[] = {""};
                        String cl = "#e9faea";
                        int i = 0;
                        // A reply starting with "#" is shown as a message and the table stays
                        // empty. Otherwise records separated by "~" are split on commas, one table
                        // row each.
                        if (!ReturnValue.startsWith("#")) {
                            try {
                                while (ReturnValue.length() > 0) {
                                    int j = ReturnValue.indexOf("~");
                                    // Each record must end with "~". A trailing piece without it
                                    // throws, and the catch keeps the rows already added before
                                    // showing the error as a toast.
                                    String temp = ReturnValue.substring(0, j);
                                    cellDataLocal = temp.split(",");
                                    if (i == 0) {
                                        // Record 0 is stored as Header and drawn as the dark
                                        // header row by addDetailRowToTable.
                                        Header = cellDataLocal;
                                    }
                                    // The column count comes from each record's own field count,
                                    // so rows with different numbers of fields get different
                                    // numbers of cells.
                                    addDetailRowToTable(cellDataLocal, cellDataLocal.length, i, TBLLOADDATA, Header, cl);
                                    ReturnValue = ReturnValue.substring(j + 1);
                                    i++;
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, Boolean.valueOf(true));
                        }
                        // Runs on both the table and the message path. The dialog therefore closes
                        // once parsing ends, including after a caught parse error.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {
                    }
                }).createRequet().sendRequestText();
            }
        });
    }

    /**
     * Inflates one TableRow from rowview and one TextView per field from txtview, then appends the
     * row to tabelAcc. Row 0 draws as white text on a dark background. Later rows get a white
     * background, with a stripe colour on the even-indexed columns 0, 2, 4 and so on.
     */
    public void addDetailRowToTable(String[] cellDataLocal, int columnCount, int rowIndex, TableLayout tabelAcc, String[] T, String stripeColor) {

        float fontPixels = getResources().getDimension(R.dimen.Text_SmallFont);
        final float scale = getResources().getDisplayMetrics().density;
        // Converts the small-font pixel size to a dp count for setTextSize, the same way as the
        // popup header.
        int dpText = (int) (fontPixels / scale);

        LayoutInflater mInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The TableRow is taken out of the inflated rowview layout by its id, then added to the
        // table with its padding set below.
        TableRow t = (TableRow)mInflater.inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
        for (int p = 0; p < columnCount; p++) {
            LayoutInflater mInner = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View tx = mInner.inflate(R.layout.txtview, null);
            TextView txtRentalRow = (TextView)tx.findViewById(R.id.txtdefault);
            txtRentalRow.setPadding(10, 10, 20, 10);
            txtRentalRow.setTextColor(Color.parseColor("#363636"));
            txtRentalRow.setGravity(Gravity.LEFT);

            // Stripes apply only to data rows; the header row uses the row background instead.
            if ((p % 2 == 0) && (rowIndex != 0)) {
                txtRentalRow.setBackgroundColor(Color.parseColor(stripeColor));
            }

            if (rowIndex == 0) {
                t.setBackgroundColor(Color.parseColor("#363636"));
                txtRentalRow.setTextColor(Color.parseColor("#FFFFFF"));
                txtRentalRow.setTextSize(dpText);
                txtRentalRow.setGravity(Gravity.LEFT);
                txtRentalRow.setText(cellDataLocal[p].toString());
            } else {
                t.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtRentalRow.setTextSize(dpText);
            }
            // Each cell's text is taken from the field at the same position, so columnCount must
            // not exceed cellDataLocal.length.
            txtRentalRow.setText(cellDataLocal[p].toString());
            t.addView(tx);
        }
        t.setPadding(10, 10, 10, 10);
        tabelAcc.addView(t);
    }

    /**
     * Resets the date, model and remarks and hides both panels. The vehicle number and txtID are
     * left as they were, so a lock id stays in txtID until the next verify replaces it.
     */
    private void ClearTexts(){
        txtDate.setText("");
        txtModal.setText("");
        edtRemarks.setText("");
        loutdontload.setVisibility(View.GONE);
        loutExtend.setVisibility(View.GONE);
    }
}
