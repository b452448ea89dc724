/*
 * Collects a customer's material-movement enquiry (pickup and drop details chosen on a map screen,
 * an urgency, a material description and a mobile number), confirms the number with a Firebase
 * phone OTP, and posts everything as form fields to the server's booking page. onCreate wires the
 * views and shows a consent dialog that prefills the number from the signed-in Firebase user. Get
 * OTP starts verifyPhoneNumber, and its callbacks store the verification id and, on
 * auto-retrieval, fill in the code and sign in with it. The map screen returns addresses, areas,
 * states and locations through onActivityResult, and Send Enquiry needs those plus a 10-character
 * number and an OTP of at least four characters before the request goes out.
 */
package com.obrera.digitalvrl.Customer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MapFromTo;
import com.obrera.digitalvrl.OTPEditText;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Enquiry extends AppCompatActivity {
    GlobalFunctions GF;

    /**
     * Set just before each send and read by preSendndRequestText when it builds the progress
     * dialog, so it must be assigned before the request is started.
     */
    String ProgressMessage="";
    Spinner spnrUrgency;
    String ReturnValue="";
    TextView txtFLocation,txtTLocation,txtFArea,txtTArea,txtMap,textBlink;
    TextView txtFState,txtTState;
    EditText txtFrom,txtTo;
    EditText edtCustMobile,edtMatDescr;
    Button btnGetOTP,btnSendEnq;
    OTPEditText edtOTP;
    /**
     * Filled by onCodeSent and read by verifyCode to build the credential; it stays null until
     * Firebase reports that a code was sent.
     */
    private String verificationId;
    FirebaseAuth mAuth;
    /**
     * Created in preSendndRequestText and dismissed on either the success or the exception path of
     * the same request.
     */
    ProgressDialog progressDialog;
    private static final int CREDENTIAL_PICKER_REQUEST = 1;

    private boolean sentToSettings = false;
    SharedPreferences permissionStatus;
    /**
     * Request code for the MapFromTo screen; onActivityResult only copies results that carry this
     * code together with RESULT_OK.
     */
    private static final int MY_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_bookmaterial);

        // The application object is cast to GlobalFunctions, which supplies the server scheme,
        // address and path prefix used to build the request URL.
        GF=(GlobalFunctions)getApplicationContext();

        spnrUrgency=(Spinner)findViewById(R.id.spnrUrgency);
        txtFLocation=(TextView)findViewById(R.id.txtFLocation);
        txtTLocation=(TextView)findViewById(R.id.txtTLocation);

        txtFrom=(EditText) findViewById(R.id.txtFrom);
        txtTo=(EditText) findViewById(R.id.txtTo);

        txtFArea=(TextView)findViewById(R.id.txtFArea);
        txtFState=(TextView)findViewById(R.id.txtFState);
        txtTArea=(TextView)findViewById(R.id.txtTArea);
        txtTState=(TextView)findViewById(R.id.txtTState);

        txtMap=(TextView)findViewById(R.id.txtMap);
        btnGetOTP =(Button) findViewById(R.id.btnGetOTP);

        btnSendEnq =(Button) findViewById(R.id.btnSendEnq);
        edtCustMobile=(EditText) findViewById(R.id.edtCustMobile);
        edtMatDescr=(EditText) findViewById(R.id.edtMatDescr);

        edtOTP=(OTPEditText)findViewById(R.id.et_otp);
        textBlink=(TextView)findViewById(R.id.textBlink);

        // These three strings are what the spinner shows and what is later sent as PRIORITY, so
        // the server receives the chosen label text itself.
        List<String> urgencies = new ArrayList<String>();
        urgencies.add("IMMEDIATELY");
        urgencies.add("WITHIN 2 DAYS");
        urgencies.add("THIS MONTH");

        permissionStatus = getSharedPreferences("permissionStatus",MODE_PRIVATE);

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                R.layout.spinneritem, urgencies);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnrUrgency.setAdapter(dataAdapter);

        mAuth = FirebaseAuth.getInstance();


        // The consent dialog is shown on every onCreate, before the user can act. OK tries to
        // prefill the number, and CANCEL clears it and leaves the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage("Digital VRL+ App Needs Permission to Fetch your MobileNo. Do You want to Allow Permission ? ")
                .setTitle("Request")
                .setCancelable(true)
                .setIcon(R.drawable.digitalvrl)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                FirebaseUser user=null;
                                try{
                                    // getCurrentUser returns null when nobody is signed in, so the
                                    // next line throws a NullPointerException, and the catch then
                                    // enables the field for manual entry.
                                    user = FirebaseAuth.getInstance().getCurrentUser();
                                    // The country prefix is stripped so the field holds only the
                                    // national digits; for example "+91" followed by ten digits
                                    // leaves just the ten digits, which matches the length checks
                                    // below.
                                    edtCustMobile.setText(user.getPhoneNumber().toString().replace("+91",""));
                                }
                                catch(Exception ex)
                                {
                                    edtCustMobile.setEnabled(true);
                                    Toast.makeText(Enquiry.this, "Cannot Access Your Mobile. Enter Mobile No", Toast.LENGTH_LONG).show();
                                }
                                dialog.cancel();
                            }
                        })
                .setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        edtCustMobile.setText("");
                        Toast.makeText(Enquiry.this, "SORRY! . CANNOT CONTINUE. Permission is Necessary. ", Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                        // Leaves the screen, because without a number neither the OTP nor the
                        // enquiry can proceed.
                        onBackPressed();
                    }
                });


        AlertDialog alert11 = builder.create();
        alert11.show();

        txtMap.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {

                // Only the finger-up event is handled, so one tap opens the map once instead of
                // once per touch phase.
                if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    // Element 2 of getCompoundDrawables is the right-hand drawable, so only a
                    // touch at or past the right edge minus that icon's width counts as a tap on
                    // the icon. Any other touch returns false and falls through to normal
                    // handling.
                    if(event.getRawX() >= (txtMap.getRight() - txtMap.getCompoundDrawables()[2].getBounds().width()))
                    {
                        Intent intent = new Intent(Enquiry.this, MapFromTo.class);
                        intent.putExtra("DATATYPE","FROMTO");
                        // The result arrives in onActivityResult under MY_REQUEST_CODE and fills
                        // the address, area, state and location views.
                        startActivityForResult(intent,MY_REQUEST_CODE);

                        return true;
                    }
                }
                return false;
            }
        });


        edtCustMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Acts only when the field gains focus while empty. It also clears any OTP left
                // over from an earlier number before calling requestHint.
                if(hasFocus && edtCustMobile.getText().length()==0)
                {
                    edtCustMobile.setText("");
                    edtOTP.setText("");
                    requestHint();
                }
               }
        });


        btnGetOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All of these must be filled before an OTP is requested: at least 10 characters
                // of number, a description, both addresses, and both states (which only the map
                // result sets).
                if (edtCustMobile.getText().length() >= 10 && edtMatDescr.getText().length()>0 && txtFrom.getText().toString().length()>0 && txtTo.getText().toString().length()>0 && txtFState.getText().length()>0 && txtTState.getText().length()>0 )
                {
                    try {
                        if (TextUtils.isEmpty(edtCustMobile.getText().toString())) {
                            Toast.makeText(Enquiry.this, "Please enter a valid phone number.", Toast.LENGTH_SHORT).show();
                        } else {
                            textBlink.setText("OTP Sent. pl Wait...");

                            // Fades the status text from invisible to fully visible over 1000 ms,
                            // then reverses, and repeats forever, so the text pulses until it is
                            // cleared in onVerificationCompleted.
                            Animation anim = new AlphaAnimation(0.0f, 1.0f);
                            anim.setDuration(1000); //You can manage the time of the blink with this parameter
                            anim.setStartOffset(20);
                            anim.setRepeatMode(Animation.REVERSE);
                            anim.setRepeatCount(Animation.INFINITE);

                            textBlink.startAnimation(anim);

                            // Disabled so the user cannot start a second verification while one is
                            // pending. It is re-enabled only when verification completes without
                            // an SMS code.
                            btnGetOTP.setEnabled(false);
                            // Firebase expects an international number, so the +91 prefix is added
                            // back onto the ten digits typed or prefilled.
                            String phoneNumber = "+91" + edtCustMobile.getText().toString();
                            sendVerificationCode(phoneNumber);
                        }
                    }
                    catch(Exception ex)
                    {
                        Toast.makeText(Enquiry.this,ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(Enquiry.this,"pl Fill all the values properly !!! . Use Map to Select From - To Location. ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnSendEnq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects a send with no OTP or a number shorter than 10 characters before
                // anything else is read.
                if (TextUtils.isEmpty(edtOTP.getText().toString()) || edtCustMobile.getText().length() < 10) {
                    Toast.makeText(Enquiry.this, "pl provide your mobile no only.", Toast.LENGTH_SHORT).show();
                    return;
                }

                String cMobNo = edtCustMobile.getText().toString();
                // Requires exactly 10 characters, so a longer number passes the check above but
                // reaches this point and sends nothing, with no message.
                if (cMobNo.length()==10 && edtOTP.getText().length()>=4) {

                    // Hides the soft keyboard so the progress dialog and the result alert are not
                    // covered.
                    InputMethodManager inputManager = (InputMethodManager) Enquiry.this.getSystemService(Enquiry.this.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(edtMatDescr.getWindowToken(), 0);

                    // The URL is built from the GlobalFunctions server parts followed by the fixed
                    // booking page path.
                    String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                    ProgressMessage = "pl wait..... Sending Details for Enquiry." ;
                    Map<String, String> mapParams = new HashMap<String, String>();
                    mapParams.put("App", "Booking");
                    mapParams.put("CASE", "CUST_ENQUIRY");
                    mapParams.put("CUSTMOBILE", edtCustMobile.getText().toString());
                    mapParams.put("FSTATE", txtFState.getText().toString());
                    mapParams.put("TSTATE", txtTState.getText().toString());
                    mapParams.put("FCITY", txtFArea.getText().toString());
                    mapParams.put("TCITY", txtTArea.getText().toString());
                    mapParams.put("FADDR", txtFrom.getText().toString());
                    mapParams.put("TADDR", txtTo.getText().toString());
                    mapParams.put("F_LOC", txtFLocation.getText().toString());
                    mapParams.put("T_LOC", txtTLocation.getText().toString());
                    // getSelectedItem returns one of the three urgency labels, because the adapter
                    // is built from that list.
                    mapParams.put("PRIORITY", spnrUrgency.getSelectedItem().toString());
                    mapParams.put("DESCR", edtMatDescr.getText().toString());
                    // Only the code in the OTP field is sent with the enquiry. The result of the
                    // Firebase sign-in is not added to these parameters.
                    mapParams.put("OTP", edtOTP.getText().toString());
                    // A fresh random number on each send, so no two requests carry identical
                    // parameters.
                    mapParams.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(Enquiry.this)
                            .toUrl(URL)
                            .withParams(mapParams)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog is not cancelable, so the user stays on this
                                    // request until one of the callbacks below dismisses it.
                                    progressDialog = new ProgressDialog(Enquiry.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText mResultString) {
                                    String Output = mResultString.getResponseText();
                                    try {
                                        int Hint;
                                        // Everything from an HTML page marker onward is dropped,
                                        // leaving only the plain reply. If the marker is absent
                                        // (-1) or at position 0, the whole text is kept.
                                        Hint = Output.indexOf("<!DOCTYPE");
                                        String htmlhint = "";
                                        if (Hint > 0) {
                                            htmlhint = Output.substring(0, Hint);
                                        } else {
                                            htmlhint = Output;
                                        }
                                        htmlhint = htmlhint.replace("\r\n\r\n", "");
                                        AlertDialogManager alert = new AlertDialogManager();
                                        // The reply is always shown to the user, whether it
                                        // reports success or an error.
                                        alert.showAlertDialog(Enquiry.this, "Info", htmlhint, true);

                                        // A reply starting with "#" keeps the form as it is. Any
                                        // other reply clears every input and map-derived field,
                                        // ready for a new enquiry.
                                        if (!htmlhint.startsWith("#")) {
                                            edtCustMobile.setText("");
                                            edtMatDescr.setText("");
                                            edtOTP.setText("");
                                            txtFrom.setText("");
                                            txtTo.setText("");

                                            txtFLocation.setText("");
                                            txtTLocation.setText("");

                                            txtFArea.setText("") ;
                                            txtTArea.setText("") ;
                                            txtFState.setText("");
                                            txtTState.setText("");
                                        }
                                    } catch (Exception ex) {
                                        // Any exception while handling the reply is shown as a
                                        // toast, and the dismiss below still runs.
                                        Toast.makeText(Enquiry.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    }
                                    // Dismissing after the alert is shown keeps the screen blocked
                                    // until the reply has been processed.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {
                                    // The null check covers an exception raised before
                                    // preSendndRequestText has created the dialog.
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }

            }
        });
    }

    private void sendVerificationCode(String phoneNo) {

        // Firebase waits up to 60 seconds to auto-retrieve the SMS. The callbacks are tied to this
        // activity and report back through mCallBack.
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(phoneNo)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(this)
                        .setCallbacks(mCallBack)
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    private void verifyCode(String code) {
        // Combines the stored verificationId with the code, so this depends on onCodeSent having
        // run first.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signInWithCredential(credential);
    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        // A failed sign-in shows the Firebase error message. A successful one leaves the screen as
        // it is.
        mAuth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                } else {
                    Toast.makeText(Enquiry.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void requestHint() {

    }

    //The listener for sending verification code
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            // Keeps the id that verifyCode needs to turn the received code into a credential.
            verificationId = s;
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // getSmsCode is null when Firebase verifies the number without an SMS. In that case no
            // code is filled in and only the OTP button is re-enabled.
            String code = phoneAuthCredential.getSmsCode();
            textBlink.setText("");
            if (code != null) {
                // The auto-retrieved code is written into the OTP field, so Send Enquiry can use
                // it without the user typing it.
                edtOTP.setText(code);
                verifyCode(code);
            }
            else
            {
                btnGetOTP.setEnabled(true);
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // Only a toast is shown here, so the OTP button stays disabled and the status text
            // keeps pulsing.
            Toast.makeText(Enquiry.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode,resultCode,intent);

        // Results from other request codes, or a cancelled map screen, leave every field
        // unchanged.
        if (requestCode == MY_REQUEST_CODE && resultCode == AppCompatActivity.RESULT_OK) {
            String FROM_LOC, TO_LOC, FROM_ADDR, TO_ADDR;
            String FROM_STATE, TO_STATE,FROM_AREA,TO_AREA;
            // These eight extras are read by name from the map screen's result intent, and each
            // one goes into its matching view below.
            FROM_LOC = intent.getStringExtra("FROM_LOC");
            TO_LOC = intent.getStringExtra("TO_LOC");
            FROM_ADDR = intent.getStringExtra("FROM_ADDR");
            TO_ADDR = intent.getStringExtra("TO_ADDR");
            FROM_STATE= intent.getStringExtra("FROM_STATE");
            TO_STATE= intent.getStringExtra("TO_STATE");
            FROM_AREA= intent.getStringExtra("FROM_AREA");
            TO_AREA= intent.getStringExtra("TO_AREA");



            // Setting the states and addresses here is what lets the Get OTP validation pass,
            // since the user does not type these fields directly.
            txtFrom.setText(FROM_ADDR);
            txtTo.setText(TO_ADDR);

            txtFArea.setText(FROM_AREA);
            txtTArea.setText(TO_AREA);

            txtFState.setText(FROM_STATE);
            txtTState.setText(TO_STATE);

            txtFLocation.setText(FROM_LOC);
            txtTLocation.setText(TO_LOC);
        }
    }
}
