/*
 * Runs a screen where the user picks a vehicle, loads its open record from the server, attaches up
 * to three photos one slot at a time, records weights, and browses a monthly report. All five
 * server calls build the same page URL, send a CASE parameter through WatchVolleyResponse, open a
 * progress dialog in preSendndRequestText and parse a plain-text reply in which a leading '#'
 * marks a message rather than data. The vehicle search sets VehId and txtvehno. btnShowDetails
 * then fills txtArrId and txtBranch and decides which image slot is open. The camera and gallery
 * launchers store a bitmap and a path per slot, and btnSaveImage uploads them. Because VehId,
 * imgcalled, the SelectedBitMap fields and Header are shared between these listeners, the screen
 * depends on search, show details, choose photo and save happening in that order.
 */
package com.obrera.digitalvrl.TPT;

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
import android.graphics.Typeface;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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

import com.squareup.picasso.Picasso;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose fields hold all of the screen's state. The listeners wired in onCreateView and
 * the two result launchers read and write those same fields, so a value set in one callback
 * (VehId, imgcalled, a SelectedBitMap) is what a later button press sends.
 */
public class LoadedVehiclePhoto extends Fragment {

    /**
     * Used as the action of the intent that opens ShowImageView when a report cell holding an
     * image name is tapped.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    /**
     * View references bound in onCreateView. They stay null until that method has run, so every
     * listener and launcher below relies on the layout having been inflated first.
     */
    TextView txtArrId,txtBranch,txttripsheet,txttsawgt,txttschwgt;
    Spinner spnrActivity,spnrMonth,spnrYear;
    EditText edtWghmntWT, edtvehfind;
    AutoCompleteTextView txtvehno;
    Button btnShowDetails,btnTsWeight,btnSaveDetails, btnDisplay;
    ListView lstvw;
    LinearLayout llyout,loutwgt;
    ImageView imgITEM1,imgITEM2,imgITEM3;
    Button btnSaveImage;
    /**
     * Source of the local vehicle lookup that the edtvehfind focus listener splits into Arr.
     */
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Replaced in each request's preSendndRequestText and dismissed by the success handlers, so
     * this field holds only the dialog of the most recent request.
     */
    ProgressDialog progressDialog;
    /**
     * Comma-split reply of RClass.getvehno. Arr[0] starting with '#' means no match; otherwise
     * Arr[1] is either a vehicle id or a '~'-terminated list of matches.
     */
    String[] Arr;
    /**
     * VehId is 0 until a vehicle is chosen and is set back to 0 after a successful save; the
     * guards on the upload, weight lookup and weight save buttons require VehId > 0. toval and
     * torowval are scratch indexes reused by the vehicle list parse.
     */
    int VehId = 0,toval= 0 ,torowval=0;
    /**
     * Popup listing several matching vehicles; its item click handler copies the choice and
     * dismisses it.
     */
    PopupWindow popwindow;
    GlobalFunctions GF;
    TableLayout TBLLOADPHOTO;
    /**
     * ProgressMessage is assigned just before each request so that preSendndRequestText shows the
     * matching text. strVehicles is consumed entry by entry while the vehicle list is built.
     */
    String ProgressMessage = "",strVehicles="";
    /**
     * Image slot (1, 2 or 3) tapped last. The result launchers store the picture in this slot, and
     * btnSaveImage encodes this slot and sends the number as IMAGE_POS.
     */
    int imgcalled = 1;
    Integer REQUEST_CAMERA = 1 , SELECT_FILE = 0;
    /**
     * One bitmap per image slot, filled by the camera or gallery launcher and set back to null
     * after the server confirms an upload.
     */
    Bitmap SelectedBitMap1 = null, SelectedBitMap2 = null, SelectedBitMap3 = null;
    /**
     * imageUri is parsed again from the chosen slot's tag each time an image is uploaded.
     */
    Uri imageUri = null, image2Uri = null, image3Uri = null;
    /**
     * Sent as IMAGE when no bitmap has been encoded in this session. It is reset, together with
     * the stored bitmaps, after a successful upload.
     */
    String encodedImage = ".";
    /**
     * Column names of the monthly report. btnDisplay stores its first parsed row here, and
     * addDetailRowToTable looks up IMAGE1, IMAGE2 and IMAGE3 in it for every later row.
     */
    String[] Header = {""};


