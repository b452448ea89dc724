/*
 * A screen for attaching a photographed bill acknowledgement to a party code and browsing earlier
 * uploads for a chosen month and year. The Show button posts the selected month, year, employee
 * and branch to the accounts endpoint and rebuilds the table from the reply through
 * addDetailRowToTable. Tapping the image opens a camera or gallery picker, and either result
 * callback fills SelectedBitMap and the image view's tag. The Upload button needs both of those,
 * sends the bitmap as Base64 JPEG text with the form fields, and clears the form when the reply
 * does not start with "#".
 */
package com.obrera.digitalvrl.PhotoClick;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment whose view wiring all happens in onCreateView; its two result launchers are created as
 * field initializers, so they are registered during construction, before the fragment is started.
 */
public class BillAcknowledge extends Fragment {

    /**
     * Application context cast to GlobalFunctions; supplies the server address parts, employee id
     * and branch id for every request.
     */
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    Button btnShow, btnUploadImage;
    Spinner spnrMonth, spnrYear;
    TableLayout TBLOTHERS_PHOTO;
    EditText edtBillNo, edtPartyCode;
    TextView edtBillSDT;
    ImageView imgITEM1;
    Calendar myCalendar;
    DateFormat fmtDateAndTime;
    /**
     * Image picked for upload; null until a camera or gallery result arrives, and reset to null
     * after an accepted upload, which is what the Upload button checks.
     */
    Bitmap SelectedBitMap = null;
    /**
     * Base64 text of the last uploaded JPEG; overwritten on each upload attempt before it is sent.
     */
    String encodedImage = ".";
    String progressMessage = "";
    /**
     * Parsed from the image view's tag just before an upload; it is not added to the request
     * parameters.
     */
    Uri imageUri = null;
    /**
     * Column names from the first row of the last Show reply; addDetailRowToTable reads this field
     * by column index to spot the IMAGEPATH column.
     */
    String[] Header = new String[]{""};

