/*
 * Lets a user look up the container lock on a vehicle, send a new lock number for that vehicle to
 * the application server, and send the looked-up lock ID to an external HTTPS service. The
 * fragment inflates its layout, then binds views and click listeners once the activity exists.
 * Each button builds a parameter map, sends it through WatchVolleyResponse, and handles the text
 * reply in the success callback. The lookup fills txtID and txtLockId, and the other two buttons
 * read them: the open request needs txtLockId and the update sends txtID back as ID. Leaving the
 * search box fills the vehicle number, either directly or from a popup list built from the search
 * reply.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddNewContainerLock extends Fragment {
    //region Views
    EditText edtvehsearch;
    EditText edtLockNo;
    AutoCompleteTextView edtvehno;
    Button btngetdetails;
    Button btnUpdate;
    Button btnCheckAPI;
    TextView txtMessage;
    /**
     * Record ID from the last lookup. It is reset to "0" before each lookup reply is parsed,
     * cleared after an update reply, and sent as the ID parameter on update.
     */
    TextView txtID;
    /**
     * Lock number from the last lookup. The open-lock button does nothing unless this holds more
     * than five characters.
     */
    TextView txtLockId;
    //endregion
    //region Global Declaration
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    /**
     * Shared by all three requests and read when each progress dialog is built in
     * preSendndRequestText.
     */
    String progressMessage = "";
    String URLMsg = "";
    /**
     * Shared buffer for every server reply and for the vehicle search result, so each handler
     * overwrites it.
     */
    String ReturnValue = "";
    String strVehicles  ="";
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Comma split of the vehicle search result. Index 0 holds a vehicle number and index 1 holds
     * either its ID or an encoded list of matches.
     */
    String[] Arr = {""};
    /**
     * Vehicle ID of the latest choice, set by a single search match, by the list parsing loop, or
     * by tapping a popup item.
     */
    String VehId = "";
    /**
     * Popup and its layout are rebuilt on each search that returns a list. The item click handler
     * dismisses the popup.
     */
    PopupWindow popwindow;
    LinearLayout llyout;
    ListView lstvw;

    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, and returned as the fragment's view. onActivityCreated then
        // looks the views up through the activity, so they must be part of the activity's
        // hierarchy by then.
        View v =  inflater.inflate(R.layout.tpt_newcontainer_lock, container, false);
        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // region Declarations
        edtvehsearch = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        edtLockNo = (EditText) getActivity().findViewById(R.id.edtLockNo);
        edtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        btngetdetails = (Button) getActivity().findViewById(R.id.btngetdetails);
        btnUpdate = (Button) getActivity().findViewById(R.id.btnUpdate);
        btnCheckAPI = (Button) getActivity().findViewById(R.id.btnCheckAPI);
        txtMessage = (TextView) getActivity().findViewById(R.id.txtMessage);

        txtID = (TextView) getActivity().findViewById(R.id.txtID);
        txtLockId = (TextView) getActivity().findViewById(R.id.txtLockId);
        // The application context is cast to GlobalFunctions. It supplies the server scheme, IP
        // and prefix, the employee ID and the screen size used below.
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        //endregion

        //region Programming for GetDetails Button



        btngetdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty vehicle number sends nothing and shows no message.
                if (edtvehno.getText().length() > 0) {
                    URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    progressMessage = "pl wait!!!. ";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "TPT");
                    params.put("CASE", "CONTAINER_LOCKDETAILS");
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("VEHICLENO", edtvehno.getText().toString());
                    // ABC carries a fresh random number, so no two requests carry identical
                    // parameters.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // A new non-cancelable dialog is made for each request, and the
                            // success handler dismisses it.
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText Result) {
                            ReturnValue = Result.getResponseText();
                            txtMessage.setText("");
                            txtID.setText("0");
                            // An HTML page may follow the reply text. It is cut off only when the
                            // marker is found past position 0, so a reply that begins with the
                            // marker is kept whole. For "A,B,7<!DOCTYPE html>…" popidx is 5 and
                            // the reply becomes "A,B,7".
                            int popidx = ReturnValue.indexOf("<!DOCTYPE");
                            if (popidx > 0) {
                                ReturnValue = ReturnValue.substring(0, popidx);
                            }
                            // Removes only doubled CRLF pairs; a single line break stays in the
                            // text.
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // A leading "#" marks a server-side error message. Anything else must
                            // be "lockNo,fittedOn,id". A reply with fewer than three comma fields
                            // is shown as an error as well.
                            if (ReturnValue.startsWith("#") || ReturnValue.split(",").length < 3) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Error", ReturnValue, true);
                            } else {
                                // For "LK1234,X,17", LK1234 becomes the lock ID, X the fitted-on
                                // text and 17 the ID stored in txtID. Any fields after the third
                                // are ignored.
                                String[] lockDetails = ReturnValue.split(",");
                                String LockNo = lockDetails[0].toString();
                                String Fitted = lockDetails[1].toString();
                                String ID = lockDetails[2].toString();
                                txtMessage.setText(" LOCK ID. " + LockNo + "\n" + "\n FITTED ON. " + Fitted + "\n" + "\n ID. " + ID);
                                txtID.setText(ID);
                                txtLockId.setText(LockNo);
                            }
                            // Dismissed only after the views are updated, and only if the dialog
                            // is still showing.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception mException) {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        //endregion

        //region Programing for CheckAPI
        btnCheckAPI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A lookup must have filled txtLockId first. A shorter or empty value sends
                // nothing.
                if(txtLockId.getText().length() > 5) {
                    // The lock ID is placed in the query string as VehicleNo. The params map below
                    // stays empty, so every value travels in the URL.
                    URLMsg = "https://vehicletrack.example/ConService.aspx?method=OpenLockV3&Contactid=CONTACT_ID_PLACEHOLDER&Userid=USER_ID_PLACEHOLDER&VehicleNo="
                            + txtLockId.getText().toString() + "&Type=OPENGATE&RandomPwd=PASSWORD_PLACEHOLDER&Accesskey=ACCESS_KEY_PLACEHOLDER";
                    progressMessage = "pl wait!!!. ";
                    Map<String, String> params = new HashMap<>();

                    WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText Result) {
                            // The reply is trimmed the same way as the lookup reply, then shown
                            // unchanged in an Info dialog.
                            ReturnValue = Result.getResponseText();
                            int popidx = ReturnValue.indexOf("<!DOCTYPE");
                            if (popidx > 0) {
                                ReturnValue = ReturnValue.substring(0, popidx);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception mException) {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        //endregion

        //region Update Programming
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a vehicle number and a lock number longer than five characters. ID is sent
                // as txtID stands: the looked-up ID, "0" after a failed lookup, or "" after an
                // earlier update.
                if(edtvehno.getText().length() > 0 && edtLockNo.getText().length() > 5) {
                    URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    progressMessage = "pl wait!!!. ";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "TPT");
                    params.put("CASE", "CONTAINER_LOCKUPDATE");
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("VEHICLENO", edtvehno.getText().toString());
                    params.put("DEVICEID", edtLockNo.getText().toString());
                    params.put("ID", txtID.getText().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText Result) {
                            ReturnValue = Result.getResponseText();
                            int popidx = ReturnValue.indexOf("<!DOCTYPE");
                            if (popidx > 0) {
                                ReturnValue = ReturnValue.substring(0, popidx);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            // The reply replaces the lookup text, and the stored ID and lock
                            // number are cleared whatever the reply says, so a new update needs a
                            // fresh lookup to send a real ID.
                            txtMessage.setText(ReturnValue);
                            txtID.setText("");
                            txtLockId.setText("");
                            // The typed lock number is kept when the reply starts with "#", so the
                            // user can retry after a server error.
                            if(!ReturnValue.startsWith("#")) {edtLockNo.setText("");}
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception mException) {
                        }
                    }).createRequet().sendRequestText();
                }

            }
        });

        //endregion Update Programming
        //region vehicles search
            edtvehsearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs when the field loses focus while holding at least three characters. Gaining
                // focus or shorter input does nothing.
                if (edtvehsearch.getText().length() >=3 && !hasFocus){
                    edtvehno.setText("");
                    // The second comma field of the getvehno result chooses the path. If it is
                    // longer than five characters it is parsed as a list of matches; otherwise
                    // Arr[0] and Arr[1] are taken as the single vehicle number and its ID.
                    ReturnValue = RClass.getvehno(edtvehsearch.getText().toString(),getActivity());
                    Arr = ReturnValue.split(",");
                    if (Arr[1].toString().length() > 5) {
                        strVehicles = Arr[1].toString();
                        lstvw = new ListView(getActivity());
                        List<String> list = new ArrayList<String>();
                        list.clear();
                        // The popup is 100 pixels smaller than the screen each way and focusable.
                        // Its content is set to the freshly built layout just before it is shown.
                        popwindow = new PopupWindow(llyout,GF.getScreenwidth()-100,GF.getScreenHeight()-100,true);
                        llyout = new LinearLayout(getActivity());
                        // entries are "vehicleNo$vehicleId~"
                        while (strVehicles.length() > 0) {
                            int tildidx = strVehicles.indexOf("~");
                            String entry = strVehicles.substring(0, tildidx);
                            int indx = entry.indexOf("$");
                            String vno = entry.substring(0, indx);
                            String vid = entry.substring(indx + 1);
                            VehId = vid;
                            // Items are added at index 0, so the list shows entries in the reverse
                            // of server order. The last " -" joiner is located again when an item
                            // is tapped.
                            list.add(0, vno + " -" + VehId);
                            strVehicles = strVehicles.substring(tildidx + 1);
                        }

                        ListViewCustomAdapter Adapter = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, list);
                        lstvw.setAdapter(Adapter);
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);

                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                String item = lstvw.getItemAtPosition(i).toString();
                                // The item is split at the last " -" joiner, so hyphens inside
                                // the vehicle number are kept.
                                int sep = item.lastIndexOf(" -");
                                // For the item "AB-12 -7", lastIndexOf(" -") is 5, so the vehicle
                                // number is "AB-12" and the ID after sep+2 is "7".
                                edtvehno.setText(item.substring(0, sep).trim());
                                VehId = item.substring(sep + 2).trim();
                                popwindow.dismiss();
                            }
                        });

                        int title_padding = 20;

                        // The header dimension is in pixels. Dividing by density gives a number
                        // that setTextSize, which uses sp by default, turns back into a similar
                        // size.
                        int titleTextSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(),GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);
                        TextView titleView = new TextView(getActivity());
                        titleView.setText("SELECT VEHICLE");
                        titleView.setTextSize(titleTextSize);
                        titleView.setPadding(20, title_padding, title_padding / 2, title_padding);
                        titleView.setTypeface(null, Typeface.BOLD);
                        titleView.setBackgroundColor(Color.parseColor("#ffffff"));
                        // A TextView two pixels high with a dark background acts as the divider
                        // under the title.
                        TextView underlineview = new TextView(getActivity());
                        underlineview.setBackgroundColor(Color.parseColor("#001a09"));
                        underlineview.setTextSize(titleTextSize);
                        underlineview.setPadding(20, 20, title_padding / 2, title_padding);
                        underlineview.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                        // The order of addView sets the stacking from top to bottom: title,
                        // divider, then the list.
                        llyout.addView(titleView);
                        llyout.addView(underlineview);
                        llyout.addView(lstvw);
                        popwindow.setContentView(llyout);
                        // Shown centred in the window. The search field only supplies the window
                        // token, and 10,10 shifts the popup slightly from the centre.
                        popwindow.showAtLocation(edtvehsearch, Gravity.CENTER, 10, 10);


                    } else {
                        // Single match: the vehicle number and its ID are taken straight from the
                        // two fields, and no popup is shown.
                        edtvehno.setText(Arr[0].toString());
                        VehId = Arr[1].toString();
                    }

                }
            }
        });
        //endregion vehicles search
    }

}
