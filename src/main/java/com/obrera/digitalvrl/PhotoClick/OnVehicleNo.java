/*
 * Shows a screen for photographing a vehicle under one of three activities, uploading the photo
 * with its details to the server, and listing the photos recorded for a chosen month. A vehicle
 * lookup comes first: it fills the vehicle id and make, locks the activity spinner and shows the
 * fields that activity needs. Tapping the image lets the user take or pick a photo, which the
 * result handlers store in SelectedBitMap and the image tag. The upload button then posts the
 * photo as base64 JPEG. The Show button fetches "~"-separated rows that addDetailRowToTable draws
 * into the table, where image-path cells open a viewer. All three requests go to the same server
 * page, are told apart by their CASE parameter, and share the progressDialog field.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Keeps views, the chosen image and request state in fields, because the listeners and network
 * callbacks created in onCreateView read and write them long after that method has returned.
 */
public class OnVehicleNo extends Fragment {

    /**
     * Taken from the application context in onCreateView; it supplies the server address parts and
     * the employee and branch ids sent with each request.
     */
    GlobalFunctions GF;
    Spinner spnrActivity, spnrMonth, spnrYear, spnrPosition;
    ImageView imgITEM1;
    EditText edtVehNo, edtDescription, editTRNO;
    Button btnVehDetails, btnUploadImage, btnShow;
    TextView txtVehId, txtVehMake;
    TableLayout TBLOTHERS_PHOTO;
    LinearLayout loutAtch, loutTRNO;

    /**
     * Each request's pre-send callback replaces this with a new dialog, and that request's success
     * callback dismisses it, so only the latest request's dialog can be reached through this
     * field.
     */
    ProgressDialog progressDialog;
    Integer REQUEST_CAMERA = 1, SELECT_FILE = 0;
    /**
     * Set by the camera and gallery result handlers; the upload does not run while it is null.
     */
    Bitmap SelectedBitMap = null;
    /**
     * progressMessage is set just before each request and read by that request's pre-send
     * callback; ReturnValue keeps the vehicle lookup's reply text.
     */
    String encodedImage = ".", progressMessage = "", ReturnValue = "";
    Uri imageUri = null;
    /**
     * Holds the column names from the first row of the latest Show reply; addDetailRowToTable
     * reads it for every row to find the IMAGEPATH column.
     */
    String[] Header = {""};

