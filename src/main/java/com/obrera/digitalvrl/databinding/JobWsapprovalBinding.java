/*
 * Wraps the job_wsapproval layout and exposes its TableLayout TBLApprovals and its Button
 * btnApprove. Either inflate overload creates the layout and sends the root to bind, which finds
 * both views by id, first the table and then the button. A binding exists only when both were
 * found, and getRoot returns the same root.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobWsapprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLApprovals;

  @NonNull
  public final Button btnApprove;

  private JobWsapprovalBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLApprovals,
      @NonNull Button btnApprove) {
    this.rootView = rootView;
    this.TBLApprovals = TBLApprovals;
    this.btnApprove = btnApprove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobWsapprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWsapprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned; adding it to the
    // parent is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.job_wsapproval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWsapprovalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The table is checked first, so if both views are absent the message names only
    // R.id.TBLApprovals.
    missingId: {
      id = R.id.TBLApprovals;
      TableLayout TBLApprovals = ViewBindings.findChildViewById(rootView, id);
      if (TBLApprovals == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's top view has another
      // type.
      return new JobWsapprovalBinding((LinearLayout) rootView, TBLApprovals, btnApprove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
