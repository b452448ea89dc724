/*
 * Loads the selected driver's local km-per-litre figures from MobileApp-Job.aspx as soon as the
 * fragment's activity is created, and renders them as a table inside loutlclkmpl. The reply is
 * either a '#' message, shown as a toast, or a comma-separated header list, a "~", and then row
 * text passed unchanged to TableRowColFreezeLayout. The request is sent whether or not a driver is
 * selected, using whatever id GlobalFunctions holds.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class Trip_Summary extends Fragment {
    TextView txtdrvname;
    LinearLayout loutlclkmpl;
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    /**
     * Set to 1 or 0 according to whether a driver is selected; nothing in this class reads it
     * afterwards.
     */
    int DriverFound=0;
    String progressMessage="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.sma_tripsummary,container,false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        txtdrvname=getActivity().findViewById(R.id.txtdrvname);
        loutlclkmpl=getActivity().findViewById(R.id.loutlclkmpl);
        // Integer.valueOf throws NumberFormatException if the stored driver id is not numeric, and
        // that happens before any request is built.
        if(Integer.valueOf(GF.getDSPDriverId())>0)
        {
            txtdrvname.setText(GF.getDSPDriverName());
            DriverFound=1;
        }else
        {
            DriverFound=0;
            txtdrvname.setText("Select Driver First");
        }

        String  strUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        progressMessage="pl wait..... Loading.";

        Map<String,String> FormData= new HashMap<>();
        FormData.put("App","JobShop");
        FormData.put("CASE","LOCAL_DRVKMPL");
        FormData.put("SUMMARY","0");
        // The raw driver id is sent even when it is zero or less, so the server receives it
        // unchanged.
        FormData.put("DRIVERID",GF.getDSPDriverId().toString());
        // A fresh random value makes each request's parameters differ from the last.
        FormData.put("ABC",String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(strUrl)
                .withParams(FormData)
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
                    public void onServerRespondsWithSuccess(MResultText response) {
                        progressDialog.dismiss();
                        String ReturnValue = "";
                        String[] DataVal = new String[1];
                        DataVal[0] = "";
                        ReturnValue =response.getResponseText();

                        Log.e("RVALUE", ReturnValue);
                        // Drop any HTML page the server appends after the data
                        int a = ReturnValue.indexOf("<!DOCTYPE");
                        // A marker at index 0 is not cut, because the check requires a positive
                        // index.
                        if (a > 0) {
                            ReturnValue = ReturnValue.substring(0, a);
                        }
                        // Every "\r\n\r\n" pair is removed wherever it occurs, not only at the
                        // end.
                        String Rdata = ReturnValue.replace("\r\n\r\n", "");

                        if (Rdata.startsWith("#")) {
                            Toast.makeText(getActivity(), Rdata, Toast.LENGTH_LONG).show();
                        } else {
                            try{
                                // Column headers before "~", row data after it
                                int ir = Rdata.indexOf("~");
                                // For example, "Date,KM,KMPL~rowtext" gives the headers
                                // ["Date","KM","KMPL"] and DVal "rowtext". Without a "~", ir is
                                // -1, substring throws, and the catch below shows the message as a
                                // toast.
                                String[] aval = Rdata.substring(0, ir).split(",");
                                String DVal = Rdata.substring(ir + 1);
                                // Clearing old views first keeps a reload from stacking a second
                                // table under the first.
                                loutlclkmpl.removeAllViews();
                                loutlclkmpl.addView(new TableRowColFreezeLayout(getActivity(), aval, DVal, 0, "#f0e68c", "LOCAL_KMPL"));
                                loutlclkmpl.setVisibility(View.VISIBLE);
                            }catch (Exception r)
                            {
                                Toast.makeText(getActivity(), ""+r.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
    }

}
