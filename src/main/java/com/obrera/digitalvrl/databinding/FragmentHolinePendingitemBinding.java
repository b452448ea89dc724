/*
 * Binds the fragment_holine_pendingitem layout to typed fields for its root LinearLayout, a
 * TableLayout, a Button and two Spinner controls. Either inflate overload ends in bind, which
 * checks the four children in a fixed order. The resulting holder keeps them in final fields and
 * adds no state of its own.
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

public final class FragmentHolinePendingitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLPENDING;

  @NonNull
  public final Button btnSHOW;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private FragmentHolinePendingitemBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLPENDING, @NonNull Button btnSHOW, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLPENDING = TBLPENDING;
    this.btnSHOW = btnSHOW;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolinePendingitemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is built without layout parameters from a container and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolinePendingitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_holine_pendingitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolinePendingitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order TBL_PENDING, btnSHOW, spnrMonth, spnrYear. The id variable is
      // overwritten before each one, so at a break it names exactly the view that was not found.
      id = R.id.TBL_PENDING;
      TableLayout TBLPENDING = ViewBindings.findChildViewById(rootView, id);
      if (TBLPENDING == null) {
        break missingId;
      }

      id = R.id.btnSHOW;
      Button btnSHOW = ViewBindings.findChildViewById(rootView, id);
      if (btnSHOW == null) {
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

      // The cast requires fragment_holine_pendingitem to have a LinearLayout root. A different
      // root type throws ClassCastException here rather than a missing-view error.
      return new FragmentHolinePendingitemBinding((LinearLayout) rootView, TBLPENDING, btnSHOW,
          spnrMonth, spnrYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
