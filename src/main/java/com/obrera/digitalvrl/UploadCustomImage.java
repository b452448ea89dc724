package com.obrera.digitalvrl;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obrera.digitalvrl.databinding.ImageselectionBinding;
import com.obrera.digitalvrl.databinding.UploadimagesBinding;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads one image against a reference number of the kind picked in spnrSRC (MyPages' "Upload
 * Image"): browse takes a picture or picks one from the gallery (the imageselection choice),
 * upload sends it as Base64 text, show opens the image saved for that reference.
 */
public class UploadCustomImage extends AppCompatActivity {
    GlobalFunctions GF;
    UploadimagesBinding binding;
    ProgressDialog progressDialog;
    Bitmap SelectedBitMap = null;
    String progressMessage = "";
    AlertDialog selectDialog;
    /**
     * The selected text is sent as IMGSOURCE and shown in the "Enter proper" prompt, so these
     * strings are part of the request.
     */
    String[] Sources = {"LR NO", "TR NO", "VEHICLE NO", "DRIVER ID"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UploadimagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        GF = (GlobalFunctions) getApplicationContext();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinneritem, Sources);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        binding.spnrSRC.setAdapter(adapter);

        binding.btnbrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the camera permission both choices are refused, the gallery pick
                // included. No permission is requested here; the user is pointed to the app
                // settings.
                if (ActivityCompat.checkSelfPermission(UploadCustomImage.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(UploadCustomImage.this, "Info", "Camera Permission is not allowed for this app. please go to app settings and allow permission.", true);
                    return;
                }
                // A new choice view and dialog are built on every browse, and selectDialog always
                // holds the latest one.
                ImageselectionBinding choice = ImageselectionBinding.inflate(getLayoutInflater());
                choice.radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // selectDialog is already assigned when this runs, because a choice can
                        // only be made after show().
                        selectDialog.dismiss();
                        if (checkedId == R.id.radImageNPict) {
                            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail
                            // Bitmap in the "data" extra, and that thumbnail is what gets
                            // uploaded.
                            takephotoactivityLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                        } else if (checkedId == R.id.radImagePick) {
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            pickPhoto.setType("image/*");
                            pickphotoactivityLauncher.launch(pickPhoto);
                        }
                    }
                });
                selectDialog = new AlertDialog.Builder(UploadCustomImage.this)
                        .setTitle("Add Image")
                        .setView(choice.getRoot())
                        .create();
                selectDialog.show();
            }
        });

        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reference is checked before the image, so an empty reference is reported
                // first. The text is trimmed, so spaces alone count as empty.
                if (binding.edtRefNo.getText().toString().trim().length() == 0) {
                    AlertDialogManager AL = new AlertDialogManager();
                    AL.showAlertDialog(UploadCustomImage.this, "Info", "Enter proper " + binding.spnrSRC.getSelectedItem().toString(), true);
                    return;
                }
                if (SelectedBitMap == null) {
                    AlertDialogManager AL = new AlertDialogManager();
                    AL.showAlertDialog(UploadCustomImage.this, "Info", "Browse the image to upload.", true);
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The image is sent as quality 100 JPEG, Base64 encoded with DEFAULT flags, which
                // break lines every 76 characters. Every 3 bytes become 4 characters, so a
                // 300,000-byte JPEG is sent as about 400,000 characters plus line breaks.
                SelectedBitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                String imgData = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

                Map<String, String> params = request("SAVE_CUSTOMIMAGE");
                params.put("IMGDATA", imgData);
                progressMessage = "pl wait ... Uploading Image .";
                send(params, true);
            }
        });

        binding.btnshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.edtRefNo.getText().toString().trim().length() == 0) {
                    AlertDialogManager AL = new AlertDialogManager();
                    AL.showAlertDialog(UploadCustomImage.this, "Info", "Enter proper " + binding.spnrSRC.getSelectedItem().toString(), true);
                    return;
                }
                progressMessage = "pl wait ... Loading Image .";
                send(request("CUSTOMIMAGE_DATA"), false);
            }
        });
    }

    /**
     * These fields are shared by upload and show. Source and reference are read at send time, not
     * when the image was chosen.
     */
    private Map<String, String> request(String caseName) {
        Map<String, String> params = new HashMap<>();
        params.put("App", "TPT");
        params.put("CASE", caseName);
        params.put("EMPID", GF.getMastEmpId().toString());
        params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
        params.put("IMGSOURCE", binding.spnrSRC.getSelectedItem().toString());
        params.put("REFNO", binding.edtRefNo.getText().toString().trim());
        params.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random number is added on each call, so no two requests carry identical
        // parameters.
        params.put("ABC", String.valueOf(Math.random()));
        return params;
    }

    /** An upload shows the reply; show opens the first image file that the reply names. */
    private void send(Map<String, String> params, final boolean upload) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
        WatchVolleyResponse.with(UploadCustomImage.this)
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(UploadCustomImage.this);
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
                        // An HTML page appended after the reply text is cut off. When the reply
                        // starts with "<!DOCTYPE" (index 0), nothing is cut.
                        int inn = ServerText.indexOf("<!DOCTYPE");
                        if (inn > 0)
                            ServerText = ServerText.substring(0, inn);
                        ServerText = ServerText.replace("\r\n\r\n", "");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A "#" prefix marks a message. An upload always shows the reply, whatever
                        // it is.
                        if (ServerText.startsWith("#") || upload) {
                            AlertDialogManager AL = new AlertDialogManager();
                            AL.showAlertDialog(UploadCustomImage.this, "Info", ServerText, true);
                            // Only after an upload reply without "#" are the preview and the
                            // bitmap cleared, so the same picture cannot be sent again without
                            // browsing.
                            if (upload && !ServerText.startsWith("#")) {
                                binding.imgPIC.setImageResource(R.drawable.noimage);
                                SelectedBitMap = null;
                            }
                            return;
                        }
                        int pos = ServerText.indexOf("~");
                        // The file is the first comma field before the first "~": "a.jpg,b.jpg~x"
                        // gives "a.jpg". With no "~", the whole reply is split. An empty reply
                        // gives an empty name, and the address then ends at the folder.
                        String file = (pos >= 0 ? ServerText.substring(0, pos) : ServerText).split(",")[0].trim();
                        Intent Img = new Intent(UploadCustomImage.this, ShowImageView.class);
                        Img.putExtra("Imageurl", "http://images.example/imageupload/CUSTOMIMAGE/" + file);
                        Img.putExtra("details", binding.spnrSRC.getSelectedItem().toString() + " : " + binding.edtRefNo.getText().toString().trim());
                        startActivity(Img);
                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(UploadCustomImage.this, "" + exception.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }).createRequet().sendRequestText();
    }

    /**
     * Both launchers are registered as field initializers, which run before the activity is
     * started, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> takephotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                            && result.getData().getExtras() != null) {
                        Bitmap bp = (Bitmap) result.getData().getExtras().get("data");
                        // A cancelled or empty result leaves the previous selection in place.
                        if (bp != null) {
                            SelectedBitMap = bp;
                            binding.imgPIC.setImageBitmap(bp);
                        }
                    }
                }
            });

    ActivityResultLauncher<Intent> pickphotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                            && result.getData().getData() != null) {
                        Uri selectedImage = result.getData().getData();
                        try {
                            InputStream in = getContentResolver().openInputStream(selectedImage);
                            // decodeStream returns null for data it cannot decode, and the
                            // previous selection then stays.
                            Bitmap bp = BitmapFactory.decodeStream(in);
                            in.close();
                            if (bp != null) {
                                SelectedBitMap = bp;
                                binding.imgPIC.setImageBitmap(bp);
                            }
                        } catch (Exception e) {
                            // Any failure while reading the picked image is shown as a toast, and
                            // SelectedBitMap keeps its previous value.
                            Toast.makeText(UploadCustomImage.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
}
