/*
 * Binds the salarydetails layout to typed fields. inflate builds the view tree from the layout
 * resource, and bind resolves twenty-eight views under its root (a horizontal scroll view, two
 * table rows, a table layout and twenty-four text views), then passes them with the root to the
 * private constructor. Callers read all of them through public final fields set once in the
 * constructor. Lookups run in a fixed order, and the first one that fails ends binding with an
 * exception naming that ID, so an instance never holds a missing view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SalarydetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; this is the root handed to bind, cast to LinearLayout, not
   * one of the containers found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the layout's IDs as written, including the capitalised HScroll and Row2.
   */
  @NonNull
  public final HorizontalScrollView HScroll;

  /**
   * Row2 and tableR are both TableRows found by their own IDs; neither is the root.
   */
  @NonNull
  public final TableRow Row2;

  @NonNull
  public final TableRow tableR;

  /**
   * The table container. Row2 and tableR are found separately by ID, so they are bound wherever
   * they sit under the root.
   */
  @NonNull
  public final TableLayout tablelt;

  @NonNull
  public final TextView txtAD;

  @NonNull
  public final TextView txtADV;

  @NonNull
  public final TextView txtBasic;

  @NonNull
  public final TextView txtCCA;

  @NonNull
  public final TextView txtDA;

  @NonNull
  public final TextView txtEADN;

  @NonNull
  public final TextView txtEDED;

  @NonNull
  public final TextView txtESI;

  @NonNull
  public final TextView txtEmpName;

  @NonNull
  public final TextView txtGROSS;

  @NonNull
  public final TextView txtHD;

  @NonNull
  public final TextView txtHRA;

  @NonNull
  public final TextView txtIT;

  @NonNull
  public final TextView txtLWF;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtNET;

  @NonNull
  public final TextView txtOConv;

  @NonNull
  public final TextView txtOT;

  @NonNull
  public final TextView txtOTHR;

  @NonNull
  public final TextView txtPF;

  @NonNull
  public final TextView txtPT;

  @NonNull
  public final TextView txtSPLAL;

  @NonNull
  public final TextView txtVEH;

  /**
   * Takes twenty-nine views in the same order as the fields. Only bind calls it, and only after
   * every lookup returned a view, so no field is null.
   */
  private SalarydetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView HScroll, @NonNull TableRow Row2, @NonNull TableRow tableR,
      @NonNull TableLayout tablelt, @NonNull TextView txtAD, @NonNull TextView txtADV,
      @NonNull TextView txtBasic, @NonNull TextView txtCCA, @NonNull TextView txtDA,
      @NonNull TextView txtEADN, @NonNull TextView txtEDED, @NonNull TextView txtESI,
      @NonNull TextView txtEmpName, @NonNull TextView txtGROSS, @NonNull TextView txtHD,
      @NonNull TextView txtHRA, @NonNull TextView txtIT, @NonNull TextView txtLWF,
      @NonNull TextView txtLine, @NonNull TextView txtMonth, @NonNull TextView txtNET,
      @NonNull TextView txtOConv, @NonNull TextView txtOT, @NonNull TextView txtOTHR,
      @NonNull TextView txtPF, @NonNull TextView txtPT, @NonNull TextView txtSPLAL,
      @NonNull TextView txtVEH) {
    this.rootView = rootView;
    this.HScroll = HScroll;
    this.Row2 = Row2;
    this.tableR = tableR;
    this.tablelt = tablelt;
    this.txtAD = txtAD;
    this.txtADV = txtADV;
    this.txtBasic = txtBasic;
    this.txtCCA = txtCCA;
    this.txtDA = txtDA;
    this.txtEADN = txtEADN;
    this.txtEDED = txtEDED;
    this.txtESI = txtESI;
    this.txtEmpName = txtEmpName;
    this.txtGROSS = txtGROSS;
    this.txtHD = txtHD;
    this.txtHRA = txtHRA;
    this.txtIT = txtIT;
    this.txtLWF = txtLWF;
    this.txtLine = txtLine;
    this.txtMonth = txtMonth;
    this.txtNET = txtNET;
    this.txtOConv = txtOConv;
    this.txtOT = txtOT;
    this.txtOTHR = txtOTHR;
    this.txtPF = txtPF;
    this.txtPT = txtPT;
    this.txtSPLAL = txtSPLAL;
    this.txtVEH = txtVEH;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalarydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalarydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.salarydetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalarydetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the code after the labelled block can report which view was
    // absent.
    int id;
    missingId: {
      // The four containers are resolved before any text view, so if HScroll and txtAD are both
      // absent, the message names HScroll.
      id = R.id.HScroll;
      HorizontalScrollView HScroll = ViewBindings.findChildViewById(rootView, id);
      if (HScroll == null) {
        break missingId;
      }

      id = R.id.Row2;
      TableRow Row2 = ViewBindings.findChildViewById(rootView, id);
      if (Row2 == null) {
        break missingId;
      }

      id = R.id.tableR;
      TableRow tableR = ViewBindings.findChildViewById(rootView, id);
      if (tableR == null) {
        break missingId;
      }

      id = R.id.tablelt;
      TableLayout tablelt = ViewBindings.findChildViewById(rootView, id);
      if (tablelt == null) {
        break missingId;
      }

      // The twenty-four text views follow in the order listed here, and that order decides which
      // ID a failure reports.
      id = R.id.txtAD;
      TextView txtAD = ViewBindings.findChildViewById(rootView, id);
      if (txtAD == null) {
        break missingId;
      }

      id = R.id.txtADV;
      TextView txtADV = ViewBindings.findChildViewById(rootView, id);
      if (txtADV == null) {
        break missingId;
      }

      id = R.id.txtBasic;
      TextView txtBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtBasic == null) {
        break missingId;
      }

      id = R.id.txtCCA;
      TextView txtCCA = ViewBindings.findChildViewById(rootView, id);
      if (txtCCA == null) {
        break missingId;
      }

      id = R.id.txtDA;
      TextView txtDA = ViewBindings.findChildViewById(rootView, id);
      if (txtDA == null) {
        break missingId;
      }

      id = R.id.txtEADN;
      TextView txtEADN = ViewBindings.findChildViewById(rootView, id);
      if (txtEADN == null) {
        break missingId;
      }

      id = R.id.txtEDED;
      TextView txtEDED = ViewBindings.findChildViewById(rootView, id);
      if (txtEDED == null) {
        break missingId;
      }

      id = R.id.txtESI;
      TextView txtESI = ViewBindings.findChildViewById(rootView, id);
      if (txtESI == null) {
        break missingId;
      }

      // Each step repeats the same pattern: set id, search the descendants of rootView, and leave
      // the block on null without checking the remaining IDs.
      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      id = R.id.txtGROSS;
      TextView txtGROSS = ViewBindings.findChildViewById(rootView, id);
      if (txtGROSS == null) {
        break missingId;
      }

      id = R.id.txtHD;
      TextView txtHD = ViewBindings.findChildViewById(rootView, id);
      if (txtHD == null) {
        break missingId;
      }

      id = R.id.txtHRA;
      TextView txtHRA = ViewBindings.findChildViewById(rootView, id);
      if (txtHRA == null) {
        break missingId;
      }

      id = R.id.txtIT;
      TextView txtIT = ViewBindings.findChildViewById(rootView, id);
      if (txtIT == null) {
        break missingId;
      }

      id = R.id.txtLWF;
      TextView txtLWF = ViewBindings.findChildViewById(rootView, id);
      if (txtLWF == null) {
        break missingId;
      }

      id = R.id.txtLine;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtNET;
      TextView txtNET = ViewBindings.findChildViewById(rootView, id);
      if (txtNET == null) {
        break missingId;
      }

      id = R.id.txtOConv;
      TextView txtOConv = ViewBindings.findChildViewById(rootView, id);
      if (txtOConv == null) {
        break missingId;
      }

      id = R.id.txtOT;
      TextView txtOT = ViewBindings.findChildViewById(rootView, id);
      if (txtOT == null) {
        break missingId;
      }

      id = R.id.txtOTHR;
      TextView txtOTHR = ViewBindings.findChildViewById(rootView, id);
      if (txtOTHR == null) {
        break missingId;
      }

      id = R.id.txtPF;
      TextView txtPF = ViewBindings.findChildViewById(rootView, id);
      if (txtPF == null) {
        break missingId;
      }

      id = R.id.txtPT;
      TextView txtPT = ViewBindings.findChildViewById(rootView, id);
      if (txtPT == null) {
        break missingId;
      }

      id = R.id.txtSPLAL;
      TextView txtSPLAL = ViewBindings.findChildViewById(rootView, id);
      if (txtSPLAL == null) {
        break missingId;
      }

      // txtVEH is the last lookup; once it succeeds, every field has a view and the constructor
      // call is reached.
      id = R.id.txtVEH;
      TextView txtVEH = ViewBindings.findChildViewById(rootView, id);
      if (txtVEH == null) {
        break missingId;
      }

      // Arguments follow constructor order. Swapping two TextViews here would still compile, but
      // each field would be bound to the other's view, since their types match.
      return new SalarydetailsBinding((LinearLayout) rootView, HScroll, Row2, tableR, tablelt,
          txtAD, txtADV, txtBasic, txtCCA, txtDA, txtEADN, txtEDED, txtESI, txtEmpName, txtGROSS,
          txtHD, txtHRA, txtIT, txtLWF, txtLine, txtMonth, txtNET, txtOConv, txtOT, txtOTHR, txtPF,
          txtPT, txtSPLAL, txtVEH);
    }
    // Converts the failed ID to its full resource name, in package:type/name form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so bind's @NonNull result holds
    // for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
