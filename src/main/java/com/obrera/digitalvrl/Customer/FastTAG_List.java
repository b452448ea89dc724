/*
 * Shows a server-supplied table for a chosen state. Picking any spinner entry other than "SELECT
 * STATE" posts a FASTTAGLIST request to the server's job page. The reply is cut at any HTML page
 * marker and split into rows on "~" and cells on ",", and addDetailRowToTable turns each row into
 * a styled TableRow. Row 0 becomes a dark header, and tapping a cell in column 3 places a call. A
 * reply starting with "#" is shown as a toast instead of a table.
 */
package com.obrera.digitalvrl.Customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class FastTAG_List extends Activity {
    String progressMessage;
    GlobalFunctions GF;

    TableLayout TBLTollPlaza;
    LinearLayout loutNos;
    ProgressDialog progressDialog;

    Spinner spnrState;
    String BackColor="#FFFFFF";
    /**
     * LRow, toval, DDays and rowIndex hold the parse loop's current row, separator position, cells
     * and row counter. rowIndex is reset for each reply.
     */
    String LRow="";
    int toval=0;

    String[] DDays={""};
    int rowIndex=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_fasttag_tollplaza);

        spnrState = (Spinner)findViewById(R.id.spnrState);
        TBLTollPlaza = (TableLayout)findViewById(R.id.TBLTollPlaza);
        loutNos=(LinearLayout) findViewById(R.id.loutNos);

        GF=(GlobalFunctions)getApplicationContext();

        spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder entry and is coloured red. Real states are shown
                // in dark grey.
                if (position== 0) {
                    ((TextView)parent.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView)parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView)parent.getChildAt(0)).setGravity(Gravity.LEFT);
                // Choosing the placeholder sends no request and leaves the current table
                // unchanged.
                if(!spnrState.getSelectedItem().equals("SELECT STATE"))
                {
                    // The loutNos section is hidden as soon as a real state is chosen.
                    loutNos.setVisibility(View.GONE);
                    progressMessage="Loading Fast TAG List";
                    String URL=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    Map<String, String> mapParams = new HashMap<String, String>();
                    mapParams.put("App","JobShop");
                    mapParams.put("CASE","FASTTAGLIST");


                    mapParams.put("STATE", spnrState.getSelectedItem().toString());
                    mapParams.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(FastTAG_List.this)
                            .toUrl(URL)
                            .withParams(mapParams)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                // This callback has its own dialog field, so each request
                                // dismisses the dialog it created rather than a shared one.
                                ProgressDialog progressDialog;
                                @Override
                                public void preSendndRequestText() {

                                    progressDialog = new ProgressDialog(FastTAG_List.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();


                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText mResultString) {
                                    progressDialog.dismiss();

                                    String Output="";
                                    int Hint;
                                    Output = mResultString.getResponseText();
                                    Hint = Output.indexOf("<!DOCTYPE");
                                    String htmlhint = "";
                                    if (Hint > 0) {
                                        htmlhint = Output.substring(0, Hint);
                                    } else {
                                        htmlhint = Output;
                                    }
                                    // Restarting at 0 makes the first row of each reply the header
                                    // row in addDetailRowToTable.
                                    rowIndex=0;
                                    htmlhint=htmlhint.replace("\r\n\r\n","");

                                    // Removes every existing row before the new reply is drawn, so
                                    // rows from a previous state never remain.
                                    while (TBLTollPlaza.getChildCount() >= 1) {
                                        TableRow v = (TableRow) TBLTollPlaza.getChildAt(0);
                                        TBLTollPlaza.removeView(v);
                                    }

                                    // A reply starting with "#" is shown whole as a toast, which
                                    // leaves the table empty.
                                    if (htmlhint.startsWith("#")) {
                                        Toast.makeText(FastTAG_List.this, htmlhint, Toast.LENGTH_LONG).show();
                                    } else {
                                        try {
                                            // Rows are separated by "~", columns by ","
                                            while (htmlhint.length()>0) {
                                                // Example: "Name,Road,City,Phone~P1,NH1,X,12345~"
                                                // yields a 4-cell header row, then a 4-cell data
                                                // row, and ends with an empty string. A final
                                                // segment with no "~" makes indexOf return -1 and
                                                // substring throw, and the catch shows a toast while
                                                // keeping the rows already added.
                                                toval=htmlhint.indexOf("~");
                                                LRow=htmlhint.substring(0,toval);
                                                DDays=LRow.split(",");
                                                addDetailRowToTable(DDays,DDays.length,rowIndex);
                                                htmlhint=htmlhint.substring(toval+1);
                                                rowIndex=rowIndex+1;
                                            }
                                        } catch (Exception ex) {
                                            Toast.makeText(FastTAG_List.this, ex.getMessage() + "", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {
                                    progressDialog.dismiss();
                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> view) {

            }
        });

    }

    public void addDetailRowToTable(String[] job, int colSize, int rowIndex)
    {
        // The dimension comes back in pixels and is divided by the screen density to get a dp
        // value. For example, 24 px at density 2 gives 12, which is truncated to an int and passed
        // to setTextSize as sp.
        float px = getResources().getDimension(R.dimen.Text_SmallFont);
        float dp=px/getResources().getDisplayMetrics().density;
        int Tsize= (int) (dp);

        TableRow tr;
        View rowView = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        tr = (TableRow)rowView.findViewById(R.id.rowdefault);

        // colSize is the length of the split array, so every job[col] below is in range, and rows
        // with different cell counts get different widths.
        for (int col=0;col<colSize;col++) {
            View cellView = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView tv = (TextView)cellView.findViewById(R.id.txtdefault);
            tv.setPadding(10,10,20,10);
            if ((col==1) || (col==2))
            {
                tv.setTextColor(Color.parseColor("#363636"));
                tv.setGravity(Gravity.LEFT);
            }
            else
            {
                tv.setTextColor(Color.parseColor("#363636"));
                tv.setGravity(Gravity.LEFT);
            }
            // In data rows, even-numbered columns get a light green tint, which stripes the
            // columns. Header cells are left without a tint.
            if (col%2==0)
            {
                if (rowIndex!=0)
                {
                    tv.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }
            // Row 0 gets a dark background and white text, making it the header. Every other row
            // gets a white background.
            if (rowIndex==0)
            {
                tr.setBackgroundColor(Color.parseColor("#363636"));
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setTextSize(Tsize);
            }
            else
            {
                tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv.setTextSize(Tsize);
            }

            tv.setText(job[col].toString());

            // Column 3 holds a phone number; tapping it places a call
            if (col==3)
            {
                // The listener is attached to column 3 of every row, including the header row, and
                // only when a row has at least four cells.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // The called number is "+91" followed by the trimmed cell text.
                            // ACTION_CALL needs the CALL_PHONE permission to be granted; without
                            // it, the SecurityException is caught and shown as a toast.
                            callIntent.setData(Uri.parse("tel:+91" + job[3].toString().toString().trim()));
                            GlobalFunctions.startCall(FastTAG_List.this, callIntent);
                    }
                });
            }

            tr.addView(cellView);
        }
        // Each finished row is appended after the rows already in the table, so the on-screen
        // order follows the order of the reply.
        tr.setPadding(10,10,10,10);
        TBLTollPlaza.addView(tr);
    }
}
