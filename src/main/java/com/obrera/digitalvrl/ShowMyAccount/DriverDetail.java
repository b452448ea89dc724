/*
 * Shows a driver's record and lets the user request an OTP for that driver. Both happen through
 * ConnectServer, which is started for a result, so every server reply comes back through
 * onActivityResult. That method tells the two kinds of reply apart by which extra is present,
 * fills in the labels, and keeps image paths in fields for the two image click handlers. The login
 * type in GlobalFunctions decides whether the driver id can be typed in or is fixed. The last id
 * requested is kept in the "drvlogin" preferences, so it can be filled in again later.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.BarcodeEncoder;
import com.obrera.digitalvrl.BitmapImageView;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The views are looked up in onActivityCreated, after onCreateView has inflated the layout. The
 * image handlers are set up only in onActivityResult, so the two images do nothing until the first
 * result arrives.
 */
public class DriverDetail extends Fragment {
    GlobalFunctions GF;
    EditText eddrvid;
    Button btnDsp,btnotp;
    TextView tvDrvId,tvName,tvLicenceNo,tvLicenceDT,tvPolcNo,tvPolcDT,tvContactNo,tvBankAcNo,tvState,tvBarred,tvResigned,tvLBranch,tvVehicleNo,tvInOut,tvINTime,tvOutTime,tvHeader;
    /**
     * URLString is rebuilt before each request. strFileName and uploadedon hold the licence copy
     * file name and its date from the last GETDRVDTL reply, and the imgDL handler reads them when
     * it is clicked.
     */
    String drvid,URLString,strFileName,uploadedon;
    private KeyListener listener;
    int requestCode;
    /**
     * Passed as the intent action to ShowImageView for both image viewers.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    ImageView imgDL,imgdrv2;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    /**
     * Read from the "drvfound" preference, which the display button sets to true once an id has
     * been entered.
     */
    private Boolean DrvFound;
    String DrvImagePath="";

