/*
 * Shows a table returned by the server for one TPT entry, month and year. onActivityCreated fills
 * the year spinner with last year and this year, and fills the month spinner with "01" to "12",
 * preselecting the current month. It also loads the TPT suggestions from RepetativeClass. The
 * button posts TPT, MONTH and YEAR to the server. The reply handler clears the table and passes
 * each "~"-terminated row to addDetailRowToTable, using the shared counter i so that the first row
 * is drawn as a header. The screen stays in portrait while the fragment is resumed.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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

public class UnderLoad_TS extends Fragment {
    GlobalFunctions GF;
    Spinner spnrMonth, spnrYear;
    AutoCompleteTextView edttpt;
    /**
     * Source of the comma-joined TPT list used for suggestions.
     */
    RepetativeClass TPTClass = new RepetativeClass();
    String TPTList = "", ProgressMessage = "";
    Button btnDisplay;
    TableLayout TBLUnderLoad;
    /**
     * Row counter shared with the reply handler. It is reset to 0 for each reply, so index 0 marks
     * the header row.
     */
    int i = 0;
    ProgressDialog progressDialog;
    int dp, smalldp, smallestdp;
    /**
     * LRow, toval and DDays are scratch state reused for each parsed row; DDays starts as a single
     * empty string.
     */
    String LRow = "", ReturnValue = "";
    int toval = 0;
    String[] DDays = {""};

    /**
     * A fragment needs a public no-argument constructor so the framework can recreate it.
     */
    public UnderLoad_TS() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.tpt_underload_ts, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity; this works because by onActivityCreated the
        // fragment's view is already in the activity's hierarchy.
        edttpt = (AutoCompleteTextView) getActivity().findViewById(R.id.edttpt);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        TBLUnderLoad = (TableLayout) getActivity().findViewById(R.id.TBLUnderLoad);

        GF = (GlobalFunctions) getActivity().getApplicationContext();

        List<String> list = new ArrayList<String>();
        // The year list holds the previous year and then the current year; with current year Y the
        // items are Y-1 and Y.
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(adapter);

        String[] times = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        List<String> list2 = Arrays.asList(times);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list2);
        adapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(adapter2);

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the value is shifted by one and padded to match the
        // "01" to "12" items.
        int month = cal.get(Calendar.MONTH);

        spnrYear.setSelection(adapter.getPosition(String.valueOf(year)));
        String Smon = "";
        // Example: March is 2, giving "03"; November is 10, giving "11" without padding.
        if (month < 9) {
            Smon = "0" + String.valueOf(month + 1);
        } else {
            Smon = String.valueOf(month + 1);
        }
        spnrMonth.setSelection(adapter2.getPosition(String.valueOf(Smon)));

        TPTList = TPTClass.TPTList(getActivity());
        String tpttemp[] = TPTList.split(",");
        // Empty list text splits into a single empty string, so this test catches a list that has
        // not been downloaded. The autocomplete then gets no adapter.
        if (tpttemp[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        } else {
            List<String> TPT = Arrays.asList(tpttemp);
            ArrayAdapter<String> adapter22 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, TPT);
            edttpt.setAdapter(adapter22);
            // A threshold of 0 is treated as 1, so suggestions appear from the first typed
            // character.
            edttpt.setThreshold(0);
            Toast.makeText(getActivity(), "Loaded TPT List", Toast.LENGTH_LONG).show();

        }

        // Lifts all StrictMode thread checks, such as those on disk and network access, for the
        // current thread, which is the main thread here.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        btnDisplay.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the length is tested here; text of two characters or fewer gets the
                        // alert below.
                        if (edttpt.getText().length() > 2) {
                            String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                            ProgressMessage = "pl wait..... Loading Data...";
                            Map<String, String> params = new HashMap<>();
                            params.put("App", "Booking");
                            params.put("CASE", "UNDERLOADTS");
                            params.put("TPT", edttpt.getText().toString());
                            // Sends the spinner texts, for example "03" for the month and the
                            // four-digit year.
                            params.put("MONTH", spnrMonth.getSelectedItem().toString());
                            params.put("YEAR", spnrYear.getSelectedItem().toString());
                            params.put("EMPID", GF.getEmpId().toString());
                            params.put("IMEINO", GF.getIMEINo().toString());
                            // A fresh random number makes each request's parameters differ.
                            params.put("ABC", String.valueOf(Math.random()));

                            WatchVolleyResponse.with(getActivity())
                                    .toUrl(URL)
                                    .withParams(params)
                                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                        @Override
                                        public void preSendndRequestText() {

                                            progressDialog = new ProgressDialog(getActivity());
                                            progressDialog.setIndeterminate(true);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setIcon(R.drawable.digitalvrl);
                                            progressDialog.setTitle(R.string.app_name);
                                            // ProgressMessage is set before the request is built,
                                            // so the dialog shows the loading text.
                                            progressDialog.setMessage(ProgressMessage);
                                            progressDialog.show();

                                        }

                                        @Override
                                        public void onServerRespondsWithSuccess(MResultText response) {

                                            String responseText = response.getResponseText();
                                            int indx = responseText.indexOf("<!DOCTYPE");
                                            // Everything from a "<!DOCTYPE" marker onward is
                                            // dropped; a marker at position 0 leaves the text
                                            // whole.
                                            if (indx > 0) {
                                                responseText = responseText.substring(0, indx);
                                            }

                                            // Reset so the first row of this reply gets header
                                            // styling.
                                            i = 0;
                                            responseText = responseText.replace("\r\n\r\n", "");

                                            // Removing child 0 until none remain clears the
                                            // previous result. Each child is cast to TableRow,
                                            // which holds for rows added by addDetailRowToTable.
                                            while (TBLUnderLoad.getChildCount() >= 1) {
                                                TableRow dropview = (TableRow) TBLUnderLoad.getChildAt(0);
                                                TBLUnderLoad.removeView(dropview);

                                            }

                                            // A "#"-prefixed reply is a message. It is shown as a
                                            // toast and the table is left empty.
                                            if (responseText.startsWith("#")) {
                                                Toast.makeText(getActivity(), responseText, Toast.LENGTH_LONG).show();
                                            } else {
                                                try {

                                                    // rows end with '~', fields are separated by '$' or ','
                                                    while (responseText.length() > 0) {

                                                        // Each row must end with "~". Trailing text without
                                                        // one makes substring(0, -1) throw; the catch shows
                                                        // a toast, and the rows already added stay.
                                                        toval = responseText.indexOf("~");
                                                        LRow = responseText.substring(0, toval);

                                                        LRow = LRow.replace("$", ",");
                                                        // Example: "Day$Qty,Amt" becomes
                                                        // ["Day","Qty","Amt"]. split drops trailing empty
                                                        // strings, so "A,B," gives only two cells.
                                                        DDays = LRow.split(",");

                                                        // The row's own field count is passed, so rows may
                                                        // differ in width.
                                                        addDetailRowToTable(DDays, DDays.length, i);

                                                        responseText = responseText.substring(toval + 1);
                                                        i++;

                                                    }
                                                } catch (Exception e) {

                                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                                }


                                            }
                                            // Reached after both the message path and the parsing
                                            // path, including a caught parse error.
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onExceptionOccured(Exception e) {

                                        }
                                    })
                                    .createRequet()
                                    .sendRequestText();
                            // The keyboard is hidden as soon as sendRequestText returns, not when
                            // the reply arrives.
                            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(
                                    edttpt.getWindowToken(),
                                    0);

                        } else {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", "TPT is not in the list. pl Select From the List Only.", true);
                        }


                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the screen to portrait while the fragment is visible; onPause restores
        // sensor-driven rotation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Builds one table row with dcount cells from rowValues. dcount must not exceed the array
     * length. When index is 0 the row is a header, which overrides the stripe on even columns.
     */
    public void addDetailRowToTable(String rowValues[], int dcount, int index) {
        // Converts the dimension from pixels back to dp and truncates it; setTextSize then treats
        // the number as sp. Example: 24 px at density 2.0 gives 12.
        float textSize_dp = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
        int stextSize = (int) textSize_dp;
        LayoutInflater myInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = myInflater.inflate(R.layout.rowview, null);
        TableRow row = (TableRow) myView.findViewById(R.id.rowdefault);
        for (int i = 0; i < dcount; i++) {

            myInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View init_view = myInflater.inflate(R.layout.txtview, null);
            TextView txt = (TextView) init_view.findViewById(R.id.txtdefault);
            // Padding is in pixels: 10 on the left, top and bottom, and 20 on the right.
            txt.setPadding(10, 10, 20, 10);
            txt.setTextColor(Color.parseColor("#363636"));
            txt.setGravity(Gravity.LEFT);
            // Even columns (0, 2, 4 and so on) get the light stripe; odd columns keep the layout's
            // own background.
            if (i % 2 == 0) {
                txt.setBackgroundColor(Color.parseColor("#e9faea"));
            }

            // first row is the header
            if (index == 0) {
                // Header cells replace both background and text colour, so the stripe never shows
                // on row 0.
                txt.setBackgroundColor(Color.parseColor("#363636"));
                txt.setTextColor(Color.parseColor("#FFFFFF"));
            }

            txt.setTextSize(stextSize);
            txt.setText(rowValues[i].toString());
            row.addView(init_view);
        }

        // The row is added to the table only after all its cells have been added to it.
        TBLUnderLoad.addView(row);

    }
}
