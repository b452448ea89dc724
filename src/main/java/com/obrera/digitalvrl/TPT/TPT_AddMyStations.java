/*
 * Lets the user pick a city and add it to a personal station list stored on the server, and shows
 * that list as a table. The city suggestions come from a list already stored on the device, which
 * is read through RepetativeClass.ALLCITYList. LoadMyStations fetches and redraws the list; it
 * runs once on creation and again after each add that the server answers with "DONE.". Both
 * requests share the progressDialog and ProgressMessage fields.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

public class TPT_AddMyStations extends AppCompatActivity {

     TableLayout TBLStations;
     Button btnAddStation;
     AutoCompleteTextView txtStation;
     /**
      * Suggestions produced by splitting the stored city list on commas.
      */
     String[] Arr;
     ProgressDialog progressDialog;
     String ProgressMessage;
     GlobalFunctions GF;
     String ReturnValue;
     RepetativeClass CityList = new RepetativeClass();
     /**
      * LRow, toval and DDays are scratch state for parsing records, overwritten for every record
      * in LoadMyStations.
      */
     String LRow="";
     int toval = 0;
     String[] DDays = {""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tpt_myreports_addstations);
        txtStation= (AutoCompleteTextView)findViewById(R.id.txtStation);
        btnAddStation=(Button)findViewById(R.id.btnAddStation);
        TBLStations=(TableLayout)findViewById(R.id.TBLSTATION);

        // The application context is cast to GlobalFunctions to read the server address parts and
        // the employee and device identifiers.
        GF          =(GlobalFunctions)TPT_AddMyStations.this.getApplicationContext();
        ReturnValue = CityList.ALLCITYList(this);
        Arr = ReturnValue.split(",");
        // An empty stored list splits into a single empty string, so an empty first entry means
        // the city list has not been downloaded yet.
        if(Arr[0].equals("")){
            Toast.makeText(TPT_AddMyStations.this,"Download Branchlist , then try this option",Toast.LENGTH_LONG).show();
        }
        else{
            List<String> wordList = Arrays.asList(Arr);
            //storage conatainer for data hold the info
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, android.R.id.text1, wordList);
            txtStation.setAdapter(adapter);
            // Suggestions appear from the first typed character.
            txtStation.setThreshold(0);
            Toast.makeText(TPT_AddMyStations.this,"Loaded City List",Toast.LENGTH_LONG).show();
        }

        // Called after the suggestion setup, so the current station list loads whether or not any
        // cities are available.
        LoadMyStations();

        btnAddStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                ProgressMessage="pl wait..... .";
                Map<String, String> Pairs = new HashMap<String, String>();
                Pairs.put("App", "AcParty");
                Pairs.put("CASE", "TPT_MYSTATIONS_ADD");
                Pairs.put("EMPID", GF.getEmpId().toString());
                Pairs.put("IMEINO", GF.getIMEINo().toString());
                // Sends whatever text is in the field, which may or may not match a suggested
                // city. The server's reply decides whether the add succeeded.
                Pairs.put("CITY", txtStation.getText().toString());
                Pairs.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(TPT_AddMyStations.this)
                .toUrl(url)
                .withParams(Pairs)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {

                @Override
                public void preSendndRequestText() {

                    progressDialog = new ProgressDialog(TPT_AddMyStations.this);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(ProgressMessage);
                    progressDialog.show();

                }
                @Override
                public void onServerRespondsWithSuccess(MResultText rez) {
                    // The dialog is dismissed before any reload, so the dialog created by
                    // LoadMyStations replaces a dialog that is already closed.
                    progressDialog.dismiss();
                    String resp = rez.getResponseText();
                    // Everything from an "<!DOCTYPE" marker onward is cut off when the marker is
                    // not at position 0, leaving only the reply text.
                    int i = resp.indexOf("<!DOCTYPE");
                    if (i > 0)
                        resp = resp.substring(0, i);
                    ((InputMethodManager)TPT_AddMyStations.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(txtStation.getWindowToken(), 0);

                    String Rvalue= resp.replace("\r\n\r\n","");
                    // Only the exact reply "DONE." triggers a reload of the table. Any reply,
                    // success or not, is then shown in an alert.
                    if(Rvalue.toString().equals("DONE.")){
                        LoadMyStations();

                    }
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(TPT_AddMyStations.this, "STATION UPDATE",Rvalue, true);
                }
                @Override
                public void onExceptionOccured(Exception e) {
                }
                }).createRequet().sendRequestText();
            }
        });
    }
    /**
     * Requests the employee's stations and rebuilds TBLStations from the reply. Records end with
     * "~" and fields are separated by ",". A reply starting with "#" is shown as a toast and
     * leaves the table empty.
     */
    private void LoadMyStations(){
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
        ProgressMessage="pl wait..... Loading.";
        Map<String, String> Pairs = new HashMap<String, String>();
        Pairs.put("App", "AcParty");
        Pairs.put("CASE", "TPT_MYSTATIONS");
        Pairs.put("EMPID", GF.getEmpId().toString());
        Pairs.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random value, so repeated loads never send identical parameters.
        Pairs.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(TPT_AddMyStations.this)
        .toUrl(url)
        .withParams(Pairs)
        .setCallBackText(new WatchVolleyResponse.ResponseText() {

        @Override
        public void preSendndRequestText() {

            progressDialog = new ProgressDialog(TPT_AddMyStations.this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setIcon(R.drawable.digitalvrl);
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage(ProgressMessage);
            progressDialog.show();

        }
        @Override
        public void onServerRespondsWithSuccess(MResultText rez) {
            progressDialog.dismiss();
            String resp = rez.getResponseText();
            int i = resp.indexOf("<!DOCTYPE");
            if (i > 0)
                resp = resp.substring(0, i);
            String Rvalue= resp.replace("\r\n\r\n","");
            // The old rows are cleared before the reply is checked, so an error reply also empties
            // the table.
            while (TBLStations.getChildCount() >= 1) {
                TableRow row = (TableRow)TBLStations.getChildAt(0);
                TBLStations.removeView(row);
            }

            if (Rvalue.startsWith("#")) {
                Toast.makeText(TPT_AddMyStations.this, Rvalue, Toast.LENGTH_LONG).show();

            } else {
                try {
                    int rowNumber = 0;
                    while (Rvalue.length() > 0) {

                        // Each record must end with "~". Leftover text without one makes substring
                        // throw, and that exception is reported as a toast after the rows already
                        // parsed have been added. For example, "Pune~Nagpur~" produces rows 0 and
                        // 1.
                        toval = Rvalue.indexOf("~");
                        LRow = Rvalue.substring(0, toval);
                        DDays = LRow.split(",");
                        // RepetativeClass builds each row, receiving the row index, this activity
                        // as context, 1 and the key "TPT_MYSTATIONS".
                        TableRow row = CityList.addDetailRowToTableWithChecker(DDays, DDays.length, rowNumber,TPT_AddMyStations.this,1,"TPT_MYSTATIONS");
                        TBLStations.addView(row);
                        Rvalue = Rvalue.substring(toval + 1);
                        rowNumber = rowNumber + 1;
                    }
                } catch (Exception ex) {
                    Toast.makeText(TPT_AddMyStations.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            ((InputMethodManager)TPT_AddMyStations.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(txtStation.getWindowToken(), 0);
        }
        @Override
        public void onExceptionOccured(Exception e) {
        }
        }).createRequet().sendRequestText();

    }
}
