/*
 * Gives typed access to the views of the sma_reports layout: a LinearLayout root, two Buttons, one
 * EditText and two TextViews, each held in a final field. inflate builds the tree and hands its
 * root to bind. bind finds all five children by id and either builds the instance or throws a
 * NullPointerException naming the first absent id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaReportsBinding implements ViewBinding {
    /**
     * Root of the tree, exposed through getRoot; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCheckPage;

    @NonNull
    public final Button btnViewDetails;

    @NonNull
    public final EditText edtPGNO;

    @NonNull
    public final TextView txtdrvname;

    @NonNull
    public final TextView txtvalidity;

    /**
     * Reached only from bind after all five lookups succeed, so every field is non-null.
     */
    private SmaReportsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckPage,
            @NonNull Button btnViewDetails, @NonNull EditText edtPGNO, @NonNull TextView txtdrvname,
            @NonNull TextView txtvalidity) {
        this.rootView = rootView;
        this.btnCheckPage = btnCheckPage;
        this.btnViewDetails = btnViewDetails;
        this.edtPGNO = edtPGNO;
        this.txtdrvname = txtdrvname;
        this.txtvalidity = txtvalidity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmaReportsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the result is unattached and the caller adds getRoot wherever it is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmaReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the returned view, because attaching with true would
        // return the parent instead. Attaching is done by addView below.
        View root = inflater.inflate(R.layout.sma_reports, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmaReportsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported by id.
        int id;
        missingId: {
            id = R.id.btnCheckPage;
            Button btnCheckPage = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckPage == null) {
                break missingId;
            }

            id = R.id.btnViewDetails;
            Button btnViewDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnViewDetails == null) {
                break missingId;
            }

            id = R.id.edtPGNO;
            EditText edtPGNO = ViewBindings.findChildViewById(rootView, id);
            if (edtPGNO == null) {
                break missingId;
            }

            id = R.id.txtdrvname;
            TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
            if (txtdrvname == null) {
                break missingId;
            }

            id = R.id.txtvalidity;
            TextView txtvalidity = ViewBindings.findChildViewById(rootView, id);
            if (txtvalidity == null) {
                break missingId;
            }

            // ClassCastException results if the root passed in is not a LinearLayout.
            return new SmaReportsBinding((LinearLayout) rootView, btnCheckPage, btnViewDetails,
                    edtPGNO, txtdrvname, txtvalidity);
        }
        // id holds the lookup that failed; for example, a missing edtPGNO is reported by its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
