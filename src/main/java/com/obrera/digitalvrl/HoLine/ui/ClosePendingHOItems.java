/*
 * Lets a user close a pending HO line item by sending its ID and a typed reason to the booking
 * endpoint. The screen is pre-filled from the launching intent's "chatid" and "brch" extras.
 * Pressing close posts the request with case CLOSE_HOLINE, and the reply text is trimmed of any
 * trailing HTML page and shown in an info dialog. Unless the reply starts with "#" or is two
 * characters or shorter, the fields are cleared and the activity finishes. A progress dialog is
 * shown before sending and dismissed on either a reply or an exception.
 */
package com.obrera.digitalvrl.HoLine.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class ClosePendingHOItems extends Activity  {
    GlobalFunctions GF;
    EditText edtCloseReason,edtHOLINEID;
    /**
     * Holds the "chatid" extra, which is used as the HO line ID to close.
     */
    String val="";
    /**
     * Holds the "brch" extra, which is shown as the branch label.
     */
    String brch="";
    Button btnClose;
    TextView txtBranch;
    ProgressDialog progressDialog;
    String progressMessage = "";
    /**
     * Last reply text from the server after trimming, which is then shown to the user and tested
     * for success.
     */
    String ReturnValue ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_holine_close);

        Intent it=this.getIntent();
        val=it.getStringExtra("chatid");
        brch=it.getStringExtra("brch");
        GF=(GlobalFunctions)getApplicationContext();

        edtCloseReason =(EditText)findViewById(R.id.edtCloseReason);
        edtHOLINEID=(EditText)findViewById(R.id.edtHOLINEID);
        txtBranch=(TextView)findViewById(R.id.txtBranch);
        btnClose=(Button)findViewById(R.id.btnClose);
        // The ID and branch are filled only when a non-empty ID was passed; otherwise the user
        // types the ID by hand.
        if (val.length()>0){
            edtHOLINEID.setText(val);
            txtBranch.setText(brch);
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason must be at least two characters long; a shorter reason makes the
                // click do nothing, with no message.
                if (edtCloseReason.getText().length()>1){
                    String POST_RESULTSHEET_SEARCH_URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                    progressMessage = "pl wait. searching details ....";
                    Map<String,String> params = new HashMap<String, String>();
                    params.put("App","Booking");
                    params.put("CASE","CLOSE_HOLINE");
                    params.put("ID",edtHOLINEID.getText().toString());
                    params.put("REMARKS",edtCloseReason.getText().toString());
                    params.put("EMPID",GF.getMastEmpId().toString());
                    // A random value is added so that every request carries different parameters,
                    // even when the ID and reason repeat.
                    params.put("ABC",String.valueOf(Math.random()));
                    WatchVolleyResponse.with(ClosePendingHOItems.this).withParams(params)
                            .toUrl(POST_RESULTSHEET_SEARCH_URL).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(ClosePendingHOItems.this);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText _oResultText) {
                            ReturnValue = _oResultText.getResponseText();
                            // Anything from an appended "<!DOCTYPE" page onward is cut off, but
                            // only when the marker is not at index 0. For example,
                            // "Closed.\r\n\r\n<!DOCTYPE html>…" becomes "Closed.\r\n\r\n", and the
                            // next step turns it into "Closed.".
                            int ilocbot = ReturnValue.indexOf("<!DOCTYPE");
                            if (ilocbot > 0) {
                                ReturnValue = ReturnValue.substring(0, ilocbot);
                            }

                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(ClosePendingHOItems.this, "Info", ReturnValue.toString(), true);
                            // A reply starting with "#" counts as an error. The dialog still shows
                            // it, but the screen stays open so the input can be corrected; a
                            // success reply must also be longer than two characters before the
                            // form closes.
                            if (!(ReturnValue.startsWith("#"))) {
                                if (ReturnValue.length() > 2) {
                                    edtHOLINEID.setText("");
                                    edtCloseReason.setText("");
                                    ClosePendingHOItems.this.finish();
                                }
                            }
                            // The progress dialog opened in preSendndRequestText is dismissed
                            // here, after the reply has been handled.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception _oException) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }).createRequet().sendRequestText();

                }

            }
        });

    }

}
