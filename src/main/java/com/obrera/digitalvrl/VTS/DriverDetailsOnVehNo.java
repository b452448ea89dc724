/*
 * Looks up a vehicle number on the server and shows its header (model, last arrival and departure)
 * and up to two drivers from a "~"-separated reply, then posts the checking employee's allow
 * decision through the same endpoint. onActivityCreated binds the views, fills the number from the
 * arguments and loads at once when it is long enough. clearDetails resets every field, hides both
 * driver panels and disables the allow box before each reply is parsed. ImageClick reads the image
 * names that the latest load left in DLFile and PhotoUrl. The allow box only sends a request once
 * a first driver id is on screen.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Security check of a vehicle, opened over VehicleDetails with the displayed vehicle number in the
 * "vehno" argument. It shows the vehicle's model, its last arrival and departure and the drivers
 * on it (id, name, licence validity, licence and photo images), and records that the checking
 * employee allows the vehicle to go.
 */
public class DriverDetailsOnVehNo extends Fragment {
    /**
     * Action set on every ShowImageView intent that ImageClick starts.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    /**
     * Application object, cast in onActivityCreated; it supplies the server address parts, the
     * employee name and id, and the device number for both requests.
     */
    GlobalFunctions GF;
    /**
     * Created anew in each request's pre-send callback and dismissed when the reply arrives; both
     * requests share this one field, so a second request started before the first reply replaces
     * the reference.
     */
    ProgressDialog progressDialog;
    /**
     * progressMessage is set by LoadDetails or AllowVehicle before the request goes out, so the
     * pre-send callback shows the matching text; ReturnValue holds the reply while it is trimmed
     * and then consumed row by row.
     */
    String progressMessage, ReturnValue;
    EditText edtVehicleNo;
    Button btnShowDetails;
    CheckBox chkAllow;
    TextView txtMessage, txtmodel, txtarr, txtdep, txtempname;
    TextView txtdrvid, txtdrvname, txtdrvdlvalid, txtdrvid1, txtdrvname1, txtdrvdlvalid1;
    ImageButton imgDL, imgDL1;
    ImageView imgDrv1, imgDrv2;
    LinearLayout loutDrv1, loutDrv2;
    /**
     * Index 0 is the first driver and index 1 the second. A DLFile entry is a bare file name that
     * gets a fixed image folder put in front; a PhotoUrl entry is a full image address. An empty
     * string means there is no image.
     */
    String[] DLFile = {"", ""}, PhotoUrl = {"", ""};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vts_driverdetails, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up in this fragment's own view: VehicleDetails stays underneath in the same
        // container.
        View v = getView();
        edtVehicleNo = (EditText) v.findViewById(R.id.edtVehicleNo);
        btnShowDetails = (Button) v.findViewById(R.id.btnShowDetails);
        chkAllow = (CheckBox) v.findViewById(R.id.chkAllow);
        txtMessage = (TextView) v.findViewById(R.id.txtMessage);
        txtmodel = (TextView) v.findViewById(R.id.txtmodel);
        txtarr = (TextView) v.findViewById(R.id.txtarr);
        txtdep = (TextView) v.findViewById(R.id.txtdep);
        txtempname = (TextView) v.findViewById(R.id.txtempname);
        txtdrvid = (TextView) v.findViewById(R.id.txtdrvid);
        txtdrvname = (TextView) v.findViewById(R.id.txtdrvname);
        txtdrvdlvalid = (TextView) v.findViewById(R.id.txtdrvdlvalid);
        txtdrvid1 = (TextView) v.findViewById(R.id.txtdrvid1);
        txtdrvname1 = (TextView) v.findViewById(R.id.txtdrvname1);
        txtdrvdlvalid1 = (TextView) v.findViewById(R.id.txtdrvdlvalid1);
        imgDL = (ImageButton) v.findViewById(R.id.imgDL);
        imgDL1 = (ImageButton) v.findViewById(R.id.imgDL1);
        imgDrv1 = (ImageView) v.findViewById(R.id.imgDrv1);
        imgDrv2 = (ImageView) v.findViewById(R.id.imgDrv2);
        loutDrv1 = (LinearLayout) v.findViewById(R.id.loutDrv1);
        loutDrv2 = (LinearLayout) v.findViewById(R.id.loutDrv2);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        txtempname.setText(GF.getEmpName());
        // Without arguments the field stays empty, and nothing loads until the button is pressed.
        if (getArguments() != null) {
            edtVehicleNo.setText(getArguments().getString("vehno", ""));
        }
        // Runs before any load, so allowing is impossible until a reply has filled a driver.
        clearDetails();

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length over two is the only check: "KA2" loads, while "KA" only shows the toast.
                if (edtVehicleNo.getText().length() > 2) {
                    LoadDetails();
                } else {
                    Toast.makeText(getActivity(), "Enter Vehicle No", Toast.LENGTH_LONG).show();
                }
            }
        });
        chkAllow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking does nothing; only ticking starts a request.
                if (isChecked) {
                    // txtdrvid is filled only by a parsed driver row, so a vehicle with no driver
                    // can't be allowed.
                    if (txtdrvid.getText().length() > 0) {
                        AllowVehicle();
                    } else {
                        // Unticking here fires this listener again with false, which returns
                        // without doing anything.
                        chkAllow.setChecked(false);
                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Show the driver details first", false);
                    }
                }
            }
        });
        imgDL.setOnClickListener(new ImageClick(0, true));
        imgDL1.setOnClickListener(new ImageClick(1, true));
        imgDrv1.setOnClickListener(new ImageClick(0, false));
        imgDrv2.setOnClickListener(new ImageClick(1, false));

        // When the number came in the arguments, details load at once without a button press.
        if (edtVehicleNo.getText().length() > 2) {
            LoadDetails();
        }
    }

    /** Opens a driver's licence image (by file name) or photo (by full address) in ShowImageView. */
    class ImageClick implements View.OnClickListener {
        /**
         * 0 or 1. It indexes DLFile and PhotoUrl and picks txtdrvid or txtdrvid1 for the caption.
         */
        int driver;
        boolean licence;

        ImageClick(int driver, boolean licence) {
            this.driver = driver;
            this.licence = licence;
        }

        @Override
        public void onClick(View view) {
            // Read at click time, so the listener, though made before any load, opens the images
            // of the latest reply.
            String url = licence ? DLFile[driver] : PhotoUrl[driver];
            // Values of three characters or fewer open nothing, and that includes the empty
            // strings clearDetails sets.
            if (url.length() > 3) {
                if (licence) {
                    // Licence entries are bare file names and need the folder in front; photo
                    // entries are used as given.
                    url = "http://www.media-host.example/imageupload/courier/vtsimage/" + url;
                }
                Intent intent = new Intent(getActivity(), ShowImageView.class);
                intent.setAction(SHOW_DIALOG_ACTION);
                intent.putExtra("Imageurl", url);
                // The caption is the kind of image followed by the driver id; for example, the
                // second driver with id 77 gives "Driver Image 77" for a photo.
                intent.putExtra("details", (licence ? "Driving Licence " : "Driver Image ") + (driver == 0 ? txtdrvid : txtdrvid1).getText().toString());
                startActivity(intent);
            }
        }
    }

    /**
     * Runs before the first load and at the start of every reply, so drivers and images from an
     * earlier vehicle never survive a new lookup. The arrays are replaced rather than blanked
     * entry by entry.
     */
    void clearDetails() {
        txtmodel.setText("");
        txtarr.setText("");
        txtdep.setText("");
        txtMessage.setText("");
        txtdrvid.setText("");
        txtdrvname.setText("");
        txtdrvdlvalid.setText("");
        txtdrvid1.setText("");
        txtdrvname1.setText("");
        txtdrvdlvalid1.setText("");
        DLFile = new String[]{"", ""};
        PhotoUrl = new String[]{"", ""};
        loutDrv1.setVisibility(View.GONE);
        loutDrv2.setVisibility(View.GONE);
        // The box is unticked before it is disabled; the listener sees false and sends nothing.
        chkAllow.setChecked(false);
        chkAllow.setEnabled(false);
    }

    /**
     * Reply: "MODEL,ARRIVAL,DEPARTURE~" then one "DRVID,NAME,DLVALIDUPTO,DLFILE,PHOTOURL~" row per
     * driver (at most two are shown); a leading "#" is a message.
     */
    void LoadDetails() {
        progressMessage = "Driver Details On Vehicle No...";
        // Both requests use the same endpoint; only CASE and the extra fields differ.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "SECURITYCHECK_DRVDETAILS");
        params.put("VEHNO", edtVehicleNo.getText().toString());
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random number goes in every request, so no two requests carry identical
        // parameters.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                ReturnValue = result.getResponseText();
                // Everything from "<!DOCTYPE" onward is dropped, keeping only the text before an
                // appended page. A reply that begins with it (x is 0) is kept whole.
                int x = ReturnValue.indexOf("<!DOCTYPE");
                if (x > 0) {
                    ReturnValue = ReturnValue.substring(0, x);
                }
                // Blank-line pairs are removed so they don't end up inside a field or a row.
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Clearing happens only when the reply arrives, so the old details stay visible
                // while the request is pending.
                clearDetails();
                // A "#" reply is shown as it is and leaves the screen cleared, with the allow box
                // disabled.
                if (ReturnValue.startsWith("#")) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, false);
                    return;
                }
                try {
                    int i = 0;
                    // Each pass takes one "~"-terminated row and cuts it off the front, so every
                    // row, the last included, must end with "~". Without it, indexOf gives -1,
                    // substring throws and the catch below toasts the message. For example,
                    // "M1,A,D~5,N,V,F,P~" sets model M1 on pass 0 and driver 5 on pass 1, and then
                    // the string is empty.
                    while (ReturnValue.length() > 0) {
                        int k = ReturnValue.indexOf("~");
                        // The -1 limit keeps trailing empty fields, so a driver row ending in ","
                        // still has five entries for row[3] and row[4].
                        String[] row = ReturnValue.substring(0, k).split(",", -1);
                        // Row 0 is always the vehicle header.
                        if (i == 0) {
                            txtmodel.setText(row[0]);
                            txtarr.setText(row[1]);
                            txtdep.setText(row[2]);
                        } else if (i <= 2) {
                            DLFile[i - 1] = row[3];
                            PhotoUrl[i - 1] = row[4];
                            (i == 1 ? txtdrvid : txtdrvid1).setText(row[0]);
                            (i == 1 ? txtdrvname : txtdrvname1).setText(row[1]);
                            (i == 1 ? txtdrvdlvalid : txtdrvdlvalid1).setText(row[2]);
                            (i == 1 ? loutDrv1 : loutDrv2).setVisibility(View.VISIBLE);
                        }
                        ReturnValue = ReturnValue.substring(k + 1);
                        i++;
                    }
                    // Only the first driver slot decides. A header with no driver rows shows the
                    // message and leaves the box disabled.
                    if (txtdrvid.getText().length() > 0) {
                        chkAllow.setEnabled(true);
                    } else {
                        txtMessage.setText("No Driver on this Vehicle");
                    }
                } catch (Exception e) {
                    // A row with fewer fields than are indexed also lands here; fields set before
                    // the throw stay on screen.
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onExceptionOccured(Exception e) {
            }
        }).createRequet().sendRequestText();
    }

    /**
     * Sent only from the allow listener once a first driver id is shown; with one driver, DRVID2
     * goes out empty.
     */
    void AllowVehicle() {
        progressMessage = "Allowing Vehicle...";
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "SECURITYCHECK_ALLOW");
        params.put("VEHNO", edtVehicleNo.getText().toString());
        params.put("DRVID1", txtdrvid.getText().toString());
        params.put("DRVID2", txtdrvid1.getText().toString());
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                ReturnValue = result.getResponseText();
                int x = ReturnValue.indexOf("<!DOCTYPE");
                if (x > 0) {
                    ReturnValue = ReturnValue.substring(0, x);
                }
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The reply text is shown whatever it is, a success or a "#" message.
                txtMessage.setText(ReturnValue);
                // On a "#" reply the box is unticked so the check can be tried again. Otherwise it
                // stays ticked and disabled, so the same vehicle can't be allowed twice until a
                // new load calls clearDetails.
                if (ReturnValue.startsWith("#")) {
                    chkAllow.setChecked(false);
                } else {
                    chkAllow.setEnabled(false);
                }
            }

            @Override
            public void onExceptionOccured(Exception e) {
            }
        }).createRequet().sendRequestText();
    }
}
