/*
 * Checks that the phone's own number matches the driver contact number held in GlobalFunctions
 * before opening DriverLedger. onCreate fills the number field from TelephonyManager when a phone
 * permission is already held, and otherwise asks for three permissions. onRequestPermissionsResult
 * then fills the field the same way. Both paths keep only the last 10 characters of the number,
 * and the verify button compares that text with the stored contact.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

public class VerifyMobileNo extends Activity {

    private static final int RC_SIGN_IN = 9001;
    Button btnVerify;
    TextView edtMobileNo;
    GlobalFunctions GF;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.sma_verifymobileno);
        btnVerify = (Button)findViewById(R.id.btnVerify);
        edtMobileNo = (TextView)findViewById(R.id.edtMobileNo);

        GF = (GlobalFunctions) getApplicationContext();
        try {
            TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // This branch runs only when at least one of the three permissions is held.
            if (!(ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
                // Uses request code 0, which onRequestPermissionsResult does not handle, so the
                // answer to this request changes nothing on screen.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);

                String mPhoneNumber = tMgr.getLine1Number();
                edtMobileNo.setText(mPhoneNumber.toString());
                // Keep only the last 10 digits
                if (edtMobileNo.getText().length() > 10) {
                    // For example, "+11234567890" (12 characters) becomes substring(2, 12) =
                    // "1234567890".
                    mPhoneNumber = edtMobileNo.getText().toString().substring(edtMobileNo.getText().length() - 10, edtMobileNo.getText().length());
                    edtMobileNo.setText(mPhoneNumber);
                }
                // Falling through here sets the click listener below, so the verify button works
                // on this path.
            }

            else {
                // Reached when none of the permissions is held, so the number is read only
                // after the callback.
                requestPermission();
            }

        } catch (Exception ex) {
            // A failure here, including a null number from getLine1Number, shows the message and
            // still falls through to set the button listener.
            Toast.makeText(this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }


        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String CurrMobileNo = GF.getDSPDriverContact().toString();
                int DriverMobileNo = CurrMobileNo.length();
                // Only a stored contact of exactly 10 characters can be matched, in line with the
                // field being trimmed to its last 10 characters. The match is an exact string
                // comparison, with no spaces or prefix allowed.
                if (DriverMobileNo == 10) {
                    if (edtMobileNo.getText().toString().equals(CurrMobileNo)) {
                        Intent Dview = new Intent(VerifyMobileNo.this, DriverLedger.class);
                        startActivity(Dview);
                    } else {
                        AlertDialogManager adm = new AlertDialogManager();
                        adm.showAlertDialog(VerifyMobileNo.this, "Mobile Verification", "Failed. Mobile No Mismatch... Try Again .", true);
                    }
                } else {
                    AlertDialogManager adm = new AlertDialogManager();
                    adm.showAlertDialog(VerifyMobileNo.this, "Info", "Invalid Mobile No !!! Update Mobile No in VTS. .", true);
                }

            }
        });

    }

    /**
     * Below API 23 nothing is requested, so the number field is not filled automatically on that
     * path.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.READ_SMS,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.READ_PHONE_STATE }, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            try {
                TelephonyManager tMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // Returns early only when all three permissions are still denied; holding any one
                // of them lets the number be read.
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                    return;
                }

                String mPhoneNumber = tMgr.getLine1Number();
                edtMobileNo.setText(mPhoneNumber);
                // Keep only the last 10 digits
                if (edtMobileNo.getText().length() > 10) {
                    // The end index uses mPhoneNumber's length, which equals the field's length
                    // because the field was just set from it.
                    mPhoneNumber = edtMobileNo.getText().toString().substring(edtMobileNo.getText().length() - 10, mPhoneNumber.length());
                    edtMobileNo.setText(mPhoneNumber);
                }

            } catch(Exception ex) {
                Toast.makeText(this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
