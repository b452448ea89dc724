/*
 * Shows a monthly table of vehicle halt data for one entry picked from an autocomplete list,
 * fetched from a server page, and lets the user drill into a single cell. onActivityCreated fills
 * the autocomplete from RClass.TPTList and fills the month and year spinners. Its button calls
 * Halt_TPT in summary mode "1", which posts the current selections, clears the main table and
 * draws the reply row by row through addDetailRowToTable. In summary mode each data cell after the
 * first column calls initiatePopupWindow with its row's first cell and its column header. That
 * popup calls Halt_TPT again in mode "2" to fill its own table, and the Header array set by the
 * summary reply supplies those column labels.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaltAtTPT extends Fragment {

    /**
     * The application object, cast in onActivityCreated; it supplies the server address parts, the
     * employee id and the screen size.
     */
    GlobalFunctions GF;
    /**
     * URLMsg is the request address, rebuilt on each load. ReturnValue first holds the
     * comma-separated autocomplete list, then each server reply, which the parse loop consumes row
     * by row.
     */
    String URLMsg,ReturnValue;
    Button btnDisplay;
    AutoCompleteTextView txtTPT;
    /**
     * TBLHALTAT_TPT is the summary table in the fragment's layout. TBLDET is the table inside the
     * popup and is reassigned each time a popup opens.
     */
    TableLayout  TBLHALTAT_TPT,TBLDET;
    Spinner spnrMonth,spnrYear;
    /**
     * Kept in a field so cancel_button_click_listener can dismiss it; each drill-down replaces it
     * with a new popup.
     */
    PopupWindow pw;
    /**
     * Created in preSendndRequestText and dismissed in the success callback, so the two callbacks
     * share it through this field.
     */
    ProgressDialog progressDialog;
    String progressMessage;
    /**
     * Cells of the first row of the latest summary reply; addDetailRowToTable indexes it by column
     * to label a drill-down.
     */
    String Header[]={""};
    String SubHeader[] = {""};
    RepetativeClass RClass=new RepetativeClass();


    public HaltAtTPT() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.exe_haltat_tpt, container,false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, which finds them because the layout from
        // onCreateView is attached by this point.
        TBLHALTAT_TPT=(TableLayout) getActivity().findViewById(R.id.TBLHALTAT_TPT);
        txtTPT=(AutoCompleteTextView) getActivity().findViewById(R.id.txtTPT);
        GF =(GlobalFunctions) getActivity().getApplicationContext();
        spnrMonth=(Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear=(Spinner) getActivity().findViewById(R.id.spnrYear);
        btnDisplay =(Button) getActivity().findViewById(R.id.btnDisplay);
        ReturnValue=RClass.TPTList(getActivity());
        // The entries arrive as one comma-separated string, and each piece becomes one suggestion.
        List<String> lst = Arrays.asList(ReturnValue.split(","));
        ArrayAdapter<String> Adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,android.R.id.text1,lst);
        Adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        txtTPT.setAdapter(Adapter);
        txtTPT.setThreshold(0);

        List<String> lstYear = new ArrayList<String>();
        // Only two years are offered: with the clock in year Y the list is Y-1, then Y.
        lstYear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        lstYear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> aaYear = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, lstYear);
        aaYear.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(aaYear);

        List<String> lstMonth = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        ArrayAdapter<String> aaMonth = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, lstMonth);
        aaMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(aaMonth);
        Calendar cCALENDER = Calendar.getInstance();
        int MYear=cCALENDER.get(Calendar.YEAR);
        int MMonth = cCALENDER.get(Calendar.MONTH);

        // The current year is preselected, which is always the second item.
        spnrYear.setSelection(aaYear.getPosition(String.valueOf(MYear)));
        String MyMonth="";
        // Calendar.MONTH counts from 0, so one is added, and values below 9 (January to September)
        // get a leading zero to match lstMonth. For example, MONTH 2 becomes "03" and MONTH 10
        // becomes "11".
        if(MMonth<9) {
            MyMonth="0"+String.valueOf(MMonth+1);
        }
        else
            MyMonth=String.valueOf(MMonth+1);

        spnrMonth.setSelection(aaMonth.getPosition(String.valueOf(MyMonth)));


        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the entry text is checked. The spinners always have a selection because
                // both lists are non-empty.
                if (txtTPT.getText().length() > 0) {
                    // Summary mode "1" with "." as row and column text draws into the main table.
                    Halt_TPT(txtTPT.getText().toString(),spnrMonth.getSelectedItem().toString(),spnrYear.getSelectedItem().toString(),"1",".",".",TBLHALTAT_TPT);

                }
                else
                {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Select Branch / Vehicle Type", true);

                }
            }
        });
    }

    /**
     * Appends one TableRow to tblHeader with one inflated txtview cell per entry of strRow.
     * ColumnNo is the row's position in the reply: 0 styles it as a header (dark row, white text,
     * no click), and any other value styles it as a data row. With SUMMARY "1", data cells after
     * the first column open a drill-down popup.
     */
    public void addDetailRowToTable(String strRow[], int NoOfColumns, int ColumnNo, TableLayout tblHeader,String BackgroundColor,String SUMMARY) {
        // The dimension in pixels is divided by density to get a dp number, which setTextSize then
        // applies as sp. For example, 24 px at density 2.0 gives 12.
        int TEXT_SIZE=(int )(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowViewworkstatus = inflater.inflate(R.layout.rowview, null, false);
        TableRow rowworkstatus = (TableRow) rowViewworkstatus.findViewById(R.id.rowdefault);
        for (int j = 0; j < NoOfColumns; j++) {
            LayoutInflater txtViewworkstatus = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View textViewworkstatus = txtViewworkstatus.inflate(R.layout.txtview, null, false);
            TextView textDeailView = (TextView) textViewworkstatus.findViewById(R.id.txtdefault);

            textDeailView.setPadding(10, 10,20,10);
            if (j==0)
            {
                textDeailView.setTextColor(Color.parseColor("#363636"));
                textDeailView.setGravity(Gravity.LEFT);
            }
            else
            {
                // Cells made only of digits are right-aligned like numbers, while text such as
                // "12.5" or a name stays left-aligned.
                boolean digitsOnly = TextUtils.isDigitsOnly(strRow[j]);
                textDeailView.setTextColor(Color.parseColor("#363636"));
                if (digitsOnly)
                   textDeailView.setGravity(Gravity.RIGHT);
                else
                    textDeailView.setGravity(Gravity.LEFT);
            }
            // Even columns (0, 2, 4 …) of data rows get BackgroundColor, which gives alternating
            // column stripes. Header cells keep the row's dark background.
            if (j % 2 == 0) {
                if(ColumnNo!=0)
                    textDeailView.setBackgroundColor(Color.parseColor(BackgroundColor));
            }

            // The row background is set again for every cell, but it depends only on ColumnNo, so
            // every call sets the same colour.
            if (ColumnNo == 0) {
                rowworkstatus.setBackgroundColor(Color.parseColor("#363636"));
                textDeailView.setTextColor(Color.parseColor("#FFFFFF"));
                textDeailView.setTextSize(TEXT_SIZE);
            }else {
                rowworkstatus.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textDeailView.setTextSize(TEXT_SIZE);
            }
            if(ColumnNo!=0) {
                if (j != 0) {
                    if (SUMMARY.equals("1")) {
                        // The row's first cell and this column's Header entry are captured for the
                        // listener. Header must have at least j+1 entries; otherwise the
                        // ArrayIndexOutOfBoundsException reaches the parse loop in Halt_TPT and is
                        // shown as a toast.
                        final String RowText = strRow[0].toString();
                        final String ColText2=Header[j].toString();
                        textDeailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The TPT passed to the popup is read from the text box at click
                                // time, not when the row was drawn.
                                initiatePopupWindow(txtTPT.getText().toString(),RowText,ColText2);
                            }
                        });

                    }
                }

            }

            textDeailView.setText(String.valueOf(strRow[j].toString()));
            rowworkstatus.addView(textViewworkstatus);
        }
        rowworkstatus.setPadding(10, 10,10,10);
        tblHeader.addView(rowworkstatus);

    }


    /**
     * Posts one request to MobileApp-TPT.aspx and draws the reply into TBL. The request reads the
     * entry text and spinners directly, so the TPT, DMONTH and DYEAR arguments do not reach the
     * server, while SUMMARY, ROWTEXT and COLTEXT do. In the reply, rows end with "~" and cells are
     * split on ","; the first row is the header. SUMMARY "1" clears TBL first and stores that
     * header in Header, while any other value appends to TBL.
     */
    private void Halt_TPT(final String  TPT,final String DMONTH,final String DYEAR,final String SUMMARY,final String ROWTEXT,final String  COLTEXT,final TableLayout TBL)
    {
        progressMessage="Loading Vehicles Halt List ...";
        URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "TPT");
        params.put("CASE", "HALTAT_TPT");
        params.put("TPT", txtTPT.getText().toString());
        params.put("DMONTH", spnrMonth.getSelectedItem().toString());
        params.put("DYEAR",spnrYear.getSelectedItem().toString());
        params.put("SUMMARY", SUMMARY);
        params.put("ROWTEXT",ROWTEXT);
        params.put("COLTEXT", COLTEXT);
        params.put("EMPID", GF.getEmpId().toString());
        // Adds a new random value to every request.
        params.put("ABC", String.valueOf(Math.random()));



        WatchVolleyResponse
                .with(getActivity())
                .toUrl(URLMsg)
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
                    public void onServerRespondsWithSuccess(MResultText resResultText) {
                        ReturnValue =  resResultText.getResponseText();
                        // Anything from an HTML "<!DOCTYPE" onward is cut off. A marker at index 0
                        // is left in place because the check is Ipos>0.
                        int Ipos=ReturnValue.indexOf("<!DOCTYPE");
                        if(Ipos>0){
                            ReturnValue = ReturnValue.substring(0,Ipos);
                        }
                        ReturnValue=ReturnValue.replace("\r\n\r\n","");
                        if (SUMMARY.equals("1")) {
                               // Child 0 is removed until none remain, and each child is cast to
                               // TableRow.
                               int count=TBL.getChildCount();
                                while (count>=1) {
                                    TableRow row = (TableRow) TBL.getChildAt(0);
                                    TBL.removeView(row);
                                    count=TBL.getChildCount();
                                }
                        }




                        // A reply starting with "#" is treated as a message and shown in an alert
                        // instead of a table.
                        if (ReturnValue.startsWith("#") == false) {
                            if (ReturnValue.startsWith("#")) {
                                new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            }
                            else {
                                String nRow = "";
                                String[] RWS = {""};

                                 int k=0;
                                try {
                                    // For example, "NAME,D1,D2~A,3,5~" gives header [NAME,D1,D2]
                                    // at k=0 and row [A,3,5] at k=1, leaving ReturnValue empty. If
                                    // the last row has no trailing "~", indexOf returns -1 and
                                    // substring throws. The rows already added stay, and the
                                    // exception message appears as a toast.
                                    while (ReturnValue.length() > 0) {
                                        int pos1 = ReturnValue.indexOf("~");
                                        nRow = ReturnValue.substring(0, pos1);
                                        RWS = nRow.split(",");
                                        if(k==0)
                                        {
                                            if (SUMMARY.equals("1")) {
                                                Header=RWS;
                                            }
                                            else
                                            {
                                                SubHeader=RWS;
                                            }
                                        }
                                        // k is passed as ColumnNo, so only the first row of a
                                        // reply gets header styling.
                                        addDetailRowToTable(RWS, RWS.length, k, TBL,"#F7F2E0",SUMMARY);
                                        ReturnValue = ReturnValue.substring(pos1 + 1);
                                        k = k + 1;
                                    }
                                }catch (Exception e) {
                                    Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        else
                        {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        }
                        // Reached after table data, a "#" message or a caught parse error alike.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();


                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {


                    }
                })
                .createRequet()
                .sendRequestText();
        // The keyboard is hidden right after the request call, so the table is not covered.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtTPT.getWindowToken(), 0);

    }

    /**
     * Called from a summary cell with its row's first cell as DMONTH and its column header as
     * DYEAR. Shows a popup with three heading rows, then loads the details beneath them in mode
     * "2".
     */
    private void initiatePopupWindow(String TPT,String DMONTH,String DYEAR) {
        int TEXT_SIZE=0;
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The popup is the screen size minus 50 px in width and 200 px in height, and
            // focusable, so it takes input while open.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView mainMessage=(TextView) layout.findViewById(R.id.txtMessage);
            TBLDET=(TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            mainMessage.setVisibility(View.GONE);
            Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);

            // Same px-to-dp conversion as in addDetailRowToTable. The header font is used for the
            // second and third heading rows and the small font for the first.
            TEXT_SIZE=(int )(getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
            int TEXT_SIZE2=(int )(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
            //For TPT
            TableRow  headingRow = new TableRow(getActivity().getBaseContext());
            headingRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            headingRow.setPadding(10, 0,10,0);
            headingRow.setGravity(Gravity.CENTER_VERTICAL);
            final TextView tptText = new TextView(getActivity().getBaseContext());
            tptText.setPadding(10, 20,20,20);
            tptText.setTextColor(Color.parseColor("#0000FF"));
            tptText.setGravity(Gravity.LEFT);
            tptText.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            tptText.setTextSize(TEXT_SIZE2);
            tptText.setText("* " + TPT);
            TableRow.LayoutParams params33 = (TableRow.LayoutParams)tptText.getLayoutParams();
            // A span of 10 lets the heading cell stretch across up to ten data columns instead of
            // widening the first column.
            params33.span=10;
            tptText.setLayoutParams(params33);
            headingRow.addView(tptText);
            TBLDET.addView(headingRow);


            //For date row
            TableRow  dateRow = new TableRow(getActivity().getBaseContext());
            dateRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            dateRow.setPadding(10, 0,10,0);
            dateRow.setGravity(Gravity.CENTER_VERTICAL);
            final TextView dateText = new TextView(getActivity().getBaseContext());
            dateText.setPadding(10, 5,20,5);
            dateText.setTextColor(Color.parseColor("#000000"));
            dateText.setGravity(Gravity.LEFT);
            dateText.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            dateText.setTextSize(TEXT_SIZE);
            // Shows the first cell of the clicked summary row.
            dateText.setText("DAY : " + DMONTH);
            TableRow.LayoutParams paramsDate = (TableRow.LayoutParams)dateText.getLayoutParams();
            paramsDate.span=10;
            dateText.setLayoutParams(paramsDate);
            dateRow.addView(dateText);
            TBLDET.addView(dateRow);


            //For Header row
            TableRow headerRow = new TableRow(getActivity().getBaseContext());
            headerRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            headerRow.setPadding(10, 0,10,0);
            headerRow.setGravity(Gravity.CENTER_VERTICAL);
            final TextView headerText = new TextView(getActivity().getBaseContext());
            headerText.setPadding(10, 5,20,5);
            headerText.setTextColor(Color.parseColor("#000000"));
            headerText.setGravity(Gravity.LEFT);
            headerText.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            headerText.setTextSize(TEXT_SIZE);
            // Shows the header of the clicked summary column.
            headerText.setText("COLUMN : " + DYEAR + " HOURS.");
            TableRow.LayoutParams paramsHeader = (TableRow.LayoutParams)headerText.getLayoutParams();
            paramsHeader.span=10;
            headerText.setLayoutParams(paramsHeader);
            headerRow.addView(headerText);
            TBLDET.addView(headerRow);

            //For Display Data
            Halt_TPT(txtTPT.getText().toString(), spnrMonth.getSelectedItem().toString(),
                    spnrYear.getSelectedItem().toString(),"2",DMONTH,DYEAR,TBLDET);

            end_data_send_button.setOnClickListener(cancel_button_click_listener);
        }
        catch (Exception e)
        {
            // Any failure while building or filling the popup is only printed to the log.
            e.printStackTrace();
        }
    }

    /**
     * Closes the current popup. pw is set before this listener is attached, so it is never null
     * here.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            pw.dismiss();
        }
    };
}
