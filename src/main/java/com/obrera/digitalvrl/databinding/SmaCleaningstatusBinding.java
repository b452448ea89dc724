/*
 * Wraps a view tree built from R.layout.sma_cleaningstatus in an object with typed final fields
 * for its root LinearLayout, a table, a button, two spinners and two text views. Both inflate
 * overloads create the tree and pass it to bind. bind looks up each child by ID and only then
 * calls the private constructor. bind can also be called on a view that already exists; nothing is
 * cached, so each call returns a new wrapper over the same views.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binding class for layout {@code res/layout/sma_cleaningstatus.xml}.
 * Access its views directly using fields (e.g. {@code binding.myTextView})
 * or simply call {@code getRoot()} on this instance then access your
 * views with {@code findViewById()} manually.
 */
public final class SmaCleaningstatusBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; a root of any other type
   * makes bind throw ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLCLEANING;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView tvVehHead;

  @NonNull
  public final TextView txtName;

  private SmaCleaningstatusBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLCLEANING,
      @NonNull Button btnDisplay, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull TextView tvVehHead, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.TBLCLEANING = TBLCLEANING;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.tvVehHead = tvVehHead;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaCleaningstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaCleaningstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout parameters; this way bind always receives the inflated root rather than the
    // parent, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.sma_cleaningstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaCleaningstatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first view not found;
    // for example, if spnrMonth is absent, the block stops with id equal to R.id.spnrMonth and
    // spnrYear, tvVehHead and txtName are never searched.
    missingId: {
      id = R.id.TBLCLEANING;
      TableLayout TBLCLEANING = ViewBindings.findChildViewById(rootView, id);
      if (TBLCLEANING == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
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

      id = R.id.tvVehHead;
      TextView tvVehHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVehHead == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new SmaCleaningstatusBinding((LinearLayout) rootView, TBLCLEANING, btnDisplay,
          spnrMonth, spnrYear, tvVehHead, txtName);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
