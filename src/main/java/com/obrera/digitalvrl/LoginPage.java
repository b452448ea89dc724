/*
 * Runs the login screen and the one-time setup that comes before it. onCreate finds the views and
 * stores screen size and device details in the shared application object GF. It then creates the
 * local SQLite tables, or drops and rebuilds those missing a newer column, and restores remembered
 * credentials; if the remembered flag is set, it starts a login at once. A login, started by the
 * button or by that restore, goes through callDefaultLogin, which checks the input and the network
 * and saves or clears the remembered values. AppLogin then sends the request and splits the
 * comma-separated reply into GF before opening the screen that fits the user's type.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.obrera.digitalvrl.EmployeeDetails.AuthorizeLeave;
import com.obrera.digitalvrl.Hamali.HamaliActivity;
import com.obrera.digitalvrl.IOT.IOTActivity;
import com.obrera.digitalvrl.MechanicArea.MechAcctivity;
import com.obrera.digitalvrl.ShowMyAccount.DriverLedger;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;

/**
 * Activity that owns the login form. Its fields hold the views found in onCreate, the last server
 * reply text, and one progressDialog reference that the server-time request and the login request
 * both overwrite. onDestroy dismisses that dialog.
 */
public class LoginPage extends Activity {

    Button btnLogin;

    public static final String TAG = "LoginPage";
    /**
     * Application object cast to GlobalFunctions in onCreate. Every setter called on it here
     * stores a value that later screens read back, so the order in which AppLogin fills it
     * matters.
     */
    GlobalFunctions GF;
    SQLiteDatabase db;
    SQLDBConnect ConnectDB;
    TextInputEditText edtMEmpId;
    TextInputEditText edtMEmpPass;
    /**
     * ReturnValue holds the most recent reply text from either request. Both callbacks assign it
     * before trimming, and the AppLogin error handler reads it, so it can hold a half-processed
     * reply when an exception is reported.
     */
    String ReturnValue, urlmsg, ProgressMessage, appname;
    /**
     * Shared by the clock request and the login request. Each preSend callback replaces it with a
     * new dialog, so only the most recently created dialog can be dismissed through this field.
     */
    ProgressDialog progressDialog;
    String AppVersion;
    TextView verName;
    TextView tvmobileno;
    DigitalClock dgclock;
    TextView ServerTime;
    String stringText;
    CheckBox chkbx;
    TextView idLog;
    TextView MobileModel;
    /**
     * Set once in onCreate and copied into GF. The imgvrl handler compares it against a fixed set
     * of values to decide whether to open the IOT screen.
     */
    String imei;
    /**
     * Handle to the private preferences file that holds the remembered login. loginPrefsEditor
     * writes to the same file in onCreate and in callDefaultLogin; saveLogin is read once at
     * startup and decides whether the auto-login path runs.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    private Boolean saveLogin;
    ScrollView scrlvw;
    ImageView imgvrl;
    ImageView serverip;
    ImageView imgForgot;
    /**
     * Used after a successful V login to call LoadStateList with this activity and GF before the
     * next screen starts.
     */
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Segment is fixed to "VRL" in onCreate, saved with the remembered login and passed to
     * GF.setServer. deflogin keeps the login type last passed to callDefaultLogin.
     */
    String Segment = "", deflogin = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The no-title window feature has to be requested before setContentView adds content, so
        // this call must stay ahead of the layout inflation two lines below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginpage);


        // These three process-wide system properties map POI-prefixed StAX factory keys to the
        // Aalto factory classes. Any later XML reading or writing that looks up these keys in the
        // same process gets these implementations, even after this activity closes.
        System.setProperty("org.apache.poi.javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl");
        System.setProperty("org.apache.poi.javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl");
        // The header view needs initHeader before it shows anything, so it is set up right after
        // the layout is inflated.
        Header hdr = findViewById(R.id.header);
        hdr.initHeader();

        btnLogin = findViewById(R.id.btnLogin);
        // The cast needs the application object to be a GlobalFunctions; if it were another
        // Application subclass, the cast would throw ClassCastException here and the activity
        // would fail to start.
        GF = (GlobalFunctions) getApplicationContext();
        edtMEmpId = findViewById(R.id.edtEmpId);

        chkbx = findViewById(R.id.chcksavepwd);
        edtMEmpPass = findViewById(R.id.edtEmpPasswd);
        verName = findViewById(R.id.ver);
        dgclock = findViewById(R.id.DCServerTime);
        ServerTime = findViewById(R.id.textServerTime);
        idLog = findViewById(R.id.idLogType);
        MobileModel = findViewById(R.id.mobilemodel);
        tvmobileno = findViewById(R.id.mobileno);
        scrlvw = findViewById(R.id.scrlvw);
        imgvrl = findViewById(R.id.imgvrl);
        serverip = findViewById(R.id.serverip);
        imgForgot = findViewById(R.id.imgForgot);

        // Metrics are in pixels for the current orientation. A portrait phone stores a width
        // smaller than its height, and the same device in landscape would store the two the other
        // way round.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        // Storing the size in GF lets other screens read it without measuring the display again.
        GF.setScreenwidth(width);
        GF.setScreenHeight(height);

        // Builds a one-line device label such as "Brand - Model - 13 # SDK 33" from the Build
        // fields. The release string and the numeric SDK level are both shown because they can
        // differ in format.
        String MyDeviceInfo = Build.BRAND +
                " - " + Build.MODEL + " - "
                + Build.VERSION.RELEASE + " # "
                + "SDK " + Build.VERSION.SDK_INT;
        MobileModel.setText(MyDeviceInfo);

