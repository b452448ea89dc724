/*
 * Turns the tpt_state_haultinglist layout into a typed holder rooted at a LinearLayout, with just
 * a table and the louttop layout. Inflation goes through bind, which requires both children and
 * throws naming whichever is found missing first.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptStateHaultinglistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLSTATEVEHLIST;

  @NonNull
  public final LinearLayout louttop;

  private TptStateHaultinglistBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLSTATEVEHLIST, @NonNull LinearLayout louttop) {
    this.rootView = rootView;
    this.TBLSTATEVEHLIST = TBLSTATEVEHLIST;
    this.louttop = louttop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptStateHaultinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptStateHaultinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the addView below is the only place the root joins the parent.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tpt_state_haultinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptStateHaultinglistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // There are only two checks. If TBLSTATEVEHLIST is absent, louttop is never searched and the
      // message names TBLSTATEVEHLIST.
      id = R.id.TBLSTATEVEHLIST;
      TableLayout TBLSTATEVEHLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLSTATEVEHLIST == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new TptStateHaultinglistBinding((LinearLayout) rootView, TBLSTATEVEHLIST, louttop);
    }
    // getResourceName gives the readable package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