    /**
     * Set as the action of the intent that opens ShowImageView for an image cell.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.photo_billacknow, container, false);

        // Cast only succeeds when the manifest's application class is GlobalFunctions.
        GF = (GlobalFunctions) rootView.getContext().getApplicationContext();

        edtBillSDT = (TextView) rootView.findViewById(R.id.edtBillSDT);
        edtBillNo = (EditText) rootView.findViewById(R.id.edtBillNo);
        edtPartyCode = (EditText) rootView.findViewById(R.id.edtPartyCode);
        imgITEM1 = (ImageView) rootView.findViewById(R.id.imgITEM1);
        spnrMonth = (Spinner) rootView.findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) rootView.findViewById(R.id.spnrYear);
        btnShow = (Button) rootView.findViewById(R.id.btnShow);
        btnUploadImage = (Button) rootView.findViewById(R.id.btnUploadImage);
        TBLOTHERS_PHOTO = (TableLayout) rootView.findViewById(R.id.TBLOTHERS_PHOTO);

        // Offers the current year and the two years before it, oldest first.
        List<String> yearliststr = new ArrayList<String>();
        yearliststr.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2));
        yearliststr.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        yearliststr.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> yearlistadapter = new ArrayAdapter<String>
                (getActivity(), R.layout.spinneritem, yearliststr);
        yearlistadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(yearlistadapter);
        // Immediately replaced by the selection of the current year below, which sits at index 2.
        spnrYear.setSelection(1);

        List<String> monthliststr = Arrays.asList("01", "02", "03", "04",
                "05", "06", "07", "08", "09", "10", "11", "12");

        ArrayAdapter<String> monthlistadapter = new ArrayAdapter<String>
                (getActivity(), R.layout.spinneritem, monthliststr);
        monthlistadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthlistadapter);
        Calendar cal = Calendar.getInstance();
        int selyear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the value is one less than the calendar month number.
        int selmonth = cal.get(Calendar.MONTH);

        spnrYear.setSelection(yearlistadapter.getPosition(String.valueOf(selyear)));

        String selmonthstr = "";
        // Builds the two-digit label matching the month list: index 8 gives "09", index 9 gives
        // "10".
        if (selmonth < 9) {
            selmonthstr = "0" + String.valueOf(selmonth + 1);
        } else {
            selmonthstr = String.valueOf(selmonth + 1);
        }
        spnrMonth.setSelection(monthlistadapter.getPosition(String.valueOf(selmonthstr)));

        //calender initialise start
        myCalendar = Calendar.getInstance();
        // Produces the day-month-year text that is sent as SUBMDATE on upload.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Copies the picked date into myCalendar so the next dialog opens on the last chosen date,
        // then shows it formatted in the date field.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtBillSDT.setText(fmtDateAndTime.format(myCalendar.getTime()));

            }
        };

        // The date field is a plain TextView, so the keyboard is hidden and a picker dialog is the
        // only way to set it.
        edtBillSDT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnShow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                progressMessage = "pl wait ... Loading Data .";
                // Show and Upload post to the same endpoint; the CASE parameter selects the server
                // action.
                String LoginUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";

                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "TPT");
                params.put("CASE", "PHOTOCLICK_DATA");
                params.put("EMPID", GF.getMastEmpId().toString());
                params.put("ACTIVITY", "ACPARTY BILL ACKNOWLEDGE");
                params.put("BRANCHID", String.valueOf((GF.getUserBranchId())));
                // Spinner labels are sent as is, so the month goes as a two-digit string and the
                // year as four digits.
                params.put("DMONTH", spnrMonth.getSelectedItem().toString());
                params.put("DYEAR", spnrYear.getSelectedItem().toString());
                // A random number makes repeated requests with identical fields still differ in
                // one value.
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(LoginUrl)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {

                                // The dialog is non-cancelable, so it stays up until the success
                                // callback dismisses it.
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText response) {


                                String text = response.getResponseText();
                                // Cuts off any HTML page that follows the payload; a page starting
                                // at position 0 is kept whole because the check needs a positive
                                // index.
                                int intepos = text.indexOf("<!DOCTYPE");
                                if (intepos > 0) {
                                    text = text.substring(0, intepos);
                                }
                                // Removes blank-line pairs so they do not end up inside row or
                                // cell text.
                                text = text.replace("\r\n\r\n", "");

                                String[] yourArray = new String[]{""};

                                // Clears all rows from the previous Show before rebuilding, so a
                                // "#" reply leaves the table empty.
                                while (TBLOTHERS_PHOTO.getChildCount() >= 1) {
                                    TableRow row = (TableRow) TBLOTHERS_PHOTO.getChildAt(0);
                                    TBLOTHERS_PHOTO.removeView(row);
                                }

                                // A reply starting with "#" is a server message rather than data
                                // and is shown in a dialog.
                                if (!text.startsWith("#")) {

                                    // rows end with "~", columns are separated by ","; the first row is the header
                                    try {
                                        int count = 0;
                                        int length = text.length();
                                        while (length > 0) {
                                            // If text remains but has no "~", indexOf gives -1 and
                                            // substring throws; the catch below turns that into a
                                            // toast and parsing stops.
                                            int end = text.indexOf("~");
                                            String line = text.substring(0, end);
                                            // split drops trailing empty fields, so "A,B,," gives
                                            // a row of two cells.
                                            String str[] = line.split(",");

                                            // Only the first row updates Header; every later row
                                            // is drawn against it.
                                            if (count == 0) {
                                                yourArray = str;
                                                Header = yourArray;
                                            }

                                            // Example: "NAME,IMAGEPATH~A,x.jpg~" draws a header
                                            // row then one data row, and the text is then empty,
                                            // which ends the loop.
                                            addDetailRowToTable(str, str.length,
                                                    count, TBLOTHERS_PHOTO, Header, "#e9faea");
                                            count++;

                                            // Skips past the "~" so the next pass starts on the
                                            // next row.
                                            text = text.substring(end + 1);
                                            length = text.length();
                                        }
                                    } catch (Exception ex) {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(),
                                                Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    AlertDialogManager objSave = new AlertDialogManager();
                                    objSave.showAlertDialog(getActivity(), "Info", text, true);
                                }

                                // Runs after both the data and message branches, including after a
                                // caught parse error.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {
                            }
                        }).createRequet().sendRequestText();


            }
        });


        btnUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An upload needs a party code and a picked image; bill number and submission date
                // may be empty.
                if (edtPartyCode.getText().length() > 0 && SelectedBitMap != null && SelectedBitMap.toString().length() > 0) {

                    Bitmap bitmap = SelectedBitMap;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 keeps the JPEG at full quality, so the Base64 text grows with
                    // the image size.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] ba = baos.toByteArray();
                    encodedImage = Base64.encodeToString(ba, Base64.DEFAULT);


                    // The tag holds the file path or content URI set by whichever picker produced SelectedBitMap,
                    // so it is present whenever the check above passes.
                    imageUri = Uri.parse(imgITEM1.getTag().toString());
                    progressMessage = "pl wait ... Uploading Photo .";
                    String LoginUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "TPT");
                    params.put("CASE", "SAVE_PHOTOCLICK_BILLACK_IMAGE");
                    params.put("EMPID", GF.getMastEmpId().toString());
                    params.put("BRANCHID", String.valueOf((GF.getUserBranchId())));
                    // The whole image travels as one form field of Base64 text.
                    params.put("IMAGE", encodedImage);
                    params.put("PARTYCODE", edtPartyCode.getText().toString());
                    params.put("BILLNO", edtBillNo.getText().toString());
                    params.put("SUBMDATE", edtBillSDT.getText().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(LoginUrl)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                                public void onServerRespondsWithSuccess(MResultText response) {

                                    // Same trimming as the Show reply.
                                    String text = response.getResponseText();
                                    int intepos = text.indexOf("<!DOCTYPE");
                                    if (intepos > 0) {
                                        text = text.substring(0, intepos);
                                    }
                                    text = text.replace("\r\n\r\n", "");

                                    // The server reply is always shown, whether it reports success
                                    // or a "#" message.
                                    AlertDialogManager objSave = new AlertDialogManager();
                                    objSave.showAlertDialog(getActivity(), "Info", text, true);

                                    // A reply not starting with "#" counts as saved: the preview
                                    // goes back to the placeholder, and clearing SelectedBitMap
                                    // and the party code makes the next upload require a new pick.
                                    if (!text.startsWith("#")) {
                                        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
                                        imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                        SelectedBitMap = null;
                                        edtBillNo.setText("");
                                        edtBillSDT.setText("");
                                        edtPartyCode.setText("");
                                    }

                                    // Dismissed without the isShowing check used in the Show
                                    // handler.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                }
                            }).createRequet().sendRequestText();



                } else {
                    // Shown when the party code is empty or no image has been picked.
                    AlertDialogManager objSave = new AlertDialogManager();
                    objSave.showAlertDialog(getActivity(), "Info", "Enter proper LR No", true);
                }
            }
        });

        // Tapping the preview is the only way to start picking an image.
        imgITEM1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LoadImage();
            }
        });


        return rootView;
    }

    /**
     * Assigned in onCreateView before the date field's click listener can use it.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Offers camera or gallery only when CAMERA is already granted; it never requests the
     * permission and otherwise just shows a message, so the gallery is blocked too.
     */
    private void LoadImage() {

        // check for camera permission
        int hasCAMERAPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        boolean pcam = false;
        if (hasCAMERAPermission == PackageManager.PERMISSION_GRANTED) {
            pcam = true;
        }

        if (pcam) {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    // Matches by label text, so renaming an item in the array also requires
                    // changing these comparisons.
                    if (items[item].equals("Camera")) {
                        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takephotoactivityLauncher.launch(takePicture);
                    } else if (items[item].equals("Gallery")) {
                        // The gallery result arrives in pickphotoactivityLauncher as a content
                        // URI.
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
            AlertDialogManager objSave = new AlertDialogManager();
            objSave.showAlertDialog(getActivity(), "Info", "Camera Permission is not allowed for this app. please go to app settings and allow permission.", true);

        }
    }

    /**
     * Handles the camera result, where the "data" extra holds only a small bitmap rather than a
     * file.
     */
    ActivityResultLauncher<Intent> takephotoactivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {

                        Intent data = result.getData();
                        // Assumes the result intent carries extras; a camera app that returns none
                        // would make this throw.
                        Bitmap photo = (Bitmap) data.getExtras().get("data");
                        imgITEM1.setImageBitmap(photo);

                        // Saves the thumbnail to the media store to obtain a URI and, if possible,
                        // a file path for it.
                        Uri tempUri = getImageUri(getActivity(), photo);
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // No query is made when the save produced no URI; the null cursor is
                        // passed on to GlobalFunctions.readPath.
                        Cursor cursor = tempUri == null ? null : getActivity().getContentResolver().query(tempUri, filePathColumn, null, null, null);
                        String picturePath = GlobalFunctions.readPath(cursor, filePathColumn[0]);
                        // Without a stored file path the thumbnail itself is uploaded.
                        SelectedBitMap = picturePath != null ? BitmapFactory.decodeFile(picturePath) : photo;
                        // When both path and URI are missing the tag becomes the text "null",
                        // which Uri.parse still accepts at upload time.
                        imgITEM1.setTag(picturePath != null ? picturePath : String.valueOf(tempUri));
                    }
                }
            });

    /**
     * Inserts the bitmap into the media store with a fixed title and returns its URI, or null when
     * the insert returns no path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The compressed bytes are not used later; insertImage encodes the bitmap on its own.
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }


    /**
     * Handles the gallery pick, so SelectedBitMap is filled here for uploads chosen from storage.
     */
    ActivityResultLauncher<Intent> pickphotoactivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {

                        // A gallery pick is resolved through the MediaStore DATA column to a file
                        // path. That path is both decoded for upload and stored as the view's tag;
                        // without a path the content URI is read and stored instead.
                        Uri selectedImage = result.getData().getData();
                        imgITEM1.buildDrawingCache();
                        // The preview is loaded straight from the URI, separately from the bitmap
                        // decoded for upload.
                        imgITEM1.setImageURI(selectedImage);

                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(
                                selectedImage, filePathColumn, null, null, null);
                        // Reads the first row only; a single-item pick URI is expected to yield
                        // one row.
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // A negative index means the provider has no DATA column, which leads to
                        // the URI fallback below.
                        String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                        cursor.close();
                        if (picturePath != null) {
                            SelectedBitMap = BitmapFactory.decodeFile(picturePath);
                        } else {
                            SelectedBitMap = GlobalFunctions.readPicture(getActivity().getContentResolver(), selectedImage);
                            picturePath = selectedImage.toString();
                        }
                        // The tag ends up as either a file path or the content URI string,
                        // matching the camera handler's convention.
                        imgITEM1.setTag(picturePath.toString());
                    }
                }
            });

    /**
     * Inflates one table row, adds one text cell per column, and appends the row to tblDetail;
     * rowno 0 is styled as the header.
     */
    public void addDetailRowToTable(String row[], int col, int rowno,
                                    TableLayout tblDetail, String[] header, String COLOR) {

        // getDimension returns pixels; dividing by density turns it back into a dp-sized number
        // for setTextSize, which treats it as sp.
        float rValue = getResources().getDimension(R.dimen.Text_SmallFont);
        final float scale = getResources().getDisplayMetrics().density;
        // Example: a 14dp dimension at density 2.0 is 28px, and 28 / 2.0 gives 14.
        int textsize = (int) ((rValue) / scale);

        LayoutInflater rowlayoutinflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the row takes no layout parameters from the table until it
        // is added.
        View rowdefault = rowlayoutinflater.inflate(R.layout.rowview, null);
        TableRow viewtablerow = (TableRow) rowdefault.findViewById(R.id.rowdefault);

        // Loops over col cells, and Header is indexed by the same i, so a data row wider than the
        // header throws here; the Show handler's catch turns that into a toast.
        for (int i = 0; i < col; i++) {

            // Include txtview.xml layout
            LayoutInflater celllayoutinflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewgroup = celllayoutinflater.inflate(R.layout.txtview, null);
            TextView cellTextView = (TextView) viewgroup.findViewById(R.id.txtdefault);
            cellTextView.setPadding(10, 10, 20, 10);
            cellTextView.setTextColor(Color.parseColor("#363636"));
            cellTextView.setGravity(Gravity.LEFT);
            // Data rows shade columns 0, 2, 4 and so on with COLOR, giving striped columns; the
            // header row is never shaded.
            if (i % 2 == 0 && rowno != 0) {
                int colorCode = Color.parseColor(COLOR);
                cellTextView.setBackgroundColor(colorCode);
            }

            // The header row gets a dark background with white text; data rows keep the dark text
            // set above on a white row.
            if (rowno == 0) {
                viewtablerow.setBackgroundColor(Color.parseColor("#363636"));

                cellTextView.setTextColor(Color.parseColor("#FFFFFF"));
                cellTextView.setTextSize(textsize);
                cellTextView.setGravity(Gravity.LEFT);
                cellTextView.setText(row[i].toString());
            } else {
                viewtablerow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                cellTextView.setTextSize(textsize);
            }

            // Only data cells under an IMAGEPATH header whose text is longer than two characters
            // become links; shorter values are shown as plain text.
            if (Header[i].equals("IMAGEPATH") && rowno != 0 && row[i].toString().length() > 2) {
                cellTextView.setClickable(true);
                cellTextView.setMovementMethod(LinkMovementMethod.getInstance());
                // The cell value is appended to a fixed image base address to form the URL passed
                // to the viewer.
                final String finalImagepath = "http://images.example/imageupload/PHOTOCLICK/imod8_billack/" + row[i].toString();

                String text = "<font color=#FF0000><b>"
                        + row[i].toString() + "</b></font>";
                // The two-argument fromHtml exists from API 24, so older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    cellTextView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    cellTextView.setText(Html.fromHtml(text));
                }

                // Opens ShowImageView with the full image URL and a placeholder details extra.
                cellTextView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        Intent intent = new Intent(getActivity(), ShowImageView.class);
                        intent.setAction(SHOW_DIALOG_ACTION);
                        intent.putExtra("Imageurl", finalImagepath);
                        intent.putExtra("details", ".");
                        startActivity(intent);
                    }
                });
            } else {
                cellTextView.setText(row[i].toString());

            }
            cellTextView.setText(row[i].toString());
            viewtablerow.addView(viewgroup);
        }

        // Padding is applied to the row after all cells are added, then the row goes at the end of
        // the table, so rows appear in reply order.
        viewtablerow.setPadding(10, 10, 10, 10);
        tblDetail.addView(viewtablerow);
    }

}
