/*
 * Looks up one employee by id and shows their photo, branch, mobile, pay, qualification, dates and
 * resignation status. onCreate binds the views, takes the id from the "empid" intent extra or else
 * the signed-in user, and searches at once; the show button repeats the search for whatever id is
 * typed. DisplayData starts two independent loads: a Picasso photo fetch and a WatchVolleyResponse
 * text request, whose success callback parses a comma-separated reply into the views. The progress
 * dialog is created in the request's pre-send callback and dismissed in its success callback, and
 * the call button dials whatever number the reply put in the mobile field.
 */
package com.obrera.digitalvrl.HRD;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;

import com.squareup.picasso.Picasso;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class EmployeeDetails extends Activity {
    EditText edtEmpId;
    TextView txtEmpName,txtEmpDesg,txtBranch,txtMobile,txtQual,txtDOJ,txtSGMT,txtGross,txtauth,txtexp,txtage,txtResign;
    /**
     * Fourteenth field of the last reply; holds a 1900-01-01 style placeholder when the employee
     * has not resigned.
     */
    String resignDate;
    ImageView imgemp,imgcall;
    Button btnShow,btnRotate;
    AppCompatImageButton imgRotate;
    ProgressDialog progressDialog;
    /**
     * Message the pre-send callback puts in the progress dialog, set just before each request.
     */
    String progressMessage;
    GlobalFunctions GF;
    ScrollView scrllView;
    /**
     * Raw reply text, trimmed in place before it is split.
     */
    String ReturnValue;
    /**
     * Photo rotation in degrees, growing 90, 180, 270, 360 and beyond; setRotation accepts any
     * value, so it is never wrapped, and DisplayData resets it to 0.
     */
    int rotatedegree=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hrd_showemployee);
        edtEmpId =findViewById(R.id.edtEmpId);
        imgemp =findViewById(R.id.imgemp);
        btnShow =findViewById(R.id.btnShowDetails);
        txtEmpName =findViewById(R.id.txtEmpName);
        txtEmpDesg =findViewById(R.id.txtEmpDesg);
        txtBranch =findViewById(R.id.txtBranch);
        txtQual =findViewById(R.id.txtQual);
        txtGross =findViewById(R.id.txtGross);
        txtauth =findViewById(R.id.txtauth);
        txtSGMT =findViewById(R.id.txtSGMT);
        txtDOJ =findViewById(R.id.txtDOJ);
        txtResign =findViewById(R.id.txtResign);
        scrllView =findViewById(R.id.scrllView);
        txtMobile =findViewById(R.id.txtmobile);
        txtexp =findViewById(R.id.txtexp);
        txtage =findViewById(R.id.txtage);
        imgcall =findViewById(R.id.imgcall);
        imgRotate=findViewById(R.id.imgRotate);
        GF=(GlobalFunctions)getApplicationContext();
        // Only category "1" users, super users and HRD-app users may type another employee's id;
        // otherwise the box keeps whatever enabled state the layout gives it.
        if(GF.getEmpCategory().equals("1") || GF.getSUser()==1  || GF.getHRDApp()==1)
        {
            edtEmpId.setEnabled(true);
        }

        Intent in=getIntent();
        edtEmpId.setText(in.getStringExtra("empid"));
        // A missing or empty extra leaves the box empty, so the search falls back to the signed-in
        // user's own id.
        if(edtEmpId.getText().length()==0)
         edtEmpId.setText(GF.getEmpId().toString());
        if(edtEmpId.getText().length()>0)
            DisplayData();
        imgRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotatedegree+=90;
                imgemp.setRotation(rotatedegree);
                imgemp.requestLayout();
            }
        });
        imgcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txtMobile.getText().length()>0)
                {
                    if(txtMobile.getText().length()==10)
                     txtMobile.setText("91" + txtMobile.getText().toString());
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:+" + txtMobile.getText().toString().trim()));
                    GlobalFunctions.startCall(EmployeeDetails.this, callIntent);
                }
                else
                {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(EmployeeDetails.this, "Info", "Check Mobile No !!!", true);

                }
            }
        });
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details are hidden first; DisplayData shows them again only when the id box
                // is not empty, so an empty search leaves the screen blank.
                scrllView.setVisibility(View.GONE);
                // Sets the image back upright; DisplayData separately zeroes rotatedegree, so the
                // next rotate tap starts again from 90.
                imgemp.setRotation(0);
                DisplayData();
            }
        });

    }

    private void DisplayData() {

        rotatedegree=0;
        try
        {
            if(edtEmpId.getText().length()>0) {
                scrllView.setVisibility(View.VISIBLE);
                //Loading Animation in Resign Date
                txtResign.setText("LOADING IMAGE .....please wait");
                // getDimension returns pixels and setTextSize takes sp, so dividing by density
                // converts back, e.g. 24px at density 1.5 gives 16; the int cast drops any
                // fraction.
                txtResign.setTextSize((int)(getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density));
                Animation anim = new AlphaAnimation(0.1f, 1.0f);
                anim.setDuration(1000); //You can manage the time of the blink with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                // The resign line blinks this loading text until a successfully parsed reply stops
                // the animation and hides it.
                txtResign.startAnimation(anim);
                txtResign.setVisibility(View.VISIBLE);
                //End Loading Animation in Resign Date

                String url = "http://www.staffphotos.example/breakdown/uploads/EMP-"+edtEmpId.getText().toString().trim()+".png";
                // The photo is fetched by the typed id and loads asynchronously, whether or not
                // the text search later finds the employee.
                Picasso.get().load(url).into(imgemp);



                progressMessage = "Searching Employee Details...";
                String server_url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "NEWEXECAPP");
                params.put("CASE", "EMPSEARCH");
                params.put("PRIORITY", "1");
                // EMPID is always the signed-in user, while SEARCHEMPID is the id being looked up,
                // so the server sees both who asks and whom they ask about.
                params.put("EMPID", GF.getEmpId().toString());
                params.put("SEARCHEMPID", edtEmpId.getText().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // Gives each request a fresh random value, so two searches for the same id never
                // send identical parameters.
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(this)
                        .withParams(params)
                        .toUrl(server_url)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // A new non-cancelable dialog is built for every request; the
                                // success callback is where it is dismissed.
                                progressDialog = new ProgressDialog(EmployeeDetails.this);
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }
                            @Override
                            public void onExceptionOccured(Exception error) {

                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText mResultTexts) {
                                ReturnValue = mResultTexts.getResponseText();
                                // Every field is blanked before parsing, so a failed or empty
                                // reply never leaves the previous employee's data on screen.
                                txtEmpName.setText("");
                                txtBranch.setText("");
                                txtQual.setText("");
                                txtEmpDesg.setText("");
                                txtGross.setText("");
                                txtauth.setText("");
                                txtSGMT.setText("");
                                txtEmpDesg.setText("");
                                txtMobile.setText("");
                                txtexp.setText("");
                                txtage.setText("");
                                txtDOJ.setText("");
                                txtResign.setText("");
                                resignDate="";
                                try
                                {
                                    // Drops an HTML page the server may append after the data; i>0
                                    // means a reply that starts with the doctype is left whole,
                                    // while -1 means none was found.
                                    int i = ReturnValue.indexOf("<!DOCTYPE");
                                    if(i>0)
                                    {
                                        ReturnValue = ReturnValue.substring(0, i);
                                    }
                                    ReturnValue=ReturnValue.replace("\r\n\r\n", "");
                                    // A reply starting with "#" is treated as no match: the fields
                                    // stay blank and no alert is shown.
                                    if(ReturnValue.toString().startsWith("#")==false)
                                    {
                                        String[] Values = {""};
                                        Values=ReturnValue.split(",");
                                        // split always returns at least one element, so the real
                                        // guard is the enclosing try: a reply with fewer than 14
                                        // comma-separated fields throws at the first missing index
                                        // and ends in the "Employee Id Not Found" alert.
                                        if(Values.length>0)
                                        {
                                            txtEmpName.setText(Values[0].toString().replace("~",""));           //Emp Name

                                            txtBranch.setText(Values[1].toString());
                                            txtMobile.setText(Values[2].toString());                            //Mobile No

                                            // Gross pay is shown only to category "1" users, super
                                            // users, or an employee viewing their own id; everyone
                                            // else sees "0". Unlike the edit rule in onCreate,
                                            // HRD-app users are not included.
                                            if(GF.getEmpCategory().equals("1") || GF.getSUser()==1 || GF.getEmpId().equals(edtEmpId.getText().toString()))
                                            {
                                                txtGross.setText(Values[3].toString());
                                            }
                                            else
                                            {
                                                txtGross.setText("0");
                                            }                             //Gross
                                            txtQual.setText(Values[4].toString());                              // Qualification
                                            // Fields 5, 6 and 7 are joined with dashes into one
                                            // line, e.g. A, B, C shows as A-B-C.
                                            txtSGMT.setText(Values[5].toString()+"-"+Values[6].toString()+"-"+Values[7].toString()); //SGMT

                                            txtauth.setText(Values[8].toString().replace("~",""));              //Authorized By
                                            txtEmpDesg.setText(Values[9].toString());                              // Emp Desg
                                            txtexp.setText(Values[10].toString());                             //Experience
                                            txtage.setText(Values[11].toString());                             //Age
                                            txtDOJ.setText(Values[12].toString());
                                            resignDate=Values[13].toString();
                                            //Loading Animation in Resign Date
                                            txtResign.setAnimation(null);
                                            txtResign.setVisibility(View.GONE);
                                            //End Loading Animation in Resign Date
                                            if((!resignDate.equals("01-01-1900") && !resignDate.equals("1900-01-01")))
                                            {
                                                txtResign.setText("RESIGNED ON "+resignDate.toString());
                                                txtResign.setTextSize((int)(getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density));
                                                Animation anim = new AlphaAnimation(0.00f, 1.00f);
                                                anim.setDuration(1000); //You can manage the time of the blink with this parameter
                                                anim.setStartOffset(20);
                                                anim.setRepeatMode(Animation.REVERSE);
                                                anim.setRepeatCount(Animation.INFINITE);
                                                txtResign.startAnimation(anim);
                                                txtResign.setVisibility(View.VISIBLE);
                                            }

                                        }
                                    }
                                }
                                catch(Exception ex)
                                {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(EmployeeDetails.this, "Info", "Employee Id Not Found !!!", true);
                                }

                                // Runs after both the parsed and the not-found paths, so the
                                // dialog from the pre-send callback closes either way.
                                if (progressDialog.isShowing()) progressDialog.dismiss();
                                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                                // Hides the keyboard that was open for typing the id, so the
                                // results are not covered.
                                inputManager.hideSoftInputFromWindow(edtEmpId.getWindowToken(), 0);
                            }

                        })
                        .createRequet()
                        .sendRequestText();
            }
        }
        catch (Exception ex)
        {
            // Catches failures while building the request, such as a missing value in GF, and
            // shows the exception message as a toast.
            Toast.makeText(EmployeeDetails.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

    }
}
