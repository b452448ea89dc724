/*
 * Gives typed, non-null access to the tpt_tonnage_citywise layout: a LinearLayout root plus eight
 * children, among them TBLCITYTONNAGE, btnLoadReport, three spinners and txtCity. Either inflate
 * overload creates the tree, then bind resolves each id under the root in a fixed order. A binding
 * exists only once all eight views are found. The first missing one aborts bind with an exception
 * that names it.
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

public final class TptTonnageCitywiseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLCITYTONNAGE;

    @NonNull
    public final Button btnLoadReport;

    @NonNull
    public final LinearLayout louttop;

    @NonNull
    public final LinearLayout louttop1;

    @NonNull
    public final Spinner spnrReportOn;

    @NonNull
    public final Spinner spnrState;

    @NonNull
    public final Spinner spnrTonnage;

    @NonNull
    public final AutoCompleteTextView txtCity;

    /**
     * Private, so every instance comes from bind, which has already rejected null views; the
     * fields are final and never change after this.
     */
    private TptTonnageCitywiseBinding(@NonNull LinearLayout rootView,
                                      @NonNull TableLayout TBLCITYTONNAGE, @NonNull Button btnLoadReport,
                                      @NonNull LinearLayout louttop, @NonNull LinearLayout louttop1,
                                      @NonNull Spinner spnrReportOn, @NonNull Spinner spnrState,
                                      @NonNull Spinner spnrTonnage, @NonNull AutoCompleteTextView txtCity) {
        this.rootView = rootView;
        this.TBLCITYTONNAGE = TBLCITYTONNAGE;
        this.btnLoadReport = btnLoadReport;
        this.louttop = louttop;
        this.louttop1 = louttop1;
        this.spnrReportOn = spnrReportOn;
        this.spnrState = spnrState;
        this.spnrTonnage = spnrTonnage;
        this.txtCity = txtCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so nothing is attached and the caller
     * must place getRoot() itself.
     */
    @NonNull
    public static TptTonnageCitywiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TptTonnageCitywiseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent is used only for layout
        // parameters. Adding happens below, which means bind always receives the layout's own root
        // rather than the parent that inflate would return with true.
        View root = inflater.inflate(R.layout.tpt_tonnage_citywise, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TptTonnageCitywiseBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump straight to the error code below; id then holds
        // the id searched last, which is the missing one.
        missingId: {
            id = R.id.TBLCITYTONNAGE;
            TableLayout TBLCITYTONNAGE = ViewBindings.findChildViewById(rootView, id);
            if (TBLCITYTONNAGE == null) {
                break missingId;
            }

            id = R.id.btnLoadReport;
            Button btnLoadReport = ViewBindings.findChildViewById(rootView, id);
            if (btnLoadReport == null) {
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

            id = R.id.spnrReportOn;
            Spinner spnrReportOn = ViewBindings.findChildViewById(rootView, id);
            if (spnrReportOn == null) {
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

            id = R.id.txtCity;
            AutoCompleteTextView txtCity = ViewBindings.findChildViewById(rootView, id);
            if (txtCity == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if bind is called on a view that is not a
            // LinearLayout.
            return new TptTonnageCitywiseBinding((LinearLayout) rootView, TBLCITYTONNAGE, btnLoadReport,
                    louttop, louttop1, spnrReportOn, spnrState, spnrTonnage, txtCity);
        }
        // Example: if spnrState is absent, the lookups for TBLCITYTONNAGE through spnrReportOn
        // succeed, the break fires with id set to R.id.spnrState, and the message ends with that
        // id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
