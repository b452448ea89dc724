/*
 * Gives typed access to the job_vwvehiclehalthistory layout's LinearLayout root and ten of its
 * child views: a table, a radio group, three radio buttons, a button, two spinners, a nested
 * LinearLayout and an auto-complete text field. Either inflate overload inflates the layout and
 * passes the root to bind, or bind can be called directly on a view already inflated from this
 * layout. bind finds every child by id before it calls the private constructor, so no field is
 * null once an instance exists. The fields are final, so each newly inflated copy of the layout
 * needs its own binding.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobVwvehiclehalthistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup RGPVEHTYPE;

    @NonNull
    public final TableLayout TBLVEHHALTHIST;

    @NonNull
    public final RadioButton btnBUS;

    @NonNull
    public final Button btnDisplay;

    @NonNull
    public final RadioButton btnHGV;

    @NonNull
    public final RadioButton btnLCV;

    @NonNull
    public final LinearLayout loutWS;

    @NonNull
    public final Spinner spnrMonth;

    @NonNull
    public final Spinner spnrYear;

    @NonNull
    public final AutoCompleteTextView txtWS;

    /**
     * Private, so bind is the only caller, and it calls this only after all ten lookups have found
     * their views.
     */
    private JobVwvehiclehalthistoryBinding(@NonNull LinearLayout rootView,
            @NonNull RadioGroup RGPVEHTYPE, @NonNull TableLayout TBLVEHHALTHIST,
            @NonNull RadioButton btnBUS, @NonNull Button btnDisplay, @NonNull RadioButton btnHGV,
            @NonNull RadioButton btnLCV, @NonNull LinearLayout loutWS, @NonNull Spinner spnrMonth,
            @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtWS) {
        this.rootView = rootView;
        this.RGPVEHTYPE = RGPVEHTYPE;
        this.TBLVEHHALTHIST = TBLVEHHALTHIST;
        this.btnBUS = btnBUS;
        this.btnDisplay = btnDisplay;
        this.btnHGV = btnHGV;
        this.btnLCV = btnLCV;
        this.loutWS = loutWS;
        this.spnrMonth = spnrMonth;
        this.spnrYear = spnrYear;
        this.txtWS = txtWS;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobVwvehiclehalthistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params built from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobVwvehiclehalthistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets the root's layout
        // attributes become params for that parent. Attaching with addView afterwards means the
        // inflated root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.job_vwvehiclehalthistory, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobVwvehiclehalthistoryBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // Every failed lookup breaks to the throw below the block, and the block's last statement
        // returns. So code after the block runs only when a view was not found.
        missingId: {
            // Lookups run in this fixed order, so when several views are absent, only the first in
            // the order is named.
            id = R.id.RGPVEHTYPE;
            RadioGroup RGPVEHTYPE = ViewBindings.findChildViewById(rootView, id);
            if (RGPVEHTYPE == null) {
                break missingId;
            }

            id = R.id.TBLVEHHALTHIST;
            TableLayout TBLVEHHALTHIST = ViewBindings.findChildViewById(rootView, id);
            if (TBLVEHHALTHIST == null) {
                break missingId;
            }

            id = R.id.btnBUS;
            RadioButton btnBUS = ViewBindings.findChildViewById(rootView, id);
            if (btnBUS == null) {
                break missingId;
            }

            id = R.id.btnDisplay;
            Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplay == null) {
                break missingId;
            }

            id = R.id.btnHGV;
            RadioButton btnHGV = ViewBindings.findChildViewById(rootView, id);
            if (btnHGV == null) {
                break missingId;
            }

            id = R.id.btnLCV;
            RadioButton btnLCV = ViewBindings.findChildViewById(rootView, id);
            if (btnLCV == null) {
                break missingId;
            }

            id = R.id.loutWS;
            LinearLayout loutWS = ViewBindings.findChildViewById(rootView, id);
            if (loutWS == null) {
                break missingId;
            }

            id = R.id.spnrMonth;
            Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
            if (spnrMonth == null) {
                break missingId;
            }

            id = R.id.spnrYear;
            Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
            if (spnrYear == null) {
                break missingId;
            }

            id = R.id.txtWS;
            AutoCompleteTextView txtWS = ViewBindings.findChildViewById(rootView, id);
            if (txtWS == null) {
                break missingId;
            }

            // If rootView is not a LinearLayout, this cast throws ClassCastException, and it does
            // so only after every child lookup has passed.
            return new JobVwvehiclehalthistoryBinding((LinearLayout) rootView, RGPVEHTYPE,
                    TBLVEHHALTHIST, btnBUS, btnDisplay, btnHGV, btnLCV, loutWS, spnrMonth, spnrYear,
                    txtWS);
        }
        // Gives the full resource name, e.g. com.obrera.digitalvrl:id/spnrMonth when spnrMonth was
        // the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
