/*
 * Provides typed references to the nineteen views of the covid_details layout: four Buttons, four
 * EditTexts, seven LinearLayouts, a ScrollView and three TextViews, all under a LinearLayout root.
 * inflate builds the layout and passes its root to bind, which finds each view by id in a fixed
 * order and stops at the first one that is absent. The private constructor is called only after
 * all nineteen lookups succeed, so no field of a returned binding is ever null. The binding
 * attaches no listeners and reads no values; callers work on the public fields directly.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class CovidDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDWNLD;

    @NonNull
    public final Button btnMOBILE;

    @NonNull
    public final Button btnOTP;

    @NonNull
    public final Button btnShowDetails;

    @NonNull
    public final EditText edtBenId;

    @NonNull
    public final EditText edtMobileNo;

    @NonNull
    public final EditText edtOTP;

    @NonNull
    public final EditText edtPinCode;

    @NonNull
    public final LinearLayout loutBENID;

    @NonNull
    public final LinearLayout loutCertificate;

    @NonNull
    public final LinearLayout loutOTP;

    @NonNull
    public final LinearLayout loutVaccine;

    /**
     * Here the field name differs from its id: it is bound from R.id.loutcert_details. The next
     * two fields likewise come from loutvac_details and loutvac_header.
     */
    @NonNull
    public final LinearLayout loutcertDetails;

    @NonNull
    public final LinearLayout loutvacDetails;

    @NonNull
    public final LinearLayout loutvacHeader;

    @NonNull
    public final ScrollView scrlTop;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtfinaltoken;

    @NonNull
    public final TextView txtotpreturn;

    /**
     * Private, and called only from bind after every check passes. Several parameters share a
     * type, so swapping two arguments of the same type would still compile but wire a field to the
     * wrong view; keep the order here aligned with the order in bind's return statement.
     */
    private CovidDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDWNLD,
            @NonNull Button btnMOBILE, @NonNull Button btnOTP, @NonNull Button btnShowDetails,
            @NonNull EditText edtBenId, @NonNull EditText edtMobileNo, @NonNull EditText edtOTP,
            @NonNull EditText edtPinCode, @NonNull LinearLayout loutBENID,
            @NonNull LinearLayout loutCertificate, @NonNull LinearLayout loutOTP,
            @NonNull LinearLayout loutVaccine, @NonNull LinearLayout loutcertDetails,
            @NonNull LinearLayout loutvacDetails, @NonNull LinearLayout loutvacHeader,
            @NonNull ScrollView scrlTop, @NonNull TextView txtDate,
            @NonNull TextView txtfinaltoken, @NonNull TextView txtotpreturn) {
        this.rootView = rootView;
        this.btnDWNLD = btnDWNLD;
        this.btnMOBILE = btnMOBILE;
        this.btnOTP = btnOTP;
        this.btnShowDetails = btnShowDetails;
        this.edtBenId = edtBenId;
        this.edtMobileNo = edtMobileNo;
        this.edtOTP = edtOTP;
        this.edtPinCode = edtPinCode;
        this.loutBENID = loutBENID;
        this.loutCertificate = loutCertificate;
        this.loutOTP = loutOTP;
        this.loutVaccine = loutVaccine;
        this.loutcertDetails = loutcertDetails;
        this.loutvacDetails = loutvacDetails;
        this.loutvacHeader = loutvacHeader;
        this.scrlTop = scrlTop;
        this.txtDate = txtDate;
        this.txtfinaltoken = txtfinaltoken;
        this.txtotpreturn = txtotpreturn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent, so the root takes no layout params from a container
     * and is not added to one.
     */
    @NonNull
    public static CovidDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CovidDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so this call returns the covid_details root itself; the
        // addView below performs any attach the caller asked for.
        View root = inflater.inflate(R.layout.covid_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CovidDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The first check. If btnDWNLD is absent, the remaining eighteen ids are never looked
            // up, and the message names btnDWNLD alone even when others are also missing.
            id = R.id.btnDWNLD;
            Button btnDWNLD = ViewBindings.findChildViewById(rootView, id);
            if (btnDWNLD == null) {
                break missingId;
            }

            id = R.id.btnMOBILE;
            Button btnMOBILE = ViewBindings.findChildViewById(rootView, id);
            if (btnMOBILE == null) {
                break missingId;
            }

            id = R.id.btnOTP;
            Button btnOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnOTP == null) {
                break missingId;
            }

            id = R.id.btnShowDetails;
            Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnShowDetails == null) {
                break missingId;
            }

            id = R.id.edtBenId;
            EditText edtBenId = ViewBindings.findChildViewById(rootView, id);
            if (edtBenId == null) {
                break missingId;
            }

            id = R.id.edtMobileNo;
            EditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (edtMobileNo == null) {
                break missingId;
            }

            id = R.id.edtOTP;
            EditText edtOTP = ViewBindings.findChildViewById(rootView, id);
            if (edtOTP == null) {
                break missingId;
            }

            id = R.id.edtPinCode;
            EditText edtPinCode = ViewBindings.findChildViewById(rootView, id);
            if (edtPinCode == null) {
                break missingId;
            }

            id = R.id.loutBENID;
            LinearLayout loutBENID = ViewBindings.findChildViewById(rootView, id);
            if (loutBENID == null) {
                break missingId;
            }

            id = R.id.loutCertificate;
            LinearLayout loutCertificate = ViewBindings.findChildViewById(rootView, id);
            if (loutCertificate == null) {
                break missingId;
            }

            id = R.id.loutOTP;
            LinearLayout loutOTP = ViewBindings.findChildViewById(rootView, id);
            if (loutOTP == null) {
                break missingId;
            }

            id = R.id.loutVaccine;
            LinearLayout loutVaccine = ViewBindings.findChildViewById(rootView, id);
            if (loutVaccine == null) {
                break missingId;
            }

            // Example: a layout missing only loutcert_details passes the twelve checks above, then
            // breaks with id equal to R.id.loutcert_details, and the exception text ends with that
            // resource name.
            id = R.id.loutcert_details;
            LinearLayout loutcertDetails = ViewBindings.findChildViewById(rootView, id);
            if (loutcertDetails == null) {
                break missingId;
            }

            id = R.id.loutvac_details;
            LinearLayout loutvacDetails = ViewBindings.findChildViewById(rootView, id);
            if (loutvacDetails == null) {
                break missingId;
            }

            id = R.id.loutvac_header;
            LinearLayout loutvacHeader = ViewBindings.findChildViewById(rootView, id);
            if (loutvacHeader == null) {
                break missingId;
            }

            id = R.id.scrlTop;
            // Views are found anywhere below the root, not only among its direct children, so
            // nesting inside scrlTop or another container does not affect these lookups.
            ScrollView scrlTop = ViewBindings.findChildViewById(rootView, id);
            if (scrlTop == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtfinaltoken;
            TextView txtfinaltoken = ViewBindings.findChildViewById(rootView, id);
            if (txtfinaltoken == null) {
                break missingId;
            }

            id = R.id.txtotpreturn;
            TextView txtotpreturn = ViewBindings.findChildViewById(rootView, id);
            if (txtotpreturn == null) {
                break missingId;
            }

            // The LinearLayout cast fails with ClassCastException if the layout's top element is
            // another type, even after all nineteen views were found.
            return new CovidDetailsBinding((LinearLayout) rootView, btnDWNLD, btnMOBILE, btnOTP,
                    btnShowDetails, edtBenId, edtMobileNo, edtOTP, edtPinCode, loutBENID,
                    loutCertificate, loutOTP, loutVaccine, loutcertDetails, loutvacDetails,
                    loutvacHeader, scrlTop, txtDate, txtfinaltoken, txtotpreturn);
        }
        // getResourceName maps the failing id back to its package:type/name form, so the
        // NullPointerException names the missing view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
