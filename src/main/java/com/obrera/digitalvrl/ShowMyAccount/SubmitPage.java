/*
 * Submits the selected driver's open page after a captcha check and a confirmation tick. The find
 * button asks the server for the driver's open page number. On success the number goes into
 * txtPageNo and a new arithmetic captcha image is drawn. The submit button reads both of these, so
 * find must succeed first. Submit needs a positive page number, the tick, a numeric answer and a
 * correct captcha answer before it posts DRV_PAGESUBMIT. A reply without '#' resets the form; a
 * reply starting with '#' is shown in an alert.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CaptchaFiles.MathCaptcha;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class SubmitPage extends Fragment {

    TextView txtDriver;
    EditText txtvverifycode;
    /**
     * Only the find button's success callback assigns this; submit checks the typed answer against
     * the most recent one.
     */
    MathCaptcha mathCaptcha;
    ProgressDialog progressDialog;
    String progressMessage;
    Button btnSubmit;
    TextView txtMessage;
    GlobalFunctions GF;
    ImageView imgmath;
    TextView txtPageNo;
    Button btnFindPG;
    /**
     * This box must be ticked before the submit button sends anything.
     */
    CheckBox chkAllow;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.sma_submitpage, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        txtDriver = (TextView )getActivity().findViewById(R.id.txtdrvname);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        imgmath = (ImageView) getActivity().findViewById(R.id.imgverifycode);
        txtvverifycode = (EditText)getActivity().findViewById(R.id.txtvverifycode);

        btnSubmit = (Button)getActivity().findViewById(R.id.btnSubmit);
        txtMessage = (TextView) getActivity().findViewById(R.id.txtMessage);

        txtPageNo = (TextView) getActivity().findViewById(R.id.txtPageNo);
        btnFindPG = (Button)getActivity().findViewById(R.id.btnFindPG);
        chkAllow = (CheckBox)getActivity().findViewById(R.id.chkAllow);

        // This default text is replaced just below when a driver id above zero is stored.
        txtDriver.setText("Select Driver First");

        if ( Integer.valueOf(GF.getDSPDriverId()) > 0){
            txtDriver.setText(GF.getDSPDriverName());
        }


        btnFindPG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The find button does nothing when no driver is selected.
                if ( Integer.valueOf(GF.getDSPDriverId()) > 0)
                {
                    // The find request uses the fixed /vrl segment, while submit below builds its
                    // path from GF.ServerPrefix.
                    String urlt = GF.Serverhttp + GF.ServerIp + "/vrl/Accounts/MobileApp.aspx" ;
                    progressMessage = "pl wait..... Loading.";

                    Map<String, String> params = new HashMap<>();
                    params.put("App","NEWEXECAPP");
                    params.put("CASE", "DRV_FINDOPENPAGE");
                    params.put("DRIVERID", GF.getDSPDriverId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    // Here createRequet is chained onto the builder, and the request it returns is
                    // sent on the next statement.
                    WatchVolleyResponse response = WatchVolleyResponse.with(getActivity()).withParams(params).toUrl(urlt).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true); // Progress Dialog Style
                            progressDialog.setCancelable(false);// Not able to cancel with back key
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            String activeresult = "";
                            activeresult = result.getResponseText();
                            progressDialog.dismiss();
                            // Same trimming as in the other callbacks: text from "<!DOCTYPE" on is
                            // dropped unless the marker is at index 0.
                            int i = activeresult.indexOf("<!DOCTYPE");
                            String strerr = "";
                            if (i > 0)
                                strerr = activeresult.substring(0, i);
                            else
                                strerr = activeresult;

                            strerr = strerr.replace("\r\n\r\n", "");
                            if (strerr.startsWith("#") == false) {
                                // The reply text becomes the page number as it is; submit later
                                // parses it with parseIntOr, so a non-numeric reply blocks
                                // submitting.
                                txtPageNo.setText(strerr);
                                // Every successful find draws a new 600x150 captcha using plus,
                                // minus and multiply, so any answer to the earlier image no longer
                                // matches.
                                mathCaptcha = new MathCaptcha(600, 150, MathCaptcha.MathOptions.PLUS_MINUS_MULTIPLY);
                                imgmath.setImageBitmap(mathCaptcha.getImage());

                            } else {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", strerr.replace("#", ""), true);
                            }

                        }
                        @Override
                        public void onExceptionOccured(Exception e) {
                        }
                    }).createRequet();
                    response.sendRequestText();
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three checks must pass. The -1 default makes an empty or non-numeric answer
                // fail, while "0" is accepted. For example, page "1234", box ticked and answer "7"
                // pass; answer "" gives -1 and shows the fill-all alert.
                if(parseIntOr(txtPageNo.getText().toString(), 0) > 0 && chkAllow.isChecked() == true && parseIntOr(txtvverifycode.getText().toString(), -1) >=0)
                {
                    // The trimmed answer is checked; on a mismatch an error is set on the field
                    // and no request is sent.
                    if (!mathCaptcha.checkAnswer(txtvverifycode.getText().toString().trim()))
                        txtvverifycode.setError("Captcha is not match");
                    else if (chkAllow.isChecked()) {
                        String urlt = GF.Serverhttp + GF.ServerIp  +"/"+ GF.ServerPrefix + "/Accounts/MobileApp.aspx" ;
                        progressMessage = "pl wait..... Loading.";

                        Map<String, String> params = new HashMap<>();
                        params.put("App","NEWEXECAPP");
                        params.put("CASE", "DRV_PAGESUBMIT");
                        params.put("DRIVERID", GF.getDSPDriverId().toString());
                        // The page number is sent exactly as displayed, taken from the find reply.
                        params.put("PAGENUMBER", txtPageNo.getText().toString());
                        params.put("MOBILE", GF.getMobileNo().toString());
                        params.put("IMEINO", GF.getIMEINo().toString());
                        params.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse response = WatchVolleyResponse.with(getActivity()).toUrl(urlt).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true); // Progress Dialog Style
                                progressDialog.setCancelable(false);// Not able to cancel with back key
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }
                            @Override
                            public void onServerRespondsWithSuccess(MResultText result) {
                                String activeresult = "";
                                activeresult = result.getResponseText();
                                progressDialog.dismiss();
                                int i = activeresult.indexOf("<!DOCTYPE");
                                String strerr = "";
                                if (i > 0)
                                    strerr = activeresult.substring(0, i);
                                else
                                    strerr = activeresult;

                                strerr = strerr.replace("\r\n\r\n", "");
                                // On success the page number, answer, tick and image are all
                                // cleared, so another submit needs a new find.
                                if(strerr.startsWith("#") == false)
                                {
                                    txtPageNo.setText("");
                                    txtvverifycode.setText("");
                                    chkAllow.setChecked(false);
                                    // Only the image is removed; the mathCaptcha object from the
                                    // last find is kept.
                                    imgmath.setImageBitmap(null);
                                }
                                else {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", strerr.replace("#", ""), true);
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {
                            }
                        });

                        WatchVolleyResponse sendrequest = response.createRequet();
                        sendrequest.sendRequestText();
                    }
                    else {
                        chkAllow.setError("Documents not Verified.");
                        Log.d("Main", "captcha is match!");
                    }
                }
                else
                {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert .showAlertDialog(getActivity(), "Info", "pl Fill all the Values Properly !!!", true);
                }
            }
        });

    }

    /**
     * Returns def whenever Integer.parseInt throws NumberFormatException: for empty text, text
     * with spaces such as " 5", a non-digit, or a value beyond int range such as "99999999999".
     */
    private static int parseIntOr(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
