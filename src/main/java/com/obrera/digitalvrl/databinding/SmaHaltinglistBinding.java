/*
 * Binds the halting-list layout, rooted in a LinearLayout, by resolving fifteen required children
 * by id. These are two table rows and a table, a button, a radio group with two radio buttons, two
 * spinners, an AutoCompleteTextView and five text views. inflate builds R.layout.sma_haltinglist
 * and passes the root to bind. bind checks the children in declaration order and aborts on the
 * first missing one with a NullPointerException naming its resource. The private constructor only
 * copies references, so every guarantee comes from bind.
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
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaHaltinglistBinding implements ViewBinding {
  /**
   * Returned by getRoot. The fifteen public fields are views looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow Row3;

  @NonNull
  public final Button btnDisplay;

  /**
   * radioBUS and radioOTHERS are bound as separate fields and looked up from the root, not from
   * radioGroup1. The binding therefore does not check that they belong to that group.
   */
  @NonNull
  public final RadioButton radioBUS;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton radioOTHERS;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final Spinner spnrrmrk;

  @NonNull
  public final TableRow tableR;

  @NonNull
  public final TableLayout tablelt;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtInTime;

  @NonNull
  public final TextView txtLine;

  @NonNull
  public final TextView txtMake;

  @NonNull
  public final TextView txtVehNo;

  /**
   * Arguments arrive in the same order bind resolves them. Adding a view means keeping the field,
   * parameter, assignment and call lists aligned.
   */
  private SmaHaltinglistBinding(@NonNull LinearLayout rootView, @NonNull TableRow Row3,
      @NonNull Button btnDisplay, @NonNull RadioButton radioBUS, @NonNull RadioGroup radioGroup1,
      @NonNull RadioButton radioOTHERS, @NonNull Spinner spnrState, @NonNull Spinner spnrrmrk,
      @NonNull TableRow tableR, @NonNull TableLayout tablelt, @NonNull AutoCompleteTextView txtBranch,
      @NonNull TextView txtHeader, @NonNull TextView txtInTime, @NonNull TextView txtLine,
      @NonNull TextView txtMake, @NonNull TextView txtVehNo) {
    this.rootView = rootView;
    this.Row3 = Row3;
    this.btnDisplay = btnDisplay;
    this.radioBUS = radioBUS;
    this.radioGroup1 = radioGroup1;
    this.radioOTHERS = radioOTHERS;
    this.spnrState = spnrState;
    this.spnrrmrk = spnrrmrk;
    this.tableR = tableR;
    this.tablelt = tablelt;
    this.txtBranch = txtBranch;
    this.txtHeader = txtHeader;
    this.txtInTime = txtInTime;
    this.txtLine = txtLine;
    this.txtMake = txtMake;
    this.txtVehNo = txtVehNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaHaltinglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the new root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaHaltinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. If attachToParent is true, the root
    // is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.sma_haltinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaHaltinglistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Row3 is checked first, so a layout missing both Row3 and txtVehNo reports only Row3.
      id = R.id.Row3;
      TableRow Row3 = ViewBindings.findChildViewById(rootView, id);
      if (Row3 == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.radioBUS;
      RadioButton radioBUS = ViewBindings.findChildViewById(rootView, id);
      if (radioBUS == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioOTHERS;
      RadioButton radioOTHERS = ViewBindings.findChildViewById(rootView, id);
      if (radioOTHERS == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.spnrrmrk;
      Spinner spnrrmrk = ViewBindings.findChildViewById(rootView, id);
      if (spnrrmrk == null) {
        break missingId;
      }

      id = R.id.tableR;
      // tableR and Row3 are both TableRow lookups under different ids, and each must exist on its
      // own.
      TableRow tableR = ViewBindings.findChildViewById(rootView, id);
      if (tableR == null) {
        break missingId;
      }

      id = R.id.tablelt;
      TableLayout tablelt = ViewBindings.findChildViewById(rootView, id);
      if (tablelt == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      // txtBranch is typed AutoCompleteTextView. A plain EditText or TextView under this id throws
      // ClassCastException on this assignment rather than taking the missing-view path.
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtInTime;
      TextView txtInTime = ViewBindings.findChildViewById(rootView, id);
      if (txtInTime == null) {
        break missingId;
      }

      id = R.id.txtLine;
      TextView txtLine = ViewBindings.findChildViewById(rootView, id);
      if (txtLine == null) {
        break missingId;
      }

      id = R.id.txtMake;
      TextView txtMake = ViewBindings.findChildViewById(rootView, id);
      if (txtMake == null) {
        break missingId;
      }

      id = R.id.txtVehNo;
      TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehNo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null. The root cast requires a LinearLayout.
      return new SmaHaltinglistBinding((LinearLayout) rootView, Row3, btnDisplay, radioBUS,
          radioGroup1, radioOTHERS, spnrState, spnrrmrk, tableR, tablelt, txtBranch, txtHeader,
          txtInTime, txtLine, txtMake, txtVehNo);
    }
    // Example: with every view present except txtMake, thirteen checks pass, id is left as
    // R.id.txtMake, and the message ends in id/txtMake.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
