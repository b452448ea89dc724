/*
 * Binds the trv_branch_booking layout, a LinearLayout root with twelve required descendants: two
 * RadioButtons, a RadioGroup, two Buttons, an EditText, a TextInputLayout, two LinearLayouts and
 * three Spinners. inflate builds the tree from the layout resource and hands it to bind. bind
 * resolves the twelve IDs one after another and constructs the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first ID not found. Widgets are
 * reached through the final public fields, and the whole tree through getRoot.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class TrvBranchBookingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton btnDAYWISE;

    @NonNull
    public final Button btnDisplay;

    @NonNull
    public final RadioButton btnMONTHWISE;

    @NonNull
    public final Button btnShow;

    @NonNull
    public final EditText edtDate;

    @NonNull
    public final TextInputLayout inputLayoutEdtdate;

    @NonNull
    public final LinearLayout loutDayWise;

    @NonNull
    public final LinearLayout loutMonthwise;

    @NonNull
    public final RadioGroup rgReportType;

    @NonNull
    public final Spinner spnrCity;

    @NonNull
    public final Spinner spnrMonth;

    @NonNull
    public final Spinner spnrYear;

    /**
     * Private; the parameter order matches the lookup order in bind, and bind has already checked
     * each argument for null.
     */
    private TrvBranchBookingBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton btnDAYWISE, @NonNull Button btnDisplay,
            @NonNull RadioButton btnMONTHWISE, @NonNull Button btnShow, @NonNull EditText edtDate,
            @NonNull TextInputLayout inputLayoutEdtdate, @NonNull LinearLayout loutDayWise,
            @NonNull LinearLayout loutMonthwise, @NonNull RadioGroup rgReportType,
            @NonNull Spinner spnrCity, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
        this.rootView = rootView;
        this.btnDAYWISE = btnDAYWISE;
        this.btnDisplay = btnDisplay;
        this.btnMONTHWISE = btnMONTHWISE;
        this.btnShow = btnShow;
        this.edtDate = edtDate;
        this.inputLayoutEdtdate = inputLayoutEdtdate;
        this.loutDayWise = loutDayWise;
        this.loutMonthwise = loutMonthwise;
        this.rgReportType = rgReportType;
        this.spnrCity = spnrCity;
        this.spnrMonth = spnrMonth;
        this.spnrYear = spnrYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrvBranchBookingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is returned detached, and its XML layout
        // parameters are not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrvBranchBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes the inflater return the layout root itself. Attaching it
        // afterwards with addView keeps that root as what bind receives.
        View root = inflater.inflate(R.layout.trv_branch_booking, parent, false);
        // Passing attachToParent as true requires a non-null parent, since this branch calls
        // addView on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrvBranchBookingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on a break, it still identifies the view
        // that failed.
        int id;
        missingId: {
            id = R.id.btnDAYWISE;
            RadioButton btnDAYWISE = ViewBindings.findChildViewById(rootView, id);
            if (btnDAYWISE == null) {
                break missingId;
            }

            id = R.id.btnDisplay;
            Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplay == null) {
                break missingId;
            }

            id = R.id.btnMONTHWISE;
            RadioButton btnMONTHWISE = ViewBindings.findChildViewById(rootView, id);
            if (btnMONTHWISE == null) {
                break missingId;
            }

            id = R.id.btnShow;
            Button btnShow = ViewBindings.findChildViewById(rootView, id);
            if (btnShow == null) {
                break missingId;
            }

            id = R.id.edtDate;
            EditText edtDate = ViewBindings.findChildViewById(rootView, id);
            if (edtDate == null) {
                break missingId;
            }

            // The resource ID is spelled input_layout_edtdate while the field is
            // inputLayoutEdtdate, so the layout XML must use the underscored form.
            id = R.id.input_layout_edtdate;
            TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutEdtdate == null) {
                break missingId;
            }

            id = R.id.loutDayWise;
            LinearLayout loutDayWise = ViewBindings.findChildViewById(rootView, id);
            if (loutDayWise == null) {
                break missingId;
            }

            id = R.id.loutMonthwise;
            LinearLayout loutMonthwise = ViewBindings.findChildViewById(rootView, id);
            if (loutMonthwise == null) {
                break missingId;
            }

            id = R.id.rgReportType;
            RadioGroup rgReportType = ViewBindings.findChildViewById(rootView, id);
            if (rgReportType == null) {
                break missingId;
            }

            id = R.id.spnrCity;
            Spinner spnrCity = ViewBindings.findChildViewById(rootView, id);
            if (spnrCity == null) {
                break missingId;
            }

            id = R.id.spnrMonth;
            Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
            if (spnrMonth == null) {
                break missingId;
            }

            id = R.id.spnrYear;
            Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
            if (spnrYear == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout. Any other root type fails
            // here with ClassCastException, even after all twelve lookups have passed.
            return new TrvBranchBookingBinding((LinearLayout) rootView, btnDAYWISE, btnDisplay,
                    btnMONTHWISE, btnShow, edtDate, inputLayoutEdtdate, loutDayWise, loutMonthwise,
                    rgReportType, spnrCity, spnrMonth, spnrYear);
        }
        // Example: with spnrMonth absent, the eleventh lookup breaks with id equal to
        // R.id.spnrMonth, and the exception text ends with that ID's package:type/entry name.
        // spnrYear is then never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
