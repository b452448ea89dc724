/*
 * Binds the tpt_underload_ts layout: a LinearLayout root with a TableLayout, a Button, an
 * AutoCompleteTextView, a nested LinearLayout and two Spinners. inflate creates the tree from the
 * resource and calls bind. bind searches for the six children one at a time and either constructs
 * the holder or throws on the first one missing. Instances expose the views through public final
 * fields and hold no other state.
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

public final class TptUnderloadTsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLUnderLoad;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final AutoCompleteTextView edttpt;

  @NonNull
  public final LinearLayout louttop;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  /**
   * The constructor is private, so instances come only from bind after all six views are found.
   */
  private TptUnderloadTsBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLUnderLoad,
      @NonNull Button btnDisplay, @NonNull AutoCompleteTextView edttpt,
      @NonNull LinearLayout louttop, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLUnderLoad = TBLUnderLoad;
    this.btnDisplay = btnDisplay;
    this.edttpt = edttpt;
    this.louttop = louttop;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptUnderloadTsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptUnderloadTsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent. addView below performs the
    // attach, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tpt_underload_ts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptUnderloadTsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // id is set before each lookup so a break leaves it naming the missing view. For example, if
    // edttpt is absent, the exception reports edttpt and louttop, spnrMonth and spnrYear are never
    // searched.
    missingId: {
      id = R.id.TBLUnderLoad;
      TableLayout TBLUnderLoad = ViewBindings.findChildViewById(rootView, id);
      if (TBLUnderLoad == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.edttpt;
      AutoCompleteTextView edttpt = ViewBindings.findChildViewById(rootView, id);
      if (edttpt == null) {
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

      // All six views were found. The cast still requires the supplied root to be a LinearLayout.
      return new TptUnderloadTsBinding((LinearLayout) rootView, TBLUnderLoad, btnDisplay, edttpt,
          louttop, spnrMonth, spnrYear);
    }
    // Resolves the saved id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
