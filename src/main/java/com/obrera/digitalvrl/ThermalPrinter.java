/*
 * Drives a Bluetooth thermal-printer screen that prints one of three documents picked by the
 * PROCESS intent extra: a parts slip, a delivery CR or a cash receipt. onCreate reads the extras
 * into fields, shows the matching layout and starts the shared CieBluetoothPrinter singleton,
 * while the Print button only asks it to connect. The printer library reports progress through a
 * local broadcast, and on status 3 the receiver starts the job: the slip prints through the
 * SlipPrint task, after an optional server fetch, and CR and receipt data are fetched by POST and
 * printed inside the success callback.
 */
package com.obrera.digitalvrl;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melvaren.bluetoothprinter.CieBluetoothPrinter;
import com.melvaren.bluetoothprinter.DebugLog;
import com.melvaren.bluetoothprinter.PrinterWidth;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * All print-job state lives in plain fields of the activity, so the receiver, the fetch callbacks
 * and SlipPrint read and write the same values.
 */
public class ThermalPrinter extends AppCompatActivity {
    private static final int QRCODE_WIDTH = 100;
    private static final int BARCODE_WIDTH = 384;
    private static final int BARCODE_HEIGHT = 100;
    /**
     * VEHNO starts empty and decides in the receiver whether the slip is fetched. SLIPNO, TDATE,
     * MODEL, EMPNAME and WSHP come from the intent for slips and may be overwritten by a fetch.
     * GCNO and REPORTTYPE drive the CR and receipt requests, and PROCESS selects the job.
     */
    String VEHNO="",TDATE,MODEL="",SLIPNO,EMPNAME,WSHP,RECVEHNO,progressMessage,SlipDetails="",GCNO="",LRDETAILS="",REPORTTYPE="",PROCESS;
    /**
     * Application object cast in onCreate; it supplies the server URL parts and the workshop,
     * branch, employee and IMEI values sent with the requests.
     */
    GlobalFunctions GF;
    TextView txtSlipNo,txtVehNo,txtCRNo;
    LinearLayout loutpartsslip,loutprintcr;
    /**
     * Shared by SlipPrint and the fetch callbacks; each fetch replaces it with a new dialog, so a
     * later SlipPrint shows and cancels whichever dialog was created last.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thermal_printer);
        Intent intent = getIntent();
        // PROCESS must be present, because every branch below and in the receiver calls equals on
        // it, so a missing extra throws NullPointerException. A value other than the three known
        // ones leaves both layouts at their default visibility and starts no job on connect.
        PROCESS = intent.getStringExtra("PROCESS");
        loutpartsslip = findViewById(R.id.loutpartsslip);
        loutprintcr = findViewById(R.id.loutprintcr);
        // permitAll turns off StrictMode detection for this thread, so network or disk work done
        // on the main thread is not flagged or penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().
                permitAll().build();

        StrictMode.setThreadPolicy(policy);
        // Works only when GlobalFunctions is the app's application class; otherwise the cast
        // throws ClassCastException.
        GF = (GlobalFunctions) getApplicationContext();
        if(PROCESS.equals("PRINT SLIP")) {
            loutpartsslip.setVisibility(View.VISIBLE);
            loutprintcr.setVisibility(View.GONE);
            // The received vehicle number goes into RECVEHNO, not VEHNO; VEHNO is filled only when
            // Print is pressed, which is what lets the receiver choose between printing at once
            // and fetching.
            RECVEHNO = intent.getStringExtra("VEHNO");
            MODEL = intent.getStringExtra("MODEL");
            SLIPNO = intent.getStringExtra("SLPNO");
            EMPNAME = intent.getStringExtra("EMPNAME");
            TDATE = intent.getStringExtra("TRDATE");
            WSHP = intent.getStringExtra("WSHP");
            txtSlipNo = (TextView)findViewById(R.id.txtSLPNO);
            txtVehNo = (TextView)findViewById(R.id.txtVehNo);
            txtSlipNo.setText(SLIPNO);
            txtVehNo.setText(RECVEHNO);
        } else if(PROCESS.equals("PRINT DELIVERY CR")) {
            loutpartsslip.setVisibility(View.GONE);
            loutprintcr.setVisibility(View.VISIBLE);
            txtCRNo = (TextView)findViewById(R.id.txtCRNo);
            GCNO = intent.getStringExtra("GCNO");
            txtCRNo.setText(GCNO);
        } else if(PROCESS.equals("PRINT RECEIPT")) {
            loutpartsslip.setVisibility(View.GONE);
            loutprintcr.setVisibility(View.VISIBLE);
            txtCRNo = (TextView)findViewById(R.id.txtCRNo);
            GCNO = intent.getStringExtra("GCNO");
            REPORTTYPE = intent.getStringExtra("REPORTTYPE");
            txtCRNo.setText(GCNO);
        }


        // tvStatus is declared further down; it must be bound here before any printer broadcast
        // arrives, since the status branches write to it.
        tvStatus = (TextView)findViewById(R.id.status_msg);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // getDefaultAdapter returns null on devices without Bluetooth. finish only asks the
        // framework to close the activity, so the rest of onCreate still runs.
        if(BluetoothAdapter.getDefaultAdapter()  == null){
            Toast.makeText(this, R.string.bt_not_supported, Toast.LENGTH_SHORT).show();
            finish();
        }

        // initService ties the singleton to this activity; an exception is only printed to the log
        // and setup continues.
        try {
            mPrinter.initService(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Button btnSelect = (Button)findViewById(R.id.btnSelectPrinter);
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disconnects before opening the picker, so choosing a printer always starts from
                // no open connection.
                mPrinter.disconnectFromPrinter();
                mPrinter.selectPrinter(ThermalPrinter.this);
            }
        });

        Button btnClearPreferred = (Button)findViewById(R.id.btnClearPrinter);
        btnClearPreferred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrinter.clearPreferredPrinter();
            }
        });

        btnPrint = (Button)findViewById(R.id.btnPrint);
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying RECVEHNO makes VEHNO non-empty, so on connect the receiver prints from
                // the intent fields without a server fetch. If the extra was empty, VEHNO stays
                // empty and the fetch path is taken whenever a slip number exists.
                if(PROCESS.equals("PRINT SLIP")) {
                    VEHNO = RECVEHNO;
                }
                try {
                    // Connecting only starts the process; printing is triggered later by the
                    // status 3 broadcast, not by this click. A failure is shown as a toast with
                    // the exception message.
                    mPrinter.connectToPrinter();
                } catch (Exception e) {
                    Toast.makeText(ThermalPrinter.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The printer object is a process-wide singleton, so each lifecycle change is forwarded
        // for it to track this activity.
        DebugLog.logTrace();
        mPrinter.onActivityResume();
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        DebugLog.logTrace();
        mPrinter.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        DebugLog.logTrace("onDestroy");
        // Tells the singleton the activity is going away before the framework destroys it.
        mPrinter.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so status broadcasts are handled only while
        // the activity is visible; LocalBroadcastManager does not queue, so a connect that
        // completes while stopped starts no print job.
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.loopedlabs.receiptprintermessages");
        LocalBroadcastManager.getInstance(this).registerReceiver(ReceiptPrinterMessageReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any exception from unregistering is logged rather than thrown, so onStop always
        // completes.
        try {
            LocalBroadcastManager.getInstance(ThermalPrinter.this).unregisterReceiver(ReceiptPrinterMessageReceiver);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the printer library can act on the permission requests it made.
        mPrinter.onActivityRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes reach the library; the result Intent data is not
        // passed on.
        mPrinter.onActivityResult(requestCode, resultCode, this);
    }

    /**
     * Decides by length only: a value longer than 4 characters counts as saved, anything shorter,
     * such as an empty string, as cleared. A null argument throws NullPointerException.
     */
    private void savePrinterMac(String macAddr){
        if(macAddr.length() > 4){
            tvStatus.setText("Preferred Printer saved");
        }else{
            tvStatus.setText("Preferred Printer cleared");
        }
    }

