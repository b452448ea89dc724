/*
 * Binds the tpt_unloading_time layout, a LinearLayout root holding a TableLayout, a Button, an
 * EditText, a Material TextInputLayout, two nested LinearLayouts, a Spinner and an
 * AutoCompleteTextView. inflate creates the tree and passes its root to bind. bind looks up the
 * eight children by id and only then constructs the holder. A view tree inflated by other means
 * can go straight to bind. The holder keeps final references and adds no behaviour.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class TptUnloadingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLUNLOADINGTIME;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final EditText edtdate;

  /**
   * The field is the camel-case form of the resource id input_layout_edtdate.
   */
  @NonNull
  public final TextInputLayout inputLayoutEdtdate;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final Spinner spnrState;

  @NonNull
  public final AutoCompleteTextView txtBranch;

  /**
   * Private, so construction happens only inside bind after all eight lookups succeed.
   */
  private TptUnloadingTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLUNLOADINGTIME, @NonNull Button btnDisplay, @NonNull EditText edtdate,
      @NonNull TextInputLayout inputLayoutEdtdate, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnr2, @NonNull Spinner spnrState,
      @NonNull AutoCompleteTextView txtBranch) {
    this.rootView = rootView;
    this.TBLUNLOADINGTIME = TBLUNLOADINGTIME;
    this.btnDisplay = btnDisplay;
    this.edtdate = edtdate;
    this.inputLayoutEdtdate = inputLayoutEdtdate;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.spnrState = spnrState;
    this.txtBranch = txtBranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptUnloadingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container to resolve its
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptUnloadingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind. Attaching is
    // done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.tpt_unloading_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptUnloadingTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order, from TBLUNLOADINGTIME through txtBranch. If lnr1 is missing, id
    // stays R.id.lnr1 and lnr2, spnrState and txtBranch are skipped.
    missingId: {
      id = R.id.TBLUNLOADINGTIME;
      TableLayout TBLUNLOADINGTIME = ViewBindings.findChildViewById(rootView, id);
      if (TBLUNLOADINGTIME == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.edtdate;
      EditText edtdate = ViewBindings.findChildViewById(rootView, id);
      if (edtdate == null) {
        break missingId;
      }

      // edtdate and its TextInputLayout are each searched from the root, so both ids must exist
      // somewhere beneath it.
      id = R.id.input_layout_edtdate;
      TextInputLayout inputLayoutEdtdate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtdate == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      // Reached only with all eight views found. A root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new TptUnloadingTimeBinding((LinearLayout) rootView, TBLUNLOADINGTIME, btnDisplay,
          edtdate, inputLayoutEdtdate, lnr1, lnr2, spnrState, txtBranch);
    }
    // After a break, turns the missing view's id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
