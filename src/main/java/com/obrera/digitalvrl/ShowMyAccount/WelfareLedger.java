/*
 * Shows a driver's welfare ledger as a table. When a driver is selected, it starts ConnectServer
 * for a result with a WELFARELED URL, and the returned text is turned into rows. The result
 * handler clears every row after the header and splits the WELFAREDTL extra into records on "~"
 * and fields on "$". Each record adds three rows: the amounts, a narration line spanning four
 * columns, and a one-pixel divider. Debits and credits are summed, and credit minus debit goes to
 * the total label once the last record is consumed.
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

public class WelfareLedger extends Fragment {
    int requestCode = 0;
    GlobalFunctions GF;
    TableLayout TBL_WELFARE;
    TextView txtdrvname, Total;
    TableRow RTBL, RLTBL;
    TableRow RSTBL ;
    /**
     * Running sums for the current result; onActivityResult resets all three to zero before
     * parsing, so a second result does not add to the first.
     */
    float TotCredit=0,TotDebit=0,TotalAMT=0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.sma_welfare_ledger, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtdrvname = (TextView) getActivity().findViewById(R.id.txtdrvname);
        TBL_WELFARE = (TableLayout) getActivity().findViewById(R.id.TBL_WELFARE);
        Total=(TextView) getActivity().findViewById(R.id.txtTotal);

        // The application context is cast to GlobalFunctions; the driver id, name, server address
        // parts and screen width all come from it.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Stretching all columns lets the four amount cells share the table width set just below.
        TBL_WELFARE.setStretchAllColumns(true);
        TBL_WELFARE.bringToFront();

        RTBL = (TableRow) getActivity().findViewById(R.id.tableR);
        RSTBL = (TableRow) getActivity().findViewById(R.id.Row2);
        RLTBL = (TableRow) getActivity().findViewById(R.id.Row3);

        TBL_WELFARE.setMinimumWidth(GF.getScreenwidth());

       // The driver id string must parse as an integer, and only a value above zero counts as a
       // selected driver.
       int DriverIDTemp= Integer.valueOf(GF.getDSPDriverId()).intValue();

        if (DriverIDTemp>0) {

            txtdrvname.setText(GF.getDSPDriverName());
            // The driver id is appended unquoted to the query, so the server gets it as a plain
            // number.
            final String URLString = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/DriverMobileApp.aspx?CASE=WELFARELED&driverid=" + GF.getDSPDriverId();

            Intent intent = new Intent(getActivity(), ConnectServer.class);
            intent.putExtra("UID", GF.getDSPDriverId());
            intent.putExtra("ACT", "WELFARELED");
            intent.putExtra("URLD", URLString);
            // The reply comes back through onActivityResult; this fragment only reacts to the
            // WELFAREDTL extra in it, whatever request or result code arrives.
            startActivityForResult(intent, requestCode);
        }
        else
        {
            txtdrvname.setText("Select Driver First");
        }


    }

    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Totals restart here so each result is summed on its own.
        TotDebit=0;
        TotCredit=0;
        TotalAMT=0;

        // Keep only the header row
        while(TBL_WELFARE.getChildCount()>1)
        {
            // Index 1 is removed each pass because index 0 is the header row; the loop ends when
            // only that header is left.
            TableRow rowData = (TableRow)TBL_WELFARE.getChildAt(1);
            TBL_WELFARE.removeView(rowData);
        }

        // With no WELFAREDTL extra, the table keeps only its header and the total label keeps its
        // old text.
        if (data != null && data.getExtras() != null && data.getExtras().containsKey("WELFAREDTL")) {
            String si = data.getStringExtra("WELFAREDTL"), aString = "";
            int ri=0, i=0;

            String EMPLOYEEID, VOUCHERNO, DEBITAMT,CREDITAMT, NARRATION;

            //START TABLE LAYOUT settings
            int requiredTextSize = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
            // The dimension is in pixels and setTextSize takes scaled points, so the value is
            // divided by density; for example, 24 px at density 1.5 gives 16.
            int requiredTextSize5Per = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

            // Records are separated by "~", fields by "$"
            while (si.length()>0)
            {

                //FETCH EMPLOYEEID
                ri=si.indexOf("~");
                // Each record must end with "~"; ri marks that end and is used again below to drop
                // the record from si.
                aString=si.substring(0,ri);

                i=aString.indexOf("$");
                // Every field, the narration included, must be followed by "$". For
                // "E1$V9$100$250$Fuel$~", the fields come out as E1, V9, 100, 250 and Fuel.
                EMPLOYEEID=aString.substring(0, i);
                aString=aString.substring(i+1);

                //FETCH VOUCHERNO
                i=aString.indexOf("$");
                VOUCHERNO=aString.substring(0, i);
                aString=aString.substring(i+1);

                //FETCH DEBITAMT
                i=aString.indexOf("$");
                DEBITAMT=aString.substring(0, i);
                aString=aString.substring(i+1);

                //FETCH CREDITAMT
                i=aString.indexOf("$");
                CREDITAMT=aString.substring(0, i);
                aString=aString.substring(i+1);

                //FETCH NARRATION
                i=aString.indexOf("$");
                NARRATION=aString.substring(0, i);
                aString=aString.substring(i+1);


                // Each record becomes three table rows added in a fixed order, so the table grows
                // by three children per record after the header.
                TableRow rowData = new TableRow(getActivity().getBaseContext());

                //Apply the Layout parameters to our TableRow
                rowData.setLayoutParams(new TableLayout.LayoutParams(TBL_WELFARE.getLayoutParams().width, TBL_WELFARE.getLayoutParams().height));

                //EMPLOYEEID
                TextView EMPLOYEEIDCELL = new TextView(getActivity().getBaseContext());
                EMPLOYEEIDCELL.setTextColor(Color.parseColor("#006666"));
                EMPLOYEEIDCELL.setPadding(10, 5, 0, 5);
                EMPLOYEEIDCELL.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                EMPLOYEEIDCELL.setTextSize(requiredTextSize);

               //VOUCHERNO
                TextView VOUCHERNOCELL = new TextView(getActivity().getBaseContext());
                VOUCHERNOCELL.setTextColor(Color.BLACK);
                VOUCHERNOCELL.setPadding(15, 5, 0, 5);
                VOUCHERNOCELL.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                VOUCHERNOCELL.setTextSize(requiredTextSize);

              //DEBITAMT
                TextView DEBITAMTCELL = new TextView(getActivity().getBaseContext());
                DEBITAMTCELL.setTextColor(Color.parseColor("#006666"));
                DEBITAMTCELL.setPadding(15, 5, 0, 5);
                DEBITAMTCELL.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                DEBITAMTCELL.setGravity(Gravity.CENTER);
                DEBITAMTCELL.setTextSize(requiredTextSize);

                //CREDITAMTCELL
                TextView CREDITAMTCELL = new TextView(getActivity().getBaseContext());
                CREDITAMTCELL.setTextColor(Color.BLACK);
                CREDITAMTCELL.setPadding(15, 5, 0, 5);
                CREDITAMTCELL.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                CREDITAMTCELL.setGravity(Gravity.LEFT);
                CREDITAMTCELL.setTextSize(requiredTextSize);

                //Narration
                TextView NarrationCell = new TextView(getActivity().getBaseContext());
                NarrationCell.setTextColor(Color.BLACK);
                NarrationCell.setPadding(15, 5, 0, 5);
                NarrationCell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT));
                NarrationCell.setGravity(Gravity.LEFT);
                NarrationCell.setTextSize(requiredTextSize5Per);

                //Show/Set values in respective textviews
                EMPLOYEEIDCELL.setText(EMPLOYEEID.toString());
                VOUCHERNOCELL.setText(VOUCHERNO.toString());
                DEBITAMTCELL.setText(DEBITAMT.toString());
                CREDITAMTCELL.setText(CREDITAMT.toString());
                NarrationCell.setText(NARRATION.toString());

                // Only four cells go into the amount row; the narration cell is placed in its own
                // row below.
                rowData.addView(EMPLOYEEIDCELL);
                rowData.addView(VOUCHERNOCELL);
                rowData.addView(DEBITAMTCELL);
                rowData.addView(CREDITAMTCELL);

                //ADD SPAN
                TableRow rowData2 = new TableRow(getActivity().getBaseContext());
                rowData2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // The narration's row params are changed in place to span 4, so it stretches
                // across all four amount columns instead of sitting in the first one.
                TableRow.LayoutParams params = (android.widget.TableRow.LayoutParams) NarrationCell.getLayoutParams();
                //span of 4
                params.span = 4;
                NarrationCell.setLayoutParams(params);
                NarrationCell.setTextColor(Color.RED);
                rowData2.addView(NarrationCell);

                //SHOW BORDER
                TableRow rowData1 = new TableRow(getActivity().getBaseContext());
                rowData1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                rowData1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT , TableRow.LayoutParams.FILL_PARENT));

                TextView NarrationCell1 = new TextView(getActivity().getBaseContext());
                NarrationCell1.setBackgroundColor(Color.DKGRAY);
                NarrationCell1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT));
                // A one-pixel-high, dark grey cell spanning four columns draws the divider under
                // each record.
                NarrationCell1.setHeight(1);

                //TO MAKE BORDER MENT FOR FULL DEVICE WIDTH
                TableRow.LayoutParams params1 = (android.widget.TableRow.LayoutParams) NarrationCell1.getLayoutParams();
                params1.span = 4;
                params1.height=1;
                NarrationCell1.setLayoutParams(params1);

                rowData1.addView(NarrationCell1);



                 // Add the TableRows rowData, rowData2, rowData1 to the TableLayout
                TBL_WELFARE.addView(rowData);
                TBL_WELFARE.addView(rowData2);
                TBL_WELFARE.addView(rowData1);

                // Debit and credit text must parse as floats. For the example record, the running
                // debit goes up by 100 and the running credit by 250.
                TotDebit=TotDebit+Float.valueOf(DEBITAMT);
                TotCredit=TotCredit+Float.valueOf(CREDITAMT);

                // This drops the consumed record and its "~"; the loop ends when nothing is left.
                si=si.substring(ri+1);

                if(si.length()<=0) {
                    // Credit minus debit; with the single record above it is 250 − 100 = 150,
                    // shown in the total label.
                    TotalAMT = TotCredit-TotDebit;

                   Total.setText(String.valueOf(TotalAMT));
                    // The return is reached only after the last record, so the total label is
                    // updated only when the whole payload parses. An empty WELFAREDTL string skips
                    // the loop and leaves the label unchanged.
                    return;
                }
            }

        }
    }
}
