/*
 * Lets the signed-in employee send an HRD request with a reason and a proof photo.
 * onActivityCreated binds the views, shows the employee name from the application-wide
 * GlobalFunctions and attaches the browse and save handlers. Browsing checks the storage
 * permission and then opens a gallery pick. onActivityResult previews the chosen image and decodes
 * a downsampled bitmap from its file path into SelectedBitMap. Saving JPEG-compresses and
 * Base64-encodes that bitmap and posts it with the request fields through WatchVolleyResponse,
 * showing a progress dialog before the send and the server's reply after it.
 */
package com.obrera.digitalvrl.HRD;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RequestToHRD extends Fragment{
    TextInputEditText edtReason;
    Spinner spnrRequest;
    TextView txtEmpName;
    GlobalFunctions GF;
    ImageView imgvw;
    /**
     * Holds the bitmap that save uploads; it stays null until a picked image's file path is found
     * and decoded.
     */
    Bitmap SelectedBitMap;
    /**
     * Request code for the gallery pick; onActivityResult handles only results that carry this
     * code.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    ProgressDialog progressDialog;
    String progressMessage;
    Button btnBrowse,btnSaveRequest;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns this view and the host adds it to the
        // container.
        return layoutInflater.inflate(R.layout.hrd_requests,viewGroup,false);
    }
    @Override
    public void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);
        // Views are looked up through the activity rather than this fragment's own view, so these
        // ids must resolve in the activity's hierarchy.
        spnrRequest=(Spinner)getActivity().findViewById(R.id.spnrRequest);
        txtEmpName=(TextView)getActivity().findViewById(R.id.txtempname);
        edtReason=(TextInputEditText)getActivity().findViewById(R.id.edtReason);
        imgvw=(ImageView)getActivity().findViewById(R.id.proofimage);
        btnBrowse=(Button)getActivity().findViewById(R.id.btnBrowse);
        btnSaveRequest=(Button)getActivity().findViewById(R.id.btnSaveRequest);
        // The application object doubles as GlobalFunctions and supplies the employee name and
        // ids, the device number and the server address parts used below.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        txtEmpName.setText(GF.getEmpName().toString());
        btnBrowse.setOnClickListener(onBrowse);
        btnSaveRequest.setOnClickListener(onSaveRequest);
    }
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist = 1f;
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;
    /**
     * Decodes the file in two passes, first reading only its size and then decoding at a
     * power-of-two sample size so that the longer side lands near IMAGE_MAX_SIZE; returns null if
     * either read throws.
     */
    private Bitmap decodeFile(File f) {
        Bitmap b = null;
        //Decode image size
        int IMAGE_MAX_SIZE = 300;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
            // scale can be chosen before the real decode.
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
                // sample size is the power of two closest to the shrink ratio
                double ratio=IMAGE_MAX_SIZE/(double) Math.max(o.outHeight, o.outWidth);
                // Example: a 1200x800 image gives ratio 0.25, log(0.25)/log(0.5) = 2 and scale 4,
                // so it decodes at 300x200; a 2000-pixel side gives ratio 0.15, which rounds 2.74
                // to 3 and gives scale 8, or 250 pixels.
                scale = (int) Math.pow(2,(int)Math.round(Math.log(ratio)/ Math.log(0.5)));
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // Scale stays 1 for images whose sides are all 300 or less, so those decode at full
            // size.
            o2.inSampleSize = scale;
            FileInputStream fis2 = new FileInputStream(f);

            b = BitmapFactory.decodeStream(fis2, null, o2);

            fis2.close();
        } catch (IOException e) {
        }
        // b keeps its initial null when an IOException is caught, so callers can get null here.
        return b;
    }
    View.OnClickListener onBrowse= new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The picked image is read from its file path, so the picker only opens once the
            // storage permission has been granted; otherwise it is asked for, an info dialog is
            // shown and no picker starts.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The dialog can't be cancelled, so the picker opens only through its OK button.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Please pick low resolution photos only ( below 100kB size). otherwise will run longer to register app.")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                Intent i = new Intent();
                                i.setType("image/*");
                                i.setAction(Intent.ACTION_PICK);
                                // Started from the fragment, so the pick result comes back to this
                                // fragment's onActivityResult under RESULT_LOAD_IMAGE.
                                startActivityForResult(i, RESULT_LOAD_IMAGE);
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }else{
                // The permission result isn't awaited here, so after granting, the user has to tap
                // browse again.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                AlertDialogManager ADManager=new AlertDialogManager();
                ADManager.showAlertDialog(getActivity(), "Info", "Storage Permission is not allowed for this app. please allow it and browse again, or go to app settings and allow permission.", true);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results that carry no data.
        if(requestCode==RESULT_LOAD_IMAGE&&resultCode==Activity.RESULT_OK&&data!=null) {
            Uri selectImageUri = data.getData();
            imgvw.buildDrawingCache();
            imgvw.getDrawingCache();
            // The preview is set straight from the URI and doesn't depend on the path lookup
            // below, so it can show an image while SelectedBitMap stays null.
            imgvw.setImageURI(selectImageUri);
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // The file path is read from the MediaStore DATA column. A provider that returns no
            // cursor, no row or no DATA column leaves the path null.
            Cursor cursor = getActivity().getContentResolver().query(selectImageUri, filePathColumn, null, null, null);
            String fileImagePath = GlobalFunctions.readPath(cursor, filePathColumn[0]);
            // The bitmap is decoded at a reduced sample size from the path through decodeFile
            // above.
            SelectedBitMap = fileImagePath != null ? decodeFile(new File(fileImagePath)) : null;
        }
    }
    View.OnClickListener onSaveRequest= new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // Requires a cached preview with pixels, a bitmap and a non-empty reason; a null
                // bitmap or drawing cache throws here, and the catch below shows the message as a
                // toast.
                if (imgvw.getDrawingCache().getRowBytes()>0&&SelectedBitMap.toString().length() > 0 && edtReason.getText().length() > 0) {
                    Bitmap bitmap;
                    bitmap = SelectedBitMap;
                    ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
                    // Quality 100 keeps the JPEG as large as possible, which is why the browse
                    // dialog asks for small photos.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayBitmapStream);
                    byte[] b = byteArrayBitmapStream.toByteArray();
                    // Base64.DEFAULT wraps the output with newlines, and the whole string goes
                    // into the IMGDATA field.
                    String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                    // The upload URL is built from the scheme, host and path prefix held in
                    // GlobalFunctions.
                    String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/CRSIGNATURE/GenfileUploadwithBase64.aspx";
                    progressMessage = "pl wait. uploading details ....";
                    Map<String, String> hp = new HashMap<String, String>();
                    hp.put("EMPID", GF.getMastEmpId().toString());
                    hp.put("SEGMENT", "HRD");
                    hp.put("REQUESTTYPE", spnrRequest.getSelectedItem().toString());
                    hp.put("REASON", edtReason.getText().toString());
                    hp.put("IMGDATA", encodedImage);
                    hp.put("IMEINO", GF.getIMEINo().toString());
                    // ABC carries a fresh Math.random() value, so no two request bodies are the
                    // same.
                    hp.put("ABC", String.valueOf(Math.random()));
                    // The builder calls run in order: target, parameters and callbacks are set,
                    // then createRequet builds the request and sendRequestText sends it.
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(hp)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog goes into the progressDialog field so that the
                                    // success callback can dismiss it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText text) {
                                    String ReturnValue = text.getResponseText();
                                    // Anything from "<!DOCTYPE" onward is cut off only when it
                                    // comes after some text; e.g. "Saved\r\n\r\n<!DOCTYPE
                                    // html>..." becomes "Saved\r\n\r\n" and then "Saved" once the
                                    // blank-line pair is removed.
                                    int PosTemp = ReturnValue.indexOf("<!DOCTYPE");
                                    if (PosTemp > 0) {
                                        ReturnValue = ReturnValue.substring(0, PosTemp);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    AlertDialogManager ADManager = new AlertDialogManager();
                                    ADManager.showAlertDialog(getActivity(), "info", ReturnValue, true);
                                    // The progress dialog is dismissed only after the reply dialog
                                    // has been shown.
                                    if(progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                    }
                                    // A reply starting with "#" leaves the reason in place for
                                    // another try; any other reply clears it.
                                    if(!ReturnValue.startsWith("#"))edtReason.setText("");
                                }
                                @Override
                                public void onExceptionOccured(Exception exception) {
                                    AlertDialogManager ADManager=new AlertDialogManager();
                                    // Shows the failure's message in an error dialog.
                                    ADManager.showAlertDialog(getActivity(),"error",exception.getMessage().toString(),true);
                                }
                            }).createRequet().sendRequestText();
                }else{
                    AlertDialogManager ADManager=new AlertDialogManager();
                    ADManager.showAlertDialog(getActivity(),"Info","pl Fill all the values properly !!!",true);
                }
            }catch (Exception e){
                // Any exception thrown while checking or building the request ends up here as a
                // long toast.
                Toast.makeText(getActivity(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
            }
        }
    };
}
