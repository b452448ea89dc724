/*
 * Reports delivery performance for a chosen month and year, together with the text typed in
 * txtTPT. On setup it fills the auto-complete list from the comma-separated text that
 * RepetativeClass.TPTList returns, offers the current and two previous years, and preselects the
 * current month and year. Pressing btnDisplay posts these choices, with the employee id and IMEI,
 * to the server's JobShop page via WatchVolleyResponse. A reply starting with "#" is shown in an
 * alert dialog; otherwise the previous table is cleared and each "~"-terminated row is split on
 * commas and drawn by addDetailRowToTable. The screen is held in portrait between onResume and
 * onPause.
 */
package com.obrera.digitalvrl.TPT;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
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

public class TPTtoDeliveryCity_Performance extends Fragment{
    /**
     * Supplies the comma-separated list that is read once in onActivityCreated.
     */
    RepetativeClass TPTClass= new RepetativeClass();
    String ReturnValue,progressMessage;
    AutoCompleteTextView txtTPT;
    String[] Arr;
    Spinner spnrMonth,spnrYear;
    Button btnDisplay;
    GlobalFunctions GF;
    TableLayout TBLDELPERFORM;
    ProgressDialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.tpt_tpttodeliverycity_time, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the host activity rather than the inflated rootView, so these
        // ids must be unique within that activity's layout.
        txtTPT = (AutoCompleteTextView) getActivity().findViewById(R.id.txttpt);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        btnDisplay=(Button) getActivity().findViewById(R.id.btnDisplay);
        TBLDELPERFORM=(TableLayout) getActivity().findViewById(R.id.TBLDELPERFORM);

