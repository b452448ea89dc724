/*
 * Binds the zdel_attendancesheet layout to typed references for a button, a grid, month and year
 * spinners and a text view. Inflate creates the tree from the layout and passes its root to bind,
 * which looks up the five children by id in a fixed order and returns a binding holding them and
 * the LinearLayout root. If any child is missing, bind throws with that child's resource name, so
 * callers never receive a binding with an absent view.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ZdelAttendancesheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final GridView grdvw;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtEmpName;

  /**
   * Private; instances come only from bind, which passes views it has already checked for null.
   */
  private ZdelAttendancesheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnDisplay,
      @NonNull GridView grdvw, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull TextView txtEmpName) {
    this.rootView = rootView;
    this.btnDisplay = btnDisplay;
    this.grdvw = grdvw;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtEmpName = txtEmpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZdelAttendancesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZdelAttendancesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without adopting it; adding the root to the
    // parent happens just below, and only on request.
    View root = inflater.inflate(R.layout.zdel_attendancesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZdelAttendancesheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // With btnDisplay and grdvw present but spnrMonth missing, the break leaves id at
      // R.id.spnrMonth, and the later views are never looked up.
      id = R.id.btnDisplay;
      Button btnDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnDisplay == null) {
        break missingId;
      }

      id = R.id.grdvw;
      GridView grdvw = ViewBindings.findChildViewById(rootView, id);
      if (grdvw == null) {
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

      id = R.id.txtEmpName;
      TextView txtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpName == null) {
        break missingId;
      }

      return new ZdelAttendancesheetBinding((LinearLayout) rootView, btnDisplay, grdvw, spnrMonth,
          spnrYear, txtEmpName);
    }
    // Translates the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
