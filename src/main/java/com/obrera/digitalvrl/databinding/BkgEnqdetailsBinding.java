/*
 * Binds the bkg_enqdetails layout's details table, show button and two period spinners to public
 * final fields under a LinearLayout root. Both inflate overloads end in bind, which finds each
 * view by ID and creates the binding only when all four are present.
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

public final class BkgEnqdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLBKGENQDETAILS;

  @NonNull
  public final Button btnShowDetails;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  /**
   * Private, so every instance is built by bind after its null checks.
   */
  private BkgEnqdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLBKGENQDETAILS, @NonNull Button btnShowDetails,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLBKGENQDETAILS = TBLBKGENQDETAILS;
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
  public static BkgEnqdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout parameters, and the root is added to it only when
   * attachToParent is true. That case needs a non-null parent or addView throws.
   */
  @NonNull
  public static BkgEnqdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bkg_enqdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkgEnqdetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.TBLBKGENQDETAILS;
      TableLayout TBLBKGENQDETAILS = ViewBindings.findChildViewById(rootView, id);
      if (TBLBKGENQDETAILS == null) {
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

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new BkgEnqdetailsBinding((LinearLayout) rootView, TBLBKGENQDETAILS, btnShowDetails,
          spnrMonth, spnrYear);
    }
    // id holds the ID that failed, and its resource name is appended to the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
