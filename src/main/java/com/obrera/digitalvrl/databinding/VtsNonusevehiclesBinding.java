/*
 * Wraps the vts_nonusevehicles layout so callers reach its table, button and radio group through
 * typed final fields instead of repeated id lookups. Either inflate builds the view tree and hands
 * it to bind, or a caller passes an existing tree straight to bind. bind resolves all three
 * children once and stores them.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsNonusevehiclesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a tree with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLNONUSE;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final RadioGroup rgpvehtype;

  private VtsNonusevehiclesBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLNONUSE,
      @NonNull Button btnDetails, @NonNull RadioGroup rgpvehtype) {
    this.rootView = rootView;
    this.TBLNONUSE = TBLNONUSE;
    this.btnDetails = btnDetails;
    this.rgpvehtype = rgpvehtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsNonusevehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsNonusevehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, yet inflation stays detached and
    // attaching happens below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.vts_nonusevehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsNonusevehiclesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the constructor with id still set to that lookup's id; e.g. if
    // btnDetails is absent, id holds R.id.btnDetails and the found TBLNONUSE is dropped.
    missingId: {
      id = R.id.TBLNONUSE;
      TableLayout TBLNONUSE = ViewBindings.findChildViewById(rootView, id);
      if (TBLNONUSE == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.rgpvehtype;
      RadioGroup rgpvehtype = ViewBindings.findChildViewById(rootView, id);
      if (rgpvehtype == null) {
        break missingId;
      }

      return new VtsNonusevehiclesBinding((LinearLayout) rootView, TBLNONUSE, btnDetails,
          rgpvehtype);
    }
    // Only the first missing view is reported, because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
