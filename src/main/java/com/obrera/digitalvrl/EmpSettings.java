/*
 * Shows an employee's photo in a fragment and lets the user fetch it from a server, turn it, or
 * replace it with a camera or gallery image that is posted to the server as Base64 text. Most
 * paths work on one local file, Downloads/<FolderName>/EMP-<id>.png, with FolderName settled in
 * onActivityCreated before any listener can run. onActivityResult stores the picked image in
 * SelectedBitMap1, which the change button later encodes and sends. The request callbacks and the
 * upload task share the progressDialog field: each creates it before the work starts and dismisses
 * it when the reply arrives.
 */
package com.obrera.digitalvrl;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmpSettings extends Fragment{
    GlobalFunctions GF;
    Button btnChange,btnBrowse,btnRotate;
    /**
     * Holds the full-size image decoded from the camera or gallery result; it stays null until
     * onActivityResult receives RESULT_OK, and the change button reads it.
     */
    Bitmap SelectedBitMap1 = null;
    ImageView imgMyImage;
    Button btnLoadData;
    int Screenheight,Screenwidth;
    ProgressDialog progressDialog;
    File CopyFile;
    String ImagePATH,ReturnValue;
    Bitmap BitMapResult;;
    private static int RESULT_LOAD_IMAGE = 1;
    private static final int SELECT_IMAGE = 0;
    TextView txtMessage;
    String progressMessage;
    /**
     * Local path of the employee's photo file, filled in onActivityCreated once FolderName has its
     * final value.
     */
    String PhotoPath="";
    /**
     * REQUEST_CAMERA and SELECT_FILE are the request codes passed to startActivityForResult; their
     * values (1 and 0) differ, so onActivityResult can tell the camera reply from the gallery one.
     */
    Integer RotateDegree=0,REQUEST_CAMERA=1,SELECT_FILE=0;
    /**
     * Subfolder under the public Downloads directory; onActivityCreated switches it to
     * "DigitalTRVL" when GF.ServerPrefix is "trvlerp", and every path built later uses the value
     * set at that time.
     */
    String FolderName = "DigitalVRL";


    /**
     * Only inflates the layout; the views are looked up in onActivityCreated, once the activity
     * holds this fragment's view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.empsettings, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        imgMyImage = (ImageView)getActivity().findViewById(R.id.imgMyImage);
        btnChange = (Button)getActivity().findViewById(R.id.btnChangeImage);
        btnBrowse = (Button)getActivity().findViewById(R.id.btnBrowseImage);
        btnRotate = (Button)getActivity().findViewById(R.id.btnRotateImage);
        btnLoadData = (Button)getActivity().findViewById(R.id.btnLoadData);
        txtMessage = (TextView)getActivity().findViewById(R.id.txtMechName);

        // The application object is cast here, so the app's Application class must be
        // GlobalFunctions or this cast throws.
        GF = (GlobalFunctions)getActivity().getApplicationContext();

        // Allows every kind of work on the main thread for the rest of its life, so the file
        // decoding, EXIF reads and file writes done in the click and touch handlers below run
        // there without StrictMode checks.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if(GF.ServerPrefix.equals("trvlerp")){
            FolderName = "DigitalTRVL";
        }
        File AppFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), FolderName);
        // mkdir creates just the FolderName level, so it succeeds only when the Downloads
        // directory already exists.
        if (!AppFolder .exists())  {
            AppFolder.mkdir();
        }

        // With an id of 40 and no prefix match, the path ends in /DigitalVRL/EMP-40.png, the same
        // name the download, rotate and touch handlers build.
        PhotoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ "/" + FolderName + "/EMP-"+ GF.getMastEmpId().toString() +".png";
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);
        Screenheight = metrics.heightPixels;
        Screenwidth = metrics.widthPixels;
        imgMyImage.setImageResource(R.drawable.noimage);
        // Sizes the view from the screen width in pixels: on a screen 1080 pixels wide it becomes
        // 980 wide and 880 tall.
        imgMyImage.getLayoutParams().height = Screenwidth - 200;
        imgMyImage.getLayoutParams().width = Screenwidth - 100;

        btnLoadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GF.getPhotoPath() is passed as the remote URL, and the second argument names the
                // local file, matching the name the other handlers read.
                new DownloadFile().execute(GF.getPhotoPath().toString() , "EMP-" + GF.getMastEmpId().toString()+".png");
            }
        });

        // DownloadManager finishes in the background after DownloadFile has returned, so each
        // touch re-reads the file and shows whatever has arrived by then; returning false leaves
        // the event unconsumed.
        imgMyImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                File img = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ "/" + FolderName + "/EMP-"+ GF.getMastEmpId().toString() +".png");
                if(img.exists()) {
                    Bitmap myBtm = BitmapFactory.decodeFile(img.getAbsolutePath());
                    imgMyImage.setImageBitmap(myBtm);
                }
                return false;
            }
        });

        btnBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                // The user must confirm the size note before LoadImage opens the source chooser.
                builder1.setMessage("Upload Images of size less than 2 MB.");
                builder1.setCancelable(false);
                builder1.setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        LoadImage();
                    }
                });
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        });

        btnRotate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Rotating and changing both require a non-empty photo path; the rotate button
                // then works on the local file named from the employee id, not on the remote path.
                if(GF.getPhotoPath().length() > 0 ) {
                    File RotateFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ "/" + FolderName + "/EMP-"+ GF.getMastEmpId().toString() +".png");
                    RotateImage(RotateFile);
                }
            }
        });
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(GF.getPhotoPath().length() > 0 ) {
                    calculateFileSize(PhotoPath);
                    try {
                        // SelectedBitMap1 is only set by onActivityResult, so the image sent is
                        // the one last picked in this fragment. Any exception while building or
                        // sending the request is shown as a toast by the catch below.
                        Bitmap imagebitmap = SelectedBitMap1;
                        ByteArrayOutputStream b = new ByteArrayOutputStream();
                        // Encodes at full JPEG quality, then as Base64 with flags 0 (DEFAULT),
                        // which inserts line breaks into the text sent as IMGDATA.
                        imagebitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
                        byte[] i = b.toByteArray();
                        String imgData = Base64.encodeToString(i, 0);
                        progressMessage = "pl wait ... Changing Photo .";
                        // The upload address joins GF.Serverhttp, GF.ServerIp and GF.ServerPrefix
                        // ahead of a fixed page path.
                        String ReqUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/CRSIGNATURE/fileUploadwithBase64.aspx";
                        Map<String, String> params = new HashMap<>();
                        params.put("EMPID",GF.getMastEmpId().toString());
                        params.put("IMGDATA", imgData);
                        params.put("IMEINO",GF.getIMEINo().toString());
                        // ABC carries a fresh random number, so no two requests have identical
                        // parameters.
                        params.put("ABC", String.valueOf(Math.random()));

                        WatchVolleyResponse.with(getActivity())
                                .toUrl(ReqUrl)
                                .withParams(params)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        // This is the same progressDialog field that
                                        // onServerRespondsWithSuccess dismisses.
                                        progressDialog = new ProgressDialog(getActivity());
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(progressMessage);
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText result) {
                                        String strResponse = result.getResponseText();
                                        String HtmlFormatError = "<!DOCTYPE";
                                        // Cuts off any HTML page the server appends after the
                                        // reply text: "Saved\r\n\r\n<!DOCTYPE html>..." becomes
                                        // "Saved\r\n\r\n", and the replace then leaves "Saved". A
                                        // reply that starts with "<!DOCTYPE" gives index 0, fails
                                        // the > 0 test and is shown whole.
                                        int Found = strResponse.indexOf(HtmlFormatError);
                                        String newStrResponse = strResponse;
                                        if(Found > 0){
                                            newStrResponse = strResponse.substring(0, Found);
                                        }
                                        newStrResponse = newStrResponse.replace("\r\n\r\n","");
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(),"Info", newStrResponse,true);
                                        // A failed request also arrives here, as a reply
                                        // starting with "#", so the dialog is dismissed on
                                        // every outcome; onExceptionOccured is never called.
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception ex) {

                                    }
                                }).createRequet().sendRequestText();

                    } catch(Exception ex){
                        Toast.makeText(getActivity(),ex.getMessage().toString(),Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    public void RotateImage(File filePath) {
        String imageFile = Uri.fromFile(filePath).getPath();
        decodeFile(filePath);
        try {
            File ImgFile = new File(imageFile);
            ExifInterface exif = new ExifInterface(ImgFile.getPath());
            // Reads the orientation stored in the file's EXIF data; the file is the PNG path built
            // by the rotate button.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            int rotationAngle = 0;
            // Maps the stored EXIF orientation to a turn of 90 degrees beyond it. A missing tag
            // reads as 1 (normal) and is treated like an undefined one, so the image turns 90.
            if (orientation == ExifInterface.ORIENTATION_UNDEFINED || orientation == ExifInterface.ORIENTATION_NORMAL) {
                rotationAngle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationAngle = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationAngle = 270;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationAngle = 360;
            }
            // Rotate the bitmap
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);
            // The bitmap rotated is the reduced one from decodeFile, so the file written back has
            // the reduced size: a 1200x800 original comes back as 200x300 after a 90-degree turn.
            Bitmap bitmap1 = decodeFile(ImgFile);
            // The last argument turns on filtering, so pixels are smoothed when the matrix
            // resamples them.
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);

            /* Save the rotated bitmap back to the same file */
            try {
                // Overwrites the source file with PNG data, so each press starts from the last
                // saved result.
                FileOutputStream out = new FileOutputStream(ImgFile);
                rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The view shows the rotated bitmap directly, without reading the file back.
            imgMyImage.setImageBitmap(rotatedBitmap);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the image bounds first without allocating pixels, then decodes with a power-of-two
     * sample size chosen so that the longer side lands near IMAGE_MAX_SIZE.
     */
    private  Bitmap decodeFile(File f) {
        Bitmap b = null;
        final int IMAGE_MAX_SIZE = 300;			//New Size You need to Reduce


        int scale = 1;
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
                // For a longer side of 1200: 300/1200 = 0.25, log(0.25)/log(0.5) = 2, so scale is
                // 2^2 = 4 and the result is 300 pixels; for 1000 the exponent 1.74 rounds to 2,
                // giving 250. Images with both sides at most 300 keep scale 1.
                scale = (int) Math.pow(2, (int) Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            //Decode with inSampleSize

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream fi = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fi, null, o2);
            fi.close();

        } catch (IOException e) {

        }
        // An IOException from either pass leaves b null, so callers get null for a missing or
        // unreadable file.
        return b;
    }

    /**
     * Converts the length to whole kilobytes first and then to megabytes: 3,500,000 bytes gives
     * 3417 KB and the string "3.336914". A missing file has length 0 and gives "0.0".
     */
    public String calculateFileSize(String filepath) {
        File file= new File(filepath);
        long size = file.length()/1024;
        return  Float.toString(size / 1024.0F);
    }

    /**
     * Writes the bitmap as PNG to Downloads/<FolderName>/<fileName>, creating the folder and an
     * empty file first when needed; failures are only logged.
     */
    public void createFileFromBitmat(Bitmap ConvertThisBitmat,String fileName){
        try{
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + FolderName + "/";
            String fnamePath = path + fileName;
            Log.e("TAG","FILE PATH..." + fnamePath);
            File file = new File(fnamePath);
            File DirectoryName = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ "/" + FolderName);
            if (!DirectoryName .exists())  {
                DirectoryName.mkdir();
            }

            if(file.getParentFile()!= null && !file.exists())
            {
                file.createNewFile();
                Log.e("TAG_CREATE_FILE","FILE CREATED SUCCESS...");
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ConvertThisBitmat.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            FileOutputStream outputStream= new FileOutputStream(file); // overwrites this image every time
            outputStream.write(byteArray);
            outputStream.flush();
            outputStream.close();

            Log.e("TAG_CREATE_FILE_LAST","FILE CREATED SUCCESS...");
        } catch(Exception e){
            Log.e("TAG_CREATE_EXE","FILE NOT CREATED..." + e.toString());
        }
    }

    /**
     * Offers the Camera/Gallery choice only when the CAMERA permission is already granted, even
     * for the gallery; otherwise it shows a message and requests nothing.
     */
    private void LoadImage() {
        if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            final CharSequence[] items = { "Camera", "Gallery","Cancel" };

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Choices are matched by their label text, so the strings in items and in
                    // these checks must stay identical.
                    if (items[item].equals("Camera")) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } else if (items[item].equals("Gallery")) {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(intent,
                                SELECT_FILE);
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        } else {
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(getActivity(), "Info", "Camera Permission is not allowed for this app. please go to app settings and allow permission.", true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves SelectedBitMap1 as it was.
        if (resultCode == Activity.RESULT_OK) {
            Uri tempUri = null;
            if (requestCode == REQUEST_CAMERA) {
                // The camera returns only a small bitmap in the "data" extra; getImageUri stores
                // it in the media store, so both branches end with a content URI.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                imgMyImage.setImageBitmap(photo);
                tempUri = Uri.parse(getImageUri(getActivity(), photo).toString());
            } else if (requestCode == SELECT_FILE) {
                // user has picked an image from Gallery
                tempUri = data.getData();
                imgMyImage.buildDrawingCache();
                imgMyImage.setImageURI(tempUri);
            }

            // Both branches resolve the URI to a file path through the DATA column, then decode
            // that file at full size into SelectedBitMap1, which the change button uploads.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Get the cursor
            Cursor cursor = getActivity().getContentResolver().query(tempUri, filePathColumn, null, null, null);

            // Move to first row
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String imgDecodableString = cursor.getString(columnIndex);
            cursor.close();

            SelectedBitMap1 = BitmapFactory.decodeFile(imgDecodableString);
        }
    }
    /**
     * insertImage saves the bitmap into the media store with the title "Title" and returns the new
     * entry's URI as a string, which is parsed here.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Sends the local EMP-<id>.png as the multipart part "uploadedfile" to the URL given as the
     * first argument; the server's reply lines are only printed.
     */
    public class UploadChangeImage extends AsyncTask<String,Void,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage("Uploading... Image File.");
                progressDialog.show();
            }

            @Override
            protected String doInBackground(String... params) {
                String requestURL = params[0];
                ImagePATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+ "/" + FolderName;
                // trim removes surrounding spaces from the id, a step the other code that names
                // this file does not take.
                String FileName = ImagePATH +"/"+ "EMP-"+GF.getMastEmpId().toString().trim()+".png";
                CopyFile = new File(FileName);
                try {
                    MultipartUtility multipart = new MultipartUtility(requestURL, "UTF-8");
                    multipart.addFilePart("uploadedfile", CopyFile);
                    List<String> response = multipart.finish();
                    System.out.println("SERVER REPLIED:");
                    for (String line : response) {
                        System.out.println(line);
                    }
                } catch (IOException ex) {
                    System.err.println(ex);
                    // This runs on the background thread, so the toast is posted to the UI thread.
                    getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_LONG).show());
                }
                return "";
            }
            @Override
            protected void onPostExecute(String result) {
                // The dialog was created in onPreExecute on this same field; it is dismissed only
                // if it is still showing.
                if(progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_SHORT).show();
                // deleteOnExit only marks the file for removal when the VM ends, so it stays on
                // disk meanwhile.
                CopyFile.deleteOnExit();
                super.onPostExecute(result);
            }
        }

        /**
         * Takes the remote URL and the local file name, then hands the transfer to the system
         * DownloadManager, so doInBackground returns as soon as the request is queued.
         */
        public class DownloadFile extends AsyncTask<String, Void, Void> {


            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Void doInBackground(String... params) {

                String fileUrl = params[0];   //-> remote image URL
                String fileName = params[1];  //-> e.g. EMP-40.png
                File myAppDirectiry = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/"+FolderName);



                if (!myAppDirectiry.exists()) {

                    // mkdirs also creates any missing parent folders, unlike the mkdir calls
                    // elsewhere.
                    myAppDirectiry.mkdirs();
                }

                File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + FolderName + "/" + fileName);

                // Removing the earlier copy means the touch handler cannot show the old image once
                // the new request is queued.
                if (pdfFile.exists()) {

                    pdfFile.delete();
                }

                DownloadManager dManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                Uri downloadUri = Uri.parse(fileUrl);

                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                // The transfer may run over Wi-Fi or mobile data, but not while roaming.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                        .setAllowedOverRoaming(false).setTitle("Downloading Image")
                        .setDescription("Something useful. No, really.")
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, FolderName+"/" + fileName);//-> saved under Downloads/<FolderName>/<fileName>

                dManager.enqueue(request);   //-> start downloading the file----------
                return null;
            }


            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs right after enqueue, so the file may not exist yet; the view then keeps its
                // current image, and touching it later loads the finished download.
                File ImgFile =  new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"+ FolderName+"/" + "EMP-" + GF.getMastEmpId().toString()+".png");
                if(ImgFile.exists())
                {
                    Bitmap myBitmap = BitmapFactory.decodeFile(ImgFile.getAbsolutePath());
                    imgMyImage.setImageBitmap(myBitmap);
                }
            }


        }

    }
