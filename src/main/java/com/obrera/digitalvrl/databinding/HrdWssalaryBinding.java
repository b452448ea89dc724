/*
 * Gives typed access to the hrd_wssalary layout's table, button, spinner and message text view
 * under a LinearLayout root. Both inflate overloads end in bind, which finds the four children by
 * id in field order and builds the object only when each one is present. Otherwise it throws an
 * exception carrying the absent view's resource name.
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

public final class HrdWssalaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLWSSALARY;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Spinner spnrReportOn;

  @NonNull
  public final TextView txtMessage;

  /**
   * Private; only bind calls it, after each view has been checked as non-null.
   */
  private HrdWssalaryBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLWSSALARY,
      @NonNull Button btnShowDetails, @NonNull Spinner spnrReportOn, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.TBLWSSALARY = TBLWSSALARY;
    this.btnShowDetails = btnShowDetails;
    this.spnrReportOn = spnrReportOn;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrdWssalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrdWssalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; parent only supplies layout parameters, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hrd_wssalary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrdWssalaryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block early with id still naming the absent view, which the
    // lines after the block turn into the message.
    missingId: {
      id = R.id.TBLWSSALARY;
      TableLayout TBLWSSALARY = ViewBindings.findChildViewById(rootView, id);
      if (TBLWSSALARY == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
        break missingId;
      }

      id = R.id.spnrReportOn;
      Spinner spnrReportOn = ViewBindings.findChildViewById(rootView, id);
      if (spnrReportOn == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is cast only after the four lookups succeed; a root that is not a LinearLayout
      // raises ClassCastException here.
      return new HrdWssalaryBinding((LinearLayout) rootView, TBLWSSALARY, btnShowDetails,
          spnrReportOn, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