        // Tapping the device label shows the screen size class. The screen layout value is masked
        // with SCREENLAYOUT_SIZE_MASK so only the size bits are compared; the other bits of the
        // layout flags are ignored.
        MobileModel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Sizes are tested from large to small. Any other size bucket, such as extra large
                // or undefined, matches none of the three and falls to the final message.
                if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                        Configuration.SCREENLAYOUT_SIZE_LARGE) {

                    Toast.makeText(getBaseContext(), "Large screen", Toast.LENGTH_LONG)
                            .show();

                } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                        Configuration.SCREENLAYOUT_SIZE_NORMAL) {

                    Toast.makeText(getBaseContext(), "Normal sized screen", Toast.LENGTH_LONG)
                            .show();

                } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                        Configuration.SCREENLAYOUT_SIZE_SMALL) {

                    Toast.makeText(getBaseContext(), "Small sized screen", Toast.LENGTH_LONG)
                            .show();

                } else {

                    Toast.makeText(getBaseContext(), "Screen size is neither large, normal or small", Toast.LENGTH_LONG)
                            .show();

                }
            }
        });

        // Both values are fixed here. The imei string is also stored in GF, and the imgvrl handler
        // below compares against this field, not against anything read from the device.
        Segment = "VRL";
        imei = "1234567890";
        GF.setIMEINo(imei);

        serverip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (GF.Serverhttp.equals("https://")) {
                    GF.setServer(GF.ServerIp, "http", Segment);
                    Toast.makeText(LoginPage.this, "Normal", Toast.LENGTH_LONG).show();
                } else {
                    GF.setServer(GF.ServerIp, "https", Segment);
                    Toast.makeText(LoginPage.this, "Secured", Toast.LENGTH_LONG).show();
                }
            }
        });

        imgForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The typed id is parsed only to check it is a positive number. Empty text,
                // letters or surrounding spaces make parseInt throw and yield 0; for example "abc"
                // gives 0 and shows the prompt, while "123" opens PasswordReset.
                int empIdValue;
                try {
                    empIdValue = Integer.parseInt(edtMEmpId.getText().toString());
                } catch (NumberFormatException e) {
                    empIdValue = 0;
                }
                if (empIdValue > 0) {
                    Intent intentPwd = new Intent(LoginPage.this, PasswordReset.class);
                    // The raw field text is passed as EMPID, not the parsed int, so leading zeros
                    // typed by the user reach PasswordReset unchanged.
                    intentPwd.putExtra("EMPID", edtMEmpId.getText().toString());
                    startActivity(intentPwd);
                } else
                    Toast.makeText(LoginPage.this, "pl Enter Employee Id.", Toast.LENGTH_LONG).show();
            }
        });


        // Reads this package's own version name for the footer label and GF. If the lookup throws
        // NameNotFoundException, the label keeps its layout text and appname stays null.
        PackageInfo pinfo;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            String versionName = pinfo.versionName;

            verName.setText("My App Version : " + versionName);

            // GL and GF both come from getApplicationContext, so they are the same object; appname
            // reads the version that was just set through GF.
            GlobalFunctions GL = (GlobalFunctions) getApplicationContext();

            GF.setApplicaionName(pinfo.packageName);
            GF.setAppVersionName(versionName);

            appname = GF.getApplicationName() + " Ver " + GL.getAppVersionName();
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        // Tapping the logo opens IOTActivity only when imei equals one of the listed strings. In
        // that case EmpId is set to a fixed value first, so the IOT screen has an id without a
        // login.
        imgvrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imei.equals("356477088098371") || imei.equals("358958068686937") || imei.equals("911511400206227") || imei.equals("868703030814578") || imei.equals("869409030164456") || imei.equals("869409030364452")) {
                    GF.setEmpId("1000000");
                    Intent is = new Intent(LoginPage.this, IOTActivity.class);
                    startActivity(is);
                }
            }
        });

        // Creates every local table in one transaction. If any statement throws SQLiteException,
        // setTransactionSuccessful is skipped, endTransaction rolls back the whole block and the
        // error is shown as a toast.
        try {

            // The outer try also covers opening the database, so a failure inside SQLDBConnect or
            // getWritableDatabase is reported the same way as a failed statement.
            ConnectDB = new SQLDBConnect(this);

            db = ConnectDB.getWritableDatabase();
            db.beginTransaction();
            try {

                // "create table if not exists" leaves an older table untouched, even one that
                // lacks newer columns. The isFieldExist checks further down handle that case.
                db.execSQL("create table if not exists " + GF.getJobTable() + "( recID integer PRIMARY KEY autoincrement,  " +
                        "JOBDES text,  " +
                        "JOBCODE int,  " +
                        "DONTPAY text,   " +
                        "HGVRATE int,   " +
                        "LCVRATE int, " +
                        "JOBTIME int ); ");

                db.execSQL("create table if not exists " + GF.getVehicleTable() + "( recID integer PRIMARY KEY autoincrement,  " +
                        "VEHID int,  " +
                        "VEHNO text,  " +
                        "MAKE text,  " +
                        "WSMODEL text, " +
                        "VEHTYPE text, " +
                        "ENGINENO text, " +
                        "ROUTE TEXT); ");

                db.execSQL("create table if not exists " + GF.getSupervisorTable() + "( ID  integer PRIMARY KEY autoincrement,  " +
                        "BRANCHID int, " +
                        "EMPID int,  " +
                        "EMPNAME text); ");

                db.execSQL("create table if not exists " + GF.getBranchTable() + "( ID  integer PRIMARY KEY autoincrement, " +
                        " BRANCH text," +
                        "BRANCHCODE text," +
                        "BRANCHID int," +
                        "CBID int," +
                        "CITY text," +
                        "RATECITY text," +
                        "STATE text," +
                        "RATESTATE text," +
                        "ZONE text," +
                        "BRORAG text," +
                        "BOOKING text," +
                        "DELIVERY text," +
                        "DISTRICT text," +
                        "ADDRESS1 text," +
                        "ADDRESS2 text," +
                        "ADDRESS3 text," +
                        " ADDRESS4 text," +
                        "PHONENO text," +
                        "AGENTNAME text," +
                        " EMAILID text," +
                        "INCHARGE text," +
                        "MOBILENO text," +
                        "TPT text," +
                        "ACTIVE text," +
                        "CITYTYPE text," +
                        "DONTSHOW text," +
                        "GLAT text," +
                        "GLONG text," +
                        "SEGMENT text," +
                        "COUNTRY text," +
                        "STATENAME text," +
                        "TAB int," +
                        "GSTATEID int," +
                        "GSTNUMBER text," +
                        "SYSTEM_INCHARGE int," +
                        "AREAMANAGER_ID int," +
                        "PINCODE text);");

                db.execSQL("create table if not exists " + GF.getSparePartsTable() + "( ID  integer PRIMARY KEY autoincrement, " +
                        " PARTCODE text," +
                        "PARTNAME text," +
                        "ACTIVE int);");

                db.execSQL("create table if not exists " + GF.getMyMenu() + "( recID integer PRIMARY KEY autoincrement,  " +
                        "MENUNAME text,  " +
                        "ITEMNAME text,  " +
                        "ACTIVE int,  " +
                        "FRAGMENT int, " +
                        "EMPID int, " +
                        "IMAGETYPE int" +
                        " ); ");

                // This table and the two chat tables are also defined again below. Their
                // definitions must stay identical in both places, or a rebuilt table will not
                // match a freshly created one.
                db.execSQL("create table if not exists " + GF.getLocationTable() + "( ID integer PRIMARY KEY autoincrement,  " +
                        "FROMEMPID text default '0',  " +
                        "TOEMPID text default '0',  " +
                        "LAT text,  " +
                        "LNG text, " +
                        "DTIME text, " +
                        "EMPTYPE text " +
                        "); ");

                db.execSQL("create table if not exists " + GF.getVRLChatMaster() + "( ID  integer PRIMARY KEY autoincrement, " +
                        " CNTNAME text, " +
                        "MOBILENO text, " +
                        "EMPID text, " +
                        "  NEW int default 0, " +
                        " LASTDATE TIMESTAMP DEFAULT CURRENT_TIMESTAMP); ");

                db.execSQL("create table if not exists " + GF.getVRLChatTrans() + "( ID  integer PRIMARY KEY autoincrement, " +
                        " CNTNAME text, " +
                        "MESSAGE text, " +
                        " IMAGE text , " +
                        "READON TIMESTAMP default null, " +
                        "TRDATE TIMESTAMP DEFAULT CURRENT_TIMESTAMP, " +
                        "SENT int default 0, " +
                        "RECEIVED int default 0, " +
                        "LOCAL int default 0); ");

                db.setTransactionSuccessful();

            } catch (SQLiteException e) {
                Toast.makeText(LoginPage.this, e.getMessage(), Toast.LENGTH_LONG)
                        .show();
            } finally {
                // endTransaction in finally runs whether or not the statements succeeded. Without
                // it the transaction would stay open when db.close is called.
                db.endTransaction();
            }
            // The database and its helper are closed here because each migration block below opens
            // its own fresh connection.
            db.close();
            ConnectDB.close();

        } catch (SQLiteException e) {
            Toast.makeText(LoginPage.this, e.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }

        // Rebuilds the location table when it lacks the EMPTYPE column. Because the table already
        // exists from the step above, only an older layout can fail this check, and the rebuild
        // discards all rows it held.
        if (!GF.isFieldExist(GF.getLocationTable(), "EMPTYPE")) {

            try {

                ConnectDB = new SQLDBConnect(this);

                db = ConnectDB.getWritableDatabase();
                // DROP and CREATE share one transaction, so if the create fails, the rollback
                // restores the old table instead of leaving it missing.
                db.beginTransaction();

                db.execSQL("DROP TABLE " + GF.getLocationTable());

                db.execSQL("create table if not exists " + GF.getLocationTable() + "( ID integer PRIMARY KEY autoincrement,  " +
                        "FROMEMPID text default '0',  " +
                        "TOEMPID text default '0',  " +
                        "LAT text,  " +
                        "LNG text, " +
                        "DTIME text, " +
                        "EMPTYPE text " +
                        "); ");

                db.setTransactionSuccessful();

            } catch (SQLiteException e) {
                Toast.makeText(LoginPage.this, e.getMessage(), Toast.LENGTH_LONG).show();
            } finally {
                db.endTransaction();
            }
            db.close();
            ConnectDB.close();
        }

        // Same drop-and-recreate step for the chat master table, keyed on the EMPID column. Any
        // stored contacts are lost when it runs.
        if (!GF.isFieldExist(GF.getVRLChatMaster(), "EMPID")) {

            try {

                ConnectDB = new SQLDBConnect(this);

                db = ConnectDB.getWritableDatabase();
                db.beginTransaction();

                db.execSQL("DROP TABLE " + GF.getVRLChatMaster());

                db.execSQL("create table if not exists " + GF.getVRLChatMaster() + "( ID  integer PRIMARY KEY autoincrement, " +
                        " CNTNAME text, " +
                        "MOBILENO text, " +
                        "EMPID text, " +
                        "  NEW int default 0, " +
                        " LASTDATE TIMESTAMP DEFAULT CURRENT_TIMESTAMP); ");

                db.setTransactionSuccessful();

            } catch (SQLiteException e) {
                Toast.makeText(LoginPage.this, e.getMessage(), Toast.LENGTH_LONG)
                        .show();
            } finally {
                db.endTransaction();
            }
            db.close();
            ConnectDB.close();
        }


        // Same step for the chat transaction table, keyed on the LOCAL column. Stored messages are
        // discarded when the table is rebuilt.
        if (!GF.isFieldExist(GF.getVRLChatTrans(), "LOCAL")) {

            try {

                ConnectDB = new SQLDBConnect(this);

                db = ConnectDB.getWritableDatabase();
                db.beginTransaction();

                db.execSQL("DROP TABLE " + GF.getVRLChatTrans());

                db.execSQL("create table if not exists " + GF.getVRLChatTrans() + "( ID  integer PRIMARY KEY autoincrement, " +
                        " CNTNAME text, " +
                        "MESSAGE text, " +
                        " IMAGE text , " +
                        "READON TIMESTAMP default null, " +
                        "TRDATE TIMESTAMP DEFAULT CURRENT_TIMESTAMP, " +
                        "SENT int default 0, " +
                        "RECEIVED int default 0, " +
                        "LOCAL int default 0); ");

                db.setTransactionSuccessful();

            } catch (SQLiteException e) {
                Toast.makeText(LoginPage.this, e.getMessage(), Toast.LENGTH_LONG).show();
            } finally {
                db.endTransaction();
            }
            db.close();
            ConnectDB.close();
        }

        // Remembered credentials live in a private preferences file. When saveLogin was never
        // written, getBoolean returns false, so a first launch skips auto-login.
        loginPreferences = getSharedPreferences("loginmobileno", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();

        saveLogin = loginPreferences.getBoolean("saveLogin", false);

        // Restores the remembered id and password into the form, then writes the same values back
        // together with the saved "chk" type and the segment. commit makes that write synchronous
        // before login starts.
        if (saveLogin) {
            edtMEmpId.setText(loginPreferences.getString("username", ""));
            edtMEmpPass.setText(loginPreferences.getString("password", ""));

            loginPrefsEditor.putString("username",
                    edtMEmpId.getText().toString());
            loginPrefsEditor.putString("password",
                    edtMEmpPass.getText().toString());
            loginPrefsEditor.putString("chk",
                    loginPreferences.getString("chk", ""));
            loginPrefsEditor.putString("segment", "VRL");
            loginPrefsEditor.commit();

            // The login type label is forced to "V" here, so a restored login always goes through
            // the V path, whatever "chk" type was saved.
            idLog.setText("V");

            chkbx.setChecked(true);
            // Keeps the soft keyboard hidden because the form is already filled and the login
            // starts without input.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            btnLogin.setFocusable(true);
            deflogin = idLog.getText().toString();
            // callDefaultLogin proceeds only if GF's default login status is already 1. Unlike the
            // button handler, this path does not set that status, so the auto-login runs only when
            // an earlier step in the same process left it at 1.
            callDefaultLogin(idLog.getText().toString());
        }

        // The button reads the current login type from the idLog label. Types D and M are refused
        // with an alert; any other type marks the login as requested and is passed to
        // callDefaultLogin.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (idLog.getText().toString().equals("D") || idLog.getText().toString().equals("M")) {
                    new AlertDialogManager()
                            .showAlertDialog(
                                    LoginPage.this,
                                    "Alert Users !!! ",
                                    "Download App From appdownloads.example / Contact System Engineer",
                                    true);
                } else {
                    // Setting the status to 1 before the call is what lets callDefaultLogin pass
                    // its status check. AppLogin sets it back to 0 once a reply arrives, so each
                    // press arms exactly one attempt.
                    GF.setDefaultLoginStatus(1);
                    GF.setDefaultLogin(idLog.getText().toString());
                    callDefaultLogin(GF.getDefaultLogin().toString());
                    deflogin = GF.getDefaultLogin().toString();
                }

            }
        });

        // Tapping the clock asks the server for its date. The URL joins GF's current scheme,
        // server IP and prefix, so it follows any scheme change made with the server icon.
        dgclock.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                urlmsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                        + "/Accounts/posSwitch.aspx?type=GETSERVDATE";

                ProgressMessage = "pl wait. server time .....";

                try {
                    // The request carries no parameters; the query string in the URL is all the
                    // server receives.
                    HashMap<String, String> param = new HashMap<String, String>();
                    WatchVolleyResponse.with(LoginPage.this).
                            toUrl(urlmsg).
                            withParams(param).
                            setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {

                                    progressDialog = new ProgressDialog(LoginPage.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {

                                    ReturnValue = result.getResponseText();
                                    // Anything from the first "<!DOCTYPE" onward is cut off, and
                                    // double line breaks are removed. For example,
                                    // "T\r\n\r\n<!DOCTYPE html>..." becomes "T". Here a reply that
                                    // starts with the marker is cut to an empty string, while
                                    // AppLogin trims only when the marker appears after position
                                    // 0.
                                    int ValPos = ReturnValue.indexOf("<!DOCTYPE");
                                    if (ValPos >= 0) ReturnValue = ReturnValue.substring(0, ValPos);
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    ServerTime.setText(ReturnValue);


                                    // The dialog is dismissed only after the text is shown, and
                                    // only if it is still showing, so a dialog closed by the
                                    // activity going away is not dismissed twice.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();

                } catch (Exception e) {
                    Toast.makeText(LoginPage.this, "TRY AFTER SOME TIME !!! " + e.getMessage().toString(),
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Runs a login for types D, M or V when GF's status is 1, or closes the app for type O. Any
     * other type, or a status other than 1, does nothing.
     */
    private void callDefaultLogin(String StrLogType) {
        if ((StrLogType.equals("D") || StrLogType.equals("M") || StrLogType.equals("V")) &&
                (GF.getDefaultLoginStatus() == 1)) {
            // Both fields must be non-empty; if either one is empty, the same "Please Enter User
            // ID" alert is shown and no request is made.
            if (edtMEmpId.getText().toString().length() > 0 && edtMEmpPass.getText().toString().length() > 0) {

                // When remember is ticked, the flag, credentials, registration id, segment and
                // login type are all saved in one commit. When it is not ticked, clear removes
                // everything in the file, including saveLogin, so the next launch will not
                // auto-login.
                if (chkbx.isChecked()) {
                    loginPrefsEditor.putBoolean("saveLogin", true);
                    loginPrefsEditor.putString("username", edtMEmpId.getText().toString());
                    loginPrefsEditor.putString("password", edtMEmpPass.getText().toString());
                    loginPrefsEditor.putString("regid", GF.getRegId().toString());
                    loginPrefsEditor.putString("segment", Segment);
                    loginPrefsEditor.putString("chk", StrLogType);
                    loginPrefsEditor.commit();
                } else {
                    loginPrefsEditor.clear();
                    loginPrefsEditor.commit();
                }

                try {
                    // Points GF at the fixed login host with the current scheme and segment before
                    // the URL is built from GF's fields, so the login URL uses that host whatever
                    // ServerIp held before.
                    GF.setServer("appserver.example", GF.Serverhttp, Segment);
                    if (GF.isNetworkAvailable()) {

                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                                + "/Accounts/MobileApp.aspx";

                        // Spaces in the password are replaced with "~" before sending; for example
                        // "a b c" is sent as "a~b~c". The menu argument is always "9".
                        String Password = edtMEmpPass.getText().toString().replace(" ", "~");
                        String GCMId = GF.getRegId().toString();
                        String menu = String.valueOf(9);

                        AppLogin(url, edtMEmpId.getText().toString(), Password,
                                idLog.getText().toString(), GCMId, menu);

                        // The id and password were already copied into AppLogin's arguments, so
                        // clearing the fields here does not change the request that was just sent.
                        if (!chkbx.isChecked()) {
                            edtMEmpId.setText("");
                            edtMEmpPass.setText("");
                        }
                    } else {
                        // Shown when GF reports no network. No request is made and the remembered
                        // values already written above stay saved.
                        new AlertDialogManager()
                                .showAlertDialog(
                                        LoginPage.this,
                                        "Info",
                                        "Internet Connection Not Available ",
                                        true);
                    }
                } catch (Exception e) {
                }
            } else {
                new AlertDialogManager().showAlertDialog(LoginPage.this, "Info", "Please Enter User ID", true);
            }
        } else if (StrLogType.equals("O")) {
            // Do Exit App /Logout
            if (Build.VERSION.SDK_INT > 21) {
                finishAndRemoveTask();
            } else {
                finishAffinity(); // Finishes all activities.
            }
        }
    }

    /**
     * Sends the login through LoginTask and handles the reply in the callback. The reply is either
     * a status text starting with "#", the text "NEW APP", or a comma-separated record whose first
     * field is the login type and whose last field ends with "~".
     */
    private void AppLogin(String url, String EmpId, String passwd, String logtype,
                          String GCMId, String menu) {

        LoginTask Lgtsk = new LoginTask(LoginPage.this);
        // The callback is attached before LoginProc is called, so the progress dialog and the
        // reply handling are ready before the request goes out.
        Lgtsk.setCallBack(new WatchVolleyResponse.ResponseText() {

            @Override
            public void preSendndRequestText() {
                progressDialog = new ProgressDialog(LoginPage.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage("Verifying Credentials...");
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText result) {
                // The progress dialog is closed before any parsing, so a parse exception below
                // still leaves the screen usable.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                try {
                    ReturnValue = result.getResponseText();

                    int ValPos = ReturnValue.indexOf("<!DOCTYPE");

                    // Trims a trailing HTML page only when the marker comes after position 0; a
                    // reply that starts with "<!DOCTYPE" is kept whole and then fails parsing
                    // below.
                    if (ValPos > 0) {
                        ReturnValue = ReturnValue.substring(0,
                                ValPos);
                    }
                    // Resetting the status to 0 means the next login needs the button again, which
                    // sets it back to 1. This happens for every reply that reaches this point.
                    GF.setDefaultLoginStatus(0);
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                    // Only the exact text "#PASSWORD EXPIRED" goes to the password change. The
                    // typed id is stored as EmpId and name and mobile get placeholder text, so
                    // ChangePassword has an id to work with. Other "#" replies are shown as
                    // toasts.
                    if (ReturnValue.toString().equals("#PASSWORD EXPIRED")) {
                        GF.setEmpId(EmpId);

                        GF.setEmpName("LOGIN REQUEST");
                        GF.setUserStMobileNo("LOGIN REQUEST");

                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginPage.this);
                        // The dialog cannot be cancelled, so the only way on is OK, which opens
                        // ChangePassword.
                        builder.setMessage("please Change Password immediately...")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();


                                        Intent intent = new Intent(LoginPage.this, ChangePassword.class);
                                        startActivity(intent);
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else if (ReturnValue.startsWith("#")) {
                        Toast.makeText(LoginPage.this, ReturnValue, Toast.LENGTH_LONG).show();
                    } else if (ReturnValue.equals("NEW APP")) {
                        new AlertDialogManager()
                                .showAlertDialog(
                                        LoginPage.this,
                                        "Info",
                                        "Update App From Google Play Store.",
                                        true);

                    } else {

                        // Fields are comma separated; the last field ends with '~'
                        int FirstCommaPos = ReturnValue.indexOf(',');

                        // The login type is the text before the first comma. If the reply has no
                        // comma, indexOf returns -1, substring throws, and the outer catch shows
                        // the reply with the error.
                        String StrLogType = ReturnValue.substring(0, FirstCommaPos);

                        // The type is stored before branching, so types other than V, D or M are
                        // recorded in GF but open no screen.
                        GF.setLoginType(StrLogType);

                        if ((StrLogType.equals("V"))) {

                            // Each field is cut from just past one comma to the next. For
                            // "V,0,1,..." the first comma is at 1, so the search starts at 2, the
                            // next comma is at 3 and sUser is "0"; the following field then starts
                            // at 4.
                            FirstCommaPos++;
                            int SecComPos = ReturnValue.indexOf(',', FirstCommaPos);
                            String sUser = ReturnValue.substring(FirstCommaPos, SecComPos);

                            // FirstCommaPos is carried along for each field, but only SecComPos
                            // and TrdComPos decide what each substring takes. Every field must be
                            // present in this fixed order, and no field can contain a comma.
                            FirstCommaPos = SecComPos;
                            SecComPos++;
                            int TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EnforcePwdChange = ReturnValue.substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            AppVersion = ReturnValue.substring(SecComPos, TrdComPos);// ver

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String ProfileCompleted = ReturnValue
                                    .substring(SecComPos, TrdComPos);// regsnstatus

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String photopath = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            // This local EmpId hides the method parameter of the same name from
                            // here on, so the GF values below take the id from the reply, not the
                            // typed one.
                            String EmpId = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String BranchId = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpName = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpBranch = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpDOB = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpPlace = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpPFNo = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpESINo = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpGender = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpQualfn = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpDesign = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpDOJ = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpUANNo = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpAadhar = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpBasic = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpDA = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpHRA = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpCCA = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpSPCL = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpRconv = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpGross = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String AuthPrson = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String AuthContact = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String TotalLeave = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String Authorizer = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String VTS = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String Exec = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String VehCard = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String OnLAtt = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String JobShop = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String VRLExp = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String HelpDsk = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String ManReports = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String MISAPP = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String TPTAPP = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String DriverAPP = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String TravlesAPP = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String AuditorAPP = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String ManagerId = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String UserBKGBranch = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String MyGstNo = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String isbranchincharge = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String bookingapp = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String deliveryapp = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String branchcode = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String AuthpersonName = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String MobileNo = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String HRDAPP = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String EmpType = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String HOLineAPP = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            // GPSAPP is the 56th field after the type and the last one; it ends at
                            // "~" instead of a comma. A reply missing the "~" makes indexOf return
                            // -1, and substring throws.
                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf('~', SecComPos);
                            String GPSAPP = ReturnValue
                                    .substring(SecComPos, TrdComPos);

                            // Text fields are stored first and numeric fields are converted
                            // afterwards. If a later Integer.valueOf meets an empty or non-numeric
                            // field, it throws NumberFormatException after the earlier setters
                            // have already run, so GF keeps partly updated values.
                            GF.setEmpId(EmpId);
                            GF.setEmpName(EmpName);
                            GF.setEmpBranch(EmpBranch);
                            GF.setEmpDOB(EmpDOB);
                            GF.setEmpPlace(EmpPlace);
                            GF.setEmpPFNo(EmpPFNo);
                            GF.setEmpESINo(EmpESINo);
                            GF.setEmpGender(EmpGender);
                            GF.setEmpQualfn(EmpQualfn);
                            GF.setEmpDesign(EmpDesign);
                            GF.setEmpDOJ(EmpDOJ);
                            GF.setEmpUANNo(EmpUANNo);
                            GF.setEmpAadhar(EmpAadhar);
                            GF.setEmpBasic(EmpBasic);
                            GF.setEmpDA(EmpDA);
                            GF.setEmpHRA(EmpHRA);
                            GF.setEmpCCA(EmpCCA);
                            GF.setEmpSPCL(EmpSPCL);
                            GF.setEmpRConv(EmpRconv);
                            GF.setEmpGross(EmpGross);

                            // The photo path is stored exactly as the reply gave it.
                            GF.setPhotoPath(photopath);

                            // sUser must be a whole number; it is parsed here and again in the
                            // routing below.
                            GF.setSUser(Integer.valueOf(sUser));

                            // The same reply id fills both the master and the current employee
                            // fields, so a later screen that changes the current id can still read
                            // the logged-in one.
                            GF.setMastEmpId(EmpId);
                            GF.setMastEmpName(EmpName);
                            GF.setEmpId(EmpId);
                            GF.setUserBranchId(Integer
                                    .valueOf(BranchId));
                            GF.setBKGBranch(UserBKGBranch);
                            GF.setMyGSTNO(MyGstNo);
                            // A contact of exactly 10 characters gets a leading "0"; for example
                            // "1234567890" becomes "01234567890". The length is checked before
                            // trim, so a 10-character value with a leading space becomes "0" plus
                            // the trimmed 9 characters.
                            if (AuthContact.length() == 10) {
                                AuthContact = "0" + AuthContact.trim();
                            }
                            GF.setLeaveAuthMobile(AuthContact);
                            // AuthPrson must be an integer, and Authorizer is parsed as a long, so
                            // it may exceed the int range.
                            GF.setLeaveAuthPerson(Integer
                                    .valueOf(AuthPrson));
                            GF.setLeaveAuthPersonName(AuthpersonName);
                            GF.setLeaveReporting(Long.valueOf(Authorizer));
                            // Each of these flags is parsed as an Integer from its field. The
                            // routing below reads only the help desk flag back; the rest are
                            // stored for other screens.
                            GF.setVTSApp(Integer
                                    .valueOf(VTS));
                            GF.setVCardApp(Integer
                                    .valueOf(VehCard));
                            GF.setExecApp(Integer
                                    .valueOf(Exec));
                            GF.setOnlAttend(Integer
                                    .valueOf(OnLAtt));
                            GF.setJobShopApp(Integer
                                    .valueOf(JobShop));
                            GF.setVRLExpApp(Integer
                                    .valueOf(VRLExp));

                            GF.setHelpDesk(Integer
                                    .valueOf(HelpDsk));
                            GF.setReportsApp(Integer
                                    .valueOf(ManReports));

                            GF.setMISApp(Integer.valueOf(MISAPP));

                            GF.setDriverApp(Integer
                                    .valueOf(DriverAPP));
                            GF.setTPTApp(Integer
                                    .valueOf(TPTAPP));
                            GF.setGPSApp(Integer.valueOf(GPSAPP));

                            GF.setTravelsApp(Integer
                                    .valueOf(TravlesAPP));

                            GF.setAuditorApp(Integer
                                    .valueOf(AuditorAPP));
                            GF.setManagerId(Integer
                                    .valueOf(ManagerId));

                            GF.setBranchIncharge(Integer
                                    .valueOf(isbranchincharge));

                            GF.setBookingApp(Integer
                                    .valueOf(bookingapp));
                            GF.setDeliveryApp(Integer
                                    .valueOf(deliveryapp));
                            GF.setHRDApp(Integer
                                    .valueOf(HRDAPP));
                            GF.setHOLineApp(Integer
                                    .valueOf(HOLineAPP));
                            GF.setBranchCode(branchcode);

                            GF.setUserStMobileNo(MobileNo);
                            GF.setEmpCategory(EmpType);
                            GF.getAppVersionName();

                            GF.setMobileNo(MobileNo);

                            // Driver and mechanic values are reset to placeholder text and "0", so
                            // nothing stored by an earlier D or M login in this process carries
                            // into this V session.
                            GF.setDSPDriverName("Driver Not Found");
                            GF.setDSPDriverId("0");
                            GF.setDSPMechanicName("Mechanic Not Found");
                            GF.setDSPMechanicId("0");


                            // LoadStateList receives the activity and GF after all of GF's login
                            // values are set, and before any next screen is started.
                            RClass.LoadStateList(LoginPage.this, GF);

                            // Routing is checked in order: an incomplete profile (0) opens
                            // OneTimeRegistration, then a forced password change, then the HAMALI
                            // designation, then the two listed ids or sUser 1, then the leave
                            // rules. Only the first match runs.
                            if (Integer.valueOf(ProfileCompleted) == 0) {
                                Intent intent = new Intent(LoginPage.this, OneTimeRegistration.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                            } else if (EnforcePwdChange.equals("1")) {
                                // This dialog cannot be dismissed without OK, and OK always opens
                                // ChangePassword.
                                AlertDialog.Builder builder = new AlertDialog.Builder(LoginPage.this);
                                builder.setMessage("please Change Password immediately...")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();


                                                Intent intent = new Intent(LoginPage.this, ChangePassword.class);
                                                startActivity(intent);
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                // The designation must equal "HAMALI" exactly, case included. The
                                // reply's id, name and booking branch are copied into the Hamali
                                // fields before HamaliActivity opens.
                                if (EmpDesign.equals("HAMALI")) {
                                    GF.setHamaliId(EmpId);
                                    GF.setHamaliName(EmpName);
                                    GF.setHamaliBranch(UserBKGBranch);
                                    Intent intent = new Intent(LoginPage.this, HamaliActivity.class);
                                    startActivity(intent);
                                } else if (EmpId.equals("11426") ||
                                        EmpId.equals("51068") || Integer.valueOf(sUser) == 1) {
                                    // TotalLeave is passed as text under TOTLEAVES. String.valueOf
                                    // does not change it, so it reaches AttendEnquiries unchanged.
                                    Intent intent = new Intent(LoginPage.this, AttendEnquiries.class);
                                    intent.putExtra("TOTLEAVES",String.valueOf(TotalLeave));
                                    startActivity(intent);
                                }
                                else if(Integer.valueOf(AuthPrson) < 1) {
                                    if (GF.getHelpDesk() != 1) {
                                        Intent intent = new Intent(LoginPage.this, AnySuggestions.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(LoginPage.this, HelpDesk.class);
                                        startActivity(intent);
                                    }
                                    overridePendingTransition(R.anim.fade_in, R.anim.slide_up);

                                }else if(Integer.valueOf(AuthPrson) >= 1 && Integer.valueOf(TotalLeave) >= 1) {
                                    Intent intent = new Intent(LoginPage.this, AuthorizeLeave.class);
                                    startActivity(intent);
                                }
                                else {
                                    if (GF.getHelpDesk() != 1) {
                                        Intent intent = new Intent(LoginPage.this, AnySuggestions.class);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(LoginPage.this, HelpDesk.class);
                                        startActivity(intent);
                                    }
                                    overridePendingTransition(R.anim.fade_in, R.anim.slide_up);
                                }
                            }
                        } else if (StrLogType.equals("D")) {
                            // D replies carry five fields after the type: the password flag, the
                            // version, the driver id, the driver name and the contact, which ends
                            // with "~". For "D,0,2,45,N,7~", EnforcePwdChange is "0", the id is
                            // "45" and the contact is "7".
                            FirstCommaPos++;
                            int SecComPos = ReturnValue.indexOf(',', FirstCommaPos);
                            String EnforcePwdChange = ReturnValue.substring(FirstCommaPos, SecComPos);

                            FirstCommaPos = SecComPos;
                            SecComPos++;
                            int TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            AppVersion = ReturnValue.substring(SecComPos, TrdComPos);// ver

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String DSPDriverId = ReturnValue.substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String DSPDriverName = ReturnValue.substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf('~', SecComPos);
                            String DSPDriverNo = ReturnValue.substring(SecComPos, TrdComPos);

                            GF.getAppVersionName();
                            GF.setDSPDriverName(DSPDriverName);
                            GF.setDSPDriverId(DSPDriverId);
                            // Master id is set to "0" for driver logins, unlike the V path, which
                            // stores the employee id from the reply.
                            GF.setMastEmpId("0");
                            GF.setDSPDriverContact(DSPDriverNo);

                            // Both paths end in DriverLedger. A password flag of "1" only puts a
                            // dialog that cannot be cancelled in front of it; it does not open
                            // ChangePassword.
                            if (EnforcePwdChange.equals("1")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(LoginPage.this);
                                builder.setMessage("please Change Password immediately...")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();


                                                Intent intent = new Intent(LoginPage.this, DriverLedger.class);
                                                startActivity(intent);
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(LoginPage.this, DriverLedger.class);
                                startActivity(intent);
                            }
                        } else if (StrLogType.equals("M")) {
                            // M replies carry seven fields after the type: the password flag, the
                            // version, the mechanic id, the mechanic name, the firm, the actual
                            // name, the bank account number and the PAN number, which ends with
                            // "~". A missing field makes substring throw before any setter runs.
                            FirstCommaPos++;
                            int SecComPos = ReturnValue.indexOf(',', FirstCommaPos);
                            String EnforcePwdChange = ReturnValue.substring(FirstCommaPos, SecComPos);

                            FirstCommaPos = SecComPos;
                            SecComPos++;
                            int TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            AppVersion = ReturnValue.substring(SecComPos, TrdComPos);// ver

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String DSPMechanicId = ReturnValue.substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String DSPMechanicName = ReturnValue.substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String MechFirm = ReturnValue.substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String MechActualName = ReturnValue.substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf(',', SecComPos);
                            String MechBnkActNo = ReturnValue.substring(SecComPos, TrdComPos);

                            FirstCommaPos = TrdComPos;
                            SecComPos = FirstCommaPos + 1;
                            TrdComPos = ReturnValue.indexOf('~', SecComPos);
                            String MechPANCardNo = ReturnValue.substring(SecComPos, TrdComPos);

                            GF.getAppVersionName();
                            GF.setDSPMechanicName(DSPMechanicName);
                            GF.setDSPMechanicId(DSPMechanicId);
                            GF.setMechFirmName(MechFirm);
                            GF.setMechActualName(MechActualName);
                            GF.setMechBankAcNo(MechBnkActNo);
                            GF.setMechPanCardNo(MechPANCardNo);
                            GF.setMastEmpId("0");


                            // As in the D path, a password flag of "1" only shows a dialog that
                            // cannot be cancelled; OK still opens MechAcctivity, the same screen
                            // as the other branch.
                            if (EnforcePwdChange.equals("1")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(LoginPage.this);
                                builder.setMessage("please Change Password immediately...")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();


                                                Intent intent = new Intent(LoginPage.this, MechAcctivity.class);
                                                startActivity(intent);
                                            }
                                        });

                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                Intent intent = new Intent(LoginPage.this, MechAcctivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or conversion failure ends here. The raw reply is logged under
                    // ERRSTR and shown in the toast together with the error message, so the
                    // server's text can be checked against the expected field order.
                    e.printStackTrace();
                    Log.e("ERRSTR", ReturnValue);
                    Toast.makeText(LoginPage.this, ReturnValue + "/" + e.getMessage().toString() + " Check login parameters !!! ", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onExceptionOccured(Exception e) {
                // Transport failures reported by LoginTask show only the exception text here; GF
                // and the remembered login are left as they were.
                Toast.makeText(LoginPage.this, "Exception: " + e.toString(), Toast.LENGTH_LONG).show();
            }
        });
        Lgtsk.LoginProc(url, EmpId, passwd, logtype, GCMId, menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is locked to portrait while it is in the foreground. onPause releases the
        // lock, so the next screen can rotate freely.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands orientation back to the full sensor before another activity takes over.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event of a press is handled; a held key's repeats, which have a
        // repeat count above 0, go to the default handling. The parse of the legacy SDK string is
        // always above 5 on the SDK levels these calls need.
        if (Integer.parseInt(Build.VERSION.SDK) > 5
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Log.d("CDA", "onKeyDown Called");
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        Log.d("CDA", "onBackPressed Called");
        // Back closes the whole task, not only this screen. On SDK levels above 21 it is also
        // removed from recents; otherwise finishAffinity closes the task's other activities.
        finish();
        if (Build.VERSION.SDK_INT > 21) {
            finishAndRemoveTask();
        } else {
            finishAffinity(); // Finishes all activities.
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would hold the destroyed window,
        // so it is dismissed and the field is set to null.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
