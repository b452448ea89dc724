/*
 * Gives typed access to the views of the vcard_activity_visit layout. inflate builds the view tree
 * from that layout and passes its root to bind, which looks up ten required children by id and
 * stores them with the root in one holder whose fields are all final. A caller gets either a
 * binding with every view present or a NullPointerException naming the first id that could not be
 * found. getRoot returns the tree so it can be set as content or added to a container.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.R;

/**
 * Instances come only from bind through the private constructor, and no field changes after
 * construction.
 */
public final class VcardActivityVisitBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind searches beneath it for every other field, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtcmpnyname;

  @NonNull
  public final EditText edtprsnname;

  @NonNull
  public final EditText edtremarks;

  @NonNull
  public final LinearLayout hidelt;

  @NonNull
  public final ImageView imageDsp;

  @NonNull
  public final TextInputLayout inputLayoutEdtcmpnyname;

  @NonNull
  public final TextInputLayout inputLayoutEdtprsnname;

  @NonNull
  public final TextInputLayout inputLayoutEdtremarks;

  @NonNull
  public final TextView txtLabel;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private VcardActivityVisitBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText edtcmpnyname, @NonNull EditText edtprsnname, @NonNull EditText edtremarks,
      @NonNull LinearLayout hidelt, @NonNull ImageView imageDsp,
      @NonNull TextInputLayout inputLayoutEdtcmpnyname,
      @NonNull TextInputLayout inputLayoutEdtprsnname,
      @NonNull TextInputLayout inputLayoutEdtremarks, @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtcmpnyname = edtcmpnyname;
    this.edtprsnname = edtprsnname;
    this.edtremarks = edtremarks;
    this.hidelt = hidelt;
    this.imageDsp = imageDsp;
    this.inputLayoutEdtcmpnyname = inputLayoutEdtcmpnyname;
    this.inputLayoutEdtprsnname = inputLayoutEdtprsnname;
    this.inputLayoutEdtremarks = inputLayoutEdtremarks;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static VcardActivityVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcardActivityVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take layout params from it but return
    // the layout's own root. Attaching here would make the inflater return parent instead, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.vcard_activity_visit, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcardActivityVisitBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup just tried, so after a break it names the view that was
    // absent.
    int id;
    // Lookups run in a fixed order and each break leaves the block at the first null. Only that
    // one id reaches the exception, even if later views are also absent.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtcmpnyname;
      EditText edtcmpnyname = ViewBindings.findChildViewById(rootView, id);
      if (edtcmpnyname == null) {
        break missingId;
      }

      id = R.id.edtprsnname;
      EditText edtprsnname = ViewBindings.findChildViewById(rootView, id);
      if (edtprsnname == null) {
        break missingId;
      }

      id = R.id.edtremarks;
      EditText edtremarks = ViewBindings.findChildViewById(rootView, id);
      if (edtremarks == null) {
        break missingId;
      }

      id = R.id.hidelt;
      LinearLayout hidelt = ViewBindings.findChildViewById(rootView, id);
      if (hidelt == null) {
        break missingId;
      }

      id = R.id.imageDsp;
      ImageView imageDsp = ViewBindings.findChildViewById(rootView, id);
      if (imageDsp == null) {
        break missingId;
      }

      id = R.id.input_layout_edtcmpnyname;
      TextInputLayout inputLayoutEdtcmpnyname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtcmpnyname == null) {
        break missingId;
      }

      id = R.id.input_layout_edtprsnname;
      TextInputLayout inputLayoutEdtprsnname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtprsnname == null) {
        break missingId;
      }

      id = R.id.input_layout_edtremarks;
      TextInputLayout inputLayoutEdtremarks = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEdtremarks == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new VcardActivityVisitBinding((LinearLayout) rootView, btnSave, edtcmpnyname,
          edtprsnname, edtremarks, hidelt, imageDsp, inputLayoutEdtcmpnyname,
          inputLayoutEdtprsnname, inputLayoutEdtremarks, txtLabel);
    }
    // getResourceName returns the package:type/entry form, so an absent edtremarks gives a message
    // ending in ":id/edtremarks".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
