/*
 * Binds the exe_areamanagers_list layout: a TableLayout and a Spinner under a LinearLayout root.
 * Both inflate methods end in bind, which returns an instance only when both children exist and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ExeAreamanagersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match the R.id entries exactly, including the upper-case TBLAREAMANAGER.
   */
  @NonNull
  public final TableLayout TBLAREAMANAGER;

  @NonNull
  public final Spinner spnrState;

  private ExeAreamanagersListBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLAREAMANAGER, @NonNull Spinner spnrState) {
    this.rootView = rootView;
    this.TBLAREAMANAGER = TBLAREAMANAGER;
    this.spnrState = spnrState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExeAreamanagersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExeAreamanagersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is returned; attaching is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.exe_areamanagers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExeAreamanagersListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // TBLAREAMANAGER is checked first, so when both children are absent the exception names
    // TBLAREAMANAGER and spnrState is never looked up.
    missingId: {
      id = R.id.TBLAREAMANAGER;
      TableLayout TBLAREAMANAGER = ViewBindings.findChildViewById(rootView, id);
      if (TBLAREAMANAGER == null) {
        break missingId;
      }

      id = R.id.spnrState;
      Spinner spnrState = ViewBindings.findChildViewById(rootView, id);
      if (spnrState == null) {
        break missingId;
      }

      return new ExeAreamanagersListBinding((LinearLayout) rootView, TBLAREAMANAGER, spnrState);
    }
    // Resolves that single id to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
