/*
 * Holds typed references to the six child views of the hrd_salaryexpence layout, which has a
 * LinearLayout root. The inflate overloads create the layout and always pass its root through
 * bind. bind resolves each id in a fixed order and creates the instance only when all six are
 * present. Otherwise it throws a NullPointerException naming the first missing entry, so no
 * instance can exist with an unresolved view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class HrdSalaryexpenceBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it gets to LinearLayout, so a root of any other
     * class fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and the other public fields are final and non-null from construction, because bind
     * never calls the constructor with a missing view.
     */
    @NonNull
    public final TableLayout TBLSALEXPENCE;

    @NonNull
    public final Button btnShow;

    @NonNull
    public final Spinner spnrReportOn;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtReport;

    private HrdSalaryexpenceBinding(@NonNull LinearLayout rootView,
            @NonNull TableLayout TBLSALEXPENCE, @NonNull Button btnShow,
            @NonNull Spinner spnrReportOn, @NonNull TextView txtHeader,
            @NonNull TextView txtMessage, @NonNull TextView txtReport) {
        this.rootView = rootView;
        this.TBLSALEXPENCE = TBLSALEXPENCE;
        this.btnShow = btnShow;
        this.spnrReportOn = spnrReportOn;
        this.txtHeader = txtHeader;
        this.txtMessage = txtMessage;
        this.txtReport = txtReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrdSalaryexpenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root's XML layout parameters are not applied, and the view
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrdSalaryexpenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater parent but not attaching keeps root as the layout's own view, which
        // bind expects. It still lets parent shape the layout parameters.
        View root = inflater.inflate(R.layout.hrd_salaryexpence, parent, false);
        // Manual attachment needs a non-null parent; with null, addView is reached on a null
        // reference.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrdSalaryexpenceBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            // Each step records the id it is about to search for. If TBLSALEXPENCE, btnShow and
            // spnrReportOn are found but txtHeader is not, the break leaves id at R.id.txtHeader.
            // The assignment target also fixes the widget class the found view must have.
            id = R.id.TBLSALEXPENCE;
            TableLayout TBLSALEXPENCE = ViewBindings.findChildViewById(rootView, id);
            if (TBLSALEXPENCE == null) {
                break missingId;
            }

            id = R.id.btnShow;
            Button btnShow = ViewBindings.findChildViewById(rootView, id);
            if (btnShow == null) {
                break missingId;
            }

            id = R.id.spnrReportOn;
            Spinner spnrReportOn = ViewBindings.findChildViewById(rootView, id);
            if (spnrReportOn == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtReport;
            TextView txtReport = ViewBindings.findChildViewById(rootView, id);
            if (txtReport == null) {
                break missingId;
            }

            // Reached only after all six views resolved.
            return new HrdSalaryexpenceBinding((LinearLayout) rootView, TBLSALEXPENCE, btnShow,
                    spnrReportOn, txtHeader, txtMessage, txtReport);
        }
        // getResourceName maps the numeric id to its package:type/entry name, so the message reads
        // as the layout's own id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
