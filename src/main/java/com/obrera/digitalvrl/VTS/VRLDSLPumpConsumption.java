/*
 * Shows a month's diesel stock and consumption grid fetched from the server, with a per-column
 * drill-down popup. onActivityCreated fills the year and month spinners and wires the Show button,
 * which posts the selected period and parses the reply into rows of TBLDSL through
 * addDetailRowToTableHideColumn. Each header cell of that grid, when tapped, reads its column back
 * out of TBLDSL's rows and hands a built report string to initiatePopupWindow, which parses it
 * again into TBLDET. Both parsers share the scratch fields toval, LRow and rowIndex, so only one
 * parse should run at a time.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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

public class VRLDSLPumpConsumption extends Fragment {

    TableLayout TBLDSL,TBLDET;
    /**
     * Scratch state for the parse loops: LRow holds the current '~'-terminated record, toval its
     * terminator position, and DDays its comma-split fields.
     */
    String LRow = "";
    int toval = 0;
    String[] DDays = new String[]{""};
    Spinner spnrMonth,spnrYear;
    Button btnShow;
    TextView mResultText;
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    PopupWindow pw;
    String[] strLstData = new String[]{""};
    String progressMessage;
    /**
     * Row counter shared by both parsers; 0 marks the header row, which gets header styling and
     * click handlers, so each parse resets it before starting.
     */
    int rowIndex=0;
    RepetativeClass RClass = new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vts_vrldslbnk_consumption, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        TBLDSL = (TableLayout) getActivity().findViewById(R.id.TBLDSL);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnShow = (Button) getActivity().findViewById(R.id.btnShow);
        List<String> VisYears = new ArrayList<String>();
        Calendar cal = Calendar.getInstance();
        // Only the previous and current calendar years are offered, so earlier periods cannot be
        // requested from this screen.
        int lyr = cal.get(Calendar.YEAR) - 1;
        int nyr = cal.get(Calendar.YEAR);
        VisYears.add(String.valueOf(lyr));
        VisYears.add(String.valueOf(nyr));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, VisYears);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spnrYear.setAdapter(dataAdapter);

        List<String> VisMonths = Arrays.asList("01", "02", "03", "04", "05", "06","07","08","09","10","11","12");
        ArrayAdapter<String> dataAdapterMonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, VisMonths);
        dataAdapterMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spnrMonth.setAdapter(dataAdapterMonth);

        Calendar cal1 = Calendar.getInstance();
        int year = cal1.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the value is shifted by one and zero-padded to match
        // the spinner entries, e.g. MONTH 2 gives "03" and MONTH 10 gives "11".
        int month = cal1.get(Calendar.MONTH);
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));

        String strMonth="";
        if(month<9){
            strMonth = "0"+String.valueOf(month+1);
        }else{
            strMonth = String.valueOf(month+1);
        }
        spnrMonth.setSelection(dataAdapterMonth.getPosition(String.valueOf(strMonth)));

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String BankStockURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                progressMessage = "pl wait..... Loading.";
                Map<String, String> params = new HashMap<>();
                params.put("App", "JobShop");
                params.put("CASE", "VRLDSLSTOCK");
                params.put("MONTH", spnrMonth.getSelectedItem().toString());
                params.put("YEAR", spnrYear.getSelectedItem().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A random value makes each request's parameters differ from the last one for the
                // same month and year.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).toUrl(BankStockURL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                    public void onServerRespondsWithSuccess(MResultText result)
                    {
                        progressDialog.dismiss();
                        String Result = result.getResponseText();
                        // Anything from an HTML doctype onward is dropped; when the doctype is at
                        // position 0 the condition fails and the whole text is kept unchanged.
                        int ErrorDocpos = Result.indexOf("<!DOCTYPE");
                        String ErrMsg = "";
                        if (ErrorDocpos > 0)
                        {
                            ErrMsg = Result.substring(0, ErrorDocpos);
                        }
                        else
                        {
                            ErrMsg = Result;
                        }
                        rowIndex = 0;
                        Result = ErrMsg.replace("\r\n\r\n", "");
                        // Clears the grid before every reply, so even an error message leaves the
                        // table empty rather than showing the previous month.
                        while (TBLDSL.getChildCount() >= 1)
                        {
                            TableRow row = (TableRow) TBLDSL.getChildAt(0);
                            TBLDSL.removeView(row);
                        }

                        // A reply starting with '#' is treated as a server message and shown as a
                        // toast instead of being parsed.
                        if (Result.startsWith("#"))
                        {
                            Toast.makeText(getActivity(), Result, Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            try
                            {
                                String lastRow = Result;
                                // Every record must end with '~'; a trailing fragment without one
                                // makes indexOf return -1, substring throws, and the catch below
                                // shows the exception text.
                                while (lastRow.length()>0)
                                {
                                    toval = lastRow.indexOf("~");
                                    LRow = lastRow.substring(0, toval);
                                    DDays = LRow.split(",");
                                    // The second field holds the number of data columns; two are
                                    // added for the label column and that count column itself,
                                    // e.g. fields "A,3,x,y,z" give 5, and a record with fewer
                                    // fields makes the array index throw.
                                    int Colval=Integer.valueOf(DDays[1].toString())+2;
                                    // Column 1, the count field, is hidden, so the example record
                                    // displays four cells: A, x, y and z.
                                    addDetailRowToTableHideColumn(DDays,Colval,rowIndex,getActivity(),"VRLDSLBUNK","#F2F5A9",1);
                                    lastRow = lastRow.substring(toval + 1);
                                    rowIndex=rowIndex+1;
                                }
                            }
                            catch (Exception e)
                            {
                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    @Override
                    public void onExceptionOccured(Exception e)
                    {
                    }
                }).createRequet().sendRequestText();
            }
        });

    }

    /**
     * Builds one TableRow from InputText[0..ColumnCount-1], skipping the HideColumn index, and
     * appends it to TBLDSL; rowNumber 0 gets header colouring and tap handlers, later rows get
     * alternating column shading.
     */
    private void addDetailRowToTableHideColumn(String[] InputText, int ColumnCount, int rowNumber, Context context,String Mode,String BackColor,int HideColumn)
    {
        float dentxt = context.getResources().getDimension(R.dimen.Text_SmallFont);
        // Divides the pixel dimension by display density to get a dp figure for setTextSize, e.g.
        // 28 px at density 2 gives 14.
        int FontSize = (int) (dentxt / context.getResources().getDisplayMetrics().density);
        View rowView=((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null,false);
        TableRow rowTable = (TableRow) rowView.findViewById(R.id.rowdefault);
        GF = GlobalFunctions.getInstance();
        for (int cIndex = 0; cIndex < ColumnCount; cIndex++)
        {
            if(HideColumn != cIndex)
            {
                View txtView=((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null,false);
                TextView columnTextView = (TextView) txtView.findViewById(R.id.txtdefault);
                columnTextView.setPadding(10, 10, 20, 10);
                columnTextView.setTextColor(Color.parseColor("#363636"));

                columnTextView.setGravity(Gravity.LEFT);
                // Even-indexed columns of data rows are shaded with BackColor; in VRLDSLBUNK mode
                // the first column is given its own colour instead.
                if (cIndex % 2 == 0)
                {
                    if (rowNumber != 0)
                    {
                        columnTextView.setBackgroundColor(Color.parseColor(BackColor));
                        if (cIndex == 0)
                        {
                            if (Mode.equals("VRLDSLBUNK"))
                            {
                                columnTextView.setBackgroundColor(Color.parseColor("#E3F6CE"));
                            }
                        }
                    }
                }
                if (rowNumber == 0)
                {
                    rowTable.setBackgroundColor(Color.parseColor("#363636"));
                    columnTextView.setTextColor(Color.parseColor("#FFFFFF"));
                    columnTextView.setTextSize(FontSize);
                    // Index 1 is the hidden column and never reaches here, so in practice only
                    // header cells from index 2 onward become clickable.
                    if(cIndex>=1)
                    {
                        final int columnIndex = cIndex;
                        columnTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int i=0;
                                String REPORT = "";
                                int TotStock=0;
                                // Starts at child 1 to skip the header row; only TableRow children
                                // are read.
                                for (i = 1; i < TBLDSL.getChildCount(); i++)
                                {
                                    View child = TBLDSL.getChildAt(i);
                                    if (child instanceof TableRow)
                                    {
                                        TableRow crow = (TableRow) child;
                                        String Branch = ((TextView) crow.getChildAt(0)).getText().toString();
                                        // Because column 1 is not added to the row, input column N
                                        // sits at child position N-1, e.g. header cell 3 reads
                                        // child 2 of each data row.
                                        String Amt = ((TextView) crow.getChildAt(columnIndex - 1)).getText().toString();
                                        String[] AmtSt = Amt.split("/");
                                        String STKAmt="",CON="";
                                        // A cell of the form "stock/consumption" is split in two,
                                        // e.g. "120/35" gives stock 120 and consumption 35; a cell
                                        // without '/' counts as consumption 0.
                                        if(AmtSt.length>1)
                                        {
                                            STKAmt=AmtSt[0].toString();
                                            CON=AmtSt[1].toString();
                                        }
                                        else
                                        {
                                            STKAmt=AmtSt[0].toString();
                                            CON="0";
                                        }
                                        // Rows are encoded in the same comma-and-tilde format the
                                        // server uses, so initiatePopupWindow can parse them with
                                        // the same loop.
                                        REPORT = REPORT + Branch + "," + STKAmt + "," + CON + "~";
                                        TotStock=TotStock+Integer.valueOf(CON.trim());
                                    }
                                }
                                if (REPORT.length() > 0)
                                {
                                    // Prepends a header record and appends a total record whose
                                    // stock field is 0 and consumption is the summed value, e.g.
                                    // consumptions 35 and 10 give " TOTAL :,0,45~"; nothing opens
                                    // if the grid had no data rows.
                                    REPORT = "BRANCH,STOCK,CONSUMPTION~" + REPORT + " TOTAL :,0,"+String.valueOf(TotStock)+"~";
                                    initiatePopupWindow(REPORT, String.valueOf(columnIndex - 1));
                                }
                            }
                        });
                    }
                }
                else
                {
                    rowTable.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    columnTextView.setTextSize(FontSize);
                }
                columnTextView.setText(InputText[cIndex].toString());
                rowTable.addView(txtView);
            }
        }
        rowTable.setPadding(10,10,10,10);
        TBLDSL.addView(rowTable);
    }

    /**
     * Shared dismiss handler for the popup's cancel button; it relies on pw having been assigned
     * by initiatePopupWindow.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            pw.dismiss();
        }
    };

    /**
     * Shows a near-full-screen popup with a date line followed by one table row per '~'-terminated
     * record in REPORT; Date is the day part of the heading, combined with the spinner month and
     * year.
     */
    private void initiatePopupWindow(String REPORT,String Date)
    {
        // Reset so the report's first record, the BRANCH,STOCK,CONSUMPTION line, is passed to
        // RClass as row 0.
        rowIndex=0;
        try
        {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // Popup is sized 50 px smaller than the screen in each direction, using dimensions
            // held by GlobalFunctions.
            pw = new PopupWindow(layout,(GF.getScreenwidth()-50), (GF.getScreenHeight() - 50), true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtvw=(TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtvw.setVisibility(View.GONE);
            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            float dentxtHead = getResources().getDimension(R.dimen.Text_HeaderFont);
            int fontSizeHead = (int) (dentxtHead / getResources().getDisplayMetrics().density);
            float dentxtNor = getResources().getDimension(R.dimen.Text_SmallFont);
            int fontSizeNor = (int) (dentxtNor / getResources().getDisplayMetrics().density);

            TableRow infoRow = new TableRow(getActivity().getBaseContext());
            infoRow.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), TableLayout.LayoutParams.WRAP_CONTENT));
            infoRow.setPadding(10, 0, 10, 0);
            infoRow.setGravity(Gravity.LEFT);
            TextView tblTextView1 = new TextView(getActivity().getBaseContext());
            tblTextView1.setPadding(10, 20, 20, 20);
            tblTextView1.setTextColor(Color.parseColor("#0000FF"));
            tblTextView1.setGravity(Gravity.LEFT);
            tblTextView1.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), TableRow.LayoutParams.WRAP_CONTENT));
            tblTextView1.setTextSize(fontSizeHead);
            // E.g. day "5" with spinners "03" and "2024" reads "DATE : 5/03/2024".
            tblTextView1.setText("DATE : "+Date+"/"+spnrMonth.getSelectedItem().toString()+"/"+spnrYear.getSelectedItem().toString());
            TableRow.LayoutParams rowParams = (TableRow.LayoutParams) tblTextView1.getLayoutParams();
            // Spanning four columns lets the date line stretch across the report's columns.
            rowParams.span = 4;
            tblTextView1.setLayoutParams(rowParams);
            infoRow.addView(tblTextView1);
            TBLDET.addView(infoRow);
            String lastRow = REPORT;
            try
            {
                // Same record loop as the main grid; a segment lacking '~' throws and is caught
                // below, which only prints the stack trace.
                while (lastRow.length() > 0)
                {
                    toval = lastRow.indexOf("~");
                    LRow = lastRow.substring(0, toval);
                    strLstData = LRow.split(",");
                    int noOfColumn = strLstData.length;
                    // Each record's own field count is used as its column count, so the header,
                    // data and total records all pass three columns.
                    TBLDET.addView(RClass.addDetailRowToTable(strLstData, noOfColumn, rowIndex, getActivity(),"DSLDAYDATA","#E1F5A9"));
                    lastRow = lastRow.substring(toval + 1);
                    rowIndex = rowIndex + 1;
                }
                // The listener is attached only after every record has been added without an
                // exception.
                cancelButton.setOnClickListener(cancel_button_click_listener);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
