/*
 * Shows an employee's job card for a month and year picked from two spinners, and lets the user
 * export the result. onCreateView inflates the layout; onActivityCreated then binds the views,
 * fills both spinners with the current month and year as defaults, and wires two buttons. Display
 * posts the employee id, month, year and IMEI number to a server page through WatchVolleyResponse.
 * The callback then either shows a reply starting with "#" in a dialog, or splits the reply into
 * rows on "~" and fields on "," and adds them to TBL_JOBCARD. Export writes that table out, and
 * its button is shown only after a load has added more than one row.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.ExportToExcel;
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

public class JobcardDetails extends Fragment {

    TextView txtEmpName;
    Button btnDisplay,btnEXportData;
    Spinner spnrMonth,spnrYear;

    /**
     * Holds the raw text of the latest server reply and is overwritten by each successful
     * response.
     */
    String ReturnValue="";
    GlobalFunctions GF;
    RepetativeClass RClass=new RepetativeClass();
    ExportToExcel exportToExcel=new ExportToExcel();
    /**
     * Set just before each request and read by preSendndRequestText as the dialog text.
     */
    String progressMessage;
    /**
     * Created in preSendndRequestText and dismissed at the end of the success callback, so the
     * success path expects the pre-send callback to have run first.
     */
    ProgressDialog progressDialog;
    TableLayout TBL_JOBCARD;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return(inflater.inflate(R.layout.jobcard_details,container,false));
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity here, after the layout returned by onCreateView
        // has been placed in it.
        txtEmpName=getActivity().findViewById(R.id.txtempname);
        spnrMonth=getActivity().findViewById(R.id.spnrMonth);
        spnrYear=getActivity().findViewById(R.id.spnrYear);
        TBL_JOBCARD=getActivity().findViewById(R.id.TBL_JOBCARD);
        btnDisplay=getActivity().findViewById(R.id.btnDisplay);
        btnEXportData=getActivity().findViewById(R.id.btnEXportData);
        // The cast holds only if the application class is GlobalFunctions, which supplies the
        // employee, device and server values used below.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        txtEmpName.setText(GF.getEmpName().toString());
        /*Fill Year List*/
        List<String> listYear =new ArrayList<String>();
        // With a current year Y, the year spinner holds exactly Y-1 and Y.
        listYear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        listYear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> YearAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, listYear);
        YearAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(YearAdapter);
        /*Fill Month List*/
        List<String> listMonth =Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        ArrayAdapter<String> MonthAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, listMonth);
        MonthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(MonthAdapter);
        Calendar calendar=Calendar.getInstance();
        int CurrentYear=calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, with January as 0.
        int CurrentMonth=calendar.get(Calendar.MONTH);
        spnrYear.setSelection(YearAdapter.getPosition(String.valueOf(CurrentYear)));
        String monthvalue="";
        // Adds 1 and pads single digits: September is 8, so it becomes "09"; October is 9, so it
        // becomes "10".
        if(CurrentMonth<9)
        {
            monthvalue="0"+String.valueOf(CurrentMonth+1);
        }
        else
        {
            monthvalue=String.valueOf(CurrentMonth+1);
        }
        spnrMonth.setSelection(MonthAdapter.getPosition(String.valueOf(monthvalue)));
        // Stays hidden until a load adds enough rows.
        btnEXportData.setVisibility(View.GONE);
        btnEXportData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exports only when the table has more than one row, the same threshold that makes
                // the button visible.
                if(TBL_JOBCARD.getChildCount()>1)
                {
                    exportToExcel.createFile(getActivity(),TBL_JOBCARD,"JOBCARD");
                }
            }
        });
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is parsed as an integer, and no request is sent unless it is positive.
                if(Integer.valueOf(GF.getEmpId())>0)
                {
                    progressMessage="Loading Jobcard Details...";
                    String Url=GF.Serverhttp+GF.ServerIp+"/"+ GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    Map<String,String> postnameData=new HashMap<String, String>();
                    postnameData.put("App","JobShop");
                    postnameData.put("CASE","JOBCARD_DETAILS");
                    postnameData.put("EMPID", GF.getEmpId().toString());
                    postnameData.put("DMONTH",spnrMonth.getSelectedItem().toString());
                    postnameData.put("DYEAR",spnrYear.getSelectedItem().toString());
                    postnameData.put("IMEINO",GF.getIMEINo().toString());
                    // A random value makes each posted parameter set differ from the one before.
                    postnameData.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(Url)
                            .withParams(postnameData)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // A non-cancelable indeterminate dialog blocks the screen
                                    // while the request is pending.
                                    progressDialog=new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText text) {
                                    ReturnValue=text.getResponseText();
                                    String result[]=new String[1];
                                    result[0]="";
                                    String ERRHTML="<!DOCTYPE";
                                    // If the reply has an HTML page appended after the data, only
                                    // the text before "<!DOCTYPE" is kept; for example
                                    // "A,B~<!DOCTYPE html>..." becomes "A,B~". A marker at index 0
                                    // leaves the text unchanged.
                                    int indexofhtml=ReturnValue.indexOf(ERRHTML);
                                    if(indexofhtml>0)
                                    {
                                        result[0]=ReturnValue.substring(0,indexofhtml);
                                    }
                                    else
                                    {
                                        result[0]=ReturnValue;
                                    }
                                    // Removes every double line break anywhere in the text, not
                                    // only at the ends.
                                    result[0]=result[0].replace("\r\n\r\n","");
                                    // Clearing the table and hiding export first means a failed or
                                    // message-only reply leaves neither old rows nor a stale
                                    // export button.
                                    TBL_JOBCARD.removeAllViews();
                                    btnEXportData.setVisibility(View.GONE);
                                    // A leading "#" marks a server message rather than data, and
                                    // it is shown as-is, "#" included.
                                    if(result[0].startsWith("#"))
                                    {
                                        AlertDialog.Builder GFD = new AlertDialog.Builder(getActivity());
                                        GFD.setMessage(result[0])
                                                .setTitle("Info")
                                                .setCancelable(false)
                                                .setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        AlertDialog alertDialog = GFD.create();
                                        alertDialog.show();
                                    }
                                    else
                                    {
                                        int rowid=0;
                                        try
                                        {
                                            // Each pass takes the text up to the next "~" as one
                                            // row. For example, "H,N~1,2~" gives row 0 with [H,N]
                                            // and row 1 with [1,2], then the text is empty and the
                                            // loop ends with rowid 2. If leftover text has no "~",
                                            // indexOf returns -1, substring throws, and the catch
                                            // below shows the message while any rows already added
                                            // stay in the table.
                                            while(result[0].length()>0)
                                            {
                                                int endindex=result[0].indexOf("~");
                                                String RowItem[] = result[0].substring(0,endindex).split(",");
                                                // The table is cleared before parsing, so pressing
                                                // Display again replaces the rows already shown.
                                                TBL_JOBCARD.addView(RClass.addDetailRowToTable(RowItem,RowItem.length,rowid,getActivity(),"JOBACARD_DETAILS","#EFF8FB"));
                                                result[0]=result[0].substring(endindex+1);
                                                rowid++;
                                            }
                                            // Two or more rows are needed before exporting, e.g.
                                            // the first row plus at least one more.
                                            if(rowid>1)
                                            {
                                                btnEXportData.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            // Any parse or row-building error is shown as a long
                                            // toast instead of ending the callback, so the
                                            // dismissal below still runs.
                                            Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // Runs after both the message branch and the data branch, so
                                    // the progress dialog closes in either case.
                                    if(progressDialog.isShowing())
                                    {
                                        progressDialog.dismiss();
                                    }
                                }
                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }
            }
        });
    }
}
