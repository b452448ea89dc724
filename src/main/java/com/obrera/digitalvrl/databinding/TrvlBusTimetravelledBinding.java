/*
 * Binds the trvl_bus_timetravelled layout: a LinearLayout root with six required descendants,
 * namely a TableLayout, a Button, an EditText, a TextInputLayout, a LinearLayout and a Spinner.
 * inflate turns the layout resource into a view tree and passes it to bind. bind finds each
 * descendant by ID in field order and returns the filled binding, or throws naming the first ID
 * that no descendant carries. The binding holds no state beyond these final references.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class TrvlBusTimetravelledBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLBUSTIME;

    @NonNull
    public final Button dspTrvlDsp;

    @NonNull
    public final EditText edtdate;

    @NonNull
    public final TextInputLayout inputLayoutEdtdate;

    @NonNull
    public final LinearLayout louttop1;

    @NonNull
    public final Spinner spnrBranch;

    /**
     * Only bind calls this, after confirming every view. The fields are final, so a binding always
     * reflects the tree it was built from.
     */
    private TrvlBusTimetravelledBinding(@NonNull LinearLayout rootView,
            @NonNull TableLayout TBLBUSTIME, @NonNull Button dspTrvlDsp,
            @NonNull EditText edtdate, @NonNull TextInputLayout inputLayoutEdtdate,
            @NonNull LinearLayout louttop1, @NonNull Spinner spnrBranch) {
        this.rootView = rootView;
        this.TBLBUSTIME = TBLBUSTIME;
        this.dspTrvlDsp = dspTrvlDsp;
        this.edtdate = edtdate;
        this.inputLayoutEdtdate = inputLayoutEdtdate;
        this.louttop1 = louttop1;
        this.spnrBranch = spnrBranch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrvlBusTimetravelledBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrvlBusTimetravelledBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes inflate return the layout's own root even when a parent is
        // given. The parent only supplies layout parameters, and the addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.trvl_bus_timetravelled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrvlBusTimetravelledBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block; only a full pass of all six reaches the
        // return.
        missingId: {
            id = R.id.TBLBUSTIME;
            TableLayout TBLBUSTIME = ViewBindings.findChildViewById(rootView, id);
            if (TBLBUSTIME == null) {
                break missingId;
            }

            id = R.id.dspTrvlDsp;
            Button dspTrvlDsp = ViewBindings.findChildViewById(rootView, id);
            if (dspTrvlDsp == null) {
                break missingId;
            }

            id = R.id.edtdate;
            EditText edtdate = ViewBindings.findChildViewById(rootView, id);
            if (edtdate == null) {
                break missingId;
            }

            // Other bindings in this package use the same resource ID, input_layout_edtdate. It
            // resolves to a view in this tree because the search is limited to rootView's
            // descendants.
            id = R.id.input_layout_edtdate;
            TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutEdtdate == null) {
                break missingId;
            }

            id = R.id.louttop1;
            LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
            if (louttop1 == null) {
                break missingId;
            }

            id = R.id.spnrBranch;
            Spinner spnrBranch = ViewBindings.findChildViewById(rootView, id);
            if (spnrBranch == null) {
                break missingId;
            }

            return new TrvlBusTimetravelledBinding((LinearLayout) rootView, TBLBUSTIME,
                    dspTrvlDsp, edtdate, inputLayoutEdtdate, louttop1, spnrBranch);
        }
        // If, say, louttop1 is absent, the fifth lookup breaks with id set to R.id.louttop1, and
        // that ID's full resource name ends the message. spnrBranch is then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
