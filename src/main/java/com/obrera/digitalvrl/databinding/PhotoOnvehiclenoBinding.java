/*
 * Holds typed references to the views of the photo_onvehicleno layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind, which resolves every required child by id and throws a NullPointerException naming the
 * first one absent. bind can also be called directly on a tree inflated elsewhere. Every field is
 * final and set once by the private constructor, so the bound views stay fixed for the binding's
 * lifetime, and getRoot returns the outer LinearLayout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class PhotoOnvehiclenoBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts whatever root it is given to LinearLayout, so the
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name drops the underscore that the resource id TBLOTHERS_PHOTO keeps; bind looks the
   * view up by that id.
   */
  @NonNull
  public final TableLayout TBLOTHERSPHOTO;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final Button btnVehDetails;

  @NonNull
  public final EditText editTRNO;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtvehno;

  @NonNull
  public final ImageView imgITEM1;

  @NonNull
  public final LinearLayout loutAtch;

  @NonNull
  public final LinearLayout loutTRNO;

  @NonNull
  public final Spinner spnrActivity;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrPosition;

  @NonNull
  public final Spinner spnrYear;

  @NonNull
  public final TextView txtVehId;

  @NonNull
  public final TextView txtVehMake;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what lets
   * the fields carry NonNull.
   */
  private PhotoOnvehiclenoBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLOTHERS_PHOTO,
      @NonNull Button btnShow, @NonNull Button btnUploadImage, @NonNull Button btnVehDetails,
      @NonNull EditText editTRNO, @NonNull EditText edtDescription, @NonNull EditText edtvehno,
      @NonNull ImageView imgITEM1, @NonNull LinearLayout loutAtch, @NonNull LinearLayout loutTRNO,
      @NonNull Spinner spnrActivity, @NonNull Spinner spnrMonth, @NonNull Spinner spnrPosition,
      @NonNull Spinner spnrYear, @NonNull TextView txtVehId, @NonNull TextView txtVehMake) {
    this.rootView = rootView;
    // The parameter keeps the id's spelling and the field does not, so this is the one place where
    // the two names meet.
    this.TBLOTHERSPHOTO = TBLOTHERS_PHOTO;
    this.btnShow = btnShow;
    this.btnUploadImage = btnUploadImage;
    this.btnVehDetails = btnVehDetails;
    this.editTRNO = editTRNO;
    this.edtDescription = edtDescription;
    this.edtvehno = edtvehno;
    this.imgITEM1 = imgITEM1;
    this.loutAtch = loutAtch;
    this.loutTRNO = loutTRNO;
    this.spnrActivity = spnrActivity;
    this.spnrMonth = spnrMonth;
    this.spnrPosition = spnrPosition;
    this.spnrYear = spnrYear;
    this.txtVehId = txtVehId;
    this.txtVehMake = txtVehMake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoOnvehiclenoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout params declared on the root, so use the
    // three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoOnvehiclenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, even when attaching, so inflate returns the layout's own root
    // rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.photo_onvehicleno, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoOnvehiclenoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the lines after the block can name it; a full match returns from inside and never reaches
    // them.
    missingId: {
      // id is set before each lookup, so on failure it names that view; for example, if btnShow is
      // absent, the message names btnShow even though later views such as txtVehMake are never
      // checked.
      id = R.id.TBLOTHERS_PHOTO;
      TableLayout TBLOTHERS_PHOTO = ViewBindings.findChildViewById(rootView, id);
      if (TBLOTHERS_PHOTO == null) {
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

      id = R.id.btnVehDetails;
      Button btnVehDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnVehDetails == null) {
        break missingId;
      }

      id = R.id.editTRNO;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // throws ClassCastException at this assignment.
      EditText editTRNO = ViewBindings.findChildViewById(rootView, id);
      if (editTRNO == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtvehno;
      EditText edtvehno = ViewBindings.findChildViewById(rootView, id);
      if (edtvehno == null) {
        break missingId;
      }

      id = R.id.imgITEM1;
      ImageView imgITEM1 = ViewBindings.findChildViewById(rootView, id);
      if (imgITEM1 == null) {
        break missingId;
      }

      id = R.id.loutAtch;
      LinearLayout loutAtch = ViewBindings.findChildViewById(rootView, id);
      if (loutAtch == null) {
        break missingId;
      }

      id = R.id.loutTRNO;
      LinearLayout loutTRNO = ViewBindings.findChildViewById(rootView, id);
      if (loutTRNO == null) {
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

      id = R.id.spnrPosition;
      Spinner spnrPosition = ViewBindings.findChildViewById(rootView, id);
      if (spnrPosition == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      id = R.id.txtVehId;
      TextView txtVehId = ViewBindings.findChildViewById(rootView, id);
      if (txtVehId == null) {
        break missingId;
      }

      id = R.id.txtVehMake;
      TextView txtVehMake = ViewBindings.findChildViewById(rootView, id);
      if (txtVehMake == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all sixteen lookups have passed.
      return new PhotoOnvehiclenoBinding((LinearLayout) rootView, TBLOTHERS_PHOTO, btnShow,
          btnUploadImage, btnVehDetails, editTRNO, edtDescription, edtvehno, imgITEM1, loutAtch,
          loutTRNO, spnrActivity, spnrMonth, spnrPosition, spnrYear, txtVehId, txtVehMake);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
