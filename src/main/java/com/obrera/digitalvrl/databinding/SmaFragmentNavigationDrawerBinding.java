/*
 * Binds a layout whose root is itself the ListView. No child lookup is needed, so bind only checks
 * for null and casts.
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

public final class SmaFragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Refers to the same object as rootView, since both are set from the one cast view.
   */
  @NonNull
  public final ListView ListMenu;

  private SmaFragmentNavigationDrawerBinding(@NonNull ListView rootView,
      @NonNull ListView ListMenu) {
    this.rootView = rootView;
    this.ListMenu = ListMenu;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaFragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaFragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sma_fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaFragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups used in the other bindings, because
    // there is no child to search for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root view is not a ListView.
    ListView ListMenu = (ListView) rootView;

    return new SmaFragmentNavigationDrawerBinding((ListView) rootView, ListMenu);
  }
}
