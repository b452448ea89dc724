/*
 * Shows a load factor table for one branch, picked by state and then by branch name. Picking a
 * state from the spinner fills the branch auto-complete with a comma-separated list from
 * RepetativeClass.BRANCHList. The button posts the branch to the server and parses the reply into
 * table rows: records are split on "~" and fields on "$". A reply starting with "#" is shown as a
 * message instead. The fields ReturnValue and progressDialog are shared between the listeners, so
 * a request must have started before its response handler runs.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything is wired in onActivityCreated; onCreateView only inflates the layout, and
 * onResume/onPause switch the screen orientation lock.
 */
public class BranchLoadFactor extends Fragment {

    //<editor-fold defaultstate="collapsed" desc="Components">
    RepetativeClass BranchClass= new RepetativeClass();
    AutoCompleteTextView txtBranch;
    TableLayout  TBLTPTLFACTOR;
    Button btnTptLF;
    /**
     * Holds the branch list string in the spinner listener and the raw reply in the response
     * handler, so each use overwrites the other.
     */
    String ReturnValue;
    /**
     * Branch names from the last state selection, split from ReturnValue on commas.
     */
    String[] Arr;
    Spinner spnrstate;
    GlobalFunctions GF;
    /**
     * Built fresh in preSendndRequestText for every request and dismissed only inside the success
     * callback.
     */
    ProgressDialog progressDialog;
    /**
     * Set just before the request is built, because preSendndRequestText reads it when it creates
     * the progress dialog.
     */
    String progressMessage;
    String[] RValues;
    //</editor-fold>

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment machinery
        // adds the returned view itself.
        View objView =null;
        objView = inflater.inflate(R.layout.tpt_loadfactor,container,false);
        return objView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Locks the activity to portrait only while this fragment is in the foreground.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Gives the activity back to sensor-driven rotation when the fragment leaves the
        // foreground, undoing the lock from onResume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are looked up through the activity, so the fragment's view must already be
        // attached to the activity's hierarchy, which holds by the time onActivityCreated runs.
        spnrstate =(Spinner) getActivity().findViewById(R.id.spnrState);
        txtBranch =(AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
        btnTptLF =(Button) getActivity().findViewById(R.id.btnTPTLF);
        TBLTPTLFACTOR=(TableLayout) getActivity().findViewById(R.id.TBLTPTLFACTOR);

        // Needs the application object to be a GlobalFunctions instance, or this cast throws
        // ClassCastException before any listener is set.
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        // The branch box is sized in pixels from the screen width, for example 1080 - 300 = 780 px
        // on a 1080 px wide screen.
        txtBranch.setWidth( GF.getScreenwidth()-300);
        // The state names come from GF.getStateList() in the same order, so spinner position 0 is
        // the first entry of that array.
        List<String> list = Arrays.asList(GF.getStateList());
        ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(getActivity(),
                R.layout.spinneritem,list);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrstate.setAdapter(dataAdapter);
        spnrstate.setGravity(Gravity.LEFT);

        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id)
            {

                // Only the selected view shown in the closed spinner, which is child 0 of the
                // parent, is recoloured: red at position 0 and dark gray for any other position.
                if (position == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);

                }
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
                // Clears the typed branch and its suggestions, so a branch from the previous state
                // cannot be submitted under the new one.
                txtBranch.setText("");
                txtBranch.setAdapter(null);


