/*
 * Holds typed references to the views of the map_trackpeople layout: a map, a date field, a track
 * button, a table, a bottom bar, a map container and three text views under a RelativeLayout root.
 * Both inflate overloads end in bind, which looks up each view by ID in a fixed order and builds
 * an instance only when all nine are found. Callers use getRoot as the content view and the public
 * final fields for the widgets, so no view is searched for again after construction.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class MapTrackpeopleBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; its type matches the cast in bind, so a
   * layout with another root element cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LoutBottom;

  @NonNull
  public final TableLayout TBLVEHDTL;

  @NonNull
  public final Button btnTrack;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final LinearLayout loutMap;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView txtDeviceId;

  @NonNull
  public final TextView txtPersonName;

  @NonNull
  public final TextView txtTotalKM;

  /**
   * Private, so every instance comes from bind after each view has been checked for null.
   */
  private MapTrackpeopleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LoutBottom,
      @NonNull TableLayout TBLVEHDTL, @NonNull Button btnTrack, @NonNull EditText edtDate,
      @NonNull LinearLayout loutMap, @NonNull MapView map, @NonNull TextView txtDeviceId,
      @NonNull TextView txtPersonName, @NonNull TextView txtTotalKM) {
    this.rootView = rootView;
    this.LoutBottom = LoutBottom;
    this.TBLVEHDTL = TBLVEHDTL;
    this.btnTrack = btnTrack;
    this.edtDate = edtDate;
    this.loutMap = loutMap;
    this.map = map;
    this.txtDeviceId = txtDeviceId;
    this.txtPersonName = txtPersonName;
    this.txtTotalKM = txtTotalKM;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTrackpeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTrackpeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the view is added by hand below, so the
    // returned root is always the layout's own view, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.map_trackpeople, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTrackpeopleBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup fails and the block is left, id still holds
    // the ID of the view that was missing.
    int id;
    // Any break skips the constructor call and drops through to the exception after the block.
    missingId: {
      id = R.id.LoutBottom;
      LinearLayout LoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (LoutBottom == null) {
        break missingId;
      }

      id = R.id.TBLVEHDTL;
      TableLayout TBLVEHDTL = ViewBindings.findChildViewById(rootView, id);
      if (TBLVEHDTL == null) {
        break missingId;
      }

      id = R.id.btnTrack;
      Button btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.edtDate;
      EditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.loutMap;
      LinearLayout loutMap = ViewBindings.findChildViewById(rootView, id);
      if (loutMap == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.txtDeviceId;
      TextView txtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceId == null) {
        break missingId;
      }

      id = R.id.txtPersonName;
      TextView txtPersonName = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonName == null) {
        break missingId;
      }

      id = R.id.txtTotalKM;
      TextView txtTotalKM = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalKM == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all nine
      // child IDs were found.
      return new MapTrackpeopleBinding((RelativeLayout) rootView, LoutBottom, TBLVEHDTL, btnTrack,
          edtDate, loutMap, map, txtDeviceId, txtPersonName, txtTotalKM);
    }
    // Turns the numeric ID into a resource name for the message; for example, if only edtDate is
    // absent, the first three lookups pass, id is R.id.edtDate, and the message ends with a name
    // of the form package:id/edtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
