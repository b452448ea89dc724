/*
 * Binds the setemployee layout to typed fields. inflate builds the view tree, and bind looks up
 * six child views beneath the root (a button, an edit text, an image view and three text views),
 * handing them to the private constructor. Callers use the public final fields for the widgets and
 * getRoot for the root layout. Binding fails with an exception as soon as one ID is not found.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SetemployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dspEmp;

  /**
   * The only editable field in the binding; empId beside it is a plain TextView, found under a
   * different ID.
   */
  @NonNull
  public final EditText edtEmpId;

  @NonNull
  public final TextView empId;

  @NonNull
  public final ImageView imgEmp;

  @NonNull
  public final TextView txtEmpResult;

  @NonNull
  public final TextView txtUserName;

  /**
   * Reached only from bind, with six non-null views in field order.
   */
  private SetemployeeBinding(@NonNull LinearLayout rootView, @NonNull Button dspEmp,
      @NonNull EditText edtEmpId, @NonNull TextView empId, @NonNull ImageView imgEmp,
      @NonNull TextView txtEmpResult, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.dspEmp = dspEmp;
    this.edtEmpId = edtEmpId;
    this.empId = empId;
    this.imgEmp = imgEmp;
    this.txtEmpResult = txtEmpResult;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetemployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetemployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setemployee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetemployeeBinding bind(@NonNull View rootView) {
    // Set before each search so that leaving the labelled block early carries the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.dspEmp;
      Button dspEmp = ViewBindings.findChildViewById(rootView, id);
      if (dspEmp == null) {
        break missingId;
      }

      id = R.id.edtEmpId;
      EditText edtEmpId = ViewBindings.findChildViewById(rootView, id);
      if (edtEmpId == null) {
        break missingId;
      }

      id = R.id.empId;
      TextView empId = ViewBindings.findChildViewById(rootView, id);
      if (empId == null) {
        break missingId;
      }

      id = R.id.imgEmp;
      ImageView imgEmp = ViewBindings.findChildViewById(rootView, id);
      if (imgEmp == null) {
        break missingId;
      }

      id = R.id.txtEmpResult;
      TextView txtEmpResult = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpResult == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a precondition; another root type throws
      // ClassCastException here.
      return new SetemployeeBinding((LinearLayout) rootView, dspEmp, edtEmpId, empId, imgEmp,
          txtEmpResult, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
