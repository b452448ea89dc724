/*
 * Gives typed, non-null access to the seven child views of the bkg_car_primarybooking layout. The
 * inflate overloads inflate that layout, attach it to the parent only on request, and hand the
 * root to bind. bind performs every lookup in declaration order and throws naming the first
 * missing id. Otherwise it builds the binding, whose getRoot returns the root it was given.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class BkgCarPrimarybookingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnEWayBill;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText edtEWayBillNo;

    @NonNull
    public final EditText edtInvoiceDT;

    @NonNull
    public final EditText edtInvoiceNo;

    /**
     * Unlike the other edt fields, which are EditText, this one is an AutoCompleteTextView. The
     * layout must use that class or a subclass under this id, and its adapter methods are
     * reachable without a cast.
     */
    @NonNull
    public final AutoCompleteTextView edtconsignee;

    @NonNull
    public final RelativeLayout loutEWay;

    private BkgCarPrimarybookingBinding(@NonNull LinearLayout rootView, @NonNull Button btnEWayBill,
            @NonNull Button btnSave, @NonNull EditText edtEWayBillNo, @NonNull EditText edtInvoiceDT,
            @NonNull EditText edtInvoiceNo, @NonNull AutoCompleteTextView edtconsignee,
            @NonNull RelativeLayout loutEWay) {
        this.rootView = rootView;
        this.btnEWayBill = btnEWayBill;
        this.btnSave = btnSave;
        this.edtEWayBillNo = edtEWayBillNo;
        this.edtInvoiceDT = edtInvoiceDT;
        this.edtInvoiceNo = edtInvoiceNo;
        this.edtconsignee = edtconsignee;
        this.loutEWay = loutEWay;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BkgCarPrimarybookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BkgCarPrimarybookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout's root even when parent is given;
        // parent only shapes its layout parameters.
        View root = inflater.inflate(R.layout.bkg_car_primarybooking, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BkgCarPrimarybookingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if the first six views exist but loutEWay does not, id ends as R.id.loutEWay
        // and the exception names it. If btnEWayBill is missing, no other lookup runs.
        missingId: {
            id = R.id.btnEWayBill;
            Button btnEWayBill = ViewBindings.findChildViewById(rootView, id);
            if (btnEWayBill == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edtEWayBillNo;
            EditText edtEWayBillNo = ViewBindings.findChildViewById(rootView, id);
            if (edtEWayBillNo == null) {
                break missingId;
            }

            id = R.id.edtInvoiceDT;
            EditText edtInvoiceDT = ViewBindings.findChildViewById(rootView, id);
            if (edtInvoiceDT == null) {
                break missingId;
            }

            id = R.id.edtInvoiceNo;
            EditText edtInvoiceNo = ViewBindings.findChildViewById(rootView, id);
            if (edtInvoiceNo == null) {
                break missingId;
            }

            id = R.id.edtconsignee;
            AutoCompleteTextView edtconsignee = ViewBindings.findChildViewById(rootView, id);
            if (edtconsignee == null) {
                break missingId;
            }

            id = R.id.loutEWay;
            // loutEWay must be a RelativeLayout or a subclass; another view class under this id
            // throws ClassCastException at this assignment rather than taking the missing-id path.
            RelativeLayout loutEWay = ViewBindings.findChildViewById(rootView, id);
            if (loutEWay == null) {
                break missingId;
            }

            // Argument order must match the constructor's. The three EditText arguments share a
            // type, so swapping them would compile and misroute the fields.
            return new BkgCarPrimarybookingBinding((LinearLayout) rootView, btnEWayBill, btnSave, edtEWayBillNo,
                    edtInvoiceDT, edtInvoiceNo, edtconsignee, loutEWay);
        }
        // Reached only through a break, with id naming the missing view; the resource name makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
