/*
 * Binds the photo_onlrno layout's root LinearLayout and its twelve required children into final
 * fields. The inflate overloads create the view tree and defer to bind. bind resolves every child
 * in a fixed order, stops at the first one that is absent and throws a NullPointerException that
 * names its ID. The children include four spinners, three edit fields and the nested loutPOD
 * layout, and all must be present even if a caller uses only some of them.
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

public final class PhotoOnlrnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.TBLOTHERS_PHOTO, not by an ID matching the field name.
   */
  @NonNull
  public final TableLayout TBLOTHERSPHOTO;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final EditText edtLRNo;

  @NonNull
  public final EditText edtShort;

  @NonNull
  public final EditText edtpodaddnote;

  @NonNull
  public final ImageView imgITEM1;

  /**
   * A nested LinearLayout, held separately from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout loutPOD;

  @NonNull
  public final Spinner spnrActivity;

  @NonNull
  public final Spinner spnrMonth;

  /**
   * Looked up between spnrMonth and spnrYear; if both spnrRemarks and spnrYear are absent, the
   * error names spnrRemarks, because the lookup stops there.
   */
  @NonNull
  public final Spinner spnrRemarks;

  @NonNull
  public final Spinner spnrYear;

  private PhotoOnlrnoBinding(@NonNull LinearLayout rootView, @NonNull TableLayout TBLOTHERSPHOTO,
      @NonNull Button btnShow, @NonNull Button btnUploadImage, @NonNull EditText edtLRNo,
      @NonNull EditText edtShort, @NonNull EditText edtpodaddnote, @NonNull ImageView imgITEM1,
      @NonNull LinearLayout loutPOD, @NonNull Spinner spnrActivity, @NonNull Spinner spnrMonth,
      @NonNull Spinner spnrRemarks, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLOTHERSPHOTO = TBLOTHERSPHOTO;
    this.btnShow = btnShow;
    this.btnUploadImage = btnUploadImage;
    this.edtLRNo = edtLRNo;
    this.edtShort = edtShort;
    this.edtpodaddnote = edtpodaddnote;
    this.imgITEM1 = imgITEM1;
    this.loutPOD = loutPOD;
    this.spnrActivity = spnrActivity;
    this.spnrMonth = spnrMonth;
    this.spnrRemarks = spnrRemarks;
    this.spnrYear = spnrYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoOnlrnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoOnlrnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; the flag below decides attachment,
    // so bind always receives the root view.
    View root = inflater.inflate(R.layout.photo_onlrno, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoOnlrnoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the lookup with an error.
    int id;
    // Each failed check leaves the block with id naming that lookup, which the code after the
    // block reports.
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

      id = R.id.edtLRNo;
      EditText edtLRNo = ViewBindings.findChildViewById(rootView, id);
      if (edtLRNo == null) {
        break missingId;
      }

      id = R.id.edtShort;
      EditText edtShort = ViewBindings.findChildViewById(rootView, id);
      if (edtShort == null) {
        break missingId;
      }

      id = R.id.edtpodaddnote;
      EditText edtpodaddnote = ViewBindings.findChildViewById(rootView, id);
      if (edtpodaddnote == null) {
        break missingId;
      }

      id = R.id.imgITEM1;
      ImageView imgITEM1 = ViewBindings.findChildViewById(rootView, id);
      if (imgITEM1 == null) {
        break missingId;
      }

      id = R.id.loutPOD;
      LinearLayout loutPOD = ViewBindings.findChildViewById(rootView, id);
      if (loutPOD == null) {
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

      id = R.id.spnrRemarks;
      Spinner spnrRemarks = ViewBindings.findChildViewById(rootView, id);
      if (spnrRemarks == null) {
        break missingId;
      }

      id = R.id.spnrYear;
      Spinner spnrYear = ViewBindings.findChildViewById(rootView, id);
      if (spnrYear == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the cast needs the layout root to be
      // a LinearLayout.
      return new PhotoOnlrnoBinding((LinearLayout) rootView, TBLOTHERSPHOTO, btnShow, btnUploadImage,
          edtLRNo, edtShort, edtpodaddnote, imgITEM1, loutPOD, spnrActivity, spnrMonth, spnrRemarks,
          spnrYear);
    }
    // Example: an absent edtShort stops the lookup after three successes, and getResourceName(id)
    // gives that ID's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
