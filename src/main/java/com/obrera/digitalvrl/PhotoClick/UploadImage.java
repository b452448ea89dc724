/*
 * Shows a screen where the user picks a photo from the camera or the gallery, uploads it as Base64
 * text to a server page, and lists in a table the rows the server returns for a chosen activity,
 * month and year. Tapping the image calls LoadImage, whose two result launchers set SelectedBitMap
 * and the image view's tag; the upload button reads both, so a photo must be chosen first. The
 * show button posts a query, splits the text reply into rows and cells, and passes each row to
 * addDetailRowToTable, which uses the first row, kept in Header, to find the image-link column.
 * Both requests share progressMessage and progressDialog: the dialog is built just before each
 * send and dismissed in the success callback.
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

public class UploadImage extends Fragment {
    /**
     * The application object, cast to GlobalFunctions; it supplies the server address parts, the
     * employee id and the branch id used in every request.
     */
    GlobalFunctions GF;
    Spinner spnrActivity,spnrYear,spnrMonth;
    ImageView imgITEM1;
    Button btnShow,btnUploadImage;
    /**
     * Bitmap to upload, written only by the camera and gallery result callbacks and read by the
     * upload button; null until a photo has been chosen.
     */
    Bitmap SelectedBitMap = null;
    ProgressDialog progressDialog;
    /**
     * progressMessage is set in each button handler before the request is built, because
     * preSendndRequestText reads it when it builds the dialog.
     */
    String encodedImage=".", progressMessage="";
    /**
     * Set from the image view's tag when an upload starts; the tag holds either a file path or a
     * content URI string.
     */
    Uri imageUri=null;
    LinearLayout loutPOD;
    TableLayout TBLOTHERS_PHOTO;
    /**
     * Column names from the first row of the last server reply; addDetailRowToTable checks them
     * cell by cell to find the IMAGEPATH column, so each data row must have no more cells than
     * this header.
     */
    String []Header={""};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view and the host
        // attaches it.
        View v = inflater.inflate(R.layout.photo_image, container, false);

        // The cast succeeds only if the app's Application class is GlobalFunctions; otherwise it
        // throws ClassCastException when the view is created.
        GF = (GlobalFunctions) v.getContext().getApplicationContext();
        spnrActivity=v.findViewById(R.id.spnrActivity);
        spnrMonth=v.findViewById(R.id.spnrMonth);
        spnrYear=v.findViewById(R.id.spnrYear);
        imgITEM1=v.findViewById(R.id.imgITEM1);
        btnShow=v.findViewById(R.id.btnShow);
        btnUploadImage=v.findViewById(R.id.btnUploadImage);
        TBLOTHERS_PHOTO=v.findViewById(R.id.TBLOTHERS_PHOTO);

        List<String> ListYr = new ArrayList<>();
        // Offers the last three calendar years, oldest first; for example, a current year of Y
        // gives Y-2, Y-1 and Y at positions 0, 1 and 2.
        ListYr.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-2));
        ListYr.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        ListYr.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> AdapterYr = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, ListYr);
        AdapterYr.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(AdapterYr);
        // This selection is replaced a few lines below, where the current year (position 2) is
        // selected.
        spnrYear.setSelection(1);

        List<String> Listmonth = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        ArrayAdapter<String> Adaptermonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Listmonth);
        Adaptermonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(Adaptermonth);

        Calendar cc = Calendar.getInstance();
        // preselect the current month & year
        int year = cc.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0 and December is 11.
        int month = cc.get(Calendar.MONTH);
        spnrYear.setSelection(AdapterYr.getPosition(String.valueOf(year)));
        // Builds the two-digit label used in Listmonth: month 2 (March) gives "03", and month 10
        // (November) gives "11" because it is not below 9.
        final String m = (month < 9) ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1);
        spnrMonth.setSelection(Adaptermonth.getPosition(String.valueOf(m)));

        // The list has one entry. Its text is sent as ACTIVITY and is also checked in
        // addDetailRowToTable to choose the image link base.
        List<String> ListActivity = new ArrayList<String>();
        ListActivity.add("CHEQUE UPLOAD");
        ArrayAdapter<String> AdapterActivity = new ArrayAdapter<String>(getActivity(), R.layout.txtview, ListActivity);
        AdapterActivity.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrActivity.setAdapter(AdapterActivity);
        spnrActivity.setSelection(0);


        // Tapping the preview image starts photo selection; no other control in this class starts
        // it.
        imgITEM1.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   LoadImage();
                                               }
                                           }
        );
        btnShow.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  // Must be set before the request is built, since the
                                                  // dialog message is read from this field in
                                                  // preSendndRequestText.
                                                  progressMessage = "pl wait ... Loading Data .";
                                                  // The server page address is put together from three
                                                  // GlobalFunctions fields; the upload handler builds
                                                  // the same address.
                                                  String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                                                  Map<String, String> params = new HashMap();
                                                  params.put("App", "TPT");
                                                  params.put("CASE", "PHOTOCLICK_DATA");
                                                  params.put("EMPID", GF.getMastEmpId().toString());
                                                  params.put("ACTIVITY", spnrActivity.getSelectedItem().toString());
                                                  params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                                                  params.put("DMONTH", spnrMonth.getSelectedItem().toString());
                                                  params.put("DYEAR", spnrYear.getSelectedItem().toString());
                                                  // Adds a fresh random number to every request, so no
                                                  // two requests send the same parameters.
                                                  params.put("ABC", String.valueOf(Math.random()));
                                                  WatchVolleyResponse.with(getActivity())
                                                          .toUrl(url)
                                                          .withParams(params)
                                                          .setCallBackText(new WatchVolleyResponse.ResponseText() {

                                                              @Override
                                                              public void preSendndRequestText() {
                                                                  // A new non-cancelable, indeterminate dialog is made
                                                                  // for each request and kept in the shared field so
                                                                  // the success callback can dismiss it.
                                                                  progressDialog = new ProgressDialog(getActivity());
                                                                  progressDialog.setIndeterminate(true);
                                                                  progressDialog.setCancelable(false);
                                                                  progressDialog.setIcon(R.drawable.digitalvrl);
                                                                  progressDialog.setTitle(R.string.app_name);
                                                                  progressDialog.setMessage(progressMessage);
                                                                  progressDialog.show();
                                                              }

                                                              @Override
                                                              public void onServerRespondsWithSuccess(MResultText responsetext) {
                                                                  // responsetext contains the response from the server
                                                                  String ServerText = responsetext.getResponseText();
                                                                  // Cuts any HTML page that follows the data. The cut
                                                                  // happens only when "<!DOCTYPE" appears after
                                                                  // position 0; a reply that starts with it is left
                                                                  // whole.
                                                                  int inn = ServerText.indexOf("<!DOCTYPE");
                                                                  if (inn > 0)
                                                                      ServerText = ServerText.substring(0, inn);
                                                                  // Removes pairs of CRLF line breaks so they do not
                                                                  // end up inside the first row or cell.
                                                                  ServerText = ServerText.replace("\r\n\r\n", "");

                                                                  // Empties the table by removing child 0 repeatedly,
                                                                  // so rows from an earlier load never mix with the
                                                                  // new ones. Each child is cast to TableRow.
                                                                  while (TBLOTHERS_PHOTO.getChildCount() >= 1) {
                                                                      TableRow row = (TableRow) TBLOTHERS_PHOTO.getChildAt(0);
                                                                      TBLOTHERS_PHOTO.removeView(row);
                                                                  }
                                                                  // A reply starting with "#" is treated as a message
                                                                  // to show, not as table data.
                                                                  if (!ServerText.startsWith("#")) {
                                                                      String[] parts = {""};
                                                                      try {
                                                                          int k = 0;
                                                                          // rows are separated by "~", columns by ","; the first row is the header
                                                                          while (ServerText.length() > 0) {
                                                                              // Example: for "NAME,IMAGEPATH~A,p.jpg~", the first
                                                                              // pass takes "NAME,IMAGEPATH" as the header (k 0),
                                                                              // the second takes "A,p.jpg" as a data row (k 1),
                                                                              // and then the text is empty. A remainder with no
                                                                              // "~" makes substring throw, and the catch below
                                                                              // handles it.
                                                                              int pos = ServerText.indexOf("~");
                                                                              String TT = ServerText.substring(0, pos);
                                                                              parts = TT.split(",");
                                                                              if (k == 0)
                                                                                  Header = parts;

                                                                              // The number of cells shown is the number of parts
                                                                              // in this row. Passing k lets the row builder style
                                                                              // row 0 as the header.
                                                                              addDetailRowToTable(parts, parts.length, k, TBLOTHERS_PHOTO, Header, "#e9faea");
                                                                              ServerText = ServerText.substring(pos + 1);
                                                                              k = k + 1;
                                                                          }
                                                                      }catch (Exception e)
                                                                      {
                                                                          // Any parsing or row-building exception, such as a
                                                                          // missing "~" or a row longer than the header, shows
                                                                          // its message in a toast; rows added before it stay
                                                                          // in the table.
                                                                          Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                                                      }

                                                                  } else {
                                                                      AlertDialogManager AL = new AlertDialogManager();
                                                                      AL.showAlertDialog(getActivity(), "Info", ServerText, true);
                                                                  }
                                                                  // Dismissed only if it is still showing; this runs
                                                                  // for both the table reply and the "#" message
                                                                  // reply.
                                                                  if (progressDialog.isShowing()) {
                                                                      progressDialog.dismiss();
                                                                  }
                                                              }

                                                              @Override
                                                              public void onExceptionOccured(Exception exception) {
                                                              }

                                                          }).createRequet().sendRequestText();

                                              }
                                          }
        );
        btnUploadImage.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  // Uploads only when a bitmap was chosen and decoded;
                                                  // otherwise an info alert is shown instead.
                                                  if (SelectedBitMap != null && SelectedBitMap.toString().length() > 0) {
                                                      Bitmap bm = SelectedBitMap;
                                                      ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                                      // Compresses at JPEG quality 100 into memory; the
                                                      // bytes are then Base64-encoded for the form
                                                      // parameter.
                                                      bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
                                                      byte[] byteArrayImage = baos.toByteArray();
                                                      // Base64.DEFAULT inserts line breaks into the
                                                      // output, so the IMAGE value spans several lines.
                                                      encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                                                      // The tag is set in the same callback that sets
                                                      // SelectedBitMap, so it is present whenever the
                                                      // guard above passes.
                                                      imageUri = Uri.parse(imgITEM1.getTag().toString());
                                                      progressMessage = "pl wait ... Uploading Photo .";
                                                      String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";

                                                      Map<String, String> params = new HashMap();
                                                      params.put("App", "TPT");
                                                      params.put("CASE", "SAVE_PHOTOCLICK_IMAGEONLY");
                                                      params.put("EMPID", GF.getMastEmpId().toString());
                                                      params.put("ACTIVITY", spnrActivity.getSelectedItem().toString());
                                                      params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                                                      // The whole image travels as one text parameter; the
                                                      // month and year are not sent with the upload.
                                                      params.put("IMAGE", encodedImage);
                                                      params.put("ABC", String.valueOf(Math.random()));
                                                      WatchVolleyResponse.with(getActivity())
                                                              .toUrl(url)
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
                                                                  public void onServerRespondsWithSuccess(MResultText responsetext) {
                                                                      // responsetext contains the response from the server
                                                                      String ServerText = responsetext.getResponseText();
                                                                      int inn = ServerText.indexOf("<!DOCTYPE");
                                                                      if (inn > 0)
                                                                          ServerText = ServerText.substring(0, inn);
                                                                      ServerText = ServerText.replace("\r\n\r\n", "");

                                                                      // The server reply is always shown in an alert. A
                                                                      // reply not starting with "#" counts as success: it
                                                                      // is also shown as a toast, and the preview is reset
                                                                      // to the placeholder image.
                                                                      AlertDialogManager AL = new AlertDialogManager();
                                                                      AL.showAlertDialog(getActivity(), "Info", ServerText, true);
                                                                      if (!ServerText.startsWith("#")) {
                                                                          Toast.makeText(getActivity(), ServerText, Toast.LENGTH_LONG).show();
                                                                          imgITEM1.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                                                                                  R.drawable.noimage));
                                                                      }
                                                                      // Dismisses the dialog made in preSendndRequestText
                                                                      // for this request.
                                                                      progressDialog.dismiss();
                                                                  }

                                                                  @Override
                                                                  public void onExceptionOccured(Exception exception) {
                                                                  }

                                                              }).createRequet().sendRequestText();
                                                  } else {
                                                      // Reached when no bitmap was chosen or decoding gave
                                                      // null.
                                                      AlertDialogManager AL = new AlertDialogManager();
                                                      AL.showAlertDialog(getActivity(), "Info", "Enter proper LR No", true);
                                                  }
                                              }
                                          }
        );
        return v;
    }

    private void LoadImage()
    {
        // Both choices, camera and gallery, need the CAMERA permission here. Without it only an
        // alert is shown, and no permission request is made in this class.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Image");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // The chosen index is matched by its label text, so these strings must stay
                    // the same as the entries in items.
                    if (items[item].equals("Camera")) {
                        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // No output URI is given, so the camera app returns a small thumbnail
                        // bitmap in the "data" extra, which the callback below reads.
                        takephotoactivityLauncher.launch(takePicture);
                    } else if (items[item].equals("Gallery")) {
                        // Picks from external image storage, limited to image MIME types.
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        pickPhoto.setType("image/*");
                        pickphotoactivityLauncher.launch(pickPhoto);
                    } else if (items[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }
        else
        {
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(getActivity(), "Info", "Camera Permission is not allowed for this app. please go to app settings and allow permission.", true);
        }
    }
    /**
     * Registered as field initializers so registration happens while the fragment is being
     * created, before it starts, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> takephotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback < ActivityResult > () {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // The "data" extra holds the thumbnail bitmap returned by the camera.
                        Bitmap bp = (Bitmap) data.getExtras().get("data");
                        imgITEM1.setImageBitmap(bp);
                        // store the thumbnail in the media store to get a file path for it
                        Uri tempUri = getImageUri(getActivity(), bp);
                        String[] filePathColumn = { MediaStore.Images.Media.DATA };

                        // Get the cursor
                        Cursor cursor = tempUri == null ? null : getActivity().getContentResolver().query(tempUri,
                                filePathColumn, null, null, null);

                        // The DATA column holds a file path. Both the upload bitmap and the view
                        // tag come from it; without a path the thumbnail itself is uploaded.
                        String imgDecodableString = GlobalFunctions.readPath(cursor, filePathColumn[0]);
                        SelectedBitMap = imgDecodableString != null ? BitmapFactory.decodeFile(imgDecodableString) : bp;
                        imgITEM1.setTag(imgDecodableString != null ? imgDecodableString : String.valueOf(tempUri));
                    }
                }
            });

    /**
     * Runs after the gallery picker returns; only RESULT_OK is handled, so a cancelled pick leaves
     * the earlier selection in place.
     */
    ActivityResultLauncher<Intent> pickphotoactivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback < ActivityResult > () {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // The content URI of the chosen image, used for the preview, the path
                        // query and, when there is no path, decoding.
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // The gallery result URI is queried for its file path. The preview is
                        // shown from the URI, but the upload bitmap is decoded from the path;
                        // without a path it is read from the URI, which is kept as the tag.
                        imgITEM1.buildDrawingCache();
                        // The preview is shown straight from the URI, separately from the bitmap
                        // that will be uploaded.
                        imgITEM1.setImageURI(selectedImage);
                        // Get the cursor
                        Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);

                        String imgDecodableString = GlobalFunctions.readPath(cursor, filePathColumn[0]);
                        if (imgDecodableString != null) {
                            SelectedBitMap = BitmapFactory.decodeFile(imgDecodableString);
                        } else {
                            SelectedBitMap = GlobalFunctions.readPicture(getActivity().getContentResolver(), selectedImage);
                            imgDecodableString = selectedImage.toString();
                        }
                        // The tag ends up as the file path when one was found, otherwise as the
                        // URI string, and the upload handler reads it back as a URI.
                        imgITEM1.setTag(imgDecodableString.toString());
                    }
                }
            });

    /**
     * Saves the bitmap into the device image store with the title "Title" and returns its content
     * URI, or null when insertImage gives no path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap itself and returns the new entry's URI as a string; the
        // JPEG bytes compressed above are not passed to it.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Action set on the intent that opens ShowImageView for an image link.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    /**
     * Builds one table row from a parsed server line. A k of 0 marks the header row, which gets a
     * dark background and white text. Data rows get a white background, with even-indexed cells
     * shaded in RowColor. len is the number of cells to render from rowData.
     */
    public void addDetailRowToTable(final String[] rowData, int len, int k, TableLayout tlayout, String[] Header, String RowColor)
    {
        LayoutInflater rowd = null;

        // Converts the font dimension from pixels back to a density-independent number; for
        // example, 24 px at density 2.0 gives 12. setTextSize then reads this number as sp.
        int value = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        rowd = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The row layout is inflated without a parent, and its TableRow is added directly to the
        // caller's table at the end.
        View rowView = rowd.inflate(R.layout.rowview, null);
        TableRow tblrow1 = (TableRow) rowView.findViewById(R.id.rowdefault);

        // Each cell gets a fresh TextView inflated from txtview; len should not exceed rowData or
        // Header, or indexing throws.
        for (int i = 0; i < len; i++) {
            LayoutInflater v = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vv = v.inflate(R.layout.txtview, null);

            TextView txtdefault = (TextView) vv.findViewById(R.id.txtdefault);
            txtdefault.setPadding(10, 10, 20, 10);
            txtdefault.setTextColor(Color.parseColor("#363636"));
            txtdefault.setGravity(Gravity.LEFT);

            // In data rows, cells at indexes 0, 2, 4 and so on get RowColor, which gives
            // alternating column shading. Header cells are not shaded.
            if (i % 2 == 0 & k != 0) {
                txtdefault.setBackgroundColor(Color.parseColor(RowColor));
            }
            // The header row gets a dark background with white text. Data rows get a white row
            // background with dark text.
            if (k == 0) {
                tblrow1.setBackgroundColor(Color.parseColor("#363636"));
                txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
                txtdefault.setTextSize(value);
                txtdefault.setGravity(Gravity.LEFT);
                txtdefault.setText(rowData[i].toString());
            } else {
                tblrow1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtdefault.setTextSize(value);
            }

            // An IMAGEPATH cell in a data row whose value is longer than two characters becomes a
            // clickable link. Because & does not short-circuit, every part of this test is
            // evaluated, even for the header row.
            if(Header[i].equals("IMAGEPATH") & k!=0 & rowData[i].toString().length()>2)
            {
                txtdefault.setClickable(true);
                txtdefault.setMovementMethod(LinkMovementMethod.getInstance());
                String urls="";

                // A link base exists only for the "CHEQUE UPLOAD" activity; any other activity
                // leaves the URL empty.
                if(spnrActivity.getSelectedItem().toString().equals("CHEQUE UPLOAD"))
                {
                    urls="http://images.example/imageupload/PHOTOCLICK/imod5_cheque/" + rowData[i].toString();
                }
                // The file name is shown in bold red so the link stands out.
                String text = "<font color=#FF0000><b>" + rowData[i].toString() + "</b></font>";

                // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    txtdefault.setText(Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY));
                } else {
                    txtdefault.setText(Html.fromHtml(text));
                }
                // Copied into a local variable so the anonymous click listener can use it.
                String finalImagepath = urls;
                txtdefault.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // Opens ShowImageView with the full image URL and a placeholder details
                        // value of ".".
                        Intent Img=new Intent(getActivity(),ShowImageView.class);
                        Img.setAction(SHOW_DIALOG_ACTION);
                        Img.putExtra("Imageurl", finalImagepath);
                        Img.putExtra("details", ".");
                        startActivity(Img);
                    }
                });
            }
            else
            {
                txtdefault.setText(rowData[i].toString());
            }


            // Every cell, link or not, ends with its raw value as plain text; the click listener
            // set above stays on the link cell.
            txtdefault.setText(rowData[i].toString());
            tblrow1.addView(vv);
        }

        tblrow1.setPadding(10, 10, 10, 10);
        // The row is added after all len cells, so a thrown exception leaves this row out of the
        // table.
        tlayout.addView(tblrow1);
    }
}
