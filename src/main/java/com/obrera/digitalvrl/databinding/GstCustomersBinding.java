/*
 * Binds the gst_customers layout to fifteen required views under a LinearLayout root: a
 * RadioGroup, two buttons, six Material text input fields, three plain EditTexts, an
 * AutoCompleteTextView and two TextViews. Callers get an instance through either inflate overload,
 * or through bind on a tree built elsewhere. bind checks every ID in order and only then calls the
 * private constructor, so every instance has all public fields set and non-null. The binding holds
 * references only and reads or writes no view state itself.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.obrera.digitalvrl.R;

public final class GstCustomersBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. The fields below are how callers reach the children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup RGPCustType;

    @NonNull
    public final Button btnFindCust;

    @NonNull
    public final Button btnSaveDetails;

    /**
     * The declared type must match the widget in the layout. findChildViewById takes its type from
     * this assignment, so a widget that is not a TextInputEditText fails with ClassCastException.
     */
    @NonNull
    public final TextInputEditText edtAddr1;

    @NonNull
    public final TextInputEditText edtAddr2;

    @NonNull
    public final TextInputEditText edtCustName;

    @NonNull
    public final TextInputEditText edtFirmName;

    @NonNull
    public final TextInputEditText edtGSTNo;

    /**
     * A plain EditText field also accepts a TextInputEditText in the layout, since that class
     * extends EditText. The reverse does not hold for the TextInputEditText fields.
     */
    @NonNull
    public final EditText edtTINNO;

    @NonNull
    public final TextInputEditText edtmail;

    @NonNull
    public final EditText edtmobile;

    @NonNull
    public final EditText edtpncode;

    /**
     * Declared as AutoCompleteTextView despite the txt prefix shared with the TextView fields. The
     * declared type, not the name, decides which methods callers can use.
     */
    @NonNull
    public final AutoCompleteTextView txtCity;

    @NonNull
    public final TextView txtCustType;

    @NonNull
    public final TextView txtStatus;

    /**
     * Called only from bind after all fifteen lookups succeeded. It stores each reference
     * unchanged.
     */
    private GstCustomersBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGPCustType,
            @NonNull Button btnFindCust, @NonNull Button btnSaveDetails, @NonNull TextInputEditText edtAddr1,
            @NonNull TextInputEditText edtAddr2, @NonNull TextInputEditText edtCustName,
            @NonNull TextInputEditText edtFirmName, @NonNull TextInputEditText edtGSTNo, @NonNull EditText edtTINNO,
            @NonNull TextInputEditText edtmail, @NonNull EditText edtmobile, @NonNull EditText edtpncode,
            @NonNull AutoCompleteTextView txtCity, @NonNull TextView txtCustType, @NonNull TextView txtStatus) {
        this.rootView = rootView;
        this.RGPCustType = RGPCustType;
        this.btnFindCust = btnFindCust;
        this.btnSaveDetails = btnSaveDetails;
        this.edtAddr1 = edtAddr1;
        this.edtAddr2 = edtAddr2;
        this.edtCustName = edtCustName;
        this.edtFirmName = edtFirmName;
        this.edtGSTNo = edtGSTNo;
        this.edtTINNO = edtTINNO;
        this.edtmail = edtmail;
        this.edtmobile = edtmobile;
        this.edtpncode = edtpncode;
        this.txtCity = txtCity;
        this.txtCustType = txtCustType;
        this.txtStatus = txtStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the returned root is detached until the caller adds it
     * somewhere.
     */
    @NonNull
    public static GstCustomersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GstCustomersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and attaching happens only through addView below.
        // Passing attachToParent true with a null parent ends in NullPointerException.
        View root = inflater.inflate(R.layout.gst_customers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GstCustomersBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block to the exception below. Only a run with no miss
        // reaches the constructor call.
        missingId: {
            // RGPCustType is checked first, so a layout lacking every ID reports RGPCustType.
            id = R.id.RGPCustType;
            RadioGroup RGPCustType = ViewBindings.findChildViewById(rootView, id);
            if (RGPCustType == null) {
                break missingId;
            }

            id = R.id.btnFindCust;
            Button btnFindCust = ViewBindings.findChildViewById(rootView, id);
            if (btnFindCust == null) {
                break missingId;
            }

            id = R.id.btnSaveDetails;
            Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveDetails == null) {
                break missingId;
            }

            id = R.id.edtAddr1;
            TextInputEditText edtAddr1 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddr1 == null) {
                break missingId;
            }

            id = R.id.edtAddr2;
            TextInputEditText edtAddr2 = ViewBindings.findChildViewById(rootView, id);
            if (edtAddr2 == null) {
                break missingId;
            }

            id = R.id.edtCustName;
            TextInputEditText edtCustName = ViewBindings.findChildViewById(rootView, id);
            if (edtCustName == null) {
                break missingId;
            }

            id = R.id.edtFirmName;
            TextInputEditText edtFirmName = ViewBindings.findChildViewById(rootView, id);
            if (edtFirmName == null) {
                break missingId;
            }

            id = R.id.edtGSTNo;
            TextInputEditText edtGSTNo = ViewBindings.findChildViewById(rootView, id);
            if (edtGSTNo == null) {
                break missingId;
            }

            id = R.id.edtTINNO;
            EditText edtTINNO = ViewBindings.findChildViewById(rootView, id);
            if (edtTINNO == null) {
                break missingId;
            }

            id = R.id.edtmail;
            TextInputEditText edtmail = ViewBindings.findChildViewById(rootView, id);
            if (edtmail == null) {
                break missingId;
            }

            id = R.id.edtmobile;
            EditText edtmobile = ViewBindings.findChildViewById(rootView, id);
            if (edtmobile == null) {
                break missingId;
            }

            id = R.id.edtpncode;
            EditText edtpncode = ViewBindings.findChildViewById(rootView, id);
            if (edtpncode == null) {
                break missingId;
            }

            id = R.id.txtCity;
            AutoCompleteTextView txtCity = ViewBindings.findChildViewById(rootView, id);
            if (txtCity == null) {
                break missingId;
            }

            id = R.id.txtCustType;
            TextView txtCustType = ViewBindings.findChildViewById(rootView, id);
            if (txtCustType == null) {
                break missingId;
            }

            id = R.id.txtStatus;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null. The cast requires the
            // layout root to be a LinearLayout.
            return new GstCustomersBinding((LinearLayout) rootView, RGPCustType, btnFindCust, btnSaveDetails,
                    edtAddr1, edtAddr2, edtCustName, edtFirmName, edtGSTNo, edtTINNO, edtmail, edtmobile, edtpncode,
                    txtCity, txtCustType, txtStatus);
        }
        // Runs after the first miss. For example, if edtAddr2 is absent, id equals R.id.edtAddr2
        // and the message ends with com.obrera.digitalvrl:id/edtAddr2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
