/*
 * Binds the job_workallotment layout: a LinearLayout root and fifteen children, including a table,
 * three buttons, a check box, two edit texts, an auto-complete field, a nested LinearLayout, a
 * spinner and five text views. inflate builds the views and hands the root to bind. bind resolves
 * each child by id in a fixed order and calls the private constructor only when all are found. A
 * missing child raises a NullPointerException naming the absent id, so a caller never holds a
 * binding with null fields. The TableLayout field is named TBLWORKALLOTMENT, but it is found by
 * the id TBLWORK_ALLOTMENT.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobWorkallotmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLWORKALLOTMENT;

    @NonNull
    public final Button btnData;

    @NonNull
    public final Button btnLoadMechs;

    @NonNull
    public final Button btnSaveDetails;

    @NonNull
    public final CheckBox chkconfirm;

    @NonNull
    public final EditText edtMainMech;

    @NonNull
    public final AutoCompleteTextView edtvehno;

    @NonNull
    public final EditText edtvehsearch;

    @NonNull
    public final LinearLayout loutMechanics;

    @NonNull
    public final Spinner spnrDept;

    @NonNull
    public final TextView txtApproxDate;

    @NonNull
    public final TextView txtApproxTime;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtTDate;

    @NonNull
    public final TextView txtVehModel;

    /**
     * Private, so bind is the only caller, and it calls this only after all fifteen lookups
     * succeed. Parameters are assigned in the same order they are passed.
     */
    private JobWorkallotmentBinding(@NonNull LinearLayout rootView,
            @NonNull TableLayout TBLWORKALLOTMENT, @NonNull Button btnData,
            @NonNull Button btnLoadMechs, @NonNull Button btnSaveDetails, @NonNull CheckBox chkconfirm,
            @NonNull EditText edtMainMech, @NonNull AutoCompleteTextView edtvehno,
            @NonNull EditText edtvehsearch, @NonNull LinearLayout loutMechanics,
            @NonNull Spinner spnrDept, @NonNull TextView txtApproxDate,
            @NonNull TextView txtApproxTime, @NonNull TextView txtDate, @NonNull TextView txtTDate,
            @NonNull TextView txtVehModel) {
        this.rootView = rootView;
        this.TBLWORKALLOTMENT = TBLWORKALLOTMENT;
        this.btnData = btnData;
        this.btnLoadMechs = btnLoadMechs;
        this.btnSaveDetails = btnSaveDetails;
        this.chkconfirm = chkconfirm;
        this.edtMainMech = edtMainMech;
        this.edtvehno = edtvehno;
        this.edtvehsearch = edtvehsearch;
        this.loutMechanics = loutMechanics;
        this.spnrDept = spnrDept;
        this.txtApproxDate = txtApproxDate;
        this.txtApproxTime = txtApproxTime;
        this.txtDate = txtDate;
        this.txtTDate = txtTDate;
        this.txtVehModel = txtVehModel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobWorkallotmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobWorkallotmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here so the call returns the inflated root. The parent argument
        // only supplies layout params.
        View root = inflater.inflate(R.layout.job_workallotment, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobWorkallotmentBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // Any break jumps past the return at the end of this block to the throw, so falling out of
        // the block always means a missing view.
        missingId: {
            // Uses the id TBLWORK_ALLOTMENT, so a missing table is reported under that id, e.g.
            // com.obrera.digitalvrl:id/TBLWORK_ALLOTMENT, not under the field name.
            id = R.id.TBLWORK_ALLOTMENT;
            TableLayout TBLWORKALLOTMENT = ViewBindings.findChildViewById(rootView, id);
            if (TBLWORKALLOTMENT == null) {
                break missingId;
            }

            id = R.id.btnData;
            Button btnData = ViewBindings.findChildViewById(rootView, id);
            if (btnData == null) {
                break missingId;
            }

            id = R.id.btnLoadMechs;
            Button btnLoadMechs = ViewBindings.findChildViewById(rootView, id);
            if (btnLoadMechs == null) {
                break missingId;
            }

            id = R.id.btnSaveDetails;
            Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveDetails == null) {
                break missingId;
            }

            id = R.id.chkconfirm;
            CheckBox chkconfirm = ViewBindings.findChildViewById(rootView, id);
            if (chkconfirm == null) {
                break missingId;
            }

            id = R.id.edtMainMech;
            EditText edtMainMech = ViewBindings.findChildViewById(rootView, id);
            if (edtMainMech == null) {
                break missingId;
            }

            id = R.id.edtvehno;
            AutoCompleteTextView edtvehno = ViewBindings.findChildViewById(rootView, id);
            if (edtvehno == null) {
                break missingId;
            }

            id = R.id.edtvehsearch;
            EditText edtvehsearch = ViewBindings.findChildViewById(rootView, id);
            if (edtvehsearch == null) {
                break missingId;
            }

            id = R.id.loutMechanics;
            LinearLayout loutMechanics = ViewBindings.findChildViewById(rootView, id);
            if (loutMechanics == null) {
                break missingId;
            }

            id = R.id.spnrDept;
            Spinner spnrDept = ViewBindings.findChildViewById(rootView, id);
            if (spnrDept == null) {
                break missingId;
            }

            // The five TextViews are looked up by separate ids in this order: txtApproxDate,
            // txtApproxTime, txtDate, txtTDate, then txtVehModel. If two are absent, only the
            // earlier one is reported.
            id = R.id.txtApproxDate;
            TextView txtApproxDate = ViewBindings.findChildViewById(rootView, id);
            if (txtApproxDate == null) {
                break missingId;
            }

            id = R.id.txtApproxTime;
            TextView txtApproxTime = ViewBindings.findChildViewById(rootView, id);
            if (txtApproxTime == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtTDate;
            TextView txtTDate = ViewBindings.findChildViewById(rootView, id);
            if (txtTDate == null) {
                break missingId;
            }

            id = R.id.txtVehModel;
            TextView txtVehModel = ViewBindings.findChildViewById(rootView, id);
            if (txtVehModel == null) {
                break missingId;
            }

            // The cast comes last: a root that is not a LinearLayout throws ClassCastException
            // only after all fifteen children were found.
            return new JobWorkallotmentBinding((LinearLayout) rootView, TBLWORKALLOTMENT, btnData,
                    btnLoadMechs, btnSaveDetails, chkconfirm, edtMainMech, edtvehno, edtvehsearch,
                    loutMechanics, spnrDept, txtApproxDate, txtApproxTime, txtDate, txtTDate,
                    txtVehModel);
        }
        // id still holds the value set just before the failed lookup, so getResourceName names
        // that view and not the last one in the order.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps bind's @NonNull result true; callers get either a complete binding
        // or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
