/*
 * Lets a user capture or pick a photo, upload it together with a name, a mobile number and a
 * one-time code, and list earlier uploads for a chosen month and year. Three buttons drive three
 * requests to the app's server through WatchVolleyResponse. Each request shows the shared progress
 * dialog before sending and dismisses it on success. The upload sends back the id stored from the
 * OTP reply, so it depends on that reply arriving first; otherwise it sends an empty id. Image
 * selection runs through two result launchers that leave the bitmap in SelectedBitMap and a path
 * or Uri string in the image view's tag, and the upload reads both. Replies beginning with '#' are
 * shown as an alert rather than parsed.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class CartmanImage extends Fragment {
    GlobalFunctions GF;
    ImageView imgITEM1;
    Button btnShow, btnSendOTP, btnUploadImage;
    Spinner spnrMonth, spnrYear;
    EditText edtCartman, edtMobileNo, edtOTP;
    ProgressDialog progressDialog;
    TableLayout TBLOTHERS_PHOTO;
    /**
     * Bitmap that the upload encodes. Both result callbacks set it, and a successful upload clears
     * it, so a null value makes the upload button show the "click image" alert instead of sending.
     */
    Bitmap SelectedBitMap = null;
    /**
     * Base64 text of the last uploaded JPEG, overwritten on each upload just before it goes into
     * the IMAGE parameter.
     */
    String encodedImage = ".";
    /**
     * Text for the next progress dialog. Each button sets it before sending because the
     * preSendndRequestText callbacks read it when they build the dialog.
     */
    String progressMessage = "";
    /**
     * Id from the OTP reply, sent as OTPID with the upload. It stays empty until an OTP reply
     * without '#' arrives and is not reset after an upload.
     */
    String otpid = "";
    Uri imageUri = null;
    /**
     * Column names from the first row of the latest listing reply. addDetailRowToTable uses them
     * to find the IMAGEPATH column in later rows.
     */
    String[] Header = {""};


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.photo_cartman, container, false);

        // The application object cast to GlobalFunctions supplies the server address parts,
        // employee id and branch id for every request.
        GF = (GlobalFunctions) rootview.getContext().getApplicationContext();
        spnrMonth = (Spinner) rootview.findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) rootview.findViewById(R.id.spnrYear);
        imgITEM1 = (ImageView) rootview.findViewById(R.id.imgITEM1);
        edtCartman = (EditText) rootview.findViewById(R.id.edtCartman);
        edtMobileNo = (EditText) rootview.findViewById(R.id.edtMobileNo);
        edtOTP = (EditText) rootview.findViewById(R.id.edtOTP);
        btnSendOTP = (Button) rootview.findViewById(R.id.btnSendOTP);
        btnShow = (Button) rootview.findViewById(R.id.btnShow);
        btnUploadImage = (Button) rootview.findViewById(R.id.btnUploadImage);
        TBLOTHERS_PHOTO = (TableLayout) rootview.findViewById(R.id.TBLOTHERS_PHOTO);
        List<String> yearlist = new ArrayList<String>();
        // Offers the current year and the two before it. In year Y the list is Y-2, Y-1, Y, so the
        // current year sits at position 2.
        yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - (2)));
        yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - (1)));
        yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, yearlist);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(adapter);
        // This selection is overwritten below by the position of the current year.
        spnrYear.setSelection(1);

        List<String> monthlist = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> adaptermonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, monthlist);
        adaptermonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(adaptermonth);
        Calendar cal = Calendar.getInstance();
        int yearday = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it is shifted by one and padded to two digits to match
        // the month list: index 8 becomes "09" and index 9 becomes "10".
        int monthday = cal.get(Calendar.MONTH);
        spnrYear.setSelection(adapter.getPosition(String.valueOf(yearday)));
        String strmonth = "";
        if (monthday < 9)
            strmonth = "0" + String.valueOf(monthday + 1);
        else
            strmonth = String.valueOf(monthday + 1);

        spnrMonth.setSelection(adaptermonth.getPosition(String.valueOf(strmonth)));

        // Tapping the preview opens the camera/gallery chooser, and the chosen picture replaces
        // it.
        imgITEM1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadImage();
            }
        });

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressMessage = "pl wait ... Loading Data .";
                // The CASE parameter selects the server action; here it asks for this employee's
                // and branch's uploads in the selected month and year.
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                Map<String, String> parmas = new HashMap<>();
                parmas.put("App", "TPT");
                parmas.put("CASE", "PHOTOCLICK_DATA");
                parmas.put("EMPID", GF.getMastEmpId().toString());
                parmas.put("ACTIVITY", "CARTMAN IMAGE");
                parmas.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                parmas.put("DMONTH", spnrMonth.getSelectedItem().toString());
                parmas.put("DYEAR", spnrYear.getSelectedItem().toString());
                // ABC carries a random number, so two otherwise identical requests never send the
                // same parameter set.
                parmas.put("ABC", String.valueOf(Math.random()));

                // The URL, parameters and text callback are set first; createRequet then builds
                // the request and sendRequestText sends it.
                WatchVolleyResponse.with(getActivity())
                        .toUrl(url)
                        .withParams(parmas)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void onServerRespondsWithSuccess(MResultText result) {
                                String mResultText = result.getResponseText();
                                // When "<!DOCTYPE" appears after the start, everything from it on
                                // is cut so only the plain reply text is parsed.
                                int html_string_Start = mResultText.indexOf("<!DOCTYPE");
                                if (html_string_Start > 0)
                                    mResultText = mResultText.substring(0, html_string_Start);
                                mResultText = mResultText.replace("\r\n\r\n", "");
                                // Empties the table before rebuilding it. Each child is cast to
                                // TableRow, which holds because addDetailRowToTable only adds
                                // TableRows.
                                while (TBLOTHERS_PHOTO.getChildCount() >= 1) {
                                    TableRow rowTitle1 = (TableRow) TBLOTHERS_PHOTO.getChildAt(0);
                                    TBLOTHERS_PHOTO.removeView(rowTitle1);
                                }
                                int i = 0;
                                // A reply starting with '#' is a message and is shown as an alert
                                // instead of a table.
                                if (!(mResultText.startsWith("#"))) {
                                    String[] rchByVisitorsRecHeaders = new String[]{""};
                                    int G = 0;
                                    try {
                                        // rows are separated by '~', columns by ','; the first row is the header
                                        while (mResultText.length() > 0) {
                                            // Each pass takes the text up to the next '~' as one
                                            // row and drops it together with its '~'. For
                                            // "NAME,IMAGEPATH~A,x.jpg~" the first pass yields
                                            // [NAME, IMAGEPATH], the second [A, x.jpg], and the
                                            // text is then empty. A remainder with no '~' makes
                                            // indexOf return -1 and substring throw, which ends in
                                            // the toast below.
                                            int endIndex = mResultText.indexOf("~");
                                            rchByVisitorsRecHeaders = mResultText.substring(G, endIndex).split(",");
                                            if (i == 0)
                                                Header = rchByVisitorsRecHeaders;
                                            // Each row is passed with its own length as the column
                                            // count along with the header array, so a data row
                                            // longer than the header indexes past StrHeaders and
                                            // lands in the catch.
                                            addDetailRowToTable(rchByVisitorsRecHeaders, rchByVisitorsRecHeaders.length, i, TBLOTHERS_PHOTO, Header, "#e9faea");

                                            mResultText = mResultText.substring(endIndex + 1);
                                            i++;
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", mResultText, Boolean.valueOf(true));
                                }
                                // The dialog was created in preSendndRequestText and is dismissed
                                // only on this success path.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }

                            @Override
                            public void preSendndRequestText() {
                                // Runs before the request is sent. The dialog is not cancelable,
                                // so it stays until a success callback dismisses it.
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }
                        }).createRequet().sendRequestText();
            }
        });


        btnUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no selected bitmap nothing is sent, and the user is asked to pick the image
                // again.
                if (SelectedBitMap != null && SelectedBitMap.toString().length() > 0) {
                    Bitmap bitmap = SelectedBitMap;
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The image is compressed to JPEG at quality 100, then Base64-encoded with
                    // DEFAULT flags, which wraps lines; the server receives that text in IMAGE.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byteArray = stream.toByteArray();
                    encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    // The tag holds the file path or content URI stored by the result callbacks, so it is present
                    // whenever SelectedBitMap is.
                    imageUri = Uri.parse(imgITEM1.getTag().toString());
                    progressMessage = "pl wait ... Uploading Photo .";
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                    Map<String, String> parmas = new HashMap<>();
                    parmas.put("App", "TPT");
                    // The save case sends the name, the mobile number, the image, the OTP the user
                    // typed and the id kept from the OTP reply.
                    parmas.put("CASE", "SAVE_PHOTOCLICK_IMAGE_CARTMAN");
                    parmas.put("EMPID", GF.getMastEmpId().toString());
                    parmas.put("ACTIVITY", "CARTMAN IMAGE");
                    parmas.put("CARTMAN", edtCartman.getText().toString());
                    parmas.put("MOBILENO", edtMobileNo.getText().toString());
                    parmas.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    parmas.put("IMAGE", encodedImage);
                    parmas.put("OTP", edtOTP.getText().toString());
                    parmas.put("OTPID", String.valueOf(otpid));
                    parmas.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(parmas)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    String mResultText = result.getResponseText();
                                    int html_string_Start = mResultText.indexOf("<!DOCTYPE");
                                    if (html_string_Start > 0)
                                        mResultText = mResultText.substring(0, html_string_Start);
                                    mResultText = mResultText.replace("\r\n\r\n", "");
                                    // The reply always appears in an alert. Only a reply without
                                    // '#' also resets the preview and clears the form and
                                    // SelectedBitMap; after that, the upload button asks for a new
                                    // image until one is picked.
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", mResultText, Boolean.valueOf(true));
                                    if (!(mResultText.startsWith("#"))) {
                                        Toast.makeText(getActivity(), mResultText, Toast.LENGTH_LONG).show();
                                        imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                        SelectedBitMap = null;
                                        edtCartman.setText("");
                                        edtOTP.setText("");
                                        edtMobileNo.setText("");
                                    }
                                    // Dismissed here without an isShowing check, unlike in the
                                    // listing callback.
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
                            }).createRequet().sendRequestText();
                } else {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", "pl Click Image Once again !!!", Boolean.valueOf(true));
                }
            }
        });

        btnSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name and the mobile number must both be non-empty before an OTP is
                // requested; whitespace counts as content.
                if (edtCartman.getText().length() > 0 && edtMobileNo.getText().length() > 0) {
                    progressMessage = "pl wait ... Sending OTP .";
                    // The OTP goes to a separate SMS endpoint, with no App, CASE or ACTIVITY
                    // parameter.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/SendcsharpSMS.aspx";
                    Map<String, String> parmas = new HashMap<>();
                    parmas.put("EMPID", GF.getMastEmpId().toString());
                    parmas.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    parmas.put("CARTMAN", edtCartman.getText().toString());
                    parmas.put("MOBILENO", edtMobileNo.getText().toString());
                    parmas.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(parmas)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    String mResultText = result.getResponseText();
                                    int html_string_Start = mResultText.indexOf("<!DOCTYPE");
                                    if (html_string_Start > 0)
                                        mResultText = mResultText.substring(0, html_string_Start);
                                    mResultText = mResultText.replace("\r\n\r\n", "");

                                    if (mResultText.startsWith("#")) {
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info", mResultText, Boolean.valueOf(true));
                                    } else {
                                        // A success reply has the form "message,id": the message
                                        // is toasted and the id is kept for the upload. It needs
                                        // at least one comma for Result[1] to exist.
                                        String Result[] = mResultText.split(",");
                                        otpid = Result[1].toString();
                                        Toast.makeText(getActivity(), Result[0].toString(), Toast.LENGTH_LONG).show();
                                    }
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
                            }).createRequet().sendRequestText();
                } else {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", "pl Fill all the values !!!", Boolean.valueOf(true));
                }
            }
        });

        return rootview;
    }


    /**
     * The Camera/Gallery/Cancel chooser opens only when the camera permission is already granted,
     * even for the gallery choice. The permission is not requested here; the alert sends the user
     * to app settings instead.
     */
    private void LoadImage() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Camera")) {
                        // ACTION_IMAGE_CAPTURE without an output Uri returns a small bitmap in the
                        // "data" extra, which the take-photo callback reads.
                        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takephotoactivityLauncher.launch(takePicture);

                    } else if (items[item].equals("Gallery")) {
                        // The picked item's Uri comes back to pickphotoactivityLauncher.
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        pickphotoactivityLauncher.launch(intent);
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        } else {
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(getActivity(), "Info", "Camera Permission is not allowed for this app. please go to app settings and allow permission.", Boolean.valueOf(true));

        }
    }

    /**
     * Saves the bitmap into MediaStore images under the title "Title" and returns its content Uri,
     * or null when insertImage returns null. The camera callback uses that Uri to look up a file
     * path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Launchers are created as field initializers because registerForActivityResult must be called
     * before the fragment is started; calling it later, for example in a click handler, throws.
     */
    ActivityResultLauncher<Intent> takephotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // On RESULT_OK the result intent and its "data" extra are read without a
                        // null check.
                        Bitmap photo = (Bitmap) result.getData().getExtras().get("data");
                        imgITEM1.setImageBitmap(photo);
                        Uri imageUri = getImageUri(getActivity(), photo);
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // A null Uri yields a null cursor, which is passed to
                        // GlobalFunctions.readPath along with the DATA column name to get the
                        // saved file's path.
                        Cursor cursor = imageUri == null ? null : getActivity().getContentResolver().query(imageUri, filePathColumn, null, null, null);
                        String imgDecodableString = GlobalFunctions.readPath(cursor, filePathColumn[0]);
                        // Without a stored file path the thumbnail itself is uploaded.
                        SelectedBitMap = imgDecodableString != null ? BitmapFactory.decodeFile(imgDecodableString) : photo;
                        // The tag feeds Uri.parse in the upload. When both the path and the Uri
                        // are null it becomes the text "null", which is still a non-null tag.
                        imgITEM1.setTag(imgDecodableString != null ? imgDecodableString : String.valueOf(imageUri));
                    }
                }
            }
    );

    /**
     * Handles gallery picks: it shows the picked Uri, resolves a file path through MediaStore's
     * DATA column, and fills SelectedBitMap and the tag for the upload.
     */
    ActivityResultLauncher<Intent> pickphotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri data = result.getData().getData();

                        imgITEM1.buildDrawingCache();

                        imgITEM1.setImageURI(data);
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        // Get the cursor
                        Cursor cursor = getActivity().getContentResolver().
                                query(data,
                                        filePathColumn, null, null, null);
                        // Move to first row
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // A missing DATA column gives index -1, which maps to null so the Uri
                        // branch below is taken.
                        String imgDecodableString = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                        cursor.close();
                        // The displayed preview comes from the Uri, while the uploaded bitmap is
                        // decoded from the path resolved through MediaStore; without a path the
                        // content Uri is read and stored instead.
                        if (imgDecodableString != null) {
                            SelectedBitMap = BitmapFactory.decodeFile(imgDecodableString);
                        } else {
                            SelectedBitMap = GlobalFunctions.readPicture(getActivity().getContentResolver(), data);
                            imgDecodableString = data.toString();
                        }
                        imgITEM1.setTag(imgDecodableString.toString());
                    }
                }
            }
    );


    /**
     * Builds one TableRow from a split reply row and appends it to tableDetail. Row 0 is the
     * header, with a dark background and white text. Later rows get a white background with
     * even-indexed cells tinted RowColor. A cell under an IMAGEPATH header with more than two
     * characters becomes a red bold link that opens ShowImageView on the image URL.
     */
    public void addDetailRowToTable(final String[] strGivenValues, final int colCount, int rCount, TableLayout tableDetail, final String[] StrHeaders, String RowColor) {

        // Divides the pixel dimension by density because setTextSize takes scaled units; a 28px
        // dimension at density 2.0 gives 14.
        float font_xsmall = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;

        LayoutInflater li2T = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v2T = li2T.inflate(R.layout.rowview, null, false);
        TableRow tbrow = v2T.findViewById(R.id.rowdefault);
        for (int i = 0; i < colCount; i++) {
            LayoutInflater liT = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vT = liT.inflate(R.layout.txtview, null, false);
            TextView txtRowV = (TextView) vT.findViewById(R.id.txtdefault);


            txtRowV.setPadding(10, 10, 20, 10);
            txtRowV.setTextColor(Color.parseColor("#363636"));
            txtRowV.setGravity(Gravity.LEFT);

            // Only even cells of data rows are tinted: with four columns, cells 0 and 2 get
            // RowColor while cells 1 and 3 show the white row.
            if ((i % 2) == 0) {
                if (rCount != 0) txtRowV.setBackgroundColor(Color.parseColor(RowColor));
            }

            // The row background is set inside the loop, so a row with zero columns keeps the
            // layout's default.
            if (rCount == 0) {
                tbrow.setBackgroundColor(Color.parseColor("#363636"));

                txtRowV.setTextColor(Color.parseColor("#FFFFFF"));
                txtRowV.setTextSize((int) (font_xsmall));
                txtRowV.setGravity(Gravity.LEFT);
                txtRowV.setText(strGivenValues[i].toString());

            } else {
                tbrow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtRowV.setTextSize((int) (font_xsmall));

            }

            // StrHeaders is indexed by column, so it needs at least colCount entries. The length
            // test leaves values of two characters or fewer as plain text.
            if (StrHeaders[i].equals("IMAGEPATH") && (rCount != 0) && (strGivenValues[i].toString().length() > 2)) {

                txtRowV.setClickable(true);
                txtRowV.setMovementMethod(LinkMovementMethod.getInstance());
                // The link target is a fixed image folder plus the cell text, while the cell
                // itself shows only that text.
                final String finalImagepath = "http://images.example/imageupload/PHOTOCLICK/imod11_cartman/" + strGivenValues[i].toString();
                String hrefhd = "<font color=#FF0000><b>" + strGivenValues[i].toString() + "</b></font>";

                // Html.fromHtml with flags exists from API 24 on; older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    txtRowV.setText(Html.fromHtml(hrefhd, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    txtRowV.setText(Html.fromHtml(hrefhd));
                }

                txtRowV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // ShowImageView receives the image URL in "Imageurl", "." in "details" and
                        // SHOW_DIALOG_ACTION as the intent action.
                        Intent i = new Intent(getActivity(), ShowImageView.class);
                        i.setAction(SHOW_DIALOG_ACTION);
                        i.putExtra("Imageurl", finalImagepath);
                        i.putExtra("details", ".");
                        startActivity(i);
                    }
                });
            } else {
                txtRowV.setText(strGivenValues[i].toString());
            }
            tbrow.addView(vT);
        }
        tbrow.setPadding(10, 10, 10, 10);
        tableDetail.addView(tbrow);
    }

    /**
     * Action string set on the intent that opens ShowImageView from an IMAGEPATH cell.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

}
