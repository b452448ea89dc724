/*
 * Binds the ftl_changeloadtype layout, a root LinearLayout with nine required children: two
 * Buttons, two EditTexts, a Spinner and four TextViews. Control flows from either inflate overload
 * into bind, which resolves the children one id at a time. It either hands all nine to the private
 * constructor or throws on the first one it cannot find. A holder therefore exists only for a
 * complete tree, and its fields keep the references bind found.
 */
package com.obrera.digitalvrl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrera.digitalvrl.R;

public final class FtlChangeloadtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final EditText edtArrivalId;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final Spinner spnrLoadType;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtPageNo;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final TextView txtVehNo;

  /**
   * Takes the root and the children in exactly bind's lookup order; only bind calls it.
   */
  private FtlChangeloadtypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnChange,
      @NonNull Button btnShow, @NonNull EditText edtArrivalId, @NonNull EditText edtReason,
      @NonNull Spinner spnrLoadType, @NonNull TextView txtFrom, @NonNull TextView txtPageNo,
      @NonNull TextView txtTo, @NonNull TextView txtVehNo) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnShow = btnShow;
    this.edtArrivalId = edtArrivalId;
    this.edtReason = edtReason;
    this.spnrLoadType = spnrLoadType;
    this.txtFrom = txtFrom;
    this.txtPageNo = txtPageNo;
    this.txtTo = txtTo;
    this.txtVehNo = txtVehNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtlChangeloadtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtlChangeloadtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is used only for layout params.
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.ftl_changeloadtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtlChangeloadtypeBinding bind(@NonNull View rootView) {
    // Declared before the label so the failure path below reads the last id assigned, which is the
    // one whose lookup returned null.
    int id;
    missingId: {
      // The walk starts here and can stop early. A layout lacking both spnrLoadType and txtTo
      // fails at spnrLoadType, since txtTo is never reached, and only spnrLoadType is reported.
      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.edtArrivalId;
      EditText edtArrivalId = ViewBindings.findChildViewById(rootView, id);
      if (edtArrivalId == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.spnrLoadType;
      Spinner spnrLoadType = ViewBindings.findChildViewById(rootView, id);
      if (spnrLoadType == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtPageNo;
      TextView txtPageNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNo == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtVehNo;
      TextView txtVehNo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all nine children
      // were found.
      return new FtlChangeloadtypeBinding((LinearLayout) rootView, btnChange, btnShow, edtArrivalId,
          edtReason, spnrLoadType, txtFrom, txtPageNo, txtTo, txtVehNo);
    }
    // getResourceName yields a string of the form package:id/entry, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
