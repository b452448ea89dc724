/*
 * Shows a workshop salary report as a three-level drill-down of tables, each filled from text
 * returned by MobileApp-Job.aspx. Pressing the button requests the top-level table for the
 * spinner's choice. Tapping the first cell of one of its rows opens a popup table for that row's
 * name, and tapping a row there opens a second popup. All three responses are parsed the same way.
 * Everything from "<!DOCTYPE" on is cut, every "\r\n\r\n" is removed, rows are split on "~" and
 * cells on ",", and each row goes to addDetailRowToTable. The fields ReturnValue, progressMessage
 * and progressDialog are shared by all three requests.
 */
package com.obrera.digitalvrl.HRD;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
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
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.util.HashMap;
import java.util.Map;

public class WorkshopSalary extends Fragment {
/**
 * pw and pwsgmt are fields so that the close-button listeners can dismiss the popup of each kind
 * that was created last.
 */
TextView txtMessage;Button btnShowDetails;Spinner spnrReportOn;PopupWindow pw,pwsgmt;
/**
 * TBLWSSALARY holds the top-level report. TBLDET and TBLSGMT are reassigned to the table inside
 * each newly opened popup, so the success callbacks can reach them after the opening method has
 * returned.
 */
TableLayout TBLWSSALARY,TBLDET,TBLSGMT;
ProgressDialog progressDialog;
    GlobalFunctions GF;
    /**
     * Holds the response text being consumed. Each success handler overwrites it and then shortens
     * it one row at a time until it is empty.
     */
    String ReturnValue="";
    /**
     * progressMessage must be set before each request is sent, because preSendndRequestText copies
     * it into the progress dialog.
     */
    String LRow="",progressMessage;
    int toval=0;
    String[] DDays={""};
    int i=0;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.hrd_wssalary, container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The application object is cast to GlobalFunctions, which supplies the server address
        // parts, the id values and the screen size read below.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        TBLWSSALARY = (TableLayout) getActivity().findViewById(R.id.TBLWSSALARY);
        btnShowDetails = (Button) getActivity().findViewById(R.id.btnShowDetails);
        spnrReportOn = (Spinner) getActivity().findViewById(R.id.spnrReportOn);
        txtMessage = (TextView) getActivity().findViewById(R.id.txtMessage);
        // Legend whose two colours match the two halves of each data cell drawn by
        // addDetailRowToTable.
        String msg1="<font color=#088A08><b>TOTAL EMPLOYEES</b></font> / <font color=#b02e0a><b>TOTAL SALARY</b></font>";
        txtMessage.setText(Html.fromHtml(msg1));

