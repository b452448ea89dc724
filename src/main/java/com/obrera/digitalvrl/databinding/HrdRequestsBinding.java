/*
 * Holds typed references to the seven child views of the hrd_requests layout, which has a
 * LinearLayout root, including a Material text input field alongside platform widgets. The inflate
 * overloads build the layout and hand the root to bind. bind checks each expected id in turn and
 * creates the instance only when every one resolves, so a constructed binding never holds a null
 * view. If the layout lacks any of these ids, bind throws and names the first one not found.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.obrera.digitalvrl.R;

public final class HrdRequestsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is the same object passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBrowse;

    @NonNull
    public final Button btnSaveRequest;

    /**
     * Declared as the Material text field class, so the view under R.id.edtReason must be that
     * class or a subclass, or bind fails on the assignment.
     */
    @NonNull
    public final TextInputEditText edtReason;

    @NonNull
    public final ImageView proofimage;

    @NonNull
    public final Spinner spnrRequest;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtempname;

    /**
     * Only stores references; bind has already checked that each is present.
     */
    private HrdRequestsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBrowse,
            @NonNull Button btnSaveRequest, @NonNull TextInputEditText edtReason,
            @NonNull ImageView proofimage, @NonNull Spinner spnrRequest, @NonNull TextView txtHeader,
            @NonNull TextView txtempname) {
        this.rootView = rootView;
        this.btnBrowse = btnBrowse;
        this.btnSaveRequest = btnSaveRequest;
        this.edtReason = edtReason;
        this.proofimage = proofimage;
        this.spnrRequest = spnrRequest;
        this.txtHeader = txtHeader;
        this.txtempname = txtempname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrdRequestsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment. Use the three-argument form when the view goes into a
        // container whose layout parameters should apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrdRequestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only so it can build fitting layout parameters.
        // Attaching is left off here so that root is the inflated view rather than parent.
        View root = inflater.inflate(R.layout.hrd_requests, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrdRequestsBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which is reported below.
        int id;
        missingId: {
            // Lookups follow field order, and id is overwritten before each one. If btnBrowse and
            // btnSaveRequest resolve but edtReason does not, id still equals R.id.edtReason when
            // the block exits.
            id = R.id.btnBrowse;
            Button btnBrowse = ViewBindings.findChildViewById(rootView, id);
            if (btnBrowse == null) {
                break missingId;
            }

            id = R.id.btnSaveRequest;
            Button btnSaveRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveRequest == null) {
                break missingId;
            }

            id = R.id.edtReason;
            TextInputEditText edtReason = ViewBindings.findChildViewById(rootView, id);
            if (edtReason == null) {
                break missingId;
            }

            id = R.id.proofimage;
            ImageView proofimage = ViewBindings.findChildViewById(rootView, id);
            if (proofimage == null) {
                break missingId;
            }

            id = R.id.spnrRequest;
            Spinner spnrRequest = ViewBindings.findChildViewById(rootView, id);
            if (spnrRequest == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtempname;
            TextView txtempname = ViewBindings.findChildViewById(rootView, id);
            if (txtempname == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new HrdRequestsBinding((LinearLayout) rootView, btnBrowse, btnSaveRequest,
                    edtReason, proofimage, spnrRequest, txtHeader, txtempname);
        }
        // The message carries the package:type/entry name from getResourceName, not the raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
