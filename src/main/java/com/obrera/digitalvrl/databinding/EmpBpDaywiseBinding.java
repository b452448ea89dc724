/*
 * Binds emp_bp_daywise, a LinearLayout root holding a TableLayout, a Button, a nested LinearLayout
 * and two Spinners, to typed fields. inflate builds the tree and calls bind, which looks up five
 * children by ID and throws if any is absent. A sixth field, empbppopwindow, is not looked up:
 * bind fills it with the root view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpBpDaywiseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLBP;

    @NonNull
    public final Button btnDisplay;

    /**
     * This field and getRoot refer to the same LinearLayout, because bind fills it from the root,
     * not from a child ID.
     */
    @NonNull
    public final LinearLayout empbppopwindow;

    @NonNull
    public final LinearLayout loutFirst;

    @NonNull
    public final Spinner spnrMonth;

    @NonNull
    public final Spinner spnrYear;

    private EmpBpDaywiseBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLBP,
                                @NonNull Button btnDisplay, @NonNull LinearLayout empbppopwindow,
                                @NonNull LinearLayout loutFirst, @NonNull Spinner spnrMonth,
                                @NonNull Spinner spnrYear) {
        this.rootView = rootView;
        this.TBLBP = TBLBP;
        this.btnDisplay = btnDisplay;
        this.empbppopwindow = empbppopwindow;
        this.loutFirst = loutFirst;
        this.spnrMonth = spnrMonth;
        this.spnrYear = spnrYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmpBpDaywiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmpBpDaywiseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // No attaching happens during inflation. With attachToParent true, parent must be non-null
        // for addView below.
        View root = inflater.inflate(R.layout.emp_bp_daywise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmpBpDaywiseBinding bind(@NonNull View rootView) {
        int id;
        // This block is the single failure path. id is updated before every search, so breaking
        // out leaves it set to the first missing ID. For example, if TBLBP and btnDisplay are
        // found but lout_first is not, id equals R.id.lout_first when the message is built.
        missingId: {
            id = R.id.TBLBP;
            TableLayout TBLBP = ViewBindings.findChildViewById(rootView, id);
            if (TBLBP == null) {
                break missingId;
            }

            id = R.id.btnDisplay;
            Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplay == null) {
                break missingId;
            }

            // The root is cast instead of searched, so this step can fail only with
            // ClassCastException, never by breaking out with a missing ID.
            LinearLayout empbppopwindow = (LinearLayout) rootView;

            id = R.id.lout_first;
            // This ID uses an underscore name, lout_first, while the field is loutFirst. The field
            // name does not come from the ID here, so both must be kept in step.
            LinearLayout loutFirst = ViewBindings.findChildViewById(rootView, id);
            if (loutFirst == null) {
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

            // This line is reached only when all five lookups returned non-null. The root is
            // passed both as rootView and as empbppopwindow.
            return new EmpBpDaywiseBinding((LinearLayout) rootView, TBLBP, btnDisplay, empbppopwindow,
                    loutFirst, spnrMonth, spnrYear);
        }
        // The exception message ends with the resource name of the recorded ID, so the failing
        // view can be found without decoding integers.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
