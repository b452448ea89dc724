/*
 * Binds the vts_routemaster layout: a table, a show button, two auto-complete inputs and the
 * totalviolation text view become typed final fields. inflate builds the tree and calls bind,
 * which resolves the five children in order and stops at the first missing one. Callers with an
 * existing tree can use bind on its own.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VtsRoutemasterBinding implements ViewBinding {
  /**
   * Held for getRoot; the cast in bind fixes its type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLROUTEMASTER;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final AutoCompleteTextView edtFrom;

  @NonNull
  public final AutoCompleteTextView edtTo;

  @NonNull
  public final TextView totalviolation;

  private VtsRoutemasterBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLROUTEMASTER, @NonNull Button btnShow,
      @NonNull AutoCompleteTextView edtFrom, @NonNull AutoCompleteTextView edtTo,
      @NonNull TextView totalviolation) {
    this.rootView = rootView;
    this.TBLROUTEMASTER = TBLROUTEMASTER;
    this.btnShow = btnShow;
    this.edtFrom = edtFrom;
    this.edtTo = edtTo;
    this.totalviolation = totalviolation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtsRoutemasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtsRoutemasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; addView runs afterwards when
    // attachToParent is true and fails on a null parent.
    View root = inflater.inflate(R.layout.vts_routemaster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtsRoutemasterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup control leaves the block with id naming that view; later views are
    // not checked.
    missingId: {
      id = R.id.TBLROUTEMASTER;
      TableLayout TBLROUTEMASTER = ViewBindings.findChildViewById(rootView, id);
      if (TBLROUTEMASTER == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      // The lookup casts to the declared type, so a view with this id of another class fails with
      // ClassCastException rather than being reported as missing.
      id = R.id.edtFrom;
      AutoCompleteTextView edtFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtFrom == null) {
        break missingId;
      }

      // edtTo shares edtFrom's type, so only its id decides which field receives which input.
      id = R.id.edtTo;
      AutoCompleteTextView edtTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTo == null) {
        break missingId;
      }

      id = R.id.totalviolation;
      TextView totalviolation = ViewBindings.findChildViewById(rootView, id);
      if (totalviolation == null) {
        break missingId;
      }

      // Reached once all five children were found.
      return new VtsRoutemasterBinding((LinearLayout) rootView, TBLROUTEMASTER, btnShow, edtFrom,
          edtTo, totalviolation);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
