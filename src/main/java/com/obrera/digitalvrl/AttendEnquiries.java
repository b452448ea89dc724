/*
 * Shows a manager the pending customer enquiries from the booking server and lets them pick one,
 * contact the customer, open a route map, or post remarks against it. onCreate binds the views,
 * reads the TOTLEAVES extra and calls CheckEnquiries, which posts a CUST_PENDINGENQUIRY request
 * and rebuilds the table from a reply of '~'-terminated, comma-separated records. Tapping an
 * enquiry number fills the shared fields MessageDisplay, MapFLoc, MapTLoc, txtId and txtMOBILENO,
 * which the call, share, email and map handlers then read, so those actions work only after a row
 * is selected. When there are no enquiries, or on Skip, the screen moves on to AnySuggestions when
 * TotalLeaves is zero and to AuthorizeLeave otherwise. Saving remarks posts UPDATE_PENDINGENQUIRY
 * and, unless the reply starts with '#', clears the selection and reloads the list.
 */
package com.obrera.digitalvrl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.EmployeeDetails.AuthorizeLeave;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class AttendEnquiries extends AppCompatActivity {

    /**
     * Shared by both requests: each pre-send callback creates a new dialog into this field, and
     * the matching success callback dismisses whichever one it currently holds.
     */
    ProgressDialog progressDialog;
    /**
     * Read inside the pre-send callback, so it must be set before the request is sent.
     */
    String ProgressMessage;
    GlobalFunctions GF;
    /**
     * Counts the records parsed from the latest list reply; it is reset at the start of each
     * parse, and a value of zero after the loop triggers navigation away.
     */
    int Records = 0;

    /**
     * Child 0 of TBLENQ is kept as the header because the clearing loop starts at index 1; each
     * enquiry then adds two children, a data row followed by a thin separator row.
     */
    TableLayout TBLENQ;
    ScrollView scrlENQ;
    EditText edtRemarks;
    /**
     * Hold the currently selected enquiry number and mobile number; while either is empty, the
     * share, email and map actions refuse to run.
     */
    TextView txtId,txtMOBILENO ;
    Button btnRemarks,btnSkip;
    ImageView imgemail,imgmap,imgwhatsapp;

    /**
     * MessageDisplay is the text built when a row is tapped, and MapFLoc/MapTLoc are that row's
     * from and to locations with '^' turned back into ','. They start empty, so a map tap does
     * nothing until a row has been chosen.
     */
    String MessageDisplay ="", MapFLoc = "",MapTLoc = "" ;
    /**
     * Chooses the next screen when there is nothing to attend: zero leads to suggestions, and any
     * other value leads to leave authorization.
     */
    Integer TotalLeaves ;

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_attendenquiry);

        TBLENQ = (TableLayout)findViewById(R.id.TBLENQ);
        scrlENQ = (ScrollView)findViewById(R.id.scrlENQ);
        edtRemarks =  (EditText)findViewById(R.id.edtRemarks);
        txtId =  (TextView)findViewById(R.id.txtID);
        txtMOBILENO =  (TextView)findViewById(R.id.txtMOBILENO);
        btnRemarks = (Button)findViewById(R.id.btnUpdate);
        imgemail = (ImageView)findViewById(R.id.imgemail);
        imgmap = (ImageView)findViewById(R.id.imgmap);
        imgwhatsapp = (ImageView)findViewById(R.id.imgwhatsapp);
        btnSkip = (Button)findViewById(R.id.btnSkip);

        // The application object supplies the server address parts, the employee id and the screen
        // height used below.
        GF=((GlobalFunctions)getApplicationContext());
        final Bundle extras = getIntent().getExtras();
        // Without extras the count defaults to 0. With extras, TOTLEAVES must hold a numeric
        // string; a missing key or non-numeric text makes Integer.valueOf throw
        // NumberFormatException here.
        if(extras == null) {
            TotalLeaves = 0;
        }else{
            TotalLeaves = Integer.valueOf(extras.getString("TOTLEAVES"));
        }

        // The employee id string is converted to int and sent as MANAGERID; the request is
        // asynchronous, so the listeners below are bound before the reply arrives.
        CheckEnquiries(Integer.valueOf(GF.getEmpId()));
        // Keeps the enquiry list at least half the screen height tall, even when it holds few
        // rows.
        scrlENQ.setMinimumHeight(GF.getScreenHeight() / 2);

        txtMOBILENO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a 10-digit number gets the "91" prefix, so 0123456789 becomes 910123456789.
                // A second tap sees length 12 and leaves it unchanged, which stops the prefix from
                // being added twice.
                if(txtMOBILENO.length() == 10){
                    txtMOBILENO.setText("91" + txtMOBILENO.getText().toString());
                }
                // The mask is applied only on tap, so the digits become a phone link from then on.
                txtMOBILENO.setAutoLinkMask(Linkify.PHONE_NUMBERS);

                AlertDialog.Builder builder2 = new AlertDialog.Builder(AttendEnquiries.this);
                // A confirmation dialog shows the selected enquiry number; only OK places the
                // call, while CANCEL or the back key just closes the dialog.
                builder2.setMessage("Enquiry No. " + txtId.getText().toString())
                        .setTitle("Call Customer ?...").setCancelable(true)
                        .setNegativeButton("CANCEL",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setIcon(R.drawable.digitalvrl)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // ACTION_CALL dials without asking, so the app needs the
                                // CALL_PHONE permission; without it the SecurityException is
                                // caught and shown as a toast.
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                // The trimmed label text gets a leading "+", so the prefixed
                                // example above becomes tel:+910123456789; a number of any other
                                // length is dialled as shown, with the plus in front.
                                callIntent.setData(Uri.parse("tel:+" + txtMOBILENO.getText().toString().trim()));
                                GlobalFunctions.startCall(AttendEnquiries.this, callIntent);

                                dialog.cancel();
                            }
                        });

                AlertDialog alert2 = builder2.create();
                alert2.show();
            }
        });
        imgwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // Both the enquiry number and the mobile number must be filled in, which
                    // happens when a row is tapped; otherwise an info alert is shown instead.
                    if (txtId.getText().length() > 0 && txtMOBILENO.getText().length() > 0 ){

                        // Shares the full enquiry text built when the row was selected, including
                        // the directions link.
                        String message = MessageDisplay;
                        Intent waIntent = new Intent(Intent.ACTION_SEND);
                        // Restricting the send intent to one package means startActivity throws
                        // ActivityNotFoundException when that app is missing; the inner catch
                        // shows this as a toast.
                        waIntent.setPackage("com.whatsapp");
                        waIntent.putExtra(Intent.EXTRA_TEXT, message);
                        waIntent.setType("text/*");
                        waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        try {
                            startActivity(waIntent);

                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(AttendEnquiries.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                        }
                    }else{
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(AttendEnquiries.this, "Info",
                                "Select Enquiry No First , then go for email option.!!! ",
                                true);
                    }

                }catch(Exception ex){
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(AttendEnquiries.this, "Error !!! ",
                            ex.getMessage().toString(),
                            true);
                }
            }
        });
        imgemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same selection guard as the share action: both labels must be non-empty.
                if (txtId.getText().length() > 0 && txtMOBILENO.getText().length() > 0 ){

                    try{
                        Intent email = new Intent(Intent.ACTION_SEND);
                        // The recipient list holds one empty address, so the user types the
                        // recipient in the mail app; the subject carries the enquiry number.
                        email.putExtra(Intent.EXTRA_EMAIL,  new String[]{""});
                        email.putExtra(Intent.EXTRA_SUBJECT, "DIGITAL VRL+ Enquiry Details. No - " + txtId.getText().toString());
                        email.putExtra(Intent.EXTRA_TEXT,  MessageDisplay  );
                        // The message/rfc822 type, together with createChooser, offers
                        // mail-capable apps and asks the user to choose each time, without
                        // remembering a default.
                        email.setType("message/rfc822");

                        startActivity(Intent.createChooser(email, "Choose an Email client :"));

                    }catch (Exception ex){

                        Toast.makeText(AttendEnquiries.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();

                    }

                }else{
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(AttendEnquiries.this, "Info",
                            "Select Enquiry No First , then go for email option.!!! ",
                            true);
                }
            }
        });
        imgmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The map also needs both locations; when any of the four values is empty, the tap
                // is ignored without an alert, unlike the share and email actions.
                if (txtId.getText().length() > 0 && txtMOBILENO.getText().length() > 0 && MapFLoc.length() > 0 && MapTLoc.length() > 0){
                    // MapFromTo receives DATATYPE "DIRECTION" plus the raw from and to location
                    // strings as extras.
                    Intent intLgnRemail = new Intent(AttendEnquiries.this, MapFromTo.class);
                    intLgnRemail.putExtra("DATATYPE","DIRECTION" );
                    intLgnRemail.putExtra("FLOC",MapFLoc );
                    intLgnRemail.putExtra("TLOC",MapTLoc );
                    startActivity(intLgnRemail);
                }
            }
        });
    }

    /**
     * Loads the pending enquiries for EmpId and rebuilds the table. It also binds the Skip and
     * Save-remarks listeners, which capture EmpId; since it runs again after each successful
     * remark update, those listeners are replaced on each reload.
     */
    private void CheckEnquiries(final int EmpId) {


        // The same booking endpoint serves both the list request and the remark update; only the
        // CASE parameter differs.
        String uri =
                GF.Serverhttp
                        + GF.ServerIp + "/" +GF.ServerPrefix
                        + "/Accounts/MobileApp-Booking.aspx";

        ProgressMessage = "pl wait..... Loading." ;

        Map<String, String> parms = new HashMap<>();
        parms.put("App", "Booking" );
        parms.put("CASE", "CUST_PENDINGENQUIRY" );
        parms.put("MANAGERID", String.valueOf(EmpId));
        // The random ABC value makes the parameters of each request differ from the previous ones.
        parms.put("ABC", String.valueOf(Math.random() ) );

        // Pre-send shows the progress dialog and success parses the reply; the failure callback is
        // left empty, so a failed request changes no rows.
        WatchVolleyResponse.with(AttendEnquiries.this)
                .toUrl(uri)
                .withParams(parms)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // Not cancelable, so the user cannot dismiss it; only the success callback
                        // dismisses it.
                        progressDialog = new ProgressDialog(AttendEnquiries.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {

                        String response =  result.getResponseText();
                        // The dialog is dismissed before parsing, so it closes whichever way the
                        // parsing ends.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        int smlFontsize;
                        int normalFontsize;
                        try {

                            //DATA.EnquiryNo , EnquiryDate , MOBILENO , FSTATE , FCITY , FADDRESS , FLOCATION , TSTATE , TCITY , TADDRESS , TLOCATION , PRIORITY , MATERIAL_DES
                            String results[]  =  {""};

                            Records = 0 ;
                            // Drops everything from the first "<!DOCTYPE" onward. Because the test
                            // is s > 0, a reply that starts with the marker (index 0) or lacks it
                            // (-1) is left as is.
                            int  s = response.indexOf("<!DOCTYPE") ;
                            if(s > 0) {
                                response = response.substring(0, s);
                            }
                            // Removes every "\r\n\r\n" pair, so a reply holding only such padding
                            // becomes empty and parses as zero records.
                            response = response.replace("\r\n\r\n", "");
                            // A reply starting with '#' is a status, not data. "#NO RECORDS" moves
                            // on to the next screen and finishes this one; any other '#' reply
                            // returns and leaves the table untouched.
                            if (response.startsWith("#") ) {

                                if (response.startsWith("#NO RECORDS") ) {


                                       if(TotalLeaves == 0 ) {
                                           Intent suggestions = new Intent(AttendEnquiries.this, AnySuggestions.class);
                                           startActivity(suggestions);
                                       }else {
                                           Intent authorizeLeave = new Intent(AttendEnquiries.this, AuthorizeLeave.class);
                                           startActivity(authorizeLeave);
                                       }

                                      // Finishing here removes this screen from the back stack, so
                                      // Back does not return to an empty list.
                                      finish();


                                }
                                return;
                            }

                            // getDimension returns pixels, and dividing by the density gives back
                            // the dp value for setTextSize, which takes sp. For example, 14dp at
                            // density 2.0 is 28px, and 28 / 2 = 14.
                            smlFontsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                            normalFontsize = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
                            int headerFont = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

                        } catch (Exception ex) {
                            // Any failure in the steps above shows the message as a toast and
                            // abandons the load before the table is cleared.
                            Records = 0;
                            Toast.makeText(AttendEnquiries.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                            return;
                        }

                        try {
                            // Removes every child after the header on each reload, clearing both
                            // old data rows and separators; if the cast fails, the catch returns
                            // without adding new rows.
                            while (TBLENQ.getChildCount() > 1) {
                                TableRow itemToRemove = (TableRow) TBLENQ.getChildAt(1);
                                TBLENQ.removeView(itemToRemove);
                            }
                        } catch (Exception ex) {
                            return;
                        }

                        // Each pass consumes one record ending in '~'. For example, "A,...~B,...~"
                        // yields two rows. A trailing chunk without '~' makes indexOf return -1,
                        // so substring throws and the loop stops.
                        while( response.length() > 0 ){

                            String EnqNo,EnqOn,CustMobile,FState,FCity,FAddress,FLoc,TState,TCity,TAddress,TLoc,Priority,MatDescr,category ;
                            TextView txtEnqDate,txtEnqFromTo,txtEnqmobile,txtEnqCat;
                            String results[]  =  {""};
                            String line = "";

                            try {

                                // Incremented before parsing, so a pass that then fails still
                                // counts. As a result, Records stays 0 only when the cleaned reply
                                // is empty.
                                Records += 1;
                                int s = response.indexOf("~");
                                line = response.substring(0, s);
                                // A record needs 14 fields. split(",") drops trailing empty
                                // strings, so a record whose last fields are blank gives a shorter
                                // array; the resulting index exception ends the loop, and the rows
                                // added so far stay.
                                results = line.split(",");
                                EnqNo = results[0].toString();
                                EnqOn = results[1].toString();
                                CustMobile = results[2].toString();
                                FState = results[3].toString();
                                FCity = results[4].toString();
                                // Commas inside free-text fields travel as '^' because ','
                                // separates the fields; they are restored here for display.
                                FAddress = results[5].toString().replace("^", ",");
                                FLoc = results[6].toString().replace("^", ",");
                                TState = results[7].toString();
                                TCity = results[8].toString();
                                TAddress = results[9].toString().replace("^", ",");
                                TLoc = results[10].toString().replace("^", ",");
                                Priority = results[11].toString();
                                MatDescr = results[12].toString().replace("^", ",");
                                category = results[13].toString();

                                // Declared final so the click listener below can highlight this
                                // particular row.
                                final TableRow row = new TableRow(getBaseContext());
                                row.setPadding(5, 10, 0, 0);
                                TextView txtEnqID = new TextView(getBaseContext());
                                txtEnqID.setTextColor(Color.RED);
                                txtEnqID.setPadding(10, 10, 10, 10);
                                txtEnqID.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                txtEnqID.setTextSize(normalFontsize);
                                txtEnqID.setGravity(Gravity.LEFT);
                                // Only the enquiry-number cell is clickable; tapping it selects
                                // the record for every other action on the screen.
                                txtEnqID.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Built from this row's captured values, and the
                                        // directions link uses the restored location text directly
                                        // as origin and destination.
                                        MessageDisplay  = "PRIORITY LEVEL :" + Priority + "\n\n" +
                                                "MATERIAL DESCRIPTION :\n" + MatDescr + " \n\n" +
                                                "FROM STATE :" + FState + " \n" +
                                                "FROM CITY :" + FCity + " \n" +
                                                "FROM ADDRESS : \n" + FAddress + "\nLOCATION . " + FLoc + "\n\n" +
                                                "TO STATE :" + TState + " \n" +
                                                "TO CITY :" + TCity + " \n" +
                                                "TO ADDRESS :\n" + TAddress + "\nLOCATION . " + TLoc + "\n\n" +
                                                "MOBILE NO :" + CustMobile  +
                                                "\n\n** If Booked reply with the LRNO for Documentation purpose." +
                                                "\n\nDIRECTION : https://www.google.com/maps/dir/?api=1&origin=" + FLoc + "&destination=" + TLoc + "&travelmode=BUS" ;

                                        // Prepending in two steps makes the final text start with
                                        // the enquiry number, then the date, then the details
                                        // above.
                                        MessageDisplay = "ENQUIRY DATE . " + EnqOn + "\n" + MessageDisplay ;
                                        MessageDisplay = "ENQUIRY NO. " + EnqNo + "\n" + MessageDisplay ;

                                        // Copying the row's values into the shared fields is what
                                        // lets the call, share, email and map handlers act on this
                                        // enquiry.
                                        MapFLoc = FLoc;
                                        MapTLoc = TLoc;
                                        txtId.setText(EnqNo);
                                        txtMOBILENO.setText(CustMobile);


                                        // Every child from index 1 is reset to white, including
                                        // the separators that are already white; then this row
                                        // alone is highlighted, so one row at most stands out.
                                        for (int i = 1; i < TBLENQ.getChildCount(); i++) {
                                            View viewtab = TBLENQ.getChildAt(i);
                                            if (viewtab instanceof TableRow) {
                                                ((TableRow) viewtab).setBackgroundColor(Color.parseColor("#FFFFFF"));
                                            }
                                        }
                                        row.setBackgroundColor(Color.parseColor("#ECEFA8"));

                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(AttendEnquiries.this, "Info",
                                                MessageDisplay,
                                                true);
                                    }
                                });

                                // The date, route, mobile and category cells share the small font,
                                // while the enquiry number uses the normal size.
                                txtEnqDate = new TextView(getBaseContext());
                                txtEnqDate.setTextColor( Color.parseColor("#006666"));
                                txtEnqDate.setPadding(10, 10, 10, 10);
                                txtEnqDate.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                txtEnqDate.setGravity(Gravity.LEFT);
                                txtEnqDate.setTextSize(smlFontsize);

                                txtEnqFromTo = new TextView(getBaseContext());
                                txtEnqFromTo.setTextColor( Color.parseColor("#006666"));
                                txtEnqFromTo.setPadding(10, 10, 10, 10);
                                txtEnqFromTo.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                txtEnqFromTo.setGravity(Gravity.LEFT);
                                txtEnqFromTo.setTextSize(smlFontsize);

                                txtEnqmobile = new TextView(getBaseContext());
                                txtEnqmobile.setTextColor( Color.parseColor("#006666"));
                                txtEnqmobile.setPadding(10, 10, 10, 10);
                                txtEnqmobile.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                txtEnqmobile.setGravity(Gravity.LEFT);
                                txtEnqmobile.setTextSize(smlFontsize);

                                txtEnqCat = new TextView(getBaseContext());
                                txtEnqCat.setTextSize(smlFontsize);

                                txtEnqID.setText(EnqNo);
                                txtEnqDate.setText(EnqOn);
                                // The route cell shows "from state - to state", and the last cell
                                // shows "category - material".
                                txtEnqFromTo.setText(FState + " - " + TState);
                                txtEnqmobile.setText(CustMobile);
                                txtEnqCat.setText(category + " - " + MatDescr);

                                row.addView(txtEnqID);
                                row.addView(txtEnqDate);
                                row.addView(txtEnqFromTo);
                                row.addView(txtEnqmobile);
                                row.addView(txtEnqCat);

                                // A separator row holds a white text view 2 pixels high; setHeight
                                // takes pixels, not dp.
                                TableRow lineRow =  new TableRow(getBaseContext());
                                lineRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                TextView txtline = new TextView(getBaseContext());
                                txtline.setTextColor(Color.WHITE);
                                txtline.setHeight(2);
                                lineRow.addView(txtline);

                                // The data row is added before its separator, so each enquiry
                                // occupies two consecutive children of the table.
                                TBLENQ.addView(row);
                                TBLENQ.addView(lineRow);



                                // Advances past the '~' so that the next pass reads the following
                                // record.
                                response = response.substring(s + 1);


                            } catch (Exception ex) {
                                break;
                            }
                        }

                        // This branch runs only when nothing was left to parse. Unlike the "#NO
                        // RECORDS" path, it does not call finish, so this screen stays on the back
                        // stack.
                        if (Records == 0){

                            if(TotalLeaves == 0 ) {
                                Intent suggestions = new Intent(AttendEnquiries.this, AnySuggestions.class);
                                startActivity(suggestions);
                            }else {
                                Intent authorizeLeave = new Intent(AttendEnquiries.this, AuthorizeLeave.class);
                                startActivity(authorizeLeave);
                            }

                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {
                    }
                }).createRequet().sendRequestText();


        // Skip applies the same TotalLeaves rule and also leaves this screen on the back stack.
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(TotalLeaves == 0 ) {
                    Intent suggestions = new Intent(AttendEnquiries.this, AnySuggestions.class);
                    startActivity(suggestions);
                }else {
                    Intent authorizeLeave = new Intent(AttendEnquiries.this, AuthorizeLeave.class);
                    startActivity(authorizeLeave);
                }


            }
        });

        btnRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A selected enquiry and non-empty remarks are both required; otherwise an info
                // alert asks for the details.
                if (txtId.getText().length() > 0 && edtRemarks.getText().length() > 0 ){

                    String uri =
                            GF.Serverhttp
                                    + GF.ServerIp + "/" +GF.ServerPrefix
                                    + "/Accounts/MobileApp-Booking.aspx";

                    ProgressMessage = "pl wait..... Loading." ;

                    Map<String, String> parms = new HashMap<>();
                    parms.put("App", "Booking" );
                    parms.put("CASE", "UPDATE_PENDINGENQUIRY" );
                    parms.put("MANAGERID", String.valueOf(EmpId));
                    // The enquiry number comes from the selection label, and the remarks are sent
                    // exactly as typed.
                    parms.put("ENQNO",  txtId.getText().toString());
                    parms.put("REMARKS",  edtRemarks.getText().toString());
                    parms.put("ABC", String.valueOf(Math.random() ) );

                    WatchVolleyResponse.with(AttendEnquiries.this)
                            .toUrl(uri)
                            .withParams(parms)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(AttendEnquiries.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {

                                    String response =  result.getResponseText();
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    try {


                                        String results[]  =  {""};

                                        int  s = response.indexOf("<!DOCTYPE") ;
                                        if(s > 0) {
                                            response = response.substring(0, s);
                                        }
                                        response = response.replace("\r\n\r\n", "");

                                        // The server's reply is shown to the user whatever it
                                        // says, including '#' status replies.
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(AttendEnquiries.this, "Info",
                                                response,
                                                true);

                                        // A reply not starting with '#' counts as success:
                                        // clearing txtId blocks the share, email and map guards
                                        // until a new row is tapped, and the reload rebuilds the
                                        // list.
                                        if(!response.startsWith("#")) {

                                            txtId.setText("");
                                            txtMOBILENO.setText("");
                                            edtRemarks.setText("");
                                            CheckEnquiries(Integer.valueOf(GF.getEmpId()));
                                        }

                                    } catch (Exception ex) {
                                        // A parsing or display failure is reported as a toast; the
                                        // selection and remarks are then kept.
                                        Toast.makeText(AttendEnquiries.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    }

                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {
                                }
                            }).createRequet().sendRequestText();


                }else{
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(AttendEnquiries.this, "Info", "pl Enter all the details. ",true);
                }
            }
        });


    }
}
