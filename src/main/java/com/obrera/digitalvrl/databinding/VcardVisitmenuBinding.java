/*
 * Binds the vcard_visitmenu layout, a LinearLayout root holding two Buttons. inflate builds the
 * tree and passes it to bind, which finds both buttons by id. bind either returns the holder or
 * throws with the resource name of the first button not found.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VcardVisitmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CptIMG;

  @NonNull
  public final Button vwCRD;

  /**
   * Private, so instances come only from bind, with both buttons already checked for null.
   */
  private VcardVisitmenuBinding(@NonNull LinearLayout rootView, @NonNull Button CptIMG,
      @NonNull Button vwCRD) {
    this.rootView = rootView;
    this.CptIMG = CptIMG;
    this.vwCRD = vwCRD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcardVisitmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcardVisitmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned rather than parent, so bind searches this layout's tree;
    // parent supplies layout params only.
    View root = inflater.inflate(R.layout.vcard_visitmenu, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcardVisitmenuBinding bind(@NonNull View rootView) {
    int id;
    // CptIMG is checked before vwCRD, so if both are absent the message names CptIMG.
    missingId: {
      id = R.id.CptIMG;
      Button CptIMG = ViewBindings.findChildViewById(rootView, id);
      if (CptIMG == null) {
        break missingId;
      }

      id = R.id.vwCRD;
      Button vwCRD = ViewBindings.findChildViewById(rootView, id);
      if (vwCRD == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new VcardVisitmenuBinding((LinearLayout) rootView, CptIMG, vwCRD);
    }
    // id keeps the failed lookup's id; for vwCRD the message ends in ":id/vwCRD".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
