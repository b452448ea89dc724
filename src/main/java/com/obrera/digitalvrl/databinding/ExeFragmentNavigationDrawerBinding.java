/*
 * Binds the exe_fragment_navigation_drawer layout, whose root is itself a ListView. No child views
 * are looked up, so inflate builds the tree and bind only checks for null and casts.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

public final class ExeFragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private ExeFragmentNavigationDrawerBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeFragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeFragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exe_fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no IDs to look up, there are only two failures: a null rootView, reported as a
   * NullPointerException naming the parameter, and a root that is not a ListView, which fails the
   * cast.
   */
  @NonNull
  public static ExeFragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExeFragmentNavigationDrawerBinding((ListView) rootView);
  }
}
