/*
 * Gives typed, non-null access to the five child views of the bkg_booking_view layout. Both
 * inflate overloads inflate the layout, optionally attach it to the given parent, and pass the
 * root to bind. bind looks up each view by id, throws naming the first one it cannot find, and
 * otherwise constructs the binding through the private constructor.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class BkgBookingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLVWBOOKINGS;

    @NonNull
    public final Button btnShow;

    @NonNull
    public final CheckBox chkMyBookings;

    @NonNull
    public final EditText edtDate;

    @NonNull
    public final TextView txtBranch;

    private BkgBookingViewBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLVWBOOKINGS,
            @NonNull Button btnShow, @NonNull CheckBox chkMyBookings, @NonNull EditText edtDate,
            @NonNull TextView txtBranch) {
        this.rootView = rootView;
        this.TBLVWBOOKINGS = TBLVWBOOKINGS;
        this.btnShow = btnShow;
        this.chkMyBookings = chkMyBookings;
        this.edtDate = edtDate;
        this.txtBranch = txtBranch;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BkgBookingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BkgBookingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bkg_booking_view, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException before any binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BkgBookingViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order. If both btnShow and edtDate are missing, only btnShow is
        // reported, because the block is left at its lookup.
        missingId: {
            id = R.id.TBLVWBOOKINGS;
            TableLayout TBLVWBOOKINGS = ViewBindings.findChildViewById(rootView, id);
            if (TBLVWBOOKINGS == null) {
                break missingId;
            }

            id = R.id.btnShow;
            Button btnShow = ViewBindings.findChildViewById(rootView, id);
            if (btnShow == null) {
                break missingId;
            }

            id = R.id.chkMyBookings;
            CheckBox chkMyBookings = ViewBindings.findChildViewById(rootView, id);
            if (chkMyBookings == null) {
                break missingId;
            }

            id = R.id.edtDate;
            EditText edtDate = ViewBindings.findChildViewById(rootView, id);
            if (edtDate == null) {
                break missingId;
            }

            id = R.id.txtBranch;
            // txtBranch is looked up as TextView, so an EditText or other TextView subclass under
            // this id also satisfies it.
            TextView txtBranch = ViewBindings.findChildViewById(rootView, id);
            if (txtBranch == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five lookups succeed; a root of
            // another class throws ClassCastException here.
            return new BkgBookingViewBinding((LinearLayout) rootView, TBLVWBOOKINGS, btnShow, chkMyBookings, edtDate,
                    txtBranch);
        }
        // Resolves the failing id to its package:id/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
