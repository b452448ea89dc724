/*
 * Shows a vehicle search report for a chosen vehicle, month and year, and draws the server's reply
 * as a table. Typing three or more characters in the search box and then leaving it calls
 * RClass.getvehno. Its comma-separated reply either fills the vehicle number directly or opens a
 * popup list to pick from, and the choice ends up in edtvehno and VehId. Pressing the show button
 * posts month, year, vehicle number and employee id, clears the table and passes each
 * "~"-terminated reply row to addDetailRowToTable. Tapping the first cell of a data row opens
 * VehicleSearchedOnMap with that row's coordinates and details.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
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

public class VehicleSearchedStatus extends Fragment
{
    /**
     * The text of this field is sent as the VEHNO request parameter, so whatever the lookup or the
     * popup writes here is what gets searched.
     */
    AutoCompleteTextView edtvehno;
    EditText edtvehsearch;
    GlobalFunctions GF;
    TableLayout tblvehsearch;
    Button btnSHOW;
    Spinner spnrMonth,spnrYear;
    Calendar myCalendar;

    LinearLayout llyout ;
    /**
     * The popup, its layout and its list are rebuilt on every lookup that returns more than one
     * match.
     */
    PopupWindow popwindow;
    ListView lstvw ;

    String progressMessage = "";
    ProgressDialog progressDialog;
    /**
     * Working copy of the match list; the parse loop consumes it entry by entry until it is empty.
     */
    String strVehicles = "";
    /**
     * Raw reply of getvehno and its comma split. Arr[1] is read unconditionally, so the reply must
     * contain at least one comma.
     */
    String ReturnValue = "";

    RepetativeClass RClass = new RepetativeClass();
    String[] Arr = {""};
    /**
     * Holds the id of the chosen vehicle; the parse loop, the list click and the single-match
     * branch all overwrite it.
     */
    String VehId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {

        // The views are looked up later through getActivity().findViewById, so this layout must
        // already be attached to the activity when onActivityCreated runs.
        return  inflater.inflate(R.layout.vts_vehsearch_status, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The application object is cast to GlobalFunctions, which supplies the server address
        // parts, the screen size and the employee id used below.
        GF =(GlobalFunctions) getActivity().getApplicationContext();

        spnrMonth = getActivity().findViewById(R.id.spnrMonth);
        spnrYear =getActivity().findViewById(R.id.spnrYear);
        tblvehsearch = getActivity().findViewById(R.id.tblvehsearch);
        btnSHOW = getActivity().findViewById(R.id.btnSHOW);
        edtvehno =getActivity().findViewById(R.id.edtvehno);
        edtvehsearch = getActivity().findViewById(R.id.edtvehsearch);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        myCalendar = Calendar.getInstance();

        // The year spinner offers only the current year and the one before it.
        List<String> list = new ArrayList<String>();
        list.add(String.valueOf(year));
        list.add(String.valueOf(year - 1));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list);

        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        spnrYear.setAdapter(dataAdapter);

        List<String> listM = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        ArrayAdapter<String> dataAdapterM = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, listM);

        dataAdapterM.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        spnrMonth.setAdapter(dataAdapterM);

        // Calendar.MONTH is zero-based, so it is shifted by one and padded to match the spinner
        // labels. A value of 2 becomes "03", while 9 becomes "10" with no padding.
        int currentmonth = Calendar.getInstance().get(Calendar.MONTH);
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));
        String strMonth="";
        if(currentmonth<9)
        {
            strMonth="0"+String.valueOf(currentmonth+1);
        }
        else
        {
            strMonth=String.valueOf(currentmonth+1);
        }
        spnrMonth.setSelection(dataAdapterM.getPosition(String.valueOf(strMonth)));
        GF =(GlobalFunctions)  getActivity().getApplicationContext();

        edtvehsearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // The lookup runs only when the box loses focus with at least three characters in
                // it; shorter input leaves the vehicle number untouched.
                if (edtvehsearch.getText().length()>=3) {

                    if (!hasFocus) {
                        edtvehno.setText("");

                        ReturnValue = RClass.getvehno(edtvehsearch.getText().toString(),getActivity());

                        Arr =ReturnValue.split(",");

                        // An Arr[1] longer than five characters is treated as a list of matches.
                        // Otherwise Arr[0] is taken as the vehicle number and Arr[1] as its id.
                        if(Arr[1].toString().length() > 5) {
                            strVehicles = Arr[1].toString();

                            lstvw = new ListView(getActivity());
                            List<String> listVehicle=new ArrayList<String>();
                            listVehicle.clear();
                            popwindow = new PopupWindow(llyout,GF.getScreenwidth()-100,GF.getScreenHeight()-100,true);
                            llyout = new LinearLayout(getActivity());
                            // entries look like "name$id" and are separated by "~"
                            while(strVehicles.length()>0)
                            {
                                // Each pass cuts the text up to the next "~" and splits it at "$".
                                // Every entry, including the last, must end with "~"; without it
                                // indexOf gives -1 and substring throws. For "AB12$7~CD34$9~" the
                                // list becomes "CD34 -9", "AB12 -7".
                                int startIndex=strVehicles.indexOf("~");
                                String str=strVehicles.substring(0,startIndex);
                                int secondStartIndex=str.indexOf("$");
                                String vehName=str.substring(0,secondStartIndex);
                                String vehId=str.substring(secondStartIndex+1);
                                // Until the user taps an item, VehId keeps the id of the last
                                // entry parsed.
                                VehId=vehId;
                                // Inserting at index 0 shows the entries in reverse order of the
                                // reply.
                                listVehicle.add(0, vehName+" -"+VehId);
                                strVehicles=strVehicles.substring(startIndex+1);
                            }

                            lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, listVehicle));
                            lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                            lstvw.setHeaderDividersEnabled(true);
                            lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String str = lstvw.getItemAtPosition(position).toString();
                                    // The selected text is split at the last " -" to get the number
                                    // and the id back out of the format built above. The trim removes
                                    // the space left before the dash.
                                    int sep = str.lastIndexOf(" -");
                                    edtvehno.setText(str.substring(0, sep).trim());
                                    VehId = str.substring(sep + 2).trim();
                                    popwindow.dismiss();
                                }
                            });

                            // The dimension comes back in pixels; dividing by density turns it
                            // into a dp number, which setTextSize then uses as a scaled-pixel
                            // size.
                            int screenSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont)
                                    / getResources().getDisplayMetrics().density);

                            llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));

                            llyout.setOrientation(LinearLayout.VERTICAL);
                            TextView title = new TextView(getActivity());
                            title.setText("SELECT VEHICLE");
                            title.setTextSize(screenSize);
                            title.setPadding(20, 20, 10, 20);
                            title.setTypeface(null, Typeface.BOLD);
                            title.setBackgroundColor(Color.parseColor("#ffffff"));

                            // This thin dark view, two pixels high, acts as the divider between
                            // the title and the list.
                            TextView view = new TextView(getActivity());
                            view.setBackgroundColor(Color.parseColor("#001a09"));
                            view.setTextSize(screenSize);
                            view.setPadding(20, 20, 10, 20);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(llyout.getWidth(), 2);
                            view.setLayoutParams(layoutParams);

                            llyout.addView(title);
                            llyout.addView(view);
                            llyout.addView(lstvw);
                            // The freshly built layout replaces the popup's content before it is
                            // shown, so the title, divider and list appear in that order.
                            popwindow.setContentView(llyout);
                            // The popup is centred in the window that owns the search box, offset
                            // by 10 pixels in each direction.
                            popwindow.showAtLocation(edtvehsearch, Gravity.CENTER, 10, 10);
                        }
                        else
                        {
                            // Single match: the reply itself carries the number and the id, so no
                            // popup is needed.
                            edtvehno.setText(Arr[0].toString());
                            VehId = Arr[1].toString();
                        }
                    }
                }
            }
        });

        btnSHOW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The request is sent only when both spinners have a non-empty selection. The
                // vehicle number may still be blank.
                if(spnrMonth.getSelectedItem().toString().length() > 0 && spnrYear.getSelectedItem().toString().length() > 0) {

                    // The endpoint is assembled from the scheme, host and prefix held by GF.
                    String mUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    progressMessage = "pl wait..... Loading.";

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "VEHICLE_SEARCH_DETAILS");
                    params.put("DMONTH", spnrMonth.getSelectedItem().toString());
                    params.put("DYEAR", spnrYear.getSelectedItem().toString());
                    params.put("VEHNO", edtvehno.getText().toString());
                    params.put("EMPID",GF.getEmpId().toString());
                    // A random value is added so that no two requests carry identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));


                    // The builder calls preSendndRequestText before sending and
                    // onServerRespondsWithSuccess with the reply text.
                    WatchVolleyResponse.with(getActivity()).withParams(params)
                            .toUrl(mUrl)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog cannot be cancelled by the user, so it closes
                                    // only through the dismiss calls in the success handler.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override

                                public void onServerRespondsWithSuccess(MResultText result) {
                                    String[] segment = {""};
                                    try {

                                        String xmlText = "";
                                        String sv = result.getResponseText();
                                        // Anything from "<!DOCTYPE" onward is cut off so that only
                                        // the data ahead of any page markup is parsed. A reply
                                        // that starts with it is left untouched, because the index
                                        // must be above zero.
                                        int indexDOCTYPE = sv.indexOf("<!DOCTYPE");
                                        if (indexDOCTYPE > 0) {
                                            sv = sv.substring(0, indexDOCTYPE);
                                        }
                                        // Blank-line pairs are removed so that they do not end up
                                        // inside the first cell.
                                        xmlText = sv.replace("\r\n\r\n", "");
                                        int cntRowCount = tblvehsearch.getChildCount();

                                        // Always removing child 0, once per existing row, empties
                                        // the table of the previous results before new rows are
                                        // added.
                                        for (int j = cntRowCount; j >= 1; j--) {

                                            TableRow child = (TableRow) tblvehsearch.getChildAt(0);
                                            tblvehsearch.removeView(child);
                                        }

                                        // A reply beginning with "#" is a server message and is
                                        // shown in an alert instead of being parsed as rows.
                                        if (xmlText.startsWith("#")) {
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "info", xmlText.toString(), true);
                                        } else if (xmlText.startsWith("#")) {
                                            Toast.makeText(getActivity(), xmlText, Toast.LENGTH_LONG);
                                        } else {
                                            // rowseq 0 marks the first row, which
                                            // addDetailRowToTable styles as the header.
                                            int rowseq = 0;
                                            try {
                                                // rows are separated by "~", cells by ","
                                                while (xmlText.length() > 0) {
                                                    // Every row must end with "~". For
                                                    // "Veh,Date~AB12,01~" this adds a header row and one
                                                    // data row. A trailing piece without "~" makes
                                                    // substring throw, and the message is shown as a
                                                    // toast.
                                                    int end = xmlText.indexOf("~");
                                                    String MainString = xmlText.substring(0, end);
                                                    segment = MainString.split(",");
                                                    int cells = segment.length;
                                                    addDetailRowToTable(segment, cells, rowseq, tblvehsearch, "#F5DA81");
                                                    xmlText = xmlText.substring(end + 1);
                                                    rowseq++;
                                                }
                                            } catch (Exception e) {
                                                Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        // The dialog is closed after parsing whether or not the
                                        // rows were added, and the outer catch closes it as well.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        progressDialog.dismiss();
                                    }
                                }
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }
            }
        });
    }

    /**
     * Builds one TableRow from the rowview layout, with one txtview cell for each of the first
     * colcount entries of Job, and appends it to tblJob. rowseq 0 gets header styling; later rows
     * get data styling and a clickable first cell.
     */
    public void addDetailRowToTable(String[] Job,int colcount,int rowseq,TableLayout tblJob,String strColor)
    {

        // The small font dimension is converted to dp in the same way as the popup title size.
        int screenSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont)
                / getResources().getDisplayMetrics().density);
        LayoutInflater layoutInflaterrow = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View lytrowview = layoutInflaterrow.inflate(R.layout.rowview, null);

        TableRow trdefault = lytrowview.findViewById(R.id.rowdefault);

        for (int i = 0; i < colcount; i++) {
            LayoutInflater layoutInflaterDefault = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View lytView = layoutInflaterDefault.inflate(R.layout.txtview, null);
            TextView txtvworderdefault = lytView.findViewById(R.id.txtdefault);
            txtvworderdefault.setPadding(10, 10, 20, 10);

            // The first column is always left-aligned. Other cells are right-aligned only if they
            // are digits only, so "120" goes right while "12.5" goes left because of the dot.
            if (i == 0) {
                txtvworderdefault.setTextColor(Color.parseColor("#363636"));
                txtvworderdefault.setGravity(Gravity.LEFT);
            } else {

                boolean isNUM = TextUtils.isDigitsOnly(Job[i].toString());
                txtvworderdefault.setTextColor(Color.parseColor("#363636"));

                if (isNUM) {
                    txtvworderdefault.setGravity(Gravity.RIGHT);
                } else {
                    txtvworderdefault.setGravity(Gravity.LEFT);
                }

            }

            // Data rows colour the cells at even indexes 0, 2, 4 and so on with strColor, giving
            // alternating column stripes; the header row is skipped here.
            if (i % 2 == 0 && rowseq != 0) {
                txtvworderdefault.setBackgroundColor(Color.parseColor(strColor));
            }
            // The header row gets a dark background with white text, and data rows get a white
            // background. Both use the same text size.
            if (rowseq == 0) {

                trdefault.setBackgroundColor(Color.parseColor("#363636"));
                txtvworderdefault.setTextColor(Color.parseColor("#FFFFFF"));
                txtvworderdefault.setTextSize(screenSize);

            } else {

                trdefault.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtvworderdefault.setTextSize(screenSize);
            }

            txtvworderdefault.setText(Job[i].toString());


            // Only the first cell of a data row opens the map, so header cells and other columns
            // do nothing when tapped.
            if (i == 0 && rowseq != 0) {

                txtvworderdefault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                                        // The handler reads the fixed indexes 0 to 8, so a data
                                        // row needs at least nine cells or the tap throws. DT
                                        // joins cells 1 and 2 with a space, and VEHTYPE is taken
                                        // from the second-to-last cell.
                                        Intent intent=new Intent(getActivity(),VehicleSearchedOnMap.class);
                                        intent.putExtra("ULAT",Job[5].toString());
                                        intent.putExtra("ULNG",Job[6].toString());
                                        intent.putExtra("VLAT",Job[7].toString());
                                        intent.putExtra("VLNG", Job[8].toString());
                                        intent.putExtra("DT",Job[1].toString()+" "+Job[2].toString());
                                        intent.putExtra("VEHNO",Job[0].toString());
                                        intent.putExtra("PERSON",Job[3].toString());
                                        intent.putExtra("VEHTYPE",Job[colcount-2].toString());
                                        startActivity(intent);


                    }
                });
            }

            trdefault.addView(lytView);
        }
        // The row padding is applied after all cells are added, and the row is then appended below
        // the rows already in the table.
        trdefault.setPadding(10, 10, 10, 10);

        tblJob.addView(trdefault);
    }

}
