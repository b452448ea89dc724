/*
 * Binds gst_finder to nine required views under a LinearLayout root: a button, three EditTexts,
 * two Material TextInputLayouts and three TextViews. inflate produces the tree, bind resolves each
 * ID, and the private constructor stores the results. Callers then use these through the public
 * final fields and getRoot.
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

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class GstFinderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnShow;

    @NonNull
    public final EditText edtGSTNO;

    /**
     * Looked up under the resource IDs layout_Name and layout_tradname, whose spelling differs
     * from the field names.
     */
    @NonNull
    public final TextInputLayout layoutName;

    @NonNull
    public final TextInputLayout layoutTradname;

    @NonNull
    public final TextView txtGST;

    /**
     * Typed EditText even though the name starts with txt like the TextView fields. txtTradeName
     * is the same. Code using these fields should go by the declared type.
     */
    @NonNull
    public final EditText txtName;

    @NonNull
    public final EditText txtTradeName;

    @NonNull
    public final TextView txtaddr;

    @NonNull
    public final TextView txtstatus;

    private GstFinderBinding(@NonNull LinearLayout rootView, @NonNull Button btnShow, @NonNull EditText edtGSTNO,
            @NonNull TextInputLayout layoutName, @NonNull TextInputLayout layoutTradname, @NonNull TextView txtGST,
            @NonNull EditText txtName, @NonNull EditText txtTradeName, @NonNull TextView txtaddr,
            @NonNull TextView txtstatus) {
        this.rootView = rootView;
        this.btnShow = btnShow;
        this.edtGSTNO = edtGSTNO;
        this.layoutName = layoutName;
        this.layoutTradname = layoutTradname;
        this.txtGST = txtGST;
        this.txtName = txtName;
        this.txtTradeName = txtTradeName;
        this.txtaddr = txtaddr;
        this.txtstatus = txtstatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GstFinderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies only layout params at inflation. Attaching is done by the addView call,
     * which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static GstFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.gst_finder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up IDs in a fixed order from btnShow to txtstatus and returns only when all nine are
     * found. Otherwise it throws for the first one missing.
     */
    @NonNull
    public static GstFinderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnShow;
            Button btnShow = ViewBindings.findChildViewById(rootView, id);
            if (btnShow == null) {
                break missingId;
            }

            id = R.id.edtGSTNO;
            EditText edtGSTNO = ViewBindings.findChildViewById(rootView, id);
            if (edtGSTNO == null) {
                break missingId;
            }

            id = R.id.layout_Name;
            TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            id = R.id.layout_tradname;
            TextInputLayout layoutTradname = ViewBindings.findChildViewById(rootView, id);
            if (layoutTradname == null) {
                break missingId;
            }

            id = R.id.txtGST;
            TextView txtGST = ViewBindings.findChildViewById(rootView, id);
            if (txtGST == null) {
                break missingId;
            }

            id = R.id.txtName;
            EditText txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtTradeName;
            EditText txtTradeName = ViewBindings.findChildViewById(rootView, id);
            if (txtTradeName == null) {
                break missingId;
            }

            id = R.id.txtaddr;
            TextView txtaddr = ViewBindings.findChildViewById(rootView, id);
            if (txtaddr == null) {
                break missingId;
            }

            id = R.id.txtstatus;
            TextView txtstatus = ViewBindings.findChildViewById(rootView, id);
            if (txtstatus == null) {
                break missingId;
            }

            // The cast requires the gst_finder root to be a LinearLayout.
            return new GstFinderBinding((LinearLayout) rootView, btnShow, edtGSTNO, layoutName, layoutTradname, txtGST,
                    txtName, txtTradeName, txtaddr, txtstatus);
        }
        // For example, if layout_tradname is the first absent ID, id equals R.id.layout_tradname
        // and the message ends with com.obrera.digitalvrl:id/layout_tradname.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
