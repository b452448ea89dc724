/*
 * Binds the vts_primemover layout, exposing its table, display button, radio group and two
 * spinners as typed final fields. inflate creates the view tree and delegates to bind, which looks
 * up the five children in a fixed order and builds the object. A caller holding an already
 * inflated tree may call bind directly. After construction no further lookups happen.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsPrimemoverBinding implements ViewBinding {
  /**
   * Exposed by getRoot; bind's cast means the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLPRIMEOVER;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final RadioGroup rgpvehtype;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private VtsPrimemoverBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLPRIMEOVER, @NonNull Button btnDisplay,
      @NonNull RadioGroup rgpvehtype, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLPRIMEOVER = TBLPRIMEOVER;
    this.btnDisplay = btnDisplay;
    this.rgpvehtype = rgpvehtype;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsPrimemoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsPrimemoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent triggers addView afterwards, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.vts_primemover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsPrimemoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order; if spnrMonth is missing, the first three succeed, id ends
    // as R.id.spnrMonth, and spnrYear is never checked.
    missingId: {
      id = R.id.TBLPRIMEOVER;
      TableLayout TBLPRIMEOVER = ViewBindings.findChildViewById(rootView, id);
      if (TBLPRIMEOVER == null) {
        break missingId;
      }

      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.rgpvehtype;
      RadioGroup rgpvehtype = ViewBindings.findChildViewById(rootView, id);
      if (rgpvehtype == null) {
        break missingId;
      }

      // The two spinners are found by separate ids, so each field gets the view carrying its own
      // id regardless of their order in the layout.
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

      // Reached only after all five lookups returned non-null, which is what lets each field be
      // declared @NonNull.
      return new VtsPrimemoverBinding((LinearLayout) rootView, TBLPRIMEOVER, btnDisplay, rgpvehtype,
          spnrMonth, spnrYear);
    }
    // getResourceName turns the numeric id into its resource name so the exception text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
