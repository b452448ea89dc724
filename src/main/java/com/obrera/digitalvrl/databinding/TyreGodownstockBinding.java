/*
 * Binds the tyre_godownstock layout, rooted in a LinearLayout, to a TableLayout, two Buttons and a
 * TextView found by id. bind looks up the four children in field order and builds the binding only
 * when all exist. Otherwise it throws with the resource name of the first one missing.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TyreGodownstockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the id's capitals, TBLTYREWORKSHOP; like the others it is non-null once bound.
   */
  @NonNull
  public final TableLayout TBLTYREWORKSHOP;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnexpexcel;

  @NonNull
  public final TextView txtDate;

  private TyreGodownstockBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLTYREWORKSHOP, @NonNull Button btnShow, @NonNull Button btnexpexcel,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.TBLTYREWORKSHOP = TBLTYREWORKSHOP;
    this.btnShow = btnShow;
    this.btnexpexcel = btnexpexcel;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TyreGodownstockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TyreGodownstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape layout parameters while bind still
    // receives the layout's own root; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.tyre_godownstock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TyreGodownstockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // On a failed lookup, control leaves this block with id holding the missing view's id.
    missingId: {
      id = R.id.TBLTYREWORKSHOP;
      TableLayout TBLTYREWORKSHOP = ViewBindings.findChildViewById(rootView, id);
      if (TBLTYREWORKSHOP == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btnexpexcel;
      Button btnexpexcel = ViewBindings.findChildViewById(rootView, id);
      if (btnexpexcel == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new TyreGodownstockBinding((LinearLayout) rootView, TBLTYREWORKSHOP, btnShow,
          btnexpexcel, txtDate);
    }
    // For example, if only txtDate were absent, the message would end with id/txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
