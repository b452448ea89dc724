/*
 * Holds typed references to the root LinearLayout of tpt_routeoptimisation and six views found
 * under it: a table, a button, two spinners and two auto-complete fields. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up every child by id and builds the
 * binding only when all six are present. Otherwise it throws with the first missing id.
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

public final class TptRouteoptimisationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the resource id TBLROUTE_OPTIMISE, so the field name drops the underscore the id
   * has.
   */
  @NonNull
  public final TableLayout TBLROUTEOPTIMISE;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final AutoCompleteTextView txtFRMTPT;

  @NonNull
  public final AutoCompleteTextView txtTOTPT;

  private TptRouteoptimisationBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLROUTEOPTIMISE, @NonNull Button btnDisplay,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear, @NonNull AutoCompleteTextView txtFRMTPT,
      @NonNull AutoCompleteTextView txtTOTPT) {
    this.rootView = rootView;
    this.TBLROUTEOPTIMISE = TBLROUTEOPTIMISE;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtFRMTPT = txtFRMTPT;
    this.txtTOTPT = txtTOTPT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptRouteoptimisationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent for layout params; the caller places
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptRouteoptimisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root for bind, while the parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.tpt_routeoptimisation, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptRouteoptimisationBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so the first missing view in this order is the one reported
    // and later ones are skipped; e.g. TBLROUTE_OPTIMISE and btnDisplay found but spnrMonth absent
    // leaves R.id.spnrMonth.
    missingId: {
      // Error messages for this view use the resource name with the underscore, not the field
      // name.
      id = R.id.TBLROUTE_OPTIMISE;
      TableLayout TBLROUTEOPTIMISE = ViewBindings.findChildViewById(rootView, id);
      if (TBLROUTEOPTIMISE == null) {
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

      id = R.id.txtFRMTPT;
      AutoCompleteTextView txtFRMTPT = ViewBindings.findChildViewById(rootView, id);
      if (txtFRMTPT == null) {
        break missingId;
      }

      id = R.id.txtTOTPT;
      AutoCompleteTextView txtTOTPT = ViewBindings.findChildViewById(rootView, id);
      if (txtTOTPT == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even with all six
      // children found.
      return new TptRouteoptimisationBinding((LinearLayout) rootView, TBLROUTEOPTIMISE, btnDisplay,
          spnrMonth, spnrYear, txtFRMTPT, txtTOTPT);
    }
    // Reached only by a break; the id becomes a package:id/entry name, e.g. one ending in
    // id/TBLROUTE_OPTIMISE if the table is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
