/*
 * Holds typed references to the views of the photo_cartman layout, so callers read them as fields
 * instead of looking each one up by ID. Either inflate overload builds the view tree and hands it
 * to bind. bind finds ten required children, casts the root to LinearLayout and passes everything
 * to the private constructor in one step. A missing child stops bind with a NullPointerException
 * naming its ID, so an instance exists only when every field refers to a real view, and the final
 * fields are never reassigned.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class PhotoCartmanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.TBLOTHERS_PHOTO; the field name drops the underscore in that ID, so searching
   * layout files for the field name will not find it.
   */
  @NonNull
  public final TableLayout TBLOTHERSPHOTO;

  @NonNull
  public final Button btnSendOTP;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final EditText edtCartman;

  @NonNull
  public final EditText edtMobileNo;

  @NonNull
  public final EditText edtOTP;

  @NonNull
  public final ImageView imgITEM1;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PhotoCartmanBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLOTHERSPHOTO, @NonNull Button btnSendOTP, @NonNull Button btnShow,
      @NonNull Button btnUploadImage, @NonNull EditText edtCartman, @NonNull EditText edtMobileNo,
      @NonNull EditText edtOTP, @NonNull ImageView imgITEM1, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLOTHERSPHOTO = TBLOTHERSPHOTO;
    this.btnSendOTP = btnSendOTP;
    this.btnShow = btnShow;
    this.btnUploadImage = btnUploadImage;
    this.edtCartman = edtCartman;
    this.edtMobileNo = edtMobileNo;
    this.edtOTP = edtOTP;
    this.imgITEM1 = imgITEM1;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCartmanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCartmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only shapes the root's layout
    // params; attaching happens on the next lines, and bind sees the finished root either way.
    View root = inflater.inflate(R.layout.photo_cartman, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCartmanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the lookup with an error.
    int id;
    missingId: {
      id = R.id.TBLOTHERS_PHOTO;
      TableLayout TBLOTHERSPHOTO = ViewBindings.findChildViewById(rootView, id);
      if (TBLOTHERSPHOTO == null) {
        break missingId;
      }

      id = R.id.btnSendOTP;
      Button btnSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOTP == null) {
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

      id = R.id.edtCartman;
      EditText edtCartman = ViewBindings.findChildViewById(rootView, id);
      if (edtCartman == null) {
        break missingId;
      }

      id = R.id.edtMobileNo;
      EditText edtMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.edtOTP;
      EditText edtOTP = ViewBindings.findChildViewById(rootView, id);
      if (edtOTP == null) {
        break missingId;
      }

      id = R.id.imgITEM1;
      ImageView imgITEM1 = ViewBindings.findChildViewById(rootView, id);
      if (imgITEM1 == null) {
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

      return new PhotoCartmanBinding((LinearLayout) rootView, TBLOTHERSPHOTO, btnSendOTP, btnShow,
          btnUploadImage, edtCartman, edtMobileNo, edtOTP, imgITEM1, spnrMonth, spnrYear);
    }
    // id still holds the value set just before the failed lookup; for example, if edtMobileNo is
    // absent, the first five lookups pass and the message names the edtMobileNo ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
