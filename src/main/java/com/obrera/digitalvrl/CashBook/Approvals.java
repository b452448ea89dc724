/*
 * Lets an employee review pending cash-book approval requests of a chosen type, tick rows, and
 * approve or cancel them against the AcParty server page. The spinner's choices depend on the
 * employee id and rights read from GlobalFunctions. Choosing a type calls displaydata, which
 * clears the table and rebuilds it through addDetailRowToTable from a reply made of "~"-terminated
 * records with comma-separated fields. The Approve and Cancel buttons walk the checked rows, pack
 * each into "key,value~" text and hand it to ApproveRequests, which removes the checked rows once
 * the server answers Approved or Cancelled. Row clicks open popups for remarks, cancel reasons or
 * collection details; these share the pw, TBLDET, progressDialog and ProgressMessage fields, so
 * only the most recent popup and request are tracked.
 */
package com.obrera.digitalvrl.CashBook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.Customer.TrackRoadlinesGC;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.ImagesOnTRNO;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.TPT.TPT_TSDetails;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single-screen activity. Its fields hold the views found in onCreate plus state shared between
 * the popups and the network callbacks below.
 */
public class Approvals extends Activity {
    /**
     * Used only as the action of the intents that open detail screens from row clicks.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    Spinner spnrApproval;
    TableLayout TBLCBApproval;
    Button btnApprove, btnCancel;
    GlobalFunctions GF;
    /**
     * The one popup currently tracked. Each initiate method replaces it, and
     * cancel_button_click_listener and the save callbacks dismiss whatever it holds at that
     * moment.
     */
    PopupWindow pw;
    /**
     * respText holds the last approve reply and ReturnValue the last popup-request reply.
     * ProgressMessage is the text the next preSendndRequestText shows, so callers set it just
     * before starting a request.
     */
    String respText, ReturnValue, ProgressMessage;
    /**
     * Shared by the approve, remarks, reason and ODA requests. Each preSendndRequestText assigns a
     * new dialog to it, and the success callbacks dismiss whichever dialog it holds then.
     */
    ProgressDialog progressDialog;
/**
 * Builds the rows of the ODA collection popup in initiatepopupODA.
 */
RepetativeClass RClass = new RepetativeClass();
    /**
     * Builds the spinner list for the signed-in employee and wires the Approve and Cancel buttons.
     * The table stays empty until a type other than SELECT TYPE is chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cb_approvals);
        spnrApproval = (Spinner) findViewById(R.id.spnrApproval);
        TBLCBApproval = (TableLayout) findViewById(R.id.TBLCBAPPROVAL);
        btnApprove = (Button) findViewById(R.id.btnApprove);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        // The application object is cast to GlobalFunctions; it supplies the employee id, rights,
        // IMEI, screen size and server address used throughout this screen.
        GF = (GlobalFunctions) getApplicationContext();
        // Lifts every StrictMode thread-policy check for this thread, so disk or network calls
        // made on the UI thread are not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Logs the employee and manager ids at error level on every start.
        Log.e("EMPID : ", GF.getEmpId().toString());
        Log.e("MANAGERID : ", String.valueOf(GF.getManagerId()));
        // Chosen once by employee id below. The first entry is always "SELECT TYPE", which
        // displaydata treats as no selection.
        List<String> approvalTypes;


        // Ids are compared as strings and the first matching branch wins. An employee matched by
        // no id, and whose rights value is not 500, falls through to the final default list.
        if (GF.getEmpId().toString().equals("13383") ){
        approvalTypes = Arrays.asList(
                "SELECT TYPE",
                "CASH TRANSFER",
                "VEHICLE MAINTENANCE",
                "OTHERS"

        );} else  if (GF.getEmpId().toString().equals("446") ||
                GF.getEmpId().toString().equals("1001736") || GF.getEmpId().toString().equals("50176") ){
            approvalTypes = Arrays.asList(
                    "SELECT TYPE",
                    "CRANE HIRE",
                    "ODA",
                    "DOOR DELIVERY",
                    "PAID ODA"

            );}
        else  if (GF.getEmpId().toString().equals("80") ) {
            approvalTypes = Arrays.asList(
                    "SELECT TYPE",
                    "TOLL EXPENCES"

            );
        }else  if (GF.getEmpId().toString().equals("486") ||
                GF.getEmpId().toString().equals("484") || GF.getEmpId().toString().equals("499")
                || GF.getEmpId().toString().equals("18921") ) {
            approvalTypes = Arrays.asList(
                    "SELECT TYPE",
                    "WORKSHOP LINEWORK PAYMENT",
                    "VEHICLE MAINTENANCE"
            );
        }else  if (GF.getEmpId().toString().equals("19901") ) {
            approvalTypes = Arrays.asList(
                    "SELECT TYPE",
                    "A/C PARTY EXPENSES"
            );
        }else  if (GF.getEmpId().toString().equals("705") || GF.getSUser()==500) {
            // Reached by employee id 705 or by a getSUser rights value of 500. This is the only
            // branch that looks at rights rather than the id alone.
            approvalTypes = Arrays.asList(
                    "SELECT TYPE",
                    "COMPUTER MAINTENANCE"

            );
        } else if ( GF.getEmpId().toString().equals("931")  || GF.getEmpId().toString().equals("1569")  ||
                GF.getEmpId().toString().equals("19570")   || GF.getEmpId().toString().equals("53750")

                ) {
            // The widest list, covering every type the other branches offer, for the four ids
            // tested above.
            approvalTypes = Arrays.asList(
                    "SELECT TYPE",
                    "DRIVER WELFARE",
                    "A/C PARTY EXPENSES",
                    "CASH TRANSFER",
                    "CONVEYANCE",
                    "CRANE HIRE",
                    "DOOR DELIVERY",
                    "LLH >.50/Kg",
                    "ODA",
                    "OTHERS",
                    "VEHICLE MAINTENANCE",
                    "WORKSHOP LINEWORK PAYMENT",
                    "TOLL EXPENCES",
                    "PAID ODA",
                    "PAID ODA BY DLY BRANCH",
                    "COMPUTER MAINTENANCE",
                    "CANCELLED CR",
                    "ODA REQUEST",
                    "BKG/DLY APPROVALS",
                    "BANK PAYMENTS"

            );
        }else{
            // Default list for all other employees. Each of its types also appears in the widest
            // list above.
            approvalTypes = Arrays.asList(
                    "SELECT TYPE",
                    "LLH >.50/Kg",
                    "CONVEYANCE",
                    "PAID ODA BY DLY BRANCH",
                    "CANCELLED CR",
                    "ODA REQUEST",
                    "BKG/DLY APPROVALS",
                    "BANK PAYMENTS"

            );
        }
        // Spinner rows use the app's spinneritem layout, while the open list uses the support
        // library's simple dropdown item.
        ArrayAdapter<String> ListAdapter =
                new ArrayAdapter<String>(this, R.layout.spinneritem, approvalTypes);
        ListAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrApproval.setAdapter(ListAdapter);
        // Any selection reloads the table, including the initial callback Android fires for
        // position 0 when the adapter is set.
        spnrApproval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {

                // getChildAt(0) of the spinner is the view showing the current selection; the
                // placeholder at position 0 is drawn blue and real types dark grey. The cast
                // assumes spinneritem's root is a TextView.
                if (position == 0) {
                    ((TextView) parentView.getChildAt(0)).setTextColor(Color.BLUE);
                } else {
                    ((TextView) parentView.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parentView.getChildAt(0)).setGravity(Gravity.LEFT);
                // Loads requests for the new type. For position 0, displaydata returns without a
                // request, so the previous rows stay in the table.
                displaydata();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Approve packs the checked rows into one string of "id,value~" records and sends it with
        // approve type "A".
        btnApprove.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Grows one record per checked row; it stays empty when nothing is ticked.
                String cnd = "";
                // Cancelled CR requests are not approved from here: the button only shows an
                // UPDATE REASON dialog and sends nothing. Such rows go through the Cancel button
                // instead.
                if (spnrApproval.getSelectedItem().toString().equals("CANCELLED CR")) {

                    new AlertDialogManager().showAlertDialog(Approvals.this, "Info", "UPDATE REASON", Boolean.valueOf(true));
                } else {
                    // Every approval kind goes to the same AcParty page; ApproveRequests picks the
                    // CASE from the spinner text.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";

                    if (spnrApproval.getSelectedItem().toString().equals("CLAIM NOT APPROVED")) {
                        new AlertDialogManager().showAlertDialog(Approvals.this, "info", "NOT AUTHORISED", Boolean.valueOf(true));

                    } else {
                        // Starts at 1 because child 0 is the header row built for k == 0, which
                        // has a PICK text view instead of a checkbox. In data rows, child 0 is the
                        // checkbox and child n + 1 shows field Job[n].
                        for (int i = 1, j = TBLCBApproval.getChildCount(); i < j; i++) {
                            View view = TBLCBApproval.getChildAt(i);

                            if (view instanceof TableRow) {
                                TableRow row = (TableRow) view;
                                // For account heads, only child 3 (Job[2]) of a checked row is
                                // sent, as "id~" with no value. The inner loop reaches n == 3 only
                                // when the row has more than three children.
                                if (spnrApproval.getSelectedItem().toString().equals("ACCOUNT HEAD")) {
                                    for (int n = 1, m = row.getChildCount(); n < m; n++) {

                                        if (n == 3) {
                                            if (((CheckBox) row.getChildAt(0)).isChecked())
                                                cnd = cnd + ((TextView) row.getChildAt(n)).getText().toString() + "~";


                                        }
                                    }

                                } else if (spnrApproval.getSelectedItem().toString().equals("PAID ODA")) {
                                    // PAID ODA sends child 11 (Job[10]) with the editable amount
                                    // in child 3, for example "T5,250~". Nothing here checks that
                                    // the amount is numeric or positive.
                                    if (((CheckBox) row.getChildAt(0)).isChecked())
                                        cnd = cnd + ((TextView) row.getChildAt(11)).getText().toString() + "," + ((EditText) row.getChildAt(3)).getText().toString() + "~";
                                } else if (spnrApproval.getSelectedItem().toString().equals("PAID ODA BY DLY BRANCH")) {
                                    // Same record shape as PAID ODA, but child 3 is a plain text
                                    // view for this type, because addDetailRowToTable makes column
                                    // 2 read-only for it.
                                    if (((CheckBox) row.getChildAt(0)).isChecked())
                                        cnd = cnd + ((TextView) row.getChildAt(11)).getText().toString() + "," + ((TextView) row.getChildAt(3)).getText().toString() + "~";
                                } else if (spnrApproval.getSelectedItem().toString().equals("CANCELLED CR") || spnrApproval.getSelectedItem().toString().equals("BKG/DLY APPROVALS")) {
                                    // Sends child 2 (Job[1]) and child 10 (Job[9]) as one pair.
                                    // For these types ApproveRequests later sends the pairs one
                                    // request at a time.
                                    if (((CheckBox) row.getChildAt(0)).isChecked())
                                        cnd = cnd + ((TextView) row.getChildAt(2)).getText().toString() + "," + ((TextView) row.getChildAt(10)).getText().toString() + "~";
                                } else {
                                    // The loop acts only at n == 10. It reads child 10 (Job[9]) as
                                    // the id when the row has at least eleven children, and does
                                    // nothing for shorter rows.
                                    for (int n = 8, m = row.getChildCount(); n < m; n++) {
                                        if (n == 10) {
                                            if (((CheckBox) row.getChildAt(0)).isChecked()) {
                                                String trnno = ((TextView) row.getChildAt(n)).getText().toString();
                                                String appval = "0";
                                                // These types read child 3 through TextView, which
                                                // also works where the cell is an EditText since
                                                // EditText extends TextView. All other types cast it
                                                // to EditText.
                                                if (spnrApproval.getSelectedItem().toString().equals("LLH >.50/Kg")
                                                        || spnrApproval.getSelectedItem().toString().equals("ODA REQUEST")
                                                        || spnrApproval.getSelectedItem().toString().equals("BANK PAYMENTS")) {

                                                    appval = ((TextView) row.getChildAt(3)).getText().toString();
                                                } else {
                                                    appval = ((EditText) row.getChildAt(3)).getText().toString();
                                                }
                                                // Only amounts that parse and exceed zero are sent.
                                                // Blanks or text throw NumberFormatException and the
                                                // row is silently left out: "0" or "abc" is skipped,
                                                // while "120.5" with id T9 gives "T9,120.5~".
                                                try {
                                                    if (Double.valueOf(appval) > 0)
                                                        cnd = cnd + trnno + "," + appval + "~";
                                                } catch (NumberFormatException e) {
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Shows the packed string before sending it. An empty cnd is still passed on.
                    Toast.makeText(Approvals.this, cnd, Toast.LENGTH_LONG).show();
                    ProgressMessage = "Approving Requests...";
                    // ApproveRequests reads ProgressMessage later, in preSendndRequestText, so the
                    // message must be set first, as on the line above.
                    ApproveRequests(url, cnd, GF.getEmpId().toString(), "A", spnrApproval.getSelectedItem().toString());
                }
            }
        });
        // Cancel collects checked rows like Approve, but every value is sent as "0". The request
        // goes out only after the YES/NO confirmation, with approve type "C".
        btnCancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Accumulates "id,value~" records for the checked rows, as in Approve.
                String cnd = "";
                for (int i = 1, j = TBLCBApproval.getChildCount(); i < j; i++) {
                    View view = TBLCBApproval.getChildAt(i);

                    if (view instanceof TableRow) {
                        TableRow row = (TableRow) view;
                        if (spnrApproval.getSelectedItem().toString().equals("ACCOUNT HEAD")) {
                            for (int n = 1, m = row.getChildCount(); n < m; n++) {

                                if (n == 3) {
                                    if (((CheckBox) row.getChildAt(0)).isChecked())
                                        cnd = cnd + ((TextView) row.getChildAt(n)).getText().toString() + "~";


                                }
                            }
                        } else if (spnrApproval.getSelectedItem().toString().equals("PAID ODA")) {
                            // Each checked row gives "id,0~"; for example, child 11 reading "T5"
                            // becomes "T5,0~".
                            if (((CheckBox) row.getChildAt(0)).isChecked()) {
                                String trno = ((TextView) row.getChildAt(11)).getText().toString();
                                String amt = ((EditText) row.getChildAt(3)).getText().toString();
                                cnd = cnd + trno + "," + "0" + "~";
                            }
                        } else if (spnrApproval.getSelectedItem().toString().equals("PAID ODA BY DLY BRANCH")) {
                            if (((CheckBox) row.getChildAt(0)).isChecked()) {
                                String trno = ((TextView) row.getChildAt(11)).getText().toString();
                                String amt = ((TextView) row.getChildAt(3)).getText().toString();
                                cnd = cnd + trno + "," + "0" + "~";
                            }
                        } else if (spnrApproval.getSelectedItem().toString().equals("CANCELLED CR") || spnrApproval.getSelectedItem().toString().equals("BKG/DLY APPROVALS")) {
                            // Cancelled CR and BKG/DLY rows send the same pair the Approve button
                            // builds. The server can tell cancel from approve only by APPROVETYPE.
                            if (((CheckBox) row.getChildAt(0)).isChecked())
                                cnd = cnd + ((TextView) row.getChildAt(2)).getText().toString() + "," + ((TextView) row.getChildAt(10)).getText().toString() + "~";
                        } else {
                            // As in Approve, this acts only at child 10, and it always sends "0"
                            // as the value, with no amount check.
                            for (int n = 8, m = row.getChildCount(); n < m; n++) {
                                if (n == 10) {
                                    if (((CheckBox) row.getChildAt(0)).isChecked()) {
                                        String trnno = ((TextView) row.getChildAt(n)).getText().toString();
                                        String appval = "0";
                                        if (spnrApproval.getSelectedItem().toString().equals("LLH >.50/Kg")
                                                || spnrApproval.getSelectedItem().toString().equals("BANK PAYMENTS")) {
                                            appval = ((TextView) row.getChildAt(3)).getText().toString();
                                        } else {
                                            appval = ((EditText) row.getChildAt(3)).getText().toString();
                                        }
                                        cnd = cnd + trnno + "," + "0" + "~";
                                    }
                                }
                            }
                        }
                    }
                }
                Toast.makeText(Approvals.this, cnd, Toast.LENGTH_LONG).show();
                ProgressMessage = "Cancelling Requests...";
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                // The YES/NO dialog cannot be dismissed by back or an outside touch, so the user
                // must choose.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Approvals.this);
                // Copied into a final local because the click listener below needs an effectively
                // final value.
                final String finalCnd = cnd;
                builder.setMessage("Cancelling Requests Continue ... (YES/NO)")
                        .setTitle("Info")
                        .setCancelable(false)
                        .setIcon(R.drawable.digitalvrl)
                        .setPositiveButton("YES",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        // Reads the spinner at click time, so the type used is
                                        // whatever is selected when YES is pressed.
                                        ApproveRequests(url, finalCnd, GF.getEmpId().toString(), "C", spnrApproval.getSelectedItem().toString());
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                android.app.AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }


    /**
     * Appends one row to the main table from one record's fields. An id of 0 makes the header row;
     * any other value makes a data row. Column controls depend on the selected spinner type, and
     * Approve, Cancel and ApproveRequests rely on child 0 of each data row being the checkbox and
     * child n + 1 showing Job[n].
     */
    public void addDetailRowToTable(String[] Job, int colCount, int id) {
        // Create a new row to be added.
        TextView tvObj = new TextView(this);
        // Replaced only when column 2 is editable. The checkbox listener captures whatever this
        // variable holds while column 0 is being built.
        EditText ObjEdt = new EditText(this);

        // Dividing the pixel dimension by density gives a dp-like number, which setTextSize then
        // treats as sp. For example, 24 px at density 2.0 gives 12.
        float px = this.getResources().getDimension(R.dimen.Text_HeaderFont);
        int HeaderFontSize = (int) (px / this.getResources().getDisplayMetrics().density);

        float px1 = this.getResources().getDimension(R.dimen.Text_SmallFont);
        int SmallFontSize = (int) (px1 / this.getResources().getDisplayMetrics().density);

        // Each row starts from the rowview layout's TableRow, so all rows share its styling.
        LayoutInflater ll = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View newView = ll.inflate(R.layout.rowview, null);
        final TableRow TBRow = (TableRow) newView.findViewById(R.id.rowdefault);
        for (int i = 0; i < colCount; i++) {

            LayoutInflater LIObj = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // In the header row an extra PICK cell goes first, so the header lines up with the
            // checkbox column of the data rows.
            if (id == 0) {
                if (i == 0) {
                    View newView1 = LIObj.inflate(R.layout.txtview, null);
                    tvObj = (TextView) newView1.findViewById(R.id.txtdefault);
                    tvObj.setPadding(10, 10, 20, 10);
                    tvObj.setBackgroundColor(Color.parseColor("#363636"));
                    tvObj.setTextColor(Color.parseColor("#FFFFFF"));
                    tvObj.setGravity(Gravity.LEFT);
                    tvObj.setTextSize(HeaderFontSize);
                    tvObj.setText("PICK");
                    TBRow.addView(newView1);
                }
                View newView1 = LIObj.inflate(R.layout.txtview, null);
                tvObj = (TextView) newView1.findViewById(R.id.txtdefault);
                tvObj.setPadding(10, 10, 20, 10);
                tvObj.setBackgroundColor(Color.parseColor("#363636"));
                tvObj.setTextColor(Color.parseColor("#FFFFFF"));
                tvObj.setGravity(Gravity.LEFT);
                tvObj.setTextSize(HeaderFontSize);
                tvObj.setText(Job[i].toString());
                TBRow.addView(newView1);
            } else {
                View newView1;
                // Column 2 becomes an editable EditText unless the type is one of these five. The
                // Approve handler reads that cell as child 3.
                if (i == 2 && !spnrApproval.getSelectedItem().toString().equals("LLH >.50/Kg") &&
                        !spnrApproval.getSelectedItem().toString().equals("PAID ODA BY DLY BRANCH") &&
                        !spnrApproval.getSelectedItem().toString().equals("CANCELLED CR") &&
                        !spnrApproval.getSelectedItem().toString().equals("BKG/DLY APPROVALS") &&
                        !spnrApproval.getSelectedItem().toString().equals("BANK PAYMENTS")
                ) {
                    newView1 = LIObj.inflate(R.layout.edittext, null);
                    ObjEdt = (EditText) newView1.findViewById(R.id.edtdefault);
                } else {
                    newView1 = LIObj.inflate(R.layout.txtview, null);
                    tvObj = (TextView) newView1.findViewById(R.id.txtdefault);
                }
                // Same condition repeated, to style whichever view was inflated above.
                if (i == 2 && !spnrApproval.getSelectedItem().toString().equals("LLH >.50/Kg")
                        && !spnrApproval.getSelectedItem().toString().equals("PAID ODA BY DLY BRANCH") &&
                        !spnrApproval.getSelectedItem().toString().equals("CANCELLED CR") &&
                        !spnrApproval.getSelectedItem().toString().equals("BKG/DLY APPROVALS") &&
                        !spnrApproval.getSelectedItem().toString().equals("BANK PAYMENTS")) {
                    ObjEdt.setPadding(10, 10, 20, 10);
                    ObjEdt.setTextColor(Color.parseColor("#363636"));
                    ObjEdt.setGravity(Gravity.LEFT);
                    ObjEdt.setTextSize(SmallFontSize);
                    ObjEdt.setText(Job[i].toString());

                } else {
                    tvObj.setPadding(10, 10, 20, 10);
                    tvObj.setTextColor(Color.parseColor("#363636"));
                    tvObj.setGravity(Gravity.LEFT);
                    // Even-numbered text columns get a shaded background; the editable column is
                    // never shaded.
                    if ((i % 2) == 0) tvObj.setBackgroundColor(Color.parseColor("#e9faea"));
                    tvObj.setTextSize(SmallFontSize);
                    tvObj.setText(Job[i].toString());
                }
                // The checkbox is added before column 0's text view. That is why the handlers
                // treat child 0 as the checkbox and shift every field index by one.
                if (i == 0) {
                    // Create the CheckBox

                    final CheckBox cBox = new CheckBox(getBaseContext());
                    cBox.setTextColor(Color.parseColor("#006666"));
                    cBox.setBackgroundColor(Color.parseColor("#ccd2d2"));
                    cBox.setLayoutDirection(1);
                    // A/C PARTY EXPENSES rows start ticked. setChecked runs before the listener is
                    // attached, so these rows are not highlighted and no popup opens.
                    if (spnrApproval.getSelectedItem().toString().equals("A/C PARTY EXPENSES")) {
                        cBox.setChecked(true);
                    }
                    final EditText finalObjEdt = ObjEdt;
                    // Ticking highlights the row and, for LLH or Cancelled CR, opens a popup for
                    // remarks or a cancel reason. Unticking only resets the background.
                    cBox.setOnCheckedChangeListener(
                            new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView,
                                                             boolean isChecked) {
                                    if (isChecked) {
                                        TBRow.setBackgroundColor(Color.parseColor("#F3F781"));
                                        // The LLH popup gets Job[9] and Job[10] as the TRNO/TSNO
                                        // pair, Job[2] as the amount, and Job[0] as the label
                                        // shown before "Rs.".
                                        if (spnrApproval.getSelectedItem().toString().equals("LLH >.50/Kg"))
                                            initiatePopupWindow(Job[9].toString(), Job[10].toString(), Job[2].toString(), Job[0].toString());
                                        else if (spnrApproval.getSelectedItem().toString().equals("CANCELLED CR")) {
                                            // The Cancelled CR popup gets Job[0] as branch, Job[1]
                                            // as LRNO, and Job[9], which is shown as the reason
                                            // and later sent as ID when saving.
                                            initiatePopupCRCANCEL(Job[0].toString(), Job[1].toString(), Job[4].toString(), Job[9].toString());
                                        }
                                    } else {
                                        TBRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    }
                                    finalObjEdt.setSelection(finalObjEdt.getText().length());

                                }
                            }
                    );
                    TBRow.addView(cBox);
                }

                // For these four types, tapping the first field shows Job[4] in a REASON dialog.
                if (i == 0 && (spnrApproval.getSelectedItem().toString().equals("VEHICLE MAINTENANCE")
                        || spnrApproval.getSelectedItem().toString().equals("WORKSHOP LINEWORK PAYMENT")
                        || spnrApproval.getSelectedItem().toString().equals("COMPUTER MAINTENANCE")
                        || spnrApproval.getSelectedItem().toString().equals("DRIVER WELFARE"))) {
                    tvObj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialogManager().showAlertDialog(Approvals.this, "REASON", Job[4].toString(), Boolean.valueOf(true));
                        }
                    });
                }
                // For driver welfare, column 3 holds a phone number, and tapping it dials.
                if (i == 3 && spnrApproval.getSelectedItem().toString().equals("DRIVER WELFARE")) {


                    final TextView finalTvObj1 = tvObj;
                    tvObj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A bare 10-digit number gets "91" in front, and the text view is
                            // updated too. For example, "0123456789" dials as "tel:+910123456789";
                            // a second tap leaves it unchanged because it then has 12 characters.
                            if (finalTvObj1.getText().length() == 10)
                                finalTvObj1.setText("91" + finalTvObj1.getText().toString());
                            Intent intent = new Intent(android.content.Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:+" + finalTvObj1.getText().toString().trim()));
                            // Dialling goes through GlobalFunctions.startCall with an ACTION_CALL
                            // intent.
                            GlobalFunctions.startCall(Approvals.this, intent);
                        }
                    });
                }
                // Column 10 holds a document number, and tapping it opens details. Cancelled CR
                // and BKG/DLY rows get no listener here.
                if (i == 10 && (!spnrApproval.getSelectedItem().toString().equals("CANCELLED CR") &&
                        !spnrApproval.getSelectedItem().toString().equals("BKG/DLY APPROVALS")
                )) {
                    final TextView finaltvObj = tvObj;
                    tvObj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (spnrApproval.getSelectedItem().toString().equals("ODA") ||
                                    spnrApproval.getSelectedItem().toString().equals("DOOR DELIVERY") ||
                                    spnrApproval.getSelectedItem().toString().equals("LLH >.50/Kg")){
                                // When an ODA row's column 10 reads "0", the collection popup is
                                // shown instead of TS details, for date Job[8], vehicle Job[16]
                                // and branch Job[17].
                                if (spnrApproval.getSelectedItem().toString().equals("ODA") && finaltvObj.getText().toString().equals("0")) {
                                    Toast.makeText(getApplicationContext(), "HI"+Job[8].toString()+"-"+Job[16].toString()+"-"+Job[17].toString(), Toast.LENGTH_LONG).show();
                                    initiatepopupODA(Job[8].toString(), Job[16].toString(), Job[17].toString());
                                } else {
                                    // Opens TS details, with the cell text passed as TSNO.
                                    Intent myIntent = new Intent(getApplicationContext(), TPT_TSDetails.class);
                                    myIntent.setAction(SHOW_DIALOG_ACTION);
                                    myIntent.putExtra("TSNO", finaltvObj.getText().toString());
                                    startActivity(myIntent);

                                }
                            }else{

                                // All other types treat column 10 as an LR number and open GC
                                // tracking.
                                Intent myIntent = new Intent(getApplicationContext(), TrackRoadlinesGC.class);
                                myIntent.setAction(SHOW_DIALOG_ACTION);
                                myIntent.putExtra("LRNO", finaltvObj.getText().toString());
                                startActivity(myIntent);
                            }
                        }
                    });
                }
                // For these types, column 9 holds the TRNO; tapping it opens its images, with the
                // type passed as APPTYPE.
                if (i == 9 && (spnrApproval.getSelectedItem().toString().equals("VEHICLE MAINTENANCE")
                        || spnrApproval.getSelectedItem().toString().equals("WORKSHOP LINEWORK PAYMENT") || spnrApproval.getSelectedItem().toString().equals("COMPUTER MAINTENANCE")
                        || spnrApproval.getSelectedItem().toString().equals("DRIVER WELFARE"))) {
                    final TextView finaltvObj = tvObj;
                    tvObj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent myIntent = new Intent(getApplicationContext(), ImagesOnTRNO.class);
                            myIntent.setAction(SHOW_DIALOG_ACTION);
                            myIntent.putExtra("TRNO", finaltvObj.getText().toString());
                            myIntent.putExtra("APPTYPE", spnrApproval.getSelectedItem().toString());
                            startActivity(myIntent);
                        }
                    });
                }
                // Column 12 is a phone number to dial for crane hire and A/C party expenses, with
                // the same 10-digit "91" rule. For other types it is only coloured red.
                if (i == 12){

                    if (spnrApproval.getSelectedItem().toString().equals("CRANE HIRE") || spnrApproval.getSelectedItem().toString().equals("A/C PARTY EXPENSES")) {
                        final TextView finaltvObj = tvObj;
                        tvObj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (finaltvObj.getText().toString().length()==10)finaltvObj.setText("91"+finaltvObj.getText().toString());
                                Intent intent = new Intent(android.content.Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:+" + finaltvObj.getText().toString().trim()));
                                GlobalFunctions.startCall(Approvals.this, intent);
                            }

                        });
                    }else{
                        tvObj.setTextColor(Color.parseColor("#FF0000"));
                    }
                }
                // The text or edit view is added after the checkbox for column 0, keeping the
                // child order the handlers depend on.
                TBRow.addView(newView1);
            }
        }

        // Rows are appended at the end, so callers must clear the table first, as displaydata
        // does.
        TBLCBApproval.addView(TBRow);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks portrait orientation while the screen is in front.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns to sensor-driven orientation when the screen leaves the front.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Posts one approval or cancellation. ID is the packed "id,value~" text, APPROVETYPE is "A" or
     * "C", and APPROVALTYPE is the spinner text that picks the CASE and parameter names. Cancelled
     * CR and BKG/DLY send only their first record per call and resend the rest after each success;
     * every other type sends the whole string at once.
     */
    private void ApproveRequests(String URL, String ID, String EMPID, String APPROVETYPE, String APPROVALTYPE) {
        Map<String, String> Params = new HashMap<String, String>();
        String rest = "";
        // These eight types share one CASE and send the packed string as TRNO.
        if (APPROVALTYPE.equals("LLH >.50/Kg") ||
                APPROVALTYPE.equals("VEHICLE MAINTENANCE") ||
                APPROVALTYPE.equals("CONVEYANCE") ||
                APPROVALTYPE.equals("TOLL EXPENCES") ||
                APPROVALTYPE.equals("WORKSHOP LINEWORK PAYMENT") ||
                APPROVALTYPE.equals("COMPUTER MAINTENANCE") ||
                APPROVALTYPE.equals("DRIVER WELFARE") ||
                APPROVALTYPE.equals("BANK PAYMENTS")
                ) {
            Params.put("App", "AcParty");
            Params.put("CASE", "APPROVECBFORLLH");
            Params.put("TRNO", ID);
            Params.put("EMPID", EMPID);
            Params.put("APPROVETYPE", APPROVETYPE);
            Params.put("IMEINo", GF.getIMEINo().toString());
            // ABC carries a fresh random number, so no two request bodies are identical.
            Params.put("ABC", String.valueOf(Math.random()));
        } else if (APPROVALTYPE.equals("ACCOUNT HEAD")) {
            Params.put("App", "AcParty");
            Params.put("CASE", "APPROVEHEAD");
            Params.put("HEADID", ID);
            Params.put("EMPID", EMPID);
            Params.put("APPROVETYPE", APPROVETYPE);
            Params.put("IMEINo", GF.getIMEINo().toString());
            Params.put("ABC", String.valueOf(Math.random()));
        } else if (APPROVALTYPE.equals("ODA REQUEST")) {
            Params.put("App", "AcParty");
            Params.put("CASE", "APPROVE_ODAREQUEST");
            Params.put("HEADID", ID);
            Params.put("EMPID", EMPID);
            Params.put("APPROVETYPE", APPROVETYPE);
            Params.put("ABC", String.valueOf(Math.random()));

        } else if (APPROVALTYPE.equals("CANCELLED CR")) {
            // Splits off the first record. For "L1,5~L2,6~", end is 5, rest is "L2,6~" and values
            // are ["L1", "5~"], so ID is sent with its "~". With no "~" at all, such as the empty
            // string when nothing is ticked, the method returns without sending.
            int end = ID.indexOf("~");
            if (end < 0) return;
            rest = ID.substring(end + 1);
            String values[] =ID.substring(0, end + 1).split(",");
            Params.put("App", "AcParty");
            Params.put("CASE", "APPROVE_CANC_CR");
            Params.put("LRNO", values[0]);
            Params.put("ID", values[1]);
            Params.put("EMPID", EMPID);
            Params.put("APPROVETYPE", APPROVETYPE);
            Params.put("IMEINo", GF.getIMEINo().toString());
            Params.put("ABC", String.valueOf(Math.random()));
        }  else if (APPROVALTYPE.equals("BKG/DLY APPROVALS")) {
            // Same one-record split as Cancelled CR, under its own CASE.
            int end = ID.indexOf("~");
            if (end < 0) return;
            rest = ID.substring(end + 1);
            String[] values =ID.substring(0, end + 1).split(",");
            Params.put("App", "AcParty");
            Params.put("CASE", "APPROVE_BKGDLY");
            Params.put("LRNO", values[0]);
            Params.put("ID", values[1]);
            Params.put("EMPID", EMPID);
            Params.put("APPROVETYPE", APPROVETYPE);
            Params.put("IMEINo", GF.getIMEINo().toString());
            Params.put("ABC", String.valueOf(Math.random()));
        } else if (APPROVALTYPE.equals("PAID ODA") || APPROVALTYPE.equals("PAID ODA BY DLY BRANCH")) {
            Params.put("App", "AcParty");
            Params.put("CASE", "APPROVEPAIDODA");
            Params.put("APPCONDITION", APPROVALTYPE);
            Params.put("IDVAL", ID);
            Params.put("EMPID", EMPID);
            Params.put("APPROVETYPE", APPROVETYPE);
            Params.put("IMEINo", GF.getIMEINo().toString());
            Params.put("ABC", String.valueOf(Math.random()));
        } else {
            Params.put("App", "AcParty");
            Params.put("CASE", "APPROVEWITHAMOUNT");
            Params.put("IDVAL", ID);
            Params.put("EMPID", EMPID);
            Params.put("APPROVETYPE", APPROVETYPE);
            Params.put("IMEINo", GF.getIMEINo().toString());
            Params.put("ABC", String.valueOf(Math.random()));
        }
        // Final copy of the unsent records for the callback. It is empty except for the two
        // one-at-a-time types.
        final String remaining = rest;
        WatchVolleyResponse.with(this)
                .toUrl(URL)
                .withParams(Params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // Creates a new dialog per request and stores it in the shared field that
                        // the success callback dismisses.
                        progressDialog = new ProgressDialog(Approvals.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        respText = resultText.getResponseText();
                        Double app = Double.valueOf(0.0);
                        // Drops any trailing HTML page. With "Approved\r\n\r\n<!DOCTYPE html>",
                        // pos is 12, leaving "Approved\r\n\r\n", which the replace below turns
                        // into "Approved". A reply that starts with "<!DOCTYPE" (pos 0) is kept
                        // whole.
                        int pos = respText.indexOf("<!DOCTYPE");
                        if (pos > 0) respText = respText.substring(0, pos);
                        respText = respText.replace("\r\n\r\n", "");

                        // The reply is always shown; rows are removed only when it starts with
                        // Approved or Cancelled.
                        new AlertDialogManager().showAlertDialog(Approvals.this, "Info", respText, Boolean.valueOf(true));
                        if (respText.startsWith("Approved") || respText.startsWith("Cancelled")){
                            // walk backwards so removing a row does not skip the next one
                            for (int i = TBLCBApproval.getChildCount() - 1; i >= 1; i--) {
                                View view = TBLCBApproval.getChildAt(i);

                                if (view instanceof TableRow) {
                                    TableRow row = (TableRow) view;

                                    // Runs once, with n == 0. A checked row is removed, and the
                                    // header at index 0 is never reached.
                                    for (int n = 0, m = 2; n < m; n++) {
                                        if (n == 0) {
                                            if (((CheckBox) row.getChildAt(0)).isChecked())
                                                TBLCBApproval.removeView(row);
                                        }
                                    }
                                }
                            }
                        }
                        // Dismissed before the next record is sent, since the next call's
                        // preSendndRequestText creates a new dialog.
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        // Each success handles one record, so "L1,5~L2,6~" takes two requests. The
                        // first success already removes every checked row, so later replies find
                        // none to remove.
                        if (remaining.length() > 0) ApproveRequests(URL, remaining, EMPID, APPROVETYPE, APPROVALTYPE);

                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {

                    }


                }).createRequet().sendRequestText();
    }

    /**
     * Shows the LLH remarks popup: a line with two ids, the amount line, a remarks box, and a SAVE
     * REMARKS button that calls RemarksSave with ID1 as TRNO. Any exception while building it is
     * caught and only printed.
     */
    private void initiatePopupWindow(String ID1, String ID2, String ID3, String AppType) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) findViewById(R.id.rltblpopwindow));
            // The popup is the screen width minus 50 wide and half the screen high. It is
            // focusable so the remarks box can take input.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() / 2, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtpopTitle = (TextView) layout.findViewById(R.id.txtMessage);
            // Stored in the shared TBLDET field; the rows below are added to this popup's table.
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            final Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);
            float px = this.getResources().getDimension(R.dimen.Text_HeaderFont);
            int HeaderFontSize = (int) (px / this.getResources().getDisplayMetrics().density);
            float px1 = this.getResources().getDimension(R.dimen.Text_SmallFont);
            int smallfontsize = (int) (px1 / this.getResources().getDisplayMetrics().density);
            TableRow rw = new TableRow(getBaseContext());
            rw.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            rw.setPadding(10, 0, 10, 0);
            rw.setGravity(Gravity.LEFT);
            TextView tvpopObj = new TextView(getBaseContext());
            tvpopObj.setPadding(10, 20, 20, 20);
            tvpopObj.setTextColor(Color.parseColor("#0000FF"));
            tvpopObj.setGravity(Gravity.LEFT);
            tvpopObj.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            tvpopObj.setTextSize(HeaderFontSize);
            tvpopObj.setText("TRNO / TSNO :" + ID1 + " / " + ID2);
            rw.addView(tvpopObj);
            TBLDET.addView(rw);

            TableRow rw1 = new TableRow(getBaseContext());
            rw1.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            rw1.setPadding(10, 0, 10, 0);
            rw1.setGravity(Gravity.LEFT);
            TextView tvpopObj1 = new TextView(getBaseContext());
            tvpopObj1.setPadding(10, 20, 20, 20);
            tvpopObj1.setTextColor(Color.parseColor("#0000FF"));
            tvpopObj1.setGravity(Gravity.LEFT);
            tvpopObj1.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            tvpopObj1.setTextSize(HeaderFontSize);
            tvpopObj1.setText(AppType + " Rs." + ID3);
            rw1.addView(tvpopObj1);
            TBLDET.addView(rw1);

            TableRow rw0 = new TableRow(getBaseContext());
            rw0.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            rw0.setPadding(10, 0, 10, 0);
            rw0.setGravity(Gravity.CENTER_VERTICAL);
            TextView tvpopObj0 = new TextView(getBaseContext());
            tvpopObj0.setPadding(10, 5, 20, 5);
            tvpopObj0.setTextColor(Color.parseColor("#FF0000"));
            tvpopObj0.setGravity(Gravity.LEFT);
            tvpopObj0.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            tvpopObj0.setTextSize(HeaderFontSize);
            tvpopObj0.setText("REMARKS : ");
            rw0.addView(tvpopObj0);
            TBLDET.addView(rw0);
            TableRow rw2 = new TableRow(getBaseContext());
            rw2.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            rw2.setPadding(10, 0, 10, 0);
            rw2.setGravity(Gravity.CENTER_VERTICAL);
             final EditText remarks1 = new EditText(getBaseContext());
            remarks1.setPadding(10, 5, 20, 5);
            remarks1.setTextColor(Color.parseColor("#000000"));
            remarks1.setGravity(Gravity.LEFT);
            remarks1.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            remarks1.setTextSize(HeaderFontSize);
            remarks1.setMinLines(3);
            remarks1.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            remarks1.setText("");
            rw2.addView(remarks1);
            TBLDET.addView(rw2);

            TableRow rw3 = new TableRow(getBaseContext());
            rw3.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            rw3.setPadding(10, 0, 10, 0);
            rw3.setGravity(Gravity.CENTER_VERTICAL);
            Button btn1 = new Button(getBaseContext());
            btn1.setPadding(10, 5, 20, 5);
            btn1.setTextColor(Color.parseColor("#00AA00"));
            btn1.setGravity(Gravity.CENTER);
            btn1.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            btn1.setTextSize(HeaderFontSize);
            btn1.setText("SAVE REMARKS");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty remarks do nothing and show no message.
                    if (remarks1.getText().length() > 0) {
                        ProgressMessage = "Saving Remarks...";
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                        RemarksSave(url, ID1, remarks1.getText().toString());
                    }
                }
            });
            rw3.addView(btn1);
            TBLDET.addView(rw3);

            // Shared listener that dismisses whatever popup pw holds.
            cancel_button.setOnClickListener(cancel_button_click_listener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses pw as it is at the time of the click. Each popup sets pw when it opens, so this is
     * the most recent popup.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    /**
     * Saves LLH remarks for a TRNO and shows the server reply in a dialog. A reply starting with
     * "#" keeps the popup open when OK is pressed; any other reply closes it.
     */
    private void RemarksSave(String URL, String ID, String Remarks) {
        Map<String, String> Params = new HashMap<String, String>();
        Params.put("App", "AcParty");
        Params.put("CASE", "SAVELLHREMARKS");
        Params.put("TRNO", ID);
        Params.put("REMARKS", Remarks);
        Params.put("EMPID", GF.getEmpId().toString());
        Params.put("IMEINO", GF.getIMEINo().toString());
        Params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(this)
                .toUrl(URL)
                .withParams(Params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(Approvals.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        ReturnValue = resultText.getResponseText();
                        String[] values = {""};
                        int pos = ReturnValue.indexOf("<!DOCTYPE");
                        if (pos > 0) ReturnValue = ReturnValue.substring(0, pos);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Approvals.this);
                        builder.setMessage(ReturnValue)
                                .setTitle("Info")
                                .setCancelable(false)
                                .setIcon(R.drawable.digitalvrl)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int id) {
                                                // A "#" reply leaves the popup open, with the typed
                                                // remarks still in it.
                                                if (!ReturnValue.startsWith("#")) pw.dismiss();
                                                dialog.cancel();
                                            }
                                        });

                        android.app.AlertDialog alert = builder.create();
                        alert.show();
                        // The progress dialog closes right after the reply dialog appears, not
                        // when OK is pressed.
                        if (progressDialog.isShowing()) progressDialog.dismiss();

                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {

                    }


                }).createRequet().sendRequestText();
    }

    /**
     * Cancelled CR reason popup: shows branch ID1, LRNO ID2 and the current reason ID4, then posts
     * the typed text as REASON, with ID4 as ID and ID2 as LRNO. After a reply not starting with
     * "#", OK closes the popup; it always reloads the list.
     */
    private void initiatePopupCRCANCEL(String ID1, String ID2, String ID3, String ID4) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) findViewById(R.id.rltblpopwindow));
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() / 2, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtpopTitle = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            HorizontalScrollView HScroll = (HorizontalScrollView) layout.findViewById(R.id.HScroll);
            // The title is hidden and the scroll view is sized to the popup, so the rows fill it.
            txtpopTitle.setVisibility(View.GONE);

            HScroll.setLayoutParams(new FrameLayout.LayoutParams(pw.getWidth(), pw.getHeight()));

            final Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);
            float px = this.getResources().getDimension(R.dimen.Text_HeaderFont);
            int HeaderFontSize = (int) (px / this.getResources().getDisplayMetrics().density);
            float px1 = this.getResources().getDimension(R.dimen.Text_SmallFont);
            int smallfontsize = (int) (px1 / this.getResources().getDisplayMetrics().density);
            TableRow rw = new TableRow(getBaseContext());
            rw.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            rw.setPadding(10, 0, 10, 0);
            rw.setGravity(Gravity.LEFT);
            TextView tvpopObj = new TextView(getBaseContext());
            tvpopObj.setPadding(10, 20, 20, 20);
            tvpopObj.setTextColor(Color.parseColor("#0000FF"));
            tvpopObj.setGravity(Gravity.LEFT);
            tvpopObj.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            tvpopObj.setTextSize(HeaderFontSize);
            tvpopObj.setText("BRANCH :" + ID1);
            rw.addView(tvpopObj);
            TBLDET.addView(rw);

            TableRow rw1 = new TableRow(getBaseContext());
            rw1.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            rw1.setPadding(10, 0, 10, 0);
            rw1.setGravity(Gravity.LEFT);
            TextView tvpopObj1 = new TextView(getBaseContext());
            tvpopObj1.setPadding(10, 20, 20, 20);
            tvpopObj1.setTextColor(Color.parseColor("#0000FF"));
            tvpopObj1.setGravity(Gravity.LEFT);
            tvpopObj1.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            tvpopObj1.setTextSize(HeaderFontSize);
            tvpopObj1.setText("LRNO ." + ID2);
            rw1.addView(tvpopObj1);
            TBLDET.addView(rw1);

            TableRow rw0 = new TableRow(getBaseContext());
            rw0.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            rw0.setPadding(10, 0, 10, 0);
            rw0.setGravity(Gravity.CENTER_VERTICAL);
            TextView tvpopObj0 = new TextView(getBaseContext());
            tvpopObj0.setPadding(10, 5, 20, 5);
            tvpopObj0.setTextColor(Color.parseColor("#FF0000"));
            tvpopObj0.setGravity(Gravity.LEFT);
            tvpopObj0.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            tvpopObj0.setTextSize(HeaderFontSize);
            tvpopObj0.setText("REASON : " + ID4);
            rw0.addView(tvpopObj0);
            TBLDET.addView(rw0);
            TableRow rw2 = new TableRow(getBaseContext());
            rw2.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            rw2.setPadding(10, 0, 10, 0);
            rw2.setGravity(Gravity.CENTER_VERTICAL);
            final EditText remarks1 = new EditText(getBaseContext());
            remarks1.setPadding(10, 5, 20, 5);
            remarks1.setTextColor(Color.parseColor("#000000"));
            remarks1.setGravity(Gravity.LEFT);
            remarks1.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            remarks1.setTextSize(HeaderFontSize);
            remarks1.setMinLines(3);
            remarks1.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            remarks1.setText("");
            rw2.addView(remarks1);
            TBLDET.addView(rw2);

            TableRow rw3 = new TableRow(getBaseContext());
            rw3.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            rw3.setPadding(10, 0, 10, 0);
            rw3.setGravity(Gravity.CENTER_VERTICAL);
            Button btn1 = new Button(getBaseContext());
            btn1.setPadding(10, 5, 20, 5);
            btn1.setTextColor(Color.parseColor("#00AA00"));
            btn1.setGravity(Gravity.CENTER);
            btn1.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            btn1.setTextSize(HeaderFontSize);
            btn1.setText("SAVE REASON");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text sends nothing.
                    if (remarks1.getText().length() > 0) {
                        ProgressMessage = "Saving Reason...";
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                        Map<String, String> Params = new HashMap<String, String>();
                        Params.put("App", "AcParty");
                        Params.put("CASE", "SAVECR_CANCELREASON");
                        Params.put("ID", ID4);
                        Params.put("LRNO", ID2);
                        Params.put("REASON", remarks1.getText().toString());
                        Params.put("EMPID", GF.getEmpId().toString());
                        Params.put("IMEINO", GF.getIMEINo().toString());
                        Params.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse.with(Approvals.this)
                                .toUrl(url)
                                .withParams(Params)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        progressDialog = new ProgressDialog(Approvals.this);
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(ProgressMessage);
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText resultText) {
                                        ReturnValue = resultText.getResponseText();
                                        String[] values = {""};
                                        int pos = ReturnValue.indexOf("<!DOCTYPE");
                                        if (pos > 0) ReturnValue = ReturnValue.substring(0, pos);
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Approvals.this);
                                        builder.setMessage(ReturnValue)
                                                .setTitle("Info")
                                                .setCancelable(false)
                                                .setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK",
                                                        new DialogInterface.OnClickListener() {

                                                            public void onClick(DialogInterface dialog, int id) {
                                                                if (!ReturnValue.startsWith("#")) pw.dismiss();
                                                                dialog.cancel();
                                                                // Reloads the table for the current type, which also
                                                                // clears every tick and highlight.
                                                                displaydata();
                                                            }
                                                        });

                                        android.app.AlertDialog alert = builder.create();
                                        alert.show();
                                        if (progressDialog.isShowing()) progressDialog.dismiss();

                                    }

                                    @Override
                                    public void onExceptionOccured(Exception ex) {

                                    }


                                }).createRequet().sendRequestText();
                    }
                }
            });
            rw3.addView(btn1);
            TBLDET.addView(rw3);
            cancel_button.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the table for the selected type. The reply is a series of records, each ending in
     * "~" with fields split on ","; the first becomes the header and the rest data rows. With
     * "SELECT TYPE" selected, nothing is sent and the table is left as it is.
     */
    private void displaydata() {
        if (!spnrApproval.getSelectedItem().toString().equals("SELECT TYPE")) {
            // The path segment here is fixed rather than taken from GF.ServerPrefix, as the other
            // requests do.
            String URL = GF.Serverhttp + GF.ServerIp + "/vrl/Accounts/MobileApp-AcParty.aspx";
            ProgressMessage = "pl wait..... Loading.";
            Map<String, String> Params = new HashMap<String, String>();
            Params.put("App", "AcParty");
            Params.put("CASE", "CBAPPROVALS");
            Params.put("APPROVAL", spnrApproval.getSelectedItem().toString());
            Params.put("EMPID", GF.getEmpId().toString());
            Params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
            // RIGHTS carries the getSUser value, and BRANCHID the user's branch.
            Params.put("RIGHTS", String.valueOf(GF.getSUser()));
            Params.put("IMEINO", GF.getIMEINo().toString());
            Params.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(Approvals.this)
                    .toUrl(URL)
                    .withParams(Params)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        // This callback's own field shadows the activity's progressDialog. Popups
                        // that replace the shared field therefore do not change which dialog this
                        // callback dismisses.
                        private ProgressDialog progressDialog;

                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(Approvals.this);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();

                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText resultText) {
                            String result = resultText.getResponseText();
                            int index = result.indexOf("<!DOCTYPE");
                            String cnd = result;
                            if (index > 0) {
                                cnd = result.substring(0, index);
                            }
                            cnd = cnd.replace("\r\n\r\n", "");
                            // Removes child 0 until the table is empty, header included. The cast
                            // assumes every child is a TableRow, as addDetailRowToTable adds.
                            int NoRows = TBLCBApproval.getChildCount();
                            while (NoRows >= 1) {
                                TableRow row = (TableRow) TBLCBApproval.getChildAt(0);
                                TBLCBApproval.removeView(row);
                                NoRows = TBLCBApproval.getChildCount();
                            }
                            // A reply starting with "#" is a server message shown as a toast, and
                            // the table stays empty.
                            if (cnd.startsWith("#")) Toast.makeText(Approvals.this, cnd, Toast.LENGTH_LONG).show();
                            else {
                                String[] values = {""};
                                if (cnd.startsWith("#"))
                                    new AlertDialogManager().showAlertDialog(Approvals.this, "Info", cnd, Boolean.valueOf(true));
                                else {
                                    try {
                                        int k = 0;
                                        // For example, "H1,H2~a,b~" gives header [H1, H2] with k
                                        // 0, then data [a, b] with k 1, and ends when cnd is
                                        // empty. Text after the last "~" makes indexOf return -1,
                                        // so substring throws; the catch toasts the message and
                                        // the rows built so far remain.
                                        while (cnd.length() > 0) {
                                            int pos = cnd.indexOf("~");
                                            values = cnd.substring(0, pos).split(",");
                                            addDetailRowToTable(values, values.length, k);
                                            cnd = cnd.substring(pos + 1);
                                            k++;
                                        }


                                    } catch (Exception ex) {
                                        Toast.makeText(Approvals.this, ex.getMessage() + "", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            // Closed after parsing, whether or not any rows were built.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                            // On failure the dialog is closed and nothing else is shown.
                            progressDialog.dismiss();
                        }
                    }).createRequet().sendRequestText();

        }

    }
    /**
     * Table inside the most recently opened popup. Each initiate method reassigns it, and the ODA
     * reply adds its rows to whatever it holds when the reply arrives.
     */
    TableLayout TBLDET;
    /**
     * ODA collection popup: shows branch ID3, then asks the Booking page for collection GC details
     * for date ID1, vehicle ID2 and branch ID3. It adds one row per "~" record, built by
     * RepetativeClass. Any exception while building the popup is swallowed.
     */
    private void initiatepopupODA(String ID1,String ID2, String ID3) {

        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) findViewById(R.id.rltblpopwindow));
            // Taller than the other popups: the screen height minus 200.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtpopTitle = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtpopTitle.setVisibility(View.GONE);


            final Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);
            float pxh = this.getResources().getDimension(R.dimen.Text_HeaderFont);
            int HeaderFontSize = (int) (pxh / this.getResources().getDisplayMetrics().density);
            float px = this.getResources().getDimension(R.dimen.Text_SmallFont);
            int smallfontsize = (int) (px / this.getResources().getDisplayMetrics().density);
            float px1 = this.getResources().getDisplayMetrics().density;
            TableRow rw = new TableRow(getBaseContext());
            rw.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rw.setPadding(10, 0, 10, 0);
            rw.setGravity(Gravity.CENTER_VERTICAL);

            TextView tvpopObj = new TextView(getBaseContext());
            tvpopObj.setPadding(10, 20, 20, 20);
            tvpopObj.setTextColor(Color.parseColor("#0000FF"));
            tvpopObj.setGravity(Gravity.LEFT);
            tvpopObj.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tvpopObj.setTextSize(HeaderFontSize);
            tvpopObj.setText("BRANCHID ." + ID3);
            // Spans ten columns, so the branch line does not widen the first column of the detail
            // rows below.
            TableRow.LayoutParams params = (TableRow.LayoutParams) tvpopObj.getLayoutParams();
            params.span = 10;
            tvpopObj.setLayoutParams(params);
            rw.addView(tvpopObj);


            TBLDET.addView(rw);

            // Set before the request so that preSendndRequestText shows the collection date.
            ProgressMessage = "Loading " + ID1 + " Collection GC details...";
            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
            Map<String, String> Params = new HashMap<String, String>();
            Params.put("App", "Booking");
            Params.put("CASE", "COLLECTION_GCDETAILS");
            Params.put("COLLDATE", ID1);
            Params.put("BRANCHID", ID3);
            Params.put("EMPID", GF.getEmpId().toString());
            Params.put("VEHID",ID2);
            Params.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(this)
                    .toUrl(url)
                    .withParams(Params)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(Approvals.this);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText resultText) {
                            try {
                                ReturnValue = resultText.getResponseText();
                                int pos = ReturnValue.indexOf("<!DOCTYPE");
                                if (pos > 0) ReturnValue = ReturnValue.substring(0, pos);
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                // A "#" reply is a server message shown in a dialog, and no rows
                                // are added.
                                if (ReturnValue.startsWith("#"))
                                    new AlertDialogManager().showAlertDialog(Approvals.this, "Info", ReturnValue, Boolean.valueOf(true));
                                else if (ReturnValue.startsWith("#")) {
                                    new AlertDialogManager().showAlertDialog(Approvals.this, "Info", ReturnValue, Boolean.valueOf(true));


                                } else {
                                    String[] values = {""};
                                    int k = 0;
                                    try {
                                        // Same "~" and "," parsing as displaydata, with k 0 passed
                                        // for the first record. A trailing fragment without "~"
                                        // throws and is reported by the inner catch.
                                        while (ReturnValue.length() > 0) {
                                            int pos1 = ReturnValue.indexOf("~");
                                            values = ReturnValue.substring(0, pos1).split(",");
                                            // The COLL_ODA mode and the colour string are passed
                                            // to RepetativeClass, which returns the finished row
                                            // view.
                                            View addview = RClass.addDetailRowToTable(values, values.length, k, Approvals.this, "COLL_ODA","#F5F6CE");
                                                TBLDET.addView(addview);
                                            ReturnValue = ReturnValue.substring(pos1 + 1);
                                            k++;
                                        }


                                    } catch (Exception ex) {
                                        Toast.makeText(Approvals.this,ex.getMessage() + "" , Toast.LENGTH_LONG).show();
                                    }

                                }

                                // Closed after the rows are added or the message is shown.
                                if (progressDialog.isShowing()) progressDialog.dismiss();
                            } catch (Exception ex) {
                                Toast.makeText(Approvals.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }


                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                        }


                    }).createRequet().sendRequestText();


            // The close button dismisses through pw, which at this point holds this popup.
            cancel_button.setOnClickListener(cancel_button_click_listener);
        } catch (Exception ex) {

        }
    }
}