        btnShowDetails.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The spinner's current item is read when the button is pressed, so each press
                // reports on whatever is selected at that moment.
                progressMessage="Loading "+spnrReportOn.getSelectedItem().toString()+" Salary Details...";
                String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App","JobShop");
                params.put("CASE","ALLWSSALARY");
                // SUMMARY 1 with CITY ALLTPT asks for the top-level table. The popups send SUMMARY
                // 0 and 2 instead, with the tapped row's name as CITY.
                params.put("SUMMARY","1");
                params.put("CITY","ALLTPT");
                params.put("REPORTON",spnrReportOn.getSelectedItem().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A new random number is added to every request, so no two requests carry the same
                // parameter set.
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new ResponseText() {

                    @Override
                    public void preSendndRequestText() {
                        // A new non-cancelable dialog is built for each request and stored in the
                        // shared field. The success handler of that request dismisses it.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText value) {
                        ReturnValue=value.getResponseText();
                        // Only text before a trailing HTML document is kept. With stropos 0 or -1
                        // the text stays whole. Example: for "A,1/2~<!DOCTYPE html>…", stropos is
                        // 6, and "A,1/2~" is kept.
                        int stropos=ReturnValue.indexOf("<!DOCTYPE");
                        if (stropos>0){
                            ReturnValue=ReturnValue.substring(0, stropos);
                        }
                        ReturnValue=ReturnValue.replace("\r\n\r\n", "");
                        // The table is emptied before it is refilled, so pressing the button again
                        // replaces the rows rather than appending to them. Every child is a
                        // TableRow because addDetailRowToTable adds only those.
                        while(TBLWSSALARY.getChildCount()>=1)
                        {
                            TableRow row = (TableRow)TBLWSSALARY.getChildAt(0);
                            TBLWSSALARY.removeView(row);
                        }

                        // A reply beginning with "#" is a server message and is shown in the alert
                        // further down. Any other reply is parsed as rows.
                        if (!ReturnValue.startsWith("#")){
                            if (ReturnValue.startsWith("#")){
                                new AlertDialogManager().showAlertDialog(getActivity(), "Info",ReturnValue, true);
                            }
                            else {
                                String[] Data=new String[1];Data[0]="";
                                // i counts the rows. Row 0 is passed as clr 0 and drawn as the
                                // dark header row, and every later row is a data row.
                                int i=0;

                                try {
                                    // rows are separated by "~", columns by ","
                                    while (ReturnValue.length() > 0) {
                                        // Every row, the last one included, must end with "~".
                                        // When none remains, indexOf returns -1, substring throws,
                                        // and the catch shows the message while keeping the rows
                                        // already added. Example: "H1,H2~X,3/900~" gives [H1, H2],
                                        // then [X, 3/900], and ends with ReturnValue empty.
                                        int p = ReturnValue.indexOf("~");
                                        String[] sa = ReturnValue.substring(0, p).split(",");
                                        // Passing summary "1" makes the first cell of each data
                                        // row open initiatePopupWindow when it is tapped.
                                        addDetailRowToTable(sa, sa.length, i, "1", TBLWSSALARY);
                                        ReturnValue = ReturnValue.substring(p + 1);
                                        i++;
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(),""+e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        else if (ReturnValue.startsWith("#")){
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info",ReturnValue, true);
                        }
                        // Reached after both the alert case and the row case, so the dialog is
                        // closed once the reply has been handled either way.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                    }

                    @Override
                    public void onExceptionOccured(Exception exc) {

                    }}).createRequet().sendRequestText();

            }
        });
    }

    /**
     * Builds one TableRow with col cells from Job and appends it to TBLTBL. clr is the row index:
     * 0 gives a dark header with centred white text, and any other value gives a white data row.
     * In a data row the first cell holds the tappable name, and each later non-empty cell must
     * hold "left/right". The summary argument decides what a tap does: "1" opens
     * initiatePopupWindow, "0" opens initiatePopupSGMTWindow, and any other value does nothing.
     */
    public void addDetailRowToTable(final String[] Job,int col,int clr,final String summary,TableLayout TBLTBL) {
        int intSmallFont;
        float sizeSmallFont = getResources().getDimension(R.dimen.Text_SmallFont);
        float scaledDensitySmall = getResources().getDisplayMetrics().density;
        // Dividing the dimension in pixels by the density gives its dp value, which setTextSize
        // then reads as sp. Example: 24px at density 2 gives 12.
        intSmallFont=(int)(sizeSmallFont/scaledDensitySmall);

        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View vi = inflater.inflate(R.layout.rowview, null);

        TableRow Row = (TableRow) vi.findViewById(R.id.rowdefault);
        // Callers pass sa.length as col, so every comma-separated field becomes one cell, in
        // order.
        for (int i = 0; i < col; i++) {

            LayoutInflater inflater2 = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View vi2 = inflater2.inflate(R.layout.txtview, null);
            TextView Txt = (TextView) vi2.findViewById(R.id.txtdefault);
            Txt.setPadding(10, 10, 20, 10);

            // The name column is left-aligned and the figure columns are right-aligned.
            if (i == 0) {
                Txt.setTextColor(Color.parseColor("#363636"));
                Txt.setGravity(Gravity.LEFT);
            } else {
                Txt.setTextColor(Color.parseColor("#363636"));
                Txt.setGravity(Gravity.RIGHT);
            }

            // Even-indexed cells of data rows (0, 2, 4…) get a light green background, which
            // shades alternate columns. Header cells are excluded.
            if (i%2==0 && clr!=0){
                Txt.setBackgroundColor(Color.parseColor("#e9faea"));
            }

            // Header cells override the colour, gravity and background set above and show the raw
            // field text.
            if (clr == 0) {
                Row.setBackgroundColor(Color.parseColor("#363636"));
                Txt.setTextColor(Color.parseColor("#FFFFFF"));
                Txt.setTextSize(intSmallFont);
                Txt.setGravity(Gravity.CENTER);
                Txt.setText(Job[i].toString());
            } else {
                Row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                Txt.setTextSize(intSmallFont);
            }

            // Only the first cell of a data row gets a listener. Job and summary are final so the
            // listener can still read them on a later tap, and it passes Job[0] on as the name.
            if (i == 0 && clr != 0) {
                Txt.setText(Job[i].toString());
                Txt.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String itemname = Job[0].toString();
                        if (summary.equals("1")) {
                            // Drill-down from the top table: the tapped name becomes CITY in a
                            // SUMMARY 0 request.
                            initiatePopupWindow(itemname,"1","#F2F5A9");
                        }
                        else if (summary.equals("0")){
                            // Rows in the first popup are added with summary "0", so tapping one
                            // opens the second-level popup.
                            initiatePopupSGMTWindow(itemname,"0","#F5F6CE");
                        }
                    }
                });
            } else {
                // Empty cells are left blank, and any other data cell is split at its first "/".
                // Example: "3/900" gives p = 1, so "3" is drawn in green and "900" in red. A cell
                // with no "/" gives p = -1, so substring throws into the caller's catch.
                if (clr!=0 && Job[i].toString().length()>0) {
                    int p=Job[i].toString().indexOf("/");
                    String msg1="<font color=#088A08><b>"+Job[i].toString().substring(0,p)+" </b></font> / <font color=#b02e0a><b><align=justify>"+Job[i].toString().substring(p+1)+"</align></b></font>";
                    Txt.setText(Html.fromHtml(msg1));
                }
            }
            // Each cell is added as its inflated root view, so the loop order is the column order.
            Row.addView(vi2);
        }
        Row.setPadding(10, 10, 10, 10);
        TBLTBL.addView(Row);
    }

    /**
     * Opens a focusable popup almost as large as the screen, puts a title row in its table, then
     * requests the SUMMARY 0 rows for Val and appends them below the title.
     */
    private void initiatePopupWindow(String Val,String summary,String BGColor) {
        try {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The size is the screen width minus 50 and the height minus 200. Storing the popup in
            // pw replaces any earlier reference.
            pw = new PopupWindow(layout, GF.getScreenwidth()-50,GF.getScreenHeight()-200, true);

            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            // This txtMessage is a local view inside the popup, not the fragment's field.
            txtMessage.setVisibility(View.GONE);
            Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);

            int intSummaryFont,intSmallFont;
            float sizeSummaryFont = getResources().getDimension(R.dimen.Text_HeaderFont);
            float sizeSmallFont = getResources().getDimension(R.dimen.Text_SmallFont);
            float scaledDensity = getResources().getDisplayMetrics().density;
            // The title size is converted from pixels to dp in the same way as in
            // addDetailRowToTable.
            intSummaryFont=(int)(sizeSummaryFont/scaledDensity);
            intSmallFont=(int)(sizeSummaryFont/scaledDensity);

            TableRow row = new TableRow(getActivity()
                    .getBaseContext());
            row.setLayoutParams(new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.FILL_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);

            TextView header = new TextView(getActivity()
                    .getBaseContext());
            header.setPadding(10, 20, 20, 20);
            header.setTextColor(Color.parseColor("#0000FF"));
            header.setGravity(Gravity.LEFT);
            header.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
            header.setTextSize(intSummaryFont);
            String msg=Val+" SALARY DETAILS";
            header.setText(msg);
            TableRow.LayoutParams params = (TableRow.LayoutParams)header.getLayoutParams();
            // A span of 10 lets the title stretch across up to ten columns of the data rows below
            // it.
            params.span = 10;
            header.setLayoutParams(params);
            row.addView(header);
            // The title is added before the request is queued, so the rows added later by the
            // callback always come after it.
            TBLDET.addView(row);

            // Set here so that the dialog opened by this request names the tapped row.
            progressMessage="Loading "+Val+" salary details...";
            String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("App","JobShop");
            params2.put("CASE","ALLWSSALARY");
            params2.put("SUMMARY","0");
            // Same case as the main table, but SUMMARY 0 and the tapped name as CITY select the
            // detail level. REPORTON is read from the spinner when the popup opens.
            params2.put("CITY",Val);
            params2.put("REPORTON",spnrReportOn.getSelectedItem().toString());
            params2.put("EMPID", GF.getEmpId().toString());
            params2.put("IMEINO", GF.getIMEINo().toString());
            params2.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params2).setCallBackText(new ResponseText() {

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
                public void onServerRespondsWithSuccess(MResultText value) {
                    ReturnValue=value.getResponseText();
                    int stropos=ReturnValue.indexOf("<!DOCTYPE");
                    if (stropos>0){
                        ReturnValue=ReturnValue.substring(0, stropos);
                    }
                    ReturnValue=ReturnValue.replace("\r\n\r\n", "");

                    // Unlike the main handler, this one does not clear TBLDET, because each popup
                    // starts with only its title row.
                    if (!ReturnValue.startsWith("#")){
                        if (ReturnValue.startsWith("#")){
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info",ReturnValue, true);
                        }
                        else {
                            String[] Data=new String[1];Data[0]="";
                            // The first parsed row gets clr 0 and is drawn as a header under the
                            // title.
                            int i=0;
                            try {
                                while (ReturnValue.length()>0) {
                                    int p = ReturnValue.indexOf("~");
                                    String[] sa = ReturnValue.substring(0, p).split(",");
                                    // Passing summary "0" makes a tap on these rows open the
                                    // second-level popup.
                                    addDetailRowToTable(sa, sa.length, i, "0", TBLDET);
                                    ReturnValue = ReturnValue.substring(p + 1);
                                    i++;
                                }
                            } catch (Exception e) {
                                Toast.makeText(getActivity(),""+e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    else if (ReturnValue.startsWith("#")){
                        new AlertDialogManager().showAlertDialog(getActivity(), "Info",ReturnValue, true);
                    }
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                }

                @Override
                public void onExceptionOccured(Exception exc) {

                }}).createRequet().sendRequestText();

            // The close button is wired only after the request has been queued.
            end_data_send_button.setOnClickListener(cancel_button_click_listener);

        } catch (Exception e) {

        }

    }

    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            // Dismisses whichever popup was stored in pw last.
            pw.dismiss();
        }
    };

    /**
     * Follows the same steps as initiatePopupWindow one level deeper. It uses its own popup field
     * pwsgmt and table TBLSGMT, and requests SUMMARY 2 rows for Val.
     */
    private void initiatePopupSGMTWindow(String Val,String summary,String BGColor) {
        try {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // A separate field lets this popup be closed on its own while the first-level popup
            // stays open beneath it.
            pwsgmt = new PopupWindow(layout, GF.getScreenwidth()-50,GF.getScreenHeight()-200, true);

            pwsgmt.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            TBLSGMT = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);
            Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);

            int intSummaryFont,intSmallFont;
            float sizeSummaryFont = getResources().getDimension(R.dimen.Text_HeaderFont);
            float sizeSmallFont = getResources().getDimension(R.dimen.Text_SmallFont);
            float scaledDensity = getResources().getDisplayMetrics().density;
            intSummaryFont=(int)(sizeSummaryFont/scaledDensity);
            intSmallFont=(int)(sizeSummaryFont/scaledDensity);

            TableRow row = new TableRow(getActivity()
                    .getBaseContext());
            row.setLayoutParams(new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.FILL_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);

            TextView header = new TextView(getActivity()
                    .getBaseContext());
            header.setPadding(10, 20, 20, 20);
            header.setTextColor(Color.parseColor("#0000FF"));
            header.setGravity(Gravity.LEFT);
            header.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
            header.setTextSize(intSummaryFont);
            String msg=Val+" SALARY DETAILS";
            header.setText(msg);
            TableRow.LayoutParams params = (TableRow.LayoutParams)header.getLayoutParams();
            params.span = 10;
            header.setLayoutParams(params);
            row.addView(header);
            TBLSGMT.addView(row);

            progressMessage="Loading "+Val+" salary details...";
            String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("App","JobShop");
            params2.put("CASE","ALLWSSALARY");
            // SUMMARY 2 with the same CITY value selects the deepest level of the report.
            params2.put("SUMMARY","2");
            params2.put("CITY",Val);
            params2.put("REPORTON",spnrReportOn.getSelectedItem().toString());
            params2.put("EMPID", GF.getEmpId().toString());
            params2.put("IMEINO", GF.getIMEINo().toString());
            params2.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params2).setCallBackText(new ResponseText() {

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
                public void onServerRespondsWithSuccess(MResultText value) {
                    ReturnValue=value.getResponseText();
                    int stropos=ReturnValue.indexOf("<!DOCTYPE");
                    if (stropos>0){
                        ReturnValue=ReturnValue.substring(0, stropos);
                    }
                    ReturnValue=ReturnValue.replace("\r\n\r\n", "");

                    if (!ReturnValue.startsWith("#")){
                        if (ReturnValue.startsWith("#")){
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info",ReturnValue, true);
                        }
                        else {
                            String[] Data=new String[1];Data[0]="";
                            int i=0;
                            try {
                                while (ReturnValue.length()>0) {
                                    int p = ReturnValue.indexOf("~");
                                    String[] sa = ReturnValue.substring(0, p).split(",");
                                    // Summary "2" matches neither branch of the listener in
                                    // addDetailRowToTable, so taps on these rows open nothing and
                                    // the drill-down ends here.
                                    addDetailRowToTable(sa, sa.length, i, "2", TBLSGMT);
                                    ReturnValue = ReturnValue.substring(p + 1);
                                    i++;
                                }
                            } catch (Exception e) {
                                Toast.makeText(getActivity(),""+e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    else if (ReturnValue.startsWith("#")){
                        new AlertDialogManager().showAlertDialog(getActivity(), "Info",ReturnValue, true);
                    }
                    // This request's dialog is closed once its reply has been handled.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                }

                @Override
                public void onExceptionOccured(Exception exc) {

                }}).createRequet().sendRequestText();

            end_data_send_button.setOnClickListener(cancel_button_SGMTclick_listener);

        } catch (Exception e) {

        }

    }
    private View.OnClickListener cancel_button_SGMTclick_listener = new View.OnClickListener() {
        public void onClick(View v) {
            // Dismisses the popup stored in pwsgmt last.
            pwsgmt.dismiss();
        }
    };

    RepetativeClass RClass=new RepetativeClass();

}
