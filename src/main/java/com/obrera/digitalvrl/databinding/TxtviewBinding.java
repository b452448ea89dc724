/*
 * Binds the txtview layout, whose only view is a TextView that serves as both the root and the
 * txtdefault field, so bind needs no id lookup.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

public final class TxtviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView; bind assigns both from its one argument.
   */
  @NonNull
  public final TextView txtdefault;

  private TxtviewBinding(@NonNull TextView rootView, @NonNull TextView txtdefault) {
    this.rootView = rootView;
    this.txtdefault = txtdefault;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TxtviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxtviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.txtview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind checks for null itself and then casts; a root that is not a TextView throws
   * ClassCastException.
   */
  @NonNull
  public static TxtviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtdefault = (TextView) rootView;

    return new TxtviewBinding((TextView) rootView, txtdefault);
  }
}
