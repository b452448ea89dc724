/*
 * Binds the rep_map_placefinder layout, whose root is a RelativeLayout rather than a LinearLayout.
 * The root holds a bottom LinearLayout, a search button, an edit text, an osmdroid MapView and two
 * text views. inflate builds the tree and calls bind. bind locates the six children by id and
 * builds the object only when all are present. The final fields and the RelativeLayout returned by
 * getRoot give typed access with no casting by callers.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class RepMapPlacefinderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LoutBottom;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtHeader;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtlocation;

  private RepMapPlacefinderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LoutBottom, @NonNull Button btnSearch, @NonNull EditText edtHeader,
      @NonNull MapView map, @NonNull TextView txtAddress, @NonNull TextView txtlocation) {
    this.rootView = rootView;
    this.LoutBottom = LoutBottom;
    this.btnSearch = btnSearch;
    this.edtHeader = edtHeader;
    this.map = map;
    this.txtAddress = txtAddress;
    this.txtlocation = txtlocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepMapPlacefinderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The root's layout_ attributes are therefore not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepMapPlacefinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The addView below attaches when asked, and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rep_map_placefinder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepMapPlacefinderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of missingId, it identifies the
    // first child that was absent.
    int id;
    missingId: {
      id = R.id.LoutBottom;
      LinearLayout LoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (LoutBottom == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtHeader;
      EditText edtHeader = ViewBindings.findChildViewById(rootView, id);
      if (edtHeader == null) {
        break missingId;
      }

      // The map view is found like any other child. A layout whose map id is on a different view
      // type would fail when the result is assigned to MapView, not with the missing-view error.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtlocation;
      TextView txtlocation = ViewBindings.findChildViewById(rootView, id);
      if (txtlocation == null) {
        break missingId;
      }

      // Unlike the other layouts here, the root is cast to RelativeLayout. Any other root type
      // throws ClassCastException.
      return new RepMapPlacefinderBinding((RelativeLayout) rootView, LoutBottom, btnSearch,
          edtHeader, map, txtAddress, txtlocation);
    }
    // Reached only through a break. The resource name makes the NullPointerException say which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
