package com.obrera.digitalvrl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans the other driver's QR code (SwapVehicle shows it as "driverId,IMEI") and returns the two
 * values to the caller as the extras DRVID and IMEINO.
 */
public class ScanQRCodeActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    ZXingScannerView mScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_scan_qrcode);
        mScannerView = findViewById(R.id.mScannerView);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The user's answer is not handled here. Closing the permission dialog resumes the
            // activity, and onResume then starts the camera.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the screen leaves the foreground and restarted in
        // onResume.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        // Text past the second comma is ignored. For example, "D7,3567,x" gives DRVID "D7" and
        // IMEINO "3567". Text with no comma is rejected.
        String[] scanned = rawResult.getText().split(",");
        if (scanned.length < 2) {
            Toast.makeText(this, "Invalid QR Code : " + rawResult.getText(), Toast.LENGTH_LONG).show();
            // The scanner stops its preview after each result, so it must be resumed to scan
            // again.
            mScannerView.resumeCameraPreview(this);
            return;
        }
        Intent data = new Intent();
        data.putExtra("DRVID", scanned[0]);
        data.putExtra("IMEINO", scanned[1]);
        setResult(RESULT_OK, data);
        finish();
    }
}
