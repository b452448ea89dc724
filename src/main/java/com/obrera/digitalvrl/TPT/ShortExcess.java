/*
 * A screen that lets the user pick a state, loads that state's branches into an auto-complete
 * field, and on a button press posts the chosen branch to a server page and lists the reply as
 * table rows. onCreateView inflates the layout, and onActivityCreated then finds the views and
 * attaches the spinner and button listeners. The reply arrives through a WatchVolleyResponse
 * callback, which clears old rows, parses records ending in '~' with fields split by '$', and
 * appends one TableRow per record. The ReturnValue and progressMessage fields are shared between
 * the spinner handler, the button handler and the response callbacks. onResume locks the screen to
 * portrait and onPause releases the lock.
 */
package com.obrera.digitalvrl.TPT;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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

/**
 * Fragment whose views are looked up only after the host activity exists, so every field below
 * stays null until onActivityCreated has run.
 */
public class ShortExcess extends Fragment {
    Spinner spnrstate;
    AutoCompleteTextView txtBranch;
    Spinner spnrMonth, spnrYear;
    Button btnDisplay;
    TableLayout TBLSE;
    TextView txtSECount;
    /**
     * Helper used only to fetch the comma-separated branch list for the chosen state.
     */
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Working buffer shared by two handlers: it holds the branch list text after a state is
     * chosen, and is then overwritten and consumed record by record when the server reply is
     * parsed.
     */
    String ReturnValue;
    /**
     * Set by each handler just before a load, and read by the progress dialog callback when it
     * builds its message.
     */
    String progressMessage;
    GlobalFunctions GF;
    ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager attaches it, which
        // lets onActivityCreated find its children through the activity.
        View layout = inflater.inflate(R.layout.tpt_shortexcess, container, false);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lookups go through the activity's view tree, which already holds this fragment's
        // inflated layout at this point in the lifecycle.
        spnrstate = getActivity().findViewById(R.id.spnrState);
        txtBranch = getActivity().findViewById(R.id.txtBranch);
        txtSECount = getActivity().findViewById(R.id.txtSeCount);
        TBLSE = getActivity().findViewById(R.id.TBLSHRTAXESS);
        btnDisplay = getActivity().findViewById(R.id.btnDisplay);
        // The application object must be a GlobalFunctions instance, otherwise this cast throws
        // ClassCastException; it supplies the state list, server address parts and device number.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Arrays.asList gives a fixed-size list backed by the array, which is enough because the
        // adapter never adds or removes items.
        List<String> listState = Arrays.asList(GF.getStateList());
        ArrayAdapter<String> stateList =
            new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, listState);
        stateList.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrstate.setAdapter(stateList);
        spnrstate.setGravity(Gravity.LEFT);
        spnrstate.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.LEFT);
                // Position 0 is painted red and every other position dark grey, so the first entry
                // stands out as the unselected choice.
                if (i == 0) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                // The branch text and suggestions are cleared on every selection, so a branch from
                // the previously chosen state cannot stay in the field.
                txtBranch.setText("");
                txtBranch.setAdapter(null);
                // Branches are fetched only for a real state; when the entry equal to "SELECT
                // STATE" is chosen, the field stays empty with no suggestions.
                if (!spnrstate.getSelectedItem().equals("SELECT STATE")) {
                    progressMessage = "Loading Branch List";
                    String Serverhttp = GF.Serverhttp;
                    String ServerIp = GF.ServerIp;
                    String PartialServerName = GF.ServerPrefix;
                    // The call returns the whole branch list as one string, and the adapter is
                    // filled directly from that result.
                    ReturnValue = RClass.BRANCHList(getActivity(), spnrstate.getSelectedItem().toString());
                    // Splitting on commas gives one suggestion per branch; for example "A,B,C"
                    // becomes three entries, and an empty result becomes a single empty entry.
                    List<String> listBranch = Arrays.asList(ReturnValue.split(","));
                    ArrayAdapter<String> branchList =
                        new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1,
                                                 listBranch);
                    txtBranch.setAdapter(branchList);
                    // AutoCompleteTextView treats a threshold of 0 or less as 1, so suggestions
                    // appear once one character has been typed.
                    txtBranch.setThreshold(0);
                    Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
                }
            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Sends the request for the typed branch and builds the table from the reply, or shows an
        // alert when the branch field is empty.
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Hides the soft keyboard first, so it does not cover the table or the progress
                // dialog.
                if (view != null) {
                    InputMethodManager imm =
                        (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Only checks that some text is present; the typed text does not have to match an
                // entry in the suggestion list.
                if (txtBranch.getText().length() > 0) {
                    progressMessage = "Loading Short Excess Data ...";
                    // The address is assembled from the scheme, host and path prefix held in the
                    // application object, followed by the fixed page path.
                    String Url = GF.Serverhttp +
                        GF.ServerIp +
                        "/" +
                        GF.ServerPrefix +
                        "/Accounts/MobileApp-Job.aspx";
                    // These form parameters choose the server-side case (SHORTEXCESS), the branch
                    // and the device number that the page receives.
                    Map<String,String> parameters=new HashMap<String,String>();
                    parameters.put("App","JobShop");
                    parameters.put("CASE","SHORTEXCESS");
                    parameters.put("BRANCH",txtBranch.getText().toString());
                    parameters.put("IMEINO",GF.getIMEINo().toString());
                    // Adds a new Math.random() value on each click, so repeated requests for the
                    // same branch still differ in this parameter.
                    parameters.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                        .toUrl(Url)
                        .withParams(parameters)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            // Runs before the request is sent; the dialog cannot be cancelled by
                            // the user, so it stays up until the success callback dismisses it.
                            @Override
                            public void preSendndRequestText() {
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                // Reads progressMessage at the moment the dialog is built, which
                                // is the text the click handler set just before sending.
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText results) {
                                // The raw reply text becomes the new content of ReturnValue,
                                // replacing any branch list that was held there before.
                                ReturnValue=results.getResponseText();
                                Double totCC =0.0;
                                // Everything from the first "<!DOCTYPE" onward is cut away, but
                                // only when the marker comes after position 0; a reply that starts
                                // with it is kept whole.
                                int i = ReturnValue.indexOf("<!DOCTYPE");
                                if (i > 0) {
                                    ReturnValue = ReturnValue.substring(0, i);
                                }
                                // Removes every pair of blank lines, so "A$...~\r\n\r\n" becomes
                                // "A$...~" and the parser does not meet stray text after the last
                                // '~'.
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                // Removes rows from index 2 onward while more than two children
                                // remain, so only the header and the empty row of the layout
                                // survive. With those, three old data rows and a trailing
                                // separator (6 children), four removals leave the two layout rows
                                // before new rows are appended.
                                while (TBLSE.getChildCount() > 2) {
                                    TableRow trow = (TableRow) TBLSE.getChildAt(2);
                                    TBLSE.removeView(trow);
                                }
                                // Spans four columns; used only by the closing separator row added
                                // after the records.
                                TableRow.LayoutParams trparams = new TableRow.LayoutParams();
                                trparams.span = 4;
                                // getDimension returns pixels, and dividing by density converts
                                // back to dp before the int cast drops the fraction: a 14dp value
                                // at density 2.0 gives 28px / 2 = 14, while 13.4 would become 13.
                                // setTextSize then applies the number as sp.
                                float headerfontSize =
                                    (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources()
                                        .getDisplayMetrics().density);
                                float fontsize =
                                    (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources()
                                        .getDisplayMetrics().density);
                                float rightfontsize =
                                    (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources()
                                        .getDisplayMetrics().density);
                                // A reply beginning with '#' is treated as a message from the
                                // server and shown in an alert instead of being parsed as rows;
                                // old rows have already been cleared at this point.
                                if (ReturnValue.startsWith("#")) {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                                    builder1.setMessage(ReturnValue)
                                        .setTitle("Info")
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }

                                        });
                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();
                                } else {
                                    // Any exception while parsing, such as a missing '$' or '~',
                                    // ends the loop and shows its message in a toast, and rows
                                    // added before it stay in the table.
                                    try {
                                        // The counter starts at 1 and rises once per added row,
                                        // so after three records it holds 4 and the count label
                                        // shows 3.
                                        int nextRowNo = 1;
                                        // Records end with '~'; fields inside a record are separated by '$'
                                        while (ReturnValue.length() > 0) {
                                            // Each pass takes the text up to the next '~' as one
                                            // record; if no '~' remains, indexOf returns -1 and
                                            // substring throws, which the catch below reports.
                                            int ind = ReturnValue.indexOf("~");
                                            String tmpValue = ReturnValue.substring(0, ind);
                                            String tmpStr = "";
                                            int a = tmpValue.indexOf("$");
                                            // The first field runs up to the first '$'. For the
                                            // record "1$T42$RouteA$10$5$2$30$7$0$1$3$99~" this
                                            // gives I="1", and the following steps give
                                            // TripNo="T42", RouteName="RouteA" and so on.
                                            String I = tmpValue.substring(0, a);

                                            // Each step keeps only the text after the '$' just
                                            // found, so the next indexOf finds the next separator;
                                            // a record needs eleven '$' for all fields to be read.
                                            tmpStr = tmpValue.substring(a + 1);

                                            int b = tmpStr.indexOf("$");
                                            String TripNo = tmpStr.substring(0, b);

                                            tmpStr = tmpStr.substring(b + 1);

                                            b = tmpStr.indexOf("$");
                                            String RouteName = tmpStr.substring(0, b);
                                            tmpStr = tmpStr.substring(b + 1);

                                            b = tmpStr.indexOf("$");
                                            String EmptyMeters = tmpStr.substring(0, b);
                                            tmpStr = tmpStr.substring(b + 1);

                                            b = tmpStr.indexOf("$");
                                            String ExcessExpenses = tmpStr.substring(0, b);
                                            tmpStr = tmpStr.substring(b + 1);

                                            b = tmpStr.indexOf("$");
                                            String CasualCharge = tmpStr.substring(0, b);
                                            tmpStr = tmpStr.substring(b + 1);

                                            // this field is skipped and not shown
                                            b = tmpStr.indexOf("$");
                                            String Diesel = tmpStr.substring(0, b);
                                            tmpStr = tmpStr.substring(b + 1);

                                            b = tmpStr.indexOf("$");
                                            String NetExcessCollection = tmpStr.substring(0, b);
                                            tmpStr = tmpStr.substring(b + 1);

                                            b = tmpStr.indexOf("$");
                                            String ShortSalarybalance = tmpStr.substring(0, b);
                                            tmpStr = tmpStr.substring(b + 1);

                                            b = tmpStr.indexOf("$");
                                            String PenaltyBalance = tmpStr.substring(0, b);
                                            tmpStr = tmpStr.substring(b + 1);

                                            b = tmpStr.indexOf("$");
                                            String AdditionalCommission = tmpStr.substring(0, b);
                                            // After the eleventh '$', tmpStr holds the last field;
                                            // in the example above that is "99", which fills the
                                            // final column.
                                            tmpStr = tmpStr.substring(b + 1);
                                            // New rows go below the rows that the clearing loop
                                            // kept, in the order the records appear in the reply.
                                            TableRow trow = new TableRow(getActivity().getBaseContext());
                                            // Row width copies the table's layout width value and
                                            // height is fixed at 80 pixels.
                                            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TBLSE.getLayoutParams().width, 80);
                                            trow.setLayoutParams(lp);
                                            trow.setPadding(10, 0, 10, 0);
                                            trow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                            trow.setGravity(Gravity.CENTER_VERTICAL);
                                            // The eleven cells differ only in text colour and
                                            // size: the first is blue, the trip, collection and
                                            // last cells are teal, the expense and charge cells
                                            // are red, and the rest are black. Only the trip and
                                            // collection cells use the larger small font; all
                                            // others use the smaller one.
                                            TextView InputTextbox = new TextView(getActivity().getBaseContext());
                                            InputTextbox.setPadding(10, 10, 20, 10);
                                            InputTextbox.setTextColor(Color.parseColor("#0000FF"));
                                            InputTextbox.setGravity(Gravity.LEFT);
                                            InputTextbox.setLayoutParams(new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                            InputTextbox.setTextSize(rightfontsize);

                                            TextView InputTextbox1 = new TextView(getActivity().getBaseContext());
                                            InputTextbox1.setTextColor(Color.parseColor("#006666"));
                                            InputTextbox1.setPadding(10, 10, 20, 10);
                                            InputTextbox1.setGravity(Gravity.LEFT);
                                            InputTextbox1.setLayoutParams(new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                            InputTextbox1.setTextSize(fontsize);
                                            TextView InputTextbox2 = new TextView(getActivity().getBaseContext());
                                            InputTextbox2.setTextColor(Color.parseColor("#000000"));
                                            InputTextbox2.setPadding(10, 10, 20, 10);
                                            InputTextbox2.setGravity(Gravity.LEFT);
                                            InputTextbox2.setLayoutParams(new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                            InputTextbox2.setTextSize(rightfontsize);
                                            TextView InputTextbox3 = new TextView(getActivity().getBaseContext());
                                            InputTextbox3.setTextColor(Color.parseColor("#000000"));
                                            InputTextbox3.setPadding(10, 10, 20, 10);
                                            InputTextbox3.setGravity(Gravity.LEFT);
                                            InputTextbox3.setLayoutParams(new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                            InputTextbox3.setTextSize(rightfontsize);
                                            TextView InputTextbox4 = new TextView(getActivity().getBaseContext());
                                            InputTextbox4.setTextColor(Color.parseColor("#FF0000"));
                                            InputTextbox4.setPadding(10, 10, 20, 10);
                                            InputTextbox4.setGravity(Gravity.LEFT);
                                            InputTextbox4.setLayoutParams(new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                            InputTextbox4.setTextSize(rightfontsize);
                                            TextView InputTextbox5 = new TextView(getActivity().getBaseContext());
                                            InputTextbox5.setTextColor(Color.parseColor("#FF0000"));
                                            InputTextbox5.setPadding(10, 10, 20, 10);
                                            InputTextbox5.setGravity(Gravity.LEFT);
                                            InputTextbox5.setLayoutParams(new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                            InputTextbox5.setTextSize(rightfontsize);
                                            TextView InputTextbox6 = new TextView(getActivity().getBaseContext());
                                            InputTextbox6.setTextColor(Color.parseColor("#006666"));
                                            InputTextbox6.setPadding(10, 10, 20, 10);
                                            InputTextbox6.setGravity(Gravity.LEFT);
                                            InputTextbox6.setLayoutParams(new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                            InputTextbox6.setTextSize(fontsize);

                                            TextView InputTextbox7 = new TextView(getActivity().getBaseContext());
                                            InputTextbox7.setTextColor(Color.parseColor("#006666"));
                                            InputTextbox7.setPadding(10, 10, 20, 10);
                                            InputTextbox7.setGravity(Gravity.LEFT);
                                            InputTextbox7.setLayoutParams(new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                            InputTextbox7.setTextSize(rightfontsize);

                                            TextView InputTextbox8 = new TextView(getActivity().getBaseContext());
                                            InputTextbox8.setTextColor(Color.parseColor("#000000"));
                                            InputTextbox8.setPadding(10, 10, 20, 10);
                                            InputTextbox8.setGravity(Gravity.LEFT);
                                            InputTextbox8.setLayoutParams(new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                            InputTextbox8.setTextSize(rightfontsize);

                                            TextView InputTextbox9 = new TextView(getActivity().getBaseContext());
                                            InputTextbox9.setTextColor(Color.parseColor("#000000"));
                                            InputTextbox9.setPadding(10, 10, 20, 10);
                                            InputTextbox9.setGravity(Gravity.LEFT);
                                            InputTextbox9.setLayoutParams(new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                            InputTextbox9.setTextSize(rightfontsize);

                                            TextView InputTextbox10 = new TextView(getActivity().getBaseContext());
                                            InputTextbox10.setTextColor(Color.parseColor("#006666"));
                                            InputTextbox10.setPadding(10, 10, 20, 10);
                                            InputTextbox10.setGravity(Gravity.LEFT);
                                            InputTextbox10.setLayoutParams(new TableRow.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT));
                                            InputTextbox10.setTextSize(rightfontsize);
                                            SpannableString str = new SpannableString("0");
                                            str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), 0);
                                            // Cells are filled in record order, skipping Diesel,
                                            // so eleven of the twelve parsed values are shown.
                                            InputTextbox.setText(I);
                                            InputTextbox1.setText(TripNo);
                                            InputTextbox2.setText(RouteName);
                                            InputTextbox3.setText(EmptyMeters);
                                            InputTextbox4.setText(ExcessExpenses);
                                            InputTextbox5.setText(CasualCharge);
                                            InputTextbox6.setText(NetExcessCollection);
                                            InputTextbox7.setText(ShortSalarybalance);
                                            InputTextbox8.setText(PenaltyBalance);
                                            InputTextbox9.setText(AdditionalCommission);
                                            InputTextbox10.setText(tmpStr);

                                            // The order of addView sets the column order, which
                                            // must line up with the header columns of the table.
                                            trow.addView(InputTextbox);
                                            trow.addView(InputTextbox1);
                                            trow.addView(InputTextbox2);
                                            trow.addView(InputTextbox3);
                                            trow.addView(InputTextbox4);
                                            trow.addView(InputTextbox5);
                                            trow.addView(InputTextbox6);
                                            trow.addView(InputTextbox7);
                                            trow.addView(InputTextbox8);
                                            trow.addView(InputTextbox9);
                                            trow.addView(InputTextbox10);

                                            trow.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    TableRow row = (TableRow) v;
                                                    TextView txt0 = (TextView) row.getChildAt(8);
                                                    TextView txt = (TextView) row.getChildAt(1);
                                                }
                                            });
                                            // The row joins the table only after all of its cells
                                            // have been filled.
                                            TBLSE.addView(trow);
                                            nextRowNo++;

                                            // Moves past this record's '~'; when the last record
                                            // ends exactly at a '~', the text becomes empty and
                                            // the loop stops.
                                            ReturnValue = ReturnValue.substring(ind + 1);
                                        }
                                        // Subtracting one from the counter gives the number of
                                        // rows added, for example 0 when the reply held no
                                        // records.
                                        txtSECount.setText("Total GC :" + String.valueOf(nextRowNo - 1));
                                        // The thin coloured row spans 4 columns and closes the
                                        // list. It becomes the last child, which the clearing loop
                                        // above removes on the next load.
                                        TableRow trowblank = new TableRow(getActivity().getBaseContext());
                                        trowblank.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                        TextView txt1 = new TextView(getActivity().getBaseContext());
                                        txt1.setTextColor(Color.parseColor("#f0f5f5"));
                                        // A two-pixel-high cell makes this row a thin coloured
                                        // line rather than a row of text.
                                        txt1.setHeight(2);
                                        trowblank.addView(txt1, trparams);
                                        TBLSE.addView(trowblank);
                                    } catch (Exception ex) {
                                        // The empty-string prefix turns a null exception message
                                        // into the text "null" instead of passing null to the
                                        // toast.
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // The dialog is closed on both paths, after the alert for a '#'
                                // message and after the rows are built.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // Hides the keyboard using the branch field's window token,
                                // because the view that was clicked is not available inside this
                                // callback.
                                InputMethodManager imm =
                                    (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }
                        }).createRequet().sendRequestText();
                } else {
                    // Shown when the branch field is empty; no request is sent in that case.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("Branch Not Selected ... ")
                        .setTitle("Info")
                        .setIcon(R.drawable.digitalvrl)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }

                        });
                    AlertDialog alert11 = builder1.create();
                    alert11.show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the screen to portrait while this screen is in the foreground.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hands orientation back to the sensor on pause, so other screens are not left locked to
        // portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
