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
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ScanQRCodeActivity;

/**
 * Shows this device's driver id and IMEI as a QR code for another device to scan, and reads the
 * other driver's id and IMEI back from a scan.
 */
public class SwapVehicle extends Fragment {
    TextView txtDrvName,txtDriverId,txtScannedData,txtvehno;
    ImageView imageViewQRCode;
    Button buttonGenerate,buttonread,btnSwap;
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    String ReturnValue="",progressMessage,Driver2Id="",Driver2IMEI="";

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.sma_swap_vehicle,container,false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up on the host activity, so this has to run after the fragment's layout
        // is attached to it.
        imageViewQRCode = getActivity().findViewById(R.id.imageViewQRCode);
        buttonGenerate = getActivity().findViewById(R.id.btnSwapDriver1);
        txtDriverId = getActivity().findViewById(R.id.txtdriverid);
        txtvehno = getActivity().findViewById(R.id.txtvehno);
        txtDrvName = getActivity().findViewById(R.id.txtDrvName);
        txtScannedData = getActivity().findViewById(R.id.txtScannedData);
        buttonread = getActivity().findViewById(R.id.btnSwapDriver2);
        btnSwap = getActivity().findViewById(R.id.btnSwap);

        // The cast holds only while the app's application class is GlobalFunctions.
        GF=(GlobalFunctions)getActivity().getApplicationContext();

        buttonGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payload format is "driverId,IMEI", split on the comma by whoever scans it.
                String dtstr=txtDriverId.getText().toString()+","+GF.getIMEINo().toString();
                if(!dtstr.equals("")) {
                    // While a code is shown, scanning and swapping are disabled so this device
                    // acts only as the source.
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
                // Once scanning starts, generating is disabled so this device acts only as the
                // reader.
                buttonGenerate.setEnabled(false);
                Intent intent2 = new Intent(getActivity(), ScanQRCodeActivity.class);
                // Request code 2 must match the check in onActivityResult.
                startActivityForResult(intent2, 2);
            }
        });

        // Integer.valueOf throws NumberFormatException on a non-numeric id; zero or below means no
        // driver is selected.
        if(Integer.valueOf(GF.getDSPDriverId())>0)
        {
            txtDriverId.setText(GF.getDSPDriverId().toString());
            txtDrvName.setText(GF.getDSPDriverName().toString());
            progressMessage="Requesting Vehicle Details...";
            String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Driver.aspx";
        }else
        {
            txtvehno.setText("Select Driver First");
        }

        btnSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swap goes ahead only after a scan has filled txtScannedData.
                if(txtScannedData.getText().length()>0) {

                    progressMessage = "Swaping Vehicle(s)....";
                    String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Driver.aspx";
                }
            }
        });
    }

    public void generatAndShowQRCode(String dtstr) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(dtstr, BarcodeFormat.QR_CODE, 500, 500);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            imageViewQRCode.setImageBitmap(Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns null data and keeps the earlier values; a missing extra comes
        // back as null and is shown as "null".
        if(requestCode==2 && data!=null)
        {
            Driver2Id=data.getStringExtra("DRVID");
            Driver2IMEI=data.getStringExtra("IMEINO");
            txtScannedData.setText(Driver2Id +" - "+Driver2IMEI);
        }
    }


}
