/*
 * Binds emp_attendance_sheet, a LinearLayout holding a Button, a GridView, two Spinners and a
 * TextView, to typed public fields. inflate builds the view tree, optionally attaches it, and
 * calls bind. bind looks up each child by ID and constructs the binding only when all five are
 * found; otherwise it throws. The private constructor is reachable only through bind, which is why
 * every field can be marked non-null.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpAttendanceSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDisplay;

    @NonNull
    public final GridView calendar;

    @NonNull
    public final Spinner spnrMonth;

    @NonNull
    public final Spinner spnrYear;

    @NonNull
    public final TextView txtEmpName;

    private EmpAttendanceSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnDisplay,
                                      @NonNull GridView calendar, @NonNull Spinner spnrMonth,
                                      @NonNull Spinner spnrYear, @NonNull TextView txtEmpName) {
        this.rootView = rootView;
        this.btnDisplay = btnDisplay;
        this.calendar = calendar;
        this.spnrMonth = spnrMonth;
        this.spnrYear = spnrYear;
        this.txtEmpName = txtEmpName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmpAttendanceSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmpAttendanceSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching is a separate addView call that requires parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.emp_attendance_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmpAttendanceSheetBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed lookup one exit. Before each search, the ID is
        // written into id, so a break leaves id holding the first ID not found. For example, if
        // btnDisplay exists but calendar does not, id is R.id.calendar when control leaves the
        // block.
        missingId: {
            id = R.id.btnDisplay;
            Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplay == null) {
                break missingId;
            }

            id = R.id.calendar;
            GridView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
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

            id = R.id.txtEmpName;
            TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
            if (txtEmpName == null) {
                break missingId;
            }

            // This line runs only after all five lookups succeeded. The root cast throws
            // ClassCastException if the view is not a LinearLayout.
            return new EmpAttendanceSheetBinding((LinearLayout) rootView, btnDisplay, calendar,
                    spnrMonth, spnrYear, txtEmpName);
        }
        // The numeric ID is turned into its resource name, so the exception message names the
        // missing view rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
