/*
 * Binds the map_vehicletraveldtls layout: a RelativeLayout root holding a map named vehiclemap, a
 * date field, a track button, a bottom bar and four text views. The inflate overloads create the
 * view tree and hand it to bind, which finds the eight views in a fixed order and throws if any is
 * absent. The resulting object keeps the views in public final fields, so one lookup serves the
 * whole life of the screen.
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

public final class MapVehicletraveldtlsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; kept as RelativeLayout because bind casts the passed view to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LoutBottom;

  @NonNull
  public final Button btnTrack;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtModel;

  @NonNull
  public final TextView txtTotalKM;

  @NonNull
  public final TextView txtVehNo;

  @NonNull
  public final MapView vehiclemap;

  /**
   * Only reachable from bind, which passes the constructor nothing but non-null views.
   */
  private MapVehicletraveldtlsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LoutBottom, @NonNull Button btnTrack, @NonNull EditText edtDate,
      @NonNull TextView txtHeader, @NonNull TextView txtModel, @NonNull TextView txtTotalKM,
      @NonNull TextView txtVehNo, @NonNull MapView vehiclemap) {
    this.rootView = rootView;
    this.LoutBottom = LoutBottom;
    this.btnTrack = btnTrack;
    this.edtDate = edtDate;
    this.txtHeader = txtHeader;
    this.txtModel = txtModel;
    this.txtTotalKM = txtTotalKM;
    this.txtVehNo = txtVehNo;
    this.vehiclemap = vehiclemap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapVehicletraveldtlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapVehicletraveldtlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachment is requested, so the result is the
    // inflated root, not the parent, and a requested attachment throws on a null parent.
    View root = inflater.inflate(R.layout.map_vehicletraveldtls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapVehicletraveldtlsBinding bind(@NonNull View rootView) {
    // Records the ID being searched for, so that after a break it names the first view not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure; if both txtModel and
      // vehiclemap are absent, only txtModel appears in the message.
      id = R.id.LoutBottom;
      LinearLayout LoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (LoutBottom == null) {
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

      id = R.id.txtTotalKM;
      TextView txtTotalKM = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalKM == null) {
        break missingId;
      }

      id = R.id.txtVehNo;
      TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehNo == null) {
        break missingId;
      }

      // The map is searched for last, so its absence is reported only when the seven earlier views
      // all exist.
      id = R.id.vehiclemap;
      MapView vehiclemap = ViewBindings.findChildViewById(rootView, id);
      if (vehiclemap == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view exception if the layout root is not
      // a RelativeLayout.
      return new MapVehicletraveldtlsBinding((RelativeLayout) rootView, LoutBottom, btnTrack,
          edtDate, txtHeader, txtModel, txtTotalKM, txtVehNo, vehiclemap);
    }
    // getResourceName gives the ID's full name, which is appended to the fixed prefix to form the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
