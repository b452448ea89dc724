/*
 * Collects one HO line record (GC and TS numbers, counts, marks, prices, expiry date, remarks and
 * up to three photos) and posts it to the booking server. A long press on any of the three image
 * views stores that slot in imgcalled and opens LoadImage. The camera or gallery result comes back
 * through onActivityResult, which shows the picture and keeps a decoded bitmap in the matching
 * SelectedBitMap field. The save button fills blank fields with placeholders, encodes the bitmaps
 * as Base64 JPEG and sends everything through WatchVolleyResponse. A reply of "DONE." clears the
 * form and photos for the next entry.
 */
package com.obrera.digitalvrl.HoLine.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * All views are wired in onActivityCreated, so the fragment's layout must already be attached to
 * the activity when that callback runs.
 */
public class AddToHOLine extends Fragment {

    TextView txtBRANCH;
    EditText edtGC, edtTSNO,edtMFD,edtNOA,edtPrvtMark,edtEXPDT,
            edtContent, edtMRP, edtNET, edtRemarks;
    ImageView imgITEM1,imgITEM2,imgITEM3;

    GlobalFunctions GF;
    Calendar myCalendar;
    DateFormat fmtDateAndTime;
    DatePickerDialog.OnDateSetListener dateSetListener;
    Button btnSaveHOLine;
    public static final String KEY_User_Document1 = "doc1";
    private static int RESULT_LOAD_IMAGE = 1;

    PopupWindow pw;
    ProgressDialog progressDialog;

