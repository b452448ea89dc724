/*
 * Binds the gps_stoppedlist layout to typed references. inflate builds the view tree and hands it
 * to bind, which finds twelve required child views by ID and passes them, with the RelativeLayout
 * root, to the private constructor. Callers then reach a table, two buttons, an edit field, three
 * linear layouts and five text views through the public final fields.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class GpsStoppedlistBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. Each public field below is non-null because bind
     * builds no instance unless every lookup succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TableLayout TBLGPSSTOPPED;

    @NonNull
    public final Button btnShowDtls;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final EditText edtRmrk;

    @NonNull
    public final LinearLayout loutTop;

    @NonNull
    public final LinearLayout loutbottom;

    @NonNull
    public final LinearLayout loutmiddle;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtRefId;

    @NonNull
    public final TextView txtVehId;

    @NonNull
    public final TextView txtVehNo;

    @NonNull
    public final TextView txtheader;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument. It
     * only stores the references and does no lookup itself.
     */
    private GpsStoppedlistBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout TBLGPSSTOPPED,
            @NonNull Button btnShowDtls, @NonNull Button btnUpdate, @NonNull EditText edtRmrk,
            @NonNull LinearLayout loutTop, @NonNull LinearLayout loutbottom, @NonNull LinearLayout loutmiddle,
            @NonNull TextView txtDate, @NonNull TextView txtRefId, @NonNull TextView txtVehId,
            @NonNull TextView txtVehNo, @NonNull TextView txtheader) {
        this.rootView = rootView;
        this.TBLGPSSTOPPED = TBLGPSSTOPPED;
        this.btnShowDtls = btnShowDtls;
        this.btnUpdate = btnUpdate;
        this.edtRmrk = edtRmrk;
        this.loutTop = loutTop;
        this.loutbottom = loutbottom;
        this.loutmiddle = loutmiddle;
        this.txtDate = txtDate;
        this.txtRefId = txtRefId;
        this.txtVehId = txtVehId;
        this.txtVehNo = txtVehNo;
        this.txtheader = txtheader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is attached nowhere and the caller must add getRoot to
     * a hierarchy itself.
     */
    @NonNull
    public static GpsStoppedlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GpsStoppedlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root's LayoutParams are built for it, but attachToRoot is
        // false and attaching is left to addView below. With attachToParent true and a null
        // parent, parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.gps_stoppedlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GpsStoppedlistBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after an early break it names the view that
        // was not found.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path.
        // Lookups stop at the first miss, so if both btnUpdate and txtDate were absent only
        // btnUpdate would be reported.
        missingId: {
            id = R.id.TBLGPSSTOPPED;
            TableLayout TBLGPSSTOPPED = ViewBindings.findChildViewById(rootView, id);
            if (TBLGPSSTOPPED == null) {
                break missingId;
            }

            id = R.id.btnShowDtls;
            Button btnShowDtls = ViewBindings.findChildViewById(rootView, id);
            if (btnShowDtls == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.edtRmrk;
            EditText edtRmrk = ViewBindings.findChildViewById(rootView, id);
            if (edtRmrk == null) {
                break missingId;
            }

            // The resource is named lout_top while the field is loutTop. Renaming the ID in the
            // layout means changing this reference too.
            id = R.id.lout_top;
            LinearLayout loutTop = ViewBindings.findChildViewById(rootView, id);
            if (loutTop == null) {
                break missingId;
            }

            id = R.id.loutbottom;
            LinearLayout loutbottom = ViewBindings.findChildViewById(rootView, id);
            if (loutbottom == null) {
                break missingId;
            }

            id = R.id.loutmiddle;
            LinearLayout loutmiddle = ViewBindings.findChildViewById(rootView, id);
            if (loutmiddle == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtRefId;
            TextView txtRefId = ViewBindings.findChildViewById(rootView, id);
            if (txtRefId == null) {
                break missingId;
            }

            id = R.id.txtVehId;
            TextView txtVehId = ViewBindings.findChildViewById(rootView, id);
            if (txtVehId == null) {
                break missingId;
            }

            id = R.id.txtVehNo;
            TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
            if (txtVehNo == null) {
                break missingId;
            }

            id = R.id.txtheader;
            TextView txtheader = ViewBindings.findChildViewById(rootView, id);
            if (txtheader == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout. Any other root type raises
            // ClassCastException here instead of the missing-view error.
            return new GpsStoppedlistBinding((RelativeLayout) rootView, TBLGPSSTOPPED, btnShowDtls, btnUpdate, edtRmrk,
                    loutTop, loutbottom, loutmiddle, txtDate, txtRefId, txtVehId, txtVehNo, txtheader);
        }
        // getResourceName gives the package:type/entry form. If txtheader is the first view not
        // found, the message ends with com.obrera.digitalvrl:id/txtheader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