    /**
     * Encodes with UTF-8, which every Java platform must support, so the catch should not be
     * reached; it rethrows unchecked so callers need no try block. For example, "AB 12" becomes
     * "AB+12".
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only inflates the layout. The views are found through getActivity() in onActivityCreated, so
     * their ids must be in the activity's view tree once this view is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sma_driverdetail, container, false);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        eddrvid=(EditText) getActivity().findViewById(R.id.edtdrvid);
        btnDsp=(Button)getActivity().findViewById(R.id.btndsp);
        btnotp=(Button)getActivity().findViewById(R.id.btnotp);
        tvDrvId=(TextView)getActivity().findViewById(R.id.tvdrvid);
        tvName=(TextView)getActivity().findViewById(R.id.tvName);
        tvLicenceNo=(TextView)getActivity().findViewById(R.id.tvLicence);
        tvLicenceDT=(TextView)getActivity().findViewById(R.id.tvLicRenDate);
        tvPolcNo=(TextView)getActivity().findViewById(R.id.tvPolicyNo);
        tvPolcDT=(TextView)getActivity().findViewById(R.id.tvPolExpiry);
        tvContactNo=(TextView)getActivity().findViewById(R.id.tvContactNo);
        tvBankAcNo=(TextView)getActivity().findViewById(R.id.tvBankacno);
        tvState=(TextView)getActivity().findViewById(R.id.tvState);
        tvBarred=(TextView)getActivity().findViewById(R.id.tvBarred);
        tvResigned=(TextView)getActivity().findViewById(R.id.tvResigned);
        tvLBranch=(TextView)getActivity().findViewById(R.id.tvLBranch);
        tvVehicleNo=(TextView)getActivity().findViewById(R.id.tvVehicleNo);
        tvINTime=(TextView)getActivity().findViewById(R.id.tvVehInTime);
        tvOutTime=(TextView)getActivity().findViewById(R.id.tvVehOutTime);
        tvInOut=(TextView)getActivity().findViewById(R.id.tvVehINOUT);
        imgDL=(ImageView) getActivity().findViewById(R.id.imgDL);
        imgdrv2=(ImageView) getActivity().findViewById(R.id.imgdrv2);

        // Underlines the contact number so it looks tappable; its click handler below places a
        // call.
        tvContactNo.setPaintFlags(tvContactNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        listener=eddrvid.getKeyListener();

        // Casts the application context, which works only if the app's Application class is
        // GlobalFunctions; its server settings, login type and phone numbers are used throughout.
        GF=(GlobalFunctions) getActivity().getApplicationContext();

        loginPreferences = getActivity().getSharedPreferences("drvlogin", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        DrvFound = loginPreferences.getBoolean("drvfound", false);

        // Login type "V" lets the user type any driver id and tap the images. Any other type locks
        // the field to GF.getDSPDriverId().
        if(GF.getLoginType().equals("V"))
        {
            eddrvid.setEnabled(true);
            eddrvid.setClickable(true);
            btnDsp.setClickable(true);
            eddrvid.setFocusable(true);
            imgDL.setClickable(true);
            imgdrv2.setClickable(true);

            if(DrvFound){
                eddrvid.setText(loginPreferences.getString("drvid",""));

                loginPrefsEditor.putString("drvid", eddrvid.getText().toString());
                loginPrefsEditor.commit();
                // The id is already filled in, so the soft keyboard is kept hidden.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }else{
            eddrvid.setEnabled(false);
            eddrvid.setClickable(false);
            btnDsp.setClickable(true);
            eddrvid.setFocusable(false);
            eddrvid.setText(GF.getDSPDriverId());
            imgDL.setClickable(false);
            imgdrv2.setClickable(false);
        }

        btnDsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (eddrvid.getText().length()>0)
                    {
                        try{
                            // The flag and id are saved before the request is sent, so a later "V"
                            // login fills in this id even if the request fails.
                            loginPrefsEditor.putBoolean("drvfound", true);
                            loginPrefsEditor.putString("drvid", eddrvid.getText().toString());
                            loginPrefsEditor.commit();

                            // After encoding, the driver id is wrapped in single quotes in the
                            // query. For example, id "D 7" gives driverid='D+7'. The ACT extra
                            // tells ConnectServer which case it is handling.
                            URLString =  GF.Serverhttp + GF.ServerIp+ "/" +GF.ServerPrefix+ "/Accounts/DriverMobileApp.aspx?CASE=GETDRVDTL&driverid='"+encodeParam(eddrvid.getText().toString())+"'&new=1";
                            Intent intent = new Intent(getActivity(), ConnectServer.class);

                            intent.putExtra("UID",eddrvid.getText().toString());
                            intent.putExtra("ACT","GETDRVDTL");
                            intent.putExtra("URLD",URLString);
                            // requestCode is never assigned, so it is the int default of 0.
                            // onActivityResult ignores it and branches on the reply's extras
                            // instead.
                            startActivityForResult(intent,requestCode);
                        }catch(Exception ex){
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info",ex.getMessage().toString(),true);
                        }
                    }
                    else
                    {
                        // An empty id gives a modal dialog that can only be closed with OK, and no
                        // request is sent.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                        alertDialogBuilder.setMessage("Please provide Driver Id")
                                .setCancelable(false)
                                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }catch(Exception ex){
                    Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
        });

        btnotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An OTP is requested only if one of the device's three numbers, with every "+91"
                // removed, equals the trimmed contact number on screen, or if GF.getSUser() is 1.
                // For example, "+919876543210" becomes "9876543210" and matches a contact of "
                // 9876543210 ". Before details are loaded the contact label has no value, so only
                // the getSUser() case passes.
                if(GF.getMobileNo().toString().replace("+91","").equals(tvContactNo.getText().toString().trim()) ||
                   GF.getMobileNo2().toString().replace("+91","").equals(tvContactNo.getText().toString().trim()) ||
                   GF.getMobileNo3().toString().replace("+91","").equals(tvContactNo.getText().toString().trim()) ||
                   GF.getSUser()==1)
                {
                    // All three device numbers are sent, each with "+91" removed, URL-encoded and
                    // quoted like the driver id.
                    URLString =  GF.Serverhttp + GF.ServerIp+ "/" +GF.ServerPrefix+ "/Accounts/DriverMobileApp.aspx?CASE=GETDRVOTP&driverid='"+encodeParam(eddrvid.getText().toString())+"'&Mobile1='"+encodeParam(GF.getMobileNo().toString().replace("+91",""))+"'&Mobile2='"+encodeParam(GF.getMobileNo2().toString().replace("+91",""))+"'&Mobile3='"+encodeParam(GF.getMobileNo3().toString().replace("+91",""))+"'";
                    Intent intent = new Intent(getActivity(), ConnectServer.class);

                    intent.putExtra("UID",eddrvid.getText().toString());
                    intent.putExtra("ACT","GETDRVOTP");
                    intent.putExtra("URLD",URLString);
                    startActivityForResult(intent,requestCode);
                }else{
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info","COMPANY SIM NOT AVAILABLE",true);
                }
            }
        });

        tvContactNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String callNo = tvContactNo.getText().toString();
                // Uses the untrimmed text length. A 10-digit number gets the country code in
                // front, so "9876543210" dials "tel:+919876543210". Any other length is dialled as
                // it is, with only a "+" added.
                if (tvContactNo.length() == 10) {
                    callNo = "91"+callNo;
                }
                Intent intent = new Intent(android.content.Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:+"+callNo.trim()));
                GlobalFunctions.startCall(getActivity(), intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as from a cancelled activity, skips all the label updates, but the
        // image handlers below are still attached.
        if(data!=null){
            try{
                // A GETDRVDTL reply carries "DriverId" and an OTP reply carries "DRVOTP". Any
                // exception in either branch is caught with no message, and labels set before it
                // keep their new values.
                if(data.getExtras().containsKey("DriverId")){
                    tvDrvId.setText(data.getStringExtra("DriverId")+" / "+data.getStringExtra("DrvCode"));
                    tvName.setText(data.getStringExtra("DriverName"));
                    tvLicenceNo.setText(data.getStringExtra("Licence"));
                    tvContactNo.setText(data.getStringExtra("Contact"));
                    tvBankAcNo.setText(data.getStringExtra("Bank"));
                    tvState.setText(data.getStringExtra("State"));
                    tvLicenceDT.setText(data.getStringExtra("LicRenDT"));
                    tvPolcNo.setText(data.getStringExtra("Policy"));
                    tvPolcDT.setText(data.getStringExtra("PolicyDT"));
                    tvContactNo.setMovementMethod(LinkMovementMethod.getInstance());

                    // "F" shows NO. For any other value the label ends up showing the "Reason"
                    // extra, because that second setText replaces "YES".
                    if(data.getStringExtra("Barred").equals("F")){
                        tvBarred.setText("NO");
                    }else{
                        tvBarred.setText("YES");
                        tvBarred.setText(data.getStringExtra("Reason"));
                    }

                    if(data.getStringExtra("Resign").equals("F")){
                        tvResigned.setText("NO");
                    }else{
                        tvResigned.setText("YES");
                    }

                    // Kept for the imgdrv2 handler, which opens it only if it is longer than one
                    // character.
                    DrvImagePath=data.getStringExtra("DrvImage");

                    tvLBranch.setText(data.getStringExtra("LastBranch"));
                    tvVehicleNo.setText(data.getStringExtra("VehicleNo"));
                    tvInOut.setText(data.getStringExtra("INOUT"));
                    // With "IN" only the in-time is shown; with "OUT" both times are shown. Any
                    // other state puts "." in both time labels.
                    if(tvInOut.getText().equals("IN")){
                        tvINTime.setText(data.getStringExtra("InTime"));
                        tvOutTime.setText(".");
                    }else if(tvInOut.getText().equals("OUT")){
                        tvINTime.setText(data.getStringExtra("InTime"));
                        tvOutTime.setText(data.getStringExtra("OutTime"));
                    }else{
                        tvINTime.setText(".");
                        tvOutTime.setText(".");
                    }

                    strFileName=data.getStringExtra("DLCopy");
                    uploadedon=data.getStringExtra("DLDate");
                }
                else if(data.getExtras().containsKey("DRVOTP")){
                    // The OTP is shown as text in a dialog and also drawn as a Code 128 barcode,
                    // 550 by 222 pixels. The barcode is then sent as PNG bytes to BitmapImageView.
                    // If the encoder returns null, only the dialog appears.
                    String tmpStringjson=data.getStringExtra("DRVOTP");
                    new AlertDialogManager().showAlertDialog(getActivity(), "O T P",tmpStringjson,true);

                    Bitmap bitmap = BarcodeEncoder.genBarcode128(tmpStringjson, 550, 222);
                    if (bitmap != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value of 100 does not affect the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        Intent intent = new Intent(getActivity(), BitmapImageView.class);
                        intent.putExtra("image", byteArray);
                        startActivity(intent);
                    }
                }
            }catch(Exception ex){
            }
        }

        // A new listener is set on every result and replaces the old one. The click reads
        // strFileName and uploadedon when it happens, so it always shows the latest reply.
        imgDL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The licence copy URL is a fixed base path with the file name from the last reply
                // added to the end.
                String strFullPath="http://www.imagehost.example/imageupload/courier/vtsimage/"+strFileName;

                Intent intent = new Intent(getActivity(), ShowImageView.class);
                intent.setAction(SHOW_DIALOG_ACTION);
                intent.putExtra("Imageurl",strFullPath);
                intent.putExtra("details","uploaded on "+uploadedon);
                startActivity(intent);
            }
        });

        imgdrv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default empty path, or a one-character one, does nothing on click. Otherwise
                // the value is passed to the viewer as the image URL, with the driver id label as
                // the caption.
                if(DrvImagePath.length()>1){
                    String strFullPath=DrvImagePath;

                    Intent intent = new Intent(getActivity(), ShowImageView.class);
                    intent.setAction(SHOW_DIALOG_ACTION);
                    intent.putExtra("Imageurl",strFullPath);
                    intent.putExtra("details","Driver Image "+tvDrvId.getText().toString());
                    startActivity(intent);
                }
            }
        });
    }
}
