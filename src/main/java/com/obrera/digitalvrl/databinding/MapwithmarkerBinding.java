/*
 * Gives typed access to the mapwithmarker layout: a map, a bottom bar and five text views inside a
 * RelativeLayout root. Both inflate overloads create the views and pass them to bind, which
 * resolves seven IDs one after another and builds the object only if none is missing. After that
 * the public fields and getRoot are all a caller uses; this class never looks views up again.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class MapwithmarkerBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot and typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LoutBottom;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtVehFrom;

  @NonNull
  public final TextView txtVehNo;

  @NonNull
  public final TextView txtVehTo;

  /**
   * Private; instances come only from bind once all seven lookups have succeeded.
   */
  private MapwithmarkerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LoutBottom,
      @NonNull MapView map, @NonNull TextView txtHeader, @NonNull TextView txtModel,
      @NonNull TextView txtVehFrom, @NonNull TextView txtVehNo, @NonNull TextView txtVehTo) {
    this.rootView = rootView;
    this.LoutBottom = LoutBottom;
    this.map = map;
    this.txtHeader = txtHeader;
    this.txtModel = txtModel;
    this.txtVehFrom = txtVehFrom;
    this.txtVehNo = txtVehNo;
    this.txtVehTo = txtVehTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapwithmarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the caller attaches getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapwithmarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so the returned view is the
    // layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mapwithmarker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapwithmarkerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once control leaves the block it holds the ID that was not
    // found.
    int id;
    // Breaking out of this block on any null lookup bypasses the constructor and leads to the
    // exception.
    missingId: {
      id = R.id.LoutBottom;
      LinearLayout LoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (LoutBottom == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtModel;
      TextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txtVehFrom;
      TextView txtVehFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtVehFrom == null) {
        break missingId;
      }

      id = R.id.txtVehNo;
      TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehNo == null) {
        break missingId;
      }

      id = R.id.txtVehTo;
      TextView txtVehTo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehTo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new MapwithmarkerBinding((RelativeLayout) rootView, LoutBottom, map, txtHeader,
          txtModel, txtVehFrom, txtVehNo, txtVehTo);
    }
    // For example, if txtVehFrom is the first absent view, id is R.id.txtVehFrom and its resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
