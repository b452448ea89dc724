/*
 * Binds the tpt_tonnage_segment layout to typed, final fields: a LinearLayout root and twelve
 * children. Among them are two RadioGroups, four RadioButtons, two spinners, TBLSGMTTONNAGE,
 * btnTONNAGESGMT and txtBranch. inflate creates the tree and passes it to bind, which resolves
 * each id under the root in a fixed order and stops at the first one it cannot find. Only a
 * complete lookup reaches the private constructor, so every field of a returned binding is a view
 * from the same tree.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptTonnageSegmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * RGPRptType and rgpreporton are distinct ids, and bind requires both.
     */
    @NonNull
    public final RadioGroup RGPRptType;

    @NonNull
    public final TableLayout TBLSGMTTONNAGE;

    @NonNull
    public final Button btnTONNAGESGMT;

    @NonNull
    public final LinearLayout louttop;

    /**
     * The four RadioButtons are bound as fields of their own, so their state can be read or set
     * without searching the RadioGroups; bind does not check which group each one sits in.
     */
    @NonNull
    public final RadioButton rbtawgt;

    @NonNull
    public final RadioButton rbtchwgt;

    @NonNull
    public final RadioButton rbtfrght;

    @NonNull
    public final RadioButton rbtlrs;

    @NonNull
    public final RadioGroup rgpreporton;

    @NonNull
    public final Spinner spnrMonth;

    @NonNull
    public final Spinner spnrYear;

    @NonNull
    public final AutoCompleteTextView txtBranch;

    /**
     * Takes thirteen parameters in the same order as the fields; since it is private, only bind
     * calls it.
     */
    private TptTonnageSegmentBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup RGPRptType,
                                     @NonNull TableLayout TBLSGMTTONNAGE, @NonNull Button btnTONNAGESGMT,
                                     @NonNull LinearLayout louttop, @NonNull RadioButton rbtawgt,
                                     @NonNull RadioButton rbtchwgt, @NonNull RadioButton rbtfrght,
                                     @NonNull RadioButton rbtlrs, @NonNull RadioGroup rgpreporton,
                                     @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
                                     @NonNull AutoCompleteTextView txtBranch) {
        this.rootView = rootView;
        this.RGPRptType = RGPRptType;
        this.TBLSGMTTONNAGE = TBLSGMTTONNAGE;
        this.btnTONNAGESGMT = btnTONNAGESGMT;
        this.louttop = louttop;
        this.rbtawgt = rbtawgt;
        this.rbtchwgt = rbtchwgt;
        this.rbtfrght = rbtfrght;
        this.rbtlrs = rbtlrs;
        this.rgpreporton = rgpreporton;
        this.spnrMonth = spnrMonth;
        this.spnrYear = spnrYear;
        this.txtBranch = txtBranch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout_* attributes on the root are not applied and the caller
     * must attach getRoot() itself.
     */
    @NonNull
    public static TptTonnageSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Throws NullPointerException from addView when attachToParent is true and parent is null.
     */
    @NonNull
    public static TptTonnageSegmentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards makes bind receive the layout's root; with
        // attachToRoot true the inflater would return parent, and the cast in bind would apply to
        // it.
        View root = inflater.inflate(R.layout.tpt_tonnage_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TptTonnageSegmentBinding bind(@NonNull View rootView) {
        // Read after the labeled block, so it is declared outside it; each step overwrites it
        // before searching.
        int id;
        missingId: {
            // Lookup order decides which id the error names: with RGPRptType and txtBranch both
            // missing, RGPRptType is reported, since the search stops at the first failure.
            id = R.id.RGPRptType;
            RadioGroup RGPRptType = ViewBindings.findChildViewById(rootView, id);
            if (RGPRptType == null) {
                break missingId;
            }

            id = R.id.TBLSGMTTONNAGE;
            TableLayout TBLSGMTTONNAGE = ViewBindings.findChildViewById(rootView, id);
            if (TBLSGMTTONNAGE == null) {
                break missingId;
            }

            id = R.id.btnTONNAGESGMT;
            Button btnTONNAGESGMT = ViewBindings.findChildViewById(rootView, id);
            if (btnTONNAGESGMT == null) {
                break missingId;
            }

            id = R.id.louttop;
            LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
            if (louttop == null) {
                break missingId;
            }

            // If this id is found but belongs to a view that is not a RadioButton, the result is
            // not null; the mismatch surfaces as a ClassCastException at this assignment instead.
            id = R.id.rbtawgt;
            RadioButton rbtawgt = ViewBindings.findChildViewById(rootView, id);
            if (rbtawgt == null) {
                break missingId;
            }

            id = R.id.rbtchwgt;
            RadioButton rbtchwgt = ViewBindings.findChildViewById(rootView, id);
            if (rbtchwgt == null) {
                break missingId;
            }

            id = R.id.rbtfrght;
            RadioButton rbtfrght = ViewBindings.findChildViewById(rootView, id);
            if (rbtfrght == null) {
                break missingId;
            }

            id = R.id.rbtlrs;
            RadioButton rbtlrs = ViewBindings.findChildViewById(rootView, id);
            if (rbtlrs == null) {
                break missingId;
            }

            id = R.id.rgpreporton;
            RadioGroup rgpreporton = ViewBindings.findChildViewById(rootView, id);
            if (rgpreporton == null) {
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

            id = R.id.txtBranch;
            AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
            if (txtBranch == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the root cast throws
            // ClassCastException if rootView is not a LinearLayout.
            return new TptTonnageSegmentBinding((LinearLayout) rootView, RGPRptType, TBLSGMTTONNAGE,
                    btnTONNAGESGMT, louttop, rbtawgt, rbtchwgt, rbtfrght, rbtlrs, rgpreporton, spnrMonth,
                    spnrYear, txtBranch);
        }
        // Example: if rbtfrght is missing, the first six lookups pass, id is left at
        // R.id.rbtfrght, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