                // Loads branches only when the selection is not the literal text "SELECT STATE";
                // the comparison is exact and case-sensitive.
                if(!spnrstate.getSelectedItem().equals("SELECT STATE")){

                    ReturnValue=BranchClass.BRANCHList(getActivity(), spnrstate.getSelectedItem().toString());

                    // An empty string splits into a one-element array holding "", so Arr[0] being
                    // empty marks a missing branch list rather than an out-of-bounds case.
                    Arr = ReturnValue.split(",");
                    if (Arr[0].equals("")) {
                        Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();

                    } else {

                        // Arrays.asList wraps Arr directly, so the adapter shows the branch names
                        // in the order BRANCHList returned them.
                        List<String> list = Arrays.asList(Arr);

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_list_item_1, android.R.id.text1,  list);

                        txtBranch.setAdapter(adapter);
                        // AutoCompleteTextView raises any threshold of 0 or less to 1, so
                        // suggestions appear after the first typed character.
                        txtBranch.setThreshold(0);

                        Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {

            }
        });



        btnTptLF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the soft keyboard, using the clicked button's window token, so it does not
                // cover the result table.
                if(v!=null){
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

                // Keeps the first two children (the header row and the empty row under it) and
                // removes everything after them, always taking index 2, so old results are gone
                // before a new request.
                while (TBLTPTLFACTOR.getChildCount() > 2) {
                    TableRow tr = (TableRow) TBLTPTLFACTOR.getChildAt(2);
                    TBLTPTLFACTOR.removeView(tr);
                }
                // Sends a request only when some branch text is present; the text is passed as
                // typed and is not checked against the loaded branch list.
                if(txtBranch.getText().length()>0){
                    progressMessage="Generating Load Factor";
                    // The endpoint is assembled from the scheme, IP and prefix held in
                    // GlobalFunctions, for example scheme + ip + "/" + prefix +
                    // "/Accounts/MobileApp-Job.aspx".
                    String url =GF.Serverhttp+GF.ServerIp+"/" +GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "LOADFACTOR");
                    params.put("BRANCH", txtBranch.getText().toString());
                    params.put("IMEINO",GF.getIMEINo().toString());
                    // Adds a random number so the parameter set differs on every call, even for
                    // the same branch.
                    params.put("ABC", String.valueOf(Math.random()));
                    // The builder chain has to end with createRequet() and then sendRequestText();
                    // the callbacks are set before the request is created.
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
                        public void onServerRespondsWithSuccess(MResultText Result) {
                            ReturnValue = Result.getResponseText();
                            Double TempVal=0.0;
                            // Cuts off anything from "<!DOCTYPE" onward when it appears after the
                            // start, e.g. "A$1$2$3$4~<!DOCTYPE html>..." becomes "A$1$2$3$4~"; a
                            // match at index 0 leaves the text unchanged.
                            int found=ReturnValue.indexOf("<!DOCTYPE");
                            if(found>0){
                                ReturnValue=ReturnValue.substring(0,found);
                            }
                            // Removes every double CRLF so blank-line padding cannot end up inside
                            // the first record's type field.
                            ReturnValue=ReturnValue.replace("\r\n\r\n","");



                            // Clears the rows again on arrival, keeping the two fixed rows, so
                            // only this reply's rows are shown.
                            while (TBLTPTLFACTOR.getChildCount() > 2) {
                                TableRow tr = (TableRow) TBLTPTLFACTOR.getChildAt(2);
                                TBLTPTLFACTOR.removeView(tr);
                            }
                            // The separator row added after the data rows uses these params to
                            // span four columns.
                            TableRow.LayoutParams span2_lp = new TableRow.LayoutParams();
                            span2_lp.span = 4;
                            // Divides the pixel dimension by the screen density to get a plain
                            // number that setTextSize later treats as sp, e.g. 24 px at density
                            // 2.0 gives 12.
                            int sdp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                            float sp =  getResources().getDisplayMetrics().density;
                            int sdp2 = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                            int sdp3 = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);
                            float sp3 =  getResources().getDisplayMetrics().density;



                            // A reply starting with "#" is a server message, so it is shown in a
                            // dialog and no rows are built; the progress dialog is closed first so
                            // the two do not stack.
                            if(ReturnValue.startsWith("#")){

                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                                builder1.setMessage(ReturnValue)
                                        .setTitle("Info")
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {

                                                    @Override
                                                    public void onClick(DialogInterface dialog, int arg1) {
                                                        dialog.cancel();
                                                    }
                                                });

                                AlertDialog alert = builder1.create();
                                alert.show();

                            }
                            else{
                                // Serial numbers start at 1 and count only the records parsed in
                                // this reply.
                                int srno=1;
                                try {

                                    // Records are separated by "~", fields within a record by "$"
                                    while(ReturnValue.length()>0){
                                        // Each pass takes the text up to the next "~", so every
                                        // record, including the last, must end with "~"; otherwise
                                        // indexOf gives -1, substring throws, and the catch below
                                        // reports it.
                                        found=ReturnValue.indexOf("~");
                                        String record =  ReturnValue.substring(0, found);
                                        int dollarPos = record.indexOf("$");
                                        // Four "$" cuts give type, total LR, inward and outward,
                                        // and the rest is the load factor; e.g. "FTL$10$4$6$0.60"
                                        // yields FTL, 10, 4, 6 and 0.60. A record with fewer than
                                        // four "$" throws here.
                                        String type = record.substring(0,dollarPos);
                                        record   = record.substring(dollarPos+1);

                                        dollarPos = record.indexOf("$");
                                        String totalLr = record.substring(0,dollarPos);
                                        record   = record.substring(dollarPos+1);

                                        dollarPos = record.indexOf("$");
                                        String inward = record.substring(0,dollarPos);
                                        record   = record.substring(dollarPos+1);

                                        dollarPos = record.indexOf("$");
                                        String outward = record.substring(0,dollarPos);

                                        record   = record.substring(dollarPos+1);
                                        String loadFactor= record;

                                        TableRow tr = new TableRow(getActivity().getBaseContext());
                                        // Rows take the table's layout width and a fixed height of
                                        // 80 px.
                                        tr.setLayoutParams(new TableLayout.LayoutParams(TBLTPTLFACTOR.getLayoutParams().width, 80));
                                        tr.setPadding(10,0,10,0);
                                        tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                        tr.setGravity(Gravity.CENTER_VERTICAL);

                                        /** Serial No Field **/

                                        TextView tvSrNo = new TextView(getActivity().getBaseContext());
                                        tvSrNo.setPadding(10, 10, 20, 10);
                                        tvSrNo.setTextColor(Color.parseColor("#0000FF"));
                                        tvSrNo.setGravity(Gravity.LEFT);
                                        tvSrNo.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                        tvSrNo.setTextSize(sdp2);

                                        /** Type Field **/
                                        TextView tvType = new TextView(getActivity().getBaseContext());
                                        tvType.setTextColor(Color.parseColor("#006666"));
                                        tvType.setPadding(10, 10, 20, 10);
                                        tvType.setGravity(Gravity.LEFT);
                                        tvType.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                        tvType.setTextSize(sdp2);




                                        /** Total LR Field **/
                                        TextView tvTLR = new TextView(getActivity().getBaseContext());
                                        tvTLR.setTextColor(Color.parseColor("#000000"));
                                        tvTLR.setPadding(10, 10, 20, 10);
                                        tvTLR.setGravity(Gravity.RIGHT);
                                        tvTLR.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                        tvTLR.setTextSize(sdp2);

                                        /** Inward Field **/
                                        TextView tvInward = new TextView(getActivity().getBaseContext());
                                        tvInward.setTextColor(Color.parseColor("#000000"));
                                        tvInward.setPadding(10, 10, 20, 10);
                                        tvInward.setGravity(Gravity.RIGHT);
                                        tvInward.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                        tvInward.setTextSize(sdp2);

                                        /** OutWard Field **/
                                        TextView tvOutward = new TextView(getActivity().getBaseContext());
                                        tvOutward.setTextColor(Color.parseColor("#000000"));
                                        tvOutward.setPadding(10, 10, 20, 10);
                                        tvOutward.setGravity(Gravity.RIGHT);
                                        tvOutward.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                        tvOutward.setTextSize(sdp2);


                                        /** Loadfactor Field **/
                                        TextView tvLoadFactor= new TextView(getActivity().getBaseContext());
                                        tvLoadFactor.setTextColor(Color.parseColor("#000000"));
                                        tvLoadFactor.setPadding(10, 10, 20, 10);
                                        tvLoadFactor.setGravity(Gravity.RIGHT);
                                        tvLoadFactor.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                        tvLoadFactor.setTextSize(sdp2);



                                        // The texts are shown exactly as received; no number
                                        // parsing or formatting takes place.
                                        tvSrNo.setText(String.valueOf(srno));
                                        tvType .setText(type);
                                        tvTLR .setText(totalLr);
                                        tvInward .setText(inward);
                                        tvOutward .setText(outward);
                                        tvLoadFactor .setText(loadFactor);


                                        // The order the views are added sets the column order:
                                        // serial, type, total LR, inward, outward, load factor.
                                        tr.addView(tvSrNo);
                                        tr.addView(tvType );
                                        tr.addView(tvTLR );
                                        tr.addView(tvInward );
                                        tr.addView(tvOutward );
                                        tr.addView(tvLoadFactor);

                                        TBLTPTLFACTOR.addView(tr);

                                        srno=srno+1;

                                        // Moves past this record's "~"; the loop stops when
                                        // nothing is left, which needs the reply to end with "~".
                                        ReturnValue = ReturnValue.substring(found+1);
                                    }

                                    // Adds a thin 2 px separator row, spanning four columns, after
                                    // the last data row.
                                    TableRow tr = new TableRow(getActivity().getBaseContext());
                                    tr.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                    TextView e1 = new TextView(getActivity().getBaseContext());
                                    e1.setTextColor(Color.parseColor("#f0f5f5"));
                                    e1.setHeight(2);
                                    tr.addView(e1,span2_lp);
                                    TBLTPTLFACTOR.addView(tr);





                                }catch(Exception ex){
                                    // Rows added before the failing record stay in the table; only
                                    // the exception message is shown in a toast.
                                    if(progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                    }

                                    Toast.makeText(getActivity(),""+ex.getMessage(),Toast.LENGTH_LONG).show();

                                }


                                // Runs after both normal parsing and the catch block; the
                                // isShowing check stops a second dismiss after the catch has
                                // already closed the dialog.
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                            }


                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                        }
                    }).createRequet().sendRequestText();
                }else{
                    // Reached when the branch box is empty, so no request is sent and the table,
                    // already cleared above, stays with only its first two rows.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("Branch Not Selected ... ")
                            .setTitle("Info")
                            .setIcon(R.drawable.digitalvrl)
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int arg1) {
                                          dialog.cancel();
                                        }
                                    });

                    AlertDialog alert = builder1.create();
                    alert.show();
                }
            }

        });



    }


}
