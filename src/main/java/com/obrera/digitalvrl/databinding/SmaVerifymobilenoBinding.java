/*
 * Binds the sma_verifymobileno layout, a LinearLayout root holding a Button and two TextViews, to
 * typed fields. inflate builds the tree and hands it to bind. bind looks up each child by ID in a
 * fixed order and throws if any is absent, so a returned binding has all three references set.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class SmaVerifymobilenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final TextView edtMobileNo;

  @NonNull
  public final TextView txtmobileno;

  private SmaVerifymobilenoBinding(@NonNull LinearLayout rootView, @NonNull Button btnVerify,
      @NonNull TextView edtMobileNo, @NonNull TextView txtmobileno) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.edtMobileNo = edtMobileNo;
    this.txtmobileno = txtmobileno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmaVerifymobilenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmaVerifymobilenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Adding to the parent is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sma_verifymobileno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmaVerifymobilenoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // Lookups run in the order btnVerify, edtMobileNo, txtmobileno. Only the first missing view is
    // reported, even if later ones are also absent.
    missingId: {
      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edtMobileNo;
      TextView edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.txtmobileno;
      TextView txtmobileno = ViewBindings.findChildViewById(rootView, id);
      if (txtmobileno == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new SmaVerifymobilenoBinding((LinearLayout) rootView, btnVerify, edtMobileNo,
          txtmobileno);
    }
    // id holds the ID of the lookup that failed. A missing edtMobileNo, for example, yields a
    // message naming that ID's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
