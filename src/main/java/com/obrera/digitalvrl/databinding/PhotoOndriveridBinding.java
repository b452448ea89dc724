/*
 * Collects typed references to the photo_ondriverid layout's views: thirteen required children
 * plus the root LinearLayout. inflate builds the layout, optionally attaches it, and calls bind.
 * bind looks each child up in a fixed order and constructs the binding only once all are found.
 * Among the children is loutBankAC, a LinearLayout separate from the root and held in its own
 * field. A failed lookup throws a NullPointerException naming the missing ID.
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

public final class PhotoOndriveridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.TBLOTHERS_PHOTO, whose underscore the field name lacks.
   */
  @NonNull
  public final TableLayout TBLOTHERSPHOTO;

  @NonNull
  public final Button btnDriverDTLS;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final EditText edtDriverId;

  @NonNull
  public final EditText edtbankacno;

  @NonNull
  public final EditText edtbankifsc;

  @NonNull
  public final ImageView imgITEM1;

  /**
   * A nested LinearLayout, separate from the rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayout loutBankAC;

  @NonNull
  public final Spinner spnrActivity;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  /**
   * The only TextView in this binding, found by R.id.txtDriverName like the rest.
   */
  @NonNull
  public final TextView txtDriverName;

  /**
   * Arguments arrive in the same order that bind looks them up; only bind calls this constructor.
   */
  private PhotoOndriveridBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLOTHERSPHOTO, @NonNull Button btnDriverDTLS, @NonNull Button btnShow,
      @NonNull Button btnUploadImage, @NonNull EditText edtDriverId, @NonNull EditText edtbankacno,
      @NonNull EditText edtbankifsc, @NonNull ImageView imgITEM1, @NonNull LinearLayout loutBankAC,
      @NonNull Spinner spnrActivity, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear,
      @NonNull TextView txtDriverName) {
    this.rootView = rootView;
    this.TBLOTHERSPHOTO = TBLOTHERSPHOTO;
    this.btnDriverDTLS = btnDriverDTLS;
    this.btnShow = btnShow;
    this.btnUploadImage = btnUploadImage;
    this.edtDriverId = edtDriverId;
    this.edtbankacno = edtbankacno;
    this.edtbankifsc = edtbankifsc;
    this.imgITEM1 = imgITEM1;
    this.loutBankAC = loutBankAC;
    this.spnrActivity = spnrActivity;
    this.spnrMonth = spnrMonth;
    this.spnrYear = spnrYear;
    this.txtDriverName = txtDriverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoOndriveridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoOndriveridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; the explicit addView below lets bind run on the same
    // root whether or not it was attached.
    View root = inflater.inflate(R.layout.photo_ondriverid, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoOndriveridBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the lookup with an error.
    int id;
    // With thirteen lookups, a missing txtDriverName is detected only after the first twelve
    // succeed, and id then holds R.id.txtDriverName when control leaves the block.
    missingId: {
      id = R.id.TBLOTHERS_PHOTO;
      TableLayout TBLOTHERSPHOTO = ViewBindings.findChildViewById(rootView, id);
      if (TBLOTHERSPHOTO == null) {
        break missingId;
      }

      id = R.id.btnDriverDTLS;
      Button btnDriverDTLS = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverDTLS == null) {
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

      id = R.id.edtDriverId;
      EditText edtDriverId = ViewBindings.findChildViewById(rootView, id);
      if (edtDriverId == null) {
        break missingId;
      }

      id = R.id.edtbankacno;
      EditText edtbankacno = ViewBindings.findChildViewById(rootView, id);
      if (edtbankacno == null) {
        break missingId;
      }

      id = R.id.edtbankifsc;
      EditText edtbankifsc = ViewBindings.findChildViewById(rootView, id);
      if (edtbankifsc == null) {
        break missingId;
      }

      id = R.id.imgITEM1;
      ImageView imgITEM1 = ViewBindings.findChildViewById(rootView, id);
      if (imgITEM1 == null) {
        break missingId;
      }

      id = R.id.loutBankAC;
      LinearLayout loutBankAC = ViewBindings.findChildViewById(rootView, id);
      if (loutBankAC == null) {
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

      id = R.id.txtDriverName;
      TextView txtDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views; the root cast needs the
      // layout root to be a LinearLayout.
      return new PhotoOndriveridBinding((LinearLayout) rootView, TBLOTHERSPHOTO, btnDriverDTLS,
          btnShow, btnUploadImage, edtDriverId, edtbankacno, edtbankifsc, imgITEM1, loutBankAC,
          spnrActivity, spnrMonth, spnrYear, txtDriverName);
    }
    // Turns the integer left in id into its resource name for the message, for example the name of
    // R.id.edtbankifsc if that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