    /**
     * Used as the action on the intent that opens ShowImageView from an image cell.
     */
    private static final String SHOW_DIALOG_ACTION =
            "com.byteslounge.android.widgetshowdialog";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Binds the views, fills the four spinners and wires the three buttons and the image view; all
     * network work starts later, inside those listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.photo_onvehicleno, container, false);
        GF = ((GlobalFunctions) rootView.getContext().getApplicationContext());
        spnrActivity = rootView.findViewById(R.id.spnrActivity);
        spnrMonth = rootView.findViewById(R.id.spnrMonth);
        spnrYear = rootView.findViewById(R.id.spnrYear);
        imgITEM1 = rootView.findViewById(R.id.imgITEM1);
        edtVehNo = rootView.findViewById(R.id.edtvehno);
        btnVehDetails = rootView.findViewById(R.id.btnVehDetails);
        txtVehId = rootView.findViewById(R.id.txtVehId);
        txtVehMake = rootView.findViewById(R.id.txtVehMake);
        edtDescription = rootView.findViewById(R.id.edtDescription);
        btnUploadImage = rootView.findViewById(R.id.btnUploadImage);
        btnShow = rootView.findViewById(R.id.btnShow);
        TBLOTHERS_PHOTO = rootView.findViewById(R.id.TBLOTHERS_PHOTO);
        editTRNO = rootView.findViewById(R.id.editTRNO);
        loutAtch = rootView.findViewById(R.id.loutAtch);
        loutTRNO = rootView.findViewById(R.id.loutTRNO);
        spnrPosition = rootView.findViewById(R.id.spnrPosition);
        // Stays hidden until a vehicle lookup succeeds while ATTACH VEHICLE is selected.
        loutAtch.setVisibility(View.GONE);
        //============================= Filling Spinner Year =======================================
        List<String> strYear = new ArrayList<String>();
        // The list holds the current year and the two years before it, oldest first, so the
        // current year sits at position 2.
        strYear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2));
        strYear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        strYear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, strYear);
        yearAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(yearAdapter);
        // This selection is replaced further down, where the position of the current year is
        // looked up in the adapter.
        spnrYear.setSelection(1);
        //============================= Filling Spinner Month ======================================
        List<String> strMonth = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, strMonth);
        monthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthAdapter);
        Calendar instance = Calendar.getInstance();
        int currentYear = instance.get(Calendar.YEAR);
        int currentMonth = instance.get(Calendar.MONTH);
        spnrYear.setSelection(yearAdapter.getPosition(String.valueOf(currentYear)));
        // Calendar.MONTH counts from zero, so one is added, and months before October get a
        // leading zero to match the list: March gives 2, which becomes "03"; October gives 9,
        // which becomes "10" with no padding.
        if (currentMonth < 9) {
            spnrMonth.setSelection(monthAdapter.getPosition(String.valueOf("0" + String.valueOf(currentMonth + 1))));
        } else {
            spnrMonth.setSelection(monthAdapter.getPosition(String.valueOf(currentMonth + 1)));
        }
        //============================ Filling Spinner Activity ====================================
        List<String> strActivity = new ArrayList<String>();
        strActivity.add("ATTACH VEHICLE");
        strActivity.add("ATTACH VEHICLE-RC");
        strActivity.add("VEHICLE MAINTENANCE");
        ArrayAdapter<String> activityAdapter = new ArrayAdapter<String>(getActivity(), R.layout.txtview, strActivity);
        activityAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrActivity.setAdapter(activityAdapter);
        spnrActivity.setSelection(0);
        //============================ Filling Spinner Position ====================================
        List<String> strPosition = Arrays.asList("FRONT", "BACK", "SIDE", "PLATFORM", "ROOF","VEHICLE-DOCUMENTS");
        ArrayAdapter<String> positionAdapter = new ArrayAdapter<>(getActivity(), R.layout.txtview, strPosition);
        positionAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrPosition.setAdapter(positionAdapter);
        spnrPosition.setSelection(0);
        btnVehDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                               // The lookup runs only when a vehicle number has been typed; the
                               // activity spinner always has a non-empty entry selected.
                               if (spnrActivity.getSelectedItem().toString().length() > 0 &&
                        edtVehNo.getText().length() > 0) {
                    getVehicleDetails();
                }
            }
        });
        imgITEM1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadImage();
            }
        });
        btnUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a vehicle id of two or more characters, which only a successful lookup
                // fills in, plus a chosen image, a make and a description; otherwise the alert
                // below asks for a proper vehicle number.
                if (
                        txtVehId.getText().length() >= 2 &&
                                SelectedBitMap != null &&
                                SelectedBitMap.toString().length() > 0 &&
                                txtVehMake.getText().length() > 0 &&
                                edtDescription.getText().length() > 0
                ) {
                    Bitmap image = SelectedBitMap;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Compresses at quality 100. Base64.DEFAULT output contains line breaks, and
                    // the text is sent in the IMAGE parameter as it is.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                    // The tag holds the file path (or content URI) stored by the camera or gallery result handler.
                    // It is empty until an image has been chosen.
                    imageUri = Uri.parse(imgITEM1.getTag().toString());
                    progressMessage = "pl wait ... Uploading Photo .";

                    // The same server page handles the upload and the Show request; the CASE value
                    // picks the operation.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/" + "Accounts/" + "MobileApp-Tpt.aspx";
                    Map<String, String> mapParams = new HashMap<>();
                    mapParams.put("App", "TPT");
                    mapParams.put("CASE", "SAVE_PHOTOCLICK_VEH_IMAGE");
                    mapParams.put("EMPID", GF.getMastEmpId().toString());
                    mapParams.put("ACTIVITY", spnrActivity.getSelectedItem().toString());
                    mapParams.put("VEHNO", edtVehNo.getText().toString());
                    mapParams.put("VEHID", txtVehId.getText().toString());
                    mapParams.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    mapParams.put("IMAGE", encodedImage);
                    mapParams.put("DESCRIPTION", edtDescription.getText().toString());
                    boolean fieldsComplete = false;
                    // fieldsComplete records whether the activity-specific fields are complete. VEHICLE
                    // MAINTENANCE needs a TRNO longer than 4 characters. The other activities send
                    // TRNO "0", and POSITION is "." whenever it does not apply.
                    if (spnrActivity.getSelectedItem().toString().equals("ATTACH VEHICLE")) {
                        mapParams.put("TRNO", "0");
                        if (spnrPosition.getSelectedItem().toString().length() > 0){
                            mapParams.put("POSITION", spnrPosition.getSelectedItem().toString());
                            fieldsComplete=true;
                        }
                    } else if (spnrActivity.getSelectedItem().toString().equals("VEHICLE MAINTENANCE")) {
                        // A TRNO of five or more characters is accepted: "12345" passes, "1234"
                        // leaves fieldsComplete false.
                        if (editTRNO.getText().length() > 4) {
                            mapParams.put("TRNO", editTRNO.getText().toString());
                            mapParams.put("POSITION", ".");
                            fieldsComplete=true;
                        }
                    } else {
                        mapParams.put("TRNO", "0");
                        mapParams.put("POSITION", ".");
                        fieldsComplete=true;
                    }
                    // ABC carries a new random number on each request, so two requests with the
                    // same fields still have different parameters.
                    mapParams.put("ABC", String.valueOf(Math.random()));

                    // When the activity's own fields are incomplete, no request is sent and the
                    // form keeps its values.
                    if (fieldsComplete ) {
                        WatchVolleyResponse.with(getActivity())
                                .toUrl(url)
                                .withParams(mapParams)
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
                                        String ReturnValue = response.getResponseText();
                                        // The reply may be followed by an HTML page. Everything
                                        // from "<!DOCTYPE" onward is cut, but only when the marker
                                        // is not at the very start (index above 0). Then each pair
                                        // of blank lines is removed.
                                        if (ReturnValue.indexOf("<!DOCTYPE") > 0) {
                                            ReturnValue = ReturnValue.substring(0, ReturnValue.indexOf("<!DOCTYPE"));
                                        }
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                        AlertDialogManager AD = new AlertDialogManager();
                                        AD.showAlertDialog(getActivity(), "Info", ReturnValue, Boolean.valueOf(true));
                                        // A reply starting with "#" leaves the form as it is. Any
                                        // other reply clears the vehicle fields, restores the
                                        // placeholder image, hides the attach layout and
                                        // re-enables the activity spinner that the lookup
                                        // disabled.
                                        if (!ReturnValue.startsWith("#")) {
                                            Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                                            Log.e("ERROR", ReturnValue);
                                            imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                            edtVehNo.setText("");
                                            txtVehId.setText("");
                                            txtVehMake.setText("");
                                            edtDescription.setText("");
                                            loutAtch.setVisibility(View.GONE);
                                            spnrActivity.setEnabled(true);
                                        }
                                        // Dismissed without a check, relying on the pre-send
                                        // callback having created the dialog for this request.
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception exception) {

                                    }
                                })
                                .createRequet()
                                .sendRequestText();
                    } else {
                        Toast.makeText(getActivity(), "pl Check all the values", Toast.LENGTH_LONG).show();
                    }
                } else {
                    AlertDialogManager AD = new AlertDialogManager();
                    AD.showAlertDialog(getActivity(), "Info", "Enter proper Vehicle No", Boolean.valueOf(true));
                }
            }
        });
        // Fetches the records for the selected activity, month and year; this does not need a
        // vehicle lookup first.
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressMessage = "pl wait ... Loading Data .";

                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/" + "Accounts/" + "MobileApp-Tpt.aspx";
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("App", "TPT");
                mapParams.put("CASE", "PHOTOCLICK_DATA");
                mapParams.put("EMPID", GF.getMastEmpId().toString());
                mapParams.put("ACTIVITY", spnrActivity.getSelectedItem().toString());
                mapParams.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                mapParams.put("DMONTH", spnrMonth.getSelectedItem().toString());
                mapParams.put("DYEAR", spnrYear.getSelectedItem().toString());
                mapParams.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity())
                        .toUrl(url)
                        .withParams(mapParams)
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
                                String ReturnValuetranTable, rValue, rValues;
                                ReturnValuetranTable = response.getResponseText();
                                if (ReturnValuetranTable.indexOf("<!DOCTYPE") > 0) {
                                    ReturnValuetranTable = ReturnValuetranTable.substring(0, ReturnValuetranTable.indexOf("<!DOCTYPE"));
                                }
                                ReturnValuetranTable = ReturnValuetranTable.replace("\r\n\r\n", "");
                                // Clears the old rows before parsing by removing the first child
                                // until none are left; each child is a TableRow added by
                                // addDetailRowToTable.
                                while (TBLOTHERS_PHOTO.getChildCount() >= 1) {
                                    TableRow cell = (TableRow) TBLOTHERS_PHOTO.getChildAt(0);
                                    TBLOTHERS_PHOTO.removeView(cell);
                                }
                                // A reply starting with "#" is shown in an alert, and the table
                                // stays empty.
                                if (!ReturnValuetranTable.startsWith("#")) {
                                    String[] rValuetranTable = {""};

                                    try {
                                        int r = 0;
                                        // Each row must end with "~", and cells are split on ",".
                                        // For example, "VEHNO,IMAGEPATH~MH01,a.jpg~" gives a
                                        // header row and then one data row; the remaining text is
                                        // empty, which ends the loop. If the last row has no "~",
                                        // indexOf returns -1 and substring throws. The catch then
                                        // shows the message in a toast, and the rows drawn so far
                                        // stay in the table.
                                        while (ReturnValuetranTable.length() > 0) {
                                            rValue = "";
                                            rValuetranTable = null;
                                            int countValue = ReturnValuetranTable.indexOf("~");
                                            rValue = ReturnValuetranTable.substring(0, countValue);
                                            rValuetranTable = rValue.split(",");
                                            // Row 0 is stored in Header before it is drawn, so
                                            // addDetailRowToTable already sees the column names
                                            // when it draws the header row itself and every later
                                            // row.
                                            if (r == 0) {
                                                Header = rValuetranTable;
                                            }
                                            addDetailRowToTable(rValuetranTable, rValuetranTable.length, r, TBLOTHERS_PHOTO, Header, "#e9faea");
                                            ReturnValuetranTable = ReturnValuetranTable.substring(countValue + 1);
                                            r++;
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    AlertDialogManager AD = new AlertDialogManager();
                                    AD.showAlertDialog(getActivity(), "Info", ReturnValuetranTable, Boolean.valueOf(true));
                                }
                                // Dismissed only while it is still showing.
                                if(progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception exception) {

                            }
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });
        return rootView;
    }

    /**
     * Looks up the vehicle number that was typed. On success it fills the id and make, disables
     * the activity spinner so the upload uses the same activity as the lookup, and shows the
     * layout that activity needs.
     */
    private void getVehicleDetails() {
        // Hidden first, so a failed lookup does not leave attach fields showing from an earlier
        // vehicle.
        loutAtch.setVisibility(View.GONE);
        progressMessage = "pl. wait... Loading data.";
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("App", "TPT");
        mapParams.put("CASE", "PHOTOCLICK_VEHDETAILS");
        mapParams.put("ACTIVITY", spnrActivity.getSelectedItem().toString());
        mapParams.put("VEHNO", edtVehNo.getText().toString());
        mapParams.put("EMPID", String.valueOf(GF.getEmpId()));
        mapParams.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
        mapParams.put("USERRIGHTS", String.valueOf(GF.getSUser()));
        mapParams.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
                .withParams(mapParams)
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
                        ReturnValue = response.getResponseText();
                        // Dismissed before the reply is parsed, so the dialog closes even if the
                        // parsing below throws.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        String[] strByteModeFilePath = {""};

                        if (ReturnValue.indexOf("<!DOCTYPE") > 0) {
                            ReturnValue = ReturnValue.substring(0, ReturnValue.indexOf("<!DOCTYPE"));
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // An error reply starting with "#" is shown without its leading "#".
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager AD = new AlertDialogManager();
                            AD.showAlertDialog(getActivity(), "Error ", ReturnValue.substring(1), Boolean.valueOf(true));
                        } else {
                            // Expects at least "id,make": for example, "1234,TATA" sets the id to
                            // "1234" and the make to "TATA". A reply with only one field makes
                            // index 1 go out of bounds.
                            String[] strByteMode = ReturnValue.split(",");
                            txtVehId.setText(strByteMode[0].toString());
                            txtVehMake.setText(strByteMode[1].toString());
                            // Disabled so the activity cannot change between the lookup and the
                            // upload; the upload's success path enables it again.
                            spnrActivity.setEnabled(false);
                            // ATTACH VEHICLE shows the attach layout, VEHICLE MAINTENANCE shows
                            // the TRNO layout, and ATTACH VEHICLE-RC shows neither.
                            if (spnrActivity.getSelectedItem().toString().equals("ATTACH VEHICLE")) {
                                loutAtch.setVisibility(View.VISIBLE);
                                loutTRNO.setVisibility(View.GONE);
                            } else if (spnrActivity.getSelectedItem().toString().equals("ATTACH VEHICLE-RC")) {
                                loutAtch.setVisibility(View.GONE);
                                loutTRNO.setVisibility(View.GONE);
                            } else if (spnrActivity.getSelectedItem().toString().equals("VEHICLE MAINTENANCE")) {
                                loutAtch.setVisibility(View.GONE);
                                loutTRNO.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {

                    }
                })
                .createRequet()
                .sendRequestText();
    }

    /**
     * The camera and gallery choices are both offered only when the camera permission is already
     * granted; without it, the method shows an alert and does not ask for the permission.
     */
    private void LoadImage() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // The chosen item is matched by its label text.
                    if (items[item].equals("Camera")) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takephotoactivityLauncher.launch(intent);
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
        } else {
            AlertDialogManager AD = new AlertDialogManager();
            AD.showAlertDialog(getActivity(), "Info", "Camera Permission is not allowed for this app. please go to app settings and allow permission.", Boolean.valueOf(true));
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * built, which the Activity Result API requires before the fragment is created.
     */
    ActivityResultLauncher<Intent> takephotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The capture intent without an output file returns only a small thumbnail
                        // in the "data" extra. It is saved to MediaStore so that a file path can
                        // be looked up and the upload bitmap decoded from that file; without a
                        // path the thumbnail itself is uploaded.
                        Bitmap thumbnail = (Bitmap) result.getData().getExtras().get("data");
                        imgITEM1.setImageBitmap(thumbnail);
                        // getImageUri can return null, and the cursor is then null too, so
                        // readPath gets no row to read.
                        Uri tempUri = getImageUri(getActivity(), thumbnail);
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        Cursor c = tempUri == null ? null : getActivity().getContentResolver().query(tempUri, filePath, null, null, null);
                        String imgDecodableString = GlobalFunctions.readPath(c, filePath[0]);
                        SelectedBitMap = imgDecodableString != null ? BitmapFactory.decodeFile(imgDecodableString) : thumbnail;
                        imgITEM1.setTag(imgDecodableString != null ? imgDecodableString : String.valueOf(tempUri));
                    }
                }
            });

    /**
     * Handles gallery picks: the preview is set from the returned content URI, and then the same
     * path lookup as for the camera decides how the bitmap is read.
     */
    ActivityResultLauncher<Intent> pickphotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri selectedImage = result.getData().getData();
                        imgITEM1.buildDrawingCache();
                        // The preview is loaded straight from the URI, separately from
                        // SelectedBitMap, which is decoded below.
                        imgITEM1.setImageURI(selectedImage);
                        String[] filePath = {MediaStore.Images.Media.DATA};
                        // The same path lookup is used for gallery picks; without a path the
                        // image is read through its content URI, which is then kept as the tag.
                        Cursor c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                        String imgDecodableString = GlobalFunctions.readPath(c, filePath[0]);
                        if (imgDecodableString != null) {
                            SelectedBitMap = BitmapFactory.decodeFile(imgDecodableString);
                        } else {
                            SelectedBitMap = GlobalFunctions.readPicture(getActivity().getContentResolver(), selectedImage);
                            imgDecodableString = selectedImage.toString();
                        }
                        imgITEM1.setTag(imgDecodableString.toString());
                    }
                }
            });

    /**
     * Saves the bitmap to the MediaStore images collection with the title "Title" and returns its
     * content URI, or null when insertImage returns null.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Builds one TableRow from one parsed row; countRow 0 is drawn in header style. totalCol is
     * the cell count of this row, and Header is read with the same index, so a row must not have
     * more cells than Header.
     */
    public void addDetailRowToTable(String[] rtdetail, int totalCol, int countRow, TableLayout tab, String[] header, String color) {
        final TableRow row;
        int countCol = 0, textSize = 0;
        float textSizes = 0;
        View viewtop = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        textSizes = getResources().getDimension(R.dimen.Text_SmallFont);
        // Divides the pixel dimension by the screen density to get a density-free size, which
        // setTextSize(int) then takes as sp: for example, 24 px at density 2.0 gives 12.
        textSize = (int) ((textSizes) / getResources().getDisplayMetrics().density);
        row = (TableRow) viewtop.findViewById(R.id.rowdefault);
        View viewCol;
        TextView tv;
        while (countCol < totalCol) {
            // Each cell inflates its own txtview layout, so every column gets a separate view
            // added to the row.
            viewCol = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            tv = viewCol.findViewById(R.id.txtdefault);
            tv.setPadding(10, 10, 20, 10);
            tv.setTextColor(Color.parseColor("#363636"));
            tv.setGravity(Gravity.LEFT);

            // Columns 0, 2, 4 and so on in data rows get the stripe colour, so they alternate with
            // the white row background.
            if (countCol % 2 == 0 && countRow != 0) {
                tv.setBackgroundColor(Color.parseColor(color));
            }
            // The header row gets a dark background and white text and shows the column names as
            // they arrived.
            if (countRow == 0) {
                row.setBackgroundColor(Color.parseColor("#363636"));
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setTextSize(textSize);
                tv.setGravity(Gravity.LEFT);
                tv.setText(rtdetail[countCol].toString());
            } else {
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv.setTextSize(textSize);
            }
            String imagepath = "";
            // The column is matched by name through the Header field, whatever was passed as the
            // header parameter.
            if (Header[countCol].equals("IMAGEPATH")) {
                // Values of two characters or fewer are shown as plain text with no link.
                if (countRow != 0 && rtdetail[countCol].toString().length() > 2) {
                    tv.setClickable(true);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // The image folder depends on the activity spinner's selection when the row is
                    // drawn; any other selection leaves imagepath empty.
                    if (spnrActivity.getSelectedItem().toString().equals("ATTACH VEHICLE")){
                        imagepath = "http://images.example/imageupload/PHOTOCLICK/imod9_attachvehicle/" + rtdetail[countCol].toString();
                    } else if (spnrActivity.getSelectedItem().toString().equals("ATTACH VEHICLE-RC")){
                        imagepath = "http://images.example/imageupload/PHOTOCLICK/imod13_marketvehiclerc/" + rtdetail[countCol].toString();
                    }else if (spnrActivity.getSelectedItem().toString().equals("VEHICLE MAINTENANCE")){
                        imagepath = "http://images.example/imageupload/PHOTOCLICK/imod2_veh_maintanance/" + rtdetail[countCol].toString();
                    }
                    String linkURL = "<font color=#FF0000><b>" + rtdetail[countCol].toString() + "</b></font>";
                    // The fromHtml overload that takes a mode exists from API 24 (N) onward; older
                    // devices use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv.setText(Html.fromHtml(linkURL, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tv.setText(Html.fromHtml(linkURL));
                    }
                    // The anonymous listener can capture only an effectively final local, so the
                    // path is copied here.
                    String finalImagepath = imagepath;
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens ShowImageView with the full image URL in "Imageurl" and "." in
                            // "details".
                            Intent newFrm = new Intent(getActivity(), ShowImageView.class);
                            newFrm.setAction(SHOW_DIALOG_ACTION);
                            newFrm.putExtra("Imageurl", finalImagepath);
                            newFrm.putExtra("details", ".");
                            startActivity(newFrm);
                        }
                    });
                } else {
                    tv.setText(rtdetail[countCol].toString());
                }
            } else {
                tv.setText(rtdetail[countCol].toString());
            }
            // Every cell ends up showing its raw value as text; the click listener attached above
            // stays in place.
            tv.setText(rtdetail[countCol].toString());
            row.addView(viewCol);
            countCol++;
        }
        row.setPadding(10, 10, 10, 10);
        // The row is added at the end of the table, so rows appear in the order the reply lists
        // them.
        tab.addView(row);
    }
}
