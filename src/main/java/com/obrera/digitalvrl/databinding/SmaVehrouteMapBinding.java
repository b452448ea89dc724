/*
 * Wraps the view tree of the sma_vehroute_map layout: the osmdroid map, a bottom LinearLayout, the
 * root RelativeLayout and a Button. Both inflate overloads end in bind, and callers that already
 * have a root can call bind directly. bind fetches each child by ID and throws as soon as one is
 * absent, so an instance built here has every field filled.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class SmaVehrouteMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView MapView;

  @NonNull
  public final LinearLayout btmlayout;

  @NonNull
  public final RelativeLayout clmapwindow;

  @NonNull
  public final Button closeview;

  private SmaVehrouteMapBinding(@NonNull RelativeLayout rootView, @NonNull MapView MapView,
      @NonNull LinearLayout btmlayout, @NonNull RelativeLayout clmapwindow,
      @NonNull Button closeview) {
    this.rootView = rootView;
    this.MapView = MapView;
    this.btmlayout = btmlayout;
    this.clmapwindow = clmapwindow;
    this.closeview = closeview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaVehrouteMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaVehrouteMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater derive the root's layout params
    // from the parent. Attachment, if wanted, happens on the next lines, and there the parent must
    // not be null.
    View root = inflater.inflate(R.layout.sma_vehroute_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaVehrouteMapBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.MapView;
      MapView MapView = ViewBindings.findChildViewById(rootView, id);
      if (MapView == null) {
        break missingId;
      }

      id = R.id.btmlayout;
      LinearLayout btmlayout = ViewBindings.findChildViewById(rootView, id);
      if (btmlayout == null) {
        break missingId;
      }

      // The root itself serves as clmapwindow, so no lookup runs and id keeps its earlier value. A
      // root that is not a RelativeLayout fails here with a ClassCastException, not the
      // missing-view error.
      RelativeLayout clmapwindow = (RelativeLayout) rootView;

      id = R.id.closeview;
      Button closeview = ViewBindings.findChildViewById(rootView, id);
      if (closeview == null) {
        break missingId;
      }

      return new SmaVehrouteMapBinding((RelativeLayout) rootView, MapView, btmlayout, clmapwindow,
          closeview);
    }
    // Reached only through a break. If btmlayout is absent, id still holds R.id.btmlayout, and the
    // message ends in its full resource name, of the form package:id/btmlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
