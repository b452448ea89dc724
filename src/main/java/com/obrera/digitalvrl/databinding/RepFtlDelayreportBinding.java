/*
 * Holds the views of the rep_ftl_delayreport layout: the LinearLayout root, exposed again as
 * MainLayout, plus a table, a display button and month and year spinners. inflate produces the
 * tree and defers to bind. bind collects the four children by id and throws on the first missing
 * one. Only after all are found does it build the object, whose final fields callers then use
 * directly.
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

public final class RepFtlDelayreportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout MainLayout;

  @NonNull
  public final TableLayout TBLFTLDELAY;

  @NonNull
  public final Button btnDisplay;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private RepFtlDelayreportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout MainLayout, @NonNull TableLayout TBLFTLDELAY,
      @NonNull Button btnDisplay, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.TBLFTLDELAY = TBLFTLDELAY;
    this.btnDisplay = btnDisplay;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepFtlDelayreportBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, no attachment, so the root's layout_ attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepFtlDelayreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here. The explicit addView handles it, so
    // attachToParent true with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.rep_ftl_delayreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepFtlDelayreportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // MainLayout is the root view itself, not a looked-up child. It cannot be missing, and it
      // and rootView always refer to the same object. The cast runs before any lookup, so a
      // non-LinearLayout root fails with ClassCastException before any id is checked.
      LinearLayout MainLayout = (LinearLayout) rootView;

      // From here each id is stored before its lookup, so a break leaves id naming the first
      // absent child. TBLFTLDELAY is checked first.
      id = R.id.TBLFTLDELAY;
      TableLayout TBLFTLDELAY = ViewBindings.findChildViewById(rootView, id);
      if (TBLFTLDELAY == null) {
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

      // The same root object is passed twice: once as rootView, backing getRoot, and once as
      // MainLayout.
      return new RepFtlDelayreportBinding((LinearLayout) rootView, MainLayout, TBLFTLDELAY,
          btnDisplay, spnrMonth, spnrYear);
    }
    // Reached only after a break. The resource name makes the NullPointerException message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
