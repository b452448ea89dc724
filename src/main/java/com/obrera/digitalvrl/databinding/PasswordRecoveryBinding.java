/*
 * Gives typed access to the six views of the password_recovery layout under its LinearLayout root:
 * a button, a CheckBox, two EditTexts and two TextViews. inflate builds the layout and passes the
 * root to bind, and bind also accepts a tree that is already inflated. Each id is looked up in a
 * fixed order; an instance is built only when all six are present, otherwise a
 * NullPointerException names the first absent id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class PasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRESET;

  /**
   * Typed CheckBox, so callers can read isChecked directly.
   */
  @NonNull
  public final CheckBox chckRead;

  /**
   * Declared as TextView, not EditText, so callers only get TextView methods on it; any TextView
   * subclass under this id satisfies the lookup.
   */
  @NonNull
  public final TextView edtDOB;

  @NonNull
  public final EditText edtGROSS;

  @NonNull
  public final EditText edtMobileNo;

  @NonNull
  public final TextView txtEMPID;

  private PasswordRecoveryBinding(@NonNull LinearLayout rootView, @NonNull Button btnRESET,
      @NonNull CheckBox chckRead, @NonNull TextView edtDOB, @NonNull EditText edtGROSS,
      @NonNull EditText edtMobileNo, @NonNull TextView txtEMPID) {
    this.rootView = rootView;
    this.btnRESET = btnRESET;
    this.chckRead = chckRead;
    this.edtDOB = edtDOB;
    this.edtGROSS = edtGROSS;
    this.edtMobileNo = edtMobileNo;
    this.txtEMPID = txtEMPID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.password_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRecoveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The first null lookup ends the search. If chckRead is absent, for example, id holds
    // R.id.chckRead and the four later ids are never checked.
    missingId: {
      id = R.id.btnRESET;
      Button btnRESET = ViewBindings.findChildViewById(rootView, id);
      if (btnRESET == null) {
        break missingId;
      }

      id = R.id.chckRead;
      CheckBox chckRead = ViewBindings.findChildViewById(rootView, id);
      if (chckRead == null) {
        break missingId;
      }

      id = R.id.edtDOB;
      TextView edtDOB = ViewBindings.findChildViewById(rootView, id);
      if (edtDOB == null) {
        break missingId;
      }

      id = R.id.edtGROSS;
      EditText edtGROSS = ViewBindings.findChildViewById(rootView, id);
      if (edtGROSS == null) {
        break missingId;
      }

      id = R.id.edtMobileNo;
      EditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.txtEMPID;
      TextView txtEMPID = ViewBindings.findChildViewById(rootView, id);
      if (txtEMPID == null) {
        break missingId;
      }

      // All six views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new PasswordRecoveryBinding((LinearLayout) rootView, btnRESET, chckRead, edtDOB,
          edtGROSS, edtMobileNo, txtEMPID);
    }
    // getResourceName gives the package:type/entry form of id for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
