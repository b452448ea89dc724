/*
 * Turns the tpt_shortexcess layout into a typed holder rooted at a LinearLayout, with a table, a
 * display button, a state Spinner, an autocomplete branch field and a count text view. Both
 * inflate overloads funnel into bind. bind finds the six children in order and throws on the first
 * one missing, so callers get either a complete holder or an exception.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptShortexcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSHRTAXESS;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final Spinner spnrState;

  /**
   * Here txtBranch is an AutoCompleteTextView, while the same id name is a plain TextView in
   * tpt_schedule_vehicle_details. This does not clash, because each bind searches only under its
   * own root.
   */
  @NonNull
  public final AutoCompleteTextView txtBranch;

  @NonNull
  public final TextView txtSeCount;

  private TptShortexcessBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLSHRTAXESS,
      @NonNull Button btnDisplay, @NonNull LinearLayout louttop, @NonNull Spinner spnrState,
      @NonNull AutoCompleteTextView txtBranch, @NonNull TextView txtSeCount) {
    this.rootView = rootView;
    this.TBLSHRTAXESS = TBLSHRTAXESS;
    this.btnDisplay = btnDisplay;
    this.louttop = louttop;
    this.spnrState = spnrState;
    this.txtBranch = txtBranch;
    this.txtSeCount = txtSeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptShortexcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptShortexcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params come from the parent, while attaching, if requested, is
    // done once by addView. attachToParent true with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.tpt_shortexcess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptShortexcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.TBLSHRTAXESS;
      TableLayout TBLSHRTAXESS = ViewBindings.findChildViewById(rootView, id);
      if (TBLSHRTAXESS == null) {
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

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      id = R.id.txtBranch;
      // The lookup is generic, so the assignment casts the found view to AutoCompleteTextView. A
      // view of another class under this id throws ClassCastException here rather than producing
      // null.
      AutoCompleteTextView txtBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtBranch == null) {
        break missingId;
      }

      id = R.id.txtSeCount;
      TextView txtSeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSeCount == null) {
        break missingId;
      }

      return new TptShortexcessBinding((LinearLayout) rootView, TBLSHRTAXESS, btnDisplay, louttop,
          spnrState, txtBranch, txtSeCount);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
