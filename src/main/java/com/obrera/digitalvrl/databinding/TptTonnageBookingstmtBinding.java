/*
 * Connects the tpt_tonnage_bookingstmt layout to typed, non-null references for its LinearLayout
 * root and six child views: TBLBKSTMT, btnDisplay, louttop, spnrMonth, spnrYear and txtcity. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up every id under the root
 * and constructs a binding only after all six are found. If any lookup fails, bind throws instead,
 * so callers never receive a partly filled binding and the final fields need no null checks later.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptTonnageBookingstmtBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; its LinearLayout type comes from the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout TBLBKSTMT;

    @NonNull
    public final Button btnDisplay;

    @NonNull
    public final LinearLayout louttop;

    @NonNull
    public final Spinner spnrMonth;

    @NonNull
    public final Spinner spnrYear;

    @NonNull
    public final AutoCompleteTextView txtcity;

    private TptTonnageBookingstmtBinding(@NonNull LinearLayout rootView,
                                         @NonNull TableLayout TBLBKSTMT, @NonNull Button btnDisplay,
                                         @NonNull LinearLayout louttop, @NonNull Spinner spnrMonth,
                                         @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtcity) {
        this.rootView = rootView;
        this.TBLBKSTMT = TBLBKSTMT;
        this.btnDisplay = btnDisplay;
        this.louttop = louttop;
        this.spnrMonth = spnrMonth;
        this.spnrYear = spnrYear;
        this.txtcity = txtcity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching: the root's layout_* attributes have no container
     * to resolve against, and the caller must place getRoot() on screen itself.
     */
    @NonNull
    public static TptTonnageBookingstmtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the
     * view manually when attachToParent is true; in that case parent must be non-null or addView
     * throws a NullPointerException.
     */
    @NonNull
    public static TptTonnageBookingstmtBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tpt_tonnage_bookingstmt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TptTonnageBookingstmtBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so a break leaves id naming the first view not
        // found; with both spinners missing, the error reports spnrMonth because it is checked
        // before spnrYear.
        missingId: {
            id = R.id.TBLBKSTMT;
            TableLayout TBLBKSTMT = ViewBindings.findChildViewById(rootView, id);
            if (TBLBKSTMT == null) {
                break missingId;
            }

            id = R.id.btnDisplay;
            Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
            if (btnDisplay == null) {
                break missingId;
            }

            id = R.id.louttop;
            LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
            if (louttop == null) {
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

            id = R.id.txtcity;
            AutoCompleteTextView txtcity = ViewBindings.findChildViewById(rootView, id);
            if (txtcity == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout.
            return new TptTonnageBookingstmtBinding((LinearLayout) rootView, TBLBKSTMT, btnDisplay,
                    louttop, spnrMonth, spnrYear, txtcity);
        }
        // Converts the numeric id into its resource name so the message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
