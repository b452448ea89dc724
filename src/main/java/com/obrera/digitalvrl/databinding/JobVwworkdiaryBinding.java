/*
 * Holds typed references to the job_vwworkdiary layout's LinearLayout root and fifteen of its
 * child views. These include a table, a radio group, three radio buttons, three buttons, two edit
 * texts, two auto-complete fields and three nested LinearLayouts. Callers go through inflate,
 * which inflates the layout and passes the new root to bind, or call bind themselves on an
 * inflated view. bind finds every child before calling the constructor, so an instance always has
 * all fifteen fields set. A missing child instead raises a NullPointerException that names its id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobVwworkdiaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLWORKDIARY;

    @NonNull
    public final RadioButton btnDate;

    @NonNull
    public final Button btnDisplayDate;

    @NonNull
    public final Button btnDisplayVeh;

    @NonNull
    public final Button btnDisplayWS;

    @NonNull
    public final RadioButton btnVeh;

    @NonNull
    public final RadioButton btnWs;

    @NonNull
    public final EditText edtdatesearch;

    @NonNull
    public final AutoCompleteTextView edtvehno;

    @NonNull
    public final EditText edtvehsearch;

    @NonNull
    public final LinearLayout loutDate;

    @NonNull
    public final LinearLayout loutVeh;

    @NonNull
    public final LinearLayout loutWS;

    @NonNull
    public final RadioGroup rgpSrchType;

    @NonNull
    public final AutoCompleteTextView txtWS;

    /**
     * Private, so instances come only from bind; the constructor assigns each of the fifteen
     * references as passed.
     */
    private JobVwworkdiaryBinding(@NonNull LinearLayout rootView,
            @NonNull TableLayout TBLWORKDIARY, @NonNull RadioButton btnDate,
            @NonNull Button btnDisplayDate, @NonNull Button btnDisplayVeh,
            @NonNull Button btnDisplayWS, @NonNull RadioButton btnVeh, @NonNull RadioButton btnWs,
            @NonNull EditText edtdatesearch, @NonNull AutoCompleteTextView edtvehno,
            @NonNull EditText edtvehsearch, @NonNull LinearLayout loutDate,
            @NonNull LinearLayout loutVeh, @NonNull LinearLayout loutWS,
            @NonNull RadioGroup rgpSrchType, @NonNull AutoCompleteTextView txtWS) {
        this.rootView = rootView;
        this.TBLWORKDIARY = TBLWORKDIARY;
        this.btnDate = btnDate;
        this.btnDisplayDate = btnDisplayDate;
        this.btnDisplayVeh = btnDisplayVeh;
        this.btnDisplayWS = btnDisplayWS;
        this.btnVeh = btnVeh;
        this.btnWs = btnWs;
        this.edtdatesearch = edtdatesearch;
        this.edtvehno = edtvehno;
        this.edtvehsearch = edtvehsearch;
        this.loutDate = loutDate;
        this.loutVeh = loutVeh;
        this.loutWS = loutWS;
        this.rgpSrchType = rgpSrchType;
        this.txtWS = txtWS;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobVwworkdiaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is not added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobVwworkdiaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false even when attachToParent is true. That way it returns the new
        // root instead of the parent, and bind must have the root to find the children.
        View root = inflater.inflate(R.layout.job_vwworkdiary, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobVwworkdiaryBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        // A break from any lookup leaves this block and skips the return, and only code after the
        // block can throw.
        missingId: {
            // The fixed order starts at TBLWORKDIARY and ends at txtWS, so if, say, both loutVeh
            // and txtWS are absent, only loutVeh is reported.
            id = R.id.TBLWORKDIARY;
            TableLayout TBLWORKDIARY = ViewBindings.findChildViewById(rootView, id);
            if (TBLWORKDIARY == null) {
                break missingId;
            }

            id = R.id.btnDate;
            RadioButton btnDate = ViewBindings.findChildViewById(rootView, id);
            if (btnDate == null) {
                break missingId;
            }

            id = R.id.btnDisplayDate;
            Button btnDisplayDate = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplayDate == null) {
                break missingId;
            }

            id = R.id.btnDisplayVeh;
            Button btnDisplayVeh = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplayVeh == null) {
                break missingId;
            }

            id = R.id.btnDisplayWS;
            Button btnDisplayWS = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplayWS == null) {
                break missingId;
            }

            id = R.id.btnVeh;
            RadioButton btnVeh = ViewBindings.findChildViewById(rootView, id);
            if (btnVeh == null) {
                break missingId;
            }

            id = R.id.btnWs;
            RadioButton btnWs = ViewBindings.findChildViewById(rootView, id);
            if (btnWs == null) {
                break missingId;
            }

            id = R.id.edtdatesearch;
            EditText edtdatesearch = ViewBindings.findChildViewById(rootView, id);
            if (edtdatesearch == null) {
                break missingId;
            }

            // edtvehno and txtWS are both AutoCompleteTextView; each is matched only by its own
            // id, so the two are never swapped.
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

            id = R.id.loutDate;
            LinearLayout loutDate = ViewBindings.findChildViewById(rootView, id);
            if (loutDate == null) {
                break missingId;
            }

            id = R.id.loutVeh;
            LinearLayout loutVeh = ViewBindings.findChildViewById(rootView, id);
            if (loutVeh == null) {
                break missingId;
            }

            id = R.id.loutWS;
            LinearLayout loutWS = ViewBindings.findChildViewById(rootView, id);
            if (loutWS == null) {
                break missingId;
            }

            id = R.id.rgpSrchType;
            RadioGroup rgpSrchType = ViewBindings.findChildViewById(rootView, id);
            if (rgpSrchType == null) {
                break missingId;
            }

            id = R.id.txtWS;
            AutoCompleteTextView txtWS = ViewBindings.findChildViewById(rootView, id);
            if (txtWS == null) {
                break missingId;
            }

            // The cast runs after all fifteen lookups, so a root that is not a LinearLayout throws
            // ClassCastException only when every child was found.
            return new JobVwworkdiaryBinding((LinearLayout) rootView, TBLWORKDIARY, btnDate,
                    btnDisplayDate, btnDisplayVeh, btnDisplayWS, btnVeh, btnWs, edtdatesearch,
                    edtvehno, edtvehsearch, loutDate, loutVeh, loutWS, rgpSrchType, txtWS);
        }
        // After a break, id is still the id of the failed lookup, e.g. R.id.rgpSrchType, which
        // resolves to com.obrera.digitalvrl:id/rgpSrchType.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with that full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
