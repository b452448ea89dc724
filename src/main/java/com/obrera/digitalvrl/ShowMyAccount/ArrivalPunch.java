/*
 * Lets a driver record an arrival punch in or out with the device's current coordinates, and lists
 * that driver's earlier punches from a server. onCreate shows today's date and shows the punch
 * button only when a driver id above zero is stored in the application object. It then loads the
 * punch table and asks in a dialog before registering network and GPS location updates. Each
 * location fix fills the latitude and longitude text fields, and the punch button needs both to be
 * non-empty before it posts them with the chosen in/out letter. A punch reply not starting with
 * "#" reloads the table, and onDestroy unregisters the location listener.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ArrivalPunch extends AppCompatActivity implements LocationListener {
    TextView tvDate ,tvlat,tvlon,txtdrvname;
    Button btnPunchAttend;
    ProgressDialog progressDialog;
    String  ReturnValue , URLMsg;
    private LocationManager locationManager;

    private String providerFine,providerCoarse;
    /**
     * Starts as "I" until a radio button is checked; then it holds that button's full text, and
     * only its first character is sent.
     */
    String INOUT="I";
    private double latitude,longitude=0.0;
    private Location location=null;
    GlobalFunctions GF;
    String progressMessage;

    RepetativeClass  TBLRow = new RepetativeClass();
    RadioGroup optRadio;
    TextView tvsheet,tvtime;
    TableLayout TBL_DRVPUNCH;
    /**
     * Shared scratch fields for parsing the punch list: each "~"-terminated record goes into LRow,
     * its comma-split cells into DDays, and toval holds the position of the "~".
     */
    String[]  DDays = {""};
    String  LRow ="";
    int toval=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sma_arrivalpunch);
        tvDate = (TextView)findViewById(R.id.txtDate);
        tvlat = (TextView)findViewById(R.id.txtlat);
        tvlon = (TextView)findViewById(R.id.txtlon);
        txtdrvname = (TextView)findViewById(R.id.txtdrvname);
        btnPunchAttend = (Button)findViewById(R.id.btnPunch);
        optRadio = (RadioGroup) findViewById(R.id.optRadio);
        GF=(GlobalFunctions)getApplicationContext();
        TBL_DRVPUNCH= (TableLayout) findViewById(R.id.TBL_DRVPUNCH) ;


        Calendar cal = Calendar.getInstance();
        int mDay = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so 5 March reads MONTH 2 and is shown as 5-3 after
        // adding one.
        int mMonth = cal.get(Calendar.MONTH)+1;
        int  mYear = cal.get(Calendar.YEAR);
        tvDate.setText("Today's Date : " + mDay + "-" + mMonth + "-" + mYear);

        providerFine=LocationManager.GPS_PROVIDER;
        providerCoarse =LocationManager.NETWORK_PROVIDER;


        // The stored driver id is parsed as an integer; only a value above zero counts as a
        // selected driver and makes the punch button visible.
        if(Integer.valueOf(GF.getDSPDriverId())>0) {
            txtdrvname.setText(GF.getDSPDriverName());
            btnPunchAttend.setVisibility(View.VISIBLE);
        }else{
            txtdrvname.setText("Select Driver First");
            btnPunchAttend.setVisibility(View.GONE);
        }

        // The table loads at once with the stored driver id, before and independent of any
        // location fix.
        loadprevdetails();

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        try {
            // -Ask The Permission--------------------------------------------------
            AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
            alt_bld.setMessage(
                    "Digital VRL+ is Requesting Your Location to show the report. Do You want to Allow Permission ? ")
                    .setTitle("Info")
                    .setCancelable(true)
                    .setIcon(R.drawable.digitalvrl)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        // Runs only on OK; CANCEL registers no location listener, so the
                        // coordinate fields stay empty and the punch button only shows the alert.
                        public void onClick(DialogInterface dialog, int which) {
                            //--start listener-----
                            if(providerCoarse != null){
                                // Both provider branches check the fine-location permission;
                                // without it the handler returns before registering either
                                // provider.
                                if (ActivityCompat.checkSelfPermission(ArrivalPunch.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                // Network updates are requested at most every 3000 ms with no
                                // minimum distance, while GPS below asks for every update.
                                locationManager.requestLocationUpdates(providerCoarse, 3000, 0, ArrivalPunch.this);
                                location = locationManager.getLastKnownLocation(providerCoarse);
                            }
                            if(providerFine != null){
                                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                locationManager.requestLocationUpdates(providerFine, 0, 0, ArrivalPunch.this);
                                // When both providers are read, the GPS last-known location
                                // replaces the network one, even with null when GPS has no fix.
                                location = locationManager.getLastKnownLocation(providerFine);
                            }

                            // A cached fix is shown at once through the same callback the
                            // providers use; with none, the user is told to enable GPS.
                            if(location != null)
                                onLocationChanged(location);
                            else
                                Toast.makeText(ArrivalPunch.this,  "Please Enable GPS on your Device", Toast.LENGTH_LONG).show();
                        }
                    })
                    .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = alt_bld.create();
            // -Show the Alert -------------------------------------------------------
            alert.show();
        } catch (Exception e) {
            Toast.makeText(ArrivalPunch.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }


        optRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton btnSelected = (RadioButton) group.findViewById(checkedId);
                if (null != btnSelected && checkedId != -1) {
                    // Stores the checked button's text; the check on -1 skips the callback fired
                    // when the group is cleared.
                    INOUT = btnSelected.getText().toString();
                }
            }
        });



        btnPunchAttend.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fields are only filled by onLocationChanged, so this needs at least
                        // one successful fix.
                        if (tvlat.getText().length()>0 && tvlon.getText().length() >0 )
                        {
                            String URL= GF.Serverhttp+ GF.ServerIp+"/" + GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                            progressMessage="Punching Attendance";

                            Map<String, String> params = new HashMap<String, String>();
                            params.put("App", "JobShop" );
                            params.put("CASE", "DRV_ARRPUNCH");
                            params.put("LAT", tvlat.getText().toString());
                            params.put("LON", tvlon.getText().toString());
                            // Sends one letter, e.g. "I" from the default, or the first letter of
                            // whichever radio button text was chosen.
                            params.put("INOUT", INOUT.substring(0,1).toString());
                            params.put("DRVID", GF.getDSPDriverId().toString());
                            // A fresh random value each time, so no two requests carry identical
                            // parameters.
                            params.put("ABC", String.valueOf(Math.random()));

                            WatchVolleyResponse.with(ArrivalPunch.this).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(ArrivalPunch.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    ReturnValue=result.getResponseText();
                                    if (progressDialog.isShowing()) {
                                        // Dismissed before loadprevdetails runs, whose own request
                                        // sets up a new dialog in the same shared progressDialog
                                        // field.
                                        progressDialog.dismiss();
                                    }
                                    //removing html w error-----
                                    int indExist=ReturnValue.indexOf("<!DOCTYPE");
                                    // Cuts off any HTML page appended after the reply text; an
                                    // HTML page at index 0 is kept, since only a position above
                                    // zero is trimmed.
                                    if(indExist>0)ReturnValue=ReturnValue.substring(0,indExist);
                                    ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                    // A reply starting with "#" is treated as an error: the table
                                    // is not reloaded, but the message is still shown in the
                                    // alert.
                                    if(!ReturnValue.startsWith("#")){
                                        loadprevdetails();
                                    }
                                    //Alert Message Shown-----------------
                                    AlertDialog.Builder alt_bld = new AlertDialog.Builder(ArrivalPunch.this);
                                    alt_bld.setMessage(ReturnValue).setIcon(R.drawable.digitalvrl).setTitle("Info")
                                            .setCancelable(false)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                    Calendar cal = Calendar.getInstance();
                                                    int mDay = cal.get(Calendar.DAY_OF_MONTH);
                                                    int mMonth = cal.get(Calendar.MONTH);
                                                    int mYear = cal.get(Calendar.YEAR);

                                                }
                                            });
                                    AlertDialog alert = alt_bld.create();
                                    alert.show(); //Alert Message Shown-----------------

                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {
                                }
                            }).createRequet().sendRequestText();

                        }
                        else
                        {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(ArrivalPunch.this, "Info", "pl Enable GPS, Otherwise Attendance will not be Updated/ Fill All Values !!!",Boolean .valueOf(true));
                        }
                    }
                }
           );


    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // The text form is cut to eight characters, e.g. 12.9715987 gives "12.97159" and
            // -73.985428 gives "-73.9854"; a shorter text makes substring throw, and the catch
            // shows a toast.
            tvlat.setText((location.getLatitude() + "").substring(0, 8));
            tvlon.setText((location.getLongitude() + "").substring(0, 8));
            latitude = location.getLatitude();
            // The punch request sends the eight-character text from the fields, not these double
            // values.
            longitude = location.getLongitude();
        } catch (Exception ex) {
            Toast.makeText(ArrivalPunch.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

        Toast.makeText(this, "Enabled new provider " + provider,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            // Both provider registrations used this activity as listener, so one call stops GPS
            // and network updates.
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }


    /**
     * Fetches the selected driver's punch history and rebuilds the table; called from onCreate and
     * after each punch reply not starting with "#".
     */
    private void loadprevdetails( ) {
        String URL= GF.Serverhttp+ GF.ServerIp+"/" + GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
        progressMessage="pl wait..... .";

        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop" );
        params.put("CASE", "VTS_DRVPUNCH_DETAILS");
        params.put("DRVID", GF.getDSPDriverId().toString());
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(ArrivalPunch.this).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                progressDialog = new ProgressDialog(ArrivalPunch.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText result) {
                String response=result.getResponseText();

                int indExist=response.indexOf("<!DOCTYPE");

                // Same cleanup as the punch reply: trailing HTML after index zero is cut and every
                // blank-line pair "\r\n\r\n" is removed.
                if(indExist>0)response=response.substring(0,indExist);
                response=response.replace("\r\n\r\n","");
                // Removes the first child until none remain, so rows from a previous load never
                // pile up; every child is cast to TableRow.
                while (TBL_DRVPUNCH.getChildCount() >= 1)
                {
                    TableRow rowss = (TableRow) TBL_DRVPUNCH.getChildAt(0);
                    TBL_DRVPUNCH.removeView(rowss);
                }

                if(response.startsWith("#")){
                    // Duration 1 is the value of Toast.LENGTH_LONG.
                    Toast.makeText(ArrivalPunch .this,  response ,1 ).show();
                }
                else {
                    try {
                        int cntr = 0;
                        // Reply records end with "~" and hold comma-separated cells; "a,b~c,d~"
                        // gives rows [a,b] then [c,d] and leaves an empty string, which ends the
                        // loop.
                        while (response.length() > 0) {
                            toval = response.indexOf("~");
                            // If the rest has no "~", indexOf gives -1 and substring throws; the
                            // catch shows the message, and rows added so far stay in the table.
                            LRow = response.substring(0, toval);
                            DDays = LRow.split(",");
                            // cntr is the zero-based row index passed to the row builder along
                            // with the cell count and a fixed background colour.
                            TBL_DRVPUNCH.addView(TBLRow.addDetailRowToTable(DDays, DDays.length, cntr,  ArrivalPunch.this,"DRV_ARRIVALPUNCH","#e9faea"));
                            response = response.substring(toval + 1);
                            cntr = cntr + 1;
                        }

                    } catch (Exception ex) {
                        Toast.makeText(ArrivalPunch .this,  "" + ex.getMessage(),1 ).show();
                    }
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onExceptionOccured(Exception ex) {
                // On a request failure only the dialog is closed; the table has not been touched
                // yet, so it keeps its earlier rows.
                progressDialog.dismiss();
            }
        }).createRequet().sendRequestText();
    }

}
