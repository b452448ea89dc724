/*
 * Holds typed references to the table, ImageView and linear layout of the
 * tpt_myreports_haltvehicles layout, whose root is a LinearLayout. The inflate overloads create
 * the view tree and then call bind on it. bind finds all three children by id and throws if any is
 * missing.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class TptMyreportsHaltvehiclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLHALTVEHICLES;

  @NonNull
  public final ImageView imgOnMap;

  @NonNull
  public final LinearLayout louttop;

  /**
   * Private; bind passes it only non-null views.
   */
  private TptMyreportsHaltvehiclesBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLHALTVEHICLES, @NonNull ImageView imgOnMap,
      @NonNull LinearLayout louttop) {
    this.rootView = rootView;
    this.TBLHALTVEHICLES = TBLHALTVEHICLES;
    this.imgOnMap = imgOnMap;
    this.louttop = louttop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptMyreportsHaltvehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptMyreportsHaltvehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root rather than parent,
    // which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.tpt_myreports_haltvehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptMyreportsHaltvehiclesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing imgOnMap breaks out with id equal to R.id.imgOnMap after TBLHALTVEHICLES was
    // found, and louttop is then not searched.
    missingId: {
      id = R.id.TBLHALTVEHICLES;
      TableLayout TBLHALTVEHICLES = ViewBindings.findChildViewById(rootView, id);
      if (TBLHALTVEHICLES == null) {
        break missingId;
      }

      id = R.id.imgOnMap;
      ImageView imgOnMap = ViewBindings.findChildViewById(rootView, id);
      if (imgOnMap == null) {
        break missingId;
      }

      id = R.id.louttop;
      LinearLayout louttop = ViewBindings.findChildViewById(rootView, id);
      if (louttop == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new TptMyreportsHaltvehiclesBinding((LinearLayout) rootView, TBLHALTVEHICLES, imgOnMap,
          louttop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
