/*
 * Binds the job_pendingforparts layout, a LinearLayout root holding one required TableLayout.
 * inflate produces the tree and passes its root to bind, which either returns a binding holding
 * both views or throws, naming the missing ID.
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

public final class JobPendingforpartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the layout ID TBL_PENDPARTS. The field name drops the underscore, so searches by
   * field name will not match the ID.
   */
  @NonNull
  public final TableLayout TBLPENDPARTS;

  private JobPendingforpartsBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLPENDPARTS) {
    this.rootView = rootView;
    this.TBLPENDPARTS = TBLPENDPARTS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobPendingforpartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobPendingforpartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the value passed to bind is the layout root
    // even when parent is given.
    View root = inflater.inflate(R.layout.job_pendingforparts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobPendingforpartsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means TBL_PENDPARTS was not found.
    missingId: {
      id = R.id.TBL_PENDPARTS;
      TableLayout TBLPENDPARTS = ViewBindings.findChildViewById(rootView, id);
      if (TBLPENDPARTS == null) {
        break missingId;
      }

      return new JobPendingforpartsBinding((LinearLayout) rootView, TBLPENDPARTS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
