/*
 * Binds the vts_vrldslbnk_consumption layout: inflate produces the view tree, bind locates a
 * table, a button and month and year spinners beneath the root, and the private constructor stores
 * them with the root in final fields. Bind returns a binding only if all four views exist and the
 * root is a LinearLayout; otherwise it throws.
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

public final class VtsVrldslbnkConsumptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLDSL;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private VtsVrldslbnkConsumptionBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLDSL, @NonNull Button btnShow, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLDSL = TBLDSL;
    this.btnShow = btnShow;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsVrldslbnkConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsVrldslbnkConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vts_vrldslbnk_consumption, parent, false);
    // Requires a non-null parent when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsVrldslbnkConsumptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.TBLDSL;
      // findChildViewById returns null when no descendant of the root carries the id, and also
      // when the root is not a ViewGroup.
      TableLayout TBLDSL = ViewBindings.findChildViewById(rootView, id);
      if (TBLDSL == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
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

      return new VtsVrldslbnkConsumptionBinding((LinearLayout) rootView, TBLDSL, btnShow, spnrMonth,
          spnrYear);
    }
    // id holds whichever lookup broke out, for example R.id.btnShow if the table was found but the
    // button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
