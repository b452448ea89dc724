/*
 * Fragment for swapping vehicles between two drivers, where one device shows a QR code and the
 * other scans it. Pressing one role's button disables the other role's controls. The scan result
 * fills Driver2Id and Driver2IMEI, which the swap button later sends together with this device's
 * own driver id and IMEI. Both server calls go through sendRequest, which reads the shared
 * progressMessage field, so each caller sets that field first. The reply is shown in a dialog or
 * in the vehicle-number label, depending on its content and on the CASE sent.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ScanQRCodeActivity;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows this device's driver id and IMEI as a QR code for another device to scan, and reads the
 * other driver's id and IMEI back from a scan; the driver's vehicle and the swap come from
 * MobileApp-Driver.aspx.
 */
public class SwapVehicle extends Fragment {
    TextView txtDrvName,txtDriverId,txtScannedData,txtvehno;
    ImageView imageViewQRCode;
    Button buttonGenerate,buttonread,btnSwap;
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    /**
     * Driver2Id and Driver2IMEI stay empty until onActivityResult receives a scan. progressMessage
     * must be assigned before every sendRequest call, because the progress dialog reads it when
     * the request starts.
     */
    String ReturnValue="",progressMessage,Driver2Id="",Driver2IMEI="";

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.sma_swap_vehicle,container,false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up in the host activity's hierarchy, not the inflated fragment view, so
        // these ids must be reachable from the activity by the time this runs.
        imageViewQRCode = getActivity().findViewById(R.id.imageViewQRCode);
        buttonGenerate = getActivity().findViewById(R.id.btnSwapDriver1);
        txtDriverId = getActivity().findViewById(R.id.txtdriverid);
        txtvehno = getActivity().findViewById(R.id.txtvehno);
        txtDrvName = getActivity().findViewById(R.id.txtDrvName);
        txtScannedData = getActivity().findViewById(R.id.txtScannedData);
        buttonread = getActivity().findViewById(R.id.btnSwapDriver2);
        btnSwap = getActivity().findViewById(R.id.btnSwap);

        // The cast requires the application object to be a GlobalFunctions instance; any other
        // type throws ClassCastException here.
        GF=(GlobalFunctions)getActivity().getApplicationContext();

        buttonGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR payload is "<driverId>,<IMEI>", for example "17,<imei>". The scanning
                // side is expected to split it back into the DRVID and IMEINO extras.
                String dtstr=txtDriverId.getText().toString()+","+GF.getIMEINo().toString();
                if(!dtstr.equals("")) {
                    // Disabling read and swap keeps this device in the showing role.
                    buttonread.setEnabled(false);
                    btnSwap.setEnabled(false);
                    generatAndShowQRCode(dtstr);
                }else
                {
                    Toast.makeText(getActivity(),"Driver Id Not Found !!! ",Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling generate keeps this device in the scanning role. Request code 2 must
                // match the check in onActivityResult, or the scan is ignored.
                buttonGenerate.setEnabled(false);
                Intent intent2 = new Intent(getActivity(), ScanQRCodeActivity.class);
                startActivityForResult(intent2, 2);
            }
        });

        // Integer.valueOf throws NumberFormatException on a non-numeric id. An id of zero or less
        // means no driver is selected, so no vehicle lookup is made.
        if(Integer.valueOf(GF.getDSPDriverId())>0)
        {
            txtDriverId.setText(GF.getDSPDriverId().toString());
            txtDrvName.setText(GF.getDSPDriverName().toString());
            progressMessage="Requesting Vehicle Details...";
            String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Driver.aspx";
            Map<String, String> params = new HashMap<String, String>();
            params.put("CASE", "DRV_VEHICLE_DETAILS");
            // sendRequest adds EMPID and IMEINO. Because CASE is not the swap case, a reply not
            // starting with '#' lands in txtvehno.
            sendRequest(URL, params);
        }else
        {
            txtvehno.setText("Select Driver First");
        }

        btnSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A swap is sent only after a scan has filled txtScannedData; before that the
                // button does nothing.
                if(txtScannedData.getText().length()>0) {

                    progressMessage = "Swaping Vehicle(s)....";
                    String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Driver.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("CASE", "DRV_SWAP_VEHICLE");
                    params.put("EMPID2", Driver2Id);
                    params.put("IMEINO2", Driver2IMEI);
                    sendRequest(URL, params);
                }
            }
        });
    }

    /**
     * Sends the driver's id and IMEI with these fields. The vehicle's reply ("VEHNO~") is shown in
     * txtvehno; the swap's reply and a '#' message are shown in a dialog.
     */
    private void sendRequest(String URL, final Map<String, String> params) {
        // These common fields are added to the caller's own map, so the CASE and any extra keys
        // put in before this call are kept. ABC gets a fresh random number, so no two requests
        // carry identical parameters.
        params.put("App", "JobShop");
        params.put("EMPID", GF.getDSPDriverId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText mResultText) {
                progressDialog.dismiss();
                ReturnValue = mResultText.getResponseText();
                // Only a marker after position 0 is cut. For example, "MH12~x\r\n\r\n<!DOCTYPE
                // html>..." becomes "MH12~x\r\n\r\n", and the next line turns it into "MH12~x".
                int ik = ReturnValue.indexOf("<!DOCTYPE");
                if (ik > 0) {
                    ReturnValue = ReturnValue.substring(0, ik);
                }
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                // Replies starting with '#' and every swap reply go to a dialog. Otherwise only
                // the text before the first "~" is shown, so "MH12~x" shows "MH12".
                if (ReturnValue.startsWith("#") || params.get("CASE").equals("DRV_SWAP_VEHICLE")) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                } else {
                    txtvehno.setText(ReturnValue.split("~")[0]);
                }
            }

            @Override
            public void onExceptionOccured(Exception exception) {
            }
        }).createRequet().sendRequestText();
    }

    public void generatAndShowQRCode(String dtstr) {
        try {
            // The string is encoded into a 500 by 500 module matrix. Each cell is then copied
            // row-major into an ARGB pixel array at index y*width+x; with width 500, cell (3,2)
            // lands at index 1003.
            BitMatrix matrix = new MultiFormatWriter().encode(dtstr, BarcodeFormat.QR_CODE, 500, 500);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            imageViewQRCode.setImageBitmap(Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // An encoding failure shows only a toast and leaves the previous image in place.
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 2 that carry an Intent are used. resultCode is not
        // checked, so any returned data overwrites the second driver's fields.
        if(requestCode==2 && data!=null)
        {
            Driver2Id=data.getStringExtra("DRVID");
            Driver2IMEI=data.getStringExtra("IMEINO");
            txtScannedData.setText(Driver2Id +" - "+Driver2IMEI);
        }
    }


}
