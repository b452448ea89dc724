/*
 * Lets a user pick a city from a list, shows that city's branches in a table, and drills into one
 * branch through two popups backed by requests to the same server page. Tapping a branch row
 * stores its id in MainBranchId and fetches that branch's GC rows into a popup. Tapping a GC row,
 * for permitted users only, opens a second popup that collects a date and a reason, which
 * UpdateDetails posts along with MainBranchId. ReturnValue, progressDialog and progressMessage are
 * shared scratch state reused by every step. Every list reply is a run of '~'-terminated records
 * with comma-separated fields.
 */
package com.obrera.digitalvrl.Delivery;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps views, popups and pickers in fields because listeners created in onActivityCreated and in
 * the popup builders reach them later, after the method that found them has returned.
 */
public class BranchToUCPExtention extends Fragment{

    GlobalFunctions GF;
    /**
     * Source of both the city list and the per-city branch records, each handed back as one
     * delimited string.
     */
    RepetativeClass BranchClass=new RepetativeClass();
    AutoCompleteTextView txtCITY;
    /**
     * Reused as the raw reply buffer by the city lookup, the branch lookup and both server
     * callbacks, so its content only means something right after the step that filled it.
     */
    String[] Arr;String ReturnValue="";
    Button btnShowBranch;
    TableLayout TBLBRANCH;
    ProgressDialog progressDialog;
    String progressMessage;
    TableLayout TBLDET,TBLDET1;
    /**
     * Set when a branch row is tapped and read later by UpdateDetails, so a save reports the
     * branch whose popup was opened last; it stays 0 until a branch is tapped.
     */
    int MainBranchId=0;
    /**
     * Held as fields so the cancel listeners, which are created outside the builder methods, can
     * dismiss whichever popup is current.
     */
    PopupWindow branchPopup,updatePopup;
    /**
     * Reassigned by every update popup and only read when the date field is tapped, so it always
     * writes into the newest popup's date field.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;
    DateFormat fmtDateAndTime;
    /**
     * Created once, so a picked date persists and the next picker opens on it instead of on today.
     */
    Calendar myCalendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.dly_branch_ucpsend,container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity because by now the layout from onCreateView is
        // part of the activity's view hierarchy.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        txtCITY=getActivity().findViewById(R.id.txtCITY);
        btnShowBranch=getActivity().findViewById(R.id.btnShowBranch);
        TBLBRANCH=getActivity().findViewById(R.id.TBLBRANCH);
        // ALLCITYList returns city names joined by commas; splitting an empty reply gives a
        // one-element array holding "", which is how a missing list is detected.
        ReturnValue=BranchClass.ALLCITYList(getActivity());
        Arr=ReturnValue.split(",");
        if (Arr[0].equals("")){
            Toast.makeText(getActivity(),"Download Branchlist , then try this option",Toast.LENGTH_LONG).show();
        }else{
            List<String> list = Arrays.asList(Arr);
            // The adapter feeds the city names to txtCITY as autocomplete suggestions.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),  android.R.layout.simple_list_item_1, android.R.id.text1, list);
            txtCITY.setAdapter(adapter);
            txtCITY.setThreshold(0);
            Toast.makeText(getActivity(),"Loaded City List",Toast.LENGTH_LONG).show();
        }

