/*
 * Wraps the job_vwvehjobdone layout, whose LinearLayout root contains a table, two edit texts, an
 * auto-complete field, an image, a nested LinearLayout and a text view. inflate builds the view
 * tree and then calls bind. bind checks each of the seven ids in turn and builds the binding only
 * when every lookup succeeds. A missing id ends bind with a NullPointerException, so callers never
 * get a partly filled binding.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobVwvehjobdoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLVEHJOBS;

    @NonNull
    public final EditText edtjobsearch;

    @NonNull
    public final AutoCompleteTextView edtvehno;

    @NonNull
    public final EditText edtvehsearch;

    @NonNull
    public final ImageView imgFind;

    @NonNull
    public final LinearLayout loutmiddle;

    @NonNull
    public final TextView txtJobName;

    /**
     * Private; bind calls it only after all seven views have been found, and it assigns each
     * reference as passed.
     */
    private JobVwvehjobdoneBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLVEHJOBS,
            @NonNull EditText edtjobsearch, @NonNull AutoCompleteTextView edtvehno,
            @NonNull EditText edtvehsearch, @NonNull ImageView imgFind,
            @NonNull LinearLayout loutmiddle, @NonNull TextView txtJobName) {
        this.rootView = rootView;
        this.TBLVEHJOBS = TBLVEHJOBS;
        this.edtjobsearch = edtjobsearch;
        this.edtvehno = edtvehno;
        this.edtvehsearch = edtvehsearch;
        this.imgFind = imgFind;
        this.loutmiddle = loutmiddle;
        this.txtJobName = txtJobName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobVwvehjobdoneBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is given, so the root is not attached and receives no params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobVwvehjobdoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root. Any attaching is left to the
        // addView call below.
        View root = inflater.inflate(R.layout.job_vwvehjobdone, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobVwvehjobdoneBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            // Checks run from TBLVEHJOBS to txtJobName in this order, and the first miss stops the
            // search.
            id = R.id.TBLVEHJOBS;
            TableLayout TBLVEHJOBS = ViewBindings.findChildViewById(rootView, id);
            if (TBLVEHJOBS == null) {
                break missingId;
            }

            id = R.id.edtjobsearch;
            EditText edtjobsearch = ViewBindings.findChildViewById(rootView, id);
            if (edtjobsearch == null) {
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

            id = R.id.imgFind;
            ImageView imgFind = ViewBindings.findChildViewById(rootView, id);
            if (imgFind == null) {
                break missingId;
            }

            id = R.id.loutmiddle;
            LinearLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
            if (loutmiddle == null) {
                break missingId;
            }

            id = R.id.txtJobName;
            TextView txtJobName = ViewBindings.findChildViewById(rootView, id);
            if (txtJobName == null) {
                break missingId;
            }

            // This cast is the last check: a root that is not a LinearLayout throws
            // ClassCastException.
            return new JobVwvehjobdoneBinding((LinearLayout) rootView, TBLVEHJOBS, edtjobsearch,
                    edtvehno, edtvehsearch, imgFind, loutmiddle, txtJobName);
        }
        // id is left at the failed lookup's value by the break, so the name resolved here is the
        // missing view's, e.g. com.obrera.digitalvrl:id/imgFind.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, keeps bind's @NonNull return true for every
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
