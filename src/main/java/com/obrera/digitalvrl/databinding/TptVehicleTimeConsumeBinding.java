/*
 * Binds the tpt_vehicle_time_consume layout to typed references to its widgets. inflate builds the
 * view tree from that layout resource and hands it to bind. bind looks up each required descendant
 * by ID and returns a holder of all of them, or throws a NullPointerException naming the first one
 * it cannot find. Callers use getRoot for the view to display and the public fields to reach its
 * widgets. Every field is set once, in the private constructor, and never changes.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class TptVehicleTimeConsumeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLLOADUNLOADTIME;

    @NonNull
    public final Button btnDisplay;

    @NonNull
    public final EditText edtdate;

    @NonNull
    public final TextInputLayout inputLayoutEdtdate;

    @NonNull
    public final LinearLayout lnr1;

    @NonNull
    public final LinearLayout lnr2;

    @NonNull
    public final Spinner spnrState;

    @NonNull
    public final AutoCompleteTextView txtBranch;

    /**
     * Private so that instances come only from bind, after every lookup has returned a non-null
     * view.
     */
    private TptVehicleTimeConsumeBinding(@NonNull LinearLayout rootView,
            @NonNull TableLayout TBLLOADUNLOADTIME, @NonNull Button btnDisplay,
            @NonNull EditText edtdate, @NonNull TextInputLayout inputLayoutEdtdate,
            @NonNull LinearLayout lnr1, @NonNull LinearLayout lnr2, @NonNull Spinner spnrState,
            @NonNull AutoCompleteTextView txtBranch) {
        this.rootView = rootView;
        this.TBLLOADUNLOADTIME = TBLLOADUNLOADTIME;
        this.btnDisplay = btnDisplay;
        this.edtdate = edtdate;
        this.inputLayoutEdtdate = inputLayoutEdtdate;
        this.lnr1 = lnr1;
        this.lnr2 = lnr2;
        this.spnrState = spnrState;
        this.txtBranch = txtBranch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TptVehicleTimeConsumeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root's XML layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TptVehicleTimeConsumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // and the parent only supplies layout parameters. Attaching is done separately below, so
        // bind always receives the inflated root.
        View root = inflater.inflate(R.layout.tpt_vehicle_time_consume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TptVehicleTimeConsumeBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so after a break it names the view
        // that was not found.
        int id;
        // Each break leaves this labeled block, skipping the constructor and reaching the
        // exception below; the block otherwise completes only by returning.
        missingId: {
            id = R.id.TBLLOADUNLOADTIME;
            // Searches the root's descendants, not the root itself, and yields null when no
            // descendant has this ID.
            TableLayout TBLLOADUNLOADTIME = ViewBindings.findChildViewById(rootView, id);
            if (TBLLOADUNLOADTIME == null) {
                break missingId;
            }

            id = R.id.btnDisplay;
            Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplay == null) {
                break missingId;
            }

            id = R.id.edtdate;
            EditText edtdate = ViewBindings.findChildViewById(rootView, id);
            if (edtdate == null) {
                break missingId;
            }

            id = R.id.input_layout_edtdate;
            TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutEdtdate == null) {
                break missingId;
            }

            id = R.id.lnr1;
            LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
            if (lnr1 == null) {
                break missingId;
            }

            id = R.id.lnr2;
            LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
            if (lnr2 == null) {
                break missingId;
            }

            id = R.id.spnrState;
            Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
            if (spnrState == null) {
                break missingId;
            }

            id = R.id.txtBranch;
            AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
            if (txtBranch == null) {
                break missingId;
            }

            return new TptVehicleTimeConsumeBinding((LinearLayout) rootView, TBLLOADUNLOADTIME,
                    btnDisplay, edtdate, inputLayoutEdtdate, lnr1, lnr2, spnrState, txtBranch);
        }
        // For example, if edtdate is absent, the third lookup breaks with id still equal to
        // R.id.edtdate. The message then ends with that ID's full package:type/entry name, and the
        // later lookups are never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