    private TextView tvStatus;

    private Button btnPrint;

    /**
     * Field initializers run when the activity object is constructed, so mPrinter is set before
     * onCreate uses it even though it is declared below.
     */
    public CieBluetoothPrinter mPrinter = CieBluetoothPrinter.INSTANCE;

    private int imageAlignment = 1;

    /**
     * Runs on the main thread for each broadcast on the registered action. getExtras returns null
     * for a broadcast with no extras, and the getInt call then throws.
     */
    private final BroadcastReceiver ReceiptPrinterMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DebugLog.logTrace("Printer Message Received");
            Bundle bundle = intent.getExtras();
            // A missing RECEIPT_PRINTER_STATUS key yields 0, which displays as not connected.
            int currentPrinterStatus = bundle.getInt("RECEIPT_PRINTER_STATUS");

            // status codes sent by the printer service
            switch (currentPrinterStatus) {
                case 0: // not connected
                    tvStatus.setText(R.string.printer_not_conn);
                    break;
                case 1: // ready to connect
                    tvStatus.setText(R.string.ready_for_conn);
                    break;
                case 2: // connecting
                    tvStatus.setText(R.string.printer_connecting);
                    break;
                case 3: // connected: start the requested print job
                    tvStatus.setText(R.string.printer_connected);
                    if(PROCESS.equals("PRINT SLIP")) {
                        // A vehicle number that is already set, or a blank slip number, prints the
                        // slip without a fetch. Otherwise the details are loaded first, and
                        // SlipPrint runs from the fetch callback. VEHNO stays empty until the
                        // Print button or a fetch sets it.
                        if (VEHNO.equals("")==false || SLIPNO.trim().toString().length()<=0)
                            new SlipPrint().execute("");
                        else
                            FetchPartSlipDetails();
                    } else if(PROCESS.equals("PRINT DELIVERY CR")) {
                        // The CR is printed from inside the fetch callback, so nothing prints if
                        // the request fails or the reply starts with #.
                        FetchDelCRDetails();
                    } else if(PROCESS.equals("PRINT RECEIPT")) {
                        // Passes the GCNO and REPORTTYPE fields read in onCreate.
                        PrintReceipt(GCNO,REPORTTYPE);
                    }

                    break;
                case 80: // printer not found
                    tvStatus.setText("Status : Printer Not Found");
                    break;
                case 99: // printer not connected
                    tvStatus.setText("Status : Printer Not Connected");
                    break;
                // Codes 95 and 98 both show the text carried in RECEIPT_PRINTER_MSG unchanged.
                case 95:
                    String infoMsg = bundle.getString("RECEIPT_PRINTER_MSG");
                    tvStatus.setText(infoMsg);
                    break;
                case 98:
                    String msg = bundle.getString("RECEIPT_PRINTER_MSG");
                    tvStatus.setText(msg);
                    break;
                // Code 97 carries a printer name, which savePrinterMac turns into a saved or
                // cleared status by its length.
                case 97:
                    String printerName = bundle.getString("RECEIPT_PRINTER_NAME");
                    savePrinterMac(printerName);
                    break;
                // Status codes not listed in this switch leave the status text unchanged.
                case 96: // preferred printer saved
                    tvStatus.setText(R.string.printer_saved);
                    break;
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Posts the slip number to the job service. The return value is SlipDetails as it stands when
     * sendRequestText returns, and the receiver ignores it; the slip is printed only from the
     * success callback.
     */
    private String FetchPartSlipDetails() {
        SlipDetails="";progressMessage = "pl wait ... Loading Slip Data...";
        String service_url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

        Map<String, String> postparam = new HashMap<String, String>();
        postparam.put("App", "JobShop");
        postparam.put("CASE", "PARTSLIPDATA");
        // The slip number is read from the on-screen field, which onCreate filled from the SLPNO
        // extra.
        postparam.put("SLIPNO", txtSlipNo.getText().toString());
        postparam.put("WSHPCODE", GF.getWorkshopcode().toString());
        postparam.put("DSP", "ALL");
        postparam.put("IMEINO", GF.getIMEINo().toString());
        // Adds a random number so that no two requests carry identical parameters.
        postparam.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(ThermalPrinter.this)
                .toUrl(service_url)
                .withParams(postparam)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // A fresh dialog is built for each request and stored in the shared field,
                        // replacing the one created in onCreate.
                        progressDialog = new ProgressDialog(ThermalPrinter.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        String result = resultText.getResponseText();
                        String str[] = {""};
                        // Everything from an HTML DOCTYPE onward is cut off, keeping only the data
                        // before it; with DOCTYPE at position 0 the test is false and the reply is
                        // kept whole. Example: A,B~<!DOCTYPE html> becomes A,B~.
                        int doctypeAt = result.indexOf("<!DOCTYPE");
                        if (doctypeAt > 0)
                            result = result.substring(0, doctypeAt);
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Pairs of blank lines are removed, and a reply starting with # is treated
                        // as a server message and shown as a toast instead of being printed.
                        str[0] = result.replace("\r\n\r\n", "");
                        if (str[0].startsWith("#")) {
                            Toast.makeText(ThermalPrinter.this, str[0], Toast.LENGTH_LONG).show();
                        } else {
                            SlipDetails = str[0];

                            // Only the first "~"-terminated record holds the header fields. If the
                            // reply has no "~", recordEnd is -1 and substring throws.
                            int recordEnd = SlipDetails.indexOf("~");
                            // The first record needs at least 14 fields, since index 13 is read:
                            // WSHP comes from field 6, EMPNAME from 7, VEHNO from 11, TDATE from
                            // 12 and MODEL from 13.
                            String slipdtl[] = SlipDetails.substring(0, recordEnd).split(",");
                            // Once VEHNO is set here, a later status 3 in this activity takes the
                            // no-fetch branch and starts SlipPrint with an empty detail string.
                            VEHNO = slipdtl[11].toString();
                            TDATE = slipdtl[12].toString();
                            MODEL = slipdtl[13].toString();
                            EMPNAME = slipdtl[7].toString();
                            WSHP = slipdtl[6].toString();
                            // The whole reply, header record included, is passed on; SlipPrint
                            // walks every ~ record and reads part name, rack and quantity from
                            // fields 1, 2 and 3 of each.
                            new SlipPrint().execute(SlipDetails);
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {
                    }
                })
                .createRequet()
                .sendRequestText();
        return SlipDetails;
    }

    /**
     * Same request and reply handling as FetchPartSlipDetails, against the booking service. The CR
     * is sent to the printer directly in the callback rather than through SlipPrint, so the Print
     * button stays enabled and no disconnect call follows the job.
     */
    private String FetchDelCRDetails() {
        SlipDetails="";progressMessage = "pl wait ... Loading CR Details...";
        String service_url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";

        Map<String, String> postparam = new HashMap<String, String>();
        postparam.put("App", "Booking");
        postparam.put("CASE", "DLYCR_GCDETAILS");
        postparam.put("GCNO", GCNO);
        postparam.put("BRCODE", GF.getBranchCode().toString());
        postparam.put("EMPID", GF.getEmpId().toString());
        postparam.put("IMEINO", GF.getIMEINo().toString());
        postparam.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(ThermalPrinter.this)
                .toUrl(service_url)
                .withParams(postparam)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(ThermalPrinter.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        String result = resultText.getResponseText();
                        String str[] = {""};
                        int doctypeAt = result.indexOf("<!DOCTYPE");
                        if (doctypeAt > 0)
                            result = result.substring(0, doctypeAt);
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        str[0] = result.replace("\r\n\r\n", "");
                        if (str[0].startsWith("#")) {
                            Toast.makeText(ThermalPrinter.this, str[0], Toast.LENGTH_LONG).show();
                        } else {
                            LRDETAILS = str[0];

                            int recordEnd = LRDETAILS.indexOf("~");
                            // The first ~ record must hold at least 25 comma fields, since index
                            // 24 is read; fewer throw ArrayIndexOutOfBoundsException inside the
                            // callback before anything is printed.
                            String details[] = LRDETAILS.substring(0, recordEnd).split(",");
                            String CRTITLE = details[16].toString();
                            String CRDT = details[15].toString();
                            String CRNO = details[14].toString();
                            String HAMALI = details[1].toString();
                            String DDC = details[2].toString();
                            String MIS = details[3].toString();
                            String NOTICE = details[4].toString();
                            String DEM = details[5].toString();
                            String UNDER = details[6].toString();
                            String REFUND = details[7].toString();
                            String GCTOTAL = details[8].toString();
                            String CRTOTAL = details[9].toString();
                            String CRARREASE = details[10].toString();
                            String ODA = details[11].toString();
                            String REMARKA = details[12].toString();
                            String REMARKF = details[13].toString();
                            String EXCESS = details[17].toString();
                            String SHORT = details[18].toString();
                            String CRFOOTER = details[19].toString();
                            String NOA = details[20].toString();
                            // Joins two fields with a slash; for example 120 and 118 give 120/118.
                            String WEIGHT = details[21].toString() +"/"+ details[22].toString();
                            String SEGMENTCD = details[23].toString();
                            String SEGMENT = details[24].toString();

                            // Sets the 72 mm width and resets the printer before any styling; the
                            // title uses wider letter spacing, which is set back to 2 for the
                            // body.
                            mPrinter.setPrinterWidth(PrinterWidth.PRINT_WIDTH_72MM);
                            mPrinter.resetPrinter();
                            mPrinter.setAlignmentCenter();
                            mPrinter.setBoldOn();
                            mPrinter.setCharRightSpacing(10);
                            mPrinter.printTextLine("\nNORTHWIND CARRIERS\n");
                            mPrinter.setBoldOff();
                            mPrinter.setCharRightSpacing(2);
                            mPrinter.printTextLine("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                            if (LRDETAILS.length() > 0)
                                mPrinter.printTextLine("\nTEMPORARY CR COPY\n");
                            mPrinter.printLineFeed();
                            mPrinter.pixelLineFeed(50);
                            mPrinter.setAlignmentLeft();
                            mPrinter.printUnicodeText(CRTITLE);
                            mPrinter.printUnicodeText("CR  NO    : " + CRNO);
                            mPrinter.printUnicodeText("CR DT     : " + CRDT);
                            mPrinter.printUnicodeText("LR NO     : " + GCNO);
                            mPrinter.printTextLine("\n");
                            mPrinter.printTextLine("SEGMENT : " + SEGMENT + " [ " + SEGMENTCD + " ] \n");
                            mPrinter.printTextLine("WEIGHT  : " + WEIGHT + "\n");
                            mPrinter.printTextLine("NOA     : " + NOA + "\n");
                            if (LRDETAILS.length() > 0) {
                                mPrinter.printTextLine("---------------------------------------\n");
                                mPrinter.printTextLine("GC TOTAL : " + GCTOTAL + "\n");
                                // Each charge line prints only when its value parses above zero,
                                // so 0.00 is skipped and 15 is printed. An empty or non-numeric
                                // field makes Double.valueOf throw NumberFormatException, leaving
                                // the lines already sent as a partial ticket.
                                if (Double.valueOf(HAMALI)>0) mPrinter.printTextLine("HAMALI   : " + HAMALI + "\n");
                                if (Double.valueOf(DDC)>0) mPrinter.printTextLine("DDC      : " + DDC + "\n");
                                if (Double.valueOf(MIS)>0) mPrinter.printTextLine("MIS      : " + MIS + "\n");
                                if (Double.valueOf(NOTICE)>0) mPrinter.printTextLine("NOTICE   : " + NOTICE + "\n");
                                if (Double.valueOf(DEM)>0) mPrinter.printTextLine("DEM      : " + DEM + "\n");
                                if (Double.valueOf(UNDER)>0) mPrinter.printTextLine("UNDER    : " + UNDER + "\n");
                                if (Double.valueOf(REFUND)>0) mPrinter.printTextLine("REFUND   : " + REFUND + "\n");
                                if (Double.valueOf(ODA)>0) mPrinter.printTextLine("ODA      : " + ODA + "\n");
                                if (Double.valueOf(EXCESS)>0) mPrinter.printTextLine("EXCESS   : " + EXCESS + "\n");
                                if (Double.valueOf(SHORT)>0) mPrinter.printTextLine("SHORT    : " + SHORT + "\n");
                                // Arrears and the two remark fields print only when non-empty.
                                if (CRARREASE.length() > 0)
                                    mPrinter.printTextLine(CRARREASE + "\n");
                                if (REMARKF.length() > 0)
                                    mPrinter.printTextLine(REMARKF + "\n");
                                if (REMARKA.length() > 0)
                                    mPrinter.printTextLine(REMARKA + "\n");
                            }
                            mPrinter.printTextLine("---------------------------------------\n");
                            mPrinter.printUnicodeText("CR TOTAL : " + CRTOTAL + "\n");
                            mPrinter.printTextLine("---------------------------------------\n");
                            mPrinter.printTextLine(CRFOOTER + "\n");
                            mPrinter.printTextLine("powered by : FleetDesk+\n");
                            mPrinter.printUnicodeText("\n");
                            mPrinter.printLineFeed();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {
                    }
                })
                .createRequet()
                .sendRequestText();
        return SlipDetails;
    }

    /**
     * The parameters shadow the fields of the same names, and the receiver passes those fields in.
     * Unlike the two fetches, this request sends no IMEI and shows request exceptions as a toast.
     */
    private void PrintReceipt(String GCNO,String REPORTTYPE) {
        SlipDetails="";progressMessage = "pl wait ... Loading Details...";
        String service_url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";

        Map<String, String> postparam = new HashMap<String, String>();
        postparam.put("App", "NEWEXECAPP");
        postparam.put("CASE", "RECEIPT_DETAILS");
        postparam.put("GCNO", GCNO);
        postparam.put("BRCODE", GF.getBranchCode().toString());
        postparam.put("EMPID", GF.getEmpId().toString());
        postparam.put("REPORTTYPE", REPORTTYPE);
        postparam.put("ID", "0");
        postparam.put("TRNO", "0");
        postparam.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(ThermalPrinter.this)
                .toUrl(service_url)
                .withParams(postparam)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(ThermalPrinter.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        String result = resultText.getResponseText();
                        String str[] = {""};
                        int doctypeAt = result.indexOf("<!DOCTYPE");
                        if (doctypeAt > 0)
                            result = result.substring(0, doctypeAt);
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        str[0] = result.replace("\r\n\r\n", "");
                        if (str[0].startsWith("#")) {
                            Toast.makeText(ThermalPrinter.this, str[0], Toast.LENGTH_LONG).show();
                        } else {
                            LRDETAILS = str[0];
                            // The whole reply is split on commas with no ~ record handling, so a
                            // trailing ~ or line break stays part of the last field. At least 11
                            // fields are needed, since index 10 is read.
                            String details[] = LRDETAILS.split(",");
                            String ID = details[0].toString();
                            String BRANCH = details[1].toString();
                            String TRDT = details[2].toString();
                            String AMT = details[3].toString();
                            String NAME = details[4].toString();
                            String splace = details[5].toString();
                            String EXCESS = details[6].toString();
                            String LRNO = details[7].toString();
                            String RCPTFOOTER = details[8].toString();
                            String AMTWRDS = details[9].toString();
                            String MOBKLNO = details[10].toString();

                            mPrinter.setPrinterWidth(PrinterWidth.PRINT_WIDTH_72MM);
                            mPrinter.resetPrinter();
                            mPrinter.setAlignmentCenter();
                            mPrinter.setBoldOn();
                            mPrinter.setCharRightSpacing(10);
                            mPrinter.printTextLine("\nNORTHWIND CARRIERS\n");
                            mPrinter.setBoldOff();
                            mPrinter.setCharRightSpacing(2);
                            mPrinter.printTextLine("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                            if (LRDETAILS.length() > 0)
                                mPrinter.printTextLine("\nCASH RECEIPT\n");
                            mPrinter.printLineFeed();
                            mPrinter.printTextLine("BRANCH CODE. " + BRANCH + "\n");
                            mPrinter.printTextLine("MOBILE NO.   " + MOBKLNO + "\n");
                            mPrinter.pixelLineFeed(50);
                            mPrinter.setAlignmentLeft();
                            mPrinter.setBoldOn();
                            mPrinter.printTextLine(NAME);
                            mPrinter.setBoldOff();
                            mPrinter.printTextLine("\n");
                            mPrinter.printTextLine("TRDATE    : " + TRDT + "\n");
                            mPrinter.printTextLine("REF NO(ID): " + ID + "\n");
                            mPrinter.printTextLine("LR NO     : " + LRNO + "\n");
                            mPrinter.printTextLine("\n");
                            mPrinter.printTextLine("FROM      : " + splace + "\n");
                            mPrinter.printTextLine("\n");
                            mPrinter.printTextLine("AMOUNT    : " + AMT + "\n");
                            mPrinter.printTextLine("TOWARDS   : \n");
                            mPrinter.printTextLine(EXCESS + "\n");
                            mPrinter.printTextLine("---------------------------------------\n");
                            mPrinter.printTextLine("IN WORDS  : " + AMTWRDS + "\n");
                            mPrinter.printTextLine("---------------------------------------\n");
                            mPrinter.printTextLine(RCPTFOOTER + "\n");
                            mPrinter.printTextLine("powered by : FleetDesk+\n");
                            mPrinter.printUnicodeText("\n");
                            mPrinter.printLineFeed();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {
                        Toast.makeText(getBaseContext(),exception.getMessage().toString(),Toast.LENGTH_LONG).show();
                    }
                })
                .createRequet()
                .sendRequestText();
    }

    public class WebAppInterface {
        /**
         * Context used to build the toast.
         */
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Show a toast from the web page */
        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prints the parts slip off the main thread: onPreExecute disables Print and shows the shared
     * dialog, doInBackground sends the whole slip and waits, and onPostExecute disconnects,
     * re-enables Print and cancels the dialog. Header values are read from the activity fields.
     */
    private class SlipPrint extends AsyncTask<String, Void, Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            btnPrint.setEnabled(false);

            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Printing ...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            String str[] = {""};
            // The local copy shadows the field and is consumed record by record below; an empty
            // string selects the requisition title and skips the item table.
            String SlipDetails = params[0];
            mPrinter.setPrinterWidth(PrinterWidth.PRINT_WIDTH_72MM);
            mPrinter.resetPrinter();
            mPrinter.setAlignmentCenter();
            mPrinter.setBoldOn();
            mPrinter.setCharRightSpacing(10);
            mPrinter.printTextLine("\nNORTHWIND CARRIERS\n");
            mPrinter.setBoldOff();
            // Character spacing drops to 0 after the title, where the CR and receipt layouts use
            // 2.
            mPrinter.setCharRightSpacing(0);
            mPrinter.printTextLine("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            if (SlipDetails.length() > 0)
                mPrinter.printTextLine("\nSPARE PARTS SLIP\n");
            else
                mPrinter.printTextLine("\nPARTS REQUISITION SLIP\n");
            mPrinter.printLineFeed();
            mPrinter.pixelLineFeed(50);
            mPrinter.setAlignmentLeft();
            mPrinter.printUnicodeText("WORKSHOP    : "+WSHP);
            mPrinter.printUnicodeText("SLIP NO     : "+SLIPNO);
            mPrinter.printUnicodeText("SLIP DT     : "+TDATE);
            mPrinter.printUnicodeText("VEH NO     : "+VEHNO);
            mPrinter.printTextLine(MODEL+"\n");
            if (SlipDetails.length() > 0) {
                mPrinter.printTextLine("---------------------------------------\n");
                // Right-aligns each title to a fixed width: QTY is padded to 26 characters and
                // RACK to 7, giving a 42-character header after PART NAME.
                String title1 = String.format("%1$26s", "QTY");
                String title2 = String.format("%1$7s", "RACK");
                mPrinter.printTextLine("PART NAME"+title1+title2+"\n");
                mPrinter.printTextLine("---------------------------------------\n");
                // records are separated by "~", fields by ","
                while (SlipDetails.length() > 0) {
                    int recordEnd = SlipDetails.indexOf("~");
                    String slipdtl[] = SlipDetails.substring(0, recordEnd).split(",");
                    String partname = slipdtl[1].toString();
                    String qtyColumn = String.format("%1$37s", slipdtl[3]);
                    String rackColumn = String.format("%1$7s", slipdtl[2]);
                    mPrinter.printTextLine(partname+"\n");
                    mPrinter.printTextLine(qtyColumn+rackColumn+"\n");
                    SlipDetails = SlipDetails.substring(recordEnd + 1);
                }
            }

            mPrinter.printTextLine("---------------------------------------\n");
            mPrinter.printTextLine(EMPNAME+"\n");
            mPrinter.printLineFeed();
            try {
                // This sleep runs on the background thread and waits 6 s before disconnecting,
                // which gives the printer time to finish the buffered job.
                Thread.sleep(6000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after the wait and ends the connection opened by the Print
            // button, so the next print needs a new connect and a new status 3 broadcast.
            mPrinter.disconnectFromPrinter();
            btnPrint.setEnabled(true);
            progressDialog.cancel();
        }
    }
}
