/*
 * Exposes the tpt_tonnage_report layout through typed fields: a RelativeLayout root and nine
 * children, including TBLTONNAGE, btnTRdisplay, three LinearLayouts, three spinners and txtBranch.
 * The inflate overloads create the view tree and forward it to bind, which finds each id under the
 * root. bind builds the binding only when none is missing. Unlike the LinearLayout-rooted bindings
 * alongside it, this one casts and returns its root as a RelativeLayout.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptTonnageReportBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout to match the cast in bind; getRoot can return this narrower type
     * because ViewBinding.getRoot is declared to return View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TableLayout TBLTONNAGE;

    @NonNull
    public final Button btnTRdisplay;

    @NonNull
    public final LinearLayout louttop;

    @NonNull
    public final LinearLayout louttop1;

    @NonNull
    public final LinearLayout louttop2;

    @NonNull
    public final Spinner spnrState;

    @NonNull
    public final Spinner spnrTonnage;

    @NonNull
    public final Spinner spnrWeighttype;

    @NonNull
    public final AutoCompleteTextView txtBranch;

    private TptTonnageReportBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout TBLTONNAGE,
                                    @NonNull Button btnTRdisplay, @NonNull LinearLayout louttop,
                                    @NonNull LinearLayout louttop1, @NonNull LinearLayout louttop2,
                                    @NonNull Spinner spnrState, @NonNull Spinner spnrTonnage,
                                    @NonNull Spinner spnrWeighttype, @NonNull AutoCompleteTextView txtBranch) {
        this.rootView = rootView;
        this.TBLTONNAGE = TBLTONNAGE;
        this.btnTRdisplay = btnTRdisplay;
        this.louttop = louttop;
        this.louttop1 = louttop1;
        this.louttop2 = louttop2;
        this.spnrState = spnrState;
        this.spnrTonnage = spnrTonnage;
        this.spnrWeighttype = spnrWeighttype;
        this.txtBranch = txtBranch;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller has to add getRoot() to a container or
     * set it as content.
     */
    @NonNull
    public static TptTonnageReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, or addView throws NullPointerException.
     */
    @NonNull
    public static TptTonnageReportBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps inflate returning the layout's own RelativeLayout; with true it would
        // return the parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.tpt_tonnage_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TptTonnageReportBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the view that was missing.
        int id;
        missingId: {
            // Order matters only for error reporting: with txtBranch and spnrState both absent,
            // spnrState is reported because it is searched first.
            id = R.id.TBLTONNAGE;
            TableLayout TBLTONNAGE = ViewBindings.findChildViewById(rootView, id);
            if (TBLTONNAGE == null) {
                break missingId;
            }

            id = R.id.btnTRdisplay;
            Button btnTRdisplay = ViewBindings.findChildViewById(rootView, id);
            if (btnTRdisplay == null) {
                break missingId;
            }

            id = R.id.louttop;
            LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
            if (louttop == null) {
                break missingId;
            }

            id = R.id.louttop1;
            LinearLayout louttop1 = ViewBindings.findChildViewById(rootView, id);
            if (louttop1 == null) {
                break missingId;
            }

            id = R.id.louttop2;
            LinearLayout louttop2 = ViewBindings.findChildViewById(rootView, id);
            if (louttop2 == null) {
                break missingId;
            }

            id = R.id.spnrState;
            Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
            if (spnrState == null) {
                break missingId;
            }

            id = R.id.spnrTonnage;
            Spinner spnrTonnage = ViewBindings.findChildViewById(rootView, id);
            if (spnrTonnage == null) {
                break missingId;
            }

            id = R.id.spnrWeighttype;
            Spinner spnrWeighttype = ViewBindings.findChildViewById(rootView, id);
            if (spnrWeighttype == null) {
                break missingId;
            }

            id = R.id.txtBranch;
            AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
            if (txtBranch == null) {
                break missingId;
            }

            // Every argument is non-null here; the cast throws ClassCastException when the root
            // passed to bind is not a RelativeLayout, for example a LinearLayout.
            return new TptTonnageReportBinding((RelativeLayout) rootView, TBLTONNAGE, btnTRdisplay,
                    louttop, louttop1, louttop2, spnrState, spnrTonnage, spnrWeighttype, txtBranch);
        }
        // Resolves the numeric id to a resource name for a readable message; the exception thrown
        // is a NullPointerException, matching the non-null contract of the fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
