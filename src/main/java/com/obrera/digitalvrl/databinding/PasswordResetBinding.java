/*
 * Gives typed access to the seven views of the password_reset layout under its LinearLayout root:
 * two buttons, three EditTexts and two TextViews. inflate builds the layout and hands the root to
 * bind, and bind can also wrap an existing tree. bind checks each id in a fixed order and builds
 * the object only when all seven are present, so no public field is ever null. An absent view ends
 * the lookup with a NullPointerException naming its resource.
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

public final class PasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btngetotp;

  @NonNull
  public final Button btnverifyotp;

  /**
   * Shares its name with the CheckBox field in PasswordRecoveryBinding but is typed TextView here,
   * so no checked state is exposed without a cast.
   */
  @NonNull
  public final TextView chckRead;

  @NonNull
  public final EditText edtNewPass;

  @NonNull
  public final EditText edtOTP;

  @NonNull
  public final EditText edtmobileno;

  /**
   * Read-only text view under the id txtEMPID, typed the same as in PasswordRecoveryBinding.
   */
  @NonNull
  public final TextView txtEMPID;

  private PasswordResetBinding(@NonNull LinearLayout rootView, @NonNull Button btngetotp,
      @NonNull Button btnverifyotp, @NonNull TextView chckRead, @NonNull EditText edtNewPass,
      @NonNull EditText edtOTP, @NonNull EditText edtmobileno, @NonNull TextView txtEMPID) {
    this.rootView = rootView;
    this.btngetotp = btngetotp;
    this.btnverifyotp = btnverifyotp;
    this.chckRead = chckRead;
    this.edtNewPass = edtNewPass;
    this.edtOTP = edtOTP;
    this.edtmobileno = edtmobileno;
    this.txtEMPID = txtEMPID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordResetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Lookups stop at the first absent view. For example, if edtOTP is absent, the four views
    // before it are found, id is left at R.id.edtOTP, and edtmobileno and txtEMPID are skipped.
    missingId: {
      id = R.id.btngetotp;
      Button btngetotp = ViewBindings.findChildViewById(rootView, id);
      if (btngetotp == null) {
        break missingId;
      }

      id = R.id.btnverifyotp;
      Button btnverifyotp = ViewBindings.findChildViewById(rootView, id);
      if (btnverifyotp == null) {
        break missingId;
      }

      // Assigning to a TextView local casts the result, so any TextView subclass, a CheckBox
      // included, passes here.
      id = R.id.chckRead;
      TextView chckRead = ViewBindings.findChildViewById(rootView, id);
      if (chckRead == null) {
        break missingId;
      }

      id = R.id.edtNewPass;
      EditText edtNewPass = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPass == null) {
        break missingId;
      }

      id = R.id.edtOTP;
      EditText edtOTP = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP == null) {
        break missingId;
      }

      id = R.id.edtmobileno;
      EditText edtmobileno = ViewBindings.findChildViewById(rootView, id);
      if (edtmobileno == null) {
        break missingId;
      }

      id = R.id.txtEMPID;
      TextView txtEMPID = ViewBindings.findChildViewById(rootView, id);
      if (txtEMPID == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new PasswordResetBinding((LinearLayout) rootView, btngetotp, btnverifyotp, chckRead,
          edtNewPass, edtOTP, edtmobileno, txtEMPID);
    }
    // The id still holds the value of the failed lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
