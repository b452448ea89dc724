package com.obrera.digitalvrl.Booking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

/**
 * Saves the GC number range allotted to the user's branch in the AllottedGC table, which
 * BookingActivity reads into GlobalFunctions (GCFrom, GCTo) when the booking hub opens.
 */
public class AllotGC extends Fragment {
    EditText edtFromGC, edtToGC;
    Button btnSaveGC;
    GlobalFunctions GF;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bkg_allotgc, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtFromGC = (EditText) getActivity().findViewById(R.id.edtFromGC);
        edtToGC = (EditText) getActivity().findViewById(R.id.edtToGC);
        btnSaveGC = (Button) getActivity().findViewById(R.id.btnSaveGC);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The range saved before for this branch, if any.
        try {
            SQLiteDatabase db = new SQLDBConnect(getActivity()).getReadableDatabase();
            // The branch id is bound as an argument; the table name comes from GF.
            Cursor cur = db.rawQuery("Select GCALLOTFROM,GCALLOTTO FROM " + GF.getAllottedGCTable() + " where BRANCHID=?",
                    new String[]{String.valueOf(GF.getUserBranchId())});
            // Only the first row is read. The save below replaces the branch's rows with a single
            // one.
            if (cur.moveToFirst()) {
                edtFromGC.setText(cur.getString(0));
                edtToGC.setText(cur.getString(1));
            }
            cur.close();
            db.close();
        } catch (SQLiteException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }

        btnSaveGC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int GCFrom = 0, GCTo = 0;
                try {
                    // Text that is empty, not a number, or beyond int range throws
                    // NumberFormatException.
                    GCFrom = Integer.valueOf(edtFromGC.getText().toString().trim());
                    GCTo = Integer.valueOf(edtToGC.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // Forcing GCFrom to 0 makes the check below reject the input, even when only
                    // the To value failed to parse.
                    GCFrom = 0;
                }
                // From must be at least 1 and To not below From. For example, 100 to 150 passes,
                // 150 to 100 fails, and 120 to 120 allots one number.
                if (GCFrom <= 0 || GCTo < GCFrom) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Enter Valid GC Numbers (From <= To) !!!", true);
                    return;
                }
                try {
                    SQLiteDatabase db = new SQLDBConnect(getActivity()).getWritableDatabase();
                    // Delete and insert commit together. If either throws, endTransaction rolls
                    // both back, so the old range is never lost without the new one in place.
                    db.beginTransaction();
                    try {
                        // One range per branch: the new one replaces the old.
                        db.execSQL("Delete From " + GF.getAllottedGCTable() + " where BRANCHID=?",
                                new Object[]{GF.getUserBranchId()});
                        db.execSQL("Insert into " + GF.getAllottedGCTable() + "(BRANCHID,EMPID,GCALLOTFROM,GCALLOTTO) values(?,?,?,?)",
                                new Object[]{GF.getUserBranchId(), GF.getEmpId(), GCFrom, GCTo});
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    db.close();
                    // GF is updated only after the commit, so the in-memory range matches the
                    // table.
                    GF.setGCFrom(GCFrom);
                    GF.setGCTo(GCTo);
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info",
                            "GC " + GCFrom + " TO " + GCTo + " Allotted.", true);
                } catch (SQLiteException e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
