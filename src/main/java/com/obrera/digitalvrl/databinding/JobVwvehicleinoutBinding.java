/*
 * Binds the job_vwvehicleinout layout: a LinearLayout root plus five children, namely a table, a
 * button, an auto-complete field, an edit text and a nested LinearLayout. inflate inflates the
 * layout and delegates to bind. bind resolves each id under the root and builds the binding only
 * when all five are present; otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobVwvehicleinoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLVEHINOUT;

    @NonNull
    public final Button btnDisplayDC;

    @NonNull
    public final AutoCompleteTextView edtvehno;

    @NonNull
    public final EditText edtvehsearch;

    @NonNull
    public final LinearLayout loutmiddle;

    /**
     * Only bind reaches this, after all five views have been found, so every public field is
     * non-null.
     */
    private JobVwvehicleinoutBinding(@NonNull LinearLayout rootView,
            @NonNull TableLayout TBLVEHINOUT, @NonNull Button btnDisplayDC,
            @NonNull AutoCompleteTextView edtvehno, @NonNull EditText edtvehsearch,
            @NonNull LinearLayout loutmiddle) {
        this.rootView = rootView;
        this.TBLVEHINOUT = TBLVEHINOUT;
        this.btnDisplayDC = btnDisplayDC;
        this.edtvehno = edtvehno;
        this.edtvehsearch = edtvehsearch;
        this.loutmiddle = loutmiddle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobVwvehicleinoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout attributes get no parent
        // to turn them into params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobVwvehicleinoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root rather than the
        // parent. bind needs that root to search its children.
        View root = inflater.inflate(R.layout.job_vwvehicleinout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobVwvehicleinoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            // The search order starts at TBLVEHINOUT. It decides which id the exception names when
            // more than one view is missing.
            id = R.id.TBLVEHINOUT;
            TableLayout TBLVEHINOUT = ViewBindings.findChildViewById(rootView, id);
            if (TBLVEHINOUT == null) {
                break missingId;
            }

            id = R.id.btnDisplayDC;
            Button btnDisplayDC = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplayDC == null) {
                break missingId;
            }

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

            id = R.id.loutmiddle;
            LinearLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
            if (loutmiddle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other class throws
            // ClassCastException.
            return new JobVwvehicleinoutBinding((LinearLayout) rootView, TBLVEHINOUT, btnDisplayDC,
                    edtvehno, edtvehsearch, loutmiddle);
        }
        // Reached only through a break, at which point id still holds the id of the lookup that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
