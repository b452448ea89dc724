/*
 * Gives typed access to the seven views of the onetimeregistration layout under its LinearLayout
 * root: three buttons, an image, two employee text views and a mobile-number input. Callers either
 * use inflate, which builds the layout and hands its root to bind, or call bind on a view tree
 * they already have. bind looks up each id in a fixed order and calls the private constructor only
 * once every view is found. Every public field is therefore non-null for the life of the object.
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

import com.obrera.digitalvrl.R;

public final class OnetimeregistrationBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind; it stays private and is reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRotate;

  @NonNull
  public final Button btnbrowse;

  @NonNull
  public final Button btnregister;

  @NonNull
  public final ImageView ownimage;

  @NonNull
  public final TextView txtRegEmpId;

  @NonNull
  public final TextView txtRegEmpName;

  @NonNull
  public final EditText txtmobile;

  private OnetimeregistrationBinding(@NonNull LinearLayout rootView, @NonNull Button btnRotate,
      @NonNull Button btnbrowse, @NonNull Button btnregister, @NonNull ImageView ownimage,
      @NonNull TextView txtRegEmpId, @NonNull TextView txtRegEmpName, @NonNull EditText txtmobile) {
    this.rootView = rootView;
    this.btnRotate = btnRotate;
    this.btnbrowse = btnbrowse;
    this.btnregister = btnregister;
    this.ownimage = ownimage;
    this.txtRegEmpId = txtRegEmpId;
    this.txtRegEmpName = txtRegEmpName;
    this.txtmobile = txtmobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnetimeregistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetimeregistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only uses parent to build layout params
    // and the view is added by hand below. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.onetimeregistration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetimeregistrationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Only the first absent view is reported. For example, if btnRotate and btnbrowse are found
    // but btnregister is not, id is left at R.id.btnregister and the later ids are never searched.
    missingId: {
      id = R.id.btnRotate;
      Button btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnbrowse;
      Button btnbrowse = ViewBindings.findChildViewById(rootView, id);
      if (btnbrowse == null) {
        break missingId;
      }

      id = R.id.btnregister;
      Button btnregister = ViewBindings.findChildViewById(rootView, id);
      if (btnregister == null) {
        break missingId;
      }

      id = R.id.ownimage;
      ImageView ownimage = ViewBindings.findChildViewById(rootView, id);
      if (ownimage == null) {
        break missingId;
      }

      id = R.id.txtRegEmpId;
      TextView txtRegEmpId = ViewBindings.findChildViewById(rootView, id);
      if (txtRegEmpId == null) {
        break missingId;
      }

      id = R.id.txtRegEmpName;
      TextView txtRegEmpName = ViewBindings.findChildViewById(rootView, id);
      if (txtRegEmpName == null) {
        break missingId;
      }

      id = R.id.txtmobile;
      EditText txtmobile = ViewBindings.findChildViewById(rootView, id);
      if (txtmobile == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new OnetimeregistrationBinding((LinearLayout) rootView, btnRotate, btnbrowse,
          btnregister, ownimage, txtRegEmpId, txtRegEmpName, txtmobile);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
