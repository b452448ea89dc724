/*
 * Shows a route-wise payment chart. On start it fetches the route names from the server into a
 * spinner. When the button is pressed it posts the selected route and builds table rows from the
 * reply. Both requests go through WatchVolleyResponse with a parameter map whose CASE value picks
 * the server report, and both replies are trimmed the same way before parsing. The button sends a
 * request only once the route spinner holds a selected item, so the route list reply has to arrive
 * first.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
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
import java.util.Map;

public class RoutewisePayment extends AppCompatActivity {

    GlobalFunctions GF;
    Spinner spnrRoute;
    /**
     * Route names from the last route list reply, split on commas; the same array backs the
     * spinner adapter.
     */
    String[] Arr;
    Button btnShowDetails;
    /**
     * Message for the progress dialog; each request sets it before sending, so the later request's
     * text is what the dialog shows.
     */
    String ProgressMessage;
    /**
     * Created in the detail request's pre-send callback and dismissed when the reply arrives.
     */
    ProgressDialog progressDialog;
    TableLayout TBLDRVROUTE_PMT;
    /**
     * Builds the styled TableRow for each line of the payment reply.
     */
    RepetativeClass  RClass = new RepetativeClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rep_routewise_payment);

        spnrRoute = (Spinner)findViewById(R.id.spnrROUTE);
        btnShowDetails =(Button)findViewById(R.id.btnShowDetails);
        TBLDRVROUTE_PMT = (TableLayout) findViewById(R.id.TBLDRVROUTE_PMT);
        // The application object is cast to GlobalFunctions, which supplies the server address
        // parts and the device IMEI for every request.
        GF = (GlobalFunctions) getApplicationContext();
        // The route request starts before the click listener is set; its reply fills the spinner
        // later, asynchronously.
        getRouteList();

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner may not have an adapter with a selected item yet. If the
                // route list has not loaded yet, getSelectedItem returns null.
                if (spnrRoute.getSelectedItem() != null && spnrRoute.getSelectedItem().toString().length() > 0) {
                    String url;
                    // The URL joins the protocol, host and prefix held by GlobalFunctions with the
                    // page path, e.g. protocol + host + "/" + prefix +
                    // "/Accounts/MobileApp-Job.aspx".
                    url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    final Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    // CASE selects the report on the server; ROUTE carries the spinner text
                    // exactly as shown to the user.
                    params.put("CASE", "ROUTEWISE_PAYMENT_CHART");
                    params.put("ROUTE", spnrRoute.getSelectedItem().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // ABC is a fresh random number on every click, so no two requests carry
                    // identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(RoutewisePayment.this)
                            .toUrl(url)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // A new dialog is made for each request, and it cannot be
                                    // cancelled, so it stays up until the success callback closes
                                    // it.
                                    progressDialog = new ProgressDialog(RoutewisePayment.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText response) {
                                    // Dismissed before any parsing, so the dialog closes even when
                                    // the reply is a message or parsing fails.
                                    progressDialog.dismiss();

                                    int i = 0, iVal = 0;

                                    String ReturnValue = response.getResponseText();

                                    // Anything from "<!DOCTYPE" onward is cut off when it appears
                                    // after the start, leaving only the data text.
                                    int NeedString = ReturnValue.indexOf("<!DOCTYPE");
                                    if (NeedString > 0) {
                                        ReturnValue = ReturnValue.substring(0, NeedString);
                                    }

                                    // Each pair of blank lines is removed wherever it occurs, not
                                    // only at the ends.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    // Old rows are removed first, so a '#' reply leaves the table
                                    // empty rather than showing the previous route's chart.
                                    while (TBLDRVROUTE_PMT.getChildCount() >= 1) {
                                        TableRow row = (TableRow) TBLDRVROUTE_PMT.getChildAt(0);
                                        TBLDRVROUTE_PMT.removeView(row);
                                    }

                                    // A reply starting with '#' is a server message; it is shown
                                    // as a toast instead of being parsed as rows.
                                    if (ReturnValue.startsWith("#")) {
                                        Toast.makeText(RoutewisePayment.this, ReturnValue, Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    String[] RowItems = {""};

                                    try {
                                        // Rows end with '~' and cells are split on ','. For
                                        // "Route,Amt~R1,500~" the loop adds row 0 with
                                        // "Route","Amt" and row 1 with "R1","500", then stops on
                                        // the empty rest. A tail without '~' makes substring
                                        // throw, and the catch shows the message while keeping the
                                        // rows already added.
                                        while (ReturnValue.length() > 0) {
                                            iVal = ReturnValue.indexOf("~");
                                            RowItems = ReturnValue.substring(0, iVal).split(",");
                                            TableRow RowTitle;

                                            // The running index i tells the helper which line it
                                            // builds, counting from 0 for the first line of the
                                            // reply.
                                            RowTitle = RClass.addDetailRowToTable(RowItems,RowItems.length,i,RoutewisePayment.this,"ROUTEWISE_PAYMENT","#e9faea");

                                            TBLDRVROUTE_PMT.addView(RowTitle);
                                            ReturnValue = ReturnValue.substring(iVal + 1);
                                            i = i + 1;
                                        }
                                    } catch (Exception ex) {
                                        Toast.makeText(RoutewisePayment.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception exceptionObj) {
                                  }
                            }).createRequet().sendRequestText();
                    }
                    else
                    {
                        // Reached when nothing is selected, e.g. before the route list has loaded
                        // or after it came back empty.
                        AlertDialogManager amr = new AlertDialogManager();
                        amr.showAlertDialog(RoutewisePayment.this, "Info", "Select Route First !!!", true);
                     }
            }
        });
        }

    /**
     * Fetches the comma-separated route names and binds them to the spinner. No progress dialog is
     * shown for this request.
     */
    private void getRouteList() {
        String url;
        url = GF.Serverhttp + GF.ServerIp+"/"+GF.ServerPrefix +"/Accounts/MobileApp.aspx";
        ProgressMessage="pl wait..... .";
        final Map<String, String> params = new HashMap<String, String>();
        params.put("App", "NEWEXECAPP");
        params.put("CASE", "ROUTELIST");
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(RoutewisePayment.this)
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {

                      }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText response) {
                        String Strng = response.getResponseText();

                        try {
                            int NeedString=Strng.indexOf("<!DOCTYPE");
                            if (NeedString>0)
                            {
                                Strng = Strng.substring(0, NeedString);
                            }

                            Strng = Strng.replace("\r\n\r\n", "");

                            // An empty reply or one starting with '#' sets no adapter, so the
                            // button keeps showing the "Select Route First" alert.
                            if (Strng.length() > 0 && !Strng.toString().startsWith("#")) {
                                Arr = Strng.split(",");

                                Arrays.asList(Arr);

                                // Arr backs the adapter, so the spinner lists the routes in the
                                // order the server sent them.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(RoutewisePayment.this,R.layout.job_spinneritem, Arr);

                                adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                spnrRoute.setAdapter(adapter);
                            }

                        } catch (Exception ex) {

                            // A parsing failure is shown in a dialog titled "Route".
                            AlertDialogManager amr = new AlertDialogManager();
                            amr.showAlertDialog(RoutewisePayment.this, "Route", ex.getMessage().toString(), true);
                          }
                    }

                    @Override
                    public void onExceptionOccured(Exception exceptionObj) {
                     }
                }).createRequet().sendRequestText();
    }
}
