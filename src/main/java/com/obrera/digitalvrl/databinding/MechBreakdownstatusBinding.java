/*
 * Binds the mech_breakdownstatus layout, a LinearLayout root holding two tables. The inflate
 * overloads inflate it and call bind, which requires both tables and throws with the missing ID's
 * name otherwise.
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

public final class MechBreakdownstatusBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLBREAKDOWN;

  @NonNull
  public final TableLayout TBLBREAKDOWNHISTORY;

  private MechBreakdownstatusBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLBREAKDOWN, @NonNull TableLayout TBLBREAKDOWNHISTORY) {
    this.rootView = rootView;
    this.TBLBREAKDOWN = TBLBREAKDOWN;
    this.TBLBREAKDOWNHISTORY = TBLBREAKDOWNHISTORY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MechBreakdownstatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MechBreakdownstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.mech_breakdownstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MechBreakdownstatusBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the table that was not found.
    int id;
    missingId: {
      id = R.id.TBLBREAKDOWN;
      TableLayout TBLBREAKDOWN = ViewBindings.findChildViewById(rootView, id);
      if (TBLBREAKDOWN == null) {
        break missingId;
      }

      // The ID is TBLBREAKDOWN_HISTORY while the field drops the underscore, so error messages
      // show the underscored name.
      id = R.id.TBLBREAKDOWN_HISTORY;
      TableLayout TBLBREAKDOWNHISTORY = ViewBindings.findChildViewById(rootView, id);
      if (TBLBREAKDOWNHISTORY == null) {
        break missingId;
      }

      return new MechBreakdownstatusBinding((LinearLayout) rootView, TBLBREAKDOWN,
          TBLBREAKDOWNHISTORY);
    }
    // Reached only through a break; getResourceName converts the failed ID into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
