/*
 * Screen for looking up an arrival by ID and changing its load type, with a reason. On start it
 * fetches the load types into the spinner. Show fetches the arrival's from, to, vehicle number,
 * current load type and vehicle id. Change posts the old and new load type and, on a success
 * reply, clears the form. All three requests go to the same MobileApp-Job.aspx endpoint and differ
 * by CASE. All three clean the reply the same way and treat an empty reply, or one starting with
 * "#", as a message to show instead of data.
 */
package com.obrera.digitalvrl.FTL;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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
import java.util.List;
import java.util.Map;

public class ChangeLoadType extends Fragment {

    Button btnShow,btnChange;
    EditText edtArrivalId,edtReason;
    Spinner spnrLoadType;
    TextView txtFrom,txtTo,txtVehNo,txtPageNo;
    /**
     * Built by the load-type reply in LoadType and null until that reply arrives; the Show reply
     * looks up the spinner position of the arrival's load type in it.
     */
    ArrayAdapter<String> MdataAdapter;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String ReturnValue="";
    /**
     * Text for the next progress dialog: each request sets it just before it is built, and that
     * request's preSendndRequestText reads it.
     */
    String ProgressMessage="";
    /**
     * Current load type and vehicle id from the last Show reply, sent with Change and reset to
     * empty after a successful change, so Change is refused until Show runs again.
     */
    String  PrevLoadType ="",VehId="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the widgets are looked up later in onActivityCreated.
        return inflater.inflate(R.layout.ftl_changeloadtype, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The application object must be GlobalFunctions; it supplies the server address parts and
        // the user's rights and employee id for every request.
        GF = ((GlobalFunctions) getActivity().getApplicationContext());

        // Widgets are found through the activity's view tree, which by this point holds this
        // fragment's inflated layout.
        edtArrivalId=(EditText)getActivity().findViewById(R.id.edtArrivalId);
        edtReason=(EditText)getActivity().findViewById(R.id.edtReason);

        txtFrom=(TextView)getActivity().findViewById(R.id.txtFrom);
        txtTo=(TextView)getActivity().findViewById(R.id.txtTo);
        txtVehNo=(TextView)getActivity().findViewById(R.id.txtVehNo);
        txtPageNo=(TextView)getActivity().findViewById(R.id.txtPageNo);

        spnrLoadType=(Spinner)getActivity().findViewById(R.id.spnrLoadType);

        btnChange=(Button)getActivity().findViewById(R.id.btnChange);
        btnShow=(Button)getActivity().findViewById(R.id.btnShow);


        // Load types are requested before any listener is set, so the spinner fills while the user
        // types; ARRID is sent with whatever edtArrivalId holds at this moment.
        LoadType();

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IDs of four characters or fewer are ignored with no message.
                if(edtArrivalId.getText().toString().length()>4)
                {
                    // The endpoint URL is assembled from three GF fields, the same way for all
                    // three requests in this class.
                    String sendUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                    ProgressMessage="pl wait..... Loading Details.";
                    Map<String, String> p = new HashMap<String, String>();
                    p.put("App","JobShop");
                    p.put("CASE","ARRIVALID_DETAILS");
                    p.put("ARRID",edtArrivalId.getText().toString());
                    p.put("RIGHTS",String.valueOf( GF.getSUser()));
                    p.put("EMPID", String.valueOf( GF.getEmpId().toString()));
                    // A random number makes each request's parameters differ from the previous
                    // one's.
                    p.put("ABC", String.valueOf(Math.random()));

                    // The request is built and sent in one chain; the callbacks below run around
                    // the reply.
                    WatchVolleyResponse.with(getActivity())
                            .withParams(p)
                            .toUrl(sendUrl)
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
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    String response = result.getResponseText();

                                    try {
                                        // Anything from an HTML doctype onward is cut off, e.g.
                                        // "A,B,C,Full,12<!DOCTYPE html>..." keeps "A,B,C,Full,12";
                                        // a doctype at position 0 is left in place because of the
                                        // > 0 test.
                                        int indexOf = response.indexOf("<!DOCTYPE");
                                        if (indexOf > 0) {
                                            response = response.substring(0, indexOf);
                                        }
                                        // Only exact pairs of CRLF are removed; a single line
                                        // break stays in the text.
                                        response=response.replace("\r\n\r\n","");
                                        // An empty reply, or one beginning with "#", is shown in a
                                        // dialog instead of being parsed.
                                        if(response.length()>0 && !response.startsWith("#"))
                                        {
                                            // Fields are read in the order from, to, vehicle
                                            // number, load type, vehicle id; a reply with fewer
                                            // than five raises an index error that the catch turns
                                            // into a toast, after the earlier text views have
                                            // already been set.
                                            List items = Arrays.asList(response.split("\\,"));
                                            txtFrom.setText(items.get(0).toString());
                                            txtTo.setText(items.get(1).toString());
                                            txtVehNo.setText(items.get(2).toString());
                                            // The spinner moves to the entry equal to the
                                            // load-type text; if MdataAdapter is still null, the
                                            // exception goes to the catch below.
                                            spnrLoadType.setSelection(MdataAdapter.getPosition(String.valueOf(items.get(3).toString())));
                                            PrevLoadType=items.get(3).toString();
                                            VehId=items.get(4).toString();
                                        }
                                        else
                                        {
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "Info", response, Boolean.valueOf(true));
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                    // Reached after the data branch, the message branch and a
                                    // caught exception alike.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }
            }
        });


        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // All shown fields need more than two characters. VehId must parse to a positive
               // number: an empty VehId, as before any lookup or after a reset, is rejected
               // before Integer.valueOf is reached.
               if(txtVehNo.getText().toString().length()>2 &&
                  txtFrom.getText().length()>2 &&
                  edtReason.getText().length()>2 &&
                  edtArrivalId.getText().length() >2 && VehId.length()>0 && Integer.valueOf(VehId)>0 )
               {
                   // Same endpoint as Show; only the CASE and the extra fields differ.
                   String sendUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                   ProgressMessage="pl wait..... Loading Details.";
                   Map<String, String> p = new HashMap<String, String>();
                   p.put("App","JobShop");
                   p.put("CASE","ARRIVALID_LOADTYPE_UPDATES");
                   p.put("ARRID",edtArrivalId.getText().toString());
                   // PREVLOADTYPE comes from the Show reply, not from the spinner, so the server
                   // gets both the old value and the one now selected.
                   p.put("PREVLOADTYPE",PrevLoadType);
                   p.put("NEWLOADTYPE",spnrLoadType.getSelectedItem().toString());
                   p.put("REASON",edtReason.getText().toString());
                   p.put("VEHID",VehId);

                   p.put("RIGHTS",String.valueOf( GF.getSUser()));
                   p.put("EMPID", GF.getEmpId().toString());
                   p.put("ABC", String.valueOf(Math.random()));

                   WatchVolleyResponse.with(getActivity())
                           .withParams(p)
                           .toUrl(sendUrl)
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
                               public void onServerRespondsWithSuccess(MResultText result) {
                                   String response = result.getResponseText();

                                   try {
                                       int indexOf = response.indexOf("<!DOCTYPE");
                                       if (indexOf > 0) {
                                           response = response.substring(0, indexOf);
                                       }
                                       response=response.replace("\r\n\r\n","");

                                           // The reply is shown in every case, whether it reports
                                           // success or a "#" message.
                                           AlertDialogManager alert = new AlertDialogManager();
                                           alert.showAlertDialog(getActivity(), "Info", response, Boolean.valueOf(true));


                                       // Only a non-empty reply without a leading "#" clears the
                                       // form. The spinner keeps its selection, and the empty
                                       // VehId blocks another Change until Show is run.
                                       if(!(response.startsWith("#")) && response.length()>0  )
                                       {
                                           edtArrivalId.setText("");
                                           edtReason.setText("");
                                           txtFrom.setText("");
                                           txtTo.setText("");
                                           txtVehNo.setText("");
                                           PrevLoadType ="";
                                           VehId="";

                                       }

                                   } catch (Exception e) {
                                       Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                   }

                                   // Dismissed on both outcomes and after a caught exception.
                                   progressDialog.dismiss();

                               }

                               @Override
                               public void onExceptionOccured(Exception e) {

                               }
                           }).createRequet().sendRequestText();
               }
            }
        });
    }



    /**
     * Fetches the comma-separated load types and installs a new adapter on the spinner each time,
     * e.g. the reply "Full,Part" gives two entries in that order. An empty or "#" reply is shown
     * as a message and leaves any earlier adapter in place.
     */
    private void LoadType() {
        String sendUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

        ProgressMessage="pl wait..... Load Types.";
        Map<String, String> p = new HashMap<String, String>();
        p.put("App","JobShop");
        p.put("CASE","ARRIVALID_LOADTYPES");
        // ARRID is sent with the arrival field as it stands, which may still be empty.
        p.put("ARRID",edtArrivalId.getText().toString());
        p.put("RIGHTS",String.valueOf( GF.getSUser()));
        p.put("EMPID", String.valueOf( GF.getEmpId().toString()));
        p.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .withParams(p)
                .toUrl(sendUrl)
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
                    public void onServerRespondsWithSuccess(MResultText result) {
                        String response = result.getResponseText();

                        try {
                            int indexOf = response.indexOf("<!DOCTYPE");
                            if (indexOf > 0) {
                                response = response.substring(0, indexOf);
                            }
                            response=response.replace("\r\n\r\n","");
                            if(response.length()>0 && !response.startsWith("#"))
                            {
                                // A plain "," split, the same effect as the escaped "\\," used for
                                // the Show reply.
                                List list = Arrays.asList(response.split(","));

                                // Closed entries use spinneritem, the open list uses the support
                                // dropdown layout.
                                MdataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem,list);
                                MdataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                spnrLoadType.setAdapter(MdataAdapter);
                            }
                            else
                            {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", response, Boolean.valueOf(true));
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        progressDialog.dismiss();

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();

    }


}
