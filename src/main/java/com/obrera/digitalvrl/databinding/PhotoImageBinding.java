/*
 * Gives typed access to the views of the photo_image layout. The inflate overloads create that
 * layout and delegate to bind. bind resolves seven required children, including three spinners,
 * casts the root to LinearLayout and hands them to the private constructor. If any child is
 * absent, bind throws a NullPointerException naming the ID that failed, so callers get either a
 * complete binding or none.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class PhotoImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout TBLOTHERSPHOTO;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final ImageView imgITEM1;

  @NonNull
  public final Spinner spnrActivity;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  private PhotoImageBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLOTHERSPHOTO,
      @NonNull Button btnShow, @NonNull Button btnUploadImage, @NonNull ImageView imgITEM1,
      @NonNull Spinner spnrActivity, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLOTHERSPHOTO = TBLOTHERSPHOTO;
    this.btnShow = btnShow;
    this.btnUploadImage = btnUploadImage;
    this.imgITEM1 = imgITEM1;
    this.spnrActivity = spnrActivity;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a view the caller will place itself; no parent is involved, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static PhotoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the root unattached during inflation while still giving it
    // layout params suited to parent.
    View root = inflater.inflate(R.layout.photo_image, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoImageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the lookup with an error.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still set to that lookup's ID.
    missingId: {
      id = R.id.TBLOTHERS_PHOTO;
      TableLayout TBLOTHERSPHOTO = ViewBindings.findChildViewById(rootView, id);
      if (TBLOTHERSPHOTO == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btnUploadImage;
      Button btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.imgITEM1;
      ImageView imgITEM1 = ViewBindings.findChildViewById(rootView, id);
      if (imgITEM1 == null) {
        break missingId;
      }

      id = R.id.spnrActivity;
      Spinner spnrActivity = ViewBindings.findChildViewById(rootView, id);
      if (spnrActivity == null) {
        break missingId;
      }

      id = R.id.spnrMonth;
      Spinner spnrMonth = ViewBindings.findChildViewById(rootView, id);
      if (spnrMonth == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type passed to
      // bind fails here with a ClassCastException, after all seven lookups have succeeded.
      return new PhotoImageBinding((LinearLayout) rootView, TBLOTHERSPHOTO, btnShow, btnUploadImage,
          imgITEM1, spnrActivity, spnrMonth, spnrYear);
    }
    // Example: with spnrActivity absent, the four earlier lookups succeed and the thrown message
    // carries the resource name of R.id.spnrActivity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
