/*
 * Binds the vcard_custom_fullimage_dialog layout. Its RelativeLayout root holds an ImageView, text
 * views with the ids close, rotate and linevw, and a LinearLayout. inflate builds the tree and
 * passes it to bind, which resolves five children by id. The root itself is exposed twice, as
 * rootView and as layoutRoot. A missing child makes bind throw with that child's resource name.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class VcardCustomFullimageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView fullimage;

  /**
   * Always the same object as rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView linevw;

  @NonNull
  public final LinearLayout loutLast;

  @NonNull
  public final TextView rotate;

  /**
   * Private; bind passes the root cast to RelativeLayout both as rootView and as layoutRoot.
   */
  private VcardCustomFullimageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView close, @NonNull ImageView fullimage, @NonNull RelativeLayout layoutRoot,
      @NonNull TextView linevw, @NonNull LinearLayout loutLast, @NonNull TextView rotate) {
    this.rootView = rootView;
    this.close = close;
    this.fullimage = fullimage;
    this.layoutRoot = layoutRoot;
    this.linevw = linevw;
    this.loutLast = loutLast;
    this.rotate = rotate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcardCustomFullimageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcardCustomFullimageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root even when a parent is
    // given; the add below is done by hand.
    View root = inflater.inflate(R.layout.vcard_custom_fullimage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcardCustomFullimageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child in the order close, fullimage, linevw, loutLast,
    // rotate, and id keeps that child's id for the message.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fullimage;
      ImageView fullimage = ViewBindings.findChildViewById(rootView, id);
      if (fullimage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step has no null check and never breaks
      // out of the block. A root that is not a RelativeLayout throws ClassCastException here,
      // before linevw is even searched for.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.linevw;
      TextView linevw = ViewBindings.findChildViewById(rootView, id);
      if (linevw == null) {
        break missingId;
      }

      id = R.id.loutLast;
      LinearLayout loutLast = ViewBindings.findChildViewById(rootView, id);
      if (loutLast == null) {
        break missingId;
      }

      id = R.id.rotate;
      TextView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      // The root is cast again here, giving the same object as layoutRoot.
      return new VcardCustomFullimageDialogBinding((RelativeLayout) rootView, close, fullimage,
          layoutRoot, linevw, loutLast, rotate);
    }
    // For example, if loutLast is absent, id is R.id.loutLast and the message ends in
    // ":id/loutLast".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
