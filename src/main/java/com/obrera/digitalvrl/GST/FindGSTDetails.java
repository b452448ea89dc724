/*
 * Fragment that looks up a 15-character GSTIN on the remote service and shows the registered name,
 * trade name and a multi-line address. The layout is inflated in onCreateView, and
 * onActivityCreated then finds the views through the host activity and wires the Show button. A
 * click clears the previous result and posts a form-parameter map through WatchVolleyResponse. Its
 * callbacks show a progress dialog, split the '!!!'-separated reply into ReturnString and copy
 * fixed fields into the views. onResume and onPause lock the host activity to portrait while the
 * fragment is resumed and release it when it is paused.
 */
package com.obrera.digitalvrl.GST;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class FindGSTDetails extends Fragment {
    GlobalFunctions GF;
    EditText edtGST;
    Button btnGST;
    EditText txtName,Tradename;
    TextView txtaddr,txtstatus;
    /**
     * ReturnString keeps the last split reply; ProgressMessage is assigned on each click and read
     * when the dialog is built.
     */
    String  ReturnValue,ReturnString[],ProgressMessage;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.gst_finder, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through getActivity() because by onActivityCreated the fragment's
        // inflated view is already attached to the activity's hierarchy.
        txtName=(EditText)getActivity().findViewById(R.id.txtName);
        Tradename=(EditText)getActivity().findViewById(R.id.txtTradeName);
        txtaddr=(TextView)getActivity().findViewById(R.id.txtaddr);
        txtstatus=(TextView)getActivity().findViewById(R.id.txtstatus);

        edtGST=(EditText)getActivity().findViewById(R.id.edtGSTNO);
        btnGST=(Button)getActivity().findViewById(R.id.btnShow);

        // The application object is cast here; it supplies the device identifier sent as IMEINO.
        GF=(GlobalFunctions) getActivity().getApplicationContext();

       StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The GSTIN box starts with a fixed value, which replaces any text each time
        // onActivityCreated runs.
        edtGST.setText("03AAAFL3180C1Z0");
        btnGST.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // Only an input of exactly 15 characters triggers a lookup; any other length does
                // nothing, and the old result is not cleared.
                if(edtGST.getText().length()==15) {
                    // Clears the name, trade name and address before the request; the status view
                    // is not touched.
                    txtName.setText("");
                    Tradename.setText("");
                    txtaddr.setText("");
                    if(v!=null)
                    {InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);}

                    ProgressMessage="pl wait... loading GST Details";
                    Map<String, String> postData=new HashMap<String, String>();
                    postData.put("SOU", "digitalvrl");
                    postData.put("AMODE", "L");
                    postData.put("AMETHOD", "get_gstin_details");
                    postData.put("F_SEP", "!!!");
                    // Putting L_SEP twice leaves one entry, since a Map holds a single value per
                    // key. The '!!!' and '~' values must stay in step with the split and indexOf
                    // calls in the reply parser.
                    postData .put("L_SEP", "~");
                    postData.put("L_SEP", "~");
                    postData.put("show_response", "0");
                    postData.put("GSTIN_NUMBER", edtGST.getText().toString());
                    postData.put("IMEINO", GF.getIMEINo().toString());
                    // Math.random() as text makes this parameter differ on every request.
                    postData.put("ABC", String.valueOf(Math.random()));



                    WatchVolleyResponse.with(getActivity())
                            .toUrl("https://api.transport-portal.example/ewaybillapi/ewaybill_api_v2.aspx")
                            .withParams(postData)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText()
                                {
                                    // The dialog is built against getActivity() and kept in the
                                    // field so the success callback can dismiss it.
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

                                    String rr = result.getResponseText();
                                    progressDialog.dismiss();
                                    // Text from an embedded '<!DOCTYPE' onward is dropped; when it
                                    // sits at index 0 the reply is kept whole and later shown as a
                                    // message.
                                    int Endindex=rr.indexOf("<!DOCTYPE");
                                    if(Endindex>0)
                                        rr=rr.substring(0, Endindex);
                                    rr=rr.replace("\r\n\r\n","");
                                    // Any reply not starting with '1' is shown as it is in an Info
                                    // dialog; the views were already emptied on click.
                                    if (!rr.startsWith("1"))
                                    {

                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info",rr,  true);

                                    }
                                    else
                                    {
                                        // The record begins at the first '~'. For example,
                                        // '1~!!!1!!!Trade!!!Legal!!!L1!!!L2!!!L3!!!L4' splits into
                                        // ['~','1','Trade','Legal','L1','L2','L3','L4'], so index
                                        // 1 is the status flag.
                                        int len = rr.indexOf('~');
                                        rr=rr.substring(len);
                                        ReturnString=rr.split("!!!");
                                        if(ReturnString[1].equals("1"))
                                        {
                                            // With that example, the name view gets 'Legal', the
                                            // trade-name view gets 'Trade', and the address view
                                            // shows 'L1', 'L2', 'L3' and 'L4' on four lines.
                                            String dstr,disstr,tstr,fstr;
                                            dstr=ReturnString[3].toString();
                                            disstr=ReturnString[2].toString();
                                            tstr=ReturnString[4].toString();
                                            fstr=tstr+"\n"+ReturnString[5].toString();
                                            fstr+="\n"+ReturnString[6].toString();
                                            fstr+="\n"+ReturnString[7].toString();

                                            txtName.setText(dstr);
                                            Tradename.setText(disstr);
                                            txtaddr.setText(fstr);
                                        }
                                        else
                                        {
                                            // A status other than '1' puts field 2 in an Info
                                            // dialog instead.
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "Info", ReturnString[2].toString(), true);
                                        }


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
        });

    }
    @Override
    public void onResume() 
    {
        super.onResume();
        // Locks the activity to portrait while this fragment is resumed; onPause hands orientation
        // back to the sensor, so the two calls must stay paired.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }
    @Override
    public void onPause() 
    {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

    }
}
