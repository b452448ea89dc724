/*
 * Binds the hamali_dayreport layout. inflate builds the view tree and passes its root to bind,
 * which looks up one button, one nested LinearLayout, two spinners and a text view, then hands
 * them to the private constructor. A returned binding holds non-null references to all five views
 * plus the LinearLayout root. If any id is absent, bind throws before an instance is created.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class HamaliDayreportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetails;

  /**
   * Found by id under the root like the other fields, so it is a LinearLayout nested inside
   * rootView, not the object getRoot returns.
   */
  @NonNull
  public final LinearLayout loutDayEarning;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txthamname;

  /**
   * Private so only bind, after its null checks, can create an instance; the two Spinner
   * parameters are adjacent, so argument order in bind must match.
   */
  private HamaliDayreportBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetails,
      @NonNull LinearLayout loutDayEarning, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull TextView txthamname) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.loutDayEarning = loutDayEarning;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txthamname = txthamname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HamaliDayreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HamaliDayreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params for the root here; attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hamali_dayreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HamaliDayreportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Checked in field order; with both spnrMonth and txthamname absent, the message names
    // spnrMonth, because its lookup comes first and breaks out.
    missingId: {
      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.loutDayEarning;
      LinearLayout loutDayEarning = ViewBindings.findChildViewById(rootView, id);
      if (loutDayEarning == null) {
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

      id = R.id.txthamname;
      TextView txthamname = ViewBindings.findChildViewById(rootView, id);
      if (txthamname == null) {
        break missingId;
      }

      return new HamaliDayreportBinding((LinearLayout) rootView, btnDetails, loutDayEarning,
          spnrMonth, spnrYear, txthamname);
    }
    // id is the value assigned immediately before the failing lookup, so the message names exactly
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
