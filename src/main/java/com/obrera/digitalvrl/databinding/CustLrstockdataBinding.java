/*
 * Gives typed access to the cust_lrstockdata layout. inflate builds the tree and passes its root
 * to bind, which looks up a TableLayout and a TextView by id. bind throws a NullPointerException
 * naming the first of them that is absent; otherwise it stores both, with the root LinearLayout,
 * in final fields.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class CustLrstockdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLCNEESTOCK;

  @NonNull
  public final TextView txtHeader;

  private CustLrstockdataBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLCNEESTOCK, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.TBLCNEESTOCK = TBLCNEESTOCK;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustLrstockdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustLrstockdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root, which bind needs.
    // The view is added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.cust_lrstockdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustLrstockdataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, if only the table is present, the exception reports R.id.txtHeader.
    missingId: {
      id = R.id.TBLCNEESTOCK;
      TableLayout TBLCNEESTOCK = ViewBindings.findChildViewById(rootView, id);
      if (TBLCNEESTOCK == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new CustLrstockdataBinding((LinearLayout) rootView, TBLCNEESTOCK, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
