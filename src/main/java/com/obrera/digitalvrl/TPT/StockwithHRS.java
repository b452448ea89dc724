/*
 * Fetches a report of goods for one branch from a server and lays it out as rows added at run time
 * to a table. Choosing a state in the spinner fills the branch field's suggestions from a
 * comma-separated list. The button then posts the typed branch to the server and parses the reply
 * text into rows, or shows the reply in a dialog when it is a message. Fields carry state between
 * the click handler and the request callbacks: progressMessage is set before sending and read when
 * the dialog opens, and progressDialog is created before the request and dismissed after the
 * reply. The screen is held in portrait between onResume and onPause.
 */
package com.obrera.digitalvrl.TPT;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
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

public class StockwithHRS extends Fragment {

    Spinner spnrstate;
    AutoCompleteTextView txtBranch;
    Button btnTptStock;
    TableLayout TBLTPTSTOCK;
    /**
     * Holds the whole reply text, then is cut down record by record until it is empty.
     */
    String ReturnValue;
    GlobalFunctions GF;
    /**
     * Created in the pre-send callback and dismissed in the success callback, so its value belongs
     * to the most recent request.
     */
    ProgressDialog progressDialog;
    /**
     * Set in the click handler just before the request, and read when the progress dialog is
     * built.
     */
    String progressMessage;
    String RValues[];
    /**
     * Supplies the comma-separated branch list for a state name.
     */
    RepetativeClass clsRepeat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.tpt_goods_stock,container,false);
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, so the layout inflated in onCreateView must
        // already be attached to it, which holds once onActivityCreated runs.
        spnrstate=(Spinner)getActivity().findViewById(R.id.spnrState);
        txtBranch=(AutoCompleteTextView)getActivity().findViewById(R.id.txtBranch);
        btnTptStock=(Button)getActivity().findViewById(R.id.btnTPTStock);
        TBLTPTSTOCK=(TableLayout)getActivity().findViewById(R.id.TBLTPTSTOCK);
        // The application object is cast, so the app's Application class must be GlobalFunctions
        // or this throws ClassCastException.
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        clsRepeat=new RepetativeClass();
        // Width in pixels is the screen width less 200, so a 1080 px wide screen gives an 880 px
        // field.
        txtBranch.setWidth(GF.getScreenwidth()-200);

        // The listener below paints position 0 red, and loads branches only when the selected item
        // is not the literal "SELECT STATE".
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getActivity(), R.layout.spinneritem, Arrays.asList(GF.getStateList()));
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrstate.setAdapter(adapter);
        spnrstate.setGravity(Gravity.LEFT);

        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // getChildAt(0) is the one item view shown in the closed spinner, so this
                // recolours the visible selection: red at position 0, dark gray otherwise.
                if(i==0){
                    ((TextView)adapterView.getChildAt(0)).setTextColor(Color.RED);
                }
                else{
                    ((TextView)adapterView.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView)adapterView.getChildAt(0)).setGravity(Gravity.LEFT);
                // Every new selection clears the branch text and its suggestions, so a branch from
                // the previous state can't stay in the field.
                txtBranch.setText("");
                txtBranch.setAdapter(null);
                if(!spnrstate.getSelectedItem().equals("SELECT STATE"))
                {
                    // The list arrives as one string split on commas, so "A,B,C" gives three
                    // suggestions and an empty string gives one empty suggestion.
                    ArrayAdapter<String> adapter=new ArrayAdapter<String>(
                            getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1,
                            Arrays.asList(clsRepeat.TPTBKGBRANCHList(getActivity(),spnrstate.getSelectedItem().toString()).split(","))
                    );
                    txtBranch.setAdapter(adapter);
                    // AutoCompleteTextView treats a threshold at or below zero as 1, so
                    // suggestions show after one typed character.
                    txtBranch.setThreshold(0);
                    Toast.makeText(getActivity(),"Loaded Branch List",Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnTptStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden using the clicked button's window token before the table
                // is cleared.
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Removes the row at index 2 until only two children remain. This keeps the header
                // and the empty row under it, both from the layout, so no row of an earlier load
                // survives a reload.
                while (TBLTPTSTOCK.getChildCount()>2) {
                    TableRow tb = (TableRow) TBLTPTSTOCK.getChildAt(2);
                    TBLTPTSTOCK.removeView(tb);
                }
                // Only emptiness is checked, so any typed text is sent, whether or not it appears
                // in the suggestion list.
                if(txtBranch.getText().length()>0) {
                    progressMessage = "Loading Stock Report ... Above 48 Hrs";
                    // The address is built from the scheme, host and path prefix held in GF.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> par = new HashMap<String, String>();
                    par.put("App", "JobShop");
                    par.put("CASE", "TPTSTOCK");
                    par.put("BRANCH", txtBranch.getText().toString());
                    par.put("IMEINO", GF.getIMEINo().toString());
                    // A fresh random number makes the parameter set differ on every request.
                    par.put("ABC", String.valueOf(Math.random()));

                    // The builder calls preSendndRequestText before sending and
                    // onServerRespondsWithSuccess with the reply text.
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(par)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // A new dialog is built for each request and can't be
                                    // cancelled, so it stays until one of the dismiss calls below
                                    // runs.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    ReturnValue = resultText.getResponseText();
                                    // Text from "<!DOCTYPE" on is cut off only when the index is
                                    // above 0; a reply that starts with it (index 0) or lacks it
                                    // (-1) is kept whole. For "A~<!DOCTYPE html>" the result is
                                    // "A~".
                                    int ix = ReturnValue.indexOf("<!DOCTYPE");
                                    if (ix > 0) {
                                        ReturnValue = ReturnValue.substring(0, ix);
                                    }
                                    // Removes every "\r\n\r\n" in the text, not only those at its
                                    // end.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    // Cleared again so that only rows from this reply follow the
                                    // two rows of the layout.
                                    while (TBLTPTSTOCK.getChildCount() > 2) {
                                        TableRow tb = (TableRow) TBLTPTSTOCK.getChildAt(2);
                                        TBLTPTSTOCK.removeView(tb);
                                    }
                                    // Spans four columns and is used only for the thin closing
                                    // row.
                                    TableRow.LayoutParams tp = new TableRow.LayoutParams();
                                    tp.span = 4;

                                    float f = getResources().getDimension(R.dimen.Text_HeaderFont);
                                    float f1 = getResources().getDisplayMetrics().density;
                                    // normal font
                                    final float Text_SmallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                                    f = getResources().getDimension(R.dimen.Text_SmallerFont);
                                    f1 = getResources().getDisplayMetrics().density;

                                    // A reply starting with "#" is shown as-is, "#" included, in a
                                    // dialog; no data rows and no closing row are added.
                                    if (ReturnValue.startsWith("#")) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue)
                                                .setTitle("Info")
                                                .setIcon(R.drawable.digitalvrl)
                                                .setCancelable(false)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        // Serial number of the next row, shown in the first column
                                        // and counted from 1.
                                        int sno = 1;
                                        try {
                                            // records are separated by '~', fields within a record by '$'
                                            while (ReturnValue.length() > 0) {
                                                // Each record, the last one included, must end with
                                                // "~"; when none is found indexOf gives -1,
                                                // substring throws, and the catch below shows a
                                                // toast, leaving rows already added and adding no
                                                // closing row.
                                                int rowEnd = ReturnValue.indexOf("~");
                                                String value = ReturnValue.substring(0, rowEnd);

                                                // Each field needs its own "$"; a missing one gives
                                                // -1 and throws the same way, so a record must hold
                                                // nine "$" before its "~".
                                                int i = value.indexOf("$");
                                                String tklno = value.substring(0, i);
                                                value = value.substring(i + 1);

                                                i = value.indexOf("$");
                                                String lrno = value.substring(0, i);
                                                value = value.substring(i + 1);

                                                i = value.indexOf("$");
                                                String lrdt = value.substring(0, i);
                                                value = value.substring(i + 1);

                                                i = value.indexOf("$");
                                                String from = value.substring(0, i);
                                                value = value.substring(i + 1);

                                                i = value.indexOf("$");
                                                String to = value.substring(0, i);
                                                value = value.substring(i + 1);

                                                i = value.indexOf("$");
                                                String grnno = value.substring(0, i);
                                                value = value.substring(i + 1);

                                                i = value.indexOf("$");
                                                String grnDate = value.substring(0, i);
                                                value = value.substring(i + 1);

                                                // this field is not displayed
                                                i = value.indexOf("$");
                                                // The result is discarded, but this still throws if
                                                // the "$" after that field is missing.
                                                value.substring(0, i);
                                                value = value.substring(i + 1);

                                                // The ninth field; whatever follows its "$" up to
                                                // "~" is the tenth and stays in value. For
                                                // "T$L$D$X$Y$G$GD$Z$50$R" this gives hrs "50", value
                                                // "R", and Z unused.
                                                i = value.indexOf("$");
                                                String hrs = value.substring(0, i);
                                                value = value.substring(i + 1);

                                                // Adding data row
                                                TableRow row = new TableRow(getActivity().getBaseContext());
                                                // Height is 80 px; the width is the table's
                                                // layout-params width value, which can be a constant
                                                // such as MATCH_PARENT rather than pixels.
                                                row.setLayoutParams(new TableLayout.LayoutParams(TBLTPTSTOCK.getLayoutParams().width, 80));
                                                row.setPadding(10, 0, 10, 0);
                                                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                row.setGravity(Gravity.CENTER_VERTICAL);

                                                // Serial number cell in blue; the cells below repeat
                                                // its style with teal or black text.
                                                TextView b0 = new TextView(getActivity().getBaseContext());
                                                b0.setPadding(10, 10, 20, 10);
                                                b0.setTextColor(Color.parseColor("#0000FF"));
                                                b0.setGravity(Gravity.LEFT);
                                                b0.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                b0.setTextSize(Text_SmallFont);

                                                TextView b = new TextView(getActivity().getBaseContext());
                                                b.setTextColor(Color.parseColor("#006666"));
                                                b.setPadding(10, 10, 20, 10);
                                                b.setGravity(Gravity.LEFT);
                                                b.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                b.setTextSize(Text_SmallFont);

                                                TextView b1 = new TextView(getActivity().getBaseContext());
                                                b1.setTextColor(Color.parseColor("#000000"));
                                                b1.setPadding(10, 10, 20, 10);
                                                b1.setGravity(Gravity.LEFT);
                                                b1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                b1.setTextSize(Text_SmallFont);

                                                TextView b2 = new TextView(getActivity().getBaseContext());
                                                b2.setTextColor(Color.parseColor("#000000"));
                                                b2.setPadding(10, 10, 20, 10);
                                                b2.setGravity(Gravity.LEFT);
                                                b2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                b2.setTextSize(Text_SmallFont);

                                                TextView b3 = new TextView(getActivity().getBaseContext());
                                                b3.setTextColor(Color.parseColor("#000000"));
                                                b3.setPadding(10, 10, 20, 10);
                                                b3.setGravity(Gravity.LEFT);
                                                b3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                b3.setTextSize(Text_SmallFont);

                                                TextView b4 = new TextView(getActivity().getBaseContext());
                                                b4.setTextColor(Color.parseColor("#000000"));
                                                b4.setPadding(10, 10, 20, 10);
                                                b4.setGravity(Gravity.LEFT);
                                                b4.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                b4.setTextSize(Text_SmallFont);

                                                TextView b5 = new TextView(getActivity().getBaseContext());
                                                b5.setTextColor(Color.parseColor("#000000"));
                                                b5.setPadding(10, 10, 20, 10);
                                                b5.setGravity(Gravity.LEFT);
                                                b5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                b5.setTextSize(Text_SmallFont);

                                                TextView b6 = new TextView(getActivity().getBaseContext());
                                                b6.setTextColor(Color.parseColor("#006666"));
                                                b6.setPadding(10, 10, 20, 10);
                                                b6.setGravity(Gravity.LEFT);
                                                b6.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                b6.setTextSize(Text_SmallFont);

                                                TextView b7 = new TextView(getActivity().getBaseContext());
                                                b7.setTextColor(Color.parseColor("#006666"));
                                                b7.setPadding(10, 10, 20, 10);
                                                b7.setGravity(Gravity.LEFT);
                                                b7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                b7.setTextSize(Text_SmallFont);

                                                TextView b8 = new TextView(getActivity().getBaseContext());
                                                b8.setTextColor(Color.parseColor("#006666"));
                                                b8.setPadding(10, 10, 20, 10);
                                                b8.setGravity(Gravity.LEFT);
                                                b8.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                b8.setTextSize(Text_SmallFont);


                                                // b8 takes the tenth field, the text left in value
                                                // after the ninth "$".
                                                b0.setText(String.valueOf(sno));
                                                b.setText(tklno);
                                                b1.setText(lrno);
                                                b2.setText(lrdt);
                                                b3.setText(from);
                                                b4.setText(to);
                                                b5.setText(grnno);
                                                b6.setText(grnDate);
                                                b7.setText(hrs);
                                                b8.setText(value);

                                                // Column order differs from parse order: serial,
                                                // first, second and ninth fields, then fields three
                                                // to seven, then the tenth. The example record shows
                                                // as 1, T, L, 50, D, X, Y, G, GD, R.
                                                row.addView(b0);
                                                row.addView(b);
                                                row.addView(b1);
                                                row.addView(b7);

                                                row.addView(b2);
                                                row.addView(b3);
                                                row.addView(b4);
                                                row.addView(b5);
                                                row.addView(b6);
                                                row.addView(b8);

                                                // Rows are appended after the two rows kept from the
                                                // layout.
                                                TBLTPTSTOCK.addView(row);
                                                sno = sno + 1;
                                                // Drops the record and its "~"; the loop ends only
                                                // when nothing is left, so text after the last "~"
                                                // with no "~" of its own throws.
                                                ReturnValue = ReturnValue.substring(rowEnd + 1);
                                            }
                                            // A thin coloured row closes the list.
                                            TableRow rowL = new TableRow(getActivity().getBaseContext());
                                            rowL.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                            // A 2 px tall cell gives the closing row its thin
                                            // height.
                                            TextView b01 = new TextView(getActivity().getBaseContext());
                                            b01.setTextColor(Color.parseColor("#f0f5f5"));
                                            b01.setHeight(2);
                                            // tp makes the single cell span four columns.
                                            rowL.addView(b01, tp);
                                            TBLTPTSTOCK.addView(rowL);
                                        } catch (Exception e) {
                                            // The dialog is dismissed here on a parse error; the
                                            // check below is guarded by isShowing, so a second
                                            // dismiss is skipped.
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            // Concatenating with "" turns a null message into the
                                            // text "null" instead of failing.
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        // Normal end of a data reply: rows and closing row are in
                                        // place before the dialog goes.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }else
                {
                    // With an empty branch no request is sent; the table has already been cleared
                    // above.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Branch Not Selected ... ")
                            .setTitle("Info")
                            .setIcon(R.drawable.digitalvrl)
                            .setCancelable(false)
                            .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Locks the activity to portrait while this fragment is resumed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Gives rotation back to the sensor when the fragment pauses, undoing the lock from
        // onResume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
