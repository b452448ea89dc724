/*
 * Binds the spinner layout, whose root element is itself a Spinner. inflate creates it and passes
 * it to bind, which checks for null and casts. The binding exposes the same Spinner both as
 * getRoot and as spnrdefault.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

public final class SpinnerBinding implements ViewBinding {
  @NonNull
  private final Spinner rootView;

  @NonNull
  public final Spinner spnrdefault;

  private SpinnerBinding(@NonNull Spinner rootView, @NonNull Spinner spnrdefault) {
    this.rootView = rootView;
    this.spnrdefault = spnrdefault;
  }

  @Override
  @NonNull
  public Spinner getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup runs, because the Spinner is the root itself. spnrdefault and the value
    // getRoot returns are one and the same object.
    Spinner spnrdefault = (Spinner) rootView;

    return new SpinnerBinding((Spinner) rootView, spnrdefault);
  }
}
