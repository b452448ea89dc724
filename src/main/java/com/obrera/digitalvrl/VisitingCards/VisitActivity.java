package com.obrera.digitalvrl.VisitingCards;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.databinding.VcardActivityVisitBinding;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Captures a visiting card: the card's photo from the camera (tap the image), the company, the
 * person and remarks; Save sends them with the photo as Base64 text.
 */
public class VisitActivity extends AppCompatActivity {
    GlobalFunctions GF;
    VcardActivityVisitBinding binding;
    ProgressDialog progressDialog;
    /**
     * Stays null until the camera returns a photo, and is reset after a successful save so the
     * next card needs a new one.
     */
    Bitmap SelectedBitMap = null;
    String progressMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VcardActivityVisitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GF = (GlobalFunctions) getApplicationContext();
        binding.txtLabel.setText("VISITING CARD OF " + GF.getEmpName());

        binding.imageDsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission is only checked here, never requested, so a denied camera leaves
                // the user with the hint to allow it in settings.
                if (ActivityCompat.checkSelfPermission(VisitActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takephotoactivityLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                } else {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(VisitActivity.this, "Info", "Camera Permission is not allowed for this app. please go to app settings and allow permission.", true);
                }
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text fields are checked before the photo, so their box errors show even when
                // the photo is also missing.
                if (!validate()) {
                    return;
                }
                if (SelectedBitMap == null) {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(VisitActivity.this, "Info", "Capture the visiting card image.", true);
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Quality 100 is the JPEG maximum; this photo is the small camera result, not a
                // full-size file.
                SelectedBitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // Base64.DEFAULT breaks the text into lines, so the server receives IMGDATA with
                // line breaks in it.
                String imgData = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

                // Set before the request is built, because preSendndRequestText reads it when it
                // builds the dialog.
                progressMessage = "pl wait ... Saving Visiting Card .";
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                Map<String, String> params = new HashMap<>();
                params.put("App", "EmpDetails");
                params.put("CASE", "VCARD_SAVE");
                params.put("EMPID", GF.getMastEmpId().toString());
                params.put("CMPNYNAME", binding.edtcmpnyname.getText().toString().trim());
                params.put("PRSNNAME", binding.edtprsnname.getText().toString().trim());
                params.put("REMARKS", binding.edtremarks.getText().toString().trim());
                params.put("IMGDATA", imgData);
                params.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random number means no two save requests carry identical parameters.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(VisitActivity.this)
                        .toUrl(url)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                progressDialog = new ProgressDialog(VisitActivity.this);
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText responsetext) {
                                String ServerText = responsetext.getResponseText();
                                // Text from "<!DOCTYPE" onwards is cut off, e.g. "SAVED<!DOCTYPE
                                // html>..." shows as "SAVED". At index 0 nothing is cut, and the
                                // whole page is shown.
                                int inn = ServerText.indexOf("<!DOCTYPE");
                                if (inn > 0)
                                    ServerText = ServerText.substring(0, inn);
                                // Only doubled CRLF pairs are removed; single line breaks stay in
                                // the message.
                                ServerText = ServerText.replace("\r\n\r\n", "");

                                // The alert shows the server's text on success and on failure
                                // alike; a leading "#" marks a failure.
                                AlertDialogManager AL = new AlertDialogManager();
                                AL.showAlertDialog(VisitActivity.this, "Info", ServerText, true);
                                // A saved card clears the form for the next one.
                                if (!ServerText.startsWith("#")) {
                                    binding.edtcmpnyname.setText("");
                                    binding.edtprsnname.setText("");
                                    binding.edtremarks.setText("");
                                    binding.imageDsp.setImageResource(R.drawable.noimage);
                                    SelectedBitMap = null;
                                }
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception exception) {
                                // The dialog exists here only if preSendndRequestText ran before
                                // the failure.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // The empty-string prefix turns a null message into "null", so the
                                // toast never gets a null text.
                                Toast.makeText(VisitActivity.this, "" + exception.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }).createRequet().sendRequestText();
            }
        });
    }

    /** Company and person are needed; their boxes show the error. */
    private boolean validate() {
        // Both fields are always checked, so both errors can show at once; clearing first removes
        // errors already put right.
        boolean ok = true;
        binding.inputLayoutEdtcmpnyname.setError(null);
        binding.inputLayoutEdtprsnname.setError(null);
        if (binding.edtcmpnyname.getText().toString().trim().isEmpty()) {
            binding.inputLayoutEdtcmpnyname.setError("Enter Company Name");
            ok = false;
        }
        if (binding.edtprsnname.getText().toString().trim().isEmpty()) {
            binding.inputLayoutEdtprsnname.setError("Enter Person Name");
            ok = false;
        }
        return ok;
    }

    /**
     * Registered as a field initialiser so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> takephotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled capture or a result without extras leaves the earlier photo and
                    // preview as they were.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                            && result.getData().getExtras() != null) {
                        // The camera's "data" extra is the card's photo (a thumbnail).
                        Bitmap bp = (Bitmap) result.getData().getExtras().get("data");
                        // A missing "data" bitmap also keeps the previous photo.
                        if (bp != null) {
                            SelectedBitMap = bp;
                            binding.imageDsp.setImageBitmap(bp);
                        }
                    }
                }
            });
}
