/*
 * Lets the user attach a camera or gallery image to a typed TR number and upload it, and lists
 * earlier uploads for a chosen activity, month and year in a table. onCreateView fills the
 * spinners and wires three handlers. Tapping the image runs LoadImage, whose dialog starts one of
 * two result launchers; their callbacks set SelectedBitMap and the image view's tag, which the
 * upload button then reads. Both buttons post form parameters to the same server page through
 * WatchVolleyResponse, and a reply starting with "#" is shown as a message instead of being
 * processed. The show button turns the reply into rows with addDetailRowToTable, which reads the
 * Header field set from the reply's first row.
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

public class OnTRNo extends Fragment {
    EditText edtTRNO;
    Spinner spnrActivity;
    Spinner spnrMonth;
    Spinner spnrYear;
    ImageView imgITEM1;
Button btnShow,btnUploadImage;
    TableLayout TBLTRNO_PHOTO;

    /**
     * Set as the action of the intent that opens ShowImageView from an IMAGEPATH cell.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    /**
     * Built anew in each request's preSendndRequestText and dismissed in that request's success
     * callback.
     */
    ProgressDialog progressDialog;
    /**
     * The bitmap to upload. Either photo callback sets it, and a successful upload clears it; the
     * upload button refuses to send while it is null.
     */
    Bitmap SelectedBitMap=null;
    /**
     * Base64 text of the JPEG made from SelectedBitMap just before an upload, sent as the IMAGE
     * parameter.
     */
    String encodedImage=".";

    /**
     * Each button sets this before sending, so the dialog built in preSendndRequestText shows the
     * matching text.
     */
    String progressMessage ="";
    GlobalFunctions GF;
    /**
     * Parsed from the image view's tag during an upload.
     */
    Uri imageUri=null;
    Integer REQUEST_CAMERA = 1, SELECT_FILE = 0;
    /**
     * Column names of the last loaded table. The first row of a load reply sets it, and
     * addDetailRowToTable reads it for every row to find the IMAGEPATH column.
     */
    String Header[]={""};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.photo_ontrno, container, false);
        // The application object supplies the server address parts, the employee id and the branch
        // id used in both requests.
        GF = (GlobalFunctions) v.getContext().getApplicationContext();
        spnrActivity = (Spinner) v.findViewById(R.id.spnrActivity);
        spnrMonth = (Spinner) v.findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) v.findViewById(R.id.spnrYear);
        imgITEM1 = (ImageView) v.findViewById(R.id.imgITEM1);
        spnrMonth = (Spinner) v.findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) v.findViewById(R.id.spnrYear);
        btnShow = (Button) v.findViewById(R.id.btnShow);
        btnUploadImage = (Button) v.findViewById(R.id.btnUploadImage);

        TBLTRNO_PHOTO = (TableLayout) v.findViewById(R.id.TBLTRNO_PHOTO);
        edtTRNO= (EditText) v.findViewById(R.id.edtTRNO);
        try{
            List<String> category = new ArrayList<String>();
            // The year list holds three entries: two years back, one year back and the current
            // year, in that order.
            category.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-2));
            category.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
            category.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, category);
            dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spnrYear.setAdapter(dataAdapter);
            // Overridden a few lines below by the current year, which sits at index 2.
            spnrYear.setSelection(1);

            //Month
            List<String> category1 = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, category1);
            dataAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spnrMonth.setAdapter(dataAdapter1);
            //Preselect the current year and month
            Calendar calendar = Calendar.getInstance();
            int YEAR=calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so January is 0.
            int MONTH=calendar.get(Calendar.MONTH);
            spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(YEAR)));
            String Month="";
            // Months 0 to 8 give a one-digit number once 1 is added and need a leading zero. For
            // example, MONTH 2 gives "03" and MONTH 10 gives "11".
            if(MONTH<9){
                Month="0"+String.valueOf(MONTH+1);
            }
            else{
                Month=String.valueOf(MONTH+1);
            }
            spnrMonth.setSelection(dataAdapter1.getPosition(String.valueOf(Month)));

            //Activities
            List<String> category2 = new ArrayList<String>();
            // The only activity. addDetailRowToTable maps this exact name to its image folder.
            category2.add("COMPUTER MAINTENANCE");
            ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.txtview, category2);
            dataAdapter2.setDropDownViewResource(
                    R.layout.support_simple_spinner_dropdown_item);
            spnrActivity.setAdapter(dataAdapter2);
            spnrActivity.setSelection(0);
        } catch (Exception ex) {
            // A failure while building the adapters is shown as a toast, and the view is still
            // returned with its listeners wired.
            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();

        }

        imgITEM1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadImage();
            }
        });
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressMessage ="pl wait ... Loading Data .";
                // Both buttons post to this page, and the CASE parameter selects the operation.
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                Map<String, String> map = new HashMap<>();
                map.put("App", "TPT");
                map.put("CASE", "PHOTOCLICK_DATA");
                map.put("EMPID", GF.getMastEmpId().toString());
                map.put("ACTIVITY", spnrActivity.getSelectedItem().toString());
                map.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                map.put("DMONTH", spnrMonth.getSelectedItem().toString());
                map.put("DYEAR",spnrYear.getSelectedItem().toString());
                // A fresh random value on each call, so no two requests carry identical
                // parameters.
                map.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity())
                        .toUrl(url)
                        .withParams(map)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // Not cancelable, so it stays up until the success callback
                                // dismisses it.
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText resultObject) {
                                //Strip any HTML page appended to the server response
                                String finalresponse = resultObject.getResponseText();
                                // Anything from the first "<!DOCTYPE" on is cut, for example
                                // "A,B~1,2~<!DOCTYPE html..." becomes "A,B~1,2~". Because the test
                                // is index > 0, a reply that starts with the doctype is left
                                // whole.
                                int index = finalresponse.indexOf("<!DOCTYPE");
                                if (index > 0) {
                                    String substring = finalresponse.substring(0, index);
                                    finalresponse = substring;
                                }
                                // Removes blank-line pairs that would otherwise end up inside the
                                // last field.
                                finalresponse = finalresponse.replace("\r\n\r\n", "");

                                // Always removes child 0 until none are left, so the table shows
                                // only the latest reply. Each child is a TableRow added by
                                // addDetailRowToTable.
                                while (TBLTRNO_PHOTO.getChildCount() >= 1) {
                                    TableRow row = (TableRow) TBLTRNO_PHOTO.getChildAt(0);
                                    TBLTRNO_PHOTO.removeView(row);
                                }

                                //Rows are separated by "~", columns by ","; the first row is the header
                                if (finalresponse.startsWith("#") == false) {

                                    String split[] = {""};
                                    String message = finalresponse;
                                    int l = 0;
                                    try {
                                        // Each pass takes the text up to the next "~" and splits
                                        // it on commas. For example,
                                        // "TRNO,IMAGEPATH~123456,a.jpg~" gives a header row and
                                        // one data row, and then message is empty. Text with no
                                        // closing "~" makes indexOf return -1, so substring
                                        // throws. The catch below shows that as a toast and keeps
                                        // the rows added so far.
                                        while (message.length() > 0) {
                                            int index1 = message.indexOf("~");
                                            split = message.substring(0, index1).split(",");
                                            // Header is stored before the call, so the call for
                                            // row 0 and all later rows read the same column names.
                                            if (l == 0) {
                                                Header = split;
                                            }
                                            // The cell count comes from each row itself, while
                                            // Header[k] is read per cell. A row wider than the
                                            // header therefore throws inside the call and ends the
                                            // loop through the catch.
                                            addDetailRowToTable(split, split.length, l, TBLTRNO_PHOTO, Header, "#e9faea");
                                            message = message.substring(index1 + 1);
                                            l++;
                                        }
                                    } catch (Exception ex) {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                } else {
                                    // A reply starting with "#" is a message, so it is shown in a
                                    // dialog and the table stays empty.
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", finalresponse, true);


                                }

                                // Runs after either branch, so the dialog closes whether data or a
                                // message came back.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }


                            @Override
                            public void onExceptionOccured(Exception exceptionMessage) {
                            }

                        }).createRequet().sendRequestText();




            }
        });



        btnUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending needs a TR number of at least six characters and a selected image.
                // Either lack shows the same message.
                if(edtTRNO.getText().length()<6||SelectedBitMap==null||SelectedBitMap.toString().length()<=0) {
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info", "Enter proper TR No", true);
                    return;
                } else {
                    Bitmap bitmap =SelectedBitMap;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Encoded at quality 100. Base64.DEFAULT wraps the output in lines, and the
                    // line breaks travel in the IMAGE parameter.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] b = baos.toByteArray();
                    encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                    // The tag is the file path (or content URI) set by the photo callbacks. It is set together with
                    // SelectedBitMap, so it is present whenever the check above passes.
                    imageUri = Uri.parse(imgITEM1.getTag().toString());
                }
                progressMessage ="pl wait ... Uploading Photo .";
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                Map<String, String> map = new HashMap<>();
                map.put("App", "TPT");
                // This CASE selects saving. TRNO carries the typed number, and no month or year is
                // sent.
                map.put("CASE", "SAVE_PHOTOCLICK_IMAGE_TRNO");
                map.put("EMPID", GF.getMastEmpId().toString());
                map.put("ACTIVITY", spnrActivity.getSelectedItem().toString());
                map.put("TRNO", edtTRNO.getText().toString());
                map.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                map.put("IMAGE", encodedImage);
                map.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity())
                        .toUrl(url)
                        .withParams(map)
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
                            public void onServerRespondsWithSuccess(MResultText resultObject) {
                                //Strip any HTML page appended to the server response
                                String finalresponse = resultObject.getResponseText();
                                int index = finalresponse.indexOf("<!DOCTYPE");
                                if (index > 0) {
                                    String substring = finalresponse.substring(0, index);
                                    finalresponse = substring;
                                }
                                finalresponse = finalresponse.replace("\r\n\r\n", "");

                                // Every reply is shown in a dialog. A reply without the "#" prefix
                                // is also shown in a toast.
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", finalresponse, true);
                                //On success reset the image and the TR No field
                                if (finalresponse.startsWith("#") == false) {

                                        Toast.makeText(getActivity(), finalresponse, Toast.LENGTH_LONG).show();
                                            // The preview goes back to the placeholder and
                                            // SelectedBitMap is cleared, so the next upload needs
                                            // a new pick. The tag keeps the old path, but the
                                            // guard above checks only the bitmap.
                                            imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.noimage));
                                            SelectedBitMap = null;
                                            edtTRNO.setText("");

                                }
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception exceptionMessage) {
                            }

                        }).createRequet().sendRequestText();
            }

        });



        return v;


    }

    /**
     * Both the camera choice and the gallery choice need camera permission. Without it, only a
     * message is shown, and no permission request is made here.
     */
    private void LoadImage()
    {
        // Check Permissions Now
            if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED){

                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(getActivity(), "Info", "Camera Permission is not allowed for this app. please go to app settings and allow permission.", true);
                return;
            }

        // The handler below matches these labels by text, so renaming one means changing its
        // branch too.
        final CharSequence[] items = { "Camera", "Gallery", "Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Image");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Camera")) {
                    // With no output URI given, the camera app returns only a small thumbnail, in
                    // the "data" extra.
                    Intent  intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takephotoactivityLauncher.launch(intent);
                } else if (items[item].equals("Gallery")) {
                    // Picks from images on shared external storage, and the result carries the
                    // chosen content URI.
                    Intent   intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    pickphotoactivityLauncher.launch(intent);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    ActivityResultLauncher<Intent> takephotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The thumbnail bitmap returned by the camera intent.
                        Bundle extra= result.getData().getExtras();
                        Bitmap bmp = (Bitmap) extra.get("data");

                        imgITEM1.setImageBitmap(bmp);
                        //Save the thumbnail to the media store and read it back from its file path
                        Uri tempUri = getImageUri(getActivity(), bmp);
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // When insertImage failed, tempUri is null, so the query is skipped and
                        // readPath receives a null cursor.
                        Cursor cursor = tempUri == null ? null : getActivity().getContentResolver().query(tempUri, filePathColumn, null, null, null);
                        String picturePath = GlobalFunctions.readPath(cursor, filePathColumn[0]);
                        // SelectedBitMap is decoded from the saved file when a path is found, else
                        // bmp itself is uploaded.
                        SelectedBitMap = picturePath != null ? BitmapFactory.decodeFile(picturePath) : bmp;
                        // If tempUri is null and no path was found, String.valueOf makes the tag
                        // the text "null".
                        imgITEM1.setTag(picturePath != null ? picturePath : String.valueOf(tempUri));
                    }
                }

            });

    ActivityResultLauncher<Intent> pickphotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent pickImageIntent= result.getData();
                        // This local variable shadows the imageUri field, which stays untouched
                        // here.
                        Uri imageUri = pickImageIntent.getData();
                        imgITEM1.buildDrawingCache();
                        // The preview is shown straight from the URI, before any bitmap is
                        // decoded.
                        imgITEM1.setImageURI(imageUri);
                        //convert uri to bitmap
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // The MediaStore DATA column gives the file path; without one the image is
                        // read through its content URI, which is then kept as the tag.
                        Cursor cursor = getActivity().getContentResolver().query(imageUri, filePathColumn, null, null, null);
                        String picturePath = GlobalFunctions.readPath(cursor, filePathColumn[0]);
                        if (picturePath != null) {
                            SelectedBitMap = BitmapFactory.decodeFile(picturePath);
                        } else {
                            // For a URI with no file path, the bitmap is read through the content
                            // resolver.
                            SelectedBitMap = GlobalFunctions.readPicture(getActivity().getContentResolver(), imageUri);
                            picturePath = imageUri.toString();
                        }
                        imgITEM1.setTag(picturePath.toString());
                    }
                }
            }

    );

    /**
     * Inserts the bitmap into the MediaStore under the title "Title". It returns the resulting
     * content URI, or null when insertImage returns null.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    //add a row to the dynamic table
    public void addDetailRowToTable(String[] Column,int ColumnLength,int RowPos,TableLayout tablename,String[] Headers,String rowColor) {
        // Converts the pixel size back to a dp number, which setTextSize then treats as sp. For
        // example, a 10dp dimension at density 2 is 20px, and 20 / 2 gives 10.
        int dp10 = (int) ( getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        // The TableRow with id rowdefault becomes TR, the row added to the table. After this, the
        // row variable is reused for each cell's inflated view.
        View row = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        View wview  = row.findViewById(R.id.rowdefault);
        View TRF = (TableRow)wview;
        TableRow TR = (TableRow) TRF;
        TextView txtView = null;
        // One TextView, inflated from txtview, is added per column.
        for (int k = 0; k < ColumnLength; k++) {

            row = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            wview  = row.findViewById(R.id.txtdefault);
            View v = (TextView)wview;
            txtView = (TextView) v;
            txtView.setPadding(10, 10, 20, 10);
            txtView.setTextColor(Color.parseColor("#363636"));
            txtView.setGravity(Gravity.LEFT);
            //Set Color To Row
            if (k % 2 == 0&&RowPos!=0) {
                txtView.setBackgroundColor(Color.parseColor(rowColor));
            }
            // Row 0 is the header: a dark row with white text.
            if (RowPos == 0) {
                TR.setBackgroundColor(Color.parseColor("#363636"));
                txtView.setTextColor(Color.parseColor("#FFFFFF"));
                txtView.setTextSize(dp10);
                txtView.setGravity(Gravity.LEFT);
                txtView.setText(Column[k].toString());
            } else {
                TR.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtView.setTextSize(dp10);
            }
            //Make the IMAGEPATH column clickable to show the uploaded image
            if (Header[k].equals("IMAGEPATH")) {
                if(RowPos!=0&& Column[k].toString().length()>2) {
                    txtView.setClickable(true);
                    txtView.setMovementMethod(LinkMovementMethod.getInstance());
                    String imagepath = "";
                    // The folder depends on the activity. Any other activity leaves imagepath
                    // empty.
                    if(spnrActivity.getSelectedItem().toString().equals("COMPUTER MAINTENANCE")) {
                        imagepath = "http://images.example/imageupload/PHOTOCLICK/imod21_comp_maintanance/" + Column[k].toString();
                    }

                    String text = "<font color=#FF0000><b>" + Column[k].toString() + "</b></font>";
                    // The fromHtml overload with flags exists from API 24 (N), and older devices
                    // use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        txtView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        txtView.setText(Html.fromHtml(text));
                    }
                    // The listener needs a final copy of the URL.
                    final String finalImagepath = imagepath;
                    txtView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens ShowImageView with the full image URL in the "Imageurl" extra.
                            Intent myIntent = new Intent(getActivity(), ShowImageView.class);
                            myIntent.setAction(SHOW_DIALOG_ACTION);
                            myIntent.putExtra("Imageurl", finalImagepath);
                            myIntent.putExtra("details", ".");
                            startActivity(myIntent);
                        }
                    });
                }
                else{
                    txtView.setText(Column[k].toString());
                }
            } else {
                txtView.setText(Column[k].toString());
            }
            txtView.setText(Column[k].toString());
            // row here is the cell's inflated layout, not TR, and it holds the TextView.
            TR.addView(row);
        }
        TR.setPadding(10, 10, 10, 10);
        // The finished row is appended below any rows already present.
        tablename.addView(TR);
        return;
    }

}
