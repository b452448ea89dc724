/*
 * Runs a fragment screen where the user picks an activity ("DRIVER PUNCH" or "DRIVER BANK
 * ACCOUNT"), looks up a driver by id, attaches a camera or gallery photo, uploads it as a Base64
 * JPEG, and lists saved records for a chosen month and year. All three server calls go to the same
 * MobileApp-Tpt.aspx page through WatchVolleyResponse and differ by their CASE parameter. Each
 * call builds progressDialog in preSendndRequestText and dismisses it in the success callback. The
 * result launchers fill SelectedBitMap and the image view's tag, which the upload button then
 * reads. The first table row received sets Header, which addDetailRowToTable uses to find the
 * IMAGEPATH column.
 */
package com.obrera.digitalvrl.PhotoClick;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnDriverId extends Fragment {
    Spinner spnrActivity,spnrMonth,spnrYear;
    /**
     * Stays null until one of the two result launchers decodes a photo; the upload button refuses
     * to send while it is null.
     */
    Bitmap SelectedBitMap = null;
    /**
     * Replaced with the Base64 text of SelectedBitMap on every upload attempt before the request
     * is built.
     */
    String encodedImage = ".";
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    ImageView imgITEM1;
    EditText edtDriverId,edtbankifsc,edtbankacno;
    TextView txtdrvname;
    Button btnShow,btnUploadImage,btnDriverDTLS;
    /**
     * Set just before each request is sent and read by preSendndRequestText when it builds the
     * dialog, so it must be assigned before sendRequestText runs.
     */
    String progressMessage = "";
    Uri imageUri = null;
    TableLayout TBLOTHERS_PHOTO;
    /**
     * Replaced by the first row of each "show" response; addDetailRowToTable indexes it by column
     * number, so a data row with more fields than the header row throws
     * ArrayIndexOutOfBoundsException, which the parsing loop's catch turns into a toast.
     */
    String[] Header = {""};
    LinearLayout loutBankAC;
    /**
     * Action string set on the intent that opens ShowImageView when an image cell is tapped.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.photo_ondriverid, container, false);
        // The cast requires the application object to be a GlobalFunctions; with any other
        // application class this throws ClassCastException.
        GF = (GlobalFunctions) rootView.getContext().getApplicationContext();
        spnrActivity = (Spinner)rootView.findViewById(R.id.spnrActivity);
        spnrMonth = (Spinner)rootView.findViewById(R.id.spnrMonth);
        spnrYear = (Spinner)rootView.findViewById(R.id.spnrYear);
        imgITEM1 = (ImageView) rootView.findViewById(R.id.imgITEM1);
        edtDriverId= (EditText) rootView.findViewById(R.id.edtDriverId);
        txtdrvname= (TextView) rootView.findViewById(R.id.txtDriverName);
        btnShow = (Button)rootView.findViewById(R.id.btnShow);
        btnUploadImage = (Button)rootView.findViewById(R.id.btnUploadImage);
        btnDriverDTLS = (Button)rootView.findViewById(R.id.btnDriverDTLS);
        TBLOTHERS_PHOTO = (TableLayout) rootView.findViewById(R.id.TBLOTHERS_PHOTO);
        loutBankAC= (LinearLayout) rootView.findViewById(R.id.loutBankAC);
        edtbankifsc= (EditText) rootView.findViewById(R.id.edtbankifsc);
        edtbankacno= (EditText) rootView.findViewById(R.id.edtbankacno);

        // The year spinner offers three years, oldest first: for a current year Y the list is Y-2,
        // Y-1, Y.
        List<String> categories = new ArrayList<String>();
        categories.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2));
        categories.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        categories.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 0));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,categories);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter);
        // This default of the middle entry is overridden a few lines down, where the current year
        // (position 2) is selected.
        spnrYear.setSelection(1);

        List<String> monthcategories =Arrays.asList("01", "02", "03", "04","05", "06", "07", "08","09", "10", "11", "12");
        ArrayAdapter<String> monthdataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,monthcategories);
        monthdataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthdataAdapter);
        Calendar cal = Calendar.getInstance();
        int lyear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0 and December is 11.
        int lmonth = cal.get(Calendar.MONTH);
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(lyear)));
        String strmonth;
        // The month is turned into a two-digit label that matches the spinner entries: lmonth 2
        // gives "03", and lmonth 9 gives "10" through the else branch.
        if(lmonth < 9) {
            strmonth = "0"  + String.valueOf(lmonth + 1);
        }else{
            strmonth = String.valueOf(lmonth + 1);
        }

        // getPosition finds the padded label in the fixed "01".."12" list, so the current month is
        // preselected.
        spnrMonth.setSelection(monthdataAdapter.getPosition(String.valueOf(strmonth)));

        List<String> listDATA = new ArrayList<String>();
        listDATA.add("DRIVER PUNCH");
        listDATA.add("DRIVER BANK ACCOUNT");
        // The bank account inputs start hidden because "DRIVER PUNCH" is selected by default. The
        // selection listener below shows or hides them.
        loutBankAC.setVisibility(View.GONE);
        ArrayAdapter<String> adptr = new ArrayAdapter<String>(getActivity(),R.layout.txtview,listDATA);
        adptr.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrActivity.setAdapter(adptr);
        spnrActivity.setSelection(0);

        imgITEM1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadImage();
            }
        });

        spnrActivity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Compares against the exact label added to listDATA above. The same label is
                // checked in the lookup callback and in addDetailRowToTable, so renaming it means
                // changing all of these places.
                if(adapterView.getSelectedItem().toString().equals("DRIVER BANK ACCOUNT")){
                    loutBankAC.setVisibility(View.VISIBLE);
                }else {
                    loutBankAC.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        btnDriverDTLS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressMessage = "pl wait ... Loading Data .";
                // Every request in this fragment is posted to this one page. The CASE parameter
                // picks the operation on the server.
                String MyURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("App", "TPT");
                MyData.put("CASE", "PHOTOCLICK_DRIVER_DETAILS");
                MyData.put("EMPID", GF.getMastEmpId().toString());
                MyData.put("ACTIVITY", spnrActivity.getSelectedItem().toString());
                MyData.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                MyData.put("DRIVERID", edtDriverId.getText().toString());
                // A fresh random value makes each request's parameter set different from the one
                // before.
                MyData.put("ABC",  String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(MyURL)
                        .withParams(MyData)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void onServerRespondsWithSuccess(MResultText result) {
                                String responsetext = result.getResponseText();
                                // When "<!DOCTYPE" appears after position 0, the trailing HTML is
                                // cut off. For example, "NAME,X,AC,IFSC<!DOCTYPE html>..." becomes
                                // "NAME,X,AC,IFSC". When it is absent (-1) or at position 0, the
                                // text is left whole.
                                int i = responsetext.indexOf("<!DOCTYPE");
                                if(i>0){
                                    responsetext = responsetext.substring(0, i);
                                }
                                responsetext = responsetext.replace("\r\n\r\n", "");
                                // A reply starting with "#" is a message for the user and is shown
                                // in an alert. Any other reply is parsed as comma-separated driver
                                // data.
                                if(!responsetext.startsWith("#")){

                                    String[] arrdata = responsetext.split(",");
                                    // Only a reply with exactly four fields is used: field 0 is
                                    // the driver name, 2 the account number and 3 the IFSC code.
                                    // Field 1 is ignored, and any other field count leaves the
                                    // screen unchanged.
                                    if(arrdata.length == 4){
                                        txtdrvname.setText(arrdata[0].toString());
                                        if(spnrActivity.getSelectedItem().toString().equals("DRIVER BANK ACCOUNT")){
                                            edtbankifsc.setText(arrdata[3].toString());
                                            edtbankacno.setText(arrdata[2].toString());
                                        }else {
                                            edtbankifsc.setText("");
                                            edtbankacno.setText("");
                                        }
                                    }
                                }else{
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info",responsetext, Boolean.valueOf(true));
                                }

                                // progressDialog is created in preSendndRequestText, so this
                                // relies on that callback having run before the response arrives.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }

                            @Override
                            public void preSendndRequestText() {
                                // A new dialog is built for each request and stored in the shared
                                // field, replacing the reference from any earlier request.
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }
                        }).createRequet()
                        .sendRequestText();

            }
        });

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressMessage = "pl wait ... Loading Data .";
                String MyURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("App", "TPT");
                MyData.put("CASE", "PHOTOCLICK_DATA");
                MyData.put("EMPID", GF.getMastEmpId().toString());
                MyData.put("ACTIVITY", spnrActivity.getSelectedItem().toString());
                MyData.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                MyData.put("DMONTH", spnrMonth.getSelectedItem().toString());
                MyData.put("DYEAR", spnrYear.getSelectedItem().toString());
                MyData.put("ABC",  String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(MyURL)
                        .withParams(MyData)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void onServerRespondsWithSuccess(MResultText result) {
                                String responsetext = result.getResponseText();
                                int i = responsetext.indexOf("<!DOCTYPE");
                                if(i>0){
                                    responsetext = responsetext.substring(0, i);
                                }
                                responsetext = responsetext.replace("\r\n\r\n", "");
                                // All rows from a previous listing are removed before the new
                                // response is parsed. The cast holds because addDetailRowToTable
                                // only ever adds TableRow views.
                                while (TBLOTHERS_PHOTO.getChildCount() >= 1) {
                                    TableRow child = (TableRow) TBLOTHERS_PHOTO.getChildAt(0);
                                    TBLOTHERS_PHOTO.removeView(child);
                                }

                                // Same convention as the lookup: a "#" prefix is a message, and
                                // anything else is the table data.
                                if(!responsetext.startsWith("#")){

                                    String[] list = {""};
                                    int i1 =0;
                                    try {
                                        // rows are separated by "~", columns by ","; the first row is the header
                                        while(responsetext.length()>0) {

                                            // Every row, including the last, must end with "~". If
                                            // no "~" is left, indexOf returns -1, substring
                                            // throws, and the catch below shows the error while
                                            // rows already added stay on screen. For example,
                                            // "DATE,IMAGEPATH~d1,p1~" gives a header row and one
                                            // data row.
                                            int endindex = responsetext.indexOf("~");
                                            String RowData = responsetext.substring(0, endindex);
                                            list = RowData.split(",");
                                            // Only the first row becomes the header. Later rows
                                            // reuse it so that addDetailRowToTable can find the
                                            // IMAGEPATH column by position.
                                            if(i1==0){
                                                Header = list;
                                            }

                                            // The column count is the row's own field count, so
                                            // each row draws exactly as many cells as it has
                                            // comma-separated values.
                                            addDetailRowToTable(list, list.length, i1, TBLOTHERS_PHOTO, Header,"#e9faea");
                                            // Moves past the row and its "~" separator, so the
                                            // loop ends once the text is empty.
                                            responsetext = responsetext.substring(endindex + 1);
                                            i1= i1 + 1;
                                        }
                                    }catch (Exception e){
                                        Toast.makeText(getActivity(),  ""+e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }else{
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info",responsetext, Boolean.valueOf(true));
                                }

                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }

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
                        }).createRequet()
                        .sendRequestText();

            }
        });

        btnUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An upload needs a driver id of at least 6 characters, a chosen photo, and a
                // driver name longer than 3 characters, which normally comes from the lookup
                // button filling txtdrvname.
                if (edtDriverId.getText().length() >= 6 && SelectedBitMap != null && SelectedBitMap.toString().length() > 0 && txtdrvname.getText().length() > 3) {

                    Bitmap bitmap = SelectedBitMap;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The bitmap is re-encoded as JPEG at quality 100 whatever its source. Base64
                    // flag 0 is DEFAULT, which wraps the output with line breaks.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] image = stream.toByteArray();
                    encodedImage = Base64.encodeToString(image, 0);
                    // The tag holds the file path (or content URI) set by one of the result launchers. It is only
                    // present once a photo has been picked or taken.
                    imageUri = Uri.parse(imgITEM1.getTag().toString());
                    // Set before the request so preSendndRequestText shows the upload message
                    // rather than the loading message.
                    progressMessage = "pl wait ... Uploading Photo .";
                    String MyURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                    Map<String, String> MyData = new HashMap<String, String>();
                    MyData.put("App", "TPT");
                    MyData.put("CASE", "SAVE_PHOTOCLICK_IMAGE_DRIVERID");
                    MyData.put("EMPID", GF.getMastEmpId().toString());
                    MyData.put("ACTIVITY", spnrActivity.getSelectedItem().toString());
                    MyData.put("DRIVERID", edtDriverId.getText().toString());
                    MyData.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    MyData.put("IMAGE", encodedImage);
                    MyData.put("DRVNAME", txtdrvname.getText().toString());
                    // Both bank fields are sent for either activity. For "DRIVER PUNCH" they hold
                    // whatever the lookup left in them, which is empty after a successful
                    // four-field lookup.
                    MyData.put("BANKACNO", edtbankacno.getText().toString());
                    MyData.put("IFSCCODE", edtbankifsc.getText().toString());

                    MyData.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(MyURL)
                            .withParams(MyData)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    String responsetext = result.getResponseText();
                                    int i = responsetext.indexOf("<!DOCTYPE");
                                    if (i > 0) {
                                        responsetext = responsetext.substring(0, i);
                                    }
                                    responsetext = responsetext.replace("\r\n\r\n", "");
                                    // Every upload reply is shown in an alert, whether or not it
                                    // starts with "#".
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", responsetext, Boolean.valueOf(true));
                                    // A reply without the "#" prefix counts as success: the
                                    // placeholder image comes back and the id and bank inputs are
                                    // cleared for the next entry.
                                    if (!responsetext.startsWith("#")) {
                                        Toast.makeText(getActivity(), responsetext, Toast.LENGTH_LONG).show();
                                        imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                        edtbankacno.setText("");
                                        edtDriverId.setText("");
                                        edtbankifsc.setText("");

                                    }

                                    // Dismissed without an isShowing check, unlike the other two
                                    // callbacks.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }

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
                            }).createRequet()
                            .sendRequestText();
                }else {
                    AlertDialogManager alert = new AlertDialogManager();
                    // This message is shown whenever any of the upload conditions fails, including
                    // a missing photo or driver name.
                    alert.showAlertDialog(getActivity(), "Info", "Enter proper LR No", Boolean.valueOf(true));
                }
            }
        });
        return rootView;
    }

    /**
     * The chooser opens only when the CAMERA permission has already been granted, for gallery
     * picks as well. Otherwise the user is sent to app settings and no permission request is made
     * here.
     */
    private void LoadImage() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // The choice is matched by label text from items, so the labels and these
                    // comparisons must stay identical.
                    if (items[item].equals("Camera")) {
                        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // With no output location set, ACTION_IMAGE_CAPTURE returns only a small
                        // bitmap in the "data" extra, which the camera launcher reads.
                        takephotoactivityLauncher.launch(takePicture);
                    } else if (items[item].equals("Gallery")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        pickphotoactivityLauncher.launch(intent);
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }else{
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(getActivity(), "Info", "Camera Permission is not allowed for this app. please go to app settings and allow permission.", Boolean.valueOf(true));
        }
    }

    /*Activity Result for Take Photo through Camera*/
    ActivityResultLauncher<Intent> takephotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled or failed captures are ignored, so the previous photo and tag stay
                    // in place.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Bundle extras2 = result.getData().getExtras();
                        // The camera app puts its thumbnail bitmap under the "data" extra key.
                        Bitmap photo = (Bitmap) extras2.get("data");
                        imgITEM1.setImageBitmap(photo);
                        // The bitmap is stored in MediaStore to get a content URI. That URI is
                        // then resolved to a file path, and SelectedBitMap is read back from that
                        // file; without a path the bitmap itself is used.
                        Uri test = getImageUri(getActivity(), photo);
                        String imgDecodableString;
                        //Using query ()
                        String[] filePath = { MediaStore.Images.Media.DATA };
                        // When the MediaStore insert fails, getImageUri returns null and no query
                        // is made, so the path helper gets a null cursor.
                        Cursor c = test == null ? null : getActivity().getContentResolver().query(test, filePath,
                                null, null, null);
                        imgDecodableString = GlobalFunctions.readPath(c, filePath[0]);
                        // The photo is decoded again from the saved file when a path is found;
                        // otherwise the thumbnail bitmap is kept as is.
                        SelectedBitMap = imgDecodableString != null ? BitmapFactory.decodeFile(imgDecodableString) : photo;
                        // The tag always gets a value here: the file path, or the URI text, which
                        // is the string "null" when the insert failed. The upload button reads it
                        // back with getTag().
                        imgITEM1.setTag(imgDecodableString != null ? imgDecodableString : String.valueOf(test));
                    }
                }
            }
    );
    /**
     * Both launchers are registered in field initializers, which runs during construction as
     * registerForActivityResult requires, before the fragment is created.
     */
    ActivityResultLauncher<Intent> pickphotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {

                        // The gallery returns a content URI. Its DATA path is decoded so that
                        // camera and gallery photos both end up in SelectedBitMap the same way;
                        // without a path the content URI is read and kept as the tag.
                        Uri selectedImg = result.getData().getData();
                        imgITEM1.buildDrawingCache();
                        // The preview shows the picked image straight from its URI, independent of
                        // how SelectedBitMap is decoded below.
                        imgITEM1.setImageURI(selectedImg);
                        //Using query ()
                        String[] filePath = { MediaStore.Images.Media.DATA };
                        Cursor c = getActivity().getContentResolver().query(selectedImg,
                                filePath, null, null, null);
                        String imgDecodableString = GlobalFunctions.readPath(c, filePath[0]);
                        // A readable file path is decoded directly. Otherwise the image is read
                        // through the content resolver and the URI text becomes the tag, so the
                        // upload check always finds a tag after a successful pick.
                        if (imgDecodableString != null) {
                            SelectedBitMap = BitmapFactory.decodeFile(imgDecodableString);
                        } else {
                            SelectedBitMap = GlobalFunctions.readPicture(getActivity().getContentResolver(), selectedImg);
                            imgDecodableString = selectedImg.toString();
                        }
                        imgITEM1.setTag(imgDecodableString.toString());
                    }
                }
            }
    );

    /**
     * Stores the bitmap as a new public MediaStore image titled "Title" and returns its content
     * URI, or null when insertImage returns no path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Builds one TableRow with one inflated TextView per column, up to selectcolumn. Row 0 is
     * styled as a dark header with white text. In data rows the even-indexed columns (0, 2, 4...)
     * get the Backcolor shade. A data cell in the IMAGEPATH column becomes tappable and opens the
     * stored image.
     */
    public void addDetailRowToTable(String [] detail,int selectcolumn,int rowno,TableLayout MyTable,String[] header,String Backcolor)
    {
        // getDimension returns pixels, so dividing by density gives a dp value. setTextSize(int)
        // then treats it as sp; for example 24 px at density 2.0 gives 12.
        float fontdpi = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
        int fontdpis = (int) fontdpi;
        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView1 = inflater1.inflate(R.layout.rowview, null);
        TableRow row = (TableRow) addView1.findViewById(R.id.rowdefault);
        for (int i = 0; i < selectcolumn; i++) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView2 = inflater.inflate(R.layout.txtview, null);
            final TextView textView = (TextView) addView2.findViewById(R.id.txtdefault);
            textView.setPadding(10,10,20,10);
            textView.setTextColor(Color.parseColor("#363636"));
            textView.setGravity(Gravity.LEFT);
            // The shading applies only to data rows, so the header keeps the uniform dark
            // background set below.
            if(i%2==0 && rowno !=0){
                textView.setBackgroundColor(Color.parseColor(Backcolor));
            }
            if(rowno == 0){
                row.setBackgroundColor(Color.parseColor("#363636"));
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setTextSize(fontdpis);
                textView.setGravity(Gravity.LEFT);
                textView.setText(detail[i].toString());
            }else{
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textView.setTextSize(fontdpis);
            }
            // The column is found through the Header field, which the caller fills with the same
            // array it passes as header. Values of two characters or fewer are not treated as
            // image names.
            if(Header[i].equals("IMAGEPATH") && rowno != 0 && detail[i].toString().length() > 2){
                textView.setClickable(true);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                String finalImagepath;
                // The folder in the image URL depends on the selected activity. An unknown
                // activity leaves the URL empty, so ShowImageView gets an empty address.
                if(spnrActivity.getSelectedItem().toString().equals("DRIVER PUNCH")){
                    finalImagepath = "http://images.example/imageupload/PHOTOCLICK/imod26_driverpunch/"+detail[i].toString();
                }else if(spnrActivity.getSelectedItem().toString().equals("DRIVER BANK ACCOUNT")){
                    finalImagepath = "http://images.example/imageupload/PHOTOCLICK/imod29_driveraccount/"+detail[i].toString();
                }else {
                    finalImagepath = "";
                }
                String text = "<font color=#FF0000><b>" + detail[i].toString() + "</b></font>";
                // The flags overload of Html.fromHtml exists only from API 24 (N). Older devices
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    textView.setText(Html.fromHtml(text));
                }

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ShowImageView.class);
                        intent.setAction(SHOW_DIALOG_ACTION);
                        // ShowImageView receives the full image URL and a placeholder "details"
                        // value. finalImagepath is effectively final, so the listener can capture
                        // it.
                        intent.putExtra("Imageurl", finalImagepath);
                        intent.putExtra("details", ".");
                        startActivity(intent);
                    }
                });
            }else {
                textView.setText(detail[i].toString());
            }
            // Runs after either branch, so each cell's final text is the plain field value. For
            // image cells the click listener set above still applies.
            textView.setText(detail[i].toString());
            row.addView(addView2);
        }
        row.setPadding(10,10,10,10);
        // The finished row is added at the end of the table, so rows appear in the order the
        // response lists them.
        MyTable.addView(row);
    }
}
