package com.obrera.digitalvrl;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The invoice images uploaded against a transaction number (TRNO) of an approval type (APPTYPE),
 * as the cash book approvals and the approval status report open it. A row's IMAGEPATH cell opens
 * the image in ShowImageView.
 */
public class ImagesOnTRNO extends AppCompatActivity {
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String ReturnValue, progressMessage, AppType;
    EditText edtTRNO;
    TextView txtGST;
    Button btnShow;
    TableLayout TBLTRImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_invoices_trno);
        GF = (GlobalFunctions) getApplicationContext();
        edtTRNO = (EditText) findViewById(R.id.edtTRNO);
        txtGST = (TextView) findViewById(R.id.txtGST);
        btnShow = (Button) findViewById(R.id.btnShow);
        TBLTRImages = (TableLayout) findViewById(R.id.TBLTRImages);
        Intent in = getIntent();
        edtTRNO.setText(in.getStringExtra("TRNO"));
        // AppType is kept from the intent and sent as given. txtGST only displays it.
        AppType = in.getStringExtra("APPTYPE");
        txtGST.setText(AppType);

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a TR number no request is sent.
                if (edtTRNO.getText().length() == 0) {
                    new AlertDialogManager().showAlertDialog(ImagesOnTRNO.this, "Info", "Enter TR No !!!", true);
                    return;
                }
                progressMessage = "pl wait ... Loading Images .";
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                Map<String, String> params = new HashMap<>();
                params.put("App", "AcParty");
                params.put("CASE", "TRNO_IMAGES");
                params.put("TRNO", edtTRNO.getText().toString());
                params.put("APPTYPE", AppType);
                params.put("EMPID", GF.getEmpId().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A random number makes every request's parameters differ from the last.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(ImagesOnTRNO.this).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(ImagesOnTRNO.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        // progressDialog is always set here, because preSendndRequestText runs
                        // before any reply.
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        ReturnValue = resultText.getResponseText();
                        int ind = ReturnValue.indexOf("<!DOCTYPE");
                        // Page markup after the data is cut off. A reply beginning with
                        // "<!DOCTYPE" is kept whole.
                        if (ind > 0) ReturnValue = ReturnValue.substring(0, ind);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // Cleared before both branches, so a '#' message leaves the table empty.
                        TBLTRImages.removeAllViews();
                        if (ReturnValue.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(ImagesOnTRNO.this, "Info", ReturnValue, true);
                        } else {
                            // The same table builder as ImagesByBranch: first row heading,
                            // IMAGEPATH cells linked.
                            ImagesByBranch.AddImageRows(ImagesOnTRNO.this, TBLTRImages, ReturnValue);
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                    }
                }).createRequet().sendRequestText();
            }
        });
        // When the caller passed a TRNO, the images load at once without a tap.
        if (edtTRNO.getText().length() > 0) btnShow.performClick();
    }
}
