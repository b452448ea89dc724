/*
 * Binds the dly_branch_ucpsend layout, a LinearLayout root holding the TBLBRANCH table, the
 * btnShowBranch button and the txtCITY auto-complete field. Either inflate method inflates the
 * layout and passes its root to bind. bind resolves the three children by id in that order and
 * returns one binding that keeps them with the root. If any lookup comes back null, the first
 * missing id is reported in a NullPointerException and no binding is made.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class DlyBranchUcpsendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLBRANCH;

  @NonNull
  public final Button btnShowBranch;

  @NonNull
  public final AutoCompleteTextView txtCITY;

  private DlyBranchUcpsendBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLBRANCH,
      @NonNull Button btnShowBranch, @NonNull AutoCompleteTextView txtCITY) {
    this.rootView = rootView;
    this.TBLBRANCH = TBLBRANCH;
    this.btnShowBranch = btnShowBranch;
    this.txtCITY = txtCITY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlyBranchUcpsendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlyBranchUcpsendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the returned view the inflated layout root;
    // with true the inflater would return parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dly_branch_ucpsend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlyBranchUcpsendBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.TBLBRANCH;
      TableLayout TBLBRANCH = ViewBindings.findChildViewById(rootView, id);
      if (TBLBRANCH == null) {
        break missingId;
      }

      id = R.id.btnShowBranch;
      Button btnShowBranch = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBranch == null) {
        break missingId;
      }

      id = R.id.txtCITY;
      AutoCompleteTextView txtCITY = ViewBindings.findChildViewById(rootView, id);
      if (txtCITY == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the type getRoot returns.
      return new DlyBranchUcpsendBinding((LinearLayout) rootView, TBLBRANCH, btnShowBranch, txtCITY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