    /**
     * Inflates the layout, binds the views, fills the three spinners and registers every click and
     * focus listener. No network work happens here; each request is sent later, from its button's
     * listener.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.tpt_loadedvehphoto,container,false);

        txttripsheet = view.findViewById(R.id.txttripsheet);
        txtArrId = view.findViewById(R.id.txtArrId);
        txtBranch = view.findViewById(R.id.txtBranch);
        txttsawgt = view.findViewById(R.id.txttsawgt);
        txttschwgt = view.findViewById(R.id.txttschwgt);
        spnrMonth = view.findViewById(R.id.spnrMonth);
        spnrYear = view.findViewById(R.id.spnrYear);
        loutwgt = view.findViewById(R.id.loutwgt);
        btnShowDetails = view.findViewById(R.id.btnShowDetails);
        btnTsWeight = view.findViewById(R.id.btnTsWeight);
        btnSaveDetails = view.findViewById(R.id.btnSaveDetails);
        btnDisplay = view.findViewById(R.id.btnDisplay);
        btnSaveImage = view.findViewById(R.id.btnSaveImage);
        imgITEM1 = view.findViewById(R.id.imgITEM1);
        imgITEM2 = view.findViewById(R.id.imgITEM2);
        imgITEM3 = view.findViewById(R.id.imgITEM3);
        TBLLOADPHOTO = view.findViewById(R.id.TBLLOADPHOTO);
        edtWghmntWT = view.findViewById(R.id.edtWghmntWT);
        spnrActivity = view.findViewById(R.id.spnrActivity);
        edtvehfind = view.findViewById(R.id.edtvehsearch);
        txtvehno = view.findViewById(R.id.edtvehno);

        GF = (GlobalFunctions) getActivity().getApplicationContext();

        List<String> items = new ArrayList<String>();
        items.add("LOAD");
        items.add("UNLOAD");
        // Activity choices. The selected text is sent verbatim as ACTIVITY by the image upload,
        // weight lookup and weight save requests.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.txtview, items);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrActivity.setAdapter(adapter);


        // Only two years are offered: for a current year N the list is N-1 then N, with the
        // current year preselected below.
        List<String> yitems = new ArrayList<String>();
        yitems.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        yitems.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter yadapter = new ArrayAdapter(getActivity(), R.layout.spinneritem, yitems);
        yadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(yadapter);
        // Two-digit month strings let the selected value be sent as DMONTH with no further
        // formatting.
        String[] monthitem = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        List<String> mitems = Arrays.asList(monthitem);
        ArrayAdapter madapter = new ArrayAdapter(getActivity(), R.layout.spinneritem, mitems);
        madapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(madapter);
        Calendar myCalendar = Calendar.getInstance();
        int currentYear = myCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it is shifted by one and zero-padded to match the
        // spinner text.
        int currentMonth = myCalendar.get(Calendar.MONTH);
        spnrYear.setSelection(yadapter.getPosition(String.valueOf(currentYear)));
        String month = "";
        // Example: MONTH 2 becomes "03". MONTH 9 is not below 9 and becomes "10" with no padding,
        // so months 10 to 12 keep two digits.
        if (currentMonth < 9) {
            month = "0" + (currentMonth + 1);
        } else {
            month = String.valueOf((currentMonth + 1));
        }
        // getPosition finds the padded string in the month list, which preselects the current
        // month.
        spnrMonth.setSelection(madapter.getPosition(String.valueOf(month)));

        // Each image view records its slot number before LoadImage opens the chooser, so the
        // result launchers know which view and bitmap to fill.
        imgITEM1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgcalled = 1;
                LoadImage();
            }
        });
        imgITEM2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgcalled = 2;
                LoadImage();
            }
        });
        imgITEM3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgcalled = 3;
                LoadImage();
            }
        });

        // The search runs only when the field loses focus holding at least 2 characters, so typing
        // alone never triggers a lookup.
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edtvehfind.getText().length() >= 2 && hasFocus ==false) {
                    // The shown number is cleared first, so a search that finds nothing leaves
                    // txtvehno empty.
                    txtvehno.setText("");
                    String values = RClass.getvehno(edtvehfind.getText().toString(), getActivity());
                    Arr = values.split(",");
                    // A first token beginning with '#' is the not-found reply and falls through to
                    // the alert below.
                    if (Arr.length > 0 && !Arr[0].startsWith("#")) {
                        // A second token longer than 5 characters is treated as a list of several
                        // matches. A short one is taken as the id of a single match.
                        if (Arr[1].toString().length() > 5) {
                            strVehicles = Arr[1].toString();
                            lstvw = new ListView(getActivity());
                            List<String> listItems = new ArrayList<String>();
                            String Item = "";
                            listItems.clear();
                            // The window's content is replaced by setContentView below, once
                            // llyout has been rebuilt. Its width and height are the screen
                            // dimensions less 100.
                            popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                            llyout = new LinearLayout(getActivity());
                            // each entry is "number$id" terminated by '~'
                            while (strVehicles.length() > 0) {
                                // Each pass cuts one entry off at the next '~' and splits it at
                                // '$'. Example: "AB12$7~CD34$9~" yields "AB12 -7" and then "CD34
                                // -9". Inserting at index 0 lists them in reverse order, so CD34
                                // appears first.
                                toval = strVehicles.indexOf("~");
                                String row = strVehicles.substring(0, toval);
                                torowval = row.indexOf("$");
                                Item = row.substring(0, torowval) + " -" + row.substring(torowval + 1);
                                listItems.add(0,Item);

                                // Dropping the entry and its '~' shortens the string, and the loop
                                // ends once the last entry has been consumed.
                                strVehicles = strVehicles.substring(toval + 1);
                            }
                            // Each list row is inflated from job_spinneritem through
                            // ListViewCustomAdapter, on a light green background.
                            lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, listItems));
                            lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                            lstvw.setHeaderDividersEnabled(true);
                            lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String selval = lstvw.getItemAtPosition(position).toString();
                                    // The display text is split at the last " -": the vehicle
                                    // number before it keeps its own hyphens and the id follows.
                                    int sep = selval.lastIndexOf(" -");
                                    txtvehno.setText(selval.substring(0, sep).trim());
                                    // Example: "AB-12 -7" gives sep 5, vehicle number "AB-12" and
                                    // VehId 7.
                                    VehId = Integer.valueOf(selval.substring(sep + 2).trim());
                                    popwindow.dismiss();
                                }
                            });

                            // A dimension in pixels divided by the screen density gives a
                            // density-independent number, which setTextSize then reads as sp. For
                            // example, 36 px at density 2 becomes 18.
                            int headerfontsize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                            // llyout stacks three views vertically: a bold white title, a dark
                            // 2-pixel rule (lbl2), and the vehicle list.
                            llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                            llyout.setOrientation(LinearLayout.VERTICAL);
                            TextView lbl = new TextView(getActivity());
                            lbl.setText("SELECT VEHICLE");
                            lbl.setTextSize(headerfontsize);
                            lbl.setPadding(20, 20, 10, 20);
                            lbl.setTypeface(null, Typeface.BOLD);
                            lbl.setBackgroundColor(Color.parseColor("#ffffff"));
                            TextView lbl2 = new TextView(getActivity());
                            lbl2.setBackgroundColor(Color.parseColor("#001a09"));
                            lbl2.setTextSize(headerfontsize);
                            lbl2.setPadding(20, 20, 10, 20);
                            lbl2.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                            llyout.addView(lbl);
                            llyout.addView(lbl2);
                            llyout.addView(lstvw);
                            popwindow.setContentView(llyout);
                            // txtvehno serves only as the anchor view that gives the popup a
                            // window; the popup itself is centred on screen.
                            popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                        }
                        else {
                            // Single match: the reply is "number,id". For example, "AB12,7" sets
                            // the number to AB12 and VehId to 7.
                            txtvehno.setText(Arr[0].toString());
                            VehId = Integer.valueOf(Arr[1].toString());

                        }
                    }
                    else
                    {
                        // Shown when the local lookup returns nothing usable, asking the user to
                        // download the vehicle list first.
                        AlertDialogManager aLert = new AlertDialogManager();
                        aLert.showAlertDialog(getActivity(), "Info", "Vehicles Not Found !!! pl download vehicle list", true);
                    }
                }
            }
        });

        // Uploads the photo of the slot tapped last. The guard requires a txtArrId value from
        // btnShowDetails, a vehicle number longer than 2 characters, VehId above 0 and a branch
        // text longer than 2 characters; when it fails, nothing is sent.
        btnSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (txtArrId.getText().length() > 0 && txtvehno.getText().length() > 2 && VehId > 0
                            && txtBranch.getText().length() > 2) {

                        // Only the slot named by imgcalled is encoded; the other slots' bitmaps
                        // are left untouched.
                        if(imgcalled == 1)
                        {
                            if(SelectedBitMap1.getByteCount() > 0 && SelectedBitMap1.toString().length() > 0) {
                                Bitmap bitmap = SelectedBitMap1;
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // The bitmap is re-encoded as JPEG at quality 100. Base64 flag 0
                                // is the default mode, which wraps the output with line breaks.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] image = stream.toByteArray();
                                encodedImage = Base64.encodeToString(image, 0);
                                // The tag holds the file path (or content URI) recorded by the result launcher when
                                // the photo was chosen.
                                imageUri = Uri.parse(imgITEM1.getTag().toString());
                            }
                        }
                        else if(imgcalled == 2)
                        {
                            // Same encoding as slot 1, applied to the second bitmap and its view's
                            // tag.
                            if(SelectedBitMap2.getByteCount() > 0 && SelectedBitMap2.toString().length() > 0) {
                                Bitmap bitmap = SelectedBitMap2;
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] image = stream.toByteArray();
                                encodedImage = Base64.encodeToString(image, 0);
                                imageUri = Uri.parse(imgITEM2.getTag().toString());
                            }
                        }
                        else if(imgcalled == 3)
                        {
                            // Same encoding as slot 1, applied to the third bitmap and its view's
                            // tag.
                            if(SelectedBitMap3.getByteCount() > 0 && SelectedBitMap3.toString().length() > 0) {
                                Bitmap bitmap = SelectedBitMap3;
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] image = stream.toByteArray();
                                encodedImage = Base64.encodeToString(image, 0);
                                imageUri = Uri.parse(imgITEM3.getTag().toString());
                            }
                        }

                        if(imgcalled > 0) {

                            // The URL is built from Serverhttp, ServerIp and ServerPrefix plus a
                            // fixed page path. All five requests on this screen use the same page
                            // and choose their action through CASE.
                            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                            ProgressMessage = "pl wait. loading details ....";


                            // IMAGE_POS tells the server which of the three slots this image
                            // fills. ABC carries a fresh random number, so no two requests send
                            // identical parameters.
                            Map<String, String> mrequestParams = new HashMap<String, String>();
                            mrequestParams.put("App", "TPT");
                            mrequestParams.put("CASE", "SAVE_TPTLOADED_VEHIMAGE");
                            // EMPID comes from getMastEmpId here, whereas the other four requests
                            // send getEmpId.
                            mrequestParams.put("EMPID", GF.getMastEmpId().toString());
                            mrequestParams.put("ARRID", String.valueOf(txtArrId.getText().toString()));
                            mrequestParams.put("VEHID", String.valueOf(VehId));
                            mrequestParams.put("IMAGE_POS", String.valueOf(imgcalled));
                            mrequestParams.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                            mrequestParams.put("IMAGE", encodedImage);
                            mrequestParams.put("ACTIVITY",spnrActivity.getSelectedItem().toString());
                            mrequestParams.put("ABC", String.valueOf(Math.random()));


                            // preSendndRequestText opens a non-cancelable progress dialog before
                            // sending; the success handler parses the reply and dismisses that
                            // dialog.
                            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(mrequestParams).setCallBackText(new ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {

                                    String response = result.getResponseText();
                                    // Anything from an embedded HTML page onward is cut, keeping
                                    // the plain reply written before it. For example, "IMAGE
                                    // SAVED<!DOCTYPE html>..." becomes "IMAGE SAVED". A reply that
                                    // starts with the page (index 0) is left whole.
                                    int htmlStart = response.indexOf("<!DOCTYPE");
                                    if (htmlStart > 0) {
                                        response = response.substring(0, htmlStart);
                                    }
                                    // Blank-line separators are removed so the text can be
                                    // compared or split directly.
                                    response = response.replace("\r\n\r\n", "");

                                    AlertDialogManager aLert = new AlertDialogManager();
                                    // The server's reply is always shown to the user, whether or
                                    // not it signals success.
                                    aLert.showAlertDialog(getActivity(), "info", response, true);

                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();

                                    // Only the exact reply IMAGE SAVED resets the form. Ids,
                                    // weights, bitmaps and encodedImage are cleared and the slots
                                    // return to the placeholder, so btnShowDetails must be pressed
                                    // again before the next photo.
                                    if (!response.startsWith("#") && response.toString().trim().equals("IMAGE SAVED")) {


                                        txtArrId.setText("");
                                        txtBranch.setText("");
                                        txttripsheet.setText("");
                                        txttsawgt.setText("");
                                        txttschwgt.setText("");
                                        edtWghmntWT.setText("");
                                        VehId = 0;
                                        SelectedBitMap1 = null;
                                        SelectedBitMap2 = null;
                                        SelectedBitMap3 = null;
                                        encodedImage = ".";
                                        btnSaveImage.setVisibility(View.GONE);
                                        loutwgt.setVisibility(View.GONE);
                                        imgITEM2.setVisibility(View.GONE);
                                        imgITEM3.setVisibility(View.GONE);

                                        // Each slot gets the noimage drawable again; the tags
                                        // recorded by the launchers are left as they were.
                                        imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                        imgITEM2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                        imgITEM3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                    }

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                    AlertDialogManager aLert = new AlertDialogManager();
                                    // A transport failure is shown as an error alert carrying the
                                    // exception message.
                                    aLert.showAlertDialog(getActivity(), "error", e.getMessage().toString(), true);

                                }
                            }).createRequet().sendRequestText();

                        }
                        else {

                            AlertDialogManager aLert = new AlertDialogManager();
                            aLert.showAlertDialog(getActivity(), "Info", "pl Fill all the values properly !!!", true);
                        }
                    }

                } catch (Exception ex) {
                    Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();

                }
            }
        });

        // Looks up the open record for the chosen vehicle and decides, from how many photos are
        // already stored, which slot is offered next. It requires a vehicle number longer than 2
        // characters and sends VehId as it is.
        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(txtvehno.getText().length() > 2) {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                    ProgressMessage = "pl wait..... Loading.";

                    Map<String, String> mrequestParams = new HashMap<String, String>();
                    mrequestParams.put("App", "TPT");
                    mrequestParams.put("CASE", "VEH_ARRIDDETAILS");
                    mrequestParams.put("VEHID", String.valueOf(VehId));
                    // EMPID here, and in the weight and report requests, comes from getEmpId.
                    mrequestParams.put("EMPID", GF.getEmpId().toString());
                    mrequestParams.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    mrequestParams.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(mrequestParams).setCallBackText(new ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            String response = result.getResponseText();
                            int htmlStart = response.indexOf("<!DOCTYPE");
                            if (htmlStart > 0) {
                                response = response.substring(0, htmlStart);
                            }
                            response = response.replace("\r\n\r\n", "");

                            // A '#' reply clears the number, txtBranch and txtArrId, hides the
                            // save button and all three slots, shows the message and logs it.
                            if (response.startsWith("#")) {
                                txtvehno.setText("");
                                txtBranch.setText("");
                                txtArrId.setText("");
                                btnSaveImage.setVisibility(View.GONE);
                                imgITEM1.setVisibility(View.GONE);
                                imgITEM2.setVisibility(View.GONE);
                                imgITEM3.setVisibility(View.GONE);
                                AlertDialogManager aLert = new AlertDialogManager();
                                aLert.showAlertDialog(getActivity(), "Info", response, true);

                                Log.e("err",response);
                            } else {

                                // The reply is comma-separated: field 0 goes to txtArrId, field 2
                                // to txtBranch, and fields 5 to 8 decide the photo state checked
                                // below.
                                String[] splitval = response.split(",");
                                txtArrId.setText(splitval[0].toString());
                                txtBranch.setText(splitval[2].toString());
                                btnSaveImage.setVisibility(View.VISIBLE);
                                loutwgt.setVisibility(View.GONE);
                                // Exactly four fields means no photo is stored yet, so only slot 1
                                // is shown and enabled.
                                if(splitval.length == 4)
                                {
                                    imgITEM1.setEnabled(true);
                                    imgITEM1.setVisibility(View.VISIBLE);
                                    imgITEM2.setVisibility(View.GONE);
                                    imgITEM3.setVisibility(View.GONE);
                                }
                                else if(splitval[6].equals(".")) {
                                    String path = "http://vehphotos.example/imageupload/TPTVEHPHOTO/"+splitval[5].toString();
                                    // Picasso loads the stored photo in the background and shows
                                    // the imgnot drawable if the download fails.
                                    Picasso.get()
                                            .load(path)
                                            .error(getResources().getDrawable(R.mipmap.imgnot))
                                            .into(imgITEM1);
                                    imgITEM1.setEnabled(false);
                                    imgITEM2.setEnabled(true);
                                    imgITEM2.setVisibility(View.VISIBLE);
                                    imgITEM3.setVisibility(View.GONE);
                                }
                                else if(splitval[7].equals("."))
                                {
                                    String path = "http://vehphotos.example/imageupload/TPTVEHPHOTO/"+splitval[5].toString();
                                    Picasso.get()
                                            .load(path)
                                            .error(getResources().getDrawable(R.mipmap.imgnot))
                                            .into(imgITEM1);
                                    path = "http://vehphotos.example/imageupload/TPTVEHPHOTO/"+splitval[6].toString();
                                    Picasso.get()
                                            .load(path)
                                            .error(getResources().getDrawable(R.mipmap.imgnot))
                                            .into(imgITEM2);

                                    imgITEM2.setVisibility(View.VISIBLE);
                                    imgITEM1.setEnabled(false);
                                    imgITEM2.setEnabled(false);
                                    imgITEM3.setEnabled(true);
                                    imgITEM3.setVisibility(View.VISIBLE);
                                }
                                else if(splitval[8].equals("0"))
                                {
                                    String path = "http://vehphotos.example/imageupload/TPTVEHPHOTO/"+splitval[5].toString();
                                    Picasso.get()
                                            .load(path)
                                            .error(getResources().getDrawable(R.mipmap.imgnot))
                                            .into(imgITEM1);
                                    path = "http://vehphotos.example/imageupload/TPTVEHPHOTO/"+splitval[6].toString();
                                    Picasso.get()
                                            .load(path)
                                            .error(getResources().getDrawable(R.mipmap.imgnot))
                                            .into(imgITEM2);

                                    imgITEM1.setEnabled(false);
                                    imgITEM2.setEnabled(false);
                                    imgITEM3.setEnabled(false);

                                    imgITEM1.setVisibility(View.VISIBLE);
                                    imgITEM2.setVisibility(View.VISIBLE);
                                    imgITEM3.setVisibility(View.VISIBLE);

                                    path = "http://vehphotos.example/imageupload/TPTVEHPHOTO/"+splitval[7].toString();
                                    Picasso.get()
                                            .load(path)
                                            .error(getResources().getDrawable(R.mipmap.imgnot))
                                            .into(imgITEM3);

                                    btnSaveImage.setVisibility(View.GONE);
                                    loutwgt.setVisibility(View.VISIBLE);
                                }
                                else{

                                    btnSaveImage.setVisibility(View.GONE);
                                    loutwgt.setVisibility(View.GONE);

                                    imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                    imgITEM2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                    imgITEM3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));

                                    AlertDialogManager aLert = new AlertDialogManager();
                                    aLert.showAlertDialog(getActivity(), "Info", "Already Entered !!!", true);

                                }

                            }

                            // The dialog is dismissed after parsing, on both the '#' path and the
                            // data path.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        // Fetches the values for the weight section. It requires a txtArrId value, VehId above 0,
        // a branch id above 0 and a selected activity.
        btnTsWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txtArrId.getText().length() >0 && VehId >0 && GF.getUserBranchId() >0
                    && spnrActivity.getSelectedItem().toString().length() >0)
                {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                    ProgressMessage = "pl wait..... Loading.";

                    Map<String, String> mrequestParams = new HashMap<String, String>();
                    mrequestParams.put("App", "TPT");
                    mrequestParams.put("CASE", "VEH_TSDETAILS");
                    mrequestParams.put("ARRID",txtArrId.getText().toString());
                    mrequestParams.put("ACTIVITY",spnrActivity.getSelectedItem().toString());
                    mrequestParams.put("VEHID", String.valueOf(VehId));
                    mrequestParams.put("BRANCHID",String.valueOf(GF.getUserBranchId()));
                    mrequestParams.put("EMPID", GF.getEmpId().toString());
                    mrequestParams.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(mrequestParams).setCallBackText(new ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            String response = result.getResponseText();
                            int htmlStart = response.indexOf("<!DOCTYPE");
                            if (htmlStart > 0) {
                                response = response.substring(0, htmlStart);
                            }
                            response = response.replace("\r\n\r\n", "");


                            // The dialog is closed before any alert so the alert is not hidden
                            // behind it.
                            if(progressDialog.isShowing())
                                progressDialog.dismiss();

                            // A '#' reply, or one of 5 characters or fewer, is shown as a message
                            // and clears the three weight fields.
                            if (response.startsWith("#") || response.length() <= 5) {

                                AlertDialogManager aLert = new AlertDialogManager();
                                aLert.showAlertDialog(getActivity(), "info", response, true);

                                txttripsheet.setText("");
                                txttsawgt.setText("");
                                txttschwgt.setText("");

                            } else {

                                // Otherwise the reply is hyphen-separated. For example,
                                // "12-3400-3500" puts 12 in txttripsheet, 3400 in txttsawgt and
                                // 3500 in txttschwgt.
                                String[] detailtosplit = response.split("-");

                                txttripsheet.setText(detailtosplit[0].toString());
                                txttsawgt.setText(detailtosplit[1].toString());
                                txttschwgt.setText(detailtosplit[2].toString());

                                AlertDialogManager aLert = new AlertDialogManager();
                                // Prompts the user to type the weighbridge weight in kilograms
                                // into edtWghmntWT before pressing btnSaveDetails.
                                aLert.showAlertDialog(getActivity(), "info","Enter WeighBridge Weight in Kgs.", true);
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                            AlertDialogManager aLert = new AlertDialogManager();
                            aLert.showAlertDialog(getActivity(), "error", e.getMessage().toString(), true);
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        // Saves the weight entry. Every field filled by btnTsWeight, plus edtWghmntWT, must be
        // non-empty, so btnTsWeight must have succeeded first.
        btnSaveDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txtArrId.getText().length() >0 && VehId >0 && GF.getUserBranchId() >0
                        && txttripsheet.getText().length() >0 && txttsawgt.getText().length() >0
                        && txttschwgt.getText().length() >0  && edtWghmntWT.getText().length() >0)
                {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                    ProgressMessage = "pl wait..... Loading.";

                    Map<String, String> mrequestParams = new HashMap<String, String>();
                    mrequestParams.put("App", "TPT");
                    // Sends the three values returned by the weight lookup unchanged, with the
                    // typed weight as WGHMNT.
                    mrequestParams.put("CASE", "SAVE_TPTVEHPHOTO_DETAILS");
                    mrequestParams.put("ARRID",txtArrId.getText().toString());
                    mrequestParams.put("VEHID", String.valueOf(VehId));
                    mrequestParams.put("BRANCHID",String.valueOf(GF.getUserBranchId()));
                    mrequestParams.put("ACTIVITY",spnrActivity.getSelectedItem().toString());
                    mrequestParams.put("TSNOS",txttripsheet.getText().toString());
                    mrequestParams.put("TSAWGT",txttsawgt.getText().toString());
                    mrequestParams.put("TSCHWGT",txttschwgt.getText().toString());
                    mrequestParams.put("WGHMNT",edtWghmntWT.getText().toString());
                    mrequestParams.put("EMPID", GF.getEmpId().toString());
                    mrequestParams.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(mrequestParams).setCallBackText(new ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            String response = result.getResponseText();
                            int htmlStart = response.indexOf("<!DOCTYPE");
                            if (htmlStart > 0) {
                                response = response.substring(0, htmlStart);
                            }
                            response = response.replace("\r\n\r\n", "");


                            if(progressDialog.isShowing())
                                progressDialog.dismiss();

                            // A reply starting with '#', or of at most 1 character, is shown as a
                            // message. Anything longer counts as success and shows no alert.
                            if (response.startsWith("#") || response.length() <= 1) {

                                AlertDialogManager aLert = new AlertDialogManager();
                                aLert.showAlertDialog(getActivity(), "info", response, true);

                            } else {

                                // On success the record fields and VehId are cleared and the
                                // upload button is shown again. edtWghmntWT and txtBranch keep
                                // their text.
                                txttripsheet.setText("");
                                txttsawgt.setText("");
                                txttschwgt.setText("");
                                txtArrId.setText("");
                                VehId = 0;
                                btnSaveImage.setVisibility(View.VISIBLE);
                                loutwgt.setVisibility(View.GONE);

                                imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                imgITEM2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                                imgITEM3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.noimage));
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                            AlertDialogManager aLert = new AlertDialogManager();
                            aLert.showAlertDialog(getActivity(), "error", e.getMessage().toString(), true);
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        // Loads the report for the selected month and year into TBLLOADPHOTO; it needs no chosen
        // vehicle.
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                ProgressMessage = "pl wait..... Loading.";

                Map<String, String> mrequestParams = new HashMap<String, String>();
                mrequestParams.put("App", "TPT");
                mrequestParams.put("CASE", "TPT_VEHPHOTO_DETAILS");
                mrequestParams.put("EMPID", GF.getEmpId().toString());
                mrequestParams.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                mrequestParams.put("DMONTH", spnrMonth.getSelectedItem().toString());
                mrequestParams.put("DYEAR", spnrYear.getSelectedItem().toString());
                mrequestParams.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(mrequestParams).setCallBackText(new ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {
                        String response = result.getResponseText();
                        int htmlStart = response.indexOf("<!DOCTYPE");
                        if (htmlStart > 0) {
                            response = response.substring(0, htmlStart);
                        }
                        response = response.replace("\r\n\r\n", "");

                        // Child 0 is removed until none remain, header row included, so each press
                        // replaces the whole table.
                        while (TBLLOADPHOTO.getChildCount() >= 1) {
                            TableRow row = (TableRow) TBLLOADPHOTO.getChildAt(0);
                            TBLLOADPHOTO.removeView(row);
                        }

                        // Rows end with '~' and cells are separated by commas. The first row is
                        // the header, and it is also kept in Header for column lookups.
                        if (!response.startsWith("#")) {

                            String[] Details = {""};
                            String detailtosplit = "";
                            int toval = 0;
                            int detlen = 0, rowcount = 0;

                            try {
                                while (response.length() > 0) {
                                    // Example: "NO,IMAGE1~5,a.jpg~" gives the header [NO, IMAGE1]
                                    // and one data row [5, a.jpg]. A remainder with no '~' makes
                                    // indexOf return -1 and substring throw, which the catch below
                                    // reports as a toast.
                                    toval = response.indexOf("~");
                                    detailtosplit = response.substring(0, toval);
                                    Details = detailtosplit.split(",");
                                    detlen = Details.length;

                                    if (rowcount == 0) {
                                        Header = Details;
                                    }

                                    // The row index decides the styling: index 0 becomes the dark
                                    // header row, and every later index is a data row.
                                    addDetailRowToTable(Details, detlen, rowcount, TBLLOADPHOTO, Header, "#e9faea");
                                    response = response.substring(toval + 1);
                                    rowcount = rowcount + 1;
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        } else {
                            AlertDialogManager aLert = new AlertDialogManager();
                            aLert.showAlertDialog(getActivity(), "Info", response, true);
                        }

                        // The dialog is dismissed whether or not the reply was a '#' message.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
            }
        });

        return view;
    }

    /**
     * Appends one TableRow to TBL, with a TextView for each of the first dynamiccolumn entries of
     * details. Row 0 is styled as a header. In later rows, even-numbered columns get rowColor and
     * cells under an IMAGE1, IMAGE2 or IMAGE3 header become links. Column names come from the
     * Header field, so btnDisplay must set it from row 0 before any data row arrives. A data row
     * longer than Header throws ArrayIndexOutOfBoundsException, which btnDisplay's catch turns
     * into a toast.
     */
    public void addDetailRowToTable(String[] details, int dynamiccolumn, int rowcount, TableLayout TBL, String[] Headers, String rowColor) {

        String[] details_toview = details;
        TableRow detailsrow;
        LayoutInflater ll = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View lrow = ll.inflate(R.layout.rowview, null);
        detailsrow = (TableRow) lrow.findViewById(R.id.rowdefault);

        // Same pixel-to-density conversion as the popup title, using the small font dimension.
        int defaultfontsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        for (int l = 0; l < dynamiccolumn; l++) {

            LayoutInflater tt = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each cell is a fresh txtview inflation. The inflated view is what gets added to the
            // row, while the TextView found inside it is styled.
            View lval = tt.inflate(R.layout.txtview, null);
            TextView txt = (TextView) lval.findViewById(R.id.txtdefault);
            txt.setPadding(10, 10, 20, 10);
            txt.setTextColor(Color.parseColor("#363636"));
            txt.setGravity(Gravity.LEFT);

            // Example: with rowColor #e9faea, columns 0, 2 and 4 of each data row are tinted; the
            // header row is never tinted per cell.
            if (l % 2 == 0 && rowcount != 0) {
                txt.setBackgroundColor(Color.parseColor(rowColor));
            }

            //Initially Displayed Header information======
            if (rowcount == 0) {

                detailsrow.setBackgroundColor(Color.parseColor("#363636"));
                txt.setTextColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(defaultfontsize);
                txt.setGravity(Gravity.LEFT);
                txt.setText(details_toview[l].toString());

            } else {
                detailsrow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(defaultfontsize);
            }

            // A value longer than 2 characters under an image header is treated as a stored file
            // name and made clickable. Shorter values, such as ".", stay plain text.
            if ((Header[l].equals("IMAGE1") || Header[l].equals("IMAGE2") || Header[l].equals("IMAGE3")) && rowcount != 0 && details_toview[l].toString().length() > 2) {
                txt.setClickable(true);
                txt.setMovementMethod(LinkMovementMethod.getInstance());
                final String imagepath = "http://vehphotos.example/imageupload/TPTVEHPHOTO/" + details_toview[l].toString();
                String processedString = "<font color=#FF0000><b>" + details_toview[l].toString() + "</b></font>";
                // The Html.fromHtml overload that takes a mode flag exists from API 24 (N); older
                // releases use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    txt.setText(Html.fromHtml(processedString, Html.FROM_HTML_MODE_LEGACY));
                else
                    txt.setText(Html.fromHtml(processedString));
                txt.setOnClickListener(new View.OnClickListener()

                {
                    @Override
                    public void onClick(View v) {
                        // Tapping the cell opens ShowImageView with the full image URL in Imageurl
                        // and "." in details.
                        Intent intent = new Intent(getActivity(), ShowImageView.class);
                        intent.setAction(SHOW_DIALOG_ACTION);
                        intent.putExtra("Imageurl", imagepath);
                        intent.putExtra("details", ".");
                        startActivity(intent);
                    }
                });
            } else {
                txt.setText(details_toview[l].toString());
            }

            detailsrow.addView(lval);
        }

        detailsrow.setPadding(10, 10, 10, 10);
        // The finished row goes into TBL, which addDetailRowToTable does not clear; btnDisplay
        // empties the table before the first row.
        TBL.addView(detailsrow);
    }

