/*
 * Binds the rep_delivery_performance layout: a LinearLayout root with a table, a display button,
 * month and year spinners and two auto-complete text fields. inflate creates the view tree and
 * passes it to bind. bind resolves all six children before building the object, so any instance
 * holds non-null references to every one of them. Callers reach the views through the public final
 * fields and the container through getRoot.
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

public final class RepDeliveryPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDELPERFORM;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtfcity;

  @NonNull
  public final AutoCompleteTextView txtfstate;

  private RepDeliveryPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDELPERFORM, @NonNull Button btnDisplay, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtfcity,
      @NonNull AutoCompleteTextView txtfstate) {
    this.rootView = rootView;
    this.TBLDELPERFORM = TBLDELPERFORM;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtfcity = txtfcity;
    this.txtfstate = txtfstate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepDeliveryPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment. The root's own layout_ attributes
    // therefore have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepDeliveryPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here. parent, when given, is used only to build layout
    // params. Attaching is left to the addView call, which throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.rep_delivery_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepDeliveryPerformanceBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup returns null, the break leaves the
    // block with this value intact, and it is reported below.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. A layout lacking both the table and
      // btnDisplay is therefore reported as missing TBLDELPERFORM only.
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

      id = R.id.txtfcity;
      AutoCompleteTextView txtfcity = ViewBindings.findChildViewById(rootView, id);
      if (txtfcity == null) {
        break missingId;
      }

      id = R.id.txtfstate;
      AutoCompleteTextView txtfstate = ViewBindings.findChildViewById(rootView, id);
      if (txtfstate == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is cast to LinearLayout, and a differently typed root
      // fails here with ClassCastException.
      return new RepDeliveryPerformanceBinding((LinearLayout) rootView, TBLDELPERFORM, btnDisplay,
          spnrMonth, spnrYear, txtfcity, txtfstate);
    }
    // Converts the failing id to its resource name so the thrown NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
