/*
 * Wraps a layout whose root is itself a CheckBox, so there is no child lookup, and the same view
 * is exposed both as the root and as chkbox.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

public final class CheckboxviewBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox chkbox;

  private CheckboxviewBinding(@NonNull CheckBox rootView, @NonNull CheckBox chkbox) {
    this.rootView = rootView;
    this.chkbox = chkbox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.checkboxview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxviewBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with the message rootView, because no lookup would catch it. A
    // view that is not a CheckBox fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBox chkbox = (CheckBox) rootView;

    return new CheckboxviewBinding((CheckBox) rootView, chkbox);
  }
}
