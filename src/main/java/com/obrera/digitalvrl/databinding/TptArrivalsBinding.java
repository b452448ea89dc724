/*
 * Binds the tpt_arrivals layout: a LinearLayout root holding two buttons, a text field, an
 * auto-complete field, a details container and an osmdroid MapView. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing root to bind. Both paths end in
 * bind, which resolves all six children by ID in a fixed order and stores them in final fields. A
 * binding is returned only when every child is present, so each public field is non-null for the
 * binding's lifetime.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

import org.osmdroid.views.MapView;

public final class TptArrivalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final Button btnFindMap;

  @NonNull
  public final EditText edtKM;

  @NonNull
  public final LinearLayout loutdetails;

  /**
   * The map widget comes from the osmdroid library rather than the Android framework, so this
   * layout needs that library at runtime.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AutoCompleteTextView txtTPT;

  private TptArrivalsBinding(@NonNull LinearLayout rootView, @NonNull Button btnFind,
      @NonNull Button btnFindMap, @NonNull EditText edtKM, @NonNull LinearLayout loutdetails,
      @NonNull MapView mapView, @NonNull AutoCompleteTextView txtTPT) {
    this.rootView = rootView;
    this.btnFind = btnFind;
    this.btnFindMap = btnFindMap;
    this.edtKM = edtKM;
    this.loutdetails = loutdetails;
    this.mapView = mapView;
    this.txtTPT = txtTPT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TptArrivalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TptArrivalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards rather than by the inflater, so bind always receives
    // the inflated layout root itself. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tpt_arrivals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TptArrivalsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both btnFind and mapView were absent, the
      // exception would name btnFind.
      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.btnFindMap;
      Button btnFindMap = ViewBindings.findChildViewById(rootView, id);
      if (btnFindMap == null) {
        break missingId;
      }

      id = R.id.edtKM;
      EditText edtKM = ViewBindings.findChildViewById(rootView, id);
      if (edtKM == null) {
        break missingId;
      }

      id = R.id.loutdetails;
      LinearLayout loutdetails = ViewBindings.findChildViewById(rootView, id);
      if (loutdetails == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.txtTPT;
      AutoCompleteTextView txtTPT = ViewBindings.findChildViewById(rootView, id);
      if (txtTPT == null) {
        break missingId;
      }

      return new TptArrivalsBinding((LinearLayout) rootView, btnFind, btnFindMap, edtKM,
          loutdetails, mapView, txtTPT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
