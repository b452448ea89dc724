/*
 * Shows a vehicle arrival/departure report fetched from a server as a tappable table, with up to
 * three levels of drill-down popups. The user picks a report type and a basis in two radio groups,
 * optionally a date, then presses Display; LoadData posts these choices and fills the main table
 * from a reply of '~'-ended records with comma-separated fields, using addDetailRowToTable for
 * each row. When the main request is month-wise, each non-first cell opens a popup whose request
 * and table repeat the same pattern one level deeper, sending SUMMARY 2, 3 and 4 in turn. RPTTYPE,
 * RPTON, the header arrays and HeaderVal/HeaderSubVal are shared between levels, so each popup
 * reads values saved by the taps that led to it.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment for the report screen. All wiring happens in onActivityCreated, and every reply is
 * drawn into TableLayouts that belong either to the fragment layout or to PopupWindows it creates.
 */
public class ArrivalDepartureReport extends Fragment {

    RepetativeClass RClass=new RepetativeClass();

    /**
     * Label of the checked rptOn button. Empty means no basis is picked, and both this and RPTTYPE
     * must be non-empty before any request is sent.
     */
    String RPTON="";
    /**
     * Label of the checked report type with the trailing " REPORT" removed. It is sent as the
     * RPTTYPE parameter at every drill-down level.
     */
    String RPTTYPE="";
    EditText edtdate;
    LinearLayout loutday;
    RadioGroup rptType;
    RadioGroup rptOn;
    Spinner spnrstate;
    Spinner spnrYear,spnrMonth;
    Button btnDisplay;
    Button btnDispState;
    /**
     * TBLARRVL is the main on-screen table. The other three are the tables inside the state, city
     * and branch popups, and each is reassigned when its popup opens.
     */
    TableLayout TBLARRVL,TBLDET,TBLDETSUB,TBLDETSUB1;
    AutoCompleteTextView txtBranch;
    /**
     * Message for the next progress dialog. Each request sets it just before sending, and
     * preSendndRequestText reads it at that moment.
     */
    String progressMessage;
    /**
     * Working copy of the latest reply text. Parsing consumes it from the front, so after a full
     * pass it is empty.
     */
    String ReturnValue;
    /**
     * Kept in fields so the close-button listeners at the end of the class can dismiss the popup
     * of each level.
     */
    private PopupWindow pw,pwsub,pwsub1;
    /**
     * First record of each level's reply, kept so a tap on column j can look up that column's
     * label. Header feeds the state popup, HeaderSub the city popup, and HeaderSub1 the branch
     * popup.
     */
    String[] Header;String[] HeaderSub; String[] HeaderSub1; String[] HeaderSub2;
    /**
     * Labels chosen at earlier drill-down levels. They are carried forward as MTHVAL, COLUMN and
     * title text for deeper popups.
     */
    String HeaderVal;String HeaderSubVal;String HeaderSub1Val;String HeaderSub2Val;
    /**
     * One dialog field shared by all requests. Each request replaces it in preSendndRequestText,
     * and the success callback dismisses it.
     */
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    Calendar myCalendar;

