/*
 * Wraps the sp_vw_partstock layout, which exposes no child views, only its LinearLayout root
 * through getRoot. inflate creates the view and passes it to bind, and bind just checks the root
 * and casts it.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

public final class SpVwPartstockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SpVwPartstockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpVwPartstockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpVwPartstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sp_vw_partstock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpVwPartstockBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and leave a binding with a null root. This check makes a
    // null argument fail at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout; any other type throws a
    // ClassCastException.
    return new SpVwPartstockBinding((LinearLayout) rootView);
  }
}
