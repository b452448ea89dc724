/*
 * Loads a halt-vehicle report into a table when the activity is created, and lets the map image
 * open a tracking screen for the vehicles listed. The request posts case
 * TPT_MYREPORTS_HALTVEHICLES with the employee id and IMEI to the AcParty page, and a blocking
 * progress dialog shows while it runs. The reply is a run of comma-separated records, each ended
 * by "~", and each record becomes one row built by RepetativeClass.addDetailRowToTable. A reply
 * starting with "#" is shown as a toast instead of rows. The map click reads the third cell of
 * every row after the first, joins the values with "#" and passes them to TrackVehicles as extra
 * VEHNO.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.Reports.TrackVehicles;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class TPT_MYHaltVehicles extends AppCompatActivity {

    String ReturnValue = "", ProgressMessage = "";
    TableLayout TBLHALTVEHICLES;
    ProgressDialog progressDialog;
    RepetativeClass TBLRow = new RepetativeClass();
    ImageView imgOnMap;
    GlobalFunctions GF;
    String LRow = "";
    /**
     * Position of the next "~" in the reply text while the rows are parsed.
     */
    int toval = 0;
    String[] DDays = {""};
    /**
     * Rebuilt from the table's rows on every map click.
     */
    String VehiclesList = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpt_myreports_haltvehicles);
        TBLHALTVEHICLES = findViewById(R.id.TBLHALTVEHICLES);
        imgOnMap = findViewById(R.id.imgOnMap);
        GF = (GlobalFunctions) getApplicationContext();
        imgOnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on each click so that repeated taps do not add the same vehicles again.
                VehiclesList = "";
                try {
                    // Starts at 1, so row 0 (the first record, added with rno 0) is skipped.
                    for (int currentRow = 1; currentRow < TBLHALTVEHICLES.getChildCount(); currentRow++) {
                        View child = TBLHALTVEHICLES.getChildAt(currentRow);
                        if (child instanceof TableRow) {
                            TableRow tblRow = ((TableRow) child);
                            for (int currentColumn = 1; currentColumn < tblRow.getChildCount(); currentColumn++) {
                                // Only the cell at index 2 is read; with two data rows holding
                                // "KA01" and "KA02" there, the list becomes "KA01#KA02".
                                if (currentColumn == 2) {
                                    TextView ColumnData = (TextView) tblRow.getChildAt(currentColumn);
                                    String Value = ColumnData.getText().toString();
                                    if (VehiclesList.length() > 0) {
                                        VehiclesList = VehiclesList + "#" + Value;
                                    } else {
                                        VehiclesList = Value;
                                    }
                                }
                            }
                        }
                    }
                } catch (SQLiteException se) {
                    Toast.makeText(TPT_MYHaltVehicles.this, se.getMessage(), Toast.LENGTH_LONG).show();
                }
                // An empty list (no data rows yet, or empty cells) starts no tracking screen.
                if (VehiclesList.length() > 0) {
                    Intent vReports = new Intent(TPT_MYHaltVehicles.this, TrackVehicles.class);
                    vReports.putExtra("VEHNO", VehiclesList);
                    startActivity(vReports);
                }
            }
        });
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
        ProgressMessage = "pl wait..... .";
        Map<String, String> params = new HashMap<>();
        params.put("App", "AcParty");
        params.put("CASE", "TPT_MYREPORTS_HALTVEHICLES");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        // A random number, so each request carries a different parameter value.
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(TPT_MYHaltVehicles.this).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                // A new non-cancelable dialog for each request; the success and failure callbacks
                // dismiss it.
                progressDialog = new ProgressDialog(TPT_MYHaltVehicles.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(ProgressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText data) {
                String response = data.getResponseText();
                // Cuts off an HTML page after the data, but only when the marker is not at index
                // 0.
                int idx = response.indexOf("<!DOCTYPE");
                if (idx > 0) {
                    response = response.substring(0, idx);
                }
                response = response.replace("\r\n\r\n", "");

                // Removes every existing child first, so a reload replaces the table instead of
                // appending to it.
                while (TBLHALTVEHICLES.getChildCount() >= 1) {
                    TableRow row = (TableRow) TBLHALTVEHICLES.getChildAt(0);
                    TBLHALTVEHICLES.removeView(row);
                }
                if (response.startsWith("#")) {
                    Toast.makeText(TPT_MYHaltVehicles.this, response, Toast.LENGTH_LONG).show();
                } else {
                    int rno = 0;
                    try {
                        // Each pass takes the text up to the first "~", splits it on commas, adds
                        // a row and drops the used part; "A,B~C,D~" gives rows [A,B] and [C,D],
                        // then ends on an empty string. Text left without a "~" makes indexOf
                        // return -1, substring throws, and the catch shows a toast while keeping
                        // the rows already added.
                        while (response.length() > 0) {
                            toval = response.indexOf("~");
                            LRow = response.substring(0, toval);
                            // String.split drops trailing empty fields, so "A,B,," gives two
                            // cells, not four.
                            DDays = LRow.split(",");
                            TBLHALTVEHICLES.addView(TBLRow.addDetailRowToTable(DDays, DDays.length, rno, TPT_MYHaltVehicles.this, "TPT_MYHALTVEHICLES", "#e9faea"));
                            response = response.substring(toval + 1);
                            rno++;
                        }
                    } catch (Exception e) {
                        Toast.makeText(TPT_MYHaltVehicles.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onExceptionOccured(Exception e) {
                // A failed request leaves the table as it was, because the table is cleared only
                // in the success path.
                progressDialog.dismiss();
            }
        }).createRequet().sendRequestText();

    }
}