    /** Saves the bitmap to the media store and returns its content uri */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage returns null when the media row cannot be created, so the method then
        // returns null; the camera launcher checks for that before querying.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Both launchers are registered as field initializers, so registration happens while the
     * fragment is constructed, before it is created, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> takephotoactivityLauncher= registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Without EXTRA_OUTPUT the capture intent returns only a small thumbnail
                        // Bitmap, in the "data" extra.
                        Bitmap b = (Bitmap) result.getData().getExtras().get("data");

                        // imgcalled was set by the tapped view before LoadImage ran, and it still
                        // names that slot when the result comes back.
                        if(imgcalled == 1){
                            imgITEM1.setImageBitmap(b);
                        }else if(imgcalled == 2) {
                            imgITEM2.setImageBitmap(b);
                        }
                        else{
                            imgITEM3.setImageBitmap(b);
                        }
                        // The thumbnail is written to the media store so it has a file path. The
                        // bitmap that is uploaded is decoded back from that path, and the path is
                        // kept in the view's tag; without a path the thumbnail itself is uploaded.
                        Uri u = getImageUri(getActivity(),b);
                        // The DATA column gives the file-system path of the media row.
                        String[] filename = {MediaStore.Images.Media.DATA};
                        // A null Uri from a failed media insert skips the query and passes a null
                        // cursor to readPath.
                        Cursor cc = u == null ? null : getActivity().getContentResolver().query(u, filename, null, null, null);
                        String picturePath = GlobalFunctions.readPath(cc, filename[0]);
                        Bitmap picture = picturePath != null ? BitmapFactory.decodeFile(picturePath) : b;
                        // When no path is found, the tag holds the Uri text instead;
                        // String.valueOf gives "null" if the Uri itself is null.
                        if (picturePath == null) picturePath = String.valueOf(u);
                        // Only the slot named by imgcalled receives the bitmap and tag; the other
                        // slots keep their earlier picks.
                        if(imgcalled == 1) {
                            SelectedBitMap1 = picture;
                            imgITEM1.setTag(picturePath.toString());
                        }else if(imgcalled == 2){
                            SelectedBitMap2 = picture;
                            imgITEM2.setTag(picturePath.toString());
                        } else{
                            SelectedBitMap3 = picture;
                            imgITEM3.setTag(picturePath.toString());
                        }
                    }
                }
            });

    /**
     * Gallery result: the picked content Uri is displayed directly in the slot's ImageView, and
     * the bitmap to upload is read separately below.
     */
    ActivityResultLauncher<Intent> pickphotoactivityLauncher= registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // getData on the returned intent is the Uri of the picked image.
                        Uri selectedImage = result.getData().getData();
                        imgITEM1.buildDrawingCache();
                        if(imgcalled == 1) {
                            imgITEM1.setImageURI(selectedImage);
                        }else if(imgcalled == 2){
                            imgITEM2.setImageURI(selectedImage);
                        } else{
                            imgITEM3.setImageURI(selectedImage);
                        }
                        String[] filename = {MediaStore.Images.Media.DATA};
                        // The same DATA lookup is used for the picked gallery URI. Without a
                        // path the image is read through the URI, which is kept as the tag.
                        Cursor cc = getActivity().getContentResolver().query(selectedImage, filename, null, null, null);
                        String picturePath = GlobalFunctions.readPath(cc, filename[0]);
                        Bitmap picture = null;
                        if (picturePath != null) {
                            // BitmapFactory.decodeFile returns null when the file cannot be
                            // decoded, which leaves the slot's bitmap null.
                            picture = BitmapFactory.decodeFile(picturePath);
                        } else {
                            picture = GlobalFunctions.readPicture(getActivity().getContentResolver(), selectedImage);
                            picturePath = selectedImage.toString();
                        }


                        // As with the camera result, only the slot in imgcalled is updated, and
                        // its tag keeps the path or Uri text for the upload step.
                        if(imgcalled == 1) {
                            SelectedBitMap1 = picture;
                            imgITEM1.setTag(picturePath.toString());
                        }else if(imgcalled == 2){
                            SelectedBitMap2 = picture;
                            imgITEM2.setTag(picturePath.toString());
                        } else{
                            SelectedBitMap3 = picture;
                            imgITEM3.setTag(picturePath.toString());
                        }
                    }
                }
            });

    /**
     * Asks whether to take or pick a photo for the slot in imgcalled. The chooser is offered only
     * when CAMERA permission is already granted; no permission request is made here.
     */
    private void LoadImage() {

        if ((ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Items are matched by their label text, so renaming an entry in items
                    // requires the same change in these comparisons.
                    if (items[item].equals("Camera")) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takephotoactivityLauncher.launch(intent);
                    } else if (items[item].equals("Gallery")) {
                        // ACTION_PICK on the external images collection, restricted to image
                        // types; pickphotoactivityLauncher handles the returned Uri.
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        pickphotoactivityLauncher.launch(intent);
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        } else {
            // Without CAMERA permission neither the camera nor the gallery is offered, and the
            // user is told to allow the permission in the app settings.
            AlertDialogManager aLert = new AlertDialogManager();
            aLert.showAlertDialog(getActivity(), "Info", "Camera Permission is not allowed for this app. please go to app settings and allow permission.", true);
        }

    }
}