        // dd-MM-yyyy always yields ten characters, for example day 5 of month 3 becomes "05-03-"
        // plus four year digits, which matches the length check in UpdateDetails.
        myCalendar=Calendar.getInstance();
        fmtDateAndTime=new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        btnShowBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty city box does nothing; no lookup runs and the old rows stay.
                if (txtCITY.getText().length()>0){
                    ReturnValue=BranchClass.CitywiseBranchList(getActivity(),txtCITY.getText().toString());
                    // This local Arr hides the field, so the city list held in the field is left
                    // untouched by the parsing below.
                    String[] Arr = {""};
                    int Index;
                    // Removing child 0 until none remain clears every row from a previous search
                    // before the new rows are added.
                    while(TBLBRANCH.getChildCount()>0){
                        TableRow tr = (TableRow)TBLBRANCH.getChildAt(0);
                        TBLBRANCH.removeView(tr);
                    }int RowColor=0;
                    // Records are separated by "~", fields within a record by ","
                    while(ReturnValue.length()>0){
                        // With ReturnValue "A,x,12~B,y,34~" the first pass adds "A,x,12" as row 0,
                        // styled as a header, and leaves "B,y,34~"; the second pass adds row 1 and
                        // empties the buffer. The loop relies on every record, the last included,
                        // ending with '~'.
                        Index = ReturnValue.indexOf("~");
                        Arr = ReturnValue.substring(0,Index).split(",");
                        // Priority "1" marks these as branch rows, so tapping one opens the branch
                        // GC popup.
                        TBLBRANCH.addView(addDetailRowToTable(Arr, Arr.length, RowColor, getActivity(),"BRANCHONCITY","#F7F2E0","1"));
                        ReturnValue = ReturnValue.substring(Index+1);RowColor+=1;
                    }
                    // Hides the keyboard after the search so it does not cover the new table.
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(txtCITY.getWindowToken(), 0);
                }
            }
        });

    }

    /**
     * Builds one table row with a cell for each of the first Size fields of Job. Row index
     * rowcolor 0 gets header styling, and Priority decides what a tap does: "1" opens the branch
     * popup, anything else may open the update popup. Both the city search and the branch popup
     * build their tables through this method.
     */
    public TableRow addDetailRowToTable(final String[] Job, int Size, int rowcolor, Context local,String Current,String HeaderColor,final String Priority) {
        float HeaderDimensions = local.getResources().getDimension(R.dimen.Text_HeaderFont);
        float OverallScale = local.getResources().getDisplayMetrics().density;
        // Divides the small-font dimension in pixels by screen density to get a size for
        // setTextSize; for example 21 px at density 1.5 gives 14.
        int CutomHeaderFont = (int) (local.getResources().getDimension(R.dimen.Text_SmallFont) / local.getResources().getDisplayMetrics().density);
        LayoutInflater newRowmode = (LayoutInflater) local.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row comes from the rowview template and the TableRow with id rowdefault inside it is
        // what gets filled and returned.
        TableRow row = (TableRow) newRowmode.inflate(R.layout.rowview, null);
        row = (TableRow) row.findViewById(R.id.rowdefault);
        GF = GlobalFunctions.getInstance();

        for (int i = 0; i < Size; i++) {
            LayoutInflater newtextviewmode = (LayoutInflater) local.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View ctv = newtextviewmode.inflate(R.layout.txtview, null);
            TextView child1 = (TextView) ctv.findViewById(R.id.txtdefault);
            child1.setPadding(10, 10, 20, 10);
            child1.setTextColor(Color.parseColor("#363636"));
            child1.setGravity(Gravity.LEFT);
            // In data rows the even-indexed cells take HeaderColor, so a five-field row shades
            // cells 0, 2 and 4, giving striped columns on a white row.
            if (i % 2 == 0) {
                if (rowcolor!=0) {
                    child1.setBackgroundColor( Color.parseColor(HeaderColor));
                }
            }
            // Row 0 is drawn dark with white text as the column header; every later row gets a
            // white background.
            if (rowcolor==0) {
                row.setBackgroundColor(Color.parseColor("#363636"));
                child1.setTextColor(Color.parseColor("#FFFFFF"));
                child1.setTextSize(CutomHeaderFont);
            } else {
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                child1.setTextSize(CutomHeaderFont);
            }
            child1.setText(Job[i].toString());

            // The listener is set on the whole row once per field; each one is alike, so the last
            // one set is the one that stays.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Branch rows carry the display name in field 0 and a numeric branch id in
                    // field 2; the id is parsed into MainBranchId before the popup opens so a
                    // later save can send it.
                    if (Priority.equals("1")) {
                        String sRouteId = Job[2].toString();
                        String sEmpName = Job[0].toString();
                        MainBranchId=Integer.valueOf(sRouteId);
                        initiatePopupWindow(sEmpName,sRouteId);
                    }else if (GF.getEmpId().equals("19570") || GF.getEmpId().equals("53750") || GF.getEmpId().equals("1569") || GF.getSUser()==500 || GF.getEmpId().equals("11426")) {
                        String strRoot = Job[0].toString();
                        String strSublet = Job[4].toString();
                        String strPan = Job[7].toString();
                        String strDDays = Job[3].toString();
                        initiatePopupWindowUpdate(strRoot,strSublet,strPan,strDDays);
                    }
                }
            });
            // Each cell is inflated from the txtview template and added in field order.
            row.addView(ctv);
        }
        return row;
    }
    /**
     * Opens a popup for one branch, writes its name and id as two label rows, then asks the server
     * for that branch's GC records and appends them below. The rows are built with Priority "2",
     * so tapping them leads to initiatePopupWindowUpdate.
     */
    private void initiatePopupWindow(String strBCode, String BranchId) {
        try {

            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The popup is the screen size less 50 pixels of width and 200 of height, and is
            // focusable so it takes input.
            branchPopup = new PopupWindow(layout,GF.getScreenwidth()-50,GF.getScreenHeight()-200, true);
            branchPopup.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage=(TextView)layout.findViewById(R.id.txtMessage);
            TBLDET=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);

            // The shared popup layout has a message line that this screen does not use, so it is
            // hidden.
            txtMessage.setVisibility(View.GONE);
            Button endDataSendButton = (Button) layout.findViewById(R.id.end_data_send_button);

            float HeaderDimensions = getResources().getDimension(R.dimen.Text_HeaderFont);
            float OverallScale = getResources().getDisplayMetrics().density;
            int CutomHeaderFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

            // Label rows are built in code and sized to the popup width so they stretch across it.
            TableRow row = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams newtbl = new TableLayout.LayoutParams(branchPopup.getWidth(), TableLayout.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(newtbl);
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);

            TextView child1 = new TextView(getActivity().getBaseContext());
            child1.setPadding(10, 20, 20, 20);
            child1.setTextColor(Color.parseColor("#0000FF"));
            child1.setGravity(Gravity.LEFT);
            child1.setLayoutParams(new TableRow.LayoutParams(branchPopup.getWidth(), TableRow.LayoutParams.WRAP_CONTENT));
            child1.setTextSize(CutomHeaderFont);
            child1.setText("* BRANCH. " + strBCode);
            TableRow.LayoutParams skipparam1 = (TableRow.LayoutParams) child1.getLayoutParams();
            // Span 4 lets the label cover four columns of TBLDET, the same table that later holds
            // the multi-column GC rows.
            skipparam1.span = 4;
            child1.setLayoutParams(skipparam1);
            row.addView(child1);
            TBLDET.addView(row);

            TableRow row1 = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams newtbl1 = new TableLayout.LayoutParams(branchPopup.getWidth(), TableLayout.LayoutParams.WRAP_CONTENT);
            row1.setLayoutParams(newtbl1);
            row1.setPadding(10, 0, 10, 0);
            row1.setGravity(Gravity.CENTER_VERTICAL);

            TextView child2 = new TextView(getActivity().getBaseContext());
            child2.setPadding(10, 20, 20, 20);
            child2.setTextColor(Color.parseColor("#0000FF"));
            child2.setGravity(Gravity.LEFT);
            child2.setLayoutParams(new TableRow.LayoutParams(branchPopup.getWidth(), TableRow.LayoutParams.WRAP_CONTENT));
            child2.setTextSize(CutomHeaderFont);
            child2.setText("* BRANCHID . " + BranchId);
            TableRow.LayoutParams skipparam2 = (TableRow.LayoutParams) child1.getLayoutParams();
            skipparam2.span = 4;
            child2.setLayoutParams(skipparam2);
            row1.addView(child2);
            TBLDET.addView(row1);

                // Set before the request because preSendndRequestText reads this field when it
                // builds the progress dialog.
                progressMessage="Loading Branch GC Details..." ;

                // The endpoint is assembled from scheme, host and prefix stored in GF; the CASE
                // parameter picks the server action.
                String ServerURL = GF.Serverhttp+ GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                Map<String, String> mapParams = new HashMap<String, String>();
                mapParams.put("App", "Booking");
                mapParams.put("CASE", "BRANCH_UCPGCLIST");
                mapParams.put("BRANCHID", BranchId);
                mapParams.put("EMPID", GF.getEmpId().toString());
                mapParams.put("IMEINO", GF.getIMEINo().toString());
                // ABC carries a random number so that no two requests send identical parameters.
                mapParams.put("ABC", String.valueOf(Math.random()));

                // preSendndRequestText runs before sending and shows the dialog;
                // onServerRespondsWithSuccess parses the reply and dismisses it.
                WatchVolleyResponse.with(getActivity())
                        .toUrl(ServerURL)
                        .withParams(mapParams)
                        .setCallBackText(new WatchVolleyResponse.ResponseText()
                        {
                            @Override
                            public void preSendndRequestText() {
                                // Not cancellable, so the user cannot dismiss it and tap the table
                                // while the reply is still pending.
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText response) {
                                ReturnValue = response.getResponseText();
                                String Response = ReturnValue;

                                int Index;
                                String[] Arr = {""};int rowno=0;

                                // Cuts off any page markup appended after the data; a reply that
                                // begins with "<!DOCTYPE" has index 0 and is left whole.
                                Index = Response.indexOf("<!DOCTYPE");
                                if (Index>0) {
                                    Response = Response.substring(0, Index);
                                }
                                // Removes doubled line breaks so they do not leak into the first
                                // or last field.
                                Response=Response.replace("\r\n\r\n","");

                                // A reply starting with '#' is a message from the server, so it is
                                // shown in a dialog instead of being parsed as rows.
                                if (Response.startsWith("#")){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(Response).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alert = builder.create();alert.show();
                                }else {
                                    try {
                                        // Same record walk as the city search: rowno 0 becomes the
                                        // header row and each later record a data row with
                                        // Priority "2".
                                        while (Response.length() > 0) {
                                            Index = Response.indexOf("~");
                                            Arr = Response.substring(0, Index).split(",");
                                            TBLDET.addView(addDetailRowToTable(Arr, Arr.length, rowno, getActivity(), "BRANCHONCITY", "#EFF8FB", "2"));
                                            Response = Response.substring(Index + 1);
                                            rowno += 1;
                                        }
                                    } catch (Exception ex) {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // Dismissed after the reply is handled, whichever branch ran.
                                if (progressDialog.isShowing()) {progressDialog.dismiss();}
                            }
                            @Override
                            public void onExceptionOccured(Exception ex) {
                            }
                        }).createRequet().sendRequestText();


            // The popup's end button only closes it; nothing is sent.
            endDataSendButton.setOnClickListener(cancel_button_click_listener);

        }catch (Exception ex){
            // Any failure while building the popup is printed and otherwise ignored.
            ex.printStackTrace();
        }
    }
    /**
     * Dismisses the branch popup opened most recently, since branchPopup is replaced on each open.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {

            branchPopup.dismiss();
        }
    };

    /**
     * Opens a half-height popup for one GC, shows its number and consignee, and collects a date
     * and a reason. SAVE DETAILS checks both fields and passes them, with Consignor and DDays, to
     * UpdateDetails.
     */
    private void initiatePopupWindowUpdate(String GCNO, String Consignee, String Consignor, String DDays) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            layout.setBackgroundColor(Color.parseColor("#F5F6CE"));
            // Width is the screen less 50 pixels and height half the screen, smaller than the
            // branch popup it opens over.
            updatePopup = new PopupWindow(layout,GF.getScreenwidth()-50,GF.getScreenHeight()/2, true);
            updatePopup.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage=(TextView)layout.findViewById(R.id.txtMessage);
            // Minimum widths on the table and rows keep the full-width cells from shrinking to
            // their text.
            TBLDET1=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);TBLDET1.setMinimumWidth(GF.getScreenwidth());
            txtMessage.setVisibility(View.GONE);
            Button endDataSendButton = (Button) layout.findViewById(R.id.end_data_send_button);

            // Logo and header font dimensions are converted the same way as in
            // addDetailRowToTable, pixels divided by density.
            int mvalueinteger = (int) (getResources().getDimension(R.dimen.Text_LogoFont) / getResources().getDisplayMetrics().density);
            int mlargefont = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            float mmediumfont = getResources().getDimension(R.dimen.Text_SmallFont);
            float mlocalmul = getResources().getDisplayMetrics().density;

            TableRow row = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams newtbl = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(newtbl);
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumWidth(GF.getScreenwidth());

            TextView child1 = new TextView(getActivity().getBaseContext());
            child1.setPadding(10, 20, 20, 20);
            child1.setTextColor(Color.parseColor("#0000FF"));
            child1.setGravity(Gravity.LEFT);
            child1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            child1.setTextSize(mlargefont);
            child1.setWidth(GF.getScreenwidth());
            child1.setText("* GC NO - " + GCNO);
            row.addView(child1);
            TBLDET1.addView(row);

            TableRow row1 = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams newtbl1 = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row1.setLayoutParams(newtbl1);
            row1.setPadding(10, 0, 10, 0);
            row1.setGravity(Gravity.CENTER_VERTICAL);

            TextView rowone = new TextView(getActivity().getBaseContext());
            rowone.setPadding(10, 5, 20, 5);
            rowone.setTextColor(Color.parseColor("#000000"));
            rowone.setGravity(Gravity.LEFT);
            rowone.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            rowone.setTextSize(mlargefont);
            rowone.setText("CONSIGNEE - " + Consignee);
            row1.addView(rowone);
            TBLDET1.addView(row1);

            TableRow row2 = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams newtbl2 = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row2.setLayoutParams(newtbl2);
            row2.setPadding(10, 10, 10, 10);
            row2.setGravity(Gravity.CENTER_VERTICAL);
            // The pink label row separates the GC details from the fields the user fills in.
            row2.setBackgroundColor(Color.parseColor("#F5A9A9"));

            TextView child2 = new TextView(getActivity().getBaseContext());
            child2.setPadding(10, 10, 20, 10);
            child2.setTextColor(Color.parseColor("#363636"));
            child2.setGravity(Gravity.CENTER);
            child2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            child2.setTextSize(mlargefont);
            child2.setText("ALLOWED UP TO");
            row2.addView(child2);
            TBLDET1.addView(row2);

            TableRow row7 = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams newtbl7 = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row7.setLayoutParams(newtbl7);
            row7.setPadding(10, 10, 10, 10);
            row7.setGravity(Gravity.CENTER_VERTICAL);
            row7.setMinimumWidth(GF.getScreenwidth());

            // The date cell is a TextView, so the only way to fill it is the picker opened by its
            // click handler.
            final TextView txtddate = new TextView(getActivity().getBaseContext());
            txtddate.setPadding(10, 10, 10, 10);
            txtddate.setTextColor(Color.parseColor("#000000"));
            txtddate.setGravity(Gravity.CENTER);
            txtddate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, 100));
            txtddate.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
            txtddate.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            txtddate.setHint("TOUCH FOR DATE");
            txtddate.setTextSize(mvalueinteger);
            // Hides the keyboard, then opens the picker on the date held in myCalendar, today on
            // first use.
            txtddate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    new DatePickerDialog(getActivity(), dateSetListener,
                            myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
            // Assigned after the click handler is attached, which works because the handler reads
            // the field only when tapped.
            dateSetListener=new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based like Calendar.MONTH, so the values are stored
                    // without adjustment.
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // The shown text is what gets sent, so its ten-character format is what
                    // UpdateDetails checks.
                    txtddate.setText(fmtDateAndTime.format(myCalendar.getTime()));
                }
            };
            row7.addView(txtddate);
            TBLDET1.addView(row7);

            TableRow row4 = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams newtbl4 = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row4.setLayoutParams(newtbl4);
            row4.setPadding(10, 10, 10, 10);
            row4.setGravity(Gravity.CENTER_VERTICAL);
            row4.setMinimumWidth(GF.getScreenwidth());

            // A real EditText, unlike the date cell, so the reason is typed.
            final EditText etREASON = new EditText(getActivity().getBaseContext());
            etREASON.setPadding(10, 10, 10, 10);
            etREASON.setTextColor(Color.parseColor("#000000"));
            etREASON.setGravity(Gravity.LEFT);
            etREASON.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, 150));
            etREASON.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            etREASON.setHint("ENTER REASON HERE");
            etREASON.setTextSize(mlargefont);
            row4.addView(etREASON);
            TBLDET1.addView(row4);

            TableRow row6 = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams newtbl6 = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row6.setLayoutParams(newtbl6);
            row6.setPadding(10, 10, 10, 10);
            row6.setGravity(Gravity.CENTER_VERTICAL);

            Button btmApply = new Button(getActivity().getBaseContext());
            btmApply.setPadding(10, 10, 10, 10);
            btmApply.setTextColor(Color.parseColor("#000000"));
            btmApply.setGravity(Gravity.CENTER);
            btmApply.setText("SAVE DETAILS");
            btmApply.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            btmApply.setTextSize(mlargefont);
            btmApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The date needs more than five characters and the reason more than two; a
                    // reason of "AB" is rejected and "ABC" passes, and a failed check shows an
                    // alert instead.
                    if (txtddate.getText().length()>5 && etREASON.getText().length()>2){
                        UpdateDetails(GCNO,txtddate.getText().toString(),Consignee,Consignor,DDays,etREASON.getText().toString());
                    }else{
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info", "Check All the values...", true);
                    }
                }
            });
            row6.addView(btmApply);
            TBLDET1.addView(row6);

            // The end button closes the update popup without saving.
            endDataSendButton.setOnClickListener(cancel_button_click_listeneredit);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Dismisses the update popup opened most recently.
     */
    private View.OnClickListener cancel_button_click_listeneredit = new View.OnClickListener() {
        public void onClick(View v) {
            updatePopup.dismiss();
        }
    };
    /**
     * Sends the chosen date and reason for one GC, with MainBranchId from the last branch tap, to
     * the server's UPDATEUCPDATE case and shows the reply.
     */
    private void UpdateDetails(String strGCNo, String strDDate, String strConsignee, String strConsignor, String strDDays,String strReason) {

        progressMessage="Data Saving ...." ;
        String ServerURL = GF.Serverhttp+ GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";

        // Only a ten-character date is sent; any other length returns with no request and no
        // message.
        if (strDDate.length()==10) {
            Map<String, String> mapParams = new HashMap<String, String>();
            mapParams.put("App", "Booking");
            mapParams.put("CASE", "UPDATEUCPDATE");
            mapParams.put("GCNO", strGCNo);
            mapParams.put("DDATE", strDDate);
            mapParams.put("CONSIGNOR", strConsignor);
            mapParams.put("CONSIGNEE", strConsignee);
            mapParams.put("DDAYS", strDDays);
            // The branch id comes from the field, not from the row, so it is the branch of the
            // popup opened last.
            mapParams.put("BRANCHID", String.valueOf(MainBranchId));
            mapParams.put("REASON", strReason);

            mapParams.put("EMPID", GF.getEmpId().toString());
            mapParams.put("IMEINO", GF.getIMEINo().toString());
            mapParams.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())
                    .toUrl(ServerURL)
                    .withParams(mapParams)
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
                        public void onServerRespondsWithSuccess(MResultText response) {
                            ReturnValue = response.getResponseText();
                            String Arr[] = {""};

                            // Cleaned the same way as the GC list reply: trailing markup cut,
                            // doubled line breaks removed.
                            int Rest = ReturnValue.indexOf("<!DOCTYPE");
                            if (Rest > 0) {
                                ReturnValue = ReturnValue.substring(0, Rest);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            // Dismissed before the alert so the reply dialog is not hidden behind
                            // it.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            // The popup closes only when the reply starts with "ALLOWED"; any
                            // other reply leaves it open so the values can be changed and saved
                            // again.
                            if (ReturnValue.startsWith("ALLOWED")){
                                updatePopup.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {
                        }
                    }).createRequet().sendRequestText();
        }
    }
}
