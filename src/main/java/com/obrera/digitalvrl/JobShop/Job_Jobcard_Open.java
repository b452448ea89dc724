/*
 * Shows a screen for opening a job card. The user finds a vehicle, loads its last readings from
 * the server, and enters the present odometer. When the search field loses focus with at least two
 * characters, the RepetativeClass lookup result either fills the vehicle number and model directly
 * or offers a popup list of matches to pick from. The Display button sends a VEHPREVDETAILS
 * request and fills the last odometer and last total fields from the reply. Each edit of the
 * present odometer recomputes the present total, and the Open button compares that total with the
 * last one. The fields are shared by all the listeners, so one listener's results are read by the
 * next.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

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

/**
 * Holds the views and working strings that the focus, text and click listeners set up in
 * onActivityCreated share with each other.
 */
public class Job_Jobcard_Open extends Fragment {
    Button btnDisplay, btnOpenJobCard;
    PopupWindow popwindow;
    ListView lstvw;
    LinearLayout llyout;
    AutoCompleteTextView txtvehno;
    EditText edtvehfind, edtprsntopKM;
    TextView txtModel,txtlastopkm,txtlasttotkm,txtprsnttotkm,txtworkshop;
    String VehicleModel = "";
    GlobalFunctions GF;
    /**
     * strVehicles is consumed entry by entry while the match list is built. ReturnValue holds both
     * the lookup result and the server reply. progressMessage is read when the progress dialog is
     * built.
     */
    String strVehicles = "", progressMessage, ReturnValue;
    /**
     * Created in preSendndRequestText and dismissed by the success and exception callbacks.
     */
    ProgressDialog progressDialog;
    String[] Arr;
    RepetativeClass vehClass = new RepetativeClass();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager attaches the inflated view
        // itself.
        return inflater.inflate(R.layout.job_open_jobcard, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are found through the activity rather than the fragment's own view, which
        // works because the inflated layout is already in the activity's hierarchy by this
        // callback.
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtModel = (TextView) getActivity().findViewById(R.id.txtModel);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDSP);
        txtlastopkm=getActivity().findViewById(R.id.txtlastopKM);
        txtlasttotkm=getActivity().findViewById(R.id.txtlasttotKM);
        edtprsntopKM=getActivity().findViewById(R.id.edtprsntopKM);
        txtprsnttotkm=getActivity().findViewById(R.id.txtprsnttotKM);
        txtworkshop=getActivity().findViewById(R.id.txtworkshop);
        btnOpenJobCard=getActivity().findViewById(R.id.btnOpenJobCard);
        // This cast requires the application class to be GlobalFunctions; it also supplies the
        // workshop name, screen size and server address parts.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        txtworkshop.setText(GF.getWorkshop());
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs only when the search field loses focus holding two or more
                // characters, and the vehicle number is cleared first.
                if (edtvehfind.getText().length() >= 2 && hasFocus == false) {
                    txtvehno.setText("");
                    ReturnValue = vehClass.getvehno(edtvehfind.getText().toString(), getActivity());
                    // Index 1 of the comma-split result carries the list of matches, and index 0
                    // carries a single vehicle number.
                    Arr = ReturnValue.split(",");
                    // A match list longer than 5 characters goes to the popup; anything shorter
                    // means the single number in index 0 is used directly.
                    if (Arr[1].toString().length() > 5) {
                        strVehicles = Arr[1].toString();
                        lstvw = new ListView(getActivity());
                        List<String> lstvehdetails = new ArrayList<String>();
                        // The popup is 100 pixels smaller than the screen in each dimension and is
                        // focusable; its real content is set by setContentView further down, after
                        // the layout below is built.
                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                        llyout = new LinearLayout(getActivity());
                        // Each entry ends with "~" and holds two parts split by "$". For example
                        // "AB12$Bus~CD34$Truck~" yields "CD34 -Truck" then "AB12 -Bus", because
                        // each entry is inserted at the front, reversing the order.
                        while (strVehicles.length() > 0) {
                            int pos = strVehicles.indexOf("~");
                            String strTemp = strVehicles.substring(0, pos);
                            int pos1 = strTemp.indexOf("$");
                            lstvehdetails.add(0, strTemp.substring(0, pos1) + " -" + strTemp.substring(pos1 + 1));
                            strVehicles = strVehicles.substring(pos + 1);
                        }
                        ListViewCustomAdapter myadapter = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, lstvehdetails);
                        lstvw.setAdapter(myadapter);
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);
                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String temp = lstvw.getItemAtPosition(position).toString();
                                // The vehicle number is taken as the text before the last " -", so
                                // a number that itself contains "-" is kept whole.
                                int sep = temp.lastIndexOf(" -");
                                txtvehno.setText(temp.substring(0, sep).trim());
                                // After a pick the model is looked up for the chosen number,
                                // shown, and the popup is closed.
                                VehicleModel = vehClass.getVehicleModel(txtvehno.getText().toString(), getActivity());
                                txtModel.setText(VehicleModel);
                                popwindow.dismiss();
                            }
                        });
                        Resources r = getResources();
                        // The header dimension in pixels is divided by the density to get a dp
                        // figure, which setTextSize treats as sp; for example 24 px at density 2
                        // gives 12.
                        int Showfont = (int) (r.getDimension(R.dimen.Text_HeaderFont) / r.getDisplayMetrics().density);
                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);
                        TextView tv = new TextView(getActivity());
                        tv.setText("SELECT VEHICLE");
                        tv.setTextSize(Showfont);
                        tv.setPadding(20, 20, 10, 20);
                        tv.setTypeface(null, Typeface.BOLD);
                        tv.setBackgroundColor(Color.parseColor("#ffffff"));
                        // This second TextView is a 2-pixel-high dark bar that separates the title
                        // from the list.
                        TextView tv1 = new TextView(getActivity());
                        tv1.setBackgroundColor(Color.parseColor("#001a09"));
                        tv1.setTextSize(Showfont);
                        tv1.setPadding(20, 20, 10, 20);
                        tv1.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                        llyout.addView(tv);
                        llyout.addView(tv1);
                        llyout.addView(lstvw);
                        popwindow.setContentView(llyout);
                        // The popup is centred in the window that holds the vehicle number field,
                        // offset by 10 pixels in each direction.
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                    } else {
                        // A single match fills the vehicle number and its model without showing a
                        // popup.
                        txtvehno.setText(Arr[0].toString());
                        VehicleModel = vehClass.getVehicleModel(txtvehno.getText().toString(), getActivity());
                        txtModel.setText(VehicleModel);
                    }
                }
            }
        });
        btnOpenJobCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both totals are parsed from the screen text; while either is empty a message
                // asks for the values, and a non-numeric field throws NumberFormatException.
                if (txtprsnttotkm.getText().length() == 0 || txtlasttotkm.getText().length() == 0) {
                    Toast.makeText(getActivity(), "pl Fill all the values...", Toast.LENGTH_LONG).show();
                    return;
                }
                int prsentTot=Integer.valueOf(txtprsnttotkm.getText().toString());
                int lastTot=Integer.valueOf(txtlasttotkm.getText().toString());
                // The open step goes on only when the present total exceeds the last total; an
                // equal or lower total does nothing and shows no message.
                if(prsentTot>lastTot){
                    // Only the message and server address are prepared; no request is sent here
                    progressMessage="Opening Job Card .... ";
                    String ServerURl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                }
            }
        });
        edtprsntopKM.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on each edit; nothing is computed until Display has loaded the last
                // odometer and total fields.
                if (txtlastopkm.getText().length() == 0 || txtlasttotkm.getText().length() == 0) {
                    return;
                }
                // The present total is the last total plus the distance run since the last
                // odometer reading. For example, a last odometer of 1200, a last total of 50000
                // and a present odometer of 1350 give 50150. An empty present field counts as 0,
                // which gives 50000 - 1200 = 48800.
                int lastOpkm=Integer.valueOf(txtlastopkm.getText().toString());
                int lastTotkm=Integer.valueOf(txtlasttotkm.getText().toString());
                int prsntOpkm = (edtprsntopKM.getText().length()>0)?Integer.valueOf(edtprsntopKM.getText().toString()):0;
                int totKm=lastTotkm+(prsntOpkm-lastOpkm);
                txtprsnttotkm.setText(String.valueOf(totKm));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when the vehicle number has more than one character;
                // otherwise the fill-all-values message is shown.
                if (txtvehno.getText().length() > 1) {
                    progressMessage = "wait.. Receiving Vehicle Details";
                    String ServerURl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> postparams = new HashMap<String, String>();
                    postparams.put("App", "JobShop");
                    postparams.put("CASE", "VEHPREVDETAILS");
                    postparams.put("VEHNO", txtvehno.getText().toString());
                    // ABC carries a fresh random number, so no two request bodies are the same.
                    postparams.put("ABC", String.valueOf(Math.random()));
                    // preSendndRequestText builds and shows the progress dialog with
                    // progressMessage, and the success and exception callbacks both dismiss it.
                    WatchVolleyResponse.with(getActivity()).toUrl(ServerURl).withParams(postparams).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void onServerRespondsWithSuccess(MResultText response) {
                            ReturnValue = response.getResponseText();
                            // Anything from an HTML page trailer onward is dropped, so a reply
                            // that is only a page becomes empty.
                            int er = ReturnValue.indexOf("<!DOCTYPE");
                            if (er >= 0) {
                                ReturnValue = ReturnValue.substring(0, er);
                            }
                            // Blank-line pairs are removed so that a reply holding only them
                            // becomes empty and is ignored below.
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // A reply starting with "#" (a server message or a network error)
                            // is shown, not parsed.
                            if (ReturnValue.startsWith("#")) {
                                Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                            } else if (ReturnValue.length() > 0) {
                                // The first "~"-terminated entry is read as
                                // "lastOdometer$lastTotal"; for example "1200$50000~" sets the
                                // last odometer to 1200 and the last total to 50000.
                                int pos=ReturnValue.indexOf("~");
                                String strTemp=ReturnValue.substring(0,pos);
                                int pos1=strTemp.indexOf("$");
                                String lastOpkm=strTemp.substring(0,pos1);
                                String lastTotkm=strTemp.substring(pos1+1);
                                txtlasttotkm.setText(lastTotkm);
                                txtlastopkm.setText(lastOpkm);
                                // Focus moves to the present odometer field, whose watcher can now
                                // compute a total because both last values are filled.
                                edtprsntopKM.requestFocus();
                            }
                            // Here progressDialog is expected to exist already because it was
                            // created before the request was sent.
                            if (progressDialog.isShowing()) progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception error) {
                            // The null check covers a failure that arrives before a dialog has
                            // been created.
                            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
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
                    Toast.makeText(getActivity(), "pl Fill all the values...", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    @Override
    public void onResume() {
        // The screen is held in portrait while this fragment is resumed.
        super.onResume();
        ((Activity) Job_Jobcard_Open.this.getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause() {
        super.onPause();
        ((Activity) Job_Jobcard_Open.this.getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
