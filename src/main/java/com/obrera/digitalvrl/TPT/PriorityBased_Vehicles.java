/*
 * Lets the user pick an origin city and a destination, asks the server for the priority vehicles
 * between them, and shows the reply as a table. onActivityCreated binds the views, fills both
 * autocomplete fields from RepetativeClass city lists and wires the button. A click posts the two
 * fields plus employee and IMEI ids through WatchVolleyResponse. The success callback trims the
 * reply, clears the table, then splits rows on "~" and columns on "," and hands each row to
 * addDetailRowToTable. Parsing state lives in fields shared between the callback and the row
 * builder, and both callbacks dismiss the dialog that preSendndRequestText creates.
 */
package com.obrera.digitalvrl.TPT;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriorityBased_Vehicles extends Fragment {


    /**
     * Supplies the comma-separated city lists that feed the two autocomplete fields.
     */
    RepetativeClass TPTClass = new RepetativeClass();
    String[] Arr;
    String ReturnValue = "";
    AutoCompleteTextView txtarvdfrom;
    AutoCompleteTextView txtdestination;
    GlobalFunctions GF;
    TableLayout TBLPriority;
    Button btnShowVehicles;
    ProgressDialog progressDialog;
    String ProgressMessage = "";

    /**
     * LRow, toval, DDays and rowIndex hold the parse state of the success callback; rowIndex is
     * passed on as Rowno, so the first parsed row becomes the header.
     */
    String LRow = "";
    int toval = 0;
    String[] DDays = new String[]{""};
    int rowIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tpt_priority_vehicles, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtarvdfrom = (AutoCompleteTextView) getActivity().findViewById(R.id.txtarvdfrom);
        txtdestination = (AutoCompleteTextView) getActivity().findViewById(R.id.txtdest);
        TBLPriority = (TableLayout) getActivity().findViewById((R.id.TBLPRIORITY));
        btnShowVehicles = (Button) getActivity().findViewById(R.id.btnshowveh);
        // The application object provides the server URL parts and the employee and IMEI ids sent
        // with each request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        ReturnValue = TPTClass.ALLCITYList(getActivity());
        Arr = ReturnValue.split(",");
        // Splitting an empty string yields [""], so an empty first entry means no city list is
        // stored; both fields then stay without suggestions, but the button listener below is
        // still attached.
        if (Arr[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branchlist , then try this option",
                    Toast.LENGTH_LONG).show();
        } else {
            List<String> allCities = Arrays.asList(Arr);
            ArrayAdapter<String> adapterAllCities = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, allCities);
            txtarvdfrom.setAdapter(adapterAllCities);
            txtarvdfrom.setThreshold(0);
            // The destination list comes from a separate call and is split the same way, but it is
            // not checked for emptiness.
            ReturnValue = TPTClass.TPTList(getActivity());
            Arr = ReturnValue.split(",");

            List<String> TPTCities = Arrays.asList(Arr);
            ArrayAdapter<String> adapterTPTCities = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                    android.R.id.text1, TPTCities);
            txtdestination.setAdapter(adapterTPTCities);
            txtdestination.setThreshold(0);
            Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
        }

        btnShowVehicles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes out only when both fields hold text; otherwise the click does
                // nothing.
                if ((txtarvdfrom.getText().length() > 0) && (txtdestination.getText().length() > 0)) {
                    String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-AcParty.aspx";
                    ProgressMessage="pl wait..... Loading.";
                    Map<String,String> params_GetSurl=new HashMap<>();
                    params_GetSurl.put("App", "AcParty");
                    params_GetSurl.put("CASE", "TPT_PRIORITY_VEHICLES");
                    params_GetSurl.put("ARRFROM", txtarvdfrom.getText().toString());
                    params_GetSurl.put("DESTINATION", txtdestination.getText().toString());
                    params_GetSurl.put("EMPID", GF.getEmpId().toString());
                    params_GetSurl.put("IMEINO", GF.getIMEINo().toString());
                    // Adds a fresh Math.random() value in [0,1) on every click, so no two requests
                    // carry the same parameter set.
                    params_GetSurl.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(params_GetSurl)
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
                                public void onServerRespondsWithSuccess(MResultText mResultText) {
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();

                                    String xmlString = mResultText.getResponseText();
                                    // Only the text before any "<!DOCTYPE" is kept as data, e.g.
                                    // "No,Veh~<!DOCTYPE html>..." becomes "No,Veh~"; when the
                                    // marker is absent (index -1) the whole reply is used.
                                    int XMLIndex = xmlString.indexOf("<!DOCTYPE");
                                    String StrData = "";
                                    String result = "";
                                    if (XMLIndex > 0)
                                        StrData = xmlString.substring(0, XMLIndex);
                                    else
                                        StrData = xmlString;

                                    rowIndex = 0;
                                    // Removes every blank-line pair "\r\n\r\n" so it cannot end up
                                    // inside the first cell.
                                    result = StrData.replace("\r\n\r\n", "");
                                    // Old results are cleared by removing child 0 until the table
                                    // is empty, so a new search never appends to the previous one.
                                    while (TBLPriority.getChildCount() >= 1) {
                                        TableRow row = (TableRow) TBLPriority.getChildAt(0);
                                        TBLPriority.removeView(row);
                                    }
                                    // A reply starting with "#" is treated as a server message: it
                                    // is toasted and the table stays empty.
                                    if (result.startsWith("#")) {
                                        Toast strToast;
                                        strToast = Toast.makeText(getActivity(), result, Toast.LENGTH_LONG);
                                        strToast.show();
                                    } else {
                                        try {
                                            // rows end with "~", columns are separated by ","
                                            while (result.length() > 0) {
                                                toval = result.indexOf("~");
                                                LRow = result.substring(0, toval);
                                                DDays = LRow.split(",");
                                                addDetailRowToTable(DDays, DDays.length, rowIndex);
                                                result = result.substring(toval + 1);
                                                rowIndex = rowIndex + 1;
                                            }
                                        } catch (Exception ex) {
                                            Toast.makeText(getActivity(), ex.getMessage() + "", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    // Hides the soft keyboard for both input fields once the reply
                                    // has been handled.
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow((txtarvdfrom.getWindowToken()), 0);
                                    InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm1.hideSoftInputFromWindow((txtdestination.getWindowToken()), 0);
                                }
                                @Override
                                public void onExceptionOccured(Exception e) {
                                    // On failure the dialog is only dismissed; no message is shown
                                    // and the table keeps its earlier contents.
                                    progressDialog.dismiss();
                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }
            }
        });
    }

    /**
     * Builds one TableRow from txt[0..colCount-1]; Rowno 0 is styled as the header. colCount must
     * not exceed txt.length.
     */
    public void addDetailRowToTable(String[] txt, int colCount, int Rowno) {
        View ll;
        LayoutInflater inflater;
        View lo;
        TableRow lo1;
        TextView t;
        LayoutInflater inflater1;
        // Converts the small-font dimension from pixels back to density-independent units, e.g. 24
        // px at density 2 gives 12. setTextSize then applies it as sp.
        int Lfont = (int) ((getResources().getDimension(R.dimen.Text_SmallFont)) / (getResources().getDisplayMetrics().density));

        inflater1 = (LayoutInflater) getActivity().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row container is inflated for every call, so each TableRow added to TBLPriority
        // is a separate view.
        lo = inflater1.inflate(R.layout.rowview, null);
        lo1 = (TableRow) lo.findViewById(R.id.rowdefault);

        for (int cols = 0; cols < colCount; cols++) {
            // Each cell is inflated from its own txtview layout and added whole (ll), not just the
            // inner TextView.
            inflater = (LayoutInflater) getActivity().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            ll = inflater.inflate(R.layout.txtview, null);
            t = (TextView) ll.findViewById(R.id.txtdefault);
            t.setPadding(10, 10, 20, 10);
            // Both branches set the same colour and gravity, so at this point every column looks
            // alike.
            switch (cols) {
                case 1:
                case 2:
                    t.setTextColor(Color.parseColor("#363636"));
                    t.setGravity(Gravity.LEFT);
                    break;
                default:
                    t.setTextColor(Color.parseColor("#363636"));
                    t.setGravity(Gravity.LEFT);
                    break;
            }

            // Data rows tint even columns (0, 2, 4 …) light green, giving alternating column
            // shading; the header row is skipped.
            if (((cols % 2) == 0) && (Rowno != 0)) {
                t.setBackgroundColor(Color.parseColor("#e9faea"));
            }

            // first row is the header
            if (Rowno == 0) {
                // The header gets a dark background with white text, and data rows get a white
                // background; the row background is set again on every column pass with the same
                // value.
                lo1.setBackgroundColor(Color.parseColor("#363636"));
                t.setTextColor(Color.parseColor("#FFFFFF"));
                t.setTextSize(Lfont);
            } else {
                lo1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                t.setTextSize(Lfont);
            }

            // Reads txt up to colCount-1; the caller passes DDays.length, so every column of the
            // parsed row is shown.
            t.setText(txt[cols].toString());
            lo1.addView(ll);
        }
        lo1.setPadding(10, 10, 10, 10);
        // Rows are appended at the end, so they appear in the order they were parsed.
        TBLPriority.addView(lo1);
    }
}
