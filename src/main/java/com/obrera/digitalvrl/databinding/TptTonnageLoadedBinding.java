/*
 * Binds the tpt_tonnage_loaded layout to final, non-null fields for its LinearLayout root and nine
 * child views, including TBLLOADEDTONNAGE, btnDisplay, three spinners and txtBranch. Callers get
 * an instance from inflate, which creates the tree and passes it on, or from bind on a tree they
 * already have. bind checks every id under the root. It either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptTonnageLoadedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLLOADEDTONNAGE;

    @NonNull
    public final Button btnDisplay;

    @NonNull
    public final LinearLayout lnr1;

    @NonNull
    public final LinearLayout lnr2;

    @NonNull
    public final LinearLayout louttop;

    @NonNull
    public final Spinner spnrMonth;

    @NonNull
    public final Spinner spnrState;

    @NonNull
    public final Spinner spnrYear;

    @NonNull
    public final AutoCompleteTextView txtBranch;

    private TptTonnageLoadedBinding(@NonNull LinearLayout rootView,
                                    @NonNull TableLayout TBLLOADEDTONNAGE, @NonNull Button btnDisplay,
                                    @NonNull LinearLayout lnr1, @NonNull LinearLayout lnr2,
                                    @NonNull LinearLayout louttop, @NonNull Spinner spnrMonth,
                                    @NonNull Spinner spnrState, @NonNull Spinner spnrYear,
                                    @NonNull AutoCompleteTextView txtBranch) {
        this.rootView = rootView;
        this.TBLLOADEDTONNAGE = TBLLOADEDTONNAGE;
        this.btnDisplay = btnDisplay;
        this.lnr1 = lnr1;
        this.lnr2 = lnr2;
        this.louttop = louttop;
        this.spnrMonth = spnrMonth;
        this.spnrState = spnrState;
        this.spnrYear = spnrYear;
        this.txtBranch = txtBranch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent shortcut: the root gets no layout parameters from a container, and the returned
     * binding is not attached to anything.
     */
    @NonNull
    public static TptTonnageLoadedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null; the view is inflated unattached and then
     * added, so bind sees the layout root, not the parent.
     */
    @NonNull
    public static TptTonnageLoadedBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tpt_tonnage_loaded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TptTonnageLoadedBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error code after it can still read the last id
        // tried.
        int id;
        missingId: {
            // The resource id is TBL_LOADEDTONNAGE with an underscore, while the field name drops
            // it, so searching the layout XML for the field name will not find this id.
            id = R.id.TBL_LOADEDTONNAGE;
            TableLayout TBLLOADEDTONNAGE = ViewBindings.findChildViewById(rootView, id);
            if (TBLLOADEDTONNAGE == null) {
                break missingId;
            }

            id = R.id.btnDisplay;
            Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplay == null) {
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

            // As at every step, a null here breaks out before the later lookups run, so a missing
            // louttop leaves unchecked whether spnrMonth through txtBranch exist.
            id = R.id.louttop;
            LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
            if (louttop == null) {
                break missingId;
            }

            id = R.id.spnrMonth;
            Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
            if (spnrMonth == null) {
                break missingId;
            }

            id = R.id.spnrState;
            Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
            if (spnrState == null) {
                break missingId;
            }

            id = R.id.spnrYear;
            Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
            if (spnrYear == null) {
                break missingId;
            }

            id = R.id.txtBranch;
            AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
            if (txtBranch == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null; the cast fails with
            // ClassCastException if rootView is not a LinearLayout.
            return new TptTonnageLoadedBinding((LinearLayout) rootView, TBLLOADEDTONNAGE, btnDisplay,
                    lnr1, lnr2, louttop, spnrMonth, spnrState, spnrYear, txtBranch);
        }
        // getResourceName gives the full package:type/name form, so the message identifies the id
        // without ambiguity across libraries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
