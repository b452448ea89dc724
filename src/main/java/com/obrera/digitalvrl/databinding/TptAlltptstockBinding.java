/*
 * Holds the views of the tpt_alltptstock layout, which has a LinearLayout root with a TableLayout
 * and a LinearLayout beneath it. The inflate overloads build the view tree from the layout
 * resource and hand it to bind. bind looks up each child by ID and either returns a binding
 * holding all three references or throws, naming the first child it could not find.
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

public final class TptAlltptstockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLALLTPTSTOCK;

  @NonNull
  public final LinearLayout louttop;

  private TptAlltptstockBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLALLTPTSTOCK, @NonNull LinearLayout louttop) {
    this.rootView = rootView;
    this.TBLALLTPTSTOCK = TBLALLTPTSTOCK;
    this.louttop = louttop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptAlltptstockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptAlltptstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching the root. Attaching happens only in the next step, and with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.tpt_alltptstock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptAlltptstockBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.TBLALLTPTSTOCK;
      TableLayout TBLALLTPTSTOCK = ViewBindings.findChildViewById(rootView, id);
      if (TBLALLTPTSTOCK == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view exception.
      return new TptAlltptstockBinding((LinearLayout) rootView, TBLALLTPTSTOCK, louttop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