    DateFormat fmtDateAndTime;
    /**
     * Date picker callback, created once so every dialog opened from edtdate reuses it.
     */
    DatePickerDialog.OnDateSetListener d;
    /**
     * Fields of the last record parsed for the main table.
     */
    String[] DDays={""};

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.vts_vehicle_arrival,container,false);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the host activity, so the fragment layout must already be
        // attached to it, which is the case by onActivityCreated.
        rptType= getActivity().findViewById(R.id.rptType);
        rptOn= getActivity().findViewById(R.id.rptOn);
        TBLARRVL= getActivity().findViewById(R.id.TBLVEHARRVL);
        loutday= getActivity().findViewById(R.id.loutDay);
        edtdate= getActivity().findViewById(R.id.edtDate);
        btnDisplay= getActivity().findViewById(R.id.btnDisplay);

        // The application object is cast to GlobalFunctions. It supplies the server address parts,
        // employee id, device number and screen size used by every request and popup.
        GF=(GlobalFunctions)getActivity().getApplicationContext();

        myCalendar = Calendar.getInstance();
        // Fixed dd-MM-yyyy pattern in Locale.US, so the DATE parameter is ten characters with
        // ASCII digits whatever the device language.
        fmtDateAndTime =new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        d= new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker and Calendar both count months from zero, so monthOfYear passes
                // straight through; for example, day 5 with month index 2 in year Y is written as
                // 05-03-Y.
                myCalendar.set(Calendar.YEAR,year);
                myCalendar.set(Calendar.MONTH,monthOfYear);
                myCalendar.set(Calendar.DATE,dayOfMonth);
                edtdate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };

        rptOn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // clearCheck in the rptType listener fires this with checkedId -1, which the guard
                // ignores, so RPTON keeps the empty value that listener set.
                View rb = group.findViewById(checkedId);
                if(null!=rb && checkedId!=-1){
                    RadioButton rb1=(RadioButton)rb;
                    RPTON=rb1.getText().toString();

                    // Only the exact label MONTHWISE hides the day row; any other basis shows it.
                    // That visibility later decides which request Display sends.
                    if(RPTON.equals("MONTHWISE")){
                        loutday.setVisibility(View.GONE);
                    }else{
                        loutday.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        rptType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View rb = group.findViewById(checkedId);
                if(null!=rb && checkedId!=-1){
                    RadioButton rb1=(RadioButton)rb;
                    // For example, a button labelled "X REPORT" gives RPTTYPE "X"; a label without
                    // that suffix is kept whole.
                    RPTTYPE=rb1.getText().toString().replace(" REPORT","");
                    // Changing the type resets the basis, so the user must pick a basis again
                    // before Display sends anything.
                    RPTON="";rptOn.clearCheck();
                }
            }
        });

        edtdate.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // Hides the keyboard first so it does not cover the picker. The dialog opens on
                // myCalendar, which is today at first and the last chosen date after that.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                new DatePickerDialog(getActivity(),d,myCalendar.get(Calendar.YEAR),myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DATE)).show();
            }
        });

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getCurrentFocus();

                // Both selections must be made. The branch below keys on loutday visibility, which
                // mirrors RPTON being MONTHWISE or not.
                if(RPTON.length()>0 && RPTTYPE.length()>0) {
                    if(loutday.getVisibility()==View.GONE){
                        // Month-wise sends SUMMARY 1 with no date check, which makes the result
                        // cells tappable for drill-down. Every other basis sends SUMMARY 0 with
                        // the picked date and requires one.
                        LoadData(0,"1",".",".",".",".");
                    }else{
                        LoadData(1,"0",".",".",".",edtdate.getText().toString());
                    }
                }else{
                    AlertDialogManager adm=new AlertDialogManager();
                    adm.showAlertDialog(getActivity(),"info","pl select options properly !!!",true);
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Locks the screen to portrait while this fragment is resumed. onPause hands rotation back
        // to the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void LoadData(int VALIDATE, String SUMMARY, String ROW, String COLUMN,String MTHVAL,String DATE){
        String BuildRequest="OK";
        if(VALIDATE==1){
            // A formatted date is 10 characters, so the length > 5 test accepts any picked date
            // and rejects an empty field.
            if (edtdate.getText().length() > 5 && RPTON.length() > 0 && RPTTYPE.length() > 0) {
                BuildRequest="OK";
            }else{
                BuildRequest="NOT";
            }
        }else{
            if (RPTON.length() > 0 && RPTTYPE.length() > 0) {
                BuildRequest="OK";
            }else{
                BuildRequest="NOT";
            }
        }

        if(BuildRequest.equals("OK")) {
            progressMessage="Loading Vehicle Arrival Report...";
            // Built from GlobalFunctions fields. Every level posts to this same endpoint with CASE
            // ARRIVAL-DEPARTURE, and the levels differ only in SUMMARY, ROW, COLUMN, MTHVAL and
            // DATE.
            String serverURL = GF.Serverhttp + GF.ServerIp + "/"+ GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
            Map<String, String> params = new HashMap<String, String>();
            params.put("App", "JobShop");
            params.put("CASE", "ARRIVAL-DEPARTURE");
            params.put("RPTTYPE", RPTTYPE);
            params.put("RPTON", RPTON);
            params.put("SUMMARY", SUMMARY);
            params.put("ROW", ROW);
            params.put("COLUMN", COLUMN);
            params.put("MTHVAL", MTHVAL);
            params.put("EMPID", GF.getEmpId().toString());
            params.put("DATE", DATE);
            params.put("IMEINO", GF.getIMEINo().toString());
            // A fresh random value on each call, so no two requests carry identical parameters.
            params.put("ABC", "" + Math.random());
            // The builder chain sets the URL, parameters and text callbacks, then builds and sends
            // the request. preSendndRequestText runs before sending, and
            // onServerRespondsWithSuccess receives the reply body.
            WatchVolleyResponse.with(getActivity()).toUrl(serverURL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                @Override
                public void preSendndRequestText() {
                    // The dialog is not cancelable, so it stays up until the success callback
                    // dismisses it.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(progressMessage);
                    progressDialog.show();
                }

                @Override
                public void onServerRespondsWithSuccess(MResultText mnr) {
                    ReturnValue = mnr.getResponseText();
                    Double xval = 0.0;
                    // Everything from an HTML doctype onward is dropped, but only when some text
                    // comes before it; a doctype at index 0 leaves the text unchanged.
                    int intpos = ReturnValue.indexOf("<!DOCTYPE");
                    if (intpos > 0) {
                        ReturnValue = ReturnValue.substring(0, intpos);
                    }
                    // Removes blank-line pairs so the text starts directly with a record or with
                    // '#'.
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                    Float hdrlblSize = getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density;
                    Float lblSize = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
                    Float lblSmallSize = getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density;
                    // Removes all earlier rows before either the message or the new table is
                    // shown, so pressing Display again never stacks results.
                    while (TBLARRVL.getChildCount() >= 1) {
                        TableRow row = (TableRow) TBLARRVL.getChildAt(0);
                        TBLARRVL.removeView(row);
                    }
                    // A leading '#' marks a server message instead of data. It is shown as it
                    // stands in a dialog, and the table stays empty.
                    if (ReturnValue.startsWith("#")) {
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                        builder2.setMessage(ReturnValue)
                                .setTitle("Info")
                                .setIcon(R.drawable.digitalvrl)
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert2 = builder2.create();
                        alert2.show();
                    } else {
                        // Records end with '~' and fields are split on ','. For example,
                        // "NAME,A,B~X,3,5~" gives the header row NAME,A,B, then the row X,3,5. The
                        // loop stops when the text is used up.
                        int intsqlcnt = 0;
                        try {
                            while (ReturnValue.length() > 0) {
                                int pos = ReturnValue.indexOf("~");
                                // If the remaining text has no '~', indexOf returns -1 and
                                // substring throws. The catch below shows the message as a toast,
                                // and rows already added stay.
                                String sline = ReturnValue.substring(0, pos);
                                DDays = sline.split(",");
                                if (intsqlcnt == 0) {
                                    // The first record becomes the column labels that are looked
                                    // up when a cell in a later row is tapped.
                                    Header = DDays;
                                }
                                // The parsed SUMMARY is the click level: 1 makes non-first cells
                                // open the state popup, and 0 adds no click handlers.
                                addDetailRowToTable(DDays, DDays.length, intsqlcnt, TBLARRVL, Integer.valueOf(SUMMARY), "#CEECF5");
                                ReturnValue = ReturnValue.substring(pos + 1);
                                intsqlcnt = intsqlcnt + 1;
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();

                        }
                    }
                    // Closes the progress dialog once the message dialog or the table is done.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onExceptionOccured(Exception e) {

                }
            }).createRequet().sendRequestText();
        }else{
            AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
            // Shown when validation fails, for example on a day-wise basis with no date picked.
            builder2.setMessage("SELECT DATE / MISSING OPTIONS")
                    .setTitle("Info")
                    .setIcon(R.drawable.digitalvrl)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert2 = builder2.create();
            alert2.show();
        }
    }
    /**
     * Inflates one TableRow and one TextView per field, adds the cells in order, then adds the row
     * to TBL. Row 0 is the header: dark background, white text. Other rows are white, and their
     * even columns are striped with HeaderCOLR. When Summary is at least 1, every cell except the
     * first gets a click that uses Job[0] as the row label and the header array of the next level
     * to name the column.
     */
    public void addDetailRowToTable(String[] Job,int NoCols, int RowCnt,TableLayout TBL,int Summary,String HeaderCOLR){
        // A pixel dimension divided by density gives the dp value, which setTextSize treats as sp.
        // For example, 28px at density 2.0 gives 14, truncated to int.
        Float lblSize = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
        int XPAD=10;int YPAD=10;int XMLEFT=20;int YMBOT=10;
        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rw = inflater2.inflate(R.layout.rowview, null);
        TableRow row = (TableRow) rw.findViewById(R.id.rowdefault);
        for (int intCol=0; intCol<NoCols; intCol++) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.txtview, null);
            TextView txtrow = (TextView) rowView.findViewById(R.id.txtdefault);
            txtrow.setPadding(XPAD, YPAD, XMLEFT, YMBOT);

            if(intCol==0) {
                txtrow.setTextColor(Color.parseColor("#363636"));
                txtrow.setGravity(Gravity.LEFT);
            }else{
                // Cells of pure digits are right-aligned. Text, or numbers with a point or sign
                // such as "1.5", stay left-aligned.
                boolean blnNum=TextUtils.isDigitsOnly(Job[intCol].toString());
                txtrow.setTextColor(Color.parseColor("#363636"));
                if(blnNum==true){txtrow.setGravity(Gravity.RIGHT);}else{txtrow.setGravity(Gravity.LEFT);}
            }

            // Columns 0, 2, 4 and so on of data rows get HeaderCOLR. The header row keeps its dark
            // row background instead.
            if (intCol%2==0) { if(RowCnt!=0) {txtrow.setBackgroundColor(Color.parseColor(HeaderCOLR));}
            }
            // Both branches use the same text size; the header differs only in colours.
            if (RowCnt==0){row.setBackgroundColor(Color.parseColor("#363636"));
                txtrow.setTextColor(Color.parseColor("#FFFFFF"));
                txtrow.setTextSize((int)(lblSize.floatValue()));
            }else{row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtrow.setTextSize((int)(lblSize.floatValue()));
            }

            txtrow.setText(Job[intCol].toString());

            // finalJ copies the loop index so the listener can still use it after the loop moves
            // on. Rows with Summary 0 get no listener. With Summary 4, none of the cases below
            // match, so the branch table is the last level.
            if(intCol!=0){if(Summary>=1){final int finalJ = intCol;
                txtrow.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(View v) {
                        String rowLabel=Job[0].toString();
                        if(Summary==1){
                            // The label is stored after the popup opens. The state request does
                            // not read HeaderVal, but the city and branch popups opened later do.
                            initiatePopupWindowState(rowLabel,Header[finalJ].toString(),"2");
                            HeaderVal=Header[finalJ].toString();
                        }else if(Summary==2){
                            initiatePopupWindowCity(rowLabel,HeaderSub[finalJ].toString(),"3");
                            HeaderSubVal=HeaderSub[finalJ].toString();
                        }else if(Summary==3){
                            // The branch popup takes its column value from HeaderSubVal and its
                            // title from HeaderVal and HeaderSubVal, not from the argument passed
                            // here.
                            initiatePopupWindowBranch(rowLabel,HeaderSub1[HeaderSub1.length-1].toString(),"4");
                            HeaderSub1Val=HeaderSub1[finalJ].toString();
                        }
                    }
                });
            }}
            row.addView(rowView);
        }

        row.setPadding(10,10,10,10);
        TBL.addView(row);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initiatePopupWindowState(String ROW,String MONTH,String SUMMARY) {
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // Focusable popup, 50px narrower and 200px shorter than the screen size
            // GlobalFunctions reports, centred with a 10px offset.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage=(TextView)layout.findViewById(R.id.txtMessage);
            TBLDET=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);

            Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);
            Float hdrlblSize = getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density;
            Float lblSize = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;

            // Title row built in code. Its one cell spans 10 columns, so it is not limited to the
            // width of the first data column.
            TableRow row = new TableRow(getActivity().getBaseContext());TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(lp);row.setPadding(10,0,10,0);row.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtrow = new TextView(getActivity().getBaseContext());
            txtrow.setPadding(10, 20, 20, 20);
            txtrow.setTextColor(Color.parseColor("#0000FF"));
            txtrow.setGravity(Gravity.LEFT);
            txtrow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            txtrow.setTextSize((int)(hdrlblSize.floatValue())); txtrow.setText(ROW +" "+MONTH +" DETAILS");
            TableRow.LayoutParams params = (TableRow.LayoutParams) txtrow.getLayoutParams();params.span=10;
            txtrow.setLayoutParams(params);row.addView(txtrow);
            TBLDET.addView(row);

            // Replaces the shared progress message before sending, since preSendndRequestText
            // reads the field when it runs.
            progressMessage="Loading ARR/DEP Vehicle Details ...";
            String serverURL = GF.Serverhttp + GF.ServerIp + "/"+ GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("App", "JobShop");
            params2.put("CASE", "ARRIVAL-DEPARTURE");
            params2.put("RPTTYPE", RPTTYPE);
            params2.put("RPTON", RPTON);
            // SUMMARY is "2" here. ROW is the tapped row label, COLUMN is the tapped header label,
            // and MTHVAL and DATE are '.'.
            params2.put("SUMMARY", SUMMARY);
            params2.put("ROW", ROW);
            params2.put("COLUMN", MONTH);
            params2.put("MTHVAL", ".");
            params2.put("EMPID", GF.getEmpId().toString());
            params2.put("DATE", ".");
            params2.put("IMEINO", GF.getIMEINo().toString());
            params2.put("ABC", "" + Math.random());
            WatchVolleyResponse.with(getActivity()).toUrl(serverURL).withParams(params2).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                public void onServerRespondsWithSuccess(MResultText mnr) {
                    ReturnValue = mnr.getResponseText();
                    int intpos = ReturnValue.indexOf("<!DOCTYPE");
                    if (intpos > 0) {
                        ReturnValue = ReturnValue.substring(0, intpos);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                    // Same reply handling as in LoadData, except this popup table is new, so no
                    // rows need clearing first.
                    if (ReturnValue.startsWith("#")) {
                        AlertDialogManager adm = new AlertDialogManager();
                        adm.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    } else if(ReturnValue.startsWith("#")){
                        AlertDialogManager adm = new AlertDialogManager();
                        adm.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    }else {
                        String[] xLine={""};
                        int intsqlcnt = 0;
                        try {
                            while (ReturnValue.length() > 0) {
                                int pos = ReturnValue.indexOf("~");
                                String sline = ReturnValue.substring(0, pos);
                                xLine = sline.split(",");
                                if(intsqlcnt==0){
                                    // Header of this level, indexed by column when a cell in
                                    // TBLDET is tapped to open the city popup.
                                    HeaderSub=xLine;
                                }
                                // Click level 2 makes taps here open the city popup. '#F2F2F2' is
                                // the stripe colour used in popup tables.
                                addDetailRowToTable(xLine, xLine.length, intsqlcnt,TBLDET,2,"#F2F2F2");
                                ReturnValue = ReturnValue.substring(pos + 1);
                                intsqlcnt = intsqlcnt + 1;
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                @Override
                public void onExceptionOccured(Exception e) {

                }
            }).createRequet().sendRequestText();

            // The close button dismisses whatever popup pw refers to when it is tapped.
            end_data_send_button.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initiatePopupWindowCity(String CITY,String MONTH,String SUMMARY) {
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            pwsub = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pwsub.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage=(TextView)layout.findViewById(R.id.txtMessage);
            TBLDETSUB=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);

            Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);
            Float hdrlblSize = getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density;
            Float lblSize = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;

            TableRow row = new TableRow(getActivity().getBaseContext());TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(lp);row.setPadding(10,0,10,0);row.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtrow = new TextView(getActivity().getBaseContext());
            txtrow.setPadding(10, 20, 20, 20);
            txtrow.setTextColor(Color.parseColor("#0000FF"));
            txtrow.setGravity(Gravity.LEFT);
            txtrow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            txtrow.setTextSize((int)(hdrlblSize.floatValue())); txtrow.setText(CITY +" "+MONTH +" DETAILS");
            TableRow.LayoutParams params = (TableRow.LayoutParams) txtrow.getLayoutParams();params.span=10;
            txtrow.setLayoutParams(params);row.addView(txtrow);
            TBLDETSUB.addView(row);

            progressMessage="Loading ARR/DEP Vehicle Details ...";
            String serverURL = GF.Serverhttp + GF.ServerIp + "/"+ GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("App", "JobShop");
            params2.put("CASE", "ARRIVAL-DEPARTURE");
            params2.put("RPTTYPE", RPTTYPE);
            params2.put("RPTON", RPTON);
            params2.put("SUMMARY", SUMMARY);
            params2.put("ROW", CITY);
            params2.put("COLUMN", MONTH);
            // HeaderVal holds the column label tapped in the main table, stored when that cell's
            // click ran.
            params2.put("MTHVAL", HeaderVal);
            params2.put("EMPID", GF.getEmpId().toString());
            params2.put("DATE", ".");
            params2.put("IMEINO", GF.getIMEINo().toString());
            params2.put("ABC", "" + Math.random());
            WatchVolleyResponse.with(getActivity()).toUrl(serverURL).withParams(params2).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                public void onServerRespondsWithSuccess(MResultText mnr) {
                    ReturnValue = mnr.getResponseText();
                    int intpos = ReturnValue.indexOf("<!DOCTYPE");
                    if (intpos > 0) {
                        ReturnValue = ReturnValue.substring(0, intpos);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                    if (ReturnValue.startsWith("#")) {
                        AlertDialogManager adm = new AlertDialogManager();
                        adm.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    } else if(ReturnValue.startsWith("#")){
                        AlertDialogManager adm = new AlertDialogManager();
                        adm.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    }else {
                        String[] xLine={""};
                        int intsqlcnt = 0;
                        try {
                            while (ReturnValue.length() > 0) {
                                int pos = ReturnValue.indexOf("~");
                                String sline = ReturnValue.substring(0, pos);
                                xLine = sline.split(",");
                                if(intsqlcnt==0){
                                    // Stored as HeaderSub1; a branch-level tap reads it for both
                                    // its column argument and HeaderSub1Val.
                                    HeaderSub1=xLine;
                                }
                                // Click level 3 makes non-first cells here open the branch popup.
                                addDetailRowToTable(xLine, xLine.length, intsqlcnt,TBLDETSUB,3,"#F2F2F2");
                                ReturnValue = ReturnValue.substring(pos + 1);
                                intsqlcnt = intsqlcnt + 1;
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                @Override
                public void onExceptionOccured(Exception e) {

                }
            }).createRequet().sendRequestText();

            // Bound to pwsub, so closing this level leaves the state popup underneath open.
            end_data_send_button.setOnClickListener(cancel_button_click_listenersub);
        } catch (Exception e) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initiatePopupWindowBranch(String BRANCH,String MONTH,String SUMMARY) {
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            pwsub1 = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pwsub1.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage=(TextView)layout.findViewById(R.id.txtMessage);
            TBLDETSUB1=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);

            Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);
            Float hdrlblSize = getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density;
            Float lblSize = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;

            TableRow row = new TableRow(getActivity().getBaseContext());TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(lp);row.setPadding(10,0,10,0);row.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtrow = new TextView(getActivity().getBaseContext());
            txtrow.setPadding(10, 20, 20, 20);
            txtrow.setTextColor(Color.parseColor("#0000FF"));
            txtrow.setGravity(Gravity.LEFT);
            txtrow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            // The title uses HeaderVal and HeaderSubVal instead of the MONTH argument.
            txtrow.setTextSize((int)(hdrlblSize.floatValue())); txtrow.setText(BRANCH +" "+HeaderVal+" "+HeaderSubVal+" DETAILS");
            TableRow.LayoutParams params = (TableRow.LayoutParams) txtrow.getLayoutParams();params.span=10;
            txtrow.setLayoutParams(params);row.addView(txtrow);
            TBLDETSUB1.addView(row);

            progressMessage="Loading ARR/DEP Vehicle Details ...";
            String serverURL = GF.Serverhttp + GF.ServerIp + "/"+ GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
            Map<String, String> params2 = new HashMap<String, String>();
            params2.put("App", "JobShop");
            params2.put("CASE", "ARRIVAL-DEPARTURE");
            params2.put("RPTTYPE", RPTTYPE);
            params2.put("RPTON", RPTON);
            params2.put("SUMMARY", SUMMARY);
            params2.put("ROW", BRANCH);
            // COLUMN is the label tapped in the state popup, and MTHVAL the label tapped in the
            // main table; the MONTH argument is not sent.
            params2.put("COLUMN", HeaderSubVal);
            params2.put("MTHVAL", HeaderVal);
            params2.put("EMPID", GF.getEmpId().toString());
            params2.put("DATE", ".");
            params2.put("IMEINO", GF.getIMEINo().toString());
            params2.put("ABC", "" + Math.random());
            WatchVolleyResponse.with(getActivity()).toUrl(serverURL).withParams(params2).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                public void onServerRespondsWithSuccess(MResultText mnr) {
                    ReturnValue = mnr.getResponseText();
                    int intpos = ReturnValue.indexOf("<!DOCTYPE");
                    if (intpos > 0) {
                        ReturnValue = ReturnValue.substring(0, intpos);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                    if (ReturnValue.startsWith("#")) {
                        AlertDialogManager adm = new AlertDialogManager();
                        adm.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    } else if(ReturnValue.startsWith("#")){
                        AlertDialogManager adm = new AlertDialogManager();
                        adm.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    }else {
                        String[] xLine={""};
                        int intsqlcnt = 0;
                        try {
                            while (ReturnValue.length() > 0) {
                                int pos = ReturnValue.indexOf("~");
                                String sline = ReturnValue.substring(0, pos);
                                xLine = sline.split(",");
                                if(intsqlcnt==0){
                                    HeaderSub2=xLine;
                                }
                                // Level 4 cells still get a listener, but none of its Summary
                                // cases match, so tapping them does nothing.
                                addDetailRowToTable(xLine, xLine.length, intsqlcnt,TBLDETSUB1,4,"#F2F2F2");
                                ReturnValue = ReturnValue.substring(pos + 1);
                                intsqlcnt = intsqlcnt + 1;
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                @Override
                public void onExceptionOccured(Exception e) {
                }
            }).createRequet().sendRequestText();

            // Bound to pwsub1, closing only the branch popup.
            end_data_send_button.setOnClickListener(cancel_button_click_listenersub1);
        } catch (Exception e) {
        }
    }



    /**
     * Close handler for the state popup. It reads pw at tap time, so it acts on the most recently
     * created state popup.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    /**
     * Close handler for the city popup. It reads pwsub at tap time.
     */
    private View.OnClickListener cancel_button_click_listenersub = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwsub.dismiss();
        }
    };

    /**
     * Close handler for the branch popup. It reads pwsub1 at tap time.
     */
    private View.OnClickListener cancel_button_click_listenersub1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pwsub1.dismiss();
        }
    };
}
