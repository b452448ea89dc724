/*
 * Runs a vehicle quality-check form inside a Fragment. It first fetches a check list from the
 * server and builds it as a table: a header row, then rows with a checkbox and a label. A vehicle
 * is picked through a search field, either directly or from a popup list, which also shows its
 * model and clears all checks. Saving sends the labels of the checked rows only when every row is
 * checked and the form fields are filled. Rows flagged in the check list ask the server whether
 * tyre photos exist before they may stay checked.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Job_QC_Check extends Fragment{
    /**
     * lstvw, popwindow and llyout make up the vehicle-choice popup and are built anew on each
     * lookup that returns several matches.
     */
    ListView lstvw;
    PopupWindow popwindow;
    GlobalFunctions GF;
    TableLayout TBLVEHQC;
    AutoCompleteTextView txtvehno;
    EditText edtvehfind, txtReason;
    LinearLayout llyout;
    RepetativeClass QCClass;

    /**
     * Scratch state from the latest vehicle lookup; strVehicles is consumed entry by entry while
     * the popup list is filled.
     */
    String[] Arr;
    String ReturnValue;
    String strVehicles = "";

    /**
     * Shared by all three kinds of request: each preSendndRequestText replaces it, and the
     * callbacks dismiss whichever dialog is current at that time.
     */
    ProgressDialog progressDialog;
    /**
     * Read by preSendndRequestText when the dialog is built, so it is set before each request is
     * sent.
     */
    String ProgressMessage;
    String VehicleModel = "";
    TextView txtSupervisor, txtVehModel;
    Button btnSaveCheck;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views looked up in onActivityCreated are expected to come from this layout.
        View songView = inflater.inflate(R.layout.job_qccheck, container, false);
        return songView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity rather than the fragment view, so these ids must exist in
        // the activity's view hierarchy once this fragment's view is attached.
        txtvehno = getActivity().findViewById(R.id.edtvehno);
        edtvehfind = getActivity().findViewById(R.id.edtvehsearch);
        txtSupervisor = getActivity().findViewById(R.id.txtSupervisor);
        txtVehModel = getActivity().findViewById(R.id.txtModel);
        txtReason = getActivity().findViewById(R.id.edtRemarks);
        btnSaveCheck = getActivity().findViewById(R.id.btnSaveChk);
        TBLVEHQC = getActivity().findViewById(R.id.TBLQC);
        // The application object doubles as GlobalFunctions and supplies the employee data, the
        // server address parts and the screen size used below.
        GF=(GlobalFunctions) getActivity().getApplicationContext();
        txtSupervisor.setText(GF.getEmpName().toString());
        // permitAll turns off StrictMode's thread checks, so blocking work on the UI thread is not
        // flagged, such as the QCClass calls in the listeners below that return their results
        // directly.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The request only starts here; the table is filled later, when the reply arrives through
        // the callback.
        LoadQCMaster();

        //VEHICLE NO.
        QCClass = new RepetativeClass();
        // The lookup runs when the search field loses focus, not while typing, and only with at
        // least two characters: typing "A" and leaving does nothing.
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(edtvehfind.getText().length() >=2){
                    if(!hasFocus){
                        txtvehno.setText("");
                        // The reply is split on ","; Arr[0] is used as a single vehicle number and
                        // Arr[1] as a list of matches, so the reply must contain a comma or Arr[1]
                        // throws ArrayIndexOutOfBoundsException.
                        ReturnValue = QCClass.getvehno(edtvehfind.getText().toString(), getActivity());
                        Arr = ReturnValue.split(",");
                        // More than five characters in Arr[1] counts as a list to choose from;
                        // anything shorter falls to the else branch, which takes Arr[0] directly.
                        if(Arr[1].toString().length()>5){
                            strVehicles = Arr[1].toString();
                            lstvw = new ListView(getActivity());
                            final List<String> listData = new ArrayList<>();
                            listData.clear();
                            // The popup is 100 px smaller than the screen each way and focusable,
                            // so it takes touches and the back key; its content is set by
                            // setContentView below.
                            popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                            llyout= new LinearLayout(getActivity());

                            // Each entry has the form "first$second~". For example,
                            // "AB12$900~CD34$911~" gives "CD34 -911" then "AB12 -900", because
                            // add(0, …) inserts at the front and so reverses the order. Every
                            // entry, the last included, needs both "~" and "$"; otherwise indexOf
                            // returns -1 and substring throws.
                            while (strVehicles.length()>0){
                                String Start_Numeric = strVehicles.substring(0, strVehicles.indexOf("~"));
                                int figTtl = Start_Numeric.indexOf("$");
                                String CUSTOMERNAME="";
                                String MOBILE="";
                                CUSTOMERNAME = Start_Numeric.substring(0, figTtl);
                                MOBILE = Start_Numeric.substring(figTtl + 1);
                                listData.add(0, CUSTOMERNAME + " -" + MOBILE);
                                strVehicles = strVehicles.substring(strVehicles.indexOf("~") + 1);
                            }
                            lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem,listData));
                            lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                            lstvw.setHeaderDividersEnabled(true);
                            lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    int sep;
                                    String selVehicle = "";
                                    selVehicle=lstvw.getItemAtPosition(position).toString();
                                    // Split at the last " -" to undo the " -" join above, so a "-"
                                    // in the first part is kept.
                                    sep = selVehicle.lastIndexOf(" -");
                                    // The chosen vehicle number, without the part after " -",
                                    // becomes the current vehicle.
                                    txtvehno.setText(selVehicle.substring(0, sep).trim());
                                    // Starts at 1 to skip the header row, which holds two text
                                    // views and no checkbox. Clearing the checks stops a previous
                                    // vehicle's checks from carrying over. The inner loop acts
                                    // only when j is 1, so each row is handled once.
                                    for(int i=1;i<TBLVEHQC.getChildCount();i++)
                                    {
                                        View child=TBLVEHQC.getChildAt(i);
                                        if (child instanceof TableRow)
                                        {
                                            TableRow row = (TableRow)child;

                                            for(int j=0;j<2;j++)
                                            {
                                                if(j==1)
                                                {
                                                    CheckBox chkfind = (CheckBox )row.getChildAt(0);
                                                    if(chkfind.isChecked()){chkfind.setChecked(false);}
                                                }
                                            }
                                        }
                                    }
                                    // The save button requires a non-empty model, so this lookup
                                    // must fill txtVehModel before saving can succeed.
                                    VehicleModel = QCClass.getVehicleModel(selVehicle.substring(0, sep).trim(), getActivity());
                                    txtVehModel.setText(VehicleModel);
                                    popwindow.dismiss();
                                }
                            });
                            // The dimension in pixels divided by the density gives a dp number,
                            // which setTextSize reads as sp: for example, 36 px at density 3 gives
                            // 12.
                            final int fontsizeDpi = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

                            llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                            llyout.setOrientation(LinearLayout.VERTICAL);
                            TextView txtHeading = new TextView(getActivity());
                            txtHeading.setText("SELECT VEHICLE");
                            txtHeading.setTextSize(fontsizeDpi);
                            txtHeading.setPadding(20, 20, 10, 20);
                            txtHeading.setTypeface(null, Typeface.BOLD);
                            txtHeading.setBackgroundColor(Color.parseColor("#ffffff"));
                            TextView txtLine = new TextView(getActivity());
                            txtLine.setBackgroundColor(Color.parseColor("#001a09"));
                            txtLine.setTextSize(fontsizeDpi);
                            txtLine.setPadding(20, 20, 10, 20);
                            // Two pixels tall; serves as a divider line between the heading and
                            // the list.
                            txtLine.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                            llyout.addView(txtHeading);
                            llyout.addView(txtLine);
                            llyout.addView(lstvw);
                            popwindow.setContentView(llyout);
                            popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                        }else{
                            // With a single match, Arr[0] is taken as the vehicle. The same check
                            // reset and model lookup run as when a vehicle is chosen from the
                            // list.
                            txtvehno.setText(Arr[0].toString());
                            for(int i=1;i<TBLVEHQC.getChildCount();i++)
                            {
                                View child=TBLVEHQC.getChildAt(i);
                                if (child instanceof TableRow)
                                {
                                    CheckBox chkfind = (CheckBox)((TableRow)child).getChildAt(0);
                                    if(chkfind.isChecked()){chkfind.setChecked(false);}
                                }
                            }
                            VehicleModel = QCClass.getVehicleModel(txtvehno.getText().toString(), getActivity());
                            txtVehModel.setText(VehicleModel);
                        }
                    }
                }
            }
        });

        //Save QC Check
        btnSaveCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a "~"-joined list of the column-1 labels of checked rows; any unchecked
                // row clears CheckAll. For example, "Tyres" and "Lights" both checked give
                // "Tyres~Lights~"; if "Lights" is unchecked, nothing is sent and the alert is
                // shown.
                String chkArray="";
                boolean CheckAll=true;
                for( int i=1;i<TBLVEHQC.getChildCount();i++)
                {
                    View child=TBLVEHQC.getChildAt(i);
                    if (child instanceof TableRow)
                    {
                        TableRow row = (TableRow)child;

                        for(int j=0;j<2;j++) {
                            if (j == 1) {
                                // Casting column 0 to CheckBox holds for every row that
                                // addDetailRowToTable builds except the header, which is why the
                                // loop starts at 1.
                                CheckBox chkfind = (CheckBox) row.getChildAt(0);
                                if (chkfind.isChecked()) {
                                    chkArray = chkArray+((TextView)row.getChildAt(j)).getText().toString()+"~";
                                } else {
                                    CheckAll = false;
                                }
                            }
                        }
                    }
                }
                // Saving needs every row checked, at least one row, and non-empty vehicle number,
                // model and supervisor fields.
                if(CheckAll && chkArray.length()>0 && txtvehno.getText().length()>0 && txtVehModel.getText().length()>0 && txtSupervisor.getText().length()>0) {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait..... Loading.";

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "VEHICLE_UPDATEQC");
                    params.put("VEHNO", txtvehno.getText().toString());
                    // STRINGVAL carries the "~"-joined labels built above.
                    params.put("STRINGVAL", chkArray);
                    params.put("REMARKS", txtReason.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    params.put("RIGHTS", String.valueOf(GF.getSUser()));
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // ABC gets a new random number on each request, so no two requests carry
                    // identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));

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
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText response) {
                                    String ServerResponse = response.getResponseText();
                                    // Cuts the text from "<!DOCTYPE" onward; with n > 0, a reply
                                    // that begins with that marker is kept whole. Pairs of blank
                                    // lines are then removed.
                                    int n = ServerResponse.indexOf("<!DOCTYPE");
                                    if (n > 0) {
                                        ServerResponse = ServerResponse.substring(0, n);
                                    }
                                    ServerResponse = ServerResponse.replace("\r\n\r\n","");
                                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ServerResponse, true);
                                    // A reply starting with "#" counts as a failure, and the form
                                    // is left as it is. Any other reply clears the checks and
                                    // fields, ready for the next vehicle.
                                    if (!ServerResponse.startsWith("#")) {
                                        for( int i=1;i<TBLVEHQC.getChildCount();i++)
                                        {
                                            View child=TBLVEHQC.getChildAt(i);
                                            if (child instanceof TableRow)
                                            {
                                                TableRow row = (TableRow)child;
                                                for(int j=0;j<2;j++) {
                                                    if (j == 1) {
                                                        CheckBox chkfind = (CheckBox) row.getChildAt(0);
                                                        if (chkfind.isChecked()) {
                                                            chkfind.setChecked(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        txtvehno.setText("");
                                        txtVehModel.setText("");
                                        txtReason.setText("");
                                        // After the search text is cleared, another lookup needs
                                        // at least two characters typed again.
                                        edtvehfind.setText("");
                                    }
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {
                                    // On a failed request only the dialog is closed; no message is
                                    // shown.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }
                            }).createRequet().sendRequestText();
                }else{
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Check all the Check List / Remarks Not Updated", true);
                }
            }
        });
    }

    //Load VEHICLE QCMASTER
    private void LoadQCMaster(){
        // Same endpoint as saving, with case VEHICLE_QCMASTER; it returns the rows of the check
        // list.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";

        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "VEHICLE_QCMASTER");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
        params.put("RIGHTS", String.valueOf(GF.getSUser()));
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));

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
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText response) {
                        String ServerResponse = response.getResponseText();
                        int n = ServerResponse.indexOf("<!DOCTYPE");
                        if (n > 0) {
                            ServerResponse = ServerResponse.substring(0, n);
                        }
                        ServerResponse = ServerResponse.replace("\r\n\r\n","");
                        // Removes every row, the header included, before rebuilding the table; the
                        // cast assumes each child is a TableRow.
                        while(1 <= TBLVEHQC.getChildCount()) {
                            TableRow row = (TableRow) TBLVEHQC.getChildAt(0);
                            TBLVEHQC.removeView(row);
                        }

                        String[] row_arr = new String[1];
                        row_arr[0]="";
                        // cnt counts entries from 0, so the first entry becomes the header row in
                        // addDetailRowToTable.
                        int cnt = 0;

                        if(ServerResponse.startsWith("#")){
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ServerResponse, true);
                        }else{
                            try{
                                // Each "~"-terminated entry is split on "@". For example,
                                // "Item@Status~1@Tyre pressure~0@Wipers~" gives a header "Item |
                                // Status", a row labelled "Tyre pressure" whose checkbox triggers
                                // the photo check, and a plain checkbox row "Wipers". An entry
                                // without "~" or with fewer than two fields throws; the catch
                                // shows the message as a toast, and rows already added stay.
                                while (ServerResponse.length() > 0) {
                                    String Start_Numeric = ServerResponse.substring(0, ServerResponse.indexOf("~"));
                                    row_arr = Start_Numeric.split("@");
                                    addDetailRowToTable(row_arr, 2,cnt);
                                    ServerResponse = ServerResponse.substring(ServerResponse.indexOf("~") + 1);
                                    cnt++;
                                }
                                // This instruction appears only when the whole reply was parsed
                                // without an exception.
                                new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Upload Tyre Photos in Photo Click and then Update QC Check", true);
                            }catch (Exception ex){
                                Toast.makeText(getActivity(),""+ex.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }
                        // Reached on both branches, so the dialog closes whether the reply was an
                        // error or a list.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {
                        progressDialog.dismiss();
                    }
                }).createRequet().sendRequestText();
    }

    //Adding Custom Table Rows
    public void addDetailRowToTable(String[] rowtitle, int colspan, final int rowno) {
        final int fontsizeDpi = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        final float fontsize = getResources().getDimension(R.dimen.Text_SmallFont);
        final float scale = getResources().getDisplayMetrics().density;

        // Each call inflates a fresh row from the rowview layout; each column view is inflated
        // separately and added to it.
        TableRow newrow = (TableRow) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
        for(int i=0; i< colspan; i++){
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view;
            // Column 0 of a non-header row is a checkbox. The header row (rowno 0) and column 1
            // get text views, so the header shows two labels.
            if(i==0 && rowno!=0){
                view = inflater.inflate(R.layout.checkboxview, null);
                final CheckBox chktext = (CheckBox) view.findViewById(R.id.chkbox);
                chktext.setGravity(Gravity.RIGHT);
                // Only rows whose first field is exactly "1" get the photo-check listener; other
                // checkboxes just toggle.
                if (rowtitle[0].equals("1")){
                    chktext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // A request goes out only when the box is checked. Unchecking,
                            // including the setChecked(false) below, sends nothing, so undoing a
                            // check does not loop.
                            if(isChecked){
                                //Check Tyre Upload Photos, (Before QC Check tyre Photos)
                                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                                ProgressMessage = "pl wait..... Loading.";

                                Map<String, String> params = new HashMap<String, String>();
                                params.put("App", "JobShop");
                                params.put("CASE", "CHECKTYREPHOTO");
                                // Sends whatever txtvehno holds at the moment the box is checked.
                                params.put("VEHNO", txtvehno.getText().toString());
                                params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                                params.put("EMPID", GF.getEmpId().toString());
                                params.put("RIGHTS", String.valueOf(GF.getSUser()));
                                params.put("IMEINO", GF.getIMEINo().toString());
                                params.put("ABC", String.valueOf(Math.random()));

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
                                                progressDialog.setMessage(ProgressMessage);
                                                progressDialog.show();
                                            }

                                            @Override
                                            public void onServerRespondsWithSuccess(MResultText response) {
                                                String ServerResponse = response.getResponseText();
                                                int n = ServerResponse.indexOf("<!DOCTYPE");
                                                if (n > 0){ServerResponse = ServerResponse.substring(0,n);}
                                                ServerResponse = ServerResponse.replace("\r\n\r\n","");
                                                progressDialog.dismiss();
                                                // Any trimmed reply other than exactly
                                                // "TYREPHOTOFOUND" undoes the check and shows the
                                                // reply. The box stays checked only on that reply,
                                                // so the save loop cannot count such a row as
                                                // checked without it.
                                                if (!ServerResponse.toString().equals("TYREPHOTOFOUND")) {
                                                    chktext.setChecked(false);
                                                    new AlertDialogManager().showAlertDialog(getActivity(), "Info",ServerResponse, false);
                                                }
                                            }

                                            @Override
                                            public void onExceptionOccured(Exception exception) {
                                            }
                                        }).createRequet().sendRequestText();
                            }
                        }
                    });
                }
                chktext.setPadding(20, 10, 0, 10);
                // Here i is the column index and is always 0, so every non-header row gets this
                // background.
                if (i % 2 == 0) {
                    newrow.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }else{
                view = inflater.inflate(R.layout.txtview, null);
                final TextView txtViewRtcd = (TextView)view.findViewById(R.id.txtdefault);
                txtViewRtcd.setPadding(10, 10, 20, 10);
                txtViewRtcd.setTextColor(Color.parseColor("#363636"));
                txtViewRtcd.setGravity(Gravity.LEFT);

                // In the header this colors the row at column 0. In other rows this branch runs
                // only for column 1, so the test fails.
                if (i % 2 == 0) {
                    newrow.setBackgroundColor(Color.parseColor("#e9faea"));
                }
                // Header cells get a dark background with white text, which sets them apart from
                // the check rows.
                if(rowno==0){
                    txtViewRtcd.setBackgroundColor(Color.parseColor("#363636"));
                    txtViewRtcd.setTextColor(Color.parseColor("#FFFFFF"));
                }
                txtViewRtcd.setTextSize(fontsizeDpi);
                // Column i shows field i, so rowtitle must have at least colspan entries;
                // otherwise this throws ArrayIndexOutOfBoundsException.
                txtViewRtcd.setText(rowtitle[i].toString());
            }
            newrow.addView(view);
        }
        // Rows are appended in call order, so the table follows the order of entries in the server
        // reply.
        TBLVEHQC.addView(newrow);
    }
}
