/*
 * Looks up one code against a server page, renders the comma-and-tilde text it returns as an
 * eight-column table, and lets the user post a free-text suggestion for the same code.
 * onCreateView inflates the layout, and onActivityCreated finds the views, reads connection and
 * user data from the application object and wires both buttons. The lookup button builds form
 * parameters and sends them through WatchVolleyResponse. On success it clears the table and hands
 * each parsed row to addDetailRowToTable. The suggestion button is accepted only after a lookup
 * has filled the table, and both requests share the ProgressMessage and progressDialog fields.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Job_AL_Fault_Diagnose extends Fragment {

    /**
     * Set by each click handler just before sending, and read later in preSendndRequestText when
     * the dialog is built, so the text shown belongs to whichever request was sent last.
     */
    String ProgressMessage;
    /**
     * Shared by both requests: each preSendndRequestText replaces it with a new dialog, and the
     * success and error callbacks dismiss whichever dialog it holds at that moment.
     */
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    EditText edtfaultcode, edtSuggest;
    Button btnfindfault, btnAddSuggest;
    TableLayout TBLALFAULT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.job_al_faultcode, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are looked up through the activity rather than the inflated root; this works
        // because the fragment's view is already in the activity's hierarchy by the time
        // onActivityCreated runs.
        edtfaultcode = (EditText) getActivity().findViewById(R.id.edtfaultcode);
        btnfindfault = (Button) getActivity().findViewById(R.id.btnfindfault);
        edtSuggest = (EditText) getActivity().findViewById(R.id.edtSuggest);
        btnAddSuggest = (Button) getActivity().findViewById(R.id.btnaddsuggest);
        TBLALFAULT = (TableLayout) getActivity().findViewById(R.id.TBLALFAULT);
        // The cast requires the application class to be GlobalFunctions, which supplies the server
        // address parts and the employee, rights and device values sent with each request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // permitAll lifts every StrictMode thread check for the calling thread, here the main
        // thread, until another policy is set, not just for this fragment.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        btnfindfault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty code sends nothing and shows no message.
                if (edtfaultcode.getText().length() > 0) {
                    // This path uses the literal segment "vrl", while the suggestion request below
                    // uses GF.ServerPrefix, so the two requests reach the same page only when that
                    // prefix is "vrl".
                    String DURL = GF.Serverhttp + GF.ServerIp + "/" + "vrl" + "/Accounts/MobileApp-Job.aspx";

                    ProgressMessage = "pl wait..... Loading.";

                    Map<String, String> MParams = new HashMap<String, String>();
                    MParams.put("App", "JobShop");
                    MParams.put("CASE", "ALFAULTCODE");
                    MParams.put("FAULTCODE", edtfaultcode.getText().toString());
                    MParams.put("EMPID", GF.getEmpId().toString());
                    MParams.put("RIGHTS", String.valueOf(GF.getSUser()));
                    MParams.put("IMEINO", GF.getIMEINo().toString());
                    // A fresh random number gives every request a different parameter set, even
                    // when the same code is looked up twice.
                    MParams.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(DURL).withParams(MParams)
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
                                public void onServerRespondsWithSuccess(MResultText resultText) {

                                    String mRetText = resultText.getResponseText();

                                    // Anything from the first "<!DOCTYPE" on is dropped; because
                                    // the test is greater than zero, a reply that starts with it
                                    // at index 0 is kept whole.
                                    int intAst = mRetText.indexOf("<!DOCTYPE");
                                    if (intAst > 0)
                                        mRetText = mRetText.substring(0, intAst);

                                    // Removes only doubled line breaks; a single "\r\n" stays in
                                    // the text and ends up inside a cell.
                                    mRetText = mRetText.replace("\r\n\r\n", "");

                                    // Removing index 0 until no children remain clears the
                                    // previous result, so each lookup shows only its own rows; the
                                    // cast assumes every child is a TableRow.
                                    while (TBLALFAULT.getChildCount() >= 1) {
                                        TableRow row = (TableRow) TBLALFAULT.getChildAt(0);
                                        TBLALFAULT.removeView(row);
                                    }

                                    String[] ColDetail = new String[1];
                                    ColDetail[0] = "";
                                    // Every row is drawn with 8 cells. A row with fewer than 8
                                    // comma-separated fields is padded with empty cells. Extra
                                    // fields are ignored. Trailing empty fields are kept, so
                                    // "a,b,,," yields 5 values.
                                    int iColCount = 8;

                                    // A reply beginning with "#" is a message, shown in an alert
                                    // while the table stays empty.
                                    if (mRetText.startsWith("#")) {
                                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", mRetText, true);
                                    } else {
                                        try {
                                            String[] strDetail;
                                            int mRowCount = 0;

                                            // Each pass cuts off one "~"-terminated row:
                                            // "H1,H2~a,b~" gives rows "H1,H2" then "a,b" and
                                            // leaves "" to end the loop, with the first row drawn
                                            // as the header.
                                            while (mRetText.length() > 0) {
                                                // If the remaining text holds no "~", indexOf
                                                // returns -1 and substring throws; the catch below
                                                // reports it as a toast, and the rows drawn up to
                                                // then stay in the table.
                                                int mRlen = mRetText.indexOf("~");
                                                String strRow = mRetText.substring(0, mRlen);
                                                // The limit of -1 keeps trailing empty fields, so
                                                // the padding step sees the real field count.
                                                strDetail = strRow.split(",", -1);
                                                if (strDetail.length < iColCount) {
                                                    String[] padded = Arrays.copyOf(strDetail, iColCount);
                                                    Arrays.fill(padded, strDetail.length, iColCount, "");
                                                    strDetail = padded;
                                                }

                                                addDetailRowToTable(strDetail, iColCount, mRowCount);

                                                mRetText = mRetText.substring(mRlen + 1);
                                                mRowCount++;
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    // The dialog is closed after both the message branch and the
                                    // table branch, including after a parse error caught above.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception errorMessage) {
                                    // Dismisses the dialog created in preSendndRequestText;
                                    // nothing else is shown for a failed lookup.
                                    progressDialog.dismiss();
                                }
                            }).createRequet().sendRequestText();
                }
            }
        });

        btnAddSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // More than one child means the header row plus at least one data row, so a lookup
                // that returned only a header, or a message, blocks the suggestion.
                if (edtfaultcode.getText().length() > 0 && TBLALFAULT.getChildCount() > 1) {
                    ProgressMessage = "pl wait ... Loading Data...";

                    String DURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                    Map<String, String> MParams = new HashMap<String, String>();
                    MParams.put("App", "JobShop");
                    MParams.put("CASE", "AL_FAULT_SUGGEST");
                    MParams.put("FAULTCODE", edtfaultcode.getText().toString());
                    MParams.put("SUGGEST", edtSuggest.getText().toString());
                    MParams.put("EMPID", GF.getEmpId().toString());
                    MParams.put("IMEINO", GF.getIMEINo().toString());
                    MParams.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(DURL).withParams(MParams)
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
                                public void onServerRespondsWithSuccess(MResultText resultText) {

                                    // The dialog is closed before the reply is shown, so the alert
                                    // below does not appear behind it.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    // Hide Keyboard
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                    // The token of the code field is used; it belongs to the same
                                    // window as the suggestion field.
                                    imm.hideSoftInputFromWindow(edtfaultcode.getWindowToken(), 0);

                                    String mRetText = resultText.getResponseText();

                                    int intAst = mRetText.indexOf("<!DOCTYPE");
                                    if (intAst > 0)
                                        mRetText = mRetText.substring(0, intAst);

                                    mRetText = mRetText.replace("\r\n\r\n", "");

                                    // Every trimmed reply, whatever it says, is shown to the user.
                                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", mRetText, true);

                                    // The suggestion text is cleared only on the exact reply
                                    // "UPDATED"; any other reply leaves it in place for editing
                                    // and resending.
                                    if (mRetText.equals("UPDATED")) {
                                        edtSuggest.setText("");
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception errorMessage) {

                                }
                            }).createRequet().sendRequestText();
                } else {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Display Fault Details and then add Suggestions !!!", true);
                }
            }
        });
    }

    /**
     * Builds one TableRow of ColCount styled cells from Cols and appends it to TBLALFAULT. Cols
     * must hold at least ColCount entries, which the caller's padding ensures, and RowCount 0
     * marks the header row.
     */
    public void addDetailRowToTable(String[] Cols, int ColCount, int RowCount) {
        // code to add the row

        float floatFontSize = getResources().getDimension(R.dimen.Text_SmallFont);
        float floatDensity = getResources().getDisplayMetrics().density;
        // The dimension arrives in pixels and is divided by the density before setTextSize, which
        // reads it as scaled pixels; for example 24 px at density 2.0 gives 12.
        int intFontSize = (int) (floatFontSize / floatDensity);

        LayoutInflater inflaterrow = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View viewrow = inflaterrow.inflate(R.layout.rowview, null);
        TableRow MRow = (TableRow) viewrow.findViewById(R.id.rowdefault);

        for (int i = 0; i < ColCount; i++) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View viewcols = inflater.inflate(R.layout.txtview, null);
            TextView cols = (TextView) viewcols.findViewById(R.id.txtdefault);
            cols.setPadding(10, 10, 20, 10);
            cols.setTextColor(Color.parseColor("#363636"));
            cols.setGravity(Gravity.LEFT);

            // Columns 0, 2, 4 and 6 get the light stripe; odd columns keep the layout's
            // background.
            if (i % 2 == 0) {
                cols.setBackgroundColor(Color.parseColor("#e9faea"));
            }

            // Comes after the stripe so that header cells always end up dark with white text,
            // whatever their column.
            if (RowCount == 0) {
                cols.setBackgroundColor(Color.parseColor("#363636"));
                cols.setTextColor(Color.parseColor("#FFFFFF"));
            }

            cols.setTextSize(intFontSize);
            // Each entry comes from split or from the padding with "", so none is null here.
            cols.setText(Cols[i].toString());

            // The inflated root of the cell layout is added, carrying the styled TextView found
            // inside it.
            MRow.addView(viewcols);
        }

        // Appended at the end, so rows appear in the order the caller passes them.
        TBLALFAULT.addView(MRow);
    }
}
