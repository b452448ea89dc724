/*
 * Binds the sma_welfare_request layout to typed fields. Its LinearLayout root holds a Button, two
 * EditTexts and four TextViews. inflate creates the view tree and passes it to bind, which finds
 * each child by ID. bind either returns a binding with all seven references set or throws a
 * NullPointerException naming the first ID it could not find. Callers read and write the views
 * through the public fields and reach the root through getRoot.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaWelfareRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveDetails;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final TextView txtBARStatus;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtResigned;

  @NonNull
  public final TextView txtdrvname;

  private SmaWelfareRequestBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveDetails,
      @NonNull EditText edtAmount, @NonNull EditText edtRemark, @NonNull TextView txtBARStatus,
      @NonNull TextView txtBalance, @NonNull TextView txtResigned, @NonNull TextView txtdrvname) {
    this.rootView = rootView;
    this.btnSaveDetails = btnSaveDetails;
    this.edtAmount = edtAmount;
    this.edtRemark = edtRemark;
    this.txtBARStatus = txtBARStatus;
    this.txtBalance = txtBalance;
    this.txtResigned = txtResigned;
    this.txtdrvname = txtdrvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaWelfareRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaWelfareRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params match it, but attaching is left to the
    // explicit addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sma_welfare_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaWelfareRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // Lookups go btnSaveDetails, edtAmount, edtRemark, txtBARStatus, txtBalance, txtResigned,
    // txtdrvname. Reordering them changes which ID is reported when several views are missing.
    missingId: {
      id = R.id.btnSaveDetails;
      Button btnSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDetails == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      // The EditText type comes from the generic return of findChildViewById, so no check runs
      // here. A view of another type under this ID would fail with a ClassCastException at this
      // assignment.
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtRemark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.txtBARStatus;
      TextView txtBARStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtBARStatus == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtResigned;
      TextView txtResigned = ViewBindings.findChildViewById(rootView, id);
      if (txtResigned == null) {
        break missingId;
      }

      id = R.id.txtdrvname;
      TextView txtdrvname = ViewBindings.findChildViewById(rootView, id);
      if (txtdrvname == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout, or this line throws
      // a ClassCastException.
      return new SmaWelfareRequestBinding((LinearLayout) rootView, btnSaveDetails, edtAmount,
          edtRemark, txtBARStatus, txtBalance, txtResigned, txtdrvname);
    }
    // Only a break gets here, with id still set to the ID that came back null. A missing
    // txtBalance, for example, produces a message with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
