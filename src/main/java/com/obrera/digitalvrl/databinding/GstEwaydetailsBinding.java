/*
 * Binds gst_ewaydetails, a LinearLayout-rooted layout, to fourteen required views: one button, one
 * EditText and twelve TextViews. Control runs from inflate to bind to the private constructor.
 * bind can also be called directly on a tree inflated elsewhere, and either path does the same
 * ordered lookups and throws on the first ID it cannot find. Nothing is cached or shared between
 * instances, so each inflate call builds a fresh view tree and a fresh binding.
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

public final class GstEwaydetailsBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. Every public field below is guaranteed non-null by
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnEWAY;

    @NonNull
    public final EditText edtEWAYNO;

    @NonNull
    public final TextView txtConsignee;

    @NonNull
    public final TextView txtConsigneeGST;

    @NonNull
    public final TextView txtConsigneePINCODE;

    @NonNull
    public final TextView txtConsignor;

    @NonNull
    public final TextView txtConsignorGST;

    @NonNull
    public final TextView txtConsignorPINCODE;

    @NonNull
    public final TextView txtGST;

    @NonNull
    public final TextView txtewayvalid;

    @NonNull
    public final TextView txtinvdt;

    @NonNull
    public final TextView txtinvno;

    @NonNull
    public final TextView txtinvval;

    @NonNull
    public final TextView txtstatus;

    /**
     * Private so that the only path to an instance runs through bind's null checks. It performs no
     * lookups and copies the references into final fields.
     */
    private GstEwaydetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnEWAY,
            @NonNull EditText edtEWAYNO, @NonNull TextView txtConsignee, @NonNull TextView txtConsigneeGST,
            @NonNull TextView txtConsigneePINCODE, @NonNull TextView txtConsignor, @NonNull TextView txtConsignorGST,
            @NonNull TextView txtConsignorPINCODE, @NonNull TextView txtGST, @NonNull TextView txtewayvalid,
            @NonNull TextView txtinvdt, @NonNull TextView txtinvno, @NonNull TextView txtinvval,
            @NonNull TextView txtstatus) {
        this.rootView = rootView;
        this.btnEWAY = btnEWAY;
        this.edtEWAYNO = edtEWAYNO;
        this.txtConsignee = txtConsignee;
        this.txtConsigneeGST = txtConsigneeGST;
        this.txtConsigneePINCODE = txtConsigneePINCODE;
        this.txtConsignor = txtConsignor;
        this.txtConsignorGST = txtConsignorGST;
        this.txtConsignorPINCODE = txtConsignorPINCODE;
        this.txtGST = txtGST;
        this.txtewayvalid = txtewayvalid;
        this.txtinvdt = txtinvdt;
        this.txtinvno = txtinvno;
        this.txtinvval = txtinvval;
        this.txtstatus = txtstatus;
    }

    /**
     * Returns the LinearLayout given to bind, which is the view to show or add to a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root gets no parent LayoutParams and
     * stays detached.
     */
    @NonNull
    public static GstEwaydetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GstEwaydetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root LayoutParams suited to that
        // parent without adding it. The optional addView below does the attaching and throws
        // NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.gst_ewaydetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GstEwaydetailsBinding bind(@NonNull View rootView) {
        // Always set just before each lookup, so on a miss it holds exactly the ID that failed.
        int id;
        missingId: {
            // btnEWAY is checked first, so a layout missing every ID reports btnEWAY.
            id = R.id.btnEWAY;
            Button btnEWAY = ViewBindings.findChildViewById(rootView, id);
            if (btnEWAY == null) {
                break missingId;
            }

            id = R.id.edtEWAYNO;
            EditText edtEWAYNO = ViewBindings.findChildViewById(rootView, id);
            if (edtEWAYNO == null) {
                break missingId;
            }

            // The three consignee IDs and the three consignor IDs are separate lookups. All six
            // must be present in the layout or bind fails.
            id = R.id.txtConsignee;
            TextView txtConsignee = ViewBindings.findChildViewById(rootView, id);
            if (txtConsignee == null) {
                break missingId;
            }

            id = R.id.txtConsigneeGST;
            TextView txtConsigneeGST = ViewBindings.findChildViewById(rootView, id);
            if (txtConsigneeGST == null) {
                break missingId;
            }

            id = R.id.txtConsigneePINCODE;
            TextView txtConsigneePINCODE = ViewBindings.findChildViewById(rootView, id);
            if (txtConsigneePINCODE == null) {
                break missingId;
            }

            id = R.id.txtConsignor;
            TextView txtConsignor = ViewBindings.findChildViewById(rootView, id);
            if (txtConsignor == null) {
                break missingId;
            }

            id = R.id.txtConsignorGST;
            TextView txtConsignorGST = ViewBindings.findChildViewById(rootView, id);
            if (txtConsignorGST == null) {
                break missingId;
            }

            id = R.id.txtConsignorPINCODE;
            TextView txtConsignorPINCODE = ViewBindings.findChildViewById(rootView, id);
            if (txtConsignorPINCODE == null) {
                break missingId;
            }

            id = R.id.txtGST;
            TextView txtGST = ViewBindings.findChildViewById(rootView, id);
            if (txtGST == null) {
                break missingId;
            }

            id = R.id.txtewayvalid;
            TextView txtewayvalid = ViewBindings.findChildViewById(rootView, id);
            if (txtewayvalid == null) {
                break missingId;
            }

            id = R.id.txtinvdt;
            TextView txtinvdt = ViewBindings.findChildViewById(rootView, id);
            if (txtinvdt == null) {
                break missingId;
            }

            id = R.id.txtinvno;
            TextView txtinvno = ViewBindings.findChildViewById(rootView, id);
            if (txtinvno == null) {
                break missingId;
            }

            id = R.id.txtinvval;
            TextView txtinvval = ViewBindings.findChildViewById(rootView, id);
            if (txtinvval == null) {
                break missingId;
            }

            id = R.id.txtstatus;
            TextView txtstatus = ViewBindings.findChildViewById(rootView, id);
            if (txtstatus == null) {
                break missingId;
            }

            // Reached only when all fourteen views were found. A root other than LinearLayout
            // fails this cast with ClassCastException.
            return new GstEwaydetailsBinding((LinearLayout) rootView, btnEWAY, edtEWAYNO, txtConsignee,
                    txtConsigneeGST, txtConsigneePINCODE, txtConsignor, txtConsignorGST, txtConsignorPINCODE, txtGST,
                    txtewayvalid, txtinvdt, txtinvno, txtinvval, txtstatus);
        }
        // For example, if txtinvdt is the first missing ID, lookups of txtinvno, txtinvval and
        // txtstatus are never made, and the message names com.obrera.digitalvrl:id/txtinvdt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