    private String Document_img1 ="";
    Bitmap SelectedBitMap1 = null;
    Bitmap SelectedBitMap2 = null;
    Bitmap SelectedBitMap3 = null;
    /**
     * Slot (1, 2 or 3) whose image view was last long-pressed; onActivityResult reads it to decide
     * where the result goes, and any value other than 1 or 2 is treated as slot 3.
     */
    int imgcalled = 1;
    String progressMessage = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; view lookups and listeners are set up later in
        // onActivityCreated.
        return inflater.inflate(R.layout.fragment_holine_add, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lookups go through the activity, so each id is found in the activity's whole view tree,
        // not just this fragment's layout.
        txtBRANCH = (TextView) getActivity().findViewById(R.id.txtBRANCH);
        edtGC = (EditText)  getActivity().findViewById(R.id.edtGC);
        edtTSNO = (EditText) getActivity().findViewById(R.id.edtTSNO);
        edtNOA = (EditText) getActivity().findViewById(R.id.edtNOA);
        edtPrvtMark = (EditText) getActivity().findViewById(R.id.edtPrvtMark);
        edtContent = (EditText) getActivity().findViewById(R.id.edtContent);
        edtMFD = (EditText) getActivity().findViewById(R.id.edtMFD);
        edtMRP = (EditText) getActivity().findViewById(R.id.edtMRP);
        edtNET= (EditText) getActivity().findViewById(R.id.edtNET);
        edtEXPDT = (EditText) getActivity().findViewById(R.id.edtEXPDT);
        edtRemarks = (EditText) getActivity().findViewById(R.id.edtRemarks);

        btnSaveHOLine = (Button) getActivity().findViewById(R.id.btnSaveHOLine);

        imgITEM1 = (ImageView) getActivity().findViewById(R.id.imgITEM1);
        imgITEM2 = (ImageView) getActivity().findViewById(R.id.imgITEM2);
        imgITEM3 = (ImageView) getActivity().findViewById(R.id.imgITEM3);

        // The application object is cast to GlobalFunctions and supplies the branch, employee id,
        // user branch id and server address used below.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        txtBRANCH.setText(GF.getBKGBranch().toString());

        // Returning false leaves the long press unconsumed, so other handlers on the view may
        // still see it.
        imgITEM1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                imgcalled = 1;
                LoadImage();
                return false;
            }
        });
        imgITEM2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                imgcalled = 2;
                LoadImage();
                return false;
            }
        });
        imgITEM3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                imgcalled = 3;
                LoadImage();
                return false;
            }
        });


        // myCalendar keeps the last picked date, so each time the picker reopens it starts on that
        // date rather than on today.
        myCalendar = Calendar.getInstance();
        // Locale.US keeps the digits and separators stable whatever the device language is.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, as Calendar.MONTH expects; picking month index 2 and
                // day 5 prints "05-03-" followed by the year.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtEXPDT.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };

        edtEXPDT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden first so it does not sit over the date picker
                // dialog.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(getActivity() , dateSetListener,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        btnSaveHOLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                String b64_IMAGE1 = ".";
                String b64_IMAGE2 = ".";
                String b64_IMAGE3 = ".";

                // Empty optional fields are filled on screen before sending, numeric ones with "0"
                // and text ones with ".", so the server never receives an empty value; these
                // placeholders stay visible if the save then fails.
                if(edtNOA.getText().toString().length() == 0){edtNOA.setText("0");  }
                if(edtPrvtMark.getText().toString().length() == 0){edtPrvtMark.setText(".");  }
                if(edtEXPDT.getText().toString().length() == 0){edtEXPDT.setText(".");  }
                if(edtContent.getText().toString().length() == 0){edtContent.setText(".");  }
                if(edtMFD.getText().toString().length() == 0){edtMFD.setText(".");  }
                if(edtMRP.getText().toString().length() == 0){edtMRP.setText("0");  }
                if(edtNET.getText().toString().length() == 0){edtNET.setText("0");  }
                if(edtRemarks.getText().length() == 0){edtRemarks.setText(".");  }

                try{
                    // A first photo plus the GC and TS numbers are required; photos two and three
                    // are optional and otherwise go out as ".".
                    if(SelectedBitMap1.getByteCount() > 0 && SelectedBitMap1.toString().length() > 0 &&
                    edtGC.getText().length() > 0 && edtTSNO.getText().length() > 0 ){

                        //start converting image to base64 string
                        Bitmap bm = SelectedBitMap1;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // JPEG at quality 100 keeps the most detail but also produces the largest
                        // upload body.
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
                        byte[] b = baos.toByteArray();
                        // Base64.DEFAULT inserts line breaks into the output, so the server must
                        // accept wrapped Base64 text.
                        b64_IMAGE1 = Base64.encodeToString(b, Base64.DEFAULT);

                        if(SelectedBitMap2 != null) {
                            Bitmap bm2 = SelectedBitMap2;
                            ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                            bm2.compress(Bitmap.CompressFormat.JPEG, 100, baos2);
                            byte[] b2 = baos2.toByteArray();
                            b64_IMAGE2 = Base64.encodeToString(b2, Base64.DEFAULT);
                        }

                        if(SelectedBitMap3 != null) {
                            Bitmap bm3 = SelectedBitMap3;
                            ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
                            bm3.compress(Bitmap.CompressFormat.JPEG, 100, baos3);
                            byte[] b3 = baos3.toByteArray();
                            b64_IMAGE3 = Base64.encodeToString(b3, Base64.DEFAULT);
                        }



                        // The endpoint is built from the scheme, IP and path prefix held on
                        // GlobalFunctions, followed by a fixed page path.
                        url = GF.Serverhttp + GF.ServerIp +
                                "/" + GF.ServerPrefix +
                                "/Accounts/MobileApp-Booking.aspx";
                        // Stored in a field because the progress dialog is built later, inside the
                        // request callback.
                        progressMessage = "pl wait. uploading details ....";
                        Map<String, String> config = new HashMap<>();
                        config.put("EMPID" ,GF.getMastEmpId().toString());
                        config.put("App" ,"Booking");
                        config.put("CASE" ,"SAVE_HOLINE");
                        config.put("GCNO" ,edtGC.getText().toString());
                        config.put("TSNO" ,edtTSNO.getText().toString());
                        config.put("NOA" ,edtNOA.getText().toString());
                        config.put("PVTMARK" ,edtPrvtMark.getText().toString());  //pvt.mark
                        config.put("EXPDATE" ,edtEXPDT.getText().toString());
                        config.put("BRANCHID" ,String.valueOf(GF.getUserBranchId()));
                        config.put("CONTENT" ,edtContent.getText().toString());
                        config.put("MFDBY" ,edtMFD.getText().toString());
                        config.put("MRP" ,edtMRP.getText().toString());
                        config.put("NETPRICE" ,edtNET.getText().toString());
                        config.put("REMARKS" , edtRemarks.getText().toString());  // remarks.
                        config.put("IMAGE1" ,b64_IMAGE1);
                        config.put("IMAGE2" ,b64_IMAGE2);
                        config.put("IMAGE3" ,b64_IMAGE3);
                        // A fresh random number in [0, 1) is added on every send, so no two
                        // requests carry identical parameters.
                        config.put("ABC" , String.valueOf(Math.random()));

                        // The request runs asynchronously: preSendndRequestText shows the progress
                        // dialog, and one of the two callbacks below runs when the call ends.
                        WatchVolleyResponse.with(getActivity())
                                .toUrl(url)
                            .withParams(config)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog is kept in a field so the success callback can
                                    // dismiss it later.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }
                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    AlertDialogManager alertDialogManager = new AlertDialogManager();
                                    String HTMLReturned = resultText.getResponseText();
                                    // Any HTML page the server appends is cut off from its
                                    // "<!DOCTYPE" onward; the check is > 0, so a reply that starts
                                    // with "<!DOCTYPE" is kept whole.
                                    int indexx = HTMLReturned.indexOf("<!DOCTYPE");
                                    String HTMLOK = (indexx > 0) ? HTMLReturned.substring(0, indexx) : HTMLReturned;
                                    // Blank-line pairs are removed so a plain "DONE." reply
                                    // followed by an empty line still matches the success test
                                    // below.
                                    HTMLOK  = HTMLOK.replace("\r\n\r\n","");

                                    // The server text is shown whatever it says, so both success
                                    // and server-side error messages reach the user.
                                    alertDialogManager.showAlertDialog(getActivity(), "info", HTMLOK.toString(), true);
                                    if (progressDialog.isShowing()) { progressDialog.dismiss(); }

                                    // Only this exact reply counts as saved; any other text leaves
                                    // the form filled so the user can correct it and resend.
                                    if (HTMLOK.equals("DONE.")) {
                                        //clear all previous fields
                                        edtGC.setText("");
                                        edtTSNO.setText("");
                                        edtNOA.setText("");
                                        edtPrvtMark.setText("");
                                        edtContent.setText("");
                                        edtMFD.setText("");
                                        edtMRP.setText("");
                                        edtNET.setText("");
                                        edtEXPDT.setText("");
                                        edtRemarks.setText("");

                                        // The images are reset on screen and SelectedBitMap1..3
                                        // are cleared, so the next record needs new photos.
                                        SelectedBitMap1 = null;
                                        SelectedBitMap2 = null;
                                        SelectedBitMap3 = null;
                                        imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                        imgITEM2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                        imgITEM3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));

                                    }
                                }
                                @Override
                                public void onExceptionOccured(Exception e) {
                                    AlertDialogManager alertDialogManager = new AlertDialogManager();
                                    alertDialogManager.showAlertDialog(getActivity(), "error", e.getMessage().toString(), true);
                                }
                            })
                            .createRequet()
                            .sendRequestText();
                    }
                    else{
                        AlertDialogManager alertDialogManager3 = new AlertDialogManager();
                        // Shown when the first photo or the GC or TS number is missing; nothing is
                        // sent.
                        alertDialogManager3.showAlertDialog(getActivity(), "Info",  "pl Fill all the values properly !!!", true);
                    }
                } catch (Exception ex){
                    // Exceptions from encoding or from building the request are shown both as a
                    // toast and as a dialog.
                    Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();

                    AlertDialogManager alertDialogManager2 = new AlertDialogManager();
                    alertDialogManager2.showAlertDialog(getActivity(), "Info",  ex.getMessage().toString(), true);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri tempUri = null;
        // A cancelled camera or gallery activity leaves both the image view and the stored bitmap
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // The camera intent gets no output file, so "data" carries only the small bitmap
                // the camera app returns.
                Bitmap mphoto = (Bitmap) data.getExtras().get("data");

                if(imgcalled ==1){
                    imgITEM1.setImageBitmap(mphoto); }
                else if(imgcalled ==2){
                    imgITEM2.setImageBitmap(mphoto);}
                else{ imgITEM3.setImageBitmap(mphoto); }

                // The camera bitmap is written to the media store so that both sources can be
                // decoded from a URI by the same code below.
                tempUri = getImageUri(getActivity(), mphoto);
            }
            else if (requestCode == SELECT_FILE) {
                // The gallery returns a content URI, which is shown directly in the chosen image
                // view.
                tempUri = data.getData();

                if(imgcalled ==1){
                    imgITEM1.buildDrawingCache();
                    imgITEM1.setImageURI(tempUri); }
                else if(imgcalled ==2){
                    imgITEM2.buildDrawingCache();
                    imgITEM2.setImageURI(tempUri); }
                else{
                    imgITEM3.buildDrawingCache();
                    imgITEM3.setImageURI(tempUri); }
            }

            // resolve the file path of the image
            String[] filePathColumn = {  MediaStore.Images.Media.DATA  };
            // Both branches above set tempUri, and only results from those two request codes reach
            // this point.
            Cursor cursor = getActivity().getContentResolver().query(tempUri,
                    filePathColumn, null, null, null);
            // A document provider may give no path, and on recent Android versions the path can
            // be empty or unreadable: the image is then decoded from its content URI.
            String finalFile = GlobalFunctions.readPath(cursor, filePathColumn[0]);
            Bitmap decoded = (finalFile == null) ? null : BitmapFactory.decodeFile(finalFile);
            if (decoded == null) {
                try {
                    InputStream in = getActivity().getContentResolver().openInputStream(tempUri);
                    decoded = BitmapFactory.decodeStream(in);
                    if (in != null) { in.close(); }
                } catch (IOException e) {
                    Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                }
            }

            // The decoded bitmap, not the image view's drawable, is what the save button encodes
            // and uploads; it may be null if decoding failed.
            if(imgcalled ==1){
                SelectedBitMap1 = decoded; }
            else if(imgcalled ==2){
                SelectedBitMap2 = decoded; }
            else{
                SelectedBitMap3 = decoded; }
        }
    }

    /**
     * Returns the media store URI of a new copy of the image, saved there with the title "Title"
     * and no description.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage returns the new entry's URI as a string, which is parsed back into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    /**
     * These codes tell onActivityResult which way the image arrived; each one is used by only one
     * intent.
     */
    Integer REQUEST_CAMERA = 1, SELECT_FILE = 0;
    private void LoadImage() {
        // Only the camera permission is checked, and it gates the gallery choice as well; when it
        // is not granted, no request is made and the user is sent to app settings.
        int cameraPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if(cameraPermission == PackageManager.PERMISSION_GRANTED){
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Choices are matched by their label text, so changing a label in items also
                    // requires changing these comparisons.
                    if (items[item].equals("Camera")) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } else if (items[item].equals("Gallery")) {
                        // setType is applied after the URI is passed, which clears the intent's
                        // data URI and leaves only the image type for choosing a picker.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        intent.setType("image/*");
                        startActivityForResult(intent, SELECT_FILE);
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }
        else {
            AlertDialogManager alertDialogManager2 = new AlertDialogManager();
            alertDialogManager2.showAlertDialog(getActivity(), "Info",  "Camera Permission is not allowed for this app. please go to app settings and allow permission.", true);
        }
    }
}
