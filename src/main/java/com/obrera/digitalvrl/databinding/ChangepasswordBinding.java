/*
 * Binds the change-password layout so callers get its seven child views as typed final fields
 * instead of doing their own ID lookups. Both inflate overloads build the view tree from
 * R.layout.changepassword and then pass it to bind. bind is also the entry point for a view that
 * is already inflated. bind resolves every child before it constructs the object, so a layout that
 * lacks a required ID fails at bind time rather than on first use of a field.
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

public final class ChangepasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePass;

  @NonNull
  public final EditText edtMobileNo;

  @NonNull
  public final EditText edtNewPass;

  @NonNull
  public final EditText edtOldPass;

  @NonNull
  public final EditText edtReNewPass;

  @NonNull
  public final TextView txtCPEmpCode;

  @NonNull
  public final TextView txtCPEmpName;

  /**
   * Private, so every instance comes from bind, and bind has already checked each of these
   * references for null.
   */
  private ChangepasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePass,
      @NonNull EditText edtMobileNo, @NonNull EditText edtNewPass, @NonNull EditText edtOldPass,
      @NonNull EditText edtReNewPass, @NonNull TextView txtCPEmpCode,
      @NonNull TextView txtCPEmpName) {
    this.rootView = rootView;
    this.btnChangePass = btnChangePass;
    this.edtMobileNo = edtMobileNo;
    this.edtNewPass = edtNewPass;
    this.edtOldPass = edtOldPass;
    this.edtReNewPass = edtReNewPass;
    this.txtCPEmpCode = txtCPEmpCode;
    this.txtCPEmpName = txtCPEmpName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangepasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that was not found.
    // For example, if btnChangePass and edtMobileNo resolve but edtNewPass does not, id ends as
    // R.id.edtNewPass and the four later lookups never run.
    missingId: {
      id = R.id.btnChangePass;
      Button btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.edtMobileNo;
      EditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.edtNewPass;
      EditText edtNewPass = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPass == null) {
        break missingId;
      }

      id = R.id.edtOldPass;
      EditText edtOldPass = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPass == null) {
        break missingId;
      }

      id = R.id.edtReNewPass;
      EditText edtReNewPass = ViewBindings.findChildViewById(rootView, id);
      if (edtReNewPass == null) {
        break missingId;
      }

      id = R.id.txtCPEmpCode;
      TextView txtCPEmpCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCPEmpCode == null) {
        break missingId;
      }

      id = R.id.txtCPEmpName;
      TextView txtCPEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtCPEmpName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChangepasswordBinding((LinearLayout) rootView, btnChangePass, edtMobileNo,
          edtNewPass, edtOldPass, edtReNewPass, txtCPEmpCode, txtCPEmpName);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message names
    // the missing view, ending in id/edtNewPass in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