        ReturnValue=TPTClass.TPTList(getActivity());
        // An empty string from TPTList still yields a list with one empty entry.
        Arr=ReturnValue.split(",");// split array by ","
        List<String> tptList= Arrays.asList(Arr);
        // Set Data in AutoCompleteTextView
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, android.R.id.text1, tptList);
        txtTPT.setAdapter(adapter);
        txtTPT.setThreshold(0);// show the drop down before any character is typed


        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Spinner Drop down elements
        List<String> list = new ArrayList<String>();
        // Years are ordered oldest first: current year minus 2, minus 1, then the current year, so
        // the current year is always the last item and getPosition below finds it.
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-2));
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinneritem,list);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spnrYear.setAdapter(dataAdapter);


        // Months are two-digit strings, so the request sends MONTH as "01" to "12".
        List<String> li = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");

        ArrayAdapter<String> datadapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinneritem,li);
        // Drop down layout style
        datadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // attaching data adapter to spinners
        spnrMonth.setAdapter(datadapter);
        //set selected month on spinner
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH); //0 Start
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));
        // Calendar.MONTH counts from 0, so month+1 is padded to two digits to match the spinner
        // items: month 2 gives "03", month 9 gives "10".
        String mm= month <9 ? "0"+String.valueOf(month+1):String.valueOf(month+1);
        spnrMonth.setSelection(datadapter.getPosition(String.valueOf(mm)));
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressMessage="Delivery Time Taken.";
                String url =
                        GF.Serverhttp +
                                GF.ServerIp+
                                "/"+
                                GF.ServerPrefix+
                                "/Accounts/MobileApp-Job.aspx";

                // All values are read at click time, so the request uses whatever month, year and
                // text are showing then.
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "JobShop");
                params.put("CASE", "TPTDELIVERYPERFORMANCE");
                params.put("MONTH", spnrMonth.getSelectedItem().toString());
                params.put("YEAR", spnrYear.getSelectedItem().toString());
                params.put("FROMTPT", txtTPT.getText().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A random value makes the parameters of each request differ from the last.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText
                        (
                                new WatchVolleyResponse.ResponseText() {
                                    // Shadows the fragment's progressDialog field; this one is
                                    // created in preSendndRequestText and dismissed on success or
                                    // on exception.
                                    ProgressDialog progressDialog;
                                    @Override
                                    public void preSendndRequestText() {
                                        progressDialog=new ProgressDialog(getActivity());
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(progressMessage);
                                        progressDialog.show();
                                    }
                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText responseText) {
                                        if (progressDialog.isShowing()) {progressDialog.dismiss();}//Hide progressbar
                                        String result=responseText.getResponseText();
                                        // Text from the first "<!DOCTYPE" onward is dropped,
                                        // unless the marker is at position 0.
                                        int i=result.indexOf("<!DOCTYPE");
                                        String Output="";
                                        if (i>0){
                                            Output=result.substring(0, i);
                                        }else{
                                            Output=result;
                                        }
                                        result= Output.replace("\r\n\r\n","");
                                        // A "#" reply leaves the earlier table on screen, since
                                        // the table is cleared only on the branch below.
                                        if (result.startsWith("#")){
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "Info",result, true);
                                        }else {
                                            String[] dtls = new String[1];
                                            dtls[0]="";
                                            TBLDELPERFORM.removeAllViews();
                                            try {
                                                // rows are separated by "~", columns by ","
                                                while (result.length()>0){
                                                    // Every row must end with "~"; a missing final "~"
                                                    // makes substring throw, and the catch below shows
                                                    // its message after the earlier rows have been
                                                    // added.
                                                    int ix = result.indexOf("~");
                                                    String ColData=result.substring(0, ix);
                                                    // Without a limit, split drops trailing empty
                                                    // columns. Each row needs at least 23 cells after
                                                    // that, because addDetailRowToTable reads index 22
                                                    // before its per-cell try; a shorter row throws out
                                                    // to the catch below and stops the parsing.
                                                    dtls = ColData.split(",");
                                                    // Earlier result rows were removed above, so only
                                                    // the rows of this response are shown.
                                                    addDetailRowToTable(dtls,dtls.length);
                                                    result=result.substring(ix+1);
                                                }
                                            }catch (Exception e) {
                                                int duration = Toast.LENGTH_LONG;
                                                Toast toast = Toast.makeText(getActivity(), "" +e.getMessage(), duration);
                                                toast.show();
                                            }
                                        }
                                        // hides soft key pad
                                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(txtTPT.getWindowToken(), 0);
                                    }
                                    @Override
                                    public void onExceptionOccured(Exception exception) {
                                        // A failed request only closes the dialog; no message is
                                        // shown.
                                        progressDialog.dismiss();
                                    }
                                }
                        ).createRequet().sendRequestText();

            }
        });
    }

    @Override
    public void onResume() {
        // Paired with onPause, so the portrait lock lasts only while this fragment is resumed.
        super.onResume();
        // set activity to portrait mode
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause() {
        super.onPause();
        // let the sensor choose the orientation again
        final Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Builds one TableRow with a TextView per cell and appends it to TBLDELPERFORM. Column 22
     * holds the total deliveries and is shown as sent, right-aligned. Columns 1 to 21 are counts
     * shown as whole percentages of that total, also right-aligned. Column 0 and any columns after
     * 22 are shown left-aligned as sent. Cells at even indexes are light green.
     */
    public void addDetailRowToTable(String[] data, int ColCount){
        // Converts the dimension from pixels back to dp for setTextSize, which takes sp: 24 px at
        // density 2 gives 12.
        int FontSize=(int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View wrapper = inflater.inflate(R.layout.rowview, null);
        TableRow AddRow = (TableRow) wrapper.findViewById(R.id.rowdefault);
        // Parsed before the loop and outside its try, so a non-numeric or missing column 22 throws
        // to the caller's catch and no row is added.
        int TotalDeliveries=Integer.valueOf(data[22]);
        for(int i=0; i<ColCount; i++){
            // Any exception in a cell shows its message and stops adding cells, but the row is
            // still appended with the cells built so far.
            try{
            LayoutInflater inflater1 = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View wrapper1 = inflater1.inflate(R.layout.txtview, null);
            TextView TVDEF = (TextView) wrapper1.findViewById(R.id.txtdefault);
            TVDEF.setPadding(10, 10, 20, 10);
            TVDEF.setTextColor(Color.parseColor("#363636"));
                if ( (i%2)==0){
                    TVDEF.setBackgroundColor(Color.parseColor("#e9faea"));
                }
                TVDEF.setTextSize(FontSize);
                String CellData="";
                if (i>=1 && i<22){
                    // day-wise deliveries shown as percentage of the total in column 22
                    TVDEF.setHint(String.valueOf(i-1));
                    int daywisedeliveryqty=0;
                    // An empty cell counts as 0 deliveries.
                    if (data[i].length()>0){ daywisedeliveryqty=Integer.valueOf(data[i]);}
                    if (daywisedeliveryqty>0){
                    // Integer division truncates before Math.round sees the value: 3 of 40 gives
                    // 300/40 = 7, and 1 of 200 gives 0, which is shown as ".". A positive count
                    // with a total of 0 throws here, and the per-cell catch ends the row.
                    int per=Math.round(daywisedeliveryqty*100/TotalDeliveries);
                        CellData=String.valueOf(per);
                        if (CellData.equals("0")){CellData=".";}
                    }else {
                        CellData=".";
                    }
                    TVDEF.setGravity(Gravity.RIGHT);
                }else{if (i==22){
                    TVDEF.setGravity(Gravity.RIGHT);
                    CellData=data[i];
                }else{
                    TVDEF.setGravity(Gravity.LEFT);
                    CellData=data[i];
                }

                }
            TVDEF.setText(CellData);
            AddRow.addView(wrapper1);}
            catch (Exception e) {
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getActivity(), e.getMessage().toString(), duration);
            toast.show();
            break;
        }
        }
        // Rows are appended after any already in the table; the caller clears the table once per
        // reply.
        TBLDELPERFORM.addView(AddRow);
    }

}
