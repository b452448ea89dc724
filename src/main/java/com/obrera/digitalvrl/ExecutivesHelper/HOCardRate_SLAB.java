/*
 * Shows a card-rate table for a chosen origin branch, destination city and rate segment. When the
 * fragment's activity is created, it fills two autocomplete fields from locally held
 * comma-separated lists and lets a radio group set the segment label. It also wires the show
 * button to post the three choices to the server. The reply is split into "~"-separated records of
 * comma-separated fields; the table is cleared, then each record goes with its index to
 * addDetailRowToTable, which draws record 0 as the header. The fragment requests portrait
 * orientation between onResume and onPause.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class HOCardRate_SLAB extends Fragment{

    /**
     * TBLCardRate receives the rows built from each server reply and is emptied before a new reply
     * is drawn.
     */
    TableLayout TBLCardRate, TBLDET;
    /**
     * Created anew in preSendndRequestText for each request and dismissed by either response
     * callback, so it only refers to a live dialog once a request has started.
     */
    ProgressDialog progressDialog;
    private PopupWindow pw;
    GlobalFunctions GF;
    /**
     * Set just before a request is built and read when the progress dialog is created, so the
     * dialog shows the text of the latest request.
     */
    String progressMessage;
    AutoCompleteTextView txtCity, txttoCity;
    /**
     * Segment's text is both the label on screen and the SEGMENT value sent to the server; it
     * starts as "NORMAL RATE" and then follows the checked radio button.
     */
    TextView txtFrom, Segment;
    Button btnShow;
    /**
     * Arr feeds the destination field and BKGBranch the origin field; BranchD holds the origin
     * text split on "-" at click time, with the branch id at index 1.
     */
    String[] BranchD, Arr, BKGBranch;
    RepetativeClass BranchClass = new RepetativeClass();
    RadioGroup RGP;
    /**
     * Holds each raw list string just before it is split; the response callback declares its own
     * local of the same name, so parsing a reply leaves this field untouched.
     */
    String ReturnValue = "";

    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            pw.dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up through the activity in
        // onActivityCreated, so they must be in the activity's view tree by then.
        return inflater.inflate(R.layout.exe_weightyrate,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TBLCardRate = (TableLayout) getActivity().findViewById(R.id.TBLRATEDTLS);
        txtCity = (AutoCompleteTextView) getActivity().findViewById(R.id.txtcity);
        txttoCity = (AutoCompleteTextView) getActivity().findViewById(R.id.txttoCity);
        txtFrom = (TextView) getActivity().findViewById(R.id.txtFrom);
        GF = ((GlobalFunctions) getActivity().getApplicationContext());
        btnShow =  (Button) getActivity().findViewById(R.id.btnShowDetails);
        RGP = (RadioGroup) getActivity().findViewById(R.id.RGP);
        Segment = (TextView) getActivity().findViewById(R.id.segment);

        // Starting value before any radio button is checked; the listener below replaces it with
        // the checked button's label.
        Segment.setText("NORMAL RATE");
        // Replaces the current thread's StrictMode policy with one that permits every operation,
        // so StrictMode reports no violations on this thread from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        ReturnValue = BranchClass.ALLRateCityList(getActivity());
        // Each comma-separated token becomes one suggestion, so a city name may not itself contain
        // a comma.
        Arr = ReturnValue.split(",");

        ReturnValue = BranchClass.ALLBKGBranch(getActivity());
        BKGBranch = ReturnValue.split(",");


        // An empty list string splits into a single empty element, so this catches an empty
        // destination list; in that case neither field gets an adapter.
        if(Arr[0].equals("")){
            Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        }else{
            List<String> CityList = Arrays.asList(Arr);
            ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1,android.R.id.text1, CityList);
            List<String> BKGCityList = Arrays.asList(BKGBranch);
            ArrayAdapter BKGadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1,android.R.id.text1, BKGCityList);
            // The origin field suggests booking branches while the destination field suggests rate
            // cities, so the two fields draw from different lists.
            txtCity.setAdapter(BKGadapter);
            // AutoCompleteTextView raises a threshold of 0 to 1, so suggestions appear from the
            // first typed character.
            txtCity.setThreshold(0);
            txttoCity.setAdapter(adapter);
            txttoCity.setThreshold(0);
            Toast.makeText(getActivity(), "Loaded City List",Toast.LENGTH_LONG).show();
        }

        RGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
                // Skips callbacks where the selection was cleared (id -1) or the id does not
                // resolve to a button in this group, so Segment keeps its last label.
                if (radioButton == null || checkedId == -1)
                    return;
                Segment.setText(radioButton.getText());
            }
        });

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must hold text; with either one empty the click does nothing and
                // shows no message.
                if(txtCity.getText().length() > 0 && txttoCity.getText().length() > 0)
                {
                    // The origin is expected as "name-id"; only the part after the first hyphen is
                    // sent as FROMBRANCH, and text with no id after a hyphen is not sent.
                    BranchD = txtCity.getText().toString().split("-");
                    if (BranchD.length < 2) {
                        Toast.makeText(getActivity(), "Select a branch from the list", Toast.LENGTH_LONG).show();
                        return;
                    }
                    progressMessage = "pl wait !!!. Loading Data";
                    // Built from the server settings held in the application object at click time.
                    String URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "AcParty");
                    params.put("CASE", "CARDRATE2");
                    // Example: origin text "MAIN-105" splits into "MAIN" and "105", so FROMBRANCH
                    // is "105".
                    params.put("FROMBRANCH", BranchD[1].toString());
                    // The destination is sent as the whole typed text, with no splitting.
                    params.put("TOCITY", txttoCity.getText().toString());
                    params.put("SEGMENT", Segment.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    // A fresh random number on every click, so no two requests carry identical
                    // parameters.
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(URLMsg)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog cannot be cancelled, so the user waits until one
                                    // of the callbacks dismisses it.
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

                                    int i = 0;
                                    String TransName;
                                    // This local shadows the field of the same name; all trimming
                                    // and slicing below works on this copy.
                                    String ReturnValue = response.getResponseText();
                                    txtFrom.setText("");
                                    // Cuts off any HTML page that follows the data; a reply that
                                    // starts with the doctype (index 0) is kept whole because the
                                    // test is > 0.
                                    int indx = ReturnValue.indexOf("<!DOCTYPE");
                                    if (indx > 0)
                                        ReturnValue = ReturnValue.substring(0, indx);
                                    // Only doubled CRLF sequences are removed; a single CRLF stays
                                    // in the text and ends up inside whichever field it falls in.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Removes the first child until the table is empty; each child
                                    // is cast to TableRow, which matches what addDetailRowToTable
                                    // adds.
                                    while (TBLCardRate.getChildCount() >= 1) {
                                        TableRow row = (TableRow) TBLCardRate.getChildAt(0);
                                        TBLCardRate.removeView(row);
                                    }

                                    Log.e("Message : ", ReturnValue);
                                    // A leading "#" marks a server message rather than data; it is
                                    // shown as a toast and the table stays empty.
                                    if (ReturnValue.startsWith("#")) {
                                        Toast.makeText(getActivity(),ReturnValue,Toast.LENGTH_LONG).show();
                                    } else {
                                        try {
                                            // Each pass takes the text up to the next "~" as one
                                            // record and drops it together with the "~". Example:
                                            // "H,A,B~X,1,2~" gives "H,A,B" (row 0, header) and
                                            // "X,1,2" (row 1), and then the loop ends on empty
                                            // text. A trailing piece without "~" makes indexOf
                                            // return -1 and substring throw, which the catch below
                                            // handles after the earlier rows are drawn.
                                            while (ReturnValue.length() > 0) {
                                                int ch_indx = ReturnValue.indexOf("~");
                                                TransName = ReturnValue.substring(0, ch_indx);
                                                String Trans_filds[] = TransName.split(",");
                                                // Record 1 is the first data row; its first field,
                                                // which the table never shows, is written to txtFrom
                                                // instead, e.g. "X" from "X,1,2".
                                                if (i == 1) {
                                                    txtFrom.setText(Trans_filds[0].toString());
                                                }
                                                addDetailRowToTable(Trans_filds, Trans_filds.length, i);
                                                ReturnValue = ReturnValue.substring(ch_indx + 1);
                                                i = i + 1;
                                            }
                                            // Reached only when the whole reply parsed, so a parse
                                            // error leaves the keyboard open.
                                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                                    Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(txtCity.getWindowToken(), 0);
                                        } catch (Exception ex) {
                                            // Reports a parse error by its message; rows added
                                            // before the error stay in the table.
                                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // Runs after both branches, including after a caught parse
                                    // error.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {
                                    // A failed request only closes the dialog; the table keeps its
                                    // old rows and no message is shown.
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
     * Builds one TableRow from a record and appends it to TBLCardRate. Cells cover field indexes 1
     * to Columns-1 and field 0 is never drawn, so a three-field record gives two cells and a
     * one-field record gives an empty row. RowNo 0 gets header styling.
     */
    public void addDetailRowToTable(String[] RowValues, int Columns, int RowNo) {
        Float Text_HeaderFont = getResources().getDimension(R.dimen.Text_HeaderFont);
        float density = getResources().getDisplayMetrics().density;

        Float Text_SmallFont = getResources().getDimension(R.dimen.Text_SmallFont);
        // getDimension returns pixels; dividing by density gives back a dp-sized number, which
        // setTextSize then reads as sp. Example: a 14dp dimension on a density-2 screen is 28px,
        // and 28 / 2 = 14.
        int Text_SmallFontSize = (int) (Text_SmallFont / density);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row layout is inflated per record, so each record gets its own TableRow.
        ViewGroup tblrow = (ViewGroup) inflater.inflate(R.layout.rowview, null);
        TableRow tr = tblrow.findViewById(R.id.rowdefault);
        for (int col = 1; col < Columns; col++) {
            View vwg = inflater.inflate(R.layout.txtview, null);
            TextView txt = vwg.findViewById(R.id.txtdefault);
            txt.setPadding(10, 10, 20, 10);
            txt.setTextColor(Color.parseColor("#363636"));
            // The first drawn column is left aligned and every later column is centered.
            if (col == 1) {
                txt.setGravity(Gravity.LEFT);
                txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } else {
                txt.setGravity(Gravity.CENTER);
            }

            // Header cells get white text on dark grey; data cells keep the dark text colour set
            // above.
            if (RowNo == 0) {
                txt.setTextColor(Color.parseColor("#FFFFFF"));
                txt.setBackgroundColor(Color.parseColor("#363636"));
                txt.setTextSize(Text_SmallFontSize);
            } else {
                txt.setTextSize(Text_SmallFontSize);
            }

            // Even-numbered columns of data rows get a light green fill; because cells start at
            // column 1, the tint falls on the 2nd, 4th and later drawn cells. Header cells keep
            // their dark fill.
            if (col % 2 == 0 && RowNo != 0) {
                txt.setBackgroundColor(Color.parseColor("#e9faea")); //LIGHT GREEN

            }
            tr.setBackgroundColor(Color.parseColor("#FFFFFF"));

            // RowValues needs at least Columns entries, which holds when the caller passes the
            // array's own length.
            txt.setText(RowValues[col].toString());
            tr.addView(vwg);
        }
        tr.setPadding(10, 10, 10, 10);
        TBLCardRate.addView(tr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests portrait orientation while this fragment is resumed; onPause releases it.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hands orientation back to the sensor so the activity can rotate again once this fragment
        // is paused.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

}
