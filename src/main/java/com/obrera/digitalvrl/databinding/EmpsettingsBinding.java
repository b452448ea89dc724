/*
 * Holds typed references to the empsettings layout's four buttons and one image view under a
 * LinearLayout root. Both inflate methods end in bind, and bind also works on a view inflated
 * elsewhere. It returns an instance only after finding all five children; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class EmpsettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBrowseImage;

  @NonNull
  public final Button btnChangeImage;

  @NonNull
  public final Button btnLoadData;

  @NonNull
  public final Button btnRotateImage;

  @NonNull
  public final ImageView imgMyImage;

  /**
   * Private, so each instance comes from bind with five non-null children.
   */
  private EmpsettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBrowseImage,
      @NonNull Button btnChangeImage, @NonNull Button btnLoadData, @NonNull Button btnRotateImage,
      @NonNull ImageView imgMyImage) {
    this.rootView = rootView;
    this.btnBrowseImage = btnBrowseImage;
    this.btnChangeImage = btnChangeImage;
    this.btnLoadData = btnLoadData;
    this.btnRotateImage = btnRotateImage;
    this.imgMyImage = imgMyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the optional parent only supplies layout parameters, and
    // attaching happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.empsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpsettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookup order is btnBrowseImage, btnChangeImage, btnLoadData, btnRotateImage, imgMyImage; for
    // example, with btnLoadData absent, id ends as R.id.btnLoadData and the last two lookups never
    // run.
    missingId: {
      id = R.id.btnBrowseImage;
      Button btnBrowseImage = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseImage == null) {
        break missingId;
      }

      id = R.id.btnChangeImage;
      Button btnChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeImage == null) {
        break missingId;
      }

      id = R.id.btnLoadData;
      Button btnLoadData = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadData == null) {
        break missingId;
      }

      id = R.id.btnRotateImage;
      Button btnRotateImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateImage == null) {
        break missingId;
      }

      id = R.id.imgMyImage;
      ImageView imgMyImage = ViewBindings.findChildViewById(rootView, id);
      if (imgMyImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found.
      return new EmpsettingsBinding((LinearLayout) rootView, btnBrowseImage, btnChangeImage,
          btnLoadData, btnRotateImage, imgMyImage);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
