/*
 * Wraps the cb_approvals layout and exposes its TableLayout, two Buttons and Spinner as typed,
 * final fields. Callers either inflate the layout or pass an existing tree to bind. Both paths end
 * in bind, which throws rather than return a partly filled binding.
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

public final class CbApprovalsBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout, handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLCBAPPROVAL;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Spinner spnrApproval;

  private CbApprovalsBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLCBAPPROVAL,
      @NonNull Button btnApprove, @NonNull Button btnCancel, @NonNull Spinner spnrApproval) {
    this.rootView = rootView;
    this.TBLCBAPPROVAL = TBLCBAPPROVAL;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.spnrApproval = spnrApproval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbApprovalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CbApprovalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the new root, not the parent; attaching happens on
    // the next lines.
    View root = inflater.inflate(R.layout.cb_approvals, parent, false);
    // Throws if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CbApprovalsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. With both btnCancel and
    // spnrApproval absent, id still holds btnCancel when the block exits.
    missingId: {
      id = R.id.TBLCBAPPROVAL;
      TableLayout TBLCBAPPROVAL = ViewBindings.findChildViewById(rootView, id);
      if (TBLCBAPPROVAL == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.spnrApproval;
      Spinner spnrApproval = ViewBindings.findChildViewById(rootView, id);
      if (spnrApproval == null) {
        break missingId;
      }

      return new CbApprovalsBinding((LinearLayout) rootView, TBLCBAPPROVAL, btnApprove, btnCancel,
          spnrApproval);
    }
    // Reached only by a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
