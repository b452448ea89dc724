/*
 * Fetches a list of records from the configured server, draws it into a table, and highlights the
 * cells that contain a typed search text. After the host activity is created, one POST-style
 * request goes through WatchVolleyResponse, and its callbacks show a progress dialog and then
 * parse the reply. The reply text is split into records on "~" and into fields on "$". Consecutive
 * records with the same first field share one bold heading row, followed by detail rows of four
 * cells. The find button only recolours cells already in the table, so it has an effect only once
 * the response has filled the table.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class GPA_Holders extends Fragment {

    /**
     * Search text that the find button looks for, matched case-sensitively as a substring of each
     * cell's text.
     */
    EditText edtkey;
    Button btnFind;
    /**
     * Holds the raw reply text, which the parse loop then shortens record by record until it is
     * empty.
     */
    String ReturnValue = "";

    /**
     * Created and shown in preSendndRequestText and dismissed at the end of
     * onServerRespondsWithSuccess.
     */
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    String progressMessage;
    /**
     * Child 0 is left untouched by both clearing and searching; every row this class adds is
     * appended after it.
     */
    TableLayout TBLGPA;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.vts_gpaholders, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity rather than the fragment's own view, which
        // works only because by onActivityCreated the inflated layout is already attached to the
        // activity's hierarchy.
        edtkey = (EditText) getActivity().findViewById(R.id.edtKey);
        btnFind = (Button) getActivity().findViewById(R.id.btnfind);
        TBLGPA = (TableLayout) getActivity().findViewById(R.id.TBLGPA);
        // The application object must be a GlobalFunctions, or this cast throws
        // ClassCastException.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        progressMessage = "Loading GPA List";
        // Built from the scheme, host and path prefix held on the application object.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        Map param = new HashMap();

        param.put("App", "JobShop");
        param.put("CASE", "GPALIST");
        // A fresh random number, so the parameter set differs on every request.
        param.put("ABC", String.valueOf(Math.random()));

        // createRequet must come before sendRequestText; the anonymous ResponseText receives the
        // pre-send, success and exception callbacks.
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(param).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                // Not cancelable, so the user waits until the success path dismisses it.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText results) {
                if (getActivity() == null) return; // the screen was left or rotated meanwhile
                ReturnValue = results.getResponseText();
                Double dlVale = 0.0;

                // Drops any HTML page the server appended after the data; a reply that starts with
                // "<!DOCTYPE" (p == 0) is left uncut.
                int p = ReturnValue.indexOf("<!DOCTYPE");
                if (p > 0) {
                    ReturnValue = ReturnValue.substring(0, p);
                }
                // Removes blank-line pairs so they do not end up inside the first or last field.
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                // Removes child 1 repeatedly until only two children remain, so the first and the
                // current last child survive. Example: 7 children become 2 after 5 removals.
                while (TBLGPA.getChildCount() > 2) {
                    TableRow Record = (TableRow) TBLGPA.getChildAt(1);
                    TBLGPA.removeView(Record);
                }


                TableRow.LayoutParams params = new TableRow.LayoutParams();
                // Lets the closing separator line span all four detail columns.
                params.span = 4;

                // Converts the dimension from pixels back to density-independent units, because
                // setTextSize takes scaled-pixel units. For example, 24 px at density 1.5 gives
                // 16.
                int SpnTxt_HeaderFont = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                int SpnTxt_SmallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                String SpnTxt_SmallerFont = "" + getResources().getDimension(R.dimen.Text_SmallerFont);

                float scale = getResources().getDisplayMetrics().density;

                // A reply starting with "#" is a server message, shown as-is in a dialog; the
                // table stays empty because it was already cleared.
                if (ReturnValue.startsWith("#")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(ReturnValue)
                            .setTitle("Info")
                            .setIcon(R.drawable.digitalvrl)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {
                    // Heading value of the group currently being drawn; it starts empty so the
                    // first record always gets a heading row.
                    String Gpaid = "";
                    // Records are separated by "~", fields by "$"
                    try {
                        // Each pass consumes exactly one "~"-terminated record. Example:
                        // "G1$Op$C1$Nm$9876543210~" yields GPAID G1, operator Op, code C1, name Nm
                        // and phone 9876543210.
                        while (ReturnValue.length() > 0) {
                            int p1 = ReturnValue.indexOf("~");
                            // If the remaining text has no "~", p1 is -1 and substring throws. The
                            // catch below reports this, and rows drawn so far stay in the table.
                            String record = ReturnValue.substring(0, p1);
                            p = record.indexOf("$");
                            String GPAID = record.substring(0, p);
                            record = record.substring(p + 1);
                            p = record.indexOf("$");
                            String GPAOPERATOR = record.substring(0, p);
                            record = record.substring(p + 1);
                            p = record.indexOf("$");
                            String MGPACODE = record.substring(0, p);
                            record = record.substring(p + 1);
                            p = record.indexOf("$");
                            String MGPANAME = record.substring(0, p);
                            // The phone takes everything after the fourth "$", so any further "$"
                            // characters remain part of it.
                            String PhoneNo = record.substring(p + 1);

                            // A heading row is added only when the first field changes from the
                            // previous record. Records with the same heading must therefore arrive
                            // consecutively to share one heading row; otherwise the heading
                            // repeats.
                            if (!Gpaid.equals(GPAID)) {
                                //row
                                TableRow row = new TableRow(getActivity().getBaseContext());
                                // A fixed height of 80 pixels, and the same width value the table
                                // itself was given in its layout parameters.
                                TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(TBLGPA.getLayoutParams().width, 80);
                                row.setLayoutParams(trParams);
                                row.setPadding(10, 10, 10, 0);
                                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                row.setGravity(Gravity.LEFT);
                                TextView tvGPA = new TextView(getActivity().getBaseContext());
                                tvGPA.setPadding(5, 5, 5, 5);
                                tvGPA.setTextColor(Color.parseColor("#000000"));
                                tvGPA.setGravity(Gravity.LEFT);
                                tvGPA.setTypeface(tvGPA.getTypeface(), Typeface.BOLD);
                                TableRow.LayoutParams trParams1 = new TableRow.LayoutParams(TBLGPA.getLayoutParams().width, 80);
                                tvGPA.setLayoutParams(trParams1);
                                tvGPA.setTextSize(SpnTxt_HeaderFont);
                                tvGPA.setText(GPAID);
                                row.addView(tvGPA);
                                TableRow trline = new TableRow(getActivity().getBaseContext());
                                trline.setBackgroundColor(Color.parseColor("#e0ebeb"));

                                TextView tvLine = new TextView(getActivity().getBaseContext());
                                tvLine.setTextColor(Color.parseColor("#f0f5f5"));
                                tvLine.setHeight(2);
                                trline.addView(tvLine);
                                // The heading row always has one child, the bold TextView; the
                                // find handler relies on that count to tell heading rows from
                                // detail rows.
                                TBLGPA.addView(row);
                                TBLGPA.addView(trline);
                                Gpaid = GPAID;
                            }

                            //row
                            TableRow row = new TableRow(getActivity().getBaseContext());
                            // Detail row with the same width, height, padding and white background
                            // as a heading row.
                            TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(TBLGPA.getLayoutParams().width, 80);
                            row.setLayoutParams(trParams);
                            row.setPadding(10, 10, 10, 0);
                            row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            row.setGravity(Gravity.LEFT);

                            TextView tvGPACODE = new TextView(getActivity().getBaseContext());
                            tvGPACODE.setPadding(5, 5, 5, 5);
                            tvGPACODE.setTextColor(Color.parseColor("#0000FF"));
                            tvGPACODE.setGravity(Gravity.LEFT);
                            TableRow.LayoutParams trParams1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                            tvGPACODE.setLayoutParams(trParams1);
                            tvGPACODE.setTextSize(SpnTxt_SmallFont);
                            TextView tvPhoneNoPH = new TextView(getActivity().getBaseContext());
                            tvPhoneNoPH.setTextColor(Color.parseColor("#006666"));
                            tvPhoneNoPH.setPadding(5, 5, 5, 5);
                            tvPhoneNoPH.setGravity(Gravity.LEFT);
                            // Only text of at least 10 characters becomes an underlined, tappable
                            // call link; shorter values are shown as plain text.
                            if (PhoneNo.length() >= 10) {
                                tvPhoneNoPH.setPaintFlags(tvPhoneNoPH.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                // The number travels on the view's tag, so the click listener
                                // reads it from the view it receives instead of capturing the loop
                                // variable.
                                tvPhoneNoPH.setTag(PhoneNo);
                                tvPhoneNoPH.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String MobileNo = v.getTag().toString();
                                        Intent phIntent = new Intent(Intent.ACTION_CALL);
                                        // "+" is put in front of the trimmed number unless it has
                                        // exactly 10 digits (a mobile without its country code).
                                        // ACTION_CALL places the call directly, without the dialer
                                        // confirming, and needs the CALL_PHONE permission.
                                        phIntent.setData(Uri.parse("tel:" + (MobileNo.trim().length() == 10 ? "" : "+") + MobileNo.trim()));
                                        GlobalFunctions.startCall(getActivity(), phIntent);
                                    }
                                });
                            }
                            TableRow.LayoutParams trParams2 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                            tvPhoneNoPH.setLayoutParams(trParams2);
                            tvPhoneNoPH.setTextSize(SpnTxt_SmallFont);
                            TextView tvOperator = new TextView(getActivity().getBaseContext());
                            tvOperator.setTextColor(Color.parseColor("#000000"));
                            tvOperator.setPadding(5, 5, 5, 5);
                            tvOperator.setGravity(Gravity.LEFT);
                            TableRow.LayoutParams trParams3 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                            tvOperator.setLayoutParams(trParams3);
                            tvOperator.setTextSize(SpnTxt_SmallFont);
                            TextView tvMGPANAME = new TextView(getActivity().getBaseContext());
                            tvMGPANAME.setTextColor(Color.parseColor("#000000"));
                            tvMGPANAME.setPadding(5, 5, 5, 5);
                            tvMGPANAME.setGravity(Gravity.LEFT);
                            TableRow.LayoutParams trParams4 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                            tvMGPANAME.setLayoutParams(trParams4);
                            tvMGPANAME.setTextSize(SpnTxt_SmallFont);
                            // Cell order in the row is code, phone, operator, name; the find
                            // handler reaches the cells by index 0 to 3 in this same order.
                            tvGPACODE.setText(MGPACODE);
                            tvPhoneNoPH.setText(PhoneNo);
                            tvOperator.setText(GPAOPERATOR);
                            tvMGPANAME.setText(MGPANAME);
                            row.addView(tvGPACODE);
                            row.addView(tvPhoneNoPH);
                            row.addView(tvOperator);
                            row.addView(tvMGPANAME);

                            TableRow trline = new TableRow(getActivity().getBaseContext());
                            trline.setBackgroundColor(Color.parseColor("#e0ebeb"));

                            TextView tvLine = new TextView(getActivity().getBaseContext());
                            tvLine.setTextColor(Color.parseColor("#f0f5f5"));
                            tvLine.setHeight(2);
                            trline.addView(tvLine);
                            TBLGPA.addView(row);
                            TBLGPA.addView(trline);
                            // Skips past the consumed record's "~", so the loop ends exactly when
                            // the last terminator has been consumed.
                            ReturnValue = ReturnValue.substring(p1 + 1);
                        }

                        // One closing separator after all records; it is still added when the
                        // reply was empty and no records were drawn.
                        TableRow trline = new TableRow(getActivity().getBaseContext());
                        trline.setBackgroundColor(Color.parseColor("#e0ebeb"));

                        TextView tvLine = new TextView(getActivity().getBaseContext());
                        tvLine.setTextColor(Color.parseColor("#f0f5f5"));
                        tvLine.setHeight(2);
                        // The span-4 params stretch this line across the four detail columns,
                        // unlike the per-row separators.
                        trline.addView(tvLine, params);
                        TBLGPA.addView(trline);
                    } catch (Exception ex) {
                        // Any parse failure, such as a missing "~" or "$", ends up here, and the
                        // exception message is shown as a long toast.
                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                // Reached on both the message path and the table path, including after a caught
                // parse error.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onExceptionOccured(Exception e) {

            }
        }).createRequet().sendRequestText();

        // Walks the rows already in the table and colours each cell light green if it contains the
        // key and white if it does not.
        btnFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchView sv = new SearchView(getActivity());

                TextView tvGPA;
                TextView tvGPACODE;
                TextView tvOPERATOR;
                TextView tvNAME;

                // Starts at 1, so the table's first child is never recoloured; every later child
                // is cast to TableRow.
                int i = 1;
                while (TBLGPA.getChildCount() > i) {
                    TableRow colrow = (TableRow) TBLGPA.getChildAt(i);
                    // On a one-child row, getChildAt(1) to getChildAt(3) return null; those
                    // references are read only in the four-child branch.
                    tvGPA = (TextView) colrow.getChildAt(0);
                    tvGPACODE = (TextView) colrow.getChildAt(1);
                    tvOPERATOR = (TextView) colrow.getChildAt(2);
                    tvNAME = (TextView) colrow.getChildAt(3);
                    // Heading rows and separator rows each have one child, so they take this
                    // branch and only cell 0 is tested.
                    if (colrow.getChildCount() == 1) {
                        // indexOf with an empty key returns 0, so an empty search turns every
                        // tested cell green.
                        if (tvGPA.getText().toString().indexOf(edtkey.getText().toString()) >= 0) {
                            colrow.getChildAt(0).setBackgroundColor(Color.parseColor("#b1d8b1"));
                        } else {
                            colrow.getChildAt(0).setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }

                    } else {
                        // Detail rows test all four cells on their own, so one row can show
                        // matching and non-matching cells side by side.
                        if (tvGPA.getText().toString().indexOf(edtkey.getText().toString()) >= 0) {
                            colrow.getChildAt(0).setBackgroundColor(Color.parseColor("#b1d8b1"));
                        } else {
                            colrow.getChildAt(0).setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                        if (tvGPACODE.getText().toString().indexOf(edtkey.getText().toString()) >= 0) {
                            colrow.getChildAt(1).setBackgroundColor(Color.parseColor("#b1d8b1"));
                        } else {
                            colrow.getChildAt(1).setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                        if (tvOPERATOR.getText().toString().indexOf(edtkey.getText().toString()) >= 0) {
                            colrow.getChildAt(2).setBackgroundColor(Color.parseColor("#b1d8b1"));
                        } else {
                            colrow.getChildAt(2).setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                        if (tvNAME.getText().toString().indexOf(edtkey.getText().toString()) >= 0) {
                            colrow.getChildAt(3).setBackgroundColor(Color.parseColor("#b1d8b1"));
                        } else {
                            colrow.getChildAt(3).setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                    }

                    i++;
                }
            }
        });
    }
}
