/*
 * Gives typed, direct access to the views of the lossrecovery layout. An inflate overload builds
 * the layout and passes its root to bind, or bind is called on an existing view. bind looks up
 * fourteen required children by id, one after another, and builds the binding only when every
 * lookup succeeds. The first id not found ends the search and is reported by resource name in a
 * NullPointerException, so each field of a returned binding refers to a real view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * All fields are final and are filled once by the private constructor, which only bind reaches.
 */
public final class LossrecoveryBinding implements ViewBinding {
    @NonNull
    public final TextView Amount;
    @NonNull
    public final HorizontalScrollView HScroll;
    @NonNull
    public final TextView Remarks;
    @NonNull
    public final TableRow Row2;
    @NonNull
    public final Button btnLoss;
    @NonNull
    public final Spinner spnrmth;
    @NonNull
    public final Spinner spnryear;
    @NonNull
    public final TableRow tableR;
    @NonNull
    public final TableLayout tablelt;
    @NonNull
    public final TextView txtEmpName;
    @NonNull
    public final TextView txtHead;
    @NonNull
    public final TextView txtInstrBy;
    @NonNull
    public final TextView txtLine;
    @NonNull
    public final TextView txtMonthR;
    /**
     * The view handed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Receives views that bind has already checked for null. Order matters, since spnrmth and
     * spnryear are both Spinner and Row2 and tableR are both TableRow, so a swapped argument would
     * compile and silently bind the wrong view.
     */
    private LossrecoveryBinding(@NonNull LinearLayout rootView, @NonNull TextView Amount,
            @NonNull HorizontalScrollView HScroll, @NonNull TextView Remarks,
            @NonNull TableRow Row2, @NonNull Button btnLoss, @NonNull Spinner spnrmth,
            @NonNull Spinner spnryear, @NonNull TableRow tableR, @NonNull TableLayout tablelt,
            @NonNull TextView txtEmpName, @NonNull TextView txtHead, @NonNull TextView txtInstrBy,
            @NonNull TextView txtLine, @NonNull TextView txtMonthR) {
        this.rootView = rootView;
        this.Amount = Amount;
        this.HScroll = HScroll;
        this.Remarks = Remarks;
        this.Row2 = Row2;
        this.btnLoss = btnLoss;
        this.spnrmth = spnrmth;
        this.spnryear = spnryear;
        this.tableR = tableR;
        this.tablelt = tablelt;
        this.txtEmpName = txtEmpName;
        this.txtHead = txtHead;
        this.txtInstrBy = txtInstrBy;
        this.txtLine = txtLine;
        this.txtMonthR = txtMonthR;
    }

    /**
     * Returns LinearLayout rather than View, matching the cast done in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LossrecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LossrecoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here: with true the inflater would return parent, and bind would
        // then search and cast the parent instead of the layout root.
        View root = inflater.inflate(R.layout.lossrecovery, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view containing these ids among its descendants, such as one inflated elsewhere;
     * the view itself must be a LinearLayout.
     */
    @NonNull
    public static LossrecoveryBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // A break out of this block skips the constructor call and lands on the error code,
        // leaving id set to the lookup that failed.
        missingId:
        {
            // Order of these lookups decides which id is reported when several are missing; if
            // Amount and txtMonthR are both gone, only Amount is named.
            id = R.id.Amount;
            TextView Amount = ViewBindings.findChildViewById(rootView, id);
            if (Amount == null) {
                break missingId;
            }
            id = R.id.HScroll;
            HorizontalScrollView HScroll = ViewBindings.findChildViewById(rootView, id);
            if (HScroll == null) {
                break missingId;
            }
            id = R.id.Remarks;
            TextView Remarks = ViewBindings.findChildViewById(rootView, id);
            if (Remarks == null) {
                break missingId;
            }
            id = R.id.Row2;
            TableRow Row2 = ViewBindings.findChildViewById(rootView, id);
            if (Row2 == null) {
                break missingId;
            }
            id = R.id.btnLoss;
            Button btnLoss = ViewBindings.findChildViewById(rootView, id);
            if (btnLoss == null) {
                break missingId;
            }
            id = R.id.spnrmth;
            Spinner spnrmth = ViewBindings.findChildViewById(rootView, id);
            if (spnrmth == null) {
                break missingId;
            }
            id = R.id.spnryear;
            Spinner spnryear = ViewBindings.findChildViewById(rootView, id);
            if (spnryear == null) {
                break missingId;
            }
            id = R.id.tableR;
            TableRow tableR = ViewBindings.findChildViewById(rootView, id);
            if (tableR == null) {
                break missingId;
            }
            id = R.id.tablelt;
            TableLayout tablelt = ViewBindings.findChildViewById(rootView, id);
            if (tablelt == null) {
                break missingId;
            }
            id = R.id.txtEmpName;
            TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpName == null) {
                break missingId;
            }
            id = R.id.txtHead;
            TextView txtHead = ViewBindings.findChildViewById(rootView, id);
            if (txtHead == null) {
                break missingId;
            }
            id = R.id.txtInstrBy;
            TextView txtInstrBy = ViewBindings.findChildViewById(rootView, id);
            if (txtInstrBy == null) {
                break missingId;
            }
            id = R.id.txtLine;
            TextView txtLine = ViewBindings.findChildViewById(rootView, id);
            if (txtLine == null) {
                break missingId;
            }
            id = R.id.txtMonthR;
            TextView txtMonthR = ViewBindings.findChildViewById(rootView, id);
            if (txtMonthR == null) {
                break missingId;
            }

            // Runs only when none of the fourteen lookups returned null.
            return new LossrecoveryBinding((LinearLayout) rootView, Amount, HScroll, Remarks, Row2,
                    btnLoss, spnrmth, spnryear, tableR, tablelt, txtEmpName, txtHead, txtInstrBy, txtLine,
                    txtMonthR);
        }
        // Only reachable by a break, so id belongs to the view that was not found.
        String missingId;
        // Converts the int id to a readable package:type/entry name, such as one ending in
        // id/spnryear when that spinner is missing.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId));
    }
}
