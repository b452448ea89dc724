/*
 * Builds a screen that asks for approval of a paid booking to another branch. The delivery-branch
 * box gets its suggestions from the comma-separated list that RepetativeClass.ALLDLYBranch
 * returns. Picking a branch posts a CONSIGNEEBYBRANCH request to MobileApp-Booking.aspx, and the
 * "~"/"$" reply is shown as a pick list in a popup; choosing a row fills the consignee and KM
 * fields. The button then checks the form and posts a PAIDODA_REQUEST to the same page. Both
 * requests run through WatchVolleyResponse callbacks, which read the fields popwindow, lstvw and
 * progressMessage that are set before each request is sent.
 */
package com.obrera.digitalvrl.Booking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose views are inflated in onCreateView and then looked up and wired in
 * onActivityCreated, so the lookups only work after the layout has been attached to the activity.
 */
public class PaidODA_Approval extends Fragment
{
    /**
     * Delivery-branch entries from ALLDLYBranch, each expected as "name-id", because the listeners
     * split the selected text on "-" and use the second part as the branch id.
     */
    String[] strArr;
    AutoCompleteTextView txttbranch;
    AutoCompleteTextView txtconee;
    EditText edtActWGT,edtChWGT;
    EditText  edtReason;
    TextView txtfbranch;
    TextView txtKM;

    Button btnRequest;
    /**
     * Raw comma-separated branch list kept from the ALLDLYBranch call.
     */
    String ReturnValue = "";
    RepetativeClass BranchClass;
    GlobalFunctions GF;

    /**
     * Held as a field so the popup's item listener can read the chosen row from the same list that
     * the reply filled.
     */
    ListView lstvw;
    ProgressDialog progressDialog;
    /**
     * Set before each request is sent and read by preSendndRequestText, which only the save
     * request uses to show its dialog.
     */
    String progressMessage;

    /**
     * Created in the consignee reply callback and dismissed by the list's item listener once a
     * consignee is picked.
     */
    PopupWindow popwindow;
    LinearLayout loutLock, llyout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.bkg_paidoda, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity because by this callback the fragment's inflated
        // layout is part of the activity's view tree.
        txtfbranch = (TextView)getActivity().findViewById(R.id.txtfbranch);
        txttbranch = (AutoCompleteTextView)getActivity().findViewById(R.id.txttbranch);
        txtconee = (AutoCompleteTextView)getActivity().findViewById(R.id.txtconee);
        edtActWGT = (EditText)getActivity().findViewById(R.id.edtActWGT);
        edtChWGT = (EditText)getActivity().findViewById(R.id.edtChWGT);
        edtReason = (EditText)getActivity().findViewById(R.id.edtReason);
        txtKM = (TextView)getActivity().findViewById(R.id.txtKM);
        btnRequest=(Button)getActivity().findViewById(R.id.btnSaveRequest);
        BranchClass = new RepetativeClass();
        // The application object is cast to GlobalFunctions, so the app must be declared with that
        // Application class or this line throws ClassCastException.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        txtfbranch.setText(GF.getEmpBranch().toString());

        // permitAll lifts StrictMode's main-thread disk and network checks for this thread before
        // ALLDLYBranch is called on it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        ReturnValue = BranchClass.ALLDLYBranch(getActivity(),1,0);
        // For example, "PUNE-412,NASIK-415" splits into two entries; an empty return value splits
        // into a single empty string, which the next check catches.
        strArr = ReturnValue.split(",");

        // An empty first entry means no branch list is available, so the box gets no adapter and
        // only the toast is shown.
        if(strArr[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();
        }else {
            List<String> branch = Arrays.asList(strArr);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, branch);
            txttbranch.setAdapter(arrayAdapter);
            // Suggestions start to appear after the first typed character.
            txttbranch.setThreshold(1);
        }

        txttbranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is shown in red; a consignee lookup is sent for every selection.
                if(position==0){
                    ((TextView)parent.getChildAt(0)).setTextColor(Color.RED );
                }else{
                    ((TextView)parent.getChildAt(0)).setTextColor(Color.DKGRAY  );}

                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
                // For a selected text "PUNE-412", items[1] is "412", which is sent as BRANCHID.
                String items[] = txttbranch.getText().toString().split("-");

