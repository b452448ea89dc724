/*
 * Binds the simplerow layout, a RelativeLayout holding a CheckBox and a row TextView, to final
 * fields. Inflation goes through the three-argument inflate into bind. bind looks up the check box
 * and then the text view, and builds the binding only when both are present.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SimplerowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox CheckBox01;

  @NonNull
  public final TextView rowTextView;

  private SimplerowBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox CheckBox01,
      @NonNull TextView rowTextView) {
    this.rootView = rootView;
    this.CheckBox01 = CheckBox01;
    this.rowTextView = rowTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplerowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplerowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching happens in the next step. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.simplerow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplerowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.CheckBox01;
      CheckBox CheckBox01 = ViewBindings.findChildViewById(rootView, id);
      if (CheckBox01 == null) {
        break missingId;
      }

      id = R.id.rowTextView;
      TextView rowTextView = ViewBindings.findChildViewById(rootView, id);
      if (rowTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, so binding a root of any other type throws
      // ClassCastException even after both children were found.
      return new SimplerowBinding((RelativeLayout) rootView, CheckBox01, rowTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
