/*
 * Shows the selected driver's personal ledger. When the fragment's activity is ready, it starts
 * ConnectServer for a result, passing the driver id, the action PERSLED and a server URL; the
 * ledger text comes back in the result Intent. onActivityResult parses that text into three table
 * rows per record under tablelt and keeps running debit and credit totals. After the last record,
 * credit minus debit is written to txtTotal. The driver id and name, the server address parts and
 * the screen width all come from the GlobalFunctions application object, so nothing is requested
 * until a driver id above zero is stored there.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

public class PersonalLedger extends Fragment {


    TextView DrvName, TxtNarr, TxtLine, Total, tvHeader;
    TableLayout TBL, STBL;
    TableRow RTBL, RSTBL, RLTBL;
    /**
     * Running totals for the current result; onActivityResult resets all three before parsing, so
     * a second result does not add to the first.
     */
    float TotCredit = 0, TotDebit = 0;
    float TotalAMT = 0;
    /**
     * Passed to startActivityForResult; onActivityResult does not look at the code it gets back.
     */
    int requestCode = 0;
    GlobalFunctions GF;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DrvName = (TextView) getActivity().findViewById(R.id.txtdrvname);
        TxtNarr = (TextView) getActivity().findViewById(R.id.txtNarr);
        TxtLine = (TextView) getActivity().findViewById(R.id.txtLine);
        Total = (TextView) getActivity().findViewById(R.id.txtTotal);
        TBL = (TableLayout) getActivity().findViewById(R.id.tablelt);
        TBL.setStretchAllColumns(true);
        TBL.bringToFront();
        RTBL = (TableRow) getActivity().findViewById(R.id.tableR);
        RSTBL = (TableRow) getActivity().findViewById(R.id.Row2);
        RLTBL = (TableRow) getActivity().findViewById(R.id.Row3);
        GF = (GlobalFunctions) getActivity().getApplication();

        // Sized to the screen width held by GlobalFunctions, so the stretched columns span the
        // whole display.
        TBL.setMinimumWidth(GF.getScreenwidth());
        // The stored driver id is a numeric string parsed by Integer.valueOf; only an id above
        // zero sends the request, otherwise the name label asks for a driver.
        if (Integer.valueOf(GF.getDSPDriverId()) > 0) {
            DrvName.setText(GF.getDSPDriverName());
            // The driver id goes into the query string of the URL and, separately, into the UID
            // extra; ConnectServer receives the whole URL in URLD.
            String urlad = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/DriverMobileApp.aspx?CASE=PERSLED&driverid=" + GF.getDSPDriverId();
            Intent fintent = new Intent(getActivity(), ConnectServer.class);
            fintent.putExtra("UID", GF.getDSPDriverId());
            fintent.putExtra("ACT", "PERSLED");
            fintent.putExtra("URLD", urlad);
            startActivityForResult(fintent, requestCode);
        } else {
            DrvName.setText("Select Driver First");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TotCredit = 0;
        TotDebit = 0;
        TotalAMT = 0;
        String PersonalLedger = "";
        String txtDate = "", txtDVNO = "", txtDebit = "", txtCredit = "", Child = "";
        // A result that carries no Intent or no extras is ignored.
        if (data != null && data.getExtras() != null && data.getExtras().containsKey("PLEDDTL")) {
            PersonalLedger = data.getStringExtra("PLEDDTL");

            // getDimension returns pixels; dividing by density gives the dp value, which
            // setTextSize then takes as sp, so 24px at density 2.0 gives 12.
            int dpNormal = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
            int dpSmall1 = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
            // Records are separated by "~", fields within a record by "$"
            while (PersonalLedger.length() > 0) {
                // Each record, including the last, must end with "~" and hold five fields that
                // each end with "$". For example, "01-05$DV7$100$250$note$~" gives date 01-05,
                // DVNO DV7, debit 100, credit 250 and the note text "note".
                int recordEnd = PersonalLedger.indexOf("~");
                String Datastr = PersonalLedger.substring(0, recordEnd);
                int arrayData = Datastr.indexOf("$");
                txtDate = Datastr.substring(0, arrayData);
                Datastr = Datastr.substring(arrayData + 1);
                arrayData = Datastr.indexOf("$");
                txtDVNO = Datastr.substring(0, arrayData);
                Datastr = Datastr.substring(arrayData + 1);
                arrayData = Datastr.indexOf("$");
                txtDebit = Datastr.substring(0, arrayData);
                Datastr = Datastr.substring(arrayData + 1);
                arrayData = Datastr.indexOf("$");
                txtCredit = Datastr.substring(0, arrayData);
                Datastr = Datastr.substring(arrayData + 1);
                arrayData = Datastr.indexOf("$");
                Child = Datastr.substring(0, arrayData);
                Datastr = Datastr.substring(arrayData + 1);

                // First row of a record: date, DVNO, debit and credit in four columns, alternating
                // teal and black text.
                TableRow TR = new TableRow(getActivity().getBaseContext());
                TR.setLayoutParams(new TableLayout.LayoutParams(TBL.getLayoutParams().width, TBL.getLayoutParams().height));

                TextView SerialNo = new TextView(getActivity().getBaseContext());
                SerialNo.setTextColor(Color.parseColor("#006666"));
                SerialNo.setPadding(10, 5, 0, 5);
                SerialNo.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                SerialNo.setTextSize(dpNormal);

                TextView srtTokenNo = new TextView(getActivity().getBaseContext());
                srtTokenNo.setTextColor(Color.BLACK);
                srtTokenNo.setPadding(15, 5, 0, 5);
                srtTokenNo.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                srtTokenNo.setTextSize(dpNormal);

                TextView strFromBranch = new TextView(getActivity().getBaseContext());
                strFromBranch.setTextColor(Color.parseColor("#006666"));
                strFromBranch.setPadding(15, 5, 0, 5);
                strFromBranch.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                strFromBranch.setGravity(Gravity.CENTER);
                strFromBranch.setTextSize(dpNormal);

                TextView strToBranch = new TextView(getActivity().getBaseContext());
                strToBranch.setTextColor(Color.BLACK);
                strToBranch.setPadding(15, 5, 0, 5);
                strToBranch.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                strToBranch.setGravity(Gravity.LEFT);
                strToBranch.setTextSize(dpNormal);

                TextView txtjobd = new TextView(getActivity().getBaseContext());
                txtjobd.setTextColor(Color.BLACK);
                txtjobd.setPadding(15, 5, 0, 5);
                txtjobd.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                txtjobd.setGravity(Gravity.LEFT);
                txtjobd.setTextSize(dpSmall1);

                SerialNo.setText(txtDate.toString());
                srtTokenNo.setText(txtDVNO.toString());
                strFromBranch.setText(txtDebit.toString());
                strToBranch.setText(txtCredit.toString());
                txtjobd.setText(Child.toString());

                TR.addView(SerialNo);
                TR.addView(srtTokenNo);
                TR.addView(strFromBranch);
                TR.addView(strToBranch);

                TableRow TR02 = new TableRow(getActivity().getBaseContext());
                TR02.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // The note text sits alone in a second row; setting span to 4 on its existing
                // params stretches it under all four columns of the row above, and its colour is
                // then switched to red.
                TableRow.LayoutParams Tp2 = (TableRow.LayoutParams) txtjobd.getLayoutParams();
                Tp2.span = 4;
                txtjobd.setLayoutParams(Tp2);
                txtjobd.setTextColor(Color.RED);
                TR02.addView(txtjobd);

                TableRow TR03 = new TableRow(getActivity().getBaseContext());
                TR03.setBackgroundColor(Color.parseColor("#FFFFFF"));
                TR03.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // A one-pixel dark grey cell spanning four columns forms the divider after each
                // record; both setHeight and the params height are set to 1 for this.
                TextView TvH = new TextView(getActivity().getBaseContext());
                TvH.setBackgroundColor(Color.DKGRAY);
                TvH.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TvH.setHeight(1);
                TableRow.LayoutParams Tp3 = (TableRow.LayoutParams) TvH.getLayoutParams();
                Tp3.span = 4;
                Tp3.height = 1;
                TvH.setLayoutParams(Tp3);
                TR03.addView(TvH);

                // The three rows are appended in this order, so the table reads record, note,
                // divider for every record.
                TBL.addView(TR);
                TBL.addView(TR02);
                TBL.addView(TR03);
                float debit, credit;
                // Float.valueOf needs plain numbers here, such as 100 or 250.5; the record's rows
                // are already in the table when this parsing happens.
                debit = Float.valueOf(txtDebit);
                credit = Float.valueOf(txtCredit);
                TotDebit = TotDebit + debit;
                TotCredit = TotCredit + credit;
                // Drops the consumed record together with its "~", so each pass of the loop
                // advances exactly one record.
                PersonalLedger = PersonalLedger.substring(recordEnd + 1);

                // The total is written only once the last record has been consumed; an empty
                // PLEDDTL string skips the loop and leaves txtTotal as it was. With the single
                // record above, TotalAMT is 250 - 100 = 150.0.
                if (PersonalLedger.length() <= 0) {
                    TotalAMT = TotCredit - TotDebit;
                    Total.setText(String.valueOf(TotalAMT));
                    break;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up later through the activity in
        // onActivityCreated.
        return inflater.inflate(R.layout.sma_personal_ledger, container, false);
    }
}
