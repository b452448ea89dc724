/*
 * Lists the selected driver's short ledger as a table and shows the balance. On start it launches
 * ConnectServer for a result, passing the ledger URL and driver id; nothing is drawn until the
 * reply comes back. onActivityResult clears earlier rows and splits the "SLEDDTL" extra into
 * '~'-terminated records of '$'-terminated fields. For each record it adds three rows: the values,
 * the narration and a separator line. Debit and credit are summed in fields and shown as credit
 * minus debit once the last record is read.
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

public class ShortLedger extends Fragment {

    TextView DrvName;
    TextView TxtLine;
    TextView TxtNarr;
    TextView tvHeader;
    TableLayout TBL;
    TableLayout STBL;
    TableRow RTBL;
    TableRow RSTBL;
    TableRow RLTBL;
    /**
     * The running totals (TotCredit, TotDebit, TotalAMT) are reset at the start of every result,
     * so one result never adds to another.
     */
    float TotCredit = 0;
    float TotDebit = 0;
    GlobalFunctions GF;
    TextView Total;
    float TotalAMT = 0;

    /**
     * Passed to startActivityForResult; onActivityResult checks neither this code nor the result
     * code, only whether the data holds "SLEDDTL".
     */
    int requestCode = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.sma_short_ledger, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);


        DrvName=(TextView)getActivity().findViewById(R.id.txtdrvname);
        TxtNarr=(TextView)getActivity().findViewById(R.id.txtNarr);
        TxtLine=(TextView)getActivity().findViewById(R.id.txtLine);

        Total=(TextView)getActivity().findViewById(R.id.txtTotal);

        TBL=(TableLayout)getActivity().findViewById(R.id.tablelt);
        TBL.setStretchAllColumns(true);
        TBL.bringToFront();

        RTBL = (TableRow)getActivity().findViewById(R.id.tableR);

        RSTBL = (TableRow)getActivity().findViewById(R.id.Row2);
        RLTBL = (TableRow)getActivity().findViewById(R.id.Row3);
        GF = ((GlobalFunctions) getActivity().getApplication());

        // The table is kept at least as wide as the screen width stored in GlobalFunctions.
        TBL.setMinimumWidth(GF.getScreenwidth());

        if ( Integer.valueOf(GF.getDSPDriverId()) > 0){
            DrvName.setText(GF.getDSPDriverName());
            // Unlike the other requests, the ledger query travels in the URL query string
            // (CASE=SHRTLED and driverid). ConnectServer also receives UID, ACT and URLD as
            // extras.
            String sharedLed = GF.Serverhttp + GF.ServerIp +"/"+GF.ServerPrefix +"/Accounts/DriverMobileApp.aspx?CASE=SHRTLED&driverid=" + GF.getDSPDriverId();
            Intent i = new Intent(getActivity(), ConnectServer.class);
            i.putExtra("UID", GF.getDSPDriverId());
            i.putExtra("ACT", "SHRTLED");
            i.putExtra("URLD", sharedLed);
            // Started from the fragment, so the result is delivered to this fragment's
            // onActivityResult.
            startActivityForResult(i, requestCode);

        }else {
           // With no driver selected no request is made, and the table stays as the layout defines
           // it.
           DrvName.setText("Select Driver First");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TotDebit = 0;
        TotCredit = 0;
        TotalAMT = 0;
        // Every child after index 0 is removed, so the first row (the header) survives; with 7
        // children the loop removes index 1 six times.
        while (TBL.getChildCount() > 1) {
            TableRow row = (TableRow) TBL.getChildAt(1);
            TBL.removeView(row);
        }
        // Without the extra the table stays empty and Total keeps its previous text.
        if (data != null && data.getExtras() != null && data.getExtras().containsKey("SLEDDTL")) {
            String activeresult = data.getStringExtra("SLEDDTL");
            float Text_NormalSize = getResources().getDimension(R.dimen.Text_NormalSize);
            // getDimension returns pixels; dividing by density gives the dp value, which
            // setTextSize then applies as sp. For example, 24 px at density 1.5 becomes 16.
            int NormalSize = (int) (Text_NormalSize / getResources().getDisplayMetrics().density);

            float Text_SmallFont = getResources().getDimension(R.dimen.Text_SmallFont);
            int SmallSize = (int) (Text_SmallFont / getResources().getDisplayMetrics().density);

            // Each record is "date$no$debit$credit$narration$~": five fields, each followed by
            // '$'. For example "01/04$12$100$250$Fuel$~" gives pdate "01/04", nNO "12", debit
            // "100", credit "250" and narration "Fuel". Anything after the fifth '$' in a record
            // is ignored.
            while (activeresult.length() > 0) {
                int ii = activeresult.indexOf("~");
                String tmp = activeresult.substring(0, ii);

                int i = tmp.indexOf("$");
                String pdate = tmp.substring(0, i);
                tmp = tmp.substring(i + 1);

                i = tmp.indexOf("$");
                String nNO = tmp.substring(0, i);
                tmp = tmp.substring(i + 1);

                i = tmp.indexOf("$");
                String debit = tmp.substring(0, i);
                tmp = tmp.substring(i + 1);

                i = tmp.indexOf("$");
                String credit = tmp.substring(0, i);
                tmp = tmp.substring(i + 1);

                i = tmp.indexOf("$");
                String narration = tmp.substring(0, i);
                tmp = tmp.substring(i + 1);


                // Each record becomes its own row, built with the activity's base context and the
                // table's width and height parameters.
                TableRow tr = new TableRow(getActivity().getBaseContext());
                TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TBL.getLayoutParams().width,TBL.getLayoutParams().height);
                tr.setLayoutParams(layoutParams);

                TextView DName = new TextView(getActivity().getBaseContext());
                DName.setTextColor(Color.parseColor("#006666"));

                DName.setPadding(10,5,0,5);
                TableRow.LayoutParams layoutParamsP = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT);
                DName.setLayoutParams(layoutParamsP);
                DName.setTextSize(NormalSize);

                TextView VeNo = new TextView(getActivity().getBaseContext());
                VeNo.setTextColor(Color.BLACK);
                VeNo.setPadding(15,5,0,5);
                TableRow.LayoutParams layoutParamsV = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT);
                VeNo.setLayoutParams(layoutParamsV);
                VeNo.setTextSize(NormalSize);

                TextView Dname = new TextView(getActivity().getBaseContext());
                Dname.setTextColor(Color.parseColor("#006666"));
                Dname.setPadding(15,5,0,5);
                TableRow.LayoutParams layoutParamsA = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT);
                Dname.setLayoutParams(layoutParamsA);
                Dname.setGravity(Gravity.CENTER);
                Dname.setTextSize(NormalSize);

                TextView Vdate = new TextView(getActivity().getBaseContext());
                Vdate.setTextColor(Color.BLACK);
                Vdate.setPadding(15,5,0,5);
                TableRow.LayoutParams layoutParamsDate = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT);
                Vdate.setLayoutParams(layoutParamsDate);
                Vdate.setGravity(Gravity.LEFT);
                Vdate.setTextSize(NormalSize);

                TextView Narration = new TextView(getActivity().getBaseContext());
                Narration.setTextColor(Color.BLACK);
                Narration.setPadding(15,5,0,5);
                TableRow.LayoutParams layoutParamsN = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.MATCH_PARENT);
                Narration.setLayoutParams(layoutParamsN);
                Narration.setGravity(Gravity.LEFT);
                Narration.setTextSize(SmallSize);

                // Columns in order: DName shows the date, VeNo the number, Dname the debit and
                // Vdate the credit.
                DName.setText(pdate.toString());
                VeNo.setText(nNO.toString());
                Dname.setText(debit.toString());
                Vdate.setText(credit.toString());
                Narration.setText(narration.toString());
                tr.addView(DName);
                tr.addView(VeNo);
                tr.addView(Dname);
                tr.addView(Vdate);
                TableRow Ntr = new TableRow(getActivity().getBaseContext());

                Ntr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // The narration sits in a second row whose span of 4 stretches it under all four
                // value columns; the red color set here replaces the black set earlier.
                TableRow.LayoutParams nparam = (TableRow.LayoutParams) Narration.getLayoutParams();
                nparam.span = 4;

                Narration.setLayoutParams(nparam);
                Narration.setTextColor(Color.RED);
                Ntr.addView(Narration);

                // A third row holds a one-pixel dark gray line that spans the four columns and
                // separates records.
                TableRow Ltr = new TableRow(getActivity().getBaseContext());
                Ltr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                TableRow.LayoutParams llayoutParams = new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
                Ltr.setLayoutParams(llayoutParams);

                // One-pixel separator line spanning the row
                TextView Line = new TextView(getActivity().getBaseContext());
                Line.setBackgroundColor(Color.DKGRAY);
                TableRow.LayoutParams linesParams = new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
                Line.setLayoutParams(linesParams);

                Line.setHeight(1);
                TableRow.LayoutParams parV = (TableRow.LayoutParams) Line.getLayoutParams();
                parV.span = 4;
                parV.height = 1;
                Line.setLayoutParams(parV);
                Ltr.addView(Line);

                // The order of these calls sets the on-screen order: values row, narration row,
                // separator.
                TBL.addView(tr);
                TBL.addView(Ntr);
                TBL.addView(Ltr);

                // The debit and credit text is parsed as float before being summed, so each field
                // must be a plain number such as "100" or "250.50".
                TotDebit += Float.valueOf(debit);
                TotCredit += Float.valueOf(credit);

                // Moves past the '~' to the next record.
                activeresult = activeresult.substring(ii + 1);

                // The balance is written only after the last record is consumed; debit 100 and
                // credit 250 give 150. An empty "SLEDDTL" never enters the loop, so Total is not
                // updated.
                if (activeresult.length() <= 0) {
                    TotalAMT = TotCredit - TotDebit;
                    Total.setText(String.valueOf(TotalAMT));
                    return;
                }
            }
        }

    }
}
