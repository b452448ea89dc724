/*
 * Gives typed access to the views of the exe_rate_approval layout: a TableLayout, a request
 * button, five EditTexts and a header. The inflate overloads build that layout and pass its root
 * to bind. bind finds each of the eight children by id in a fixed order and constructs the binding
 * only when all of them exist. The first child not found ends the search and raises a
 * NullPointerException carrying that child's resource name.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeRateApprovalBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind; it must be a LinearLayout because bind casts it to one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLLIST;

  @NonNull
  public final Button btnRequestApproval;

  @NonNull
  public final EditText edtFBranch;

  @NonNull
  public final EditText edtTBranch;

  @NonNull
  public final EditText edtcurrrate;

  @NonNull
  public final EditText edtreason;

  @NonNull
  public final EditText edtreqrate;

  @NonNull
  public final TextView txtHeader;

  private ExeRateApprovalBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLLIST,
      @NonNull Button btnRequestApproval, @NonNull EditText edtFBranch,
      @NonNull EditText edtTBranch, @NonNull EditText edtcurrrate, @NonNull EditText edtreason,
      @NonNull EditText edtreqrate, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.TBLLIST = TBLLIST;
    this.btnRequestApproval = btnRequestApproval;
    this.edtFBranch = edtFBranch;
    this.edtTBranch = edtTBranch;
    this.edtcurrrate = edtcurrrate;
    this.edtreason = edtreason;
    this.edtreqrate = edtreqrate;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeRateApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeRateApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when requested, happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.exe_rate_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeRateApprovalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.TBLLIST;
      TableLayout TBLLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLLIST == null) {
        break missingId;
      }

      id = R.id.btnRequestApproval;
      Button btnRequestApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestApproval == null) {
        break missingId;
      }

      id = R.id.edtFBranch;
      EditText edtFBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtFBranch == null) {
        break missingId;
      }

      id = R.id.edtTBranch;
      EditText edtTBranch = ViewBindings.findChildViewById(rootView, id);
      if (edtTBranch == null) {
        break missingId;
      }

      id = R.id.edtcurrrate;
      EditText edtcurrrate = ViewBindings.findChildViewById(rootView, id);
      if (edtcurrrate == null) {
        break missingId;
      }

      id = R.id.edtreason;
      EditText edtreason = ViewBindings.findChildViewById(rootView, id);
      if (edtreason == null) {
        break missingId;
      }

      id = R.id.edtreqrate;
      EditText edtreqrate = ViewBindings.findChildViewById(rootView, id);
      if (edtreqrate == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast can still throw ClassCastException if rootView is not a LinearLayout, even after
      // all eight lookups succeeded.
      return new ExeRateApprovalBinding((LinearLayout) rootView, TBLLIST, btnRequestApproval,
          edtFBranch, edtTBranch, edtcurrrate, edtreason, edtreqrate, txtHeader);
    }
    // For example, a tree without edtreason leaves id equal to R.id.edtreason, so the message ends
    // in id/edtreason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
