/*
 * Shows whether one of the selected driver's pages is open, submitted, pending or closed, and
 * opens the PDF for that page. onActivityCreated finds the views, shows the selected driver's name
 * and wires two buttons. The check button posts the page number to the server. The callback shows
 * a progress dialog, then turns the short reply into a status line in txtvalidity or into an
 * alert. The view button reads that same txtvalidity text back to decide whether a PDF may be
 * opened and which folder it comes from, so running a check normally comes first.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class SMAReports extends Fragment {
    EditText edtPGNO;
    Button btnCheckPage;
    Button btnViewDetails;
    GlobalFunctions GF;
    String ReportValue;
    TextView txtvalidity;

    /**
     * Created in preSendndRequestText and dismissed in onServerRespondsWithSuccess; keeping it in
     * a field lets the callback close the dialog that the same request opened.
     */
    ProgressDialog progressDialog;
    String progressMessage;
    TextView txtDriver;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching; the views are looked up later in onActivityCreated through
        // the activity, once this layout is part of its hierarchy.
        return inflater.inflate(R.layout.sma_reports, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // getActivity().findViewById searches the whole activity hierarchy, not only this
        // fragment's view, and returns the first view with a matching id.
        edtPGNO = (EditText) getActivity().findViewById(R.id.edtPGNO);
        btnCheckPage = (Button) getActivity().findViewById(R.id.btnCheckPage);
        btnViewDetails = (Button) getActivity().findViewById(R.id.btnViewDetails);
        txtvalidity = (TextView) getActivity().findViewById(R.id.txtvalidity);
        // The application object is cast to GlobalFunctions, which holds the session values read
        // below: driver id and name, mobile numbers, login type and device number.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        txtDriver = (TextView) getActivity().findViewById(R.id.txtdrvname);
        txtDriver.setHint("Select Driver First");

        // permitAll lifts every StrictMode thread check for the calling thread, which here is the
        // UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The driver id is held as a string and parsed here; any value above zero counts as a
        // selected driver.
        if ( Integer.valueOf(GF.getDSPDriverId()) > 0){
            txtDriver.setText(GF.getDSPDriverName());
        }
        btnCheckPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A request is sent only when the page number has at least four characters;
                // shorter input does nothing and shows no message.
                if(edtPGNO.getText().length() > 3)
                {
                    // This path uses the fixed segment /vrl rather than GF.ServerPrefix.
                    String urlt = GF.Serverhttp + GF.ServerIp + "/vrl/Accounts/MobileApp.aspx" ;
                    progressMessage = "pl wait..... Loading.";
                    Map<String, String> params = new HashMap<>();
                    params.put("App","NEWEXECAPP");
                    params.put("CASE", "DRV_CHECKPAGE");
                    params.put("DRIVERID", GF.getDSPDriverId().toString());
                    params.put("PAGENO", edtPGNO.getText().toString());
                    params.put("MOBILENO", GF.getMobileNo().toString());
                    params.put("MOBILENO1", GF.getMobileNo2().toString());
                    params.put("LOGGEDBY", GF.getLoginType().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A fresh random number each time means no two requests carry identical
                    // parameters.
                    params.put("ABC", String.valueOf(Math.random()));
                    // The builder only collects the activity, URL, parameters and callbacks;
                    // nothing goes over the network until createRequet and sendRequestText run
                    // below.
                    WatchVolleyResponse response = WatchVolleyResponse.with(getActivity()).toUrl(urlt).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // A new dialog is made for every request; because it is not
                            // cancelable, the user waits until the success callback dismisses it.
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true); // Progress Dialog Style
                            progressDialog.setCancelable(false);// Not able to cancel with back key
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            String activeresult = "";
                            activeresult = result.getResponseText();
                            progressDialog.dismiss();
                            // Only text before any "<!DOCTYPE" is kept; for example
                            // "O\r\n\r\n<!DOCTYPE html>" gives index 5 and keeps "O\r\n\r\n". When
                            // the marker is at index 0, or absent (-1), the whole reply is kept.
                            int i = activeresult.indexOf("<!DOCTYPE");
                            String strerr = "";
                            if(i > 0)
                                strerr=activeresult.substring(0,i);
                            else
                                strerr=activeresult;
                            // Only the exact four-character sequence CR LF CR LF is removed, so
                            // "O\r\n\r\n" becomes "O"; a single trailing CR LF would remain and
                            // stop the equals checks below from matching.
                            strerr = strerr.replace("\r\n\r\n","");
                            // A leading "#" marks a server message: the status is cleared and the
                            // text is shown in an alert with every "#" removed.
                            if(strerr.startsWith("#") == false)
                            {
                                // The server answers with one letter per state: O open, S
                                // submitted, T pending, C closed. Any other reply is shown as it
                                // is.
                                if(strerr.equals("O"))
                                    txtvalidity.setText("PAGE OPEN.");
                                else if(strerr.equals("S"))
                                    txtvalidity.setText("PAGE SUBMITTED.");
                                else if(strerr.equals("T"))
                                    txtvalidity.setText("PAGE PENDING.");
                                else if(strerr.equals("C"))
                                    txtvalidity.setText("PAGE CLOSED.");
                                else
                                    txtvalidity.setText(strerr);
                            }else{
                                // Clearing the status makes the view button below refuse to open a
                                // PDF for this page, unless the login type is "V".
                                txtvalidity.setText("");
                                AlertDialogManager alert = new AlertDialogManager();
                                alert .showAlertDialog(getActivity(), "Info", strerr.replace("#", ""), true);
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {
                        }
                    });
                    WatchVolleyResponse sendrequest = response.createRequet();
                    sendrequest.sendRequestText();
                }
            }
        });

        btnViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All four mapped statuses are longer than five characters ("PAGE OPEN." has 10),
                // as is any unmapped reply over five characters, so any of these unlocks viewing.
                // Login type "V" opens a PDF even with no status.
                if(txtvalidity.getText().length() > 5 || GF.getLoginType().equals("V")) {
                    String sa = "";
                    // Only "PAGE OPEN." selects the accountcard folder; every other status,
                    // including an empty one for "V" users, selects timecard. The page number is
                    // read from the edit box at click time.
                    if (txtvalidity.getText().equals("PAGE OPEN."))
                        sa = "http://www.pdfstore.example/imageupload/vehicleaccount/accountcard/" + edtPGNO.getText().toString() + ".pdf";
                    else
                        sa = "http://www.pdfstore.example/imageupload/vehicleaccount/timecard/" + edtPGNO.getText().toString() + ".pdf";

                    Uri uri = Uri.parse(sa);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_CLEAR_TOP is set on an implicit intent, which goes to
                    // whichever app handles PDFs.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setDataAndType(uri, "application/pdf");
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // application/pdf; this is caught and reported with a toast.
                    try
                    {
                        startActivity(intent);
                    }
                    catch(ActivityNotFoundException e)
                    {
                        Toast.makeText(getActivity(), "Unable to Open pdf File", Toast.LENGTH_LONG).show();
                    }
                }
                else
                    Toast.makeText(getActivity(), "CHECK PAGE STATUS", Toast.LENGTH_LONG).show();
            }
        });
    }

}
