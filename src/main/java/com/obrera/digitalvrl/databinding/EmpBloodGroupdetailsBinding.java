/*
 * Binds emp_blood_groupdetails, a RelativeLayout root containing a TableLayout, two Buttons, a
 * LinearLayout, a Spinner and an AutoCompleteTextView. inflate creates the view tree and hands it
 * to bind, which resolves six children by ID. bind fails with a NullPointerException naming the
 * first ID it cannot find. One public field, empbldpopwindow, is the root itself rather than a
 * child, so the binding exposes the RelativeLayout both through it and through getRoot.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpBloodGroupdetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TableLayout TBLBLDGRP;

    @NonNull
    public final Button btnExportEXL;

    @NonNull
    public final Button btnShow;

    /**
     * This field is filled from the root view, not by an ID lookup, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout empbldpopwindow;

    @NonNull
    public final LinearLayout loutFirst;

    @NonNull
    public final Spinner spnrReqBLDGRP;

    @NonNull
    public final AutoCompleteTextView txtcity;

    private EmpBloodGroupdetailsBinding(@NonNull RelativeLayout rootView,
                                        @NonNull TableLayout TBLBLDGRP,
                                        @NonNull Button btnExportEXL,
                                        @NonNull Button btnShow,
                                        @NonNull RelativeLayout empbldpopwindow,
                                        @NonNull LinearLayout loutFirst,
                                        @NonNull Spinner spnrReqBLDGRP,
                                        @NonNull AutoCompleteTextView txtcity) {
        this.rootView = rootView;
        this.TBLBLDGRP = TBLBLDGRP;
        this.btnExportEXL = btnExportEXL;
        this.btnShow = btnShow;
        this.empbldpopwindow = empbldpopwindow;
        this.loutFirst = loutFirst;
        this.spnrReqBLDGRP = spnrReqBLDGRP;
        this.txtcity = txtcity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmpBloodGroupdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmpBloodGroupdetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters at this point. When attachToParent is true,
        // addView does the attaching and throws if parent is null.
        View root = inflater.inflate(R.layout.emp_blood_groupdetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmpBloodGroupdetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the ID it is about to search for in id before the lookup. A break
        // therefore leaves id naming the first absent view, and the code after the block reports
        // it. Lookups run in the order shown, so if TBLBLDGRP and btnExportEXL are both missing,
        // only TBLBLDGRP is reported.
        missingId: {
            id = R.id.TBLBLDGRP;
            TableLayout TBLBLDGRP = ViewBindings.findChildViewById(rootView, id);
            if (TBLBLDGRP == null) {
                break missingId;
            }

            id = R.id.btnExportEXL;
            Button btnExportEXL = ViewBindings.findChildViewById(rootView, id);
            if (btnExportEXL == null) {
                break missingId;
            }

            id = R.id.btnShow;
            Button btnShow = ViewBindings.findChildViewById(rootView, id);
            if (btnShow == null) {
                break missingId;
            }

            // Here the root is cast instead of searched, so no null check or id update is needed.
            // A later failure still reports its own ID.
            RelativeLayout empbldpopwindow = (RelativeLayout) rootView;

            // The field loutFirst is found through the ID lout_first. Renaming either the ID or
            // the field needs a matching change here.
            id = R.id.lout_first;
            LinearLayout loutFirst = ViewBindings.findChildViewById(rootView, id);
            if (loutFirst == null) {
                break missingId;
            }

            id = R.id.spnrReqBLDGRP;
            Spinner spnrReqBLDGRP = ViewBindings.findChildViewById(rootView, id);
            if (spnrReqBLDGRP == null) {
                break missingId;
            }

            id = R.id.txtcity;
            AutoCompleteTextView txtcity = ViewBindings.findChildViewById(rootView, id);
            if (txtcity == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument, so rootView and
            // empbldpopwindow hold one object. A root that is not a RelativeLayout would already
            // have failed at the earlier cast.
            return new EmpBloodGroupdetailsBinding((RelativeLayout) rootView, TBLBLDGRP, btnExportEXL,
                    btnShow, empbldpopwindow, loutFirst, spnrReqBLDGRP, txtcity);
        }
        // This line is reached only by a break. It turns the recorded ID into its resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
