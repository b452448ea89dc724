/*
 * Binds the dly_repeatdelivery layout, whose two views, a TextView and a TableLayout, are exposed
 * as fields. Both inflate overloads end in bind, which looks up CityName and then TBLGCLIST. It
 * throws a NullPointerException naming the first of those it cannot find. The root must be a
 * LinearLayout.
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

public final class DlyRepeatdeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CityName;

  @NonNull
  public final TableLayout TBLGCLIST;

  private DlyRepeatdeliveryBinding(@NonNull LinearLayout rootView, @NonNull TextView CityName,
      @NonNull TableLayout TBLGCLIST) {
    this.rootView = rootView;
    this.CityName = CityName;
    this.TBLGCLIST = TBLGCLIST;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlyRepeatdeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlyRepeatdeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dly_repeatdelivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlyRepeatdeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below names the first missing view.
    int id;
    // CityName is looked up first, so if both views are absent the error names CityName.
    missingId: {
      id = R.id.CityName;
      TextView CityName = ViewBindings.findChildViewById(rootView, id);
      if (CityName == null) {
        break missingId;
      }

      id = R.id.TBLGCLIST;
      TableLayout TBLGCLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLGCLIST == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast needs rootView to be a LinearLayout.
      return new DlyRepeatdeliveryBinding((LinearLayout) rootView, CityName, TBLGCLIST);
    }
    // id still holds the lookup that broke out of the block. getResourceName turns it into
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
