/*
 * Shows a halting summary and lets the user drill down into one branch and one column of it. On
 * startup the fragment fetches the list for all branches and parses the reply into table rows:
 * records are separated by "~" and fields by ",". The first record becomes the header row, and it
 * is kept in Header so that later cell clicks can be mapped back to a column name. Clicking a
 * middle cell opens a popup that sends a second request for that branch and header and fills a
 * detail table that can be exported. Both requests share the progressDialog and progressMessage
 * fields, so the message must be set before each request is sent.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class TPTVehicleHalting extends Fragment {

    /**
     * TBLVEHHALTING is the summary table in the fragment layout. TBLDET is the detail table inside
     * the popup, and it is replaced every time a popup opens.
     */
    TableLayout TBLVEHHALTING,TBLDET;
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    String progressMessage;
    /**
     * Row counter for the summary parse, reset to 0 on each response. Row 0 is styled and stored
     * as the header.
     */
    int i=0;
    String LRow="";
    int toval=0;
    String[] DDays = {""};
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Fields of the summary's first record. A click reads Header[colIndex] to name the column
     * being drilled into. It holds a single empty string until the first response has been parsed.
     */
    String[] Header = {""};
    /**
     * The popup currently open. The close button dismisses whatever popup was stored here last.
     */
    PopupWindow pw;
    /**
     * Scratch buffer for the popup's detail reply, consumed record by record as it is parsed. The
     * summary callback declares its own local variable with the same name instead of using this
     * field.
     */
    String ReturnValue = "";
    ExportToExcel exportexcel = new ExportToExcel();

    public TPTVehicleHalting() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.tpt_vehiclehalting, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The application context is cast to GlobalFunctions to read the server address parts and
        // the employee and device identifiers used in every request.
        GF          = (GlobalFunctions) getActivity().getApplicationContext();
        TBLVEHHALTING = (TableLayout)getActivity().findViewById(R.id.TBLVEHHALTING);
        // Assigned before the request is built because preSendndRequestText reads this field when
        // it creates the dialog.
        progressMessage= "Loading Halting List ...";
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        Map<String, String> Pairs = new HashMap<String, String>();
        Pairs.put("App", "JobShop");
        Pairs.put("CASE", "TPT_HALTINGLIST");
        Pairs.put("BRANCH", "ALL");
        // BRANCH "ALL" together with HEADER "." requests the summary. The popup later sends a
        // single branch and a real column header instead.
        Pairs.put("HEADER", ".");
        Pairs.put("EMPID", GF.getEmpId().toString());
        Pairs.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random number, so no two requests carry identical parameters.
        Pairs.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
        .toUrl(url)
        .withParams(Pairs)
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
        public void onServerRespondsWithSuccess(MResultText rez) {

            // The dialog is dismissed before parsing starts, so a slow or failing parse still
            // leaves the screen usable.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            String resp = rez.getResponseText();
            // Everything from an "<!DOCTYPE" marker onward is cut off, leaving only the data text.
            // The cut is made only when the marker is not at position 0.
            int pos = resp.indexOf("<!DOCTYPE");
            if (pos > 0)
                resp = resp.substring(0, pos);

            i = 0;
            String ReturnValue = resp.replace("\r\n\r\n", "");

            // Every existing row is removed first, so a repeated load does not stack tables. Each
            // child is cast to TableRow.
            while (TBLVEHHALTING.getChildCount() >= 1) {
                TableRow row = (TableRow)TBLVEHHALTING.getChildAt(0);
                TBLVEHHALTING.removeView(row);
            }

            // getDimension returns pixels. Dividing by density converts them back to a unit-free
            // size for setTextSize; for example, 24 px at density 2.0 gives 12.
            int hddt = (int)(getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            TableRow row = new TableRow(getActivity().getBaseContext());
            row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row.setPadding(10,0,10,0);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView textView = new TextView(getActivity().getBaseContext());
            textView.setPadding(10,20,20,20);
            textView.setTextColor(Color.parseColor("#0000FF"));
            textView.setGravity(Gravity.LEFT);
            textView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(hddt);
            textView.setText("DAYS HALTED");
            TableRow.LayoutParams params = (TableRow.LayoutParams) textView.getLayoutParams();
            // The title spans 5 columns so that it sits across the header cells instead of
            // widening the first column.
            params.span = 5;
            params.gravity=Gravity.RIGHT;
            textView.setLayoutParams(params);
            row.addView(textView);
            TBLVEHHALTING.addView(row);

            // A reply starting with "#" is a message from the server rather than data, and it is
            // shown as a toast.
            if (ReturnValue.startsWith("#")) {
                Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
            } else {
                try {
                    while (ReturnValue.length() > 0) {
                        // Each record must end with "~". If text remains after the last "~",
                        // indexOf returns -1 and substring throws. That exception is caught below
                        // and its message is shown as a toast, while the rows already added stay
                        // in the table. For example, "Branch,A,B,Total~X,1,2,3~" adds a header row
                        // and one data row, and then the loop ends on an empty string.
                        toval = ReturnValue.indexOf("~");
                        LRow = ReturnValue.substring(0, toval);
                        DDays = LRow.split(",");
                        addDetailRowToTable(DDays, DDays.length, i);
                        ReturnValue = ReturnValue.substring(toval + 1);
                        i = i + 1;
                    }
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
        @Override
        public void onExceptionOccured(Exception e) {
        }
        }).createRequet().sendRequestText();
    }
    /**
     * Builds one row from the fields of a record and appends it to the summary table. Row 0 uses
     * header styling; other rows use the small font with numbers aligned to the right. Every cell
     * receives a click handler that captures its column index.
     */
    public void addDetailRowToTable(final String[] Job, final int colcount, final int rowNo) {

        int hdt = (int)(getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        int sdt = (int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        LayoutInflater layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.rowview, null);
        TableRow row = (TableRow)rowView.findViewById(R.id.rowdefault);
        View V;
        TextView textView;
        for (int i = 0; i < colcount; i++){
            LayoutInflater layoutInflater1 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            V = layoutInflater1.inflate(R.layout.txtview, null);
            textView = (TextView)V.findViewById(R.id.txtdefault);
            textView.setPadding(10,10,20,10);
            textView.setTextColor(Color.parseColor("#363636"));
            textView.setGravity(Gravity.LEFT);
            // Even columns get a light background to band the data rows. For row 0, this colour is
            // overwritten just below by the dark header background.
            if (i % 2 == 0){
                textView.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            if (rowNo==0) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setBackgroundColor(Color.parseColor("#363636"));
            }


            if (rowNo==0) {
                textView.setTextSize(hdt);
            }
            else{
                textView.setTextSize(sdt);
                // In data rows only the first column (the branch name) stays left-aligned; all
                // count columns are right-aligned.
                if(i!=0){
                textView.setGravity(Gravity.RIGHT);
            }
            else {
                textView.setGravity(Gravity.LEFT);
            }
            }
            textView.setText(Job[i].toString());
            final int colIndex = i;
            textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first column (name) and the last column (typically a total) do nothing when
                // clicked. Any other column opens the detail popup for this row's Job[0] and the
                // header text of that column. The lookup into Header assumes the row has no more
                // columns than the header row.
                if(colIndex==0 || colIndex==(colcount-1)){

                }
                else{
                    String Branch = Job[0].toString();
                    initiatePopupWindow(Branch,Header[colIndex].toString());
                }
            }
            });
            row.addView(V);
        }
        // Header is captured after the cells are built. Clicks only happen later, so by then the
        // header array is always in place.
        if(rowNo==0)
        {
            Header =Job;
        }
        TBLVEHHALTING.addView(row);

    }
    /**
     * Opens a popup nearly the size of the screen for one branch and one header value. It adds a
     * title row with the branch name and then requests the matching detail rows into TBLDET. Any
     * exception during setup is only printed, and the popup may remain partly built.
     */
    private void initiatePopupWindow(final String Branch,String Header) {
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The popup is 50 px narrower and 200 px shorter than the screen, and it is focusable
            // so that its buttons receive touches.
            pw = new PopupWindow(layout, GF.getScreenwidth()-50,GF.getScreenHeight()-200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtMessage = (TextView)layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);
            Button end_date_send_button;
            Button btnExport;
            end_date_send_button = (Button)layout.findViewById(R.id.end_data_send_button);
            btnExport=(Button)layout.findViewById(R.id.btnExport);
            btnExport.setVisibility(View.VISIBLE);
            btnExport.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Exports the detail table in its current state, so pressing the button before
                    // the reply arrives exports only the title row.
                    exportexcel.createFile(getActivity(),TBLDET,"HaltingList");

                }
            });
            int sdt = (int)(getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int spsdt = (int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

            float get=getResources().getDisplayMetrics().density;
            TableRow row = new TableRow(getActivity().getBaseContext());
            row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row.setPadding(10,0,10,0);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView textView = new TextView(getActivity().getBaseContext());
            textView.setPadding(10,20,20,20);
            textView.setTextColor(Color.parseColor("#0000FF"));
            textView.setGravity(Gravity.LEFT);
            textView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(sdt);
            textView.setText(Branch);
            TableRow.LayoutParams params = (TableRow.LayoutParams) textView.getLayoutParams();
            // Span 10 keeps the branch title from stretching the first detail column.
            params.span = 10;
            textView.setLayoutParams(params);
            row.addView(textView);
            TBLDET.addView(row);
            // Set before the request because the shared dialog callback reads progressMessage when
            // the request starts.
            progressMessage="Loading " +Branch+ " Halting Details...";
            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            Map<String, String> Pairs = new HashMap<String, String>();
            Pairs.put("App", "JobShop");
            Pairs.put("CASE", "TPT_HALTINGLIST");
            Pairs.put("BRANCH", Branch);
            Pairs.put("HEADER", Header);
            Pairs.put("EMPID", GF.getEmpId().toString());
            Pairs.put("IMEINO", GF.getIMEINo().toString());
            Pairs.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())
            .toUrl(url)
            .withParams(Pairs)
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
            public void onServerRespondsWithSuccess(MResultText rez) {

                // The reply is stored in the ReturnValue field, then trimmed and consumed in place
                // as the loop walks through the records.
                ReturnValue = rez.getResponseText();
                int pos=ReturnValue.indexOf("<!DOCTYPE");
                    if(pos>0){
                    ReturnValue =ReturnValue.substring(0,pos);
                     }

            ReturnValue =ReturnValue.replace("\r\n\r\n","");
                        // A reply starting with "#" is shown in an Info alert, and no detail rows
                        // are added.
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", ReturnValue,true);
                        }
                        else if (ReturnValue.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info",ReturnValue,true);
                        } else {
                            String[] VLINE = {""};
                            int i = 0;
                            try {
                                // Uses the same "~"-terminated record and ","-separated field
                                // format as the summary. Row styling is left to RepetativeClass
                                // with the key "TPTVEHHALT" and a row colour. The row index i is
                                // passed so the helper can tell the first row apart from the
                                // others.
                                while (ReturnValue.length() > 0) {
                                    String LRow = "";
                                    int toval = ReturnValue.indexOf("~");
                                    LRow = ReturnValue.substring(0, toval);
                                    VLINE = LRow.split(",");
                                    TableRow rowdet = RClass.addDetailRowToTable(VLINE, VLINE.length, i, getActivity(), "TPTVEHHALT","#F5F6CE");
                                    TBLDET.addView(rowdet);
                                    ReturnValue = ReturnValue.substring(toval + 1);
                                    i = i + 1;
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                                 }
                // The dialog is dismissed only after the table has been filled. A parse exception
                // is caught inside, so this line is still reached.
                if(progressDialog.isShowing()){ progressDialog.dismiss();}
            }
            @Override
            public void onExceptionOccured(Exception e) {
            }
            }).createRequet().sendRequestText();

            // The close listener is attached after the request is queued. It dismisses pw, which
            // now refers to this popup.
            end_date_send_button.setOnClickListener(cancel_button_click_listener);
        }

        catch (Exception e) {
        e.printStackTrace();
        }
    }
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        pw.dismiss();
    }
    };

}
