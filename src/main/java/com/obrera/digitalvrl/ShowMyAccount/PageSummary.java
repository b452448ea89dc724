/*
 * Lists a selected driver's recent pages and opens a report for a page in the embedded WebView.
 * Once the activity is created, a driver id above zero triggers a request to the job endpoint. The
 * comma-separated reply is laid out three cells per row in the summary table. Tapping a cell loads
 * that page's summary report, with the progress dialog shown while links inside the report load.
 * The screen is held in portrait only while the fragment is resumed.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class PageSummary extends Fragment {
    ProgressDialog progressDialog;
    String progressMessage,ReturnValue,LRow = "";
    TextView txtDrvName;
    TableLayout TBLDET,tblPageSummary;
    WebView webview;
    PopupWindow pw;
    GlobalFunctions GF;
    int toval=0,i;
    /**
     * Holds the cells of the latest reply and is shared between the success callback and
     * addpopupDetailRowToTable.
     */
    String[] DDays = {""};
    RepetativeClass RClass = new RepetativeClass();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sma_pagesummary, container, false);
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        txtDrvName = (TextView) getActivity().findViewById(R.id.txtdrvname);
        tblPageSummary = (TableLayout) getActivity().findViewById(R.id.tblpgsummary);
        webview = (WebView) getActivity().findViewById(R.id.webview);
        // MyBrowser keeps link navigation inside this WebView instead of handing it to another
        // app. A cell click later replaces this client.
        webview.setWebViewClient(new MyBrowser());
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // permitAll lifts every thread-policy check, so network or disk work on the main thread is
        // not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        //Get RecentPages..
        if (Integer.valueOf(GF.getDSPDriverId()) > 0) {
            txtDrvName.setText(GF.getDSPDriverName());
            LoadRecentPages();
        } else {
            txtDrvName.setText("Select Driver First");
        }
    }
    /**
     * Sends the driver id and the device's IMEINO with a random ABC value to the job endpoint and
     * rebuilds tblPageSummary from the reply.
     */
    private void LoadRecentPages(){
        String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        progressMessage = "pl wait..... Loading.";
        Map<String, String> params = new HashMap<String,String>();
        params.put("App","JobShop");
        params.put("CASE","DRV_PAGELIST");
        params.put("DRIVERID",GF.getDSPDriverId().toString());
        params.put("IMEINO",GF.getIMEINo().toString());
        params.put("ABC",String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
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
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        // The dialog is dismissed before parsing, but the same object is kept and
                        // shown again by the report WebView client.
                        progressDialog.dismiss();
                        int ik=0;
                        String respText=mResultText.getResponseText();
                        // Text from "<!DOCTYPE" onward is trailing page markup. A result of -1
                        // (absent) or 0 leaves the text whole.
                        ik = respText.indexOf("<!DOCTYPE");
                        if (ik > 0) {
                            respText = respText.substring(0, ik);
                        }

                        i=0;
                        String ReturnValue1 = respText.replace("\r\n\r\n", "");

                        // All existing rows are cleared first, so every reply, including a "#"
                        // message, starts from an empty table.
                        while( tblPageSummary.getChildCount() >= 1) {
                            TableRow rw = (TableRow) tblPageSummary.getChildAt(0);
                            tblPageSummary.removeView(rw);
                        }
                        // A leading "#" marks a server message, which is shown as a toast with no
                        // rows.
                        if(ReturnValue1.startsWith("#")){

                            Toast toast = Toast.makeText(getActivity(), ReturnValue1, Toast.LENGTH_LONG);
                            toast.show();

                        }else{
                            try {
                                toval=ReturnValue1.indexOf(",");
                                if (toval==0) {
                                    DDays[0] = ReturnValue1;
                                } else {
                                    DDays = ReturnValue1.split(",");
                                }
                                // The whole reply is laid out as one flat list of values, three
                                // per table row.
                                addpopupDetailRowToTable(DDays,3);
                                i++;
                            }catch (Exception e){
                                try {
                                    Toast toast = Toast.makeText(getActivity(),"" + e.getMessage(), Toast.LENGTH_LONG);
                                    toast.show();
                                }catch (Exception e1){
                                    Toast toast = Toast.makeText(getActivity(),"" + e1.getMessage(), Toast.LENGTH_LONG);
                                    toast.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                })
                .createRequet()
                .sendRequestText();

    }
    /**
     * Walks ColVal with the shared index i, filling each TableRow with up to three cells. Inside a
     * row i advances after the first two cells only. The increment after the row then moves past
     * the third. For five values, row one shows indexes 0 to 2. Row two shows 3 and 4, then stops
     * because i reaches 5.
     */
    public void addpopupDetailRowToTable(String[] ColVal,int numberofcol){
        // A rows in table.
        i=0;
        String RefCol = "#FFFFFF";
        while (i < ColVal.length) {
            // The header dimension in pixels is divided by the density to get a dp figure, which
            // setTextSize then treats as sp.
            int headerFontWidth = (int) (getResources().getDimension(R.dimen.Text_HeaderFont)/ getResources().getDisplayMetrics().density);
            int smallfontwidth = (int)(getResources().getDimension(R.dimen.Text_SmallFont));
            float rowheight = getResources().getDisplayMetrics().density;
            // A cells in table.
            View tableRow = ((LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
            final TableRow tr = tableRow.findViewById(R.id.rowdefault);
            // A weight sum of 3 with each cell weighted 1f splits the row into three equal
            // columns.
            tr.setWeightSum(3);
            TextView txtRow;
            // The inner loop always adds a cell for the current i before checking the bound, so
            // the loop condition must hold on entry.
            for (int k = 0; k < numberofcol; k++) {

                final View tableRowcell = ((LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
                txtRow = tableRowcell.findViewById(R.id.txtdefault);
                txtRow.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT,
                        1f));
                txtRow.setPadding(10,10,20,10);
                txtRow.setGravity(Gravity.LEFT);
                txtRow.setTextSize(headerFontWidth);
                // The value is trimmed and rendered as legacy-mode HTML, so markup in the reply
                // shows as formatted text.
                txtRow.setText(HtmlCompat.fromHtml(ColVal[i].trim().toString(),HtmlCompat.FROM_HTML_MODE_LEGACY));

                // The tag keeps the raw, untrimmed value, which is sent as the page number when
                // the cell is tapped.
                tableRowcell.setTag(ColVal[i]);
                tableRowcell.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        String PageNo = v.getTag().toString();
                        {
                            try {
                                tableRowcell.setBackgroundColor(Color.parseColor("#E0E0F8"));
                                webview.getSettings().setLoadsImagesAutomatically(true);
                                webview.getSettings().setJavaScriptEnabled(true);
                                webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                                webview.getSettings().setLoadWithOverviewMode(true);
                                // Replaces the client on every tap. Link navigation inside the
                                // report then shows the progress dialog created by
                                // LoadRecentPages, and the dialog is dismissed when a page
                                // finishes loading.
                                webview.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        progressDialog.show();
                                        view.loadUrl(url);
                                        return true; // then it is not handled by default action
                                    }
                                    @Override
                                    public void onPageFinished(WebView view, String url) {
                                        progressDialog.dismiss();
                                    }

                                });
                                // Driver id and page number are passed through Uri.encode, so
                                // characters such as spaces or "&" cannot break the query string.
                                webview.loadUrl("https://reports.example/app/Accounts/Reports/VTSpageSummary.aspx?&DriverId=" + Uri.encode(String.valueOf(GF.getDSPDriverId())) + "&PageNo=" + Uri.encode(PageNo));
                            }catch(Exception e){
                                Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                });
                tr.addView(tableRowcell);
                // Hard-coded for the third column: the index is not advanced after it, because the
                // per-row increment below does that.
                if(k!=2) {
                    i++;
                }
                if(!(i<(ColVal.length))){
                    break;
                }
            }
            // RefCol starts as white on each call, so the first row gets "#e8eade" and the rows
            // then alternate between that colour and white.
            if(RefCol.equals("#FFFFFF")){
                RefCol= "#e8eade";
                tr.setBackgroundColor(Color.parseColor(RefCol));
            }else{
                RefCol= "#FFFFFF";
                tr.setBackgroundColor(Color.parseColor(RefCol));
            }
            tblPageSummary.addView(tr);
            i++;
        }
    }
    /**
     * Loads every navigated link in the same view and reports the navigation as handled.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The screen is locked to portrait while this page is in front.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Sensor-driven rotation is restored on leaving, so other screens are not left locked to
        // portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

}
