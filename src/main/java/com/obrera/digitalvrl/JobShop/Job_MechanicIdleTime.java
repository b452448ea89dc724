/*
 * Records a mechanic's idle time for the current workshop through three kinds of POST to one
 * MobileApp-Job.aspx endpoint, chosen by the CASE parameter. Pressing Next sends MECHANICFIND to
 * check the typed code. Only when that reply does not start with "#" does it chain a
 * MECHANIC_IDLESTATUS request, whose reply is drawn as table rows and decides whether the IN or
 * the OUT button is shown. Pressing either visible button sends SAVEMECHIDLETIME with the checked
 * radio option. ReturnValue, progressMessage and progressDialog are shared by all these requests,
 * so progressMessage must be set before each send.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ParseException;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Job_MechanicIdleTime extends Fragment {

    TextView txtworkshop , txtMechanic;
    TableLayout TBLMechData;
    EditText edtMechCode;
    RadioGroup radGP;
    Button txtIN , txtOUT,btnNext;
    /**
     * Text of the checked radio button. It stays empty until the user picks one, and while it is
     * empty the IN and OUT clicks do nothing.
     */
    String OpType="" ;

    GlobalFunctions GF;
    /**
     * Reply text of the most recent request. Each success callback overwrites it and trims it in
     * place, so it only holds what the callback that wrote it last produced.
     */
    String ReturnValue;
    /**
     * Read by preSendndRequestText when the progress dialog is built, so every caller assigns it
     * just before sending its request.
     */
    String progressMessage;
    /**
     * Replaced with a new dialog each time a request starts. The success handlers dismiss
     * whichever dialog is current at that moment.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.job_mechanic_idletime, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity rather than the fragment's own view, so these
        // ids must be unique within the whole activity window.
        txtworkshop = (TextView) getActivity().findViewById(R.id.txtworkshop);
        TBLMechData = (TableLayout) getActivity().findViewById(R.id.TBLIDLETIME);
        edtMechCode = (EditText) getActivity().findViewById(R.id.edtmechsearch);
        txtMechanic = (TextView) getActivity().findViewById(R.id.txtMechanic);
        radGP = (RadioGroup) getActivity().findViewById(R.id.radGP);
        txtIN = (Button) getActivity().findViewById(R.id.txtIN);
        txtOUT = (Button) getActivity().findViewById(R.id.txtOUT);
        btnNext = (Button) getActivity().findViewById(R.id.btnNext);

        // The application object must be a GlobalFunctions instance, or this cast throws. It
        // supplies the workshop, the server address parts, the IMEI number and the employee id
        // used in every request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        txtworkshop.setText(GF.getWorkshop().toString());
        // OUT starts hidden. IN keeps whatever visibility the layout gives it until the code is
        // edited or Next is pressed.
        txtOUT.setVisibility(View.GONE);

        edtMechCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the code hides both buttons, so IN or OUT can only be pressed after
                // Next has fetched the status of the code now in the field.
                txtIN.setVisibility(View.GONE);
                txtOUT.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtIN.setVisibility(View.GONE);
                txtOUT.setVisibility(View.GONE);
                // Set before the request is built because the pre-send callback reads it to fill
                // the progress dialog.
                progressMessage = "Validating Mechanic Code...";

                // The same endpoint serves all three requests in this fragment; only the CASE
                // value and the extra fields differ.
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "JobShop");
                params.put("CASE", "MECHANICFIND");
                params.put("MECHID", edtMechCode.getText().toString());
                params.put("WSCODE", GF.getWorkshopcode());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random number is sent with each request, so no two requests carry the
                // same parameter set.
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        ReturnValue = resultText.getResponseText();

                        // If the server appends an HTML page, only the text before "<!DOCTYPE" is
                        // kept. For example "#Not found<!DOCTYPE html>..." becomes "#Not found".
                        // The text is kept whole when the marker is absent (-1) or sits at index
                        // 0.
                        int ReturnDoc = ReturnValue.indexOf("<!DOCTYPE");
                        if (ReturnDoc > 0) {
                            ReturnValue = ReturnValue.substring(0, ReturnDoc);
                        }

                        // Removes every "\r\n\r\n" pair. A single "\r\n" is left in place.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                        // A reply starting with "#" is a server message, shown as it is. No second
                        // request follows, so the table keeps its earlier state and both buttons
                        // stay hidden.
                        if (ReturnValue.toString().startsWith("#")) {
                            if (progressDialog.isShowing()) {progressDialog.dismiss();}
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false)
                                    .setIcon(R.drawable.digitalvrl)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();

                        } else {
                            // Dismissed before the status request is chained, because that
                            // request's pre-send callback creates a new dialog in this field.
                            if (progressDialog.isShowing()) {progressDialog.dismiss();}

                            // The trimmed MECHANICFIND reply is shown unchanged as the mechanic's
                            // details.
                            txtMechanic.setText(ReturnValue);

                            progressMessage = "Last Details ...";

                            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("App", "JobShop");
                            params.put("CASE", "MECHANIC_IDLESTATUS");
                            // Reads the field again instead of reusing the value sent to
                            // MECHANICFIND. It matches unless the user edits the field in between.
                            params.put("MECHID", edtMechCode.getText().toString());
                            params.put("WSCODE", GF.getWorkshopcode().toString());
                            params.put("IMEINO", GF.getIMEINo().toString());
                            params.put("ABC", String.valueOf(Math.random()));

                            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    ReturnValue = resultText.getResponseText();

                                    int ReturnDoc = ReturnValue.indexOf("<!DOCTYPE");
                                    if (ReturnDoc > 0) {
                                        ReturnValue = ReturnValue.substring(0, ReturnDoc);
                                    }

                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    // Clears the table by removing the child at index 0 until no
                                    // children remain. Each child is cast to TableRow, which holds
                                    // because addDetailRowToTable only ever adds TableRows.
                                    while (TBLMechData.getChildCount() >= 1) {
                                        TableRow rw = (TableRow) TBLMechData.getChildAt(0);
                                        TBLMechData.removeView(rw);
                                    }

                                    // On a "#" reply the table stays empty, and both buttons stay
                                    // hidden from the Next click.
                                    if (ReturnValue.startsWith("#")) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false)
                                                .setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        AlertDialog alertDialog = builder.create();
                                        alertDialog.show();

                                    } else {
                                        try {
                                            int icount = 0;
                                            // The reply is a list of records, each ending in "~",
                                            // with fields separated by ",". For example
                                            // "A,B,C,D,E,F,G~p,q,r,,t,u,v~" gives a header row A
                                            // to F, then a data row whose fourth field is empty.
                                            // The loop stops once the reply is used up exactly.
                                            while (ReturnValue.length() > 0) {

                                                // If a record has no closing "~", indexOf returns
                                                // -1, substring throws, and control goes to the
                                                // catch below.
                                                int iLength = ReturnValue.indexOf("~");
                                                String TextToDecode = ReturnValue.substring(0, iLength);
                                                String[] MData = TextToDecode.split(",");
                                                // Only fields 0 to 5 are drawn, so every record
                                                // needs at least six fields. Record 0 is drawn as
                                                // the dark header row.
                                                addDetailRowToTable(MData, 6, icount);
                                                // Only record 1, the first record after the header,
                                                // decides which button is offered. Later records
                                                // only add rows.
                                                if (icount== 1)
                                                {
                                                    // An empty fourth field marks an entry that has no
                                                    // closing value yet. split drops trailing empty
                                                    // fields, so reading MData[6] needs a non-empty
                                                    // seventh field in this record.
                                                    String closingValue=MData[3];
                                                    if (closingValue==null || closingValue.isEmpty())
                                                    {
                                                        Calendar c = Calendar.getInstance();
                                                        String recordDate= MData[6];
                                                        // MData[6] is compared as text with today's date in
                                                        // this pattern, so the server must send the date in
                                                        // exactly this day-month-year form.
                                                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                                                        String formattedDate = "";
                                                        try {
                                                            formattedDate = df.format(c.getTime()); // todays date
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }
                                                        // An open entry dated today offers OUT only. An open
                                                        // entry from another day offers neither button and
                                                        // shows a toast instead.
                                                        if (formattedDate.equals(recordDate)) // are they same date ?
                                                        {
                                                            txtOUT.setVisibility(View.VISIBLE);
                                                            txtIN.setVisibility(View.GONE);
                                                        }
                                                        else { // if not show message with no buttons
                                                            txtOUT.setVisibility(View.GONE);
                                                            txtIN.setVisibility(View.GONE);
                                                            Toast.makeText(getActivity(), "Contact Varur Workshop", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                    else {

                                                        // When the latest entry already has a closing value,
                                                        // only IN is offered, to start a new idle period.
                                                        txtOUT.setVisibility(View.GONE);
                                                        txtIN.setVisibility(View.VISIBLE);
                                                    }

                                                }
                                                // Steps past the "~" so the next pass starts at the
                                                // following record.
                                                iLength = iLength + 1;
                                                ReturnValue = ReturnValue.substring(iLength);
                                                icount = icount + 1;
                                            }
                                        } catch (Exception e) {
                                            // Any parsing failure, such as a missing "~" or too
                                            // few fields, ends the loop. The rows already added
                                            // stay in the table, and the exception message appears
                                            // as a toast.
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    // The soft keyboard is hidden once the status has been
                                    // handled, whether the reply was a "#" message or table rows.
                                    InputMethodManager imm = (InputMethodManager) getActivity()
                                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtMechCode.getWindowToken(), 0);

                                    // The dialog is dismissed only after the rows are drawn and
                                    // the button choice is made.
                                    if (progressDialog.isShowing()) {progressDialog.dismiss();}
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                        }

                    }
                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();

            }
        });

        radGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton= (RadioButton) group.findViewById(checkedId);
                // checkedId is -1 when the selection is cleared. OpType then keeps the last chosen
                // value.
                if(radioButton != null && checkedId != -1){
                    OpType=radioButton.getText().toString();
                }
            }
        });

        txtIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // IN needs both a mechanic code and a chosen option. Otherwise the click is
                // ignored without a message.
                if ( edtMechCode.getText().length() > 0) {
                    if (OpType.length() >0) {
                        progressMessage="Saving IN Time ...";
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                        // The logged-in employee id is sent as the supervisor, and the radio text
                        // is sent as the operation type.
                        SaveData(url, edtMechCode.getText().toString(), "IN", OpType ,GF.getEmpId().toString(),GF.getWorkshopcode().toString());
                    }
                }
            }
        });
        txtOUT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( edtMechCode.getText().length() > 0) {
                    if (OpType.length() >0) {
                        progressMessage="Saving OUT Time ...";
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                        // Same checks as IN, but the request sends "OUT" as the INOUT value.
                        SaveData(url, edtMechCode.getText().toString(), "OUT", OpType,GF.getEmpId().toString(),GF.getWorkshopcode().toString());
                    }
                }
            }
        });
    }

    /**
     * Sends one SAVEMECHIDLETIME request. ParentID arrives in the request as OPTYPE, and IOT
     * becomes INOUT.
     */
    private void SaveData(String url,String MCODE, String IOT, String ParentID ,  String SUPID,String WSCODE) {


        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "SAVEMECHIDLETIME");
        params.put("MECHID", MCODE);
        params.put("INOUT", IOT);
        params.put("OPTYPE", ParentID);
        params.put("SUPID", SUPID);
        params.put("WSCODE", WSCODE);
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {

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
            public void onServerRespondsWithSuccess(MResultText resultText) {
                ReturnValue = resultText.getResponseText();

                int ReturnDoc = ReturnValue.indexOf("<!DOCTYPE");
                if (ReturnDoc > 0) {
                    ReturnValue = ReturnValue.substring(0, ReturnDoc);
                }

                ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                // Only an exact "Done" reply resets the screen. Clearing the code field also fires
                // the text watcher, which hides the buttons a second time. Any other reply leaves
                // the current state as it is.
                if (ReturnValue.equals("Done"))
                {
                    txtIN.setVisibility(View.GONE);
                    txtOUT.setVisibility(View.GONE);
                    edtMechCode.setText("");
                }
                // Every reply, "Done" included, is shown in an info dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false)
                        .setIcon(R.drawable.digitalvrl)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // The progress dialog is closed after the info dialog has been shown.
                if (progressDialog.isShowing()) {progressDialog.dismiss();}
            }

            @Override
            public void onExceptionOccured(Exception e) {

            }
        }).createRequet().sendRequestText();
    }

    /**
     * Builds one TableRow from the rowview layout, adds ItemCount cells inflated from txtview, and
     * appends the row to TBLMechData. Data must hold at least ItemCount entries. An iType of 0
     * styles the row as a header.
     */
    public void addDetailRowToTable( String[] Data ,int ItemCount, int iType) {

        float density = getResources().getDisplayMetrics().density;
        // Converts the small-font dimension from pixels back to a density-independent number,
        // because setTextSize reads a plain float as sp. For example, 24 px at density 2 gives a
        // size of 12.
        float sizeSmallfont = getResources().getDimension(R.dimen.Text_SmallFont) / density;
        int iSmallFont =(int) sizeSmallfont;

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the row is attached to the table only at the end of this
        // method.
        View v = inflater.inflate(R.layout.rowview, null);
        // Now i move the reference to the table row
        TableRow tbRow = (TableRow) v.findViewById(R.id.rowdefault);

        for (int x = 0; x < ItemCount; x++) {
            // i load each textview from a separate layout called txtview
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.txtview, null);
            TextView label1 = (TextView) v.findViewById(R.id.txtdefault);
            label1.setPadding(10, 10, 20, 10);
            label1.setTextColor(Color.parseColor("#363636"));  //set text color
            label1.setGravity(Gravity.LEFT);

            // Odd-indexed cells get a light background, which gives data rows alternating column
            // shading.
            if (x == 1 || x == 3 || x == 5 || x == 7) {
                label1.setGravity(Gravity.LEFT);
                label1.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            label1.setTextSize(iSmallFont);

            label1.setText(Data[x].toString());
            // Header styling is applied after the shading, so every header cell ends up white text
            // on dark grey.
            if (iType == 0) {
                label1.setTextColor(Color.parseColor("#FFFFFF"));  //set text color
                label1.setBackgroundColor(Color.parseColor("#363636"));
            }
            tbRow.addView(v);
        }
        // Now i add the row to the TableLayout

        TBLMechData.addView(tbRow);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the screen to portrait while this fragment is in the foreground.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();;
        // Restores sensor-driven orientation when the fragment leaves the foreground, undoing the
        // lock set in onResume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

}
