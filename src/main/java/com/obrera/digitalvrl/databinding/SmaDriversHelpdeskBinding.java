/*
 * Binds the help-desk layout, whose single required child is a TableLayout. inflate creates the
 * tree from R.layout.sma_drivers_helpdesk, and bind checks for that table before building the
 * object.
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

public final class SmaDriversHelpdeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLHELPDESK;

  private SmaDriversHelpdeskBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLHELPDESK) {
    this.rootView = rootView;
    this.TBLHELPDESK = TBLHELPDESK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaDriversHelpdeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaDriversHelpdeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root comes back rather than the parent.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sma_drivers_helpdesk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaDriversHelpdeskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The resource id is TBL_HELPDESK while the field is TBLHELPDESK, so an error message names
      // the underscored id.
      id = R.id.TBL_HELPDESK;
      TableLayout TBLHELPDESK = ViewBindings.findChildViewById(rootView, id);
      if (TBLHELPDESK == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new SmaDriversHelpdeskBinding((LinearLayout) rootView, TBLHELPDESK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
