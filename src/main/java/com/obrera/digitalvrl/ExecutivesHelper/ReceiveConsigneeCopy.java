/*
 * A screen for requesting a consignee copy by GC number. The user first looks up a GC, which fills
 * the display fields, optionally marks it as self with a name, and then sends the request. Every
 * server call goes through WatchVolleyResponse to the same MobileApp-Booking.aspx address, with a
 * CASE value choosing the operation, and shows a non-cancellable progress dialog while it waits.
 * Each reply is cut at "<!DOCTYPE", its blank line pairs are stripped, and a reply starting with
 * "#" is toasted as a message. A popup opened from the show-details button offers a recent-entries
 * tab and a city/month/year filter tab; both split the reply at the first "~" and hand it to
 * TableRowColFreezeLayout. Views and listeners are set up in onActivityCreated, and
 * ProgressMessage, ReturnValue and progressDialog are fields shared by several requests.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveConsigneeCopy extends Fragment {
/**
 * Popup built by initiatePopupWindow and replaced each time it opens; the cancel listener
 * dismisses whichever instance this field holds at that moment.
 */
PopupWindow pw;
    TextView mResultText;
    LinearLayout lout_pagedetails;
    GlobalFunctions GF;
    Button btndetails,btnSend,btnshowdetails;
    EditText edtgc,edtself;
    CheckBox chkself;
    TextInputEditText txtConsignor,txtConsignee,txtDeliveryBranch,txtDecsription,txtBkDate;
    ProgressDialog progressDialog;
    /**
     * ProgressMessage is read when a request builds its progress dialog, so each caller assigns it
     * before sending. ReturnValue is written by the popup callbacks, while the GC lookup and send
     * callbacks declare a local of the same name that hides it.
     */
    String ProgressMessage = "",ReturnValue = "";
    /**
     * Supplies the comma-separated city list used by the popup's city filter.
     */
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Arr holds the split city list in the city tab. LRow, toval and DDays hold the GC lookup
     * reply's first row, the position of its first "~" and that row's comma-split fields.
     */
    String[] Arr;
    String LRow = "";
    int toval = 0;
    String[] DDays = {""};
    /**
     * Text sizes for the popup's dynamic views, computed in onActivityCreated; both stay 0 until
     * that callback has run.
     */
    int dp = 0,smalldp=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; its views are looked up later through the activity, once this
        // view has been attached.
        return  inflater.inflate(R.layout.exe_receive_consigneecopy, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity rather than this fragment's own view. That works
        // because by this callback the inflated layout is part of the activity's hierarchy, but a
        // view with the same id elsewhere in the activity could be returned instead.
        btnshowdetails = getActivity().findViewById(R.id.btnshowdetails);
        edtgc = getActivity().findViewById(R.id.edtgc);
        btndetails = getActivity().findViewById(R.id.btndetails);
        txtConsignor = getActivity().findViewById(R.id.txtConsignor);
        txtConsignee = getActivity().findViewById(R.id.txtConsignee);
        txtDeliveryBranch = getActivity().findViewById(R.id.txtDeliveryBranch);
        txtDecsription = getActivity().findViewById(R.id.txtDecsription);
        txtBkDate = getActivity().findViewById(R.id.txtBkDate);
        btnSend= getActivity().findViewById(R.id.btnSend);
        // The application object; its server address parts, employee id and branch id feed every
        // request built below.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        chkself = getActivity().findViewById(R.id.chkself);
        edtself = getActivity().findViewById(R.id.edtself);
        // getDimension returns pixels, so dividing by density gives back the dp value, which
        // setTextSize then uses in its default sp unit. For example, an 18dp dimension at density
        // 2 gives 36 / 2 = 18.
        dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont)  / getResources().getDisplayMetrics().density);
        smalldp = (int) (getResources().getDimension(R.dimen.Text_SmallFont)  / getResources().getDisplayMetrics().density);
        btnshowdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds and shows a new popup with fresh content; the previous
                // instance, if any, is no longer referenced by pw.
                initiatePopupWindow();
            }
        });
        chkself.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
              // Every toggle clears the self name, so a re-checked box starts empty; the name
              // field is editable only while the box is checked.
              edtself.setText("");
                if(isChecked==true){
                    edtself.setEnabled(true);
                }else{
                    edtself.setEnabled(false);
                }
            }
        });
        btndetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A lookup needs at least five characters in the GC field; shorter input only
                // shows a toast and sends nothing.
                if(edtgc.getText().length()>4){
                    String DownloadData =GF.Serverhttp + GF.ServerIp +  "/"+GF.ServerPrefix+ "/Accounts/MobileApp-Booking.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> PostData = new HashMap<>();
                    PostData.put("App", "Booking");
                    PostData.put("CASE", "GCDETAILS");
                    PostData.put("GCNO",edtgc.getText().toString());
                    PostData.put("EMPID",GF.getEmpId().toString());
                    // A fresh random number makes each request's parameters differ from the
                    // previous ones.
                    PostData.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse
                            .with(getActivity())
                            .toUrl(DownloadData)
                            .withParams(PostData)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                // This callback keeps its own dialog instead of the fragment's
                                // progressDialog field, so it does not replace the dialog the
                                // other requests share.
                                ProgressDialog progressDialog;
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
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    progressDialog.dismiss();
                                    String ReturnValue = resultText.getResponseText();
                                    // The server may append an HTML page after the payload; only
                                    // text before "<!DOCTYPE" is kept. A marker at index 0 is not
                                    // cut, because the test is doctypeIndex > 0.
                                    int doctypeIndex =ReturnValue.indexOf("<!DOCTYPE");
                                    if (doctypeIndex > 0) {ReturnValue = ReturnValue.substring(0, doctypeIndex);}
                                    ReturnValue = ReturnValue.replace("\r\n\r\n","");
                                    if (ReturnValue.startsWith("#")) {
                                        Toast.makeText(getActivity(),ReturnValue,Toast.LENGTH_LONG).show();
                                    } else {
                                        try {

                                            // The first row ends at the first "~". Without one,
                                            // indexOf returns -1 and substring(0, -1) throws, and
                                            // the catch below turns that into a toast.
                                            toval = ReturnValue.indexOf("~");
                                            LRow = ReturnValue.substring(0, toval);
                                            // Fields are used by position: 1 booking date, 2 and 4
                                            // consignor, 3 and 5 consignee, 6 and 7 delivery
                                            // branch, 8 description. Each pair is shown as the
                                            // higher index, a slash, then the lower. A row with
                                            // only eight fields sets consignor, consignee and
                                            // branch, then fails at index 8, leaving the
                                            // description and date unchanged.
                                            DDays = LRow.split(",");
                                            txtConsignor.setText(DDays[4].toString() +"/"+ DDays[2].toString());
                                           txtConsignee.setText(DDays[5].toString() +"/"+ DDays[3].toString());
                                            txtDeliveryBranch.setText(DDays[7].toString() +"/"+ DDays[6].toString());
                                            txtDecsription.setText(DDays[8].toString());
                                            txtBkDate.setText(DDays[1].toString());

                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(),  "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                                @Override
                                public void onExceptionOccured(Exception ex) {
                                    // A failure only closes the dialog; no message is shown and
                                    // the display fields keep their earlier values.
                                    progressDialog.dismiss();

                                }
                            }).createRequet().sendRequestText();


                }else{
                    Toast.makeText(getActivity(),"Enter Valid GC No",Toast.LENGTH_LONG).show();
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean ProceedCase =true;
                // With the self box checked and the name empty, the send is refused and the field
                // is filled with ".". A second press then passes this check and posts "." as the
                // name.
                if(chkself.isChecked()){
                    if (edtself.getText().length() > 0) {
                        ProceedCase =true;
                    } else {
                        ProceedCase =false;
                        edtself.setText(".");
                    }
                }
                // Uses the same five-character minimum as the lookup. No prior lookup is required,
                // so the display fields may be empty or may belong to a different GC than the one
                // being sent.
                if(edtgc.getText().length()>4 && ProceedCase ==true){
                    String requestActon =GF.Serverhttp + GF.ServerIp +  "/"+GF.ServerPrefix+ "/Accounts/MobileApp-Booking.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> PostData = new HashMap<>();
                    PostData.put("App", "Booking");
                    PostData.put("CASE", "EXE_REQUEST_CONSIGNEECOPY");
                    PostData.put("GCNO", edtgc.getText().toString());
                    // Carries the typed name when the box is checked; otherwise it is normally
                    // empty, because the checkbox listener clears the field on every toggle.
                    PostData.put("SELF", edtself.getText().toString());
                    PostData.put("BRANCHID",String.valueOf(GF.getUserBranchId()));
                    PostData.put("EMPID",GF.getEmpId().toString());
                    PostData.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse
                            .with(getActivity())
                            .withParams(PostData)
                            .toUrl(requestActon)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // Assigns the shared fragment field, so the dismiss calls in
                                    // this callback act on whichever dialog was created last.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    progressDialog.dismiss();
                                    String ReturnValue = resultText.getResponseText();
                                    int doctypeIndex =ReturnValue.indexOf("<!DOCTYPE");
                                    if (doctypeIndex > 0) {ReturnValue = ReturnValue.substring(0, doctypeIndex);}
                                    ReturnValue = ReturnValue.replace("\r\n\r\n","");
                                    if (ReturnValue.startsWith("#")) {
                                        Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                                    } else {

                                        // Any reply not starting with "#" counts as success: it is
                                        // shown in an alert and the form is reset for the next GC.
                                        AlertDialogManager dlg = new AlertDialogManager();
                                        dlg.showAlertDialog(getActivity(), "Info", ReturnValue,true);
                                        edtgc.setText("");
                                        txtBkDate.setText("");
                                        txtDecsription.setText("");
                                        txtDeliveryBranch.setText("");
                                        txtConsignor.setText("");
                                        txtConsignee.setText("");
                                        // Unchecking a checked box fires the checkbox listener,
                                        // which also clears and disables the self field before the
                                        // explicit clear below.
                                        chkself.setChecked(false);
                                        edtself.setText("");
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {
                                    progressDialog.dismiss();
                                }
                            }).createRequet().sendRequestText();
                } else{
                    // One message covers both refusals: a GC number that is too short, or the self
                    // box checked with no name.
                    Toast.makeText(getActivity(),  "Check GC No / Self Name Missing" , Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    private void initiatePopupWindow() {try {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the popup content. Its radio group and tab area are built in code below and
        // added to lout_pagedetails.
        View layout = inflater.inflate(R.layout.popup_relativelayout,(ViewGroup) getActivity().findViewById(R.id.rlpopwindow));
        // The popup is focusable and sized from the screen size held by GlobalFunctions, 50
        // narrower and 200 shorter. For example, a 1080 by 1920 screen gives 1030 by 1720. It is
        // then centred with a 10,10 offset.
        pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
        pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
        mResultText = (TextView) layout.findViewById(R.id.txtMessage);
        lout_pagedetails = layout.findViewById(R.id.lout_pagedetails);
        // The message text view is hidden; results appear only as tables inside the tab area.
        mResultText.setVisibility(View.GONE);
        Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
        LinearLayout.LayoutParams lparam =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams  lwrap =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams  lmaxparam =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams   plabel =new LinearLayout.LayoutParams( R.dimen.TextLabelWidth,ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 lets children share a row's width in proportion to the parent's weight sum, as
        // in the radio group (sum 2) and the month/year row (sum 3).
        LinearLayout.LayoutParams   RBparam =new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f);
        RadioGroup radioGroup = new RadioGroup(getActivity());
        radioGroup.setLayoutParams(lparam);
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        // With both buttons at weight 1, a weight sum of 2 splits the row into equal halves.
        radioGroup.setWeightSum(2);
        radioGroup.setPadding(10,10,10,10);
        RadioButton rb;
        rb = new RadioButton(getActivity());
        rb.setText("MY RECENT ENTRIES");
        rb.setTextSize(smalldp);
        rb.setLayoutParams(RBparam);
        radioGroup.addView(rb);
        rb = new RadioButton(getActivity());
        rb.setText("CITY DETAILS");
        rb.setTextSize(smalldp);
        rb.setLayoutParams(RBparam);
        radioGroup.addView(rb);
        lout_pagedetails.addView(radioGroup);
        lout_pagedetails.addView(txtLine());
        // The tab body: it is emptied on every selection and refilled by the chosen tab, so
        // switching tabs discards the previous tab's views.
        LinearLayout   loutHeader =new LinearLayout(getActivity());
        loutHeader.setLayoutParams(lmaxparam);
        loutHeader.setOrientation(LinearLayout.VERTICAL);
        lout_pagedetails.addView(loutHeader);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                final RadioButton radioButton = radioGroup.findViewById(checkedId);
                // Guards against a cleared selection, where checkedId is -1 and no button is
                // found.
                if(radioButton!=null && checkedId!=-1){
                    try{
                    loutHeader.removeAllViews();
                    LinearLayout  louthead =new LinearLayout(getActivity());
                    louthead.setOrientation(LinearLayout.HORIZONTAL);
                    louthead.setLayoutParams(lparam);
                    // The tab is chosen by comparing button text, so these strings must match the
                    // labels set on the radio buttons above.
                    if(radioButton.getText().equals("MY RECENT ENTRIES")){
                        String DownloadData =GF.Serverhttp + GF.ServerIp +  "/"+GF.ServerPrefix+ "/Accounts/MobileApp-Booking.aspx";
                        ProgressMessage = "pl wait..... Loading.";
                        Map<String, String> PostData = new HashMap<>();
                        PostData.put("App", "Booking");
                        PostData.put("CASE", "EXE_CONSIGNEECOPY_RECEIVE");
                        PostData.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                        PostData.put("EMPID",GF.getEmpId().toString());
                        // Sends "." where the city tab sends the chosen month, year and city, with
                        // the same CASE value as that tab.
                        PostData.put("DMONTH",".");
                        PostData.put("DYEAR", ".");
                        PostData.put("CITY", ".");
                        PostData.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse
                                .with(getActivity())
                                .toUrl(DownloadData)
                                .withParams(PostData)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                                    public void onServerRespondsWithSuccess(MResultText resultText) {
                                        // Writes the fragment's ReturnValue field, not a local, so
                                        // a later popup callback overwrites it.
                                        ReturnValue = resultText.getResponseText();
                                        int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                                        if (doctypeIndex > 0) {
                                            ReturnValue = ReturnValue.substring(0, doctypeIndex);
                                        }

                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                        if (!ReturnValue.startsWith("#")) {
                                            try {
                                                int tildeIndex = ReturnValue.indexOf("~");
                                                // Text before the first "~" becomes the comma-split
                                                // header and the rest becomes the body. For example,
                                                // "A,B~rows" gives header [A, B] and body "rows".
                                                // With no "~", substring(0, -1) throws and the catch
                                                // shows that error.
                                                String[] Arr = ReturnValue.substring(0, tildeIndex).split(",");
                                                ReturnValue = ReturnValue.substring(tildeIndex + 1);
                                                louthead.removeAllViews();
                                                louthead.addView(new TableRowColFreezeLayout(getActivity(), Arr, ReturnValue, 0,"#f0e68c","CONSIGNEE_COPY" ));
                                                louthead.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(getActivity(), "" + ReturnValue, Toast.LENGTH_LONG).show();
                                        }
                                        // The dialog is closed only after the table is built or
                                        // the message is shown, and only if it is still showing.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception ex) {
                                        // A failure closes the dialog without a message, leaving
                                        // louthead empty.
                                        progressDialog.dismiss();
                                    }
                                }).createRequet().sendRequestText();

                        // The row container is added at once, while the request is still pending;
                        // the table appears in it when the reply arrives.
                        loutHeader.addView(louthead);
                    }else if(radioButton.getText().equals("CITY DETAILS")){
                        ProgressMessage = "Loading Data . pl wait !!!";
                        LinearLayout  loutLine =new LinearLayout(getActivity());
                        loutLine.setOrientation(LinearLayout.HORIZONTAL);
                        loutLine.setPadding(10,10,10,10);
                        loutLine.setLayoutParams(lparam);
                        TextView lblFilter = new TextView(getActivity());
                        lblFilter.setLayoutParams(lwrap);
                        lblFilter.setText("CITY NAME : ");
                        lblFilter.setTextSize(dp);
                        lblFilter.setTextColor(Color.parseColor("#363636"));
                        lblFilter.setPadding(10,10,10,10);
                        final AutoCompleteTextView txtcity = new AutoCompleteTextView(getActivity());
                        txtcity.setLayoutParams(lparam);
                        txtcity.setPadding(10,10,10,10);
                        txtcity.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        txtcity.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                        txtcity.setTextSize(dp);
                        // ALLCITYList returns a comma-separated list. An empty result splits to a
                        // single empty string, which the check below reports instead of building
                        // an adapter.
                        ReturnValue = RClass.ALLCITYList(getActivity());
                        Arr = ReturnValue.split(",");
                        if (Arr[0].equals("")) {
                            Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
                        } else {
                            List<String> ALLLIST = Arrays.asList(Arr);
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, ALLLIST);
                            txtcity.setAdapter(adapter);
                            // AutoCompleteTextView treats a threshold of 0 or less as 1, so
                            // suggestions start after one typed character.
                            txtcity.setThreshold(0);
                        }
                        loutLine.addView(lblFilter);
                        loutLine.addView(txtcity);
                        LinearLayout  louthead2 =new LinearLayout(getActivity());
                        louthead2.setOrientation(LinearLayout.HORIZONTAL);
                        louthead2.setLayoutParams(lparam);
                        louthead2.setBackgroundColor(Color.parseColor("#0095ff"));
                        louthead2.setPadding(10,0,10,0);
                        louthead2.setWeightSum(3);
                        TextView lblTFrom = new TextView(getActivity());
                        lblTFrom.setLayoutParams(lwrap);
                        lblTFrom.setText("MONTH");
                        lblTFrom.setTextSize(dp);
                        lblTFrom.setTextColor(Color.parseColor("#FFFFFF"));
                        lblTFrom.setPadding(0,0,0,0);
                        final Spinner spnrMonth = new Spinner(getActivity());
                        spnrMonth.setLayoutParams(RBparam);
                        spnrMonth.setPadding(0,0,5,0);
                        // dropdown
                        TextView lblTTo  = new TextView(getActivity());
                        lblTTo.setLayoutParams(lwrap);
                        lblTTo.setText("YEAR");
                        lblTTo .setTextColor(Color.parseColor("#FFFFFF"));
                        lblTTo .setTextSize(dp);
                        lblTTo .setPadding(5,0,0,0);
                        // dropdown
                        final Spinner spnrYear = new Spinner(getActivity());
                        spnrYear.setLayoutParams(RBparam);
                        spnrYear.setPadding(0,0,5,0);
                        // This local button hides the field of the same name; the GC lookup button
                        // on the main form is not affected.
                        Button btndetails = new Button(getActivity());
                        btndetails.setLayoutParams(RBparam);
                        btndetails.setText("DETAILS");
                        btndetails.setTextColor(Color.parseColor("#363636"));
                        btndetails.setTextSize(dp);
                        btndetails.setPadding(5,0,5,0);
                        // Spinner Drop down elements
                        List<String> years = new ArrayList<String>();
                        // Only the previous and the current year are offered. For example, in year
                        // Y the list is [Y-1, Y] and Y is preselected below.
                        years.add( String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
                        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, years);
                        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        spnrYear.setAdapter(dataAdapter);
                        List<String> Months = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
                        ArrayAdapter<String> dataAdapterMonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Months);
                        dataAdapterMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        spnrMonth.setAdapter(dataAdapterMonth);
                        Calendar cal = Calendar.getInstance();
                        int year = cal.get(Calendar.YEAR);
                        int month=cal.get(Calendar.MONTH);
                        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));
                        // Calendar.MONTH counts from 0, so 1 is added and values below 9 get a
                        // leading zero to match the list. For example, 2 becomes "03" and 10
                        // becomes "11".
                        spnrMonth.setSelection(dataAdapterMonth.getPosition(String.valueOf(month<9?"0"+String.valueOf(month+1):String.valueOf(month+1))));
                        louthead2.addView(lblTFrom);
                        louthead2.addView(spnrMonth);
                        louthead2.addView(lblTTo);
                        louthead2.addView(spnrYear);
                        louthead2.addView(btndetails);
                        loutHeader.addView(loutLine);
                        loutHeader.addView(txtLine());
                        loutHeader.addView(louthead2);
                        loutHeader.addView(txtLine());
                        // Holds the result table and is added last, below the filter rows and
                        // dividers, so each new query replaces only this area.
                        LinearLayout  louthead4 =new LinearLayout(getActivity());
                        louthead4.setOrientation(LinearLayout.VERTICAL);
                        louthead4.setLayoutParams(lmaxparam);
                        louthead4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        louthead4.setPadding(10,10,10,10);
                        btndetails.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String DownloadData =GF.Serverhttp + GF.ServerIp +  "/"+GF.ServerPrefix+ "/Accounts/MobileApp-Booking.aspx";
                                Map<String, String> PostData = new HashMap<>();
                                PostData.put("App", "Booking");
                                PostData.put("CASE", "EXE_CONSIGNEECOPY_RECEIVE");
                                PostData.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                                PostData.put("EMPID",GF.getEmpId().toString());
                                // Both spinners have a selection, since their adapters are
                                // non-empty and a starting position was set. CITY is whatever text
                                // was typed, which may be empty or a name not in the list.
                                PostData.put("DMONTH",spnrMonth.getSelectedItem().toString());
                                PostData.put("DYEAR", spnrYear.getSelectedItem().toString());
                                PostData.put("CITY", txtcity.getText().toString());
                                PostData.put("ABC", String.valueOf(Math.random()));
                                WatchVolleyResponse
                                        .with(getActivity())
                                        .toUrl(DownloadData)
                                        .withParams(PostData)
                                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                                            public void onServerRespondsWithSuccess(MResultText resultText) {
                                                // Like the recent-entries tab, this writes the
                                                // shared ReturnValue field rather than a local.
                                                ReturnValue = resultText.getResponseText();
                                                int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                                                if (doctypeIndex > 0) {ReturnValue = ReturnValue.substring(0, doctypeIndex);}
                                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                                // A reply without "~" is a server message and is
                                                // shown as is, with no parsing.
                                                try {
                                                    int tildeIndex = ReturnValue.indexOf("~");
                                                    if (tildeIndex < 0) {
                                                        Toast.makeText(getActivity(), "" + ReturnValue, Toast.LENGTH_LONG).show();
                                                    } else {
                                                    String[] Arr = ReturnValue.substring(0, tildeIndex).split(",");
                                                    ReturnValue = ReturnValue.substring(tildeIndex + 1);
                                                    louthead4.removeAllViews();
                                                    // Only the result area is rebuilt; the filter row
                                                    // and chosen values stay as they are for the next
                                                    // query.
                                                    louthead4.addView(new TableRowColFreezeLayout(getActivity(), Arr, ReturnValue, 0,"#f0e68c","CONSIGNEE_COPY" ));
                                                    louthead4.setVisibility(View.VISIBLE);
                                                    }
                                                } catch (Exception e) {
                                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                                // The dialog is closed after the reply has been
                                                // handled, and only if it is still showing.
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onExceptionOccured(Exception ex) {
                                                // A failure closes the dialog without a message and
                                                // leaves any previous table in place.
                                                progressDialog.dismiss();
                                            }
                                        }).createRequet().sendRequestText();
                            }
                        });
                        loutHeader.addView(louthead4);
                    }
                    }catch (Exception e){
                        // A failure while building either tab is shown as a toast; views added
                        // before the failure stay in the tab area.
                        Toast.makeText(getActivity(),""+e.getMessage().toString(),Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // The cancel button is wired only here, after pw has been set, so its listener always
        // finds a popup to dismiss.
        cancelButton.setOnClickListener(cancel_button_click_listener);
    } catch (Exception e) {
        // Any failure while building the popup is only logged, so the popup may already be on
        // screen with part of its content.
        e.printStackTrace();
    }
    }
    /**
     * Created together with the fragment but used only once initiatePopupWindow has created pw and
     * attached this listener to the popup's cancel button.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };
    private TextView txtLine() {
        // A full-width grey strip 2 pixels high, returned as a new view on each call and used as a
        // divider between popup sections.
        LinearLayout.LayoutParams  lparam =new   LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,2);
        final TextView lbl = new TextView(getActivity());
        lbl.setLayoutParams(lparam);
        lbl.setBackgroundColor(Color.parseColor("#dbdbdb"));
        return lbl;
    }

}
