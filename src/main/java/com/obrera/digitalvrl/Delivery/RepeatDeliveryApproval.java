/*
 * Shows a table of GC rows for repeat delivery, fetched from the server as soon as the fragment's
 * activity is created. onCreateView inflates the layout, then onActivityCreated finds the table,
 * builds a parameter map with case REPEAT_DELIVERY, employee id and IMEI, and sends it through
 * WatchVolleyResponse. A progress dialog is opened in the pre-send callback. On success the reply
 * is trimmed, the table is cleared, and the reply is either shown as a '#'-prefixed message in an
 * alert or parsed into rows. The progressDialog field is shared by both callbacks, so the pre-send
 * step must run before the success step can dismiss it.
 */
package com.obrera.digitalvrl.Delivery;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class RepeatDeliveryApproval extends Fragment {
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    String  progressMessage;
    RepetativeClass RClass=new RepetativeClass();
    TableLayout TBLGCLIST;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View thisView;

        return thisView = inflater.inflate(R.layout.dly_repeatdelivery, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        String strurl;
        super.onActivityCreated(savedInstanceState);
        // The table is looked up in the activity's view hierarchy, which relies on this fragment's
        // inflated layout already being attached when onActivityCreated runs.
        TBLGCLIST= (TableLayout) getActivity().findViewById(R.id.TBLGCLIST);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        strurl=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
        progressMessage="Searching GC Details";
        Map<String, String> Params = new HashMap<String, String>();
        Params.put("App", "Booking");
        Params.put("CASE","REPEAT_DELIVERY");
        Params.put("EMPID", GF.getEmpId().toString());
        Params.put("IMEINO",GF.getIMEINo().toString());
        // A random number string makes each request's parameters differ even when every other
        // value repeats.
        Params.put("ABC",String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(strurl)
                .withParams(Params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog= new ProgressDialog(getActivity());
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText response) {
                        String Data =  response.getResponseText();
                        String[] sData={""};
                        // Everything from the HTML document marker onward is cut off, but only
                        // when the marker sits after some text; a marker at index 0 leaves the
                        // text unchanged.
                        int intpos=Data.indexOf("<!DOCTYPE");
                        if (intpos>0) {
                            Data = Data.substring(0, intpos);
                        }
                        Data=Data.replace("\r\n\r\n","");

                        // Old rows are removed first so each reply replaces the table instead of
                        // appending to it; the cast expects every child to be a TableRow.
                        while (TBLGCLIST.getChildCount() > 0) {
                            TableRow row = (TableRow)TBLGCLIST.getChildAt(0);
                            TBLGCLIST.removeView(row);
                        }


                        // A leading '#' marks a server message, which is shown as-is in an alert
                        // instead of being parsed.
                        if (Data.startsWith("#")) {
                            AlertDialogManager alertDialogManager = new AlertDialogManager();
                            alertDialogManager.showAlertDialog(getActivity(), "Info", Data, true);

                        } else {
                            int intt=0;
                            try {
                                // rows are separated by '~', columns by ','
                                while (Data.length()>0){
                                    // Example: 'A,B~C,D~' yields row [A,B] at index 0 and row
                                    // [C,D] at index 1, and the empty remainder ends the loop. If
                                    // text is left with no '~', indexOf gives -1 and substring
                                    // throws, so the catch shows the message and keeps the rows
                                    // already added.
                                    int iPos=Data.indexOf("~");
                                    sData = Data.substring(0,iPos).split(",");
                                    // intt passes the zero-based row index to the row builder.
                                    TBLGCLIST.addView(RClass.addDetailRowToTableWithExtraChecker(sData,sData.length,intt,getActivity(),0,"REPEATDELIVERY"));
                                    Data=Data.substring(iPos+1);
                                    intt=intt+1;
                                }
                            }catch (Exception exp){
                                Toast.makeText(getActivity(), ""+exp.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        // The dialog is dismissed only after parsing, so it stays visible while
                        // the rows are built.
                        if(progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {
                    }
                })
                .createRequet()
                .sendRequestText();

    }

}
