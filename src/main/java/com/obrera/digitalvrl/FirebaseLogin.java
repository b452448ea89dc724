/*
 * Declares the fields of an Activity and no methods, so nothing shown here reads or writes them.
 * The fields are a FirebaseAuth handle, a SQLite database with its SQLDBConnect helper, shared
 * preferences with an editor, a progress dialog, and the screen's views such as a mobile-number
 * input, a login button and a server spinner.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

public class FirebaseLogin extends Activity {
    GlobalFunctions GF;
    FirebaseAuth mAuth;
    String token, imei, appname, ReturnValue, stringText, AppVersion, urlmsg;
    /**
     * Request codes for results returned to this activity; the two constants have different
     * values, 2 and 1, so their results can be told apart.
     */
    private static final int MY_REQUEST_CODE = 2;
    String ProgressMessage;
    ProgressDialog progressDialog;
    String sgmt = "", deflogin="", OTP = "";
    SQLiteDatabase db;
    SQLDBConnect ConnectDB;

    TextView verName, ServerTime,MobileModel, idLog;

    Spinner spnrServer;
    ImageView imgForgot, imgvrl, serverip;

    CheckBox chkbx;
    RadioGroup optLoginType;
    Button btnLogin;
    TextInputEditText edtMobileNo;

    DigitalClock dgclock;

    ScrollView scrlvw;

    SharedPreferences permissionStatus;


    /**
     * Preferences and their editor, held together so that values read and written go through the
     * same store.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    private Boolean saveLogin;
    private String verificationId;
    public static final String TAG = "FirebaseLogin";

    private static final int CREDENTIAL_PICKER_REQUEST = 1;
}
