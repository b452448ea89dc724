/*
 * Binds the views of the bkg_car_secondarybooking layout to final fields: a save button, two text
 * fields and an auto-complete field under a LinearLayout root. Both inflate overloads end in bind.
 * bind looks up each view by ID and builds the instance through the private constructor, so an
 * instance exists only when all four views were found.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class BkgCarSecondarybookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtcars;

  @NonNull
  public final AutoCompleteTextView edtconsignee;

  @NonNull
  public final EditText edtprimarytrans;

  /**
   * Private, so bind is the only path to an instance, and bind has already rejected any null view.
   */
  private BkgCarSecondarybookingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtcars, @NonNull AutoCompleteTextView edtconsignee,
      @NonNull EditText edtprimarytrans) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtcars = edtcars;
    this.edtconsignee = edtconsignee;
    this.edtprimarytrans = edtprimarytrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BkgCarSecondarybookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach set to false so that the parent only supplies layout
   * parameters, and then it is added by hand. A null parent is allowed only when attachToParent is
   * false, because addView would otherwise throw.
   */
  @NonNull
  public static BkgCarSecondarybookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bkg_car_secondarybooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BkgCarSecondarybookingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtcars;
      EditText edtcars = ViewBindings.findChildViewById(rootView, id);
      if (edtcars == null) {
        break missingId;
      }

      id = R.id.edtconsignee;
      AutoCompleteTextView edtconsignee = ViewBindings.findChildViewById(rootView, id);
      if (edtconsignee == null) {
        break missingId;
      }

      id = R.id.edtprimarytrans;
      EditText edtprimarytrans = ViewBindings.findChildViewById(rootView, id);
      if (edtprimarytrans == null) {
        break missingId;
      }

      return new BkgCarSecondarybookingBinding((LinearLayout) rootView, btnSave, edtcars,
          edtconsignee, edtprimarytrans);
    }
    // getResourceName returns the qualified entry name, so a missing btnSave reads as
    // com.obrera.digitalvrl:id/btnSave after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
