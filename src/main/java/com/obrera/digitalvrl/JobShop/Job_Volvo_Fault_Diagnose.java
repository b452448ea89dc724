/*
 * A fragment screen for looking up a Volvo fault code on the app's server, showing its FMI, fault
 * text and symptoms, opening its PDF document, and sending a repair suggestion for it. All wiring
 * happens in onActivityCreated, which finds the views and attaches three click handlers. The
 * lookup and suggestion handlers post form parameters to the same MobileApp-Job.aspx endpoint
 * through WatchVolleyResponse, cut any trailing HTML page from the reply, and then show the
 * result. The text views filled by a lookup also gate the suggestion button, so a lookup must
 * succeed before a suggestion can be sent.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

public class Job_Volvo_Fault_Diagnose extends Fragment {

    /**
     * Both request flows share this field; each preSend callback replaces it with a new dialog, so
     * a later dismiss acts on the most recently created one.
     */
    ProgressDialog progressDialog;
    /**
     * Set by a click handler just before its request and read back in preSendndRequestText to
     * label the dialog.
     */
    String progressMessage;
    String ReturnValue;
    EditText edtfaultcode,edtSuggest;
    TextView txtFault,txtFMI,txtSymptoms;
    Button btnfindfault,btnAddSuggest,btnpdfOpen;
    /**
     * Application-wide object that supplies the server scheme, IP and prefix for the endpoint URL,
     * plus the employee id and device IMEI sent with every request.
     */
    GlobalFunctions GF;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.job_volvo_faultcode, container, false);
        return  rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // These lookups search the activity's whole view tree rather than rootView, so the ids
        // must be unique there; they succeed because this runs after onCreateView has supplied the
        // layout.
        edtfaultcode = (EditText) getActivity().findViewById(R.id.edtfaultcode);
        edtSuggest = (EditText) getActivity().findViewById(R.id.edtSuggest);
        txtFault = (TextView) getActivity().findViewById(R.id.txtFault);
        txtFMI = (TextView) getActivity().findViewById(R.id.txtFMI);
        txtSymptoms = (TextView) getActivity().findViewById(R.id.txtSymptoms);
        btnfindfault = (Button) getActivity().findViewById(R.id.btnfindfault);
        btnAddSuggest = (Button) getActivity().findViewById(R.id.btnaddsuggest);
        btnpdfOpen = (Button) getActivity().findViewById(R.id.btnpdfopen);
        // The cast only works if the manifest's application class is GlobalFunctions; otherwise it
        // throws ClassCastException when the screen opens.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // permitAll removes every StrictMode thread check for the calling (main) thread, including
        // the network-on-main-thread detection.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        btnpdfOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed code is percent-encoded into the file name, e.g. "12 34" becomes
                // ".../12%2034.pdf", so spaces or slashes cannot break the path.
                String path="http://faultdocs.example/imageupload/wsfaultcode/"+Uri.encode(edtfaultcode.getText().toString())+".pdf";
                Uri uri = Uri.parse(path);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(Intent.ACTION_SEARCH, "PID");    //Open Pdf File from URL
                // Giving both the URI and the application/pdf type lets the system offer a PDF
                // viewer; when no app handles it, startActivity throws and the catch below shows a
                // toast.
                intent.setDataAndType(uri, "application/pdf");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "Unable to Open pdf File", Toast.LENGTH_LONG).show();}
            }
        });

        btnfindfault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lookups need at least three characters, e.g. "123" is sent while "12" is ignored
                // without any message.
                if(edtfaultcode.getText().length()>2) {
                    progressMessage = "pl wait ... Loading Data...";
                    // Both request handlers build this same URL from GF's parts, e.g. scheme + IP
                    // + "/" + prefix + "/Accounts/MobileApp-Job.aspx".
                    String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/"+"MobileApp-Job.aspx";

                    Map<String, String> params = new HashMap<>();
                    params.put("App", "JobShop");
                    params.put("CASE", "VOLVOFAULTCODE");
                    params.put("FAULTCODE", edtfaultcode.getText().toString());

                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    double mr= Math.random();
                    params.put("ABC", String.valueOf(mr));/// Just Remove Caching
                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog cannot be cancelled by the user, so it stays up
                                    // until the success callback dismisses it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText Gresult) {
                                    // HIDE KEY BOARDS
                                    InputMethodManager im=(InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    // Closes the soft keyboard left open from typing the fault
                                    // code so it does not cover the results.
                                    im.hideSoftInputFromWindow(edtfaultcode.getWindowToken(),0);
                                    String Text = Gresult.getResponseText();

                                    int TextLen;
                                    // Keeps only the text before a trailing HTML page, e.g.
                                    // "0,3,Low voltage,Battery weak,*<!DOCTYPE html>..." gives EOF
                                    // 28 and keeps the first 28 characters; when the marker is
                                    // absent (-1) or at index 0 the whole reply is kept.
                                    int EOF = Text.indexOf("<!DOCTYPE");
                                    if(EOF>0)
                                    {
                                        TextLen = Text.substring(0,EOF).length();
                                    }
                                    else
                                    {
                                        TextLen = Text.length();
                                    }
                                    Text = Text.toString().substring(0,TextLen);
                                    // Only doubled CRLF pairs are removed; single line breaks stay
                                    // in the text and in any field they fall into.
                                    Text=Text.replace("\r\n\r\n", "");
                                    int dpHeight,dpWidth;
                                    float BtnHeight,BtnWidth,scale;
                                    dpHeight = 100;
                                    dpWidth = 100;

                                    BtnHeight=getResources().getDimension(R.dimen.Text_HeaderFont);
                                    scale = getResources().getDisplayMetrics().density;
                                    dpHeight = (int) (BtnHeight * scale);
                                    BtnWidth=getResources().getDimension(R.dimen.Text_SmallFont);
                                    scale = getResources().getDisplayMetrics().density;
                                    dpWidth = (int) (BtnWidth * scale);


                                    dpHeight=(dpHeight*3)/2;
                                    dpWidth=(dpWidth*4);
                                    BtnHeight = 3;
                                    BtnWidth=0;



                                    BtnHeight=getResources().getDimension(R.dimen.Text_SmallerFont);
                                    scale = getResources().getDisplayMetrics().density;
                                    dpHeight = (int) (BtnHeight * scale);
                                    dpHeight=(dpHeight*3)/2;
                                    BtnHeight = 3;


                                    final String str[] = {""};

                                    // BELOW METHOD PASS BACK TO USER
                                    txtFMI.setText("");
                                    txtFault.setText("");
                                    txtSymptoms.setText("");
                                    // A leading "#" marks a server-side message, shown briefly as
                                    // a toast rather than parsed as fault data.
                                    if(Text.startsWith("#")) {
                                        Toast.makeText(getActivity(), Text, Toast.LENGTH_LONG).show();
                                    }
                                    else{
                                        str[0] = "";

                                        if(Text.split(",").length>=5) {
                                            // The reply must have at least five comma-separated
                                            // fields: 1 is FMI, 2 is the fault, 3 is the symptoms,
                                            // 4 is a note. Field 0 is never read. A comma inside
                                            // any field shifts the later indexes. A reply with fewer
                                            // than five fields is shown as an info alert instead.
                                            String[] SpiltVol = Text.split(",");
                                            txtFMI.setText(SpiltVol[1].toString());
                                            txtFault.setText(SpiltVol[2].toString());
                                            // A "*" in field 4 means there is no note. For
                                            // example, "0,3,Low voltage,Battery weak,Check cable"
                                            // sets FMI "3", fault "Low voltage" and symptoms
                                            // "Battery weak", a blank line, then " * Check cable".
                                            if(  !SpiltVol[4].toString().equals("*"))
                                            {
                                                txtSymptoms.setText(SpiltVol[3].toString()+"\n\n * "+SpiltVol[4].toString());
                                            }
                                            else
                                            {
                                                txtSymptoms.setText(SpiltVol[3].toString());
                                            }

                                        }
                                        else {
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "Info", Text, true);
                                        }



                                    }

                                    // Reached after every branch above, so the dialog closes
                                    // whether the reply was a message, fault data or an info
                                    // alert.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {

                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }

            }
        });


        btnAddSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fault code, fault text and symptoms must all be non-empty, i.e. a lookup has
                // filled the views. The code sent is whatever the field holds now, which may have
                // been edited since that lookup.
                if(edtfaultcode.getText().length()>0 && txtFault.getText().length()>0 && txtSymptoms.getText().length()>0) {
                    progressMessage = "pl wait ... Loading Data...";
                    String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/"+"MobileApp-Job.aspx";

                    Map<String, String> params = new HashMap<>();
                    params.put("App", "JobShop");
                    params.put("CASE", "VOLVO_FAULT_SUGGEST");
                    params.put("FAULTCODE", edtfaultcode.getText().toString());
                    // The suggestion text itself is not checked here, so an empty suggestion is
                    // still posted.
                    params.put("SUGGEST", edtSuggest.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    double mr= Math.random();
                    params.put("ABC", String.valueOf(mr));/// Just Remove Caching
                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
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
                                public void onServerRespondsWithSuccess(MResultText Gresult) {
                                    // HIDE KEY BOARDS
                                    InputMethodManager im=(InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    im.hideSoftInputFromWindow(edtfaultcode.getWindowToken(),0);
                                    String Text = Gresult.getResponseText();

                                    int TextLen;
                                    // Same trimming as the lookup reply: anything from a
                                    // "<!DOCTYPE" found past index 0 onward is dropped.
                                    int EOF = Text.indexOf("<!DOCTYPE");
                                    if(EOF>0)
                                    {
                                        TextLen = Text.substring(0,EOF).length();
                                    }
                                    else
                                    {
                                        TextLen = Text.length();
                                    }
                                    Text = Text.toString().substring(0,TextLen);
                                    Text=Text.replace("\r\n\r\n", "");


                                    // Every reply is shown to the user; only an exact "UPDATED"
                                    // clears the suggestion box, so for any other reply the typed
                                    // text stays and can be sent again.
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", Text, true);
                                    if(Text.equals("UPDATED")){
                                        edtSuggest.setText("");
                                    }

                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {

                                }
                            })
                            .createRequet()
                            .sendRequestText();
                    progressDialog.dismiss();
                }
                else
                {
                    // Shown when the guard above fails, directing the user to look up a fault code
                    // before suggesting.
                    AlertDialogManager alert = new AlertDialogManager();alert.showAlertDialog(getActivity(), "Info", "Display Fault Details and then add Suggestions !!!", true);
                }
            }
        });





    }


}
