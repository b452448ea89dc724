/*
 * Exposes the photo_ontrno layout's views as typed fields: the root LinearLayout, one TableLayout,
 * two buttons, two edit fields, an image view and three spinners. inflate builds the tree and
 * hands it to bind, which finds each child by ID before creating the binding through the private
 * constructor. The table is found under R.id.TBLTRNO_PHOTO and exposed as TBLTRNOPHOTO. A missing
 * child makes bind throw a NullPointerException naming its ID.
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

public final class PhotoOntrnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from R.id.TBLTRNO_PHOTO; the field name omits that ID's underscore.
   */
  @NonNull
  public final TableLayout TBLTRNOPHOTO;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtTRNO;

  @NonNull
  public final ImageView imgITEM1;

  @NonNull
  public final Spinner spnrActivity;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  /**
   * Only bind calls this, after confirming that each view is non-null.
   */
  private PhotoOntrnoBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLTRNOPHOTO,
      @NonNull Button btnShow, @NonNull Button btnUploadImage, @NonNull EditText edtDescription,
      @NonNull EditText edtTRNO, @NonNull ImageView imgITEM1, @NonNull Spinner spnrActivity,
      @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLTRNOPHOTO = TBLTRNOPHOTO;
    this.btnShow = btnShow;
    this.btnUploadImage = btnUploadImage;
    this.edtDescription = edtDescription;
    this.edtTRNO = edtTRNO;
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

  @NonNull
  public static PhotoOntrnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoOntrnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching, if asked for, happens just after, so the same
    // root reaches bind either way.
    View root = inflater.inflate(R.layout.photo_ontrno, parent, false);
    if (attachToParent) {
      // Throws when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoOntrnoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the lookup with an error.
    int id;
    missingId: {
      // First of nine lookups; a layout lacking this table fails here, and the message names
      // R.id.TBLTRNO_PHOTO.
      id = R.id.TBLTRNO_PHOTO;
      TableLayout TBLTRNOPHOTO = ViewBindings.findChildViewById(rootView, id);
      if (TBLTRNOPHOTO == null) {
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

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtTRNO;
      EditText edtTRNO = ViewBindings.findChildViewById(rootView, id);
      if (edtTRNO == null) {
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

      // Reached only when all nine lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new PhotoOntrnoBinding((LinearLayout) rootView, TBLTRNOPHOTO, btnShow, btnUploadImage,
          edtDescription, edtTRNO, imgITEM1, spnrActivity, spnrMonth, spnrYear);
    }
    // id keeps the last ID tried; for example, it holds the edtTRNO ID if the edtDescription
    // lookup passed and the edtTRNO lookup did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
