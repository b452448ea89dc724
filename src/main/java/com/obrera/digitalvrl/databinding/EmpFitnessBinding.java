/*
 * Binds emp_fitness, a LinearLayout root holding four Buttons, five EditTexts, two Spinners and
 * two TextViews, to typed public fields. The inflate overloads build the tree and defer to bind.
 * bind looks up all thirteen children by ID in a fixed order and builds the binding only if each
 * is found. Otherwise it throws a NullPointerException naming the first absent ID. Because
 * construction goes only through bind, callers can use every field without null checks.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpFitnessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBLDGRP;

    @NonNull
    public final Button btnReport;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btndspemp;

    @NonNull
    public final EditText edtEmpId;

    @NonNull
    public final EditText edtReading;

    @NonNull
    public final EditText edtadvice;

    @NonNull
    public final EditText edthgt;

    @NonNull
    public final EditText edtwgt;

    @NonNull
    public final Spinner spnrBLDGRP;

    @NonNull
    public final Spinner spnrStatus;

    @NonNull
    public final TextView txtChkDate;

    @NonNull
    public final TextView txtEmpName;

    /**
     * The constructor is private and receives views already checked by bind. Adding a view to this
     * binding means adding a field, a parameter, an assignment and a matching lookup in bind.
     */
    private EmpFitnessBinding(@NonNull LinearLayout rootView, @NonNull Button btnBLDGRP,
                              @NonNull Button btnReport, @NonNull Button btnSave,
                              @NonNull Button btndspemp, @NonNull EditText edtEmpId,
                              @NonNull EditText edtReading, @NonNull EditText edtadvice,
                              @NonNull EditText edthgt, @NonNull EditText edtwgt,
                              @NonNull Spinner spnrBLDGRP, @NonNull Spinner spnrStatus,
                              @NonNull TextView txtChkDate, @NonNull TextView txtEmpName) {
        this.rootView = rootView;
        this.btnBLDGRP = btnBLDGRP;
        this.btnReport = btnReport;
        this.btnSave = btnSave;
        this.btndspemp = btndspemp;
        this.edtEmpId = edtEmpId;
        this.edtReading = edtReading;
        this.edtadvice = edtadvice;
        this.edthgt = edthgt;
        this.edtwgt = edtwgt;
        this.spnrBLDGRP = spnrBLDGRP;
        this.spnrStatus = spnrStatus;
        this.txtChkDate = txtChkDate;
        this.txtEmpName = txtEmpName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmpFitnessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmpFitnessBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only. When attachToParent is true, the addView
        // call below attaches the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.emp_fitness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmpFitnessBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID currently being searched, so a break leaves it at the first
        // failure. For example, if btnBLDGRP, btnReport, btnSave and btndspemp are found but
        // edtEmpId is not, control leaves with id equal to R.id.edtEmpId. The remaining eight
        // lookups are then skipped.
        missingId: {
            id = R.id.btnBLDGRP;
            Button btnBLDGRP = ViewBindings.findChildViewById(rootView, id);
            if (btnBLDGRP == null) {
                break missingId;
            }

            id = R.id.btnReport;
            Button btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btndspemp;
            Button btndspemp = ViewBindings.findChildViewById(rootView, id);
            if (btndspemp == null) {
                break missingId;
            }

            // The five EditText lookups, like every step here, search beneath the root by ID. A
            // missing ID breaks out, while a view of an unexpected class fails at the assignment
            // with ClassCastException.
            id = R.id.edtEmpId;
            EditText edtEmpId = ViewBindings.findChildViewById(rootView, id);
            if (edtEmpId == null) {
                break missingId;
            }

            id = R.id.edtReading;
            EditText edtReading = ViewBindings.findChildViewById(rootView, id);
            if (edtReading == null) {
                break missingId;
            }

            id = R.id.edtadvice;
            EditText edtadvice = ViewBindings.findChildViewById(rootView, id);
            if (edtadvice == null) {
                break missingId;
            }

            id = R.id.edthgt;
            EditText edthgt = ViewBindings.findChildViewById(rootView, id);
            if (edthgt == null) {
                break missingId;
            }

            id = R.id.edtwgt;
            EditText edtwgt = ViewBindings.findChildViewById(rootView, id);
            if (edtwgt == null) {
                break missingId;
            }

            // The two Spinner lookups come next, followed by the two TextView lookups, each with
            // its own null check.
            id = R.id.spnrBLDGRP;
            Spinner spnrBLDGRP = ViewBindings.findChildViewById(rootView, id);
            if (spnrBLDGRP == null) {
                break missingId;
            }

            id = R.id.spnrStatus;
            Spinner spnrStatus = ViewBindings.findChildViewById(rootView, id);
            if (spnrStatus == null) {
                break missingId;
            }

            id = R.id.txtChkDate;
            TextView txtChkDate = ViewBindings.findChildViewById(rootView, id);
            if (txtChkDate == null) {
                break missingId;
            }

            id = R.id.txtEmpName;
            TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpName == null) {
                break missingId;
            }

            // This line is reached only when all thirteen lookups returned non-null views. The
            // root must be a LinearLayout, or the cast throws.
            return new EmpFitnessBinding((LinearLayout) rootView, btnBLDGRP, btnReport, btnSave,
                    btndspemp, edtEmpId, edtReading, edtadvice, edthgt, edtwgt, spnrBLDGRP, spnrStatus,
                    txtChkDate, txtEmpName);
        }
        // This line runs only after a break. The recorded ID is resolved to its resource name so
        // the exception states which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
