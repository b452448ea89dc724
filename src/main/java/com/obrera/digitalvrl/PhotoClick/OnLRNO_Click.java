/*
 * Lets a user browse and upload photos filed against an LR number under one of several activity
 * categories. onCreateView wires every control: the Show button posts the chosen activity, month
 * and year to the server and rebuilds TBLOTHERS_PHOTO from a "~"/"," delimited reply through
 * addDetailRowToTable. Tapping the image opens LoadImage, whose two result launchers store the
 * chosen picture in SelectedBitMap and its path or URI in the image view's tag. The Upload button
 * then sends that bitmap as Base64 JPEG text. Fields are shared across these callbacks:
 * progressMessage and progressDialog by both requests, Header between the table parser and the row
 * builder.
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
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnLRNO_Click extends Fragment {
    /**
     * Application object cast from the view's context; it supplies the server scheme, address and
     * prefix, plus the employee and branch ids sent with every request.
     */
    GlobalFunctions GF;
    /**
     * One dialog shared by the list and upload requests; each preSendndRequestText replaces it and
     * each success callback dismisses it.
     */
    ProgressDialog progressDialog;
    Spinner spnrActivity,spnrMonth,spnrYear;
    ImageView imgITEM1;
    EditText edtLRNo;
    Button btnShow,btnUploadImage;
    TableLayout TBLOTHERS_PHOTO;
    /**
     * Set only by the camera and gallery result launchers and cleared after a successful upload;
     * the upload button refuses to send while it is null.
     */
    Bitmap SelectedBitMap=null;
    /**
     * Holds the Base64 text of the last uploaded JPEG; it is overwritten on each upload before
     * being sent.
     */
    String encodedImage=".";
    /**
     * Written just before each request is built, so the progress dialog created in
     * preSendndRequestText shows the matching loading or uploading text.
     */
    String progressMessage = "";
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    Uri imageUri=null;
    LinearLayout loutPOD;
    EditText edtpodaddnote;
    Spinner spnrRemarks;
    EditText edtShort;
    /**
     * Column names from the first parsed row of the list reply; addDetailRowToTable reads this
     * field by column index to find the IMAGEPATH column.
     */
    String[] Header = {""};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and looks up every control, then fills the three spinners and
        // attaches all listeners before returning the view.
        View view = inflater.inflate(R.layout.photo_onlrno, container, false);
        GF = (GlobalFunctions) view.getContext().getApplicationContext();
        spnrActivity = (Spinner) view.findViewById(R.id.spnrActivity);
        spnrMonth = (Spinner) view.findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) view.findViewById(R.id.spnrYear);
        imgITEM1 = (ImageView) view.findViewById(R.id.imgITEM1);
        edtLRNo = (EditText) view.findViewById(R.id.edtLRNo);
        btnShow = (Button) view.findViewById(R.id.btnShow);
        btnUploadImage = (Button) view.findViewById(R.id.btnUploadImage);
        TBLOTHERS_PHOTO = (TableLayout) view.findViewById(R.id.TBLOTHERS_PHOTO);
        loutPOD = (LinearLayout) view.findViewById(R.id.loutPOD);
        edtpodaddnote = (EditText) view.findViewById(R.id.edtpodaddnote);
        spnrRemarks = (Spinner) view.findViewById(R.id.spnrRemarks);
        edtShort = (EditText) view.findViewById(R.id.edtShort);

        List<String> items = new ArrayList<String>();
        // Year choices are the current year minus two, minus one and the current year, so in 2025
        // the list would read 2023, 2024, 2025.
        items.add(String.valueOf(Calendar.getInstance().get(android.icu.util.Calendar.YEAR)-2));
        items.add(String.valueOf(Calendar.getInstance().get(android.icu.util.Calendar.YEAR)-1));
        items.add(String.valueOf(Calendar.getInstance().get(android.icu.util.Calendar.YEAR)));

        ArrayAdapter<String> dataAdapterS = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, items);
        dataAdapterS.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapterS);
        // This default is replaced a few lines down, when the current year is selected by value,
        // which is always the last entry (index 2).
        spnrYear.setSelection(1);

        List<String> monthlist = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> monthAdapterS = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, monthlist);
        monthAdapterS.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthAdapterS);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months are zero based, so January is 0 and December is 11.
        int month = c.get(Calendar.MONTH);
        spnrYear.setSelection(dataAdapterS.getPosition(String.valueOf(year)));
        String smonth="";
        // Pads the one-based month to two digits to match the spinner's "01".."12" labels: month 2
        // (March) becomes "03", while month 10 becomes "11" unchanged.
        if(month<9){
            smonth="0"+String.valueOf(month+1);
        }
        else{
            smonth=String.valueOf(month+1);
        }
        spnrMonth.setSelection(monthAdapterS.getPosition(String.valueOf(smonth)));

        // These labels are sent as the ACTIVITY parameter and also choose the image folder in
        // addDetailRowToTable, so a label changed here must be changed there to keep its links
        // working.
        List<String> categories = new ArrayList<String>();
        categories.add("CC ATTACH LR DELIVERY");
        categories.add("COD / DOD");
        categories.add("DAMAGE LR");
        categories.add("FTL ACKNOWLEDGE");
        categories.add("LR NOTICE");
        categories.add("NO GST LR INVOICE(BKG)");
        categories.add("NO GST LR INVOICE(CR)");
        categories.add("RETURN POUNCH");
        categories.add("POD");
        ArrayAdapter<String> dataAdapterCar=new ArrayAdapter<String>(getActivity(), R.layout.txtview,categories);
        dataAdapterCar.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrActivity.setAdapter(dataAdapterCar);
        // The default selection is index 1, "COD / DOD", so the POD-only fields start hidden.
        spnrActivity.setSelection(1);

        List<String> remark = new ArrayList<String>();
        remark.add("OK");
        remark.add("DAMAHE");
        remark.add("SHORT");
        ArrayAdapter<String> dataAdapterremark=new ArrayAdapter<String>(getActivity(), R.layout.txtview,remark);
        dataAdapterremark.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrRemarks.setAdapter(dataAdapterremark);
        spnrRemarks.setSelection(0);

        // Only the "POD" activity shows the extra note and remarks layout; any other activity
        // hides it with GONE so it takes no space.
        spnrActivity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(adapterView.getSelectedItem().toString().equals("POD"))
                    loutPOD.setVisibility(View.VISIBLE);
                else
                    loutPOD.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The short-article count field is shown only when the "SHORT" remark is chosen.
        spnrRemarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(adapterView.getSelectedItem().toString().equals("SHORT"))
                    edtShort.setVisibility(View.VISIBLE);
                else
                    edtShort.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        imgITEM1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadImage();
            }
        });
        // Fetches the rows recorded for the selected activity, branch, month and year and redraws
        // the table from the reply.
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressMessage = "pl wait ... Loading Data .";

                final String sURL = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Tpt.aspx";
                Map<String, String> reqParam = new HashMap<String, String>();
                reqParam.put("App", "TPT");
                reqParam.put("CASE", "PHOTOCLICK_DATA");
                reqParam.put("EMPID", GF.getMastEmpId().toString());
                reqParam.put("ACTIVITY",spnrActivity.getSelectedItem().toString() );
                reqParam.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                reqParam.put("DMONTH",spnrMonth.getSelectedItem().toString());
                reqParam.put("DYEAR", spnrYear.getSelectedItem().toString());
                // A random number is added so no two requests carry identical parameters.
                reqParam.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(sURL).withParams(reqParam)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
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

                            @Override
                            public void onServerRespondsWithSuccess(MResultText result) {
                                String strmessage="";
                                strmessage=result.getResponseText();
                                // Any page markup that follows the data is cut off at "<!DOCTYPE".
                                // The check is k>0, so a reply that begins with the marker is kept
                                // whole.
                                int k=strmessage.indexOf("<!DOCTYPE");
                                if(k>0) {
                                    strmessage = strmessage.substring(0, k);
                                }
                                strmessage=strmessage.replace("\r\n\r\n","");
                                // Clears every previous row, header included, before any new row
                                // is added, so the table shows only the latest reply.
                                while (TBLOTHERS_PHOTO.getChildCount() >= 1) {
                                    TableRow row = (TableRow) TBLOTHERS_PHOTO.getChildAt(0);
                                    TBLOTHERS_PHOTO.removeView(row);
                                }
                                // A reply that starts with "#" is a server message and is shown in
                                // a dialog in place of a table.
                                if (!strmessage.startsWith("#")) {
                                    String[] spiltstrmessage = new String[1];
                                    spiltstrmessage[0] = "";
                                    int i = 0;
                                    try {
                                        // rows are separated by "~", columns by ","; the first row is the header
                                        while (strmessage.length() > 0) {
                                            // Each row must end with "~". For
                                            // "LRNO,IMAGEPATH~123,a.jpg~" the loop adds a header
                                            // row and one data row. Text after the last "~" gives
                                            // index -1, substring throws, and the catch shows the
                                            // error as a toast, keeping the rows already added.
                                            int tildeIndex = strmessage.indexOf("~");
                                            spiltstrmessage = strmessage.substring(0, tildeIndex).split(",");
                                            if (i == 0) {
                                                // Row 0 is both saved as Header and drawn as the
                                                // styled header row.
                                                Header = spiltstrmessage;
                                            }
                                            addDetailRowToTable(spiltstrmessage, spiltstrmessage.length, i, TBLOTHERS_PHOTO, Header, "#e9faea");
                                            strmessage = strmessage.substring(tildeIndex + 1);
                                            i++;
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", strmessage, true);
                                }
                                // The dialog is closed on both the table and the message path, and
                                // also after a parse error has been caught.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });
        // Uploads the selected photo with its LR number, activity and remarks.
        btnUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending requires an LR number of at least six characters and a selected bitmap;
                // if either is missing, the same "Enter proper LR No" alert is shown.
                if(edtLRNo.getText().length()>=6&& SelectedBitMap != null && SelectedBitMap.toString().length()>0)
                {
                    Bitmap bm = SelectedBitMap;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The bitmap is re-encoded as JPEG at quality 100, then Base64 DEFAULT
                    // encoded, which wraps the text with line breaks, and posted as the IMAGE
                    // field.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
                    byte[] b = baos.toByteArray();
                    encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                    // The tag is the file path (or content URI) stored by the same result handler that set
                    // SelectedBitMap, so it is present whenever the check above passes.
                    imageUri = Uri.parse(imgITEM1.getTag().toString());

                    progressMessage = "pl wait ... Uploading Photo .";
                    final String sURL = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Tpt.aspx";
                    // An empty short-article count is written back into the field as "0", so
                    // SHORT_ART always carries a number, even when the field is hidden.
                    if(edtShort.getText().length()==0)
                    {
                        edtShort.setText("0");
                    }
                    Map<String, String> reqParam = new HashMap<String, String>();
                    reqParam.put("App", "TPT");
                    reqParam.put("CASE", "SAVE_PHOTOCLICK_IMAGE");
                    reqParam.put("EMPID", GF.getMastEmpId().toString());
                    reqParam.put("ACTIVITY", spnrActivity.getSelectedItem().toString());
                    reqParam.put("LRNO", edtLRNo.getText().toString());
                    reqParam.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    reqParam.put("IMAGE", encodedImage);
                    reqParam.put("REMARKS",spnrRemarks.getSelectedItem().toString());
                    reqParam.put("SHORT_ART",edtShort.getText().toString());
                    reqParam.put("ADDNOTE",edtpodaddnote.getText().toString());
                    reqParam.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(sURL).withParams(reqParam)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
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

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    String strmessage="";
                                    strmessage=result.getResponseText();
                                    // The reply is trimmed the same way as in the list request
                                    // before it is shown.
                                    int k=strmessage.indexOf("<!DOCTYPE");
                                    if(k>0) {
                                        strmessage = strmessage.substring(0, k);
                                    }
                                    strmessage=strmessage.replace("\r\n\r\n","");
                                    // The reply is always shown in a dialog. When it does not
                                    // start with "#" it is treated as success: it is also toasted,
                                    // and the preview, LR number, bitmap and tag are reset so the
                                    // same photo cannot be sent twice.
                                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", strmessage, true);
                                    if (!strmessage.startsWith("#")) {
                                        Toast.makeText(getActivity(), strmessage, Toast.LENGTH_LONG).show();
                                        imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                        edtLRNo.setText("");
                                        SelectedBitMap = null;
                                        imgITEM1.setTag(null);
                                    }
                                    // Unlike the list callback, this dismisses without checking
                                    // isShowing.
                                    progressDialog.dismiss();
                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }
                else
                {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Enter proper LR No", true);
                }
            }
        });
        return view;
    }
    /**
     * Both choices, camera and gallery, are offered only while the CAMERA permission is granted;
     * otherwise only an alert pointing to app settings is shown.
     */
    private void LoadImage() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Camera")) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera result arrives in takephotoactivityLauncher, which reads the
                        // picture from the result extras.
                        takephotoactivityLauncher.launch(intent);

                    } else if (items[item].equals("Gallery")) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        // The gallery result arrives in pickphotoactivityLauncher as a content
                        // URI.
                        pickphotoactivityLauncher.launch(intent);

                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }
        else
        {
            new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Camera Permission is not allowed for this app. please go to app settings and allow permission.", true);
        }
    }
    /**
     * Both launchers are registered in field initializers because AndroidX requires
     * registerForActivityResult to run before the fragment is created.
     */
    ActivityResultLauncher<Intent> takephotoactivityLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if(result.getResultCode()==Activity.RESULT_OK){
                        Intent data = result.getData();
                        // With no output URI in the capture intent, the camera returns a small
                        // preview bitmap in the "data" extra, and that is what is displayed here.
                        Bitmap b = (Bitmap) data.getExtras().get("data");
                        imgITEM1.setImageBitmap(b);
                        // The preview is saved to MediaStore to get a URI; if saving fails,
                        // tempUri is null and no query is made.
                        Uri tempUri = getImageUri(getActivity(), b);
                        // CALL THIS METHOD TO GET THE ACTUAL PATH
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = tempUri == null ? null : getActivity().getContentResolver().query(tempUri, filePathColumn, null, null, null);
                        // The MediaStore DATA column gives the file path. SelectedBitMap is
                        // decoded from that file when a path is found, else the preview bitmap is used.
                        String picturePath = GlobalFunctions.readPath(cursor, filePathColumn[0]);
                        // When a file path is found, the saved file is decoded again from disk;
                        // otherwise the in-memory preview is kept as the upload source.
                        SelectedBitMap = picturePath != null ? BitmapFactory.decodeFile(picturePath) : b;
                        imgITEM1.setTag(picturePath != null ? picturePath : String.valueOf(tempUri));
                    }
                }
            });
    /**
     * Shows the picked image, then looks for a file path for it, falling back to reading the
     * content URI directly.
     */
    ActivityResultLauncher<Intent> pickphotoactivityLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if(result.getResultCode()==Activity.RESULT_OK) {
                        Intent data = result.getData();
                        Uri selectedImageUri = data.getData();
                        imgITEM1.buildDrawingCache();
                        imgITEM1.setImageURI(selectedImageUri);
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                        String picturePath = GlobalFunctions.readPath(cursor, filePathColumn[0]);
                        // With a file path, the bitmap is decoded from the file and the path
                        // becomes the tag read by the upload handler.
                        if (picturePath != null) {
                            SelectedBitMap = BitmapFactory.decodeFile(picturePath);
                            imgITEM1.setTag(picturePath.toString());
                        } else {
                            // No file path is exposed, so the image is read through the content resolver.
                            try (InputStream in = getActivity().getContentResolver().openInputStream(selectedImageUri)) {
                                SelectedBitMap = BitmapFactory.decodeStream(in);
                                imgITEM1.setTag(selectedImageUri.toString());
                            } catch (IOException e) {
                                // A read failure clears the bitmap, so the upload button will
                                // refuse to send until another image is chosen.
                                SelectedBitMap = null;
                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            });
    /**
     * Stores the bitmap in MediaStore under the title "Title" and returns the content URI string
     * that insertImage gives back, or null when it returns none.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }
    /**
     * Builds one TableRow of col cells from strmessage and appends it to TBL. Row j of 0 is styled
     * as the header; later rows are data rows.
     */
    public void addDetailRowToTable(String[] strmessage, int col, int j, TableLayout TBL, String[] headers, String dBackGroundColor) {
        //To get smallfont Size
        int TextSize = 0;
        float smallFont = getResources().getDimension(R.dimen.Text_SmallFont);
        float density = getResources().getDisplayMetrics().density;
        // Converts the small-font dimension from pixels back to a dp-like number for setTextSize:
        // 24 px at density 2.0 gives 12.
        TextSize = (int) (smallFont / density);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View child = inflater.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow) child.findViewById(R.id.rowdefault);
        for (int k = 0; k < col; k++) {
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View txtchild = inflater.inflate(R.layout.txtview, null);
            TextView tv = (TextView) txtchild.findViewById(R.id.txtdefault);
            tv.setPadding(10, 10, 20, 10);
            tv.setTextColor(Color.parseColor("#363636"));
            tv.setGravity(Gravity.LEFT);
            // On data rows, cells at even column indices (0, 2, 4...) get the supplied background,
            // giving alternating column shading; the header row is skipped.
            if ((k % 2) == 0 && j != 0) {
                tv.setBackgroundColor(Color.parseColor(dBackGroundColor));
            }
            // The header row gets a dark background with white text; data rows get white, and
            // their text is set further down.
            if (j == 0) {
                tr.setBackgroundColor(Color.parseColor("#363636"));
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setTextSize(TextSize);
                tv.setGravity(Gravity.LEFT);
                tv.setText(strmessage[k].toString());
            } else {
                tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv.setTextSize(TextSize);
            }
            String imgurl="";
            // A data cell under the IMAGEPATH header whose value is longer than two characters
            // becomes a link. Its base folder is chosen from the activity currently selected in
            // the spinner, not the one used for the query.
            if (Header[k].equals("IMAGEPATH") && j != 0 && strmessage[k].toString().length()>2) {
                tv.setClickable(true);
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                if(spnrActivity.getSelectedItem().toString().equals("FTL ACKNOWLEDGE"))
                    imgurl ="http://images.example/imageupload/PHOTOCLICK/imod10_fltgcack/" + strmessage[k].toString();
                else if (spnrActivity.getSelectedItem().toString().equals("LR NOTICE"))
                    imgurl ="http://images.example/imageupload/PHOTOCLICK/imod17_gcnotice/" + strmessage[k].toString();
                else if (spnrActivity.getSelectedItem().toString().equals("NO GST LR INVOICE(BKG)"))
                    imgurl ="http://images.example/imageupload/PHOTOCLICK/imod15_gcinvoice/" + strmessage[k].toString();
                else if (spnrActivity.getSelectedItem().toString().equals("NO GST LR INVOICE(CR)"))
                    imgurl ="http://images.example/imageupload/PHOTOCLICK/imod19_gcinvoice_cr/" + strmessage[k].toString();
                else if (spnrActivity.getSelectedItem().toString().equals("DAMAGE LR"))
                    imgurl ="http://images.example/imageupload/PHOTOCLICK/imod28_damage_lr/" + strmessage[k].toString();
                else if (spnrActivity.getSelectedItem().toString().equals("CC ATTACH LR DELIVERY"))
                    imgurl ="http://images.example/imageupload/PHOTOCLICK/imod23_gc_cc_attach/" + strmessage[k].toString();
                else if (spnrActivity.getSelectedItem().toString().equals("COD / DOD"))
                    imgurl ="http://images.example/imageupload/PHOTOCLICK/imod20_gc_cod_dod/" + strmessage[k].toString();
                else if (spnrActivity.getSelectedItem().toString().equals("POD"))
                    imgurl ="http://images.example/imageupload/PHOTOCLICK/imod6_lrpod/" + strmessage[k].toString();
                else if (spnrActivity.getSelectedItem().toString().equals("RETURN POUNCH"))
                    imgurl ="http://images.example/imageupload/PHOTOCLICK/imod27_return_pounch/" + strmessage[k].toString();
                // The file name is HTML-escaped before being wrapped in red bold markup, so
                // characters such as "<" or "&" show as text.
                String text = "<font color=#FF0000><b>" + Html.escapeHtml(strmessage[k].toString()) + "</b></font>";
                // The flagged fromHtml overload exists only from API 24 (N); older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tv.setText(Html.fromHtml(text));
                }
                // Copied into an effectively final local so the click listener can capture it; if
                // no activity label matched, the URL is empty.
                String finalImgurl = imgurl;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens ShowImageView with the built image URL and a placeholder "details"
                        // value.
                        Intent wService = new Intent(getActivity(), ShowImageView.class);
                        wService.setAction(SHOW_DIALOG_ACTION);
                        wService.putExtra("Imageurl", finalImgurl);
                        wService.putExtra("details", ".");
                        startActivity(wService);
                    }
                });
            } else {
                // Every cell that is not an image link, including all header cells, shows its raw
                // text.
                tv.setText(strmessage[k].toString());
            }
            tr.addView(txtchild);
        }
        // Each row is padded and added to the end of the table, so rows appear in the order they
        // were parsed.
        tr.setPadding(10, 10, 10, 10);
        TBL.addView(tr);
    }
}
