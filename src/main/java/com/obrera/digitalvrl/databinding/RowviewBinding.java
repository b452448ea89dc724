/*
 * Binds the rowview layout, whose root is itself a TableRow. bind takes that root as the only
 * view, with no child lookups, and inflate builds it from the layout resource first.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

public final class RowviewBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * Refers to the same TableRow object as rootView, not to a child.
   */
  @NonNull
  public final TableRow rowdefault;

  private RowviewBinding(@NonNull TableRow rootView, @NonNull TableRow rowdefault) {
    this.rootView = rootView;
    this.rowdefault = rowdefault;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static RowviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.rowview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowviewBinding bind(@NonNull View rootView) {
    // This check is explicit because there is no lookup that would fail first; the message just
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a TableRow.
    TableRow rowdefault = (TableRow) rootView;

    return new RowviewBinding((TableRow) rootView, rowdefault);
  }
}
