/*
 * Binds the fragment_vehicles layout: a root LinearLayout with a TableLayout, a Button, an
 * EditText and two TextViews, all required. inflate creates the views and hands them to bind. bind
 * checks each id in order and stops at the first absent one, so only a complete set reaches the
 * private constructor. The exposed fields are final and non-null, so callers can use them without
 * checks for as long as they keep the holder.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class FragmentVehiclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLVEHLIST;

  @NonNull
  public final Button btnSHOW;

  @NonNull
  public final EditText edtPAN;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView txtOwnerName;

  private FragmentVehiclesBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLVEHLIST, @NonNull Button btnSHOW, @NonNull EditText edtPAN,
      @NonNull TextView textView13, @NonNull TextView txtOwnerName) {
    this.rootView = rootView;
    this.TBLVEHLIST = TBLVEHLIST;
    this.btnSHOW = btnSHOW;
    this.edtPAN = edtPAN;
    this.textView13 = textView13;
    this.txtOwnerName = txtOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicles, parent, false);
    // The inflater call never attaches; this step does. With attachToParent true and a null
    // parent, addView throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehiclesBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried. For example, with TBLVEHLIST and btnSHOW present but edtPAN
    // absent, the break leaves it at R.id.edtPAN, so the message names edtPAN and nothing after
    // it.
    int id;
    missingId: {
      id = R.id.TBLVEHLIST;
      TableLayout TBLVEHLIST = ViewBindings.findChildViewById(rootView, id);
      if (TBLVEHLIST == null) {
        break missingId;
      }

      id = R.id.btnSHOW;
      Button btnSHOW = ViewBindings.findChildViewById(rootView, id);
      if (btnSHOW == null) {
        break missingId;
      }

      id = R.id.edtPAN;
      EditText edtPAN = ViewBindings.findChildViewById(rootView, id);
      if (edtPAN == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.txtOwnerName;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout.
      return new FragmentVehiclesBinding((LinearLayout) rootView, TBLVEHLIST, btnSHOW, edtPAN,
          textView13, txtOwnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
