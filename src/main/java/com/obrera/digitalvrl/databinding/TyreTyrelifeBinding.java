/*
 * Binds the tyre_tyrelife layout to a table layout, two buttons and three spinners, each held as a
 * final, non-null field. inflate produces the root and calls bind, and bind alone calls the
 * private constructor once all six lookups succeed. The first absent child stops the lookups and
 * raises NullPointerException with that child's resource name, and a root that is not a
 * LinearLayout fails the cast.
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

public final class TyreTyrelifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLtytype;

  @NonNull
  public final Button btnTLR1;

  @NonNull
  public final Button btnTLR2;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrTYSIZE;

  @NonNull
  public final Spinner spnrYear;

  /**
   * The constructor is reached only from bind with six non-null views; it copies them into the
   * final fields unchanged.
   */
  private TyreTyrelifeBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLtytype,
      @NonNull Button btnTLR1, @NonNull Button btnTLR2, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrTYSIZE, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLtytype = TBLtytype;
    this.btnTLR1 = btnTLR1;
    this.btnTLR2 = btnTLR2;
    this.spnrMonth = spnrMonth;
    this.spnrTYSIZE = spnrTYSIZE;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyreTyrelifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TyreTyrelifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent; attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.tyre_tyrelife, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyreTyrelifeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run TBLtytype, btnTLR1, btnTLR2, spnrMonth, spnrTYSIZE, spnrYear. If spnrMonth
    // fails, id holds R.id.spnrMonth when control leaves the block, and the last two spinners are
    // never searched.
    missingId: {
      id = R.id.TBLtytype;
      TableLayout TBLtytype = ViewBindings.findChildViewById(rootView, id);
      if (TBLtytype == null) {
        break missingId;
      }

      id = R.id.btnTLR1;
      Button btnTLR1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTLR1 == null) {
        break missingId;
      }

      id = R.id.btnTLR2;
      Button btnTLR2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTLR2 == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrTYSIZE;
      Spinner spnrTYSIZE = ViewBindings.findChildViewById(rootView, id);
      if (spnrTYSIZE == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TyreTyrelifeBinding((LinearLayout) rootView, TBLtytype, btnTLR1, btnTLR2,
          spnrMonth, spnrTYSIZE, spnrYear);
    }
    // This turns the numeric id into a readable name such as com.obrera.digitalvrl:id/spnrYear for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
