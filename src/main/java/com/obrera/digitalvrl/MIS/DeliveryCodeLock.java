/*
 * Fragment screen that looks up a delivery party code on the server, lists its records in a table,
 * and locks or unlocks the code with a reason. Show posts the code with CASE DLYCODEFND. The reply
 * is trimmed, the table is cleared, and then either a '#' message is shown in a dialog or the
 * '~'-separated records are parsed into the party name, table rows and the choice of visible Lock
 * or UnLock button. Lock and UnLock post CASE BLOCKDELCODE and, on a non-'#' reply, re-run the
 * lookup so the table and buttons show the new state. Every request reads the shared
 * progressMessage field, so callers set it first.
 */
package com.obrera.digitalvrl.MIS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds its view references, the request state and the last server reply in fields declared at the
 * end of the class.
 */
public class DeliveryCodeLock extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.mis_deliverylock, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity, which works only once the fragment's layout has
        // been attached, hence this lifecycle callback.
        edtpCode = getActivity().findViewById(R.id.edtpCode);
        edtReason = getActivity().findViewById(R.id.edtReason);
        txtParty = getActivity().findViewById(R.id.txtParty);
        btnLock = getActivity().findViewById(R.id.btnLock);
        btnUnLock = getActivity().findViewById(R.id.btnUnLock);
        btnShow = getActivity().findViewById(R.id.btnShow);
        TBLDLYLOCK = getActivity().findViewById(R.id.TBLDLYLOCK);

        // The application object supplies the server address parts, the employee id and the IMEI
        // number sent with every request.
        GF = ((GlobalFunctions) getActivity().getApplicationContext());

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A code must have at least two characters; a single character does nothing.
                if(edtpCode.getText().length() > 1) {
                    // Clearing the party name keeps Lock and UnLock inert until this lookup fills
                    // it again.
                    txtParty.setText("");
                    progressMessage = "Searching Party Code.";
                    String Url = GF.Serverhttp + GF.ServerIp
                            + "/" + GF.ServerPrefix
                            + "/Accounts/MobileApp-AcParty.aspx";
                    CodeShow(Url, edtpCode.getText().toString());
                }
            }
        });

        btnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // txtParty is non-empty only after a successful lookup, so locking needs a found
                // party plus a code and a reason.
                if(edtpCode.getText().length() > 0 &&
                        edtReason.getText().length() > 0  &&
                        txtParty.getText().length() > 0)
                {
                    progressMessage = "Locking Delivery Party. Pl wait ....";
                    String Url = GF.Serverhttp + GF.ServerIp
                            + "/" + GF.ServerPrefix
                            + "/Accounts/MobileApp-AcParty.aspx";
                    BlockCode(Url, "Lock", edtpCode.getText().toString(), edtReason.getText().toString(),GF.getEmpId().toString());
                }
            }
        });

        btnUnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(edtpCode.getText().length() > 0 &&
                        edtReason.getText().length() > 0  &&
                        txtParty.getText().length() > 0)
                {
                    progressMessage = "UnLocking Delivery Party. Pl wait ....";
                    String Url = GF.Serverhttp + GF.ServerIp
                            + "/" + GF.ServerPrefix
                            + "/Accounts/MobileApp-AcParty.aspx";
                    BlockCode(Url, "UnLock", edtpCode.getText().toString(), edtReason.getText().toString(),GF.getEmpId().toString());
                }
            }
        });

    }

    // CODE SHOW
    private void CodeShow(String link, String Code) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "AcParty");
        params.put("CASE","DLYCODEFND");
        params.put("CODE",Code);
        params.put("EMPID",GF.getEmpId().toString());
        params.put("IMEINO",GF.getIMEINo().toString());
        // A fresh random value on each call, so no two requests carry identical parameters.
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(link).withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                 @Override
                 public void preSendndRequestText() {
                    // A new non-cancelable dialog is built per request, blocking the screen until
                    // the reply; its text is whatever progressMessage held when the request
                    // started.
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
                    if (getActivity() == null) return; // the screen was left or rotated meanwhile
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    int p1;
                    String hValue[] = {""};
                    ReturnValue = resultText.getResponseText();
                    // Cuts everything from "<!DOCTYPE" onward, e.g. "A,B~<!DOCTYPE html>" becomes
                    // "A,B~"; when the marker is absent (-1) or at position 0, nothing is cut.
                    p1 = ReturnValue.indexOf("<!DOCTYPE");
                    if (p1 > 0)
                        ReturnValue = ReturnValue.substring(0, p1);
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                    // REMOVE ALL TABLE ROWS EXCEPT THE HEADER

                    while (TBLDLYLOCK.getChildCount() >= 2) {
                        // Child 0 is the header row, so rows are removed from index 1 until only
                        // the header remains.
                        TableRow tableRow = (TableRow) TBLDLYLOCK.getChildAt(1);
                        TBLDLYLOCK.removeView(tableRow);
                    }

                    // A reply starting with '#' is a server message shown as-is; the table stays
                    // empty and the button visibility is left unchanged.
                    if (ReturnValue.startsWith("#"))
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder((getActivity()));
                        builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                    else
                    {
                        try
                        {
                            // PARSE DATA
                            p1 = ReturnValue.indexOf("~");
                            // The party name is field 0 of the first record. With no '~' at all,
                            // indexOf gives -1, substring throws, and the catch below shows the
                            // exception text.
                            hValue = ReturnValue.substring(0,p1).split(",");
                            txtParty.setText(hValue[0].toString());
                            if (ReturnValue.length() > 0) {
                                boolean blnMode = true;

                                // Walks the records one '~' at a time, starting again from the
                                // first record. Each record must end with '~', otherwise the last
                                // substring throws and only the rows already added remain.
                                while (ReturnValue.length() > 0) {
                                    p1 = ReturnValue.indexOf("~");
                                    // The -1 limit keeps trailing empty fields, so index 6 exists
                                    // even when the last fields are blank; a record with fewer
                                    // than seven fields throws into the catch.
                                    String sValue[] = ReturnValue.substring(0, p1).split(",", -1);
                                    // Records whose field 6 is exactly "0" are neither shown nor
                                    // used for the button choice.
                                    if(!sValue[6].toString().equals("0")) {
                                        // Passes 7 so fields 1 to 6 become cells; field 0 is
                                        // already shown as the party name.
                                        addDetailRowToTable(sValue, 7);
                                        // Only the last shown record decides the mode: field 3
                                        // longer than six characters shows Lock, so "" or "ABC"
                                        // shows UnLock.
                                        if (sValue[3].length() > 6)
                                            blnMode = true;
                                        else
                                            blnMode = false;
                                    }
                                    ReturnValue = ReturnValue.substring(p1 + 1);
                                }

                                // If no record was shown, blnMode keeps its initial true and Lock
                                // is offered.
                                if (blnMode == true)
                                {
                                    btnUnLock.setVisibility(View.GONE);
                                    btnLock.setVisibility(View.VISIBLE);
                                } else {
                                    btnUnLock.setVisibility(View.VISIBLE);
                                    btnLock.setVisibility(View.GONE);
                                }

                            }
                            else
                                btnUnLock.setVisibility(View.GONE);
                        } catch (Exception e) {
                            // Any parse failure ends up here and its message is toasted, leaving
                            // partly filled rows and the earlier button state.
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // CLOSE KEYBOARD

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The token identifies the window, so the keyboard closes whichever of the two
                    // fields has focus.
                    imm.hideSoftInputFromWindow(edtReason.getWindowToken(), 0);

                }
                 @Override
                 public void onExceptionOccured(Exception e) {
                }
            }).createRequet().sendRequestText();
    }

    // ADD ROW TO TABLE
    public void addDetailRowToTable(String rvalue[], int Rlength)
    {

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float float_txtFontSize = getResources().getDimension(R.dimen.Text_SmallFont);
        // getDimension returns pixels and setTextSize expects scaled units, so dividing by density
        // converts back, e.g. 28px at density 2 gives 14.
        final int txtFontSize = (int) (float_txtFontSize / metrics.density);

        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.rowview, null);
        // Each call inflates a fresh row layout, so the returned TableRow can be added to the
        // table without an existing parent.
        TableRow tbrow = (TableRow) view.findViewById(R.id.rowdefault);

        // Starts at 1 to skip field 0, so Rlength 7 yields six cells.
        for (int i = 1; i < Rlength; i++) {

            View cellView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);
            TextView tvval = (TextView) cellView.findViewById(R.id.txtdefault);
            tvval.setPadding(10, 10, 20, 10);
            tvval.setTextColor(Color.parseColor("#363636"));
            tvval.setGravity(Gravity.LEFT);
            // Tints columns 1, 2, 4 and 6 to set those cells apart from the rest.
            if (i == 1 || i == 2 || i == 4 || i == 6)
                tvval.setBackgroundColor(Color.parseColor("#e9faea"));
            tvval.setTextSize(txtFontSize);
            tvval.setText(rvalue[i].toString());
            tbrow.addView(cellView);
        }

        // Rows are appended below the header in the order the records arrive.
        TBLDLYLOCK.addView(tbrow);
    }

    // Block Code
    private void BlockCode(String link, String mailCond, String code, String Reason,String Blckedby) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "AcParty");
        params.put("CASE", "BLOCKDELCODE");
        // mailCond is sent as ACTION, either "Lock" or "UnLock" from the button handlers.
        params.put("ACTION", mailCond);
        params.put("CODE", code);
        params.put("REASON", Reason);
        params.put("EMPID", Blckedby);
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(link).withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        if (getActivity() == null) return; // the screen was left or rotated meanwhile
                        int p1;
                        ReturnValue = resultText.getResponseText();
                        String hValue[] = {""};
                        // The dialog is dismissed only after the reply text has been read into the
                        // shared ReturnValue.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        p1 = ReturnValue.indexOf("<!DOCTYPE");
                        if (p1 > 0)
                            ReturnValue = ReturnValue.substring(0, p1);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                        // A '#' reply reports the server's answer and skips the refresh, so the
                        // table and buttons keep their previous state.
                        if (ReturnValue.startsWith("#"))
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder((getActivity()));
                            builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                        else
                        {
                            // Clearing the reason forces a new one for the next lock or unlock;
                            // progressMessage is set before CodeShow because its pre-send step
                            // reads it.
                            edtReason.setText("");
                            progressMessage = "Fetching Details.";
                            String Url = GF.Serverhttp + GF.ServerIp
                                    + "/" + GF.ServerPrefix
                                    + "/Accounts/MobileApp-AcParty.aspx";
                            // The refresh uses the code field's current text, which is the code
                            // just sent unless the user edited it meanwhile.
                            CodeShow(Url, edtpCode.getText().toString());
                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                }).createRequet().sendRequestText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces portrait while the screen is in front.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gives rotation back to the sensor when leaving, so other screens are not stuck in
        // portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * One dialog reference shared by both requests; each request replaces it with a new one.
     */
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    TableLayout TBLDLYLOCK;
    EditText edtpCode,edtReason;
    TextView txtParty;
    Button btnShow, btnLock, btnUnLock;
    /**
     * Both callbacks write ReturnValue, and the lookup consumes it record by record as it parses.
     */
    String progressMessage, ReturnValue;
}
