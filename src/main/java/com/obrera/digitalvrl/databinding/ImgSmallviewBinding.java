/*
 * Binds the img_smallview layout, whose root is itself the one CircleImageView the binding
 * exposes, so bind does no child lookup. bind checks the root for null, casts it, and stores the
 * same object as both rootView and imgsmall.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrera.digitalvrl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImgSmallviewBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView imgsmall;

  private ImgSmallviewBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView imgsmall) {
    this.rootView = rootView;
    this.imgsmall = imgsmall;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgSmallviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgSmallviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.img_smallview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgSmallviewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CircleImageView.
    CircleImageView view = (CircleImageView) rootView;

    // Both fields refer to one view, so getRoot and imgsmall return the same object.
    return new ImgSmallviewBinding(view, view);
  }
}
