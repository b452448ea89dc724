/*
 * As soon as its activity is created, the fragment requests the FTL outstanding report and shows
 * it as a table. The reply's text before the first "~" is the comma-separated column header list.
 * The rest goes whole to a new TableRowColFreezeLayout, which replaces whatever loutFTLOS held. A
 * parsing failure shows as a toast, and the progress dialog is closed either way.
 */
package com.obrera.digitalvrl.FTL;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class FTLOutstanding extends Fragment {
    LinearLayout loutFTLOS;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    /**
     * Holds the raw reply, then its trimmed form, then just the part after the header.
     */
    String ReturnValue="";
    String ProgressMessage="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ftl_outstanding, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loutFTLOS=(LinearLayout)getActivity().findViewById(R.id.loutFTLOS);
        GF = ((GlobalFunctions) getActivity().getApplicationContext());

        // Same endpoint as the other FTL screens, assembled from three GF fields.
        String sendUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

        GF.getDSPDriverId().toString();

        ProgressMessage="Loading FTL Outstanding....";

        Map<String, String> p = new HashMap<String, String>();
        p.put("App","JobShop");
        p.put("CASE","FTL_OUTSTANDING");
        // BRANCH and DMONTH are fixed strings; EMPID is the only user-dependent value sent.
        p.put("BRANCH",".");
        p.put("DMONTH","2021-01-01");
        p.put("EMPID",GF.getEmpId().toString());
        p.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(sendUrl)
                .withParams(p)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {

                    @Override
                    public void preSendndRequestText() {
                        // Progressdailog is show here.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);

                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {

                        String[] ArrColHeader={""};
                        ReturnValue = result.getResponseText();

                        // Text from an HTML doctype onward is dropped (unless it starts at
                        // position 0), then pairs of CRLF are removed.
                        int indexOf = ReturnValue.indexOf("<!DOCTYPE");
                        if (indexOf > 0) {
                            ReturnValue = ReturnValue.substring(0, indexOf);
                        }
                        ReturnValue=ReturnValue.replace("\r\n\r\n","");

                        ArrColHeader[0]="";
                        // With no "~" in the reply, indexOf gives -1, substring throws, and the
                        // toast below appears with loutFTLOS left unchanged.
                        try {
                                // Header row comes before the first "~", the data rows follow it
                                ArrColHeader[0] = ReturnValue.substring(0, ReturnValue.indexOf("~"));
                                // Drops the header plus its "~", e.g. "Veh,Amt~rows..." gives
                                // header "Veh,Amt" and leaves "rows..." for the table.
                                ReturnValue = ReturnValue.substring(ArrColHeader[0].length() + 1);

                                String color="#f0e68c";

                                // Cleared first so a new reply replaces the old table instead of
                                // adding a second one.
                                loutFTLOS.removeAllViews();
                                // The header is split on commas; the remaining text, 0, the colour
                                // and "FTLOS" are passed as they are to the table layout.
                                loutFTLOS.addView(new TableRowColFreezeLayout(getActivity(), ArrColHeader[0].split(","), ReturnValue, 0, color,"FTLOS"));
                                loutFTLOS.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        // We need to close progress dialog here.
                        if (progressDialog.isShowing()) {
                            // The isShowing check avoids dismissing a dialog that is already
                            // closed.
                            progressDialog.dismiss();
                        }
                    }


                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                }).createRequet().sendRequestText();
    }
}
