/*
 * Gives typed access to the nine views of the photo_billacknow layout under its LinearLayout root:
 * a TableLayout, two buttons, two EditTexts, a TextView, an ImageView and two Spinners. inflate
 * builds the layout and passes its root to bind, and bind can also wrap a tree that is already
 * inflated. bind resolves each id in a fixed order and constructs the object only when all nine
 * are present, so every public field is non-null afterwards. An absent view ends binding with a
 * NullPointerException naming the first id not found.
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

public final class PhotoBillacknowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name drops the underscore in its id, R.id.TBLOTHERS_PHOTO, so a search for the field
   * name will not find the layout id.
   */
  @NonNull
  public final TableLayout TBLOTHERSPHOTO;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final Button btnUploadImage;

  @NonNull
  public final EditText edtBillNo;

  /**
   * Typed TextView although named like the EditText fields, so only TextView methods are available
   * on it.
   */
  @NonNull
  public final TextView edtBillSDT;

  @NonNull
  public final EditText edtPartyCode;

  @NonNull
  public final ImageView imgITEM1;

  @NonNull
  public final Spinner spnrMonth;

  @NonNull
  public final Spinner spnrYear;

  /**
   * Ten positional arguments, with EditText and Spinner pairs of the same type; the call in bind
   * must keep this order or fields swap silently.
   */
  private PhotoBillacknowBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout TBLOTHERSPHOTO, @NonNull Button btnShow, @NonNull Button btnUploadImage,
      @NonNull EditText edtBillNo, @NonNull TextView edtBillSDT, @NonNull EditText edtPartyCode,
      @NonNull ImageView imgITEM1, @NonNull Spinner spnrMonth, @NonNull Spinner spnrYear) {
    this.rootView = rootView;
    this.TBLOTHERSPHOTO = TBLOTHERSPHOTO;
    this.btnShow = btnShow;
    this.btnUploadImage = btnUploadImage;
    this.edtBillNo = edtBillNo;
    this.edtBillSDT = edtBillSDT;
    this.edtPartyCode = edtPartyCode;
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
  public static PhotoBillacknowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBillacknowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.photo_billacknow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBillacknowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Lookups follow field order and stop at the first null. For example, if spnrMonth is absent,
    // the seven views before it are found, id holds R.id.spnrMonth, and spnrYear is never
    // searched.
    missingId: {
      // The id carries the underscore while the local and field do not.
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

      id = R.id.edtBillNo;
      EditText edtBillNo = ViewBindings.findChildViewById(rootView, id);
      if (edtBillNo == null) {
        break missingId;
      }

      id = R.id.edtBillSDT;
      TextView edtBillSDT = ViewBindings.findChildViewById(rootView, id);
      if (edtBillSDT == null) {
        break missingId;
      }

      id = R.id.edtPartyCode;
      EditText edtPartyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPartyCode == null) {
        break missingId;
      }

      id = R.id.imgITEM1;
      // The typed local casts the result, so a view of another class under this id throws
      // ClassCastException.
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

      // Reached only after all nine views are found; the root must be a LinearLayout or the cast
      // throws.
      return new PhotoBillacknowBinding((LinearLayout) rootView, TBLOTHERSPHOTO, btnShow,
          btnUploadImage, edtBillNo, edtBillSDT, edtPartyCode, imgITEM1, spnrMonth, spnrYear);
    }
    // Turns the failed id into its resource name so the error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
