/*
 * Binds the job_vwchecklist layout: a LinearLayout root holding a TableLayout and a second
 * LinearLayout. bind looks up the table first, then the inner layout, and throws naming the first
 * id it cannot find. inflate builds the tree and routes it through bind.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class JobVwchecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLCHECKLIST;

  @NonNull
  public final LinearLayout vwLayout;

  private JobVwchecklistBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLCHECKLIST,
      @NonNull LinearLayout vwLayout) {
    this.rootView = rootView;
    this.TBLCHECKLIST = TBLCHECKLIST;
    this.vwLayout = vwLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobVwchecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobVwchecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root only if attachToParent is set, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.job_vwchecklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobVwchecklistBinding bind(@NonNull View rootView) {
    // With TBLCHECKLIST present but vwLayout missing, id is left at R.id.vwLayout, so the message
    // names that view.
    int id;
    missingId: {
      id = R.id.TBLCHECKLIST;
      TableLayout TBLCHECKLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLCHECKLIST == null) {
        break missingId;
      }

      id = R.id.vwLayout;
      LinearLayout vwLayout = ViewBindings.findChildViewById(rootView, id);
      if (vwLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new JobVwchecklistBinding((LinearLayout) rootView, TBLCHECKLIST, vwLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
