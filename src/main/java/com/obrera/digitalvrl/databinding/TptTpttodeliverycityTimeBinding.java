/*
 * Binds the tpt_tpttodeliverycity_time layout: a LinearLayout root with a TableLayout, a Button, a
 * nested LinearLayout, two Spinners and an AutoCompleteTextView. Control runs from inflate to bind
 * to the private constructor. bind checks the six views in turn and stops at the first one absent.
 * Callers read views through the public final fields, and getRoot supplies the root to place in a
 * hierarchy.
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

public final class TptTpttodeliverycityTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDELPERFORM;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txttpt;

  /**
   * Private, so a holder exists only once bind has found all six views.
   */
  private TptTpttodeliverycityTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDELPERFORM, @NonNull Button btnDisplay, @NonNull LinearLayout louttop,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull AutoCompleteTextView txttpt) {
    this.rootView = rootView;
    this.TBLDELPERFORM = TBLDELPERFORM;
    this.btnDisplay = btnDisplay;
    this.louttop = louttop;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txttpt = txttpt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptTpttodeliverycityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptTpttodeliverycityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than the parent. Attaching is done by
    // addView below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tpt_tpttodeliverycity_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptTpttodeliverycityTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Order is TBLDELPERFORM, btnDisplay, louttop, spnrMonth, spnrYear, txttpt. A missing
    // spnrMonth leaves id at R.id.spnrMonth and skips spnrYear and txttpt.
    missingId: {
      id = R.id.TBLDELPERFORM;
      TableLayout TBLDELPERFORM = ViewBindings.findChildViewById(rootView, id);
      if (TBLDELPERFORM == null) {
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

      id = R.id.txttpt;
      AutoCompleteTextView txttpt = ViewBindings.findChildViewById(rootView, id);
      if (txttpt == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a LinearLayout makes the
      // cast throw.
      return new TptTpttodeliverycityTimeBinding((LinearLayout) rootView, TBLDELPERFORM, btnDisplay,
          louttop, spnrMonth, spnrYear, txttpt);
    }
    // Converts the id of the first missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
