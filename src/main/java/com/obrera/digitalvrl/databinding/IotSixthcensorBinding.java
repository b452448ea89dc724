/*
 * Binds the iot_sixthcensor layout, whose root is a LinearLayout, to typed references for a radio
 * group, a table, a button and two spinners. The inflate overloads inflate the layout and hand its
 * root to bind, which also serves trees inflated elsewhere. bind resolves the five children in a
 * fixed order and stops at the first one it cannot find, so a layout lacking several of them
 * reports only the earliest.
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

public final class IotSixthcensorBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the five public views are all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup RGBReportType;

  @NonNull
  public final TableLayout TBLSCDATA;

  @NonNull
  public final Button btnIOTData;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private IotSixthcensorBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup RGBReportType, @NonNull TableLayout TBLSCDATA,
      @NonNull Button btnIOTData, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.RGBReportType = RGBReportType;
    this.TBLSCDATA = TBLSCDATA;
    this.btnIOTData = btnIOTData;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IotSixthcensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IotSixthcensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. When attaching
    // is asked for, addView below does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.iot_sixthcensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IotSixthcensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the remaining lookups
    // and the constructor and falls through to the error path after the block, while a complete
    // pass returns from inside it.
    missingId: {
      id = R.id.RGBReportType;
      RadioGroup RGBReportType = ViewBindings.findChildViewById(rootView, id);
      if (RGBReportType == null) {
        break missingId;
      }

      id = R.id.TBLSCDATA;
      TableLayout TBLSCDATA = ViewBindings.findChildViewById(rootView, id);
      if (TBLSCDATA == null) {
        break missingId;
      }

      id = R.id.btnIOTData;
      Button btnIOTData = ViewBindings.findChildViewById(rootView, id);
      if (btnIOTData == null) {
        break missingId;
      }

      // findChildViewById takes its result type from the variable it is assigned to, so a child
      // with this id that is not a Spinner fails with ClassCastException rather than with the
      // missing-view error.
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

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new IotSixthcensorBinding((LinearLayout) rootView, RGBReportType, TBLSCDATA,
          btnIOTData, spnrMonth, spnrYear);
    }
    // id still holds the lookup that broke out. For example, if spnrMonth is absent, spnrYear is
    // never looked up and the message names only spnrMonth's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
