/*
 * Binds the content_auth layout. Its RelativeLayout root holds username and password EditTexts,
 * two TextInputLayouts, authenticate and cancel buttons, a title and a RadioGroup with driver,
 * mechanic and staff buttons. inflate builds the tree and passes it to bind, which resolves all
 * eleven children in the order the fields are declared. Only after all of them are found does bind
 * construct the binding, so a returned instance never carries a null view. The binding holds no
 * state beyond these references, and callers read text and the radio selection through the public
 * fields.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

public final class ContentAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText authEditTextPass;

  @NonNull
  public final EditText authEditTextUserName;

  @NonNull
  public final Button buttonAuth;

  @NonNull
  public final Button buttonCancel;

  /**
   * The TextInputLayout wrappers are bound separately from the EditTexts, so the wrappers and the
   * text fields are reached through different fields.
   */
  @NonNull
  public final TextInputLayout inputLayoutPass;

  @NonNull
  public final TextInputLayout inputLayoutUsn;

  @NonNull
  public final RadioButton radioDriver;

  @NonNull
  public final RadioButton radioMechanic;

  @NonNull
  public final RadioButton radioStaff;

  /**
   * When the three radio buttons are its children, getCheckedRadioButtonId on this group returns
   * R.id.radioDriver, R.id.radioMechanic or R.id.radioStaff, or -1 when none is checked.
   */
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView textViewTitle;

  private ContentAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText authEditTextPass, @NonNull EditText authEditTextUserName,
      @NonNull Button buttonAuth, @NonNull Button buttonCancel,
      @NonNull TextInputLayout inputLayoutPass, @NonNull TextInputLayout inputLayoutUsn,
      @NonNull RadioButton radioDriver, @NonNull RadioButton radioMechanic,
      @NonNull RadioButton radioStaff, @NonNull RadioGroup rgType,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.authEditTextPass = authEditTextPass;
    this.authEditTextUserName = authEditTextUserName;
    this.buttonAuth = buttonAuth;
    this.buttonCancel = buttonCancel;
    this.inputLayoutPass = inputLayoutPass;
    this.inputLayoutUsn = inputLayoutUsn;
    this.radioDriver = radioDriver;
    this.radioMechanic = radioMechanic;
    this.radioStaff = radioStaff;
    this.rgType = rgType;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params during inflation; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.content_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAuthBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the eleven lookups, so a break reports the first view that is
    // missing. For example, if the first eight lookups succeed but radioStaff is absent, id is
    // R.id.radioStaff, and rgType and textViewTitle are never searched.
    missingId: {
      id = R.id.authEditTextPass;
      EditText authEditTextPass = ViewBindings.findChildViewById(rootView, id);
      if (authEditTextPass == null) {
        break missingId;
      }

      id = R.id.authEditTextUserName;
      EditText authEditTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (authEditTextUserName == null) {
        break missingId;
      }

      id = R.id.buttonAuth;
      Button buttonAuth = ViewBindings.findChildViewById(rootView, id);
      if (buttonAuth == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.inputLayoutPass;
      TextInputLayout inputLayoutPass = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPass == null) {
        break missingId;
      }

      id = R.id.inputLayoutUsn;
      TextInputLayout inputLayoutUsn = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUsn == null) {
        break missingId;
      }

      id = R.id.radioDriver;
      RadioButton radioDriver = ViewBindings.findChildViewById(rootView, id);
      if (radioDriver == null) {
        break missingId;
      }

      id = R.id.radioMechanic;
      RadioButton radioMechanic = ViewBindings.findChildViewById(rootView, id);
      if (radioMechanic == null) {
        break missingId;
      }

      id = R.id.radioStaff;
      RadioButton radioStaff = ViewBindings.findChildViewById(rootView, id);
      if (radioStaff == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout; any other type throws ClassCastException at this
      // cast.
      return new ContentAuthBinding((RelativeLayout) rootView, authEditTextPass,
          authEditTextUserName, buttonAuth, buttonCancel, inputLayoutPass, inputLayoutUsn,
          radioDriver, radioMechanic, radioStaff, rgType, textViewTitle);
    }
    // getResourceName converts the integer ID into its package:type/entry name, so the message
    // ends in id/radioStaff in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
