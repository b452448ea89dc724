/*
 * Binds the uploadimages layout, whose root is a RelativeLayout, to nine typed child references:
 * three buttons, an edit text, an image view, two linear layouts, a spinner and a text view. Both
 * inflate overloads inflate the layout without attaching, optionally add it to the parent, and
 * call bind. bind is the only caller of the private constructor, so each field is non-null
 * whenever an instance exists. A missing child ends the lookups and raises NullPointerException
 * naming that child's resource.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class UploadimagesBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Button btnbrowse;

  @NonNull
  public final Button btnshow;

  @NonNull
  public final EditText edtRefNo;

  @NonNull
  public final ImageView imgPIC;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout loutTop;

  @NonNull
  public final Spinner spnrSRC;

  @NonNull
  public final TextView txtHeader;

  /**
   * The constructor is private so that only bind, after every lookup succeeded, can create an
   * instance.
   */
  private UploadimagesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpload,
      @NonNull Button btnbrowse, @NonNull Button btnshow, @NonNull EditText edtRefNo,
      @NonNull ImageView imgPIC, @NonNull LinearLayout lnr1, @NonNull LinearLayout loutTop,
      @NonNull Spinner spnrSRC, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.btnbrowse = btnbrowse;
    this.btnshow = btnshow;
    this.edtRefNo = edtRefNo;
    this.imgPIC = imgPIC;
    this.lnr1 = lnr1;
    this.loutTop = loutTop;
    this.spnrSRC = spnrSRC;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadimagesBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and does not attach; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadimagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. If the inflater attached the layout
    // itself, it would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.uploadimages, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadimagesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // This block makes nine lookups in declaration order. If lnr1 is absent, loutTop, spnrSRC and
    // txtHeader are never searched, and id stays R.id.lnr1 for the error below.
    missingId: {
      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btnbrowse;
      Button btnbrowse = ViewBindings.findChildViewById(rootView, id);
      if (btnbrowse == null) {
        break missingId;
      }

      id = R.id.btnshow;
      Button btnshow = ViewBindings.findChildViewById(rootView, id);
      if (btnshow == null) {
        break missingId;
      }

      id = R.id.edtRefNo;
      EditText edtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (edtRefNo == null) {
        break missingId;
      }

      id = R.id.imgPIC;
      ImageView imgPIC = ViewBindings.findChildViewById(rootView, id);
      if (imgPIC == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.loutTop;
      LinearLayout loutTop = ViewBindings.findChildViewById(rootView, id);
      if (loutTop == null) {
        break missingId;
      }

      id = R.id.spnrSRC;
      Spinner spnrSRC = ViewBindings.findChildViewById(rootView, id);
      if (spnrSRC == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all nine
      // children exist.
      return new UploadimagesBinding((RelativeLayout) rootView, btnUpload, btnbrowse, btnshow,
          edtRefNo, imgPIC, lnr1, loutTop, spnrSRC, txtHeader);
    }
    // A missing imgPIC yields "Missing required view with ID: com.obrera.digitalvrl:id/imgPIC".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
