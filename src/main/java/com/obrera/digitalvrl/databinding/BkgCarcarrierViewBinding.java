/*
 * Binds the bkg_carcarrier_view layout's table, button, and month and year spinners to public
 * final fields under a LinearLayout root. Both inflate overloads funnel into bind, which finds
 * each view by ID and constructs the binding only when all four are present.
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

public final class BkgCarcarrierViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLBRANCHLIST;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  /**
   * Reachable only from bind, so none of these arguments can be null here.
   */
  private BkgCarcarrierViewBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLBRANCHLIST, @NonNull Button btnShowDetails,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLBRANCHLIST = TBLBRANCHLIST;
    this.btnShowDetails = btnShowDetails;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BkgCarcarrierViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent's layout parameters are used during inflation, and the root is attached separately
   * only when asked. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static BkgCarcarrierViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bkg_carcarrier_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkgCarcarrierViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.TBLBRANCHLIST;
      TableLayout TBLBRANCHLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLBRANCHLIST == null) {
        break missingId;
      }

      id = R.id.btnShowDetails;
      Button btnShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetails == null) {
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

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new BkgCarcarrierViewBinding((LinearLayout) rootView, TBLBRANCHLIST, btnShowDetails,
          spnrMonth, spnrYear);
    }
    // The resource name is read from rootView's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
