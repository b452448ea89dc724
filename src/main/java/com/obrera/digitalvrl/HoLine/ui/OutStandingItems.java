/*
 * Shows a head-office line outstanding report as tables. The radio group sets RepType; the button
 * posts a HOLINE_OUTSTANDING request with REPORT_ORDER 1, and the reply text is split into rows on
 * "~" and cells on "," and drawn into TBL_OUTSTANDING by addDetailRowToTable, whose first row
 * becomes Header. When RepType is "BRANCH WISE", tapping a branch cell opens a popup that repeats
 * the request with REPORT_ORDER 2 for that branch and fills TBLDET, whose first row becomes
 * SubHeader. The two requests share ReturnValue, progressMessage and progressDialog, and
 * addDetailRowToTable reads Header or SubHeader, so a header row must be stored before its data
 * rows are drawn.
 */
package com.obrera.digitalvrl.HoLine.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class OutStandingItems extends Fragment {
    RadioGroup RGP;
    Button btnShowDetails;
    GlobalFunctions GF;
    /**
     * RepType is "AB" until a radio button is checked and is sent as REPTYPE; progressMessage is
     * read by preSendndRequestText when a request starts.
     */
    String RepType="AB", progressMessage=""; ProgressDialog progressDialog;
    /**
     * Holds the reply text while it is consumed row by row; both the summary and the branch
     * request overwrite it.
     */
    String ReturnValue="";
    /**
     * Table inside the branch popup; reassigned on each popup, so rows go to the newest one.
     */
    TableLayout TBLDET;
    TableLayout TBL_OUTSTANDING;
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    /**
     * Cells of the summary's first row; addDetailRowToTable indexes it by column for ParentChild
     * 1, so a data row must not have more cells than the header row.
     */
    String []Header={""};
    /**
     * Cells of the branch reply's first row, indexed the same way for ParentChild 2.
     */
    String []SubHeader={""};
    ExportToExcel exportToExcel = new ExportToExcel();
    /**
     * The open branch popup, closed by cancel_button_click_listener.
     */
    PopupWindow pw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_holine_outstanding, container, false);
    }
    /**
     * Views are looked up through the activity, which finds them because this fragment's view is
     * already attached to the activity's content by this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The application object supplies the server address parts and the employee id for every
        // request.
        GF=(GlobalFunctions)getActivity().getApplicationContext();

        RGP= (RadioGroup)getActivity().findViewById(R.id.RGP);
        btnShowDetails=(Button)getActivity().findViewById(R.id.btnShowDetails);
        TBL_OUTSTANDING= (TableLayout)getActivity().findViewById(R.id.TBL_OUTSTANDING);

        RGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is -1 when the group is cleared; the previous RepType is then kept.
                // RepType takes the button's label text, so labels are sent as-is and the "BRANCH
                // WISE" label is what enables the branch drill-down.
                RadioButton  radioButton=(RadioButton)group.findViewById(checkedId);

                if (radioButton != null&&checkedId!=-1) {
                    RepType = radioButton.getText().toString();
                }
            }});

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with the "BRANCH WISE" button checked the dialog reads "Loading
                // BRANCH WISE".
                progressMessage="Loading "+RepType;
                final String  ServerUrl_Direct=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";

                Map<String, String> params2 = new HashMap<>();
                params2.put("App","Booking");
                params2.put("CASE","HOLINE_OUTSTANDING");
                params2.put("REPTYPE",RepType);
                // The summary request uses REPORT_ORDER 1 and BRANCH "."; the branch popup sends 2
                // and the branch name.
                params2.put("REPORT_ORDER","1");
                params2.put("BRANCH",".");
                params2.put("EMPID",GF.getEmpId().toString());
                // A fresh random number gives each request a different parameter set.
                params2.put("ABC",String.valueOf(Math.random()));
                WatchVolleyResponse watchVolleyResponse = WatchVolleyResponse.with(getActivity())
                        .toUrl(ServerUrl_Direct)
                        .withParams(params2)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                //showing the progress dialog
                                progressDialog = new ProgressDialog(getActivity());
                                // Non-cancelable and shown before sending; only the success
                                // callback dismisses it.
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText responseText) {

                                ReturnValue = responseText.getResponseText();
                                // Cuts off an HTML page appended after the data. For
                                // "A,B~1,2~<!DOCTYPE html>..." the text becomes "A,B~1,2~". Text
                                // that begins with "<!DOCTYPE" (index 0) is kept whole.
                                int sAngleindex=ReturnValue.indexOf("<!DOCTYPE");
                                if (sAngleindex>0){
                                    ReturnValue=ReturnValue.substring(0,sAngleindex);
                                }
                                // Removes each blank-line pair so it does not end up inside a
                                // cell.
                                ReturnValue=ReturnValue.replace("\r\n\r\n","");

                                // Removes row 0 until the table is empty, so a new report never
                                // appends to the previous one.
                                while (TBL_OUTSTANDING.getChildCount() >= 1)
                                {
                                    TableRow row = (TableRow) TBL_OUTSTANDING.getChildAt(0);
                                    TBL_OUTSTANDING.removeView(row);
                                }

                                // A reply starting with "#" is a server message, shown in an alert
                                // instead of a table.
                                if (!ReturnValue.startsWith("#")) {
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, Boolean.valueOf(true));
                                    }else {
                                        String[] Job = {""};
                                        int Recvd = 0;
                                        try {
                                            // Each pass takes the text up to the next "~", splits
                                            // it on "," and draws it; pass 0 is the header. For
                                            // "BRANCH,AMT~X,10~" this draws [BRANCH, AMT] then [X,
                                            // 10] and stops on the empty rest. String.split drops
                                            // trailing empty cells, so "X,10,," gives only two
                                            // cells. If text remains without a "~", substring
                                            // throws and the rows drawn so far stay.
                                            while (ReturnValue.length() > 0) {
                                                int indexstr = ReturnValue.indexOf("~");
                                                Job = ReturnValue.substring(0, indexstr).split(",");
                                                if (Recvd == 0) {
                                                    Header = Job;
                                                }
                                                addDetailRowToTable(Job, Job.length, Recvd, TBL_OUTSTANDING, 1, "#F7F2E0");
                                                // Skips past the "~" just consumed.
                                                ReturnValue = ReturnValue.substring(indexstr + 1);
                                                Recvd = Recvd + 1;
                                            }
                                        } catch (Exception ee) {
                                            // Any parse or drawing error ends the loop and its
                                            // message is toasted.
                                            Toast.makeText(getActivity(), "" + ee.getMessage(), Toast.LENGTH_LONG).show();

                                        }
                                    }
                                }else {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", ReturnValue, Boolean.valueOf(true));
                                }

                                //dismissing the progress dialog
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception exception) {

                            }
                        })
                        .createRequet();
                // Runs preSendndRequestText, then calls onServerRespondsWithSuccess or
                // onExceptionOccured when the server answers.
                watchVolleyResponse.sendRequestText();

            }
        });

    }

    /**
     * Builds one TableRow from the cells in Job and appends it to TBL1. Row 0 (Recvd 0) is the
     * header, drawn dark with white text; on data rows even columns are tinted BGColor and
     * all-digit cells after column 0 are right-aligned. ParentChild picks Header (1) or SubHeader
     * (2) to find IMAGE1 to IMAGE3 columns, whose cells become links opening ShowImageView.
     * NoOfCols is the number of cells taken from Job.
     */
    public void addDetailRowToTable(String[]Job,int NoOfCols,int Recvd,TableLayout TBL1,int ParentChild,String BGColor){

        // Converts the dimension from pixels back to a density-independent number because
        // setTextSize(float) reads its argument as sp. For example 21 px at density 1.5 gives 14.
        int Textsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        View x = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        TableRow rv = (TableRow) x.findViewById(R.id.rowdefault);

        for (int i = 0; i < NoOfCols; i++) {
            View a = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView tv1 = (TextView) a.findViewById(R.id.txtdefault);
            tv1.setPadding(10, 10, 20, 10);

            if (i == 0) {
                tv1.setTextColor(Color.parseColor("#363636"));
                tv1.setGravity(Gravity.LEFT);
            } else {
                // Cells such as "12.5" or "-3" are not digits only, so they stay left-aligned.
                boolean Number = TextUtils.isDigitsOnly(Job[i].toString());
                tv1.setTextColor(Color.parseColor("#363636"));

                if (Number) {
                    tv1.setGravity(Gravity.RIGHT);
                } else {
                    tv1.setGravity(Gravity.LEFT);
                }
            }
            // Tints columns 0, 2, 4 and so on of data rows; the header row is left untinted.
            if (i % 2 == 0) {
                if (Recvd != 0) {
                    tv1.setBackgroundColor(Color.parseColor(BGColor));
                }
            }

            // Row background is set on every pass to the same value; only the header row turns
            // dark.
            if (Recvd == 0) {
                rv.setBackgroundColor(Color.parseColor("#363636"));
                tv1.setTextColor(Color.parseColor("#FFFFFF"));
                tv1.setTextSize(Textsize);
            } else {
                rv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv1.setTextSize(Textsize);
            }

            if (ParentChild==1){
                if (Header[i].equals("IMAGE1") || Header[i].equals("IMAGE2") || Header[i].equals("IMAGE3")) {
                    // Recvd != 0 keeps header cells plain; a value of two characters or fewer is
                    // treated as having no image.
                    if (Recvd != 0 && Job[i].toString().length() > 2) {
                        tv1.setClickable(true);
                        tv1.setMovementMethod(LinkMovementMethod.getInstance());
                        // The image address is a fixed base path followed by the cell value.
                        final String imagepath = "http://images.example/imageupload/HOLINE/" + Job[i].toString();

                        String text = "<font color=#FF0000><b>"+Job[i].toString()+"</b></font>";
                        // API 24 and later take the mode flag; older versions only have the
                        // one-argument fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            tv1.setText(Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            tv1.setText(Html.fromHtml(text));
                        }
                        // Opens ShowImageView with SHOW_DIALOG_ACTION, the image address as
                        // Imageurl and "." as details.
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ShowImageView.class);
                                intent.setAction(SHOW_DIALOG_ACTION);
                                intent.putExtra("Imageurl", imagepath);
                                intent.putExtra("details", ".");
                                startActivity(intent);
                            }
                        });

                    } else {
                        tv1.setText(Job[i].toString());
                    }
                }else {
                    tv1.setText(Job[i].toString());
                }
            }else {
                // Same image-link handling for popup rows, checked against SubHeader.
                if (SubHeader[i].equals("IMAGE1") || SubHeader[i].equals("IMAGE2") || SubHeader[i].equals("IMAGE3")){
                    if (Recvd!= 0 && Job[i].toString().length()>2) {
                        tv1.setClickable(true);
                        tv1.setMovementMethod(LinkMovementMethod.getInstance());
                        final String imagepath =  "http://images.example/imageupload/HOLINE/" + Job[i].toString();

                        String text = "<font color=#FF0000><b>"+Job[i].toString()+"</b></font>";
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            tv1.setText(Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            tv1.setText(Html.fromHtml(text));
                        }
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ShowImageView.class);
                                intent.setAction(SHOW_DIALOG_ACTION);
                                intent.putExtra("Imageurl", imagepath);
                                intent.putExtra("details", ".");
                                startActivity(intent);
                            }
                        });
                    }else {
                        tv1.setText(Job[i].toString());
                    }
                }else {
                    tv1.setText(Job[i].toString());
                }
            }

            // Drill-down applies only in "BRANCH WISE" mode, to column 0 of data rows in the
            // summary table; the first cell is taken as the branch name.
            if (RepType.equals("BRANCH WISE")){
                if (i==0 && Recvd!=0 && ParentChild==1) {
                    final int finalColIndex=i;

                    tv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String    BranchName = Job[0].toString();
                            initiatePopupWindowBranch(BranchName,Header[finalColIndex].toString());
                        }

                    });
                }
            }

            // The first header cell of any table built here exports TBL_OUTSTANDING to a file
            // named "HOLINE_" plus RepType, including when it is tapped in the popup.
            if (i==0 && Recvd==0){
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exportToExcel.createFile(getActivity(),TBL_OUTSTANDING,"HOLINE_"+RepType);
                    }
                });
            }

            // Adds the inflated txtview root, which contains tv1, to the row.
            rv.addView(a);
        }

        rv.setPadding(10, 10, 10, 10);
        // Each call appends, so rows appear in the order they are parsed.
        TBL1.addView(rv);
    }

    /**
     * Opens a focusable popup 50 px narrower and 200 px shorter than the screen, centred, with a
     * title row naming the branch. It then requests REPORT_ORDER 2 for that branch and draws the
     * reply into the popup's table through addDetailRowToTable with ParentChild 2. Any exception
     * while building the popup or starting the request is caught and ignored.
     */
    private void initiatePopupWindowBranch(String BranchName,String Header) {

        try {
            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // create a PopupWindow slightly smaller than the screen

            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            // Lookups go through layout because these views live in the popup, not the activity.
            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);

            txtMessage.setVisibility(View.GONE);

            Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);

            int HeaderFontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            getResources().getDimension(R.dimen.Text_SmallFont);
            float BtnHeight = getResources().getDisplayMetrics().density;

            // The title row is built in code rather than inflated, so it does not pass through
            // addDetailRowToTable styling.
            TableRow tr = new TableRow(getActivity().getBaseContext());
            tr.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.FILL_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            tr.setPadding(10, 0, 10, 0);
            tr.setGravity(Gravity.CENTER_VERTICAL);


            TextView tv1 = new TextView(getActivity().getBaseContext());
            tv1.setPadding(10, 20, 20, 20);
            tv1.setTextColor(Color.parseColor("#0000FF"));
            tv1.setGravity(Gravity.LEFT);

            tv1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

            tv1.setTextSize(HeaderFontSize);
            tv1.setText("BRANCHNAME : " + BranchName);

            TableRow.LayoutParams params = (TableRow.LayoutParams) tv1.getLayoutParams();
            // Span 10 lets the title stretch over up to ten columns of the data rows below it.
            params.span = 10;
            tv1.setLayoutParams(params);

            tr.addView(tv1);
            TBLDET.addView(tr);
            // For example "Searching X GC Details ..." for branch X.
            progressMessage="Searching "+BranchName +" GC Details ...";

            final String  ServerUrl_Direct=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";

            Map<String, String> params2 = new HashMap<>();
            params2.put("App","Booking");
            params2.put("CASE","HOLINE_OUTSTANDING");
            params2.put("REPTYPE",RepType);
            // RepType is still "BRANCH WISE" here, since the drill-down is only wired in that
            // mode.
            params2.put("REPORT_ORDER","2");
            params2.put("BRANCH",BranchName);
            params2.put("EMPID",GF.getEmpId().toString());
            params2.put("ABC",String.valueOf(Math.random()));
            WatchVolleyResponse watchVolleyResponse = WatchVolleyResponse.with(getActivity())
                    .toUrl(ServerUrl_Direct)
                    .withParams(params2)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            //showing the progress dialog
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText responseText) {

                            ReturnValue = responseText.getResponseText();
                            int sAngleindex=ReturnValue.indexOf("<!DOCTYPE");
                            if (sAngleindex>0){
                                ReturnValue=ReturnValue.substring(0,sAngleindex);
                            }
                            ReturnValue=ReturnValue.replace("\r\n\r\n","");

                            // TBLDET is not cleared because it was just inflated and holds only
                            // the title row; Recvd counts parsed rows only, so the first parsed
                            // row still gets header styling under the title.
                            if (!ReturnValue.startsWith("#")) {
                                if (ReturnValue.startsWith("#")) {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", ReturnValue, Boolean.valueOf(true));
                                }else {
                                    String[] SubJob = {""};
                                    int Recvd = 0;
                                    try {
                                        while (ReturnValue.length() > 0) {
                                            int indexstr = ReturnValue.indexOf("~");
                                            SubJob = ReturnValue.substring(0, indexstr).split(",");
                                            if (Recvd == 0) {
                                                SubHeader = SubJob;
                                            }

                                            // ParentChild 2 makes the row check image columns
                                            // against SubHeader and tint with the lighter colour.
                                            addDetailRowToTable(SubJob, SubJob.length, Recvd, TBLDET, 2, "#F2F2F2");

                                            ReturnValue = ReturnValue.substring(indexstr + 1);
                                            Recvd = Recvd + 1;
                                        }
                                    } catch (Exception ee) {
                                        Toast.makeText(getActivity(), "" + ee.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }else {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue, Boolean.valueOf(true));
                            }

                            //dismissing the progress dialog
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception exception) {

                        }
                    })
                    .createRequet();
            watchVolleyResponse.sendRequestText();


            // The close button dismisses the popup through the shared listener field.
            end_data_send_button.setOnClickListener(cancel_button_click_listener);


        } catch (Exception ex) {
        }

    }
    /**
     * Dismisses whichever popup pw refers to, which is the one opened most recently.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };
}
