/*
 * Wraps a layout whose root is a single RadioButton, so rbtbox and getRoot refer to the same view.
 * bind performs no id lookups; it only checks for null and casts, so a View other than a
 * RadioButton fails with ClassCastException.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

public final class RadiobuttonviewBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbtbox;

  private RadiobuttonviewBinding(@NonNull RadioButton rootView, @NonNull RadioButton rbtbox) {
    this.rootView = rootView;
    this.rbtbox = rbtbox;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiobuttonviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiobuttonviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radiobuttonview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiobuttonviewBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure with a message, because no lookup runs; the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the binding's only view, so the field is the root itself.
    RadioButton rbtbox = (RadioButton) rootView;

    return new RadiobuttonviewBinding((RadioButton) rootView, rbtbox);
  }
}
