/*
 * Gives typed access to an image view and two text views in the img_bitmap layout, under a
 * RelativeLayout root. Both inflate overloads end in bind, which finds the three children by id.
 * It either returns a full binding or throws an exception naming the first view that is absent.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class ImgBitmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtFName;

  /**
   * Private; only bind constructs instances, with views it has already found.
   */
  private ImgBitmapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageview,
      @NonNull TextView txtDetails, @NonNull TextView txtFName) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.txtDetails = txtDetails;
    this.txtFName = txtFName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.img_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgBitmapBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that view's id; imageview is checked first
    // and txtFName last.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtFName;
      TextView txtFName = ViewBindings.findChildViewById(rootView, id);
      if (txtFName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once every child is found, and throws ClassCastException
      // for another root type.
      return new ImgBitmapBinding((RelativeLayout) rootView, imageview, txtDetails, txtFName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
