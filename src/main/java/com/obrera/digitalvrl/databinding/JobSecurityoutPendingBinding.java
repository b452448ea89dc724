/*
 * Binds the job_securityout_pending layout to typed fields. The layout has a LinearLayout root
 * holding a table, a button, and month and year spinners. Both inflate overloads end in bind,
 * which looks up the four child views by id in a fixed order and builds the instance, so callers
 * read each view straight off a final field.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobSecurityoutPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSECGATEPASS;

  @NonNull
  public final Button btnSecOutData;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private JobSecurityoutPendingBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLSECGATEPASS, @NonNull Button btnSecOutData,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLSECGATEPASS = TBLSECGATEPASS;
    this.btnSecOutData = btnSecOutData;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSecurityoutPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSecurityoutPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters and the add
    // below does the attaching. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.job_securityout_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSecurityoutPendingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the id that was not found.
    // For example, if btnSecOutData is absent, the spinners are never searched and the message
    // names btnSecOutData.
    missingId: {
      id = R.id.TBLSECGATEPASS;
      TableLayout TBLSECGATEPASS = ViewBindings.findChildViewById(rootView, id);
      if (TBLSECGATEPASS == null) {
        break missingId;
      }

      id = R.id.btnSecOutData;
      Button btnSecOutData = ViewBindings.findChildViewById(rootView, id);
      if (btnSecOutData == null) {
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

      return new JobSecurityoutPendingBinding((LinearLayout) rootView, TBLSECGATEPASS,
          btnSecOutData, spnrMonth, spnrYear);
    }
    // getResourceName turns the int id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