                if(txttbranch.getText().length() > 0){
                    if(position>=0) {
                        // Built from the server settings kept on GlobalFunctions; the save button
                        // uses the same page with a different CASE.
                        String IP = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix +  "/Accounts/MobileApp-Booking.aspx";
                        progressMessage = "pl wait..... Loading.";

                        Map<String, String> Parems = new HashMap<>();
                        Parems.put("App", "Booking");
                        Parems.put("CASE","CONSIGNEEBYBRANCH");
                        Parems.put("EMPID", GF.getEmpId().toString());
                        Parems.put("BRANCHID", items[1].toString());
                        Parems.put("IMEINO", GF.getIMEINo().toString());
                        // A fresh random value on each call, so no two requests carry the same
                        // parameter set.
                        Parems.put("ABC", String.valueOf(Math.random()));

                        WatchVolleyResponse.with(getActivity())
                                .toUrl(IP)
                                .withParams(Parems)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                    }

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText result) {
                                        String msg = result.getResponseText();
                                        // Anything from "<!DOCTYPE" onward is cut off so that only
                                        // the plain reply text before an appended HTML page is
                                        // parsed. A page starting at index 0 leaves nothing to
                                        // parse.
                                        int sslerr = msg.indexOf("<!DOCTYPE");
                                        if (sslerr >= 0) {
                                            msg = msg.substring(0, sslerr);
                                        }
                                        // Blank-line pairs are removed before the "#" check and
                                        // the row parsing.
                                        msg = msg.replace("\r\n\r\n", "");
                                        // A reply that starts with "#" is not read as consignee
                                        // rows, and no popup is shown for it.
                                        if (!msg.startsWith("#")) {
                                            lstvw = new ListView(getActivity());
                                            List<String> listTable = new ArrayList<String>();
                                            String datarow;

                                            // The popup is sized 100 px smaller than the screen in
                                            // each direction and is focusable; its content is set
                                            // later with setContentView.
                                            popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                                            llyout = new LinearLayout(getActivity());

                                            // rows end with "~", fields are separated by "$"
                                            while (msg.length() > 0) {
                                                int rowEnd = msg.indexOf("~");
                                                datarow = msg.substring(0, rowEnd);
                                                int eofPos = datarow.indexOf("$");
                                                String conNAME = datarow.substring(0, eofPos);
                                                datarow = datarow.substring(eofPos + 1);

                                                eofPos = datarow.indexOf("$");
                                                String phone = datarow.substring(0, eofPos);
                                                datarow = datarow.substring(eofPos + 1);

                                                eofPos = datarow.indexOf("$");
                                                String branchName = datarow.substring(0, eofPos);
                                                String brnachid = datarow.substring(eofPos + 1);
                                                // Inserting at index 0 lists the rows in reverse
                                                // order of the reply. Dashes in the name and branch
                                                // name become spaces so that " -" only separates
                                                // fields; the example row becomes "ABC TRADERS -412
                                                // -PUNE -98765".
                                                listTable.add(0,conNAME.replace("-"," ") + " -" + brnachid +" -"+ branchName.replace("-"," ")+" -"+ phone);


                                                // Moves past the "~" so the next pass reads the
                                                // following row.
                                                msg = msg.substring(rowEnd + 1);
                                            }

                                            ListViewCustomAdapter adaptor = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, listTable);
                                            lstvw.setAdapter(adaptor);
                                            lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                            lstvw.setHeaderDividersEnabled(true);
                                            lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    String selectedText = lstvw.getItemAtPosition(position).toString();
                                                    // "ABC TRADERS -412 -PUNE -98765" splits into "ABC
                                                    // TRADERS ", "412 ", "PUNE " and "98765", which is
                                                    // why the parts are trimmed below.
                                                    String items[] = selectedText.split("-");

                                                    // The consignee box gets name and phone, giving "ABC
                                                    // TRADERS-98765", and the KM box gets the row's last
                                                    // "$" field ("412"), not a distance worked out here.
                                                    txtconee.setText(items[0].trim() + "-" + items[3].trim());
                                                    txtKM.setText(items[1].trim());
                                                    popwindow.dismiss();
                                                    // Closes the soft keyboard that the consignee box
                                                    // may have opened.
                                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                                    imm.hideSoftInputFromWindow(txtconee.getWindowToken(), 0);

                                                }
                                            });

                                            float font = getResources().getDimension(R.dimen.Text_HeaderFont);
                                            // The header dimension in pixels is divided by density
                                            // to get a dp value that setTextSize then treats as
                                            // sp; for example, 24 px at density 2.0 gives 12.
                                            int mpxfont = (int) (font / getResources().getDisplayMetrics().density);

                                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight());
                                            llyout.setLayoutParams(params);
                                            llyout.setOrientation(LinearLayout.VERTICAL);
                                            TextView label = new TextView(getActivity());
                                            label.setText("SELECT CONSIGNEE");
                                            label.setTextSize(mpxfont);
                                            label.setPadding(20, 20, 10, 20);
                                            label.setTypeface(null, Typeface.BOLD);
                                            label.setBackgroundColor(Color.parseColor("#ffffff"));
                                            // An empty two-pixel-high dark strip that acts as a
                                            // divider between the heading and the list.
                                            TextView linetyp1 = new TextView(getActivity());
                                            linetyp1.setBackgroundColor(Color.parseColor("#001a09"));
                                            linetyp1.setTextSize(mpxfont);
                                            linetyp1.setPadding(20, 20, 10, 20);
                                            LinearLayout.LayoutParams newparams1 = new LinearLayout.LayoutParams(llyout.getWidth(), 2);
                                            linetyp1.setLayoutParams(newparams1);

                                            llyout.addView(label);
                                            llyout.addView(linetyp1);
                                            llyout.addView(lstvw);

                                            // The content view is set after the heading, divider
                                            // and list are added, and then the popup is shown
                                            // centred over the consignee box.
                                            popwindow.setContentView(llyout);
                                            popwindow.showAtLocation(txtconee, Gravity.CENTER, 10, 10);
                                        }
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception e) {
                                    }
                                })
                                .createRequet()
                                .sendRequestText();

                    }
        }


    }
    });

        btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when all three text boxes have more than two
                // characters, both weights parse to numbers above zero and the reason has more
                // than five characters. Otherwise the click does nothing and shows no message.
                if(txtfbranch.getText().length() > 2
                        && txttbranch.getText().length() > 2
                        && txtconee.getText().length() > 2
                        && Integer.valueOf(edtActWGT.getText().toString()) > 0
                        && Integer.valueOf(edtChWGT.getText().toString()) > 0
                        && edtReason.getText().length() > 5 ) {


                    String IP = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix +  "/Accounts/MobileApp-Booking.aspx";
                    progressMessage = "pl wait..... Loading.";
                    // The picker writes "name-phone"; only the name part before the first "-"
                    // is sent as the consignee.
                    String strCon[] = txtconee.getText().toString().split("-");
                    Map<String, String> Parems = new HashMap<>();
                    Parems.put("App", "Booking");
                    Parems.put("CASE", "PAIDODA_REQUEST");
                    // The booking branch comes from the user's branch id in GlobalFunctions, not
                    // from the txtfbranch text shown on screen.
                    Parems.put("BKGBRANCH", String.valueOf(GF.getUserBranchId()));
                    // DLYBRANCH is sent the id part of the selected delivery branch, read as
                    // "name-id".
                    String strTo[] = txttbranch.getText().toString().split("-");
                    Parems.put("DLYBRANCH",strTo.length > 1 ? strTo[1] : "");
                    Parems.put("CONSIGNEE",strCon[0].toString());
                    Parems.put("ACTWGT", edtActWGT.getText().toString());
                    Parems.put("CHWGT", edtChWGT.getText().toString());
                    Parems.put("REASON", edtReason.getText().toString());
                    Parems.put("KM", txtKM.getText().toString());
                    Parems.put("EMPID", GF.getEmpId().toString());
                    Parems.put("IMEINO", GF.getIMEINo().toString());
                    Parems.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                                .toUrl(IP)
                        .withParams(Parems)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {

                                // A non-cancellable spinner shows progressMessage while the
                                // request runs.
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
                                String msg = result.getResponseText();
                                int sslerr = msg.indexOf("<!DOCTYPE");
                                if (sslerr > 0) {
                                    msg = msg.substring(0, sslerr);
                                }
                                msg = msg.replace("\r\n\r\n", "");

                                AlertDialogManager apedm = new AlertDialogManager();
                                // The server's reply text is always shown to the user, whether it
                                // starts with "#" or not.
                                apedm.showAlertDialog(getActivity(), "Info", msg, true);

                                // A reply that does not start with "#" clears the entry fields for
                                // the next request; the booking-branch label keeps its value.
                                if (!msg.startsWith("#")) {
                                    txtconee.setText("");
                                    txttbranch.setText("");
                                    txtKM.setText("");
                                    edtActWGT.setText("");
                                    edtChWGT.setText("");
                                    edtReason.setText("");
                                }

                                // The dialog is dismissed here after every reply; a failed request
                                // also arrives here, as a text starting with "#".
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {
                            }
                        })
                        .createRequet()
                        .sendRequestText();
                }

            }
        });
    }

    }
