/*
 * Shows the selected driver's arrival and departure records between two dates in the
 * TBLARRIVALDEPARTURE table. onActivityCreated reads the driver from GlobalFunctions and wires the
 * two date fields to date-picker dialogs that share one Calendar. It also sets the Show Details
 * button to send a DRV_ARRDEP request through WatchVolleyResponse. On success the reply is
 * trimmed, the table is emptied, and each "~"-ended record is split on "," and turned into a row
 * by RepetativeClass. A driver id of "0" marks no selection, and the button then sends nothing.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DrvArrivalDeparture extends Fragment {

    GlobalFunctions GF;
    TextView txtDrvName, txtDrvId;
    EditText edtfrom, edtto;
    Spinner spnrYear, spnrMonth;
    Button btnShowDetails;
    ProgressDialog progressDialog;
    String progressMessage;
    String ReturnValue;
    TableLayout TBLARRIVALDEPARTURE;
    /**
     * RClass builds every table row, and this one instance serves all requests made by the
     * fragment.
     */
    RepetativeClass RClass = new RepetativeClass();

    /**
     * myCalendar is shared by both pickers, so each picker opens on whichever date was last chosen
     * in either field.
     */
    Calendar myCalendar;
    /**
     * Dates are written as dd-MM-yyyy, which is 10 characters for a four-digit year; the button's
     * length check relies on that.
     */
    DateFormat fmtDateAndTime;
    DatePickerDialog.OnDateSetListener dateFromListener;
    DatePickerDialog.OnDateSetListener dateToListener;


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sma_arrivaldeparture, container, false);


        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        txtDrvName = (TextView) getActivity().findViewById(R.id.txtdrvname);
        txtDrvId = (TextView) getActivity().findViewById(R.id.txtdriverid);


        edtfrom = (EditText) getActivity().findViewById(R.id.edtFrom);
        edtto = (EditText) getActivity().findViewById(R.id.edtTo);
        btnShowDetails = (Button) getActivity().findViewById(R.id.btnShowDetails);
        TBLARRIVALDEPARTURE = (TableLayout) getActivity().findViewById(R.id.TBLARRIVALDEPARTURE);


        // GlobalFunctions reports "0" when no driver is chosen. The name field then blinks "SELECT
        // DRIVER" by fading from alpha 0 to 1 over one second and back, without end.
        if (GF.getDSPDriverId().equals("0")) {

            txtDrvName.setText("SELECT DRIVER");
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(1000); //You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            txtDrvName.startAnimation(anim);
        } else {
            // With a driver chosen, the name and id are copied once at creation; a later change of
            // driver is not reflected until the fragment is created again.
            txtDrvName.setText(GF.getDSPDriverName());
            txtDrvId.setText(GF.getDSPDriverId());
        }


        myCalendar = Calendar.getInstance();
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);


        // Each listener writes the picked day into the shared myCalendar and then formats it into
        // its own field only.
        dateFromListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                edtfrom.setText(fmtDateAndTime.format(myCalendar.getTime()));

            }

        };

        dateToListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                edtto.setText(fmtDateAndTime.format(myCalendar.getTime()));

            }

        };


        edtfrom
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        new DatePickerDialog(getActivity(), dateFromListener,
                                myCalendar.get(Calendar.YEAR),
                                myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                        // Hides the soft keyboard the tap may have raised, since the date is
                        // entered through the picker.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    }
                });


        edtto
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        new DatePickerDialog(getActivity(), dateToListener,
                                myCalendar.get(Calendar.YEAR),
                                myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    }
                });





        btnShowDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String DrvId;

                // Integer.valueOf throws NumberFormatException on a non-numeric id; only a
                // positive id lets the request go ahead.
                if (Integer.valueOf(GF.getDSPDriverId().toString()) > 0) {

                    // Both fields must hold exactly 10 characters, the length of a picked date;
                    // otherwise the tap is ignored with no message. The single & evaluates both
                    // length checks.
                    if (edtfrom.getText().length()==10 & edtto.getText().length()==10){

                        progressMessage = "Requesting Vehicle Route Details...";

                        String URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                        DrvId = GF.getDSPDriverId().toString();


                        Map<String, String> params = new HashMap<>();

                        params.put("App", "JobShop");
                        params.put("CASE", "DRV_ARRDEP");
                        // The driver id, from GlobalFunctions, and the two dates, as shown in the
                        // fields, go to the server as DRVID, DTFROM and DTTO.
                        params.put("DRVID", DrvId);
                        params.put("DTFROM", edtfrom.getText().toString());
                        params.put("DTTO", edtto.getText().toString());
                        // ABC carries a fresh random number, so repeated taps with the same dates
                        // still send differing parameters.
                        params.put("ABC", String.valueOf(Math.random()));

                        WatchVolleyResponse.with(getActivity())
                                .toUrl(URLMsg)
                                .withParams(params)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override

                                    public void preSendndRequestText() {

                                        // A new non-cancelable dialog is made for each tap and
                                        // stays up until the success callback dismisses it.
                                        progressDialog = new ProgressDialog(getActivity());

                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(progressMessage);

                                        progressDialog.show();

                                    }

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText text) {

                                        ReturnValue = text.getResponseText();

                                        int iPos;
                                        //=====If String contains <!DOCTYPE  eg ..Response(7129,07Feb,To Driverback~ ...\r\n\r\n<!DOCTYPE HTML
                                        iPos = ReturnValue.indexOf("<!DOCTYPE");
                                        // Only text before a later "<!DOCTYPE" is cut off. A reply
                                        // that starts with it has iPos 0 and is kept whole.
                                        if (iPos > 0) {
                                            ReturnValue = ReturnValue.substring(0, iPos);
                                        }

                                        //=====When Response.write : new line repeats \r\n
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");



                                        //remove existing rows
                                        while (TBLARRIVALDEPARTURE.getChildCount() >= 1) {
                                            // Each pass removes child 0, so the loop clears the
                                            // previous request's rows before new ones are added.
                                            // Every child must be a TableRow for the cast to hold.
                                            TableRow conRow = (TableRow) TBLARRIVALDEPARTURE.getChildAt(0);
                                            TBLARRIVALDEPARTURE.removeView(conRow);
                                        }

                                        // A reply starting with "#" is a server message shown in
                                        // an Info alert, and the table stays empty.
                                        if(ReturnValue.startsWith("#")){
                                            AlertDialogManager ad =new AlertDialogManager();

                                            ad.showAlertDialog(getActivity(),"Info",ReturnValue,true);
                                        }

                                        else if (ReturnValue.startsWith("#")) {

                                            AlertDialogManager ad = new AlertDialogManager();

                                            ad.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                        } else {

                                            String[] row = {""};
                                            int dtlRowCnt = 0;
                                               // If the remaining text has no "~", indexOf returns
                                               // -1 and substring throws. The catch shows the
                                               // exception message in a toast, and the rows already
                                               // added stay in the table.
                                               try {

                                                   while (ReturnValue.length() > 0) {

                                                       // For "A,B,C~D,E,F~", iPos is 5, the fields A, B and
                                                       // C become one row, and "D,E,F~" is handled on the
                                                       // next pass.
                                                       iPos = ReturnValue.indexOf("~");


                                                       row = ReturnValue.substring(0, iPos).split(",");
                                                       // The row is built from the fields, their count, the
                                                       // running row index, the "DRVARRIVALDEP" key and the
                                                       // background colour "#e9faea", then added to the
                                                       // table.
                                                       TableRow trow = RClass.addDetailRowToTable(row, row.length, dtlRowCnt, getActivity(), "DRVARRIVALDEP", "#e9faea");
                                                       TBLARRIVALDEPARTURE.addView(trow);
                                                       ReturnValue = ReturnValue.substring(iPos + 1);
                                                       dtlRowCnt++;
                                                   }
                                               }
                                            catch(Exception e){
                                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }

                                        }

                                        // The dialog is dismissed after whichever branch ran,
                                        // including after a caught parse exception.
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
                    }


                        }
            }
        });


    }
}
